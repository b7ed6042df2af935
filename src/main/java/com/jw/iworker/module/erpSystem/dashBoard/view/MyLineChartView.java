/*
 * Custom View for a sales-trend line chart. It draws a coloured background with column lines and
 * x-axis labels, a smoothed white curve, one circle per point, and a popup for the selected point
 * drawn by LineChartRenderer. setOneChart must supply the column width before drawing.
 * setDrawPoints then stores the points, rescales each y value to a pixel height and invalidates.
 * The selection lives in each PointValue's choose flag: during every onDraw, drawPoint rebuilds
 * choosePosition from those flags, and drawChoosePoint then reports it and renders the popup from
 * listShowData at the same index. setOnTouchEvent updates the flags from a touch position and
 * redraws only when one changed.
 */
package com.jw.iworker.module.erpSystem.dashBoard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.jw.iworker.R;
import com.jw.iworker.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 业绩走势图
 */
public class MyLineChartView<T> extends View {


    /**
     * Taken from the measure specs in onMeasure; mWidth is also read by the renderer to keep the
     * popup inside the view.
     */
    private int mWidth, mHeight;
    private Context mContext;
    /**
     * The caller's own list object is stored by setDrawPoints, and its y values are rewritten in
     * place.
     */
    private ArrayList<PointValue> drawPoints = new ArrayList<>();


    private Paint mBackgroundPaint;

    /**
     * Set during setDrawPoints; minY always ends as 0, so heights are measured from zero.
     */
    private float maxY, minY;      // 上下最大值

    private String backgroundColor = "#8AC1F2";
    /**
     * -1 means nothing is selected. drawPoint resets and rebuilds it on every draw.
     */
    private int choosePosition = -1;
    private LineChartRenderer renderer;
    private OnChooseCallBack chooseCallBack;
    /**
     * Data items indexed like drawPoints; the item at choosePosition is handed to the renderer for
     * the popup.
     */
    private List<T> listShowData;
    /**
     * Used once, on the first qualifying draw, to scroll the selected point into view.
     */
    private HorizontalScrollView horizontalScrollView;

    public MyLineChartView(Context context) {
        super(context);
        init(context);
    }

    public int getmWidth() {
        return mWidth;
    }

    public int getmHeight() {
        return mHeight;
    }

    public MyLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * -1 is ignored and leaves every flag as it was. Other values are clamped only for flagging:
     * with 5 points, 10 flags point 4 but stores 10 in the field, which the next drawPoint
     * overwrites.
     */
    public void setChoosePosition(int choosePosition) {
        if (choosePosition != -1) {
            this.choosePosition = choosePosition;
            if (drawPoints != null && drawPoints.size() != 0) {
                if (choosePosition < 0) {
                    choosePosition = 0;
                } else if (choosePosition >= drawPoints.size()) {
                    choosePosition = drawPoints.size() - 1;
                }
                for (int i = 0; i < drawPoints.size(); i++) {
                    PointValue pointValue = drawPoints.get(i);
                    pointValue.setChoose(i == choosePosition);
                }
            }
        }
    }

    private void init(Context context) {
        mContext = context;
        // The renderer keeps this view to read point positions and the width.
        renderer = new LineChartRenderer(context, this);
        mBackgroundPaint = getPointPaint(Color.parseColor(backgroundColor));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stored for drawing and for the renderer's horizontal clamping.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {


        // The order matters: background and grid first, then the curve, then circles over it, and
        // the popup last. drawPoint must also run before drawChoosePoint because it sets
        // choosePosition.
        super.onDraw(canvas);
//        绘制背景和绘制线
        drawLine(canvas);
        if (drawPoints != null) {
            drawSmoothLine(canvas);
            drawPoint(canvas);
            drawChoosePoint(canvas);
        }
    }


    /**
     * 绘制裁剪之后的背景
     *
     * @param canvas
     */
    public void drawLine(Canvas canvas) {
        if (drawPoints != null) {
            // Fills the whole view, which also clears whatever was drawn there before.
            canvas.drawRect(new RectF(0, 0, mWidth, mHeight), mBackgroundPaint);
            Paint linePaint = getPointPaint(Color.parseColor("#60ffffff"));
            Paint textPaint = getPointPaint(Color.parseColor("#80FFFFFF"));
            float textSize = getResources().getDimension(R.dimen.font_size_14sp);
            int xdddpi = dp2px(14);
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
            int size;
//            至少展示7列
            if (drawPoints.size() < 7) {
                // With 4 points, 7 column lines are still drawn at 1×, 2×…7× oneChartWidth, but
                // only 4 labels.
                size = 7;
            } else {
                size = drawPoints.size();
            }
            int textGao = dp2px(16);
            for (int i = 1; i <= size; i++) {
                if (i - 1 < drawPoints.size()) {
                    PointValue pointValue = drawPoints.get(i - 1);
                    // The label is centred on the point's x, with its baseline 8dp above the
                    // bottom edge.
                    canvas.drawText(pointValue.getxAxisName(), pointValue.getXSize(), mHeight - textGao / 2, textPaint);
                }
                // Column i's line is at its right edge, i × oneChartWidth.
                canvas.drawLine(i * oneChartWidth, 0, i * oneChartWidth, mHeight, linePaint);

            }
//        上下剪裁
            int stopY = dp2px(30);
            // Horizontal guide lines sit 30dp from the top and bottom edges.
            canvas.drawLine(0, stopY, mWidth, stopY, linePaint);
            canvas.drawLine(0, mHeight - stopY, mWidth, mHeight - stopY, linePaint);
        }
    }


    private void drawPoint(Canvas canvas) {
        int size = drawPoints.size();
        // Rebuilt from the flags; if several points are flagged, the last one wins.
        this.choosePosition = -1;
        for (int i = 0; i < size; i++) {
            PointValue currentPoint = drawPoints.get(i);
            Paint mPointPaint = getPointPaint(Color.WHITE);
            boolean choose = currentPoint.isChoose();
            Paint mSecondPointPaint = getPointPaint(choose ? Color.parseColor("#FDA737") : Color.parseColor("#4A90E2"));
            // A selected point gets a 12dp white ring around a 9dp orange centre; otherwise the
            // ring is 7dp and the blue centre 4dp.
            float pointRadius = dp2px(choose ? 12 : 7);
            float pointSecondRadius = dp2px(choose ? 9 : 4);
            float xSize = currentPoint.getXSize();
            float ySize = currentPoint.getYSize();
            canvas.drawCircle(xSize, ySize, pointRadius, mPointPaint);
            canvas.drawCircle(xSize, ySize, pointSecondRadius, mSecondPointPaint);
            if (choose) {
                this.choosePosition = i;
            }
        }
        // Scrolls once, and only when the selected index is above 0, there are more than 7 points
        // and a scroll view is set. With 20 points, index 5 gives 0, index 10 gives 7 columns, and
        // index 18 (> 16) gives 13 columns, showing the last 7.
        if (choosePosition > 0 && size > 7 && first && horizontalScrollView != null) {
            first = false;
            int scX = 0;
            if (choosePosition >= 7) {
                if (choosePosition > size - 4) {
                    scX = (int) ((size - 7) * oneChartWidth);
                } else {
                    scX = (int) ((choosePosition - 3) * oneChartWidth);
                }
            }
            horizontalScrollView.setScrollX(scX);
        }
    }

    /**
     * Cleared after that first scroll, so later selections never move the scroll view.
     */
    private boolean first = true;

    /**
     * Runs on every draw that has a selection, so the callback fires on each redraw, not only when
     * the selection changes. There is no popup if listShowData is shorter than the index.
     */
    private void drawChoosePoint(Canvas canvas) {
        if (choosePosition != -1) {
            if (listShowData != null && listShowData.size() > choosePosition) {
                if (chooseCallBack != null) {
                    chooseCallBack.choosePoint(choosePosition);
                }
                renderer.drawChoosePoint(canvas, listShowData.get(choosePosition), choosePosition);
            }
        }
    }

    public void setChooseCallBack(OnChooseCallBack chooseCallBack) {
        this.chooseCallBack = chooseCallBack;
    }

    public interface OnChooseCallBack {
        void choosePoint(int choosePosition);
    }

    /**
     * Column width in pixels, used for the grid lines and the scroll offset.
     */
    float oneChartWidth;
    float oneChartHeight;

    public void setOneChart(int oneWidth, int oneHeight) {
        this.oneChartWidth = oneWidth;
        this.oneChartHeight = oneHeight;
    }

    public void setListShowData(List<T> listShowData) {
        this.listShowData = listShowData;
    }

    /**
     * Returns the live list, so the renderer reads the same rescaled points drawn here.
     */
    public ArrayList<PointValue> getDrawPoints() {
        return drawPoints;
    }

    public void setHorizontalScrollView(HorizontalScrollView horizontalScrollView) {
        this.horizontalScrollView = horizontalScrollView;
    }

    private int dp2px(float textSize) {
        return ViewUtils.dip2px(textSize);
    }

    private int px2dp(int i) {
        return ViewUtils.px2dip(i);
    }

    public void setDrawPoints(ArrayList<PointValue> drawPoints) {
        setDrawPoints(drawPoints, -1);
    }

    /**
     * Flags the selection before rescaling. Each y is overwritten with its pixel height, so
     * passing the same PointValue objects again scales them a second time.
     */
    public void setDrawPoints(ArrayList<PointValue> drawPoints, int chooseP) {
        this.drawPoints = drawPoints;
        setChoosePosition(chooseP);
//        找出最大值重新计算
        for (int i = 0; i < drawPoints.size(); i++) {
            // The first point seeds both extremes; later points raise maxY and lower minY,
            // skipping zeros for the minimum.
            PointValue pointValue = drawPoints.get(i);
            if (i == 0) {
                maxY = pointValue.getY();
                minY = pointValue.getY();
            } else {
                if (maxY < pointValue.getY()) {
                    maxY = pointValue.getY();
                }
                if (pointValue.getY() != 0 && (minY > pointValue.getY())) {
                    minY = pointValue.getY();
                }
            }
        }
        // This is float division, so it adds 10 rather than rounding: maxY 87 becomes (8.7 + 1)*10
        // = 97. With all values 0, maxY becomes 10.
        maxY = (maxY / 10 + 1) * 10;
        minY = 0;
//        计算每个像素代表的数值
        float avgYPX = (maxY - minY) / ViewUtils.dip2px(200);
        // avgYPX is data units per pixel over a 200dp span. At 2x density, 97/400 = 0.2425, so a
        // value of 87 maps to about 358.8px.
        for (int i = 0; i < this.drawPoints.size(); i++) {
            PointValue pointValue = this.drawPoints.get(i);
//          为0时取最小值
            float yFloat = (pointValue.getY() == 0 ? minY : pointValue.getY()) - minY;
            // Because minY is 0, a zero value maps to height 0, and negative values are clamped to
            // 0 below.
            float y = yFloat / avgYPX;
//            小于0时取0
            if (y < 0) {
                y = 0;
            }
            pointValue.setY(y);
        }
        invalidate();
    }

    /**
     * 绘制平滑曲线
     *
     * @param canvas
     */
    private void drawSmoothLine(Canvas canvas) {
        // The curve is a 4dp white stroke.
        Paint mLinePaint = new Paint();
        mLinePaint.setStrokeWidth(dp2px(4));
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setDither(true);
        mLinePaint.setStyle(Paint.Style.STROKE);
        int lineSize = drawPoints.size();
        Path path = new Path();

        // From 15 points up, the curve is split into two paths that meet at point 15. With 20
        // points, the first covers 0–15 and the second 15–19; with exactly 15, the second is
        // empty.
        if (lineSize < 15) {
            for (int i = 0; i < lineSize; i++) {     //从第1个点开始循环直到lineSize
                PointValue currentPoint = drawPoints.get(i);
                if (i == 0) {
                    path.moveTo(currentPoint.getXSize(), currentPoint.getYSize());
                }

                if (i != lineSize - 1) {
                    //如果不是最后一个点,则绘制当前点到下个点的bezier曲线
                    PointValue nextPoint = drawPoints.get(i + 1);
                    //控制点横坐标取当前点与下一点的中点
                    float firstControlPointX = currentPoint.getXSize() + (nextPoint.getXSize() - currentPoint.getXSize()) / 2;
                    // Both control points sit at the mid x, one at the current y and one at the
                    // next y, so each segment leaves and enters its points horizontally.
                    float firstControlPointY = currentPoint.getYSize();
                    float secondControlPointX = currentPoint.getXSize() + (nextPoint.getXSize() - currentPoint.getXSize()) / 2;
                    float secondControlPointY = nextPoint.getYSize();
                    // 画贝塞尔曲线
                    path.cubicTo(firstControlPointX, firstControlPointY, secondControlPointX, secondControlPointY, nextPoint.getXSize(), nextPoint.getYSize());
                }
            }
        } else {
            for (int i = 0; i < 15; i++) {     //前15个点
                PointValue currentPoint = drawPoints.get(i);
                if (i == 0) {
                    path.moveTo(currentPoint.getXSize(), currentPoint.getYSize());
                }

                if (i != lineSize - 1) {
                    PointValue nextPoint = drawPoints.get(i + 1);
                    //控制点横坐标取当前点与下一点的中点
                    float firstControlPointX = currentPoint.getXSize() + (nextPoint.getXSize() - currentPoint.getXSize()) / 2;
                    float firstControlPointY = currentPoint.getYSize();
                    float secondControlPointX = currentPoint.getXSize() + (nextPoint.getXSize() - currentPoint.getXSize()) / 2;
                    float secondControlPointY = nextPoint.getYSize();
                    // 画贝塞尔曲线
                    path.cubicTo(firstControlPointX, firstControlPointY, secondControlPointX, secondControlPointY, nextPoint.getXSize(), nextPoint.getYSize());
                }
            }
            // The first path is drawn and reset before it is reused for the remaining points.
            canvas.drawPath(path, mLinePaint);
            path.reset();
            // Indices are offset by 15; the last segment ends at lineSize − 1.
            for (int i = 0; i < lineSize - 15; i++) {     //从第16个点开始循环直到lineSize
                PointValue currentPoint = drawPoints.get(i + 15);
                if (i == 0) {
                    path.moveTo(currentPoint.getXSize(), currentPoint.getYSize());
                }

                if (i != lineSize - 15 - 1) {
                    //如果不是最后一个点,则绘制当前点到下个点的bezier曲线
                    PointValue nextPoint = drawPoints.get(i + 15 + 1);
                    //控制点横坐标取当前点与下一点的中点
                    float firstControlPointX = currentPoint.getXSize() + (nextPoint.getXSize() - currentPoint.getXSize()) / 2;
                    float firstControlPointY = currentPoint.getYSize();
                    float secondControlPointX = currentPoint.getXSize() + (nextPoint.getXSize() - currentPoint.getXSize()) / 2;
                    float secondControlPointY = nextPoint.getYSize();
                    // 画贝塞尔曲线
                    path.cubicTo(firstControlPointX, firstControlPointY, secondControlPointX, secondControlPointY, nextPoint.getXSize(), nextPoint.getYSize());
                }
            }
        }
        canvas.drawPath(path, mLinePaint);
        path.reset();


    }

    private Paint getPointPaint(int red) {
        Paint mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mPointPaint.setDither(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setColor(red);
        return mPointPaint;
    }


    /**
     * 处理ui层传递过来的坐标
     * 数据更新
     * 刷新ui
     */
    public void setOnTouchEvent(float x, float y) {
        // Each point's flag is set to whether PointValue.isNearByPoint accepts the touch, so
        // touching away from every point clears the selection. If several points are near,
        // drawPoint keeps the last one.
        boolean isChange = false;
        for (int i = 0; i < drawPoints.size(); i++) {
            PointValue pointValue = drawPoints.get(i);
            float x1 = pointValue.getXSize();
            float y1 = pointValue.getYSize();
            boolean nearByPoint = pointValue.isNearByPoint(x, y, x1, y1);
            boolean choose = pointValue.isChoose();
            if (choose != nearByPoint) {
                pointValue.setChoose(nearByPoint);
                isChange = true;
            }
        }
        if (isChange) {
            invalidate();
        }
    }

}
