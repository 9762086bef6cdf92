/*
 * Shows a centred dialog for choosing a store and a start and end date, both defaulting to today.
 * The constructor takes the preselected store's id and short name. doBusiness fills the labels and
 * computes the picker range, from fifty years ago to today. Tapping the store row opens a
 * MerchantDialog whose selection overwrites the label and both store fields, and tapping a date
 * row opens a CustomDatePicker created on first use. Confirm passes the end-date label text to the
 * OnDialogListener, which must be registered before confirm is tapped.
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
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.View.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class OneTimeDialog extends Dialog {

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
    private Context context;
    /**
     * storeId and storeJc start from the constructor arguments and are replaced whenever a store
     * is picked in MerchantDialog.
     */
    private String storeId;
    private String storeJc;
    private OnDialogListener listener;
    /**
     * Each picker is created on the first tap of its row and reused afterwards, so its range and
     * handler are fixed at that first tap.
     */
    private CustomDatePicker endDatePicker, startDatePicker;
    /**
     * Both dates use the yyyy-MM-dd format. doBusiness sets them in onCreate, before any tap can
     * build a picker.
     */
    private String todayDate, beforeTime;

    public OneTimeDialog(@NonNull Context context, String StoreId, String StoreJc) {
        super(context, R.style.dialog_style_null_background);
        this.context = context;
        storeId = StoreId;
        storeJc = StoreJc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_one_time);
        ButterKnife.bind(this);
        initDialog();
        // doBusiness must run after binding because it writes to the bound TextViews.
        doBusiness();

    }

    @OnClick({R.id.cancel_button, R.id.confirm_button, R.id.ll_mendian, R.id.ll_start_time, R.id.ll_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_mendian:
                // A new MerchantDialog is built on every tap, and each one starts its own store
                // request in its onCreate.
                MerchantDialog merchantDialog=new MerchantDialog(context);
                merchantDialog.setOnMerchantDialogListener(new MerchantDialog.OnMerchantDialogListener() {
                    @Override
                    public void onSelected(Map map) {
                        tvMendian.setText( StringUtils.toString(map.get("storeJc")));
                        // storeId and storeJc are read from the tapped row's map, under the same
                        // keys MerchantDialog displays.
                        storeId=StringUtils.toString(map.get("storeId"));
                        storeJc=StringUtils.toString(map.get("storeJc"));
                    }
                });
                merchantDialog.show();
                break;
            case R.id.cancel_button:
                dismiss();
                break;
            case R.id.confirm_button:
                // The listener receives the end-date label text exactly as shown, and the dialog
                // stays open.
                listener.onSelected(tvEndTime.getText().toString());
                break;
            case R.id.ll_start_time:
                if (startDatePicker == null) {
                    // The selectable range runs from beforeTime to todayDate, so nothing after
                    // today can be picked.
                    startDatePicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            tvStartTime.setText( time);
                        }
                    }, beforeTime, todayDate, true);

                    // showSpecificTime(false) and setIsLoop(false) are applied only at creation;
                    // the reuse branch skips them.
                    startDatePicker.showSpecificTime(false);
                    startDatePicker.setIsLoop(false);
                    // Every show is passed todayDate, on the first tap and on later ones alike.
                    startDatePicker.show( todayDate);
                } else {
                    startDatePicker.show( todayDate);
                }

                break;
            case R.id.ll_end_time:
                if (endDatePicker == null) {
                    endDatePicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            // The picked value replaces the end label and becomes the text that
                            // confirm sends.
                            tvEndTime.setText(time);

                        }
                    }, beforeTime, todayDate, true);

                    endDatePicker.showSpecificTime(false);
                    endDatePicker.setIsLoop(false);
                    endDatePicker.show(todayDate);
                } else {
                    endDatePicker.show(todayDate);
                }
                break;
            default:
                break;
        }
    }

    private void initDialog() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    private void doBusiness() {
        // Locale.CHINA fixes the formatting locale, so the date text does not follow the device's
        // locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // Calendar.add moves the year back fifty years and keeps the month and day. For example, a
        // year of Y gives Y-50, except that 29 February becomes 28 February when Y-50 is not a
        // leap year.
        c.add(Calendar.YEAR, -50);
        beforeTime = format.format(c.getTime());
        todayDate = format.format(new Date());
        tvStartTime.setText(todayDate);
        tvEndTime.setText(todayDate);
        // The label shows the store name passed to the constructor until another store is picked.
        tvMendian.setText( storeJc);
    }

    @OnCheckedChanged({})
    public void onCheckedChanged(CompoundButton view, boolean ischeck) {
        if (ischeck) {
            switch (view.getId()) {

                default:
                    break;
            }
        }
    }

    /**
     * dialog的点击事件
     */
    public OneTimeDialog setOnMerchantDialogListener(OnDialogListener listener) {
        // Returning the dialog lets the registration be chained before show().
        this.listener = listener;
        return this;
    }

    public interface OnDialogListener {
        /**
         * Called with the end-date label text when confirm is tapped.
         */
        void onSelected(String time);
    }
}
