/*
 * Shows up to two sales rankings, completion rate and sales amount, one at a time with at most
 * five rows each. setData fills three parallel lists, mErpSalesRankingInfos, mTitles and mTypes,
 * where index i of each describes the same ranking, and refreshStatisticsView draws the ranking at
 * a chosen index. Clicking the title opens a single-choice dialog that switches the index, and the
 * all-ranking link reports the type of the ranking on screen to the listener, which also receives
 * row clicks through each SalesCompletionRankingItemView.
 */
package com.jw.iworker.module.erpSystem.dashBoard.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpSalesRankingInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售完成率排行视图
 */
public class SalesCompletionRankingStatisticsView extends FrameLayout implements View.OnClickListener{

    private View mFlTitleContainer;
    private TextView mTvTitle;
    private LinearLayout mLlItemListContainer;
    private TextView mTvAllRankingLink;

    private List<List<ErpSalesRankingInfo.SalesRankingItemInfo>> mErpSalesRankingInfos;
    /**
     * Index into the three parallel lists of the ranking on screen; -1 when none is shown.
     */
    private int mCurrentShowPosition = -1;
    private RankingClickListener mCallback;
    private List<String> mTitles = new ArrayList<>();
    /**
     * Type per ranking: 1 for completion rate, 2 for sales amount; onAllRankingClick receives this
     * value.
     */
    private List<Integer> mTypes = new ArrayList<Integer>();

    public SalesCompletionRankingStatisticsView(Context context) {
        this(context, null);
    }

    public SalesCompletionRankingStatisticsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SalesCompletionRankingStatisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initEvent();
    }


    private void initView(){
        View view = View.inflate(getContext(), R.layout.erp_statistics_sales_completion_ranking_view, null);
        mFlTitleContainer = view.findViewById(R.id.erp_statistics_sales_completion_ranking_title_container_rl);
        mTvTitle = (TextView)view.findViewById(R.id.erp_statistics_sales_completion_ranking_title_tv);
        mLlItemListContainer = (LinearLayout)view.findViewById(R.id.erp_statistics_sales_completion_ranking_item_container_ll);
        mTvAllRankingLink = (TextView) view.findViewById(R.id.erp_statistics_sales_completion_ranking_all_ranking_tv);
        addView(view);
    }

    /**
     * Both the title and the all-ranking link go to onClick, which tells them apart by view id.
     */
    private void initEvent(){
        mTvTitle.setOnClickListener(this);
        mTvAllRankingLink.setOnClickListener(this);
    }

    /**
     * 设置统计视图数据
     * @param rankingInfo
     */
    public void setData(ErpSalesRankingInfo rankingInfo){
        // A non-null rankingInfo replaces all three lists, so a second setData starts afresh.
        if (mErpSalesRankingInfos == null){
            mErpSalesRankingInfos = new ArrayList<>();
        }
        // A null rankingInfo keeps the current content on screen.
        if(rankingInfo != null){
            mErpSalesRankingInfos.clear();
            mTitles.clear();
            mTypes.clear();
            // An open dialog still lists the old titles, so it is closed before the lists change.
            if(alertChangeTitleDialog != null && alertChangeTitleDialog.isShowing()){
                alertChangeTitleDialog.dismiss();
            }
            alertChangeTitleDialog = null;
            // Null or empty lists are skipped, so the completion-rate ranking, when present, sits
            // at index 0 and the sales-amount ranking follows it.
            if(rankingInfo.getSale_WCL() != null && rankingInfo.getSale_WCL().size() > 0){
                mErpSalesRankingInfos.add(rankingInfo.getSale_WCL());
                mTitles.add(getContext().getString(R.string.erp_dashboard_ranking_type_sale_completion_rate));
                mTypes.add(1);
            }
            if(rankingInfo.getSale_XSE() != null && rankingInfo.getSale_XSE().size() > 0){
                mErpSalesRankingInfos.add(rankingInfo.getSale_XSE());
                mTitles.add(getContext().getString(R.string.erp_dashboard_ranking_type_sales_volume));
                mTypes.add(2);
            }

            // With a single ranking there is nothing to switch to, so the title stops responding
            // and loses its drawable.
            if(mErpSalesRankingInfos.size() == 1){
                mTvTitle.setClickable(false);
                mTvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
            }else{
                mTvTitle.setClickable(true);
            }

            // With no ranking left, the rows are cleared and the link hidden so nothing from the
            // previous data stays on screen.
            if(mErpSalesRankingInfos.size() != 0){
                refreshStatisticsView(0);
            }else{
                mCurrentShowPosition = -1;
                mLlItemListContainer.removeAllViews();
                mTvAllRankingLink.setVisibility(View.GONE);
            }
        }
    }

    /**
     * currentShowIndex must be valid for all three lists; it is stored before drawing so onClick
     * knows which type to report.
     */
    private void refreshStatisticsView(int currentShowIndex){
        if(currentShowIndex == -1){
            return;
        }
        mCurrentShowPosition = currentShowIndex;
        List<ErpSalesRankingInfo.SalesRankingItemInfo> itemInfos = mErpSalesRankingInfos.get(currentShowIndex);
        if(itemInfos == null){
            return;
        }
        mTvTitle.setText(mTitles.get(currentShowIndex));
        int type = mTypes.get(mCurrentShowPosition);
        mLlItemListContainer.removeAllViews();
        // An empty ranking leaves the title updated, the rows cleared and the link as it was.
        if(itemInfos.size() > 0){
            // The link appears from five entries up and the loop stops at five rows: 8 entries
            // show 5 rows plus the link, 4 entries show 4 rows and no link.
            if(itemInfos.size() < 5){
                mTvAllRankingLink.setVisibility(View.GONE);
            }else{
                mTvAllRankingLink.setVisibility(View.VISIBLE);
            }

            for(int i =0; i < itemInfos.size(); i++){
                if(i == 5){
                    break;
                }
                SalesCompletionRankingItemView itemView = new SalesCompletionRankingItemView(getContext());
                // Rows forward clicks only if a listener was set before this refresh; a listener
                // set later takes effect at the next refresh.
                if(mCallback != null){
                    itemView.setClickable(true);
                    itemView.setOnRankingItemClickCallback(new SalesCompletionRankingItemView.OnRankingItemClickListener() {
                        @Override
                        public void onRankingClick(ErpSalesRankingInfo.SalesRankingItemInfo rankingItemInfo) {
                            mCallback.onRankingItemClick(rankingItemInfo);
                        }
                    });
                }
                ErpSalesRankingInfo.SalesRankingItemInfo info = itemInfos.get(i);
                // Writes the 1-based rank back into the model, which the row view uses to pick a
                // medal or a number.
                info.setPosition(i + 1);
                // Type 1 rows get a completion bar and percent text; any other type gets a divider
                // line and an amount.
                itemView.setData(info, type == 1 ? SalesCompletionRankingItemView.BOTTOM_TYPE_FOR_STATUS_BAR :
                        SalesCompletionRankingItemView.BOTTOM_TYPE_FOR_LINE);
                mLlItemListContainer.addView(itemView);
            }
        }
    }

    public void setRankingClickListener(RankingClickListener listener){
        this.mCallback = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.erp_statistics_sales_completion_ranking_title_tv:
                popChangeTitleWindow();
                break;
            case R.id.erp_statistics_sales_completion_ranking_all_ranking_tv:
                if(mCallback != null){
                    mCallback.onAllRankingClick(mTypes.get(mCurrentShowPosition));
                }
                break;
        }
    }
    private Dialog alertChangeTitleDialog;
    private void popChangeTitleWindow(){
        // The dialog is built once, and its choices are copied from mTitles at that moment. setData
        // drops it, so the next open rebuilds it from the current titles.
        if(alertChangeTitleDialog == null || mTitles.isEmpty()){
            alertChangeTitleDialog = new AlertDialog.Builder(getContext())
                    .setTitle("切换")
                    .setSingleChoiceItems(mTitles.toArray(new String[]{}), 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            refreshStatisticsView(which);
                            dialog.dismiss();
                        }
                    })
                    .create();
        }
        alertChangeTitleDialog.show();
    }

    /**
     * Implemented by the host: a row click passes that row's model, and the all-ranking link
     * passes the type of the ranking on screen.
     */
    public interface RankingClickListener{
        void onRankingItemClick(ErpSalesRankingInfo.SalesRankingItemInfo itemInfo);
        void onAllRankingClick(int type);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A dialog still showing after the view leaves its window would outlive it, so it is
        // closed and dropped here.
        if(alertChangeTitleDialog != null && alertChangeTitleDialog.isShowing()){
            alertChangeTitleDialog.dismiss();
            alertChangeTitleDialog = null;
        }
    }
}
