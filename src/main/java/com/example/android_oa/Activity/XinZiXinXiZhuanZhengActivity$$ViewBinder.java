/*
 * Connects the activity's Java fields to the views in its inflated layout, and later lets them go.
 * bind looks up each view by its R.id in the given source, checks that it exists, casts it to the
 * field's type and stores it on the target. unbind writes null into the same fields. Both methods
 * cover the same fields in the same order, so a field added to one must be added to the other.
 * bind can only succeed once a layout holding every one of these ids is in place.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;

/**
 * Binding to this activity type lets bind and unbind write its fields directly. So every bound
 * field in the activity must stay non-private, and this class must stay in the activity's package.
 * A subclass of the activity can use the same binder, because only the inherited fields are
 * touched.
 */
public class XinZiXinXiZhuanZhengActivity$$ViewBinder<T extends XinZiXinXiZhuanZhengActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * When the activity binds itself through ButterKnife.bind(this), source is the activity, and
   * lookups go through its content view. Each findRequiredView fails with an exception naming the
   * quoted field when the id is absent. Each castView fails the same way when the view is not the
   * field's declared type. Nothing is undone on failure, so fields set before a failing pair stay
   * set and later ones stay null.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title bar is cast to CommonTitleBar, while every other field here is a TextView.
    // castView takes its target type from the assignment, so changing a field's declared type
    // changes what the cast checks.
    view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
    target.regBack = finder.castView(view, R.id.reg_back, "field 'regBack'");
    view = finder.findRequiredView(source, R.id.xinzileixing, "field 'xinzileixing'");
    target.xinzileixing = finder.castView(view, R.id.xinzileixing, "field 'xinzileixing'");
    // From here most line items come in triples of amount, floating value and total views, for
    // example jibengongzi_jine, _fudongzhi and _hejizhi, always bound in that order. Each triple
    // can be removed as a block of six lines, together with its three lines in unbind.
    view = finder.findRequiredView(source, R.id.jibengongzi_jine, "field 'jibengongziJine'");
    target.jibengongziJine = finder.castView(view, R.id.jibengongzi_jine, "field 'jibengongziJine'");
    view = finder.findRequiredView(source, R.id.jibengongzi_fudongzhi, "field 'jibengongziFudongzhi'");
    target.jibengongziFudongzhi = finder.castView(view, R.id.jibengongzi_fudongzhi, "field 'jibengongziFudongzhi'");
    view = finder.findRequiredView(source, R.id.jibengongzi_hejizhi, "field 'jibengongziHejizhi'");
    target.jibengongziHejizhi = finder.castView(view, R.id.jibengongzi_hejizhi, "field 'jibengongziHejizhi'");
    view = finder.findRequiredView(source, R.id.shebaobutie_jine, "field 'shebaobutieJine'");
    target.shebaobutieJine = finder.castView(view, R.id.shebaobutie_jine, "field 'shebaobutieJine'");
    view = finder.findRequiredView(source, R.id.shebaobutie_fudongzhi, "field 'shebaobutieFudongzhi'");
    target.shebaobutieFudongzhi = finder.castView(view, R.id.shebaobutie_fudongzhi, "field 'shebaobutieFudongzhi'");
    view = finder.findRequiredView(source, R.id.shebaobutie_hejizhi, "field 'shebaobutieHejizhi'");
    target.shebaobutieHejizhi = finder.castView(view, R.id.shebaobutie_hejizhi, "field 'shebaobutieHejizhi'");
    view = finder.findRequiredView(source, R.id.baomijintie_jine, "field 'baomijintieJine'");
    target.baomijintieJine = finder.castView(view, R.id.baomijintie_jine, "field 'baomijintieJine'");
    view = finder.findRequiredView(source, R.id.baomijintie_fudongzhi, "field 'baomijintieFudongzhi'");
    target.baomijintieFudongzhi = finder.castView(view, R.id.baomijintie_fudongzhi, "field 'baomijintieFudongzhi'");
    view = finder.findRequiredView(source, R.id.baomijintie_hejizhi, "field 'baomijintieHejizhi'");
    target.baomijintieHejizhi = finder.castView(view, R.id.baomijintie_hejizhi, "field 'baomijintieHejizhi'");
    view = finder.findRequiredView(source, R.id.ganenxiaodao_jine, "field 'ganenxiaodaoJine'");
    target.ganenxiaodaoJine = finder.castView(view, R.id.ganenxiaodao_jine, "field 'ganenxiaodaoJine'");
    view = finder.findRequiredView(source, R.id.ganenxiaodao_fudongzhi, "field 'ganenxiaodaoFudongzhi'");
    target.ganenxiaodaoFudongzhi = finder.castView(view, R.id.ganenxiaodao_fudongzhi, "field 'ganenxiaodaoFudongzhi'");
    view = finder.findRequiredView(source, R.id.ganenxiaodao_hejizhi, "field 'ganenxiaodaoHejizhi'");
    target.ganenxiaodaoHejizhi = finder.castView(view, R.id.ganenxiaodao_hejizhi, "field 'ganenxiaodaoHejizhi'");
    view = finder.findRequiredView(source, R.id.gangweigongzi_jine, "field 'gangweigongziJine'");
    target.gangweigongziJine = finder.castView(view, R.id.gangweigongzi_jine, "field 'gangweigongziJine'");
    view = finder.findRequiredView(source, R.id.gangweigongzi_fudongzhi, "field 'gangweigongziFudongzhi'");
    target.gangweigongziFudongzhi = finder.castView(view, R.id.gangweigongzi_fudongzhi, "field 'gangweigongziFudongzhi'");
    view = finder.findRequiredView(source, R.id.gangweigongzi_hejizhi, "field 'gangweigongziHejizhi'");
    target.gangweigongziHejizhi = finder.castView(view, R.id.gangweigongzi_hejizhi, "field 'gangweigongziHejizhi'");
    view = finder.findRequiredView(source, R.id.qita_jine, "field 'qitaJine'");
    target.qitaJine = finder.castView(view, R.id.qita_jine, "field 'qitaJine'");
    view = finder.findRequiredView(source, R.id.qita_fudongzhi, "field 'qitaFudongzhi'");
    target.qitaFudongzhi = finder.castView(view, R.id.qita_fudongzhi, "field 'qitaFudongzhi'");
    view = finder.findRequiredView(source, R.id.qita_hejizhi, "field 'qitaHejizhi'");
    target.qitaHejizhi = finder.castView(view, R.id.qita_hejizhi, "field 'qitaHejizhi'");
    // This single view sits between the two groups of triples. Like jintiefuli_total further down,
    // it belongs to no triple.
    view = finder.findRequiredView(source, R.id.xinzibiaozhun_total, "field 'xinzibiaozhunTotal'");
    target.xinzibiaozhunTotal = finder.castView(view, R.id.xinzibiaozhun_total, "field 'xinzibiaozhunTotal'");
    view = finder.findRequiredView(source, R.id.zhufangbutie_jine, "field 'zhufangbutieJine'");
    target.zhufangbutieJine = finder.castView(view, R.id.zhufangbutie_jine, "field 'zhufangbutieJine'");
    view = finder.findRequiredView(source, R.id.zhufangbutie_fudongzhi, "field 'zhufangbutieFudongzhi'");
    target.zhufangbutieFudongzhi = finder.castView(view, R.id.zhufangbutie_fudongzhi, "field 'zhufangbutieFudongzhi'");
    view = finder.findRequiredView(source, R.id.zhufangbutie_hejizhi, "field 'zhufangbutieHejizhi'");
    target.zhufangbutieHejizhi = finder.castView(view, R.id.zhufangbutie_hejizhi, "field 'zhufangbutieHejizhi'");
    view = finder.findRequiredView(source, R.id.youfeibutie_jine, "field 'youfeibutieJine'");
    target.youfeibutieJine = finder.castView(view, R.id.youfeibutie_jine, "field 'youfeibutieJine'");
    view = finder.findRequiredView(source, R.id.youfeibutie_fudongzhi, "field 'youfeibutieFudongzhi'");
    target.youfeibutieFudongzhi = finder.castView(view, R.id.youfeibutie_fudongzhi, "field 'youfeibutieFudongzhi'");
    // This id and its field carry a leading j that their two siblings lack. The id, the field and
    // the quoted description all use that spelling, and the layout must define the id that way for
    // the lookup to succeed.
    view = finder.findRequiredView(source, R.id.jyoufeibutie_hejizhi, "field 'jyoufeibutieHejizhi'");
    target.jyoufeibutieHejizhi = finder.castView(view, R.id.jyoufeibutie_hejizhi, "field 'jyoufeibutieHejizhi'");
    view = finder.findRequiredView(source, R.id.canfeibutie_jine, "field 'canfeibutieJine'");
    target.canfeibutieJine = finder.castView(view, R.id.canfeibutie_jine, "field 'canfeibutieJine'");
    view = finder.findRequiredView(source, R.id.canfeibutie_fudongzhi, "field 'canfeibutieFudongzhi'");
    target.canfeibutieFudongzhi = finder.castView(view, R.id.canfeibutie_fudongzhi, "field 'canfeibutieFudongzhi'");
    view = finder.findRequiredView(source, R.id.canfeibutie_hejizhi, "field 'canfeibutieHejizhi'");
    target.canfeibutieHejizhi = finder.castView(view, R.id.canfeibutie_hejizhi, "field 'canfeibutieHejizhi'");
    view = finder.findRequiredView(source, R.id.tongxunbutie_jine, "field 'tongxunbutieJine'");
    target.tongxunbutieJine = finder.castView(view, R.id.tongxunbutie_jine, "field 'tongxunbutieJine'");
    view = finder.findRequiredView(source, R.id.tongxunbutie_fudongzhi, "field 'tongxunbutieFudongzhi'");
    target.tongxunbutieFudongzhi = finder.castView(view, R.id.tongxunbutie_fudongzhi, "field 'tongxunbutieFudongzhi'");
    view = finder.findRequiredView(source, R.id.tongxunbutie_hejizhi, "field 'tongxunbutieHejizhi'");
    target.tongxunbutieHejizhi = finder.castView(view, R.id.tongxunbutie_hejizhi, "field 'tongxunbutieHejizhi'");
    view = finder.findRequiredView(source, R.id.quebianbutie_jine, "field 'quebianbutieJine'");
    target.quebianbutieJine = finder.castView(view, R.id.quebianbutie_jine, "field 'quebianbutieJine'");
    view = finder.findRequiredView(source, R.id.quebianbutie_fudongzhi, "field 'quebianbutieFudongzhi'");
    target.quebianbutieFudongzhi = finder.castView(view, R.id.quebianbutie_fudongzhi, "field 'quebianbutieFudongzhi'");
    view = finder.findRequiredView(source, R.id.quebianbutie_hejizhi, "field 'quebianbutieHejizhi'");
    target.quebianbutieHejizhi = finder.castView(view, R.id.quebianbutie_hejizhi, "field 'quebianbutieHejizhi'");
    view = finder.findRequiredView(source, R.id.fuli_qita_jine, "field 'fuliQitaJine'");
    target.fuliQitaJine = finder.castView(view, R.id.fuli_qita_jine, "field 'fuliQitaJine'");
    view = finder.findRequiredView(source, R.id.fuli_qita_fudongzhi, "field 'fuliQitaFudongzhi'");
    target.fuliQitaFudongzhi = finder.castView(view, R.id.fuli_qita_fudongzhi, "field 'fuliQitaFudongzhi'");
    view = finder.findRequiredView(source, R.id.fuli_qita_hejizhi, "field 'fuliQitaHejizhi'");
    target.fuliQitaHejizhi = finder.castView(view, R.id.fuli_qita_hejizhi, "field 'fuliQitaHejizhi'");
    view = finder.findRequiredView(source, R.id.jintiefuli_total, "field 'jintiefuliTotal'");
    target.jintiefuliTotal = finder.castView(view, R.id.jintiefuli_total, "field 'jintiefuliTotal'");
    // The last four views are summary labels. The activity puts a caption before each value it
    // writes here, which it does not do for the line-item views.
    view = finder.findRequiredView(source, R.id.xinzibiaozhun, "field 'xinzibiaozhun'");
    target.xinzibiaozhun = finder.castView(view, R.id.xinzibiaozhun, "field 'xinzibiaozhun'");
    view = finder.findRequiredView(source, R.id.jintiefuli, "field 'jintiefuli'");
    target.jintiefuli = finder.castView(view, R.id.jintiefuli, "field 'jintiefuli'");
    view = finder.findRequiredView(source, R.id.xinzi_jintie_total, "field 'xinziJintieTotal'");
    target.xinziJintieTotal = finder.castView(view, R.id.xinzi_jintie_total, "field 'xinziJintieTotal'");
    view = finder.findRequiredView(source, R.id.total_heji, "field 'totalHeji'");
    target.totalHeji = finder.castView(view, R.id.total_heji, "field 'totalHeji'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so the activity stops holding the
   * view objects. Any code that sets text on one of these fields after this runs meets null, so
   * callers must not touch the views once unbound.
   */
  @Override public void unbind(T target) {
    // Clearing the field does not remove the click listener the activity set on the title bar;
    // that listener stays on the view object itself.
    target.regBack = null;
    target.xinzileixing = null;
    target.jibengongziJine = null;
    target.jibengongziFudongzhi = null;
    target.jibengongziHejizhi = null;
    target.shebaobutieJine = null;
    target.shebaobutieFudongzhi = null;
    target.shebaobutieHejizhi = null;
    target.baomijintieJine = null;
    target.baomijintieFudongzhi = null;
    target.baomijintieHejizhi = null;
    target.ganenxiaodaoJine = null;
    target.ganenxiaodaoFudongzhi = null;
    target.ganenxiaodaoHejizhi = null;
    target.gangweigongziJine = null;
    target.gangweigongziFudongzhi = null;
    target.gangweigongziHejizhi = null;
    target.qitaJine = null;
    target.qitaFudongzhi = null;
    target.qitaHejizhi = null;
    target.xinzibiaozhunTotal = null;
    target.zhufangbutieJine = null;
    target.zhufangbutieFudongzhi = null;
    target.zhufangbutieHejizhi = null;
    target.youfeibutieJine = null;
    target.youfeibutieFudongzhi = null;
    // Uses the same jyoufeibutie spelling as bind. A rename must change this line, the bind lines
    // and the activity field together.
    target.jyoufeibutieHejizhi = null;
    target.canfeibutieJine = null;
    target.canfeibutieFudongzhi = null;
    target.canfeibutieHejizhi = null;
    target.tongxunbutieJine = null;
    target.tongxunbutieFudongzhi = null;
    target.tongxunbutieHejizhi = null;
    target.quebianbutieJine = null;
    target.quebianbutieFudongzhi = null;
    target.quebianbutieHejizhi = null;
    target.fuliQitaJine = null;
    target.fuliQitaFudongzhi = null;
    target.fuliQitaHejizhi = null;
    target.jintiefuliTotal = null;
    target.xinzibiaozhun = null;
    target.jintiefuli = null;
    target.xinziJintieTotal = null;
    // After this returns, every field bind sets is null. Calling bind again refills them all from
    // a fresh lookup.
    target.totalHeji = null;
  }
}
