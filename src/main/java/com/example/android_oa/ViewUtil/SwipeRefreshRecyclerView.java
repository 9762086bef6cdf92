/*
 * Wraps a RecyclerView inside a SwipeRefreshLayout so one LinearLayout gives a screen both
 * pull-to-refresh and a BaseQuickAdapter list. Every constructor builds the same two-level child
 * tree in initView. Callers must call bindAdapter first: it sets the layout manager and attaches
 * the adapter to the inner RecyclerView. The load-more, empty-view, click and data methods all
 * reach that adapter through getAdapter, which throws when none is bound, while refresh state and
 * the refresh listener go straight to the SwipeRefreshLayout.
 */
package com.example.android_oa.ViewUtil;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwipeRefreshRecyclerView extends LinearLayout {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    public SwipeRefreshRecyclerView(Context context) {
        super(context);
        initView(context);
    }

    public SwipeRefreshRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SwipeRefreshRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Builds the tree every other method relies on: the SwipeRefreshLayout is this view's only
     * child and the RecyclerView is its only child, each filling its parent. Both fields are read
     * everywhere later, so each constructor must run initView.
     */
    private void initView(Context context) {

        swipeRefreshLayout = new SwipeRefreshLayout(context);
        LayoutParams lpSwipeRefresh = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        swipeRefreshLayout.setLayoutParams(lpSwipeRefresh);
        addView(swipeRefreshLayout);

        recyclerView = new RecyclerView(context);
        ViewGroup.LayoutParams lpRecycler = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(lpRecycler);
        swipeRefreshLayout.addView(recyclerView);
    }

    /**
     * Replaces the SwipeRefreshLayout's params with full width and the given height, which may be
     * a pixel size or MATCH_PARENT/WRAP_CONTENT; the RecyclerView inside stays MATCH_PARENT and so
     * follows this height.
     */
    public void setRecyclerView(int size) {
        LayoutParams lpSwipeRefresh = new LayoutParams(LayoutParams.MATCH_PARENT, size);
        swipeRefreshLayout.setLayoutParams(lpSwipeRefresh);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }


    public void bindAdapter(RecyclerView.LayoutManager mLinearLayoutManager, BaseQuickAdapter baseQuickAdapter) {
        recyclerView.setLayoutManager(mLinearLayoutManager);
        baseQuickAdapter.bindToRecyclerView(recyclerView);
    }

    /**
     * Same body as the LayoutManager overload; Java picks this one for a GridLayoutManager
     * argument because it is the more specific type.
     */
    public void bindAdapter(GridLayoutManager gridLayout, BaseQuickAdapter baseQuickAdapter) {
        recyclerView.setLayoutManager(gridLayout);
        baseQuickAdapter.bindToRecyclerView(recyclerView);
    }

    public void setOnRefreshing(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
    }

    /**
     * Needs bindAdapter to have run, since getAdapter throws otherwise.
     */
    public void setOnLoadMore(BaseQuickAdapter.RequestLoadMoreListener onRequestLoadMoreListener) {
        getAdapter().setOnLoadMoreListener(onRequestLoadMoreListener, recyclerView);
    }

    /**
     * Switches load-more off on the bound adapter, and OnLoadMore below switches it on again.
     */
    public void OffLoadMore(BaseQuickAdapter.RequestLoadMoreListener onRequestLoadMoreListener) {
        getAdapter().setEnableLoadMore(false);
    }
    public void OnLoadMore(BaseQuickAdapter.RequestLoadMoreListener onRequestLoadMoreListener) {
        getAdapter().setEnableLoadMore(true);
    }

    /**
     * Casts the RecyclerView's adapter to BaseQuickAdapter. It throws NullPointerException when no
     * adapter is bound and IllegalArgumentException for an adapter of another type, so misuse
     * fails here rather than with a cast error later.
     */
    public BaseQuickAdapter getAdapter() {
        RecyclerView.Adapter adp = recyclerView.getAdapter();
        if (adp == null) {
            throw new NullPointerException("请先绑定adapter");
        }
        if (!(adp instanceof BaseQuickAdapter)) {
            throw new IllegalArgumentException("请使用BaseQuickAdapter");
        }
        return (BaseQuickAdapter) adp;
    }

    public boolean isRefreshing() {
        return swipeRefreshLayout.isRefreshing();
    }

    public void crosEnd(int mPosition) {
        recyclerView.smoothScrollToPosition(mPosition);
    }

    public void setRefreshing(boolean b) {
        swipeRefreshLayout.setRefreshing(b);
    }

    public void setEmptyView(View emptyView) {
        getAdapter().setEmptyView(emptyView);
    }

    /**
     * Passes the RecyclerView as the parent the adapter uses for the layout resource.
     */
    public void setEmptyView(@LayoutRes int layoutResId) {
        getAdapter().setEmptyView(layoutResId, recyclerView);
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        getAdapter().setOnItemClickListener(listener);
    }

    public void addData(List o) {
        getAdapter().addData(o);
    }

    /**
     * Replaces the adapter's whole list, whereas addData above appends to it.
     */
    public void setNewData(List o) {
        getAdapter().setNewData(o);
    }

    /**
     * Shows four placeholder rows. All four entries are one HashMap instance holding key1 to key3,
     * so changing one row's map changes every row.
     */
    public void setDemoData() {
        ArrayList list = new ArrayList();
        Map map = new HashMap();
        map.put("key1", "123");
        map.put("key2", "123");
        map.put("key3", "123");
        list.add(map);
        list.add(map);
        list.add(map);
        list.add(map);
        getAdapter().setNewData(list);
    }
}
