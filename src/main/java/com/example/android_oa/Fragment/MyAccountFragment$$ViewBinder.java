/*
 * Connects MyAccountFragment's view fields to the views in its inflated layout. bind looks up each
 * id in source and casts the view into the matching field. unbind nulls the same eight fields so
 * the fragment stops holding them.
 */
package com.example.android_oa.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;

/**
 * Generic over the fragment type, so subclasses of MyAccountFragment can use the same binder.
 */
public class MyAccountFragment$$ViewBinder<T extends com.example.android_oa.Fragment.MyAccountFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field if the id is absent from the
        // layout, so every one of these ids must exist in it.
        view = finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
        target.CommonTitleBar = finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
        view = finder.findRequiredView(source, R.id.txt_change_password, "field 'txtChangePassword'");
        target.txtChangePassword = finder.castView(view, R.id.txt_change_password, "field 'txtChangePassword'");
        view = finder.findRequiredView(source, R.id.quite, "field 'quite'");
        target.quite = finder.castView(view, R.id.quite, "field 'quite'");
        view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
        target.userName = finder.castView(view, R.id.userName, "field 'userName'");
        view = finder.findRequiredView(source, R.id.staffId, "field 'staffId'");
        target.staffId = finder.castView(view, R.id.staffId, "field 'staffId'");
        view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
        target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
        view = finder.findRequiredView(source, R.id.userId, "field 'userId'");
        target.userId = finder.castView(view, R.id.userId, "field 'userId'");
        view = finder.findRequiredView(source, R.id.tv_add_bank_car, "field 'addBankCar'");
        target.addBankCar = finder.castView(view, R.id.tv_add_bank_car, "field 'addBankCar'");
    }

    @Override
    public void unbind(T target) {
        // Dropping these references after the view is destroyed lets the old view hierarchy be
        // garbage-collected.
        target.CommonTitleBar = null;
        target.txtChangePassword = null;
        target.quite = null;
        target.userName = null;
        target.staffId = null;
        target.llHead = null;
        target.userId = null;
        target.addBankCar = null;
    }
}
