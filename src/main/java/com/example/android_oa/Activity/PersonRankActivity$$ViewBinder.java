/*
 * Connects the title bar, list and tab views of the staff ranking screen to its fields, and clears
 * them on unbind. Each lookup is required, so a missing id makes bind fail. Each view is cast to
 * its field's type.
 */
package com.example.android_oa.Activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class PersonRankActivity$$ViewBinder<T extends PersonRankActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The text with each id names the field, so a failed lookup or cast says which field it
        // was for.
        view = (View) finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
        target.CommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
        view = (View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
        target.rvContent = (SwipeRefreshRecyclerView) finder.castView(view, R.id.rv_content, "field 'rvContent'");
        view = (View) finder.findRequiredView(source, R.id.TabLayout, "field 'TabLayout'");
        target.TabLayout = (TabLayout) finder.castView(view, R.id.TabLayout, "field 'TabLayout'");
    }

    @Override
    public void unbind(T target) {
        // Must clear the same fields bind sets; a new bound field needs a line in both methods.
        target.CommonTitleBar = null;
        target.rvContent = null;
        target.TabLayout = null;
    }
}
