/*
 * Shows banquet (宴席) detail rows for one store and a start date. Both are passed in through the
 * launching Intent, and tabs switch between that day and that month. onCreate binds the views and
 * initView reads the extras and sets up the title bar and list adapter. initTabLayout then
 * attaches the tab listener and sends the first request. GetPersonArchiveDetail posts an
 * AES-encrypted JSON body, decrypts the reply and replaces the list's rows. The field type
 * remembers which period was last requested.
 */
package com.example.android_oa.Activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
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
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

public class PersonArchiveDetailActivityYX extends BasicActivity implements View.OnClickListener {


    /**
     * The bound fields are package-visible because the generated ViewBinder assigns them directly.
     * Renaming one needs the binder changed too.
     */
    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    @Bind(R.id.TabLayout)
    TabLayout TabLayout;
    /**
     * initView overwrites these defaults with Intent extras, and getStringExtra gives null for an
     * absent extra, so they can end up null.
     */
    private String storeId = "";
    private String StartTime = "";
    private String storeJc = "";


    /**
     * Holds the rows parsed from the last successful reply, each row mapping a JSON key to its
     * string value.
     */
    private List<Map<String, String>> marketData;
    private CustomDatePicker customDatePicker;

    /**
     * 0 for the day tab and 1 for the month tab. It is also the period used for the first request.
     */
    private int type = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_archive_detail_yx);
        // Must run after setContentView so the ids can be found, and before initView, which uses
        // the bound fields.
        ButterKnife.bind(this);

        // initView has to read StartTime and storeId first, because initTabLayout sends the first
        // request with them.
        initView();
        initTabLayout();
    }

    private void initTabLayout() {

        TabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d("onTabSelected", tab.getText().toString());
                // Tabs are matched by their visible label, so these cases must equal the layout's
                // tab texts exactly. Any other label does nothing.
                switch (tab.getText().toString()) {
                    case "当日": {
                        // The period is passed as an argument, so updating type after the call
                        // does not change what is sent.
                        GetPersonArchiveDetail(StartTime, 0);
                        type = 0;
                    }
                    break;
                    case "当月": {
                        GetPersonArchiveDetail(StartTime, 1);
                        type = 1;
                    }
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
        // Loads the day period once at start, since the listener above only runs when the
        // selection changes.
        GetPersonArchiveDetail(StartTime, type);
    }


    private void initView() {
        // Extra keys are case-sensitive and must match what the launching screen puts, such as
        // "StoreId" with a capital S here.
        storeId = getIntent().getStringExtra("StoreId");
        StartTime = getIntent().getStringExtra("StartTime");
        storeJc = getIntent().getStringExtra("storeJc");
        CommonTitleBar.setActName("宴席明细");
        CommonTitleBar.titleTime(StartTime);
        CommonTitleBar.setCanClickDestory(this, true);
        // Pull-to-refresh only stops the spinner and does not request data again.
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvContent.setRefreshing(false);
            }
        });
        // Each row is one Map from the reply. convert copies five keys into TextViews of the same
        // id, and a missing key yields null from map.get, which goes to StringUtils.toString.
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_person_archive_detail_yx) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.tableName, StringUtils.toString(map.get("tableName")));
                holder.setText(R.id.reportDate, StringUtils.toString(map.get("reportDate")));
                holder.setText(R.id.amount, StringUtils.toString(map.get("amount")));
                holder.setText(R.id.yje, StringUtils.toString(map.get("yje")));
                holder.setText(R.id.lx, StringUtils.toString(map.get("lx")));
            }
        });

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
        switch (v.getId()) {

        }
    }


    /**
     * Builds an error dialog with the given text and shows it only while the activity is not
     * finishing. Any exception from show is printed rather than thrown.
     */
    private void showMsg(final String rspmsg) {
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
            if (!this.isFinishing()) {
                sad.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    /**
     * Builds {storeId, curDate, employNo, type}, encrypts its JSON text with AESUtils.encry, and
     * wraps the result as {"req": ciphertext}. It posts that as UTF-8 bytes to the banquet
     * endpoint. The int parameter type hides the field of the same name inside this method.
     */
    private void GetPersonArchiveDetail(String Date, int type) {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("storeId", storeId);
            data.put("curDate", Date);
            data.put("employNo", Infos.staffId);
            data.put("type", type);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.PersonArchiveFeast, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // There are three outcomes. The success code decrypts and shows the data,
                        // and the token-failure code calls reLogin. Any other code clears the list
                        // and shows the server's msg.
                        if (response.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(response.getString("data"));
                            Log.v("Jsondata", data);
                            // A decrypted "[]" counts as no rows, so the list is emptied with a
                            // "no data" toast instead of being parsed.
                            if (data.equals("[]")) {
                                rvContent.setNewData(null);
                                T.ss("查无数据");
                            } else {
                                // fastjson does the parsing, and the Gson TypeToken only supplies
                                // the generic List<Map<String, String>> type.
                                marketData = JSON.parseObject(data.toString(), new TypeToken<List<Map<String, String>>>() {
                                }.getType());
                                rvContent.setNewData(marketData);
                            }
                        } else if (response.getString("code").equals(Infos.tokenFail)) {
                            reLogin();
                        } else {
                            rvContent.setNewData(null);
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        // Any failure here, such as a missing key or a decrypt or parse error,
                        // empties the list and shows a parse-failure toast.
                        e.printStackTrace();
                        rvContent.setNewData(null);
                        T.ss("数据解析失败");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                    super.onFailure(statusCode, headers, errorResponse, e);
                    // On network failure only the loading dialog is hidden, so the list keeps the
                    // rows from the previous request.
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
                    // The loading dialog appears as the request starts and is hidden again in
                    // onFailure and onFinish.
                    showLoadingDialog();
                }
            });

        } catch (Exception e) {
            // An exception while building or posting the request is only printed, and the list is
            // left as it was.
            e.printStackTrace();

        }

    }
}
