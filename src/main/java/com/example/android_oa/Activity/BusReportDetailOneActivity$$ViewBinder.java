/*
 * Connects BusReportDetailOneActivity's five view fields to the views in its layout by id, and
 * unbind sets all five back to null. Each lookup uses findRequiredView, so a layout lacking any of
 * these ids fails at bind time with the quoted field name in the message, rather than leaving a
 * field null.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

import org.angmarch.views.NiceSpinner;

public class BusReportDetailOneActivity$$ViewBinder<T extends BusReportDetailOneActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Must run after the layout is set, since it looks the views up in source.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
        target.CommonTitleBar = finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
        view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
        target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
        view = finder.findRequiredView(source, R.id.niceSpinner, "field 'niceSpinner'");
        target.niceSpinner = finder.castView(view, R.id.niceSpinner, "field 'niceSpinner'");
        view = finder.findRequiredView(source, R.id.select_time, "field 'selectTime'");
        target.selectTime = finder.castView(view, R.id.select_time, "field 'selectTime'");
        view = finder.findRequiredView(source, R.id.table_person, "field 'tablePerson'");
        target.tablePerson = finder.castView(view, R.id.table_person, "field 'tablePerson'");
    }

    /**
     * Clears the same five fields that bind set; after this the activity must not use them.
     */
    @Override
    public void unbind(T target) {
        target.CommonTitleBar = null;
        target.rvContent = null;
        target.niceSpinner = null;
        target.selectTime = null;
        target.tablePerson = null;
    }
}
