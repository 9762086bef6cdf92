/*
 * Connects RvDaiFuFaPiaoActivity's five @Bind fields to its layout: the title bar, the invoice
 * list and three total text views. bind looks each one up by id and casts it to the field's type,
 * failing with the quoted field name if an id is absent; unbind sets every field back to null so
 * the activity no longer holds the views.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class RvDaiFuFaPiaoActivity$$ViewBinder<T extends RvDaiFuFaPiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
    target.regBack = finder.castView(view, R.id.reg_back, "field 'regBack'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    // The three total views are required just like the list, so all three ids must exist in the
    // layout.
    view = finder.findRequiredView(source, R.id.jehj, "field 'jehj'");
    target.jehj = finder.castView(view, R.id.jehj, "field 'jehj'");
    view = finder.findRequiredView(source, R.id.sehj, "field 'sehj'");
    target.sehj = finder.castView(view, R.id.sehj, "field 'sehj'");
    view = finder.findRequiredView(source, R.id.jshj, "field 'jshj'");
    target.jshj = finder.castView(view, R.id.jshj, "field 'jshj'");
  }

  @Override
  public void unbind(T target) {
    target.regBack = null;
    target.rvContent = null;
    target.jehj = null;
    target.sehj = null;
    target.jshj = null;
  }
}
