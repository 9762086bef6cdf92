/*
 * Builds a horizontal date-time picker from six wheel columns (year, month, day, hour, minute,
 * second), each wrapped with an optional unit label, and shows only the first showStyle columns.
 * setData stores the range, and show() fills every column from the top down, preselecting the
 * current time clamped into range. A column is narrowed to calStart or calEnd only while all
 * columns above it sit on that same boundary. Scrolling a column updates its selected field,
 * rebuilds the column below through timeFrame, and reports all values through onSelect. The
 * constructors already call show() with a fixed default range, so callers replace it with
 * setData(...).show().
 */
package com.fenridor.postar.cn.pickdate;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellalix.tools.toastUtil.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Children are six wrapper layouts, one per column in year-to-second order, each holding a wheel
 * and then its label; setSelectedColor, setWheelViewEnable and setShowStyle rely on that order and
 * nesting.
 */
class TimeWheelView extends LinearLayout {

    private WheelView<BaseEntity> yearView;
    private WheelView<BaseEntity> monthView;
    private WheelView<BaseEntity> dayView;
    private WheelView<BaseEntity> hourView;
    private WheelView<BaseEntity> minuteView;
    private WheelView<BaseEntity> secondView;

    /**
     * Size attributes are held as pixels and converted by px2dp or px2sp before reaching the
     * wheels; for example 50px at density 2 becomes 25.
     */
    private float itemHeight = 50;      // item 高
    private int showNum = 3;            // 选中行上下显示item数
    private int lineColor = getResources().getColor(R.color.pd_color_main);          // 线颜色
    private float lineWidth = 1;        // 线宽
    private int lineStyle = 1;          // 线风格
    private float lineLength = 50;      // 线长 50px

    private int selectedColor = getResources().getColor(R.color.white);      // 选中item文字颜色
    private float selectedSize = 15;        // 选中item文字大小
    private int unSelectedColor = Color.parseColor("#666666");    // 未选中item文字颜色
    private float unSelectedSize = 13;      // 未选中item文字大小

    /**
     * Number of visible columns counted from year, so 3 shows year, month and day. It also decides
     * which listeners initListener installs, which values getSelected reports as -1, and how deep
     * isNotBefore compares.
     */
    private int showStyle = 3;           // 显示风格 1：年 2：月 3：日 4：时 5：分 6：秒
    private boolean isShowUnit = true;   // 是否显示单位

    private int unitColor = getResources().getColor(R.color.pd_color_main);           // 单位颜色

    /**
     * When false, dispatchTouchEvent swallows every touch so no wheel can scroll.
     */
    private boolean isEnable = true;    // 是否可以滚动

    /**
     * Inclusive bounds of the pickable range, set by setData and read by show, setDefault and
     * timeFrame.
     */
    private Calendar calStart;
    private Calendar calEnd;

    /**
     * Selected value per column in real units (month 1-12, hour 0-23), -1 until show() picks one.
     * show() and the listeners write them and timeFrame reads them, so each must be current before
     * the column below it is rebuilt.
     */
    private int selectedYear = -1;
    private int selectedMonth = -1;
    private int selectedDay = -1;
    private int selectedHour = -1;
    private int selectedMinute = -1;
    private int selectedSecond = -1;

    public static final int STYLE_YEAR = 1;
    public static final int STYLE_MONTH = 2;
    public static final int STYLE_DAY = 3;
    public static final int STYLE_HOUR = 4;
    public static final int STYLE_MINUTE = 5;
    public static final int STYLE_SECOND = 6;

    /**
     * Optional; onSelect reports nothing while this is null.
     */
    OnSelectedListener onSelectedListener;

    public interface OnSelectedListener {
        void selected(int year, int month, int day, int hour, int minute, int second);

    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    /**
     * Skips init, so the field defaults are used instead of XML attributes.
     */
    public TimeWheelView(Context context) {
        super(context);
        initView(context);
    }

    public TimeWheelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // init must run before initView because initView copies these attribute fields into the
        // wheels and labels.
        init(context, attrs);
        initView(context);
    }

    public TimeWheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        initView(context);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // The shared wheel attributes are read first; each falls back to the current field value
        // when the attribute is absent.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WheelView);
        itemHeight = array.getDimension(R.styleable.WheelView_itemHeight, itemHeight);
        showNum = array.getInteger(R.styleable.WheelView_showNum, showNum);
        lineColor = array.getColor(R.styleable.WheelView_wv_lineColor, lineColor);
        lineWidth = array.getDimension(R.styleable.WheelView_lineWidth, lineWidth);
        lineStyle = array.getInteger(R.styleable.WheelView_lineStyle, lineStyle);
        lineLength = array.getDimension(R.styleable.WheelView_lineLength, lineLength);
        selectedColor = array.getColor(R.styleable.WheelView_selectedColor, selectedColor);
        selectedSize = array.getDimension(R.styleable.WheelView_selectedSize, selectedSize);
        unSelectedColor = array.getColor(R.styleable.WheelView_unSelectedColor, unSelectedColor);
        unSelectedSize = array.getDimension(R.styleable.WheelView_unSelectedSize, unSelectedSize);
        // A second attribute set holds the options specific to this view: visible columns, unit
        // labels and their colour.
        TypedArray timeWv = context.obtainStyledAttributes(attrs, R.styleable.TimeWheelView);
        showStyle = timeWv.getInteger(R.styleable.TimeWheelView_showStyle, showStyle);
        isShowUnit = timeWv.getBoolean(R.styleable.TimeWheelView_isShowUnit, isShowUnit);
        unitColor = timeWv.getColor(R.styleable.TimeWheelView_unitColor, unitColor);
        array.recycle();
        timeWv.recycle();
    }

    private void initView(Context context) {
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        yearView = new WheelView<>(context);
        monthView = new WheelView<>(context);
        dayView = new WheelView<>(context);
        hourView = new WheelView<>(context);
        minuteView = new WheelView<>(context);
        secondView = new WheelView<>(context);

        // One params instance with weight 3 is shared by all six wheels; against the label's
        // weight 1 inside each wrapper, the wheel gets most of the column's width.
        LinearLayout.LayoutParams wvParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        wvParams.weight = 3;

        yearView.setLayoutParams(wvParams);
        monthView.setLayoutParams(wvParams);
        dayView.setLayoutParams(wvParams);
        hourView.setLayoutParams(wvParams);
        minuteView.setLayoutParams(wvParams);
        secondView.setLayoutParams(wvParams);

        // Styling happens before addTextView, which nests each wheel into its wrapper layout.
        setWheelView(yearView);
        setWheelView(monthView);
        setWheelView(dayView);
        setWheelView(hourView);
        setWheelView(minuteView);
        setWheelView(secondView);

        addTextView(context, yearView, "年", STYLE_YEAR);
        addTextView(context, monthView, "月", STYLE_MONTH);
        addTextView(context, dayView, "日", STYLE_DAY);
        addTextView(context, hourView, "时", STYLE_HOUR);
        addTextView(context, minuteView, "分", STYLE_MINUTE);
        addTextView(context, secondView, "秒", STYLE_SECOND);

        // Runs last because show() fills and selects the wheels created above.
        setDefaultData();
    }

    private void addTextView(Context context, WheelView wheelView, String str, int style) {
        LinearLayout linearLayout = new LinearLayout(context);
        // Columns beyond showStyle are added as GONE rather than skipped, so setShowStyle can
        // reveal them later by child index.
        linearLayout.setVisibility(showStyle >= style ? VISIBLE : GONE);
        linearLayout.setOrientation(HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        llParams.weight = 1;
        linearLayout.setLayoutParams(llParams);
        TextView textView = new TextView(context);
        textView.setText(str);
        // Unit labels use the selected item size so they match the highlighted row.
        textView.setTextSize(px2sp(selectedSize));
        textView.setTextColor(unitColor);
        textView.setGravity(Gravity.CENTER);
        textView.setVisibility(isShowUnit ? VISIBLE : GONE);
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvParams.weight = 1;
        textView.setLayoutParams(tvParams);
        // The wheel goes in first and the label second, which is the order the child-walking
        // setters expect.
        linearLayout.addView(wheelView);
        linearLayout.addView(textView);
        addView(linearLayout);
    }

    private void setWheelView(WheelView wheelView) {
        // Each size is converted and rounded to an int before the chained setters apply it.
        wheelView.setItemHeight(px2dp(itemHeight))
                .setShowNum(showNum)
                .setLineColor(lineColor)
                .setLineWidth(px2dp(lineWidth))
                .setLineStyle(lineStyle)
                .setLineLength(px2dp(lineLength))
                .setSelectedColor(selectedColor)
                .setSelectedSize(px2sp(selectedSize))
                .setUnSelectedColor(unSelectedColor)
                .setUnSelectedSize(px2sp(unSelectedSize));
    }

    /**默认时间范围*/
    private void setDefaultData(){
        // At construction both bounds are always null here, so every new view is filled with a
        // fixed range immediately.
        if(calStart==null || calEnd==null){
            Calendar defaultStart = Calendar.getInstance();
            defaultStart.set(1990,10,1,0,0,0);
            Calendar defaultEnd = Calendar.getInstance();
            defaultEnd.set(2030,10,1,0,0,0);
            setData(defaultStart,defaultEnd).show();
        }
    }

    /**
     * 设置时间范围
     */
    public TimeWheelView setData(Calendar calStart, Calendar calEnd) {
        // Only fields down to showStyle are compared, so with STYLE_DAY a start later than the end
        // by hours on the same day is accepted, and equal bounds always pass.
        if (isNotBefore(calStart, calEnd, showStyle)) {
            throw new IllegalArgumentException("开始时间不得大于结束时间");
        }
        // The references are stored as given; the wheels change only when show() runs next.
        this.calStart = calStart;
        this.calEnd = calEnd;
        return this;
    }

    /**
     * 设置默认选项
     */
    public TimeWheelView setDefault(Calendar cal) {
        // A value outside the range returns early and leaves the wheels untouched.
        if (cal.before(calStart) || cal.after(calEnd)) {
            return this;
        }
        // The year index is the offset from the start year, matching the order getList builds.
        yearView.change2Index(getYear(cal) - getYear(calStart));
        // Only in the start year does the month list begin at the start month, so the offset is
        // taken from it; otherwise the list begins at 1. Example: start month 5 and cal month 7 in
        // the start year give index 2.
        boolean isStartYear = getYear(cal) == getYear(calStart);
        if (isStartYear) {
            monthView.change2Index(getMonth(cal) - getMonth(calStart));
        } else {
            monthView.change2Index(getMonth(cal) - 1);
        }
        boolean isStartMonth = isStartYear && getMonth(cal) == getMonth(calStart);
        if (isStartMonth) {
            dayView.change2Index(getDay(cal) - getDay(calStart));
        } else {
            dayView.change2Index(getDay(cal) - 1);
        }
        // Each boundary flag requires the one above it, mirroring how show() narrows the lists.
        boolean isStartDay = isStartMonth && getDay(cal) == getDay(calStart);
        if (isStartDay) {
            hourView.change2Index(getHour(cal) - getHour(calStart));
        } else {
            // Outside the start day the hour list begins at 0, so the hour is its own index;
            // minutes and seconds below work the same way.
            hourView.change2Index(getHour(cal));
        }
        boolean isStartHour = isStartDay && getHour(cal) == getHour(calStart);
        if (isStartHour) {
            minuteView.change2Index(getMinute(cal) - getMinute(calStart));
        } else {
            minuteView.change2Index(getMinute(cal));
        }
        boolean isStartMinute = isStartHour && getMinute(cal) == getMinute(calStart);
        if (isStartMinute) {
            secondView.change2Index(getSecond(cal) - getSecond(calStart));
        } else {
            secondView.change2Index(getSecond(cal));
        }
        return this;
    }

    /**显示时间选择器*/
    public void show(){
        // Each column's default is the current time, clamped into that column's range by
        // setSelected.
        Calendar calNow = getNow();

        int yearNow = getYear(calNow);
        int yearStart = getYear(calStart);
        int yearEnd = getYear(calEnd);

        yearView.setData(getList(yearStart, yearEnd));
        selectedYear = setSelected(yearView, yearNow, yearStart, yearEnd);

        int monthNow = getMonth(calNow);
        int monthStart = 1;
        int monthEnd = 12;
        // Boundary flags chain downward: a lower column is narrowed only if every column above it
        // sits on the same boundary.
        boolean isYearStart = selectedYear == yearStart;
        boolean isYearEnd = selectedYear == yearEnd;
        if (isYearStart) {
            monthStart = getMonth(calStart);
        }
        if (isYearEnd) {
            monthEnd = getMonth(calEnd);
        }
        monthView.setData(getList(monthStart, monthEnd));
        selectedMonth = setSelected(monthView, monthNow, monthStart, monthEnd);

        int dayNow = getDay(calNow);
        int dayStart = 1;
        // selectedMonth is 1-based while Calendar months are 0-based, so this lands on the first
        // of the following month, and stepping back one day gives the last day of the selected
        // month; for 2024 and 2 this yields 29.
        Calendar calendar = Calendar.getInstance();
        calendar.set(selectedYear, selectedMonth, 1);
        calendar.add(Calendar.DATE, -1);
        int dayEnd = getDay(calendar);
        // The day range narrows only when the selected month is also the boundary month of a
        // boundary year.
        boolean isMonthStart = isYearStart && selectedMonth == monthStart;
        boolean isMonthEnd = isYearEnd && selectedMonth == monthEnd;
        if (isMonthStart) {
            dayStart = getDay(calStart);
        }
        if (isMonthEnd) {
            dayEnd = getDay(calEnd);
        }
        dayView.setData(getList(dayStart, dayEnd));
        selectedDay = setSelected(dayView, dayNow, dayStart, dayEnd);

        int hourNow = getHour(calNow);
        int hourStart = 0;
        int hourEnd = 23;

        // Hours narrow only when the selected day lies on the boundary day as well.
        boolean isDayStart = isMonthStart && selectedDay == dayStart;
        boolean isDayEnd = isMonthEnd && selectedDay == dayEnd;

        if (isDayStart) {
            hourStart = getHour(calStart);
        }
        if (isDayEnd) {
            hourEnd = getHour(calEnd);
        }
        hourView.setData(getList(hourStart, hourEnd));
        selectedHour = setSelected(hourView, hourNow, hourStart, hourEnd);

        int minuteNow = getMinute(calNow);
        int minuteStart = 0;
        int minuteEnd = 59;
        boolean isHourStart = isDayStart && selectedHour == hourStart;
        boolean isHourEnd = isDayEnd && selectedHour == hourEnd;
        if (isHourStart) {
            minuteStart = getMinute(calStart);
        }
        if (isHourEnd) {
            minuteEnd = getMinute(calEnd);
        }
        minuteView.setData(getList(minuteStart, minuteEnd));
        selectedMinute = setSelected(minuteView, minuteNow, minuteStart, minuteEnd);

        int secondNow = getSecond(calNow);
        int secondStart = 0;
        int secondEnd = 59;
        boolean isMinuteStart = isHourStart && selectedMinute == minuteStart;
        boolean isMinuteEnd = isHourEnd && selectedMinute == minuteEnd;
        if (isMinuteStart) {
            secondStart = getSecond(calStart);
        }
        if (isMinuteEnd) {
            secondEnd = getSecond(calEnd);
        }
        secondView.setData(getList(secondStart, secondEnd));
        selectedSecond = setSelected(secondView, secondNow, secondStart, secondEnd);

        // Listeners are installed after every column is filled, so the first scroll sees
        // consistent selected fields.
        initListener();
    }

    private void initListener(){
        if (showStyle >= STYLE_YEAR) {
            yearView.setOnSelectedListener(new WheelView.OnSelectedListener<BaseEntity>() {
                @Override
                public void onSelected(int index, BaseEntity item) {
                    // Item names are the numbers written by getList, so parsing them gives the
                    // real value.
                    selectedYear = Integer.parseInt(item.getName());
                    int[] frame = timeFrame(STYLE_YEAR);
                    int monthStart = frame[0];
                    int monthEnd = frame[1];
                    monthView.setData(getList(monthStart, monthEnd));
                    // The previous month is kept where it still fits and otherwise clamped into
                    // the new range; month 11 against a new range of 1 to 6 becomes 6.
                    selectedMonth = setSelected(monthView, selectedMonth, monthStart, monthEnd);
                    onSelect();
                }
            });
        }
        if (showStyle >= STYLE_MONTH) {
            monthView.setOnSelectedListener(new WheelView.OnSelectedListener<BaseEntity>() {
                @Override
                public void onSelected(int index, BaseEntity item) {
                    selectedMonth = Integer.parseInt(item.getName());
                    int[] frame = timeFrame(STYLE_MONTH);
                    int dayStart = frame[0];
                    int dayEnd = frame[1];
                    dayView.setData(getList(dayStart, dayEnd));
                    // The earlier day is kept if it still exists, so moving from the 31st into a
                    // 30-day month selects the 30th.
                    selectedDay = setSelected(dayView, selectedDay, dayStart, dayEnd);
                    onSelect();
                }
            });
        }
        if (showStyle >= STYLE_DAY) {
            dayView.setOnSelectedListener(new WheelView.OnSelectedListener<BaseEntity>() {
                @Override
                public void onSelected(int index, BaseEntity item) {
                    selectedDay = Integer.parseInt(item.getName());
                    int[] frame = timeFrame(STYLE_DAY);
                    int hourStart = frame[0];
                    int hourEnd = frame[1];
                    hourView.setData(getList(hourStart, hourEnd));
                    selectedHour = setSelected(hourView, selectedHour, hourStart, hourEnd);
                    onSelect();
                }
            });
        }
        if (showStyle >= STYLE_HOUR) {
            hourView.setOnSelectedListener(new WheelView.OnSelectedListener<BaseEntity>() {
                @Override
                public void onSelected(int index, BaseEntity item) {
                    selectedHour = Integer.parseInt(item.getName());
                    int[] time = timeFrame(STYLE_HOUR);
                    int minStart = time[0];
                    int minEnd = time[1];
                    minuteView.setData(getList(minStart, minEnd));
                    selectedMinute = setSelected(minuteView, selectedMinute, minStart, minEnd);
                    onSelect();
                }
            });
        }
        if (showStyle >= STYLE_MINUTE) {
            minuteView.setOnSelectedListener(new WheelView.OnSelectedListener<BaseEntity>() {
                @Override
                public void onSelected(int index, BaseEntity item) {
                    selectedMinute = Integer.parseInt(item.getName());
                    int[] time = timeFrame(STYLE_MINUTE);
                    int secStart = time[0];
                    int secEnd = time[1];
                    secondView.setData(getList(secStart, secEnd));
                    selectedSecond = setSelected(secondView, selectedSecond, secStart, secEnd);
                    onSelect();
                }
            });
        }
        // Seconds have no column below, so this listener only records the value and reports.
        if (showStyle >= STYLE_SECOND) {
            secondView.setOnSelectedListener(new WheelView.OnSelectedListener<BaseEntity>() {
                @Override
                public void onSelected(int index, BaseEntity item) {
                    selectedSecond = Integer.parseInt(item.getName());
                    onSelect();
                }
            });
        }
    }

    /**
     * Builds an inclusive run of numbers as entities named by their decimal text; a min above max
     * gives an empty list.
     */
    private List<BaseEntity> getList(int min, int max) {
        List<BaseEntity> list = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            BaseEntity entity = new BaseEntity();
            entity.setName(i + "");
            list.add(entity);
        }
        return list;
    }

    private Calendar getNow() {
        return Calendar.getInstance();
    }

    private int getYear(Calendar cal) {
        return cal.get(Calendar.YEAR);
    }

    /**
     * Calendar months are 0-based, so this returns 1 to 12.
     */
    private int getMonth(Calendar cal) {
        return cal.get(Calendar.MONTH) + 1;
    }

    private int getDay(Calendar cal) {
        return cal.get(Calendar.DATE);
    }

    /**
     * HOUR_OF_DAY gives the 24-hour value 0 to 23.
     */
    private int getHour(Calendar cal) {
        return cal.get(Calendar.HOUR_OF_DAY);
    }

    private int getMinute(Calendar cal) {
        return cal.get(Calendar.MINUTE);
    }

    private int getSecond(Calendar cal) {
        return cal.get(Calendar.SECOND);
    }

    /**
     * Clamps def into start to end, moves the wheel to its list offset and returns the clamped
     * value. Example: def 15 with range 1 to 12 gives 12 and index 11, and the initial -1 gives
     * start and index 0.
     */
    private int setSelected(WheelView wheelView, int def, int start, int end) {
        if (def >= end) {
            def = end;
        }else if (def <= start) {
            def = start;
        }
        wheelView.change2Index(def - start);
        return def;
    }

    private void setSelected(WheelView wheelView, int def, int start) {
        wheelView.change2Index(def - start);
    }

    /**
     * Returns {start, end} for the column one level below style. 0 gives years, STYLE_YEAR gives
     * months, STYLE_MONTH days, STYLE_DAY hours, STYLE_HOUR minutes, and anything higher gives
     * seconds. A range is narrowed to calStart or calEnd only while every higher column sits on
     * that same boundary, matching the ranges built in show().
     */
    private int[] timeFrame(int style) {
        // Repeats the chained boundary logic of show() but reads the selected fields left by
        // earlier scrolls instead of the current time.
        int yearStart = getYear(calStart);
        int yearEnd = getYear(calEnd);
        if (style == 0) {
            return new int[]{yearStart, yearEnd};
        }
        int monthStart = 1;
        int monthEnd = 12;
        boolean isYearStart = selectedYear == yearStart;
        boolean isYearEnd = selectedYear == yearEnd;
        if (isYearStart) {
            monthStart = getMonth(calStart);
        }
        if (isYearEnd) {
            monthEnd = getMonth(calEnd);
        }
        if (style == STYLE_YEAR) {
            return new int[]{monthStart, monthEnd};
        }

        int dayStart = 1;
        Calendar calendar = Calendar.getInstance();
        // Same last-day step as in show(): the 1-based month names the following month, and one
        // day back gives the length of the selected month.
        calendar.set(selectedYear, selectedMonth, 1);
        calendar.add(Calendar.DATE, -1);
        int dayEnd = getDay(calendar);
        boolean isMonthStart = isYearStart && selectedMonth == monthStart;
        boolean isMonthEnd = isYearEnd && selectedMonth == monthEnd;
        if (isMonthStart) {
            dayStart = getDay(calStart);
        }
        if (isMonthEnd) {
            dayEnd = getDay(calEnd);
        }
        if (style == STYLE_MONTH) {
            return new int[]{dayStart, dayEnd};
        }

        int hourStart = 0;
        int hourEnd = 23;
        // The selected day decides whether hours are narrowed, so it must already hold the value
        // just scrolled to.
        boolean isDayStart = isMonthStart && selectedDay == dayStart;
        boolean isDayEnd = isMonthEnd && selectedDay == dayEnd;
        if (isDayStart) {
            hourStart = getHour(calStart);
        }
        if (isDayEnd) {
            hourEnd = getHour(calEnd);
        }
        if (style == STYLE_DAY) {
            return new int[]{hourStart, hourEnd};
        }
        int minuteStart = 0;
        int minuteEnd = 59;
        boolean isHourStart = isDayStart && selectedHour == hourStart;
        boolean isHourEnd = isDayEnd && selectedHour == hourEnd;
        if (isHourStart) {
            minuteStart = getMinute(calStart);
        }
        if (isHourEnd) {
            minuteEnd = getMinute(calEnd);
        }
        if (style == STYLE_HOUR) {
            return new int[]{minuteStart, minuteEnd};
        }
        int secondStart = 0;
        int secondEnd = 59;
        boolean isMinuteStart = isHourStart && selectedMinute == minuteStart;
        boolean isMinuteEnd = isHourEnd && selectedMinute == minuteEnd;
        if (isMinuteStart) {
            secondStart = getSecond(calStart);
        }
        if (isMinuteEnd) {
            secondEnd = getSecond(calEnd);
        }
        return new int[]{secondStart, secondEnd};
    }


    /**
     * Divides by the display density and rounds half up; 50px at density 2 gives 25.5, which
     * becomes 25.
     */
    private int px2dp(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Same rounding but with the font scale, so the result follows the user's text size setting.
     */
    private int px2sp(float pxValue) {
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * Does nothing without a listener. It runs after the lower columns are rebuilt, so the lower
     * values are reported as clamped.
     */
    private void onSelect() {
        if (onSelectedListener == null) {
            return;
        }
        // Columns beyond showStyle come through as -1.
        int[] selected = getSelected();
        onSelectedListener.selected(selected[0], selected[1], selected[2], selected[3], selected[4], selected[5]);
    }

    /**
     * 设置选中字体颜色
     */
    public void setSelectedColor(int color) {
        selectedColor = color;
        // Walks each wrapper and updates every wheel inside it, since the stored field alone does
        // not reach wheels already built.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof LinearLayout) {
                LinearLayout layout = (LinearLayout) getChildAt(i);
                for (int j = 0; j < layout.getChildCount(); j++) {
                    if (layout.getChildAt(j) instanceof WheelView) {
                        ((WheelView) layout.getChildAt(j)).setSelectedColor(selectedColor);
                    }
                }
            }
        }
    }

    /**
     * 设置所有WheelView是否可以滚动
     */
    public void setWheelViewEnable(boolean isEnable){
        // The field drives dispatchTouchEvent, and each wheel also receives the flag through
        // setEnabled.
        this.isEnable = isEnable;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof LinearLayout) {
                LinearLayout layout = (LinearLayout) getChildAt(i);
                for (int j = 0; j < layout.getChildCount(); j++) {
                    if (layout.getChildAt(j) instanceof WheelView) {
                        ((WheelView) layout.getChildAt(j)).setEnabled(isEnable);
                    }
                }
            }
        }
    }

    /**
     * 设置显示风格
     */
    public void setShowStyle(int style){
        showStyle = style;
        for (int i = 0; i < getChildCount(); i++) {
            // Child i wraps column i+1, so i<style matches the showStyle >= style test in
            // addTextView; style 4 shows year through hour.
            getChildAt(i).setVisibility(i<style?VISIBLE:GONE);
        }
    }

    /**
     * 获取选中的时间
     */
    public int[] getSelected() {
        // Filled from the selected fields, with -1 for each column beyond showStyle.
        int[] selected = new int[6];
        selected[5] = showStyle >= STYLE_SECOND ? selectedSecond : -1;
        selected[4] = showStyle >= STYLE_MINUTE ? selectedMinute : -1;
        selected[3] = showStyle >= STYLE_HOUR ? selectedHour : -1;
        selected[2] = showStyle >= STYLE_DAY ? selectedDay : -1;
        selected[1] = showStyle >= STYLE_MONTH ? selectedMonth : -1;
        selected[0] = showStyle >= STYLE_YEAR ? selectedYear : -1;
        return selected;
    }

    /**
     * Walks the fields from year downward: the first field that differs decides, and once the
     * field for showStyle ties, the bounds count as ordered. Example: start in May and end in
     * March of the same year with STYLE_MONTH returns true, so setData throws; with STYLE_YEAR it
     * returns false.
     */
    private boolean isNotBefore(Calendar calStart, Calendar calEnd, int showStyle) {
        if(isBefore(calStart, calEnd, Calendar.YEAR)){
            return false;
        }else if(isBefore(calEnd, calStart, Calendar.YEAR)){
            return true;
        }else if(showStyle==STYLE_YEAR){
            return false;
        }else if(isBefore(calStart, calEnd, Calendar.MONTH)){
            return false;
        }else if(isBefore(calEnd, calStart, Calendar.MONTH)){
            return true;
        }else if(showStyle==STYLE_MONTH){
            return false;
        }else if(isBefore(calStart, calEnd, Calendar.DATE)){
            return false;
        }else if(isBefore(calEnd, calStart, Calendar.DATE)){
            return true;
        }else if(showStyle==STYLE_DAY){
            return false;
        }else if(isBefore(calStart, calEnd, Calendar.HOUR_OF_DAY)){
            return false;
        }else if(isBefore(calEnd, calStart, Calendar.HOUR_OF_DAY)){
            return true;
        }else if(showStyle==STYLE_HOUR){
            return false;
        }else if(isBefore(calStart, calEnd, Calendar.MINUTE)){
            return false;
        }else if(isBefore(calEnd, calStart, Calendar.MINUTE)){
            return true;
        }else if(showStyle==STYLE_MINUTE){
            return false;
        }else if(isBefore(calStart, calEnd, Calendar.SECOND)){
            return false;
        }else if(isBefore(calEnd, calStart, Calendar.SECOND)){
            return true;
        }else if(showStyle==STYLE_SECOND){
            return false;
        }else{
            // Reached only when all six fields tie and showStyle is outside 1 to 6; then the full
            // instants decide.
            return calStart.getTimeInMillis() > calEnd.getTimeInMillis();
        }
    }

    /**
     * Equal fields do not count as before, so a tie at one level falls through to the next.
     */
    private boolean isBefore(Calendar calStart, Calendar calEnd, int field) {
        return calStart.get(field) < calEnd.get(field);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true without dispatching consumes the event, so while disabled no child ever
        // sees it.
        if(isEnable){
            return super.dispatchTouchEvent(ev);
        }else{
            return true;
        }
    }
}
