/*
 * Tests of the app's background parts, driven through the platform with no backend and no activity
 * set up first. Each test sends a broadcast or creates a service, lets the main looper deliver the
 * work, and then checks what the shadows recorded: the alarm scheduled, the toast shown or the
 * activity started. The service test waits in real time, so it takes at least 25 s.
 */
package com.example.android_oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import com.example.android_oa.Activity.LoginActivity;
import com.example.android_oa.service.MyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * What runs without a screen: the boot receiver and its alarm, the push receiver
 * and the monitored service.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    @Test
    public void bootSchedulesTheAlarmThatOpensTheLoginScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Broadcasts are delivered through the main looper, so idling it is what runs the boot
        // receiver before the alarm is read.
        ShadowLooper.idleMainLooper();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(10 * 1000, alarm.getIntervalMs());
        // The boot broadcast itself starts nothing; the login screen must come only from the
        // alarm.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Sending the alarm's PendingIntent does what the alarm manager does when it goes off; the
        // looper is idled again so the start is recorded.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // Masking with the flag checks only that NEW_TASK is set, as a start from outside an
        // activity needs, whatever other flags are present.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void pushedCustomMessageShowsAsToast() {
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        push.addCategory("com.example.android_oa");
        push.putExtra("cn.jpush.android.MESSAGE", "今晚盘点，请提前到岗");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        ShadowLooper.idleMainLooper();
        assertEquals("今晚盘点，请提前到岗", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serviceOpensTheLoginScreenOnItsTenthTick() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // created as the system creates a started service; its Watcher loads the monitor stand-in
        Robolectric.buildService(MyService.class).create().startCommand(0, 1);
        // ticks come every 3 s from the first at once: the 10th after 27 s
        Thread.sleep(25000);
        // At 25 s, 2 s before the tenth tick, the login screen must not have started yet.
        assertNull(shadowOf(app).getNextStartedActivity());
        long end = System.currentTimeMillis() + 5000;
        Intent started = null;
        // Polls every 100 ms for up to 5 s, which covers the tick due at 27 s; if nothing arrives,
        // started stays null and the last line fails.
        while (started == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }
}
