/*
 * Shows the records for one batch in a list, plus four summary values taken from the first record.
 * onCreate binds the views and sets the title. initView then reads batchNo, splxName and type from
 * the starting Intent, attaches a row adapter and calls GetDate. GetDate posts an encrypted
 * request and decrypts the reply. It fills the four summary TextViews from row 0 and hands the
 * whole parsed list to rvContent, keeping it in the List field.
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

public class RvPeiXunFeiXinXiActivity extends BasicActivity implements View.OnClickListener {
    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    /**
     * batchNo and splxName start as empty strings, but initView overwrites them with
     * getStringExtra, which yields null when an extra is missing.
     */
    private String type, batchNo = "", splxName = "";
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    /**
     * Holds the last parsed rows, the same list object passed to setNewData.
     */
    private List<Map<String, String>> List;
    @Bind(R.id.jfze)
    TextView jfze;
    @Bind(R.id.clze)
    TextView clze;
    @Bind(R.id.sftsry)
    TextView sftsry;
    @Bind(R.id.tsrycl)
    TextView tsrycl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peixunfeixinxi);
        // Binding has to come before any use of regBack or the other @Bind fields, which stay null
        // until then.
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        regBack.setActName("培训费信息");
        // initView both sets up the list and starts the request, so loading begins during
        // onCreate.
        initView();
        initDate();
    }

    private void initView() {
        // The extras are read before GetDate runs because the request body is built from batchNo
        // and splxName.
        type = getIntent().getStringExtra("type");
        batchNo = getIntent().getStringExtra("batchNo");
        splxName = getIntent().getStringExtra("splxName");
        rvContent.bindAdapter(new LinearLayoutManager(this),
                new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_peixunfeixinxi) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder holder, Map<String, String> s) {
                        holder.setText(R.id.jfmd, StringUtils.toString(s.get("storeJc")));
                        holder.setText(R.id.jfbh, StringUtils.toString(s.get("sjglpxfId")));
                        holder.setText(R.id.ry, StringUtils.toString(s.get("sjglpxfYgname")));
                        holder.setText(R.id.jfje, StringUtils.toString(s.get("sjglpxfSkze")));
                        holder.setText(R.id.tfje, StringUtils.toString(s.get("sjglpxfTkze")));
                        holder.setText(R.id.jffs, StringUtils.toString(s.get("zffs")));
                        holder.setText(R.id.bz, StringUtils.toString(s.get("sjglpxfBz")));
                        holder.setText(R.id.sfcl, StringUtils.toString(s.get("lzclmxDonename")));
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
                // Pulling down only stops the spinner; GetDate is not called again.
                rvContent.setRefreshing(false);
            }
        });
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

    /**
     * Builds a dialog whose confirm button closes all activities through AppManager, clears Infos
     * and opens LoginActivity. show is skipped once the activity is finishing, and any exception
     * from show is caught and printed.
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
                        Intent intent = new Intent(RvPeiXunFeiXinXiActivity.this, LoginActivity.class);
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


    /**
     * The body is a JSON object whose req field holds the encrypted text of an inner object. For
     * batchNo B1 and splxName X, that inner object carries batchNo B1 and, under the key type, the
     * value X.
     */
    private void GetDate() {
        try {

            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            // If batchNo or splxName is null, JSONObject.put removes that key, so the request goes
            // out without it.
            data.put("batchNo", batchNo);
            data.put("type", splxName);
            req.put("req", AESUtils.encry(data.toString()));
            // The wrapper is sent as UTF-8 bytes with a JSON content type.
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.getLZ, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            // Only the exact decrypted text [] counts as empty. Anything else is
                            // parsed as an object that must hold a disEmployPxfs array.
                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                rvContent.setNewData(null);
                                com.example.android_oa.Utils.T.ss("查无数据");
                            } else {
                                // The data field is decrypted a second time here instead of
                                // reusing the result from the check above.
                                JSONObject jsonObject = new JSONObject(AESUtils.decry(response.getString("data")));
                                // The Gson TypeToken only supplies the generic List<Map<String,
                                // String>> type that fastjson parses into.
                                List = JSON.parseObject(jsonObject.getJSONArray("disEmployPxfs").toString(), new TypeToken<List<Map<String, String>>>() {
                                }.getType());
                                // Summary values come from row 0 alone. With an empty array, the
                                // four TextViews keep their earlier text while the list is still
                                // set to the empty result.
                                if (List.size() > 0) {
                                    jfze.setText(List.get(0).get("lzclTotal"));
                                    clze.setText(List.get(0).get("lzclClje"));
                                    // An lzclSftp of "1" shows 是; any other value, including a
                                    // missing key, shows 否.
                                    sftsry.setText("1".equals(List.get(0).get("lzclSftp")) ? "是" : "否");
                                    tsrycl.setText(List.get(0).get("lzclTpxx"));
                                }
                                rvContent.setNewData(List);
                            }
                        } else {
                            // A tokenFail code shows nothing here; every other error code shows
                            // the server's msg.
                            if (!response.getString("code").equals(Infos.tokenFail)) {
                                com.example.android_oa.Utils.T.ss(response.getString("msg"));
                            }
                        }
                    } catch (Exception e) {
                        // A decrypt or parse error shows a toast. The list and header keep
                        // their earlier contents.
                        e.printStackTrace();
                        com.example.android_oa.Utils.T.ss("数据解析失败");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // onFinish also runs after a failure, so dismissLoadingDialog is called both
                    // here and there on that path.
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
                    // Shows the loading dialog as the request begins; onFinish closes it after
                    // success or failure.
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            // Catches failures while building, encrypting or encoding the body; the request is
            // then never sent and no loading dialog appears.
            e.printStackTrace();
        }
    }

}
