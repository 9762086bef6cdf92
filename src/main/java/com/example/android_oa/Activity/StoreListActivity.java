/*
 * Loads the logged-in user's stores from Urls.GetStoreList when the screen opens and again on each
 * pull-to-refresh, and shows them in the list. A tap on a store becomes an Intent for the report
 * that the menu code picks. The field data is shared: the request callback replaces it and hands
 * the same list to the adapter, and the click handler reads the tapped row from it by position, so
 * rows and positions stay in step. A loading dialog is open while a request runs.
 */
package com.example.android_oa.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.Utils.T;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Store picker of the home menu. It lists the user's stores; tapping one opens the report of the
 * menu code received as the String extra "type", with the store's "storeId" and "storeJc".
 */
public class StoreListActivity extends BasicActivity {

    private SwipeRefreshRecyclerView rvContent;
    private CommonTitleBar CommonTitleBar;

    /**
     * Null until the first successful load. Each row is a map whose "storeId" and "storeJc" keys
     * are read; a missing key gives "" through StringUtils.toString.
     */
    private List<Map<String, String>> data;
    /**
     * Overwritten in onCreate by the "type" extra, which is null when the extra is absent;
     * openReport then matches no code.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);
        rvContent = (SwipeRefreshRecyclerView) findViewById(R.id.rv_content);
        CommonTitleBar = (CommonTitleBar) findViewById(R.id.CommonTitleBar);
        type = getIntent().getStringExtra("type");

        // initView runs before GetStoreList, so the adapter and listeners are in place when the
        // first response arrives.
        initView();
        GetStoreList();
    }

    private void initView() {
        CommonTitleBar.setCanClickDestory(StoreListActivity.this, true);
        CommonTitleBar.setActName("选择门店");
        rvContent.bindAdapter(new LinearLayoutManager(this),
                new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_store_list) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder helper, Map<String, String> vo) {
                        helper.setText(R.id.store_name, StringUtils.toString(vo.get("storeJc")));
                    }
                });
        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes data, the same list last passed to setNewData.
                openReport(data.get(position));
            }
        });
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once; the loading dialog opened by the request's
                // onStart shows progress instead.
                rvContent.setRefreshing(false);
                GetStoreList();
            }
        });
    }

    /**
     * Menu codes as MainFunctionAdapter labels them; a code without a report opens nothing.
     */
    private void openReport(Map<String, String> store) {
        Class<?> report;
        // StringUtils.toString turns a null type into "", which falls to default. Codes 10 and 12
        // are not listed, so they open nothing as well.
        switch (StringUtils.toString(type)) {
            case "1"://营业日报
                report = BusinessDailyActivity.class;
                break;
            case "2"://销售明细
                report = MarketReportActivity.class;
                break;
            case "3"://营业汇总
                report = BusReportActivity.class;
                break;
            case "4"://账龄统计
                report = AgeCountReportActivity.class;
                break;
            case "5"://宴席统计
                report = FeastReportActivity.class;
                break;
            case "6"://急推提成
                report = CommissionReportActivity.class;
                break;
            case "7"://门店业绩
                report = PerformanceRankActivity.class;
                break;
            case "8"://个人业绩
                report = PersonArchiveActivity.class;
                break;
            case "9"://个人折扣
                report = DiscountReportActivity.class;
                break;
            case "11"://业绩排行(个人)
                report = PersonRankActivity.class;
                break;
            case "13"://报销申请
                report = ApplyForActivity.class;
                break;
            case "14"://通用审批
                report = GeneralApprovalActivity.class;
                break;
            default:
                return;
        }
        String storeId = StringUtils.toString(store.get("storeId"));
        Intent intent = new Intent(StoreListActivity.this, report);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeJc", StringUtils.toString(store.get("storeJc")));
        // Only the personal ranking also gets the store id as "sidList", so for type "11" the same
        // id goes out twice, under "storeId" and "sidList".
        if (report == PersonRankActivity.class) {
            intent.putExtra("sidList", storeId);
        }
        startActivity(intent);
    }

    private void GetStoreList() {
        try {
            RequestParams params = new RequestParams();

            params.put("userId", Infos.userId);

            HttpUtil.mGet(this, Urls.GetStoreList, params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    try {
                        // There are three outcomes by "code": success fills the list,
                        // Infos.tokenFail calls reLogin, and anything else toasts the server's
                        // "msg".
                        if (response.get("code").equals(Infos.Success)) {

                            // The "data" field goes through AESUtils.decry before it can be
                            // parsed.
                            String Jsondata = AESUtils.decry(response.getString("data"));
                            Log.d("Jsondata", Jsondata.toString());
                            // An empty array is handled apart: the list is replaced by a fresh
                            // empty one and "查无数据" is toasted, so stores from an earlier load do
                            // not stay on screen.
                            if (Jsondata.toString().equals("[]")) {
                                data = new ArrayList<>();
                                rvContent.setNewData(data);
                                T.ss("查无数据");
                                return;
                            }

                            // The target type comes from Gson's TypeToken, but fastjson does the
                            // parsing, giving a list of string-to-string maps.
                            data = JSON.parseObject(Jsondata.toString(), new TypeToken<List<Map<String, String>>>() {
                            }.getType());

                            rvContent.setNewData(data);
                        } else if (response.getString("code").equals(Infos.tokenFail)) {
                            reLogin();
                        } else {
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        // A failure while reading or parsing the response is only printed; data
                        // and the shown rows keep their previous contents.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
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
                    // showLoadingDialog and dismissLoadingDialog belong to BasicActivity. onStart
                    // opens the dialog before the request goes out, and onFinish closes it when
                    // the request ends, whatever its result.
                    showLoadingDialog();
                }
            });

        } catch (Exception e) {
            // Errors while building or sending the request are only printed.
            e.printStackTrace();
        }
    }
}
