/*
 * Custom Application that keeps a static reference to itself, sets up JPush only in the app's main
 * process and holds the host URL used for network calls. onCreate must run before getHostUrl or
 * setHostUrl, because the HostNameBean they use is created there. The host falls back to Urls.Host
 * until setHostUrl stores another one.
 */
package com.example.android_oa.Utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

import com.example.android_oa.Bean.HostNameBean;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.BuildConfig;

public class AppContext extends Application {

    public static AppContext mApplicationContext = null;
    private static HostNameBean hostNameBean;

    public static AppContext getInstance() {
        if (mApplicationContext == null) {
            mApplicationContext = new AppContext();
        }

        return mApplicationContext;
    }

    public Context getAppContext() {
        return this.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplicationContext = this;
        // Compares the current process name with the package name, so JPush starts only in the
        // main process and not in any other process the app runs.
        if(isUIProcess())
        {
            JPushInterface.setDebugMode(BuildConfig.DEBUG);
            JPushInterface.init(this);
        }
        hostNameBean = new HostNameBean();

    }

    public static String getHostUrl(){
        // A null main URL means none has been set, so the built-in Urls.Host is returned.
        return hostNameBean.getMainUrl() == null ? Urls.Host : hostNameBean.getMainUrl();
    }
    public static String getPicUrl(){
        return Urls.PicUrl;
    }
    public static void setHostUrl(String url){
        hostNameBean.setMainUrl(url);
    }
    public boolean isUIProcess() {
        // 获取当前进程的名字
        int pid = android.os.Process.myPid();
        // Stays empty if the current pid is not in the running list, which makes the check return
        // false.
        String processName = "";
        // 获取进程管理对象
        ActivityManager manager = (ActivityManager)getApplicationContext()
            .getSystemService(ACTIVITY_SERVICE);
        // 获取正在运行的进程列表
        List<ActivityManager.RunningAppProcessInfo> processList = manager
            .getRunningAppProcesses();
        // 遍历所有进程找到自己当前的进程名字
        for (ActivityManager.RunningAppProcessInfo process : processList) {
            if (process.pid == pid) {
                processName = process.processName;
                break;
            }
        }
        // 返回结果
        return TextUtils.equals(getPackageName(), processName);
    }

}
