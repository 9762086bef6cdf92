/*
 * Connects ChangeMoneyDialog to its layout. bind finds the two amount fields and the two buttons
 * by id, stores all four in the dialog's fields, and sends both buttons' clicks to the dialog's
 * onClick, which tells them apart by id. Each lookup fails with the quoted field or method name if
 * the id is missing, and unbind sets the four fields back to null.
 */
package com.example.android_oa.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.android_oa.R;
import com.example.android_oa.editText.EditTextWithClear;

public class ChangeMoneyDialog$$ViewBinder<T extends ChangeMoneyDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.et_yingfu, "field 'etYingfu'");
        target.etYingfu = (EditTextWithClear) finder.castView(view, R.id.et_yingfu, "field 'etYingfu'");
        view = (View) finder.findRequiredView(source, R.id.et_shifu, "field 'etShifu'");
        target.etShifu = (EditTextWithClear) finder.castView(view, R.id.et_shifu, "field 'etShifu'");
        view = (View) finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onClick'");
        target.cancelButton = (Button) finder.castView(view, R.id.cancel_button, "field 'cancelButton'");
        // The debouncing listener passes one click to onClick and drops further ones until it has
        // re-enabled itself on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onClick'");
        target.confirmButton = (Button) finder.castView(view, R.id.confirm_button, "field 'confirmButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.etYingfu = null;
        target.etShifu = null;
        target.cancelButton = null;
        target.confirmButton = null;
    }
}
