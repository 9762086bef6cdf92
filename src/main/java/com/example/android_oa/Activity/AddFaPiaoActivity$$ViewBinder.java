/*
 * Binds the thirteen views that AddFaPiaoActivity marks with @Bind to its fields by id. It also
 * wires tv_add and ll_apply_date to the activity's onClick, matching the ids in its @OnClick. bind
 * must run after the layout is set, since findRequiredView fails on any id missing from it. unbind
 * nulls every field but leaves the listeners on the views.
 */
package com.example.android_oa.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.android_oa.R;

public class AddFaPiaoActivity$$ViewBinder<T extends AddFaPiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    target.CommonTitleBar = finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    view = finder.findRequiredView(source, R.id.et_fapiao_num, "field 'etFapiaoNum'");
    target.etFapiaoNum = finder.castView(view, R.id.et_fapiao_num, "field 'etFapiaoNum'");
    // This description names both the field and the method, because the view serves the tvAdd
    // field and the click binding alike.
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    // Clicks pass through DebouncingOnClickListener, which ignores a further click that arrives
    // before the previous one has been dispatched. A quick double tap on the add button therefore
    // opens one invoice dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shoukuanzhanghu, "field 'llShoukuanzhanghu'");
    target.llShoukuanzhanghu = finder.castView(view, R.id.ll_shoukuanzhanghu, "field 'llShoukuanzhanghu'");
    // The layout id shouju_type_spinner differs from the field name fapiaoTypeSpinner; the pairing
    // comes from the @Bind annotation, not from the name.
    view = finder.findRequiredView(source, R.id.shouju_type_spinner, "field 'fapiaoTypeSpinner'");
    target.fapiaoTypeSpinner = finder.castView(view, R.id.shouju_type_spinner, "field 'fapiaoTypeSpinner'");
    view = finder.findRequiredView(source, R.id.tv_apply_date, "field 'tvApplyDate'");
    target.tvApplyDate = finder.castView(view, R.id.tv_apply_date, "field 'tvApplyDate'");
    view = finder.findRequiredView(source, R.id.ll_apply_date, "field 'llApplyDate' and method 'onClick'");
    target.llApplyDate = finder.castView(view, R.id.ll_apply_date, "field 'llApplyDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zs, "field 'zs'");
    target.zs = finder.castView(view, R.id.zs, "field 'zs'");
    view = finder.findRequiredView(source, R.id.rs, "field 'rs'");
    target.rs = finder.castView(view, R.id.rs, "field 'rs'");
    view = finder.findRequiredView(source, R.id.zj, "field 'zj'");
    target.zj = finder.castView(view, R.id.zj, "field 'zj'");
    view = finder.findRequiredView(source, R.id.rj, "field 'rj'");
    target.rj = finder.castView(view, R.id.rj, "field 'rj'");
    view = finder.findRequiredView(source, R.id.report_date, "field 'reportDate'");
    target.reportDate = finder.castView(view, R.id.report_date, "field 'reportDate'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
  }

  /**
   * Clears the same thirteen fields in bind order. The click listeners still hold the target
   * through their captured final variable after this.
   */
  @Override public void unbind(T target) {
    target.CommonTitleBar = null;
    target.etFapiaoNum = null;
    target.tvAdd = null;
    target.llShoukuanzhanghu = null;
    target.fapiaoTypeSpinner = null;
    target.tvApplyDate = null;
    target.llApplyDate = null;
    target.zs = null;
    target.rs = null;
    target.zj = null;
    target.rj = null;
    target.reportDate = null;
    target.rvContent = null;
  }
}
