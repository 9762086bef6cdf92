/*
 * Shows one record, identified by batchNo, together with its step history, and lets the current
 * user run the Agree, Deny or Back action on it. onCreate binds the views. initView then reads the
 * record's identifiers from the launching Intent and starts two encrypted POST requests: GetDate
 * fills the summary labels and the llTuihui rows, and getSpls fills the llDetail step rows. The
 * identifiers are kept in fields and reused by each later request and by the Intents that open the
 * detail screens. Agree is sent at once, while Deny and Back first collect a remark in a dialog;
 * each finishes the screen after a successful reply.
 */
package com.example.android_oa.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.HorizontalScrollView.FenHongGuDongMingXiActivity;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.AppManager;
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.Utils.T;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.View.SweetAlertDialog;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

/**
 * Every request calls showLoadingDialog from onStart and dismissLoadingDialog from onFinish, both
 * inherited from BasicActivity. The class is its own OnClickListener, so a single onClick switch
 * handles every view registered in initView.
 */
public class ApprovafenhongdanjuActivity extends BasicActivity implements View.OnClickListener {
    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    @Bind(R.id.tv_title_company)
    TextView tvTitleCompany;
    @Bind(R.id.tv_title_state)
    TextView tvTitleState;
    @Bind(R.id.tv_shenpibianhao)
    TextView tvShenpibianhao;
    @Bind(R.id.tv_zwpg_total)
    TextView tvZwpgTotal;
    @Bind(R.id.tv_gfze_total)
    TextView tvGfzeTotal;
    @Bind(R.id.tv_yfhje_total)
    TextView tvYfhjeTotal;
    @Bind(R.id.tv_kjk_total)
    TextView tvKjkTotal;
    @Bind(R.id.tv_klx_total)
    TextView tvKlxTotal;
    @Bind(R.id.tv_kqd_total)
    TextView tvKqdTotal;
    @Bind(R.id.tv_kzz_total)
    TextView tvKzzTotal;
    @Bind(R.id.tv_bfhx_total)
    TextView tvBfhxTotal;
    @Bind(R.id.tv_sjfh_total)
    TextView tvSjfhTotal;
    @Bind(R.id.caozuoyuan)
    TextView caozuoyuan;
    @Bind(R.id.tuihuiyuanyin)
    TextView tuihuiyuanyin;
    @Bind(R.id.huifuyijian)
    TextView huifuyijian;
    @Bind(R.id.caozuoshijian)
    TextView caozuoshijian;
    @Bind(R.id.tv_tongyi)
    TextView tvTongyi;
    @Bind(R.id.tv_jujue)
    TextView tvJujue;
    @Bind(R.id.tv_bohui)
    TextView tvBohui;
    @Bind(R.id.ll_daichuli)
    LinearLayout llDaichuli;
    @Bind(R.id.rv_ls)
    SwipeRefreshRecyclerView rvLs;
    @Bind(R.id.tv_fenhonggudongmingxi)
    TextView tvFenhonggudongmingxi;
    @Bind(R.id.tv_yxdj)
    TextView tvYxdj;
    @Bind(R.id.tv_fapiao)
    TextView tvFapiao;
    @Bind(R.id.tv_fapiaobulu)
    TextView tvFapiaobulu;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.ll_tuihui)
    LinearLayout llTuihui;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;

    @Bind(R.id.tv_fenhongmendian)
    TextView tvFenhongmendian;
    @Bind(R.id.tv_kaishiriqi)
    TextView tvKaishiriqi;
    @Bind(R.id.tv_jieshuriqi)
    TextView tvJieshuriqi;
    @Bind(R.id.tv_fenhongbili)
    TextView tvFenhongbili;
    @Bind(R.id.tv_beizhu)
    TextView tvBeizhu;
    /**
     * These are copied from Intent extras in initView. tableIndex and spglVersion are sent as
     * approveId and approveVersion by Agree, Deny and Back. splxName is sent as type by GetDate
     * and is forwarded to every detail screen.
     */
    private String tableIndex, spglVersion, spglCzry, splxName;
    /**
     * marketData stays null until getSpls succeeds, and createShenPiLiuChengView reads its size,
     * so step rows can only be built after that assignment. marketDataNew starts as an empty list
     * and is replaced by the parsed distributeTh list in GetDate.
     */
    private List<Map<String, String>> marketData, marketDataNew= new ArrayList<Map<String, String>>();
    /**
     * Taken from the spglexObjid extra. It keys both data requests and every detail screen opened
     * from onClick.
     */
    private String batchNo;
    /**
     * Holds the object parsed from the GetDate reply. It stays null until that reply arrives with
     * data.
     */
    private org.json.JSONObject distributeBase;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_fenhongdanju);
        // Binding has to follow setContentView, because the lookups search the inflated layout. It
        // has to precede initView, which dereferences the bound fields at once.
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        // initView also starts both network requests, so loading begins as soon as the screen is
        // created.
        initView();
        initDate();
    }

    private void initView() {
        String spglName = getIntent().getStringExtra("spglName");
        String state = getIntent().getStringExtra("state");
        splxName = getIntent().getStringExtra("splxName");
        spglVersion = getIntent().getStringExtra("spglVersion");
        tableIndex = getIntent().getStringExtra("tableIndex");
        spglCzry = getIntent().getStringExtra("spglCzry");
        String spglFinish = getIntent().getStringExtra("spglFinish");
        // The record id arrives under the spglexObjid key but is stored as batchNo, the name both
        // requests send it under.
        batchNo = getIntent().getStringExtra("spglexObjid");
        tvTitleName.setText(spglName);
        tvTitleState.setText(state);
        // spglFinish must be present, because equals on a missing extra (null) throws
        // NullPointerException. The value "true" colours the state text green; any other value
        // colours it red.
        tvTitleState.setTextColor(spglFinish.equals("true") ? (getResources().getColor(R.color.green1)) : (getResources().getColor(R.color.red)));
        String isFinish = getIntent().getStringExtra("isFinish");
        // isFinish must also be present for the same reason. The value "true" hides llDaichuli;
        // any other value shows it.
        llDaichuli.setVisibility(isFinish.equals("true") ? View.GONE : View.VISIBLE);
        tvTongyi.setOnClickListener(this);
        tvBohui.setOnClickListener(this);
        tvJujue.setOnClickListener(this);
        tvFenhonggudongmingxi.setOnClickListener(this);
        tvYxdj.setOnClickListener(this);
        tvFapiao.setOnClickListener(this);
        tvFapiaobulu.setOnClickListener(this);
        // These three views have no bound field, so they are looked up directly. If one of these
        // ids is missing from the layout, findViewById returns null and this call throws.
        findViewById(R.id.tv_chunaxinxi).setOnClickListener(this);
        findViewById(R.id.tv_zhangwu).setOnClickListener(this);
        findViewById(R.id.tv_kuaijixinxi).setOnClickListener(this);
        // Both requests are sent back to back without waiting for each other. Each reply fills its
        // own container, llTuihui or llDetail, so the order in which they arrive does not change
        // the result.
        GetDate();
        getSpls();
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

    private void showMsg(String content) {
        // The confirm button ends the session. It dismisses the dialog, finishes every activity
        // tracked by AppManager, calls Infos.CleanData and opens LoginActivity.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示")
                .setContentText(content)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        Intent intent = new Intent(ApprovafenhongdanjuActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
        try {
            // Showing a dialog on an activity that is already finishing can throw because its
            // window is being torn down. This check skips that case, and the catch logs anything
            // else show throws.
            if (!this.isFinishing()) {
                sweetAlertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Each detail button starts its screen with batchNo and splxName; only the tv_chunaxinxi
        // and tv_kuaijixinxi screens also get type "shoukuan". tv_tongyi calls Agree with no
        // confirmation. tv_bohui and tv_jujue first open the remark dialog with type 3 (Back) or 2
        // (Deny).
        switch (v.getId()) {
            case R.id.tv_chunaxinxi:
                 intent = new Intent(this, RvChuNaXinXiActivity.class);
                intent.putExtra("type", "shoukuan");
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName", splxName);
                startActivity(intent);
                break;
            case R.id.tv_zhangwu:
                 intent = new Intent(this, ZhangWuActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName", splxName);
                startActivity(intent);
                break;
            case R.id.tv_kuaijixinxi:
                intent = new Intent(this, RvKuaiJiXinXiActivity.class);
                intent.putExtra("type", "shoukuan");
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName", splxName);
                startActivity(intent);
                break;
            case R.id.tv_fenhonggudongmingxi:
                intent = new Intent(this, FenHongGuDongMingXiActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName", splxName);
                startActivity(intent);
                break;
            case R.id.tv_yxdj:
                intent = new Intent(this, RvYiXuanDanJuActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName", splxName);
                startActivity(intent);
                break;
            case R.id.tv_fapiao:
                intent = new Intent(this, RvFaPiaoActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName", splxName);
                startActivity(intent);
                break;
            case R.id.tv_fapiaobulu:
                intent = new Intent(this, RvFaPiaoBuRuActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName", splxName);
                startActivity(intent);
                break;
            case R.id.tv_tongyi:
                Agree();
                break;
            case R.id.tv_bohui:
                showMark(3);

                break;
            case R.id.tv_jujue:
                showMark(2);
                break;
            default:
                break;
        }

    }


    /**
     * 获取分红单据
     */
    private void GetDate() {
        try {

            // Every call in this class uses the same request envelope. The payload object is
            // serialized, encrypted with AESUtils.encry, wrapped as the single field req and
            // posted as UTF-8 JSON bytes.
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();

            data.put("batchNo", batchNo);
            data.put("type", splxName);
            // ryId is the staff id held statically in Infos.
            data.put("ryId", Infos.staffId);

            req.put("req", AESUtils.encry(data.toString()));
            // getBytes("UTF-8") declares UnsupportedEncodingException and put declares
            // JSONException, which is why the whole request is built inside try.
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.getFHDJ, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // A code equal to Infos.Success means data carries an encrypted payload.
                        // If that payload decrypts to "[]", a "查无数据" toast is shown and the views
                        // stay empty. Any other code shows the server's msg, except the
                        // token-failure code, which shows nothing here.
                        if (response.get("code").equals(Infos.Success)) {
                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                          // The payload is decrypted a second time here. It holds distributeBase,
                          // the summary shown in the labels, and distributeTh, the list rendered
                          // by createTuiHuiView.
                          org.json.JSONObject jsonObject = new org.json.JSONObject(AESUtils.decry(response.getString("data")));
                          distributeBase = new org.json.JSONObject(jsonObject.get("distributeBase").toString());

                            // StringUtils.toString turns each raw value into label text. get
                            // throws JSONException when a key is absent, which jumps to the catch
                            // and leaves the remaining labels and all llTuihui rows unset.
                            tvTitleCompany.setText(StringUtils.toString(distributeBase.get("storeJc")));
                            tvShenpibianhao.setText(StringUtils.toString(distributeBase.get("fkbxId")));
                            // storeJc fills both the company label in the title and the store
                            // field.
                            tvFenhongmendian.setText(StringUtils.toString(distributeBase.get("storeJc")));
                            tvKaishiriqi.setText(StringUtils.toString(distributeBase.get("fhglKsrq")));
                            tvJieshuriqi.setText(StringUtils.toString(distributeBase.get("fhglJsrq")));
                            tvBeizhu.setText(StringUtils.toString(distributeBase.get("fhglBz")));
                            tvFenhongbili.setText(StringUtils.toString(distributeBase.get("fhglXs")));
                            tvZwpgTotal.setText(StringUtils.toString(distributeBase.get("zwpg_total")));
                            tvGfzeTotal.setText(StringUtils.toString(distributeBase.get("gfze_total")));
                            tvYfhjeTotal.setText(StringUtils.toString(distributeBase.get("yfhje_total")));
                            tvKjkTotal.setText(StringUtils.toString(distributeBase.get("kjk_total")));
                            tvKlxTotal.setText(StringUtils.toString(distributeBase.get("jlx_total")));
                            tvKqdTotal.setText(StringUtils.toString(distributeBase.get("kqd_total")));
                            tvKzzTotal.setText(StringUtils.toString(distributeBase.get("kzz_total")));
                            tvBfhxTotal.setText(StringUtils.toString(distributeBase.get("bfhx_total")));
                            tvSjfhTotal.setText(StringUtils.toString(distributeBase.get("sjfh_total")));



                            // fastjson parses with the Type captured by a Gson TypeToken, because
                            // fastjson accepts any java.lang.reflect.Type. getJSONArray throws if
                            // distributeTh is missing.
                            marketDataNew = JSON.parseObject(jsonObject.getJSONArray("distributeTh").toString(), new TypeToken<List<Map<String, String>>>() {
                            }.getType());
                            // Rows are appended, never replaced, so each call to GetDate adds its
                            // rows again. It is called once, from initView.
                            for (int i = 0; i < marketDataNew.size(); i++) {
                                llTuihui.addView(createTuiHuiView(marketDataNew.get(i), i));
                            }
                        } else if (!response.getString("code").equals(Infos.tokenFail)) {
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // onFinish runs after both success and failure, so the loading dialog closes
                    // on either path.
                    dismissLoadingDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    dismissLoadingDialog();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 获取审批流程
     */
    private void getSpls() {
        try {

            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();

            // Only batchNo is sent, and the decrypted reply is a list rather than an object.
            data.put("batchNo", batchNo);

            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.getSpls, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(response.getString("data"));
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            // marketData is assigned before the loop because
                            // createShenPiLiuChengView compares each index with marketData.size()
                            // - 1.
                            marketData = JSON.parseObject(data.toString(), new TypeToken<List<Map<String, String>>>() {
                            }.getType());

                            for (int i = 0; i < marketData.size(); i++) {
                                llDetail.addView(createShenPiLiuChengView(marketData.get(i), i));
                            }
                        } else if (!response.getString("code").equals(Infos.tokenFail)) {
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoadingDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    dismissLoadingDialog();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /***
     * 打回修改
     */
    private void Back(String remark) {
        try {

            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();

            // Agree, Deny and Back send the same identifying fields: the record id and version
            // from the Intent, plus the staff id and user name held in Infos. Back and Deny add
            // the remark typed in showMark, which may be an empty string.
            data.put("approveId", tableIndex);
            data.put("approveVersion", spglVersion);
            data.put("approveUserId", Infos.staffId);
            data.put("actUserId", Infos.userName);
            data.put("remark", remark);

            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.Back, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // When data is present, the server's msg is shown, Infos.isFresh is set to
                        // 1 and the screen finishes. A "[]" payload only shows the no-data toast
                        // and keeps the screen open.
                        if (response.get("code").equals(Infos.Success)) {
                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            T.ss(response.getString("msg"));
                            // isFresh is static state in Infos, so the value 1 outlives this
                            // activity after finish.
                            Infos.isFresh=1;
                            finish();
                        } else if (!response.getString("code").equals(Infos.tokenFail)) {
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoadingDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    dismissLoadingDialog();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 同意
     */
    private void Agree() {
        try {

            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();

            data.put("approveId", tableIndex);
            data.put("approveVersion", spglVersion);
            data.put("approveUserId", Infos.staffId);
            data.put("actUserId", Infos.userName);

            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            // Same envelope and reply handling as Back, without a remark. It is reached directly
            // from tv_tongyi, or from showMark with type 1.
            HttpUtil.mPost(this, Urls.Agree, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            T.ss(response.getString("msg"));
                            Infos.isFresh=1;
                            finish();
                        } else if (!response.getString("code").equals(Infos.tokenFail)) {
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoadingDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    dismissLoadingDialog();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 驳回
     */
    private void Deny(String remark) {
        try {

            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();

            data.put("remark", remark);
            data.put("approveId", tableIndex);
            data.put("approveVersion", spglVersion);
            data.put("approveUserId", Infos.staffId);
            data.put("actUserId", Infos.userName);

            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            // Posts to Urls.Deny. The reply is handled exactly like Back and Agree: on success the
            // screen finishes.
            HttpUtil.mPost(this, Urls.Deny, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            T.ss(response.getString("msg"));
                            Infos.isFresh=1;
                            finish();
                        } else if (!response.getString("code").equals(Infos.tokenFail)) {
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoadingDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    dismissLoadingDialog();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 退回数据视图
     */
    private View createTuiHuiView(Map<String, String> date, int i) {
        // Builds one llTuihui row from a map with keys czlsCzry, czlsCzsj, czlsCzbz and czlsCzhf.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflating with a null parent drops the root layout params from the XML. Full width and
        // wrapped height are therefore set explicitly.
        View view = LayoutInflater.from(this).inflate(R.layout.item_tuigu_list, null);
        view.setLayoutParams(lp);

        // These locals shadow the activity fields of the same names and are looked up inside the
        // new row, not the activity layout. A key missing from the map gives null, which setText
        // shows as empty text.
        TextView caozuoyuan = view.findViewById(R.id.caozuoyuan);
        TextView tv_time = view.findViewById(R.id.caozuoshijian);
        TextView tuihuiyuanyin = view.findViewById(R.id.tuihuiyuanyin);
        TextView huifuyijian = view.findViewById(R.id.huifuyijian);


        caozuoyuan.setText(date.get("czlsCzry"));
        tv_time.setText(date.get("czlsCzsj"));
        tuihuiyuanyin.setText(date.get("czlsCzbz"));
        huifuyijian.setText(date.get("czlsCzhf"));


        return view;
    }

    /**
     * 审批流程视图
     */
    private View createShenPiLiuChengView(Map<String, String> date, int i) {
        // Builds one llDetail step row. It depends on marketData already holding the full list.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.item_shenhe_list, null);
        view.setLayoutParams(lp);

        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tv_time = view.findViewById(R.id.tv_time);
        TextView tv_state = view.findViewById(R.id.tv_state);
        TextView tv_jc = view.findViewById(R.id.tv_jc);
        View view_line = view.findViewById(R.id.view_line);


        tvName.setText(date.get("czlsCzry"));
        tv_time.setText(date.get("czlsCzsj"));
        tv_state.setText(date.get("czlsCzsm"));
        tv_jc.setText(date.get("jc"));
        // The connector line is hidden only on the last row. With 3 steps, indices 0 and 1 keep it
        // and index 2 hides it.
        if (i == marketData.size() - 1) {
            view_line.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Opens the remark dialog, where type picks the action run on confirm: 1 runs Agree, 2 runs
     * Deny with the typed text and 3 runs Back with the typed text. Any other value only closes
     * the dialog.
     */
    private void showMark(final int type) {
        final Dialog dialog = new Dialog(this, R.style.alert_dialog);
        final View v = LayoutInflater.from(this).inflate(R.layout.activity_unsubscribe_dialog, null);
        final TextView textFqzx = v.findViewById(R.id.but_fqzx);
        final TextView textQrzx = v.findViewById(R.id.but_qrzx);
        final EditText editText = v.findViewById(R.id.edit_text);
        dialog.setContentView(v);
        // Cancel closes the dialog without sending any request.
        textFqzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        textQrzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is read after dismiss and sent exactly as typed, so an empty field
                // sends an empty remark.
                dialog.dismiss();
                if (type == 1) {
                    Agree();
                } else if (type == 2) {
                    Deny(editText.getText().toString());
                } else if (type == 3) {
                    Back(editText.getText().toString());
                }
            }
        });

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // The width is 85 percent of the display width, truncated to int; a 1080-pixel display
        // gives 918 pixels. The height wraps the content.
        dialog.getWindow().setLayout((int) (display.getWidth() * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT);
        // Touches outside the dialog do not close it, so only its two buttons or the back key
        // dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
