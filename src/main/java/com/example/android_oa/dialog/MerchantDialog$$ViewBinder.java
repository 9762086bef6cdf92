/*
 * Binds MerchantDialog's only view field, the RecyclerView rvMerchant, from the inflated layout
 * and nulls it on unbind. No click handlers are attached here.
 */
package com.example.android_oa.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.example.android_oa.R;

public class MerchantDialog$$ViewBinder<T extends com.example.android_oa.dialog.MerchantDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvMerchant, "field 'rvMerchant'");
    target.rvMerchant = finder.castView(view, R.id.rvMerchant, "field 'rvMerchant'");
  }

  @Override public void unbind(T target) {
    target.rvMerchant = null;
  }
}
