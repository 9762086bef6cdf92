/*
 * Binds DiaoDongJiBenCanShuActivity's title bar and ten value TextViews to views in the inflated
 * layout, and clears those references again in unbind.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;

public class DiaoDongJiBenCanShuActivity$$ViewBinder<T extends DiaoDongJiBenCanShuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up in source with findRequiredView, which throws, naming the quoted
   * field, if the id is missing; castView then casts the view to the field's declared type. A
   * layout without any one of these eleven ids makes binding fail at the first absent id, and no
   * later field gets set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
    target.regBack = finder.castView(view, R.id.reg_back, "field 'regBack'");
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
   * Sets all eleven bound fields back to null so the activity stops referencing its views.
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
