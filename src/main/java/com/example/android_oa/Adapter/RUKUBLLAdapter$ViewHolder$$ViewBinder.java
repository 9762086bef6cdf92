/*
 * Connects an RUKUBLLAdapter row holder to the views of an inflated row, and disconnects it again.
 * bind looks up each of the thirteen ids in source through the finder and casts the result into
 * the matching holder field, and unbind sets those same fields back to null. The holder
 * constructor triggers bind through ButterKnife.bind, so the layout given to it must contain every
 * id listed here.
 */
package com.example.android_oa.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;

public class RUKUBLLAdapter$ViewHolder$$ViewBinder<T extends RUKUBLLAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails for an id absent from source, and castView fails when the view is not
   * of the field's type; the quoted description names the field in that failure. ivSelect and
   * llItem are the only fields here that are not TextViews.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.djbh, "field 'djbh'");
    target.djbh = (TextView) finder.castView(view, R.id.djbh, "field 'djbh'");
    view = (View) finder.findRequiredView(source, R.id.danju_date, "field 'danjuDate'");
    target.danjuDate = (TextView) finder.castView(view, R.id.danju_date, "field 'danjuDate'");
    view = (View) finder.findRequiredView(source, R.id.tv_yfje, "field 'tvYfje'");
    target.tvYfje = (TextView) finder.castView(view, R.id.tv_yfje, "field 'tvYfje'");
    view = (View) finder.findRequiredView(source, R.id.tv_sfje, "field 'tvSfje'");
    target.tvSfje = (TextView) finder.castView(view, R.id.tv_sfje, "field 'tvSfje'");
    view = (View) finder.findRequiredView(source, R.id.tv_yhje, "field 'tvYhje'");
    target.tvYhje = (TextView) finder.castView(view, R.id.tv_yhje, "field 'tvYhje'");
    view = (View) finder.findRequiredView(source, R.id.jszq, "field 'jszq'");
    target.jszq = (TextView) finder.castView(view, R.id.jszq, "field 'jszq'");
    view = (View) finder.findRequiredView(source, R.id.jzzt, "field 'jzzt'");
    target.jzzt = (TextView) finder.castView(view, R.id.jzzt, "field 'jzzt'");
    view = (View) finder.findRequiredView(source, R.id.shzt, "field 'shzt'");
    target.shzt = (TextView) finder.castView(view, R.id.shzt, "field 'shzt'");
    view = (View) finder.findRequiredView(source, R.id.ggg, "field 'ggg'");
    target.ggg = (TextView) finder.castView(view, R.id.ggg, "field 'ggg'");
    view = (View) finder.findRequiredView(source, R.id.gys, "field 'gys'");
    target.gys = (TextView) finder.castView(view, R.id.gys, "field 'gys'");
    view = (View) finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = (TextView) finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = (View) finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = (ImageView) finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    view = (View) finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = (LinearLayout) finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  /**
   * Drops the holder's references to the row views for the same fields that bind filled; a field
   * left out here would keep its view reachable through the holder.
   */
  @Override public void unbind(T target) {
    target.djbh = null;
    target.danjuDate = null;
    target.tvYfje = null;
    target.tvSfje = null;
    target.tvYhje = null;
    target.jszq = null;
    target.jzzt = null;
    target.shzt = null;
    target.ggg = null;
    target.gys = null;
    target.tvDetail = null;
    target.ivSelect = null;
    target.llItem = null;
  }
}
