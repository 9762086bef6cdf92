/*
 * Binds the approval activity's view fields to views looked up by id, and clears them again. bind
 * runs one lookup-and-cast pair per field in a fixed sequence, reusing a single local for the
 * found view. unbind sets the same fields back to null. ButterKnife.bind(this) in the activity's
 * onCreate reaches this binder, so bind runs only after setContentView has inflated the layout,
 * and each field the activity reads afterwards is filled here.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class ApprovaruzhishenheActivity$$ViewBinder<T extends ApprovaruzhishenheActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * For an activity bound with ButterKnife.bind(this), source is the activity itself and the
     * finder searches its content view. Every lookup here is required: the first id missing from
     * the inflated layout stops binding with an exception, and fields after it stay unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single reusable slot; each findRequiredView result is held here only until the
        // following castView turns it into the typed field.
        View view;
        // The quoted text names the field only for error messages. If R.id.reg_back is absent from
        // the layout, the exception reports "field 'regBack'" so the broken binding is easy to
        // locate.
        view = (View) finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
        // castView checks the found view against the field's declared type. If the layout had a
        // plain View under reg_back instead of a CommonTitleBar, binding would fail here with the
        // field name instead of a ClassCastException later in the activity.
        target.regBack = (CommonTitleBar) finder.castView(view, R.id.reg_back, "field 'regBack'");
        view = (View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
        view = (View) finder.findRequiredView(source, R.id.tv_title_company, "field 'tvTitleCompany'");
        target.tvTitleCompany = (TextView) finder.castView(view, R.id.tv_title_company, "field 'tvTitleCompany'");
        view = (View) finder.findRequiredView(source, R.id.tv_title_state, "field 'tvTitleState'");
        target.tvTitleState = (TextView) finder.castView(view, R.id.tv_title_state, "field 'tvTitleState'");
        view = (View) finder.findRequiredView(source, R.id.tv_zhangwu, "field 'tvZhangwu'");
        target.tvZhangwu = (TextView) finder.castView(view, R.id.tv_zhangwu, "field 'tvZhangwu'");
        view = (View) finder.findRequiredView(source, R.id.tv_yxdj, "field 'tvYxdj'");
        target.tvYxdj = (TextView) finder.castView(view, R.id.tv_yxdj, "field 'tvYxdj'");
        view = (View) finder.findRequiredView(source, R.id.tv_fapiao, "field 'tvFapiao'");
        target.tvFapiao = (TextView) finder.castView(view, R.id.tv_fapiao, "field 'tvFapiao'");
        view = (View) finder.findRequiredView(source, R.id.tv_fapiaobulu, "field 'tvFapiaobulu'");
        target.tvFapiaobulu = (TextView) finder.castView(view, R.id.tv_fapiaobulu, "field 'tvFapiaobulu'");
        view = (View) finder.findRequiredView(source, R.id.tv_shenpibianhao, "field 'tvShenpibianhao'");
        target.tvShenpibianhao = (TextView) finder.castView(view, R.id.tv_shenpibianhao, "field 'tvShenpibianhao'");
        view = (View) finder.findRequiredView(source, R.id.tv_xingming, "field 'tvXingming'");
        target.tvXingming = (TextView) finder.castView(view, R.id.tv_xingming, "field 'tvXingming'");
        view = (View) finder.findRequiredView(source, R.id.tv_nicheng, "field 'tvNicheng'");
        target.tvNicheng = (TextView) finder.castView(view, R.id.tv_nicheng, "field 'tvNicheng'");
        view = (View) finder.findRequiredView(source, R.id.tv_xingbie, "field 'tvXingbie'");
        target.tvXingbie = (TextView) finder.castView(view, R.id.tv_xingbie, "field 'tvXingbie'");
        view = (View) finder.findRequiredView(source, R.id.tv_lianxidianhua, "field 'tvLianxidianhua'");
        target.tvLianxidianhua = (TextView) finder.castView(view, R.id.tv_lianxidianhua, "field 'tvLianxidianhua'");
        view = (View) finder.findRequiredView(source, R.id.tv_jinjilianxiren, "field 'tvJinjilianxiren'");
        target.tvJinjilianxiren = (TextView) finder.castView(view, R.id.tv_jinjilianxiren, "field 'tvJinjilianxiren'");
        view = (View) finder.findRequiredView(source, R.id.tv_jinjilianxidianhua, "field 'tvJinjilianxidianhua'");
        target.tvJinjilianxidianhua = (TextView) finder.castView(view, R.id.tv_jinjilianxidianhua, "field 'tvJinjilianxidianhua'");
        view = (View) finder.findRequiredView(source, R.id.tv_gonghao, "field 'tvGonghao'");
        target.tvGonghao = (TextView) finder.castView(view, R.id.tv_gonghao, "field 'tvGonghao'");
        view = (View) finder.findRequiredView(source, R.id.tv_nianling, "field 'tvNianling'");
        target.tvNianling = (TextView) finder.castView(view, R.id.tv_nianling, "field 'tvNianling'");
        view = (View) finder.findRequiredView(source, R.id.tv_chushengriqi, "field 'tvChushengriqi'");
        target.tvChushengriqi = (TextView) finder.castView(view, R.id.tv_chushengriqi, "field 'tvChushengriqi'");
        view = (View) finder.findRequiredView(source, R.id.tv_xingzuo, "field 'tvXingzuo'");
        target.tvXingzuo = (TextView) finder.castView(view, R.id.tv_xingzuo, "field 'tvXingzuo'");
        view = (View) finder.findRequiredView(source, R.id.tv_hukouxingzhi, "field 'tvHukouxingzhi'");
        target.tvHukouxingzhi = (TextView) finder.castView(view, R.id.tv_hukouxingzhi, "field 'tvHukouxingzhi'");
        view = (View) finder.findRequiredView(source, R.id.tv_hujidi, "field 'tvHujidi'");
        target.tvHujidi = (TextView) finder.castView(view, R.id.tv_hujidi, "field 'tvHujidi'");
        view = (View) finder.findRequiredView(source, R.id.tv_hujidizhi, "field 'tvHujidizhi'");
        target.tvHujidizhi = (TextView) finder.castView(view, R.id.tv_hujidizhi, "field 'tvHujidizhi'");
        view = (View) finder.findRequiredView(source, R.id.tv_xianjudizhi, "field 'tvXianjudizhi'");
        target.tvXianjudizhi = (TextView) finder.castView(view, R.id.tv_xianjudizhi, "field 'tvXianjudizhi'");
        view = (View) finder.findRequiredView(source, R.id.tv_zhengjianleixing, "field 'tvZhengjianleixing'");
        target.tvZhengjianleixing = (TextView) finder.castView(view, R.id.tv_zhengjianleixing, "field 'tvZhengjianleixing'");
        view = (View) finder.findRequiredView(source, R.id.tv_bianhao, "field 'tvBianhao'");
        target.tvBianhao = (TextView) finder.castView(view, R.id.tv_bianhao, "field 'tvBianhao'");
        view = (View) finder.findRequiredView(source, R.id.tv_zhengjiandaoqi, "field 'tvZhengjiandaoqi'");
        target.tvZhengjiandaoqi = (TextView) finder.castView(view, R.id.tv_zhengjiandaoqi, "field 'tvZhengjiandaoqi'");
        view = (View) finder.findRequiredView(source, R.id.tv_hezuodanwei, "field 'tvHezuodanwei'");
        target.tvHezuodanwei = (TextView) finder.castView(view, R.id.tv_hezuodanwei, "field 'tvHezuodanwei'");
        view = (View) finder.findRequiredView(source, R.id.tv_shifouzhusu, "field 'tvShifouzhusu'");
        target.tvShifouzhusu = (TextView) finder.castView(view, R.id.tv_shifouzhusu, "field 'tvShifouzhusu'");
        // fjxx is the only container in this stretch cast to LinearLayout; its id is passed
        // through unchanged, so the layout must declare it as a LinearLayout or a subclass.
        view = (View) finder.findRequiredView(source, R.id.fjxx, "field 'fjxx'");
        target.fjxx = (LinearLayout) finder.castView(view, R.id.fjxx, "field 'fjxx'");
        // Both list fields use the app's SwipeRefreshRecyclerView, so the layout must hold that
        // exact widget type under rv_fujian and rv_ls for the activity's bindAdapter calls to
        // work.
        view = (View) finder.findRequiredView(source, R.id.rv_fujian, "field 'rvFujian'");
        target.rvFujian = (SwipeRefreshRecyclerView) finder.castView(view, R.id.rv_fujian, "field 'rvFujian'");
        view = (View) finder.findRequiredView(source, R.id.rv_ls, "field 'rvLs'");
        target.rvLs = (SwipeRefreshRecyclerView) finder.castView(view, R.id.rv_ls, "field 'rvLs'");
        // llDetail receives approval-history rows that the activity adds by hand, so it must be a
        // LinearLayout for LinearLayout.LayoutParams set on those rows to apply.
        view = (View) finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
        target.llDetail = (LinearLayout) finder.castView(view, R.id.ll_detail, "field 'llDetail'");
        // tv_tongyi, tv_jujue and tv_bohui are bound as plain TextViews; the activity gives them
        // click listeners in initView after binding completes.
        view = (View) finder.findRequiredView(source, R.id.tv_tongyi, "field 'tvTongyi'");
        target.tvTongyi = (TextView) finder.castView(view, R.id.tv_tongyi, "field 'tvTongyi'");
        view = (View) finder.findRequiredView(source, R.id.tv_jujue, "field 'tvJujue'");
        target.tvJujue = (TextView) finder.castView(view, R.id.tv_jujue, "field 'tvJujue'");
        view = (View) finder.findRequiredView(source, R.id.tv_bohui, "field 'tvBohui'");
        target.tvBohui = (TextView) finder.castView(view, R.id.tv_bohui, "field 'tvBohui'");
        // llDaichuli is the container whose visibility the activity toggles from the isFinish
        // extra, hiding the three buttons bound just above.
        view = (View) finder.findRequiredView(source, R.id.ll_daichuli, "field 'llDaichuli'");
        target.llDaichuli = (LinearLayout) finder.castView(view, R.id.ll_daichuli, "field 'llDaichuli'");
        view = (View) finder.findRequiredView(source, R.id.tv_gongzuoxinxi, "field 'tvGongzuoxinxi'");
        target.tvGongzuoxinxi = (TextView) finder.castView(view, R.id.tv_gongzuoxinxi, "field 'tvGongzuoxinxi'");
        view = (View) finder.findRequiredView(source, R.id.tv_xinzixinxi, "field 'tvXinzixinxi'");
        target.tvXinzixinxi = (TextView) finder.castView(view, R.id.tv_xinzixinxi, "field 'tvXinzixinxi'");
        view = (View) finder.findRequiredView(source, R.id.tv_zhanghaofenpei, "field 'tvZhanghaofenpei'");
        target.tvZhanghaofenpei = (TextView) finder.castView(view, R.id.tv_zhanghaofenpei, "field 'tvZhanghaofenpei'");
        view = (View) finder.findRequiredView(source, R.id.tv_gangweizhibiao, "field 'tvGangweizhibiao'");
        target.tvGangweizhibiao = (TextView) finder.castView(view, R.id.tv_gangweizhibiao, "field 'tvGangweizhibiao'");
        view = (View) finder.findRequiredView(source, R.id.tv_guquanfenpei, "field 'tvGuquanfenpei'");
        target.tvGuquanfenpei = (TextView) finder.castView(view, R.id.tv_guquanfenpei, "field 'tvGuquanfenpei'");
        view = (View) finder.findRequiredView(source, R.id.tv_tichengfangan, "field 'tvTichengfangan'");
        target.tvTichengfangan = (TextView) finder.castView(view, R.id.tv_tichengfangan, "field 'tvTichengfangan'");
        view = (View) finder.findRequiredView(source, R.id.tv_jibencanshu, "field 'tvJibencanshu'");
        target.tvJibencanshu = (TextView) finder.castView(view, R.id.tv_jibencanshu, "field 'tvJibencanshu'");
        // These two ids have no tv_ prefix, unlike the rest; the field names match the ids
        // exactly, and the layout must use the same spelling.
        view = (View) finder.findRequiredView(source, R.id.shengxiaoleixing, "field 'shengxiaoleixing'");
        target.shengxiaoleixing = (TextView) finder.castView(view, R.id.shengxiaoleixing, "field 'shengxiaoleixing'");
        view = (View) finder.findRequiredView(source, R.id.shengxiaoriqi, "field 'shengxiaoriqi'");
        target.shengxiaoriqi = (TextView) finder.castView(view, R.id.shengxiaoriqi, "field 'shengxiaoriqi'");
    }

    /**
     * Clears every field assigned in bind, so the activity stops holding references to its views.
     * After this runs, any activity code that touches these fields gets null.
     */
    @Override public void unbind(T target) {
        // Order here mirrors bind but carries no meaning; each assignment is independent and none
        // reads another field.
        target.regBack = null;
        target.tvTitleName = null;
        target.tvTitleCompany = null;
        target.tvTitleState = null;
        target.tvZhangwu = null;
        target.tvYxdj = null;
        target.tvFapiao = null;
        target.tvFapiaobulu = null;
        target.tvShenpibianhao = null;
        target.tvXingming = null;
        target.tvNicheng = null;
        target.tvXingbie = null;
        target.tvLianxidianhua = null;
        target.tvJinjilianxiren = null;
        target.tvJinjilianxidianhua = null;
        target.tvGonghao = null;
        target.tvNianling = null;
        target.tvChushengriqi = null;
        target.tvXingzuo = null;
        target.tvHukouxingzhi = null;
        target.tvHujidi = null;
        target.tvHujidizhi = null;
        target.tvXianjudizhi = null;
        target.tvZhengjianleixing = null;
        target.tvBianhao = null;
        target.tvZhengjiandaoqi = null;
        target.tvHezuodanwei = null;
        target.tvShifouzhusu = null;
        target.fjxx = null;
        target.rvFujian = null;
        target.rvLs = null;
        target.llDetail = null;
        target.tvTongyi = null;
        target.tvJujue = null;
        target.tvBohui = null;
        target.llDaichuli = null;
        target.tvGongzuoxinxi = null;
        target.tvXinzixinxi = null;
        target.tvZhanghaofenpei = null;
        target.tvGangweizhibiao = null;
        target.tvGuquanfenpei = null;
        target.tvTichengfangan = null;
        target.tvJibencanshu = null;
        target.shengxiaoleixing = null;
        target.shengxiaoriqi = null;
    }
}
