/*
 * Connects the activity's view fields to the views of its layout. bind looks up each of 32 ids in
 * source through the ButterKnife Finder, casts each view to the declared type of its field and
 * stores it on target, and unbind sets the same 32 fields back to null. ButterKnife finds this
 * class by adding "$$ViewBinder" to the activity's class name when ButterKnife.bind(this) runs.
 * The activity makes that call right after setContentView, so the layout's views already exist.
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
 * T is bounded by the activity so that bind and unbind can write its fields directly. Those fields
 * have package access and this class is in the same package, which is what lets target.regBack and
 * the rest compile.
 */
public class ApprovalFukuanDanActivity$$ViewBinder<T extends ApprovalFukuanDanActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * source is the object searched for views, and for the activity's ButterKnife.bind(this) call
     * it is the activity itself. The third argument of each call only names the field in the
     * exception thrown when a lookup or cast fails.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every pair of calls: find the view, then cast and assign it,
        // then move on to the next id.
        View view;
        // findRequiredView throws when the id is absent, so every id below must exist in the
        // layout. A failure stops binding at that point, and the fields later in the list stay
        // unset.
        view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
        // castView takes its target type from the field being assigned, here CommonTitleBar, and
        // the cast throws if the layout holds a view of another class under this id.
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
        view = finder.findRequiredView(source, R.id.tv_baoxiaoren, "field 'tvBaoxiaoren'");
        target.tvBaoxiaoren = finder.castView(view, R.id.tv_baoxiaoren, "field 'tvBaoxiaoren'");
        view = finder.findRequiredView(source, R.id.tv_riqi, "field 'tvRiqi'");
        target.tvRiqi = finder.castView(view, R.id.tv_riqi, "field 'tvRiqi'");
        view = finder.findRequiredView(source, R.id.tv_jinjichengdu, "field 'tvJinjichengdu'");
        target.tvJinjichengdu = finder.castView(view, R.id.tv_jinjichengdu, "field 'tvJinjichengdu'");
        view = finder.findRequiredView(source, R.id.tv_yingfujine, "field 'tvYingfujine'");
        target.tvYingfujine = finder.castView(view, R.id.tv_yingfujine, "field 'tvYingfujine'");
        view = finder.findRequiredView(source, R.id.tv_shifujine, "field 'tvShifujine'");
        target.tvShifujine = finder.castView(view, R.id.tv_shifujine, "field 'tvShifujine'");
        view = finder.findRequiredView(source, R.id.tv_youhuijine, "field 'tvYouhuijine'");
        target.tvYouhuijine = finder.castView(view, R.id.tv_youhuijine, "field 'tvYouhuijine'");
        view = finder.findRequiredView(source, R.id.tv_shoukuanzhanghu, "field 'tvShoukuanzhanghu'");
        target.tvShoukuanzhanghu = finder.castView(view, R.id.tv_shoukuanzhanghu, "field 'tvShoukuanzhanghu'");
        view = finder.findRequiredView(source, R.id.tv_fukuanshuoming, "field 'tvFukuanshuoming'");
        target.tvFukuanshuoming = finder.castView(view, R.id.tv_fukuanshuoming, "field 'tvFukuanshuoming'");
        view = finder.findRequiredView(source, R.id.tv_hetongmingcheng, "field 'tvHetongmingcheng'");
        target.tvHetongmingcheng = finder.castView(view, R.id.tv_hetongmingcheng, "field 'tvHetongmingcheng'");
        view = finder.findRequiredView(source, R.id.tv_shenheleixing, "field 'tvShenheleixing'");
        target.tvShenheleixing = finder.castView(view, R.id.tv_shenheleixing, "field 'tvShenheleixing'");
        view = finder.findRequiredView(source, R.id.tv_piaojuzongshu, "field 'tvPiaojuzongshu'");
        target.tvPiaojuzongshu = finder.castView(view, R.id.tv_piaojuzongshu, "field 'tvPiaojuzongshu'");
        view = finder.findRequiredView(source, R.id.tv_shenheren, "field 'tvShenheren'");
        target.tvShenheren = finder.castView(view, R.id.tv_shenheren, "field 'tvShenheren'");
        view = finder.findRequiredView(source, R.id.tv_shenhecailiao, "field 'tvShenhecailiao'");
        target.tvShenhecailiao = finder.castView(view, R.id.tv_shenhecailiao, "field 'tvShenhecailiao'");
        view = finder.findRequiredView(source, R.id.tv_shifouyoupiao, "field 'tvShifouyoupiao'");
        target.tvShifouyoupiao = finder.castView(view, R.id.tv_shifouyoupiao, "field 'tvShifouyoupiao'");
        view = finder.findRequiredView(source, R.id.tv_dakuanfangshi, "field 'tvDakuanfangshi'");
        target.tvDakuanfangshi = finder.castView(view, R.id.tv_dakuanfangshi, "field 'tvDakuanfangshi'");
        view = finder.findRequiredView(source, R.id.fjxx, "field 'fjxx'");
        target.fjxx = finder.castView(view, R.id.fjxx, "field 'fjxx'");
        // Both lists are cast to SwipeRefreshRecyclerView, so the layout must declare that class
        // for rv_fujian and rv_ls, not a plain RecyclerView.
        view = finder.findRequiredView(source, R.id.rv_fujian, "field 'rvFujian'");
        target.rvFujian = finder.castView(view, R.id.rv_fujian, "field 'rvFujian'");
        view = finder.findRequiredView(source, R.id.rv_ls, "field 'rvLs'");
        target.rvLs = finder.castView(view, R.id.rv_ls, "field 'rvLs'");
        // llDetail is the container that the activity appends history rows to.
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
    }

    /**
     * Drops the references only and leaves the views themselves as they are; after this runs, the
     * activity's bound fields read as null.
     */
    @Override
    public void unbind(T target) {
        // This list must name the same fields as bind. A field bound above but not listed here
        // keeps its view reference after unbind.
        target.regBack = null;
        target.tvTitleName = null;
        target.tvTitleCompany = null;
        target.tvTitleState = null;
        target.tvZhangwu = null;
        target.tvYxdj = null;
        target.tvFapiao = null;
        target.tvFapiaobulu = null;
        target.tvShenpibianhao = null;
        target.tvBaoxiaoren = null;
        target.tvRiqi = null;
        target.tvJinjichengdu = null;
        target.tvYingfujine = null;
        target.tvShifujine = null;
        target.tvYouhuijine = null;
        target.tvShoukuanzhanghu = null;
        target.tvFukuanshuoming = null;
        target.tvHetongmingcheng = null;
        target.tvShenheleixing = null;
        target.tvPiaojuzongshu = null;
        target.tvShenheren = null;
        target.tvShenhecailiao = null;
        target.tvShifouyoupiao = null;
        target.tvDakuanfangshi = null;
        target.fjxx = null;
        target.rvFujian = null;
        target.rvLs = null;
        target.llDetail = null;
        target.tvTongyi = null;
        target.tvJujue = null;
        target.tvBohui = null;
        target.llDaichuli = null;
    }
}
