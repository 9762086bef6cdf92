/*
 * Shows one receipt: header text views are filled from intent extras, and the receipt's line items
 * are fetched from the server and listed. onCreate binds views and runs initView to fill the
 * header and set up the list adapter, then calls getDetail with the "receiptNo" extra. getDetail
 * posts an AES-encrypted JSON request, decrypts the response's data, and hands the parsed rows to
 * the list. A token-failure code calls reLogin, and other codes toast the server's msg. A loading
 * dialog covers the request from start to finish.
 */
package com.example.android_oa.Activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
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

public class RuKuDetailActivity extends BasicActivity {

    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;

    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;

    @Bind(R.id.czsj)
    TextView czsj;
    @Bind(R.id.czje)
    TextView czje;
    @Bind(R.id.gys)
    TextView gys;
    @Bind(R.id.zs)
    TextView zs;
    @Bind(R.id.rs)
    TextView rs;
    @Bind(R.id.zj)
    TextView zj;
    @Bind(R.id.rj)
    TextView rj;
    @Bind(R.id.report_date)
    TextView reportDate;
    @Bind(R.id.tv_djlx)
    TextView tvDjlx;
    @Bind(R.id.tv_mendian)
    TextView tvMendian;
    /**
     * Rows from the last successful response; each map is one line item, read by the adapter
     * through its name, unit, num, price, pay and store keys.
     */
    private List<Map<String, String>> detailList;
    private List<Map<String, String>> BankCarList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruku_detail);
        // Binding must come after setContentView so the views exist, and before initView, which
        // uses every bound field.
        ButterKnife.bind(this);
        initView();
        // The same "receiptNo" extra shown in czsj is the key sent to the server, so header and
        // line items describe one receipt.
        getDetail(getIntent().getStringExtra("receiptNo"));
    }


    private void initView() {

        // Header values come straight from extras; a missing extra yields null, which a TextView
        // shows as empty text.
        czsj.setText(getIntent().getStringExtra("receiptNo"));
        czje.setText(getIntent().getStringExtra("date"));
        gys.setText(getIntent().getStringExtra("apply"));
        tvMendian.setText(getIntent().getStringExtra("StoreJc"));
        tvDjlx.setText(getIntent().getStringExtra("Type"));
        CommonTitleBar.setActName("查看明细");
        CommonTitleBar.setCanClickDestory(this, true);
        // Each row shows name, "unit/num", price, pay and store, every value passed through
        // StringUtils.toString; for example unit "box" and num "3" display as "box/3".
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_ruku_detail) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> info) {
                holder.setText(R.id.tv_cailiao, StringUtils.toString(info.get("name")));
                holder.setText(R.id.ds, StringUtils.toString(info.get("unit")) + "/" + StringUtils.toString(info.get("num")));
                holder.setText(R.id.zs_rs, StringUtils.toString(info.get("price")));
                holder.setText(R.id.je, StringUtils.toString(info.get("pay")));
                holder.setText(R.id.ck, StringUtils.toString(info.get("store")));
            }
        });
        // Taps on a row are accepted but do nothing.
        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Pull-to-refresh only stops the spinner and does not refetch, so the list changes only
        // through the getDetail call in onCreate.
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvContent.setRefreshing(false);
            }
        });
    }

    /**
     * Shows rspmsg in a success-style dialog that closes on confirm. show is skipped while the
     * activity is finishing, and any exception from show is only logged.
     */
    private void showMsg(String rspmsg) {

        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示").setContentText(rspmsg).setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        try {
            if (!isFinishing())
                sad.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getDetail(String receiptNo) {
        try {
            // data is the plain request; Data wraps its encrypted string under "req", so the body
            // sent is {"req": ciphertext}.
            JSONObject data = new JSONObject();
            JSONObject Data = new JSONObject();
            data.put("receiptNo", receiptNo);
            Data.put("req", AESUtils.encry(data.toString()));
            // The body is encoded as UTF-8 for the application/json content type; getBytes and the
            // JSON puts can throw, which the outer catch only logs, and then no request is sent.
            ByteArrayEntity entity = new ByteArrayEntity(Data.toString().getBytes("UTF-8"));
            HttpUtil.Post(this, Urls.receiptDetail, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // Only the success code leads to decrypting "data"; the token-failure
                        // branch compares code as a string.
                        if (response.get("code").equals(Infos.Success)) {
                            String dataArrs = AESUtils.decry(response.getString("data"));
                            Log.d("Jsondata", dataArrs.toString());
                            // A decrypted payload of exactly "[]" means no line items: a toast is
                            // shown and the list is left as it was.
                            if (dataArrs.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            // fastjson parses the decrypted text into a list of string maps, using
                            // the Type from a Gson TypeToken; each map becomes one row.
                            detailList = JSON.parseObject(dataArrs.toString(), new
                                    TypeToken<List<Map<String, String>>>() {
                                    }.getType());
                            rvContent.setNewData(detailList);

                        } else if (response.getString("code").equals(Infos.tokenFail)) {

                            reLogin();
                        } else
                            T.ss(response.getString("msg"));
                    } catch (Exception e) {
                        // Any exception from missing keys, decryption or parsing is only logged;
                        // no toast appears and the list keeps its previous rows.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // Dismisses the loading dialog when the request fails.
                    dismissLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // onFinish follows both success and failure in this handler, so the dialog is
                    // closed after every completed request.
                    dismissLoadingDialog();
                }

                @Override
                public void onStart() {
                    super.onStart();
                    // The loading dialog appears before the request is sent.
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
