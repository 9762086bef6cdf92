/*
 * Fetches an encrypted record for a batch number and a type passed in the starting Intent, and
 * fills a grid of text views with its turnBase values. onCreate inflates the layout and binds the
 * views. initView then copies the two extras into fields and calls GetDate, which encrypts them
 * into a JSON body and posts it. The response handler decrypts the payload and parses its turnBase
 * entry into the turnBase field, then writes each value into its view, with a loading dialog shown
 * from start to finish. A token-failure code hands control to reLogin; any other code or a parse
 * error instead passes a text to T.ss.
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

public class XinZiXinXiZhuanZhengActivity extends BasicActivity implements View.OnClickListener {
    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    @Bind(R.id.xinzileixing)
    TextView xinzileixing;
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
    @Bind(R.id.xinzibiaozhun_total)
    TextView xinzibiaozhunTotal;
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
    @Bind(R.id.jintiefuli_total)
    TextView jintiefuliTotal;
    @Bind(R.id.xinzibiaozhun)
    TextView xinzibiaozhun;
    @Bind(R.id.jintiefuli)
    TextView jintiefuli;
    @Bind(R.id.xinzi_jintie_total)
    TextView xinziJintieTotal;
    @Bind(R.id.total_heji)
    TextView totalHeji;

    private int position = -1;
    private List<Map<String, String>> zwToList;
    /**
     * batchNo and splxName are set from the Intent extras in initView and are null when an extra
     * is absent. JSONObject.put with a null value leaves that key out of the request body.
     */
    private String batchNo;
    private String splxName;
    /**
     * Holds the turnBase object from the latest successful response, and stays null until one has
     * been parsed.
     */
    private JSONObject turnBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinzixinxi_zhuanzheng);
        // Must follow setContentView, because the binder looks up each id in the content view and
        // throws if any is missing.
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this,true);
        // Clicks on the title bar are routed to onClick below.
        regBack.setOnClickListener(this);
        // initView also starts the request, so the views must already be bound at this point.
        initView();
        initDate();
    }

    private void initView() {
        // The extras are read before GetDate because it copies these fields into the request body
        // when it builds it.
        batchNo = getIntent().getStringExtra("batchNo");
        splxName = getIntent().getStringExtra("splxName");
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
     * The confirm button dismisses the dialog, then calls AppManager's finishAllActivity and
     * Infos.CleanData, and only after that starts LoginActivity.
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
                        Intent intent=new Intent(XinZiXinXiZhuanZhengActivity.this,LoginActivity.class);
                        startActivity(intent);
                    }
                });
        try {
            // Showing a dialog on an activity that is finishing can throw a window token error.
            // The check and the catch keep that from escaping.
            if (!this.isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The switch handles no view ids, so every click, including the title bar's, falls to
        // default and does nothing.
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * The request body is an object whose single key req holds AESUtils.encry applied to the text
     * of an object with batchNo and type. It is sent as UTF-8 JSON to Urls.getZZSP, and the
     * handler callbacks below then update the screen.
     */
    private void GetDate() {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("batchNo", batchNo);
            // The server receives splxName under the key type, not under the field's own name.
            data.put("type", splxName);
            req.put("req",AESUtils.encry(data.toString()));
            // getBytes with a charset name declares a checked encoding exception, which is one
            // reason the whole build sits inside the outer try.
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.getZZSP, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        // This test compares the raw value from get with Infos.Success using
                        // equals, while the token test below compares the text from getString. A
                        // missing code key makes get throw, and control goes to the catch.
                        if (object.get("code").equals(Infos.Success)) {
                            // The decrypted text is logged and checked for the empty-array case
                            // before anything is parsed.
                            String data = AESUtils.decry(object.getString("data"));
                            Log.d("Jsondata", data.toString());
                            // Only the exact text "[]" counts as no data, and the views then keep
                            // whatever they showed before. Any other text that is not an object
                            // fails the JSONObject parse below and is reported by the catch.
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            // The payload must be an object with a turnBase entry. turnBase is
                            // rebuilt from that entry's text, so parsing works whether the entry
                            // is a nested object or a string holding object text.
                            JSONObject jsonObject=new JSONObject(AESUtils.decry(object.getString("data")));
                            turnBase=new JSONObject(jsonObject.get("turnBase").toString());
                            // JSONObject.get throws for a missing key and the catch below reports
                            // it. Views set before the missing key are updated and the rest keep
                            // their old text. A JSON null arrives as JSONObject.NULL, not Java
                            // null.
                            jibengongziJine.setText(StringUtils.toString(turnBase.get("staffsalaryJbgz")));
                            // Each line-item view receives the bare value for its key, with no
                            // caption. For example, staffsalaryJbgzfdz of 200 puts the text
                            // StringUtils.toString returns for 200 into this view.
                            jibengongziFudongzhi.setText(StringUtils.toString(turnBase.get("staffsalaryJbgzfdz")));
                            jibengongziHejizhi.setText(StringUtils.toString(turnBase.get("staffsalaryJbgzhj")));
                            shebaobutieJine.setText(StringUtils.toString(turnBase.get("staffsalarySbbt")));
                            shebaobutieFudongzhi.setText(StringUtils.toString(turnBase.get("staffsalarySbbtfdz")));
                            shebaobutieHejizhi.setText(StringUtils.toString(turnBase.get("staffsalarySbbthj")));
                            baomijintieJine.setText(StringUtils.toString(turnBase.get("staffsalaryBmjt")));
                            baomijintieFudongzhi.setText(StringUtils.toString(turnBase.get("staffsalaryBmjtfdz")));
                            baomijintieHejizhi.setText(StringUtils.toString(turnBase.get("staffsalaryBmjthj")));
                            ganenxiaodaoJine.setText(StringUtils.toString(turnBase.get("staffsalaryGexd")));
                            ganenxiaodaoFudongzhi.setText(StringUtils.toString(turnBase.get("staffsalaryGexdfdz")));
                            ganenxiaodaoHejizhi.setText(StringUtils.toString(turnBase.get("staffsalaryGexdhj")));
                            gangweigongziJine.setText(StringUtils.toString(turnBase.get("staffsalaryGwgz")));
                            gangweigongziFudongzhi.setText(StringUtils.toString(turnBase.get("staffsalaryGwgzfdz")));
                            gangweigongziHejizhi.setText(StringUtils.toString(turnBase.get("staffsalaryGwgzhj")));
                            qitaJine.setText(StringUtils.toString(turnBase.get("staffsalaryQtxz")));
                            qitaFudongzhi.setText(StringUtils.toString(turnBase.get("staffsalaryQtxzfdz")));
                            qitaHejizhi.setText(StringUtils.toString(turnBase.get("staffsalaryQtxzhj")));
                            zhufangbutieJine.setText(StringUtils.toString(turnBase.get("staffsalaryZfbt")));
                            zhufangbutieFudongzhi.setText(StringUtils.toString(turnBase.get("staffsalaryZfbtfdz")));
                            zhufangbutieHejizhi.setText(StringUtils.toString(turnBase.get("staffsalaryZfbthj")));
                            youfeibutieJine.setText(StringUtils.toString(turnBase.get("staffsalaryYfbt")));
                            youfeibutieFudongzhi.setText(StringUtils.toString(turnBase.get("staffsalaryYfbtfdz")));
                            // The view for this total is the field spelled jyoufeibutieHejizhi,
                            // while its key follows the same Yfbt pattern as the two lines above.
                            jyoufeibutieHejizhi.setText(StringUtils.toString(turnBase.get("staffsalaryYfbthj")));
                            canfeibutieJine.setText(StringUtils.toString(turnBase.get("staffsalaryCfbt")));
                            canfeibutieFudongzhi.setText(StringUtils.toString(turnBase.get("staffsalaryCfbtfdz")));
                            canfeibutieHejizhi.setText(StringUtils.toString(turnBase.get("staffsalaryCfbthj")));
                            tongxunbutieJine.setText(StringUtils.toString(turnBase.get("staffsalaryTxbt")));
                            tongxunbutieFudongzhi.setText(StringUtils.toString(turnBase.get("staffsalaryTxbtfdz")));
                            tongxunbutieHejizhi.setText(StringUtils.toString(turnBase.get("staffsalaryTxbthj")));
                            quebianbutieJine.setText(StringUtils.toString(turnBase.get("staffsalaryQbbt")));
                            quebianbutieFudongzhi.setText(StringUtils.toString(turnBase.get("staffsalaryQbbtfdz")));
                            quebianbutieHejizhi.setText(StringUtils.toString(turnBase.get("staffsalaryQbbthj")));
                            fuliQitaJine.setText(StringUtils.toString(turnBase.get("staffsalaryQtbt")));
                            fuliQitaFudongzhi.setText(StringUtils.toString(turnBase.get("staffsalaryQtbtfdz")));
                            fuliQitaHejizhi.setText(StringUtils.toString(turnBase.get("staffsalaryQtbthj")));


                            // The summary values are written after all the line items, so a
                            // missing line-item key stops the handler before any summary view
                            // changes.
                            xinzibiaozhunTotal.setText(StringUtils.toString(turnBase.get("gztotal")));
                            jintiefuliTotal.setText(StringUtils.toString(turnBase.get("jttotal")));
                            // Only these five summary views get a caption before the value. For
                            // example, xzbzxj of 8000 shows as 薪资标准：8000 when StringUtils.toString
                            // yields 8000.
                            xinzibiaozhun.setText("薪资标准："+StringUtils.toString(turnBase.get("xzbzxj")));
                            jintiefuli.setText("津贴福利："+StringUtils.toString(turnBase.get("jtflxj")));
                            // The total key feeds two views with different captions. A total of
                            // 5200 gives 合计：5200 here and 总合计：5200 on the next line, when
                            // StringUtils.toString yields 5200.
                            xinziJintieTotal.setText("合计："+StringUtils.toString(turnBase.get("total")));
                            totalHeji.setText("总合计："+StringUtils.toString(turnBase.get("total")));
                            // Set last even though it is bound first, so it only changes when
                            // every earlier key was present.
                            xinzileixing.setText("薪资类型："+StringUtils.toString(turnBase.get("staffXzlxname")));
                        } else if (object.getString("code").equals(Infos.tokenFail)) {
                            reLogin();
                        } else {
                            // Any other code passes the server's msg to T.ss. A missing msg key
                            // throws and takes the catch path instead.
                            T.ss(object.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The same fixed text is used whether decryption, JSON parsing or a key
                        // lookup failed.
                        T.ss("数据解析失败");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // Closes the loading dialog with no message to the user. The loopj handler
                    // then also calls onFinish, so dismissLoadingDialog runs twice on this path.
                    dismissLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // onFinish follows both success and failure in the loopj handler, so this is
                    // the call that closes the dialog after a successful response.
                    dismissLoadingDialog();
                }

                @Override
                public void onStart() {
                    super.onStart();
                    // onStart runs before the request goes out, pairing this show with the dismiss
                    // calls above.
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            // Reached only for errors while building or posting the request, such as in encryption
            // or encoding. No text is passed to T.ss from here, unlike failures inside onSuccess.
            e.printStackTrace();
        }
    }

}
