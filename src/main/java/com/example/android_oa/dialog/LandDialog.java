/*
 * Builds a filter dialog: a row of status buttons sets ifFinish, and two two-column grids pick a
 * category and then a type, both loaded over HTTP. On creation the layout is bound, the grids and
 * initial button state are set up, and getDate fills the first grid from Urls.catalog. Tapping a
 * first-grid item calls getDateNew with that item's spgsId to fill the second grid from
 * Urls.approveType. Selection is kept in shared fields: spgsId and splxId drive highlighting in
 * each grid's convert, while type and typeId hold whichever grid item was tapped last. Confirm
 * hands ifFinish, type and typeId to the listener, which must be set before confirm is tapped.
 */
package com.example.android_oa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.OptAnimationLoader;
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.Utils.T;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONArray;
import org.json.JSONObject;

public class LandDialog extends Dialog {
    /**
     * Set through setOnMerchantDialogListener and called only from the confirm button.
     */
    private OnDialogListener listener;
    private Map<String, String> fapiaoMap = new HashMap<>();
    private List<Map<String, String>> linkeTax = new LinkedList<>();
    private List<String> Tax = new LinkedList<>();
    /**
     * Loading overlay shared by both requests, created on first use by getDialogInstance and shown
     * from each request's onStart.
     */
    OptAnimationLoader.MyDialog dialog;
    /**
     * Rows for the first grid, read by key spgsId, spgsName and type; replaced whole by a
     * non-empty getDate result.
     */
    private List<Map<String, String>> catalogList = new ArrayList<>();
    /**
     * Rows for the second grid, read by key splxId, splxName and type; replaced by every
     * successful getDateNew result.
     */
    private List<Map<String, String>> typeList = new ArrayList<>();
    private Context context;
    @Bind(R.id.rv_content_new)
    SwipeRefreshRecyclerView rvContentNew;
    /**
     * Status value sent on confirm: tv_all and tv_reset set -1 (also the start value),
     * tv_shenpiwancheng 1, tv_weiwancheng 0 and tv_yichexiao 3.
     */
    private int ifFinish = -1;
    /**
     * spgsId of the highlighted first-grid item; an empty string matches no row, so nothing is
     * highlighted.
     */
    private String spgsId = "";
    /**
     * type and typeId are overwritten by whichever grid item was tapped last and reset to 0 by
     * every status button.
     */
    private int type = 0;
    private int typeId = 0;
    /**
     * splxId of the highlighted second-grid item, compared as a string in the second grid's
     * convert.
     */
    private String splxId = "";
    @Bind(R.id.cancel_button)
    Button cancelButton;
    @Bind(R.id.confirm_button)
    TextView confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_land_select);
        // Must follow setContentView and come before initDialog, which dereferences rvContent,
        // rvContentNew and the status TextViews.
        ButterKnife.bind(this);
        initDialog();
        // Starts the first-grid request once per creation; the second grid stays empty until a
        // first-grid item is tapped.
        getDate();
    }

    @OnClick({R.id.cancel_button, R.id.confirm_button, R.id.tv_all, R.id.tv_shenpiwancheng, R.id.tv_yichexiao, R.id.tv_weiwancheng, R.id.tv_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                dismiss();
                break;
            case R.id.confirm_button:
                // Passes the current values as they are; with nothing tapped since opening, this
                // is (-1, 0, 0).
                listener.onSelected(ifFinish, type, typeId);
                dismiss();
                break;
            case R.id.tv_all:
                // Changing status clears any grid choice, so confirm never mixes a new status with
                // an older type or typeId.
                type = 0;
                typeId = 0;
                spgsId = "";
                splxId = "";
                // Re-setting the same lists makes both adapters run convert again, so items
                // highlighted before now draw unselected because spgsId and splxId are empty.
                rvContent.setNewData(catalogList);
                rvContentNew.setNewData(typeList);
                ifFinish = -1;
                // Only one status button is selected at a time; selected state and white text go
                // together, the others get black.
                tvAll.setSelected(true);
                tvShenpiwancheng.setSelected(false);
                tvWeiWanCheng.setSelected(false);
                tvYichexiao.setSelected(false);
                tvAll.setTextColor(getContext().getResources().getColor(R.color.white));
                tvShenpiwancheng.setTextColor(getContext().getResources().getColor(R.color.black));
                tvWeiWanCheng.setTextColor(getContext().getResources().getColor(R.color.black));
                tvYichexiao.setTextColor(getContext().getResources().getColor(R.color.black));

                break;
            case R.id.tv_shenpiwancheng:
                type = 0;
                typeId = 0;
                spgsId = "";
                splxId = "";
                rvContent.setNewData(catalogList);
                rvContentNew.setNewData(typeList);
                ifFinish = 1;
                tvAll.setSelected(false);
                tvShenpiwancheng.setSelected(true);
                tvWeiWanCheng.setSelected(false);
                tvYichexiao.setSelected(false);
                tvAll.setTextColor(getContext().getResources().getColor(R.color.black));
                tvShenpiwancheng.setTextColor(getContext().getResources().getColor(R.color.white));
                tvWeiWanCheng.setTextColor(getContext().getResources().getColor(R.color.black));
                tvYichexiao.setTextColor(getContext().getResources().getColor(R.color.black));
                break;
            case R.id.tv_yichexiao:
                type = 0;
                typeId = 0;
                spgsId = "";
                splxId = "";
                rvContent.setNewData(catalogList);
                rvContentNew.setNewData(typeList);
                ifFinish = 3;
                tvAll.setSelected(false);
                tvShenpiwancheng.setSelected(false);
                tvWeiWanCheng.setSelected(false);
                tvYichexiao.setSelected(true);
                tvAll.setTextColor(getContext().getResources().getColor(R.color.black));
                tvShenpiwancheng.setTextColor(getContext().getResources().getColor(R.color.black));
                tvWeiWanCheng.setTextColor(getContext().getResources().getColor(R.color.black));
                tvYichexiao.setTextColor(getContext().getResources().getColor(R.color.white));
                break;
            case R.id.tv_weiwancheng:
                type = 0;
                typeId = 0;
                spgsId = "";
                splxId = "";
                rvContent.setNewData(catalogList);
                rvContentNew.setNewData(typeList);
                ifFinish = 0;
                tvAll.setSelected(false);
                tvShenpiwancheng.setSelected(false);
                tvWeiWanCheng.setSelected(true);
                tvYichexiao.setSelected(false);
                tvAll.setTextColor(getContext().getResources().getColor(R.color.black));
                tvShenpiwancheng.setTextColor(getContext().getResources().getColor(R.color.black));
                tvWeiWanCheng.setTextColor(getContext().getResources().getColor(R.color.white));
                tvYichexiao.setTextColor(getContext().getResources().getColor(R.color.black));
                break;
            // Same end state as tv_all, with the steps in a different order, plus a confirmation
            // toast.
            case R.id.tv_reset:
                ifFinish = -1;
                tvAll.setSelected(true);
                tvShenpiwancheng.setSelected(false);
                tvWeiWanCheng.setSelected(false);
                tvYichexiao.setSelected(false);
                tvAll.setTextColor(getContext().getResources().getColor(R.color.white));
                tvShenpiwancheng.setTextColor(getContext().getResources().getColor(R.color.black));
                tvWeiWanCheng.setTextColor(getContext().getResources().getColor(R.color.black));
                tvYichexiao.setTextColor(getContext().getResources().getColor(R.color.black));
                type = 0;
                typeId = 0;
                spgsId = "";
                splxId = "";
                rvContent.setNewData(catalogList);
                rvContentNew.setNewData(typeList);
                T.ss("重置成功");
                break;
        }
    }

    public LandDialog(@NonNull Context context) {
        // The style gives the dialog a window with no background, so only the layout's own drawing
        // shows.
        super(context, R.style.dialog_style_null_background);
        this.context = context;
    }

    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.tv_shenpiwancheng)
    TextView tvShenpiwancheng;
    @Bind(R.id.tv_yichexiao)
    TextView tvYichexiao;
    @Bind(R.id.tv_weiwancheng)
    TextView tvWeiWanCheng;
    @Bind(R.id.tv_reset)
    TextView tvReset;

    private void initDialog() {
        // Sizes the window to its content and centers it; this has to run after setContentView so
        // the window exists with its final decor.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;

        getWindow().setAttributes(attributes);
        //点击空白关闭
        setCanceledOnTouchOutside(true);
        // First grid in two columns; each cell uses item_land_btn and its tv_name view.
        this.rvContent.bindAdapter(new GridLayoutManager(context, 2), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_land_btn) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Map<String, String> item) {
                // An item draws white and selected only when its spgsId string equals the stored
                // spgsId, so at most one item per spgsId value is highlighted.
                helper.setTextColor(R.id.tv_name, spgsId.equals(StringUtils.toString(item.get("spgsId"))) ? LandDialog.this.getContext().getResources().getColor(R.color.white) : LandDialog.this.getContext().getResources().getColor(R.color.black));
                helper.getView(R.id.tv_name).setSelected(spgsId.equals(StringUtils.toString(item.get("spgsId"))));
                helper.setText(R.id.tv_name, StringUtils.toString(item.get("spgsName")));
                helper.setOnClickListener(R.id.tv_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: tapping row {spgsId:"5", type:"2"} sets type 2, typeId 5 and
                        // spgsId "5", then requests the second grid with belongIds ["5"].
                        type = StringUtils.toInt(item.get("type"));
                        typeId = StringUtils.toInt(item.get("spgsId"));
                        // The request is asynchronous, so its result arrives after spgsId is set
                        // on the next line and after the redraw.
                        getDateNew(StringUtils.toString(item.get("spgsId")));
                        spgsId = StringUtils.toString(item.get("spgsId"));
                        // Re-sets the same list so every cell runs convert again and the highlight
                        // moves to the tapped item.
                        rvContent.setNewData(catalogList);
                    }
                });
            }
        });

        // Second grid, also two columns and the same cell layout, filled by getDateNew.
        this.rvContentNew.bindAdapter(new GridLayoutManager(context, 2), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_land_btn) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Map<String, String> item) {
                helper.setTextColor(R.id.tv_name, splxId.equals(StringUtils.toString(item.get("splxId"))) ? LandDialog.this.getContext().getResources().getColor(R.color.white) : LandDialog.this.getContext().getResources().getColor(R.color.black));
                helper.getView(R.id.tv_name).setSelected(splxId.equals(StringUtils.toString(item.get("splxId"))));
                helper.setText(R.id.tv_name, StringUtils.toString(item.get("splxName")));
                helper.setOnClickListener(R.id.tv_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Overwrites the values set by the first grid, so confirm reports this
                        // row; e.g. {splxId:"12", type:"4"} gives type 4, typeId 12.
                        type = StringUtils.toInt(item.get("type"));
                        typeId = StringUtils.toInt(item.get("splxId"));
                        splxId = StringUtils.toString(item.get("splxId"));
                        rvContentNew.setNewData(typeList);
                    }
                });
            }
        });
        // Pull-to-refresh only stops the spinner; it does not reload either list.
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvContent.setRefreshing(false);
            }
        });
        rvContentNew.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvContentNew.setRefreshing(false);
            }
        });
        // Opening state: tv_all selected with white text, matching ifFinish = -1.
        tvAll.setSelected(true);
        tvShenpiwancheng.setSelected(false);
        tvWeiWanCheng.setSelected(false);
        tvYichexiao.setSelected(false);
        tvAll.setTextColor(getContext().getResources().getColor(R.color.white));
        tvShenpiwancheng.setTextColor(getContext().getResources().getColor(R.color.black));
        tvWeiWanCheng.setTextColor(getContext().getResources().getColor(R.color.black));
        tvYichexiao.setTextColor(getContext().getResources().getColor(R.color.black));
    }

    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    @Bind(R.id.CommonTitleBar)
    TextView CommonTitleBar;

    /**
     * Returns this so it can be chained after the constructor and before show.
     */
    public LandDialog setOnMerchantDialogListener(OnDialogListener listener) {
        this.listener = listener;
        return this;
    }

    private void getDate() {
        // Request body is {"belongIds":["1"],"userId":Infos.userId}, passed through AESUtils.encry
        // and wrapped as {"req": ...}, then posted as UTF-8 JSON.
        try {
            JSONObject object = new JSONObject();
            JSONObject req = new JSONObject();
            List<String> belongIds = new ArrayList<>();
            belongIds.add("1");
            object.put("belongIds", new JSONArray(belongIds));
            object.put("userId", Infos.userId);
            req.put("req", AESUtils.encry(object.toString()));
            ByteArrayEntity byteArrayEntity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(getContext(), Urls.catalog, byteArrayEntity, "application/json",
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            try {
                                // Only a code equal to Infos.Success is read further; data is
                                // passed through AESUtils.decry and then parsed as a list of
                                // string maps.
                                if (response.get("code").equals(Infos.Success)) {
                                    String dataStr = AESUtils.decry(response.getString("data"));
                                    // An empty array clears the grid but leaves catalogList as it
                                    // was. A later status tap then shows the earlier list again.
                                    if (dataStr.equals("[]")) {
                                        rvContent.setNewData(null);
                                        T.ss("查无数据");
                                    } else {
                                        // Replaces the field itself, so later
                                        // setNewData(catalogList) calls from the status buttons use
                                        // this list.
                                        catalogList = JSON.parseObject(dataStr.toString(), new TypeToken<List<Map<String, String>>>() {
                                        }.getType());
                                        rvContent.setNewData(catalogList);
                                    }
                                } else if (!response.getString("code").equals(Infos.tokenFail)) {
                                    T.ss(response.getString("msg"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // onStart shows and onFinish hides the overlay, so it covers the whole
                            // request whether it succeeds or fails.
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

    /**
     * Same request shape as getDate, but belongIds holds the tapped spgsId and userId comes from
     * Infos.staffId.
     */
    private void getDateNew(String id) {
        try {
            JSONObject object = new JSONObject();
            JSONObject req = new JSONObject();
            List<String> belongIds = new ArrayList<>();
            belongIds.add(id);
            object.put("belongIds", new JSONArray(belongIds));
            object.put("userId", Infos.staffId);
            req.put("req", AESUtils.encry(object.toString()));
            ByteArrayEntity byteArrayEntity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(getContext(), Urls.approveType, byteArrayEntity, "application/json",
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            try {
                                if (response.get("code").equals(Infos.Success)) {
                                    String dataStr = AESUtils.decry(response.getString("data"));
                                    // Unlike getDate, an empty result also replaces typeList, so
                                    // status buttons then re-set an empty second grid.
                                    if (dataStr.equals("[]")) {
                                        typeList = new ArrayList<>();
                                        rvContentNew.setNewData(typeList);
                                        T.ss("查无数据");
                                    } else {
                                        // Replaces typeList, which the status buttons then
                                        // re-set on the second grid.
                                        typeList = JSON.parseObject(dataStr.toString(), new TypeToken<List<Map<String, String>>>() {
                                        }.getType());
                                        rvContentNew.setNewData(typeList);
                                    }
                                } else if (!response.getString("code").equals(Infos.tokenFail)) {
                                    T.ss(response.getString("msg"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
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

    /**
     * Creates the overlay on first use and skips showing it when it is already up, so overlapping
     * requests do not stack overlays.
     */
    public void showLoadingDialog() {
        try {
            getDialogInstance(getContext());
            // getDialogInstance leaves dialog null when the context is null, and then nothing is
            // shown.
            if (dialog == null) {
                return;
            }
            if (dialog.isShowing()) {
                return;
            }
            // The overlay cannot be closed by tapping outside, unlike this dialog itself.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the overlay at most once per LandDialog; later calls reuse the same instance.
     */
    public void getDialogInstance(Context context) {
        if (dialog == null && context != null) {
            dialog = new OptAnimationLoader.MyDialog(context);
        }
    }

    public void dismissLoadingDialog() {
        // Guarded so a request that finishes with no overlay showing does nothing; dismiss errors
        // are only logged.
        if (null != dialog && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Callback for confirm, receiving ifFinish, type and typeId as described above.
     */
    public interface OnDialogListener {
        void onSelected(int ifFinish, int type, int typeid);

    }
}
