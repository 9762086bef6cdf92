/*
 * Binds the title bar, the list, and the tcnf and tcyf TextViews of RvTiChengXinXiActivity by id,
 * with the finder requiring each view to exist and casting it to the field's type. unbind nulls
 * the same four fields.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class RvTiChengXinXiActivity$$ViewBinder<T extends RvTiChengXinXiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
    target.regBack = finder.castView(view, R.id.reg_back, "field 'regBack'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.tcnf, "field 'tcnf'");
    target.tcnf = finder.castView(view, R.id.tcnf, "field 'tcnf'");
    view = finder.findRequiredView(source, R.id.tcyf, "field 'tcyf'");
    target.tcyf = finder.castView(view, R.id.tcyf, "field 'tcyf'");
  }

  /**
   * Mirrors bind: each field assigned there is cleared here, so the activity keeps no view
   * references.
   */
  @Override
  public void unbind(T target) {
    target.regBack = null;
    target.rvContent = null;
    target.tcnf = null;
    target.tcyf = null;
  }
}
