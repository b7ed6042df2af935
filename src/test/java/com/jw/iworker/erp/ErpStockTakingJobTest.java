/*
 * Tests stock taking on the itek PDA: the PDA model is set before each test, each test signs in,
 * and openStockTaking builds the screen from the "store_count" app intent through an
 * ActivityController. Goods reach the count through a dialog, opened either by feeding a code and
 * pressing key code 136 or from the goods list; countAndAdd fills that dialog, taps continue and
 * delivers the intent it started back to the same screen with newIntent. Submitting or staging
 * finishes the screen, after which the tests read the bills StubServer recorded under
 * "erp/bill_stocktaking_store" for status, warehouse id, row order and counts.
 */
package com.jw.iworker.erp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.hardwaredecode.SerialInterface;
import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.ui.ErpGoodsListActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.query.StockSelectActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.query.StoreSelectActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.ErpStockTakingActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 58, stock taking (and job 88's scan key): the "store_count" app on the itek PDA; codes are
 * read by the PDA scan head stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ErpJobTest.TALL_SCREEN)
public class ErpStockTakingJobTest extends ErpJobTest {

    @Before
    public void onTheItekPda() {
        // Runs before the screen is built, so PdaManager decides device support for this model
        // with none of an earlier test's answers.
        useTheItekPda();
    }

    private ActivityController<ErpStockTakingActivity> openStockTaking() throws Exception {
        Intent app = appIntent("store_count");
        // Pins that the "store_count" app resolves to the stock taking screen.
        assertEquals(ErpStockTakingActivity.class.getName(), app.getComponent().getClassName());
        // A controller rather than open is used so the tests can deliver newIntent and drive
        // pause, stop and destroy themselves.
        ActivityController<ErpStockTakingActivity> screen = Robolectric.buildActivity(ErpStockTakingActivity.class, app).setup();
        // 中关村店仓 is the warehouse the screen opens on; once it shows, the screen's first answer has
        // arrived.
        waitForText(screen.get(), "中关村店仓");
        return screen;
    }

    /** Scans the code with the PDA's scan key and adds the goods the count dialog shows (with the count typed, if given). */
    private void scanAndAdd(ActivityController<ErpStockTakingActivity> screen, String code, String goods, String... typed) throws Exception {
        // The code is queued first; the key press with code 136 then makes the screen read it and
        // open the count dialog.
        SerialInterface.feed(code);
        screen.get().onKeyDown(136, new KeyEvent(KeyEvent.ACTION_DOWN, 136));
        countAndAdd(screen, screen.get(), code, goods, typed);
    }

    /** Adds the goods the count dialog over the given screen shows (with the count typed, if given) to the stock taking. */
    private void countAndAdd(ActivityController<ErpStockTakingActivity> screen, Activity over, String code, String goods, String... typed) throws Exception {
        // The dialog appears only after the scanned code has been looked up, so the test waits for
        // it to be showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog count = ShadowDialog.getLatestDialog();
        // The dialog shows the goods name and its barcode, so a lookup of the wrong goods fails
        // here, before anything is counted.
        assertShows(count.getWindow().getDecorView(), goods, "条形码：" + code);
        for (String text : typed) {
            // Each typed count clears the box and appends one character at a time, as keystrokes
            // would arrive; for "6.4" the box passes through "6" and "6." before "6.4", and the
            // assert checks no character was dropped.
            EditText box = count.findViewById(R.id.goods_count_edit);
            box.requestFocus();
            box.setText("");
            for (char key : text.toCharArray()) {
                box.append(String.valueOf(key));
            }
            assertEquals(text, box.getText().toString());
        }
        tap(count.findViewById(R.id.goods_stock_continue));
        // over is whichever screen started the return to stock taking: the stock taking screen
        // itself after a scan, or the goods list; its started intent goes back to the same
        // controller as a new intent.
        screen.newIntent(shadowOf(over).getNextStartedActivity());
        // The goods name on the stock taking screen confirms its row was added.
        waitForText(screen.get(), goods);
    }

    @Test
    public void scannedAndListedGoodsAreCountedAndTheCountIsSubmitted() throws Exception {
        signInAsZhangSan();
        ActivityController<ErpStockTakingActivity> screen = openStockTaking();
        // without a scan key: the title bar's 商品列表, and a goods' add button there
        View goodsList = screen.get().findViewById(R.id.erp_view_good_list);
        // The 商品列表 button must be visible in the window, not just present in the layout.
        assertShownInWindow(goodsList);
        tap(goodsList);
        ErpGoodsListActivity goods = follow(screen.get(), ErpGoodsListActivity.class);
        waitForText(goods, "XB004 雪碧");
        // Adding from the goods list opens the count dialog over that list, which is why
        // countAndAdd is given goods as the screen it is over.
        addGoods(goods, "XB004 雪碧");
        countAndAdd(screen, goods, "6901234567892", "雪碧");
        scanAndAdd(screen, "6901234567890", "可乐");
        // The scanned 可乐 row shows what the warehouse holds, 48瓶, next to the count.
        waitForText(screen.get(), "库存数量：48瓶");
        // a weighed goods is counted with its decimals
        scanAndAdd(screen, "2000000000031", "苹果", "6.4");
        // The typed 6.4 is shown with three decimals as 6.400.
        waitForText(screen.get(), "6.400");

        screen.get().findViewById(R.id.right_text_tv).performClick();
        waitUntil(() -> screen.get().isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<JSONObject> bills = StubServer.records("erp/bill_stocktaking_store");
        assertEquals(1, bills.size());
        // The submitted bill is stored with bill_status "S" against the warehouse the screen
        // opened on, whose id is 601.
        assertEquals("S", bills.get(0).getString("bill_status"));
        assertEquals(601, bills.get(0).getJSONObject("header").getIntValue("stock_id"));
        JSONArray rows = bills.get(0).getJSONArray("entrys").getJSONObject(0).getJSONArray("data");
        // the goods last counted comes first
        assertEquals(7503, rows.getJSONObject(0).getIntValue("sku_id"));
        assertEquals(6.4, rows.getJSONObject(0).getDoubleValue("taking_qty"), 0);
        assertEquals(7501, rows.getJSONObject(1).getIntValue("sku_id"));
        assertEquals(1.0, rows.getJSONObject(1).getDoubleValue("taking_qty"), 0);
        assertEquals(7504, rows.getJSONObject(2).getIntValue("sku_id"));
        assertEquals(1.0, rows.getJSONObject(2).getDoubleValue("taking_qty"), 0);
    }

    @Test
    public void aCountTypedFromItsDecimalPointIsSubmitted() throws Exception {
        signInAsZhangSan();
        ActivityController<ErpStockTakingActivity> screen = openStockTaking();
        scanAndAdd(screen, "2000000000031", "苹果");
        EditText count = (EditText) screen.get().getWindow().getDecorView().findViewById(R.id.tv_rightEditText);
        count.requestFocus();
        count.setText("");
        // Typing the point first then 5 leaves "0.5" in the box, so a count started from its
        // decimal point gains a leading 0.
        count.append(".");
        count.append("5");
        assertEquals("0.5", count.getText().toString());

        screen.get().findViewById(R.id.right_text_tv).performClick();
        waitUntil(() -> screen.get().isFinishing());
        JSONArray rows = StubServer.records("erp/bill_stocktaking_store").get(0).getJSONArray("entrys").getJSONObject(0).getJSONArray("data");
        // The count from the screen row, not the 1 from the dialog, is what is submitted.
        assertEquals(0.5, rows.getJSONObject(0).getDoubleValue("taking_qty"), 0);
    }

    @Test
    public void aStagedCountComesBackFromTheServerAndIsCommittedAsTheSameBill() throws Exception {
        signInAsZhangSan();
        ActivityController<ErpStockTakingActivity> first = openStockTaking();
        scanAndAdd(first, "6901234567891", "矿泉水");
        first.get().findViewById(R.id.right_staging_tv).performClick();
        waitUntil(() -> first.get().isFinishing());
        // Staging finishes the screen with its own toast, different from the 提交成功 of a submit.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Destroying the first screen means the next one starts fresh, so 矿泉水 can only come back
        // from the staged bill on the server.
        first.pause().stop().destroy();

        ActivityController<ErpStockTakingActivity> again = openStockTaking();
        waitForText(again.get(), "矿泉水");
        again.get().findViewById(R.id.right_text_tv).performClick();
        waitUntil(() -> again.get().isFinishing());
        List<JSONObject> bills = StubServer.records("erp/bill_stocktaking_store");
        // Still one bill after submitting: the commit goes out as the staged bill, now with status
        // "S", not as a second record.
        assertEquals(1, bills.size());
        assertEquals("S", bills.get(0).getString("bill_status"));
    }

    @Test
    public void aCountStagedAfterSwitchingFromAStagedWarehouseIsItsOwnBill() throws Exception {
        signInAsZhangSan();
        ActivityController<ErpStockTakingActivity> first = openStockTaking();
        scanAndAdd(first, "6901234567891", "矿泉水");
        first.get().findViewById(R.id.right_staging_tv).performClick();
        waitUntil(() -> first.get().isFinishing());
        first.pause().stop().destroy();

        // the staged count comes back; the warehouse row switches to 中关村店's 中关村店后仓
        ActivityController<ErpStockTakingActivity> again = openStockTaking();
        waitForText(again.get(), "矿泉水");
        // Tapping the warehouse row starts a store pick for a result; only after that result is
        // delivered does the screen start the warehouse pick.
        tap(again.get().findViewById(R.id.erp_stock_taking_warehouse_layout));
        ShadowActivity.IntentForResult storePick = shadowOf(again.get()).getNextStartedActivityForResult();
        StoreSelectActivity stores = open(StoreSelectActivity.class, storePick.intent);
        waitForText(stores, "中关村店");
        clickText(stores.getWindow().getDecorView(), "中关村店");
        shadowOf(again.get()).receiveResult(storePick.intent, Activity.RESULT_OK, shadowOf(stores).getResultIntent());
        ShadowActivity.IntentForResult stockPick = shadowOf(again.get()).getNextStartedActivityForResult();
        StockSelectActivity stocks = open(StockSelectActivity.class, stockPick.intent);
        clickText(stocks.getWindow().getDecorView(), "中关村店后仓");
        shadowOf(again.get()).receiveResult(stockPick.intent, Activity.RESULT_OK, shadowOf(stocks).getResultIntent());
        waitForText(again.get(), "中关村店后仓");
        // the new warehouse's answer (no staged count) shows nothing; it is awaited all the same
        waitForAnswers();
        scanAndAdd(again, "6901234567890", "可乐");
        again.get().findViewById(R.id.right_staging_tv).performClick();
        waitUntil(() -> again.get().isFinishing());

        // the first warehouse keeps its staged count
        List<JSONObject> bills = StubServer.records("erp/bill_stocktaking_store");
        // Two bills, in the order staged: the first warehouse's (601) unchanged, and a new one for
        // 中关村店后仓 (604).
        assertEquals(2, bills.size());
        assertEquals(601, bills.get(0).getJSONObject("header").getIntValue("stock_id"));
        assertEquals(604, bills.get(1).getJSONObject("header").getIntValue("stock_id"));
    }

    @Test
    public void nothingCountedIsNotSubmitted() throws Exception {
        signInAsZhangSan();
        ActivityController<ErpStockTakingActivity> screen = openStockTaking();
        screen.get().findViewById(R.id.right_text_tv).performClick();
        // Nothing is sent, so running the main looper once is enough for the toast to be posted.
        idle();
        assertEquals("请选择盘点商品", ShadowToast.getTextOfLatestToast());
        // No record at all shows that the empty count was never sent.
        assertTrue(StubServer.records("erp/bill_stocktaking_store").isEmpty());
    }
}
