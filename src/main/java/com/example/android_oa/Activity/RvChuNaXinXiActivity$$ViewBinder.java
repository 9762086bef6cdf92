/*
 * Binds RvChuNaXinXiActivity's title bar and list: bind looks up reg_back and rv_content and casts
 * them into regBack and rvContent, and unbind nulls both fields again.
 */
package com.example.android_oa.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class RvChuNaXinXiActivity$$ViewBinder<T extends RvChuNaXinXiActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
        target.regBack = finder.castView(view, R.id.reg_back, "field 'regBack'");
        view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
        target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the two fields must not be used until bind runs again.
        target.regBack = null;
        target.rvContent = null;
    }
}
