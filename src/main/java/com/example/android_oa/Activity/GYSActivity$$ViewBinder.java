/*
 * Connects the views of a GYSActivity layout to its fields and routes search clicks to it. bind()
 * looks up each view by id in source, casts it to the field's type and assigns it to target, so it
 * must run before target touches any of these fields. Only the tv_search view also gets a click
 * listener, which calls target.onClick. unbind() releases those references.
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

public class GYSActivity$$ViewBinder<T extends GYSActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field in that error; castView then checks the view against the field type.
    view = (View) finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    target.CommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = (ListView) finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = (View) finder.findRequiredView(source, R.id.et_gys, "field 'etGys'");
    target.etGys = (EditText) finder.castView(view, R.id.et_gys, "field 'etGys'");
    // The description names both the field and the method because this same view also receives the
    // click listener set below.
    view = (View) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    // DebouncingOnClickListener ignores taps that arrive before the current one is handled, so a
    // quick double tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_shoukuanzhanghu, "field 'llShoukuanzhanghu'");
    target.llShoukuanzhanghu = (LinearLayout) finder.castView(view, R.id.ll_shoukuanzhanghu, "field 'llShoukuanzhanghu'");
    view = (View) finder.findRequiredView(source, R.id.zs, "field 'zs'");
    target.zs = (TextView) finder.castView(view, R.id.zs, "field 'zs'");
    view = (View) finder.findRequiredView(source, R.id.rs, "field 'rs'");
    target.rs = (TextView) finder.castView(view, R.id.rs, "field 'rs'");
  }

  /**
   * Clears every field assigned in bind so the target no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.CommonTitleBar = null;
    target.rvContent = null;
    target.etGys = null;
    target.tvSearch = null;
    target.llShoukuanzhanghu = null;
    target.zs = null;
    target.rs = null;
  }
}
