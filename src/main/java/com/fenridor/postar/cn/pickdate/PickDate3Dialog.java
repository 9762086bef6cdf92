/*
 * Shows a bottom-sheet date picker with two modes. In the first, the user picks a single month on
 * one wheel. In the second, the user picks a date range from a preset (today, last three days,
 * last week) or from custom start and end wheels. The Builder writes bounds, defaults and the
 * listener into the dialog's fields before it is shown, and onCreate reads them once to set up the
 * three TimeWheelViews. The dialog's own onClick handles the two mode tabs and the four preset
 * labels. It keeps the mode in the tabs' selected flags and the preset in mDefinedType, and the
 * confirm button reads both to choose between onCheckMonth and onCheckDate.
 */
package com.fenridor.postar.cn.pickdate;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sellalix.tools.toastUtil.R;

import com.fenridor.postar.cn.PickUtils;

import java.util.Calendar;

public class PickDate3Dialog extends Dialog implements View.OnClickListener {
    
    private int mType = 3;
    
    private Context mContext;
    
    private TimeWheelView mTwvStart;
    private TimeWheelView mTwvEnd;
    private TimeWheelView twvMonth;
    private TextView mTvConfirm;
    /**
     * Bounds for the start wheel; onCreate passes them to the wheel only when both are non-null.
     */
    private Calendar mCalStart1, mCalEnd1;
    /**
     * Bounds for the end wheel, applied under the same rule that both must be non-null.
     */
    private Calendar mCalStart2, mCalEnd2;
    private Calendar mCalMonthStart, mCalMonthEnd;
    private Calendar mCalDefault1;
    private Calendar mCalDefault2;
    private Calendar mCalMonthDefault;
    private LinearLayout mLlSelectorTime;
    private TextView mTvMonth, mTvDefined;
    /**
     * Receives the result on confirm; when it is null, confirm only dismisses the dialog.
     */
    private OnCheckDateListener iListener;
    private LinearLayout llTimeTitle;
    private LinearLayout llMonthTitle;
    private LinearLayout llDefined;
    /**
     * Background of the tab row, kept so onClick can change its layer levels; onCreate casts it,
     * so the resource set on mLlSelectorTime must inflate to a LayerDrawable.
     */
    private LayerDrawable mSelectTimeDrawable;
    // 1 当天, 2 最近三天, 3 最近一周, 4 自定义
    private int mDefinedType = 1;
    /**
     * Row of preset labels separated by spacer views, so the labels sit at child indexes 0, 2, 4
     * and 6.
     */
    private LinearLayout mLlSelectorTime2;
    private TextView tv_zhi;
    
    /**
     * Private so instances come only from Builder, whose setters fill the fields before onCreate
     * reads them.
     */
    private PickDate3Dialog(@NonNull Context context) {
        super(context, R.style.dialog_pick_date);
        mContext = context;
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        // Clears the window background on every start, so only the inflated layout's own
        // background is drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_pick_date3, null, false);
        setContentView(layout);
        
        mTwvStart = (TimeWheelView) findViewById(R.id.twvStart);
        mTwvEnd = (TimeWheelView) findViewById(R.id.twvEnd);
        twvMonth = (TimeWheelView) findViewById(R.id.twvMonth);
        mTvConfirm = (TextView) findViewById(R.id.tvConfirm);
        mLlSelectorTime = (LinearLayout) findViewById(R.id.llSelectorTime);
        mLlSelectorTime2 = (LinearLayout) findViewById(R.id.llSelectorTime2);
        llTimeTitle = (LinearLayout) findViewById(R.id.llTimeTitle);
        llMonthTitle = (LinearLayout) findViewById(R.id.llMonthTitle);
        llDefined = (LinearLayout) findViewById(R.id.llDefined);
        tv_zhi = (TextView) findViewById(R.id.tv_zhi);
    
        // The background must be set before it is read back on the next line, and the tabs are
        // added afterwards as children drawn over it.
        mLlSelectorTime.setBackgroundResource(CommonUtil.getMainColorSelectTypeBg(mContext));
        mSelectTimeDrawable = (LayerDrawable) mLlSelectorTime.getBackground();
        addSelectorTime();
        addSelectorTime2();
        
        setCancelable(true);
        /** 设置WindowManager */
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Docks the dialog at the bottom and stretches it to the full screen width taken from the
        // system display metrics.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = Resources.getSystem().getDisplayMetrics().widthPixels;
        getWindow().setAttributes(layoutParams);
        
        // A wheel gets data and is shown only when both bounds were given; a default is still
        // passed to setDefault even without bounds.
        if (mCalStart1 != null && mCalEnd1 != null) {
            mTwvStart.setData(mCalStart1, mCalEnd1).show();
        }
        
        if (mCalDefault1 != null) {
            mTwvStart.setDefault(mCalDefault1);
        }
    
        if (mCalStart2 != null && mCalEnd2 != null) {
            mTwvEnd.setData(mCalStart2, mCalEnd2).show();
        }
        
        if (mCalDefault2 != null) {
            mTwvEnd.setDefault(mCalDefault2);
        }
    
        if (mCalMonthStart != null && mCalMonthEnd != null) {
            twvMonth.setData(mCalMonthStart, mCalMonthEnd).show();
        }
    
        if (mCalMonthDefault != null) {
            twvMonth.setDefault(mCalMonthDefault);
        }
    
        initListener();
    
        mTvConfirm.setTextColor(CommonUtil.getMainColorResource(mContext));
        mTwvStart.setSelectedColor(CommonUtil.getMainColorResource(mContext));
        mTwvEnd.setSelectedColor(CommonUtil.getMainColorResource(mContext));
        twvMonth.setSelectedColor(CommonUtil.getMainColorResource(mContext));
        
        // performClick runs onClick, so the month tab's initial selected flag is matched by its
        // drawable levels and by the month wheel being visible.
        mTvMonth.performClick();
        // Child 6 is the fourth label, 自定义, after three label and spacer pairs at 0 to 5; clicking
        // it sets mDefinedType to 4 and enables both range wheels before the user ever switches
        // tabs.
        mLlSelectorTime2.getChildAt(6).performClick();
    }
    
    /**
     * 创建选择时间的TextView
     */
    private void addSelectorTime() {
        // Zero width with weight 1 splits the row equally; the same params object is reused for
        // both tabs.
        LinearLayout.LayoutParams selectorTimeLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                 1);
        
        // 创建选择月份
        mTvMonth = new TextView(mContext);
        mTvMonth.setTextColor(CommonUtil.getMainColorStateResource(mContext));
        mTvMonth.setTextSize(14);
        mTvMonth.setText("选择月份");
        mTvMonth.setGravity(Gravity.CENTER);
        // These fixed ids let onClick tell the two tabs apart from the preset labels, which it
        // identifies by tag instead.
        mTvMonth.setId(R.id.pd_tv_1);
        mTvMonth.setSelected(true);
        mTvMonth.setOnClickListener(this);
        mLlSelectorTime.addView(mTvMonth, selectorTimeLp);
        // 创建自定义日期
        mTvDefined = new TextView(mContext);
        mTvDefined.setTextColor(CommonUtil.getMainColorStateResource(mContext));
        mTvDefined.setTextSize(14);
        mTvDefined.setId(R.id.pd_tv_2);
        mTvDefined.setText("自定义日期");
        mTvDefined.setGravity(Gravity.CENTER);
        mTvDefined.setOnClickListener(this);
        mLlSelectorTime.addView(mTvDefined, selectorTimeLp);
    }
    
    /**
     * Builds label, spacer, label, spacer, label, spacer, label; spacers share the leftover width
     * equally while labels wrap their text.
     */
    private void addSelectorTime2() {
        // 包裹容器内容
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                                ViewGroup.LayoutParams.MATCH_PARENT);
        // 自适应留白区域
        LinearLayout.LayoutParams layoutParamsSpace = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                    1);
        addTextView2("当天", layoutParams2);
        addSpace2(layoutParamsSpace);
        
        addTextView2("最近三天", layoutParams2);
        addSpace2(layoutParamsSpace);
        
        addTextView2("最近一周", layoutParams2);
        addSpace2(layoutParamsSpace);
        
        addTextView2("自定义", layoutParams2);
    }
    
    private void addTextView2(String text, LinearLayout.LayoutParams layoutParams2) {
        TextView textView = new TextView(mContext);
        textView.setPadding(CommonUtil.dp2px(16), 0, CommonUtil.dp2px(16), 0);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextSize(14);
        // The label text doubles as the tag that onClick switches on, so these strings and its
        // case labels must stay identical.
        textView.setTag(text);
        textView.setOnClickListener(this);
        textView.setBackgroundResource(CommonUtil.getTextViewCheckColor(mContext));
        textView.setTextColor(CommonUtil.getMainColorStateResource(mContext));
        mLlSelectorTime2.addView(textView, layoutParams2);
    }
    
    private void addSpace2(LinearLayout.LayoutParams layoutParamsSpace) {
        // Spacer with no tag and no listener; resetSelectTime2State still sets its selected flag
        // to false.
        View view = new View(mContext);
        mLlSelectorTime2.addView(view, layoutParamsSpace);
    }
    
    private void initListener() {
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {// 确定按钮的监听
            @Override
            public void onClick(View v) {
                if (iListener != null) {
                    // The month tab's selected flag decides the mode; each tab click in onClick
                    // sets one tab selected and the other not.
                    if (mTvMonth.isSelected()) {
                        iListener.onCheckMonth(PickUtils.parseTimeInt2String(twvMonth.getSelected()));
                    } else {
                        int[] start;
                        int[] end;
                        Calendar instance = Calendar.getInstance();
                        // A preset range ends today as {year, month, day, -1, -1, -1};
                        // Calendar.MONTH is 0-based, hence the +1.
                        end = new int[]{instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance.get
                                (Calendar.DAY_OF_MONTH), -1, -1, -1};
                        switch (mDefinedType) {
                            case 1:// 当天
                                // For today, start and end are the same array.
                                start = end;
                                break;
                            case 2:// 近三天
                                // Going back 2 days gives three days including today; Calendar
                                // rolls across months, so 2024-03-01 becomes 2024-02-28.
                                instance.add(Calendar.DAY_OF_YEAR, -2);
                                start = new int[]{instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance
                                        .get(Calendar.DAY_OF_MONTH), -1, -1, -1};
                                break;
                            case 3:// 近一周
                                // Going back 6 days gives seven days including today, so
                                // 2024-01-03 becomes 2023-12-28.
                                instance.add(Calendar.DAY_OF_YEAR, -6);
                                start = new int[]{instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1, instance
                                        .get(Calendar.DAY_OF_MONTH), -1, -1, -1};
                                break;
                            default:// 自定义
                                // When CommonUtil.compareTwoDate rejects the pair, a toast shows
                                // and return skips both the callback and dismiss, so the dialog
                                // stays open for correction.
                                if (!CommonUtil.compareTwoDate(mTwvStart.getSelected(), mTwvEnd.getSelected())) {
                                    Toast.makeText(mContext, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                start = mTwvStart.getSelected();
                                end = mTwvEnd.getSelected();
                                break;
                        }
                        iListener.onCheckDate(PickUtils.parseTimeInt2String(start), PickUtils.parseTimeInt2String
                                (end));
                    }
                }
                // Reached after either callback, and also when no listener is set.
                dismiss();
            }
        });
    }
    
    @Override
    public void onClick(View v) {
        // A tab click changes the selected flags, the background layer levels, and whether the
        // month wheel or the custom block is visible, never both.
        if (v.getId() == R.id.pd_tv_1) {// 选择月份
            mTvMonth.setSelected(true);
            mTvDefined.setSelected(false);
            mSelectTimeDrawable.findDrawableByLayerId(R.id.pd_layer_list1).setLevel(5000);
            mSelectTimeDrawable.findDrawableByLayerId(R.id.pd_layer_list2).setLevel(0);
            twvMonth.setVisibility(View.VISIBLE);
            llMonthTitle.setVisibility(View.VISIBLE);
            llDefined.setVisibility(View.GONE);
        } else if (v.getId() == R.id.pd_tv_2) {// 自定义日期
            mTvMonth.setSelected(false);
            mTvDefined.setSelected(true);
            mSelectTimeDrawable.findDrawableByLayerId(R.id.pd_layer_list1).setLevel(10000);
            mSelectTimeDrawable.findDrawableByLayerId(R.id.pd_layer_list2).setLevel(5000);
            twvMonth.setVisibility(View.GONE);
            llMonthTitle.setVisibility(View.GONE);
            llDefined.setVisibility(View.VISIBLE);
        } else {
            // Preset labels are matched by their tag text; a null tag becomes an empty string,
            // which matches no case and is ignored.
            final String text = v.getTag() != null ? v.getTag().toString() : "";
            switch (text) {
                case "当天":
                    resetSelectTime2State(v, 1);
                    break;
                case "最近三天":
                    resetSelectTime2State(v, 2);
                    break;
                case "最近一周":
                    resetSelectTime2State(v, 3);
                    break;
                case "自定义":
                    resetSelectTime2State(v, 4);
                    break;
            }
        }
    }
    
    /**
     * Stores the preset the confirm handler reads and selects only the clicked view among all row
     * children. It enables the wheels, tv_zhi and every llTimeTitle child only for type 4.
     */
    private void resetSelectTime2State(View tv, int definedType) {
        mDefinedType = definedType;
        for (int i = 0; i < mLlSelectorTime2.getChildCount(); i++) {
            mLlSelectorTime2.getChildAt(i).setSelected(mLlSelectorTime2.getChildAt(i) == tv);
        }
        
        // 只有自定义时才能选择起止时间
        boolean isCustom = definedType == 4;
        tv_zhi.setEnabled(isCustom);
        mTwvStart.setWheelViewEnable(isCustom);
        mTwvEnd.setWheelViewEnable(isCustom);
    
        for (int i = 0; i < llTimeTitle.getChildCount(); i++) {
            llTimeTitle.getChildAt(i).setEnabled(isCustom);
        }
    }
    
    /**
     * Creates one dialog up front; setters write straight into its fields, and create() returns
     * that same instance on every call.
     */
    public static class Builder {
        private PickDate3Dialog mDialog;
        
        public Builder(Context context) {
            mDialog = new PickDate3Dialog(context);
        }
        
        /**
         * 必须是1~6之间
         */
        public Builder setType(int type) {
            // Values outside 1 to 6 throw IllegalArgumentException before anything is stored.
            if (type < 1 || type > 6) {
                throw new IllegalArgumentException("type 类型只能是1~6之间");
            }
            mDialog.mType = type;
            return this;
        }
        
        /**
         * @param start 可选时间:最小值（起）
         * @param end   可选时间:最大值（止）
         */
        public Builder setDate1(Calendar start, Calendar end) {
            mDialog.mCalStart1 = start;
            mDialog.mCalEnd1 = end;
            return this;
        }
    
        /**
         * @param start 可选时间:最小值（起）
         * @param end   可选时间:最大值（止）
         */
        public Builder setDate2(Calendar start, Calendar end) {
            mDialog.mCalStart2 = start;
            mDialog.mCalEnd2 = end;
            return this;
        }
    
        /**
         * 选择月份时间
         */
        public Builder setMonthDate(Calendar start, Calendar end) {
            mDialog.mCalMonthStart = start;
            mDialog.mCalMonthEnd = end;
            return this;
        }
        
        /**
         * 默认选中时间
         */
        public Builder setDefDate1(Calendar calDefault) {
            mDialog.mCalDefault1 = calDefault;
            return this;
        }
    
        /**
         * 默认选中时间
         */
        public Builder setDefDate2(Calendar calDefault) {
            mDialog.mCalDefault2 = calDefault;
            return this;
        }
    
        /**
         * 默认选中月份
         */
        public Builder setDefMonthDate(Calendar calDefault) {
            mDialog.mCalMonthDefault = calDefault;
            return this;
        }
        
        /**
         * 确定按钮监听
         */
        public Builder setCheckDateListener(OnCheckDateListener listener) {
            mDialog.iListener = listener;
            return this;
        }
        
        public PickDate3Dialog create() {
            return mDialog;
        }
    }
    
    /**
     * onCheckMonth is called in month mode and onCheckDate in range mode, each with arrays from
     * PickUtils.parseTimeInt2String.
     */
    public interface OnCheckDateListener {
        void onCheckDate(String[] startTime, String[] endTime);
        
        void onCheckMonth(String[] time);
    }
}
