/*
 * Shows rows fetched for one batch when the screen opens, with the year and month of the first row
 * placed in tcnf and tcyf. onCreate binds the views and sets the title. initView then reads the
 * intent extras, sets up the row binder and listeners, and calls GetDate. GetDate posts batchNo
 * and splxName AES-encrypted to Urls.getLZ. A successful reply is decrypted, and its disEmployTcs
 * array is parsed into the List field and passed to rvContent.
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

public class RvTiChengXinXiActivity extends BasicActivity implements View.OnClickListener {

    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    @Bind(R.id.tcnf)
    TextView tcnf;
    @Bind(R.id.tcyf)
    TextView tcyf;



    private String type;
    /**
     * These empty defaults are replaced in initView by getStringExtra, which gives null for a
     * missing extra. org.json then leaves that key out of the request.
     */
    private String batchNo = "";
    private String splxName = "";

    /**
     * Rows from the last successful response. In expressions, List names this field, while in type
     * positions such as the TypeToken below it still names java.util.List.
     */
    private List<Map<String, String>> List;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tichengxinxi);
        // Must follow setContentView, so the views are found in the layout just set.
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        regBack.setActName("提成信息");
        initView();
        initDate();
    }


    private void initView() {
        type = getIntent().getStringExtra("type");
        batchNo = getIntent().getStringExtra("batchNo");
        splxName = getIntent().getStringExtra("splxName");

        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_tichengxinxi) {

            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {

                holder.setText(R.id.tcmd, StringUtils.toString(map.get("storeJc")));
                holder.setText(R.id.ry, StringUtils.toString(map.get("name")));
                holder.setText(R.id.nf, StringUtils.toString(map.get("lzjsTcyear"))); //年份
                holder.setText(R.id.yf, StringUtils.toString(map.get("lzjsTcmonth"))); //月份
                holder.setText(R.id.yj, StringUtils.toString(map.get("lzjsmxYjje")));
                holder.setText(R.id.zb, StringUtils.toString(map.get("lzjsmxZbje")));
                holder.setText(R.id.tc, StringUtils.toString(map.get("lzjsmxTcje"))); //提成
                holder.setText(R.id.tz, StringUtils.toString(map.get("lzjsmxTzje")));
                holder.setText(R.id.tcfa, StringUtils.toString(map.get("lzjsmxTcfa")));
                holder.setText(R.id.hzlx, StringUtils.toString(map.get("hzlxName")));
            }
        });
        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Pulling down only stops the spinner, and the rows are not fetched again.
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvContent.setRefreshing(false);
            }
        });

        // Called after the adapter is bound, because the response handler hands its rows to
        // rvContent.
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
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("提示").setContentText(rspmsg).setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        Intent intent = new Intent(RvTiChengXinXiActivity.this, LoginActivity.class);
                        startActivity(intent);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            default:
                break;
        }
    }

    /**
     * 获取数据
     */
    private void GetDate() {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            // The plaintext holds batchNo, and splxName under the key type. The server sees only
            // its encrypted text, as the body field req.
            data.put("batchNo", batchNo);
            data.put("type", splxName);
            req.put("req", AESUtils.encry(data.toString()));
            //传递的josn数据
            ByteArrayEntity se = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.getLZ, se, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {

                        // Infos.Success means data holds AES-encrypted JSON. Any code other than
                        // Infos.Success or Infos.tokenFail passes the server's msg to T.ss.
                        if (object.get("code").equals(Infos.Success)) {

                            String data = AESUtils.decry(object.getString("data"));

                            // An empty decrypted array clears the list before returning, so rows
                            // from an earlier reply do not stay on screen, while tcnf and tcyf
                            // keep their text.
                            if (data.equals("[]")) {
                                rvContent.setNewData(null);
                                T.ss("查无数据");
                                return;
                            }

                            // A non-empty reply is an object whose disEmployTcs array holds the
                            // rows.
                            JSONObject jsonObject = new JSONObject(AESUtils.decry(object.getString("data")));
                            // The TypeToken gives fastjson the generic type, so each row becomes a
                            // Map<String, String>.
                            List = JSON.parseObject(jsonObject.getJSONArray("disEmployTcs").toString(), new TypeToken<List<Map<String, String>>>() {
                            }.getType());

                            // The header takes year and month from the first row only, and later
                            // rows do not affect it. With no rows, the header is left unchanged.
                            if (List.size() > 0) {
                                tcnf.setText(List.get(0).get("lzjsTcyear"));
                                tcyf.setText(List.get(0).get("lzjsTcmonth"));
                            }

                            rvContent.setNewData(List);
                        } else if (object.getString("code").equals(Infos.tokenFail)) {

                        } else {
                            T.ss(object.getString("msg"));
                        }


                    } catch (Exception e) {
                        // Parse or decrypt errors show a toast. The list and header stay as
                        // they were.
                        e.printStackTrace();
                        T.ss("数据解析失败");
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    dismissLoadingDialog();

                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // onFinish runs after success as well as failure, so it is where the dialog
                    // closes after a successful reply.
                    dismissLoadingDialog();

                }

                @Override
                public void onStart() {
                    super.onStart();
                    // The dialog opened here stays up until onFinish or onFailure dismisses it.
                    showLoadingDialog();
                }

            });

        } catch (Exception e) {
            // Reached if building or encrypting the request fails. No request is sent, so no
            // dialog appears.
            e.printStackTrace();
        }
    }
}
