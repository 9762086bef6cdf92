/*
 * Shows one voucher approval item and lets the user approve it, reject it or send it back.
 * onCreate binds the views, reads the item's keys from the launching intent, then sends two
 * encrypted POSTs: one fills the header and detail text views, the other loads the approval
 * history and adds one row per entry to llDetail. Four detail links open other screens with the
 * same batchNo and splxName. Approve posts at once, while reject and send-back first collect a
 * remark in a dialog; a successful decision sets Infos.isFresh to 1 and closes the screen. Each
 * request encrypts its JSON body with AESUtils and decrypts the data field of the reply.
 */
package com.example.android_oa.Activity;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

/**
 * 凭证审批详情界面
 */
public class ApprovalPingzhengShenHeActivity extends BasicActivity implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreate fills the fields below, and they are null before it runs.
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

    @Bind(R.id.tv_mendian)
    TextView tvMendian;
    @Bind(R.id.tv_zhangtao)
    TextView tvZhangtao;
    @Bind(R.id.tv_jizhangriqi)
    TextView tvJizhangriqi;
    @Bind(R.id.tv_fashengriqi)
    TextView tvFashengriqi;
    @Bind(R.id.tv_zhaiyao)
    TextView tvZhaiyao;

    @Bind(R.id.rv_ls)
    SwipeRefreshRecyclerView rvLs;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.tv_tongyi)
    TextView tvTongyi;
    @Bind(R.id.tv_jujue)
    TextView tvJujue;
    @Bind(R.id.tv_bohui)
    TextView tvBohui;
    @Bind(R.id.ll_daichuli)
    LinearLayout llDaichuli;
    @Bind(R.id.tv_shenpibianhao)
    TextView tvShenpibianhao;


    /**
     * Holds the voucher's base record from the getPZSH reply. It is set only when that reply
     * succeeds with non-empty data.
     */
    private JSONObject liscenseBase;
    /**
     * Null until getSpls succeeds. createShenPiLiuChengView and the adapter's convert both read its
     * size, so they may only run after it is assigned.
     */
    private List<Map<String, String>> marketData;
    private List<Map<String, String>> marketDataNew = new ArrayList<>();
    public List<String> shenheType = new ArrayList<>();


    /**
     * initView copies these values from the launching intent, and later requests send them.
     * splxName goes to each detail screen, tableIndex and spglVersion become approveId and
     * approveVersion, and batchNo (read from the spglexObjid extra) keys both loading requests and
     * the detail screens.
     */
    private String splxName;
    private String spglVersion;
    private String tableIndex;
    private String spglCzry;
    private String batchNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because bind looks up each annotated
        // id in the layout that was just set. initView in turn needs the bound views.
        setContentView(R.layout.activity_approval_pingzhengshenhe);
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        initView();
        initDate();
    }

    /**
     * Reads the intent extras into fields before anything uses them. batchNo in particular must be
     * set before GetDate and getSpls run at the end of this method, because both requests send it.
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
        // The intent must carry spglFinish and isFinish, because equals is called on them
        // directly. Only the exact string "true" counts as finished, so any other value, such as
        // "True" or "1", colours the state red.
        tvTitleState.setTextColor(spglFinish.equals("true") ? getResources().getColor(R.color.green1) : getResources().getColor(R.color.red));

        String isFinish = getIntent().getStringExtra("isFinish");
        // When isFinish is "true", llDaichuli is GONE and takes no layout space; any other value
        // shows it.
        llDaichuli.setVisibility(isFinish.equals("true") ? View.GONE : View.VISIBLE);

        // All seven clickable views share this activity's onClick, which tells them apart by view
        // id.
        tvTongyi.setOnClickListener(this);
        tvBohui.setOnClickListener(this);
        tvJujue.setOnClickListener(this);
        tvZhangwu.setOnClickListener(this);
        tvFapiaobulu.setOnClickListener(this);
        tvYxdj.setOnClickListener(this);
        tvFapiao.setOnClickListener(this);

        // The adapter rows use the same item_shenhe_list layout and history keys as
        // createShenPiLiuChengView. Each value passes through StringUtils.toString before it is
        // displayed.
        rvLs.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_shenhe_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder viewHolder, Map<String, String> item) {
                viewHolder.setText(R.id.tv_name, StringUtils.toString(item.get("czlsCzry")));
                viewHolder.setText(R.id.tv_time, StringUtils.toString(item.get("czlsCzsj")));
                viewHolder.setText(R.id.tv_state, StringUtils.toString(item.get("czlsCzsm")));
                viewHolder.setText(R.id.tv_jc, StringUtils.toString(item.get("jc")));
                if (viewHolder.getPosition() == marketData.size() - 1)
                    viewHolder.setVisible(R.id.view_line, false);
            }
        });
        rvLs.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });
        // Pull-to-refresh reloads nothing: the spinner is stopped as soon as it starts.
        rvLs.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvLs.setRefreshing(false);
            }
        });
        // The two requests are sent one after the other without waiting for each other, so their
        // replies may arrive in either order. They write to separate views: text fields for
        // GetDate, marketData and llDetail for getSpls.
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
     * Shows a success-style dialog with rspmsg. Confirming it closes all activities tracked by
     * AppManager, clears Infos and opens LoginActivity. The isFinishing check keeps the dialog
     * from showing on a closing activity, and any exception while showing it is only logged.
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示").setContentText(rspmsg)
                .setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        Intent intent = new Intent(ApprovalPingzhengShenHeActivity.this, LoginActivity.class);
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

        // The four detail links each start a screen with batchNo and splxName as extras. tv_tongyi
        // approves directly, without the remark dialog.
        switch (view.getId()) {
            case R.id.tv_zhangwu:
                Intent intent = new Intent(ApprovalPingzhengShenHeActivity.this, ZhangWuActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName", splxName);
                startActivity(intent);
                break;
            case R.id.tv_fapiao:
                Intent intent2 = new Intent(ApprovalPingzhengShenHeActivity.this, RvFaPiaoActivity.class);
                intent2.putExtra("batchNo", batchNo);
                intent2.putExtra("splxName", splxName);
                startActivity(intent2);
                break;
            case R.id.tv_fapiaobulu:
                Intent intent3 = new Intent(ApprovalPingzhengShenHeActivity.this, RvFaPiaoBuRuActivity.class);
                intent3.putExtra("batchNo", batchNo);
                intent3.putExtra("splxName", splxName);
                startActivity(intent3);
                break;

            case R.id.tv_yxdj:
                Intent intent4 = new Intent(ApprovalPingzhengShenHeActivity.this, RvYiXuanDanJuActivity.class);
                intent4.putExtra("batchNo", batchNo);
                intent4.putExtra("splxName", splxName);
                startActivity(intent4);
                break;

            case R.id.tv_tongyi:
                Agree();
                break;

            case R.id.tv_jujue:
                // tv_jujue opens the remark dialog with type 2, which calls Deny.
                showMark(2);
                break;

            case R.id.tv_bohui:
                // tv_bohui opens the remark dialog with type 3, which calls Back.
                showMark(3);
                break;

            default:
                break;
        }


    }

    /**
     * Loads the voucher's base record. It sends {batchNo, ryId}, encrypted into the req field, to
     * Urls.getPZSH.
     */
    private void GetDate() {

        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject object = new JSONObject();
            jsonObject.put("batchNo", batchNo);
            jsonObject.put("ryId", Infos.staffId);

            object.put("req", AESUtils.encry(jsonObject.toString()));
            // The body is encoded with getBytes("UTF-8"), so non-ASCII values reach the server as
            // UTF-8 whatever the device default is. Its checked exception falls to the outer
            // catch.
            ByteArrayEntity entity = new ByteArrayEntity(object.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovalPingzhengShenHeActivity.this, Urls.getPZSH, entity, "application/json", new JsonHttpResponseHandler() {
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
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    dismissLoadingDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // The reply is handled in three ways. A success code whose data decrypts
                        // to "[]" only shows "查无数据". A success code with other data fills the text
                        // views. Any other code shows msg, unless it equals Infos.tokenFail, in
                        // which case nothing is shown here.
                        if (response.get("code").equals(Infos.Success)) {
                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            // The data is decrypted a second time here. liscenseBase is rebuilt
                            // from the toString of the nested liscenseBase value, so that value
                            // has to be a JSON object; otherwise parsing throws and the catch
                            // below only logs it.
                            JSONObject jsonObject = new JSONObject(AESUtils.decry(response.getString("data")));
                            liscenseBase = new JSONObject(jsonObject.get("liscenseBase").toString());
                            // storeJc fills both tvTitleCompany and tvMendian.
                            tvTitleCompany.setText(StringUtils.toString(liscenseBase.get("storeJc")));
                            tvMendian.setText(StringUtils.toString(liscenseBase.get("storeJc")));
                            tvZhangtao.setText(StringUtils.toString(liscenseBase.get("ztid")));
                            tvJizhangriqi.setText(StringUtils.toString(liscenseBase.get("jzrq")));
                            tvFashengriqi.setText(StringUtils.toString(liscenseBase.get("fsrq")));
                            tvShenpibianhao.setText(StringUtils.toString(liscenseBase.get("fkbxId")));
                            tvZhaiyao.setText(StringUtils.toString(liscenseBase.get("pztzZy")));


                        } else if (!response.getString("code").equals(Infos.tokenFail)) {
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Failures while building or encoding the request are only logged. Nothing is sent and
            // the views stay unchanged.
            e.printStackTrace();
        }
    }

    /**
     * Loads the approval history for batchNo from Urls.getSpls. It uses the same encrypted req
     * wrapper as GetDate but sends no ryId.
     */
    private void getSpls() {

        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject object = new JSONObject();

            jsonObject.put("batchNo", batchNo);
            object.put("req", AESUtils.encry(jsonObject.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(object.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovalPingzhengShenHeActivity.this, Urls.getSpls, entity, "application/json", new JsonHttpResponseHandler() {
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
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    dismissLoadingDialog();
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
                            // fastjson parses the decrypted text with the Type taken from a Gson
                            // TypeToken, which gives a list of string maps. This assignment is
                            // what makes marketData non-null.
                            marketData = JSON.parseObject(data.toString(), new TypeToken<List<Map<String, String>>>() {
                            }.getType());
                            // Rows are added in list order together with their index, which
                            // createShenPiLiuChengView compares with marketData.size() - 1.
                            // marketData therefore has to be assigned before this loop.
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
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the item back with the user's remark. approveId, approveVersion, approveUserId
     * (staffId), actUserId (userName) and remark go encrypted to Urls.Back.
     */
    private void Back(String comment) {

        try {
            JSONObject json = new JSONObject();
            JSONObject object = new JSONObject();
            json.put("approveId", tableIndex);
            json.put("approveVersion", spglVersion);
            json.put("approveUserId", Infos.staffId);
            json.put("actUserId", Infos.userName);
            json.put("remark", comment);
            object.put("req", AESUtils.encry(json.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(object.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovalPingzhengShenHeActivity.this, Urls.Back, entity, "application/json", new JsonHttpResponseHandler() {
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
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    dismissLoadingDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // On success with non-empty data, the server's msg is shown, Infos.isFresh
                        // is set to 1 and the activity closes. Data that decrypts to "[]" leaves
                        // the screen open with "查无数据", even under a success code.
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
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Approves with the same four id fields as Back and Deny but no remark, and posts them to
     * Urls.Agree. The reply is handled as in Back.
     */
    private void Agree() {


        try {
            JSONObject json = new JSONObject();
            JSONObject object = new JSONObject();
            json.put("approveId", tableIndex);
            json.put("approveVersion", spglVersion);
            json.put("approveUserId", Infos.staffId);
            json.put("actUserId", Infos.userName);
            object.put("req", AESUtils.encry(json.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(object.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovalPingzhengShenHeActivity.this, Urls.Agree, entity, "application/json", new JsonHttpResponseHandler() {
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
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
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
                            Infos.isFresh = 1;
                            finish();
                        } else if (!response.getString("code").equals(Infos.tokenFail)) {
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
     * Rejects with the same fields as Back, with remark put first; key order carries no meaning in
     * a JSON object. The body is posted to Urls.Deny, and the reply is handled as in Back.
     */
    private void Deny(String comment) {

        try {
            JSONObject json = new JSONObject();
            JSONObject object = new JSONObject();
            json.put("remark", comment);
            json.put("approveId", tableIndex);
            json.put("approveVersion", spglVersion);
            json.put("approveUserId", Infos.staffId);
            json.put("actUserId", Infos.userName);
            object.put("req", AESUtils.encry(json.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(object.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovalPingzhengShenHeActivity.this, Urls.Deny, entity, "application/json", new JsonHttpResponseHandler() {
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
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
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
                            Infos.isFresh = 1;
                            finish();
                        } else if (!response.getString("code").equals(Infos.tokenFail)) {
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
     * Builds one history row from the item_shenhe_list layout. Inflating with a null parent drops
     * the root layout params, so width MATCH_PARENT is set here to make the row span llDetail. For
     * example, with three entries the call with position 2 hides view_line, and positions 0 and 1
     * keep it.
     */
    private View createShenPiLiuChengView(Map<String, String> data, int position) {
        LinearLayout.LayoutParams lpf = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.item_shenhe_list, null);
        view.setLayoutParams(lpf);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_state = (TextView) view.findViewById(R.id.tv_state);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
        TextView tv_jc = (TextView) view.findViewById(R.id.tv_jc);
        View view_line = view.findViewById(R.id.view_line);
        // Unlike the adapter, these values are passed to setText as they are, without
        // StringUtils.toString, so a missing key passes null.
        tvName.setText(data.get("czlsCzry"));
        tv_time.setText(data.get("czlsCzsj"));
        tv_state.setText(data.get("czlsCzsm"));
        tv_jc.setText(data.get("jc"));
        // hide the divider under the last entry
        if (position == marketData.size() - 1)
            view_line.setVisibility(View.GONE);
        return view;
    }


    /**
     * Shows a remark dialog whose confirm button runs the decision chosen by type. 1 approves, 2
     * rejects and 3 sends back, the last two using the entered text as the remark. Any other value
     * only closes the dialog. Cancel just dismisses it.
     */
    private void showMark(final int type) {
        final Dialog dialog = new Dialog(this, R.style.alert_dialog);
        View v = LayoutInflater.from(this).inflate(R.layout.activity_unsubscribe_dialog, null);
        TextView textFqzx = (TextView) v.findViewById(R.id.but_fqzx);
        TextView textQrzx = (TextView) v.findViewById(R.id.but_qrzx);
        // editText is final so that the confirm listener can read its text when the user clicks,
        // not when the dialog is created.
        final EditText editText = (EditText) v.findViewById(R.id.edit_text);
        dialog.setContentView(v);
        textFqzx.setOnClickListener(new View.OnClickListener() {
            public void onClick(View b) {
                dialog.dismiss();
            }
        });
        // Confirm dismisses the dialog before the request is sent.
        textQrzx.setOnClickListener(new View.OnClickListener() {
            public void onClick(View b) {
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
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // The width is 85% of the display width, truncated to int: a 1080-pixel-wide display gives
        // (int) 918.0 = 918 pixels. The height wraps the content.
        dialog.getWindow().setLayout((int) (display.getWidth() * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
        // Touches outside the dialog do not close it, so it ends through one of its two buttons or
        // the back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }
}
