/*
 * Lists cashier records for one batch, either receipts or payments, depending on the "type" extra.
 * onCreate binds views and sets up the title bar, then initView reads the type, batchNo and
 * splxName extras, picks the endpoint, binds an adapter whose keys also depend on type, and calls
 * GetDate. GetDate posts the encrypted batchNo and splxName and fills the list from the
 * "comeCollectCn" array of the decrypted response. The loading dialog covers the request from
 * start to finish.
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

public class RvChuNaXinXiActivity extends BasicActivity implements View.OnClickListener {

    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    /**
     * Set once in initView from type and read by GetDate, so GetDate has to run after that
     * assignment.
     */
    private String url;
    /**
     * The "" defaults are replaced in initView by the extras, which may be null.
     */
    private String batchNo="";
    private String type;
    private String splxName="";
    /**
     * Inside this class the bare name List used as an expression means this field; in type
     * positions, such as the TypeToken argument, it still means java.util.List.
     */
    private List<Map<String, String>> List;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chunaxinxi);
        ButterKnife.bind(this);
        // The title bar's listener is this activity, whose onClick is empty.
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        regBack.setActName("出纳信息");
        initView();
        initDate();
    }

    private void initView() {
        // The "type" extra is required, because equals is called on it. Exactly "shoukuan" selects
        // the receipts endpoint, and any other value selects the payments endpoint.
        type = getIntent().getStringExtra("type");
        if (type.equals("shoukuan"))
        {
            url = Urls.getWLSK;
        }
        else
        {
            url = Urls.getWLFK;
        }
        batchNo=getIntent().getStringExtra("batchNo");
        splxName = getIntent().getStringExtra("splxName");
        // convert checks type for every row. "shoukuan" rows read the yskxmx* keys and other rows
        // read the yfkxmx* keys, while the store-name keys ysmdname and yfmdname are shared.
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_chunaxinxi) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> info) {
                if (type.equals("shoukuan")) {
                    holder.setText(R.id.djbh, StringUtils.toString(info.get("yskxmxDjid")));
                    holder.setText(R.id.date, StringUtils.toString(info.get("yskxmxDjrq")));
                    holder.setText(R.id.tv_yingshoumendian, StringUtils.toString(info.get("ysmdname")));
                    holder.setText(R.id.tv_yingfumendian, StringUtils.toString(info.get("yfmdname")));
                    holder.setText(R.id.tv_danjuleixing, StringUtils.toString(info.get("yskxmxDjsm")));
                    holder.setText(R.id.tv_jine, StringUtils.toString(info.get("yskxmxDjje")));
                    holder.setText(R.id.tv_zhaiyao, StringUtils.toString(info.get("yskxmxDjzy")));
                } else {
                    holder.setText(R.id.djbh, StringUtils.toString(info.get("yfkxmxDjid")));
                    holder.setText(R.id.date, StringUtils.toString(info.get("yfkxmxDjrq")));
                    holder.setText(R.id.tv_yingshoumendian, StringUtils.toString(info.get("ysmdname")));
                    holder.setText(R.id.tv_yingfumendian, StringUtils.toString(info.get("yfmdname")));
                    holder.setText(R.id.tv_danjuleixing, StringUtils.toString(info.get("yfkxmxDjsm")));
                    holder.setText(R.id.tv_jine, StringUtils.toString(info.get("yfkxmxDjje")));
                    holder.setText(R.id.tv_zhaiyao, StringUtils.toString(info.get("yfkxmxDjzy")));
                }
            }
        });
        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Pull-to-refresh only stops the spinner; the list is loaded once, when the activity is
        // created.
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvContent.setRefreshing(false);
            }
        });
        // Called last so that url, batchNo and splxName are set and the adapter is bound before
        // the response handler writes rows.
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

        // Confirming closes the dialog, finishes every activity tracked by AppManager, clears
        // Infos, and opens LoginActivity, so the user starts over at login.
        SweetAlertDialog sad = new SweetAlertDialog(RvChuNaXinXiActivity.this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示").setContentText(rspmsg).setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                AppManager.getAppManager().finishAllActivity();
                Infos.CleanData();
                Intent intent = new Intent(RvChuNaXinXiActivity.this, LoginActivity.class);
                startActivity(intent);

            }
        });
        try {
            // show is skipped while the activity is finishing; any exception from show is only
            // logged.
            if (!isFinishing())
                sad.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * 获取明细信息
     */
    private void GetDate() {

        try {
            JSONObject data=new JSONObject();
            JSONObject req = new JSONObject();
            // The server's "type" field carries splxName, not the local type value, which only
            // chooses the URL and the row keys.
            data.put("batchNo",batchNo);
            data.put("type",splxName);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(RvChuNaXinXiActivity.this, url, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            String dataArrs = AESUtils.decry(response.getString("data"));
                            // A decrypted "[]" clears the list with null before the toast, so
                            // stale rows from an earlier load are not left on screen.
                            if (dataArrs.equals("[]")) {
                                rvContent.setNewData(null);
                                T.ss("查无数据");
                                return;
                            }
                            // Any other payload must be a JSON object; its "comeCollectCn" array
                            // supplies the rows, so {"comeCollectCn":[a,b]} gives two rows.
                            JSONObject jobd = new JSONObject(AESUtils.decry(response.getString("data")));
                            List = JSON.parseObject(jobd.getJSONArray("comeCollectCn").toString(), new
                                    TypeToken<List<Map<String, String>>>() {
                                    }.getType());
                            rvContent.setNewData(List);
                        } else if (!response.getString("code").equals(Infos.tokenFail)) {
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        // Decrypt or parse failures, including a missing "comeCollectCn", show a
                        // toast, and the previous rows stay.
                        e.printStackTrace();
                        T.ss("数据解析失败");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // Closes the loading dialog when the request fails.
                    dismissLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // onFinish follows both success and failure, so the dialog is closed after
                    // every completed request.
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
            // A failure while building the request is only logged; no request is sent and no
            // dialog is shown.
            e.printStackTrace();
        }
    }
}
