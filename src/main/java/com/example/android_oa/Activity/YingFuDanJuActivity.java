/*
 * Lets the user pick payable documents for one store and return them to the screen that opened
 * this one. On start, the shared selection in Infos.YingFuChangeList is cleared and a default date
 * range is worked out. A search, or picking a new range, posts an AES-encrypted query with the
 * range, store id and document type, and fills the adapter with the decrypted rows. Selections
 * made in the adapter, or through select-all, replace Infos.YingFuChangeList and update the
 * running total of actualPay. The finish action returns a result only when at least one document
 * is selected.
 */
package com.example.android_oa.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.android_oa.Adapter.YingFuDanJuAdapter;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.View.SweetAlertDialog;
import com.example.android_oa.Utils.T;
import com.example.android_oa.dialog.ApplyForPickTimeDialog;
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

/**
 * 选择应付单据
 */

public class YingFuDanJuActivity extends BasicActivity {

    private String[] abbr;
    /**
     * Holds the rows of the latest query. A non-empty reply replaces it with a new list object,
     * while an empty or failed reply clears it in place. Each time, the adapter is given the
     * current reference through refersh.
     */
    private List<Map<String, String>> List = new ArrayList<>();
    private String StoreId = "";//门店Id
    private String StoreJc = "";//门店简称
    private int GYS = 1000;
    private String[] gysName;
    private List<Map<String, String>> BankCarList;
    private YingFuDanJuAdapter adapter;
    /**
     * This label is sent as "type" in the query. Changing the spinner does not query by itself;
     * the new type takes effect at the next search or date pick.
     */
    private String yingfuType = "全部";//应付单据类型
    /**
     * Buffer for select-all. This same object is assigned to Infos.YingFuChangeList, so clearing
     * it on deselect also empties the shared selection while that still refers to it.
     */
    private List<Map<String, String>> yingfudanjuList = new ArrayList<>();
    /**
     * StartTime and EndTime are sent as "start" and "end" in the query and shown together in
     * tvApplyDate.
     */
    private String StartTime;
    private String EndTime;

    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.shouju_type_spinner)
    NiceSpinner shoujuTypeSpinner;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.tv_apply_date)
    TextView tvApplyDate;
    @Bind(R.id.ll_apply_date)
    LinearLayout llApplyDate;
    @Bind(R.id.rv_content)
    ListView rvContent;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.tv_all_select)
    TextView tvAllSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yingfudanju);
        ButterKnife.bind(this);
        initView();
    }

    //初始化视图
    private void initView() {
        //开始选单据，清空选中应付单据集合
        Infos.YingFuChangeList.clear();
        StoreId = getIntent().getStringExtra("storeId");
        StoreJc = getIntent().getStringExtra("storeJc");
        //初始化日期
        Calendar calendareStart = Calendar.getInstance();
        // Adding -1 to DAY_OF_WEEK moves the calendar back one day, so the start month is
        // yesterday's month.
        calendareStart.add(Calendar.DAY_OF_WEEK, -1);
        Date startDate = calendareStart.getTime();
        // Date.getMonth is zero-based, hence the +1. For example, on the first of March yesterday
        // falls in February, so MonthFirst is 2.
        int MonthFirst = startDate.getMonth() + 1;
        StartTime = T.getFirstDayTimeOfMonth(MonthFirst);
        Calendar calendareEnd = Calendar.getInstance();
        calendareEnd.setTime(new Date());
        calendareEnd.add(Calendar.DAY_OF_WEEK, -1);
        // EndTime is yesterday, formatted as yyyy-MM-dd. On the first of a month it is therefore
        // the last day of the previous month.
        EndTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendareEnd.getTime());

        CommonTitleBar.setActName("应付单据");
        CommonTitleBar.setCanClickDestory(this, true);
        // Leaving by back clears the shared selection before finishing, so an abandoned selection
        // is not left in Infos.YingFuChangeList.
        CommonTitleBar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Infos.YingFuChangeList.clear();
                finish();
            }
        });
        CommonTitleBar.setTvMoreName("完成");
        tvApplyDate.setText(StartTime + "～" + EndTime);
        CommonTitleBar.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result intent carries no extras; the chosen documents stay in
                // Infos.YingFuChangeList, and the result code is ApplyForActivity.yingFuDanJu.
                if (Infos.YingFuChangeList.size() > 0) {
                    Intent intent1 = new Intent(YingFuDanJuActivity.this, ApplyForActivity.class);
                    setResult(ApplyForActivity.yingFuDanJu, intent1);
                    finish();
                } else {
                    T.ss("未选中单据，不允许操作！");
                }
            }
        });
        adapter = new YingFuDanJuAdapter(this, List);
        adapter.onCallBack(new YingFuDanJuAdapter.onCallBack() {
            @Override
            public void setonCallBack(List<Map<String, String>> mList) {
                // The shared selection becomes the adapter's list. actualPay is summed with
                // BigDecimal so decimal amounts add exactly; for example, "12.50" and "7.5" give
                // "20.00".
                Infos.YingFuChangeList = mList;
                BigDecimal price = new BigDecimal(0);
                for (Map<String, String> map : mList) {
                    price = price.add(new BigDecimal(map.get("actualPay")));
                }
                tvTotal.setText(price.toString());
            }
        });
        rvContent.setAdapter(adapter);
        // The order of these labels must match the positions 0 to 4 in the switch below.
        final List<String> shouju = new LinkedList<>(Arrays.asList("全部", "分红单据", "退股单据", "外包单据", "离职单据"));
        shoujuTypeSpinner.attachDataSource(shouju);
        shoujuTypeSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // Each position maps to the same label the spinner shows. There is no default
                // case, so any other position keeps the previous type.
                switch (position) {
                    case 0:
                        yingfuType = "全部";
                        break;
                    case 1:
                        yingfuType = "分红单据";
                        break;
                    case 2:
                        yingfuType = "退股单据";
                        break;
                    case 3:
                        yingfuType = "外包单据";
                        break;
                    case 4:
                        yingfuType = "离职单据";
                        break;

                }

            }
        });

        tvAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle's state is the button text itself: "全选" selects and switches the text
                // to "反选", and anything else deselects.
                if (tvAllSelect.getText().toString().equals("全选")) {
                    //全选完成后改成反选
                    tvAllSelect.setText("反选");
                    yingfudanjuList.clear();
                    Infos.WuXingChangeList.clear();
                    // Select-all takes at most the first 100 rows. For example, 250 results select
                    // rows 0 to 99, while 40 results select all 40.
                    if (List.size() < 100) {
                        for (Map<String, String> map : List) {
                            yingfudanjuList.add(map);
                        }
                    } else {
                        for (int i = 0; i < 100; i++) {
                            yingfudanjuList.add(List.get(i));
                        }
                    }

                    /* 计算结算实付总金额 */
                    BigDecimal settlePayTotal = new BigDecimal(0);
                    for (Map<String, String> map : yingfudanjuList) {
                        settlePayTotal = settlePayTotal.add(new BigDecimal(map.get("actualPay")));
                    }
                    tvTotal.setText(settlePayTotal.toString());
                    // From here the shared selection and yingfudanjuList are the same list object.
                    Infos.YingFuChangeList = yingfudanjuList;
                    adapter.SelectAll(yingfudanjuList);

                } else {
                    // Deselecting passes the now empty yingfudanjuList to the adapter and resets
                    // the total to "0".
                    tvAllSelect.setText("全选");
                    yingfudanjuList.clear();
                    Infos.WuXingChangeList.clear();
                    adapter.SelectAll(yingfudanjuList);
                    tvTotal.setText("0");
                }
            }
        });
    }


    /**
     * Bound by ButterKnife to both views. Search uses the current StartTime, EndTime and StoreId,
     * together with the type chosen in the spinner.
     */
    @OnClick({R.id.tv_search, R.id.ll_apply_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                getDetail(StartTime, EndTime, StoreId);
                break;
            case R.id.ll_apply_date:
                // Once a range is picked, it is stored, the query runs at once, the dialog closes
                // and the date label is updated.
                final ApplyForPickTimeDialog pickTimeDialog = new ApplyForPickTimeDialog(YingFuDanJuActivity.this, null, null);
                pickTimeDialog.setOnMerchantDialogListener(new ApplyForPickTimeDialog.OnDialogListener() {
                    @Override
                    public void onSelected(String start, String end) {
                        Log.d("onSelected", start + end);
                        StartTime = start;
                        EndTime = end;
                        getDetail(StartTime, EndTime, StoreId);
                        pickTimeDialog.dismiss();
                        tvApplyDate.setText(start + "～" + end);
                    }
                });
                pickTimeDialog.show();
                break;
        }
    }

    /**
     * 应付单据明细
     */
    private void getDetail(String start, String end, String storeId) {
        try {
            // Same two-layer body as elsewhere: the query fields are encrypted with AESUtils.encry
            // and sent under "req" as UTF-8 JSON.
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject.put("start", start);
            jsonObject.put("end", end);
            jsonObject.put("storeId", storeId);
            jsonObject.put("type", yingfuType);
            jsonObject1.put("req", AESUtils.encry(jsonObject.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(jsonObject1.toString().getBytes("UTF-8"));
            HttpUtil.Post(this, Urls.ReceiptPay, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            String json_data = AESUtils.decry(response.getString("data"));
                            Log.d("Jsondata", json_data.toString());
                            // Only the exact text "[]" counts as empty. In that case the list is
                            // cleared in place and the adapter refreshed, so old rows disappear.
                            if (json_data.equals("[]")) {
                                T.ss("查无数据");
                                List.clear();
                                adapter.refersh(List);
                            } else {
                                // fastjson parses the rows, using the Type taken from a Gson
                                // TypeToken, into a new list of string maps that replaces List.
                                List = JSON.parseObject(json_data.toString(), new TypeToken<List<Map<String, String>>>() {
                                }.getType());
                                adapter.refersh(List);
                            }
                        } else if (response.getString("code").equals(Infos.tokenFail)) {
                            reLogin();
                        } else {
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        // A decrypt or parse error empties the list and the adapter, then shows a
                        // failure message.
                        e.printStackTrace();
                        List.clear();
                        adapter.refersh(List);
                        T.ss("查询失败");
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
                    // Runs after both success and failure, so the loading dialog is closed on
                    // either path.
                    dismissLoadingDialog();
                }

                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            // Errors while building the request are only printed; no query is sent and no message
            // is shown.
            e.printStackTrace();
        }
    }


    //弹出消息对话框
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(YingFuDanJuActivity.this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示").setContentText(rspmsg).setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        try {
            // The dialog is shown only while the activity is not finishing; any exception from
            // show is caught and printed.
            if (!isFinishing()) sad.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
