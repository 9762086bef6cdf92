/*
 * Lets the user pick a store and dates, then returns the chosen store and the end-date text
 * through a listener. The store's id and short name start from the constructor arguments and are
 * replaced whenever a MerchantDialog selection comes back, while the store label shows the short
 * name. onCreate inflates the layout, binds the views, sizes the window and sets all three labels.
 * Each date row builds its own picker on first use, reuses it, and the picker writes into that
 * row's label. Confirm is refused while the store label reads 无; otherwise it calls the listener,
 * which must be set beforehand.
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
import com.example.android_oa.Utils.T;
import com.example.android_oa.View.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class PickOneTimeDialog extends Dialog {

    private Context context;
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
    private String storeJc;
    /**
     * Kept in step with storeJc: both are set together in the constructor and in the store
     * callback, and confirm forwards both.
     */
    private String storeId;
    private OnDialogListener listener;

    private String beforeTime;//过去很远的时间
    private String todayDate;//今天的时间
    private CustomDatePicker startDatePicker;
    private CustomDatePicker endDatePicker;

    public PickOneTimeDialog(@NonNull Context context, String StoreId, String StoreJc) {
        super(context, R.style.dialog_style_null_background);
        this.context = context;
        this.storeId = StoreId;
        this.storeJc = StoreJc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pick_one_time);
        ButterKnife.bind(this);
        initDialog();
        doBusiness();
    }

    @OnClick({R.id.ll_mendian, R.id.ll_start_time, R.id.ll_end_time, R.id.cancel_button, R.id.confirm_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_mendian:
                // A new store dialog is created on each tap. Its callback reads the storeJc and
                // storeId keys from the chosen map and updates the label and both fields together,
                // so confirm sends the latest pair.
                final MerchantDialog merchantDialog = new MerchantDialog(context);
                merchantDialog.setOnMerchantDialogListener(new MerchantDialog.OnMerchantDialogListener() {
                    @Override
                    public void onSelected(Map item) {
                        tvMendian.setText(StringUtils.toString(item.get("storeJc")));
                        storeId = StringUtils.toString(item.get("storeId"));
                        storeJc = StringUtils.toString(item.get("storeJc"));
                    }
                });
                merchantDialog.show();
                break;
            case R.id.ll_start_time:
                // Each picker is created on the first tap and reused. Both share the range from
                // beforeTime to todayDate that doBusiness set during onCreate, and show gets
                // todayDate on every open.
                if (startDatePicker == null) {
                    startDatePicker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口，获得选中的时间
                            tvStartTime.setText(time);
                        }
                    }, beforeTime, todayDate, true);
                    startDatePicker.showSpecificTime(false); // 不显示时和分
                    startDatePicker.setIsLoop(false); // 不允许循环滚动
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
                // The check reads the label text, which doBusiness fills from the constructor's
                // storeJc, so passing 无 there forces a store choice before confirming. Otherwise
                // the listener receives the store fields and the end label, and the dialog stays
                // open.
                if (tvMendian.getText().toString().equals("无")) {
                    T.ss("请选择门店");
                    break;
                }else {
                    listener.onSelected(storeJc, storeId,tvEndTime.getText().toString());
                }
                break;
        }
    }

    private void initDialog() {  //初始化dialog
        // Wrap-content size with centre gravity fits the window to its layout and places it
        // mid-screen; touching outside then closes it as cancel does.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    private void doBusiness() {
        //初始化日期显示
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Going back fifty years keeps month and day, except that a leap day becomes the 28th of
        // February, since fifty years before a leap year is never a leap year. Both strings use
        // yyyy-MM-dd with a fixed locale.
        calendar.add(Calendar.YEAR, -50);
        beforeTime = sdf.format(calendar.getTime());
        todayDate = sdf.format(new Date());

        tvStartTime.setText(todayDate);
        tvEndTime.setText(todayDate);
        // The store label shows the constructor's short name until a store is picked.
        tvMendian.setText(storeJc);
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
    public PickOneTimeDialog setOnMerchantDialogListener(OnDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Callback that receives the store short name, the store id and the end-date text, in that
     * order.
     */
    public interface OnDialogListener {
        void onSelected(String StoreJc, String StoreId, String time);
    }
}
