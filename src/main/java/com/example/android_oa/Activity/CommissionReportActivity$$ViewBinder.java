/*
 * Generated ButterKnife binder for CommissionReportActivity: bind finds four views in the source
 * by id, namely the title bar, the recycler list, the user name text and the commission total
 * text. It casts each view to its field's type and stores it on the target, and unbind nulls the
 * same four fields.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class CommissionReportActivity$$ViewBinder<T extends com.example.android_oa.Activity.CommissionReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    target.CommonTitleBar = finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    // Each lookup is required, so a layout lacking userName or ticheng_total makes binding fail
    // with the quoted field name.
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.ticheng_total, "field 'tichengTotal'");
    target.tichengTotal = finder.castView(view, R.id.ticheng_total, "field 'tichengTotal'");
  }

  @Override
  public void unbind(T target) {
    target.CommonTitleBar = null;
    target.rvContent = null;
    target.userName = null;
    target.tichengTotal = null;
  }
}
