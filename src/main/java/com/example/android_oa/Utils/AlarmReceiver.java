/*
 * Opens the login screen each time this receiver gets a broadcast, after writing a log line.
 */
package com.example.android_oa.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.android_oa.Activity.LoginActivity;

public class AlarmReceiver extends BroadcastReceiver
{
    public final String MYTAG = "Ray";
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v(MYTAG, "I am AlarmReceiver,I receive the message");
        Intent in =new Intent();
        in.setClass(context, LoginActivity.class);
        // NEW_TASK is required because a receiver's context is not an activity, and starting an
        // activity from such a context without it fails.
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(in);
    }
}
