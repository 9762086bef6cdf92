/*
 * Shows one approval record named by Intent extras, along with its attachments and approval
 * history, and lets the user act on it. onCreate inflates the layout and binds the views. initView
 * then reads the extras, registers click handling, sets up two list adapters and fires two POSTs:
 * GetDate fills the staff detail fields and the attachment list, and getSpls adds one history row
 * per entry to llDetail. Taps either open a detail screen with batchNo and splxName, or post
 * Agree, Deny or Back, the last two after a remark dialog. Each request sends a JSON payload
 * encrypted by AESUtils.encry under the key req. Each reply's code is checked against
 * Infos.Success before its data is decrypted.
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
 * The activity is its own OnClickListener, so one onClick switch handles the title bar and every
 * view registered in initView.
 */
public class ApprovaLiZhiActivity extends BasicActivity implements View.OnClickListener{
    /**
     * These field names must match ApprovaLiZhiActivity$$ViewBinder, which writes them directly,
     * so they stay package-private.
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
    @Bind(R.id.xingming)
    TextView xingming;
    @Bind(R.id.bumen)
    TextView bumen;
    @Bind(R.id.zhiwei)
    TextView zhiwei;
    @Bind(R.id.ruzhiriqi)
    TextView ruzhiriqi;
    @Bind(R.id.lizhiriqi)
    TextView lizhiriqi;
    @Bind(R.id.xinzizhuangtai)
    TextView xinzizhuangtai;
    @Bind(R.id.lizhiyuanyin)
    TextView lizhiyuanyin;
    @Bind(R.id.fjxx)
    LinearLayout fjxx;
    @Bind(R.id.rv_fujian)
    SwipeRefreshRecyclerView rvFujian;
    @Bind(R.id.rv_ls)
    SwipeRefreshRecyclerView rvLs;
    /**
     * getSpls appends one inflated history row per entry to this container.
     */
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
    @Bind(R.id.lizhibeizhu)
    TextView lizhibeizhu;
    @Bind(R.id.shengxiaoleixing)
    TextView shengxiaoleixing;
    @Bind(R.id.shengxiaoriqi)
    TextView shengxiaoriqi;
    @Bind(R.id.tv_qiandanxinxi)
    TextView tvQiandanxinxi;
    @Bind(R.id.tv_gufenxinxi)
    TextView tvGufenxinxi;
    @Bind(R.id.tv_jiekuanxinxi)
    TextView tvJiekuanxinxi;
    @Bind(R.id.tv_tichengxinxi)
    TextView tvTichengxinxi;
    @Bind(R.id.tv_peixunfei)
    TextView tvPeixunfei;

    /**
     * GetDate rebuilds this list from the comma-separated qfdjShcl value. Only its size is read
     * afterwards, to decide whether to fill the attachment list and how tall to make it.
     */
    public List<String> shenheType=new ArrayList<>();
    /**
     * Holds the history entries from getSpls and is null until that reply is parsed. Both the rvLs
     * adapter and createShenPiLiuChengView use its last index to hide the final divider.
     */
    private List<Map<String, String>> marketData;
    private List<Map<String, String>> marketDataNew = new ArrayList<>();
    /**
     * Taken from the spglexObjid extra. It keys both fetches and is passed as the batchNo extra to
     * every detail screen.
     */
    private String batchNo;
    /**
     * Detail object parsed by GetDate. The attachment tap reads fkbxId from it, so it holds
     * nothing until that reply has been handled.
     */
    private JSONObject disEmployBase;
    /**
     * splxName goes to each detail screen. tableIndex and spglVersion become approveId and
     * approveVersion in Agree, Deny and Back.
     */
    private String splxName,spglVersion,tableIndex,spglCzry;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_lizhi);
        // Binding has to come before regBack is used on the next line and before initView touches
        // any view field.
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        // All loading starts at the end of initView, so both requests are already under way when
        // onCreate returns.
        initView();
        initDate();
    }
    private void initView() {
        // Every extra is read as a String. spglFinish and isFinish are later compared with the
        // literal text true.
        String spglName = getIntent().getStringExtra("spglName");
        String state = getIntent().getStringExtra("state");
        splxName=getIntent().getStringExtra("splxName");
        spglVersion=getIntent().getStringExtra("spglVersion");
        tableIndex=getIntent().getStringExtra("tableIndex");
        spglCzry=getIntent().getStringExtra("spglCzry");
        String spglFinish=getIntent().getStringExtra("spglFinish");
        // The record key arrives under the extra name spglexObjid but is stored and passed on as
        // batchNo.
        batchNo=getIntent().getStringExtra("spglexObjid");
        tvTitleName.setText(spglName);
        tvTitleState.setText(state);
        // Green only when spglFinish is exactly the string true; any other text, such as TRUE or
        // 1, shows red.
        tvTitleState.setTextColor(spglFinish.equals("true")?getResources().getColor(R.color.green1)
                :getResources().getColor(R.color.red));
        String isFinish=getIntent().getStringExtra("isFinish");
        // Only an isFinish value of exactly true hides llDaichuli; every other value leaves it
        // visible.
        llDaichuli.setVisibility(isFinish.equals("true")?View.GONE:View.VISIBLE);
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
        tvQiandanxinxi.setOnClickListener(this);
        tvGufenxinxi.setOnClickListener(this);
        tvPeixunfei.setOnClickListener(this);
        tvJiekuanxinxi.setOnClickListener(this);
        tvTichengxinxi.setOnClickListener(this);
        // This row layout is shared with createShenPiLiuChengView, which builds the same rows by
        // hand into llDetail.
        rvLs.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_shenhe_list) {
            // Each value passes through StringUtils.toString before display. The hand-built rows
            // in createShenPiLiuChengView set the raw map values instead.
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Map<String, String> item) {
                helper.setText(R.id.tv_name, StringUtils.toString(item.get("czlsCzry")));
                helper.setText(R.id.tv_time, StringUtils.toString(item.get("czlsCzsj")));
                helper.setText(R.id.tv_state, StringUtils.toString(item.get("czlsCzsm")));
                helper.setText(R.id.tv_jc, StringUtils.toString(item.get("jc")));
                // The last row is judged against marketData rather than the adapter's own item
                // count, so the divider hides only when this list's position lines up with the
                // last index of marketData.
                if (helper.getPosition() == marketData.size() - 1) {
                    helper.setVisible(R.id.view_line, false);
                }
            }
        });
        //设置item点击
        rvLs.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        //设置刷新
        rvLs.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner straight away; nothing is fetched again.
                rvLs.setRefreshing(false);
            }
        });
        // Attachment list. GetDate fills it with one map per name split from qfdjShcl, each stored
        // under the key title.
        rvFujian.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_fujianxinxi) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Map<String, String> item) {
                helper.setText(R.id.tv_title_name, item.get("title"));
                // The tv_pic tap passes this row's title, together with the record's fkbxId, to
                // Infos.GetShcl.
                helper.setOnClickListener(R.id.tv_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // disEmployBase.get throws when fkbxId is absent. That exception, or any
                        // other, is printed and the tap then does nothing.
                        try{
                            Infos.GetShcl(ApprovaLiZhiActivity.this,StringUtils.toString(disEmployBase.get("fkbxId")),item.get("title"));
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
        //设置item点击
        rvFujian.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        //设置刷新
        rvFujian.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvFujian.setRefreshing(false);
            }
        });
        // The two requests are started back to back and their replies can arrive in either order.
        // Each one shows and dismisses the loading dialog through its own callbacks.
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
     * Success-style dialog with the given message. Its confirm button finishes every activity
     * through AppManager, clears Infos with CleanData and starts LoginActivity, so confirming
     * always ends at the login screen.
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(ApprovaLiZhiActivity.this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        Intent intent = new Intent(ApprovaLiZhiActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
        try{
            // show is skipped once the activity is finishing, because the dialog would need a
            // window that is going away. Any other failure from show is printed.
            if (!isFinishing()) {
                sad.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Routes taps by view id. tv_tongyi posts Agree at once with no remark, while tv_jujue and
     * tv_bohui open showMark with types 2 and 3. Every other case opens a detail screen carrying
     * the same two extras, batchNo and splxName. Ids with no case end in default and do nothing.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.tv_tongyi:
                Agree();
                break;
            case R.id.tv_zhangwu:
                intent = new Intent(ApprovaLiZhiActivity.this, ZhangWuActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName",splxName);
                startActivity(intent);
                break;
            case R.id.tv_jujue:
                showMark(2);
                break;
            case R.id.tv_bohui:
                showMark(3);
                break;
            case R.id.tv_fapiao:
                intent = new Intent(ApprovaLiZhiActivity.this, RvFaPiaoActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName",splxName);
                startActivity(intent);
                break;
            case R.id.tv_fapiaobulu:
                intent = new Intent(ApprovaLiZhiActivity.this, RvFaPiaoBuRuActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName",splxName);
                startActivity(intent);
                break;
            case R.id.tv_yxdj:
                intent = new Intent(ApprovaLiZhiActivity.this, RvYiXuanDanJuActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName",splxName);
                startActivity(intent);
                break;
            case R.id.tv_qiandanxinxi:
                intent = new Intent(ApprovaLiZhiActivity.this, RvqiandanXinXiActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName",splxName);
                startActivity(intent);
                break;
            case R.id.tv_gufenxinxi:
                intent = new Intent(ApprovaLiZhiActivity.this, RvgufenXinXiActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName",splxName);
                startActivity(intent);
                break;
            case R.id.tv_gongzuoxinxi:
                intent = new Intent(ApprovaLiZhiActivity.this, GongZuoXinXiActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName",splxName);
                startActivity(intent);
                break;
            case R.id.tv_xinzixinxi:
                intent = new Intent(ApprovaLiZhiActivity.this, XinZiXinXiLiZhiActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName",splxName);
                startActivity(intent);
                break;
            case R.id.tv_tichengxinxi:
                intent = new Intent(ApprovaLiZhiActivity.this, RvTiChengXinXiActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName",splxName);
                startActivity(intent);
                break;
            case R.id.tv_peixunfei:
                intent = new Intent(ApprovaLiZhiActivity.this, RvPeiXunFeiXinXiActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName",splxName);
                startActivity(intent);
                break;
            case R.id.tv_zhanghaofenpei:
                intent = new Intent(ApprovaLiZhiActivity.this, ZhangHaoFenPeiActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName",splxName);
                startActivity(intent);
                break;
            case R.id.tv_gangweizhibiao:
                intent = new Intent(ApprovaLiZhiActivity.this, GangWeiZhiBiaoActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName",splxName);
                startActivity(intent);
                break;
            case R.id.tv_guquanfenpei:
                intent = new Intent(ApprovaLiZhiActivity.this, GuQuanFenPeiActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName",splxName);
                startActivity(intent);
                break;
            case R.id.tv_tichengfangan:
                intent = new Intent(ApprovaLiZhiActivity.this, TiChengFangAnActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName",splxName);
                startActivity(intent);
                break;
            case R.id.tv_jibencanshu:
                intent = new Intent(ApprovaLiZhiActivity.this, JiBenCanShuActivity.class);
                intent.putExtra("batchNo", batchNo);
                intent.putExtra("splxName",splxName);
                startActivity(intent);
                break;
            default:break;
        }
    }
    /**
     * Fetches the record detail for batchNo and the current Infos.staffId. The payload is
     * encrypted, wrapped as the req field and sent as UTF-8 JSON bytes. The reply fills the
     * header, the detail TextViews and the attachment list.
     */
    private void GetDate() {
        try {
            JSONObject payload = new JSONObject();
            JSONObject req = new JSONObject();
            payload.put("batchNo", batchNo);
            payload.put("ryId",Infos.staffId);
            req.put("req", AESUtils.encry(payload.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovaLiZhiActivity.this, Urls.getLZ, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // response.get returns an Object compared with equals, so the code must
                        // match Infos.Success in type as well as in value.
                        if (response.get("code").equals(Infos.Success)) {
                            String data=AESUtils.decry(response.getString("data"));
                            // A decrypted body of exactly [] counts as no record: a toast is
                            // shown, no field is filled and disEmployBase keeps its previous
                            // value.
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }else{
                            JSONObject jsonObject=new JSONObject(data);
                            // disEmployBase is rebuilt from the string form of the nested value,
                            // so that value must itself be a JSON object. A missing key in any get
                            // below throws, and the catch then stops filling the remaining fields.
                            disEmployBase=new JSONObject(jsonObject.get("disEmployBase").toString());
                            tvShenpibianhao.setText(StringUtils.toString(disEmployBase.get("fkbxId")));
                            tvTitleCompany.setText(StringUtils.toString(disEmployBase.get("storeJc")));
                            xingming.setText(StringUtils.toString(disEmployBase.get("staffName")));
                            bumen.setText(StringUtils.toString(disEmployBase.get("bmjgName")));
                            zhiwei.setText(StringUtils.toString(disEmployBase.get("zwjgName")));
                            ruzhiriqi.setText(StringUtils.toString(disEmployBase.get("staffworkCheckindate")));
                            lizhiriqi.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutLzrq")));
                            xinzizhuangtai.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutXzztname")));
                            lizhiyuanyin.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutLzyyname")));
                            lizhibeizhu.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutBz")));
                            shengxiaoleixing.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutSxlxname")));
                            shengxiaoriqi.setText(StringUtils.toString(disEmployBase.get("staffworkcheckoutSxrq")));
                                // The attachment list is built only when qfdjShcl is not empty.
                                // For example, a.jpg,b.pdf gives two rows titled a.jpg and b.pdf
                                // and a list height of 2 * 180 = 360. String.split drops trailing
                                // empty pieces, so a.jpg,b.pdf, also gives two rows.
                                if(!StringUtils.toString(disEmployBase.get("qfdjShcl")).equals("")){
                                    shenheType=new ArrayList<>();
                                    String[] fkbxShcls=disEmployBase.get("qfdjShcl").toString().split(",");
                                    List<Map<String, String>> marketDate = new ArrayList<>();
                                    for (String item_main : fkbxShcls) {
                                        shenheType.add(item_main);
                                        Map<String, String> d = new HashMap<>();
                                        d.put("title", item_main);
                                        marketDate.add(d);
                                    }
                                    // A value made only of commas, such as a single comma, splits
                                    // into an empty array, so this check leaves the list untouched
                                    // in that case.
                                    if(shenheType.size()>0){
                                        rvFujian.setNewData(marketDate);
                                        rvFujian.setRecyclerView(shenheType.size() * 180);
                                    }
                                }
                            }
                        }else if(!response.getString("code").equals(Infos.tokenFail)){
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // When a request fails, onFailure and then onFinish both dismiss the dialog,
                    // so dismissLoadingDialog is called twice for that request.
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Fetches the approval history for batchNo. Unlike GetDate, the payload carries no staff id.
     * Each entry is drawn as a hand-built row in llDetail, not through the rvLs adapter.
     */
    private void getSpls() {
        try {
            JSONObject payload = new JSONObject();
            JSONObject req = new JSONObject();
            payload.put("batchNo", batchNo);
            req.put("req", AESUtils.encry(payload.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovaLiZhiActivity.this, Urls.getSpls, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            String data=AESUtils.decry(response.getString("data"));
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }else{
                                // fastjson parses the text into a list of string maps. The Gson
                                // TypeToken only supplies the generic Type for that call.
                                marketData=JSON.parseObject(data.toString(),new TypeToken<List<Map<String, String>>>() {}.getType());
                                // Rows are appended, not replaced, so a second successful call
                                // would show every row twice. marketData is assigned before the
                                // loop so that createShenPiLiuChengView can find the last index.
                                for(int i=0;i<marketData.size();i++){
                                    llDetail.addView(createShenPiLiuChengView(marketData.get(i), i));
                                }
                            }
                        }else if(!response.getString("code").equals(Infos.tokenFail)){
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Posts the Back action with the remark for this record. On success it shows msg, sets
     * Infos.isFresh to 1 and finishes. Reached from tv_bohui through showMark(3).
     */
    private void Back(String remark) {
        // The payload is built the same way as in Agree, with remark added as the last field.
        try {
            JSONObject payload = new JSONObject();
            JSONObject req = new JSONObject();
            payload.put("approveId", tableIndex);
            payload.put("approveVersion", spglVersion);
            payload.put("approveUserId", Infos.staffId);
            payload.put("actUserId", Infos.userName);
            payload.put("remark",remark);
            req.put("req", AESUtils.encry(payload.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovaLiZhiActivity.this, Urls.Back, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // Back, Agree and Deny share this reply handling. Only a success code with
                        // data other than [] shows msg, sets the refresh flag and closes the
                        // screen.
                        if (response.get("code").equals(Infos.Success)) {
                            String data=AESUtils.decry(response.getString("data"));
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }else{
                                T.ss(response.getString("msg"));
                                // Infos.isFresh is set before finish, so the flag is already 1
                                // when the screen closes.
                                Infos.isFresh=1;
                                finish();
                            }
                        }else if(!response.getString("code").equals(Infos.tokenFail)){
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Posts the Agree action for tableIndex and spglVersion as the current staff id and user name,
     * with no remark field. Success shows msg, sets Infos.isFresh to 1 and finishes.
     */
    private void Agree() {
        try {
            JSONObject payload = new JSONObject();
            JSONObject req = new JSONObject();
            // approveId comes from the tableIndex extra and approveVersion from spglVersion.
            // approveUserId is the staff id and actUserId the login name.
            payload.put("approveId", tableIndex);
            payload.put("approveVersion", spglVersion);
            payload.put("approveUserId", Infos.staffId);
            payload.put("actUserId", Infos.userName);
            req.put("req", AESUtils.encry(payload.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovaLiZhiActivity.this, Urls.Agree, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            String data=AESUtils.decry(response.getString("data"));
                            // A decrypted [] is handled as no data even though the code was
                            // success: the toast shows and the screen stays open.
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }else{
                                T.ss(response.getString("msg"));
                                Infos.isFresh=1;
                                finish();
                            }
                        }else if(!response.getString("code").equals(Infos.tokenFail)){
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Posts Deny with the remark. Reached from tv_jujue through showMark(2). The remark is sent
     * exactly as typed, even when empty.
     */
    private void Deny(String remark) {
        // The order in which the fields are put does not matter to the server-side JSON, only
        // their names and values.
        try {
            JSONObject payload = new JSONObject();
            JSONObject req = new JSONObject();
            payload.put("remark", remark);
            payload.put("approveId", tableIndex);
            payload.put("approveVersion", spglVersion);
            payload.put("approveUserId", Infos.staffId);
            payload.put("actUserId", Infos.userName);
            req.put("req", AESUtils.encry(payload.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovaLiZhiActivity.this, Urls.Deny, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            String data=AESUtils.decry(response.getString("data"));
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }else{
                                T.ss(response.getString("msg"));
                                Infos.isFresh=1;
                                finish();
                            }
                        }else if(!response.getString("code").equals(Infos.tokenFail)){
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }
   /**
    * Builds one history row by hand from item_shenhe_list, with the raw map values for czlsCzry,
    * czlsCzsj, czlsCzsm and jc. The divider is hidden only when i is the last index of marketData.
    * With 3 entries, rows 0 and 1 keep their line and row 2 loses it.
    */
   private View createShenPiLiuChengView(Map<String, String> date,int i) {
        //线性布局参数
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflating with a null root discards the layout's own root parameters, so match-parent
        // width and wrap-content height are set again on the next line.
        View view = LayoutInflater.from(ApprovaLiZhiActivity.this).inflate(R.layout.item_shenhe_list,null);
        view.setLayoutParams(lp);
        TextView tvName=(TextView)view.findViewById(R.id.tv_name);
        TextView tv_time=(TextView)view.findViewById(R.id.tv_time);
        TextView tv_state=(TextView)view.findViewById(R.id.tv_state);
       TextView tv_jc=(TextView)view.findViewById(R.id.tv_jc);
        View view_line=view.findViewById(R.id.view_line);
       tvName.setText(date.get("czlsCzry"));
        tv_time.setText(date.get("czlsCzsj"));
       tv_state.setText(date.get("czlsCzsm"));
        tv_jc.setText(date.get("jc"));
        // the last entry has no divider line
        if (marketData != null && i == marketData.size() - 1)
            view_line.setVisibility(View.GONE);
        return view;
    }
    /**
     * Remark dialog. type 1 calls Agree, 2 calls Deny and 3 calls Back; any other value does
     * nothing. Both the confirm and the cancel button dismiss it.
     */
    private void showMark(final int type){
        // Built fresh on each call, so the remark box always starts empty.
        final Dialog dialog = new Dialog(ApprovaLiZhiActivity.this, R.style.alert_dialog);
        LayoutInflater inflater = LayoutInflater.from(ApprovaLiZhiActivity.this);
        View v = inflater.inflate(R.layout.activity_unsubscribe_dialog, null);
        TextView textFqzx = (TextView) v.findViewById(R.id.but_fqzx);
        TextView textQrzx = (TextView) v.findViewById(R.id.but_qrzx);
        // Read inside the confirm listener, so the remark is whatever is in the box at the moment
        // of the tap.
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
                // The dialog is dismissed before the chosen request is posted. onClick in this
                // class passes only 2 and 3, so the type 1 branch is reached only by other
                // callers.
                dialog.dismiss();
                if(type==1){
                    Agree();
                }else if(type==2){
                    Deny(editText.getText().toString());
                }else if(type==3){
                    Back(editText.getText().toString());
                }
            }
        });
        WindowManager m = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        // The dialog is 85 percent of the default display's width, truncated to an int, so a
        // 1080-wide display gives 918, and its height wraps the content. The size is set before
        // show.
        dialog.getWindow().setLayout(((int) (d.getWidth() * 0.85)), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A touch outside does not close it, leaving the two buttons or the back key as the ways
        // out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
