/*
 * Holds app-wide session state in static fields and fetches batch picture lists for display.
 * Login-related strings, menu lists and change lists live as statics that any screen can read or
 * write, and CleanData resets the session part of them. GetShcl and GetDjcl follow the same path.
 * Each wraps the batch number in JSON, AES-encrypts it into a "req" field and POSTs it. Each then
 * decrypts the reply's data field, turns every relative path into a full picture URL and opens the
 * image pager on the first picture, while the calling activity's loading dialog covers the
 * request.
 */
package com.example.android_oa.Info;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.alibaba.fastjson.JSON;
import com.example.android_oa.Activity.BasicActivity;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.R;
import com.example.android_oa.Utils.AppContext;
import com.example.android_oa.Utils.T;
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONArray;
import org.json.JSONObject;

public class Infos {


    /**
     * Stored as a string with "true" as its default; CleanData leaves it as it is.
     */
    public  static String isFirst = "true";
    /**
     * Response code strings: a request counts as successful only when the reply's code equals
     * Success, and a tokenFail code suppresses the generic no-data toast in the fetch methods.
     */
    public  static String Success = "200";
    public  static String tokenFail = "403";
    /**
     * Session values are filled in elsewhere; each starts empty and CleanData sets it back to an
     * empty string.
     */
    public  static String token = "";
    public  static String userId = "";
    public  static String staffId = "";
    public  static String storeName = "";
    public  static String userName = "";
    public  static String zwName = "";
    /**
     * Menu entry lists, each entry a string map; CleanData clears them in place rather than
     * replacing them, so references other code holds to these lists stay valid.
     */
    public  static List<Map<String, String>> menuListALL = new ArrayList<Map<String, String>>();
    public  static List<Map<String, String>> menuListMD = new ArrayList<Map<String, String>>();
    public  static List<Map<String, String>> menuListJT = new ArrayList<Map<String, String>>();
    public  static List<Map<String, String>>menuListCW = new ArrayList<Map<String, String>>();
    public  static List<Map<String, String>>menuListMY = new ArrayList<Map<String, String>>();
    /**
     * Defaults to "1"; CleanData restores this value.
     */
    public  static String readList = "1";
    /**
     * An int static that starts at 0 and is not touched by CleanData.
     */
    public  static int dateLimit;
//清单变更
    public  static List<Map<String, String>> RuKuChangeList = new ArrayList<Map<String, String>>();
    public  static List<Map<String, String>> WuXingChangeList = new ArrayList<Map<String, String>>();
    public  static List<Map<String, String>> ShouKuanChangeList = new ArrayList<Map<String, String>>();
    public  static List<Map<String, String>> YingFuChangeList = new ArrayList<Map<String, String>>();
    public  static List<Map<String, String>> fapiaoList = new ArrayList<Map<String, String>>();

    /**
     * ZTID, the change lists and fapiaoList are not reset by CleanData and keep their contents
     * across a call to it.
     */
    public  static String ZTID = "";
    public  static int isFresh = 0;


    public Infos() {
    }

    /**
     * Resets the session to its defaults: strings become empty, readList returns to "1", isFresh
     * to 0, and all five menu lists are emptied in place. isFirst, dateLimit, ZTID, the change
     * lists and fapiaoList are left untouched.
     */
    public static void CleanData() {

        isFresh = 0;
        readList = "1";
        token = "";
        userId = "";
        staffId = "";
        storeName = "";
        userName = "";
        zwName = "";
        menuListALL.clear();
        menuListMD.clear();
        menuListJT.clear();
        menuListCW.clear();
        menuListMY.clear();


    }

    /**
     * Fetches the picture list for a batch and opens it in the image viewer. type is sent as a
     * filter except when it equals 附件信息, in which case only batchNo goes out. Errors while
     * building the request are only printed, so the caller gets no signal that it failed.
     */
    public static void GetShcl(final BasicActivity context, String batchNo, final String type) {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("batchNo", batchNo);
            // Before encryption the body looks like {"batchNo":"B1","type":"X"}; that JSON text is
            // encrypted and sent as {"req":"<cipher>"}.
            if (!type.equals("附件信息")) {
                data.put("type", type);
            }

            req.put("req", AESUtils.encry(data.toString()));

            // The body is sent as UTF-8 bytes with an explicit JSON content type.
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(context, Urls.getShcl, entity, "application/json", new JsonHttpResponseHandler() {
                @RequiresApi(api = Build.VERSION_CODES.O)
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            // The data field is itself encrypted; it decrypts to a JSON array of
                            // relative picture paths.
                            String data = AESUtils.decry(response.getString("data"));

                            // A decrypted value of exactly "[]" shows the no-data toast and opens
                            // nothing.
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                            } else {
                                // The text goes through JSONArray first, and fastjson then parses
                                // it into a list of strings.
                                JSONArray array = new JSONArray(data);
                                ArrayList<String> url = new ArrayList<String>();
                                ArrayList<String> picDate = JSON.parseObject(array.toString(), new TypeToken<List<String>>() {
                                }.getType());
                                for (int i = 0; i < picDate.size(); i++) {
                                    // The picture base URL is prefixed to each relative path; for
                                    // example, base "B/" with ["a.jpg","b.jpg"] gives
                                    // ["B/a.jpg","B/b.jpg"].
                                    url.add(AppContext.getPicUrl() + picDate.get(i));
                                }

                                PictureConfig config = new PictureConfig.Builder()
                                        .setListData(url)//图片地址集合
                                        .setPosition(0)//图片下标（从第几个开始）
                                        .setDownloadPath("pictureviewer")//图片保存文件名
                                        .needDownload(true)//是否开启下载图片功能
                                        .setPlacrHolder(R.mipmap.pic_loading)//占位图
                                        .build();

                                // Starts the pager from the calling activity at picture index 0,
                                // with downloading enabled.
                                ImagePagerActivity.startActivity(context, config);
                            }


                        } else if (!response.getString("code").equals(Infos.tokenFail)) {
                            T.ss("暂无数据");
                        }
                    } catch (Exception e) {
                        // Decrypt and parse failures are printed and otherwise ignored, so no
                        // toast appears.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);


                    // onFinish also runs after a failure and dismisses the dialog as well.
                    context.dismissLoadingDialog();


                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Runs after success or failure and closes the dialog opened in onStart.
                    context.dismissLoadingDialog();

                }

                @Override
                public void onStart() {
                    super.onStart();
                    // The dialog is shown as the request starts, so context must still be a live
                    // BasicActivity when the callbacks run.
                    context.showLoadingDialog();

                }


            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same request, decrypt and viewer flow as GetShcl, but against the getDjcl endpoint and
     * always sending only batchNo, with no type filter.
     */
    public static void GetDjcl(final BasicActivity context, String batchNo) {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("batchNo", batchNo);


            req.put("req", AESUtils.encry(data.toString()));

            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(context, Urls.getDjcl, entity, "application/json", new JsonHttpResponseHandler() {
                @RequiresApi(api = Build.VERSION_CODES.O)
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(response.getString("data"));

                            // An empty decrypted array shows a no-data toast instead of opening
                            // the viewer.
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                            } else {
                                JSONArray array = new JSONArray(data);
                                ArrayList<String> url = new ArrayList<String>();
                                ArrayList<String> picDate = JSON.parseObject(array.toString(), new TypeToken<List<String>>() {
                                }.getType());
                                for (int i = 0; i < picDate.size(); i++) {
                                    // Builds each full URL by prefixing the picture base URL to a
                                    // returned path.
                                    url.add(AppContext.getPicUrl() + picDate.get(i));
                                }

                                PictureConfig config = new PictureConfig.Builder()
                                        .setListData(url)//图片地址集合
                                        .setPosition(0)//图片下标（从第几个开始）
                                        .setDownloadPath("pictureviewer")//图片保存文件名
                                        .needDownload(true)//是否开启下载图片功能
                                        .setPlacrHolder(R.mipmap.pic_loading)//占位图
                                        .build();

                                ImagePagerActivity.startActivity(context, config);
                            }


                        } else if (!response.getString("code").equals(Infos.tokenFail)) {
                            T.ss("暂无数据");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);


                    context.dismissLoadingDialog();


                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    context.dismissLoadingDialog();

                }

                @Override
                public void onStart() {
                    super.onStart();
                    context.showLoadingDialog();

                }


            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
