/*
 * Follows a store-sale bill from entry to payment against StubServer. It signs in, opens
 * ToolsStoreSalesActivity for bill_order_sale, enters 12 on the amount popup keyboard, and
 * submits. It then picks WeChat on PaymentSelectActivity and sends an auth code from
 * ActiveScanActivity. It reads StubServer's records to check the payment request and that the bill
 * stays at payment_status_id 0 while the scan screen keeps polling. After StubServer.markPaid, the
 * scan screen finishes and PayResultActivity shows success and 12.00. The helpers it calls come
 * from JobTestSupport.
 */
package com.jw.iworker.cashier;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.JobTestSupport;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.custom.storeSale.ToolsStoreSalesActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.stubserver.StubServer;
import com.jw.iworker.util.payManager.activity.ActiveScanActivity;
import com.jw.iworker.util.payManager.activity.PayResultActivity;
import com.jw.iworker.util.payManager.activity.PaymentSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 63: a store sale bill paid from the payment screen it opens (PaymentSelectActivity), by the
 * customer's WeChat code typed on the scan screen; the stand-in keeps it unpaid until it is marked paid.
 */
@RunWith(RobolectricTestRunner.class)
public class BillPayJobTest extends JobTestSupport {

    /**
     * Runs every main-looper task due within millis of simulated time.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void aStoreSalePaidByWechatCodeStaysUnpaidUntilTheCustomerPays() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        Intent create = new Intent(RuntimeEnvironment.getApplication(), ToolsStoreSalesActivity.class);
        // object_key selects the bill type the sale screen works on.
        create.putExtra("object_key", "bill_order_sale");
        ToolsStoreSalesActivity sale = open(ToolsStoreSalesActivity.class, create);
        // The test waits for both the amount field and the store name before touching the form.
        waitUntil(() -> view(sale.getWindow().getDecorView(), "应收金额") != null && shown(sale).contains("中关村店"));
        // the store's pay settings are asked for when the store is set and show nothing; submitting before
        // they arrive is refused ("请检查门店收款方式配置") and opens no payment
        waitUntil(() -> storePaySettings(sale) != null);
        clickText(sale.findViewById(R.id.template_layout), "应收金额");
        // Tapping the amount field opens a popup keyboard. Keys 1 and 2 followed by the finishing
        // key enter 12.
        View keyboard = latestPopup();
        for (String key : new String[]{"1", "2", "完成"}) {
            view(keyboard, key).performClick();
        }
        idle();
        sale.findViewById(R.id.right_text_tv).performClick();
        // peek leaves the queued intent in place so follow can consume it.
        waitUntil(() -> shadowOf(sale).peekNextStartedActivity() != null);

        PaymentSelectActivity select = follow(sale, PaymentSelectActivity.class);
        waitUntil(() -> select.findViewById(R.id.wechat_pay_view).isShown());
        // The 12 typed on the keyboard shows here as "12.0".
        assertEquals("12.0", ((TextView) select.findViewById(R.id.amount_tv)).getText().toString());
        select.findViewById(R.id.wechat_pay_view).performClick();
        press(select.findViewById(R.id.submit_btn));
        assertTrue(select.isFinishing());

        ActiveScanActivity scan = follow(select, ActiveScanActivity.class);
        assertEquals("微信", ((TextView) scan.findViewById(R.id.title)).getText().toString());
        EditText code = scan.findViewById(R.id.barcode_edittext);
        code.setText("134567890123456789");
        // An ENTER key-up on the code field submits the scanned code.
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> shown(scan).contains("正在查询支付结果"));

        // The last sale record is this bill; its id is used later for markPaid.
        List<JSONObject> bills = StubServer.records("erp/bill_order_sale");
        JSONObject bill = bills.get(bills.size() - 1);
        JSONObject payment = StubServer.records("erp/payment").get(0);
        assertEquals("WEIXIN", payment.getString("pay_way_code"));
        assertEquals("134567890123456789", payment.getJSONObject("data").getString("auth_code"));
        // two rounds of the result query: still waiting for the customer
        for (int i = 0; i < 8; i++) {
            idleFor(1000);
            Thread.sleep(100);
        }
        assertFalse(scan.isFinishing());
        List<JSONObject> after = StubServer.records("erp/bill_order_sale");
        // The newest record of the bill still has payment_status_id 0 after the polling.
        assertEquals(0, after.get(after.size() - 1).getJSONObject("header").getIntValue("payment_status_id"));

        // This marks the bill paid on the server, so the next result query sees it as paid.
        StubServer.markPaid(bill.getString("id"));
        waitUntil(() -> {
            // Each check moves the looper 1 s so that another query round can run.
            idleFor(1000);
            return scan.isFinishing();
        });
        PayResultActivity result = follow(scan, PayResultActivity.class);
        // The screen's text is the failure message, so a mismatch shows what was displayed.
        assertTrue(shown(result), shown(result).contains("支付成功") && shown(result).contains("12.00"));
    }
}
