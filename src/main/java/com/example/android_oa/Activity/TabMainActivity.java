/*
 * Hosts the app's bottom tab bar and swaps fragments in one container as tabs are tapped. initView
 * adds the home fragment under the key "app". onClick hides the fragment named by currentFName,
 * then either adds the target fragment on its first visit or shows the kept instance. It then
 * records the key and calls switchStatus to repaint all five tab icons and labels. Two tabs only
 * show a toast. The back key sends the user to the launcher instead of leaving the activity. Once
 * posted, a self-rescheduling runnable raises a local notification every 20 seconds through
 * creatNotification and sendCustomNotify.
 */
package com.example.android_oa.Activity;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.android_oa.Fragment.LandFragment;
import com.example.android_oa.Fragment.MainFragment;
import com.example.android_oa.Fragment.MyAccountFragment;
import com.example.android_oa.R;
import com.example.android_oa.Utils.T;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements OnClickListener itself, so one onClick serves every tab container that initView
 * registers.
 */
public class TabMainActivity extends BasicActivity implements View.OnClickListener {

    /**
     * Fragments are created lazily on the first tap of their tab and then kept, so a null field
     * means that tab has never been opened. mainFragment is set in initView and never cleared
     * afterwards.
     */
    private Fragment mainFragment;
    private Fragment approvalFragment;
    private Fragment myAccountFragment;
    private Fragment integralMallFragment, creaditFragment;

    private LinearLayout main_tab_loan, main_tab_creadit, main_tab_mall;

    /**
     * These are the click targets for the five tab containers. Their order does not matter,
     * because onClick switches on the clicked view's id.
     */
    private int[] ids = {R.id.main_tab_app, R.id.main_tab_loan, R.id.main_tab_creadit, R.id.main_tab_account, R.id.main_tab_mall};
    private static final int VISIBILITY_SCREEN = -1000;
    /**
     * Maps the keys "app", "account" and "shenpi" to the fragments already added to the container.
     * Each value currentFName takes is put here before or when it is set. So
     * fragments.get(currentFName) in onClick always returns an added fragment to hide.
     */
    private HashMap<String, Fragment> fragments;
    private String currentFName; //当前显示的fragment名称
    private FragmentManager fm;
    private Context mContext;
    private NotificationManager mManager;
    private boolean broastCastTag;

    /**
     * Once posted to handler, it raises the notification and then reposts itself 20 seconds (1000
     * * 20 ms) later, so it repeats until it is removed from the handler.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            Log.d("定时器", "1");
            sendCustomNotify();
            handler.postDelayed(this, 1000 * 20);
        }
    };
    public final String MYACTION = "android.intent.action.STARTMYAP";
    /**
     * Created with no Looper argument, so it is bound to the thread that constructs the activity,
     * which is the main thread, and runnable runs there.
     */
    Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_main_bottom);
        mContext = this;
        // fm must be set before initView, which begins the first fragment transaction with it.
        fm = getSupportFragmentManager();
        initView();

    }

    /**
     * Asks the system for running services with no count limit (Integer.MAX_VALUE). Returns true
     * as soon as one has the given class name; an empty list gives false.
     */
    public boolean isWorked() {
        ActivityManager myManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager
                .getRunningServices(Integer.MAX_VALUE);
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().toString()
                    .equals("com.example.android_oa.service.MyService")) {
                return true;
            }
        }
        return false;
    }

    private void initView() {
        main_tab_loan = (LinearLayout) findViewById(R.id.main_tab_loan);
        main_tab_creadit = (LinearLayout) findViewById(R.id.main_tab_creadit);
        main_tab_mall = (LinearLayout) findViewById(R.id.main_tab_mall);
        for (int i = 0; i < ids.length; i++) {
            findViewById(ids[i]).setOnClickListener(this);
        }
        fragments = new HashMap<>();
        // The home fragment is added rather than replaced, so later tabs can be layered in the
        // same container and toggled with hide and show.
        FragmentTransaction transation = fm.beginTransaction();
        mainFragment = MainFragment.newInstance();
        transation.add(R.id.frame_content, mainFragment);
        fragments.put("app", mainFragment);
        transation.commit();
        // Starts the current-tab key at "app" to match the fragment just added. onClick compares
        // against it to ignore taps on the tab already open.
        currentFName = "app";
    }

    @Override
    public void onClick(View v) {
        // The two toast-only tabs still reach the commit below with nothing queued, so the visible
        // fragment and currentFName stay unchanged.
        FragmentTransaction transaction = fm.beginTransaction();

        switch (v.getId()) {
            case R.id.main_tab_account:
                //我的账户
                if (currentFName.equals("account")) return;
                // Example: from "app", the first tap here hides mainFragment, adds a new
                // MyAccountFragment and stores it as "account". A later tap from "shenpi" hides
                // the approval fragment and just shows the kept account instance.
                transaction.hide(fragments.get(currentFName));
                if (myAccountFragment == null) {
                    myAccountFragment = MyAccountFragment.newInstance();
                    transaction.add(R.id.frame_content, myAccountFragment);
                    fragments.put("account", myAccountFragment);
                } else transaction.show(myAccountFragment);
                switchStatus(4);
                currentFName = "account";
                break;

            case R.id.main_tab_app:
                //主页
                if (currentFName.equals("app")) return;
                transaction.hide(fragments.get(currentFName));
                // The key is updated before the show. Because initView already set mainFragment,
                // this path shows the kept instance.
                currentFName = "app";
                if (mainFragment == null) {
                    mainFragment = MainFragment.newInstance();
                    transaction.add(R.id.frame_content, mainFragment);
                } else transaction.show(mainFragment);
                switchStatus(1);
                break;
            case R.id.main_tab_loan:
                //审批
                if (currentFName.equals("shenpi")) return;
                transaction.hide(fragments.get(currentFName));
                // LandFragment backs the approval tab under the key "shenpi". It is created once
                // and afterwards only shown.
                if (approvalFragment == null) {
                    approvalFragment = LandFragment.newInstance();
                    transaction.add(R.id.frame_content, approvalFragment);
                    fragments.put("shenpi", approvalFragment);
                } else transaction.show(approvalFragment);
                currentFName = "shenpi";
                switchStatus(2);
                break;
            case R.id.main_tab_creadit:
                // This tab and the mall tab only show a toast. No fragment is hidden and the tab
                // colors do not change.
                T.ss("功能暂未开放");
                break;
            case R.id.main_tab_mall:
                //积分商城
                T.ss("功能暂未开放");
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved, where commit would throw. Such a switch may be lost if the activity is later
        // restored.
        transaction.commitAllowingStateLoss();
    }

    //改变图标颜色和下方文字颜色
    private void switchStatus(int which) {
        // Each branch sets all five icons and all five label colors, so no earlier highlight can
        // linger. onClick passes 1 for home, 2 for approval and 4 for account. Any value outside 1
        // to 4 lands in the final branch, which gives the fifth item the orange icon and
        // tab_text_color.
        if (which == 1) {
            ((ImageView) findViewById(R.id.main_tab_iv1)).setImageDrawable(getResources().getDrawable(R.mipmap.home_tab_home_2x));
            ((ImageView) findViewById(R.id.main_tab_iv2)).setImageDrawable(getResources().getDrawable(R.mipmap.home_tab_loan_2x));
            ((ImageView) findViewById(R.id.main_tab_iv3)).setImageDrawable(getResources().getDrawable(R.mipmap.home_tab_creditcard2x));
            ((ImageView) findViewById(R.id.main_tab_iv4)).setImageDrawable(getResources().getDrawable(R.mipmap.home_tab_wode_2x));
            ((ImageView) findViewById(R.id.main_tab_iv5)).setImageDrawable(getResources().getDrawable(R.mipmap.icon_jifen_grey2x));
            ((TextView) findViewById(R.id.main_tab_tv1)).setTextColor(getResources().getColor(R.color.tab_text_gray));
            ((TextView) findViewById(R.id.main_tab_tv2)).setTextColor(getResources().getColor(R.color.tab_text_gray));
            ((TextView) findViewById(R.id.main_tab_tv3)).setTextColor(getResources().getColor(R.color.tab_text_color));
            ((TextView) findViewById(R.id.main_tab_tv4)).setTextColor(getResources().getColor(R.color.tab_text_gray));
            ((TextView) findViewById(R.id.main_tab_tv5)).setTextColor(getResources().getColor(R.color.tab_text_gray));
        } else if (which == 2) {
            ((ImageView) findViewById(R.id.main_tab_iv1)).setImageDrawable(getResources().getDrawable(R.mipmap.home_tab_home_2x));
            ((ImageView) findViewById(R.id.main_tab_iv2)).setImageDrawable(getResources().getDrawable(R.mipmap.home_tab_loan2x));
            ((ImageView) findViewById(R.id.main_tab_iv3)).setImageDrawable(getResources().getDrawable(R.mipmap.home_tab_creditcard_2x));
            ((ImageView) findViewById(R.id.main_tab_iv4)).setImageDrawable(getResources().getDrawable(R.mipmap.home_tab_wode_2x));
            ((ImageView) findViewById(R.id.main_tab_iv5)).setImageDrawable(getResources().getDrawable(R.mipmap.icon_jifen_grey2x));
            ((TextView) findViewById(R.id.main_tab_tv1)).setTextColor(getResources().getColor(R.color.tab_text_gray));
            ((TextView) findViewById(R.id.main_tab_tv2)).setTextColor(getResources().getColor(R.color.tab_text_color));
            ((TextView) findViewById(R.id.main_tab_tv3)).setTextColor(getResources().getColor(R.color.tab_text_gray));
            ((TextView) findViewById(R.id.main_tab_tv4)).setTextColor(getResources().getColor(R.color.tab_text_gray));
            ((TextView) findViewById(R.id.main_tab_tv5)).setTextColor(getResources().getColor(R.color.tab_text_gray));
        } else if (which == 3) {
            ((ImageView) findViewById(R.id.main_tab_iv1)).setImageDrawable(getResources().getDrawable(R.mipmap.home_tab_home2x));
            ((ImageView) findViewById(R.id.main_tab_iv2)).setImageDrawable(getResources().getDrawable(R.mipmap.home_tab_loan_2x));
            ((ImageView) findViewById(R.id.main_tab_iv3)).setImageDrawable(getResources().getDrawable(R.mipmap.home_tab_creditcard_2x));
            ((ImageView) findViewById(R.id.main_tab_iv4)).setImageDrawable(getResources().getDrawable(R.mipmap.home_tab_wode_2x));
            ((ImageView) findViewById(R.id.main_tab_iv5)).setImageDrawable(getResources().getDrawable(R.mipmap.icon_jifen_grey2x));
            ((TextView) findViewById(R.id.main_tab_tv1)).setTextColor(getResources().getColor(R.color.tab_text_color));
            ((TextView) findViewById(R.id.main_tab_tv2)).setTextColor(getResources().getColor(R.color.tab_text_gray));
            ((TextView) findViewById(R.id.main_tab_tv3)).setTextColor(getResources().getColor(R.color.tab_text_gray));
            ((TextView) findViewById(R.id.main_tab_tv4)).setTextColor(getResources().getColor(R.color.tab_text_gray));
            ((TextView) findViewById(R.id.main_tab_tv5)).setTextColor(getResources().getColor(R.color.tab_text_gray));
        } else if (which == 4) {
            ((ImageView) findViewById(R.id.main_tab_iv1)).setImageDrawable(getResources().getDrawable(R.mipmap.home_tab_home_2x));
            ((ImageView) findViewById(R.id.main_tab_iv2)).setImageDrawable(getResources().getDrawable(R.mipmap.home_tab_loan_2x));
            ((ImageView) findViewById(R.id.main_tab_iv3)).setImageDrawable(getResources().getDrawable(R.mipmap.home_tab_creditcard_2x));
            ((ImageView) findViewById(R.id.main_tab_iv4)).setImageDrawable(getResources().getDrawable(R.mipmap.home_tab_wode2x));
            ((ImageView) findViewById(R.id.main_tab_iv5)).setImageDrawable(getResources().getDrawable(R.mipmap.icon_jifen_grey2x));
            ((TextView) findViewById(R.id.main_tab_tv1)).setTextColor(getResources().getColor(R.color.tab_text_gray));
            ((TextView) findViewById(R.id.main_tab_tv2)).setTextColor(getResources().getColor(R.color.tab_text_gray));
            ((TextView) findViewById(R.id.main_tab_tv3)).setTextColor(getResources().getColor(R.color.tab_text_gray));
            ((TextView) findViewById(R.id.main_tab_tv4)).setTextColor(getResources().getColor(R.color.tab_text_color));
            ((TextView) findViewById(R.id.main_tab_tv5)).setTextColor(getResources().getColor(R.color.tab_text_gray));
        } else {
            ((ImageView) findViewById(R.id.main_tab_iv1)).setImageDrawable(getResources().getDrawable(R.mipmap.home_tab_home_2x));
            ((ImageView) findViewById(R.id.main_tab_iv2)).setImageDrawable(getResources().getDrawable(R.mipmap.home_tab_loan_2x));
            ((ImageView) findViewById(R.id.main_tab_iv3)).setImageDrawable(getResources().getDrawable(R.mipmap.home_tab_creditcard_2x));
            ((ImageView) findViewById(R.id.main_tab_iv4)).setImageDrawable(getResources().getDrawable(R.mipmap.home_tab_wode_2x));
            ((ImageView) findViewById(R.id.main_tab_iv5)).setImageDrawable(getResources().getDrawable(R.mipmap.icon_jifen_orange2x));
            ((TextView) findViewById(R.id.main_tab_tv1)).setTextColor(getResources().getColor(R.color.tab_text_gray));
            ((TextView) findViewById(R.id.main_tab_tv2)).setTextColor(getResources().getColor(R.color.tab_text_gray));
            ((TextView) findViewById(R.id.main_tab_tv3)).setTextColor(getResources().getColor(R.color.tab_text_gray));
            ((TextView) findViewById(R.id.main_tab_tv4)).setTextColor(getResources().getColor(R.color.tab_text_gray));
            ((TextView) findViewById(R.id.main_tab_tv5)).setTextColor(getResources().getColor(R.color.tab_text_color));
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press is taken (repeat count 0). Held-key repeats
        // and all other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            gohome();
            // super.onKeyDown is skipped for this press, so the default back handling that would
            // finish the activity is not started, and the activity stays alive behind the
            // launcher.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void gohome() {
        // ACTION_MAIN with CATEGORY_HOME opens the launcher. FLAG_ACTIVITY_NEW_TASK makes it start
        // in its own task.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);

    }

    private void sendCustomNotify() {

        // This call must come first, because creatNotification also assigns mManager, which the
        // notify call below uses.
        Notification.Builder builder = creatNotification();

        Intent intent = new Intent(getApplicationContext(),
                NotificationClickReceiver.class);
        // 设置url数据用于点击通知消息进行触发
        intent.putExtra("url", "www.baidu.com");
        // 点击通知时由NotificationClickReceiver接收广播
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                getApplicationContext(), 0, intent, 0);
        builder.setContentIntent(pendingIntent);
        // The fixed id 3 means each call replaces the previous notification instead of stacking a
        // new one.
        mManager.notify(3, builder.build());

    }

    private Notification.Builder creatNotification() {
        // The notification service is fetched and stored here, so every caller gets mManager set
        // as a side effect.
        mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // setAutoCancel(true) removes the notification from the shade when the user taps it.
        Notification.Builder builder = new Notification.Builder(this)
                .setAutoCancel(true)
                .setContentTitle("消息来了")
                .setContentText("消息通知内容")// 设置通知内容
                .setSmallIcon(R.mipmap.home_logo);// 设置通知小图标

        // On Android 8.0 (API 26) and above, a notification needs a channel. The builder receives
        // the channel id at the end of this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String channelId = "channel_id";
            String channelName = "app_msg";
            NotificationChannel chan = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            chan.canBypassDnd();//可否绕过，请勿打扰模式
            chan.canShowBadge();//桌面launcher消息角标
            chan.enableLights(true);//呼吸灯
            chan.enableVibration(true);//震动
            chan.setBypassDnd(true);//设置绕过免打扰模式
            chan.setLockscreenVisibility(VISIBILITY_SCREEN);//设置是否应在锁定屏幕上显示此频道的通知

            chan.setLightColor(Color.RED);
            chan.getAudioAttributes();
            // The pattern is in milliseconds: wait 100, vibrate 200, then wait 100.
            chan.setVibrationPattern(new long[]{100, 200, 100});
            chan.shouldShowLights();//是否会闪光

            // This runs on every call. Registering the same channel id again does not add a second
            // channel.
            mManager.createNotificationChannel(chan);
            builder.setChannelId(channelId);

        }
        return builder;

    }

    /**
     * Prints to standard output with a fixed prefix and a trailing newline, rather than going
     * through Log.
     */
    public static void showlog(String info) {

        System.out.print("Harlan" + " " + info + "\n");
    }


}
