/*
 * Displays one approval record and sends the reviewer's decision for it. onCreate binds the views,
 * then initView reads the record keys from the launching Intent, wires the click listeners and
 * starts two encrypted POSTs. GetDate fills the detail fields and a fixed attachment list, and
 * getSpls appends one row per returned entry to llDetail. Agree, Deny and Back post the decision
 * with tableIndex and spglVersion and finish the screen on success; Deny and Back first collect a
 * remark through showMark. Every request wraps AES-encrypted JSON in a 'req' field, and each
 * success path decrypts the response's 'data' field.
 */
package com.example.android_oa.Activity;

import android.app.Dialog;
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
import com.example.android_oa.Utils.T;
import com.example.android_oa.Utils.StringUtils;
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
 * 审批管理-往来收款
 */
public class ApprovalWangLaiShouKuanActivity extends BasicActivity implements View.OnClickListener {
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
     * rvFujian shows the attachment categories that GetDate builds; its row click hands a category
     * to Infos.GetShcl.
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
    /**
     * llDaichuli holds the decision buttons and is hidden when the Intent's isFinish extra is
     * "true".
     */
    @Bind(R.id.ll_daichuli)
    LinearLayout llDaichuli;
    @Bind(R.id.tv_yingshouzhaiyao)
    TextView tvYingshouzhaiyao;
    /**
     * llDetail receives one inflated row per getSpls entry; rows are only added, never removed.
     */
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    /**
     * Taken from the Intent's spglexObjid extra. It keys both loads and is passed to every detail
     * screen opened from onClick.
     */
    private String batchNo;
    /**
     * Sent as 'type' by GetDate and forwarded to every detail screen.
     */
    private String splxName;
    /**
     * The parsed getSpls result, null until that request succeeds. Its size decides which row
     * hides its divider.
     */
    private List<Map<String, String>> marketData;
    /**
     * tableIndex and spglVersion are sent as approveId and approveVersion by Agree, Deny and Back.
     */
    private String tableIndex;
    private String spglCzry;
    private String spglVersion;

    /**
     * The order matters: the layout must be set before ButterKnife.bind, and binding must finish
     * before initView touches any view field. initView also starts both network loads, so initDate
     * runs only after they are issued.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_wanglaishoukuan);
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        initView();
        initDate();
    }

    private List<Map<String, String>> marketDataNew = new ArrayList<>();

    private void initView() {
        Intent intent =getIntent();
        String spglName = intent.getStringExtra("spglName");
        String state = intent.getStringExtra("state");
        splxName = intent.getStringExtra("splxName");
        spglVersion = intent.getStringExtra("spglVersion");
        //审核表ID
        tableIndex =intent.getStringExtra("tableIndex");
        spglCzry =intent.getStringExtra("spglCzry");
        String spglFinish = intent.getStringExtra("spglFinish");
        batchNo = intent.getStringExtra("spglexObjid");
        tvTitleName.setText(spglName);
        tvTitleState.setText(state);
        // Both spglFinish and isFinish are compared with the string "true". Any other value,
        // including "false", counts as unfinished, which gives red state text and leaves the
        // decision buttons visible.
        tvTitleState.setTextColor(spglFinish.equals("true") ? getResources().getColor(R.color.green1) : getResources().getColor(R.color.red));
        String isFinish=intent.getStringExtra("isFinish");
        llDaichuli.setVisibility(isFinish.equals("true") ? View.GONE : View.VISIBLE);

        // Tongyi leads straight to Agree, while Bohui and Jujue open the remark dialog first; the
        // dispatch is in onClick.
        tvTongyi.setOnClickListener(this);
        tvBohui.setOnClickListener(this);
        tvJujue.setOnClickListener(this);

        tvChunaxinxi.setOnClickListener(this);
        tvKuaijixinxi.setOnClickListener(this);
        tvZhangwu.setOnClickListener(this);
        // These three views are not bound fields, so they are looked up directly; onClick handles
        // their ids like the bound ones.
        findViewById(R.id.tv_fapiao).setOnClickListener(this);
        findViewById(R.id.tv_fapiaobulu).setOnClickListener(this);
        findViewById(R.id.tv_yxdj).setOnClickListener(this);
        //初始化流程
        lc.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_shenhe_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Map<String, String> item) {
                helper.setText(R.id.tv_name, StringUtils.toString(item.get("czlsCzry")));
                helper.setText(R.id.tv_time, StringUtils.toString(item.get("czlsCzsj")));
                helper.setText(R.id.tv_state, StringUtils.toString(item.get("czlsCzsm")));
                helper.setText(R.id.tv_jc, StringUtils.toString(item.get("jc")));
                // The divider is hidden where the position equals marketData.size() - 1; with four
                // entries, that is position 3.
                if (helper.getPosition() == marketData.size() - 1) helper.setVisible(R.id.view_line, false);
            }
        });

        // Each row shows one category title, and tapping its tv_pic passes the record's fkbxId and
        // that title to Infos.GetShcl.
        rvFujian.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_fujianxinxi) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, final Map<String, String> item) {
                helper.setText(R.id.tv_title_name, item.get("title"));
                helper.setOnClickListener(R.id.tv_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // comeCollectBaseList is filled by GetDate, so this click depends on
                            // that response having arrived. Any exception, including a missing
                            // fkbxId key, is caught and only printed.
                            Infos.GetShcl(ApprovalWangLaiShouKuanActivity.this, StringUtils.toString(comeCollectBaseList.get("fkbxId")), item.get("title"));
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
        //下拉刷新
        rvFujian.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh just stops the spinner at once; the attachment list is not
                // reloaded.
                rvFujian.setRefreshing(false);
            }
        });
        // Both loads read batchNo and splxName, so the extras above must be read first.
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
     * Shows a success-style dialog with the given text. Its confirm button dismisses the dialog,
     * calls AppManager's finishAllActivity and Infos.CleanData, and then starts LoginActivity.
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        Intent intent = new Intent(ApprovalWangLaiShouKuanActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });

        try {
            // Showing a dialog on a finishing activity can throw, so the isFinishing check and the
            // catch both guard the call.
            if (!isFinishing()) sad.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches by view id. The detail buttons open a screen with batchNo and splxName, and only
     * the chunaxinxi and kuaijixinxi screens also get type "shoukuan". Tongyi sends Agree at once
     * with no dialog. Jujue opens showMark(2), which ends in Deny, and Bohui opens showMark(3),
     * which ends in Back.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_zhangwu:
                intent = new Intent(this, ZhangWuActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName", splxName);
                startActivity(intent);
                break;

            case R.id.tv_chunaxinxi:
                intent = new Intent(this, RvChuNaXinXiActivity.class);
                intent.putExtra("type", "shoukuan");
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
            case R.id.tv_tongyi:
                Agree();
                break;
            case R.id.tv_bohui:
                showMark(3);
                break;

            case R.id.tv_jujue:
                showMark(2);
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
            case R.id.tv_yxdj:
                intent = new Intent(this, RvYiXuanDanJuActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName", splxName);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * Holds the comeCollectBase object from the last successful GetDate response. It is null
     * before that, and the attachment click handler reads fkbxId from it.
     */
    private JSONObject comeCollectBaseList;

    /**
     * 获取数据
     */
    private void GetDate() {
        // Posts batchNo, the staff id from Infos and splxName as 'type' to Urls.getWLSK. All three
        // are AES-encrypted into a single 'req' field and sent as UTF-8 JSON bytes.
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("batchNo", batchNo);
            data.put("ryId", Infos.staffId);
            data.put("type", splxName);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            // onStart shows the loading dialog and onFinish hides it. onFailure only hides it as
            // well, so a failed request shows the user no message.
            HttpUtil.mPost(ApprovalWangLaiShouKuanActivity.this, Urls.getWLSK, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // A code equal to Infos.Success means 'data' holds an encrypted payload.
                        // If that payload decrypts to "[]", a fixed no-data message is shown and
                        // nothing is filled in.
                        if (response.get("code").equals(Infos.Success)) {
                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            JSONObject dataObj = new JSONObject(AESUtils.decry(response.getString("data")));
                            // comeCollectBase is re-parsed from its string form, so the lookups
                            // work whether the server nests it as an object or as a JSON string.
                            comeCollectBaseList = new JSONObject(dataObj.get("comeCollectBase").toString());
                            tvShenpibianhao.setText(StringUtils.toString(comeCollectBaseList.get("fkbxId")));//申请编号
                            // The title's company line uses ysmdname, the same key that fills
                            // tvYingshoumendian below.
                            tvTitleCompany.setText(StringUtils.toString(comeCollectBaseList.get("ysmdname")));
                            tvYingfumendian.setText(StringUtils.toString(comeCollectBaseList.get("yfmdname")));//应付门店
                            tvYingshoumendian.setText(StringUtils.toString(comeCollectBaseList.get("ysmdname")));//应收门店
                            tvYingshouzhanghu.setText(StringUtils.toString(comeCollectBaseList.get("yskxSkzhinfo")));//应收账户
                            tvYingshouzhaiyao.setText(StringUtils.toString(comeCollectBaseList.get("yskxYsbz")));//应收摘要
                            tvYingshoujine.setText(StringUtils.toString(comeCollectBaseList.get("yskxYshj")));//应收金额

                            // The categories are a fixed comma-separated list, not server data.
                            // Splitting it gives three titles, and each is stored in shenheType
                            // and wrapped as a map with key 'title' for the rvFujian adapter.
                            shenheType = new ArrayList<>();
                            String data = "付款凭证,清算单,其他";
                            ArrayList<Object> fujianData = new ArrayList<>();
                            for (String s : data.split(",")) {
                                shenheType.add(s);
                                Map<String, String> map = new HashMap<>();
                                map.put("title", s);
                                fujianData.add(map);
                            }
                            if (shenheType.size() <= 0) return;
                            rvFujian.setNewData(fujianData);
                            // The value passed grows with the category count: 3 × 180 = 540 for
                            // the fixed list.
                            rvFujian.setRecyclerView(shenheType.size() * 180);

                        } else {
                            // A token-failure code is skipped without a message; any other code
                            // shows the server's msg through T.ss.
                            if (!response.getString("code").equals(Infos.tokenFail)) {
                                T.ss(response.getString("msg"));
                            }
                        }
                    } catch (Exception e) {
                        // Decryption and parsing errors, including a missing key, are only
                        // printed, and the screen keeps whichever fields were set before the
                        // failure.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable throwable) {
                    super.onFailure(statusCode, headers, errorResponse, throwable);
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
     * 获取数据
     */
    private void getSpls() {
        // Sends only batchNo to Urls.getSpls. The decrypted data is a JSON array, which is parsed
        // into a list of string maps.
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("batchNo", batchNo);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovalWangLaiShouKuanActivity.this, Urls.getSpls, entity, "application/json", new JsonHttpResponseHandler() {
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
                            // fastjson's parseObject is given the Type held by the Gson TypeToken;
                            // it accepts any java.lang.reflect.Type, here List<Map<String,
                            // String>>.
                            marketData = JSON.parseObject(decrypted.toString(), new TypeToken<List<Map<String, String>>>() {
                            }.getType());
                            // Rows are appended, not replaced, so running this again would add the
                            // rows twice. marketData must be assigned first because
                            // createShenPiLiuChengView reads its size.
                            for (int i = 0; i < marketData.size(); i++) {
                                // Each row gets its index so createShenPiLiuChengView can hide the
                                // divider on the last one, for example index 2 of three entries.
                                llDetail.addView(createShenPiLiuChengView(marketData.get(i), i));
                            }

                        } else {
                            // Errors are handled as in GetDate: token failures stay silent, and
                            // other codes show msg.
                            if (!response.getString("code").equals(Infos.tokenFail)) {
                                T.ss(response.getString("msg"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable throwable) {
                    super.onFailure(statusCode, headers, errorResponse, throwable);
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
     * 退回
     */
    private void Back(String text) {

        // Sends the remark typed in showMark, together with the approval id and version, the staff
        // id as approveUserId and the user name as actUserId, to Urls.Back.
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("approveId", tableIndex);
            data.put("approveVersion", spglVersion);
            data.put("approveUserId", Infos.staffId);
            data.put("actUserId", Infos.userName);
            data.put("remark", text);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovalWangLaiShouKuanActivity.this, Urls.Back, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // Success needs both the success code and decrypted data other than "[]".
                        // Only then is msg shown, Infos.isFresh set to 1 and this screen finished;
                        // "[]" shows the no-data message and keeps the screen open.
                        if (response.get("code").equals(Infos.Success)) {
                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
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
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable throwable) {
                    super.onFailure(statusCode, headers, errorResponse, throwable);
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
        // Builds the same payload as Back and Deny but without a remark, and posts it to
        // Urls.Agree. Success handling is the same: message, Infos.isFresh = 1, finish.
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("approveId", tableIndex);
            data.put("approveVersion", spglVersion);
            data.put("approveUserId", Infos.staffId);
            data.put("actUserId", Infos.userName);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovalWangLaiShouKuanActivity.this, Urls.Agree, entity, "application/json", new JsonHttpResponseHandler() {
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
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable throwable) {
                    super.onFailure(statusCode, headers, errorResponse, throwable);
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
    private void Deny(String text) {
        // Posts the remark from showMark, with the same approval fields, to Urls.Deny. The text is
        // sent as typed, so an empty box sends an empty string.
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("remark", text);
            data.put("approveId", tableIndex);
            data.put("approveVersion", spglVersion);
            data.put("approveUserId", Infos.staffId);
            data.put("actUserId", Infos.userName);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovalWangLaiShouKuanActivity.this, Urls.Deny, entity, "application/json", new JsonHttpResponseHandler() {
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
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable throwable) {
                    super.onFailure(statusCode, headers, errorResponse, throwable);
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
     * 生成审批流程View
     */
    private View createShenPiLiuChengView(Map<String, String> date, int i) {
        // Rows are inflated with a null root, which drops the XML's layout parameters, so full
        // width and wrapped height are set explicitly.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.item_shenhe_list, null);
        view.setLayoutParams(lp);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
        TextView tv_state = (TextView) view.findViewById(R.id.tv_state);
        TextView tv_jc = (TextView) view.findViewById(R.id.tv_jc);
        View view_line = view.findViewById(R.id.view_line);
        // Values are set straight from the map without StringUtils, so a missing key shows an
        // empty TextView.
        tvName.setText(date.get("czlsCzry"));
        tv_time.setText(date.get("czlsCzsj"));
        tv_state.setText(date.get("czlsCzsm"));
        tv_jc.setText(date.get("jc"));
        // 最后一项不显示分隔线
        if (marketData.size() - 1 == i) {
            view_line.setVisibility(View.GONE);
        }

        return view;
    }


    /**
     * 显示Dialog
     * 驳回和退回都要填写内容
     *
     * @param type 1同意 2驳回 3退回
     */
    private void showMark(final int type) {
        // Modal remark dialog. Cancel only dismisses it, and confirm dismisses it before the
        // request is sent.
        final Dialog dialog = new Dialog(this, R.style.alert_dialog);
        // The layout's but_fqzx acts as the cancel button and but_qrzx as the confirm button.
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
                dialog.dismiss();
                // type selects the request. 1 calls Agree without reading the text, 2 sends the
                // text to Deny and 3 sends it to Back; any other value only closes the dialog. The
                // text is read at the moment of confirming.
                if (type == 1) {
                    Agree();
                } else if (type == 2) {
                    Deny(editText.getText().toString());
                } else if (type == 3) {
                    Back(editText.getText().toString());

                }

            }
        });
        WindowManager wm = (WindowManager) this.getSystemService(this.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // The width is 85% of the display width, truncated to int; a 1080 px wide display gives
        // 918 px.
        dialog.getWindow().setLayout((int) (display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the cancel or confirm button or the back key can close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


    }

    /**
     * Holds the category titles rebuilt by each successful GetDate. Its size drives the value
     * passed to rvFujian.setRecyclerView.
     */
    public List<String> shenheType = new ArrayList<String>();
}
