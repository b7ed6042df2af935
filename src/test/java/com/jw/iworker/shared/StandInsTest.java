package com.jw.iworker.shared;

import android.content.Intent;
import android.d5.printermodule.hardware.PrinterModuleManager;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.JobTestSupport;
import com.jw.iworker.R;
import com.jw.iworker.device.pda.PdaManager;
import com.jw.iworker.module.application.hybridApp.HybridAppActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCommonEnum;
import com.jw.iworker.module.erpGoodsOrder.pdaPrint.PrintPreviewActivity;
import com.jw.iworker.module.erpGoodsOrder.pdaPrint.previewView.ErpBillPrintPreviewView;
import com.jw.iworker.module.erpGoodsOrder.pdaPrint.printModel.ErpBillPrintModel;
import com.jw.iworker.module.erpGoodsOrder.pdaPrint.printTask.ErpBillPrintTask;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.stubserver.StubServer;
import com.jw.iworker.util.PushServiceUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The app's own code driving the SDK stand-ins: MiPush registration, the PDA printer, a hybrid app opened without its page. */
@RunWith(RobolectricTestRunner.class)
public class StandInsTest extends JobTestSupport {

    /**
     * PdaManager keeps its device checks in static fields; they are reset after each test so a
     * model set by one test does not carry into the next in the same JVM.
     */
    @After
    public void forgetTheDevice() {
        PdaManager.isSupportDevice = null;
        PdaManager.isSupportScan = null;
        PdaManager.isSupportPrint = null;
    }

    @Test
    public void startingPushRegistersWithMiPushAndSendsTheTokenToTheServer() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        // The bind flag is cleared first so the wait below sees a binding made by this start, and
        // it is cleared again at the end so later tests start unbound.
        PushServiceUtil.setIsBindServer(false);
        PushServiceUtil.startPushService(IworkerApplication.getContext());
        waitUntil(PushServiceUtil::isBindServer);
        String regId = MiPushClient.getRegId(IworkerApplication.getContext());
        assertNotNull(regId);
        // The registration id is stored as device_channel on the signed-in account's first
        // membership, which shows that the token reached the server.
        assertEquals(regId, StubServer.memberships("13800000001").get(0).getString("device_channel"));
        PushServiceUtil.setIsBindServer(false);
    }

    @Test
    public void aBillPrintedFromThePreviewGoesOnThePdaPaper() throws Exception {
        // The model is set and the cached checks are cleared before sign-in, so PdaManager decides
        // afresh that this device can print.
        ShadowBuild.setModel("ITEK82_WET_KK");
        PdaManager.isSupportDevice = null;
        PdaManager.isSupportScan = null;
        PdaManager.isSupportPrint = null;
        // Starts from empty paper so the checks below see only this print.
        PrinterModuleManager.clearPaper();
        signIn(open(LoginActivity.class), "13800000001");

        // the preview is opened as AllBillPresenter.goToPrintPreviewPage builds it from a sale bill
        ErpBillPrintModel bill = new ErpBillPrintModel();
        bill.setBillObjectKey(ErpCommonEnum.BillType.SALE_BILL.getObject_key());
        bill.setTopTitle("销售单");
        bill.setOrderNo("XS20240601001");
        bill.setSalerName("张三");
        bill.setOrderTotal("7.00");
        bill.setBottomText(" ");
        ArrayList<ErpBillPrintModel.ProductItem> items = new ArrayList<>();
        ErpBillPrintModel.ProductItem cola = new ErpBillPrintModel.ProductItem();
        cola.setName("可乐");
        cola.setPrice("3.50");
        cola.setQty("2");
        cola.setTotal("7.00");
        items.add(cola);
        bill.setProductItem(items);
        ErpBillPrintTask task = new ErpBillPrintTask();
        task.setData(bill);
        // The preview screen lays out the task's data with this view class.
        task.setView(ErpBillPrintPreviewView.class);
        Intent intent = new Intent(IworkerApplication.getContext(), PrintPreviewActivity.class);
        intent.putExtra(PrintPreviewActivity.INTENT_PRINT_TASK_TAG, task);

        PrintPreviewActivity preview = open(PrintPreviewActivity.class, intent);
        assertTrue(shown(preview).contains("XS20240601001"));
        preview.findViewById(R.id.start_print_preview).performClick();
        // Printing finishes asynchronously, so the test waits for the total line before reading
        // the whole paper.
        waitUntil(() -> PrinterModuleManager.getPaper().contains("总计: 7.00"));
        String paper = PrinterModuleManager.getPaper();
        // The printed paper is passed as the failure message so a failing check shows what was
        // printed.
        assertTrue(paper, paper.contains("销售单"));
        assertTrue(paper, paper.contains("订单编号: XS20240601001"));
        assertTrue(paper, paper.contains("营业员: 张三"));
        assertTrue(paper, paper.contains("可乐"));
    }

    @Test
    public void aHybridAppWithoutAPathSaysSoAndCloses() throws Exception {
        // Opened with no extras, so no page path; the screen shows a toast and finishes itself at
        // once.
        HybridAppActivity none = open(HybridAppActivity.class);
        assertEquals("加载路径异常", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }
}
