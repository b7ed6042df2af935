/*
 * Pages through a ranking of best-selling goods from the ERP dashboard endpoint, with two fixed
 * tabs switching the ranking between sales quantity (data_type 3) and sales amount (data_type 2).
 * Filters for store, date and id type come from the launching intent and are sent only when
 * positive. Every tab switch resets paging and bumps a generation counter, and each response is
 * dropped unless its captured generation still matches, so a late reply for the old tab cannot mix
 * into the new list. Rows are ranked by their list position, with medal images for the top three.
 */
package com.jw.iworker.module.erpSystem.dashBoard.ui;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpPopularGoodInfo;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpPopularGoodListResponseInfo;
import com.jw.iworker.module.erpSystem.dashBoard.parse.PopularGoodListParse;
import com.jw.iworker.util.BoardDashUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 爆款
 */
public class PopularGoodsRankingListActivity extends BaseListActivity<ErpPopularGoodInfo> implements TabLayout.OnTabSelectedListener {
    private int dateType;
    private int dataType;
    /**
     * Total page count and last loaded page, both copied from each response; page 0 means nothing
     * is loaded yet, and the next request asks for page + 1.
     */
    private long pages;
    private int page;
    /**
     * Incremented on each reset and captured by each request, so responses to requests made before
     * a newer reset can be recognised and discarded.
     */
    private int refreshGeneration;
    private int storeId;
    private int idType;
    private TabLayout.Tab saleNumTab;
    private TabLayout.Tab saleVolumeTab;
    private TabLayout tabLayout;

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        dataType = intent.getIntExtra("data_type", 0);
        dateType = intent.getIntExtra("date_type",0);
        storeId = intent.getIntExtra("store_id",0);
        idType = intent.getIntExtra("id_type",0);
        // Pull-to-refresh is off; loads come only from tab selection and the base class's
        // load-more.
        mPullRecycler.enablePullToRefresh(false);
    }

    @Override
    protected int getActivityTag() {
        return R.integer.PopularGoodsRankingListActivity;
    }

    @Override
    protected int getListDataCount() {
        return mListData.size();
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = View.inflate(PopularGoodsRankingListActivity.this, R.layout.item_erp_statistics_popular_good, null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = ViewUtils.dip2px(this, 5.0f);
        view.setLayoutParams(layoutParams);
        return new PopularGoodViewHolder(view);
    }

    @Override
    protected String getMiddleTitleText() {
        return getString(R.string.erp_dashboard_popular_goods_ranking_list);
    }

    @Override
    public void onRefresh(int action) {
        // Action 1 is a fresh load: the generation is bumped, paging returns to page 0 and the
        // list is emptied before the request.
        if (action == 1) {
            refreshGeneration++;
            page = 0;
            mListData.clear();
            notifyDataSetChanged();
            enableLoadMore(true);
        }
        // Once the stored page exceeds the stored total, requests stop and load-more is disabled;
        // after a reset page is 0, so with a non-negative total the first request always goes out.
        if (page > pages) {
            enableLoadMore(false);
        } else {
            Map<String, Object> params = getRequestParamsMap();
            final int generation = refreshGeneration;
            NetworkLayerApi.getErpDashboardPopularGoodList(
                    params, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // A reply from an earlier generation belongs to a previous tab or
                            // reset and is ignored without touching the list or the refresh state.
                            if (generation != refreshGeneration) {
                                return;
                            }
                            ErpPopularGoodListResponseInfo infoListResponseInfo = new PopularGoodListParse().parse(response);
                            mListData.addAll(infoListResponseInfo.getRows());
                            notifyDataSetChanged();
                            onRefreshCompleted();
                            // For example, a reply reporting page 2 makes the next load-more send
                            // start_index 3.
                            page = infoListResponseInfo.getPage();
                            pages = infoListResponseInfo.getPages();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On error the list, page and total are left unchanged, so the next
                            // load asks for the same page again.
                            onRefreshCompleted();
                        }
                    }
            );
        }
    }

    @Override
    protected void initData() {
        // The list must exist before any onRefresh call, since a reset clears it.
        mListData = new ArrayList<>();
        if (dataType == 3) {
            // The first tab added is already selected, so select() on it does not reach
            // onTabSelected and the first load is started directly; selecting the second tab for
            // data_type 2 does fire onTabSelected, which loads. Any other data_type selects
            // nothing and loads nothing here.
            saleNumTab.select();
            onRefresh(1);
        } else if (dataType == 2) {
            saleVolumeTab.select();
        }
    }

    @NonNull
    private Map<String, Object> getRequestParamsMap() {
        Map<String, Object> params = new HashMap<>();
        // A filter that is 0, as from a missing extra, omits its key from the request.
        if (storeId > 0) {
            params.put("id", storeId);
        }
        if (dateType > 0) {
            params.put("date_type",dateType);
        }
        if (dataType > 0) {
            params.put("data_type", dataType);
        }
        if (idType > 0) {
            params.put("id_type", idType);
        }
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        params.put("page_size",10);
        // start_index is one past the last loaded page, so right after a reset (page 0) it asks
        // for page 1.
        params.put("start_index",page + 1);
        return params;
    }

    @Override
    protected View addFixedHeadView() {
        tabLayout = new TabLayout(this);
        saleNumTab = tabLayout.newTab();
        saleNumTab.setText(getString(R.string.erp_dashboard_sales_num_ranking_list));
        saleVolumeTab = tabLayout.newTab();
        saleVolumeTab.setText(getString(R.string.erp_dashboard_sales_volume_ranking_list));
        tabLayout.addTab(saleNumTab);
        tabLayout.addTab(saleVolumeTab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The listener is set after both tabs are added, so adding them fires no selection
        // callback.
        tabLayout.setOnTabSelectedListener(this);
        tabLayout.setBackgroundColor(Color.parseColor("#f1f1f1"));
        tabLayout.setTabTextColors(Color.parseColor("#666666"),Color.parseColor("#5785BE"));
        return tabLayout;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 is the quantity tab (data_type 3) and position 1 the amount tab (data_type
        // 2); either one resets and reloads, while reselecting a tab does nothing.
        int position = tab.getPosition();
        switch (position) {
            case 0:
                dataType = 3;
                onRefresh(1);
                break;
            case 1:
                dataType = 2;
                onRefresh(1);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    class PopularGoodViewHolder extends BaseViewHolder {
        private TextView mTvRankNum;
        private final ImageView mIvRankNum;
        private ImageView mIvGoodPic;
        private TextView mTvGoodName;
        private TextView mTvSalesVolume;
        private TextView mTvSalesRate;

        public PopularGoodViewHolder(View itemView) {
            super(itemView);
            mTvRankNum = (TextView) itemView.findViewById(R.id.erp_statistics_popular_good_rank_num_tv);
            mIvRankNum = (ImageView) itemView.findViewById(R.id.erp_statistics_popular_good_rank_num_iv);
            mIvGoodPic = (ImageView) itemView.findViewById(R.id.erp_statistics_popular_good_pic_iv);
            mTvGoodName = (TextView) itemView.findViewById(R.id.erp_statistics_popular_good_name_tv);
            mTvSalesVolume = (TextView) itemView.findViewById(R.id.erp_statistics_popular_good_sales_volume_tv);
            mTvSalesRate = (TextView) itemView.findViewById(R.id.erp_statistics_popular_good_sales_rate_tv);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {

        }

        @Override
        protected void onBindViewHolder(int position) {
            ErpPopularGoodInfo erpPopularGoodInfo = mListData.get(position);
            // The rank is the 1-based list position, written back into the item before it is
            // shown.
            erpPopularGoodInfo.setPosition(position + 1);
            setRankInfo(erpPopularGoodInfo.getPosition());
            // Cleared first so a recycled row does not show the previous item's picture while
            // Glide loads the new one.
            mIvGoodPic.setImageBitmap(null);
            Glide.with(PopularGoodsRankingListActivity.this).load(erpPopularGoodInfo.getImg_url()).into(mIvGoodPic);
            mTvGoodName.setText(erpPopularGoodInfo.getSku_name());
            mTvSalesVolume.setText(ErpNumberHelper.amountFormatParse(erpPopularGoodInfo.getData()));
            mTvSalesRate.setText(ErpNumberHelper.getFloatPercentString(erpPopularGoodInfo.getPercent_data(),2,"%"));
            // The label prefix follows the current tab: data_type 3 gives the quantity label and 2
            // the amount label, followed by the formatted value; the proportion uses two decimals
            // with a "%" suffix.
            mTvSalesVolume.setText(getSalesDataName(dataType) + ErpNumberHelper.amountFormatParse(erpPopularGoodInfo.getData()));
            mTvSalesRate.setText(getString(R.string.erp_dashboard_popular_good_sale_proportion) + "：" + ErpNumberHelper.getFloatPercentString(erpPopularGoodInfo.getPercent_data(),2,"%"));
        }

        private void setRankInfo(int position) {
            // Cleared first so a recycled row does not keep an earlier medal.
            mIvRankNum.setImageBitmap(null);
            // Ranks above 3 show as text; ranks 1 to 3 show the medal image, set only when a
            // positive resource id comes back, e.g. rank 2 shows its medal and hides the number.
            if (position > 3) {
                mTvRankNum.setText("" + position);
                mTvRankNum.setVisibility(View.VISIBLE);
                mIvRankNum.setVisibility(View.GONE);
            } else {
                //排名前三
                if (BoardDashUtils.getMedalMipmapResId(position) > 0) {
                    mIvRankNum.setImageResource(BoardDashUtils.getMedalMipmapResId(position));
                }
                mIvRankNum.setVisibility(View.VISIBLE);
                mTvRankNum.setVisibility(View.GONE);
            }
        }

        private String getSalesDataName(int dataType) {
            // Any data_type other than 2 or 3 yields an empty prefix.
            String dataStr = "";
            switch (dataType) {
                case 2:
                    //销售总额
                    dataStr = getString(R.string.erp_dashboart_sales_volume) + "：";
                    break;
                case 3:
                    //销售数量
                    dataStr = getString(R.string.erp_dashboart_sales_nums) + "：";
                    break;
            }
            return dataStr;
        }
    }
}
