/*
 * Shows one approval record and lets the user agree to it, deny it or return it. onCreate binds
 * the views, then initView stores the intent extras in fields, wires up the click handlers and
 * starts two requests, GetDate and getSpls, whose replies fill the text views and the row
 * containers. Every request follows one pattern: a JSON payload is encrypted by AESUtils.encry,
 * placed under "req" and posted as UTF-8 JSON, and each reply carries a code, a msg and an
 * encrypted data field. GetDate stores disJoinBase, which the attachment buttons read later.
 * Agree, Deny and Back post the approval keys and close the screen on a successful, non-empty
 * reply.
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
 * The activity implements OnClickListener itself, so a single onClick switch on the view id serves
 * the title bar, the three decision buttons, the attachment button and the six navigation entries.
 */
public class ApprovalTuiGuShenQingActivity extends BasicActivity implements View.OnClickListener {

    @Bind(R.id.tv_fujian)
    TextView tvFujian;
    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_title_company)
    TextView tvTitleCompany;
    @Bind(R.id.tv_title_state)
    TextView tvTitleState;
    @Bind(R.id.tv_shenpibianhao)
    TextView tvShenpibianhao;
    @Bind(R.id.tv_gudongmingcheng)
    TextView tvGudongmingcheng;
    @Bind(R.id.tv_tuiguriqi)
    TextView tvTuiguriqi;
    @Bind(R.id.tv_tuiziriqi)
    TextView tvTuiziriqi;
    @Bind(R.id.tv_tuigujine)
    TextView tvTuigujine;
    @Bind(R.id.tv_beizhu)
    TextView tvBeizhu;
    @Bind(R.id.rv_fujian)
    SwipeRefreshRecyclerView rvFujian;
    @Bind(R.id.tv_tongyi)
    TextView tvTongyi;
    @Bind(R.id.tv_jujue)
    TextView tvJujue;
    @Bind(R.id.tv_bohui)
    TextView tvBohui;
    @Bind(R.id.ll_daichuli)
    LinearLayout llDaichuli;
    @Bind(R.id.ll_tuihui)
    LinearLayout llTuiHui;
    @Bind(R.id.rv_ls)
    SwipeRefreshRecyclerView rvLs;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.caozuoyuan)
    TextView caozuoyuan;
    @Bind(R.id.tuihuiyuanyin)
    TextView tuihuiyuanyin;
    @Bind(R.id.huifuyijian)
    TextView huifuyijian;
    @Bind(R.id.caozuoshijian)
    TextView caozuoshijian;
    /**
     * Read from the intent in initView and sent as approveVersion by Agree, Deny and Back.
     * tableIndex is handled the same way and sent as approveId.
     */
    private String spglVersion;
    private String splxName;
    /**
     * Filled from the extra named spglexObjid. It is the key for GetDate and getSpls and is
     * forwarded to every screen opened from onClick, so initView must set it before any of those
     * run.
     */
    private String batchNo;
    private String tableIndex;
    private String spglCzry;
    /**
     * Holds the rows returned by getSpls. createShenPiLiuChengView also compares row indexes
     * against its size, so it must be assigned before any of those rows are built.
     */
    private List<Map<String, String>> marketData;
    /**
     * Holds the disJoinTh rows from GetDate's reply; each one becomes a view in llTuiHui.
     */
    private List<Map<String, String>> marketDataNew = new ArrayList<>();
    public List<String> shenheType = new ArrayList<>();
    /**
     * Stays null until GetDate succeeds. Until then, both attachment handlers throw when they read
     * it, and their catch blocks only print the exception.
     */
    private JSONObject disJoinBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_tuigu);
        // Binding must happen after setContentView and before regBack is used or initView runs,
        // because both rely on the @Bind fields, which are null until bound.
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        // initView stores the intent extras first and starts the network requests at its end, so
        // batchNo and splxName are already set when the requests read them.
        initView();
        initDate();
    }

    private void initView() {
        // spglName and state are used only for the title; the other extras are kept in fields for
        // the requests and for navigation.
        String spglName = getIntent().getStringExtra("spglName");
        String state = getIntent().getStringExtra("state");
        splxName = getIntent().getStringExtra("splxName");
        spglVersion = getIntent().getStringExtra("spglVersion");
        tableIndex = getIntent().getStringExtra("tableIndex");
        spglCzry = getIntent().getStringExtra("spglCzry");
        String spglFinish = getIntent().getStringExtra("spglFinish");
        // Note that batchNo is read from the extra named spglexObjid, not from one named batchNo.
        batchNo = getIntent().getStringExtra("spglexObjid");
        tvTitleName.setText(spglName);
        tvTitleState.setText(state);
        // spglFinish is required, because equals is called on it and a missing extra throws here.
        // A value of "true" shows the state in green1; any other value shows it in red.
        tvTitleState.setTextColor(spglFinish.equals("true") ? getResources().getColor(R.color.green1) : getResources().getColor(R.color.red));
        String isFinish = getIntent().getStringExtra("isFinish");
        // isFinish is required for the same reason. A value of "true" hides llDaichuli; any other
        // value keeps it visible.
        llDaichuli.setVisibility(isFinish.equals("true") ? View.GONE : View.VISIBLE);

        tvTongyi.setOnClickListener(this);
        tvBohui.setOnClickListener(this);
        tvFujian.setOnClickListener(this);
        tvJujue.setOnClickListener(this);
        // These ids are not @Bind fields, so each one must exist in activity_approval_tuigu.
        // Otherwise findViewById returns null and setOnClickListener throws.
        for (int id : new int[]{R.id.tv_yxdj, R.id.tv_zhangwu, R.id.tv_fapiao, R.id.tv_chunaxinxi, R.id.tv_kuaijixinxi, R.id.tv_fapiaobulu}) {
            findViewById(id).setOnClickListener(this);
        }
        // Each attachment row shows the map's "title". Its tv_pic button passes disJoinBase's
        // fkbxId and that title to Infos.GetShcl. The holder and map are final so the anonymous
        // listener can use them.
        rvFujian.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_fujianxinxi) {
            @Override
            protected void convert(@NonNull final BaseViewHolder holder, final Map<String, String> map) {
                holder.setText(R.id.tv_title_name, map.get("title"));
                holder.setOnClickListener(R.id.tv_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Two cases end in this catch and only print: disJoinBase is still null
                        // because GetDate has not succeeded, or get throws because fkbxId is
                        // absent.
                        try {
                            Infos.GetShcl(ApprovalTuiGuShenQingActivity.this, StringUtils.toString(ApprovalTuiGuShenQingActivity.this.disJoinBase.get("fkbxId")), map.get("title"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        // Item clicks on the attachment list do nothing; only each row's tv_pic button acts.
        rvFujian.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Pull-to-refresh stops the spinner immediately and reloads nothing.
        rvFujian.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                rvFujian.setRefreshing(false);
            }
        });
        // Both requests start back to back and may reply in either order. That is safe because
        // each one fills only its own container: llTuiHui for GetDate and llDetail for getSpls.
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

    private void showMsg(String rspmsg) {
        // Shows rspmsg in a success-style dialog. Its confirm button finishes every activity
        // tracked by AppManager, clears the data in Infos and starts LoginActivity.
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();

                        // The existing activities are finished before LoginActivity is started, so
                        // the new screen is not among the ones being closed.
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        Intent intent = new Intent(ApprovalTuiGuShenQingActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
        try {
            // Showing a dialog for an activity that is finishing can fail, so show is skipped in
            // that case. Any other exception from show is only printed.
            if ((!this.isFinishing())) {
                sad.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // tv_tongyi sends Agree immediately. tv_jujue and tv_bohui first open showMark to collect
        // a remark: type 2 leads to Deny and type 3 leads to Back.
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
            case R.id.tv_fujian:
                try {
                    // Uses the same null and missing-key handling as the row's tv_pic listener:
                    // the exception is printed and nothing is opened.
                    Infos.GetShcl(this, StringUtils.toString(disJoinBase.get("fkbxId")), "附件信息");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_yxdj:
                // Each navigation entry hands batchNo and splxName from initView to the screen it
                // opens.
                Intent intent3 = new Intent(this, RvYiXuanDanJuActivity.class);
                intent3.putExtra("batchNo", batchNo);
                intent3.putExtra("splxName", splxName);
                startActivity(intent3);
                break;
            case R.id.tv_zhangwu:
                Intent intent1 = new Intent(this, ZhangWuActivity.class);
                intent1.putExtra("batchNo", batchNo);
                intent1.putExtra("splxName", splxName);
                startActivity(intent1);
                break;
            case R.id.tv_fapiao:
                Intent intent2 = new Intent(this, RvFaPiaoActivity.class);
                intent2.putExtra("batchNo", batchNo);
                intent2.putExtra("splxName", splxName);
                startActivity(intent2);
                break;
            case R.id.tv_chunaxinxi:
                // This entry and tv_kuaijixinxi also pass type "shoukuan"; the other entries send
                // only batchNo and splxName.
                Intent intent4 = new Intent(this, RvChuNaXinXiActivity.class);
                intent4.putExtra("type", "shoukuan");
                intent4.putExtra("batchNo", batchNo);
                intent4.putExtra("splxName", splxName);
                startActivity(intent4);
                break;
            case R.id.tv_kuaijixinxi:
                Intent intent5 = new Intent(this, RvKuaiJiXinXiActivity.class);
                intent5.putExtra("type", "shoukuan");
                intent5.putExtra("batchNo", batchNo);
                intent5.putExtra("splxName", splxName);
                startActivity(intent5);
                break;
            case R.id.tv_fapiaobulu:
                Intent intent = new Intent(this, RvFaPiaoBuRuActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName", splxName);
                startActivity(intent);
                break;
        }
    }

    /**
     * Posts ryId (from Infos.staffId), batchNo and splxName, sent as "type", to Urls.getTG. On
     * success it fills the detail text views from disJoinBase and adds one llTuiHui row for each
     * disJoinTh entry.
     */
    private void GetDate() {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("ryId", Infos.staffId);
            data.put("batchNo", batchNo);
            data.put("type", splxName);
            // The plain JSON is encrypted first and the ciphertext is stored under "req"; the
            // request body is that wrapper encoded as UTF-8 bytes.
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.getTG, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        // A reply succeeds when its code equals Infos.Success. If the decrypted
                        // data is the empty list "[]", the method passes a message to T.ss and
                        // returns before touching any view.
                        if (object.get("code").equals(Infos.Success)) {
                            if (AESUtils.decry(object.getString("data")).equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(AESUtils.decry(object.getString("data")));
                            // disJoinBase is rebuilt from its string form and kept in a field so
                            // the attachment handlers can read fkbxId later.
                            disJoinBase = new JSONObject(jsonObject.get("disJoinBase").toString());
                            // StringUtils.toString converts each value to display text. get throws
                            // if a key is absent, and the catch then skips every setText after the
                            // failing one.
                            tvShenpibianhao.setText(StringUtils.toString(disJoinBase.get("fkbxId")));
                            tvGudongmingcheng.setText(StringUtils.toString(disJoinBase.get("gdxxName")));
                            tvTuiguriqi.setText(StringUtils.toString(disJoinBase.get("tgsqTgrq")));
                            tvTuiziriqi.setText(StringUtils.toString(disJoinBase.get("tgsqTzrq")));
                            tvTuigujine.setText(StringUtils.toString(disJoinBase.get("tgsqTzje")));
                            tvTitleCompany.setText(StringUtils.toString(disJoinBase.get("storeJc")));
                            // fastjson parses the disJoinTh array into a list of string maps; the
                            // Gson TypeToken subclass only supplies the generic List<Map<String,
                            // String>> type.
                            marketDataNew = JSON.parseObject(jsonObject.getJSONArray("disJoinTh").toString(), new TypeToken<List<Map<String, String>>>() {
                            }.getType());
                            // Rows are appended to llTuiHui without removing the children already
                            // there, so a second successful reply would add the same rows again.
                            for (int i = 0; i < marketDataNew.size(); i++) {
                                llTuiHui.addView(createTuiHuiView(marketDataNew.get(i), i));
                            }
                        } else {
                            // A token-failure code shows nothing here; any other non-success code
                            // shows the server's msg.
                            if (!object.getString("code").equals(Infos.tokenFail))
                                T.ss(object.getString("msg"));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // onFinish runs after both success and failure, so a failed request reaches
                    // dismissLoadingDialog twice, once here and once there.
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
                    // The loading dialog is shown when a request starts. GetDate and getSpls run
                    // at the same time, so each of them shows it and dismisses it independently.
                    showLoadingDialog();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts only batchNo to Urls.getSpls and adds one llDetail row per returned entry through
     * createShenPiLiuChengView.
     */
    private void getSpls() {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("batchNo", batchNo);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.getSpls, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        if (object.get("code").equals(Infos.Success)) {
                            // The data is decrypted once and kept in a local variable; "[]" again
                            // means the result is empty.
                            String data = AESUtils.decry(object.getString("data"));
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            // marketData must be assigned before this loop, because
                            // createShenPiLiuChengView compares each index with its size.
                            marketData = JSON.parseObject(data.toString(), new TypeToken<List<Map<String, String>>>() {
                            }.getType());
                            for (int i = 0; i < marketData.size(); i++) {
                                llDetail.addView(createShenPiLiuChengView(marketData.get(i), i));
                            }
                        } else {
                            if (!object.getString("code").equals(Infos.tokenFail))
                                T.ss(object.getString("msg"));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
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
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the record. It posts approveId, approveVersion, approveUserId (from Infos.staffId),
     * actUserId (from Infos.userName) and the remark typed in the dialog to Urls.Back. The remark
     * may be empty.
     */
    private void Back(String remark) {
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
            HttpUtil.mPost(this, Urls.Back, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        if (object.get("code").equals(Infos.Success)) {
                            // Even when the code is a success, a "[]" payload returns here without
                            // closing the screen or setting Infos.isFresh.
                            if (AESUtils.decry(object.getString("data")).equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            T.ss(object.getString("msg"));
                            // Sets the shared Infos.isFresh flag to 1 before closing the screen. A
                            // non-success code leaves the screen open so the user can try again.
                            Infos.isFresh = 1;
                            finish();
                        } else {
                            if (!object.getString("code").equals(Infos.tokenFail))
                                T.ss(object.getString("msg"));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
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
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the same keys as Back, without a remark, to Urls.Agree. It is called straight from the
     * tv_tongyi click, with no confirmation dialog.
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
            HttpUtil.mPost(this, Urls.Agree, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        if (object.get("code").equals(Infos.Success)) {
                            if (AESUtils.decry(object.getString("data")).equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            T.ss(object.getString("msg"));
                            Infos.isFresh = 1;
                            finish();
                        } else {
                            if (!object.getString("code").equals(Infos.tokenFail))
                                T.ss(object.getString("msg"));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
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
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same as Back but posted to Urls.Deny. Putting remark first does not change the meaning of
     * the JSON object.
     */
    private void Deny(String remark) {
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
            HttpUtil.mPost(this, Urls.Deny, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        if (object.get("code").equals(Infos.Success)) {
                            if (AESUtils.decry(object.getString("data")).equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            T.ss(object.getString("msg"));
                            Infos.isFresh = 1;
                            finish();
                        } else {
                            if (!object.getString("code").equals(Infos.tokenFail))
                                T.ss(object.getString("msg"));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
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
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Builds one row of item_tuigu_list, where czlsCzry, czlsCzsj, czlsCzbz and czlsCzhf fill the
     * caozuoyuan, caozuoshijian, tuihuiyuanyin and huifuyijian views.
     */
    private View createTuiHuiView(Map<String, String> date, int i) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflating with a null parent drops the layout params of the XML root, so the explicit
        // MATCH_PARENT width and WRAP_CONTENT height params are set on the view instead.
        View view = LayoutInflater.from(this).inflate(R.layout.item_tuigu_list, null);
        view.setLayoutParams(lp);

        // These local variables shadow the activity's bound fields of the same names and point at
        // the views inside this row.
        TextView caozuoyuan = (TextView) view.findViewById(R.id.caozuoyuan);
        TextView tv_time = (TextView) view.findViewById(R.id.caozuoshijian);
        TextView tuihuiyuanyin = (TextView) view.findViewById(R.id.tuihuiyuanyin);
        TextView huifuyijian = (TextView) view.findViewById(R.id.huifuyijian);
        // A key missing from the map yields null, and TextView.setText(null) shows empty text.
        caozuoyuan.setText(date.get("czlsCzry"));
        tv_time.setText(date.get("czlsCzsj"));
        tuihuiyuanyin.setText(date.get("czlsCzbz"));
        huifuyijian.setText(date.get("czlsCzhf"));
        return view;
    }

    /**
     * Builds one approval-history row of item_shenhe_list, filled from czlsCzry, czlsCzsj,
     * czlsCzsm and jc.
     */
    private View createShenPiLiuChengView(Map<String, String> date, int i) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
        // Only the last row hides its divider. For example, with three entries, indexes 0 and 1
        // keep view_line and index 2 hides it.
        if (i == marketData.size() - 1) {
            view_line.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Opens a remark dialog. Confirming dismisses it, then calls Agree for type 1, Deny for type 2
     * or Back for type 3, passing the typed text; any other type does nothing.
     */
    private void showMark(final int type) {
        final Dialog dialog = new Dialog(this, R.style.alert_dialog);
        View v = LayoutInflater.from(this).inflate(R.layout.activity_unsubscribe_dialog, null);

        TextView textFqzx = (TextView) v.findViewById(R.id.but_fqzx);
        TextView textQrzx = (TextView) v.findViewById(R.id.but_qrzx);
        // Declared final so the confirm listener can read the text at the moment it is clicked.
        final EditText editText = (EditText) v.findViewById(R.id.edit_text);
        dialog.setContentView(v);
        // but_fqzx only closes the dialog, and nothing is sent.
        textFqzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        textQrzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定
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
        //自定义宽高
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // The dialog is 85% of the display width, truncated to an int, so a 1080-pixel-wide
        // display gives 918; the height wraps the content.
        dialog.getWindow().setLayout((int) (display.getWidth() * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
        // Touching outside does not close it; its buttons or the back key must be used.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
