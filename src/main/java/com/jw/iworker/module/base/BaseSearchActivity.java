/*
 * Search screen base that runs a keyword search through subclasses and removes rows when a
 * broadcast names a deleted item. The search button checks the keyword and calls searchDataForNet.
 * A receiver registered in onCreate and unregistered in onDestroy finds the first adapter row
 * whose getObjDataId matches the broadcast id and removes it.
 */
package com.jw.iworker.module.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;

import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.MySwipeRefreshLayout;

import java.util.List;

public abstract class BaseSearchActivity<T> extends BaseActivity implements View.OnClickListener {
	/**
	 * Broadcast action for removing a row: the int extra SEARCH_DATA_TYPE and the long extra
	 * SEARCH_DATA_ID go with it.
	 */
	public final static String DEL_SEARCH_ROW_RECEIVER = "com.jw.iworker.del_search_row_receiver";
	public final static String SEARCH_DATA_TYPE = "search_data_type";
	public final static String SEARCH_DATA_ID = "search_data_id";

	private DeleteSearchDataReceiver delSearchDataReceiver;
	private EditText etKeyWord;
	ImageView ivSearchBtn;
	ImageView ivBack;
	MySwipeRefreshLayout swipeRefreshLayout;
	BaseRecyclerViewAdapter adapter;

	protected abstract BaseRecyclerViewAdapter getAdapter();

	protected abstract void searchDataForNet(String data);

	protected abstract long getObjDataId(T obj);

	@Override
	protected int getActivityTag() {
		return R.integer.SearchActivity;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_search;
	}

	@Override
	protected void initView() {
		// Full width with wrap-content height, so the window sizes itself to its content.
		this.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		ivSearchBtn = (ImageView) findViewById(R.id.imageView3);
		etKeyWord = (EditText) findViewById(R.id.keyword_et);
		ivBack = (ImageView) findViewById(R.id.backIv);
		swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);

	}

	@Override
	protected void initEvent() {
		ivSearchBtn.setOnClickListener(this);
		ivBack.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		adapter = getAdapter();
		// If getAdapter returns null, no click listener is set and delete broadcasts find nothing
		// to remove.
		if (adapter != null) {
			adapter.setOnItemClickListener(new RecyclerItemClick() {

				@Override
				public void onItemClick(int position) {
					BaseSearchActivity.this.onItemClick(position);
				}

			});
			swipeRefreshLayout.setAdapter(adapter);
		}

	}

	protected void onItemClick(int position) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.backIv:
				finish();
				break;
			case R.id.imageView3:
				doSearch(etKeyWord.getText().toString());
				break;
		}
	}

	public void doSearch(String key) {
		// A blank keyword skips the query; it stops the refresh animation and shows a toast
		// instead.
		if (StringUtils.isNotBlank(key)) {
			searchDataForNet(key);
		} else {
			swipeRefreshLayout.disMissRefreshAnimation();
			ToastUtils.showShort("没有输入任何数据");
		}
	}

	class DeleteSearchDataReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			int dataType = intent.getIntExtra(SEARCH_DATA_TYPE, 0);
			// A broadcast with no id extra uses 0 as the id.
			long dataId = intent.getLongExtra(SEARCH_DATA_ID, 0);
			delAdapterDataForId(dataId, dataType);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created only once and registered for the activity's lifetime; onDestroy unregisters it.
		if (delSearchDataReceiver == null) {
			delSearchDataReceiver = new DeleteSearchDataReceiver();
		}
		registerReceiver(delSearchDataReceiver, new IntentFilter(DEL_SEARCH_ROW_RECEIVER));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(delSearchDataReceiver);
	}

	private void delAdapterDataForId(long dataId, int dataType) {
		// Does nothing when the adapter is null or has no rows.
		if (adapter != null && adapter.getData().size() > 0) {
			List<T> datas = adapter.getData();
			// Linear scan that stops at the first match. For example, ids [5, 7, 7] with dataId 7
			// remove only the row at index 1.
			for (int i = 0; i < datas.size(); i++) {
				T data = datas.get(i);
				long id = getObjDataId(data);
				if (id == dataId) {
					delAdaterDataAndRefresh(data);
					return;
				}
			}
		}
	}

	private void delAdaterDataAndRefresh(T data) {
		// Removes the row by object, using its equals, and then redraws the list and stops the
		// refresh animation.
		adapter.getData().remove(data);
		adapter.notifyDataSetChanged();
		swipeRefreshLayout.disMissRefreshAnimation();
	}
}
