/*
 * Shows the rows of one batch from the getLZ endpoint, together with a summary taken from the
 * first row. initView reads the Intent extras, binds the row adapter and calls GetDate, which
 * posts batchNo and splxName under req after AESUtils.encry. On a success code, the disEmployGfs
 * array in the decoded data becomes the row list. Its first row also fills rgze, clze, sftsry and
 * tsrycl before the list is handed to the adapter.
 */
package com.example.android_oa.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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

public class RvgufenXinXiActivity extends BasicActivity implements View.OnClickListener {
    /**
     * initView replaces these with their Intent extras, which are null when absent.
     */
    private String batchNo = "";
    private String type;
    private String splxName = "";
    /**
     * Rows from the last non-empty response; its first entry also feeds the four summary views.
     */
    private List<Map<String, String>> List;
    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    /**
     * Summary views above the list. GetDate writes them from the first row and leaves them
     * unchanged when a response has no rows.
     */
    @Bind(R.id.rgze)
    TextView rgze;
    @Bind(R.id.clze)
    TextView clze;
    @Bind(R.id.sftsry)
    TextView sftsry;
    @Bind(R.id.tsrycl)
    TextView tsrycl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gufenxinxi);
        // Must follow setContentView, so that the six fields point at views in this layout.
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this,true);
        regBack.setOnClickListener(this);
        regBack.setActName("股份信息");
        initView();
        initDate();
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        batchNo = getIntent().getStringExtra("batchNo");
        splxName = getIntent().getStringExtra("splxName");
        // Each row map fills eight text views in item_gufenxinxi by key; a missing key reaches
        // StringUtils.toString as null.
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_gufenxinxi) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, final Map<String, String> map) {
                holder.setText(R.id.rgmd, StringUtils.toString(map.get("storeJc")));
                holder.setText(R.id.gdmc, StringUtils.toString(map.get("gdxxName")));
                holder.setText(R.id.gfpb, StringUtils.toString(map.get("gdxxGfpb")));
                holder.setText(R.id.ljrz, StringUtils.toString(map.get("gdxxRgze")));
                holder.setText(R.id.ljtz, StringUtils.toString(map.get("gdxxTgze")));
                holder.setText(R.id.sjrg, StringUtils.toString(map.get("gdxxSjrg")));
                holder.setText(R.id.bz, StringUtils.toString(map.get("gdxxBz")));
                holder.setText(R.id.sfcl, StringUtils.toString(map.get("lzclmxDonename")));
            }
        });
        //点击监听
        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        //刷新
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner; no new request is sent.
                rvContent.setRefreshing(false);
            }
        });
        // Started last, so the adapter is already bound when the response arrives.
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

    private void showMsg(String rspmsg) {
        // The confirm button dismisses the dialog, calls AppManager's finishAllActivity and
        // Infos.CleanData, then opens LoginActivity.
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        Intent intent = new Intent(RvgufenXinXiActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
        try {
            // Shown only while the activity is not finishing; an exception from show is printed
            // and swallowed.
            if (!this.isFinishing())
                sad.show();

            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * The inner object carries batchNo and, under type, splxName. Its text passes through
     * AESUtils.encry into req, and the outer JSON is posted to Urls.getLZ in every case.
     */
    private void GetDate() {
        try {
            JSONObject jsonObject1 = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            jsonObject1.put("batchNo", batchNo);
            jsonObject1.put("type", splxName);
            jsonObject.put("req", AESUtils.encry(jsonObject1.toString()));
            ByteArrayEntity entity = null;
            try {
                // The body goes out as UTF-8 bytes with content type application/json.
                entity = new ByteArrayEntity(jsonObject.toString().getBytes("UTF-8"));
                HttpUtil.mPost(this, Urls.getLZ, entity, "application/json",
                        new JsonHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                super.onSuccess(statusCode, headers, response);
                                try {
                                    // code is compared with Infos.Success through Object.equals,
                                    // so it must match in type as well as in value.
                                    if (response.get("code").equals(Infos.Success)) {
                                        // Decoded data of [] clears the rows via setNewData(null)
                                        // but leaves the summary texts as they were.
                                        if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                            rvContent.setNewData(null);
                                            T.ss("查无数据");
                                        } else {
                                            // The decoded text must be an object holding
                                            // disEmployGfs; getJSONArray throws when it is
                                            // missing, and that is caught below.
                                            JSONObject json = new JSONObject(AESUtils.decry(response.getString("data")));
                                            List = JSON.parseObject(json.getJSONArray("disEmployGfs").toString(), new TypeToken<List<Map<String, String>>>() {
                                            }.getType());
                                            // The summary reads only row 0: with rows A and B,
                                            // rgze shows A's lzclTotal even if B's differs. An
                                            // empty array skips this block, and a key absent from
                                            // row 0 passes null to setText.
                                            if (List.size() > 0) {
                                                rgze.setText(List.get(0).get("lzclTotal"));
                                                clze.setText(List.get(0).get("lzclClje"));
                                                // "1" shows 是 and any other value shows 否. A row
                                                // without lzclSftp also shows 否.
                                                sftsry.setText("1".equals(List.get(0).get("lzclSftp")) ? "是" : "否");
                                                tsrycl.setText(List.get(0).get("lzclTpxx"));
                                            }
                                            rvContent.setNewData(List);
                                        }
                                    } else {
                                        // A non-success code shows the server's msg, except for
                                        // the token failure code, which shows nothing here.
                                        if (!response.getString("code").equals(Infos.tokenFail)) {
                                            T.ss(response.getString("msg"));
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any exception above, including a missing key or malformed
                                    // JSON, ends here with only the parse message shown.
                                    e.printStackTrace();
                                    T.ss("数据解析失败");
                                }

                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                                super.onFailure(statusCode, headers, responseString, throwable);
                                // onFinish also dismisses the dialog after either outcome, so a
                                // failure calls dismissLoadingDialog twice.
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
                                // Shows the loading dialog before the request starts; onFinish
                                // hides it.
                                showLoadingDialog();
                            }
                        });
            } catch (Exception e) {
                // A failure while building the entity or starting the post is printed, and the
                // method returns with nothing shown.
                e.printStackTrace();
                return;
            }

            return;
        } catch (Exception e) {
            // Errors while building the JSON or calling AESUtils.encry end here and are only
            // printed.
            e.printStackTrace();
        }
    }


}
