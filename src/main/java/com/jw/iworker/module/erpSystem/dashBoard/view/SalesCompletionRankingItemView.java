/*
 * Draws one row of a sales ranking: the rank as a medal for the top three or as a number
 * otherwise, a name, a value, and beneath them either a bar scaled to a completion rate or a thin
 * divider line. initView builds a vertical stack of the inflated row and an empty bottom
 * FrameLayout once, and every setData clears and refills that bottom container. Clicks reach the
 * callback only if it was set before setData.
 */
package com.jw.iworker.module.erpSystem.dashBoard.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpSalesRankingInfo;
import com.jw.iworker.util.BoardDashUtils;
import com.jw.iworker.util.ViewUtils;

/**
 * 销售完成率排行项
 */
public class SalesCompletionRankingItemView extends LinearLayout {

    /**
     * Values for setData's bottomViewType: the bottom part checks only for BOTTOM_TYPE_FOR_LINE,
     * while the value text checks only for BOTTOM_TYPE_FOR_STATUS_BAR.
     */
    public final static int BOTTOM_TYPE_FOR_STATUS_BAR = 1;
    public final static int BOTTOM_TYPE_FOR_LINE = 2;
    private View mitemView;
    private View mIvArrow;
    private TextView mTvRankNum;
    private ImageView mIvRankNum;
    private TextView mTvName;
    private FrameLayout mFlBottomStatusBarContainer;
    private TextView mTvData;
    private FrameLayout mBottomContainer;

    /**
     * {"#45bf7b", "#4a90e2", "#e24418"};
     */
    private String[] rateTextColor = {"#45bf7b", "#4a90e2", "#e24418"};
    private int mBottomViewType;
    private OnRankingItemClickListener callback;
    /**
     * Horizontal padding in dp, converted to pixels and applied to both the row and the bottom
     * container so the bar lines up with the text.
     */
    private int leftAndRightPadding = 14;

    public SalesCompletionRankingItemView(Context context) {
        super(context);
        initView();
    }

    public SalesCompletionRankingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SalesCompletionRankingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        setOrientation(VERTICAL);
        mitemView = View.inflate(getContext(), R.layout.item_erp_statistics_sale_completion_ranking, null);
        mTvRankNum= (TextView)mitemView.findViewById(R.id.statistics_sales_completion_item_rank_num_tv);
        mIvRankNum= (ImageView) mitemView.findViewById(R.id.statistics_sales_completion_item_rank_num_iv);
        mTvName = (TextView)mitemView.findViewById(R.id.statistics_sales_completion_item_name_tv);
        mTvData = (TextView)mitemView.findViewById(R.id.statistics_sales_completion_item_data_tv);
        mIvArrow = mitemView.findViewById(R.id.statistics_sales_completion_item_arrow_container);
        mitemView.setPadding(ViewUtils.dip2px(getContext(), leftAndRightPadding), 0,ViewUtils.dip2px(getContext(), leftAndRightPadding) , 0);
        addView(mitemView);

        mBottomContainer = new FrameLayout(getContext());
        mBottomContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBottomContainer.setPadding(ViewUtils.dip2px(getContext(), leftAndRightPadding),0,ViewUtils.dip2px(getContext(), leftAndRightPadding),0);
        addView(mBottomContainer);
    }

    /**
     *
     * @param rankingItemInfo
     * @param bottomViewType  1:{@link #BOTTOM_TYPE_FOR_STATUS_BAR},2:{@link #BOTTOM_TYPE_FOR_LINE}
     */
    public void setData(final ErpSalesRankingInfo.SalesRankingItemInfo rankingItemInfo, int bottomViewType){
        // Stored before setRateText, which reads it to choose between percent and amount format.
        mBottomViewType = bottomViewType;
        // Cleared first because a reused view may still show an earlier medal.
        mIvRankNum.setImageBitmap(null);
        if(rankingItemInfo.getPosition() <= 3){
            mTvRankNum.setVisibility(GONE);
            mIvRankNum.setVisibility(VISIBLE);
            int medalMipmapResId = BoardDashUtils.getMedalMipmapResId(rankingItemInfo.getPosition());
            mIvRankNum.setImageResource(medalMipmapResId);
        }else{
            mTvRankNum.setVisibility(VISIBLE);
            mIvRankNum.setVisibility(GONE);
            mTvRankNum.setText(rankingItemInfo.getPosition()+"");
        }
        mTvName.setText(rankingItemInfo.getName());
        setRateText(rankingItemInfo.getData(), rankingItemInfo.getPosition());

        // Dropping the old bar or line keeps repeated setData calls from stacking bottom views.
        mBottomContainer.removeAllViews();
        if(bottomViewType == BOTTOM_TYPE_FOR_LINE){
            generateBottomLineBar();
        }else{
            generateBottomStatusBar(rankingItemInfo.getPosition(), rankingItemInfo.getData());
        }

        // Without a callback no listener is attached here, and a listener from an earlier call
        // stays on the view.
        if(callback != null){
            this.setClickable(true);
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onRankingClick(rankingItemInfo);
                }
            });
        }
    }

    /**
     * The bar's width depends on the track's measured width, which is only known after layout, so
     * width and colour are set in a posted Runnable; until it runs the bar sits in the track with
     * default layout params.
     */
    private void generateBottomStatusBar(final int rankingNum, final double rate){
        initStatusBarContainer();
        final View statusBar = new View(getContext());
        mFlBottomStatusBarContainer.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(getStatusBarWidth(rate, mFlBottomStatusBarContainer.getMeasuredWidth()), ViewGroup.LayoutParams.MATCH_PARENT);
                statusBar.setLayoutParams(layoutParams);
                statusBar.setBackgroundColor(Color.parseColor(getColorForRankingCompletion(rate)));
            }
        });
        mFlBottomStatusBarContainer.addView(statusBar);
    }

    /**
     * Creates a new 10dp-high track with a light background on each call and adds it to the
     * already cleared bottom container, so the field always points at the current row's track.
     */
    private void initStatusBarContainer() {
        mFlBottomStatusBarContainer = null;
        mFlBottomStatusBarContainer = new FrameLayout(getContext());
        mFlBottomStatusBarContainer.setBackgroundColor(Color.parseColor("#f5f5f5"));
        LinearLayout.LayoutParams marginLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dip2px(getContext(), 10.0F));
        mFlBottomStatusBarContainer.setLayoutParams(marginLayoutParams);
        mBottomContainer.addView(mFlBottomStatusBarContainer);
    }

    /**
     * A 1px divider with 3dp of space above and 5dp below.
     */
    private void generateBottomLineBar(){
        View lineBar = new View(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        layoutParams.bottomMargin = ViewUtils.dip2px(getContext(), 5.0F);
        layoutParams.topMargin = ViewUtils.dip2px(getContext(), 3.0F);
        lineBar.setLayoutParams(layoutParams);
        lineBar.setBackgroundColor(Color.parseColor("#dddddd"));
        mBottomContainer.addView(lineBar);
    }

    /**
     * Fraction of the track: rate 0.45 on a 300px track gives 135px, and the int cast drops any
     * fraction of a pixel.
     */
    private int getStatusBarWidth(double rate, double wholeStatusBarWidth){
        return (int) (wholeStatusBarWidth* rate);
    }

    private void setRateText(double val, int rankingNum){
        // Status-bar rows show the value as a two-decimal percentage coloured by completion; line
        // rows show it as a formatted amount in dark grey.
        if(mBottomViewType == BOTTOM_TYPE_FOR_STATUS_BAR){
            mTvData.setText(ErpNumberHelper.getFloatPercentString(val, 2, "%"));
            mTvData.setTextColor(Color.parseColor(getColorForRankingCompletion(val)));
        }else{
            mTvData.setText(ErpNumberHelper.amountFormatParse(val));
            mTvData.setTextColor(Color.DKGRAY);
        }
    }

    /**
     * Maps a rank to a colour: ranks up to 3 take the first entry of rateTextColor, 4 to 6 the
     * second, higher ranks the third.
     */
    private String getColorForRankingNum(int rankingNum){
        final String color;
        if(rankingNum <= 3){
            color = rateTextColor[0];
        }else if(rankingNum > 3 && rankingNum <=6){
            color = rateTextColor[1];
        }else{
            color = rateTextColor[2];
        }
        return color;
    }

    /**
     * Completion of 1.0 or more takes the first colour, 0.3 up to just below 1 the second, and
     * anything under 0.3, negatives included, the third; for example 0.45 gives the second.
     */
    private String getColorForRankingCompletion(double rankingCompletion){
        final String color;
        if(rankingCompletion >= 1.0){
            color = rateTextColor[0];
        }else if(rankingCompletion < 1 && rankingCompletion >= 0.3 ){
            color = rateTextColor[1];
        }else{
            color = rateTextColor[2];
        }
        return color;
    }

    public interface OnRankingItemClickListener{
        void onRankingClick(ErpSalesRankingInfo.SalesRankingItemInfo rankingItemInfo);
    }

    /**
     * Must be set before setData, since setData attaches the click listener only when a callback
     * is present.
     */
    public void setOnRankingItemClickCallback(OnRankingItemClickListener callback){
        this.callback = callback;
    }
}
