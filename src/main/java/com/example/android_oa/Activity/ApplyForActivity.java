/*
 * Drives a claim form that collects a request, packs the chosen attachment images into one zip and
 * posts both to the server. On start it fetches the review types, then the reviewers for the
 * selected type, then the materials for the first reviewer, and each reply feeds the next request
 * and decides which attachment sections are visible. Sub-screens opened for a result add
 * documents, invoice groups or a payee account, and the amounts and ticket count are recomputed
 * from the shared documents list after each result. Submitting validates the fields, copies each
 * visible section's files into its own folder on external storage, zips those folders and passes
 * control through mHandler's numbered messages to sendFile. The attachment lists, the document and
 * invoice lists, the selected type's tableIndex and the counters are activity fields shared by all
 * of these steps.
 */
package com.example.android_oa.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android_oa.Adapter.FaPiaoAllAdapter;
import com.example.android_oa.Adapter.danjuTypeAdapter;
import com.example.android_oa.Bean.Search;
import com.example.android_oa.Bean.SerializableMap;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.PhotoBitmapUtils;
import com.example.android_oa.Utils.RxPermissionInterface;
import com.example.android_oa.Utils.RxPermissionUtil;
import com.example.android_oa.Utils.SDCardUtils;
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.Utils.T;
import com.example.android_oa.Utils.ZipCompressor;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.View.CustomDatePicker;
import com.example.android_oa.View.MultiSelectPopupWindows;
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
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Extends BasicActivity; showLoadingDialog, dismissLoadingDialog and reLogin, called by every
 * request handler here, are not declared in this class.
 */
public class ApplyForActivity extends BasicActivity {

    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.ll_apply_date)
    LinearLayout llApplyDate;
    @Bind(R.id.tv_apply_date)
    TextView tvApplyDate;
    @Bind(R.id.ll_shoukuanzhanghu)
    LinearLayout llShoukuanzhanghu;
    @Bind(R.id.tv_shoukuanzhanghu)
    TextView tvShoukuanzhanghu;
    /**
     * Set when a camera capture starts: output is the file the camera writes to, and imageUri is
     * the Uri handed to the camera as EXTRA_OUTPUT.
     */
    private Uri imageUri;
    private File output;
    /**
     * Materials for the current reviewer as checkable entries, all checked on load; the material
     * popup toggles them and its dismiss handler shows only the checked ones.
     */
    private List<Search> products;
    /**
     * Reviewers for the current review type as checkable entries, all checked on load and edited
     * through the reviewer popup.
     */
    private List<Search> SearchShenHePeoPleList;
    /**
     * Rebuilt on every tap of the material row, so it always wraps the current products list.
     */
    private MultiSelectPopupWindows productsMultiSelectPopupWindows;
    /**
     * One progress dialog reused for every upload; sendFile's onStart, onProgress, onFinish and
     * onFailure all drive this single instance.
     */
    private MProgressBarDialog progressBarDialog;

    /**
     * Builds the screen in a fixed order: views are bound before initView reads them, initDate
     * starts the review-type request chain, and the adapters are installed before any sub-screen
     * result can reach danJuAdapter or the picture lists. products and SearchShenHePeoPleList are
     * created only after initDate has started the requests; the reply handlers clear and fill
     * these lists, so they must exist by the time a reply is processed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for);
        ButterKnife.bind(this);
        initView();
        initDate();
        initSwipeRefreshRecyclerView();
        products = new ArrayList<>();
        SearchShenHePeoPleList = new ArrayList<>();
    }

    private void initView() {
        // StoreId and StoreJc come from the launching intent and are forwarded unchanged to every
        // document and invoice screen; StoreId is also sent as fkbxSid. Without the extras they
        // are null, and the title concatenation then shows the text "null".
        StoreId = getIntent().getStringExtra("storeId");
        StoreJc = getIntent().getStringExtra("storeJc");
        etBaoxiaoren.setText(Infos.userName);
        CommonTitleBar.setActName("报销申请(" + StoreJc + ")");
        CommonTitleBar.setCanClickDestory(this, true);
        // The date picker's range runs from fifty years before today up to today, both formatted
        // as yyyy-MM-dd. The form starts dated today, which already satisfies the first submit
        // check.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.YEAR, -50);
        beforeTime = sdf.format(calendar.getTime());
        todayDate = sdf.format(new Date());
        tvApplyDate.setText(todayDate);
        LinkedList<String> dataset = new LinkedList<>(Arrays.asList("正常", "重要", "紧急"));
        jinjichengduSpinner.attachDataSource(dataset);
        // Maps the urgency spinner's 0-based position to the 1-based value sent as fkbxJjcdindex:
        // position 0 gives 1 and position 2 gives 3. jjChengDu starts at 1, so an untouched
        // spinner sends the first level.
        jinjichengduSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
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
                    default:
                        break;
                }
            }
        });
        LinkedList<String> datasetPiaoju = new LinkedList<>(Arrays.asList("入库单据", "无形单据", "收款收据", "应付单据"));
        danjuTypeSpinner.attachDataSource(datasetPiaoju);
        // danjuType keeps the raw position 0 to 3, which the tv_add_danju click uses to pick the
        // document screen, so the order of datasetPiaoju must stay aligned with that switch.
        danjuTypeSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                danjuType = position;
            }
        });
        // Picking a review type blanks the reviewer text, records the type's tableIndex and
        // refetches its reviewers, which in turn refetches materials and clears picked files. The
        // size guard covers a selection made before getCheckType's reply has filled checkTypeList.
        // Every listed name falls through to the default branch, so all types take the same path;
        // choosing position 2 sets tableIndex to the third entry's tableIndex.
        shenheTypeSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                Log.d("shenhe", String.valueOf(position));
                if(checkTypeList.size()<=0) {
                    return;
                }
                String name = checkTypeList.get(position).get("shlxName");
                switch (name) {
                    case "供应商结款":
                    case "装修工程类-预付款":
                    case "装修工程类-尾款":
                    case "外包结款":
                    case "对公海鲜结款":
                    case "日常招待、送礼、红包":
                    case "日常采购报销":
                    case "无形日常费用报销":
                    case "月度工资":
                    case "罚款":
                    case "工资-临时工":
                    case "工资-离职工资":
                    default:
                        tv_shenheren.setText("");
                        tableIndex = checkTypeList.get(position).get("tableIndex");
                        getCheckPeople(checkTypeList.get(position).get("tableIndex"));
                }
            }
        });
        // While no documents are attached the amount due is typed by hand and mirrored into the
        // paid field, with the discount forced to "0": typing 250 shows paid 250 and discount 0.
        // Once danjuTypeAll has entries the watcher does nothing, so freshDanJuList's totals are
        // not overwritten when it sets the due text itself.
        tvYingfujine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(danjuTypeAll.size()<=0) {
                    tvShifujine.setText(s);
                    tvYouhuijine.setText("0");
                }
            }
        });
        progressBarDialog = new MProgressBarDialog.Builder(this)
                .isWindowFullscreen(true)
                .setStyle(1)
                .setStrokeWidth(3f)
                .build();

    }

    /**
     * Starts only the first request; the reviewer and material requests are chained from its
     * reply.
     */
    private void initDate() {
        getCheckType();
    }

    /**
     * Requests the review types for the logged-in user. On success it decrypts the data field,
     * parses a list of string maps, fills the spinner with each shlxName and selects the first
     * type's tableIndex before fetching its reviewers. A "[]" payload only shows a toast and
     * leaves the spinner empty; the token-failure code calls reLogin; any other code shows the
     * server's msg. Exceptions from decrypting or parsing are printed and swallowed.
     */
    private void getCheckType() {
        try {
            com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams();
            requestParams.put("userId", Infos.userId);
            HttpUtil.mGet(ApplyForActivity.this, Urls.GetCheckType, requestParams, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // The reply's code picks one of three branches: the success value, the
                        // token-failure value, or anything else, whose msg text is shown as a
                        // toast.
                        if (response.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(response.getString("data"));
                            Log.d("Jsondata", data.toString());
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            // A Gson TypeToken is used only to obtain a java.lang.reflect.Type for
                            // List of Map<String,String>, which fastjson then parses into.
                            checkTypeList = com.alibaba.fastjson.JSONArray.parseObject(
                                    data.toString(),
                                    new TypeToken<List<Map<String, String>>>() {
                                    }.getType());
                            if (checkTypeList != null && checkTypeList.size() > 0) {
                                for (Map<String, String> map : checkTypeList) {
                                    String shlxName = StringUtils.toString(map.get("shlxName"));
                                    shenheType.add(shlxName);
                                }
                                shenheTypeSpinner.attachDataSource(shenheType);
                                // Mirrors the spinner's first entry, so tableIndex and the
                                // reviewer list match what is on screen before the user touches
                                // the spinner.
                                tableIndex = checkTypeList.get(0).get("tableIndex");
                                getCheckPeople(checkTypeList.get(0).get("tableIndex"));
                            }
                        } else if (response.getString("code").equals(Infos.tokenFail)) {
                            reLogin();
                        } else {
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The loading overlay shown in onStart is dismissed in both onFailure and
                // onFinish, so it clears whatever the outcome.
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseBytes, throwable);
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

    /**
     * Fetches the reviewers for a review type's tableIndex. Each reviewer becomes a checked Search
     * entry and the comma-terminated text, such as "A,B,", fills tv_shenheren; sendFile later
     * strips that last comma. It then asks for the materials of the first reviewer's shxmName and
     * shxmType and clears every picked file list, so attachments never carry over from another
     * review type.
     */
    private void getCheckPeople(String tableIndex) {
        try {
            com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams();
            requestParams.put("tableIndex", tableIndex);
            HttpUtil.mGet(ApplyForActivity.this, Urls.getCheckPeople, requestParams, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(response.getString("data"));
                            Log.d("Jsondata", data.toString());
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            // Clearing happens only after the "[]" check, so an empty reply keeps
                            // the previous type's reviewers in the popup list, while tv_shenheren
                            // has already been blanked by the spinner listener.
                            SearchShenHePeoPleList.clear();
                            shenhePeoPleList = com.alibaba.fastjson.JSONArray.parseObject(
                                    data.toString(),
                                    new TypeToken<List<Map<String, String>>>() {
                                    }.getType());
                            if (shenhePeoPleList != null && shenhePeoPleList.size() > 0) {
                                String text = "";
                                for (Map<String, String> map : shenhePeoPleList) {
                                    String shxmName = StringUtils.toString(map.get("shxmName"));
                                    SearchShenHePeoPleList.add(new Search(shxmName, true, "0"));
                                    text = text + shxmName + ",";
                                }
                                tv_shenheren.setText(text);
                                // getCheckCaiLiao reads the tableIndex field, not this method's
                                // parameter; both callers assign the field just before calling
                                // getCheckPeople, which keeps the two in step.
                                getCheckCaiLiao(shenhePeoPleList.get(0).get("shxmName"), shenhePeoPleList.get(0).get("shxmType"));
                                // CleanCaiLiao empties every picked file list and collapses its
                                // view, so files chosen under the previous review type are
                                // dropped.
                                CleanCaiLiao();
                            }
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
                public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseBytes, throwable);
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

    /**
     * Fetches the materials required for a reviewer and rebuilds the attachment sections from
     * them. After dismissCaiLiao hides every section, each material name reveals its section
     * through showCaiLiao, becomes a checked entry of products for the material popup, and counts
     * toward CaiLiaoNum. The ticket total is CaiLiaoNum plus the attached documents: three
     * materials and two documents show 5.
     */
    private void getCheckCaiLiao(String shxmName, String shxmType) {
        try {
            RequestParams requestParams = new RequestParams();
            requestParams.put("tableIndex", tableIndex);
            requestParams.put("shxmName", shxmName);
            requestParams.put("shxmType", shxmType);
            HttpUtil.mGet(ApplyForActivity.this, Urls.getCheckCaiLiao, requestParams, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(response.getString("data"));
                            Log.d("Jsondata", data.toString());
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                                return;
                            }
                            // As with the reviewers, products is cleared only after the "[]"
                            // check, so an empty reply keeps the previous materials and sections.
                            products.clear();
                            List<Map<String, String>> list = com.alibaba.fastjson.JSONArray.parseObject(
                                    data.toString(),
                                    new TypeToken<List<Map<String, String>>>() {
                                    }.getType());
                            // CaiLiaoNum is reset before counting so that repeated replies do not
                            // accumulate; the material popup's dismiss handler recounts it the
                            // same way.
                            CaiLiaoNum = 0;
                            String text = "";
                            dismissCaiLiao();
                            for (Map<String, String> map : list) {
                                String shxmName = StringUtils.toString(map.get("shxmName"));
                                showCaiLiao(shxmName);
                                products.add(new Search(shxmName, true, "0"));
                                text = text + shxmName + ",";
                                CaiLiaoNum++;
                            }
                            // The material text ends with a comma, like the reviewer text, and
                            // sendFile cuts that comma off when posting fkbxShcl.
                            tvShenheCailiao.setText(text);
                            tvPiaojuzongshu.setText(Integer.toString(CaiLiaoNum+danjuTypeAll.size()));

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
                public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseBytes, throwable);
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

    /**
     * Copies each picked file into the folder named by FileName under external storage, keeping
     * the file's own name: "/x/y/a.jpg" with "/发票/" lands at external storage plus "/发票/a.jpg".
     * FileName must start and end with a separator because it is concatenated directly onto the
     * storage path.
     */
    private void copyFile(List<String> list, String FileName) {
        for (String rukuFile : list) {
            File file = new File(rukuFile);
            SDCardUtils.copyFileToFile(rukuFile, Environment.getExternalStorageDirectory() + FileName + file.getName());
        }
    }

    /**
     * One handler for every clickable view on the form, dispatched by view id. Each up_file id
     * maps to the number passed to choosePic, and onActivityResult routes picked images by that
     * same number, so the two tables must stay in step; up_file_shouju, for example, is 13 in
     * both.
     */
    @OnClick({R.id.ll_shenheren, R.id.cb_have, R.id.cb_no, R.id.ll_tianjiafapiao, R.id.tv_add_danju,
            R.id.ll_apply_date, R.id.ll_shoukuanzhanghu, R.id.ll_shenhe_cailiao,
            R.id.up_file_rukudan, R.id.up_file_diannaochukudan, R.id.up_file_fapiao, R.id.up_file_fukuanpingzheng,
            R.id.up_file_gongzibiao, R.id.up_file_hetong, R.id.up_file_jiesuanqingdan, R.id.up_file_lizhigongzi,
            R.id.up_file_linshigong, R.id.up_file_qitafujian, R.id.up_file_shengoudan, R.id.up_file_shouhuohuizhidan,
            R.id.up_file_shouju, R.id.up_file_songlishengoudan, R.id.up_file_waibaoduizhangdan, R.id.up_file_weixiushenbaodan,
            R.id.up_file_wuliaocaigouhuizong, R.id.up_file_zhangdanmingxi, R.id.up_file_zhaodaishenqingdan,
            R.id.up_file_zhuangxiugongchengshenqingdan, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            // Submission checks run in order and stop at the first gap: date, payment note, payee
            // account, reviewers, materials, then the ticket choice. Only when all of them pass
            // does UpFile start staging and zipping the attachments.
            case R.id.btn_submit:
                if (StringUtils.toString(tvApplyDate.getText().toString()).equals("")) {
                    T.ss("请选择日期");
                    return;
                } else if (StringUtils.toString(etFukuanshuoming.getText().toString()).equals("")) {
                    T.ss("请输入付款说明");
                    return;
                } else if (StringUtils.toString(tvShoukuanzhanghu.getText().toString()).equals("")) {
                    T.ss("请选择收款账户");
                    return;
                } else if (StringUtils.toString(tv_shenheren.getText().toString()).equals("")) {
                    T.ss("请选择审核人");
                    return;
                } else if (StringUtils.toString(tvShenheCailiao.getText().toString()).equals("")) {
                    T.ss("请提交审核材料");
                    return;
                } else if (cbHave.isChecked() == false && cbNo.isChecked() == false) {
                    T.ss("请选择是否有票");
                    return;
                } else {
                    UpFile();
                }
                break;
            case R.id.ll_apply_date:
                // The picker is built once and reused; each tap reopens it positioned on today,
                // and the chosen yyyy-MM-dd string replaces the date text.
                if (DatePicker == null) {
                    DatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口
                            tvApplyDate.setText(time);
                        }
                    }, beforeTime, todayDate, true);
                    DatePicker.showSpecificTime(false); // 不显示时和分
                    DatePicker.setIsLoop(false); // 不允许循环滚动
                    DatePicker.show(todayDate);
                } else {
                    DatePicker.show(todayDate);
                }
                break;
            // The account screen's reply is handled in onActivityResult under COLLECTION, which
            // fills fkbxSkzhindex, skzhZh and the displayed account label.
            case R.id.ll_shoukuanzhanghu:
                Intent intent = new Intent(ApplyForActivity.this, CollectionAccountActivity.class);
                startActivityForResult(intent, COLLECTION);
                break;
            // Each invoice screen result appends one invoice group to FaPiaoAll; the store extras
            // let that screen work on the same store as this form.
            case R.id.ll_tianjiafapiao:
                Intent intentFP = new Intent(ApplyForActivity.this, AddFaPiaoActivity.class);
                intentFP.putExtra("storeId", StoreId);
                intentFP.putExtra("storeJc", StoreJc);
                startActivityForResult(intentFP, faPiao);
                break;
            // Opens the document screen matching the type chosen in danjuTypeSpinner, each under
            // its own request code. The returned documents are read back from the matching Infos
            // change list, not from the result intent.
            case R.id.tv_add_danju:
                switch (danjuType) {
                    case 0:
                        Intent intent1 = new Intent(ApplyForActivity.this, RuKuBllActivity.class);
                        intent1.putExtra("storeId", StoreId);
                        intent1.putExtra("storeJc", StoreJc);
                        startActivityForResult(intent1, RuKu);
                        break;
                    case 1:
                        Intent intent2 = new Intent(ApplyForActivity.this, WuXingActivity.class);
                        intent2.putExtra("storeId", StoreId);
                        intent2.putExtra("storeJc", StoreJc);
                        startActivityForResult(intent2, WuXing);
                        break;
                    case 2:
                        Intent intent3 = new Intent(ApplyForActivity.this, ShouKuanShouJuActivity.class);
                        intent3.putExtra("storeId", StoreId);
                        intent3.putExtra("storeJc", StoreJc);
                        startActivityForResult(intent3, shouKuanShouJu);
                        break;
                    case 3:
                        Intent intent4 = new Intent(ApplyForActivity.this, YingFuDanJuActivity.class);
                        intent4.putExtra("storeId", StoreId);
                        intent4.putExtra("storeJc", StoreJc);
                        startActivityForResult(intent4, yingFuDanJu);
                        break;
                    default:
                        break;
                }
                break;
            // A new popup is built over products on every tap. When it closes, all sections are
            // hidden and only checked materials are shown again, the text becomes "A,B," and
            // CaiLiaoNum counts the checked items; two checked materials and one document give a
            // ticket total of 3. Unchecking every item leaves the material text empty, which
            // blocks submission.
            case R.id.ll_shenhe_cailiao:
                productsMultiSelectPopupWindows = new MultiSelectPopupWindows(this, llShenheCailiao,
                        80, products);
                productsMultiSelectPopupWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        dismissCaiLiao();
                        String text = "";
                        CaiLiaoNum = 0;
                        for (Search search : products) {
                            if (search.isChecked()) {
                                showCaiLiao(search.getKeyWord());
                                text = text + search.getKeyWord()+",";
                                CaiLiaoNum++;
                            }
                        }
                        if(text.equals("")){
                            dismissCaiLiao();
                        }
                        tvShenheCailiao.setText(text);
                        tvPiaojuzongshu.setText(Integer.toString(CaiLiaoNum + danjuTypeAll.size()));
                    }
                });
                break;
            // The two boxes act as a pair: tapping one checks it and unchecks the other. While any
            // invoice group is attached both boxes are disabled, so these clicks only take effect
            // when there are no invoices.
            case R.id.cb_have:
                cbHave.setChecked(true);
                cbNo.setChecked(false);
                break;
            case R.id.cb_no:
                cbHave.setChecked(false);
                cbNo.setChecked(true);
                break;
            // The reviewer popup edits the checked flags of SearchShenHePeoPleList; on close the
            // text is rebuilt from the checked reviewers in list order, each followed by a comma,
            // and becomes empty when none are checked, which then blocks submission.
            case R.id.ll_shenheren:
                ShenHePeoPle = new MultiSelectPopupWindows(this, ll_shenheren, 80, SearchShenHePeoPleList);
                ShenHePeoPle.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        String text = "";
                        for (Search search : SearchShenHePeoPleList) {
                            if (search.isChecked()) {
                                showCaiLiao(search.getKeyWord());
                                text = text + search.getKeyWord()+",";
                            }
                        }
                        tv_shenheren.setText(text);
                    }
                });
                break;
            // The number names the section whose list will receive the chosen images; choosePic
            // stores it as ChooesType only after the storage permission is granted.
            case R.id.up_file_rukudan:
                choosePic(1);
                break;
            case R.id.up_file_diannaochukudan:
                choosePic(2);
                break;
            case R.id.up_file_fapiao:
                choosePic(3);
                break;
            case R.id.up_file_fukuanpingzheng:
                choosePic(4);
                break;
            case R.id.up_file_gongzibiao:
                choosePic(5);
                break;
            case R.id.up_file_hetong:
                choosePic(6);
                break;
            case R.id.up_file_jiesuanqingdan:
                choosePic(7);
                break;
            case R.id.up_file_lizhigongzi:
                choosePic(8);
                break;
            case R.id.up_file_linshigong:
                choosePic(9);
                break;
            case R.id.up_file_qitafujian:
                choosePic(10);
                break;
            case R.id.up_file_shengoudan:
                choosePic(11);
                break;
            case R.id.up_file_shouhuohuizhidan:
                choosePic(12);
                break;
            case R.id.up_file_shouju:
                choosePic(13);
                break;
            case R.id.up_file_songlishengoudan:
                choosePic(14);
                break;
            case R.id.up_file_waibaoduizhangdan:
                choosePic(15);
                break;
            case R.id.up_file_weixiushenbaodan:
                choosePic(16);
                break;
            case R.id.up_file_wuliaocaigouhuizong:
                choosePic(17);
                break;
            case R.id.up_file_zhangdanmingxi:
                choosePic(18);
                break;
            case R.id.up_file_zhaodaishenqingdan:
                choosePic(19);
                break;
            case R.id.up_file_zhuangxiugongchengshenqingdan:
                choosePic(20);
                break;
        }
    }

    /**
     * Stages the attachments and starts the upload. Message 1 shows the loading dialog; then each
     * section that is on screen and holds files gets its folder emptied and refilled with copies,
     * and the folder path is queued in FileList. With folders queued, FileList is zipped to a
     * named file under external storage and mHandler is handed to the compressor; with none
     * queued, message 7 asks whether to submit without materials.
     */
    private void UpFile() {
        // FileList and FileUrl are reset so that a previous attempt's folders or archive are not
        // reused; case 2 of mHandler relies on FileUrl to choose between sending the zip and
        // sending no file.
        FileList.clear();
        FileUrl = null;
        mHandler.sendEmptyMessage(1);
        // isShown is true only while the section and all of its ancestors are visible, so files
        // left in the list of a material the user later unchecked are not packed.
        if (llRukudan.isShown() && rukudanList.size() > 0) {
            CopyFileToZip(Environment.getExternalStorageDirectory() + "/erp入库单", rukudanList, "/erp入库单/");
            FileList.add(Environment.getExternalStorageDirectory() + "/erp入库单");
        }
        if (llDiannaochukudan.isShown() && cangkudiannaochukudanList.size() > 0) {
            CopyFileToZip(Environment.getExternalStorageDirectory() + "/仓库电脑出库单", cangkudiannaochukudanList, "/仓库电脑出库单/");
            FileList.add(Environment.getExternalStorageDirectory() + "/仓库电脑出库单");
        }
        if (llFapiao.isShown() && fapiaoList.size() > 0) {
            CopyFileToZip(Environment.getExternalStorageDirectory() + "/发票", fapiaoList, "/发票/");
            FileList.add(Environment.getExternalStorageDirectory() + "/发票");
        }
        if (llFukuanpingzheng.isShown() && fukuanpingzhengList.size() > 0) {
            CopyFileToZip(Environment.getExternalStorageDirectory() + "/付款凭证", fukuanpingzhengList, "/付款凭证/");
            FileList.add(Environment.getExternalStorageDirectory() + "/付款凭证");
        }
        if (llGongzibiao.isShown() && gongzibiaoList.size() > 0) {
            CopyFileToZip(Environment.getExternalStorageDirectory() + "/工资表", gongzibiaoList, "/工资表/");
            FileList.add(Environment.getExternalStorageDirectory() + "/工资表");
        }
        if (llHetong.isShown() && hetongList.size() > 0) {
            CopyFileToZip(Environment.getExternalStorageDirectory() + "/合同（含合同审批单）", hetongList, "/合同（含合同审批单）/");
            FileList.add(Environment.getExternalStorageDirectory() + "/合同（含合同审批单）");
        }
        if (llJiesuanqingdan.isShown() && jiesuanqingdanList.size() > 0) {
            CopyFileToZip(Environment.getExternalStorageDirectory() + "/结算清单", jiesuanqingdanList, "/结算清单/");
            FileList.add(Environment.getExternalStorageDirectory() + "/结算清单");
        }
        if (llLizhigongzi.isShown() && lizhigongziList.size() > 0) {
            CopyFileToZip(Environment.getExternalStorageDirectory() + "/离职工资-考勤记录", lizhigongziList, "/离职工资-考勤记录/");
            FileList.add(Environment.getExternalStorageDirectory() + "/离职工资-考勤记录");
        }
        if (llLinshigong.isShown() && linshigongList.size() > 0) {
            CopyFileToZip(Environment.getExternalStorageDirectory() + "/临时工-签到表", linshigongList, "/临时工-签到表/");
            FileList.add(Environment.getExternalStorageDirectory() + "/临时工-签到表");
        }
        if (llShouju.isShown() && shoujuList.size() > 0) {
            CopyFileToZip(Environment.getExternalStorageDirectory() + "/收据", shoujuList, "/收据/");
            FileList.add(Environment.getExternalStorageDirectory() + "/收据");
        }
        if (llShengoudan.isShown() && shengoudanList.size() > 0) {
            CopyFileToZip(Environment.getExternalStorageDirectory() + "/申购单", shengoudanList, "/申购单/");
            FileList.add(Environment.getExternalStorageDirectory() + "/申购单");
        }
        if (llQitafujian.isShown() && qitafujianList.size() > 0) {
            CopyFileToZip(Environment.getExternalStorageDirectory() + "/其他附件", qitafujianList, "/其他附件/");
            FileList.add(Environment.getExternalStorageDirectory() + "/其他附件");
        }
        if (llShouhuohuizhidan.isShown() && shouhuohuizhidanList.size() > 0) {
            CopyFileToZip(Environment.getExternalStorageDirectory() + "/收货回执单", shouhuohuizhidanList, "/收货回执单/");
            FileList.add(Environment.getExternalStorageDirectory() + "/收货回执单");
        }
        if (llSonglishengoudan.isShown() && songlishengoudanList.size() > 0) {
            CopyFileToZip(Environment.getExternalStorageDirectory() + "/送礼申购单", songlishengoudanList, "/送礼申购单/");
            FileList.add(Environment.getExternalStorageDirectory() + "/送礼申购单");
        }
        if (llWaibaoduizhangdan.isShown() && waibaoduizhangdanList.size() > 0) {
            CopyFileToZip(Environment.getExternalStorageDirectory() + "/外包对账单", waibaoduizhangdanList, "/外包对账单/");
            FileList.add(Environment.getExternalStorageDirectory() + "/外包对账单");
        }
        if (llWuliaocaigouhuizong.isShown() && wuliaocaigouList.size() > 0) {
            CopyFileToZip(Environment.getExternalStorageDirectory() + "/物料采购汇总表", wuliaocaigouList, "/物料采购汇总表/");
            FileList.add(Environment.getExternalStorageDirectory() + "/物料采购汇总表");
        }
        if (llZhangdanmingxi.isShown() && zhangdanmingxiList.size() > 0) {
            CopyFileToZip(Environment.getExternalStorageDirectory() + "/账单明细+收据", zhangdanmingxiList, "/账单明细+收据/");
            FileList.add(Environment.getExternalStorageDirectory() + "/账单明细+收据");
        }
        if (llZhaodaishenqingdan.isShown() && zhaodaishenqingList.size() > 0) {
            CopyFileToZip(Environment.getExternalStorageDirectory() + "/招待申请单", zhaodaishenqingList, "/招待申请单/");
            FileList.add(Environment.getExternalStorageDirectory() + "/招待申请单");
        }
        if (llZhuangxiugongchengshenqingdan.isShown() && zhuangxiugongchengList.size() > 0) {
            CopyFileToZip(Environment.getExternalStorageDirectory() + "/装修工程申请单", zhuangxiugongchengList, "/装修工程申请单/");
            FileList.add(Environment.getExternalStorageDirectory() + "/装修工程申请单");
        }
        if (llWeixiushenbaodan.isShown() && weixiushenbaodanList.size() > 0) {
            CopyFileToZip(Environment.getExternalStorageDirectory() + "/维修申报单", weixiushenbaodanList, "/维修申报单/");
            FileList.add(Environment.getExternalStorageDirectory() + "/维修申报单");
        }
        // Compares every ordered pair of queued folder paths and posts message 5 if any two are
        // equal, which stops the submission before an archive is built.
        if (FileList.size() > 0) {
            boolean hasDuplicate = false;
            for (int i = 0; i < FileList.size(); i++) {
                for (int j = 0; j < FileList.size(); j++) {
                    if (i == j) {
                        continue;
                    } else {
                        if (FileList.get(i).equals(FileList.get(j))) {
                            hasDuplicate = true;
                        }
                    }
                }
            }
            if (hasDuplicate) {
                mHandler.sendEmptyMessage(5);
            } else {
                // The archive name is StringUtils.getDate1() followed by a fixed suffix, placed
                // directly under external storage; case 2 of mHandler uploads the file at this
                // path.
                FileUrl = Environment.getExternalStorageDirectory() + "/" + StringUtils.getDate1() + "海川材料.zip";
                ZipCompressor zipCompressor = new ZipCompressor(FileUrl);
                //调用压缩函数
                zipCompressor.compress(FileList, mHandler);
            }
        } else {
            // With nothing staged, FileUrl stays null and the user is asked to confirm a
            // submission without materials.
            mHandler.sendEmptyMessage(7);
        }
    }

    /**
     * Created lazily on the first date tap and kept for later taps.
     */
    private CustomDatePicker DatePicker;
    /**
     * Lower bound of the date range, fifty years before the screen opened.
     */
    private String beforeTime;
    /**
     * Upper bound of the date range and the form's initial date, fixed when the screen opens.
     */
    private String todayDate;
    /**
     * Spinner labels, one shlxName per entry of checkTypeList and in the same order, so a spinner
     * position indexes both.
     */
    private LinkedList<String> shenheType = new LinkedList<>();
    /**
     * Review types from getCheckType; the spinner position indexes this list to find the selected
     * type's tableIndex.
     */
    private List<Map<String, String>> checkTypeList = new LinkedList<>();
    /**
     * Reviewers for the current review type; the first entry's shxmName and shxmType select which
     * materials are loaded.
     */
    private List<Map<String, String>> shenhePeoPleList = new LinkedList<>();
    private LinkedList<String> shenheCaiLiao = new LinkedList<>();
    private List<Map<String, String>> shenheCaiLiaoList = new LinkedList<>();
    /**
     * The shown review type's tableIndex: the first type's once the types arrive, then the one the
     * spinner's listener sets. getCheckCaiLiao reads it, and it is sent as fkbxShlxindex.
     */
    private String tableIndex = "2";

    /**
     * Merges each sub-screen's result into the form. Photo picks are routed by ChooesType into one
     * section; document screens are read from their Infos change lists and merged into
     * danjuTypeAll by the "no" key; invoice results add one group to FaPiaoAll; the account screen
     * supplies the payee. Only the photo branch checks resultCode; the other branches read their
     * shared lists whatever the result. Any exception, such as a null result intent on the account
     * branch, is printed and the rest of the method is skipped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == ACTIVITY_REQUEST_SELECT_PHOTO) {
                if (resultCode == Activity.RESULT_OK) {
                    List<String> paths = Album.parseResult(data);
                    // RvDateFresh ignores a path the section already holds, so picking the same
                    // image twice keeps a single entry.
                    for (String path : paths) {
                        if (ChooesType == 1) {
                            RvDateFresh(rvRukudan, rukudanList, path);
                        } else if (ChooesType == 2) {
                            RvDateFresh(rvDiannaochukudan, cangkudiannaochukudanList, path);
                        } else if (ChooesType == 3) {
                            RvDateFresh(rvFapiao, fapiaoList, path);
                        } else if (ChooesType == 4) {
                            RvDateFresh(rvFukuanpingzheng, fukuanpingzhengList, path);
                        } else if (ChooesType == 5) {
                            RvDateFresh(rvGongzibiao, gongzibiaoList, path);
                        } else if (ChooesType == 6) {
                            RvDateFresh(rvHetong, hetongList, path);
                        } else if (ChooesType == 7) {
                            RvDateFresh(rvJiesuanqingdan, jiesuanqingdanList, path);
                        } else if (ChooesType == 8) {
                            RvDateFresh(rvLizhigongzi, lizhigongziList, path);
                        } else if (ChooesType == 9) {
                            RvDateFresh(rvLinshigong, linshigongList, path);
                        } else if (ChooesType == 10) {
                            RvDateFresh(rvQitafujian, qitafujianList, path);
                        } else if (ChooesType == 11) {
                            RvDateFresh(rvShengoudan, shengoudanList, path);
                        } else if (ChooesType == 12) {
                            RvDateFresh(rvShouhuohuizhidan, shouhuohuizhidanList, path);
                        } else if (ChooesType == 13) {
                            RvDateFresh(rvShouju, shoujuList, path);
                        } else if (ChooesType == 14) {
                            RvDateFresh(rvSonglishengoudan, songlishengoudanList, path);
                        } else if (ChooesType == 15) {
                            RvDateFresh(rvWaibaoduizhangdan, waibaoduizhangdanList, path);
                        } else if (ChooesType == 16) {
                            RvDateFresh(rvWeixiushenbaodan, weixiushenbaodanList, path);
                        } else if (ChooesType == 17) {
                            RvDateFresh(rvWuliaocaigouhuizong, wuliaocaigouList, path);
                        } else if (ChooesType == 18) {
                            RvDateFresh(rvZhangdanmingxi, zhangdanmingxiList, path);
                        } else if (ChooesType == 19) {
                            RvDateFresh(rvZhaodaishenqingdan, zhaodaishenqingList, path);
                        } else if (ChooesType == 20) {
                            RvDateFresh(rvZhuangxiugongchengshenqingdan, zhuangxiugongchengList, path);
                        }
                    }
                }
            } else if (requestCode == RuKu) {
                // Adds each returned document whose "no" is not yet in danjuTypeAll. The inner
                // loop leaves have true on a match and false otherwise, so returning A and B while
                // B is attached adds only A. The same merge is repeated for the other three
                // document types.
                if (Infos.RuKuChangeList.size() > 0) {
                    boolean have = false;
                    for (Map<String, String> map : Infos.RuKuChangeList) {
                        for (Map<String, String> danju : danjuTypeAll) {
                            if (danju.get("no").equals(map.get("no"))) {
                                have = true;
                                break;
                            } else {
                                have = false;
                            }
                        }
                        if (have) {
                            continue;
                        } else {
                            danjuTypeAll.add(map);
                        }
                    }
                    // The list view is refreshed with the merged list; the amounts are recomputed
                    // afterwards by the shared block at the end of this method.
                    danJuAdapter.refersh(danjuTypeAll, rvPiaojuType);
                }
            } else if (requestCode == WuXing) {
                if (Infos.WuXingChangeList.size() > 0) {
                    boolean have = false;
                    for (Map<String, String> map : Infos.WuXingChangeList) {
                        for (Map<String, String> danju : danjuTypeAll) {
                            if (danju.get("no").equals(map.get("no"))) {
                                have = true;
                                break;
                            } else {
                                have = false;
                            }
                        }
                        if (have) {
                            continue;
                        } else {
                            danjuTypeAll.add(map);
                        }
                    }
                    danJuAdapter.refersh(danjuTypeAll, rvPiaojuType);
                }
            } else if (requestCode == shouKuanShouJu) {
                if (Infos.ShouKuanChangeList.size() > 0) {
                    boolean have = false;
                    for (Map<String, String> map : Infos.ShouKuanChangeList) {
                        for (Map<String, String> danju : danjuTypeAll) {
                            if (danju.get("no").equals(map.get("no"))) {
                                have = true;
                                break;
                            } else {
                                have = false;
                            }
                        }
                        if (have) {
                            continue;
                        } else {
                            danjuTypeAll.add(map);
                        }
                    }
                    danJuAdapter.refersh(danjuTypeAll, rvPiaojuType);
                }
            } else if (requestCode == yingFuDanJu) {
                if (Infos.YingFuChangeList.size() > 0) {
                    boolean have = false;
                    for (Map<String, String> map : Infos.YingFuChangeList) {
                        for (Map<String, String> danju : danjuTypeAll) {
                            if (danju.get("no").equals(map.get("no"))) {
                                have = true;
                                break;
                            } else {
                                have = false;
                            }
                        }
                        if (have) {
                            continue;
                        } else {
                            danjuTypeAll.add(map);
                        }
                    }
                    danJuAdapter.refersh(danjuTypeAll, rvPiaojuType);
                }
            } else if (requestCode == faPiao) {
                // Copies every map of Infos.fapiaoList into fresh HashMaps, so the stored group
                // holds its own maps; one result adds exactly one group, and the delete dialog
                // refers to groups by their position. Because the size check comes first, every
                // group has at least one map, which the delete prompt reads for fkbxfpFpbh.
                if (Infos.fapiaoList.size() > 0) {
                    List<Map<String, String>> listX = new ArrayList<>();
                    for (int i = 0; i < Infos.fapiaoList.size(); i++) {
                        Map<String, String> d = new HashMap<>();
                        for (Iterator iterators = Infos.fapiaoList.get(i).entrySet().iterator(); iterators.hasNext(); ) {
                            Map.Entry mapEntry = (Map.Entry) iterators.next();
                            String mapKey = (String) mapEntry.getKey();
                            String mapValue = (String) mapEntry.getValue();
                            d.put(mapKey, mapValue);
                        }
                        listX.add(d);
                    }
                    FaPiaoAll.add(listX);
                    FaPiaoAdapter.refersh(FaPiaoAll, rvAllFapiao);
                    // While invoices are attached, the ticket choice is forced to the first box
                    // and both boxes are locked, so fkbx_sfyp is sent as 1.
                    if (FaPiaoAll.size() > 0) {
                        cbHave.setChecked(true);
                        cbNo.setChecked(false);
                        cbHave.setEnabled(false);
                        cbNo.setEnabled(false);
                    } else {
                        cbHave.setChecked(false);
                        cbNo.setChecked(false);
                        cbHave.setEnabled(true);
                        cbNo.setEnabled(true);
                    }
                }
            } else if (requestCode == COLLECTION) {
                // The account map's tableIndex becomes fkbxSkzhindex and skzhZh is kept for
                // fkbxSkzhinfo; the label shows name, bank and account number joined by "--".
                SerializableMap serializable = (SerializableMap) data.getExtras().getSerializable("CollectionMap");
                Map<String, String> map = serializable.getMap();
                fkbxSkzhindex = StringUtils.toString(map.get("tableIndex"));
                skzhZh = StringUtils.toString(map.get("skzhZh"));
                tvShoukuanzhanghu.setText(StringUtils.toString(map.get("skzhName") + "--" + StringUtils.toString(map.get("bankName") + "--" + StringUtils.toString(map.get("skzhZh")))));
            }
            // Runs after every result, including the photo picker, so the ticket total and the
            // due-field lock always follow danjuTypeAll. The amounts are rebuilt only from documents.
            // With documents attached, the amount due comes from them and cannot be edited.
            if(danjuTypeAll.size()>0) {
                freshDanJuList();
                tvYingfujine.setEnabled(false);
            }else{
                tvPiaojuzongshu.setText(Integer.toString(CaiLiaoNum + danjuTypeAll.size()));
                tvYingfujine.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recomputes the amounts from danjuTypeAll with BigDecimal, so decimal strings add without
     * rounding. pay sums into the due amount, actualPay into the paid amount, and both leftPay and
     * diffPay into the discount; a document missing a key adds nothing for it. Two documents with
     * pay "100.50" and "20", plus leftPay "3" and diffPay "1.5", give 120.50 due and 4.5 discount.
     * A value BigDecimal cannot parse throws NumberFormatException to the caller.
     */
    private void freshDanJuList() {
        BigDecimal shifu = new BigDecimal(0);
        BigDecimal yingfu = new BigDecimal(0);
        BigDecimal youhui = new BigDecimal(0);
        for (Map<String, String> map : danjuTypeAll) {
            if (map.containsKey("pay")) {
                yingfu = yingfu.add(new BigDecimal(map.get("pay")));
            }
            if (map.containsKey("actualPay")) {
                shifu = shifu.add(new BigDecimal(map.get("actualPay")));
            }
            if (map.containsKey("leftPay")) {
                youhui = youhui.add(new BigDecimal(map.get("leftPay")));
            }
            if (map.containsKey("diffPay")) {
                youhui = youhui.add(new BigDecimal(map.get("diffPay")));
            }
        }
        // Setting the due text fires its watcher: with documents attached the watcher does
        // nothing, and with none left after the last is deleted it copies "0" into the paid field
        // and resets the discount to "0".
        tvYingfujine.setText(yingfu.toString());
        tvShifujine.setText(shifu.toString());
        tvYouhuijine.setText(youhui.toString());
        tvPiaojuzongshu.setText(Integer.toString(CaiLiaoNum + danjuTypeAll.size()));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Section number from the last choosePic call, 1 to 20; onActivityResult uses it to pick the
     * list and view for the returned images, so it must be set before the picker opens.
     */
    private int ChooesType;
    private int CAMERA = 10086;
    private int ALBUM = 10010;
    /**
     * One list of picked image paths per attachment section. Each list feeds its
     * SwipeRefreshRecyclerView through getPicList, UpFile copies it into the section's folder, and
     * CleanCaiLiao empties it when the review type changes.
     */
    private List<String> rukudanList = new ArrayList<>();
    private List<String> cangkudiannaochukudanList = new ArrayList<>();
    private List<String> fapiaoList = new ArrayList<>();
    private List<String> fukuanpingzhengList = new ArrayList<>();
    private List<String> gongzibiaoList = new ArrayList<>();
    private List<String> hetongList = new ArrayList<>();
    private List<String> jiesuanqingdanList = new ArrayList<>();
    private List<String> lizhigongziList = new ArrayList<>();
    private List<String> linshigongList = new ArrayList<>();
    private List<String> qitafujianList = new ArrayList<>();
    private List<String> shengoudanList = new ArrayList<>();
    private List<String> shouhuohuizhidanList = new ArrayList<>();
    private List<String> shoujuList = new ArrayList<>();
    private List<String> songlishengoudanList = new ArrayList<>();
    private List<String> waibaoduizhangdanList = new ArrayList<>();
    private List<String> weixiushenbaodanList = new ArrayList<>();
    private List<String> wuliaocaigouList = new ArrayList<>();
    private List<String> zhangdanmingxiList = new ArrayList<>();
    private List<String> zhaodaishenqingList = new ArrayList<>();
    private List<String> zhuangxiugongchengList = new ArrayList<>();

    /**
     * Hides all twenty sections without touching their file lists; UpFile's isShown check then
     * leaves the hidden sections out of the archive.
     */
    private void dismissCaiLiao() {
        llRukudan.setVisibility(View.GONE);
        llDiannaochukudan.setVisibility(View.GONE);
        llFapiao.setVisibility(View.GONE);
        llFukuanpingzheng.setVisibility(View.GONE);
        llGongzibiao.setVisibility(View.GONE);
        llHetong.setVisibility(View.GONE);
        llJiesuanqingdan.setVisibility(View.GONE);
        llLizhigongzi.setVisibility(View.GONE);
        llLinshigong.setVisibility(View.GONE);
        llShouju.setVisibility(View.GONE);
        llShengoudan.setVisibility(View.GONE);
        llQitafujian.setVisibility(View.GONE);
        llShouhuohuizhidan.setVisibility(View.GONE);
        llSonglishengoudan.setVisibility(View.GONE);
        llWaibaoduizhangdan.setVisibility(View.GONE);
        llWuliaocaigouhuizong.setVisibility(View.GONE);
        llZhangdanmingxi.setVisibility(View.GONE);
        llZhaodaishenqingdan.setVisibility(View.GONE);
        llZhuangxiugongchengshenqingdan.setVisibility(View.GONE);
        llWeixiushenbaodan.setVisibility(View.GONE);
    }

    /**
     * Reveals the section whose label exactly equals the material name. The checks are
     * independent, so a name that matches no label shows nothing, and each label must match the
     * server's shxmName text character for character, including full-width brackets and
     * punctuation.
     */
    private void showCaiLiao(String search) {
        if (search.equals("erp入库单")) {
            llRukudan.setVisibility(View.VISIBLE);
        }
        if (search.equals("仓库电脑出库单")) {
            llDiannaochukudan.setVisibility(View.VISIBLE);
        }
        if (search.equals("发票")) {
            llFapiao.setVisibility(View.VISIBLE);
        }
        if (search.equals("付款凭证")) {
            llFukuanpingzheng.setVisibility(View.VISIBLE);
        }
        if (search.equals("工资表")) {
            llGongzibiao.setVisibility(View.VISIBLE);
        }
        if (search.equals("合同（含合同审批单）")) {
            llHetong.setVisibility(View.VISIBLE);
        }
        if (search.equals("结算清单(内管副总写明：尺寸数量我已核对无误）")) {
            llJiesuanqingdan.setVisibility(View.VISIBLE);
        }
        if (search.equals("离职工资-考勤记录")) {
            llLizhigongzi.setVisibility(View.VISIBLE);
        }
        if (search.equals("临时工-签到表")) {
            llLinshigong.setVisibility(View.VISIBLE);
        }
        if (search.equals("其他附件")) {
            llQitafujian.setVisibility(View.VISIBLE);
        }
        if (search.equals("申购单")) {
            llShengoudan.setVisibility(View.VISIBLE);
        }
        if (search.equals("收货回执单")) {
            llShouhuohuizhidan.setVisibility(View.VISIBLE);
        }
        if (search.equals("收据")) {
            llShouju.setVisibility(View.VISIBLE);
        }
        if (search.equals("送礼申购单")) {
            llSonglishengoudan.setVisibility(View.VISIBLE);
        }
        if (search.equals("外包对账单")) {
            llWaibaoduizhangdan.setVisibility(View.VISIBLE);
        }
        if (search.equals("物料采购汇总表（月结供应商，材料按降序排序）")) {
            llWuliaocaigouhuizong.setVisibility(View.VISIBLE);
        }
        if (search.equals("账单明细+收据")) {
            llZhangdanmingxi.setVisibility(View.VISIBLE);
        }
        if (search.equals("招待申请单")) {
            llZhaodaishenqingdan.setVisibility(View.VISIBLE);
        }
        if (search.equals("装修工程申请单（申购单）")) {
            llZhuangxiugongchengshenqingdan.setVisibility(View.VISIBLE);
        }
        if (search.equals("维修申报单")) {
            llWeixiushenbaodan.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for external storage write access before opening the picker. ChooesType is written only
     * on grant, so a denial shows a toast and leaves the previous section number in place; errors
     * from the permission stream are printed.
     */
    private void choosePic(final int type) {
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        ChooesType = type;
                        initBottomDialog();
                    } else {
                        T.sl("缺少权限");
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Opens the system image picker after read permission is granted, using CODE as the request
     * code.
     */
    private void openAlbum(int CODE) {
        requestPermissionss(CODE);
    }

    /**
     * Starts the camera capture flow under request code num once camera permission is granted.
     */
    private void takeCamera(int num) {
        requestPermissions(num);
    }

    /**
     * Creates the photo file, exposes it to the camera app and starts capture. On M and above the
     * file is shared as a FileProvider content Uri, whose authority string must match the provider
     * declared for the app, with read access granted; below that a plain file Uri is used. The
     * result comes back under request code num.
     */
    private void requestPermissions(int num) {
        RxPermissionUtil.getInstance(this).requestEach("相机", new RxPermissionInterface() {
            @Override
            public void permissionGranted() {
                output = PhotoBitmapUtils.getPhotoFile(ApplyForActivity.this);
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    imageUri = FileProvider.getUriForFile(ApplyForActivity.this, "com.example.android_oa.cameraalbumtest.fileprovider", output);
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    imageUri = Uri.fromFile(output);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(takePictureIntent, num);
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * Turns a picked image's Uri into a file path: a Uri with an authority is looked up through
     * the content resolver's DATA column, otherwise the Uri's own path is used. It returns null
     * for a null intent, when the query yields no cursor, or when any step throws, showing a toast
     * in the last two cases.
     */
    private String getAlbum(Intent data) {
        if (null != data) {
            Cursor cursor = null;
            try {
                String path;
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                if (!TextUtils.isEmpty(selectedImage.getAuthority())) {
                    cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    if (null == cursor) {
                        Toast.makeText(this, "图片路径没找到", Toast.LENGTH_LONG).show();
                        return null;
                    }
                    // Only the first row is read; a picked single image yields one row.
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    path = cursor.getString(columnIndex);
                    cursor.close();
                } else {
                    path = selectedImage.getPath();
                }
                return path;
            } catch (Exception e) {
                e.printStackTrace();
                if (null != cursor) {
                    cursor.close();
                }
                Toast.makeText(this, "拍照处理异常,请清理手机内存", Toast.LENGTH_LONG).show();
                return null;
            }
        }
        return null;
    }

    /**
     * Same pattern as requestPermissions, for read access and the ACTION_PICK gallery intent, with
     * requestCode passed through to the result.
     */
    private void requestPermissionss(int requestCode) {
        RxPermissionUtil.getInstance(this).requestEach("读写", new RxPermissionInterface() {
            @Override
            public void permissionGranted() {
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, requestCode);
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Prepares one staging folder. If it exists, every plain file directly inside is deleted so
     * files from an earlier submission are not zipped again; subfolders are left alone. Otherwise
     * the folder is created with mkdir, which makes only the last level. The picked files are then
     * copied in through copyFile, whose fileName must name the same folder relative to external
     * storage.
     */
    private void CopyFileToZip(String path, List<String> list, String fileName) {
        File file = new File(path);
        if (file.exists()) {
            String[] tempList = file.list();
            File temp = null;
            for (int i = 0; i < tempList.length; i++) {
                // Accepts a path with or without a trailing separator; UpFile passes none, so the
                // separator is added here.
                if (path.endsWith(File.separator)) {
                    temp = new File(path + tempList[i]);
                } else {
                    temp = new File(path + File.separator + tempList[i]);
                }
                if (temp.isFile()) {
                    temp.delete();
                }
            }
        } else {
            file.mkdir();
        }
        copyFile(list, fileName);
    }

    /**
     * Opens the Album picker under ACTIVITY_REQUEST_SELECT_PHOTO with the app's primary colours;
     * its result arrives in onActivityResult and is routed by ChooesType.
     */
    private void initBottomDialog() {
        Album.startAlbum(ApplyForActivity.this, ACTIVITY_REQUEST_SELECT_PHOTO, 9,
                ContextCompat.getColor(this, R.color.colorPrimary),
                ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }

    /**
     * Wraps each path in a one-entry map under "pic", the key the section adapters read to show
     * the file name.
     */
    private List<Map<String, String>> getPicList(List<String> list) {
        List<Map<String, String>> objects = new ArrayList<>();
        for (String str : list) {
            Map<String, String> map = new HashMap<>();
            map.put("pic", str);
            objects.add(map);
        }
        return objects;
    }

    /**
     * Adds a path to a section unless it is already present, then rebuilds the adapter data from
     * the list and sets the view height to 140 per file, so three files give 420.
     */
    private void RvDateFresh(SwipeRefreshRecyclerView swipeRefreshRecyclerView, List<String> list, String uri) {
        for (String str : list) {
            if (str.equals(uri)) {
                return;
            }
        }
        list.add(uri);
        swipeRefreshRecyclerView.setNewData(getPicList(list));
        swipeRefreshRecyclerView.setRecyclerView(list.size() * 140);
    }

    /**
     * Removes the file at the tapped adapter position; every entry equal to it is removed, which
     * is one entry because RvDateFresh keeps paths unique. The position indexes the list directly
     * because the adapter data is always rebuilt from the list in the same order. Two files left
     * give a height of 280.
     */
    private void RvDateFreshPic(SwipeRefreshRecyclerView swipeRefreshRecyclerView, List<String> list, int position) {
        String target = list.get(position);
        for (Iterator<String> it = list.iterator(); it.hasNext(); ) {
            String str = it.next();
            if (str.equals(target)) {
                it.remove();
            }
        }
        swipeRefreshRecyclerView.setRecyclerView(list.size() * 140);
        swipeRefreshRecyclerView.setNewData(getPicList(list));
    }

    /**
     * Request code for the Album picker; it must differ from the sub-screen codes below, which all
     * sit at 10000 and up.
     */
    private int ACTIVITY_REQUEST_SELECT_PHOTO = 178;
    /**
     * Request codes for the sub-screens, each checked in onActivityResult to choose the branch
     * that reads its result.
     */
    public static int COLLECTION = 10000;
    public static int RuKu = 10001;
    public static int WuXing = 10002;
    public static int shouKuanShouJu = 10003;
    public static int yingFuDanJu = 10004;
    public static int faPiao = 10005;
    @Bind(R.id.rv_rukudan)
    SwipeRefreshRecyclerView rvRukudan;
    @Bind(R.id.rv_diannaochukudan)
    SwipeRefreshRecyclerView rvDiannaochukudan;
    @Bind(R.id.rv_fapiao)
    SwipeRefreshRecyclerView rvFapiao;
    @Bind(R.id.rv_fujian)
    SwipeRefreshRecyclerView rvFujian;
    @Bind(R.id.rv_fukuanpingzheng)
    SwipeRefreshRecyclerView rvFukuanpingzheng;
    @Bind(R.id.rv_gongzibiao)
    SwipeRefreshRecyclerView rvGongzibiao;
    @Bind(R.id.rv_hetong)
    SwipeRefreshRecyclerView rvHetong;
    @Bind(R.id.rv_jiesuanqingdan)
    SwipeRefreshRecyclerView rvJiesuanqingdan;
    @Bind(R.id.rv_lizhigongzi)
    SwipeRefreshRecyclerView rvLizhigongzi;
    @Bind(R.id.rv_linshigong)
    SwipeRefreshRecyclerView rvLinshigong;
    @Bind(R.id.rv_qitafujian)
    SwipeRefreshRecyclerView rvQitafujian;
    @Bind(R.id.rv_shengoudan)
    SwipeRefreshRecyclerView rvShengoudan;
    @Bind(R.id.rv_shouhuohuizhidan)
    SwipeRefreshRecyclerView rvShouhuohuizhidan;
    @Bind(R.id.rv_shouju)
    SwipeRefreshRecyclerView rvShouju;
    @Bind(R.id.rv_songlishengoudan)
    SwipeRefreshRecyclerView rvSonglishengoudan;
    @Bind(R.id.rv_waibaoduizhangdan)
    SwipeRefreshRecyclerView rvWaibaoduizhangdan;
    @Bind(R.id.rv_weixiushenbaodan)
    SwipeRefreshRecyclerView rvWeixiushenbaodan;
    @Bind(R.id.rv_wuliaocaigouhuizong)
    SwipeRefreshRecyclerView rvWuliaocaigouhuizong;
    @Bind(R.id.rv_zhangdanmingxi)
    SwipeRefreshRecyclerView rvZhangdanmingxi;
    @Bind(R.id.rv_zhaodaishenqingdan)
    SwipeRefreshRecyclerView rvZhaodaishenqingdan;
    @Bind(R.id.rv_zhuangxiugongchengshenqingdan)
    SwipeRefreshRecyclerView rvZhuangxiugongchengshenqingdan;
    @Bind(R.id.ll_rukudan)
    LinearLayout llRukudan;
    @Bind(R.id.ll_diannaochukudan)
    LinearLayout llDiannaochukudan;
    @Bind(R.id.ll_fapiao)
    LinearLayout llFapiao;
    @Bind(R.id.ll_fukuanpingzheng)
    LinearLayout llFukuanpingzheng;
    @Bind(R.id.ll_gongzibiao)
    LinearLayout llGongzibiao;
    @Bind(R.id.ll_hetong)
    LinearLayout llHetong;
    @Bind(R.id.ll_hetongmingcheng)
    LinearLayout llHetongmingcheng;
    @Bind(R.id.ll_jiesuanqingdan)
    LinearLayout llJiesuanqingdan;
    @Bind(R.id.ll_lizhigongzi)
    LinearLayout llLizhigongzi;
    @Bind(R.id.ll_linshigong)
    LinearLayout llLinshigong;
    @Bind(R.id.ll_qitafujian)
    LinearLayout llQitafujian;
    @Bind(R.id.ll_shengoudan)
    LinearLayout llShengoudan;
    @Bind(R.id.ll_shenhe_cailiao)
    LinearLayout llShenheCailiao;
    @Bind(R.id.ll_shouhuohuizhidan)
    LinearLayout llShouhuohuizhidan;
    @Bind(R.id.ll_shouju)
    LinearLayout llShouju;
    @Bind(R.id.ll_songlishengoudan)
    LinearLayout llSonglishengoudan;
    @Bind(R.id.ll_tianjiafapiao)
    LinearLayout llTianjiafapiao;
    @Bind(R.id.ll_tianjiafujian)
    LinearLayout llTianjiafujian;
    @Bind(R.id.ll_waibaoduizhangdan)
    LinearLayout llWaibaoduizhangdan;
    @Bind(R.id.ll_wuliaocaigouhuizong)
    LinearLayout llWuliaocaigouhuizong;
    @Bind(R.id.ll_zhangdanmingxi)
    LinearLayout llZhangdanmingxi;
    @Bind(R.id.ll_zhaodaishenqingdan)
    LinearLayout llZhaodaishenqingdan;
    @Bind(R.id.ll_zhuangxiugongchengshenqingdan)
    LinearLayout llZhuangxiugongchengshenqingdan;
    @Bind(R.id.ll_weixiushenbaodan)
    LinearLayout llWeixiushenbaodan;
    @Bind(R.id.llqwrqwr)
    LinearLayout llDanjuType;
    @Bind(R.id.rv_piaoju_type)
    ListView rvPiaojuType;
    @Bind(R.id.rv_all_fapiao)
    ListView rvAllFapiao;
    @Bind(R.id.tv_add_danju)
    TextView tvAddDanju;
    @Bind(R.id.tv_hetongmingcheng)
    TextView tvHetongmingcheng;
    @Bind(R.id.up_file_rukudan)
    TextView upFileRukudan;
    @Bind(R.id.up_file_diannaochukudan)
    TextView upFileDiannaochukudan;
    @Bind(R.id.up_file_fapiao)
    TextView upFileFapiao;
    @Bind(R.id.up_file_fukuanpingzheng)
    TextView upFileFukuanpingzheng;
    @Bind(R.id.up_file_gongzibiao)
    TextView upFileGongzibiao;
    @Bind(R.id.up_file_hetong)
    TextView upFileHetong;
    @Bind(R.id.up_file_jiesuanqingdan)
    TextView upFileJiesuanqingdan;
    @Bind(R.id.up_file_lizhigongzi)
    TextView upFileLizhigongzi;
    @Bind(R.id.up_file_linshigong)
    TextView upFileLinshigong;
    @Bind(R.id.up_file_qitafujian)
    TextView upFileQitafujian;
    @Bind(R.id.up_file_shengoudan)
    TextView upFileShengoudan;
    @Bind(R.id.up_file_shouhuohuizhidan)
    TextView upFileShouhuohuizhidan;
    @Bind(R.id.up_file_shouju)
    TextView upFileShouju;
    @Bind(R.id.up_file_songlishengoudan)
    TextView upFileSonglishengoudan;
    @Bind(R.id.up_file_waibaoduizhangdan)
    TextView upFileWaibaoduizhangdan;
    @Bind(R.id.up_file_weixiushenbaodan)
    TextView upFileWeixiushenbaodan;
    @Bind(R.id.up_file_wuliaocaigouhuizong)
    TextView upFileWuliaocaigouhuizong;
    @Bind(R.id.up_file_zhangdanmingxi)
    TextView upFileZhangdanmingxi;
    @Bind(R.id.up_file_zhaodaishenqingdan)
    TextView upFileZhaodaishenqingdan;
    @Bind(R.id.up_file_zhuangxiugongchengshenqingdan)
    TextView upFileZhuangxiugongchengshenqingdan;
    @Bind(R.id.piaoju_type_spinner)
    NiceSpinner danjuTypeSpinner;
    @Bind(R.id.et_baoxiaoren)
    TextView etBaoxiaoren;
    @Bind(R.id.jinjichengdu_spinner)
    NiceSpinner jinjichengduSpinner;
    @Bind(R.id.shenhe_type_spinner)
    NiceSpinner shenheTypeSpinner;
    @Bind(R.id.et_youhuijine)
    TextView tvYouhuijine;
    @Bind(R.id.tv_shenhe_cailiao)
    TextView tvShenheCailiao;
    @Bind(R.id.ll_shenheren)
    LinearLayout ll_shenheren;
    @Bind(R.id.tv_shenheren)
    TextView tv_shenheren;
    @Bind(R.id.cb_have)
    CheckBox cbHave;
    @Bind(R.id.cb_no)
    CheckBox cbNo;
    /**
     * The amount due; editable only while no documents are attached, and its text is sent as
     * fkbxYfje.
     */
    @Bind(R.id.et_yingfujine)
    EditText tvYingfujine;
    @Bind(R.id.et_fukuanshuoming)
    EditText etFukuanshuoming;
    @Bind(R.id.et_shifujine)
    TextView tvShifujine;
    @Bind(R.id.et_piaojuzongshu)
    TextView tvPiaojuzongshu;
    @Bind(R.id.lin_permission)
    LinearLayout linPermission;
    /**
     * Adapter over FaPiaoAll; its delete callback passes a group index to showFaPiaoMsg.
     */
    private FaPiaoAllAdapter FaPiaoAdapter;
    /**
     * Builds and posts the whole form. The archive, when given, goes as the "zip" part; the header
     * fields go as one JSON string in fkbxto, with the documents and invoice groups serialized as
     * JSON arrays beside it. Success posts message 4 to mHandler, the token-failure code calls
     * reLogin, and other codes show msg. Upload progress is shown only when a file is sent.
     */
    private void sendFile(File FileData) {
        try {
            com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
            if (null != FileData) {
                params.put("zip", FileData);
            }
            JSONObject map = new JSONObject();
            map.put("fkbxSid", StoreId);
            map.put("fkbxBxry", Infos.userName);
            // The ticket choice is sent as 1 when the first box is checked and 0 otherwise.
            map.put("fkbx_sfyp", cbHave.isChecked() ? 1 : 0);
            map.put("fkbxBxryId", Infos.userId);
            map.put("fkbxDjrq", tvApplyDate.getText().toString());
            map.put("fkbxJjcdindex", jjChengDu);
            map.put("fkbxYfje", tvYingfujine.getText().toString());
            map.put("fkbxSfje", tvShifujine.getText().toString());
            map.put("fkbxYhje", tvYouhuijine.getText().toString());
            map.put("fkbxSkzhindex", fkbxSkzhindex);
            map.put("fkbxSkzhinfo", skzhZh);
            map.put("fkbxFksm", StringUtils.toString(etFukuanshuoming.getText().toString()));
            // fkbxHtindex is always sent as 0 from this form.
            map.put("fkbxHtindex", 0);
            map.put("fkbxPjzs", StringUtils.toString(tvPiaojuzongshu.getText().toString()));
            map.put("fkbxShlxindex", tableIndex);
            // The reviewer and material texts end with a comma, which is cut off here: "A,B,"
            // becomes "A,B". The submit checks reject empty texts first; an empty text would throw
            // here, and the surrounding catch would stop the send.
            map.put("fkbxShr", StringUtils.toString(tv_shenheren.getText().toString()).substring(0, tv_shenheren.getText().toString().length() - 1));
            map.put("fkbxShcl", StringUtils.toString(tvShenheCailiao.getText().toString()).substring(0, tvShenheCailiao.getText().toString().length() - 1));
            map.put("fkbxCzy", Infos.userName);
            // fkbx_ztid takes the first document's ztid, or an empty string when no documents are
            // attached.
            map.put("fkbx_ztid", danjuTypeAll.size()==0?"":StringUtils.toString(danjuTypeAll.get(0).get("ztid")));
            params.put("fkbxto", map.toString());
            params.put("fkbxbxdjto", JSON.toJSONString(danjuTypeAll));
            params.put("fkbxfpto", JSON.toJSONString(FaPiaoAll));
            HttpUtil.SendFile(this, Urls.SendFile, params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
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
                    if (null != FileData) {
                        // Percentage from bytes sent: 512 of 2048 gives 25, and the text shows
                        // 25%. At 100 the dialog switches to the text shown while the server
                        // processes the upload. A totalSize of 0 makes the float division infinite
                        // or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
                        int count = (int) (bytesWritten * 1.0F / totalSize * 100.0F);
                        try {
                            if (count < 100) {
                                progressBarDialog.showProgress(count, "正在上传中～" + String.valueOf(count) + "%", false);
                            } else {
                                progressBarDialog.showProgress(count, "提交文件中，请稍后", false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseBytes, throwable);
                    // FileList is cleared on failure so the next submission starts fresh; the
                    // staged folders stay on disk and are emptied by CopyFileToZip on the next
                    // attempt.
                    progressBarDialog.dismiss();
                    FileList.clear();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    progressBarDialog.dismiss();
                }

                @Override
                public void onStart() {
                    super.onStart();
                    // Shows 0% at once so the dialog is visible before the first progress
                    // callback.
                    progressBarDialog.showProgress(0, "正在上传中～0%", false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Path of the archive built by UpFile, or null when nothing was packed; case 2 of mHandler
     * decides from it what sendFile receives.
     */
    private String FileUrl;
    /**
     * Created with the default constructor while the activity is built, so handleMessage runs on
     * the main thread. It runs the submission steps by message number: 1 shows the loading dialog,
     * 2 dismisses it and sends the form, 3 reports a damaged file, 4 clears shared state and shows
     * success, 5 reports duplicate folders, 6 asks for material files, and 7 asks whether to
     * submit without materials. UpFile also passes this handler to the compressor.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
                case 1:
                    showLoadingDialog("请稍后");
                    break;
                case 2:
                    dismissLoadingDialog();
                    // sendFile receives a File only when FileUrl names the archive; otherwise the
                    // form goes without a zip part and no progress is shown.
                    if (!StringUtils.isEmpty(FileUrl)) {
                        sendFile(new File(FileUrl));
                    }else {
                        sendFile(null);
                    }
                    break;
                case 3:
                    dismissLoadingDialog();
                    T.ss("请检查文件是否损坏!");
                    break;
                case 4:
                    // After success the shared ZTID and the queued folders are reset, and the
                    // success dialog then takes the user back to TabMainActivity.
                    Infos.ZTID = "";
                    FileList.clear();
                    showSuccessMsg("提交成功");
                    break;
                case 5:
                    T.ss("文件重复，请检查文件!");
                    dismissLoadingDialog();
                    break;
                case 6:
                    T.ss("请提交材料文件");
                    dismissLoadingDialog();
                    break;
                case 7:
                    showConmitMsg();
                    dismissLoadingDialog();
                    break;
            }
        }
    };
    /**
     * Staging folder paths queued by UpFile for zipping, one per section with files.
     */
    private List<String> FileList = new ArrayList<>();
    /**
     * Adapter over danjuTypeAll; its delete callback passes the document map to showMsg.
     */
    private danjuTypeAdapter danJuAdapter;
    private MultiSelectPopupWindows ShenHePeoPle;
    private String StoreId="";
    private String StoreJc="";
    /**
     * Document type position from danjuTypeSpinner, 0 to 3, used to choose which document screen
     * opens.
     */
    private int danjuType = 0;
    private Dialog btmDialog;
    /**
     * Documents merged from the document screens and kept unique by "no"; it drives the amounts,
     * the ticket total, the due-field lock and fkbxbxdjto.
     */
    public List<Map<String, String>> danjuTypeAll = new ArrayList<>();
    /**
     * Invoice groups, one per invoice screen result; a non-empty list locks the ticket choice to
     * the first box.
     */
    public List<List<Map<String, String>>> FaPiaoAll = new ArrayList<>();
    /**
     * Number of materials currently shown; the ticket total is this plus the document count.
     */
    private int CaiLiaoNum = 0;
    /**
     * Urgency level sent as fkbxJjcdindex, from 1 to 3.
     */
    private int jjChengDu=1;
    /**
     * Account tableIndex from the account screen, sent as fkbxSkzhindex and empty until an account
     * is chosen.
     */
    private String fkbxSkzhindex="";
    /**
     * Account number from the account screen, sent as fkbxSkzhinfo.
     */
    private String skzhZh="";
    private int shenhePeoPlePosition=0;

    /**
     * Confirms removing one document. On confirm the first entry whose "no" matches is removed,
     * the shared ZTID is cleared and the due field unlocked once none remain, and then the
     * amounts, the ticket total and the list are refreshed. Removing the last document makes
     * freshDanJuList show 0 for all three amounts.
     */
    private void showMsg(String rspmsg, Map<String, String> maps) {
        SweetAlertDialog sad = new SweetAlertDialog(ApplyForActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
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
                        for (Iterator<Map<String, String>> it = danjuTypeAll.iterator(); it.hasNext(); ) {
                            Map<String, String> str = it.next();
                            // Only the first match is removed, which is the single entry because
                            // the merge keeps "no" unique.
                            if (maps.get("no").equals(str.get("no"))) {
                                it.remove();
                                break;
                            }
                        }
                        sweetAlertDialog.dismiss();
                        if(danjuTypeAll.size()==0){
                            Infos.ZTID="";
                            tvYingfujine.setEnabled(true);

                        }
                        freshDanJuList();
                        tvPiaojuzongshu.setText(Integer.toString(CaiLiaoNum + danjuTypeAll.size()));
                        danJuAdapter.refersh(danjuTypeAll, rvPiaojuType);
                    }
                });
        try {
            // The dialog is shown only while the activity is not finishing, so a late callback
            // does not open a dialog on a closing screen; errors from show are printed.
            if (!this.isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirms removing invoice group i, then re-applies the ticket-choice lock: with groups left
     * the first box stays checked and both stay disabled, and with none left both are cleared and
     * enabled again.
     */
    private void showFaPiaoMsg(String rspmsg, int i) {
        SweetAlertDialog sad = new SweetAlertDialog(ApplyForActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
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
                        FaPiaoAll.remove(i);
                        if (FaPiaoAll.size() > 0) {
                            cbHave.setChecked(true);
                            cbNo.setChecked(false);
                            cbHave.setEnabled(false);
                            cbNo.setEnabled(false);
                        } else {
                            cbHave.setChecked(false);
                            cbNo.setChecked(false);
                            cbHave.setEnabled(true);
                            cbNo.setEnabled(true);
                        }
                        FaPiaoAdapter.refersh(FaPiaoAll, rvAllFapiao);
                        sweetAlertDialog.dismiss();
                    }
                });
        try {
            if (!this.isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Success dialog with a single button that opens TabMainActivity and finishes this screen, so
     * the form cannot be submitted twice from it.
     */
    private void showSuccessMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(ApplyForActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        Intent intent = new Intent(ApplyForActivity.this, TabMainActivity.class);
                        startActivity(intent);
                        sweetAlertDialog.dismiss();
                        finish();
                    }
                });
        try {
            if (!this.isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the document and invoice lists to their adapters with delete confirmations, then gives
     * each of the twenty attachment sections an adapter built on the same row layout. Each row
     * shows the file name from its "pic" path, and its delete button removes that row through
     * RvDateFreshPic with the section's own list. Each section's pull-to-refresh stops its spinner
     * at once, so a pull leaves the list unchanged.
     */
    private void initSwipeRefreshRecyclerView() {
        danJuAdapter = new danjuTypeAdapter(this, danjuTypeAll);
        danJuAdapter.onCallBack(new danjuTypeAdapter.onCallBack() {
            @Override
            public void setonCallBack(Map<String, String> maps) {
                showMsg("确定要删除‘" + maps.get("no") + "’吗", maps);
            }
        });
        rvPiaojuType.setAdapter(danJuAdapter);
        FaPiaoAdapter = new FaPiaoAllAdapter(this, FaPiaoAll);
        FaPiaoAdapter.onCallBack(new FaPiaoAllAdapter.onCallBack() {
            @Override
            public void setonCallBack(int i) {
                // The prompt names the group by its first invoice's fkbxfpFpbh; groups are only
                // added when non-empty, so index 0 exists.
                showFaPiaoMsg("确定要删除‘" + FaPiaoAll.get(i).get(0).get("fkbxfpFpbh") + "’吗", i);
            }
        });
        rvAllFapiao.setAdapter(FaPiaoAdapter);

        rvRukudan.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.transfer_order_file_adapter) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                // getName keeps only the part after the last separator, so "/a/b/c.jpg" shows as
                // c.jpg.
                holder.setText(R.id.file_name, toFile(map.get("pic")).getName());
                holder.setOnClickListener(R.id.delet_file, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // holder.getPosition() is the row's adapter position, which equals the
                        // index in rukudanList because the adapter data is rebuilt from that list
                        // in order; every other section pairs its view with its own list the same
                        // way.
                        RvDateFreshPic(rvRukudan, rukudanList, holder.getPosition());
                    }
                });
            }
        });
        rvRukudan.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvRukudan.setRefreshing(false);
            }
        });

        rvDiannaochukudan.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.transfer_order_file_adapter) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.file_name, toFile(map.get("pic")).getName());
                holder.setOnClickListener(R.id.delet_file, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RvDateFreshPic(rvDiannaochukudan, cangkudiannaochukudanList, holder.getPosition());
                    }
                });
            }
        });
        rvDiannaochukudan.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvDiannaochukudan.setRefreshing(false);
            }
        });

        rvFapiao.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.transfer_order_file_adapter) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.file_name, toFile(map.get("pic")).getName());
                holder.setOnClickListener(R.id.delet_file, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RvDateFreshPic(rvFapiao, fapiaoList, holder.getPosition());
                    }
                });
            }
        });
        rvFapiao.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvFapiao.setRefreshing(false);
            }
        });

        rvFukuanpingzheng.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.transfer_order_file_adapter) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.file_name, toFile(map.get("pic")).getName());
                holder.setOnClickListener(R.id.delet_file, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RvDateFreshPic(rvFukuanpingzheng, fukuanpingzhengList, holder.getPosition());
                    }
                });
            }
        });
        rvFukuanpingzheng.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvFukuanpingzheng.setRefreshing(false);
            }
        });

        rvGongzibiao.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.transfer_order_file_adapter) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.file_name, toFile(map.get("pic")).getName());
                holder.setOnClickListener(R.id.delet_file, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RvDateFreshPic(rvGongzibiao, gongzibiaoList, holder.getPosition());
                    }
                });
            }
        });
        rvGongzibiao.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvGongzibiao.setRefreshing(false);
            }
        });

        rvHetong.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.transfer_order_file_adapter) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.file_name, toFile(map.get("pic")).getName());
                holder.setOnClickListener(R.id.delet_file, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RvDateFreshPic(rvHetong, hetongList, holder.getPosition());
                    }
                });
            }
        });
        rvHetong.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvHetong.setRefreshing(false);
            }
        });

        rvJiesuanqingdan.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.transfer_order_file_adapter) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.file_name, toFile(map.get("pic")).getName());
                holder.setOnClickListener(R.id.delet_file, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RvDateFreshPic(rvJiesuanqingdan, jiesuanqingdanList, holder.getPosition());
                    }
                });
            }
        });
        rvJiesuanqingdan.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvJiesuanqingdan.setRefreshing(false);
            }
        });

        rvLizhigongzi.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.transfer_order_file_adapter) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.file_name, toFile(map.get("pic")).getName());
                holder.setOnClickListener(R.id.delet_file, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RvDateFreshPic(rvLizhigongzi, lizhigongziList, holder.getPosition());
                    }
                });
            }
        });
        rvLizhigongzi.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvLizhigongzi.setRefreshing(false);
            }
        });

        rvLinshigong.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.transfer_order_file_adapter) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.file_name, toFile(map.get("pic")).getName());
                holder.setOnClickListener(R.id.delet_file, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RvDateFreshPic(rvLinshigong, linshigongList, holder.getPosition());
                    }
                });
            }
        });
        rvLinshigong.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvLinshigong.setRefreshing(false);
            }
        });

        rvQitafujian.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.transfer_order_file_adapter) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.file_name, toFile(map.get("pic")).getName());
                holder.setOnClickListener(R.id.delet_file, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RvDateFreshPic(rvQitafujian, qitafujianList, holder.getPosition());
                    }
                });
            }
        });
        rvQitafujian.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvQitafujian.setRefreshing(false);
            }
        });

        rvShengoudan.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.transfer_order_file_adapter) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.file_name, toFile(map.get("pic")).getName());
                holder.setOnClickListener(R.id.delet_file, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RvDateFreshPic(rvShengoudan, shengoudanList, holder.getPosition());
                    }
                });
            }
        });
        rvShengoudan.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvShengoudan.setRefreshing(false);
            }
        });

        rvShouhuohuizhidan.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.transfer_order_file_adapter) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.file_name, toFile(map.get("pic")).getName());
                holder.setOnClickListener(R.id.delet_file, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RvDateFreshPic(rvShouhuohuizhidan, shouhuohuizhidanList, holder.getPosition());
                    }
                });
            }
        });
        rvShouhuohuizhidan.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvShouhuohuizhidan.setRefreshing(false);
            }
        });

        rvShouju.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.transfer_order_file_adapter) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.file_name, toFile(map.get("pic")).getName());
                holder.setOnClickListener(R.id.delet_file, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RvDateFreshPic(rvShouju, shoujuList, holder.getPosition());
                    }
                });
            }
        });
        rvShouju.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvShouju.setRefreshing(false);
            }
        });

        rvSonglishengoudan.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.transfer_order_file_adapter) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.file_name, toFile(map.get("pic")).getName());
                holder.setOnClickListener(R.id.delet_file, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RvDateFreshPic(rvSonglishengoudan, songlishengoudanList, holder.getPosition());
                    }
                });
            }
        });
        rvSonglishengoudan.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvSonglishengoudan.setRefreshing(false);
            }
        });

        rvWaibaoduizhangdan.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.transfer_order_file_adapter) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.file_name, toFile(map.get("pic")).getName());
                holder.setOnClickListener(R.id.delet_file, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RvDateFreshPic(rvWaibaoduizhangdan, waibaoduizhangdanList, holder.getPosition());
                    }
                });
            }
        });
        rvWaibaoduizhangdan.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvWaibaoduizhangdan.setRefreshing(false);
            }
        });

        rvWeixiushenbaodan.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.transfer_order_file_adapter) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.file_name, toFile(map.get("pic")).getName());
                holder.setOnClickListener(R.id.delet_file, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RvDateFreshPic(rvWeixiushenbaodan, weixiushenbaodanList, holder.getPosition());
                    }
                });
            }
        });
        rvWeixiushenbaodan.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvWeixiushenbaodan.setRefreshing(false);
            }
        });

        rvWuliaocaigouhuizong.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.transfer_order_file_adapter) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.file_name, toFile(map.get("pic")).getName());
                holder.setOnClickListener(R.id.delet_file, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RvDateFreshPic(rvWuliaocaigouhuizong, wuliaocaigouList, holder.getPosition());
                    }
                });
            }
        });
        rvWuliaocaigouhuizong.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvWuliaocaigouhuizong.setRefreshing(false);
            }
        });

        rvZhangdanmingxi.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.transfer_order_file_adapter) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.file_name, toFile(map.get("pic")).getName());
                holder.setOnClickListener(R.id.delet_file, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RvDateFreshPic(rvZhangdanmingxi, zhangdanmingxiList, holder.getPosition());
                    }
                });
            }
        });
        rvZhangdanmingxi.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvZhangdanmingxi.setRefreshing(false);
            }
        });

        rvZhaodaishenqingdan.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.transfer_order_file_adapter) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.file_name, toFile(map.get("pic")).getName());
                holder.setOnClickListener(R.id.delet_file, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RvDateFreshPic(rvZhaodaishenqingdan, zhaodaishenqingList, holder.getPosition());
                    }
                });
            }
        });
        rvZhaodaishenqingdan.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvZhaodaishenqingdan.setRefreshing(false);
            }
        });

        rvZhuangxiugongchengshenqingdan.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.transfer_order_file_adapter) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {
                holder.setText(R.id.file_name, toFile(map.get("pic")).getName());
                holder.setOnClickListener(R.id.delet_file, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RvDateFreshPic(rvZhuangxiugongchengshenqingdan, zhuangxiugongchengList, holder.getPosition());
                    }
                });
            }
        });
        rvZhuangxiugongchengshenqingdan.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rvZhuangxiugongchengshenqingdan.setRefreshing(false);
            }
        });
    }

    /**
     * Wraps a path for name display only; nothing is read from disk.
     */
    private File toFile(String fileName) {
        return new File(fileName);
    }

    /**
     * Collapses a section's list to zero height; used after its files are cleared.
     */
    private void rvFresh(SwipeRefreshRecyclerView swipeRefreshRecyclerView) {
        swipeRefreshRecyclerView.setRecyclerView(0);
    }

    /**
     * Empties all twenty picked-file lists, resets each adapter to the empty list and collapses
     * each view, so a newly chosen review type starts with no attachments. getCheckPeople calls it
     * after a successful reviewer reply.
     */
    private void CleanCaiLiao() {
        rukudanList.clear();
        rvRukudan.setNewData(rukudanList);
        rvFresh(rvRukudan);
        cangkudiannaochukudanList.clear();
        rvDiannaochukudan.setNewData(cangkudiannaochukudanList);
        rvFresh(rvDiannaochukudan);

        fapiaoList.clear();
        rvFapiao.setNewData(fapiaoList);
        rvFresh(rvFapiao);

        fukuanpingzhengList.clear();
        rvFukuanpingzheng.setNewData(fukuanpingzhengList);
        rvFresh(rvFukuanpingzheng);

        gongzibiaoList.clear();
        rvGongzibiao.setNewData(gongzibiaoList);
        rvFresh(rvGongzibiao);

        hetongList.clear();
        rvHetong.setNewData(hetongList);
        rvFresh(rvHetong);

        jiesuanqingdanList.clear();
        rvJiesuanqingdan.setNewData(jiesuanqingdanList);
        rvFresh(rvJiesuanqingdan);

        lizhigongziList.clear();
        rvLizhigongzi.setNewData(lizhigongziList);
        rvFresh(rvLizhigongzi);

        linshigongList.clear();
        rvLinshigong.setNewData(linshigongList);
        rvFresh(rvLinshigong);

        qitafujianList.clear();
        rvQitafujian.setNewData(qitafujianList);
        rvFresh(rvQitafujian);

        shengoudanList.clear();
        rvShengoudan.setNewData(shengoudanList);
        rvFresh(rvShengoudan);

        shouhuohuizhidanList.clear();
        rvShouhuohuizhidan.setNewData(shouhuohuizhidanList);
        rvFresh(rvShouhuohuizhidan);

        shoujuList.clear();
        rvShouju.setNewData(shoujuList);
        rvFresh(rvShouju);

        songlishengoudanList.clear();
        rvSonglishengoudan.setNewData(songlishengoudanList);
        rvFresh(rvSonglishengoudan);

        waibaoduizhangdanList.clear();
        rvWaibaoduizhangdan.setNewData(waibaoduizhangdanList);
        rvFresh(rvWaibaoduizhangdan);

        weixiushenbaodanList.clear();
        rvWeixiushenbaodan.setNewData(weixiushenbaodanList);
        rvFresh(rvWeixiushenbaodan);

        wuliaocaigouList.clear();
        rvWuliaocaigouhuizong.setNewData(wuliaocaigouList);
        rvFresh(rvWuliaocaigouhuizong);

        zhangdanmingxiList.clear();
        rvZhangdanmingxi.setNewData(zhangdanmingxiList);
        rvFresh(rvZhangdanmingxi);

        zhaodaishenqingList.clear();
        rvZhaodaishenqingdan.setNewData(zhaodaishenqingList);
        rvFresh(rvZhaodaishenqingdan);

        zhuangxiugongchengList.clear();
        rvZhuangxiugongchengshenqingdan.setNewData(zhuangxiugongchengList);
        rvFresh(rvZhuangxiugongchengshenqingdan);
    }

    /**
     * Asks whether to submit with no attached materials. Confirming posts message 2, which sends
     * the form with whatever FileUrl holds, and UpFile has left it null on this path; declining
     * only closes the dialog, and the loading dialog is already dismissed by case 7.
     */
    private void showConmitMsg() {
        SweetAlertDialog sad = new SweetAlertDialog(ApplyForActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("提示")
                .setContentText("未添加审核材料，是否继续提交")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .setConfirmText("是")
                .setCancelText("否")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        mHandler.sendEmptyMessage(2);
                        sweetAlertDialog.dismiss();
                    }
                })
        ;
        try {
            if (!this.isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
