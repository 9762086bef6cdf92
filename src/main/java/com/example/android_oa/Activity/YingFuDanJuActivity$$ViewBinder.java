/*
 * Binds the eight views of YingFuDanJuActivity, from the title bar through the select-all label,
 * into the activity's fields. Each view is looked up by id in the source and cast to its field
 * type, and a missing view raises an error. The search label and the date row also get a
 * debouncing click listener, and both listeners forward to the activity's single onClick. unbind
 * sets all eight fields back to null but leaves the click listeners on the views.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;

import org.angmarch.views.NiceSpinner;

public class YingFuDanJuActivity$$ViewBinder<T extends YingFuDanJuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    target.CommonTitleBar = finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    view = finder.findRequiredView(source, R.id.shouju_type_spinner, "field 'shoujuTypeSpinner'");
    target.shoujuTypeSpinner = finder.castView(view, R.id.shouju_type_spinner, "field 'shoujuTypeSpinner'");
    // This description names both the field and the method, so a missing view reports that the
    // field and the click handler both depend on it.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled, so a double tap does not search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply_date, "field 'tvApplyDate'");
    target.tvApplyDate = finder.castView(view, R.id.tv_apply_date, "field 'tvApplyDate'");
    // This listener goes to the same onClick as the search label, which tells the two apart by
    // view id.
    view = finder.findRequiredView(source, R.id.ll_apply_date, "field 'llApplyDate' and method 'onClick'");
    target.llApplyDate = finder.castView(view, R.id.ll_apply_date, "field 'llApplyDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect'");
    target.tvAllSelect = finder.castView(view, R.id.tv_all_select, "field 'tvAllSelect'");
  }

  @Override
  public void unbind(T target) {
    target.CommonTitleBar = null;
    target.shoujuTypeSpinner = null;
    target.tvSearch = null;
    target.tvApplyDate = null;
    target.llApplyDate = null;
    target.rvContent = null;
    target.tvTotal = null;
    target.tvAllSelect = null;
  }
}
