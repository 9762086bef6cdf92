/*
 * Shows a batch of per-staff money rows as a table with a frozen left column, and lets the user
 * agree to the batch, deny it or send it back. onCreate reads the intent extras, starts the
 * GetDate request and wires three RecyclerViews: a left column of names, a header of column
 * titles, and content rows. Listeners in onCreate and onScroll keep the rows' horizontal offsets
 * in step with the header. GetDate parses its response on a worker thread into moneyBase, topTabs
 * and mEntities, then mHandler fills the adapters on the main thread and calls getSpls, which
 * appends the approval history to llDetail. The three action buttons lead through onClick and
 * showMark to Agree, Deny or Back, each posting an AES-wrapped request and closing the screen on
 * success.
 */
package com.example.android_oa.HorizontalScrollView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android_oa.Activity.BasicActivity;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.Utils.T;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

/**
 * The single onScroll method below is the scroll callback; in onCreate only contentAdapter
 * registers this activity as its listener.
 */
public class ApprovaGongZiShenPiActivity extends BasicActivity implements ContentAdapter.OnContentScrollListener, View.OnClickListener, ContentAdapterNew.OnContentScrollListener {


    @Bind(R.id.reg_back)
    CommonTitleBar regBack;
    @Bind(R.id.tv_left_title)
    TextView tvLeftTitle;

    @Bind(R.id.tv_right_scroll)
    TextView tvRightScroll;
    @Bind(R.id.tv_right_scroll2)
    TextView tvRightScroll2;
    @Bind(R.id.rv_tab_right)
    RecyclerView rvTabRight;
    @Bind(R.id.hor_scrollview)
    CustomHorizontalScrollView horScrollview;
    @Bind(R.id.ll_top_root)
    LinearLayout llTopRoot;

    @Bind(R.id.recycler_content_left)
    RecyclerView recyclerContentLeft;
    @Bind(R.id.recycler_content)
    RecyclerView recyclerContent;
    @Bind(R.id.tv_tongyi)
    TextView tvTongyi;
    @Bind(R.id.tv_jujue)
    TextView tvJujue;
    @Bind(R.id.tv_bohui)
    TextView tvBohui;
    @Bind(R.id.ll_daichuli)
    LinearLayout llDaichuli;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    /**
     * One map per staff row from the response's moneyBase array. It is written on the worker
     * thread in GetDate and read on the main thread by mHandler, and its order fixes the row order
     * of both the left column and mEntities.
     */
    private List<Map<String, String>> moneyBase;
    private ContentAdapter contentAdapter;
    private ContentAdapterNew contentAdapterNew;
    /**
     * Holds only the last Entity built by initEvent; every row's Entity is kept in mEntities.
     */
    private Entity entity;
    private TopTabAdpater topTabAdpater;
    private TopTabAdpaterNew topTabAdpaterNew;
    /**
     * One Entity per moneyBase row, in the same order, holding that row's cell values; initEvent
     * only appends to it.
     */
    private List<Entity> mEntities = new ArrayList<>();
    /**
     * Column titles, one per moneyColBase entry in its order; onCreate also gives this same list
     * object to topTabAdpaterNew.
     */
    private List<String> topTabs = new ArrayList<>();
    private List<String> topTabsNew = new ArrayList<>();
    /**
     * Sent as approveId by Agree, Deny and Back, alongside spglVersion as approveVersion.
     */
    private String tableIndex;
    /**
     * Replaced in onCreate by the spglexObjid extra and sent as batchNo by GetDate and getSpls.
     */
    private String batchNo = "";
    private String spglVersion;
    private List<Map<String, String>> moneyColBase;
    private BaseQuickAdapter<Map<String, String>, BaseViewHolder> leftColumnAdapter;
    private String splxName = "";
    /**
     * Approval-history records parsed by getSpls, one map per entry view added to llDetail.
     */
    private List<Map<String, String>> marketData;
    /**
     * Holds 26 labels; items_bm_code below holds the same number of entries.
     */
    private String[] items_bm = {
            "院领导",
            "党政办",
            "质量部",
            "业务部",
            "财务部",
            "人力部",
            "科技部",
            "办公室",

            "长度所",
            "热工所",
            "力声所",
            "电学所",
            "化学所",
            "光伏所",
            "医学所",
            "建交所",

            "流量所",
            "蒸汽中心",
            "闽量中心",
            "能源所",
            "计量会所",
            "智测所",
            "网络中心",
            "福州部",
            "闽南部",
            "监察室", };
    private String[] items_bm_code = {
            "350301-00-00",
            "350301-00-01",
            "350301-00-02",
            "350301-00-03",
            "350301-00-04",
            "350301-00-05",
            "350301-00-06",
            "350301-00-07",

            "350301-00-08",
            "350301-00-09",
            "350301-00-10",
            "350301-00-11",
            "350301-00-12",
            "350301-00-13",
            "350301-00-14",
            "350301-00-15",

            "350301-00-16",
            "350301-00-17",
            "350301-00-18",
            "350301-00-19",
            "350301-00-21",
            "350301-00-22",
            "350301-00-23",
            "350301-00-24",

            "350301-00-27",
            "350301-00-28"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gongzishenpi);
        ButterKnife.bind(this);
        regBack.setCanClickDestory(this,true);
        regBack.setOnClickListener(this);
        tvBohui.setOnClickListener(this);
        tvJujue.setOnClickListener(this);
        tvTongyi.setOnClickListener(this);
        // The extras are read before GetDate because its request body uses batchNo and splxName.
        batchNo=getIntent().getStringExtra("spglexObjid");
        splxName=getIntent().getStringExtra("splxName");
        spglVersion=getIntent().getStringExtra("spglVersion");
        tableIndex=getIntent().getStringExtra("tableIndex");


        // GetDate runs before the adapters exist. Its results reach them only through the HTTP
        // callback and mHandler, and both run on the main thread, which stays busy in onCreate
        // until the adapters below are built.
        GetDate();

        // The header is a horizontal list of column titles.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTabRight.setLayoutManager(linearLayoutManager);
        topTabAdpater = new TopTabAdpater(this);
        topTabAdpaterNew = new TopTabAdpaterNew(this);
        rvTabRight.setAdapter(topTabAdpater);
        topTabAdpaterNew.setDatas(topTabs);
        recyclerContent.setLayoutManager(new LinearLayoutManager(this));
        recyclerContent.setHasFixedSize(true);
        recyclerContentLeft.setLayoutManager(new LinearLayoutManager(this));
        recyclerContentLeft.setHasFixedSize(true);
        contentAdapter = new ContentAdapter(this);
        contentAdapterNew = new ContentAdapterNew(this);
        recyclerContent.setAdapter(contentAdapter);
        // Registers this activity so that a horizontal scroll inside a content row reaches
        // onScroll, which moves the header to match.
        contentAdapter.setOnContentScrollListener(this);
        // The left column shows xchsStaffName and xchsStaffBmName for each moneyBase map, so left
        // row i sits beside content row i, which comes from the same map.
        leftColumnAdapter = new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.layout_item_scroll_new) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Map item) {
                helper.setText(R.id.tv_right_scroll,StringUtils.toString(item.get("xchsStaffName")));
                helper.setText(R.id.tv_right_scroll_two,StringUtils.toString(item.get("xchsStaffBmName")));

            }
        };
        leftColumnAdapter.bindToRecyclerView(recyclerContentLeft);

        // Vertical scrolling of the content drives two things: the horizontal offset of the rows
        // and the position of the left column.
        recyclerContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                List<ContentAdapter.ItemViewHolder> viewHolderCacheList = contentAdapter.getViewHolderCacheList();
                if (viewHolderCacheList != null) {
                    int size = viewHolderCacheList.size();
                    for (int i = 0; i < size; i++) {
                        // Rows rebound during a vertical scroll may start at offset 0, so every
                        // cached row is reset to the adapter's current X offset to keep the
                        // columns lined up.
                        viewHolderCacheList.get(i).horItemScrollview.scrollTo(contentAdapter.getOffestX(), 0);
                    }
                }
                // Copies the vertical delta to the left column so names stay beside their rows;
                // for example, dy = 40 moves both lists by 40 pixels.
                recyclerContentLeft.scrollBy(0, dy);

            }
        });
        // Returning true consumes every touch, so the left column moves only through the scrollBy
        // above and cannot drift out of line with the content.
        recyclerContentLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        // Dragging the header moves every cached row to the same x, the reverse direction of
        // onScroll.
        horScrollview.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                List<ContentAdapter.ItemViewHolder> viewHolderCacheList = contentAdapter.getViewHolderCacheList();
                if (viewHolderCacheList != null) {
                    int size = viewHolderCacheList.size();
                    for (int i = 0; i < size; i++) {
                        viewHolderCacheList.get(i).horItemScrollview.scrollTo(x, 0);
                    }
                }
            }



        });

    }

    /**
     * Created on the main thread, so handleMessage may touch views. Message 1 is sent once the
     * background parse in GetDate has filled moneyBase, topTabs and mEntities.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only message 1 is handled; any other value is ignored.
            if (msg.what==1){
                // The title reads storeJc from the first moneyBase row, when there is one.
                regBack.setActName("薪资审批详情("+(moneyBase.isEmpty()?"":moneyBase.get(0).get("storeJc"))+")");
                // The left column, header and content all take their data in this one step, so the
                // two row lists come from the same moneyBase order.
                leftColumnAdapter.setNewData(moneyBase);
                topTabAdpater.setDatas(topTabs);
                contentAdapter.setDatas(mEntities);
                contentAdapterNew.setDatas(mEntities);
                // An isFinish extra of "true" hides the llDaichuli action bar; any other value
                // shows it.
                String isFinish = getIntent().getStringExtra("isFinish");
                llDaichuli.setVisibility(isFinish.equals("true")?View.GONE:View.VISIBLE);
                // The history loads only after the table is filled, so getSpls runs once for each
                // message 1.
                getSpls();
            }
        }

    };


    /**
     * Turns each moneyBase row into one Entity. The row's moneyDataList entry is a JSON array
     * string, and the value of each element becomes one cell, in array order. For example,
     * [{"value":"10"},{"value":"20"}] gives the right data ["10","20"]. This runs on the worker
     * thread, so a parse error propagates to the catch in GetDate and no message is sent.
     */
    private void initEvent(List<Map<String, String>> data) {
        for (Map<String, String> map:data){
            // Gson's TypeToken only supplies the List<Map<String,String>> type that fastjson's
            // parseObject parses into.
            List<Map<String, String>> moneyDataList = JSON.parseObject(map.get("moneyDataList").toString(), new TypeToken<List<Map<String, String>>>(){}.getType());
            entity = new Entity();
            entity.setLeftTitle("腾讯控股");
            List<String> rightMoveDatas = new ArrayList<>();
            for (int i = 0; i < moneyDataList.size(); i++) {
                rightMoveDatas.add(StringUtils.toString(moneyDataList.get(i).get("value")));
            }
            entity.setRightDatas(rightMoveDatas);
            mEntities.add(entity);
        }

    }


    /**
     * Called when a content row is scrolled horizontally, and moves the header to the same offset;
     * the null check skips the call while the header field is not bound.
     */
    @Override
    public void onScroll(int offestX) {
        if (horScrollview != null) {
            horScrollview.scrollTo(offestX, 0);
        }
    }

    /**
     * android.R.id.home is matched but adds nothing; every item ends in the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                break;

        }
        return super.onOptionsItemSelected(item);

    }
    /**
     * Loads the money table for batchNo. The plain JSON holds batchNo, type and ryId and is
     * encrypted by AESUtils.encry, so the body sent is {"req": cipher} as UTF-8 JSON. A loading
     * dialog shows from onStart until onFinish or onFailure.
     */
    private void GetDate() {

        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("batchNo", batchNo);
            data.put("type", splxName);
            data.put("ryId", Infos.staffId);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovaGongZiShenPiActivity.this, Urls.getMoney, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        // A code equal to Infos.Success with data that decrypts to exactly "[]"
                        // only shows the no-data toast and leaves the table empty.
                        if (object.get("code").equals(Infos.Success)) {
                            if (AESUtils.decry(object.getString("data")).equals("[]")) {
                                T.ss("查无数据");
                            } else {
                                // Parsing moves to a worker thread, which fills fields only and
                                // hands off to mHandler for any view work; the data is decrypted a
                                // second time here.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            JSONObject jsonObject = new JSONObject(AESUtils.decry(object.getString("data")));
                                            // moneyBase gives the staff rows and moneyColBase the
                                            // column definitions.
                                            moneyBase = JSON.parseObject(jsonObject.getJSONArray("moneyBase").toString(), new TypeToken<List<Map<String, String>>>(){}.getType());
                                            moneyColBase = JSON.parseObject(jsonObject.getJSONArray("moneyColBase").toString(), new TypeToken<List<Map<String, String>>>(){}.getType());
                                            initEvent(moneyBase);
                                            // Each column title is its xchsXmName, added in the
                                            // order moneyColBase lists them.
                                            for (int i=0 ;i<moneyColBase.size();i++){
                                                topTabs.add(moneyColBase.get(i).get("xchsXmName"));
                                            }
                                            // Sent after the lists are filled, so handleMessage
                                            // always sees complete data.
                                            mHandler.sendEmptyMessage(1);
                                        }catch (Exception e){
                                            Log.d("tag", e.toString());
                                        }

                                    }
                                }).start();

                            }
                        } else {
                            // Non-success codes show the server's msg as a toast, except
                            // Infos.tokenFail, which shows nothing here.
                            if (!object.getString("code").equals(Infos.tokenFail)) {
                                T.ss(object.getString("msg"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // The dialog is dismissed both here and in onFinish.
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
     * Loads the approval history for batchNo using the same encrypted envelope. It appends one
     * view per record to llDetail in response order without clearing llDetail first, so each call
     * adds entries.
     */
    private void getSpls() {

        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("batchNo", batchNo);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovaGongZiShenPiActivity.this, Urls.getSpls, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        if (object.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(object.getString("data"));
                            // Decrypted data of exactly "[]" means no history: it shows a toast
                            // and adds no views.
                            if (data.equals("[]")) {
                                T.ss("查无数据");
                            } else {
                                marketData = JSON.parseObject(data.toString(), new TypeToken<List<Map<String, String>>>() {
                                }.getType());
                                for (int i=0;i<marketData.size();i++){
                                    // The size and index are passed so that
                                    // createShenPiLiuChengView can tell which entry is the final
                                    // one.
                                    llDetail.addView(createShenPiLiuChengView(marketData.get(i),marketData.size(),i));

                                }



                            }
                        } else {
                            if (!object.getString("code").equals(Infos.tokenFail)) {
                                T.ss(object.getString("msg"));
                            }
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
     * Sends the batch back with the typed remark. The body carries approveId, approveVersion,
     * approveUserId, actUserId and remark.
     */
    private void Back(String msg) {

        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("approveId", tableIndex);
            data.put("approveVersion", spglVersion);
            data.put("approveUserId", Infos.staffId);
            data.put("actUserId",Infos.userName);
            data.put("remark",msg);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovaGongZiShenPiActivity.this, Urls.Back, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        // On a success code, data other than "[]" shows msg, sets Infos.isFresh to
                        // 1 and closes the screen; data of "[]" only shows the toast and the
                        // screen stays open.
                        if (object.get("code").equals(Infos.Success)) {
                            if (AESUtils.decry(object.getString("data")).equals("[]")) {
                                T.ss("查无数据");
                            } else {
                                T.ss(object.getString("msg"));
                                Infos.isFresh=1;
                               finish();

                            }
                        } else {
                            if (!object.getString("code").equals(Infos.tokenFail)) {
                                T.ss(object.getString("msg"));
                            }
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
     * Builds the same body as Back but without a remark, posts it to Urls.Agree and handles the
     * response the same way.
     */
    private void Agree() {

        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("approveId", tableIndex);
            data.put("approveVersion", spglVersion);
            data.put("approveUserId", Infos.staffId);
            data.put("actUserId",Infos.userName);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovaGongZiShenPiActivity.this, Urls.Agree, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        if (object.get("code").equals(Infos.Success)) {
                            if (AESUtils.decry(object.getString("data")).equals("[]")) {
                                T.ss("查无数据");
                            } else {
                                T.ss(object.getString("msg"));
                                Infos.isFresh=1;
                                finish();

                            }
                        } else {
                            if (!object.getString("code").equals(Infos.tokenFail)) {
                                T.ss(object.getString("msg"));
                            }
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
     * Sends the same five fields as Back, remark included, to Urls.Deny; success handling matches
     * Back.
     */
    private void Deny(String msg) {

        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("remark",msg);
            data.put("approveId", tableIndex);
            data.put("approveVersion", spglVersion);
            data.put("approveUserId", Infos.staffId);
            data.put("actUserId",Infos.userName);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(ApprovaGongZiShenPiActivity.this, Urls.Deny, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                    super.onSuccess(statusCode, headers, object);
                    try {
                        if (object.get("code").equals(Infos.Success)) {
                            if (AESUtils.decry(object.getString("data")).equals("[]")) {
                                T.ss("查无数据");
                            } else {
                                T.ss(object.getString("msg"));
                                Infos.isFresh=1;
                                finish();

                            }
                        } else {
                            if (!object.getString("code").equals(Infos.tokenFail)) {
                                T.ss(object.getString("msg"));
                            }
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
     * Builds one history entry. The view is inflated with no parent, so its layout params are set
     * here explicitly: full width, with the height wrapping its content. The text comes from the
     * record's czlsCzry, czlsCzsj, czlsCzsm and jc entries.
     */
    private View createShenPiLiuChengView(Map<String,String> date,int size,int position) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.item_shenhe_list, null);

        view.setLayoutParams(lp);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
        TextView tv_state = (TextView) view.findViewById(R.id.tv_state);
        TextView tv_jc = (TextView) view.findViewById(R.id.tv_jc);
        View view_line = view.findViewById(R.id.view_line);
        tvName.setText(date.get("czlsCzry"));
        tv_time.setText(date.get("czlsCzsj"));
        tv_state.setText(date.get("czlsCzsm"));
        tv_jc.setText(date.get("jc"));


        // the last entry has no divider line below it
        if ((size-1)==position){
            view_line.setVisibility(View.GONE);

        }
        return view;
    }

    /**
     * Code 1 agrees, 2 denies with the typed remark, and 3 sends back with it; any other value
     * does nothing. Confirm and cancel both close the dialog.
     */
    private void showMark(int type) {
        final Dialog dialog = new Dialog(ApprovaGongZiShenPiActivity.this,R.style.alert_dialog);
        View v = LayoutInflater.from(ApprovaGongZiShenPiActivity.this).inflate(R.layout.activity_unsubscribe_dialog,null);
        TextView textFqzx = (TextView)v.findViewById(R.id.but_fqzx);
        TextView textQrzx = (TextView)v.findViewById(R.id.but_qrzx);
        // The typed remark is read only when the user confirms, so Agree ignores it.
        final EditText editText = (EditText)v.findViewById(R.id.edit_text);
        dialog.setContentView(v);
        textFqzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        textQrzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request starts, and the remark text is taken at the
                // moment of the tap.
                dialog.dismiss();
                if (type  ==1){
                    Agree();
                }else if (type == 2){
                    Deny(editText.getText().toString());
                }else if (type==3){
                    Back(editText.getText().toString());

                }


            }
        });

        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // The width is 85 percent of the display width, cut to an int; for example, a 1080-pixel
        // display gives 918, while the height wraps the content.
        dialog.getWindow().setLayout((int) (display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Taps outside the dialog do not close it; only its two buttons do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onClick(View view) {

        // Agree runs directly with no dialog. tv_jujue opens mode 2 (Deny) and tv_bohui opens mode
        // 3 (Back). reg_back clicks match no case and are ignored here.
        switch (view.getId()){
            case R.id.tv_tongyi:
                Agree();
                break;
            case R.id.tv_jujue:
                showMark(2);
                break;
            case R.id.tv_bohui:
                showMark(3);
                break;


        }


    }
}
