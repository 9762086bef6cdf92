/*
 * Singleton that requests runtime permissions through RxPermissions and reports the outcome
 * through a SecretaryRxPermissionInterface. getInstance must be called first with the current
 * activity, and it rebuilds the RxPermissions object when the activity changes. Both request
 * methods count grants in num, which is reset at the start of each call, so the all-granted
 * callback fires only after every requested permission has been granted.
 */
package com.example.android_oa.Utils;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class SecretaryRxPermission {
    /**
     * Counts granted permissions for the most recent request and is shared by requestEach and
     * requestGroup.
     */
    private int num = 0;
    private static SecretaryRxPermission instance = null;
    private static RxPermissions rxPermissions = null;
    private static FragmentActivity fragmentActivity = null;

    private SecretaryRxPermission() {
    }

    public static SecretaryRxPermission getInstance(FragmentActivity mFragmentActivity) {
        if (instance == null) {
            // Re-checks inside the class lock so that only one instance is created.
            synchronized (SecretaryRxPermission.class) {
                if (instance == null) {
                    instance = new SecretaryRxPermission();
                }
            }
        }
        if (fragmentActivity != mFragmentActivity) {
            fragmentActivity = mFragmentActivity;
            rxPermissions = new RxPermissions(mFragmentActivity);
        }
        return instance;
    }

    /**
     * permissionGranted fires once, after all the permissions are granted. permissionRefuse fires
     * for each denial that can be asked again, and each permanent denial gets a toast plus notip.
     */
    public void requestEach(String hint, final SecretaryRxPermissionInterface si, final String... permissions) {
        num = 0;
        rxPermissions
            .requestEach(permissions) //请求权限
            .subscribe(new Consumer<Permission>() {
                @Override
                public void accept(Permission permission) throws Exception {  // will emit 1 Permission object
                    if (permission.granted) {
                        num += 1;
                        // For example, three permissions all granted raise num to 1, 2 and 3, and
                        // the callback fires on the third; any denial keeps num below the length,
                        // so it never fires.
                        if (num == permissions.length)
                            si.permissionGranted();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        si.permissionRefuse();


                    } else {
                        // The toast uses the application context, not the cached activity.
                        Toast.makeText(AppContext.getInstance().getAppContext(), "应用程序运行缺少" + hint + "权限，请前往设置页面打开", Toast.LENGTH_LONG).show();
                        si.notip();

                    }
                }
            });
    }

    /**
     * Like requestEach, but each Permission is also passed to the per-permission callbacks, and no
     * toast is shown.
     */
    public void requestGroup(final SecretaryRxPermissionInterface si, final String... permissions) {
        num = 0;
        rxPermissions
            .requestEach(permissions)
            .subscribe(new Consumer<Permission>() {
                @Override
                public void accept(Permission permission) throws Exception {  // will emit 1 Permission object
                    if (permission.granted) {
                        num += 1;
                        if (num == permissions.length)
                            si.permissionGranted();
                        // The per-permission grant callback runs for every grant; on the last
                        // grant it runs after the all-granted callback.
                        si.permissionGranted(permission);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        si.permissionRefuse(permission);

                    } else {
                        si.notip(permission);
                    }
                }
            });
    }


}
