/*
 * Shows gift-box line items for the current employee over a date range, with a tab that switches
 * between the start date alone and the start-to-end range. onCreate inflates and binds the views
 * first. initView then copies the intent extras into fields and sets up the title bar and the list
 * adapter. initTabLayout loads the start date once and reloads on each tab change.
 * GetPersonArchiveDetail posts the encrypted date range and either fills the list with the
 * decrypted rows of string maps or clears it and reports the reason.
 */
package com.example.android_oa.Activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android_oa.Bean.Urls;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.Utils.T;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.View.CustomDatePicker;
import com.example.android_oa.View.SweetAlertDialog;
import com.example.android_oa.ViewUtil.SwipeRefreshRecyclerView;
import com.example.android_oa.net.AESUtils;
import com.example.android_oa.net.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

public class PersonArchiveDetailActivityLH extends BasicActivity implements View.OnClickListener {
	@Bind(R.id.CommonTitleBar)
	CommonTitleBar CommonTitleBar;
	@Bind(R.id.TabLayout)
	TabLayout TabLayout;

	@Bind(R.id.rv_content)
	SwipeRefreshRecyclerView rvContent;

	private CustomDatePicker customDatePicker;

	/**
	 * Keeps the rows from the last non-empty successful reply. Empty or failed replies clear the
	 * view but do not reset this field.
	 */
	private List<Map<String, String>> marketData;

	private String storeId = "";
	private String StartTime = "";
	/**
	 * Filled from the "EndTime" extra in initView. Only the month tab sends it, as the end of the
	 * range.
	 */
	private String EndTime = "";

	private String storeJc = "";
	private int type = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_archive_detail_lh);
		// Must run before initView, which calls into CommonTitleBar and rvContent; before binding
		// those fields are null.
		ButterKnife.bind(this);
		// initView runs first so that StartTime and EndTime hold intent values before
		// initTabLayout sends the first request.
		initView();
		initTabLayout();

	}

	private void initTabLayout() {

		// Only a change of selection triggers a request; reselecting the current tab hits the
		// empty onTabReselected.
		TabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				String title = tab.getText().toString();
				Log.d("onTabSelected", title);

				// Matching is on the tab label text. The day tab sends the start date alone; the month
				// tab sends the start and end range. type is stored but never sent.
				switch (tab.getText().toString()) {
					case "当日":
						GetPersonArchiveDetail(StartTime, StartTime);
						type =0;
						break;
					case "当月":
						GetPersonArchiveDetail(StartTime, EndTime);
						type =1;
						break;

				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});

		// The listener is not called for the tab already selected, so the first load is sent here.
		// It uses StartTime as both ends of the range, the same request as the day tab.
		GetPersonArchiveDetail(StartTime, StartTime);

	}

	private void initView() {

		storeId = getIntent().getStringExtra("StoreId");
		// A missing extra yields null. org.json drops a key put with a null value, so that date
		// would be absent from the request.
		StartTime = getIntent().getStringExtra("StartTime");
		EndTime = getIntent().getStringExtra("EndTime");
		storeJc = getIntent().getStringExtra("storeJc");


		CommonTitleBar.setActName("礼盒明细");
		CommonTitleBar.titleTime(StartTime);
		CommonTitleBar.setCanClickDestory(this, true);


		// The refresh gesture only stops the spinner. Reloads come only from the initial load and
		// tab changes.
		rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				rvContent.setRefreshing(false);
			}
		});
		// Each row is a string map whose values are copied into the item views by matching keys.
		rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_person_archive_detail_lh) {
			@Override
			protected void convert(@NonNull BaseViewHolder helper, Map<String, String> item) {

				helper.setText(R.id.reportDate, StringUtils.toString(item.get("reportDate")));
				helper.setText(R.id.menuName, StringUtils.toString(item.get("menuName")));
				// Joins two fields into one cell, so quantity "3" and menuUnit "box" display as
				// "3/box".
				helper.setText(R.id.quantity_menuUnit, StringUtils.toString(item.get("quantity")) + "/" + StringUtils.toString(item.get("menuUnit")));
				helper.setText(R.id.orderDiscount, StringUtils.toString(item.get("orderDiscount")));

			}
		});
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
	public void onClick(View v) {
		switch (v.getId()) {
			default:
				break;
		}
	}


	/**
	 * Builds an error dialog that closes itself on confirm. The isFinishing check and the catch
	 * keep a late call from failing while the activity is closing.
	 */
	private void showMsg(String rspmsg) {
		SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
				.setTitleText("提示")
				.setContentText(rspmsg)
				.setConfirmText("确定")
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sDialog) {
						sDialog.dismiss();
					}
				});

		try {
			if (!isFinishing()) {
				sad.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	/**
	 * 人员礼包明细
	 */
	private void GetPersonArchiveDetail(String startDate, String endDate) {
		try {
			JSONObject req_data = new JSONObject();
			JSONObject jsonObject = new JSONObject();

			// Sends {startDate, endDate, employNo}, encrypted and wrapped as {"req": ciphertext}.
			// The day tab sends StartTime..StartTime; the month tab sends StartTime..EndTime.
			req_data.put("startDate", startDate);
			req_data.put("endDate", endDate);
			req_data.put("employNo", Infos.staffId);

			jsonObject.put("req", AESUtils.encry(req_data.toString()));
			ByteArrayEntity entity = new ByteArrayEntity(jsonObject.toString().getBytes("UTF-8"));
			HttpUtil.mPost(this, Urls.PersonArchiveGift, entity, "application/json", new JsonHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
					super.onSuccess(statusCode, headers, response);
					try {
						// A success code decrypts "data". The token-failure code calls reLogin.
						// Any other code clears the list and passes the server's "msg" to T.ss.
						if (response.get("code").equals(Infos.Success)) {
							try {
								String content = AESUtils.decry(response.getString("data"));
								Log.v("Jsondata", content);

								// Only the literal "[]" is treated as no data. Any other text,
								// even an empty array with spaces, is handed to the parser.
								if (content.equals("[]")) {
									rvContent.setNewData(null);
									T.ss("查无数据");
								} else {

									// fastjson parses the text; the Gson TypeToken just provides
									// the List<Map<String, String>> target type.
									marketData = JSON.parseObject(content.toString(), new TypeToken<List<Map<String, String>>>() {
									}.getType());
									rvContent.setNewData(marketData);
								}

							} catch (Exception e) {
								// Decryption or parsing failed. The list is cleared so that rows
								// from the previous range do not stay visible.
								e.printStackTrace();
								rvContent.setNewData(null);
								T.ss("数据解析失败");
							}

						} else if (response.getString("code").equals(Infos.tokenFail)) {
							reLogin();
						} else {
							rvContent.setNewData(null);
							T.ss(response.getString("msg"));
						}
					} catch (Exception ex) {
						// A reply without "code", or a non-success reply without "msg", throws
						// here. It is only logged, and the list is not updated.
						ex.printStackTrace();
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
					super.onFailure(statusCode, headers, responseBody, throwable);

					// onFinish runs after onFailure as well, so the dialog is dismissed on every
					// outcome.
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
					// Shows the loading dialog before the request is sent; onFinish removes it.
					showLoadingDialog();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
