/*
 * Maps each paper width to its line width in half-width characters, which CashierPrintUtils pads
 * lines to.
 */
package com.jw.iworker.module.erpSystem.cashier.device.printer;

/**
 * 小票纸宽类型, lineChars 为一行可打印的半角字符数
 */
public enum PrintTicketTypeEnum {
    MM58(32),
    MM80(48);

    private int lineChars;

    PrintTicketTypeEnum(int lineChars) {
        this.lineChars = lineChars;
    }

    public int getLineChars() {
        return lineChars;
    }
}
