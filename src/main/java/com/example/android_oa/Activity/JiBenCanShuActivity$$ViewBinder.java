/*
 * Binds the eleven views that JiBenCanShuActivity fills from its employBase response into its
 * annotated fields, and nulls them again in unbind. Each step finds the view by id, failing with
 * the quoted field description if the layout lacks it, then casts it to the field's declared type.
 * unbind releases the same eleven fields so the activity no longer holds the detached views.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;

public class JiBenCanShuActivity$$ViewBinder<T extends JiBenCanShuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The activity calls regBack methods right after binding, so making this view required means
    // those calls always see a non-null title bar.
    view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
    target.regBack = finder.castView(view, R.id.reg_back, "field 'regBack'");
    // castView fails if the view with this id is not a TextView, which is the type of the matching
    // field in the activity.
    view = finder.findRequiredView(source, R.id.guazhangren, "field 'guazhangren'");
    target.guazhangren = finder.castView(view, R.id.guazhangren, "field 'guazhangren'");
    view = finder.findRequiredView(source, R.id.xinyongedu, "field 'xinyongedu'");
    target.xinyongedu = finder.castView(view, R.id.xinyongedu, "field 'xinyongedu'");
    view = finder.findRequiredView(source, R.id.zhibiaoren, "field 'zhibiaoren'");
    target.zhibiaoren = finder.castView(view, R.id.zhibiaoren, "field 'zhibiaoren'");
    view = finder.findRequiredView(source, R.id.jichufenzhi, "field 'jichufenzhi'");
    target.jichufenzhi = finder.castView(view, R.id.jichufenzhi, "field 'jichufenzhi'");
    view = finder.findRequiredView(source, R.id.jiedanren, "field 'jiedanren'");
    target.jiedanren = finder.castView(view, R.id.jiedanren, "field 'jiedanren'");
    view = finder.findRequiredView(source, R.id.yuangongleixing, "field 'yuangongleixing'");
    target.yuangongleixing = finder.castView(view, R.id.yuangongleixing, "field 'yuangongleixing'");
    view = finder.findRequiredView(source, R.id.neibuzhaodai, "field 'neibuzhaodai'");
    target.neibuzhaodai = finder.castView(view, R.id.neibuzhaodai, "field 'neibuzhaodai'");
    view = finder.findRequiredView(source, R.id.quanxiancanshu, "field 'quanxiancanshu'");
    target.quanxiancanshu = finder.castView(view, R.id.quanxiancanshu, "field 'quanxiancanshu'");
    view = finder.findRequiredView(source, R.id.xietiaorenyuan, "field 'xietiaorenyuan'");
    target.xietiaorenyuan = finder.castView(view, R.id.xietiaorenyuan, "field 'xietiaorenyuan'");
    view = finder.findRequiredView(source, R.id.ganenxiaodao, "field 'ganenxiaodao'");
    target.ganenxiaodao = finder.castView(view, R.id.ganenxiaodao, "field 'ganenxiaodao'");
  }

  /**
   * Fields are cleared in the same order bind sets them; a new binding needs a line in both
   * methods.
   */
  @Override public void unbind(T target) {
    target.regBack = null;
    target.guazhangren = null;
    target.xinyongedu = null;
    target.zhibiaoren = null;
    target.jichufenzhi = null;
    target.jiedanren = null;
    target.yuangongleixing = null;
    target.neibuzhaodai = null;
    target.quanxiancanshu = null;
    target.xietiaorenyuan = null;
    target.ganenxiaodao = null;
  }
}
