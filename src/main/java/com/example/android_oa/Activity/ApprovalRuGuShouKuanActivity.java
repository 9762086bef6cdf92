/*
 * Shows one approval item and lets the user act on it. onCreate binds the views, then initView
 * reads the launch Intent's extras into fields and starts two POSTs at once: GetDate fills the
 * header texts and the returned-record rows, and getSpls fills the approval-flow rows. Every
 * request puts the AESUtils.encry result of its JSON body under the key req, and every response
 * handler checks code against Infos.Success and passes data through AESUtils.decry. The bottom
 * buttons post to the agree, deny or return endpoint, the last two after showMark collects a
 * remark, and close the screen on success. Four other buttons open detail screens carrying batchNo
 * and splxName.
 */
package com.example.android_oa.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.android_oa.Bean.Urls;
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

public class ApprovalRuGuShouKuanActivity extends BasicActivity implements View.OnClickListener {
    @Bind(R.id.reg_back)
    CommonTitleBar regBack;//返回按钮
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;//顶部名称
    @Bind(R.id.tv_title_company)
    TextView tvTitleCompany;//顶部公司
    @Bind(R.id.tv_title_state)
    TextView tvTitleState;//顶部状态
    @Bind(R.id.tv_zhangwu)
    TextView tvZhangwu;//顶部账务
    @Bind(R.id.tv_yxdj)
    TextView tvYxdj;//顶部已选单据
    @Bind(R.id.tv_fapiao)
    TextView tvFapiao;//顶部发票
    @Bind(R.id.tv_fapiaobulu)
    TextView tvFapiaobulu;//顶部发票补录
    @Bind(R.id.tv_rugushenqing)
    TextView tvRugushenqing;//入股申请单号
    @Bind(R.id.tv_yinhangliushui)
    TextView tvYinhangliushui;//银行流水
    @Bind(R.id.tv_rugushengxiaoriqi)
    TextView tvRugushengxiaoriqi;//生效日期
    @Bind(R.id.tv_mendian)
    TextView tvMendian;//门店
    @Bind(R.id.tv_zhangtao)
    TextView tvZhangtao;//帐套
    @Bind(R.id.tv_zhaiyao)
    TextView tvZhaiyao;//摘要
    @Bind(R.id.tv_tongyi)
    TextView tvTongyi;//同意
    @Bind(R.id.tv_jujue)
    TextView tvJujue;//拒绝
    @Bind(R.id.tv_bohui)
    TextView tvBohui;//驳回
    @Bind(R.id.ll_daichuli)
    LinearLayout llDaichuli;//待处理
    @Bind(R.id.rv_ls)
    SwipeRefreshRecyclerView rvLs;//审批历史
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;//审批流程
    @Bind(R.id.caozuoyuan)
    TextView caozuoyuan;//操作员
    @Bind(R.id.tuihuiyuanyin)
    TextView tuihuiyuanyin;//退回原因
    @Bind(R.id.huifuyijian)
    TextView huifuyijian;//回复意见
    @Bind(R.id.caozuoshijian)
    TextView caozuoshijian;//操作时间
    @Bind(R.id.ll_tuihui)
    LinearLayout llTuihui;//退回列表
    /**
     * Null until getSpls succeeds. createShenPiLiuChengView reads its size to find the last row,
     * so it must be assigned before those rows are built, as getSpls does.
     */
    private List<Map<String, String>> marketData; // 审批流程的数据
    /**
     * Starts empty and is replaced, not appended to, by the list parsed in GetDate.
     */
    private List<Map<String, String>> marketDataNew = new ArrayList<>(); // 退回记录的数据
    public List<String> shenheType = new ArrayList<>(); //审核类型
    /**
     * Set in GetDate and null until that response succeeds.
     */
    private JSONObject joinApplyBase;
    /**
     * Passed unchanged as an extra to each of the four detail screens opened from onClick.
     */
    private String splxName;
    /**
     * Sent as approveVersion by Agree, Deny and Back.
     */
    private String spglVersion;
    /**
     * Sent as approveId by Agree, Deny and Back.
     */
    private String tableIndex;
    private String spglCzry;
    /**
     * Filled from the "spglexObjid" extra, not from an extra named batchNo. It keys both GetDate
     * and getSpls and is passed on to the detail screens.
     */
    private String batchNo;
    /**
     * The order matters. The layout must be set before ButterKnife.bind, and bind must run before
     * regBack is touched and before initView writes to the bound views; otherwise those fields are
     * still null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_rugushoukuan);
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this,true);
        regBack.setOnClickListener(this);
        initView();
        initDate();
    }


    /**
     * Reads the extras into fields and the title views, then registers the buttons and starts both
     * requests. The fields are set first because GetDate and getSpls both send batchNo and the
     * action requests send tableIndex and spglVersion.
     */
    private void initView() {
        String spglName = getIntent().getStringExtra("spglName");
        String state = getIntent().getStringExtra("state");
        splxName = getIntent().getStringExtra("splxName");
        spglVersion = getIntent().getStringExtra("spglVersion");
        tableIndex = getIntent().getStringExtra("tableIndex");
        spglCzry = getIntent().getStringExtra("spglCzry");
        String spglFinish = getIntent().getStringExtra("spglFinish");
        batchNo = getIntent().getStringExtra("spglexObjid");
        tvTitleName.setText(spglName);
        tvTitleState.setText(state);
        // spglFinish only colours the state text: green1 for the exact string "true", red for
        // anything else, including "TRUE".
        tvTitleState.setTextColor(spglFinish.equals("true") ? getResources().getColor(R.color.green1) : getResources().getColor(R.color.red));
        String isFinish = getIntent().getStringExtra("isFinish");
        // isFinish is a separate extra from spglFinish. For example, spglFinish "false" with
        // isFinish "true" gives red state text and hides the action row.
        llDaichuli.setVisibility(isFinish.equals("true")?View.GONE:View.VISIBLE);
        tvTongyi.setOnClickListener(this);
        tvBohui.setOnClickListener(this);
        tvJujue.setOnClickListener(this);
        tvZhangwu.setOnClickListener(this);
        tvFapiaobulu.setOnClickListener(this);
        tvYxdj.setOnClickListener(this);
        tvFapiao.setOnClickListener(this);
        // Both requests start here without waiting for each other. Each fills its own container,
        // llTuihui or llDetail, so their completion order does not change the rows.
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

    /**
     * Shows a success-style alert with rspmsg. Its confirm button ends the session: it finishes
     * the activities through AppManager, calls Infos.CleanData and opens LoginActivity.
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
                        Intent intent = new Intent(ApprovalRuGuShouKuanActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
        try {
            // Showing a dialog whose activity window is going away raises an exception on Android,
            // so the isFinishing check and the catch keep that case from crashing the screen.
            if (!isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes clicks by view id. Four ids open detail screens carrying batchNo and splxName.
     * tvTongyi calls Agree at once, while tvBohui and tvJujue open showMark with 3 and 2 so that a
     * remark can be typed first. reg_back has no case, so a click from regBack passes through the
     * switch with no action here.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()){
            case R.id.tv_zhangwu://账务
                intent = new Intent(this,ZhangWuActivity.class);
                intent.putExtra("batchNo",batchNo);
                intent.putExtra("splxName",splxName);
                startActivity(intent);
                break;
            case R.id.tv_yxdj://已选单据
                intent = new Intent(this,RvYiXuanDanJuActivity.class);
                intent.putExtra("batchNo",batchNo);
                intent.putExtra("splxName",splxName);
                startActivity(intent);
                break;
            case R.id.tv_fapiao://发票
                intent = new Intent(this, RvFaPiaoActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName",splxName);
                startActivity(intent);
                break;
            case R.id.tv_fapiaobulu://发票补录
                intent = new Intent(this, RvFaPiaoBuRuActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName",splxName);
                startActivity(intent);
                break;
            // Agree sends no remark, so no dialog is shown before it.
            case R.id.tv_tongyi:
                Agree();
                break;
            case R.id.tv_bohui:
                showMark(3);
                break;
            case R.id.tv_jujue:
                showMark(2);
                break;
        }
    }

    /**
     * Posts batchNo and Infos.staffId to Urls.getRGSKBX. On a success code with decrypted data
     * other than "[]", the data is parsed as an object. Its joinApplyBase fills the header and
     * detail texts, and its joinApplyTh array becomes one row per entry in llTuihui. Any parse or
     * lookup error is caught and only printed, leaving the texts that were already set.
     */
    private void GetDate() {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("batchNo", batchNo);
            data.put("ryId", Infos.staffId);
            req.put("req", AESUtils.encry(data.toString()));
            // The wrapper object is sent as UTF-8 bytes with the content type application/json.
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovalRuGuShouKuanActivity.this, Urls.getRGSKBX, entity, "application/json", new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                            super.onSuccess(statusCode, headers, object);
                            try {
                                if (object.get("code").equals(Infos.Success)) {
                                    //接口数据
                                    if (AESUtils.decry(object.getString("data")).equals("[]")) {
                                        T.ss("查无数据");
                                        return;
                                    } else {
                                        JSONObject jsonObject = new JSONObject(AESUtils.decry(object.getString("data")));
                                        joinApplyBase = new JSONObject(jsonObject.get("joinApplyBase").toString());
                                        // JSONObject.get throws for an absent key. The exception
                                        // lands in the catch below and skips every later text and
                                        // all returned-record rows.
                                        tvYinhangliushui.setText(StringUtils.toString(joinApplyBase.get("yhlsJyls")));
                                        tvRugushenqing.setText(StringUtils.toString(joinApplyBase.get("fkbxId")));
                                        // storeJc fills both the company title and the store
                                        // field.
                                        tvTitleCompany.setText(StringUtils.toString(joinApplyBase.get("storeJc")));
                                        tvRugushengxiaoriqi.setText(StringUtils.toString(joinApplyBase.get("rgskRgsqSxrq")));
                                        tvMendian.setText(StringUtils.toString(joinApplyBase.get("storeJc")));
                                        tvZhangtao.setText(StringUtils.toString(joinApplyBase.get("rgskZtid")));
                                        tvZhaiyao.setText(StringUtils.toString(joinApplyBase.get("rgzy")));
                                        // fastjson parses the array with the Gson TypeToken's
                                        // Type, giving a list of string maps. createTuiHuiView
                                        // reads their czlsCzry, czlsCzsj, czlsCzbz and czlsCzhf
                                        // keys.
                                        marketDataNew  = JSON.parseObject(jsonObject.getJSONArray("joinApplyTh").toString(),
                                                new TypeToken<List<Map<String, String>>>() {
                                                }.getType());
                                        for (int i = 0; i < marketDataNew.size(); i++) {
                                            // Rows are appended to llTuihui and never removed, so
                                            // running this handler twice would show each record
                                            // twice.
                                            llTuihui.addView(createTuiHuiView(marketDataNew.get(i),i));
                                        }
                                    }
                                } else if (!object.getString("code").equals(Infos.tokenFail)) {
                                    T.ss(object.getString("msg"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            super.onFailure(statusCode, headers, responseBody, error);
                            dismissLoadingDialog();
                        }

                        // JsonHttpResponseHandler calls onFinish after either onSuccess or
                        // onFailure, so the loading dialog is also dismissed after a successful
                        // response.
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onStart() {
                            // onStart runs before the request goes out; the loading dialog it
                            // opens is closed by onFinish.
                            super.onStart();
                            showLoadingDialog();
                        }
                    }

            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //驳回
    private void Back(String remark) {
        // Posts the return request with the typed remark. The body names the item by tableIndex
        // and spglVersion and the actor by Infos.staffId and Infos.userName. On a success code
        // with data other than "[]", it passes msg to T.ss, sets Infos.isFresh to 1 and finishes;
        // on "[]" the screen stays open. The remark is sent as typed, so an empty box sends an
        // empty string.
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("approveId", tableIndex);
            data.put("approveVersion", spglVersion);
            data.put("approveUserId", Infos.staffId);
            data.put("actUserId", Infos.userName);
            data.put("remark", remark);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovalRuGuShouKuanActivity.this, Urls.Back, entity, "application/json", new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                            super.onSuccess(statusCode, headers, object);
                            try {
                                if (object.get("code").equals(Infos.Success)) {
                                    //接口数据
                                    if (AESUtils.decry(object.getString("data")).equals("[]")) {
                                        T.ss("查无数据");
                                        return;
                                    } else {
                                        T.ss(object.getString("msg"));
                                        // Infos.isFresh is accessed through the class, so this
                                        // static value keeps 1 after the activity finishes.
                                        Infos.isFresh = 1;
                                        finish();
                                    }
                                } else if (!object.getString("code").equals(Infos.tokenFail)) {
                                    T.ss(object.getString("msg"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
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
                            super.onStart();
                            showLoadingDialog();
                        }
                    }

            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //同意
    private void Agree() {
        // Same body and result handling as Back, posted to Urls.Agree with no remark key.
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("approveId", tableIndex);
            data.put("approveVersion", spglVersion);
            data.put("approveUserId", Infos.staffId);
            data.put("actUserId", Infos.userName);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovalRuGuShouKuanActivity.this, Urls.Agree, entity, "application/json", new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                            super.onSuccess(statusCode, headers, object);
                            try {
                                if (object.get("code").equals(Infos.Success)) {
                                    //接口数据
                                    if (AESUtils.decry(object.getString("data")).equals("[]")) {
                                        T.ss("查无数据");
                                        return;
                                    } else {
                                        T.ss(object.getString("msg"));
                                        Infos.isFresh = 1;
                                        finish();
                                    }
                                } else if (!object.getString("code").equals(Infos.tokenFail)) {
                                    T.ss(object.getString("msg"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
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
                            super.onStart();
                            showLoadingDialog();
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //拒绝
    private void Deny(String remark) {
        // Same keys and handling as Back, posted to Urls.Deny; the different put order does not
        // matter because JSON object keys are unordered.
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
            HttpUtil.mPost(ApprovalRuGuShouKuanActivity.this, Urls.Deny, entity, "application/json", new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                            super.onSuccess(statusCode, headers, object);
                            try {
                                if (object.get("code").equals(Infos.Success)) {
                                    //接口数据
                                    if (AESUtils.decry(object.getString("data")).equals("[]")) {
                                        T.ss("查无数据");
                                        return;
                                    } else {
                                        T.ss(object.getString("msg"));
                                        Infos.isFresh = 1;
                                        finish();
                                    }
                                } else if (!object.getString("code").equals(Infos.tokenFail)) {
                                    T.ss(object.getString("msg"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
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
                            super.onStart();
                            showLoadingDialog();
                        }
                    }

            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts only batchNo to Urls.getSpls. The decrypted data is read as a JSON array, stored in
     * marketData, and each entry becomes a row in llDetail in the order received. For "[]" the
     * T.ss notice is shown and llDetail stays empty.
     */
    private void getSpls() {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("batchNo", batchNo);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovalRuGuShouKuanActivity.this, Urls.getSpls, entity, "application/json", new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                            super.onSuccess(statusCode, headers, object);
                            try {
                                if (object.get("code").equals(Infos.Success)) {
                                    //接口数据
                                    String data = AESUtils.decry(object.getString("data"));
                                    if (data.equals("[]")) {
                                        T.ss("查无数据");
                                        return;
                                    } else {
                                        marketData = JSON.parseObject(data.toString(),
                                                new TypeToken<List<Map<String, String>>>() {
                                                }.getType());
                                        for (int i = 0; i < marketData.size(); i++) {
                                            llDetail.addView(createShenPiLiuChengView(marketData.get(i), i));
                                        }
                                    }
                                } else if (!object.getString("code").equals(Infos.tokenFail)) {
                                    T.ss(object.getString("msg"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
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
                            super.onStart();
                            showLoadingDialog();
                        }
                    }

            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds one flow row from the map's czlsCzry, czlsCzsj, czlsCzsm and jc values. A missing key
     * gives null, which TextView shows as empty text.
     */
    private View createShenPiLiuChengView(Map<String, String> date, int i) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflated with a null parent, so the item root's own layout attributes are not applied.
        // The params set next give the row full width and wrapped height.
        View view = LayoutInflater.from(this).inflate(R.layout.item_shenhe_list, null);
        view.setLayoutParams(lp);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
        TextView tv_state = (TextView) view.findViewById(R.id.tv_state);
        TextView tv_jc = (TextView) view.findViewById(R.id.tv_jc);
        View view_line = view.findViewById(R.id.view_line);
        tvName.setText(date.get("czlsCzry"));
        tv_time.setText(date.get("czlsCzsj"));
        tv_state.setText(date.get("czlsCzsm"));
        tv_jc.setText(date.get("jc"));
        // Hides the divider only for the last entry. With 3 entries the indices are 0, 1 and 2,
        // and only index 2 equals size minus 1, which is 2.
        if (i == marketData.size() - 1) {
            view_line.setVisibility(View.GONE);
        }
        return view;
    }
    /**
     * Builds one returned-record row. The locals shadow the activity fields of the same names and
     * look up ids inside the freshly inflated item, so the activity's bound views are untouched.
     */
    private View createTuiHuiView(Map<String, String> date, int i) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.item_tuigu_list, null);
        view.setLayoutParams(lp);
        TextView caozuoyuan = (TextView) view.findViewById(R.id.caozuoyuan);
        TextView tv_time = (TextView) view.findViewById(R.id.caozuoshijian);
        TextView tuihuiyuanyin = (TextView) view.findViewById(R.id.tuihuiyuanyin);
        TextView huifuyijian = (TextView) view.findViewById(R.id.huifuyijian);
        caozuoyuan.setText(date.get("czlsCzry"));
        tv_time.setText(date.get("czlsCzsj"));
        tuihuiyuanyin.setText(date.get("czlsCzbz"));
        huifuyijian.setText(date.get("czlsCzhf"));
        return view;
    }
    /**
     * Opens a dialog with a text box for a remark. type selects the action run on confirm: 2 sends
     * the text to Deny and 3 sends it to Back. but_fqzx only dismisses the dialog.
     */
    private void showMark(final int type) {
        final Dialog dialog = new Dialog(this, R.style.alert_dialog);
        View v = LayoutInflater.from(this).inflate(R.layout.activity_unsubscribe_dialog, null);
        TextView textFqzx = (TextView) v.findViewById(R.id.but_fqzx);
        TextView textQrzx = (TextView) v.findViewById(R.id.but_qrzx);
        final EditText editText = (EditText) v.findViewById(R.id.edit_text);
        dialog.setContentView(v);
        textFqzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        textQrzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is read when the confirm button is tapped, so it holds whatever is in
                // the box at that moment.
                dialog.dismiss();
                if (type == 1)
                    Agree();
                else if (type == 2)
                    Deny(editText.getText().toString());
                else if (type == 3)
                    Back(editText.getText().toString());
            }
        });
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // The width is 85% of the display width, truncated to an int, so a 1080-pixel display
        // gives a dialog about 918 pixels wide; the height wraps the content.
        dialog.getWindow().setLayout((int) (display.getWidth() * 0.85),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touching outside does not close the dialog; only its two buttons do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
