/*
 * Screen for adding a bank card. The user fills in the cardholder name, the card number, and the
 * etKaihuhang and etBeizhu fields, then picks a bank in BankListActivity; the picker's result
 * fills tvBank and two values that are not shown. On submit, onClick checks the required fields in
 * order, and SaveBankCar posts them to Urls.SaveBankCar, AES-encrypted inside a JSON wrapper. A
 * success reply opens a dialog whose confirm button closes the screen, and a token failure calls
 * reLogin.
 */
package com.example.android_oa.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.Utils.T;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.View.SweetAlertDialog;
import com.example.android_oa.editText.EditTextWithClear;
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

/**
 * 添加银行卡

 */
public class AddBankCarActivity extends BasicActivity implements View.OnClickListener {
    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.et_bank_car_name)
    EditTextWithClear etBankCarName;
    @Bind(R.id.et_bank_car_num)
    EditTextWithClear etBankCarNum;
    @Bind(R.id.tv_bank)
    TextView tvBank;
    @Bind(R.id.et_beizhu)
    EditTextWithClear etBeizhu;
    @Bind(R.id.ll_get_bank)
    LinearLayout llGetBank;

    @Bind(R.id.et_kaihuhang)
    EditTextWithClear etKaihuhang;
    //卡索引
    private String skzhBankindex = "";
    //卡名
    private String bankName = "";
    //卡是否显示
    private String bankVisible = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_car);
        ButterKnife.bind(this);
        // regBack, btnSubmit and llGetBank all send clicks to onClick below. These calls must
        // follow ButterKnife.bind, since the fields are null before it.
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        llGetBank.setOnClickListener(this);

    }

    @Override
    public void initTitleBar(int color) {
        super.initTitleBar(color);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }



    @Override
    public void onClick(View view) {
        // Only the submit button and the bank row have cases; any other id leaves the switch with
        // no action.
        switch (view.getId()) {
            case R.id.btn_submit:
                // Required fields are checked in this order, and only the first empty one is
                // reported by toast. etBeizhu is not checked, so it may be sent empty.
                if (StringUtils.isEmpty(etBankCarName.getText().toString())) {
                    T.ss("请输入持卡人姓名！");
                    return;
                }
                if (StringUtils.isEmpty(etBankCarNum.getText().toString())) {
                    T.ss("请输入卡号！");
                    return;
                }
                if (StringUtils.isEmpty(etKaihuhang.getText().toString())) {
                    T.ss("请输入开户行！");
                    return;
                }
                if (StringUtils.isEmpty(tvBank.getText().toString())) {
                    T.ss("请选择银行！");
                    return;
                }
                SaveBankCar();
                break;
            case R.id.ll_get_bank:
                Intent intent1 = new Intent(this, BankListActivity.class);
                // Request code 10086 is the value onActivityResult matches to recognise the bank
                // picker's reply.
                startActivityForResult(intent1, 10086);
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any reply that carries data under code 10086 is applied; resultCode is not checked.
        if (data != null) {
            if (requestCode == 10086) {
                bankName = data.getStringExtra("bankName");
                // The tableIndex extra becomes skzhBankindex, and bankVisible is kept as received.
                // Both are sent by SaveBankCar, while only bankName is shown in tvBank.
                skzhBankindex = data.getStringExtra("tableIndex");
                bankVisible = data.getStringExtra("bankVisible");
                tvBank.setText(bankName);
            }
        }
    }


    // 显示提示信息
    @SuppressWarnings("static-access")
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(AddBankCarActivity.this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示")
                .setContentText(rspmsg).setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        AddBankCarActivity.this.finish();
                    }
                });
        try {
            // The dialog is shown only while the activity is not finishing, because the server
            // reply can arrive after the user has left. Showing a window on a finishing activity
            // can throw, and the catch absorbs that.
            if (!isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 提交
     */
    private void SaveBankCar() {
        try {
            // The fields go into an inner object, which is serialised, encrypted with
            // AESUtils.encry and placed under the single key req of the outer object. The outer
            // object is the body actually posted, as UTF-8 JSON.
            JSONObject data = new JSONObject();
            JSONObject Data = new JSONObject();
            data.put("skzhName", StringUtils.toString(etBankCarName.getText().toString()));
            data.put("skzhKhh", StringUtils.toString(etKaihuhang.getText().toString()));
            data.put("skzhZh", StringUtils.toString(etBankCarNum.getText().toString()));
            data.put("skzhBz", StringUtils.toString(etBeizhu.getText().toString()));
            data.put("skzhBankindex", StringUtils.toString(skzhBankindex));
            data.put("bankVisible", StringUtils.toString(bankVisible));
            // ryid is read from the static Infos.userId at the moment of submission.
            data.put("ryid", StringUtils.toString(Infos.userId));
            Data.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(Data.toString().getBytes("UTF-8"));
            HttpUtil.Post(this, Urls.SaveBankCar, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        // The response code decides the outcome. Infos.Success shows the success
                        // dialog, Infos.tokenFail triggers reLogin, and any other code shows the
                        // server's msg text as a toast; a missing key throws into the catch.
                        if (object.get("code").equals(Infos.Success)) {
                            showMsg("添加成功");
                        } else if (object.getString("code").equals(Infos.tokenFail)) {
                            reLogin();
                        } else {
                            T.ss(object.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // onFailure only hides the loading dialog. onFinish hides it again after
                    // either outcome, so the dialog opened in onStart goes away whichever path
                    // runs.
                    dismissLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoadingDialog();
                }

                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            // An exception while building the body, such as from JSON or encoding, is only
            // printed; no request is sent and no loading dialog appears.
            e.printStackTrace();
        }
    }
}
