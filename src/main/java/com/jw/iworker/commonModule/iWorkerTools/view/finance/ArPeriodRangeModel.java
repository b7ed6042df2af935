/*
 * Plain holder for one fiscal year and period pair, with a text form for display.
 */
package com.jw.iworker.commonModule.iWorkerTools.view.finance;

/**
 * 一个会计期间 (会计年度与期间)
 */
public class ArPeriodRangeModel {
    private String fiscal_year;
    private String period;

    @Override
    public String toString() {
        // For a year of "Y" and a period of "6" this gives "Y年6期". A field that was never set
        // prints as "null".
        return fiscal_year + "年" + period + "期";
    }

    public String getFiscal_year() {
        return fiscal_year;
    }

    public void setFiscal_year(String fiscal_year) {
        this.fiscal_year = fiscal_year;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
