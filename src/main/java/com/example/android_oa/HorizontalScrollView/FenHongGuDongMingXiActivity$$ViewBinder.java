/*
 * Copies nine views from a layout into the matching package-visible fields of
 * FenHongGuDongMingXiActivity, and clears them again. bind looks up each view by resource ID in
 * source and casts it to the field's declared type. unbind sets the same nine fields to null so
 * the activity no longer holds its views. bind has to run before the activity uses any bound
 * field, and the two methods must cover the same fields.
 */
package com.example.android_oa.HorizontalScrollView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;

/**
 * T is bounded by the activity so the binder can assign its fields directly. Each description
 * string names the field in ButterKnife's message when a lookup or cast fails.
 */
public class FenHongGuDongMingXiActivity$$ViewBinder<T extends FenHongGuDongMingXiActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
        target.regBack = finder.castView(view, R.id.reg_back, "field 'regBack'");
        view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle'");
        target.tvLeftTitle = finder.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'");
        view = finder.findRequiredView(source, R.id.tv_right_scroll, "field 'tvRightScroll'");
        target.tvRightScroll = finder.castView(view, R.id.tv_right_scroll, "field 'tvRightScroll'");
        view = finder.findRequiredView(source, R.id.tv_right_scroll2, "field 'tvRightScroll2'");
        target.tvRightScroll2 = finder.castView(view, R.id.tv_right_scroll2, "field 'tvRightScroll2'");
        view = finder.findRequiredView(source, R.id.rv_tab_right, "field 'rvTabRight'");
        target.rvTabRight = finder.castView(view, R.id.rv_tab_right, "field 'rvTabRight'");
        view = finder.findRequiredView(source, R.id.hor_scrollview, "field 'horScrollview'");
        target.horScrollview = finder.castView(view, R.id.hor_scrollview, "field 'horScrollview'");
        view = finder.findRequiredView(source, R.id.ll_top_root, "field 'llTopRoot'");
        target.llTopRoot = finder.castView(view, R.id.ll_top_root, "field 'llTopRoot'");
        view = finder.findRequiredView(source, R.id.recycler_content_left, "field 'recyclerContentLeft'");
        target.recyclerContentLeft = finder.castView(view, R.id.recycler_content_left, "field 'recyclerContentLeft'");
        view = finder.findRequiredView(source, R.id.recycler_content, "field 'recyclerContent'");
        target.recyclerContent = finder.castView(view, R.id.recycler_content, "field 'recyclerContent'");
    }

    /**
     * Nulls exactly the fields that bind assigns. A field added to bind but not here would stay
     * referenced after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.regBack = null;
        target.tvLeftTitle = null;
        target.tvRightScroll = null;
        target.tvRightScroll2 = null;
        target.rvTabRight = null;
        target.horScrollview = null;
        target.llTopRoot = null;
        target.recyclerContentLeft = null;
        target.recyclerContent = null;
    }
}
