/*
 * Binds the four views of one GYS row into a GYSAdapter.ViewHolder: the select icon, two text
 * views and the clickable container. Each id is required and cast to the field's type, and unbind
 * clears the same four fields.
 */
package com.example.android_oa.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;

public class GYSAdapter$ViewHolder$$ViewBinder<T extends GYSAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears in the finder's error when the row layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    view = finder.findRequiredView(source, R.id.tv_jc, "field 'tvJc'");
    target.tvJc = finder.castView(view, R.id.tv_jc, "field 'tvJc'");
    view = finder.findRequiredView(source, R.id.tv_qc, "field 'tvQc'");
    target.tvQc = finder.castView(view, R.id.tv_qc, "field 'tvQc'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  @Override
  public void unbind(T target) {
    target.ivSelect = null;
    target.tvJc = null;
    target.tvQc = null;
    target.llItem = null;
  }
}
