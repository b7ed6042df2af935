package com.jw.iworker.erp;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.view.EditTemplateActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.FormErpBatchViewActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsErpBatchListActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsListActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.saleBackBill.ErpCreateSaleBackBillActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.saleBackBill.ErpCreateSaleBackBillPresenter;
import com.jw.iworker.module.erpGoodsOrder.ui.saleBackBill.ErpDetailSaleBackBillActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.saleBackBill.ErpEditSaleBackBillActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.saleBackBill.ErpEditSaleBackPresenter;
import com.jw.iworker.module.publicModule.statusAction.ActionIds;
import com.jw.iworker.stubserver.StubServer;
import com.jw.iworker.util.payManager.activity.PaymentSelectActivity;
import com.jw.iworker.util.payManager.bean.StorePaySettingInfo;
import com.jw.iworker.widget.ListStatusLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 61, sale returns: one made from the 零售退货单 list for the store searched and picked on it, refunded as that store's pay setting says, stored at the stand-in; one staged, edited and submitted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ErpJobTest.TALL_SCREEN)
public class ErpSaleReturnJobTest extends ErpJobTest {

    @Test
    public void aSaleReturnForAStoreIsRefundedByThePaymentChosenAndStored() throws Exception {
        ErpCreateSaleBackBillActivity create = submitAReturnOf45("望京店", 1);
        // the store records refunds (仅记录): the refund's payment is chosen before the bill is sent
        PaymentSelectActivity pay = follow(create, PaymentSelectActivity.class);
        assertEquals(45f, pay.getIntent().getFloatExtra("pay_amount", 0), 0.001f);
        waitUntil(() -> pay.findViewById(R.id.submit_btn).isShown());
        pay.findViewById(R.id.submit_btn).findViewById(R.id.button).performClick();
        shadowOf(create).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());

        JSONObject header = storedReturn(create);
        assertEquals("502", header.getString("store_id"));
        assertEquals(1, header.getIntValue("record_type_id"));
        JSONObject refund = com.alibaba.fastjson.JSON.parseArray(header.getString("pay_detail_json")).getJSONObject(0);
        assertEquals("CASH", refund.getString("id"));
        assertEquals(45, refund.getDoubleValue("value"), 0.001);
    }

    /** a store that refunds at the till (组合收银): the return is sent at once as a cash refund, already refunded */
    @Test
    public void aSaleReturnForATillStoreIsStoredAsARefundedCashRefund() throws Exception {
        JSONObject header = storedReturn(submitAReturnOf45("中关村店", 0));
        assertEquals("501", header.getString("store_id"));
        assertEquals(0, header.getIntValue("record_type_id"));
        assertEquals("已退款", header.getString("payment_status_name"));
    }

    /** a return staged for the till store, edited and submitted: it waits for approval and offers no staged bill's buttons */
    @Test
    public void aStagedSaleReturnEditedAndSubmittedLeavesItsStage() throws Exception {
        ToolsListActivity list = returns();
        ErpCreateSaleBackBillActivity create = aReturnOf45(list, "中关村店", 0);
        create.findViewById(R.id.right_staging_tv).performClick();
        waitUntil(create::isFinishing);

        clickText(list, "退货原因: 包装破损");
        ErpDetailSaleBackBillActivity detail = follow(list, ErpDetailSaleBackBillActivity.class);
        waitUntil(() -> shown(detail).contains("暂存") && detail.findViewById(R.id.action_layout).findViewById(ActionIds.ERP_EDIT) != null);
        detail.findViewById(R.id.action_layout).findViewById(ActionIds.ERP_EDIT).performClick();
        Intent toEdit = shadowOf(detail).getNextStartedActivity();
        ErpEditSaleBackBillActivity edit = open(ErpEditSaleBackBillActivity.class, toEdit);
        waitForText(edit, "包装破损");
        field(edit.findViewById(R.id.template_layout), "退货原因").setText("包装破损漏液");
        waitUntil(() -> storePaySettings(edit) != null);
        edit.findViewById(R.id.right_text_tv).performClick();
        waitUntil(edit::isFinishing);
        shadowOf(detail).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        waitForText(detail, "包装破损漏液");
        assertShows(detail, "审核中");
        assertNull(detail.findViewById(R.id.action_layout).findViewById(ActionIds.ERP_EDIT));
    }

    /** the 零售退货单 list, as the app grid opens it, for 张三 */
    private ToolsListActivity returns() throws Exception {
        signInAsZhangSan();
        Intent app = new Intent(IworkerApplication.getContext(), ToolsListActivity.class).putExtra("object_key", "bill_return_sale");
        return open(ToolsListActivity.class, app);
    }

    /** a new return of 45 from the list, for the store picked by this name, submitted once that store's pay settings are in */
    private ErpCreateSaleBackBillActivity submitAReturnOf45(String storeName, int recordType) throws Exception {
        ErpCreateSaleBackBillActivity create = aReturnOf45(returns(), storeName, recordType);
        create.findViewById(R.id.right_text_tv).performClick();
        return create;
    }

    /** a new return of 45 typed into the form the list opens, for the store picked by this name (望京店 is preset), its pay settings (of this record type) in */
    private ErpCreateSaleBackBillActivity aReturnOf45(ToolsListActivity list, String storeName, int recordType) throws Exception {
        // the list has loaded (no return yet) before a new one is added
        waitUntil(() -> list.findViewById(R.id.right_iv).isShown()
                && ((ListStatusLayout) list.findViewById(R.id.list_status_layout)).getStatus() == ListStatusLayout.EMPTY);
        list.findViewById(R.id.right_iv).performClick();
        ErpCreateSaleBackBillActivity create = follow(list, ErpCreateSaleBackBillActivity.class);
        waitForText(create, "望京店");
        waitUntil(() -> storePaySettings(create) != null);
        searchStore(create, storeName);

        View form = create.findViewById(R.id.template_layout);
        field(form, "客户").setText("华为技术有限公司");
        field(form, "退货原因").setText("包装破损");
        clickText(form, "退货金额");
        for (String key : new String[]{"4", "5", "完成"}) {
            view(latestPopup(), key).performClick();
        }
        // picking the store reloads its pay settings
        waitUntil(() -> storePaySettings(create).getRecord_type_id() == recordType);
        return create;
    }

    /** picks the store on the form's 门店 pick by the first two characters of its name, typed into the pick's search box */
    private static void searchStore(ErpCreateSaleBackBillActivity create, String storeName) throws Exception {
        String other = storeName.equals("望京店") ? "中关村店" : "望京店";
        clickText(create.findViewById(R.id.template_layout), "门店");
        FormErpBatchViewActivity lookup = follow(create, FormErpBatchViewActivity.class);
        waitUntil(lookup::isFinishing);
        ToolsErpBatchListActivity stores = follow(lookup, ToolsErpBatchListActivity.class);
        waitUntil(() -> shown(stores).contains(storeName) && shown(stores).contains(other));
        ((EditText) stores.findViewById(R.id.search_edit_view)).setText(storeName.substring(0, 2));
        stores.findViewById(R.id.imageView3).performClick();
        waitUntil(() -> shown(stores).contains(storeName) && !shown(stores).contains(other));
        clickText(stores, storeName);
        waitForText(create.findViewById(R.id.template_layout), storeName);
    }

    /** the header of the one return stored once the screen has closed, with what the form was given */
    private static JSONObject storedReturn(ErpCreateSaleBackBillActivity create) throws Exception {
        waitUntil(() -> !StubServer.records("erp/bill_return_sale").isEmpty() && create.isFinishing());
        List<JSONObject> returns = StubServer.records("erp/bill_return_sale");
        assertEquals(1, returns.size());
        JSONObject header = returns.get(0).getJSONObject("header");
        assertEquals("华为技术有限公司", header.getString("customer_name"));
        assertEquals("包装破损", header.getString("return_reason"));
        assertEquals(45, header.getDoubleValue("discount_total_amt"), 0.001);
        return header;
    }

    /** the pay settings of the chosen store, once the screen has them */
    private static StorePaySettingInfo storePaySettings(ErpCreateSaleBackBillActivity create) throws Exception {
        java.lang.reflect.Field presenter = com.jw.iworker.commonModule.iWorkerTools.view.NewTemplateActivity.class.getDeclaredField("newTemplatePresenter");
        presenter.setAccessible(true);
        return ((ErpCreateSaleBackBillPresenter) presenter.get(create)).getStorePayInfo();
    }

    private static StorePaySettingInfo storePaySettings(ErpEditSaleBackBillActivity edit) throws Exception {
        java.lang.reflect.Field presenter = EditTemplateActivity.class.getDeclaredField("editTemplatePresenter");
        presenter.setAccessible(true);
        return ((ErpEditSaleBackPresenter) presenter.get(edit)).getStorePaySettingInfo();
    }
}
