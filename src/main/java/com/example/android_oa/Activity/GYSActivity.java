/*
 * Shows a searchable list of suppliers loaded from the server and returns the ids and names picked
 * in it to the calling screen. onCreate binds the views, sets up the title bar and adapter, then
 * loads the list with the name filter passed in the starting Intent. The search button repeats the
 * request with the typed text, keeping the Intent's ifVisible and storeId. Request and reply are
 * encrypted with AESUtils, and the decrypted rows replace the adapter's contents. The adapter
 * callback keeps the current selection in GYSList and GYSNameList, which the title bar's "完成"
 * action returns with result code 1000.
 */
package com.example.android_oa.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.android_oa.Adapter.GYSAdapter;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.View.SweetAlertDialog;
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
 * 供应商页面
 *
 */
public class GYSActivity extends BasicActivity {
	@Bind(R.id.CommonTitleBar)
	CommonTitleBar CommonTitleBar;
	@Bind(R.id.rv_content)
	ListView rvContent;
	@Bind(R.id.et_gys)
    EditText etGys;
	@Bind(R.id.tv_search)
	TextView tvSearch;
	@Bind(R.id.ll_shoukuanzhanghu)
	LinearLayout llShoukuanzhanghu;
	@Bind(R.id.zs)
	TextView zs;
	@Bind(R.id.rs)
	TextView rs;
    private GYSAdapter adapter;
    /**
     * Rows shown by the adapter, one map of string fields per supplier; each successful reply
     * assigns a new list, which is then handed to adapter.refersh.
     */
    private List<Map<String, String>>List=new ArrayList<>();
    /**
     * Selected ids, with matching names in GYSNameList; both are replaced wholesale by the adapter
     * callback, not merged.
     */
    private List<String>GYSList=new ArrayList<>();
    private List<String>GYSNameList=new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gys);
		// Must come before initView, which calls methods on CommonTitleBar and rvContent; they
		// stay null until bound.
		ButterKnife.bind(this);
		initView();
		// The first query filters by the gysText extra; a search later replaces only this name
		// argument.
		getList(getIntent().getStringExtra("ifVisible"),getIntent().getStringExtra("gysText"),
				getIntent().getStringExtra("storeId"));
	}

	private void initView() {
		CommonTitleBar.setActName("选择供应商");
		CommonTitleBar.setCanClickDestory(this, true);
		CommonTitleBar.setTvMoreName("完成");
		CommonTitleBar.setMoreListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent=new Intent(GYSActivity.this, RuKuBllActivity.class);
				// Lists are turned into String arrays for the Intent extras; with nothing selected
				// the caller receives empty arrays.
				intent.putExtra("GYSList",GYSList.toArray(new String[0]));
				intent.putExtra("GYSNameList",GYSNameList.toArray(new String[0]));
				// Setting the result before finish() is what delivers this Intent to the starting
				// activity's onActivityResult.
				setResult(1000,intent);
				finish();
			}
		});
		adapter=new GYSAdapter(GYSActivity.this,List);
		adapter.onCallBack(new GYSAdapter.onCallBack() {
			@Override
			public void setonCallBack(List<String> gysIds, List<String> gysNames) {
				GYSList = gysIds;
				GYSNameList = gysNames;
			}
		});
		rvContent.setAdapter(adapter);
	}

	@OnClick({ R.id.tv_search })
	public void onClick(View v){
		switch (v.getId()) {
			case R.id.tv_search:
				getList(getIntent().getStringExtra("ifVisible"),etGys.getText().toString(),
						getIntent().getStringExtra("storeId"));
				break;
		}
	}

	/**
	 * Builds {name, ifVisible, storeId}, encrypts it, wraps the cipher text as {"req": ...} and
	 * posts it as UTF-8 JSON; a null argument removes its key from the payload.
	 */
	private void getList(String ifVisible,String name,String storeId) {
		try {
			JSONObject data = new JSONObject();
			JSONObject Data = new JSONObject();
			data.put("name", name);
			data.put("ifVisible", ifVisible);
			data.put("storeId", storeId);
			Data.put("req", AESUtils.encry(data.toString()));

			ByteArrayEntity entity = new ByteArrayEntity(Data.toString().
					getBytes("UTF-8"));
			HttpUtil.Post(GYSActivity.this, Urls.receiptApply, entity, "application/json",
					new JsonHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
							super.onSuccess(statusCode, headers, object);
							try {
								if (object.get("code").equals(Infos.Success)) {
									// The data field is encrypted as well and must be decrypted
									// before it is parsed.
									String data = AESUtils.decry(object.getString("data"));
									Log.d("Jsondata",data.toString());
									// An empty array clears the list, so no previous rows stay
									// displayed.
									if (data.equals("[]")){
										List=new ArrayList<>();
										adapter.refersh(List);
									}else {
										// fastjson parses the text into the list-of-maps Type
										// built by the Gson TypeToken.
										List=JSON.parseObject(data.toString(),new TypeToken<List<Map<String, String>>>() {}.getType());
										adapter.refersh(List);
									}
								} else if (object.getString("code").equals(Infos.tokenFail)) {
									reLogin();
								} else {
									com.example.android_oa.Utils.T.ss(object.getString("msg"));
								}
							}catch (Exception e){
								e.printStackTrace();
								List.clear();
								adapter.refersh(List);
								com.example.android_oa.Utils.T.ss("查询失败");
							}
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
											  byte[] responseBody, Throwable error) {
							super.onFailure(statusCode, headers, responseBody,
									error);
							dismissLoadingDialog();
						}

						@Override
						public void onFinish() {
							super.onFinish();
							// onFinish runs after both success and failure, so the dialog shown in
							// onStart is always dismissed here.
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

	private void showMsg(String rspmsg) {
		SweetAlertDialog sad = new SweetAlertDialog(GYSActivity.this,
				SweetAlertDialog.SUCCESS_TYPE).setTitleText("提示")
				.setContentText(rspmsg).setConfirmText("确定")
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sweetAlertDialog) {
						sweetAlertDialog.dismiss();
					}
				});
		try {
			// Showing a dialog on a finishing activity can throw, so it is skipped then.
			if (!(this).isFinishing())
				sad.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
