/*
 * These Robolectric tests drive the return-money screens end to end against the stub server. They
 * sign in, store the company configuration, key amounts on the on-screen number pad, and pick
 * linked bills or businesses. Each test then checks two things: the request the stub server
 * recorded under a path, and what later screens (list, detail, report) show. The helpers put the
 * app in a signed-in, configured state with an amount already typed, which the first two tests
 * build on.
 */
package com.jw.iworker.work;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.JobTestSupport;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.view.FormOrderListActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.FormOrderTypeActivity;
import com.jw.iworker.commonModule.iWorkerTools.view.ToolsAllTemplateDetailActivity;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.erpGoodsOrder.ui.expectbill.ToolsCreateActualReturnedActivity;
import com.jw.iworker.module.flow.returnMoney.view.NewReturnMoneyActivity;
import com.jw.iworker.module.flow.returnMoney.view.ReturnMoneyListActivity;
import com.jw.iworker.module.flow.returnMoney.view.ReturnMoneyReportActivity;
import com.jw.iworker.module.flow.returnMoney.view.SetTargetActivity;
import com.jw.iworker.module.flow.ui.FlowTypeListActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.ppc.ui.activity.CustomerRelationManageActivity;
import com.jw.iworker.module.ppc.ui.activity.PPCBussinessActivity;
import com.jw.iworker.module.publicModule.ui.EditInformationActivity;
import com.jw.iworker.module.publicModule.ui.EditMoneyNumberActivity;
import com.jw.iworker.stubserver.StubServer;
import com.jw.iworker.widget.ContentRelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 38 (return-money records) and 39 (return-money report and targets). */
@RunWith(RobolectricTestRunner.class)
public class ReturnMoneyJobTest extends JobTestSupport {

    /**
     * Signs in as the first account, then fetches the company configuration the way Home does. The
     * form's must-input rules, such as the required note, are read from that stored configuration.
     */
    private void signInWithConfig() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        // the company configuration (the return-money must-input settings) as Home loads it
        NetworkLayerApi.checkConfigVersion(response -> { }, error -> { });
        // Both callbacks are empty, so the only sign that the fetch has finished is the MyBaseAll
        // rows appearing in the database.
        waitUntil(() -> !DbHandler.findAll(MyBaseAll.class).isEmpty());
    }

    /** from the approval types: the return-money bill form, with the amount keyed in */
    private ToolsCreateActualReturnedActivity recordReturnMoney(String... amountKeys) throws Exception {
        // The configuration has to be stored before the form opens, or the form has no must-input
        // settings to enforce.
        signInWithConfig();
        FlowTypeListActivity types = open(FlowTypeListActivity.class);
        waitUntil(() -> shown(types).contains("实际回款"));
        clickText(types, "实际回款");
        ToolsCreateActualReturnedActivity create = follow(types, ToolsCreateActualReturnedActivity.class);
        waitUntil(() -> shown(create).contains("回款金额"));
        clickText(create, "回款金额");
        // The number pad opened by tapping 回款金额 is taken as the newest window in the global list.
        // No other window may open between the click and this lookup.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View keyboard = windows.get(windows.size() - 1);
        // Keys are pressed one digit at a time: "5","0","0","0" becomes 5000, which the first test
        // reads back from the recorded header.
        for (String key : amountKeys) {
            view(keyboard, key).performClick();
        }
        // 完成 commits the keyed digits to the form. The idle lets the posted view updates run
        // before the form is handed back.
        view(keyboard, "完成").performClick();
        idle();
        return create;
    }

    /**
     * Saving without a note is refused on the phone, with a toast and no request. With the note
     * filled in, the bill is sent with amount 5000 and then appears in this week's list and in its
     * read-only detail.
     */
    @Test
    public void aReturnMoneyBillNeedsTheConfiguredNoteAndIsStored() throws Exception {
        ToolsCreateActualReturnedActivity create = recordReturnMoney("5", "0", "0", "0");
        // right_text_tv is the title bar's submit action on every screen these tests use.
        create.findViewById(R.id.right_text_tv).performClick();
        idle();
        assertEquals("备注为必填项", ShadowToast.getTextOfLatestToast());
        // Nothing was recorded, so the refusal happens before any request is sent.
        assertTrue(StubServer.records("erp/bill_actual_returned_money").isEmpty());

        field(create.getWindow().getDecorView(), "备注").setText("十二月货款");
        create.findViewById(R.id.right_text_tv).performClick();
        // The form closes only once the save has gone through, so this wait also waits for the
        // request.
        waitUntil(create::isFinishing);
        JSONObject header = StubServer.records("erp/bill_actual_returned_money").get(0).getJSONObject("header");
        assertEquals(5000, header.getDoubleValue("amount"), 0.001);
        assertEquals("十二月货款", header.getString("note"));

        // These extras ask the list for a single directory limited to the current week, so a bill
        // made just now is listed.
        ReturnMoneyListActivity records = open(ReturnMoneyListActivity.class, new Intent(IworkerApplication.getContext(), ReturnMoneyListActivity.class)
                .putExtra("SINGLE_DIRECTORY_REQUEST", true).putExtra("SINGLE_DIRECTORY_type", CustomerRelationManageActivity.DirectoryDate.WEEK_DIRECTORY));
        waitUntil(() -> shown(records).contains("十二月货款") && shown(records).contains("5000.00"));
        // the record opens its detail, with the fields it holds
        clickText(records, "十二月货款");
        ToolsAllTemplateDetailActivity detail = follow(records, ToolsAllTemplateDetailActivity.class);
        waitForText(detail, "十二月货款");
        // The detail's text puts each label and value on their own lines. This checks that 5000.00
        // sits between 回款金额 and 回款日期.
        assertTrue(shown(detail), shown(detail).contains("回款金额\n5000.00\n回款日期"));
        // a detail to read, not a form to type into
        assertTrue(find(detail.getWindow().getDecorView(), EditText.class) == null);
    }

    /**
     * Records 25000 against a sales contract and sets 张三's target by keying 1 and 0. The report
     * then shows a 10.00万 target and 25%, that is 2.50万 received out of 10.00万.
     */
    @Test
    public void aMonthlyTargetIsSetAndTheReportComparesItWithTheMoneyReceived() throws Exception {
        // 2,5,0,0,0 gives 25000, which the report shows as 2.50万 (万 is ten thousand).
        ToolsCreateActualReturnedActivity create = recordReturnMoney("2", "5", "0", "0", "0");
        field(create.getWindow().getDecorView(), "备注").setText("预付款");
        // the bill the money comes in against: picked from the form's source-bill list
        clickText(create, "来源单据");
        FormOrderTypeActivity billTypes = follow(create, FormOrderTypeActivity.class);
        waitUntil(() -> shown(billTypes).contains("销售合同"));
        clickText(billTypes, "销售合同");
        FormOrderListActivity bills = follow(billTypes, FormOrderListActivity.class);
        waitUntil(() -> shown(bills).contains("HT20240504001"));
        // Climbs from the bill-number label through its parents until the view holds the row's
        // checkbox.
        View row = view(bills.getWindow().getDecorView(), "单据编号：HT20240504001");
        while (find(row, CheckBox.class) == null) {
            row = (View) row.getParent();
        }
        find(row, CheckBox.class).performClick();
        // Confirms the ticked bill, which returns it to the form as the source bill.
        bills.findViewById(R.id.right_text_tv).performClick();
        idle();
        assertTrue(shown(create).contains("HT20240504001"));
        create.findViewById(R.id.right_text_tv).performClick();
        waitUntil(create::isFinishing);
        JSONObject header = StubServer.records("erp/bill_actual_returned_money").get(0).getJSONObject("header");
        // The number, id and object key all come from the contract the stub server lists.
        assertEquals("HT20240504001", header.getString("source_bill_no"));
        assertEquals("77601", header.getString("source_bill_id"));
        assertEquals("bill_contract", header.getString("source_object_key"));

        ReturnMoneyReportActivity report = open(ReturnMoneyReportActivity.class);
        waitUntil(() -> shown(report).contains("2.50万"));
        clickText(report, "设置目标");
        SetTargetActivity targets = follow(report, SetTargetActivity.class);
        RecyclerView rows = targets.findViewById(R.id.recyclerview);
        // The tap needs a laid-out row, so the test waits until the first adapter position has a
        // bound view holder, not just until the name appears as text.
        waitUntil(() -> shown(targets).contains("张三") && rows.findViewHolderForAdapterPosition(0) != null);
        // a finger on his name opens his amount
        tap(view(targets.getWindow().getDecorView(), "张三"));
        EditMoneyNumberActivity money = follow(targets, EditMoneyNumberActivity.class);
        money.findViewById(R.id.formation_money_tv).performClick();
        idle();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View keyboard = windows.get(windows.size() - 1);
        view(keyboard, "1").performClick();
        view(keyboard, "0").performClick();
        view(keyboard, "完成").performClick();
        money.findViewById(R.id.right_text_tv).performClick();
        // Robolectric does not pass results between activities by itself. The amount screen's
        // result is handed to the targets screen against the request it started.
        shadowOf(targets).receiveResult(shadowOf(targets).getNextStartedActivityForResult().intent,
                shadowOf(money).getResultCode(), shadowOf(money).getResultIntent());
        targets.findViewById(R.id.right_text_tv).performClick();
        waitUntil(targets::isFinishing);

        ReturnMoneyReportActivity again = open(ReturnMoneyReportActivity.class);
        // 25% is 2.50万 received over the 10.00万 target just saved.
        waitUntil(() -> shown(again).contains("10.00万") && shown(again).contains("25%"));
        // 张三's own page, from his department's: his rate and the collection he recorded
        clickText(again, "总经办");
        ReturnMoneyReportActivity office = follow(again, ReturnMoneyReportActivity.class);
        clickText(office, "张三");
        ReturnMoneyReportActivity his = follow(office, ReturnMoneyReportActivity.class);
        // The member's own page shows the same rate and his 2.50万 collection.
        waitUntil(() -> shown(his).contains("25%") && shown(his).contains("回款金额\n2.50万"));
        // the collection on his page opens its bill
        clickText(his, "回款金额");
        ToolsAllTemplateDetailActivity bill = follow(his, ToolsAllTemplateDetailActivity.class);
        waitForText(bill, "预付款");
    }

    /**
     * The stub server is stopped after sign-in, so the report request for member 101 (org type 0)
     * fails. The screen must say so in a toast.
     */
    @Test
    public void aMembersReportThatCannotReachTheServerSaysSo() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        StubServer.stop();
        open(ReturnMoneyReportActivity.class, new Intent(IworkerApplication.getContext(), ReturnMoneyReportActivity.class)
                .putExtra(ReturnMoneyReportActivity.REPORT_TITLE, "张三").putExtra(ReturnMoneyReportActivity.REPORT_ORG_ID, 101L)
                .putExtra(ReturnMoneyReportActivity.ORG_TYPE, 0));
        waitUntil(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Picks a business from the 关联业务 popup and a note, then checks the recorded flow request. It
     * must carry the note, the business id and the amount the form displayed.
     */
    @Test
    public void aBusinessPickedOnTheReturnMoneyFormIsSentWithItAndTheAmountItFillsIn() throws Exception {
        signInWithConfig();
        NewReturnMoneyActivity form = open(NewReturnMoneyActivity.class);
        clickText(form, "关联业务");
        clickText(latestPopup(), "商机");
        // The intent is only peeked, so follow can still open it, and receiveResult later needs
        // this same request to deliver the business screen's result.
        Intent choosing = shadowOf(form).peekNextStartedActivity();
        PPCBussinessActivity businesses = follow(form, PPCBussinessActivity.class);
        waitForText(businesses, "华为年度办公设备采购");
        clickText(businesses, "华为年度办公设备采购");
        waitUntil(businesses::isFinishing);
        shadowOf(form).receiveResult(choosing, shadowOf(businesses).getResultCode(), shadowOf(businesses).getResultIntent());
        idle();
        assertTrue(shown(form), shown(form).contains("【商机】华为年度办公设备采购"));
        // The amount is read as the form shows it after the business is picked, so the sent amount
        // can be compared with it.
        String amount = ((ContentRelativeLayout) form.findViewById(R.id.retrun_money_count)).getText();

        clickText(form, "备注");
        Intent noting = shadowOf(form).peekNextStartedActivity();
        EditInformationActivity note = follow(form, EditInformationActivity.class);
        ((EditText) note.findViewById(R.id.formation_content_et)).setText("商机首款");
        note.findViewById(R.id.right_text_tv).performClick();
        // The note screen's result is delivered by hand, the same way as the business result.
        shadowOf(form).receiveResult(noting, shadowOf(note).getResultCode(), shadowOf(note).getResultIntent());
        form.findViewById(R.id.right_text_tv).performClick();
        waitUntil(form::isFinishing);
        JSONObject sent = StubServer.records("flow").get(0);
        assertEquals("商机首款", sent.getString("note"));
        // biz_value carries the id of the business picked on the list, as served by the stub
        // server.
        assertEquals(77401L, sent.getLongValue("biz_value"));
        assertEquals(Double.parseDouble(amount), sent.getDoubleValue("amount"), 0.001);
    }
}
