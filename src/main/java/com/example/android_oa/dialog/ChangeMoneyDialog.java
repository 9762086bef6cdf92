/*
 * Dialog for editing two amounts, prefilled from the map under the keys pay and actualPay.
 * onCreate inflates the layout, binds the views, then fills the fields and centres a wrap-content
 * window. Confirm hands both texts, after StringUtils.toString, to the listener set with
 * setOnMerchantDialogListener, but only when neither is empty; cancel dismisses.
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
import android.widget.Button;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.example.android_oa.R;
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.Utils.T;
import com.example.android_oa.editText.EditTextWithClear;

import java.util.Map;

public class ChangeMoneyDialog extends Dialog {
    private Context context;
    @Bind(R.id.et_yingfu)
    EditTextWithClear etYingfu;
    @Bind(R.id.et_shifu)
    EditTextWithClear etShifu;
    @Bind(R.id.cancel_button)
    Button cancelButton;
    @Bind(R.id.confirm_button)
    Button confirmButton;

    private OnDialogListener listener;
    /**
     * Read only in initDialog, and the constructor does not check it, so a null map fails there
     * during onCreate.
     */
    private final Map<String, String> map;

    public ChangeMoneyDialog(@NonNull Context context, Map<String, String> map) {
        super(context, R.style.dialog_style_null_background);
        this.context = context;
        this.map = map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_money);
        ButterKnife.bind(this);
        initDialog();
    }

    @OnClick({R.id.cancel_button, R.id.confirm_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_button:
                dismiss();
                break;
            case R.id.confirm_button:
                // An empty text in either field blocks the listener and calls T.ss with a prompt
                // instead; the dialog stays open in both branches.
                if (StringUtils.toString(etYingfu.getText().toString()).equals("") || StringUtils.toString(etShifu.getText().toString()).equals("")) {
                    T.ss("请输入金额");
                } else {
                    listener.onSelected(StringUtils.toString(etYingfu.getText().toString())
                            , StringUtils.toString(etShifu.getText().toString()));
                }
                break;
        }
    }

    private void initDialog() {
        // Runs after ButterKnife.bind in onCreate, because the fields are null until then.
        etYingfu.setText(StringUtils.toString(map.get("pay")));
        etShifu.setText(StringUtils.toString(map.get("actualPay")));
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(true);
    }


    @OnCheckedChanged({})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            switch (buttonView.getId()) {
            }
        }
    }

    public interface OnDialogListener {
        void onSelected(String yingfu, String shifu);
    }

    /**
     * onClick calls the listener without a null check, so set it before the dialog is shown;
     * returning this allows chaining.
     */
    public ChangeMoneyDialog setOnMerchantDialogListener(OnDialogListener listener) {
        this.listener = listener;
        return this;
    }
}
