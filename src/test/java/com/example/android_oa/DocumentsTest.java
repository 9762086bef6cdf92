/*
 * Tests of picking documents for a reimbursement form, each on a fresh backend with a logged-in
 * user. A test opens the form and a picker for one document kind, waits for the list to load, then
 * filters, selects or changes rows and returns with done. The form's attached list and its
 * payable, paid, discount and count fields are then checked. nos reads document numbers from the
 * adapter, so it also sees rows that are not laid out, while shownRow scrolls a row into view so
 * it can be clicked or its texts read.
 */
package com.example.android_oa;

import static com.example.android_oa.ApplyTest.back;
import static com.example.android_oa.ApplyTest.done;
import static com.example.android_oa.ApplyTest.openForm;
import static com.example.android_oa.ApplyTest.openPicker;
import static com.example.android_oa.ApplyTest.row;
import static com.example.android_oa.ApprovalsTest.await;
import static com.example.android_oa.ApprovalsTest.awaitShown;
import static com.example.android_oa.ApprovalsTest.loginToMain;
import static com.example.android_oa.ApprovalsTest.settle;
import static com.example.android_oa.ApprovalsTest.shown;
import static com.example.android_oa.ApprovalsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.android_oa.Activity.ApplyForActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The documents of a 报销申请: the four pickers, 明细, and changing or removing a picked one. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {

    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void attachAuditedInboundReceiptsOfOneAccountSet() {
        ApplyForActivity form = openForm(loginToMain(server).get());
        Activity picker = openPicker(form, "入库单据");
        ListView rows = picker.findViewById(R.id.rv_content);
        // The four seeded inbound documents are listed in this order before any filter.
        await(() -> nos(rows).equals(List.of("RK1001", "RK1002", "RK1003", "RK1004")));

        picker.findViewById(R.id.iv_search).performClick();
        Activity suppliers = start(picker);
        ListView supplierRows = suppliers.findViewById(R.id.rv_content);
        await(() -> shown(supplierRows).equals("鲜丰蔬菜|武汉鲜丰蔬菜配送有限公司|海港水产|武汉海港水产批发有限公司"));
        row(supplierRows, "鲜丰蔬菜").performClick();
        suppliers.findViewById(android.R.id.button1).performClick();
        back(picker, suppliers);
        // Choosing a supplier writes its name, followed by 、, into the supplier field.
        assertEquals("鲜丰蔬菜、", text(picker, R.id.et_gongyingshang));
        ((EditText) picker.findViewById(R.id.et_danjubianhao)).setText("RK100");
        ((EditText) picker.findViewById(R.id.et_jine)).setText("860.5");
        // The number prefix RK100, the amount 860.5 and the supplier together leave only RK1002.
        picker.findViewById(R.id.tv_search).performClick();
        await(() -> nos(rows).equals(List.of("RK1002")));

        ((EditText) picker.findViewById(R.id.et_gongyingshang)).setText("");
        ((EditText) picker.findViewById(R.id.et_jine)).setText("");
        // With supplier and amount cleared, RK100 still prefixes all four numbers, so all four
        // come back.
        picker.findViewById(R.id.tv_search).performClick();
        await(() -> nos(rows).size() == 4);
        picker.findViewById(R.id.tv_all_select).performClick();
        // Select all takes only what may be picked; the next two clicks show that RK1003
        // (unaudited) and RK1004 (another account set) are refused, so 2060.50 counts only the
        // other two.
        assertEquals("2060.50", text(picker, R.id.tv_total));
        shownRow(rows, "RK1003").performClick();
        assertEquals("未审核单据，不允许勾选！", ShadowToast.getTextOfLatestToast());
        shownRow(rows, "RK1004").performClick();
        assertEquals("账套不一致，请重新选择！", ShadowToast.getTextOfLatestToast());

        // The row's detail link opens a page listing the document's goods lines.
        shownRow(rows, "RK1001").findViewById(R.id.tv_detail).performClick();
        Activity detail = start(picker);
        awaitShown(detail, "西兰花|斤/200|3.50|700.00|蔬菜仓");
        assertTrue(shown(detail.getWindow().getDecorView()).contains("RK1001"));
        shownRow(rows, "RK1001").performLongClick();
        Dialog change = ShadowDialog.getLatestDialog();
        settle();
        ((EditText) change.findViewById(R.id.et_shifu)).setText(".");
        change.findViewById(R.id.confirm_button).performClick();
        assertEquals("请输入正确的金额！", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isShowing());
        change.dismiss();

        done(form, picker);
        String attached = shown(form.findViewById(R.id.rv_piaoju_type));
        assertTrue(attached, attached.contains("RK1001") && attached.contains("RK1002") && !attached.contains("RK1003"));
        assertTrue(shown(row(form.findViewById(R.id.rv_piaoju_type), "RK1001")).endsWith("差额：|50.00"));
        // Worked through: payable 2110.50 minus paid 2060.50 leaves the 50.00 discount, the same
        // 50.00 difference the RK1001 row shows.
        assertEquals("2110.50", text(form, R.id.et_yingfujine));
        assertEquals("2060.50", text(form, R.id.et_shifujine));
        assertEquals("50.00", text(form, R.id.et_youhuijine));
    }

    @Test
    public void attachIntangibleReceiptAndPayableDocumentsWithSelectAll() {
        ApplyForActivity form = openForm(loginToMain(server).get());
        // Each kind is picked in turn into the same form: 2 intangible documents and 3 of each
        // other kind, all selected.
        for (String kind : new String[]{"无形单据", "收款收据", "应付单据"}) {
            Activity picker = openPicker(form, kind);
            await(() -> nos(picker.findViewById(R.id.rv_content)).size() == (kind.equals("无形单据") ? 2 : 3));
            picker.findViewById(R.id.tv_all_select).performClick();
            done(form, picker);
        }
        String attached = shown(form.findViewById(R.id.rv_piaoju_type));
        for (String no : new String[]{"WX1001", "WX1002", "SJ1001", "SJ1002", "SJ1003", "YF1001", "YF1002", "YF1003"}) {
            assertTrue(no + " in " + attached, attached.contains(no));
        }
        // WX1003 is not among the two intangible documents the picker lists, so it is never
        // attached.
        assertFalse(attached.contains("WX1003"));
        assertTrue(attached.contains("无形单据|供应商/摘要：|洁能设备厨房排烟管道清洗"));
        assertEquals("37950.00", text(form, R.id.et_yingfujine));
        assertEquals("11", text(form, R.id.et_piaojuzongshu));
    }

    @Test
    public void receiptRowsShowTheirPaidAmount() {
        Activity picker = openPicker(openForm(loginToMain(server).get()), "收款收据");
        ListView rows = picker.findViewById(R.id.rv_content);
        await(() -> nos(rows).size() == 3);
        // A receipt row shows the receivable amount, the amount received and their difference; for
        // SJ1002 the full 5000.00 was received.
        assertTrue(shown(shownRow(rows, "SJ1002")).endsWith("应收金额：|5000.00|实收金额：|5000.00|差额：|0.00"));
    }

    @Test
    public void changeAPickedDocumentsAmountsAndRemoveAnother() {
        ApplyForActivity form = openForm(loginToMain(server).get());
        Activity picker = openPicker(form, "应付单据");
        ListView rows = picker.findViewById(R.id.rv_content);
        await(() -> nos(rows).size() == 3);
        shownRow(rows, "YF1002").performLongClick();
        Dialog change = ShadowDialog.getLatestDialog();
        settle();
        ((EditText) change.findViewById(R.id.et_yingfu)).setText("6800");
        ((EditText) change.findViewById(R.id.et_shifu)).setText("6000");
        change.findViewById(R.id.confirm_button).performClick();
        // Edited amounts are shown as typed, without two decimals, and the difference is
        // recomputed: 6800 - 6000 = 800.
        assertTrue(shown(shownRow(rows, "YF1002")).endsWith("应付金额：|6800|实付金额：|6000|差额：|800"));
        shownRow(rows, "YF1001").performClick();
        shownRow(rows, "YF1002").performClick();
        // YF1002 now pays 6000, so YF1001 pays the other 20000 of the 26000.00 total.
        assertEquals("26000.00", text(picker, R.id.tv_total));
        done(form, picker);
        assertEquals("26800.00", text(form, R.id.et_yingfujine));
        assertEquals("26000.00", text(form, R.id.et_shifujine));
        // Worked through: 26800.00 - 26000.00 = 800.00 discount, with the edited YF1002 amounts
        // included.
        assertEquals("800.00", text(form, R.id.et_youhuijine));

        row(form.findViewById(R.id.rv_piaoju_type), "YF1001").performLongClick();
        Dialog remove = ShadowDialog.getLatestDialog();
        assertTrue(shown(remove.getWindow().getDecorView()).contains("确定要删除‘YF1001’吗"));
        // Confirming with the positive button removes the row; settle runs the redraw.
        remove.findViewById(android.R.id.button1).performClick();
        settle();
        assertFalse(shown(form.findViewById(R.id.rv_piaoju_type)).contains("YF1001"));
        // Without YF1001, whose payable is 26800 - 6800 = 20000, only YF1002's typed values
        // remain, again shown without decimals.
        assertEquals("6800", text(form, R.id.et_yingfujine));
        assertEquals("800", text(form, R.id.et_youhuijine));
    }

    /** The numbers of the documents the list holds, in order. */
    private static List<String> nos(ListView list) {
        List<String> nos = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each adapter item is a map whose no entry is the document number; String.valueOf
            // turns a missing entry into the text null.
            nos.add(String.valueOf(((Map<?, ?>) list.getItemAtPosition(i)).get("no")));
        }
        return nos;
    }

    /** Scrolls the list to the document's row and returns the row shown. */
    private static View shownRow(ListView list, String no) {
        int position = nos(list).indexOf(no);
        list.setSelection(position);
        settle();
        // After setSelection and a layout pass the row is a child of the list, at its position
        // minus the first visible position.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
