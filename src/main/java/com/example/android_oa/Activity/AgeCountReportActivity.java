/*
 * Shows a report list for one store and date, in which one amount column changes with the selected
 * tab. onCreate binds the views, and then initView sets the default date to yesterday and reads
 * the store from the launching intent. initView also wires the title-bar picker, the list adapter,
 * item clicks and refresh, and then issues the first GetAgeCount request. GetAgeCount posts an
 * AES-encrypted query and keeps the decrypted rows in marketData, which the adapter renders and
 * item clicks read to open AgeCountReportDetailActivity. The tab listener only switches type and
 * rebinds the same marketData; new rows come only from the first load or from a picker selection.
 */
package com.example.android_oa.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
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
import com.example.android_oa.dialog.PickOneTimeDialog;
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

public class AgeCountReportActivity extends BasicActivity implements View.OnClickListener {

    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    @Bind(R.id.TabLayout)
    TabLayout TabLayout;
    /**
     * Report date in yyyy-MM-dd form. It is sent as the request date and passed on to the detail
     * screen, starts as yesterday and is replaced by each picker selection.
     */
    private String StartTime;
    private CustomDatePicker customDatePicker;
    private BaseQuickAdapter<Map<String, String>, BaseViewHolder> merchantAdapter;
    private View vLine;
    /**
     * Rows from the last successful load. It is null after an empty result, an error code, a parse
     * failure or a network failure. Item clicks index into it by adapter position, so it must
     * match the rows the adapter was given.
     */
    private List<Map<String, String>> marketData;
    private TextView tvRank;
    /**
     * Store id and short name for the current query. They start from the intent extras and are
     * replaced by the picker; a missing extra makes the field null.
     */
    private String StoreId = "";
    private String StoreJc = "";
    /**
     * Selects which of value1 through value6 fills each row's qk view, set to 1 through 6 by the
     * six tab cases. It starts at 1, the value1 column.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agecount_report);
        // Binding must come before initView and initTabLayout, because both use the bound views.
        ButterKnife.bind(this);
        initView();
        initTabLayout();
    }

    /**
     * Maps the selected tab's label to a type from 1 to 6 and resets the list with the current
     * marketData, so every visible row is converted again with the new column. A label outside the
     * six cases leaves type and the list unchanged. No request is made: every tab reads its column
     * from the same rows.
     */
    private void initTabLayout() {
        TabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String tv = tab.getText().toString();
                Log.d("onTabSelected", tv);
                // Matching is on the exact label text, so a tab whose text differs from these
                // cases never switches the column.
                switch (tab.getText().toString()) {
                    case "1.5月以下":
                        type = 1;
                        rvContent.setNewData(marketData);
                        break;
                    case "3个月以下":
                        type = 2;
                        rvContent.setNewData(marketData);
                        break;
                    case "3-6个月":
                        type = 3;
                        rvContent.setNewData(marketData);
                        break;
                    case "6-12个月":
                        type = 4;
                        rvContent.setNewData(marketData);
                        break;
                    case "1-2年":
                        type = 5;
                        rvContent.setNewData(marketData);
                        break;
                    case "2年以上":
                        type = 6;
                        rvContent.setNewData(marketData);
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Sets up the screen state and listeners, then loads the report for the default date and the
     * store passed in the intent.
     */
    private void initView() {

        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        // 默认日期为前一天
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // Adding -1 to DAY_OF_WEEK moves the date back one whole day; Calendar.add carries the
        // change into month and year when needed.
        c.add(Calendar.DAY_OF_WEEK, -1);
        Date d2 = c.getTime();
        String beforeTime = sdf.format(d2);

        StartTime = beforeTime;
        StoreId = getIntent().getStringExtra("storeId");
        StoreJc = getIntent().getStringExtra("storeJc");

        CommonTitleBar.titleTime(StartTime);
        CommonTitleBar.setActName("账龄统计(" + StoreJc + ")");
        CommonTitleBar.setTvMoreName("日期");

        Calendar c2 = Calendar.getInstance();
        c2.setTime(new Date());

        c2.add(Calendar.YEAR, -50);
        final Date d = c2.getTime();
        final String date = sdf.format(d);
        // The title bar's extra action opens a picker seeded with the current store. A selection
        // updates the title and all three query fields before reloading, so later item clicks pass
        // on the newly chosen store and date.
        CommonTitleBar.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PickOneTimeDialog pickTimeDialog = new PickOneTimeDialog(AgeCountReportActivity.this, StoreId, StoreJc);

                pickTimeDialog.setOnMerchantDialogListener(new PickOneTimeDialog.OnDialogListener() {
                    @Override
                    public void onSelected(String storeJc, String storeId, String Time) {
                        CommonTitleBar.titleTime(Time);
                        CommonTitleBar.setActName("账龄统计(" + storeJc + ")");
                        StartTime = Time;
                        StoreId = storeId;
                        StoreJc = storeJc;

                        GetAgeCount(Time, storeId);
                        pickTimeDialog.dismiss();
                    }
                });
                pickTimeDialog.show();
            }
        });
        CommonTitleBar.setCanClickDestory(this, true);

        // Each row shows five fixed fields plus one amount chosen by type. Because type is read
        // when a row is bound, a tab change reaches the rows only once setNewData rebinds them.
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R
                .layout.item_agecount_report) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> item) {
                holder.setText(R.id.dbrname, StringUtils.toString(item.get("dbrname")));
                holder.setText(R.id.xydwname, StringUtils.toString(item.get("xydwname")));
                holder.setText(R.id.qkze, StringUtils.toString(item.get("qkze")));
                holder.setText(R.id.value7, StringUtils.toString(item.get("value7")));
                holder.setText(R.id.value8, StringUtils.toString(item.get("value8")));
                switch (type) {
                    case 1:
                        holder.setText(R.id.qk, StringUtils.toString(item.get("value1")));
                        break;
                    case 2:
                        holder.setText(R.id.qk, StringUtils.toString(item.get("value2")));
                        break;
                    case 3:
                        holder.setText(R.id.qk, StringUtils.toString(item.get("value3")));
                        break;
                    case 4:
                        holder.setText(R.id.qk, StringUtils.toString(item.get("value4")));
                        break;
                    case 5:
                        holder.setText(R.id.qk, StringUtils.toString(item.get("value5")));
                        break;
                    case 6:
                        holder.setText(R.id.qk, StringUtils.toString(item.get("value6")));
                        break;
                }
            }
        });

        // Opens the detail screen for the clicked row. It forwards that row's dbrid and xydwid,
        // looked up in marketData at the adapter position, together with the current store and
        // date, which AgeCountReportDetailActivity reads back as extras.
        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(AgeCountReportActivity.this, AgeCountReportDetailActivity.class);
                intent.putExtra("dbrid", StringUtils.toString(marketData.get(position).get("dbrid")));
                intent.putExtra("xydwid", StringUtils.toString(marketData.get(position).get("xydwid")));
                intent.putExtra("storeId", StoreId);
                intent.putExtra("storeJc", StoreJc);
                intent.putExtra("startTime", StartTime);
                startActivity(intent);
            }
        });

        // Pull-to-refresh only hides the spinner; it does not reload the report.
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvContent.setRefreshing(false);
            }
        });
        // The first load uses yesterday's date and the store from the intent.
        GetAgeCount(StartTime, StoreId);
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
        switch (view.getId()) {

        }
    }

    /**
     * Shows an error dialog with the given message and a confirm button that dismisses it. Nothing
     * is shown while the activity is finishing, and any exception from show is printed instead of
     * thrown.
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(AgeCountReportActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText
                ("提示").setContentText(rspmsg).setConfirmText("确定").setConfirmClickListener(new
                SweetAlertDialog.OnSweetClickListener() {
                                                                                                   @Override
                                                                                                   public void onClick(
                                                                                                           SweetAlertDialog
                                                                                                                   sweetAlertDialog) {
                                                                                                       sweetAlertDialog.dismiss();

                                                                                                   }

                                                                                               }
        );
        try {
            if (!isFinishing()) {
                sad.show();

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the query {sid, date, cxlx "0", reportType "0"}, encrypts its JSON text with
     * AESUtils.encry and posts {"req": ciphertext} as UTF-8 application/json to
     * Urls.AgeCountReport. The loading dialog opens in onStart and closes in onFinish. An
     * exception thrown while building the request is only printed, and the list keeps its old
     * rows.
     */
    private void GetAgeCount(String begineDate, String storeId) {

        try {

            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("sid", storeId);
            data.put("date", begineDate);
            data.put("cxlx", "0");
            data.put("reportType", "0");

            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(AgeCountReportActivity.this, Urls.AgeCountReport, entity, "application/json",
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                            super.onSuccess(statusCode, headers, object);

                            try {
                                // On the success code, the data field is decrypted to a JSON array
                                // of string maps. The exact text [] counts as no rows: it clears
                                // both marketData and the list and shows a no-data toast.
                                if (object.get("code").equals(Infos.Success)) {
                                    String data = AESUtils.decry(object.getString("data"));

                                    Log.v("Jsondata", data);

                                    if (data.equals("[]")) {
                                        marketData = null;
                                        rvContent.setNewData(null);

                                        T.ss("查无数据");
                                        return;
                                    }
                                    // fastjson parses into the element type given by Gson's
                                    // TypeToken, giving one Map of String to String per row.
                                    marketData = JSON.parseObject(data.toString(), new TypeToken<List<Map<String,
                                            String>>>() {
                                    }.getType());

                                    rvContent.setNewData(marketData);
                                } else if (object.getString("code").equals(Infos.tokenFail)) {

                                    // The token-fail code calls reLogin and leaves the list and
                                    // marketData as they were.
                                    reLogin();
                                } else {

                                    // Any other code clears the rows and toasts the server's msg
                                    // text.
                                    marketData = null;
                                    rvContent.setNewData(null);
                                    T.ss(object.getString("msg"));
                                }
                            } catch (Exception e) {
                                // Decrypt or parse failures clear the list and tell the user.
                                e.printStackTrace();
                                marketData = null;
                                rvContent.setNewData(null);
                                T.ss("数据解析失败");
                            }

                        }

                        // A transport failure clears the rows, toasts a network-error text and
                        // closes the loading dialog. onFinish then closes it again.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            super.onFailure(statusCode, headers, responseBody, error);
                            marketData = null;
                            rvContent.setNewData(null);
                            T.ss("网络请求失败");
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissLoadingDialog();

                        }

                        // The loading dialog is shown as the request starts and is closed in
                        // onFinish, whatever the outcome.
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
