/*
 * Drives a new repair bill from its home tile and checks what the stub server stores when it is
 * submitted. Each test opens the create form, waits for the template to lay out a field before
 * touching it, fills fields, and follows the activities each action starts (lookup, goods line,
 * serial numbers) in turn. Once the create screen is finishing, the submit has reached the server,
 * so the last stored bill is read back and checked.
 */
package com.jw.iworker.tools;

import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.iWorkerTools.view.NewTemplateActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsBatchNumberActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsEntryTemplateActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 68: an ERP record (客户档案) picked into a form field through the lookup screens; serial numbers typed for a goods line. */
@RunWith(RobolectricTestRunner.class)
public class ErpPickerJobTest extends ToolsTestSupport {

    @Test
    public void aCustomerPickedFromTheLookupFillsTheFieldAndItsId() throws Exception {
        NewTemplateActivity create = follow(fromHomeTile("新建报修"), NewTemplateActivity.class);
        TemplateLayout form = create.findViewById(R.id.template_layout);
        // The template builds its fields after the form loads, so looking a field up before this
        // wait would return null.
        waitUntil(() -> view(form, "客户档案") != null);
        field(form, "客户").setText("华为技术");
        // The short name typed here is what the lookup searches on; the header stores the full
        // name and the id the lookup returns, not the typed text.
        pickOnForm(create, "客户档案", "华为技术");

        create.findViewById(R.id.right_text_tv).performClick();
        waitUntil(create::isFinishing);
        // Records come back in the order the stub received them, so the last one is the bill this
        // submit made.
        List<JSONObject> bills = StubServer.records("erp/bill_repair");
        JSONObject header = bills.get(bills.size() - 1).getJSONObject("header");
        assertEquals("华为技术有限公司", header.getString("customer_ref"));
        assertEquals("77301", header.getString("customer_id"));
    }

    @Test
    public void serialNumbersTypedForABatchManagedGoodsLineGoWithTheBill() throws Exception {
        NewTemplateActivity create = follow(fromHomeTile("新建报修"), NewTemplateActivity.class);
        TemplateLayout form = create.findViewById(R.id.template_layout);
        waitUntil(() -> view(form, "配件明细") != null);
        field(form, "客户").setText("腾讯科技");
        clickText(form, "配件明细");
        ToolsEntryTemplateActivity entry = follow(create, ToolsEntryTemplateActivity.class);
        View line = entry.getWindow().getDecorView();
        // A line has no serial number row until a goods item is picked into it.
        assertNull(view(line, "序列号"));
        pickGoods(entry, "KS002 矿泉水");
        typeNumber(line, "配件数量", "2");
        clickText(line, "序列号");

        ToolsBatchNumberActivity numbers = follow(entry, ToolsBatchNumberActivity.class);
        numbers.findViewById(R.id.add_number_button).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("SN001");
        // The neutral action adds the first number, and the same dialog is reused for the second,
        // which the positive action confirms.
        dialog.getActionButton(DialogAction.NEUTRAL).performClick();
        dialog.getInputEditText().setText("SN002");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertTrue(shown(numbers).contains("SN002"));
        numbers.findViewById(R.id.cart_send_number_tv).performClick();
        assertTrue(numbers.isFinishing());
        idle();
        // The row shows how many serials were entered, two here, not the serials themselves.
        assertEquals("2", ((TextView) row(line, "序列号", R.id.widget_form_right_value).findViewById(R.id.widget_form_right_value)).getText().toString());

        entry.findViewById(R.id.right_text_tv).performClick();
        idle();
        create.findViewById(R.id.right_text_tv).performClick();
        waitUntil(create::isFinishing);
        List<JSONObject> bills = StubServer.records("erp/bill_repair");
        // The first line of the bill's first entry table.
        JSONObject part = bills.get(bills.size() - 1).getJSONArray("entrys").getJSONObject(0).getJSONArray("data").getJSONObject(0);
        assertEquals("7502", part.getString("sku_id"));
        // Serials are stored joined by a comma, in the order they were typed.
        assertEquals("SN001,SN002", part.getString("serial_no"));
    }
}
