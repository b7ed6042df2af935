/*
 * Shows a horizontally scrollable member consumption line chart, with a title, a date line and
 * three amount fields for the point the user picks. setData turns each curve entry into a
 * PointValue sized from the screen width and sizes the chart to hold them all. A touch listener on
 * the scroll view turns short taps into chart touches. The chart's choose callback then looks up
 * the stored entry at that index to fill in the date and amounts. setDateType decides how that
 * date is formatted and needs to be set before a point is chosen.
 */
package com.jw.iworker.module.member.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.module.erpSystem.dashBoard.view.MyLineChartView;
import com.jw.iworker.module.erpSystem.dashBoard.view.PointValue;
import com.jw.iworker.module.member.model.dashboard.MemberConsumptionCurveModel;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MemberLineChartView extends LinearLayout{

    private TextView topTitle;
    private TextView middleText;
    private TextView bottomLeft;
    private TextView bottomMidd;
    private TextView bottomRight;
    private MyLineChartView<MemberConsumptionCurveModel> lineChart;
    /**
     * Position of the last finger-down, kept so the finger-up can tell a tap from a scroll.
     */
    private float oldX;
    private float oldY;
    private HorizontalScrollView horScrollView;
    private View view;
    private Context mContext;
    /**
     * Kept from setData so the choose callback can map a point index back to its entry.
     */
    private List<MemberConsumptionCurveModel> salesCurveInfos;

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    private int dateType;
    public MemberLineChartView(Context context) {
        super(context);
        init(context);
    }

    public MemberLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MemberLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.erp_dash_board_sales_line, this);
        topTitle = view.findViewById(R.id.top_title);
        middleText = view.findViewById(R.id.middle_text);
        bottomLeft = view.findViewById(R.id.bottom_money1);
        bottomMidd = view.findViewById(R.id.bottom_money2);
        bottomRight = view.findViewById(R.id.bottom_money3);
        lineChart = view.findViewById(R.id.line_chart);
        horScrollView = view.findViewById(R.id.hor_scroll_view);
        lineChart.setHorizontalScrollView(horScrollView);
        //因为scrollview会拦截子view的事件 所以要重写一个事件
        horScrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        oldX = motionEvent.getX();
                        oldY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        //移动距离很小时视为点击
                        boolean nearByPoint = isNearByPoint(motionEvent.getX(), motionEvent.getY(), oldX, oldY);
                        if (nearByPoint) {
                            // Adds the scroll offset because the event x is measured in the
                            // visible window while the chart is wider. For example, when scrolled
                            // 300 px, a tap at x 100 hits chart x 400.
                            lineChart.setOnTouchEvent(horScrollView.getScrollX() + motionEvent.getX(),motionEvent.getY());
                            // Returning true consumes the tap; other events return false so the
                            // scroll view still handles drags.
                            return true;
                        }
                        break;
                }
                return false;
            }
        });
        lineChart.setChooseCallBack(new MyLineChartView.OnChooseCallBack() {
            @Override
            public void choosePoint(int position) {
                // Ignores indexes with no matching entry, including when setData has not yet run.
                if (salesCurveInfos == null || salesCurveInfos.size() <= position){
                    return;
                }
                MemberConsumptionCurveModel erpSalesCurveInfo = salesCurveInfos.get(position);
                String format;
                // getDate is in seconds and is multiplied by 1000 for milliseconds. dateType 5
                // shows only year and month; every other value shows the weekday and full date.
                if (dateType != 5) {
                    format = DateUtils.format(erpSalesCurveInfo.getDate() * 1000L, "EEEE  yyyy-M-d");
                }else
                    format = DateUtils.format(erpSalesCurveInfo.getDate() * 1000L, "yyyy-M");
                middleText.setText(format);
                bottomLeft.setText(ErpNumberHelper.amountFormatParse(erpSalesCurveInfo.getActual_sale()));
                bottomMidd.setText(ErpNumberHelper.amountFormatParse(erpSalesCurveInfo.getSale_count()));
                bottomRight.setText(ErpNumberHelper.amountFormatParse(erpSalesCurveInfo.getPrice_avg()));
            }
        });
        setTitleText(getContext().getString(R.string.member_sale_line));
    }

    /**
     * 判断y轴范围内是否是点击点
     */
    public boolean isNearByPoint(float x, float y,float oldX,float oldY) {
        // Counts as a tap when the finger moved under 10 px horizontally and under 20 px
        // vertically. From (100,50) to (106,65) qualifies; from (100,50) to (112,50) does not.
        float chaX = oldX - x;
        float chaY = oldY - y;
        return Math.abs(chaX) < 10 && Math.abs(chaY) < 20;
    }

    public  void setTitleText(String titleText){
        topTitle.setText(titleText);
    }

    public void setData(List<MemberConsumptionCurveModel> salesCurveInfoList){
        this.salesCurveInfos = salesCurveInfoList;
        ArrayList<PointValue> values = new  ArrayList<>();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //屏幕宽度
        int screenWidth = dm.widthPixels;
        //最小一个周期的宽度
        int oneWidth = screenWidth / 7;
        //屏幕高度
        int screenHeight = dm.heightPixels;
        //最小一个周期的高度
        int oneHeight = ViewUtils.dip2px(260);
        // Each point gets a slot one seventh of the screen width, for example 154 px on a 1080 px
        // screen, and a fixed height of 260 dp.
        lineChart.setOneChart(oneWidth,oneHeight);
        for (int i = 0;i< salesCurveInfoList.size();i++){
            MemberConsumptionCurveModel erpSalesCurveInfo = salesCurveInfoList.get(i);
            // The x value is the list index and the y value is the actual sale amount.
            PointValue pointValue = new PointValue(i,(float) erpSalesCurveInfo.getActual_sale());
            pointValue.setOneChartWidth(oneWidth);
            pointValue.setOneChartHeight(oneHeight);
            pointValue.setxAxisName(erpSalesCurveInfo.getName());
            // Carries each entry's selected flag into its point, so the chart can mark entries
            // that arrive already selected.
            pointValue.setChoose(erpSalesCurveInfo.is_select());
            values.add(pointValue);
        }
        LayoutParams layoutParams = (LayoutParams) lineChart.getLayoutParams();
        //设置宽度为至少一个周期的宽度  若大于一个周期  宽度为本数组的长度*宽度
        layoutParams.width = values.size() >= 7 ? values.size()*oneWidth : 7*oneWidth;
        layoutParams.height = oneHeight;
        lineChart.setLayoutParams(layoutParams);
        lineChart.setListShowData(salesCurveInfoList);
        lineChart.setDrawPoints(values);
    }

}
