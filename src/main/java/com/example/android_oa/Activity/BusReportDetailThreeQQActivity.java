/*
 * Shows a read-only list of records passed in by the launching screen. onCreate sets the layout
 * and binds the views. initView then reads the report date and store name from the intent, titles
 * the bar and attaches a list adapter. initData parses the "data" extra from JSON into a list of
 * string maps and hands it to that adapter. Nothing is fetched here, so pull-to-refresh only stops
 * the spinner, and the adapter must be bound before setNewData is called.
 */
package com.example.android_oa.Activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android_oa.R;
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.View.CustomDatePicker;
import com.example.android_oa.View.SweetAlertDialog;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * 确权信息:三级--区欠详情页
 */

public class BusReportDetailThreeQQActivity extends BasicActivity implements View.OnClickListener {
    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    private List<Map<String, String>> marketData;
    private String reportDate;
    private String StoreJc = "";
    private CustomDatePicker customDatePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_report_detail_three_qq);
        // Must come before initView, which uses the bound CommonTitleBar and rvContent fields.
        ButterKnife.bind(this);
        initView();
        initData();

    }


    private void initData() {
        String data = getIntent().getStringExtra("data");
        // The "data" extra must be present and hold a JSON array of flat objects; the Gson
        // TypeToken only supplies the generic List-of-Map type that fastjson parses into.
        marketData = JSON.parseObject(data.toString(), new TypeToken<List<Map<String, String>>>() {
        }.getType());
        rvContent.setNewData(marketData);
    }

    private void initView() {
        reportDate = getIntent().getStringExtra("reportDate");
        // The empty default is overwritten here, so a missing extra leaves StoreJc null and the
        // title shows "null".
        StoreJc = getIntent().getStringExtra("storeJc");
        CommonTitleBar.setActName("确权明细(" + StoreJc + ")");
        CommonTitleBar.setCanClickDestory(this, true);
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_bus_report_detail_three_qq) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Map<String, String> item) {
                // Each row copies five map entries into the text views with the matching ids.
                helper.setText(R.id.czsj, StringUtils.toString(item.get("czsj")));
                helper.setText(R.id.czxx, StringUtils.toString(item.get("czxx")));
                helper.setText(R.id.czje, StringUtils.toString(item.get("czje")));
                helper.setText(R.id.czry, StringUtils.toString(item.get("czry")));
                helper.setText(R.id.qqry, StringUtils.toString(item.get("qqry")));
            }
        });
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // No reload takes place; the refresh indicator is just turned off.
                rvContent.setRefreshing(false);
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
    public void onClick(View view) {
    }

    /**
     * Shows an error dialog with the given message; the isFinishing check and the catch keep a
     * closing activity from crashing when its window is gone.
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("提示").setContentText(rspmsg)
                .setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
        try {
            if (!isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
