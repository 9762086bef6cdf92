/*
 * Loads one record for a batch and shows its user id, password, role, description and
 * managed-store values in text fields. onCreate binds the views, then initView reads the batchNo
 * and splxName intent extras and calls GetDate. GetDate AES-encrypts {batchNo, type} and posts it
 * to Urls.getRZSP. A success reply is decrypted, its employBase object is read, and its values are
 * copied into the TextViews. A token failure calls reLogin and any other code shows the server's
 * msg. A loading dialog is shown when the request starts and dismissed when it ends.
 */
package com.example.android_oa.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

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
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

public class ZhangHaoFenPeiActivity extends BasicActivity implements View.OnClickListener  {
    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    @Bind(R.id.yonghuid)
   TextView  yonghuid;
    @Bind(R.id.mima)
    TextView mima;
    @Bind(R.id.juese)
    TextView   juese;
    @Bind(R.id.miaoshu)
    TextView miaoshu;
    @Bind(R.id.guanlimendian)
    TextView   guanlimendian;
    @Bind(R.id.gys)
    TextView gys;
    private List<Map<String, String>> List;
    /**
     * Sent as the "type" value of the request body; comes from the "splxName" intent extra.
     */
    private String splxName;
    /**
     * Sent as the "batchNo" value of the request body; comes from the "batchNo" intent extra.
     */
    private String batchNo;
    /**
     * The employBase object from the last successful reply, kept after its values are shown.
     */
    private JSONObject employBase;
    private List<Map<String, String>> zwToList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhanghaofenpei);
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        initView();
        initDate();
    }
    /**
     * The extras must be read before GetDate, because GetDate builds the request body from batchNo
     * and splxName.
     */
    private void initView() {
       batchNo= getIntent().getStringExtra("batchNo");
        splxName=getIntent().getStringExtra("splxName");
        GetDate();
    }


    private void initDate() {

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

    /**
     * Shows a success dialog with rspmsg. Confirming dismisses it, finishes every activity tracked
     * by AppManager, clears Infos data and opens LoginActivity, which leaves the login screen as
     * the only screen.
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(this,
                SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("提示").setContentText(rspmsg).setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        // 清除任务栈
                        AppManager.getAppManager().finishAllActivity();
                        // init data
                        Infos.CleanData();
                        // init ctivtiy
                        Intent intent = new Intent(ZhangHaoFenPeiActivity.this,
                                LoginActivity.class);
                        ZhangHaoFenPeiActivity.this.startActivity(intent);
                    }
                });
        try {
            // A dialog shown on a finishing activity can throw because its window is gone, so it
            // is skipped then; the catch only prints any other failure from show.
            if (!isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    /**
     * Builds the request and posts it asynchronously; the reply is handled in the handler
     * callbacks on the UI, not in this method.
     */
    private void GetDate() {

        try {
            JSONObject req = new JSONObject();
            JSONObject date = new JSONObject();
            // Android's JSONObject.put with a null value removes the key, so a missing extra drops
            // that field from the request body.
            date.put("batchNo", batchNo);
            date.put("type", splxName);
            // The body sent is {"req": "<encrypted text of {batchNo, type}>"}, so the server sees
            // only the ciphertext of the two values.
            req.put("req", AESUtils.encry(date.toString()));
            ByteArrayEntity reqEntity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));

            HttpUtil.mPost(ZhangHaoFenPeiActivity.this, Urls.getRZSP, reqEntity, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    try {

                        // The "code" field picks one of three paths: Infos.Success fills the
                        // fields, Infos.tokenFail forces a new login, and anything else shows
                        // "msg".
                        if (response.get("code").equals(Infos.Success)) {
                            String jsondate = AESUtils.decry(response.getString("data"));
                            Log.d("Jsondata", jsondate.toString());

                            // An empty JSON array means there is no record for the batch; a toast
                            // is shown and no field is changed.
                            if (jsondate.equals("[]")) {
                                T.ss("查无数据");
                                return;

                            }
                            // The data is decrypted a second time here and parsed as an object, so
                            // a non-empty reply must be a JSON object with an employBase key.
                            JSONObject jsonObject = new JSONObject(AESUtils.decry(response.getString("data")));

                             // employBase is parsed again from its string form, so a key missing
                             // from it throws and lands in the catch below.
                             employBase=new JSONObject(jsonObject.get("employBase").toString());
                            yonghuid.setText(StringUtils.toString(employBase.get("userId")));//用户
                            mima.setText(StringUtils.toString(employBase.get("userPassword")));//密码
                            juese.setText(StringUtils.toString(employBase.get("gljs")));//角色
                            miaoshu.setText(StringUtils.toString(employBase.get("userDes")));//描述
                            guanlimendian.setText(StringUtils.toString(employBase.get("glmd")));//管理门店  glmd


                        } else if (response.getString("code").equals(Infos.tokenFail)) {
                            reLogin();
                        } else
                            T.ss(response.getString("msg"));
                    } catch (Exception e) {
                        // Any failure to decrypt, parse or find a key ends here with a "data parse
                        // failed" toast; fields set before the failure keep their new text.
                        e.printStackTrace();
                        T.ss("数据解析失败");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // loopj also calls onFinish after a failure, so the dialog is dismissed from
                    // both callbacks in that case.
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
            // Errors while building the request (JSON, encryption or UTF-8 encoding) are only
            // printed; then nothing is sent and no loading dialog appears.
            e.printStackTrace();
        }
    }

}
