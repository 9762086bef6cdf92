/*
 * Wires a MarkDialog to its layout: bind looks up each required view by id, casts it into the
 * dialog's matching field, and sends clicks on the cancel and confirm buttons to the dialog's
 * single onClick, which tells them apart by view id. unbind clears those four fields.
 */
package com.example.android_oa.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.android_oa.R;

public class MarkDialog$$ViewBinder<T extends com.example.android_oa.dialog.MarkDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error that findRequiredView raises when the id is
    // missing from the inflated layout, so a removed id fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_mark, "field 'tvMark'");
    target.tvMark = finder.castView(view, R.id.tv_mark, "field 'tvMark'");
    view = finder.findRequiredView(source, R.id.ll_mendian, "field 'llMendian'");
    target.llMendian = finder.castView(view, R.id.ll_mendian, "field 'llMendian'");
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onClick'");
    target.cancelButton = finder.castView(view, R.id.cancel_button, "field 'cancelButton'");
    // Clicks pass through ButterKnife's DebouncingOnClickListener, which suppresses rapid repeat
    // clicks before doClick forwards the view to onClick.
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
    view = finder.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onClick'");
    target.confirmButton = finder.castView(view, R.id.confirm_button, "field 'confirmButton'");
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
   * Only the fields are nulled here. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvMark = null;
    target.llMendian = null;
    target.cancelButton = null;
    target.confirmButton = null;
  }
}
