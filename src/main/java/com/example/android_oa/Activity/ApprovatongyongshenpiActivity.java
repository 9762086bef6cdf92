/*
 * Shows one general approval item and lets the current user approve, deny, return or withdraw it.
 * onCreate binds the views, then initView reads the item identity from Intent extras, sets up the
 * header, the action listeners and two lists, and fires GetDate and getSpls, which post
 * AES-encrypted JSON keyed by batchNo and fill the summary text fields and the approval-history
 * rows. Agree, Deny and Back post the approval id, version and logged-in user from Infos; on a
 * success reply they set Infos.isFresh to 1 and finish. commonBase and marketData are set only by
 * the asynchronous responses, so code reading them depends on those replies having arrived. Every
 * request shows the loading dialog on start and hides it on finish or failure.
 */
package com.example.android_oa.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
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

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.AppContext;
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
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One onClick serves all action and section views registered in initView; dispatch is by view id.
 */
public class ApprovatongyongshenpiActivity extends BasicActivity implements View.OnClickListener {

    /**
     * Fields are package-private because the binder assigns them directly; they are null before
     * ButterKnife.bind and after unbind.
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
    @Bind(R.id.tv_jibencanshu)
    TextView tvJibencanshu;
    @Bind(R.id.tv_gangweixinzi)
    TextView tvGangweixinzi;
    @Bind(R.id.tv_gangweizhibiao)
    TextView tvGangweizhibiao;
    @Bind(R.id.tv_guquanfenpei)
    TextView tvGuquanfenpei;
    @Bind(R.id.tv_gongzuoxinxi)
    TextView tvGongzuoxinxi;
    @Bind(R.id.tv_xinzixinxi)
    TextView tvXinzixinxi;
    @Bind(R.id.tv_zhanghaofenpei)
    TextView tvZhanghaofenpei;
    @Bind(R.id.tv_tichengfangan)
    TextView tvTichengfangan;
    @Bind(R.id.tv_shenpibianhao)
    TextView tvShenpibianhao;
    @Bind(R.id.tv_mendian)
    TextView tvMendian;
    @Bind(R.id.tv_jinjichengdu)
    TextView tvJinjichengdu;
    @Bind(R.id.zhaiyao)
    TextView zhaiyao;
    @Bind(R.id.beizhu)
    TextView beizhu;
    @Bind(R.id.fjxx)
    LinearLayout fjxx;
    @Bind(R.id.rv_fujian)
    SwipeRefreshRecyclerView rvFujian;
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
    @Bind(R.id.tv_fujian)
    TextView tvFujian;


    private String splxName;
    private String spglVersion;
    /**
     * tableIndex and spglVersion come from Intent extras and identify the item in Agree, Deny and
     * Back.
     */
    private String tableIndex;
    private String spglCzry;
    /**
     * Read from the extra "spglexObjid"; it keys GetDate, getSpls and the tv_fujian image lookup.
     */
    private String batchNo;


    private List<Map<String, String>> marketDataNew = new ArrayList<Map<String, String>>();
    /**
     * Null until getSpls succeeds; both createShenPiLiuChengView and the rvLs adapter read its
     * size to find the last history row.
     */
    private List<Map<String, String>> marketData;
    /**
     * Null until GetDate succeeds; the attachment row click reads fkbxId from it, and an exception
     * there is caught and printed.
     */
    private JSONObject commonBase;
    /**
     * Overwritten by each GetShcl reply with the image paths it returned.
     */
    private ArrayList<String> picDate;
    private List<Map<String, String>> marketDataPicture;
    public List<String> shenheType = new ArrayList<String>();
    /**
     * Order matters: the layout must be set before ButterKnife.bind, and bind must run before
     * initView, which dereferences the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_tongyongshenpi);
        ButterKnife.bind(this);

        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);

        initView();
        initDate();
    }

    /**
     * Reads the item from Intent extras; flags are compared as strings, so only the exact text
     * "true" turns a flag on.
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
        // spglFinish equal to "true" colours the state green1; any other value colours it red.
        tvTitleState.setTextColor(spglFinish.equals("true") ? getResources().getColor(R.color.green1) : getResources().getColor(R.color.red));


        String isFinish = getIntent().getStringExtra("isFinish");
        String isBack = getIntent().getStringExtra("isBack");
        // When isBack is "true", the title bar gains a 撤回 action that calls Deny with an empty
        // remark straight away, without the remark dialog.
        if (isBack.equals("true")) {
            regBack.setTvMoreName("撤回");
            regBack.setMoreListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Deny("");
                }
            });
        }
        // The pending-action container is hidden when isFinish is "true" and shown otherwise.
        llDaichuli.setVisibility(isFinish.equals("true") ? View.GONE : View.VISIBLE);
        // Every view here routes to onClick, but only tv_tongyi, tv_jujue, tv_bohui and tv_fujian
        // have cases there; clicks on the others fall through the switch.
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
        tvFujian.setOnClickListener(this);
        tvGangweizhibiao.setOnClickListener(this);
        tvGuquanfenpei.setOnClickListener(this);
        tvTichengfangan.setOnClickListener(this);
        tvJibencanshu.setOnClickListener(this);
        tvGangweixinzi.setOnClickListener(this);
        // History rows fill their texts from the czls* and jc keys through StringUtils.toString.
        // Rendering a row requires marketData to be set, because the last-row check reads its
        // size.
        rvLs.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_shenhe_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Map<String, String> s) {

                helper.setText(R.id.tv_name, StringUtils.toString(s.get("czlsCzry")));
                helper.setText(R.id.tv_time, StringUtils.toString(s.get("czlsCzsj")));
                helper.setText(R.id.tv_state, StringUtils.toString(s.get("czlsCzsm")));
                helper.setText(R.id.tv_jc, StringUtils.toString(s.get("jc")));


                // With three entries the row at position 2 is last and its view_line is hidden.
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
        // Pull to refresh only stops the spinner; nothing is reloaded.
        rvLs.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvLs.setRefreshing(false);
            }
        });
        // Each attachment row shows its title; tapping tv_pic calls Infos.GetShcl with
        // commonBase's fkbxId and that title, so it needs GetDate to have succeeded first.
        rvFujian.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_fujianxinxi) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Map<String, String> s) {

                helper.setText(R.id.tv_title_name, s.get("title"));
                helper.setOnClickListener(R.id.tv_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            Infos.GetShcl(ApprovatongyongshenpiActivity.this, StringUtils.toString(commonBase.get("fkbxId")), s.get("title"));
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
        // As with rvLs, refreshing just stops the spinner.
        rvFujian.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                rvFujian.setRefreshing(false);
            }
        });
        // Both requests are sent together and are independent, so their replies may arrive in
        // either order.
        GetDate();
        getSpls();

    }

    /**
     * Called from onCreate after initView; the body is empty.
     */
    private void initDate() {

    }


    /**
     * Only delegates to BasicActivity.
     */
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
     * Success-style dialog whose confirm button dismisses it, finishes all activities through
     * AppManager, clears Infos data and opens LoginActivity.
     */
    private void showMsg(String rspmsg) {
        final SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        Intent mIntent = new Intent(ApprovatongyongshenpiActivity.this, LoginActivity.class);
                        startActivity(mIntent);
                    }
                });
        try {
            // Showing is skipped while the activity is finishing, and any exception thrown by show
            // is caught and printed.
            if (!isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * tv_tongyi sends Agree at once with no confirmation. tv_jujue opens the remark dialog with 2,
     * which sends Deny, and tv_bohui opens it with 3, which sends Back. These numbers must match
     * the branches in showMark.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tongyi:
                Agree();
                break;
            case R.id.tv_jujue:
                showMark(2);
                break;
            case R.id.tv_bohui:
                showMark(3);

                break;
            // Requests images for batchNo with the type "附件信息", which GetShcl turns into a request
            // without a type field.
            case R.id.tv_fujian:

                try {
                    GetShcl(batchNo, "附件信息");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }


    /**
     * Builds {batchNo[, type]}, encrypts its JSON text with AESUtils.encry, wraps it as {"req":
     * ...} and posts the UTF-8 bytes as application/json to Urls.getShcl. On the success code it
     * decrypts data: the exact text "[]" shows a no-data toast, otherwise the list of image paths
     * opens in the picture pager.
     */
    private void GetShcl(String batchno, final String type) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject.put("batchNo", batchno);

            // the attachment overview is requested without a type filter
            if (!type.equals("附件信息")) {
                jsonObject.put("type", type);
            }

            // The same {"req": encrypted JSON} envelope is used by every request in this activity.
            jsonObject1.put("req", AESUtils.encry(jsonObject.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(jsonObject1.toString().getBytes("UTF-8"));

            HttpUtil.mPost(this, Urls.getShcl, entity, "application/json", new JsonHttpResponseHandler() {

                @RequiresApi(api = Build.VERSION_CODES.O)
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // The code is compared with Infos.Success through Object.equals, so type
                        // and value must both match.
                        if (response.get("code").equals(Infos.Success)) {

                            String returnJson = AESUtils.decry(response.getString("data"));
                            if (returnJson.equals("[]")) {
                                T.ss("查无数据");

                                return;
                            } else {

                                JSONArray jsonArray = new JSONArray(returnJson);
                                ArrayList<String> url = new ArrayList<>();
                                // fastjson parses the array using the Type from a Gson TypeToken,
                                // giving a list of path strings.
                                picDate = JSON.parseObject(jsonArray.toString(), new TypeToken<List<String>>(){}.getType());
                                // Each path is prefixed with AppContext.getPicUrl(); for paths
                                // "a.jpg" and "b.jpg" the list becomes picUrl+"a.jpg",
                                // picUrl+"b.jpg".
                                for (int i = 0; i <picDate.size() ; i++) {
                                    url.add(AppContext.getPicUrl()+picDate.get(i));
                                }

                                // The pager opens at index 0, allows downloads into
                                // "pictureviewer" and uses pic_loading as placeholder.
                                PictureConfig config = new PictureConfig.Builder()
                                        .setListData(url)
                                        .setPosition(0)
                                        .setDownloadPath("pictureviewer")
                                        .needDownload(true)
                                        .setPlacrHolder(R.mipmap.pic_loading)
                                        .build();

                                ImagePagerActivity.startActivity(ApprovatongyongshenpiActivity.this, config);
                            }

                        } else if (!response.getString("code").equals(Infos.tokenFail)) {
                            T.ss("暂无数据");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // onFinish also dismisses, and the handler calls it after a failure as well,
                    // so dismissLoadingDialog can run twice for one failed request.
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
     * Posts batchNo and Infos.staffId to Urls.getTYSP. data is decrypted once for the "[]" check
     * and again for parsing; the parsed commonBase object fills the number, store, urgency,
     * summary and remark texts.
     */
    private void GetDate() {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject.put("batchNo", batchNo);
            jsonObject.put("ryId", Infos.staffId);

            jsonObject1.put("req", AESUtils.encry(jsonObject.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(jsonObject1.toString().getBytes("UTF-8"));

            HttpUtil.mPost(this, Urls.getTYSP, entity, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                T.ss("查无数据");

                                return;
                            } else {
                                JSONObject data = new JSONObject(AESUtils.decry(response.getString("data")));

                                // Kept as a field because the attachment row click later reads
                                // fkbxId from it.
                                commonBase = new JSONObject(data.get("commonBase").toString());
                                tvShenpibianhao.setText(StringUtils.toString(commonBase.get("fkbxId")));
                                // tvTitleCompany and tvMendian both show the same storeJc value.
                                tvTitleCompany.setText(StringUtils.toString(commonBase.get("storeJc")));
                                tvMendian.setText(StringUtils.toString(commonBase.get("storeJc")));
                                tvJinjichengdu.setText(StringUtils.toString(commonBase.get("tyspJjcdname")));
                                zhaiyao.setText(StringUtils.toString(commonBase.get("tyspZy")));
                                beizhu.setText(StringUtils.toString(commonBase.get("tyspBz")));
                            }
                        } else if (!response.getString("code").equals(Infos.tokenFail)) {
                            // Non-success codes other than a token failure show the server's msg.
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
         * Posts batchNo to Urls.getSpls and turns each history entry into a row appended to
         * llDetail. llDetail is never cleared here, so a second call would append the rows again.
         */
        private void getSpls() {
            try {
                JSONObject jsonObject = new JSONObject();
                JSONObject jsonObject1 = new JSONObject();

                jsonObject.put("batchNo", batchNo);

                jsonObject1.put("req", AESUtils.encry(jsonObject.toString()));
                ByteArrayEntity entity = new ByteArrayEntity(jsonObject1.toString().getBytes("UTF-8"));

                HttpUtil.mPost(this, Urls.getSpls, entity, "application/json", new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        try {
                            if (response.get("code").equals(Infos.Success)) {

                                String returnJson = AESUtils.decry(response.getString("data"));
                                if (returnJson.equals("[]")) {
                                    T.ss("查无数据");

                                    return;
                                } else {
                                    // marketData has to be set before the loop, because
                                    // createShenPiLiuChengView reads its size to find the last
                                    // row. Each entry supplies czlsCzry, czlsCzsj, czlsCzsm and jc.
                                    marketData = JSON.parseObject(returnJson.toString(), new TypeToken<List<Map<String, String>>>(){}.getType());
                                    for (int i = 0; i < marketData.size(); i++) {
                                        // Rows keep the server's order; the index lets the row
                                        // builder hide the line on the last one.
                                        llDetail.addView(createShenPiLiuChengView(marketData.get(i), i));
                                    }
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
     * Sends approveId=tableIndex, approveVersion=spglVersion, approveUserId=Infos.staffId,
     * actUserId=Infos.userName and the remark to Urls.Back. A success reply whose data decrypts to
     * "[]" only shows the no-data toast and keeps the screen open.
     */
    private void Back(String remark) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject.put("approveId", tableIndex);
            jsonObject.put("approveVersion", spglVersion);
            jsonObject.put("approveUserId", Infos.staffId);
            jsonObject.put("actUserId", Infos.userName);
            jsonObject.put("remark", remark);
            jsonObject1.put("req", AESUtils.encry(jsonObject.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(jsonObject1.toString().getBytes("UTF-8"));

            HttpUtil.mPost(this, Urls.Back, entity, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {

                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                T.ss("查无数据");

                                return;
                            } else {
                                T.ss(response.getString("msg"));
                                // Infos.isFresh is a shared static flag; Agree and Deny also set
                                // it to 1 before finishing.
                                Infos.isFresh = 1;
                                finish();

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
     * Same request fields as Back without a remark, posted to Urls.Agree; tv_tongyi calls it with
     * no confirmation.
     */
    private void Agree() {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject.put("approveId", tableIndex);
            jsonObject.put("approveVersion", spglVersion);
            jsonObject.put("approveUserId", Infos.staffId);
            jsonObject.put("actUserId", Infos.userName);
            jsonObject1.put("req", AESUtils.encry(jsonObject.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(jsonObject1.toString().getBytes("UTF-8"));

            HttpUtil.mPost(this, Urls.Agree, entity, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {

                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                T.ss("查无数据");

                                return;
                            } else {
                                T.ss(response.getString("msg"));
                                Infos.isFresh = 1;
                                finish();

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
     * Used both by the remark dialog (type 2) and by the title bar withdraw action, which passes
     * an empty remark.
     */
    private void Deny(String remark) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject.put("remark", remark);
            jsonObject.put("approveId", tableIndex);
            jsonObject.put("approveVersion", spglVersion);
            jsonObject.put("approveUserId", Infos.staffId);
            jsonObject.put("actUserId", Infos.userName);
            jsonObject1.put("req", AESUtils.encry(jsonObject.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(jsonObject1.toString().getBytes("UTF-8"));

            HttpUtil.mPost(this, Urls.Deny, entity, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                T.ss("查无数据");

                                return;
                            } else {
                                T.ss(response.getString("msg"));
                                Infos.isFresh = 1;
                                finish();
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
     * Builds one history row by hand for llDetail. Unlike the rvLs adapter, values are set
     * directly from the map without StringUtils.toString.
     */
    private View createShenPiLiuChengView(Map<String, String> date, final int i) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Inflating with a null parent drops the root's layout parameters, so full width and wrap
        // height are set explicitly below.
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

        // the last entry of the history has no connecting line
        if (i == marketData.size() - 1) {
            view_line.setVisibility(View.GONE);
        }


        return view;
    }

    /**
     * Remark dialog: the cancel button only dismisses; the confirm button reads the edit text and
     * dispatches by type, 1 to Agree, 2 to Deny and 3 to Back. Any other type just dismisses. The
     * remark may be empty.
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
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        textQrzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The request is started before dismissing; its callbacks do not depend on the
                // dialog.
                if (type == 1) {
                    Agree();
                } else if (type == 2) {
                    Deny(editText.getText().toString());
                } else if (type == 3) {
                    Back(editText.getText().toString());
                }
                dialog.dismiss();

            }
        });

        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Width is 85% of the display width, cast down to int; a 1080 px wide display gives 918
        // px.
        dialog.getWindow().setLayout((int) (display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touches outside do not close it; only the two buttons or the back key do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
