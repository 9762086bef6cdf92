/*
 * Copies the six views the fragment shows from an inflated layout into the fragment's
 * package-visible fields, and later clears them. bind looks up each id with findRequiredView and
 * casts it to the field's declared type. unbind is its counterpart, so that the fragment stops
 * holding on to the views.
 */
package com.example.android_oa.Fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class LandFragment$$ViewBinder<T extends com.example.android_oa.Fragment.LandFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids makes binding fail at once
   * instead of leaving a null field. The quoted description only labels the field in that failure,
   * and each id appears twice because the cast step reports against the same id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    target.CommonTitleBar = finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.iv_shaixuan, "field 'ivShaixuan'");
    target.ivShaixuan = finder.castView(view, R.id.iv_shaixuan, "field 'ivShaixuan'");
    view = finder.findRequiredView(source, R.id.TabLayout, "field 'TabLayout'");
    target.TabLayout = finder.castView(view, R.id.TabLayout, "field 'TabLayout'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
  }

  /**
   * Nulls all six fields that bind set, so after the fragment's view is destroyed none of them
   * keeps the old view tree reachable until the next bind.
   */
  @Override public void unbind(T target) {
    target.CommonTitleBar = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.ivShaixuan = null;
    target.TabLayout = null;
    target.rvContent = null;
  }
}
