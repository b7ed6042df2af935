/*
 * Builds a store sales-return receipt from a CashierOrderReturnPrintBean and drives the given
 * IPrinter through it in a fixed order: title, order header, a block for each returned good,
 * totals, payment type and the configured footer, then the cash box, blank lines and the cut.
 * Device number, weighing unit and footer text are read from the CashierConfigManager singleton
 * during printing, so settings changed before a print apply to that print. The outcome reaches the
 * optional listener once, as onPrintFinish or onPrintFailure posted through MainHandler.
 */
package com.jw.iworker.module.erpSystem.cashier.device.printer.printTask;

import android.text.TextUtils;

import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.device.callback.CashierPrinterListener;
import com.jw.iworker.module.erpSystem.cashier.device.printer.CashierPrintUtils;
import com.jw.iworker.module.erpSystem.cashier.device.printer.IPrinter;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierOrderReturnPrintBean;
import com.jw.iworker.module.erpSystem.cashier.module.setting.PrintTicketSettingFragment;
import com.jw.iworker.module.erpSystem.dashBoard.help.ErpNumberHelper;
import com.jw.iworker.util.MainHandler;

public class CashierOrderReturnPrintTask extends CashierBasePrintTask<CashierOrderReturnPrintBean>{

    public CashierOrderReturnPrintTask(CashierOrderReturnPrintBean printData, CashierPrinterListener listener) {
        super(printData, listener);
    }

    /**
     * With no listener argument, getPrinterListener() can be null, and printAction checks for that
     * before each callback.
     */
    public CashierOrderReturnPrintTask(IPrinter iPrinter, CashierOrderReturnPrintBean printData) {
        super(iPrinter, printData);
    }

    public CashierOrderReturnPrintTask(IPrinter iPrinter, CashierOrderReturnPrintBean printData, CashierPrinterListener listener) {
        super(iPrinter, printData, listener);
    }


    /**
     * All steps share one try block. An exception from any printer call or from the data, such as
     * a null goods list in the loop, stops the ticket at that point and becomes one failure
     * callback. Nothing already sent to the printer is undone.
     */
    @Override
    protected void printAction(IPrinter printer , CashierOrderReturnPrintBean printData) {
        try{
            printer.setAlignPosition(1);
            // 门店退货单
            String topTitleStr = TextUtils.isEmpty(printData.getTopTitle()) ? "门店售退单" : printData.getTopTitle();
            printer.printTextAndNewLine(topTitleStr);
            // Clears the title's alignment setting so the header lines print with the printer
            // defaults.
            printer.resetToDefault();
            printer.printLine(); // 空格
            printer.printTextAndNewLine("门店: " + printData.getShopName());
            printer.printTextAndNewLine("订单单号: " + printData.getOrderReturnNo());
            // A null related order number prints as an empty value rather than the text "null"
            // that string concatenation would produce.
            printer.printTextAndNewLine("关联订单: " + (printData.getRelatedOrderNo() != null ? printData.getRelatedOrderNo() : ""));
            printer.printTextAndNewLine("订单时间: " + printData.getBillTime());
            printer.printTextAndNewLine("收银员: " + printData.getOperatorName());
            // The member line is skipped for the walk-in name "散客" and for a null or empty name.
            // Putting the literal first keeps equals from throwing when the name is null.
            if(!"散客".equals(printData.getMemberName()) && !TextUtils.isEmpty(printData.getMemberName())){
                printer.printTextAndNewLine("会员: " + printData.getMemberName());
            }
            String deviceInfo = CashierConfigManager.getInstance().getDeviceInfo();
            if(!TextUtils.isEmpty(deviceInfo)){
                printer.printTextAndNewLine("机号: " + deviceInfo);
            }
            printer.printDividingLine();
            // The header and every row below go through printMutilText, so both use the same
            // four-column layout for this printer's ticket width.
            printMutilText(printer , "商品    " , "单价" , "退货数量" , "退货金额");
            printer.printDividingLine(); // 分割线效果
            // Counts returned lines, not units: three goods each returning 2 give a total of 3.
            int totalItemSize = 0;
            for(CashierOrderReturnPrintBean.CashierOrderReturnGoodItemPrintBean goodReturnBean
                    : printData.getReturnGoods()){
                boolean isWeightGood = goodReturnBean.isWeighing();
                printer.printTextAndNewLine( goodReturnBean.getGoodName());
                printer.setAlignPosition(2);
                // A weighed good shows its raw quantity followed by the configured unit name, so
                // 1.5 with unit kg prints as 1.5kg. Other goods go through subZeroAndDot. A null
                // weighing config throws here and ends in the catch.
                String qtyStr = isWeightGood
                        ? goodReturnBean.getBackQty() + CashierConfigManager.getInstance().getWeightConfigInfo().getMeasure_unit_name()
                        : ErpNumberHelper.subZeroAndDot(goodReturnBean.getBackQty());
                String priceStr = ErpNumberHelper.subZeroAndDot(goodReturnBean.getPrice());
                String returnAmountStr = ErpNumberHelper.getKeepDecimalNumStr(goodReturnBean.getReturnAmount() , 2);
                // The first column is blank padding because the good's name was already printed on
                // its own line.
                printMutilText(printer , "  " , priceStr , qtyStr , returnAmountStr);
                // Alignment code 0 is set after every row so the next good's name line does not
                // keep the row alignment.
                printer.setAlignPosition(0);
                totalItemSize += 1;
            }
            printer.resetToDefault();
            printer.printDividingLine(); // 分割线效果
            // The spaces inside the label are part of the left text handed to the two-sided
            // layout.
            printText(printer , "总项数:           " , ""+totalItemSize);
            printer.printDividingLine(); // 分割线效果
            printText(printer ,  "实退:" , ErpNumberHelper.getKeepDecimalNumStr(printData.getAllTotal() , 2));
            printer.printTextAndNewLine("支付方式: " + printData.getReturnPayType());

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
            // The cash box opens here, before the trailing blank lines and the cut.
            printer.openCashBox();
            printer.printLine(3);
            printer.feedAndCut();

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
            // On failure the listener gets the fixed text "打印失败", and the exception itself goes
            // only to the stack trace.
            if(getPrinterListener() != null){
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        getPrinterListener().onPrintFailure("打印失败");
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
        // Two-sided row: CashierPrintUtils places the left and right text according to the
        // printer's ticket width type.
        CashierPrintUtils.printText(iPrinter , iPrinter.getTicketWidthType() , leftStr , rightStr);
    }

    private void printMutilText(IPrinter iPrinter , String ... t) throws Exception {
        // The varargs form passes any number of column strings to the same utility; the header and
        // rows here pass four.
        CashierPrintUtils.printText(iPrinter , iPrinter.getTicketWidthType() , t);
    }
}
