/*
 * Tests the supplier screens against the StubServer's "erp/base_supplier" records. Each test signs
 * in, opens SupplierListActivity from the "supplier" app intent and waits for a seeded supplier
 * before doing anything. find drives the search screen to a supplier's detail, from which the
 * tests create, edit or delete and then read the outcome from toasts and the stored records.
 * Screens started for a result are opened by hand from the recorded intent, and their results are
 * passed back with receiveResult, since Robolectric does not run that round trip itself.
 */
package com.jw.iworker.erp;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.view.NewTemplateActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.supplier.NewSupplierActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.supplier.SupplierDetailActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.supplier.SupplierListActivity;
import com.jw.iworker.module.erpGoodsOrder.ui.supplier.SupplierSearchActivity;
import com.jw.iworker.module.publicModule.statusAction.ActionIds;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 62, suppliers: the "supplier" app lists them; one is created with its contact, found and edited. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ErpJobTest.TALL_SCREEN)
public class ErpSupplierJobTest extends ErpJobTest {

    /**
     * Returns the first stored record with exactly this name, or null when none has it.
     */
    private static JSONObject supplier(String name) {
        for (JSONObject record : StubServer.records("erp/base_supplier")) {
            if (name.equals(record.getString("name"))) {
                return record;
            }
        }
        return null;
    }

    /** Searches the list's search screen for the name and opens the supplier's detail. */
    private SupplierDetailActivity find(SupplierListActivity list, String keyword, String name) throws Exception {
        list.findViewById(R.id.home_search_layout).performClick();
        SupplierSearchActivity search = follow(list, SupplierSearchActivity.class);
        // the bar shows its back and search pictures, and the box says what to type
        for (int picture : new int[]{R.id.backIv, R.id.imageView3}) {
            assertShownInWindow(search.findViewById(picture));
            assertNotNull(((ImageView) search.findViewById(picture)).getDrawable());
        }
        assertEquals("请输入关键字", String.valueOf(((EditText) search.findViewById(R.id.keyword_et)).getHint()));
        ((EditText) search.findViewById(R.id.keyword_et)).setText(keyword);
        // The search picture runs the search with the keyword typed above, which is only part of
        // the name.
        search.findViewById(R.id.imageView3).performClick();
        waitForText(search, name);
        // The result row is tapped by the supplier's full name, which must have appeared in the
        // results first.
        clickText(search, name);
        SupplierDetailActivity detail = follow(search, SupplierDetailActivity.class);
        waitForText(detail, name);
        return detail;
    }

    @Test
    public void aSupplierIsCreatedWithItsContactFoundAndEdited() throws Exception {
        signInAsZhangSan();
        SupplierListActivity list = open(SupplierListActivity.class, appIntent("supplier"));
        waitForText(list, "华北饮品供应公司");
        assertShows(list, "鲜果园果业");

        list.findViewById(R.id.right_iv).performClick();
        // The list's add button opens the generic template form, where fields are found by their
        // labels.
        NewTemplateActivity create = follow(list, NewTemplateActivity.class);
        waitForText(create, "供应商名称");
        field(create.getWindow().getDecorView(), "供应商名称").setText("晨光文具供应商");
        field(create.getWindow().getDecorView(), "联系人").setText("郑经理");
        field(create.getWindow().getDecorView(), "联系电话").setText("13600000009");
        create.findViewById(R.id.right_text_tv).performClick();
        waitUntil(create::isFinishing);
        // The 联系人 typed on the form is stored as link_man.
        assertEquals("郑经理", supplier("晨光文具供应商").getString("link_man"));

        SupplierDetailActivity detail = find(list, "晨光", "晨光文具供应商");
        assertShows(detail, "郑经理", "13600000009");
        // The detail is for the supplier found, with no trace of the other seeded supplier.
        assertFalse(shown(detail).contains("华北饮品供应公司"));

        detail.findViewById(ActionIds.ERP_EDIT).performClick();
        // The edit screen is started for a result, so the detail can refresh once the edit
        // returns.
        ShadowActivity.IntentForResult toEdit = shadowOf(detail).getNextStartedActivityForResult();
        NewSupplierActivity edit = open(NewSupplierActivity.class, toEdit.intent);
        assertShows(edit, "编辑供应商", "晨光文具供应商", "郑经理");
        edit.findViewById(R.id.supplier_contact_phone_layout).performClick();
        // The phone row starts a typing screen for a result; the test skips that screen and
        // returns the new number under "extra.param.obj.key".
        ShadowActivity.IntentForResult typePhone = shadowOf(edit).getNextStartedActivityForResult();
        shadowOf(edit).receiveResult(typePhone.intent, Activity.RESULT_OK, new Intent().putExtra("extra.param.obj.key", "13611112222"));
        edit.findViewById(R.id.right_text_tv).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        List<JSONObject> suppliers = StubServer.records("erp/base_supplier");
        // Three records, the two seeded plus the one created, so saving the edit updated the
        // record rather than adding one.
        assertEquals(3, suppliers.size());
        assertEquals("13611112222", supplier("晨光文具供应商").getString("link_phone"));
        // Only once the edit's result reaches the detail screen does it show the new phone.
        shadowOf(detail).receiveResult(toEdit.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        waitForText(detail, "13611112222");
    }

    @Test
    public void aDeleteTheServerCannotTakeSaysSo() throws Exception {
        signInAsZhangSan();
        SupplierListActivity list = open(SupplierListActivity.class, appIntent("supplier"));
        waitForText(list, "华北饮品供应公司");
        SupplierDetailActivity detail = find(list, "华北", "华北饮品供应公司");
        // With the server stopped the delete request cannot succeed, so the screen must report the
        // failure and stay open.
        StubServer.stop();
        tap(detail.findViewById(ActionIds.ERP_DELETE));
        waitUntil(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aSupplierWithoutAContactIsNotSaved() throws Exception {
        signInAsZhangSan();
        SupplierListActivity list = open(SupplierListActivity.class, appIntent("supplier"));
        waitForText(list, "华北饮品供应公司");
        SupplierDetailActivity detail = find(list, "华北", "华北饮品供应公司");
        detail.findViewById(ActionIds.ERP_EDIT).performClick();
        NewSupplierActivity edit = open(NewSupplierActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        edit.findViewById(R.id.supplier_contact_name_layout).performClick();
        ShadowActivity.IntentForResult typeName = shadowOf(edit).getNextStartedActivityForResult();
        // An empty contact name is returned from the typing screen, as if the user had cleared it.
        shadowOf(edit).receiveResult(typeName.intent, Activity.RESULT_OK, new Intent().putExtra("extra.param.obj.key", ""));
        edit.findViewById(R.id.right_text_tv).performClick();
        idle();
        // Saving is refused with this toast and the edit screen stays open.
        assertEquals("联系人不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!edit.isFinishing());
        // The stored contact is still the seeded 周经理, so nothing was sent.
        assertEquals("周经理", supplier("华北饮品供应公司").getString("link_man"));
    }
}
