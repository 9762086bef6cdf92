/*
 * Shows a centred dialog where the user picks a store and a start and end date, then hands the
 * choice to a listener set by the caller. The constructor seeds storeId and storeJc, and onCreate
 * inflates the layout, binds the views, sizes the window and fills in today's date. After that,
 * all interaction goes through onClick. The store row opens a MerchantDialog that overwrites the
 * label and both store fields, and each date row opens its own lazily built CustomDatePicker.
 * setOnMerchantDialogListener must be called before confirm is tapped, because confirm calls the
 * listener directly.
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
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.Utils.T;
import com.example.android_oa.View.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class PickTimeDialog extends Dialog {

    private final Context context;

    /**
     * These fields are package-private so the binder in this package can assign them. They are
     * null until ButterKnife.bind runs and again after unbind.
     */
    @Bind(R.id.tv_mendian)
    TextView tvMendian;
    @Bind(R.id.ll_mendian)
    LinearLayout llMendian;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.ll_start_time)
    LinearLayout llStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.ll_end_time)
    LinearLayout llEndTime;
    private CustomDatePicker startDatePicker;
    private CustomDatePicker endDatePicker;
    /**
     * Both are yyyy-MM-dd strings set in doBusiness, and they serve as the lower and upper bounds
     * of each date picker.
     */
    private String todayDate;
    private String beforeTime;
    private OnDialogListener listener;
    private String storeId;
    private String storeJc;

    public PickTimeDialog(@NonNull Context context, String StoreId, String StoreJc) {
        super(context, R.style.dialog_style_null_background);
        this.context = context;
        this.storeId = StoreId;
        this.storeJc = StoreJc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_picktime);
        // Binding has to come before doBusiness, which writes to the bound text views and would
        // otherwise hit null fields.
        ButterKnife.bind(this);
        initDialog();
        doBusiness();
    }

    @OnClick({R.id.cancel_button, R.id.ll_start_time, R.id.confirm_button, R.id.ll_mendian, R.id.ll_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                dismiss();
                break;
            case R.id.ll_mendian:
                MerchantDialog merchantDialog = new MerchantDialog(context);
                merchantDialog.setOnMerchantDialogListener(new MerchantDialog.OnMerchantDialogListener() {
                    @Override
                    public void onSelected(Map item) {
                        // The label and both fields are updated from the same selected item, so
                        // the storeJc shown matches the pair sent later on confirm.
                        tvMendian.setText(StringUtils.toString(item.get("storeJc")));
                        storeId = StringUtils.toString(item.get("storeId"));
                        storeJc = StringUtils.toString(item.get("storeJc"));
                    }
                });
                merchantDialog.show();
                break;
            case R.id.ll_start_time:
                // Each picker is built on its first tap and then reused, keeping the bounds that
                // beforeTime and todayDate held when it was built. Every open passes todayDate to
                // show.
                if (startDatePicker == null) {
                    startDatePicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            tvStartTime.setText(time);
                        }
                    }, beforeTime, todayDate, true);
                    startDatePicker.showSpecificTime(false);//不显示时间
                    startDatePicker.setIsLoop(false);//不循环滚动
                    startDatePicker.show(todayDate);
                } else {
                    startDatePicker.show(todayDate);
                }
                break;
            case R.id.ll_end_time:
                if (endDatePicker == null) {
                    endDatePicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            tvEndTime.setText(time);
                        }
                    }, beforeTime, todayDate, true);
                    endDatePicker.showSpecificTime(false);//不显示时间
                    endDatePicker.setIsLoop(false);//不循环滚动
                    endDatePicker.show(todayDate);
                } else {
                    endDatePicker.show(todayDate);
                }
                break;
            case R.id.confirm_button:
                // The store check compares the label text with the literal 无. On a match, the
                // message goes through T.ss and the method returns without calling the listener.
                if (tvMendian.getText().toString().equals("无")) {
                    T.ss("请选择门店");
                    return;
                }
                // The dates are sent as the labels' text, which is whatever a picker last wrote or
                // else today's date from doBusiness. This branch leaves the dialog open.
                listener.onSelected(storeJc, storeId, tvStartTime.getText().toString(), tvEndTime.getText().toString());
                break;
        }
    }

    @OnCheckedChanged({})
    public void onCheckedChanged(CompoundButton view, boolean check) {
        if (check) {
            switch (view.getId()) {
                default:
                    break;
            }
        }
    }

    // 初始化
    private void initDialog() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // WRAP_CONTENT in both directions sizes the window to the layout, and CENTER gravity puts
        // it mid-screen. setCanceledOnTouchOutside lets a tap outside close it.
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(true);
    }

    private void doBusiness() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // Subtracting 50 from YEAR gives the earliest selectable date: the same month and day 50
        // years back. Calendar clamps the day when that day does not exist in the earlier year.
        c.add(Calendar.YEAR, -50);
        beforeTime = sdf.format(c.getTime());
        todayDate = sdf.format((new Date()));

        tvStartTime.setText(todayDate);
        tvEndTime.setText(todayDate);
        tvMendian.setText(storeJc);
    }

    /**
     * Returns this so calls can be chained, as in new PickTimeDialog(ctx, id,
     * jc).setOnMerchantDialogListener(l).show().
     */
    public PickTimeDialog setOnMerchantDialogListener(OnDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnDialogListener {
        void onSelected(String storeJc, String storeId, String startTime, String endTime);
    }
}
