/*
 * Covers store sales entered from the retail list. newSale waits for the list to load with no
 * sales, adds a sale, and waits for the store name and the store's pay settings before returning,
 * so each test starts from a sale that can be submitted. The first test fills one goods line,
 * submits it, and checks the payment intent against the saved bill. It then pays in cash and
 * reopens the sale from the list. The second test submits a line with no quantity and checks that
 * a toast refuses it, with nothing stored or started.
 */
package com.jw.iworker.tools;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.custom.storeSale.ToolsStoreSaleDetailActivity;
import com.jw.iworker.commonModule.iWorkerTools.custom.storeSale.ToolsStoreSaleEntryActivity;
import com.jw.iworker.commonModule.iWorkerTools.custom.storeSale.ToolsStoreSalesActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsListActivity;
import com.jw.iworker.module.publicModule.statusAction.ActionIds;
import com.jw.iworker.stubserver.StubServer;
import com.jw.iworker.util.payManager.activity.PayResultActivity;
import com.jw.iworker.util.payManager.activity.PaymentSelectActivity;
import com.jw.iworker.widget.ListStatusLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 69: a store sale entered from the 零售单 list with its goods lines, saved, paid and opened again. */
@RunWith(RobolectricTestRunner.class)
public class StoreSaleJobTest extends ToolsTestSupport {

    /**
     * Waits for an empty list before adding, so it suits a fresh list with no stored sale.
     */
    private ToolsStoreSalesActivity newSale(ToolsListActivity list) throws Exception {
        // the list has loaded (no sale yet) before a new one is added
        waitUntil(() -> list.findViewById(R.id.right_iv).isShown()
                && ((ListStatusLayout) list.findViewById(R.id.list_status_layout)).getStatus() == ListStatusLayout.EMPTY);
        list.findViewById(R.id.right_iv).performClick();
        ToolsStoreSalesActivity sale = follow(list, ToolsStoreSalesActivity.class);
        // The store is filled in by the time its name shows on the sale.
        waitUntil(() -> shown(sale).contains("中关村店"));
        // the store's pay settings, asked for when the store is set, must be in before a submit
        waitUntil(() -> storePaySettings(sale) != null);
        return sale;
    }

    @Test
    public void aSaleLineGetsItsAmountTheSaleOpensPaymentForItAndItsDetailListsTheLine() throws Exception {
        ToolsListActivity list = follow(fromHomeTile("零售单"), ToolsListActivity.class);
        ToolsStoreSalesActivity sale = newSale(list);
        clickText(sale.findViewById(R.id.template_layout), "商品明细");
        ToolsStoreSaleEntryActivity entry = follow(sale, ToolsStoreSaleEntryActivity.class);
        pickGoods(entry, "KL001 可乐");
        // 1.5 at a price of 1.20 typed over the goods' 3.50 makes the line's amount, to the fen
        typeNumber(entry.getWindow().getDecorView(), "单价", "1", ".", "2", "0");
        typeNumber(entry.getWindow().getDecorView(), "数量", "1", ".", "5");
        // Shown text puts each label and its value on separate lines, so this sequence checks each
        // value next to its label.
        waitUntil(() -> shown(entry).contains("数量\n1.50\n单价\n1.20\n金额\n1.80\n"));
        entry.findViewById(R.id.right_text_tv).performClick();
        waitUntil(() -> shown(sale).contains("1.80"));
        sale.findViewById(R.id.right_text_tv).performClick();
        // Submitting saves the bill and starts payment; the intent is only peeked here so it can
        // still be taken below.
        waitUntil(() -> shadowOf(sale).peekNextStartedActivity() != null);

        Intent pay = shadowOf(sale).getNextStartedActivity();
        assertEquals(PaymentSelectActivity.class.getName(), pay.getComponent().getClassName());
        List<JSONObject> bills = StubServer.records("erp/bill_order_sale");
        JSONObject bill = bills.get(bills.size() - 1);
        // The payment intent carries the saved bill's id, the amount as a float and the store id.
        assertEquals((long) bill.getLong("id"), pay.getLongExtra("bill_id", 0));
        assertEquals(1.8f, pay.getFloatExtra("pay_amount", 0), 0.001f);
        assertEquals(501L, pay.getLongExtra("store_id", 0));
        JSONObject header = bill.getJSONObject("header");
        // The header keeps the store id as a string, the same store the intent names.
        assertEquals("501", header.getString("store_id"));
        assertEquals(0, header.getIntValue("record_type_id"));
        // paid in cash, the store's default
        PaymentSelectActivity select = open(PaymentSelectActivity.class, pay);
        waitUntil(() -> select.findViewById(R.id.submit_btn).isShown());
        press(select.findViewById(R.id.submit_btn));
        // A completed payment starts the result screen.
        waitUntil(() -> shadowOf(select).peekNextStartedActivity() != null);
        PayResultActivity paid = follow(select, PayResultActivity.class);
        waitForText(paid, "支付成功");

        // the list shows the saved sale, whose detail lists its line and, paid, is no staged bill
        waitUntil(() -> shown(list).contains("中关村店"));
        clickText(list.getWindow().getDecorView(), "中关村店");
        ToolsStoreSaleDetailActivity detail = follow(list, ToolsStoreSaleDetailActivity.class);
        // The detail counts one goods line.
        waitUntil(() -> shown(detail).contains("商品明细\n1\n"));
        assertTrue(shown(detail).contains("单据状态\n确认\n"));
        // A confirmed sale offers no edit action.
        assertNull(detail.findViewById(R.id.action_layout).findViewById(ActionIds.ERP_EDIT));
        clickText(detail.getWindow().getDecorView(), "商品明细");
        ToolsStoreSaleEntryActivity lines = follow(detail, ToolsStoreSaleEntryActivity.class);
        waitUntil(() -> shown(lines).contains("可乐") && shown(lines).contains("金额\n1.80\n"));
    }

    @Test
    public void aSaleWithNothingToCollectIsRefusedBeforeAnythingIsSaved() throws Exception {
        ToolsStoreSalesActivity sale = newSale(follow(fromHomeTile("零售单"), ToolsListActivity.class));
        // a goods line entered, its quantity left empty
        clickText(sale.findViewById(R.id.template_layout), "商品明细");
        ToolsStoreSaleEntryActivity entry = follow(sale, ToolsStoreSaleEntryActivity.class);
        pickGoods(entry, "KL001 可乐");
        assertTrue(shown(entry).contains("可乐"));
        // The line is saved with goods but no quantity, so its amount is zero.
        entry.findViewById(R.id.right_text_tv).performClick();
        idle();
        sale.findViewById(R.id.right_text_tv).performClick();
        idle();
        // The refusal comes as a toast; no payment screen is started and the stub server holds no
        // sale.
        assertEquals("应收金额不能为0", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sale).peekNextStartedActivity());
        assertTrue(StubServer.records("erp/bill_order_sale").isEmpty());
    }
}
