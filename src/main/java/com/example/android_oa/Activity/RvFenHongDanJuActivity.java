/*
 * Shows a list of banks fetched for the logged-in user and lets the user pick one, handing the
 * choice back to the screen that started it. onCreate binds the views, then initView sets up the
 * row adapter and the tap and refresh listeners, and starts the request. The response handler runs
 * AESUtils.decry on the payload, parses it into string maps and stores them in the List field. The
 * adapter displays that field and the tap handler reads it by position. A tap returns bankName,
 * tableIndex and bankVisible with result code 10086 and closes the screen.
 */
package com.example.android_oa.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.loopj.android.http.RequestParams;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * <p/>
 * 选择银行页面，选中后返回结果
 * <p/>
 */

public class RvFenHongDanJuActivity extends BasicActivity implements View.OnClickListener {
    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because the binder finds both views in it. regBack
        // is touched only after bind has filled it.
        setContentView(R.layout.activity_rv_defalt);
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        initView();
        initDate();
    }

    private void initView() {
        // Each row is one map from the response. Only its bankName value is shown, passed through
        // StringUtils.toString before setText.
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String,String>, BaseViewHolder>(R.layout.item_fenhongdanju) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Map<String,String> item) {
                helper.setText(R.id.bank_name, StringUtils.toString(item.get("bankName")));
            }
        });

        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(RvFenHongDanJuActivity.this,AddBankCarActivity.class);
                // position indexes the List field, which is the same list handed to setNewData, so
                // the row tapped and the map read line up.
                intent.putExtra("bankName",List.get(position).get("bankName"));
                intent.putExtra("tableIndex",List.get(position).get("tableIndex"));
                intent.putExtra("bankVisible",List.get(position).get("bankVisible"));
                // The three extras go back with result code 10086, and finish then returns to the
                // screen that started this one.
                setResult(10086,intent);
                finish();
            }
        });
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down only hides the spinner; the bank list is not requested again.
                rvContent.setRefreshing(false);
            }
        });

        GetBank();
    }

    /**
     * Holds the rows from the last successful non-empty response. It is null until one arrives and
     * is left unchanged when the server returns an empty array.
     */
    private List<Map<String,String>> List;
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
     * On confirm, the dialog calls AppManager's finishAllActivity, clears Infos and opens
     * LoginActivity. The isFinishing check skips showing it on a closing activity, and any
     * exception from show is only logged.
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(RvFenHongDanJuActivity.this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示").setContentText(rspmsg).setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                AppManager.getAppManager().finishAllActivity();
                Infos.CleanData();

                Intent intent = new Intent(RvFenHongDanJuActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        try {
            if (!this.isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }

    }

    /**
     * Requests Urls.getBank through HttpUtil.mGet with userId as the only parameter. The reply's
     * code field decides which branch below runs.
     */
    private void GetBank() {
        try {
            RequestParams requestParams = new RequestParams();
            requestParams.put("userId", Infos.userId);
            HttpUtil.mGet(RvFenHongDanJuActivity.this, Urls.getBank,requestParams, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)){
                            // After AESUtils.decry, data is JSON array text. The exact text "[]"
                            // means no rows: the handler passes a no-data message to T.ss and
                            // returns, keeping the current list.
                            String data=AESUtils.decry(response.getString("data"));
                            Log.d("Jsondata",data.toString());
                            if (data.equals("[]")){
                                T.ss("查无数据");
                                return;
                            }

                            // Parses the array into a list of string maps, one per row, replacing
                            // the previous list before the adapter gets it.
                            List=JSON.parseObject(data.toString(),
                                    new TypeToken<List<Map<String, String>>>(){}.getType());

                            rvContent.setNewData(List);

                        }else if(response.getString("code").equals(Infos.tokenFail)){
                            // A tokenFail code goes to reLogin. Any other non-success code passes
                            // the server's msg to T.ss.
                            reLogin();
                        }else {
                            T.ss(response.getString("msg"));
                        }
                    }catch (Exception e){
                        // Decode or parse errors are only logged, so the list on screen stays as
                        // it was.
                        e.printStackTrace();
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

                // showLoadingDialog runs when the request starts. dismissLoadingDialog is called
                // from both onFinish and onFailure.
                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                }
            });
        } catch (Exception c) {
            c.printStackTrace();
        }
    }



}
