/*
 * Shows a centered dialog for entering one invoice line and returns the entered values to a
 * listener set by the caller. onCreate binds the views, then initDialog sizes the window and
 * installs listeners, then getDetail posts the store id to Urls.feeTax and fills the rate spinner
 * from the decoded list of maps. Choosing a rate, or leaving tvJe or tvSe, recomputes tvSe and
 * tvJshj with BigDecimal; SpinnerTax and TaxId hold the current rate and its kmindex. On confirm,
 * onClick checks five inputs and passes fapiaoMap to the listener, which must be set with
 * setOnMerchantDialogListener before confirm is clicked.
 */
package com.example.android_oa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.Utils.T;
import com.example.android_oa.editText.EditTextWithClear;
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

public class FaPiaoDialog extends Dialog {

    /**
     * Called only from a confirm click that passes every check.
     */
    private OnDialogListener listener;
    /**
     * The bound fields are package-visible because the generated FaPiaoDialog$$ViewBinder assigns
     * them directly.
     */
    @Bind(R.id.tv_sm)
    EditTextWithClear tvSm;
    @Bind(R.id.tv_je)
    EditTextWithClear tvJe;
    @Bind(R.id.tv_se)
    EditTextWithClear tvSe;
    @Bind(R.id.tv_jshj)
    TextView tvJshj;
    @Bind(R.id.ll_mendian)
    LinearLayout llMendian;
    @Bind(R.id.cancel_button)
    Button cancelButton;
    @Bind(R.id.confirm_button)
    Button confirmButton;
    @Bind(R.id.shuilv_spinner)
    NiceSpinner shuilvSpinner;

    private List<Map<String, String>> List;
    /**
     * One map instance is reused. Each confirm overwrites the same keys and passes the same
     * object, so a listener that keeps the reference sees values from later confirms.
     */
    private Map<String, String> fapiaoMap = new HashMap<String, String>();
    /**
     * linkeTax and Tax are filled in the same loop, so index i in both comes from the same server
     * row. The spinner position therefore selects the matching linkeTax row.
     */
    private List<Map<String, String>> linkeTax = new LinkedList<>();
    private List<String> Tax = new LinkedList<>();
    /**
     * Empty until the server rows arrive or a rate is chosen; while SpinnerTax is empty, the
     * spinner listener and the tvJe focus listener do not recompute.
     */
    private String SpinnerTax = "";
    private String TaxId = "";
    private String StoreId;


    private Context context;


    public FaPiaoDialog(@NonNull Context context, String StoreId) {
        // StoreId is kept for the feeTax request that onCreate sends.
        super(context, R.style.dialog_style_null_background);
        this.context = context;
        this.StoreId = StoreId;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fapiao);
        // Binding must come before initDialog, which uses shuilvSpinner, tvJe and tvSe.
        ButterKnife.bind(this);
        initDialog();
        // The request is asynchronous, so the spinner is filled later in onSuccess, after the
        // dialog is already shown.
        getDetail();
    }

    private void getDetail() {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            // The body is {"req": AESUtils.encry of {"storeId": StoreId}}, sent as UTF-8 JSON
            // bytes.
            data.put("storeId", StoreId);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.Post(context, Urls.feeTax, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        // Only a code equal to Infos.Success is processed; any other code hands
                        // the response's msg to T.ss.
                        if (object.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(object.getString("data"));
                            Log.d("Jsondata", data.toString());
                            // The literal text "[]" stops before parsing, so the spinner keeps the
                            // empty source attached in initDialog.
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            // fastjson parses the text using the element type taken from Gson's
                            // TypeToken.
                            List = JSON.parseObject(data.toString(), new TypeToken<List<Map<String, String>>>() {
                            }.getType());
                            for (Map<String, String> map : List) {
                                linkeTax.add(map);
                                Tax.add(map.get("tax"));
                            }
                            // This replaces the source attached in initDialog with the tax
                            // strings. The selection listener still indexes linkeTax, which lines
                            // up because of the shared order.
                            shuilvSpinner.attachDataSource(Tax);
                            // Preloads the first row's tax and kmindex so they are set even if the
                            // user never selects a rate.
                            if (linkeTax.size() > 0) {
                                SpinnerTax = linkeTax.get(0).get("tax");
                                TaxId = linkeTax.get(0).get("kmindex");
                            }
                        } else {
                            T.ss(object.getString("msg"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // The failure, finish and start callbacks only call super, so a failed request
                    // leaves the spinner empty with no message.
                    super.onFailure(statusCode, headers, responseBody, error);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onStart() {
                    super.onStart();
                }
            });
        } catch (Exception e) {
            // If building the request fails, the failure is printed and no request is sent.
            e.printStackTrace();
        }

    }


    @OnClick({R.id.cancel_button, R.id.confirm_button})
    public void onClick(View view) {
        // Routed here by the binder's click listeners on both buttons.
        switch (view.getId()) {
            case R.id.cancel_button:
                this.dismiss();
                break;
            case R.id.confirm_button:
                // The checks run in order and return at the first empty field, so only one message
                // appears per click.
                if (StringUtils.toString(tvSm.getText().toString()).equals("")) {
                    T.ss("请输入税目");
                    return;
                }
                if (StringUtils.toString(tvJe.getText().toString()).equals("")) {
                    T.ss("请输入金额");
                    return;
                }
                // Checks the spinner's displayed text, not SpinnerTax.
                if (StringUtils.toString(shuilvSpinner.getText().toString()).equals("")) {
                    T.ss("请输入税率");
                    return;
                }
                if (StringUtils.toString(tvSe.getText().toString()).equals("")) {
                    T.ss("请输入税额");
                    return;
                }
                if (StringUtils.toString(tvJshj.getText().toString()).equals("")) {
                    T.ss("请输入价税合计");
                    return;
                }
                // The raw field text is stored; this code does not trim or reformat it.
                fapiaoMap.put("fkbxfpFpsm", tvSm.getText().toString());
                fapiaoMap.put("fkbxfpFpje", tvJe.getText().toString());
                fapiaoMap.put("fkbxfpFpsl", shuilvSpinner.getText().toString());
                fapiaoMap.put("fkbxfpFpse", tvSe.getText().toString());
                fapiaoMap.put("totalTax", tvJshj.getText().toString());
                // TaxId comes from the last selection, or from the first server row if nothing was
                // selected.
                fapiaoMap.put("fkbxfpKmindex", TaxId);
                fapiaoMap.put("dateIndex", StringUtils.getDate1());
                // The dialog is not dismissed here, so the caller decides whether to close it
                // after receiving the map.
                listener.onSelected(fapiaoMap);
                break;
        }
    }

    private void initDialog() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(true);
        // linkeTax is still empty at this point; getDetail fills it and reattaches the spinner's
        // data source.
        shuilvSpinner.attachDataSource(linkeTax);
        shuilvSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // position indexes linkeTax directly, which relies on the spinner showing rows in
                // linkeTax order.
                SpinnerTax = linkeTax.get(position).get("tax");
                TaxId = linkeTax.get(position).get("kmindex");
                if (SpinnerTax.equals("") || tvJe.getText().toString().equals("")) {
                    return;
                }
                // Tax = rate × amount, total = amount + tax, rounded to 2 places with
                // ROUND_HALF_UP. For example, rate "0.06" and amount "100" give tax 6.00 and
                // total 106.00.
                BigDecimal se = new BigDecimal(SpinnerTax).multiply(new BigDecimal(tvJe.getText().toString()));
                // jshj adds the unrounded se. For example, rate 0.13 and tvJe 10.5 give se 1.365,
                // shown unrounded, and jshj 11.865, shown as 11.87.
                BigDecimal jshj = new BigDecimal(tvJe.getText().toString()).add(se);
                tvSe.setText(se.toString());
                tvJshj.setText(jshj.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            }
        });

        tvJe.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Repeats the spinner's calculation when focus leaves tvJe with both a rate and a
                // tvJe value present.
                if (!hasFocus && !SpinnerTax.equals("") && !tvJe.getText().toString().equals("")) {
                    BigDecimal se = new BigDecimal(SpinnerTax).multiply(new BigDecimal(tvJe.getText().toString()));
                    BigDecimal jshj = new BigDecimal(tvJe.getText().toString()).add(se);
                    tvSe.setText(se.toString());
                    tvJshj.setText(jshj.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                }
            }
        });
        tvSe.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                boolean seEmpty = tvSe.getText().toString().equals("");
                boolean jeEmpty = tvJe.getText().toString().equals("");
                // Leaving tvSe recomputes only tvJshj from tvJe plus the typed tvSe, so a
                // hand-edited tax is kept. For example, tvJe 100 and tvSe 5.5 give 105.50.
                if (!hasFocus &&(!seEmpty && !jeEmpty)) {
                    BigDecimal jshj = new BigDecimal(tvJe.getText().toString()).add(new BigDecimal(tvSe.getText().toString()));
                    tvJshj.setText(jshj.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                }
            }
        });
        // Both fields get the leading-dot and two-decimal handling below.
        afterDotTwo(tvJe);
        afterDotTwo(tvSe);
    }

    public FaPiaoDialog setOnMerchantDialogListener(OnDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnDialogListener {
        void onSelected(Map<String, String> fapiaoMap);
    }


    /**
     * Static, so it can attach the same limits to any EditText.
     */
    public static void afterDotTwo(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editText.getText().toString().trim() != null && !editText.getText().toString().trim()
                        .equals("")) {
                    // A leading dot gets a 0 prefix, so ".5" becomes "0.5". setText runs this
                    // listener again with the new text.
                    if (editText.getText().toString().trim().substring(0, 1).equals(".")) {
                        editText.setText("0" + editText.getText().toString().trim());
                        editText.setSelection(editText.getText().toString().length());
                    }
                }

                int dotCount = 0;
                for (int i = 0; i <= s.toString().length() - 1; i++) {
                    String getstr = s.toString().substring(i, i + 1);
                    //判断是否有小数点.
                    boolean is = getstr.equals(".");
                    if (is) {
                        dotCount++;
                    }
                }
                //如果有两个小数点
                if (dotCount > 1) {
                    editText.setText(s.toString().substring(0, s.toString().length() - 1));
                    editText.setSelection(editText.getText().toString().length());
                    return;
                }

                if (s.toString().contains(".")) {
                    // More than two digits after the dot are rounded half-up. For "3.456", the dot
                    // is at index 1 and 5-1-1 = 3 > 2, so the text becomes "3.46". The setText
                    // call runs this listener again, and with two decimals it makes no further
                    // change.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        editText.setText(new BigDecimal(s.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                        // Moves the cursor to the end, because setText would otherwise leave it at
                        // the start.
                        editText.setSelection(editText.getText().toString().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
    }

    // Returns 1 when a non-empty s1 starts with s2, otherwise 0
    public static int ciShu(String s1, String s2) {
        int he = 0,t;
        for (int i = 0; i < s1.length(); i += t) {
            int i1 = s1.indexOf(s2, i);
            t = i1;
            if (i == i1) {
                he += 1;
            }
            return he;
        }
        return he;
    }

}
