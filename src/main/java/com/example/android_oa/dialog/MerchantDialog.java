/*
 * Shows a centred dialog listing the current user's stores and reports the one tapped. onCreate
 * binds the views and builds an adapter over an empty list with an empty-state view. It then
 * starts an asynchronous GET; on a success code, the response's data field is decrypted with
 * AESUtils.decry, parsed into a list of string maps and pushed into the adapter. A row tap passes
 * that row's map to the OnMerchantDialogListener and then dismisses, so the listener must be set
 * before rows can be tapped.
 */
package com.example.android_oa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.Utils.T;
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

public class MerchantDialog extends Dialog {

    /**
     * Each row is a string map, and only its storeJc value is displayed.
     */
    private BaseQuickAdapter<Map<String, String>, BaseViewHolder> merchantAdapter;
    @Bind(R.id.rvMerchant)
    RecyclerView rvMerchant;
    private List< Map  > dataList = new ArrayList<>();
    private Context context;
    private String             isBindingVoiceBox;
    private OnMerchantDialogListener listener;
    /**
     * Holds the list parsed from the last successful response, the same list handed to the
     * adapter.
     */
    private List<Map<String, String>>data;

    public MerchantDialog(@NonNull Context context) {
        super(context, R.style.dialog_style_null_background);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_merchant);
        ButterKnife.bind(this);
        // Order matters here. doBusiness needs rvMerchant bound, and the request's success
        // callback writes into the adapter that doBusiness creates.
        initDialog();
        doBusiness();
        GetStoreList();
    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {

            default:
                break;
        }
    }

    private void initDialog() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    private void doBusiness() {
        isBindingVoiceBox = null;

        merchantAdapter = new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_bus_name) {

            @Override
            protected void convert(@NonNull BaseViewHolder helper, Map item) {
                // Shows the row's storeJc value, converted by StringUtils.toString, in tvBusName.
                helper.setText(R.id.tvBusName, StringUtils.toString(  item.get("storeJc" )));

            }
        };
        merchantAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map item = (Map) adapter.getItem(position);
                // A null item ends the tap without calling the listener or dismissing.
                if (item == null) return;

                // The listener runs before dismiss, so it sees the selection while the dialog is
                // still showing.
                listener.onSelected(item);
                dismiss();
            }
        });
        rvMerchant.setLayoutManager(new LinearLayoutManager(context));
        merchantAdapter.bindToRecyclerView(rvMerchant);

        // The empty layout is inflated with rvMerchant as parent and appears while the adapter
        // holds no rows, which covers the wait for the response and any failed request.
        merchantAdapter.setEmptyView(R.layout.layout_empty_view, rvMerchant);
        // The list starts empty until a successful response fills it through setNewData.
        merchantAdapter.setNewData(new ArrayList<Map<String, String>>());
    }

    @OnCheckedChanged({})
    public void onCheckedChanged(CompoundButton view, boolean ischeck) {
        if (ischeck) {
            switch (view.getId()) {

                default:
                    break;
            }
        }
    }

    /**
     * dialog的点击事件
     */
    public MerchantDialog setOnMerchantDialogListener(OnMerchantDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnMerchantDialogListener {
        /**
         * OneTimeDialog reads the storeId and storeJc keys from the map it receives.
         */
        void onSelected(Map item);
    }

    //获取门店
    private void GetStoreList() {

        try {
            RequestParams params=new RequestParams();
            // The store list is requested for Infos.userId as it stands when the dialog is
            // created.
            params.put("userId", Infos.userId);
            // The callbacks run after onCreate has returned. Until a success arrives, the list
            // shows the empty view.
            HttpUtil.mGet(context, Urls.GetStoreList,params, new JsonHttpResponseHandler(){
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try{
                        // The raw value from get is compared with equals, so the code must match
                        // Infos.Success in both type and value.
                        if(response.get("code").equals(Infos.Success)){
                            // The data field is encrypted text, so it is decrypted before JSON
                            // parsing.
                            String decrypted= AESUtils.decry( response.getString("data") );
                            // A Gson TypeToken supplies the generic List<Map<String,String>> type
                            // to fastjson's parseObject. Any exception from get, decryption or
                            // parsing drops to the catch below and leaves the list unchanged.
                            data = JSON.parseObject(decrypted.toString(), new TypeToken<List<Map<String, String>>>(){}.getType());
                            // Replaces whatever the list showed.
                            merchantAdapter.setNewData(data);
                        }else {
                            // On a non-success code, the server's msg is handed to T.ss and the
                            // list keeps its current rows.
                            T.ss(  response.getString("msg"));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    // A network failure only runs the base handler, so the empty view stays up.
                    super.onFailure(statusCode, headers, responseString, throwable);
                }
                @Override
                public void onStart() {
                    super.onStart();
                }
                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        }catch (Exception e){
            // Errors while building or sending the request are printed here and never reach
            // onCreate.
            e.printStackTrace();
        }
    }
}
