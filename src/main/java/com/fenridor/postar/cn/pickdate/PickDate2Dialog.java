/*
 * Bottom-anchored dialog with two TimeWheelView pickers, one for a start time and one for an end
 * time. Only Builder can create it. Its setters write straight into the dialog's fields, and
 * onCreate reads them the first time the dialog is shown, so every setter must be called before
 * show. On confirm, the two selections are checked with CommonUtil.compareTwoDate, converted with
 * PickUtils.parseTimeInt2String and passed to OnCheckDateListener. Cancel just dismisses the
 * dialog.
 */
package com.fenridor.postar.cn.pickdate;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.sellalix.tools.toastUtil.R;

import com.fenridor.postar.cn.PickUtils;

import java.util.Calendar;

public class PickDate2Dialog extends Dialog {

    /**
     * Kept for inflating the layout, for the colour lookups and for toasts.
     */
    private Context mContext;

    private TimeWheelView mTwvStart;
    private TimeWheelView mTwvEnd;
    private TextView mTvConfirm;

    private String mTitle;
    private Calendar mCalStart1;
    private Calendar mCalEnd1;
    private Calendar mCalStart2;
    private Calendar mCalEnd2;
    private Calendar mCalDefault1;
    private Calendar mCalDefault2;
    private OnCheckDateListener iListener;

    /**
     * Private so instances come only from Builder; the dialog_pick_date style is applied here.
     */
    private PickDate2Dialog(@NonNull Context context) {
        super(context, R.style.dialog_pick_date);
        mContext = context;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Replaces the window background with a transparent one each time the dialog starts.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_pick_date2, null, false);
        setContentView(layout);

        mTwvStart = (TimeWheelView) findViewById(R.id.twvStart);
        mTwvEnd = (TimeWheelView) findViewById(R.id.twvEnd);
        mTvConfirm = (TextView) findViewById(R.id.tvConfirm);

        setCancelable(true);

        // A null or empty title leaves the layout's own title text unchanged.
        if (!TextUtils.isEmpty(mTitle)) {
            ((TextView) findViewById(R.id.tvTitle)).setText(mTitle);
        }

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Width comes from the system display metrics, so the dialog spans the full screen width
        // instead of the default dialog width.
        lp.width = Resources.getSystem().getDisplayMetrics().widthPixels;
        getWindow().setAttributes(lp);

        // A wheel gets its range and is shown only when both of its bounds were given. If either
        // bound is missing, setData and show are skipped for that wheel.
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

        initListener();

        // The same package-based colour is used for the confirm text and for the selected items of
        // both wheels.
        mTvConfirm.setTextColor(CommonUtil.getMainColorResource(mContext));
        mTwvStart.setSelectedColor(CommonUtil.getMainColorResource(mContext));
        mTwvEnd.setSelectedColor(CommonUtil.getMainColorResource(mContext));
    }

    private void initListener() {

        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm dismisses without checking the order of the two
                // times.
                if (iListener != null) {
                    // Returning here keeps the dialog open and shows a toast saying the start time
                    // cannot be after the end time, so the user can fix the selection. Equal times
                    // pass.
                    if (!CommonUtil.compareTwoDate(mTwvStart.getSelected(), mTwvEnd.getSelected())) {
                        Toast.makeText(mContext, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Each wheel's selection is read again and turned into strings, with every
                    // field after the first zero-padded, so 5 becomes "05".
                    iListener.onCheckDate(PickUtils.parseTimeInt2String(mTwvStart.getSelected()), PickUtils.parseTimeInt2String(mTwvEnd.getSelected()));
                }
                dismiss();
            }
        });
    }


    /**
     * Receives the two six-string results, start first.
     */
    public interface OnCheckDateListener {
        void onCheckDate(String[] start, String[] end);
    }

    public static class Builder {

        /**
         * Created in the constructor and returned by create, so each builder produces one dialog
         * and repeated create calls return the same instance.
         */
        private PickDate2Dialog mDialog;

        public Builder(Context context) {
            mDialog = new PickDate2Dialog(context);
        }

        public Builder setTitle(String title) {
            mDialog.mTitle = title;
            return this;
        }

        public Builder setDate1(Calendar startDate, Calendar endDate) {
            mDialog.mCalStart1 = startDate;
            mDialog.mCalEnd1 = endDate;
            return this;
        }

        public Builder setDate2(Calendar startDate, Calendar endDate) {
            mDialog.mCalStart2 = startDate;
            mDialog.mCalEnd2 = endDate;
            return this;
        }

        public Builder setDefDate1(Calendar calendar) {
            mDialog.mCalDefault1 = calendar;
            return this;
        }

        public Builder setDefDate2(Calendar calendar) {
            mDialog.mCalDefault2 = calendar;
            return this;
        }


        public Builder setCheckDateListener(OnCheckDateListener listener) {
            mDialog.iListener = listener;
            return this;

        }

        /**
         * Only returns the dialog; show must still be called, and the layout and wheels are set up
         * in onCreate at that point.
         */
        public PickDate2Dialog create() {
            return mDialog;
        }
    }
}
