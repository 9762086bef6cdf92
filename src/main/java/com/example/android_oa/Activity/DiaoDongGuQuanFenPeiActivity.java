/*
 * Fetches one batch's "adjustPg" record from the server and shows its values pgxs, pgje, pgjefdz
 * and pgjehj in four TextViews. onCreate binds the views, then initView reads the intent extras,
 * picks the endpoint from the "type" extra and calls GetDate. GetDate posts an encrypted request
 * and fills the views from the decrypted reply. The loopj callbacks show the loading dialog in
 * onStart and close it in onFinish, and a tokenFail code goes to reLogin.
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

public class DiaoDongGuQuanFenPeiActivity extends BasicActivity implements View.OnClickListener {

    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    @Bind(R.id.peiguxishu)
    TextView peiguxishu;
    @Bind(R.id.peigujine)
    TextView peigujine;
    @Bind(R.id.fudongzhi)
    TextView fudongzhi;
    @Bind(R.id.heji)
    TextView heji;
    private String batchNo;
    private String type;
    /**
     * Sent to the server under the key "type"; the type field itself only selects the URL.
     */
    private String splxName;
    private String url;
    private List<Map<String,String>> zwToList;
    private List<Map<String,String>> List;
    /**
     * Holds the last parsed adjustPg object; it stays null until a successful reply other than
     * "[]" is parsed.
     */
    private JSONObject adjustPg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diaodong_guquanfenpei);
        // Binding must run before regBack is used and before GetDate's asynchronous callback
        // writes to the TextViews.
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);


        initView();
        initDate();
    }

    private void initView() {
        // Uses exact string match: "内部调动" selects Urls.getjust1, "跨店调入" selects Urls.getjust2, and
        // any other value falls back to Urls.getjust.
        type = getIntent().getStringExtra("type");
        if (type.equals("内部调动")) {
            url = Urls.getjust1;
        } else if(type.equals("跨店调入")) {
            url = Urls.getjust2;
        }else {
            url = Urls.getjust;
        }
        batchNo = getIntent().getStringExtra("batchNo");
        splxName = getIntent().getStringExtra("splxName");
        // Runs only after url, batchNo and splxName are set, because GetDate reads all three.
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
        SweetAlertDialog sad = new SweetAlertDialog(DiaoDongGuQuanFenPeiActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                            //清掉token，清掉全局变量，跳转到登录界面
                            sweetAlertDialog.dismiss();
                            AppManager.getAppManager().finishAllActivity();
                            Infos.CleanData();
                            Intent intent = new Intent(DiaoDongGuQuanFenPeiActivity.this, LoginActivity.class);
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
            case R.id.reg_back:
                break;


        }
    }


    /**
     * 按批次号请求调动的配股数据
     */
    private void GetDate() {
        try {
            // The payload {batchNo, type} is serialized, encrypted as a whole with AESUtils.encry,
            // and sent as the single field "req".
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("batchNo", batchNo);
            data.put("type", splxName);
            req.put("req",(AESUtils.encry(data.toString())));

            // Encoding the JSON text as UTF-8 bytes keeps any non-ASCII characters in the values
            // intact.
            ByteArrayEntity entity = new ByteArrayEntity(
                    req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, url, entity, "application/json", new JsonHttpResponseHandler() {
                public void onSuccess(int statusCode,Header[] headers,JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        // The raw "code" value is compared with equals, so this branch is taken
                        // only when both its type and its value equal Infos.Success. The next
                        // branch compares it as a string.
                        if (object.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(object.getString("data"));
                            Log.d("Jsondata",data.toString());
                            // A decrypted body of exactly "[]" means there is no record: a toast
                            // is shown and the views keep their current text.
                            if (data.equals("[]")){
                                T.ss("查无数据");
                                return;
                            }
                            // "data" is decrypted again and parsed as an object, and its adjustPg
                            // member is copied into a fresh JSONObject through its string form. A
                            // missing key or a body that is not a JSON object throws into the
                            // catch below.
                            JSONObject jsonObject=new JSONObject(AESUtils.decry(object.getString("data")));
                           adjustPg=new JSONObject( jsonObject.get("adjustPg").toString());
                            peiguxishu.setText(StringUtils.toString(adjustPg.get("pgxs")));
                            peigujine.setText(StringUtils.toString(adjustPg.get("pgje")));
                            fudongzhi.setText(StringUtils.toString(adjustPg.get("pgjefdz")));
                            heji.setText(StringUtils.toString(adjustPg.get("pgjehj")));

                        }else if(object.getString("code").equals(Infos.tokenFail)){
                            //重新登录
                            reLogin();
                        }else {
                            // Any other code shows the server's "msg"; if that key is absent the
                            // throw is caught and a general error message is shown.
                            T.ss(object.getString("msg"));
                        }
                    } catch (Exception e) {
                        // A decrypt, parse or missing-key failure on the success path lands here.
                        // Views set before the failing key keep their new text.
                        e.printStackTrace();
                        T.ss("数据异常");
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error){
                    super.onFailure(statusCode, headers, responseBody, error);
                    // A failed request only closes the dialog here; the user gets no message.
                    dismissLoadingDialog();
                }
                @Override
                public void onFinish() {
                    super.onFinish();
                    // loopj calls onFinish after success or failure, so the dialog opened in
                    // onStart is closed on both paths.
                    dismissLoadingDialog();
                }
                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                }});
        }catch (Exception e) {
            // A failure while building the request, such as in encryption or encoding, is only
            // logged. No request is sent, so no loading dialog appears.
            e.printStackTrace();
        }

    }



}
