/*
 * Connects BusReportActivity's two view fields to the views in its layout by id, and clears them
 * again. bind must run before the activity touches either field.
 */
package com.example.android_oa.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class BusReportActivity$$ViewBinder<T extends BusReportActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
        target.CommonTitleBar = finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
        view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
        target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    }

    /**
     * Setting both fields to null releases the views, so any use of them after unbind meets null.
     */
    @Override
    public void unbind(T target) {
        target.CommonTitleBar = null;
        target.rvContent = null;
    }
}
