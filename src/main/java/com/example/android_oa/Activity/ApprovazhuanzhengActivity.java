/*
 * Shows one approval record with its staff details, attachment titles and history, links to detail
 * screens, and lets the user approve, reject or return it. initView reads identifiers from intent
 * extras and wires click handlers and both list adapters. It then starts GetDate, which fills the
 * detail fields and attachment list, and getSpls, which appends history rows to llDetail. Every
 * request posts an AESUtils-encrypted JSON payload as {"req": ...}. A reply counts as success only
 * when its code equals Infos.Success and its decrypted data isn't "[]". Agree, Deny and Back
 * finish the activity on success.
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
 * Implements View.OnClickListener so that one onClick switch handles the action buttons and every
 * detail link registered in initView.
 */
public class ApprovazhuanzhengActivity extends BasicActivity implements View.OnClickListener {


    /**
     * These fields are assigned by ButterKnife.bind in onCreate and nulled by the binder's unbind.
     * They are package-private so that the binder can write them directly.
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
    @Bind(R.id.yuangong)
    TextView yuangong;
    @Bind(R.id.gonghao)
    TextView gonghao;
    @Bind(R.id.tv_nicheng)
    TextView tvNicheng;
    @Bind(R.id.tv_xingbie)
    TextView tvXingbie;
    @Bind(R.id.tv_nianling)
    TextView tvNianling;
    @Bind(R.id.suoshumendian)
    TextView suoshumendian;
    @Bind(R.id.bumen)
    TextView bumen;
    @Bind(R.id.zhiwei)
    TextView zhiwei;
    @Bind(R.id.ruzhiriqi)
    TextView ruzhiriqi;
    @Bind(R.id.daogangriqi)
    TextView daogangriqi;
    @Bind(R.id.gongzuoleixing)
    TextView gongzuoleixing;
    @Bind(R.id.gongzuozhuangtai)
    TextView gongzuozhuangtai;
    @Bind(R.id.fjxx)
    LinearLayout fjxx;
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
    @Bind(R.id.shengxiaoleixing)
    TextView shengxiaoleixing;
    @Bind(R.id.shengxiaoriqi)
    TextView shengxiaoriqi;
    @Bind(R.id.rv_ls)
    SwipeRefreshRecyclerView rvLs;
    /**
     * Stays null until getSpls succeeds. Both the rvLs adapter and createShenPiLiuChengView read
     * its size to find the last row.
     */
    private List<Map<String, String>> marketData;
    private List<Map<String, String>> marketDataNew = new ArrayList<>();
    @Bind(R.id.rv_fujian)
    SwipeRefreshRecyclerView rvFujian;
    /**
     * spglVersion and tableIndex come from intent extras. Agree, Deny and Back send them as
     * approveVersion and approveId.
     */
    private String spglVersion;
    private String tableIndex;
    private String spglCzry;
    /**
     * Read from the spglexObjid extra. GetDate and getSpls send it as batchNo, and onClick passes
     * it on to every detail screen it opens.
     */
    private String batchNo;
    /**
     * Set by GetDate on success, and the attachment tap reads fkbxId from it. Attachment rows are
     * only filled in that same callback, after this is assigned.
     */
    private JSONObject turnBase;
    /**
     * Holds the attachment titles split from qfdjShcl; its size decides the height passed to the
     * attachment list.
     */
    public List<String> shenheType = new ArrayList<>();
    /**
     * Comes from the splxName extra and is only forwarded to the detail screens.
     */
    private String splxName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_zhuanzheng);
        // setContentView must run first because bind looks the ids up in the inflated layout and
        // fails on any that are missing. initView then needs the bound views, since it fills them
        // and starts both requests.
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        initView();
        initDate();
    }

    private void initView() {
        // All extras are read up front; spglName and state only fill the title row.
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
        // spglFinish must be present: a missing extra is null, and calling equals on it would
        // throw. A value of "true" colors the state green1; any other value colors it red.
        tvTitleState.setTextColor(spglFinish.equals("true") ? getResources().getColor(R.color.green1) : getResources().getColor(R.color.red));
        String isFinish = getIntent().getStringExtra("isFinish");
        // isFinish is required in the same way. A value of "true" hides the agree, reject and
        // return bar, so a finished record shows no action buttons.
        llDaichuli.setVisibility(isFinish.equals("true") ? View.GONE : View.VISIBLE);

        // The three action buttons and the eleven detail links below all route to onClick.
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

        // History row adapter. getSpls draws the history into llDetail through
        // createShenPiLiuChengView, not through this adapter.
        rvLs.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_shenhe_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.tv_name, StringUtils.toString(map.get("czlsCzry")));

                holder.setText(R.id.tv_time, StringUtils.toString(map.get("czlsCzsj")));
                holder.setText(R.id.tv_state, StringUtils.toString(map.get("czlsCzsm")));
                holder.setText(R.id.tv_jc, StringUtils.toString(map.get("jc")));
                // The last-row test uses marketData's size rather than the adapter's own list.
                // With three entries, only position 2 loses its divider line.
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
                // Pull-to-refresh only stops the spinner; nothing is reloaded.
                rvLs.setRefreshing(false);
            }
        });

        // Attachment list: it receives data only from GetDate, through setNewData.
        rvFujian.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_fujianxinxi) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                // Each row shows one title taken from the comma-separated qfdjShcl value.
                holder.setText(R.id.tv_title_name, map.get("title"));


                holder.setOnClickListener(R.id.tv_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // turnBase.get throws JSONException when fkbxId is absent. The catch
                            // only prints the trace, so in that case the tap has no other effect.
                            Infos.GetShcl(ApprovazhuanzhengActivity.this, StringUtils.toString(turnBase.get("fkbxId")), map.get("title"));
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
                // As with the history list, refreshing only clears the spinner.
                rvFujian.setRefreshing(false);
            }
        });
        // Both requests start here, after batchNo has been read from the extras, because both send
        // it.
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


    /*
     * 显示提示框
     * */
    private void showMsg(String rspmsg) {
        // Confirming dismisses the dialog, finishes every activity through AppManager, clears
        // Infos data and starts LoginActivity. The user therefore ends up on a login screen with
        // no older screens behind it.
        SweetAlertDialog sad = new SweetAlertDialog(ApprovazhuanzhengActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        Intent intent = new Intent(ApprovazhuanzhengActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
        try {
            // isFinishing is checked because showing a dialog on an activity that is going away
            // can throw. Any other exception from show is printed and otherwise ignored.
            if (!this.isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Approve sends its request at once, while reject and return first open the remark dialog.
        // tv_jujue leads through showMark(2) to Deny, and tv_bohui leads through showMark(3) to
        // Back.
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

            // Every detail link opens its own screen with the same two extras, batchNo and
            // splxName.
            case R.id.tv_zhangwu:
                Intent intent4 = new Intent(this, ZhangWuActivity.class);
                intent4.putExtra("batchNo", batchNo);
                intent4.putExtra("splxName",splxName);
                startActivity(intent4);
                break;
            case R.id.tv_yxdj:
                Intent intent6 = new Intent(this, RvYiXuanDanJuActivity.class);
                intent6.putExtra("batchNo", batchNo);
                intent6.putExtra("splxName",splxName);
                startActivity(intent6);
                break;
            case R.id.tv_fapiao:
                Intent intent5 = new Intent(this, RvFaPiaoActivity.class);
                intent5.putExtra("batchNo", batchNo);
                intent5.putExtra("splxName",splxName);
                startActivity(intent5);
                break;
            case R.id.tv_fapiaobulu:
                Intent intent10 = new Intent(this, RvFaPiaoBuRuActivity.class);
                intent10.putExtra("batchNo", batchNo);
                intent10.putExtra("splxName",splxName);
                startActivity(intent10);
                break;
            case R.id.tv_gongzuoxinxi:
                Intent intent7 = new Intent(this, GongZuoXinXiActivity.class);
                intent7.putExtra("batchNo", batchNo);
                intent7.putExtra("splxName",splxName);
                startActivity(intent7);
                break;
            case R.id.tv_xinzixinxi:
                Intent intent8 = new Intent(this, XinZiXinXiZhuanZhengActivity.class);
                intent8.putExtra("batchNo", batchNo);
                intent8.putExtra("splxName",splxName);
                startActivity(intent8);
                break;
            case R.id.tv_zhanghaofenpei:
                Intent intent9 = new Intent(this, ZhangHaoFenPeiActivity.class);
                intent9.putExtra("batchNo", batchNo);
                intent9.putExtra("splxName",splxName);
                startActivity(intent9);
                break;
            case R.id.tv_gangweizhibiao:
                Intent intent11 = new Intent(this, GangWeiZhiBiaoActivity.class);
                intent11.putExtra("batchNo", batchNo);
                intent11.putExtra("splxName",splxName);
                startActivity(intent11);
                break;
            case R.id.tv_guquanfenpei:
                Intent intent12 = new Intent(this, GuQuanFenPeiActivity.class);
                intent12.putExtra("batchNo", batchNo);
                intent12.putExtra("splxName",splxName);
                startActivity(intent12);
                break;
            case R.id.tv_tichengfangan:
                Intent intent13 = new Intent(this, TiChengFangAnActivity.class);
                intent13.putExtra("batchNo", batchNo);
                intent13.putExtra("splxName",splxName);
                startActivity(intent13);
                break;
            case R.id.tv_jibencanshu:
                Intent intent14 = new Intent(this, JiBenCanShuActivity.class);
                intent14.putExtra("batchNo", batchNo);
                intent14.putExtra("splxName",splxName);
                startActivity(intent14);
                break;
        }
    }

    /*
     *获取审批详情*/
    private void GetDate() {
        // Loads the record's details and attachment titles, sending batchNo together with the
        // current Infos.staffId as ryId.
        try {
            JSONObject jsonobject = new JSONObject();
            JSONObject req = new JSONObject();
            jsonobject.put("batchNo", batchNo);
            jsonobject.put("ryId", Infos.staffId);
            // The plaintext JSON is encrypted and wrapped as {"req": cipher}, and the wrapper is
            // posted as UTF-8 bytes with a JSON content type. Any exception while building the
            // request is printed, and no request is sent.
            req.put("req", AESUtils.encry(jsonobject.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovazhuanzhengActivity.this, Urls.getZZSP, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            // Decrypted data of exactly "[]" means there is no record: a toast is
                            // shown and no field changes. Otherwise the data is decrypted again
                            // below and parsed as an object.
                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            JSONObject jsonobject = new JSONObject(AESUtils.decry(response.getString("data")));
                            // turnBase arrives as a nested object; reparsing its string form gives
                            // a separate JSONObject. Each get below throws JSONException if its
                            // key is missing. That aborts the remaining assignments through the
                            // outer catch, leaving the later fields unfilled.
                            turnBase = new JSONObject(jsonobject.get("turnBase").toString());
                            // fkbxId is shown as the approval number and also keys the attachment
                            // lookup in the row tap.
                            tvShenpibianhao.setText(StringUtils.toString(turnBase.get("fkbxId")));
                            tvTitleCompany.setText(StringUtils.toString(turnBase.get("storeJc")));
                            yuangong.setText(StringUtils.toString(turnBase.get("staffName")));
                            gonghao.setText(StringUtils.toString(turnBase.get("staffId")));
                            tvNicheng.setText(StringUtils.toString(turnBase.get("staffNickname")));
                            tvXingbie.setText(StringUtils.toString(turnBase.get("staffSexname")));
                            tvNianling.setText(StringUtils.toString(turnBase.get("staffAge")));
                            suoshumendian.setText(StringUtils.toString(turnBase.get("staffSidname")));
                            bumen.setText(StringUtils.toString(turnBase.get("staffBmjgname")));
                            zhiwei.setText(StringUtils.toString(turnBase.get("staffZwjgname")));
                            ruzhiriqi.setText(StringUtils.toString(turnBase.get("staffCheckindate")));
                            daogangriqi.setText(StringUtils.toString(turnBase.get("staffPostiondate")));
                            gongzuoleixing.setText(StringUtils.toString(turnBase.get("staffGzlxname")));
                            gongzuozhuangtai.setText(StringUtils.toString(turnBase.get("staffGzztname")));
                            shengxiaoleixing.setText(StringUtils.toString(turnBase.get("staffSxlxname")));
                            shengxiaoriqi.setText(StringUtils.toString(turnBase.get("staffSxrq")));

                            // qfdjShcl holds comma-separated titles, so "a,b" gives two rows.
                            // shenheType is replaced only when this value is non-empty.
                            if (!StringUtils.toString(turnBase.get("qfdjShcl")).equals("")) {
                                shenheType = new ArrayList<>();
                                String[] fkbxShcls = turnBase.get("qfdjShcl").toString().split(",");
                                List<Map<String, String>> mlist = new ArrayList<>();
                                for (String s : fkbxShcls) {
                                    shenheType.add(s);
                                    Map<String, String> map = new HashMap<>();
                                    map.put("title", s);
                                    mlist.add(map);
                                }
                                // split drops trailing empty strings, so a value made only of
                                // commas, such as ",", yields no titles. The method then returns
                                // and leaves the attachment list untouched.
                                if (shenheType.size() <= 0) {
                                    return;
                                }
                                rvFujian.setNewData(mlist);
                                // The list height is passed as 180 per title, so three titles give
                                // 540.
                                rvFujian.setRecyclerView(180 * shenheType.size());
                            }
                        } else {
                            // A non-success code other than Infos.tokenFail shows the server's
                            // msg. A tokenFail code shows nothing here.
                            if (!response.getString("code").equals(Infos.tokenFail)) {
                                T.ss(response.getString("msg"));
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCodes, Header[] headers, byte[] responseBody, Throwable e) {
                    super.onFailure(statusCodes, headers, responseBody, e);
                    // Both onFailure and onFinish dismiss the loading dialog that onStart showed.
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

    //审批历史
    private void getSpls() {
        // Loads the approval history for batchNo and draws each entry into llDetail.
        try {
            JSONObject jsonobject = new JSONObject();
            JSONObject req = new JSONObject();
            jsonobject.put("batchNo", batchNo);
            req.put("req", AESUtils.encry(jsonobject.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovazhuanzhengActivity.this, Urls.getSpls, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCodes, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCodes, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(response.getString("data"));
                            // The code and "[]" checks are the same as in GetDate. On "[]",
                            // marketData stays null.
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            } else {
                                // fastjson parses the decrypted array into a list of string maps.
                                // The Type comes from a Gson TypeToken, but it is a plain
                                // java.lang.reflect.Type, which fastjson accepts.
                                marketData = JSON.parseObject(data.toString(), new TypeToken<List<Map<String, String>>>() {
                                }.getType());

                                // llDetail is not cleared first, so each call appends a full set
                                // of rows; initView calls this once. The index lets
                                // createShenPiLiuChengView hide the divider after the last entry.
                                for (int i = 0; i < marketData.size(); i++) {
                                    llDetail.addView(createShenPiLiuChengView(marketData.get(i), i));
                                }

                            }
                        } else {
                            if (!response.getString("code").equals(Infos.tokenFail)) {
                                T.ss(response.getString("msg"));
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCodes, Header[] headers, byte[] responseBody, Throwable e) {
                    super.onFailure(statusCodes, headers, responseBody, e);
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

    //拒绝
    private void Back(String remark) {
        // Posts approveId, approveVersion, approveUserId, actUserId and the dialog's remark to
        // Urls.Back. It is reached from tv_bohui through showMark(3).
        try {
            JSONObject jsonobject = new JSONObject();
            JSONObject req = new JSONObject();
            jsonobject.put("approveId", tableIndex);
            jsonobject.put("approveVersion", spglVersion);
            jsonobject.put("approveUserId", Infos.staffId);
            jsonobject.put("actUserId", Infos.userName);
            jsonobject.put("remark", remark);
            req.put("req", AESUtils.encry(jsonobject.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovazhuanzhengActivity.this, Urls.Back, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCodes, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCodes, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            // Success needs both a matching code and data other than "[]". Only
                            // then is the server msg shown, Infos.isFresh set to 1 and the
                            // activity finished; a "[]" reply keeps the screen open.
                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                T.ss("查无数据");
                                return;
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
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCodes, Header[] headers, byte[] responseBody, Throwable e) {
                    super.onFailure(statusCodes, headers, responseBody, e);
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

    //同意
    private void Agree() {
        // Sends the same payload as Back and Deny but without a remark, posted to Urls.Agree.
        // tv_tongyi calls it directly, without the dialog.
        try {
            JSONObject jsonobject = new JSONObject();
            JSONObject req = new JSONObject();
            jsonobject.put("approveId", tableIndex);
            jsonobject.put("approveVersion", spglVersion);
            jsonobject.put("approveUserId", Infos.staffId);
            jsonobject.put("actUserId", Infos.userName);
            req.put("req", AESUtils.encry(jsonobject.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovazhuanzhengActivity.this, Urls.Agree, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCodes, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCodes, headers, response);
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
                        } else {
                            if (!response.getString("code").equals(Infos.tokenFail)) {
                                T.ss(response.getString("msg"));
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCodes, Header[] headers, byte[] responseBody, Throwable e) {
                    super.onFailure(statusCodes, headers, responseBody, e);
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

    //驳回
    private void Deny(String remark) {
        // Sends the same payload as Back, posted to Urls.Deny, and is reached from tv_jujue
        // through showMark(2). The remark may be empty, because the dialog sends whatever text has
        // been typed.
        try {
            JSONObject jsonobject = new JSONObject();
            JSONObject req = new JSONObject();
            jsonobject.put("remark", remark);
            jsonobject.put("approveId", tableIndex);
            jsonobject.put("approveVersion", spglVersion);
            jsonobject.put("approveUserId", Infos.staffId);
            jsonobject.put("actUserId", Infos.userName);
            req.put("req", AESUtils.encry(jsonobject.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovazhuanzhengActivity.this, Urls.Deny, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCodes, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCodes, headers, response);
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
                        } else {
                            if (!response.getString("code").equals(Infos.tokenFail)) {
                                T.ss(response.getString("msg"));
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCodes, Header[] headers, byte[] responseBody, Throwable e) {
                    super.onFailure(statusCodes, headers, responseBody, e);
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
     * 动态添加布局
     */
    private View createShenPiLiuChengView(Map<String, String> date, int i) {
        // Builds one history row by hand. The row is inflated with no parent, which discards the
        // root's layout parameters, so full-width, wrap-height parameters are set explicitly.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.item_shenhe_list,
                null);
        view.setLayoutParams(lp);
        // 获取layout中控件对象
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
        TextView tv_state = (TextView) view.findViewById(R.id.tv_state);
        TextView tv_jc = (TextView) view.findViewById(R.id.tv_jc);
        View view_line = view.findViewById(R.id.view_line);
        tvName.setText(date.get("czlsCzry"));
        tv_time.setText(date.get("czlsCzsj"));
        tv_state.setText(date.get("czlsCzsm"));
        tv_jc.setText(date.get("jc"));
        // i is the entry's index in marketData, and the last entry hides view_line; with four
        // entries only i == 3 has no divider. marketData must already be assigned, which getSpls
        // does before calling this.
        if (i == marketData.size() - 1) {
            view_line.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * type picks the request sent on confirm: 1 sends Agree, 2 sends Deny with the text, 3 sends
     * Back with the text, and any other value sends nothing. onClick passes only 2 or 3.
     */
    private void showMark(int type) {
        final Dialog dialog = new Dialog(this, R.style.alert_dialog);
        View v = LayoutInflater.from(this).inflate(R.layout.activity_unsubscribe_dialog, null);
        final TextView textFqzx = (TextView) v.findViewById(R.id.but_fqzx);
        final TextView textQrzx = (TextView) v.findViewById(R.id.but_qrzx);
        final EditText editText = (EditText) v.findViewById(R.id.edit_text);

        dialog.setContentView(v);
        // Cancel only closes the dialog; no request is sent.
        textFqzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirm dismisses the dialog before sending the request. On success the request
        // finishes the activity.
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

        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // The width is 85% of the display width, truncated to an int, so 1080 gives 918; the
        // height wraps the content.
        dialog.getWindow().setLayout((int) (display.getWidth() * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT);
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
