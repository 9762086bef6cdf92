/*
 * Connects the activity's title bar and refreshable list fields to their layout views by id, and
 * clears them again on unbind. Each lookup is required, so the layout must already be set before
 * bind runs.
 */
package com.example.android_oa.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class BusReportDetailThreeQQActivity$$ViewBinder<T extends BusReportDetailThreeQQActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    target.CommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = (SwipeRefreshRecyclerView) finder.castView(view, R.id.rv_content, "field 'rvContent'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields drops the activity's view references; using them afterwards needs a
    // fresh bind.
    target.CommonTitleBar = null;
    target.rvContent = null;
  }
}
