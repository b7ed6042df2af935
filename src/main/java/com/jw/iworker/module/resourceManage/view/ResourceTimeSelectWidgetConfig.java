/*
 * Mutable holder of sizes, colours and row titles for the resource time picker. Each getter
 * returns the stored value as is, and every setter replaces it without checks, so
 * firstVisibleTimeIntervalPos staying a valid index into timeIntervalTitles is up to the callers.
 */
package com.jw.iworker.module.resourceManage.view;

import android.graphics.Color;

import com.jw.iworker.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源时间选择控件的配置。默认一天 24 个时段（每小时一段，标题 00:00 ~ 23:00），
 * 每段高 44dp，资源列宽 100dp，打开时先滚到 8:00。
 */
public class ResourceTimeSelectWidgetConfig {

    /**
     * Pixel sizes are computed through ViewUtils.dip2px when the config is built, so later setters
     * take pixels, not dp.
     */
    private int timeIntervalItemHeight = ViewUtils.dip2px(44f);
    private int resourceBlockViewWidth = ViewUtils.dip2px(100f);
    /**
     * A bare number; no unit is applied here.
     */
    private int timeIntervalTitleSize = 12;
    /**
     * Index into timeIntervalTitles: the default 8 points at "08:00".
     */
    private int firstVisibleTimeIntervalPos = 8;
    private int occupyBlockViewBgColor = Color.parseColor("#FFB74D");
    /**
     * Eight hex digits put alpha first; 0x80 makes the drag block about half transparent.
     */
    private int dragBlockViewBgColor = Color.parseColor("#804A90E2");
    private List<String> timeIntervalTitles;

    public ResourceTimeSelectWidgetConfig() {
        timeIntervalTitles = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // %02d pads to two digits: i = 8 gives "08:00" and i = 23 gives "23:00".
            timeIntervalTitles.add(String.format("%02d:00", i));
        }
    }

    public int getTimeIntervalItemHeight() {
        return timeIntervalItemHeight;
    }

    public void setTimeIntervalItemHeight(int timeIntervalItemHeight) {
        this.timeIntervalItemHeight = timeIntervalItemHeight;
    }

    public int getResourceBlockViewWidth() {
        return resourceBlockViewWidth;
    }

    public void setResourceBlockViewWidth(int resourceBlockViewWidth) {
        this.resourceBlockViewWidth = resourceBlockViewWidth;
    }

    public int getTimeIntervalTitleSize() {
        return timeIntervalTitleSize;
    }

    public void setTimeIntervalTitleSize(int timeIntervalTitleSize) {
        this.timeIntervalTitleSize = timeIntervalTitleSize;
    }

    public int getFirstVisibleTimeIntervalPos() {
        return firstVisibleTimeIntervalPos;
    }

    public void setFirstVisibleTimeIntervalPos(int firstVisibleTimeIntervalPos) {
        this.firstVisibleTimeIntervalPos = firstVisibleTimeIntervalPos;
    }

    public int getOccupyBlockViewBgColor() {
        return occupyBlockViewBgColor;
    }

    public void setOccupyBlockViewBgColor(int occupyBlockViewBgColor) {
        this.occupyBlockViewBgColor = occupyBlockViewBgColor;
    }

    public int getDragBlockViewBgColor() {
        return dragBlockViewBgColor;
    }

    public void setDragBlockViewBgColor(int dragBlockViewBgColor) {
        this.dragBlockViewBgColor = dragBlockViewBgColor;
    }

    /**
     * Returns the live list, so changes made through it change this config.
     */
    public List<String> getTimeIntervalTitles() {
        return timeIntervalTitles;
    }

    public void setTimeIntervalTitles(List<String> timeIntervalTitles) {
        this.timeIntervalTitles = timeIntervalTitles;
    }
}
