/*
 * Connects the activity's layout views to its 61 view fields and later drops those references.
 * bind looks each id up in source through the finder, casts the view to the field's declared type
 * and stores it straight into the field; unbind sets the same fields back to null. The activity
 * calls ButterKnife.bind(this) in onCreate right after setContentView, so every lookup runs
 * against the inflated layout. Apart from regBack, the fields form ten groups of three TextViews
 * (jine, fdz, xj), and the whole set repeats with ids ending in _ddh.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;

/**
 * T is bounded by the activity class so the binder can write its fields directly. This works only
 * because those fields are package-private and the binder sits in the same package, so making any
 * of them private breaks these assignments.
 */
public class DiaoDongGangWeiZhiBiaoActivity$$ViewBinder<T extends com.example.android_oa.Activity.DiaoDongGangWeiZhiBiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is consumed by the castView on the next
    // line before it is overwritten.
    View view;
    // The title bar is the only view cast to CommonTitleBar; the activity then calls
    // setCanClickDestory and setOnClickListener on it.
    view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
    target.regBack = finder.<CommonTitleBar>castView(view, R.id.reg_back, "field 'regBack'");
    // First plain group. In the activity's response handler this trio gets yjzb1, yjzbfdz1 and
    // yjzbhj1. The pattern is a base key for jine, base plus fdz for fdz, and base plus hj for xj.
    view = finder.findRequiredView(source, R.id.jine_yejizhibiao, "field 'jineYejizhibiao'");
    target.jineYejizhibiao = finder.<TextView>castView(view, R.id.jine_yejizhibiao, "field 'jineYejizhibiao'");
    view = finder.findRequiredView(source, R.id.fdz_yejizhibiao, "field 'fdzYejizhibiao'");
    target.fdzYejizhibiao = finder.<TextView>castView(view, R.id.fdz_yejizhibiao, "field 'fdzYejizhibiao'");
    view = finder.findRequiredView(source, R.id.xj_yeji, "field 'xjYeji'");
    target.xjYeji = finder.<TextView>castView(view, R.id.xj_yeji, "field 'xjYeji'");
    // The activity fills this trio from dzzb1, dzzbfdz1 and dzzbhj1.
    view = finder.findRequiredView(source, R.id.jine_dingzhuozhibiao, "field 'jineDingzhuozhibiao'");
    target.jineDingzhuozhibiao = finder.<TextView>castView(view, R.id.jine_dingzhuozhibiao, "field 'jineDingzhuozhibiao'");
    view = finder.findRequiredView(source, R.id.fdz_dingzhuozhibiao, "field 'fdzDingzhuozhibiao'");
    target.fdzDingzhuozhibiao = finder.<TextView>castView(view, R.id.fdz_dingzhuozhibiao, "field 'fdzDingzhuozhibiao'");
    view = finder.findRequiredView(source, R.id.xj_dingzhuo, "field 'xjDingzhuo'");
    target.xjDingzhuo = finder.<TextView>castView(view, R.id.xj_dingzhuo, "field 'xjDingzhuo'");
    // The activity fills this trio from czkzb1, czkzbfdz1 and czkzbhj1.
    view = finder.findRequiredView(source, R.id.jine_chuzhikazhibiao, "field 'jineChuzhikazhibiao'");
    target.jineChuzhikazhibiao = finder.<TextView>castView(view, R.id.jine_chuzhikazhibiao, "field 'jineChuzhikazhibiao'");
    view = finder.findRequiredView(source, R.id.fdz_chuzhika, "field 'fdzChuzhika'");
    target.fdzChuzhika = finder.<TextView>castView(view, R.id.fdz_chuzhika, "field 'fdzChuzhika'");
    view = finder.findRequiredView(source, R.id.xj_chuzhika, "field 'xjChuzhika'");
    target.xjChuzhika = finder.<TextView>castView(view, R.id.xj_chuzhika, "field 'xjChuzhika'");
    // The activity fills this trio from hykzb1, hykzbfdz1 and hykzbhj1.
    view = finder.findRequiredView(source, R.id.jine_huiyuanka, "field 'jineHuiyuanka'");
    target.jineHuiyuanka = finder.<TextView>castView(view, R.id.jine_huiyuanka, "field 'jineHuiyuanka'");
    view = finder.findRequiredView(source, R.id.fdz_huiyuanka, "field 'fdzHuiyuanka'");
    target.fdzHuiyuanka = finder.<TextView>castView(view, R.id.fdz_huiyuanka, "field 'fdzHuiyuanka'");
    view = finder.findRequiredView(source, R.id.xj_huiyuanka, "field 'xjHuiyuanka'");
    target.xjHuiyuanka = finder.<TextView>castView(view, R.id.xj_huiyuanka, "field 'xjHuiyuanka'");
    // The activity fills this trio from yxzb1, yxzbfdz1 and yxzbhj1.
    view = finder.findRequiredView(source, R.id.jine_yanxizhibiao, "field 'jineYanxizhibiao'");
    target.jineYanxizhibiao = finder.<TextView>castView(view, R.id.jine_yanxizhibiao, "field 'jineYanxizhibiao'");
    view = finder.findRequiredView(source, R.id.fdz_yanxi, "field 'fdzYanxi'");
    target.fdzYanxi = finder.<TextView>castView(view, R.id.fdz_yanxi, "field 'fdzYanxi'");
    view = finder.findRequiredView(source, R.id.xj_yanxi, "field 'xjYanxi'");
    target.xjYanxi = finder.<TextView>castView(view, R.id.xj_yanxi, "field 'xjYanxi'");
    // The activity fills this trio from lhzb1, lhzbfdz1 and lhzbhj1.
    view = finder.findRequiredView(source, R.id.jine_lihezhibiao, "field 'jineLihezhibiao'");
    target.jineLihezhibiao = finder.<TextView>castView(view, R.id.jine_lihezhibiao, "field 'jineLihezhibiao'");
    view = finder.findRequiredView(source, R.id.fdz_lihezhibiao, "field 'fdzLihezhibiao'");
    target.fdzLihezhibiao = finder.<TextView>castView(view, R.id.fdz_lihezhibiao, "field 'fdzLihezhibiao'");
    view = finder.findRequiredView(source, R.id.xj_lihe, "field 'xjLihe'");
    target.xjLihe = finder.<TextView>castView(view, R.id.xj_lihe, "field 'xjLihe'");
    // The activity fills this trio from ybzb1, ybzbfdz1 and ybzbhj1.
    view = finder.findRequiredView(source, R.id.jine_yuebingzhibiao, "field 'jineYuebingzhibiao'");
    target.jineYuebingzhibiao = finder.<TextView>castView(view, R.id.jine_yuebingzhibiao, "field 'jineYuebingzhibiao'");
    view = finder.findRequiredView(source, R.id.fdz_yuebing, "field 'fdzYuebing'");
    target.fdzYuebing = finder.<TextView>castView(view, R.id.fdz_yuebing, "field 'fdzYuebing'");
    view = finder.findRequiredView(source, R.id.xj_yuebing, "field 'xjYuebing'");
    target.xjYuebing = finder.<TextView>castView(view, R.id.xj_yuebing, "field 'xjYuebing'");
    // The activity fills this trio from zzzb1, zzzbfdz1 and zzzbhj1.
    view = finder.findRequiredView(source, R.id.jine_zongzizhibiao, "field 'jineZongzizhibiao'");
    target.jineZongzizhibiao = finder.<TextView>castView(view, R.id.jine_zongzizhibiao, "field 'jineZongzizhibiao'");
    view = finder.findRequiredView(source, R.id.fdz_zongzi, "field 'fdzZongzi'");
    target.fdzZongzi = finder.<TextView>castView(view, R.id.fdz_zongzi, "field 'fdzZongzi'");
    view = finder.findRequiredView(source, R.id.xj_zongzi, "field 'xjZongzi'");
    target.xjZongzi = finder.<TextView>castView(view, R.id.xj_zongzi, "field 'xjZongzi'");
    // The activity fills this trio from jszb1, jszbfdz1 and jszbhj1.
    view = finder.findRequiredView(source, R.id.jine_jiushuizhibiao, "field 'jineJiushuizhibiao'");
    target.jineJiushuizhibiao = finder.<TextView>castView(view, R.id.jine_jiushuizhibiao, "field 'jineJiushuizhibiao'");
    view = finder.findRequiredView(source, R.id.fdz_jiushui, "field 'fdzJiushui'");
    target.fdzJiushui = finder.<TextView>castView(view, R.id.fdz_jiushui, "field 'fdzJiushui'");
    view = finder.findRequiredView(source, R.id.xj_jiushui, "field 'xjJiushui'");
    target.xjJiushui = finder.<TextView>castView(view, R.id.xj_jiushui, "field 'xjJiushui'");
    // Last plain group, filled from gzzb1, gzzbfdz1 and gzzbhj1.
    view = finder.findRequiredView(source, R.id.jine_guozhizhibiao, "field 'jineGuozhizhibiao'");
    target.jineGuozhizhibiao = finder.<TextView>castView(view, R.id.jine_guozhizhibiao, "field 'jineGuozhizhibiao'");
    view = finder.findRequiredView(source, R.id.fdz_guozhi, "field 'fdzGuozhi'");
    target.fdzGuozhi = finder.<TextView>castView(view, R.id.fdz_guozhi, "field 'fdzGuozhi'");
    view = finder.findRequiredView(source, R.id.xj_guozhi, "field 'xjGuozhi'");
    target.xjGuozhi = finder.<TextView>castView(view, R.id.xj_guozhi, "field 'xjGuozhi'");
    // From here the same ten groups repeat with _ddh ids and Ddh field names. The activity fills
    // them from the same keys ending in 2 instead of 1, starting with yjzb2, yjzbfdz2 and yjzbhj2
    // for this trio.
    view = finder.findRequiredView(source, R.id.jine_yejizhibiao_ddh, "field 'jineYejizhibiaoDdh'");
    target.jineYejizhibiaoDdh = finder.<TextView>castView(view, R.id.jine_yejizhibiao_ddh, "field 'jineYejizhibiaoDdh'");
    view = finder.findRequiredView(source, R.id.fdz_yejizhibiao_ddh, "field 'fdzYejizhibiaoDdh'");
    target.fdzYejizhibiaoDdh = finder.<TextView>castView(view, R.id.fdz_yejizhibiao_ddh, "field 'fdzYejizhibiaoDdh'");
    view = finder.findRequiredView(source, R.id.xj_yeji_ddh, "field 'xjYejiDdh'");
    target.xjYejiDdh = finder.<TextView>castView(view, R.id.xj_yeji_ddh, "field 'xjYejiDdh'");
    // The activity fills this trio from dzzb2, dzzbfdz2 and dzzbhj2.
    view = finder.findRequiredView(source, R.id.jine_dingzhuozhibiao_ddh, "field 'jineDingzhuozhibiaoDdh'");
    target.jineDingzhuozhibiaoDdh = finder.<TextView>castView(view, R.id.jine_dingzhuozhibiao_ddh, "field 'jineDingzhuozhibiaoDdh'");
    view = finder.findRequiredView(source, R.id.fdz_dingzhuozhibiao_ddh, "field 'fdzDingzhuozhibiaoDdh'");
    target.fdzDingzhuozhibiaoDdh = finder.<TextView>castView(view, R.id.fdz_dingzhuozhibiao_ddh, "field 'fdzDingzhuozhibiaoDdh'");
    view = finder.findRequiredView(source, R.id.xj_dingzhuo_ddh, "field 'xjDingzhuoDdh'");
    target.xjDingzhuoDdh = finder.<TextView>castView(view, R.id.xj_dingzhuo_ddh, "field 'xjDingzhuoDdh'");
    // The activity fills this trio from czkzb2, czkzbfdz2 and czkzbhj2.
    view = finder.findRequiredView(source, R.id.jine_chuzhikazhibiao_ddh, "field 'jineChuzhikazhibiaoDdh'");
    target.jineChuzhikazhibiaoDdh = finder.<TextView>castView(view, R.id.jine_chuzhikazhibiao_ddh, "field 'jineChuzhikazhibiaoDdh'");
    view = finder.findRequiredView(source, R.id.fdz_chuzhika_ddh, "field 'fdzChuzhikaDdh'");
    target.fdzChuzhikaDdh = finder.<TextView>castView(view, R.id.fdz_chuzhika_ddh, "field 'fdzChuzhikaDdh'");
    view = finder.findRequiredView(source, R.id.xj_chuzhika_ddh, "field 'xjChuzhikaDdh'");
    target.xjChuzhikaDdh = finder.<TextView>castView(view, R.id.xj_chuzhika_ddh, "field 'xjChuzhikaDdh'");
    // The activity fills this trio from hykzb2, hykzbfdz2 and hykzbhj2.
    view = finder.findRequiredView(source, R.id.jine_huiyuanka_ddh, "field 'jineHuiyuankaDdh'");
    target.jineHuiyuankaDdh = finder.<TextView>castView(view, R.id.jine_huiyuanka_ddh, "field 'jineHuiyuankaDdh'");
    view = finder.findRequiredView(source, R.id.fdz_huiyuanka_ddh, "field 'fdzHuiyuankaDdh'");
    target.fdzHuiyuankaDdh = finder.<TextView>castView(view, R.id.fdz_huiyuanka_ddh, "field 'fdzHuiyuankaDdh'");
    view = finder.findRequiredView(source, R.id.xj_huiyuanka_ddh, "field 'xjHuiyuankaDdh'");
    target.xjHuiyuankaDdh = finder.<TextView>castView(view, R.id.xj_huiyuanka_ddh, "field 'xjHuiyuankaDdh'");
    // The activity fills this trio from yxzb2, yxzbfdz2 and yxzbhj2.
    view = finder.findRequiredView(source, R.id.jine_yanxizhibiao_ddh, "field 'jineYanxizhibiaoDdh'");
    target.jineYanxizhibiaoDdh = finder.<TextView>castView(view, R.id.jine_yanxizhibiao_ddh, "field 'jineYanxizhibiaoDdh'");
    view = finder.findRequiredView(source, R.id.fdz_yanxi_ddh, "field 'fdzYanxiDdh'");
    target.fdzYanxiDdh = finder.<TextView>castView(view, R.id.fdz_yanxi_ddh, "field 'fdzYanxiDdh'");
    view = finder.findRequiredView(source, R.id.xj_yanxi_ddh, "field 'xjYanxiDdh'");
    target.xjYanxiDdh = finder.<TextView>castView(view, R.id.xj_yanxi_ddh, "field 'xjYanxiDdh'");
    // The activity fills this trio from lhzb2, lhzbfdz2 and lhzbhj2.
    view = finder.findRequiredView(source, R.id.jine_lihezhibiao_ddh, "field 'jineLihezhibiaoDdh'");
    target.jineLihezhibiaoDdh = finder.<TextView>castView(view, R.id.jine_lihezhibiao_ddh, "field 'jineLihezhibiaoDdh'");
    view = finder.findRequiredView(source, R.id.fdz_lihezhibiao_ddh, "field 'fdzLihezhibiaoDdh'");
    target.fdzLihezhibiaoDdh = finder.<TextView>castView(view, R.id.fdz_lihezhibiao_ddh, "field 'fdzLihezhibiaoDdh'");
    view = finder.findRequiredView(source, R.id.xj_lihe_ddh, "field 'xjLiheDdh'");
    target.xjLiheDdh = finder.<TextView>castView(view, R.id.xj_lihe_ddh, "field 'xjLiheDdh'");
    // The activity fills this trio from ybzb2, ybzbfdz2 and ybzbhj2.
    view = finder.findRequiredView(source, R.id.jine_yuebingzhibiao_ddh, "field 'jineYuebingzhibiaoDdh'");
    target.jineYuebingzhibiaoDdh = finder.<TextView>castView(view, R.id.jine_yuebingzhibiao_ddh, "field 'jineYuebingzhibiaoDdh'");
    view = finder.findRequiredView(source, R.id.fdz_yuebing_ddh, "field 'fdzYuebingDdh'");
    target.fdzYuebingDdh = finder.<TextView>castView(view, R.id.fdz_yuebing_ddh, "field 'fdzYuebingDdh'");
    view = finder.findRequiredView(source, R.id.xj_yuebing_ddh, "field 'xjYuebingDdh'");
    target.xjYuebingDdh = finder.<TextView>castView(view, R.id.xj_yuebing_ddh, "field 'xjYuebingDdh'");
    // The activity fills this trio from zzzb2, zzzbfdz2 and zzzbhj2.
    view = finder.findRequiredView(source, R.id.jine_zongzizhibiao_ddh, "field 'jineZongzizhibiaoDdh'");
    target.jineZongzizhibiaoDdh = finder.<TextView>castView(view, R.id.jine_zongzizhibiao_ddh, "field 'jineZongzizhibiaoDdh'");
    view = finder.findRequiredView(source, R.id.fdz_zongzi_ddh, "field 'fdzZongziDdh'");
    target.fdzZongziDdh = finder.<TextView>castView(view, R.id.fdz_zongzi_ddh, "field 'fdzZongziDdh'");
    view = finder.findRequiredView(source, R.id.xj_zongzi_ddh, "field 'xjZongziDdh'");
    target.xjZongziDdh = finder.<TextView>castView(view, R.id.xj_zongzi_ddh, "field 'xjZongziDdh'");
    // The activity fills this trio from jszb2, jszbfdz2 and jszbhj2.
    view = finder.findRequiredView(source, R.id.jine_jiushuizhibiao_ddh, "field 'jineJiushuizhibiaoDdh'");
    target.jineJiushuizhibiaoDdh = finder.<TextView>castView(view, R.id.jine_jiushuizhibiao_ddh, "field 'jineJiushuizhibiaoDdh'");
    view = finder.findRequiredView(source, R.id.fdz_jiushui_ddh, "field 'fdzJiushuiDdh'");
    target.fdzJiushuiDdh = finder.<TextView>castView(view, R.id.fdz_jiushui_ddh, "field 'fdzJiushuiDdh'");
    view = finder.findRequiredView(source, R.id.xj_jiushui_ddh, "field 'xjJiushuiDdh'");
    target.xjJiushuiDdh = finder.<TextView>castView(view, R.id.xj_jiushui_ddh, "field 'xjJiushuiDdh'");
    // Last _ddh group, filled from gzzb2, gzzbfdz2 and gzzbhj2.
    view = finder.findRequiredView(source, R.id.jine_guozhizhibiao_ddh, "field 'jineGuozhizhibiaoDdh'");
    target.jineGuozhizhibiaoDdh = finder.<TextView>castView(view, R.id.jine_guozhizhibiao_ddh, "field 'jineGuozhizhibiaoDdh'");
    view = finder.findRequiredView(source, R.id.fdz_guozhi_ddh, "field 'fdzGuozhiDdh'");
    target.fdzGuozhiDdh = finder.<TextView>castView(view, R.id.fdz_guozhi_ddh, "field 'fdzGuozhiDdh'");
    view = finder.findRequiredView(source, R.id.xj_guozhi_ddh, "field 'xjGuozhiDdh'");
    // Final assignment. Fields are written one at a time, so an exception at an earlier lookup
    // leaves the earlier fields set and every later one null.
    target.xjGuozhiDdh = finder.<TextView>castView(view, R.id.xj_guozhi_ddh, "field 'xjGuozhiDdh'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity stops holding the views.
   * A field added to bind must also be cleared here to keep the two lists matched.
   */
  @Override
  public void unbind(T target) {
    // Only the field reference is dropped here; the click listener the activity set on the title
    // bar is not touched.
    target.regBack = null;
    target.jineYejizhibiao = null;
    target.fdzYejizhibiao = null;
    target.xjYeji = null;
    target.jineDingzhuozhibiao = null;
    target.fdzDingzhuozhibiao = null;
    target.xjDingzhuo = null;
    target.jineChuzhikazhibiao = null;
    target.fdzChuzhika = null;
    target.xjChuzhika = null;
    target.jineHuiyuanka = null;
    target.fdzHuiyuanka = null;
    target.xjHuiyuanka = null;
    target.jineYanxizhibiao = null;
    target.fdzYanxi = null;
    target.xjYanxi = null;
    target.jineLihezhibiao = null;
    target.fdzLihezhibiao = null;
    target.xjLihe = null;
    target.jineYuebingzhibiao = null;
    target.fdzYuebing = null;
    target.xjYuebing = null;
    target.jineZongzizhibiao = null;
    target.fdzZongzi = null;
    target.xjZongzi = null;
    target.jineJiushuizhibiao = null;
    target.fdzJiushui = null;
    target.xjJiushui = null;
    target.jineGuozhizhibiao = null;
    target.fdzGuozhi = null;
    target.xjGuozhi = null;
    // Start of the _ddh set, matching the second half of bind.
    target.jineYejizhibiaoDdh = null;
    target.fdzYejizhibiaoDdh = null;
    target.xjYejiDdh = null;
    target.jineDingzhuozhibiaoDdh = null;
    target.fdzDingzhuozhibiaoDdh = null;
    target.xjDingzhuoDdh = null;
    target.jineChuzhikazhibiaoDdh = null;
    target.fdzChuzhikaDdh = null;
    target.xjChuzhikaDdh = null;
    target.jineHuiyuankaDdh = null;
    target.fdzHuiyuankaDdh = null;
    target.xjHuiyuankaDdh = null;
    target.jineYanxizhibiaoDdh = null;
    target.fdzYanxiDdh = null;
    target.xjYanxiDdh = null;
    target.jineLihezhibiaoDdh = null;
    target.fdzLihezhibiaoDdh = null;
    target.xjLiheDdh = null;
    target.jineYuebingzhibiaoDdh = null;
    target.fdzYuebingDdh = null;
    target.xjYuebingDdh = null;
    target.jineZongzizhibiaoDdh = null;
    target.fdzZongziDdh = null;
    target.xjZongziDdh = null;
    target.jineJiushuizhibiaoDdh = null;
    target.fdzJiushuiDdh = null;
    target.xjJiushuiDdh = null;
    target.jineGuozhizhibiaoDdh = null;
    target.fdzGuozhiDdh = null;
    // After unbind returns, any of these fields read by the activity is null until bind runs
    // again.
    target.xjGuozhiDdh = null;
  }
}
