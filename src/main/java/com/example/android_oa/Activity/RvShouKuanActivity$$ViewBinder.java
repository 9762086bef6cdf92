/*
 * Connects each view of RvShouKuanActivity's layout to the matching field of the activity, and
 * disconnects them again. bind looks up each id in the source through the finder, which requires
 * the view to exist, then casts it to the field's declared type. unbind sets the same thirteen
 * fields back to null. The activity calls ButterKnife.bind right after setContentView, which is
 * when this lookup has views to find.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

public class RvShouKuanActivity$$ViewBinder<T extends RvShouKuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup passes a description naming the target field, so a view that is missing from the
    // layout or has the wrong type is reported against that field.
    View view;
    view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
    target.regBack = finder.castView(view, R.id.reg_back, "field 'regBack'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.zs, "field 'zs'");
    target.zs = finder.castView(view, R.id.zs, "field 'zs'");
    view = finder.findRequiredView(source, R.id.rs, "field 'rs'");
    target.rs = finder.castView(view, R.id.rs, "field 'rs'");
    view = finder.findRequiredView(source, R.id.zj, "field 'zj'");
    target.zj = finder.castView(view, R.id.zj, "field 'zj'");
    view = finder.findRequiredView(source, R.id.rj, "field 'rj'");
    target.rj = finder.castView(view, R.id.rj, "field 'rj'");
    view = finder.findRequiredView(source, R.id.gr, "field 'gr'");
    target.gr = finder.castView(view, R.id.gr, "field 'gr'");
    view = finder.findRequiredView(source, R.id.bm, "field 'bm'");
    target.bm = finder.castView(view, R.id.bm, "field 'bm'");
    // jzrq through kmbm are the detail TextViews that the activity fills from the map of a tapped
    // row.
    view = finder.findRequiredView(source, R.id.jzrq, "field 'jzrq'");
    target.jzrq = finder.castView(view, R.id.jzrq, "field 'jzrq'");
    view = finder.findRequiredView(source, R.id.fsrq, "field 'fsrq'");
    target.fsrq = finder.castView(view, R.id.fsrq, "field 'fsrq'");
    view = finder.findRequiredView(source, R.id.gys, "field 'gys'");
    target.gys = finder.castView(view, R.id.gys, "field 'gys'");
    view = finder.findRequiredView(source, R.id.kh, "field 'kh'");
    target.kh = finder.castView(view, R.id.kh, "field 'kh'");
    view = finder.findRequiredView(source, R.id.kmbm, "field 'kmbm'");
    target.kmbm = finder.castView(view, R.id.kmbm, "field 'kmbm'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, so the activity holds no views after unbinding.
    target.regBack = null;
    target.rvContent = null;
    target.zs = null;
    target.rs = null;
    target.zj = null;
    target.rj = null;
    target.gr = null;
    target.bm = null;
    target.jzrq = null;
    target.fsrq = null;
    target.gys = null;
    target.kh = null;
    target.kmbm = null;
  }
}
