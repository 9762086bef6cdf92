/*
 * Lists the individual feast records for the category, store and date range chosen on the summary
 * screen, and opens a further screen for a tapped record. initView copies that selection from the
 * launching intent, sets the title, wires the adapter and click handler, and issues
 * GetFeastReportDetail. That method posts an encrypted query and fills both marketData and the
 * list from the decrypted reply. Because rows and marketData share positions, a tap reads the
 * record's id and sid from marketData.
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
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

/**
 * 宴席详细统计Activity
 */
public class FeastReportOneActivity extends BasicActivity implements View.OnClickListener{

    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;

    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;

    /**
     * Holds the rows last parsed from the response. The click handler indexes it by the same
     * position as the adapter, so both are set together.
     */
    private List<Map<String, String>> marketData;
    private CustomDatePicker customDatePicker;
    /**
     * initView overwrites the selection fields from the intent, so their initial values matter
     * only before that call. meal is passed to the request method as a parameter.
     */
    private String tableNum="",personNum="",storeId="",storeJc="",startTime,endTime,yxlxID="",meal="全部";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feast_report_one);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // These keys (yxlxID, StartTime, EndTime, storeId, storeJc) match the extras put by
        // FeastReportActivity. An extra that is not present leaves its field null.
        yxlxID=getIntent().getStringExtra("yxlxID");
        startTime=getIntent().getStringExtra("StartTime");
        endTime=getIntent().getStringExtra("EndTime");
        tableNum=getIntent().getStringExtra("zs");
        personNum=getIntent().getStringExtra("rs");
        storeId=getIntent().getStringExtra("storeId");
        storeJc=getIntent().getStringExtra("storeJc");
        CommonTitleBar.setActName("宴席明细("+storeJc+")");


        CommonTitleBar.setCanClickDestory(this, true);

        //设置适配器
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_feast_report_one) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                // The first cell joins zts and peopleNum as "zts / peopleNum", and amount gets a 元
                // suffix. The other fields are shown as returned.
                holder.setText(R.id.zts_peopleNum, StringUtils.toString(map.get("zts"))+" / "+StringUtils.toString(map.get("peopleNum")));
                holder.setText(R.id.reportDate, StringUtils.toString(map.get("reportDate")));
                holder.setText(R.id.yxlxName, StringUtils.toString(map.get("yxlxName")));
                holder.setText(R.id.canbName, StringUtils.toString(map.get("canbName")));
                holder.setText(R.id.tableName, StringUtils.toString(map.get("tableName")));
                holder.setText(R.id.amount, StringUtils.toString(map.get("amount"))+"元");
                holder.setText(R.id.bz, StringUtils.toString(map.get("bz")));
                holder.setText(R.id.ydsf, StringUtils.toString(map.get("ydsf")));
                holder.setText(R.id.jdr, StringUtils.toString(map.get("jdr")));
                holder.setText(R.id.payway, StringUtils.toString(map.get("payway")));
                holder.setText(R.id.bz, StringUtils.toString(map.get("bz")));
            }
        });

        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped record's id and sid are forwarded to FeastReportTwoActivity together
                // with the store and startTime. Here the key is lowercase "startTime", unlike the
                // key this screen read.
                String id = marketData.get(position).get("id");
                String sid = marketData.get(position).get("sid");
                Intent i = new Intent(FeastReportOneActivity.this, FeastReportTwoActivity.class);
                i.putExtra("id", id);
                i.putExtra("sid", sid);
                i.putExtra("storeId", storeId);
                i.putExtra("storeJc", storeJc);
                i.putExtra("startTime", startTime);
                startActivity(i);
            }
        });

        //刷新
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh only stops the spinner. This is the one place that calls
                // GetFeastReportDetail, so the list loads once.
                rvContent.setRefreshing(false);
            }
        });

        GetFeastReportDetail(startTime, endTime, storeId,meal);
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
        // Builds an error-style alert whose confirm button dismisses it. It is shown only while
        // the activity is not finishing, and exceptions from show are printed.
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
     * 宴席明细
     * */
    private void GetFeastReportDetail(String begineDate, String endDate,String storeId,String meal) {
        try {
            // The query is built and wrapped like the summary request, except that yxlxid carries
            // the category received from the intent instead of an empty string.
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("yxlxid", yxlxID);
            data.put("storeId", storeId);
            data.put("startDate", begineDate);
            data.put("endDate", endDate);
            req.put("req", AESUtils.encry(data.toString()));
            // The body is the encrypted wrapper's UTF-8 bytes, sent as application/json. A failure
            // in encryption or encoding skips the post.
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.FeastReportDetail1, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        // A success code means data holds encrypted text that decrypts to a JSON
                        // array. A missing code throws into the catch below.
                        if (object.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(object.getString("data"));
                            Log.v("Jsondata",data);
                            // A literal empty array clears the list and passes a no-data notice to
                            // T.ss. Any other array is parsed into string maps and becomes both
                            // marketData and the adapter data.
                            if(data.equals("[]")){
                                rvContent.setNewData(null);
                                T.ss("查无数据");
                            }else{
                                marketData = JSON.parseObject(data.toString(), new TypeToken<List<Map<String, String>>>() {}.getType());
                                rvContent.setNewData(marketData);
                            }
                        }else {
                            // A token failure goes to reLogin and leaves the list unchanged. Other
                            // codes clear the list and pass the server's msg to T.ss.
                            if(object.getString("code").equals(Infos.tokenFail)) {
                                reLogin();
                            }else {
                                rvContent.setNewData(null);
                                T.ss(object.getString("msg"));
                            }
                        }
                    } catch (Exception je) {
                        // A decrypt or parse error is only printed here, so the list keeps
                        // whatever it showed before.
                        je.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // A transport failure only closes the loading dialog. The list is left
                    // unchanged and no notice is passed to T.ss.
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
                    // The loading dialog shown here is closed by onFinish, or earlier by
                    // onFailure.
                    showLoadingDialog();
                }
            });
        } catch (Exception je) {
            // Exceptions raised while building the request are printed, and the screen stays
            // empty.
            je.printStackTrace();
        }
    }
}
