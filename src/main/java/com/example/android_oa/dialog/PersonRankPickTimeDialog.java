/*
 * Lets the user pick a start date and an end date and hands both as text to a listener. onCreate
 * inflates the layout, binds the views, sizes the window and then fills both labels with today's
 * date. Clicking a row builds that row's date picker on first use, and its callback writes the
 * chosen text back into the label. Confirm reads whatever the two labels show at that moment, so
 * the labels are the only record of the selection. The listener has to be set with
 * setOnMerchantDialogListener before confirm is pressed.
 */
package com.example.android_oa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.example.android_oa.R;
import com.example.android_oa.View.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PersonRankPickTimeDialog extends Dialog {

    private Context context;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.ll_start_time)
    LinearLayout llStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.ll_end_time)
    LinearLayout llEndTime;
    private String storeJc;
    private String storeId;
    private OnDialogListener listener;

    private String beforeTime;//过去很远的时间
    private String todayDate;//今天的时间
    private CustomDatePicker startDatePicker;
    private CustomDatePicker endDatePicker;

    public PersonRankPickTimeDialog(@NonNull Context context, String StoreId,String StoreJc) {
        super(context, R.style.dialog_style_null_background);
        this.context = context;
        this.storeId= StoreId;
        this.storeJc= StoreJc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_picktime_person_rank);
        // bind must follow setContentView, because the views it looks up exist only after
        // inflation; doBusiness writes to those bound fields, so it runs last.
        ButterKnife.bind(this);
        initDialog();
        doBusiness();
    }

    @OnClick({R.id.ll_start_time, R.id.ll_end_time, R.id.cancel_button, R.id.confirm_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_start_time:
                // Each picker is built on the first tap and reused afterwards. Both get the range
                // from beforeTime to todayDate, which doBusiness has already set during onCreate.
                if (startDatePicker == null) {
                    startDatePicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口，获得选中的时间
                            tvStartTime.setText(time);
                        }
                    }, beforeTime, todayDate, true);
                    startDatePicker.showSpecificTime(false); // 不显示时和分
                    startDatePicker.setIsLoop(false); // 不允许循环滚动
                    // show receives todayDate on every open, not the label's current text.
                    startDatePicker.show(todayDate);
                } else {
                    startDatePicker.show(todayDate);
                }
                break;
            case R.id.ll_end_time:
                if (endDatePicker == null) {
                    endDatePicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {   // 回调接口，获得选中的时间
                            tvEndTime.setText(time);
                        }
                    }, beforeTime, todayDate, true);
                    endDatePicker.showSpecificTime(false); // 不显示时和分
                    endDatePicker.setIsLoop(false); // 不允许循环滚动
                    endDatePicker.show(todayDate);
                } else {
                    endDatePicker.show(todayDate);
                }
                break;
            case R.id.cancel_button:
                dismiss();
                break;
            case R.id.confirm_button:
                // Sends the label texts as shown, so a row never changed sends today's date;
                // confirming does not dismiss the dialog.
                listener.onSelected(tvStartTime.getText().toString(), tvEndTime.getText().toString());
                break;
        }
    }

    private void initDialog() {  //初始化dialog
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Wrap-content width and height with centre gravity fit the window to the layout and place
        // it mid-screen.
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        // Touching outside the window closes it, as cancel does.
        setCanceledOnTouchOutside(true);
    }

    private void doBusiness() {
        //初始化日期显示
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Going back fifty years keeps month and day, except that a leap day becomes the 28th of
        // February, since a year fifty before a leap year is never a leap year.
        calendar.add(Calendar.YEAR, -50);
        // Both strings use yyyy-MM-dd with a fixed locale, so the labels start in the same format
        // the pickers are given.
        beforeTime = sdf.format(calendar.getTime());
        todayDate = sdf.format(new Date());

        tvStartTime.setText(todayDate);
        tvEndTime.setText(todayDate);
    }

    @OnCheckedChanged({})
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        switch (view.getId()) {

        }
    }


    /**
     * Returns this so the setter can be chained after the constructor.
     */
    public PersonRankPickTimeDialog setOnMerchantDialogListener(OnDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Callback that receives the start and end label text, in that order.
     */
    public interface OnDialogListener {
        void onSelected(String StartTime,String EndTime);
    }
}
