/*
 * Shows a centred dialog where the user types a remark. Cancel dismisses it. Confirm hands the
 * text, after StringUtils.toString, to the registered OnDialogListener unless it is empty. Views
 * are bound in onCreate, so the fields stay null until the dialog is first shown, and the listener
 * must be registered before confirm is tapped.
 */
package com.example.android_oa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.example.android_oa.R;
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.Utils.T;
import com.example.android_oa.editText.EditTextWithClear;

public class MarkDialog extends Dialog {

    @Bind(R.id.cancel_button)
    Button cancelButton;
    @Bind(R.id.confirm_button)
    Button confirmButton;
    @Bind(R.id.ll_mendian)
    LinearLayout llMendian;
    @Bind(R.id.tv_mark)
    EditTextWithClear tvMark;
    private Context context;
    private OnDialogListener listener;

    public MarkDialog(@NonNull Context context) {
        super(context, R.style.dialog_style_null_background);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mark);
        // Binding must follow setContentView, because the binder looks the ids up in the inflated
        // dialog_mark layout.
        ButterKnife.bind(this);
        initDialog();
    }

    @OnClick({R.id.cancel_button, R.id.confirm_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                dismiss();
                break;
            case R.id.confirm_button:
                // An empty remark is refused after T.ss is called with a message. The dialog stays
                // open and the listener is not called.
                if (StringUtils.toString(tvMark.getText().toString()).equals("")) {
                    T.ss("请输入备注");
                    return;
                }
                // Confirm does not dismiss the dialog. Closing it is left to whoever receives the
                // remark.
                listener.onSelected(StringUtils.toString(tvMark.getText().toString()));

                break;
            default:
                break;
        }
    }

    private void initDialog() {
        // The window attributes are read, changed and written back so the dialog wraps its content
        // and sits centred. A tap outside the dialog cancels it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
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
    public MarkDialog setOnMerchantDialogListener(OnDialogListener listener) {
        // Returning the dialog lets a caller chain the call, as in new
        // MarkDialog(ctx).setOnMerchantDialogListener(l).show().
        this.listener = listener;
        return this;
    }

    /**
     * Receives the remark text on confirm. Because of the empty check, the text is never empty.
     */
    public interface OnDialogListener {
        void onSelected(String mark);
    }
}
