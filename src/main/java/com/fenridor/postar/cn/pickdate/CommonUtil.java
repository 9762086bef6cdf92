/*
 * Static helpers for the date picker. They cover colour, colour-state and drawable lookups chosen
 * by the running app's package name, dp/sp conversions, a six-field date comparison and
 * screen-size queries. The four lookups share one pattern: each switches on getPackageName and
 * falls back to the same resources as the first two listed names when the package is unknown. The
 * unit conversions read the system display metrics, so they need no context. Nothing is cached, so
 * every call repeats the package and resource lookups.
 */
package com.fenridor.postar.cn.pickdate;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import cn.sellalix.tools.toastUtil.R;

import java.util.Calendar;

public class CommonUtil {

    /**
     * Returns a resolved colour int, not a resource id. The first two case labels share a branch
     * and the default returns the same colour, so an unknown package or a failed package lookup
     * gets that colour.
     */
    public static int getMainColorResource(Context context) {
        switch (getPackageName(context)) {
            case "com.xyf.app.xyf":
            case "com.fenridor.xyf.xyfsj":
                return context.getResources().getColor(R.color.pd_main_yyzy);
            case "com.fenridor.yyf.hy":
                return context.getResources().getColor(R.color.pd_main_xyf);
            case "com.fenridor.xyf.zyzs.hy":
                return context.getResources().getColor(R.color.pd_main_xyzs);
            case "cn.sellalix.secretary":
                return context.getResources().getColor(R.color.pd_main_xyms);
            case "cn.sellalix.gtxy.xl":
                return context.getResources().getColor(R.color.pd_main_xl);
            case "cn.sellalix.xyb":
                return context.getResources().getColor(R.color.pd_main_lpos);
            case "cn.sellalix.txb_pay_android":
                return context.getResources().getColor(R.color.pd_main_xtb);
            case "com.xyf.app.ts.pay":
                return context.getResources().getColor(R.color.pd_main_ts);
            case "com.td.app.xyf.pay":
                return context.getResources().getColor(R.color.pd_main_tf);
            case "com.xyfp.pay":
                return context.getResources().getColor(R.color.pd_main_tm);
            case "cn.sellalix.partner_android":
                return context.getResources().getColor(R.color.pd_main_xyhb);
            default:
                return context.getResources().getColor(R.color.pd_main_yyzy);
        }
    }

    /**
     * Uses the same package-to-resource mapping as getMainColorResource, but returns a
     * ColorStateList so the colour can vary with view state.
     */
    public static ColorStateList getMainColorStateResource(Context context) {
        switch (getPackageName(context)) {
            case "com.xyf.app.xyf":
            case "com.fenridor.xyf.xyfsj":
                return context.getResources().getColorStateList(R.color.pd_color_yyzy_seletor);
            case "com.fenridor.yyf.hy":
                return context.getResources().getColorStateList(R.color.pd_color_xyf_seletor);
            case "com.fenridor.xyf.zyzs.hy":
                return context.getResources().getColorStateList(R.color.pd_color_xyzs_seletor);
            case "cn.sellalix.secretary":
                return context.getResources().getColorStateList(R.color.pd_color_xyms_seletor);
            case "cn.sellalix.gtxy.xl":
                return context.getResources().getColorStateList(R.color.pd_color_xl_seletor);
            case "cn.sellalix.xyb":
                return context.getResources().getColorStateList(R.color.pd_color_lpos_seletor);
            case "cn.sellalix.txb_pay_android":
                return context.getResources().getColorStateList(R.color.pd_color_xtb_seletor);
            case "com.xyf.app.ts.pay":
                return context.getResources().getColorStateList(R.color.pd_color_ts_seletor);
            case "com.td.app.xyf.pay":
                return context.getResources().getColorStateList(R.color.pd_color_tf_seletor);
            case "com.xyfp.pay":
                return context.getResources().getColorStateList(R.color.pd_color_tm_seletor);
            case "cn.sellalix.partner_android":
                return context.getResources().getColorStateList(R.color.pd_color_xyhb_seletor);
            default:
                return context.getResources().getColorStateList(R.color.pd_color_yyzy_seletor);
        }
    }

    /**
     * Returns a drawable resource id rather than a loaded drawable, so callers must resolve it
     * themselves, for example through setBackgroundResource.
     */
    public static int getMainColorSelectTypeBg(Context context) {
        switch (getPackageName(context)) {
            case "com.xyf.app.xyf":
            case "com.fenridor.xyf.xyfsj":
                return R.drawable.pd_yyzy_time_bg;
            case "com.fenridor.yyf.hy":
                return R.drawable.pd_xyf_time_bg;
            case "com.fenridor.xyf.zyzs.hy":
                return R.drawable.pd_xyzs_time_bg;
            case "cn.sellalix.secretary":
                return R.drawable.pd_xyms_time_bg;
            case "cn.sellalix.gtxy.xl":
                return R.drawable.pd_xl_time_bg;
            case "cn.sellalix.xyb":
                return R.drawable.pd_lpos_time_bg;
            case "cn.sellalix.txb_pay_android":
                return R.drawable.pd_xtb_time_bg;
            case "com.xyf.app.ts.pay":
                return R.drawable.pd_ts_time_bg;
            case "com.td.app.xyf.pay":
                return R.drawable.pd_tf_time_bg;
            case "com.xyfp.pay":
                return R.drawable.pd_tm_time_bg;
            case "cn.sellalix.partner_android":
                return R.drawable.pd_xyhb_time_bg;
            default:
                return R.drawable.pd_yyzy_time_bg;
        }
    }

   /**
    * Despite its name, this returns the drawable resource id of a selector background, not a
    * colour. Its keys match the other three lookups.
    */
   public static int getTextViewCheckColor(Context context){
       switch (getPackageName(context)) {
           case "com.xyf.app.xyf":
           case "com.fenridor.xyf.xyfsj":
               return R.drawable.pd_yyzy_selector_time_bg;
           case "com.fenridor.yyf.hy":
               return R.drawable.pd_xyf_selector_time_bg;
           case "com.fenridor.xyf.zyzs.hy":
               return R.drawable.pd_xyzs_selector_time_bg;
           case "cn.sellalix.secretary":
               return R.drawable.pd_xyms_selector_time_bg;
           case "cn.sellalix.gtxy.xl":
               return R.drawable.pd_xl_selector_time_bg;
           case "cn.sellalix.xyb":
               return R.drawable.pd_lpos_selector_time_bg;
           case "cn.sellalix.txb_pay_android":
               return R.drawable.pd_xtb_selector_time_bg;
           case "com.xyf.app.ts.pay":
               return R.drawable.pd_ts_selector_time_bg;
           case "com.td.app.xyf.pay":
               return R.drawable.pd_tf_selector_time_bg;
           case "com.xyfp.pay":
               return R.drawable.pd_tm_selector_time_bg;
           case "cn.sellalix.partner_android":
               return R.drawable.pd_xyhb_selector_time_bg;
           default:
               return R.drawable.pd_yyzy_selector_time_bg;
       }
    }

    /**
     * Reads the context's own package name back through PackageManager. On any exception it
     * returns a value that matches no case label, so callers take their default branch.
     */
    private static String getPackageName(Context context) {
        try {
            PackageManager ma = context.getPackageManager();
            PackageInfo info = ma.getPackageInfo(context.getPackageName(), 0);
            return info.packageName;
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(float dpValue) {
        // Uses the system density. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0,
        // which the cast truncates to 28; adding 0.5 before the cast rounds positive values to the
        // nearest pixel.
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public static int sp2px(float spValue) {
        // scaledDensity includes the user's font-size setting, so sp results grow with it; for
        // example, 14 sp at 3.3 gives 46.2 + 0.5, which becomes 46.
        float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }


    /**
     * True when end is equal to or later than start. False when either array is not exactly six
     * long. Fields are year, month (1-12), day, hour, minute, second.
     */
    public static boolean compareTwoDate(int[] start, int[] end) {
        boolean isCorrect = false;
        // Any other length skips the comparison and returns false, which callers cannot tell apart
        // from end being before start.
        if (start.length == 6 && end.length == 6) {
            Calendar startCalendar = Calendar.getInstance();
            Calendar endCalendar = Calendar.getInstance();
            // Calendar months are zero-based, hence the minus one. The calendar is lenient by
            // default, so an out-of-range field such as month 13 rolls into the next year instead
            // of failing.
            startCalendar.set(start[0], start[1] - 1, start[2], start[3], start[4], start[5]);
            endCalendar.set(end[0], end[1] - 1, end[2], end[3], end[4], end[5]);
            // compareTo compares the two instants, so equal times count as correct.
            if (endCalendar.compareTo(startCalendar) >= 0) {
                isCorrect = true;
            }
        }
        return isCorrect;
    }

    /**
     * 获取屏幕宽度
     * 应用程序和系统 可以显示的宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            // -1 means no window service was available, and callers must check for it before using
            // the value as a size.
            return -1;
        }
        Point point = new Point();
        // From API 17, getRealSize gives the full display including system bars. Older versions
        // fall back to getSize, which leaves out areas taken by system decorations.
        if (Build.VERSION.SDK_INT >= 17) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point.x;
    }

    /**
     * 获取屏幕高度
     * 应用程序和系统 可以显示的高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }
        Point point = new Point();
        // Uses the same version split as getScreenWidth but returns the vertical extent.
        if (Build.VERSION.SDK_INT >= 17) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point.y;
    }

}
