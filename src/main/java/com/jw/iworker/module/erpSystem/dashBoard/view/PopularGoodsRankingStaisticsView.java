/*
 * Fills the container supplied by BaseRankingStatisticsView with one inflated row per popular
 * good, showing its rank, picture, name, a sales figure labelled by type and its share as a
 * percentage. Rows are built fresh on each call and appended, so emptying the container is left to
 * the caller. Ranks come from list order and are written back into each model with setPosition.
 */
package com.jw.iworker.module.erpSystem.dashBoard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpPopularGoodInfo;
import com.jw.iworker.util.BoardDashUtils;
import com.jw.iworker.widget.dashboardViews.BaseRankingStatisticsView;

import java.util.List;

/**
 * erp首页，热销商品排行统计视图计数
 */
public class PopularGoodsRankingStaisticsView extends BaseRankingStatisticsView<ErpPopularGoodInfo> {

    public PopularGoodsRankingStaisticsView(Context context) {
        super(context);
    }

    public PopularGoodsRankingStaisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopularGoodsRankingStaisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void generateItemViewsAddToContainer(LinearLayout mLlItemContainer, int type, List<ErpPopularGoodInfo> data) {
        // Null or empty data adds nothing to the container.
        if(data != null && data.size() > 0){
            for(int i=0; i < data.size(); i++){
                View popularItemView = View.inflate(getContext(), R.layout.item_erp_statistics_popular_good, null);
                TextView mTvRankNum = (TextView) popularItemView.findViewById(R.id.erp_statistics_popular_good_rank_num_tv);
                ImageView mIvRankNum = (ImageView) popularItemView.findViewById(R.id.erp_statistics_popular_good_rank_num_iv);
                ImageView mIvGoodPic = (ImageView) popularItemView.findViewById(R.id.erp_statistics_popular_good_pic_iv);
                TextView mTvGoodName = (TextView) popularItemView.findViewById(R.id.erp_statistics_popular_good_name_tv);
                TextView mTvSalesVolume = (TextView) popularItemView.findViewById(R.id.erp_statistics_popular_good_sales_volume_tv);
                TextView mTvSalesRate = (TextView) popularItemView.findViewById(R.id.erp_statistics_popular_good_sales_rate_tv);
                final ErpPopularGoodInfo erpPopularGoodInfo = data.get(i);
                // Ranks are 1-based: the first good gets position 1, which setRankInfo turns into
                // a medal.
                erpPopularGoodInfo.setPosition(i+1);
                setRankInfo(erpPopularGoodInfo.getPosition(), mTvRankNum, mIvRankNum);
                // Clearing the bitmap first keeps the picture empty until Glide delivers the
                // image.
                mIvGoodPic.setImageBitmap(null);
                Glide.with(getContext()).load(erpPopularGoodInfo.getImg_url()).into(mIvGoodPic);
                mTvGoodName.setText(erpPopularGoodInfo.getSku_name());
                mTvSalesVolume.setText(getSalesDataName(type)+ ErpNumberHelper.amountFormatParse(erpPopularGoodInfo.getData()));
                // The share is shown with two decimals and a trailing percent sign after the
                // localized label and a full-width colon.
                mTvSalesRate.setText(getContext().getString(R.string.erp_dashboard_popular_good_sale_proportion)+"："+ErpNumberHelper.getFloatPercentString(erpPopularGoodInfo.getPercent_data(), 2, "%"));
                popularItemView.setClickable(true);
                // The listener is checked when the row is built and again on click, so a row built
                // without a listener never becomes clickable through it, while a row built with
                // one reaches whichever listener is current at click time.
                if(getRaningViewListener() != null){
                    final int position = i;
                    popularItemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(getRaningViewListener() != null){
                                getRaningViewListener().onItemClick(position, erpPopularGoodInfo);
                            }
                        }
                    });
                }
                mLlItemContainer.addView(popularItemView);
            }
        }
    }

    /**
     * Type 3 picks the sales-count label and type 2 the sales-amount label, each followed by a
     * full-width colon; any other type gives no label, leaving just the number.
     */
    private String getSalesDataName(int type){
        return type == 3 ? getContext().getString(R.string.erp_dashboart_sales_nums) +"：" : (type == 2 ? getContext().getString(R.string.erp_dashboart_sales_volume)+"：" : "");
    }

    /**
     * Ranks above 3 show as text; ranks 1 to 3 show a medal image, and when no medal resource id
     * above 0 is returned the image stays empty but visible.
     */
    private void setRankInfo(int position, TextView tvRankingNum, ImageView ivRankingNum){
        ivRankingNum.setImageBitmap(null);
        if(position > 3){
            tvRankingNum.setText(""+position);
            tvRankingNum.setVisibility(VISIBLE);
            ivRankingNum.setVisibility(GONE);
        }else{
            if(BoardDashUtils.getMedalMipmapResId(position) > 0){
                ivRankingNum.setImageResource(BoardDashUtils.getMedalMipmapResId(position));
            }
            ivRankingNum.setVisibility(VISIBLE);
            tvRankingNum.setVisibility(GONE);
        }
    }
}
