/*
 * Shows a table of dividend detail rows for the batchNo and splxName passed in the launching
 * Intent. The table has a fixed left column and horizontally scrollable right columns. onCreate
 * binds the views, starts the encrypted POST in GetDate, and sets up the header tabs, the left
 * column and the content list. When the response arrives, leftColumnAdapter gets the raw rows, and
 * initEvent turns each row into an Entity of twelve values for contentAdapter. Scroll listeners
 * keep the parts aligned: vertical content scrolling is mirrored on the left column, and a
 * horizontal scroll of the header or of any row is spread to the other rows.
 */
package com.example.android_oa.HorizontalScrollView;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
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

public class FenHongGuDongMingXiActivity extends BasicActivity implements ContentAdapter.OnContentScrollListener, View.OnClickListener, ContentAdapterNew.OnContentScrollListener {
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


    private TopTabAdpater topTabAdpater;
    private TopTabAdpaterNew topTabAdpaterNew;

    private ContentAdapter contentAdapter;
    private ContentAdapterNew contentAdapterNew;
    private Entity entity;
    private String items_bm[] = {"院领导", "党政办", "质量部", "业务部", "财务部", "人力部", "科技部", "办公室", "长度所", "热工所", "力声所", "电学所", "化学所"
            , "光伏所", "医学所", "建交所", "流量所", "蒸汽中心", "闽量中心", "能源所", "计量会所", "智测所", "网络中心", "福州部", "闽南部", "监察室"};
    private String items_bm_code[] = {"350301-00-00", "350301-00-01", "350301-00-02", "350301-00-03", "350301-00-04", "350301-00-05", "350301-00-06"
            , "350301-00-07", "350301-00-08", "350301-00-09", "350301-00-10", "350301-00-11", "350301-00-12", "350301-00-13", "350301-00-14", "350301-00-15"
            , "350301-00-16", "350301-00-17", "350301-00-18", "350301-00-19", "350301-00-21", "350301-00-22", "350301-00-23", "350301-00-24", "350301-00-27", "350301-00-28"
    };
    /**
     * initEvent appends rows here, and the same list is handed to both content adapters. Nothing
     * clears it, so each run of initEvent adds to the rows already present.
     */
    private List<Entity> mEntities = new ArrayList<>();
    /**
     * Header labels are filled once in onCreate. Position k labels position k of every Entity's
     * right-hand data, so the two lists must keep the same order and length.
     */
    private List<String> topTabs = new ArrayList<>();
    private List<String> topTabsNew = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horizontal_scrollview);
        ButterKnife.bind(this);
        regBack.setCanClickDestory(FenHongGuDongMingXiActivity.this, true);
        regBack.setOnClickListener(this);
        // A missing extra yields null in place of the "" default. JSONObject.put with a null value
        // drops the key, so GetDate would send no such field.
        batchNo = getIntent().getStringExtra("batchNo");
        splxName = getIntent().getStringExtra("splxName");
        // This only starts the request. Its success handler uses leftColumnAdapter, contentAdapter
        // and contentAdapterNew, which are assigned later in this method.
        GetDate();
        // A horizontal layout places the header tabs side by side above the content columns.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTabRight.setLayoutManager(linearLayoutManager);
        topTabAdpater = new TopTabAdpater(this);
        topTabAdpaterNew = new TopTabAdpaterNew(this);
        rvTabRight.setAdapter(topTabAdpater);
        // i runs from 2 to 13, so twelve labels are added, in the same order that initEvent reads
        // the row keys. For example, i=2 adds the first label, and j=2 in initEvent puts gdxxGfze
        // at index 0 beneath it.
        for (int i = 2; i < 14; i++) {

            if (i == 2) {
                topTabs.add("股份总额");
            } else if (i == 3) {
                topTabs.add("应分红金额");
            } else if (i == 4) {
                topTabs.add("职位配额");
            } else if (i == 5) {
                topTabs.add("扣借款");
            } else if (i == 6) {
                topTabs.add("扣利息");
            } else if (i == 7) {
                topTabs.add("扣签单");
            } else if (i == 8) {
                topTabs.add("扣暂支");
            } else if (i == 9) {
                topTabs.add("实际应分红金额");
            } else if (i == 10) {
                topTabs.add("实际分红金额");
            } else if (i == 11) {
                topTabs.add("不分红项");
            } else if (i == 12) {
                topTabs.add("员工职位");
            } else if (i == 13) {
                topTabs.add("备注");
            }

        }
        topTabAdpater.setDatas(topTabs);
        topTabAdpaterNew.setDatas(topTabs);
        // setHasFixedSize tells RecyclerView that data changes never resize the list itself, so it
        // can skip relayout of the container.
        recyclerContent.setLayoutManager(new LinearLayoutManager(this));
        recyclerContent.setHasFixedSize(true);
        recyclerContentLeft.setLayoutManager(new LinearLayoutManager(this));
        recyclerContentLeft.setHasFixedSize(true);
        contentAdapter = new ContentAdapter(this);
        contentAdapterNew = new ContentAdapterNew(this);
        recyclerContent.setAdapter(contentAdapter);
        contentAdapter.setOnContentScrollListener(this);


        // The left column shows mdmc and gdxxName from each raw row. It receives the same dataList
        // that initEvent turns into right-hand rows, so left row k and right row k show the same
        // record.
        leftColumnAdapter = new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.layout_item_scroll_new) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Map item) {
                helper.setText(R.id.tv_right_scroll, StringUtils.toString(item.get("mdmc")));
                helper.setText(R.id.tv_right_scroll_two, StringUtils.toString(item.get("gdxxName")));
            }
        };
        leftColumnAdapter.bindToRecyclerView(recyclerContentLeft);
        // Rows bound during a vertical scroll may not yet be at the shared horizontal offset, so
        // every cached holder is moved to contentAdapter's current offset. The left column is then
        // scrolled by the same dy so it stays level with the content.
        recyclerContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                List<ContentAdapter.ItemViewHolder> viewHolderCacheList = contentAdapter.getViewHolderCacheList();
                if (viewHolderCacheList != null) {
                    int size = viewHolderCacheList.size();
                    for (int i = 0; i < size; i++) {
                        ContentAdapter.ItemViewHolder holder = viewHolderCacheList.get(i);
                        holder.horItemScrollview.scrollTo(contentAdapter.getOffestX(), 0);
                    }
                }
                //纵向的滚动 >>> 同步左边的内容
                recyclerContentLeft.scrollBy(0, dy);
            }
        });
        // Returning true consumes every touch on the left column. It can then move only through
        // the scrollBy call above, and cannot drift out of step with the content.
        recyclerContentLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        // When the header scrolls horizontally to l, each cached row scrolls to the same x. For
        // example, a header at 240 px puts every cached row at 240 px.
        horScrollview.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView scrollView, int l, int t, int oldl, int oldt) {
                List<ContentAdapter.ItemViewHolder> viewHolderCacheList = contentAdapter.getViewHolderCacheList();
                if (viewHolderCacheList != null) {
                    int size = viewHolderCacheList.size();
                    for (int i = 0; i < size; i++) {
                        ContentAdapter.ItemViewHolder holder = viewHolderCacheList.get(i);
                        holder.horItemScrollview.scrollTo(l, 0);

                    }
                }
            }
        });
    }

    private List<Map<String, String>> dataList;
    private BaseQuickAdapter<Map<String, String>, BaseViewHolder> leftColumnAdapter;
    private String batchNo = "";
    private String splxName = "";

    /**
     * Builds one Entity per record of the dataList field, which GetDate assigns just before
     * passing the same list here.
     */
    private void initEvent(List<Map<String, String>> list) {
        for (Map<String, String> stringObjectMap : dataList) {
            entity = new Entity();
            // Every Entity gets the same fixed left title. The visible left-column text comes from
            // leftColumnAdapter.
            entity.setLeftTitle("腾讯控股");
            List<String> rightMoveDatas = new ArrayList<>();
            // Each j from 2 to 13 adds exactly one entry, even when the key is absent from the
            // map. So every row has twelve values aligned with the twelve headers.
            for (int j = 2; j < 14; j++) {

                if (j == 2) {
                    rightMoveDatas.add(StringUtils.toString(stringObjectMap.get("gdxxGfze")));
                } else if (j == 3) {
                    rightMoveDatas.add(StringUtils.toString(stringObjectMap.get("fhje")));
                } else if (j == 4) {
                    rightMoveDatas.add(StringUtils.toString(stringObjectMap.get("gdxxGfpb")));
                } else if (j == 5) {
                    rightMoveDatas.add(StringUtils.toString(stringObjectMap.get("fhglmxKjk")));
                } else if (j == 6) {
                    rightMoveDatas.add(StringUtils.toString(stringObjectMap.get("fhglmxKlx")));
                } else if (j == 7) {
                    rightMoveDatas.add(StringUtils.toString(stringObjectMap.get("fhglmxKqd")));
                } else if (j == 8) {
                    rightMoveDatas.add(StringUtils.toString(stringObjectMap.get("fhglmxKzz")));
                } else if (j == 9) {
                    rightMoveDatas.add(StringUtils.toString(stringObjectMap.get("sjyfh")));
                } else if (j == 10) {
                    rightMoveDatas.add(StringUtils.toString(stringObjectMap.get("fhglmxSjfh")));
                } else if (j == 11) {
                    rightMoveDatas.add(StringUtils.toString(stringObjectMap.get("fhglmxKqt")));
                } else if (j == 12) {
                    rightMoveDatas.add(StringUtils.toString(stringObjectMap.get("gwmc")));
                } else if (j == 13) {
                    rightMoveDatas.add(StringUtils.toString(stringObjectMap.get("fhglmxBz")));
                }
            }
            entity.setRightDatas(rightMoveDatas);
            mEntities.add(entity);
        }
        // Both adapters receive the accumulated list once the loop ends, so all new rows appear
        // together.
        contentAdapter.setDatas(mEntities);
        contentAdapterNew.setDatas(mEntities);

    }

    @Override
    public void onScroll(int offestX) {
        CustomHorizontalScrollView horScrollview = this.horScrollview;
        if (horScrollview != null) {
            horScrollview.scrollTo(offestX, 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Sends {"batchNo", "type"} encrypted with AESUtils.encry inside a {"req": ...} wrapper,
     * posted as UTF-8 JSON bytes to Urls.getFHDJ. If building the body throws, the exception is
     * only printed and no request is sent.
     */
    private void GetDate() {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("batchNo", batchNo);
            data.put("type", splxName);
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(this, Urls.getFHDJ, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            if (AESUtils.decry(response.getString("data")).equals("[]")) {
                                T.ss("查无数据");
                                return;
                            } else {
                                JSONObject jsonObject = new JSONObject(AESUtils.decry(response.getString("data")));
                                dataList = JSON.parseObject(jsonObject.getJSONArray("distributeMxBaseList").toString(), new TypeToken<List<Map<String, String>>>() {
                                }.getType());
                                // initEvent fills the content adapters inside runOnUiThread.
                                // leftColumnAdapter is updated right after that Runnable is
                                // posted.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initEvent(dataList);
                                    }
                                });
                                leftColumnAdapter.setNewData(dataList);

                            }

                        } else if (response.getString("code").equals(Infos.tokenFail)) {
                            //token失效时不提示
                        } else {
                            // Any code other than success or token failure shows the server's msg
                            // as a toast.
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        // Decryption or parsing failures are only logged. The loading dialog still
                        // closes in onFinish.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // onFinish also dismisses the dialog, so it closes whether the request fails
                    // or succeeds.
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
                    // The loading dialog shown here stays up until onFailure or onFinish dismisses
                    // it.
                    showLoadingDialog();
                }
            });
        } catch (
                Exception e)

        {
            e.printStackTrace();
        }

    }
}
