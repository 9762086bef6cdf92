/*
 * Shows a per-category feast summary for one store over a date range, and opens the detail screen
 * for a tapped row. onCreate binds the views, then initView derives a default range ending
 * yesterday, reads the store from the launching intent, wires the title bar's date dialog, the
 * list adapter and the click handlers, and fires the first request. GetFeastReport encrypts the
 * query and posts it. Its callback decrypts the reply into both marketData and the list, so list
 * rows and marketData share positions. Choosing a new selection in the date dialog updates the
 * store and date fields before refetching, so later row taps forward the current selection.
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

/**
 * 宴席统计Activity
 */
public class FeastReportActivity extends BasicActivity implements View.OnClickListener{

    /**
     * Filled by the generated view binder during ButterKnife.bind in onCreate; it is null before
     * that call.
     */
    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;

    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;

    /**
     * The last parsed response rows. The row click handler indexes into this list by adapter
     * position, so it is replaced at the same moment as the adapter data.
     */
    private List<Map<String, String>> marketData;
    private CustomDatePicker customDatePicker;
    /**
     * The current store and range, sent with every request and forwarded to the detail screen.
     * initView overwrites them from the intent, and the date dialog overwrites them after that.
     */
    private String StoreId="";
    private String StoreJc="";
    private String StartTime,EndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feast_report);
        // Must run after setContentView so the binder can find the views, and before initView,
        // which uses them at once.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // The start of the range is whatever T.getFirstDayTimeOfMonth returns for the month of
        // yesterday. Date.getMonth is zero-based, hence the +1. On the first day of a month,
        // yesterday lies in the previous month, so that month's number is passed.
        Calendar starttime = Calendar.getInstance();
        starttime.add(Calendar.DAY_OF_WEEK, -1);//得到前一天
        StartTime= T.getFirstDayTimeOfMonth(starttime.getTime().getMonth()+1);
        // The end of the range is yesterday, formatted as yyyy-MM-dd. Adding -1 to DAY_OF_WEEK
        // moves the date back one calendar day and rolls over month and year boundaries.
        Calendar endtime = Calendar.getInstance();
        endtime.setTime(new Date());
        endtime.add(Calendar.DAY_OF_WEEK, -1);//得到前一天
        EndTime=new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(endtime.getTime());

        // If these extras are absent, getStringExtra yields null, which replaces the empty-string
        // defaults.
        StoreId=getIntent().getStringExtra("storeId");
        StoreJc=getIntent().getStringExtra("storeJc");
        CommonTitleBar.titleTime(StartTime+"～"+EndTime);
        CommonTitleBar.setActName("宴席统计("+StoreJc+")");

        CommonTitleBar.setTvMoreName("日期");
        CommonTitleBar.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is given the current store. Its callback returns a store and a range
                // together.
                final PickTimeDialog pickTimeDialog = new PickTimeDialog(FeastReportActivity.this,StoreId,StoreJc);
                pickTimeDialog.setOnMerchantDialogListener(new PickTimeDialog.OnDialogListener() {
                    @Override
                    public void onSelected(String StoreJc, String storeId, String startTime, String endTime) {
                        Log.d("onSelected",storeId+startTime+endTime);
                        CommonTitleBar.titleTime(startTime+"～"+endTime);
                        CommonTitleBar.setActName("宴席统计("+StoreJc+")");
                        // The callback's StoreJc parameter shadows the field, so the field is
                        // written through FeastReportActivity.this. Storing all four values here
                        // makes later row taps forward the newly chosen selection.
                        FeastReportActivity.this.StoreJc = StoreJc;
                        FeastReportActivity.this.StoreId = storeId;
                        FeastReportActivity.this.StartTime = startTime;
                        FeastReportActivity.this.EndTime = endTime;
                        // The request is asynchronous, so the dialog is dismissed right after it
                        // is issued, without waiting for the reply.
                        GetFeastReport(startTime,endTime,storeId);
                        pickTimeDialog.dismiss();

                    }
                });
                pickTimeDialog.show();
            }
        });

        CommonTitleBar.setCanClickDestory(this, true);

        //设置适配器
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_feast_report) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                // Each row is a flat string map from the response. The last cell shows the zs and
                // rs values joined as "zs / rs".
                holder.setText(R.id.dl, StringUtils.toString(map.get("dl")));
                holder.setText(R.id.yxlxName, StringUtils.toString(map.get("yxlxName")));
                holder.setText(R.id.je, StringUtils.toString(map.get("je")));
                holder.setText(R.id.ds, StringUtils.toString(map.get("ds")));
                holder.setText(R.id.zs_rs, StringUtils.toString(map.get("zs"))+" / "+StringUtils.toString(map.get("rs")));
            }
        });

        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // The tapped row's yxlxID is sent along with the current store and range. The
               // StartTime and EndTime keys must match what FeastReportOneActivity reads.
               Intent i = new Intent(FeastReportActivity.this, FeastReportOneActivity.class);
               i.putExtra("storeId", StoreId);
               i.putExtra("storeJc", StoreJc);
               i.putExtra("StartTime", StartTime);
               i.putExtra("EndTime", EndTime);
               i.putExtra("yxlxID", StringUtils.toString(marketData.get(position).get("yxlxID")));
               startActivity(i);
           }
        });

        //刷新
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh only stops the spinner and makes no request. The list changes
                // only on the first load or after a new date choice.
                rvContent.setRefreshing(false);
            }
        });

        // Initial load, using the defaults derived above.
        GetFeastReport(StartTime,EndTime,StoreId);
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
    public void onClick(View view) {
    }

    //提示框
    private void showMsg(String rspmsg) {
        // Builds an error-style alert whose confirm button just dismisses it. It is shown only
        // while the activity is not finishing, and any exception from show is printed rather than
        // propagated.
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).
                setTitleText("提示").setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
        try
        {
            if (!isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 宴席统计
     * */
    private void GetFeastReport(String begineDate, String endDate,String storeId) {
        try {
            // The query fields are serialised to JSON, encrypted by AESUtils.encry and wrapped
            // under the single key req. Here yxlxid is sent empty, while the detail screen sends
            // the chosen one.
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("storeId", storeId);
            data.put("endDate", endDate);
            data.put("startDate", begineDate);
            data.put("yxlxid", "");
            req.put("req", AESUtils.encry(data.toString()));
            // The body is the wrapper's UTF-8 bytes, sent as application/json. A failure in
            // encoding or encryption jumps to the outer catch before mPost is reached.
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.FeastReport, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        // A missing code makes object.get throw, and the catch below handles that
                        // like a parse failure. On success, data holds encrypted text that
                        // decrypts to a JSON array.
                        if (object.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(object.getString("data"));
                            Log.v("Jsondata",data);
                            // A literal empty array clears the list and passes a no-data notice to
                            // T.ss without parsing. Any other text is parsed into a list of string
                            // maps, which also refreshes marketData for row taps.
                            if(data.equals("[]")){
                                rvContent.setNewData(null);
                                T.ss("查无数据");
                            }else{
                                marketData = JSON.parseObject(data.toString(), new TypeToken<List<Map<String, String>>>() {}.getType());
                                rvContent.setNewData(marketData);
                            }
                        }else {
                            // A token failure hands control to reLogin and leaves the list as it
                            // is. Any other code clears the list and passes the server's msg to
                            // T.ss.
                            if(object.getString("code").equals(Infos.tokenFail)) {
                                reLogin();
                            }else {
                                rvContent.setNewData(null);
                                T.ss(object.getString("msg"));
                            }
                        }
                    } catch (Exception je) {
                        // Decrypt and parse errors clear the list and tell the user.
                        je.printStackTrace();
                        // Clearing the list here also keeps a half-parsed or stale result from
                        // staying on screen.
                        rvContent.setNewData(null);
                        T.ss("数据解析失败");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // On a transport failure the list is cleared and a network-error notice is
                    // passed to T.ss. The loading dialog is dismissed here and again in onFinish.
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
                    super.onStart();
                    // onStart and onFinish bracket the request, so the loading dialog shown here
                    // is closed after both success and failure.
                    showLoadingDialog();
                }
            });
        } catch (Exception je) {
            // Exceptions raised while building the request are printed here, and the list keeps
            // what it showed.
            je.printStackTrace();
        }
    }
}
