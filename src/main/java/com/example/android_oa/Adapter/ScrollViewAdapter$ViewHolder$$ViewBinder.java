/*
 * Connects a ScrollViewAdapter row holder to the four views of an inflated row, and clears them
 * again.
 */
package com.example.android_oa.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;

public class ScrollViewAdapter$ViewHolder$$ViewBinder<T extends ScrollViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must be present in source with the field's view type; the quoted description names the
   * field when the finder reports a missing or mismatched view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = (ImageView) finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    view = (View) finder.findRequiredView(source, R.id.tv_jc, "field 'tvJc'");
    target.tvJc = (TextView) finder.castView(view, R.id.tv_jc, "field 'tvJc'");
    view = (View) finder.findRequiredView(source, R.id.tv_qc, "field 'tvQc'");
    target.tvQc = (TextView) finder.castView(view, R.id.tv_qc, "field 'tvQc'");
    view = (View) finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = (LinearLayout) finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  /**
   * Nulls exactly the four fields that bind filled, so the holder no longer references the row
   * views.
   */
  @Override public void unbind(T target) {
    target.ivSelect = null;
    target.tvJc = null;
    target.tvQc = null;
    target.llItem = null;
  }
}
