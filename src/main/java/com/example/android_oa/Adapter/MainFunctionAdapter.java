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
	List<Map<String,String>> adaval;

	public MainFunctionAdapter(Context context,List<Map<String,String>> adaval) {

		this.adaval = adaval;
		this.context = context;
		
	}

	@Override
	public int getCount() {
		return adaval.size();
	}


	@Override
	public Object getItem(int position) {
		return adaval.get(position);
	}


	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Holds the icon and label of one grid cell.
	 */
	class Hello{

		ImageView iv;
		TextView tv;
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Hello h = new Hello();
		// A fresh cell is inflated on every call and convertView is not reused, so labels and
		// icons never carry over from a recycled cell.
		convertView = LayoutInflater.from(context).inflate(R.layout.item_grid, null);
		h.iv = (ImageView) convertView.findViewById(R.id.item_iv_gf_img);
		h.tv = (TextView) convertView.findViewById(R.id.item_tv_gf_name);
		convertView.setTag(h);
		// menuCode picks label and icon. Codes "1" to "14" are handled, and any other code leaves
		// the layout's defaults. A map without menuCode throws, since switching on a null String
		// raises NullPointerException.
		switch (adaval.get(position).get("menuCode")){
			case "1":
				h.tv.setText("营业日报");
				h.iv.setImageResource(R.mipmap.pic1);
				break;
			case "2":
				h.tv.setText("销售明细");
				h.iv.setImageResource(R.mipmap.pic5);
				break;

			case "3":
				h.tv.setText("营业汇总");
				h.iv.setImageResource(R.mipmap.pic3);
				break;
			case "4": 
				h.tv.setText("账龄统计");
				h.iv.setImageResource(R.mipmap.pic11);
				break;
			case "5":
				h.tv.setText("宴席统计") ;
				h.iv.setImageResource(R.mipmap.pic6);
				break;
			case "6":
				h.tv.setText("急推提成") ;
				h.iv.setImageResource(R.mipmap.pic9);
				break;

			case "7":
				h.tv.setText("门店业绩") ;
				h.iv.setImageResource(R.mipmap.pic4);
				break;

			case "8":
				h.tv.setText("个人业绩") ;
				h.iv.setImageResource(R.mipmap.pic2);
				break;

			case "9":
				h.tv.setText("个人折扣") ;
				h.iv.setImageResource(R.mipmap.pic10);
				break;
			case "10":
				h.tv.setText("业绩排行\n（门店）") ;
				h.iv.setImageResource(R.mipmap.pic12);
				break;
			case "11":
				h.tv.setText("业绩排行\n（个人）") ;
				h.iv.setImageResource(R.mipmap.pic13);
				break;
				
			case "12":
				h.tv.setText("添加");
				h.iv.setImageResource(R.mipmap.add);
				break;
			case "13":
				h.tv.setText("报销申请");
				h.iv.setImageResource(R.mipmap.pic15);
				break;
			case "14":
				h.tv.setText("通用审批");
				h.iv.setImageResource(R.mipmap.pic14);
				break;
			default:
				break;
		}
		return convertView;
	}


	/**
	 * Redraws from the same list object, so changes must be made to that list in place.
	 */
	public void RefreshData(){
	   notifyDataSetChanged();
	}
}
