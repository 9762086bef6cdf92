/*
 * Shows one staff member's performance summary for a store and a single date, and lets the user
 * pick another store and date or open one of five detail screens. onCreate binds the views, then
 * initView reads the store from the Intent, sets a default date and calls GetArchive. GetArchive
 * posts the store, staff number and StartTime to Urls.PersonArchive and, on a success code, writes
 * the first decoded record into the text views. StoreId, StoreJc, StartTime and EndTime are shared
 * state: the date dialog rewrites them before refetching, and onClick copies them into every
 * detail Intent.
 */
package com.example.android_oa.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.Utils.T;
import com.example.android_oa.View.SweetAlertDialog;
import com.example.android_oa.dialog.PickOneTimeDialog;
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the one onClick method serves the binder's listeners for the
 * five detail views.
 */
public class PersonArchiveActivity extends BasicActivity implements View.OnClickListener {
    @Bind(R.id.CommonTitleBar)
    com.example.android_oa.View.CommonTitleBar CommonTitleBar;
    @Bind(R.id.ygxm)
    TextView ygxm;
    @Bind(R.id.zwname)
    TextView zwname;
    @Bind(R.id.dzyj)
    TextView dzyj;
    @Bind(R.id.yxyj)
    TextView yxyj;
    @Bind(R.id.czkyj)
    TextView czkyj;
    @Bind(R.id.lhyj)
    TextView lhyj;
    @Bind(R.id.hykyj)
    TextView hykyj;
    @Bind(R.id.ryjje)
    TextView ryjje;
    @Bind(R.id.yyjje)
    TextView yyjje;
    @Bind(R.id.dzjlzb)
    TextView dzjlzb;
    @Bind(R.id.dz_detail)
    TextView dzDetail;
    @Bind(R.id.rczk)
    TextView rczk;
    @Bind(R.id.yczk)
    TextView yczk;
    @Bind(R.id.czkjlzb)
    TextView czkjlzb;
    @Bind(R.id.czk_detail)
    TextView czkDetail;
    @Bind(R.id.rhyk)
    TextView rhyk;
    @Bind(R.id.yhyk)
    TextView yhyk;
    @Bind(R.id.hykjlzb)
    TextView hykjlzb;
    @Bind(R.id.hyk_detail)
    TextView hykDetail;
    @Bind(R.id.ryxyjje)
    TextView ryxyjje;
    @Bind(R.id.yyxyjje)
    TextView yyxyjje;
    @Bind(R.id.yxjlzb)
    TextView yxjlzb;
    @Bind(R.id.yx_detail)
    TextView yxDetail;
    @Bind(R.id.rlhje)
    TextView rlhje;
    @Bind(R.id.ylhje)
    TextView ylhje;
    @Bind(R.id.lhjlzb)
    TextView lhjlzb;
    @Bind(R.id.lh_detail)
    TextView lhDetail;
    /**
     * Defaults to an empty string, but initView replaces both with getStringExtra, which yields
     * null when the Intent has no such extra.
     */
    private String StoreId = "";
    private String StoreJc = "";
    /**
     * Dates as yyyy-MM-dd text; initView sets StartTime to the day before today and EndTime to
     * today, and a dialog selection sets both to the same picked day.
     */
    private String StartTime, EndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it; initView must come after, since it writes to the bound fields.
        setContentView(R.layout.activity_person_archive);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(new Date());
        // Adding -1 to DAY_OF_WEEK moves the date back one whole day, across month and year ends
        // as well, so on the first of a month it yields the last day of the previous month.
        calendar1.add(Calendar.DAY_OF_WEEK, -1);
        StartTime = sdf.format(calendar1.getTime());
        EndTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        StoreId = getIntent().getStringExtra("storeId");
        StoreJc = getIntent().getStringExtra("storeJc");
        // Fills name and position from cached login values first, so they show before the request
        // returns; a successful response overwrites both.
        ygxm.setText(Infos.userName);
        zwname.setText(Infos.zwName);
        // The title carries the date and store name; GetArchive's success path sets both again
        // after a change.
        CommonTitleBar.titleTime(StartTime);
        CommonTitleBar.setActName("个人业绩汇总(" + StoreJc + ")");
        CommonTitleBar.setTvMoreName("日期");
        CommonTitleBar.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog receives the current store id and name; its selection comes back
                // through onSelected.
                final PickOneTimeDialog pickTimeDialog = new PickOneTimeDialog(PersonArchiveActivity.this, StoreId, StoreJc);
                pickTimeDialog.setOnMerchantDialogListener(new PickOneTimeDialog.OnDialogListener() {
                    @Override
                    public void onSelected(String storeJc, String storeId, String Time) {
                        Log.d("onSelected", storeJc + storeId + Time + Time);
                        // The selection replaces the store and narrows the range to one day by
                        // setting StartTime and EndTime alike; StartTime must be set before
                        // GetArchive, which reads it for the request date.
                        StoreJc = storeJc;
                        StoreId = storeId;
                        StartTime = Time;
                        EndTime = Time;
                        GetArchive(Time, StoreId);
                        // The response arrives later through the handler's callbacks, so the
                        // dialog closes at once and the loading dialog covers the wait.
                        pickTimeDialog.dismiss();
                    }
                });
                pickTimeDialog.show();
            }
        });
        CommonTitleBar.setCanClickDestory(this, true);
        // First load, for the default date and the store from the Intent.
        GetArchive(StartTime, StoreId);
    }

    /**
     * These lifecycle overrides only delegate to the superclass.
     */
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

    /**
     * Reached through the binder's debounced listeners; each branch opens a different detail
     * activity with a type code from 1 to 5 plus the current store and date range, so the detail
     * screen queries the period shown here. A view with any other id falls through the switch and
     * does nothing.
     */
    @Override
    @OnClick({R.id.dz_detail, R.id.czk_detail, R.id.hyk_detail, R.id.yx_detail, R.id.lh_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dz_detail:
                Intent intent_dz = new Intent(this, PersonArchiveDetailActivityDZ.class);
                // For example, tapping dz_detail after picking a day sends type 1 with StartTime
                // and EndTime both equal to that day.
                intent_dz.putExtra("type", "1");
                intent_dz.putExtra("StoreJc", StoreJc);
                intent_dz.putExtra("StoreId", StoreId);
                intent_dz.putExtra("StartTime", StartTime);
                intent_dz.putExtra("EndTime", EndTime);
                startActivity(intent_dz);
                break;
            case R.id.czk_detail:
                Intent intent_czk = new Intent(this, PersonArchiveDetailActivityCZK.class);
                intent_czk.putExtra("type", "2");
                intent_czk.putExtra("StoreJc", StoreJc);
                intent_czk.putExtra("StoreId", StoreId);
                intent_czk.putExtra("StartTime", StartTime);
                intent_czk.putExtra("EndTime", EndTime);
                startActivity(intent_czk);
                break;
            case R.id.hyk_detail:
                Intent intent_hyk = new Intent(this, PersonArchiveDetailActivityHYK.class);
                intent_hyk.putExtra("type", "3");
                intent_hyk.putExtra("StoreJc", StoreJc);
                intent_hyk.putExtra("StoreId", StoreId);
                intent_hyk.putExtra("StartTime", StartTime);
                intent_hyk.putExtra("EndTime", EndTime);
                startActivity(intent_hyk);
                break;
            case R.id.yx_detail:
                Intent intent_yx = new Intent(this, PersonArchiveDetailActivityYX.class);
                intent_yx.putExtra("type", "4");
                intent_yx.putExtra("StoreJc", StoreJc);
                intent_yx.putExtra("StoreId", StoreId);
                intent_yx.putExtra("StartTime", StartTime);
                intent_yx.putExtra("EndTime", EndTime);
                startActivity(intent_yx);
                break;
            case R.id.lh_detail:
                Intent intent_lh = new Intent(this, PersonArchiveDetailActivityLH.class);
                intent_lh.putExtra("type", "5");
                intent_lh.putExtra("StoreJc", StoreJc);
                intent_lh.putExtra("StoreId", StoreId);
                intent_lh.putExtra("StartTime", StartTime);
                intent_lh.putExtra("EndTime", EndTime);
                startActivity(intent_lh);
                break;
        }
    }

    /**
     * Builds an error-style alert whose one confirm button only closes it.
     */
    private void showMsg(String rspmsg) {
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).setTitleText("提示").setContentText(rspmsg).setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        try {
            // Skips showing while the activity is finishing, since a dialog on a closing window
            // can fail; any exception from show is printed and swallowed.
            if (!isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts one summary query and updates the views from the reply. curDate is read from the
     * StartTime field, so both callers set StartTime first; the loading dialog spans the request
     * through onStart and onFinish.
     */
    private void GetArchive(String begineDate, String storeId) {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("storeId", storeId);
            // The staff number comes from the cached Infos.staffId, so the summary is always for
            // the logged-in user.
            data.put("employNo", Infos.staffId);
            data.put("curDate", StartTime);
            // The JSON payload is passed as a string through AESUtils.encry and sent as the single
            // field req, then posted as UTF-8 bytes with content type application/json.
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.PersonArchive, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        // A success code leads to AESUtils.decry on the data field; a token
                        // failure code leads to reLogin, and any other code shows the server's msg
                        // field.
                        if (object.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(object.getString("data"));
                            Log.v("Jsondata", data);
                            // An empty array means no record for that store and date; the views
                            // keep whatever they showed before.
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                            } else {
                                // Only the first object of the array is used; further elements are
                                // ignored.
                                JSONObject jsonObject = new JSONArray(data).getJSONObject(0);
                                // getString throws JSONException for a missing key, which the
                                // catch below turns into the parse-failure dialog; fields set
                                // before that key keep their new values.
                                ygxm.setText(StringUtils.toString(jsonObject.getString("ygxm")));
                                zwname.setText(StringUtils.toString(jsonObject.getString("zwname")));
                                // These five values get a % sign appended; the others are shown
                                // without a unit.
                                dzyj.setText(StringUtils.toString(jsonObject.getString("dzyj")) + "%");
                                yxyj.setText(StringUtils.toString(jsonObject.getString("yxyj")) + "%");
                                czkyj.setText(StringUtils.toString(jsonObject.getString("czkyj")) + "%");
                                lhyj.setText(StringUtils.toString(jsonObject.getString("lhyj")) + "%");
                                hykyj.setText(StringUtils.toString(jsonObject.getString("hykyj")) + "%");
                                ryjje.setText(StringUtils.toString(jsonObject.getString("ryjje")));
                                yyjje.setText(StringUtils.toString(jsonObject.getString("yyjje")));
                                rczk.setText(StringUtils.toString(jsonObject.getString("rczk")));
                                yczk.setText(StringUtils.toString(jsonObject.getString("yczk")));
                                rhyk.setText(StringUtils.toString(jsonObject.getString("rhyk")));
                                yhyk.setText(StringUtils.toString(jsonObject.getString("yhyk")));
                                ryxyjje.setText(StringUtils.toString(jsonObject.getString("ryxyjje")));
                                yyxyjje.setText(StringUtils.toString(jsonObject.getString("yyxyjje")));
                                rlhje.setText(StringUtils.toString(jsonObject.getString("rlhje")));
                                ylhje.setText(StringUtils.toString(jsonObject.getString("ylhje")));
                                ryxyjje.setText(StringUtils.toString(jsonObject.getString("ryxyjje")));
                                yyxyjje.setText(StringUtils.toString(jsonObject.getString("yyxyjje")));
                                rlhje.setText(StringUtils.toString(jsonObject.getString("rlhje")));
                                dzjlzb.setText(StringUtils.toString(jsonObject.getString("dzjlzb")));
                                yxjlzb.setText(StringUtils.toString(jsonObject.getString("yxjlzb")));
                                czkjlzb.setText(StringUtils.toString(jsonObject.getString("czkjlzb")));
                                lhjlzb.setText(StringUtils.toString(jsonObject.getString("lhjlzb")));
                                hykjlzb.setText(StringUtils.toString(jsonObject.getString("hykjlzb")));
                                // Re-applies date and store to the title so it matches the data
                                // after a dialog selection changed them.
                                CommonTitleBar.titleTime(StartTime);
                                CommonTitleBar.setActName("个人业绩汇总(" + StoreJc + ")");

                            }
                        } else if (object.getString("code").equals(Infos.tokenFail)) {
                            reLogin();
                        } else {
                            T.ss(object.getString("msg"));
                        }
                    } catch (Exception e) {
                        // Catches failures from decoding, JSON parsing or view updates and reports
                        // them all in one dialog.
                        e.printStackTrace();
                        showMsg("数据解析失败");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // The loading dialog is dismissed here and again in onFinish; the failure
                    // itself is not shown to the user.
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
                    // Shown when the request starts and taken down in onFinish, so it does not
                    // stay up after a reply.
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            // Errors while building the request, such as JSON or encoding errors, are only
            // printed: nothing is sent and no message is shown.
            e.printStackTrace();
        }
    }
}
