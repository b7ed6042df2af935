package com.jw.iworker.tools;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.custom.production.ToolsFeedingDetailActivity;
import com.jw.iworker.commonModule.iWorkerTools.custom.production.ToolsFeedingListActivity;
import com.jw.iworker.commonModule.iWorkerTools.custom.production.ToolsProductionOrderDetailActivity;
import com.jw.iworker.commonModule.iWorkerTools.custom.production.ToolsProductionPickingListActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsListActivity;
import com.jw.iworker.module.publicModule.statusAction.ActionIds;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 70: a production order's detail, the feeding list (and a feeding's detail) and the picking list of that order, a row of it picked and then left off it. */
@RunWith(RobolectricTestRunner.class)
public class ProductionJobTest extends ToolsTestSupport {

    @Test
    public void aProductionOrderShowsItsOwnFeedingAndPickingLists() throws Exception {
        ToolsListActivity orders = follow(fromHomeTile("生产工单"), ToolsListActivity.class);
        waitUntil(() -> shown(orders).contains("产品: 空调外机"));
        clickText(orders.getWindow().getDecorView(), "产品: 空调外机");

        ToolsProductionOrderDetailActivity order = follow(orders, ToolsProductionOrderDetailActivity.class);
        waitUntil(() -> shown(order).contains("投料清单"));
        assertTrue(shown(order).contains("SC2024060101"));
        clickText(order.getWindow().getDecorView(), "投料清单");

        ToolsFeedingListActivity feeding = follow(order, ToolsFeedingListActivity.class);
        waitUntil(() -> shown(feeding).contains("物料: 压缩机"));
        assertTrue(shown(feeding).contains("物料: 铜管"));
        assertFalse(shown(feeding).contains("风扇电机"));
        clickText(feeding, "物料: 压缩机");
        ToolsFeedingDetailActivity feed = follow(feeding, ToolsFeedingDetailActivity.class);
        waitUntil(() -> shown(feed).contains("投料单详情") && shown(feed).contains("压缩机"));

        // the order stands at its flow's "生产中" step, whose 领料 icon lists the order's own rows to pick
        order.findViewById(ActionIds.PICKING).performClick();
        ToolsProductionPickingListActivity picking = follow(order, ToolsProductionPickingListActivity.class);
        waitUntil(() -> shown(picking).contains("领料物料: 压缩机"));
        assertTrue(shown(picking).contains("领料物料: 铜管"));
        assertFalse(shown(picking).contains("风扇电机"));

        // the row chosen is picked: the list closes once the picking is made from it, for its order
        clickText(picking, "领料物料: 压缩机");
        picking.findViewById(R.id.right_text_tv).performClick();
        waitUntil(picking::isFinishing);
        JSONObject made = StubServer.records("erp/bill_picking").get(0);
        assertEquals("9301", made.getJSONObject("header").getString("source_bill_id"));
        JSONArray lines = made.getJSONArray("entrys").getJSONObject(0).getJSONArray("data");
        assertEquals(1, lines.size());
        assertEquals("压缩机", lines.getJSONObject(0).getString("material_name"));

        // picked, the row leaves the order's picking list; the row not picked stays on it
        order.findViewById(ActionIds.PICKING).performClick();
        ToolsProductionPickingListActivity again = follow(order, ToolsProductionPickingListActivity.class);
        waitUntil(() -> shown(again).contains("领料物料: 铜管"));
        assertFalse(shown(again).contains("领料物料: 压缩机"));
    }
}
