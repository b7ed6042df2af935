/*
 * Shows one member's score records as a paged list under a total score taken from the launching
 * intent. initData reads the member id and total, then fetches page 1. Loading more rows calls the
 * refresh listener, which advances page and fetches again. Every request sends page, a page size
 * of 10 and the cache_key from the previous response, and each response replaces pages and
 * cache_key. The error path undoes the page increment, so the same page is asked for again on the
 * next load.
 */
package com.jw.iworker.module.member.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.module.member.adapter.MemberRecordAdapter;
import com.jw.iworker.module.member.base.MemberBaseActivity;
import com.jw.iworker.module.member.model.MemberScoreListModel;
import com.jw.iworker.module.member.model.MemberScoreListModel.MemberScoreDetailModel;
import com.jw.iworker.module.member.parse.MemberScoreListHelper;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.widget.pullRecycler.DividerItemDecoration;
import com.jw.iworker.widget.pullRecycler.PullRecycler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberScoreRecordActivity extends MemberBaseActivity {
	public static String TOTAL_SCORE_NUMBER = "total_score_number";
	public static String INCOMING_MEMBER_ID = "incoming_member_id";
	
	/**
	 * Token echoed back to the server on each request. It is empty for the first page and is reset
	 * whenever paging restarts.
	 */
	private String cache_key = "";
	/**
	 * One-based index of the page most recently requested.
	 */
	private int page = 1;
	/**
	 * Total page count from the last parsed response. It stays 1 until a response arrives, so
	 * next-page loads before then make no request.
	 */
	private int pages = 1;
	
	private double totalScoreNumber;
	private long memberID;
	
	private PullRecycler scoreListLv;
	private TextView totalScoreTv;
	private MemberRecordAdapter adapter;

	@Override
	protected int getActivityTag() {
		return R.integer.MemberScoreRecordActivity;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.member_score_record_layout;
	}

	@Override
	protected void initView() {
		scoreListLv = (PullRecycler) findViewById(R.id.member_score_list);
		scoreListLv.setLayoutManager(new LinearLayoutManager(this));
		scoreListLv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
		
		// Pull-to-refresh is off, so in practice the listener is reached for next-page loads.
		scoreListLv.enablePullToRefresh(false);
		scoreListLv.setRecyclerListener(new PullRecycler.OnRecyclerRefreshListener() {
			@Override
			public void onRefresh(int action) {
				// action 2: load the next page
				if (action == 2) {
					// Example: with pages 3 and page 3, no request is made and the list is left as
					// is. With page 2, page becomes 3 before the call.
					if (page >= pages) {
						return;
					}
					page++;
				} else {
					page = 1;
					cache_key = "";
				}
				getScoreRecordDataForNet();
			}
		});
		
		totalScoreTv = (TextView) findViewById(R.id.member_total_score);
	}

	@Override
	protected void initEvent() {
		setText(getResources().getString(R.string.member_score_record));
		setLeftDefault();
		
		adapter = new MemberRecordAdapter(activity, 1);
		scoreListLv.setAdapter(adapter);
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		intent.getExtras();
		if (intent != null) {
			// Both extras default to 0 when absent.
			memberID = intent.getLongExtra(INCOMING_MEMBER_ID, 0);
			totalScoreNumber = intent.getDoubleExtra(TOTAL_SCORE_NUMBER, 0);
		}
		// The total is shown as an integer string even though it arrives as a double.
		totalScoreTv.setText(ErpNumberHelper.getIntValue(totalScoreNumber));
		// No request is made without a positive member id, so the list stays empty.
		if (memberID > 0) {
			getScoreRecordDataForNet();
		}
	}

	public void getScoreRecordDataForNet() {
		long company_id = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("company_id", company_id);
		param.put("id", memberID);
		param.put("page", page);
		param.put("count", 10);
		param.put("cache_key", cache_key);
		NetworkLayerApi.getExpenseList(param, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				if (response != null) {
					// A first-page response clears the adapter's rows before the new ones are set.
					if (page <= 1) {
						adapter.getDetailData().clear();
					}
					MemberScoreListModel memberScoreListModel = MemberScoreListHelper.parsingScoreListForNet(response);
					if (memberScoreListModel != null) {
						// pages and cache_key are updated even when the returned rows are empty.
						pages = memberScoreListModel.getPages();
						cache_key = memberScoreListModel.getCache_key();
						List<MemberScoreDetailModel> scoreDetailList = memberScoreListModel.getRows();
						if (CollectionUtils.isNotEmpty(scoreDetailList)) {
							List<MemberScoreDetailModel> validScoreDetailModel = new ArrayList<MemberScoreListModel.MemberScoreDetailModel>();
							for (MemberScoreDetailModel scoreDetailModel : scoreDetailList) {
								// Rows whose integral is 0 are dropped. If every row is 0, an
								// empty list is still passed to the adapter.
								if (scoreDetailModel.getIntegral() != 0) {
									validScoreDetailModel.add(scoreDetailModel);
								}
							}
							adapter.setDetailData(validScoreDetailModel);
						}
					}
				}
				
				// Reached for every response, including a null one or one that fails to parse, so
				// the list's loading state always ends.
				scoreListLv.onRefreshCompleted();
			}
		}, new Response.ErrorListener(){
			@Override
			public void onErrorResponse(VolleyError error) {
				// Rolls back the increment made in onRefresh. For example, a failed request for
				// page 3 leaves page at 2, and page 1 is never lowered.
				if (page > 1) {
					page--;
				}
				scoreListLv.onRefreshCompleted();
			}
		});
	}
}
