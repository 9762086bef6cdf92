/*
 * Wires the views of GangWeiZhiBiaoActivity's layout into its fields, and clears them again, as
 * the ButterKnife.ViewBinder that ButterKnife.bind(activity) uses. bind looks up each id in the
 * source, casts the found view to the field's type and stores it straight into the activity.
 * unbind sets the same 31 fields back to null. Because the binder writes the fields directly, they
 * must stay non-private and in this package. Every @Bind field in the activity needs a matching
 * pair of lines in bind and a line in unbind.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;

/**
 * Bounding T by GangWeiZhiBiaoActivity gives both methods typed access to the activity's fields.
 * ButterKnife finds this class by the activity's name plus the $$ViewBinder suffix.
 */
public class GangWeiZhiBiaoActivity$$ViewBinder<T extends GangWeiZhiBiaoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries the found view from
        // findRequiredView to castView.
        View view;
        // The title bar is the one view cast to CommonTitleBar rather than TextView, so the
        // reg_back element in the layout must be that class or a subclass.
        view = (View) finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
        // castView gets the id and description again so that a failed cast is reported with the id
        // and field name.
        target.regBack = (CommonTitleBar) finder.castView(view, R.id.reg_back, "field 'regBack'");
        // From here the ten fdz_ ids and the ten xj_ ids are bound in pairs, one pair for each key
        // group that the activity's GetDate later fills.
        view = (View) finder.findRequiredView(source, R.id.fdz_yejizhibiao, "field 'fdzYejizhibiao'");
        target.fdzYejizhibiao = (TextView) finder.castView(view, R.id.fdz_yejizhibiao, "field 'fdzYejizhibiao'");
        view = (View) finder.findRequiredView(source, R.id.xj_yeji, "field 'xjYeji'");
        target.xjYeji = (TextView) finder.castView(view, R.id.xj_yeji, "field 'xjYeji'");
        view = (View) finder.findRequiredView(source, R.id.fdz_dingzhuozhibiao, "field 'fdzDingzhuozhibiao'");
        target.fdzDingzhuozhibiao = (TextView) finder.castView(view, R.id.fdz_dingzhuozhibiao, "field 'fdzDingzhuozhibiao'");
        view = (View) finder.findRequiredView(source, R.id.xj_dingzhuo, "field 'xjDingzhuo'");
        target.xjDingzhuo = (TextView) finder.castView(view, R.id.xj_dingzhuo, "field 'xjDingzhuo'");
        view = (View) finder.findRequiredView(source, R.id.fdz_chuzhika, "field 'fdzChuzhika'");
        target.fdzChuzhika = (TextView) finder.castView(view, R.id.fdz_chuzhika, "field 'fdzChuzhika'");
        view = (View) finder.findRequiredView(source, R.id.xj_chuzhika, "field 'xjChuzhika'");
        target.xjChuzhika = (TextView) finder.castView(view, R.id.xj_chuzhika, "field 'xjChuzhika'");
        view = (View) finder.findRequiredView(source, R.id.fdz_huiyuanka, "field 'fdzHuiyuanka'");
        target.fdzHuiyuanka = (TextView) finder.castView(view, R.id.fdz_huiyuanka, "field 'fdzHuiyuanka'");
        view = (View) finder.findRequiredView(source, R.id.xj_huiyuanka, "field 'xjHuiyuanka'");
        target.xjHuiyuanka = (TextView) finder.castView(view, R.id.xj_huiyuanka, "field 'xjHuiyuanka'");
        view = (View) finder.findRequiredView(source, R.id.fdz_yanxi, "field 'fdzYanxi'");
        target.fdzYanxi = (TextView) finder.castView(view, R.id.fdz_yanxi, "field 'fdzYanxi'");
        view = (View) finder.findRequiredView(source, R.id.xj_yanxi, "field 'xjYanxi'");
        target.xjYanxi = (TextView) finder.castView(view, R.id.xj_yanxi, "field 'xjYanxi'");
        view = (View) finder.findRequiredView(source, R.id.fdz_lihezhibiao, "field 'fdzLihezhibiao'");
        target.fdzLihezhibiao = (TextView) finder.castView(view, R.id.fdz_lihezhibiao, "field 'fdzLihezhibiao'");
        view = (View) finder.findRequiredView(source, R.id.xj_lihe, "field 'xjLihe'");
        target.xjLihe = (TextView) finder.castView(view, R.id.xj_lihe, "field 'xjLihe'");
        view = (View) finder.findRequiredView(source, R.id.fdz_yuebing, "field 'fdzYuebing'");
        target.fdzYuebing = (TextView) finder.castView(view, R.id.fdz_yuebing, "field 'fdzYuebing'");
        view = (View) finder.findRequiredView(source, R.id.xj_yuebing, "field 'xjYuebing'");
        target.xjYuebing = (TextView) finder.castView(view, R.id.xj_yuebing, "field 'xjYuebing'");
        view = (View) finder.findRequiredView(source, R.id.fdz_zongzi, "field 'fdzZongzi'");
        target.fdzZongzi = (TextView) finder.castView(view, R.id.fdz_zongzi, "field 'fdzZongzi'");
        view = (View) finder.findRequiredView(source, R.id.xj_zongzi, "field 'xjZongzi'");
        target.xjZongzi = (TextView) finder.castView(view, R.id.xj_zongzi, "field 'xjZongzi'");
        view = (View) finder.findRequiredView(source, R.id.fdz_jiushui, "field 'fdzJiushui'");
        target.fdzJiushui = (TextView) finder.castView(view, R.id.fdz_jiushui, "field 'fdzJiushui'");
        view = (View) finder.findRequiredView(source, R.id.xj_jiushui, "field 'xjJiushui'");
        target.xjJiushui = (TextView) finder.castView(view, R.id.xj_jiushui, "field 'xjJiushui'");
        view = (View) finder.findRequiredView(source, R.id.fdz_guozhi, "field 'fdzGuozhi'");
        target.fdzGuozhi = (TextView) finder.castView(view, R.id.fdz_guozhi, "field 'fdzGuozhi'");
        view = (View) finder.findRequiredView(source, R.id.xj_guozhi, "field 'xjGuozhi'");
        target.xjGuozhi = (TextView) finder.castView(view, R.id.xj_guozhi, "field 'xjGuozhi'");
        // The ten jine_ ids complete the set. With the pairs above, each key group ends up with
        // three TextViews.
        view = (View) finder.findRequiredView(source, R.id.jine_yejizhibiao, "field 'jineYejizhibiao'");
        target.jineYejizhibiao = (TextView) finder.castView(view, R.id.jine_yejizhibiao, "field 'jineYejizhibiao'");
        view = (View) finder.findRequiredView(source, R.id.jine_dingzhuozhibiao, "field 'jineDingzhuozhibiao'");
        target.jineDingzhuozhibiao = (TextView) finder.castView(view, R.id.jine_dingzhuozhibiao, "field 'jineDingzhuozhibiao'");
        view = (View) finder.findRequiredView(source, R.id.jine_chuzhikazhibiao, "field 'jineChuzhikazhibiao'");
        target.jineChuzhikazhibiao = (TextView) finder.castView(view, R.id.jine_chuzhikazhibiao, "field 'jineChuzhikazhibiao'");
        view = (View) finder.findRequiredView(source, R.id.jine_huiyuanka, "field 'jineHuiyuanka'");
        target.jineHuiyuanka = (TextView) finder.castView(view, R.id.jine_huiyuanka, "field 'jineHuiyuanka'");
        view = (View) finder.findRequiredView(source, R.id.jine_yanxizhibiao, "field 'jineYanxizhibiao'");
        target.jineYanxizhibiao = (TextView) finder.castView(view, R.id.jine_yanxizhibiao, "field 'jineYanxizhibiao'");
        view = (View) finder.findRequiredView(source, R.id.jine_lihezhibiao, "field 'jineLihezhibiao'");
        target.jineLihezhibiao = (TextView) finder.castView(view, R.id.jine_lihezhibiao, "field 'jineLihezhibiao'");
        view = (View) finder.findRequiredView(source, R.id.jine_yuebingzhibiao, "field 'jineYuebingzhibiao'");
        target.jineYuebingzhibiao = (TextView) finder.castView(view, R.id.jine_yuebingzhibiao, "field 'jineYuebingzhibiao'");
        view = (View) finder.findRequiredView(source, R.id.jine_zongzizhibiao, "field 'jineZongzizhibiao'");
        target.jineZongzizhibiao = (TextView) finder.castView(view, R.id.jine_zongzizhibiao, "field 'jineZongzizhibiao'");
        view = (View) finder.findRequiredView(source, R.id.jine_jiushuizhibiao, "field 'jineJiushuizhibiao'");
        target.jineJiushuizhibiao = (TextView) finder.castView(view, R.id.jine_jiushuizhibiao, "field 'jineJiushuizhibiao'");
        view = (View) finder.findRequiredView(source, R.id.jine_guozhizhibiao, "field 'jineGuozhizhibiao'");
        target.jineGuozhizhibiao = (TextView) finder.castView(view, R.id.jine_guozhizhibiao, "field 'jineGuozhizhibiao'");
    }
    /**
     * Sets every field bound above back to null, so the activity no longer holds the layout's
     * views after unbinding. Any setText on one of these fields after this call throws
     * NullPointerException.
     */
    @Override public void unbind(T target) {
        target.regBack = null;
        target.fdzYejizhibiao = null;
        target.xjYeji = null;
        target.fdzDingzhuozhibiao = null;
        target.xjDingzhuo = null;
        target.fdzChuzhika = null;
        target.xjChuzhika = null;
        target.fdzHuiyuanka = null;
        target.xjHuiyuanka = null;
        target.fdzYanxi = null;
        target.xjYanxi = null;
        target.fdzLihezhibiao = null;
        target.xjLihe = null;
        target.fdzYuebing = null;
        target.xjYuebing = null;
        target.fdzZongzi = null;
        target.xjZongzi = null;
        target.fdzJiushui = null;
        target.xjJiushui = null;
        target.fdzGuozhi = null;
        target.xjGuozhi = null;
        // The jine_ fields are cleared last, in the same order as in bind. The order carries no
        // meaning here, because each line only drops one reference.
        target.jineYejizhibiao = null;
        target.jineDingzhuozhibiao = null;
        target.jineChuzhikazhibiao = null;
        target.jineHuiyuanka = null;
        target.jineYanxizhibiao = null;
        target.jineLihezhibiao = null;
        target.jineYuebingzhibiao = null;
        target.jineZongzizhibiao = null;
        target.jineJiushuizhibiao = null;
        target.jineGuozhizhibiao = null;
    }
}
