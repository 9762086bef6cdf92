/*
 * Connects GongZuoXinXiActivity's eight view fields to the views in its layout, and later releases
 * them. bind looks up each id in the given source through the finder, casts the view and stores it
 * in the matching field on the target. unbind sets the same eight fields back to null. bind has to
 * run after the layout holding these ids has been set.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;

public class GongZuoXinXiActivity$$ViewBinder<T extends GongZuoXinXiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws for any id that is not in the inflated layout, so every id listed
    // here must exist there. The quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
    target.regBack = finder.castView(view, R.id.reg_back, "field 'regBack'");
    // The id ruzhizhiwei is stored in the field rizhizhiwei, so the field name, not the id, must
    // match the target's declaration.
    view = finder.findRequiredView(source, R.id.ruzhizhiwei, "field 'rizhizhiwei'");
    target.rizhizhiwei = finder.castView(view, R.id.ruzhizhiwei, "field 'rizhizhiwei'");
    view = finder.findRequiredView(source, R.id.rizhitujing, "field 'rizhitujing'");
    target.rizhitujing = finder.castView(view, R.id.rizhitujing, "field 'rizhitujing'");
    view = finder.findRequiredView(source, R.id.ruzhiriqi, "field 'ruzhiriqi'");
    target.ruzhiriqi = finder.castView(view, R.id.ruzhiriqi, "field 'ruzhiriqi'");
    view = finder.findRequiredView(source, R.id.daogangriqi, "field 'daogangriqi'");
    target.daogangriqi = finder.castView(view, R.id.daogangriqi, "field 'daogangriqi'");
    view = finder.findRequiredView(source, R.id.gongzuoleixing, "field 'gongzuoleixing'");
    target.gongzuoleixing = finder.castView(view, R.id.gongzuoleixing, "field 'gongzuoleixing'");
    view = finder.findRequiredView(source, R.id.gongzuozhuangtai, "field 'gongzuozhuangtai'");
    target.gongzuozhuangtai = finder.castView(view, R.id.gongzuozhuangtai, "field 'gongzuozhuangtai'");
    view = finder.findRequiredView(source, R.id.gonglingjisuan, "field 'gonglingjisuan'");
    target.gonglingjisuan = finder.castView(view, R.id.gonglingjisuan, "field 'gonglingjisuan'");
  }

  @Override
  public void unbind(T target) {
    target.regBack = null;
    target.rizhizhiwei = null;
    target.rizhitujing = null;
    target.ruzhiriqi = null;
    target.daogangriqi = null;
    target.gongzuoleixing = null;
    target.gongzuozhuangtai = null;
    target.gonglingjisuan = null;
  }
}
