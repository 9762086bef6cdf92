/*
 * Shows one banquet order: the header fields and its dish lines, with a button that opens
 * confirmer details. onCreate binds the views, then initView reads the intent extras and starts
 * two POST requests at once. GetAccountDetail fills the TextViews and GetDishDetail fills the
 * list. GetQueQuan runs only on a click, and on data it opens BusReportDetailThreeQQActivity. Each
 * request passes a JSON payload through AESUtils.encry under key req and passes the response data
 * through AESUtils.decry. Each one also drives the inherited loading dialog from its handler's
 * start and finish callbacks.
 */
package com.example.android_oa.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.Utils.T;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.View.CustomDatePicker;
import com.example.android_oa.View.SweetAlertDialog;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

/**
 * Extends BasicActivity, which supplies showLoadingDialog, dismissLoadingDialog and reLogin used
 * by the three request handlers.
 */
public class FeastReportTwoActivity extends BasicActivity implements View.OnClickListener {

    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    @Bind(R.id.ydmd)
    TextView ydmd;
    @Bind(R.id.ydzt)
    TextView ydzt;
    @Bind(R.id.ydr)
    TextView ydr;
    @Bind(R.id.ydrsj)
    TextView ydrsj;
    @Bind(R.id.kbdjdr)
    TextView kbdjdr;
    @Bind(R.id.jdr)
    TextView jdr;
    @Bind(R.id.amount)
    TextView amount;
    @Bind(R.id.yhje)
    TextView yhje;
    @Bind(R.id.menuAmount)
    TextView menuAmount;
    @Bind(R.id.payway)
    TextView payway;
    @Bind(R.id.kjje)
    TextView kjje;
    @Bind(R.id.zyysr)
    TextView zyysr;
    @Bind(R.id.storejc)
    TextView storejc;
    @Bind(R.id.tableName)
    TextView tableName;
    @Bind(R.id.bTime)
    TextView bTime;
    @Bind(R.id.eTime)
    TextView eTime;
    @Bind(R.id.zts)
    TextView zts;
    @Bind(R.id.zjxf)
    TextView zjxf;
    @Bind(R.id.peopleNum)
    TextView peopleNum;
    @Bind(R.id.rjxf)
    TextView rjxf;
    @Bind(R.id.palmMan)
    TextView palmMan;
    @Bind(R.id.yxlxname)
    TextView yxlxname;
    private CustomDatePicker customDatePicker;
    private List<Map<String,String>> marketData;
    /**
     * Filled from the startTime extra and forwarded unchanged as reportDate when the confirmer
     * screen is opened.
     */
    private String reportTime;
    /**
     * The empty defaults last only until initView, where getStringExtra returns null for any
     * missing extra. A null put into an org.json JSONObject removes that key, so the request is
     * then sent without it.
     */
    private String storeId="";
    private String storeJc="";
    /**
     * One id serves several roles: it is shown in orderid, sent as accountId to the detail and
     * confirmer requests, and sent as orderId to the dish request.
     */
    private String ID="";
    private String sid="";
    @Bind(R.id.select_quequan)
    TextView selectQuequan;
    @Bind(R.id.orderid)
    TextView orderid;
    @Bind(R.id.meunId)
    TextView meunId;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.menuUnit)
    TextView menuUnit;
    @Bind(R.id.quantity)
    TextView quantity;
    @Bind(R.id.amount_dish)
    TextView amountDish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feast_report_two);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Every extra is read before any request starts, because the request methods read storeId,
        // storeJc and reportTime from fields, not from arguments.
        reportTime=getIntent().getStringExtra("startTime");
        storeId=getIntent().getStringExtra("storeId");
        storeJc=getIntent().getStringExtra("storeJc");
        ID=getIntent().getStringExtra("id");
        sid=getIntent().getStringExtra("sid");
        orderid.setText(ID);

        //TitleBar
        CommonTitleBar.setActName("宴席详情("+storeJc+")");
        CommonTitleBar.setCanClickDestory(FeastReportTwoActivity.this,true);//是否添加返回

        //数据容器
        rvContent.bindAdapter(
              new LinearLayoutManager(FeastReportTwoActivity.this), new BaseQuickAdapter<Map<String,String>, BaseViewHolder>(
                      R.layout.item_feast_report_two) {
                  @Override
                  protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                      holder.setText(R.id.price,StringUtils.toString(map.get("price"))+"元");//价格
                      holder.setText(R.id.amount,StringUtils.toString(map.get("amount"))+"元");//金额
                      holder.setText(R.id.meunId,StringUtils.toString(map.get("menuId")));//编码
                      holder.setText(R.id.menuUnit,StringUtils.toString(map.get("menuUnit")));//单位
                      holder.setText(R.id.quantity,StringUtils.toString(map.get("quantity")));//数量
                      holder.setText(R.id.menuName,StringUtils.toString(map.get("menuName")));//菜名
                  }
              }
        );
        //下拉刷新
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner; no data is reloaded, so the list keeps
                // what GetDishDetail last delivered.
                rvContent.setRefreshing(false);
            }
        });
        selectQuequan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { GetQueQuan(storeId,ID);
            }
        });
        // Both requests are started back to back without waiting for each other, so their
        // responses can arrive in either order. Each handler updates only its own views.
        GetAccountDetail(ID);
        GetDishDetail(ID,storeId);
    }

    @Override
    public void initTitleBar(int color) { super.initTitleBar(color);}

    @Override
    protected void onResume() {super.onResume();}

    @Override
    protected void onPause() {super.onPause();}

    @Override
    protected void onStop() { super.onStop();}

    @Override
    public void onClick(View view) {}

    //弹出框
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(FeastReportTwoActivity.this, SweetAlertDialog.ERROR_TYPE)
        .setTitleText("提示")
        .setContentText(rspmsg)
        .setConfirmText("确定")
        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        try {
            // Showing a dialog on a finishing activity can fail because its window is going away.
            // The check skips that case, and the catch absorbs any failure left.
            if (!FeastReportTwoActivity.this.isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //宴会详情
    private void GetAccountDetail(String accountId){
        // Any exception while building or sending the request is only printed. The screen then
        // stays blank with no message, and no loading dialog was opened.
        try {
            // post JsonObject
            JSONObject data=new JSONObject();
            JSONObject req = new JSONObject();
            data.put("accountId",accountId);
            data.put("storeId",storeId);
            // The server receives a body of the form {"req": <AESUtils.encry result of
            // {"accountId":…,"storeId":…}>} as UTF-8 bytes with content type application/json.
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(FeastReportTwoActivity.this, Urls.FeastReportDetail2, entity, "application/json", new JsonHttpResponseHandler(){
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try{
                        if (response.get("code").equals(Infos.Success)){
                            //json解密
                            String data = AESUtils.decry(response.getString("data"));
                            Log.v("Jsondata", data);
                            // A literal [] is treated as no record. Any other text must parse as a
                            // single JSON object.
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }else {
                                JSONObject jsonObject = new JSONObject(data.toString());
                                 // Each getString throws if its key is missing. The catch then
                                 // shows the parse-failure toast, and the views set before that
                                 // key keep their new text. For example, if jdr is missing, ydmd
                                 // through kbdjdr are filled and the rest keep their old values.
                                 ydmd.setText(StringUtils.toString(jsonObject.getString("ydmd")));
                                 ydzt.setText(StringUtils.toString(jsonObject.getString("ydzt")));
                                 ydr.setText(StringUtils.toString(jsonObject.getString("ydr")));
                                 ydrsj.setText(StringUtils.toString(jsonObject.getString("ydrsj")));
                                 kbdjdr.setText(StringUtils.toString(jsonObject.getString("kbdjdr")));
                                 jdr.setText(StringUtils.toString(jsonObject.getString("jdr")));
                                 storejc.setText(StringUtils.toString(jsonObject.getString("storeJc")));//餐厅
                                 tableName.setText(StringUtils.toString(jsonObject.getString("tableName")));//包间
                                 bTime.setText(StringUtils.toString(jsonObject.getString("bTime")));//开始时间
                                 eTime.setText(StringUtils.toString(jsonObject.getString("eTime")));//结束时间
                                 zts.setText(StringUtils.toString(jsonObject.getString("zts")));//总桌数
                                 zjxf.setText(StringUtils.toString(jsonObject.getString("zjxf")));
                                 palmMan.setText(StringUtils.toString(jsonObject.getString("palmMan")));//掌勺
                                 peopleNum.setText(StringUtils.toString(jsonObject.getString("peopleNum")));//人数
                                 rjxf.setText(StringUtils.toString(jsonObject.getString("rjxf")));//人均
                                 yxlxname.setText(StringUtils.toString(jsonObject.getString("yxlxname")));
                                 menuAmount.setText(StringUtils.toString(jsonObject.getString("menuAmount")));//菜金额
                                 amount.setText(StringUtils.toString(jsonObject.getString("amount")));//总金额
                                 yhje.setText(StringUtils.toString(jsonObject.getString("yhje")));//优惠金额
                                 kjje.setText(StringUtils.toString(jsonObject.getString("kjje")));//扣减金额
                                 payway.setText(StringUtils.toString(jsonObject.getString("payway")));//结账方式
                                 zyysr.setText(StringUtils.toString(jsonObject.getString("zyysr")));
                            }
                        } else if(response.getString("code").equals(Infos.tokenFail)) {
                            // A token failure is handed to reLogin and no toast is shown. Any
                            // other code shows the server's msg text.
                            reLogin();}
                        else{
                            T.ss(response.getString("msg"));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        T.ss("数据解析失败");
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // onFinish runs after a failure as well, so dismissLoadingDialog is called
                    // twice here and must accept a dialog that is already closed.
                    dismissLoadingDialog();
                }
                @Override
                public void onFinish() {super.onFinish();
                    dismissLoadingDialog();
                }
                @Override
                public void onStart() {super.onStart();
                    // Both startup requests call this, so the loading dialog is opened twice
                    // before either finishes.
                    showLoadingDialog();
                }
            });
        }catch (Exception e){e.printStackTrace();}
    }

    //宴会订单明细
    private void GetDishDetail(String ID, String sid) {
        try {
            // post JsonObject
            JSONObject data=new JSONObject();
            JSONObject req = new JSONObject();
            data.put("sid",sid);
            data.put("orderId",ID);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(FeastReportTwoActivity.this, Urls.FeastReportDishDetail, entity, "application/json",
                           new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                        try {
                            if (response.get("code").equals(Infos.Success)) {
                                //json解密
                                String data = AESUtils.decry(response.getString("data"));
                                Log.v("Jsondata", data);
                                // An empty result clears the list by passing null to setNewData,
                                // so rows from an earlier load do not remain.
                                if (data.equals("[]")) {rvContent.setNewData(null);
                                    T.ss("查无数据");
                                    return;
                                }else{
                                    // fastjson parses the decrypted array into a list of string
                                    // maps, one per dish row, taking the target type from a Gson
                                    // TypeToken. The result is stored in marketData and then
                                    // handed to the adapter.
                                    marketData = JSON.parseObject(data.toString(), new TypeToken<List<Map<String, String>>>(){}.getType());
                                    rvContent.setNewData(marketData);
                                }
                            } else if(response.getString("code").equals(Infos.tokenFail)) {
                              // Token failure leaves the current rows in place, while any other
                              // error code clears them before showing msg.
                              reLogin();}
                            else {rvContent.setNewData(null);
                                T.ss(response.getString("msg"));}
                        } catch (Exception e) {
                            e.printStackTrace();
                            T.ss("数据解析失败");
                        }
                   }
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    dismissLoadingDialog();
                }
                // Closes the dialog opened in onStart whether the request succeeded or failed.
                @Override//结束
                public void onFinish() {super.onFinish();dismissLoadingDialog();}

                @Override//开始
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                }
                 });
        }catch (Exception e){e.printStackTrace();}
    }

    //查询确权人信息
    private void GetQueQuan(String storeId, String accountId) {
        try {
            // post JsonObject
            JSONObject data=new JSONObject();
            JSONObject req = new JSONObject();
            data.put("storeId",storeId);
            // Field order here differs from GetAccountDetail, but the payload keys, storeId and
            // accountId, are the same.
            data.put("accountId",accountId);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(FeastReportTwoActivity.this, Urls.FeastReportConfirmDetail, entity, "application/json",
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            try {
                                if (response.get("code").equals(Infos.Success)) {
                                    //json解密
                                    String data = AESUtils.decry(response.getString("data"));
                                    Log.v("Jsondata", data);
                                    if (data.equals("[]")) {
                                        T.ss("查无确权数据");
                                        return;
                                    } else {
                                        // The decrypted text is passed on as the data extra
                                        // without parsing here, together with storeJc and
                                        // reportTime under the key reportDate.
                                        Intent intent = new Intent(FeastReportTwoActivity.this, BusReportDetailThreeQQActivity.class);
                                        intent.putExtra("data", data);
                                        intent.putExtra("storeJc",storeJc);
                                        intent.putExtra("reportDate",reportTime);
                                        startActivity(intent);
                                    }
                                } else if (response.getString("code").equals(Infos.tokenFail)) {
                                    reLogin();
                                } else {
                                    T.ss(response.getString("msg"));
                                }
                            } catch (Exception e) {
                                // Unlike the other two handlers, a parse or launch error here only
                                // prints the stack trace and shows no toast.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                              Throwable error) {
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
}
