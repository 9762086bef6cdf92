/*
 * Connects a row holder's fields to the views of an inflated row and then disconnects them. bind
 * looks up each of the twelve views by resource ID in the source, casts it to the field's declared
 * type and stores it on the target. unbind sets the same twelve fields back to null. bind must run
 * before the holder's fields are read.
 */
package com.example.android_oa.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;

public class ShouKuanShouJuAdapter$ViewHolder$$ViewBinder<T extends ShouKuanShouJuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a row layout that lacks one of these IDs fails here
   * instead of leaving a null field. The quoted text names the field in that error. castView
   * adapts the found View to the field's type, for example ImageView for ivSelect and LinearLayout
   * for llItem.
   */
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
    view = finder.findRequiredView(source, R.id.jkdw, "field 'jkdw'");
    target.jkdw = finder.castView(view, R.id.jkdw, "field 'jkdw'");
    view = finder.findRequiredView(source, R.id.aaa, "field 'aaa'");
    target.aaa = finder.castView(view, R.id.aaa, "field 'aaa'");
    view = finder.findRequiredView(source, R.id.sjlx, "field 'sjlx'");
    target.sjlx = finder.castView(view, R.id.sjlx, "field 'sjlx'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    view = finder.findRequiredView(source, R.id.sksy, "field 'sksy'");
    target.sksy = finder.castView(view, R.id.sksy, "field 'sksy'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  /**
   * Clears every field that bind set, so afterwards the holder keeps no reference to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.djbh = null;
    target.danjuDate = null;
    target.tvYfje = null;
    target.tvSfje = null;
    target.tvYhje = null;
    target.ggg = null;
    target.jkdw = null;
    target.aaa = null;
    target.sjlx = null;
    target.ivSelect = null;
    target.sksy = null;
    target.llItem = null;
  }
}
