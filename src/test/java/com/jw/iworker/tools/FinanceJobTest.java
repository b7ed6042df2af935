package com.jw.iworker.tools;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsListActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.finance.ToolsCustomerBalanceDetailActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.finance.ToolsCustomerBalanceListActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.finance.ToolsSaleInvoiceAddActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 71: receivables by customer for the period the report's template presets, with their total, and one customer's bills; a sale invoice added. */
@RunWith(RobolectricTestRunner.class)
public class FinanceJobTest extends ToolsTestSupport {

    @Test
    public void theCustomerBalanceReportListsThePresetPeriodAndOpensACustomersBills() throws Exception {
        ToolsCustomerBalanceListActivity report = follow(fromHomeTile("客户余额表"), ToolsCustomerBalanceListActivity.class);
        waitUntil(() -> shown(report).contains("15,500.50") && shown(report).contains("华为技术")
                && shown(report).contains("12,500.00") && shown(report).contains("3,000.50"));
        assertFalse(shown(report).contains("8,000.00"));

        clickText(report.getWindow().getDecorView(), "华为技术");
        ToolsCustomerBalanceDetailActivity customer = follow(report, ToolsCustomerBalanceDetailActivity.class);
        waitUntil(() -> shown(customer).contains("XSFP20240601001"));
        assertTrue(shown(customer).contains("应收：12,500.00"));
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
        waitUntil(invoice::isFinishing);

        List<JSONObject> bills = StubServer.records("erp/sale_invoice");
        JSONObject header = bills.get(bills.size() - 1).getJSONObject("header");
        assertEquals("华为技术", header.getString("customer_name"));
        assertEquals("FP0001", header.getString("invoice_no"));
    }
}
