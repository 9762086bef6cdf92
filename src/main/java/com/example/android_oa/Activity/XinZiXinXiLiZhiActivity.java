/*
 * Shows the salary details for one batch, fetched when the screen opens. onCreate sets the layout,
 * binds the view fields and reads the batch number and type from the launching intent, then
 * GetDate encrypts them into a JSON request and posts it. The response handler shows a loading
 * dialog for the life of the request, checks the result code, decrypts the data and copies the
 * values of its disEmployBase object into the text fields one by one. A token-failure code leads
 * to reLogin, while other codes and parse errors are reported through T.ss.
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

/**
 * Description:工资信息
 */
public class XinZiXinXiLiZhiActivity extends BasicActivity implements View.OnClickListener {
    /**
     * Each bound field is filled by the generated binder in bind and reset in unbind, so its id
     * and type must match the binder's pair for it.
     */
    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    @Bind(R.id.jibenxinzi)
    TextView jibenxinzi;
    @Bind(R.id.hejizhi)
    TextView hejizhi;
    @Bind(R.id.tiaozhengzhi)
    TextView tiaozhengzhi;
    @Bind(R.id.fulijintie)
    TextView fulijintie;
    @Bind(R.id.fulijintie_tiaozhengzhi)
    TextView fulijintieTiaozhengzhi;
    @Bind(R.id.fulijintie_hejizhi)
    TextView fulijintieHejizhi;
    @Bind(R.id.yingchuqintianshu)
    TextView yingchuqintianshu;
    @Bind(R.id.shangyueyuxiu)
    TextView shangyueyuxiu;
    @Bind(R.id.benyuekexiu)
    TextView benyuekexiu;
    @Bind(R.id.benyueshixiu)
    TextView benyueshixiu;
    @Bind(R.id.shijichuqin)
    TextView shijichuqin;
    @Bind(R.id.queqin)
    TextView queqin;
    @Bind(R.id.bingjia)
    TextView bingjia;
    @Bind(R.id.shijia)
    TextView shijia;
    @Bind(R.id.kuanggong)
    TextView kuanggong;
    @Bind(R.id.jixiaogongzi)
    TextView jixiaogongzi;
    @Bind(R.id.weishengkaohe)
    TextView weishengkaohe;
    @Bind(R.id.jiangli)
    TextView jiangli;
    @Bind(R.id.koufen)
    TextView koufen;
    @Bind(R.id.shuidian)
    TextView shuidian;
    @Bind(R.id.shebao)
    TextView shebao;
    @Bind(R.id.geshui)
    TextView geshui;
    @Bind(R.id.daikou)
    TextView daikou;
    @Bind(R.id.total_heji)
    TextView totalHeji;

    private int position = -1;
    private List<Map<String, String>> zwToList;
    private List<Map<String, String>> List;
    /**
     * Holds the object parsed from the latest successful response; each new response replaces it
     * before the fields are filled from it.
     */
    private JSONObject disEmployBase;
    /**
     * batchNo and splxName are read from intent extras in initView and sent as "batchNo" and
     * "type"; both must be set before GetDate builds the request.
     */
    private String batchNo;
    private String splxName;


    /**
     * The order matters: the layout must exist before ButterKnife.bind looks views up, and regBack
     * is only usable after binding, so moving either call earlier fails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_xinzixinxi_lizhi);
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        initView();
        initDate();

    }
    private void initView(){
        // getStringExtra returns null when the extra is absent; the request body then lacks that
        // key, because JSONObject.put with a null value removes the entry.
        batchNo = getIntent().getStringExtra("batchNo");
        splxName = getIntent().getStringExtra("splxName");

        GetDate();//获取离职信息
    }
    //暂时无用
    private void initDate() {

    }

    /**
     * initTitleBar and the lifecycle methods below only call the base class, so all their behavior
     * is BasicActivity's.
     */
    @Override
    public void initTitleBar(int barColor) {
        super.initTitleBar(barColor);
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

    /***
     * 封装 token失效 重新登录提示框
     */
    private void showMsg(String rspmsg) {
        // Builds a single-button dialog whose confirm action tears down the open screens and sends
        // the user to login.
        SweetAlertDialog sad = new SweetAlertDialog(XinZiXinXiLiZhiActivity.this,
                SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示").setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // The dialog is dismissed first, then AppManager's finishAllActivity and
                        // Infos.CleanData run, and LoginActivity starts last from this activity's
                        // context.
                        sweetAlertDialog.dismiss();
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        Intent intent = new Intent(XinZiXinXiLiZhiActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
        try {
            // Showing a dialog on a finishing activity can fail, so it is shown only while this
            // one is still active, and any exception from show is printed rather than thrown.
            if (!this.isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The switch has no cases, so clicks passed here, including the title bar's, do nothing in
     * this method.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    //获取离职信息
    private void GetDate() {
        // Any failure while building the request, such as in encryption or byte encoding, is only
        // printed by the outer catch: no request is sent and nothing is shown to the user.
        try {
            final JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("batchNo",batchNo);
            data.put("type",splxName);
            // The server receives a single key, "req", whose value is the encrypted text of the
            // whole data object.
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));

            // The response is handled on the JSON handler below; onStart, one of onSuccess or
            // onFailure, then onFinish mark the stages of one request.
            HttpUtil.mPost(XinZiXinXiLiZhiActivity.this, Urls.getLZ, entity, "application/json",
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            try {
                                // A missing "code" key makes get throw. The catch below reports
                                // it, and every field keeps its layout text.
                                if (response.get("code").equals(Infos.Success)) {
                                    // Decrypts the data field once so the empty check and the log
                                    // can use the plain text.
                                    String data = AESUtils.decry(response.getString("data"));//解密放回的data
                                    Log.d("Jsondata", data.toString());
                                    // Only the exact decrypted text "[]" counts as empty. Any
                                    // other text is parsed as an object, and a parse failure is
                                    // reported by the catch.
                                    if (data.equals("[]")) {
                                        T.ss("查无数据");
                                    } else {

                                        // Decrypts the same field a second time and parses it as
                                        // an object; for example, decrypted text holding
                                        // {"disEmployBase":{...}} passes the check above and
                                        // reaches this line.
                                        JSONObject jsonobject = new JSONObject(AESUtils.decry(response.getString("data")));
                                        // The nested value is turned back into text and reparsed
                                        // as its own object. A response without a disEmployBase
                                        // key throws here, before any field changes.
                                        disEmployBase = new JSONObject(jsonobject.get("disEmployBase").toString());

                                        // Each get throws if its key is missing. The fields set
                                        // before that key keep their new values, the rest keep
                                        // their old text, and the catch shows the parse-failure
                                        // message.
                                        XinZiXinXiLiZhiActivity.this.jibenxinzi.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutJbxz")));
                                        XinZiXinXiLiZhiActivity.this.tiaozhengzhi.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutJbxztzz")));
                                        XinZiXinXiLiZhiActivity.this.hejizhi.setText(StringUtils.toString(disEmployBase.get("staffsalaryJbgzhj")));

                                        XinZiXinXiLiZhiActivity.this.fulijintie.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutJtfl")));
                                        XinZiXinXiLiZhiActivity.this.fulijintieTiaozhengzhi.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutJtfltzz")));
                                        XinZiXinXiLiZhiActivity.this.fulijintieHejizhi.setText(StringUtils.toString(disEmployBase.get("staffsalarySbbthj")));


                                        XinZiXinXiLiZhiActivity.this.yingchuqintianshu.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutYcqts")));
                                        XinZiXinXiLiZhiActivity.this.shangyueyuxiu.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutSyyx")));
                                        XinZiXinXiLiZhiActivity.this.benyuekexiu.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutBykx")));
                                        XinZiXinXiLiZhiActivity.this.benyueshixiu.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutBysx")));
                                        XinZiXinXiLiZhiActivity.this.shijichuqin.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutSjcqts")));
                                        XinZiXinXiLiZhiActivity.this.queqin.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutQq")));
                                        XinZiXinXiLiZhiActivity.this.bingjia.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutBj")));
                                        XinZiXinXiLiZhiActivity.this.shijia.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutSj")));
                                        XinZiXinXiLiZhiActivity.this.kuanggong.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutKg")));
                                        XinZiXinXiLiZhiActivity.this.jixiaogongzi.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutJxgz")));
                                        XinZiXinXiLiZhiActivity.this.weishengkaohe.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutWskh")));
                                        XinZiXinXiLiZhiActivity.this.jiangli.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutJl")));
                                        XinZiXinXiLiZhiActivity.this.koufen.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutKf")));
                                        XinZiXinXiLiZhiActivity.this.shuidian.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutSd")));
                                        XinZiXinXiLiZhiActivity.this.shebao.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutSb")));
                                        XinZiXinXiLiZhiActivity.this.geshui.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutGs")));
                                        XinZiXinXiLiZhiActivity.this.daikou.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutDk")));
                                        // Only the total gets a label prefix; every other field
                                        // shows the converted value alone.
                                        XinZiXinXiLiZhiActivity.this.totalHeji.setText("总合计："+StringUtils.toString(disEmployBase.get("staffworkcheckoutHj")));

                                    }
                                } else if (response.getString("code").equals(Infos.tokenFail)) {
                                    reLogin();
                                } else {
                                    // If the response has no "msg" key, getString throws and the
                                    // catch shows the parse-failure message instead.
                                    T.ss(response.getString("msg"));
                                }
                            } catch (Exception e) {
                                // Covers a missing code, failed decryption, non-object data and
                                // any missing salary key alike with one generic message.
                                e.printStackTrace();
                                T.ss("数据解析失败");
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                            // Network or HTTP failures only close the loading dialog; no message
                            // is shown to the user.
                            super.onFailure(statusCode, headers, responseBody, throwable);
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onStart() {
                            // Runs before the request goes out, so the loading dialog is visible
                            // until onFinish closes it.
                            super.onStart();
                            showLoadingDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
