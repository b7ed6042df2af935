/*
 * Checks the repair-bill list, its filter screen and the new-bill form against the bills the stub
 * server holds under erp/bill_repair. The list test opens the filter from the intent the list
 * recorded, then hands the filter's result back to the list and waits for the list to redraw. The
 * form tests fill fields by their titles and then read what the stub server stored. When a
 * required field is empty, they instead check that nothing was stored and that the form stayed
 * open.
 */
package com.jw.iworker.tools;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.iWorkerTools.view.NewTemplateActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsEntryTemplateActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsListActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsListFilterActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 64 and 65: template-driven bills (报修单) listed, filtered and created from the Home app grid; one left without its required customer. */
@RunWith(RobolectricTestRunner.class)
public class TemplateBillJobTest extends ToolsTestSupport {

    @Test
    public void theBillListShowsTheServersBillsAndTheFilterNarrowsThem() throws Exception {
        ToolsListActivity list = follow(fromHomeTile("报修单"), ToolsListActivity.class);
        // Both seeded customers must be listed before filtering, so the later absence of 华为技术 can
        // only come from the filter.
        waitUntil(() -> shown(list).contains("客户: 小米科技") && shown(list).contains("客户: 华为技术"));
        assertTrue(shown(list).contains("来自 手机"));

        tap(list.findViewById(R.id.right_filter_iv));
        Intent toFilter = shadowOf(list).getNextStartedActivity();
        ToolsListFilterActivity filter = open(ToolsListFilterActivity.class, toFilter);
        TemplateLayout form = filter.findViewById(R.id.tools_filter_template_layout);
        waitUntil(() -> view(form, "客户") != null);
        // Part of the name, 小米, is enough to keep 小米科技 and drop the other customers.
        field(form, "客户").setText("小米");
        filter.findViewById(R.id.right_text_tv).performClick();
        // The confirm closes the filter at once; the list reloads only after it receives the
        // result.
        assertTrue(filter.isFinishing());

        // RESULT_OK is supplied directly, while the filter's own result intent carries the
        // conditions.
        shadowOf(list).receiveResult(toFilter, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        waitUntil(() -> !shown(list).contains("华为技术") && shown(list).contains("客户: 小米科技"));
    }

    @Test
    public void aNewBillTypedIntoTheServersFormIsSubmitted() throws Exception {
        // This tile opens the new-bill form directly, not the bill list.
        NewTemplateActivity create = follow(fromHomeTile("新建报修"), NewTemplateActivity.class);
        TemplateLayout form = create.findViewById(R.id.template_layout);
        waitUntil(() -> view(form, "客户") != null);
        assertTrue(shown(create).contains("新建报修单"));
        field(form, "客户").setText("腾讯科技");
        field(form, "故障描述").setText("空调漏水");
        // a part at a price of its own, typed with its fen
        clickText(form, "配件明细");
        // 配件明细 opens the entry screen for a single part line of the bill.
        ToolsEntryTemplateActivity entry = follow(create, ToolsEntryTemplateActivity.class);
        pickGoods(entry, "KS002 矿泉水");
        // The keys 6, ".", 5 give the price 6.5, which the entry screen shows with two decimals as
        // 6.50.
        typeNumber(entry.getWindow().getDecorView(), "单价", "6", ".", "5");
        assertTrue(shown(entry), shown(entry).contains("单价\n6.50\n"));
        entry.findViewById(R.id.right_text_tv).performClick();
        // Idling lets the confirmed part line reach the main form before the bill is submitted.
        idle();
        create.findViewById(R.id.right_text_tv).performClick();
        waitUntil(create::isFinishing);

        List<JSONObject> bills = StubServer.records("erp/bill_repair");
        // The last stored record is this bill; its part line sits at entrys[0].data[0].
        JSONObject part = bills.get(bills.size() - 1).getJSONArray("entrys").getJSONObject(0).getJSONArray("data").getJSONObject(0);
        // The price is stored as the number 6.5, compared within 0.001.
        assertEquals(6.5, part.getDoubleValue("price"), 0.001);
        JSONObject header = bills.get(bills.size() - 1).getJSONObject("header");
        assertEquals("腾讯科技", header.getString("customer_name"));
        assertEquals("空调漏水", header.getString("fault"));
        assertEquals("S", header.getString("bill_status"));
        // builder_name is the signed-in user, not a value typed into the form.
        assertEquals("张三", header.getString("builder_name"));
    }

    @Test
    public void aBillWithItsRequiredCustomerEmptyIsRefusedAndTheFormStaysOpen() throws Exception {
        NewTemplateActivity create = follow(fromHomeTile("新建报修"), NewTemplateActivity.class);
        TemplateLayout form = create.findViewById(R.id.template_layout);
        waitUntil(() -> view(form, "客户") != null);
        // The count is taken before the attempt, so an unchanged count proves that no bill was
        // stored.
        int stored = StubServer.records("erp/bill_repair").size();
        field(form, "故障描述").setText("空调漏水");
        create.findViewById(R.id.right_text_tv).performClick();

        // The refusal shows only as this toast; the test then checks that the form is still open.
        waitUntil(() -> "客户不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(create.isFinishing());
        assertEquals(stored, StubServer.records("erp/bill_repair").size());
    }
}
