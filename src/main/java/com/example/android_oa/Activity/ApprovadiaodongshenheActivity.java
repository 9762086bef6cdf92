/*
 * Shows one approval record and lets the approver agree to it, reject it or return it. onCreate
 * inflates the layout and binds the views. initView then reads the record's identifiers from the
 * launching Intent and picks the detail endpoint from the type. It starts two independent POSTs:
 * GetDate fills the header fields and keeps adjustBase, while getSpls parses the approval history
 * into marketData and appends one inflated row per record to llDetail. Every request sends an
 * encrypted JSON string under the key req and shows a loading dialog while it runs. A successful
 * decision sets Infos.isFresh and finishes the screen; the other labels open detail screens keyed
 * by batchNo.
 */
package com.example.android_oa.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

/**
 * Handles every clickable view itself: initView registers this as the listener on the title bar,
 * the three decision buttons and each detail label, and onClick branches on the view id.
 */
public class ApprovadiaodongshenheActivity extends BasicActivity implements View.OnClickListener {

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
    @Bind(R.id.tv_gongzuoxinxi)
    TextView tvGongzuoxinxi;
    @Bind(R.id.tv_xinzixinxi)
    TextView tvXinzixinxi;
    @Bind(R.id.tv_zhanghaofenpei)
    TextView tvZhanghaofenpei;
    @Bind(R.id.tv_gangweizhibiao)
    TextView tvGangweizhibiao;
    @Bind(R.id.tv_guquanfenpei)
    TextView tvGuquanfenpei;
    @Bind(R.id.tv_tichengfangan)
    TextView tvTichengfangan;
    @Bind(R.id.tv_jibencanshu)
    TextView tvJibencanshu;
    @Bind(R.id.tv_shenpibianhao)
    TextView tvShenpibianhao;
    @Bind(R.id.tv_xingming)
    TextView tvXingming;
    @Bind(R.id.tv_gonghao)
    TextView tvGonghao;
    @Bind(R.id.ruzhiriqi)
    TextView ruzhiriqi;
    @Bind(R.id.shengxiaoleixing)
    TextView shengxiaoleixing;
    @Bind(R.id.shengxiaoriqi)
    TextView shengxiaoriqi;
    /**
     * fjxx is bound but nothing in this class reads or changes it.
     */
    @Bind(R.id.fjxx)
    LinearLayout fjxx;
    /**
     * rvFujian's attachment rows read adjustBase when tapped, so they depend on GetDate having
     * succeeded.
     */
    @Bind(R.id.rv_fujian)
    SwipeRefreshRecyclerView rvFujian;
    /**
     * rvLs gets an adapter in initView, but getSpls writes the history rows into llDetail rather
     * than into this list.
     */
    @Bind(R.id.rv_ls)
    SwipeRefreshRecyclerView rvLs;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    /**
     * Chosen once in initView from type: one of Urls.getjust1, Urls.getjust2 or Urls.getjust.
     * GetDate posts to it.
     */
    private String url;
    private String spglCzry; //审批操作人
    private String spglVersion; //审批操作版本号
    /**
     * Read from the tableIndex extra and sent as approveId by Agree, Deny and Back.
     */
    private String tableIndex;
    /**
     * Filled from the extra named spglexObjid, not one named batchNo. It keys both load requests
     * and is forwarded to every detail screen.
     */
    private String batchNo;
    private String type; //调动类型
    private JSONObject adjustBase; // 调动基本信息的json
    /**
     * Holds the parsed approval history. It is null until getSpls succeeds, and both row builders
     * compare against its size to find the last record.
     */
    private List<Map<String,String>> marketData;
    /**
     * Read from the launching Intent and only passed on unchanged to the detail screens.
     */
    private String splxName;
    @Bind(R.id.tv_tongyi)
    TextView tvTongyi;
    @Bind(R.id.tv_jujue)
    TextView tvJujue;
    @Bind(R.id.tv_bohui)
    TextView tvBohui;
    /**
     * Container of the agree, reject and return buttons. initView hides it when the record is
     * marked finished.
     */
    @Bind(R.id.ll_daichuli)
    LinearLayout llDaichuli;
    @Bind(R.id.tv_gangweixinzi)
    TextView tvGangweixinzi;
    private List<Map<String, String>> marketDataNew = new ArrayList<>();
    public List<String> shenheType = new ArrayList<>();

    /**
     * The order matters. setContentView must come before ButterKnife.bind, because binding looks
     * ids up in the inflated layout. Binding must come before initView, which calls methods on the
     * bound fields straight away and also starts the network requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_diaodongshenhe);
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        initView();
        initDate();
    }


    /**
     * Expects the Intent to carry non-null type, spglFinish and isFinish strings, since equals is
     * called on each of them and a missing extra throws a NullPointerException. The other extras
     * may be absent; they are stored or shown as given.
     */
    private void initView() {
        String spglName = getIntent().getStringExtra("spglName");
        type = getIntent().getStringExtra("type");
        // An exact match on the first literal selects getjust1 and on the second selects getjust2.
        // Any other value, including an empty string, falls through to getjust.
        if (type.equals("内部调动")) {
            url = Urls.getjust1;
        } else if (type.equals("跨店调入")) {
            url = Urls.getjust2;
        } else {
            url = Urls.getjust;
        }
        String state = getIntent().getStringExtra("state");
        splxName = getIntent().getStringExtra("splxName");
        spglVersion = getIntent().getStringExtra("spglVersion");
        tableIndex = getIntent().getStringExtra("tableIndex");
        spglCzry = getIntent().getStringExtra("spglCzry");
        String spglFinish = getIntent().getStringExtra("spglFinish");
        batchNo = getIntent().getStringExtra("spglexObjid");
        // The title and state labels are filled from the Intent at once. The company label stays
        // blank until GetDate's response arrives.
        tvTitleName.setText(spglName);
        tvTitleState.setText(state);
        // Only the exact string "true" gives green; any other value, such as "false" or "TRUE",
        // gives red.
        tvTitleState.setTextColor(spglFinish.equals("true") ? getResources().getColor(R.color.green1) : getResources().getColor(R.color.red));
        // isFinish is compared the same way as spglFinish. Only "true" hides the decision buttons.
        String isFinish = getIntent().getStringExtra("isFinish");

        //   如果为true 表示为完结
        llDaichuli.setVisibility(isFinish.equals("true") ? View.GONE : View.VISIBLE);
        // All these views share the one onClick below. A label bound here but missing from its
        // switch would react to nothing.
        tvTongyi.setOnClickListener(this);
        tvBohui.setOnClickListener(this);
        tvJujue.setOnClickListener(this);
        tvZhangwu.setOnClickListener(this);
        tvFapiaobulu.setOnClickListener(this);
        tvYxdj.setOnClickListener(this);
        tvFapiao.setOnClickListener(this);
        tvGongzuoxinxi.setOnClickListener(this);
        tvXinzixinxi.setOnClickListener(this);
        tvZhanghaofenpei.setOnClickListener(this);
        tvGangweizhibiao.setOnClickListener(this);
        tvGuquanfenpei.setOnClickListener(this);
        tvTichengfangan.setOnClickListener(this);
        tvJibencanshu.setOnClickListener(this);
        tvGangweixinzi.setOnClickListener(this);
        //  审核流程
        rvLs.bindAdapter(new LinearLayoutManager(this),
                //   绑定布局 传入list 集合
                new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_shenhe_list) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder holder, Map<String, String> item) {
                        holder.setText(R.id.tv_name, StringUtils.toString(item.get("czlsCzry")))
                                .setText(R.id.tv_time, StringUtils.toString(item.get("czlsCzsj")))
                                .setText(R.id.tv_state, StringUtils.toString(item.get("czlsCzsm")))
                                .setText(R.id.tv_jc, StringUtils.toString(item.get("jc")));
                        // Hides the divider under the final row. For three records, position 2
                        // equals 3 - 1 and loses its line. marketData is only assigned in getSpls'
                        // success handler, so binding a row before that response would call size()
                        // on null.
                        if (holder.getPosition() == marketData.size() - 1) {
                            holder.setVisible(R.id.view_line, false);
                        }
                    }
                });
        rvLs.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // A pull-to-refresh only stops the spinner again; it does not reload anything.
        rvLs.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                rvLs.setRefreshing(false);
            }
        });

        rvFujian.bindAdapter(new LinearLayoutManager(ApprovadiaodongshenheActivity.this),
                new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_fujianxinxi) {

                    @Override
                    protected void convert(@NonNull BaseViewHolder holder, final Map<String, String> item) {
                        // Each attachment row shows the map's title value, and the same title is
                        // passed on when its picture label is tapped.
                        holder.setText(R.id.tv_title_name, item.get("title"));

                        holder.setOnClickListener(R.id.tv_pic, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // adjustBase is null until GetDate succeeds, and get throws when
                                // fkbxId is absent. Both failures are caught below and only
                                // logged, so an early tap does nothing visible.
                                try {
                                    Infos.GetShcl(ApprovadiaodongshenheActivity.this, StringUtils.toString(adjustBase.get("fkbxId")), item.get("title"));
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
                // As with the history list, refreshing only resets the spinner.
                rvFujian.setRefreshing(false);
            }
        });
        // The two requests start back to back and neither waits for the other. Their responses can
        // arrive in either order, and each toggles the shared loading dialog on its own.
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

    // 显示提示信息
    private void showMsg(String rspmsg) {
        // Shows a success-style alert with the given text. Confirming it closes every activity
        // tracked by AppManager, clears Infos, and then opens LoginActivity.
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);

        sad.setTitleText("提示").setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        //  关闭所有页面并清理数据后跳转登录页
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        Intent intent = new Intent(ApprovadiaodongshenheActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
        try {
            // Showing a dialog on a finishing activity can fail with a window token error, so the
            // dialog is skipped in that state; anything else thrown is caught and logged.
            if (!this.isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 按键监听
    @Override
    public void onClick(View v) {
        // Agree is sent at once with no remark. Reject and return first open the remark dialog
        // with flag 2 or 3, which decides whether Deny or Back receives the typed text.
        switch (v.getId()) {

            case R.id.tv_tongyi:
                 // 同意
                Agree();
                break;
            case R.id.tv_jujue:
                // 拒绝
                showMark(2);
                break;
            case R.id.tv_bohui:
                // 驳回
                showMark(3);
                break;

            // Each detail screen gets batchNo and splxName. The blocks give each case its own
            // local intent variable.
            case R.id.tv_zhangwu: {
                // 账务
                Intent intent = new Intent(this, ZhangWuActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName", splxName);
                startActivity(intent);
            }
            break;
            case R.id.tv_fapiao: {
                // 发票
                Intent intent = new Intent(this, RvFaPiaoActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName", splxName);
                startActivity(intent);
            }
            break;
            case R.id.tv_fapiaobulu: {
                // 发票补录
                Intent intent = new Intent(this, RvFaPiaoBuRuActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName", splxName);
                startActivity(intent);
            }
            break;
            case R.id.tv_yxdj: {
                //  已选单据
                Intent intent = new Intent(this, RvYiXuanDanJuActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName", splxName);
                startActivity(intent);
            }
            break;

            case R.id.tv_gongzuoxinxi: {
                // 工作信息
                Intent intent = new Intent(this, GongZuoXinXiActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName", splxName);
                startActivity(intent);
            }
            break;
            case R.id.tv_xinzixinxi: {
                //  薪资信息
                Intent intent = new Intent(this, XinZiXinXiRuZhiActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName", splxName);
                startActivity(intent);
            }
            break;
            // Same pattern as the labels above: the account screen is opened with batchNo and
            // splxName.
            case R.id.tv_zhanghaofenpei: {
                Intent intent = new Intent(this, ZhangHaoFenPeiActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName", splxName);
                startActivity(intent);
            }
            break;
            // From here on the detail screens also receive type, so they can tell which transfer
            // variant the record belongs to.
            case R.id.tv_gangweizhibiao: {
                // 岗位指标
                Intent intent = new Intent(this, DiaoDongGangWeiZhiBiaoActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName", splxName);
                startActivity(intent);
            }
            break;
            case R.id.tv_guquanfenpei: {
                // 股权分配
                Intent intent = new Intent(this, DiaoDongGuQuanFenPeiActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName", splxName);
                startActivity(intent);
            }
            break;
            case R.id.tv_tichengfangan: {
                // 提成方案
                Intent intent = new Intent(this, DiaoDongTiChengFangAnActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName", splxName);
                startActivity(intent);
            }
            break;
            case R.id.tv_jibencanshu: {
                // 基本参数
                Intent intent = new Intent(this, DiaoDongJiBenCanShuActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName", splxName);
                startActivity(intent);
            }
            break;
            case R.id.tv_gangweixinzi: {
                // 岗位薪资
                Intent intent = new Intent(this, DiaoDongGangWeiXinZiActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName", splxName);
                startActivity(intent);
            }
            break;
            // Ids without a case, including the title bar's, fall through here and do nothing.
            default:
                break;
        }

    }


    //  获取调动详情的信息
    private void GetDate() {
        // Builds {"batchNo":…, "ryId": Infos.staffId}, turns its string form into a string with
        // AESUtils.encry, and wraps that as {"req": encrypted}. The result is sent as UTF-8 JSON
        // bytes to the url chosen in initView.
        try {
            JSONObject json = new JSONObject();
            final JSONObject params = new JSONObject();
            json.put("batchNo", batchNo);
            json.put("ryId", Infos.staffId);
            params.put("req", AESUtils.encry(json.toString()));
            ByteArrayEntity stringEntity = new ByteArrayEntity(params.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, url, stringEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // response.get returns an Object, so this equals only matches when the
                        // code's type and value both equal Infos.Success.
                        if (response.get("code").equals(Infos.Success)) {

                            // The data field is decrypted here and again on the next branch. A
                            // decrypted "[]" means there is no record: the screen toasts and
                            // leaves every field as it was.
                            if (AESUtils.decry(response.getString("data")).equals("[]")) {// data为空的时候
                                T.ss("查无数据");
                                return;
                            }
                            String data = AESUtils.decry(response.getString("data"));
                            JSONObject json = new JSONObject(data);
                            // adjustBase is kept in a field, because attachment taps later read
                            // fkbxId from it.
                            adjustBase = new JSONObject(json.get("adjustBase").toString()); // 调动基本信息
                            // Each value goes through StringUtils.toString before display. A
                            // missing key makes get throw, which skips the remaining labels and is
                            // caught below.
                            tvShenpibianhao.setText(StringUtils.toString(adjustBase.get("fkbxId")));
                            tvTitleCompany.setText(StringUtils.toString(adjustBase.get("storeJc")));
                            tvXingming.setText(StringUtils.toString(adjustBase.get("staffName")));
                            tvGonghao.setText(StringUtils.toString(adjustBase.get("staffId")));
                            shengxiaoleixing.setText(StringUtils.toString(adjustBase.get("staffSxlxname")));
                            ruzhiriqi.setText(StringUtils.toString(adjustBase.get("staffCheckindate")));
                            shengxiaoriqi.setText(StringUtils.toString(adjustBase.get("staffSxrq")));
                        } else if (!response.getString("code").equals(Infos.tokenFail)) {
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse,
                                      Throwable e) {
                    super.onFailure(statusCode, headers, errorResponse, e);
                    // The dialog is dismissed here and again in onFinish, which the handler also
                    // calls after a failure.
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
                    // Opens the loading dialog when the request starts; onFinish closes it whether
                    // the request succeeds or fails.
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only batchNo in the encrypted req wrapper, posting to Urls.getSpls regardless of type.
     */
    private void getSpls() {
        try {
            JSONObject json = new JSONObject();
            final JSONObject params = new JSONObject();
            json.put("batchNo", batchNo);
            params.put("req", AESUtils.encry(json.toString()));
            ByteArrayEntity stringEntity = new ByteArrayEntity(params.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.getSpls, stringEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            // Decrypted once and reused: "[]" stops with a toast, and anything
                            // else is parsed as the history list.
                            String data = AESUtils.decry(response.getString("data"));
                            if (data.equals("[]")) {// data为空的时候
                                T.ss("查无数据");
                                return;
                            }
                            // Gson's TypeToken only supplies the generic List<Map<String,String>>
                            // type. fastjson does the parsing into that shape.
                            marketData = JSON.parseObject(data.toString(), new TypeToken<List<Map<String, String>>>() {
                            }.getType());
                            // Each record is inflated and appended to llDetail. Its index lets the
                            // builder drop the divider on the last record. Rows are added, not
                            // replaced, so running this handler twice would show the history
                            // twice.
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
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse,
                                      Throwable e) {
                    super.onFailure(statusCode, headers, errorResponse, e);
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

    //  退回
    private void Back(String msg) {
        // Sends the return decision with the approver's remark. On success it toasts the server
        // msg, sets Infos.isFresh to 1, and finishes. A decrypted "[]" instead toasts and keeps
        // the screen open.
        try {
            JSONObject json = new JSONObject();
            final JSONObject params = new JSONObject();
            json.put("approveId", tableIndex); // 审批id
            json.put("approveVersion", spglVersion); // 审批版本号
            json.put("approveUserId", Infos.staffId); // 审核人
            json.put("actUserId", Infos.userName); // 用户
            json.put("remark", msg);  // 原因
            params.put("req", AESUtils.encry(json.toString()));
            ByteArrayEntity stringEntity = new ByteArrayEntity(params.toString().getBytes("UTF-8"));
            // Only the endpoint separates this from Deny; the payload keys are the same, and JSON
            // key order has no effect.
            HttpUtil.mPost(this, Urls.Back, stringEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {

                            if (AESUtils.decry(response.getString("data")).equals("[]")) {// data为空的时候
                                T.ss("查无数据");
                                return;
                            }
                            T.ss(response.getString("msg"));
                            // The flag is set before finish, so it is already 1 by the time the
                            // activity closes.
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
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse,
                                      Throwable e) {
                    super.onFailure(statusCode, headers, errorResponse, e);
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

    //  同意
    private void Agree() {
        // The agree request carries no remark key; otherwise it is built and handled exactly like
        // Back and Deny.
        try {
            JSONObject json = new JSONObject();
            final JSONObject params = new JSONObject();

            json.put("approveId", tableIndex); // 审批id
            json.put("approveVersion", spglVersion); // 审批版本号
            json.put("approveUserId", Infos.staffId); // 审核人
            json.put("actUserId", Infos.userName); // 用户
            params.put("req", AESUtils.encry(json.toString()));
            ByteArrayEntity stringEntity = new ByteArrayEntity(params.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.Agree, stringEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {

                            // Even on a success code, a decrypted "[]" stops here: the toast shows
                            // and the screen stays open without setting the flag.
                            if (AESUtils.decry(response.getString("data")).equals("[]")) {// data为空的时候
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
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse,
                                      Throwable e) {
                    super.onFailure(statusCode, headers, errorResponse, e);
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

    //  拒绝
    private void Deny(String msg) {
        // The reject request sends the typed text as remark. An empty dialog field is sent as an
        // empty string, with no check.
        try {
            JSONObject json = new JSONObject();
            final JSONObject params = new JSONObject();
            json.put("remark", msg);  // 原因
            json.put("approveId", tableIndex); // 审批id
            json.put("approveVersion", spglVersion); // 审批版本号
            json.put("approveUserId", Infos.staffId); // 审核人
            json.put("actUserId", Infos.userName); // 用户
            params.put("req", AESUtils.encry(json.toString()));
            ByteArrayEntity stringEntity = new ByteArrayEntity(params.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.Deny, stringEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {

                            if (AESUtils.decry(response.getString("data")).equals("[]")) {// data为空的时候
                                T.ss("查无数据");
                                return;
                            }
                            T.ss(response.getString("msg"));
                            // Same success sequence as Back and Agree: show msg, set Infos.isFresh
                            // to 1, then close this screen.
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
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse,
                                      Throwable e) {
                    super.onFailure(statusCode, headers, errorResponse, e);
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


    // 审核
    private View createShenPiLiuChengView(final Map<String, String> date, int i) {

        // Inflating with a null parent drops the root's layout params from the XML, so full width
        // and content height are set here explicitly.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.item_shenhe_list, null);
        view.setLayoutParams(lp);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tv_time = view.findViewById(R.id.tv_time);
        TextView tv_state = view.findViewById(R.id.tv_state);
        TextView tv_jc = view.findViewById(R.id.tv_jc);
        View view_line = view.findViewById(R.id.view_line);

        // Raw map values are used, so a missing key yields null, which TextView shows as empty
        // text.
        tvName.setText(date.get("czlsCzry"));
        tv_time.setText(date.get("czlsCzsj"));
        tv_state.setText(date.get("czlsCzsm"));
        tv_jc.setText(date.get("jc"));

        // 最后一条不显示分隔线
        if (i == marketData.size() - 1) {
            // For four records, only the row with i equal to 3 loses its divider.
            view_line.setVisibility(View.GONE);
        }

        return view;
    }

    // 初始化dialog
    private void showMark(final int flag) {
        // Builds a remark dialog from activity_unsubscribe_dialog. Cancel just closes it; confirm
        // closes it and sends the text according to flag.
        final Dialog dialog = new Dialog(this, R.style.alert_dialog);
        @SuppressLint("InflateParams") View v = LayoutInflater.from(this).inflate(R.layout.activity_unsubscribe_dialog, null);
        TextView butQx = v.findViewById(R.id.but_fqzx);
        TextView butQd = v.findViewById(R.id.but_qrzx);
        final EditText editText = v.findViewById(R.id.edit_text);

        dialog.setContentView(v);
        butQx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        butQd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog first does not lose the input, because editText is still read
                // afterwards inside this handler.
                dialog.dismiss();
                //  flag：1 同意，2 拒绝，3 退回
                if (flag == 1) {
                    // Flag 1 ignores the typed text and sends the remark-free Agree request.
                    Agree();
                } else if (flag == 2) {
                    Deny(editText.getText().toString());
                } else if (flag == 3) {
                    Back(editText.getText().toString());
                }

            }
        });

        // The default display's width sizes the dialog.
        WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        // 宽度设置为屏幕的0.85
        dialog.getWindow().setLayout((int) (d.getWidth() * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
        // Only outside touches are disabled. The dialog stays cancelable, so the back key still
        // closes it without sending anything.
        dialog.setCanceledOnTouchOutside(false);

        // Width is the screen width times 0.85, truncated: 1080 gives 918, and 1081 gives 918.85,
        // cast to 918.
        dialog.show();

    }

}
