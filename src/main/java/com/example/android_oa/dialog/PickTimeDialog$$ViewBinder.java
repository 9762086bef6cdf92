/*
 * Connects a PickTimeDialog to the views of its content layout. ButterKnife.bind(this) in the
 * dialog's onCreate finds this binder by class name and calls bind with the dialog as both target
 * and view source. bind stores the store and date rows and their labels in the dialog's
 * package-private fields. It also sends clicks on those three rows and on the cancel and confirm
 * buttons to the dialog's one onClick, which tells them apart by id. unbind clears the six stored
 * fields.
 */
package com.example.android_oa.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.android_oa.R;

public class PickTimeDialog$$ViewBinder<T extends PickTimeDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the layout, and the quoted text names
        // the field in that error. castView then casts to the field's declared type, so a view of
        // another type fails here during onCreate rather than at first use.
        view = (View) finder.findRequiredView(source, R.id.tv_mendian, "field 'tvMendian'");
        target.tvMendian = finder.castView(view, R.id.tv_mendian, "field 'tvMendian'");
        view = (View) finder.findRequiredView(source, R.id.ll_mendian, "field 'llMendian' and method 'onClick'");
        target.llMendian = finder.castView(view, R.id.ll_mendian, "field 'llMendian'");
        // DebouncingOnClickListener ignores a click that arrives while another debounced click is
        // still being dispatched in the same main-thread pass, for example when two of these views
        // are tapped at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
        target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
        view = (View) finder.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onClick'");
        target.llStartTime = finder.castView(view, R.id.ll_start_time, "field 'llStartTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
        target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
        view = (View) finder.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onClick'");
        target.llEndTime = finder.castView(view, R.id.ll_end_time, "field 'llEndTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View)finder.findRequiredView(source, R.id.cancel_button, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View)finder.findRequiredView(source, R.id.confirm_button, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvMendian = null;
        target.llMendian = null;
        target.tvStartTime = null;
        target.llStartTime = null;
        target.tvEndTime = null;
        target.llEndTime = null;
    }
}
