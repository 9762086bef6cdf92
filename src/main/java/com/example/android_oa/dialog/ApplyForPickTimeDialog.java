/*
 * Dialog for choosing a start date and an end date, each held as a yyyy-MM-dd string in a text
 * view. onCreate inflates the layout, binds the views, sizes the window to its content in the
 * screen centre, then fills both dates with today. Tapping a date row opens a date picker that
 * writes the chosen value back into that row's text view. Confirm passes both texts to the
 * listener set through setOnMerchantDialogListener, and cancel dismisses.
 */
package com.example.android_oa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.example.android_oa.R;
import com.example.android_oa.View.BaoXiaoDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ApplyForPickTimeDialog extends Dialog {
    private Context context;
    /**
     * Must be set before confirm is tapped, because onClick calls it without a null check.
     */
    private OnDialogListener listener;
    private String storeJc;
    private String storeId;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.ll_start_time)
    LinearLayout llStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.ll_end_time)
    LinearLayout llEndTime;

    public ApplyForPickTimeDialog(@NonNull Context context, String storeId, String storeJc) {
        super(context, R.style.dialog_style_null_background);
        this.context = context;
        this.storeId = storeId;
        this.storeJc = storeJc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_picktime_person_rank);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; doBusiness writes into bound views, so it has to come after bind.
        ButterKnife.bind(this);
        initDialog();
        doBusiness();
    }

    @OnClick({R.id.cancel_button, R.id.confirm_button, R.id.ll_start_time, R.id.ll_end_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_button:
                dismiss();
                break;
            case R.id.confirm_button:
                // Reports whatever the two text views show, which is today's date until a picker
                // changes them, and leaves the dialog open.
                listener.onSelected(tvStartTime.getText().toString(), tvEndTime.getText().toString());
                break;
            case R.id.ll_start_time:

                // Each picker is built on the first tap and then kept. On every tap it opens at
                // todayDate rather than at the date already chosen, and beforeTime and todayDate
                // go to its constructor.
                if (startDatePicker == null) {
                    startDatePicker = new BaoXiaoDatePicker(context, new BaoXiaoDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            tvStartTime.setText(time);
                        }
                    }, beforeTime, todayDate, true);
                    // 显示具体时间
                    startDatePicker.showSpecificTime(false);
                    // 是否循环显示时间
                    startDatePicker.setIsLoop(false);
                    startDatePicker.show(todayDate);
                } else {
                    startDatePicker.show(todayDate);
                }

                break;
            case R.id.ll_end_time:
                if (endDatePicker == null) {
                    endDatePicker = new BaoXiaoDatePicker(context, new BaoXiaoDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            tvEndTime.setText(time);
                        }
                    }, beforeTime, todayDate, true);
                    // 显示具体时间
                    endDatePicker.showSpecificTime(false);
                    // 是否循环显示时间
                    endDatePicker.setIsLoop(false);
                    endDatePicker.show(todayDate);
                } else {
                    endDatePicker.show(todayDate);
                }

                break;
        }
    }

    private void initDialog() {
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Sizes the window to its content and centres it; touching outside then cancels the
        // dialog.
        p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Both are filled by doBusiness during onCreate and read only when a picker is built, so
     * neither is null by the time a row can be tapped.
     */
    private String beforeTime;
    private String todayDate;

    /**
     * beforeTime is today moved back 50 years with Calendar, which clamps the day. For example, a
     * today of Y-02-29 where Y-50 is not a leap year gives Y-50-02-28, so the string is always a
     * real date.
     */
    private void doBusiness() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.YEAR, -50);
        beforeTime = formatter.format(calendar.getTime());
        todayDate = formatter.format(new Date());
        tvStartTime.setText(todayDate);
        tvEndTime.setText(todayDate);
    }

    @OnCheckedChanged({})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            switch (buttonView.getId()) {
            }
        }
    }

    public interface OnDialogListener {
        void onSelected(String startTime, String endTime);
    }

    private BaoXiaoDatePicker startDatePicker;
    private BaoXiaoDatePicker endDatePicker;

    /**
     * Returns this so the call can be chained onto the constructor before show().
     */
    public ApplyForPickTimeDialog setOnMerchantDialogListener(OnDialogListener listener) {
        this.listener = listener;
        return this;
    }
}
