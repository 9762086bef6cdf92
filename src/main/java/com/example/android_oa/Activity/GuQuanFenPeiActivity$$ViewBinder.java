/*
 * Binds the five views that GuQuanFenPeiActivity reads by id into its annotated fields, and clears
 * those fields again in unbind. bind and unbind cover the same five fields, so a new field needs a
 * matching line in both methods.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;

public class GuQuanFenPeiActivity$$ViewBinder<T extends GuQuanFenPeiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // inflated layout, so the layout must contain every one of these ids.
    view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
    target.regBack = finder.castView(view, R.id.reg_back, "field 'regBack'");
    view = finder.findRequiredView(source, R.id.peiguxishu, "field 'peiguxishu'");
    target.peiguxishu = finder.castView(view, R.id.peiguxishu, "field 'peiguxishu'");
    view = finder.findRequiredView(source, R.id.peigujine, "field 'peigujine'");
    target.peigujine = finder.castView(view, R.id.peigujine, "field 'peigujine'");
    view = finder.findRequiredView(source, R.id.fudongzhi, "field 'fudongzhi'");
    target.fudongzhi = finder.castView(view, R.id.fudongzhi, "field 'fudongzhi'");
    view = finder.findRequiredView(source, R.id.heji, "field 'heji'");
    target.heji = finder.castView(view, R.id.heji, "field 'heji'");
  }

  @Override public void unbind(T target) {
    target.regBack = null;
    target.peiguxishu = null;
    target.peigujine = null;
    target.fudongzhi = null;
    target.heji = null;
  }
}
