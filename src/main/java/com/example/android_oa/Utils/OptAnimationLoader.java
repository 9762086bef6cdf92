package com.example.android_oa.Utils;

import android.content.Context;

import cn.sellalix.tools.toastUtil.ShowLoading;

/**
 * Holds the app's loading dialog.
 */
public class OptAnimationLoader {

    /**
     * The loading dialog of BasicActivity, BaseFragment and LandDialog: ShowLoading with the text
     * "加载中..." until setText changes it. Back cancels it; callers decide about taps outside.
     */
    public static class MyDialog extends ShowLoading {

        public MyDialog(Context context) {
            super(context, "加载中...", false);
        }
    }
}
