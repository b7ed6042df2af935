package com.jw.iworker.cashier;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.cashier.device.CashierDeviceConfigManager;
import com.jw.iworker.module.erpSystem.cashier.device.printer.PrinterConnectType;
import com.jw.iworker.module.erpSystem.cashier.device.printer.PrinterDeviceBean;
import com.jw.iworker.module.erpSystem.cashier.device.printer.impl.SPRT_POS58IVS;
import com.jw.iworker.module.erpSystem.cashier.device.printer.impl.Xprinter_80;
import com.jw.iworker.module.erpSystem.cashier.module.account.CashierCheckMvpActivity;
import com.jw.iworker.module.erpSystem.cashier.module.account.CashierLockScreenActivity;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.CashierPayActivity;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.CashierSettleActivity;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.CashierStoreReserveBillListFragment;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.FrontCashierActivity;
import com.jw.iworker.module.erpSystem.cashier.module.member.CashierMemberAddOrEditActivity;
import com.jw.iworker.module.erpSystem.cashier.module.member.CashierMemberQueryActivity;
import com.jw.iworker.module.erpSystem.cashier.module.member.CashierMemberRelationBillListActivity;
import com.jw.iworker.module.erpSystem.cashier.module.member.CashierMemberRechargeActivity;
import com.jw.iworker.module.erpSystem.cashier.module.setting.CashierSettingActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 76 (POS members), 77 (shift check, lock, exit) and 78 (POS settings and devices), reached
 * from the front cashier's buttons against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class PosBackOfficeJobsTest extends CashierTestSupport {

    @Test
    @Config(qualifiers = "w1024dp-h600dp-land")
    public void aMemberAddedAtTheTillIsFoundByPhoneAndRechargedInCashWithTheGiftOnTop() throws Exception {
        startPrinter();
        FrontCashierActivity till = openTill();
        till.findViewById(R.id.widget_operating_member_btn).performClick();
        CashierMemberQueryActivity lookup = follow(till, CashierMemberQueryActivity.class);
        lookup.findViewById(R.id.cashier_member_query_create_btn).performClick();
        CashierMemberAddOrEditActivity add = follow(lookup, CashierMemberAddOrEditActivity.class);
        ((EditText) add.findViewById(R.id.cashier_member_add_or_edit_name_et)).setText("陈明");
        ((EditText) add.findViewById(R.id.cashier_member_add_or_edit_mobile_et)).setText("13700001111");
        add.findViewById(R.id.cashier_member_add_or_edit_sex_man_rb).performClick();
        add.findViewById(R.id.cashier_member_add_or_edit_save_exit_btn).performClick();
        waitUntil(add::isFinishing);
        assertEquals("会员新增成功", ShadowToast.getTextOfLatestToast());
        assertEquals("m", member("13700001111").getString("gender"));

        till.findViewById(R.id.widget_operating_member_btn).performClick();
        CashierMemberQueryActivity query = follow(till, CashierMemberQueryActivity.class);
        // the input first, without the result's empty rows; after the query the result only
        View screen = query.getWindow().getDecorView();
        assertShownInWindow(view(screen, "查询"));
        assertTrue(!query.findViewById(R.id.cashier_member_query_result_member_no).isShown());
        ((EditText) query.findViewById(R.id.cashier_member_query_keywords_input_et)).setText("13700001111");
        view(screen, "查询").performClick();
        waitUntil(() -> view(screen, "陈明") != null);
        assertShownInWindow(view(screen, "陈明"));
        assertShownInWindow(view(screen, "消费"));
        // the last fields, scrolled to on a 600 high till
        assertShownInWindow(query.findViewById(R.id.cashier_member_query_result_member_cumulative_consumption));
        assertShownInWindow(query.findViewById(R.id.cashier_member_query_result_member_available_integral));
        assertTrue(shown(query), shown(query).contains("累计消费\n0.00\n可用积分\n0\n"));
        assertTrue(view(screen, "查询") == null && !query.findViewById(R.id.cashier_member_query_keywords_input_et).isShown());

        query.findViewById(R.id.cashier_member_query_result_detail_btn).performClick();
        CashierMemberRelationBillListActivity bills = follow(query, CashierMemberRelationBillListActivity.class);
        assertShownInWindow(view(bills.getWindow().getDecorView(), "预售订单"));
        view(bills.getWindow().getDecorView(), "预售订单").performClick();
        idle();
        assertTrue(bills.getSupportFragmentManager().findFragmentById(R.id.act_cashier_member_relation_list_container) instanceof CashierStoreReserveBillListFragment);

        query.findViewById(R.id.cashier_member_query_result_recharge_btn).performClick();
        CashierMemberRechargeActivity recharge = follow(query, CashierMemberRechargeActivity.class);
        assertEquals("充值金额", ((EditText) recharge.findViewById(R.id.cashier_recharge_amount_et)).getHint().toString());
        key(recharge, R.id.widget_custom_number_keyboard_key_for_1, R.id.widget_custom_number_keyboard_key_for_00);
        tap(recharge.findViewById(R.id.cashier_recharge_donation_amount_et));
        key(recharge, R.id.widget_custom_number_keyboard_key_for_2, R.id.widget_custom_number_keyboard_key_for_0);
        assertTrue(shown(recharge), shown(recharge).contains("100\n20\n本次充值总金额\n120.00\n可用余额\n0.00\n"));
        assertNoneSqueezed(recharge);
        recharge.findViewById(R.id.cashier_member_recharge_cash_btn).performClick();
        View confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(shown(confirm), shown(confirm).contains("120.00"));
        confirm.findViewById(R.id.cashier_recharge_dialog_final_preview_submit_btn).performClick();

        waitUntil(() -> member("13700001111").getDoubleValue("balance") > 0);
        assertEquals(120, member("13700001111").getDoubleValue("balance"), 0.001);
        JSONObject bill = StubServer.records("erp/bill_membership_recharge").get(0);
        assertEquals(100, bill.getDoubleValue("bill_amount"), 0.001);
        assertEquals(20, bill.getDoubleValue("donation_amount"), 0.001);
        // the receipt gives the order's time as a date
        waitUntil(() -> receipt().contains("订单时间"));
        assertTrue(receipt(), receipt().matches("(?s).*订单时间: \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\n.*"));

        // the member's detail lists the recharge under 充值明细
        view(bills.getWindow().getDecorView(), "充值明细").performClick();
        waitUntil(() -> shown(bills).contains(bill.getString("bill_no")));
        assertTrue(shown(bills), shown(bills).contains("100.00\n20.00\n120.00"));
        assertShownInWindow(view(bills.getWindow().getDecorView(), bill.getString("bill_no")));
    }

    @Test
    @Config(qualifiers = "w1024dp-h600dp-land")
    public void aRechargeByWechatCodeIsPaidUnderTheTillsStoreName() throws Exception {
        FrontCashierActivity till = openTill();
        till.findViewById(R.id.widget_operating_member_btn).performClick();
        CashierMemberQueryActivity query = follow(till, CashierMemberQueryActivity.class);
        ((EditText) query.findViewById(R.id.cashier_member_query_keywords_input_et)).setText("13912345678");
        view(query.getWindow().getDecorView(), "查询").performClick();
        waitUntil(() -> view(query.getWindow().getDecorView(), "王芳") != null);
        query.findViewById(R.id.cashier_member_query_result_recharge_btn).performClick();
        CashierMemberRechargeActivity recharge = follow(query, CashierMemberRechargeActivity.class);
        key(recharge, R.id.widget_custom_number_keyboard_key_for_5, R.id.widget_custom_number_keyboard_key_for_0);
        recharge.findViewById(R.id.cashier_member_recharge_wechat_btn).performClick();
        View confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) confirm.findViewById(R.id.cashier_recharge_dialog_paycode_et)).setText("134567890123456789");
        confirm.findViewById(R.id.cashier_recharge_dialog_final_preview_submit_btn).performClick();

        CashierPayActivity pay = follow(recharge, CashierPayActivity.class);
        ((EditText) pay.findViewById(R.id.popup_cashier_settle_paycode_et)).setText("134567890123456789");
        pay.findViewById(R.id.popup_cashier_settle_assure_post_paycode).performClick();
        waitUntil(() -> !StubServer.records("erp/payment").isEmpty());
        // the payment names the till's store, as its store_id does
        JSONObject payment = StubServer.records("erp/payment").get(0).getJSONObject("data");
        assertEquals("501", payment.getString("store_id"));
        assertEquals("中关村店", payment.getString("store_name"));
    }

    @Test
    @Config(qualifiers = "w1024dp-h600dp-land")
    public void reconciliationCountsTheShiftsSalesByPayTypeAndIsPrinted() throws Exception {
        startPrinter();
        FrontCashierActivity till = openTill();
        sellAColaByCard(till);

        CashierCheckMvpActivity check = reconcile(till);
        assertTrue(shown(check), shown(check).contains("3.50"));

        // on a 600 high till the preview pushes both buttons down: the page scrolls to them
        View print = check.findViewById(R.id.widget_cashier_check_print_btn);
        assertShownInWindow(print);
        tap(print);
        waitUntil(check::isFinishing);
        String printed = receipt();
        assertTrue(printed, printed.contains("收银对账单") && printed.contains("银行卡"));

        // 交班退出 prints the check again and closes the till
        CashierCheckMvpActivity handover = reconcile(till);
        View exit = handover.findViewById(R.id.widget_cashier_check_shift_exit_btn);
        assertShownInWindow(exit);
        tap(exit);
        waitUntil(() -> receipt().lastIndexOf("收银对账单") > printed.lastIndexOf("收银对账单"));
        assertTrue(till.isFinishing());
    }

    /** a 可乐 scanned at the till and paid by bank card */
    private static void sellAColaByCard(FrontCashierActivity till) throws Exception {
        EditText input = till.findViewById(R.id.widget_cart_product_list_input_et);
        input.setText("6901234567890");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
        CashierSettleActivity settle = pay(till, R.id.widget_operating_bank_card_btn, CashierSettleActivity.class);
        waitUntil(() -> "3.50".equals(text(settle, R.id.popup_cashier_settle_receivable_amount_tv)));
        settle.findViewById(R.id.widget_custom_number_keyboard_key_for_submit).performClick();
        waitUntil(settle::isFinishing);
    }

    /** the till's 对账, run: 打印 and 交班退出 only once it has its figures; the screen once it shows them */
    private static CashierCheckMvpActivity reconcile(FrontCashierActivity till) throws Exception {
        till.findViewById(R.id.widget_operating_cashier_check_btn).performClick();
        CashierCheckMvpActivity check = follow(till, CashierCheckMvpActivity.class);
        assertTrue(shown(check), view(check.getWindow().getDecorView(), "打印") == null && view(check.getWindow().getDecorView(), "交班退出") == null);
        check.findViewById(R.id.widget_cashier_check_reconciliation_btn).performClick();
        waitUntil(() -> shown(check).contains("银行卡"));
        return check;
    }

    /**
     * 李四 at the till after 张三: the header names him, his sale goes out of the stock 张三 saved in
     * 门店设置 for their store, and his 对账 counts his one sale only, from its time to its time
     */
    @Test
    public void aSecondCashierSellsFromTheStoresSavedStockAndHisReconciliationIsHisOwn() throws Exception {
        FrontCashierActivity first = openTill();
        tap(first.findViewById(R.id.widget_operating_setting_btn));
        CashierSettingActivity settings = follow(first, CashierSettingActivity.class);
        tap(settings.findViewById(R.id.cashier_setting_store_rb));
        waitUntil(() -> shown(settings).contains("中关村店仓"));
        tap(settings.findViewById(R.id.cashier_set_store_stock_spi));
        clickText(latestPopup(), "中关村店后仓");
        tap(view(settings.getWindow().getDecorView(), "保存"));
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        sellAColaByCard(first);
        FrontCashierActivity till = openTill("13800000002");
        waitUntil(() -> "收银员: 李四".equals(text(till, R.id.cashier_top_layout_account_name_tv)));
        sellAColaByCard(till);
        assertEquals("中关村店后仓", StubServer.records("erp/bill_order_sale").get(1).getJSONArray("combinEntrys").getJSONObject(0).getString("stock_name"));

        CashierCheckMvpActivity check = reconcile(till);
        assertTrue(shown(check), shown(check).contains("交易笔数：1\n") && shown(check).contains("总金额: 3.50\n"));
        // 首笔 and 末笔 are the times of his first and last bill (his one sale), not the query's bounds
        JSONObject his = StubServer.records("erp/bill_order_sale").get(1).getJSONObject("header");
        assertEquals("李四", his.getString("operator_name"));
        String at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(his.getLongValue("operate_date") * 1000));
        assertTrue(shown(check), shown(check).contains("首笔：" + at + "\n") && shown(check).contains("末笔：" + at + "\n"));
    }

    @Test
    public void theLockPasswordSetInSettingsIsWhatUnlocksTheTill() throws Exception {
        FrontCashierActivity till = openTill();
        till.findViewById(R.id.widget_operating_setting_btn).performClick();
        CashierSettingActivity settings = follow(till, CashierSettingActivity.class);
        settings.findViewById(R.id.cashier_setting_other_rb).performClick();
        idle();
        ((EditText) settings.findViewById(R.id.lock_pwd_et)).setText("8866");
        settings.findViewById(R.id.submit_lockpwd_btn).performClick();
        waitUntil(() -> "锁屏密码设置成功".equals(ShadowToast.getTextOfLatestToast()));

        till.findViewById(R.id.act_cashier_home_lock_action_btn).performClick();
        CashierLockScreenActivity lock = follow(till, CashierLockScreenActivity.class);
        assertEquals("锁屏密码", ((EditText) lock.findViewById(R.id.act_cashier_lock_pwd_et)).getHint().toString());
        ((EditText) lock.findViewById(R.id.act_cashier_lock_pwd_et)).setText("1234");
        lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
        assertEquals("锁屏密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!lock.isFinishing());
        ((EditText) lock.findViewById(R.id.act_cashier_lock_pwd_et)).setText("8866");
        lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
        assertTrue(lock.isFinishing());
        assertEquals(FrontCashierActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    /** 其他设置 left for another tab before the server's answer comes: the password is still saved and the till says so */
    @Test
    public void aLockPasswordSubmittedJustBeforeLeavingItsTabIsStillSet() throws Exception {
        FrontCashierActivity till = openTill();
        till.findViewById(R.id.widget_operating_setting_btn).performClick();
        CashierSettingActivity settings = follow(till, CashierSettingActivity.class);
        settings.findViewById(R.id.cashier_setting_other_rb).performClick();
        idle();
        ((EditText) settings.findViewById(R.id.lock_pwd_et)).setText("8866");
        settings.findViewById(R.id.submit_lockpwd_btn).performClick();
        settings.findViewById(R.id.cashier_setting_steelyard_rb).performClick();
        waitUntil(() -> "锁屏密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEmptyLockPasswordSubmittedInSettingsLeavesTheOldOneInPlace() throws Exception {
        FrontCashierActivity till = openTill();
        till.findViewById(R.id.widget_operating_setting_btn).performClick();
        CashierSettingActivity settings = follow(till, CashierSettingActivity.class);
        settings.findViewById(R.id.cashier_setting_other_rb).performClick();
        idle();
        ((EditText) settings.findViewById(R.id.lock_pwd_et)).setText("8866");
        settings.findViewById(R.id.submit_lockpwd_btn).performClick();
        waitUntil(() -> "锁屏密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        int toasts = ShadowToast.shownToastCount();

        ((EditText) settings.findViewById(R.id.lock_pwd_et)).setText("");
        settings.findViewById(R.id.submit_lockpwd_btn).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        till.findViewById(R.id.act_cashier_home_lock_action_btn).performClick();
        CashierLockScreenActivity lock = follow(till, CashierLockScreenActivity.class);
        ((EditText) lock.findViewById(R.id.act_cashier_lock_pwd_et)).setText("8866");
        lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
        assertTrue(lock.isFinishing());
    }

    @Test
    public void theTillIsBoundToItsStoreFromTheDeviceSettings() throws Exception {
        FrontCashierActivity till = openTill();
        till.findViewById(R.id.widget_operating_setting_btn).performClick();
        CashierSettingActivity settings = follow(till, CashierSettingActivity.class);
        settings.findViewById(R.id.cashier_setting_device_rb).performClick();
        waitUntil(() -> settings.findViewById(R.id.cashier_set_store_name_spi) != null && settings.findViewById(R.id.cashier_set_store_name_spi).isShown());
        assertEquals("设备名称", ((EditText) settings.findViewById(R.id.cashier_setting_local_pos_name_et)).getHint().toString());
        ((EditText) settings.findViewById(R.id.cashier_setting_local_pos_name_et)).setText("一号收银机");
        settings.findViewById(R.id.cashier_setting_device_submit_btn).performClick();
        waitUntil(() -> !settings.findViewById(R.id.cashier_setting_device_submit_btn).isEnabled());
        assertTrue(shown(settings).contains("已绑定"));
        assertEquals("中关村店", StubServer.records("erp/pay_pos_setting_key").get(0).getString("store_name"));
    }

    @Test
    public void aSerialPrinterIsTestedAndSavedFromTheSettings() throws Exception {
        FrontCashierActivity till = openTill();
        till.findViewById(R.id.widget_operating_setting_btn).performClick();
        CashierSettingActivity settings = follow(till, CashierSettingActivity.class);
        settings.findViewById(R.id.cashier_setting_print_rb).performClick();
        idle();
        ((TabLayout) settings.findViewById(R.id.cashier_setting_tab_tablayout)).getTabAt(1).select();
        idle();
        View serial = null;
        ViewGroup pages = settings.findViewById(R.id.cashier_setting_tab_vp);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).findViewById(R.id.cashier_set_printer_port_spi) != null) {
                serial = pages.getChildAt(i);
            }
        }
        serial.findViewById(R.id.cashier_set_printer_test_btn).performClick();
        waitUntil(() -> "打印测试指令发送完成".equals(ShadowToast.getTextOfLatestToast()));
        String printed = receipt();
        assertTrue(printed, printed.contains("打印测试"));

        ((CheckBox) serial.findViewById(R.id.cashier_set_printer_is_start_ck)).setChecked(true);
        serial.findViewById(R.id.cashier_set_printer_save_btn).performClick();
        idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        PrinterDeviceBean saved = (PrinterDeviceBean) CashierDeviceConfigManager.getConfigObject(settings, "config_for_printer");
        assertTrue(saved.isStart());
        assertEquals(PrinterConnectType.COM, saved.getConnectType());
    }

    /** the 58mm USB printer plugged in: its settings page finds it, and 测试打印 goes out once the user allows the device */
    @Test
    public void aUsbPrinterIsTestedFromTheSettings() throws Exception {
        UsbEndpoint out = new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
        UsbInterface printing = new UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2);
        printing.setEndpoints(new Parcelable[]{out});
        UsbConfiguration configuration = new UsbConfiguration(1, "printer", 0x80, 50);
        configuration.setInterfaces(new Parcelable[]{printing});
        UsbDevice xprinter = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x0483, 0x5743, 0, 0, 0, "Xprinter", "XP-58", "1.0",
                new UsbConfiguration[]{configuration}, "", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "";
                    }
                });
        UsbManager usb = RuntimeEnvironment.getApplication().getSystemService(UsbManager.class);
        shadowOf(usb).addOrUpdateUsbDevice(xprinter, true);

        FrontCashierActivity till = openTill();
        till.findViewById(R.id.widget_operating_setting_btn).performClick();
        CashierSettingActivity settings = follow(till, CashierSettingActivity.class);
        settings.findViewById(R.id.cashier_setting_print_rb).performClick();
        idle();
        View usbPage = null;
        ViewGroup pages = settings.findViewById(R.id.cashier_setting_tab_vp);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).findViewById(R.id.cashier_set_usb_port_spi) != null) {
                usbPage = pages.getChildAt(i);
            }
        }
        assertTrue(shown(usbPage), shown(usbPage).contains("Xprinter    /dev/bus/usb/001/002"));
        tap(usbPage.findViewById(R.id.cashier_set_printer_test_btn));
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        settings.sendBroadcast(new Intent(settings.getPackageName() + ".USB_PERMISSION")
                .putExtra(UsbManager.EXTRA_DEVICE, xprinter).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        waitUntil(() -> "打印测试指令发送完成".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** a QR code goes to either serial printer as GS ( k commands: its data stored, error level, module size, then printed */
    @Test
    public void aQrCodeIsSentToTheSerialPrintersAsQrCommands() throws Exception {
        ByteArrayOutputStream sprt = new ByteArrayOutputStream(), xprinter = new ByteArrayOutputStream();
        new SPRT_POS58IVS(sprt).printQrcode("A001", 6);
        new Xprinter_80(xprinter).printQrcode("A001", 6);
        String qr = "\u001d(k\u0007\u00001P0A001" + "\u001d(k\u0003\u00001E1" + "\u001d(k\u0003\u00001C\u0006" + "\u001d(k\u0003\u00001Q0";
        assertTrue(sprt.toString("ISO-8859-1"), sprt.toString("ISO-8859-1").endsWith(qr));
        assertTrue(xprinter.toString("ISO-8859-1"), xprinter.toString("ISO-8859-1").endsWith(qr));
    }

    /** a logo 300 dots wide on the 58mm printer: ESC * 33 with both bytes of the width (0x2C, 0x01), then its 24-dot band */
    @Test
    public void aBitmapIsSentToTheSprtPrinterWithItsWidthInTwoBytes() throws Exception {
        ByteArrayOutputStream paper = new ByteArrayOutputStream();
        new SPRT_POS58IVS(paper).printBitmap(Bitmap.createBitmap(300, 24, Bitmap.Config.ARGB_8888));
        assertTrue(paper.toString("ISO-8859-1").startsWith("\u001b*!,\u0001"));
        assertEquals(5 + 300 * 3, paper.size());
    }

    /** the same logo on the 80mm printer goes out as the same ESC * 33 command */
    @Test
    public void aBitmapIsSentToTheXprinter80WithItsWidthInTwoBytes() throws Exception {
        ByteArrayOutputStream paper = new ByteArrayOutputStream();
        new Xprinter_80(paper).printBitmap(Bitmap.createBitmap(300, 24, Bitmap.Config.ARGB_8888));
        assertTrue(paper.toString("ISO-8859-1").startsWith("\u001b*!,\u0001"));
        assertEquals(5 + 300 * 3, paper.size());
    }

    /** a feed on the 58mm printer is ESC J with its amount, so the text printed next arrives whole */
    @Test
    public void textPrintedAfterAFeedOnTheSprtPrinterArrivesWhole() throws Exception {
        ByteArrayOutputStream paper = new ByteArrayOutputStream();
        SPRT_POS58IVS printer = new SPRT_POS58IVS(paper);
        printer.feed();
        printer.printText("合计");
        byte[] sent = paper.toByteArray();
        assertEquals("合计", new String(sent, 3, sent.length - 3, "GBK"));
    }

    /** a QR code of Chinese text: the length sent before its data counts its 8 GBK bytes (+3), so the printer takes all of them */
    @Test
    public void aChineseQrCodeIsSentWithTheLengthOfItsBytes() throws Exception {
        ByteArrayOutputStream sprt = new ByteArrayOutputStream(), xprinter = new ByteArrayOutputStream();
        new SPRT_POS58IVS(sprt).printQrcode("中关村店", 6);
        new Xprinter_80(xprinter).printQrcode("中关村店", 6);
        String store = "\u000b\u00001P0" + new String("中关村店".getBytes("GBK"), "ISO-8859-1");
        assertTrue(sprt.toString("ISO-8859-1").contains(store));
        assertTrue(xprinter.toString("ISO-8859-1").contains(store));
    }
}
