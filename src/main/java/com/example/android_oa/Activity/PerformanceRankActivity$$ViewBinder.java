/*
 * Binds the performance-rank screen's title bar, list and tab strip into the activity's fields by
 * resource id, and clears them again on unbind. Each lookup is required, so bind must run after
 * the layout holding these ids has been set on source.
 */
package com.example.android_oa.Activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class PerformanceRankActivity$$ViewBinder<T extends PerformanceRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    target.CommonTitleBar = finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.TabLayout, "field 'TabLayout'");
    target.TabLayout = finder.castView(view, R.id.TabLayout, "field 'TabLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the three fields drops the activity's references to the views once the binding is
    // released.
    target.CommonTitleBar = null;
    target.rvContent = null;
    target.TabLayout = null;
  }
}
