/*
 * Tests of the payee bank account screens, each against a fresh backend from BackendRule and a
 * user logged in to the main tabs. openAccounts walks from the account tab to the account list and
 * waits for a seeded account, openAdd opens the add form from there, and the tests then click
 * through forms and dialogs as a user would. Results are checked on the texts the screens show
 * and, for refused input, on the toast and the backend's table. The helpers for waiting, finding
 * rows and going back come from ApprovalsTest and ApplyTest.
 */
package com.example.android_oa;

import static com.example.android_oa.ApplyTest.back;
import static com.example.android_oa.ApplyTest.row;
import static com.example.android_oa.ApprovalsTest.await;
import static com.example.android_oa.ApprovalsTest.loginToMain;
import static com.example.android_oa.ApprovalsTest.settle;
import static com.example.android_oa.ApprovalsTest.shown;
import static com.example.android_oa.ApprovalsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.example.android_oa.Activity.AddBankCarActivity;
import com.example.android_oa.Activity.CollectionAccountActivity;
import com.example.android_oa.Activity.TabMainActivity;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The payee bank accounts of the 我的 tab: add, edit the remark, delete. */
@RunWith(RobolectricTestRunner.class)
public class BankAccountTest {

    /**
     * A new rule for each test restarts the backend from its seed, so an account added or deleted
     * in one test is gone in the next.
     */
    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void addABankAccount() {
        CollectionAccountActivity accounts = openAccounts(loginToMain(server).get());
        AddBankCarActivity add = openAdd(accounts);
        ((EditText) add.findViewById(R.id.et_bank_car_name)).setText("王五");
        ((EditText) add.findViewById(R.id.et_bank_car_num)).setText("6217000099998888");
        ((EditText) add.findViewById(R.id.et_kaihuhang)).setText("建行武汉东湖支行");
        ((EditText) add.findViewById(R.id.et_beizhu)).setText("备用金");
        add.findViewById(R.id.ll_get_bank).performClick();
        Activity banks = start(add);
        RecyclerView bankRows = ((SwipeRefreshRecyclerView) banks.findViewById(R.id.rv_bank)).getRecyclerView();
        // The bank list loads from the backend; its row can only be clicked once all three banks
        // are listed.
        await(() -> shown(bankRows).equals("中国工商银行|招商银行|中国建设银行"));
        row(bankRows, "中国建设银行").performClick();
        back(add, banks);

        add.findViewById(R.id.btn_submit).performClick();
        // The result arrives as a dialog once the backend answers, so awaiting its text covers the
        // round trip; button1 is the dialog's positive button.
        await(() -> shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("添加成功"));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        back(accounts, add);
        // A RecyclerView binds only the rows near the screen, so the new account is read through
        // lastRows, which scrolls to the end first.
        await(() -> lastRows(accounts).contains("王五|开户行：|中国建设银行|账号：|6217000099998888|备用金"));
    }

    @Test
    public void emptyBankAccountFieldsAreRefusedOnTheForm() {
        AddBankCarActivity add = openAdd(openAccounts(loginToMain(server).get()));
        // Each submit with one more field filled shows the next check in order: holder name, card
        // number, opening bank, then the bank choice.
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入持卡人姓名！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_bank_car_name)).setText("王五");
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入卡号！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_bank_car_num)).setText("6217000099998888");
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入开户行！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_kaihuhang)).setText("建行武汉东湖支行");
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择银行！", ShadowToast.getTextOfLatestToast());
        // After four refusals the backend still holds its three seeded accounts, so none of the
        // refused submits added an account.
        assertEquals(3, server.backend.table("payeeAccounts").size());
    }

    @Test
    public void editAnAccountsRemark() {
        CollectionAccountActivity accounts = openAccounts(loginToMain(server).get());
        row(rows(accounts), "6225880112345678").findViewById(R.id.ll_mark).performClick();
        Dialog mark = ShadowDialog.getLatestDialog();
        // Lets the remark dialog finish laying out before its text is set.
        settle();
        ((EditText) mark.findViewById(R.id.tv_mark)).setText("蔬菜货款专用");
        mark.findViewById(R.id.confirm_button).performClick();
        await(() -> shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("修改成功"));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // The new remark must appear right after the card number once the list shows the change.
        await(() -> shown(rows(accounts)).contains("6225880112345678|蔬菜货款专用"));
    }

    @Test
    public void deleteAnAccount() {
        CollectionAccountActivity accounts = openAccounts(loginToMain(server).get());
        row(rows(accounts), "6225880112345678").findViewById(R.id.btn_delet).performClick();
        await(() -> shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("删除成功"));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        await(() -> !shown(rows(accounts)).contains("6225880112345678"));
        // Only the chosen row goes: another account keeps its remark, and 李四 no longer appears in
        // any row.
        assertTrue(shown(rows(accounts)).contains("6222020202020202|工资卡"));
        assertFalse(shown(rows(accounts)).contains("李四"));
    }

    /** 我的 → 收款账户, once the user's accounts are listed. */
    private static CollectionAccountActivity openAccounts(TabMainActivity main) {
        main.findViewById(R.id.main_tab_account).performClick();
        // Idles the looper so the tab's content, with its tv_add_bank_car entry, exists before it
        // is clicked.
        settle();
        main.findViewById(R.id.tv_add_bank_car).performClick();
        CollectionAccountActivity accounts = (CollectionAccountActivity) start(main);
        // 6222020202020202 is a seeded account, so seeing it shows that the list has finished
        // loading from the backend.
        await(() -> shown(rows(accounts)).contains("6222020202020202"));
        return accounts;
    }

    /** The title bar's 添加银行卡. */
    private static AddBankCarActivity openAdd(CollectionAccountActivity accounts) {
        accounts.findViewById(android.R.id.button1).performClick();
        return (AddBankCarActivity) start(accounts);
    }

    /** The texts of the account list scrolled to its end, where a new account is listed. */
    private static String lastRows(Activity accounts) {
        RecyclerView rows = rows(accounts);
        // Scrolling to the last adapter position gets that row bound; settle then lays it out
        // before the texts are read.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        settle();
        return shown(rows);
    }

    private static RecyclerView rows(Activity accounts) {
        return ((SwipeRefreshRecyclerView) accounts.findViewById(R.id.rv_content)).getRecyclerView();
    }
}
