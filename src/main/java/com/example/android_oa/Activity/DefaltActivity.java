/*
 * Shows the signed-in user's collection accounts in a list and lets the user edit one account's
 * remark. onCreate binds the views, sets up the adapter, then calls getbankCarList, which fetches
 * and decrypts the list for Infos.userId and hands it to the adapter. Tapping a row's remark area
 * opens MarkDialog, and the chosen text goes to SaveBankCar. SaveBankCar posts the row's fields
 * with the new remark in an encrypted body, and on success showMsg shows a dialog whose confirm
 * button reloads the list. Both requests show the shared loading dialog on start and close it when
 * the request finishes or fails.
 */
package com.example.android_oa.Activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.Utils.T;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.View.SweetAlertDialog;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;
import com.example.android_oa.dialog.MarkDialog;
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

public class DefaltActivity extends BasicActivity {


    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;


    /**
     * Holds the last account list parsed from the server, one map of string fields per account. It
     * is replaced on each successful load and passed to the adapter as its data.
     */
    private List<Map<String, String>> List;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defalt);
        // Views must be bound before initView, which calls methods on CommonTitleBar and
        // rvContent.
        ButterKnife.bind(this);
        initView();
        getbankCarList();
    }


    private void initView() {
        CommonTitleBar.setActName("收款账户");
        CommonTitleBar.setCanClickDestory(this, true);

        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>
                (R.layout.item_collection_account) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, final Map<String, String> map) {


                holder.setText(R.id.tv_name, StringUtils.toString(map.get("skzhName")));
                holder.setText(R.id.tv_bank_name, StringUtils.toString(map.get("bankName")));
                holder.setText(R.id.tv_bank_num, StringUtils.toString(map.get("skzhZh")));
                String str = StringUtils.toString(map.get("skzhBz"));
                // A remark that converts to "" shows the placeholder "备注" instead. For example,
                // skzhBz "" gives "备注", while "rent" is shown as is.
                holder.setText(R.id.tv_mark, str.equals("") ? "备注" : str);

                // The listener is set again on every bind, so a recycled row's listener always
                // captures the map of the item it now shows.
                holder.setOnClickListener(R.id.ll_mark, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MarkDialog markDialog = new MarkDialog(DefaltActivity.this);
                        markDialog.setOnMerchantDialogListener(new MarkDialog.OnDialogListener() {
                            @Override
                            public void onSelected(String content) {

                                // Every field except the remark comes from the same row's map, so
                                // the save sends the account unchanged apart from skzhBz. The
                                // row's tableIndex value is passed as the skzhBankindex argument.
                                SaveBankCar(StringUtils.toString(map.get("skzhName")),
                                        StringUtils.toString(map.get("skzhKhh")),
                                        StringUtils.toString(map.get("skzhZh")),
                                        StringUtils.toString(content),
                                        StringUtils.toString(map.get("tableIndex")),
                                        StringUtils.toString(map.get("bankVisible")));
                                // The dialog closes as soon as the request is queued; it does not
                                // wait for the result.
                                markDialog.dismiss();

                            }
                        });
                        markDialog.show();
                    }
                });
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
                // Pull-to-refresh only stops the spinner and does not reload. The list is reloaded
                // only on create and after the user confirms a successful save in showMsg.
                rvContent.setRefreshing(false);
            }
        });
    }


    /**
     * 获取银行卡
     */
    private void getbankCarList() {

        try {
            RequestParams params = new RequestParams();
            // The list is requested for the signed-in user id in Infos as a plain GET parameter,
            // unlike SaveBankCar, which encrypts its body.
            params.put("ryid", Infos.userId);

            HttpUtil.mGet(DefaltActivity.this, Urls.getBankCarList, params, new JsonHttpResponseHandler() {

                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    try {

                        // On success, data carries the list encrypted. A token failure sends the
                        // user to re-login, and any other code shows the server's msg as a toast.
                        if (response.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(response.getString("data"));
                            Log.d("Jsondata", "length " + data.length());

                            // An exact "[]" means there are no accounts. The toast is shown and
                            // the adapter keeps whatever rows it already had, since setNewData is
                            // not called.
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            // The decrypted text is a JSON array of objects, and each object
                            // becomes a map of string fields. For example, an array of two account
                            // objects gives two rows.
                            List = JSON.parseObject(data.toString(), new TypeToken<List<Map<String,
                                    String>>>() {
                            }.getType());
                            rvContent.setNewData(List);
                        } else if (response.getString("code").equals(Infos.tokenFail)) {
                            reLogin();
                        } else {
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        // Any decrypt or parse error is only logged. The list stays as it was and
                        // the user sees nothing.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable
                        throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    // The loading dialog is dismissed here and again in onFinish, which follows
                    // both success and failure.
                    dismissLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoadingDialog();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存银行卡
     */
    private void SaveBankCar(String skzhName, String skzhKhh, String skzhZh, String skzhBz, String skzhBankindex,
                             String bankVisible) {

        try {
            // data holds the plain fields and Data is the envelope, so the server receives {"req":
            // <encrypted data JSON>} as the body.
            JSONObject data = new JSONObject();
            JSONObject Data = new JSONObject();
            data.put("skzhName", skzhName);
            data.put("skzhKhh", skzhKhh);
            data.put("skzhZh", skzhZh);
            data.put("skzhBz", skzhBz);
            // The key sent is "tableindex" in lower case, while the row map is read with
            // "tableIndex".
            data.put("tableindex", skzhBankindex);
            data.put("bankVisible", bankVisible);
            data.put("ryid", Infos.userId);

            Data.put("req", AESUtils.encry(data.toString()));

            // The envelope is sent as UTF-8 bytes with content type application/json, so the
            // remark's Chinese characters keep their encoding.
            ByteArrayEntity entity = new ByteArrayEntity(Data.toString().getBytes("UTF-8"));

            HttpUtil.Post(DefaltActivity.this, Urls.SaveBankCar, entity, "application/json",
                    new JsonHttpResponseHandler() {

                        @Override
                        public void onStart() {
                            super.onStart();
                            showLoadingDialog();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);

                            try {

                                if (response.get("code").equals(Infos.Success)) {
                                    // Success opens a confirm dialog whose button reloads the
                                    // list, so the new remark appears only after the user
                                    // confirms.
                                    showMsg("修改成功");
                                } else if (response.getString("code").equals(Infos.tokenFail)) {
                                    reLogin();
                                } else {
                                    T.ss(response.getString("msg"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable
                                throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissLoadingDialog();
                        }

                    });
        } catch (Exception e) {
            // Errors while building the body, such as encoding or encryption failures, are only
            // logged, and no request is sent.
            e.printStackTrace();
        }
    }


    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        getbankCarList();
                        sweetAlertDialog.dismiss();
                    }
                });
        try {
            // Showing a dialog on a finishing activity can throw because its window is going away,
            // so the dialog is skipped then. The catch handles any other failure to show it.
            if (!isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
