/*
 * Drives the reimbursement form end to end in Robolectric: each flow opens the form from the home
 * menu through the store list, fills it by tapping real views, and then checks toasts, screen
 * texts and the rows the backend stored. Child screens are started by the form, and back() hands
 * each finished child's result to its caller with receiveResult, since in these tests a result
 * reaches the caller only that way. Waits use await and awaitShown from ApprovalsTest, because
 * lists, spinners and dialogs fill only after backend replies.
 */
package com.example.android_oa;

import static com.example.android_oa.ApprovalsTest.await;
import static com.example.android_oa.ApprovalsTest.awaitShown;
import static com.example.android_oa.ApprovalsTest.clickText;
import static com.example.android_oa.ApprovalsTest.list;
import static com.example.android_oa.ApprovalsTest.loginToMain;
import static com.example.android_oa.ApprovalsTest.openApprovals;
import static com.example.android_oa.ApprovalsTest.settle;
import static com.example.android_oa.ApprovalsTest.shown;
import static com.example.android_oa.ApprovalsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.android_oa.Activity.ApplyForActivity;
import com.example.android_oa.Activity.StoreListActivity;
import com.example.android_oa.Activity.TabMainActivity;
import com.example.android_oa.Fragment.LandFragment;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;
import com.google.gson.JsonObject;
import com.yanzhenjie.album.AlbumActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 报销申请: the form from the home menu, its invoice and payee account,
 * and the submit. The helpers at the bottom serve DocumentsTest too.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyTest {

    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void submitAReimbursementThatGoesToItsReviewers() throws Exception {
        ApplyForActivity form = openForm(loginToMain(server).get());
        // The review type decides the reviewers and the required materials, so both lists are
        // awaited before anything else is filled.
        choose(form.findViewById(R.id.shenhe_type_spinner), "供应商结款");
        awaitShown(form, "李四,张三,");
        awaitShown(form, "erp入库单,发票,物料采购汇总表（月结供应商，材料按降序排序）,");
        // Two pictures are added and the first is removed again, leaving one picture under 发票,
        // which the stored materials confirm below.
        pickPicture(form, R.id.up_file_fapiao, "extra.png");
        pickPicture(form, R.id.up_file_fapiao, "invoice.png");
        RecyclerView files = ((SwipeRefreshRecyclerView) form.findViewById(R.id.rv_fapiao)).getRecyclerView();
        row(files, "extra.png").findViewById(R.id.delet_file).performClick();
        settle();
        assertEquals("invoice.png|删除", shown(files));
        Activity payables = openPicker(form, "应付单据");
        // All three payable documents are listed, selected together and returned to the form.
        await(() -> ((ListView) payables.findViewById(R.id.rv_content)).getCount() == 3);
        payables.findViewById(R.id.tv_all_select).performClick();
        done(form, payables);
        // An amount of 1000 at a rate of 0.06 gives a tax of 60 and a total with tax of 1060.00,
        // which the stored approval checks below.
        addInvoice(form, "FP0001", "外包保洁", "1000", "0.06");
        chooseAccount(form, "6225880112345678");
        ((EditText) form.findViewById(R.id.et_fukuanshuoming)).setText("五月应付款结算");
        submit(form);
        // The success text appears only after the backend has accepted the application.
        await(() -> shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提交成功"));

        // The stored application holds the payable amount, the three documents and one 发票 picture.
        // The approval lists the reviewers' staff numbers in the order the form showed them: 李四,
        // then 张三 (E1001).
        JsonObject application = server.backend.table("applications").get(0).getAsJsonObject();
        assertEquals("29900.00", application.getAsJsonObject("fkbxto").get("fkbxYfje").getAsString());
        assertEquals(3, application.getAsJsonArray("documents").size());
        assertEquals(1, application.getAsJsonObject("materials").getAsJsonArray("发票").size());
        JsonObject approval = server.backend.row("approvals", "spglexObjid", application.get("fkbxId").getAsString());
        assertEquals("[\"E1002\",\"E1001\"]", approval.get("approvers").toString());
        assertEquals("1060.00", approval.getAsJsonObject("detail").get("jshj").getAsString());

        // Closing the dialog returns to the main screen. A new form must no longer offer the
        // documents just used, so the picker finds nothing and toasts 查无数据.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        ApplyForActivity again = openForm((TabMainActivity) start(form));
        int toasts = ShadowToast.shownToastCount();
        Activity emptied = openPicker(again, "应付单据");
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("查无数据", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(emptied.findViewById(R.id.rv_content)).contains("YF100"));

        // The reviewer lisi logs in and finds the application in the approvals list, marked 审批中
        // with the submission time the backend stored.
        TabMainActivity reviewer = Robolectric.buildActivity(TabMainActivity.class,
                shadowOf(server.login("lisi", "654321")).getNextStartedActivity()).setup().get();
        LandFragment land = openApprovals(reviewer);
        await(() -> shown(list(land)).contains("张三的付款申请|" + approval.get("spglCzsj").getAsString() + "|五月应付款结算|由张三提交|审批中"));
    }

    @Test
    public void emptyRequiredFieldsAreRefusedOnTheForm() {
        // Each submit stops at the first missing field, in the order checked here, and no
        // application reaches the backend.
        ApplyForActivity form = openForm(loginToMain(server).get());
        submit(form);
        assertEquals("请输入付款说明", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_fukuanshuoming)).setText("五月应付款结算");
        submit(form);
        assertEquals("请选择收款账户", ShadowToast.getTextOfLatestToast());
        chooseAccount(form, "6222020202020202");
        // tick flips entries, so ticking 李四 leaves no reviewer, and ticking it again restores it.
        tick(form, R.id.ll_shenheren, "李四");
        submit(form);
        assertEquals("请选择审核人", ShadowToast.getTextOfLatestToast());
        tick(form, R.id.ll_shenheren, "李四");
        // Flipping the three default materials leaves none; flipping 发票 back leaves one.
        tick(form, R.id.ll_shenhe_cailiao, "发票", "申购单", "收货回执单");
        submit(form);
        assertEquals("请提交审核材料", ShadowToast.getTextOfLatestToast());
        tick(form, R.id.ll_shenhe_cailiao, "发票");
        submit(form);
        assertEquals("请选择是否有票", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.backend.table("applications").size());
    }

    @Test
    public void addAnInvoiceWithATaxLine() {
        ApplyForActivity form = openForm(loginToMain(server).get());
        form.findViewById(R.id.ll_tianjiafapiao).performClick();
        Activity invoice = start(form);
        // A tax line whose tax field is emptied is refused and its dialog stays open; the invoice
        // screen is then closed without a result.
        Dialog line = taxLine(invoice, "蔬菜", "1000", "0.09");
        ((EditText) line.findViewById(R.id.tv_se)).setText("");
        line.findViewById(R.id.confirm_button).performClick();
        assertEquals("请输入税额", ShadowToast.getTextOfLatestToast());
        assertTrue(line.isShowing());
        invoice.finish();
        settle();

        // At 0.09, 1000 gives a tax of 90.00 and a total of 1090.00; adding an invoice also ticks
        // 有票 and disables it.
        addInvoice(form, "FP0002", "蔬菜", "1000", "0.09");
        String group = shown(form.findViewById(R.id.rv_all_fapiao));
        assertTrue(group, group.contains("FP0002|开票日期：|") && group.endsWith("|普通发票|金额：|1000|税额：|90.00|价税合计：|1090.00"));
        CheckBox have = form.findViewById(R.id.cb_have);
        assertTrue(have.isChecked());
        assertFalse(have.isEnabled());
    }

    @Test
    public void choosePayeeAccount() {
        ApplyForActivity form = openForm(loginToMain(server).get());
        ((EditText) form.findViewById(R.id.et_yingfujine)).setText("500");
        // The result of the account screen fills the payee as company--bank--number.
        chooseAccount(form, "6225880112345678");
        assertEquals("武汉鲜丰蔬菜配送有限公司--招商银行--6225880112345678",
                ((TextView) form.findViewById(R.id.tv_shoukuanzhanghu)).getText().toString());
        // the amount typed with no documents attached stays
        assertEquals("500", ((TextView) form.findViewById(R.id.et_yingfujine)).getText().toString());
    }

    // ---- helpers shared by the application tests ----

    /** Home menu 报销申请 → the store list → 东湖店 → the form, once its review type has loaded. */
    static ApplyForActivity openForm(TabMainActivity main) {
        // A GridView has children only for its visible tiles, so each position is scrolled into
        // view and its child is found at i minus the first visible position.
        GridView menu = main.findViewById(R.id.gride_main1);
        for (int i = 0; i < menu.getCount(); i++) {
            menu.setSelection(i);
            settle();
            View tile = menu.getChildAt(i - menu.getFirstVisiblePosition());
            if (shown(tile).equals("报销申请")) {
                menu.performItemClick(tile, i, i);
                break;
            }
        }
        // The menu tile opens the store list and the 东湖店 row opens the form. The form is returned
        // only once its title and default materials show, which means its first backend replies
        // have arrived.
        Activity stores = start(main);
        assertTrue(stores instanceof StoreListActivity);
        awaitShown(stores, "东湖店");
        RecyclerView rows = ((SwipeRefreshRecyclerView) stores.findViewById(R.id.rv_content)).getRecyclerView();
        row(rows, "东湖店").performClick();
        ApplyForActivity form = (ApplyForActivity) start(stores);
        awaitShown(form, "报销申请(东湖店)");
        awaitShown(form, "发票,申购单,收货回执单,");
        return form;
    }

    /** 提交, and the frame after it (the form's clicks are ignored until then). */
    static void submit(ApplyForActivity form) {
        form.findViewById(R.id.btn_submit).performClick();
        settle();
    }

    /** Picks item in a NiceSpinner's list. */
    static void choose(View spinner, String item) {
        // The spinner's list is the latest ListPopupWindow the application recorded; entries are
        // matched by toString.
        spinner.performClick();
        ListPopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        ListAdapter items = popup.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItem(i).toString().equals(item)) {
                popup.performItemClick(i);
                settle();
                return;
            }
        }
        throw new AssertionError("no " + item + " to choose");
    }

    /** Opens the multi-select popup of the label, flips the named entries and closes it. */
    static void tick(Activity form, int label, String... names) {
        form.findViewById(label).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // settle lets the popup lay out its rows before they are searched by their text.
        settle();
        for (String name : names) {
            row((ViewGroup) popup.getContentView(), name).findViewById(R.id.image_search_check).performClick();
        }
        popup.dismiss();
        settle();
    }

    /** Album: a picture in the DCIM folder is ticked and returned to the form's upload section. */
    static void pickPicture(ApplyForActivity form, int upload, String name) throws Exception {
        // Each picture is a copy of one fixture image under the given name, placed in DCIM where
        // the album lists it; REPLACE_EXISTING lets a name be copied again.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        folder.mkdirs();
        Files.copy(Paths.get("stubs/server/pics/approve/invoice.png"), new File(folder, name).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        form.findViewById(upload).performClick();
        settle();
        // The album is built from the same intent the form started for a result, so the result can
        // be returned against that request.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, asked.intent).setup().get();
        settle();
        GridView grid = find(album.getWindow().getDecorView(), GridView.class);
        for (int i = 0; i < grid.getCount(); i++) {
            // Entries are matched by a path ending in /name, so only this copy is ticked; the
            // label 完成(1/9) expects exactly one picture to be ticked.
            if (grid.getAdapter().getItem(i).toString().endsWith("/" + name)) {
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }
        clickText(album.getWindow().getDecorView(), "完成(1/9)");
        shadowOf(form).receiveResult(asked.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        awaitShown(form, name);
    }

    /** 单据类型 → 添加单据 → the picker of that kind, searched with its default filters. */
    static Activity openPicker(ApplyForActivity form, String kind) {
        // The document kind must be chosen before 添加单据, so that the picker opened is for that
        // kind.
        choose(form.findViewById(R.id.piaoju_type_spinner), kind);
        form.findViewById(R.id.tv_add_danju).performClick();
        Activity picker = start(form);
        picker.findViewById(R.id.tv_search).performClick();
        settle();
        return picker;
    }

    /** The picker's 完成, and its result handed back to the form. */
    static void done(ApplyForActivity form, Activity picker) {
        // button1 is the picker's 完成, which finishes it with the chosen documents as its result.
        picker.findViewById(android.R.id.button1).performClick();
        back(form, picker);
    }

    /** Hands the result the child finished with to the activity that started it. */
    static void back(Activity caller, Activity child) {
        // A child that has not finished has no result yet, so the test fails here instead of
        // delivering an empty one. The child's starting intent tells the caller which request the
        // result answers.
        assertTrue(child.isFinishing());
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** 添加发票 → 添加税目 (item, amount, rate) → the invoice number → 确定. */
    static void addInvoice(ApplyForActivity form, String number, String item, String amount, String rate) {
        form.findViewById(R.id.ll_tianjiafapiao).performClick();
        Activity invoice = start(form);
        // Waits for the confirmed tax line to show on the invoice screen before the number is
        // typed and the invoice confirmed.
        taxLine(invoice, item, amount, rate).findViewById(R.id.confirm_button).performClick();
        awaitShown(invoice, item);
        ((EditText) invoice.findViewById(R.id.et_fapiao_num)).setText(number);
        invoice.findViewById(android.R.id.button1).performClick();
        back(form, invoice);
    }

    /** 添加税目 on the invoice screen, filled with item, amount and rate but not yet confirmed. */
    static Dialog taxLine(Activity invoice, String item, String amount, String rate) {
        invoice.findViewById(R.id.tv_add).performClick();
        Dialog line = ShadowDialog.getLatestDialog();
        // The rate spinner stays empty until its rates load, and choosing before then would find
        // no entry.
        await(() -> ((TextView) line.findViewById(R.id.shuilv_spinner)).getText().length() > 0);
        ((EditText) line.findViewById(R.id.tv_sm)).setText(item);
        ((EditText) line.findViewById(R.id.tv_je)).setText(amount);
        choose(line.findViewById(R.id.shuilv_spinner), rate);
        return line;
    }

    /** 收款账户 → the account with that number. */
    static void chooseAccount(ApplyForActivity form, String number) {
        form.findViewById(R.id.ll_shoukuanzhanghu).performClick();
        Activity accounts = start(form);
        RecyclerView rows = ((SwipeRefreshRecyclerView) accounts.findViewById(R.id.rv_content)).getRecyclerView();
        // Accounts load from the backend, so the row is awaited before its ll_item is tapped.
        await(() -> shown(rows).contains(number));
        row(rows, number).findViewById(R.id.ll_item).performClick();
        back(form, accounts);
    }

    /** The child of list whose shown texts contain text. */
    static View row(ViewGroup list, String text) {
        // Searches direct children only, which for a RecyclerView or popup content are the rows
        // laid out on screen; the first match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shown(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The failure message includes everything the list shows.
        throw new AssertionError("no row shows " + text + " in " + shown(list));
    }

    /**
     * Depth-first, parent before children: returns the view itself if it matches, otherwise the
     * first match in its subtree, or null when there is none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
