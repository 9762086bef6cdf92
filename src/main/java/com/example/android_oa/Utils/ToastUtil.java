package com.example.android_oa.Utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows plain toasts. T is the same helper without a Context argument and hands on to this one.
 */
public class ToastUtil {

    public static void ss(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    static void show(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
