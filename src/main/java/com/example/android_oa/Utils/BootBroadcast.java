/*
 * On any broadcast it receives, schedules a repeating wake-up alarm that sends a broadcast to
 * AlarmReceiver every 10 seconds, with the first one about 3.5 seconds from now.
 */
package com.example.android_oa.Utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BootBroadcast  extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent) {
        //设置一个10秒的定时器
        Intent intent1 = new Intent("cn.pocketdigi.update.alarm");
        intent1.setClass(context, AlarmReceiver.class);
        // Request code 0 with an identical intent yields the same PendingIntent each time, so a
        // later setRepeating replaces the earlier alarm rather than adding another.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent1, 0);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Log.d("BootBroadcast", "BootBroadcast");
        am.setRepeating(AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + 3500, 10 * 1000, pi);
    }
}
