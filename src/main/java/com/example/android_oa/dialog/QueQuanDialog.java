/*
 * Shows a centred, read-only dialog that fills five text views from the first object of a JSON
 * array passed in as a string. onCreate inflates the layout, binds the views, sizes the window and
 * then parses the string. The only interaction is the close icon, which dismisses the dialog.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.example.android_oa.R;
import com.example.android_oa.Utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class QueQuanDialog extends Dialog {

    private final Context context;

    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.czsj)
    TextView czsj;
    @Bind(R.id.czje)
    TextView czje;
    @Bind(R.id.czxx)
    TextView czxx;
    @Bind(R.id.czry)
    TextView czry;
    @Bind(R.id.qqry)
    TextView qqry;
    @Bind(R.id.ll_mendian)
    RelativeLayout llMendian;
    @Bind(R.id.ll_start_time)
    LinearLayout llStartTime;
    /**
     * Holds JSON array text rather than a single date. It is read once in doBusiness, and only
     * element 0 is used.
     */
    private final String date;


    public QueQuanDialog(@NonNull Context context, String date) {
        super(context, R.style.dialog_style_null_background);
        this.context = context;
        this.date = date;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_quequan);
        // Binding must come before doBusiness, which writes to the bound text views.
        ButterKnife.bind(this);
        initDialog();
        doBusiness();
    }

    @OnClick(R.id.close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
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
        // The window wraps its content, sits centred and closes when the user touches outside it.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(true);
    }

    private void doBusiness() {
        try {
            // Invalid JSON, an empty array or a missing key throws, and the catch only logs it.
            // Views set before the failing key keep their new text. For example, without a czje
            // key, czsj and czxx are filled while czje, czry and qqry keep their layout text.
            JSONArray array = new JSONArray(date);
            JSONObject object=array.getJSONObject(0);
            czsj.setText(StringUtils.toString(object.getString("czsj")));
            czxx.setText(StringUtils.toString(object.getString("czxx")));
            czje.setText(StringUtils.toString(object.getString("czje")));
            czry.setText(StringUtils.toString(object.getString("czry")));
            qqry.setText(StringUtils.toString(object.getString("qqry")));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public interface OnDialogListener {
        void onSelected(String storeJc, String storeId, String startTime, String endTime);
    }
}
