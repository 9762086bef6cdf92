/*
 * Connects a QueQuanDialog to its content layout when ButterKnife.bind(this) runs in the dialog's
 * onCreate. bind stores the close icon, two layout rows and five text views in the dialog's
 * package-private fields, and unbind sets those eight fields back to null. Only the close icon
 * gets a click listener, which forwards to the dialog's onClick.
 */
package com.example.android_oa.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.android_oa.R;

public class QueQuanDialog$$ViewBinder<T extends QueQuanDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The error text names both a field and a method because this view fills a field and also
        // carries the debounced click listener.
        view = (View) finder.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
        target.close = finder.castView(view, R.id.close, "field 'close'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // castView casts to the declared field type, so the ll_mendian view must be a
        // RelativeLayout in this layout. PickTimeDialog's layout binds the same id as a
        // LinearLayout. A type mismatch throws here during onCreate.
        view = (View) finder.findRequiredView(source, R.id.ll_mendian, "field 'llMendian'");
        target.llMendian = finder.castView(view, R.id.ll_mendian, "field 'llMendian'");
        view = (View) finder.findRequiredView(source, R.id.czsj, "field 'czsj'");
        target.czsj = finder.castView(view, R.id.czsj, "field 'czsj'");
        view = (View) finder.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime'");
        target.llStartTime = finder.castView(view, R.id.ll_start_time, "field 'llStartTime'");
        view = (View) finder.findRequiredView(source, R.id.czxx, "field 'czxx'");
        target.czxx = finder.castView(view, R.id.czxx, "field 'czxx'");
        view = (View) finder.findRequiredView(source, R.id.czje, "field 'czje'");
        target.czje = finder.castView(view, R.id.czje, "field 'czje'");
        view = (View) finder.findRequiredView(source, R.id.czry, "field 'czry'");
        target.czry = finder.castView(view, R.id.czry, "field 'czry'");
        view = (View) finder.findRequiredView(source, R.id.qqry, "field 'qqry'");
        target.qqry = finder.castView(view, R.id.qqry, "field 'qqry'");
    }

    @Override
    public void unbind(T target) {
        target.close = null;
        target.llMendian = null;
        target.czsj = null;
        target.llStartTime = null;
        target.czxx = null;
        target.czje = null;
        target.czry = null;
        target.qqry = null;
    }
}
