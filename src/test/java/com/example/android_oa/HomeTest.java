/*
 * Checks the home screen after login: the tab row, the title, three menu grids, the banner pages
 * and the tile texts. It then follows a menu through the store list to the report it opens.
 * Finally it edits the personal menu grid and checks that the choice is stored on the backend and
 * restored at the next login. Screen changes are checked on the intents each activity starts, and
 * the next activity is built from that intent by hand.
 */
package com.example.android_oa;

import static com.example.android_oa.LoginTest.labels;
import static com.example.android_oa.LoginTest.loginToMain;
import static com.example.android_oa.LoginTest.settle;
import static com.example.android_oa.LoginTest.shown;
import static com.example.android_oa.LoginTest.tapMenu;
import static com.example.android_oa.LoginTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.android_oa.Activity.AddMenuActivity;
import com.example.android_oa.Activity.BusReportActivity;
import com.example.android_oa.Activity.StoreListActivity;
import com.example.android_oa.Activity.TabMainActivity;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;
import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen: tabs, title, menus, banner and tiles; a menu through the
 * store list to its report; customising "my" menu.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void homeShowsTabsTitleMenusBannerAndTiles() {
        TabMainActivity main = loginToMain(server, "zhangsan", "123456");
        // The parent of the app tab holds all tabs, so its visible texts joined with | give the
        // whole row.
        assertEquals("信用卡|审批|主页|我的|积分商城", shown((View) main.findViewById(R.id.main_tab_app).getParent()));
        main.findViewById(R.id.main_tab_creadit).performClick();
        assertEquals("功能暂未开放", ShadowToast.getTextOfLatestToast());
        // Clearing the toast record makes the second check fail unless the mall tab shows its own
        // toast.
        ShadowToast.reset();
        main.findViewById(R.id.main_tab_mall).performClick();
        assertEquals("功能暂未开放", ShadowToast.getTextOfLatestToast());

        assertEquals("东湖酒楼", text(main.findViewById(R.id.CommonTitleBar), android.R.id.text1));
        assertEquals("营业日报|销售明细|营业汇总|账龄统计|宴席统计|急推提成|门店业绩|个人业绩|个人折扣|报销申请|通用审批",
                labels(main, R.id.gride_main1));
        assertEquals("业绩排行\n（门店）|业绩排行\n（个人）", labels(main, R.id.gride_main_jituan));
        assertEquals("营业日报|营业汇总|门店业绩|添加", labels(main, R.id.gride_main_my));

        // The banner's ViewPager is found by searching under the banner view.
        ViewPager pages = pager(main.findViewById(R.id.banner));
        assertEquals(2, pages.getAdapter().getCount());
        String home = shown(main.findViewById(R.id.frame_content));
        assertTrue(home, home.contains("营业日报|销售明细|营业汇总|门店业绩|账龄统计|急推提成|宴席统计|个人业绩|个人折扣|商圈|商品"));
    }

    @Test
    public void menuOpensStoreListWhichOpensTheReportOfTheCode() {
        TabMainActivity main = loginToMain(server, "zhangsan", "123456");
        tapMenu(main, R.id.gride_main1, "营业汇总");
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreListActivity.class.getName(), pick.getComponent().getClassName());
        // The grid menu and the tv_yyhz tile both start the store list with the same type extra.
        assertEquals("3", pick.getStringExtra("type"));
        main.findViewById(R.id.tv_yyhz).performClick();
        assertEquals("3", shadowOf(main).getNextStartedActivity().getStringExtra("type"));

        StoreListActivity stores = Robolectric.buildActivity(StoreListActivity.class, pick).setup().get();
        RecyclerView list = ((SwipeRefreshRecyclerView) stores.findViewById(R.id.rv_content)).getRecyclerView();
        // The rows load asynchronously; once the adapter holds three, a short settle lets them be
        // laid out before the children are read.
        BackendRule.waitFor(() -> list.getAdapter().getItemCount() == 3);
        settle(100);
        assertEquals("东湖店|西城店|南岸店", shown(list));
        // The second row is tapped, and the report it starts receives storeId and storeJc of that
        // row.
        list.getChildAt(1).performClick();
        Intent report = shadowOf(stores).getNextStartedActivity();
        assertEquals(BusReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("S02", report.getStringExtra("storeId"));
        assertEquals("西城店", report.getStringExtra("storeJc"));
    }

    @Test
    public void customisedMenuShowsInMyGridAndIsKeptForTheNextLogin() {
        TabMainActivity main = loginToMain(server, "zhangsan", "123456");
        tapMenu(main, R.id.gride_main_my, "添加");
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AddMenuActivity.class.getName(), request.intent.getComponent().getClassName());
        // a tick left without 提交 is not kept
        AddMenuActivity left = Robolectric.buildActivity(AddMenuActivity.class, request.intent).setup().get();
        tapCell(((SwipeRefreshRecyclerView) left.findViewById(R.id.rv_content)).getRecyclerView(), "个人折扣");
        left.finish();
        // A second chooser is built from the same request. The tap below ticks 个人折扣 in it, and the
        // saved menu holds that item, so the tick left in the first chooser was not carried over;
        // had it been, this tap would have removed the item.
        AddMenuActivity add = Robolectric.buildActivity(AddMenuActivity.class, request.intent).setup().get();
        RecyclerView cells = ((SwipeRefreshRecyclerView) add.findViewById(R.id.rv_content)).getRecyclerView();
        // Items already in the grid start ticked, so tapping 营业汇总 and 门店业绩 takes them off the
        // saved menu.
        tapCell(cells, "营业汇总");
        tapCell(cells, "门店业绩");
        tapCell(cells, "个人折扣");
        // The chooser's label uses plain parentheses where the grid shows full-width ones.
        tapCell(cells, "业绩排行\n(门店)");
        tapCell(cells, "通用审批");
        add.findViewById(R.id.btn_submit).performClick();
        BackendRule.waitFor(add::isFinishing);
        // The result is delivered as RESULT_CANCELED with no data, and the grid is still expected
        // to show the new choice.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);

        assertEquals("营业日报|个人折扣|业绩排行\n（门店）|通用审批|添加", labels(main, R.id.gride_main_my));
        // The choice is stored on the backend user row as menu codes, and a fresh login shows the
        // same grid.
        JsonArray kept = server.backend.row("users", "userId", "1001").getAsJsonArray("mineMenuCodes");
        assertEquals("[\"1\",\"9\",\"10\",\"14\"]", kept.toString());
        TabMainActivity next = loginToMain(server, "zhangsan", "123456");
        assertEquals("营业日报|个人折扣|业绩排行\n（门店）|通用审批|添加", labels(next, R.id.gride_main_my));
    }

    /** Taps the cell of the menu chooser that shows label, scrolling to it first. */
    private static void tapCell(RecyclerView cells, String label) {
        // Each position is scrolled to and settled so that its view holder is bound;
        // findViewHolderForAdapterPosition gives null for a position that is not laid out. The tap
        // must flip iv_select, and a label found on no cell fails the test.
        for (int position = 0; position < cells.getAdapter().getItemCount(); position++) {
            cells.scrollToPosition(position);
            settle(50);
            View cell = cells.findViewHolderForAdapterPosition(position).itemView;
            if (text(cell, R.id.store_name).equals(label)) {
                boolean ticked = cell.findViewById(R.id.iv_select).isSelected();
                cell.performClick();
                assertEquals(!ticked, cell.findViewById(R.id.iv_select).isSelected());
                return;
            }
        }
        throw new AssertionError("no cell shows " + label);
    }

    /**
     * Depth-first search: the loop condition skips the children of views that are not groups, and
     * the result is null when no ViewPager is found.
     */
    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pager(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
