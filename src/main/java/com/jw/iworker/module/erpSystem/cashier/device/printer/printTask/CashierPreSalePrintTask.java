/*
 * Prints a pre-sale deposit receipt from a CashierPreSalePrintBillBean. It prints a header, a name
 * line and a value row for each good, a total of row count and deposit, the deposit received, the
 * payment type, the member balance for member payments, and the configured footer. It then prints
 * blank lines, cuts and opens the cash box. Device number and footer come from
 * CashierConfigManager during printing. The optional listener is told the result once through
 * MainHandler, and a failure passes the exception's message.
 */
package com.jw.iworker.module.erpSystem.cashier.device.printer.printTask;

import android.text.TextUtils;

import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.device.callback.CashierPrinterListener;
import com.jw.iworker.module.erpSystem.cashier.device.printer.CashierPrintUtils;
import com.jw.iworker.module.erpSystem.cashier.device.printer.IPrinter;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierPreSalePrintBillBean;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierSettlePrintGoodBean;
import com.jw.iworker.module.erpSystem.cashier.module.setting.PrintTicketSettingFragment;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.MainHandler;

/**
 * 预售打印任务
 */
public class CashierPreSalePrintTask extends CashierBasePrintTask<CashierPreSalePrintBillBean>{

    public CashierPreSalePrintTask(CashierPreSalePrintBillBean printData, CashierPrinterListener listener) {
        super(printData, listener);
    }

    public CashierPreSalePrintTask() {
        super();
    }

    /**
     * One try block covers the whole ticket. Any exception stops printing where it occurred and
     * leads to one failure callback, except a member-balance parse error, which is caught
     * separately.
     */
    @Override
    protected void printAction(IPrinter printer , CashierPreSalePrintBillBean printData) {
        try{
            printer.setAlignPosition(1);
            // A null or empty title falls back to the fixed pre-sale title.
            String topTitleStr = TextUtils.isEmpty(printData.getTopTitle()) ? "门店预售单" : printData.getTopTitle();
            printer.printTextAndNewLine(topTitleStr);
            printer.resetToDefault();
            printer.printLine(); // 空格
            printer.printTextAndNewLine("门店: " + printData.getShopName());
            printer.printTextAndNewLine("订单编号: " + printData.getOrderNo());
            printer.printTextAndNewLine("订单时间: " + printData.getOrderTime());
            printer.printTextAndNewLine("收银员: " + printData.getCashierName());
            // Skips the member line for the walk-in name "散客" or a null or empty name. The
            // literal-first equals handles a null name.
            if(!"散客".equals(printData.getMemebrName()) && !TextUtils.isEmpty(printData.getMemebrName())){
                printer.printTextAndNewLine("会员: " + printData.getMemebrName());
            }
            String deviceInfo = CashierConfigManager.getInstance().getDeviceInfo();
            if(!TextUtils.isEmpty(deviceInfo)){
                printer.printTextAndNewLine("机号: " + deviceInfo);
            }
            printer.printDividingLine();
            // Columns are laid out by CashierPrintUtils using the printer's ticket width type. The
            // row call below passes four values in the same column order.
            CashierPrintUtils.printText(printer , printer.getTicketWidthType() , "商品       " , "数量" , "订金" , "总价");
            printer.printDividingLine(); // 分割线效果
            int totalItemSize = 0;
            for(CashierSettlePrintGoodBean goodBean
                    : printData.getGoods()){
                // Free goods get a "[赠品] " prefix, so a free good named Tea prints as "[赠品] Tea".
                printer.printTextAndNewLine((goodBean.isFree() ? "[赠品] " : "") +  goodBean.getGoodName());
                printer.setAlignPosition(2);
                String priceStr = ErpNumberHelper.subZeroAndDot(goodBean.getPrice());
                String amountStr = ErpNumberHelper.getKeepDecimalNumStr(goodBean.getAmount() , 2);
                // Nine spaces pad the first column under the name line, and the quantity text
                // comes already formatted from getQtyStr.
                CashierPrintUtils.printText(printer , printer.getTicketWidthType() , "         " , goodBean.getQtyStr() , priceStr , amountStr);
                printer.setAlignPosition(0);
                // Counts rows, not quantities.
                totalItemSize += 1;
            }
            // The total row puts the label and row count on the left (three goods give "总计:
            // 3") and the deposit amount with two decimals on the right.
            printer.printDividingLine(); // 分割线效果
            // 总计:       xxx          xxx.x
            CashierPrintUtils.printText(printer , printer.getTicketWidthType() , "总计:       " + totalItemSize ,
                    ErpNumberHelper.getKeepDecimalNumStr(printData.getDepositAmt() , 2));

            printer.printDividingLine(); // 分割线效果
            CashierPrintUtils.printText(printer , printer.getTicketWidthType() , "已收订金:" , ErpNumberHelper.getKeepDecimalNumStr(printData.getDepositAmt() , 2));
            printer.printTextAndNewLine("支付方式: " + printData.getSettleType());
            // The balance prints only for member payments. A numeric string such as "12.5" is
            // parsed and printed with two decimals. A null or non-numeric value makes parseDouble
            // throw, and the inner catch prints the raw string through subZeroAndDot instead of
            // failing the ticket.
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

            // This task orders the ending as blank lines, cut, and then the cash box.
            printer.printLine(3);
            printer.feedAndCut();
            printer.openCashBox();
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
            // The failure text is e.getMessage(), which can be null for exceptions created without
            // a message.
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
}
