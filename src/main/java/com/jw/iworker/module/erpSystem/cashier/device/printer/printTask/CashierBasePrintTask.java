/*
 * Base for receipt print jobs run as a Runnable: it holds a printer, a data bean of type T and an
 * optional listener, and run() passes the printer and data to the subclass's printAction. The
 * printer field is cleared after each run, so setPrinter or a printer-taking constructor must
 * supply a printer before every run.
 */
package com.jw.iworker.module.erpSystem.cashier.device.printer.printTask;

import com.jw.iworker.module.erpGoodsOrder.pdaPrint.printModel.BasePrintModel;
import com.jw.iworker.module.erpSystem.cashier.device.callback.CashierPrinterListener;
import com.jw.iworker.module.erpSystem.cashier.device.printer.IPrinter;

public abstract class CashierBasePrintTask<T extends BasePrintModel>  implements Runnable {

    private IPrinter printer;
    private T data;
    private CashierPrinterListener listener;

    public CashierBasePrintTask(T data,
                                CashierPrinterListener listener) {
        this.data = data;
        this.listener = listener;
    }

    public CashierBasePrintTask(T data) {
        this.data = data;
    }

    public CashierBasePrintTask(IPrinter printer, T data) {
        this.printer = printer;
        this.data = data;
    }

    public CashierBasePrintTask(IPrinter printer,
                                T data,
                                CashierPrinterListener listener) {
        this.printer = printer;
        this.data = data;
        this.listener = listener;
    }

    /**
     * Constructors without a printer leave it null, and callers fill it in later through
     * setPrinter, which returns this so calls can be chained.
     */
    public CashierBasePrintTask() {
    }

    @Override
    public void run() {
        printAction(printer, data);
        // Clearing the field means the task no longer holds the printer after printing; running
        // again without setPrinter would pass null to printAction.
        printer = null;
    }

    public CashierBasePrintTask setPrinter(IPrinter printer) {
        this.printer = printer;
        return this;
    }

    public CashierBasePrintTask setData(T data) {
        this.data = data;
        return this;
    }

    protected abstract void printAction(IPrinter printer, T bean);

    public CashierPrinterListener getPrinterListener() {
        return listener;
    }

    public void setPrinterListener(CashierPrinterListener listener) {
        this.listener = listener;
    }



}
