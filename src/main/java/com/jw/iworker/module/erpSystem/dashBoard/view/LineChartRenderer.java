/*
 * Draws the popup for the selected point of the chart: a nine-patch box of figures with a small
 * white triangle pointing at the point. The public drawChoosePoint picks the figures by the
 * runtime type of the data item. It passes them with the index to a shared routine, which reads
 * the point's pixel position from the owning view's getDrawPoints() list. The box size is
 * estimated from character counts times the 16dp text size. The box sits above the point when
 * there is room and below it otherwise, then shifts to stay inside the view's measured width.
 */
package com.jw.iworker.module.erpSystem.dashBoard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.module.erpSystem.dashBoard.model.ErpSalesCurveInfo;
import com.jw.iworker.module.member.model.dashboard.MemberConsumptionCurveModel;
import com.jw.iworker.util.ViewUtils;

public class LineChartRenderer {
    private Context context;
    /**
     * Owning chart, which supplies point pixel positions through getDrawPoints() and the width
     * used to keep the box on screen.
     */
    private MyLineChartView view;

    public LineChartRenderer(Context context, MyLineChartView view) {
        this.view = view;
        this.context = context;
    }


    /**
     * Items of any other type, or null, draw nothing. choosePosition indexes the view's draw
     * points with a plain get(), so it must be in range for that list as well as for the caller's
     * data list.
     */
    public void drawChoosePoint(Canvas canvas, Object info, int choosePosition) {
        if (info instanceof ErpSalesCurveInfo) {
            drawChoosePointErpSalesCurveInfo(canvas, (ErpSalesCurveInfo) info, choosePosition);
        } else if (info instanceof MemberConsumptionCurveModel) {
            drawChoosePoint(canvas, choosePosition, ((MemberConsumptionCurveModel) info).getActual_sale(), ((MemberConsumptionCurveModel) info).getSale_count(), ((MemberConsumptionCurveModel) info).getPrice_avg());
        }
    }

    private void drawChoosePointErpSalesCurveInfo(Canvas canvas, ErpSalesCurveInfo erpSalesCurveInfo, int choosePosition) {
        drawChoosePoint(canvas, choosePosition, erpSalesCurveInfo.getActual_sale(), erpSalesCurveInfo.getSale_count(), erpSalesCurveInfo.getPrice_avg());
    }

    /**
     * Lays out three rows: the sales amount over its label on the left, then the order count and
     * its label, with the average price and its label in a second column to the right of the
     * count.
     */
    private void drawChoosePoint(Canvas canvas, int choosePosition, double actual_sale, long sale_count, double price_avg) {
        PointValue currentPoint = (PointValue) view.getDrawPoints().get(choosePosition);
        float xSize = currentPoint.getXSize();
        float ySize = currentPoint.getYSize();
        String t1 = ErpNumberHelper.amountFormatParse(actual_sale);
        String t2 = "销售额";
        // The count is joined as a raw number, while both amounts go through ErpNumberHelper
        // formatting.
        String t3 = sale_count + "";
        String t4 = "成交单数";
        String t5 = ErpNumberHelper.amountFormatParse(price_avg);
        String t6 = "客单价";


        int blackSize = dp2px(16);
        int graySize = dp2px(14);
        int t6Length = t6.length();
        int t5Length = t5.length();
        float kuan = 0;
        // Width assumes each character is as wide as the 16dp text size. With an 8-character price
        // string, max(8, 3) = 8, so kuan = 4*16 + 8*16 + 10 = 202dp.
        kuan = t4.length() * blackSize + Math.max(t5Length, t6Length) * blackSize + dp2px(10);
        // Four 16dp text lines plus 10dp padding gives a 74dp box height.
        float gao = blackSize * 4 + dp2px(10);
        Path path = new Path();
        int xxx;
        int yyy;
        // changS is the gap from the point to the triangle tip, gaoS the triangle height and kuanS
        // half its base, so the base is 12dp wide.
        float changS = dp2px(10);
        float gaoS = dp2px(8);
        float kuanS = dp2px(6);
        // The box goes above only if ySize leaves room for gao plus the 10dp gap and the 8dp
        // triangle. Otherwise it flips below, so it never starts above the top edge.
        if (ySize > gao + changS + gaoS) {
            float xCopy = xSize;
            // The tip sits 10dp above the point and the base 8dp above the tip. yyy puts the
            // bottom of the box exactly on the base.
            float yCopy = ySize - changS;
            path.moveTo(xCopy, yCopy);
            path.lineTo(xCopy - kuanS, yCopy - gaoS);
            path.lineTo(xCopy + kuanS, yCopy - gaoS);
            path.close();
            xxx = (int) (xCopy - kuan / 2);
            yyy = (int) (yCopy - gao - gaoS);
        } else {
            float xCopy = xSize;
            // Mirror case: the tip is 10dp below the point and the box top starts at the triangle
            // base 8dp lower.
            float yCopy = ySize + changS;
            path.moveTo(xCopy, yCopy);
            path.lineTo(xCopy - kuanS, yCopy + gaoS);
            path.lineTo(xCopy + kuanS, yCopy + gaoS);
            path.close();
            xxx = (int) (xCopy - kuan / 2);
            yyy = (int) (yCopy + gaoS);
        }
        // Only the box moves; the triangle stays at the point. For example, in a 300px view with
        // kuan 200 and xSize 280, 280 + 100 > 300, so xxx = 100 and the box ends at the right
        // edge. The left test is checked first, so a box wider than the view starts at 0.
        if (xSize - kuan / 2 < 0) {
            xxx = 0;
        } else if (kuan / 2 + xSize > view.getmWidth()) {
            xxx = (int) (view.getmWidth() - kuan);
        }
        // Adding .5 before the int cast rounds the width and height to the nearest pixel.
        Rect r = new Rect(xxx, yyy, (int) (kuan + .5) + xxx, (int) (gao + .5) + yyy);
        NinePatchDrawable popup = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.erp_line_chart_9bg);
        popup.setBounds(r);
        popup.draw(canvas);
        int centerX = r.centerX();
        // Reference line for text baselines: the box centre moved down by half a 16dp line plus
        // 5dp.
        int centerY = r.centerY() + blackSize / 2 + dp2px(5);
        Paint textPaintBlack = getPointPaint(Color.parseColor("#444444"));
        textPaintBlack.setTextSize(blackSize);
        Paint textPaintGray = getPointPaint(Color.parseColor("#999999"));
        textPaintGray.setTextSize(graySize);


        // Baselines are, from the top: centerY−16dp−14dp−2dp, centerY−16dp−2dp, centerY+2dp and
        // centerY+16dp+2dp. The left column starts 8dp inside the box.
        canvas.drawText(t1, dp2px(8) + xxx, centerY - blackSize - graySize - dp2px(2), textPaintBlack);
        canvas.drawText(t2, dp2px(8) + xxx, centerY - blackSize - dp2px(2), textPaintGray);
        canvas.drawText(t3, dp2px(8) + xxx, centerY + dp2px(2), textPaintBlack);
        canvas.drawText(t4, dp2px(8) + xxx, centerY + blackSize + dp2px(2), textPaintGray);
        // The right column is offset by the estimated width of the order-count label (4 characters
        // × 16dp).
        canvas.drawText(t5, dp2px(8) + xxx + t4.length() * blackSize, centerY + dp2px(2), textPaintBlack);
        canvas.drawText(t6, dp2px(8) + xxx + t4.length() * blackSize, centerY + blackSize + dp2px(2), textPaintGray);


        // The triangle is painted after the box and text, so it draws over them.
        Paint mSanJaoPaint = getPointPaint(Color.WHITE);
        canvas.drawPath(path, mSanJaoPaint);
    }

    /**
     * Single-value variant: the sales figure over its label, centred, in a two-line box of 2*16 +
     * 10 = 42dp. Its above/below test leaves out the triangle height.
     */
    private void drawChoosePointMemberConsumptionCurveModel(Canvas canvas, MemberConsumptionCurveModel erpSalesCurveInfo, int choosePosition) {
        PointValue currentPoint = (PointValue) view.getDrawPoints().get(choosePosition);
        float xSize = currentPoint.getXSize();
        float ySize = currentPoint.getYSize();
        // Here the amount is joined as a raw number without ErpNumberHelper formatting.
        String t1 = erpSalesCurveInfo.getActual_sale() + "";
        String t2 = "销售额";

        int blackSize = dp2px(16);
        int graySize = dp2px(14);
        int t2Length = t1.length();
        int t5Length = t2.length();
        float kuan = 0;
//        业绩+上下左右 + 中间距离点的距离
        kuan = Math.max(t2Length, t5Length) * blackSize + dp2px(10);
        float gao = blackSize * 2 + dp2px(10);
        Path path = new Path();
        int xxx;
        int yyy;
        float changS = dp2px(10);
        float gaoS = dp2px(8);
        float kuanS = dp2px(6);
        if (ySize > gao + changS) {
            float xCopy = xSize;
            float yCopy = ySize - changS;
            path.moveTo(xCopy, yCopy);
            path.lineTo(xCopy - kuanS, yCopy - gaoS);
            path.lineTo(xCopy + kuanS, yCopy - gaoS);
            path.close();
            xxx = (int) (xCopy - kuan / 2);
            yyy = (int) (yCopy - gao - gaoS);
        } else {
            float xCopy = xSize;
            float yCopy = ySize + changS;
            path.moveTo(xCopy, yCopy);
            path.lineTo(xCopy - kuanS, yCopy + gaoS);
            path.lineTo(xCopy + kuanS, yCopy + gaoS);
            path.close();
            xxx = (int) (xCopy - kuan / 2);
            yyy = (int) (yCopy + gaoS);
        }
        if (xSize - kuan / 2 < 0) {
            xxx = 0;
        } else if (kuan / 2 + xSize > view.getmWidth()) {
            xxx = (int) (view.getmWidth() - kuan);
        }
        Rect r = new Rect(xxx, yyy, (int) (kuan + .5) + xxx, (int) (gao + .5) + yyy);
        NinePatchDrawable popup = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.erp_line_chart_9bg);
        popup.setBounds(r);
        popup.draw(canvas);
        int centerX = r.centerX();
        int centerY = r.centerY() + blackSize / 2 + dp2px(5);
        Paint textPaintBlack = getPointPaint(Color.parseColor("#444444"));
        textPaintBlack.setTextSize(blackSize);
        // Centre alignment makes x = centerX the middle of each string, so no width estimate is
        // needed for placement.
        textPaintBlack.setTextAlign(Paint.Align.CENTER);
        Paint textPaintGray = getPointPaint(Color.parseColor("#999999"));
        textPaintGray.setTextSize(graySize);
        textPaintGray.setTextAlign(Paint.Align.CENTER);
//        居中
        canvas.drawText(t1, centerX, centerY - blackSize - dp2px(2), textPaintBlack);
        canvas.drawText(t2, centerX, centerY - dp2px(2), textPaintGray);

        Paint mSanJaoPaint = getPointPaint(Color.WHITE);
        canvas.drawPath(path, mSanJaoPaint);
    }

    /**
     * Converts dp to pixels through ViewUtils.dip2px; the result is an int, so sizes are whole
     * pixels.
     */
    private int dp2px(float textSize) {
        return ViewUtils.dip2px(textSize);
    }

    /**
     * Each call builds a new anti-aliased, dithered fill paint in the given colour.
     */
    private Paint getPointPaint(int red) {
        Paint mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mPointPaint.setDither(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setColor(red);
        return mPointPaint;
    }
}
