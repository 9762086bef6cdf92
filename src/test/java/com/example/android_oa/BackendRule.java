package com.example.android_oa;

import android.Manifest;
import android.widget.EditText;

import com.example.android_oa.Activity.LoginActivity;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.Utils.AppContext;
import com.example.android_oa.net.HttpUtil;
import com.loopj.android.http.AsyncHttpClient;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;

/**
 * Starts the backend replacement (with a fresh copy of its seed) for one test, points the app at it
 * the way the login screen's server field does, and stops it afterwards.
 */
public class BackendRule extends ExternalResource {

    public Backend backend;

    @Override
    protected void before() {
        Infos.CleanData(); // each test starts as a fresh process would, with no session
        keepCalls();
        backend = Backend.start();
        AppContext.setHostUrl(backend.url());
        Urls.PicUrl = backend.url() + Backend.PICS;
    }

    /**
     * async-http 1.4.4 holds a call's response handler only weakly once the call has run. A device's
     * main looper delivers the reply at once; here it waits until the test idles the looper, and a
     * garbage collection in between would drop it. So the app's clients get pools that keep their calls.
     */
    private static void keepCalls() {
        try {
            for (String[] client : new String[][]{{"client", "Timeout"}, {"clientSendFile", "TimeoutBig"}}) {
                Field field = HttpUtil.class.getDeclaredField(client[0]);
                Field timeout = HttpUtil.class.getDeclaredField(client[1]);
                field.setAccessible(true);
                timeout.setAccessible(true);
                List<Runnable> calls = new ArrayList<>();
                AsyncHttpClient http = new AsyncHttpClient();
                http.setTimeout(timeout.getInt(null));
                http.setThreadPool(new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>()) {
                    @Override
                    protected <T> RunnableFuture<T> newTaskFor(Runnable call, T value) {
                        calls.add(call);
                        return super.newTaskFor(call, value);
                    }
                });
                field.set(null, http);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void after() {
        backend.stop();
    }

    /**
     * Logs in as the user would: storage granted, the login screen filled in and its button clicked;
     * returns the login screen once the session has arrived.
     */
    public LoginActivity login(String user, String password) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Infos.token = "";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.et_login_user_pwd)).setText(password);
        login.findViewById(R.id.btn_login_login).performClick();
        waitFor(() -> Infos.token != null && !Infos.token.isEmpty());
        return login;
    }

    /**
     * Idles the main looper, through which async-http delivers its callbacks, until cond holds;
     * fails after 10 s.
     */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
