/*
 * Connects MainFragment's view fields to the views of an inflated layout, in the way ButterKnife
 * expects of a generated binder. bind looks up each of 21 ids in the given source, casts the found
 * view to the field's declared type and stores it straight into the target's field. unbind sets
 * the same 21 fields back to null. MainFragment calls ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView, which reach these two methods, so the fields hold views
 * only between those two calls.
 */
package com.example.android_oa.Fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.youth.banner.Banner;

/**
 * The type bound lets this binder serve MainFragment or any subclass. Because it writes the fields
 * directly, none of them in MainFragment may be private.
 */
public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * source is the root view that MainFragment passes in, and finder decides how to search it.
     * Every lookup is required: in ButterKnife a missing id throws an exception whose message
     * carries the quoted field description, and a view of the wrong class fails in castView. So a
     * layout that drops or retypes any of these ids stops binding at that field, and the fields
     * bound before it stay set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; it only carries the found view from
        // findRequiredView to castView.
        View view;
        view = (View)finder.findRequiredView(source, R.id.tv_yyrb, "field 'tvYyrb'");
        target.tvYyrb = (LinearLayout)finder.castView(view, R.id.tv_yyrb, "field 'tvYyrb'");
        view = (View)finder.findRequiredView(source, R.id.tv_xsmx, "field 'tvXsmx'");
        target.tvXsmx = (LinearLayout)finder.castView(view, R.id.tv_xsmx, "field 'tvXsmx'");
        view = (View)finder.findRequiredView(source, R.id.tv_yyhz, "field 'tvYyhz'");
        target.tvYyhz = (LinearLayout)finder.castView(view, R.id.tv_yyhz, "field 'tvYyhz'");
        view = (View)finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = (Banner)finder.castView(view, R.id.banner, "field 'banner'");
        view = (View)finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
        target.CommonTitleBar = (CommonTitleBar)finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
        view = (View)finder.findRequiredView(source, R.id.performance_rank, "field 'performanceRank'");
        target.performanceRank = (LinearLayout)finder.castView(view, R.id.performance_rank, "field 'performanceRank'");
        view = (View)finder.findRequiredView(source, R.id.tv_ad_text, "field 'tvAdText'");
        target.tvAdText = (TextView)finder.castView(view, R.id.tv_ad_text, "field 'tvAdText'");
        view = (View)finder.findRequiredView(source, R.id.ll_scrollad, "field 'llScrollad'");
        target.llScrollad = (LinearLayout)finder.castView(view, R.id.ll_scrollad, "field 'llScrollad'");
        view = (View)finder.findRequiredView(source, R.id.account_age, "field 'accountAge'");
        target.accountAge = (LinearLayout)finder.castView(view, R.id.account_age, "field 'accountAge'");
        view = (View)finder.findRequiredView(source, R.id.ll_sp, "field 'll_sp'");
        target.ll_sp = (LinearLayout)finder.castView(view, R.id.ll_sp, "field 'll_sp'");
        view = (View)finder.findRequiredView(source, R.id.ll_sq, "field 'll_sq'");
        target.ll_sq = (LinearLayout)finder.castView(view, R.id.ll_sq, "field 'll_sq'");
        view = (View)finder.findRequiredView(source, R.id.yanxi, "field 'yanxi'");
        target.yanxi = (LinearLayout)finder.castView(view, R.id.yanxi, "field 'yanxi'");
        view = (View)finder.findRequiredView(source, R.id.ticheng, "field 'ticheng'");
        target.ticheng = (LinearLayout)finder.castView(view, R.id.ticheng, "field 'ticheng'");
        view = (View)finder.findRequiredView(source, R.id.gerenyeji, "field 'gerenyeji'");
        target.gerenyeji = (LinearLayout)finder.castView(view, R.id.gerenyeji, "field 'gerenyeji'");
        view = (View)finder.findRequiredView(source, R.id.gerenzhekou, "field 'gerenzhekou'");
        target.gerenzhekou = (LinearLayout)finder.castView(view, R.id.gerenzhekou, "field 'gerenzhekou'");
        view = (View)finder.findRequiredView(source, R.id.gride_main_my, "field 'gride_main_my'");
        target.gride_main_my = (GridView)finder.castView(view, R.id.gride_main_my, "field 'gride_main_my'");
        // The id gride_main1 is bound to the field grideMain_mendian, so the id and field names
        // differ here. Renaming either one means changing this pair of lines and the matching
        // @Bind annotation together.
        view = (View)finder.findRequiredView(source, R.id.gride_main1, "field 'grideMain_mendian'");
        target.grideMain_mendian = (GridView)finder.castView(view, R.id.gride_main1, "field 'grideMain_mendian'");
        view = (View)finder.findRequiredView(source, R.id.gride_main_jituan, "field 'gride_main_jituan'");
        target.gride_main_jituan = (GridView)finder.castView(view, R.id.gride_main_jituan, "field 'gride_main_jituan'");
        view = (View)finder.findRequiredView(source, R.id.gride_main_cw, "field 'gride_main_cw'");
        target.gride_main_cw = (GridView)finder.castView(view, R.id.gride_main_cw, "field 'gride_main_cw'");
        view = (View)finder.findRequiredView(source, R.id.ll_mendian, "field 'llMendian'");
        target.llMendian = (LinearLayout)finder.castView(view, R.id.ll_mendian, "field 'llMendian'");
        view = (View)finder.findRequiredView(source, R.id.ll_jituan, "field 'llJituan'");
        target.llJituan = (LinearLayout)finder.castView(view, R.id.ll_jituan, "field 'llJituan'");
    }

    /**
     * Clearing the fields drops the fragment's references to views that are being destroyed, and
     * any access before the next bind then sees null. This method must list the same fields as
     * bind, so a field added there needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.tvYyrb = null;
        target.tvXsmx = null;
        target.tvYyhz = null;
        target.banner = null;
        target.CommonTitleBar = null;
        target.performanceRank = null;
        target.tvAdText = null;
        target.llScrollad = null;
        target.accountAge = null;
        target.ll_sp = null;
        target.ll_sq = null;
        target.yanxi = null;
        target.ticheng = null;
        target.gerenyeji = null;
        target.gerenzhekou = null;
        target.gride_main_my = null;
        target.grideMain_mendian = null;
        target.gride_main_jituan = null;
        target.gride_main_cw = null;
        target.llMendian = null;
        target.llJituan = null;
    }
}
