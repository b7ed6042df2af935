/*
 * Describes one best-selling product with its ids, name, image URL, a sales value, a share and a
 * position slot.
 */
package com.jw.iworker.module.erpSystem.dashBoard.model;

import java.io.Serializable;

/**
 * 一个热销商品 (position 为名次, 显示时填入)
 */
public class ErpPopularGoodInfo implements Serializable {
    /**
     * Both sku_id and sku_number are Strings, so ids are compared as text.
     */
    private String sku_id;
    private String sku_number;
    private String sku_name;
    private String img_url;
    /**
     * The value and share are floats here, while ErpCategorySaleRatioInfo keeps its value as a
     * double.
     */
    private float data;
    private float percent_data;
    /**
     * A primitive int that reads 0 until set.
     */
    private int position;

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getSku_number() {
        return sku_number;
    }

    public void setSku_number(String sku_number) {
        this.sku_number = sku_number;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public float getData() {
        return data;
    }

    public void setData(float data) {
        this.data = data;
    }

    public float getPercent_data() {
        return percent_data;
    }

    public void setPercent_data(float percent_data) {
        this.percent_data = percent_data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
