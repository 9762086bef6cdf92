/*
 * Connects ApplyForPickTimeDialog to its layout. bind finds each view by id in source, stores the
 * start and end text views and rows in the dialog's fields, and sends clicks on both rows and on
 * the cancel and confirm buttons to the dialog's single onClick. That method tells the clicks
 * apart by view id. unbind clears the four stored fields again.
 */
package com.example.android_oa.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.android_oa.R;

public class ApplyForPickTimeDialog$$ViewBinder<T extends ApplyForPickTimeDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and the quoted text names
        // the field or method in that error; castView checks the view's type against the field the
        // same way.
        view = (View) finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
        target.tvStartTime = (TextView) finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
        view = (View) finder.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onClick'");
        target.llStartTime = (LinearLayout) finder.castView(view, R.id.ll_start_time, "field 'llStartTime'");
        // DebouncingOnClickListener passes one click to onClick, then drops further clicks on any
        // debounced view until it re-enables itself on the main thread, so a quick double tap
        // arrives once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
        target.tvEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
        view = (View) finder.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onClick'");
        target.llEndTime = (LinearLayout) finder.castView(view, R.id.ll_end_time, "field 'llEndTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Cancel and confirm are bound only for clicks, so no field holds them and unbind has
        // nothing of theirs to clear.
        view = (View) finder.findRequiredView(source, R.id.cancel_button, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.confirm_button, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvStartTime = null;
        target.llStartTime = null;
        target.tvEndTime = null;
        target.llEndTime = null;
    }
}
