/*
 * Copies the activity's layout views into its fields and clears them again. bind looks up each id
 * in source through the finder, casts the view to the type of the matching field and assigns it.
 * unbind sets the same twenty fields back to null. bind can only succeed once the layout holding
 * these ids is in place, because every lookup is a required one.
 */
package com.example.android_oa.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.android_oa.R;

public class ApprovalPingzhengShenHeActivity$$ViewBinder<T extends com.example.android_oa.Activity.ApprovalPingzhengShenHeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines resolves one id. findRequiredView fails with an error that names the field
   * (the quoted text) when source lacks that id, so a layout that drops any of these ids breaks
   * binding at once instead of leaving a null field. castView then casts the view to whatever type
   * the target field has, inferred from the assignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
    target.regBack = finder.castView(view, R.id.reg_back, "field 'regBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_title_company, "field 'tvTitleCompany'");
    target.tvTitleCompany = finder.castView(view, R.id.tv_title_company, "field 'tvTitleCompany'");
    view = finder.findRequiredView(source, R.id.tv_title_state, "field 'tvTitleState'");
    target.tvTitleState = finder.castView(view, R.id.tv_title_state, "field 'tvTitleState'");
    view = finder.findRequiredView(source, R.id.tv_zhangwu, "field 'tvZhangwu'");
    target.tvZhangwu = finder.castView(view, R.id.tv_zhangwu, "field 'tvZhangwu'");
    view = finder.findRequiredView(source, R.id.tv_yxdj, "field 'tvYxdj'");
    target.tvYxdj = finder.castView(view, R.id.tv_yxdj, "field 'tvYxdj'");
    view = finder.findRequiredView(source, R.id.tv_fapiao, "field 'tvFapiao'");
    target.tvFapiao = finder.castView(view, R.id.tv_fapiao, "field 'tvFapiao'");
    view = finder.findRequiredView(source, R.id.tv_fapiaobulu, "field 'tvFapiaobulu'");
    target.tvFapiaobulu = finder.castView(view, R.id.tv_fapiaobulu, "field 'tvFapiaobulu'");
    view = finder.findRequiredView(source, R.id.tv_mendian, "field 'tvMendian'");
    target.tvMendian = finder.castView(view, R.id.tv_mendian, "field 'tvMendian'");
    view = finder.findRequiredView(source, R.id.tv_zhangtao, "field 'tvZhangtao'");
    target.tvZhangtao = finder.castView(view, R.id.tv_zhangtao, "field 'tvZhangtao'");
    view = finder.findRequiredView(source, R.id.tv_jizhangriqi, "field 'tvJizhangriqi'");
    target.tvJizhangriqi = finder.castView(view, R.id.tv_jizhangriqi, "field 'tvJizhangriqi'");
    view = finder.findRequiredView(source, R.id.tv_fashengriqi, "field 'tvFashengriqi'");
    target.tvFashengriqi = finder.castView(view, R.id.tv_fashengriqi, "field 'tvFashengriqi'");
    view = finder.findRequiredView(source, R.id.tv_zhaiyao, "field 'tvZhaiyao'");
    target.tvZhaiyao = finder.castView(view, R.id.tv_zhaiyao, "field 'tvZhaiyao'");
    // rvLs is the only custom view type bound here. castView takes its type from the field, so the
    // element at rv_ls in the layout has to be a SwipeRefreshRecyclerView or the cast fails.
    view = finder.findRequiredView(source, R.id.rv_ls, "field 'rvLs'");
    target.rvLs = finder.castView(view, R.id.rv_ls, "field 'rvLs'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view = finder.findRequiredView(source, R.id.tv_tongyi, "field 'tvTongyi'");
    target.tvTongyi = finder.castView(view, R.id.tv_tongyi, "field 'tvTongyi'");
    view = finder.findRequiredView(source, R.id.tv_jujue, "field 'tvJujue'");
    target.tvJujue = finder.castView(view, R.id.tv_jujue, "field 'tvJujue'");
    view = finder.findRequiredView(source, R.id.tv_bohui, "field 'tvBohui'");
    target.tvBohui = finder.castView(view, R.id.tv_bohui, "field 'tvBohui'");
    view = finder.findRequiredView(source, R.id.ll_daichuli, "field 'llDaichuli'");
    target.llDaichuli = finder.castView(view, R.id.ll_daichuli, "field 'llDaichuli'");
    view = finder.findRequiredView(source, R.id.tv_shenpibianhao, "field 'tvShenpibianhao'");
    target.tvShenpibianhao = finder.castView(view, R.id.tv_shenpibianhao, "field 'tvShenpibianhao'");
  }

  /**
   * Releases every view bound above, one null per field, so the target keeps no reference to its
   * old layout. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.regBack = null;
    target.tvTitleName = null;
    target.tvTitleCompany = null;
    target.tvTitleState = null;
    target.tvZhangwu = null;
    target.tvYxdj = null;
    target.tvFapiao = null;
    target.tvFapiaobulu = null;
    target.tvMendian = null;
    target.tvZhangtao = null;
    target.tvJizhangriqi = null;
    target.tvFashengriqi = null;
    target.tvZhaiyao = null;
    target.rvLs = null;
    target.llDetail = null;
    target.tvTongyi = null;
    target.tvJujue = null;
    target.tvBohui = null;
    target.llDaichuli = null;
    target.tvShenpibianhao = null;
  }
}
