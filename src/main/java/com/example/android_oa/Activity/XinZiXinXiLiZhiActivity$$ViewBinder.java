/*
 * Binds the salary screen's title bar and twenty-four text fields to their views and releases them
 * again. bind looks up each view by resource id in the given source, casts it to the field's type
 * and stores it on the target activity; unbind later sets the same twenty-five fields back to
 * null. The activity's ButterKnife.bind call is what reaches this binder, so it must run after the
 * layout is set, or the first lookup fails. Any field added to the activity with a binding needs a
 * matching lookup here and a matching reset in unbind.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;

/**
 * The type bound keeps target a XinZiXinXiLiZhiActivity, and sitting in the same package lets it
 * assign the activity's package-private fields directly.
 */
public class XinZiXinXiLiZhiActivity$$ViewBinder<T extends XinZiXinXiLiZhiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step is a pair: findRequiredView returns the view with that id inside source or raises an
   * error, then castView narrows it to the field's declared type. The view local is reused for
   * every pair. A layout missing any one of these ids stops binding at that pair, so the fields
   * after it stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is only a label naming the field in the error raised when the id is absent
    // from source.
    view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
    // regBack is declared as CommonTitleBar, so the view with this id must be that type or the
    // cast step fails for this field.
    target.regBack = finder.castView(view, R.id.reg_back, "field 'regBack'");
    view = finder.findRequiredView(source, R.id.jibenxinzi, "field 'jibenxinzi'");
    target.jibenxinzi = finder.castView(view, R.id.jibenxinzi, "field 'jibenxinzi'");
    view = finder.findRequiredView(source, R.id.hejizhi, "field 'hejizhi'");
    target.hejizhi = finder.castView(view, R.id.hejizhi, "field 'hejizhi'");
    view = finder.findRequiredView(source, R.id.tiaozhengzhi, "field 'tiaozhengzhi'");
    target.tiaozhengzhi = finder.castView(view, R.id.tiaozhengzhi, "field 'tiaozhengzhi'");
    view = finder.findRequiredView(source, R.id.fulijintie, "field 'fulijintie'");
    target.fulijintie = finder.castView(view, R.id.fulijintie, "field 'fulijintie'");
    view = finder.findRequiredView(source, R.id.fulijintie_tiaozhengzhi, "field 'fulijintieTiaozhengzhi'");
    target.fulijintieTiaozhengzhi = finder.castView(view, R.id.fulijintie_tiaozhengzhi, "field 'fulijintieTiaozhengzhi'");
    view = finder.findRequiredView(source, R.id.fulijintie_hejizhi, "field 'fulijintieHejizhi'");
    target.fulijintieHejizhi = finder.castView(view, R.id.fulijintie_hejizhi, "field 'fulijintieHejizhi'");
    view = finder.findRequiredView(source, R.id.yingchuqintianshu, "field 'yingchuqintianshu'");
    target.yingchuqintianshu = finder.castView(view, R.id.yingchuqintianshu, "field 'yingchuqintianshu'");
    view = finder.findRequiredView(source, R.id.shangyueyuxiu, "field 'shangyueyuxiu'");
    target.shangyueyuxiu = finder.castView(view, R.id.shangyueyuxiu, "field 'shangyueyuxiu'");
    view = finder.findRequiredView(source, R.id.benyuekexiu, "field 'benyuekexiu'");
    target.benyuekexiu = finder.castView(view, R.id.benyuekexiu, "field 'benyuekexiu'");
    view = finder.findRequiredView(source, R.id.benyueshixiu, "field 'benyueshixiu'");
    target.benyueshixiu = finder.castView(view, R.id.benyueshixiu, "field 'benyueshixiu'");
    view = finder.findRequiredView(source, R.id.shijichuqin, "field 'shijichuqin'");
    target.shijichuqin = finder.castView(view, R.id.shijichuqin, "field 'shijichuqin'");
    view = finder.findRequiredView(source, R.id.queqin, "field 'queqin'");
    target.queqin = finder.castView(view, R.id.queqin, "field 'queqin'");
    view = finder.findRequiredView(source, R.id.bingjia, "field 'bingjia'");
    target.bingjia = finder.castView(view, R.id.bingjia, "field 'bingjia'");
    view = finder.findRequiredView(source, R.id.shijia, "field 'shijia'");
    target.shijia = finder.castView(view, R.id.shijia, "field 'shijia'");
    view = finder.findRequiredView(source, R.id.kuanggong, "field 'kuanggong'");
    target.kuanggong = finder.castView(view, R.id.kuanggong, "field 'kuanggong'");
    view = finder.findRequiredView(source, R.id.jixiaogongzi, "field 'jixiaogongzi'");
    target.jixiaogongzi = finder.castView(view, R.id.jixiaogongzi, "field 'jixiaogongzi'");
    view = finder.findRequiredView(source, R.id.weishengkaohe, "field 'weishengkaohe'");
    target.weishengkaohe = finder.castView(view, R.id.weishengkaohe, "field 'weishengkaohe'");
    view = finder.findRequiredView(source, R.id.jiangli, "field 'jiangli'");
    target.jiangli = finder.castView(view, R.id.jiangli, "field 'jiangli'");
    view = finder.findRequiredView(source, R.id.koufen, "field 'koufen'");
    target.koufen = finder.castView(view, R.id.koufen, "field 'koufen'");
    view = finder.findRequiredView(source, R.id.shuidian, "field 'shuidian'");
    target.shuidian = finder.castView(view, R.id.shuidian, "field 'shuidian'");
    view = finder.findRequiredView(source, R.id.shebao, "field 'shebao'");
    target.shebao = finder.castView(view, R.id.shebao, "field 'shebao'");
    view = finder.findRequiredView(source, R.id.geshui, "field 'geshui'");
    target.geshui = finder.castView(view, R.id.geshui, "field 'geshui'");
    view = finder.findRequiredView(source, R.id.daikou, "field 'daikou'");
    target.daikou = finder.castView(view, R.id.daikou, "field 'daikou'");
    // The last pair fills totalHeji, which the activity later prefixes with its own label text
    // before display.
    view = finder.findRequiredView(source, R.id.total_heji, "field 'totalHeji'");
    target.totalHeji = finder.castView(view, R.id.total_heji, "field 'totalHeji'");
  }

  /**
   * Clears the same twenty-five fields that bind fills, one for one, so the activity no longer
   * holds these views after unbinding; any field read afterwards is null.
   */
  @Override public void unbind(T target) {
    target.regBack = null;
    target.jibenxinzi = null;
    target.hejizhi = null;
    target.tiaozhengzhi = null;
    target.fulijintie = null;
    target.fulijintieTiaozhengzhi = null;
    target.fulijintieHejizhi = null;
    target.yingchuqintianshu = null;
    target.shangyueyuxiu = null;
    target.benyuekexiu = null;
    target.benyueshixiu = null;
    target.shijichuqin = null;
    target.queqin = null;
    target.bingjia = null;
    target.shijia = null;
    target.kuanggong = null;
    target.jixiaogongzi = null;
    target.weishengkaohe = null;
    target.jiangli = null;
    target.koufen = null;
    target.shuidian = null;
    target.shebao = null;
    target.geshui = null;
    target.daikou = null;
    target.totalHeji = null;
  }
}
