/*
 * Shows a ranked list of member consumption rows fetched from a dashboard statistics endpoint, and
 * opens a member dashboard for the row that is tapped. initView reads the id, id_type, date_type
 * and name extras, which later feed the title and the request parameters. Each onRefresh call
 * turns off load-more; a refresh with action 1 first empties the list, and then sendNetRequest
 * posts the parameters. The parsed rows are appended to mListData. The view holder binds each row
 * and shows a medal image for ranks 1 to 3 and a plain number for lower ranks.
 */
package com.jw.iworker.module.member.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseListActivity;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.module.member.model.dashboard.MemberConsumptionRankModel;
import com.jw.iworker.module.member.parse.MemberReportModelParse;
import com.jw.iworker.util.BoardDashUtils;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.widget.pullRecycler.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberConsumptionListActivity extends BaseListActivity<MemberConsumptionRankModel.ConsumptionRankInfo> {

    /**
     * Filter sent as "id"; it is 0 when the launching intent does not carry the extra.
     */
    private long id;
    private int idType;
    private String name;
    /**
     * Period selector sent as "date_type" and passed on unchanged to the dashboard opened from a
     * row.
     */
    private int dateType;
    private int page;
    /**
     * Optional key that is added to the request only when it is non-empty; a full refresh resets
     * it to "".
     */
    private String guid_key;
    private MemberConsumptionRankModel rankListModel;

    @Override
    protected void initView() {
        super.initView();
        this.rankListModel = new MemberConsumptionRankModel();
        Intent intent = getIntent();
        id = intent.getLongExtra("id", 0);
        idType = intent.getIntExtra("id_type", 0);
        dateType = intent.getIntExtra("date_type", 0);
        name = intent.getStringExtra("name");
        setLeftDefault();
    }

    @Override
    protected int getActivityTag() {
        return R.integer.MemberConsumptionListActivity;
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // Inflating with a null parent leaves the view without layout params, so they are set here
        // to make the row fill the list width.
        View mitemView = View.inflate(this, R.layout.item_erp_statistics_sale_completion_ranking, null);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mitemView.setLayoutParams(params);
        return new MemberConsumptionViewHolder(mitemView);
    }

    @Override
    protected String getMiddleTitleText() {
        // Falls back to the fixed ranking title when no "name" extra was passed or it was empty.
        return TextUtils.isEmpty(name) ? "消费排行榜" : name;
    }


    private void sendNetRequest() {
        Map<String, Object> param = getNetRequestParam();
        // Both the success and the error path end in onRefreshCompleted, so the pull indicator
        // stops even when the request fails.
        NetworkLayerApi.getMemberDashboardStatisticsDataForArray(param, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                List<MemberConsumptionRankModel.ConsumptionRankInfo> rankInfos = MemberReportModelParse.parseRankList(response);
                if (!CollectionUtils.isEmpty(rankInfos)){
                    // Rows are appended, not swapped in, so a fresh list depends on onRefresh
                    // clearing mListData before the request.
                    mListData.addAll(rankInfos);
                }
                // Runs even when nothing was parsed, so a list cleared by onRefresh shows as
                // empty.
                notifyDataSetChanged();
                onRefreshCompleted();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onRefreshCompleted();
            }
        });
    }

    private Map<String, Object> getNetRequestParam() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("date_type", dateType);
        params.put("id_type", idType);
        params.put("id", id);
        // A stored company id of 0, which is also the default when nothing is stored, leaves
        // "company_id" out of the request.
        long companyID = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0l);
        if (companyID > 0) {
            params.put("company_id", companyID);
        }
        params.put("module", "rank");
        // get_all is set to 1 on every request, and onRefresh never enables paging.
        params.put("get_all", 1);
        if (!TextUtils.isEmpty(guid_key)) {
            params.put("guid_key", guid_key);
        }
        return params;
    }


    @Override
    public void onRefresh(int action) {
        // Load-more stays off for every action, so rows only arrive through these refresh calls.
        getPullRecycler().enableLoadMore(false);
        // Action 1 is a full refresh: the list is cleared and shown empty at once, and guid_key is
        // reset so the request omits it. Any other action keeps the existing rows, and the
        // response is added after them.
        if (action == 1) {
            mListData.clear();
            notifyDataSetChanged();
            page = 0;
            guid_key = "";
        } else {
            page = 1;
        }
        sendNetRequest();
    }


    class MemberConsumptionViewHolder extends BaseViewHolder {
        private final TextView mTvRankNum;
        private final ImageView mIvRankNum;
        private final TextView mTvName;
        private final TextView mTvData;
        private final View mIvArrow;

        public MemberConsumptionViewHolder(View itemView) {
            super(itemView);
            mTvRankNum = (TextView) itemView.findViewById(R.id.statistics_sales_completion_item_rank_num_tv);
            mIvRankNum = (ImageView) itemView.findViewById(R.id.statistics_sales_completion_item_rank_num_iv);
            mTvName = (TextView) itemView.findViewById(R.id.statistics_sales_completion_item_name_tv);
            mTvData = (TextView) itemView.findViewById(R.id.statistics_sales_completion_item_data_tv);
            mIvArrow = itemView.findViewById(R.id.statistics_sales_completion_item_arrow_container);
        }

        @Override
        protected void onItemClick(View view, int adapterPosition) {
            MemberConsumptionRankModel.ConsumptionRankInfo rankInfo = mListData.get(adapterPosition);
            if (null != rankInfo) {
                // The analytics event name is the activity's simple class name, a dash and the
                // row's id_type.
                AppAnalyticsUtil.eventAnalytics(activity, activity.getClass().getSimpleName() + "-" + rankInfo.getId_type());
                // The row's id and id_type, plus this screen's dateType, become the extras that
                // MemberDashBoardActivity reads in its initView.
                Intent intent = new Intent(MemberConsumptionListActivity.this, MemberDashBoardActivity.class);
                intent.putExtra("id", rankInfo.getId());
                intent.putExtra("id_type", rankInfo.getId_type());
                intent.putExtra("date_type", dateType);
                startActivity(intent);
            }
        }

        @Override
        protected void onBindViewHolder(int position) {
            MemberConsumptionRankModel.ConsumptionRankInfo rankInfo = mListData.get(position);
            if (null != rankInfo) {
                // Ranks start at 1, so adapter position 0 gets rank 1. The stored rank then drives
                // setRankInfo, which replaces the number written just below for ranks above 3.
                rankInfo.setPosition(position + 1);
                itemView.setPadding(ViewUtils.dip2px(10), 0, ViewUtils.dip2px(10), 0);
                //排名名次
                mTvRankNum.setText(String.valueOf(position));
                mTvName.setText(rankInfo.getName());
                setRankInfo(rankInfo.getPosition());
                mTvData.setText(ErpNumberHelper.amountFormatParse(rankInfo.getData()));
                mTvData.setTextColor(Color.BLACK);
            }
        }

        /**
         * A rank above 3 shows its number as text, for example rank 4 shows "4". Ranks 1 to 3 hide
         * the text and show the image instead.
         */
        private void setRankInfo(int position) {
            // Holders are recycled, so the old image is cleared first; otherwise a medal rank with
            // no medal resource would keep the previous row's medal.
            mIvRankNum.setImageBitmap(null);
            if (position > 3) {
                mTvRankNum.setText(position + "");
                mTvRankNum.setVisibility(View.VISIBLE);
                mIvRankNum.setVisibility(View.GONE);
            } else {
                // The medal is applied only when getMedalMipmapResId returns a positive id. For
                // any other id the image view is still shown, but it stays empty because of the
                // earlier clear.
                if (BoardDashUtils.getMedalMipmapResId(position) > 0){
                    mIvRankNum.setImageResource(BoardDashUtils.getMedalMipmapResId(position));
                }
                mIvRankNum.setVisibility(View.VISIBLE);
                mTvRankNum.setVisibility(View.GONE);
            }
        }
    }
}
