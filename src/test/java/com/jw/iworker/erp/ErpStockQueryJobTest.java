/*
 * Drives the stock query screens under Robolectric and checks what each one shows from the
 * StubServer's answers. Every test except the scan-head one signs in, opens StoreroomsActivity
 * from the "stockquery" app intent, and then walks into warehouse, store, detail, other-stock,
 * movement and batch screens. openStoreStock is the shared path into a store's warehouse: tapping
 * the store starts StockSelectActivity for a result, the test hands the picked warehouse back
 * itself, and only then does the store query screen open. The PDA tests call useTheItekPda first
 * and feed a code to SerialInterface before a key press makes the open screen read it.
 */
package com.jw.iworker.erp;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;

import com.android.hardwaredecode.SerialInterface;

import com.jw.iworker.R;
import com.jw.iworker.device.pda.ErpPdaScanHelper;
import com.jw.iworker.device.pda.PdaManager;
import com.jw.iworker.device.pda.base.BasePdaScanMoudle;
import com.jw.iworker.device.pda.callback.PdaScanCallback;
import com.jw.iworker.device.pda.exception.PdaScanException;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.StockProductBatchNoDetailListActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.query.ErpStoreQueryActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.query.ErpStoreQueryDetailToGoodsActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.query.ErpStoreQueryOtherStockActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.query.ErpStoreQueryStockDetailActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.query.ErpWareHouseQueryStockDetailActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.query.ErpWarehouseQueryActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.query.StockSelectActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.query.StoreroomsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 57, stock query: the "stockquery" app opens the warehouse / store picker (and job 88's scan in it). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ErpJobTest.TALL_SCREEN)
public class ErpStockQueryJobTest extends ErpJobTest {

    /** The store 中关村店 (张三's own) holds two warehouses; its second one is picked. */
    private ErpStoreQueryActivity openStoreStock(StoreroomsActivity rooms, String stock) throws Exception {
        // Robolectric does not launch started activities, so the test takes the intent started for
        // a result and opens StockSelectActivity itself.
        clickText(rooms.getWindow().getDecorView(), "中关村店");
        ShadowActivity.IntentForResult pick = shadowOf(rooms).getNextStartedActivityForResult();
        // Pins that tapping a store asks for a warehouse pick first rather than opening its stock
        // directly.
        assertEquals(StockSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        StockSelectActivity select = open(StockSelectActivity.class, pick.intent);
        assertEquals("搜索", String.valueOf(((EditText) select.findViewById(R.id.search_et)).getHint()));
        clickText(select.getWindow().getDecorView(), stock);
        // Tapping a warehouse finishes the picker at once, so its result intent is already set
        // when it is read below.
        assertTrue(select.isFinishing());
        // The picker's result is delivered with RESULT_OK by hand, and the rooms screen starts
        // ErpStoreQueryActivity only in answer to it, which is what follow then picks up.
        shadowOf(rooms).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        ErpStoreQueryActivity query = follow(rooms, ErpStoreQueryActivity.class);
        // Waiting for a goods row means the caller gets a loaded list, not one still waiting for
        // its answer.
        waitForText(query, "可乐");
        return query;
    }

    @Test
    public void stockOfAWarehouseAndOfAStoresWarehouse() throws Exception {
        signInAsZhangSan();
        StoreroomsActivity rooms = open(StoreroomsActivity.class, appIntent("stockquery"));
        waitForText(rooms, "中关村店");
        waitForText(rooms, "北区配送仓"); // the warehouses come in their own answer
        // These entries are checked only after both the store and the warehouse answers have
        // arrived, so a plain assert is enough.
        assertShows(rooms, "总仓", "望京店");

        clickText(rooms.getWindow().getDecorView(), "总仓");
        ErpWarehouseQueryActivity warehouse = follow(rooms, ErpWarehouseQueryActivity.class);
        // Waiting on one row's stock line shows the list has loaded; the other rows, including a
        // weighed goods whose quantity carries three decimals and its unit, are then checked at
        // once.
        waitForText(warehouse, "库存：200瓶");
        assertShows(warehouse, "KL001 可乐", "KS002 矿泉水", "库存：80.000kg");

        // The same rooms screen, still open behind the warehouse list, is used to reach a store's
        // second warehouse.
        ErpStoreQueryActivity store = openStoreStock(rooms, "中关村店后仓");
        assertShows(store, "中关村店后仓", "KL001 可乐", "库存：12瓶");
    }

    @Test
    public void aPdaScanInAWarehouseListsTheScannedGoodsFromTheFirstPage() throws Exception {
        // Must come before any screen opens, so that PdaManager detects the device from this
        // model.
        useTheItekPda();
        signInAsZhangSan();
        StoreroomsActivity rooms = open(StoreroomsActivity.class, appIntent("stockquery"));
        waitForText(rooms, "总仓");
        clickText(rooms, "总仓");
        ErpWarehouseQueryActivity warehouse = follow(rooms, ErpWarehouseQueryActivity.class);
        waitForText(warehouse, "KL001 可乐");
        // The code is queued before the key press; sending key code 136 to onKeyDown makes the
        // screen read the queued code.
        SerialInterface.feed("6901234567891");
        warehouse.onKeyDown(136, new KeyEvent(KeyEvent.ACTION_DOWN, 136));
        // The scanned goods shows and 可乐 from the first page is gone, so the scan replaces the
        // list and starts it from the first page rather than adding to it.
        waitUntil(() -> shown(warehouse).contains("KS002 矿泉水") && !shown(warehouse).contains("KL001 可乐"));
    }

    /** the scan head opened as the ERP screens open it; a callback handed to PdaManager afterwards gets the next scan */
    @Test
    public void aScanCallbackGivenToPdaManagerAfterTheScanHeadIsOpenGetsTheScan() throws Exception {
        useTheItekPda();
        // The scan head is opened through the helper first, as the ERP screens do, so the callback
        // below is handed to PdaManager after the head is already open.
        ErpPdaScanHelper.getInstance(RuntimeEnvironment.getApplication()).openScan();
        final List<String> scans = new ArrayList<>();
        // Only onSuccess records anything, so a scan that fails or only starts leaves the list
        // empty and the wait below times out.
        BasePdaScanMoudle scanHead = PdaManager.getPdaScanModule(RuntimeEnvironment.getApplication(), new PdaScanCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                scans.add(result);
            }

            @Override
            public void onFail(PdaScanException e) {
            }
        });
        SerialInterface.feed("6901234567891");
        // The result reaches the callback later, which is why the list is polled rather than
        // checked right after decode.
        scanHead.decode();
        waitUntil(() -> scans.contains("6901234567891"));
        // Closes the scan head the helper singleton opened at the start of this test.
        ErpPdaScanHelper.getInstance(RuntimeEnvironment.getApplication()).destroy();
    }

    @Test
    public void aGoodsOtherStocksListOnlyThoseHoldingItMostFirstAndItsMovementsShowTheBills() throws Exception {
        signInAsZhangSan();
        StoreroomsActivity rooms = open(StoreroomsActivity.class, appIntent("stockquery"));
        waitForText(rooms, "中关村店");
        ErpStoreQueryActivity store = openStoreStock(rooms, "中关村店仓");
        clickText(store, "KL001 可乐");
        ErpStoreQueryStockDetailActivity detail = follow(store, ErpStoreQueryStockDetailActivity.class);
        // The detail for 可乐 shows the warehouse it was opened from and the quantity held there.
        assertShows(detail, "中关村店仓", "48瓶");

        clickText(detail, "其他门店库存");
        ErpStoreQueryOtherStockActivity others = follow(detail, ErpStoreQueryOtherStockActivity.class);
        waitForText(others, "望京店仓");
        String screen = shown(others);
        // Compares positions on the screen text to check that 总仓 is listed above 望京店仓.
        assertTrue(screen, screen.indexOf("总仓") < screen.indexOf("望京店仓"));
        assertFalse("a warehouse without the goods is listed", screen.contains("北区配送仓"));

        // The tap goes to the detail screen again, since that screen, not the other-stock list,
        // starts the movements screen that follow reads.
        clickText(detail, "出入库明细");
        ErpStoreQueryDetailToGoodsActivity moves = follow(detail, ErpStoreQueryDetailToGoodsActivity.class);
        // Waits for one bill number to appear, then checks that the second bill is on the same
        // list.
        waitForText(moves, "CGRK20240501001");
        assertShows(moves, "SHD20240502001");
    }

    /** goods with batch tracking (矿泉水): its quantity in a warehouse, in a store's and in another stock opens the batches held there */
    @Test
    public void aBatchTrackedGoodsQuantityOpensItsBatches() throws Exception {
        signInAsZhangSan();
        StoreroomsActivity rooms = open(StoreroomsActivity.class, appIntent("stockquery"));
        waitForText(rooms, "总仓");
        clickText(rooms, "总仓");
        ErpWarehouseQueryActivity warehouse = follow(rooms, ErpWarehouseQueryActivity.class);
        clickText(warehouse, "KS002 矿泉水");
        ErpWareHouseQueryStockDetailActivity inWarehouse = follow(warehouse, ErpWareHouseQueryStockDetailActivity.class);
        // Tapping the quantity of a batch-tracked goods opens the list of its batches in that
        // warehouse.
        clickText(inWarehouse, "200瓶");
        StockProductBatchNoDetailListActivity batches = follow(inWarehouse, StockProductBatchNoDetailListActivity.class);
        // The newline between batch number and quantity requires them as consecutive texts, tying
        // each batch to its own quantity: 120 plus 80 gives the 200 shown in the warehouse.
        waitForText(batches, "B20240501\n120\n");
        assertShows(batches, "B20240601\n80\n");

        ErpStoreQueryActivity store = openStoreStock(rooms, "中关村店仓");
        clickText(store, "KS002 矿泉水");
        ErpStoreQueryStockDetailActivity inStore = follow(store, ErpStoreQueryStockDetailActivity.class);
        clickText(inStore, "60瓶");
        // In the store's warehouse only the B20240601 batch is held, 60 of it.
        waitForText(follow(inStore, StockProductBatchNoDetailListActivity.class), "B20240601\n60\n");
        clickText(inStore, "其他门店库存");
        ErpStoreQueryOtherStockActivity others = follow(inStore, ErpStoreQueryOtherStockActivity.class);
        // The other-stock list's 总仓 row opens the batches held in 总仓, the same 120 of B20240501 as
        // seen from the warehouse.
        clickText(others, "总仓");
        waitForText(follow(others, StockProductBatchNoDetailListActivity.class), "B20240501\n120\n");
    }
}
