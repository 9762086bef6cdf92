/*
 * Connects each annotated view field of ApprovadaifudanjuActivity to its view in the inflated
 * layout, and later clears those fields. bind looks up each id through the ButterKnife Finder,
 * casts the view to the field's declared type and assigns it. unbind sets the same thirty-one
 * fields back to null. Both methods list the same fields, so adding, removing or retyping a @Bind
 * field in the activity means changing both methods together.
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
 * The type parameter lets bind and unbind write the activity's package-private fields directly,
 * without casts. ButterKnife.bind(this) in the activity's onCreate is what locates this class and
 * runs bind.
 */
public class ApprovadaifudanjuActivity$$ViewBinder<T extends com.example.android_oa.Activity.ApprovadaifudanjuActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView. If the id is absent from source, it fails with an
     * error that names the quoted field. castView fails the same way when the found view is not of
     * the field's type. A layout that drops or retypes any of these ids therefore stops onCreate
     * instead of leaving a null field behind.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup. Each field is assigned right after its own
        // lookup, so nothing depends on the order of the pairs.
        View view;
        // castView takes its target type from the field being assigned. reg_back becomes a
        // CommonTitleBar, the tv_* ids TextView, fjxx and the ll_* ids LinearLayout, and the rv_*
        // ids SwipeRefreshRecyclerView.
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
        view = finder.findRequiredView(source, R.id.tv_qfdj, "field 'tvQfdj'");
        target.tvQfdj = finder.castView(view, R.id.tv_qfdj, "field 'tvQfdj'");
        view = finder.findRequiredView(source, R.id.tv_fpxx, "field 'tvFpxx'");
        target.tvFpxx = finder.castView(view, R.id.tv_fpxx, "field 'tvFpxx'");
        view = finder.findRequiredView(source, R.id.tv_yxdj, "field 'tvYxdj'");
        target.tvYxdj = finder.castView(view, R.id.tv_yxdj, "field 'tvYxdj'");
        view = finder.findRequiredView(source, R.id.tv_fapiao, "field 'tvFapiao'");
        target.tvFapiao = finder.castView(view, R.id.tv_fapiao, "field 'tvFapiao'");
        view = finder.findRequiredView(source, R.id.tv_fapiaobulu, "field 'tvFapiaobulu'");
        target.tvFapiaobulu = finder.castView(view, R.id.tv_fapiaobulu, "field 'tvFapiaobulu'");
        view = finder.findRequiredView(source, R.id.tv_shenpibianhao, "field 'tvShenpibianhao'");
        target.tvShenpibianhao = finder.castView(view, R.id.tv_shenpibianhao, "field 'tvShenpibianhao'");
        view = finder.findRequiredView(source, R.id.tv_fukuanmendian, "field 'tvFukuanmendian'");
        target.tvFukuanmendian = finder.castView(view, R.id.tv_fukuanmendian, "field 'tvFukuanmendian'");
        view = finder.findRequiredView(source, R.id.tv_yingfujine, "field 'tvYingfujine'");
        target.tvYingfujine = finder.castView(view, R.id.tv_yingfujine, "field 'tvYingfujine'");
        view = finder.findRequiredView(source, R.id.tv_shifujine, "field 'tvShifujine'");
        target.tvShifujine = finder.castView(view, R.id.tv_shifujine, "field 'tvShifujine'");
        view = finder.findRequiredView(source, R.id.tv_youhuijine, "field 'tvYouhuijine'");
        target.tvYouhuijine = finder.castView(view, R.id.tv_youhuijine, "field 'tvYouhuijine'");
        view = finder.findRequiredView(source, R.id.tv_jizhangriqi, "field 'tvJizhangriqi'");
        target.tvJizhangriqi = finder.castView(view, R.id.tv_jizhangriqi, "field 'tvJizhangriqi'");
        view = finder.findRequiredView(source, R.id.tv_fashengriqi, "field 'tvFashengriqi'");
        target.tvFashengriqi = finder.castView(view, R.id.tv_fashengriqi, "field 'tvFashengriqi'");
        view = finder.findRequiredView(source, R.id.tv_shoukuanzhanghu, "field 'tvShoukuanzhanghu'");
        target.tvShoukuanzhanghu = finder.castView(view, R.id.tv_shoukuanzhanghu, "field 'tvShoukuanzhanghu'");
        view = finder.findRequiredView(source, R.id.tv_shenheleixing, "field 'tvShenheleixing'");
        target.tvShenheleixing = finder.castView(view, R.id.tv_shenheleixing, "field 'tvShenheleixing'");
        view = finder.findRequiredView(source, R.id.tv_shenheren, "field 'tvShenheren'");
        target.tvShenheren = finder.castView(view, R.id.tv_shenheren, "field 'tvShenheren'");
        view = finder.findRequiredView(source, R.id.tv_shenhecailiao, "field 'tvShenhecailiao'");
        target.tvShenhecailiao = finder.castView(view, R.id.tv_shenhecailiao, "field 'tvShenhecailiao'");
        view = finder.findRequiredView(source, R.id.tv_fukuanshuoming, "field 'tvFukuanshuoming'");
        target.tvFukuanshuoming = finder.castView(view, R.id.tv_fukuanshuoming, "field 'tvFukuanshuoming'");
        view = finder.findRequiredView(source, R.id.tv_fakuanfangshi, "field 'tvFakuanfangshi'");
        target.tvFakuanfangshi = finder.castView(view, R.id.tv_fakuanfangshi, "field 'tvFakuanfangshi'");
        view = finder.findRequiredView(source, R.id.fjxx, "field 'fjxx'");
        target.fjxx = finder.castView(view, R.id.fjxx, "field 'fjxx'");
        // The activity's initView calls bindAdapter on both SwipeRefreshRecyclerView fields. Those
        // calls work only because bind has already assigned them here.
        view = finder.findRequiredView(source, R.id.rv_fujian, "field 'rvFujian'");
        target.rvFujian = finder.castView(view, R.id.rv_fujian, "field 'rvFujian'");
        view = finder.findRequiredView(source, R.id.rv_ls, "field 'rvLs'");
        target.rvLs = finder.castView(view, R.id.rv_ls, "field 'rvLs'");
        view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
        target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
        // These three views are the decision controls. The activity's onClick maps tv_tongyi to
        // Agree and sends tv_jujue and tv_bohui to its remark dialog.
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
     * Only nulls the fields; it neither reads nor detaches any view. A field left out here would
     * keep its view referenced by the activity after unbinding, so the list must match bind's.
     */
    @Override
    public void unbind(T target) {
        target.regBack = null;
        target.tvTitleName = null;
        target.tvTitleCompany = null;
        target.tvTitleState = null;
        target.tvZhangwu = null;
        target.tvQfdj = null;
        target.tvFpxx = null;
        target.tvYxdj = null;
        target.tvFapiao = null;
        target.tvFapiaobulu = null;
        target.tvShenpibianhao = null;
        target.tvFukuanmendian = null;
        target.tvYingfujine = null;
        target.tvShifujine = null;
        target.tvYouhuijine = null;
        target.tvJizhangriqi = null;
        target.tvFashengriqi = null;
        target.tvShoukuanzhanghu = null;
        target.tvShenheleixing = null;
        target.tvShenheren = null;
        target.tvShenhecailiao = null;
        target.tvFukuanshuoming = null;
        target.tvFakuanfangshi = null;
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
