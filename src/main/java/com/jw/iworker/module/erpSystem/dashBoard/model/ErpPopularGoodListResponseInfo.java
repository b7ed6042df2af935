/*
 * Holds one page of best-selling products, together with the paging counters and the date and data
 * type codes for that page.
 */
package com.jw.iworker.module.erpSystem.dashBoard.model;

import java.util.List;

/**
 * 热销商品排行的分页结果
 */
public class ErpPopularGoodListResponseInfo {
    private int page;
    private int pages;
    /**
     * An Integer rather than an int, unlike page and pages, so it can be null when unset, and
     * unboxing it into an int then throws NullPointerException.
     */
    private Integer total;
    private int date_type;
    private int data_type;
    /**
     * Not Serializable, unlike the row type it holds.
     */
    private List<ErpPopularGoodInfo> rows;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public int getDate_type() {
        return date_type;
    }

    public void setDate_type(int date_type) {
        this.date_type = date_type;
    }

    public int getData_type() {
        return data_type;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public List<ErpPopularGoodInfo> getRows() {
        return rows;
    }

    public void setRows(List<ErpPopularGoodInfo> rows) {
        this.rows = rows;
    }
}
