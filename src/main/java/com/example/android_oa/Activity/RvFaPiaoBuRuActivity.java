/*
 * Lists the supplementary invoice records of one batch. onCreate binds the title bar and list, and
 * initView reads batchNo from the intent and sets up the adapter before calling GetDate. GetDate
 * posts the encrypted batchNo to the fixed endpoint Urls.getFpBl. The decrypted data is then a
 * JSON array that becomes the list rows directly, with no totals. A loading dialog covers the
 * request from onStart until onFinish or onFailure.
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

public class RvFaPiaoBuRuActivity extends BasicActivity implements View.OnClickListener {

    /**
     * Overwritten in initView by the intent extra, which is null if the extra is absent.
     */
    private String         batchNo = "";

    @Bind(R.id.reg_back)
    CommonTitleBar         regBack;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView        rvContent;

    /**
     * Holds the rows of the last successful reply, the same list passed to setNewData.
     */
    private List<Map<String,String>> List;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rv_defalt);
        // Must run after setContentView and before regBack or rvContent is used, because it
        // assigns both fields through the generated ViewBinder.
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this,true);
        regBack.setOnClickListener(this);
        regBack.setActName("发票补录信息");
        initView();
        initDate();
    }

    private void initView() {
        batchNo = getIntent().getStringExtra("batchNo");

        // Each row is one record map from the decrypted array; convert fills four text views of
        // item_fapiao_bulu from its fpzj* keys.
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_fapiao_bulu) {

            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, Map<String, String> o) {
                baseViewHolder.setText(R.id.fpbh, StringUtils.toString(o.get("fpzjFpbh")));
                baseViewHolder.setText(R.id.date, StringUtils.toString(o.get("fpzjZdrq")));
                baseViewHolder.setText(R.id.tv_buluren, StringUtils.toString(o.get("fpzjCzry")));
                // The label depends only on whether fpzjSfdq reads exactly "true". For example,
                // "true" gives "当期补录", while "false" or any other text gives "往期补录".
                baseViewHolder.setText(R.id.bululeixing,
                        StringUtils.toString(o.get("fpzjSfdq")).equals("true")?"当期补录":"往期补录");

            }
        });

        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
        // Pull-to-refresh only stops the spinner; rows come only from the GetDate call in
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
     * Confirming the dialog finishes all activities tracked by AppManager, clears Infos data and
     * starts LoginActivity. The dialog is shown only if the activity is not finishing.
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        Intent intent = new Intent(RvFaPiaoBuRuActivity.this, LoginActivity.class);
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
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(RvFaPiaoBuRuActivity.this, Urls.getFpBl, entity,"application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)){
                             // Decrypted once and reused for both the empty check and the parse.
                             String buLuData = AESUtils.decry(response.getString("data"));
                            // An exact "[]" clears the list and shows the no-data toast. Any other
                            // text is parsed as an array of record maps.
                            if (buLuData .equals("[]")) {
                                rvContent.setNewData(null);
                                T.ss("查无数据");
                                return;
                            }
                            // The TypeToken only supplies List<Map<String,String>> as the target
                            // type; fastjson parses the text. Invalid JSON throws into the catch
                            // below.
                            List = JSON
                                    .parseObject(buLuData.toString(),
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
                    // An HTTP failure shows no message; the loading dialog is closed here and
                    // again in onFinish.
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
                    // The loading dialog opens when the request starts; onFinish closes it for
                    // both outcomes.
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
