/*
 * Holds one chart point in data units plus the width and height of one chart slot, and turns the
 * point into drawing coordinates: getXSize centres it in its slot and getYSize measures it down
 * from a fixed 230dp baseline. It also carries an axis label, content text and a chosen flag.
 */
package com.jw.iworker.module.erpSystem.dashBoard.view;

import com.jw.iworker.util.ViewUtils;

public class PointValue {

    private float oneChartWidth;
    private float oneChartHeight;

    public float getOneChartWidth() {
        return oneChartWidth;
    }

    public float getOneChartHeight() {
        return oneChartHeight;
    }

    private String xAxisName;

    public String getxAxisName() {
        return xAxisName;
    }

    public void setxAxisName(String xAxisName) {
        this.xAxisName = xAxisName;
    }

    /**
     * 内容
     */
    private String content;
    private float x;
    private float y;

    public String getContent() {
        return content;
    }

    public void setOneChartHeight(float oneChartHeight){
        this.oneChartHeight = oneChartHeight;
    }


    public void setContent(String content) {
        this.content = content;
    }
    public void setOneChartWidth(float oneChartWidth){
        this.oneChartWidth = oneChartWidth;
    }
    /**
     * Centre of the point's slot: with oneChartWidth 100 and x 2 the result is 50 + 200 = 250.
     */
    public float getXSize() {
        return oneChartWidth / 2 + oneChartWidth * x;
    }

    /**
     * Screen y grows downward, so a larger y gives a smaller result and places the point higher.
     */
    public float getYSize() {
        return ViewUtils.dip2px(230.0F)-y;
    }
    private boolean isChoose;

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public PointValue(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    @Override
    public String toString() {
        return "PointValue{" +
                "x=" + x +
                ", y=" + y +
                '}';
    }

    /**
     * Only the horizontal distance decides the result: with oneChartWidth 100 the limit is 45, so
     * points 40 apart count as near and points 50 apart do not.
     */
    public boolean isNearByPoint(float x1, float y1, float x2, float y2) {
        float xx = x2 - x1;
        float yy = y2 - y1;
        if (Math.abs(xx) < oneChartWidth / 2 - 5) {
            return true;
        }
        return false;
    }
}
