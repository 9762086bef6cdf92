/*
 * Connects an ApprovafenhongdanjuActivity instance to its layout. bind looks up each view id the
 * activity uses in the source, casts the view to the field's declared type and stores it. unbind
 * clears the same fields so the activity stops holding the views. bind must run after the layout
 * exists, because every lookup requires its view to be present. Both methods list the same fields
 * in the same order, so a field added to one needs the same change in the other.
 */
package com.example.android_oa.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.android_oa.R;

/**
 * The fields written here have no access modifier on the activity, so this binder has to stay in
 * the same package to reach them. The bound type T also accepts subclasses of the activity.
 */
public class ApprovafenhongdanjuActivity$$ViewBinder<T extends com.example.android_oa.Activity.ApprovafenhongdanjuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup, and each result is only read by the castView call
    // right after it.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, and its
    // message uses the quoted field description. A layout missing any of these ids therefore fails
    // here rather than with a later NullPointerException. Binding runs top to bottom, so such a
    // failure leaves the fields above it set and the ones below it null.
    view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
    // castView converts to the field's declared type, a CommonTitleBar for regBack. A view of
    // another class under this id fails at bind time rather than on first use.
    target.regBack = finder.castView(view, R.id.reg_back, "field 'regBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_title_company, "field 'tvTitleCompany'");
    target.tvTitleCompany = finder.castView(view, R.id.tv_title_company, "field 'tvTitleCompany'");
    view = finder.findRequiredView(source, R.id.tv_title_state, "field 'tvTitleState'");
    target.tvTitleState = finder.castView(view, R.id.tv_title_state, "field 'tvTitleState'");
    view = finder.findRequiredView(source, R.id.tv_fenhonggudongmingxi, "field 'tvFenhonggudongmingxi'");
    target.tvFenhonggudongmingxi = finder.castView(view, R.id.tv_fenhonggudongmingxi, "field 'tvFenhonggudongmingxi'");
    view = finder.findRequiredView(source, R.id.tv_yxdj, "field 'tvYxdj'");
    target.tvYxdj = finder.castView(view, R.id.tv_yxdj, "field 'tvYxdj'");
    view = finder.findRequiredView(source, R.id.tv_fapiao, "field 'tvFapiao'");
    target.tvFapiao = finder.castView(view, R.id.tv_fapiao, "field 'tvFapiao'");
    view = finder.findRequiredView(source, R.id.tv_fapiaobulu, "field 'tvFapiaobulu'");
    target.tvFapiaobulu = finder.castView(view, R.id.tv_fapiaobulu, "field 'tvFapiaobulu'");
    view = finder.findRequiredView(source, R.id.tv_shenpibianhao, "field 'tvShenpibianhao'");
    target.tvShenpibianhao = finder.castView(view, R.id.tv_shenpibianhao, "field 'tvShenpibianhao'");
    view = finder.findRequiredView(source, R.id.tv_fenhongmendian, "field 'tvFenhongmendian'");
    target.tvFenhongmendian = finder.castView(view, R.id.tv_fenhongmendian, "field 'tvFenhongmendian'");
    view = finder.findRequiredView(source, R.id.tv_kaishiriqi, "field 'tvKaishiriqi'");
    target.tvKaishiriqi = finder.castView(view, R.id.tv_kaishiriqi, "field 'tvKaishiriqi'");
    view = finder.findRequiredView(source, R.id.tv_jieshuriqi, "field 'tvJieshuriqi'");
    target.tvJieshuriqi = finder.castView(view, R.id.tv_jieshuriqi, "field 'tvJieshuriqi'");
    view = finder.findRequiredView(source, R.id.tv_fenhongbili, "field 'tvFenhongbili'");
    target.tvFenhongbili = finder.castView(view, R.id.tv_fenhongbili, "field 'tvFenhongbili'");
    view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'tvBeizhu'");
    target.tvBeizhu = finder.castView(view, R.id.tv_beizhu, "field 'tvBeizhu'");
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
    view = finder.findRequiredView(source, R.id.tv_tongyi, "field 'tvTongyi'");
    target.tvTongyi = finder.castView(view, R.id.tv_tongyi, "field 'tvTongyi'");
    view = finder.findRequiredView(source, R.id.tv_jujue, "field 'tvJujue'");
    target.tvJujue = finder.castView(view, R.id.tv_jujue, "field 'tvJujue'");
    view = finder.findRequiredView(source, R.id.tv_bohui, "field 'tvBohui'");
    target.tvBohui = finder.castView(view, R.id.tv_bohui, "field 'tvBohui'");
    view = finder.findRequiredView(source, R.id.ll_daichuli, "field 'llDaichuli'");
    target.llDaichuli = finder.castView(view, R.id.ll_daichuli, "field 'llDaichuli'");
    // rv_ls is bound like every other view. No adapter or listener is attached here, so any list
    // setup is left to the activity.
    view = finder.findRequiredView(source, R.id.rv_ls, "field 'rvLs'");
    target.rvLs = finder.castView(view, R.id.rv_ls, "field 'rvLs'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    // The activity fills these total fields from the summary object of its first request, so their
    // ids must exist in the layout before that reply arrives.
    view = finder.findRequiredView(source, R.id.tv_zwpg_total, "field 'tvZwpgTotal'");
    target.tvZwpgTotal = finder.castView(view, R.id.tv_zwpg_total, "field 'tvZwpgTotal'");
    view = finder.findRequiredView(source, R.id.tv_gfze_total, "field 'tvGfzeTotal'");
    target.tvGfzeTotal = finder.castView(view, R.id.tv_gfze_total, "field 'tvGfzeTotal'");
    view = finder.findRequiredView(source, R.id.tv_yfhje_total, "field 'tvYfhjeTotal'");
    target.tvYfhjeTotal = finder.castView(view, R.id.tv_yfhje_total, "field 'tvYfhjeTotal'");
    view = finder.findRequiredView(source, R.id.tv_kjk_total, "field 'tvKjkTotal'");
    target.tvKjkTotal = finder.castView(view, R.id.tv_kjk_total, "field 'tvKjkTotal'");
    view = finder.findRequiredView(source, R.id.tv_klx_total, "field 'tvKlxTotal'");
    target.tvKlxTotal = finder.castView(view, R.id.tv_klx_total, "field 'tvKlxTotal'");
    view = finder.findRequiredView(source, R.id.tv_kqd_total, "field 'tvKqdTotal'");
    target.tvKqdTotal = finder.castView(view, R.id.tv_kqd_total, "field 'tvKqdTotal'");
    view = finder.findRequiredView(source, R.id.tv_kzz_total, "field 'tvKzzTotal'");
    target.tvKzzTotal = finder.castView(view, R.id.tv_kzz_total, "field 'tvKzzTotal'");
    view = finder.findRequiredView(source, R.id.tv_bfhx_total, "field 'tvBfhxTotal'");
    target.tvBfhxTotal = finder.castView(view, R.id.tv_bfhx_total, "field 'tvBfhxTotal'");
    view = finder.findRequiredView(source, R.id.tv_sjfh_total, "field 'tvSjfhTotal'");
    target.tvSjfhTotal = finder.castView(view, R.id.tv_sjfh_total, "field 'tvSjfhTotal'");
  }

  @Override
  public void unbind(T target) {
    // Every field bind set is cleared in the same order. Calling bind again afterwards fills them
    // all again.
    target.regBack = null;
    target.tvTitleName = null;
    target.tvTitleCompany = null;
    target.tvTitleState = null;
    target.tvFenhonggudongmingxi = null;
    target.tvYxdj = null;
    target.tvFapiao = null;
    target.tvFapiaobulu = null;
    target.tvShenpibianhao = null;
    target.tvFenhongmendian = null;
    target.tvKaishiriqi = null;
    target.tvJieshuriqi = null;
    target.tvFenhongbili = null;
    target.tvBeizhu = null;
    target.caozuoyuan = null;
    target.tuihuiyuanyin = null;
    target.huifuyijian = null;
    target.caozuoshijian = null;
    target.llTuihui = null;
    target.tvTongyi = null;
    target.tvJujue = null;
    target.tvBohui = null;
    target.llDaichuli = null;
    target.rvLs = null;
    target.llDetail = null;
    target.tvZwpgTotal = null;
    target.tvGfzeTotal = null;
    target.tvYfhjeTotal = null;
    target.tvKjkTotal = null;
    target.tvKlxTotal = null;
    target.tvKqdTotal = null;
    target.tvKzzTotal = null;
    target.tvBfhxTotal = null;
    target.tvSjfhTotal = null;
  }
}
