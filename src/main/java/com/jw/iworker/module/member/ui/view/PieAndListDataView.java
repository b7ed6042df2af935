/*
 * Shows a pie chart over a list of SingleRadioAndNumItemView rows, with one slice and one row per
 * SingleItemData. setPieData rebuilds the rows, replaces all-zero values with a tiny placeholder,
 * and passes one SliceValue per item, coloured by colorLeft and sized by data2Right, to
 * ErpPieChartHelps. An empty or null list shows the chart's initial view instead. Title,
 * right-hand text, centre image and middle text are set one by one through their setters, and the
 * chart ignores all touches.
 */
package com.jw.iworker.module.member.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.dashBoard.view.ErpPieChartHelps;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * 饼图和列表组合成一个对象   属性可设置
 */

public class PieAndListDataView extends FrameLayout {
    private  PieChartView mPieChartView;
    private LinearLayout listItemMember;
    private ErpPieChartHelps erpPieChartHelps;
    private SingleRadioAndNumItemView.OnSingleItemListener mSingleItemClickListener;
    private TextView mTvTitle;
    private TextView mRightTv;
    private Context mContext;
    private ImageView widgetPieChartImage;
    private TextView  middleViewContentText;

    public ErpPieChartHelps getErpPieChartHelps() {
        return erpPieChartHelps;
    }

    public PieAndListDataView(Context context) {
        super(context);
        initView(context);
    }

    public PieAndListDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PieAndListDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(final Context context) {
        mContext = context;
        View.inflate(getContext(), R.layout.widget_pie_and_listdata_view, this);
        mPieChartView = (PieChartView) findViewById(R.id.widget_pie_and_listdata_piechart);
        // Rotates the chart by -90 degrees so the first slice does not start at the chart's
        // default angle.
        mPieChartView.setChartRotation(-90, true);
        listItemMember = (LinearLayout) findViewById(R.id.list_item_member);
        widgetPieChartImage = (ImageView) findViewById(R.id.widget_pie_chart_image);
        erpPieChartHelps = new ErpPieChartHelps(context, mPieChartView, false);
        erpPieChartHelps.setCenterCircle(true);
        mTvTitle = (TextView) findViewById(R.id.widget_pie_and_listdata_title_tv);
        // Found at inflate time, before any row exists, so this refers to the view in this
        // widget's own layout even though rows reuse the same id.
        mRightTv = (TextView) findViewById(R.id.item_single_radio_and_num_data2_tv);
        middleViewContentText = (TextView) findViewById(R.id.middle_view_content_text);
        // Returning true consumes every touch event, so the chart never reacts to taps.
        mPieChartView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //消费所有触摸事件  禁止饼图的点击
                return true;
            }
        });
    }

    public void setPieData(List<SingleRadioAndNumItemView.SingleItemData> singleItemDatas, SingleRadioAndNumItemView.OnSingleItemListener listener){
        // The listener is stored before the rows are built, because each row only wires its click
        // when a listener is already present.
        mSingleItemClickListener = listener;
        setPieData(singleItemDatas);
    }

    public void setMiddleViewContentText(final String singleItemData,View.OnClickListener oc){
        middleViewContentText.setText(singleItemData);
        // A null listener leaves any earlier click listener in place.
        if (oc != null){
            middleViewContentText.setOnClickListener(oc);
        }
    }

    public void setMiddleViewContentText(boolean i){
        middleViewContentText.setVisibility(i?VISIBLE:GONE);
    }

    /**
     * 设置饼图中的数据和底部列表
     * @param singleItemDatas
     */
    public void setPieData(List<SingleRadioAndNumItemView.SingleItemData> singleItemDatas){
        // Old rows are removed and the whole view is made visible before the empty check, so empty
        // input also clears the list.
        listItemMember.removeAllViews();
        setVisibility(View.VISIBLE);
        /*如果数据为空 初始化背景图*/
        if (singleItemDatas == null || singleItemDatas.size() == 0) {
            // Empty input leaves the chart's slices to the helper's initial view and builds no
            // rows.
            erpPieChartHelps.setInitView();
            return;
        }
        for (int i = 0,  sizeSingleItemDates = singleItemDatas.size(); i < sizeSingleItemDates
                ; i++) {
            final SingleRadioAndNumItemView.SingleItemData singleItemData = singleItemDatas.get(i);
            SingleRadioAndNumItemView singleRadioAndNumItemView = new SingleRadioAndNumItemView(mContext);
            // Listener is set before setData, since setData attaches the click handler only when a
            // listener is already present.
            singleRadioAndNumItemView.setOnItemClickListener(mSingleItemClickListener);
            singleRadioAndNumItemView.setData(singleItemData);
            listItemMember.addView(singleRadioAndNumItemView);
        }
        // Runs after the rows are built, so rows show the original values while the slices may use
        // the placeholder; it changes data2Right in the caller's item objects.
        ArrayNeedInitZero(singleItemDatas);
        List<SliceValue> newData = new ArrayList<SliceValue>();
        for (int i = 0,  sizeSingleItemDates = singleItemDatas.size(); i < sizeSingleItemDates; i++) {
            SingleRadioAndNumItemView.SingleItemData singleItemData = singleItemDatas.get(i);
            SliceValue sliceValue = new SliceValue();
            // Each slice takes its size from data2Right and its colour from colorLeft, so slice
            // and row for one item share a colour.
            sliceValue.setValue(singleItemData.data2Right);
            sliceValue.setColor(singleItemData.colorLeft);
            newData.add(sliceValue);
        }
        erpPieChartHelps.generateData(newData);
    }

    /*判断具体的数据是否都为零  都为零时全部设为极小的非零值*/
    private void ArrayNeedInitZero(List<SingleRadioAndNumItemView.SingleItemData> singleItemDatas){
        // One positive value is enough to leave the list unchanged.
        for (SingleRadioAndNumItemView.SingleItemData singleItemData : singleItemDatas) {
            if (singleItemData.data2Right > 0){
                return;
            }
        }

        // Reached when every value is zero or negative; each becomes 1.401e-05, e.g. three zero
        // items give three equal slices. SingleRadioAndNumItemView shows this exact value as 0.
        for (SingleRadioAndNumItemView.SingleItemData singleItemData : singleItemDatas) {
            singleItemData.data2Right = (float)1.401e-05;
        }
    }
    /**
     * 图片
     *
     * @param imgRes
     */
    public void setCenterImage(int imgRes,View.OnClickListener onClickListener ) {
        setCenterImage(imgRes);
        // Sets the image first, then the click listener, which is passed on even when null.
        widgetPieChartImage.setOnClickListener(onClickListener);
    }
    /**
     * 图片
     *
     * @param imgRes
     */
    public void setCenterImage(int imgRes ) {
        widgetPieChartImage.setImageResource(imgRes);
        widgetPieChartImage.setVisibility(VISIBLE);
    }

    /**
     * 中心文案
     *
     * @param centerText
     */
    public void setCenterText(String centerText) {
        ((TextView)findViewById(R.id.item_single_radio_and_num_name_tv)).setText(centerText);
    }
    public void setTitle(String text){
        mTvTitle.setText(text);
        mTvTitle.setVisibility(VISIBLE);
    }

    public void setTitle(int textRes){
        mTvTitle.setText(getContext().getString(textRes));
        mTvTitle.setVisibility(VISIBLE);
    }
    /**
     * 右上角的文字
     *
     * @param text
     */
    public void setRightText(String text){
        mRightTv.setText(text);
    }
}
