/*
 * Shows the document images of one batch as zoomable pictures in a pull-to-refresh list. The batch
 * number and type come from the launching intent and are sent to the server in an AES-encrypted
 * request. The decrypted reply is read as a JSON array of Base64 strings. Each string is wrapped
 * in a map under "pic", and the adapter decodes it to a bitmap when the row is bound. A loading
 * dialog is shown when the request starts and dismissed when it ends.
 */
package com.example.android_oa.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Base64;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.Utils.T;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONArray;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class YiXuanDanJuPictureActivity extends BasicActivity {
    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    private List<Map<String, String>> List;
    private String batchNo;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    private String shenheType;
    /**
     * Rebuilt as a new list on every successful non-empty reply, holding one map per image with
     * the Base64 text under the key "pic".
     */
    private List<Map<String, String>> pictureList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_yixuandanju);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        shenheType = getIntent().getStringExtra("shenheType");
        batchNo = getIntent().getStringExtra("batchNo");
        // The request is asynchronous, so only its callback fills the list, through
        // rvContent.setNewData.
        GetShcl(batchNo, shenheType);
        // The title shows the review type passed in the intent extra.
        CommonTitleBar.setActName(shenheType);
        CommonTitleBar.setCanClickDestory(this, true);
        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_defalt_picture) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> item) {
                // The image is decoded from Base64 again each time a row is bound, including when
                // a recycled row is shown again.
                Bitmap bitmap = base64ToBitmap(item.get("pic").toString());
                PhotoView iv_photo = holder.getView(R.id.photoView);
                // The attacher is stored in the view's tag under R.id.photoView, so a recycled
                // PhotoView reuses its existing PhotoViewAttacher instead of getting a new one on
                // every bind.
                PhotoViewAttacher mAttacher = (PhotoViewAttacher) iv_photo.getTag(R.id.photoView);
                if (mAttacher == null) {
                    mAttacher = new PhotoViewAttacher(iv_photo);
                    iv_photo.setTag(R.id.photoView, mAttacher);
                }
                iv_photo.setImageBitmap(bitmap);
                // update is called after the new bitmap is set, so the attacher recomputes its
                // zoom and scale for the new drawable.
                mAttacher.update();
            }
        });
        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // A pull only stops the refresh indicator; it does not request the images again.
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //设置数据刷新完毕
                rvContent.setRefreshing(false);
            }
        });
    }


    //获取单据图片
    private void GetShcl(String batchNo, String type) {
        try {
            // The body has two layers: an inner JSON with batchNo and type is encrypted by
            // AESUtils.encry, then placed under "req" in an outer JSON that is sent as UTF-8
            // bytes.
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject.put("batchNo", batchNo);
            jsonObject.put("type", type);
            jsonObject1.put("req", AESUtils.encry(jsonObject.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(jsonObject1.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.getDjcl, entity, "application/json", new JsonHttpResponseHandler() {
                @RequiresApi(api = Build.VERSION_CODES.O)
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // Only a "code" equal to Infos.Success leads to decrypting "data"; any
                        // other code falls through to the message branch.
                        if (response.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(response.getString("data"));
                            // Only the exact text "[]" counts as empty here and shows the message.
                            // An empty array written any other way reaches the parsing branch and
                            // produces an empty list without a message.
                            if (data.equals("[]")) {
                                rvContent.setNewData(null);
                                T.ss("查无数据");
                            } else {
                                // Each array element is read as a string. For example, a reply
                                // ["A","B"] becomes two maps, {"pic":"A"} and {"pic":"B"}, and so
                                // two rows.
                                JSONArray array = new JSONArray(data);
                                pictureList = new ArrayList<>();
                                for (int i = 0; i < array.length(); i++) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("pic", array.getString(i));
                                    pictureList.add(map);
                                }
                                rvContent.setNewData(pictureList);
                            }
                        } else {
                            // A token-failure code shows no message here; every other failure code
                            // shows the same generic text.
                            if (!response.getString("code").equals(Infos.tokenFail)) {
                                T.ss("暂无数据");
                            }
                        }

                    } catch (Exception e) {
                        // A decrypt or parse error is logged, the list is cleared and a message is
                        // shown.
                        e.printStackTrace();
                        rvContent.setNewData(null);
                        T.ss("暂无数据");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    dismissLoadingDialog();
                }

                @Override
                public void onFinish() {
                    // Runs after both success and failure, so the loading dialog is closed on
                    // either path.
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
            // Errors while building the request (JSON, encryption or encoding) are only printed;
            // no request is sent and no message is shown.
            e.printStackTrace();
        }
    }

    /**
     * Decodes with Base64.DEFAULT. BitmapFactory.decodeByteArray returns null when the bytes are
     * not a decodable image, and Base64.decode throws IllegalArgumentException on malformed input.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
