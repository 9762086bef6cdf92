/*
 * Shows a discount report for one store over a date range: nine summary figures in TextViews plus
 * a list of name/value rows. initView sets a default range from T.getFirstDayTimeOfMonth of
 * yesterday's month to yesterday and reads the store id and short name from the intent. It also
 * wires the title bar's date button to PickTimeDialog and loads the report. GetReport posts an
 * AES-wrapped request. Its handler fills the TextViews from the first, second and third objects of
 * the decrypted reply and fills the list from third.otherList. StoreId, StoreJc, StartTime and
 * EndTime hold the current selection and change only when the dialog reports a new one.
 */
package com.example.android_oa.Activity;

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

public class DiscountReportActivity extends BasicActivity implements View.OnClickListener {
    /**
     * The field has the same name as its type. In expressions Java resolves the name to the
     * variable, so the CommonTitleBar.x calls below go to this bound instance.
     */
    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    /**
     * Rows parsed from third.otherList. The adapter reads the name and value keys of each map.
     */
    private List<Map<String, String>> marketData;
    /**
     * Shows first.name from the reply and is cleared when the reply is empty.
     */
    @Bind(R.id.ydmd)
    TextView ydmd;
    //总营收
    @Bind(R.id.total)
    TextView total;
    //区消占比
    @Bind(R.id.qxz)
    TextView qxz;
    //院内费用支出
    @Bind(R.id.overhead)
    TextView overhead;
    /**
     * Shows second.headDiscount with 元 appended.
     */
    @Bind(R.id.headDiscount)
    TextView headDiscount;
    //折扣口径管理费用
    @Bind(R.id.discount)
    TextView discount;
    //会员线下支出
    @Bind(R.id.vip)
    TextView vip;
    //会员充值赠送支出
    @Bind(R.id.send)
    TextView send;
    //其他折扣支出
    @Bind(R.id.otherDiscount)
    TextView otherDiscount;
    /**
     * Current store and range. initView fills them and the date dialog replaces them. GetReport
     * takes the values as arguments rather than reading these fields.
     */
    private String StoreId = "";
    private String StoreJc = "";
    private String StartTime;
    private String EndTime;
    private CustomDatePicker customDatePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_report);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Calendar calendar = Calendar.getInstance();
        // Adding -1 to DAY_OF_WEEK moves the date back one day, across month and year ends.
        // getMonth is zero-based, hence the +1. So on the first of a month the value passed is the
        // previous month, as 1 to 12.
        calendar.add(Calendar.DAY_OF_WEEK, -1);
        StartTime = T.getFirstDayTimeOfMonth(calendar.getTime().getMonth() + 1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(new Date());
        calendar2.add(Calendar.DAY_OF_WEEK, -1);
        // yesterday as yyyy-MM-dd, so the default range ends the day before today. On the first of
        // a month both ends fall in the previous month.
        EndTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar2.getTime());
        // Both extras are also given to PickTimeDialog, and StoreId becomes sid in the first
        // request.
        StoreId = getIntent().getStringExtra("storeId");
        StoreJc = getIntent().getStringExtra("storeJc");
        CommonTitleBar.titleTime(StartTime + "～" + EndTime);
        CommonTitleBar.setActName("个人折扣(" + StoreJc + ")");
        CommonTitleBar.setTvMoreName("日期");
        CommonTitleBar.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is given the current StoreId and StoreJc, which reflect the last
                // selection.
                PickTimeDialog pickTimeDialog = new PickTimeDialog(DiscountReportActivity.this, StoreId, StoreJc);
                pickTimeDialog.setOnMerchantDialogListener(new PickTimeDialog.OnDialogListener() {
                    @Override
                    public void onSelected(String storeJc, String storeId, String startTime, String endTime) {
                        Log.d("onSelected", storeId + startTime + endTime);
                        CommonTitleBar.titleTime(startTime + "～" + endTime);
                        CommonTitleBar.setActName("个人折扣(" + storeJc + ")");
                        // The fields are updated before the request so the next dialog gets the
                        // new store. The title shows the new range and name at once, even if the
                        // request then fails.
                        StoreJc = storeJc;
                        StoreId = storeId;
                        StartTime = startTime;
                        EndTime = endTime;
                        GetReport(startTime, endTime, storeId);
                        pickTimeDialog.dismiss();
                    }
                });
                pickTimeDialog.show();
            }

        });
        CommonTitleBar.setCanClickDestory(this, true);
        // Each row shows the map keys name and value, with 元 appended to the value.
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_discount_report) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Map<String, String> item) {
                helper.setText(R.id.name, StringUtils.toString(item.get("name")));
                helper.setText(R.id.value, StringUtils.toString(item.get("value")) + "元");
            }
        });
        // Pull-to-refresh only stops the spinner. No request is made, so the screen keeps the last
        // report.
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvContent.setRefreshing(false);
            }
        });
        // The first load uses the default range computed above.
        GetReport(StartTime, EndTime, StoreId);
    }

    @Override
    public void initTitleBar(int statusBarColor) {
        super.initTitleBar(statusBarColor);
    }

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
     * Error dialog that only dismisses itself. It is shown only while the activity is not
     * finishing.
     */
    private void showMsg(String msg) {
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).setTitleText("提示").setContentText(msg).setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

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

    /**
     * The inner JSON carries endDate, startDate, sid, and ryid from Infos.staffId. AESUtils.encry
     * encrypts it into the req field, and the body is posted as UTF-8 application/json to
     * Urls.DiscountReport.
     */
    private void GetReport(String begineDate, String endDate, String storeId) {
        try {
            JSONObject json = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("endDate", endDate);
            data.put("startDate", begineDate);
            data.put("sid", storeId);
            data.put("ryid", Infos.staffId);
            json.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(json.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.DiscountReport, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        // The code value has to equal Infos.Success under equals, which includes
                        // its Java type.
                        if (object.get("code").equals(Infos.Success)) {
                            String jsonstring = AESUtils.decry(object.getString("data"));
                            Log.v("Jsondata", jsonstring);
                            // An empty array clears the list and the summary TextViews.
                            if (jsonstring.equals("[]")) {
                                rvContent.setNewData(null);
                                ydmd.setText("");
                                total.setText("");
                                qxz.setText("");
                                overhead.setText("");
                                headDiscount.setText("");
                                discount.setText("");
                                vip.setText("");
                                send.setText("");
                                otherDiscount.setText("");
                                T.ss("查无数据");
                                return;
                            }
                            // The decrypted object is read as three groups. first gives name, qxz,
                            // total and overhead. second gives headDiscount, discount, vip and
                            // send. third gives otherDiscount and the otherList rows.
                            JSONObject json2 = new JSONObject(jsonstring);
                            // Each getString throws if a key is missing. Fields set before that
                            // point keep their new values, later fields stay as they were, and
                            // the catch below clears the list and tells the user.
                            ydmd.setText(json2.getJSONObject("first").getString("name"));
                            // qxz, like the first.name value above it, is shown as received. Only
                            // the money figures get 元.
                            qxz.setText(json2.getJSONObject("first").getString("qxz"));
                            total.setText(json2.getJSONObject("first").getString("total") + "元");
                            overhead.setText(json2.getJSONObject("first").getString("overhead") + "元");
                            headDiscount.setText(json2.getJSONObject("second").getString("headDiscount") + "元");
                            discount.setText(json2.getJSONObject("second").getString("discount") + "元");
                            vip.setText(json2.getJSONObject("second").getString("vip") + "元");
                            send.setText(json2.getJSONObject("second").getString("send") + "元");
                            otherDiscount.setText(json2.getJSONObject("third").getString("otherDiscount") + "元");
                            // fastjson parses otherList with the Type captured by Gson's
                            // TypeToken.
                            marketData = JSON.parseObject(json2.getJSONObject("third").getJSONArray("otherList").toString(), new TypeToken<List<Map<String, String>>>() {
                            }.getType());
                            rvContent.setNewData(marketData);
                        } else {
                            // A token failure calls reLogin and leaves the list and TextViews
                            // untouched. Any other code clears the list and passes the server msg
                            // to T.ss, while the TextViews keep their older values.
                            if (object.getString("code").equals(Infos.tokenFail)) {
                                reLogin();
                            } else {
                                rvContent.setNewData(null);
                                T.ss(object.getString("msg"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The list is cleared, but the TextViews keep whatever was set before the
                        // failure.
                        rvContent.setNewData(null);
                        T.ss("数据解析失败");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // A failure clears the list only. The summary TextViews keep the values from
                    // the previous report.
                    rvContent.setNewData(null);
                    T.ss("网络请求失败");
                    dismissLoadingDialog();
                }

                @Override
                public void onFinish() {
                    // Runs after onSuccess or onFailure, so the loading dialog from onStart is
                    // closed when any request ends. On failure dismissLoadingDialog is called
                    // twice.
                    super.onFinish();
                    dismissLoadingDialog();
                }

                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            // Building the body failed, so no request is sent and the screen keeps its current
            // data.
            e.printStackTrace();
        }
    }
}
