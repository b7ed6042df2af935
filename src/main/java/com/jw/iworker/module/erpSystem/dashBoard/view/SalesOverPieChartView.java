/*
 * Shows a sales-overview card: a donut pie chart whose center text is the completion rate, plus
 * actual sales, target sales and a comparison percentage with an up or down arrow. setData fills
 * all of these from one ErpSaleOverviewInfo and does nothing for null. setBottomRightTextName
 * labels the comparison by period code, and onMeasure keeps the chart square at three fifths of
 * the offered width.
 */
package com.jw.iworker.module.erpSystem.dashBoard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpSaleOverviewInfo;

import lecho.lib.hellocharts.view.PieChartView;

public class SalesOverPieChartView extends LinearLayout {

    private View view;
    private Context mContext;

    private TextView topTitle;//标题
    private PieChartView pieChart;
    private ErpPieChartHelps pieChartHelps;
    private TextView bottomLeft;
    private TextView bottomMidd;
    private TextView bottomRight;
    private TextView bottomRightTextName;
    private View bottomRightColor;

    public SalesOverPieChartView(Context context) {
        super(context);
        init(context);
    }

    public SalesOverPieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SalesOverPieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.erp_dash_board_sales_over, this);
        topTitle = (TextView) view.findViewById(R.id.top_title);
        bottomLeft = (TextView) view.findViewById(R.id.bottom_money1);
        bottomMidd = (TextView) view.findViewById(R.id.bottom_money2);
        bottomRight = (TextView) view.findViewById(R.id.bottom_money3);
        bottomRightTextName = (TextView) view.findViewById(R.id.bottom_text3);
        bottomRightColor = view.findViewById(R.id.bottom_color3);

        pieChart = (PieChartView) view.findViewById(R.id.pie_chart);
        // The helper wraps the chart; center text is switched on once here, while the circle and
        // the text itself are set on each setData call.
        pieChartHelps = new ErpPieChartHelps(context, pieChart);
        pieChartHelps.setHasCenterText(true);
        // Returning true consumes every touch before the chart's own onTouchEvent runs, so the
        // chart ignores user interaction.
        pieChart.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    /**
     * A positive percent gives an up arrow and a green marker; zero or negative gives a down arrow
     * and red, so 0 shows as a decline.
     */
    private void setBottomRight(float percentNum) {

        bottomRight.setText(ErpNumberHelper.getIntPercentString(percentNum, "%"));
        bottomRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, percentNum > 0 ? R.mipmap.erp_statistics_top_arrow : R.mipmap.erp_statistics_decline_arrow, 0);
        bottomRightColor.setBackgroundColor(getResources().getColor(percentNum > 0 ? R.color.green : R.color.red));
    }

    public void setData(ErpSaleOverviewInfo erpSaleOverviewInfo) {
        if (erpSaleOverviewInfo == null) {
            return;
        }
        double saleActual = erpSaleOverviewInfo.getActual_sale();
        double saleTarget = erpSaleOverviewInfo.getTotal_sale();
        bottomLeft.setText(ErpNumberHelper.amountFormatParse(saleActual));
        bottomMidd.setText(ErpNumberHelper.amountFormatParse(saleTarget));
        setBottomRight(erpSaleOverviewInfo.getCompare_percent());
        pieChartHelps.setCenterCircle(true);
        pieChartHelps.setCenterCircleScale(0.75f);
        // The same completion rate feeds both the label, with two decimals and a percent sign, and
        // a numeric value kept to two decimals.
        pieChartHelps.setCenterText(ErpNumberHelper.getFloatPercentString(erpSaleOverviewInfo.getComplete_rate(), 2, "%"), "完成率", ErpNumberHelper.getKeepDecimalNumFloat(erpSaleOverviewInfo.getComplete_rate(), 2));
        // Rotates the chart by -90 degrees with animation each time data is set.
        pieChart.setChartRotation(-90, true);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after the normal measure and sizes the chart from the offered width, e.g. 1000px
        // gives a 600x600 chart.
        LinearLayout.LayoutParams laparams = (LayoutParams) pieChart.getLayoutParams();
        laparams.width = View.MeasureSpec.getSize(widthMeasureSpec) * 3 / 5;
        laparams.height = laparams.width;
        pieChart.setLayoutParams(laparams);
    }

    // 1 上周    2上上周     3上月     4上上月    5 去年
    public void setBottomRightTextName(int dateType) {
        // Codes outside 1 to 5 leave the current label text unchanged.
        if (bottomRightTextName != null) {
            switch (dateType) {
                case 1:
                    bottomRightTextName.setText(R.string.erp_dashboard_compared_last_week);
                    break;
                case 2:
                    bottomRightTextName.setText(R.string.erp_dashboard_compared_last_last_week);
                    break;
                case 3:
                    bottomRightTextName.setText(R.string.erp_dashboard_compared_last_month);
                    break;
                case 4:
                    bottomRightTextName.setText(R.string.erp_dashboard_compared_last_last_month);
                    break;
                case 5:
                    bottomRightTextName.setText(R.string.erp_dashboard_compared_last_year);
                    break;

                default:
                    break;
            }

        }
    }
}
