/*
 * Callback a screen implements to run its own code once a requested permission is granted.
 */
package com.example.android_oa.Utils;

public interface RxPermissionInterface {

    void permissionGranted();
}
