/*
 * Shows the current user's stores in a four-column grid, lets the user tick any of them, and
 * passes the ticked store ids to PersonRankActivity. onCreate binds the views, initView installs
 * the adapter and listeners, then GetStoreList fetches, decrypts and parses the list into data.
 * The selection lives inside each store map: a non-empty "sid" entry means ticked, and the item
 * renderer, item taps, the title-bar toggle and submit all read or write that entry. The title-bar
 * label and selectType change together between select-all and clear-all.
 */
package com.example.android_oa.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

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
import com.example.android_oa.View.SweetAlertDialog;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

public class StoreListSelectMoreActivity extends BasicActivity implements View.OnClickListener{

    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;

    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    private List<Map<String, String>> data;
    /**
     * sidList is rebuilt on each submit as the comma-joined sid values.
     */
    private String storeId, sidList = "";//选中的门店的记录
    /**
     * Only title-bar presses change this value; single item taps leave it as it was.
     */
    private int selectType = 0;//标记当前全选按钮的点击事件，0:即将全选操作 1:即将反选操作，默认0

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list_select_more);
        // Binding has to come first because initView uses the bound fields at once.
        ButterKnife.bind(this);

        initView();
        GetStoreList();
    }

    private void initView() {
        CommonTitleBar.setCanClickDestory(StoreListSelectMoreActivity.this, true);
        CommonTitleBar.setTvMoreName("全选");
        CommonTitleBar.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {//门店列表尚未加载
                    return;
                }
                if (selectType == 0) {//即将全选操作
                    // Only maps whose sid is still empty are filled, each with a copy of its own
                    // storeId, so ticks that are already set stay as they are.
                    for (Map<String, String> map : data) {//缓存所有的门店id
                        if (StringUtils.isEmpty(map.get("sid"))) {
                            map.put("sid", map.get("storeId"));
                        }
                    }

                    CommonTitleBar.setTvMoreName("反选");
                    selectType = 1;

                } else {//即将反选操作

                    for (Map<String, String> map : data) {//清空所有的选中的门店id
                        if (!StringUtils.isEmpty(map.get("sid"))) {
                            map.remove("sid");
                        }
                    }

                    CommonTitleBar.setTvMoreName("全选");
                    selectType = 0;
                }

                // Reloading the adapter makes convert redraw every tick from the updated sid
                // entries.
                rvContent.setNewData(data);
            }
        });
        // Four stores per row; the item layout holds the short store name and a tick icon.
        rvContent.bindAdapter(new GridLayoutManager(this, 4),
                new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_merchant_info_select_more) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder helper, Map<String, String> vo) {
                        helper.setText(R.id.store_name, StringUtils.toString(vo.get("storeJc")));

                        ImageView iv_select = helper.getView(R.id.iv_select);
                        // An item shows as ticked when its sid value, as text, is not empty.
                        iv_select.setSelected(!StringUtils.toString(vo.get("sid")).equals(""));
                    }
                });
        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The icon's current state sets the direction. For example, if item 2 is unticked,
                // it gets sid equal to its storeId and its icon is turned on; if it is ticked, its
                // sid is removed.
                if (!view.findViewById(R.id.iv_select).isSelected()) {//被选中
                    data.get(position).put("sid", data.get(position).get("storeId"));

                } else {
                    data.get(position).remove("sid");
                }

                // The icon is flipped in place without rebinding, so it stays in step with the sid
                // change made just above.
                view.findViewById(R.id.iv_select).setSelected(!view.findViewById(R.id.iv_select).isSelected());
            }
        });
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner and does not fetch the list again.
                rvContent.setRefreshing(false);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting from empty on every press keeps ids from an earlier press from piling
                // up.
                sidList = "";
                if (data != null) {
                    for (Map<String, String> map : data) {
                        if (!StringUtils.isEmpty(map.get("sid"))) {
                            // With ticked sids "12" and "15", this builds "12,15,", and the trim
                            // below turns it into "12,15".
                            sidList += map.get("sid") + ",";
                        }
                    }
                }

                if (!StringUtils.isEmpty(sidList)){
                    sidList=sidList.substring(0,sidList.length()-1);//去除尾部逗号
                }
                if(StringUtils.isEmpty(sidList)){//没有选中任何门店
                    T.ss("请至少选择一个门店");
                    return ;
                }

                Intent intent=new Intent(StoreListSelectMoreActivity.this,PersonRankActivity.class);
                // The receiving activity reads the joined ids under the extra key "sidList".
                intent.putExtra("sidList",sidList);
                startActivity(intent);
            }
        });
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

    private void showMsg(String m) {
        // Builds an error-style dialog that closes itself on confirm. It is shown only while the
        // activity is not finishing, and any exception from show is printed rather than thrown.
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("提示")
                .setContentText(m).setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
        try {
            if (!isFinishing()) sad.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void GetStoreList() {
        try {
            RequestParams params = new RequestParams();

            // The list is requested for the user id held in Infos.
            params.put("userId", Infos.userId);

            HttpUtil.mGet(this, Urls.GetStoreList, params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    try {
                        // A success code means "data" is an encrypted string that AESUtils.decry
                        // turns back into JSON text.
                        if (response.get("code").equals(Infos.Success)) {

                            String Jsondata = AESUtils.decry(response.getString("data"));
                            Log.d("Jsondata", Jsondata.toString());
                            // An empty array only shows a toast and leaves data unchanged, so
                            // before any list loads the toggle and submit still find nothing to
                            // select.
                            if (Jsondata.toString().equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }

                            // fastjson parses the text into a list of string maps, using the Type
                            // from Gson's TypeToken; each map is read later for storeId and
                            // storeJc.
                            data = JSON.parseObject(Jsondata.toString(), new TypeToken<List<Map<String, String>>>() {
                            }.getType());

                            rvContent.setNewData(data);
                        } else if (response.getString("code").equals(Infos.tokenFail)) {
                            // A token-failure code sends the user through reLogin; any other code
                            // shows the server's msg.
                            reLogin();
                        } else {
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        // Parse or decryption errors are only printed, so the grid keeps whatever
                        // it showed before.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // The loading dialog is also dismissed in onFinish, which runs after both
                    // success and failure.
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
                    // The loading dialog shown here stays up until onFailure or onFinish dismisses
                    // it.
                    showLoadingDialog();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
