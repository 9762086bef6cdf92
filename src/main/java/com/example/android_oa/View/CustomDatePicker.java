/*
 * The constructor parses the start and end dates with the pattern chosen by dateOnly. Only if both
 * parse and the start is not after the end does it build the dialog and set canAccess; otherwise
 * show() does nothing. selectedCalendar holds the one current choice: show() loads it from the
 * given date, each wheel change writes one field into it, and refreshWheels() then clamps it into
 * the range and recomputes every wheel's bounds and value from it. showSpecificTime and setIsLoop
 * take effect only at the next refresh or 确定 click, so they should be called before show().
 */
package com.example.android_oa.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom dialog with wheels for year, month and day (and hour and minute when showSpecificTime is
 * on) that only offer dates between the start and end given to the constructor. 确定 hands the
 * choice to the ResultHandler as "yyyy-MM-dd" (or "yyyy-MM-dd HH:mm" with the time shown).
 */
public class CustomDatePicker {

    /**
     * 回调接口，获得选中的时间
     */
    public interface ResultHandler {
        void handle(String time);
    }

    private final ResultHandler handler;
    /**
     * true: the start, end and show dates are given as "yyyy-MM-dd"; false: as "yyyy-MM-dd HH:mm"
     */
    private final boolean dateOnly;
    /**
     * Fixed once the constructor finishes; the range includes both ends, to the minute.
     */
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    private final Calendar selectedCalendar = Calendar.getInstance();
    private boolean showSpecificTime = false;
    private boolean isLoop = true;
    /**
     * Stays false when a date is null, fails to parse, or the start is after the end; in that case
     * pickerDialog is never built.
     */
    private boolean canAccess = false;

    private Dialog pickerDialog;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate, boolean dateOnly) {
        this.handler = resultHandler;
        this.dateOnly = dateOnly;
        if (parse(startDate, startCalendar) && parse(endDate, endCalendar)
                && !startCalendar.after(endCalendar)) {
            canAccess = true;
            if (dateOnly) {
                // 结束日期当天的任意时刻都可选
                endCalendar.set(Calendar.HOUR_OF_DAY, 23);
                endCalendar.set(Calendar.MINUTE, 59);
            }
            initDialog(context);
        }
    }

    /**
     * Returns false on null or on a ParseException and leaves the calendar unchanged. Seconds and
     * milliseconds are zeroed so that before/after comparisons work to the minute.
     * SimpleDateFormat is lenient by default, so an out-of-range field such as month 13 rolls over
     * instead of failing.
     */
    private boolean parse(String time, Calendar calendar) {
        if (time == null) {
            return false;
        }
        try {
            String pattern = dateOnly ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm";
            calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(time));
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return true;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void initDialog(Context context) {
        pickerDialog = new Dialog(context);
        pickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pickerDialog.setCancelable(true);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        titleRow.setBackgroundColor(Color.parseColor("#F2F2F2"));
        // 取消 only dismisses the dialog; the handler is not called.
        TextView tvCancel = createTitleButton(context, android.R.id.button2, "取消", Color.parseColor("#888888"));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerDialog.dismiss();
            }
        });
        titleRow.addView(tvCancel);
        TextView tvTitle = new TextView(context);
        tvTitle.setText("选择日期");
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleRow.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView tvSelect = createTitleButton(context, android.R.id.button1, "确定", Color.parseColor("#3F8EF5"));
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The output pattern follows showSpecificTime, not dateOnly, so a picker built
                // from "yyyy-MM-dd HH:mm" dates still returns only a date unless
                // showSpecificTime(true) was called.
                String pattern = showSpecificTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
                handler.handle(new SimpleDateFormat(pattern, Locale.CHINA).format(selectedCalendar.getTime()));
                pickerDialog.dismiss();
            }
        });
        titleRow.addView(tvSelect);
        root.addView(titleRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        wheels.setPadding(0, dp(context, 10), 0, dp(context, 10));
        // The order year, month, day, hour, minute must match the fields and pickers arrays in
        // refreshWheels, which walk the wheels in this order.
        yearPicker = addWheel(context, wheels, Calendar.YEAR);
        monthPicker = addWheel(context, wheels, Calendar.MONTH);
        dayPicker = addWheel(context, wheels, Calendar.DAY_OF_MONTH);
        hourPicker = addWheel(context, wheels, Calendar.HOUR_OF_DAY);
        minutePicker = addWheel(context, wheels, Calendar.MINUTE);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        pickerDialog.setContentView(root);
        Window window = pickerDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private TextView createTitleButton(Context context, int id, String text, int color) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setPadding(dp(context, 16), 0, dp(context, 16), 0);
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    private NumberPicker addWheel(Context context, LinearLayout parent, final int field) {
        NumberPicker picker = new NumberPicker(context);
        // Keeps the picker's inner text field from taking focus, so values can only be scrolled,
        // not typed.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The month wheel shows 1 to 12, while Calendar.MONTH runs from 0 to 11.
                if (field == Calendar.MONTH) {
                    newVal = newVal - 1;
                }
                // Example: on 2021-01-31, picking month 2 first lowers the day to 28 (the length
                // of February 2021), giving 2021-02-28; setting the month directly would make the
                // lenient calendar roll over to 2021-03-03.
                if (field == Calendar.YEAR || field == Calendar.MONTH) {
                    // 换年或换月时日子不能超过该月天数
                    Calendar month = (Calendar) selectedCalendar.clone();
                    // Setting day 1 on the clone keeps the clone itself from rolling over while
                    // the month's length is measured.
                    month.set(Calendar.DAY_OF_MONTH, 1);
                    month.set(field, newVal);
                    int maxDay = month.getActualMaximum(Calendar.DAY_OF_MONTH);
                    if (selectedCalendar.get(Calendar.DAY_OF_MONTH) > maxDay) {
                        selectedCalendar.set(Calendar.DAY_OF_MONTH, maxDay);
                    }
                }
                selectedCalendar.set(field, newVal);
                // Refreshing after every change keeps the other wheels' ranges in step; e.g. a new
                // year can widen or narrow the month wheel.
                refreshWheels();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(context, 64), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = dp(context, 4);
        params.rightMargin = dp(context, 4);
        parent.addView(picker, params);
        return picker;
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Keeps the selection inside the range, then gives every wheel its bounds: the start's value is
     * the lower bound while the wheels before it sit at the start (the start month only in the
     * start year, and so on), the end's value the upper bound likewise.
     */
    private void refreshWheels() {
        if (selectedCalendar.before(startCalendar)) {
            selectedCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
        }
        if (selectedCalendar.after(endCalendar)) {
            selectedCalendar.setTimeInMillis(endCalendar.getTimeInMillis());
        }
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        NumberPicker[] pickers = {yearPicker, monthPicker, dayPicker, hourPicker, minutePicker};
        // These stay true while every earlier field equals the start's (or end's) field; only then
        // does the start (or end) value bound the next field.
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < fields.length; i++) {
            int field = fields[i];
            // Example with start 2020-03-15 10:00, end 2020-05-10 18:00 and selection 2020-03-20
            // 12:30: the year wheel runs 2020 to 2020; the month wheel 3 to 5 (atEnd turns false,
            // since 3 is not 5); the day wheel 15 to 31 (atStart turns false, since 20 is not 15);
            // then hour 0 to 23 and minute 0 to 59.
            int min = atStart ? startCalendar.get(field) : selectedCalendar.getActualMinimum(field);
            int max = atEnd ? endCalendar.get(field) : selectedCalendar.getActualMaximum(field);
            int value = selectedCalendar.get(field);
            // 月份从0开始，显示时加1
            int offset = field == Calendar.MONTH ? 1 : 0;
            NumberPicker picker = pickers[i];
            picker.setMinValue(0);
            picker.setMaxValue(max + offset);
            picker.setMinValue(min + offset);
            // The value is set after both bounds, so the bounds are already in place when it is
            // applied.
            picker.setValue(value + offset);
            picker.setWrapSelectorWheel(isLoop);
            // Updated after this field's bounds are set, so the flags describe this field when the
            // next field is bounded.
            atStart = atStart && value == startCalendar.get(field);
            atEnd = atEnd && value == endCalendar.get(field);
        }
        // Hidden wheels still get bounds and keep the selection's time, which 确定 leaves out of the
        // result unless showSpecificTime is on.
        hourPicker.setVisibility(showSpecificTime ? View.VISIBLE : View.GONE);
        minutePicker.setVisibility(showSpecificTime ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否显示时和分
     */
    public void showSpecificTime(boolean show) {
        this.showSpecificTime = show;
    }

    /**
     * 是否允许循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    /**
     * Opens the picker at the given date (kept inside the range).
     */
    public void show(String time) {
        // Does nothing when the constructor rejected the dates.
        if (!canAccess) {
            return;
        }
        // Parsed with the dateOnly pattern; a null or unparsable time opens the picker at the end
        // of the range, and refreshWheels clamps any date outside it.
        if (!parse(time, selectedCalendar)) {
            selectedCalendar.setTimeInMillis(endCalendar.getTimeInMillis());
        }
        refreshWheels();
        pickerDialog.show();
    }
}
