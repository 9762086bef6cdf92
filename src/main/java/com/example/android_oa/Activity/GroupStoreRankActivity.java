/*
 * Shows a ranking of stores on five boards, picked by tab, each fetched for one date from its own
 * endpoint. onCreate binds the views, then initView sets yesterday as the default date, wires the
 * title bar's date picker and the list adapter, and loads the first board; after that
 * initTabLayout hooks up tab changes. GetRank sends the date encrypted, decrypts the reply and
 * hands the rows to the list. The shared field type decides both how convert draws each row and
 * which header labels initTabView shows. defaltTime and GetUrl keep the last date and board, so
 * changing either one reloads with the other kept.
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

/**
 * 集团行政-门店排行
 */
public class GroupStoreRankActivity extends BasicActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that, so no code may touch these
     * views earlier.
     */
    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    @Bind(R.id.TabLayout)
    TabLayout TabLayout;
    /**
     * Header cells above the list. initTabView relabels them and shows or hides item4 and item5 to
     * match the columns each board's rows fill.
     */
    @Bind(R.id.item1)
    TextView item1;
    @Bind(R.id.item2)
    TextView item2;
    @Bind(R.id.item3)
    TextView item3;
    @Bind(R.id.item4)
    TextView item4;
    @Bind(R.id.item5)
    TextView item5;
    /**
     * Created on the first tap of the title bar's date button and reused for every later tap.
     */
    private CustomDatePicker customDatePicker;
    /**
     * Rows from the last successful non-empty response, each a map from field name to text.
     */
    private List<Map<String, String>> marketData;
    /**
     * Date sent with every request, in yyyy-MM-dd form. It starts as yesterday and is replaced by
     * each picked date, so switching tabs keeps the chosen date.
     */
    private String defaltTime;

    /**
     * Endpoint of the selected board; the date picker's handler reloads from it.
     */
    private String GetUrl= Urls.ReachRateReport;//上次选的哪种排行
    /**
     * Index 0 to 4 of the selected board, read by the adapter's convert and by initTabView, in the
     * same order as the tab cases.
     */
    private int type = 0;//月度达成率

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_store_rank);
        ButterKnife.bind(this);

        // initView must run first, because it sets defaltTime, which the tab handlers send with
        // their requests.
        initView();
        initTabLayout();
    }

    private void initTabLayout() {

        TabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String text = tab.getText().toString();
                Log.d("onTabSelected", text);
                //根据选中的tab加载对应排行榜的数据
                switch (tab.getText().toString()) {
                    // Labels must match the tab texts exactly. Any other text matches no case and
                    // leaves the board, url and type unchanged.
                    case "月度达成率排行榜":
                        // The reply handler reads type, not this case, to draw rows and headers,
                        // so type must already be current by the time the response is handled.
                        GetRank(defaltTime, Urls.ReachRateReport);
                        GetUrl=Urls.ReachRateReport;
                        type = 0;
                        break;

                    case "晚市包房开台排行榜":
                        GetRank(defaltTime, Urls.RoomReport);
                        GetUrl= Urls.RoomReport;
                        type = 1;
                        break;
                    case "累计充值卡排行榜":
                        GetRank(defaltTime, Urls.CardReport);
                        GetUrl=Urls.CardReport;
                        type = 2;
                        break;
                    case "累计会员卡排行榜":
                        GetRank(defaltTime, Urls.AccountDetail);
                        GetUrl=Urls.AccountDetail;
                        type = 3;
                        break;
                    case "累计礼盒排名":
                        GetRank(defaltTime, Urls.GiftReport);
                        GetUrl=Urls.GiftReport;
                        type = 4;
                        break;


                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab does nothing, so it does not reload the board.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initView() {

        String beforeTime ;
        // The same yyyy-MM-dd pattern is used for the title, the picker bounds and the request
        // date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(new Date()); //设置为当前系统时间
        // Lower bound of the picker's range, fifty years before today.
        c2.add(Calendar.YEAR, -50); //减去50年
        beforeTime = sdf.format(c2.getTime());
        //默认时间：
        Calendar c3 = Calendar.getInstance();
        c3.setTime(new Date()); //设置为当前系统时间
        // Adding -1 to DAY_OF_WEEK moves the date back one day and rolls into the previous month
        // or year when needed. For example, the first of a month becomes the last day of the month
        // before.
        c3.add(Calendar.DAY_OF_WEEK, -1); //减去一天
        defaltTime = sdf.format(c3.getTime());

        CommonTitleBar.titleTime(defaltTime);
        CommonTitleBar.setActName("门店业绩排行");
        CommonTitleBar.setTvMoreName("日期");
        CommonTitleBar.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示日期
                if (customDatePicker == null) {
                    // The range runs from beforeTime to today, so no future date can be chosen.
                    customDatePicker = new CustomDatePicker(GroupStoreRankActivity.this, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            // Stores the pick so later tab switches request the same date, updates
                            // the title, then reloads whichever board GetUrl last recorded.
                            defaltTime = time.toString();
                            CommonTitleBar.titleTime(time);
                            //刷新列表
                            GetRank(time.toString(),GetUrl);
                        }
                    }, beforeTime, new SimpleDateFormat("yyyy-MM-dd").format(new Date()), true);

                    customDatePicker.showSpecificTime(false);
                    customDatePicker.setIsLoop(false);
                    customDatePicker.show(defaltTime);
                } else {
                    customDatePicker.show(defaltTime);
                }
            }
        });
        CommonTitleBar.setCanClickDestory(this,true);
        // Rows use item_group_store_rank. convert reads type each time a row is drawn, not once
        // per adapter, so setNewData after a tab change redraws every row with the new board's
        // fields.
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_group_store_rank) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> item) {
                // Each case sets the visibility of item4 and item5 itself, because a recycled row
                // keeps whatever the previous board set on it.
                switch (type) {
                    case 0://月度达成率排行榜
                        holder.setText(R.id.item1, StringUtils.toString(item.get("rank")));
                        holder.setText(R.id.item2, StringUtils.toString(item.get("storeName")));
                        // Rate fields get a percent sign appended, so a drdcl of 85.2 shows as
                        // 85.2%. The amount and count fields in item3 for boards 2 to 4 stay bare.
                        holder.setText(R.id.item3,  StringUtils.toString(item.get("drdcl"))+"%");
                        holder.setText(R.id.item4, StringUtils.toString(item.get("dydcl"))+"%");
                        holder.setText(R.id.item5, StringUtils.toString(item.get("dndcl"))+"%");
                        holder.setVisible(R.id.item4,true);
                        holder.setVisible(R.id.item5,true);
                        break;
                    case 1://晚市包房开台排行榜
                        holder.setText(R.id.item1,  StringUtils.toString(item.get("rank")));
                        holder.setText(R.id.item2,  StringUtils.toString(item.get("storeName")));
                        holder.setText(R.id.item3, StringUtils.toString(item.get("rkzl"))+"%");
                        holder.setText(R.id.item4,  StringUtils.toString(item.get("ykzl"))+"%");
                        holder.setVisible(R.id.item4,true);
                        holder.setGone(R.id.item5,false);//只显示两个
                        break;
                    case 2://累计充值卡排行榜

                        holder.setText(R.id.item1,  StringUtils.toString(item.get("rank")));
                        holder.setText(R.id.item2,  StringUtils.toString(item.get("storeName")));
                        holder.setText(R.id.item3, StringUtils.toString(item.get("czje")));
                        holder.setText(R.id.item4, StringUtils.toString(item.get("czkdcl"))+"%");
                        holder.setVisible(R.id.item4,true);
                        holder.setGone(R.id.item5,false);//只显示两个
                        break;
                    case 3://累计会员卡排行榜

                        holder.setText(R.id.item1,  StringUtils.toString(item.get("rank")));
                        holder.setText(R.id.item2,  StringUtils.toString(item.get("storeName")));
                        holder.setText(R.id.item3, StringUtils.toString(item.get("hyksl")));
                        holder.setText(R.id.item4, StringUtils.toString(item.get("hykdcl"))+"%");
                        holder.setVisible(R.id.item4,true);
                        holder.setGone(R.id.item5,false);//只显示两个
                        break;
                    case 4://累计礼盒排名

                        holder.setText(R.id.item1,  StringUtils.toString(item.get("rank")));
                        holder.setText(R.id.item2,  StringUtils.toString(item.get("storeName")));
                        holder.setText(R.id.item3, StringUtils.toString(item.get("lhje")));
                        // The gift board fills only three columns, matching the header initTabView
                        // shows for type 4.
                        holder.setGone(R.id.item4,false);
                        holder.setGone(R.id.item5,false);
                        break;


                }
            }

        });
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner. Data is reloaded through tab or date
                // changes.
                rvContent.setRefreshing(false);
            }
        });


        //默认加载月度达成率排行
        GetRank(defaltTime, Urls.ReachRateReport);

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
    }

    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(GroupStoreRankActivity.this, SweetAlertDialog.ERROR_TYPE)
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
            // Showing a dialog on an activity that is finishing can throw because its window is
            // going away; the check and the catch keep that from crashing the screen.
            if (!GroupStoreRankActivity.this.isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 排行榜
     */
    private void GetRank(String date, String url) {

        try {
            // The request body is {"req": encrypted text of {"date": date}}, sent as UTF-8 bytes
            // with a JSON content type.
            JSONObject params = new JSONObject();
            JSONObject all = new JSONObject();
            params.put("date", date);
            all.put("req", AESUtils.encry(params.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(all.toString().getBytes("UTF-8"));
            // This handler fills the list for whichever board type names when the reply arrives.
            HttpUtil.mPost(GroupStoreRankActivity.this, url, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    //更新tab对应的表头样式
                    initTabView();
                    try {
                        // response.get returns an Object, so this matches only if code has the
                        // same type and value as Infos.Success. The token branch compares strings
                        // instead.
                        if (response.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(response.getString("data"));
                            Log.v("Jsondata", data);
                            // An empty array means the board has no rows for that date. The list
                            // is cleared and a notice is shown instead of parsing.
                            if (data.equals("[]")) {//查无数据
                                rvContent.setNewData(null);
                                T.ss("查无数据");
                            } else {
                                // fastjson builds the rows using the Gson TypeToken's type, a list
                                // of string-to-string maps.
                                marketData = JSON.parseObject(data.toString(), new TypeToken<List<Map<String, String>>>() {
                                }.getType());
                                rvContent.setNewData(marketData);
                            }
                        } else if (response.getString("code").equals(Infos.tokenFail)) {
                            // An expired login sends the user to sign in again, and the list keeps
                            // its old rows.
                            reLogin();
                        } else {
                            rvContent.setNewData(null);
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        // A parse or decryption error clears the list and tells the user.
                        e.printStackTrace();
                        rvContent.setNewData(null);
                        T.ss("数据解析失败");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                    super.onFailure(statusCode, headers, bytes, throwable);
                    rvContent.setNewData(null);
                    T.ss("网络请求失败");
                    initTabView();
                    // The loading dialog is dismissed here as well as in onFinish.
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
                    // Shown as the request starts and dismissed in onFinish once it ends.
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            // A failure while building or encrypting the request is only logged. No request is
            // sent and the list keeps its rows.
            e.printStackTrace();
        }
    }

    //根据type，自定义不同tab的样式
    private void initTabView() {
        // Sets the header labels for each type. item1 and item2 are never changed here, so they
        // keep the texts from the layout.
        switch (type) {
            case 0://月度达成率
                //处理不同的数据适配内容以及对应的item相关属性
                item4.setVisibility(View.VISIBLE);
                item5.setVisibility(View.VISIBLE);
                item3.setText("日达成率");
                item4.setText("月达成率");
                item5.setText("年达成率");
                break;
            case 1://晚市包房开台排行榜
                item4.setVisibility(View.VISIBLE);
                // Boards 1 to 3 show four columns, with item5 hidden.
                item5.setVisibility(View.GONE);
                item3.setText("日开桌率");
                item4.setText("月开桌率");
                break;
            case 2://累计充值卡排行榜

                item4.setVisibility(View.VISIBLE);
                item5.setVisibility(View.GONE);
                item3.setText("充值金额");
                item4.setText("充值卡达成率");

                break;
            case 3://累计会员卡排行榜

                item4.setVisibility(View.VISIBLE);
                item5.setVisibility(View.GONE);
                item3.setText("会员卡");
                item4.setText("会员卡达成率");

                break;
            case 4://累计礼盒排名

                // The gift board keeps three columns, matching the rows drawn for type 4.
                item4.setVisibility(View.GONE);
                item5.setVisibility(View.GONE);
                item3.setText("礼盒");
                break;


        }
    }
}
