/*
 * Tests the store reports and rankings against the backend. Each test logs in, opens one report
 * screen, switches tabs or changes the date or store through a dialog, and checks the figures
 * shown. see is given the expected text and a supplier that reads the current value. valueOf and
 * rowOf find a staff member's row by name in a ranking list. The class runs with a 360 by 780 dp
 * screen configuration.
 */
package com.example.android_oa;

import static com.example.android_oa.ReportsTest.YESTERDAY;
import static com.example.android_oa.ReportsTest.cell;
import static com.example.android_oa.ReportsTest.click;
import static com.example.android_oa.ReportsTest.list;
import static com.example.android_oa.ReportsTest.next;
import static com.example.android_oa.ReportsTest.open;
import static com.example.android_oa.ReportsTest.pickDate;
import static com.example.android_oa.ReportsTest.pickDates;
import static com.example.android_oa.ReportsTest.pickStore;
import static com.example.android_oa.ReportsTest.see;
import static com.example.android_oa.ReportsTest.tab;
import static com.example.android_oa.ReportsTest.tap;
import static com.example.android_oa.ReportsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.example.android_oa.Activity.AgeCountReportActivity;
import com.example.android_oa.Activity.AgeCountReportDetailActivity;
import com.example.android_oa.Activity.BusReportActivity;
import com.example.android_oa.Activity.DiscountReportActivity;
import com.example.android_oa.Activity.GroupStoreRankActivity;
import com.example.android_oa.Activity.PerformanceRankActivity;
import com.example.android_oa.Activity.PersonArchiveActivity;
import com.example.android_oa.Activity.PersonArchiveDetailActivityCZK;
import com.example.android_oa.Activity.PersonArchiveDetailActivityDZ;
import com.example.android_oa.Activity.PersonArchiveDetailActivityHYK;
import com.example.android_oa.Activity.PersonArchiveDetailActivityLH;
import com.example.android_oa.Activity.PersonArchiveDetailActivityYX;
import com.example.android_oa.Activity.PersonRankActivity;
import com.example.android_oa.Activity.StoreListSelectMoreActivity;
import com.example.android_oa.Activity.TabMainActivity;
import com.example.android_oa.Info.Infos;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The store reports: 门店业绩, 个人业绩 with its details, 个人折扣, the store and
 * staff rankings, and the date and store pickers handing their choice back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ReportRanksTest {

    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void storePerformanceShowsEachTabsFigure() {
        server.login("zhangsan", "123456");
        Activity performance = open("7", "东湖店", PerformanceRankActivity.class);
        // Each pair gives the staff name to look up and the figure expected in that row, one pair
        // per tab in tab order.
        String[][] tabs = {{"张三", "624.00"}, {"赵六", "18600.00"}, {"张三", "1"}, {"张三", "5000.00"},
                {"赵六", "2000.00"}, {"王五", "600.00"}, {"赵六", "480.00"}};
        for (int i = 0; i < tabs.length; i++) {
            tab(performance, i);
            // A fresh local per pass lets the lambda capture it, since the loop index is not
            // effectively final.
            String[] expected = tabs[i];
            see(expected[1], () -> valueOf(list(performance), expected[0]));
        }
    }

    @Test
    public void personalPerformanceShowsTheDayAndMonthAndEachDetail() {
        server.login("zhangsan", "123456");
        Activity archive = open("8", "东湖店", PersonArchiveActivity.class);
        see("624.00", () -> text(archive, R.id.ryjje));
        assertEquals("6.24%", text(archive, R.id.dzyj));
        assertEquals("5000.00", text(archive, R.id.rczk));

        // button1 opens a dialog in which the dates are picked and then confirmed.
        archive.findViewById(android.R.id.button1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pickDates(dialog, null, "2024-05-20");
        tap(dialog.findViewById(R.id.confirm_button));
        see("396.00", () -> text(archive, R.id.ryjje));
        assertEquals("556.00", text(archive, R.id.yyjje));
        assertEquals("24520.00", text(archive, R.id.yyxyjje));
        assertEquals("2", text(archive, R.id.yhyk));

        // Each entry holds the detail button id, the screen it opens, the cell id read in the
        // first row, that cell's expected text, and the row count expected after switching to tab
        // 1.
        Object[][] details = {
                {R.id.dz_detail, PersonArchiveDetailActivityDZ.class, R.id.tableName, "兰花厅", 2},
                {R.id.czk_detail, PersonArchiveDetailActivityCZK.class, R.id.kh, "C7002", 2},
                {R.id.hyk_detail, PersonArchiveDetailActivityHYK.class, R.id.jylx, "续费", 2},
                {R.id.yx_detail, PersonArchiveDetailActivityYX.class, R.id.lx, "婚宴", 2},
                {R.id.lh_detail, PersonArchiveDetailActivityLH.class, R.id.menuName, "中秋礼盒", 1}};
        for (Object[] detail : details) {
            tap(archive.findViewById((Integer) detail[0]));
            // The cast from Object to a Class of Activity cannot be checked, hence the
            // suppression.
            @SuppressWarnings("unchecked")
            Activity screen = next(archive, (Class<Activity>) detail[1]);
            RecyclerView rows = list(screen);
            see((String) detail[3], () -> cell(rows, 0, (Integer) detail[2]));
            // The first tab of each detail screen lists exactly one row.
            assertEquals(1, rows.getAdapter().getItemCount());
            tab(screen, 1);
            // The count is turned into a string because see takes texts.
            see(String.valueOf(detail[4]), () -> String.valueOf(rows.getAdapter().getItemCount()));
        }
    }

    @Test
    public void personalDiscountsShowTheirKinds() {
        server.login("zhangsan", "123456");
        Activity discount = open("9", "东湖店", DiscountReportActivity.class);
        see("东湖酒楼", () -> text(discount, R.id.ydmd));
        assertEquals("30.00元", text(discount, R.id.overhead));
        assertEquals("100.00元", text(discount, R.id.headDiscount));
        assertEquals("50.00元", text(discount, R.id.otherDiscount));
        assertEquals("生日优惠", cell(list(discount), 0, R.id.name));
        assertEquals("40.00元", cell(list(discount), 0, R.id.value));
    }

    @Test
    public void storeRankingShowsItsFiveTabsAndAnotherDate() {
        server.login("zhangsan", "123456");
        // The store ranking is built directly with no intent, not reached through a menu.
        Activity rank = Robolectric.buildActivity(GroupStoreRankActivity.class).setup().get();
        RecyclerView stores = list(rank);
        see("99.50%", () -> cell(stores, 0, R.id.item3));
        assertEquals("东湖酒楼", cell(stores, 0, R.id.item2));
        assertEquals("2.56%", cell(stores, 1, R.id.item3));
        // Index 0 is null because the first tab is checked above, and the loop starts from tab 1.
        String[] tabs = {null, "20.00%", "9000.00", "会员卡", "2760.00"};
        for (int i = 1; i < tabs.length; i++) {
            tab(rank, i);
            String expected = tabs[i];
            // On tab 3 the expected text is read from the activity's item3, which is the first
            // match in the whole view tree, not a row cell.
            if (i == 3) {
                // the card count runs from New Year, which may leave out cards of a few days ago
                see(expected, () -> text(rank, R.id.item3));
                assertEquals("东湖酒楼", cell(stores, 0, R.id.item2));
            } else {
                see(expected, () -> cell(stores, 0, R.id.item3));
            }
        }
        // After the loop the last tab, index 4, is selected, and the activity-level item3 shows
        // its label.
        assertEquals("礼盒", text(rank, R.id.item3));

        // A single picked date reloads the rows and is shown in the summary line.
        rank.findViewById(android.R.id.button1).performClick();
        pickDate("2024-05-20");
        see("1480.00", () -> cell(stores, 0, R.id.item3));
        assertEquals("2024-05-20", text(rank, android.R.id.summary));
    }

    @Test
    public void staffRankingOverChosenStoresShowsItsSevenTabsAndAnotherRange() {
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class,
                shadowOf(server.login("zhangsan", "123456")).getNextStartedActivity()).setup().get();
        GridView group = main.findViewById(R.id.gride_main_jituan);
        int code11 = -1;
        // Scans every entry of the static Infos.menuListJT for menu code 11 and keeps the last
        // match; the value stays -1 when none is found, and the click below uses it as the
        // position.
        for (int i = 0; i < Infos.menuListJT.size(); i++) {
            code11 = Infos.menuListJT.get(i).get("menuCode").equals("11") ? i : code11;
        }
        // performItemClick is given no view; only the position and the id reach the listener.
        group.performItemClick(null, code11, code11);
        Activity select = next(main, StoreListSelectMoreActivity.class);
        RecyclerView stores = list(select);
        see("南岸店", () -> cell(stores, 2, R.id.store_name));

        // Submitting with no store picked is refused with a toast.
        select.findViewById(R.id.btn_submit).performClick();
        assertEquals("请至少选择一个门店", ShadowToast.getTextOfLatestToast());
        // The first press picks all stores and relabels the button 反选; the second press clears the
        // pick. After rows 0 and 1 are ticked, only their ids reach the ranking, joined with
        // commas in row order.
        select.findViewById(android.R.id.button1).performClick();
        assertEquals("反选", text(select, android.R.id.button1));
        select.findViewById(android.R.id.button1).performClick();
        click(stores, 0);
        click(stores, 1);
        select.findViewById(R.id.btn_submit).performClick();
        Activity rank = next(select, PersonRankActivity.class);
        assertEquals("S01,S02", rank.getIntent().getStringExtra("sidList"));

        RecyclerView staff = list(rank);
        // Figures here carry their units, unlike those in the store performance list.
        String[][] tabs = {{"孙七", "256.00元"}, {"赵六", "18600.00元"}, {"张三", "1张"}, {"孙七", "2000.00元"},
                {"王五", "600.00元"}, {"赵六", "480.00元"}, {"孙七", "400.00元"}};
        for (int i = 0; i < tabs.length; i++) {
            tab(rank, i);
            String[] expected = tabs[i];
            see(expected[1], () -> valueOf(staff, expected[0]));
        }
        // The mdjc column names the store of the ranked staff member.
        assertEquals("西城店", cell(staff, rowOf(staff, "孙七"), R.id.mdjc));

        rank.findViewById(android.R.id.button1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pickDates(dialog, "2024-05-01", "2024-05-31");
        tap(dialog.findViewById(R.id.confirm_button));
        see("1480.00元", () -> valueOf(staff, "张三"));
        assertEquals("2024-05-01～2024-05-31", text(rank, android.R.id.summary));
    }

    @Test
    public void staffRankingFromTheStoreListCoversThatStore() {
        server.login("zhangsan", "123456");
        // Opened from the store list for one store, the ranking lists only that store's single
        // staff member.
        Activity rank = open("11", "西城店", PersonRankActivity.class);
        RecyclerView staff = list(rank);
        see("256.00元", () -> valueOf(staff, "孙七"));
        assertEquals(1, staff.getAdapter().getItemCount());
    }

    @Test
    public void pickedStoreAndRangeReloadTheSummary() {
        server.login("zhangsan", "123456");
        Activity summary = open("3", "东湖店", BusReportActivity.class);
        // The summary first covers a range ending yesterday, and its last row carries that date.
        see(YESTERDAY, () -> cell(list(summary), list(summary).getAdapter().getItemCount() - 1, R.id.report_date));

        summary.findViewById(android.R.id.button1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pickStore(dialog, "西城店");
        pickDates(dialog, YESTERDAY, YESTERDAY);
        tap(dialog.findViewById(R.id.confirm_button));
        see("256.00", () -> cell(list(summary), 0, R.id.je));
        // A one-day range for the picked store leaves exactly one row, and the title names the
        // store.
        assertEquals(1, list(summary).getAdapter().getItemCount());
        assertEquals("营业汇总(西城店)", text(summary, android.R.id.title));
    }

    @Test
    public void debtorOfAPickedStoreOpensThatStoresBills() {
        server.login("zhangsan", "123456");
        Activity ages = open("4", "东湖店", AgeCountReportActivity.class);
        RecyclerView debtors = list(ages);
        see("东湖科技公司", () -> cell(debtors, 0, R.id.xydwname));

        ages.findViewById(android.R.id.button1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pickStore(dialog, "西城店");
        pickDates(dialog, null, YESTERDAY);
        tap(dialog.findViewById(R.id.confirm_button));
        see("西城物业", () -> cell(debtors, 0, R.id.xydwname));
        assertEquals("1000.00", cell(debtors, 0, R.id.qkze));

        // Tapping the debtor opens its bills for the store picked in the dialog.
        click(debtors, 0);
        Activity detail = next(ages, AgeCountReportDetailActivity.class);
        see("G0004", () -> cell(list(detail), 0, R.id.id));

        // a store without debtors leaves no rows for another tab to bring back
        tap(ages.findViewById(android.R.id.button1));
        Dialog other = ShadowDialog.getLatestDialog();
        pickStore(other, "南岸店");
        tap(other.findViewById(R.id.confirm_button));
        // A store with no debtors answers with the 查无数据 toast.
        see("查无数据", ShadowToast::getTextOfLatestToast);
        tab(ages, 2);
        assertEquals(0, debtors.getAdapter().getItemCount());
    }

    /** The row of the staff member in a ranking list; -1 when not there. */
    private static int rowOf(RecyclerView list, String name) {
        // Linear scan of the adapter positions by the jdr name cell; the first match wins.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (cell(list, i, R.id.jdr).equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** The figure shown for the staff member in a ranking list; "" when not there. */
    private static String valueOf(RecyclerView list, String name) {
        int row = rowOf(list, name);
        // An absent name gives an empty string instead of a read at row -1, so a missing row
        // yields a mismatch.
        return row < 0 ? "" : cell(list, row, R.id.jdryj);
    }
}
