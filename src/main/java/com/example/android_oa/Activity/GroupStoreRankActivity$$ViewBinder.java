/*
 * Copies the eight views the store rank screen uses from its inflated layout into the activity's
 * fields, and later clears them. bind looks up each id in the source with findRequiredView, then
 * casts the view to the field's type. unbind sets the same eight fields back to null, so the
 * activity no longer holds the views after unbinding.
 */
package com.example.android_oa.Activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class GroupStoreRankActivity$$ViewBinder<T extends GroupStoreRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up one id and casts it to the field's type. The quoted text names the field
    // in the error ButterKnife raises when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    target.CommonTitleBar = finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.TabLayout, "field 'TabLayout'");
    target.TabLayout = finder.castView(view, R.id.TabLayout, "field 'TabLayout'");
    view = finder.findRequiredView(source, R.id.item1, "field 'item1'");
    target.item1 = finder.castView(view, R.id.item1, "field 'item1'");
    view = finder.findRequiredView(source, R.id.item2, "field 'item2'");
    target.item2 = finder.castView(view, R.id.item2, "field 'item2'");
    view = finder.findRequiredView(source, R.id.item3, "field 'item3'");
    target.item3 = finder.castView(view, R.id.item3, "field 'item3'");
    view = finder.findRequiredView(source, R.id.item4, "field 'item4'");
    target.item4 = finder.castView(view, R.id.item4, "field 'item4'");
    view = finder.findRequiredView(source, R.id.item5, "field 'item5'");
    target.item5 = finder.castView(view, R.id.item5, "field 'item5'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, in the same order, so any later use of these fields must
    // follow a new bind.
    target.CommonTitleBar = null;
    target.rvContent = null;
    target.TabLayout = null;
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.item4 = null;
    target.item5 = null;
  }
}
