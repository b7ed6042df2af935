/*
 * One row of a list with a colour block, a name, a middle text with optional trailing icon, a
 * formatted right-hand number, an optional arrow and an optional bottom line. setData copies a
 * SingleItemData into these views, and a row becomes clickable only when its data asks for the
 * arrow and a listener was set beforehand. PieAndListDataView builds one of these rows per chart
 * slice and may write a tiny placeholder into data2Right, which this row shows as 0.
 */
package com.jw.iworker.module.member.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.ViewUtils;

public class SingleRadioAndNumItemView extends RelativeLayout {
    private OnSingleItemListener mListener;
    private ImageView mTvArrowIv;
    private TextView mTvName;
    private TextView mTvData1;
    private TextView mTvData2;
    private View mColorBlock;
    private View mBottomLine;
    private TextView mName;

    public SingleRadioAndNumItemView(Context context) {
        super(context);
        initView();
    }

    public SingleRadioAndNumItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SingleRadioAndNumItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * A listener cannot be set before this constructor calls setData, so rows made this way never
     * get the item click handler.
     */
    public SingleRadioAndNumItemView(Context context, SingleItemData singleItemData) {
        this(context);
        setData(singleItemData);
    }

    private void initView() {
        View.inflate(getContext(), R.layout.widget_single_radio_and_num_layout, this);
        mColorBlock                                  =  findViewById(R.id.item_single_radio_and_num_color_block);
        mTvName                                      = (TextView) findViewById(R.id.item_single_radio_and_num_name_tv);
        mTvData1                                     = (TextView) findViewById(R.id.item_single_radio_and_num_data1_tv);
        mTvData2                                     = (TextView) findViewById(R.id.item_single_radio_and_num_data2_tv);
        mBottomLine                                  =  findViewById(R.id.item_single_radio_and_num_bottom_line);
        mTvArrowIv                                   = (ImageView) findViewById(R.id.item_single_radio_and_num_arrow_iv);
    }

    public  void setBottomLineVisible(boolean isShow){
        mBottomLine.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setData(final SingleItemData data){
        // Null data leaves every view unchanged.
        if (data != null){
            mColorBlock.setBackgroundColor(data.colorLeft);
            mTvName.setText(data.tabNameLeft);
            mTvData1.setText(data.data1Center);
            // 极小的占位值按 0 显示
            mTvData2.setText(ErpNumberHelper.amountFormatParse(data.data2Right == (float)1.401e-05 ?0.0 :data.data2Right));
            setBottomLineVisible(data.isShowBottomLine);
            // Zero or negative means no icon; an icon set by an earlier call is not cleared.
            if (data.middleDataIcon > 0){
                setMiddleDataIcon(data.middleDataIcon);
            }
            if (data.isShowArrow) {
                mTvArrowIv.setVisibility(VISIBLE);
                // Clickable is set whenever the arrow shows, even if no listener is attached
                // below.
                setClickable(true);
                // Only a listener present at this moment is wired, so setOnItemClickListener must
                // run before setData.
                if (mListener != null){
                    setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mListener.onItemClick(data);
                        }
                    });
                }
            }else{
                mTvArrowIv.setVisibility(GONE);
            }

        }
    }

    /**
     * Takes effect only for later setData calls.
     */
    public void setOnItemClickListener(OnSingleItemListener listener){
        mListener = listener;
    }

    public interface OnSingleItemListener{
        void onItemClick(SingleItemData singleItemData);
    }


    /**
     * Plain mutable holder with public fields; PieAndListDataView may overwrite data2Right in
     * place.
     */
    public static class SingleItemData {
        public int id;
        public int colorLeft;
        public boolean isShowArrow;
        public boolean isShowBottomLine;
        public String tabNameLeft;
        public String data1Center;
        /**
         * Slice size in the pie chart and the number on the right; the value 1.401e-05 is shown as
         * 0.
         */
        public float data2Right;
        public int middleDataIcon;
        public int position;

    }

    public void setMiddleDataIcon(final int middleDataIcon){
        // Puts the icon on the right of the middle text, with 0 leaving the other three sides
        // without a drawable.
        mTvData1.setCompoundDrawablesWithIntrinsicBounds(0, 0, middleDataIcon, 0);
        mTvData1.setCompoundDrawablePadding(ViewUtils.dip2px(5.0F));
    }

}
