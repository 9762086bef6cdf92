/*
 * Shows document rows of several kinds, each a string map, and hands a long-pressed row to the
 * registered onCallBack. getView builds one text line from whichever of apply, abbr, type, company
 * and reason the row holds. It labels the row from its fybxdjDjlx code. refersh swaps in a new
 * list and sets the ListView's height to the total height of its rows.
 */
package com.example.android_oa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.android_oa.Activity.BasicActivity;
import com.example.android_oa.R;
import com.example.android_oa.Utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class danjuTypeAdapter extends BaseAdapter {
	
	private List<Map<String, String>> List;
	private final BasicActivity basicActivity;
	private int clickPosition = -1;
	private onCallBack oncallBack;
	private Context ctx;
	private List<Map<String, String>> yingfuChangeList = new ArrayList<Map<String,String>>();
	
	public danjuTypeAdapter(BasicActivity basicActivity,List<Map<String, String>> list) {
		this.List = list;
		this.basicActivity = basicActivity;
	}
	/**
	 * Rows are measured through listview.getAdapter(), which must be this adapter for the height
	 * to fit the new list. With no adapter set, the method returns before notifyDataSetChanged, so
	 * the new list is stored but not redrawn.
	 */
	public void refersh(List<Map<String, String>> list,ListView listview) {
		this.List = list;
	    ListAdapter adapter = listview.getAdapter();
	    if (adapter == null) {
	    return;
		}
		
		 // resize the list view so that all items are shown
		 int totalHeight = 0;
		    int len = adapter.getCount();
		    for (int i = 0; i < len; i++) {
		        View listItem = adapter.getView(i, null, listview);
		        // Passing 0 for both sides is an UNSPECIFIED measure spec, so each row reports its
		        // natural height.
		        listItem.measure(0, 0);
		        totalHeight += listItem.getMeasuredHeight();
		    }
		    
		    ViewGroup.LayoutParams params = listview.getLayoutParams();
		    // Example: three rows of 60 px with 1 px dividers give 180 + 1 * 2 = 182. With no
		    // rows, the divider term is negative.
		    params.height = totalHeight + (listview.getDividerHeight() * (adapter.getCount() -1));
		    listview.setLayoutParams(params);
		    
		    notifyDataSetChanged();

	}
	
	

	@Override
	public int getCount() {
		return List.size();
	}

	@Override
	public Object getItem(int position) {
		return List.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int i, View v, ViewGroup parent) {
		final ViewHolder holder;		
        if (v != null) {
            holder = (ViewHolder) v.getTag();
        } else {
        	 v = LayoutInflater.from(basicActivity).inflate(R.layout.item_piaoju_type_all, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        }
	
        holder.djbh.setText(StringUtils.toString(List.get(i).get("no")));
        holder.danjuDate.setText(StringUtils.toString(List.get(i).get("date")));
        // Parts are joined with no separator: apply "A" and type "B" give "AB".
        String gysAndZy="";
        if (List.get(i).containsKey("apply")) {
			gysAndZy=gysAndZy+List.get(i).get("apply");
		}
		
        // abbr is left out when fybxdjDjlx is "2". Every row must carry fybxdjDjlx, or this line
        // throws NullPointerException.
        if (!List.get(i).get("fybxdjDjlx").equals("2")) {
        	if (List.get(i).containsKey("abbr")) {
    			gysAndZy=gysAndZy+List.get(i).get("abbr");
    		}
		}
        
        
        if (List.get(i).containsKey("type")) {
			gysAndZy=gysAndZy+List.get(i).get("type");
		} if (List.get(i).containsKey("company")) {
			gysAndZy=gysAndZy+List.get(i).get("company");
		} if (List.get(i).containsKey("reason")) {
			gysAndZy=gysAndZy+List.get(i).get("reason");
		}
        
        holder.jy.setText(StringUtils.toString(gysAndZy));
        holder.tvYfje.setText(StringUtils.toString(List.get(i).get("pay")));
        holder.tvSfje.setText(StringUtils.toString(List.get(i).get("actualPay")));
        
        
        // leftPay takes precedence over diffPay when both are present. The text is cleared when
        // neither is, so a recycled row shows no earlier amount.
        if (List.get(i).containsKey("leftPay")) {
        	holder.tvYhje.setText(StringUtils.toString(List.get(i).get("leftPay")));
        }else if (List.get(i).containsKey("diffPay")) {
        	holder.tvYhje.setText(StringUtils.toString(List.get(i).get("diffPay")));
		}else {
			holder.tvYhje.setText("");
		}
        
        
        // The codes "0" to "3" each set one fixed label. Any other value leaves sjlx's text
        // unchanged.
        if (List.get(i).get("fybxdjDjlx").equals("0")) {
			holder.sjlx.setText("入库单据");
		}else if (List.get(i).get("fybxdjDjlx").equals("1")) {
			holder.sjlx.setText("无形单据");
		}else if (List.get(i).get("fybxdjDjlx").equals("2")) {
			holder.sjlx.setText("收据收款");
		}else if (List.get(i).get("fybxdjDjlx").equals("3")) {
			holder.sjlx.setText("应付单据");
		}
       
        // The listener gets the row map itself, so it must be registered with onCallBack before
        // any long press. Returning true consumes the press.
        holder. llItem.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				oncallBack.setonCallBack(List.get(i));
				
				return true;
			}
		});

		return v;
	}
	
	static class ViewHolder {
		
		 @Bind(R.id.djbh) TextView djbh;
		
		 @Bind(R.id.danju_date) TextView danjuDate;
		 
		 @Bind(R.id.tv_yfje)TextView tvYfje;
		 
		 @Bind(R.id.tv_sfje) TextView tvSfje;
		 
		 @Bind(R.id.tv_yhje) TextView tvYhje;
		 
		 @Bind(R.id.ggg) TextView ggg;
		 
		 @Bind(R.id.jy)TextView jy;
		 
		 @Bind(R.id.aaa)TextView aaa;
		 
		 @Bind(R.id.sjlx) TextView sjlx;
		 
		 @Bind(R.id.ll_item)LinearLayout llItem;
		  
		 ViewHolder(View view) {
			  ButterKnife.bind(this, view);

			} 
		 }            
	
	/**
	 * Stores the single long-press listener; a later call replaces it.
	 */
	public void onCallBack(onCallBack onCallBack){
        this.oncallBack=onCallBack;
	}
	
	public interface onCallBack{
		public void setonCallBack(Map<String, String> map);
	}

}
