/*
 * Binds the reset-password screen's five views onto the activity's fields and clears them again.
 * bind looks up each view by resource id in the given source and casts it to the field's type, and
 * unbind nulls the same fields.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.editText.EditTextWithClear;

/**
 * The type parameter accepts ReSetPassWordActivity or a subclass, so the same binder can fill the
 * package-visible fields declared there.
 */
public class ReSetPassWordActivity$$ViewBinder<T extends ReSetPassWordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view is found and then cast before the next
        // one is looked up.
        View view;
        // findRequiredView does not accept a missing view; the quoted field description is the
        // text used in its error.
        view = (View) finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
        target.regBack = (CommonTitleBar) finder.castView(view, R.id.reg_back, "field 'regBack'");
        view = (View) finder.findRequiredView(source, R.id.et_current_login_password, "field 'etCurrentLoginPassword'");
        target.etCurrentLoginPassword = (EditTextWithClear) finder.castView(view, R.id.et_current_login_password, "field 'etCurrentLoginPassword'");
        view = (View) finder.findRequiredView(source, R.id.et_login_password, "field 'etLoginPassword'");
        target.etLoginPassword = (EditTextWithClear) finder.castView(view, R.id.et_login_password, "field 'etLoginPassword'");
        view = (View) finder.findRequiredView(source, R.id.et_re_login_password, "field 'etReLoginPassword'");
        target.etReLoginPassword = (EditTextWithClear) finder.castView(view, R.id.et_re_login_password, "field 'etReLoginPassword'");
        view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
        target.btnSubmit = (Button) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    }

    /**
     * Nulling every bound field drops the activity's references to its views; the fields must not
     * be used again until bind runs.
     */
    @Override
    public void unbind(T target) {
        target.regBack = null;
        target.etCurrentLoginPassword = null;
        target.etLoginPassword = null;
        target.etReLoginPassword = null;
        target.btnSubmit = null;
    }
}
