/*
 * Shows the details of one payment approval record and lets the logged-in staff member agree to
 * it, deny it or send it back. onCreate inflates the layout and binds the views. initView then
 * copies intent extras into fields, wires the click listeners and both lists, and starts two POST
 * requests that run independently: GetDate fills the detail texts and the attachment list, and
 * getSpls appends one row per approval-flow step to llDetail. The agree button calls Agree
 * directly, while deny and send-back first collect a remark through showMark. Every request sends
 * the JSON body as {"req": AESUtils.encry(json)} and decrypts the "data" field of the reply before
 * using it.
 */
package com.example.android_oa.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

/**
 * One onClick serves the title bar, the action buttons and the links to sub-screens, and
 * dispatches on the view id.
 */
public class ApprovalWangLaiFuKuanActivity extends BasicActivity implements View.OnClickListener {
    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_title_company)
    TextView tvTitleCompany;
    @Bind(R.id.tv_title_state)
    TextView tvTitleState;
    @Bind(R.id.tv_zhangwu)
    TextView tvZhangwu;
    @Bind(R.id.tv_chunaxinxi)
    TextView tvChunaxinxi;
    @Bind(R.id.tv_kuaijixinxi)
    TextView tvKuaijixinxi;
    @Bind(R.id.tv_shenpibianhao)
    TextView tvShenpibianhao;
    @Bind(R.id.tv_yingfumendian)
    TextView tvYingfumendian;
    @Bind(R.id.tv_yingshoumendian)
    TextView tvYingshoumendian;
    @Bind(R.id.tv_yingshoujine)
    TextView tvYingshoujine;
    @Bind(R.id.tv_yingshouzhanghu)
    TextView tvYingshouzhanghu;
    /**
     * The attachment list, one row per fixed title set up in GetDate.
     */
    @Bind(R.id.rv_fujian)
    SwipeRefreshRecyclerView rvFujian;
    @Bind(R.id.rv_lc)
    SwipeRefreshRecyclerView lc;
    @Bind(R.id.tv_tongyi)
    TextView tvTongyi;
    @Bind(R.id.tv_jujue)
    TextView tvJujue;
    @Bind(R.id.tv_bohui)
    TextView tvBohui;
    @Bind(R.id.ll_daichuli)
    LinearLayout llDaichuli;
    @Bind(R.id.tv_yingshouzhaiyao)
    TextView tvYingshouzhaiyao;
    /**
     * getSpls appends an inflated row here for each flow entry it receives.
     */
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    /**
     * Sent to the approve, deny and send-back endpoints as approveVersion, together with
     * tableIndex as approveId.
     */
    private String spglVersion;
    private String tableIndex;
    private String spglCzry;
    /**
     * Sent as "type" in GetDate and passed on as an extra to every sub-screen opened from onClick.
     */
    private String splxName;
    /**
     * Filled from the extra "spglexObjid". It is the key for both detail requests and is passed on
     * to every sub-screen.
     */
    private String batchNo;
    /**
     * The comeCollectBase object from GetDate's reply. The attachment rows only appear after this
     * field is assigned in the same handler, so their click always finds fkbxId here.
     */
    private JSONObject comeCollectBaseList;
    /**
     * Approval flow rows from getSpls. The lc adapter and createShenPiLiuChengView both compare
     * against its size to hide the divider on the last row.
     */
    private List<Map<String,String>> marketData;
    private List<Map<String,String>> marketDataNew=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and bind before initView, because
        // initView uses the bound fields right away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_wanglaifukuan);
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        initView();
        initDate();
    }

    private void initView() {
        // The extras spglFinish and isFinish must be present: equals is called on them directly,
        // and only the exact text "true" counts as true.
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
        // Example: spglFinish "true" colours the state text green1; "false" or any other value
        // colours it red.
        tvTitleState.setTextColor(spglFinish.equals("true")?getResources().getColor(R.color.green1):getResources().getColor(R.color.red));

        String isFinish = getIntent().getStringExtra("isFinish");
        // When isFinish is "true" the whole agree/deny/send-back bar is hidden, so a finished
        // record offers no actions.
        llDaichuli.setVisibility(isFinish.equals("true")?View.GONE:View.VISIBLE);
        tvTongyi.setOnClickListener(this);
        tvBohui.setOnClickListener(this);
        tvJujue.setOnClickListener(this);
        tvChunaxinxi.setOnClickListener(this);
        tvKuaijixinxi.setOnClickListener(this);
        tvZhangwu.setOnClickListener(this);
        // These three views have no bound field. They are looked up here only to attach the
        // listener, and onClick matches them by id.
        findViewById(R.id.tv_fapiao).setOnClickListener(this);
        findViewById(R.id.tv_fapiaobulu).setOnClickListener(this);
        findViewById(R.id.tv_yxdj).setOnClickListener(this);

        /**审批流程**/
        lc.bindAdapter(new LinearLayoutManager(this),
                new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_shenhe_list) {

                    @Override
                    protected void convert(@NonNull BaseViewHolder helper, Map<String, String> map) {
                        // Each flow value goes through StringUtils.toString before being shown.
                        // The last-row test compares the adapter position with marketData's size,
                        // so marketData must hold the same rows as this adapter.
                        helper.setText(R.id.tv_name, StringUtils.toString(map.get("czlsCzry")));
                        helper.setText(R.id.tv_time, StringUtils.toString(map.get("czlsCzsj")));
                        helper.setText(R.id.tv_state, StringUtils.toString(map.get("czlsCzsm")));
                        helper.setText(R.id.tv_jc, StringUtils.toString(map.get("jc")));
                        if (helper.getPosition() == marketData.size() - 1) {
                            helper.setVisible(R.id.view_line, false);
                        }

                    }
                });
        // Each attachment row shows its title. Its tv_pic button calls Infos.GetShcl with the
        // record's fkbxId and that title; any exception there is only printed.
        rvFujian.bindAdapter(new LinearLayoutManager(this),
                new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_fujianxinxi) {

                    @Override
                    protected void convert(@NonNull BaseViewHolder helper, final Map<String, String> item) {
                        helper.setText(R.id.tv_title_name, item.get("title"));
                        helper.setOnClickListener(R.id.tv_pic, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    Infos.GetShcl(ApprovalWangLaiFuKuanActivity.this, (StringUtils.toString(comeCollectBaseList.get("fkbxId"))), item.get("title"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
        // Tapping the row itself does nothing; only the tv_pic button inside a row acts.
        rvFujian.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

            }
        });

        // Pull-to-refresh just stops the spinner and reloads nothing, because the attachment
        // titles are fixed.
        rvFujian.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvFujian.setRefreshing(false);
            }
        });
        // The two requests are started back to back without waiting, so their replies may arrive
        // in either order. Each one shows and dismisses the loading dialog on its own.
        GetDate();

        /**获取审批流程**/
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
    private void showMsg(String rspmsg) {
        // On confirm it closes every activity through AppManager, clears Infos data and opens
        // LoginActivity, sending the user back to the login screen.
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示").setContentText(rspmsg).setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                AppManager.getAppManager().finishAllActivity();
                Infos.CleanData();//清空数据信息
                Intent intent = new Intent(ApprovalWangLaiFuKuanActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        try {
            // Showing a dialog on a finishing activity can throw, so it is shown only while the
            // activity is alive, and any error is printed.
            if (!this.isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public void onClick(View v) {
        Intent intent;
        // Every sub-screen receives batchNo and splxName. The cashier and accounting screens also
        // get type "fukuan". Agree runs without a remark dialog, while deny and send-back open
        // showMark with type 2 or 3.
        switch (v.getId()) {
            case R.id.tv_zhangwu:
                intent = new Intent(this, ZhangWuActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName", splxName);
                startActivity(intent);
                break;
            case R.id.tv_chunaxinxi:
                intent = new Intent(this, RvChuNaXinXiActivity.class);
                intent.putExtra("type", "fukuan");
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
            case R.id.tv_kuaijixinxi:
                intent = new Intent(this, RvKuaiJiXinXiActivity.class);
                intent.putExtra("type", "fukuan");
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
            case R.id.tv_tongyi:
                Agree();
                break;
            case R.id.tv_jujue:
                showMark(2);

                break;
            case R.id.tv_bohui:
                showMark(3);

                break;
            default:
                break;
        }
    }
    /**
     * 异步获取网络数据
     */
    private void GetDate() {
        try {
            // The inner object holds batchNo, the staff id from Infos and splxName as "type". It
            // is encrypted into "req" of the outer object and sent as UTF-8 JSON bytes.
            JSONObject object = new JSONObject();
            JSONObject object2 = new JSONObject();
            object.put("batchNo", batchNo);
            object.put("ryId", Infos.staffId); //人员ID
            object.put("type", splxName);

            object2.put("req", AESUtils.encry(object.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(object2.toString().getBytes("UTF-8"));
            // onStart shows the loading dialog and onFinish hides it. onFailure hides it as well
            // and shows no message, so a failed request just leaves the fields empty.
            HttpUtil.mPost(ApprovalWangLaiFuKuanActivity.this, Urls.getWLFK, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoadingDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseBody, throwable);
                    dismissLoadingDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // When the code is not the success code, the server's msg is shown as a
                        // toast, except for the token-failure code, which gets no toast here.
                        if (response.get("code").equals(Infos.Success)) {
                            // A decrypted body of exactly "[]" means no record. A toast is shown
                            // and the method returns, leaving every detail field and the
                            // attachment list unset.
                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(AESUtils.decry(response.getString("data")));
                            // comeCollectBase is read back as a string and parsed again into its
                            // own JSONObject, so the lookups below go through the JSONObject API.
                            comeCollectBaseList = new JSONObject(jsonObject.get("comeCollectBase").toString());
                            tvShenpibianhao.setText(StringUtils.toString(comeCollectBaseList.get("fkbxId")));//审批编号
                            // The company line in the header shows ysmdname, the same value shown
                            // below as the receiving store.
                            tvTitleCompany.setText(StringUtils.toString(comeCollectBaseList.get("ysmdname")));
                            tvYingfumendian.setText(StringUtils.toString(comeCollectBaseList.get("yfmdname")));//应付门店
                            tvYingshoumendian.setText(StringUtils.toString(comeCollectBaseList.get("ysmdname")));//应收门店
                            tvYingshouzhanghu.setText(StringUtils.toString(comeCollectBaseList.get("yskxSkzhinfo")));//应收账户
                            tvYingshouzhaiyao.setText(StringUtils.toString(comeCollectBaseList.get("yskxYsbz")));//应收摘要
                            tvYingshoujine.setText(StringUtils.toString(comeCollectBaseList.get("yskxYshj")));//应收金额
                            /**附件**/
                            shenheType = new ArrayList<>();
                            String fujianTitles = "付款凭证,清算单,其他";
                            String[] titles = fujianTitles.split(",");
                            List<Map<String, String>> fujianData = new ArrayList<>();
                            for (String s : titles
                            ) {
                                shenheType.add(s);
                                Map<String, String> tmpData = new HashMap<>();
                                tmpData.put("title", s);
                                fujianData.add(tmpData);
                            }

                            if (shenheType.size() <= 0) {
                                return;
                            }
                            rvFujian.setNewData(fujianData);
                            // The list height scales with the number of titles: 3 titles × 180 =
                            // 540 is passed to setRecyclerView.
                            rvFujian.setRecyclerView(shenheType.size()*180);

                        } else {
                            if (!response.getString("code").equals(Infos.tokenFail))
                                T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //获取审批流程
    private void getSpls() {
        try {
            JSONObject object = new JSONObject();
            JSONObject object2 = new JSONObject();
            // The only parameter is batchNo. The flow request does not send the staff id or the
            // type.
            object.put("batchNo", batchNo);

            object2.put("req", AESUtils.encry(object.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(object2.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovalWangLaiFuKuanActivity.this, Urls.getSpls, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoadingDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseBody, throwable);
                    dismissLoadingDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            String s = AESUtils.decry(response.getString("data"));
                            if (s.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            // Gson's TypeToken only supplies the generic type
                            // List<Map<String,String>>; fastjson does the actual parsing into that
                            // type.
                            marketData = JSON.parseObject(s.toString(),
                                    new TypeToken<List<Map<String, String>>>() {
                                    }.getType());
                            // The field must be assigned before this loop, because
                            // createShenPiLiuChengView reads marketData.size() for each row. Each
                            // run appends rows to llDetail and removes none.
                            for (int i=0;i<marketData.size();i++)
                            llDetail.addView(createShenPiLiuChengView(marketData.get(i),i));
                        } else {
                            if (!response.getString("code").equals(Infos.tokenFail))
                                T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 驳回
     *
     * @param remark
     */
    private void Back(String remark) {

        try {
            // Builds the send-back request body: the record as approveId and approveVersion, the
            // acting user's id and name from Infos, and the remark typed in showMark. The remark
            // is not checked, so an empty text is sent as an empty string.
            JSONObject object = new JSONObject();
            JSONObject object2 = new JSONObject();
            object.put("approveId", tableIndex);
            object.put("approveVersion", spglVersion);
            object.put("approveUserId", Infos.staffId); //审批人ID
            object.put("actUserId", Infos.userName);   //审批人name
            object.put("remark", remark);   //审批理由
            object2.put("req", AESUtils.encry(object.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(object2.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovalWangLaiFuKuanActivity.this, Urls.Back, entity, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoadingDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseBody, throwable);
                    dismissLoadingDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // A success code with "[]" data shows a toast and keeps the screen open
                        // without setting the flag. Any other success shows the server msg, sets
                        // Infos.isFresh to 1 and finishes the activity.
                        if (response.get("code").equals(Infos.Success)) {

                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            T.ss(response.getString("msg"));
                            Infos.isFresh=1;
                            finish();
                        } else {
                            if (!response.getString("code").equals(Infos.tokenFail))
                                T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 同意
     *
     */
    private void Agree() {

        try {
            JSONObject object = new JSONObject();
            JSONObject object2 = new JSONObject();
            // The same fields as Back and Deny, but with no remark, because the agree button calls
            // this without a dialog.
            object.put("approveId", tableIndex);
            object.put("approveVersion", spglVersion);
            object.put("approveUserId", Infos.staffId); //审批人ID
            object.put("actUserId", Infos.userName);   //审批人name

            object2.put("req", AESUtils.encry(object.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(object2.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovalWangLaiFuKuanActivity.this, Urls.Agree, entity, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoadingDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseBody, throwable);
                    dismissLoadingDialog();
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
                            // The same completion as Back and Deny: set the shared flag, then
                            // close this screen.
                            Infos.isFresh=1;
                            finish();
                        } else {
                            if (!response.getString("code").equals(Infos.tokenFail))
                                T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拒绝
     *
     * @param remark
     */
    private void Deny(String remark) {

        try {
            JSONObject object = new JSONObject();
            JSONObject object2 = new JSONObject();
            // The same body as Back. Field order does not matter to JSONObject, so only the
            // endpoint Urls.Deny makes this a denial.
            object.put("remark", remark);  //理由
            object.put("approveId", tableIndex);
            object.put("approveVersion", spglVersion);
            object.put("approveUserId", Infos.staffId); //审批人ID
            object.put("actUserId", Infos.userName);   //审批人name

            object2.put("req", AESUtils.encry(object.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(object2.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovalWangLaiFuKuanActivity.this, Urls.Deny, entity, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoadingDialog();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseBody, throwable);
                    dismissLoadingDialog();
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
                            // Like the other two actions, the server's own msg is the only
                            // confirmation the user sees before the screen closes.
                            T.ss(response.getString("msg"));
                            Infos.isFresh=1;
                            finish();
                        } else {
                            if (!response.getString("code").equals(Infos.tokenFail))
                                T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds one flow row for llDetail from the same item layout the lc adapter uses. Unlike the
     * adapter, it passes the map values straight to setText without StringUtils.toString.
     */
    private View createShenPiLiuChengView(Map<String,String> data,int i) {
        // The layout is inflated with a null parent, so its root layout params are dropped. These
        // explicit params make the row full width with its height following its content.
        LinearLayout.LayoutParams rLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.item_shenhe_list, null);
        view.setLayoutParams(rLayoutParams);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
        TextView tv_state = (TextView) view.findViewById(R.id.tv_state);
        TextView tv_jc = (TextView) view.findViewById(R.id.tv_jc);
        View view_line = view.findViewById(R.id.view_line);
        tvName.setText(data.get("czlsCzry"));
        tv_time.setText(data.get("czlsCzsj"));
        tv_state.setText(data.get("czlsCzsm"));
        tv_jc.setText(data.get("jc"));
        // 最后一条不显示分隔线
        if (i == marketData.size() - 1)
            view_line.setVisibility(View.GONE);
        return view;
    }
    /**
     * 弹出填写理由的dialog
     *
     * @param type 1.同意 2.拒绝 3.驳回
     */
    private void showMark(final int type) {
        // Uses a custom dialog with a remark field: but_fqzx only dismisses it, and but_qrzx
        // dismisses it and then runs the action chosen by type.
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
                dialog.dismiss();
                // Type 1 would ignore the typed text and call Agree. This class only passes 2
                // (Deny) or 3 (Back); any other value just closes the dialog.
                if (type == 1) {
                    Agree();
                } else if (type == 2) {
                    Deny(editText.getText().toString());
                } else if (type == 3) {
                    Back(editText.getText().toString());
                }
            }
        });
        //获取屏幕高宽
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // The dialog is 85% of the display width, for example 1080 px × 0.85 = 918 px, with its
        // height following its content.
        dialog.getWindow().setLayout((int) (display.getWidth() * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
        //点击窗口外不消失
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * Attachment titles rebuilt by each successful GetDate reply. Their count sets the attachment
     * list height.
     */
    public List<String> shenheType = new ArrayList<>();
}
