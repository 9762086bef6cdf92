/*
 * Attaches the three views of StoreListSelectMoreActivity to its fields once its layout exists,
 * and clears them again on unbind.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class StoreListSelectMoreActivity$$ViewBinder<T extends com.example.android_oa.Activity.StoreListSelectMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, naming the quoted field in the
    // error; castView then gives the view the field's declared type.
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    target.CommonTitleBar = finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the view references means any use of these fields after unbind sees null.
    target.rvContent = null;
    target.CommonTitleBar = null;
    target.btnSubmit = null;
  }
}
