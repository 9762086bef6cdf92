package com.example.android_oa;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.example.android_oa.Activity.LoginActivity;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.Utils.AppContext;
import com.example.android_oa.Utils.AppManager;
import com.example.android_oa.net.HttpUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Starts the backend replacement (with a fresh copy of its seed) for one test, points the app at it
 * the way the login screen's server field does, and stops it afterwards.
 */
public class BackendRule extends ExternalResource {

    public Backend backend;

    /** The app's calls since the test began, kept (see keepCalls), and their runs. */
    private static final List<Runnable> calls = new CopyOnWriteArrayList<>();
    private static final List<Future<?>> runs = new CopyOnWriteArrayList<>();

    @Override
    protected void before() {
        Infos.CleanData(); // each test starts as a fresh process would, with no session
        freshProcess();
        keepCalls();
        backend = Backend.start();
        AppContext.setHostUrl(backend.url());
        Urls.PicUrl = backend.url() + Backend.PICS;
    }

    /** Sets the rest of the process-wide state that an earlier test may have left back to its start. */
    private static void freshProcess() {
        Infos.isFirst = "true";
        Infos.dateLimit = 0;
        Infos.ZTID = "";
        Infos.menuListCW = new ArrayList<>();
        Infos.RuKuChangeList = new ArrayList<>();
        Infos.WuXingChangeList = new ArrayList<>();
        Infos.ShouKuanChangeList = new ArrayList<>();
        Infos.YingFuChangeList = new ArrayList<>();
        Infos.fapiaoList = new ArrayList<>();
        try {
            Field activities = AppManager.class.getDeclaredField("instance");
            activities.setAccessible(true);
            activities.set(null, null);
            // a click on a ButterKnife-bound view turns clicks off until its looper runs a re-enable
            // that the end of the previous test may have dropped
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * async-http 1.4.4 holds a call's response handler only weakly once the call has run. A device's
     * main looper delivers the reply at once; here it waits until the test idles the looper, and a
     * garbage collection in between would drop it. So the app's clients get pools that keep their calls.
     */
    private static void keepCalls() {
        calls.clear();
        runs.clear();
        try {
            for (String[] client : new String[][]{{"client", "Timeout"}, {"clientSendFile", "TimeoutBig"}}) {
                Field field = HttpUtil.class.getDeclaredField(client[0]);
                Field timeout = HttpUtil.class.getDeclaredField(client[1]);
                field.setAccessible(true);
                timeout.setAccessible(true);
                AsyncHttpClient http = new AsyncHttpClient() {
                    // The library runs every call of a client in one shared HttpContext, where each call
                    // puts its connection; two calls at once may then send over, or fail on, the other's
                    // (a detail screen's calls start together). Each call gets its own, over the shared one.
                    @Override
                    protected RequestHandle sendRequest(DefaultHttpClient client, HttpContext shared, HttpUriRequest request,
                            String contentType, ResponseHandlerInterface handler, Context context) {
                        return super.sendRequest(client, new BasicHttpContext(shared), request, contentType, handler, context);
                    }
                };
                http.setTimeout(timeout.getInt(null));
                http.setThreadPool(new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>()) {
                    @Override
                    protected <T> RunnableFuture<T> newTaskFor(Runnable call, T value) {
                        RunnableFuture<T> run = super.newTaskFor(call, value);
                        calls.add(call);
                        runs.add(run);
                        return run;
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
     * Idles the main looper (due work and the next frames) until every call the app has made is
     * answered and its reply handled, as a user who waits for the screen to settle; fails after 10 s.
     * The library parses a JSON reply on a thread of its own and then posts it to the main looper, so
     * such a thread still running counts as a call.
     */
    public static void waitForCalls() {
        until(() -> !calling(), () -> ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS));
    }

    private static boolean calling() {
        for (Future<?> run : runs) {
            if (!run.isDone()) {
                return true;
            }
        }
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(JsonHttpResponseHandler.class.getName() + "$")) {
                    return true;
                }
            }
        }
        return !Shadows.shadowOf(Looper.getMainLooper()).isIdle();
    }

    /**
     * Idles the main looper, through which async-http delivers its callbacks, until cond holds;
     * fails after 10 s.
     */
    public static void waitFor(BooleanSupplier cond) {
        until(cond, ShadowLooper::idleMainLooper);
    }

    /** Runs idle, then checks cond, every 20 ms of real time until cond holds; fails after 10 s. */
    static void until(BooleanSupplier cond, Runnable idle) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle.run();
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
