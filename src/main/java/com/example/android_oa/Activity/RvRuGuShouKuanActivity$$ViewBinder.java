/*
 * Fills the title bar and list fields of RvRuGuShouKuanActivity from its layout, and clears both
 * again on unbind.
 */
package com.example.android_oa.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class RvRuGuShouKuanActivity$$ViewBinder<T extends RvRuGuShouKuanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Both lookups are required, so a layout lacking either id fails here instead of at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
    target.regBack = (CommonTitleBar) finder.castView(view, R.id.reg_back, "field 'regBack'");
    view = (View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = (SwipeRefreshRecyclerView) finder.castView(view, R.id.rv_content, "field 'rvContent'");
  }

  /**
   * Clearing both fields releases the activity's hold on its views.
   */
  @Override public void unbind(T target) {
    target.regBack = null;
    target.rvContent = null;
  }
}
