package com.jw.iworker.tools;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.iWorkerTools.view.FormErpBatchViewActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.NewTemplateActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsErpBatchListActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 68: an ERP record (客户档案) picked into a form field through the lookup screens. */
@RunWith(RobolectricTestRunner.class)
public class ErpPickerJobTest extends ToolsTestSupport {

    @Test
    public void aCustomerPickedFromTheLookupFillsTheFieldAndItsId() throws Exception {
        NewTemplateActivity create = follow(fromHomeTile("新建报修"), NewTemplateActivity.class);
        TemplateLayout form = create.findViewById(R.id.template_layout);
        waitUntil(() -> view(form, "客户档案") != null);
        field(form, "客户").setText("华为技术");
        tap(form, "客户档案");

        FormErpBatchViewActivity lookup = follow(create, FormErpBatchViewActivity.class);
        waitUntil(() -> shadowOf(lookup).peekNextStartedActivity() != null);
        assertTrue(lookup.isFinishing());
        ToolsErpBatchListActivity customers = follow(lookup, ToolsErpBatchListActivity.class);
        waitUntil(() -> shown(customers).contains("小米科技"));
        tapRow(customers.getWindow().getDecorView(), "华为技术");
        assertTrue(customers.isFinishing());
        assertTrue(shown(form).contains("华为技术"));

        create.findViewById(R.id.right_text_tv).performClick();
        waitUntil(create::isFinishing);
        List<JSONObject> bills = StubServer.records("erp/bill_repair");
        JSONObject header = bills.get(bills.size() - 1).getJSONObject("header");
        assertEquals("华为技术", header.getString("customer_ref"));
        assertEquals("9401", header.getString("customer_id"));
    }
}
