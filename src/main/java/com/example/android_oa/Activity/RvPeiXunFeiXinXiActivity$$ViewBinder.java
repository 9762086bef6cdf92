/*
 * Copies six views from the inflated layout into the matching fields of RvPeiXunFeiXinXiActivity,
 * and clears them again. bind must run after the layout is set, and unbind drops every reference
 * it made.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class RvPeiXunFeiXinXiActivity$$ViewBinder<T extends RvPeiXunFeiXinXiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id and then cast to its field's type. The quoted text names the
   * field in the error raised when the id is absent or the view has another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
    target.regBack = (CommonTitleBar) finder.castView(view, R.id.reg_back, "field 'regBack'");
    view = (View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = (SwipeRefreshRecyclerView) finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = (View) finder.findRequiredView(source, R.id.jfze, "field 'jfze'");
    target.jfze = (TextView) finder.castView(view, R.id.jfze, "field 'jfze'");
    view = (View) finder.findRequiredView(source, R.id.clze, "field 'clze'");
    target.clze = (TextView) finder.castView(view, R.id.clze, "field 'clze'");
    view = (View) finder.findRequiredView(source, R.id.sftsry, "field 'sftsry'");
    target.sftsry = (TextView) finder.castView(view, R.id.sftsry, "field 'sftsry'");
    view = (View) finder.findRequiredView(source, R.id.tsrycl, "field 'tsrycl'");
    target.tsrycl = (TextView) finder.castView(view, R.id.tsrycl, "field 'tsrycl'");
  }

  /**
   * Nulling all six fields stops the activity from keeping its views reachable after unbinding.
   */
  @Override public void unbind(T target) {
    target.regBack = null;
    target.rvContent = null;
    target.jfze = null;
    target.clze = null;
    target.sftsry = null;
    target.tsrycl = null;
  }
}
