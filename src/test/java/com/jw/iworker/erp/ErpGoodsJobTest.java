/*
 * Tests picking goods by type and brand, searching, listing them, and opening one with a quantity.
 * The warehouse query screen is built through a controller so that the filtered intent from the
 * type screen can be delivered to the same instance with newIntent, which keeps one activity
 * reference for the whole test. pick opens a picker screen that the type page started for a result
 * and hands its result back.
 */
package com.jw.iworker.erp;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.ui.ErpGoodsDetailsActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.ErpGoodsListActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.ErpGoodsTypeActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.GoodsAllBrandActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.GoodsAllTypeActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.query.ErpWarehouseQueryActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.query.StoreroomsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job 59, goods: picked by type and brand, searched, listed and opened with a quantity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ErpJobTest.TALL_SCREEN)
public class ErpGoodsJobTest extends ErpJobTest {

    /** Opens the picker row of the type page and taps the given entries of the picker it opens. */
    private <T extends Activity> void pick(Activity typePage, int row, Class<T> picker, String... entries) throws Exception {
        // The row starts its picker for a result, and the picker is opened from that intent.
        typePage.findViewById(row).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(typePage).getNextStartedActivityForResult();
        T list = open(picker, asked.intent);
        for (String entry : entries) {
            // Each entry is awaited and clicked in turn, so an entry that appears only after an
            // earlier click can still be reached.
            waitForText(list, entry);
            clickText(list, entry);
        }
        // The picker's result intent is returned with RESULT_OK, whatever result code the picker
        // set.
        shadowOf(typePage).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
    }

    @Test
    public void goodsArePickedByTypeAndBrandFoundBySearchAndOpenedWithAQuantity() throws Exception {
        signInAsZhangSan();
        StoreroomsActivity rooms = open(StoreroomsActivity.class, appIntent("stockquery"));
        waitForText(rooms, "总仓");
        clickText(rooms.getWindow().getDecorView(), "总仓");
        ActivityController<ErpWarehouseQueryActivity> query =
                Robolectric.buildActivity(ErpWarehouseQueryActivity.class, shadowOf(rooms).getNextStartedActivity()).setup();
        ErpWarehouseQueryActivity warehouse = query.get();
        waitForText(warehouse, "KS002 矿泉水");

        clickText(warehouse, "商品分类");
        ErpGoodsTypeActivity types = follow(warehouse, ErpGoodsTypeActivity.class);
        // The type page shows nothing to wait on, so the requests it starts are given time to
        // finish.
        settleRequests();
        pick(types, R.id.goods_type_layout, GoodsAllTypeActivity.class, "饮料", "碳酸饮料");
        pick(types, R.id.goods_brand_layout, GoodsAllBrandActivity.class, "可口可乐");
        types.findViewById(R.id.sure_button).performClick();
        // Confirming starts the query screen again, with the filter in its intent.
        Intent filtered = shadowOf(types).getNextStartedActivity();
        assertEquals(ErpWarehouseQueryActivity.class.getName(), filtered.getComponent().getClassName());
        query.newIntent(filtered);
        // The list counts as refiltered only when the water is gone and the cola is shown.
        waitUntil(() -> !shown(warehouse).contains("矿泉水") && shown(warehouse).contains("KL001 可乐"));
        assertShows(warehouse, "可口可乐,碳酸饮料", "KL001 可乐", "XB004 雪碧");
        assertFalse(shown(warehouse).contains("苹果"));

        ((EditText) warehouse.findViewById(R.id.erp_search_content_tv)).setText("矿泉");
        // The right-hand search button runs the search on the text just set.
        warehouse.findViewById(R.id.goods_search_right_tv).performClick();
        waitForText(warehouse, "KS002 矿泉水");
        assertFalse(shown(warehouse).contains("KL001"));

        clickText(warehouse, "商品列表");
        ErpGoodsListActivity goods = follow(warehouse, ErpGoodsListActivity.class);
        waitForText(goods, "PG003 苹果");
        clickText(goods, "KS002 矿泉水");
        ErpGoodsDetailsActivity detail = follow(goods, ErpGoodsDetailsActivity.class);
        waitForText(detail, "数量（瓶）");
        assertShows(detail, "KS002 矿泉水", "¥2.00");
        tap(detail.findViewById(R.id.upButton));
        // One tap on the up button must leave the quantity at 2.
        assertEquals("2", ((EditText) detail.findViewById(R.id.number)).getText().toString());

        addGoods(goods, "KS002 矿泉水");
        // This is the cart total, with two spaces after the currency sign.
        waitForText(goods, "¥  2.00");
        tap(goods.findViewById(R.id.erp_shooping_hint_iv));
        assertShows(latestPopup(), "矿泉水", "X1", "删除");
    }

    private static void settleRequests() throws Exception {
        // 25 rounds of idle, each followed by a 20 ms sleep, give about half a second for
        // background requests to finish and for their main-thread callbacks to run.
        for (int i = 0; i < 25; i++) {
            idle();
            Thread.sleep(20);
        }
    }
}
