/*
 * Connects each view field of PersonArchiveActivity to the layout view with the matching id, and
 * routes clicks on the five detail views to the activity's onClick. bind must run after the
 * activity has set its content view, because every lookup goes through the finder against the
 * inflated layout. unbind then clears the same 28 fields so the activity no longer holds the
 * views. A missing id or a view of the wrong type fails bind at the first offending field, before
 * any later field is assigned.
 */
package com.example.android_oa.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.android_oa.R;

public class PersonArchiveActivity$$ViewBinder<T extends PersonArchiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is one reused local: each lookup overwrites it, so a click listener has to be attached
    // right after its own lookup and before the next one.
    View view;
    // findRequiredView raises an exception when no view with this id exists under source; the
    // quoted description names the field in that error.
    view = finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    // castView casts the found view to the field's declared type, here the CommonTitleBar class; a
    // view of another type makes bind fail instead of leaving a wrong reference.
    target.CommonTitleBar = finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    view = finder.findRequiredView(source, R.id.ygxm, "field 'ygxm'");
    target.ygxm = finder.castView(view, R.id.ygxm, "field 'ygxm'");
    view = finder.findRequiredView(source, R.id.zwname, "field 'zwname'");
    target.zwname = finder.castView(view, R.id.zwname, "field 'zwname'");
    view = finder.findRequiredView(source, R.id.dzyj, "field 'dzyj'");
    target.dzyj = finder.castView(view, R.id.dzyj, "field 'dzyj'");
    view = finder.findRequiredView(source, R.id.yxyj, "field 'yxyj'");
    target.yxyj = finder.castView(view, R.id.yxyj, "field 'yxyj'");
    view = finder.findRequiredView(source, R.id.czkyj, "field 'czkyj'");
    target.czkyj = finder.castView(view, R.id.czkyj, "field 'czkyj'");
    view = finder.findRequiredView(source, R.id.lhyj, "field 'lhyj'");
    target.lhyj = finder.castView(view, R.id.lhyj, "field 'lhyj'");
    view = finder.findRequiredView(source, R.id.hykyj, "field 'hykyj'");
    target.hykyj = finder.castView(view, R.id.hykyj, "field 'hykyj'");
    view = finder.findRequiredView(source, R.id.ryjje, "field 'ryjje'");
    target.ryjje = finder.castView(view, R.id.ryjje, "field 'ryjje'");
    view = finder.findRequiredView(source, R.id.yyjje, "field 'yyjje'");
    target.yyjje = finder.castView(view, R.id.yyjje, "field 'yyjje'");
    view = finder.findRequiredView(source, R.id.dzjlzb, "field 'dzjlzb'");
    target.dzjlzb = finder.castView(view, R.id.dzjlzb, "field 'dzjlzb'");
    // The description also mentions onClick because dz_detail is both a bound field and a click
    // source.
    view = finder.findRequiredView(source, R.id.dz_detail, "field 'dzDetail' and method 'onClick'");
    target.dzDetail = finder.castView(view, R.id.dz_detail, "field 'dzDetail'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // step, so a fast double tap opens one detail screen rather than two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Forwards the clicked view; the activity's onClick tells the five detail views apart by
          // view.getId().
          target.onClick(p0);
        }
      });
    // Plain display fields bind without listeners; only the five detail views get one.
    view = finder.findRequiredView(source, R.id.rczk, "field 'rczk'");
    target.rczk = finder.castView(view, R.id.rczk, "field 'rczk'");
    view = finder.findRequiredView(source, R.id.yczk, "field 'yczk'");
    target.yczk = finder.castView(view, R.id.yczk, "field 'yczk'");
    view = finder.findRequiredView(source, R.id.czkjlzb, "field 'czkjlzb'");
    target.czkjlzb = finder.castView(view, R.id.czkjlzb, "field 'czkjlzb'");
    // Same field-plus-listener pattern as dz_detail; this listener also ends in the shared
    // onClick.
    view = finder.findRequiredView(source, R.id.czk_detail, "field 'czkDetail' and method 'onClick'");
    target.czkDetail = finder.castView(view, R.id.czk_detail, "field 'czkDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rhyk, "field 'rhyk'");
    target.rhyk = finder.castView(view, R.id.rhyk, "field 'rhyk'");
    view = finder.findRequiredView(source, R.id.yhyk, "field 'yhyk'");
    target.yhyk = finder.castView(view, R.id.yhyk, "field 'yhyk'");
    view = finder.findRequiredView(source, R.id.hykjlzb, "field 'hykjlzb'");
    target.hykjlzb = finder.castView(view, R.id.hykjlzb, "field 'hykjlzb'");
    // Third of the five clickable detail views, wired the same way.
    view = finder.findRequiredView(source, R.id.hyk_detail, "field 'hykDetail' and method 'onClick'");
    target.hykDetail = finder.castView(view, R.id.hyk_detail, "field 'hykDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ryxyjje, "field 'ryxyjje'");
    target.ryxyjje = finder.castView(view, R.id.ryxyjje, "field 'ryxyjje'");
    view = finder.findRequiredView(source, R.id.yyxyjje, "field 'yyxyjje'");
    target.yyxyjje = finder.castView(view, R.id.yyxyjje, "field 'yyxyjje'");
    view = finder.findRequiredView(source, R.id.yxjlzb, "field 'yxjlzb'");
    target.yxjlzb = finder.castView(view, R.id.yxjlzb, "field 'yxjlzb'");
    // Fourth clickable detail view, wired the same way.
    view = finder.findRequiredView(source, R.id.yx_detail, "field 'yxDetail' and method 'onClick'");
    target.yxDetail = finder.castView(view, R.id.yx_detail, "field 'yxDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlhje, "field 'rlhje'");
    target.rlhje = finder.castView(view, R.id.rlhje, "field 'rlhje'");
    view = finder.findRequiredView(source, R.id.ylhje, "field 'ylhje'");
    target.ylhje = finder.castView(view, R.id.ylhje, "field 'ylhje'");
    view = finder.findRequiredView(source, R.id.lhjlzb, "field 'lhjlzb'");
    target.lhjlzb = finder.castView(view, R.id.lhjlzb, "field 'lhjlzb'");
    // Last clickable detail view; its listener is attached before bind returns.
    view = finder.findRequiredView(source, R.id.lh_detail, "field 'lhDetail' and method 'onClick'");
    target.lhDetail = finder.castView(view, R.id.lh_detail, "field 'lhDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets every field assigned in bind back to null, in the same order, so the activity does not
   * keep views after unbinding; the click listeners stay on the views themselves and are not
   * removed here.
   */
  @Override
  public void unbind(T target) {
    target.CommonTitleBar = null;
    target.ygxm = null;
    target.zwname = null;
    target.dzyj = null;
    target.yxyj = null;
    target.czkyj = null;
    target.lhyj = null;
    target.hykyj = null;
    target.ryjje = null;
    target.yyjje = null;
    target.dzjlzb = null;
    target.dzDetail = null;
    target.rczk = null;
    target.yczk = null;
    target.czkjlzb = null;
    target.czkDetail = null;
    target.rhyk = null;
    target.yhyk = null;
    target.hykjlzb = null;
    target.hykDetail = null;
    target.ryxyjje = null;
    target.yyxyjje = null;
    target.yxjlzb = null;
    target.yxDetail = null;
    target.rlhje = null;
    target.ylhje = null;
    target.lhjlzb = null;
    target.lhDetail = null;
  }
}
