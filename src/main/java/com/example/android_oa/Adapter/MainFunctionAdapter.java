/*
 * Supplies the cells of a menu grid from maps carrying a menuCode, giving each cell a fixed
 * Chinese label and icon chosen by that code. getView builds every cell afresh. RefreshData only
 * signals the grid to redraw from the same list.
 */
package com.example.android_oa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.android_oa.R;

import java.util.List;
import java.util.Map;

public class MainFunctionAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Package-visible and held by reference, so the caller or code in this package can change the
	 * entries before calling RefreshData.
	 */
	List<Map<String,String>> menuList;

	public MainFunctionAdapter(Context context,List<Map<String,String>> menuList) {

		this.menuList = menuList;
		this.context = context;
		
	}

	@Override
	public int getCount() {
		return menuList.size();
	}


	@Override
	public Object getItem(int position) {
		return menuList.get(position);
	}


	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Pairs the cell's icon and label views, which are found by id in item_grid.
	 */
	class ViewHolder{

		ImageView iv;
		TextView tv;
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a new item_grid cell over the convertView passed in, so recycled
		// cells are not reused and every cell gets a fresh holder.
		ViewHolder holder = new ViewHolder();
		convertView = LayoutInflater.from(context).inflate(R.layout.item_grid, null);
		holder.iv = (ImageView) convertView.findViewById(R.id.item_iv_gf_img);
		holder.tv = (TextView) convertView.findViewById(R.id.item_tv_gf_name);
		convertView.setTag(holder);
		// menuCode picks label and icon. Codes "1" to "14" are handled, and any other code leaves
		// the layout's defaults. A map without menuCode throws, since switching on a null String
		// raises NullPointerException.
		switch (menuList.get(position).get("menuCode")){
			case "1":
				holder.tv.setText("营业日报");
				holder.iv.setImageResource(R.mipmap.pic1);
				break;
			case "2":
				holder.tv.setText("销售明细");
				holder.iv.setImageResource(R.mipmap.pic5);
				break;

			case "3":
				holder.tv.setText("营业汇总");
				holder.iv.setImageResource(R.mipmap.pic3);
				break;
			case "4": 
				holder.tv.setText("账龄统计");
				holder.iv.setImageResource(R.mipmap.pic11);
				break;
			case "5":
				holder.tv.setText("宴席统计") ;
				holder.iv.setImageResource(R.mipmap.pic6);
				break;
			case "6":
				holder.tv.setText("急推提成") ;
				holder.iv.setImageResource(R.mipmap.pic9);
				break;

			case "7":
				holder.tv.setText("门店业绩") ;
				holder.iv.setImageResource(R.mipmap.pic4);
				break;

			case "8":
				holder.tv.setText("个人业绩") ;
				holder.iv.setImageResource(R.mipmap.pic2);
				break;

			case "9":
				holder.tv.setText("个人折扣") ;
				holder.iv.setImageResource(R.mipmap.pic10);
				break;
			case "10":
				// The newline splits the label over two lines in the cell, as in case "11".
				holder.tv.setText("业绩排行\n（门店）") ;
				holder.iv.setImageResource(R.mipmap.pic12);
				break;
			case "11":
				holder.tv.setText("业绩排行\n（个人）") ;
				holder.iv.setImageResource(R.mipmap.pic13);
				break;
				
			case "12":
				holder.tv.setText("添加");
				holder.iv.setImageResource(R.mipmap.add);
				break;
			case "13":
				holder.tv.setText("报销申请");
				holder.iv.setImageResource(R.mipmap.pic15);
				break;
			case "14":
				holder.tv.setText("通用审批");
				holder.iv.setImageResource(R.mipmap.pic14);
				break;
			default:
				break;
		}
		return convertView;
	}


	/**
	 * Because the list is kept by reference, callers change it in place and then call this. There
	 * is no way to swap in a different list.
	 */
	public void RefreshData(){
	   notifyDataSetChanged();
	}
}
