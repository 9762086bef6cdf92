/*
 * Looks up the title bar and the swipe-refresh list by id in the given source and assigns them to
 * the activity's fields. findRequiredView fails if either view is missing, and the quoted field
 * name is used in that error.
 */
package com.example.android_oa.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class DefaltActivity$$ViewBinder<T extends DefaltActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    target.CommonTitleBar = finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
  }

  @Override public void unbind(T target) {
    // Clearing both fields means the activity no longer holds its views after unbind.
    target.CommonTitleBar = null;
    target.rvContent = null;
  }
}
