/*
 * Screen for building a list of invoice entries and handing it back to ApplyForActivity. Entries
 * come one at a time from FaPiaoDialog and are shown through FaPiaoAdapter; the adapter's item
 * callback leads to a confirmation that removes entries by dateIndex. The title bar's confirm
 * action stamps every entry with the one invoice number, the type chosen in the spinner and the
 * date. It then publishes the list through the static Infos.fapiaoList and sets the
 * ApplyForActivity.faPiao result code. The back action instead empties that static list.
 */
package com.example.android_oa.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.android_oa.Adapter.FaPiaoAdapter;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.Utils.T;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.View.SweetAlertDialog;
import com.example.android_oa.dialog.FaPiaoDialog;
import com.example.android_oa.dialog.OneTimeDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

/**
 * 添加发票

 */

public class AddFaPiaoActivity extends BasicActivity {

    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;

    @Bind(R.id.et_fapiao_num)
    EditText etFapiaoNum;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.ll_shoukuanzhanghu)
    LinearLayout llShoukuanzhanghu;
    @Bind(R.id.shouju_type_spinner)
    NiceSpinner fapiaoTypeSpinner;
    @Bind(R.id.tv_apply_date)
    TextView tvApplyDate;
    @Bind(R.id.ll_apply_date)
    LinearLayout llApplyDate;
    @Bind(R.id.zs)
    TextView zs;
    @Bind(R.id.rs)
    TextView rs;
    @Bind(R.id.zj)
    TextView zj;
    @Bind(R.id.rj)
    TextView rj;
    @Bind(R.id.report_date)
    TextView reportDate;
    @Bind(R.id.rv_content)
    ListView rvContent;

    /**
     * StoreId is overwritten in initView from the storeId extra, and becomes null if the extra is
     * absent. It is passed to each FaPiaoDialog.
     */
    private String StoreId = "";
    private String StoreJc  = "";
    private String EndTime ;
    private String StartTime ;
    // 银行卡列表
    private List<Map<String, String>> BankCarList;
    //供应商列表
    private String[] gysName;
    private String[] abbr;
    private FaPiaoAdapter adapter = null;
    /**
     * This is only the adapter's initial list. The entries themselves live in fapiaoList, which
     * every refresh passes to the adapter.
     */
    private List<Map<String, String>> List = new ArrayList<>();
    private int GYS = 1000;
    /**
     * Invoice type written into each entry on confirm. Its default equals the value for spinner
     * position 0, so an untouched spinner still yields a matching type.
     */
    private String Type = "普通发票";
    private List<Map<String, String>> fapiaoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fapiao);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        // Empties the shared static list first, so it starts with no entries while this screen is
        // open.
        Infos.fapiaoList.clear();
        StoreId = getIntent().getStringExtra("storeId");
        StoreJc = getIntent().getStringExtra("storeJc");
        Calendar endtime = Calendar.getInstance();
        endtime.setTime(new Date());  //当前时间
        EndTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(endtime.getTime());
        CommonTitleBar.setActName("发票信息");
        CommonTitleBar.setCanClickDestory(this, true);
        CommonTitleBar.setTvMoreName("确定");
        CommonTitleBar.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: at least one entry, then a
                // date, then an invoice number.
                if (fapiaoList.size() <= 0){
                    T.ss("请填写发票");
                    return;
                }
                if (StringUtils.isEmpty(tvApplyDate.getText().toString())){
                    T.ss("请选择日期");
                    return;
                }
                if (StringUtils.isEmpty(etFapiaoNum.getText().toString())){
                    T.ss("请输入发票编号");
                    return;
                }
                // Every entry gets the same number, type and date, replacing any values already
                // under those keys. These header fields therefore apply to the whole list.
                for (Map<String,String> map : fapiaoList){
                    map.put("fkbxfpFpbh",etFapiaoNum.getText().toString());
                    map.put("fkbxfpFplx",Type);
                    map.put("fkbxfpFprq",tvApplyDate.getText().toString());
                    map.put("fkbxfpKmindex",map.get("fkbxfpKmindex"));
                }
                // The static field now refers to this same list object, not a copy, so later
                // changes to fapiaoList show through it.
                Infos.fapiaoList = fapiaoList;
                Intent intent = new Intent(AddFaPiaoActivity.this,ApplyForActivity.class);
                // The result Intent carries no extras; the entries travel only through
                // Infos.fapiaoList, and ApplyForActivity.faPiao is used as the result code.
                setResult(ApplyForActivity.faPiao,intent);
                finish();
            }
        });
        CommonTitleBar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Infos.fapiaoList.clear();
                finish();
            }
        });
        tvApplyDate.setText(EndTime);
        adapter = new FaPiaoAdapter(this, List);
        adapter.onCallBackItem(new FaPiaoAdapter.onCallBackItem() {
            @Override
            public void setonCallBack(Map<String, String> map) {
                // The adapter's item callback opens a delete confirmation; the entry is removed
                // only when the user confirms.
                showMsg("是否删除该税目？",map);
            }
        });
        rvContent.setAdapter(adapter);
        List<String> shouju = new LinkedList<>(Arrays.asList("普通发票", "专用发票"));
        fapiaoTypeSpinner.attachDataSource(shouju);
        fapiaoTypeSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // Position 0 maps to the ordinary invoice type and position 1 to the special one,
                // following the order of the list attached above. Any other position leaves Type
                // unchanged.
                switch (position){
                    case 0:
                        Type = "普通发票";
                        break;
                    case 1:
                        Type = "专用发票";
                        break;
                }
            }
        });
    }

    @OnClick({R.id.ll_apply_date, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_apply_date:
                // The picked text replaces the date label as the dialog returns it, and the
                // listener closes the dialog.
                final OneTimeDialog pickTimeDialog = new OneTimeDialog(this, null, null);
                pickTimeDialog.setOnMerchantDialogListener(new OneTimeDialog.OnDialogListener() {
                    @Override
                    public void onSelected(String Time) {
                        tvApplyDate.setText(Time);
                        pickTimeDialog.dismiss();
                    }
                });
                pickTimeDialog.show();
                break;
            case R.id.tv_add:
                // The dialog is given StoreId. Each selected map is appended, so repeated adds
                // build up the list, and the adapter is refreshed with the whole list.
                final FaPiaoDialog faPiaoDialog = new FaPiaoDialog(this,StoreId);
                faPiaoDialog.setOnMerchantDialogListener(new FaPiaoDialog.OnDialogListener() {
                    @Override
                    public void onSelected(Map<String,String> map) {
                        fapiaoList.add(map);
                        adapter.refersh(fapiaoList);
                        faPiaoDialog.dismiss();
                    }
                });
                faPiaoDialog.show();
                break;
        }
    }

    // 提示信息
    @SuppressWarnings("static-access")
    private void showMsg(String rspmsg, final Map<String,String> map) {
        SweetAlertDialog sad = new SweetAlertDialog(AddFaPiaoActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("提示")
                .setContentText(rspmsg).setConfirmText("确定").setCancelText("取消")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // An explicit Iterator lets entries be removed while walking the list
                        // without a ConcurrentModificationException. Every entry whose dateIndex
                        // equals the chosen one is removed, so two entries that share a dateIndex
                        // both go.
                        for (Iterator iterator = fapiaoList.iterator();iterator.hasNext();){
                            Map<String,String> fapiao = (Map<String, String>) iterator.next();
                            if (map.get("dateIndex").equals(fapiao.get("dateIndex"))){
                                iterator.remove();
                            }
                        }
                        adapter.refersh(fapiaoList);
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
}
