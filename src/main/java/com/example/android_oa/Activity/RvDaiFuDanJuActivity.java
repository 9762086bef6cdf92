/*
 * Shows the documents of one batch in a swipe-refresh list. onCreate binds the views and sets up
 * the title bar, then initView reads the batch number from the launching intent, attaches the row
 * adapter and calls GetDate. GetDate posts the batch number AES-encrypted inside a JSON wrapper,
 * and on a success code it decrypts the reply and hands its row array to the list. Rows are kept
 * in the List field, which the item click handler reads back to build a result for the calling
 * activity before closing.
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
 * 说明：代付单据查询
 */

public class RvDaiFuDanJuActivity extends BasicActivity implements View.OnClickListener {
    /**
     * Filled by the generated view binder during ButterKnife.bind, so it is null until onCreate
     * has called bind.
     */
    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    /**
     * Batch number from the intent's "batchNo" extra, read once in initView; if the extra is
     * absent it is null, and JSONObject.put then leaves batchNo out of the request.
     */
    private String batchNo;
    /**
     * Rows of the last parsed reply, one map of string keys to string values each; stays null
     * until a reply with rows has been parsed.
     */
    private List<Map<String, String>> List;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rv_defalt);
        // bind must run before regBack and rvContent are used on the next lines, because until
        // then both fields are null.
        ButterKnife.bind(this);
        regBack.setActName("请付单据");
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        // initView sets batchNo before it starts the request, and it attaches the adapter first,
        // so any reply finds an adapter for setNewData.
        initView();
        initDate();
    }

    private void initView() {
        batchNo = getIntent().getStringExtra("batchNo");
        // Each adapter row is one map from the reply; convert copies eight of its values into the
        // item layout's text views, passing each through StringUtils.toString first.
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_daifudanju) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.qingfumendian, StringUtils.toString(map.get("qfmd")));
                holder.setText(R.id.danjubianhao, StringUtils.toString(map.get("djbh")));
                holder.setText(R.id.danjuriqi, StringUtils.toString(map.get("tfdjdjQfdjrq")));
                holder.setText(R.id.qingfushuoming, StringUtils.toString(map.get("qfsm")));
                holder.setText(R.id.qingfujine, StringUtils.toString(map.get("qfje")));
                holder.setText(R.id.qingfurenyuan, StringUtils.toString(map.get("tfdjdjQfry")));
                holder.setText(R.id.shoukuanzhanghu, StringUtils.toString(map.get("tfdjdjSkzhname")));
                holder.setText(R.id.shoukuankahao, StringUtils.toString(map.get("skkh")));
            }
        });
        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the row at the clicked position from List, copies three of its values into
                // a result intent, returns it with result code 10086 and closes, so a caller that
                // started this screen for a result receives them.
                Intent intent = new Intent(RvDaiFuDanJuActivity.this, AddBankCarActivity.class);
                intent.putExtra("bankName", List.get(position).get("bankName"));
                intent.putExtra("tableIndex", List.get(position).get("tableIndex"));
                intent.putExtra("bankVisible", List.get(position).get("bankVisible"));
                setResult(10086, intent);
                finish();
            }
        });
        // Pulling to refresh only hides the spinner again; the list is loaded only once, from
        // initView.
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

    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(RvDaiFuDanJuActivity.this,
                SweetAlertDialog.SUCCESS_TYPE);
        sad.setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        Intent intent = new Intent(RvDaiFuDanJuActivity.this, LoginActivity.class);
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
            case R.id.reg_back:
                
                break;
        }
    }

    /**
     * Builds the body as {"req": cipher}, where cipher is AESUtils.encry of {"batchNo": batchNo},
     * and posts its UTF-8 bytes as application/json to Urls.getDFDJ. An exception while building
     * the body is printed, and no request is sent.
     */
    private void GetDate() {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("batchNo", batchNo);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.getDFDJ, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // The raw code value is compared with Infos.Success; a token-failure code
                        // is passed over with no toast, and any other code shows the server's msg.
                        if (response.get("code").equals(Infos.Success)) {
                            // The data field is decrypted here only to test for an empty array
                            // "[]", which shows a toast and leaves the list as it was; it is
                            // decrypted again below for parsing.
                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(AESUtils.decry(response.getString("data")));
                            // The decrypted text must be an object holding a "djTo" array;
                            // fastjson parses that array into a list of string maps, using the
                            // Type that the Gson TypeToken subclass captures.
                            List = JSON.parseObject(jsonObject.getJSONArray("djTo").toString(), new TypeToken<List<Map<String, String>>>() {
                            }.getType());
                            rvContent.setNewData(List);
                        } else if (!response.getString("code").equals(Infos.tokenFail)) {
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        // Parse errors show a toast, and the list keeps whatever it showed
                        // before.
                        e.printStackTrace();
                        T.ss("数据解析失败");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseBytes, throwable);
                    dismissLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // onFinish follows both onSuccess and onFailure, so the dialog opened in
                    // onStart is closed after a success as well as after a failure.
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
