/*
 * Connects ApprovazhuanzhengActivity's view fields to the views in its inflated layout, and later
 * disconnects them. bind runs through ButterKnife.bind(this) in the activity's onCreate, after
 * setContentView. For each field it looks up the view by resource id in source, casts it to the
 * field's declared type and stores it on target. unbind sets every one of those fields back to
 * null, so the activity holds no view references afterwards. The two methods must stay in step: a
 * field added to one belongs in the other.
 */
package com.example.android_oa.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.android_oa.R;

/**
 * The type parameter lets the same binder serve the activity or any subclass of it. It writes
 * straight into the activity's package-private fields, so it has to live in the activity's
 * package.
 */
public class ApprovazhuanzhengActivity$$ViewBinder<T extends ApprovazhuanzhengActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the views are searched in; here that is the activity passed through
     * bind. If an id is not found, findRequiredView throws an exception whose message names the
     * field from the description string. A layout missing one of these ids therefore stops the
     * screen at bind time instead of leaving a null field behind.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each value is consumed by the castView on the
        // following line.
        View view;
        view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
        // castView casts to the type of the field being assigned, which it infers. A view whose
        // class does not match, such as a plain TextView where the CommonTitleBar field expects
        // its own type, fails here with the same description in the message.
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
        view = finder.findRequiredView(source, R.id.yuangong, "field 'yuangong'");
        target.yuangong = finder.castView(view, R.id.yuangong, "field 'yuangong'");
        view = finder.findRequiredView(source, R.id.gonghao, "field 'gonghao'");
        target.gonghao = finder.castView(view, R.id.gonghao, "field 'gonghao'");
        view = finder.findRequiredView(source, R.id.tv_nicheng, "field 'tvNicheng'");
        target.tvNicheng = finder.castView(view, R.id.tv_nicheng, "field 'tvNicheng'");
        view = finder.findRequiredView(source, R.id.tv_xingbie, "field 'tvXingbie'");
        target.tvXingbie = finder.castView(view, R.id.tv_xingbie, "field 'tvXingbie'");
        view = finder.findRequiredView(source, R.id.tv_nianling, "field 'tvNianling'");
        target.tvNianling = finder.castView(view, R.id.tv_nianling, "field 'tvNianling'");
        view = finder.findRequiredView(source, R.id.suoshumendian, "field 'suoshumendian'");
        target.suoshumendian = finder.castView(view, R.id.suoshumendian, "field 'suoshumendian'");
        view = finder.findRequiredView(source, R.id.bumen, "field 'bumen'");
        target.bumen = finder.castView(view, R.id.bumen, "field 'bumen'");
        view = finder.findRequiredView(source, R.id.zhiwei, "field 'zhiwei'");
        target.zhiwei = finder.castView(view, R.id.zhiwei, "field 'zhiwei'");
        view = finder.findRequiredView(source, R.id.ruzhiriqi, "field 'ruzhiriqi'");
        target.ruzhiriqi = finder.castView(view, R.id.ruzhiriqi, "field 'ruzhiriqi'");
        view = finder.findRequiredView(source, R.id.daogangriqi, "field 'daogangriqi'");
        target.daogangriqi = finder.castView(view, R.id.daogangriqi, "field 'daogangriqi'");
        view = finder.findRequiredView(source, R.id.gongzuoleixing, "field 'gongzuoleixing'");
        target.gongzuoleixing = finder.castView(view, R.id.gongzuoleixing, "field 'gongzuoleixing'");
        view = finder.findRequiredView(source, R.id.gongzuozhuangtai, "field 'gongzuozhuangtai'");
        target.gongzuozhuangtai = finder.castView(view, R.id.gongzuozhuangtai, "field 'gongzuozhuangtai'");
        view = finder.findRequiredView(source, R.id.fjxx, "field 'fjxx'");
        target.fjxx = finder.castView(view, R.id.fjxx, "field 'fjxx'");
        // The two list containers are bound like the text views. Their adapters are attached
        // later, in the activity's initView.
        view = finder.findRequiredView(source, R.id.rv_fujian, "field 'rvFujian'");
        target.rvFujian = finder.castView(view, R.id.rv_fujian, "field 'rvFujian'");
        view = finder.findRequiredView(source, R.id.rv_ls, "field 'rvLs'");
        target.rvLs = finder.castView(view, R.id.rv_ls, "field 'rvLs'");
        // llDetail is the container that getSpls appends history rows to, one inflated view per
        // entry.
        view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
        target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
        view = finder.findRequiredView(source, R.id.tv_tongyi, "field 'tvTongyi'");
        target.tvTongyi = finder.castView(view, R.id.tv_tongyi, "field 'tvTongyi'");
        view = finder.findRequiredView(source, R.id.tv_jujue, "field 'tvJujue'");
        target.tvJujue = finder.castView(view, R.id.tv_jujue, "field 'tvJujue'");
        view = finder.findRequiredView(source, R.id.tv_bohui, "field 'tvBohui'");
        target.tvBohui = finder.castView(view, R.id.tv_bohui, "field 'tvBohui'");
        // llDaichuli holds the action buttons; initView hides it when the isFinish extra is
        // "true".
        view = finder.findRequiredView(source, R.id.ll_daichuli, "field 'llDaichuli'");
        target.llDaichuli = finder.castView(view, R.id.ll_daichuli, "field 'llDaichuli'");
        view = finder.findRequiredView(source, R.id.shengxiaoleixing, "field 'shengxiaoleixing'");
        target.shengxiaoleixing = finder.castView(view, R.id.shengxiaoleixing, "field 'shengxiaoleixing'");
        view = finder.findRequiredView(source, R.id.shengxiaoriqi, "field 'shengxiaoriqi'");
        target.shengxiaoriqi = finder.castView(view, R.id.shengxiaoriqi, "field 'shengxiaoriqi'");
    }

    /**
     * Nulls each field assigned in bind, in the same order, so the views of a closed screen are no
     * longer reachable through the activity. Nothing here detaches listeners or adapters set on
     * those views; only the field references are cleared.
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
        target.tvGongzuoxinxi = null;
        target.tvXinzixinxi = null;
        target.tvZhanghaofenpei = null;
        target.tvGangweizhibiao = null;
        target.tvGuquanfenpei = null;
        target.tvTichengfangan = null;
        target.tvJibencanshu = null;
        target.tvShenpibianhao = null;
        target.yuangong = null;
        target.gonghao = null;
        target.tvNicheng = null;
        target.tvXingbie = null;
        target.tvNianling = null;
        target.suoshumendian = null;
        target.bumen = null;
        target.zhiwei = null;
        target.ruzhiriqi = null;
        target.daogangriqi = null;
        target.gongzuoleixing = null;
        target.gongzuozhuangtai = null;
        target.fjxx = null;
        target.rvFujian = null;
        target.rvLs = null;
        target.llDetail = null;
        target.tvTongyi = null;
        target.tvJujue = null;
        target.tvBohui = null;
        target.llDaichuli = null;
        target.shengxiaoleixing = null;
        target.shengxiaoriqi = null;
    }
}
