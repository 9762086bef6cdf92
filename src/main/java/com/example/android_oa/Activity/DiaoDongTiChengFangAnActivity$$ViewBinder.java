/*
 * ButterKnife binder for DiaoDongTiChengFangAnActivity. bind finds the title bar and the list by
 * id in source and stores them in the activity's fields, and unbind sets both fields back to null.
 */
package com.example.android_oa.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class DiaoDongTiChengFangAnActivity$$ViewBinder<T extends com.example.android_oa.Activity.DiaoDongTiChengFangAnActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is not in the layout,
    // and castView fails if the view has another type.
    view = (View) finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
    target.regBack = (CommonTitleBar) finder.castView(view, R.id.reg_back, "field 'regBack'");
    view = (View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = (SwipeRefreshRecyclerView) finder.castView(view, R.id.rv_content, "field 'rvContent'");
  }

  @Override
  public void unbind(T target) {
    target.regBack = null;
    target.rvContent = null;
  }
}
