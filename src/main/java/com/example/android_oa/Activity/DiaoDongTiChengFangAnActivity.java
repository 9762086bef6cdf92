/*
 * Loads the adjustFaBaseList rows for one batch and shows four tcfa fields of each row in a
 * swipe-refresh list. onCreate binds the views and sets the title. initView then reads the intent
 * extras, picks the endpoint from the "type" extra, attaches the row adapter and calls GetDate.
 * GetDate posts an AES-wrapped request holding batchNo and splxName. Its handler decrypts the
 * reply and hands the rows to the list, and shows a loading dialog from onStart until onFinish.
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

public class DiaoDongTiChengFangAnActivity extends BasicActivity implements View.OnClickListener {
    /**
     * Rows from the last successful parse of adjustFaBaseList, which are passed to
     * rvContent.setNewData.
     */
    private List<Map<String,String>> List;
    /**
     * Endpoint used by GetDate. initView chooses it from the type extra, so it has to be set
     * before GetDate runs.
     */
    private String url;

    @Override
    public void onClick(View v) {
    }
    /**
     * 提成方案
     */
    /**
     * 头部标题
     */
    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    /**
     * Raw "type" extra, used only to choose url.
     */
    private String type;
    /**
     * initView replaces these empty defaults with the intent extras before GetDate puts them in
     * the request as batchNo and type.
     */
    private String batchNo = "";
    private String splxName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diaodong_tichengfangan);
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        regBack.setActName("提成方案");
        // initView sets up the list and also starts the first request, so the views have to be
        // bound before it runs. initDate, called after it, does nothing.
        initView();
        initDate();
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        // The comparisons are exact string matches. 内部调动 selects Urls.getjust1, 跨店调入 selects
        // Urls.getjust2, and any other value, including one with extra spaces, falls back to
        // Urls.getjust.
        if (type.equals("内部调动")){
            url = Urls.getjust1;
        }else if (type.equals("跨店调入")){
            url = Urls.getjust2;
        }else {
            url = Urls.getjust;
        }
        batchNo = getIntent().getStringExtra("batchNo");
        splxName = getIntent().getStringExtra("splxName");
        // Each row fills four views from the map keys tcfaMc, tcfaBasefalxname, tcfaChecked and
        // tcfaBz, and passes each value through StringUtils.toString first.
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_tichengfangan) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Map<String, String>  item) {
                helper.setText(R.id.fanganmingcheng, StringUtils.toString(item.get("tcfaMc")));
                helper.setText(R.id.jisuanxiangmu, StringUtils.toString(item.get("tcfaBasefalxname")));
                helper.setText(R.id.fanganzhuangtai, StringUtils.toString(item.get("tcfaChecked")));
                helper.setText(R.id.beizhu,StringUtils.toString( item.get("tcfaBz")));
            }
        });
        // Row taps are accepted but do nothing.
        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Pull-to-refresh only stops the spinner. No request is made, so the list keeps what
        // GetDate last set.
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvContent.setRefreshing(false);
            }
        });
        // Runs last, so url, batchNo and splxName are already read from the intent.
        GetDate();
    }

    private void initDate() {
    }

    @Override
    public void initTitleBar(int statusBarColor) {
        super.initTitleBar(statusBarColor);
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
     * Success-style dialog. Its confirm button dismisses it, calls AppManager's finishAllActivity
     * and Infos.CleanData, then starts LoginActivity. The dialog is shown only while this activity
     * is not finishing.
     */
    private void showMsg(String msg) {
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示").setContentText(msg).setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        Intent intent = new Intent(DiaoDongTiChengFangAnActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
        try {
            if (!DiaoDongTiChengFangAnActivity.this.isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The body is {"req": AESUtils.encry(inner JSON)}. The inner JSON holds batchNo and a type
     * taken from splxName. It is sent as UTF-8 application/json to url through HttpUtil.mPost.
     */
    private void GetDate() {
        try {
            JSONObject json = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("batchNo", batchNo);
            data.put("type",splxName);
            json.put("req", AESUtils.encry(data.toString()));

            ByteArrayEntity entity = new ByteArrayEntity(json.toString().getBytes("UTF-8"));
            HttpUtil.mPost(DiaoDongTiChengFangAnActivity.this,url, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // code is compared with equals against Infos.Success. A code of a
                        // different Java type, for example a number against a string, does not
                        // match even if it prints the same.
                        if (response.get("code").equals(Infos.Success)) {
                            String jsonstring =AESUtils.decry(response.getString("data")) ;
                            // Only the exact text [] clears the list. Any other text has to be an
                            // object holding adjustFaBaseList, or the catch below runs.
                            if (jsonstring.equals("[]")) {
                                rvContent.setNewData(null);
                                T.ss("查无数据");
                                return;
                            }
                            JSONObject jsonObject =new JSONObject(jsonstring);
                            // fastjson parses the array with the Type captured by Gson's
                            // TypeToken, which gives a List of String maps.
                            List =  JSON.parseObject(jsonObject.getJSONArray("adjustFaBaseList").toString(),new TypeToken<List<Map<String, String>>>(){}.getType());
                            rvContent.setNewData(List);
                        } else {
                            // A token-failure code gets no message here. Every other code passes
                            // the server msg to T.ss and leaves the list unchanged.
                            if (!response.getString("code").equals(Infos.tokenFail)) {
                                T.ss(response.getString("msg"));
                            }
                        }
                    } catch (Exception e) {
                        // Parse errors and missing keys show a toast, and the list keeps its
                        // previous rows.
                        e.printStackTrace();
                        T.ss("数据解析失败");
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

                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            // Reached if building the JSON or encoding the body fails. No request is sent and the
            // loading dialog is never opened.
            e.printStackTrace();
        }
    }

}
