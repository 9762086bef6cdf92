/*
 * Shows one set of figures fetched from the server for a batch, laid out as ten groups of three
 * TextViews. onCreate inflates the layout and binds the views through ButterKnife. initView then
 * reads the batchNo and splxName intent extras and calls GetDate. GetDate posts them through
 * AESUtils.encry to Urls.getRZSP. When the reply code matches Infos.Success, the callback decrypts
 * the data and copies thirty values from its employBase object into the views. A loading dialog
 * covers the request, and a tokenFail code passes control to reLogin.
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

public class GangWeiZhiBiaoActivity extends BasicActivity implements View.OnClickListener{
    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    @Bind(R.id.fdz_yejizhibiao)
    TextView fdzYejizhibiao;
    @Bind(R.id.xj_yeji)
    TextView xjYeji;
    @Bind(R.id.fdz_dingzhuozhibiao)
    TextView fdzDingzhuozhibiao;
    @Bind(R.id.xj_dingzhuo)
    TextView xjDingzhuo;
    @Bind(R.id.fdz_chuzhika)
    TextView fdzChuzhika;
    @Bind(R.id.xj_chuzhika)
    TextView xjChuzhika;
    @Bind(R.id.fdz_huiyuanka)
    TextView fdzHuiyuanka;
    @Bind(R.id.xj_huiyuanka)
    TextView xjHuiyuanka;
    @Bind(R.id.fdz_yanxi)
    TextView fdzYanxi;
    @Bind(R.id.xj_yanxi)
    TextView xjYanxi;
    @Bind(R.id.fdz_lihezhibiao)
    TextView fdzLihezhibiao;
    @Bind(R.id.xj_lihe)
    TextView xjLihe;
    @Bind(R.id.fdz_yuebing)
    TextView fdzYuebing;
    @Bind(R.id.xj_yuebing)
    TextView xjYuebing;
    @Bind(R.id.fdz_zongzi)
    TextView fdzZongzi;
    @Bind(R.id.xj_zongzi)
    TextView xjZongzi;
    @Bind(R.id.fdz_jiushui)
    TextView fdzJiushui;
    @Bind(R.id.xj_jiushui)
    TextView xjJiushui;
    @Bind(R.id.fdz_guozhi)
    TextView fdzGuozhi;
    @Bind(R.id.xj_guozhi)
    TextView xjGuozhi;
    @Bind(R.id.jine_yejizhibiao)
    TextView jineYejizhibiao;
    @Bind(R.id.jine_dingzhuozhibiao)
    TextView jineDingzhuozhibiao;
    @Bind(R.id.jine_chuzhikazhibiao)
    TextView jineChuzhikazhibiao;
    @Bind(R.id.jine_huiyuanka)
    TextView jineHuiyuanka;
    @Bind(R.id.jine_yanxizhibiao)
    TextView jineYanxizhibiao;
    @Bind(R.id.jine_lihezhibiao)
    TextView jineLihezhibiao;
    @Bind(R.id.jine_yuebingzhibiao)
    TextView jineYuebingzhibiao;
    @Bind(R.id.jine_zongzizhibiao)
    TextView jineZongzizhibiao;
    @Bind(R.id.jine_jiushuizhibiao)
    TextView jineJiushuizhibiao;
    @Bind(R.id.jine_guozhizhibiao)
    TextView jineGuozhizhibiao;
    /**
     * Both come from intent extras in initView and are sent as batchNo and type in the request
     * payload; nothing else assigns them.
     */
    private String batchNo,splxName;
    private List<Map<String, String>> zwToList, List;
    /**
     * Holds the last parsed employBase object; it stays null until a non-empty success reply
     * arrives.
     */
    private JSONObject employBase;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gangweizhibiao);
        // Must run before initView, because GetDate's callback writes into these fields. Without
        // it, setText would throw, and the catch would show the parse-failure toast.
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this,true);
        regBack.setOnClickListener(this);
        initView();
        initDate();
    }
    private void initView() {
        // The extras must be read before GetDate builds the payload. A missing extra gives null,
        // and org.json's put drops a key whose value is null, so the request then omits that key.
        batchNo= getIntent().getStringExtra("batchNo");
        splxName= getIntent().getStringExtra("splxName");
        GetDate();
    }
    private void initDate() {
    }
    @Override
    public void initTitleBar(int statusColor) {
        super.initTitleBar(statusColor);
    }
    @Override
    protected void onResume(){
        super.onResume();
    }
    @Override
    protected void onPause(){
        super.onPause();
    }

    @Override
    protected void onStop(){
        super.onStop();
    }


    /**
     * Builds a success-style dialog showing rspmsg. Its confirm button dismisses the dialog,
     * finishes all activities through AppManager, clears Infos data and opens LoginActivity.
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示").setContentText(rspmsg).
                setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                //关闭所有页面并回到登录页
                AppManager.getAppManager().finishAllActivity();
                Infos.CleanData();
                Intent intent1 = new Intent(GangWeiZhiBiaoActivity.this, LoginActivity.class);
                startActivity(intent1);
            }
        });
        try {
            // Skips showing the dialog while the activity is finishing; any error thrown by show
            // is only printed.
            if (!isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
    //获取基本信息数据
    private void GetDate() {
        try {
            // payload holds the plain fields, and req wraps its AESUtils.encry result under the
            // single key req. req is the object sent as the UTF-8 JSON body.
            JSONObject payload = new JSONObject();
            JSONObject req = new JSONObject();
            payload.put("batchNo", batchNo);
            payload.put("type", splxName);
            req.put("req", AESUtils.encry(payload.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            // The request is asynchronous, and this handler is its only way back: onStart shows
            // the loading dialog and onFinish dismisses it.
            HttpUtil.mPost(GangWeiZhiBiaoActivity.this, Urls.getRZSP, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // Compared with Object.equals, so the stored code must match Infos.Success
                        // in type as well as value.
                        if (response.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(response.getString("data"));
                            Log.d("Jsondata", data.toString());
                            // The decrypted text "[]" means an empty result: a toast reports no
                            // data, and the views keep what they showed before.
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(AESUtils.decry(response.getString("data")));
                            // employBase is re-parsed from its string form, so it must be a JSON
                            // object. A missing key here or in any get below throws JSONException,
                            // and setText calls made before it have already taken effect.
                            employBase = new JSONObject(jsonObject.get("employBase").toString());
                            // Each group reads three keys, for example yjzb into jineYejizhibiao,
                            // yjzbfdz into fdzYejizhibiao and yjzbhj into xjYeji.
                            jineYejizhibiao.setText(StringUtils.toString(employBase.get("yjzb")));
                            fdzYejizhibiao.setText(StringUtils.toString(employBase.get("yjzbfdz")));
                            xjYeji.setText(StringUtils.toString(employBase.get("yjzbhj")));
                            jineDingzhuozhibiao.setText(StringUtils.toString(employBase.get("dzzb")));
                            fdzDingzhuozhibiao.setText(StringUtils.toString(employBase.get("dzzbfdz")));
                            xjDingzhuo.setText(StringUtils.toString(employBase.get("dzzbhj")));
                            jineChuzhikazhibiao.setText(StringUtils.toString(employBase.get("czkzb")));
                            fdzChuzhika.setText(StringUtils.toString(employBase.get("czkzbfdz")));
                            xjChuzhika.setText(StringUtils.toString(employBase.get("czkzbhj")));
                            jineHuiyuanka.setText(StringUtils.toString(employBase.get("hykzb")));
                            fdzHuiyuanka.setText(StringUtils.toString(employBase.get("hykzbfdz")));
                            xjHuiyuanka.setText(StringUtils.toString(employBase.get("hykzbhj")));
                            jineYanxizhibiao.setText(StringUtils.toString(employBase.get("yxzb")));
                            fdzYanxi.setText(StringUtils.toString(employBase.get("yxzbfdz")));
                            xjYanxi.setText(StringUtils.toString(employBase.get("yxzbhj")));
                            jineLihezhibiao.setText(StringUtils.toString(employBase.get("lhzb")));
                            fdzLihezhibiao.setText(StringUtils.toString(employBase.get("lhzbfdz")));
                            xjLihe.setText(StringUtils.toString(employBase.get("lhzbhj")));
                            jineYuebingzhibiao.setText(StringUtils.toString(employBase.get("ybzb")));
                            fdzYuebing.setText(StringUtils.toString(employBase.get("ybzbfdz")));
                            xjYuebing.setText(StringUtils.toString(employBase.get("ybzbhj")));
                            jineZongzizhibiao.setText(StringUtils.toString(employBase.get("zzzb")));
                            fdzZongzi.setText(StringUtils.toString(employBase.get("zzzbfdz")));
                            xjZongzi.setText(StringUtils.toString(employBase.get("zzzbhj")));
                            jineJiushuizhibiao.setText(StringUtils.toString(employBase.get("jszb")));
                            fdzJiushui.setText(StringUtils.toString(employBase.get("jszbfdz")));
                            xjJiushui.setText(StringUtils.toString(employBase.get("jszbhj")));
                            jineGuozhizhibiao.setText(StringUtils.toString(employBase.get("gzzb")));
                            fdzGuozhi.setText(StringUtils.toString(employBase.get("gzzbfdz")));
                            xjGuozhi.setText(StringUtils.toString(employBase.get("gzzbhj")));
                        } else if (response.getString("code").equals(Infos.tokenFail)) {
                            reLogin();
                        } else {
                            // Any other code shows the server's "msg" text. A reply without "msg"
                            // throws and is reported by the catch.
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        // Any exception in decryption, parsing or the view updates ends here: the
                        // trace is printed and a parse-failure toast is shown.
                        e.printStackTrace();
                        T.ss("数据解析失败");
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // onFinish runs after this and dismisses the dialog again, so on failure
                    // dismissLoadingDialog is called twice.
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
            // Reached if building the payload, encrypting or encoding fails. No request is sent,
            // and the user sees nothing.
            e.printStackTrace();
        }
    }
}
