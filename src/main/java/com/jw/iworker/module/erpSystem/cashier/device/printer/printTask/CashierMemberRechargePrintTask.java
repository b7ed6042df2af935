/*
 * Prints a member recharge receipt. It has a title, header lines for the shop, order, time,
 * cashier, member and an optional device number, then the recharge, bonus, balance and
 * payment-method lines. Optional footer lines from the ticket settings follow, and the cash box is
 * opened before the feed and cut. Device info and the footer config are read from
 * CashierConfigManager at print time, so settings changed before a run take effect. Success or
 * failure is posted to the listener through MainHandler when a listener is set.
 */
package com.jw.iworker.module.erpSystem.cashier.device.printer.printTask;

import android.text.TextUtils;

import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.device.callback.CashierPrinterListener;
import com.jw.iworker.module.erpSystem.cashier.device.printer.IPrinter;
import com.jw.iworker.module.erpSystem.cashier.device.printer.printBean.CashierMemberRechargePrintBean;
import com.jw.iworker.module.erpSystem.cashier.module.setting.PrintTicketSettingFragment;
import com.jw.iworker.util.MainHandler;

/**
 * 会员充值打印任务
 */
public class CashierMemberRechargePrintTask extends CashierBasePrintTask<CashierMemberRechargePrintBean> {

    public CashierMemberRechargePrintTask(CashierMemberRechargePrintBean data,
                                          CashierPrinterListener listener) {
        super(data, listener);
    }

    public CashierMemberRechargePrintTask(IPrinter printer, CashierMemberRechargePrintBean data) {
        super(printer, data);
    }

    public CashierMemberRechargePrintTask(IPrinter printer,
                                          CashierMemberRechargePrintBean data,
                                          CashierPrinterListener listener) {
        super(printer, data, listener);
    }

    public CashierMemberRechargePrintTask() {

    }

    @Override
    protected void printAction(IPrinter printer, CashierMemberRechargePrintBean data) {
        try {
            printer.setAlignPosition(1);
            printer.printTextAndNewLine("会员充值单");
            printer.resetToDefault();
            printer.printLine();

            printer.printTextAndNewLine("门店: " + data.getShopName());
            printer.printTextAndNewLine("订单编号: " + data.getOrderNo());
            // A null recharge time prints as empty text; string concatenation would otherwise
            // print the word null.
            printer.printTextAndNewLine("订单时间: " + (data.getRechargeTime() != null ? data.getRechargeTime() : ""));
            printer.printTextAndNewLine("收银员: " + data.getCashierName());
            printer.printTextAndNewLine("会员: " + data.getRechargeAccount());
            String deviceInfo = CashierConfigManager.getInstance().getDeviceInfo();
            // The machine-number line appears only when device info is non-empty.
            if (!TextUtils.isEmpty(deviceInfo)) {
                printer.printTextAndNewLine("机号: " + deviceInfo);
            }
            printer.printDividingLine();

            printer.printTextAndNewLine("充值金额: " + data.getRechargeAmount());
            printer.printTextAndNewLine("赠送金额: " + data.getDonationAmount());
            printer.printTextAndNewLine("当前余额: " + data.getCurrentAmount());
            printer.printTextAndNewLine("支付方式: " + data.getRechargeType());

            PrintTicketSettingFragment.PrintTicketConfig printTicketConfig = CashierConfigManager.getInstance().getPrintTicketConfig();
            // Without a config no footer is printed; with one, a blank line comes before the
            // footer and each end line is printed only if it is non-empty, with ticketEndLine1
            // also followed by a blank line.
            if (printTicketConfig != null) {
                printer.printLine();
                if (!TextUtils.isEmpty(printTicketConfig.ticketEndLine1)) {
                    printer.printTextAndNewLine(printTicketConfig.ticketEndLine1);
                    printer.printLine();
                }
                if (!TextUtils.isEmpty(printTicketConfig.ticketEndLine2)) {
                    printer.printTextAndNewLine(printTicketConfig.ticketEndLine2);
                }
            }

            // The cash box is opened before the final feed and cut, so a failure here skips the
            // cut and goes to the failure callback.
            printer.openCashBox();


            printer.printLine(3);
            printer.feedAndCut();
            if (getPrinterListener() != null) {
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        getPrinterListener().onPrintFinish();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (getPrinterListener() != null) {
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the check slip task, this task reports a fixed failure text
                        // rather than the exception's message.
                        getPrinterListener().onPrintFailure("打印失败");
                    }
                });
            }
        }
    }

}
