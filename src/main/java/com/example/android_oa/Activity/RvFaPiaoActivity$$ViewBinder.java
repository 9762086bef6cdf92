/*
 * Binds the five view fields of RvFaPiaoActivity. bind looks up each id in source through the
 * finder, which requires the view to be present. It then casts the view to the field's type and
 * assigns it, in the same order as the fields are declared.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class RvFaPiaoActivity$$ViewBinder<T extends RvFaPiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
    target.regBack = finder.castView(view, R.id.reg_back, "field 'regBack'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.jehj, "field 'jehj'");
    target.jehj = finder.castView(view, R.id.jehj, "field 'jehj'");
    view = finder.findRequiredView(source, R.id.sehj, "field 'sehj'");
    target.sehj = finder.castView(view, R.id.sehj, "field 'sehj'");
    view = finder.findRequiredView(source, R.id.jshj, "field 'jshj'");
    target.jshj = finder.castView(view, R.id.jshj, "field 'jshj'");
  }

  /**
   * Nulls exactly the five fields that bind assigned, so the target keeps no references to views
   * from the layout it was bound to.
   */
  @Override public void unbind(T target) {
    target.regBack = null;
    target.rvContent = null;
    target.jehj = null;
    target.sehj = null;
    target.jshj = null;
  }
}
