/*
 * Tests the login screen against the backend rule and holds the helpers other tests use to reach
 * and read screens. Login comes either from the fields and the button, or happens on its own at
 * start when the remembered settings are fresh. The version check answered at start can block that
 * automatic login. The helpers navigate by taking the next intent an activity started from its
 * shadow and building that activity. They read a screen as the visible texts of a view tree joined
 * with |, which is the form most assertions compare against.
 */
package com.example.android_oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.example.android_oa.Activity.LoginActivity;
import com.example.android_oa.Activity.TabMainActivity;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.Utils.SharedPref;
import com.example.android_oa.View.SweetAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * The login screen: logging in, the version check, auto-login and the server
 * setting. The helpers at the bottom are shared with HomeTest, AccountTest and BackgroundTest.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void loginOpensMainWithTheUsersMenus() {
        TabMainActivity main = loginToMain(server, "lisi", "654321");
        // Login leaves the user's id in the static Infos.userId.
        assertEquals("1002", Infos.userId);
        assertEquals("营业日报|销售明细|营业汇总|宴席统计|个人业绩", labels(main, R.id.gride_main1));
        // labels returns an empty string for a grid with no adapter or no items.
        assertEquals("", labels(main, R.id.gride_main_jituan));
        assertEquals("营业日报|添加", labels(main, R.id.gride_main_my));
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() {
        LoginActivity login = openLogin();
        fillIn(login, "zhangsan", "000000");
        login.findViewById(R.id.btn_login_login).performClick();
        // The toast text comes from the backend reply, so the wait holds until that reply has been
        // handled.
        BackendRule.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", Infos.token);
    }

    @Test
    public void emptyNameOrPasswordShowsOwnToastAndSendsNothing() {
        AtomicInteger calls = new AtomicInteger();
        // The login route is replaced by one that counts calls and refuses, so any request sent
        // despite an empty field would show in the count.
        server.backend.routeOpen(Urls.Login, request -> {
            calls.incrementAndGet();
            throw new Backend.Refusal("不应收到");
        });
        LoginActivity login = openLogin();
        fillIn(login, "", "123456");
        login.findViewById(R.id.btn_login_login).performClick();
        assertEquals("请输入账号！", ShadowToast.getTextOfLatestToast());
        fillIn(login, "zhangsan", "");
        login.findViewById(R.id.btn_login_login).performClick();
        assertEquals("请输入密碼！", ShadowToast.getTextOfLatestToast());
        // Half a second of real time gives a stray request room to arrive before the count is
        // checked.
        settle(500);
        assertEquals(0, calls.get());
    }

    @Test
    public void differentVersionShowsTheUpdatePromptAndNoAutoLogin() {
        // The backend's version number is changed so that it differs from the app's, which brings
        // up the prompt.
        server.backend.data().getAsJsonObject("version").addProperty("number", "2.0");
        rememberLogin("zhangsan", "123456", new Date());
        LoginActivity login = openLogin();
        SweetAlertDialog prompt = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("更新提示", text(prompt, android.R.id.title));
        assertTrue(prompt.isShowing());
        // Back does not dismiss the prompt, and while it is open the remembered login is not used.
        prompt.onBackPressed();
        assertTrue(prompt.isShowing());
        settle(500);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void recentLoginLogsInAtStart() {
        // The settings keep only the day, so 14 days back is still taken as recent, while 15 days
        // back in the next test is not.
        rememberLogin("zhangsan", "123456", new Date(System.currentTimeMillis() - 14L * 24 * 3600 * 1000));
        LoginActivity login = openLogin();
        BackendRule.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Auto-login goes ahead without showing the update prompt.
        assertFalse(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(TabMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", Infos.userId);
    }

    @Test
    public void loginOlderThan15DaysIsNotRepeated() {
        rememberLogin("zhangsan", "123456", new Date(System.currentTimeMillis() - 15L * 24 * 3600 * 1000));
        LoginActivity login = openLogin();
        settle(500);
        assertNull(shadowOf(login).getNextStartedActivity());
        // The remembered name is put in the field even when no login is made.
        assertEquals("zhangsan", ((EditText) login.findViewById(R.id.et_login_user_name)).getText().toString());
    }

    @Test
    public void serverSettingIsUsedFromThenOn() {
        Backend other = Backend.start();
        try {
            // The second backend has a different password, so a successful login proves the new
            // server is in use.
            other.row("users", "loginName", "zhangsan").addProperty("password", "elsewhere1");
            LoginActivity login = openLogin();
            View serverRow = login.findViewById(R.id.ll_fuwuqi);
            // Nine taps on the logo leave the server row hidden, and the tenth shows it.
            for (int i = 0; i < 9; i++) {
                login.findViewById(R.id.logo_login).performClick();
            }
            assertEquals(View.GONE, serverRow.getVisibility());
            login.findViewById(R.id.logo_login).performClick();
            assertEquals(View.VISIBLE, serverRow.getVisibility());

            // An empty server field is refused with a toast.
            login.findViewById(R.id.btn_fuwuqi).performClick();
            assertEquals("请输入服务器", ShadowToast.getTextOfLatestToast());
            ((EditText) login.findViewById(R.id.et_fuwuqi)).setText(other.url());
            login.findViewById(R.id.btn_fuwuqi).performClick();
            assertEquals("修改服务器成功！", ShadowToast.getTextOfLatestToast());

            fillIn(login, "zhangsan", "elsewhere1");
            login.findViewById(R.id.btn_login_login).performClick();
            BackendRule.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
            assertEquals(TabMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // The second backend is stopped even when an assertion fails.
            other.stop();
        }
    }

    // ---- helpers shared by the tests of the core jobs ----

    /** Launches the login screen as the launcher does and waits until its version check has been answered. */
    static LoginActivity openLogin() {
        // Storage permissions are granted before the activity is built, so its setup runs with
        // them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // waitForCalls waits for the version check started during setup, so callers get the screen
        // after its reply has arrived.
        BackendRule.waitForCalls();
        return login;
    }

    /** Logs in through the login screen and starts the main screen it opens. */
    static TabMainActivity loginToMain(BackendRule server, String user, String password) {
        // server.login returns the login activity, whose next started intent must be for the main
        // screen.
        Intent next = shadowOf(server.login(user, password)).getNextStartedActivity();
        assertEquals(TabMainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(TabMainActivity.class, next).setup().get();
    }

    /** What an earlier login left in the app's settings. */
    static void rememberLogin(String user, String password, Date when) {
        SharedPref.getInstance("LoginUser", RuntimeEnvironment.getApplication()).putSharePrefString("User", user);
        SharedPref.getInstance("LoginUser", RuntimeEnvironment.getApplication()).putSharePrefString("UserPaWord", password);
        // The time is saved as yyyy-MM-dd, so only the day is kept; for example, a login at any
        // hour fourteen days back is saved as that date.
        SharedPref.getInstance("ROOT_Time", RuntimeEnvironment.getApplication()).putSharePrefString("Time",
                new SimpleDateFormat("yyyy-MM-dd").format(when));
        // a new process: the login screen may log in once
        Infos.isFirst = "true";
    }

    static void fillIn(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.et_login_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.et_login_user_pwd)).setText(password);
    }

    /** Starts the activity the given one has just asked for, as the system would. */
    static Activity start(Activity from) {
        // The intent is consumed from the shadow's queue; if nothing was started it is null and
        // the call fails. The class is loaded by name and built with the same intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The labels of a menu grid, joined with "|", as its adapter shows them. */
    static String labels(Activity activity, int gridId) {
        // Each cell is built fresh by the adapter with no recycled view, so the labels come from
        // the data even for cells that are not on screen.
        GridView grid = activity.findViewById(gridId);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            labels.append(i == 0 ? "" : "|").append(text(cell, R.id.item_tv_gf_name));
        }
        return labels.toString();
    }

    /** Taps the cell of a menu grid that shows label. */
    static void tapMenu(Activity activity, int gridId, String label) {
        GridView grid = activity.findViewById(gridId);
        // The label's index in the joined list is its adapter position; a missing label gives -1
        // and fails the assertion with the labels listed.
        int position = java.util.Arrays.asList(labels(activity, gridId).split("\\|")).indexOf(label);
        assertTrue(label + " not in " + labels(activity, gridId), position >= 0);
        // The click passes the position as both the position and the id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The texts of the shown TextViews under view, joined with "|". */
    static String shown(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    /**
     * Pre-order walk: a view that is not VISIBLE is skipped along with all its children, and
     * TextViews with empty text add nothing. EditTexts count as TextViews. For a group showing A,
     * a GONE child B and a child C, the result is A|C.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(texts.length() == 0 ? "" : "|").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Runs the main looper for a while of real time, for replies that must not come. */
    static void settle(long millis) {
        // Each pass idles the main looper for 20 ms of its clock and sleeps 20 ms of real time so
        // background threads can progress; because every pass sleeps, 500 ms gives at most 25
        // passes. An interrupt fails the test.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
