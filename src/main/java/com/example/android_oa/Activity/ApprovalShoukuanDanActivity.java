/*
 * Shows one receipt approval record and lets the current staff member approve, reject or return
 * it. initView reads the record's ids from the launching Intent and wires the clicks. It then
 * starts two POST requests together: GetDate fills the detail fields and the attachment list, and
 * getSpls appends the approval history rows to llDetail. Each request body is a JSON object under
 * the key req, passed through AESUtils.encry, and each reply's data is passed through
 * AESUtils.decry. Agree, Deny and Back post a decision built from tableIndex and spglVersion, and
 * on success they set Infos.isFresh to 1 and finish the screen.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

/**
 * One click handler serves all clickable views. The link and action views are wired to it in
 * initView, and onClick dispatches on the view id.
 */
public class ApprovalShoukuanDanActivity extends BasicActivity implements View.OnClickListener {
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
    @Bind(R.id.tv_zhidanren)
    TextView tvZhidanren;
    @Bind(R.id.tv_riqi)
    TextView tvRiqi;
    @Bind(R.id.tv_jine)
    TextView tvJine;
    @Bind(R.id.tv_shoukuanzhanghu)
    TextView tvShoukuanzhanghu;
    @Bind(R.id.tv_shoukuanshuoming)
    TextView tvShoukuanshuoming;
    @Bind(R.id.tv_shenheleixing)
    TextView tvShenheleixing;
    @Bind(R.id.tv_piaojuzongshu)
    TextView tvPiaojuzongshu;
    @Bind(R.id.tv_shenheren)
    TextView tvShenheren;
    @Bind(R.id.tv_shenhecailiao)
    TextView tvShenhecailiao;
    @Bind(R.id.fjxx)
    LinearLayout fjxx;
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
    @Bind(R.id.rv_fujian)
    SwipeRefreshRecyclerView rvFujian;
    /**
     * These values come from Intent extras in initView. tableIndex and spglVersion are sent as
     * approveId and approveVersion in every decision request.
     */
    private String spglCzry;
    private String spglVersion;
    private String tableIndex;
    /**
     * Assigned when getSpls parses the history reply. createShenPiLiuChengView and the rvLs row
     * adapter compare positions against its size to hide the last divider, so both depend on it
     * being set first.
     */
    private List<Map<String, String>> marketData;
    private List<Map<String, String>> marketDataNew = new ArrayList<>();
    /**
     * Rebuilt from scratch in GetDate, one entry per comma-separated part of skdShcl. Its size
     * also sets the attachment list height.
     */
    public List<String> shenheType = new ArrayList<>();//审核材料
    /**
     * Stays null until GetDate succeeds. The attachment click reads fkbxId from it, so a tap
     * before that point fails inside the click handler's try block.
     */
    private JSONObject collectMoneyBaseList;
    /**
     * Read from the extra named spglexObjid. It identifies the record in GetDate and getSpls and
     * is passed to all four detail screens.
     */
    private String batchNo;
    private String splxName;

    /**
     * setContentView must come before ButterKnife.bind, and bind before initView, because initView
     * dereferences the bound fields at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_shoukuan);
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true); // 设置finish当前Activity
        regBack.setOnClickListener(this);
        initView();
        initDate();
    }

    private void initView() {
        // Extras are read without defaults. spglFinish and isFinish are compared with equals
        // below, so the caller must supply both.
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
        // The state text turns green1 only when spglFinish is exactly "true". Any other value
        // turns it red.
        tvTitleState.setTextColor(spglFinish.equals("true") ? getResources().getColor(R.color.green1) : getResources().getColor(R.color.red));
        String isFinish = getIntent().getStringExtra("isFinish");
        // The action bar with approve, reject and return shows only while isFinish is not "true".
        // A finished item therefore offers no decision buttons.
        llDaichuli.setVisibility(isFinish.equals("true") ? View.GONE : View.VISIBLE);
        tvTongyi.setOnClickListener(this);
        tvBohui.setOnClickListener(this);
        tvJujue.setOnClickListener(this);
        tvZhangwu.setOnClickListener(this);
        tvFapiaobulu.setOnClickListener(this);
        tvYxdj.setOnClickListener(this);
        tvFapiao.setOnClickListener(this);
        //列表init
        rvLs.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_shenhe_list) {
            // History row adapter. Each field goes through StringUtils.toString before setText,
            // unlike createShenPiLiuChengView, which sets the raw map values.
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Map<String, String> item) {
                helper.setText(R.id.tv_name, StringUtils.toString(item.get("czlsCzry")));
                helper.setText(R.id.tv_time, StringUtils.toString(item.get("czlsCzsj")));
                helper.setText(R.id.tv_state, StringUtils.toString(item.get("czlsCzsm")));
                helper.setText(R.id.tv_jc, StringUtils.toString(item.get("jc")));
                // Hides the divider on the last row. For example, with 3 history entries the row
                // at position 2 loses its line.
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
        // Pull-to-refresh only stops the spinner at once and fetches nothing. The same holds for
        // rvFujian below.
        rvLs.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvLs.setRefreshing(false);
            }
        });
        //附件信息init
        rvFujian.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_fujianxinxi) {
            // One row per review material name. The row's tv_pic button opens that material
            // through Infos.GetShcl, keyed by the record's fkbxId and the row title.
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Map<String, String> item) {
                helper.setText(R.id.tv_title_name, item.get("title"));
                helper.setOnClickListener(R.id.tv_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any failure, such as collectMoneyBaseList still being null or lacking
                        // fkbxId, is caught and printed, so the tap then does nothing.
                        try {
                            Infos.GetShcl(ApprovalShoukuanDanActivity.this, StringUtils.toString(collectMoneyBaseList.get("fkbxId")), item.get("title"));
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
        // Both requests start together, and neither waits for the other. Each shows the loading
        // dialog on start and dismisses it on finish, so their callbacks may overlap.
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
     * Shows a success-style dialog. Its confirm button finishes every activity tracked by
     * AppManager, clears Infos data and opens LoginActivity, so it acts as a return to login.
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
                        Intent intent = new Intent(ApprovalShoukuanDanActivity.this, LoginActivity.class);
                        ApprovalShoukuanDanActivity.this.startActivity(intent);
                    }
                });
        // The dialog is shown only while the activity is not finishing, because showing one for a
        // closing window can throw. Any other exception from show is caught and printed.
        try {
            if (!isFinishing()) {
                sad.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The four detail links all pass batchNo and splxName. Approve posts at once with no
        // dialog, while reject and return first ask for a remark. Reject (tv_jujue) uses type 2,
        // which ends in Deny; return (tv_bohui) uses type 3, which ends in Back.
        switch (v.getId()) {
            case R.id.tv_zhangwu:
                Intent zhangwuIntent = new Intent(this, ZhangWuActivity.class);
                zhangwuIntent.putExtra("batchNo", batchNo);
                zhangwuIntent.putExtra("splxName", splxName);
                startActivity(zhangwuIntent);
                break;
            case R.id.tv_yxdj:
                Intent yxdjIntent = new Intent(this, RvYiXuanDanJuActivity.class);
                yxdjIntent.putExtra("batchNo", batchNo);
                yxdjIntent.putExtra("splxName", splxName);
                startActivity(yxdjIntent);
                break;
            case R.id.tv_fapiao:
                Intent fapiaoIntent = new Intent(this, RvFaPiaoActivity.class);
                fapiaoIntent.putExtra("batchNo", batchNo);
                fapiaoIntent.putExtra("splxName", splxName);
                startActivity(fapiaoIntent);
                break;
            case R.id.tv_fapiaobulu:
                Intent intent = new Intent(this, RvFaPiaoBuRuActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName", splxName);
                startActivity(intent);
                break;
            case R.id.tv_tongyi:
                //同意
                Agree();
                break;
            case R.id.tv_jujue:
                //拒绝
                showMark(2);
                break;
            case R.id.tv_bohui:
                //驳回
                showMark(3);
                break;
        }
    }

    /**
     * 获取单据信息
     */
    private void GetDate() {
        // The request body is {"req": encry({"batchNo", "ryId"})}, sent as UTF-8 bytes with
        // content type application/json. A failure while building it is caught, and then no
        // request is sent.
        try {
            JSONObject date = new JSONObject();
            JSONObject json = new JSONObject();
            date.put("batchNo", batchNo);
            date.put("ryId", Infos.staffId);
            json.put("req", AESUtils.encry(date.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(json.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.getSK, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // Only a reply whose code equals Infos.Success is parsed. A decrypted data
                        // of "[]" means no record, and no field is filled.
                        if (response.get("code").equals(Infos.Success)) {
                            String decrypted = AESUtils.decry(response.getString("data"));
                            if (decrypted.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(decrypted);
                            // collectMoneyBase is re-parsed from its string form into its own
                            // JSONObject. It is kept in a field because the attachment click reads
                            // fkbxId later.
                            collectMoneyBaseList = new JSONObject(jsonObject.get("collectMoneyBase").toString());
                            //获取审批编号
                            tvShenpibianhao.setText(StringUtils.toString(collectMoneyBaseList.get("fkbxId")));
                            //获取公司名称
                            tvTitleCompany.setText(StringUtils.toString(collectMoneyBaseList.get("storeJc")));
                            //制单人
                            tvZhidanren.setText(StringUtils.toString(collectMoneyBaseList.get("skdJsr")));
                            //日期
                            tvRiqi.setText(StringUtils.toString(collectMoneyBaseList.get("skdRq")));
                            //收款金额
                            tvJine.setText(StringUtils.toString(collectMoneyBaseList.get("skdSkje")));
                            //收款账户
                            tvShoukuanzhanghu.setText(StringUtils.toString(collectMoneyBaseList.get("skdSkzhname")));
                            //收款说明
                            tvShoukuanshuoming.setText(StringUtils.toString(collectMoneyBaseList.get("skdYt")));
                            //审核类型
                            tvShenheleixing.setText(StringUtils.toString(collectMoneyBaseList.get("skdShlxname")));
                            //收款票据总数
                            tvPiaojuzongshu.setText(StringUtils.toString(collectMoneyBaseList.get("skdPjzs")));
                            //收款审核人
                            tvShenheren.setText(StringUtils.toString(collectMoneyBaseList.get("skdShr")));
                            //收款审核材料
                            tvShenhecailiao.setText(StringUtils.toString(collectMoneyBaseList.get("skdShcl")));
                            // Attachment rows are built only when skdShcl is non-empty. For
                            // example, "A,B" gives two rows titled A and B and a list height
                            // argument of 2 * 180 = 360.
                            if (!StringUtils.toString(collectMoneyBaseList.get("skdShcl")).equals("")) {
                                shenheType = new ArrayList<>();
                                String data = collectMoneyBaseList.get("skdShcl").toString();
                                String[] strArr = data.split(",");
                                List<Map<String, String>> list = new ArrayList<>();
                                for (String aStrArr : strArr) {
                                    shenheType.add(aStrArr);
                                    Map<String, String> d = new HashMap<>();
                                    d.put("title", aStrArr);
                                    list.add(d);
                                }
                                // split drops trailing empty parts, so a value such as "," yields
                                // no elements. In that case the method returns early and leaves
                                // the attachment list as it was.
                                if (shenheType.size() <= 0) {
                                    return;
                                }
                                rvFujian.setNewData(list);
                                rvFujian.setRecyclerView(shenheType.size() * 180);
                            }
                        } else {
                            // Error replies show their msg unless the code equals Infos.tokenFail,
                            // which stays silent here.
                            if (!response.getString("code").equals(Infos.tokenFail)) {
                                T.ss(response.getString("msg"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);

                    // The handler's onFinish runs after both success and failure. The dismiss
                    // there closes the dialog in either case, and this call dismisses it again on
                    // failure.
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
     * 获取审批历史
     */
    private void getSpls() {
        // The history request sends only batchNo and uses the same req wrapping as GetDate.
        try {
            JSONObject date = new JSONObject();
            JSONObject json = new JSONObject();
            date.put("batchNo", batchNo);
            json.put("req", AESUtils.encry(date.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(json.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.getSpls, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            String decrypted = AESUtils.decry(response.getString("data"));
                            if (decrypted.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            // fastjson parses the text into a list of string maps using the Type
                            // taken from a Gson TypeToken. Each map holds czlsCzry, czlsCzsj,
                            // czlsCzsm and jc for one step.
                            marketData = JSON.parseObject(decrypted.toString(),
                                    new TypeToken<List<Map<String, String>>>() {
                                    }.getType());
                            // Rows are appended to llDetail without clearing it first, so each
                            // call adds a full new set of history views.
                            for (int i = 0; i < marketData.size(); i++) {
                                llDetail.addView(createShenPiLiuChengView(marketData.get(i), i));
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
     * 驳回
     */
    private void Back(String remark) {
        // Return request. approveUserId is Infos.staffId, actUserId is Infos.userName, and remark
        // is the dialog text, which may be empty.
        try {
            JSONObject date = new JSONObject();
            JSONObject json = new JSONObject();
            date.put("approveId", tableIndex);
            date.put("approveVersion", spglVersion);
            date.put("approveUserId", Infos.staffId);
            date.put("actUserId", Infos.userName);
            date.put("remark", remark);
            json.put("req", AESUtils.encry(date.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(json.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.Back, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // Success needs both the Success code and data other than "[]". The msg is
                        // then shown, Infos.isFresh is set to 1, and the screen finishes. A "[]"
                        // reply leaves the screen open.
                        if (response.get("code").equals(Infos.Success)) {
                            String decrypted = AESUtils.decry(response.getString("data"));
                            if (decrypted.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            T.ss(response.getString("msg"));
                            Infos.isFresh = 1;
                            finish();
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
     * 同意
     */
    private void Agree() {
        // Approve request. It takes the same fields as Back without a remark and is sent straight
        // from onClick with no dialog.
        try {
            JSONObject date = new JSONObject();
            JSONObject json = new JSONObject();
            date.put("approveId", tableIndex);
            date.put("approveVersion", spglVersion);
            date.put("approveUserId", Infos.staffId);
            date.put("actUserId", Infos.userName);
            json.put("req", AESUtils.encry(date.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(json.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.Agree, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            String decrypted = AESUtils.decry(response.getString("data"));
                            if (decrypted.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            T.ss(response.getString("msg"));
                            Infos.isFresh = 1;
                            finish();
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
     * 拒绝
     */
    private void Deny(String remark) {
        // Same payload as Back, posted to Urls.Deny. On Success with data other than "[]", it shows
        // the message, sets Infos.isFresh to 1 and closes this screen.
        try {
            // The key order differs from Back, but a JSON object's content is the same either way.
            // Only the target URL differs.
            JSONObject date = new JSONObject();
            JSONObject json = new JSONObject();
            date.put("remark", remark);
            date.put("approveId", tableIndex);
            date.put("approveVersion", spglVersion);
            date.put("approveUserId", Infos.staffId);
            date.put("actUserId", Infos.userName);
            json.put("req", AESUtils.encry(date.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(json.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.Deny, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            String decrypted = AESUtils.decry(response.getString("data"));
                            if (decrypted.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            T.ss(response.getString("msg"));
                            Infos.isFresh = 1;
                            finish();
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
     * 动态加载TextView，审批历史
     */
    private View createShenPiLiuChengView(Map<String, String> date, int i) {
        // The row is inflated with a null parent, so its own layout params are dropped. Full width
        // and wrap height are set here by hand before it is added to llDetail.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        View view = LayoutInflater.from(this).inflate(R.layout.item_shenhe_list, null);
        view.setLayoutParams(lp);
        TextView tvName, tv_time, tv_state, tv_jc;
        View view_line;
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_state = (TextView) view.findViewById(R.id.tv_state);
        tv_jc = (TextView) view.findViewById(R.id.tv_jc);
        view_line = view.findViewById(R.id.view_line);

        // Map values go straight to setText without StringUtils.toString, so a missing key passes
        // null here.
        tvName.setText(date.get("czlsCzry"));
        tv_time.setText(date.get("czlsCzsj"));
        tv_state.setText(date.get("czlsCzsm"));
        tv_jc.setText(date.get("jc"));

        // Matches the adapter's rule: with 4 entries, the row at i == 3 hides its divider.
        if (i == marketData.size() - 1) {
            view_line.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * 同意、驳回、拒绝时输入驳回原因弹Dialog
     *
     * @param type 1 同意，2 调用Deny，3 调用Back
     */
    private void showMark(final int type) {
        // Shows a remark dialog. but_fqzx only closes it, and but_qrzx closes it and then sends
        // the decision for the given type. onClick passes only 2 or 3, so the type 1 branch, which
        // ignores the text, is not reached from here.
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
                // The dialog closes before the request starts, and the request's own loading
                // dialog then takes over.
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
        // The dialog width is 85% of the default display width, cast down to an int. For example,
        // a 1080 px wide display gives 918 px, and the height wraps the content.
        dialog.getWindow().setLayout((int) (display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A touch outside does not close the dialog, so it ends only through one of its two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
