/*
 * Fetches a record keyed by batchNo and splxName and shows its fields in a fixed grid of text
 * views. onCreate binds the views, and initView reads the two keys from the launching intent and
 * calls GetDate. GetDate posts the keys encrypted to Urls.getRZSP. The success callback decrypts
 * the reply, parses its employBase object and copies each value into its view, while onStart and
 * onFinish show and hide a loading dialog around the call. The screen only displays values and
 * sends nothing back.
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
 * Holds the bound views, the two intent extras that key the request, and the parsed employBase
 * object. The views are written only from GetDate's success callback; nothing in the class reads
 * their text back.
 */
public class XinZiXinXiRuZhiActivity extends BasicActivity implements View.OnClickListener {
    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    /**
     * Views come in rows of three per item, filled from keys of the form staffsalaryX,
     * staffsalaryXfdz and staffsalaryXhj. For example, the jibengongzi row takes staffsalaryJbgz,
     * staffsalaryJbgzfdz and staffsalaryJbgzhj.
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
    @Bind(R.id.xinzibiaozhun_biaozhunzhi)
    TextView xinzibiaozhunBiaozhunzhi;
    @Bind(R.id.xinzibiaozhun_fudongzhi)
    TextView xinzibiaozhunFudongzhi;
    @Bind(R.id.jintiefuli_biaozhunzhi)
    TextView jintiefuliBiaozhunzhi;
    @Bind(R.id.jintiefuli_fudongzhi)
    TextView jintiefuliFudongzhi;
    @Bind(R.id.xinzibiaozhun_heji)
    TextView xinzibiaozhunHeji;
    @Bind(R.id.jintiefuli_heji)
    TextView jintiefuliHeji;
    @Bind(R.id.total_heji)
    TextView totalHeji;
    @Bind(R.id.ruzhidengji)
    TextView ruzhidengji;
    @Bind(R.id.xinzibiaozhun_total)
    TextView xinzibiaozhunTotal;
    @Bind(R.id.jintiefuli_total)
    TextView jintiefuliTotal;
    /**
     * Both are read from the intent in initView and sent in the request as batchNo and type; a
     * missing extra leaves the field null.
     */
    private String batchNo, splxName;
    private int position = -1;
    /**
     * Replaced by a fresh object on each successful, non-empty response, and read only inside that
     * callback.
     */
    private JSONObject employBase;
    private List<Map<String, String>> List, zwToList;

    /**
     * The order matters. The layout must be set before ButterKnife.bind searches it, and binding
     * must finish before regBack is used, because until then every view field is null. initView
     * starts the request last, so the views exist before any response can be handled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinzixinxi_ruzhi);
        ButterKnife.bind(this);
        // CommonTitleBar receives this activity and true. Registering this activity as the
        // listener then routes the title bar's clicks to onClick below.
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        initView();
        initDate();
    }

    /**
     * The extras must be read before GetDate, because the request body is built from them.
     */
    private void initView() {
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
     * Builds a success-type dialog showing rspmsg. Confirming it dismisses the dialog, calls
     * AppManager's finishAllActivity and Infos.CleanData, then starts LoginActivity. The
     * isFinishing check keeps the dialog off a window that is going away, which Android rejects
     * with an exception; any other failure from show is only printed.
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示").setContentText(rspmsg)
                .setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        Intent intent = new Intent(XinZiXinXiRuZhiActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
        try {
            if (!XinZiXinXiRuZhiActivity.this.isFinishing()) {
                sad.show();
            }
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
     * Builds an object holding batchNo and type, encrypts its text with AESUtils.encry, and wraps
     * the result as the "req" member of an outer object. It then posts that object's UTF-8 bytes
     * as application/json. For example, batchNo "B7" and splxName "X" give an inner object with
     * those two values. org.json's put removes a key whose value is null, so a missing extra sends
     * the object without that key.
     */
    private void GetDate() {
        try {
            final JSONObject data = new JSONObject();
            final JSONObject req = new JSONObject();
            data.put("batchNo", batchNo);
            data.put("type", splxName);
            req.put("req", AESUtils.encry(data.toString()));
            // getBytes declares UnsupportedEncodingException. That, and any JSON or encryption
            // error above, goes to the outer catch, so mPost is never reached and no loading
            // dialog appears.
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(XinZiXinXiRuZhiActivity.this, Urls.getRZSP, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        // The raw "code" value is compared with Infos.Success, while the token
                        // check below compares its string form. A missing "code" throws into the
                        // catch, which reports it.
                        if (object.get("code").equals(Infos.Success)) {
                            // The decrypted text is compared with the literal "[]" before parsing.
                            // An empty array is the no-data case; any other text is expected to be
                            // a JSON object with an employBase member.
                            String data = AESUtils.decry(object.getString("data"));
                            Log.d("Jsondata", data.toString());
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                            } else {
                                // Decrypts the same field again and parses it as an object. A
                                // non-empty array or any other non-object text throws here.
                                JSONObject jsonObject = new JSONObject(AESUtils.decry(object.getString("data")));
                                //员工薪资信息
                                employBase = new JSONObject(jsonObject.get("employBase").toString());

                                // get() throws on a missing key. One absent field stops filling at
                                // that point and leaves every later view with its old text, and
                                // the catch reports it.
                                jibengongziJine.setText(StringUtils.toString(employBase.get("staffsalaryJbgz")));
                                jibengongziFudongzhi.setText(StringUtils.toString(employBase.get("staffsalaryJbgzfdz")));
                                jibengongziHejizhi.setText(StringUtils.toString(employBase.get("staffsalaryJbgzhj")));
                                shebaobutieJine.setText(StringUtils.toString(employBase.get("staffsalarySbbt")));
                                shebaobutieFudongzhi.setText(StringUtils.toString(employBase.get("staffsalarySbbtfdz")));
                                shebaobutieHejizhi.setText(StringUtils.toString(employBase.get("staffsalarySbbthj")));
                                baomijintieJine.setText(StringUtils.toString(employBase.get("staffsalaryBmjt")));
                                baomijintieFudongzhi.setText(StringUtils.toString(employBase.get("staffsalaryBmjtfdz")));
                                baomijintieHejizhi.setText(StringUtils.toString(employBase.get("staffsalaryBmjthj")));
                                ganenxiaodaoJine.setText(StringUtils.toString(employBase.get("staffsalaryGexd")));
                                ganenxiaodaoFudongzhi.setText(StringUtils.toString(employBase.get("staffsalaryGexdfdz")));
                                ganenxiaodaoHejizhi.setText(StringUtils.toString(employBase.get("staffsalaryGexdhj")));
                                gangweigongziJine.setText(StringUtils.toString(employBase.get("staffsalaryGwgz")));
                                gangweigongziFudongzhi.setText(StringUtils.toString(employBase.get("staffsalaryGwgzfdz")));
                                gangweigongziHejizhi.setText(StringUtils.toString(employBase.get("staffsalaryGwgzhj")));
                                qitaJine.setText(StringUtils.toString(employBase.get("staffsalaryQtxz")));
                                qitaFudongzhi.setText(StringUtils.toString(employBase.get("staffsalaryQtxzfdz")));
                                qitaHejizhi.setText(StringUtils.toString(employBase.get("staffsalaryQtxzhj")));
                                zhufangbutieJine.setText(StringUtils.toString(employBase.get("staffsalaryZfbt")));
                                zhufangbutieFudongzhi.setText(StringUtils.toString(employBase.get("staffsalaryZfbtfdz")));
                                zhufangbutieHejizhi.setText(StringUtils.toString(employBase.get("staffsalaryZfbthj")));
                                youfeibutieJine.setText(StringUtils.toString(employBase.get("staffsalaryYfbt")));
                                youfeibutieFudongzhi.setText(StringUtils.toString(employBase.get("staffsalaryYfbtfdz")));
                                jyoufeibutieHejizhi.setText(StringUtils.toString(employBase.get("staffsalaryYfbthj")));
                                canfeibutieJine.setText(StringUtils.toString(employBase.get("staffsalaryCfbt")));
                                canfeibutieFudongzhi.setText(StringUtils.toString(employBase.get("staffsalaryCfbtfdz")));
                                canfeibutieHejizhi.setText(StringUtils.toString(employBase.get("staffsalaryCfbthj")));
                                tongxunbutieJine.setText(StringUtils.toString(employBase.get("staffsalaryTxbt")));
                                tongxunbutieFudongzhi.setText(StringUtils.toString(employBase.get("staffsalaryTxbtfdz")));
                                tongxunbutieHejizhi.setText(StringUtils.toString(employBase.get("staffsalaryTxbthj")));
                                quebianbutieJine.setText(StringUtils.toString(employBase.get("staffsalaryQbbt")));
                                quebianbutieFudongzhi.setText(StringUtils.toString(employBase.get("staffsalaryQbbtfdz")));
                                quebianbutieHejizhi.setText(StringUtils.toString(employBase.get("staffsalaryQbbthj")));
                                fuliQitaJine.setText(StringUtils.toString(employBase.get("staffsalaryQtbt")));
                                fuliQitaFudongzhi.setText(StringUtils.toString(employBase.get("staffsalaryQtbtfdz")));
                                fuliQitaHejizhi.setText(StringUtils.toString(employBase.get("staffsalaryQtbthj")));
                                // From here the keys drop the staffsalary prefix, with xzbz keys
                                // for one group and jtfl keys for the other.
                                xinzibiaozhunBiaozhunzhi.setText(StringUtils.toString(employBase.get("xzbzbzz")));
                                xinzibiaozhunFudongzhi.setText(StringUtils.toString(employBase.get("xzbzfdz")));
                                jintiefuliBiaozhunzhi.setText(StringUtils.toString(employBase.get("jtflbzz")));
                                jintiefuliFudongzhi.setText(StringUtils.toString(employBase.get("jtflfdz")));


                                // The subtotals, the grand total and the level get a fixed label
                                // in front of the value. For example, if StringUtils.toString
                                // renders a total of 8500 as "8500", totalHeji shows "总合计：8500".
                                xinzibiaozhunHeji.setText("小计：" + StringUtils.toString(employBase.get("xzbzxj")));
                                jintiefuliHeji.setText("小计：" + StringUtils.toString(employBase.get("jtflxj")));
                                totalHeji.setText("总合计：" + StringUtils.toString(employBase.get("total")));
                                ruzhidengji.setText("入职等级：" + StringUtils.toString(employBase.get("staffsalaryXzlxname")));
                                // The per-group totals come from gztotal and jttotal and are
                                // written without a label.
                                xinzibiaozhunTotal.setText(StringUtils.toString(employBase.get("gztotal")));
                                jintiefuliTotal.setText(StringUtils.toString(employBase.get("jttotal")));


                            }
                        } else if (object.getString("code").equals(Infos.tokenFail)) {

                            reLogin();
                        } else {

                            // getString throws when msg is absent, which also sends this case to
                            // the catch.
                            T.ss(object.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        T.ss("数据解析失败");
                    }
                }


                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    dismissLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoadingDialog();
                }

                @Override
                public void onStart() {
                    // Shows the loading dialog before the request goes out; onFinish dismisses it.
                    super.onStart();
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            // Only request-building errors reach here. They are printed, and the screen stays as
            // the layout left it.
            e.printStackTrace();
        }
    }
}
