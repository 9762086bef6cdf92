/*
 * Shows a pull-to-refresh list of records for the batch number and type passed in the launching
 * intent. initView reads the two extras and binds an adapter that writes four map fields into each
 * row. It then calls GetDate, which posts an AES-encrypted JSON request, decrypts the reply and
 * feeds the parsed rows to the list. A loading dialog brackets the request, and errors are shown
 * as toasts.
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

public class TiChengFangAnActivity extends BasicActivity implements View.OnClickListener {

    /**
     * Filled by the generated ViewBinder during ButterKnife.bind. The binder assigns these fields
     * directly, so they cannot be private.
     */
    @Bind(R.id.reg_back)
    CommonTitleBar regBack;

    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    /**
     * Overwritten in initView with the intent extras. getStringExtra returns null when an extra is
     * absent, and org.json's put with a null value leaves that key out of the request.
     */
    private String batchNo = "",splxName = "";
    /**
     * Holds the rows from the last successful response. It keeps its old value when a reply fails
     * or comes back empty.
     */
    private List<Map<String, String>> List;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tichengfangan);
        // Must follow setContentView so the bound ids exist in the inflated layout; regBack is
        // used right after.
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        regBack.setActName("提成方案");

        initView();
        initDate();

    }

    private void initView() {
        batchNo = getIntent().getStringExtra("batchNo");
        splxName = getIntent().getStringExtra("splxName");
        rvContent.bindAdapter(new LinearLayoutManager(this),
                new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_tichengfangan) {

                    @Override
                    protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                        // These keys must match the field names of the employFaBase objects
                        // returned to GetDate. A missing key passes null to StringUtils.toString.
                        holder.setText(R.id.fanganmingcheng, StringUtils.toString(map.get("tcfaMc")));
                        holder.setText(R.id.jisuanxiangmu, StringUtils.toString(map.get("tcfaBasefalxname")));
                        holder.setText(R.id.fanganzhuangtai, StringUtils.toString(map.get("ischeckedname")));
                        holder.setText(R.id.beizhu, StringUtils.toString(map.get("tcfaBz")));
                    }
                });
        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });

        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull only stops the spinner and does not call GetDate again, so the list is
                // loaded only when the activity is created.
                rvContent.setRefreshing(false);
            }
        });


        // Called after bindAdapter, so setNewData in the response handler has an adapter to fill.
        GetDate();
    }

    private void initDate() {

    }

    @Override
    public void initTitleBar(int topbarColor) {
        super.initTitleBar(topbarColor);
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
                .setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        // On confirm, every activity tracked by AppManager is closed and Infos
                        // data is cleared before LoginActivity is started from this activity's
                        // context.
                        AppManager.getAppManager().finishAllActivity();
                        Infos.CleanData();
                        Intent intent = new Intent(TiChengFangAnActivity.this, LoginActivity.class);
                        TiChengFangAnActivity.this.startActivity(intent);

                    }
                });
        try {
            // isFinishing prevents showing a dialog on an activity that is closing. Any exception
            // from show is only logged.
            if (!isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Example: batchNo "B1" and type "T" give params with batchNo B1 and type T. That JSON text is
     * encrypted by AESUtils.encry, wrapped as the value of "req", and posted as UTF-8 bytes with
     * content type application/json to Urls.getRZSP.
     */
    private void GetDate() {
        try {
            JSONObject params = new JSONObject();
            JSONObject req = new JSONObject();
            params.put("batchNo", batchNo);//批次号
            params.put("type", splxName);//审批类型
            req.put("req", AESUtils.encry(params.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.getRZSP, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {

                        if (response.get("code").equals(Infos.Success)) {
                            // A decrypted payload of exactly "[]" means no rows, so the list is
                            // cleared and a toast is shown. Otherwise the payload is decrypted
                            // again and read as an object holding the employFaBase array.
                            if(AESUtils.decry(response.getString("data")).equals("[]")){
                                rvContent.setNewData(null);
                                T.ss("查无数据");
                                return;
                            }
                            JSONObject data = new JSONObject(AESUtils.decry(response.getString("data")));
                            // Gson's TypeToken only supplies the generic List<Map<String, String>>
                            // type; fastjson does the actual parsing.
                            List = JSON.parseObject(data.getJSONArray("employFaBase").toString(), new TypeToken<List<Map<String, String>>>() {
                            }.getType());
                            rvContent.setNewData(List);
                        } else if (!response.getString("code").equals(Infos.tokenFail)) {
                            T.ss(response.getString("msg"));
                        }

                    } catch (Exception e) {
                        // Reached on missing keys, decryption errors or malformed JSON in the
                        // reply. The list keeps the rows it already had.
                        e.printStackTrace();
                        T.ss("数据解析失败");
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                    super.onFailure(statusCode, headers, errorResponse, e);
                    dismissLoadingDialog();
                }

                @Override
                public void onFinish() {
                    // Runs after both success and failure, closing the dialog opened in onStart.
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
            // Reached if building the JSON, encrypting or encoding fails. The request is then
            // never sent, and the user sees no message.
            e.printStackTrace();
        }
    }

}
