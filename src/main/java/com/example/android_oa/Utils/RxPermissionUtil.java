/*
 * Shared helper that asks for runtime permissions through RxPermissions and reports each grant to
 * a callback. getInstance must first be called with the current activity. It rebuilds the
 * RxPermissions object whenever a different activity is passed, and the toast uses that cached
 * activity.
 */
package com.example.android_oa.Utils;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class RxPermissionUtil {

    private static RxPermissionUtil instance = null;
    private static RxPermissions rxPermissions = null;
    private static FragmentActivity fragmentActivity=null;
    public static RxPermissionUtil getInstance(FragmentActivity mfragmentActivity){
        if(instance==null){
            instance = new RxPermissionUtil();
        }
        if(fragmentActivity!=mfragmentActivity){
            fragmentActivity=mfragmentActivity;
            rxPermissions = new RxPermissions(mfragmentActivity);
        }
        return instance;
    }
    /**
     * permissionGranted fires once for each granted permission, so two granted permissions call it
     * twice. A permanent denial shows a toast naming hint, and a denial that can still be asked
     * again does nothing.
     */
    public void requestEach(String hint, final RxPermissionInterface si ,final String ... permissions){
        rxPermissions
                .requestEach(permissions)
                .subscribe(permission -> { // will emit 1 Permission object
                    if (permission.granted) {
                        si.permissionGranted();
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        Toast.makeText(fragmentActivity, "应用程序运行缺少"+hint+"权限，请前往设置页面打开", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
