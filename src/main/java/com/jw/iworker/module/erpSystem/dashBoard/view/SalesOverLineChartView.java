/*
 * Inflates a sales line-chart card around a horizontally scrolling MyLineChartView, turns each
 * ErpSalesCurveInfo into a PointValue one seventh of the screen wide, and fills the caption and
 * three bottom amounts when the chart reports a chosen point. setData stores the list that the
 * choose callback later reads by index, so captions match plotted points by position. The period
 * code set by setDateType is read each time a point is chosen, where it picks the date pattern. A
 * tap on the scroll view is recognized by comparing down and up coordinates, then passed to the
 * chart with the scroll offset added.
 */
package com.jw.iworker.module.erpSystem.dashBoard.view;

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
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpSalesCurveInfo;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SalesOverLineChartView extends LinearLayout {

    private View view;
    private Context mContext;
    /**
     * Period code from the list below; only the value 5 is tested here, where it switches the
     * caption to a year-month date.
     */
    private int dateType;
    private TextView topTitle;//标题
    private MyLineChartView<ErpSalesCurveInfo> lineChart;
    private HorizontalScrollView horScrollView;
    private TextView middleText;//触摸线上的文字

    // 1 上周    2上上周     3上月     4上上月    5 去年
    private TextView bottomLeft;
    private TextView bottomMidd;
    private TextView bottomRight;

    /**
     * The list last passed to setData; the choose callback reads the entry at the chosen index, so
     * it must stay in the same order as the plotted points.
     */
    private List<ErpSalesCurveInfo> salesCurveInfos;

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public SalesOverLineChartView(Context context) {
        super(context);
        init(context);
    }

    public SalesOverLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SalesOverLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // Inflating with this as the root attaches the layout to this LinearLayout, so every
        // findViewById below searches the card itself.
        view = LayoutInflater.from(context).inflate(R.layout.erp_dash_board_sales_line, this);
        topTitle = (TextView) view.findViewById(R.id.top_title);
        middleText = (TextView) view.findViewById(R.id.middle_text);
        bottomLeft = (TextView) view.findViewById(R.id.bottom_money1);
        bottomMidd = (TextView) view.findViewById(R.id.bottom_money2);
        bottomRight = (TextView) view.findViewById(R.id.bottom_money3);
        view.findViewById(R.id.line_bottom_title).setVisibility(VISIBLE);

        lineChart = (MyLineChartView) view.findViewById(R.id.line_chart);
        horScrollView = (HorizontalScrollView) view.findViewById(R.id.hor_scroll_view);
        lineChart.setHorizontalScrollView(horScrollView);
        // Tells a tap from a drag: ACTION_DOWN records the start point and ACTION_UP compares
        // against it; returning false for everything else leaves normal scrolling to the scroll
        // view.
        horScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        oldX = motionEvent.getX();
                        oldY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        boolean isNearby = isNearByPoint(x, y, oldX, oldY);
                        if (isNearby) {//点击了线的范围内，重新设置lineChart范围的触摸事件,开启touchable
                            // Touch x is relative to the visible viewport, so scrollX is added to
                            // reach chart coordinates, e.g. scrolled 300px and tapped at 50px
                            // gives 350px; returning true consumes the up event.
                            lineChart.setOnTouchEvent(horScrollView.getScrollX() + motionEvent.getX(), motionEvent.getY());
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                }
                return false;
            }
        });
        lineChart.setChooseCallBack(new MyLineChartView.OnChooseCallBack() {
            @Override
            public void choosePoint(int index) {
                // Guards against a choice arriving before setData or an index past the end of the
                // list.
                if (salesCurveInfos != null && salesCurveInfos.size() > index) {
                    ErpSalesCurveInfo salesCurveInfo = salesCurveInfos.get(index);
                    String str = "";
                    if (dateType != 5) {
                        // getDate is in seconds; multiplying by 1000L in long arithmetic gives
                        // milliseconds without int overflow.
                        str = DateUtils.format(salesCurveInfo.getDate() * 1000L, "EEEE  yyyy-M-d");
                    } else {
                        str = DateUtils.format(salesCurveInfo.getDate() * 1000L, "yyyy-M");
                    }
                    middleText.setText(str);
                    bottomLeft.setText(ErpNumberHelper.amountFormatParse(salesCurveInfo.getActual_sale()));
                    bottomMidd.setText(ErpNumberHelper.amountFormatParse(salesCurveInfo.getSale_count()));
                    bottomRight.setText(ErpNumberHelper.amountFormatParse(salesCurveInfo.getPrice_avg()));
                }


            }
        });

    }

    //判断点击是否位于折线图的点附近
    public boolean isNearByPoint(float newX, float newY, float oldX, float oldY) {
        // Example: down at (100,200) and up at (108,215) gives offsets 8 and 15, both under the
        // limits, so it counts as a tap; a 10px horizontal move already fails.
        float chaX = oldX - newX;
        float chaY = oldY - newY;
        //左右偏移小于10f、上下偏移小于20f认为点击了点的范围;
        if (Math.abs(chaX) < 10f && Math.abs(chaY) < 20f) {
            return true;
        } else {
            return false;
        }

    }

    public void setData(List<ErpSalesCurveInfo> salesCurveInfoList) {

        this.salesCurveInfos = salesCurveInfoList;
        ArrayList<PointValue> mylist = new ArrayList<PointValue>();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Each point gets a seventh of the screen width, so seven points fill the screen; the
        // screen height read next is replaced by a fixed 260dp.
        int oneChartWidth = dm.widthPixels / 7;
        int oneChartHeight = dm.heightPixels;
        oneChartHeight = ViewUtils.dip2px(260);
        lineChart.setOneChart(oneChartWidth, oneChartHeight);
        for (int i = 0; i < salesCurveInfoList.size(); i++) {
            ErpSalesCurveInfo salesCurveInfo = salesCurveInfoList.get(i);
            float money = (float) salesCurveInfo.getActual_sale();
            PointValue myPoint = new PointValue(i, money);
            myPoint.setOneChartWidth(oneChartWidth);
            myPoint.setOneChartHeight(oneChartHeight);
            myPoint.setxAxisName(salesCurveInfo.getName());
            myPoint.setChoose(salesCurveInfo.is_select());
            mylist.add(myPoint);
        }
        LinearLayout.LayoutParams laparams = (LayoutParams) lineChart.getLayoutParams();
        int defaultSize = 7;
        // The chart is never narrower than seven slots: on a 1080px screen a slot is 154px, so 3
        // points give 1078px and 12 points give 1848px, which makes the scroll view scroll.
        int realPoistonSize = (mylist.size() >= 7) ? mylist.size() : defaultSize;
        laparams.width = oneChartWidth * realPoistonSize;
        laparams.height = oneChartHeight;

        lineChart.setLayoutParams(laparams);
        // The raw list and the points are handed over only after the layout params are set, so the
        // chart draws at its new size.
        lineChart.setListShowData(salesCurveInfoList);
        lineChart.setDrawPoints(mylist);
    }


    /**
     * Start of the current gesture, written on ACTION_DOWN and read on ACTION_UP.
     */
    private float oldX;
    private float oldY;
}
