/*
 * Shows one ListView row per group of invoice maps. Each row sums the group's amounts and takes
 * its header fields from the group's first map. refersh swaps the groups and also resizes the
 * ListView to a fixed height per group before the redraw. A long press reports the row position to
 * the onCallBack listener.
 */
package com.example.android_oa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.android_oa.Activity.BasicActivity;
import com.example.android_oa.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FaPiaoAllAdapter extends BaseAdapter {
    private Context ctx;
    private List<List<Map<String, String>>> List;
    private int clickPosition = -1;
    private List<Map<String, String>> yingfuChangeList = new ArrayList<>();
    private BasicActivity basicActivity;
    private onCallBack oncallBack;

    public FaPiaoAllAdapter(BasicActivity basicActivity,  List<List<Map<String, String>>> List) {
        this.List = List;
        this.basicActivity = basicActivity;
    }

    public void refersh(List<List<Map<String, String>>> List,ListView listView) {
        this.List = List;
        //动态设置ListView的高度
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The height is 250 pixels per group whatever the rows contain, so 3 groups give 750.
        // LayoutParams height is in pixels.
        params.height = List.size()*250;
        listView.setLayoutParams(params);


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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(basicActivity).inflate(R.layout.item_fapiao_type_all, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        // The sums start at zero and use BigDecimal, so decimal strings add without rounding and
        // keep their scale. "10.50" plus "2.25" gives "12.75", and "1.0" plus "2" gives "3.0".
        BigDecimal fpje =  new BigDecimal("0");
        BigDecimal fpse =  new BigDecimal("0");
        BigDecimal totalTax =  new BigDecimal("0");
        // Each map must hold numeric strings under fkbxfpFpje, fkbxfpFpse and totalTax. A missing
        // key throws NullPointerException at toString, and a non-numeric value throws
        // NumberFormatException.
        for (Map<String, String> map : List.get(i)) {
            fpje = fpje.add(new BigDecimal(map.get("fkbxfpFpje").toString()));
            fpse = fpse.add(new BigDecimal(map.get("fkbxfpFpse").toString()));
            totalTax = totalTax.add(new BigDecimal(map.get("totalTax").toString()));
        }


        // Date, number and type come from the group's first map, so a group needs at least one
        // entry or get(0) throws.
        holder.date.setText(List.get(i).get(0).get("fkbxfpFprq"));
        holder.fpbh.setText(List.get(i).get(0).get("fkbxfpFpbh"));
        holder.tvFpje.setText(fpje.toString());
        holder.tvFpse.setText(fpse.toString());      //注意 显示的是税额
        holder.tvJshj.setText(totalTax.toString());        //注意  显示的是含税
        holder.fplx.setText(List.get(i).get(0).get("fkbxfpFplx"));

        // The listener is rebuilt on each bind, so a recycled row reports its current group index.
        // onCallBack must be registered before a long press.
        holder.llItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                oncallBack.setonCallBack(i);
                return true;
            }
        });
        return view;
    }

    public void onCallBack(onCallBack oncallBack) {
        this.oncallBack = oncallBack;
    }


    public interface onCallBack {
        void setonCallBack(int i);
    }


    static class ViewHolder {
        @Bind(R.id.fpbh)
        TextView fpbh;
        @Bind(R.id.date)
        TextView date;
        @Bind(R.id.tv_fpje)
        TextView tvFpje;
        @Bind(R.id.tv_fpse)
        TextView tvFpse;
        @Bind(R.id.tv_jshj)
        TextView tvJshj;
        @Bind(R.id.ggg)
        TextView ggg;
        @Bind(R.id.ll_item)
        LinearLayout llItem;
        @Bind(R.id.fplx)
         TextView fplx;

         ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
