/*
 * Robolectric tests that drive the till and its follow-on screens through their real views:
 * scanning, weighing and picking goods into the cart, paying by cash, WeChat or member card,
 * returning sales, presale deposits and the sales and member dashboards. The private helpers near
 * the top feed goods into the till. The helpers in the middle run a whole cash sale, open a sale's
 * return line, repeat a return and check table headers. Each test then reads the stored bills from
 * StubServer, after polling with waitUntil, because screens load and post their results on the
 * main looper. Every test runs in a 1280x800 landscape window, except the two presale tests, which
 * narrow it to 1024x600.
 */
package com.jw.iworker.cashier;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.custom.storeSale.ToolsStoreSaleEntryActivity;
import com.jw.iworker.commonModule.iWorkerTools.custom.storeSale.ToolsStoreSalesActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.ErpBillListFromDashBoardActivity;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.CashierOrderReturnMvpActivity;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.CashierRelatedOrderReturnListActivity;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.CashierMemberSettleActivity;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.CashierGiftOutActionActivity;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.CashierPayActivity;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.CashierReserveOrderEditActivity;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.CashierReserveOrderListActivity;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.CashierSelectPayTypeActivity;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.TradesListMvpActivity;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.CashierSettleActivity;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.PromotionSelectActivity;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.FrontCashierActivity;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.TempOrderListMvpActivity;
import com.jw.iworker.module.erpSystem.cashier.net.CashierUrlConstans;
import com.jw.iworker.module.erpSystem.dashBoard.ui.CategorySaleRatioDetailActivity;
import com.jw.iworker.module.erpSystem.dashBoard.ui.DashBoardActivity;
import com.jw.iworker.module.erpSystem.dashBoard.ui.NeedAttentionObjDetailActivity;
import com.jw.iworker.module.erpSystem.dashBoard.ui.PopularGoodsRankingListActivity;
import com.jw.iworker.module.erpSystem.dashBoard.ui.SalesRankingListActivity;
import com.jw.iworker.module.erpSystem.dashBoard.view.CategorySaleRatioStatisticsView;
import com.jw.iworker.module.erpSystem.dashBoard.view.NeedAttentionObjectListView;
import com.jw.iworker.module.erpSystem.dashBoard.view.SalesCompletionRankingStatisticsView;
import com.jw.iworker.module.erpSystem.dashBoard.view.SalesOverLineChartView;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.member.ui.activity.MemberDashBoardActivity;
import com.jw.iworker.module.member.ui.view.MemberLineChartView;
import com.jw.iworker.stubserver.StubServer;
import com.jw.iworker.util.payManager.activity.PayResultActivity;
import com.jw.iworker.util.payManager.activity.PaymentSelectActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 72 (front cashier) and 73 (checkout and payment): the till opened from the app grid's
 * "store_cash" entry, goods scanned or picked by category into the cart, paid at the settle screen
 * against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class PosSaleJobsTest extends CashierTestSupport {

    /**
     * Types the barcode into the cart's input and sends an ENTER key-up, which the input acts on.
     * idle() then runs the queued main-thread work, so the new cart line is there before the
     * caller looks.
     */
    private static void scan(FrontCashierActivity till, String barcode) {
        EditText input = till.findViewById(R.id.widget_cart_product_list_input_et);
        input.setText(barcode);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /** scans the weighed 苹果 and types the scale's grams into the till's change-quantity popup */
    private static void weighApples(FrontCashierActivity till, String grams) {
        // The grams become kilograms on the bill: 625 g gives 0.625 kg and ¥8.00, that is 12.80
        // per kg, so 100 g gives 1.28.
        scanCounted(till, "2000000000031", grams);
    }

    /** scans the goods and types the quantity (a weighed item's grams) into the till's change-quantity popup */
    private static void scanCounted(FrontCashierActivity till, String barcode, String quantity) {
        scan(till, barcode);
        // The change-quantity button acts on the line just scanned, so the scan has to come first.
        // The popup it opens is read back as the latest popup window.
        till.findViewById(R.id.widget_operating_change_num_btn).performClick();
        View count = latestPopup();
        ((EditText) count.findViewById(R.id.change_num_et)).setText(quantity);
        // Submits through the popup's own number-keyboard key, then idles so the cart line and
        // totals take the new quantity.
        count.findViewById(R.id.widget_custom_number_keyboard_key_for_submit).performClick();
        idle();
    }

    /** taps the category's tab, then the product's tile in that category's grid */
    private static void pickByCategory(FrontCashierActivity till, String category, String product) {
        TabLayout tabs = till.findViewById(R.id.widget_cashier_product_select_tab_tl);
        // Every tab whose title matches is selected and the loop does not stop, so if titles
        // repeat, the last match stays selected. If nothing matches, no tab changes.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (category.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        // Idling here lets the pager switch to the selected category's page before the tile search
        // walks it.
        idle();
        View tile = tile(till.findViewById(R.id.widget_cashier_product_select_container_vp), product);
        tile.performClick();
        idle();
    }

    /**
     * Depth-first search for a shown product-name label whose text equals the product; the tile is
     * that label's parent, which takes the click. isShown skips labels on pages the pager keeps
     * but does not show. It answers null when nothing matches, and the caller's performClick then
     * throws a NullPointerException.
     */
    private static View tile(View view, String product) {
        // The cast assumes the view with this id is a TextView.
        if (view.getId() == R.id.cashier_product_name && view.isShown() && product.equals(((TextView) view).getText().toString())) {
            return (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tile(((ViewGroup) view).getChildAt(i), product);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void goodsScannedOrPickedByCategoryGoIntoTheCartAndCanBeHeldAsATempOrder() throws Exception {
        FrontCashierActivity till = openTill();
        assertTrue(shown(till).contains("中关村店"));
        scan(till, "6901234567890");
        pickByCategory(till, "饮料", "矿泉水");
        RecyclerView cart = till.findViewById(R.id.widget_cart_product_list_rv);
        // One scanned and one picked product give two separate cart rows.
        assertEquals(2, cart.getChildCount());
        assertTrue(shown(cart.getChildAt(0)).contains("可乐"));
        // 5.50 is the cola's 3.50 plus the mineral water's 2.00 (two of them cost 4.00 in the
        // dashboard test).
        assertEquals("¥  5.50", text(till, R.id.widget_cart_product_list_receivable_total_tv));

        // With goods in the cart, this button holds them as a temp order and empties the cart. The
        // same button pressed again at 147, with the cart now empty, opens the list of held
        // orders.
        till.findViewById(R.id.widget_operating_put_list_btn).performClick();
        // The held count is polled, not read at once, because it changes after further main-looper
        // work.
        waitUntil(() -> "1".equals(text(till, R.id.widget_operating_put_list_count_tv)));
        assertEquals(0, cart.getAdapter().getItemCount());
        till.findViewById(R.id.widget_operating_put_list_btn).performClick();
        TempOrderListMvpActivity held = follow(till, TempOrderListMvpActivity.class);
        assertTrue(shown(held), shown(held).contains("可乐"));
    }

    @Test
    public void cashPaymentShowsTheChangeRecordsThePaymentAndPrintsTheReceipt() throws Exception {
        // The printer is started before the sale so that receipt() at the end can read what the
        // sale printed.
        startPrinter();
        FrontCashierActivity till = openTill();
        scan(till, "6901234567890");
        CashierSettleActivity settle = pay(till, R.id.widget_operating_cash_btn, CashierSettleActivity.class);
        // 3.50 is the single cola's amount due.
        waitUntil(() -> shown(settle).contains("3.50"));
        assertEquals("请输入实收金额", String.valueOf(((EditText) settle.findViewById(R.id.popup_cashier_settle_pay_in_amount_et)).getHint()));

        // Keys 1 then 0 type 10 as the amount received, so the change is 10 - 3.50 = 6.50.
        key(settle, R.id.widget_custom_number_keyboard_key_for_1, R.id.widget_custom_number_keyboard_key_for_0);
        assertEquals("6.50", text(settle, R.id.popup_cashier_settle_change_amount_tv));
        // The expected text gives each label and its value in screen order, one per line: order,
        // discount, due, the amount typed, change.
        assertTrue(shown(settle), shown(settle).contains("订单金额\n3.50\n优惠金额\n0.00\n应收金额\n3.50\n10\n找零\n6.50\n"));
        assertNoneSqueezed(settle);
        key(settle, R.id.widget_custom_number_keyboard_key_for_submit);
        // The settle screen finishes only after the sale has gone through, so the toast and
        // receipt are read after this.
        waitUntil(settle::isFinishing);

        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        String receipt = receipt();
        assertTrue(receipt, receipt.contains("可乐") && receipt.contains("找零:") && receipt.contains("6.50"));
    }

    /** three 可乐 meet the store's promotion (可乐买三送一): 促销匹配 offers it with its gift, which goes into the cart */
    @Test
    public void threeColasMeetThePromotionAndItsGiftGoesIntoTheCart() throws Exception {
        FrontCashierActivity till = openTill();
        // Three scans of the same barcode build up the quantity the promotion needs.
        for (int i = 0; i < 3; i++) {
            scan(till, "6901234567890");
        }
        // With the promotion met, the cash button leads first to PromotionSelectActivity rather
        // than straight to settling.
        till.findViewById(R.id.widget_operating_cash_btn).performClick();
        PromotionSelectActivity promotion = follow(till, PromotionSelectActivity.class);
        waitForText(promotion, "可乐买三送一 满3.0件 送赠品");
        assertTrue(shown(promotion), shown(promotion).contains("矿泉水\nKS002\n"));
        // Confirming the promotion goes on to the settle screen and puts the gift line into the
        // till's cart.
        tap(promotion.findViewById(R.id.ensure_action_btn));
        follow(till, CashierSettleActivity.class);
        assertTrue(shown(till.findViewById(R.id.widget_cart_product_list_rv)).contains("矿泉水"));
    }

    @Test
    public void aWechatPaymentStaysUnpaidUntilTheCustomerConfirmsIt() throws Exception {
        FrontCashierActivity till = openTill();
        scan(till, "6901234567891");
        CashierSettleActivity settle = pay(till, R.id.widget_operating_wechat_btn, CashierSettleActivity.class);
        // the last screen started is the till's settle screen until the stored bill goes to the pay screen
        waitUntil(() -> CashierPayActivity.class.getName().equals(shadowOf(settle).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        // Unlike the peek above, this takes the request off the queue. Its intent is kept so the
        // result can be handed back at 215.
        ShadowActivity.IntentForResult request = shadowOf(settle).getNextStartedActivityForResult();
        CashierPayActivity pay = open(CashierPayActivity.class, request.intent);

        ((EditText) pay.findViewById(R.id.popup_cashier_settle_paycode_et)).setText("134567890123456789");
        pay.findViewById(R.id.popup_cashier_settle_assure_post_paycode).performClick();
        // The sale was stored before the settle screen started the pay screen, so the first record
        // is already there.
        JSONObject sale = StubServer.records("erp/bill_order_sale").get(0);
        // the pay screen has the stand-in's answer once it shows the bill's number
        waitForText(pay, sale.getString("bill_no"));
        // Six seconds of looper time pass with the customer not yet confirmed: the pay screen
        // stays open and the stored sale keeps payment_status_id 0.
        idleFor(6000);
        assertFalse(pay.isFinishing());
        assertEquals(0, StubServer.records("erp/bill_order_sale").get(0).getIntValue("payment_status_id"));

        // markPaid changes the stored sale on StubServer's side only, and the requery button makes
        // the pay screen ask again.
        StubServer.markPaid(sale.getString("id"));
        pay.findViewById(R.id.popup_cashier_settle_requery_btn).performClick();
        waitUntil(() -> {
            // Each poll moves the clock 500 ms, so delayed requery work gets to run between
            // checks.
            idleFor(500);
            return pay.isFinishing();
        });
        // Result code 1 is what the pay screen sets after a confirmed payment.
        assertEquals(1, shadowOf(pay).getResultCode());
        // Robolectric does not route a result from one activity to another by itself, so
        // receiveResult gives the settle screen the pay screen's code and intent.
        shadowOf(settle).receiveResult(request.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        idle();
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        JSONObject paid = StubServer.records("erp/bill_order_sale").get(0);
        assertEquals("WEIXIN", paid.getString("pay_type_code"));
        assertEquals(1, paid.getIntValue("payment_status_id"));
    }

    /** and job 56: the member dashboard counts the member's bill in its week (本周), and none of it in 上周, a week without today */
    @Test
    public void aMemberWithAPayPasswordPaysByCardAfterTypingIt() throws Exception {
        FrontCashierActivity till = openTill();
        scan(till, "6901234567890");
        // The prepaid-card button opens the member settle screen instead of the cash one.
        CashierMemberSettleActivity settle = pay(till, R.id.widget_operating_prepaid_card_btn, CashierMemberSettleActivity.class);
        assertEquals("会员卡号或手机号", String.valueOf(((EditText) settle.findViewById(R.id.popup_cashier_member_account_mobile_or_number_et)).getHint()));
        ((EditText) settle.findViewById(R.id.popup_cashier_member_account_mobile_or_number_et)).setText("13912345678");
        settle.findViewById(R.id.popup_cashier_member_account_query_btn).performClick();
        // the member shows, and the sale stored for the member is back on the screen once the loading dialog has gone
        waitUntil(() -> "王芳".equals(text(settle, R.id.popup_cashier_member_settle_member_name_tv))
                && !StubServer.records("erp/bill_order_sale").isEmpty() && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // The balance after payment is 200.0 - 3.5 = 196.5; this screen shows amounts with one
        // decimal, unlike the cash settle screen.
        assertTrue(shown(settle), shown(settle).contains("订单金额\n3.5\n优惠金额\n0.0\n应收金额\n3.5\n会员余额\n200.0\n支付后余额\n196.5\n"));
        ((EditText) settle.findViewById(R.id.popup_cashier_member_settle_input_pwd_et)).setText("666888");
        settle.findViewById(R.id.popup_cashier_member_settle_submit_btn).performClick();
        waitUntil(() -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored member balance has to match the 196.5 the screen promised.
        assertEquals(196.5, member("13912345678").getDoubleValue("balance"), 0.001);
        assertEquals("MEMBERCARD", StubServer.records("erp/bill_order_sale").get(0).getString("pay_type_code"));

        // the company's member dashboard (as the members screen opens it): 王芳's 3.50 in her level's share, the ranking and today's trend point
        MemberDashBoardActivity dashboard = open(MemberDashBoardActivity.class);
        waitForText(dashboard, "需要关注");
        // The member's one bill this week is the whole of the level's share: 100.0% and 3.5.
        assertTrue(shown(dashboard), shown(dashboard).contains("金卡会员\n100.0%\n3.5\n"));
        assertTrue(shown(dashboard), shown(dashboard).contains("会员消费排行榜\n王芳\n3.5\n"));
        String today = tapTodaysPoint(dashboard, find(dashboard.getWindow().getDecorView(), MemberLineChartView.class));
        assertTrue(today, today.matches("会员消费趋势\n.+ \\d{4}-\\d+-\\d+\n实际销售额\n3.5\n销售笔数\n1\n客单价\n3.5\n[^\n]*\n"));
        ((TabLayout) dashboard.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The second tab's page is reached through the pager adapter's fragment, and its view is
        // searched on its own.
        View lastWeek = ((FragmentPagerAdapter) ((ViewPager) dashboard.findViewById(R.id.viewpager)).getAdapter()).getItem(1).getView();
        waitForText(lastWeek, "需要关注");
        // The sale is dated today, which lies outside last week, so the level's share and the
        // ranking both read 0 there.
        assertTrue(shown(lastWeek), shown(lastWeek).contains("金卡会员\n0%\n0\n"));
        assertTrue(shown(lastWeek), shown(lastWeek).contains("会员消费排行榜\n王芳\n0\n"));
        String lastDay = tapTodaysPoint(dashboard, find(lastWeek, MemberLineChartView.class));
        assertTrue(lastDay, lastDay.matches("会员消费趋势\n.+ \\d{4}-\\d+-\\d+\n实际销售额\n0\n销售笔数\n0\n客单价\n0\n[^\n]*\n"));
    }

    /**
     * Moves the main looper's clock forward by millis, running each task that falls due along the
     * way.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** scans the goods and pays the exact amount in cash; answers the sale bill as stored */
    private JSONObject sellForCash(FrontCashierActivity till, int amountKey, String... barcodes) throws Exception {
        // Wraps a single amount key into the array form below.
        return sellForCash(till, new int[] {amountKey}, barcodes);
    }

    /** as above, the amount typed with these keys */
    private JSONObject sellForCash(FrontCashierActivity till, int[] amountKeys, String... barcodes) throws Exception {
        for (String barcode : barcodes) {
            scan(till, barcode);
        }
        CashierSettleActivity settle = pay(till, R.id.widget_operating_cash_btn, CashierSettleActivity.class);
        // the settle screen has the stored bill once it shows the amount due
        waitUntil(() -> !text(settle, R.id.popup_cashier_settle_receivable_amount_tv).isEmpty());
        // The typed keys give the amount received. Callers pass the exact amount due, so no change
        // is left.
        key(settle, amountKeys);
        key(settle, R.id.widget_custom_number_keyboard_key_for_submit);
        waitUntil(settle::isFinishing);
        // get(0) is the first sale StubServer stored, not necessarily this call's. When a test
        // makes a second sale, it reads that one with get(1) instead.
        return StubServer.records("erp/bill_order_sale").get(0);
    }

    /** the table's header shows each title in the window, right over the first row's cell of its column */
    private static void assertColumnTitles(Activity screen, int table, String titles, int... cells) {
        // The header is looked up inside the given table, so titles in other tables on the same
        // screen are not matched.
        View header = screen.findViewById(table).findViewById(R.id.widget_cashier_table_view_head_container);
        // Titles are split on single spaces, so no title may contain a space.
        String[] names = titles.split(" ");
        // The loop runs over the cells: each cell needs a title, and titles beyond the last cell
        // go unchecked.
        for (int i = 0; i < cells.length; i++) {
            String title = names[i];
            TextView shown = view(header, title);
            assertTrue(title, shown != null);
            assertShownInWindow(shown);
            // Row 0 has to exist here, so callers first wait for row(...) to be non-null.
            View cell = row(screen, table, 0).findViewById(cells[i]);
            int[] at = new int[2];
            int[] cellAt = new int[2];
            shown.getLocationInWindow(at);
            cell.getLocationInWindow(cellAt);
            // Comparing "left+width" strings checks the cell's left edge and width against the
            // title's in one assertion, and a failure shows both values.
            assertEquals(title, cellAt[0] + "+" + cell.getWidth(), at[0] + "+" + shown.getWidth());
        }
    }

    /** the n-th row of a CashierTableView's list */
    private static View row(Activity screen, int tableId, int index) {
        ViewGroup table = screen.findViewById(tableId);
        RecyclerView list = firstList(table);
        // getChildAt counts only the rows laid out on screen, so an index past them answers null.
        // Callers poll for that.
        return list.getChildAt(index);
    }

    /**
     * Returns the first RecyclerView met in a depth-first walk, where each child's subtree is
     * searched before its next sibling; returns null if the group holds none.
     */
    private static RecyclerView firstList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup && firstList((ViewGroup) child) != null) {
                return firstList((ViewGroup) child);
            }
        }
        return null;
    }

    /** the till's 交易查询 lists the bill, showing the text; its 退货 opens the return screen, whose first line is handed back */
    private static View returnLine(FrontCashierActivity till, String billNo, String text) throws Exception {
        till.findViewById(R.id.widget_operating_trades_query_btn).performClick();
        TradesListMvpActivity trades = follow(till, TradesListMvpActivity.class);
        // Both the bill number and the text have to show before the return button is pressed,
        // because the list fills in asynchronously.
        waitUntil(() -> shown(trades).contains(billNo) && shown(trades).contains(text));
        trades.findViewById(R.id.cashier_tradeslist_returned_btn).performClick();
        CashierOrderReturnMvpActivity refund = follow(trades, CashierOrderReturnMvpActivity.class);
        // The return screen's detail rows load later, so the first row is polled before it is
        // handed back.
        waitUntil(() -> row(refund, R.id.cashier_order_return_right_detail_table_view, 0) != null);
        return row(refund, R.id.cashier_order_return_right_detail_table_view, 0);
    }

    /** the return made again: a copy of its header and lines posted as the till's return screen posts them (as another till would) */
    private static void returnAgain(JSONObject returned) throws Exception {
        // The JSON round trip makes a deep copy, so removing the line ids below leaves `returned`
        // unchanged.
        JSONObject again = JSON.parseObject(returned.toJSONString());
        JSONArray saveData = new JSONArray();
        // The header goes first as its own "header" block; each entry block from the copy follows
        // it.
        saveData.add(new JSONObject().fluentPut("structure", "header").fluentPut("data", again.getJSONObject("header")));
        for (Object entry : again.getJSONArray("entrys")) {
            for (Object line : ((JSONObject) entry).getJSONArray("data")) {
                ((JSONObject) line).remove("id");
            }
            // Each line is posted without its id.
            saveData.add(entry);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("object_key", "bill_return_sale");
        params.put("save_data", saveData.toJSONString());
        post(CashierUrlConstans.POST_HANDLER_BILL_CONVER_URL, params);
    }

    /** ticks the return line, submits the return and confirms it; hands back what the confirmation showed once the return is stored */
    private static String submitReturn(View line) throws Exception {
        line.findViewById(R.id.cashish_item_order_return_line_selected_ck).performClick();
        ((Activity) line.getContext()).findViewById(R.id.cashier_order_return_submit_btn).performClick();
        // The confirmation appears in a popup window, found as the application's latest one.
        View confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Its text is read before its submit button is pressed, and that text is what the method
        // returns.
        String shown = shown(confirm);
        confirm.findViewById(R.id.cashier_submit_dialog_final_preview_submit_btn).performClick();
        // The return counts as stored once StubServer holds at least one return record.
        waitUntil(() -> !StubServer.records("erp/bill_return_sale").isEmpty());
        return shown;
    }

    @Test
    public void aSaleFoundInTheTradesListIsPartlyReturnedAndRefunded() throws Exception {
        FrontCashierActivity till = openTill();
        // no bill yet: 交易查询 offers none of a bill's buttons
        till.findViewById(R.id.widget_operating_trades_query_btn).performClick();
        TradesListMvpActivity none = follow(till, TradesListMvpActivity.class);
        // With no sale stored, the trades list ends with a not-found toast instead of a bill.
        waitUntil(() -> ShadowToast.showedToast("找不到该单据"));
        assertTrue(shown(none), view(none.getWindow().getDecorView(), "退货") == null && view(none.getWindow().getDecorView(), "查看退货单") == null);
        // 26 可乐 (91.00)
        scanCounted(till, "6901234567890", "26");
        // Keys 9 then 1 type 91, the exact amount for 26 colas at 3.50 each.
        JSONObject sale = sellForCash(till, new int[] {R.id.widget_custom_number_keyboard_key_for_9, R.id.widget_custom_number_keyboard_key_for_1});
        View line = returnLine(till, sale.getString("bill_no"), "可乐");
        assertEquals("现金", text((Activity) line.getContext(), R.id.cashier_tradeslist_pay_type_tv));
        assertColumnTitles((Activity) line.getContext(), R.id.cashier_order_return_right_detail_table_view, "编号 商品名称 数量 单价 实退数量 退款金额",
                R.id.cashish_item_order_return_product_no_tv, R.id.cashish_item_order_return_product_name_tv, R.id.cashish_item_order_return_product_num_tv,
                R.id.cashish_item_order_return_product_price_tv, R.id.cashish_item_order_return_allow_back_num_et, R.id.cashish_item_order_return_allow_back_amount_et);
        ((EditText) line.findViewById(R.id.cashish_item_order_return_allow_back_num_et)).setText("1");
        ((EditText) line.findViewById(R.id.cashish_item_order_return_allow_back_amount_et)).setText("3.5");
        String confirm = submitReturn(line);
        // One cola returned at 3.5 shows as 3.50 on the confirmation.
        assertTrue(confirm, confirm.contains("3.50"));
        JSONObject returned = StubServer.records("erp/bill_return_sale").get(0);
        assertEquals(3.5, returned.getDoubleValue("bill_amount"), 0.001);
        assertEquals(sale.getString("bill_no"), returned.getString("source_bill_no"));
        // return_qty on the sale's header counts the units returned so far: one after this return.
        assertEquals(1, StubServer.records("erp/bill_order_sale").get(0).getJSONObject("header").getIntValue("return_qty"));
        // 25 more returns of one 可乐 each: 26, one more than the 查看退货单 list asks for a page
        for (int i = 2; i <= 26; i++) {
            // With i running from 2 to 26, this posts 25 more returns, 26 in all counting the
            // first.
            returnAgain(returned);
        }

        // the sale's 关联退货单 shows the return, refunded, as paid
        till.findViewById(R.id.widget_operating_trades_query_btn).performClick();
        TradesListMvpActivity trades = follow(till, TradesListMvpActivity.class);
        waitUntil(() -> shown(trades).contains(sale.getString("bill_no")) && shown(trades).contains("可乐"));
        // Once the sale has a return, the trades list shows the button that lists its returns.
        assertTrue(trades.findViewById(R.id.cashier_tradeslist_look_return_order_btn).isShown());
        trades.findViewById(R.id.cashier_tradeslist_look_return_order_btn).performClick();
        CashierRelatedOrderReturnListActivity related = follow(trades, CashierRelatedOrderReturnListActivity.class);
        waitForText(related, returned.getString("bill_no"));
        // The listed return shows as paid.
        assertEquals("已支付", text(related, R.id.cashier_order_return_list_order_status_tv));
        waitUntil(() -> row(related, R.id.cashier_order_return_right_detail_table_view, 0) != null);
        assertColumnTitles(related, R.id.cashier_order_return_right_detail_table_view, "序号 编号 商品名称 数量 单价 实退数量 退款金额",
                R.id.cashish_item_order_return_line_num_tv, R.id.cashish_item_order_return_product_no_tv, R.id.cashish_item_order_return_product_name_tv,
                R.id.cashish_item_order_return_product_num_tv, R.id.cashish_item_order_return_product_price_tv,
                R.id.cashish_item_order_return_allow_back_num_et, R.id.cashish_item_order_return_allow_back_amount_et);
        // a finger drags the list of returns up till its end: the next page is asked for, the 26th return shows and the loading foot goes
        RecyclerView returns = firstList(related.findViewById(R.id.cashier_order_return_left_order_table_view));
        int rowHeight = returns.getChildAt(0).getHeight();
        // 48 dp in pixels is 48 times the display density, so each row must be at least a finger's
        // height.
        assertTrue("a row " + rowHeight + " px high", rowHeight >= 48 * related.getResources().getDisplayMetrics().density);
        // Index 25 is the 26th stored return.
        String last = StubServer.records("erp/bill_return_sale").get(25).getString("bill_no");
        // At most three upward drags of half the list's height, stopping as soon as the last
        // return shows.
        for (int drags = 0; drags < 3 && !shown(returns).contains(last); drags++) {
            drag(returns, 0, -returns.getHeight() / 2f, false);
        }
        waitForText(returns, last);
        assertShownInWindow(view(returns, last));
        String loading = related.getString(R.string.widget_list_status_loading);
        // A timeout is rethrown with the list's text, so a failure shows which rows stayed.
        try {
            waitUntil(() -> viewContaining(returns, loading) == null);
        } catch (AssertionError timedOut) {
            throw new AssertionError("the loading foot stays:\n" + shown(returns));
        }
    }

    /** the return screen's search finds both sales: each row shows its own bill number */
    @Test
    public void aReturnSearchListsEachSaleFoundUnderItsOwnBillNumber() throws Exception {
        FrontCashierActivity till = openTill();
        // The first bill number comes from the returned record, which is the first stored sale.
        String first = sellForCash(till, R.id.widget_custom_number_keyboard_key_for_4, "6901234567890").getString("bill_no");
        sellForCash(till, R.id.widget_custom_number_keyboard_key_for_4, "6901234567890");
        // The second sale is read with get(1), because sellForCash always hands back get(0).
        String second = StubServer.records("erp/bill_order_sale").get(1).getString("bill_no");
        Activity refund = (Activity) returnLine(till, second, "可乐").getContext();
        EditText search = refund.findViewById(R.id.cashier_tradeslist_no_input_et);
        // "XS" is the bill-number prefix checked in the store-sale test, so a search for it should
        // find both sales.
        search.setText("XS");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // A second row showing in the order table means the search found at least two sales.
        waitUntil(() -> row(refund, R.id.cashier_order_return_left_order_table_view, 1) != null);
        String rows = shown(refund.findViewById(R.id.cashier_order_return_left_order_table_view));
        assertTrue(rows, rows.contains(first) && rows.contains(second));
    }

    /** a weighed item scanned at the till goes by the scale's grams; the bill, its receipt and its return keep it in kg */
    @Test
    public void aWeighedSaleIsPrintedInKgAndReturnedAtItsPrice() throws Exception {
        startPrinter();
        FrontCashierActivity till = openTill();
        weighApples(till, "625");
        assertEquals("¥  8.00", text(till, R.id.widget_cart_product_list_receivable_total_tv));
        // Key 8 types the exact 8.00 due for 0.625 kg.
        JSONObject sale = sellForCash(till, R.id.widget_custom_number_keyboard_key_for_8);
        String receipt = receipt();
        assertTrue(receipt, receipt.contains("0.625kg"));

        View line = returnLine(till, sale.getString("bill_no"), "0.625kg");
        assertTrue(shown(line), shown(line).contains("苹果") && shown(line).contains("0.625kg"));
        // The refund amount starts at the line's full amount, 8.
        assertEquals("8", ((EditText) line.findViewById(R.id.cashish_item_order_return_allow_back_amount_et)).getText().toString());
        submitReturn(line);
        JSONObject returned = StubServer.records("erp/bill_return_sale").get(0);
        assertEquals(8.0, returned.getDoubleValue("bill_amount"), 0.001);
        // The return keeps the weighed quantity in kg: 0.625, not 625 and not 1.
        assertEquals(0.625, returned.getDoubleValue("bill_qty"), 0.0001);
    }

    /** jobs 69 and 74: a store sale entered on the 零售单 form and paid is numbered as the till's are, and the till returns it */
    @Test
    public void aStoreSalePaidFromTheFormIsReturnedAtTheTill() throws Exception {
        FrontCashierActivity till = openTill();
        Intent create = new Intent(RuntimeEnvironment.getApplication(), ToolsStoreSalesActivity.class);
        // object_key picks which bill type the form creates.
        create.putExtra("object_key", "bill_order_sale");
        ToolsStoreSalesActivity form = open(ToolsStoreSalesActivity.class, create);
        // Both the form's goods section and its pay settings have to be loaded before the form is
        // used.
        waitUntil(() -> view(form.getWindow().getDecorView(), "商品明细") != null && storePaySettings(form) != null);
        clickText(form.findViewById(R.id.template_layout), "商品明细");
        ToolsStoreSaleEntryActivity entry = follow(form, ToolsStoreSaleEntryActivity.class);
        pickGoods(entry, "XB004 雪碧");
        // Two 雪碧 make the 7.00 the form waits for below, that is 3.50 each.
        typeNumber(entry.getWindow().getDecorView(), "数量", "2");
        entry.findViewById(R.id.right_text_tv).performClick();
        waitUntil(() -> shown(form).contains("7.00"));
        // Submitting the form starts the payment screen, so the test waits for that start before
        // following it.
        form.findViewById(R.id.right_text_tv).performClick();
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        PaymentSelectActivity select = follow(form, PaymentSelectActivity.class);
        waitUntil(() -> select.findViewById(R.id.submit_btn).isShown());
        press(select.findViewById(R.id.submit_btn));
        waitUntil(() -> shadowOf(select).peekNextStartedActivity() != null);
        waitForText(follow(select, PayResultActivity.class), "支付成功");
        String billNo = StubServer.records("erp/bill_order_sale").get(0).getString("bill_no");
        assertTrue(billNo, billNo != null && billNo.startsWith("XS"));

        // the till's history shows the line's goods number (编号), as for the till's own sales, of goods it doesn't sell too
        View line = returnLine(till, billNo, "XB004");
        assertTrue(shown(line), shown(line).contains("雪碧") && shown(line).contains("2"));
        // As for the till's own sales, the refund amount starts at the full line amount, 7.
        assertEquals("7", ((EditText) line.findViewById(R.id.cashish_item_order_return_allow_back_amount_et)).getText().toString());
        submitReturn(line);
        assertEquals(billNo, StubServer.records("erp/bill_return_sale").get(0).getString("source_bill_no"));
        // Both units are returned, so return_qty becomes 2.
        assertEquals(2, StubServer.records("erp/bill_order_sale").get(0).getJSONObject("header").getIntValue("return_qty"));
    }

    /**
     * job 80: the report tab's "store" action opens the dashboard (no extras), this week's page first: its six cards give
     * the week's paid sale, and each opens its screen with the same figures
     */
    @Test
    public void theSalesDashboardShowsTheSaleJustMade() throws Exception {
        FrontCashierActivity till = openTill();
        // 0.1 kg of 苹果 (1.28), a 可乐 (3.50) and two 矿泉水 (4.00), paid with 9
        weighApples(till, "100");
        // The amount due is 1.28 + 3.50 + 4.00 = 8.78, and 9 is typed as the amount received.
        sellForCash(till, R.id.widget_custom_number_keyboard_key_for_9, "6901234567890", "6901234567891", "6901234567891");
        DashBoardActivity board = open(DashBoardActivity.class);
        waitUntil(() -> board.findViewById(R.id.bottom_money1) != null && shown(board).contains("需要关注"));
        assertEquals("8.78", text(board, R.id.bottom_money1));
        assertTrue(shown(board), shown(board).contains("销售概况\n实际销售额\n8.78\n目标销售额\n"));
        assertTrue(shown(board), shown(board).contains("中关村店"));
        assertTrue(shown(board), shown(board).contains("销量占比\n\n饮料\n64%\n2\n"));
        // The pie chart has to lie within the window in this 1280x800 layout.
        assertShownInWindow(board.findViewById(R.id.erp_statistics_category_sales_ratio_pie_chart));
        assertTrue(shown(board), shown(board).contains("热销商品销量排行\n\n矿泉水\n销量：2\n"));
        assertTrue(shown(board), shown(board).contains("销售额排行\n张三\n8.78\n\n李四\n0\n"));

        // the type and seller rankings link to their full lists from five rows on (three types, two sellers here)
        board.findViewById(R.id.erp_statistics_category_sales_ratio_look_all_tv).performClick();
        waitForText(follow(board, CategorySaleRatioDetailActivity.class), "饮料\n64%\n2\n");
        board.findViewById(R.id.erp_statistics_sales_completion_ranking_all_ranking_tv).performClick();
        waitForText(follow(board, SalesRankingListActivity.class), "张三\n8.78\n\n李四\n0\n");
        clickText(board, "查看全部");
        // 64.52% is the mineral water's 2 out of the 3.1 units sold (0.1 kg + 1 + 2).
        waitForText(follow(board, PopularGoodsRankingListActivity.class), "矿泉水\n销量：2\n销售占比：64.52%\n");
        // Tapping a row of the needs-attention list opens that row's detail, which says there were
        // no sales in the period.
        clickText(find(board.getWindow().getDecorView(), NeedAttentionObjectListView.class), "李四");
        waitForText(follow(board, NeedAttentionObjDetailActivity.class), "李四\n期间内无销售\n");

        // the trend card's point of today, tapped, shows its figures once the screen draws again
        SalesOverLineChartView trend = find(board.getWindow().getDecorView(), SalesOverLineChartView.class);
        String figures = tapTodaysPoint(board, trend);
        assertTrue(figures, figures.matches("销售趋势\n.+ \\d{4}-\\d+-\\d+\n实际销售额\n8.78\n销售笔数\n1\n客单价\n8.78\n[^\n]*\n"));
        // the 品类 card's title switches it to the amounts
        View category = find(board.getWindow().getDecorView(), CategorySaleRatioStatisticsView.class);
        // Tapping the card's title opens a dialog; choosing 销售额占比 there switches the card to
        // amounts.
        tap(view(category, "销量占比"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "销售额占比");
        // By amount the share is 4.00 out of 8.78, about 45.6%, and the card shows 45%.
        waitForText(category, "销售额占比\n\n饮料\n45%\n4\n");
    }

    /** job 80: 王五, in no store, sees the company's dashboard; a store in its 需要关注, opened, opens that store's own by its name */
    @Test
    public void aStoreNeedingAttentionOpensItsOwnDashboard() throws Exception {
        // Signs in as a different account before the dashboard opens, so the board shows the whole
        // company and not a store.
        signIn(open(LoginActivity.class), "13800000003");
        DashBoardActivity board = open(DashBoardActivity.class);
        waitForText(board, "需要关注");
        clickText(find(board.getWindow().getDecorView(), NeedAttentionObjectListView.class), "望京店");
        NeedAttentionObjDetailActivity detail = follow(board, NeedAttentionObjDetailActivity.class);
        waitForText(detail, "期间内无销售");
        // Tapping the store's name in the detail opens that store's dashboard.
        tap(detail.findViewById(R.id.erp_statistics_need_attention_obj_name_tv));
        DashBoardActivity store = follow(detail, DashBoardActivity.class);
        waitForText(store, "销售额排行\n李四\n0\n\n赵六\n0\n");
        // The store's own dashboard starts with the store's name, right above its sales overview.
        assertTrue(shown(store), shown(store).startsWith("望京店\n销售概况\n"));
    }

    /** job 80: a seller row of 销售额排行 lists that seller's bills of the card's period, each saying where it came from */
    @Test
    public void aDashboardSellerRowListsThatSellersBillsOfThePeriod() throws Exception {
        // Two colas at 3.50 make 7.00, and 7 is typed as the amount received.
        sellForCash(openTill(), R.id.widget_custom_number_keyboard_key_for_7, "6901234567890", "6901234567890");
        DashBoardActivity board = open(DashBoardActivity.class);
        waitUntil(() -> find(board.getWindow().getDecorView(), SalesCompletionRankingStatisticsView.class) != null);
        View thisWeek = find(board.getWindow().getDecorView(), SalesCompletionRankingStatisticsView.class);
        clickText(thisWeek, "张三");
        ErpBillListFromDashBoardActivity bills = follow(board, ErpBillListFromDashBoardActivity.class);
        // Each listed bill shows where it came from; this sale came from the till.
        waitForText(bills, "来自 收银台");
        assertTrue(shown(bills), shown(bills).contains("应收金额: 7.0\n"));
        assertEquals("张三", ((TextView) bills.findViewById(R.id.tools_base_list_build_name_tv)).getText().toString());
        // The other seller has no bills this period, so the list says there is no data.
        clickText(thisWeek, "李四");
        waitForText(follow(board, ErpBillListFromDashBoardActivity.class), "暂无数据");

        // last week's card: none of 张三's
        ((TabLayout) board.findViewById(R.id.tab_layout)).getTabAt(1).select();
        View lastWeek = ((FragmentPagerAdapter) ((ViewPager) board.findViewById(R.id.viewpager)).getAdapter()).getItem(1).getView();
        waitUntil(() -> find(lastWeek, SalesCompletionRankingStatisticsView.class) != null);
        // The sale is dated today, which is not in last week, so the same seller's row has no
        // bills there.
        clickText(find(lastWeek, SalesCompletionRankingStatisticsView.class), "张三");
        waitForText(follow(board, ErpBillListFromDashBoardActivity.class), "暂无数据");
    }

    @Test
    @Config(qualifiers = "w1024dp-h600dp-land")
    public void aPresaleDepositGoesAgainstTheSaleThatHandsTheGoodsOver() throws Exception {
        FrontCashierActivity till = openTill();
        // In the narrower 1024x600 window, the presale button still has to fit inside the window.
        assertShownInWindow(till.findViewById(R.id.widget_operating_resevre_btn));
        // The resevre button is pressed before scanning, and the cash sale that follows shows up
        // in the presale list opened by the reserve button.
        tap(till.findViewById(R.id.widget_operating_resevre_btn));
        scan(till, "6901234567890");
        scan(till, "6901234567890");
        // the third brings 可乐买三送一's gift, for 赠品出库
        scan(till, "6901234567890");
        CashierSettleActivity settle = pay(till, R.id.widget_operating_cash_btn, CashierSettleActivity.class);
        // The presale asks for a deposit of 3.00, and the submit key is pressed with no amount
        // typed.
        waitUntil(() -> "3.00".equals(text(settle, R.id.popup_cashier_settle_receivable_amount_tv)));
        key(settle, R.id.widget_custom_number_keyboard_key_for_submit);
        waitUntil(settle::isFinishing);

        till.findViewById(R.id.widget_operating_reserve_btn).performClick();
        CashierReserveOrderListActivity presales = follow(till, CashierReserveOrderListActivity.class);
        // The take-delivery button becomes visible only once a presale is loaded.
        waitUntil(() -> presales.findViewById(R.id.cashier_reserve_take_delivery_btn).getVisibility() == View.VISIBLE);
        waitUntil(() -> row(presales, R.id.cashier_reserve_right_detail_table_view, 0) != null);
        assertColumnTitles(presales, R.id.cashier_reserve_right_detail_table_view, "商品名称 预定数量 已出库数量 出货状态", R.id.item_cashier_trade_list_right_product_name,
                R.id.item_cashier_trade_list_right_reserved_num, R.id.item_cashier_trade_list_right_out_num, R.id.item_cashier_trade_list_right_out_status);
        tap(presales.findViewById(R.id.cashier_reserve_order_gift_out_btn));
        CashierGiftOutActionActivity gifts = follow(presales, CashierGiftOutActionActivity.class);
        assertColumnTitles(gifts, R.id.cashier_reserve_order_gift_out_cashier_table_view, "商品名称 预定数量 已出库数量", R.id.item_cashier_trade_list_right_product_name,
                R.id.item_cashier_trade_list_right_reserved_num, R.id.item_cashier_trade_list_right_out_num);
        // Take-delivery opens the edit screen, where the goods are picked up and the rest is paid.
        presales.findViewById(R.id.cashier_reserve_take_delivery_btn).performClick();
        CashierReserveOrderEditActivity delivery = follow(presales, CashierReserveOrderEditActivity.class);
        // the goods' latest price comes after the detail, behind the loading dialog: wait until the row shows it
        waitUntil(() -> row(delivery, R.id.cashier_reserve_right_detail_table_view, 0) != null && "3.50".equals(((TextView) row(delivery,
                R.id.cashier_reserve_right_detail_table_view, 0).findViewById(R.id.item_cashier_trade_list_right_current_price)).getText().toString()));
        // the gift 矿泉水 goes out through 赠品出库: 提货 lists the three 可乐 only, none to pay for
        RecyclerView lines = firstList(delivery.findViewById(R.id.cashier_reserve_right_detail_table_view));
        assertEquals(3, lines.getAdapter().getItemCount());
        assertTrue(shown(lines), shown(lines).contains("可乐") && !shown(lines).contains("矿泉水"));
        assertColumnTitles(delivery, R.id.cashier_reserve_right_detail_table_view, "商品名称 预定数量 现价 已交货数量 出货状态 本次交货数量", R.id.item_cashier_trade_list_right_product_name,
                R.id.item_cashier_trade_list_right_reserved_num, R.id.item_cashier_trade_list_right_current_price, R.id.item_cashier_trade_list_right_out_num,
                R.id.item_cashier_trade_list_right_out_status, R.id.item_cashier_trade_list_right_cur_out_num_et);
        // Only the first row is ticked, so one bottle is picked up.
        row(delivery, R.id.cashier_reserve_right_detail_table_view, 0).findViewById(R.id.item_cashier_resevre_list_is_checked_ck).performClick();
        idle();
        delivery.findViewById(R.id.cashier_reserve_take_delivery_and_pay_btn).performClick();

        waitUntil(() -> !StubServer.records("erp/bill_order_sale").isEmpty());
        JSONObject sale = StubServer.records("erp/bill_order_sale").get(0);
        // one of the three bottles picked up: its own deposit (1.00) comes off the 3.50 it costs
        assertEquals(3.5, sale.getDoubleValue("bill_amount"), 0.001);
        assertEquals(1.0, sale.getDoubleValue("available_deposit_amt"), 0.001);
        assertEquals(2.5, sale.getDoubleValue("discount_total_amt"), 0.001);
        JSONObject presale = StubServer.records("erp/bill_order_presale").get(0).getJSONObject("header");
        // The presale's remaining deposit is 3.00 - 1.00 = 2.00, and its return_qty counts the one
        // bottle handed over.
        assertEquals(2.0, presale.getDoubleValue("remaining_deposit_amt"), 0.001);
        assertEquals(1, presale.getIntValue("return_qty"));
        // After the sale is stored, the edit screen starts the pay-type screen for the amount
        // still owed.
        waitUntil(() -> shadowOf(delivery).peekNextStartedActivity() != null);
        follow(delivery, CashierSelectPayTypeActivity.class);
    }

    /** a presale of 1.05 kg of 苹果, picked up whole: the sale hands over 1.05 kg, not 1 */
    @Test
    @Config(qualifiers = "w1024dp-h600dp-land")
    public void aWeighedPresaleIsHandedOverWhole() throws Exception {
        FrontCashierActivity till = openTill();
        tap(till.findViewById(R.id.widget_operating_resevre_btn));
        // 1050 g becomes 1.05 kg on the presale.
        weighApples(till, "1050");
        CashierSettleActivity settle = pay(till, R.id.widget_operating_cash_btn, CashierSettleActivity.class);
        waitUntil(() -> !text(settle, R.id.popup_cashier_settle_receivable_amount_tv).isEmpty());
        // The deposit is submitted without typing an amount.
        key(settle, R.id.widget_custom_number_keyboard_key_for_submit);
        waitUntil(settle::isFinishing);
        till.findViewById(R.id.widget_operating_reserve_btn).performClick();
        CashierReserveOrderListActivity presales = follow(till, CashierReserveOrderListActivity.class);
        waitUntil(() -> presales.findViewById(R.id.cashier_reserve_take_delivery_btn).getVisibility() == View.VISIBLE);
        presales.findViewById(R.id.cashier_reserve_take_delivery_btn).performClick();
        CashierReserveOrderEditActivity delivery = follow(presales, CashierReserveOrderEditActivity.class);
        waitUntil(() -> row(delivery, R.id.cashier_reserve_right_detail_table_view, 0) != null);
        row(delivery, R.id.cashier_reserve_right_detail_table_view, 0).findViewById(R.id.item_cashier_resevre_list_is_checked_ck).performClick();
        idle();
        delivery.findViewById(R.id.cashier_reserve_take_delivery_and_pay_btn).performClick();
        waitUntil(() -> !StubServer.records("erp/bill_order_sale").isEmpty());
        JSONObject line = StubServer.records("erp/bill_order_sale").get(0).getJSONArray("entrys").getJSONObject(0).getJSONArray("data").getJSONObject(0);
        // The delivered line carries all 1.05 kg; the assertion message is the line's JSON, so a
        // failure shows the whole line.
        assertEquals(line.toJSONString(), 1.05, line.getDoubleValue("qty"), 0.0001);
    }
}
