/*
 * Ties each view field of ApprovaGongZiShenPiActivity to its view in the layout. bind looks up
 * each id in the source through the Finder, casts the view to the field's type and stores it.
 * unbind clears the same fourteen fields to null. The quoted field name passed with each id lets a
 * failed lookup or cast report which field it was for. bind must run after the layout has been
 * set, and the fields hold null again once unbind has run.
 */
package com.example.android_oa.HorizontalScrollView;

import android.view.View;

import butterknife.ButterKnife;

import com.example.android_oa.R;

public class ApprovaGongZiShenPiActivity$$ViewBinder<T extends ApprovaGongZiShenPiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls works the same way: findRequiredView throws when the id is missing from the
   * source, so a layout without any one of these ids fails at bind time rather than leaving a null
   * field. castView takes its target type from the field it is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
    target.regBack = finder.castView(view, R.id.reg_back, "field 'regBack'");
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle'");
    target.tvLeftTitle = finder.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_scroll, "field 'tvRightScroll'");
    target.tvRightScroll = finder.castView(view, R.id.tv_right_scroll, "field 'tvRightScroll'");
    view = finder.findRequiredView(source, R.id.tv_right_scroll2, "field 'tvRightScroll2'");
    target.tvRightScroll2 = finder.castView(view, R.id.tv_right_scroll2, "field 'tvRightScroll2'");
    view = finder.findRequiredView(source, R.id.rv_tab_right, "field 'rvTabRight'");
    target.rvTabRight = finder.castView(view, R.id.rv_tab_right, "field 'rvTabRight'");
    view = finder.findRequiredView(source, R.id.hor_scrollview, "field 'horScrollview'");
    target.horScrollview = finder.castView(view, R.id.hor_scrollview, "field 'horScrollview'");
    view = finder.findRequiredView(source, R.id.ll_top_root, "field 'llTopRoot'");
    target.llTopRoot = finder.castView(view, R.id.ll_top_root, "field 'llTopRoot'");
    view = finder.findRequiredView(source, R.id.recycler_content_left, "field 'recyclerContentLeft'");
    target.recyclerContentLeft = finder.castView(view, R.id.recycler_content_left, "field 'recyclerContentLeft'");
    view = finder.findRequiredView(source, R.id.recycler_content, "field 'recyclerContent'");
    target.recyclerContent = finder.castView(view, R.id.recycler_content, "field 'recyclerContent'");
    view = finder.findRequiredView(source, R.id.tv_tongyi, "field 'tvTongyi'");
    target.tvTongyi = finder.castView(view, R.id.tv_tongyi, "field 'tvTongyi'");
    view = finder.findRequiredView(source, R.id.tv_jujue, "field 'tvJujue'");
    target.tvJujue = finder.castView(view, R.id.tv_jujue, "field 'tvJujue'");
    view = finder.findRequiredView(source, R.id.tv_bohui, "field 'tvBohui'");
    target.tvBohui = finder.castView(view, R.id.tv_bohui, "field 'tvBohui'");
    view = finder.findRequiredView(source, R.id.ll_daichuli, "field 'llDaichuli'");
    target.llDaichuli = finder.castView(view, R.id.ll_daichuli, "field 'llDaichuli'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
  }

  /**
   * Clears exactly the fourteen fields that bind set, in the same order, so the target no longer
   * holds references to the released views.
   */
  @Override public void unbind(T target) {
    target.regBack = null;
    target.tvLeftTitle = null;
    target.tvRightScroll = null;
    target.tvRightScroll2 = null;
    target.rvTabRight = null;
    target.horScrollview = null;
    target.llTopRoot = null;
    target.recyclerContentLeft = null;
    target.recyclerContent = null;
    target.tvTongyi = null;
    target.tvJujue = null;
    target.tvBohui = null;
    target.llDaichuli = null;
    target.llDetail = null;
  }
}
