/*
 * Shows the invoices of one approval batch, with three totals at the bottom. onCreate inflates the
 * layout and binds the views. initView then reads batchNo and splxName from the intent and uses
 * splxName to choose the endpoint Url. It then sets up the list adapter and calls GetDate. GetDate
 * posts an AES-encrypted request and fills the totals and rows from the decrypted reply. A loading
 * dialog covers the request from onStart until onFinish or onFailure.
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

public class RvFaPiaoActivity extends BasicActivity implements View.OnClickListener {

    /**
     * Both fields are overwritten in initView by getStringExtra, which returns null when the extra
     * is absent. That is why comparisons on splxName go through StringUtils.toString.
     */
    private String batchNo = "";
    private String splxName = "";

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
     * Chosen in initView from splxName before GetDate posts to it. Branches that hold only a
     * comment leave it as it is.
     */
    private String Url;

    /**
     * Holds the rows of the last successful reply. This is the same list instance that is handed
     * to the adapter with setNewData.
     */
    private List<Map<String, String>> List;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fapiaoxinxi);
        // Fills the @Bind fields through the generated ViewBinder. It must follow setContentView
        // and precede every use of regBack and rvContent below.
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        regBack.setActName("发票信息");
        // initView already starts the request, so the request goes out before initDate runs.
        initView();
        initDate();
    }

    private void initView() {
        batchNo = getIntent().getStringExtra("batchNo");
        splxName = getIntent().getStringExtra("splxName");
        // The first matching branch wins. The startsWith test matches any type name that begins
        // with "跨店调". For example, splxName "收款" sets Url to Urls.getSK, and "往来收款" sets Url to
        // Urls.getWLSK.
        if (StringUtils.toString(splxName).equals("入职") || StringUtils
                .toString(splxName).equals("离职")) {
            // no Url for these types
        } else if (StringUtils.toString(splxName).equals("收款")) {

            Url = Urls.getSK;

        } else if (StringUtils.toString(splxName).equals("付款")) {
            //付款
            Url = Urls.getFK;

        } else if (StringUtils.toString(splxName).equals("成本审核") || StringUtils
                .toString(splxName).equals("凭证审核") || StringUtils.toString(splxName)
                .equals("入股申请") || StringUtils.toString(splxName).equals("退股申请")) {
            // no Url for these types

        }  else if (StringUtils.toString(splxName).equals("入股收款")) {
            //入股收款
            Url = Urls.getRGSKBX;

        } else if (StringUtils.toString(splxName).equals("往来付款")) {
            //往来付款
            Url = Urls.getWLFK;
        } else if (StringUtils.toString(splxName).equals("往来收款")) {
            //WLSK
            Url = Urls.getWLSK;

        } else if (StringUtils.toString(splxName).equals("请付单据")) {
            //请付单据
            Url = Urls.getQFDJ;
        } else if (StringUtils.toString(splxName).equals("代付单据") || StringUtils
                .toString(splxName).equals("分红单据") ||StringUtils
                .toString(splxName).equals("转正") || StringUtils
                .toString(splxName).equals("内部调动") ||StringUtils
                .toString(splxName).startsWith("跨店调") || StringUtils
                .toString(splxName).equals("加薪") ||StringUtils
                .toString(splxName).equals("晋升")){
            // no Url for these types
        } else if (StringUtils.toString(splxName).equals("付款制单")) {
            // no Url for this type
        }

        // Each row is one invoice map taken from the reply's fkbxfpto array. convert copies six of
        // its values, each passed through StringUtils.toString, into the text views of
        // item_fapiao_type_all.
        rvContent.bindAdapter(new LinearLayoutManager(this), new
                BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R
                        .layout.item_fapiao_type_all) {

                    @Override
                    protected void convert(@NonNull BaseViewHolder
                                                   baseViewHolder, Map<String,
                            String> o) {
                        baseViewHolder.setText(R.id.fpbh, StringUtils.toString(o
                                .get("fkbxfpFpbh")));
                        baseViewHolder.setText(R.id.date, StringUtils.toString(o
                                .get("fkbxfpFprq")));
                        baseViewHolder.setText(R.id.tv_fpje, StringUtils
                                .toString(o.get("fkbxfpFpje")));
                        baseViewHolder.setText(R.id.tv_fpse, StringUtils.toString(o
                                .get("fkbxfpFpse")));
                        baseViewHolder.setText(R.id.tv_jshj, StringUtils.toString(o
                                .get("jshj")));
                        baseViewHolder.setText(R.id.fplx, StringUtils.toString(o
                                .get("fkbxfpFplx")));
                    }
                });

        rvContent.setOnItemClickListener(new BaseQuickAdapter
                .OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View
                    view, int i) {

            }
        });
        // Pull-to-refresh only stops the spinner straight away. Rows are loaded by the single
        // GetDate call at the end of initView.
        rvContent.setOnRefreshing(new SwipeRefreshLayout
                .OnRefreshListener() {

            @Override
            public void onRefresh() {
                rvContent.setRefreshing(false);
            }
        });
        // Must run after the branches above, because the request goes to the Url they chose.
        GetDate();
    }

    private void initDate() {

    }



    @Override
    public void initTitleBar(int allBackGroundColor) {
        super.initTitleBar(allBackGroundColor);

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
     * Builds a success-style dialog with a single confirm button. Confirming closes every activity
     * tracked by AppManager, clears Infos data and opens LoginActivity. The dialog is shown only
     * while the activity is not finishing, and any exception from show is printed rather than
     * thrown.
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        // Activities are finished before the login screen is started, so
                        // LoginActivity is not among those that finishAllActivity closes here.
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        Intent intent = new Intent(RvFaPiaoActivity.this, LoginActivity.class);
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
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     *
     * 获取数据
     *
     */


    private void GetDate() {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("batchNo", batchNo);
            data.put("type", splxName);
            // Only the inner object is encrypted; the outer key req stays plain JSON.
            req.put("req",AESUtils.encry(data.toString()));
            // Encodes as UTF-8 so that the Chinese type names survive. An encoding or JSON error
            // here lands in the outer catch, and then no request is sent.
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(RvFaPiaoActivity.this, Url, entity,"application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // A non-success code shows the server's msg. The exception is the
                        // token-failure code, which shows nothing here.
                        if (response.get("code").equals(Infos.Success)){
                            // A decrypted payload of exactly "[]" means the batch has no invoices.
                            // In that case the list is cleared and the no-data toast is shown
                            // instead of parsing.
                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                rvContent.setNewData(null);
                                T.ss("查无数据");
                                return;
                            }
                            // Any other payload must be an object with the totals fpje, fpse and
                            // jshj plus the array fkbxfpto. A missing key throws, and the catch
                            // below handles it. The data field is decrypted a second time here.
                            JSONObject dataObject = new JSONObject(AESUtils.decry(response.getString("data")));
                            jehj.setText(dataObject.getString("fpje"));
                            sehj.setText(dataObject.getString("fpse"));
                            jshj.setText(dataObject.getString("jshj"));
                            // The Gson TypeToken only supplies the generic type
                            // List<Map<String,String>>; fastjson does the actual parsing of the
                            // array text into row maps.
                            List = JSON
                                    .parseObject(dataObject.getJSONArray("fkbxfpto").toString(),
                                            new TypeToken<List<Map<String, String>>>() {}.getType());
                            rvContent.setNewData(List);
                        }else if (!response.getString("code").equals(Infos.tokenFail)){
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        T.ss("数据解析失败");
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // An HTTP failure shows no message; it only closes the loading dialog, which
                    // onFinish also closes.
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
                    // Shown when the request starts and closed in onFinish, so it covers the whole
                    // request whether the request succeeds or fails.
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
