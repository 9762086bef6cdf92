/*
 * Lists rows keyed by id and tracks which ones the user has ticked. getView shows each row's abbr
 * and name and marks the row ticked when its id is in GYSList. A tap toggles that id, keeps
 * GYSNameList in step with it, and reports both lists to the registered onCallBack. The two lists
 * are parallel: the name at each index belongs to the id at the same index.
 */
package com.example.android_oa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.android_oa.Activity.BasicActivity;
import com.example.android_oa.R;
import com.example.android_oa.Utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 供应商adapter
 */
public class ScrollViewAdapter extends BaseAdapter {
    /**
     * Row maps read by position with the keys id, abbr and name.
     */
    private List<Map<String, String>> List;
    /**
     * Ticked ids, added and removed only together with GYSNameList, so the two stay the same
     * length and aligned.
     */
    private List<String> GYSList = new ArrayList<>();
    private List<String> GYSNameList = new ArrayList<>();

    private Context ctx;
    private int clickPosition = -1;
    private onCallBack oncallBack;
    private final BasicActivity basicActivity;

    public ScrollViewAdapter(BasicActivity basicActivity, List<Map<String, String>> list) {
        this.List = list;
        this.basicActivity = basicActivity;
    }

    /**
     * Replaces the rows but keeps the ticked ids, so a row in the new list with a ticked id shows
     * as ticked.
     */
    public void refersh(List<Map<String, String>> list) {
        this.List = list;
        this.notifyDataSetChanged();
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
        final ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(basicActivity).inflate(R.layout.item_gys, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        // Checks every ticked id; e.g. with ticked ids 3 and 7, the row with id 7 shows select_2.
        boolean isHave = false;
        for (String str : GYSList) {
            if (List.get(i).get("id").equals(str)) {
                isHave = true;
            }
        }
        holder.ivSelect.setImageResource(isHave ? R.drawable.select_2 : R.drawable.select_1);
        holder.tvJc.setText(StringUtils.toString(List.get(i).get("abbr")));
        holder.tvQc.setText(StringUtils.toString(List.get(i).get("name")));
        holder.llItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean isHave = false;
                for (String str : GYSList) {
                    if (List.get(i).get("id").equals(str)) {
                        isHave = true;
                    }
                }
                // Flips the icon from the old state before the lists change.
                holder.ivSelect.setImageResource(isHave ? R.drawable.select_1 : R.drawable.select_2);
                if (!isHave) {
                    // The id and its abbr are appended together, so both lists grow by one at the
                    // same index.
                    GYSList.add(List.get(i).get("id"));
                    GYSNameList.add(List.get(i).get("abbr"));
                } else {
                    // Removes every copy of this id, and the name stored beside it.
                    Iterator<String> it = GYSList.iterator();
                    Iterator<String> it2 = GYSNameList.iterator();
                    while (it.hasNext()) {
                        String str = it.next();
                        // it2 advances once per id, so its current name always sits at the same
                        // index as str; removing through both iterators keeps the pair aligned.
                        it2.next();
                        if (List.get(i).get("id").equals(str)) {
                            it.remove();
                            it2.remove();
                        }
                    }
                }
                // Reports the live lists, not copies; the listener must be registered before the
                // first tap because it is called without a null check.
                oncallBack.setonCallBack(GYSList, GYSNameList);
            }
        });
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.iv_select)
        ImageView ivSelect;
        @Bind(R.id.tv_jc)
        TextView tvJc;
        @Bind(R.id.tv_qc)
        TextView tvQc;
        @Bind(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void onCallBack(onCallBack oncallBack) {
        this.oncallBack = oncallBack;
    }

    public interface onCallBack {
        void setonCallBack(List<String> gysList, List<String> gysNameList);
    }
}
