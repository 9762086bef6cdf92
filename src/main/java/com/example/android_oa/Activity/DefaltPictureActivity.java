/*
 * Loads the review images for one batch and shows each as a zoomable image in a list. initView
 * reads batchNo and shenheType from the launching intent, uses shenheType as the title and calls
 * GetShcl. GetShcl posts an encrypted request and turns the decrypted JSON array of Base64 strings
 * into one map per image, stored under the key "pic". The adapter decodes each string with
 * base64ToBitmap when a row is bound and attaches a PhotoViewAttacher for pinch zoom.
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
import com.example.android_oa.Utils.T;
import com.example.android_oa.View.CommonTitleBar;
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

import uk.co.senab.photoview.PhotoViewAttacher;

public class DefaltPictureActivity extends BasicActivity {


    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;


    /**
     * Holds the adapter's rows, rebuilt on each successful response; each map holds one Base64
     * image string under "pic".
     */
    private List<Map<String, String>> marketData;
    private List<Map<String, String>> List;
    private String shenheType;
    private String batchNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_defalt);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        shenheType = getIntent().getStringExtra("shenheType");
        batchNo = getIntent().getStringExtra("batchNo");
        // shenheType serves as both the request's type filter and the title text.
        GetShcl(batchNo, shenheType);

        CommonTitleBar.setActName(shenheType);
        CommonTitleBar.setCanClickDestory(this, true);

        rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>,
                BaseViewHolder>
                (R.layout.item_defalt_picture) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Map<String, String> map) {

                // Each bind decodes the Base64 string again. A string that is not a decodable
                // image gives a null bitmap.
                Bitmap bitmap = base64ToBitmap(map.get("pic").toString());
                uk.co.senab.photoview.PhotoView photoView = (uk.co.senab.photoview.PhotoView) holder.getView(
                        R.id.photoView);
                // The attacher is kept in the view's tag under R.id.photoView, so a recycled row
                // reuses its attacher instead of stacking a new one on the same view at every
                // bind.
                PhotoViewAttacher mAttacher = (PhotoViewAttacher) photoView.getTag(R.id.photoView);
                if (mAttacher == null) {
                    mAttacher = new PhotoViewAttacher(photoView);
                    photoView.setTag(R.id.photoView, mAttacher);
                }
                photoView.setImageBitmap(bitmap);
                // update makes the attacher recompute its zoom state for the newly set bitmap,
                // which can differ in size from the one the recycled row showed before.
                mAttacher.update();
            }

        });
        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner; the images are not fetched again.
                rvContent.setRefreshing(false);
            }
        });
    }

    //获得审核图片
    private void GetShcl(String batchNo, String type) {

        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();

            data.put("batchNo", batchNo);
            // For the type "附件信息" the type field is left out and only batchNo is sent. A null
            // shenheType throws here, the outer catch logs it and no request is made.
            if (!type.equals("附件信息")) {
                data.put("type", type);
            }

            // The server receives {"req": <encrypted JSON of batchNo and type>} as a UTF-8 JSON
            // body.
            req.put("req", AESUtils.encry(data.toString()));

            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));

            HttpUtil.mPost(DefaltPictureActivity.this, Urls.getShcl, entity, "application/json",
                    new JsonHttpResponseHandler() {

                        @Override
                        public void onStart() {
                            super.onStart();
                            showLoadingDialog();
                        }

                        @Override
                        @RequiresApi(api = Build.VERSION_CODES.O)
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);

                            try {

                                if (response.get("code").equals(Infos.Success)) {

                                    String data = AESUtils.decry(response.getString("data"));
                                    // An exact "[]" clears the list before the toast, so images
                                    // from an earlier load do not stay on screen.
                                    if (data.equals("[]")) {
                                        rvContent.setNewData(null);
                                        T.ss("查无数据");
                                        return;
                                    }
                                    // data is a JSON array of strings, and each string becomes one
                                    // row; an array of three strings gives three rows.
                                    JSONArray jsonArray = new JSONArray(data);
                                    marketData = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        Map<String, String> d = new HashMap<>();
                                        d.put("pic", jsonArray.getString(i));
                                        marketData.add(d);
                                    }
                                    rvContent.setNewData(marketData);
                                } else if (!response.getString("code").equals(Infos.tokenFail)){
                                    T.ss("暂无数据");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A decrypt or parse error clears the list and tells the user that
                                // parsing failed.
                                rvContent.setNewData(null);
                                T.ss("数据解析失败");
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable
                                throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            // The dialog is also dismissed in onFinish, which follows both success
                            // and failure.
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissLoadingDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * base64转为bitmap
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not a supported image format.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }


}
