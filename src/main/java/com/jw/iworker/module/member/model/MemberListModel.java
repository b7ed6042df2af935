/*
 * Holds one page of member list results: the cache key, the current page, the page count, the
 * total and the member rows. The int fields are 0 until they are set.
 */
package com.jw.iworker.module.member.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemberListModel implements Serializable {

    private String cache_key;
    private int page;
    private int pages;
    private int total;
    /** never null: the list screen and its parser add pages to it */
    private List<MemberModel> rows = new ArrayList<>();

    public String getCache_key() {
        return cache_key;
    }

    public void setCache_key(String cache_key) {
        this.cache_key = cache_key;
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<MemberModel> getRows() {
        return rows;
    }

    /**
     * Passing null here breaks the never-null rule on rows, and code that adds pages to the list
     * would then fail.
     */
    public void setRows(List<MemberModel> rows) {
        this.rows = rows;
    }
}
