/*
 * Each test logs in through the real screens against the backend that BackendRule supplies, then
 * checks both the UI and the session that the app keeps in the static fields of Infos. The helpers
 * imported from LoginTest drive the login screen and start activities. The local helpers find the
 * 我的 page, fill the password form, and poll for an alert, because alerts appear only after a
 * backend round trip.
 */
package com.example.android_oa;

import static com.example.android_oa.LoginTest.fillIn;
import static com.example.android_oa.LoginTest.loginToMain;
import static com.example.android_oa.LoginTest.openLogin;
import static com.example.android_oa.LoginTest.settle;
import static com.example.android_oa.LoginTest.start;
import static com.example.android_oa.LoginTest.tapMenu;
import static com.example.android_oa.LoginTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.example.android_oa.Activity.LoginActivity;
import com.example.android_oa.Activity.ReSetPassWordActivity;
import com.example.android_oa.Activity.StoreListActivity;
import com.example.android_oa.Activity.TabMainActivity;
import com.example.android_oa.Fragment.MyAccountFragment;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.View.SweetAlertDialog;

import java.net.URI;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * My account and the session: the 我的 tab, changing the password, logging
 * out, and an expired session.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void myTabShowsTheUser() {
        // The values the backend holds for zhangsan: user id, name and staff number.
        View mine = openMyTab(loginToMain(server, "zhangsan", "123456"));
        assertEquals("1001", text(mine, R.id.userId));
        assertEquals("张三", text(mine, R.id.userName));
        assertEquals("E1001", text(mine, R.id.staffId));
    }

    @Test
    public void changedPasswordLogsOutAndReplacesTheOldOne() {
        View mine = openMyTab(loginToMain(server, "zhangsan", "123456"));
        mine.findViewById(R.id.txt_change_password).performClick();
        ReSetPassWordActivity change = (ReSetPassWordActivity) start((TabMainActivity) mine.getContext());
        // Each invalid entry is refused on the form with its own toast, checked in this order:
        // current password, new password, confirmation, match, then a minimum length of 8 (short12
        // has 7 characters).
        submit(change, "", "", "", "请输入当前密码！");
        submit(change, "123456", "", "", "请输入新密码！");
        submit(change, "123456", "newpass88", "", "请输入确认新密码！");
        submit(change, "123456", "newpass88", "newpass89", "新密码确认不一致，请检查！");
        submit(change, "123456", "short12", "short12", "密码长度不低于8位，请重新输入！");
        // None of the refused attempts reached the stored password.
        assertEquals("123456", server.backend.row("users", "userId", "1001").get("password").getAsString());

        // A valid change shows no toast to check; its outcome arrives as an alert.
        submit(change, "123456", "newpass88", "newpass88", null);
        SweetAlertDialog done = awaitAlert();
        assertEquals("修改密码成功", text(done, android.R.id.message));
        // Confirming the alert ends the session, finishes the screen and sends the user to login.
        done.findViewById(android.R.id.button1).performClick();
        assertEquals("", Infos.token);
        assertTrue(change.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());

        // The old password is now refused and the login screen starts nothing; the new one logs in
        // as the same user 1001.
        LoginActivity login = openLogin();
        fillIn(login, "zhangsan", "123456");
        login.findViewById(R.id.btn_login_login).performClick();
        BackendRule.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        loginToMain(server, "zhangsan", "newpass88");
        assertEquals("1001", Infos.userId);
    }

    @Test
    public void logoutReturnsToTheLoginScreenWithTheSessionCleared() {
        // a new process, where the login screen may log in by itself once
        Infos.isFirst = "true";
        TabMainActivity main = loginToMain(server, "zhangsan", "123456");
        View mine = openMyTab(main);
        mine.findViewById(R.id.quite).performClick();
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗？", text(confirm, android.R.id.message));
        confirm.findViewById(android.R.id.button1).performClick();
        assertEquals("", Infos.token);
        assertEquals("", Infos.userId);
        assertTrue(Infos.menuListMY.isEmpty());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // After a logout the login screen must not log in by itself, even with isFirst set
        // earlier, and it keeps the user name filled in. The 500 ms give any automatic login time
        // to start.
        LoginActivity login = openLogin();
        settle(500);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", Infos.token);
        assertEquals("zhangsan", ((EditText) login.findViewById(R.id.et_login_user_name)).getText().toString());
    }

    @Test
    public void expiredSessionLeadsBackToTheLoginScreen() {
        TabMainActivity main = loginToMain(server, "zhangsan", "123456");
        // the backend restarts at the same address and knows no session any more
        int port = URI.create(server.backend.url()).getPort();
        server.backend.stop();
        server.backend = Backend.start(port);

        // Opening 营业日报's store list makes a request with the old token, which the restarted
        // backend no longer knows.
        tapMenu(main, R.id.gride_main1, "营业日报");
        StoreListActivity stores = (StoreListActivity) start(main);
        SweetAlertDialog relogin = awaitAlert();
        assertEquals("隐私数据异常，请重新登录！", text(relogin, android.R.id.message));
        // Confirming finishes both open screens and starts login with NEW_TASK and CLEAR_TASK, so
        // no screen of the old session stays on the back stack.
        relogin.findViewById(android.R.id.button1).performClick();
        assertEquals("", Infos.token);
        assertTrue(main.isFinishing());
        assertTrue(stores.isFinishing());
        Intent next = shadowOf(stores).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    /** Taps the 我的 tab and returns the page it shows. */
    private static View openMyTab(TabMainActivity main) {
        // settle gives the tab switch time to attach MyAccountFragment before the fragment list is
        // searched.
        main.findViewById(R.id.main_tab_account).performClick();
        settle(50);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyAccountFragment) {
                return fragment.getView();
            }
        }
        // Reached when no attached fragment is a MyAccountFragment.
        throw new AssertionError("我的 is not shown");
    }

    /** Fills in the password form and taps 确定修改; checks the toast when one is expected. */
    private static void submit(ReSetPassWordActivity change, String current, String password, String again, String toast) {
        ((EditText) change.findViewById(R.id.et_current_login_password)).setText(current);
        ((EditText) change.findViewById(R.id.et_login_password)).setText(password);
        ((EditText) change.findViewById(R.id.et_re_login_password)).setText(again);
        // Reset so that a toast from an earlier attempt cannot pass for this one; when toast is
        // null, nothing is checked.
        ShadowToast.reset();
        change.findViewById(R.id.btn_submit).performClick();
        if (toast != null) {
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
    }

    private static SweetAlertDialog awaitAlert() {
        // Polls until the newest dialog is a SweetAlertDialog that is showing; an older dialog, or
        // one already dismissed, does not count.
        BackendRule.waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest instanceof SweetAlertDialog && latest.isShowing();
        });
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }
}
