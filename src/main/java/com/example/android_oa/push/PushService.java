/*
 * Subclasses JCommonService without changes, giving JPush a service class here.
 */
package com.example.android_oa.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
