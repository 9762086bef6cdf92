/*
 * Shows the signed-in staff member's commission rows and total for one store over a date range.
 * initView computes a default range, taking the start from T.getFirstDayTimeOfMonth for
 * yesterday's month and ending at yesterday. It then reads the store id and short name from the
 * launching intent, sets up the title bar and list, and makes the first request. The title bar's
 * date button opens a picker whose choice replaces the stored store and range and requests again.
 * Each request posts an AES-encrypted JSON envelope, and the decrypted reply carries a total shown
 * above the list and a list of string maps shown as rows.
 */
package com.example.android_oa.Activity;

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
import com.example.android_oa.dialog.PickTimeDialog;
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

/**
 * Description:    :个人急推提成界面
 */
public class CommissionReportActivity extends BasicActivity implements View.OnClickListener {
    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    @Bind(R.id.userName)
    TextView userName;
    @Bind(R.id.ticheng_total)
    TextView tichengTotal;
    private CustomDatePicker customDatePicker;
    private List<Map<String, String>> marketData;
    /**
     * Current query state: the range and store shown in the title and sent with each request; the
     * store values start from the intent and are replaced by each picker selection.
     */
    private String StartTime, // 开始时间
            EndTime, // 结束时间
            StoreId = "",
            StoreJc = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission_report);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        //设定时间
        Calendar startCal = Calendar.getInstance();
        // Stepping back one DAY_OF_WEEK moves the calendar back one day, so on the first day of a
        // month the previous month is used.
        startCal.add(Calendar.DAY_OF_WEEK, -1);
        // Date.getMonth is zero-based, so adding 1 passes a month from 1 to 12; for a day in
        // March, 3 is passed.
        StartTime = T.getFirstDayTimeOfMonth(startCal.getTime().getMonth() + 1);

        Calendar endCal = Calendar.getInstance();
        endCal.setTime(new Date());
        // The end date is yesterday in yyyy-MM-dd form, so the default range stops before today.
        endCal.add(Calendar.DAY_OF_WEEK, -1);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        EndTime = sdf2.format(endCal.getTime());

        // Store id and short name come from the launching intent's extras and seed the picker, the
        // title and the first request.
        StoreId = getIntent().getStringExtra("storeId");
        StoreJc = getIntent().getStringExtra("storeJc");

        userName.setText(Infos.userName);
        CommonTitleBar.titleTime(StartTime + "～" + EndTime);
        CommonTitleBar.setActName("个人急推提成" + "(" + StoreJc + ")");
        CommonTitleBar.setTvMoreName("日期");
        CommonTitleBar.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker starts from the current store; its selection updates the title and
                // the stored fields before requesting again, so the fields match the latest
                // request.
                PickTimeDialog pickTimeDialog = new PickTimeDialog(CommissionReportActivity.this, StoreId, StoreJc);
                pickTimeDialog.setOnMerchantDialogListener(new PickTimeDialog.OnDialogListener() {
                    @Override
                    public void onSelected(String storeJc, String storeId, String startTime, String endTime) {
                        Log.d("onSelected", storeId + startTime + endTime);
                        CommonTitleBar.setActName("个人急推提成" + "(" + storeJc + ")");
                        CommonTitleBar.titleTime(startTime + "～" + endTime);
                        StoreJc = storeJc;
                        StoreId = storeId;
                        StartTime = startTime;
                        EndTime = endTime;
                        GetCommissioReport(startTime, endTime, storeId);
                        pickTimeDialog.dismiss();
                    }

                });
                pickTimeDialog.show();
            }
        });

        CommonTitleBar.setCanClickDestory(this, true);
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_commission_report) {
            @Override
            protected void convert(@NonNull BaseViewHolder viewHolder, Map<String, String> map) {
                viewHolder.setText(R.id.reportDate, StringUtils.toString(map.get("reportDate")));  // 日期
                // An empty order id and an empty zf both display (无); quantity and unit are joined
                // as sl / dw, e.g. 3 and kg give "3 / kg".
                viewHolder.setText(R.id.id,StringUtils.toString(map.get("id")).equals("") ? "(无)" : StringUtils.toString(map.get("id")));                // 订单编号
                viewHolder.setText(R.id.cpmc, StringUtils.toString(map.get("cpmc")));                      // 产品名称
                viewHolder.setText(R.id.zf, !StringUtils.toString(map.get("zf")).equals("") ? StringUtils.toString(map.get("zf")) : "(无)");                        // 指标（无指标时显示(无)）
                viewHolder.setText(R.id.sl_dw, StringUtils.toString(map.get("sl")) + " / " + StringUtils.toString(map.get("dw")));  // 数量/单位
                viewHolder.setText(R.id.tc, StringUtils.toString(map.get("tc")));                      // 提成

            }
        });

        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only ends the spinner; data reloads only through the date
                // picker.
                rvContent.setRefreshing(false);
            }
        });

        // First request with the defaults computed above.
        GetCommissioReport(StartTime, EndTime, StoreId);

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

    @Override
    public void onClick(View v) {

    }

    /**
     * 获取个人提成
     */
    private void GetCommissioReport(String begineDate, String endDate, String storeId) {
        try {
            JSONObject json = new JSONObject();              //请求参数
            JSONObject obj = new JSONObject();
            // This request identifies the person by Infos.staffId; the inner JSON is encrypted
            // whole and sent as {"req": ciphertext} in a UTF-8 JSON body.
            json.put("ryid", Infos.staffId);
            json.put("endDate", endDate);
            json.put("startDate", begineDate);
            json.put("storeId", storeId);
            obj.put("req", AESUtils.encry(json.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(obj.toString().getBytes("UTF-8"));

            HttpUtil.mPost(CommissionReportActivity.this, Urls.CommissionReport, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject obj) {
                    super.onSuccess(statusCode, headers, obj);
                    try {
                        // A success code carries an encrypted data string; a token failure goes to
                        // reLogin, and any other code clears the rows and shows the server
                        // message.
                        if (obj.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(obj.getString("data"));
                            Log.v("Jsondata", data);
                            // An empty array clears both the rows and the total before any object
                            // parsing; otherwise data must be a JSON object with total and
                            // commissionTOList.
                            if (data.equals("[]")) {
                                rvContent.setNewData(null);
                                tichengTotal.setText("");
                                T.ss("查无数据");
                                return;
                            }

                            JSONObject jsonObject = new JSONObject(data);
                            // getString throws when a key is missing. The exception is caught
                            // below, which clears the rows and leaves the previous total.
                            String total = jsonObject.getString("total");
                            String commissionTOList = jsonObject.getString("commissionTOList");
                            // The total is set before the list is parsed, so a parse failure
                            // leaves the new total shown beside an empty list.
                            tichengTotal.setText(total);
                            /*-------------------------------------解析数据List -------------------------------------*/
                            marketData = JSON.parseObject(commissionTOList.toString(),
                                    new TypeToken<List<Map<String, String>>>() {
                                    }.getType());
                            rvContent.setNewData(marketData);
                        } else if (obj.getString("code").equals(Infos.tokenFail)) {
                            reLogin();
                        } else {
                            rvContent.setNewData(null);
                            T.ss(obj.getString("msg"));
                        }
                    } catch (Exception e) {
                        // Any exception in the success path, including a decrypt failure, clears
                        // the rows and shows a parse-failure toast.
                        e.printStackTrace();
                        rvContent.setNewData(null);
                        T.ss("数据解析失败");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // A transport failure clears the rows but leaves the last total text in place.
                    rvContent.setNewData(null);
                    T.ss("网络请求失败");
                    dismissLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // The client calls onFinish after success or failure, closing the dialog
                    // opened in onStart.
                    dismissLoadingDialog();
                }

                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                }
            });


        } catch (Exception e) {
            // Errors before sending are only logged; no request starts, so no loading dialog
            // appears.
            e.printStackTrace();
        }
    }



    private void showMsg(String rspmsg) {
        // Error-style alert whose confirm button only dismisses it, with no reload.
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).setTitleText("提示").setContentText(rspmsg).setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                sweetAlertDialog.dismiss();
            }
        });
        try {
            // Showing is skipped while the activity is finishing, and any failure of show is
            // caught and logged.
            if (!isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
