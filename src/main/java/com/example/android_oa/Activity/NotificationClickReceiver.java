/*
 * Receives a broadcast and does nothing with the given context or intent, since onReceive has no
 * statements.
 */
package com.example.android_oa.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
