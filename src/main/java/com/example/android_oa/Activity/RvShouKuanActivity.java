/*
 * Shows a list of rows fetched for one batch and copies a tapped row's values into detail
 * TextViews. onCreate binds the views, then initView reads the batchNo and splxName extras, sets
 * up the adapter and listeners, and starts GetDate. GetDate posts the two values AES-encrypted to
 * Urls.getFK. On success it decrypts the reply, parses its zwTo array into zwToList and hands that
 * list to rvContent. zwToList and selectedPosition are the state shared by the response handler,
 * the row binder and the row click handler.
 */
package com.example.android_oa.Activity;

import android.content.Intent;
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

public class RvShouKuanActivity extends BasicActivity implements View.OnClickListener {

    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    @Bind(R.id.zs)
    TextView zs;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    @Bind(R.id.rs)
    TextView rs;
    @Bind(R.id.zj)
    TextView zj;
    @Bind(R.id.rj)
    TextView rj;
    @Bind(R.id.gr)
    TextView gr;
    @Bind(R.id.bm)
    TextView bm;
    @Bind(R.id.jzrq)
    TextView jzrq;
    @Bind(R.id.fsrq)
    TextView fsrq;
    @Bind(R.id.gys)
    TextView gys;
    @Bind(R.id.kh)
    TextView kh;
    @Bind(R.id.kmbm)
    TextView kmbm;

    private String batchNo;
    private String splxName;

    private List<Map<String, String>> List;
    /**
     * Adapter position of the tapped row. -1 means none, so no row is highlighted before the first
     * tap.
     */
    private int selectedPosition = -1;
    /**
     * Rows from the last successful response, kept so the row click handler can hand the same list
     * back to the adapter.
     */
    private List<Map<String, String>> zwToList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rv_zhangwuxinxi);
        // Must follow setContentView, since the views are looked up in the layout just set.
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        initView();
        initDate();
    }


    private void initView() {
        // Either extra is null if the caller did not set it, and org.json then leaves that key out
        // of the request.
        batchNo = getIntent().getStringExtra("batchNo");
        splxName = getIntent().getStringExtra("splxName");

        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_fukuandan) {

            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {

                // The highlight is decided at bind time by comparing the stored selection with
                // this row's position, so it only changes when rows are rebound.
                holder.getView(R.id.ll_item).setSelected(selectedPosition == holder.getPosition());

                holder.setText(R.id.tv_zhaiyao, StringUtils.toString(map.get("jzzy")));
                holder.setText(R.id.tv_kemu, StringUtils.toString(map.get("kmname")));
                holder.setText(R.id.tv_zt, "[" + StringUtils.toString(map.get("ztId")) + "]");
                holder.setText(R.id.tv_jiefangjine, StringUtils.toString(map.get("jfje")));
                holder.setText(R.id.tv_daifangjine, StringUtils.toString(map.get("dfje")));

                holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For example, tapping the third row stores 2 and shows that row's
                        // kmwhKmdm, jzrq, fsrq, bmname, grname, gysname and khname values in the
                        // matching TextViews.
                        selectedPosition = holder.getPosition();
                        kmbm.setText(StringUtils.toString(map.get("kmwhKmdm")));
                        jzrq.setText(StringUtils.toString(map.get("jzrq")));
                        fsrq.setText(StringUtils.toString(map.get("fsrq")));
                        bm.setText(StringUtils.toString(map.get("bmname")));
                        gr.setText(StringUtils.toString(map.get("grname")));
                        gys.setText(StringUtils.toString(map.get("gysname")));
                        kh.setText(StringUtils.toString(map.get("khname")));
                        // Passing zwToList back to the adapter rebinds every row, which moves the
                        // highlight from the old selection to the new one.
                        rvContent.setNewData(zwToList);
                    }
                });

            }
        });
        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(RvShouKuanActivity.this, AddBankCarActivity.class);
                        intent.putExtra("bankName", List.get(position).get("bankName"));
                        intent.putExtra("tableIndex", List.get(position).get("tableIndex"));
                        intent.putExtra("bankVisible", List.get(position).get("bankVisible"));
                        RvShouKuanActivity.this.setResult(10086, intent);
                        RvShouKuanActivity.this.finish();
            }
        });

        // Pulling down only stops the spinner again. It does not call GetDate, so the list is not
        // reloaded.
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvContent.setRefreshing(false);
            }
        });

        // Runs once the adapter is bound, because the response handler passes its rows to
        // rvContent.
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
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("提示").setContentText(rspmsg).setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        Intent intent = new Intent(RvShouKuanActivity.this, LoginActivity.class);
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


            default:
                break;
        }
    }

    /**
     * 获取数据
     */
    private void GetDate() {
        try {
            // The plaintext holds batchNo, and splxName under the key type. Only its encrypted
            // text goes out, wrapped as the single field req of the body.
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("batchNo", batchNo);
            data.put("type", splxName);
            req.put("req", AESUtils.encry(data.toString()));
            //传递的josn数据
            ByteArrayEntity se = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.getFK, se, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {

                        // The reply carries a code. Infos.Success means data holds AES-encrypted
                        // JSON, Infos.tokenFail leads to reLogin, and any other code passes the
                        // server's msg to T.ss.
                        if (object.get("code").equals(Infos.Success)) {

                            String data = AESUtils.decry(object.getString("data"));
                            Log.d("Jsondata",data.toString());
                            // A decrypted empty array means no rows. The method returns before
                            // parsing, and the adapter keeps whatever it showed before.
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            // A non-empty reply is an object rather than an array, and its zwTo
                            // array holds the rows.
                            JSONObject jsonObject = new JSONObject(AESUtils.decry(object.getString("data")));


                            // The TypeToken supplies the generic type List<Map<String, String>>,
                            // so fastjson builds plain string maps, one per row.
                            zwToList = JSON.parseObject(jsonObject.getJSONArray("zwTo").toString(), new TypeToken<List<Map<String, String>>>() {
                            }.getType());


                            rvContent.setNewData(zwToList);

                        } else if (object.getString("code").equals(Infos.tokenFail)) {
                            reLogin();
                        } else {
                            T.ss(object.getString("msg"));
                        }



                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    dismissLoadingDialog();

                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // onFinish runs after success as well as failure, so it is where the dialog
                    // closes after a successful reply.
                    dismissLoadingDialog();

                }

                @Override
                public void onStart() {
                    super.onStart();
                    // The loading dialog shown here stays up until onFinish or onFailure dismisses
                    // it.
                    showLoadingDialog();
                }

            });

        } catch (Exception e) {
            // Reached when building or encrypting the request fails. Nothing is sent, so onStart
            // never runs and no dialog appears.
            e.printStackTrace();
        }
    }
}
