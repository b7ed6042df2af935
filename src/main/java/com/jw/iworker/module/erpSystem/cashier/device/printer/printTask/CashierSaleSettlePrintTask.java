/*
 * Prints a sales settlement receipt from a CashierSaleBillSettlePrintBean, following the same
 * header, goods and footer pattern as the other receipt tasks. Its totals section changes with the
 * bean. Promotion and deposit discounts appear only when positive. The received amount, change and
 * rounding lines depend on whether payment was cash, and the member balance appears only for
 * member payment. All amounts come precomputed from the bean and are only formatted here. Device
 * number and footer are read from CashierConfigManager during printing, and the result is posted
 * to the optional listener through MainHandler.
 */
package com.jw.iworker.module.erpSystem.cashier.device.printer.printTask;

import android.text.TextUtils;

import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.device.callback.CashierPrinterListener;
import com.jw.iworker.module.erpSystem.cashier.device.printer.CashierPrintUtils;
import com.jw.iworker.module.erpSystem.cashier.device.printer.IPrinter;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierSaleBillSettlePrintBean;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierSettlePrintGoodBean;
import com.jw.iworker.module.erpSystem.cashier.module.setting.PrintTicketSettingFragment;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.MainHandler;

public class CashierSaleSettlePrintTask extends CashierBasePrintTask<CashierSaleBillSettlePrintBean> {

    public CashierSaleSettlePrintTask(CashierSaleBillSettlePrintBean printData) {
        super(printData);
    }

    /**
     * The listener is attached with setPrinterListener after the one-argument super constructor,
     * rather than passed to a constructor.
     */
    public CashierSaleSettlePrintTask(CashierSaleBillSettlePrintBean printData, CashierPrinterListener listener) {
        super(printData);
        super.setPrinterListener(listener);
    }

    public CashierSaleSettlePrintTask(IPrinter iPrinter , CashierSaleBillSettlePrintBean printData) {
        super(iPrinter , printData);
    }

    public CashierSaleSettlePrintTask(IPrinter iPrinter , CashierSaleBillSettlePrintBean printData, CashierPrinterListener listener) {
        super(iPrinter , printData,listener);
    }

    public CashierSaleSettlePrintTask() {
        super();
    }

    /**
     * Everything runs in one try block. An exception from a printer call, a null goods list or
     * missing config stops the ticket there and is reported once as a failure, except a
     * member-balance parse error, which has its own catch.
     */
    @Override
    protected void printAction(IPrinter printer , CashierSaleBillSettlePrintBean printData) {
        try{
            printer.setAlignPosition(1);
            // A null or empty title falls back to the fixed sales title.
            String topTitleStr = TextUtils.isEmpty(printData.getTopTitle()) ? "门店售货单" : printData.getTopTitle();
            printer.printTextAndNewLine(topTitleStr);
            printer.resetToDefault();
            printer.printLine(); // 空格
            printer.printTextAndNewLine("门店: " + printData.getShopName());
            printer.printTextAndNewLine("订单编号: " + printData.getOrderNo());
            printer.printTextAndNewLine("订单时间: " + printData.getOrderTime());
            printer.printTextAndNewLine("收银员: " + printData.getCashierName());
            // The member line is left out for the walk-in name "散客" or an empty or null name. The
            // literal-first equals keeps a null name from throwing.
            if(!"散客".equals(printData.getMemebrName()) && !TextUtils.isEmpty(printData.getMemebrName())){
                printer.printTextAndNewLine("会员: " + printData.getMemebrName());
            }
            String deviceInfo = CashierConfigManager.getInstance().getDeviceInfo();
            if(!TextUtils.isEmpty(deviceInfo)){
                printer.printTextAndNewLine("机号: " + deviceInfo);
            }
            printer.printDividingLine();
            // The header and rows use printMutilText, so they share the four-column layout for the
            // printer's ticket width.
            printMutilText(printer , "商品       " , "数量" , "单价" , "总价");
            printer.printDividingLine(); // 分割线效果
            int totalItemSize = 0;
            for(CashierSettlePrintGoodBean goodBean
                    : printData.getGoods()){
                printer.printTextAndNewLine( goodBean.getGoodName());
                printer.setAlignPosition(2);
                String priceStr = ErpNumberHelper.subZeroAndDot(goodBean.getPrice());
                String amountStr = ErpNumberHelper.getKeepDecimalNumStr(goodBean.getAmount() , 2);
                // Nine spaces fill the first column because the name is printed on its own line
                // above. The quantity comes preformatted from getQtyStr.
                printMutilText(printer , "         " , goodBean.getQtyStr() , priceStr , amountStr);
                // Alignment is set back to code 0 after each row so the next name line is not
                // printed with the row alignment.
                printer.setAlignPosition(0);
                // Counts goods rows, not units sold.
                totalItemSize += 1;
            }
            // The total row puts the label and row count on the left, for example "总计:       3"
            // for three goods, and the bill amount with two decimals on the right.
            printer.printDividingLine(); // 分割线效果
            // 总计:       xxx          xxx.x
            printText(printer , "总计:       " + totalItemSize ,
                    ErpNumberHelper.getKeepDecimalNumStr(printData.getBillAmount() , 2));
            // Discount lines print only for amounts above zero. Zero or negative values leave the
            // line out entirely.
            if(printData.getDiscountTotal() > 0){
                printText(printer , "促销优惠:" , ErpNumberHelper.getKeepDecimalNumStr(printData.getDiscountTotal() , 2));
            }
            if(printData.getAvailableDepositAmt() > 0){
                CashierPrintUtils.printText(printer , printer.getTicketWidthType() , "订金折扣:" , ErpNumberHelper.getKeepDecimalNumStr(printData.getAvailableDepositAmt() , 2));
            }
            printer.printDividingLine(); // 分割线效果
            // Receivable and received are printed with two decimals through the two-sided layout.
            printText(printer , "应收:" , ErpNumberHelper.getKeepDecimalNumStr(printData.getAmountReceivable() , 2));
            // Cash shows the amount actually paid in. Other payment types show the receivable
            // amount. For example, a receivable of 18 paid by card prints 18.00 on both lines,
            // while 20 paid in cash prints 20.00 as received.
            printText(printer , "实收:" , ErpNumberHelper.getKeepDecimalNumStr(printData.isCash() ? printData.getPaidInAmount() : printData.getAmountReceivable() , 2));
            // Change and rounding print only for cash, using the bean's own change and difference
            // amounts.
            if(printData.isCash()){
                String backStr = ErpNumberHelper.getKeepDecimalNumStr(printData.getChangeAmount() , 2);
                printText(printer, "找零:" , backStr);
                String clearAmount = ErpNumberHelper.getKeepDecimalNumStr(printData.getDifferAmount(), 2);
                printText(printer, "抹零:" , clearAmount);
            }
            printer.printTextAndNewLine("支付方式: " + printData.getSettleType());
            // For member payment, a numeric balance string is parsed and printed with two
            // decimals. A null or unparsable one makes parseDouble throw, and the inner catch
            // prints the raw string through subZeroAndDot so the rest of the ticket continues.
            if(printData.isMemberPayType()){
                try{
                    double leftBlance = Double.parseDouble(printData.getMemberBlance());
                    printer.printTextAndNewLine("会员余额: " + ErpNumberHelper.getKeepDecimalNumStr(leftBlance , 2));
                }catch (Exception e){
                    printer.printTextAndNewLine("会员余额: " + ErpNumberHelper.subZeroAndDot(printData.getMemberBlance()));
                }
            }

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
            // The ending order here is blank lines, cut, then cash box.
            printer.printLine(3);
            printer.feedAndCut();
            printer.openCashBox();
            // Success is posted only after every print step has returned without throwing.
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
            // The failure callback carries e.getMessage(), which may be null.
            if(getPrinterListener() != null){
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        getPrinterListener().onPrintFailure(e.getMessage());
                    }
                });
            }
        }
    }

    /**
     * 两端打印内容
     * @param iPrinter
     * @param leftStr
     * @param rightStr
     * @throws Exception
     */
    private void printText(IPrinter iPrinter , String leftStr , String rightStr) throws Exception {
        // Two-sided row: the left and right text are placed by CashierPrintUtils for the printer's
        // ticket width type.
        CashierPrintUtils.printText(iPrinter , iPrinter.getTicketWidthType() , leftStr , rightStr);
    }

    private void printMutilText(IPrinter iPrinter , String ... t) throws Exception {
        // The varargs helper forwards any number of column strings; the header and rows pass four.
        CashierPrintUtils.printText(iPrinter , iPrinter.getTicketWidthType() , t);
    }
}
