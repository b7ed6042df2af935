/*
 * A FrameLayout that inflates a layout with a left list, a right list and a tip container, and
 * lets callers plug in one adapter for each side. The constructors only find the child views, so
 * callers must call init() to give both lists a layout manager. They must also set both adapters
 * before setLeftList or setRightList, because those methods call the stored adapters directly.
 * When the right data is empty, the tip container takes the right list's place.
 */
package com.jw.iworker.module.application.ui.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.jw.iworker.R;
import com.jw.iworker.util.CollectionUtils;

import java.util.List;

/**
 * 左右联动的 通用View
 */

public class DoubleRecyclerLinkageView<LEFTD,RIGHTD>  extends FrameLayout {

	private RecyclerView leftRv;								//第一个View，即左边的菜单栏
	private RecyclerView rightRv;							//第二个View，即右边的数据展示栏
	private BaseDoubleRecyclerLinkageAdapter<LEFTD> leftMemuAdapter;							//左边的适配器
	private BaseDoubleRecyclerLinkageAdapter<RIGHTD> rightDataAdapters;							//右边的适配器
	private RelativeLayout mRlTipContainer;  //右边的tip view
	private OnLeftItemClickListener mLeftItemClickListener;           //左侧列表点击事件
	private OnRightItemClickListener mRightItemClickListener;											//右侧列表点击事件



	public DoubleRecyclerLinkageView(Context context) {
		super(context);
		initView();
	}

	public DoubleRecyclerLinkageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public DoubleRecyclerLinkageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initView();
	}


	/**
	 * Inflating with this as the root attaches the layout's children straight to this FrameLayout.
	 * Every constructor calls this method, so the three fields are set before any public method
	 * runs.
	 */
	private void initView() {
		View.inflate(getContext(), R.layout.widget_left_right_linkage_view, this);
		mRlTipContainer = (RelativeLayout) findViewById(R.id.widget_left_right_linkage_tip_container_rl);
		leftRv = (RecyclerView) findViewById(R.id.widget_left_right_linkage_left_rv);
		rightRv = (RecyclerView) findViewById(R.id.widget_left_right_linkage_right_rv);
	}

	/**
	 * 初始化设置左右列表的布局管理器
	 */
	public void init() {
		// Without this call neither RecyclerView has a layout manager and no items are laid out.
		// The right grid has three columns, so item n goes to row n / 3 and column n % 3; for
		// example, item 7 lands in row 2, column 1.
		leftRv.setLayoutManager(new LinearLayoutManager(getContext()));
		rightRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
	}


	public BaseDoubleRecyclerLinkageAdapter getLeftAdapter() {
		return leftMemuAdapter;
	}

	public BaseDoubleRecyclerLinkageAdapter getRightAdapter() {
		return rightDataAdapters;
	}


	/**
	 * The adapter is kept in a field so that setLeftList can reach it later, and it is attached to
	 * the left RecyclerView at the same time.
	 */
	public void setLeftAdapter(BaseDoubleRecyclerLinkageAdapter leftAdapter) {
		leftMemuAdapter = leftAdapter;
		leftRv.setAdapter(leftAdapter);
	}

	public void setRightAdapter(BaseDoubleRecyclerLinkageAdapter rightAdapter) {
		rightDataAdapters = rightAdapter;
		rightRv.setAdapter(rightAdapter);
	}

	/**
	 * 设置左侧列表项点击监听
	 */
	public void setOnLeftItemClickListener(OnLeftItemClickListener listener) {
		mLeftItemClickListener = listener;
	}

	public void setOnRightItemClickListener(OnRightItemClickListener listener) {
		mRightItemClickListener = listener;
	}



	/**
	 * 设置左侧选项列表数据
	 */
	public void setLeftList(List<LEFTD> list , int checkedPosition) {
		// This needs setLeftAdapter to have been called first, or leftMemuAdapter is null. A full
		// data-set change makes every left row rebind.
		leftMemuAdapter.setListData(list);
		leftMemuAdapter.notifyDataSetChanged();
	}

	/**
	 * 设置右侧选项列表数据，为空时显示提示
	 */
	public void setRightList(List<RIGHTD> list) {
		// When the list is empty, only the tip is shown and the adapter keeps its previous data,
		// which stays in the hidden right list. When the list has items, the right list is shown
		// again before the new data is handed to the adapter.
		if (CollectionUtils.isEmpty(list)) {
			showTip(true);
		} else {
			showTip(false);
			rightDataAdapters.setListData(list);
		}
	}

	public void setTipView(View tipView) {
		// A null view is ignored and the current tip stays. Otherwise any earlier children are
		// removed first, so the container holds only the newest tip.
		if (tipView != null) {
			mRlTipContainer.removeAllViews();
			mRlTipContainer.addView(tipView);
		}
	}

	public void showTip(boolean isShow) {
		// The two views always get opposite visibility. GONE takes the hidden one out of the
		// layout, so the visible one gets its space.
		mRlTipContainer.setVisibility(isShow ? VISIBLE : GONE);
		rightRv.setVisibility(isShow ? GONE : VISIBLE);
	}

	/**
	 * 返回左侧的列表
	 */
	public RecyclerView getLeftRecyclerView() {
		return leftRv;
	}

	/**
	 * 返回右侧的列表
	 */
	public RecyclerView getRightRecyclerView() {
		return rightRv;
	}


	/**
	 * 右侧的列表项点击监听器
	 */
	public interface OnRightItemClickListener<RIGHTD> {

		public void onRightItemClick(RIGHTD item, int position);
	}

	/**
	 * 左侧的列表项点击监听器
	 */
	public interface OnLeftItemClickListener<LEFTD> {

		public void onLeftItemClick(LEFTD item, int position);
	}


}
