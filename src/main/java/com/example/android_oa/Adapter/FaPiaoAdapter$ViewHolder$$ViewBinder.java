/*
 * Binds the six views of one invoice row into a FaPiaoAdapter.ViewHolder and later releases them.
 * bind looks up each id in source through the finder and casts it into the matching holder field.
 * unbind clears the same fields, so both methods must cover the same set.
 */
package com.example.android_oa.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;

public class FaPiaoAdapter$ViewHolder$$ViewBinder<T extends FaPiaoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. The quoted text names the field in the error the finder raises when
    // the row layout lacks that view.
    view = finder.findRequiredView(source, R.id.sm, "field 'sm'");
    target.sm = finder.castView(view, R.id.sm, "field 'sm'");
    view = finder.findRequiredView(source, R.id.je, "field 'je'");
    target.je = finder.castView(view, R.id.je, "field 'je'");
    view = finder.findRequiredView(source, R.id.sl, "field 'sl'");
    target.sl = finder.castView(view, R.id.sl, "field 'sl'");
    view = finder.findRequiredView(source, R.id.se, "field 'se'");
    target.se = finder.castView(view, R.id.se, "field 'se'");
    view = finder.findRequiredView(source, R.id.jshj, "field 'jshj'");
    target.jshj = finder.castView(view, R.id.jshj, "field 'jshj'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  @Override
  public void unbind(T target) {
    target.sm = null;
    target.je = null;
    target.sl = null;
    target.se = null;
    target.jshj = null;
    target.llItem = null;
  }
}
