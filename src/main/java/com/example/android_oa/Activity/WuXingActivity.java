/*
 * Lets the user pick a supplier and a date range, queries the server for matching 无形单据 rows, and
 * collects a selection to hand back to ApplyForActivity. onCreate binds views and calls initView,
 * which sets default dates, the title bar buttons, the adapter and the select-all toggle. onClick
 * opens the supplier picker (answered in onActivityResult), runs getDetail, or opens the date
 * dialog, which also runs getDetail. getDetail posts an AES-encrypted request and replaces List
 * with the decrypted rows. The selection is not put in the result intent; it travels back through
 * the static Infos.WuXingChangeList.
 */
package com.example.android_oa.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.android_oa.Adapter.WuXingAdapter;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.Utils.T;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONArray;
import org.json.JSONObject;

//无形单据
public class WuXingActivity extends BasicActivity {
    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.rv_content)
    ListView rvContent;
    @Bind(R.id.et_gongyingshang)
    EditText etGongyingshang;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.ll_shoukuanzhanghu)
    LinearLayout llShoukuanzhanghu;
    private List<Map<String, String>> BankCarList;
    /**
     * abbr holds the supplier codes sent as applyIds; gysName only fills the supplier text box.
     */
    private String[] abbr, gysName;
    @Bind(R.id.tv_apply_date)
    TextView tvApplyDate;
    @Bind(R.id.ll_apply_date)
    LinearLayout llApplyDate;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.tv_all_select)
    TextView tvAllSelect;
    /**
     * Both are passed to getDetail as the request's start and end values and shown in tvApplyDate.
     */
    private String StartTime; //开始时间
    private String EndTime;//结束时间
    private String StoreId = "";//店面id
    private String StoreJc = "";

    private WuXingAdapter adapter;
    /**
     * Rows from the last query. getDetail reassigns this field on success, so it must be handed to
     * adapter.refersh each time.
     */
    private List<Map<String, String>> List = new ArrayList<>();
    /**
     * Request code for GYSActivity, matched in onActivityResult.
     */
    private static final int GYS = 1000;//选择供应商的请求码
    /**
     * Rows chosen by select-all. Once assigned to Infos.WuXingChangeList it is the same list
     * object, so clearing one clears the other.
     */
    private List<Map<String, String>> WuXingList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wuxing);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Needs storeId and storeJc intent extras from the caller; storeId goes into both the supplier
     * picker and every query.
     */
    private void initView() {
        // The selection list is static, so rows from an earlier visit are dropped before anything
        // else runs.
        Infos.WuXingChangeList.clear();
        StoreId = getIntent().getStringExtra("storeId");
        StoreJc = getIntent().getStringExtra("storeJc");
        // Both defaults are based on yesterday. StartTime is derived from yesterday's 1-based
        // month (getMonth() is 0-based, hence +1). EndTime is yesterday as yyyy-MM-dd. Opened on
        // the first day of a month, both therefore come from the previous month.
        Calendar starttime = Calendar.getInstance();
        starttime.add(Calendar.DAY_OF_WEEK, -1);
        StartTime = T.getFirstDayTimeOfMonth(starttime.getTime().getMonth() + 1);
        Calendar endtime = Calendar.getInstance(); //得到日历
        endtime.setTime(new Date());//当前时间加上天数得到截止时间
        endtime.add(Calendar.DAY_OF_WEEK, -1);//减一天
        EndTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(endtime.getTime());
        CommonTitleBar.setActName("无形单据");
        CommonTitleBar.setCanClickDestory(this, true);
        CommonTitleBar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing here keeps a cancelled selection from reaching ApplyForActivity through
                // the static list.
                Infos.WuXingChangeList.clear();
                finish();
            }
        });
        CommonTitleBar.setTvMoreName("完成");
        tvApplyDate.setText(StartTime + "～" + EndTime);
        //选择无形单据
        CommonTitleBar.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Infos.WuXingChangeList.size() <= 0) {
                    T.ss("未选中单据，不允许操作！");
                } else {
                    Intent intent = new Intent(WuXingActivity.this, ApplyForActivity.class);
                    // The intent has no extras; the caller recognises this result by the
                    // ApplyForActivity.WuXing code and reads Infos.WuXingChangeList.
                    setResult(ApplyForActivity.WuXing, intent);
                    finish();
                }

            }
        });
        adapter = new WuXingAdapter(this, List);
        // The adapter reports the whole current selection each time it changes. It is stored as
        // the shared selection and its actualPay strings are summed with BigDecimal to avoid float
        // rounding, e.g. "12.50" + "7.5" shows 20.00.
        adapter.onCallBack(new WuXingAdapter.onCallBack() {
            @Override
            public void setonCallBack(List<Map<String, String>> maps) {
                Infos.WuXingChangeList = maps;
                BigDecimal bigDecimal = new BigDecimal(0);
                for (Map<String, String> map : maps) {
                    bigDecimal = bigDecimal.add(new BigDecimal(map.get("actualPay")));
                }
                tvTotal.setText(bigDecimal.toString());
            }
        });
        rvContent.setAdapter(adapter);
        tvAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label doubles as the toggle state. Selecting takes at most the first 100
                // rows: with 250 rows, rows 0 to 99 are selected and only they are totalled. A
                // non-numeric or missing actualPay makes new BigDecimal throw.
                if (tvAllSelect.getText().toString().equals("全选")) {
                    tvAllSelect.setText("反选");
                    WuXingList.clear();
                    Infos.WuXingChangeList.clear();
                    if (List.size() < 100) {
                        for (Map<String, String> map : List) {
                            WuXingList.add(map);
                        }
                    } else {
                        for (int i = 0; i < 100; i++) {
                            WuXingList.add(List.get(i));
                        }
                    }
                    BigDecimal bigDecimal = new BigDecimal(0);
                    for (Map<String, String> map : WuXingList) {
                        bigDecimal = bigDecimal.add(new BigDecimal(map.get("actualPay")));
                    }
                    tvTotal.setText(bigDecimal.toString());
                    Infos.WuXingChangeList = WuXingList;
                    adapter.SelectAll(WuXingList);
                } else {
                    tvAllSelect.setText("全选");
                    WuXingList.clear();
                    Infos.WuXingChangeList.clear();
                    adapter.SelectAll(WuXingList);
                    tvTotal.setText("0");
                }

            }
        });
    }

    /**
     * Only the supplier picker is handled. Any non-null data is read, whatever resultCode is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case GYS:
                    if (!StringUtils.toString(data.getStringArrayExtra("GYSList")).equals("")) {
                        abbr = data.getStringArrayExtra("GYSList");
                        gysName = data.getStringArrayExtra("GYSNameList");
                        String gysname = "";
                        // Joins the names with 、 after each one, so ["A","B"] shows as "A、B、".
                        for (String value : gysName) {
                            gysname += value + "、";
                        }
                        etGongyingshang.setText(gysname);
                    }
                    break;
            }

        }
    }


    @OnClick({R.id.iv_search, R.id.tv_search, R.id.ll_apply_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // The current supplier text is passed as gysText, and ifVisible is set to "1" for
                // the picker.
                Intent intent = new Intent(this, GYSActivity.class);
                intent.putExtra("ifVisible", "1");
                intent.putExtra("storeId", StoreId);
                intent.putExtra("gysText", StringUtils.toString(etGongyingshang.getText().toString()));
                startActivityForResult(intent, GYS);
                break;
            case R.id.tv_search:
                getDetail(StartTime, EndTime, StoreId);
                break;
            case R.id.ll_apply_date:
                // Choosing a range stores it, queries at once, then closes the dialog and shows
                // the new range.
                final ApplyForPickTimeDialog pickTimeDialog = new ApplyForPickTimeDialog(this, null, null);
                pickTimeDialog.setOnMerchantDialogListener(new ApplyForPickTimeDialog.OnDialogListener() {
                    @Override
                    public void onSelected(String startTime, String endTime) {
                        Log.d("onSelected", startTime + endTime);
                        StartTime = startTime;//开始时间
                        EndTime = endTime;//结束时间
                        getDetail(StartTime, EndTime, StoreId);
                        pickTimeDialog.dismiss();
                        tvApplyDate.setText(startTime + "～" + endTime);
                    }
                });
                pickTimeDialog.show();
                break;
        }
    }

    /**
     * The request body is {"req": encrypted JSON of start, end, storeId and, when a supplier is
     * chosen, applyIds}. If the supplier box has text but no codes were returned from the picker,
     * nothing is sent and the user is prompted.
     */
    private void getDetail(String sta, String end, String storeId) {
        try {
            JSONObject data = new JSONObject();
            JSONObject Data = new JSONObject();
            data.put("start", sta);
            data.put("end", end);
            data.put("storeId", storeId);
            if (!StringUtils.toString(etGongyingshang.getText().toString()).equals("")) {
                if (this.abbr == null) {
                    T.ss("请选择供应商");
                    return;
                }
                data.put("applyIds", new JSONArray(this.abbr));
            }
            Data.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(Data.toString().getBytes("UTF-8"));
            // Callbacks show the loading dialog on start and hide it on failure and on finish.
            HttpUtil.Post(this, Urls.receiptInvisible, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // A success code means data is an encrypted JSON array. An empty array
                        // clears the list; otherwise fastjson parses it into string maps using the
                        // type from Gson's TypeToken. The token-failure code leads to reLogin; any
                        // other code shows the server's msg.
                        if (response.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(response.getString("data"));
                            Log.d("Jsondata", data.toString());
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                                List.clear();
                                adapter.refersh(List);
                            } else {
                                List = JSON.parseObject(data.toString(), new TypeToken<List<Map<String, String>>>() {
                                }.getType());
                                adapter.refersh(List);
                            }
                        } else if (response.getString("code").equals(Infos.tokenFail)) {
                            reLogin();
                        } else {
                            T.ss(response.getString("msg"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        List.clear();
                        adapter.refersh(List);
                        T.ss("查询失败");
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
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
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //弹框提示
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).
                setTitleText("提示").setContentText(rspmsg).setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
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
}
