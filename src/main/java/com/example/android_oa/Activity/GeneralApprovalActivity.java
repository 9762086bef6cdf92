/*
 * Collects a general approval request and submits it to the server. The request is made of two
 * text fields (etZhaiyao is required), an urgency level, approvers, optional copy recipients and
 * optional image attachments. Approvers and recipients are picked in search dialogs that query the
 * server as the user types; the picks are kept in marketDataNew and marketDataNew1, and attachment
 * paths gather in FuJianList. On a confirmed submit, any attachments are first zipped to FileUrl
 * and mHandler passes the zip to sendFile; without attachments sendFile runs directly. A
 * successful upload posts code 4 to mHandler, which shows a dialog leading back to
 * TabMainActivity.
 */
package com.example.android_oa.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.example.android_oa.Utils.ZipCompressor;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.View.SweetAlertDialog;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.maning.mndialoglibrary.MProgressBarDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

import ralverio.listener.ISearcher;
import ralverio.view.PsSearchLayout;

/**
 * 通用审批
 */
public class GeneralApprovalActivity extends BasicActivity implements View.OnClickListener {


    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.jinjichengdu_spinner)
    NiceSpinner jinjichengduSpinner;
    @Bind(R.id.et_zhaiyao)
    EditText etZhaiyao;
    @Bind(R.id.et_beizhu)
    EditText etBeizhu;
    @Bind(R.id.ll_tianjiafujian)
    LinearLayout llTianjiafujian;
    @Bind(R.id.rv_sp)
    SwipeRefreshRecyclerView rvSP;
    @Bind(R.id.rv_csr)
    SwipeRefreshRecyclerView rvCSR;
    @Bind(R.id.rv_fujian)
    SwipeRefreshRecyclerView rvFuJian;
    @Bind(R.id.ll_shenpiren)
    LinearLayout llShenpiren;
    @Bind(R.id.ll_chaosongren)
    LinearLayout llChaosongren;
    @Bind(R.id.iv_sp)
    ImageView ivSp;
    @Bind(R.id.iv_csr)
    ImageView ivCsr;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Both are filled from the launching intent in initView. StoreId is sent with the people
     * search and with the submitted record.
     */
    private String StoreId = "", StoreJc = "";
    /**
     * Holds the paths of picked attachments, which RvDateFresh keeps free of duplicates. The list
     * order is the row order in rvFuJian, and the delete handler relies on that.
     */
    private List<String> FuJianList = new ArrayList<>();
    /**
     * Holds the last people-search result. Each GetUserDate response replaces it wholesale, and
     * both selection dialogs share it.
     */
    private List<Map<String, String>> marketData = new ArrayList<>();
    /**
     * Holds the approvers ticked in showSearch, as the same map objects shown in the search
     * results, each carrying a "select" flag. It must have at least one entry before submit.
     */
    private List<Map<String, String>> marketDataNew = new ArrayList<>();
    /**
     * Holds the copy recipients ticked in showSearch1, kept like marketDataNew. It may stay empty.
     */
    private List<Map<String, String>> marketDataNew1 = new ArrayList<>();
    private MProgressBarDialog progressBarDialog;
    /**
     * Sent as tyspJjcdindex. It is the spinner position plus one, so it starts at 1, the value for
     * position 0.
     */
    private int jjChengDu = 1;
    /**
     * Path of the zip built at submit time. mHandler reads it back when code 2 arrives.
     */
    private String FileUrl;

    /**
     * setContentView must come before ButterKnife.bind, and bind before initView, because initView
     * uses the bound fields at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_approval);
        ButterKnife.bind(this);
        CommonTitleBar.setCanClickDestory(this, true);
        initView();
    }


    private void initView() {
        // getStringExtra returns null for a missing extra, so these can end up null rather than
        // the initial "".
        StoreId = getIntent().getStringExtra("storeId");
        StoreJc = getIntent().getStringExtra("storeJc");
        // The order of this list fixes the positions that the listener below maps to jjChengDu.
        List<String> dataset = new LinkedList<>(Arrays.asList("正常", "重要", "紧急"));
        jinjichengduSpinner.attachDataSource(dataset);
        jinjichengduSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // For example, picking the third entry gives position 2 and jjChengDu 3.
                switch (position) {
                    case 0:
                        jjChengDu = 1;
                        break;
                    case 1:
                        jjChengDu = 2;
                        break;
                    case 2:
                        jjChengDu = 3;
                        break;
                }
            }
        });
        //审批人
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);//创建布局管理
        // A horizontal layout shows the chosen approvers as one row of names.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSP.bindAdapter(mLayoutManager, new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_shenpi_name) {
            @Override
            protected void convert(@NonNull final BaseViewHolder holder, final Map<String, String> map) {
                holder.setText(R.id.tv_name, map.get("staffName"));
                holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting a name removes every entry in marketDataNew with that staffId,
                        // then rebinds the row to the same list, which sendFile later reads.
                        for (Iterator<Map<String, String>> iterator = marketDataNew.iterator();
                             iterator.hasNext(); ) {
                            Map<String, String> str = iterator.next();
                            if (map.get("staffId").equals(str.get("staffId"))) {
                                iterator.remove();
                            }
                        }
                        rvSP.setNewData(marketDataNew);
                    }
                });
            }
        });
        //抄送人
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(this);//创建布局管理
        mLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCSR.bindAdapter(mLayoutManager1, new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_shenpi_name) {
            @Override
            protected void convert(@NonNull final BaseViewHolder holder, final Map<String, String> map) {
                holder.setText(R.id.tv_name, map.get("staffName"));
                holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Works the same way as the approver row, but against marketDataNew1,
                        // which feeds tyspCsry.
                        for (Iterator<Map<String, String>> iterator = marketDataNew1.iterator();
                             iterator.hasNext(); ) {
                            Map<String, String> str = iterator.next();
                            if (map.get("staffId").equals(str.get("staffId"))) {
                                iterator.remove();
                            }
                        }
                        rvCSR.setNewData(marketDataNew1);
                    }
                });
            }
        });

        llTianjiafujian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage write permission is requested before the picker opens. The zip built at
                // submit is also written to external storage.
                RxPermissions rxPermissions = new RxPermissions(GeneralApprovalActivity.this);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean) {
                        initBottomDialog();
                    } else {
                        T.sl("缺少权限");
                    }
                }, Throwable::printStackTrace);
            }
        });
        // Rows come from the maps built by getPicList, so adapter position n is FuJianList index
        // n.
        rvFuJian.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.transfer_order_file_adapter) {
            @Override
            protected void convert(@NonNull final BaseViewHolder holder, Map<String, String> map) {
                // Only the last path segment is shown; for example, "/sdcard/DCIM/a.jpg" displays
                // "a.jpg".
                holder.setText(R.id.file_name, toFile(map.get("pic")).getName());
                holder.setOnClickListener(R.id.delet_file, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter position is used directly as an index into FuJianList.
                        RvDateFreshPic(rvFuJian, FuJianList, holder.getPosition());
                    }
                });
            }
        });
        ivCsr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearch1();
            }
        });
        ivSp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearch();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit needs a non-empty etZhaiyao and at least one approver; copy recipients
                // and attachments are optional. The approver check also keeps sendFile's
                // trailing-comma trim from running on an empty string.
                if (StringUtils.toString(etZhaiyao.getText().toString()).equals("")) {
                    T.ss("请输入摘要");
                    return;
                }
                if (marketDataNew.size() <= 0) {
                    T.ss("审批人不能为空");
                    return;
                }
                SweetAlertDialog sad = new SweetAlertDialog(GeneralApprovalActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("提示")
                        .setContentText("确认提交吗？")
                        .setConfirmText("确定")
                        .setCancel(false)
                        .setCancelText("取消")
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                // With attachments, all paths are zipped into one file under
                                // external storage, named from the current date. The compressor
                                // reports through mHandler, whose code 2 calls sendFile with that
                                // zip. Without attachments the record is sent at once with no
                                // file.
                                if (FuJianList.size() > 0) {
                                    FileUrl = Environment.getExternalStorageDirectory()
                                            + "/" + StringUtils.getDate1() + "通用审批.zip";
                                    ZipCompressor zipCompressor = new ZipCompressor(FileUrl);
                                    zipCompressor.compress(FuJianList, mHandler);
                                } else {
                                    sendFile(null);
                                }
                            }
                        });
                try {
                    // Showing a dialog while the activity is finishing can fail because its window
                    // is gone, hence the check and the catch.
                    if (!isFinishing()) {
                        sad.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Built once here so that sendFile's callbacks can drive upload progress. It stays hidden
        // until a request starts.
        progressBarDialog = new MProgressBarDialog
                .Builder(this)
                //设置全屏状态栏透明
                .isWindowFullscreen(true)
                //设置Dialog的样式
                .setStyle(1)
                //设置精细模式画笔宽度
                .setStrokeWidth(3f)
                .build();
    }

    private void initBottomDialog() {
        // Opens the image picker with ACTIVITY_REQUEST_SELECT_PHOTO so that onActivityResult can
        // recognise the result.
        Album.startAlbum(this, ACTIVITY_REQUEST_SELECT_PHOTO, 9, ContextCompat.getColor(this, R.color.colorPrimary), ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Shared by initBottomDialog and onActivityResult. As an instance initialiser, it is set
     * before onCreate runs.
     */
    private int ACTIVITY_REQUEST_SELECT_PHOTO = 178;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == ACTIVITY_REQUEST_SELECT_PHOTO && resultCode == RESULT_OK) {
            List<String> pathList = Album.parseResult(data);
            // Each returned path goes through RvDateFresh, which drops paths already in
            // FuJianList, so picking the same image twice lists it once.
            for (String s : pathList) {
                RvDateFresh(rvFuJian, FuJianList, s);
            }
        }
    }

    /**
     * Shows an error-styled alert with one button that only dismisses it, guarded the same way as
     * the submit dialog.
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(GeneralApprovalActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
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


    private void RvDateFresh(List<Map<String, String>> list, int position) {
        for (Iterator iterator = list.iterator();
             iterator.hasNext(); ) {
            String str = (String) iterator.next();
            if (str.equals(list.get(position))) {
                iterator.remove();
            }
        }
    }

    /**
     * 添加图片到刷新
     */
    private void RvDateFresh(SwipeRefreshRecyclerView rv, List<String> list, String url) {
        // Scans for an exact path match. A duplicate returns before anything changes, so neither
        // the list nor the view is touched.
        for (Iterator<String> iterator = list.iterator();
             iterator.hasNext(); ) {
            String str = iterator.next();
            if (str.equals(url)) {
                return;
            }
        }
        list.add(url);
        // The adapter gets freshly built maps each time. The size argument grows by 140 per entry;
        // for example, 3 files pass 420.
        rv.setNewData(getPicList(list));
        rv.setRecyclerView(list.size() * 140);
    }

    /**
     * 获取图片list
     */
    private List<Map<String, String>> getPicList(List<String> list) {
        // Wraps each path as {"pic": path}, keeping list order. The attachment rows read the "pic"
        // key.
        List<Map<String, String>> mData = new ArrayList<>();
        for (String str : list) {
            Map<String, String> map = new HashMap<>();
            map.put("pic", str);
            mData.add(map);
        }
        return mData;
    }

    /**
     * 根据路径获取文件
     */
    private File toFile(String fileName) {
        return new File(fileName);
    }

    /**
     * 删除指定位置的图片并刷新
     */
    private void RvDateFreshPic(SwipeRefreshRecyclerView rv, List<String> list, int position) {
        // Removes the first path equal to the one at position, then stops. Because RvDateFresh
        // keeps paths unique, that is exactly the entry at position: with [a, b, c] and position
        // 1, b goes, leaving [a, c] with a size argument of 280.
        for (Iterator<String> iterator = list.iterator();
             iterator.hasNext(); ) {
            String str = iterator.next();
            if (str.equals(list.get(position))) {
                iterator.remove();
                break;
            }
        }
        rv.setRecyclerView(list.size() * 140);
        rv.setNewData(getPicList(list));
    }

    /**
     * 用户信息
     */
    private void GetUserDate(String name, final TextView tv, final SwipeRefreshRecyclerView rv) {
        // The body is {"req": encrypted JSON of name and storeId}, sent as UTF-8 bytes with a JSON
        // content type. The reply's data field comes back encrypted as well.
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("name", name);
            data.put("storeId", StoreId);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.getApprove, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // On the success code the decrypted text is parsed into a list of string
                        // maps that replaces marketData; "[]" or an empty list clears the result
                        // view. Any other code shows the server message, except the token-failure
                        // code, which shows nothing here.
                        if (response.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(response.getString("data"));
                            if (data.equals("[]")) {
                                rv.setNewData(null);
                                return;
                            }
                            marketData = JSON.parseObject(data.toString(), new TypeToken<List<Map<String, String>>>() {
                            }.getType());
                            if (marketData.size() > 0) {
                                rv.setNewData(marketData);
                            } else {
                                rv.setNewData(null);
                            }
                        } else if (!response.getString("code").equals(Infos.tokenFail)) {
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // tv is the dialog's loading label. It is visible from onStart until onFailure or
                // onFinish, alongside the loading dialog.
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    dismissLoadingDialog();
                    tv.setVisibility(View.GONE);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoadingDialog();
                    tv.setVisibility(View.GONE);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog();
                    tv.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 审批人
     */
    private void showSearch() {
        // Builds a full-width, top-aligned dialog for searching staff and ticking approvers. Ticks
        // go straight into marketDataNew, and the dialog's submit button copies that list to rvSP.
        final Dialog dialog = new Dialog(this, R.style.alert_dialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        dialog.getWindow().setGravity(Gravity.TOP);
        View v = inflater.inflate(R.layout.activity_search_dialog, null);
        final PsSearchLayout psSearchLayout = (PsSearchLayout) v.findViewById(R.id.search_layout3);
        final TextView tvLoading = (TextView) v.findViewById(R.id.tv_loading);
        final TextView tvSelectNum = (TextView) v.findViewById(R.id.tv_select_num);
        Button btnSubmit = (Button) v.findViewById(R.id.btn_submit);
        final SwipeRefreshRecyclerView swipeRefreshRecyclerView = (SwipeRefreshRecyclerView) v.findViewById(R.id.rv_user);
        final SwipeRefreshRecyclerView userSelect = (SwipeRefreshRecyclerView) v.findViewById(R.id.rv_user_select);
        swipeRefreshRecyclerView.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_user_list) {
            @Override
            protected void convert(@NonNull final BaseViewHolder holder, final Map<String, String> map) {
                holder.setText(R.id.tv_name, StringUtils.toString(map.get("staffName")));
                holder.setText(R.id.tv_job, StringUtils.toString(map.get("job")));
                holder.setText(R.id.tv_departName, StringUtils.toString(map.get("departName")));
                // An item counts as unticked when its "select" value is empty or "false". Any
                // staffId already in marketDataNew forces the tick and writes "true" back to the
                // map, so a fresh search result shows earlier choices.
                holder.setImageResource(R.id.iv_select, StringUtils.toString(map.get("select")).equals("") ||
                        StringUtils.toString(map.get("select")).equals("false") ? R.drawable.select_1 : R.drawable.select_2);
                for (Iterator<Map<String, String>> iterator = marketDataNew.iterator();
                     iterator.hasNext(); ) {
                    Map<String, String> map1 = iterator.next();
                    if (map1.get("staffId").equals(map.get("staffId"))) {
                        holder.setImageResource(R.id.iv_select, R.drawable.select_2);
                        map.put("select", "true");
                    }
                }
                holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap toggles the item: an unticked map is added to marketDataNew, and a
                        // ticked one removes every entry with its staffId. The counter then shows
                        // the new size; for example, two picks give "已选择(2):".
                        if (StringUtils.toString(map.get("select")).equals("") ||
                                StringUtils.toString(map.get("select")).equals("false")) {
                            holder.setImageResource(R.id.iv_select, R.drawable.select_2);
                            map.put("select", "true");
                            marketDataNew.add(map);
                        } else {
                            for (Iterator<Map<String, String>> iterator = marketDataNew.iterator();
                                 iterator.hasNext(); ) {
                                Map<String, String> str = iterator.next();
                                if (map.get("staffId").equals(str.get("staffId"))) {
                                    iterator.remove();
                                }
                            }
                            holder.setImageResource(R.id.iv_select, R.drawable.select_1);
                            map.put("select", "false");
                        }
                        userSelect.setNewData(marketDataNew);
                        tvSelectNum.setText("已选择(" + marketDataNew.size() + "):");
                        userSelect.crosEnd(marketDataNew.size());
                    }
                });
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);//创建布局管理
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        userSelect.bindAdapter(mLayoutManager, new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_select_name) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.tv_name, map.get("staffName").toString());
            }
        });
        swipeRefreshRecyclerView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (StringUtils.toString(marketData.get(position).get("select")).equals("")) {

                }
            }
        });
        // The search button only closes the dialog. Earlier taps have already changed
        // marketDataNew, but only the dialog's own submit button refreshes rvSP.
        psSearchLayout.setTextViewSearchClickListener(new ISearcher.onTextViewSearchClickListener() {
            @Override
            public void onClick(String s, EditText editText, View view) {
                dialog.dismiss();
            }
        });
        psSearchLayout.setOnInPutListener(new ISearcher.onInPutListener() {
            @Override
            public void TextChangedListener(Editable editable) {
                // Every text change with at least one character sends a new search request.
                // Clearing the text only hides the loading label and keeps the previous results.
                if (editable.toString().length() > 0) {
                    GetUserDate(editable.toString(), tvLoading, swipeRefreshRecyclerView);
                } else {
                    tvLoading.setVisibility(View.GONE);
                }
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                rvSP.setNewData(marketDataNew);
            }
        });
        dialog.setContentView(v);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // The width comes from the default display, and the height fills the window.
        dialog.getWindow().setLayout(display.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * 抄送人
     */
    private void showSearch1() {
        // Same dialog as showSearch, except that ticks go into marketDataNew1 and its submit
        // button refreshes rvCSR.
        final Dialog dialog = new Dialog(this, R.style.alert_dialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        dialog.getWindow().setGravity(Gravity.TOP);
        View v = inflater.inflate(R.layout.activity_search_dialog, null);
        final PsSearchLayout psSearchLayout = (PsSearchLayout) v.findViewById(R.id.search_layout3);
        final TextView tvLoading = (TextView) v.findViewById(R.id.tv_loading);
        final TextView tvSelectNum = (TextView) v.findViewById(R.id.tv_select_num);
        Button btnSubmit = (Button) v.findViewById(R.id.btn_submit);
        final SwipeRefreshRecyclerView swipeRefreshRecyclerView = (SwipeRefreshRecyclerView) v.findViewById(R.id.rv_user);
        final SwipeRefreshRecyclerView userSelect = (SwipeRefreshRecyclerView) v.findViewById(R.id.rv_user_select);
        swipeRefreshRecyclerView.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_user_list) {

            @Override
            protected void convert(@NonNull final BaseViewHolder holder, final Map<String, String> map) {
                holder.setText(R.id.tv_name, StringUtils.toString(map.get("staffName")));
                holder.setText(R.id.tv_job, StringUtils.toString(map.get("job")));
                holder.setText(R.id.tv_departName, StringUtils.toString(map.get("departName")));
                holder.setImageResource(R.id.iv_select, StringUtils.toString(map.get("select")).equals("") ||
                        StringUtils.toString(map.get("select")).equals("false") ? R.drawable.select_1 : R.drawable.select_2);
                for (Iterator<Map<String, String>> iterator = marketDataNew1.iterator();
                     iterator.hasNext(); ) {
                    Map<String, String> map1 = iterator.next();
                    if (map1.get("staffId").equals(map.get("staffId"))) {
                        holder.setImageResource(R.id.iv_select, R.drawable.select_2);
                        map.put("select", "true");
                    }
                }
                holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtils.toString(map.get("select")).equals("") ||
                                StringUtils.toString(map.get("select")).equals("false")) {
                            holder.setImageResource(R.id.iv_select, R.drawable.select_2);
                            map.put("select", "true");
                            marketDataNew1.add(map);
                        } else {
                            for (Iterator<Map<String, String>> iterator = marketDataNew1.iterator();
                                 iterator.hasNext(); ) {
                                Map<String, String> str = iterator.next();
                                if (map.get("staffId").equals(str.get("staffId"))) {
                                    iterator.remove();
                                }
                            }
                            holder.setImageResource(R.id.iv_select, R.drawable.select_1);
                            map.put("select", "false");
                        }
                        userSelect.setNewData(marketDataNew1);
                        tvSelectNum.setText("已选择(" + marketDataNew1.size() + "):");
                        userSelect.crosEnd(marketDataNew1.size());
                    }
                });
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);//创建布局管理
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        userSelect.bindAdapter(mLayoutManager, new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_select_name) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.tv_name, map.get("staffName").toString());
            }
        });
        swipeRefreshRecyclerView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (StringUtils.toString(marketData.get(position).get("select")).equals("")) {

                }
            }
        });
        psSearchLayout.setTextViewSearchClickListener(new ISearcher.onTextViewSearchClickListener() {
            @Override
            public void onClick(String s, EditText editText, View view) {
                dialog.dismiss();
            }
        });
        psSearchLayout.setOnInPutListener(new ISearcher.onInPutListener() {
            @Override
            public void TextChangedListener(Editable editable) {
                if (editable.toString().length() > 0) {
                    GetUserDate(editable.toString(), tvLoading, swipeRefreshRecyclerView);
                } else {
                    tvLoading.setVisibility(View.GONE);
                }
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                rvCSR.setNewData(marketDataNew1);
            }
        });
        dialog.setContentView(v);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        dialog.getWindow().setLayout(display.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }


    /**
     * 处理压缩与提交的消息
     */
    private Handler mHandler = new Handler() {
        // Code 1 shows a wait dialog, and code 2 means the zip at FileUrl is ready and sends it.
        // Codes 3, 5 and 6 close the wait dialog with a note, and code 4 shows the success dialog.
        // Within this class only code 4 is posted, from sendFile; the others arrive through the
        // handler given to ZipCompressor. The handler is created with the activity, so
        // handleMessage runs on the main thread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showLoadingDialog("请稍后");
                    break;
                case 2:
                    dismissLoadingDialog();
                    sendFile(new File(FileUrl));
                    break;
                case 3:
                    dismissLoadingDialog();
                    T.ss("请检查文件是否损坏!");
                    break;
                case 5:
                    T.ss("文件重复，请检查文件!");
                    dismissLoadingDialog();
                    break;
                case 6:
                    T.ss("请提交材料文件");
                    dismissLoadingDialog();
                    break;
                case 4:
                    showSuccessMsg("提交成功");
                    break;
            }
        }

    };

    /**
     * Sends the record as request params: an optional "zip" file part plus "commonApproveTO",
     * which is a JSON string of the entered values, the user and the selected staff ids.
     */
    private void sendFile(File file) {
        try {
            RequestParams params = new RequestParams();
            // file is null when no attachments were picked. In that case there is no file part and
            // onProgress draws nothing.
            if (file != null) {
                params.put("zip", file);
            }
            JSONObject map = new JSONObject();
            // One timestamp serves as both tyspCzsj and tyspTjsj, so the two always match.
            String time = StringUtils.getDate();
            map.put("tyspBz", etBeizhu.getText().toString());
            map.put("tyspSid", StoreId);
            map.put("tyspZy", etZhaiyao.getText().toString());
            map.put("tyspJjcdindex", jjChengDu);
            map.put("tyspCzryid", Infos.userId);
            map.put("tyspCzry", Infos.userName);
            map.put("tyspTjry", Infos.userName);
            map.put("tyspRq", StringUtils.getDate2());
            map.put("tyspCzsj", time);
            map.put("tyspTjsj", time);
            String spry = "";
            // Approver staffIds are joined with commas and the trailing comma is cut: ids 7 and 9
            // give "7,9," and then "7,9". This needs at least one approver, which the submit
            // button checks.
            for (Map<String, String> map1 : marketDataNew) {
                spry += map1.get("staffId") + ",";
            }
            map.put("tyspSpry", spry.substring(0, spry.length() - 1));
            String csry = "";
            for (Map<String, String> map1 : marketDataNew1) {
                csry += map1.get("staffId") + ",";
            }
            // Copy recipients are optional, so the key is left out entirely when none were picked.
            if (!csry.equals("")) {
                map.put("tyspCsry", csry.substring(0, csry.length() - 1));
            }
            params.put("commonApproveTO", map.toString());
            HttpUtil.SendFile(this, Urls.approveConmit, params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // The success code posts 4 to mHandler, which shows the success dialog.
                        // The token-failure code calls reLogin, and any other code shows the
                        // server message.
                        if (response.get("code").equals(Infos.Success)) {
                            mHandler.sendEmptyMessage(4);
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
                public void onProgress(int bytesWritten, int totalSize) {
                    super.onProgress(bytesWritten, totalSize);
                    if (file != null) {
                        // Percentage of bytes written; for example, 512 of 2048 gives 25. Below
                        // 100 the label shows the percentage, and from 100 on it switches to a
                        // fixed text.
                        int count = (int) (bytesWritten * 1.0f / totalSize * 100);
                        try {
                            if (count < 100) {
                                progressBarDialog.showProgress(count, "正在上传中～" + count + "%", false);
                            } else {
                                progressBarDialog.showProgress(count, "提交文件中，请稍后", false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // The progress dialog is closed both here and in onFinish.
                    progressBarDialog.dismiss();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    progressBarDialog.dismiss();
                }

                @Override
                public void onStart() {
                    super.onStart();
                    // The dialog opens at 0% even when no file is attached.
                    progressBarDialog.showProgress(0, "正在上传中～0%", false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSuccessMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(GeneralApprovalActivity.this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Confirming opens TabMainActivity and then finishes this activity, so
                        // going back does not return to the submitted form.
                        Intent intent = new Intent(GeneralApprovalActivity.this, TabMainActivity.class);
                        startActivity(intent);
                        sweetAlertDialog.dismiss();
                        finish();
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
}
