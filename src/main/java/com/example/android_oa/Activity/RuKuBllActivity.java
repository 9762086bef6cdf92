/*
 * Lists warehouse receipt documents for one store, lets the user tick receipts and sums their
 * amounts, then hands the ticked set back to the calling screen. The store id and short name come
 * from the launching intent. The query filters are a date range, a supplier list picked in
 * GYSActivity, a document number and an amount. getDetail posts these filters AES-encrypted and
 * decrypts the reply into the list behind the adapter. The selection is kept in the shared static
 * Infos.RuKuChangeList, which the adapter callback, the select-all toggle and the "完成" button all
 * read or replace. The caller reads that static list after this screen finishes.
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
import com.example.android_oa.Adapter.RUKUBLLAdapter;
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

public class RuKuBllActivity extends BasicActivity {
    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.rv_content)
    ListView rvContent;
    @Bind(R.id.et_gongyingshang)
    EditText etGongyingshang;
    @Bind(R.id.et_danjubianhao)
    EditText etDanJuBianhao;
    @Bind(R.id.et_jine)
    EditText etJine;

    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.ll_shoukuanzhanghu)
    LinearLayout llShoukuanzhanghu;
    @Bind(R.id.tv_apply_date)
    TextView tvApplyDate;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.tv_all_select)
    TextView tvAllSelect;
    @Bind(R.id.ll_apply_date)
    LinearLayout llApplyDate;
    /**
     * StartTime and EndTime hold the current query range and are shown together in tvApplyDate;
     * the date dialog overwrites both.
     */
    private String StartTime, EndTime, StoreId = "", StoreJc = "";
    /**
     * Backing rows for the adapter; getDetail replaces this reference on a non-empty reply, so the
     * adapter is always refreshed with the new list.
     */
    private List<Map<String, String>> List = new ArrayList<>();
    private RUKUBLLAdapter adapter;
    /**
     * Request code for the supplier picker, matched in onActivityResult.
     */
    private int GYS = 1000;
    /**
     * abbr holds the picked supplier ids sent as applyIds; gysName holds the matching display
     * names joined into the supplier field.
     */
    private String[] abbr, gysName;
    /**
     * Selection built by the select-all toggle; it is also assigned to Infos.RuKuChangeList, so
     * clearing it clears the shared selection too.
     */
    private List<Map<String, String>> RuKuChangeList = new ArrayList<>();
    private List<Map<String, String>> BankCarList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruku_bll);
        // Binding must follow setContentView so the ids resolve, and initView needs the bound
        // views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Clears any selection left from an earlier visit, so "完成" cannot return stale receipts.
        Infos.RuKuChangeList.clear();
        StoreId = getIntent().getStringExtra("storeId");
        StoreJc = getIntent().getStringExtra("storeJc");
        // Adding -1 to DAY_OF_WEEK moves back one calendar day, so both range ends are based on
        // yesterday; getMonth is 0-based, so +1 gives a month of 1 to 12 for
        // T.getFirstDayTimeOfMonth.
        Calendar starttime = Calendar.getInstance();
        starttime.add(Calendar.DAY_OF_WEEK, -1);
        StartTime = T.getFirstDayTimeOfMonth(starttime.getTime().getMonth() + 1);
        Calendar endtime = Calendar.getInstance();
        endtime.setTime(new Date());
        endtime.add(Calendar.DAY_OF_WEEK, -1);
        EndTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(endtime.getTime());
        CommonTitleBar.setActName("入库单据");
        CommonTitleBar.setCanClickDestory(this, true);
        CommonTitleBar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Backing out clears the shared selection so the caller finds nothing selected.
                Infos.RuKuChangeList.clear();
                finish();
            }
        });
        CommonTitleBar.setTvMoreName("完成");
        tvApplyDate.setText(StartTime + "～" + EndTime);
        CommonTitleBar.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning needs at least one ticked receipt; the first one's ztid goes into
                // Infos.ZTID, and the result intent has no extras, so the caller reads the
                // receipts from Infos.RuKuChangeList.
                if (Infos.RuKuChangeList.size() <= 0) {
                    T.ss("未选中单据，不允许操作！");
                } else {
                    Infos.ZTID = Infos.RuKuChangeList.get(0).get("ztid");
                    Intent intent = new Intent(RuKuBllActivity.this, ApplyForActivity.class);
                    setResult(ApplyForActivity.RuKu, intent);
                    finish();
                }
            }
        });
        adapter = new RUKUBLLAdapter(this, List);
        adapter.onCallBack(new RUKUBLLAdapter.onCallBack() {
            @Override
            public void setonCallBack(List<Map<String, String>> maps) {
                // The adapter passes its full current selection, which becomes the shared list;
                // the total is recomputed from scratch with BigDecimal so decimal amounts add
                // exactly, e.g. "12.50" plus "7.5" shows "20.00".
                Infos.RuKuChangeList = maps;
                BigDecimal bigDecimal = new BigDecimal(0);
                for (Map<String, String> map : maps) {
                    bigDecimal = bigDecimal.add(new BigDecimal(map.get("actualPay")));
                }
                tvTotal.setText(bigDecimal.toString());
            }
        });
        adapter.onCallBackItem(new RUKUBLLAdapter.onCallBackItem() {
            @Override
            public void setonCallBack(Map<String, String> map) {
                // Tapping a row opens its detail screen, passing the row's no, date and apply
                // values plus the store name.
                Intent intent = new Intent(RuKuBllActivity.this, RuKuDetailActivity.class);
                intent.putExtra("receiptNo", StringUtils.toString(map.get("no")));
                intent.putExtra("date", StringUtils.toString(map.get("date")));
                intent.putExtra("apply", StringUtils.toString(map.get("apply")));
                intent.putExtra("StoreJc", StoreJc);
                intent.putExtra("Type", "入库单");
                startActivity(intent);
            }
        });
        rvContent.setAdapter(adapter);
        tvAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label doubles as the toggle state: "全选" means nothing is selected yet, and
                // "反选" means the next tap clears the selection.
                if (tvAllSelect.getText().toString().equals("全选")) {
                    tvAllSelect.setText("反选");
                    RuKuChangeList.clear();
                    Infos.WuXingChangeList.clear();
                    if (List.size() > 0) {
                        // Only rows sharing the first row's ztid can be selected together, and
                        // rows whose auditStatus is "未审核" are skipped; with rows (A, 未审核), (A,
                        // audited), (B, audited) only the second row is picked. The first row sets
                        // the ztid even when it is itself skipped.
                        String ztid = List.get(0).get("ztid");
                        for (Map<String, String> map : List) {
                            if (!map.get("auditStatus").equals("未审核")) {
                                if (map.get("ztid").equals(ztid)) {
                                    RuKuChangeList.add(map);
                                }
                            }
                        }
                    }
                    BigDecimal bigDecimal = new BigDecimal(0);
                    for (Map<String, String> map : RuKuChangeList) {
                        bigDecimal = bigDecimal.add(new BigDecimal(map.get("actualPay")));
                    }
                    tvTotal.setText(bigDecimal.toString());
                    // The shared selection and the adapter both get this same list object, so
                    // later changes to RuKuChangeList are seen by both.
                    Infos.RuKuChangeList = RuKuChangeList;
                    adapter.SelectAll(RuKuChangeList);
                } else {
                    tvAllSelect.setText("全选");
                    RuKuChangeList.clear();
                    Infos.WuXingChangeList.clear();
                    adapter.SelectAll(RuKuChangeList);
                    tvTotal.setText("0");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no intent, so the supplier field is left as it was.
        if (data == null) {
            return;
        }
        if (requestCode == GYS) {
            if (!StringUtils.toString(data.getStringArrayExtra("GYSList")).equals("")) {
                String gysname = "";
                abbr = data.getStringArrayExtra("GYSList");
                gysName = data.getStringArrayExtra("GYSNameList");
                // Each name is followed by "、", so ["A","B"] shows "A、B、".
                for (String name : gysName) {
                    gysname = gysname + name + "、";
                }
                etGongyingshang.setText(gysname);
            }
        }
    }

    @OnClick({R.id.iv_search, R.id.tv_search, R.id.ll_apply_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Passes the current supplier text and store id to the picker; the answer arrives
                // in onActivityResult under request code GYS.
                Intent intent = new Intent(this, GYSActivity.class);
                intent.putExtra("ifVisible", "0");
                intent.putExtra("storeId", StoreId);
                intent.putExtra("gysText", StringUtils.toString(etGongyingshang.getText().toString()));
                startActivityForResult(intent, GYS);
                break;
            case R.id.tv_search:
                getDetail(StartTime, EndTime, StoreId);
                break;
            case R.id.ll_apply_date:
                // Picking a range stores both ends, re-runs the query right away and updates the
                // label; the dialog is closed from inside its own listener.
                ApplyForPickTimeDialog pickTimeDialog = new ApplyForPickTimeDialog(this, null, null);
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
        }
    }

    private void getDetail(String StartTime, String EndTime, String storeId) {
        try {
            JSONObject data = new JSONObject();
            JSONObject Data = new JSONObject();

            data.put("start", StartTime);
            data.put("end", EndTime);
            data.put("storeId", storeId);
            // Empty document-number and amount fields are sent as whatever StringUtils.toString
            // returns for them; the server applies the filters.
            data.put("djbh", StringUtils.toString(etDanJuBianhao.getText().toString()));
            data.put("djje", StringUtils.toString(etJine.getText().toString()));
            // Text in the supplier field is only sent if ids came back from the picker; typed text
            // with no pick stops the query with a prompt.
            if (!StringUtils.toString(etGongyingshang.getText().toString()).equals("")) {
                if (abbr == null) {
                    T.ss("请选择供应商");
                    return;
                }
                data.put("applyIds", new JSONArray(abbr));
            }
            //将请求参数加密
            Data.put("req", AESUtils.encry(data.toString()));
            // The encrypted filter string is wrapped as {"req": ...} and posted as UTF-8 JSON.
            ByteArrayEntity entity = new ByteArrayEntity(Data.toString().getBytes("UTF-8"));
            HttpUtil.Post(this, Urls.receiptIn, entity, "application/json",
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            showLoadingDialog();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            try {
                                // On success the data field is decrypted first; a literal "[]"
                                // empties the list with a "查无数据" toast, and any other text is
                                // parsed as a list of string maps.
                                if (response.get("code").equals(Infos.Success)) {
                                    String Jsondata = AESUtils.decry(response.getString("data"));
                                    Log.d("Jsondata", Jsondata.toString());
                                    if (Jsondata.equals("[]")) {
                                        T.ss("查无数据");
                                        List.clear();
                                        adapter.refersh(List);
                                    } else {
                                        List = JSON.parseObject(Jsondata, new TypeToken<List<Map<String, String>>>() {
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
                        public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            // The loading dialog is dismissed here as well as in onFinish.
                            dismissLoadingDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sad.setTitleText("提示").setContentText(rspmsg).setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
        try {
            // A dialog shown on an activity that is finishing can throw, so it is shown only while
            // the activity is live, with the try as a backstop.
            if (!this.isFinishing()) sad.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
