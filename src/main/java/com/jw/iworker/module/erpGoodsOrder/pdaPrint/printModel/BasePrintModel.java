/*
 * Holds the title printed at the top of a receipt and the text at its bottom. ErpBillPrintModel
 * extends it, so both fields are inherited and serialized together with the subclass's own fields.
 */
package com.jw.iworker.module.erpGoodsOrder.pdaPrint.printModel;

import java.io.Serializable;

/**
 * 打印数据的基类: 小票标题与尾部文字
 */
public class BasePrintModel implements Serializable {
    private String topTitle;
    private String bottomText;

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }
}
