/*
 * Shows a pie chart and a matching list of category rows for one of up to two data sets from an
 * ErpCategorySaleRatioInfo, and lets the user switch between them. setData puts each non-empty XL
 * and XSE list into three parallel lists (data, title, type code) and draws position 0.
 * refreshStatisticsView rebuilds the title, the rows and the slices for a chosen position and
 * hands the slices to ErpPieChartHelps. Tapping the title opens a single-choice dialog over the
 * same titles; pie, row and "look all" taps go out through the listener. mCurrentShowPosition is
 * the index shared by all three lists, with -1 meaning nothing is drawn.
 */
package com.jw.iworker.module.erpSystem.dashBoard.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.dashBoard.ErpDashBoardConstant;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpCategorySaleRatioInfo;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class CategorySaleRatioStatisticsView  extends FrameLayout implements View.OnClickListener {

    /**
     * Three uses: the row limit when not showing all data, the list size at which the "look all"
     * link appears, and the last index that generateFalseData rewrites.
     */
    public static final int DEFAULT_SHOW_DATA_NUM = 5;
    /**
     * Built lazily on the first title tap, so it holds the titles and checked position as they
     * were at that moment.
     */
    private AlertDialog alertChangeTitleDialog;

    private PieChartView mPieChartView;
    private LinearLayout mLlItemContainer;
    private TextView mTvTitle;
    private TextView mTvLookAllData;
    private TextView mTvDataTypeName;

    private OnCategorySaleRatioClickListener mCallback;
    private ErpPieChartHelps pieChartHelps;

    /**
     * Kept parallel with mTitles and mTypes: index i in each of the three lists describes the same
     * data set.
     */
    private List<List<ErpCategorySaleRatioInfo.ErpCategorySaleRatioItemInfo>> erpCategorySaleRatioInfos;

    private RelativeLayout mTvTitleContainer;

    /**
     * Position in the three parallel lists of the data set now drawn; it stays -1 until a
     * non-empty set is drawn.
     */
    private int mCurrentShowPosition =-1;

    private boolean mIsShowAllData;

    private List<String> mTitles =new ArrayList<>();
    private List<Integer> mTypes = new ArrayList<>();

    public interface OnCategorySaleRatioClickListener{

        public void onPieChartClick(int showDataType);

        public void onItemClick(ErpCategorySaleRatioInfo.ErpCategorySaleRatioItemInfo info);

        public void onLookAllDataBtnClick(int showDataType);

        public void onTitleUpdate(String title);
    }

    public CategorySaleRatioStatisticsView(Context context) {
        super(context);
        initView();
        initEvent();
    }

    public CategorySaleRatioStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initEvent();
    }

    public CategorySaleRatioStatisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initEvent();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.erp_statistics_category_sale_ratio_view,this);
        mTvTitleContainer = (RelativeLayout) findViewById(R.id.erp_statistics_category_sales_ratio_title_container_rl);
        mTvTitle = (TextView) findViewById(R.id.erp_statistics_category_sales_ratio_title_tv);
        mPieChartView = (PieChartView) findViewById(R.id.erp_statistics_category_sales_ratio_pie_chart);
        mPieChartView.setChartRotation(-90,true);
        mLlItemContainer = (LinearLayout) findViewById(R.id.erp_statistics_base_ranking_view_item_container_ll);
        mTvLookAllData = (TextView) findViewById(R.id.erp_statistics_category_sales_ratio_look_all_tv);
        mTvDataTypeName = (TextView) findViewById(R.id.erp_statistics_category_sales_ratio_data_type_name_tv);
    }

    private void initEvent() {
        mTvTitleContainer.setOnClickListener(this);
        mTvLookAllData.setOnClickListener(this);
        // On finger-up, reports the type code (1 or 2) of the shown set, not its position.
        // Returning true consumes every event, so the chart's own touch handling never runs.
        mPieChartView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (mCallback!=null && mCurrentShowPosition!=-1)
                    mCallback.onPieChartClick(mTypes.get(mCurrentShowPosition));
                }
                return true;
            }
        });
    }

    /**
     * Compared against an int loop index in refreshStatisticsView; with the default 5, only rows 0
     * to 4 are built.
     */
    private double mMaxShowNum = DEFAULT_SHOW_DATA_NUM;

    /**
     * Rebuilds everything from scratch, and the callback is replaced even when null. Example: if
     * XL is empty and XSE has items, position 0 holds XSE with type 2 and the title list has one
     * entry.
     */
    public void setData(ErpCategorySaleRatioInfo datas, boolean isShowAllData, OnCategorySaleRatioClickListener callback) {
        mIsShowAllData = isShowAllData;
        mLlItemContainer.removeAllViews();
        setOnCategorySaleRatioClickCallback(callback);
        if (erpCategorySaleRatioInfos ==null){
            erpCategorySaleRatioInfos = new ArrayList<>();
        }
        erpCategorySaleRatioInfos.clear();
        mTitles.clear();
        mTypes.clear();
        mCurrentShowPosition = -1;
        alertChangeTitleDialog = null;
        if (datas !=null){
            // type 1: sales numbers, type 2: sales volume
            if (datas.getData_XL()!=null&&datas.getData_XL().size()>0){
                erpCategorySaleRatioInfos.add(datas.getData_XL());
                mTitles.add(getContext().getString(R.string.erp_dashboard_sales_nums_ratio));
                mTypes.add(1);
            }
            if (datas.getData_XSE()!=null&&datas.getData_XSE().size()>0){
                erpCategorySaleRatioInfos.add(datas.getData_XSE());
                mTitles.add(getContext().getString(R.string.erp_dashboard_sales_volume_ratio));
                mTypes.add(2);
            }
            // When both lists are empty, nothing is redrawn: the rows were already cleared above,
            // but the pie keeps whatever slices it had.
            if (erpCategorySaleRatioInfos.size()>0){
                refreshStatisticsView( 0);
            }
        }
    }

    /**
     * -1 is ignored, and so is any position not below the number of loaded data sets. Example:
     * with one set, only position 0 redraws.
     */
    public void changeStatisticsView(int showPos){
        if (showPos==-1){
            return;
        }
        if (erpCategorySaleRatioInfos!=null){
            int size =erpCategorySaleRatioInfos.size();
            if (size>Math.abs(showPos)){
                refreshStatisticsView(showPos);
            }
        }
    }

    /**
     * The position is stored before the list is checked, so a later null or empty list still
     * leaves it as the current position.
     */
    private void refreshStatisticsView(int showPos) {
        if (showPos!=-1){
            mCurrentShowPosition =showPos;
        }else{
            return;
        }
        List<ErpCategorySaleRatioInfo.ErpCategorySaleRatioItemInfo> itemInfos = erpCategorySaleRatioInfos.get(showPos);

        if (itemInfos == null) {
            return;
        }
        // The title and "look all" state are updated before the empty-list check below, so they
        // change even when no rows are built.
        updateTitleAndView(showPos, itemInfos);
        mLlItemContainer.removeAllViews();
        ArrayList<SliceValue> values;
        if (itemInfos != null && itemInfos.size() > 0) {
            values = new ArrayList<>();
        } else {
            return;
        }
        for (int i = 0; i < itemInfos.size(); i++) {
            // Example: with 8 items and mIsShowAllData false, 5 rows and 5 slices are built. With
            // it true, all 8 are built and ErpPieChartHelps then folds slices past the sixth.
            if (i == mMaxShowNum && !mIsShowAllData) {
                break;
            }
            final ErpCategorySaleRatioInfo.ErpCategorySaleRatioItemInfo info = itemInfos.get(i);
            View itemView = View.inflate(getContext(), R.layout.item_erp_statistics_category_safe_ratio, null);
            View colorBlock = itemView.findViewById(R.id.erp_statistics_category_sales_ratio_item_color_block);
            TextView tvName = (TextView) itemView.findViewById(R.id.erp_statistics_category_sales_ratio_item_category_name_tv);
            TextView tvRatio = (TextView) itemView.findViewById(R.id.erp_statistics_category_sales_ratio_item_category_ratio_tv);
            TextView tvData = (TextView) itemView.findViewById(R.id.erp_statistics_category_sales_ratio_item_category_sale_data_tv);
            // The same index sets the row's colour block and its slice, so each row matches its
            // slice.
            int color = ErpDashBoardConstant.getErpGlobakColor(i);
            SliceValue sliceValue = new SliceValue((float) info.getData(), color);
            values.add(sliceValue);
            colorBlock.setBackgroundColor(color);

            tvName.setText(info.getName());
            tvRatio.setText(ErpNumberHelper.getIntPercentString(info.getPercent_data(), "%"));
            tvData.setText(ErpNumberHelper.amountFormatParse(info.getData()));
            // Rows become clickable only if a listener was set when they were built; setting one
            // later does not affect existing rows.
            if (mCallback != null) {
                itemView.setClickable(true);
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallback.onItemClick(info);
                    }
                });
            }
            mLlItemContainer.addView(itemView);
        }

        // values holds exactly one slice per row that was built.
        picChartHandle(values);
    }

    /**
     * A new helper is made on each redraw. Its constructor calls reset, so the centre circle has
     * to be enabled again afterwards.
     */
    private void picChartHandle(ArrayList<SliceValue> values) {
        //画图表
        pieChartHelps = new ErpPieChartHelps(getContext(),mPieChartView);
        pieChartHelps.setCenterCircle(true);
        // When every slice is zero, the slices are set to 1 so the row colours still show as equal
        // slices.
        boolean b = checkPieChardDataIsValid(values);
        if (!b) {
            generateFalseData(values);
        }
        mPieChartView.setChartRotation(-90,true);
        pieChartHelps.generateData(values);
    }

    /**
     * Sets indices 0 through DEFAULT_SHOW_DATA_NUM inclusive, because the break is tested after
     * the set. Example: with 8 values, indices 0–5 become 1 and indices 6 and 7 stay 0.
     */
    private void generateFalseData(ArrayList<SliceValue> values) {
        if (values.size() > 0) {
            for (int i = 0; i < values.size(); i++) {
                values.get(i).setValue(1);
                if (i == DEFAULT_SHOW_DATA_NUM) {
                    break;
                }
            }
        } else {
            return;
        }
    }

    /**
     * Returns true on the first non-zero value; returns false for an empty list or an all-zero
     * list.
     */
    private boolean checkPieChardDataIsValid(ArrayList<SliceValue> values) {
        if (values.size() > 0) {
            for (int i = 0; i < values.size(); i++) {
                if (values.get(i).getValue() != 0) {
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * The link is shown for 5 or more items when not in show-all mode. The new title is also
     * pushed to the listener.
     */
    private void updateTitleAndView(int showPos,List<ErpCategorySaleRatioInfo.ErpCategorySaleRatioItemInfo> itemInfos) {
        int type = mTypes.get(showPos);
        mTvDataTypeName.setText(type== 1?getContext().getString(R.string.erp_dashboart_sales_nums):getContext().getString(R.string.erp_dashboart_sales_volume));
        if (itemInfos!=null&&itemInfos.size()>=DEFAULT_SHOW_DATA_NUM&&!mIsShowAllData){
            mTvLookAllData.setVisibility(View.VISIBLE);
        }else{
            mTvLookAllData.setVisibility(View.GONE);
        }
        String s = mTitles.get(showPos);
        mTvTitle.setText(s);
        if (mCallback!=null){
            mCallback.onTitleUpdate(s);
        }
    }

    public void setOnCategorySaleRatioClickCallback(OnCategorySaleRatioClickListener callback){
        this.mCallback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.erp_statistics_category_sales_ratio_title_container_rl:
                popChangeTitleWindow();
                break;
            case R.id.erp_statistics_category_sales_ratio_look_all_tv:
                if (mCallback!=null)
                mCallback.onLookAllDataBtnClick(mCurrentShowPosition);
                break;
        }
    }

    private void popChangeTitleWindow() {
        if (mTitles.size()==0){
            return;
        }
        // The dialog is built once per setData. Its titles and checked item are fixed then.
        if (alertChangeTitleDialog ==null){
            // The checked entry is the current position, or 0 when nothing has been drawn yet.
            int i = 0;
            if (mCurrentShowPosition==-1){
                i = 0;
            }else{
                i = mCurrentShowPosition;
            }
            alertChangeTitleDialog = new AlertDialog.Builder(getContext())
                    .setTitle(getContext().getString(R.string.erp_dashboard_change_tip))
                    .setSingleChoiceItems(mTitles.toArray(new String[0]), i, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // `which` always indexes mTitles, so the position goes straight to the
                            // redraw without the range check in changeStatisticsView.
                            refreshStatisticsView(which);
                            dialog.dismiss();
                        }
                    }).create();
        }
        alertChangeTitleDialog.show();
    }
}
