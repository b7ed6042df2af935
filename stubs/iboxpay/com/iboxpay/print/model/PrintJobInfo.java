package com.iboxpay.print.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the iboxpay print SDK's PrintJobInfo: the items of one print job, in order.
 */
public class PrintJobInfo {
    private final List<PrintItemJobInfo> items = new ArrayList<PrintItemJobInfo>();

    public void addPrintItemJobTask(PrintItemJobInfo item) {
        items.add(item);
    }

    public List<PrintItemJobInfo> getPrintItemJobTasks() {
        return items;
    }
}
