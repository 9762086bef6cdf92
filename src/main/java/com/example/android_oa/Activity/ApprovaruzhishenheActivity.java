/*
 * Shows one approval request as a detail screen and lets the user agree, deny or send it back.
 * initView stores the intent extras in fields, then starts two encrypted POSTs: GetDate fills the
 * text views and the attachment list from the record it returns, and getSpls appends one history
 * row per approval step to llDetail. Every request wraps an AES-encrypted JSON payload under the
 * key "req" and decrypts the returned "data" the same way. Agree, Deny and Back reuse tableIndex,
 * spglVersion and the logged-in user from Infos; on success they set Infos.isFresh and finish. The
 * remaining buttons open detail screens keyed by batchNo and splxName.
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
import android.view.Window;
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
 * Acts as its own click listener: onClick dispatches every button by view id, including the title
 * bar registered in onCreate.
 */
public class ApprovaruzhishenheActivity extends BasicActivity implements View.OnClickListener {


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
    @Bind(R.id.tv_xingming)
    TextView tvXingming;
    @Bind(R.id.tv_nicheng)
    TextView tvNicheng;
    @Bind(R.id.tv_xingbie)
    TextView tvXingbie;
    @Bind(R.id.tv_lianxidianhua)
    TextView tvLianxidianhua;
    @Bind(R.id.tv_jinjilianxiren)
    TextView tvJinjilianxiren;
    @Bind(R.id.tv_jinjilianxidianhua)
    TextView tvJinjilianxidianhua;
    @Bind(R.id.tv_gonghao)
    TextView tvGonghao;
    @Bind(R.id.tv_nianling)
    TextView tvNianling;
    @Bind(R.id.tv_chushengriqi)
    TextView tvChushengriqi;
    @Bind(R.id.tv_xingzuo)
    TextView tvXingzuo;
    @Bind(R.id.tv_hukouxingzhi)
    TextView tvHukouxingzhi;
    @Bind(R.id.tv_hujidi)
    TextView tvHujidi;
    @Bind(R.id.tv_hujidizhi)
    TextView tvHujidizhi;
    @Bind(R.id.tv_xianjudizhi)
    TextView tvXianjudizhi;
    @Bind(R.id.tv_zhengjianleixing)
    TextView tvZhengjianleixing;
    @Bind(R.id.tv_bianhao)
    TextView tvBianhao;
    @Bind(R.id.tv_zhengjiandaoqi)
    TextView tvZhengjiandaoqi;
    @Bind(R.id.tv_hezuodanwei)
    TextView tvHezuodanwei;
    @Bind(R.id.tv_shifouzhusu)
    TextView tvShifouzhusu;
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
     * Approval id sent as approveId by Agree, Deny and Back; read from the tableIndex extra in
     * initView.
     */
    private String tableIndex;
    /**
     * Sent as approveVersion alongside tableIndex in all three decision requests.
     */
    private String spglVersion;
    private String spglCzry;
    /**
     * Holds the spglexObjid extra, not a batchNo extra; it keys both loading requests and is
     * forwarded to each detail screen.
     */
    private String batchNo;
    private String splxName;
    /**
     * Set only by a successful GetDate; the attachment rows read fkbxId from it when clicked.
     */
    private JSONObject employBase;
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
    @Bind(R.id.shengxiaoleixing)
    TextView shengxiaoleixing;
    @Bind(R.id.shengxiaoriqi)
    TextView shengxiaoriqi;

    /**
     * Order matters: the layout must be inflated before ButterKnife.bind can find views, and
     * binding must finish before initView dereferences the fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_ruzhishenhe);
        ButterKnife.bind(this);
        // The title bar is also given this activity as its click listener, so its clicks reach
        // onClick; no case there matches reg_back, so onClick itself does nothing for it.
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        initView();
        initDate();
    }

    /**
     * Only delegates to BasicActivity; the color passes through unchanged.
     */
    @Override
    public void initTitleBar(int color) {
        super.initTitleBar(color);
    }

    /**
     * Approval-history entries from getSpls. It stays null until that request succeeds, and both
     * history row builders compare positions against its size.
     */
    private List<Map<String, String>> marketData;
    private List<Map<String, String>> marketDataNew = new ArrayList<>();
    /**
     * Reads every extra first, because the two requests started at the end use batchNo, and the
     * decision requests use tableIndex and spglVersion.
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
        // The caller must supply spglFinish, since equals is called on the extra itself; "true"
        // colors the state green and any other value red.
        tvTitleState.setTextColor(spglFinish.equals("true") ? getResources().getColor(R.color.green1) : getResources().getColor(R.color.red));
        String isFinish = getIntent().getStringExtra("isFinish");
        // The agree, deny and back buttons are shown only while isFinish is not "true", which is
        // how a finished approval becomes read-only; isFinish must be present for the same reason
        // as spglFinish.
        llDaichuli.setVisibility(isFinish.equals("true") ? View.GONE : View.VISIBLE);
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
        // 审批流程
        rvLs.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_shenhe_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.tv_name, StringUtils.toString(map.get("czlsCzry")));
                holder.setText(R.id.tv_time, StringUtils.toString(map.get("czlsCzsj")));
                holder.setText(R.id.tv_state, StringUtils.toString(map.get("czlsCzsm")));
                holder.setText(R.id.tv_jc, StringUtils.toString(map.get("jc")));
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
        // Pull-to-refresh stops the spinner at once and reloads nothing; the same holds for the
        // attachment list below.
        rvLs.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvLs.setRefreshing(false);
            }
        });
        //附件
        rvFujian.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_fujianxinxi) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> s) {
                holder.setText(R.id.tv_title_name, s.get("title"));
                holder.setOnClickListener(R.id.tv_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Needs employBase from GetDate; if the record has not arrived or
                            // lacks fkbxId, the call throws and the exception is only printed, so
                            // the tap does nothing visible.
                            Infos.GetShcl(ApprovaruzhishenheActivity.this, StringUtils.toString(employBase.get("fkbxId")), s.get("title"));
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
        // Both requests start at once and run independently; each shows the loading dialog in
        // onStart and dismisses it when it ends.
        GetDate();
        getSpls();
    }

    private void initDate() {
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
     * Success-style alert whose confirm closes every activity through AppManager, clears Infos and
     * opens LoginActivity. The dialog is shown only while this activity is not finishing, and a
     * failure to show is printed.
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示").setContentText(rspmsg).setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                AppManager.getAppManager().finishAllActivity();
                Infos.CleanData();
                Intent intent = new Intent(ApprovaruzhishenheActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        try {
            if (!ApprovaruzhishenheActivity.this.isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes clicks by view id. Agree is sent directly with no confirmation dialog, while deny and
     * back go through showMark so that a remark can be collected.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tongyi:
                Agree();
                break;
            case R.id.tv_jujue:
                // tv_jujue passes 2, which showMark routes to Deny. tv_bohui passes 3, which
                // showMark routes to Back.
                showMark(2);
                break;
            case R.id.tv_bohui:
                showMark(3);
                break;
            // Each detail button opens its own activity with the same two extras, batchNo and
            // splxName, so the target screen can reload by batch.
            case R.id.tv_zhangwu:
                Intent zhangwuIntent = new Intent(this, ZhangWuActivity.class);
                zhangwuIntent.putExtra("batchNo", batchNo);
                zhangwuIntent.putExtra("splxName", splxName);
                startActivity(zhangwuIntent);
                break;
            case R.id.tv_fapiaobulu:
                Intent bulu = new Intent(this, RvFaPiaoBuRuActivity.class);
                bulu.putExtra("batchNo", batchNo);
                bulu.putExtra("splxName", splxName);
                startActivity(bulu);
                break;
            case R.id.tv_yxdj:
                Intent yxdj = new Intent(this, RvYiXuanDanJuActivity.class);
                yxdj.putExtra("batchNo", batchNo);
                yxdj.putExtra("splxName", splxName);
                startActivity(yxdj);
                break;
            case R.id.tv_fapiao:
                Intent fapiao = new Intent(this, RvFaPiaoActivity.class);
                fapiao.putExtra("batchNo", batchNo);
                fapiao.putExtra("splxName", splxName);
                startActivity(fapiao);
                break;
            case R.id.tv_gongzuoxinxi:
                Intent gongzuoxinxi = new Intent(this, GongZuoXinXiActivity.class);
                gongzuoxinxi.putExtra("batchNo", batchNo);
                gongzuoxinxi.putExtra("splxName", splxName);
                startActivity(gongzuoxinxi);
                break;
            case R.id.tv_xinzixinxi:
                Intent xinzi = new Intent(this, XinZiXinXiRuZhiActivity.class);
                xinzi.putExtra("batchNo", batchNo);
                xinzi.putExtra("splxName", splxName);
                startActivity(xinzi);
                break;
            case R.id.tv_zhanghaofenpei:
                Intent zhangh = new Intent(this, ZhangHaoFenPeiActivity.class);
                zhangh.putExtra("batchNo", batchNo);
                zhangh.putExtra("splxName", splxName);
                startActivity(zhangh);
                break;
            case R.id.tv_gangweizhibiao:
                Intent gangwei = new Intent(this, GangWeiZhiBiaoActivity.class);
                gangwei.putExtra("batchNo", batchNo);
                gangwei.putExtra("splxName", splxName);
                startActivity(gangwei);
                break;
            case R.id.tv_guquanfenpei:
                Intent guquan = new Intent(this, GuQuanFenPeiActivity.class);
                guquan.putExtra("batchNo", batchNo);
                guquan.putExtra("splxName", splxName);
                startActivity(guquan);
                break;
            case R.id.tv_tichengfangan:
                Intent ticheng = new Intent(this, TiChengFangAnActivity.class);
                ticheng.putExtra("batchNo", batchNo);
                ticheng.putExtra("splxName", splxName);
                startActivity(ticheng);
                break;
            case R.id.tv_jibencanshu:
                Intent jiben = new Intent(this, JiBenCanShuActivity.class);
                jiben.putExtra("batchNo", batchNo);
                jiben.putExtra("splxName", splxName);
                startActivity(jiben);
                break;

        }
    }

    /**
     * Attachment titles split from qfdjShcl; replaced with a fresh list each time GetDate finds a
     * non-empty value.
     */
    public List<String> shenheType =new ArrayList<>();
    /**
     * Posts {"req": AES(batchNo, ryId)} to Urls.getRZSP. On a success code it decrypts "data",
     * stops with a notice if that equals "[]", and otherwise takes the nested "employBase" object
     * as the record shown on screen.
     */
    private void GetDate() {
        try {
            JSONObject info = new JSONObject();
            JSONObject json = new JSONObject();
            info.put("batchNo", batchNo);
            info.put("ryId", Infos.staffId);
            json.put("req", AESUtils.encry(info.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(json.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.getRZSP, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // The code is compared to Infos.Success with equals on the raw value, so a
                        // code that parses as a different type than Infos.Success counts as a
                        // failure.
                        if (response.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(response.getString("data"));
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            JSONObject info = new JSONObject(AESUtils.decry(response.getString("data")));
                            // employBase is kept in a field, not as a local, because the
                            // attachment click handler reads fkbxId from it later.
                            employBase = new JSONObject(info.get("employBase").toString());
                            tvShenpibianhao.setText(StringUtils.toString(employBase.get("fkbxId")));
                            tvTitleCompany.setText(StringUtils.toString(employBase.get("storeJc")));
                            tvXingming.setText(StringUtils.toString(employBase.get("staffName")));
                            tvNicheng.setText(StringUtils.toString(employBase.get("staffNickname")));
                            tvXingbie.setText(StringUtils.toString(employBase.get("staffSexname")));
                            tvLianxidianhua.setText(StringUtils.toString(employBase.get("staffTel")));
                            tvJinjilianxiren.setText(StringUtils.toString(employBase.get("staffEmergencycontact")));
                            tvJinjilianxidianhua.setText(StringUtils.toString(employBase.get("staffEmergencytel")));
                            tvGonghao.setText(StringUtils.toString(employBase.get("staffId")));
                            tvNianling.setText(StringUtils.toString(employBase.get("staffAge")));
                            tvChushengriqi.setText(StringUtils.toString(employBase.get("staffBirthday")));
                            tvXingzuo.setText(StringUtils.toString(employBase.get("staffSign")));
                            tvHukouxingzhi.setText(StringUtils.toString(employBase.get("staffCrtypename")));
                            tvHujidi.setText(StringUtils.toString(employBase.get("staffBornadd")));
                            tvHujidizhi.setText(StringUtils.toString(employBase.get("staffCfadd")));
                            tvXianjudizhi.setText(StringUtils.toString(employBase.get("staffRdadd")));
                            tvZhengjianleixing.setText(StringUtils.toString(employBase.get("staffIdtypename")));
                            tvBianhao.setText(StringUtils.toString(employBase.get("staffIdnum")));
                            tvZhengjiandaoqi.setText(StringUtils.toString(employBase.get("staffIdvaliddate")));
                            tvHezuodanwei.setText(StringUtils.toString(employBase.get("staffCpunitname")));
                            tvShifouzhusu.setText(StringUtils.toString(employBase.get("staffDormname")));
                            shengxiaoleixing.setText(StringUtils.toString(employBase.get("staffworkcheckinSxlxname")));
                            shengxiaoriqi.setText(StringUtils.toString(employBase.get("staffworkcheckinSxrq")));
                            // Only a non-empty qfdjShcl builds attachment rows; when it is empty,
                            // the list keeps whatever data it had.
                            if (!StringUtils.toString(employBase.get("qfdjShcl")).equals("")) {
                                shenheType = new ArrayList<>();
                                // Splits on commas: "a,b,c" gives three rows titled a, b and c.
                                // Empty pieces between commas become rows with empty titles, and
                                // trailing empty pieces are dropped by String.split.
                                String[] shenhe = ((employBase).get("qfdjShcl")).toString().split(",");
                                List<Map<String, String>> fJxxes = new ArrayList<>();
                                for (String s : shenhe) {
                                    shenheType.add(s);
                                    Map<String, String> map = new HashMap<String, String>();
                                    map.put("title", s);
                                    fJxxes.add(map);
                                }
                                if (shenheType.size() > 0) {
                                    rvFujian.setNewData(fJxxes);
                                    // List height is 180 per entry, so three titles give 540.
                                    rvFujian.setRecyclerView(shenheType.size() * 180);
                                }
                            }
                        } else  if(!response.getString("code").equals(Infos.tokenFail)){
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // onFailure also dismisses the dialog, even though the async-http handler calls
                // onFinish after both success and failure.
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
                    // onStart runs when the request begins, so the loading dialog covers the whole
                    // round trip.
                    super.onStart();
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            // Failures while building the request, such as JSON, encryption or encoding errors,
            // are only printed, and nothing is sent.
            e.printStackTrace();
        }
    }

    /**
     * Loads the approval history for batchNo alone, with no user id, and renders it into llDetail
     * instead of rvLs.
     */
    private void getSpls() {
        try {
            JSONObject info = new JSONObject();
            JSONObject json = new JSONObject();
            info.put("batchNo", batchNo);
            json.put("req", AESUtils.encry(info.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(json.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.getSpls, entity, "application/json", new JsonHttpResponseHandler() {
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
                            // fastjson parses the decrypted text as a list of string-to-string
                            // maps, using the Type that Gson's TypeToken provides.
                            marketData = JSON.parseObject(data.toString(), new TypeToken<List<Map<String, String>>>() {
                            }.getType());
                            // Rows are appended to llDetail, which this method never clears, so
                            // every successful call adds a complete set. Each row gets its index
                            // so the last one can drop its divider.
                            for (int i = 0; i < marketData.size(); i++) {
                                llDetail.addView(createShenPiLiuChengView(marketData.get(i), i));

                            }
                        } else  if(!response.getString("code").equals(Infos.tokenFail)){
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
     * Returns the approval with the user's remark. The payload carries the approval id, the
     * version, the staff id and the user name; on success it shows the server message, sets
     * Infos.isFresh to 1 and finishes the screen.
     */
    private void Back(String remark) {
        try {
            JSONObject info = new JSONObject();
            JSONObject json = new JSONObject();
            info.put("approveId", tableIndex);
            info.put("approveVersion", spglVersion);
            info.put("approveUserId", Infos.staffId);
            info.put("actUserId", Infos.userName);
            info.put("remark", remark);
            json.put("req", AESUtils.encry(info.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(json.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.Back, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(response.getString("data"));
                            // An empty "[]" data payload stops here with a notice, so neither
                            // isFresh nor finish runs even though the code reported success.
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            T.ss(response.getString("msg"));
                            Infos.isFresh=1;
                            finish();
                        } else if(!response.getString("code").equals(Infos.tokenFail)){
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
     * Approves with the same fields as Back but no remark, and shares its success handling: toast,
     * Infos.isFresh = 1, finish.
     */
    private void Agree() {
        try {
            JSONObject info = new JSONObject();
            JSONObject json = new JSONObject();
            info.put("approveId", tableIndex);

            info.put("approveVersion", spglVersion);
            info.put("approveUserId", Infos.staffId);
            info.put("actUserId", Infos.userName);
            json.put("req", AESUtils.encry(info.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(json.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.Agree, entity, "application/json", new JsonHttpResponseHandler() {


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
                            T.ss(response.getString("msg"));
                            Infos.isFresh=1;
                            finish();
                        } else if(!response.getString("code").equals(Infos.tokenFail)){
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
     * Denies with the remark typed in showMark; the payload and success handling match Back apart
     * from the target URL.
     */
    private void Deny(String remark) {
        try {
            JSONObject info = new JSONObject();
            JSONObject json = new JSONObject();
            info.put("remark", remark);
            info.put("approveId", tableIndex);
            info.put("approveVersion", spglVersion);
            info.put("approveUserId", Infos.staffId);
            info.put("actUserId", Infos.userName);
            json.put("req", AESUtils.encry(info.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(json.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.Deny, entity, "application/json", new JsonHttpResponseHandler() {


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
                            T.ss(response.getString("msg"));
                            Infos.isFresh=1;
                            finish();
                        } else  if(!response.getString("code").equals(Infos.tokenFail)){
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
     * Builds one history row outside any adapter, filling the name, time, state and jc texts from
     * the entry's map.
     */
    private View createShenPiLiuChengView(Map<String, String> date, int i) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflating with a null parent drops the root's XML layout params, so the next two lines
        // set full width and wrap-content height by hand.
        View view = LayoutInflater.from(this).inflate(R.layout.item_shenhe_list, null);
        view.setLayoutParams(lp);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        TextView tvState = (TextView) view.findViewById(R.id.tv_state);
        TextView tvJc = (TextView) view.findViewById(R.id.tv_jc);
        View view_line = view.findViewById(R.id.view_line);
        tvName.setText(date.get("czlsCzry"));
        tvTime.setText(date.get("czlsCzsj"));
        tvState.setText(date.get("czlsCzsm"));
        tvJc.setText(date.get("jc"));
        // the last entry has no connecting line
        if (marketData.size() - 1 == i) {
            view_line.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Opens a remark dialog. Cancel only dismisses it. Confirm dismisses it and sends the
     * request; the activity finishes when the request succeeds.
     */
    private void showMark(final int type) {
        final Dialog dialog = new Dialog(this, R.style.alert_dialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.activity_unsubscribe_dialog, null);
        // but_fqzx serves as cancel and but_qrzx as confirm; the remark comes from edit_text and
        // may be empty.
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
                // The dialog is dismissed before the request starts, so the loading dialog from
                // the request's onStart is not stacked on top of it.
                dialog.dismiss();
                // Type 1 sends Agree and ignores the remark; onClick passes only 2 and 3.
                if (type == 1) {
                    Agree();
                } else if (type == 2) {
                    Deny(editText.getText().toString());
                } else if(type ==3){
                    Back(editText.getText().toString());
                }
            }
        });
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        // The dialog is 85% of the display width, so a 1080-pixel-wide screen gives 918 pixels;
        // its height follows the content.
        dialogWindow.setLayout((int) (display.getWidth() * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT);
        // Touching outside does not close the dialog, though the back key still cancels it because
        // the dialog stays cancelable; either way no request is sent.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
