/*
 * Copies views out of the inflated layout into the view fields of ApprovaLiZhiActivity, and clears
 * those fields again. ButterKnife.bind(this) in the activity reaches bind. For each field, bind
 * looks the view up by resource id with findRequiredView and then narrows it to the field's
 * declared type with castView. The quoted text names the field in the error ButterKnife raises
 * when an id is missing or the type does not match. Lookups run in field order, so the first
 * failure stops every later assignment. unbind sets the same 39 fields back to null.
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
 * T is bounded by ApprovaLiZhiActivity, so the binder also serves subclasses. The target fields
 * carry no access modifier, which lets this class in the same package assign them directly.
 */
public class ApprovaLiZhiActivity$$ViewBinder<T extends ApprovaLiZhiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup; only the cast result is kept, in the target's
    // field.
    View view;
    // findRequiredView searches source for the id and fails with the quoted field description when
    // the layout lacks it, rather than returning null.
    view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
    // castView checks the found view against the field type, here CommonTitleBar, so a layout that
    // uses another widget under reg_back fails during binding instead of at first use.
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
    view = finder.findRequiredView(source, R.id.tv_gongzuoxinxi, "field 'tvGongzuoxinxi'");
    target.tvGongzuoxinxi = finder.castView(view, R.id.tv_gongzuoxinxi, "field 'tvGongzuoxinxi'");
    view = finder.findRequiredView(source, R.id.tv_xinzixinxi, "field 'tvXinzixinxi'");
    target.tvXinzixinxi = finder.castView(view, R.id.tv_xinzixinxi, "field 'tvXinzixinxi'");
    view = finder.findRequiredView(source, R.id.tv_zhanghaofenpei, "field 'tvZhanghaofenpei'");
    target.tvZhanghaofenpei = finder.castView(view, R.id.tv_zhanghaofenpei, "field 'tvZhanghaofenpei'");
    view = finder.findRequiredView(source, R.id.tv_gangweizhibiao, "field 'tvGangweizhibiao'");
    target.tvGangweizhibiao = finder.castView(view, R.id.tv_gangweizhibiao, "field 'tvGangweizhibiao'");
    view = finder.findRequiredView(source, R.id.tv_guquanfenpei, "field 'tvGuquanfenpei'");
    target.tvGuquanfenpei = finder.castView(view, R.id.tv_guquanfenpei, "field 'tvGuquanfenpei'");
    view = finder.findRequiredView(source, R.id.tv_tichengfangan, "field 'tvTichengfangan'");
    target.tvTichengfangan = finder.castView(view, R.id.tv_tichengfangan, "field 'tvTichengfangan'");
    view = finder.findRequiredView(source, R.id.tv_jibencanshu, "field 'tvJibencanshu'");
    target.tvJibencanshu = finder.castView(view, R.id.tv_jibencanshu, "field 'tvJibencanshu'");
    view = finder.findRequiredView(source, R.id.tv_shenpibianhao, "field 'tvShenpibianhao'");
    target.tvShenpibianhao = finder.castView(view, R.id.tv_shenpibianhao, "field 'tvShenpibianhao'");
    // From here the detail TextViews are bound under ids that have no tv_ prefix; the field name
    // in each message still matches the activity field exactly.
    view = finder.findRequiredView(source, R.id.xingming, "field 'xingming'");
    target.xingming = finder.castView(view, R.id.xingming, "field 'xingming'");
    view = finder.findRequiredView(source, R.id.bumen, "field 'bumen'");
    target.bumen = finder.castView(view, R.id.bumen, "field 'bumen'");
    view = finder.findRequiredView(source, R.id.zhiwei, "field 'zhiwei'");
    target.zhiwei = finder.castView(view, R.id.zhiwei, "field 'zhiwei'");
    view = finder.findRequiredView(source, R.id.ruzhiriqi, "field 'ruzhiriqi'");
    target.ruzhiriqi = finder.castView(view, R.id.ruzhiriqi, "field 'ruzhiriqi'");
    view = finder.findRequiredView(source, R.id.lizhiriqi, "field 'lizhiriqi'");
    target.lizhiriqi = finder.castView(view, R.id.lizhiriqi, "field 'lizhiriqi'");
    view = finder.findRequiredView(source, R.id.xinzizhuangtai, "field 'xinzizhuangtai'");
    target.xinzizhuangtai = finder.castView(view, R.id.xinzizhuangtai, "field 'xinzizhuangtai'");
    view = finder.findRequiredView(source, R.id.lizhiyuanyin, "field 'lizhiyuanyin'");
    target.lizhiyuanyin = finder.castView(view, R.id.lizhiyuanyin, "field 'lizhiyuanyin'");
    // fjxx is cast to LinearLayout, the type the activity declares for it.
    view = finder.findRequiredView(source, R.id.fjxx, "field 'fjxx'");
    target.fjxx = finder.castView(view, R.id.fjxx, "field 'fjxx'");
    // Both list fields are cast to SwipeRefreshRecyclerView, so their layout entries must be that
    // custom view and not a plain RecyclerView.
    view = finder.findRequiredView(source, R.id.rv_fujian, "field 'rvFujian'");
    target.rvFujian = finder.castView(view, R.id.rv_fujian, "field 'rvFujian'");
    view = finder.findRequiredView(source, R.id.rv_ls, "field 'rvLs'");
    target.rvLs = finder.castView(view, R.id.rv_ls, "field 'rvLs'");
    // llDetail must be a LinearLayout, because the activity adds a row View to it for each history
    // entry.
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view = finder.findRequiredView(source, R.id.tv_tongyi, "field 'tvTongyi'");
    target.tvTongyi = finder.castView(view, R.id.tv_tongyi, "field 'tvTongyi'");
    view = finder.findRequiredView(source, R.id.tv_jujue, "field 'tvJujue'");
    target.tvJujue = finder.castView(view, R.id.tv_jujue, "field 'tvJujue'");
    view = finder.findRequiredView(source, R.id.tv_bohui, "field 'tvBohui'");
    target.tvBohui = finder.castView(view, R.id.tv_bohui, "field 'tvBohui'");
    // llDaichuli is the container the activity shows or hides from its isFinish extra.
    view = finder.findRequiredView(source, R.id.ll_daichuli, "field 'llDaichuli'");
    target.llDaichuli = finder.castView(view, R.id.ll_daichuli, "field 'llDaichuli'");
    view = finder.findRequiredView(source, R.id.lizhibeizhu, "field 'lizhibeizhu'");
    target.lizhibeizhu = finder.castView(view, R.id.lizhibeizhu, "field 'lizhibeizhu'");
    view = finder.findRequiredView(source, R.id.shengxiaoleixing, "field 'shengxiaoleixing'");
    target.shengxiaoleixing = finder.castView(view, R.id.shengxiaoleixing, "field 'shengxiaoleixing'");
    view = finder.findRequiredView(source, R.id.shengxiaoriqi, "field 'shengxiaoriqi'");
    target.shengxiaoriqi = finder.castView(view, R.id.shengxiaoriqi, "field 'shengxiaoriqi'");
    view = finder.findRequiredView(source, R.id.tv_qiandanxinxi, "field 'tvQiandanxinxi'");
    target.tvQiandanxinxi = finder.castView(view, R.id.tv_qiandanxinxi, "field 'tvQiandanxinxi'");
    view = finder.findRequiredView(source, R.id.tv_gufenxinxi, "field 'tvGufenxinxi'");
    target.tvGufenxinxi = finder.castView(view, R.id.tv_gufenxinxi, "field 'tvGufenxinxi'");
    view = finder.findRequiredView(source, R.id.tv_jiekuanxinxi, "field 'tvJiekuanxinxi'");
    target.tvJiekuanxinxi = finder.castView(view, R.id.tv_jiekuanxinxi, "field 'tvJiekuanxinxi'");
    view = finder.findRequiredView(source, R.id.tv_tichengxinxi, "field 'tvTichengxinxi'");
    target.tvTichengxinxi = finder.castView(view, R.id.tv_tichengxinxi, "field 'tvTichengxinxi'");
    view = finder.findRequiredView(source, R.id.tv_peixunfei, "field 'tvPeixunfei'");
    target.tvPeixunfei = finder.castView(view, R.id.tv_peixunfei, "field 'tvPeixunfei'");
  }

  /**
   * unbind has to clear every field that bind sets, in any order. A field added to bind but left
   * out here keeps its view reachable from the activity after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.regBack = null;
    target.tvTitleName = null;
    target.tvTitleCompany = null;
    target.tvTitleState = null;
    target.tvZhangwu = null;
    target.tvYxdj = null;
    target.tvFapiao = null;
    target.tvFapiaobulu = null;
    target.tvGongzuoxinxi = null;
    target.tvXinzixinxi = null;
    target.tvZhanghaofenpei = null;
    target.tvGangweizhibiao = null;
    target.tvGuquanfenpei = null;
    target.tvTichengfangan = null;
    target.tvJibencanshu = null;
    target.tvShenpibianhao = null;
    target.xingming = null;
    target.bumen = null;
    target.zhiwei = null;
    target.ruzhiriqi = null;
    target.lizhiriqi = null;
    target.xinzizhuangtai = null;
    target.lizhiyuanyin = null;
    target.fjxx = null;
    // The two list views are nulled like the TextViews. Their adapters and listeners are not
    // detached here.
    target.rvFujian = null;
    target.rvLs = null;
    target.llDetail = null;
    target.tvTongyi = null;
    target.tvJujue = null;
    target.tvBohui = null;
    target.llDaichuli = null;
    target.lizhibeizhu = null;
    target.shengxiaoleixing = null;
    target.shengxiaoriqi = null;
    target.tvQiandanxinxi = null;
    target.tvGufenxinxi = null;
    target.tvJiekuanxinxi = null;
    target.tvTichengxinxi = null;
    target.tvPeixunfei = null;
  }
}
