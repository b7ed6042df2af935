/*
 * Shows category sales-ratio details: initView places a CategorySaleRatioStatisticsView inside the
 * layout's ScrollView, and initData reads the intent extras, hands the serialized
 * ErpCategorySaleRatioInfo to that view and switches the view to the page given by
 * currentSelectIndex. initData uses the view created in initView, so initView has to run first. Of
 * the listener callbacks, only the title update does anything.
 */
package com.jw.iworker.module.erpSystem.dashBoard.ui;

import android.content.Intent;
import android.widget.ScrollView;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpCategorySaleRatioInfo;
import com.jw.iworker.module.erpSystem.dashBoard.view.CategorySaleRatioStatisticsView;

/**
 * 类别销售占比数据详情
 *
 */
public class CategorySaleRatioDetailActivity extends BaseActivity {
	/**
	 * 类别销售占比数据的传参键
	 */
	public static final String CATEGORY_SALE_RATIO_DATA_LIST = "category_sale_ratio_data_list";
	private CategorySaleRatioStatisticsView categorySaleRatioStatisticsView;
	private ScrollView mSlMainContainer;
	//额外的参数
	private int dateType;
	private int id;
	private int idType;
	private int index;

	@Override
	protected int getActivityTag() {
		return R.integer.CategorySaleRatioDetailActivity;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.act_erp_statistics_category_sale_radio_detail;
	}

	@Override
	protected void initView() {
		setLeftDefault();
		setText(getString(R.string.erp_dashboard_sales_ratio_analysis));
		mSlMainContainer = (ScrollView) findViewById(R.id.sl_main_container);
		categorySaleRatioStatisticsView = new CategorySaleRatioStatisticsView(this);
		mSlMainContainer.addView(categorySaleRatioStatisticsView);

	}

	@Override
	protected void initEvent() {

	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		// Each extra falls back to 0 when the caller did not put it in the intent.
		dateType = intent.getIntExtra("date_type", 0);
		id = intent.getIntExtra("store_id", 0);
		idType = intent.getIntExtra("id_type", 0);
		index = intent.getIntExtra("currentSelectIndex", 0);
		// getSerializableExtra returns null when nothing was stored under this key, and that null
		// is passed on to setData as is.
		ErpCategorySaleRatioInfo infos = (ErpCategorySaleRatioInfo) intent.getSerializableExtra(CATEGORY_SALE_RATIO_DATA_LIST);
		categorySaleRatioStatisticsView.setData(infos, true, new CategorySaleRatioStatisticsView.OnCategorySaleRatioClickListener() {

			@Override
			public void onPieChartClick(int dataType) {

			}

			@Override
			public void onLookAllDataBtnClick(int mCurrentShowPosition) {

			}

			@Override
			public void onTitleUpdate(String time) {
				// A null time shows an empty title instead of passing null to setText.
				setText(time == null ? "" : time);
			}

			@Override
			public void onItemClick(ErpCategorySaleRatioInfo.ErpCategorySaleRatioItemInfo info) {

			}

		});
		// Runs after setData; with no currentSelectIndex extra the view is switched to index 0.
		categorySaleRatioStatisticsView.changeStatisticsView(index);
	}
}
