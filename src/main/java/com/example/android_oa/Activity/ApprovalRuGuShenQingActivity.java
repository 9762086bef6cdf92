/*
 * Shows one approval request, loads its data from the server, and lets the user agree, deny or
 * send it back. onCreate binds the views. initView then reads the request's keys from the
 * launching Intent, wires the click listeners and list adapters, and starts two POST requests:
 * GetDate fills the detail fields, the llTuiHui rows and the rvFujian list, while getSpls appends
 * the flow steps to llDetail. Agree, Deny and Back share one payload built from the Intent values
 * and the staff identity in Infos, and Deny and Back first collect a remark through showMark.
 * Every request passes its JSON through AESUtils.encry into a "req" field, runs the reply's "data"
 * through AESUtils.decry, and shows a loading dialog from onStart until onFinish or onFailure.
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
import android.view.ViewGroup;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

/**
 * The activity is its own View.OnClickListener, so the title bar and every clickable label share
 * the single onClick switch below.
 */
public class ApprovalRuGuShenQingActivity extends BasicActivity implements View.OnClickListener {
    /**
     * Bound fields are package-visible because the binder in this package assigns them directly.
     * Each id must match both the layout and the binder.
     */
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
    @Bind(R.id.tv_yxdj)
    TextView tvYxdj;
    @Bind(R.id.tv_fapiao)
    TextView tvFapiao;
    @Bind(R.id.tv_fapiaobulu)
    TextView tvFapiaobulu;
    @Bind(R.id.tv_shenpibianhao)
    TextView tvShenpibianhao;
    @Bind(R.id.tv_gudongmingcheng)
    TextView tvGudongmingcheng;
    @Bind(R.id.tv_waiwei)
    TextView tvWaiwei;
    @Bind(R.id.tv_zhengjianhaoma)
    TextView tvZhengjianhaoma;
    @Bind(R.id.tv_lianxidianhua)
    TextView tvLianxidianhua;
    @Bind(R.id.tv_gufenleixing)
    TextView tvGufenleixing;
    @Bind(R.id.tv_rugufangshi)
    TextView tvRugufangshi;
    @Bind(R.id.tv_gufenpeibi)
    TextView tvGufenpeibi;
    @Bind(R.id.tv_ruzijine)
    TextView tvRuzijine;
    @Bind(R.id.tv_shenqingriqi)
    TextView tvShenqingriqi;
    @Bind(R.id.tv_ruzixingzhi)
    TextView tvRuzixingzhi;
    @Bind(R.id.tv_beizhu)
    TextView tvBeizhu;
    @Bind(R.id.fjxx)
    LinearLayout fjxx;
    @Bind(R.id.rv_fujian)
    SwipeRefreshRecyclerView rvFujian;
    @Bind(R.id.rv_ls)
    SwipeRefreshRecyclerView rvLs;
    @Bind(R.id.caozuoyuan)
    TextView caozuoyuan;
    @Bind(R.id.tuihuiyuanyin)
    TextView tuihuiyuanyin;
    @Bind(R.id.huifuyijian)
    TextView huifuyijian;
    @Bind(R.id.caozuoshijian)
    TextView caozuoshijian;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.ll_tuihui)
    LinearLayout llTuiHui;
    @Bind(R.id.tv_tongyi)
    TextView tvTongyi;
    @Bind(R.id.tv_jujue)
    TextView tvJujue;
    @Bind(R.id.tv_bohui)
    TextView tvBohui;
    @Bind(R.id.ll_daichuli)
    LinearLayout llDaichuli;
    @Bind(R.id.tv_fujian)
    TextView tvFujian;
    /**
     * spglVersion and tableIndex come from the Intent and go into every Agree, Deny and Back
     * payload as approveVersion and approveId.
     */
    private String spglVersion;
    private String tableIndex;
    private String spglCzry;
    /**
     * batchNo is read from the "spglexObjid" extra. It keys both load requests and every screen
     * opened from onClick.
     */
    private String batchNo;
    /**
     * Rows for the llTuiHui section, replaced as a whole by the parsed joinApplyTh array in
     * GetDate.
     */
    private List<Map<String, String>> marketDataNew = new ArrayList<>();
    /**
     * Flow steps from getSpls, which stays null until that reply arrives. Both the rvLs adapter
     * and createShenPiLiuChengView compare positions with its size to find the last step.
     */
    private List<Map<String, String>> marketData;
    /**
     * Attachment titles split from skdShcl, rebuilt whenever GetDate parses a non-empty skdShcl.
     */
    public List<String> shenheType = new ArrayList<>();
    private String splxName;
    /**
     * Detail object from the GetDate reply, null until then. Its fkbxId is what both attachment
     * actions pass to Infos.GetShcl.
     */
    private JSONObject joinApplyBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_rugushenqing);
        // Binding must follow setContentView and come before any use of the annotated fields,
        // which starts on the next line.
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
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
        batchNo = getIntent().getStringExtra("spglexObjid");
        tvTitleName.setText(spglName);
        tvTitleState.setText(state);
        // Only the exact text "true" in spglFinish gives the green state color; any other text
        // gives red.
        tvTitleState.setTextColor(spglFinish.equals("true") ? getResources().getColor(R.color.green1) : getResources().getColor(R.color.red));
        String isFinish = getIntent().getStringExtra("isFinish");
        // ll_daichuli holds the agree, deny and back labels, so an isFinish of "true" removes all
        // three, and any other text keeps them visible.
        llDaichuli.setVisibility(isFinish.equals("true") ? View.GONE : View.VISIBLE);
        tvTongyi.setOnClickListener(this);
        tvBohui.setOnClickListener(this);
        tvJujue.setOnClickListener(this);
        tvZhangwu.setOnClickListener(this);
        tvFapiaobulu.setOnClickListener(this);

        tvYxdj.setOnClickListener(this);
        tvFapiao.setOnClickListener(this);
        tvFujian.setOnClickListener(this);

        // The rvLs adapter draws the same item_shenhe_list rows as createShenPiLiuChengView and
        // hides the divider on the item whose position equals marketData.size() - 1.
        rvLs.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_shenhe_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Map<String, String> item) {
                helper.setText(R.id.tv_name, StringUtils.toString(item.get("czlsCzry")));
                helper.setText(R.id.tv_time, StringUtils.toString(item.get("czlsCzsj")));
                helper.setText(R.id.tv_state, StringUtils.toString(item.get("czlsCzsm")));
                helper.setText(R.id.tv_jc, StringUtils.toString(item.get("jc")));
                if (helper.getPosition() == marketData.size() - 1) {
                    helper.setVisible(R.id.view_line, false);
                }
            }

        });
        rvLs.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Pull-to-refresh only stops the spinner at once; no data is reloaded. The same holds for
        // rvFujian below.
        rvLs.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvLs.setRefreshing(false);
            }
        });

        // Each rvFujian row shows one title taken from skdShcl. Tapping its tv_pic sends fkbxId
        // and that title to Infos.GetShcl, and any exception, including one from joinApplyBase
        // still being null, is only printed.
        rvFujian.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_fujianxinxi) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Map<String, String> item) {
                helper.setText(R.id.tv_title_name, item.get("title"));
                helper.setOnClickListener(R.id.tv_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Infos.GetShcl(ApprovalRuGuShenQingActivity.this, StringUtils.toString(joinApplyBase.get("fkbxId")), item.get("title"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

        });

        rvFujian.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        rvFujian.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvFujian.setRefreshing(false);
            }
        });
        // Both requests start in the same call. Their replies arrive through callbacks in either
        // order, and each fills only its own section.
        GetDate();
        getSpls();
    }


    private void initDate() {

    }

    @Override
    public void initTitleBar(int titleColor) {
        super.initTitleBar(titleColor);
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
     * Shows a success-style dialog whose confirm button closes every activity tracked by
     * AppManager, clears Infos through CleanData and opens LoginActivity. The dialog is shown only
     * while this activity is not finishing, and a failure to show it is just printed.
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示").setContentText(rspmsg).setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                AppManager.getAppManager().finishAllActivity();
                Infos.CleanData();
                Intent intent = new Intent(ApprovalRuGuShenQingActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        try {
            if (!isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Routes clicks by view id. Four labels open detail screens carrying batchNo and splxName,
        // tv_fujian opens attachment handling, and the three action labels start the approval
        // requests.
        switch (view.getId()) {
            case R.id.tv_zhangwu:
                Intent intent1 = new Intent(this, ZhangWuActivity.class);
                intent1.putExtra("batchNo", batchNo);
                intent1.putExtra("splxName", splxName);
                startActivity(intent1);
                break;
            case R.id.tv_yxdj:
                Intent intent3 = new Intent(ApprovalRuGuShenQingActivity.this, RvYiXuanDanJuActivity.class);
                intent3.putExtra("batchNo", batchNo);
                intent3.putExtra("splxName", splxName);
                startActivity(intent3);
                break;
            case R.id.tv_fapiao:
                Intent intent2 = new Intent(ApprovalRuGuShenQingActivity.this, RvFaPiaoActivity.class);
                intent2.putExtra("batchNo", batchNo);
                intent2.putExtra("splxName", splxName);
                startActivity(intent2);
                break;
            // Unlike the per-row buttons, this sends the fixed title "附件信息" together with the same
            // fkbxId.
            case R.id.tv_fujian:
                try {
                    Infos.GetShcl(ApprovalRuGuShenQingActivity.this, StringUtils.toString(joinApplyBase.get("fkbxId")), "附件信息");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Agree is sent at once with no remark dialog. Back (type 3) and deny (type 2) first
            // ask for a remark through showMark.
            case R.id.tv_tongyi:
                Agree();
                break;
            case R.id.tv_bohui:
                showMark(3);
                break;
            case R.id.tv_jujue:
                showMark(2);
                break;
            case R.id.tv_fapiaobulu:
                Intent intent = new Intent(ApprovalRuGuShenQingActivity.this, RvFaPiaoBuRuActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName", splxName);
                startActivity(intent);
                break;
        }
    }

    private void GetDate() {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            // The payload is {batchNo, ryId}. Its JSON text is passed through AESUtils.encry and
            // sent as the single "req" field of a UTF-8 JSON body.
            data.put("batchNo", batchNo);
            data.put("ryId", Infos.staffId);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entities = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            // The handler runs onStart before the request, where the loading dialog opens, then
            // onSuccess or onFailure, then onFinish.
            HttpUtil.mPost(this, Urls.getRGSQ, entities, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // Only a code equal to Infos.Success is parsed. A code equal to
                        // Infos.tokenFail shows nothing here, and any other code shows the
                        // server's msg.
                        if (response.get("code").equals(Infos.Success)) {
                            // A decrypted "[]" means nothing was found: the message is shown, and
                            // no field, list or row is touched.
                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            // The decrypted data is an object holding joinApplyBase for the detail
                            // fields and joinApplyTh for the llTuiHui rows. skdShcl sits inside
                            // joinApplyBase.
                            JSONObject jsonObject = new JSONObject(AESUtils.decry(response.getString("data")));
                            // joinApplyBase is kept in the field so the attachment actions can
                            // read fkbxId from it later.
                            joinApplyBase = new JSONObject(jsonObject.get("joinApplyBase").toString());
                            tvShenpibianhao.setText(StringUtils.toString(joinApplyBase.get("fkbxId")));
                            tvTitleCompany.setText(StringUtils.toString(joinApplyBase.get("storeJc")));//公司名字
                            tvGudongmingcheng.setText(StringUtils.toString(joinApplyBase.get("rgsqGdmc")));
                            tvZhengjianhaoma.setText(StringUtils.toString(joinApplyBase.get("rgsqZjhm")));
                            tvLianxidianhua.setText(StringUtils.toString(joinApplyBase.get("rgsqLxdh")));
                            tvGufenleixing.setText(StringUtils.toString(joinApplyBase.get("rgsqGflx")));
                            tvRugufangshi.setText(StringUtils.toString(joinApplyBase.get("rgsqRgfs")));
                            // An rgsqSfww text of "0" shows 否; any other text shows 是.
                            tvWaiwei.setText(StringUtils.toString(joinApplyBase.get("rgsqSfww")).equals("0") ? "否" : "是");
                            tvGufenpeibi.setText(StringUtils.toString(joinApplyBase.get("rgsqGfpb")));
                            tvRuzijine.setText(StringUtils.toString(joinApplyBase.get("rgsqRzje")));
                            tvShenqingriqi.setText(StringUtils.toString(joinApplyBase.get("rgsqSqrq")));
                            tvRuzixingzhi.setText(StringUtils.toString(joinApplyBase.get("rzxz")));
                            tvBeizhu.setText(StringUtils.toString(joinApplyBase.get("rgsqBz")));

                            // fastjson parses the array into the Type taken from a Gson TypeToken,
                            // which gives a list of string maps.
                            marketDataNew = JSON.parseObject(jsonObject.getJSONArray("joinApplyTh").toString(), new TypeToken<List<Map<String, String>>>() {
                            }.getType());

                            // Rows are appended to llTuiHui and never removed, so another GetDate
                            // run would repeat them. initView calls it once.
                            for (int i = 0; i < marketDataNew.size(); i++) {
                                llTuiHui.addView(createTuiHuiView(marketDataNew.get(i), i));//循环添加item
                            }

                            // skdShcl is a comma-separated list of titles. For "A,B" the loop
                            // makes shenheType [A, B] and two {"title": ...} maps for rvFujian,
                            // and passes 2 * 180 = 360 to setRecyclerView.
                            if (!StringUtils.toString(joinApplyBase.get("skdShcl")).equals("")) {

                                shenheType = new ArrayList<>();
                                String[] split = joinApplyBase.get("skdShcl").toString().split(",");
                                List<Object> list = new ArrayList<>();
                                for (String obj : split) {
                                    shenheType.add(obj);
                                    Map<String, String> map = new HashMap<>();
                                    map.put("title", obj);
                                    list.add(map);
                                }
                                if (shenheType.size() <= 0) {
                                    return;
                                }
                                rvFujian.setNewData(list);
                                rvFujian.setRecyclerView(shenheType.size() * 180);
                            }

                        } else if (!response.getString("code").equals(Infos.tokenFail)) {
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Failure and finish both dismiss the loading dialog opened in onStart.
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
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getSpls() {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            // Only batchNo is sent. The reply's decrypted data is a JSON array of flow steps.
            data.put("batchNo", batchNo);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entities = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.getSpls, entities, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            // The data field is decrypted once here and reused for both the empty
                            // check and the parse.
                            String s = AESUtils.decry(response.getString("data"));
                            if (s.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            // marketData is assigned before the loop because
                            // createShenPiLiuChengView reads its size to find the last step. With
                            // 3 steps, only the row built at i = 2 loses its divider.
                            marketData = JSON.parseObject(s.toString(), new TypeToken<List<Map<String, String>>>() {
                            }.getType());
                            for (int i = 0; i < marketData.size(); i++) {
                                llDetail.addView(createShenPiLiuChengView(marketData.get(i), i));//循环添加item
                            }

                        } else if (!response.getString("code").equals(Infos.tokenFail)) {
                            T.ss(response.getString("msg"));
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
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the item back with the entered remark. The payload ties the action to the item through
     * approveId and approveVersion from the Intent, and to the user through staffId and userName
     * from Infos.
     */
    private void Back(String text) {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("approveId", tableIndex);
            data.put("approveVersion", spglVersion);
            data.put("approveUserId", Infos.staffId);
            data.put("actUserId", Infos.userName);
            data.put("remark", text);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entities = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.Back, entities, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // On success the server's msg is shown, Infos.isFresh is set to 1 and the
                        // screen closes. A decrypted "[]" instead shows the not-found message and
                        // leaves the screen open.
                        if (response.get("code").equals(Infos.Success)) {
                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            T.ss(response.getString("msg"));
                            Infos.isFresh = 1;
                            finish();
                        } else if (!response.getString("code").equals(Infos.tokenFail)) {
                            T.ss(response.getString("msg"));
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
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same payload as Back and Deny but without a remark, and posts it to Urls.Agree. The
     * reply is handled the same way, closing the screen on success.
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
            ByteArrayEntity entities = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.Agree, entities, "application/json", new JsonHttpResponseHandler() {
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
                            Infos.isFresh = 1;
                            finish();
                        } else if (!response.getString("code").equals(Infos.tokenFail)) {
                            T.ss(response.getString("msg"));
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
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches Back apart from the endpoint, Urls.Deny. The remark from showMark travels in the
     * same "remark" key.
     */
    private void Deny(String text) {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("remark", text);
            data.put("approveId", tableIndex);
            data.put("approveVersion", spglVersion);
            data.put("approveUserId", Infos.staffId);
            data.put("actUserId", Infos.userName);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entities = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.Deny, entities, "application/json", new JsonHttpResponseHandler() {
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
                            Infos.isFresh = 1;
                            finish();
                        } else if (!response.getString("code").equals(Infos.tokenFail)) {
                            T.ss(response.getString("msg"));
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
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View createShenPiLiuChengView(Map<String, String> date, int i) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflating with a null parent drops the layout's own root params. The explicit
        // full-width, wrap-height params are therefore set on the view before it is added to
        // llDetail.
        View view = LayoutInflater.from(this).inflate(R.layout.item_shenhe_list, null);
        view.setLayoutParams(lp);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tv_time = view.findViewById(R.id.tv_time);
        TextView tv_state = view.findViewById(R.id.tv_state);
        TextView tv_jc = view.findViewById(R.id.tv_jc);
        View view_line = view.findViewById(R.id.view_line);
        // Values are read straight from the map keys czlsCzry, czlsCzsj, czlsCzsm and jc, so a
        // missing key passes null to setText.
        tvName.setText(date.get("czlsCzry"));
        tv_time.setText(date.get("czlsCzsj"));
        tv_state.setText(date.get("czlsCzsm"));
        tv_jc.setText(date.get("jc"));
        // the last step of the flow has no connecting line
        if (marketData != null && i == marketData.size() - 1) {
            view_line.setVisibility(View.GONE);
        }
        return view;//返回的view对象即为创建的布局对象
    }

    private View createTuiHuiView(Map<String, String> date, int i) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Fills one llTuiHui row from the keys czlsCzry, czlsCzsj, czlsCzbz and czlsCzhf of a
        // joinApplyTh entry. The locals shadow the activity fields of the same names, so only this
        // row's views are written.
        View view = LayoutInflater.from(this).inflate(R.layout.item_tuigu_list, null);
        view.setLayoutParams(lp);
        TextView caozuoyuan = view.findViewById(R.id.caozuoyuan);
        TextView tv_time = view.findViewById(R.id.caozuoshijian);
        TextView tuihuiyuanyin = view.findViewById(R.id.tuihuiyuanyin);
        TextView huifuyijian = view.findViewById(R.id.huifuyijian);
        caozuoyuan.setText(date.get("czlsCzry"));
        tv_time.setText(date.get("czlsCzsj"));
        tuihuiyuanyin.setText(date.get("czlsCzbz"));
        huifuyijian.setText(date.get("czlsCzhf"));
        return view;//返回的view对象即为创建的布局对象
    }

    /**
     * Asks for a remark before acting: type 2 calls Deny and type 3 calls Back with the entered
     * text. Cancel dismisses the dialog; confirm dismisses it and sends the request.
     */
    private void showMark(int type) {

        // The listeners below capture the dialog and editText, so the remark is read when confirm
        // is tapped, not when the dialog opens.
        final Dialog dialog = new Dialog(this, R.style.alert_dialog);
        LayoutInflater flater = LayoutInflater.from(this);
        View v = flater.inflate(R.layout.activity_unsubscribe_dialog, null);//找到布局
        TextView textFqzx = v.findViewById(R.id.but_fqzx);
        TextView textQrzx = v.findViewById(R.id.but_qrzx);
        EditText editText = v.findViewById(R.id.edit_text);
        dialog.setContentView(v);
        textFqzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        textQrzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Type 1 sends Agree and ignores the text; any type other than 1, 2 or 3 only
                // closes the dialog.
                if (type == 1) {
                    Agree();
                } else if (type == 2) {
                    Deny(editText.getText().toString());
                } else if (type == 3) {
                    Back(editText.getText().toString());
                }

            }
        });
        WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();//为获取屏幕宽度
        // The width is 85% of the default display width, truncated to int, so 1080 px gives 918
        // px; the height wraps the content.
        dialog.getWindow().setLayout((int) (d.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches do not close the dialog, which leaves its two buttons as the on-screen
        // ways out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
