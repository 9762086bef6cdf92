/*
 * Copies two views out of an inflated layout into an AgeCountReportDetailActivity. bind finds the
 * title bar and the swipe-refresh list by id, with findRequiredView throwing if either is missing,
 * and casts each view to its field's type. unbind nulls both fields, so the activity no longer
 * holds those views.
 */
package com.example.android_oa.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class AgeCountReportDetailActivity$$ViewBinder<T extends AgeCountReportDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
        target.CommonTitleBar = finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
        view = (View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
        target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    }

    @Override
    public void unbind(T target) {
        target.CommonTitleBar = null;
        target.rvContent = null;
    }
}
