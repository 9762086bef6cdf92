/*
 * Lists the menu lines behind one stall's income for the store and date range chosen on
 * MarketReportActivity. initView reads the stall name, the store id and short name, and the range
 * from the intent extras, then titles the screen and fetches once. GetMarketReport sends those
 * four values encrypted under req, decrypts a successful reply and shows each row with five
 * fields. Pull-to-refresh only stops the spinner, so data loads a single time per creation.
 */
package com.example.android_oa.Activity;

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

public class MarketReportDetailActivity extends BasicActivity implements View.OnClickListener {

    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;

    /**
     * The range from the launching intent; it is reset to the requested values whenever a success
     * reply arrives.
     */
    private String startTime,endTime;

    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    private List<Map<String, String>> marketData;
    private String storeId = "";
    private String storeJc = "";
    private String hsdkname = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_report_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {


        hsdkname=getIntent().getStringExtra("hsdkname");
        storeId =getIntent().getStringExtra("storeId");
        storeJc =getIntent().getStringExtra("storeJc");
        // The keys StartTime and EndTime are capitalised to match what MarketReportActivity puts.
        startTime =getIntent().getStringExtra("StartTime");
        endTime=getIntent().getStringExtra("EndTime");


        CommonTitleBar.titleTime(startTime+"～"+endTime);
        // The title joins the store short name and the stall name with a hyphen; a missing extra
        // appears as null.
        CommonTitleBar.setActName("档口收入明细"+"("+ storeJc+"-"+hsdkname+")");
        CommonTitleBar.setCanClickDestory(this, true);

        // Each row fills five views from the map keys of the same names.
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String,String>,BaseViewHolder>(R.layout.item_market_report_details) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {


                holder.setText(R.id.menuName, StringUtils.toString(map.get("menuName")));
                holder.setText(R.id.menuUnit, StringUtils.toString(map.get("menuUnit")));
                holder.setText(R.id.sl, StringUtils.toString(map.get("sl")));
                holder.setText(R.id.sj, StringUtils.toString(map.get("sj")));
                holder.setText(R.id.je, StringUtils.toString(map.get("je")));

            }
        });



        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Only stops the refresh spinner; no new request is made.
                rvContent.setRefreshing(false);

            }
        });

        GetMarketReport(startTime, endTime, storeId,hsdkname);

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
            // The dialog is shown only while the activity is not finishing, and errors from show
            // are printed.
            if (!this.isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //请求档口收入明细
    private void GetMarketReport(final String begineDate, final String endDate, String storeId,String hsdkname) {

        // Builds the same encrypted req body as the list screen, adds the stall name, and posts it
        // to the detail URL. begineDate and endDate are final because the reply handler copies
        // them back into the fields.
        try {
            //创建请求的json
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();


            data.put("endDate", endDate);
            data.put("begineDate", begineDate);
            // The stall name is sent under the key dkName, not hsdkname.
            data.put("dkName", hsdkname);
            data.put("storeId", storeId);


            req.put("req", AESUtils.encry(data.toString()));

            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(MarketReportDetailActivity.this, Urls.MarketDetail, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        if (object.get("code").equals(Infos.Success)) {

                            String data = AESUtils.decry(object.getString("data"));
                            Log.d("Jsondata", data);
                            // An empty array clears the list and shows a not-found notice, and
                            // still resets the title range to the requested dates.
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                                rvContent.setNewData(null);
                                startTime=begineDate;
                                endTime=endDate;
                                CommonTitleBar.titleTime(startTime + "～" + endTime);
                                return;
                            }
                            // Parsed the same way as on the list screen: fastjson reads the text
                            // using the generic list type taken from a Gson TypeToken.
                            marketData = JSON.parseObject(data.toString(), new TypeToken<List<Map<String, String>>>() {
                            }.getType());
                            rvContent.setNewData(marketData);
                            // Copies the requested range back into the fields and the title; with
                            // the single call from initView, these equal the intent values already
                            // shown.
                            startTime=begineDate;
                            endTime=endDate;
                            CommonTitleBar.titleTime(startTime + "～" + endTime);

                        } else if (object.getString("code").equals(Infos.tokenFail)) {
                            reLogin();
                        } else {
                            rvContent.setNewData(null);
                            T.ss(object.getString("msg"));
                        }

                    } catch (Exception e) {
                        // Decrypt or parse errors are only printed, so the list and title keep
                        // their previous state.
                        e.printStackTrace();
                    }
                }


                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // Only the loading dialog is closed here; the list stays as it was and no
                    // notice is shown.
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
                    // The loading dialog is shown on start and closed in onFinish, which runs
                    // after either outcome.
                    showLoadingDialog();
                }
            });


        } catch (Exception e) {
            // A failure while building or posting the request is only printed.
            e.printStackTrace();
        }
    }

}
