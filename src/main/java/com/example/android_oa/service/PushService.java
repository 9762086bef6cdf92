/*
 * Empty subclass of the push library's common service that inherits all of its behaviour
 * unchanged.
 */
package com.example.android_oa.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
