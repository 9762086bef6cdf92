/*
 * Shows the invoices of one batch together with their three totals. initView reads the batch
 * number and a type label from the launching intent, uses the label to choose the endpoint that
 * GetDate posts to, attaches the row adapter and then calls GetDate. GetDate sends the batch
 * number and the label AES-encrypted inside a JSON wrapper. On a success code it decrypts the
 * reply, writes the totals into three text views and hands the invoice rows to the list, and it
 * clears the list when the reply holds an empty array.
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

/**
 * 说明：代付发票信息
 */

public class RvDaiFuFaPiaoActivity extends BasicActivity implements View.OnClickListener {
    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    @Bind(R.id.jehj)
    TextView jehj;
    @Bind(R.id.sehj)
    TextView sehj;
    @Bind(R.id.jshj)
    TextView jshj;
    /**
     * Both start as empty strings but are overwritten in initView by the intent extras, which are
     * null when an extra is missing.
     */
    private String batchNo = "";
    private String splxName = "";
    /**
     * Endpoint for GetDate, chosen in initView from splxName; a label that no branch assigns
     * leaves it null.
     */
    private String Url;
    /**
     * Invoice rows from the last parsed reply, one string map each.
     */
    private List<Map<String, String>> List;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daifu_fapiaoxinxi);
        // bind must run before the title bar and list are used below, since the fields are null
        // until then.
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        regBack.setActName("发票信息");
        initView();
        initDate();
    }

    private void initView() {
        batchNo = getIntent().getStringExtra("batchNo");
        splxName = getIntent().getStringExtra("splxName");
        // Each comparison goes through StringUtils.toString(splxName), and the first branch whose
        // label matches wins; the labels in the empty branches leave Url unassigned.
        if (StringUtils.toString(splxName).equals("入职") || StringUtils.toString(splxName).equals("离职")) {

        } else if (StringUtils.toString(splxName).equals("收款")) {
            Url = Urls.getSK;
        } else if (StringUtils.toString(splxName).equals("付款")) {
            Url = Urls.getFK;
        } else if (StringUtils.toString(splxName).equals("成本审核") || StringUtils.toString(splxName).equals("凭证审核")
                || StringUtils.toString(splxName).equals("入股申请") || StringUtils.toString(splxName).equals("退股申请")) {

        } else if (StringUtils.toString(splxName).equals("入股收款")) {
            Url = Urls.getRGSKBX;
        } else if (StringUtils.toString(splxName).equals("往来付款")) {
            Url = Urls.getWLFK;
        } else if (StringUtils.toString(splxName).equals("往来收款")) {
            Url = Urls.getWLSK;
        } else if (StringUtils.toString(splxName).equals("请付单据")) {
            Url = Urls.getQFDJ;
        } else if (StringUtils.toString(splxName).equals("代付单据")) {
            Url = Urls.getDFDJ;
        } else if (StringUtils.toString(splxName).equals("分红单据") || StringUtils.toString(splxName).equals("转正")
                || StringUtils.toString(splxName).equals("内部调动") || StringUtils.toString(splxName).startsWith("跨店调")
                || StringUtils.toString(splxName).equals("加薪") || StringUtils.toString(splxName).equals("晋升")) {

        } else if (StringUtils.toString(splxName).equals("付款制单")) {

        }
        // convert copies eight values of each row map into the item layout's text views, passing
        // each through StringUtils.toString first.
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_daifu_fapiao) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.fpbh, StringUtils.toString(map.get("fkbxfpFpbh")));
                holder.setText(R.id.date, StringUtils.toString(map.get("fkbxfpFprq")));
                holder.setText(R.id.tv_fpje, StringUtils.toString(map.get("fkbxfpFpje")));
                holder.setText(R.id.tv_fpse, StringUtils.toString(map.get("fkbxfpFpse")));
                holder.setText(R.id.tv_jshj, StringUtils.toString(map.get("jshj")));
                holder.setText(R.id.fplx, StringUtils.toString(map.get("fkbxfpFplx")));
                holder.setText(R.id.qfmd, StringUtils.toString(map.get("qfmd")));
                holder.setText(R.id.djbh, StringUtils.toString(map.get("djbh")));
            }
        });
        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Pulling to refresh only hides the spinner again; the data is requested only once, from
        // initView.
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvContent.setRefreshing(false);
            }
        });

        // Called last, so that batchNo, splxName and Url are set and the adapter is attached
        // before the request goes out.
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
        SweetAlertDialog sad = new SweetAlertDialog(RvDaiFuFaPiaoActivity.this,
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
                        Intent intent = new Intent(RvDaiFuFaPiaoActivity.this, LoginActivity.class);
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
     * Unlike the document list, the encrypted payload also carries "type" set to splxName, and it
     * is posted to whichever Url initView chose. An exception while building the body is printed,
     * and no request is sent.
     */
    private void GetDate() {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("batchNo", batchNo);
            data.put("type", splxName);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Url, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // The raw code value is compared with Infos.Success; a token-failure code
                        // shows nothing, and any other code shows the server's msg as a toast.
                        if (response.get("code").equals(Infos.Success)) {
                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                // An empty array "[]" clears the list through setNewData(null)
                                // before the toast, while the three totals keep their earlier
                                // text.
                                rvContent.setNewData(null);
                                T.ss("查无数据");
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(AESUtils.decry(response.getString("data")));
                            // The decrypted object must carry fpje, fpse and jshj besides the
                            // fkbxfpto array; getString throws when a key is missing, and the
                            // catch below then shows its toast after any totals already written.
                            jehj.setText(jsonObject.getString("fpje"));
                            sehj.setText(jsonObject.getString("fpse"));
                            jshj.setText(jsonObject.getString("jshj"));
                            // fastjson parses the fkbxfpto array into a list of string maps, using
                            // the Type taken from the Gson TypeToken subclass.
                            List = JSON.parseObject(jsonObject.getJSONArray("fkbxfpto").toString(), new TypeToken<List<Map<String, String>>>() {
                            }.getType());
                            rvContent.setNewData(List);
                        } else if (!response.getString("code").equals(Infos.tokenFail)) {
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On a parse failure the list keeps the rows it showed before.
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
                    // onFinish follows either outcome, so the loading dialog is closed after a
                    // success as well as after a failure.
                    dismissLoadingDialog();
                }

                @Override
                public void onStart() {
                    super.onStart();
                    // Shows the loading dialog as the request starts; the matching dismiss runs in
                    // onFinish.
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
