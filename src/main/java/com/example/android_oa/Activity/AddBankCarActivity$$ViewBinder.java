/*
 * Looks up each view that AddBankCarActivity marks with @Bind in the given source and stores it in
 * the matching field, cast to that field's type. unbind sets all eight fields back to null.
 * findRequiredView fails when an id is missing from the layout, and the description string names
 * the field in that failure. Because of this, the activity must call bind after setContentView,
 * and it may read these fields only between bind and unbind.
 */
package com.example.android_oa.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.android_oa.R;

public class AddBankCarActivity$$ViewBinder<T extends AddBankCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls handles one field: find the view by id, then cast it to the declared type.
   * A layout view whose type differs from the field therefore fails here rather than on first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
    target.regBack = finder.castView(view, R.id.reg_back, "field 'regBack'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.et_bank_car_name, "field 'etBankCarName'");
    target.etBankCarName = finder.castView(view, R.id.et_bank_car_name, "field 'etBankCarName'");
    view = finder.findRequiredView(source, R.id.et_bank_car_num, "field 'etBankCarNum'");
    target.etBankCarNum = finder.castView(view, R.id.et_bank_car_num, "field 'etBankCarNum'");
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
    target.tvBank = finder.castView(view, R.id.tv_bank, "field 'tvBank'");
    view = finder.findRequiredView(source, R.id.et_beizhu, "field 'etBeizhu'");
    target.etBeizhu = finder.castView(view, R.id.et_beizhu, "field 'etBeizhu'");
    view = finder.findRequiredView(source, R.id.ll_get_bank, "field 'llGetBank'");
    target.llGetBank = finder.castView(view, R.id.ll_get_bank, "field 'llGetBank'");
    view = finder.findRequiredView(source, R.id.et_kaihuhang, "field 'etKaihuhang'");
    target.etKaihuhang = finder.castView(view, R.id.et_kaihuhang, "field 'etKaihuhang'");
  }

  /**
   * Clears every field set in bind, in the same order, so the target keeps no references to the
   * views.
   */
  @Override public void unbind(T target) {
    target.regBack = null;
    target.btnSubmit = null;
    target.etBankCarName = null;
    target.etBankCarNum = null;
    target.tvBank = null;
    target.etBeizhu = null;
    target.llGetBank = null;
    target.etKaihuhang = null;
  }
}
