package com.example.android_oa.View;

import android.content.Context;

/**
 * The date picker of the expense application; it works as CustomDatePicker and has its own
 * ResultHandler type.
 */
public class BaoXiaoDatePicker extends CustomDatePicker {

    /**
     * 回调接口，获得选中的时间
     */
    public interface ResultHandler extends CustomDatePicker.ResultHandler {
    }

    public BaoXiaoDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate, boolean dateOnly) {
        super(context, resultHandler, startDate, endDate, dateOnly);
    }
}
