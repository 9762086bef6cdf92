/*
 * Binds ten views from the LandDialog layout into its fields and routes clicks on seven of them to
 * LandDialog.onClick. Each view is looked up with findRequiredView, cast into its field, and,
 * where it takes clicks, given a DebouncingOnClickListener that forwards to the same onClick,
 * which then branches on the view's id. bind has to run after the dialog's content view is set,
 * because it reads views from the source. unbind nulls every bound field so the dialog no longer
 * holds its views.
 */
package com.example.android_oa.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.android_oa.R;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

/**
 * Generic over T so a subclass of LandDialog can reuse this binding; it only touches fields and
 * onClick declared on LandDialog.
 */
public class LandDialog$$ViewBinder<T extends LandDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description in its message when the id is absent
        // from the layout, so a renamed or removed view id breaks binding at dialog creation.
        view = finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
        // castView checks the view against the field's type, and the same description string names
        // the field in any error.
        target.CommonTitleBar = finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
        view = finder.findRequiredView(source, R.id.rv_content_new, "field 'rvContentNew'");
        target.rvContentNew = finder.castView(view, R.id.rv_content_new, "field 'rvContentNew'");
        view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
        target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
        // This description mentions both the field and onClick because the view is stored and also
        // wired for clicks.
        view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onClick'");
        target.cancelButton = finder.castView(view, R.id.cancel_button, "field 'cancelButton'");
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled, so a double tap on cancel or confirm reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click listener here forwards to the single target.onClick, and that method
                // picks the action from the view id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onClick'");
        target.confirmButton = finder.castView(view, R.id.confirm_button, "field 'confirmButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
        target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shenpiwancheng, "field 'tvShenpiwancheng' and method 'onClick'");
        target.tvShenpiwancheng = finder.castView(view, R.id.tv_shenpiwancheng, "field 'tvShenpiwancheng'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_weiwancheng, "field 'tvWeiWanCheng' and method 'onClick'");
        target.tvWeiWanCheng = finder.castView(view, R.id.tv_weiwancheng, "field 'tvWeiWanCheng'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_yichexiao, "field 'tvYichexiao' and method 'onClick'");
        target.tvYichexiao = finder.castView(view, R.id.tv_yichexiao, "field 'tvYichexiao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
        target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.CommonTitleBar = null;
        target.rvContentNew = null;
        target.rvContent = null;
        target.cancelButton = null;
        target.confirmButton = null;
        target.tvAll = null;
        target.tvShenpiwancheng = null;
        target.tvWeiWanCheng = null;
        target.tvYichexiao = null;
        target.tvReset = null;
    }
}
