/*
 * Connects the ten view fields of danjuTypeAdapter.ViewHolder to views found by id in a row, and
 * clears them again. The ViewHolder constructor's ButterKnife.bind call reaches bind with the row
 * view as source. Each findRequiredView throws if its id is missing and names the field from its
 * description. castView converts each view to the field's declared type, and unbind resets every
 * field to null.
 */
package com.example.android_oa.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;

public class danjuTypeAdapter$ViewHolder$$ViewBinder<T extends danjuTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.djbh, "field 'djbh'");
    target.djbh = finder.castView(view, R.id.djbh, "field 'djbh'");
    view = finder.findRequiredView(source, R.id.danju_date, "field 'danjuDate'");
    target.danjuDate = finder.castView(view, R.id.danju_date, "field 'danjuDate'");
    view = finder.findRequiredView(source, R.id.tv_yfje, "field 'tvYfje'");
    target.tvYfje = finder.castView(view, R.id.tv_yfje, "field 'tvYfje'");
    view = finder.findRequiredView(source, R.id.tv_sfje, "field 'tvSfje'");
    target.tvSfje = finder.castView(view, R.id.tv_sfje, "field 'tvSfje'");
    view = finder.findRequiredView(source, R.id.tv_yhje, "field 'tvYhje'");
    target.tvYhje = finder.castView(view, R.id.tv_yhje, "field 'tvYhje'");
    view = finder.findRequiredView(source, R.id.ggg, "field 'ggg'");
    target.ggg = finder.castView(view, R.id.ggg, "field 'ggg'");
    view = finder.findRequiredView(source, R.id.jy, "field 'jy'");
    target.jy = finder.castView(view, R.id.jy, "field 'jy'");
    view = finder.findRequiredView(source, R.id.aaa, "field 'aaa'");
    target.aaa = finder.castView(view, R.id.aaa, "field 'aaa'");
    view = finder.findRequiredView(source, R.id.sjlx, "field 'sjlx'");
    target.sjlx = finder.castView(view, R.id.sjlx, "field 'sjlx'");
    // Unlike the binder for YingFuDanJuAdapter's holder, there is no ivSelect lookup, so the row
    // layout needs only these ten ids.
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  @Override public void unbind(T target) {
    target.djbh = null;
    target.danjuDate = null;
    target.tvYfje = null;
    target.tvSfje = null;
    target.tvYhje = null;
    target.ggg = null;
    target.jy = null;
    target.aaa = null;
    target.sjlx = null;
    target.llItem = null;
  }
}
