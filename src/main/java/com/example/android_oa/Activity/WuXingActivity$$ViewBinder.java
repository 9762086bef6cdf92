/*
 * Binds ten views from the activity_wuxing layout into the matching fields of a WuXingActivity and
 * wires three of them to its click handler. bind looks up each id with findRequiredView, which
 * throws using the quoted description if a view is absent, and castView then assigns it to the
 * typed field. The search icon, the search text and the date row get a DebouncingOnClickListener
 * that forwards to target.onClick. unbind later sets those same ten fields back to null.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;

/**
 * Generic over T so that subclasses of WuXingActivity can reuse the same binding code.
 */
public class WuXingActivity$$ViewBinder<T extends WuXingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines follows the same pattern: find the view by id, then cast it to the
    // field's declared type. The string names the field in any error message.
    view = finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    target.CommonTitleBar = finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.et_gongyingshang, "field 'etGongyingshang'");
    target.etGongyingshang = finder.castView(view, R.id.et_gongyingshang, "field 'etGongyingshang'");
    // This view's description also names the onClick method because a click listener is attached
    // to it below.
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so one tap cannot run onClick twice.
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
    view = finder.findRequiredView(source, R.id.ll_apply_date, "field 'llApplyDate' and method 'onClick'");
    target.llApplyDate = finder.castView(view, R.id.ll_apply_date, "field 'llApplyDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect'");
    target.tvAllSelect = finder.castView(view, R.id.tv_all_select, "field 'tvAllSelect'");
  }

  /**
   * Nulls the ten view fields so the activity no longer holds them; listeners set in bind stay on
   * the views.
   */
  @Override
  public void unbind(T target) {
    target.CommonTitleBar = null;
    target.rvContent = null;
    target.etGongyingshang = null;
    target.ivSearch = null;
    target.tvSearch = null;
    target.llShoukuanzhanghu = null;
    target.tvApplyDate = null;
    target.llApplyDate = null;
    target.tvTotal = null;
    target.tvAllSelect = null;
  }
}
