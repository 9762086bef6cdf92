/*
 * Lists maps keyed by id, abbr and name as tappable rows and keeps a multi-selection across them.
 * The selection lives in two parallel lists, ids in GYSList and abbrs in GYSNameList, index for
 * index. getView paints each row's icon from GYSList, and a tap toggles the row's entry in both
 * lists before passing them to onCallBack. Because selection is matched by id, it survives refersh
 * replacing the data.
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

public class GYSAdapter extends BaseAdapter {
    private Context ctx;
    private List<Map<String, String>> List;
    /**
     * Both lists start empty and must stay the same length, since removal walks them together.
     */
    private List<String> GYSList = new ArrayList<>();
    private List<String> GYSNameList = new ArrayList<>();
    private int clickPosition = -1;

    private BasicActivity basicActivity;
    private onCallBack oncallBack;


    public GYSAdapter(BasicActivity basicActivity, List<Map<String, String>> List) {
        this.List = List;
        this.basicActivity = basicActivity;
    }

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
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(basicActivity).inflate(R.layout.item_gys, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        // The icon is set from the current selection, not from the recycled row's old state:
        // select_2 when this row's id is in GYSList, select_1 otherwise. A map without id throws
        // NullPointerException at equals.
        boolean isHave = false;
        for (String s : GYSList) {
            if (List.get(i).get("id").equals(s)) {
                isHave = true;
            }
        }
        if (isHave) {
            holder.ivSelect.setImageResource(R.drawable.select_2);
        } else {
            holder.ivSelect.setImageResource(R.drawable.select_1);
        }
        holder.tvJc.setText(StringUtils.toString(List.get(i).get("abbr")));
        holder.tvQc.setText(StringUtils.toString(List.get(i).get("name")));
        // The anonymous listener can only capture a final variable, hence this copy of the holder.
        final ViewHolder holder1 = holder;
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Membership is checked again at tap time, since the selection may have changed
                // after this row was bound. The icon is flipped to show the state after the
                // toggle.
                boolean isHave = false;
                for (String s : GYSList) {
                    if (List.get(i).get("id").equals(s)) {
                        isHave = true;
                    }
                }
                if (isHave) {
                    holder1.ivSelect.setImageResource(R.drawable.select_1);
                } else {
                    holder1.ivSelect.setImageResource(R.drawable.select_2);
                }
                // Adding appends the id and its abbr at the same tail index, which keeps the two
                // lists aligned. A second tap on the same row removes both again.
                if (!isHave) {
                    GYSList.add(List.get(i).get("id"));
                    GYSNameList.add(List.get(i).get("abbr"));
                } else {
                    // Removal matches by id, so every copy of the same id is dropped, together
                    // with the abbr at the same position.
                    Iterator<String> names = GYSNameList.iterator();
                    for (Iterator<String> iterator = GYSList.iterator(); iterator.hasNext(); ) {
                        String s = iterator.next();
                        // names advances once per id, so it always points at the abbr paired with
                        // s, and names.remove drops the matching entry.
                        names.next();
                        if (List.get(i).get("id").equals(s)) {
                            iterator.remove();
                            names.remove();
                        }
                    }
                }
                // The listener receives the adapter's own lists, not copies, so any change it
                // makes alters the selection. It must be registered before the first tap.
                oncallBack.setonCallBack(GYSList, GYSNameList);
            }
        });
        return view;
    }

    public void onCallBack(GYSAdapter.onCallBack oncallBack) {
        this.oncallBack = oncallBack;
    }


    public interface onCallBack {
        void setonCallBack(List<String> GYSList, List<String> GYSNameList);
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
}
