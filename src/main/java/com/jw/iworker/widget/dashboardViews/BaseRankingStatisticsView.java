/*
 * A dashboard card holding several ranking lists that shows one at a time under a title. Tapping
 * the title opens a single-choice dialog to switch lists. The bottom link passes the shown entry
 * to the listener. setData stores the entries and rebuilds the titles, then renders.
 * refreshStatisticsView is the one path that changes the shown position: it updates the title and
 * link, notifies onRankingViewChanged, and has the subclass rebuild the rows. Subclasses supply
 * only the row building.
 */
package com.jw.iworker.widget.dashboardViews;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRankingStatisticsView<T> extends FrameLayout implements View.OnClickListener {

    protected OnRankingViewClickListener mListener;
    private RelativeLayout mFlTitleContainer;
    private TextView mTvTitle;
    private LinearLayout mLlItemContainer;
    public TextView mTvBottomBtnLink;
    private FrameLayout mTopContainer;

    private List<RankingViewInfo> mRankingViewInfos;
    /**
     * -1 means nothing has been shown yet. The value survives setData, so a new list keeps the
     * chosen entry when that index still exists.
     */
    private int mCurrentShowPosition = -1;

    /**
     * Index i holds entry i's title, so the dialog's chosen index maps straight to
     * mRankingViewInfos.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private AlertDialog alertChangeTitleDialog;
    private View mTitleBottomLine;

    public BaseRankingStatisticsView(Context context) {
        super(context);
        initView();
        initEvent();
    }

    public BaseRankingStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initEvent();
    }

    public BaseRankingStatisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initEvent();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.widget_base_ranking_staistics_view, this);
        mFlTitleContainer = (RelativeLayout) findViewById(R.id.erp_statistics_base_ranking_view_title_container_rl);
        mTvTitle = (TextView) findViewById(R.id.erp_statistics_base_ranking_view_title_tv);
        mTitleBottomLine = findViewById(R.id.statistics_base_ranking_view_title_bottom_line);
        mTopContainer = (FrameLayout) findViewById(R.id.erp_statistics_base_ranking_view_top_container_fl);
        mLlItemContainer = (LinearLayout) findViewById(R.id.erp_statistics_base_ranking_view_item_container_ll);
        mTvBottomBtnLink = (TextView) findViewById(R.id.erp_statistics_base_ranking_view_bottom_link_tv);
    }

    private void initEvent() {
        mTvBottomBtnLink.setOnClickListener(this);
        mTvTitle.setOnClickListener(this);
    }

    protected abstract void generateItemViewsAddToContainer(LinearLayout parent, int type, List<T> list);

    public void setRaningViewListener(OnRankingViewClickListener listener) {
        this.mListener = listener;
    }

    public OnRankingViewClickListener getRaningViewListener() {
        return mListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.erp_statistics_base_ranking_view_title_tv:
                popChangeTitleWindow();
                break;
            case R.id.erp_statistics_base_ranking_view_bottom_link_tv:
                // Data must be present. mCurrentShowPosition has already been set by setData's
                // refresh whenever the list was non-empty.
                if (mListener != null && mRankingViewInfos != null && mRankingViewInfos.size() > 0) {
                    RankingViewInfo rankingViewInfo = mRankingViewInfos.get(mCurrentShowPosition);
                    mListener.onBottomBtnClick(rankingViewInfo);
                }
                break;
        }
    }

    private void popChangeTitleWindow() {
        if (mRankingViewInfos == null || mRankingViewInfos.size() == 0) return;
        // The dialog is built once per setData and reused. Its items are the current mTitles, and
        // its initially checked item is the entry being shown.
        if (alertChangeTitleDialog == null) {
            alertChangeTitleDialog = new AlertDialog.Builder(getContext())
                    .setTitle(getContext().getString(R.string.erp_dashboard_change_tip))
                    .setSingleChoiceItems(mTitles.toArray(new String[0]), mCurrentShowPosition, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            refreshStatisticsView(i);
                            dialogInterface.dismiss();
                        }
                    })
                    .create();
        }
        alertChangeTitleDialog.show();
    }


    public void setData(List<RankingViewInfo> rankingViewInfoList, OnRankingViewClickListener listener) {
        // The listener is replaced even when the list is null, before the early return.
        setRaningViewListener(listener);
        if (rankingViewInfoList == null) return;
        if (mRankingViewInfos == null) {
            mRankingViewInfos = new ArrayList<>();
        }
        mTitles.clear();
        // Dropping the dialog makes popChangeTitleWindow rebuild it with the new titles and
        // checked position on the next tap.
        alertChangeTitleDialog = null;
        mRankingViewInfos = rankingViewInfoList;
        int rankingViewInfoCount = mRankingViewInfos.size();
        // For an empty list, the titles are cleared and the data emptied, but the views still show
        // the old entry. The title and link clicks then do nothing.
        if (rankingViewInfoList == null || rankingViewInfoCount <= 0) return;
        for (int i = 0; i < rankingViewInfoCount; i++) {
            RankingViewInfo conversionViewInfos1 = rankingViewInfoList.get(i);
            mTitles.add(conversionViewInfos1.title);
        }
        setTitleArrowStatus();
        // Example: if index 2 was shown and the new list has 3 entries, index 2 stays. If it has 2
        // entries, the view resets to index 0.
        refreshStatisticsView(mCurrentShowPosition != -1 && mCurrentShowPosition < rankingViewInfoCount ? mCurrentShowPosition : 0);
    }

    private void setTitleArrowStatus() {
        // With a single entry, the arrow is removed and the title is made unclickable, so the
        // switch dialog never opens with only one choice.
        if (mRankingViewInfos.size() == 1) {
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTvTitle.setClickable(false);
        } else {
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.erp_statistics_bottom_arrow, 0);
            mTvTitle.setClickable(true);
        }

    }

    private void refreshStatisticsView(int showPosition) {
        // -1 is rejected. The dialog and setData only pass indexes that lie within the current
        // list.
        if (showPosition == -1) return;
        mCurrentShowPosition = showPosition;
        RankingViewInfo rankingViewInfo = mRankingViewInfos.get(showPosition);
        // A null entry updates the position but leaves the previous title and rows on screen.
        if (rankingViewInfo == null) return;
        updateTitleAndView(rankingViewInfo);
        // The container is always cleared, so an entry with null or empty data shows no rows
        // rather than stale ones.
        mLlItemContainer.removeAllViews();
        if (rankingViewInfo.data != null && rankingViewInfo.data.size() > 0) {
            generateItemViewsAddToContainer(mLlItemContainer, rankingViewInfo.type, rankingViewInfo.data);
        }

    }

    private void updateTitleAndView(RankingViewInfo rankingViewInfo) {
        int type = rankingViewInfo.type;
        // A null title is shown as empty text.
        mTvTitle.setText(rankingViewInfo.title != null ? rankingViewInfo.title : "");
        if (rankingViewInfo != null && rankingViewInfo.isShowBottomLinkBtn) {
            mTvBottomBtnLink.setVisibility(View.VISIBLE);
        } else {
            mTvBottomBtnLink.setVisibility(View.GONE);
        }
        // The listener hears of the change after the title and link are set but before the rows
        // are rebuilt.
        if (mListener != null) {
            mListener.onRankingViewChanged(rankingViewInfo);
        }
    }

    public void setTitleBottomLineVisable(boolean visable) {
        mTitleBottomLine.setVisibility(visable ? View.VISIBLE : View.GONE);
    }


    /**
     * onItemClick is not invoked in this class and is left for subclasses' row views.
     */
    public interface OnRankingViewClickListener<T> {
        void onItemClick(int pos, T t);

        void onBottomBtnClick(RankingViewInfo rankingViewInfo);

        void onRankingViewChanged(RankingViewInfo rankingViewInfo);
    }


    /**
     * One switchable list: type is passed to generateItemViewsAddToContainer with data, so a
     * subclass can choose the row layout per entry.
     */
    public static class RankingViewInfo<T> {
        public String title;
        public List<T> data;
        public boolean isShowBottomLinkBtn;//是否显示查看更多按钮
        public int type;

        public int maxShowNum;


    }

}
