/*
 * Copies views out of an inflated layout into an AgeCountReportActivity. bind looks up the title
 * bar, the swipe-refresh list and the tab layout by id, with findRequiredView throwing if any of
 * them is absent, and casts each view to its field's type. unbind sets the same three fields back
 * to null, so the activity no longer holds those views.
 */
package com.example.android_oa.Activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class AgeCountReportActivity$$ViewBinder<T extends AgeCountReportActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
        target.CommonTitleBar = finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
        view = (View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
        target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
        view = (View) finder.findRequiredView(source, R.id.TabLayout, "field 'TabLayout'");
        target.TabLayout = finder.castView(view, R.id.TabLayout, "field 'TabLayout'");
    }

    @Override
    public void unbind(T target) {
        target.CommonTitleBar = null;
        target.rvContent = null;
        target.TabLayout = null;
    }
}
