/*
 * Binds the eight views of one grouped-invoice row into a FaPiaoAllAdapter.ViewHolder and clears
 * them again on unbind. Each id is looked up in source and cast into the field of the same name.
 * bind and unbind must cover the same fields, or a view would stay referenced after unbind.
 */
package com.example.android_oa.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;

public class FaPiaoAllAdapter$ViewHolder$$ViewBinder<T extends FaPiaoAllAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups are required, so a layout missing any of these ids fails at bind time with the
    // quoted field name in the message.
    view = finder.findRequiredView(source, R.id.fpbh, "field 'fpbh'");
    target.fpbh = finder.castView(view, R.id.fpbh, "field 'fpbh'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.tv_fpje, "field 'tvFpje'");
    target.tvFpje = finder.castView(view, R.id.tv_fpje, "field 'tvFpje'");
    view = finder.findRequiredView(source, R.id.tv_fpse, "field 'tvFpse'");
    target.tvFpse = finder.castView(view, R.id.tv_fpse, "field 'tvFpse'");
    view = finder.findRequiredView(source, R.id.tv_jshj, "field 'tvJshj'");
    target.tvJshj = finder.castView(view, R.id.tv_jshj, "field 'tvJshj'");
    view = finder.findRequiredView(source, R.id.ggg, "field 'ggg'");
    target.ggg = finder.castView(view, R.id.ggg, "field 'ggg'");
    view = finder.findRequiredView(source, R.id.fplx, "field 'fplx'");
    target.fplx = finder.castView(view, R.id.fplx, "field 'fplx'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views.
    target.fpbh = null;
    target.date = null;
    target.tvFpje = null;
    target.tvFpse = null;
    target.tvJshj = null;
    target.ggg = null;
    target.fplx = null;
    target.llItem = null;
  }
}
