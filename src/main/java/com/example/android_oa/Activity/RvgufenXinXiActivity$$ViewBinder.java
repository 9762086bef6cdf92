/*
 * Copies the activity's six bound views out of its layout: the title bar, the list and four
 * summary text views. bind looks up each required id in source and casts it into the matching
 * target field, and the quoted field text only labels the error raised when an id is missing.
 * unbind sets all six back to null, so the activity no longer holds the views.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class RvgufenXinXiActivity$$ViewBinder<T extends RvgufenXinXiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
    target.regBack = finder.castView(view, R.id.reg_back, "field 'regBack'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.rgze, "field 'rgze'");
    target.rgze = finder.castView(view, R.id.rgze, "field 'rgze'");
    view = finder.findRequiredView(source, R.id.clze, "field 'clze'");
    target.clze = finder.castView(view, R.id.clze, "field 'clze'");
    view = finder.findRequiredView(source, R.id.sftsry, "field 'sftsry'");
    target.sftsry = finder.castView(view, R.id.sftsry, "field 'sftsry'");
    view = finder.findRequiredView(source, R.id.tsrycl, "field 'tsrycl'");
    target.tsrycl = finder.castView(view, R.id.tsrycl, "field 'tsrycl'");
  }

  @Override public void unbind(T target) {
    target.regBack = null;
    target.rvContent = null;
    target.rgze = null;
    target.clze = null;
    target.sftsry = null;
    target.tsrycl = null;
  }
}
