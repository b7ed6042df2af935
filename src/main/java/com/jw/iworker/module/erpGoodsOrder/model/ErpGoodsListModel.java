/*
 * Carries one page of a goods list result: the page numbers, a total count and the SKUs on that
 * page.
 */
package com.jw.iworker.module.erpGoodsOrder.model;

import java.util.List;

/**
 * 商品列表的分页结果
 */
public class ErpGoodsListModel {
    /**
     * page, pages and total are ints that default to 0, so a result that never set them reads as
     * page 0 of 0 with 0 items.
     */
    private int page;
    private int pages;
    private int total;
    /**
     * Null until set; the setter keeps the given list reference.
     */
    private List<ErpGoodsModel> sku_list;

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

    public List<ErpGoodsModel> getSku_list() {
        return sku_list;
    }

    public void setSku_list(List<ErpGoodsModel> sku_list) {
        this.sku_list = sku_list;
    }
}
