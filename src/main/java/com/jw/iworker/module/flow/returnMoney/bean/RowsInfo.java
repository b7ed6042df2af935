/*
 * Holds four int counters, total, count, page and pages, each set and read on its own; nothing
 * here checks that page stays within pages or that the counters agree.
 */
package com.jw.iworker.module.flow.returnMoney.bean;

import java.io.Serializable;

public class RowsInfo implements Serializable {

    private int total;
    private int count;
    private int page;
    private int pages;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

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
}
