/*
 * Shows accounting detail rows for one batch, as either receipts or payments depending on the type
 * extra. initView reads the type, batchNo and splxName extras, picks the endpoint, sets up the
 * adapter and starts GetDate. GetDate posts a request wrapped by AESUtils.encry. Its handler
 * decodes the reply, takes the comeCollectHj array and stores it in the List field for the
 * adapter. The type field is read again for every row to choose which set of keys to display.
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
 * <p/>
 * 会计信息
 * <p/>
 */

public class RvKuaiJiXinXiActivity extends BasicActivity implements View.OnClickListener {
    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    /**
     * type selects the endpoint and the row keys, while batchNo and splxName go into the request
     * body. All three are overwritten from intent extras in initView.
     */
    private String type,batchNo="",splxName="";
    /**
     * Holds either Urls.getWLSK or Urls.getWLFK. It is set once in initView, before GetDate sends
     * the request.
     */
    private String url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kuaijixinxi);
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        regBack.setActName("会计信息");
        initView();
        initDate();
    }

    private void initView() {
        // The type extra is required: when it is absent, type is null and equals throws here. Any
        // value other than "shoukuan" selects the payment endpoint.
        type=getIntent().getStringExtra("type");
        if (type.equals("shoukuan")){
            url=Urls.getWLSK;
        }else {
            url=Urls.getWLFK;
        }
        // getStringExtra returns null for a missing extra, which replaces the empty-string
        // defaults. org.json's put with a null value then leaves that key out of the request.
        batchNo=getIntent().getStringExtra("batchNo");
        splxName=getIntent().getStringExtra("splxName");

        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String,String>, BaseViewHolder>(R.layout.item_kuaijixinxi) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Map<String,String> item) {
                // Receipt rows use yskxmx-prefixed keys and payment rows use yfkxmx-prefixed ones
                // for the same views. ysmdname and yfmdname are shared by both.
                if (type.equals("shoukuan")){
                    helper.setText(R.id.djbh, StringUtils.toString(item.get("yskxmxDjid")));
                    helper.setText(R.id.date, StringUtils.toString(item.get("yskxmxDjrq")));
                    helper.setText(R.id.tv_yingshoumendian, StringUtils.toString(item.get("ysmdname")));
                    helper.setText(R.id.tv_yingfumendian, StringUtils.toString(item.get("yfmdname")));
                    helper.setText(R.id.tv_danjuleixing, StringUtils.toString(item.get("yskxmxDjsm")));
                    helper.setText(R.id.tv_jine, StringUtils.toString(item.get("yskxmxDjje")));
                    helper.setText(R.id.tv_zhaiyao, StringUtils.toString(item.get("yskxmxDjzy")));
                }else {
                    helper.setText(R.id.djbh, StringUtils.toString(item.get("yfkxmxDjid")));
                    helper.setText(R.id.date, StringUtils.toString(item.get("yfkxmxDjrq")));
                    helper.setText(R.id.tv_yingshoumendian, StringUtils.toString(item.get("ysmdname")));
                    helper.setText(R.id.tv_yingfumendian, StringUtils.toString(item.get("yfmdname")));
                    helper.setText(R.id.tv_danjuleixing, StringUtils.toString(item.get("yfkxmxDjsm")));
                    helper.setText(R.id.tv_jine, StringUtils.toString(item.get("yfkxmxDjje")));
                    helper.setText(R.id.tv_zhaiyao, StringUtils.toString(item.get("yfkxmxDjzy")));

                }
            }
        });

        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh just stops the indicator; GetDate is not sent again.
                rvContent.setRefreshing(false);
            }
        });

        GetDate();
    }

    /**
     * Holds the rows parsed from the last non-empty reply. It is null before the first one
     * arrives.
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
     * Confirming the dialog calls AppManager's finishAllActivity, clears Infos and opens
     * LoginActivity. The isFinishing check below avoids showing it on a closing activity.
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(RvKuaiJiXinXiActivity.this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示").setContentText(rspmsg).setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                AppManager.getAppManager().finishAllActivity();
                Infos.CleanData();

                Intent intent = new Intent(RvKuaiJiXinXiActivity.this, LoginActivity.class);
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
     * Builds {"batchNo": ..., "type": splxName} and passes its text through AESUtils.encry. It
     * then wraps the result as {"req": result}, so the server receives only the req field.
     */
    private void GetDate() {
        try{
            JSONObject json=new JSONObject();
            JSONObject json1=new JSONObject();
            json.put("batchNo", batchNo);
            json.put("type",splxName);

            json1.put("req", AESUtils.encry(json.toString()));

            // The outer JSON is sent as UTF-8 bytes with content type application/json through
            // HttpUtil.mPost.
            ByteArrayEntity entity=new ByteArrayEntity(json1.toString().getBytes("UTF-8"));
            HttpUtil.mPost(RvKuaiJiXinXiActivity.this, url, entity, "application/json", new JsonHttpResponseHandler(){
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try{
                        if(response.get("code").equals(Infos.Success)){
                            String data= AESUtils.decry(response.getString("data"));
                            // A decoded "[]" means no rows. setNewData(null) empties the adapter
                            // so rows from an earlier reply do not remain, and a no-data message
                            // goes to T.ss.
                            if (data.equals("[]")){
                                rvContent.setNewData(null);
                                T.ss("查无数据");
                                return;
                            }
                            // Otherwise data is decoded again here and read as a JSON object whose
                            // comeCollectHj array is the row list. A missing array throws and
                            // lands in the catch below.
                            JSONObject json=new JSONObject(AESUtils.decry(response.getString("data")));
                            List=JSON.parseObject(json.getJSONArray("comeCollectHj").toString(),
                                    new TypeToken<List<Map<String, String>>>(){}.getType());
                            rvContent.setNewData(List);
                        }else if(response.getString("code").equals(Infos.tokenFail)){
                            // 登录失效时不提示
                        }else{
                            // A tokenFail code is ignored without any message. Any other
                            // non-success code passes the server's msg to T.ss.
                            T.ss(response.getString("msg"));
                        }
                    }catch(Exception e){
                        // Any decode or parse error is logged and reported through T.ss with a
                        // parse-failure message, leaving the list unchanged.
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

                // showLoadingDialog runs when the request starts, and dismissLoadingDialog runs in
                // both onFinish and onFailure.
                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                }
            });
        }catch(Exception e){
            // Errors thrown while building the request body are only logged. In that case mPost is
            // never reached, so no request is sent.
            e.printStackTrace();

        }
    }



}
