/*
 * Groups the data for one completion-rate detail view: an overall total, a list of detail rows and
 * paging information, filled by CompletedRateParse.completedRateDetailInfoParse.
 */
package com.jw.iworker.module.flow.returnMoney.bean;

import java.util.List;

public class CompletedRateDetailInfo {

    /**
     * Null rather than empty when the "detail" array is missing or empty, because the parser sets
     * this list only when the array has at least one element.
     */
    private List<DetailItem> detail;
    private CompletedRateSituation total;
    private RowsInfo rowsInfo;

    public List<DetailItem> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailItem> detail) {
        this.detail = detail;
    }

    public CompletedRateSituation getTotal() {
        return total;
    }

    public void setTotal(CompletedRateSituation total) {
        this.total = total;
    }

    public RowsInfo getRowsInfo() {
        return rowsInfo;
    }

    public void setRowsInfo(RowsInfo rowsInfo) {
        this.rowsInfo = rowsInfo;
    }
}
