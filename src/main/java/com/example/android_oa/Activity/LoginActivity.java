/*
 * Runs the login screen. On creation it prefills the last user name and asks the server for the
 * current version; that reply either opens an update dialog or, when the saved login date is
 * recent and Infos.isFirst is still "true", logs in once with the stored credentials. A manual
 * login checks both fields, asks for storage permission, and sends an AES-wrapped JSON request. A
 * successful reply fills the shared Infos state (token, user fields, three derived menu lists),
 * opens TabMainActivity, and writes today's date into the ROOT_Time preferences, which the next
 * version check reads. Ten taps on the logo reveal a field for changing the server host.
 */
package com.example.android_oa.Activity;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.android_oa.Bean.HostNameBean;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.AppConfig;
import com.example.android_oa.Utils.AppContext;
import com.example.android_oa.Utils.DateUtil;
import com.example.android_oa.Utils.SDCardHelper;
import com.example.android_oa.Utils.SharedPref;
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.Utils.T;
import com.example.android_oa.View.SweetAlertDialog;
import com.example.android_oa.editText.EditTextPwdWithEye;
import com.example.android_oa.editText.EditTextWithClear;
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginActivity extends BasicActivity implements View.OnClickListener {

    /**
     * Fields are package-private so the generated LoginActivity$$ViewBinder can assign them
     * directly; they are null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.et_login_user_name)
    EditTextWithClear et_login_user_name;
    @Bind(R.id.et_login_user_pwd)
    EditTextPwdWithEye et_login_user_pwd;
    @Bind(R.id.et_fuwuqi)
    EditTextWithClear et_fuwuqi;
    @Bind(R.id.btn_login_login)
    Button btn_login_login;
    @Bind(R.id.btn_fuwuqi)
    Button btn_fuwuqi;
    @Bind(R.id.ll_fuwuqi)
    LinearLayout ll_fuwuqi;
    @Bind(R.id.logo_login)
    ImageView ivLogo;
    private static HostNameBean hostNameBean;
    /**
     * Hold the lists parsed from the latest successful login; Infos.menuListALL is assigned the
     * same menuList object, not a copy.
     */
    List<Map<String, String>> menuList, mineMenuList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; the three setOnClickListener calls after it replace the binder's listeners on
        // those views.
        ButterKnife.bind(this);
        btn_login_login.setOnClickListener(this);
        ivLogo.setOnClickListener(this);
        btn_fuwuqi.setOnClickListener(this);
        // Prefills the user name that the last successful manual login saved in the LoginUser
        // preferences.
        et_login_user_name.setText(SharedPref.getInstance("LoginUser", this).getSharePrefString("User"));
        // The version check starts as soon as the screen is created, and its reply is what may
        // trigger the automatic login.
        getAPPVerSion();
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

    /**
     * Counts logo taps for the life of this activity instance; it is never reset.
     */
    private int logoTapCount = 0;

    @OnClick({R.id.btn_login_login, R.id.btn_fuwuqi, R.id.logo_login, R.id.et_login_user_pwd})
    @Override
    public void onClick(View v) {
        // Only the logo, login button and server button are handled; a click on the password
        // field, which the binder also forwards here, falls to default and does nothing.
        switch (v.getId()) {
            case R.id.logo_login:
                logoTapCount++;
                // Exact equality means the server panel is shown on the tenth tap only; later taps
                // keep counting without effect, and a new activity instance starts again from
                // zero.
                if (logoTapCount == 10) {
                    ll_fuwuqi.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_login_login:
                // The name is checked first, so with both fields empty only the account prompt
                // appears.
                if (StringUtils.isEmpty(et_login_user_name.getText().toString())) {
                    T.ss("请输入账号！");
                    return;
                } else if (StringUtils.isEmpty(et_login_user_pwd.getText().toString())) {
                    T.ss("请输入密碼！");
                    return;
                }
                // Login proceeds only when both storage permissions are granted; the request
                // includes getAppId, which reads and may write the device id through SDCardHelper.
                new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                try {
                                    // data carries the plain fields and Data wraps their encrypted
                                    // string under "req", so the body sent is a one-key object
                                    // {"req": ciphertext} encoded as UTF-8.
                                    JSONObject data = new JSONObject();
                                    JSONObject Data = new JSONObject();
                                    // imei here is whatever id getAppId resolves, not a hardware
                                    // identifier.
                                    data.put("imei", getAppId());
                                    // getVersion throws if the package lookup fails; the outer
                                    // catch then only logs, and no request is sent.
                                    data.put("number", getVersion());
                                    data.put("userName", et_login_user_name.getText().toString());
                                    data.put("password", et_login_user_pwd.getText().toString());
                                    Data.put("req", AESUtils.encry(data.toString()));
                                    ByteArrayEntity entity = new ByteArrayEntity(Data.toString().getBytes("UTF-8"));
                                    // onStart shows the loading dialog when the request begins,
                                    // and onFinish dismisses it after either success or failure.
                                    HttpUtil.mPost(this, Urls.Login, entity, "application/json", new JsonHttpResponseHandler() {
                                        @Override
                                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                            super.onSuccess(statusCode, headers, response);
                                            try {
                                                // The raw object from get is compared with equals,
                                                // so a code whose JSON type differs from
                                                // Infos.Success does not match even if it looks the
                                                // same.
                                                if (response.get("code").equals(Infos.Success)) {
                                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                                                    String format = df.format(new Date());// new Date()为获取当前系统时间
                                                    // Stored as yyyy-MM-dd text; getAPPVerSion parses it
                                                    // back with the same pattern to measure the time
                                                    // since this login.
                                                    SharedPref.getInstance("ROOT_Time", LoginActivity.this).putSharePrefString("Time", format);
                                                    // Called before the loops below, which append to the
                                                    // Infos lists with add rather than replacing them.
                                                    Infos.CleanData();
                                                    // The response's data field is itself AES text;
                                                    // decrypting it gives the object holding the menus
                                                    // and user fields.
                                                    JSONObject jsonObject = new JSONObject(AESUtils.decry(response.getString("data")));
                                                    // fastjson does the parsing, while the Gson
                                                    // TypeToken only supplies the generic type
                                                    // List<Map<String, String>>.
                                                    menuList = JSON.parseObject(jsonObject.getJSONArray("menuList").toString(), new TypeToken<List<Map<String, String>>>() {
                                                    }.getType());
                                                    mineMenuList = JSON.parseObject(jsonObject.getJSONArray("mineMenuList").toString(), new TypeToken<List<Map<String, String>>>() {
                                                    }.getType());
                                                    Infos.menuListALL = menuList;
                                                    // Splits menuList: entries with menuCode 10 or 11 go
                                                    // to menuListJT and all others to menuListMD, so
                                                    // each entry lands in exactly one of them. An entry
                                                    // without menuCode makes the cast yield null and
                                                    // equals throw, which the catch below only logs,
                                                    // leaving Infos partly filled.
                                                    for (Map map : menuList) {
                                                        if (((String) map.get("menuCode")).equals("10") || ((String) map.get("menuCode")).equals("11")) {
                                                            Infos.menuListJT.add(map);
                                                        }
                                                    }
                                                    for (Map map : menuList) {
                                                        if (!((String) map.get("menuCode")).equals("10") && !((String) map.get("menuCode")).equals("11")) {
                                                            Infos.menuListMD.add(map);
                                                        }
                                                    }
                                                    for (Map map : mineMenuList) {
                                                        Infos.menuListMY.add(map);
                                                    }
                                                    // A fixed entry with code 12 is appended after the
                                                    // server's entries, so it is the last item in
                                                    // menuListMY.
                                                    Map<String, String> map = new HashMap<>();
                                                    map.put("menuCode", "12");
                                                    map.put("menuName", "添加");
                                                    Infos.menuListMY.add(map);
                                                    Infos.token = jsonObject.getString("token");
                                                    Infos.userId = jsonObject.getString("userId");
                                                    // getString throws JSONException when a key is
                                                    // absent, so each of these keys must be present; a
                                                    // throw here comes after the menus are already
                                                    // filled and before the next screen opens.
                                                    Infos.staffId = StringUtils.toString(jsonObject.getString("staffId"));
                                                    Infos.storeName = jsonObject.getString("storeName");
                                                    Infos.userName = jsonObject.getString("userName");
                                                    // The response key is lower-case zwname.
                                                    Infos.zwName = jsonObject.getString("zwname");
                                                    Infos.readList = jsonObject.getString("readList");
                                                    // getInt accepts an int or a numeric string;
                                                    // anything else throws and stops the login here.
                                                    Infos.dateLimit = jsonObject.getInt("dateLimit");

                                                    // This activity is not finished, so it stays on the
                                                    // back stack beneath TabMainActivity.
                                                    Intent intent = new Intent(LoginActivity.this, TabMainActivity.class);
                                                    startActivity(intent);
                                                    // These stored values are what onCreate prefills and
                                                    // what the automatic login in getAPPVerSion reads
                                                    // back from the LoginUser preferences.
                                                    SharedPref.getInstance("LoginUser", LoginActivity.this).putSharePrefString("User", et_login_user_name.getText().toString());
                                                    SharedPref.getInstance("LoginUser", LoginActivity.this).putSharePrefString("UserPaWord", et_login_user_pwd.getText().toString());
                                                    Infos.isFirst = "false";// 本次已登录，退出后不再自动登录
                                                } else {
                                                    // Any other code shows the server's msg text; the
                                                    // loading dialog is closed by onFinish.
                                                    T.ss(response.getString("msg"));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }

                                        @Override
                                        public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                                            super.onFailure(statusCode, headers, responseString, throwable);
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
                                    // Covers errors in building, encrypting or encoding the
                                    // request; the user sees nothing in that case.
                                    e.printStackTrace();
                                }

                            } else {
                                // Shown when either permission is denied; the Throwable handler
                                // only logs errors from the permission stream.
                                T.ss("请赋予权限！");
                            }
                        }, Throwable::printStackTrace);
                break;
            case R.id.btn_fuwuqi:
                // Only an exactly empty string is rejected; text with spaces is passed to
                // AppContext.setHostUrl as typed.
                if (et_fuwuqi.getText().toString().equals("")) {
                    T.ss("请输入服务器");
                } else {
                    T.ss("修改服务器成功！");
                    // The success toast is shown before the host is stored.
                    AppContext.setHostUrl(et_fuwuqi.getText().toString());
                }
                break;
            default:
        }
    }

    /**
     * 提示框
     */
    private void showMsg(String rspmsg) {
        // Builds an error-style dialog whose confirm button only dismisses it.
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).setTitleText("提示").setContentText(rspmsg)
                .setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
        try {
            // Showing a dialog on a finishing activity can throw, so it is skipped then, and any
            // exception from show is only logged.
            if (!isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取设备唯一标识
     */
    public String getAppId() {
        // The UUID file read through SDCardHelper wins; otherwise the APP_UNIQUEID property is
        // used; otherwise a new random UUID is generated and saved to that property. The chosen
        // value is then written to the file so later calls find it there. On IOException the value
        // found so far is returned, which is the empty string if the first read threw.
        String uniqueID = null;
        try {
            uniqueID = "";
            if (StringUtils.isEmpty(SDCardHelper.readFromSDCard("UUID"))) {
                uniqueID = getProperty("APP_UNIQUEID");
                if (StringUtils.isEmpty(uniqueID)) {
                    uniqueID = UUID.randomUUID().toString();
                    setProperty("APP_UNIQUEID", uniqueID);
                }
                SDCardHelper.write2SDCard("UUID", uniqueID);
            } else {
                // The file is read a second time here rather than reusing the value from the
                // check.
                uniqueID = SDCardHelper.readFromSDCard("UUID");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return uniqueID;
    }

    public String getProperty(String key) {
        // Both accessors go through AppConfig, where APP_UNIQUEID is kept as the fallback device
        // id.
        return AppConfig.getAppConfig(this).get(key);
    }

    public void setProperty(String key, String value) {
        AppConfig.getAppConfig(this).set(key, value);
    }

    /**
     * Returns versionName, which is compared with the server's number in getAPPVerSion and sent as
     * number in the login request; getPackageInfo throws NameNotFoundException when the package is
     * not found.
     */
    final String getVersion() throws Exception {
        PackageManager packMgr = this.getPackageManager();
        PackageInfo packInfo = packMgr.getPackageInfo(this.getPackageName(), 0);
        return packInfo.versionName;
    }

    /**
     * 复制文本到剪切板
     *
     * @param context 上下文对象
     * @param content 需要复制的文本内容
     */
    @SuppressWarnings("deprecation")
    public void copyToClipboard(Context context, String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Uses the deprecated text-only setText of ClipboardManager, hence the suppressed warning.
        cmb.setText(content);
        Toast.makeText(context, "已复制到剪切板", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends a request to the version endpoint; the reply leads to the update dialog, the automatic
     * login, or nothing.
     */
    private void getAPPVerSion() {
        try {
            JSONObject Data = new JSONObject();
            // The body is an empty JSON object, the two characters {} in UTF-8.
            ByteArrayEntity entity = new ByteArrayEntity(Data.toString().getBytes("UTF-8"));
            HttpUtil.Post(this, Urls.checkVersion, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    String number;
                    try {
                        // A token-failure code is handed to reLogin from the base activity; other
                        // non-success codes show msg.
                        if (!response.get("code").equals(Infos.Success)) {
                            if (response.getString("code").equals(Infos.tokenFail)) {
                                reLogin();
                            } else {
                                T.ss(response.getString("msg"));
                            }
                        } else {
                            String decrypted = AESUtils.decry(response.getString("data"));
                            Log.d("Jsondata", decrypted);
                            // The decrypted text is compared literally, so only exactly "[]"
                            // counts as no data; other text goes on to the JSONObject parse.
                            if (decrypted.equals("[]")) {
                                T.ss("查无数据");
                            } else {
                                // data is decrypted again here instead of reusing decrypted;
                                // number is read with get and toString, so a numeric value becomes
                                // its string form before the comparison.
                                JSONObject jsonObject = new JSONObject(AESUtils.decry(response.getString("data")));
                                number = jsonObject.get("number").toString();
                                try {
                                    String version = getVersion();
                                    // The strings are compared exactly, so any difference, older
                                    // or newer, opens the update dialog, and two spellings of the
                                    // same version count as different.
                                    if (!version.equals(number)) {
                                        // The confirm listener copies the download address to the
                                        // clipboard and shows a toast; it does not call dismiss.
                                        SweetAlertDialog sad = new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText("更新提示").setContentText("请更新至最新版本使用，点击下方《一键复制》后，复制至浏览器页面即可下载")
                                                .setConfirmText("一键复制").setCancel(false).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        copyToClipboard(LoginActivity.this, "http://203.0.113.10:12306/auth/download");
                                                    }
                                                });
                                        try {
                                            if (!isFinishing()) {
                                                sad.show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // An empty stored date, meaning no earlier successful
                                        // login was saved, skips the automatic login.
                                        if (!SharedPref.getInstance("ROOT_Time", LoginActivity.this).getSharePrefString("Time").equals("")) {
                                            try {
                                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                                                Date oldDate = df.parse(SharedPref.getInstance("ROOT_Time", LoginActivity.this).getSharePrefString("Time"));
                                                // DateUtil.getTimeDistance measures from the saved
                                                // date to now, and its result is compared with 15
                                                // below.
                                                int timeDistance = DateUtil.getTimeDistance(oldDate, new Date());


                                                // 上次登录未满15天时自动登录一次
                                                if (timeDistance < 15) {
                                                    // isFirst is set to "false" before any request, so
                                                    // this branch runs at most once until something sets
                                                    // it back to "true", even if the login then fails.
                                                    if (Infos.isFirst.equals("true")) {
                                                        Infos.isFirst = "false";
                                                        String user = SharedPref.getInstance("LoginUser", LoginActivity.this).getSharePrefString("User");
                                                        String Psw = SharedPref.getInstance("LoginUser", LoginActivity.this).getSharePrefString("UserPaWord");
                                                        boolean LoginName = false, LoginPsw = false;
                                                        if (!user.equals("")) {
                                                            LoginName = true;
                                                        }
                                                        if (!Psw.equals("")) {
                                                            LoginPsw = true;
                                                        }
                                                        // Both saved values must be non-empty; they are
                                                        // captured into the lambda as read here, not read
                                                        // again after the permission prompt.
                                                        if (LoginName && LoginPsw) {
                                                            new RxPermissions(LoginActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                                                                    .subscribe(aBoolean -> {
                                                                        if (aBoolean) {
                                                                            try {
                                                                                JSONObject data = new JSONObject();
                                                                                JSONObject Data = new JSONObject();
                                                                                data.put("imei", getAppId());
                                                                                data.put("number", getVersion());
                                                                                data.put("userName", user);
                                                                                data.put("password", Psw);
                                                                                Data.put("req", AESUtils.encry(data.toString()));
                                                                                ByteArrayEntity entity = new ByteArrayEntity(Data.toString().getBytes("UTF-8"));
                                                                                // This handler repeats the manual one, except that
                                                                                // the credentials are not written back and
                                                                                // Infos.isFirst is not set, since it was already
                                                                                // cleared above.
                                                                                HttpUtil.mPost(LoginActivity.this, Urls.Login, entity, "application/json", new JsonHttpResponseHandler() {
                                                                                    @Override
                                                                                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                                                                        super.onSuccess(statusCode, headers, response);
                                                                                        try {
                                                                                            if (response.get("code").equals(Infos.Success)) {
                                                                                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                                                                                                String format = df.format(new Date());// new Date()为获取当前系统时间
                                                                                                SharedPref.getInstance("ROOT_Time", LoginActivity.this).putSharePrefString("Time", format);
                                                                                                Infos.CleanData();
                                                                                                JSONObject jsonObject = new JSONObject(AESUtils.decry(response.getString("data")));
                                                                                                menuList = JSON.parseObject(jsonObject.getJSONArray("menuList").toString(), new TypeToken<List<Map<String, String>>>() {
                                                                                                }.getType());
                                                                                                mineMenuList = JSON.parseObject(jsonObject.getJSONArray("mineMenuList").toString(), new TypeToken<List<Map<String, String>>>() {
                                                                                                }.getType());
                                                                                                Infos.menuListALL = menuList;
                                                                                                for (Map map : menuList) {
                                                                                                    if (((String) map.get("menuCode")).equals("10") || ((String) map.get("menuCode")).equals("11")) {
                                                                                                        Infos.menuListJT.add(map);
                                                                                                    }
                                                                                                }
                                                                                                for (Map map : menuList) {
                                                                                                    if (!((String) map.get("menuCode")).equals("10") && !((String) map.get("menuCode")).equals("11")) {
                                                                                                        Infos.menuListMD.add(map);
                                                                                                    }
                                                                                                }
                                                                                                for (Map map : mineMenuList) {
                                                                                                    Infos.menuListMY.add(map);
                                                                                                }
                                                                                                Map<String, String> map = new HashMap<>();
                                                                                                map.put("menuCode", "12");
                                                                                                map.put("menuName", "添加");
                                                                                                Infos.menuListMY.add(map);
                                                                                                Infos.token = jsonObject.getString("token");
                                                                                                Infos.userId = jsonObject.getString("userId");
                                                                                                Infos.staffId = StringUtils.toString(jsonObject.getString("staffId"));
                                                                                                Infos.storeName = jsonObject.getString("storeName");
                                                                                                Infos.userName = jsonObject.getString("userName");
                                                                                                Infos.zwName = jsonObject.getString("zwname");
                                                                                                Infos.readList = jsonObject.getString("readList");
                                                                                                Infos.dateLimit = jsonObject.getInt("dateLimit");
                                                                                                Intent intent = new Intent(LoginActivity.this, TabMainActivity.class);
                                                                                                startActivity(intent);
                                                                                            } else {
                                                                                                T.ss(response.getString("msg"));
                                                                                            }
                                                                                        } catch (Exception e) {
                                                                                            e.printStackTrace();
                                                                                        }

                                                                                    }

                                                                                    @Override
                                                                                    public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                                                                                        super.onFailure(statusCode, headers, responseString, throwable);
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
                                                                        } else {
                                                                            T.ss("请赋予权限！");
                                                                        }
                                                                    }, Throwable::printStackTrace);
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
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
                    // As in the login handlers, onFinish dismisses the dialog shown here after
                    // success and failure alike.
                    showLoadingDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passed unchanged to setLockscreenVisibility on the channel.
     */
    private static final int VISIBILITY_SCREEN = -1000;
    /**
     * Assigned by creatNotification, so it is null until that method has run.
     */
    private NotificationManager mManager;

    private void sendCustomNotify() {
        // creatNotification must run first because it assigns mManager, which notify uses below.
        Notification.Builder builder = creatNotification();
        //增加点击意图
        Intent intent = new Intent(this, NotificationClickReceiver.class);
        intent.putExtra("url", "www.baidu.com");
        // The url extra travels with the broadcast to NotificationClickReceiver when the
        // notification is tapped.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        builder.setContentIntent(pendingIntent);
        // The fixed id 3 makes each call replace the previous notification instead of adding
        // another.
        mManager.notify(3, builder.build());
    }

    private Notification.Builder creatNotification() {
        //获取NotificationManager实例
        mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this)
                //设置点击之后消失
                .setAutoCancel(true)
                //设置下拉小图标
                .setSmallIcon(R.mipmap.home_logo)
                //标题
                .setContentTitle("消息来了")
                //内容
                .setContentText("消息通知内容");

        // Channels exist from API 26; on older versions the builder is returned without a channel
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists keeps the settings that channel already
            // has, so the changes below take effect only when it is first created.
            NotificationChannel channel = new NotificationChannel("channel_id", "app_msg", NotificationManager.IMPORTANCE_DEFAULT);
            //用于判断是否可绕过免打扰模式
            channel.canBypassDnd();
            //是否允许角标
            channel.canShowBadge();
            //闪光
            channel.enableLights(true);
            //震动
            channel.enableVibration(true);
            //设置可以绕过，免打扰模式
            channel.setBypassDnd(true);
            //设置锁屏可见性
            channel.setLockscreenVisibility(VISIBILITY_SCREEN);
            //设置指示灯
            channel.setLightColor(Color.RED);
            //获取系统通知响铃声音配置
            channel.getAudioAttributes();
            //设置震动频率
            channel.setVibrationPattern(new long[]{100, 200, 100});
            channel.shouldShowLights();
            mManager.createNotificationChannel(channel);
            // On API 26 and later, the builder's channel id must match a created channel for the
            // notification to be shown.
            builder.setChannelId("channel_id");
        }
        return builder;
    }
}
