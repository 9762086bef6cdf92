/*
 * Puts the views of the ShouKuanShouJuActivity layout into the activity's fields, and clears those
 * fields again. bind looks up each view by id in source through the Finder, casts it to the
 * field's type and stores it on target. The search text and the date-range row also get a click
 * listener that forwards to target.onClick. unbind nulls the same ten fields so the activity stops
 * referring to the views.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;

import org.angmarch.views.NiceSpinner;

public class ShouKuanShouJuActivity$$ViewBinder<T extends ShouKuanShouJuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field uses findRequiredView, so a missing id makes binding fail instead of leaving a null
   * field. The quoted description names the field in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    target.CommonTitleBar = finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.et_jkdw, "field 'eJkdw'");
    target.eJkdw = finder.castView(view, R.id.et_jkdw, "field 'eJkdw'");
    // This id carries both a field and the shared onClick handler, so its view gets a listener
    // right after the cast.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap reaches onClick once.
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
    // The date-range row follows the same pattern as the search text: taps go to onClick, which
    // opens the range picker.
    view = finder.findRequiredView(source, R.id.ll_apply_date, "field 'llApplyDate' and method 'onClick'");
    target.llApplyDate = finder.castView(view, R.id.ll_apply_date, "field 'llApplyDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shouju_type_spinner, "field 'shoujuTypeSpinner'");
    target.shoujuTypeSpinner = finder.castView(view, R.id.shouju_type_spinner, "field 'shoujuTypeSpinner'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect'");
    target.tvAllSelect = finder.castView(view, R.id.tv_all_select, "field 'tvAllSelect'");
  }

  /**
   * Nulls exactly the fields that bind set. The click listeners stay on the views; only the
   * activity's references are dropped.
   */
  @Override public void unbind(T target) {
    target.CommonTitleBar = null;
    target.rvContent = null;
    target.eJkdw = null;
    target.tvSearch = null;
    target.llShoukuanzhanghu = null;
    target.tvApplyDate = null;
    target.llApplyDate = null;
    target.shoujuTypeSpinner = null;
    target.tvTotal = null;
    target.tvAllSelect = null;
  }
}
