/*
 * Connects the thirteen view fields of GeneralApprovalActivity to views looked up by resource id
 * in a source, and clears them again on unbind. bind must run after the layout is in place,
 * because each lookup has to find its view. unbind nulls the same fields so the activity stops
 * holding the views, and a field added to one method belongs in the other.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

import org.angmarch.views.NiceSpinner;

public class GeneralApprovalActivity$$ViewBinder<T extends com.example.android_oa.Activity.GeneralApprovalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is bound in two steps. findRequiredView fails when the id is absent from source and
   * names the field through the quoted description. castView then turns the found View into the
   * field's declared type, reporting the same description if the view has another type. The single
   * local view is reused for every lookup.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    target.CommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.jinjichengdu_spinner, "field 'jinjichengduSpinner'");
    target.jinjichengduSpinner = (NiceSpinner) finder.castView(view, R.id.jinjichengdu_spinner, "field 'jinjichengduSpinner'");
    view = (View) finder.findRequiredView(source, R.id.et_zhaiyao, "field 'etZhaiyao'");
    target.etZhaiyao = (EditText) finder.castView(view, R.id.et_zhaiyao, "field 'etZhaiyao'");
    view = (View) finder.findRequiredView(source, R.id.et_beizhu, "field 'etBeizhu'");
    target.etBeizhu = (EditText) finder.castView(view, R.id.et_beizhu, "field 'etBeizhu'");
    view = (View) finder.findRequiredView(source, R.id.ll_tianjiafujian, "field 'llTianjiafujian'");
    target.llTianjiafujian = (LinearLayout) finder.castView(view, R.id.ll_tianjiafujian, "field 'llTianjiafujian'");
    // The three list fields share one type, so only their ids tell them apart, and swapping rv_sp
    // and rv_csr here would still compile.
    view = (View) finder.findRequiredView(source, R.id.rv_sp, "field 'rvSP'");
    target.rvSP = (SwipeRefreshRecyclerView) finder.castView(view, R.id.rv_sp, "field 'rvSP'");
    view = (View) finder.findRequiredView(source, R.id.rv_csr, "field 'rvCSR'");
    target.rvCSR = (SwipeRefreshRecyclerView) finder.castView(view, R.id.rv_csr, "field 'rvCSR'");
    view = (View) finder.findRequiredView(source, R.id.rv_fujian, "field 'rvFuJian'");
    target.rvFuJian = (SwipeRefreshRecyclerView) finder.castView(view, R.id.rv_fujian, "field 'rvFuJian'");
    view = (View) finder.findRequiredView(source, R.id.ll_shenpiren, "field 'llShenpiren'");
    target.llShenpiren = (LinearLayout) finder.castView(view, R.id.ll_shenpiren, "field 'llShenpiren'");
    view = (View) finder.findRequiredView(source, R.id.ll_chaosongren, "field 'llChaosongren'");
    target.llChaosongren = (LinearLayout) finder.castView(view, R.id.ll_chaosongren, "field 'llChaosongren'");
    view = (View) finder.findRequiredView(source, R.id.iv_sp, "field 'ivSp'");
    target.ivSp = (ImageView) finder.castView(view, R.id.iv_sp, "field 'ivSp'");
    view = (View) finder.findRequiredView(source, R.id.iv_csr, "field 'ivCsr'");
    target.ivCsr = (ImageView) finder.castView(view, R.id.iv_csr, "field 'ivCsr'");
    view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = (Button) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
  }

  /**
   * Resets every field bound above to null in the same order. It leaves the views themselves
   * untouched.
   */
  @Override
  public void unbind(T target) {
    target.CommonTitleBar = null;
    target.jinjichengduSpinner = null;
    target.etZhaiyao = null;
    target.etBeizhu = null;
    target.llTianjiafujian = null;
    target.rvSP = null;
    target.rvCSR = null;
    target.rvFuJian = null;
    target.llShenpiren = null;
    target.llChaosongren = null;
    target.ivSp = null;
    target.ivCsr = null;
    target.btnSubmit = null;
  }
}
