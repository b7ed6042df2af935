/*
 * Drives the repair-bill (报修单) screens end to end against the stub server. Each test reaches the
 * bill list from the Home tile, opens one bill's detail, presses buttons found under its
 * action_layout, then checks the detail's text and the record the stub server keeps under
 * erp/bill_repair. Two tests first fill a new bill through newRepairBill, which only types into
 * the form, so the caller decides whether to submit it (right_text_tv) or stage it
 * (right_staging_tv). A screen that returns a result, such as the edit form, is opened by hand
 * from the recorded intent, and its result is handed back to the detail. That makes the order
 * open, save, receiveResult part of each such step.
 */
package com.jw.iworker.tools;


import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.ToolsDetailDataVolumeView;
import com.jw.iworker.commonModule.iWorkerTools.view.EditTemplateActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.NewTemplateActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsAllTemplateDetailActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsListActivity;
import com.jw.iworker.module.publicModule.statusAction.ActionIds;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 66 (and 65's edit): a bill's detail drawn from its detail template, its edit form, a bill action run from it, and its approval flow. */
@RunWith(RobolectricTestRunner.class)
public class TemplateBillDetailJobTest extends ToolsTestSupport {

    @Test
    public void aBillSubmittedFromItsFormIsSentBackByItsApproverAndSubmittedAgain() throws Exception {
        ToolsListActivity list = follow(fromHomeTile("报修单"), ToolsListActivity.class);
        NewTemplateActivity create = newRepairBill(list);
        // right_text_tv submits rather than stages, so the new bill enters approval and its detail
        // offers BACK instead of ERP_SUBMIT.
        create.findViewById(R.id.right_text_tv).performClick();
        waitUntil(create::isFinishing);

        // The bill is found in the list by its customer line, which the list shows once the
        // finished form has returned to it.
        clickText(list.getWindow().getDecorView(), "客户: 腾讯科技");
        ToolsAllTemplateDetailActivity detail = follow(list, ToolsAllTemplateDetailActivity.class);
        // The approver step, the bill text and the BACK button are awaited together because the
        // detail fills them in separately; a findViewById result of null here would make
        // performClick throw.
        waitUntil(() -> shown(detail).contains("张三审批") && shown(detail).contains("空调漏水")
                && detail.findViewById(R.id.action_layout).findViewById(ActionIds.BACK) != null);
        assertTrue(shown(detail).contains("审核中"));

        // 退回: the bill is staged again, and its sender submits it once more
        detail.findViewById(R.id.action_layout).findViewById(ActionIds.BACK).performClick();
        waitUntil(() -> shown(detail).contains("暂存") && detail.findViewById(R.id.action_layout).findViewById(ActionIds.ERP_SUBMIT) != null);
        // After BACK the first stored record carries bill_status "Z", the code behind the 暂存 text
        // the detail now shows.
        assertEquals("Z", StubServer.records("erp/bill_repair").get(0).getString("bill_status"));
        detail.findViewById(R.id.action_layout).findViewById(ActionIds.ERP_SUBMIT).performClick();
        // Once resubmitted, AUDIT appearing in place of ERP_SUBMIT shows that the bill is back at
        // the approval step.
        waitUntil(() -> shown(detail).contains("审核中") && detail.findViewById(R.id.action_layout).findViewById(ActionIds.AUDIT) != null);
    }

    @Test
    public void aListedBillOpensItsDetailIsSubmittedAndApprovedThroughItsSteps() throws Exception {
        ToolsListActivity list = follow(fromHomeTile("报修单"), ToolsListActivity.class);
        // The seeded bill must be drawn before clickText can find its line.
        waitUntil(() -> shown(list).contains("客户: 华为技术"));
        clickText(list.getWindow().getDecorView(), "客户: 华为技术");

        ToolsAllTemplateDetailActivity detail = follow(list, ToolsAllTemplateDetailActivity.class);
        waitUntil(() -> shown(detail).contains("华为技术"));
        assertTrue(shown(detail).contains("报修单详情"));
        assertTrue(shown(detail).contains("打印机卡纸"));
        assertTrue(shown(detail).contains("暂存"));

        // The seeded bill opens staged, so ERP_SUBMIT is offered; the toast is the first sign that
        // the stub server accepted the submit.
        detail.findViewById(R.id.action_layout).findViewById(ActionIds.ERP_SUBMIT).performClick();
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject bill = StubServer.records("erp/bill_repair").get(0);
        // Id 9101 confirms that the first stored record is the seeded bill that was opened, and
        // its status code changes from staged to "S".
        assertEquals(9101L, (long) bill.getLong("id"));
        assertEquals("S", bill.getString("bill_status"));

        // submitted into the seeded approval flow: its steps, standing at 张三's approval
        waitUntil(() -> shown(detail).contains("张三审批"));
        // The steps view is kept from before the audit so that the same node_layout can be checked
        // before and after AUDIT.
        View steps = detail.findViewById(R.id.node_layout);
        assertTrue(shown(detail).contains("审核中"));
        // While the flow stands at 张三's step, the 完成 node is not selected; after the audit the
        // same node is.
        assertFalse(view(steps, "完成").isSelected());

        detail.findViewById(R.id.action_layout).findViewById(ActionIds.AUDIT).performClick();
        waitUntil(() -> shown(detail).contains("已审核"));
        assertEquals("Y", StubServer.records("erp/bill_repair").get(0).getString("bill_status"));
        assertTrue(view(steps, "完成").isSelected());
        // Once the bill is audited, AUDIT counts as gone whether it was removed from action_layout
        // or only hidden.
        assertTrue(detail.findViewById(R.id.action_layout).findViewById(ActionIds.AUDIT) == null
                || !detail.findViewById(R.id.action_layout).findViewById(ActionIds.AUDIT).isShown());
    }

    @Test
    public void aStagedBillIsEditedInItsOwnFormAndTheEditUpdatesThatBill() throws Exception {
        ToolsListActivity list = follow(fromHomeTile("报修单"), ToolsListActivity.class);
        NewTemplateActivity create = newRepairBill(list);
        // Staging keeps the bill at 暂存, which is the state in which the detail offers ERP_EDIT.
        create.findViewById(R.id.right_staging_tv).performClick();
        waitUntil(create::isFinishing);
        // The count is taken after staging, so an equal count at the end shows the edit changed
        // this record instead of adding one.
        int stored = StubServer.records("erp/bill_repair").size();

        clickText(list.getWindow().getDecorView(), "客户: 腾讯科技");
        ToolsAllTemplateDetailActivity detail = follow(list, ToolsAllTemplateDetailActivity.class);
        waitUntil(() -> shown(detail).contains("空调漏水") && shown(detail).contains("暂存"));
        detail.findViewById(R.id.action_layout).findViewById(ActionIds.ERP_EDIT).performClick();
        // ERP_EDIT starts EditTemplateActivity; the recorded intent both opens it here and is
        // matched again in receiveResult.
        Intent toEdit = shadowOf(detail).getNextStartedActivity();
        EditTemplateActivity edit = open(EditTemplateActivity.class, toEdit);
        // The edit screen keeps the 新建报修单 title, and the bill's stored fault text is preloaded.
        waitUntil(() -> shown(edit).contains("新建报修单") && shown(edit).contains("空调漏水"));
        // On the edit screen, template_layout is a ToolsDetailDataVolumeView that wraps the form,
        // unlike the create screen, where it is the TemplateLayout itself.
        TemplateLayout editForm = ((ToolsDetailDataVolumeView) edit.findViewById(R.id.template_layout)).getTemplateLayout();
        field(editForm, "故障描述").setText("空调不制冷");
        edit.findViewById(R.id.right_staging_tv).performClick();
        waitUntil(edit::isFinishing);
        // The edit screen's result code and intent reach the detail under the intent that started
        // it, as they would when the system returns to it.
        shadowOf(detail).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        // the bill opened shows the edit, as a detail to read, not a form; and no copy was added
        waitUntil(() -> shown(detail).contains("空调不制冷"));
        // No EditText anywhere in the detail window shows the edited bill is displayed read-only.
        assertTrue(find(detail.getWindow().getDecorView(), EditText.class) == null);
        assertEquals(stored, StubServer.records("erp/bill_repair").size());
    }

    /** a new 报修单 for 腾讯科技 (空调漏水), typed into the form the list's "+" opens once the list has loaded */
    private static NewTemplateActivity newRepairBill(ToolsListActivity list) throws Exception {
        // The "+" is pressed only after its icon is shown and the seeded list has loaded.
        waitUntil(() -> list.findViewById(R.id.right_iv).isShown() && shown(list).contains("客户: 华为技术"));
        list.findViewById(R.id.right_iv).performClick();
        NewTemplateActivity create = follow(list, NewTemplateActivity.class);
        TemplateLayout form = create.findViewById(R.id.template_layout);
        // The form's rows are built after the template loads; typing before the 客户 row exists
        // would find no field.
        waitUntil(() -> view(form, "客户") != null);
        field(form, "客户").setText("腾讯科技");
        field(form, "故障描述").setText("空调漏水");
        // Nothing is sent here; the returned form still needs its submit or staging button
        // pressed.
        return create;
    }
}
