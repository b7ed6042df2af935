/*
 * Prints a cashier reconciliation slip. It starts with a title and header lines for the shop,
 * cashier, check date, first and last transaction and count. It then prints one block per
 * category, listing each payment type's count and amount and ending with a category total. After
 * feeding and cutting it reports success to the listener through MainHandler; if any exception
 * comes from the printer or the data, it reports failure with the exception message instead.
 */
package com.jw.iworker.module.erpSystem.cashier.device.printer.printTask;

import android.text.TextUtils;

import com.jw.iworker.module.erpSystem.cashier.device.callback.CashierPrinterListener;
import com.jw.iworker.module.erpSystem.cashier.device.printer.CashierPrintUtils;
import com.jw.iworker.module.erpSystem.cashier.device.printer.IPrinter;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierCheckPrintBean;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.MainHandler;

public class CashierCheckPrintTask extends CashierBasePrintTask<CashierCheckPrintBean> {


    public CashierCheckPrintTask(CashierCheckPrintBean data,
                                 CashierPrinterListener listener) {
        super(data, listener);
    }

    public CashierCheckPrintTask(IPrinter printer, CashierCheckPrintBean data) {
        super(printer, data);
    }

    public CashierCheckPrintTask(IPrinter printer,
                                 CashierCheckPrintBean data,
                                 CashierPrinterListener listener) {
        super(printer, data, listener);
    }

    public CashierCheckPrintTask() {

    }
    @Override
    protected void printAction(IPrinter printer, CashierCheckPrintBean data) {
        try {
            printer.setAlignPosition(1);
            // A null or empty top title falls back to the fixed default heading.
            String topTitle = !TextUtils.isEmpty(data.getTopTitle()) ?data.getTopTitle() : "收银对账单" ;
            printer.printTextAndNewLine(topTitle);
            printer.resetToDefault();
            printer.printLine();
            printer.printTextAndNewLine("营业门店: " + data.getShopName());
            printer.printTextAndNewLine("收银员: " + data.getCashierAccountName());
            printer.printTextAndNewLine("对账日期: " + data.getCheckTime());
            printer.printTextAndNewLine("首笔: " + data.getStart_date());
            printer.printTextAndNewLine("末笔: " + data.getEnd_date());
            printer.printTextAndNewLine("笔数: " + data.getAll_count());
            //打印内容
            if (data != null && CollectionUtils.isNotEmpty(data.getList())) {
                for (CashierCheckPrintBean.CheckItemBean itemBean : data.getList()) {
                    // Categories with no payment-type rows are skipped whole, so no divider or
                    // heading is printed for them.
                    if (CollectionUtils.isEmpty(itemBean.getItem_data())) {    //如果集合数据为空 则 不打印
                        continue;
                    }
                    printer.printDividingLine();
                    //打印Item 类目
                    printer.setAlignPosition(1);
                    printer.printTextAndNewLine(itemBean.getItem_name());
                    printer.setAlignPosition(0);

                    //打印itemBean
                    for (CashierCheckPrintBean.TransactionTypeBean typeBean : itemBean.getItem_data()) {
                        printer.printTextAndNewLine(typeBean.getPay_type_name());
                        printText(printer,"笔数: "+ typeBean.getCount(), "金额: " + typeBean.getAmount());
                    }
                    //类目打印结束后 打印类目的统计信息 即 合计
                    printer.printLine();
                    printText(printer,"总笔数: "+ itemBean.getItem_all_count(), "总金额: " + itemBean.getItem_all_Amount());
                }

                printer.printDividingLine();

                printer.printLine();
            }
            // Three blank lines are fed before the cut, whether they follow the last block or come
            // straight after the header when there are no categories.
            printer.printLine(3);
            printer.feedAndCut();

            // The listener is called through a post to MainHandler, not on the thread that runs
            // this task.
            if (getPrinterListener() != null) {
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        getPrinterListener().onPrintFinish();
                    }
                });
            }
        }catch (Exception e) {
            // Any exception ends the slip at the failing step and skips the remaining steps; the
            // listener receives e.getMessage(), which can be null.
            e.printStackTrace();

            if (getPrinterListener() != null) {
                MainHandler.getInstance()
                           .post(new Runnable() {
                               @Override
                               public void run() {
                                   getPrinterListener().onPrintFailure(e.getMessage());
                               }
                           });
            }
        }
    }



    //打印左右并排文本
    private void printText(IPrinter printer,String leftText,String rightText) throws Exception{
        CashierPrintUtils.printText(printer, printer.getTicketWidthType(),leftText,rightText);
    }



}
