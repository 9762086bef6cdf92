/*
 * A screen where the signed-in user changes their password. A click on submit checks the three
 * password fields in order and stops at the first problem with a toast. Only when all checks pass
 * does ResetPwd send an AES-encrypted JSON request to the change-password URL. The reply's code
 * picks one of three outcomes: a success dialog that sends the user back to login, reLogin, or a
 * toast with the server's message. A loading dialog covers the request from start to finish.
 */
package com.example.android_oa.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.AppManager;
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
 * 修改密码界面
 */
public class ReSetPassWordActivity extends BasicActivity implements View.OnClickListener {
    /**
     * Filled by ButterKnife.bind in onCreate; each field is null before that call.
     */
    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    @Bind(R.id.et_current_login_password)
    EditTextWithClear etCurrentLoginPassword;
    @Bind(R.id.et_login_password)
    EditTextWithClear etLoginPassword;
    @Bind(R.id.et_re_login_password)
    EditTextWithClear etReLoginPassword;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Must come after setContentView, because the lookups search the layout just set, and
        // before the lines below, which use the bound views.
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void initTitleBar(int Color) {
        super.initTitleBar(Color);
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
    public void onClick(View v) {
        // The activity listens to both the title bar and the submit button, but only the submit
        // button's id leads to any action here.
        if (v.getId() == R.id.btn_submit) {
            if (StringUtils.isEmpty(etCurrentLoginPassword.getText().toString())) {
                T.ss("请输入当前密码！");
                return;
            } else if (StringUtils.isEmpty(etLoginPassword.getText().toString())) {
                T.ss("请输入新密码！");
                return;
            } else if (StringUtils.isEmpty(etReLoginPassword.getText().toString())) {
                T.ss("请输入确认新密码！");
                return;
            } else if (!etLoginPassword.getText().toString().equals(etReLoginPassword.getText().toString())) {
                T.ss("新密码确认不一致，请检查！");
                return;
            }
            // The confirmation field's length is checked, which equals the new password's once the
            // equality check has passed; "abc12345" has 8 characters and passes, while "abc1234"
            // has 7 and is rejected.
            if (etReLoginPassword.length() < 8) {
                T.ss("密码长度不低于8位，请重新输入！");
                return;
            }
            ResetPwd();
        }
    }

    private void showMsg(String rspmsg) {
        // The dialog's confirm button closes every activity the AppManager tracks, clears the
        // stored user data through Infos.CleanData, and then opens LoginActivity, so the user has
        // to sign in again after the change.
        SweetAlertDialog sad = new SweetAlertDialog(ReSetPassWordActivity.this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示")
                .setContentText(rspmsg).setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        Intent intent = new Intent(ReSetPassWordActivity.this,
                                LoginActivity.class);
                        startActivity(intent);
                    }
                });
        try {
            // Showing a dialog on an activity that is finishing can throw, because the request may
            // complete after the user has left; the check and the catch guard against that.
            if (!isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ResetPwd() {
        try {
            // The lowercase object holds the plain fields, and the capitalized object carries them
            // as one encrypted string under "req". That second object is the only thing sent.
            JSONObject data = new JSONObject();
            JSONObject Data = new JSONObject();
            data.put("userName", Infos.userId);
            data.put("password", etCurrentLoginPassword.getText().toString());
            // The new password is read from the confirmation field; onClick has already checked
            // that it matches etLoginPassword.
            data.put("newPwd", etReLoginPassword.getText().toString());
            Data.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(Data.toString().getBytes("UTF-8"));
            HttpUtil.Post(ReSetPassWordActivity.this, Urls.ChangPwd, entity, "application/json",
                    new JsonHttpResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject result) {
                            super.onSuccess(statusCode, headers, result);
                            try {
                                // A code that matches neither constant, such as a validation
                                // error, falls through to a toast with the server's msg field.
                                if (result.get("code").equals(Infos.Success)) {
                                    showMsg("修改密码成功");

                                } else if (result.getString("code").equals(Infos.tokenFail)) {
                                    reLogin();
                                } else {
                                    T.ss(result.getString("msg"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                              Throwable error) {
                            super.onFailure(statusCode, headers, responseBody, error);
                            // The loading dialog is dismissed here and again in onFinish, so it
                            // closes even if only one of the two callbacks runs.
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
                            // Shown when the request starts and closed in onFinish or onFailure.
                            showLoadingDialog();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
