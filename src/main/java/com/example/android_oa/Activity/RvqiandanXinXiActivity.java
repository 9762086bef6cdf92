/*
 * Shows one batch's sign-off records in a pull-to-refresh list that is loaded once while the
 * screen is created. onCreate inflates the layout, binds the views and sets up the title bar, then
 * initView reads the batch values from the launching Intent, attaches the row adapter and calls
 * GetDate. GetDate posts the batch values, passed through AESUtils.encry, and feeds the rows found
 * in the reply's "data" field to the list. A loading dialog is shown when the request starts and
 * dismissed when it ends.
 */
package com.example.android_oa.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.AppManager;
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.Utils.T;
import com.example.android_oa.View.CommonTitleBar;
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

/**
 * 签单信息列表页面
 */

public class RvqiandanXinXiActivity extends BasicActivity implements View.OnClickListener {

    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    /**
     * The empty defaults last only until initView overwrites batchNo and splxName with the Intent
     * extras, which are null when the launcher did not supply them.
     */
    private String type,batchNo="",splxName="";
    /**
     * Holds the rows from the last successful reply; the same list is handed to the adapter.
     */
    private List<Map<String, String>> dataList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiandanxinxi);
        // Must follow setContentView, since binding looks the views up in the inflated layout and
        // regBack is used on the next line.
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        regBack.setActName("签单信息");

        // initView ends by calling GetDate, so the network request is already under way before
        // onCreate returns.
        initView();
        initDate();
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        // These two extras become the request body in GetDate.
        batchNo = getIntent().getStringExtra("batchNo");
        splxName = getIntent().getStringExtra("splxName");


        /**
         * 设置RecycleView
         */
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_qiandanxinxi) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Map<String, String> item) {
                helper.setText(R.id.qkmd, StringUtils.toString(item.get("storeJc")));
                helper.setText(R.id.zdh, StringUtils.toString(item.get("lzclmxId")));
                helper.setText(R.id.xfrq, StringUtils.toString(item.get("reportDate")));
                helper.setText(R.id.xfzt, StringUtils.toString(item.get("tableName")));
                helper.setText(R.id.qdje, StringUtils.toString(item.get("gzje")));
                helper.setText(R.id.shje, StringUtils.toString(item.get("shje")));
                helper.setText(R.id.qkje, StringUtils.toString(item.get("qkje")));
                helper.setText(R.id.khmc, StringUtils.toString(item.get("ydr")));
                helper.setText(R.id.lxdh, StringUtils.toString(item.get("sj")));
                helper.setText(R.id.sfcl, StringUtils.toString(item.get("lzclmxDonename")));

            }
        });
        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // A pull gesture only clears the refreshing indicator; the list keeps its current rows.
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvContent.setRefreshing(false);
            }
        });
        GetDate();
    }



    private void initDate() {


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

    /**
     * 描述：弹出消息提示.
     */
    private void showMsg(String rspmsg) {
        // The confirm button dismisses the dialog, then calls finishAllActivity and
        // Infos.CleanData before starting LoginActivity.
        SweetAlertDialog sad = new SweetAlertDialog(RvqiandanXinXiActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        Intent intent = new Intent(RvqiandanXinXiActivity.this,
                                LoginActivity.class);
                        startActivity(intent);
                    }
                });
        try {
            // Skips showing while the activity is closing, and the catch absorbs any exception
            // from showing the dialog.
            if (!isFinishing()) {
                sad.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }


    /**
     * For batchNo "B1" and splxName "X", the inner object is {"batchNo":"B1","type":"X"}; its text
     * goes through AESUtils.encry and is placed under "req", and the outer object's text is posted
     * as UTF-8 bytes to Urls.getLZ with content type application/json. The "type" key carries
     * splxName, not the type field.
     */
    private void GetDate() {
        try {
            JSONObject object = new JSONObject();
            JSONObject object1 = new JSONObject();
            object.put("batchNo", batchNo );
            object.put("type", splxName);
            object1.put("req", AESUtils.encry(object.toString()));

            ByteArrayEntity entity = new ByteArrayEntity(object1.toString().getBytes("UTF-8"));
            HttpUtil.mPost(RvqiandanXinXiActivity.this, Urls.getLZ, entity, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                    super.onSuccess(statusCode, headers, response);
                    try {
                        // A code equal to Infos.Success means the reply carries rows. Otherwise
                        // the reply's "msg" goes to T.ss, unless the code equals Infos.tokenFail.
                        if (response.get("code").equals(Infos.Success)) {//请求成功
                            // A decoded payload of exactly "[]" clears the list by passing null.
                            // Any other payload must be a JSON object with a "disEmployQds" array,
                            // which is parsed into maps using the TypeToken type.
                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                rvContent.setNewData(null);
                                T.ss("查无数据");
                            } else {
                                JSONObject jsonObject = new JSONObject(AESUtils.decry(response.getString("data")));

                                dataList = JSON.parseObject(jsonObject.getJSONArray("disEmployQds").toString(), new TypeToken<List<Map<String, String>>>() {
                                }.getType());
                                rvContent.setNewData(dataList);
                            }
                        } else if (!response.getString("code").equals(Infos.tokenFail))
                            T.ss(response.getString("msg"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        T.ss("数据解析失败");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // On failure onFinish also runs afterwards and dismisses the dialog a second
                    // time.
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
                    // Runs before the request is sent, so the dialog covers the whole wait.
                    showLoadingDialog();
                }
            });
        } catch (Exception E) {
            E.printStackTrace();
        }
    }
}
