/*
 * Exercises three finance flows against the stub server: the customer balance report with one
 * customer's bills, a sale invoice added from the invoice list, and a customer order whose amount
 * exceeds the customer's credit limit. Each test starts from a home tile and follows each activity
 * it starts. It waits for asynchronously loaded data to appear in the shown text before asserting.
 * The order test reads per-customer counts through countOn, confirms the over-limit question, and
 * then checks that the saved order raises the customer's count, appears in the order list and is
 * stored with a generated bill number.
 */
package com.jw.iworker.tools;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.iWorkerTools.custom.customerVerify.ToolsCustomerVerifyBillAddActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsListActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.finance.ToolsCustomerBalanceDetailActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.finance.ToolsCustomerBalanceListActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.finance.ToolsSaleInvoiceAddActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.ErpBillListActivity;
import com.jw.iworker.module.ppc.ui.activity.CustomerListActivity;
import com.jw.iworker.module.ppc.ui.activity.CustomerRelationManageActivity;
import com.jw.iworker.module.ppc.ui.activity.NewCustomerDetailActivity;
import com.jw.iworker.stubserver.StubServer;
import com.jw.iworker.widget.ContentRelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 71: receivables by customer for the period the report's template presets, with their total, and one customer's
 * bills; a sale invoice added; a customer order over the customer's credit limit confirmed before it is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class FinanceJobTest extends ToolsTestSupport {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCustomerBalanceReportListsThePresetPeriodAndOpensACustomersBills() throws Exception {
        ToolsCustomerBalanceListActivity report = follow(fromHomeTile("客户余额表"), ToolsCustomerBalanceListActivity.class);
        // The wait covers the total and each listed amount: 12,500.00 plus 3,000.50 gives the
        // 15,500.50 total.
        waitUntil(() -> shown(report).contains("15,500.50") && shown(report).contains("华为技术")
                && shown(report).contains("12,500.00") && shown(report).contains("3,000.50"));
        // This amount must be absent from the list, which also keeps it out of the total above.
        assertFalse(shown(report).contains("8,000.00"));
        // the columns share each row 2:1:2, so the middle one lines up from row to row
        RecyclerView rows = find(report.getWindow().getDecorView(), RecyclerView.class);
        List<String> middles = new ArrayList<>();
        // Only rows currently attached to the RecyclerView are checked, and children without a
        // middle column are skipped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View middle = rows.getChildAt(i).findViewById(R.id.balance_item_layout_middle);
            if (middle != null) {
                // Left edge and width are joined into one key, so two rows match only when both
                // agree.
                middles.add(middle.getLeft() + "+" + middle.getWidth());
            }
        }
        // One distinct key means every row placed its middle column at the same spot; the list of
        // keys becomes the failure message.
        assertEquals(middles.toString(), 1, new HashSet<>(middles).size());

        clickText(report.getWindow().getDecorView(), "华为技术");
        ToolsCustomerBalanceDetailActivity customer = follow(report, ToolsCustomerBalanceDetailActivity.class);
        waitUntil(() -> shown(customer).contains("XSFP20240601001"));
        // The detail states this customer's receivable in the same grouped format as the report
        // row.
        assertTrue(shown(customer).contains("应收：12,500.00"));
        // A bill outside this customer's balance must not be listed.
        assertFalse(shown(customer).contains("XSFP20240602001"));
    }

    @Test
    public void aSaleInvoiceAddedFromTheInvoiceListIsSubmitted() throws Exception {
        ToolsListActivity invoices = follow(fromHomeTile("销售发票"), ToolsListActivity.class);
        waitUntil(() -> invoices.findViewById(R.id.right_iv).isShown());
        invoices.findViewById(R.id.right_iv).performClick();
        ToolsSaleInvoiceAddActivity invoice = follow(invoices, ToolsSaleInvoiceAddActivity.class);
        TemplateLayout form = invoice.findViewById(R.id.template_layout);
        waitUntil(() -> view(form, "发票号码") != null);
        assertTrue(shown(invoice).contains("新建销售发票"));
        field(form, "客户").setText("华为技术");
        field(form, "发票号码").setText("FP0001");
        invoice.findViewById(R.id.right_text_tv).performClick();
        // The screen finishes only after the submit, so the stored records are read after this
        // wait.
        waitUntil(invoice::isFinishing);

        List<JSONObject> bills = StubServer.records("erp/sale_invoice");
        JSONObject header = bills.get(bills.size() - 1).getJSONObject("header");
        assertEquals("华为技术", header.getString("customer_name"));
        assertEquals("FP0001", header.getString("invoice_no"));
    }

    /** the count the customer detail shows on its row with this title */
    private static String countOn(NewCustomerDetailActivity detail, String title) {
        // Starts from the view showing the title and climbs parents until it reaches the enclosing
        // ContentRelativeLayout row, so the title must sit inside such a row.
        View row = view(detail.getWindow().getDecorView(), title);
        while (!(row instanceof ContentRelativeLayout)) {
            row = (View) row.getParent();
        }
        // Removing the title from the row's shown text leaves only the count, for example "1".
        return shown(row).replace(title, "").trim();
    }

    @Test
    public void anOrderForTheCustomerPickedOverItsCreditLimitAsksFirstThenIsNumberedListedAndCounted() throws Exception {
        CustomerRelationManageActivity directory = follow(fromHomeTile("客户"), CustomerRelationManageActivity.class);
        // Opens the customers the user can view; the responsible-customers list is opened from the
        // same directory later.
        directory.findViewById(R.id.can_view_layout).performClick();
        CustomerListActivity seen = follow(directory, CustomerListActivity.class);
        clickText(seen, "小米科技有限责任公司");
        NewCustomerDetailActivity xiaomi = follow(seen, NewCustomerDetailActivity.class);
        // the order list is handed the customer's name only once the detail has shown it
        waitUntil(() -> shown(xiaomi).contains("小米科技有限责任公司")
                && view(xiaomi.getWindow().getDecorView(), "客户订单") != null && countOn(xiaomi, "客户订单").equals("1"));

        clickText(xiaomi, "客户订单");
        ErpBillListActivity orders = follow(xiaomi, ErpBillListActivity.class);
        waitForText(orders, "KHDD20240602001");
        orders.findViewById(R.id.right_iv).performClick();
        ToolsCustomerVerifyBillAddActivity order = follow(orders, ToolsCustomerVerifyBillAddActivity.class);
        TemplateLayout form = order.findViewById(R.id.template_layout);
        waitUntil(() -> view(form, "金额") != null && shown(form).contains("小米科技有限责任公司"));
        // made from 小米's list for 华为: its limit is 50000.00, its order already stored 45.00
        pickOnForm(order, "客户", "华为技术");
        // Digits are typed one key at a time; 49960 exceeds the 49955.00 still available, which is
        // the 50000.00 limit minus the 45.00 already ordered.
        typeNumber(form, "金额", "4", "9", "9", "6", "0");
        order.findViewById(R.id.right_text_tv).performClick();
        // the posting dialog shows first, then the question
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView() != null
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString().contains("已信用超标"));
        // The question is polled as the latest dialog, because a posting dialog is shown before
        // it.
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.getContentView().getText().toString().startsWith("可用额度为 49955.00"));
        // Two records, the seeded orders, show the new order is not saved while the question is
        // open.
        assertEquals(2, StubServer.records("erp/bill_order_customer").size());
        // Confirming lets the save go on, and the order screen finishes.
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(order::isFinishing);

        // The directory is still open under the order screens, so it is reused to open the
        // customers the user is responsible for.
        directory.findViewById(R.id.responsible_layout).performClick();
        CustomerListActivity mine = follow(directory, CustomerListActivity.class);
        clickText(mine, "华为技术有限公司");
        NewCustomerDetailActivity huawei = follow(mine, NewCustomerDetailActivity.class);
        // One seeded order plus the one just saved gives two.
        waitUntil(() -> view(huawei.getWindow().getDecorView(), "客户订单") != null && countOn(huawei, "客户订单").equals("2"));
        assertEquals("1", countOn(huawei, "项目"));
        clickText(huawei, "客户订单");
        ErpBillListActivity listed = follow(huawei, ErpBillListActivity.class);
        // The saved amount shows in this customer's order list.
        waitForText(listed, "49960");
        List<JSONObject> saved = StubServer.records("erp/bill_order_customer");
        JSONObject header = saved.get(saved.size() - 1).getJSONObject("header");
        assertEquals("77301", header.getString("customer_id"));
        assertEquals("1", header.getString("is_check"));
        // numbered as the seeded orders are: KHDD, the day, the day's count
        assertTrue(header.getString("bill_no"), String.valueOf(header.getString("bill_no")).matches("KHDD\\d{8}001"));
        // The list must show the same generated number, and its shown text is the failure message.
        assertTrue(shown(listed), shown(listed).contains(header.getString("bill_no")));
    }
}
