/*
 * Shows the documents of one batch as a refreshable list. initView reads batchNo and splxName from
 * the launching Intent, picks the request endpoint from splxName, binds the row adapter and then
 * calls GetDate. GetDate posts both values under req after passing them through AESUtils.encry. On
 * a success code it passes the response's data through AESUtils.decry, parses it into string maps
 * and hands them to the adapter. splxName is read both when choosing Url and in convert, so it
 * must be set before the first row is drawn.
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

public class RvYiXuanDanJuActivity extends BasicActivity implements View.OnClickListener {
    /**
     * Both start as empty strings, but initView replaces them with getStringExtra results, which
     * are null when the Intent lacks the extra.
     */
    private String batchNo = "";
    private String splxName = "";
    /**
     * Endpoint used by GetDate; only the 收款, 付款, 往来收款 and 请付单据 branches of initView assign it.
     */
    private String Url;
    /**
     * Rows parsed from the last non-empty response and passed to the adapter.
     */
    private List<Map<String, String>> List;
    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yixuandanju);
        // Must follow setContentView, because it looks the views up in the inflated layout;
        // regBack and rvContent are null until it runs.
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this,true);
        regBack.setOnClickListener(this);
        regBack.setActName("已选单据");
        // initView also starts the request, so the adapter is bound before any data can arrive.
        initView();
        initDate();
    }

    private void initView() {
        // Both extras are read before the branch chain and before GetDate, which sends them in the
        // request body.
        batchNo = getIntent().getStringExtra("batchNo");
        // splxName then selects the endpoint: each name is compared exactly, except 跨店调, which
        // matches by prefix, and the first matching branch wins. Every name outside the four that
        // assign Url, matched or not, leaves it unassigned.
        splxName = getIntent().getStringExtra("splxName");
        //收款
        if (StringUtils.toString(splxName).equals("入职")) {
        } else if (StringUtils.toString(splxName).equals("离职")) {
        } else if (StringUtils.toString(splxName).equals("收款")) {
            // Choosing 收款 also changes how every row is drawn in convert below.
            Url = Urls.getSK;
        }
        //付款
        else if (StringUtils.toString(splxName).equals("付款")) {//付款单
            Url = Urls.getFK;
        } else if (StringUtils.toString(splxName).equals("成本审核")) {
        } else if (StringUtils.toString(splxName).equals("凭证审核")) {
        } else if (StringUtils.toString(splxName).equals("入股申请")) {
        } else if (StringUtils.toString(splxName).equals("退股申请")) {
        } else if (StringUtils.toString(splxName).equals("入股收款")) {
        } else if (StringUtils.toString(splxName).equals("往来付款")) {
        } else if (StringUtils.toString(splxName).equals("往来收款")) {
            Url = Urls.getWLSK;
        }
        else if (StringUtils.toString(splxName).equals("请付单据")) {
            Url = Urls.getQFDJ;
        }
        else if (StringUtils.toString(splxName).equals("代付单据")) {
        }
        else if (StringUtils.toString(splxName).equals("分红单据")) {
        } else if (StringUtils.toString(splxName).equals("转正")) {
        } else if (StringUtils.toString(splxName).equals("内部调动")) {
        } else if (StringUtils.toString(splxName).startsWith("跨店调")) {
        } else if (StringUtils.toString(splxName).equals("加薪")) {
        } else if (StringUtils.toString(splxName).equals("晋升")) {
        }
        else if (StringUtils.toString(splxName).equals("付款制单")) {

        }
        // convert runs each time a row is bound and copies that map's values into the item's text
        // views by key.
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_yixuandanju) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, final Map<String, String> map) {
                // fkbxdjSfdjid fills djbh here and is also the value passed to Infos.GetDjcl when
                // the row is tapped.
                holder.setText(R.id.djbh, StringUtils.toString(map.get("fkbxdjSfdjid")));
                holder.setText(R.id.djrq, StringUtils.toString(map.get("fkbxdjSfdjrq")));
                holder.setText(R.id.yfje, StringUtils.toString(map.get("fkbxdjYfje")));
                holder.setText(R.id.yhje, StringUtils.toString(map.get("fkbxdjYhje")));
                holder.setText(R.id.sfje, StringUtils.toString(map.get("fkbxdjSfje")));
                holder.setText(R.id.djlx, StringUtils.toString(map.get("djlx")));
                holder.setText(R.id.gys, StringUtils.toString(map.get("fkbxdjSfdjzy")));
                //设置点击事件
                holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Infos.GetDjcl(RvYiXuanDanJuActivity.this, StringUtils.toString(map.get("fkbxdjSfdjid")));

                    }
                });
                //收款
                if (StringUtils.toString(splxName).equals("收款")) {
                    // Only for 收款: the amount label becomes 金额, yfje shows skdmxDjje instead of
                    // fkbxdjYfje, and the sfje views are hidden. splxName is fixed for the
                    // activity, so every row takes the same path, and recycled views never need
                    // these changes undone.
                    holder.setText(R.id.tv_jine, "金额");
                    holder.setText(R.id.yfje, StringUtils.toString(map.get("skdmxDjje")));
                    holder.setText(R.id.zhaiyao, "摘要");
                    holder.setText(R.id.gys, StringUtils.toString(map.get("fkbxdjSfdjzy")));
                    // setVisible with false hides tv_sfje and sfje while they keep their layout
                    // space.
                    holder.setVisible(R.id.tv_sfje, false);
                    holder.setGone(R.id.ll_yxdj, false);
                    holder.setVisible(R.id.sfje, false);
                }
            }
        });
        //点击监听
        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        //刷新
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner; it sends no new request, so the rows
                // stay as last loaded.
                rvContent.setRefreshing(false);
            }
        });
        // Called last, after the adapter and listeners exist, so the response handler always has
        // an adapter to fill.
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
        // The confirm button dismisses the dialog, calls AppManager's finishAllActivity and
        // Infos.CleanData, then opens LoginActivity.
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        Intent intent = new Intent(RvYiXuanDanJuActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
        try {
            // The dialog is shown only while the activity is not finishing; any exception from
            // show is printed and swallowed.
            if (!this.isFinishing())
                sad.show();

            return;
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
     * Builds the body in two layers. For batchNo B1 and splxName 付款, the inner text is
     * {"batchNo":"B1","type":"付款"}; that string goes through AESUtils.encry and is stored as req
     * in the outer object. A null extra makes put drop its key.
     */
    private void GetDate() {
        try {
            JSONObject jsonObject1 = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            jsonObject1.put("batchNo", batchNo);
            jsonObject1.put("type", splxName);
            jsonObject.put("req", AESUtils.encry(jsonObject1.toString()));
            ByteArrayEntity entity = null;
            try {
                // The outer JSON is sent as UTF-8 bytes, with content type application/json, to
                // the Url chosen in initView.
                entity = new ByteArrayEntity(jsonObject.toString().getBytes("UTF-8"));
                HttpUtil.mPost(this, Url, entity, "application/json",
                        new JsonHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                super.onSuccess(statusCode, headers, response);
                                try {
                                    // code is compared with Infos.Success through Object.equals,
                                    // so it must match in type as well as in value.
                                    if (response.get("code").equals(Infos.Success)) {
                                        // data is decoded once to test for an empty array and
                                        // again to parse it. The text [] clears the list by
                                        // passing null to setNewData.
                                        if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                            rvContent.setNewData(null);
                                            T.ss("查无数据");
                                        } else {
                                            // Any other data must be a JSON object whose djTo
                                            // array holds the rows. fastjson parses that array
                                            // using the Type from a Gson TypeToken, requested as a
                                            // list of string-keyed maps.
                                            JSONObject json = new JSONObject(AESUtils.decry(response.getString("data")));
                                            List = JSON.parseObject(json.getJSONArray("djTo").toString(), new TypeToken<List<Map<String, String>>>() {
                                            }.getType());
                                            rvContent.setNewData(List);
                                        }
                                    } else {
                                        // A non-success code shows the server's msg, except for
                                        // the token failure code, which shows nothing here.
                                        if (!response.getString("code").equals(Infos.tokenFail)) {
                                            T.ss(response.getString("msg"));
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any exception in the block above, such as a missing code,
                                    // data or djTo key, lands here, and only the parse message is
                                    // shown.
                                    e.printStackTrace();
                                    T.ss("数据解析失败");
                                }

                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                                super.onFailure(statusCode, headers, responseString, throwable);
                                // onFailure and onFinish both dismiss the loading dialog. The
                                // async-http handler calls onFinish after either outcome, so a
                                // failure reaches dismissLoadingDialog twice.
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
                                // Shows the loading dialog before the request goes out; onFinish
                                // hides it again.
                                showLoadingDialog();
                            }
                        });
            } catch (Exception e) {
                // A failure while building the entity or starting the post is printed, and the
                // method returns with nothing shown.
                e.printStackTrace();
                return;
            }

            return;
        } catch (Exception e) {
            // Errors while building the JSON or calling AESUtils.encry land in this outer catch
            // and are only printed.
            e.printStackTrace();
        }
    }


}
