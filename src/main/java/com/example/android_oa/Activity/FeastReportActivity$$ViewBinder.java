/*
 * Binds the two views of the feast summary layout into FeastReportActivity's annotated fields.
 * bind finds each required view by id in the source, casts it to the field's type and assigns it.
 * unbind sets both fields back to null.
 */
package com.example.android_oa.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.android_oa.R;

public class FeastReportActivity$$ViewBinder<T extends com.example.android_oa.Activity.FeastReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    target.CommonTitleBar = finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
  }

  @Override
  public void unbind(T target) {
    target.CommonTitleBar = null;
    target.rvContent = null;
  }
}
