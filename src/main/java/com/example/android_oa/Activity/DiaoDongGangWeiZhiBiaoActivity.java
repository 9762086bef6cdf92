/*
 * Shows the values of one batch, named by the batchNo extra, by copying an encrypted service reply
 * into 60 TextViews. onCreate inflates the layout and binds the views. initView then picks the
 * endpoint from the type extra, stores batchNo and splxName, and calls GetDate. GetDate encrypts a
 * request holding those two values and posts it; on a success code it decrypts the reply and
 * copies each field of its adjustGw object into the matching view. Keys ending in 1 feed the plain
 * views and keys ending in 2 feed the Ddh views. Other codes go to reLogin or to T.ss with the
 * server message.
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

public class DiaoDongGangWeiZhiBiaoActivity extends BasicActivity implements View.OnClickListener {
   /**
    * onCreate registers this activity as the title bar's click listener, and onClick is empty.
    */
   @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    /**
     * Ten trios of TextViews follow, each holding jine, fdz and xj values. GetDate fills them from
     * adjustGw keys ending in 1, e.g. yjzb1, yjzbfdz1 and yjzbhj1 for this first trio.
     */
    @Bind(R.id.jine_yejizhibiao)
    TextView jineYejizhibiao;
    @Bind(R.id.fdz_yejizhibiao)
    TextView fdzYejizhibiao;
    @Bind(R.id.xj_yeji)
    TextView xjYeji;
    @Bind(R.id.jine_dingzhuozhibiao)
    TextView jineDingzhuozhibiao;
    @Bind(R.id.fdz_dingzhuozhibiao)
    TextView fdzDingzhuozhibiao;
    @Bind(R.id.xj_dingzhuo)
    TextView xjDingzhuo;
    @Bind(R.id.jine_chuzhikazhibiao)
    TextView jineChuzhikazhibiao;
    @Bind(R.id.fdz_chuzhika)
    TextView fdzChuzhika;
    @Bind(R.id.xj_chuzhika)
    TextView xjChuzhika;
    @Bind(R.id.jine_huiyuanka)
    TextView jineHuiyuanka;
    @Bind(R.id.fdz_huiyuanka)
    TextView fdzHuiyuanka;
    @Bind(R.id.xj_huiyuanka)
    TextView xjHuiyuanka;
    @Bind(R.id.jine_yanxizhibiao)
    TextView jineYanxizhibiao;
    @Bind(R.id.fdz_yanxi)
    TextView fdzYanxi;
    @Bind(R.id.xj_yanxi)
    TextView xjYanxi;
    @Bind(R.id.jine_lihezhibiao)
    TextView jineLihezhibiao;
    @Bind(R.id.fdz_lihezhibiao)
    TextView fdzLihezhibiao;
    @Bind(R.id.xj_lihe)
    TextView xjLihe;
    @Bind(R.id.jine_yuebingzhibiao)
    TextView jineYuebingzhibiao;
    @Bind(R.id.fdz_yuebing)
    TextView fdzYuebing;
    @Bind(R.id.xj_yuebing)
    TextView xjYuebing;
    @Bind(R.id.jine_zongzizhibiao)
    TextView jineZongzizhibiao;
    @Bind(R.id.fdz_zongzi)
    TextView fdzZongzi;
    @Bind(R.id.xj_zongzi)
    TextView xjZongzi;
    @Bind(R.id.jine_jiushuizhibiao)
    TextView jineJiushuizhibiao;
    @Bind(R.id.fdz_jiushui)
    TextView fdzJiushui;
    @Bind(R.id.xj_jiushui)
    TextView xjJiushui;
    @Bind(R.id.jine_guozhizhibiao)
    TextView jineGuozhizhibiao;
    @Bind(R.id.fdz_guozhi)
    TextView fdzGuozhi;
    @Bind(R.id.xj_guozhi)
    TextView xjGuozhi;
    /**
     * The same ten trios again, filled from the keys ending in 2, such as yjzb2 for this view.
     */
    @Bind(R.id.jine_yejizhibiao_ddh)
    TextView jineYejizhibiaoDdh;
    @Bind(R.id.fdz_yejizhibiao_ddh)
    TextView fdzYejizhibiaoDdh;
    @Bind(R.id.xj_yeji_ddh)
    TextView xjYejiDdh;
    @Bind(R.id.jine_dingzhuozhibiao_ddh)
    TextView jineDingzhuozhibiaoDdh;
    @Bind(R.id.fdz_dingzhuozhibiao_ddh)
    TextView fdzDingzhuozhibiaoDdh;
    @Bind(R.id.xj_dingzhuo_ddh)
    TextView xjDingzhuoDdh;
    @Bind(R.id.jine_chuzhikazhibiao_ddh)
    TextView jineChuzhikazhibiaoDdh;
    @Bind(R.id.fdz_chuzhika_ddh)
    TextView fdzChuzhikaDdh;
    @Bind(R.id.xj_chuzhika_ddh)
    TextView xjChuzhikaDdh;
    @Bind(R.id.jine_huiyuanka_ddh)
    TextView jineHuiyuankaDdh;
    @Bind(R.id.fdz_huiyuanka_ddh)
    TextView fdzHuiyuankaDdh;
    @Bind(R.id.xj_huiyuanka_ddh)
    TextView xjHuiyuankaDdh;
    @Bind(R.id.jine_yanxizhibiao_ddh)
    TextView jineYanxizhibiaoDdh;
    @Bind(R.id.fdz_yanxi_ddh)
    TextView fdzYanxiDdh;
    @Bind(R.id.xj_yanxi_ddh)
    TextView xjYanxiDdh;
    @Bind(R.id.jine_lihezhibiao_ddh)
    TextView jineLihezhibiaoDdh;
    @Bind(R.id.fdz_lihezhibiao_ddh)
    TextView fdzLihezhibiaoDdh;
    @Bind(R.id.xj_lihe_ddh)
    TextView xjLiheDdh;
    @Bind(R.id.jine_yuebingzhibiao_ddh)
    TextView jineYuebingzhibiaoDdh;
    @Bind(R.id.fdz_yuebing_ddh)
    TextView fdzYuebingDdh;
    @Bind(R.id.xj_yuebing_ddh)
    TextView xjYuebingDdh;
    @Bind(R.id.jine_zongzizhibiao_ddh)
    TextView jineZongzizhibiaoDdh;
    @Bind(R.id.fdz_zongzi_ddh)
    TextView fdzZongziDdh;
    @Bind(R.id.xj_zongzi_ddh)
    TextView xjZongziDdh;
    @Bind(R.id.jine_jiushuizhibiao_ddh)
    TextView jineJiushuizhibiaoDdh;
    @Bind(R.id.fdz_jiushui_ddh)
    TextView fdzJiushuiDdh;
    @Bind(R.id.xj_jiushui_ddh)
    TextView xjJiushuiDdh;
    @Bind(R.id.jine_guozhizhibiao_ddh)
    TextView jineGuozhizhibiaoDdh;
    @Bind(R.id.fdz_guozhi_ddh)
    TextView fdzGuozhiDdh;
    @Bind(R.id.xj_guozhi_ddh)
    TextView xjGuozhiDdh;
    /**
     * Chosen once in initView from the type extra and read by GetDate, so it must be set before
     * GetDate runs.
     */
    private String url;
    private List<Map<String, String>> zwToList;
    /**
     * type only selects url. splxName, not type, is what GetDate sends under the request key
     * "type".
     */
    private String type,splxName;
    /**
     * Batch id from the intent, sent in the request body.
     */
    private String batchNo;
    /**
     * Latest adjustGw object from a successful reply; replaced on each success and read only
     * inside that handler.
     */
    private JSONObject adjustGw;
    private List<Map<String, String>> List;

    /**
     * Order matters: the layout must be inflated and the views bound before initView, because the
     * request started there writes into those views when the reply arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diaodong_gangweizhibiao);
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        initView();
        initDate();
    }

    /**
     * The launching intent must carry a type extra, since type.equals is called on it directly.
     */
    private void initView() {
        type=getIntent().getStringExtra("type");
        // Exact string match. "内部调动" selects Urls.getjust1, "跨店调入" selects Urls.getjust2, and any
        // other value, including one with extra spaces, falls back to Urls.getjust.
        if(type.equals("内部调动")){
            url= Urls.getjust1;
        }else if(type.equals("跨店调入")){
            url= Urls.getjust2;
        }else{
            url=Urls.getjust;
        }
        // batchNo and splxName must be read before GetDate, which builds the request body from
        // them.
        batchNo=getIntent().getStringExtra("batchNo");
        splxName=getIntent().getStringExtra("splxName");
        // Returns at once; the reply arrives later through the handler callbacks in GetDate.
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
     * Builds a success-styled dialog. Its confirm button dismisses it, calls AppManager's
     * finishAllActivity and Infos.CleanData, then starts LoginActivity.
     */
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
                        Intent intent=new Intent(DiaoDongGangWeiZhiBiaoActivity.this,LoginActivity.class);
                        startActivity(intent);
                    }
                });
        // The isFinishing check keeps the dialog off an activity that is already closing. Any
        // exception from show is printed rather than thrown.
        try {
            if (!this.isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clicks delivered here from regBack have no effect in this class.
     */
    @Override
    public void onClick(View v) {
    }


    /**
     * Builds and sends this screen's only request. Example: batchNo "B1" and splxName "S" give
     * {"batchNo":"B1","type":"S"}. That string is encrypted with AESUtils.encry and sent as
     * {"req":<cipher text>} in UTF-8 bytes.
     */
    private void GetDate() {
        try {
            JSONObject data =new JSONObject();
            JSONObject req =new JSONObject();
            // JSONObject.put with a null value removes the name, so a missing intent extra leaves
            // its key out of the body rather than sending null.
            data.put("batchNo",batchNo);
            data.put("type",splxName);
            req.put("req", AESUtils.encry(data.toString()));
            // The charset-name form of getBytes declares UnsupportedEncodingException, which the
            // outer catch absorbs.
            org.apache.http.entity.ByteArrayEntity reqEntity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            // loopj calls these in order: onStart before the request, then onSuccess or onFailure,
            // then onFinish.
            HttpUtil.mPost(this, url, reqEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        // A success code means the data field holds an encrypted string to decode.
                        if (object.get("code").equals(Infos.Success)) {
                            String data=  AESUtils.decry(object.getString("data"));
                            Log.d("Jsondata",data.toString());
                            // An empty list text means nothing to show: T.ss gets the message and
                            // the views keep their prior text. The test is on the exact text, so
                            // "[ ]" passes through and then fails to parse as an object below.
                            if(data.equals("[]")){
                                T.ss("查无数据");
                                return;
                            }
                            // The decrypted reply must be a JSON object holding adjustGw. An array
                            // or a missing key throws into the catch below.
                            JSONObject jsonObject =new JSONObject(AESUtils.decry(object.getString("data")));
                            // Re-parsing its toString accepts adjustGw whether the server sends a
                            // nested object or a string holding JSON.
                            adjustGw =new JSONObject(jsonObject.get("adjustGw").toString());
                            // Each get throws JSONException on a missing key, so the first absent
                            // key ends the fill. Views set before it show new values, later ones
                            // keep old text, and the catch reports a parse failure.
                            jineYejizhibiao.setText(StringUtils.toString(adjustGw.get("yjzb1")));
                            fdzYejizhibiao.setText(StringUtils.toString(adjustGw.get("yjzbfdz1")));
                            xjYeji.setText(StringUtils.toString(adjustGw.get("yjzbhj1")));

                            jineDingzhuozhibiao.setText(StringUtils.toString(adjustGw.get("dzzb1")));
                            fdzDingzhuozhibiao.setText(StringUtils.toString(adjustGw.get("dzzbfdz1")));
                            xjDingzhuo.setText(StringUtils.toString(adjustGw.get("dzzbhj1")));

                            jineChuzhikazhibiao.setText(StringUtils.toString(adjustGw.get("czkzb1")));
                            fdzChuzhika.setText(StringUtils.toString(adjustGw.get("czkzbfdz1")));
                            xjChuzhika.setText(StringUtils.toString(adjustGw.get("czkzbhj1")));

                            jineHuiyuanka.setText(StringUtils.toString(adjustGw.get("hykzb1")));
                            fdzHuiyuanka.setText(StringUtils.toString(adjustGw.get("hykzbfdz1")));
                            xjHuiyuanka.setText(StringUtils.toString(adjustGw.get("hykzbhj1")));

                            jineYanxizhibiao.setText(StringUtils.toString(adjustGw.get("yxzb1")));
                            fdzYanxi.setText(StringUtils.toString(adjustGw.get("yxzbfdz1")));
                            xjYanxi.setText(StringUtils.toString(adjustGw.get("yxzbhj1")));

                            jineLihezhibiao.setText(StringUtils.toString(adjustGw.get("lhzb1")));
                            fdzLihezhibiao.setText(StringUtils.toString(adjustGw.get("lhzbfdz1")));
                            xjLihe.setText(StringUtils.toString(adjustGw.get("lhzbhj1")));

                            jineYuebingzhibiao.setText(StringUtils.toString(adjustGw.get("ybzb1")));
                            fdzYuebing.setText(StringUtils.toString(adjustGw.get("ybzbfdz1")));
                            xjYuebing.setText(StringUtils.toString(adjustGw.get("ybzbhj1")));

                            jineZongzizhibiao.setText(StringUtils.toString(adjustGw.get("zzzb1")));
                            fdzZongzi.setText(StringUtils.toString(adjustGw.get("zzzbfdz1")));
                            xjZongzi.setText(StringUtils.toString(adjustGw.get("zzzbhj1")));

                            jineJiushuizhibiao.setText(StringUtils.toString(adjustGw.get("jszb1")));
                            fdzJiushui.setText(StringUtils.toString(adjustGw.get("jszbfdz1")));
                            xjJiushui.setText(StringUtils.toString(adjustGw.get("jszbhj1")));

                            jineGuozhizhibiao.setText(StringUtils.toString(adjustGw.get("gzzb1")));
                            fdzGuozhi.setText(StringUtils.toString(adjustGw.get("gzzbfdz1")));
                            xjGuozhi.setText(StringUtils.toString(adjustGw.get("gzzbhj1")));

                            // Second set: the same ten trios read the keys ending in 2 into the
                            // Ddh views.
                            jineYejizhibiaoDdh.setText(StringUtils.toString(adjustGw.get("yjzb2")));
                            fdzYejizhibiaoDdh.setText(StringUtils.toString(adjustGw.get("yjzbfdz2")));
                            xjYejiDdh.setText(StringUtils.toString(adjustGw.get("yjzbhj2")));
                            jineDingzhuozhibiaoDdh.setText(StringUtils.toString(adjustGw.get("dzzb2")));
                            fdzDingzhuozhibiaoDdh.setText(StringUtils.toString(adjustGw.get("dzzbfdz2")));
                            xjDingzhuoDdh.setText(StringUtils.toString(adjustGw.get("dzzbhj2")));
                            jineChuzhikazhibiaoDdh.setText(StringUtils.toString(adjustGw.get("czkzb2")));
                            fdzChuzhikaDdh.setText(StringUtils.toString(adjustGw.get("czkzbfdz2")));
                            xjChuzhikaDdh.setText(StringUtils.toString(adjustGw.get("czkzbhj2")));
                            jineHuiyuankaDdh.setText(StringUtils.toString(adjustGw.get("hykzb2")));
                            fdzHuiyuankaDdh.setText(StringUtils.toString(adjustGw.get("hykzbfdz2")));
                            xjHuiyuankaDdh.setText(StringUtils.toString(adjustGw.get("hykzbhj2")));
                            jineYanxizhibiaoDdh.setText(StringUtils.toString(adjustGw.get("yxzb2")));
                            fdzYanxiDdh.setText(StringUtils.toString(adjustGw.get("yxzbfdz2")));
                            xjYanxiDdh.setText(StringUtils.toString(adjustGw.get("yxzbhj2")));
                            jineLihezhibiaoDdh.setText(StringUtils.toString(adjustGw.get("lhzb2")));
                            fdzLihezhibiaoDdh.setText(StringUtils.toString(adjustGw.get("lhzbfdz2")));
                            xjLiheDdh.setText(StringUtils.toString(adjustGw.get("lhzbhj2")));
                            jineYuebingzhibiaoDdh.setText(StringUtils.toString(adjustGw.get("ybzb2")));
                            fdzYuebingDdh.setText(StringUtils.toString(adjustGw.get("ybzbfdz2")));
                            xjYuebingDdh.setText(StringUtils.toString(adjustGw.get("ybzbhj2")));
                            jineZongzizhibiaoDdh.setText(StringUtils.toString(adjustGw.get("zzzb2")));
                            fdzZongziDdh.setText(StringUtils.toString(adjustGw.get("zzzbfdz2")));
                            xjZongziDdh.setText(StringUtils.toString(adjustGw.get("zzzbhj2")));
                            jineJiushuizhibiaoDdh.setText(StringUtils.toString(adjustGw.get("jszb2")));
                            fdzJiushuiDdh.setText(StringUtils.toString(adjustGw.get("jszbfdz2")));
                            xjJiushuiDdh.setText(StringUtils.toString(adjustGw.get("jszbhj2")));
                            jineGuozhizhibiaoDdh.setText(StringUtils.toString(adjustGw.get("gzzb2")));
                            fdzGuozhiDdh.setText(StringUtils.toString(adjustGw.get("gzzbfdz2")));
                            // Reaching past this line means all 60 keys were present in adjustGw.
                            xjGuozhiDdh.setText(StringUtils.toString(adjustGw.get("gzzbhj2")));

                        } else if(object.getString("code").equals(Infos.tokenFail)){
                            // A token failure code skips every view update and hands off to
                            // reLogin.
                            reLogin();
                        }else {
                            // Any other code passes the server's msg to T.ss. getString throws if
                            // msg is absent, which lands in the catch.
                            T.ss(object.getString("msg"));
                        }

                    } catch (Exception e) {
                        // A decryption or JSON failure ends up here. A toast is shown, and the
                        // loading dialog is still closed by onFinish.
                        e.printStackTrace();
                        T.ss("数据解析失败");

                    }
                }

                // Network or HTTP errors come here instead of onSuccess. No message is given, only
                // the loading dialog is dismissed, and onFinish dismisses it again.
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    dismissLoadingDialog();

                }

                // Runs after either outcome, so the loading dialog from onStart is closed even
                // when onSuccess returns early for an empty result.
                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoadingDialog();
                }

                // Shows the loading dialog before the request goes out; it is paired with the
                // dismiss in onFinish.
                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            // Failures while building or encrypting the body end here before mPost, so no request
            // is sent and none of the handler callbacks run.
            e.printStackTrace();
        }
    }

}
