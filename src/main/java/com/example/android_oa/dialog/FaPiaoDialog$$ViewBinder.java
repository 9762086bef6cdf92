/*
 * Binds FaPiaoDialog's views through ButterKnife. bind finds each required view in source by
 * resource id and casts it into the matching package-visible field of the target. It also gives
 * both buttons debounced click listeners that forward to target.onClick. unbind nulls the same
 * eight fields.
 */
package com.example.android_oa.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.android_oa.R;
import com.example.android_oa.editText.EditTextWithClear;

import org.angmarch.views.NiceSpinner;

/**
 * Generic over T, so a subclass of FaPiaoDialog binds through this same code and keeps the fields
 * typed.
 */
public class FaPiaoDialog$$ViewBinder<T extends FaPiaoDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the layout has no view with this id. The quoted description
        // names the field in that error, so a missing id fails at bind time rather than as a later
        // null field.
        view = finder.findRequiredView(source, R.id.tv_sm, "field 'tvSm'");
        target.tvSm = finder.castView(view, R.id.tv_sm, "field 'tvSm'");
        view = finder.findRequiredView(source, R.id.tv_je, "field 'tvJe'");
        target.tvJe = finder.castView(view, R.id.tv_je, "field 'tvJe'");
        view = finder.findRequiredView(source, R.id.tv_se, "field 'tvSe'");
        target.tvSe = finder.castView(view, R.id.tv_se, "field 'tvSe'");
        view = finder.findRequiredView(source, R.id.tv_jshj, "field 'tvJshj'");
        target.tvJshj = finder.castView(view, R.id.tv_jshj, "field 'tvJshj'");
        view = finder.findRequiredView(source, R.id.ll_mendian, "field 'llMendian'");
        target.llMendian = finder.castView(view, R.id.ll_mendian, "field 'llMendian'");
        view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onClick'");
        target.cancelButton = finder.castView(view, R.id.cancel_button, "field 'cancelButton'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that onClick can branch on its id.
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
        // The spinner gets no click listener here; its selection listener is installed in
        // FaPiaoDialog.initDialog.
        view = finder.findRequiredView(source, R.id.shuilv_spinner, "field 'shuilvSpinner'");
        target.shuilvSpinner = finder.castView(view, R.id.shuilv_spinner, "field 'shuilvSpinner'");
    }

    @Override
    public void unbind(T target) {
        target.tvSm = null;
        target.tvJe = null;
        target.tvSe = null;
        target.tvJshj = null;
        target.llMendian = null;
        target.cancelButton = null;
        target.confirmButton = null;
        target.shuilvSpinner = null;
    }
}
