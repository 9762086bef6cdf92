/*
 * Binds each view field of the bill detail activity to its view by resource id, and clears those
 * fields again. bind looks up every id in source through finder, requires the view to exist, casts
 * it to the field's declared type and stores it on target. unbind sets the same fields back to
 * null. Both methods cover the same fields, so a field added to one must be added to the other,
 * and each id must exist in the layout the activity sets before binding.
 */
package com.example.android_oa.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.android_oa.R;

/**
 * The fields are written directly, so they must stay non-private in the activity, which lives in
 * this package; the type bound also accepts subclasses of the activity.
 */
public class BusReportDetailTwoActivity$$ViewBinder<T extends com.example.android_oa.Activity.BusReportDetailTwoActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife.bind(this) in onCreate calls this with the activity as both target and source, so
   * ids are resolved against the activity's content view. The first id that cannot be found or
   * cast throws, and the fields after it stay unset.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a scratch holder for each lookup before the cast into the typed field.
    View view;
    // The quoted text names the field, not the id, and appears in the error when the lookup or the
    // cast to CommonTitleBar fails.
    view = finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    target.CommonTitleBar = finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    // The id uses an underscore while the field is camel case; the description string always
    // follows the field name.
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.ydmd, "field 'ydmd'");
    target.ydmd = finder.castView(view, R.id.ydmd, "field 'ydmd'");
    view = finder.findRequiredView(source, R.id.ydzt, "field 'ydzt'");
    target.ydzt = finder.castView(view, R.id.ydzt, "field 'ydzt'");
    view = finder.findRequiredView(source, R.id.ydr, "field 'ydr'");
    target.ydr = finder.castView(view, R.id.ydr, "field 'ydr'");
    view = finder.findRequiredView(source, R.id.ydrsj, "field 'ydrsj'");
    target.ydrsj = finder.castView(view, R.id.ydrsj, "field 'ydrsj'");
    view = finder.findRequiredView(source, R.id.kbdjdr, "field 'kbdjdr'");
    target.kbdjdr = finder.castView(view, R.id.kbdjdr, "field 'kbdjdr'");
    view = finder.findRequiredView(source, R.id.jdr, "field 'jdr'");
    target.jdr = finder.castView(view, R.id.jdr, "field 'jdr'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.yhje, "field 'yhje'");
    target.yhje = finder.castView(view, R.id.yhje, "field 'yhje'");
    view = finder.findRequiredView(source, R.id.menuAmount, "field 'menuAmount'");
    target.menuAmount = finder.castView(view, R.id.menuAmount, "field 'menuAmount'");
    view = finder.findRequiredView(source, R.id.payway, "field 'payway'");
    target.payway = finder.castView(view, R.id.payway, "field 'payway'");
    view = finder.findRequiredView(source, R.id.kjje, "field 'kjje'");
    target.kjje = finder.castView(view, R.id.kjje, "field 'kjje'");
    view = finder.findRequiredView(source, R.id.zyysr, "field 'zyysr'");
    target.zyysr = finder.castView(view, R.id.zyysr, "field 'zyysr'");
    view = finder.findRequiredView(source, R.id.storejc, "field 'storejc'");
    target.storejc = finder.castView(view, R.id.storejc, "field 'storejc'");
    view = finder.findRequiredView(source, R.id.tableName, "field 'tableName'");
    target.tableName = finder.castView(view, R.id.tableName, "field 'tableName'");
    view = finder.findRequiredView(source, R.id.bTime, "field 'bTime'");
    target.bTime = finder.castView(view, R.id.bTime, "field 'bTime'");
    view = finder.findRequiredView(source, R.id.eTime, "field 'eTime'");
    target.eTime = finder.castView(view, R.id.eTime, "field 'eTime'");
    view = finder.findRequiredView(source, R.id.zts, "field 'zts'");
    target.zts = finder.castView(view, R.id.zts, "field 'zts'");
    view = finder.findRequiredView(source, R.id.zjxf, "field 'zjxf'");
    target.zjxf = finder.castView(view, R.id.zjxf, "field 'zjxf'");
    view = finder.findRequiredView(source, R.id.peopleNum, "field 'peopleNum'");
    target.peopleNum = finder.castView(view, R.id.peopleNum, "field 'peopleNum'");
    view = finder.findRequiredView(source, R.id.rjxf, "field 'rjxf'");
    target.rjxf = finder.castView(view, R.id.rjxf, "field 'rjxf'");
    view = finder.findRequiredView(source, R.id.palmMan, "field 'palmMan'");
    target.palmMan = finder.castView(view, R.id.palmMan, "field 'palmMan'");
    view = finder.findRequiredView(source, R.id.yxlxname, "field 'yxlxname'");
    target.yxlxname = finder.castView(view, R.id.yxlxname, "field 'yxlxname'");
    // The id select_quequan maps to the field selectQuequan; the activity gives this view its own
    // click listener after binding.
    view = finder.findRequiredView(source, R.id.select_quequan, "field 'selectQuequan'");
    target.selectQuequan = finder.castView(view, R.id.select_quequan, "field 'selectQuequan'");
    view = finder.findRequiredView(source, R.id.orderid, "field 'orderid'");
    target.orderid = finder.castView(view, R.id.orderid, "field 'orderid'");
    // The id and the field both use the spelling meunId, so a rename must change the layout, the
    // activity field and this line together.
    view = finder.findRequiredView(source, R.id.meunId, "field 'meunId'");
    target.meunId = finder.castView(view, R.id.meunId, "field 'meunId'");
    // The list adapter also sets ids such as price and quantity inside each row, but here they are
    // looked up in the activity's own view tree, so the activity layout must contain them as well.
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.menuUnit, "field 'menuUnit'");
    target.menuUnit = finder.castView(view, R.id.menuUnit, "field 'menuUnit'");
    view = finder.findRequiredView(source, R.id.quantity, "field 'quantity'");
    target.quantity = finder.castView(view, R.id.quantity, "field 'quantity'");
    // The id amount_dish maps to the field amountDish; it is separate from amount, which the
    // activity fills from the account reply.
    view = finder.findRequiredView(source, R.id.amount_dish, "field 'amountDish'");
    target.amountDish = finder.castView(view, R.id.amount_dish, "field 'amountDish'");
  }

  /**
   * Clears every field bound above, in the same order, so the target no longer refers to the
   * views; any later use of these fields in the activity sees null.
   */
  @Override public void unbind(T target) {
    target.CommonTitleBar = null;
    target.rvContent = null;
    target.ydmd = null;
    target.ydzt = null;
    target.ydr = null;
    target.ydrsj = null;
    target.kbdjdr = null;
    target.jdr = null;
    target.amount = null;
    target.yhje = null;
    target.menuAmount = null;
    target.payway = null;
    target.kjje = null;
    target.zyysr = null;
    target.storejc = null;
    target.tableName = null;
    target.bTime = null;
    target.eTime = null;
    target.zts = null;
    target.zjxf = null;
    target.peopleNum = null;
    target.rjxf = null;
    target.palmMan = null;
    target.yxlxname = null;
    target.selectQuequan = null;
    target.orderid = null;
    target.meunId = null;
    target.price = null;
    target.menuUnit = null;
    target.quantity = null;
    target.amountDish = null;
  }
}
