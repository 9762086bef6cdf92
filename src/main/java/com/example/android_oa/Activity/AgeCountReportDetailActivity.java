/*
 * Shows the detail rows for one entry picked on AgeCountReportActivity, for the same store and
 * date. initView reads the store, the date and two row ids from the launching intent, sets the
 * title, binds a ten-field row adapter and calls GetReport once. GetReport posts an encrypted
 * query built from those fields and fills the list with the decrypted rows. There is no date or
 * tab switching, and pull-to-refresh only hides the spinner.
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
import com.example.android_oa.View.CustomDatePicker;
import com.example.android_oa.View.SweetAlertDialog;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

public class AgeCountReportDetailActivity extends BasicActivity implements View.OnClickListener {

    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    /**
     * Report date forwarded by the list screen and sent unchanged as the request date.
     */
    private String StartTime;
    private CustomDatePicker customDatePicker;
    /**
     * Rows from the last successful load. An empty result, an error code or a failure clears the
     * display but does not reset this field.
     */
    private List<Map<String, String>> marketData;
    private String storeId = "";
    private String storeJc = "";
    /**
     * Row ids from the clicked list entry. GetReport reads them from these fields, so initView
     * must set them before calling it.
     */
    private String dbrid;
    private String xydwid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age_report_detail);
        // Views must be bound before initView uses them.
        ButterKnife.bind(this);

        initView();
    }


    /**
     * Reads all five intent extras first, because the title uses storeJc and the date, and
     * GetReport uses the date and both ids. A missing extra leaves its field null, and the title
     * then shows the text null.
     */
    private void initView() {

        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        StartTime = getIntent().getStringExtra("startTime");
        dbrid = getIntent().getStringExtra("dbrid");
        xydwid = getIntent().getStringExtra("xydwid");
        storeId = getIntent().getStringExtra("storeId");
        storeJc = getIntent().getStringExtra("storeJc");

        CommonTitleBar.titleTime(StartTime);
        CommonTitleBar.setActName("账龄统计详情(" + storeJc + ")");

        CommonTitleBar.setCanClickDestory(this, true);

        // Each row fills ten views, each from the map key with the same name as the view id.
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R
                .layout.item_age_report_detail) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> item) {
                holder.setText(R.id.id, StringUtils.toString(item.get("id")));
                holder.setText(R.id.reportDate, StringUtils.toString(item.get("reportDate")));
                holder.setText(R.id.tableName, StringUtils.toString(item.get("tableName")));
                holder.setText(R.id.ydr, StringUtils.toString(item.get("ydr")));
                holder.setText(R.id.sj, StringUtils.toString(item.get("sj")));
                holder.setText(R.id.jdr, StringUtils.toString(item.get("jdr")));
                holder.setText(R.id.bz, StringUtils.toString(item.get("bz")));
                holder.setText(R.id.gzje, StringUtils.toString(item.get("gzje")));
                holder.setText(R.id.shje, StringUtils.toString(item.get("shje")));
                holder.setText(R.id.syje, StringUtils.toString(item.get("syje")));
            }
        });

        // Pull-to-refresh only stops the spinner; the report loads once, in initView.
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvContent.setRefreshing(false);
            }
        });

        // storeId is passed in, but the date and both ids come from the fields set above.
        GetReport(storeId);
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
     * Shows an error dialog whose confirm button dismisses it. Nothing is shown while the activity
     * is finishing, and any exception from show is printed instead of thrown.
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(AgeCountReportDetailActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText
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
     * Sends sid from the argument, and date, dbrid and xydwid from the fields, along with fixed
     * cxlx, showtype and reportType values of "0". The query is encrypted with AESUtils.encry and
     * posted inside {"req": ...} as UTF-8 application/json to Urls.AgeCountReportDetail. An
     * exception while building the request is only printed.
     */
    private void GetReport(String storeId) {

        try {

            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("sid", storeId);
            data.put("date", StartTime);
            data.put("cxlx", "0");
            data.put("showtype", "0");
            data.put("dbrid", dbrid);
            data.put("xydwid", xydwid);
            data.put("reportType", "0");

            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(AgeCountReportDetailActivity.this, Urls.AgeCountReportDetail, entity, "application/json",
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                            super.onSuccess(statusCode, headers, object);

                            try {
                                // On the success code, the decrypted data is parsed as a list of
                                // string maps. The exact text [] empties the display and shows a
                                // no-data toast but keeps any earlier rows in marketData.
                                if (object.get("code").equals(Infos.Success)) {

                                    String data = AESUtils.decry(object.getString("data"));

                                    Log.v("Jsondata", data);

                                    if (data.equals("[]")) {
                                        rvContent.setNewData(null);

                                        T.ss("查无数据");
                                        return;
                                    }
                                    marketData = JSON.parseObject(data.toString(), new TypeToken<List<Map<String,
                                            String>>>() {
                                    }.getType());

                                    rvContent.setNewData(marketData);
                                } else if (object.getString("code").equals(Infos.tokenFail)) {

                                    // Token failure calls reLogin and leaves the list untouched.
                                    reLogin();
                                } else {

                                    // Other codes empty the list and toast the server's msg text.
                                    rvContent.setNewData(null);
                                    T.ss(object.getString("msg"));
                                }
                            } catch (Exception e) {
                                // Decrypt or parse errors are only printed, and the list keeps
                                // whatever it showed before.
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            // A transport failure only closes the loading dialog, with no toast
                            // and no change to the list. onFinish closes it again afterwards.
                            super.onFailure(statusCode, headers, responseBody, error);
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissLoadingDialog();

                        }

                        // The loading dialog opens as the request starts and is closed in
                        // onFinish.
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
