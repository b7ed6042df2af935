package com.jw.iworker.tools;


import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.view.EditTemplateActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsAllTemplateDetailActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsListActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 66 (and 65's edit): a bill's detail drawn from its detail template, its edit form, a bill action run from it, and its approval flow. */
@RunWith(RobolectricTestRunner.class)
public class TemplateBillDetailJobTest extends ToolsTestSupport {

    @Test
    public void aListedBillOpensItsDetailIsSubmittedAndApprovedThroughItsSteps() throws Exception {
        ToolsListActivity list = follow(fromHomeTile("报修单"), ToolsListActivity.class);
        waitUntil(() -> shown(list).contains("客户: 华为技术"));
        clickText(list.getWindow().getDecorView(), "客户: 华为技术");

        ToolsAllTemplateDetailActivity detail = follow(list, ToolsAllTemplateDetailActivity.class);
        waitUntil(() -> shown(detail).contains("华为技术"));
        assertTrue(shown(detail).contains("报修单详情"));
        assertTrue(shown(detail).contains("打印机卡纸"));
        assertTrue(shown(detail).contains("暂存"));
        // a staged bill is edited in the form it was made with
        detail.findViewById(R.id.action_layout).findViewById(43).performClick();
        EditTemplateActivity edit = follow(detail, EditTemplateActivity.class);
        waitUntil(() -> shown(edit).contains("新建报修单") && shown(edit).contains("打印机卡纸"));

        detail.findViewById(R.id.action_layout).findViewById(45).performClick();
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject bill = StubServer.records("erp/bill_repair").get(0);
        assertEquals(9101L, (long) bill.getLong("id"));
        assertEquals("erp_submit", bill.getString("bill_status"));

        // submitted into the seeded approval flow: its steps, standing at 张三's approval
        waitUntil(() -> shown(detail).contains("张三审批"));
        View steps = detail.findViewById(R.id.node_layout);
        assertTrue(shown(detail).contains("审核中"));
        assertFalse(view(steps, "完成").isSelected());

        detail.findViewById(R.id.action_layout).findViewById(13).performClick();
        waitUntil(() -> shown(detail).contains("已审核"));
        assertEquals("Y", StubServer.records("erp/bill_repair").get(0).getString("bill_status"));
        assertTrue(view(steps, "完成").isSelected());
        assertTrue(detail.findViewById(R.id.action_layout).findViewById(13) == null
                || !detail.findViewById(R.id.action_layout).findViewById(13).isShown());
    }
}
