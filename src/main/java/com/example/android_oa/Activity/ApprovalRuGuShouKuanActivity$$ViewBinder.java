/*
 * Copies views from an inflated layout into the fields of an ApprovalRuGuShouKuanActivity, and
 * later clears them. ButterKnife.bind on the activity reaches bind. For each field, bind asks the
 * Finder for the view with that field's layout id, casts it to the field's declared type and
 * stores it. unbind sets the same twenty-five fields back to null. Every field in bind has a
 * matching line in unbind, so adding or removing a bound view means editing both methods and the
 * activity's @Bind field together.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

/**
 * Assigns the target's fields directly, so those fields must stay non-private and this class must
 * stay in the activity's package. The type bound T lets the same binder serve a subclass of the
 * activity.
 */
public class ApprovalRuGuShouKuanActivity$$ViewBinder<T extends com.example.android_oa.Activity.ApprovalRuGuShouKuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; it only carries the found view from findRequiredView to castView.
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted "field 'regBack'"
    // text names the field in that error. A layout that drops any of these ids therefore fails at
    // bind time instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
    // castView converts the view to the field's type, here CommonTitleBar. A layout element of
    // another type makes this throw instead of storing an object of the wrong type.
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
    view = finder.findRequiredView(source, R.id.tv_rugushenqing, "field 'tvRugushenqing'");
    target.tvRugushenqing = finder.castView(view, R.id.tv_rugushenqing, "field 'tvRugushenqing'");
    view = finder.findRequiredView(source, R.id.tv_yinhangliushui, "field 'tvYinhangliushui'");
    target.tvYinhangliushui = finder.castView(view, R.id.tv_yinhangliushui, "field 'tvYinhangliushui'");
    view = finder.findRequiredView(source, R.id.tv_rugushengxiaoriqi, "field 'tvRugushengxiaoriqi'");
    target.tvRugushengxiaoriqi = finder.castView(view, R.id.tv_rugushengxiaoriqi, "field 'tvRugushengxiaoriqi'");
    view = finder.findRequiredView(source, R.id.tv_mendian, "field 'tvMendian'");
    target.tvMendian = finder.castView(view, R.id.tv_mendian, "field 'tvMendian'");
    view = finder.findRequiredView(source, R.id.tv_zhangtao, "field 'tvZhangtao'");
    target.tvZhangtao = finder.castView(view, R.id.tv_zhangtao, "field 'tvZhangtao'");
    view = finder.findRequiredView(source, R.id.tv_zhaiyao, "field 'tvZhaiyao'");
    target.tvZhaiyao = finder.castView(view, R.id.tv_zhaiyao, "field 'tvZhaiyao'");
    view = finder.findRequiredView(source, R.id.tv_tongyi, "field 'tvTongyi'");
    target.tvTongyi = finder.castView(view, R.id.tv_tongyi, "field 'tvTongyi'");
    view = finder.findRequiredView(source, R.id.tv_jujue, "field 'tvJujue'");
    target.tvJujue = finder.castView(view, R.id.tv_jujue, "field 'tvJujue'");
    view = finder.findRequiredView(source, R.id.tv_bohui, "field 'tvBohui'");
    target.tvBohui = finder.castView(view, R.id.tv_bohui, "field 'tvBohui'");
    // The three ll fields take LinearLayout and rvLs takes SwipeRefreshRecyclerView, so the layout
    // elements behind these ids must be of those types for castView to succeed.
    view = finder.findRequiredView(source, R.id.ll_daichuli, "field 'llDaichuli'");
    target.llDaichuli = finder.castView(view, R.id.ll_daichuli, "field 'llDaichuli'");
    view = finder.findRequiredView(source, R.id.rv_ls, "field 'rvLs'");
    target.rvLs = finder.castView(view, R.id.rv_ls, "field 'rvLs'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    // These four ids are looked up in the activity's own layout. The returned-record rows the
    // activity builds later use the same ids inside each inflated item, and those are separate
    // views from the ones stored here.
    view = finder.findRequiredView(source, R.id.caozuoyuan, "field 'caozuoyuan'");
    target.caozuoyuan = finder.castView(view, R.id.caozuoyuan, "field 'caozuoyuan'");
    view = finder.findRequiredView(source, R.id.tuihuiyuanyin, "field 'tuihuiyuanyin'");
    target.tuihuiyuanyin = finder.castView(view, R.id.tuihuiyuanyin, "field 'tuihuiyuanyin'");
    view = finder.findRequiredView(source, R.id.huifuyijian, "field 'huifuyijian'");
    target.huifuyijian = finder.castView(view, R.id.huifuyijian, "field 'huifuyijian'");
    view = finder.findRequiredView(source, R.id.caozuoshijian, "field 'caozuoshijian'");
    target.caozuoshijian = finder.castView(view, R.id.caozuoshijian, "field 'caozuoshijian'");
    view = finder.findRequiredView(source, R.id.ll_tuihui, "field 'llTuihui'");
    target.llTuihui = finder.castView(view, R.id.ll_tuihui, "field 'llTuihui'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every reference lets the views and their context be released once the target no
    // longer needs them. After this, any use of these fields on the target sees null until bind
    // runs again.
    target.regBack = null;
    target.tvTitleName = null;
    target.tvTitleCompany = null;
    target.tvTitleState = null;
    target.tvZhangwu = null;
    target.tvYxdj = null;
    target.tvFapiao = null;
    target.tvFapiaobulu = null;
    target.tvRugushenqing = null;
    target.tvYinhangliushui = null;
    target.tvRugushengxiaoriqi = null;
    target.tvMendian = null;
    target.tvZhangtao = null;
    target.tvZhaiyao = null;
    target.tvTongyi = null;
    target.tvJujue = null;
    target.tvBohui = null;
    target.llDaichuli = null;
    target.rvLs = null;
    target.llDetail = null;
    target.caozuoyuan = null;
    target.tuihuiyuanyin = null;
    target.huifuyijian = null;
    target.caozuoshijian = null;
    target.llTuihui = null;
  }
}
