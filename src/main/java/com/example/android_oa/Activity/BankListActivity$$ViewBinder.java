/*
 * Binds the bank list screen's views: bind finds the title bar and the refreshable list by view
 * ID, casts them and stores them in the activity's fields, failing if either view is missing;
 * unbind sets both fields back to null.
 */
package com.example.android_oa.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class BankListActivity$$ViewBinder<T extends BankListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
    target.regBack = finder.castView(view, R.id.reg_back, "field 'regBack'");
    view = finder.findRequiredView(source, R.id.rv_bank, "field 'rvBank'");
    target.rvBank = finder.castView(view, R.id.rv_bank, "field 'rvBank'");
  }

  @Override public void unbind(T target) {
    target.regBack = null;
    target.rvBank = null;
  }
}
