/*
 * Connects RvDaiFuDanJuActivity's two @Bind fields to its inflated layout: bind looks up each view
 * by id and casts it to the field's type, and unbind sets both fields back to null.
 */
package com.example.android_oa.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class RvDaiFuDanJuActivity$$ViewBinder<T extends RvDaiFuDanJuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an error naming the quoted field if the layout has no view with this
    // id, so the id and the field type must match the layout.
    view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
    target.regBack = finder.castView(view, R.id.reg_back, "field 'regBack'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
  }

  @Override
  public void unbind(T target) {
    target.regBack = null;
    target.rvContent = null;
  }
}
