/*
 * Connects a OneTimeDialog to its layout. bind fills six view fields by id; the store row and the
 * two date rows serve both as fields and as click sources. The cancel and confirm buttons get
 * click handlers without being stored in fields. Every handler forwards to the dialog's single
 * onClick, which branches on the view id. unbind nulls the six fields but leaves the listeners on
 * the views.
 */
package com.example.android_oa.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.android_oa.R;

public class OneTimeDialog$$ViewBinder<T extends com.example.android_oa.dialog.OneTimeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails when its id is absent from the layout, so a layout that drops any
    // of these ids breaks binding the first time the dialog is created.
    view = finder.findRequiredView(source, R.id.tv_mendian, "field 'tvMendian'");
    target.tvMendian = finder.castView(view, R.id.tv_mendian, "field 'tvMendian'");
    // The view fetched here is used twice: it is stored in llMendian and it receives the click
    // handler.
    view = finder.findRequiredView(source, R.id.ll_mendian, "field 'llMendian' and method 'onClick'");
    target.llMendian = finder.castView(view, R.id.ll_mendian, "field 'llMendian'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0
          );
        }
      });
    // tvStartTime only displays text. Taps are handled on llStartTime, bound next.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onClick'");
    target.llStartTime = finder.castView(view, R.id.ll_start_time, "field 'llStartTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onClick'");
    target.llEndTime = finder.castView(view, R.id.ll_end_time, "field 'llEndTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0
          );
        }
      });
    // The dialog declares no fields for cancel_button or confirm_button, so only a click handler
    // is attached to each.
    view = finder.findRequiredView(source, R.id.cancel_button, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.confirm_button, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0
          );
        }
      });
  }

  /**
   * Only the six field-backed views are cleared, because cancel and confirm were never stored.
   */
  @Override public void unbind(T target) {
    target.tvMendian = null;
    target.llMendian = null;
    target.tvStartTime = null;
    target.llStartTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
  }
}
