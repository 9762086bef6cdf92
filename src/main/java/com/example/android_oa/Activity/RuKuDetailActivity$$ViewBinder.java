/*
 * Binds the twelve views of RuKuDetailActivity's layout to that activity's fields and clears them
 * again. bind looks up each id in the source with findRequiredView, casts the view to the field's
 * type with castView, and stores it on the target. unbind sets the same fields back to null.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class RuKuDetailActivity$$ViewBinder<T extends RuKuDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view holds each looked-up view only until it is cast and stored in its field, then is
        // reused for the next id.
        View view;
        // findRequiredView raises an error when the id is not found in the source. castView raises
        // one when the view does not match the field's type. The quoted text names the field in
        // either message, so a layout that lacks an id fails here rather than later.
        view = finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
        target.CommonTitleBar = finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
        view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
        target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
        view = finder.findRequiredView(source, R.id.czsj, "field 'czsj'");
        target.czsj = finder.castView(view, R.id.czsj, "field 'czsj'");
        view = finder.findRequiredView(source, R.id.czje, "field 'czje'");
        target.czje = finder.castView(view, R.id.czje, "field 'czje'");
        view = finder.findRequiredView(source, R.id.tv_djlx, "field 'tvDjlx'");
        target.tvDjlx = finder.castView(view, R.id.tv_djlx, "field 'tvDjlx'");
        view = finder.findRequiredView(source, R.id.gys, "field 'gys'");
        target.gys = finder.castView(view, R.id.gys, "field 'gys'");
        view = finder.findRequiredView(source, R.id.tv_mendian, "field 'tvMendian'");
        target.tvMendian = finder.castView(view, R.id.tv_mendian, "field 'tvMendian'");
        view = finder.findRequiredView(source, R.id.zs, "field 'zs'");
        target.zs = finder.castView(view, R.id.zs, "field 'zs'");
        view = finder.findRequiredView(source, R.id.rs, "field 'rs'");
        target.rs = finder.castView(view, R.id.rs, "field 'rs'");
        view = finder.findRequiredView(source, R.id.zj, "field 'zj'");
        target.zj = finder.castView(view, R.id.zj, "field 'zj'");
        view = finder.findRequiredView(source, R.id.rj, "field 'rj'");
        target.rj = finder.castView(view, R.id.rj, "field 'rj'");
        view = finder.findRequiredView(source, R.id.report_date, "field 'reportDate'");
        target.reportDate = finder.castView(view, R.id.report_date, "field 'reportDate'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the activity's references to its views. The fields must
        // not be read again until bind runs.
        target.CommonTitleBar = null;
        target.rvContent = null;
        target.czsj = null;
        target.czje = null;
        target.tvDjlx = null;
        target.gys = null;
        target.tvMendian = null;
        target.zs = null;
        target.rs = null;
        target.zj = null;
        target.rj = null;
        target.reportDate = null;
    }
}
