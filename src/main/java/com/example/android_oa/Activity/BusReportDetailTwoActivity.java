/*
 * Shows one bill for a store: header text views are filled from one request, dish rows are filled
 * from a second request, and a button fetches a confirmation record and opens another screen with
 * it. initView reads the intent extras into fields, sets up the title bar and the list adapter,
 * then starts GetAccountDetail and GetDishDetail. All three request methods post an encrypted JSON
 * body through HttpUtil and decrypt the reply's data field. A success code fills views, a
 * token-fail code calls reLogin, and any other code shows the server message. The fields set in
 * initView are read later by the click handler and the callbacks, so initView must run first.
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

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

public class BusReportDetailTwoActivity extends BasicActivity implements View.OnClickListener {
    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    @Bind(R.id.ydmd)
    TextView ydmd;
    @Bind(R.id.ydzt)
    TextView ydzt;
    @Bind(R.id.ydr)
    TextView ydr;
    @Bind(R.id.ydrsj)
    TextView ydrsj;
    @Bind(R.id.kbdjdr)
    TextView kbdjdr;
    @Bind(R.id.jdr)
    TextView jdr;
    @Bind(R.id.amount)
    TextView amount;
    @Bind(R.id.yhje)
    TextView yhje;
    @Bind(R.id.menuAmount)
    TextView menuAmount;
    @Bind(R.id.payway)
    TextView payway;
    @Bind(R.id.kjje)
    TextView kjje;
    @Bind(R.id.zyysr)
    TextView zyysr;
    @Bind(R.id.storejc)
    TextView storejc;
    @Bind(R.id.tableName)
    TextView tableName;
    @Bind(R.id.bTime)
    TextView bTime;
    @Bind(R.id.eTime)
    TextView eTime;
    @Bind(R.id.zts)
    TextView zts;
    @Bind(R.id.zjxf)
    TextView zjxf;
    @Bind(R.id.peopleNum)
    TextView peopleNum;
    @Bind(R.id.rjxf)
    TextView rjxf;
    @Bind(R.id.palmMan)
    TextView palmMan;
    @Bind(R.id.yxlxname)
    TextView yxlxname;
    @Bind(R.id.select_quequan)
    TextView selectQuequan;
    @Bind(R.id.orderid)
    TextView orderid;
    @Bind(R.id.meunId)
    TextView meunId;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.menuUnit)
    TextView menuUnit;
    @Bind(R.id.quantity)
    TextView quantity;
    @Bind(R.id.amount_dish)
    TextView amountDish;
    private CustomDatePicker customDatePicker;
    /**
     * Holds the "reportDate" extra; it appears in the title bar and is passed on to the
     * confirmation screen.
     */
    private String reportTime;
    /**
     * Holds the last parsed dish list; each successful dish reply replaces it along with the
     * adapter data.
     */
    private List<Map<String, String>> marketData;
    /**
     * These start empty but are overwritten in initView by getStringExtra, which returns null for
     * any extra the intent lacks.
     */
    private String storeId = "",storeJc="",ID="",sid="";

    /**
     * setContentView must come before ButterKnife.bind, because the binder looks ids up in that
     * content. Binding must come before initView, because initView uses the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_report_detail_two);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A missing "storeJc" extra leaves null, which the string concatenation below shows as the
        // text "null" in the title.
        reportTime = getIntent().getStringExtra("reportDate");
		storeId = getIntent().getStringExtra("storeId");
		storeJc = getIntent().getStringExtra("storeJc");
		 ID = getIntent().getStringExtra("id");
		 sid = getIntent().getStringExtra("sid");
		
        CommonTitleBar.titleTime(reportTime);
        CommonTitleBar.setActName("账单明细(" + storeJc + ")");
        CommonTitleBar.setCanClickDestory(this, true);
        // The "id" extra is shown here and is also sent as accountId in the account and
        // confirmation requests and as orderId in the dish request.
        orderid.setText(ID);
        // Each row is a map of strings; convert copies six keys into the row's views, and price
        // and amount get a unit suffix. The row layout also has a menuName view, which the
        // activity layout does not bind.
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_bus_report_detail_two) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> bean) {
                holder.setText(R.id.price, StringUtils.toString(bean.get("price")) + "元");
                holder.setText(R.id.amount, StringUtils.toString(bean.get("amount")) + "元");
                holder.setText(R.id.meunId, StringUtils.toString(bean.get("menuId")));
                holder.setText(R.id.menuUnit, StringUtils.toString(bean.get("menuUnit")));
                holder.setText(R.id.quantity, StringUtils.toString(bean.get("quantity")));
                holder.setText(R.id.menuName, StringUtils.toString(bean.get("menuName")));

            }
        });
        // Refreshing only hides the spinner; nothing is reloaded, so a pull leaves the list
        // unchanged.
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvContent.setRefreshing(false);
            }
        });
        // The store and account values are read when the button is clicked, and they are the same
        // values initView stored.
        selectQuequan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetQueQuan(storeId,ID);
            }
        });
        // Both requests start here without waiting for each other, so the header and the list can
        // be filled in either order.
        GetAccountDetail(storeId);
        // ID goes in as orderId and storeId as the method's sid parameter, so the dish request
        // sends the store id under the key sid.
        GetDishDetail(ID,storeId);
    }

    /**
     * This and the lifecycle overrides below only delegate to the base class.
     */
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

    /**
     * Does nothing for any view; the confirmation button uses its own listener set in initView.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * Builds an error dialog whose single confirm button dismisses it. The dialog is shown only
     * while the activity is not finishing, and any exception from show is printed and dropped.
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
            if (!isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds {"storeId": storeId, "accountId": ID}, encrypts its text with AESUtils.encry, wraps
     * the result as {"req": cipher} and posts it as UTF-8 JSON. For example, store "12" and ID
     * "A7" give the body {"req": encry of {"storeId":"12","accountId":"A7"}}. The storeId
     * parameter hides the field of the same name, while ID comes from the field.
     */
    private void GetAccountDetail(String storeId) {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("storeId", storeId);
            data.put("accountId", ID);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.BusReporAccountDetail, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        if (object.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(object.getString("data"));
                            Log.v("Jsondata", data);
                            // Only the exact text "[]" counts as empty: a toast appears and the
                            // views keep their old text. Any other text is parsed as a JSON
                            // object, so a non-empty array ends in the catch below.
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
							// getString throws when a key is missing, and filling stops at that
							// key. Views set above it show the new values, views below keep their
							// old text, and the catch reports it.
							JSONObject jsonObject = new JSONObject(data);
                            ydmd.setText(StringUtils.toString(jsonObject.getString("ydmd")));
                            ydzt.setText(StringUtils.toString(jsonObject.getString("ydzt")));
                            ydr.setText(StringUtils.toString(jsonObject.getString("ydr")));
                            ydrsj.setText(StringUtils.toString(jsonObject.getString("ydrsj")));
                            kbdjdr.setText(StringUtils.toString(jsonObject.getString("kbdjdr")));
                            jdr.setText(StringUtils.toString(jsonObject.getString("jdr")));
							
                            storejc.setText(StringUtils.toString(jsonObject.getString("storeJc")));
                            tableName.setText(StringUtils.toString(jsonObject.getString("tableName")));
                            bTime.setText(StringUtils.toString(jsonObject.getString("bTime")));
                            eTime.setText(StringUtils.toString(jsonObject.getString("eTime")));
                            zts.setText(StringUtils.toString(jsonObject.getString("zts")));
                            zjxf.setText(StringUtils.toString(jsonObject.getString("zjxf")));
                            palmMan.setText(StringUtils.toString(jsonObject.getString("palmMan")));
                            peopleNum.setText(StringUtils.toString(jsonObject.getString("peopleNum")));
                            rjxf.setText(StringUtils.toString(jsonObject.getString("rjxf")));
                            yxlxname.setText(StringUtils.toString(jsonObject.getString("yxlxname")));
							
                            menuAmount.setText(StringUtils.toString(jsonObject.getString("menuAmount")));
                            amount.setText(StringUtils.toString(jsonObject.getString("amount")));
                            yhje.setText(StringUtils.toString(jsonObject.getString("yhje")));
                            kjje.setText(StringUtils.toString(jsonObject.getString("kjje")));
                            payway.setText(StringUtils.toString(jsonObject.getString("payway")));
                            zyysr.setText(StringUtils.toString(jsonObject.getString("zyysr")));
                        } else if (object.getString("code").equals(Infos.tokenFail)) {
                            reLogin();
                        } else {
                            T.ss(object.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        T.ss("数据解析失败");
                    }

                }

                // A failed request only closes the loading dialog, with no message to the user.
                // onFinish also runs after a failure, so dismissLoadingDialog is called twice.
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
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
                    super.onStart();
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends {"sid": sid, "orderId": orderId}, encrypted and wrapped under "req" in the same way as
     * the account request, and expects a JSON array of dish objects in the decrypted data.
     */
    private void GetDishDetail( String orderId,String sid) {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("sid", sid);
            data.put("orderId", orderId);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.BusDishDetail, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        if (object.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(object.getString("data"));
                            Log.v("Jsondata", data);
                            if (data.equals("[]")) {
                                // Passing null to setNewData empties the list, so an empty reply
                                // clears any rows shown before.
                                rvContent.setNewData(null);
                                T.ss("查无数据");
                                return;
                            }
                            // fastjson parses with the Type from a Gson TypeToken; the anonymous
                            // subclass keeps the full generic type List<Map<String, String>>, so
                            // each array element becomes one row map.
                            marketData = JSON.parseObject(data.toString(), new TypeToken<List<Map<String, String>>>() {
                            }.getType());
                            rvContent.setNewData(marketData);
                        } else if (object.getString("code").equals(Infos.tokenFail)) {
                            // After a token failure the list keeps its current rows, unlike the
                            // other non-success codes just below.
                            reLogin();
                        } else {
                            // Any other code clears the list before showing the server message. A
                            // parse error goes to the catch and leaves the rows as they were.
                            rvContent.setNewData(null);
                            T.ss(object.getString("msg"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        T.ss("数据解析失败");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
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
                    super.onStart();
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the confirmation record for this store and account. On success it opens
     * BusReportDetailThreeQQActivity with the decrypted text as the data extra.
     */
    private void GetQueQuan(String storeId, String ID) {
        // The parameters hide the fields of the same name; the click handler passes the field
        // values, so both hold the same values.
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("storeId", storeId);
            data.put("accountId", ID);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.BusAccountConfirmDetail, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        if (object.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(object.getString("data"));
                            Log.v("Jsondata", data);
                            // An empty "[]" reply shows a toast and does not open the next screen.
                            if (data.equals("[]")) {
                                T.ss("查无确权数据");
                                return;
                            }
                            // The decrypted text is passed as-is under "data", with the store
                            // short name and the report date taken from this activity's fields.
                            Intent intent = new Intent(BusReportDetailTwoActivity.this, BusReportDetailThreeQQActivity.class);
                            intent.putExtra("data", data);
							intent.putExtra("storeJc", storeJc);
                            intent.putExtra("reportDate", reportTime);
                            startActivity(intent);
                        } else if (object.getString("code").equals(Infos.tokenFail)) {
                            reLogin();
                        } else {
                            T.ss(object.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // Failures only close the loading dialog, which onFinish closes again.
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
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
                    super.onStart();
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
