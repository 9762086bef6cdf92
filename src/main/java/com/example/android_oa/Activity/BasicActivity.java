/*
 * Base activity for the app's screens. It adds each instance to AppManager on create and removes
 * it on destroy. It also provides shared helpers: one lazily built loading dialog kept in a field,
 * alert and re-login dialogs, status-bar styling, a network-error toast, a request counter and
 * dp/px conversion. The loading dialog is built on the first show and the field is set to null on
 * every dismiss, so each show after a dismiss builds a new dialog without the earlier listeners.
 * Most helpers swallow exceptions and skip showing a dialog while the activity is finishing.
 */
package com.example.android_oa.Activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.AppManager;
import com.example.android_oa.Utils.OptAnimationLoader;
import com.example.android_oa.Utils.ToastUtil;
import com.example.android_oa.View.SweetAlertDialog;

public class BasicActivity extends FragmentActivity {

    /**
     * 显示相关
     */
    OptAnimationLoader.MyDialog dialog;
    /**
     * Holds the most recent dialog from showMessage; each call replaces it.
     */
    SweetAlertDialog al;


    /**
     * 数据请求个数
     */
    private int webRequestNum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated from saved state. Instead of
        // restoring, the task is cleared and LoginActivity is started, while this activity still
        // completes its own onCreate.
        if (savedInstanceState != null) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // 添加Activity进入堆栈
        AppManager.getAppManager().addActivity(this);

    }

    @Override
    protected void onDestroy() {
        // Removed from the AppManager stack before the platform teardown in super.onDestroy.
        AppManager.getAppManager().finishActivity(this);

        super.onDestroy();
    }


    // 得到Dialog实例
    public void getDialogInstance(Context mContext) {

        // Built only when none exists, so the context of whichever caller comes first is kept
        // until a dismiss sets the field to null.
        if (dialog == null) {
            dialog = new OptAnimationLoader.MyDialog(mContext);
        }
    }


    // 显示提醒弹窗
    public void showLoadingDialog() {
        try {
            getDialogInstance(this);
            // If the dialog is already showing, nothing is changed.
            if (dialog.isShowing()) {
                return;
            }
            dialog.setCanceledOnTouchOutside(false);
            if (dialog != null && !dialog.isShowing()) {
                if (!isFinishing()) {
                    dialog.show();
                }
            }
        } catch (Exception e) {


        }
    }


    public void showLoadingDialog(Activity mActivity) {
        try {
            // The dialog is built with mActivity only if no dialog exists yet; otherwise the
            // existing instance is reused whatever its context.
            getDialogInstance(mActivity);
            if (dialog.isShowing()) {
                return;
            }
            dialog.setCanceledOnTouchOutside(false);
            if (dialog != null && !dialog.isShowing() && mActivity != null && !mActivity.isFinishing()) {
                if (mActivity != null && !mActivity.isFinishing()) {
                    dialog.show();
                }
            }
        } catch (Exception e) {


        }
    }

    public void updateDialogDes(String des) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                // Only changes the text of a dialog that is visible; otherwise the call has no
                // effect.
                dialog.setText(des);
            }
        }
    }

    // 显示提醒弹窗
    public void showLoadingDialog(String des) {
        try {
            getDialogInstance(this);
            // The text is set before the visibility check, so calling this while the dialog is
            // showing just updates its message.
            if (des != null) {
                dialog.setText(des);
            }
            if (dialog.isShowing()) {
                return;
            }
            dialog.setCanceledOnTouchOutside(false);
            // In this variant only, cancelling the dialog (for example with back) also finishes
            // the activity.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface arg0) {
                    finish();
                }
            });
            if (dialog != null && !isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 不可取消的请等待
     *
     * @param des
     */
    public void showLoadingDialogCantCancle(String des) {
        try {
            getDialogInstance(this);
            if (des != null) {
                dialog.setText(des);
            }
            if (dialog.isShowing()) {
                return;
            }
            dialog.setCanceledOnTouchOutside(false);
            // Not cancelable, and the key listener below consumes back with a toast, so the user
            // cannot leave while the dialog is up.
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    // Returning true consumes the back key; every other key returns false and is
                    // handled normally.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        Toast.makeText(BasicActivity.this, "此阶段不能返回", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    return false;
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface arg0) {
                    finish();
                }
            });
            if (!isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {

        }
    }

    public void dismissLoadingDialog(Activity mActivity) {
        try {
            // 通知Loading页面
            if (dialog != null && dialog.isShowing()) {
                // The dialog is dismissed only when an activity is passed, but the finally block
                // clears the field in either case.
                if (mActivity != null) {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {

        } finally {
            // Always cleared; the next show builds a new dialog.
            dialog = null;
        }
    }

    public void dismissLoadingDialog() {
        try {
            // 通知Loading页面
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

        } catch (Exception e) {

        } finally {
            // Cleared even if dismiss throws, so the next show always builds a new instance.
            dialog = null;
        }
    }

    public void showMessage(final Object message, final boolean clickDestory) {
        // A null message, or one whose toString is empty, shows no dialog.
        if (message == null) {
            return;
        }
        try {

            if (TextUtils.isEmpty(message.toString())) {
                return;
            }
            al = new SweetAlertDialog(BasicActivity.this, SweetAlertDialog.WARNING_TYPE);
            al.setContentText(message.toString());
            al.setTitleText("提示");
            al.setCancelable(true);
            al.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismissWithAnimation();
                    // When clickDestory is true, confirming also closes the screen that showed the
                    // message.
                    if (clickDestory) {
                        finish();
                    }
                }
            });
            if (!isFinishing()) {
                al.show();
            }
        } catch (Exception e) {

        }
    }


    public void initTitleBar() {
        // Default status bar colour is white.
        initTitleBar(getResources().getColor(R.color.white));
    }

    @TargetApi(21)
    public void initTitleBar(int color) {
        try {
            // 设置状态栏颜色
            if (Build.VERSION.SDK_INT >= 21) {
                Window win = getWindow();
                // Translucent status has to be cleared and system-bar background drawing turned on
                // for setStatusBarColor to take effect.
                win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                win.setStatusBarColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initTitleBar2() {
        try {
            // 布局延伸到状态栏下，状态栏透明
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View decorView = getWindow().getDecorView();
                // Content is laid out under the status bar; LAYOUT_STABLE keeps the insets the
                // same when system bars change.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                // If the window has no action bar, the exception that follows is caught and
                // ignored.
                getActionBar().hide();
            }

        } catch (Exception e) {

        }
    }

    public void netWorkError(int statusCode, Throwable error) {
        dismissLoadingDialog();
        // Status 0 means no HTTP response arrived and is shown as a timeout; any other code is
        // shown as it is, e.g. 404 gives "网络错误：404".
        if (0 == statusCode) {
            ToastUtil.ss(this, "网络超时，请稍后再试.");
            return;
        }
        ToastUtil.ss(this, "网络错误：" + statusCode);
    }


    /**
     * 弹窗提示并重新登录
     *
     * @param rspmsg
     */
    public void reLogin(String rspmsg) {
        // Shows the given message; confirming goes straight to login without clearing Infos or
        // closing other activities, unlike reLogin().
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        BasicActivity.this.login();
                    }
                });
        try {
            if (!isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reLogin() {
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).setTitleText("提示")
                .setContentText("隐私数据异常，请重新登录！")
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        // Order: clear stored session data, close every tracked activity, then
                        // open login.
                        Infos.CleanData();
                        AppManager.getAppManager().finishAllActivity();
                        BasicActivity.this.login();
                    }
                });
        try {
            if (!isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void login() {
        Intent intent = new Intent(BasicActivity.this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the task so login becomes the only screen;
        // finish() then closes this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }



    public void callServer() {
        try {

            // Confirming opens the dialer with the number already filled in; ACTION_DIAL does not
            // place the call, so no call permission is needed.
            new SweetAlertDialog(BasicActivity.this, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("客服电话")
                    .setContentText("400  123  4567")
                    .setConfirmText("呼叫")
                    .setCancelText("取消")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    })
                    .show();

        } catch (Exception e) {

        }

    }

    @Override
    protected void onStart() {

        super.onStart();
    }

    public void setBackgroundAlpha(float bgAlpha) {

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window alpha runs from 0 to 1, e.g. 0.5 makes the whole window half transparent;
        // FLAG_DIM_BEHIND also dims whatever is behind it.
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    public void addWebRequestNum() {
        // Meant to be called once per request started, paired with reduceWebRequestNum.
        ++webRequestNum;
    }

    public void reduceWebRequestNum() {
        // Stops at zero, so extra reduce calls cannot make the count negative.
        if (webRequestNum > 0) {
            --webRequestNum;
        }
    }

    public int getWebRequestNum() {
        return webRequestNum;
    }

    // 显示提醒弹窗
    public void showLoadingDialog1() {
        // Same steps as the no-argument showLoadingDialog.
        try {
            getDialogInstance(this);
            if (dialog.isShowing()) {
                return;
            }
            dialog.setCanceledOnTouchOutside(false);
            if (dialog != null && !dialog.isShowing()) {
                if (!isFinishing()) {
                    dialog.show();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * dp转换像素
     *
     * @param con
     * @param dp
     * @return
     */
    public int dp2Pix(Context con, float dp) {
        try {
            final float s = con.getResources().getDisplayMetrics().density;
            // Scales by screen density and adds 0.5 so the cast rounds to nearest, e.g. 10dp at
            // density 2.0 gives 20.5, which becomes 20.
            return (int) (dp * s + 0.5f);
        } catch (Exception e) {
            // If resources cannot be read, dp is treated as pixels and truncated.
            return (int) (dp);
        }

    }


    /**
     * 像素转换dp
     */
    public int px2dip(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Divides by density and rounds, e.g. 30px at density 3.0 gives 10.5, which becomes 10.
        return (int) (pxValue / scale + 0.5f);
    }


}
