/*
 * Fills the activity's two view fields. bind looks up the views with ids reg_back and rv_content
 * in the source, casts each to its field type and stores it. unbind nulls both fields again.
 */
package com.example.android_oa.Activity;

import android.view.View;

import com.example.android_oa.R;

public class RvKuaiJiXinXiActivity$$ViewBinder<T extends com.example.android_oa.Activity.RvKuaiJiXinXiActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
    target.regBack = finder.castView(view, R.id.reg_back, "field 'regBack'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
  }

  @Override public void unbind(T target) {
    target.regBack = null;
    target.rvContent = null;
  }
}
