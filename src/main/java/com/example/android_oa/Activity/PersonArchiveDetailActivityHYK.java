/*
 * Shows a list of member-card transactions for one store and date, with a tab that switches
 * between day scope and month scope. onCreate inflates the layout and binds the views first.
 * initView then copies the intent extras into fields and sets up the title bar and the list
 * adapter. initTabLayout issues the first request and re-issues it whenever the tab changes.
 * GetPersonArchiveDetail posts an encrypted request built from storeId, the date and the scope,
 * decrypts the reply, and either fills the list with rows of string maps or clears it and reports
 * why.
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

public class PersonArchiveDetailActivityHYK extends BasicActivity implements View.OnClickListener {
	@Bind(R.id.CommonTitleBar)
	CommonTitleBar CommonTitleBar;
	@Bind(R.id.TabLayout)
	TabLayout TabLayout;

	@Bind(R.id.rv_content)
	SwipeRefreshRecyclerView rvContent;

	private CustomDatePicker customDatePicker;

	/**
	 * Holds the rows from the last non-empty successful reply. A "[]" reply or a failed reply
	 * clears the list view but leaves this field as it was.
	 */
	private List<Map<String, String>> marketData;

	private String storeId = "";
	private String StartTime = "";
	private String storeJc = "";
	/**
	 * Set to 0 by the day tab and 1 by the month tab. The request reads its own parameter rather
	 * than this field, so updating it after the call is harmless. The first load uses the initial
	 * value of 0.
	 */
	private int type = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_archive_detail_hyk);
		// Binding must run before initView, which dereferences CommonTitleBar and rvContent;
		// without it both would still be null.
		ButterKnife.bind(this);
		// initView runs before initTabLayout so that storeId and StartTime hold the intent values
		// when the first request is built.
		initView();
		initTabLayout();

	}

	private void initTabLayout() {

		// The callback fires only when the selection changes. Reselecting the current tab falls
		// into the empty onTabReselected and sends nothing.
		TabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				String title = tab.getText().toString();
				Log.d("onTabSelected", title);

				// Matching is on the visible label, so the two cases must match the tab texts
				// exactly. Any other label sends no request.
				switch (tab.getText().toString()) {
					case "当日":
						GetPersonArchiveDetail(StartTime, 0);
						type =0;
						break;
					case "当月":
						GetPersonArchiveDetail(StartTime, 1);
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

		// Registering the listener does not report the tab that is already selected, so the first
		// load is issued here explicitly, using day scope (type 0).
		GetPersonArchiveDetail(StartTime, type);

	}

	private void initView() {

		// getStringExtra returns null for a missing extra. org.json's put with a null value
		// removes the key, so a missing StoreId or StartTime leaves that key out of the request.
		storeId = getIntent().getStringExtra("StoreId");
		StartTime = getIntent().getStringExtra("StartTime");
		storeJc = getIntent().getStringExtra("storeJc");

		CommonTitleBar.setActName("会员卡明细");
		CommonTitleBar.titleTime(StartTime);
		CommonTitleBar.setCanClickDestory(this, true);


		// Pull-to-refresh only hides the spinner. New data arrives only through the initial load
		// and tab changes.
		rvContent.setOnRefreshing(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				rvContent.setRefreshing(false);
			}
		});
		// Each row is a string map; convert copies the jyrq, kh, jye, tc and jylx values into the
		// item views with the same ids.
		rvContent.bindAdapter(new LinearLayoutManager(this), new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_person_archive_detail_hyk) {
			@Override
			protected void convert(@NonNull BaseViewHolder helper, Map<String, String> item) {

				helper.setText(R.id.jyrq, StringUtils.toString(item.get("jyrq")));
				helper.setText(R.id.kh, StringUtils.toString(item.get("kh")));
				helper.setText(R.id.jye, StringUtils.toString(item.get("jye")));
				helper.setText(R.id.tc, StringUtils.toString(item.get("tc")));
				helper.setText(R.id.jylx, StringUtils.toString(item.get("jylx")));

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
	 * Builds an error dialog that only dismisses itself. The isFinishing check and the catch stop
	 * a late call from failing once the activity is closing.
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
	 * Sends {storeId, curDate, employNo, type}, encrypted as one string and wrapped as {"req":
	 * ciphertext}. For example, the month tab sends curDate=StartTime and type=1.
	 */
	private void GetPersonArchiveDetail(String Date, int type) {
		try {
			JSONObject req_data = new JSONObject();
			JSONObject jsonObject = new JSONObject();

			req_data.put("storeId", storeId);
			req_data.put("curDate", Date);
			req_data.put("employNo", Infos.staffId);
			req_data.put("type", type);

			jsonObject.put("req", AESUtils.encry(req_data.toString()));
			ByteArrayEntity entity = new ByteArrayEntity(jsonObject.toString().getBytes("UTF-8"));
			HttpUtil.mPost(this, Urls.PersonArchiveVip, entity, "application/json", new JsonHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
					super.onSuccess(statusCode, headers, response);
					try {
						// Three outcomes follow. A success code decrypts "data", the token-failure
						// code calls reLogin, and any other code clears the list and passes the
						// server's "msg" to T.ss.
						if (response.get("code").equals(Infos.Success)) {
							try {
								String content = AESUtils.decry(response.getString("data"));
								Log.v("Jsondata", content);

								// Only the exact text "[]" counts as empty. Anything else,
								// including whitespace around the brackets, goes to the parser.
								if (content.equals("[]")) {
									rvContent.setNewData(null);
									T.ss("查无数据");
								} else {

									// fastjson does the parsing; the Gson TypeToken only supplies
									// the List<Map<String, String>> type.
									marketData = JSON.parseObject(content.toString(), new TypeToken<List<Map<String, String>>>() {
									}.getType());
									rvContent.setNewData(marketData);
								}

							} catch (Exception e) {
								// Reached when decryption or parsing throws. The list is cleared
								// so stale rows from the other tab are not left on screen.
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
						// Catches a missing "code" or "msg" key, which makes getString throw. The
						// exception is only logged, and the list keeps its previous rows.
						ex.printStackTrace();
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
					super.onFailure(statusCode, headers, responseBody, throwable);

					// AsyncHttpClient also calls onFinish after a failure, so the dialog is
					// dismissed on both paths.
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
					// The loading dialog appears before the request goes out and is removed in
					// onFinish.
					showLoadingDialog();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
