/*
 * Prints a fixed test page: an enlarged title, a line of sample letters, digits and symbols, and
 * the configured footer. It then prints blank lines, cuts the paper and reinitialises the printer.
 * It prints no receipt data and does not open the cash box. The optional listener gets the result
 * through MainHandler.
 */
package com.jw.iworker.module.erpSystem.cashier.device.printer.printTask;

import android.text.TextUtils;

import com.jw.iworker.module.erpGoodsOrder.pdaPrint.printModel.BasePrintModel;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.device.printer.IPrinter;
import com.jw.iworker.module.erpSystem.cashier.module.setting.PrintTicketSettingFragment;
import com.jw.iworker.util.MainHandler;

/**
 * 测试打印
 */
public class CashierTestPrintTask extends CashierBasePrintTask{

    /**
     * The raw supertype makes the override's data parameter the erased type BasePrintModel. A null
     * printer returns at once, and no listener callback is sent in that case.
     */
    @Override
    protected void printAction(IPrinter printer, BasePrintModel printData) {
        if(printer == null){
            return;
        }
        try{
            printer.setAlignPosition(1);
            // The enlarged font applies to the title only and is cleared by resetToDefault two
            // lines below.
            printer.setFontZoomIn();
            printer.printText("打印测试");
            printer.resetToDefault();
            printer.printLine(); // 空格
            // printText does not end the line, so printLine(2) after it moves the paper on.
            printer.printText("abcdefghijklmnopqrstuvwxyz0123456789./*-~!@#$%^&*()_+");
            printer.printLine(2);
            PrintTicketSettingFragment.PrintTicketConfig configInfo = CashierConfigManager.getInstance().getPrintTicketConfig();
            if(configInfo != null){
                printer.printLine();
                if(!TextUtils.isEmpty(configInfo.ticketEndLine1)){
                    printer.printTextAndNewLine(configInfo.ticketEndLine1);
                    printer.printLine();
                }
                if(!TextUtils.isEmpty(configInfo.ticketEndLine2)){
                    printer.printTextAndNewLine(configInfo.ticketEndLine2);
                }
            }
            printer.printLine(3);
            printer.feedAndCut();
            // After the cut the printer is reinitialised, which the receipt tasks do not do.
            printer.initPrinter();

            if(getPrinterListener() != null){
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        getPrinterListener().onPrintFinish();
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
            if(getPrinterListener() != null){
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // The failure text is the exception's message and can be null.
                        getPrinterListener().onPrintFailure(e.getMessage());
                    }
                });
            }
        }
    }
}
