/*
 * Holds a receipt's marketing settings: an on/off flag, marketing text, an image path and an int
 * id. It has no logic.
 */
package com.jw.iworker.module.erpGoodsOrder.pdaPrint.printModel;

import java.io.Serializable;

/**
 * 小票尾部的营销内容设置 (文字与图片), 保存在本地
 */
public class PrintMarketBean implements Serializable {
    private int id;
    /**
     * Defaults to false, so a new bean starts switched off.
     */
    private boolean start;
    private String marketText;
    /**
     * Only a path string; nothing here checks that the file exists.
     */
    private String marketImgPath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public String getMarketText() {
        return marketText;
    }

    public void setMarketText(String marketText) {
        this.marketText = marketText;
    }

    public String getMarketImgPath() {
        return marketImgPath;
    }

    public void setMarketImgPath(String marketImgPath) {
        this.marketImgPath = marketImgPath;
    }
}
