/*
 * Lets the user pick one entry from a list fetched for the current user, then returns that entry
 * to the caller. initView attaches an adapter that shows bankName and starts GetBank. GetBank
 * sends userId with a GET, decrypts the data field and parses it into the List field. Tapping a
 * row copies that row's bankName, tableIndex and bankVisible into an Intent, sets it as the result
 * with code 10086 and finishes.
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

public class RvRuGuShouKuanActivity extends BasicActivity implements View.OnClickListener {
    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    /**
     * Set only when a non-empty reply is parsed. Row clicks index into it, and the positions match
     * because the same list is passed to setNewData.
     */
    private List<Map<String, String>> List;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rv_defalt);
        // Must run before regBack or rvContent is touched, since both are null until bound.
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        initView();
        initDate();
    }

    private void initView() {
        rvContent.bindAdapter(new LinearLayoutManager(this),
                new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_rugushoukuan) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder holder, Map<String, String> s) {
                        // Each row shows only bankName; tableIndex and bankVisible stay in List
                        // for the click handler.
                        holder.setText(R.id.bank_name, StringUtils.toString(s.get("bankName")));
                    }

                });
        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows exist only after GetBank has set both List and the adapter, so position
                // always points into List here.
                Intent intent = new Intent(RvRuGuShouKuanActivity.this, AddBankCarActivity.class);
                intent.putExtra("bankName", List.get(position).get("bankName"));
                intent.putExtra("tableIndex", List.get(position).get("tableIndex"));
                intent.putExtra("bankVisible", List.get(position).get("bankVisible"));
                // The caller reads the choice under result code 10086. setResult has to come
                // before finish for the result to be delivered.
                setResult(10086, intent);
                RvRuGuShouKuanActivity.this.finish();
            }

        });
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing only clears the spinner; the list is not fetched again.
                rvContent.setRefreshing(false);
            }
        });
        GetBank();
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
     * Builds a dialog whose confirm button closes all activities, clears Infos and opens
     * LoginActivity. The dialog is shown only while the activity is not finishing.
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).
                setTitleText("提示").
                setContentText(rspmsg).
                setConfirmText("确定").
                setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        Intent intent = new Intent(RvRuGuShouKuanActivity.this, LoginActivity.class);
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
        }
    }

    //银行列表
    private void GetBank() {
        try {
            RequestParams requestParams = new RequestParams();
            // Infos.userId goes as a plain query parameter; only the reply's data field is
            // encrypted.
            requestParams.put("userId", Infos.userId);
            HttpUtil.mGet(this, Urls.getBank, requestParams, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(response.getString("data"));
                            Log.d("Jsondata", data.toString());
                            // An exact [] means no entries; List and the adapter then keep their
                            // previous contents.
                            if (data.equals("[]")) {
                                com.example.android_oa.Utils.T.ss("查无数据");
                            } else {
                                // The decrypted text is a top-level array parsed straight into
                                // rows, with the TypeToken giving the generic type.
                                List = JSON.parseObject(data.toString(), new TypeToken<List<Map<String, String>>>() {
                                }.getType());
                                rvContent.setNewData(List);
                            }
                        } else {
                            // A tokenFail code goes to reLogin; any other code shows the server's
                            // msg.
                            if (response.getString("code").equals(Infos.tokenFail)) {
                                reLogin();
                            } else {
                                com.example.android_oa.Utils.T.ss(response.getString("msg"));
                            }
                        }
                    } catch (Exception e) {
                        // Decrypt or parse errors are only printed, so the list stays as it was
                        // and nothing is shown.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // onFinish runs after this as well, so the loading dialog is dismissed from
                    // both places on failure.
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
                    // The loading dialog appears as the request starts and is closed in onFinish.
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            // Errors while building the parameters or starting the request are only printed.
            e.printStackTrace();
        }
    }

}
