/*
 * Binds DiaoDongGuQuanFenPeiActivity's title bar and four value TextViews to views in the inflated
 * layout, and clears those references again in unbind.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;

public class DiaoDongGuQuanFenPeiActivity$$ViewBinder<T extends DiaoDongGuQuanFenPeiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws with the quoted field name if the id is absent
   * from source; castView then casts to the field's declared type. Binding fails at the first id
   * the layout lacks.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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

  /**
   * Nulls all five bound fields so the activity no longer holds references to its views.
   */
  @Override public void unbind(T target) {
    target.regBack = null;
    target.peiguxishu = null;
    target.peigujine = null;
    target.fudongzhi = null;
    target.heji = null;
  }
}
