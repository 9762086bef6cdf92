/*
 * Copies 67 views out of an inflated layout into the fields of a DiaoDongGangWeiXinZiActivity, and
 * later clears them again. bind walks a fixed list of R.id values. For each one it asks the
 * ButterKnife Finder for the view in the given source, casts it to the field's declared type and
 * stores it straight into the target. unbind sets the same 67 fields to null.
 * ButterKnife.bind(this) in the activity's onCreate reaches this class through its name, so bind
 * must run after setContentView has inflated the layout, and every id listed here must exist in
 * that layout.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;

public class DiaoDongGangWeiXinZiActivity$$ViewBinder<T extends com.example.android_oa.Activity.DiaoDongGangWeiXinZiActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Runs every lookup in a fixed order with no early exit: the first id the Finder cannot find,
     * or whose view has the wrong class, throws and leaves every field after it unset. source is
     * the object the Finder searches; when called through ButterKnife.bind(activity) it is the
     * activity itself. The single local view is reused for each lookup, so it only ever holds the
     * most recent view found.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView does not hand back null: a missing id throws, and the quoted "field
        // 'regBack'" text is what the error message names, so it has to describe the field being
        // filled on the next line.
        view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
        // castView takes its result type from the field on the left, so regBack receives a
        // CommonTitleBar and each of the other 66 fields receives a TextView; a view of another
        // class in the layout fails here, with the same description, rather than later inside the
        // activity.
        target.regBack = finder.castView(view, R.id.reg_back, "field 'regBack'");
        // From here through butieXiaoji are the views of the first column, which the activity
        // fills from adjustBase keys ending in 1; ddqTotal is the one among them that gets a
        // prefixed total instead of a plain value.
        view = finder.findRequiredView(source, R.id.ddq_total, "field 'ddqTotal'");
        target.ddqTotal = finder.castView(view, R.id.ddq_total, "field 'ddqTotal'");
        view = finder.findRequiredView(source, R.id.mendian, "field 'mendian'");
        target.mendian = finder.castView(view, R.id.mendian, "field 'mendian'");
        view = finder.findRequiredView(source, R.id.bumen, "field 'bumen'");
        target.bumen = finder.castView(view, R.id.bumen, "field 'bumen'");
        view = finder.findRequiredView(source, R.id.zhiwei, "field 'zhiwei'");
        target.zhiwei = finder.castView(view, R.id.zhiwei, "field 'zhiwei'");
        view = finder.findRequiredView(source, R.id.zhideng, "field 'zhideng'");
        target.zhideng = finder.castView(view, R.id.zhideng, "field 'zhideng'");
        view = finder.findRequiredView(source, R.id.gongzuoleixing, "field 'gongzuoleixing'");
        target.gongzuoleixing = finder.castView(view, R.id.gongzuoleixing, "field 'gongzuoleixing'");
        view = finder.findRequiredView(source, R.id.gongzuozhuangtai, "field 'gongzuozhuangtai'");
        target.gongzuozhuangtai = finder.castView(view, R.id.gongzuozhuangtai, "field 'gongzuozhuangtai'");
        // Each id, field name and description string move together: renaming an id in the layout
        // or a field in the activity needs the matching edit on both lines of the pair, or bind
        // fails at run time or the class fails to compile.
        view = finder.findRequiredView(source, R.id.jibengongzi_ddq, "field 'jibengongziDdq'");
        target.jibengongziDdq = finder.castView(view, R.id.jibengongzi_ddq, "field 'jibengongziDdq'");
        view = finder.findRequiredView(source, R.id.shebaobutie_ddq, "field 'shebaobutieDdq'");
        target.shebaobutieDdq = finder.castView(view, R.id.shebaobutie_ddq, "field 'shebaobutieDdq'");
        view = finder.findRequiredView(source, R.id.baomijintie_ddq, "field 'baomijintieDdq'");
        target.baomijintieDdq = finder.castView(view, R.id.baomijintie_ddq, "field 'baomijintieDdq'");
        view = finder.findRequiredView(source, R.id.ganenxiaodao_ddq, "field 'ganenxiaodaoDdq'");
        target.ganenxiaodaoDdq = finder.castView(view, R.id.ganenxiaodao_ddq, "field 'ganenxiaodaoDdq'");
        view = finder.findRequiredView(source, R.id.gangweigongzi_ddq, "field 'gangweigongziDdq'");
        target.gangweigongziDdq = finder.castView(view, R.id.gangweigongzi_ddq, "field 'gangweigongziDdq'");
        view = finder.findRequiredView(source, R.id.qitaxinzi_ddq, "field 'qitaxinziDdq'");
        target.qitaxinziDdq = finder.castView(view, R.id.qitaxinzi_ddq, "field 'qitaxinziDdq'");
        // xinziXiaoji closes the first group of the first column; the activity fills it from
        // "staffXzhj1".
        view = finder.findRequiredView(source, R.id.xinzi_xiaoji, "field 'xinziXiaoji'");
        target.xinziXiaoji = finder.castView(view, R.id.xinzi_xiaoji, "field 'xinziXiaoji'");
        // zhufangbutieDdq through qitabutieDdq, then butieXiaoji, form the second group of the
        // first column; butieXiaoji is filled from "staffBthj1".
        view = finder.findRequiredView(source, R.id.zhufangbutie_ddq, "field 'zhufangbutieDdq'");
        target.zhufangbutieDdq = finder.castView(view, R.id.zhufangbutie_ddq, "field 'zhufangbutieDdq'");
        view = finder.findRequiredView(source, R.id.youfeibutie_ddq, "field 'youfeibutieDdq'");
        target.youfeibutieDdq = finder.castView(view, R.id.youfeibutie_ddq, "field 'youfeibutieDdq'");
        view = finder.findRequiredView(source, R.id.canfeibutie_ddq, "field 'canfeibutieDdq'");
        target.canfeibutieDdq = finder.castView(view, R.id.canfeibutie_ddq, "field 'canfeibutieDdq'");
        view = finder.findRequiredView(source, R.id.tongxunbutie_ddq, "field 'tongxunbutieDdq'");
        target.tongxunbutieDdq = finder.castView(view, R.id.tongxunbutie_ddq, "field 'tongxunbutieDdq'");
        view = finder.findRequiredView(source, R.id.quebianbutie_ddq, "field 'quebianbutieDdq'");
        target.quebianbutieDdq = finder.castView(view, R.id.quebianbutie_ddq, "field 'quebianbutieDdq'");
        view = finder.findRequiredView(source, R.id.qitabutie_ddq, "field 'qitabutieDdq'");
        target.qitabutieDdq = finder.castView(view, R.id.qitabutie_ddq, "field 'qitabutieDdq'");
        view = finder.findRequiredView(source, R.id.butie_xiaoji, "field 'butieXiaoji'");
        target.butieXiaoji = finder.castView(view, R.id.butie_xiaoji, "field 'butieXiaoji'");
        // ddhTotal opens the second column, which the activity fills from keys ending in 2, from
        // keys ending in hj and from "newsidname".
        view = finder.findRequiredView(source, R.id.ddh_total, "field 'ddhTotal'");
        target.ddhTotal = finder.castView(view, R.id.ddh_total, "field 'ddhTotal'");
        view = finder.findRequiredView(source, R.id.mendian_ddh, "field 'mendianDdh'");
        target.mendianDdh = finder.castView(view, R.id.mendian_ddh, "field 'mendianDdh'");
        view = finder.findRequiredView(source, R.id.bumen_ddh, "field 'bumenDdh'");
        target.bumenDdh = finder.castView(view, R.id.bumen_ddh, "field 'bumenDdh'");
        view = finder.findRequiredView(source, R.id.zhiwei_ddh, "field 'zhiweiDdh'");
        target.zhiweiDdh = finder.castView(view, R.id.zhiwei_ddh, "field 'zhiweiDdh'");
        view = finder.findRequiredView(source, R.id.zhideng_ddh, "field 'zhidengDdh'");
        target.zhidengDdh = finder.castView(view, R.id.zhideng_ddh, "field 'zhidengDdh'");
        view = finder.findRequiredView(source, R.id.gongzuoleixing_ddh, "field 'gongzuoleixingDdh'");
        target.gongzuoleixingDdh = finder.castView(view, R.id.gongzuoleixing_ddh, "field 'gongzuoleixingDdh'");
        view = finder.findRequiredView(source, R.id.gongzuozhuangtai_ddh, "field 'gongzuozhuangtaiDdh'");
        target.gongzuozhuangtaiDdh = finder.castView(view, R.id.gongzuozhuangtai_ddh, "field 'gongzuozhuangtaiDdh'");
        // From here the views come in threes per item, one each for an _jine, a _fudongzhi and a
        // _hejizhi id, matching the three setText calls per item in the activity; a missing member
        // of any triple fails the whole bind.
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
        // The qita triple ends the first group of triples; the single xinziTotalDdh view follows
        // it before the next group starts.
        view = finder.findRequiredView(source, R.id.qita_jine, "field 'qitaJine'");
        target.qitaJine = finder.castView(view, R.id.qita_jine, "field 'qitaJine'");
        view = finder.findRequiredView(source, R.id.qita_fudongzhi, "field 'qitaFudongzhi'");
        target.qitaFudongzhi = finder.castView(view, R.id.qita_fudongzhi, "field 'qitaFudongzhi'");
        view = finder.findRequiredView(source, R.id.qita_hejizhi, "field 'qitaHejizhi'");
        target.qitaHejizhi = finder.castView(view, R.id.qita_hejizhi, "field 'qitaHejizhi'");
        // xinziTotalDdh stands alone between the two groups of triples; it is not part of any
        // triple.
        view = finder.findRequiredView(source, R.id.xinzi_total_ddh, "field 'xinziTotalDdh'");
        target.xinziTotalDdh = finder.castView(view, R.id.xinzi_total_ddh, "field 'xinziTotalDdh'");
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
        // The id and field here start with jyoufeibutie while the other two members of the same
        // triple start with youfeibutie; the layout has to carry R.id.jyoufeibutie_hejizhi under
        // exactly that name for this lookup to succeed.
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
        // The fuli_qita triple is the last triple; its ids carry the fuli_ prefix, which keeps
        // them apart from the qita_ ids in the first group.
        view = finder.findRequiredView(source, R.id.fuli_qita_jine, "field 'fuliQitaJine'");
        target.fuliQitaJine = finder.castView(view, R.id.fuli_qita_jine, "field 'fuliQitaJine'");
        view = finder.findRequiredView(source, R.id.fuli_qita_fudongzhi, "field 'fuliQitaFudongzhi'");
        target.fuliQitaFudongzhi = finder.castView(view, R.id.fuli_qita_fudongzhi, "field 'fuliQitaFudongzhi'");
        view = finder.findRequiredView(source, R.id.fuli_qita_hejizhi, "field 'fuliQitaHejizhi'");
        target.fuliQitaHejizhi = finder.castView(view, R.id.fuli_qita_hejizhi, "field 'fuliQitaHejizhi'");
        // butieTotalDdh is the last lookup, so it is assigned only if all 66 earlier lookups
        // succeeded.
        view = finder.findRequiredView(source, R.id.butie_total_ddh, "field 'butieTotalDdh'");
        target.butieTotalDdh = finder.castView(view, R.id.butie_total_ddh, "field 'butieTotalDdh'");
    }

    /**
     * Drops each reference bind stored, in the same order, so the activity no longer holds the
     * views afterwards; it does not touch the views themselves, and assigning null to a field that
     * is already null has no effect. Any field added to bind needs a matching line here, or that
     * view stays referenced.
     */
    @Override public void unbind(T target) {
        target.regBack = null;
        target.ddqTotal = null;
        target.mendian = null;
        target.bumen = null;
        target.zhiwei = null;
        target.zhideng = null;
        target.gongzuoleixing = null;
        target.gongzuozhuangtai = null;
        target.jibengongziDdq = null;
        target.shebaobutieDdq = null;
        target.baomijintieDdq = null;
        target.ganenxiaodaoDdq = null;
        target.gangweigongziDdq = null;
        target.qitaxinziDdq = null;
        target.xinziXiaoji = null;
        target.zhufangbutieDdq = null;
        target.youfeibutieDdq = null;
        target.canfeibutieDdq = null;
        target.tongxunbutieDdq = null;
        target.quebianbutieDdq = null;
        target.qitabutieDdq = null;
        target.butieXiaoji = null;
        // Once this method has run, any activity code that still touches these fields, such as a
        // response handler calling setText, meets a null reference.
        target.ddhTotal = null;
        target.mendianDdh = null;
        target.bumenDdh = null;
        target.zhiweiDdh = null;
        target.zhidengDdh = null;
        target.gongzuoleixingDdh = null;
        target.gongzuozhuangtaiDdh = null;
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
        target.xinziTotalDdh = null;
        target.zhufangbutieJine = null;
        target.zhufangbutieFudongzhi = null;
        target.zhufangbutieHejizhi = null;
        target.youfeibutieJine = null;
        target.youfeibutieFudongzhi = null;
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
        target.butieTotalDdh = null;
    }
}
