/*
 * Tests the ERP bill list, a bill's goods and batch screens, and its printed ticket, with the itek
 * PDA selected and its printer's paper cleared before each test. openBill clicks a bill in the
 * list and loads its detail through AllBillPresenter, using a BillView that only records the
 * loaded model. That presenter then opens the print preview, whose rows are checked by label and
 * whose print button writes to the printer's paper buffer. The footer setting is edited on its own
 * screen and held in a static field, which is reset after each test.
 */
package com.jw.iworker.erp;

import android.app.Activity;
import android.content.Intent;
import android.d5.printermodule.hardware.PrinterModuleManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.pdaPrint.PrintPreviewActivity;
import com.jw.iworker.module.erpGoodsOrder.pdaPrint.PrintTicketMarketSettingActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.ErpOrderDetailToGoodsActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.AllBillListActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.presenter.AllBillPresenter;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.view.BillView;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.OrderDetailToBatchListActivity;
import com.jw.iworker.module.ppc.expectedReturn.model.ErpDetailModel;
import com.jw.iworker.module.publicModule.ui.EditInformationActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 60, ERP bills (and job 88's print): a bill type's list, one bill's goods and batches, and its
 * ticket printed on the itek PDA's printer stand-in. The tree holds no concrete bill detail screen
 * (BillBaseActivity has no subclass), so the test drives the detail's presenter as that screen would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ErpJobTest.TALL_SCREEN)
public class ErpBillJobTest extends ErpJobTest {

    @Before
    public void onTheItekPda() {
        // Selects the itek PDA and empties the printer's paper so each test reads only its own
        // ticket.
        useTheItekPda();
        PrinterModuleManager.clearPaper();
    }

    /** the bill the list opens, loaded through the detail's presenter as its screen would */
    private AllBillPresenter openBill(AllBillListActivity list, String billNo, ErpCommonEnum.BillType type, ErpDetailModel[] bill) throws Exception {
        waitForText(list, billNo);
        clickText(list, billNo);
        // The intent the list started carries the bill's data_id, which the presenter uses.
        Intent opened = shadowOf(list).getNextStartedActivity();
        // The view only stores the loaded model in the caller's array and ignores comments.
        AllBillPresenter presenter = new AllBillPresenter(new BillView() {
            @Override
            public void loadBillUi(ErpDetailModel detailModel) {
                bill[0] = detailModel;
            }

            @Override
            public void loadCommentUi(List comments) {
            }
        });
        // A missing data_id falls back to 0.
        presenter.getDataFromNet(opened.getLongExtra("data_id", 0), type);
        // Loading is asynchronous, so the array is polled until the view has been given the model.
        waitUntil(() -> bill[0] != null);
        return presenter;
    }

    /** the labels of the preview's "label: value" rows, top to bottom */
    private static List<String> rowLabels(PrintPreviewActivity preview) {
        List<String> labels = new ArrayList<>();
        // Rows come from the preview container's shown text split into lines; only lines
        // containing ": " count, and the label is the text before the first ": ", so "调入仓库: 中关村店仓"
        // gives "调入仓库".
        for (String line : shown(preview.findViewById(R.id.print_preview_fl_container)).split("\n")) {
            if (line.contains(": ")) {
                labels.add(line.substring(0, line.indexOf(": ")));
            }
        }
        return labels;
    }

    @Test
    public void aTransferBillIsListedOpenedWithItsGoodsAndBatchesAndPrinted() throws Exception {
        signInAsZhangSan();
        AllBillListActivity list = open(AllBillListActivity.class,
                AllBillListActivity.jumpAllBillListActivity(IworkerApplication.getContext(), "bill_assign_store", new HashMap()));
        waitForText(list, "DB20240603001");
        assertShows(list, "总仓", "中关村店仓");
        ErpDetailModel[] bill = new ErpDetailModel[1];
        AllBillPresenter presenter = openBill(list, "DB20240603001", ErpCommonEnum.BillType.TRANSFER_BILL, bill);
        assertEquals(7811, bill[0].getHeader().getId());
        // The goods item view's listener is invoked directly with a null view, and it opens the
        // goods screen from the list.
        ErpUtils.getGoodsDetailItemView(list, bill[0].getHeader(), bill[0].getGoodsModel()).listener.onClick(null);
        ErpOrderDetailToGoodsActivity goods = follow(list, ErpOrderDetailToGoodsActivity.class);
        waitForText(goods, "KS002 矿泉水");
        assertShows(goods, "KL001 可乐", "X 24瓶", "X 2瓶");
        clickText(goods, "查看");
        OrderDetailToBatchListActivity batches = follow(goods, OrderDetailToBatchListActivity.class);
        waitForText(batches, "批号明细");
        assertShows(batches, "B20240501", "B20240601");

        presenter.goToPrintPreviewPage(list);
        PrintPreviewActivity preview = follow(list, PrintPreviewActivity.class);
        assertShows(preview, "DB20240603001", "调入仓库: 中关村店仓", "调出仓库: 总仓");
        // The preview's labels must appear in exactly this order, with no other labelled row among
        // them.
        assertEquals(Arrays.asList("订单编号", "单据日期", "调入仓库", "调出仓库", "总计"), rowLabels(preview));
        // The print button's shown text ends in a newline, like every shown line.
        assertEquals("打印\n", shown(preview.findViewById(R.id.start_print_preview)));

        // the ticket's footer is set from the preview's 设置: its text, switched on by its words, saved
        clickText(preview, "设置");
        PrintTicketMarketSettingActivity footer = follow(preview, PrintTicketMarketSettingActivity.class);
        clickText(footer, "宣传文字");
        // The footer's text row starts the editor for a result; the editor's result intent is
        // passed back so the footer screen gets the new text.
        ShadowActivity.IntentForResult edit = shadowOf(footer).getNextStartedActivityForResult();
        EditInformationActivity editor = open(EditInformationActivity.class, edit.intent);
        ((EditText) editor.findViewById(R.id.formation_content_et)).setText("扫码关注有礼");
        editor.findViewById(R.id.right_text_tv).performClick();
        shadowOf(footer).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The switch row appears with its label once the text is set, and clicking it switches the
        // footer on.
        waitForText(footer, "小票末尾打印宣传文字和图片");
        view(footer.getWindow().getDecorView(), "小票末尾打印宣传文字和图片").performClick();
        clickText(footer, "保存");
        // Saving finishes the footer screen at once.
        assertTrue(footer.isFinishing());
        // The preview is paused and resumed as on a return to it, after which the footer line must
        // be shown.
        backTo(preview);
        TextView footerLine = view(preview.getWindow().getDecorView(), "扫码关注有礼");
        // The footer line's view is kept so the same view can be checked after the footer is
        // switched off.
        assertNotNull("footer not in the preview:\n" + shown(preview), footerLine);

        preview.findViewById(R.id.start_print_preview).performClick();
        waitUntil(() -> PrinterModuleManager.getPaper().contains("扫码关注有礼"));
        String ticket = PrinterModuleManager.getPaper();
        // Each listed line must appear somewhere in the ticket; their order is not checked.
        for (String line : new String[]{"调拨单", "订单编号: DB20240603001", "入库单位: 中关村店仓", "出库单位: 总仓", "可乐", "矿泉水", "x24", "总计: 88"}) {
            assertTrue(line + " not in " + ticket, ticket.contains(line));
        }

        // switched off again, the footer leaves the preview (its line too, not only its words)
        clickText(preview, "设置");
        PrintTicketMarketSettingActivity off = follow(preview, PrintTicketMarketSettingActivity.class);
        // Clicking the same switch again turns the footer off.
        view(off.getWindow().getDecorView(), "小票末尾打印宣传文字和图片").performClick();
        clickText(off, "保存");
        backTo(preview);
        // The view itself must no longer be shown, not just lose its text.
        assertFalse("footer left in the preview", footerLine.isShown());
    }

    @Test
    public void aFooterSwitchedOnWithoutWordsShowsNoPlaceholderOnTheTicket() throws Exception {
        signInAsZhangSan();
        AllBillListActivity list = open(AllBillListActivity.class,
                AllBillListActivity.jumpAllBillListActivity(IworkerApplication.getContext(), "bill_assign_store", new HashMap()));
        AllBillPresenter presenter = openBill(list, "DB20240603001", ErpCommonEnum.BillType.TRANSFER_BILL, new ErpDetailModel[1]);
        presenter.goToPrintPreviewPage(list);
        PrintPreviewActivity preview = follow(list, PrintPreviewActivity.class);
        clickText(preview, "设置");
        PrintTicketMarketSettingActivity footer = follow(preview, PrintTicketMarketSettingActivity.class);
        view(footer.getWindow().getDecorView(), "小票末尾打印宣传文字和图片").performClick();
        clickText(footer, "保存");
        backTo(preview);
        // With the footer on but no text set, the preview must not show the 未填写 placeholder.
        assertFalse(shown(preview), shown(preview).contains("未填写"));
    }

    /** the user comes back to the screen from the one it opened */
    private static void backTo(Activity screen) {
        // Pausing and resuming through the instrumentation runs the activity's onPause and
        // onResume as a return would, and idle lets the work they post finish.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        idle();
    }

    @Test
    public void aCustomerOrdersPreviewShowsTheRowsItsTicketPrints() throws Exception {
        signInAsZhangSan();
        AllBillListActivity list = open(AllBillListActivity.class,
                AllBillListActivity.jumpAllBillListActivity(IworkerApplication.getContext(), "bill_order_customer", new HashMap()));
        AllBillPresenter presenter = openBill(list, "KHDD20240601001", ErpCommonEnum.BillType.CUSTOMER_ORDER_BILL, new ErpDetailModel[1]);
        presenter.goToPrintPreviewPage(list);
        PrintPreviewActivity preview = follow(list, PrintPreviewActivity.class);
        assertShows(preview, "KHDD20240601001", "供货单位: 演示科技有限公司", "订货单位: 华为技术有限公司", "业务员: 李四");
        // A customer order's preview adds delivery date and salesperson rows, with the salesperson
        // after the total.
        assertEquals(Arrays.asList("订单编号", "单据日期", "交货日期", "供货单位", "订货单位", "总计", "业务员"), rowLabels(preview));
    }

    @After
    public void footerSettingForgotten() {
        // The footer setting lives in a static field, so it is cleared after each test to keep it
        // from reaching the next one.
        PrintTicketMarketSettingActivity.sPrintMarketBean = null;
    }
}
