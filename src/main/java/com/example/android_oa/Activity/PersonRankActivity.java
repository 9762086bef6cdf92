/*
 * Shows a ranking of staff performance over a date range, with one tab per kind: table bookings,
 * banquets, membership cards, recharge cards, mooncakes, zongzi and gift boxes. initView reads the
 * store and sid list, computes a default range, and sets up the date picker and list adapter. It
 * then sends the first table-ranking request. initTabLayout maps each tab label to an endpoint and
 * a type number. GetUrl and type remember the current tab, so a new date range reloads the same
 * ranking and rows show the matching value and unit. GetRank posts the encrypted range and sid
 * list and fills the list.
 */
package com.example.android_oa.Activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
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
import com.example.android_oa.dialog.PersonRankPickTimeDialog;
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

public class PersonRankActivity extends BasicActivity implements View.OnClickListener {


    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    @Bind(R.id.TabLayout)
    TabLayout TabLayout;
    /**
     * storeId and storeJc are only passed on to the date dialog, while sidList is sent as "sid" in
     * every request.
     */
    private String storeId = "";
    private String storeJc = "";
    /**
     * Set in initView to a default range and replaced whenever the date dialog reports a
     * selection.
     */
    private String StartTime;
    private String EndTime;
    private String sidList = "";


    /**
     * Endpoint of the selected tab. It starts at table ranking to match initView's first request
     * and is reused when the dates change.
     */
    private String GetUrl = Urls.PersonRankTable;
    private List<Map<String, String>> marketData;
    private CustomDatePicker customDatePicker;

    /**
     * Tab index from 0 to 6 in the order of the cases below. convert reads it to choose the value
     * key and unit, so it must change together with GetUrl.
     */
    private int type = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_rank);
        ButterKnife.bind(this);
        // initView sends the first request itself, and initTabLayout only attaches the listener.
        initView();
        initTabLayout();
    }

    private void initTabLayout() {

        TabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d("onTabSelected", tab.getText().toString());
                // Tabs are matched by label text, so these seven strings must equal the layout's
                // tab texts. An unmatched label does nothing.
                switch (tab.getText().toString()) {
                    case "订桌排行": {
                        // The request goes out first, but its reply is handled later, by which
                        // time GetUrl and type below have been set.
                        GetRank(Urls.PersonRankTable);
                        GetUrl = Urls.PersonRankTable;
                        type = 0;
                    }
                    break;
                    case "宴席排行": {
                        GetRank(Urls.PersonRankFeast);
                        GetUrl = Urls.PersonRankFeast;
                        type = 1;
                        // This break sits inside the braces, unlike the other cases, but it leaves
                        // the switch the same way.
                        break;
                    }
                    case "会员卡排行": {
                        GetRank(Urls.PersonRankVip);
                        GetUrl = Urls.PersonRankVip;
                        type = 2;
                    }
                    break;
                    case "充值卡排行": {
                        GetRank(Urls.PersonRankRecharge);
                        GetUrl = Urls.PersonRankRecharge;
                        type = 3;
                    }
                    break;
                    case "月饼排行": {
                        GetRank(Urls.PersonRankMoon);
                        GetUrl = Urls.PersonRankMoon;
                        type = 4;
                    }
                    break;
                    case "粽子排行": {
                        GetRank(Urls.PersonRankZZ);
                        GetUrl = Urls.PersonRankZZ;
                        type = 5;
                    }
                    break;
                    case "礼盒排行": {
                        GetRank(Urls.PersonRankGift);
                        GetUrl = Urls.PersonRankGift;
                        type = 6;
                    }
                    break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private void initView() {
        storeId = getIntent().getStringExtra("storeId");
        storeJc = getIntent().getStringExtra("storeJc");
        sidList = getIntent().getStringExtra("sidList");

        // Moves one day back, which Calendar.add rolls into the month. Date.getMonth() is
        // zero-based, so +1 gives the calendar month. On the first of a month this passes the
        // previous month's number.
        Calendar starttime = Calendar.getInstance();
        starttime.add(Calendar.DAY_OF_WEEK, -1);
        StartTime = T.getFirstDayTimeOfMonth(starttime.getTime().getMonth() + 1);

        Calendar endtime = Calendar.getInstance();
        endtime.setTime(new Date());
        endtime.add(Calendar.DAY_OF_WEEK, -1);
        // Yesterday as yyyy-MM-dd, so running on the 15th gives the 14th as the end date.
        EndTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(endtime.getTime());
        // The title shows the range joined by a full-width tilde, the same form the dialog
        // callback uses below.
        CommonTitleBar.titleTime(StartTime + "～" + EndTime);

        CommonTitleBar.setActName("个人业绩排行");
        CommonTitleBar.setTvMoreName("日期");
        // The date button opens a picker built with storeId and storeJc. On a selection it updates
        // the title and both times, reloads, and closes the dialog.
        CommonTitleBar.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final PersonRankPickTimeDialog pickTimeDialog = new PersonRankPickTimeDialog(PersonRankActivity.this, storeId, storeJc);
                pickTimeDialog.setOnMerchantDialogListener(new PersonRankPickTimeDialog.OnDialogListener() {
                    @Override
                    public void onSelected(String startTime, String endTime) {
                        Log.d("onSelected", storeId + startTime + endTime);
                        CommonTitleBar.titleTime(startTime + "～" + endTime);
                        StartTime = startTime;
                        EndTime = endTime;
                        // Uses GetUrl rather than a fixed endpoint, so the ranking of the current
                        // tab is reloaded for the new range.
                        GetRank(GetUrl);
                        pickTimeDialog.dismiss();
                    }
                });
                pickTimeDialog.show();
            }
        });

        CommonTitleBar.setCanClickDestory(this, true);
        // Four shared columns are copied straight from the row. The jdryj view then shows a value
        // chosen by type; for example, type 3 with {"czkyj":"500"} shows "500元".
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_person_rank) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.jdr, StringUtils.toString(map.get("jdr")));
                holder.setText(R.id.bmname, StringUtils.toString(map.get("bmname")));
                holder.setText(R.id.zwname, StringUtils.toString(map.get("zwname")));
                holder.setText(R.id.mdjc, StringUtils.toString(map.get("mdjc")));
                // type is read when each row is bound, not stored with the data, so it must match
                // the ranking whose rows are in the list.
                switch (type) {

                    case 0: {
                        holder.setText(R.id.jdryj, StringUtils.toString(map.get("jdryj")) + "元");
                    }
                    break;
                    case 1: {
                        holder.setText(R.id.jdryj, StringUtils.toString(map.get("jdryj")) + "元");
                    }
                    break;
                    case 2: {
                        // Membership cards are counted in 张, while every other ranking shows an
                        // amount in 元. Types 0 and 1 both read the jdryj key.
                        holder.setText(R.id.jdryj, StringUtils.toString(map.get("hykyj")) + "张");
                    }
                    break;
                    case 3: {
                        holder.setText(R.id.jdryj, StringUtils.toString(map.get("czkyj")) + "元");
                    }
                    break;
                    case 4: {
                        holder.setText(R.id.jdryj, StringUtils.toString(map.get("ybje")) + "元");
                    }
                    break;
                    case 5: {
                        holder.setText(R.id.jdryj, StringUtils.toString(map.get("zzje")) + "元");
                    }
                    break;
                    case 6: {
                        holder.setText(R.id.jdryj, StringUtils.toString(map.get("lhje")) + "元");
                    }
                    break;
                }
            }
        });
        // Pull-to-refresh only stops the spinner and does not request data again.
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvContent.setRefreshing(false);
            }
        });
        // The first load is the table ranking, matching the initial values of GetUrl and type.
        GetRank(Urls.PersonRankTable);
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
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    /**
     * Builds an error dialog with the given text and shows it unless the activity is finishing.
     * Any exception from show is printed.
     */
    private void showMsg(final String rspmsg) {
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
            if (!this.isFinishing()) {
                sad.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    /**
     * Builds {startDate, endDate, sid}, encrypts its JSON text, and wraps it as {"req":
     * ciphertext}. It posts that as UTF-8 bytes to Url. Callers pass the endpoint explicitly, so
     * this method does not read GetUrl.
     */
    private void GetRank(String Url) {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();

            data.put("startDate", StartTime);
            data.put("endDate", EndTime);
            data.put("sid", sidList);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Url, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // The success code decrypts and shows the data, and the token-failure code
                        // calls reLogin. Any other code clears the list and shows the server's
                        // msg.
                        if (response.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(response.getString("data"));
                            Log.v("Jsondata", data);
                            // A decrypted "[]" means no rows: the list is emptied with a "no data"
                            // toast and not parsed.
                            if (data.equals("[]")) {
                                rvContent.setNewData(null);
                                T.ss("查无数据");
                            } else {
                                // fastjson parses the text, and the Gson TypeToken only supplies
                                // the generic List<Map<String, String>> type.
                                marketData = JSON.parseObject(data.toString(), new TypeToken<List<Map<String, String>>>() {
                                }.getType());
                                rvContent.setNewData(marketData);
                            }
                        } else if (response.getString("code").equals(Infos.tokenFail)) {
                            reLogin();
                        } else {
                            rvContent.setNewData(null);
                            T.ss(response.getString("msg"));

                        }
                    } catch (Exception e) {
                        // A missing key or a decrypt or parse error empties the list and shows a
                        // data-error toast.
                        T.ss("数据异常");
                        rvContent.setNewData(null);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                    super.onFailure(statusCode, headers, errorResponse, e);
                    // A failed request empties the list and shows a network-failure toast, so the
                    // old ranking is not left looking current.
                    rvContent.setNewData(null);
                    T.ss("网络请求失败");
                    dismissLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // The loading dialog shown in onStart is hidden here and also in onFailure.
                    dismissLoadingDialog();
                }

                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                }
            });

        } catch (Exception e) {
            // An exception while building or posting the request is only printed, and the list
            // keeps its previous rows.
            e.printStackTrace();

        }

    }
}
