/*
 * Connects each annotated view field of ApprovalRuGuShenQingActivity to the view with the matching
 * id in a layout, and later releases those references. bind takes a Finder and a source object.
 * For every field it looks the id up through findRequiredView, casts the result to the field's
 * declared type with castView, and writes it straight into the target's field, which is why those
 * fields cannot be private. unbind sets the same fields back to null, so it belongs after bind,
 * and the activity must not touch the views once it has run.
 */
package com.example.android_oa.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.android_oa.R;

/**
 * The type parameter is bounded by the activity so that each assignment below reaches its
 * package-visible fields directly, which also ties this binder to the activity's package.
 */
public class ApprovalRuGuShenQingActivity$$ViewBinder<T extends ApprovalRuGuShenQingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds the view by id, then casts
    // and stores it, and the quoted field text labels the error ButterKnife reports when the id is
    // missing or the view has another type.
    View view;
    // The lookups are required, so a layout without reg_back (or any id below) stops binding at
    // that line with an error instead of leaving a null field.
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
    view = finder.findRequiredView(source, R.id.tv_shenpibianhao, "field 'tvShenpibianhao'");
    target.tvShenpibianhao = finder.castView(view, R.id.tv_shenpibianhao, "field 'tvShenpibianhao'");
    view = finder.findRequiredView(source, R.id.tv_gudongmingcheng, "field 'tvGudongmingcheng'");
    target.tvGudongmingcheng = finder.castView(view, R.id.tv_gudongmingcheng, "field 'tvGudongmingcheng'");
    view = finder.findRequiredView(source, R.id.tv_waiwei, "field 'tvWaiwei'");
    target.tvWaiwei = finder.castView(view, R.id.tv_waiwei, "field 'tvWaiwei'");
    view = finder.findRequiredView(source, R.id.tv_zhengjianhaoma, "field 'tvZhengjianhaoma'");
    target.tvZhengjianhaoma = finder.castView(view, R.id.tv_zhengjianhaoma, "field 'tvZhengjianhaoma'");
    view = finder.findRequiredView(source, R.id.tv_lianxidianhua, "field 'tvLianxidianhua'");
    target.tvLianxidianhua = finder.castView(view, R.id.tv_lianxidianhua, "field 'tvLianxidianhua'");
    view = finder.findRequiredView(source, R.id.tv_gufenleixing, "field 'tvGufenleixing'");
    target.tvGufenleixing = finder.castView(view, R.id.tv_gufenleixing, "field 'tvGufenleixing'");
    view = finder.findRequiredView(source, R.id.tv_rugufangshi, "field 'tvRugufangshi'");
    target.tvRugufangshi = finder.castView(view, R.id.tv_rugufangshi, "field 'tvRugufangshi'");
    view = finder.findRequiredView(source, R.id.tv_gufenpeibi, "field 'tvGufenpeibi'");
    target.tvGufenpeibi = finder.castView(view, R.id.tv_gufenpeibi, "field 'tvGufenpeibi'");
    view = finder.findRequiredView(source, R.id.tv_ruzijine, "field 'tvRuzijine'");
    target.tvRuzijine = finder.castView(view, R.id.tv_ruzijine, "field 'tvRuzijine'");
    view = finder.findRequiredView(source, R.id.tv_shenqingriqi, "field 'tvShenqingriqi'");
    target.tvShenqingriqi = finder.castView(view, R.id.tv_shenqingriqi, "field 'tvShenqingriqi'");
    view = finder.findRequiredView(source, R.id.tv_ruzixingzhi, "field 'tvRuzixingzhi'");
    target.tvRuzixingzhi = finder.castView(view, R.id.tv_ruzixingzhi, "field 'tvRuzixingzhi'");
    view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'tvBeizhu'");
    target.tvBeizhu = finder.castView(view, R.id.tv_beizhu, "field 'tvBeizhu'");
    view = finder.findRequiredView(source, R.id.fjxx, "field 'fjxx'");
    target.fjxx = finder.castView(view, R.id.fjxx, "field 'fjxx'");
    // rv_fujian and rv_ls are cast to SwipeRefreshRecyclerView, so the views carrying these ids in
    // the layout must be that class or a subclass, or the cast fails here.
    view = finder.findRequiredView(source, R.id.rv_fujian, "field 'rvFujian'");
    target.rvFujian = finder.castView(view, R.id.rv_fujian, "field 'rvFujian'");
    view = finder.findRequiredView(source, R.id.rv_ls, "field 'rvLs'");
    target.rvLs = finder.castView(view, R.id.rv_ls, "field 'rvLs'");
    view = finder.findRequiredView(source, R.id.caozuoyuan, "field 'caozuoyuan'");
    target.caozuoyuan = finder.castView(view, R.id.caozuoyuan, "field 'caozuoyuan'");
    view = finder.findRequiredView(source, R.id.tuihuiyuanyin, "field 'tuihuiyuanyin'");
    target.tuihuiyuanyin = finder.castView(view, R.id.tuihuiyuanyin, "field 'tuihuiyuanyin'");
    view = finder.findRequiredView(source, R.id.huifuyijian, "field 'huifuyijian'");
    target.huifuyijian = finder.castView(view, R.id.huifuyijian, "field 'huifuyijian'");
    view = finder.findRequiredView(source, R.id.caozuoshijian, "field 'caozuoshijian'");
    target.caozuoshijian = finder.castView(view, R.id.caozuoshijian, "field 'caozuoshijian'");
    // ll_detail and ll_tuihui are containers that the activity fills with rows at runtime, so only
    // the containers themselves are bound here.
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view = finder.findRequiredView(source, R.id.ll_tuihui, "field 'llTuiHui'");
    target.llTuiHui = finder.castView(view, R.id.ll_tuihui, "field 'llTuiHui'");
    // The three action labels and their container ll_daichuli are bound here. The activity
    // attaches click listeners to the labels and decides whether ll_daichuli shows only after bind
    // returns.
    view = finder.findRequiredView(source, R.id.tv_tongyi, "field 'tvTongyi'");
    target.tvTongyi = finder.castView(view, R.id.tv_tongyi, "field 'tvTongyi'");
    view = finder.findRequiredView(source, R.id.tv_jujue, "field 'tvJujue'");
    target.tvJujue = finder.castView(view, R.id.tv_jujue, "field 'tvJujue'");
    view = finder.findRequiredView(source, R.id.tv_bohui, "field 'tvBohui'");
    target.tvBohui = finder.castView(view, R.id.tv_bohui, "field 'tvBohui'");
    view = finder.findRequiredView(source, R.id.ll_daichuli, "field 'llDaichuli'");
    target.llDaichuli = finder.castView(view, R.id.ll_daichuli, "field 'llDaichuli'");
    view = finder.findRequiredView(source, R.id.tv_fujian, "field 'tvFujian'");
    target.tvFujian = finder.castView(view, R.id.tv_fujian, "field 'tvFujian'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each field written in bind, in the same order, so the activity drops its view
    // references. A field added to bind needs a matching line here.
    target.regBack = null;
    target.tvTitleName = null;
    target.tvTitleCompany = null;
    target.tvTitleState = null;
    target.tvZhangwu = null;
    target.tvYxdj = null;
    target.tvFapiao = null;
    target.tvFapiaobulu = null;
    target.tvShenpibianhao = null;
    target.tvGudongmingcheng = null;
    target.tvWaiwei = null;
    target.tvZhengjianhaoma = null;
    target.tvLianxidianhua = null;
    target.tvGufenleixing = null;
    target.tvRugufangshi = null;
    target.tvGufenpeibi = null;
    target.tvRuzijine = null;
    target.tvShenqingriqi = null;
    target.tvRuzixingzhi = null;
    target.tvBeizhu = null;
    target.fjxx = null;
    target.rvFujian = null;
    target.rvLs = null;
    target.caozuoyuan = null;
    target.tuihuiyuanyin = null;
    target.huifuyijian = null;
    target.caozuoshijian = null;
    target.llDetail = null;
    target.llTuiHui = null;
    target.tvTongyi = null;
    target.tvJujue = null;
    target.tvBohui = null;
    target.llDaichuli = null;
    target.tvFujian = null;
  }
}
