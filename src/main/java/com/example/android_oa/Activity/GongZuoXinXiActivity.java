/*
 * Fetches one batch's employment record and shows seven of its staffwork values in bound
 * TextViews. The batch number and type name arrive as intent extras. GetDate puts them into a
 * request encrypted with AESUtils.encry and posts it to Urls.getRZSP. The success callback
 * decrypts the reply and copies the employBase values into the views. The reply's code field
 * decides whether the views are filled, reLogin is called or the server's msg is shown.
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

public class GongZuoXinXiActivity extends BasicActivity implements View.OnClickListener{

    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    @Bind(R.id.ruzhizhiwei)
    TextView rizhizhiwei;
    @Bind(R.id.rizhitujing)
    TextView rizhitujing;
    @Bind(R.id.ruzhiriqi)
    TextView ruzhiriqi;
    @Bind(R.id.daogangriqi)
    TextView daogangriqi;
    @Bind(R.id.gongzuoleixing)
    TextView gongzuoleixing;
    @Bind(R.id.gongzuozhuangtai)
    TextView gongzuozhuangtai;
    @Bind(R.id.gonglingjisuan)
    TextView gonglingjisuan;
    private List<Map<String,String>> List;
    private List<Map<String,String>> zwToList;
    private int position=-1;
    private String batchNo;
    private String splxName;
    /**
     * Holds employBase from the last reply that parsed, and stays null until one does.
     */
    private JSONObject employBase;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the ids in this
        // layout.
        setContentView(R.layout.activity_gongzuoxinxi);
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);

        // initView starts the request, so it must run after bind: the reply's callbacks write into
        // the bound TextViews.
        initView();
        initDate();
    }
    private void initView() {
        // If an extra is absent, getStringExtra returns null, and JSONObject.put with null leaves
        // that key out. Given only batchNo "B1", the plain request is {"batchNo":"B1"}.
        batchNo=getIntent().getStringExtra("batchNo");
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
                        Intent intent=new Intent(GongZuoXinXiActivity.this,LoginActivity.class);
                        startActivity(intent);
                    }
                });

        try {

            if (!isFinishing()){
                sad.show();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    private void GetDate(){
        try {

            JSONObject data=new JSONObject();
            // The plain data is encrypted as a single string and sent as the only property, req,
            // of the outer object.
            JSONObject req=new JSONObject();
            data.put("batchNo",batchNo);
            data.put("type"  ,splxName);
            req.put("req",AESUtils.encry(data.toString()));
            // The body is posted as raw UTF-8 bytes with an application/json content type, not as
            // form parameters.
            ByteArrayEntity entity=new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.getRZSP, entity, "application/json",new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);

                    try {

                        if (object.get("code").equals(Infos.Success)){
                            String data= AESUtils.decry(object.getString("data"));
                            Log.d("Jsondata", data.toString());
                            // An empty result arrives as the text []. Returning here matters
                            // because new JSONObject("[]") would throw, and this way a no-data
                            // message is reported instead of a parse failure.
                            if(data.equals("[]")){
                                T.ss("查无数据");
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(AESUtils.decry(object.getString("data")));


                            // Every key read below must be present: get throws on a missing key,
                            // the catch shows a toast, and the fields after it stay unfilled.
                            employBase = new JSONObject(jsonObject.get("employBase").toString());
                            // get returns an Object, so each value goes through
                            // StringUtils.toString before setText.
                            rizhizhiwei.setText(StringUtils.toString(employBase.get("staffworkZwjgname")));
                            rizhitujing.setText(StringUtils.toString(employBase.get("staffworkComewayname")));
                            ruzhiriqi.setText(StringUtils.toString(employBase.get("staffworkCheckindate")));
                            daogangriqi.setText(StringUtils.toString(employBase.get("staffworkPostiondate")));
                            gongzuoleixing.setText(StringUtils.toString(employBase.get("staffworkWorktypename")));
                            gongzuozhuangtai.setText(StringUtils.toString(employBase.get("staffworkWorkstatusname")));
                            gonglingjisuan.setText(StringUtils.toString(employBase.get("staffworkWorkyeartypename")));
                        } else if (object.getString("code").equals(Infos.tokenFail)){

                            reLogin();
                        } else {
                            T.ss(object.getString("msg"));

                        }
                    }catch (Exception e){
                        // Errors from decryption, parsing or a missing key all end here. The
                        // loading dialog is still closed by onFinish.
                        e.printStackTrace();
                        T.ss("数据解析失败");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // On failure only the loading dialog is closed, and nothing is shown. onFinish
                    // then dismisses it a second time.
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
                    // The dialog opens before the request is sent and is paired with the dismiss
                    // calls in onFailure and onFinish.
                    showLoadingDialog();
                }
            });

        }catch (Exception e){
            // Errors while building the body, such as from encryption or the UTF-8 conversion, are
            // only printed. No request is sent and no dialog appears.
            e.printStackTrace();
        }
    }

}
