/*
 * Callback base in which only the no-argument permissionGranted must be implemented, and every
 * other hook does nothing unless overridden. The Permission-taking variants serve requestGroup,
 * and the no-argument refuse and notip hooks serve requestEach.
 */
package com.example.android_oa.Utils;

import com.tbruyelle.rxpermissions2.Permission;

public abstract class SecretaryRxPermissionInterface {


   protected abstract void permissionGranted();
   protected void  permissionRefuse(){};
   protected void  notip(){};
   protected void  permissionGranted(Permission permission){};
   protected void  permissionRefuse(Permission permission){};
   protected void  notip(Permission permission){};



}
