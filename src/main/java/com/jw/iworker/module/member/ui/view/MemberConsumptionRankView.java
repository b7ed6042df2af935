/*
 * Fills a ranking list of member consumption entries inside the container supplied by
 * BaseRankingStatisticsView. generateItemViewsAddToContainer inflates one row per entry, up to
 * maxShowNum, and numbers each entry from 1. It shows a medal image for the top three and the
 * number as text below that, and formats the amount with ErpNumberHelper. Each row is followed by
 * a thin divider from getLineView. Row clicks go to the inherited item listener with the rank and
 * the entry.
 */
package com.jw.iworker.module.member.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.module.member.model.dashboard.MemberConsumptionRankModel;
import com.jw.iworker.util.BoardDashUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.dashboardViews.BaseRankingStatisticsView;

import java.util.List;

public class MemberConsumptionRankView extends BaseRankingStatisticsView<MemberConsumptionRankModel.ConsumptionRankInfo> {
    /**
     * Caps the rows shown; 0 removes the cap.
     */
    private int maxShowNum = 5;//最大显示条目

    public MemberConsumptionRankView(Context context) {
        super(context);
    }

    public MemberConsumptionRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MemberConsumptionRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void generateItemViewsAddToContainer(LinearLayout mLlItemContainer, int type, List<MemberConsumptionRankModel.ConsumptionRankInfo> data) {
        //创建小模块
        if (data == null) {
            return;
        }

        // When fewer entries than the cap arrive, the inherited bottom link is hidden, for example
        // with a cap of 5 and 3 entries. With 5 or more entries it is left as it is.
        if (maxShowNum != 0 && data.size() < maxShowNum && mTvBottomBtnLink.getVisibility() == VISIBLE){
            mTvBottomBtnLink.setVisibility(GONE);
        }
        for (int i = 0; i < data.size(); i++) {
            //最大显示多少条，如果设置 maxShowNum = 0显示全部
            if (getMaxShowNum() != 0 && i == getMaxShowNum()) {
                return;
            }
            View mitemView = View.inflate(getContext(), R.layout.item_erp_statistics_sale_completion_ranking, null);
            //itemView控件
            TextView mTvRankNum = ((TextView) mitemView.findViewById(R.id.statistics_sales_completion_item_rank_num_tv));
            ImageView mIvRankNum = ((ImageView) mitemView.findViewById(R.id.statistics_sales_completion_item_rank_num_iv));
            TextView mTvName = ((TextView) mitemView.findViewById(R.id.statistics_sales_completion_item_name_tv));
            TextView mTvData = ((TextView) mitemView.findViewById(R.id.statistics_sales_completion_item_data_tv));
            View mLlArrowContainer = mitemView.findViewById(R.id.statistics_sales_completion_item_arrow_container);

            final MemberConsumptionRankModel.ConsumptionRankInfo consumptionRankInfo = data.get(i);
            // The 1-based rank is written back into the entry itself, so the click handler and the
            // medal check read the same value.
            consumptionRankInfo.setPosition(i+1);
            //控件设置参数

            mitemView.setPadding(ViewUtils.dip2px(10),0,ViewUtils.dip2px(10),0);
            mTvName.setText(consumptionRankInfo.getName());
            mTvData.setText(ErpNumberHelper.amountFormatParse(consumptionRankInfo.getData()));
            mTvData.setTextColor(Color.BLACK);
            //点击事件
            if (mListener != null) {
                mitemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onItemClick(consumptionRankInfo.getPosition(),consumptionRankInfo);
                    }
                });
            }
            // Clears any earlier image before choosing between text and medal.
            mIvRankNum.setImageBitmap(null);

            //大于前三显示文字
            if (consumptionRankInfo.getPosition() > 3) {
                mTvRankNum.setText(consumptionRankInfo.getPosition() + "");
                mTvRankNum.setVisibility(VISIBLE);
                mIvRankNum.setVisibility(GONE);
            } else {
                //小于前三显示排名图片
                if (BoardDashUtils.getMedalMipmapResId(consumptionRankInfo.getPosition()) > 0) {
                    mIvRankNum.setImageResource(BoardDashUtils.getMedalMipmapResId(consumptionRankInfo.getPosition()));
                }
                mIvRankNum.setVisibility(VISIBLE);
                mTvRankNum.setVisibility(GONE);
            }
            mLlItemContainer.addView(mitemView);
            mLlItemContainer.addView(getLineView());
        }

    }

    /**
     * 获取线
     * @return
     */
    public View getLineView() {
        View lineView = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lineView.setPadding(ViewUtils.dip2px(10),0,0,0);
        lineView.setLayoutParams(params);
        lineView.setBackgroundColor(Color.parseColor("#dddddd"));
        return lineView;
    }

    public int getMaxShowNum() {
        return maxShowNum;
    }

    public void setMaxShowNum(int maxShowNum) {
        this.maxShowNum = maxShowNum;
    }


}
