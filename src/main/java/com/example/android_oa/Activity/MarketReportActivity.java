/*
 * Shows one store's per-stall income list for a date range and opens a detail screen for a tapped
 * row. On creation the range start comes from yesterday's month and the end is yesterday, while
 * the store comes from the launching intent. GetMarketReport then posts an encrypted request and
 * fills the list from the decrypted JSON reply. The title bar's date button opens a picker dialog
 * whose choice replaces the store and range fields, retitles the screen and fetches again. A row
 * tap reads marketData by position and passes that row's name and the current store and range
 * onward.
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

public class MarketReportActivity extends BasicActivity implements View.OnClickListener {

    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;

    /**
     * The current range, sent to the server and forwarded to the detail screen; the picker
     * dialog's callback replaces both.
     */
    private String StartTime, EndTime;//开始结束时间

    private CustomDatePicker customDatePicker;

    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    /**
     * Rows from the last successful non-empty reply; it is null until one arrives and is left as
     * it was after an empty or failed reply.
     */
    private List<Map<String, String>> marketData;
    /**
     * These defaults are overwritten in initView by the intent extras, which are null when the
     * launcher did not supply them.
     */
    private String StoreId = "";
    private String StoreJc = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_report);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {


        Calendar starttime = Calendar.getInstance();
        // Subtracting one from DAY_OF_WEEK moves the date back a day, rolling into the previous
        // month or year when needed, so the start is based on yesterday's month.
        starttime.add(Calendar.DAY_OF_WEEK, -1);
        // Date.getMonth is zero-based, so adding one passes a month from 1 to 12; for example, a
        // March date gives getMonth 2 and passes 3.
        StartTime = T.getFirstDayTimeOfMonth(starttime.getTime().getMonth() + 1);

        Calendar endtime = Calendar.getInstance();
        endtime.setTime(new Date());
        endtime.add(Calendar.DAY_OF_WEEK, -1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The range ends yesterday, formatted as yyyy-MM-dd.
        EndTime = sdf.format(endtime.getTime());


        StoreId = getIntent().getStringExtra("storeId");
        StoreJc = getIntent().getStringExtra("storeJc");

        CommonTitleBar.titleTime(StartTime + "～" + EndTime);
        CommonTitleBar.setActName("档口收入"+"("+StoreJc+")");
        CommonTitleBar.setTvMoreName("日期");
        // The date button opens a dialog seeded with the current store id and short name, where
        // the user picks another store and range.
        CommonTitleBar.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                PickTimeDialog pickTimeDialog = new PickTimeDialog(MarketReportActivity.this,StoreId,StoreJc);
                pickTimeDialog.setOnMerchantDialogListener(new PickTimeDialog.OnDialogListener() {
                    @Override
                    public void onSelected(String storeJc, String storeId, String startTime, String endTime) {
                        Log.d("onSelected",storeId+startTime+endTime);

                        CommonTitleBar.titleTime(startTime + "～" + endTime);
                        CommonTitleBar.setActName("档口收入"+"("+storeJc+")");

                        // The fields are updated before the fetch so that a later row tap forwards
                        // the newly picked store and range, not the initial ones.
                        StoreJc=storeJc;
                        StoreId=storeId;
                        StartTime=startTime;
                        EndTime=endTime;

                        GetMarketReport(startTime, endTime, storeId);
                        // The dialog closes right after the asynchronous request starts, before
                        // any reply arrives.
                        pickTimeDialog.dismiss();
                    }
                });
                pickTimeDialog.show();
            }
        });


        CommonTitleBar.setCanClickDestory(this, true);

        // Each row shows four values from its map, looked up by keys that match the ids of the
        // views they fill.
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_market_report) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {


                holder.setText(R.id.hsdkname, StringUtils.toString(map.get("hsdkname")));
                holder.setText(R.id.hsdksl, StringUtils.toString(map.get("hsdksl")));
                holder.setText(R.id.hsdkdj, StringUtils.toString(map.get("hsdkdj")));
                holder.setText(R.id.hsdkje, StringUtils.toString(map.get("hsdkje")));

            }
        });

        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes marketData, the list most recently passed to the adapter
                // after a successful parse.
                Map<String,String> map=marketData.get(position);
                String hsdkname=map.get("hsdkname");
                Intent intent=new Intent(MarketReportActivity.this,MarketReportDetailActivity.class);
                intent.putExtra("hsdkname",hsdkname);
                intent.putExtra("storeId",StoreId);
                intent.putExtra("storeJc",StoreJc);
                // The extra keys StartTime and EndTime must match the ones
                // MarketReportDetailActivity reads.
                intent.putExtra("StartTime",StartTime);
                intent.putExtra("EndTime",EndTime);
                startActivity(intent);
            }
        });

        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Pull-to-refresh only stops the spinner and does not fetch again.
                rvContent.setRefreshing(false);

            }
        });

        // Initial load, using the default range and the store from the intent.
        GetMarketReport(StartTime, EndTime, StoreId);

    }

    @Override
    public void initTitleBar(int color) {
        super.initTitleBar(color);
    }

    @Override
    public void onClick(View view) {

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
     * 通知提示
     */
    private void showMsg(String rspmsg) {

        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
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
            // The dialog is skipped once the activity is finishing, and any exception from show is
            // caught and printed.
            if (!this.isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * The three values go into a JSON object whose text is encrypted by AESUtils.encry. The result
     * is sent as the single field req of a UTF-8 JSON body posted to the market report URL.
     */
    private void GetMarketReport(String begineDate, String endDate, String storeId) {
        try {
            //创建请求的json
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();


            data.put("storeId", storeId);
            data.put("endDate", endDate);
            data.put("begineDate", begineDate);




            req.put("req", AESUtils.encry(data.toString()));

            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(MarketReportActivity.this, Urls.MarketReport, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        // A success code means data holds an encrypted JSON array. A token-failure
                        // code sends the user to log in again, and any other code clears the list
                        // and shows the server's msg.
                        if (object.get("code").equals(Infos.Success)) {

                            String data = AESUtils.decry(object.getString("data"));
                            Log.v("Jsondata", data);
                            // An empty array clears the list and tells the user nothing was found,
                            // leaving marketData unchanged.
                            if (data.equals("[]")) {

                                rvContent.setNewData(null);
                                T.ss("查无数据");
                                return;
                            }
                            // fastjson parses the text into a list of string maps; the Gson
                            // TypeToken only supplies the generic type.
                            marketData = JSON.parseObject(data.toString(), new TypeToken<List<Map<String, String>>>() {
                            }.getType());


                            rvContent.setNewData(marketData);


                        } else if (object.getString("code").equals(Infos.tokenFail)) {
                            reLogin();
                        } else {
                            rvContent.setNewData(null);
                            T.ss(object.getString("msg"));
                        }

                    } catch (Exception e) {
                        // Decrypt or parse errors clear the list and tell the user.
                        e.printStackTrace();
                        rvContent.setNewData(null);
                        T.ss("数据解析失败");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    rvContent.setNewData(null);
                    T.ss("网络请求失败");

                    // onFinish also dismisses the loading dialog, so on failure the dismissal runs
                    // twice.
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
                    // The loading dialog opens when the request starts and closes in onFinish,
                    // which the library calls after either success or failure.
                    showLoadingDialog();
                }
            });

        } catch (Exception e) {
            // A failure while building or posting the request is only printed, and the list stays
            // as it was.
            e.printStackTrace();
        }

    }
}
