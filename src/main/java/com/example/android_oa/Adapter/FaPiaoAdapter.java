/*
 * Feeds a list of invoice maps to a ListView, one row per map, and shows five string values
 * through a holder kept in each row's tag. A long press on a row hands that row's map to the
 * onCallBackItem listener. The list is held by reference and is swapped wholesale by refersh.
 */
package com.example.android_oa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.android_oa.Activity.BasicActivity;
import com.example.android_oa.R;
import com.example.android_oa.Utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FaPiaoAdapter extends BaseAdapter {
    private Context ctx;
    private List<Map<String, String>> List;
    private int clickPosition = -1;
    private List<Map<String, String>> yingfuChangeList = new ArrayList<>();
    private BasicActivity basicActivity;
    private onCallBack oncallBack;
    private onCallBackItem onCallBackItem;


    /**
     * The list is stored as given, not copied, so a caller's later changes to it appear on the
     * next redraw.
     */
    public FaPiaoAdapter(BasicActivity basicActivity,  List<Map<String, String>> List) {
        this.List = List;
        this.basicActivity = basicActivity;
    }

    /**
     * Replaces the backing list and asks the ListView to rebuild its rows from it.
     */
    public void refersh(List<Map<String, String>> List) {
        this.List = List;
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
        // A recycled row already carries its ViewHolder in its tag, so view lookups run only when
        // a row is first inflated.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(basicActivity).inflate(R.layout.item_fapiao, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        // Every field is rewritten on each bind because a recycled row still shows the values of
        // the row it last held.
        holder.sm.setText(StringUtils.toString(List.get(i).get("fkbxfpFpsm")));
        holder.je.setText(StringUtils.toString(List.get(i).get("fkbxfpFpje")));
        holder.sl.setText(StringUtils.toString(List.get(i).get("fkbxfpFpsl")));
        holder.se.setText(StringUtils.toString(List.get(i).get("fkbxfpFpse")));
        holder.jshj.setText(StringUtils.toString(List.get(i).get("totalTax")));
        // A new listener is attached on every bind, so a recycled row reports its current position
        // i rather than the one it was inflated for. onCallBackItem must be registered before the
        // first long press. Returning true consumes the press.
        holder.llItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onCallBackItem.setonCallBack(List.get(i));
                return true;
            }
        });
        return view;
    }

    public void onCallBack(FaPiaoAdapter.onCallBack oncallBack) {
        this.oncallBack = oncallBack;
    }

    public void onCallBackItem(onCallBackItem oncallBack) {
        this.onCallBackItem = oncallBack;
    }

    public interface onCallBack {
        void setonCallBack(Map<String, String> FaPiaoMap);
    }

    public interface onCallBackItem {
        void setonCallBack(Map<String, String> FaPiaoMap);
    }


    static class ViewHolder {
        @Bind(R.id.sm)
        TextView sm;
        @Bind(R.id.je)
        TextView je;
        @Bind(R.id.sl)
        TextView sl;
        @Bind(R.id.se)
        TextView se;
        @Bind(R.id.jshj)
        TextView jshj;
        @Bind(R.id.ll_item)
        LinearLayout llItem;

         ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
