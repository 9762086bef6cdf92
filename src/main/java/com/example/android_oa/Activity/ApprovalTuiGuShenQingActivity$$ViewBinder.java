/*
 * Connects the view fields of ApprovalTuiGuShenQingActivity to the views in its inflated layout
 * for ButterKnife, and later releases them. bind runs when the activity calls
 * ButterKnife.bind(this): it looks up each id in source through the finder and casts the result
 * into the matching field of target. unbind sets those same fields back to null. Both methods must
 * match the activity's @Bind fields, so each field set in bind is cleared in unbind.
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
 * The binder is generic over T so it also serves subclasses of the activity. Because it writes the
 * target's fields directly, those fields must be visible from this class and cannot be private.
 */
public class ApprovalTuiGuShenQingActivity$$ViewBinder<T extends ApprovalTuiGuShenQingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One View variable is reused for every lookup. findRequiredView fails with an exception
        // that carries the quoted description when the id is absent. A layout missing any of these
        // ids therefore stops binding at that point and leaves all later fields unset.
        View view;
        view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
        // castView converts the found view to the field's declared type, here CommonTitleBar. If
        // the layout uses a different view class for the id, binding fails, and the same
        // description appears in the error.
        target.regBack = finder.castView(view, R.id.reg_back, "field 'regBack'");
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
        view = finder.findRequiredView(source, R.id.tv_title_company, "field 'tvTitleCompany'");
        target.tvTitleCompany = finder.castView(view, R.id.tv_title_company, "field 'tvTitleCompany'");
        view = finder.findRequiredView(source, R.id.tv_title_state, "field 'tvTitleState'");
        target.tvTitleState = finder.castView(view, R.id.tv_title_state, "field 'tvTitleState'");
        view = finder.findRequiredView(source, R.id.tv_shenpibianhao, "field 'tvShenpibianhao'");
        target.tvShenpibianhao = finder.castView(view, R.id.tv_shenpibianhao, "field 'tvShenpibianhao'");
        view = finder.findRequiredView(source, R.id.tv_gudongmingcheng, "field 'tvGudongmingcheng'");
        target.tvGudongmingcheng = finder.castView(view, R.id.tv_gudongmingcheng, "field 'tvGudongmingcheng'");
        view = finder.findRequiredView(source, R.id.tv_tuiguriqi, "field 'tvTuiguriqi'");
        target.tvTuiguriqi = finder.castView(view, R.id.tv_tuiguriqi, "field 'tvTuiguriqi'");
        view = finder.findRequiredView(source, R.id.tv_tuiziriqi, "field 'tvTuiziriqi'");
        target.tvTuiziriqi = finder.castView(view, R.id.tv_tuiziriqi, "field 'tvTuiziriqi'");
        view = finder.findRequiredView(source, R.id.tv_tuigujine, "field 'tvTuigujine'");
        target.tvTuigujine = finder.castView(view, R.id.tv_tuigujine, "field 'tvTuigujine'");
        view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'tvBeizhu'");
        target.tvBeizhu = finder.castView(view, R.id.tv_beizhu, "field 'tvBeizhu'");
        // rv_fujian and rv_ls are cast to SwipeRefreshRecyclerView, so the layout must declare
        // that custom class for both ids.
        view = finder.findRequiredView(source, R.id.rv_fujian, "field 'rvFujian'");
        target.rvFujian = finder.castView(view, R.id.rv_fujian, "field 'rvFujian'");
        view = finder.findRequiredView(source, R.id.tv_tongyi, "field 'tvTongyi'");
        target.tvTongyi = finder.castView(view, R.id.tv_tongyi, "field 'tvTongyi'");
        view = finder.findRequiredView(source, R.id.tv_jujue, "field 'tvJujue'");
        target.tvJujue = finder.castView(view, R.id.tv_jujue, "field 'tvJujue'");
        view = finder.findRequiredView(source, R.id.tv_bohui, "field 'tvBohui'");
        target.tvBohui = finder.castView(view, R.id.tv_bohui, "field 'tvBohui'");
        view = finder.findRequiredView(source, R.id.ll_daichuli, "field 'llDaichuli'");
        target.llDaichuli = finder.castView(view, R.id.ll_daichuli, "field 'llDaichuli'");
        view = finder.findRequiredView(source, R.id.ll_tuihui, "field 'llTuiHui'");
        target.llTuiHui = finder.castView(view, R.id.ll_tuihui, "field 'llTuiHui'");
        view = finder.findRequiredView(source, R.id.rv_ls, "field 'rvLs'");
        target.rvLs = finder.castView(view, R.id.rv_ls, "field 'rvLs'");
        view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
        target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
        view = finder.findRequiredView(source, R.id.caozuoyuan, "field 'caozuoyuan'");
        target.caozuoyuan = finder.castView(view, R.id.caozuoyuan, "field 'caozuoyuan'");
        view = finder.findRequiredView(source, R.id.tuihuiyuanyin, "field 'tuihuiyuanyin'");
        target.tuihuiyuanyin = finder.castView(view, R.id.tuihuiyuanyin, "field 'tuihuiyuanyin'");
        view = finder.findRequiredView(source, R.id.huifuyijian, "field 'huifuyijian'");
        target.huifuyijian = finder.castView(view, R.id.huifuyijian, "field 'huifuyijian'");
        view = finder.findRequiredView(source, R.id.caozuoshijian, "field 'caozuoshijian'");
        target.caozuoshijian = finder.castView(view, R.id.caozuoshijian, "field 'caozuoshijian'");
        // tv_fujian is the first field declared in the activity but is bound last here. Each
        // lookup is independent of the others, so the order does not affect the result.
        view = finder.findRequiredView(source, R.id.tv_fujian, "field 'tvFujian'");
        target.tvFujian = finder.castView(view, R.id.tv_fujian, "field 'tvFujian'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind so the activity stops referring to its views after
        // unbinding. Any field added to bind needs a matching null assignment here.
        target.regBack = null;
        target.tvTitleName = null;
        target.tvTitleCompany = null;
        target.tvTitleState = null;
        target.tvShenpibianhao = null;
        target.tvGudongmingcheng = null;
        target.tvTuiguriqi = null;
        target.tvTuiziriqi = null;
        target.tvTuigujine = null;
        target.tvBeizhu = null;
        target.rvFujian = null;
        target.tvTongyi = null;
        target.tvJujue = null;
        target.tvBohui = null;
        target.llDaichuli = null;
        target.llTuiHui = null;
        target.rvLs = null;
        target.llDetail = null;
        target.caozuoyuan = null;
        target.tuihuiyuanyin = null;
        target.huifuyijian = null;
        target.caozuoshijian = null;
        target.tvFujian = null;
    }
}
