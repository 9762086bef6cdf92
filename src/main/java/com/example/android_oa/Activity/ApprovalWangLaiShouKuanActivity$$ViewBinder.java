/*
 * Connects ApprovalWangLaiShouKuanActivity's view fields to its inflated layout. bind walks twenty
 * resource ids, finds each view in the source through the ButterKnife Finder, casts it to the
 * field's declared type and stores it on the target. unbind sets the same twenty fields back to
 * null. The list mirrors the @Bind annotations on the activity, so adding or renaming a bound
 * field there needs a matching lookup pair here and a null assignment in unbind.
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
 * The unchecked warning comes from castView, whose generic return type is inferred from each field
 * it is assigned to.
 */
@SuppressWarnings("unchecked")
public class ApprovalWangLaiShouKuanActivity$$ViewBinder<T extends com.example.android_oa.Activity.ApprovalWangLaiShouKuanActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The activity calls this through ButterKnife.bind(this), so source and target are the same
     * activity and its content view must already be set. The string passed with each id only names
     * the field in the error raised when a view is missing or has the wrong type; since every
     * lookup is required, one absent id stops the whole bind.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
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
        view = finder.findRequiredView(source, R.id.tv_chunaxinxi, "field 'tvChunaxinxi'");
        target.tvChunaxinxi = finder.castView(view, R.id.tv_chunaxinxi, "field 'tvChunaxinxi'");
        view = finder.findRequiredView(source, R.id.tv_kuaijixinxi, "field 'tvKuaijixinxi'");
        target.tvKuaijixinxi = finder.castView(view, R.id.tv_kuaijixinxi, "field 'tvKuaijixinxi'");
        view = finder.findRequiredView(source, R.id.tv_shenpibianhao, "field 'tvShenpibianhao'");
        target.tvShenpibianhao = finder.castView(view, R.id.tv_shenpibianhao, "field 'tvShenpibianhao'");
        view = finder.findRequiredView(source, R.id.tv_yingfumendian, "field 'tvYingfumendian'");
        target.tvYingfumendian = finder.castView(view, R.id.tv_yingfumendian, "field 'tvYingfumendian'");
        view = finder.findRequiredView(source, R.id.tv_yingshoumendian, "field 'tvYingshoumendian'");
        target.tvYingshoumendian = finder.castView(view, R.id.tv_yingshoumendian, "field 'tvYingshoumendian'");
        view = finder.findRequiredView(source, R.id.tv_yingshoujine, "field 'tvYingshoujine'");
        target.tvYingshoujine = finder.castView(view, R.id.tv_yingshoujine, "field 'tvYingshoujine'");
        view = finder.findRequiredView(source, R.id.tv_yingshouzhanghu, "field 'tvYingshouzhanghu'");
        target.tvYingshouzhanghu = finder.castView(view, R.id.tv_yingshouzhanghu, "field 'tvYingshouzhanghu'");
        view = finder.findRequiredView(source, R.id.rv_fujian, "field 'rvFujian'");
        target.rvFujian = finder.castView(view, R.id.rv_fujian, "field 'rvFujian'");
        // The id rv_lc is stored in a field named lc, so the description string names 'lc' rather
        // than the id.
        view = finder.findRequiredView(source, R.id.rv_lc, "field 'lc'");
        target.lc = finder.castView(view, R.id.rv_lc, "field 'lc'");
        view = finder.findRequiredView(source, R.id.tv_tongyi, "field 'tvTongyi'");
        target.tvTongyi = finder.castView(view, R.id.tv_tongyi, "field 'tvTongyi'");
        view = finder.findRequiredView(source, R.id.tv_jujue, "field 'tvJujue'");
        target.tvJujue = finder.castView(view, R.id.tv_jujue, "field 'tvJujue'");
        view = finder.findRequiredView(source, R.id.tv_bohui, "field 'tvBohui'");
        target.tvBohui = finder.castView(view, R.id.tv_bohui, "field 'tvBohui'");
        view = finder.findRequiredView(source, R.id.ll_daichuli, "field 'llDaichuli'");
        target.llDaichuli = finder.castView(view, R.id.ll_daichuli, "field 'llDaichuli'");
        view = finder.findRequiredView(source, R.id.tv_yingshouzhaiyao, "field 'tvYingshouzhaiyao'");
        target.tvYingshouzhaiyao = finder.castView(view, R.id.tv_yingshouzhaiyao, "field 'tvYingshouzhaiyao'");
        // llDetail is the container that the activity's getSpls fills with rows; it is bound here
        // like the other views.
        view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
        target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    }

    /**
     * Dropping every reference means the activity no longer holds its views, and any later use of
     * these fields throws a NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.regBack = null;
        target.tvTitleName = null;
        target.tvTitleCompany = null;
        target.tvTitleState = null;
        target.tvZhangwu = null;
        target.tvChunaxinxi = null;
        target.tvKuaijixinxi = null;
        target.tvShenpibianhao = null;
        target.tvYingfumendian = null;
        target.tvYingshoumendian = null;
        target.tvYingshoujine = null;
        target.tvYingshouzhanghu = null;
        target.rvFujian = null;
        target.lc = null;
        target.tvTongyi = null;
        target.tvJujue = null;
        target.tvBohui = null;
        target.llDaichuli = null;
        target.tvYingshouzhaiyao = null;
        target.llDetail = null;
    }
}
