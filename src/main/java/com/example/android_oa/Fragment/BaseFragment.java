/*
 * Base fragment offering status-bar coloring, a lazily created loading dialog, network-error
 * toasts, and alert dialogs that can send the user back to the login screen. The loading dialog is
 * one field reused across show and dismiss calls; netWorkError dismisses it before toasting. Both
 * reLogin variants end in login(), which restarts LoginActivity in a cleared task. The no-argument
 * variant also clears stored session data and finishes every managed activity first.
 */
package com.example.android_oa.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.android_oa.Activity.LoginActivity;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.AppManager;
import com.example.android_oa.Utils.OptAnimationLoader;
import com.example.android_oa.Utils.ToastUtil;
import com.example.android_oa.View.SweetAlertDialog;

public class BaseFragment extends Fragment {

    protected String tag = "BaseFragment";

    /**
     * Position value held for callers through getIndex and setIndex.
     */
    private int index;

    public long lastClickTime = 0;
    public long lastClickTime1 = 0;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Uses the app's orage_bg color resource as the default status-bar color.
     */
    public void initTitleBar() {
        initTitleBar(getResources().getColor(R.color.orage_bg));
    }

    public void initTitleBar(int color) {
        try {
            // setStatusBarColor exists only from API 21, so older devices skip coloring. A
            // detached fragment, whose activity is null, is skipped too.
            if (android.os.Build.VERSION.SDK_INT >= 21 && getActivity() != null) {
                Window window = getActivity().getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//由窗口绘制状态栏背景,以便设置状态栏颜色
                window.setStatusBarColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets content draw under a transparent status bar and hides the action bar. Any exception,
     * such as getActivity() or getActionBar() returning null, is silently ignored, so the steps
     * that ran before it stay applied.
     */
    public void initTitleBar2() {
        try {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                View decorView = getActivity().getWindow().getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
                getActivity().getActionBar().hide();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Single loading dialog per fragment, created on first need and reused afterward.
     */
    OptAnimationLoader.MyDialog dialog;

    /**
     * Creates the dialog only once, so it stays bound to the context passed by the first non-null
     * call.
     */
    public void getDialogInstance(Context ctx) {
        if (dialog == null && ctx != null) {
            dialog = new OptAnimationLoader.MyDialog(ctx);
        }

    }

    public void showLoadingDialog(final Activity activity) {
        try {
            getDialogInstance(activity);
            // Shows only when the dialog is not already visible and the activity is not finishing,
            // since showing a window on a finishing activity throws.
            if (dialog != null && !dialog.isShowing() && activity != null && !activity.isFinishing()) {
                dialog.setCanceledOnTouchOutside(false);
                // Cancelling the dialog, for example with the back key, finishes the whole
                // activity rather than just hiding the dialog.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (activity != null)
                            activity.finish();
                    }
                });
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissLoadingDialog(Activity activity) {
        // Dismisses only a dialog that is showing. A null activity leaves it open.
        if (dialog != null && dialog.isShowing() && activity != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void netWorkError(int statusCode, Throwable error, Activity activity) {
        dismissLoadingDialog(activity);
        if (activity != null) {
            // A status code of 0 means no HTTP response arrived, so it is reported as a timeout.
            // Any other code, for example 500, is shown as 网络错误：500.
            if (statusCode == 0) {
                ToastUtil.ss(activity, "网络超时，请稍后再试.");
            } else {
                ToastUtil.ss(activity, "网络错误：" + statusCode);
            }
        }
    }

    /**
     * 请重新登录
     */
    public void reLogin(String rspmsg) {
        // Error dialog showing the given message. Confirming dismisses it and goes to login
        // without clearing stored data.
        final SweetAlertDialog sad = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE).setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        login();

                    }
                });
        try {
            if (!getActivity().isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reLogin() {
        // Fixed-message variant. On confirm it clears Infos and finishes all managed activities
        // before starting login.
        final SweetAlertDialog sad = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE).setTitleText("提示")
                .setContentText("隐私数据异常，请重新登录！")
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        Infos.CleanData();
                        AppManager.getAppManager().finishAllActivity();
                        login();


                    }
                });
        try {
            if (!getActivity().isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void login() {
        Intent logInt = new Intent(getActivity(), LoginActivity.class);
        // NEW_TASK with CLEAR_TASK starts LoginActivity in an emptied task, so the back key cannot
        // return to screens behind it.
        logInt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(logInt);
        getActivity().finish();
    }

    protected void showMsg(String rspmsg) {
        final SweetAlertDialog sad = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE).setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
        try {
            // Unlike the reLogin methods, this one checks for a null activity instead of relying
            // on the catch block.
            if (getActivity() != null && !getActivity().isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
