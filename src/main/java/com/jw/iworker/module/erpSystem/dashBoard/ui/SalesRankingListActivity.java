/*
 * Loads a paged sales ranking from the ERP dashboard endpoint, filtered by the id, id type, date
 * type and ranking type passed in the launching intent. data_type 1 ranks by completion rate and 2
 * by actual sales amount; this value picks both the title and how each row is drawn. Each
 * non-empty response appends rows and advances the page, and tapping a row opens DashBoardActivity
 * for that row's id with the same date filter.
 */
package com.jw.iworker.module.erpSystem.dashBoard.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpSalesRankingInfo;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpSalesRankingListResponseInfo;
import com.jw.iworker.module.erpSystem.dashBoard.parse.SalesRankingInfoListParse;
import com.jw.iworker.module.erpSystem.dashBoard.view.SalesCompletionRankingItemView;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * 销售排行
 */

public class SalesRankingListActivity extends BaseListActivity<ErpSalesRankingInfo.SalesRankingItemInfo> {
    /**
     * page is the 1-based start_index sent with the next request; it advances only after a
     * non-empty reply.
     */
    private int pageSize = 10;
    private int page = 1;
    //排行榜类型 1 ：销售额完成率排行 2 ：实际销售额排行
    private int dataType;
    private int id;
    private int idType;
    private int dateType;//时间筛选
    private long pages;

    @Override
    protected void initView() {
        // Extras are read before super.initView() so the filters, including the dataType used by
        // the title, are already set when the base setup runs.
        id = getIntent().getIntExtra("id", 0);
        idType = getIntent().getIntExtra("id_type", 0);
        dateType = getIntent().getIntExtra("date_type",0);
        dataType = getIntent().getIntExtra("data_type", 0);
        super.initView();
    }

    @Override
    protected int getActivityTag() {
        return R.integer.RankingListActivity;
    }

    @Override
    protected int getListDataCount() {
        return mListData.size();
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View view = new SalesCompletionRankingItemView(SalesRankingListActivity.this);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = ViewUtils.dip2px(this, 5.0f);
        view.setLayoutParams(layoutParams);
        RankingViewHolder viewHolder = new RankingViewHolder(view);
        return viewHolder;
    }

    @Override
    protected String getMiddleTitleText() {
        String title = "";
        // The title is set for data_type 1 or 2; any other value leaves it empty.
        if (dataType == 1) {
            //销售完成率
            title = getString(R.string.erp_dashboard_ranking_type_sale_completion_rate);
        }
        if (dataType == 2) {
            //销售额
            title = getString(R.string.erp_dashboard_ranking_type_sales_volume);
        }

        return title;
    }

    @Override
    public void onRefresh(int action) {
        // Action 1 resets to page 1 with an empty list; any other action asks for the next page.
        if (action == 1) {
            mListData.clear();
            notifyDataSetChanged();
            page = 1;
            enableLoadMore(true);
        }
        Map<String, Object> params = getRequestParamsMap();
        NetworkLayerApi.getErpDashboardSaleRankingList(
                params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        ErpSalesRankingListResponseInfo salesRankingListResponseInfo = new SalesRankingInfoListParse().parse(response);
                        // A null parse or an empty page adds nothing and leaves page unchanged, so
                        // the next load-more asks for the same start_index; after pages 1 and 2
                        // load, page is 3.
                        if (salesRankingListResponseInfo != null && salesRankingListResponseInfo.getRows() != null && salesRankingListResponseInfo.getRows().size() > 0) {
                            mListData.addAll(salesRankingListResponseInfo.getRows());
                            notifyDataSetChanged();
                            page++;
                            pages = salesRankingListResponseInfo.getPages();
                        }
                        // Called on success whether or not rows came back, and also on error
                        // below, so the refresh indicator always ends.
                        onRefreshCompleted();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onRefreshCompleted();
                    }
                }
        );
    }

    public Map<String, Object> getRequestParamsMap() {
        Map<String, Object> params = new HashMap<>();
        // Each filter is sent only when positive, so a 0 from a missing extra omits its key.
        if (id > 0) {
            params.put("id", id);
        }
        if (dateType > 0) {
            params.put("date_type",dateType);
        }
        if (dataType > 0) {
            params.put("data_type",dataType);
        }
        if (idType > 0) {
            params.put("id_type", idType);
        }
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
        params.put("page_size",pageSize);
        params.put("start_index",page);
        return params;
    }

    @Override
    protected RecyclerView.ItemDecoration addItemDecoration() {
        // Returning null gives no divider; rows are spaced by the 5dp bottom margin set in
        // onCreateItemViewHolder.
        return null;
    }


    class RankingViewHolder extends BaseViewHolder {
        private SalesCompletionRankingItemView view;

        public RankingViewHolder(View itemView) {
            super(itemView);
            view = (SalesCompletionRankingItemView) itemView;
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
            // Passes the row's own id and id type, with this screen's date filter, so the
            // dashboard opens for that entry over the same period.
            ErpSalesRankingInfo.SalesRankingItemInfo itemInfo = mListData.get(adapterPosition);
            int id = itemInfo.getId();
            int typeId = itemInfo.getId_type();
            Intent intent = new Intent(SalesRankingListActivity.this, DashBoardActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("id_type", typeId);
            intent.putExtra("date_type",dateType);
            startActivity(intent);
        }

        @Override
        protected void onBindViewHolder(int position) {
            ErpSalesRankingInfo.SalesRankingItemInfo itemInfo = mListData.get(position);
            // Rank is the 1-based list position; rankType is 1 only for data_type 1 and 2
            // otherwise, so a missing data_type (0) draws rows as the sales-amount ranking.
            itemInfo.setPosition(position + 1);
            int rankType = dataType == 1 ? 1 : 2;
            view.setData(itemInfo, rankType);
            resetClickCallback();
        }
    }
}
