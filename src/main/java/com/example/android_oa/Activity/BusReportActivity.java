/*
 * Shows a store's business summary for a date range as a list, one row per report date. initView
 * reads the store from the launching intent, sets a default range that ends yesterday, wires the
 * title bar's date button to a PickTimeDialog and makes the first request. GetBusReport posts the
 * store id and range as encrypted JSON. On a success code it decrypts the reply into marketData
 * and hands it to the list. StoreId, StoreJc, StartTime and EndTime are shared state: the dialog
 * overwrites them, and row clicks forward StoreId and StoreJc with the row's date to
 * BusReportDetailOneActivity.
 */
package com.example.android_oa.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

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

public class BusReportActivity extends BasicActivity implements View.OnClickListener {


    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;


    /**
     * Defaults are replaced in initView by the intent's storeId and storeJc extras, which are null
     * if the caller left them out, and later by the dialog's choice.
     */
    private String StoreId = "";
    private String StoreJc = "";
    /**
     * Current query range, shown in the title as start～end and sent as begineDate and endDate.
     */
    private String StartTime, EndTime;


    private CustomDatePicker customDatePicker;
    /**
     * Rows from the last successful non-empty reply; item clicks read it by the clicked position.
     */
    private List<Map<String, String>> marketData;


    /**
     * 初始化数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_report);
        // ButterKnife.bind has to run after setContentView so the ids resolve, and before
        // initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {

        // Going back one day makes the range end yesterday. On the first of a month this moves
        // into the previous month, and the month used for StartTime follows it. Date.getMonth is
        // 0-based, hence +1: March gives 3.
        Calendar starttime = Calendar.getInstance();
        starttime.add(Calendar.DAY_OF_WEEK, -1);
        StartTime = T.getFirstDayTimeOfMonth(starttime.getTime().getMonth() + 1);
        Calendar endtime = Calendar.getInstance();
        endtime.setTime(new Date());
        endtime.add(Calendar.DAY_OF_WEEK, -1);
        EndTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(endtime.getTime());
        StoreId = getIntent().getStringExtra("storeId");
        StoreJc = getIntent().getStringExtra("storeJc");
        // 初始化日期控件
        CommonTitleBar.titleTime(StartTime + "～" + EndTime);
        CommonTitleBar.setActName("营业汇总" + "(" + StoreJc + ")");
        CommonTitleBar.setTvMoreName("日期");
        // On selection the shared fields are updated first, so later row clicks use the new store.
        // Then the list is reloaded and the dialog closed.
        CommonTitleBar.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PickTimeDialog pickTimeDialog = new PickTimeDialog(BusReportActivity.this, StoreId, StoreJc);
                pickTimeDialog.setOnMerchantDialogListener(new PickTimeDialog.OnDialogListener() {
                    @Override
                    public void onSelected(String storename, String storeId, String startTime, String endTime) {
                        Log.d("onSelected", storeId + startTime + endTime);
                        CommonTitleBar.titleTime(startTime + "～" + endTime);
                        CommonTitleBar.setActName("营业汇总" + "(" + storename + ")");
                        StoreJc = storename;
                        StoreId = storeId;
                        StartTime = startTime;
                        EndTime = endTime;
                        GetBusReport(startTime, endTime, storeId);
                        pickTimeDialog.dismiss();
                    }
                });
                pickTimeDialog.show();
            }
        });
        CommonTitleBar.setCanClickDestory(this, true);

        // Each row fills its text views from the map keys of the same names, with reportDate shown
        // in report_date.
        rvContent.bindAdapter(new LinearLayoutManager(this),
                new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_bus_report) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                        holder.setText(R.id.zs, StringUtils.toString(map.get("zs")));
                        holder.setText(R.id.rs, StringUtils.toString(map.get("rs")));
                        holder.setText(R.id.je, StringUtils.toString(map.get("je")));
                        holder.setText(R.id.zj, StringUtils.toString(map.get("zj")));
                        holder.setText(R.id.rj, StringUtils.toString(map.get("rj")));
                        holder.setText(R.id.report_date, StringUtils.toString(map.get("reportDate").toString()));
                    }

                }
        );
        // Passes the extras that BusReportDetailOneActivity reads in its initView: storeId,
        // report_date, zs, rs and storeJc.
        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent(BusReportActivity.this, BusReportDetailOneActivity.class);
                intent.putExtra("storeId", StoreId);
                intent.putExtra("report_date", StringUtils.toString(marketData.get(position).get("reportDate").toString()));
                intent.putExtra("zs", StringUtils.toString(marketData.get(position).get("zs")));
                intent.putExtra("rs", StringUtils.toString(marketData.get(position).get("rs")));
                intent.putExtra("storeJc", StoreJc);
                startActivity(intent);
            }
        });
        // Pull-to-refresh only stops the indicator; no new request is made.
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvContent.setRefreshing(false);
            }
        });
        GetBusReport(StartTime, EndTime, StoreId);
    }

    /**
     * 初始化标题栏
     */
    @Override
    public void initTitleBar(int color) {
        super.initTitleBar(color);
    }

    /**
     * 控件点击相应
     */
    @Override
    public void onClick(View v) {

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
     * The isFinishing check avoids showing the dialog on an activity that is closing, and any
     * exception from show is printed rather than thrown.
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("提示").setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
        try {
            if (!this.isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Encrypts the JSON text of {endDate, begineDate, storeId} with AESUtils.encry and posts
     * {"req": result} as UTF-8 JSON to Urls.BusRepor. An exception while building the body is only
     * printed, so no request goes out.
     */
    private void GetBusReport(String begineDate, String endDate, String storeId) {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("endDate", endDate);
            data.put("begineDate", begineDate);
            data.put("storeId", storeId);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.BusRepor, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        // Three outcomes: the success code decrypts data, the token-failure code
                        // calls reLogin, and any other code clears the list and shows the server's
                        // msg.
                        if (object.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(object.getString("data"));
                            Log.v("Jsondata", data);
                            // Only the exact text [] counts as empty; it clears the list and
                            // leaves marketData as it was.
                            if (data.equals("[]")) {
                                rvContent.setNewData(null);
                                T.ss("查无数据");
                                return;
                            } else {
                                // fastjson parses the decrypted text into a list of string maps;
                                // the Gson TypeToken only supplies the generic type.
                                marketData = JSON.parseObject(data.toString(),
                                        new TypeToken<List<Map<String, String>>>() {
                                        }.getType());
                                rvContent.setNewData(marketData);
                            }
                        } else if (object.getString("code").equals(Infos.tokenFail)) {
                            reLogin();
                        } else {
                            rvContent.setNewData(null);
                            T.ss(object.getString("msg"));
                        }
                    } catch (Exception e) {
                        // Decrypt or parse errors clear the list and tell the user. The loading
                        // dialog still closes in onFinish.
                        e.printStackTrace();
                        rvContent.setNewData(null);
                        T.ss("数据解析失败");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // A failed request empties the list and shows a notice. The loading dialog is
                    // dismissed here and again in onFinish.
                    rvContent.setNewData(null);
                    T.ss("网络请求失败");
                    dismissLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoadingDialog();
                }

                @Override
                public void onStart() {
                    // onStart shows the loading dialog and onFinish closes it, bracketing every
                    // request.
                    super.onStart();
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
