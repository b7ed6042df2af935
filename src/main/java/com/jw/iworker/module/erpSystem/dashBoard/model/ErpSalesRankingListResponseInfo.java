/*
 * Holds one page of ranking items with the page, page count and total as plain ints, which read 0
 * when unset.
 */
package com.jw.iworker.module.erpSystem.dashBoard.model;

import java.util.List;

/**
 * 销售排行的分页结果
 */
public class ErpSalesRankingListResponseInfo {
    private int page;
    private int pages;
    private int total;
    /**
     * Reuses the dashboard ranking item type, so the list page and the dashboard section share one
     * shape.
     */
    private List<ErpSalesRankingInfo.SalesRankingItemInfo> rows;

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ErpSalesRankingInfo.SalesRankingItemInfo> getRows() {
        return rows;
    }

    public void setRows(List<ErpSalesRankingInfo.SalesRankingItemInfo> rows) {
        this.rows = rows;
    }
}
