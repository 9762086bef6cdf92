/*
 * Lists the entries of one batch and shows the details of the entry the user taps. initView reads
 * the batchNo and splxName extras, picks the endpoint Url from splxName, sets up the list adapter
 * and calls GetDate. GetDate posts the AES-encrypted {batchNo, type} to Url, decrypts the reply
 * and parses its "zwTo" array into zwToList, which feeds the list. A row tap calls showEntry,
 * which sets selectedPosition, copies that row's fields into the detail TextViews and resets the
 * list data so the highlight moves. showEntry relies on zwToList, which GetDate must have filled
 * first.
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

public class ZhangWuActivity extends BasicActivity implements View.OnClickListener {


    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    @Bind(R.id.zs)
    TextView zs;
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
    private List<Map<String, String>> List;
    private String batchNo;
    private String splxName;
    /**
     * Endpoint chosen in initView from splxName; it stays null for types whose branch sets
     * nothing, such as 入职, and GetDate passes it to mPost as it is.
     */
    private String Url;
    /**
     * Rows from the last successful reply, shared by the adapter and showEntry; null until a reply
     * with data arrives.
     */
    private List<Map<String, String>> zwToList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rv_zhangwuxinxi);
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this, true);
        regBack.setOnClickListener(this);
        initView();
        initDate();
    }



    /**
     * Position of the highlighted row; -1 matches no adapter position, so no row is highlighted
     * until the first tap.
     */
    private int selectedPosition = -1;

    private void initView() {

        batchNo = getIntent().getStringExtra("batchNo");
        splxName = getIntent().getStringExtra("splxName");

        // Each row uses item_fukuandan and shows the map's jzzy, kmname, ztId, jfje and dfje
        // values.
        rvContent.bindAdapter(new LinearLayoutManager(this),
                new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_fukuandan) {
                    @Override
                    protected void convert(@NonNull final BaseViewHolder holder, final Map<String, String> map) {
                        // Recomputed on each bind, so the highlight is correct only after a
                        // rebind; with selectedPosition 2, only the third row is selected.
                        holder.getView(R.id.ll_item).setSelected(selectedPosition == holder.getPosition());
                        holder.setText(R.id.tv_zhaiyao, StringUtils.toString(map.get("jzzy")));
                        holder.setText(R.id.tv_kemu, StringUtils.toString(map.get("kmname")));
                        // ztId is wrapped in brackets; a value 7 is shown as "[7]".
                        holder.setText(R.id.tv_zt, "[" + StringUtils.toString(map.get("ztId")) + "]");
                        holder.setText(R.id.tv_jiefangjine, StringUtils.toString(map.get("jfje")));
                        holder.setText(R.id.tv_daifangjine, StringUtils.toString(map.get("dfje")));

                        // A tap on the row container and the list's item-click listener both call
                        // showEntry with the row position, so both paths behave the same.
                        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showEntry(holder.getPosition());
                            }
                        });

                    }

                });

        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showEntry(position);
            }
        });

        // 刷新
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh only stops the spinner; no new request is made.
                rvContent.setRefreshing(false);
            }
        });

        // Only the 收款, 付款, 凭证审核, 入股收款, 往来付款, 往来收款, 请付单据 and 代付单据 branches set Url; the others
        // leave it null. The 跨店调 check uses startsWith, so any type beginning with that text
        // matches.
        if (StringUtils.toString(splxName).equals("入职") || StringUtils.toString(splxName).equals("离职")) {

        } else if (StringUtils.toString(splxName).equals("收款")) {
            Url = Urls.getSK;
        } else if (StringUtils.toString(splxName).equals("付款")) {
            Url = Urls.getFK;
        } else if (StringUtils.toString(splxName).equals("成本审核")) {
        } else if (StringUtils.toString(splxName).equals("凭证审核")) {
            Url = Urls.getPZSH;
        } else if (StringUtils.toString(splxName).equals("入股申请") || StringUtils.toString(splxName).equals("退股申请")) {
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
        } else if (StringUtils.toString(splxName).equals("分红单据") || StringUtils.toString(splxName).equals("转正") || StringUtils.toString(splxName).equals("内部调动") || StringUtils.toString(splxName).startsWith("跨店调") || StringUtils.toString(splxName).equals("加薪") || StringUtils.toString(splxName).equals("晋升")) {
        } else if (StringUtils.toString(splxName).equals("付款制单")) {
        }
        // Runs after Url is chosen, because the request is sent to Url.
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

    /** Marks the entry at position as selected and shows its details below the list. */
    private void showEntry(int position) {
        // The position comes from the adapter, which shows zwToList, so it indexes the same list;
        // a tap can only happen once data has loaded.
        Map<String, String> map = zwToList.get(position);
        // Set before setNewData so that convert sees the new position when the rows are rebound.
        selectedPosition = position;
        kmbm.setText(StringUtils.toString(map.get("kmwhKmdm")));//科目编码
        jzrq.setText(StringUtils.toString(map.get("jzrq")));//记账日期
        fsrq.setText(StringUtils.toString(map.get("fsrq")));//发生日期
        bm.setText(StringUtils.toString(map.get("bmname")));//部门
        gr.setText(StringUtils.toString(map.get("grname")));//个人
        gys.setText(StringUtils.toString(map.get("gysname")));//供应商
        kh.setText(StringUtils.toString(map.get("khname")));//客户
        // Passing the same list again rebinds every row, which clears the old highlight and sets
        // the new one through convert.
        rvContent.setNewData(zwToList);
    }

    /**
     * Shows a success dialog; confirming finishes all tracked activities, clears Infos data and
     * starts LoginActivity.
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(this,
                SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("提示").setContentText(rspmsg).setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        // 清除任务栈
                        AppManager.getAppManager().finishAllActivity();
                        // init data
                        Infos.CleanData();
                        // init ctivtiy
                        Intent intent = new Intent(ZhangWuActivity.this,
                                LoginActivity.class);
                        ZhangWuActivity.this.startActivity(intent);
                    }
                });
        try {
            // Showing a dialog on a finishing activity can throw, so it is skipped then; other
            // show errors are only printed.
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
     * Sends {"req": "<encrypted {batchNo, type}>"} as UTF-8 JSON to Url; the handler updates the
     * list on reply.
     */
    private void GetDate() {

        try {
            JSONObject req = new JSONObject();
            JSONObject date = new JSONObject();
            date.put("batchNo", batchNo);
            date.put("type", splxName);
            req.put("req", AESUtils.encry(date.toString()));
            ByteArrayEntity reqEntity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));

            HttpUtil.mPost(ZhangWuActivity.this, Url, reqEntity, "application/json", new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {

                        // "code" selects the branch: Infos.Success loads rows, Infos.tokenFail
                        // calls reLogin, and any other code shows "msg".
                        if (response.get("code").equals(Infos.Success)) {
                            String jsondate = AESUtils.decry(response.getString("data"));
                            Log.d("Jsondata", jsondate.toString());
                            // An empty array means no entries; a toast is shown and the list keeps
                            // its previous rows.
                            if (jsondate.equals("[]")) {

                                T.ss("查无数据");
                                return;
                            }
                            // The data is decrypted again and parsed as an object whose "zwTo"
                            // array holds the rows.
                            JSONObject jsonObject = new JSONObject(AESUtils.decry(response.getString("data")));


                            // The array's text is converted to a List<Map<String, String>>, using
                            // the Gson TypeToken only to supply the target type to fastjson.
                            zwToList = JSON.parseObject(jsonObject.getJSONArray("zwTo").toString(), new TypeToken<List<Map<String, String>>>() {
                            }.getType());
                            // Replaces the adapter data; selectedPosition is not reset, so after a
                            // reload the same row index stays highlighted.
                            rvContent.setNewData(zwToList);

                        } else if (response.getString("code").equals(Infos.tokenFail)) {
                            reLogin();
                        } else
                            T.ss(response.getString("msg"));
                    } catch (Exception e) {
                        // Decryption or parse errors are only printed; no message is shown and the
                        // list keeps its previous rows.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // loopj calls onFinish after a failure as well, so the dialog is dismissed
                    // twice then.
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
                    // Runs when the request begins; the dialog stays up until onFinish.
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            // A failure while building the request is only printed; then nothing is sent and no
            // loading dialog appears.
            e.printStackTrace();
        }
    }

}
