/*
 * Shows a screen of values in two columns. One column is filled from keys ending in 1 and the
 * other from keys ending in 2 or hj, all taken from one server record. onCreate inflates the
 * layout and binds the views. initView then reads "type", "batchNo" and "splxName" from the
 * launching intent, picks one of three Urls endpoints from "type" and calls GetDate. GetDate posts
 * an encrypted JSON request, and its success handler decrypts the reply and writes the fields of
 * its "adjustBase" object into the bound TextViews, one key per view. A loading dialog spans the
 * request, and non-success codes lead to reLogin or a toast.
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
 * 现调动岗位信资（调动）
 */
public class DiaoDongGangWeiXinZiActivity extends BasicActivity implements View.OnClickListener {
    /**
     * The title bar; onCreate registers this activity as its click listener, but onClick below
     * ignores every click.
     */
    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    /**
     * Receives "合计：" followed by adjustBase's "total1"; ddhTotal, at the matching spot of the
     * second column, gets the same prefix before "total2".
     */
    @Bind(R.id.ddq_total)
    TextView ddqTotal;
    @Bind(R.id.mendian)
    TextView mendian;
    @Bind(R.id.bumen)
    TextView bumen;
    @Bind(R.id.zhiwei)
    TextView zhiwei;
    @Bind(R.id.zhideng)
    TextView zhideng;
    @Bind(R.id.gongzuoleixing)
    TextView gongzuoleixing;
    @Bind(R.id.gongzuozhuangtai)
    TextView gongzuozhuangtai;
    @Bind(R.id.jibengongzi_ddq)
    TextView jibengongziDdq;
    @Bind(R.id.shebaobutie_ddq)
    TextView shebaobutieDdq;
    @Bind(R.id.baomijintie_ddq)
    TextView baomijintieDdq;
    @Bind(R.id.ganenxiaodao_ddq)
    TextView ganenxiaodaoDdq;
    @Bind(R.id.gangweigongzi_ddq)
    TextView gangweigongziDdq;
    @Bind(R.id.qitaxinzi_ddq)
    TextView qitaxinziDdq;
    /**
     * Filled from "staffXzhj1", after the six amount views above it, which read the matching
     * staff...1 keys.
     */
    @Bind(R.id.xinzi_xiaoji)
    TextView xinziXiaoji;
    @Bind(R.id.zhufangbutie_ddq)
    TextView zhufangbutieDdq;
    @Bind(R.id.youfeibutie_ddq)
    TextView youfeibutieDdq;
    @Bind(R.id.canfeibutie_ddq)
    TextView canfeibutieDdq;
    @Bind(R.id.tongxunbutie_ddq)
    TextView tongxunbutieDdq;
    @Bind(R.id.quebianbutie_ddq)
    TextView quebianbutieDdq;
    @Bind(R.id.qitabutie_ddq)
    TextView qitabutieDdq;
    @Bind(R.id.butie_xiaoji)
    TextView butieXiaoji;
    @Bind(R.id.ddh_total)
    TextView ddhTotal;
    @Bind(R.id.mendian_ddh)
    TextView mendianDdh;
    @Bind(R.id.bumen_ddh)
    TextView bumenDdh;
    @Bind(R.id.zhiwei_ddh)
    TextView zhiweiDdh;
    @Bind(R.id.zhideng_ddh)
    TextView zhidengDdh;
    @Bind(R.id.gongzuoleixing_ddh)
    TextView gongzuoleixingDdh;
    @Bind(R.id.gongzuozhuangtai_ddh)
    TextView gongzuozhuangtaiDdh;
    /**
     * The second column shows three views per item, filled from the staff...2 amount, the
     * staff...fdz2 value and an ...hj key; for jibengongzi these are staffJbgz2, staffJbgzfdz2 and
     * jbgzhj.
     */
    @Bind(R.id.jibengongzi_jine)
    TextView jibengongziJine;
    @Bind(R.id.jibengongzi_fudongzhi)
    TextView jibengongziFudongzhi;
    @Bind(R.id.jibengongzi_hejizhi)
    TextView jibengongziHejizhi;
    @Bind(R.id.shebaobutie_jine)
    TextView shebaobutieJine;
    @Bind(R.id.shebaobutie_fudongzhi)
    TextView shebaobutieFudongzhi;
    @Bind(R.id.shebaobutie_hejizhi)
    TextView shebaobutieHejizhi;
    @Bind(R.id.baomijintie_jine)
    TextView baomijintieJine;
    @Bind(R.id.baomijintie_fudongzhi)
    TextView baomijintieFudongzhi;
    @Bind(R.id.baomijintie_hejizhi)
    TextView baomijintieHejizhi;
    @Bind(R.id.ganenxiaodao_jine)
    TextView ganenxiaodaoJine;
    @Bind(R.id.ganenxiaodao_fudongzhi)
    TextView ganenxiaodaoFudongzhi;
    @Bind(R.id.ganenxiaodao_hejizhi)
    TextView ganenxiaodaoHejizhi;
    @Bind(R.id.gangweigongzi_jine)
    TextView gangweigongziJine;
    @Bind(R.id.gangweigongzi_fudongzhi)
    TextView gangweigongziFudongzhi;
    @Bind(R.id.gangweigongzi_hejizhi)
    TextView gangweigongziHejizhi;
    @Bind(R.id.qita_jine)
    TextView qitaJine;
    @Bind(R.id.qita_fudongzhi)
    TextView qitaFudongzhi;
    @Bind(R.id.qita_hejizhi)
    TextView qitaHejizhi;
    @Bind(R.id.xinzi_total_ddh)
    TextView xinziTotalDdh;
    @Bind(R.id.zhufangbutie_jine)
    TextView zhufangbutieJine;
    @Bind(R.id.zhufangbutie_fudongzhi)
    TextView zhufangbutieFudongzhi;
    @Bind(R.id.zhufangbutie_hejizhi)
    TextView zhufangbutieHejizhi;
    @Bind(R.id.youfeibutie_jine)
    TextView youfeibutieJine;
    @Bind(R.id.youfeibutie_fudongzhi)
    TextView youfeibutieFudongzhi;
    /**
     * Bound to R.id.jyoufeibutie_hejizhi and filled from "yfbthj", completing the youfeibutie
     * triple.
     */
    @Bind(R.id.jyoufeibutie_hejizhi)
    TextView jyoufeibutieHejizhi;
    @Bind(R.id.canfeibutie_jine)
    TextView canfeibutieJine;
    @Bind(R.id.canfeibutie_fudongzhi)
    TextView canfeibutieFudongzhi;
    @Bind(R.id.canfeibutie_hejizhi)
    TextView canfeibutieHejizhi;
    @Bind(R.id.tongxunbutie_jine)
    TextView tongxunbutieJine;
    @Bind(R.id.tongxunbutie_fudongzhi)
    TextView tongxunbutieFudongzhi;
    @Bind(R.id.tongxunbutie_hejizhi)
    TextView tongxunbutieHejizhi;
    @Bind(R.id.quebianbutie_jine)
    TextView quebianbutieJine;
    @Bind(R.id.quebianbutie_fudongzhi)
    TextView quebianbutieFudongzhi;
    @Bind(R.id.quebianbutie_hejizhi)
    TextView quebianbutieHejizhi;
    @Bind(R.id.fuli_qita_jine)
    TextView fuliQitaJine;
    @Bind(R.id.fuli_qita_fudongzhi)
    TextView fuliQitaFudongzhi;
    @Bind(R.id.fuli_qita_hejizhi)
    TextView fuliQitaHejizhi;
    @Bind(R.id.butie_total_ddh)
    TextView butieTotalDdh;
    /**
     * The launch intent's "type" extra; it only chooses url in initView and is not itself sent to
     * the server.
     */
    private String type;
    private String batchNo;
    /**
     * Sent to the server under the request key "type", not the type field above.
     */
    private String splxName;
    /**
     * Endpoint set once in initView; GetDate posts to whatever this holds at call time, so it has
     * to be set before that call.
     */
    private String url;
    private int position = -1;
    private List<Map<String, String>> List;
    private List<Map<String, String>> zwToList;

    /**
     * The parsed "adjustBase" object from the last successful reply; it stays null until a reply
     * with data arrives.
     */
    private JSONObject adjustBase;

    /**
     * The order matters: setContentView comes before ButterKnife.bind so the views exist to be
     * found, and bind comes before initView because the request started there ends by writing into
     * the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gangweixinzi);
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        initView();
        initDate();
    }

    /**
     * Requires the intent to carry a "type" extra, since equals is called on it. "内部调动" selects
     * Urls.getjust1, "跨店调入" selects Urls.getjust2, and any other value falls back to Urls.getjust.
     * The comparison is exact, so a value with extra spaces also takes the fallback.
     */
    private void initView() {
        type = getIntent().getStringExtra("type");
        if (type.equals("内部调动")) {
            url = Urls.getjust1;
        } else if (type.equals("跨店调入")) {
            url = Urls.getjust2;
        } else {
            url = Urls.getjust;
        }
        // batchNo and splxName are read before GetDate because GetDate copies them into the
        // request body at the moment it runs.
        batchNo = getIntent().getStringExtra("batchNo");
        splxName = getIntent().getStringExtra("splxName");

        GetDate();

    }

    /**
     * Does nothing; onCreate calls it after initView, so code added here would run once the
     * request has started, not once it has finished.
     */
    private void initDate() {

    }

    /**
     * Adds nothing to BasicActivity's behaviour for the title bar colour.
     */
    @Override
    public void initTitleBar(int color) {
        super.initTitleBar(color);
    }


    /**
     * The lifecycle overrides here only call super; the data is loaded once from onCreate, so
     * returning to this screen does not refresh it.
     */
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
     * Builds a success-style dialog showing rspmsg. Confirming it dismisses the dialog, finishes
     * the activities tracked by AppManager, clears Infos through CleanData and then opens
     * LoginActivity, so the stored data is cleared before the login screen starts.
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        Intent intent = new Intent(DiaoDongGangWeiXinZiActivity.this, com.example.android_oa.Activity.LoginActivity.class);
                        startActivity(intent);
                    }
                });
        try {
            // Skips showing the dialog while the activity is finishing, and any exception thrown
            // by show is only printed, so a dialog that cannot attach does not crash the screen.
            if (!isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts on nothing, so clicks routed here have no effect.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Builds the request body in two layers. The inner object holds "batchNo" and "type" (taken
     * from splxName); its JSON text goes through AESUtils.encry, and the result is placed under
     * "req" in an outer object. That outer JSON is sent as UTF-8 bytes with content type
     * application/json to url through HttpUtil.mPost, and the handler's callbacks do everything
     * after that.
     */
    private void GetDate() {

        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("batchNo", batchNo);
            data.put("type", splxName);
            req.put("req", AESUtils.encry(data.toString()));
            // getBytes("UTF-8") declares UnsupportedEncodingException; that and any failure from
            // put or encry land in the outer catch, and then no request is sent.
            ByteArrayEntity requestEntity = new ByteArrayEntity(req.toString().
                    getBytes("UTF-8"));
            HttpUtil.mPost(this, url, requestEntity, "application/json",
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode,
                                              Header[] headers, JSONObject object) {
                            super.onSuccess(statusCode, headers, object);
                            try {
                                // Only a reply whose "code" equals Infos.Success fills the views.
                                // get returns the raw value, so that value must be of the same
                                // type as Infos.Success for equals to hold. A reply without "code"
                                // throws here and is reported by the catch below as a parse
                                // failure.
                                if (object.get("code").equals(Infos.Success)) {
                                    // The payload is decrypted to a string first, only to test it
                                    // for an empty array; this local data hides the request's data
                                    // object from the enclosing method.
                                    String data = AESUtils.decry(object.getString("data"));
                                    Log.d("Jsondata", data.toString());
                                    // Only the exact text "[]" shows "查无数据" and returns, leaving
                                    // every view with its layout text; an empty array written with
                                    // whitespace goes on to the object parse below, fails there
                                    // and is caught.
                                    if (data.equals("[]")) {
                                        com.example.android_oa.Utils.T.ss("查无数据");
                                        return;
                                    }
                                    // The payload is decrypted a second time and parsed as a JSON
                                    // object. Its "adjustBase" member is copied by re-parsing its
                                    // toString text, which works whether the server sends it as a
                                    // nested object or as a string holding object JSON.
                                    JSONObject jsonObject = new JSONObject(AESUtils.decry(object.getString("data")));
                                    adjustBase = new JSONObject(jsonObject.get("adjustBase").toString());

                                    // Every lookup below uses get, which throws on a missing key.
                                    // The catch then shows the parse-failure toast, and the views
                                    // set before the missing key keep their new text while the
                                    // rest keep the old. The first column reads keys ending in 1.
                                    mendian.setText(StringUtils.toString(adjustBase.
                                            get("mdname1")));
                                    bumen.setText(StringUtils.toString(adjustBase.
                                            get("staffBmjgname1")));
                                    zhiwei.setText(StringUtils.toString(adjustBase.
                                            get("staffZwjgname1")));
                                    zhideng.setText(StringUtils.toString(adjustBase.
                                            get("staffXzlxname1")));
                                    gongzuoleixing.setText(StringUtils.toString(adjustBase.
                                            get("staffGzlxname1")));
                                    gongzuozhuangtai.setText(StringUtils.toString(adjustBase.
                                            get("staffGzztname1")));
                                    jibengongziDdq.setText(StringUtils.toString(adjustBase.
                                            get("staffJbgz1")));
                                    shebaobutieDdq.setText(StringUtils.toString(adjustBase.
                                            get("staffSbbt1")));
                                    baomijintieDdq.setText(StringUtils.toString(adjustBase.
                                            get("staffBmjt1")));
                                    ganenxiaodaoDdq.setText(StringUtils.toString(adjustBase.
                                            get("staffGexd1")));
                                    gangweigongziDdq.setText(StringUtils.toString(adjustBase.
                                            get("staffGwgz1")));
                                    qitaxinziDdq.setText(StringUtils.toString(adjustBase.
                                            get("staffQtxz1")));
                                    xinziXiaoji.setText(StringUtils.toString(adjustBase.
                                            get("staffXzhj1")));
                                    zhufangbutieDdq.setText(StringUtils.toString(adjustBase.
                                            get("staffZfbt1")));
                                    youfeibutieDdq.setText(StringUtils.toString(adjustBase.
                                            get("staffYfbt1")));
                                    canfeibutieDdq.setText(StringUtils.toString(adjustBase.
                                            get("staffCfbt1")));
                                    tongxunbutieDdq.setText(StringUtils.toString(adjustBase.
                                            get("staffTxbt1")));
                                    quebianbutieDdq.setText(StringUtils.toString(adjustBase.
                                            get("staffQbbt1")));
                                    qitabutieDdq.setText(StringUtils.toString(adjustBase.
                                            get("staffQtbt1")));
                                    butieXiaoji.setText(StringUtils.toString(adjustBase.
                                            get("staffBthj1")));

                                    // Only the totals get the "合计：" prefix; every other view shows
                                    // exactly what StringUtils.toString returns for its key.
                                    ddqTotal.setText("合计：" + StringUtils.toString(adjustBase.
                                            get("total1")));

                                    // The second column's first view reads "newsidname" rather
                                    // than a key ending in 2, so the server must send that key as
                                    // well.
                                    mendianDdh.setText(StringUtils.toString(adjustBase.
                                            get("newsidname")));
                                    bumenDdh.setText(StringUtils.toString(adjustBase.
                                            get("staffBmjgname2")));
                                    zhiweiDdh.setText(StringUtils.toString(adjustBase.
                                            get("staffZwjgname2")));
                                    zhidengDdh.setText(StringUtils.toString(adjustBase.
                                            get("staffXzlxname2")));
                                    gongzuoleixingDdh.setText(StringUtils.toString(adjustBase.
                                            get("staffGzlxname2")));
                                    gongzuozhuangtaiDdh.setText(StringUtils.toString(adjustBase.
                                            get("staffGzztname2")));
                                    // From here each item fills three views in one pattern, as for
                                    // jibengongzi: staffJbgz2 into the _Jine view, staffJbgzfdz2
                                    // into _Fudongzhi and jbgzhj into _Hejizhi. The ...hj value is
                                    // shown as the server sent it; the two values beside it are
                                    // not added up here.
                                    jibengongziJine.setText(StringUtils.toString(adjustBase.
                                            get("staffJbgz2")));
                                    jibengongziFudongzhi.setText(StringUtils.toString(adjustBase.
                                            get("staffJbgzfdz2")));
                                    jibengongziHejizhi.setText(StringUtils.toString(adjustBase.
                                            get("jbgzhj")));
                                    shebaobutieJine.setText(StringUtils.toString(adjustBase.
                                            get("staffSbbt2")));
                                    shebaobutieFudongzhi.setText(StringUtils.toString(adjustBase.
                                            get("staffSbbtfdz2")));
                                    shebaobutieHejizhi.setText(StringUtils.toString(adjustBase.
                                            get("sbbthj")));
                                    baomijintieJine.setText(StringUtils.toString(adjustBase.
                                            get("staffBmjt2")));
                                    baomijintieFudongzhi.setText(StringUtils.toString(adjustBase.
                                            get("staffBmjtfdz2")));
                                    baomijintieHejizhi.setText(StringUtils.toString(adjustBase.
                                            get("bmjthj")));
                                    ganenxiaodaoJine.setText(StringUtils.toString(adjustBase.
                                            get("staffGexd2")));
                                    ganenxiaodaoFudongzhi.setText(StringUtils.toString(adjustBase.
                                            get("staffGexdfdz2")));
                                    ganenxiaodaoHejizhi.setText(StringUtils.toString(adjustBase.
                                            get("gexdhj")));
                                    gangweigongziJine.setText(StringUtils.toString(adjustBase.
                                            get("staffGwgz2")));
                                    gangweigongziFudongzhi.setText(StringUtils.toString(adjustBase.
                                            get("staffGwgzfdz2")));
                                    gangweigongziHejizhi.setText(StringUtils.toString(adjustBase.
                                            get("gwgzhj")));
                                    qitaJine.setText(StringUtils.toString(adjustBase.
                                            get("staffQtxz2")));
                                    qitaFudongzhi.setText(StringUtils.toString(adjustBase.
                                            get("staffQtxzfdz2")));
                                    qitaHejizhi.setText(StringUtils.toString(adjustBase.
                                            get("qtxzhj")));
                                    // The subtotal for the first group of triples comes from
                                    // "staffXzhj2", not from summing the hejizhi views above it.
                                    xinziTotalDdh.setText(StringUtils.toString(adjustBase.
                                            get("staffXzhj2")));
                                    zhufangbutieJine.setText(StringUtils.toString(adjustBase.
                                            get("staffZfbt2")));
                                    zhufangbutieFudongzhi.setText(StringUtils.toString(adjustBase.
                                            get("staffZfbtfdz2")));
                                    zhufangbutieHejizhi.setText(StringUtils.toString(adjustBase.
                                            get("zfbthj")));
                                    youfeibutieJine.setText(StringUtils.toString(adjustBase.
                                            get("staffYfbt2")));
                                    youfeibutieFudongzhi.setText(StringUtils.toString(adjustBase.
                                            get("staffYfbtfdz2")));
                                    // "yfbthj" goes into jyoufeibutieHejizhi, the one field whose
                                    // name differs from the other two in its triple.
                                    jyoufeibutieHejizhi.setText(StringUtils.toString(adjustBase.
                                            get("yfbthj")));
                                    canfeibutieJine.setText(StringUtils.toString(adjustBase.
                                            get("staffCfbt2")));
                                    canfeibutieFudongzhi.setText(StringUtils.toString(adjustBase.
                                            get("staffCfbtfdz2")));
                                    canfeibutieHejizhi.setText(StringUtils.toString(adjustBase.
                                            get("cfbthj")));
                                    tongxunbutieJine.setText(StringUtils.toString(adjustBase.
                                            get("staffTxbt2")));
                                    tongxunbutieFudongzhi.setText(StringUtils.toString(adjustBase.
                                            get("staffTxbtfdz2")));
                                    tongxunbutieHejizhi.setText(StringUtils.toString(adjustBase.
                                            get("txbthj")));
                                    quebianbutieJine.setText(StringUtils.toString(adjustBase.
                                            get("staffQbbt2")));
                                    quebianbutieFudongzhi.setText(StringUtils.toString(adjustBase.
                                            get("staffQbbtfdz2")));
                                    quebianbutieHejizhi.setText(StringUtils.toString(adjustBase.
                                            get("qbbthj")));
                                    fuliQitaJine.setText(StringUtils.toString(adjustBase.
                                            get("staffQtbt2")));
                                    fuliQitaFudongzhi.setText(StringUtils.toString(adjustBase.
                                            get("staffQtbtfdz2")));
                                    fuliQitaHejizhi.setText(StringUtils.toString(adjustBase.
                                            get("qtbthj")));
                                    // "staffBthj2" is the subtotal for the second group of
                                    // triples; "total2" below fills ddhTotal with the same prefix
                                    // used for "total1".
                                    butieTotalDdh.setText(StringUtils.toString(adjustBase.
                                            get("staffBthj2")));


                                    ddhTotal.setText("合计：" + StringUtils.toString(adjustBase.
                                            get("total2")));
                                } else if (object.getString("code").equals(Infos.tokenFail)) {
                                    reLogin();
                                } else {
                                    // Any other code shows the server's "msg". If "msg" is
                                    // missing, getString throws and the catch below reports it.
                                    com.example.android_oa.Utils.T.ss(object.getString("msg"));
                                }
                            } catch (Exception e) {
                                // Catches JSON and decryption errors from the success path: the
                                // exception is printed and the user sees "数据解析失败".
                                e.printStackTrace();
                                com.example.android_oa.Utils.T.ss("数据解析失败");
                            }
                        }

                        // On an HTTP or network failure the loading dialog is dismissed and no
                        // message is shown, so the views keep their layout text.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            super.onFailure(statusCode, headers, responseBody, error);
                            dismissLoadingDialog();
                        }

                        // onFinish runs after either success or failure, so the dialog is
                        // dismissed here whichever way the request ended.
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissLoadingDialog();
                        }

                        // onStart fires before the request goes out, so the loading dialog covers
                        // the whole exchange until onFinish.
                        @Override
                        public void onStart() {
                            super.onStart();
                            showLoadingDialog();
                        }
                    });
        } catch (Exception e) {

            // Reached when building the request fails: the error is only printed, no request or
            // loading dialog follows, and the views keep their layout text.
            e.printStackTrace();
        }
    }


}
