/*
 * Checks goods picking for a repair bill's parts detail. The first test fills two entry rows
 * through the shared pickGoods helper, submits the bill, and reads it back from the stub server to
 * check row order and sku ids. The second test drives the goods list by hand. Tapping an item
 * starts its detail for a result, and the detail's submit finishes it. Its result intent is then
 * delivered back to the list before the cart popup is opened and checked.
 */
package com.jw.iworker.tools;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.FormGoodPickerView;
import com.jw.iworker.commonModule.iWorkerTools.custom.selectGoods.NewToolsGoodsListActivity;
import com.jw.iworker.commonModule.iWorkerTools.custom.selectGoods.ToolsGoodsDetailActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.NewTemplateActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsEntryTemplateActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 67: goods picked for a bill's detail rows from the goods list the form's goods field opens. */
@RunWith(RobolectricTestRunner.class)
public class PickGoodsJobTest extends ToolsTestSupport {

    @Test
    public void twoPickedGoodsFillTwoDetailRowsThatAreSubmittedWithTheBill() throws Exception {
        NewTemplateActivity create = follow(fromHomeTile("新建报修"), NewTemplateActivity.class);
        TemplateLayout form = create.findViewById(R.id.template_layout);
        waitUntil(() -> view(form, "配件明细") != null);
        field(form, "客户").setText("腾讯科技");
        clickText(form, "配件明细");

        ToolsEntryTemplateActivity entry = follow(create, ToolsEntryTemplateActivity.class);
        // Rows follow the order in which the goods were picked, and the index checks below rely on
        // that.
        pickGoods(entry, "KS002 矿泉水", "KL001 可乐");
        assertTrue(shown(entry).contains("矿泉水"));
        assertTrue(shown(entry).contains("可乐"));

        entry.findViewById(R.id.right_text_tv).performClick();
        idle();
        // The entry screen closes on save, leaving the create form on top for its own submit.
        assertTrue(entry.isFinishing());
        create.findViewById(R.id.right_text_tv).performClick();
        waitUntil(create::isFinishing);

        List<JSONObject> bills = StubServer.records("erp/bill_repair");
        JSONObject bill = bills.get(bills.size() - 1);
        // The parts table is the bill's first entry table.
        assertEquals("entry_parts", bill.getJSONArray("entrys").getJSONObject(0).getString("name"));
        JSONArray parts = bill.getJSONArray("entrys").getJSONObject(0).getJSONArray("data");
        assertEquals(2, parts.size());
        assertEquals("矿泉水", parts.getJSONObject(0).getString("sku_name"));
        assertEquals("7502", parts.getJSONObject(0).getString("sku_id"));
        assertEquals("可乐", parts.getJSONObject(1).getString("sku_name"));
        assertEquals("7501", parts.getJSONObject(1).getString("sku_id"));
    }

    @Test
    public void aTappedGoodsOpensItsDetailWhoseButtonPutsItInTheCartThePictureShows() throws Exception {
        NewTemplateActivity create = follow(fromHomeTile("新建报修"), NewTemplateActivity.class);
        TemplateLayout form = create.findViewById(R.id.template_layout);
        waitUntil(() -> view(form, "配件明细") != null);
        clickText(form, "配件明细");
        ToolsEntryTemplateActivity entry = follow(create, ToolsEntryTemplateActivity.class);
        // Clicking the form's goods picker widget opens the goods list.
        find(entry.getWindow().getDecorView(), FormGoodPickerView.class).performClick();
        NewToolsGoodsListActivity goods = follow(entry, NewToolsGoodsListActivity.class);
        waitForText(goods, "KS002 矿泉水");

        View water = viewContaining(goods.getWindow().getDecorView(), "KS002 矿泉水");
        // The item is checked to be laid out inside the window before it is tapped.
        assertShownInWindow(water);
        tap(water);
        // The started detail is not launched by itself, so its intent is taken and the detail is
        // opened by hand.
        ShadowActivity.IntentForResult asked = shadowOf(goods).getNextStartedActivityForResult();
        ToolsGoodsDetailActivity detail = open(ToolsGoodsDetailActivity.class, asked.intent);
        waitForText(detail, "矿泉水");
        tap(detail.findViewById(R.id.submit));
        assertTrue(detail.isFinishing());
        // The detail's result is passed back to the list by hand; the cart contents checked below
        // come after this delivery.
        shadowOf(goods).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());

        // The cart icon opens a popup, which is fetched as the latest one shown.
        tap(goods.findViewById(R.id.erp_shooping_hint_iv));
        View cart = latestPopup();
        assertTrue(shown(cart).contains("矿泉水"));
        assertTrue(shown(cart).contains("清空"));
    }
}
