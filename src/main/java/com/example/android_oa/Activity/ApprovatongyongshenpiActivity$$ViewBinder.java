/*
 * Connects each annotated view field of the approval screen activity to its view in a layout, and
 * clears those fields again. bind looks up every id through the finder in the source object and
 * casts the view it finds to the declared field type, so a layout that lacks one of these ids
 * fails when bind runs rather than later on first use. unbind sets the same fields back to null so
 * the activity keeps no view references after teardown. The two methods must stay in step: a field
 * added to bind should also be cleared in unbind.
 */
package com.example.android_oa.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.android_oa.R;

/**
 * T is bounded by the activity, so the binder also serves subclasses; fields are assigned
 * directly, which is why they must not be private in the activity.
 */
public class ApprovatongyongshenpiActivity$$ViewBinder<T extends ApprovatongyongshenpiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For an activity binding, source is the activity itself; the quoted description in each call
   * names the field in the error raised when the id is missing or the view has a different type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a scratch variable for every lookup, so each pair of calls must find and then cast
    // the same id.
    View view;
    // castView is generic, so the cast target is taken from the field type, here CommonTitleBar;
    // changing a field's type in the activity changes what this cast expects.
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
    view = finder.findRequiredView(source, R.id.tv_jibencanshu, "field 'tvJibencanshu'");
    target.tvJibencanshu = finder.castView(view, R.id.tv_jibencanshu, "field 'tvJibencanshu'");
    view = finder.findRequiredView(source, R.id.tv_gangweixinzi, "field 'tvGangweixinzi'");
    target.tvGangweixinzi = finder.castView(view, R.id.tv_gangweixinzi, "field 'tvGangweixinzi'");
    view = finder.findRequiredView(source, R.id.tv_gangweizhibiao, "field 'tvGangweizhibiao'");
    target.tvGangweizhibiao = finder.castView(view, R.id.tv_gangweizhibiao, "field 'tvGangweizhibiao'");
    view = finder.findRequiredView(source, R.id.tv_guquanfenpei, "field 'tvGuquanfenpei'");
    target.tvGuquanfenpei = finder.castView(view, R.id.tv_guquanfenpei, "field 'tvGuquanfenpei'");
    view = finder.findRequiredView(source, R.id.tv_gongzuoxinxi, "field 'tvGongzuoxinxi'");
    target.tvGongzuoxinxi = finder.castView(view, R.id.tv_gongzuoxinxi, "field 'tvGongzuoxinxi'");
    view = finder.findRequiredView(source, R.id.tv_xinzixinxi, "field 'tvXinzixinxi'");
    target.tvXinzixinxi = finder.castView(view, R.id.tv_xinzixinxi, "field 'tvXinzixinxi'");
    view = finder.findRequiredView(source, R.id.tv_zhanghaofenpei, "field 'tvZhanghaofenpei'");
    target.tvZhanghaofenpei = finder.castView(view, R.id.tv_zhanghaofenpei, "field 'tvZhanghaofenpei'");
    view = finder.findRequiredView(source, R.id.tv_tichengfangan, "field 'tvTichengfangan'");
    target.tvTichengfangan = finder.castView(view, R.id.tv_tichengfangan, "field 'tvTichengfangan'");
    view = finder.findRequiredView(source, R.id.tv_shenpibianhao, "field 'tvShenpibianhao'");
    target.tvShenpibianhao = finder.castView(view, R.id.tv_shenpibianhao, "field 'tvShenpibianhao'");
    view = finder.findRequiredView(source, R.id.tv_mendian, "field 'tvMendian'");
    target.tvMendian = finder.castView(view, R.id.tv_mendian, "field 'tvMendian'");
    view = finder.findRequiredView(source, R.id.tv_jinjichengdu, "field 'tvJinjichengdu'");
    target.tvJinjichengdu = finder.castView(view, R.id.tv_jinjichengdu, "field 'tvJinjichengdu'");
    view = finder.findRequiredView(source, R.id.zhaiyao, "field 'zhaiyao'");
    target.zhaiyao = finder.castView(view, R.id.zhaiyao, "field 'zhaiyao'");
    view = finder.findRequiredView(source, R.id.beizhu, "field 'beizhu'");
    target.beizhu = finder.castView(view, R.id.beizhu, "field 'beizhu'");
    view = finder.findRequiredView(source, R.id.fjxx, "field 'fjxx'");
    target.fjxx = finder.castView(view, R.id.fjxx, "field 'fjxx'");
    // Both list fields are SwipeRefreshRecyclerView, so the layout must declare that type under
    // rv_fujian and rv_ls or the cast fails at bind time.
    view = finder.findRequiredView(source, R.id.rv_fujian, "field 'rvFujian'");
    target.rvFujian = finder.castView(view, R.id.rv_fujian, "field 'rvFujian'");
    view = finder.findRequiredView(source, R.id.rv_ls, "field 'rvLs'");
    target.rvLs = finder.castView(view, R.id.rv_ls, "field 'rvLs'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    // The activity attaches click listeners to these views in initView, which runs after bind, so
    // they must be bound here first or initView would dereference null.
    view = finder.findRequiredView(source, R.id.tv_tongyi, "field 'tvTongyi'");
    target.tvTongyi = finder.castView(view, R.id.tv_tongyi, "field 'tvTongyi'");
    view = finder.findRequiredView(source, R.id.tv_jujue, "field 'tvJujue'");
    target.tvJujue = finder.castView(view, R.id.tv_jujue, "field 'tvJujue'");
    view = finder.findRequiredView(source, R.id.tv_bohui, "field 'tvBohui'");
    target.tvBohui = finder.castView(view, R.id.tv_bohui, "field 'tvBohui'");
    view = finder.findRequiredView(source, R.id.ll_daichuli, "field 'llDaichuli'");
    target.llDaichuli = finder.castView(view, R.id.ll_daichuli, "field 'llDaichuli'");
    // Last binding; tvFujian opens the attachment images when clicked, so it also has to be
    // present in the layout.
    view = finder.findRequiredView(source, R.id.tv_fujian, "field 'tvFujian'");
    target.tvFujian = finder.castView(view, R.id.tv_fujian, "field 'tvFujian'");
  }

  /**
   * Clears exactly the 30 fields bound above, in the same order; after this call any access to
   * them from late callbacks sees null.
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
    target.tvJibencanshu = null;
    target.tvGangweixinzi = null;
    target.tvGangweizhibiao = null;
    target.tvGuquanfenpei = null;
    target.tvGongzuoxinxi = null;
    target.tvXinzixinxi = null;
    target.tvZhanghaofenpei = null;
    target.tvTichengfangan = null;
    target.tvShenpibianhao = null;
    target.tvMendian = null;
    target.tvJinjichengdu = null;
    target.zhaiyao = null;
    target.beizhu = null;
    target.fjxx = null;
    target.rvFujian = null;
    target.rvLs = null;
    target.llDetail = null;
    target.tvTongyi = null;
    target.tvJujue = null;
    target.tvBohui = null;
    target.llDaichuli = null;
    target.tvFujian = null;
  }
}
