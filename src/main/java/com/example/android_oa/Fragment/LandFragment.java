/*
 * Shows the signed-in user's approval list in four tabs, with paging, pull-to-refresh, a filter
 * dialog and count badges on the first and fourth tabs. onCreateView binds the views, builds the
 * tabs and the list adapter, then sends one list request and two count requests. Tab changes, the
 * filter dialog, refresh, resume and load-more all change the shared request state (page,
 * approveStatus, ifFinish, Type, TypeId) and then call getDate. getDate's response either replaces
 * the list on page 1 or appends to it on later pages. Tapping a row opens a detail activity chosen
 * by the row's splxName and passes the row's fields as extras.
 */
package com.example.android_oa.Fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android_oa.Activity.ApprovaLiZhiActivity;
import com.example.android_oa.Activity.ApprovadaifudanjuActivity;
import com.example.android_oa.Activity.ApprovadiaodongshenheActivity;
import com.example.android_oa.Activity.ApprovafenhongdanjuActivity;
import com.example.android_oa.Activity.ApprovalFukuanDanActivity;
import com.example.android_oa.Activity.ApprovalPingzhengShenHeActivity;
import com.example.android_oa.Activity.ApprovalRuGuShenQingActivity;
import com.example.android_oa.Activity.ApprovalRuGuShouKuanActivity;
import com.example.android_oa.Activity.ApprovalShoukuanDanActivity;
import com.example.android_oa.Activity.ApprovalTuiGuShenQingActivity;
import com.example.android_oa.Activity.ApprovalWangLaiFuKuanActivity;
import com.example.android_oa.Activity.ApprovalWangLaiShouKuanActivity;
import com.example.android_oa.Activity.ApprovaqingfudanjuActivity;
import com.example.android_oa.Activity.ApprovaruzhishenheActivity;
import com.example.android_oa.Activity.ApprovatongyongshenpiActivity;
import com.example.android_oa.Activity.ApprovazhuanzhengActivity;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.HorizontalScrollView.ApprovaGongZiShenPiActivity;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.Utils.T;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;
import com.example.android_oa.dialog.LandDialog;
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

/**
 * The lint check on fragment construction is suppressed. newInstance builds the fragment with no
 * arguments bundle, so every piece of state below starts from its field initializer.
 */
@SuppressLint("ValidFragment")
public class LandFragment extends BaseFragment {

    /**
     * The root view is kept across onCreateView calls, so the same inflated tree, with its list
     * and tab contents, is returned again when the fragment's view is recreated.
     */
    private View view;
    /**
     * These are the badge TextViews inside the custom views of tab 0 and tab 3. initTabLayout
     * assigns them, and the count request callbacks update them later.
     */
    private TextView pendingBadge, receivedBadge;
    /**
     * The bound fields are filled by the generated ViewBinder when ButterKnife.bind runs and set
     * to null by ButterKnife.unbind in onDestroyView, so they are only usable between those two
     * calls.
     */
    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.iv_shaixuan)
    ImageView ivShaixuan;
    @Bind(R.id.TabLayout)
    TabLayout TabLayout;
    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;

    /**
     * Holds the rows of the most recently parsed list page. This same list object is handed to the
     * adapter by setNewData or addData.
     */
    private List<Map<String, String>> marketData;
    /**
     * The 1-based page number sent as pageNo. It is reset to 1 on tab change, filter choice,
     * refresh and resume-refresh, and incremented by load-more. failLoadMore steps it back when a
     * later page fails.
     */
    private int page = 1;

    /**
     * The tab selector sent as approveStatus. The strings "1" to "4" are set by the four cases of
     * the tab listener, and the field starts at "1" so the first request matches the first tab.
     * The row click handler also reads it to build the isFinish and isBack extras.
     */
    private String approveStatus = "1";
    /**
     * These filter values are copied from LandDialog's onSelected callback and sent unchanged in
     * every list request. Until the dialog is used they go out as typeId 0, type 0 and ifFinish
     * -1.
     */
    private int TypeId = 0;
    private int Type = 0;
    private int ifFinish = -1;

    /**
     * Factory that returns a fresh fragment with no arguments bundle.
     */
    public static Fragment newInstance() {
        return new LandFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Android may call this several times over the life of one fragment instance, which is why the
     * root view is cached instead of inflated on every call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A cached view may still be attached to the container it was last added to. Removing it
        // first avoids the exception Android raises when a view that already has a parent is added
        // again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            view = inflater.inflate(R.layout.activity_land, container, false);
        }
        // Binding runs on every call, including when the view is reused, because onDestroyView has
        // unbound and left the fields null.
        ButterKnife.bind(this, view);
        // initTabLayout must run before the count requests, because their callbacks write to
        // pendingBadge and receivedBadge, which it assigns.
        initTabLayout();
        initView();
        // The first list request uses the initial state: page 1, approveStatus "1" and the default
        // filters 0, 0 and -1.
        getDate();
        // The counts are also requested in onResume, which follows this method when the fragment
        // first appears, so the first display sends each count request twice.
        loadPendingCount();
        loadReceivedCount();
        return view;
    }

    /**
     * Wires the list screen: the title bar without back, the search field icon, the row adapter
     * with its click dispatch, load-more, pull-to-refresh and the filter button.
     */
    private void initView() {
        CommonTitleBar.hideBack();
        // setCompoundDrawables draws a drawable using its own bounds, so the bounds are set to 30
        // by 30 pixels first. Without them the icon would have empty bounds and would not appear.
        Drawable drawable = getResources().getDrawable(R.drawable.ss);
        drawable.setBounds(0, 0, 30, 30);
        etSearch.setCompoundDrawables(drawable, null, null, null);
        // Each row is a Map<String, String> from the list response, rendered with item_sp_center.
        // rvContent owns the adapter, and later code reaches it through setNewData, addData and
        // getAdapter.
        rvContent.bindAdapter(new LinearLayoutManager(getActivity()), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_sp_center) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, final Map<String, String> map) {
                // Row text comes straight from response keys: spglCzsj for the time, spglName for
                // the title, spglMemo for the name line, and spglLczt for the state below.
                helper.setText(R.id.tv_time, StringUtils.toString(map.get("spglCzsj")));
                helper.setText(R.id.tv_title, StringUtils.toString(map.get("spglName")));
                helper.setText(R.id.name, StringUtils.toString(map.get("spglMemo")));
                // The submitter spglCzry is placed between fixed text, so a row whose spglCzry is
                // X reads 由X提交.
                helper.setText(R.id.tv_body, "由" + StringUtils.toString(map.get("spglCzry")) + "提交");
                helper.setText(R.id.tv_state, StringUtils.toString(map.get("spglLczt")));
                // The state colour depends only on spglFinish being exactly "true". "true" gives
                // green1, and any other value, including "false" or an empty string, gives red.
                if (StringUtils.toString(map.get("spglFinish")).equals("true")) {
                    helper.setTextColor(R.id.tv_state, getResources().getColor(R.color.green1));
                } else {
                    helper.setTextColor(R.id.tv_state, getResources().getColor(R.color.red));
                }
                // The listener is set on the row's ll_item on every bind and captures that bind's
                // map, so a recycled view always opens the row it currently shows.
                helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // splxName chooses the detail screen by exact string match down this
                        // chain. A value that no branch lists, and the branches that only hold a
                        // comment, leave the tap with no effect. Every branch that opens a screen
                        // passes the same ten extras from the row, with spglLczt sent under the
                        // key state.
                        if (StringUtils.toString(map.get("splxName")).equals("入职")) {
                            Intent intent = new Intent(getActivity(), ApprovaruzhishenheActivity.class);
                            intent.putExtra("spglName", StringUtils.toString(map.get("spglName")));
                            intent.putExtra("splxName", StringUtils.toString(map.get("splxName")));
                            intent.putExtra("state", StringUtils.toString(map.get("spglLczt")));
                            intent.putExtra("spglVersion", StringUtils.toString(map.get("spglVersion")));
                            intent.putExtra("tableIndex", StringUtils.toString(map.get("tableIndex")));
                            intent.putExtra("shlxName", StringUtils.toString(map.get("shlxName")));
                            intent.putExtra("spglFinish", StringUtils.toString(map.get("spglFinish")));
                            // isFinish carries the row's own spglFinish only on the first tab
                            // (approveStatus "1"); on the other three tabs it is forced to "true".
                            // For example, a row with spglFinish "false" seen on tab "2" still
                            // opens with isFinish "true".
                            intent.putExtra("isFinish", (approveStatus.equals("1") ? StringUtils.toString(map.get("spglFinish")) : "true"));
                            intent.putExtra("spglCzry", StringUtils.toString(map.get("spglCzry")));
                            intent.putExtra("spglexObjid", StringUtils.toString(map.get("spglexObjid")));
                            startActivity(intent);
                        } else if (StringUtils.toString(map.get("splxName")).equals("离职")) {
                            Intent intent = new Intent(getActivity(), ApprovaLiZhiActivity.class);
                            intent.putExtra("spglName", StringUtils.toString(map.get("spglName")));
                            intent.putExtra("splxName", StringUtils.toString(map.get("splxName")));
                            intent.putExtra("state", StringUtils.toString(map.get("spglLczt")));
                            intent.putExtra("spglVersion", StringUtils.toString(map.get("spglVersion")));
                            intent.putExtra("tableIndex", StringUtils.toString(map.get("tableIndex")));
                            intent.putExtra("shlxName", StringUtils.toString(map.get("shlxName")));
                            intent.putExtra("spglFinish", StringUtils.toString(map.get("spglFinish")));
                            intent.putExtra("isFinish", (approveStatus.equals("1") ? StringUtils.toString(map.get("spglFinish")) : "true"));
                            intent.putExtra("spglCzry", StringUtils.toString(map.get("spglCzry")));
                            intent.putExtra("spglexObjid", StringUtils.toString(map.get("spglexObjid")));
                            startActivity(intent);
                        } else if (StringUtils.toString(map.get("splxName")).equals("收款")) {
                            // The matches are exact, not prefix checks, so 收款 here never catches
                            // 入股收款 or 往来收款, and the order of these branches does not change which
                            // screen opens.
                            Intent intent = new Intent(getActivity(), ApprovalShoukuanDanActivity.class);
                            intent.putExtra("spglName", StringUtils.toString(map.get("spglName")));
                            intent.putExtra("splxName", StringUtils.toString(map.get("splxName")));
                            intent.putExtra("state", StringUtils.toString(map.get("spglLczt")));
                            intent.putExtra("spglVersion", StringUtils.toString(map.get("spglVersion")));
                            intent.putExtra("tableIndex", StringUtils.toString(map.get("tableIndex")));
                            intent.putExtra("shlxName", StringUtils.toString(map.get("shlxName")));
                            intent.putExtra("spglFinish", StringUtils.toString(map.get("spglFinish")));
                            intent.putExtra("isFinish", (approveStatus.equals("1") ? StringUtils.toString(map.get("spglFinish")) : "true"));
                            intent.putExtra("spglCzry", StringUtils.toString(map.get("spglCzry")));
                            intent.putExtra("spglexObjid", StringUtils.toString(map.get("spglexObjid")));
                            startActivity(intent);
                        } else if (StringUtils.toString(map.get("splxName")).equals("付款")) {
                            // Likewise, 付款 matches only that exact text; 往来付款 and 付款制单 reach their
                            // own branches further down.
                            Intent intent = new Intent(getActivity(), ApprovalFukuanDanActivity.class);
                            intent.putExtra("spglName", StringUtils.toString(map.get("spglName")));
                            intent.putExtra("splxName", StringUtils.toString(map.get("splxName")));
                            intent.putExtra("state", StringUtils.toString(map.get("spglLczt")));
                            intent.putExtra("spglVersion", StringUtils.toString(map.get("spglVersion")));
                            intent.putExtra("tableIndex", StringUtils.toString(map.get("tableIndex")));
                            intent.putExtra("shlxName", StringUtils.toString(map.get("shlxName")));
                            intent.putExtra("spglFinish", StringUtils.toString(map.get("spglFinish")));
                            intent.putExtra("isFinish", (approveStatus.equals("1") ? StringUtils.toString(map.get("spglFinish")) : "true"));
                            intent.putExtra("spglCzry", StringUtils.toString(map.get("spglCzry")));
                            intent.putExtra("spglexObjid", StringUtils.toString(map.get("spglexObjid")));
                            startActivity(intent);
                        } else if (StringUtils.toString(map.get("splxName")).equals("成本审核")) {
                            // this type has no detail screen
                        } else if (StringUtils.toString(map.get("splxName")).equals("凭证审核")) {
                            // This screen and the ones after it receive the same extras. Only the
                            // three transfer types add type, and 通用审批 adds isBack.
                            Intent intent = new Intent(getActivity(), ApprovalPingzhengShenHeActivity.class);
                            intent.putExtra("spglName", StringUtils.toString(map.get("spglName")));
                            intent.putExtra("splxName", StringUtils.toString(map.get("splxName")));
                            intent.putExtra("state", StringUtils.toString(map.get("spglLczt")));
                            intent.putExtra("spglVersion", StringUtils.toString(map.get("spglVersion")));
                            intent.putExtra("tableIndex", StringUtils.toString(map.get("tableIndex")));
                            intent.putExtra("shlxName", StringUtils.toString(map.get("shlxName")));
                            intent.putExtra("spglFinish", StringUtils.toString(map.get("spglFinish")));
                            intent.putExtra("isFinish", (approveStatus.equals("1") ? StringUtils.toString(map.get("spglFinish")) : "true"));
                            intent.putExtra("spglCzry", StringUtils.toString(map.get("spglCzry")));
                            intent.putExtra("spglexObjid", StringUtils.toString(map.get("spglexObjid")));
                            startActivity(intent);
                        } else if (StringUtils.toString(map.get("splxName")).equals("入股申请")) {
                            // 入股申请, 退股申请 and 入股收款 each open their own activity class even though
                            // the extras they receive are identical.
                            Intent intent = new Intent(getActivity(), ApprovalRuGuShenQingActivity.class);
                            intent.putExtra("spglName", StringUtils.toString(map.get("spglName")));
                            intent.putExtra("splxName", StringUtils.toString(map.get("splxName")));
                            intent.putExtra("state", StringUtils.toString(map.get("spglLczt")));
                            intent.putExtra("spglVersion", StringUtils.toString(map.get("spglVersion")));
                            intent.putExtra("tableIndex", StringUtils.toString(map.get("tableIndex")));
                            intent.putExtra("shlxName", StringUtils.toString(map.get("shlxName")));
                            intent.putExtra("spglFinish", StringUtils.toString(map.get("spglFinish")));
                            intent.putExtra("isFinish", (approveStatus.equals("1") ? StringUtils.toString(map.get("spglFinish")) : "true"));
                            intent.putExtra("spglCzry", StringUtils.toString(map.get("spglCzry")));
                            intent.putExtra("spglexObjid", StringUtils.toString(map.get("spglexObjid")));
                            startActivity(intent);
                        } else if (StringUtils.toString(map.get("splxName")).equals("退股申请")) {
                            Intent intent = new Intent(getActivity(), ApprovalTuiGuShenQingActivity.class);
                            intent.putExtra("spglName", StringUtils.toString(map.get("spglName")));
                            intent.putExtra("splxName", StringUtils.toString(map.get("splxName")));
                            intent.putExtra("state", StringUtils.toString(map.get("spglLczt")));
                            intent.putExtra("spglVersion", StringUtils.toString(map.get("spglVersion")));
                            intent.putExtra("tableIndex", StringUtils.toString(map.get("tableIndex")));
                            intent.putExtra("shlxName", StringUtils.toString(map.get("shlxName")));
                            intent.putExtra("spglFinish", StringUtils.toString(map.get("spglFinish")));
                            intent.putExtra("isFinish", (approveStatus.equals("1") ? StringUtils.toString(map.get("spglFinish")) : "true"));
                            intent.putExtra("spglCzry", StringUtils.toString(map.get("spglCzry")));
                            intent.putExtra("spglexObjid", StringUtils.toString(map.get("spglexObjid")));
                            startActivity(intent);
                        } else if (StringUtils.toString(map.get("splxName")).equals("入股收款")) {
                            Intent intent = new Intent(getActivity(), ApprovalRuGuShouKuanActivity.class);
                            intent.putExtra("spglName", StringUtils.toString(map.get("spglName")));
                            intent.putExtra("splxName", StringUtils.toString(map.get("splxName")));
                            intent.putExtra("state", StringUtils.toString(map.get("spglLczt")));
                            intent.putExtra("spglVersion", StringUtils.toString(map.get("spglVersion")));
                            intent.putExtra("tableIndex", StringUtils.toString(map.get("tableIndex")));
                            intent.putExtra("shlxName", StringUtils.toString(map.get("shlxName")));
                            intent.putExtra("spglFinish", StringUtils.toString(map.get("spglFinish")));
                            intent.putExtra("isFinish", (approveStatus.equals("1") ? StringUtils.toString(map.get("spglFinish")) : "true"));
                            intent.putExtra("spglCzry", StringUtils.toString(map.get("spglCzry")));
                            intent.putExtra("spglexObjid", StringUtils.toString(map.get("spglexObjid")));
                            startActivity(intent);
                        } else if (StringUtils.toString(map.get("splxName")).equals("往来付款")) {
                            Intent intent = new Intent(getActivity(), ApprovalWangLaiFuKuanActivity.class);
                            intent.putExtra("spglName", StringUtils.toString(map.get("spglName")));
                            intent.putExtra("splxName", StringUtils.toString(map.get("splxName")));
                            intent.putExtra("state", StringUtils.toString(map.get("spglLczt")));
                            intent.putExtra("spglVersion", StringUtils.toString(map.get("spglVersion")));
                            intent.putExtra("tableIndex", StringUtils.toString(map.get("tableIndex")));
                            intent.putExtra("shlxName", StringUtils.toString(map.get("shlxName")));
                            intent.putExtra("spglFinish", StringUtils.toString(map.get("spglFinish")));
                            intent.putExtra("isFinish", (approveStatus.equals("1") ? StringUtils.toString(map.get("spglFinish")) : "true"));
                            intent.putExtra("spglCzry", StringUtils.toString(map.get("spglCzry")));
                            intent.putExtra("spglexObjid", StringUtils.toString(map.get("spglexObjid")));
                            startActivity(intent);
                        } else if (StringUtils.toString(map.get("splxName")).equals("往来收款")) {
                            Intent intent = new Intent(getActivity(), ApprovalWangLaiShouKuanActivity.class);
                            intent.putExtra("spglName", StringUtils.toString(map.get("spglName")));
                            intent.putExtra("splxName", StringUtils.toString(map.get("splxName")));
                            intent.putExtra("state", StringUtils.toString(map.get("spglLczt")));
                            intent.putExtra("spglVersion", StringUtils.toString(map.get("spglVersion")));
                            intent.putExtra("tableIndex", StringUtils.toString(map.get("tableIndex")));
                            intent.putExtra("shlxName", StringUtils.toString(map.get("shlxName")));
                            intent.putExtra("spglFinish", StringUtils.toString(map.get("spglFinish")));
                            intent.putExtra("isFinish", (approveStatus.equals("1") ? StringUtils.toString(map.get("spglFinish")) : "true"));
                            intent.putExtra("spglCzry", StringUtils.toString(map.get("spglCzry")));
                            intent.putExtra("spglexObjid", StringUtils.toString(map.get("spglexObjid")));
                            startActivity(intent);
                        } else if (StringUtils.toString(map.get("splxName")).equals("请付单据")) {
                            // 请付单据, 代付单据 and 分红单据 likewise differ only in the activity class they
                            // open.
                            Intent intent = new Intent(getActivity(), ApprovaqingfudanjuActivity.class);
                            intent.putExtra("spglName", StringUtils.toString(map.get("spglName")));
                            intent.putExtra("splxName", StringUtils.toString(map.get("splxName")));
                            intent.putExtra("state", StringUtils.toString(map.get("spglLczt")));
                            intent.putExtra("spglVersion", StringUtils.toString(map.get("spglVersion")));
                            intent.putExtra("tableIndex", StringUtils.toString(map.get("tableIndex")));
                            intent.putExtra("shlxName", StringUtils.toString(map.get("shlxName")));
                            intent.putExtra("spglFinish", StringUtils.toString(map.get("spglFinish")));
                            intent.putExtra("isFinish", (approveStatus.equals("1") ? StringUtils.toString(map.get("spglFinish")) : "true"));
                            intent.putExtra("spglCzry", StringUtils.toString(map.get("spglCzry")));
                            intent.putExtra("spglexObjid", StringUtils.toString(map.get("spglexObjid")));
                            startActivity(intent);
                        } else if (StringUtils.toString(map.get("splxName")).equals("代付单据")) {
                            Intent intent = new Intent(getActivity(), ApprovadaifudanjuActivity.class);
                            intent.putExtra("spglName", StringUtils.toString(map.get("spglName")));
                            intent.putExtra("splxName", StringUtils.toString(map.get("splxName")));
                            intent.putExtra("state", StringUtils.toString(map.get("spglLczt")));
                            intent.putExtra("spglVersion", StringUtils.toString(map.get("spglVersion")));
                            intent.putExtra("tableIndex", StringUtils.toString(map.get("tableIndex")));
                            intent.putExtra("shlxName", StringUtils.toString(map.get("shlxName")));
                            intent.putExtra("spglFinish", StringUtils.toString(map.get("spglFinish")));
                            intent.putExtra("isFinish", (approveStatus.equals("1") ? StringUtils.toString(map.get("spglFinish")) : "true"));
                            intent.putExtra("spglCzry", StringUtils.toString(map.get("spglCzry")));
                            intent.putExtra("spglexObjid", StringUtils.toString(map.get("spglexObjid")));
                            startActivity(intent);
                        } else if (StringUtils.toString(map.get("splxName")).equals("分红单据")) {
                            Intent intent = new Intent(getActivity(), ApprovafenhongdanjuActivity.class);
                            intent.putExtra("spglName", StringUtils.toString(map.get("spglName")));
                            intent.putExtra("splxName", StringUtils.toString(map.get("splxName")));
                            intent.putExtra("state", StringUtils.toString(map.get("spglLczt")));
                            intent.putExtra("spglVersion", StringUtils.toString(map.get("spglVersion")));
                            intent.putExtra("tableIndex", StringUtils.toString(map.get("tableIndex")));
                            intent.putExtra("shlxName", StringUtils.toString(map.get("shlxName")));
                            intent.putExtra("spglFinish", StringUtils.toString(map.get("spglFinish")));
                            intent.putExtra("isFinish", (approveStatus.equals("1") ? StringUtils.toString(map.get("spglFinish")) : "true"));
                            intent.putExtra("spglCzry", StringUtils.toString(map.get("spglCzry")));
                            intent.putExtra("spglexObjid", StringUtils.toString(map.get("spglexObjid")));
                            startActivity(intent);
                        } else if (StringUtils.toString(map.get("splxName")).equals("转正")) {
                            Intent intent = new Intent(getActivity(), ApprovazhuanzhengActivity.class);
                            intent.putExtra("spglName", StringUtils.toString(map.get("spglName")));
                            intent.putExtra("splxName", StringUtils.toString(map.get("splxName")));
                            intent.putExtra("state", StringUtils.toString(map.get("spglLczt")));
                            intent.putExtra("spglVersion", StringUtils.toString(map.get("spglVersion")));
                            intent.putExtra("tableIndex", StringUtils.toString(map.get("tableIndex")));
                            intent.putExtra("shlxName", StringUtils.toString(map.get("shlxName")));
                            intent.putExtra("spglFinish", StringUtils.toString(map.get("spglFinish")));
                            intent.putExtra("isFinish", (approveStatus.equals("1") ? StringUtils.toString(map.get("spglFinish")) : "true"));
                            intent.putExtra("spglCzry", StringUtils.toString(map.get("spglCzry")));
                            intent.putExtra("spglexObjid", StringUtils.toString(map.get("spglexObjid")));
                            startActivity(intent);
                        } else if (StringUtils.toString(map.get("splxName")).equals("内部调动")) {
                            Intent intent = new Intent(getActivity(), ApprovadiaodongshenheActivity.class);
                            // 内部调动, 跨店调出 and 跨店调入 all open ApprovadiaodongshenheActivity. The
                            // extra type repeats the splxName text so that one screen can tell the
                            // three apart.
                            intent.putExtra("type", "内部调动");
                            intent.putExtra("spglName", StringUtils.toString(map.get("spglName")));
                            intent.putExtra("splxName", StringUtils.toString(map.get("splxName")));
                            intent.putExtra("state", StringUtils.toString(map.get("spglLczt")));
                            intent.putExtra("spglVersion", StringUtils.toString(map.get("spglVersion")));
                            intent.putExtra("tableIndex", StringUtils.toString(map.get("tableIndex")));
                            intent.putExtra("shlxName", StringUtils.toString(map.get("shlxName")));
                            intent.putExtra("spglFinish", StringUtils.toString(map.get("spglFinish")));
                            intent.putExtra("isFinish", (approveStatus.equals("1") ? StringUtils.toString(map.get("spglFinish")) : "true"));
                            intent.putExtra("spglCzry", StringUtils.toString(map.get("spglCzry")));
                            intent.putExtra("spglexObjid", StringUtils.toString(map.get("spglexObjid")));
                            startActivity(intent);
                        } else if (StringUtils.toString(map.get("splxName")).equals("跨店调出")) {
                            Intent intent = new Intent(getActivity(), ApprovadiaodongshenheActivity.class);
                            // Same screen as 内部调动; only the type extra differs.
                            intent.putExtra("type", "跨店调出");
                            intent.putExtra("spglName", StringUtils.toString(map.get("spglName")));
                            intent.putExtra("splxName", StringUtils.toString(map.get("splxName")));
                            intent.putExtra("state", StringUtils.toString(map.get("spglLczt")));
                            intent.putExtra("spglVersion", StringUtils.toString(map.get("spglVersion")));
                            intent.putExtra("tableIndex", StringUtils.toString(map.get("tableIndex")));
                            intent.putExtra("shlxName", StringUtils.toString(map.get("shlxName")));
                            intent.putExtra("spglFinish", StringUtils.toString(map.get("spglFinish")));
                            intent.putExtra("isFinish", (approveStatus.equals("1") ? StringUtils.toString(map.get("spglFinish")) : "true"));
                            intent.putExtra("spglCzry", StringUtils.toString(map.get("spglCzry")));
                            intent.putExtra("spglexObjid", StringUtils.toString(map.get("spglexObjid")));
                            startActivity(intent);
                        } else if (StringUtils.toString(map.get("splxName")).equals("跨店调入")) {
                            Intent intent = new Intent(getActivity(), ApprovadiaodongshenheActivity.class);
                            // Same screen again, with 跨店调入 as the type extra.
                            intent.putExtra("type", "跨店调入");
                            intent.putExtra("spglName", StringUtils.toString(map.get("spglName")));
                            intent.putExtra("splxName", StringUtils.toString(map.get("splxName")));
                            intent.putExtra("state", StringUtils.toString(map.get("spglLczt")));
                            intent.putExtra("spglVersion", StringUtils.toString(map.get("spglVersion")));
                            intent.putExtra("tableIndex", StringUtils.toString(map.get("tableIndex")));
                            intent.putExtra("shlxName", StringUtils.toString(map.get("shlxName")));
                            intent.putExtra("spglFinish", StringUtils.toString(map.get("spglFinish")));
                            intent.putExtra("isFinish", (approveStatus.equals("1") ? StringUtils.toString(map.get("spglFinish")) : "true"));
                            intent.putExtra("spglCzry", StringUtils.toString(map.get("spglCzry")));
                            intent.putExtra("spglexObjid", StringUtils.toString(map.get("spglexObjid")));
                            startActivity(intent);
                        } else if (StringUtils.toString(map.get("splxName")).equals("加薪")) {
                            // this type has no detail screen
                        } else if (StringUtils.toString(map.get("splxName")).equals("晋升")) {
                            // this type has no detail screen
                        } else if (StringUtils.toString(map.get("splxName")).equals("付款制单")) {
                            // this type has no detail screen
                        } else if (StringUtils.toString(map.get("splxName")).equals("通用审批")) {
                            Intent intent = new Intent(getActivity(), ApprovatongyongshenpiActivity.class);
                            intent.putExtra("spglName", StringUtils.toString(map.get("spglName")));
                            intent.putExtra("splxName", StringUtils.toString(map.get("splxName")));
                            intent.putExtra("state", StringUtils.toString(map.get("spglLczt")));
                            intent.putExtra("spglVersion", StringUtils.toString(map.get("spglVersion")));
                            intent.putExtra("tableIndex", StringUtils.toString(map.get("tableIndex")));
                            intent.putExtra("shlxName", StringUtils.toString(map.get("shlxName")));
                            intent.putExtra("spglFinish", StringUtils.toString(map.get("spglFinish")));
                            intent.putExtra("isFinish", (approveStatus.equals("1") ? StringUtils.toString(map.get("spglFinish")) : "true"));
                            // Only the 通用审批 screen gets isBack. It is "true" just when the list is
                            // on the approveStatus "3" tab and "false" on the other three.
                            intent.putExtra("isBack", (approveStatus.equals("3") ? "true" : "false"));
                            intent.putExtra("spglCzry", StringUtils.toString(map.get("spglCzry")));
                            intent.putExtra("spglexObjid", StringUtils.toString(map.get("spglexObjid")));
                            startActivity(intent);
                        } else if (StringUtils.toString(map.get("splxName")).equals("薪资审批")) {
                            // 薪资审批 opens a screen from the HorizontalScrollView package, with the
                            // same ten extras as the other branches and no isBack.
                            Intent intent = new Intent(getActivity(), ApprovaGongZiShenPiActivity.class);
                            intent.putExtra("spglName", StringUtils.toString(map.get("spglName")));
                            intent.putExtra("splxName", StringUtils.toString(map.get("splxName")));
                            intent.putExtra("state", StringUtils.toString(map.get("spglLczt")));
                            intent.putExtra("spglVersion", StringUtils.toString(map.get("spglVersion")));
                            intent.putExtra("tableIndex", StringUtils.toString(map.get("tableIndex")));
                            intent.putExtra("shlxName", StringUtils.toString(map.get("shlxName")));
                            intent.putExtra("spglFinish", StringUtils.toString(map.get("spglFinish")));
                            intent.putExtra("isFinish", (approveStatus.equals("1") ? StringUtils.toString(map.get("spglFinish")) : "true"));
                            intent.putExtra("spglCzry", StringUtils.toString(map.get("spglCzry")));
                            intent.putExtra("spglexObjid", StringUtils.toString(map.get("spglexObjid")));
                            startActivity(intent);
                        }
                    }
                });
            }
        });
        // Load-more advances page before requesting, so a failed request must step it back, which
        // failLoadMore does. An empty page ends paging through loadMoreEnd.
        rvContent.setOnLoadMore(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getDate();
            }
        });
        // Refresh restarts from page 1, and getDate replaces the whole list when page is 1.
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                page = 1;
                getDate();
                // The swipe spinner is stopped right after the request is sent, not when it
                // returns. The loading dialog shown from getDate's onStart covers the wait
                // instead.
                rvContent.setRefreshing(false);
            }
        });
        // A new dialog is created on each tap. Choosing in it stores all three filters, restarts
        // at page 1 and reloads, while the current tab's approveStatus is kept.
        ivShaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LandDialog landDialog = new LandDialog(getActivity());
                landDialog.setOnMerchantDialogListener(new LandDialog.OnDialogListener() {
                    @Override
                    public void onSelected(int isfinish, int type, int typeid) {
                        ifFinish = isfinish;
                        Type = type;
                        TypeId = typeid;
                        page = 1;
                        getDate();
                    }
                });
                landDialog.show();
            }
        });
    }

    /**
     * 初始化tablayout
     */
    private void initTabLayout() {
        // Tabs 0 and 3 use tab_text_value, whose textview_value badge is read below; tabs 1 and 2
        // use tab_text_value1 and get no badge field.
        View view0 = LayoutInflater.from(getActivity()).inflate(R.layout.tab_text_value, null);
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.tab_text_value1, null);
        View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.tab_text_value1, null);
        View view3 = LayoutInflater.from(getActivity()).inflate(R.layout.tab_text_value, null);
        // The listener switches on the tab's own text rather than its position. Each matching case
        // resets page to 1, sets approveStatus to "1" through "4" and reloads; text that matches
        // no case changes nothing.
        TabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getText().toString()) {
                    case "待处理":
                        page = 1;
                        approveStatus = "1";
                        getDate();
                        break;
                    case "已处理":
                        page = 1;
                        approveStatus = "2";
                        getDate();
                        break;
                    case "已发起":
                        page = 1;
                        approveStatus = "3";
                        getDate();
                        break;
                    case "我收到":
                        page = 1;
                        approveStatus = "4";
                        getDate();
                        break;
                }
            }

            // Unselect and reselect do nothing, so tapping the tab that is already selected does
            // not reload the list.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // getTabAt returns null for a missing index, so the TabLayout in activity_land must
        // already hold at least four tabs when this runs.
        TabLayout.getTabAt(0).setCustomView(view0);
        TabLayout.getTabAt(1).setCustomView(view1);
        TabLayout.getTabAt(2).setCustomView(view2);
        TabLayout.getTabAt(3).setCustomView(view3);
        // Each custom view is expected to contain a textview id for the label; findViewById on a
        // layout without it would return null and fail at setText below.
        final TextView tab0 = (TextView) TabLayout.getTabAt(0).getCustomView().findViewById(R.id.textview);
        final TextView tab1 = (TextView) TabLayout.getTabAt(1).getCustomView().findViewById(R.id.textview);
        final TextView tab2 = (TextView) TabLayout.getTabAt(2).getCustomView().findViewById(R.id.textview);
        final TextView tab3 = (TextView) TabLayout.getTabAt(3).getCustomView().findViewById(R.id.textview);
        // The badges are kept in fields because the count callbacks arrive later, outside this
        // method.
        pendingBadge = (TextView) TabLayout.getTabAt(0).getCustomView().findViewById(R.id.textview_value);
        receivedBadge = (TextView) TabLayout.getTabAt(3).getCustomView().findViewById(R.id.textview_value);
        // These labels set only the custom view's textview; the switch above reads tab.getText(),
        // which is the tab's own text.
        tab0.setText("未处理");
        tab1.setText("已处理");
        tab2.setText("已发起");
        tab3.setText("我收到");

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Unbinding here nulls the bound fields while the cached view object stays in view, ready for
     * the next onCreateView to bind it again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Counts are refreshed on every resume. Infos.isFresh is a shared static flag: when it is 1,
     * the list reloads from page 1 here and the flag is set back to 0 so the reload happens once.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadPendingCount();
        loadReceivedCount();
        if (Infos.isFresh == 1) {
            page = 1;
            getDate();
            rvContent.setRefreshing(false);
            Infos.isFresh = 0;
        }
    }

    /**
     * Requests one page of the approval list for the current tab, filters and page. The body is a
     * JSON object whose only field req holds the encrypted JSON of the parameters, sent as UTF-8
     * application/json to Urls.approveList.
     */
    private void getDate() {
        try {
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("type", Type);
            data.put("typeId", TypeId);
            data.put("ifFinish", ifFinish);
            data.put("approveStatus", approveStatus);
            data.put("userId", Infos.staffId);
            data.put("pageNo", page);
            // The page size is fixed at 10 for every request, on refresh and on load-more alike.
            data.put("pageSize", 10);
            // The encrypted string, not the plain JSON, becomes the req value, and the response
            // data field is decrypted with AESUtils.decry before use.
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(getActivity(), Urls.approveList, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // response.get returns an Object, so this uses that object's equals
                        // against Infos.Success; the tokenFail check below compares the string
                        // form instead.
                        if (response.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(response.getString("data"));
                            // The decrypted text "[]" means no rows. On page 1 the list is
                            // cleared; on a later page load-more is ended. The early return skips
                            // the count refresh below, and page is not stepped back.
                            if (data.equals("[]")) {
                                if (page == 1) {
                                    rvContent.setNewData(null);
                                } else {
                                    rvContent.getAdapter().loadMoreEnd();
                                }
                                return;
                            }
                            // Every non-empty page also refreshes both badges, so the counts track
                            // list changes after approvals elsewhere.
                            loadPendingCount();
                            loadReceivedCount();
                            JSONArray jsonArray = new JSONArray(data);
                            // The array is serialised again and parsed by fastjson, using the Type
                            // from a Gson TypeToken to get a list of string-valued maps; Gson
                            // supplies only the type here.
                            marketData = JSON.parseObject(jsonArray.toString(), new TypeToken<List<Map<String, String>>>() {
                            }.getType());
                            // A non-empty page replaces the list when page is 1 and is appended
                            // otherwise. loadMoreComplete lets the adapter ask for the next page
                            // when the user scrolls to the end.
                            if (marketData.size() > 0) {
                                if (page == 1) {
                                    rvContent.setNewData(marketData);
                                } else {
                                    rvContent.addData(marketData);
                                }
                                rvContent.getAdapter().loadMoreComplete();
                            } else {
                                rvContent.getAdapter().loadMoreEnd();
                            }
                        } else if (response.getString("code").equals(Infos.tokenFail)) {
                            failLoadMore();
                        } else {
                            T.ss(response.getString("msg"));
                            failLoadMore();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        failLoadMore();
                    }
                }


                // Network or HTTP failures only undo the page step. On page 1 nothing visible
                // changes except that onFinish closes the loading dialog.
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    failLoadMore();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoadingDialog(getActivity());
                }

                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog(getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes a load-more step: if page 3 fails, page goes back to 2, so the next load-more asks
     * for page 3 again. On page 1 there is nothing to undo, and the adapter's load-more state is
     * left alone.
     */
    private void failLoadMore() {
        if (page > 1) {
            page--;
            rvContent.getAdapter().loadMoreFail();
        }
    }

    private void loadPendingCount() {
        try {
            List<String> belongIds = new ArrayList<>();
            belongIds.add("1");
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("userId", Infos.staffId);
            data.put("belongIds", new JSONArray(belongIds));
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(getActivity(), Urls.todo, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(response.getString("data"));
                            // "0" and the empty string hide the badge, and any other value shows
                            // it. Values above 99 are capped, so "7" shows 7 and "150" shows 99+.
                            if (data.equals("0") || data.equals("")) {
                                pendingBadge.setVisibility(View.GONE);
                            } else {
                                pendingBadge.setVisibility(View.VISIBLE);
                                // The value must be numeric text for this comparison; otherwise
                                // Integer.valueOf throws and the catch below only logs it.
                                if (Integer.valueOf(data) > 99) {
                                    pendingBadge.setText("99+");
                                } else {
                                    pendingBadge.setText(data);
                                }
                            }
                        } else {
                            // A non-success code shows the server's msg and leaves the badge as it
                            // was.
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Network failures, start and finish leave the badge unchanged and show no loading
                // dialog, unlike getDate.
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onStart() {
                    super.onStart();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same request shape and badge rules as loadPendingCount, but posts to Urls.get and
     * updates receivedBadge on the fourth tab.
     */
    private void loadReceivedCount() {
        try {
            List<String> belongIds = new ArrayList<>();
            belongIds.add("1");
            JSONObject data = new JSONObject();
            JSONObject req = new JSONObject();
            data.put("userId", Infos.staffId);
            data.put("belongIds", new JSONArray(belongIds));
            req.put("req", AESUtils.encry(data.toString()));
            ByteArrayEntity entity = new ByteArrayEntity(req.toString().getBytes("UTF-8"));
            HttpUtil.mPost(getActivity(), Urls.get, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        if (response.get("code").equals(Infos.Success)) {
                            String data = AESUtils.decry(response.getString("data"));
                            // The same rules as the pending badge apply: "0" or empty hides it,
                            // and a count such as "120" is shown as 99+.
                            if (data.equals("0") || data.equals("")) {
                                receivedBadge.setVisibility(View.GONE);
                            } else {
                                receivedBadge.setVisibility(View.VISIBLE);
                                if (Integer.valueOf(data) > 99) {
                                    receivedBadge.setText("99+");
                                } else {
                                    receivedBadge.setText(data);
                                }
                            }
                        } else {
                            // On a non-success code the server's msg is shown and receivedBadge
                            // keeps its previous state.
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onStart() {
                    super.onStart();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
