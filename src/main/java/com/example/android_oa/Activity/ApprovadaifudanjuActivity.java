/*
 * Shows one approval record from the ids in the starting Intent, loads its details and history
 * from the server, and posts Agree, Deny or Back decisions. onCreate binds the views, then
 * initView copies the extras into fields, sets up both lists and starts GetDate and getSpls. Every
 * request uses one envelope: the payload JSON goes through AESUtils.encry, is wrapped as a req
 * object and posted as UTF-8 JSON with HttpUtil.mPost. When the response code equals
 * Infos.Success, its data field goes through AESUtils.decry, and the literal "[]" counts as no
 * data. GetDate stores replacePayBase for the attachment rows to read, and a successful decision
 * finishes the activity.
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
 * The activity is itself the click listener for the title bar, the six detail links and the three
 * decision buttons. onClick tells them apart by view id.
 */
public class ApprovadaifudanjuActivity extends BasicActivity implements View.OnClickListener{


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

    @Bind(R.id.tv_qfdj)
    TextView tvQfdj;

    @Bind(R.id.tv_fpxx)
    TextView tvFpxx;

    @Bind(R.id.tv_yxdj)
    TextView tvYxdj;

    @Bind(R.id.tv_fapiao)
    TextView tvFapiao;

    @Bind(R.id.tv_fapiaobulu)
    TextView tvFapiaobulu;

    @Bind(R.id.tv_shenpibianhao)
    TextView tvShenpibianhao;

    @Bind(R.id.tv_fukuanmendian)
    TextView tvFukuanmendian;

    @Bind(R.id.tv_yingfujine)
    TextView tvYingfujine;

    @Bind(R.id.tv_shifujine)
    TextView tvShifujine;

    @Bind(R.id.tv_youhuijine)
    TextView tvYouhuijine;

    @Bind(R.id.tv_jizhangriqi)
    TextView tvJizhangriqi;

    @Bind(R.id.tv_fashengriqi)
    TextView tvFashengriqi;

    @Bind(R.id.tv_shoukuanzhanghu)
    TextView tvShoukuanzhanghu;

    @Bind(R.id.tv_shenheleixing)
    TextView tvShenheleixing;

    @Bind(R.id.tv_shenheren)
    TextView tvShenheren;

    @Bind(R.id.tv_shenhecailiao)
    TextView tvShenhecailiao;

    @Bind(R.id.tv_fukuanshuoming)
    TextView tvFukuanshuoming;

    @Bind(R.id.tv_fakuanfangshi)
    TextView tvFakuanfangshi;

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


    /**
     * Holds the object found under replacePayBase in the last successful GetDate response, and is
     * null before that. Attachment rows read its fkbxId. Rows are only added after it is assigned,
     * so it is set whenever a row can be clicked.
     */
    private JSONObject replacePayBase;

    private List<Map<String,String>> marketDataNew = new ArrayList<>();
    /**
     * History entries from getSpls; null until that request succeeds. createShenPiLiuChengView
     * reads its size to find the last row.
     */
    private List<Map<String,String>> marketData;

    /**
     * Holds the tfdjShcl entries split on commas. Each GetDate response with a non-empty tfdjShcl
     * replaces the list with a fresh one, so entries never pile up across loads.
     */
    public List<String> shenheType = new ArrayList<>();


    /**
     * These are copied from the Intent in initView. batchNo, taken from the extra spglexObjid, is
     * sent by both loads and to every detail screen, along with splxName. tableIndex and
     * spglVersion identify the approval in Agree, Deny and Back.
     */
    private String spglCzry,spglVersion,tableIndex,splxName,batchNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds the ids in it. bind must run
        // before initView, which uses the bound fields.
        setContentView(R.layout.activity_approval_daifudanju);
        ButterKnife.bind(this);

        regBack.setCanClickDestory(this,true);
        regBack.setOnClickListener(this);

        initView();

        initDate();

    }

    /**
     * Reads the extras, wires the click listeners and list adapters, then fires both requests. The
     * requests come last because they need batchNo and fill views that must already be configured.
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
        // equals is called on the extra itself, so the Intent must supply spglFinish. Exactly
        // "true" colours the state text green; any other value colours it red.
        tvTitleState.setTextColor(spglFinish.equals("true") ? getResources().getColor(R.color.green1) : getResources().getColor(R.color.red));


        String isFinish = getIntent().getStringExtra("isFinish");
        // isFinish is also required. "true" hides llDaichuli, and every other value, including
        // "True", shows it.
        llDaichuli.setVisibility(isFinish.equals("true") ? View.GONE : View.VISIBLE);

        tvTongyi.setOnClickListener(this);
        tvBohui.setOnClickListener(this);
        tvJujue.setOnClickListener(this);


        // Each detail link opens its own screen from onClick.
        tvZhangwu.setOnClickListener(this);
        tvFapiaobulu.setOnClickListener(this);
        tvYxdj.setOnClickListener(this);
        tvFapiao.setOnClickListener(this);
        tvQfdj.setOnClickListener(this);
        tvFpxx.setOnClickListener(this);

        // Each history row shows czlsCzry, czlsCzsj, czlsCzsm and jc through StringUtils.toString.
        // A row hides its separator when its position is the last index of marketData; with four
        // entries, only position 3 loses view_line.
        rvLs.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_shenhe_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Map<String, String> map) {

                helper.setText(R.id.tv_name, StringUtils.toString(map.get("czlsCzry")));
                helper.setText(R.id.tv_time, StringUtils.toString(map.get("czlsCzsj")));
                helper.setText(R.id.tv_state, StringUtils.toString(map.get("czlsCzsm")));
                helper.setText(R.id.tv_jc, StringUtils.toString(map.get("jc")));

                if (helper.getPosition() == marketData.size() - 1) {
                    helper.setVisible(R.id.view_line, false);
                }

            }
        });
        // Item taps do nothing in either list. In the attachment list, only the tv_pic view inside
        // a row responds.
        rvLs.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Pull-to-refresh only stops the spinner. No request is repeated, so the list keeps what
        // was loaded.
        rvLs.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                rvLs.setRefreshing(false);
            }
        });



        // Each attachment row is one map with the single key title, built by GetDate from
        // tfdjShcl.
        rvFujian.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String,String>, BaseViewHolder>(R.layout.item_fujianxinxi) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, final Map<String,String> map) {

                helper.setText(R.id.tv_title_name,map.get("title"));
                helper.setOnClickListener(R.id.tv_pic, new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {

                        try {
                            // Passes the record's fkbxId and the row's title to Infos.GetShcl.
                            // replacePayBase.get throws JSONException when fkbxId is absent, and
                            // the catch prints that and anything GetShcl throws, so the click ends
                            // normally.
                            Infos.GetShcl(ApprovadaifudanjuActivity.this, StringUtils.toString(replacePayBase.get("fkbxId")),map.get("title"));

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
        // Same as the history list: the refresh gesture only clears the spinner.
        rvFujian.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                rvFujian.setRefreshing(false);
            }
        });

        // The two requests start one after the other without waiting. Each shows the loading
        // dialog in onStart and dismisses it in onFinish.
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
     * Builds a success-type dialog. Its confirm button dismisses the dialog, finishes every
     * activity AppManager tracks, clears Infos data and starts LoginActivity, in that order.
     */
    private void showMsg(String rspmsg) {

        final SweetAlertDialog sad = new SweetAlertDialog(ApprovadaifudanjuActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        //结束
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        //跳转
                        Intent intent = new Intent(ApprovadaifudanjuActivity.this, LoginActivity.class);
                        startActivity(intent);

                    }
                });

        try {
            // isFinishing keeps the dialog from being shown by an activity that is already
            // closing, whose window would refuse it. The try prints anything show still throws.
            if (!isFinishing()) {
                sad.show();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * tv_tongyi posts Agree at once, with no remark. tv_jujue and tv_bohui first open showMark to
     * collect one. Any other id, including the title bar's, matches no case and does nothing here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_zhangwu:
                // All six detail screens get the same two extras, batchNo and splxName; only the
                // target activity differs.
                Intent intent1 = new Intent(this,ZhangWuActivity.class);
                intent1.putExtra("batchNo",batchNo);
                intent1.putExtra("splxName",splxName);
                        startActivity(intent1);
                break;
            case R.id.tv_qfdj:
                Intent intent5 = new Intent(this,RvDaiFuDanJuActivity.class);
                intent5.putExtra("batchNo",batchNo);
                intent5.putExtra("splxName",splxName);
                startActivity(intent5);
                break;
            case R.id.tv_yxdj:
                Intent intent3 = new Intent(this,RvYiXuanDanJuActivity.class);
                intent3.putExtra("batchNo",batchNo);
                intent3.putExtra("splxName",splxName);
                startActivity(intent3);
                break;
            case R.id.tv_fpxx:
                Intent intent4 = new Intent(this,RvDaiFuFaPiaoActivity.class);
                intent4.putExtra("batchNo",batchNo);
                intent4.putExtra("splxName",splxName);
                startActivity(intent4);
                break;
            case R.id.tv_fapiao:
                Intent intent2 = new Intent(this,RvFaPiaoActivity.class);
                intent2.putExtra("batchNo",batchNo);
                intent2.putExtra("splxName",splxName);
                startActivity(intent2);
                break;
            case R.id.tv_fapiaobulu:
                Intent intent = new Intent(this,RvFaPiaoBuRuActivity.class);
                intent.putExtra("batchNo",batchNo);
                intent.putExtra("splxName",splxName);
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

        }
    }

    /**
     * Loads the record for batchNo, sending the staff id as ryId. It fills the detail TextViews
     * from replacePayBase and rebuilds the attachment list.
     */
    private void GetDate() {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();

            data.put("batchNo", batchNo);
            data.put("ryId", Infos.staffId);

            // The encrypted payload becomes the value of req, and the wrapper is sent as UTF-8
            // bytes. getBytes(String) declares a checked exception, which the outer catch covers
            // along with any JSONException from put.
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            //用Post请求服务器
            HttpUtil.mPost(this, Urls.getDFDJ, entity, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    try {


                        // Only a code equal to Infos.Success has its data decoded. Any other code
                        // shows the server's msg, except Infos.tokenFail, which shows nothing
                        // here.
                        if (response.get("code").equals(Infos.Success)) {

                            String res = AESUtils.decry(response.getString("data"));


                            // A decoded body of exactly "[]" shows a no-data message and leaves
                            // every view and replacePayBase unchanged.
                            if (res.equals("[]")) {
                                T.ss("查无数据");
                            } else {


                                JSONObject jsonObject = new JSONObject(res);


                                // The nested value is turned into a string and parsed again. This
                                // works whether the server sends it as an object or as a JSON
                                // string.
                                replacePayBase = new JSONObject(jsonObject.get("replacePayBase").toString());

                                        // JSONObject.get throws for a missing key. One absent
                                        // field therefore skips every later setText and the
                                        // attachment list, and the catch below only prints it.
                                        tvShenpibianhao.setText(StringUtils.toString(replacePayBase.get("fkbxId")));
                                        tvTitleCompany.setText(StringUtils.toString(replacePayBase.get("storeJc")));
                                        tvFukuanmendian.setText(StringUtils.toString(replacePayBase.get("fkmd")));
                                        tvYingfujine.setText(StringUtils.toString(replacePayBase.get("tfdjYfje")));
                                        tvShifujine.setText(StringUtils.toString(replacePayBase.get("tfdjSfje")));
                                        tvYouhuijine.setText(StringUtils.toString(replacePayBase.get("tfdjTzje")));
                                        tvJizhangriqi.setText(StringUtils.toString(replacePayBase.get("tfdjDjrq")));
                                        tvFashengriqi.setText(StringUtils.toString(replacePayBase.get("tfdjDkrq")));
                                        tvShoukuanzhanghu.setText(StringUtils.toString(replacePayBase.get("tfdjSkzhinfo")));
                                        tvShenheleixing.setText(StringUtils.toString(replacePayBase.get("shlxName")));
                                        tvShenheren.setText(StringUtils.toString(replacePayBase.get("tfdjShr")));
                                        tvShenhecailiao.setText(StringUtils.toString(replacePayBase.get("tfdjShcl")));
                                        tvFukuanshuoming.setText(StringUtils.toString(replacePayBase.get("tfdjFksm")));
                                        tvFakuanfangshi.setText(StringUtils.toString(replacePayBase.get("dkfs")));

                                // The attachment list is rebuilt only when tfdjShcl is non-empty;
                                // otherwise rvFujian keeps its earlier rows. For example, "A,B"
                                // gives shenheType [A, B] and two rows titled A and B.
                                if (!StringUtils.toString(replacePayBase.get("tfdjShcl")).equals("")) {
                                    shenheType = new ArrayList<>();

                                    // String.split drops trailing empty strings, so "A,B," still
                                    // yields two entries, while "A,,B" yields three with an empty
                                    // middle one.
                                    String[] fkbxShcls = replacePayBase.get("tfdjShcl").toString().split(",");
                                    List<Map<String,String>> list = new ArrayList<>();
                                    for (String fkbxShcl : fkbxShcls) {
                                        shenheType.add(fkbxShcl);

                                        Map<String,String> d = new HashMap<>();
                                        d.put("title",fkbxShcl);
                                        list.add(d);
                                    }
                                    if (shenheType.size() <= 0) {
                                        return;
                                    }

                                    rvFujian.setNewData(list);
                                    // The argument grows by 180 per entry: three entries pass 540.
                                    rvFujian.setRecyclerView(shenheType.size() * 180);
                                }

                            }


                        } else {
                            if (!response.getString("code").equals(Infos.tokenFail)) {
                                T.ss(response.getString("msg"));

                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // Failure and finish both dismiss the loading dialog. The loopj handler calls
                // onFinish after either onSuccess or onFailure.
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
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
     * Loads the approval history for batchNo alone, with no staff id, and appends one llDetail row
     * per entry through createShenPiLiuChengView.
     */
    private void getSpls() {
        try {


            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("batchNo", batchNo);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            //用Post请求服务器
            HttpUtil.mPost(this, Urls.getSpls, entity, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    try {


                        if (response.get("code").equals(Infos.Success)) {

                            String res = AESUtils.decry(response.getString("data"));


                            if (res.equals("[]")) {
                                T.ss("查无数据");
                            } else {

                                // The Type comes from Gson's TypeToken, but fastjson does the
                                // parsing and accepts any java.lang.reflect.Type. Each history
                                // entry becomes a String-to-String map.
                                marketData = JSON.parseObject(res.toString(), new TypeToken<List<Map<String, String>>>() { }.getType());

                                // Rows are appended without clearing llDetail, so each call adds
                                // another full copy of the history. marketData is assigned before
                                // this loop because createShenPiLiuChengView reads its size.
                                for (int i = 0; i < marketData.size(); i++) {

                                    llDetail.addView(createShenPiLiuChengView(marketData.get(i), i));

                                }

                            }


                        } else {
                            // Same code handling as GetDate: tokenFail stays silent and every
                            // other failure code shows msg.
                            if (!response.getString("code").equals(Infos.tokenFail)) {
                                T.ss(response.getString("msg"));

                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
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
     * Posts to Urls.Back with the same four keys as Agree, plus remark, which holds the text typed
     * in showMark.
     */
    private void Back(final String msg) {

        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();

            // approveId and approveVersion come from the Intent extras tableIndex and spglVersion.
            // approveUserId and actUserId come from Infos.staffId and Infos.userName.
            data.put("approveId", tableIndex);
            data.put("approveVersion", spglVersion);
            data.put("approveUserId", Infos.staffId);
            data.put("actUserId", Infos.userName);
            data.put("remark", msg);

            req.put("req", AESUtils.encry(data.toString()));

            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            //用Post请求服务器
            HttpUtil.mPost(this, Urls.Back, entity, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    try {


                        if (response.get("code").equals(Infos.Success)) {

                            String res = AESUtils.decry(response.getString("data"));


                            // A success with a body other than "[]" shows the server msg, sets
                            // Infos.isFresh to 1 and closes this screen. A "[]" body leaves the
                            // screen open, so the user can try again.
                            if (res.equals("[]")) {
                                T.ss("查无数据");
                            } else {
                                T.ss(response.getString("msg"));

                                Infos.isFresh = 1;
                                finish();
                            }


                        } else {
                            if (!response.getString("code").equals(Infos.tokenFail)) {
                                T.ss(response.getString("msg"));

                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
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
     * Posts to Urls.Agree with approveId, approveVersion, approveUserId and actUserId, but no
     * remark. onClick calls it directly for tv_tongyi.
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
            //用Post请求服务器
            HttpUtil.mPost(this, Urls.Agree, entity, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    try {


                        if (response.get("code").equals(Infos.Success)) {

                            String res = AESUtils.decry(response.getString("data"));


                            if (res.equals("[]")) {
                                T.ss("查无数据");
                            } else {
                                T.ss(response.getString("msg"));

                                // Same close-on-success order as Back: isFresh is set before
                                // finish().
                                Infos.isFresh = 1;
                                finish();

                            }


                        } else {
                            if (!response.getString("code").equals(Infos.tokenFail)) {
                                T.ss(response.getString("msg"));

                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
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
     * Posts to Urls.Deny with remark plus the same four keys as Agree. A remark left blank in the
     * dialog is sent as an empty string.
     */
    private void Deny(final String remark) {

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
            //用Post请求服务器
            HttpUtil.mPost(this, Urls.Deny, entity, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    try {


                        if (response.get("code").equals(Infos.Success)) {

                            String res = AESUtils.decry(response.getString("data"));


                            if (res.equals("[]")) {
                                T.ss("查无数据");
                            } else {
                                T.ss(response.getString("msg"));

                                // Same close sequence as Agree and Back.
                                Infos.isFresh = 1;

                                finish();


                            }


                        } else {
                            if (!response.getString("code").equals(Infos.tokenFail)) {
                                T.ss(response.getString("msg"));

                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    dismissLoadingDialog();
                }

                // Both loading-dialog callbacks dismiss it, as in the other requests, so the
                // dialog closes whichever way the post ends.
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
     * Builds one history row for llDetail outside any adapter, using item_shenhe_list and the same
     * four keys as the rvLs adapter. Unlike the adapter, it sets the raw map values without
     * StringUtils.toString.
     */
    private View createShenPiLiuChengView(Map<String, String> date, int i) {

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LayoutInflater mInflater2 = LayoutInflater.from(this);
        // Inflating with a null parent drops the root layout params from the XML. That is why
        // full-width, wrap-content params are set here before llDetail adds the view.
        View view = mInflater2.inflate(R.layout.item_shenhe_list, null);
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

        // the last entry of the history has no separator line
        if (marketData != null && i == marketData.size() - 1) {
            view_line.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Remark dialog for a decision: type 1 sends Agree, 2 sends Deny and 3 sends Back with the
     * typed text. onClick passes 2 for tv_jujue and 3 for tv_bohui.
     */
    private void showMark(final int type) {

        // A new dialog with the alert_dialog style is built on every call. Its layout supplies the
        // two buttons and the remark field.
        final Dialog dialog = new Dialog(this, R.style.alert_dialog);

        LayoutInflater inflater1 = LayoutInflater.from(this);
        final View v = inflater1.inflate(R.layout.activity_unsubscribe_dialog, null);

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


                // Confirm dismisses first, then reads the remark as it stands at that moment and
                // dispatches on type. An empty remark is still sent.
                dialog.dismiss();
                if (type == 1) {
                    Agree();
                } else if (type == 2){

                    Deny(editText.getText().toString());
                } else if (type == 3) {
                    Back(editText.getText().toString());
                }

            }
        });


        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);

        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用

        // The width is 85% of the display width, cut to an int: a 1080-pixel display gives 918.
        // The height wraps the content.
        dialog.getWindow().setLayout((int) (d.getWidth() * 0.85),
                WindowManager.LayoutParams.WRAP_CONTENT);

        // Outside touches do not close the dialog; but_fqzx dismisses it without sending anything.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


}
