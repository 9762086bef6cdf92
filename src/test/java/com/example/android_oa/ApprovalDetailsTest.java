/*
 * Drives the approval detail screens end to end under Robolectric against the backend that
 * `BackendRule` starts, reusing the static helpers of `ApprovalsTest`. Each test logs in with
 * `loginToMain` and opens the approvals tab with `openApprovals`. `openRow` then finds a row by
 * its batch number, paging in more rows if needed, taps it and builds the screen it asked for. The
 * checks read that screen's visible texts through `shown` and `awaitShown`, and after each action
 * they read the backend's stored approval row through `approval` to confirm the new state.
 */
package com.example.android_oa;

import static com.example.android_oa.ApprovalsTest.approval;
import static com.example.android_oa.ApprovalsTest.await;
import static com.example.android_oa.ApprovalsTest.awaitShown;
import static com.example.android_oa.ApprovalsTest.clickText;
import static com.example.android_oa.ApprovalsTest.loginToMain;
import static com.example.android_oa.ApprovalsTest.openApprovals;
import static com.example.android_oa.ApprovalsTest.openRow;
import static com.example.android_oa.ApprovalsTest.settle;
import static com.example.android_oa.ApprovalsTest.shown;
import static com.example.android_oa.ApprovalsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.example.android_oa.Activity.*;
import com.example.android_oa.Fragment.LandFragment;
import com.example.android_oa.HorizontalScrollView.ApprovaGongZiShenPiActivity;
import com.example.android_oa.HorizontalScrollView.ContentAdapter;
import com.example.android_oa.HorizontalScrollView.CustomHorizontalScrollView;
import com.example.android_oa.HorizontalScrollView.FenHongGuDongMingXiActivity;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * An approval's detail screens: each type's screen with its history, the attachments, the
 * finance and HR sub-screens, and the salary table.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ApprovalDetailsTest {

    /**
     * Gives each test its own backend; `server.backend.url()` forms the expected picture
     * addresses, and `approval(server, …)` reads the rows this backend keeps.
     */
    @Rule
    public BackendRule server = new BackendRule();

    /** batchNo, the screen its type opens, a value of its detail. */
    private static final Object[][] DETAILS = {
            {"RZ20240601", ApprovaruzhishenheActivity.class, "东湖宿舍2-301"},
            {"LZ20240601", ApprovaLiZhiActivity.class, "回老家发展"},
            {"SK20240601", ApprovalShoukuanDanActivity.class, "周年宴席尾款"},
            {"FK20240601", ApprovalFukuanDanActivity.class, "维修合同HT2024-018"},
            {"PZ20240601", ApprovalPingzhengShenHeActivity.class, "五月食材采购结转"},
            {"RGSQ20240601", ApprovalRuGuShenQingActivity.class, "入股金额有误"},
            {"TG20240601", ApprovalTuiGuShenQingActivity.class, "缺少退股说明"},
            {"RGSK20240601", ApprovalRuGuShouKuanActivity.class, "LS202406020001"},
            {"WLFK20240601", ApprovalWangLaiFuKuanActivity.class, "五月调货款"},
            {"WLSK20240601", ApprovalWangLaiShouKuanActivity.class, "归还借款"},
            {"QF20240601", ApprovaqingfudanjuActivity.class, "六月蔬菜采购款"},
            {"DF20240601", ApprovadaifudanjuActivity.class, "代付西城店五月电费"},
            {"FH20240601", ApprovafenhongdanjuActivity.class, "分红比例待确认"},
            {"ZZ20240601", ApprovazhuanzhengActivity.class, "收银员"},
            {"DD20240601", ApprovadiaodongshenheActivity.class, "赵磊"},
            {"DD20240602", ApprovadiaodongshenheActivity.class, "孙丽"},
            {"DD20240603", ApprovadiaodongshenheActivity.class, "周杰"},
            {"TY20240601", ApprovatongyongshenpiActivity.class, "旧招牌灯箱损坏"},
            {"XZ20240601", ApprovaGongZiShenPiActivity.class, "薪资审批详情(东湖店)"},
    };

    /** parent batchNo, the button on its screen, the sub-screen it opens, a value the sub-screen shows. */
    private static final Object[][] SUB_SCREENS = {
            {"FK20240601", R.id.tv_zhangwu, ZhangWuActivity.class, "管理费用-维修费"},
            {"FK20240601", R.id.tv_fapiao, RvFaPiaoActivity.class, "04201234"},
            {"FK20240601", R.id.tv_fapiaobulu, RvFaPiaoBuRuActivity.class, "当期补录"},
            {"FK20240601", R.id.tv_yxdj, RvYiXuanDanJuActivity.class, "QF20240528"},
            {"DF20240601", R.id.tv_qfdj, RvDaiFuDanJuActivity.class, "QF20240530"},
            {"DF20240601", R.id.tv_fpxx, RvDaiFuFaPiaoActivity.class, "04203210"},
            {"WLFK20240601", R.id.tv_chunaxinxi, RvChuNaXinXiActivity.class, "DH20240522"},
            {"WLFK20240601", R.id.tv_kuaijixinxi, RvKuaiJiXinXiActivity.class, "PZ20240603"},
            {"WLFK20240601", R.id.tv_fapiao, RvFaPiaoActivity.class, "04206666"},
            {"FH20240601", R.id.tv_fenhonggudongmingxi, FenHongGuDongMingXiActivity.class, "扣欠单500"},
            {"FH20240601", R.id.tv_chunaxinxi, RvChuNaXinXiActivity.class, "五月股东分红"},
            {"TG20240601", R.id.tv_kuaijixinxi, RvKuaiJiXinXiActivity.class, "股本减少"},
            {"TG20240601", R.id.tv_fapiaobulu, RvFaPiaoBuRuActivity.class, "04203333"},
            {"RZ20240601", R.id.tv_gongzuoxinxi, GongZuoXinXiActivity.class, "网络招聘"},
            {"RZ20240601", R.id.tv_xinzixinxi, XinZiXinXiRuZhiActivity.class, "5700.00"},
            {"RZ20240601", R.id.tv_zhanghaofenpei, ZhangHaoFenPeiActivity.class, "e3001"},
            {"RZ20240601", R.id.tv_gangweizhibiao, GangWeiZhiBiaoActivity.class, "220000"},
            {"RZ20240601", R.id.tv_guquanfenpei, GuQuanFenPeiActivity.class, "20000.00"},
            {"RZ20240601", R.id.tv_tichengfangan, TiChengFangAnActivity.class, "每桌20元"},
            {"RZ20240601", R.id.tv_jibencanshu, JiBenCanShuActivity.class, "正式员工"},
            {"LZ20240601", R.id.tv_xinzixinxi, XinZiXinXiLiZhiActivity.class, "420.00"},
            {"LZ20240601", R.id.tv_qiandanxinxi, RvqiandanXinXiActivity.class, "8号桌"},
            {"LZ20240601", R.id.tv_gufenxinxi, RvgufenXinXiActivity.class, "股金与签单一并结算"},
            {"LZ20240601", R.id.tv_tichengxinxi, RvTiChengXinXiActivity.class, "菜品提成"},
            {"LZ20240601", R.id.tv_peixunfei, RvPeiXunFeiXinXiActivity.class, "未满两年退一半"},
            {"ZZ20240601", R.id.tv_xinzixinxi, XinZiXinXiZhuanZhengActivity.class, "900.00"},
            {"DD20240603", R.id.tv_gangweixinzi, DiaoDongGangWeiXinZiActivity.class, "南岸店"},
            {"DD20240603", R.id.tv_gangweizhibiao, DiaoDongGangWeiZhiBiaoActivity.class, "264000"},
            {"DD20240603", R.id.tv_guquanfenpei, DiaoDongGuQuanFenPeiActivity.class, "24000.00"},
            {"DD20240603", R.id.tv_jibencanshu, DiaoDongJiBenCanShuActivity.class, "6000"},
            {"DD20240603", R.id.tv_tichengfangan, DiaoDongTiChengFangAnActivity.class, "领班管理提成"},
    };

    /**
     * Walks every `DETAILS` row in one session. Each refusal only changes that row's status, so
     * later rows are still found by batch number in the adapter data.
     */
    @Test
    public void everyTypeOpensItsScreenWithDetailAndHistoryAndIsRefusedByItsRefuseButton() {
        ActivityController<TabMainActivity> main = loginToMain(server);
        LandFragment land = openApprovals(main.get());
        // The three `DD` rows all expect the same screen class but different people, so one screen
        // class is checked against several records.
        for (Object[] detail : DETAILS) {
            Activity screen = openRow(main.get(), land, (String) detail[0]);
            // The batch number is the failure message, so a mismatch names the row that opened the
            // wrong screen.
            assertEquals(detail[0].toString(), detail[1], screen.getClass());
            awaitShown(screen, (String) detail[2]);
            // Every screen's history begins with the submitting step, so this text proves the
            // history section was filled from the reply.
            awaitShown(screen, "发起申请");
            // `ll_daichuli` is the action bar; rows reached from the pending tab must show it.
            assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_daichuli).getVisibility());
            screen.findViewById(R.id.tv_jujue).performClick();
            // Confirms the remark dialog without typing anything, so every screen is checked with
            // an empty remark.
            ShadowDialog.getLatestDialog().findViewById(R.id.but_qrzx).performClick();
            // Waiting for the screen to finish makes sure the backend reply has been handled
            // before the stored status is read.
            await(screen::isFinishing);
            assertEquals(detail[0].toString(), "已拒绝", approval(server, (String) detail[0]).get("spglLczt").getAsString());
        }
    }

    @Test
    public void attachmentsOpenThePictureViewerOnServedPictures() throws Exception {
        ActivityController<TabMainActivity> main = loginToMain(server);
        LandFragment land = openApprovals(main.get());
        Activity payment = openRow(main.get(), land, "FK20240601");
        // `SwipeRefreshRecyclerView` wraps the list, so its inner `RecyclerView` is unwrapped to
        // count and tap the bound rows.
        RecyclerView materials = ((SwipeRefreshRecyclerView) payment.findViewById(R.id.rv_fujian)).getRecyclerView();
        await(() -> materials.getChildCount() == 2);
        assertTrue(shown(materials).contains("发票"));
        materials.getChildAt(0).findViewById(R.id.tv_pic).performClick();
        // The viewer is started only after a reply, so this polls instead of reading the intent at
        // once.
        await(() -> shadowOf(payment).peekNextStartedActivity() != null);
        // `pictures` pulls the address list from the viewer's intent; this payment has a single
        // picture, built from the backend's base URL.
        assertEquals(List.of(server.backend.url() + "/pics/approve/invoice.png"), pictures(start(payment)));
        // Fetches the same address directly to show that the backend really serves an image at it,
        // not just that the app built the URL.
        HttpURLConnection served = (HttpURLConnection) new URL(server.backend.url() + "/pics/approve/invoice.png").openConnection();
        assertEquals("image/png", served.getContentType());
        try (InputStream in = served.getInputStream()) {
            // `0x89` is the first byte of the standard PNG signature, so this matches the
            // `image/png` content type.
            assertEquals((byte) 0x89, in.readAllBytes()[0]);
        }

        // This refund has no attachments; tapping the attachment button must give the empty-result
        // toast instead of opening the viewer.
        Activity returned = openRow(main.get(), land, "TG20240601");
        awaitShown(returned, "缺少退股说明");
        returned.findViewById(R.id.tv_fujian).performClick();
        await(() -> "查无数据".equals(ShadowToast.getTextOfLatestToast()));

        // The attachment pictures here come from a linked document: selected documents list, then
        // a row tap, then the viewer with two pictures in that order.
        Activity collected = openRow(main.get(), land, "WLSK20240601");
        collected.findViewById(R.id.tv_yxdj).performClick();
        Activity documents = start(collected);
        awaitShown(documents, "JK20240401");
        RecyclerView rows = ((SwipeRefreshRecyclerView) documents.findViewById(R.id.rv_content)).getRecyclerView();
        rows.getChildAt(0).findViewById(R.id.ll_item).performClick();
        await(() -> shadowOf(documents).peekNextStartedActivity() != null);
        assertEquals(List.of(server.backend.url() + "/pics/approve/document.png", server.backend.url() + "/pics/approve/receipt.png"),
                pictures(start(documents)));
    }

    /**
     * Each `SUB_SCREENS` row names a parent batch, a button on the parent, the expected sub-screen
     * class and a value it must show.
     */
    @Test
    public void financeAndHrSubScreensShowTheirBreakdowns() {
        ActivityController<TabMainActivity> main = loginToMain(server);
        LandFragment land = openApprovals(main.get());
        // Rows with the same parent are kept next to each other, so a parent screen is opened once
        // and reused for all of its buttons.
        Activity parent = null;
        for (Object[] sub : SUB_SCREENS) {
            // The parent's `spglexObjid` extra holds its batch number. For example, the four
            // `FK20240601` rows share one parent, and the first `DF20240601` row opens a new one.
            if (parent == null || !parent.getIntent().getStringExtra("spglexObjid").equals(sub[0])) {
                parent = openRow(main.get(), land, (String) sub[0]);
            }
            parent.findViewById((Integer) sub[1]).performClick();
            // `start` consumes the intent the button asked for, so the next button press leaves a
            // fresh intent for the next row.
            Activity screen = start(parent);
            // The message pairs batch and expected value, so a failure names which button opened
            // the wrong class.
            assertEquals(sub[0] + " " + sub[3], sub[2], screen.getClass());
            awaitShown(screen, (String) sub[3]);
        }
    }

    /**
     * Checks the two-part salary table: a fixed column of names plus a horizontally scrolled body.
     * The header and every row must stay at the same horizontal offset.
     */
    @Test
    public void salaryTableScrollsHeaderAndRowsTogetherAndIsAgreed() {
        ActivityController<TabMainActivity> main = loginToMain(server);
        LandFragment land = openApprovals(main.get());
        Activity salary = openRow(main.get(), land, "XZ20240601");
        awaitShown(salary, "发起申请");
        // `shown` joins texts depth-first with "|", so a `contains` check also checks the order of
        // header cells and then names down the fixed column.
        String table = shown(salary.getWindow().getDecorView());
        assertTrue(table, table.contains("员工|部门|基本工资|岗位工资|绩效工资|餐补|社保扣款|实发工资|王芳|前厅部|刘强|厨房部|陈静|前厅部"));
        // Each run of six amounts is one person's row, and the net pay fits the other cells:
        // 3000.00+800.00+300.00+300.00−420.00 = 3980.00, and 3500.00+1200.00+500.00+300.00−480.00
        // = 5020.00.
        assertTrue(table, table.contains("3000.00|800.00|300.00|300.00|-420.00|3980.00|3500.00|1200.00|500.00|300.00|-480.00|5020.00"));

        CustomHorizontalScrollView header = salary.findViewById(R.id.hor_scrollview);
        RecyclerView rows = salary.findViewById(R.id.recycler_content);
        // Scrolls the header by 120 px; `settle` lets the scroll listeners pass the offset to the
        // row views before they are read.
        header.scrollTo(120, 0);
        settle();
        // Every bound row's own horizontal scroll view must take the header's offset of 120.
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertEquals(120, ((ContentAdapter.ItemViewHolder) rows.getChildViewHolder(rows.getChildAt(i))).horItemScrollview.getScrollX());
        }
        // Scrolls from the other side: a row scrolled to 60 must carry the header and the other
        // rows along with it.
        rows.getChildAt(1).scrollTo(60, 0);
        settle();
        assertEquals(60, header.getScrollX());
        assertEquals(60, rows.getChildAt(0).getScrollX());

        // The agree button is found by its text, because the salary screen's buttons are not
        // reached through the ids used on the other screens.
        clickText(salary.getWindow().getDecorView(), "同意");
        await(salary::isFinishing);
        assertEquals("审批通过", approval(server, "XZ20240601").get("spglLczt").getAsString());
    }

    /** The picture addresses the picture viewer was started with. */
    private static List<String> pictures(Activity viewer) {
        // The key of the address list is not fixed here, so the first `ArrayList` extra found is
        // taken as the picture list.
        assertTrue(viewer instanceof ImagePagerActivity);
        Intent intent = viewer.getIntent();
        for (String key : intent.getExtras().keySet()) {
            if (intent.getExtras().get(key) instanceof ArrayList) {
                return intent.getStringArrayListExtra(key);
            }
        }
        // Reached only when no extra holds a list, so the viewer was started without pictures.
        throw new AssertionError("no picture list");
    }
}
