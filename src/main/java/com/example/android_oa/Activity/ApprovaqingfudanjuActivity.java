/*
 * Displays one approval record identified by Intent extras and lets the user approve it, or deny
 * it or send it back with a remark. onCreate binds the views and calls initView. initView copies
 * the extras into fields, routes every button to onClick, sets up two lists, and starts two POST
 * requests without waiting between them. GetDate fills the detail texts and the materials list
 * from payDocBase, and getSpls appends one history row per entry to llDetail. Every request sends
 * an AES-encrypted JSON string under "req" and decrypts the reply's "data". Agree, Deny and Back
 * share tableIndex, spglVersion and the Infos user fields, and close the screen on success.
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
 * 请付单据
 */
public class ApprovaqingfudanjuActivity extends BasicActivity implements View.OnClickListener {
    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_title_company)
    TextView tvTitleCompany;
    /**
     * Its text comes from the "state" extra; initView colours it green1 or red depending on
     * spglFinish.
     */
    @Bind(R.id.tv_title_state)
    TextView tvTitleState;//是否完结

    @Bind(R.id.tv_zhangwu)
    TextView tvZhangwu;//账务
    @Bind(R.id.tv_yxdj)
    TextView tvYxdj;//已选单据
    @Bind(R.id.tv_fapiao)
    TextView tvFapiao;//发票
    @Bind(R.id.tv_fapiaobulu)
    TextView tvFapiaobulu;//补录发票
    @Bind(R.id.tv_shenpibianhao)
    TextView tvShenpibianhao;//审批编号
    @Bind(R.id.tv_qingfumendian)
    TextView tvQingfumendian;//请付门店
    @Bind(R.id.tv_fukuanmendian)
    TextView tvFukuanmendian;//付款门店
    @Bind(R.id.tv_qingfuren)
    TextView tvQingfuren;//请付人
    @Bind(R.id.tv_riqi)
    TextView tvRiqi;
    @Bind(R.id.tv_jinjichengdu)

    TextView tvJinjichengdu;
    @Bind(R.id.tv_yingfujine)
    TextView tvYingfujine;//应付金额
    @Bind(R.id.tv_shifujine)
    TextView tvShifujine;//实付金额
    @Bind(R.id.tv_youhuijine)
    TextView tvYouhuijine;//优惠总金额
    @Bind(R.id.tv_shoukuanzhanghu)
    TextView tvShoukuanzhanghu;//收款账户
    @Bind(R.id.tv_fukuanshuoming)
    TextView tvFukuanshuoming;//付款说明
    @Bind(R.id.tv_hetongmingcheng)
    TextView tvHetongmingcheng;//合同名称
    @Bind(R.id.tv_shenheleixing)
    TextView tvShenheleixing;//审核类型
    @Bind(R.id.tv_piaojuzongshu)
    TextView tvPiaojuzongshu;//票据总数
    @Bind(R.id.tv_shenheren)
    TextView tvShenheren;//审核人
    @Bind(R.id.tv_shenhecailiao)
    TextView tvShenhecailiao;//审核材料
    @Bind(R.id.tv_shifouyoupiao)
    TextView tvShifouyoupiao;//是否有票

    @Bind(R.id.fjxx)
    LinearLayout fjxx;//附加信息
    /**
     * GetDate gives it one row per comma-separated entry of qfdjShcl. Each row's tv_pic button
     * passes its entry to Infos.GetShcl.
     */
    @Bind(R.id.rv_fujian)
    SwipeRefreshRecyclerView rvFujian;

    @Bind(R.id.rv_ls)
    SwipeRefreshRecyclerView rvLs;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;//历史

    @Bind(R.id.tv_tongyi)
    TextView tvTongyi;//同意
    @Bind(R.id.tv_jujue)
    TextView tvJujue;//拒绝
    @Bind(R.id.tv_bohui)
    TextView tvBohui;//驳回
    @Bind(R.id.ll_daichuli)
    LinearLayout llDaichuli;//待处理

    /**
     * GetDate sets this before rvFujian receives any rows, so it is filled by the time a tv_pic
     * button exists. If fkbxId is absent, get throws JSONException inside that click handler,
     * where it is caught and printed.
     */
    private JSONObject payDocBase;
    /**
     * Null until getSpls succeeds; both the rvLs adapter and createShenPiLiuChengView compare a row
     * position against its size.
     */
    private List<Map<String, String>> marketData;//审批流程数据
    /**
     * splxName and batchNo are forwarded as extras to the four detail screens opened from onClick.
     */
    private String splxName;
    /**
     * tableIndex and spglVersion become approveId and approveVersion in every Agree, Deny and Back
     * request.
     */
    private String tableIndex;
    private String spglVersion;
    private String spglCzry;
    /**
     * Filled from the "spglexObjid" extra. Both fetches send it under the key batchNo, and the
     * detail screens receive it under "batchNo".
     */
    private String batchNo;

    private List<Map<String, String>> marketDataNew = new ArrayList<Map<String, String>>();
    /**
     * GetDate replaces it with a fresh list each time it finds a non-empty qfdjShcl, so entries
     * never pile up across responses. Its size sets the height passed to rvFujian.
     */
    public List<String> shenheType = new ArrayList<String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_qingfudanju);
        // The layout must be set before ButterKnife.bind, which looks the ids up in it. bind must
        // run before regBack is used and before initView, whose view calls need the fields filled.
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        initView();
        initDate();
    }
    /**
     * 初始化控件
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
        // Only the exact string "true" selects green1; "TRUE", "1" or "false" all give red.
        tvTitleState.setTextColor(spglFinish.equals("true") ? getResources().getColor(R.color.green1) : getResources().getColor(R.color.red));
        String isFinish = getIntent().getStringExtra("isFinish");
        // llDaichuli is hidden only when isFinish is exactly "true"; any other value leaves it
        // visible.
        llDaichuli.setVisibility(isFinish.equals("true") ? View.GONE : View.VISIBLE);


        //按钮点击监听
        tvTongyi.setOnClickListener(this);
        tvBohui.setOnClickListener(this);
        tvJujue.setOnClickListener(this);
        // tvZhangwu, tvFapiaobulu, tvYxdj and tvFapiao each open a detail screen from onClick. The
        // three action views above lead to Agree or to showMark.
        tvZhangwu.setOnClickListener(this);
        tvFapiaobulu.setOnClickListener(this);
        tvYxdj.setOnClickListener(this);
        tvFapiao.setOnClickListener(this);
        //===============初始化RecyclerView=============
        //审批流程
        rvLs.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_shenhe_list){

            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String,String> map) {
                // Each map value passes through StringUtils.toString before display.
                // createShenPiLiuChengView, by contrast, hands the raw values to setText.
                holder.setText(R.id.tv_name, StringUtils.toString(map.get("czlsCzry")));
                holder.setText(R.id.tv_time, StringUtils.toString(map.get("czlsCzsj")));
                holder.setText(R.id.tv_state, StringUtils.toString(map.get("czlsCzsm")));
                holder.setText(R.id.tv_jc, StringUtils.toString(map.get("jc")));
                // Example: with three entries in marketData, only position 2 equals size() - 1 and
                // so hides view_line.
                if(holder.getPosition()==marketData.size()-1){
                    holder.setVisible(R.id.view_line,false);
                }
            }
        });
        rvLs.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        //下拉刷新
        rvLs.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull only stops the spinner. Nothing is requested again, so pulling down never
                // reloads the list.
                rvLs.setRefreshing(false);
            }
        });
        //审批材料
        rvFujian.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_fujianxinxi){

            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String,String> map) {
                holder.setText(R.id.tv_title_name, map.get("title"));
                // A listener is created on every bind and captures that row's map. Each click
                // therefore sends its own title to Infos.GetShcl, together with the record's
                // fkbxId.
                holder.setOnClickListener(R.id.tv_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // payDocBase.get throws JSONException when fkbxId is absent; the catch
                            // below keeps that from leaving the click handler.
                            Infos.GetShcl(ApprovaqingfudanjuActivity.this, StringUtils.toString(payDocBase.get("fkbxId")),map.get("title"));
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
                // As with rvLs, a pull only clears the refreshing state and loads nothing.
                rvFujian.setRefreshing(false);
            }
        });

        // Both requests start here one after the other, so their replies may arrive in either
        // order. They write to separate views, and only getSpls sets marketData.
        GetDate();
        getSpls();
    }

    private void initDate() {

    }

    /**
     * ==============系统回调===============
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
     * Builds a success-style alert. Its confirm button dismisses it, then calls AppManager's
     * finishAllActivity and Infos.CleanData, and finally starts LoginActivity.
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(ApprovaqingfudanjuActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        Intent Regintent = new Intent(ApprovaqingfudanjuActivity.this, LoginActivity.class);
                        startActivity(Regintent);
                    }
                });
        try {
            // show is skipped once the activity is finishing. Any exception thrown by show is
            // caught and printed instead of propagating.
            if (!this.isFinishing()) {
                sad.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // tv_jujue opens the remark dialog with type 2 and tv_bohui with type 3; showMark decides
        // which request each type sends. tv_tongyi sends Agree straight away, with no dialog.
        switch (v.getId()){
            case R.id.tv_jujue:
                showMark(2);
                break;
            case R.id.tv_bohui:
                showMark(3);
                break;
            case R.id.tv_tongyi:
                Agree();
                break;
            // The four navigation cases differ only in the target class. Each puts batchNo and
            // splxName under keys of the same names.
            case R.id.tv_yxdj:
                Intent Yxdjintent = new Intent(ApprovaqingfudanjuActivity.this, RvYiXuanDanJuActivity.class);
                Yxdjintent.putExtra("batchNo",batchNo);
                Yxdjintent.putExtra("splxName",splxName);
                startActivity(Yxdjintent);
                break;
            case R.id.tv_zhangwu:
                Intent Zhangdyintent = new Intent(ApprovaqingfudanjuActivity.this, ZhangWuActivity.class);
                Zhangdyintent.putExtra("batchNo",batchNo);
                Zhangdyintent.putExtra("splxName",splxName);
                startActivity(Zhangdyintent);
                break;
            case R.id.tv_fapiao:
                Intent fapiaointent = new Intent(ApprovaqingfudanjuActivity.this, RvFaPiaoActivity.class);
                fapiaointent.putExtra("batchNo",batchNo);
                fapiaointent.putExtra("splxName",splxName);
                startActivity(fapiaointent);
                break;
            case R.id.tv_fapiaobulu:
                Intent fapiaobuluintent = new Intent(ApprovaqingfudanjuActivity.this, RvFaPiaoBuRuActivity.class);
                fapiaobuluintent.putExtra("batchNo",batchNo);
                fapiaobuluintent.putExtra("splxName",splxName);
                startActivity(fapiaobuluintent);
                break;
        }
    }

    /**
     * 获取数据
     */
    private void GetDate() {
        try {
            // The inner object holding batchNo and ryId is encrypted as a whole. The outer object
            // carries only that cipher text as "req" and is posted as UTF-8 JSON to Urls.getQFDJ.
            JSONObject object = new JSONObject();
            final JSONObject obj = new JSONObject();
            object.put("batchNo",batchNo);
            object.put("ryId",Infos.staffId);
            obj.put("req", AESUtils.encry(object.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(obj.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.getQFDJ, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // "code" is compared with Object.equals, so the JSON value must have the
                        // same Java type as Infos.Success, not only the same value.
                        if (response.get("code").equals(Infos.Success)) {
                            // A decrypted body of exactly "[]" means no record. T.ss is called and
                            // the method returns before any view changes.
                            if(AESUtils.decry(response.getString("data")).equals("[]")){
                                T.ss("查无数据");
                                return;
                            }
                            JSONObject result = new JSONObject(AESUtils.decry(response.getString("data")));
                            // The value is turned into text and parsed again. "payDocBase" can
                            // therefore arrive either as a nested object or as a string holding
                            // JSON.
                            payDocBase = new JSONObject(result.get("payDocBase").toString());
                            //进行显示
                            tvShenpibianhao.setText(StringUtils.toString(payDocBase.get("fkbxId")));
                            // storeJc fills both the title company line and tvQingfumendian.
                            tvTitleCompany.setText(StringUtils.toString(payDocBase.get("storeJc")));
                            tvQingfumendian.setText(StringUtils.toString(payDocBase.get("storeJc")));
                            tvFukuanmendian.setText(StringUtils.toString(payDocBase.get("fkmdname")));
                            tvQingfuren.setText(StringUtils.toString(payDocBase.get("qfdjBxry")));
                            tvRiqi.setText(StringUtils.toString(payDocBase.get("qfdjDjrq")));
                            // Only "1", "2" and "3" set a label. Any other value, including an
                            // empty string, leaves tvJinjichengdu unchanged.
                            switch (StringUtils.toString(payDocBase.get("qfdjJjcdindex"))){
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
                            tvYingfujine.setText(StringUtils.toString(payDocBase.get("qfdjYfje")));
                            tvShifujine.setText(StringUtils.toString(payDocBase.get("qfdjSfje")));
                            tvYouhuijine.setText(StringUtils.toString(payDocBase.get("qfdjYhje")));
                            tvShoukuanzhanghu.setText(StringUtils.toString(payDocBase.get("qfdjSkzhinfo")));
                            tvFukuanshuoming.setText(StringUtils.toString(payDocBase.get("qfdjFksm")));
                            tvPiaojuzongshu.setText(StringUtils.toString(payDocBase.get("qfdjPjzs")));
                            tvShenheren.setText(StringUtils.toString(payDocBase.get("qfdjShr")));
                            tvShenhecailiao.setText(StringUtils.toString(payDocBase.get("qfdjShcl")));
                            // Example: a qfdjShcl of "A,B" yields two rows titled A and B,
                            // shenheType [A, B], and a height argument of 2 * 180 = 360. An empty
                            // value skips this block and continues with fkbxSfyp.
                            if(!(StringUtils.toString(payDocBase.get("qfdjShcl")).equals(""))){
                                shenheType = new ArrayList<String>();
                                String[] fkbxShcls = payDocBase.get("qfdjShcl").toString().split(",");
                                List<Map<String, String>> fileList = new ArrayList<Map<String, String>>();
                                for(String fkbxShcl:fkbxShcls){
                                    shenheType.add(fkbxShcl);
                                    Map<String, String> d = new HashMap<String, String>();
                                    d.put("title", fkbxShcl);
                                    fileList.add(d);
                                }
                                // String.split drops trailing empty strings, so a value made only
                                // of commas, such as ",", gives an empty array. The method then
                                // returns here, before tvShifouyoupiao and tvShenheleixing are
                                // set.
                                if(!(shenheType.size()>0)){
                                    return;
                                }
                                rvFujian.setNewData( fileList);
                                // The height argument grows by 180 for each material entry.
                                rvFujian.setRecyclerView(shenheType.size()*180);
                            }
                            // "1", "0" and "-1" select the three labels; any other value leaves
                            // tvShifouyoupiao unchanged.
                            switch (StringUtils.toString(payDocBase.get("fkbxSfyp"))){
                                case "1":
                                    tvShifouyoupiao.setText("是");
                                    break;
                                case "0":
                                    tvShifouyoupiao.setText("否");
                                    break;
                                case "-1":
                                    tvShifouyoupiao.setText("未选择");
                                    break;
                            }
                            tvShenheleixing.setText(StringUtils.toString(payDocBase.get("shlxName")));
                        } else if (!response.getString("code").equals(Infos.tokenFail)) {
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                // The library calls onFinish after both success and failure. Together with this
                // dismiss, the loading dialog is closed on every outcome.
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
                    // Shown before the request goes out, so it covers the whole round trip.
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            // Reached when building, encrypting or encoding the request fails. In that case
            // nothing is posted and no loading dialog appears.
            e.printStackTrace();
        }
    }
    /**
     * 获取数据
     */
    private void getSpls(){
        try{
            // Only batchNo is sent, without ryId, wrapped and encrypted the same way as in
            // GetDate, to Urls.getSpls.
            JSONObject object = new JSONObject();
            final JSONObject obj = new JSONObject();
            object.put("batchNo",batchNo);
            obj.put("req",AESUtils.encry(object.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(obj.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.getSpls, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try{
                        if(response.get("code").equals(Infos.Success)){
                            String data = AESUtils.decry(response.getString("data"));
                            // An empty array leaves marketData null and adds no history rows.
                            if(data.equals("[]")){
                                T.ss("查无数据");
                                return;
                            }
                            // fastjson's parseObject accepts the java.lang.reflect.Type taken from
                            // a Gson TypeToken and yields a list of string maps.
                            marketData = JSON.parseObject(data.toString(), new TypeToken<List<Map<String, String>>>(){}.getType());
                            // marketData is assigned before this loop because
                            // createShenPiLiuChengView reads its size for every row. Rows are
                            // appended to llDetail and never cleared; initView is the only caller
                            // of getSpls.
                            for(int i =0;i<marketData.size();i++){
                                llDetail.addView(createShenPiLiuChengView(marketData.get(i),i));
                            }
                        }else if(!(response.getString("code").equals(Infos.tokenFail))) {
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e){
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
     * 驳回
     */
    private void Back(String remark) {
        try {
            // The body combines tableIndex, spglVersion, Infos.staffId, Infos.userName and the
            // remark. The remark is sent as typed, including an empty string.
            JSONObject object = new JSONObject();
            final JSONObject obj = new JSONObject();
            object.put("approveId",tableIndex);
            object.put("approveVersion",spglVersion);
            object.put("approveUserId",Infos.staffId);
            object.put("actUserId",Infos.userName);
            object.put("remark",remark);
            obj.put("req", AESUtils.encry(object.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(obj.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.Back, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            // Even with a success code, decrypted "[]" data keeps the screen open.
                            // T.ss is called and the method returns without setting isFresh or
                            // finishing.
                            if(AESUtils.decry(response.getString("data")).equals("[]")){
                                T.ss("查无数据");
                                return;
                            }
                            T.ss(response.getString("msg"));
                            // The shared Infos.isFresh flag is set to 1 only on this success path;
                            // failures leave it as it was.
                            Infos.isFresh = 1;
                            finish();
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
    private void Agree() {
        // Sends the same fields as Back except remark, posted to Urls.Agree. The reply handling
        // matches Back's: "[]" data keeps the screen open; otherwise msg is shown, isFresh is set
        // to 1 and the activity finishes.
        try {
            JSONObject object = new JSONObject();
            final JSONObject obj = new JSONObject();
            object.put("approveId",tableIndex);
            object.put("approveVersion",spglVersion);
            object.put("approveUserId",Infos.staffId);
            object.put("actUserId",Infos.userName);
            obj.put("req", AESUtils.encry(object.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(obj.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.Agree, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            if(AESUtils.decry(response.getString("data")).equals("[]")){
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
        try {
            // Sends the same body fields as Back and handles the reply the same way; the only
            // difference is the target, Urls.Deny.
            JSONObject object = new JSONObject();
            final JSONObject obj = new JSONObject();
            object.put("remark",remark);
            object.put("approveId",tableIndex);
            object.put("approveVersion",spglVersion);
            object.put("approveUserId",Infos.staffId);
            object.put("actUserId",Infos.userName);
            obj.put("req", AESUtils.encry(object.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(obj.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.Deny, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            if(AESUtils.decry(response.getString("data")).equals("[]")){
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
     * 流程审批
     */
    private View createShenPiLiuChengView(Map<String, String> date,int position) {
        // The item is inflated with a null parent, so its root's layout params from XML are not
        // applied. The explicit MATCH_PARENT width and WRAP_CONTENT height take their place inside
        // llDetail.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.item_shenhe_list, null);
        view.setLayoutParams(lp);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
        TextView tv_state = (TextView) view.findViewById(R.id.tv_state);
        TextView tv_jc = (TextView) view.findViewById(R.id.tv_jc);
        View view_line = view.findViewById(R.id.view_line);
        // Raw map values go straight to setText. A missing key yields null, which TextView shows
        // as empty text.
        tv_name.setText(date.get("czlsCzry"));
        tv_time.setText(date.get("czlsCzsj"));
        tv_state.setText(date.get("czlsCzsm"));
        tv_jc.setText(date.get("jc"));
        //最后一条不显示分隔线
        if(position == marketData.size() - 1){
            // Example: with four entries, positions 0 to 3 are built and only position 3 loses
            // view_line.
            view_line.setVisibility(View.GONE);
        }
        return view;
    }





    /**
     * 展示意见
     */
    //要是想让点击外面不消失用这个dialog
    private void showMark(int type) {
        // The dialog uses the alert_dialog style and a custom layout. but_fqzx only closes it,
        // while but_qrzx closes it and then runs the action chosen by type.
        final Dialog dialog = new Dialog(ApprovaqingfudanjuActivity.this,R.style.alert_dialog);
        View v = LayoutInflater.from(ApprovaqingfudanjuActivity.this).inflate(R.layout.activity_unsubscribe_dialog, null);
        TextView textFqzx = (TextView)v.findViewById(R.id.but_fqzx);
        TextView textQrzx = (TextView)v.findViewById(R.id.but_qrzx);
        EditText editText = (EditText)v.findViewById(R.id.edit_text);
        dialog.setContentView(v);
        textFqzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //关闭窗体
                dialog.dismiss();
            }
        });
        textQrzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The remark is read from editText at the moment of confirming, so whatever is
                // typed then is sent, even an empty string. Type 1 calls Agree and ignores the
                // text. Any type other than 1 to 3 only closes the dialog.
                if(type==1){
                    Agree();
                }else if(type==2){
                    Deny(editText.getText().toString());
                }else if(type==3){
                    Back(editText.getText().toString());
                }
            }
        });

        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display  = windowManager.getDefaultDisplay();
        // The width is 85% of the display width, truncated to int; a display 1080 pixels wide
        // gives 918.
        dialog.getWindow().setLayout((int)(display.getWidth()*0.85),WindowManager.LayoutParams.WRAP_CONTENT);
        // A touch outside the dialog does not close it; only its two buttons do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
