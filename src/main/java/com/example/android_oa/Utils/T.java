package com.example.android_oa.Utils;

import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Toasts through the application context, so they need no Context argument and outlive the
 * screen that shows them. ss is short, sl is long; both go through ToastUtil.
 */
public class T {

    public static void ss(String text) {
        ToastUtil.show(AppContext.getInstance().getAppContext(), text, Toast.LENGTH_SHORT);
    }

    public static void sl(String text) {
        ToastUtil.show(AppContext.getInstance().getAppContext(), text, Toast.LENGTH_LONG);
    }

    /**
     * The first day of the given month (1–12) as yyyy-MM-dd, for example 3 gives "2024-03-01".
     * It is the latest such day not after today, so a month later than the current one belongs
     * to last year (December asked for in January gives last year's December).
     */
    public static String getFirstDayTimeOfMonth(int month) {
        Calendar calendar = Calendar.getInstance();
        if (month - 1 > calendar.get(Calendar.MONTH)) {
            calendar.add(Calendar.YEAR, -1);
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month - 1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
