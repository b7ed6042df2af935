/*
 * Holds one page of member score records: the cache key, the current page, the total, the page
 * count and a list of MemberScoreDetailModel rows. Each row carries its ids, bill number, object
 * reference, an occur date, an expense and an integral, plus a can_see flag. Everything is stored
 * as set, with no conversion.
 */
package com.jw.iworker.module.member.model;

import java.io.Serializable;
import java.util.List;

public class MemberScoreListModel implements Serializable {

    private String cache_key;
    private int page;
    private int total;
    private int pages;
    /**
     * No initializer, so this stays null until setRows is called. Check for null before iterating.
     */
    private List<MemberScoreDetailModel> rows;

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<MemberScoreDetailModel> getRows() {
        return rows;
    }

    public void setRows(List<MemberScoreDetailModel> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so a row can be created and serialized without an outer list object.
     */
    public static class MemberScoreDetailModel implements Serializable {

        private long id;
        private long company_id;
        private long bill_id;
        private String bill_no;
        /**
         * An int, while the other ids in this row are long.
         */
        private int object_id;
        private String object_key;
        /**
         * Stored as a double and passed through unchanged. This class applies no date conversion.
         */
        private double occur_date;
        /**
         * expense and integral are doubles with no rounding here, so any formatting for display
         * happens elsewhere.
         */
        private double expense;
        private double integral;
        /**
         * False unless it is set.
         */
        private boolean can_see;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getCompany_id() {
            return company_id;
        }

        public void setCompany_id(long company_id) {
            this.company_id = company_id;
        }

        public long getBill_id() {
            return bill_id;
        }

        public void setBill_id(long bill_id) {
            this.bill_id = bill_id;
        }

        public String getBill_no() {
            return bill_no;
        }

        public void setBill_no(String bill_no) {
            this.bill_no = bill_no;
        }

        public int getObject_id() {
            return object_id;
        }

        public void setObject_id(int object_id) {
            this.object_id = object_id;
        }

        public String getObject_key() {
            return object_key;
        }

        public void setObject_key(String object_key) {
            this.object_key = object_key;
        }

        public double getOccur_date() {
            return occur_date;
        }

        public void setOccur_date(double occur_date) {
            this.occur_date = occur_date;
        }

        public double getExpense() {
            return expense;
        }

        public void setExpense(double expense) {
            this.expense = expense;
        }

        public double getIntegral() {
            return integral;
        }

        public void setIntegral(double integral) {
            this.integral = integral;
        }

        public boolean isCan_see() {
            return can_see;
        }

        public void setCan_see(boolean can_see) {
            this.can_see = can_see;
        }
    }
}
