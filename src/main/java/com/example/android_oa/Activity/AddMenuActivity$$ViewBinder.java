/*
 * Binds three views of an AddMenuActivity layout to the activity's fields by id: the grid, the
 * title bar and the submit button. unbind clears those fields again.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class AddMenuActivity$$ViewBinder<T extends com.example.android_oa.Activity.AddMenuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with the quoted field description when the id is absent, so
    // each field is either set or binding fails.
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    target.CommonTitleBar = finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each bound field so that the target no longer refers to the views after unbind.
    target.rvContent = null;
    target.CommonTitleBar = null;
    target.btnSubmit = null;
  }
}
