/*
 * Lists the current user's payee bank accounts and lets the user pick, delete, re-remark or add
 * one. onCreate binds views, sets up the title bar and list adapter, then fetches the list;
 * returning from the add-card screen goes through onActivityResult, which fetches again. Delete
 * and remark edits post an AES-encrypted JSON envelope and, on success, show a dialog whose
 * confirm button refetches the list. Tapping a row returns that row to the caller as the activity
 * result and closes the screen. Each row is a string map whose tableIndex value identifies the
 * card to the server.
 */
package com.example.android_oa.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android_oa.Bean.SerializableMap;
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

/**
 * Description:收款账户
 */
public class CollectionAccountActivity extends BasicActivity {
    /**
     * Injected by the generated binder during ButterKnife.bind in onCreate; null before that call.
     */
    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;

    /**
     * Last list parsed from the server; it is replaced on every successful non-empty fetch and is
     * only passed on to the list view.
     */
    private List<Map<String, String>> BankCarList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_account);
        // Binding must come before initView, which dereferences the bound title bar and list.
        ButterKnife.bind(this);
        initView();
        // Initial load; the loading dialog appears through the request's onStart callback.
        getbankCarList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*-------------------------------添加银行卡--------------------------------*/
        if (requestCode == 10086) {
            getbankCarList();
        }
    }

    private void initView() {
        CommonTitleBar.setActName("收款账户");
        CommonTitleBar.setCanClickDestory(this, true);
        CommonTitleBar.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(CollectionAccountActivity.this, AddBankCarActivity.class);
                // Request code 10086 ties this launch to the reload in onActivityResult.
                startActivityForResult(intent1, 10086);
            }
        });
        CommonTitleBar.setTvMoreName("添加银行卡");
        // Rows are bound from string maps; the keys skzhName, bankName, skzhZh, skzhBz, skzhKhh,
        // bankVisible and tableIndex come straight from the server JSON.
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_collection_account) {
            @Override
            protected void convert(@NonNull BaseViewHolder viewHolder, Map<String, String> map) {
                // Selecting a row hands the whole map back to the launching screen: it is wrapped
                // in SerializableMap so it can travel in the Bundle under CollectionMap, returned
                // with result code ApplyForActivity.COLLECTION, and this activity then finishes.
                viewHolder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        SerializableMap Mymap = new SerializableMap();
                        Mymap.setMap(map);
                        bundle.putSerializable("CollectionMap", Mymap);
                        Intent intent = new Intent(CollectionAccountActivity.this, ApplyForActivity.class);
                        intent.putExtras(bundle);
                        setResult(ApplyForActivity.COLLECTION, intent);
                        finish();
                    }
                });

                viewHolder.setText(R.id.tv_name, StringUtils.toString(map.get("skzhName")));
                viewHolder.setText(R.id.tv_bank_name, StringUtils.toString(map.get("bankName")));
                viewHolder.setText(R.id.tv_bank_num, StringUtils.toString(map.get("skzhZh")));

                String str = StringUtils.toString(map.get("skzhBz"));
                // An empty remark shows the placeholder text instead of a blank label.
                viewHolder.setText(R.id.tv_mark, str.equals("") ? "备注" : str);

                // Delete sends only the row's tableIndex; the list refreshes after the success
                // dialog is confirmed.
                viewHolder.setOnClickListener(R.id.btn_delet, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DeletCar(StringUtils.toString(map.get("tableIndex")));
                    }
                });
                // Editing the remark resubmits the row's existing name, bank, account number and
                // visibility unchanged together with the new remark, with tableIndex naming the
                // card to change.
                viewHolder.setOnClickListener(R.id.ll_mark, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MarkDialog markDialog = new MarkDialog(CollectionAccountActivity.this);
                        markDialog.setOnMerchantDialogListener(new MarkDialog.OnDialogListener() {
                            @Override
                            public void onSelected(String Mark) {
                                SaveBankCar(StringUtils.toString(map.get("skzhName")),
                                        StringUtils.toString(map.get("skzhKhh")),
                                        StringUtils.toString(map.get("skzhZh")),
                                        StringUtils.toString(Mark),
                                        StringUtils.toString(map.get("tableIndex")),
                                        StringUtils.toString(map.get("bankVisible"))
                                );
                                // The dialog closes as soon as the save request is queued, before
                                // the server answers.
                                markDialog.dismiss();
                            }
                        });
                        markDialog.show();
                    }
                });
            }
        });


        // Row taps are handled by the ll_item listener in convert; this adapter-level listener
        // does nothing.
        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner; it does not refetch the list.
                rvContent.setRefreshing(false);
            }
        });

    }

    /**
     * 获取银行卡列表
     */
    private void getbankCarList() {
        try {
            RequestParams requestParams = new RequestParams();
            // The list is requested by GET with the user id as the plain query parameter ryid,
            // while the save and delete calls encrypt their body.
            requestParams.put("ryid", Infos.userId);
            HttpUtil.mGet(this, Urls.getBankCarList, requestParams, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject obj) {
                    super.onSuccess(statusCode, headers, obj);
                    try {
                        // code is compared as an Object against Infos.Success; a token failure
                        // sends the user to reLogin, and any other code shows the server message.
                        if (obj.get("code").equals(Infos.Success)) {
                            // The data field is AES-encrypted; after decryption it is expected to
                            // be a JSON array of objects with string values.
                            String data = AESUtils.decry(obj.getString("data"));
                            Log.d("Jsondata", "length " + data.length());
                            // An empty array clears the list and shows a no-data toast without
                            // parsing.
                            if (data.equals("[]")) {
                                rvContent.setNewData(null);
                                T.ss("查无数据");
                                return;
                            }
                            // fastjson parses the array into a list of string maps using the Type
                            // taken from the Gson TypeToken.
                            BankCarList = JSON.parseObject(data.toString(),
                                    new TypeToken<List<Map<String, String>>>() {
                                    }.getType());
                            rvContent.setNewData(BankCarList);
                        } else if (obj.getString("code").equals(Infos.tokenFail)) {
                            reLogin();
                        } else {
                            T.ss(obj.getString("msg"));
                        }
                    } catch (Exception e) {
                        // Decrypt, key or parse errors are only logged, and the list keeps what it
                        // showed before.
                        e.printStackTrace();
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
                    // The async-http client calls onFinish after success or failure, which closes
                    // the loading dialog opened in onStart.
                    dismissLoadingDialog();
                }

                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            // Exceptions raised while building or sending the request are only logged, so no
            // request starts and no loading dialog appears.
            e.printStackTrace();
        }
    }
    /*---------------------------------------添加或修改(收款卡备注)银行卡---------------------------------------*/

    /**
     * @param skzhBz         收款备注
     * @param skzhBankindex  要修改哪一个收款卡
     * @param bankVisible    是否显示真实银行卡号
     */
    private void SaveBankCar(String skzhName, String skzhKhh, String skzhZh, String skzhBz, String skzhBankindex,
                             String bankVisible) {
        try {
            // Fields are gathered in obj, whose JSON text is encrypted whole and placed under req
            // in reqParams, so the server receives {"req": ciphertext} as a UTF-8 JSON body.
            JSONObject obj = new JSONObject();
            JSONObject reqParams = new JSONObject();

            obj.put("skzhName", skzhName);                        //收款账户名
            obj.put("skzhKhh", skzhKhh);                     //开户行
            obj.put("skzhZh", skzhZh);                                    //收款账户
            obj.put("skzhBz", skzhBz);                            //收款账户备注
            obj.put("tableIndex", skzhBankindex);                              //修改的收款卡
            obj.put("bankVisible", bankVisible);                 //是否显示真实银行卡号
            obj.put("ryid", Infos.userId);                                      //人员Id

            reqParams.put("req", AESUtils.encry(obj.toString()));

            // getBytes with a named charset can throw UnsupportedEncodingException, which the
            // outer catch absorbs.
            ByteArrayEntity entity = new ByteArrayEntity(reqParams.toString().getBytes("UTF-8"));

            HttpUtil.Post(CollectionAccountActivity.this, Urls.SaveBankCar, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject obj) {
                    super.onSuccess(statusCode, headers, obj);
                    try {
                        // On success the showMsg dialog reloads the list, but only when its
                        // confirm button is pressed.
                        if (obj.get("code").equals(Infos.Success)) {
                            showMsg("修改成功");
                        } else if (obj.getString("code").equals(Infos.tokenFail)) {
                            reLogin();
                        } else {
                            T.ss(obj.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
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
            // A failure while building the envelope is only logged and nothing is posted.
            e.printStackTrace();
        }
    }
    /*---------------------------------------添加或修改(收款卡备注)银行卡---------------------------------------*/
    /*---------------------------------------删除银行卡---------------------------------------*/

     /**
     * @param tableIndex     要删除的收款卡
     */
    private void DeletCar(String tableIndex) {
        try {
            // Same envelope as SaveBankCar, carrying only the card's tableIndex and the user id.
            JSONObject obj = new JSONObject();
            JSONObject reqParams = new JSONObject();

            obj.put("tableIndex", tableIndex);
            obj.put("ryid", Infos.userId);                                      //人员Id

            reqParams.put("req", AESUtils.encry(obj.toString()));

            ByteArrayEntity entity = new ByteArrayEntity(reqParams.toString().getBytes("UTF-8"));

            // Posted to Urls.delteCar; the handler matches the save handler and differs only in
            // its success message.
            HttpUtil.Post(CollectionAccountActivity.this, Urls.delteCar, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject obj) {
                    super.onSuccess(statusCode, headers, obj);
                    try {
                        if (obj.get("code").equals(Infos.Success)) {
                            showMsg("删除成功");
                        } else if (obj.getString("code").equals(Infos.tokenFail)) {
                            reLogin();
                        } else {
                            T.ss(obj.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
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
            e.printStackTrace();
        }
    }

    /*---------------------------------------删除银行卡---------------------------------------*/
    private void showMsg(String rspmsg) {
        // Success-style dialog shared by save and delete; its confirm button refetches the list
        // and then closes the dialog.
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示").setContentText(rspmsg).setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                getbankCarList();
                sweetAlertDialog.dismiss();
            }
        });
        try {
            // A dialog cannot attach to a finishing activity's window, so showing is skipped then;
            // the catch covers a show that still fails.
            if (!isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
