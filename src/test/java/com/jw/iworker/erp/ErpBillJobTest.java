package com.jw.iworker.erp;

import android.content.Intent;
import android.d5.printermodule.hardware.PrinterModuleManager;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.erpGoodsOrder.pdaPrint.PrintPreviewActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.ErpOrderDetailToGoodsActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.AllBillListActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.presenter.AllBillPresenter;
import com.jw.iworker.module.erpGoodsOrder.ui.allBill.view.BillView;
import com.jw.iworker.module.erpGoodsOrder.ui.goods.OrderDetailToBatchListActivity;
import com.jw.iworker.module.ppc.expectedReturn.model.ErpDetailModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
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
        useTheItekPda();
        PrinterModuleManager.clearPaper();
    }

    @Test
    public void aTransferBillIsListedOpenedWithItsGoodsAndBatchesAndPrinted() throws Exception {
        signInAsZhangSan();
        AllBillListActivity list = open(AllBillListActivity.class,
                AllBillListActivity.jumpAllBillListActivity(IworkerApplication.getContext(), "bill_assign_store", new HashMap()));
        waitForText(list, "DB20240603001");
        assertShows(list, "总仓", "中关村店仓");
        clickText(list, "DB20240603001");
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(7811, opened.getLongExtra("data_id", 0));

        ErpDetailModel[] bill = new ErpDetailModel[1];
        AllBillPresenter presenter = new AllBillPresenter(new BillView() {
            @Override
            public void loadBillUi(ErpDetailModel detailModel) {
                bill[0] = detailModel;
            }

            @Override
            public void loadCommentUi(List comments) {
            }
        });
        presenter.getDataFromNet(opened.getLongExtra("data_id", 0), ErpCommonEnum.BillType.TRANSFER_BILL);
        waitUntil(() -> bill[0] != null);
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
        assertShows(preview, "DB20240603001");
        assertEquals("打印\n", shown(preview.findViewById(R.id.start_print_preview)));
        preview.findViewById(R.id.start_print_preview).performClick();
        waitUntil(() -> PrinterModuleManager.getPaper().contains("总计"));
        String ticket = PrinterModuleManager.getPaper();
        for (String line : new String[]{"调拨单", "订单编号: DB20240603001", "入库单位: 中关村店仓", "出库单位: 总仓", "可乐", "矿泉水", "x24", "总计: 88"}) {
            assertTrue(line + " not in " + ticket, ticket.contains(line));
        }
    }
}
