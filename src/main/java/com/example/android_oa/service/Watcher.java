/*
 * Java side of a native monitor backed by the "monitor" library. createAppMonitor asks the native
 * code to create a watcher for a uid and then to connect to it. It runs the connect step even when
 * creation fails and logs each outcome through TabMainActivity.showlog. isServiceRunning asks
 * ActivityManager whether a service whose simple class name equals mMonitoredService is running,
 * and reports the answer as 1 or 0.
 */
package com.example.android_oa.service;

import android.app.ActivityManager;
import android.content.Context;

import com.example.android_oa.Activity.TabMainActivity;

import java.util.ArrayList;

public class Watcher {
    static
    {
        // Runs once when the class is first loaded, so the native methods are bound before any
        // Watcher is constructed.
        System.loadLibrary("monitor");
    }
    // 看护服务
    private String mMonitoredService = "MyService";
    // 上下文
    private Context mContext;

    public Watcher(Context ctx)
    {
        // Kept for the system-service lookup in isServiceRunning.
        mContext = ctx;
    }

    /**
     * 创建应用监控
     */
    public void createAppMonitor(String uid)
    {
        // 创建监控
        if (!createWatcher(uid))
        {
            TabMainActivity.showlog("<<Monitor created failed>>");
        }
        else
        {
            // 输出成功
            TabMainActivity.showlog("<<Monitor created success>>");
        }

        // 连接至监控端
        if (!connectToMonitor())
        {
            TabMainActivity.showlog("<<Connect To Monitor failed>>");
        }
        else
        {
            // 输出成功
            TabMainActivity.showlog("<<Connect To Monitor success>>");
        }
    }

    /**
     * 看护服务是否健在
     * @return 0 否， 1 是 服务存活
     */
    private int isServiceRunning()
    {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to 1024 running services. Returns 1 only when a simple class name equals
        // mMonitoredService exactly.
        ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) am.getRunningServices(1024);
        for (int i = 0; i < runningService.size(); i++)
        {
            String className = runningService.get(i).service.getClassName();
            // When a class name has no dot, lastIndexOf gives -1 and substring(0) compares the
            // whole name.
            if (mMonitoredService.equals(className.substring(className.lastIndexOf('.') + 1)))
            {
                return 1;
            }
        }
        return 0;
    }

    /**
     * All three methods are implemented in the loaded native library; createWatcher receives the
     * uid as a string.
     */
    private native boolean createWatcher(String strUid);
    private native boolean connectToMonitor();
    private native int sendMsgToMonitor(String strMsg);
}
