/*
 * Lets the user choose which entries appear in their own menu. It copies the global full menu list
 * and shows it as a four-column grid, where each tap flips an entry's "isSelect" flag. On submit,
 * the selected menu codes are joined into a comma-separated string, placed with the user id into a
 * JSON object, encrypted and posted. When the server returns the success code, the flags are
 * written back into Infos.menuListALL and Infos.menuListMY is replaced by the selected entries
 * plus an add entry with code "12". The screen then closes.
 */
package com.example.android_oa.Activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.Utils.T;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.View.SweetAlertDialog;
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
import org.json.JSONObject;

public class AddMenuActivity extends BasicActivity implements View.OnClickListener{


    @Bind(R.id.rv_content)
    SwipeRefreshRecyclerView rvContent;
    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    private List<Map<String, String>> data;
    private String storeId;
    /**
     * Comma-separated codes of the selected entries, rebuilt from scratch on each submit tap.
     */
    private String sidList = "";
    private int selectType = 0;
    /**
     * Copies of the Infos.menuListALL maps in the same order. Taps change only these until a
     * submit succeeds, and the success path relies on index i here matching index i in
     * Infos.menuListALL.
     */
    private List<Map<String, String>> menuSelectList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_menu);
        // Binding has to run before initView, which uses rvContent, CommonTitleBar and btnSubmit;
        // without it those fields are null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Each map is copied, so toggling here leaves the global list unchanged until the server
        // accepts the choice.
        for (Map<String, String> m : Infos.menuListALL)
            menuSelectList.add(new HashMap<>(m));
        CommonTitleBar.setCanClickDestory(this, true);
        // Four entries per row; convert draws each map as a label, an icon and a selection marker.
        rvContent.bindAdapter(new GridLayoutManager(this, 4), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_menu) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Map<String, String> item) {
                // Every map needs "isSelect" ("0"/"1") and "menuCode" entries, or this and the
                // switch throw NullPointerException. The selected state is set or cleared to match
                // the item.
                helper.getView(R.id.iv_select).setSelected(item.get("isSelect").equals("1"));
                // Only codes "1" to "11", "13" and "14" get a label and icon. Any other code leaves
                // whatever the row view already shows.
                switch (item.get("menuCode")){
                    case "1":
                        helper.setText(R.id.store_name,"营业日报");
                        helper.setImageResource(R.id.iv,R.mipmap.pic1);
                        break;
                    case "10":
                        // The newline moves the part in parentheses onto a second line of the
                        // label.
                        helper.setText(R.id.store_name,"业绩排行\n(门店)");
                        helper.setImageResource(R.id.iv,R.mipmap.pic12);
                        break;
                    case "11":
                        helper.setText(R.id.store_name,"业绩排行\n(个人)");
                        helper.setImageResource(R.id.iv,R.mipmap.pic13);
                        break;

                    case "2":
                        helper.setText(R.id.store_name,"销售明细");
                        helper.setImageResource(R.id.iv,R.mipmap.pic5);
                        break;
                    case "3":
                        helper.setText(R.id.store_name,"营业汇总");
                        helper.setImageResource(R.id.iv,R.mipmap.pic3);
                        break;
                    case "4":
                        helper.setText(R.id.store_name,"账龄统计");
                        helper.setImageResource(R.id.iv,R.mipmap.pic11);
                        break;
                    case "5":
                        helper.setText(R.id.store_name,"宴席统计");
                        helper.setImageResource(R.id.iv,R.mipmap.pic6);
                        break;
                    case "6":
                        helper.setText(R.id.store_name,"急推提成");
                        helper.setImageResource(R.id.iv,R.mipmap.pic9);
                        break;
                    case "7":
                        helper.setText(R.id.store_name,"门店业绩");
                        helper.setImageResource(R.id.iv,R.mipmap.pic4);
                        break;
                    case "8":
                        helper.setText(R.id.store_name,"个人业绩");
                        helper.setImageResource(R.id.iv,R.mipmap.pic2);
                        break;
                    case "9":
                        helper.setText(R.id.store_name,"个人折扣");
                        helper.setImageResource(R.id.iv,R.mipmap.pic10);
                        break;
                    case "13":
                        helper.setText(R.id.store_name,"报销申请");
                        helper.setImageResource(R.id.iv,R.mipmap.pic15);
                        break;
                    case "14":
                        helper.setText(R.id.store_name,"通用审批");
                        helper.setImageResource(R.id.iv,R.mipmap.pic14);
                        break;
                }
            }
        });
        // toggle the selection state of the tapped item
        rvContent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes menuSelectList directly, which holds because setNewData below
                // hands this same list to the adapter.
                Map<String, String> map = menuSelectList.get(position);
                // Only "0" counts as unselected; any other value flips to "0", and a missing key
                // throws.
                if (map.get("isSelect").equals("0"))
                    map.put("isSelect", "1");
                else
                    map.put("isSelect", "0");
                // Updates only the tapped row's marker instead of redrawing the grid, keeping the
                // view in step with the map.
                view.findViewById(R.id.iv_select).setSelected(map.get("isSelect").equals("1"));
            }
        });
        rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing has nothing to reload, so the spinner is stopped at once.
                rvContent.setRefreshing(false);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset first, so that a second tap does not append to the codes of the previous
                // submission.
                sidList = "";
                // Example: with entries "1", "2" and "5" where "1" and "5" are selected, the loop
                // builds "1,5,". Cutting the last character then gives "1,5".
                for (Map<String, String> map : menuSelectList) {
                    if (map.get("isSelect").equals("1"))
                        sidList = sidList + map.get("menuCode") + ",";
                }
                if (!StringUtils.isEmpty(sidList))
                    sidList = sidList.substring(0, sidList.length() - 1);

                // No check for an empty selection happens here, so the string is posted whatever
                // it holds.
                ComitSelectMenu(sidList);
            }
        });
        // The grid draws menuSelectList itself, so the click listener and the submit loop read the
        // same maps the user sees.
        rvContent.setNewData(menuSelectList);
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


    @Override
    public void onClick(View view) {

    }

    //提示框
    private void showMsg(String rspmsg)
    {
        SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener()
                {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });

        try
        {
            if (!AddMenuActivity.this.isFinishing())
            {
                sad.show();
            }
        }
        catch (Exception e )
        {
            e.printStackTrace();
        }

    }

    private void ComitSelectMenu(String menuId) {
        try {

            // jo holds the plain request. Only its JSON text, encrypted by AESUtils.encry, is
            // sent, wrapped in ja under "req".
            JSONObject jo = new JSONObject();
            JSONObject ja = new JSONObject();
            jo.put("userName", Infos.userId);
            jo.put("menuId", menuId);

            ja.put("req", AESUtils.encry(jo.toString()));

            // The outer JSON goes out as UTF-8 bytes, with the application/json type given in the
            // post call.
            ByteArrayEntity byteArrayEntity
                    = new ByteArrayEntity(
                    ja.toString().getBytes("UTF-8"));
            // onStart shows the loading dialog, and onFinish hides it once the request ends.
            HttpUtil.mPost(this, Urls.SetMineMenu, byteArrayEntity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // get returns the raw value, and equals then needs it to be the same type
                        // as Infos.Success. A missing "code" throws, is caught below and leaves
                        // the screen open.
                        if (response.get("code").equals(Infos.Success)) {
                            // Keeps the order of the full list and reuses this screen's map objects
                            // rather than copies.
                            List<Map<String,String>> freshList = new ArrayList<>();
                            for (Map<String, String> map : menuSelectList) {
                                if (map.get("isSelect").equals("1"))
                                    freshList.add(map);
                            }
                            // Copies the flags back by index. A global list shorter than this
                            // screen's copy throws partway, and the exception is caught below
                            // before menuListMY is replaced.
                            for (int i = 0; i < menuSelectList.size(); i++)
                                Infos.menuListALL.get(i).put("isSelect", menuSelectList.get(i).get("isSelect"));
                            // menuListMY now holds this screen's copied maps, not the map objects
                            // in Infos.menuListALL.
                            Infos.menuListMY = freshList;
                            Map<String, String> map = new HashMap<>();
                            // The "12" entry is always appended after the selected ones, so the
                            // own-menu list ends with it even when nothing was selected.
                            map.put("menuCode", "12");
                            map.put("menuName", "添加");
                            Infos.menuListMY.add(map);

                            // The screen closes only on the success code; other codes keep it open
                            // with the user's choices intact.
                            finish();
                        }else if(response.getString("code").equals(Infos.tokenFail)) {
                            // A token failure code goes to reLogin instead of showing the server's
                            // message.
                            reLogin();
                        }else {
                            // Any other code shows the response's "msg" text.
                            T.ss(response.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // A failed request only dismisses the loading dialog; no message is shown and
                    // the screen stays open.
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
            // Errors while building, encrypting or encoding the request are only printed, so no
            // request is sent and the user sees nothing.
            e.printStackTrace();
        }
    }
}
