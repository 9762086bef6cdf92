/*
 * Shows four values from an employBase record fetched for one batch. onCreate inflates the layout
 * and binds the views, then initView reads the batchNo and splxName extras and calls GetDate.
 * GetDate encrypts a small JSON request and posts it; its response handler decrypts the reply and
 * writes four employBase entries into the bound TextViews. The inherited loading dialog is shown
 * when the request starts and dismissed on finish or failure, and a token-failure code hands off
 * to the inherited reLogin.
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

import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

public class GuQuanFenPeiActivity extends BasicActivity implements View.OnClickListener{
    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    /**
     * Read from the launching Intent in initView and sent as the request's batchNo and type, so
     * both must be set before GetDate runs.
     */
    private String batchNo;
    private String splxName;
    @Bind(R.id.peiguxishu)
    TextView peiguxishu;
    @Bind(R.id.peigujine)
    TextView peigujine;
    @Bind(R.id.fudongzhi)
    TextView fudongzhi;
    @Bind(R.id.heji)
    TextView heji;
    /**
     * Last parsed employBase object; it is written and read only inside the success callback.
     */
    private JSONObject employBase;
    private List<Map<String, String>> List;
    private List<Map<String, String>> zwToList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guquanfenpei);
        // Binding must come before the regBack calls below, since the annotated fields stay null
        // until ButterKnife.bind fills them.
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        initView();
        initDate();
    }

    private void initView() {
        batchNo = getIntent().getStringExtra("batchNo");
        splxName = getIntent().getStringExtra("splxName");
        // The request is started from onCreate, so it is sent once per activity creation; coming
        // back through onResume does not refresh the values.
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

    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        Intent intent = new Intent(GuQuanFenPeiActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
        try {
            if (!isFinishing())
                sad.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    private void GetDate() {

        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();

            // If the launcher omitted an extra, getStringExtra gives null and org.json's put
            // removes that key, so the request goes out without it.
            data.put("batchNo", batchNo);
            data.put("type", splxName);
            // The plain JSON, for example {"batchNo":"B1","type":"X"}, is encrypted as a whole and
            // sent as the single string value of req, so the body is just {"req": ciphertext}.
            req.put("req", AESUtils.encry(data.toString()));
            // The checked encoding exception from getBytes is caught by the outer catch, in which
            // case no request is sent.
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.getRZSP, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, org.apache.http.Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);

                    try {
                        // JSONObject.get throws when "code" is absent; the catch below then
                        // reports it.
                        if (object.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(object.getString("data"));
                            Log.d("Jsondata", data.toString());
                            // A decrypted payload of exactly "[]" means no record: the handler
                            // passes the no-data text to T.ss and returns without touching the
                            // views, which keep their current text.
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            // employBase is re-parsed from its string form, so it is accepted
                            // whether it arrives as a nested object or as a JSON string holding an
                            // object.
                            JSONObject jsonObject = new JSONObject(AESUtils.decry(object.getString("data")));
                            employBase = new JSONObject((jsonObject.get("employBase").toString()));
                            // get throws on a missing key, so the views are filled in order; if,
                            // say, pgje is missing, peiguxishu is updated, the other three stay
                            // unchanged, and the catch reports the parse failure.
                            peiguxishu.setText((StringUtils.toString(employBase.get("pgxs"))));
                            peigujine.setText((StringUtils.toString(employBase.get("pgje"))));
                            fudongzhi.setText((StringUtils.toString(employBase.get("pgjefdz"))));
                            heji.setText((StringUtils.toString(employBase.get("pgjehj"))));
                        } else if (object.getString("code").equals(Infos.tokenFail)) {
                            // This branch reads the code through getString, which converts a
                            // numeric code to text, while the first branch compares the raw value
                            // with equals.
                            reLogin();
                        } else {
                            // Any other code passes the server's msg to T.ss; a missing msg key
                            // throws and ends in the catch below.
                            T.ss(object.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        T.ss("数据解析失败");
                    }
                }

                @Override
                public void onFailure(int statusCode, org.apache.http.Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // Dismissing here as well as in onFinish ties the dialog's close to the
                    // failure path too.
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
                    // onStart runs before the request is sent, pairing with the dismiss in
                    // onFinish, which the loopj handler calls after either success or failure.
                    showLoadingDialog();
                }
            });

        } catch (Exception e) {
            // Errors while building the body are only logged; no request is sent and no loading
            // dialog appears.
            e.printStackTrace();
        }
    }
}
