package com.jw.iworker.tools;

import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.view.finance.ToolsCustomerBalanceListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 71: receivables by customer for the period the report's template presets, with their total. */
@RunWith(RobolectricTestRunner.class)
public class FinanceJobTest extends ToolsTestSupport {

    @Test
    public void theCustomerBalanceReportListsThePresetPeriodAndItsTotal() throws Exception {
        ToolsCustomerBalanceListActivity report = follow(fromHomeTile("客户余额表"), ToolsCustomerBalanceListActivity.class);
        waitUntil(() -> shown(report).contains("15,500.50"));
        assertTrue(shown(report).contains("华为技术"));
        assertTrue(shown(report).contains("12,500.00"));
        assertTrue(shown(report).contains("3,000.50"));
        assertFalse(shown(report).contains("8,000.00"));
    }
}
