/*
 * Copies references to the views of BusinessDailyActivity's layout into that activity's fields,
 * and clears them again. ButterKnife.bind in the activity reaches bind. For each field, bind asks
 * the Finder for the view with the matching R.id inside source, casts it to the field's declared
 * type and stores it on the target. unbind sets the same fields back to null in the same order.
 * The two methods share no state except the target's fields, so bind must run before any field is
 * read, and after unbind every field stays null until bind runs again.
 */
package com.example.android_oa.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.android_oa.R;

/**
 * ButterKnife locates this class by the activity's class name plus "$$ViewBinder", so the two
 * names must stay in step. T is bounded by BusinessDailyActivity and this class sits in the same
 * package, which lets it assign the activity's package-private fields directly.
 */
public class BusinessDailyActivity$$ViewBinder<T extends com.example.android_oa.Activity.BusinessDailyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds in a fixed order, one findRequiredView and then one castView per field. A missing id
   * makes findRequiredView throw, and a view of another class makes castView throw; in both cases
   * the message carries the description string, such as "field 'drzb'". Fields bound before the
   * failure stay set and later ones stay untouched. When an activity binds itself, source is that
   * activity and the lookup searches its view hierarchy.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; it holds only the latest view and is not
    // read after bind ends.
    View view;
    // The third argument only feeds error messages, so a failed lookup names this field instead of
    // reporting a bare numeric id.
    view = finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    // castView's return type is inferred from the assignment, so the same call yields a
    // CommonTitleBar here and a TextView for every later field. Changing a field's declared type
    // in the activity changes the cast without editing this line.
    target.CommonTitleBar = finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    view = finder.findRequiredView(source, R.id.drzb, "field 'drzb'");
    target.drzb = finder.castView(view, R.id.drzb, "field 'drzb'");
    view = finder.findRequiredView(source, R.id.drce, "field 'drce'");
    target.drce = finder.castView(view, R.id.drce, "field 'drce'");
    view = finder.findRequiredView(source, R.id.drys, "field 'drys'");
    target.drys = finder.castView(view, R.id.drys, "field 'drys'");
    view = finder.findRequiredView(source, R.id.drzk, "field 'drzk'");
    target.drzk = finder.castView(view, R.id.drzk, "field 'drzk'");
    view = finder.findRequiredView(source, R.id.drdcl, "field 'drdcl'");
    target.drdcl = finder.castView(view, R.id.drdcl, "field 'drdcl'");
    view = finder.findRequiredView(source, R.id.bzdcl, "field 'bzdcl'");
    target.bzdcl = finder.castView(view, R.id.bzdcl, "field 'bzdcl'");
    view = finder.findRequiredView(source, R.id.yddcl, "field 'yddcl'");
    target.yddcl = finder.castView(view, R.id.yddcl, "field 'yddcl'");
    view = finder.findRequiredView(source, R.id.nddcl, "field 'nddcl'");
    target.nddcl = finder.castView(view, R.id.nddcl, "field 'nddcl'");
    view = finder.findRequiredView(source, R.id.ydpkdcl, "field 'ydpkdcl'");
    target.ydpkdcl = finder.castView(view, R.id.ydpkdcl, "field 'ydpkdcl'");
    view = finder.findRequiredView(source, R.id.yxydys, "field 'yxydys'");
    target.yxydys = finder.castView(view, R.id.yxydys, "field 'yxydys'");
    view = finder.findRequiredView(source, R.id.dtys, "field 'dtys'");
    target.dtys = finder.castView(view, R.id.dtys, "field 'dtys'");
    view = finder.findRequiredView(source, R.id.dtzj, "field 'dtzj'");
    target.dtzj = finder.castView(view, R.id.dtzj, "field 'dtzj'");
    view = finder.findRequiredView(source, R.id.dtzs, "field 'dtzs'");
    target.dtzs = finder.castView(view, R.id.dtzs, "field 'dtzs'");
    view = finder.findRequiredView(source, R.id.dtrj, "field 'dtrj'");
    target.dtrj = finder.castView(view, R.id.dtrj, "field 'dtrj'");
    view = finder.findRequiredView(source, R.id.dtydys, "field 'dtydys'");
    target.dtydys = finder.castView(view, R.id.dtydys, "field 'dtydys'");
    view = finder.findRequiredView(source, R.id.dtyddcl, "field 'dtyddcl'");
    target.dtyddcl = finder.castView(view, R.id.dtyddcl, "field 'dtyddcl'");
    view = finder.findRequiredView(source, R.id.bfys, "field 'bfys'");
    target.bfys = finder.castView(view, R.id.bfys, "field 'bfys'");
    view = finder.findRequiredView(source, R.id.bfzj, "field 'bfzj'");
    target.bfzj = finder.castView(view, R.id.bfzj, "field 'bfzj'");
    view = finder.findRequiredView(source, R.id.bfzs, "field 'bfzs'");
    target.bfzs = finder.castView(view, R.id.bfzs, "field 'bfzs'");
    view = finder.findRequiredView(source, R.id.bfrj, "field 'bfrj'");
    target.bfrj = finder.castView(view, R.id.bfrj, "field 'bfrj'");
    view = finder.findRequiredView(source, R.id.bfydys, "field 'bfydys'");
    target.bfydys = finder.castView(view, R.id.bfydys, "field 'bfydys'");
    view = finder.findRequiredView(source, R.id.bfyddcl, "field 'bfyddcl'");
    target.bfyddcl = finder.castView(view, R.id.bfyddcl, "field 'bfyddcl'");
    view = finder.findRequiredView(source, R.id.yxys, "field 'yxys'");
    target.yxys = finder.castView(view, R.id.yxys, "field 'yxys'");
    view = finder.findRequiredView(source, R.id.yxzj, "field 'yxzj'");
    target.yxzj = finder.castView(view, R.id.yxzj, "field 'yxzj'");
    view = finder.findRequiredView(source, R.id.yxzs, "field 'yxzs'");
    target.yxzs = finder.castView(view, R.id.yxzs, "field 'yxzs'");
    view = finder.findRequiredView(source, R.id.yxrj, "field 'yxrj'");
    target.yxrj = finder.castView(view, R.id.yxrj, "field 'yxrj'");
    view = finder.findRequiredView(source, R.id.ydys, "field 'ydys'");
    target.ydys = finder.castView(view, R.id.ydys, "field 'ydys'");
    view = finder.findRequiredView(source, R.id.yxyddcl, "field 'yxyddcl'");
    target.yxyddcl = finder.castView(view, R.id.yxyddcl, "field 'yxyddcl'");
    // Each id is looked up on its own, even for fields that share a suffix such as drlh and dylh.
    // Removing one view from the layout stops bind at that lookup and leaves every field after it
    // unset.
    view = finder.findRequiredView(source, R.id.drhxzb, "field 'drhxzb'");
    target.drhxzb = finder.castView(view, R.id.drhxzb, "field 'drhxzb'");
    view = finder.findRequiredView(source, R.id.dyhxzb, "field 'dyhxzb'");
    target.dyhxzb = finder.castView(view, R.id.dyhxzb, "field 'dyhxzb'");
    view = finder.findRequiredView(source, R.id.drlh, "field 'drlh'");
    target.drlh = finder.castView(view, R.id.drlh, "field 'drlh'");
    view = finder.findRequiredView(source, R.id.dylh, "field 'dylh'");
    target.dylh = finder.castView(view, R.id.dylh, "field 'dylh'");
    view = finder.findRequiredView(source, R.id.drcd, "field 'drcd'");
    target.drcd = finder.castView(view, R.id.drcd, "field 'drcd'");
    view = finder.findRequiredView(source, R.id.dycd, "field 'dycd'");
    target.dycd = finder.castView(view, R.id.dycd, "field 'dycd'");
    view = finder.findRequiredView(source, R.id.drwm, "field 'drwm'");
    target.drwm = finder.castView(view, R.id.drwm, "field 'drwm'");
    view = finder.findRequiredView(source, R.id.dywm, "field 'dywm'");
    target.dywm = finder.castView(view, R.id.dywm, "field 'dywm'");
    view = finder.findRequiredView(source, R.id.drwmxs, "field 'drwmxs'");
    target.drwmxs = finder.castView(view, R.id.drwmxs, "field 'drwmxs'");
    view = finder.findRequiredView(source, R.id.dywmxs, "field 'dywmxs'");
    target.dywmxs = finder.castView(view, R.id.dywmxs, "field 'dywmxs'");
    view = finder.findRequiredView(source, R.id.drwmxx, "field 'drwmxx'");
    target.drwmxx = finder.castView(view, R.id.drwmxx, "field 'drwmxx'");
    view = finder.findRequiredView(source, R.id.dywmxx, "field 'dywmxx'");
    target.dywmxx = finder.castView(view, R.id.dywmxx, "field 'dywmxx'");
    view = finder.findRequiredView(source, R.id.drtg, "field 'drtg'");
    target.drtg = finder.castView(view, R.id.drtg, "field 'drtg'");
    view = finder.findRequiredView(source, R.id.dytg, "field 'dytg'");
    target.dytg = finder.castView(view, R.id.dytg, "field 'dytg'");
    view = finder.findRequiredView(source, R.id.drjs, "field 'drjs'");
    target.drjs = finder.castView(view, R.id.drjs, "field 'drjs'");
    view = finder.findRequiredView(source, R.id.drjszb, "field 'drjszb'");
    target.drjszb = finder.castView(view, R.id.drjszb, "field 'drjszb'");
    view = finder.findRequiredView(source, R.id.dyjs, "field 'dyjs'");
    target.dyjs = finder.castView(view, R.id.dyjs, "field 'dyjs'");
    view = finder.findRequiredView(source, R.id.dyjszb, "field 'dyjszb'");
    target.dyjszb = finder.castView(view, R.id.dyjszb, "field 'dyjszb'");
    view = finder.findRequiredView(source, R.id.drcs, "field 'drcs'");
    target.drcs = finder.castView(view, R.id.drcs, "field 'drcs'");
    view = finder.findRequiredView(source, R.id.drcszb, "field 'drcszb'");
    target.drcszb = finder.castView(view, R.id.drcszb, "field 'drcszb'");
    view = finder.findRequiredView(source, R.id.dycs, "field 'dycs'");
    target.dycs = finder.castView(view, R.id.dycs, "field 'dycs'");
    view = finder.findRequiredView(source, R.id.dycszb, "field 'dycszb'");
    target.dycszb = finder.castView(view, R.id.dycszb, "field 'dycszb'");
    view = finder.findRequiredView(source, R.id.drgz, "field 'drgz'");
    target.drgz = finder.castView(view, R.id.drgz, "field 'drgz'");
    view = finder.findRequiredView(source, R.id.drgzzb, "field 'drgzzb'");
    target.drgzzb = finder.castView(view, R.id.drgzzb, "field 'drgzzb'");
    view = finder.findRequiredView(source, R.id.dygz, "field 'dygz'");
    target.dygz = finder.castView(view, R.id.dygz, "field 'dygz'");
    view = finder.findRequiredView(source, R.id.dygzzb, "field 'dygzzb'");
    target.dygzzb = finder.castView(view, R.id.dygzzb, "field 'dygzzb'");
    // These are the last bindings. A new @Bind field in the activity needs a lookup pair here and
    // a null assignment in unbind, or it is neither filled nor cleared.
    view = finder.findRequiredView(source, R.id.drczkzb, "field 'drczkzb'");
    target.drczkzb = finder.castView(view, R.id.drczkzb, "field 'drczkzb'");
    view = finder.findRequiredView(source, R.id.drhykzb, "field 'drhykzb'");
    target.drhykzb = finder.castView(view, R.id.drhykzb, "field 'drhykzb'");
    view = finder.findRequiredView(source, R.id.drczkje, "field 'drczkje'");
    target.drczkje = finder.castView(view, R.id.drczkje, "field 'drczkje'");
    view = finder.findRequiredView(source, R.id.drhyksl, "field 'drhyksl'");
    target.drhyksl = finder.castView(view, R.id.drhyksl, "field 'drhyksl'");
    view = finder.findRequiredView(source, R.id.dyczkje, "field 'dyczkje'");
    target.dyczkje = finder.castView(view, R.id.dyczkje, "field 'dyczkje'");
    view = finder.findRequiredView(source, R.id.dyhyksl, "field 'dyhyksl'");
    target.dyhyksl = finder.castView(view, R.id.dyhyksl, "field 'dyhyksl'");
  }

  /**
   * Drops every reference set by bind so the views are no longer held through the activity.
   * Nothing is looked up here, so this works even after the layout is gone. Any later read of
   * these fields, for example by initTvData, throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.CommonTitleBar = null;
    target.drzb = null;
    target.drce = null;
    target.drys = null;
    target.drzk = null;
    target.drdcl = null;
    target.bzdcl = null;
    target.yddcl = null;
    target.nddcl = null;
    target.ydpkdcl = null;
    target.yxydys = null;
    target.dtys = null;
    target.dtzj = null;
    target.dtzs = null;
    target.dtrj = null;
    target.dtydys = null;
    target.dtyddcl = null;
    target.bfys = null;
    target.bfzj = null;
    target.bfzs = null;
    target.bfrj = null;
    target.bfydys = null;
    target.bfyddcl = null;
    target.yxys = null;
    target.yxzj = null;
    target.yxzs = null;
    target.yxrj = null;
    target.ydys = null;
    target.yxyddcl = null;
    target.drhxzb = null;
    target.dyhxzb = null;
    target.drlh = null;
    target.dylh = null;
    target.drcd = null;
    target.dycd = null;
    target.drwm = null;
    target.dywm = null;
    target.drwmxs = null;
    target.dywmxs = null;
    target.drwmxx = null;
    target.dywmxx = null;
    target.drtg = null;
    target.dytg = null;
    target.drjs = null;
    target.drjszb = null;
    target.dyjs = null;
    target.dyjszb = null;
    target.drcs = null;
    target.drcszb = null;
    target.dycs = null;
    target.dycszb = null;
    target.drgz = null;
    target.drgzzb = null;
    target.dygz = null;
    target.dygzzb = null;
    target.drczkzb = null;
    target.drhykzb = null;
    target.drczkje = null;
    target.drhyksl = null;
    target.dyczkje = null;
    // The list mirrors bind one for one; a field added to bind but left out here keeps its view
    // after unbind.
    target.dyhyksl = null;
  }
}
