/*
 * Drives each store report screen end to end under Robolectric against the backend that
 * BackendRule serves: log in, enter through the store list as the home menu does, then follow taps
 * down to detail and confirmation screens. Robolectric does not launch started activities by
 * itself, so next and await take the intent a screen asked for and build that activity; each
 * drill-down step therefore needs the previous screen's click or backend reply first. Backend
 * replies come asynchronously, so the first check after a load goes through see, which polls until
 * the text appears. Values read after a see has passed are asserted directly.
 */
package com.example.android_oa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.android_oa.Activity.AgeCountReportActivity;
import com.example.android_oa.Activity.AgeCountReportDetailActivity;
import com.example.android_oa.Activity.BusReportActivity;
import com.example.android_oa.Activity.BusReportDetailOneActivity;
import com.example.android_oa.Activity.BusReportDetailThreeQQActivity;
import com.example.android_oa.Activity.BusReportDetailTwoActivity;
import com.example.android_oa.Activity.BusinessDailyActivity;
import com.example.android_oa.Activity.CommissionReportActivity;
import com.example.android_oa.Activity.FeastReportActivity;
import com.example.android_oa.Activity.FeastReportOneActivity;
import com.example.android_oa.Activity.FeastReportTwoActivity;
import com.example.android_oa.Activity.LoginActivity;
import com.example.android_oa.Activity.MarketReportActivity;
import com.example.android_oa.Activity.MarketReportDetailActivity;
import com.example.android_oa.Activity.StoreListActivity;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The store reports (营业日报, 销售明细, 营业汇总, 账龄统计, 宴席统计, 急推提成), each
 * opened from StoreListActivity as the home menu starts it, plus the empty and expired-session paths.
 * The helpers at the bottom are shared with ReportRanksTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ReportsTest {

    /**
     * LocalDate.toString gives ISO yyyy-MM-dd, e.g. 2024-05-10. It is computed once when the class
     * loads. The summary's last row and the direct-intent tests compare against or pass this
     * string as the report date.
     */
    static final String YESTERDAY = LocalDate.now().minusDays(1).toString();

    /**
     * The field is non-static, so JUnit applies the rule around every test method. Each test calls
     * server.login before any screen sends a request.
     */
    @Rule
    public BackendRule server = new BackendRule();

    /**
     * Checks yesterday's figures first. It then picks two days ago through the screen's button1
     * and expects the figures and the summary text to follow. Finally it picks three days ago,
     * which has no report, and expects a toast while the summary stays on two days ago.
     */
    @Test
    public void dailyReportShowsTheStoreDayAndReloadsForAnotherDate() {
        server.login("zhangsan", "123456");
        Activity daily = open("1", "东湖店", BusinessDailyActivity.class);
        see("19900", () -> text(daily, R.id.drys));
        assertEquals("99.5%", text(daily, R.id.drdcl));
        assertEquals("512", text(daily, R.id.drgz));

        String twoDaysAgo = LocalDate.now().minusDays(2).toString();
        // The first press goes through directly. The second press below uses tap, so the looper
        // runs first and the click is not swallowed.
        daily.findViewById(android.R.id.button1).performClick();
        pickDate(twoDaysAgo);
        see("15600", () -> text(daily, R.id.drys));
        assertEquals("78%", text(daily, R.id.drdcl));
        assertEquals(twoDaysAgo, text(daily, android.R.id.summary));

        // a day without a report leaves the title on the day whose figures are shown
        tap(daily.findViewById(android.R.id.button1));
        // Three days ago has no rows, so the screen keeps the old figures and title and only shows
        // a toast.
        pickDate(LocalDate.now().minusDays(3).toString());
        see("查无数据", ShadowToast::getTextOfLatestToast);
        assertEquals(twoDaysAgo, text(daily, android.R.id.summary));
    }

    @Test
    public void marketReportListsStallsAndAStallsDishes() {
        // Row 1 must read 烧腊档 with quantity 4 at 48.00 each, giving 4 × 48.00 = 192.00 in the
        // amount column. The drill-down then opens row 0.
        server.login("zhangsan", "123456");
        Activity market = open("2", "东湖店", MarketReportActivity.class);
        RecyclerView stalls = list(market);
        see("烧腊档", () -> cell(stalls, 1, R.id.hsdkname));
        assertEquals("4", cell(stalls, 1, R.id.hsdksl));
        assertEquals("48.00", cell(stalls, 1, R.id.hsdkdj));
        assertEquals("192.00", cell(stalls, 1, R.id.hsdkje));

        // The row click only asks for MarketReportDetailActivity; next pulls that intent and
        // builds the screen.
        click(stalls, 0);
        Activity detail = next(market, MarketReportDetailActivity.class);
        RecyclerView dishes = list(detail);
        see("蒜蓉龙虾", () -> cell(dishes, 1, R.id.menuName));
        assertEquals("990.00", cell(dishes, 1, R.id.je));
    }

    @Test
    public void businessSummaryDrillsDownToABillAndItsConfirmations() {
        server.login("zhangsan", "123456");
        Activity summary = open("3", "东湖店", BusReportActivity.class);
        RecyclerView days = list(summary);
        // The item count is read inside the supplier, so each poll re-reads it while the list
        // fills. The last row is expected to be yesterday.
        see(YESTERDAY, () -> cell(days, days.getAdapter().getItemCount() - 1, R.id.report_date));
        // Read only after see has passed, when the days have loaded and the count is stable.
        int yesterday = days.getAdapter().getItemCount() - 1;
        assertEquals("13", cell(days, yesterday, R.id.zs));
        assertEquals("19900.00", cell(days, yesterday, R.id.je));

        click(days, yesterday);
        Activity bills = next(summary, BusReportDetailOneActivity.class);
        RecyclerView rows = list(bills);
        // The count is turned into text so that see can poll it until all four bills are there.
        see("4", () -> String.valueOf(rows.getAdapter().getItemCount()));
        bills.findViewById(R.id.niceSpinner).performClick();
        // Opens the spinner's popup and picks entry 2. performItemClick with a null view still
        // reaches the list's item listener. Afterwards only two bills are expected, the first
        // being B1002 / 牡丹厅.
        ShadowListPopupWindow.getLatestListPopupWindow().getListView().performItemClick(null, 2, 2);
        see("B1002 / 牡丹厅", () -> cell(rows, 0, R.id.id_tableName));
        assertEquals(2, rows.getAdapter().getItemCount());

        click(rows, 0);
        Activity bill = next(bills, BusReportDetailTwoActivity.class);
        see("512.00", () -> text(bill, R.id.amount));
        assertEquals("562.00", text(bill, R.id.menuAmount));
        // label reads the first child of the field's parent row, so this checks the caption shown
        // in front of zjxf, not the field itself.
        assertEquals("桌均消费", label(bill, R.id.zjxf));
        see("红烧肉", () -> cell(list(bill), 0, R.id.menuName));

        // The confirmation screen starts only after the backend answers the lookup. That is why
        // await polls for its intent; next would fail at once when nothing has been started yet.
        bill.findViewById(R.id.select_quequan).performClick();
        Activity confirms = await(bill, BusReportDetailThreeQQActivity.class);
        see("512.00", () -> cell(list(confirms), 0, R.id.czje));
        assertEquals("陈经理", cell(list(confirms), 0, R.id.qqry));
    }

    @Test
    public void ageCountShowsEachTabsBucketAndADebtorsBills() {
        // On the first tab, debtor 0 shows a 2000.00 bucket out of a 7000.00 total. Selecting tab
        // 2 changes the bucket for the same debtor to 5000.00.
        server.login("zhangsan", "123456");
        Activity ages = open("4", "东湖店", AgeCountReportActivity.class);
        RecyclerView debtors = list(ages);
        see("东湖科技公司", () -> cell(debtors, 0, R.id.xydwname));
        assertEquals("7000.00", cell(debtors, 0, R.id.qkze));
        assertEquals("2000.00", cell(debtors, 0, R.id.qk));

        // The tab reloads into the same RecyclerView, so debtors stays valid and see waits for the
        // new value.
        tab(ages, 2);
        see("5000.00", () -> cell(debtors, 0, R.id.qk));

        click(debtors, 0);
        Activity detail = next(ages, AgeCountReportDetailActivity.class);
        RecyclerView owed = list(detail);
        see("G0001", () -> cell(owed, 0, R.id.id));
        assertEquals("2000.00", cell(owed, 0, R.id.syje));
        // Checked after see, so both of the debtor's bills have arrived by now.
        assertEquals(2, owed.getAdapter().getItemCount());
    }

    @Test
    public void banquetStatisticsDrillDownToABanquetAndItsConfirmations() {
        // Follows type → banquet → banquet detail → confirmations. Each step needs the previous
        // list to have loaded before a row can be clicked.
        server.login("zhangsan", "123456");
        Activity feasts = open("5", "东湖店", FeastReportActivity.class);
        RecyclerView types = list(feasts);
        see("婚宴", () -> cell(types, 0, R.id.yxlxName));
        assertEquals("18600.00", cell(types, 0, R.id.je));
        assertEquals("10 / 100", cell(types, 0, R.id.zs_rs));

        click(types, 0);
        Activity banquets = next(feasts, FeastReportOneActivity.class);
        see("芙蓉厅", () -> cell(list(banquets), 0, R.id.tableName));

        // list is looked up again on each call. This is harmless because banquets is already built
        // and its view tree does not change.
        click(list(banquets), 0);
        Activity banquet = next(banquets, FeastReportTwoActivity.class);
        see("18600.00", () -> text(banquet, R.id.amount));
        assertEquals("婚宴", text(banquet, R.id.yxlxname));
        assertEquals("桌均消费", label(banquet, R.id.zjxf));
        see("婚宴套餐", () -> cell(list(banquet), 0, R.id.menuName));

        // As in the bill test, the confirmation screen appears only after the backend reply, so
        // await is used rather than next.
        banquet.findViewById(R.id.select_quequan).performClick();
        Activity confirms = await(banquet, BusReportDetailThreeQQActivity.class);
        see("定金确认", () -> cell(list(confirms), 0, R.id.czxx));
    }

    @Test
    public void commissionShowsNoneForAnItemWithoutQuota() {
        // Item 0 has a quota and shows 10只. Item 1 has none, and both its zf and id cells read
        // (无). The total 35.00 and the user 张三 come from the same reply.
        server.login("zhangsan", "123456");
        Activity commission = open("6", "东湖店", CommissionReportActivity.class);
        see("35.00", () -> text(commission, R.id.ticheng_total));
        assertEquals("张三", text(commission, R.id.userName));
        RecyclerView items = list(commission);
        assertEquals("10只", cell(items, 0, R.id.zf));
        assertEquals("(无)", cell(items, 1, R.id.zf));
        assertEquals("(无)", cell(items, 1, R.id.id));
    }

    @Test
    public void storeWithoutRowsShowsNoData() {
        // 南岸店 has no rows, so both the daily report and the market list only toast 查无数据.
        server.login("zhangsan", "123456");
        open("1", "南岸店", BusinessDailyActivity.class);
        see("查无数据", ShadowToast::getTextOfLatestToast);

        // Clearing the first toast means the second see cannot pass on the toast left from the
        // daily report.
        ShadowToast.reset();
        Activity market = open("2", "南岸店", MarketReportActivity.class);
        see("查无数据", ShadowToast::getTextOfLatestToast);
        // The empty list keeps zero items and shows no rows.
        assertEquals(0, list(market).getAdapter().getItemCount());
    }

    @Test
    public void billWithoutConfirmationsSaysSo() {
        server.login("zhangsan", "123456");
        // Builds the bill screen straight from an intent, with the extras a drill-down would pass,
        // so no list has to be walked. Bill B1001 has a 164.00 amount and no confirmations.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusReportDetailTwoActivity.class)
                .putExtra("id", "B1001").putExtra("storeId", "S01").putExtra("storeJc", "东湖店").putExtra("reportDate", YESTERDAY);
        Activity bill = Robolectric.buildActivity(BusReportDetailTwoActivity.class, intent).setup().get();
        see("164.00", () -> text(bill, R.id.amount));
        bill.findViewById(R.id.select_quequan).performClick();
        see("查无确权数据", ShadowToast::getTextOfLatestToast);
    }

    @Test
    public void expiredSessionTakesTheUserToLogin() {
        server.login("zhangsan", "123456");
        // Replacing the token after login makes the summary's first request come back as an
        // expired session.
        Infos.token = "expired";
        Activity summary = Robolectric.buildActivity(BusReportActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BusReportActivity.class).putExtra("storeId", "S01").putExtra("storeJc", "东湖店")).setup().get();
        confirmRelogin(summary);
    }

    @Test
    public void expiredSessionAtTheConfirmationLookupTakesTheUserToLogin() {
        server.login("zhangsan", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeastReportTwoActivity.class)
                .putExtra("id", "B1003").putExtra("storeId", "S01").putExtra("storeJc", "东湖店").putExtra("startTime", YESTERDAY);
        Activity banquet = Robolectric.buildActivity(FeastReportTwoActivity.class, intent).setup().get();
        see("18600.00", () -> text(banquet, R.id.amount));
        // The token is replaced only after the banquet has loaded. That way the load succeeds and
        // only the confirmation lookup meets the expired session.
        Infos.token = "expired";
        banquet.findViewById(R.id.select_quequan).performClick();
        confirmRelogin(banquet);
    }

    /** Waits for the 重新登录 alert, confirms it and checks that the login screen is started. */
    static void confirmRelogin(Activity screen) {
        // Before any dialog exists, or while the latest one has no message view, the supplier
        // returns "". This lets see keep waiting instead of throwing NullPointerException.
        see("隐私数据异常，请重新登录！", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
            return message == null ? "" : message.getText().toString();
        });
        // button1 is the alert's positive button. After the click, the screen is expected to start
        // LoginActivity, and await waits for that intent.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        await(screen, LoginActivity.class);
    }

    // ---- helpers shared with ReportRanksTest ----

    /**
     * Starts StoreListActivity as the home menu does for the menu code, taps the store and starts
     * the report it opens.
     */
    static <T extends Activity> T open(String type, String storeJc, Class<T> report) {
        // The type extra carries the menu code, which decides the report a store tap opens. In
        // these tests 1 opens the daily report, 2 market, 3 summary, 4 age count, 5 banquets and 6
        // commission.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreListActivity.class).putExtra("type", type);
        Activity stores = Robolectric.buildActivity(StoreListActivity.class, intent).setup().get();
        RecyclerView list = list(stores);
        // The store list comes from the backend, so rows are awaited before the scan.
        BackendRule.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // cell scrolls to each row before reading it, so stores below the visible area are found
        // too. A name that matches no row ends in AssertionError.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (cell(list, i, R.id.store_name).equals(storeJc)) {
                click(list, i);
                return next(stores, report);
            }
        }
        throw new AssertionError("no store " + storeJc);
    }

    /** Starts the activity of the given class that the screen has just asked for, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent;
        // getNextStartedActivity removes intents one at a time. Intents for other classes are
        // discarded until one targets cls. If the queue runs dry, the call fails immediately, with
        // no waiting.
        do {
            intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) {
                throw new AssertionError("nothing started " + cls.getSimpleName());
            }
        } while (!intent.getComponent().getClassName().equals(cls.getName()));
        // setup drives the activity through create, start, resume and visible, as a real launch
        // would, so views and first requests exist on return.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Like next, once a reply has made the screen start it. */
    static <T extends Activity> T await(Activity from, Class<T> cls) {
        // The list is a holder the lambda can fill, because a captured local must be effectively
        // final.
        List<Intent> started = new ArrayList<>();
        // Each poll removes at most one intent. Intents for other classes are dropped here for
        // good.
        BackendRule.waitFor(() -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null && intent.getComponent().getClassName().equals(cls.getName())) {
                started.add(intent);
            }
            return !started.isEmpty();
        });
        return Robolectric.buildActivity(cls, started.get(0)).setup().get();
    }

    static RecyclerView list(Activity screen) {
        // Every report screen here wraps its list in a SwipeRefreshRecyclerView under rv_content;
        // the inner RecyclerView is what holds the rows.
        return ((SwipeRefreshRecyclerView) screen.findViewById(R.id.rv_content)).getRecyclerView();
    }

    /** The text of the view id in the list's row (laid out first); "" while the row is not there or is the empty view. */
    static String cell(RecyclerView list, int row, int id) {
        // Scrolling then settling gets the row laid out. findViewHolderForAdapterPosition returns
        // null for rows that are not laid out, and that null becomes "".
        list.scrollToPosition(row);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        TextView view = holder == null ? null : holder.itemView.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    static void click(RecyclerView list, int row) {
        list.scrollToPosition(row);
        settle();
        // Unlike cell, this does not guard against a missing row, so click a row only after see
        // has shown it exists.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    static String text(Activity screen, int id) {
        // Settling first applies pending posted updates, so the text reflects the latest reply.
        settle();
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The label in front of a field on its row. */
    static String label(Activity screen, int id) {
        // The field must sit in a ViewGroup whose child 0 is a TextView; otherwise the cast throws
        // ClassCastException.
        return ((TextView) ((ViewGroup) screen.findViewById(id).getParent()).getChildAt(0)).getText().toString();
    }

    /**
     * Selecting the tab fires the screen's tab listener, which reloads the list.
     */
    static void tab(Activity screen, int index) {
        ((TabLayout) screen.findViewById(R.id.TabLayout)).getTabAt(index).select();
    }

    /** Waits (10 s at most) until actual gives expected, then checks it. */
    static void see(String expected, Supplier<String> actual) {
        try {
            // If waitFor gives up with an AssertionError, the value is read once more and compared
            // with assertEquals. The failure then shows expected against actual instead of a bare
            // timeout.
            BackendRule.waitFor(() -> expected.equals(actual.get()));
        } catch (AssertionError timeout) {
            assertEquals(expected, actual.get());
        }
    }

    /** Turns the wheels of the date picker on top to the date (yyyy-MM-dd) and confirms it. */
    static void pickDate(String date) {
        // The picker is the most recently shown dialog. Its NumberPickers come back in tree order,
        // which is taken as year, month, day.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> wheels = find(picker.getWindow().getDecorView(), NumberPicker.class);
        LocalDate day = LocalDate.parse(date);
        // For example, 2024-05-10 gives {2024, 5, 10}. LocalDate's month is already 1-based.
        int[] values = {day.getYear(), day.getMonthValue(), day.getDayOfMonth()};
        for (int i = 0; i < values.length; i++) {
            // setValueInternal is NumberPicker's private setter. With notify set to true it fires
            // the value-change listener as scrolling the wheel would, which the public setValue
            // does not.
            ReflectionHelpers.callInstanceMethod(wheels.get(i), "setValueInternal",
                    ClassParameter.from(int.class, values[i]), ClassParameter.from(boolean.class, true));
        }
        picker.findViewById(android.R.id.button1).performClick();
    }

    /** Picks the dates in the date dialog: a start (when the dialog has one) and an end date. */
    static void pickDates(Dialog dialog, String start, String end) {
        // A null start skips the start row, for dialogs that offer only an end date.
        if (start != null) {
            tap(dialog.findViewById(R.id.ll_start_time));
            pickDate(start);
        }
        tap(dialog.findViewById(R.id.ll_end_time));
        pickDate(end);
    }

    /**
     * Clicks a view that ButterKnife wires, once the main looper has re-armed its click debounce
     * (ButterKnife ignores a second click until the looper has run).
     */
    static void tap(View view) {
        settle();
        view.performClick();
    }

    /** Opens the store row of the date dialog and taps the store once the list has come. */
    static void pickStore(Dialog dialog, String storeJc) {
        // tap is used because this row takes debounced clicks, and the date rows may have just
        // been clicked.
        tap(dialog.findViewById(R.id.ll_mendian));
        Dialog stores = ShadowDialog.getLatestDialog();
        RecyclerView list = stores.findViewById(R.id.rvMerchant);
        // The supplier returns the name once any row shows it, and "" otherwise, so see waits
        // until the store list has loaded.
        see(storeJc, () -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                if (cell(list, i, R.id.tvBusName).equals(storeJc)) {
                    return storeJc;
                }
            }
            return "";
        });
        // A second scan clicks the row. If the store never appeared, see has already failed.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (cell(list, i, R.id.tvBusName).equals(storeJc)) {
                click(list, i);
                return;
            }
        }
    }

    static List<View> find(View root, Class<? extends View> type) {
        // Depth-first, parent before children, so matches come out in layout order.
        List<View> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Lets the main looper run its due work and the next frames (layout of new rows). */
    static void settle() {
        // Advances the paused main looper's clock by 50 ms and runs everything due by then. That
        // covers posted work and a few frame callbacks.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }
}
