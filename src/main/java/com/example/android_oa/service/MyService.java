/*
 * Background service that, when created, registers a native process monitor for the app's own uid
 * and then starts a fixed-rate timer that opens the login screen once. onCreate looks up the uid
 * and passes it as a string to Watcher.createAppMonitor. Any exception in that step is swallowed,
 * so the timer still starts. onDestroy cancels the timer so no ticks fire after the service is
 * gone. Binding is not supported, since onBind returns null.
 */
package com.example.android_oa.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;

import com.example.android_oa.Activity.LoginActivity;

import java.util.Timer;
import java.util.TimerTask;

public class MyService extends Service {
    // 启动服务 我们便启动轮询定时器
    int tickCount = 0; // 监控 计数
    /**
     * Null until onCreate assigns it, which is why onDestroy checks for null before cancelling.
     */
    Timer timer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // 应用包名的uid
            final ApplicationInfo ai = getPackageManager().getApplicationInfo("com.example.android_oa", PackageManager.GET_SERVICES);
            // The uid comes from the installed package record and is handed on as a decimal
            // string.
            final int id = ai.uid;
            //创建监控
            Watcher w = new Watcher(this);
            w.createAppMonitor(String.valueOf(id));

        } catch (Exception ex) {
        }

        // 启动定时器，第10次计时时打开登录页
        timer = new Timer();
        // The first run is at 0 ms and then every 3000 ms, so tick 10 arrives about 27 seconds
        // after creation.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                tickCount++;
                if (tickCount == 10) {
                    Intent in = new Intent();
                    // The application context is used because this run method executes on the
                    // timer's background thread, not inside an activity.
                    in.setClass(getApplicationContext(), LoginActivity.class);
                    // 如果Service里的意图没有此句处代码，运行会报错
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(in);
                }
            }
        }, 0, 3000);
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Delegates to Service, so the restart behaviour is the base class default.
        return super.onStartCommand(intent, flags, startId);
    }

}
