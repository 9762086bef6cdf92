/*
 * Shows one store's daily report and lets the user pick another day. onCreate binds the views.
 * initView then reads storeId and storeJc from the launching Intent, titles the screen and
 * requests the report for the day before today. GetReport posts the store id and date in encrypted
 * form. On a success code it decrypts the reply, parses it with Gson into a DailyReportBean and
 * hands it to initTvData, which writes each value into its TextView; only then is the date stamped
 * on the title bar. The title bar's "more" button opens a date picker that is created once and
 * reused, and the chosen day goes back through GetReport.
 */
package com.example.android_oa.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.android_oa.Bean.DailyReportBean;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.T;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.View.CustomDatePicker;
import com.example.android_oa.View.SweetAlertDialog;
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

/**
 * 営業日報
 */

public class BusinessDailyActivity extends BasicActivity implements View.OnClickListener{

    /**
     * Today as "yyyy-MM-dd", used as the picker's upper bound and the day it opens on. onCreate
     * assigns it only after initView returns. That order works because initView's listener reads
     * it only when the button is clicked.
     */
    private String todayDate;
    /**
     * Null until the first click on the title bar's "more" button, then kept so that later clicks
     * show the same picker.
     */
    private CustomDatePicker customDatePicker;

    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;

//    营业总况
    @Bind(R.id.drzb)
    TextView drzb;
    @Bind(R.id.drce)
    TextView drce;
    @Bind(R.id.drys)
    TextView drys;
    @Bind(R.id.drzk)
    TextView drzk;

    /**
     * These five show ReachBussTO values with "%" appended, so a value whose toString is "95.2"
     * reads "95.2%".
     */
    @Bind(R.id.drdcl)
    TextView drdcl;
    @Bind(R.id.bzdcl)
    TextView bzdcl;
    @Bind(R.id.yddcl)
    TextView yddcl;
    @Bind(R.id.nddcl)
    TextView nddcl;
    @Bind(R.id.ydpkdcl)
    TextView ydpkdcl;

    /**
     * Declared in this group but filled from getRevenueTO, not getReachBussTO.
     */
    @Bind(R.id.yxydys)
    TextView yxydys;


//    売上
    @Bind(R.id.dtys)
    TextView dtys;
    @Bind(R.id.dtzj)
    TextView dtzj;
    @Bind(R.id.dtzs)
    TextView dtzs;
    @Bind(R.id.dtrj)
    TextView dtrj;

    @Bind(R.id.dtydys)
    TextView dtydys;
    @Bind(R.id.dtyddcl)
    TextView dtyddcl;

    @Bind(R.id.bfys)
    TextView bfys;
    @Bind(R.id.bfzj)
    TextView bfzj;
    @Bind(R.id.bfzs)
    TextView bfzs;
    @Bind(R.id.bfrj)
    TextView bfrj;

    @Bind(R.id.bfydys)
    TextView bfydys;
    @Bind(R.id.bfyddcl)
    TextView bfyddcl;

    @Bind(R.id.yxys)
    TextView yxys;
    @Bind(R.id.yxzj)
    TextView yxzj;
    @Bind(R.id.yxzs)
    TextView yxzs;
    @Bind(R.id.yxrj)
    TextView yxrj;

    /**
     * Filled from getReachBussTO, although it is declared among the revenue views.
     */
    @Bind(R.id.ydys)
    TextView ydys;
    @Bind(R.id.yxyddcl)
    TextView yxyddcl;


//    営業情報
    @Bind(R.id.drhxzb)
    TextView drhxzb;
    /**
     * Within the SaleTO views, only the fields ending in zb (this one, drhxzb, and the jszb, cszb
     * and gzzb fields) get "%"; the rest show the plain value.
     */
    @Bind(R.id.dyhxzb)
    TextView dyhxzb;
    @Bind(R.id.drlh)
    TextView drlh;
    @Bind(R.id.dylh)
    TextView dylh;
    @Bind(R.id.drcd)
    TextView drcd;
    @Bind(R.id.dycd)
    TextView dycd;
    @Bind(R.id.drwm)
    TextView drwm;
    @Bind(R.id.dywm)
    TextView dywm;
    @Bind(R.id.drwmxs)
    TextView drwmxs;
    @Bind(R.id.dywmxs)
    TextView dywmxs;
    @Bind(R.id.drwmxx)
    TextView drwmxx;
    @Bind(R.id.dywmxx)
    TextView dywmxx;
    @Bind(R.id.drtg)
    TextView drtg;
    @Bind(R.id.dytg)
    TextView dytg;

    @Bind(R.id.drjs)
    TextView drjs;
    @Bind(R.id.drjszb)
    TextView drjszb;
    @Bind(R.id.dyjs)
    TextView dyjs;
    @Bind(R.id.dyjszb)
    TextView dyjszb;

    @Bind(R.id.drcs)
    TextView drcs;
    @Bind(R.id.drcszb)
    TextView drcszb;
    @Bind(R.id.dycs)
    TextView dycs;
    @Bind(R.id.dycszb)
    TextView dycszb;

    @Bind(R.id.drgz)
    TextView drgz;
    @Bind(R.id.drgzzb)
    TextView drgzzb;
    @Bind(R.id.dygz)
    TextView dygz;
    @Bind(R.id.dygzzb)
    TextView dygzzb;

//  カード情報
    @Bind(R.id.drczkzb)
    TextView drczkzb;
    /**
     * Unlike the zb fields above, drczkzb and this one are shown without "%".
     */
    @Bind(R.id.drhykzb)
    TextView drhykzb;
    @Bind(R.id.drczkje)
    TextView drczkje;
    @Bind(R.id.drhyksl)
    TextView drhyksl;
    @Bind(R.id.dyczkje)
    TextView dyczkje;
    @Bind(R.id.dyhyksl)
    TextView dyhyksl;

    /**
     * initView replaces both values with the Intent extras, so a missing extra leaves the field
     * null. storeId goes into every request. storeJc is used only in the title, where a null
     * prints as the text "null".
     */
    private String storeId = "";
    private String storeJc = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_daily);
        // Must follow setContentView, because the binder looks the ids up in the layout just set.
        // It must also come before initView, which uses CommonTitleBar and starts a request whose
        // reply writes to the TextViews.
        ButterKnife.bind(this);
        initView();
        todayDate = new SimpleDateFormat("yyyy-MM-dd")
                .format(new Date());

    }

    private void initView() {
        // getStringExtra returns null when the launching Intent lacks the key.
        storeId = getIntent().getStringExtra("storeId");
        storeJc = getIntent().getStringExtra("storeJc");
        CommonTitleBar.setTvMoreName("日期");
        CommonTitleBar.setActName("营业日报(" + storeJc + ")");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Fifty years before now: the earliest day the picker offers.
        calendar.add(Calendar.YEAR, -50);
        final String beforeTime = sdf.format(calendar.getTime());

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(new Date());
        // Adding -1 to DAY_OF_WEEK moves the date back one whole day, carrying into the previous
        // month or year when needed, so the screen starts on yesterday's report.
        calendar1.add(Calendar.DAY_OF_WEEK, -1);
        final String beforeTime1 = sdf.format(calendar1.getTime());
        // Yesterday's date appears on the title at once, before its report returns. Later dates
        // replace it only after their report has been displayed.
        CommonTitleBar.titleTime(beforeTime1);
        CommonTitleBar.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is built on the first click only, with the range from beforeTime to
                // todayDate. The ResultHandler hands each chosen day to GetReport.
                if (customDatePicker == null) {
                    customDatePicker = new CustomDatePicker(BusinessDailyActivity.this, new CustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口，获得选中的时间
                            // Fetches the chosen day. The title changes only once that day's
                            // report has been shown.
                            GetReport(time.toString());
                        }
                    }, beforeTime, todayDate, true);
                    customDatePicker.showSpecificTime(false); // 不显示时和分
                    customDatePicker.setIsLoop(false); // 不允许循环滚动
                    customDatePicker.show(todayDate); // 初始化选择器时间为当前日期
                } else {
                    // Reopening starts at today again, not at the last day chosen.
                    customDatePicker.show(todayDate);
                }


            }
        });
        CommonTitleBar.setCanClickDestory(this, true);

        // The first request runs during onCreate, before todayDate is set; GetReport does not read
        // todayDate.
        GetReport(beforeTime1);
    }

    @Override
    public void initTitleBar(int color) {
        super.initTitleBar(color);
    }


    /**
     * onResume, onPause and onStop only pass through to the base class, so returning to this
     * screen does not fetch the report again.
     */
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

    /**
     * The activity implements View.OnClickListener, but this body is empty, so a click routed here
     * has no effect.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Builds an error-type dialog with the given text; its confirm button closes it.
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(BusinessDailyActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
        try {
            // Showing is skipped while the activity is finishing, and any exception from show is
            // printed rather than thrown to the caller.
            if (!isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts {"req": <encrypted {"storeId","date"}>} as a UTF-8 JSON body and fills the views from
     * the encrypted "data" of the reply. An exception before posting is printed, and then no request
     * is sent and no loading dialog appears.
     */
    private void GetReport(final String date) {
        try {
            JSONObject data = new JSONObject();
            JSONObject Data = new JSONObject();
            data.put("storeId", storeId);
            data.put("date", date);
            // Only the encrypted string of {"storeId","date"} is sent, wrapped under "req". If
            // storeId is null, org.json drops that key from the inner object.
            Data.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(Data.toString().getBytes("UTF-8"));
            HttpUtil.Post(this, Urls.DailyReport, entity,
                    "application/json", new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              JSONObject object) {
                            super.onSuccess(statusCode, headers, object);
                            try {
                                // get returns the raw JSON value, and equals matches only when its
                                // type equals that of Infos.Success. The token check below
                                // compares the string form from getString instead.
                                if (object.get("code").equals(Infos.Success)) {
                                    Gson gson = new Gson();
                                    String data = AESUtils.decry(object.getString("data"));
                                    Log.d("Jsondata", data);
                                    // A decrypted "[]" means no rows. A toast appears and the
                                    // method returns before initTvData and titleTime, so the
                                    // screen keeps the previous day's values and date.
                                    if (data.equals("[]")) {
                                        T.ss("查无数据");
                                        return;
                                    }
                                    DailyReportBean dailyReportBean = gson.fromJson(data, DailyReportBean.class);
                                   // If initTvData throws, for example on a null getter, the catch
                                   // below prints the exception. Views set before the failing line
                                   // show the new day, later ones keep the old values, and
                                   // titleTime is not reached.
                                   initTvData(dailyReportBean);
                                   CommonTitleBar.titleTime(date);

                                } else if (object.getString("code").equals(Infos.tokenFail)) {
                                    // Any code equal to Infos.tokenFail hands control to
                                    // BasicActivity's reLogin; every other code shows the reply's
                                    // "msg" as a toast.
                                    reLogin();

                                } else {
                                    T.ss(object.getString("msg"));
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
                            // In this handler onFinish follows both success and failure, so the
                            // dialog opened in onStart is dismissed either way; onFailure calls
                            // dismissLoadingDialog as well.
                            dismissLoadingDialog();

                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            // The loading dialog appears only once a request has actually started.
                            showLoadingDialog();

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each value from the four sections of the bean into its TextView through toString. A
     * null section or value throws NullPointerException on its line and skips every later line.
     * Rate fields get "%" appended; for example, 12.5 becomes "12.5%".
     */
    private void initTvData(DailyReportBean dailyReportBean) {
        drzb.setText(dailyReportBean.getReachBussTO().getDrzb().toString());
        drys.setText(dailyReportBean.getReachBussTO().getDrys().toString());
        drce.setText(dailyReportBean.getReachBussTO().getDrce().toString());
        drzk.setText(dailyReportBean.getReachBussTO().getDrzk().toString());

        drdcl.setText(dailyReportBean.getReachBussTO().getDrdcl().toString() + "%");
        bzdcl.setText(dailyReportBean.getReachBussTO().getBzdcl().toString() + "%");
        yddcl.setText(dailyReportBean.getReachBussTO().getYddcl().toString() + "%");
        ydpkdcl.setText(dailyReportBean.getReachBussTO().getYdpkdcl().toString() + "%");

        ydys.setText(dailyReportBean.getReachBussTO().getYdys().toString());
        nddcl.setText(dailyReportBean.getReachBussTO().getNddcl().toString() + "%");

        dtys.setText(dailyReportBean.getRevenueTO().getDtys().toString());
        dtydys.setText(dailyReportBean.getRevenueTO().getDtydys().toString());
        dtzj.setText(dailyReportBean.getRevenueTO().getDtzj().toString());
        dtzs.setText(dailyReportBean.getRevenueTO().getDtzs().toString());
        dtyddcl.setText(dailyReportBean.getRevenueTO().getDtyddcl().toString() + "%");
        dtrj.setText(dailyReportBean.getRevenueTO().getDtrj().toString());

        bfys.setText(dailyReportBean.getRevenueTO().getBfys().toString());
        bfydys.setText(dailyReportBean.getRevenueTO().getBfydys().toString());
        bfyddcl.setText(dailyReportBean.getRevenueTO().getBfyddcl().toString() + "%");
        bfzj.setText(dailyReportBean.getRevenueTO().getBfzj().toString());
        bfzs.setText(dailyReportBean.getRevenueTO().getBfzs().toString());
        bfrj.setText(dailyReportBean.getRevenueTO().getBfrj().toString());

        yxys.setText(dailyReportBean.getRevenueTO().getYxys().toString());
        yxzj.setText(dailyReportBean.getRevenueTO().getYxzj().toString());
        yxzs.setText(dailyReportBean.getRevenueTO().getYxzs().toString());
        yxrj.setText(dailyReportBean.getRevenueTO().getYxrj().toString());
        yxydys.setText(dailyReportBean.getRevenueTO().getYxydys().toString());
        yxyddcl.setText(dailyReportBean.getRevenueTO().getYxyddcl().toString() + "%");

        drhxzb.setText(dailyReportBean.getSaleTO().getDrhxzb().toString() + "%");
        dyhxzb.setText(dailyReportBean.getSaleTO().getDyhxzb().toString() + "%");
        drlh.setText(dailyReportBean.getSaleTO().getDrlh().toString());
        dylh.setText(dailyReportBean.getSaleTO().getDylh().toString());
        drcd.setText(dailyReportBean.getSaleTO().getDrcd().toString());
        dycd.setText(dailyReportBean.getSaleTO().getDycd().toString());
        drwm.setText(dailyReportBean.getSaleTO().getDrwm().toString());
        dywm.setText(dailyReportBean.getSaleTO().getDywm().toString());
        drwmxs.setText(dailyReportBean.getSaleTO().getDrwmxs().toString());
        dywmxs.setText(dailyReportBean.getSaleTO().getDywmxs().toString());

        drwmxx.setText(dailyReportBean.getSaleTO().getDrwmxx().toString());
        dywmxx.setText(dailyReportBean.getSaleTO().getDywmxx().toString());
        drtg.setText(dailyReportBean.getSaleTO().getDrtg().toString());
        dytg.setText(dailyReportBean.getSaleTO().getDytg().toString());


        drjs.setText(dailyReportBean.getSaleTO().getDrjs().toString());
        drjszb.setText(dailyReportBean.getSaleTO().getDrjszb().toString() + "%");
        dyjs.setText(dailyReportBean.getSaleTO().getDyjs().toString());
        dyjszb.setText(dailyReportBean.getSaleTO().getDyjszb().toString() + "%");

        drcs.setText(dailyReportBean.getSaleTO().getDrcs().toString());
        drcszb.setText(dailyReportBean.getSaleTO().getDrcszb().toString() +"%");
        dycs.setText(dailyReportBean.getSaleTO().getDycs().toString());
        dycszb.setText(dailyReportBean.getSaleTO().getDycszb().toString() + "%");

        drgz.setText(dailyReportBean.getSaleTO().getDrgz().toString() );
        drgzzb.setText(dailyReportBean.getSaleTO().getDrgzzb().toString()+"%" );
        dygz.setText(dailyReportBean.getSaleTO().getDygz().toString());
        dygzzb.setText(dailyReportBean.getSaleTO().getDygzzb().toString() + "%");

        // Card values are shown as they arrive, with no suffix, including the two fields ending in
        // zb.
        drczkzb.setText(dailyReportBean.getSaleCardTO().getDrczkzb() .toString());
        drhykzb.setText(dailyReportBean.getSaleCardTO().getDrhykzb().toString());
        drczkje.setText(dailyReportBean.getSaleCardTO().getDrczkje().toString());
        dyczkje.setText(dailyReportBean.getSaleCardTO().getDyczkje().toString());

        drhyksl.setText(dailyReportBean.getSaleCardTO().getDrhyksl().toString());
        dyhyksl.setText(dailyReportBean.getSaleCardTO().getDyhyksl().toString());
    }

}
