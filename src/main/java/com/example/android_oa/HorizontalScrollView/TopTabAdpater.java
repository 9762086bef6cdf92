package com.example.android_oa.HorizontalScrollView;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Header cells of the sideways-scrolling table, one per column name. A cell is as wide as a
 * ContentAdapter cell, so the names sit over their values.
 */
public class TopTabAdpater extends RecyclerView.Adapter<TopTabAdpater.TabViewHolder> {

    /**
     * 表头与内容单元格的宽度（dp）
     */
    static final int CELL_WIDTH_DP = 100;

    private Context context;
    private List<String> datas = new ArrayList<>();

    public TopTabAdpater(Context context) {
        this.context = context;
    }

    /**
     * The list is kept, not copied: a later change to it shows after the next refresh.
     */
    public void setDatas(List<String> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CELL_WIDTH_DP,
                context.getResources().getDisplayMetrics());
        textView.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return new TabViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        holder.tvName.setText(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    static class TabViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        TabViewHolder(TextView itemView) {
            super(itemView);
            tvName = itemView;
        }
    }
}
