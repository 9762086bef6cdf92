/*
 * Lists rows for one store and date from Urls.PersonArchiveOrder, with two tabs choosing a day or
 * a month range. onCreate sets the layout and binds the views. initView then reads the store id
 * and date from the Intent and configures the title and the list adapter. Last, initTabLayout
 * attaches the tab listener and makes the first request with type 0. GetPersonArchiveDetail sends
 * the encrypted request, and its response handler decrypts the reply and then fills the list,
 * empties it with a message or calls reLogin. A loading dialog spans each request from onStart to
 * onFinish.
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
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

public class PersonArchiveDetailActivityDZ extends BasicActivity implements View.OnClickListener {
    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    @Bind(R.id.TabLayout)
    TabLayout TabLayout;
    private String storeId = "";
    private String StartTime = "";
    private String storeJc = "";
    /**
     * Range code used by the initial request: 0 for "当日", 1 for "当月". The listener writes it only
     * after it has already sent its request.
     */
    private int type = 0;
    /**
     * Last successfully parsed row list. Emptying the list view on errors leaves it unchanged.
     */
    private List<Map<String, String>> marketData;
    private CustomDatePicker customDatePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_archive_detail_dz);
        // Must follow setContentView so that the views exist. Every later setup step reads the
        // bound fields.
        ButterKnife.bind(this);
        initView();
        // Ordered after initView because the first request needs storeId and StartTime from the
        // Intent.
        initTabLayout();
    }

    private void initTabLayout() {
        TabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final String tag = tab.getText().toString();
                Log.d("onTabSelected",tag);
                // Dispatch is on the tab's displayed text. For example, "当日" posts type 0 and sets
                // the field to 0. Text matching neither case does nothing.
                switch (tab.getText().toString()) {
                    case "当日":
                        GetPersonArchiveDetail(StartTime,0);
                        type = 0;
                        break;
                    case "当月":
                        GetPersonArchiveDetail(StartTime,1);
                        type = 1;
                        break;
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            // Tapping the current tab again sends no request.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // First load, using the field's starting value 0, the day range.
        GetPersonArchiveDetail(StartTime,type);
    }

    private void initView() {
        // A missing extra comes back as null and overwrites the "" default. org.json's put then
        // leaves that key out of the request.
        storeId = getIntent().getStringExtra("StoreId");
        StartTime = getIntent().getStringExtra("StartTime");
        storeJc = getIntent().getStringExtra("storeJc");
        CommonTitleBar.setActName("订桌明细");
        CommonTitleBar.titleTime(StartTime);
        CommonTitleBar.setCanClickDestory(this, true);
        // The refresh gesture only hides the spinner. The data reloads only when a tab is
        // selected.
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvContent.setRefreshing(false);
            }
        });
        // Fills one row per map. The keys tableName, reportDate, amount, yje and zts go to the
        // views with the same ids through StringUtils.toString.
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_person_archive_detail_dz) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.tableName, StringUtils.toString(map.get("tableName")));
                holder.setText(R.id.reportDate, StringUtils.toString(map.get("reportDate")));
                holder.setText(R.id.amount, StringUtils.toString(map.get("amount")));
                holder.setText(R.id.yje,  StringUtils.toString(map.get("yje")));
                holder.setText(R.id.zts,  StringUtils.toString(map.get("zts")));
            }
        });
        // Tapping a row runs an empty handler and changes nothing.
        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    @Override
    public void initTitleBar(int statusBarColor) {
        super.initTitleBar(statusBarColor);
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
     * Error-style dialog with the given message and a confirm button that dismisses it. It is not
     * shown while the activity is finishing, and exceptions from show are printed.
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(PersonArchiveDetailActivityDZ.this, SweetAlertDialog.ERROR_TYPE).setTitleText("提示").setContentText(rspmsg).setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        try {
            if (!this.isFinishing()) sad.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 档案订台详情
     */
    private void GetPersonArchiveDetail(String Date,int type) {
        // The payload is {"req": <encrypted inner JSON>} with storeId, curDate, employNo and type
        // inside. Here type is the parameter, not the field. An exception before the post is only
        // printed, so the user sees no dialog or message.
        try {
            //实例化json对象
            JSONObject jsonObject = new JSONObject();
            JSONObject dataObject = new JSONObject();
            dataObject.put("storeId", storeId);
            dataObject.put("curDate", Date);
            dataObject.put("employNo", Infos.staffId);
            dataObject.put("type", type);

            jsonObject.put("req", AESUtils.encry(dataObject.toString()));

            // UTF-8 encoding of the outer JSON, sent as the application/json body.
            ByteArrayEntity entity = new ByteArrayEntity(jsonObject.toString().getBytes("UTF-8"));
            HttpUtil.mPost(PersonArchiveDetailActivityDZ.this, Urls.PersonArchiveOrder, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    //请求成功处理...
                    try {
                        // equals on the raw code value needs both the type and the value to match
                        // Infos.Success. An absent code throws into the catch below.
                        if (response.get("code").equals(Infos.Success)) {
                            final String Jsondata=AESUtils.decry(response.getString("data"));
                            Log.v("Jsondata",Jsondata);
                            // Only the literal "[]" takes this branch. Any other empty-array text
                            // parses to an empty list and shows no message.
                            if(Jsondata.equals("[]")){
                                rvContent.setNewData(null);
                                T.ss("查无数据");
                                return;
                            }
                            // Parses the decrypted text into a list of string maps, one per row,
                            // for the adapter.
                            marketData=JSON.parseObject(Jsondata.toString(), new TypeToken<List<Map<String, String>>>(){}.getType());
                            rvContent.setNewData(marketData);
                        } else if (response.getString("code").equals(Infos.tokenFail)) {
                            reLogin();
                        } else {
                            rvContent.setNewData(null);
                            T.ss(response.getString("msg"));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Decryption, parsing or a missing msg all end here, and the rows are
                        // emptied so old rows do not remain visible.
                        rvContent.setNewData(null);
                        T.ss("数据解析失败");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // The previous rows stay in place and no message is shown. onFinish dismisses
                    // the dialog as well.
                    dismissLoadingDialog();
                    //请求失败处理。。。
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoadingDialog();
                }

                @Override
                public void onStart() {
                    super.onStart();
                    // Matched by the dismiss in onFinish, so the dialog stays up for the whole
                    // request.
                    showLoadingDialog();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

}
