/*
 * ButterKnife binder for DiscountReportActivity. bind finds the title bar, the list and nine
 * summary TextViews by id in source and writes each into the activity field of the same name.
 * unbind sets all eleven fields back to null, so the activity holds no view references after
 * unbinding.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class DiscountReportActivity$$ViewBinder<T extends com.example.android_oa.Activity.DiscountReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup comes before its cast. The quoted text names the field in the error raised when
    // the id is missing or the view has another type, so a layout without any of these ids fails
    // at bind time rather than later.
    view = (View) finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    target.CommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = (SwipeRefreshRecyclerView) finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = (View) finder.findRequiredView(source, R.id.ydmd, "field 'ydmd'");
    target.ydmd = (TextView) finder.castView(view, R.id.ydmd, "field 'ydmd'");
    view = (View) finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = (TextView) finder.castView(view, R.id.total, "field 'total'");
    view = (View) finder.findRequiredView(source, R.id.qxz, "field 'qxz'");
    target.qxz = (TextView) finder.castView(view, R.id.qxz, "field 'qxz'");
    view = (View) finder.findRequiredView(source, R.id.overhead, "field 'overhead'");
    target.overhead = (TextView) finder.castView(view, R.id.overhead, "field 'overhead'");
    view = (View) finder.findRequiredView(source, R.id.headDiscount, "field 'headDiscount'");
    target.headDiscount = (TextView) finder.castView(view, R.id.headDiscount, "field 'headDiscount'");
    view = (View) finder.findRequiredView(source, R.id.discount, "field 'discount'");
    target.discount = (TextView) finder.castView(view, R.id.discount, "field 'discount'");
    view = (View) finder.findRequiredView(source, R.id.vip, "field 'vip'");
    target.vip = (TextView) finder.castView(view, R.id.vip, "field 'vip'");
    view = (View) finder.findRequiredView(source, R.id.send, "field 'send'");
    target.send = (TextView) finder.castView(view, R.id.send, "field 'send'");
    view = (View) finder.findRequiredView(source, R.id.otherDiscount, "field 'otherDiscount'");
    target.otherDiscount = (TextView) finder.castView(view, R.id.otherDiscount, "field 'otherDiscount'");
  }

  @Override
  public void unbind(T target) {
    // Touches no view, only drops the activity's references. Any field used after this call reads
    // as null.
    target.CommonTitleBar = null;
    target.rvContent = null;
    target.ydmd = null;
    target.total = null;
    target.qxz = null;
    target.overhead = null;
    target.headDiscount = null;
    target.discount = null;
    target.vip = null;
    target.send = null;
    target.otherDiscount = null;
  }
}
