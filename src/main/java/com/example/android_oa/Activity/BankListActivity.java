/*
 * Shows the user's banks and hands the chosen one back to the calling screen. onCreate binds the
 * views, then initView sets up a one-line-per-bank adapter and the click and pull-to-refresh
 * handlers, and calls GetBank. GetBank fetches this user's banks while a loading dialog is shown,
 * decrypts the data field and gives the parsed list to the recycler view. The same bankList object
 * feeds both the adapter and the click handler, so list positions match. A token-failure code
 * sends the user back to login through the base class.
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
 * 银行卡列表
 */
public class BankListActivity extends BasicActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate and null until then; it wraps a refresh layout around
     * a recycler view with its own adapter.
     */
    @Bind(R.id.rv_bank)
    SwipeRefreshRecyclerView rvBank;
    /**
     * Rows from the server as string maps; the click handler reads the bankName, tableIndex and
     * bankVisible keys. It stays null until the first non-empty successful load, and each load
     * replaces it whole.
     */
    private List<Map<String, String>> bankList;
    @Bind(R.id.reg_back)
    CommonTitleBar regBack;

    /***********
     * 生命周期
     ************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        // Must run after setContentView so the IDs exist, and before anything touches regBack or
        // rvBank, which are null until it runs.
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);

        // initView also starts the network load, so the views have to be bound before this call.
        initView();
        initDate();
    }



    private void initDate() {}

    private void initView() {
        // Each row uses the bank_adapter layout and shows only the bankName value.
        rvBank.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.bank_adapter) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Map<String, String> item) {
                helper.setText(R.id.bank_name, StringUtils.toString(item.get("bankName")));
            }
        });
        rvBank.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies three fields of the tapped row into the result. position indexes bankList
                // directly because that same list was passed to setNewData.
                Intent intent = new Intent(BankListActivity.this, AddBankCarActivity.class).putExtra("bankName", bankList.get(position).get("bankName")).putExtra("tableIndex", bankList.get(position).get("tableIndex")).putExtra("bankVisible", bankList.get(position).get("bankVisible"));
                // The caller has to match result code 10086 to read these extras; finish() closes
                // this screen so the result is delivered.
                setResult(10086, intent);
                finish();
            }
        });
        rvBank.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner at once; it does not reload the list.
                rvBank.setRefreshing(false);
            }
        });
        GetBank();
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

    /***********
     * 生命周期end
     ************/

    @Override
    public void onClick(View v) {
    }

    /**
     * 弹窗提示并重新登录
     *
     * @param rspmsg
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(BankListActivity.this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示").setContentText(rspmsg).setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                AppManager.getAppManager().finishAllActivity();
                Infos.CleanData();
                Intent mIntent = new Intent(BankListActivity.this, LoginActivity.class);
                startActivity(mIntent);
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
     * 获取银行卡
     */
    private void GetBank() {
        try {
            RequestParams mRequestParams = new RequestParams();
            mRequestParams.put("userId", Infos.userId);
            // The handler runs onStart (show dialog), then onSuccess or onFailure, then onFinish
            // (hide dialog).
            HttpUtil.mGet(this, Urls.getBank, mRequestParams, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // Three outcomes: the success code decrypts and shows the data, the
                        // token-failure code forces a new login, and any other code shows the
                        // server's msg text as a toast.
                        if (response.get("code").equals(Infos.Success)) {
                            // The data field is encrypted; the decrypted text is a JSON array of
                            // bank objects.
                            String data = AESUtils.decry(response.getString("data"));
                            Log.d("Jsondata",data.toString());
                            // The exact text "[]" means no banks: a toast is shown and the current
                            // list stays as it is.
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                            } else {
                                // fastjson accepts the Gson TypeToken here because both work with
                                // java.lang.reflect.Type, giving a List of string maps.
                                bankList = JSON.parseObject(data.toString(), new TypeToken<List<Map<String, String>>>() {
                                }.getType());
                                rvBank.setNewData(bankList);
                            }
                        } else if (response.getString("code").equals(Infos.tokenFail)) {
                            // The no-argument reLogin in BasicActivity clears stored data and
                            // closes all tracked activities before opening login.
                            reLogin();
                        } else {
                            T.ss(response.getString("msg"));
                        }

                    } catch (Exception e) {
                        // Any decrypt or parse error is only printed; the list keeps its earlier
                        // contents.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // The dialog is dismissed both here and in onFinish; the second call does
                    // nothing because dismissLoadingDialog has already set the field to null.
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
                    showLoadingDialog();
                }


            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
