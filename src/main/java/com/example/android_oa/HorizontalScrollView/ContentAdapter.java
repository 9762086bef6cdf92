/*
 * Builds each table row in code as a horizontal scroll view holding a line of fixed-width text
 * cells, binds an Entity's right-hand values into it, and keeps all rows at one horizontal offset.
 * Every holder created is kept in viewHolderCacheList. When any row scrolls, offestX takes its new
 * x, the other cached rows are moved there and the listener is told. Binding also moves a recycled
 * row to offestX, so rows that scroll into view line up.
 */
package com.example.android_oa.HorizontalScrollView;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the sideways-scrolling table: each row is a CustomHorizontalScrollView holding one cell
 * per value of its Entity. All rows share one x offset: scrolling any row moves the other rows
 * and is reported to the OnContentScrollListener (which moves the header).
 */
public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ItemViewHolder> {

    /**
     * 每行高度（dp）
     */
    static final int ROW_HEIGHT_DP = 50;

    private Context context;
    private List<Entity> datas = new ArrayList<>();
    /**
     * Grows by one for each holder RecyclerView creates and is never trimmed; it is the set of
     * rows that scroll together.
     */
    private List<ItemViewHolder> viewHolderCacheList = new ArrayList<>();
    /**
     * The shared x in pixels. It starts at 0 and changes only when a laid-out row scrolls to a
     * different x.
     */
    private int offestX = 0;
    private OnContentScrollListener onContentScrollListener;

    public interface OnContentScrollListener {
        void onScroll(int offestX);
    }

    public ContentAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept, not copied: a later change to it shows after the next refresh.
     */
    public void setDatas(List<Entity> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnContentScrollListener(OnContentScrollListener onContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<ItemViewHolder> getViewHolderCacheList() {
        return viewHolderCacheList;
    }

    /**
     * Lets a caller read the rows' current shared x.
     */
    public int getOffestX() {
        return offestX;
    }

    /**
     * The result is truncated toward zero: 50 dp at density 1.5 gives 75 px, and at 2.625 gives
     * 131 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CustomHorizontalScrollView scrollView = new CustomHorizontalScrollView(context);
        scrollView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(ROW_HEIGHT_DP)));
        scrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout llCells = new LinearLayout(context);
        llCells.setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(llCells, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView scrolledView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A row that is not laid out yet, or already at the shared offset, moves nothing.
                if (scrolledView.getWidth() == 0 || scrollX == offestX) {
                    return;
                }
                // Moving the other rows fires this callback once for each of them, but by then
                // their scrollX equals offestX and they return at once, so the syncing does not
                // loop.
                offestX = scrollX;
                for (ItemViewHolder holder : viewHolderCacheList) {
                    // The row the finger moved is skipped, since it is already at offestX.
                    if (holder.horItemScrollview != scrolledView) {
                        holder.horItemScrollview.scrollTo(offestX, 0);
                    }
                }
                if (onContentScrollListener != null) {
                    onContentScrollListener.onScroll(offestX);
                }
            }
        });
        ItemViewHolder holder = new ItemViewHolder(scrollView, llCells);
        viewHolderCacheList.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        List<String> rightDatas = datas.get(position).getRightDatas();
        // A null value list counts as zero cells, so the row ends up empty.
        int count = rightDatas == null ? 0 : rightDatas.size();
        // 单元格数量与本行数据一致
        while (holder.llCells.getChildCount() > count) {
            // For example, a recycled row with 5 cells bound to 3 values drops its last 2, and
            // with 7 values it gains 2. Existing cells are reused, and only the surplus or
            // shortfall is touched.
            holder.llCells.removeViewAt(holder.llCells.getChildCount() - 1);
        }
        while (holder.llCells.getChildCount() < count) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.parseColor("#666666"));
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // The width comes from TopTabAdpater.CELL_WIDTH_DP, so each value sits under its
            // header cell.
            holder.llCells.addView(cell, new LinearLayout.LayoutParams(dp(TopTabAdpater.CELL_WIDTH_DP), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < count; i++) {
            ((TextView) holder.llCells.getChildAt(i)).setText(rightDatas.get(i));
        }
        // A recycled row may still hold an old x. This puts it at the shared offset, and because
        // scrollX then equals offestX, the callback changes nothing.
        holder.horItemScrollview.scrollTo(offestX, 0);
    }

    @Override
    public int getItemCount() {
        // A null list set through setDatas shows no rows.
        return datas == null ? 0 : datas.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public CustomHorizontalScrollView horItemScrollview;
        LinearLayout llCells;

        ItemViewHolder(CustomHorizontalScrollView itemView, LinearLayout llCells) {
            super(itemView);
            this.horItemScrollview = itemView;
            this.llCells = llCells;
        }
    }
}
