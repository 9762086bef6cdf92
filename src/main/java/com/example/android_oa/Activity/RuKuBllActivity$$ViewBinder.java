/*
 * Binds the activity's views from its layout into its fields and routes clicks to its one onClick
 * handler. bind runs once after the content view is set. It looks up each id, casts the view into
 * the matching field, and attaches debounced listeners to the three clickable views (the search
 * icon, the search text and the date row). unbind later clears every field that bind filled.
 */
package com.example.android_oa.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.android_oa.R;

public class RuKuBllActivity$$ViewBinder<T extends RuKuBllActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the inflated layout, naming the field in
   * the message, so a layout that drops one of these ids fails at bind time rather than with a
   * later null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    target.CommonTitleBar = finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.et_gongyingshang, "field 'etGongyingshang'");
    target.etGongyingshang = finder.castView(view, R.id.et_gongyingshang, "field 'etGongyingshang'");
    view = finder.findRequiredView(source, R.id.et_danjubianhao, "field 'etDanJuBianhao'");
    target.etDanJuBianhao = finder.castView(view, R.id.et_danjubianhao, "field 'etDanJuBianhao'");
    view = finder.findRequiredView(source, R.id.et_jine, "field 'etJine'");
    target.etJine = finder.castView(view, R.id.et_jine, "field 'etJine'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    // DebouncingOnClickListener ignores a second click that arrives while the first is still being
    // handled, so a double tap on search starts one supplier picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shoukuanzhanghu, "field 'llShoukuanzhanghu'");
    target.llShoukuanzhanghu = finder.castView(view, R.id.ll_shoukuanzhanghu, "field 'llShoukuanzhanghu'");
    view = finder.findRequiredView(source, R.id.tv_apply_date, "field 'tvApplyDate'");
    target.tvApplyDate = finder.castView(view, R.id.tv_apply_date, "field 'tvApplyDate'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect'");
    target.tvAllSelect = finder.castView(view, R.id.tv_all_select, "field 'tvAllSelect'");
    // The date row is one of the three views wired to onClick, together with the two search views
    // above; the activity's switch on the view id tells them apart.
    view = finder.findRequiredView(source, R.id.ll_apply_date, "field 'llApplyDate' and method 'onClick'");
    target.llApplyDate = finder.castView(view, R.id.ll_apply_date, "field 'llApplyDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets each bound field back to null so the activity holds no view references after unbinding;
   * any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.CommonTitleBar = null;
    target.rvContent = null;
    target.etGongyingshang = null;
    target.etDanJuBianhao = null;
    target.etJine = null;
    target.ivSearch = null;
    target.tvSearch = null;
    target.llShoukuanzhanghu = null;
    target.tvApplyDate = null;
    target.tvTotal = null;
    target.tvAllSelect = null;
    target.llApplyDate = null;
  }
}
