package com.jw.iworker.tools;

import com.jw.iworker.commonModule.iWorkerTools.custom.production.ToolsFeedingDetailActivity;
import com.jw.iworker.commonModule.iWorkerTools.custom.production.ToolsFeedingListActivity;
import com.jw.iworker.commonModule.iWorkerTools.custom.production.ToolsProductionOrderDetailActivity;
import com.jw.iworker.commonModule.iWorkerTools.custom.production.ToolsProductionPickingListActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsListActivity;
import com.jw.iworker.module.publicModule.statusAction.ActionIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 70: a production order's detail, the feeding list (and a feeding's detail) and the picking list of that order. */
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
    }
}
