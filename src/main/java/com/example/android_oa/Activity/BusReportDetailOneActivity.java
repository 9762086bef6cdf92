/*
 * Shows the orders behind one day of a store's business summary, filtered by meal period. initView
 * reads the day, table and guest counts, store id and short name from the extras BusReportActivity
 * sends. It fills the header and requests that single day with the meal set to all. Choosing a
 * spinner entry updates meal and repeats the request with the same day and store. GetBusReport
 * decrypts a successful reply into marketData for the list, and row clicks forward the row's id
 * and sid to BusReportDetailTwoActivity.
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

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

public class BusReportDetailOneActivity extends BasicActivity implements View.OnClickListener {

    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    @Bind(R.id.niceSpinner)
    NiceSpinner niceSpinner;
    @Bind(R.id.select_time)
    TextView selectTime;
    @Bind(R.id.table_person)
    TextView tablePerson;


    private CustomDatePicker customDatePicker;
    /**
     * Rows from the last successful non-empty reply; row clicks index into it by position.
     */
    private List<Map<String, String>> marketData;
    private String storeId = "";
    private String storeJc = "";
    /**
     * Meal filter sent with each request; it starts as 全部, the label at spinner position 0.
     */
    private String meal = "全部";
    /**
     * Filled from the intent in initView; reportDate is used as both start and end of every query.
     */
    private String reportDate = "";
    private String tableNum = "";
    private String personNum = "";

    /**
     * 初始化数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_report_detail_one);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        // The order of this list fixes the positions 0 to 3 that the switch below maps to meal
        // values.
        List<String> dataset = new LinkedList<>(Arrays.asList("全部", "午市", "夜市", "夜宵"));
        niceSpinner.attachDataSource(dataset);
        // Each selection stores the meal for that position and reloads with the unchanged day and
        // store; positions outside 0 to 3 do nothing.
        niceSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                Log.d("NiceSpinnerposition", String.valueOf(position));
                switch (position) {
                    case 0:
                        meal = "全部";
                        GetBusReport(reportDate, reportDate, storeId, meal);
                        break;
                    case 1:
                        meal = "午市";
                        GetBusReport(reportDate, reportDate, storeId, meal);
                        break;
                    case 2:
                        meal = "晚市";
                        GetBusReport(reportDate, reportDate, storeId, meal);
                        break;
                    case 3:
                        meal = "夜宵";
                        GetBusReport(reportDate, reportDate, storeId, meal);
                        break;
                }
            }
        });

        reportDate = getIntent().getStringExtra("report_date");
        tableNum = getIntent().getStringExtra("zs");
        personNum = getIntent().getStringExtra("rs");
        storeId = getIntent().getStringExtra("storeId");
        storeJc = getIntent().getStringExtra("storeJc");
        // With zs 8 and rs 30 the header reads 8桌 / 30人; a missing extra shows as null.
        tablePerson.setText(tableNum + "桌 / " + personNum + "人");
        selectTime.setText(reportDate);
        CommonTitleBar.setActName("报告明细" + "(" + storeJc + ")");
        CommonTitleBar.setCanClickDestory(this, true);
        // With id 12 and tableName A3 the first line reads 12 / A3, and the money fields get a 元
        // suffix.
        rvContent.bindAdapter(new LinearLayoutManager(this),
                new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_bus_report_detail_one) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                        holder.setText(R.id.id_tableName, StringUtils.toString(map.get("id"))
                                + " / " + StringUtils.toString(map.get("tableName")));
                        holder.setText(R.id.amount, StringUtils.toString(map.get("amount")) + "元");
                        holder.setText(R.id.zj, StringUtils.toString(map.get("zj")) + "元");
                        holder.setText(R.id.canbName, StringUtils.toString(map.get("canbName")));
                        holder.setText(R.id.peopleNum_zts, StringUtils.toString(map.get("peopleNum")) + "人" + " / " + StringUtils.toString(map.get("zts")) + "桌");
                        holder.setText(R.id.payway, StringUtils.toString(map.get("payway")));
                        holder.setText(R.id.zkAmount, StringUtils.toString(map.get("zkAmount")));
                        holder.setText(R.id.rj, StringUtils.toString(map.get("rj")) + "元");
                    }
                }
        );
        // The day goes out under the key reportDate here, not report_date as this screen received
        // it.
        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                String id = marketData.get(position).get("id");
                String sid = marketData.get(position).get("sid");
                Intent intent = new Intent(BusReportDetailOneActivity.this, BusReportDetailTwoActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("sid", sid);
                intent.putExtra("storeId", storeId);
                intent.putExtra("storeJc", storeJc);
                intent.putExtra("reportDate", reportDate);
                startActivity(intent);
            }
        });
        // Pull-to-refresh only stops the indicator; no request is made.
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvContent.setRefreshing(false);
            }
        });
        // Initial load for the single day and all meals.
        GetBusReport(reportDate, reportDate, storeId, meal);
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
     * Skips showing the dialog while the activity is finishing, and prints any exception from
     * show.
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
     * Same request shape as the summary screen plus a meal field, posted to Urls.BusReporDetail.
     * An error while building the body is printed and nothing is sent.
     */
    private void GetBusReport(String begineDate, String endDate, String storeId, String meal) {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("meal", meal);
            data.put("storeId", storeId);
            data.put("endDate", endDate);
            data.put("begineDate", begineDate);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.BusReporDetail, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        // Success decrypts data, the token-failure code calls reLogin, and any
                        // other code clears the list and shows msg.
                        if (object.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(object.getString("data"));
                            Log.v("Jsondata", data);
                            // Only the exact text [] is treated as empty; marketData keeps its
                            // previous rows.
                            if (data.equals("[]")) {
                                rvContent.setNewData(null);
                                T.ss("查无数据");
                                return;
                            } else {
                                // fastjson builds the row maps; the Gson TypeToken supplies only
                                // the generic type.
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
                        // A decrypt or parse error is only printed, and the list keeps what it
                        // showed before.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // Failure only closes the loading dialog, which onFinish closes again; the
                    // list is left unchanged.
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
                    // onStart and onFinish bracket the request with the loading dialog.
                    super.onStart();
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
