/*
 * Binds the views of ApprovalShoukuanDanActivity to their fields and later clears them, for
 * ButterKnife. bind looks up each view by its resource id from the given source, casts it to the
 * field's type and stores it on the target activity. unbind sets the same 26 fields back to null.
 * ButterKnife.bind(this) in the activity's onCreate calls bind, so it must run after
 * setContentView. Every field the activity touches in initView must already be set by then.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class ApprovalShoukuanDanActivity$$ViewBinder<T extends ApprovalShoukuanDanActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two steps. findRequiredView fetches the view by id and fails with the
     * quoted field text if the layout lacks it. castView then checks the view against the field's
     * declared type. A missing or mistyped view therefore stops binding at that field, and every
     * later field stays unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, since each view is stored on the target at once
        // and is not needed again.
        View view;
        view = (View) finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
        // The title bar is cast to CommonTitleBar because onCreate calls setCanClickDestory on it.
        // A plain View in the layout at this id would fail the cast.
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
        view = (View) finder.findRequiredView(source, R.id.tv_zhidanren, "field 'tvZhidanren'");
        target.tvZhidanren = (TextView) finder.castView(view, R.id.tv_zhidanren, "field 'tvZhidanren'");
        view = (View) finder.findRequiredView(source, R.id.tv_riqi, "field 'tvRiqi'");
        target.tvRiqi = (TextView) finder.castView(view, R.id.tv_riqi, "field 'tvRiqi'");
        view = (View) finder.findRequiredView(source, R.id.tv_jine, "field 'tvJine'");
        target.tvJine = (TextView) finder.castView(view, R.id.tv_jine, "field 'tvJine'");
        view = (View) finder.findRequiredView(source, R.id.tv_shoukuanzhanghu, "field 'tvShoukuanzhanghu'");
        target.tvShoukuanzhanghu = (TextView) finder.castView(view, R.id.tv_shoukuanzhanghu, "field 'tvShoukuanzhanghu'");
        view = (View) finder.findRequiredView(source, R.id.tv_shoukuanshuoming, "field 'tvShoukuanshuoming'");
        target.tvShoukuanshuoming = (TextView) finder.castView(view, R.id.tv_shoukuanshuoming, "field 'tvShoukuanshuoming'");
        view = (View) finder.findRequiredView(source, R.id.tv_shenheleixing, "field 'tvShenheleixing'");
        target.tvShenheleixing = (TextView) finder.castView(view, R.id.tv_shenheleixing, "field 'tvShenheleixing'");
        view = (View) finder.findRequiredView(source, R.id.tv_piaojuzongshu, "field 'tvPiaojuzongshu'");
        target.tvPiaojuzongshu = (TextView) finder.castView(view, R.id.tv_piaojuzongshu, "field 'tvPiaojuzongshu'");
        view = (View) finder.findRequiredView(source, R.id.tv_shenheren, "field 'tvShenheren'");
        target.tvShenheren = (TextView) finder.castView(view, R.id.tv_shenheren, "field 'tvShenheren'");
        view = (View) finder.findRequiredView(source, R.id.tv_shenhecailiao, "field 'tvShenhecailiao'");
        target.tvShenhecailiao = (TextView) finder.castView(view, R.id.tv_shenhecailiao, "field 'tvShenhecailiao'");
        // fjxx is the only LinearLayout here besides llDetail and llDaichuli. The activity never
        // writes to it after binding.
        view = (View) finder.findRequiredView(source, R.id.fjxx, "field 'fjxx'");
        target.fjxx = (LinearLayout) finder.castView(view, R.id.fjxx, "field 'fjxx'");
        view = (View) finder.findRequiredView(source, R.id.rv_ls, "field 'rvLs'");
        // Both list fields are SwipeRefreshRecyclerView. initView calls bindAdapter on them, so
        // the layout must hold that custom view at rv_ls and rv_fujian.
        target.rvLs = (SwipeRefreshRecyclerView) finder.castView(view, R.id.rv_ls, "field 'rvLs'");
        view = (View) finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
        // llDetail is the container where getSpls appends one inflated history row per entry. It
        // must be a LinearLayout for those rows' LinearLayout.LayoutParams to apply.
        target.llDetail = (LinearLayout) finder.castView(view, R.id.ll_detail, "field 'llDetail'");
        view = (View) finder.findRequiredView(source, R.id.tv_tongyi, "field 'tvTongyi'");
        // The approve, reject and return buttons are bound one after another. They sit inside
        // llDaichuli, which initView hides once the item is finished.
        target.tvTongyi = (TextView) finder.castView(view, R.id.tv_tongyi, "field 'tvTongyi'");
        view = (View) finder.findRequiredView(source, R.id.tv_jujue, "field 'tvJujue'");
        target.tvJujue = (TextView) finder.castView(view, R.id.tv_jujue, "field 'tvJujue'");
        view = (View) finder.findRequiredView(source, R.id.tv_bohui, "field 'tvBohui'");
        target.tvBohui = (TextView) finder.castView(view, R.id.tv_bohui, "field 'tvBohui'");
        view = (View) finder.findRequiredView(source, R.id.ll_daichuli, "field 'llDaichuli'");
        // llDaichuli is bound as a LinearLayout, and the activity only toggles its visibility.
        target.llDaichuli = (LinearLayout) finder.castView(view, R.id.ll_daichuli, "field 'llDaichuli'");
        view = (View) finder.findRequiredView(source, R.id.rv_fujian, "field 'rvFujian'");
        target.rvFujian = (SwipeRefreshRecyclerView) finder.castView(view, R.id.rv_fujian, "field 'rvFujian'");
    }

    /**
     * Clears each field that bind set, in the same order, so the target holds no view references
     * after unbinding. A field added to bind needs a matching null here.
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
        target.tvShenpibianhao = null;
        target.tvZhidanren = null;
        target.tvRiqi = null;
        target.tvJine = null;
        target.tvShoukuanzhanghu = null;
        target.tvShoukuanshuoming = null;
        target.tvShenheleixing = null;
        target.tvPiaojuzongshu = null;
        target.tvShenheren = null;
        target.tvShenhecailiao = null;
        target.fjxx = null;
        target.rvLs = null;
        target.llDetail = null;
        target.tvTongyi = null;
        target.tvJujue = null;
        target.tvBohui = null;
        target.llDaichuli = null;
        target.rvFujian = null;
    }
}
