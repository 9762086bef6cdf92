/*
 * Shows a store's staff performance ranking in a swipe-refresh list, fetched for a date range and
 * one of seven categories. onCreate sets the layout, binds the views, then runs initView, which
 * sets the default range, title bar, date dialog and adapter and loads the first category; only
 * after that does initTabLayout attach the tab listener. Tab selection and the date dialog both
 * end in GetRank, which posts an encrypted request and feeds the decrypted rows to the list. The
 * shared field type picks both the endpoint and which map key the adapter shows as the amount.
 * StartTime, EndTime and StoreId carry the current filter between tab and dialog changes.
 */
package com.example.android_oa.Activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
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

public class PerformanceRankActivity extends BasicActivity implements View.OnClickListener {

    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    @Bind(R.id.TabLayout)
    TabLayout TabLayout;
    private CustomDatePicker customDatePicker;
    private TextView tvRank;
    private View vLine;
    /**
     * Current filter range, sent unchanged as startDate and endDate; only the date dialog updates
     * it, and every tab change reads it again.
     */
    private String StartTime,EndTime;
    private BaseQuickAdapter<Map<String, String>, BaseViewHolder> merchantAdapter;
    /**
     * Store id and short name start from the launching intent and are replaced when the dialog
     * reports another store; StoreJc goes into the title and is handed back to the dialog.
     */
    private String StoreId = "",StoreJc = "";
    /**
     * Category code from 1 to 7. It starts at 1 to match the desk endpoint that initView loads
     * first.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance_rank);
        // Views must be bound before initView, which uses the title bar and the list right away.
        ButterKnife.bind(this);
        initView();
        initTabLayout();
    }

    private void initTabLayout() {
        TabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String text = tab.getText().toString();
                Log.d("onTabSelected",text);
                // The switch matches the tab's label text, so a label that matches no case loads
                // nothing. type is set before the request so the new rows bind with the matching
                // amount key.
                switch (tab.getText().toString()) {
                    case "订桌业绩":
                        type = 1;
                        GetRank(StartTime , EndTime,StoreId,Urls. ShoparchiveDesk);
                        break;
                    case "宴席业绩":
                        type = 2;
                        GetRank(StartTime , EndTime,StoreId,Urls.ShoparchiveFeast);
                        break;
                    case "会员卡业绩":
                        type = 3;
                        GetRank(StartTime , EndTime,StoreId,Urls.ShoparchiveVipCard);
                        break;
                    case "充值卡业绩":
                        type = 4;
                        GetRank(StartTime , EndTime,StoreId,Urls.ShoparchiveRechargeCard);
                        break;
                    case "礼盒业绩":
                        type = 5;
                        GetRank(StartTime , EndTime,StoreId,Urls.ShoparchiveGiftBox);
                        break;
                    case "月饼业绩":
                        type = 6;
                        GetRank(StartTime , EndTime,StoreId,Urls.ShoparchiveMoonCake);
                        break;
                    case "粽子业绩":
                        type = 7;
                        GetRank(StartTime, EndTime,StoreId, Urls.ShoparchivzongZi);
                        break;
                }
            }

            // Unselect and reselect do nothing, so tapping the tab that is already selected does
            // not reload.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initView() {
        Calendar starttime = Calendar.getInstance();
        // Moving back one day makes the default range end yesterday. The start month is also taken
        // from yesterday, so on the first of a month it is the previous month. getMonth is
        // zero-based, hence the +1, which gives 1 for January.
        starttime.add(Calendar.DAY_OF_WEEK, -1);
        StartTime = T.getFirstDayTimeOfMonth(starttime.getTime().getMonth() + 1);
        Calendar endtime = Calendar.getInstance();
        endtime.setTime(new Date());
        endtime.add(Calendar.DAY_OF_WEEK, -1);
        // Locale.CHINA keeps the yyyy-MM-dd output independent of the device's locale.
        EndTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(endtime.getTime());
        // An absent extra leaves the field null, and string concatenation then prints it as the
        // text null in the title.
        StoreId = getIntent().getStringExtra("storeId");
        StoreJc = getIntent().getStringExtra("storeJc");
        CommonTitleBar.titleTime(StartTime + "～" + EndTime);
        CommonTitleBar.setActName("门店业绩"+"(" + StoreJc + ")");
        CommonTitleBar.setTvMoreName("日期");
        CommonTitleBar.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is seeded with the current store so the user edits the filter already
                // in use.
                final PickTimeDialog pickTimeDialog = new PickTimeDialog(PerformanceRankActivity.this,StoreId,StoreJc);
                pickTimeDialog.setOnMerchantDialogListener(new PickTimeDialog.OnDialogListener() {
                    @Override
                    public void onSelected(String storeJc ,String storeId,String Begin,String End) {
                        Log.d("onSelected", storeJc + storeId + Begin + End);
                        CommonTitleBar.titleTime(Begin + "～" + End);
                        CommonTitleBar.setActName("门店业绩" +"(" + storeJc + ")");
                        // Saving the picked values keeps later tab switches on the same range and
                        // store.
                        StartTime = Begin;
                        EndTime = End;
                        StoreJc = storeJc;
                        StoreId = storeId;
                        // Reuses the category of the selected tab; a type outside 1 to 7 would
                        // send no request.
                        switch (type) {
                            case 1:
                                GetRank(Begin, End,storeId, Urls.ShoparchiveDesk);
                                break;
                            case 2:
                                GetRank(Begin, End,storeId, Urls.ShoparchiveFeast);
                                break;
                            case 3:
                                GetRank(Begin, End,storeId, Urls.ShoparchiveVipCard);
                                break;
                            case 4:
                                GetRank(Begin, End,storeId, Urls.ShoparchiveRechargeCard);
                                break;
                            case 5:
                                GetRank(Begin, End,storeId, Urls.ShoparchiveGiftBox);
                                break;
                            case 6:
                                GetRank(Begin, End,storeId, Urls.ShoparchiveMoonCake);
                                break;
                            case 7:
                                GetRank(Begin, End,storeId, Urls.ShoparchivzongZi);
                                break;
                        }
                        // The dialog is dismissed once the request has been started, not when the
                        // response arrives.
                        pickTimeDialog.dismiss();
                    }
                });
                pickTimeDialog.show();
            }
        });
        CommonTitleBar.setCanClickDestory(this, true);

        // Each row is a map of strings from the server, and every column is read through
        // StringUtils.toString before display.
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_performance_rank) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.jdr, StringUtils.toString(map.get("jdr")));
                holder.setText(R.id.bmname, StringUtils.toString(map.get("bmname")));
                holder.setText(R.id.zwname, StringUtils.toString(map.get("zwname")));
                // type is read when a row binds, not stored per row, so the amount column follows
                // the category current at bind time. Categories 1 and 2 both read jdryj, while the
                // others each read their own key.
                switch (type) {
                    case 1:
                        holder.setText(R.id.jdryj, StringUtils.toString(map.get("jdryj")));
                        break;
                    case 2:
                        holder.setText(R.id.jdryj, StringUtils.toString(map.get("jdryj")));
                        break;
                    case 3:
                        holder.setText(R.id.jdryj, StringUtils.toString(map.get("hykyj")));
                        break;
                    case 4:
                        holder.setText(R.id.jdryj, StringUtils.toString(map.get("czkyj")));
                        break;
                    case 5:
                        holder.setText(R.id.jdryj, StringUtils.toString(map.get("lhje")));
                        break;
                    case 6:
                        holder.setText(R.id.jdryj, StringUtils.toString(map.get("ybje")));
                        break;
                    case 7:
                        holder.setText(R.id.jdryj, StringUtils.toString(map.get("zzje")));
                        break;
                }
            }
        });
        // Pulling down only clears the refresh indicator; data loads only through the tabs, the
        // date dialog or the first call below.
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvContent.setRefreshing(false);
            }
        });
        // The first load uses the desk endpoint, matching type's initial value of 1.
        GetRank(StartTime, EndTime,StoreId, Urls.ShoparchiveDesk);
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
        switch (view.getId()) {
        }
    }

    private void showMsg(String rspmsg) {
        // The dialog is built at once but shown only while the activity is not finishing, because
        // a window for a finishing activity can fail to show; any error is printed.
        final SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).setTitleText("提示").setContentText(rspmsg)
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

    /**
     * Holds the last list parsed from a successful response. It is replaced on each non-empty
     * success and left as it is on every other outcome.
     */
    private List<Map<String, String>> marketData;
    private void GetRank(String begineDate, String endDate,String storeId,String Url) {
        try {
            // The body is a JSON object whose req field holds the AES-encrypted JSON of storeId,
            // endDate and startDate, sent as UTF-8 bytes with a JSON content type.
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("storeId", storeId);
            data.put("endDate", endDate);
            data.put("startDate", begineDate);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(PerformanceRankActivity.this, Url, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        // On success the data field is decrypted with the same AESUtils pair used
                        // to encrypt the request.
                        if (object.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(object.getString("data"));
                            Log.v("Jsondata", data);
                            // An empty JSON array clears the list, shows a no-data toast and
                            // returns early, so marketData keeps its previous rows.
                            if (data.equals("[]")) {
                                rvContent.setNewData(null);
                                T.ss("查无数据");
                                return;
                            } else
                                marketData = JSON.parseObject(data.toString(), new TypeToken<List<Map<String, String>>>() {
                                }.getType());
                            // fastjson parses the text into a list of string maps using the Type
                            // taken from a Gson TypeToken; a parse error jumps to the catch below.
                            rvContent.setNewData(marketData);
                        } else if (object.getString("code").equals(Infos.tokenFail)) {
                            // An expired token hands off to reLogin and leaves the list unchanged.
                            reLogin();
                        } else {
                            // Any other code clears the list and shows the server's msg text.
                            rvContent.setNewData(null);
                            T.ss(object.getString("msg"));
                        }
                    } catch (Exception e) {
                        // Parse or decrypt errors clear the list and tell the user.
                        e.printStackTrace();
                        rvContent.setNewData(null);
                        T.ss("数据解析失败");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // Failures clear the list and close the loading dialog, and no message is shown.
                    rvContent.setNewData(null);
                    dismissLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // onFinish runs after both success and failure, so the loading dialog from
                    // onStart is also closed on the success path.
                    dismissLoadingDialog();
                }

                @Override
                public void onStart() {
                    super.onStart();
                    // The loading dialog appears when the request starts and stays up until
                    // onFinish or onFailure closes it.
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            // Errors while building or encrypting the request are only printed, and the list is
            // left unchanged.
            e.printStackTrace();
        }
    }

}
