/*
 * Tests the approvals tab: paging and badges, other tabs, filters, and agree, send-back, refuse
 * and withdraw. It also holds the static helpers the other approval tests share. The normal chain
 * is `loginToMain`, `openApprovals`, then `openRow`, which builds the detail screen with `start`.
 * `list`, `badge`, `batches` and `item` read the tab's widgets and adapter data, and `shown`,
 * `clickText` and `awaitShown` read and tap visible texts. `await` and `settle` advance the main
 * looper so that replies and layout happen, and `BackendRule.waitForCalls` lets pending backend
 * calls finish before tab switches or count checks.
 */
package com.example.android_oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android_oa.Activity.ApprovalFukuanDanActivity;
import com.example.android_oa.Activity.ApprovalPingzhengShenHeActivity;
import com.example.android_oa.Activity.ApprovalShoukuanDanActivity;
import com.example.android_oa.Activity.ApprovatongyongshenpiActivity;
import com.example.android_oa.Activity.TabMainActivity;
import com.example.android_oa.Fragment.LandFragment;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The 审批 tab: the lists and badges, the filter, and acting on an approval. The helpers at
 * the bottom are shared with ApprovalDetailsTest and GeneralApprovalTest.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalsTest {

    /**
     * Gives each test a fresh backend, so changes made in one test never show in another.
     */
    @Rule
    public BackendRule server = new BackendRule();

    /**
     * There are 19 pending approvals served 10 per page: the first page gives 10, and showing the
     * last row loads the other 9.
     */
    @Test
    public void pendingListLoadsMoreAndShowsBadges() {
        ActivityController<TabMainActivity> main = loginToMain(server);
        LandFragment land = openApprovals(main.get());
        RecyclerView list = list(land);
        assertEquals(10, list.getAdapter().getItemCount());
        String firstRow = shown(list.getChildAt(0));
        assertTrue(firstRow, firstRow.contains("吴敏的付款申请|2024-06-03 09:20:00|厨房排烟设备维修费|由吴敏提交|审批中"));
        // Badge 0 counts all 19 pending approvals, not just the 10 loaded; badge 3 is the fourth
        // tab's count.
        assertEquals("19", badge(land, 0).getText().toString());
        assertEquals("1", badge(land, 3).getText().toString());

        showLast(list);
        await(() -> list.getAdapter().getItemCount() == 19);
        // Showing the last row again binds the newly loaded rows, so `shown(list)` can find a row
        // from the second page.
        showLast(list);
        assertTrue(shown(list).contains("郑华的薪资审批|2024-06-02 12:30:00|东湖店五月工资|由郑华提交|审批中"));
    }

    @Test
    public void otherTabsListTheirApprovalsReadOnly() {
        ActivityController<TabMainActivity> main = loginToMain(server);
        LandFragment land = openApprovals(main.get());
        selectTab(land, 1);
        // Tab 1 lists the approvals already handled, newest first by batch date.
        await(() -> batches(list(land)).equals(List.of("FK20240520", "SK20240515")));
        Activity handled = openRow(main.get(), land, "FK20240520");
        assertTrue(handled instanceof ApprovalFukuanDanActivity);
        awaitShown(handled, "五月食材采购款");
        // `ll_daichuli` is gone, so handled approvals open without any action buttons.
        assertEquals(View.GONE, handled.findViewById(R.id.ll_daichuli).getVisibility());

        selectTab(land, 2);
        await(() -> batches(list(land)).equals(List.of("TY20240530", "TY20240510")));
        selectTab(land, 3);
        await(() -> batches(list(land)).equals(List.of("TY20240525")));
        Activity received = openRow(main.get(), land, "TY20240525");
        awaitShown(received, "西城店员工聚餐");
        assertEquals(View.GONE, received.findViewById(R.id.ll_daichuli).getVisibility());
    }

    @Test
    public void filterByCategoryTypeAndStatus() {
        ActivityController<TabMainActivity> main = loginToMain(server);
        LandFragment land = openApprovals(main.get());
        // On the pending tab, the filter button opens a dialog with a category list and a type
        // list. Picking a category loads its types (4 categories, 7 types for HR).
        land.getView().findViewById(R.id.iv_shaixuan).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView catalog = ((SwipeRefreshRecyclerView) filter.findViewById(R.id.rv_content)).getRecyclerView();
        RecyclerView types = ((SwipeRefreshRecyclerView) filter.findViewById(R.id.rv_content_new)).getRecyclerView();
        await(() -> catalog.getAdapter().getItemCount() == 4);
        clickText(catalog, "人事审批");
        await(() -> types.getAdapter().getItemCount() == 7);
        clickText(types, "入职");
        filter.findViewById(R.id.confirm_button).performClick();
        await(() -> batches(list(land)).equals(List.of("RZ20240601")));

        // On tab 1 the same button opens a status dialog instead. `settle` between the two taps
        // lets the chosen status take effect before confirming.
        selectTab(land, 1);
        land.getView().findViewById(R.id.iv_shaixuan).performClick();
        Dialog status = ShadowDialog.getLatestDialog();
        status.findViewById(R.id.tv_shenpiwancheng).performClick();
        settle();
        status.findViewById(R.id.confirm_button).performClick();
        await(() -> batches(list(land)).equals(List.of("SK20240515")));
    }

    @Test
    public void agreeMovesTheApprovalOnAndRefreshesListAndBadge() {
        ActivityController<TabMainActivity> main = loginToMain(server);
        LandFragment land = openApprovals(main.get());
        Activity detail = openRow(main.get(), land, "FK20240601");
        awaitShown(detail, "厨房排烟设备维修费");
        detail.findViewById(R.id.tv_tongyi).performClick();
        await(detail::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the main screen makes the tab reload, which is what updates the
        // list and the badge from 19 to 18.
        main.pause().resume();
        await(() -> !batches(list(land)).contains("FK20240601") && badge(land, 0).getText().toString().equals("18"));
        JsonObject approval = approval(server, "FK20240601");
        // `step` indexes `approvers`, so after the agree the current approver is the next one in
        // the chain, E1002.
        assertEquals("E1002", approval.getAsJsonArray("approvers").get(approval.get("step").getAsInt()).getAsString());
        assertEquals("同意", lastStep(approval));
        selectTab(land, 1);
        // The agreed approval moves to the handled tab.
        await(() -> batches(list(land)).contains("FK20240601"));
    }

    @Test
    public void sendBackWithRemarkAndRefuseWithEmptyRemark() {
        ActivityController<TabMainActivity> main = loginToMain(server);
        LandFragment land = openApprovals(main.get());
        Activity receipt = openRow(main.get(), land, "SK20240601");
        assertTrue(receipt instanceof ApprovalShoukuanDanActivity);
        awaitShown(receipt, "周年宴席尾款");
        // Send-back uses `tv_bohui`, and the remark typed into `edit_text` is stored in the
        // history as "退回：" followed by the remark.
        receipt.findViewById(R.id.tv_bohui).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.edit_text)).setText("金额与合同不符");
        remark.findViewById(R.id.but_qrzx).performClick();
        await(receipt::isFinishing);
        assertEquals("已退回", approval(server, "SK20240601").get("spglLczt").getAsString());
        assertEquals("退回：金额与合同不符", lastStep(approval(server, "SK20240601")));

        // no screen refuses an empty remark: the refusal goes through without one
        Activity voucher = openRow(main.get(), land, "PZ20240601");
        assertTrue(voucher instanceof ApprovalPingzhengShenHeActivity);
        awaitShown(voucher, "五月食材采购结转");
        voucher.findViewById(R.id.tv_jujue).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.but_qrzx).performClick();
        await(voucher::isFinishing);
        assertEquals("已拒绝", approval(server, "PZ20240601").get("spglLczt").getAsString());
        assertEquals("拒绝", lastStep(approval(server, "PZ20240601")));

        // Both the returned and the refused approval leave the pending list, so the badge drops
        // from 19 to 17.
        main.pause().resume();
        await(() -> badge(land, 0).getText().toString().equals("17") && !batches(list(land)).contains("SK20240601")
                && !batches(list(land)).contains("PZ20240601"));
    }

    @Test
    public void refuseClosesTheRemarkAndTakesTheReceiptOffTheList() {
        ActivityController<TabMainActivity> main = loginToMain(server);
        LandFragment land = openApprovals(main.get());
        Activity receipt = openRow(main.get(), land, "SK20240601");
        awaitShown(receipt, "周年宴席尾款");
        ViewGroup history = receipt.findViewById(R.id.ll_detail);
        await(() -> history.getChildCount() > 0);
        // The connector line under the last history row is hidden, so the history ends without a
        // trailing line.
        assertEquals(View.GONE, history.getChildAt(history.getChildCount() - 1).findViewById(R.id.view_line).getVisibility());
        receipt.findViewById(R.id.tv_jujue).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        remark.findViewById(R.id.but_qrzx).performClick();
        await(receipt::isFinishing);
        // The remark dialog must be dismissed, not just covered, when its screen finishes.
        assertFalse(remark.isShowing());
        assertEquals("已拒绝", approval(server, "SK20240601").get("spglLczt").getAsString());

        main.pause().resume();
        await(() -> badge(land, 0).getText().toString().equals("18") && !batches(list(land)).contains("SK20240601"));
    }

    /**
     * A load-more refused by the backend must not move the paging on. Asking again must fetch the
     * same second page, with no rows skipped or repeated.
     */
    @Test
    public void refusedLoadMoreIsAskedAgainForTheSamePage() {
        ActivityController<TabMainActivity> main = loginToMain(server);
        RecyclerView list = list(openApprovals(main.get()));
        String token = Infos.token;
        // An unknown token makes the backend refuse the next page request; the real token is kept
        // and put back later.
        Infos.token = "expired";
        showLast(list);
        // Waiting for the refused call shows that the list keeps its 10 rows.
        BackendRule.waitForCalls();
        assertEquals(10, list.getAdapter().getItemCount());
        Infos.token = token;
        // away from the last row and back, so that it is bound again
        for (int i = -9; i <= 8; i++) {
            list.scrollToPosition(Math.abs(i));
            settle();
        }
        showLast(list);
        await(() -> list.getAdapter().getItemCount() == 19);
        // 19 distinct batch numbers means the retried page was neither skipped nor added twice.
        assertEquals(19, new HashSet<>(batches(list)).size());
    }

    @Test
    public void actingOnAnApprovalAlreadyActedOnShowsTheRefusal() {
        ActivityController<TabMainActivity> main = loginToMain(server);
        LandFragment land = openApprovals(main.get());
        // Two screens for the same approval are opened from the same list data, so the second
        // still holds the old state when the first agrees.
        Activity first = openRow(main.get(), land, "FK20240601");
        Activity second = openRow(main.get(), land, "FK20240601");
        awaitShown(second, "厨房排烟设备维修费");
        first.findViewById(R.id.tv_tongyi).performClick();
        await(first::isFinishing);
        second.findViewById(R.id.tv_tongyi).performClick();
        // The second agree is rejected as stale: it shows the toast and its screen stays open.
        await(() -> "审批单已变更，请刷新后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
        // The history holds only the submitting step and the first agree; the rejected agree adds
        // nothing.
        assertEquals(2, approval(server, "FK20240601").getAsJsonArray("history").size());
    }

    @Test
    public void withdrawMyGeneralApprovalFromInitiated() {
        ActivityController<TabMainActivity> main = loginToMain(server);
        LandFragment land = openApprovals(main.get());
        selectTab(land, 2);
        await(() -> batches(list(land)).contains("TY20240530"));
        Activity mine = openRow(main.get(), land, "TY20240530");
        assertTrue(mine instanceof ApprovatongyongshenpiActivity);
        awaitShown(mine, "东湖店空调清洗");
        // Withdraw exists only for the user's own submission, found in the initiated tab (2), and
        // the button is matched by its text.
        clickText(mine.getWindow().getDecorView(), "撤回");
        await(mine::isFinishing);
        assertEquals("已撤回", approval(server, "TY20240530").get("spglLczt").getAsString());
        assertEquals("撤回", lastStep(approval(server, "TY20240530")));

        main.pause().resume();
        // After the reload, the row shows the withdrawn status in place of the in-progress one.
        await(() -> shown(list(land)).contains("东湖店空调清洗|由张三提交|已撤回"));
    }

    // ---- helpers shared by the approval tests ----

    /** Logs in as zhangsan and starts the main screen the login screen opens. */
    static ActivityController<TabMainActivity> loginToMain(BackendRule server) {
        // `server.login` returns the login screen after a successful login; the main screen is
        // built from the intent it started, run through `setup` to be resumed.
        Intent next = shadowOf(server.login("zhangsan", "123456")).getNextStartedActivity();
        return Robolectric.buildActivity(TabMainActivity.class, next).setup();
    }

    /** Taps the 审批 tab of the main screen and waits for the first page of 未处理. */
    static LandFragment openApprovals(TabMainActivity main) {
        // `main_tab_loan` is the bottom tab button that shows the approvals fragment.
        main.findViewById(R.id.main_tab_loan).performClick();
        settle();
        LandFragment land = null;
        // The fragment is found by type among the attached fragments; the last match wins.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LandFragment) {
                land = (LandFragment) fragment;
            }
        }
        // An effectively final copy for the lambda below.
        LandFragment found = land;
        // Waits for both the first page and the pending badge, which arrive in separate replies.
        await(() -> list(found).getAdapter().getItemCount() > 0 && badge(found, 0).getText().length() > 0);
        // Lets any further calls from the first load finish, so later count checks do not race
        // with them.
        BackendRule.waitForCalls();
        return land;
    }

    static RecyclerView list(LandFragment land) {
        return ((SwipeRefreshRecyclerView) land.getView().findViewById(R.id.rv_content)).getRecyclerView();
    }

    static TextView badge(LandFragment land, int tab) {
        TabLayout tabs = land.getView().findViewById(R.id.TabLayout);
        // Each tab has a custom view, and its badge is the `textview_value` inside it.
        return tabs.getTabAt(tab).getCustomView().findViewById(R.id.textview_value);
    }

    /**
     * Selects a tab once the current list is settled, and waits for the tab's list: a reply that comes
     * after the switch (such as the load-more that showing the last row asks for) fills the new tab.
     */
    static void selectTab(LandFragment land, int tab) {
        // Lets pending calls land on the current tab first; otherwise a late reply could fill the
        // new tab with the old tab's rows.
        BackendRule.waitForCalls();
        ((TabLayout) land.getView().findViewById(R.id.TabLayout)).getTabAt(tab).select();
        // Waits for the new tab's own load before the caller reads its list.
        BackendRule.waitForCalls();
    }

    /**
     * The adapter holds each row as a map of string fields, so items are read as maps.
     */
    @SuppressWarnings("unchecked")
    static Map<String, String> item(RecyclerView list, int position) {
        return (Map<String, String>) ((BaseQuickAdapter) list.getAdapter()).getItem(position);
    }

    static List<String> batches(RecyclerView list) {
        List<String> batches = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // `spglexObjid` is the batch number that tests use to pick rows.
            batches.add(item(list, i).get("spglexObjid"));
        }
        return batches;
    }

    /** Scrolls the list to its last row, which asks for the next page. */
    static void showLast(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    /** Taps the list row of the approval (loading further pages until it is there) and starts the screen it opens. */
    static Activity openRow(TabMainActivity main, LandFragment land, String batchNo) {
        RecyclerView list = list(land);
        // Loads one more page at a time until the batch appears. If the batch never appears and no
        // page adds rows, the `await` fails.
        while (!batches(list).contains(batchNo)) {
            int count = list.getAdapter().getItemCount();
            showLast(list);
            await(() -> list.getAdapter().getItemCount() > count);
        }
        int position = batches(list).indexOf(batchNo);
        // Scrolling first makes the row bound; `findViewHolderForAdapterPosition` gives null for
        // positions with no bound view.
        list.scrollToPosition(position);
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_item).performClick();
        // The detail screen is started from the main activity, so its pending intent is read from
        // `main`.
        return start(main);
    }

    /** Starts the activity the given one has just asked for, as the system would. */
    static Activity start(Activity from) {
        // `getNextStartedActivity` also removes the intent, so each started screen is built at
        // most once.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded fails the test instead of being thrown as a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** The texts of the shown TextViews under view, joined with "|". */
    static String shown(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // Any view that is not `VISIBLE` is skipped with its whole subtree, so hidden texts never
        // match.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, and "|" goes only between texts, so no separator leads or
        // doubles.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(texts.length() == 0 ? "" : "|").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static void awaitShown(Activity activity, String text) {
        try {
            await(() -> shown(activity.getWindow().getDecorView()).contains(text));
        } catch (AssertionError e) {
            // Rethrows with all visible texts of the screen, so a failure shows what the screen
            // showed instead.
            throw new AssertionError(activity.getClass().getSimpleName() + " shows no " + text + ": "
                    + shown(activity.getWindow().getDecorView()));
        }
    }

    /** Clicks the shown TextView under root whose text is text. */
    static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in " + shown(root));
        }
        view.performClick();
        settle();
    }

    /**
     * Searches visible views depth-first and returns the first exact text match.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static JsonObject approval(BackendRule server, String batchNo) {
        // Reads the backend's stored approval by its batch-number column, so checks see the stored
        // state and not what the app shows.
        return server.backend.row("approvals", "spglexObjid", batchNo);
    }

    static String lastStep(JsonObject approval) {
        JsonArray history = approval.getAsJsonArray("history");
        // The newest history entry is last, and `czlsCzsm` holds its action text, such as "同意" or
        // "拒绝".
        return history.get(history.size() - 1).getAsJsonObject().get("czlsCzsm").getAsString();
    }

    /** Runs the main looper (replies, posted work and frames) until cond holds; fails after 10 s. */
    static void await(BooleanSupplier cond) {
        // `settle` runs between checks of `cond`, so replies and layout move on while waiting.
        BackendRule.until(cond, ApprovalsTest::settle);
    }

    /** Lets the main looper run its due work and the next frames (layout of new rows). */
    static void settle() {
        // Each call moves the main looper clock forward by 50 ms, running the posted work and
        // frames that fall due.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }
}
