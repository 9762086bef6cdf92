/*
 * Shows a bottom-sheet picker with one TimeWheelView, whose columns are set by mType from year
 * only up to year through second. The Builder stores the title, type, range, default and listener
 * in the dialog's fields, and onCreate reads them once to build the column headers and set up the
 * wheel. Confirm passes the wheel's selection through PickUtils.parseTimeInt2String to the
 * listener, then dismisses.
 */
package com.fenridor.postar.cn.pickdate;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellalix.tools.toastUtil.R;

import com.fenridor.postar.cn.PickUtils;

import java.util.Calendar;

public class PickDateDialog extends Dialog {
    
    /**
     * Column headers in wheel order; only the first mType entries are added, so type 3 shows 年, 月,
     * 日.
     */
    private static final String[] sTimeTitle = new String[]{"年", "月", "日", "时", "分", "秒"};
    
    private final Context mContext;
    
    private int mType = 3;
    
    private TimeWheelView mTimeWv;
    private TextView mTvConfirm;
    private Calendar mCalStart, mCalEnd;
    private Calendar mCalDefault;
    
    private OnCheckDateListener iListener;
    
    private LinearLayout mLlTimeTitle;
    /**
     * Shared by every header: wrap width with weight 1 spreads the mType headers evenly across the
     * row.
     */
    private final LinearLayout.LayoutParams mTimeTitleLp;
    private String mTitle;
    
    private PickDateDialog(@NonNull Context context) {
        super(context, R.style.dialog_pick_date);
        mContext = context;
        mTimeTitleLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                                                     1);
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_pick_date, null, false);
        setContentView(layout);
        
        mLlTimeTitle = (LinearLayout) findViewById(R.id.llTimeTitle);
        mTimeWv = (TimeWheelView) findViewById(R.id.timeWv);
        mTvConfirm = (TextView) findViewById(R.id.tvConfirm);
        
        // Type 6 adds all six headers, index 0 to 5; setType rejects anything outside 1 to 6, and
        // the default is 3, so sTimeTitle is never read past its end.
        for (int i = 0; i < mType; i++) {
            addTimeTitle(i);
        }
        
        setCancelable(true);
        
        // An empty or null title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(mTitle)) {
            ((TextView) findViewById(R.id.tvTitle)).setText(mTitle);
        }
        
        /** 设置WindowManager */
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = Resources.getSystem().getDisplayMetrics().widthPixels;
        getWindow().setAttributes(layoutParams);
        
        mTimeWv.setSelectedColor(Color.parseColor("#ff0000"));
        // The style is applied before the data and before show.
        mTimeWv.setShowStyle(mType);
        
        if (mCalStart != null && mCalEnd != null) {
            mTimeWv.setData(mCalStart, mCalEnd);
        }
        // Unlike the range dialog, the wheel is shown even when no bounds were given.
        mTimeWv.show();
        
        if (mCalDefault != null) {
            // The default is applied only after show.
            mTimeWv.setDefault(mCalDefault);
        }
        
        initListener();
        
        mTvConfirm.setTextColor(CommonUtil.getMainColorResource(mContext));
        mTimeWv.setSelectedColor(CommonUtil.getMainColorResource(mContext));
    }
    
    private void initListener() {
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickDateDialog.this.dismiss();
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {// 确定按钮的监听
            @Override
            public void onClick(View v) {
                // Without a listener, confirm only dismisses.
                if (iListener != null && mTimeWv != null) {
                    iListener.onCheckDate(PickUtils.parseTimeInt2String(mTimeWv.getSelected()));
                }
                PickDateDialog.this.dismiss();
            }
        });
    }
    
    /**
     * 创建年月日时分秒
     */
    private void addTimeTitle(int index) {
        TextView textView = new TextView(mContext);
        textView.setText(sTimeTitle[index]);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#333333"));
        mLlTimeTitle.addView(textView, mTimeTitleLp);
    }
    
    /**
     * Creates one dialog in the constructor; setters write its fields directly, and create()
     * returns that same instance.
     */
    public static class Builder {
        private final PickDateDialog mDialog;
        
        public Builder(Context context) {
            mDialog = new PickDateDialog(context);
        }
        
        public Builder setTitle(String title) {
            mDialog.mTitle = title;
            return this;
        }
        
        /**
         * 必须是1~6之间
         */
        public Builder setType(int type) {
            // Values outside 1 to 6 throw IllegalArgumentException and leave mType unchanged.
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
        public Builder setDate(Calendar start, Calendar end) {
            mDialog.mCalStart = start;
            mDialog.mCalEnd = end;
            return this;
        }
        
        /**
         * 默认选中时间
         */
        public Builder setDefaultDate(Calendar calDefault) {
            mDialog.mCalDefault = calDefault;
            return this;
        }
        
        /**
         * 确定按钮监听
         */
        public Builder setCheckDateListener(OnCheckDateListener listener) {
            mDialog.iListener = listener;
            return this;
        }
        
        public PickDateDialog create() {
            return mDialog;
        }
    }
    
    public interface OnCheckDateListener {
        void onCheckDate(String[] time);
    }
}
