package com.jw.iworker.tools;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.commonModule.form.view.formWidgets.FormGoodPickerView;
import com.jw.iworker.commonModule.iWorkerTools.custom.selectGoods.NewToolsGoodsListActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.NewTemplateActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsEntryTemplateActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 67: goods picked for a bill's detail row from the goods list the form's goods field opens. */
@RunWith(RobolectricTestRunner.class)
public class PickGoodsJobTest extends ToolsTestSupport {

    private static View goodsField(View root) {
        if (root instanceof FormGoodPickerView) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = goodsField(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aPickedGoodsFillsTheDetailRowAndIsSubmittedWithTheBill() throws Exception {
        NewTemplateActivity create = follow(fromHomeTile("新建报修"), NewTemplateActivity.class);
        TemplateLayout form = create.findViewById(R.id.template_layout);
        waitUntil(() -> view(form, "配件明细") != null);
        field(form, "客户").setText("腾讯科技");
        tap(form, "配件明细");

        ToolsEntryTemplateActivity entry = follow(create, ToolsEntryTemplateActivity.class);
        goodsField(entry.getWindow().getDecorView()).performClick();
        NewToolsGoodsListActivity goods = follow(entry, NewToolsGoodsListActivity.class);
        waitUntil(() -> shown(goods).contains("KS002 矿泉水"));
        View row = viewContaining(goods.getWindow().getDecorView(), "KS002 矿泉水");
        while (row.findViewById(R.id.erp_add_goods_iv) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.erp_add_goods_iv).performClick();
        goods.findViewById(R.id.erp_to_send_goods_tv).performClick();
        assertTrue(goods.isFinishing());
        idle();
        assertTrue(shown(entry).contains("矿泉水"));

        entry.findViewById(R.id.right_text_tv).performClick();
        idle();
        assertTrue(entry.isFinishing());
        create.findViewById(R.id.right_text_tv).performClick();
        waitUntil(create::isFinishing);

        List<JSONObject> bills = StubServer.records("erp/bill_repair");
        JSONObject bill = bills.get(bills.size() - 1);
        JSONObject part = bill.getJSONArray("entrys").getJSONObject(0).getJSONArray("data").getJSONObject(0);
        assertEquals("entry_parts", bill.getJSONArray("entrys").getJSONObject(0).getString("name"));
        assertEquals("矿泉水", part.getString("sku_name"));
        assertEquals("7502", part.getString("sku_id"));
    }
}
