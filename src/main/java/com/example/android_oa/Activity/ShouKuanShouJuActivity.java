/*
 * Searches receipt records for one store by date range, receipt type and an optional filter text,
 * lets the user pick rows from the results, and returns to ApplyForActivity with those picks.
 * initView sets a default range and sets up the title bar, adapter, type spinner and select-all
 * toggle. onClick and the date dialog call getDetail, which posts an encrypted request and swaps
 * in the adapter's rows on reply. Picked rows go through the static Infos.ShouKuanChangeList,
 * which is cleared on entry and on back and checked by the Done button.
 */
package com.example.android_oa.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.android_oa.Adapter.ShouKuanShouJuAdapter;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.View.SweetAlertDialog;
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

public class ShouKuanShouJuActivity extends BasicActivity {
    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.rv_content)
    ListView rvContent;
    @Bind(R.id.et_jkdw)
    EditText eJkdw;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.ll_shoukuanzhanghu)
    LinearLayout llShoukuanzhanghu;
    @Bind(R.id.tv_apply_date)
    TextView tvApplyDate;
    @Bind(R.id.ll_apply_date)
    LinearLayout llApplyDate;
    @Bind(R.id.shouju_type_spinner)
    NiceSpinner shoujuTypeSpinner;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.tv_all_select)
    TextView tvAllSelect;


    /**
     * Store id and short name come from the launching intent's "storeId" and "storeJc" extras.
     * StoreId is sent with every search.
     */
    private String StoreId = "";
    private String StoreJc = "";
    /**
     * Holds the rows of the latest search. The field named List sits beside the java.util.List
     * type, and Java tells them apart by context. getDetail replaces this reference and hands each
     * new list to the adapter through refersh.
     */
    private List<Map<String, String>> List = new ArrayList<>();

    /**
     * The current query range, set in initView and replaced by the date dialog. Both values are
     * passed as they are to getDetail.
     */
    private String StartTime;
    private String EndTime;
    private String[] gysName;
    private String[] abbr;

    private ShouKuanShouJuAdapter adapter;
    private List<Map<String, String>> BankCarList;
    private int GYS = 1000;
    /**
     * The receipt type sent as "type". The default "全部" is also the first spinner entry.
     */
    private String shoujuType = "全部";
    /**
     * Rows chosen by the select-all toggle. After a select-all, Infos.ShouKuanChangeList refers to
     * this same list object.
     */
    private List<Map<String, String>> shoukuanshoujuList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoukuanshouju);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Drops picks left from an earlier visit, so the Done check and the total start empty.
        Infos.ShouKuanChangeList.clear();
        StoreId = getIntent().getStringExtra("storeId");
        StoreJc = getIntent().getStringExtra("storeJc");

        // 以某一时间点为基准，来计算
        Calendar starttime = Calendar.getInstance();
        starttime.add(Calendar.DAY_OF_WEEK, -1); // 日期减1天
        // getMonth counts months from 0, hence the +1. Because the day was moved back first, on
        // the 1st of a month the month used is the previous one.
        int month = starttime.getTime().getMonth() + 1;
        StartTime = com.example.android_oa.Utils.T.getFirstDayTimeOfMonth(month);

        Calendar endtime = Calendar.getInstance();
        endtime.setTime(new Date());
        // The end date is yesterday, formatted as yyyy-MM-dd.
        endtime.add(Calendar.DAY_OF_WEEK, -1);
        EndTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                .format(endtime.getTime());

        CommonTitleBar.setActName("收款收据");
        CommonTitleBar.setCanClickDestory(this, true);
        // Back clears the shared picks before finishing, so the caller finds nothing selected.
        CommonTitleBar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Infos.ShouKuanChangeList.clear();
                finish();
            }
        });
        CommonTitleBar.setTvMoreName("完成");
        tvApplyDate.setText(StartTime + "～" + EndTime);
        // Done passes the picks back only through Infos.ShouKuanChangeList. The intent carries no
        // extras, and ApplyForActivity.shouKuanShouJu is given as the result code.
        CommonTitleBar.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Infos.ShouKuanChangeList.size() > 0) {
                    Intent intent = new Intent(ShouKuanShouJuActivity.this, ApplyForActivity.class);
                    setResult(ApplyForActivity.shouKuanShouJu, intent);
                    finish();
                } else {
                    com.example.android_oa.Utils.T.ss("未选中单据，不允许操作！");
                }
            }
        });
        adapter = new ShouKuanShouJuAdapter(this, List);
        // The adapter calls this with its current picks, and the total is rebuilt from each row's
        // actualPay. For example, "12.50" and "3.5" sum to 16.00, because BigDecimal addition
        // keeps the larger scale.
        adapter.onCallBack(new ShouKuanShouJuAdapter.onCallBack() {
            @Override
            public void setonCallBack(List<Map<String, String>> maps) {
                Infos.ShouKuanChangeList = maps;
                BigDecimal price = new BigDecimal(0);
                for (Map<String, String> map : maps) {
                    price = price.add(new BigDecimal(map.get("actualPay")));
                }
                tvTotal.setText(price.toString());
            }
        });
        rvContent.setAdapter(adapter);


        // These labels must stay in the same order as the switch below, which maps each position
        // back to its label.
        List<String> shouju = new LinkedList<>(Arrays.asList("全部", "客户定金", "培训费", "赞助费",
                "供应商扣点", "通用收据", "质保金", "总部管理费", "总部往来", "IC卡结算", "挂账收回"));
        shoujuTypeSpinner.attachDataSource(shouju);
        shoujuTypeSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // Only positions 0 to 10 exist. The new type applies to the next search, not to
                // the rows already shown.
                switch (position) {
                    case 0:
                        shoujuType = "全部";
                        break;
                    case 1:
                        shoujuType = "客户定金";
                        break;
                    case 2:
                        shoujuType = "培训费";
                        break;
                    case 3:
                        shoujuType = "赞助费";
                        break;
                    case 4:
                        shoujuType = "供应商扣点";
                        break;
                    case 5:
                        shoujuType = "通用收据";
                        break;
                    case 6:
                        shoujuType = "质保金";
                        break;
                    case 7:
                        shoujuType = "总部管理费";
                        break;
                    case 8:
                        shoujuType = "总部往来";
                        break;
                    case 9:
                        shoujuType = "IC卡结算";
                        break;
                    case 10:
                        shoujuType = "挂账收回";
                        break;
                }
            }
        });
        // The button text decides the action: "全选" selects rows, and "反选" clears the selection.
        tvAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvAllSelect.getText().toString().equals("全选")) {
                    tvAllSelect.setText("反选");
                    shoukuanshoujuList.clear();
                    Infos.WuXingChangeList.clear();
                    // Select-all takes at most the first 100 rows. With 40 rows, all 40 are
                    // selected; with 150 rows, rows 0 to 99 are selected.
                    if (List.size() < 100) {
                        for (Map<String, String> map : List) {
                            shoukuanshoujuList.add(map);
                        }
                    } else {
                        for (int i = 0; i < 100; i++) {
                            shoukuanshoujuList.add(List.get(i));
                        }
                    }
                    // 统计价格
                    BigDecimal price = new BigDecimal(0);
                    for (Map<String, String> map : shoukuanshoujuList) {
                        price = price.add(new BigDecimal(map.get("actualPay")));
                    }
                    tvTotal.setText(price.toString());
                    // The shared list now points at shoukuanshoujuList, so clearing
                    // shoukuanshoujuList later also empties it, until the adapter callback
                    // replaces it.
                    Infos.ShouKuanChangeList = shoukuanshoujuList;
                    adapter.SelectAll(shoukuanshoujuList);
                } else {
                    tvAllSelect.setText("全选");
                    // Passing the cleared list to SelectAll empties the adapter's selection, and
                    // the total is reset to 0 directly.
                    shoukuanshoujuList.clear();
                    Infos.WuXingChangeList.clear();
                    adapter.SelectAll(shoukuanshoujuList);
                    tvTotal.setText("0");
                }
            }
        });
    }

    /**
     * 监听
     */
    @OnClick({R.id.tv_search, R.id.ll_apply_date})
    public void onClick(View view) {
        // initView never calls getDetail, so rows appear only after a search tap or a picked
        // range.
        switch (view.getId()) {
            case R.id.ll_apply_date:
                // Picking a range stores both ends and runs a search at once, before the dialog
                // closes and the label updates.
                final ApplyForPickTimeDialog pickTimeDialog = new ApplyForPickTimeDialog(this, null, null);
                pickTimeDialog.setOnMerchantDialogListener(new ApplyForPickTimeDialog.OnDialogListener() {
                    @Override
                    public void onSelected(String startTime, String endTime) {
                        Log.d("onSelected", startTime + endTime);
                        StartTime = startTime;
                        EndTime = endTime;
                        getDetail(StartTime, EndTime, StoreId);
                        pickTimeDialog.dismiss();
                        tvApplyDate.setText(startTime + "～" + endTime);
                    }
                });
                pickTimeDialog.show();
                break;
            case R.id.tv_search:
                // Reuses the stored range, so a changed type or filter text takes effect on this
                // tap.
                getDetail(StartTime, EndTime, StoreId);
                break;
        }
    }


    /**
     * 获取数据
     *
     * @param startTime
     * @param endTime
     * @param storeId
     */
    private void getDetail(String startTime, String endTime, String storeId) {
        try {
            // The inner object holds start, end, storeId and type. Its JSON text is encrypted by
            // AESUtils.encry and sent as the single "req" field of the outer object.
            JSONObject object = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            object.put("start", startTime);
            object.put("end", endTime);
            object.put("storeId", storeId);
            object.put("type", shoujuType);
            // company is added only when the filter text is non-empty, so a blank field sends no
            // company key.
            if (!StringUtils.toString(eJkdw.getText().toString()).equals("")) {
                object.put("company", StringUtils.toString(eJkdw.getText().toString()));
            }
            jsonObject.put("req", AESUtils.encry(object.toString()));
            // The outer JSON goes out as UTF-8 bytes with an application/json content type.
            ByteArrayEntity entity = new ByteArrayEntity(jsonObject.toString().getBytes("UTF-8"));
            HttpUtil.Post(ShouKuanShouJuActivity.this, Urls.receiptReceipt,
                    entity, "application/json",
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            // The loading dialog shown here is dismissed in onFinish, and again in
                            // onFailure.
                            showLoadingDialog();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            try {
                                // On success the "data" field is decrypted. A token-failure code
                                // triggers reLogin, and any other code shows the server's msg.
                                if (response.get("code").equals(Infos.Success)) {
                                    String data = AESUtils.decry(response.getString("data"));
                                    Log.d("Jsondata", data.toString());

                                    // An empty array clears the rows. Otherwise fastjson parses
                                    // the text into a list of string maps, and the Gson TypeToken
                                    // only supplies the generic type.
                                    if (data.equals("[]")) {
                                        com.example.android_oa.Utils.T.ss("查无数据");
                                        List.clear();
                                        adapter.refersh(List);
                                    } else {
                                        // Replacing the List reference here means the select-all
                                        // toggle then reads the new rows.
                                        List = JSON.parseObject(data.toString(),
                                                new TypeToken<List<Map<String, String>>>() {
                                                }.getType());
                                        adapter.refersh(List);
                                    }
                                } else if (response.getString("code").equals(Infos.tokenFail)) {
                                    reLogin();
                                } else {
                                    com.example.android_oa.Utils.T.ss(response.getString("msg"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any decrypt or parse error leaves an empty list on screen.
                                List.clear();
                                adapter.refersh(List);
                                com.example.android_oa.Utils.T.ss("查询失败");
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Runs after either outcome of the request, so the loading dialog
                            // closes.
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                            super.onFailure(statusCode, headers, bytes, throwable);
                            dismissLoadingDialog();
                        }
                    });
        } catch (Exception e) {
            // If building or posting the request throws, the error is only logged.
            e.printStackTrace();
        }
    }


    /**
     * 提示
     *
     * @param msg 显示的内容
     */
    private void showMsg(String msg) {
        // Builds a success-style prompt whose single confirm button just closes it.
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("提示")
                .setContentText(msg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
        try {
            // Skips showing the prompt while the activity is finishing.
            if (!this.isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
