/*
 * Displays one record keyed by batchNo and posts actions on it. onCreate binds the views, then
 * initView copies the intent extras into fields, sets up the attachment and history lists and
 * starts two requests through HttpUtil.mPost. GetDate fills the detail views and attachment rows
 * and keeps the record as fkbxto, while getSpls keeps marketData and appends one history row per
 * entry to llDetail. Each request sends its payload through AESUtils.encry under a "req" key, and
 * a reply counts as data only when its code equals Infos.Success and its decrypted data is not
 * "[]". Agree posts at once; Deny and Back first collect a remark in a dialog.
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

public class ApprovalFukuanDanActivity extends BasicActivity implements View.OnClickListener {

    /**
     * Read from the "spglVersion" extra and sent as approveVersion by Agree, Deny and Back.
     */
    private String spglVersion;
    private String spglCzry;
    /**
     * Forwarded together with batchNo to each detail screen opened from onClick.
     */
    private String splxName;
    /**
     * Sent as approveId in all three actions.
     */
    private String tableIndex;
    /**
     * History entries parsed by getSpls; both row builders compare a row's position with its size
     * to find the last row.
     */
    private List<Map<String, String>> marketData;
    /**
     * Read from the "spglexObjid" extra rather than a "batchNo" extra; it keys both load requests
     * and is forwarded to the detail screens.
     */
    private String batchNo;
    /**
     * Replaced with a freshly parsed object on each successful GetDate reply, and kept so that
     * attachment taps can read from it later.
     */
    private JSONObject fkbxto;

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
    @Bind(R.id.tv_baoxiaoren)
    TextView tvBaoxiaoren;
    @Bind(R.id.tv_riqi)
    TextView tvRiqi;
    @Bind(R.id.tv_jinjichengdu)
    TextView tvJinjichengdu;
    @Bind(R.id.tv_yingfujine)
    TextView tvYingfujine;
    @Bind(R.id.tv_shifujine)
    TextView tvShifujine;
    @Bind(R.id.tv_youhuijine)
    TextView tvYouhuijine;
    @Bind(R.id.tv_shoukuanzhanghu)
    TextView tvShoukuanzhanghu;
    @Bind(R.id.tv_fukuanshuoming)
    TextView tvFukuanshuoming;
    @Bind(R.id.tv_hetongmingcheng)
    TextView tvHetongmingcheng;
    @Bind(R.id.tv_shenheleixing)
    TextView tvShenheleixing;
    @Bind(R.id.tv_piaojuzongshu)
    TextView tvPiaojuzongshu;
    @Bind(R.id.tv_shenheren)
    TextView tvShenheren;
    @Bind(R.id.tv_shenhecailiao)
    TextView tvShenhecailiao;
    @Bind(R.id.tv_shifouyoupiao)
    TextView tvShifouyoupiao;
    @Bind(R.id.tv_dakuanfangshi)
    TextView tvDakuanfangshi;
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

    private List<Map<String, String>> marketDataNew = new ArrayList<>();
    /**
     * Attachment titles split from fkbxShcl, replaced by a new list each time GetDate finds a
     * non-empty value.
     */
    public List<String> shenheType = new ArrayList<>();

    /**
     * Order matters here. setContentView must come before ButterKnife.bind, whose binder looks up
     * every bound id in the content view, and bind must come before initView, which uses the bound
     * fields at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_fukuan);
        ButterKnife.bind(this);

        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        initView();
        initDate();
    }

    /**
     * Reads the extras, wires the click listeners, configures both lists and then starts both
     * loads. "spglFinish" and "isFinish" are compared by calling equals on the extra itself, so
     * both extras must be present in the intent.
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
        // Example: a spglFinish of "true" gives green1, while "false" or any other text gives red.
        tvTitleState.setTextColor(spglFinish.equals("true") ? getResources().getColor(R.color.green1) : getResources().getColor(R.color.red));
        String isFinish = getIntent().getStringExtra("isFinish");
        // llDaichuli is hidden when isFinish is "true" and shown for any other value.
        llDaichuli.setVisibility(isFinish.equals("true") ? View.GONE : View.VISIBLE);
        // All seven clickable views share this activity as their listener, and onClick tells them
        // apart by view id.
        tvTongyi.setOnClickListener(this);
        tvBohui.setOnClickListener(this);
        tvJujue.setOnClickListener(this);
        tvZhangwu.setOnClickListener(this);
        tvFapiaobulu.setOnClickListener(this);
        tvYxdj.setOnClickListener(this);
        tvFapiao.setOnClickListener(this);

        // This adapter uses the same row layout as createShenPiLiuChengView. It decides which row is
        // last from marketData, so marketData must already be set by getSpls before any row here is
        // bound.
        rvLs.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>,
                BaseViewHolder>(R.layout.item_shenhe_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, final Map<String, String> map) {
                // Each value is wrapped in StringUtils.toString here, whereas
                // createShenPiLiuChengView sets the raw map values.
                holder.setText(R.id.tv_name, StringUtils.toString(map.get("czlsCzry")));
                holder.setText(R.id.tv_time, StringUtils.toString(map.get("czlsCzsj")));
                holder.setText(R.id.tv_state, StringUtils.toString(map.get("czlsCzsm")));
                holder.setText(R.id.tv_jc, StringUtils.toString(map.get("jc")));
                // Example: with three entries, only position 2 hides view_line.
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
        rvLs.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh reloads nothing; the spinner is simply stopped.
                rvLs.setRefreshing(false);
            }
        });

        rvFujian.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>,
                BaseViewHolder>(R.layout.item_fujianxinxi) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, final Map<String, String> map) {
                // Each row's title is one comma-separated entry from fkbxShcl, as built in
                // GetDate.
                holder.setText(R.id.tv_title_name, map.get("title"));
                // A tap on tv_pic passes this row's title, together with the record's fkbxId, to
                // Infos.GetShcl.
                holder.setOnClickListener(R.id.tv_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // fkbxId comes from fkbxto, which GetDate fills. A tap before
                            // that response arrives fails inside the try and is only printed.
                            Infos.GetShcl(ApprovalFukuanDanActivity.this, StringUtils.toString(fkbxto.get("fkbxId")), map.get("title"));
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

        // GetDate and getSpls build separate requests with separate handlers. Nothing orders their
        // replies, and each handler writes only its own views and field.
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
     * Shows a success-type dialog. Its confirm button dismisses the dialog, finishes all
     * activities through AppManager, clears the Infos data and opens LoginActivity.
     */
    private void showMsg(String rspmsg) {
        final SweetAlertDialog sad = new SweetAlertDialog(ApprovalFukuanDanActivity.this, SweetAlertDialog.SUCCESS_TYPE).
                setTitleText("提示").setContentText(rspmsg).
                setConfirmText("确定").
                setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        Intent mintent = new Intent(ApprovalFukuanDanActivity.this, LoginActivity.class);
                        startActivity(mintent);
                    }
                });
        try {
            // Showing a dialog attached to an activity that is finishing can throw, so show is
            // skipped in that case and any other exception is printed.
            if (!isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        Intent i;
        // Reject (tv_jujue) goes through showMark(2), which calls Deny. Send back (tv_bohui) goes
        // through showMark(3), which calls Back. Agree is sent at once, with no dialog.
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
            // All four detail screens receive the same two extras, batchNo and splxName; only the
            // target class differs.
            case R.id.tv_zhangwu:
                i = new Intent(ApprovalFukuanDanActivity.this, ZhangWuActivity.class);
                i.putExtra("batchNo", batchNo);
                i.putExtra("splxName", splxName);
                startActivity(i);
                break;
            case R.id.tv_fapiaobulu:
                i = new Intent(ApprovalFukuanDanActivity.this, RvFaPiaoBuRuActivity.class);
                i.putExtra("batchNo", batchNo);
                i.putExtra("splxName", splxName);
                startActivity(i);
                break;
            case R.id.tv_yxdj:
                i = new Intent(ApprovalFukuanDanActivity.this, RvYiXuanDanJuActivity.class);
                i.putExtra("batchNo", batchNo);
                i.putExtra("splxName", splxName);
                startActivity(i);
                break;
            case R.id.tv_fapiao:
                i = new Intent(ApprovalFukuanDanActivity.this, RvFaPiaoActivity.class);
                i.putExtra("batchNo", batchNo);
                i.putExtra("splxName", splxName);
                startActivity(i);
                break;
        }
    }

    /**
     * Posts batchNo and Infos.staffId as ryId, fills the detail views from the reply and stores
     * fkbxto for later attachment taps.
     */
    private void GetDate() {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("batchNo", batchNo);
            data.put("ryId", Infos.staffId);
            req.put("req", AESUtils.encry(data.toString()));
            // The body is a JSON object with a single key, "req", whose value is AESUtils.encry of
            // the payload text, sent as UTF-8 bytes.
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovalFukuanDanActivity.this, Urls.getFK, entity, "application/json", new JsonHttpResponseHandler() {
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // Any code other than Infos.Success passes its msg to T.ss, except a code
                        // equal to Infos.tokenFail, which this handler ignores.
                        if (response.get("code").equals(Infos.Success)) {
                            // Decrypted data of exactly "[]" means no record. Otherwise the data
                            // is decrypted a second time below so it can be parsed.
                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                T.ss("查无数据");
                            } else {
                                JSONObject jsonObject = new JSONObject(AESUtils.decry(response.getString("data")));
                                tvTitleCompany.setText(jsonObject.getString("storeJc"));

                                // get may return a nested object or a string of JSON, and passing
                                // either through toString into a new JSONObject handles both the
                                // same way.
                                fkbxto = new JSONObject(jsonObject.get("fkbxto").toString());

                                tvShenheleixing.setText(StringUtils.toString(fkbxto.get("shlxName")));
                                tvBaoxiaoren.setText(StringUtils.toString(fkbxto.get("fkbxBxry")));
                                tvShenpibianhao.setText(StringUtils.toString(fkbxto.get("fkbxId")));
                                tvRiqi.setText(StringUtils.toString(fkbxto.get("fkbxDjrq")));
                                // The codes "1", "2" and "3" each map to a fixed label. Any other
                                // value, including an empty one, leaves tvJinjichengdu as it was.
                                String jjcd = StringUtils.toString(fkbxto.get("fkbxJjcdindex"));
                                switch (jjcd) {
                                    case "1":
                                        tvJinjichengdu.setText("正常");
                                        break;
                                    case "2":
                                        tvJinjichengdu.setText("重要");
                                        break;
                                    case "3":
                                        tvJinjichengdu.setText("紧急");
                                        break;
                                }
                                tvYingfujine.setText(StringUtils.toString(fkbxto.get("fkbxYfje")));
                                tvShifujine.setText(StringUtils.toString(fkbxto.get("fkbxSfje")));
                                tvYouhuijine.setText(StringUtils.toString(fkbxto.get("fkbxYhje")));
                                tvShoukuanzhanghu.setText(StringUtils.toString(fkbxto.get("skzh")));
                                tvFukuanshuoming.setText(StringUtils.toString(fkbxto.get("fkbxFksm")));
                                tvHetongmingcheng.setText(StringUtils.toString(fkbxto.get("fkbxHtindex")));

                                tvPiaojuzongshu.setText(StringUtils.toString(fkbxto.get("fkbxPjzs")));
                                tvShenheren.setText(StringUtils.toString(fkbxto.get("fkbxShr")));
                                tvShenhecailiao.setText(StringUtils.toString(fkbxto.get("fkbxShcl")));

                                // fkbxShcl is a comma-separated list. Example: "a,b" gives
                                // shenheType [a, b], two attachment rows and a height argument of
                                // 2 * 200 = 400 for setRecyclerView.
                                if (!StringUtils.toString(fkbxto.get("fkbxShcl")).equals("")) {
                                    // A new list each time, so a repeated reply does not add to
                                    // the titles from an earlier one.
                                    shenheType = new ArrayList<>();
                                    String[] fkbxShcls = fkbxto.get("fkbxShcl").toString().split(",");
                                    List<Map<String, String>> dataList = new ArrayList<>();
                                    for (String s : fkbxShcls) {
                                        shenheType.add(s);
                                        Map<String, String> map = new HashMap<>();
                                        map.put("title", s);
                                        dataList.add(map);
                                    }
                                    if (shenheType.size() <= 0) {
                                        return;
                                    }
                                    rvFujian.setNewData(dataList);
                                    rvFujian.setRecyclerView(shenheType.size() * 200);
                                }
                                // Only "1" gives the first label; "0", an empty value or anything
                                // else gives the second.
                                tvShifouyoupiao.setText(StringUtils.toString(fkbxto.get("fkbxSfyp")).equals("1") ? "有票" : "无票");
                                String dkfsStr = StringUtils.toString(fkbxto.get("fkbxDkfs"));
                                // Same pattern as the urgency switch: an unknown code leaves
                                // tvDakuanfangshi unchanged.
                                switch (dkfsStr) {
                                    case "1":
                                        tvDakuanfangshi.setText("现金");
                                        break;
                                    case "2":
                                        tvDakuanfangshi.setText("银行卡");
                                        break;
                                    case "3":
                                        tvDakuanfangshi.setText("库存现金");
                                        break;
                                }
                            }

                        } else if (!response.getString("code").equals(Infos.tokenFail)) {
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        // An exception while reading the reply, such as a missing key, is printed
                        // and stops the update there, and views already set keep their new text.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                    super.onFailure(statusCode, headers, bytes, throwable);
                    dismissLoadingDialog();
                }

                // onFinish runs after either outcome, so the loading dialog shown in onStart is
                // dismissed after a success too.
                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoadingDialog();
                }

                // GetDate, getSpls and the three actions all show the loading dialog here and
                // dismiss it in onFailure and onFinish.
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
     * Posts only batchNo and turns the reply into history rows in llDetail.
     */
    private void getSpls() {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("batchNo", batchNo);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            // This handler applies the same code and "[]" checks as GetDate, with the same
            // messages.
            HttpUtil.mPost(ApprovalFukuanDanActivity.this, Urls.getSpls, entity, "application/json", new JsonHttpResponseHandler() {
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(response.getString("data"));
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                            } else {
                                // fastjson's JSON.parseObject accepts any java.lang.reflect.Type,
                                // so the Gson TypeToken here only supplies the List<Map<String,
                                // String>> type.
                                marketData = JSON.parseObject(data.toString(), new TypeToken<List<Map<String, String>>>() {
                                }.getType());

                                // marketData is assigned before this loop because
                                // createShenPiLiuChengView reads its size. Rows are appended
                                // without clearing llDetail first, so a second successful call
                                // would add a second set of rows.
                                for (int i = 0; i < marketData.size(); i++) {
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
                public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                    super.onFailure(statusCode, headers, bytes, throwable);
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
     * Sends the record back with the remark typed in the dialog. The identifying fields are the
     * same as in Agree and Deny.
     */
    private void Back(String str) {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("approveId", tableIndex);
            data.put("approveVersion", spglVersion);
            data.put("approveUserId", Infos.staffId);
            data.put("actUserId", Infos.userName);
            data.put("remark", str);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            // Posts to Urls.Back, and the reply handling matches Agree and Deny step for step.
            HttpUtil.mPost(ApprovalFukuanDanActivity.this, Urls.Back, entity, "application/json", new JsonHttpResponseHandler() {
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                T.ss("查无数据");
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
                public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                    super.onFailure(statusCode, headers, bytes, throwable);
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
     * Posts the four identifying fields with no remark. A success code with data other than "[]"
     * passes msg to T.ss, sets Infos.isFresh to 1 and finishes the activity, while a "[]" reply
     * keeps the screen open.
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
            HttpUtil.mPost(ApprovalFukuanDanActivity.this, Urls.Agree, entity, "application/json", new JsonHttpResponseHandler() {
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                T.ss("查无数据");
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
                public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                    super.onFailure(statusCode, headers, bytes, throwable);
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
     * Same request and reply handling as Agree, plus the remark from the dialog, posted to
     * Urls.Deny.
     */
    private void Deny(String str) {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("remark", str);
            data.put("approveId", tableIndex);
            data.put("approveVersion", spglVersion);
            data.put("approveUserId", Infos.staffId);
            data.put("actUserId", Infos.userName);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovalFukuanDanActivity.this, Urls.Deny, entity, "application/json", new JsonHttpResponseHandler() {
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                T.ss("查无数据");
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
                public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                    super.onFailure(statusCode, headers, bytes, throwable);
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
     * Builds one history row outside any adapter. Because it is inflated with a null parent, the
     * layout params are set by hand: MATCH_PARENT width and WRAP_CONTENT height.
     */
    private View createShenPiLiuChengView(Map<String, String> date, int index) {
        // 填充自定义布局
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(ApprovalFukuanDanActivity.this).inflate(R.layout.item_shenhe_list,
                null);

        view.setLayoutParams(lp);
        // 通过R类根据ID获得元素
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
        TextView tv_state = (TextView) view.findViewById(R.id.tv_state);
        TextView tv_jc = (TextView) view.findViewById(R.id.tv_jc);
        View view_line = view.findViewById(R.id.view_line);

        // 给元素设置属性值
        tvName.setText(date.get("czlsCzry"));
        // The raw map values are used here, so a missing key gives null, which TextView shows as
        // empty text.
        tv_time.setText(date.get("czlsCzsj"));
        tv_state.setText(date.get("czlsCzsm"));
        tv_jc.setText(date.get("jc"));
        // Example: with four entries, only index 3 hides the divider, so the last row ends without
        // a line.
        if (index == marketData.size() - 1){
            view_line.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Opens a remark dialog and, on confirm, runs the action chosen by type: 1 calls Agree, 2
     * calls Deny and 3 calls Back, while any other type only closes the dialog.
     */
    private void showMark(int type) {
        final Dialog dialog = new Dialog(ApprovalFukuanDanActivity.this, R.style.alert_dialog);
        LayoutInflater inflater = LayoutInflater.from(ApprovalFukuanDanActivity.this);
        View v = inflater.inflate(R.layout.activity_unsubscribe_dialog, null);
        TextView textFqzx = (TextView) v.findViewById(R.id.but_fqzx);
        TextView textQrzx = (TextView) v.findViewById(R.id.but_qrzx);
        // Declared final so the confirm listener reads the text at the moment of the tap. Only
        // Deny and Back use it, and an empty field sends an empty remark.
        final EditText editText = (EditText) v.findViewById(R.id.edit_text);
        dialog.setContentView(v);
        textFqzx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirm closes the dialog before sending the action. Cancel closes it without sending.
        textQrzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // The dialog takes 85 percent of the display width, cast down to an int. Example: a
        // display 1080 wide gives 918.
        dialog.getWindow().setLayout((int) (display.getWidth() * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
        // Touches outside the dialog do not close it, so it ends through its two buttons or the
        // system back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
