/*
 * Covers the approval (flow) screens: leave requests, a custom 物品领用 approval with a draft, expense
 * claims, and what an approver does with a request, all checked against the records the stub
 * server keeps under "flow". Helpers build each path: signInWithConfig signs in and loads the
 * company configuration into the local database, askForLeave and sendCustomApproval fill and send
 * a form, and approverOpens and customApproval open a detail with the extras the approval list
 * passes. Tests switch users by signing in again under another account, so each story runs in
 * order: send, sign in as the approver, open the detail, act, and check the stored record.
 */
package com.jw.iworker.work;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.JobTestSupport;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.flow.ui.CreateCustomFlowActivity;
import com.jw.iworker.module.flow.ui.CreateExpenseActivity;
import com.jw.iworker.module.flow.ui.FlowActivity;
import com.jw.iworker.module.flow.ui.FlowDetailsActivity;
import com.jw.iworker.module.flow.ui.FlowTypeListActivity;
import com.jw.iworker.module.flow.ui.NewLeaveActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.ppc.bean.CustomerPassModel;
import com.jw.iworker.module.publicModule.statusAction.ActionIds;
import com.jw.iworker.module.publicModule.ui.EditInformationActivity;
import com.jw.iworker.module.workplan.ui.DraftListActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 33 (approval list), 34 (pick an approval type), 35 (leave request), 36 (expense claim) and 37 (approval detail and audit). */
@RunWith(RobolectricTestRunner.class)
public class FlowJobTest extends JobTestSupport {

    private void signInWithConfig(String account) throws Exception {
        signIn(open(LoginActivity.class), account);
        // the company configuration (leave types ...) as Home loads it after sign-in
        NetworkLayerApi.checkConfigVersion(response -> { }, error -> { });
        waitUntil(() -> !DbHandler.findAll(MyBaseAll.class).isEmpty());
    }

    private static FlowActivity approvals() {
        // Type.ALL lists every approval; the approver test further down uses UN_FINISH to list
        // only those still waiting.
        return open(FlowActivity.class, new Intent(IworkerApplication.getContext(), FlowActivity.class)
                .putExtra(FlowActivity.POST_TYPE_KEY, FlowActivity.Type.ALL));
    }

    /** from the approval list's "+": the leave form, with reason and days typed in, sent */
    private NewLeaveActivity askForLeave(String reason, String days) throws Exception {
        signInWithConfig("13800000001");
        FlowActivity list = approvals();
        list.findViewById(R.id.right_iv).performClick();
        FlowTypeListActivity types = follow(list, FlowTypeListActivity.class);
        waitUntil(() -> shown(types).contains("请假"));
        // Checks that the 请假 row lies inside the visible window before it is tapped.
        assertShownInWindow(view(types.getWindow().getDecorView(), "请假"));
        clickText(types, "请假");
        NewLeaveActivity leave = follow(types, NewLeaveActivity.class);
        // The form is ready once it shows the configured approver 李四.
        waitUntil(() -> shown(leave).contains("李四"));
        find(leave.findViewById(R.id.at_edit), EditText.class).setText(reason);
        // Passing null days skips the day picker, which leaves the leave without days for the
        // refusal test.
        if (days != null) {
            leave.findViewById(R.id.leave_days_layout).performClick();
            // The day digits and 完成 are tapped on the newest window, where the day picker opens.
            tapInLatestWindow(days, "完成");
        }
        leave.findViewById(R.id.right_text_tv).performClick();
        // Returns right after pressing send; callers either wait for the form to finish or read
        // the refusal toast.
        return leave;
    }

    @Test
    public void aLeaveRequestIsSentToTheConfiguredApprover() throws Exception {
        NewLeaveActivity leave = askForLeave("家中有事", "2");
        waitUntil(leave::isFinishing);
        assertEquals("新建请假成功", ShadowToast.getTextOfLatestToast());
        JSONObject flow = StubServer.records("flow").get(0);
        // apptype 7 marks a leave; the custom approval is sent as 11 and the expense claim as 3.
        assertEquals(7, flow.getIntValue("apptype"));
        assertEquals("家中有事", flow.getString("text"));
        assertEquals(2, flow.getIntValue("leave_days"));
        // The first audit entry names user 102, the approver the configuration assigns to leaves.
        assertEquals(102, flow.getJSONArray("audit_entrys").getJSONObject(0).getJSONObject("user").getLongValue("id"));
    }

    /** from the approval types: the custom "物品领用" form, with its item (if given) and 王五 as approver, sent */
    private CreateCustomFlowActivity sendCustomApproval(String item) throws Exception {
        signInWithConfig("13800000001");
        CreateCustomFlowActivity create = openCustomApproval();
        // A null item leaves the required 物品名称 empty, for the refusal test.
        if (item != null) {
            typeItem(create, item);
        }
        sendWithApprover(create);
        return create;
    }

    /** the custom "物品领用" form, opened from the approval types, with its title typed */
    private static CreateCustomFlowActivity openCustomApproval() throws Exception {
        FlowTypeListActivity types = open(FlowTypeListActivity.class);
        waitUntil(() -> shown(types).contains("物品领用"));
        clickText(types, "物品领用");
        CreateCustomFlowActivity create = follow(types, CreateCustomFlowActivity.class);
        waitUntil(() -> shown(create).contains("物品名称"));
        find(create.findViewById(R.id.header_content_layout), EditText.class).setText("申领办公用品");
        return create;
    }

    /** 王五 picked as the form's approver, and the form sent */
    private static void sendWithApprover(CreateCustomFlowActivity create) throws Exception {
        clickText(create, "第1级审批人");
        Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
        // The approver picker is limited to users 102 and 103.
        assertEquals("102,103", picker.getStringExtra("user_id_can_view"));
        HashMap<Long, String> names = new HashMap<>();
        names.put(103L, "王五");
        // The picker's result is built by hand: a list of chosen ids under one key, and an
        // id-to-name map under the other.
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra("extra.param.obj.key", new ArrayList<>(Arrays.asList(103L))).putExtra("extra.param.obj1.key", names));
        create.findViewById(R.id.right_text_tv).performClick();
    }

    /** the form's 物品名称, typed on its input screen */
    private static void typeItem(CreateCustomFlowActivity create, String item) throws Exception {
        clickText(create, "物品名称");
        EditInformationActivity input = follow(create, EditInformationActivity.class);
        ((EditText) input.findViewById(R.id.formation_content_et)).setText(item);
        input.findViewById(R.id.right_text_tv).performClick();
        // The input screen's result is handed back under the intent the form started for result,
        // so the typed item reaches the form.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent,
                shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
    }

    /** 张三's custom approval, opened as the approval list opens it */
    private static FlowDetailsActivity customApproval(long id) {
        // The postid, apptype and name extras are the ones the approval list passes when it opens
        // a detail.
        return open(FlowDetailsActivity.class, new Intent(IworkerApplication.getContext(), FlowDetailsActivity.class)
                .putExtra("postid", id).putExtra("apptype", 11).putExtra("name", "张三"));
    }

    @Test
    public void aCustomApprovalIsFilledFromItsTemplateAndTheChosenApproverApprovesIt() throws Exception {
        // The method reference calls sendCustomApproval once, right away, and then waits on that
        // form's isFinishing.
        waitUntil(sendCustomApproval("笔记本电脑")::isFinishing);
        JSONObject flow = StubServer.records("flow").get(0);
        assertEquals(11, flow.getIntValue("apptype"));
        assertEquals("物品领用", flow.getString("wf_name"));
        // fields[0] holds 物品名称; fields[1] holds the customer, as the draft test reads it.
        assertEquals("笔记本电脑", flow.getJSONArray("fields").getJSONObject(0).getString("field_value"));
        assertEquals(103, flow.getJSONArray("audit_entrys").getJSONObject(0).getJSONObject("user").getLongValue("id"));

        // the sender edits the item from the request's detail before anyone has acted on it
        FlowDetailsActivity mine = customApproval(flow.getLongValue("id"));
        // The sender is offered EDIT because no approver has acted yet.
        waitUntil(() -> shown(mine).contains("笔记本电脑") && mine.findViewById(R.id.action_layout).findViewById(ActionIds.EDIT) != null);
        mine.findViewById(R.id.action_layout).findViewById(ActionIds.EDIT).performClick();
        CreateCustomFlowActivity edit = open(CreateCustomFlowActivity.class, shadowOf(mine).getNextStartedActivityForResult().intent);
        waitForText(edit, "笔记本电脑");
        typeItem(edit, "台式电脑");
        edit.findViewById(R.id.right_text_tv).performClick();
        waitUntil(edit::isFinishing);
        // The edit rewrote the first stored record instead of adding a new one.
        assertEquals("台式电脑", StubServer.records("flow").get(0).getJSONArray("fields").getJSONObject(0).getString("field_value"));

        signInWithConfig("13800000003");
        FlowDetailsActivity detail = customApproval(flow.getLongValue("id"));
        // AGREE is looked up on the whole detail, not inside action_layout.
        waitUntil(() -> detail.findViewById(ActionIds.AGREE) != null);
        detail.findViewById(ActionIds.AGREE).performClick();
        // state 1 is the passed state, reached after the single approver agrees.
        waitUntil(() -> StubServer.records("flow").get(0).getIntValue("state") == 1);

        // the sender finds it passed and sends another; the first, opened offline, still shows its own item
        signInWithConfig("13800000001");
        waitForText(customApproval(flow.getLongValue("id")), "台式电脑");
        waitUntil(sendCustomApproval("投影仪")::isFinishing);
        // With the stub server stopped, the first request's detail can only show what the app kept
        // locally, which must still be that request's own item.
        StubServer.stop();
        FlowDetailsActivity first = customApproval(flow.getLongValue("id"));
        waitForText(first, "台式电脑");
        assertFalse(shown(first).contains("投影仪"));
    }

    @Test
    public void aCustomApprovalWithItsRequiredFieldEmptyIsNotSent() throws Exception {
        CreateCustomFlowActivity create = sendCustomApproval(null);
        // Idling lets the refusal toast post before it is read.
        idle();
        assertEquals("物品名称为必录项", ShadowToast.getTextOfLatestToast());
        assertTrue(!create.isFinishing());
        assertTrue(StubServer.records("flow").isEmpty());
    }

    @Test
    public void aCustomerPickedOnACustomApprovalIsKeptInItsDraftAndSent() throws Exception {
        signInWithConfig("13800000001");
        CreateCustomFlowActivity create = openCustomApproval();
        clickText(create, "客户");
        CustomerPassModel customer = new CustomerPassModel();
        customer.setId(77303);
        customer.setCustomer_name("星光贸易有限公司");
        // The customer picker's result is a CustomerPassModel under extra.param.obj.key, built
        // here with id 77303.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("extra.param.obj.key", customer));
        // Staging stores the form as a draft and closes it right away, without the server.
        create.findViewById(R.id.right_staging_tv).performClick();
        assertTrue(create.isFinishing());

        // the form opened again offers the draft; taken from the draft list, it shows and sends the customer
        CreateCustomFlowActivity again = openCustomApproval();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Accepting the draft prompt starts the draft list for result.
        Intent toDrafts = shadowOf(again).getNextStartedActivityForResult().intent;
        DraftListActivity drafts = open(DraftListActivity.class, toDrafts);
        // The draft is picked by the title that openCustomApproval typed.
        clickText(drafts, "申领办公用品");
        shadowOf(again).receiveResult(toDrafts, shadowOf(drafts).getResultCode(), shadowOf(drafts).getResultIntent());
        assertTrue(shown(again), shown(again).contains("星光贸易有限公司"));
        typeItem(again, "打印纸");
        sendWithApprover(again);
        waitUntil(again::isFinishing);
        // The customer reaches the server as its id, stored as the string "77303" in fields[1].
        assertEquals("77303", StubServer.records("flow").get(0).getJSONArray("fields").getJSONObject(1).getString("field_value"));
    }

    /** 张三 opens the expense form (报销); 王五 is its approver */
    private CreateExpenseActivity openExpenseForm() throws Exception {
        signInWithConfig("13800000001");
        FlowTypeListActivity types = open(FlowTypeListActivity.class);
        waitUntil(() -> shown(types).contains("报销"));
        clickText(types, "报销");
        CreateExpenseActivity create = follow(types, CreateExpenseActivity.class);
        // The form is ready once its approver 王五 is shown.
        waitUntil(() -> shown(create).contains("王五"));
        return create;
    }

    @Test
    public void anExpenseClaimIsSentWithItsTwoCostLinesAndTheirTotal() throws Exception {
        CreateExpenseActivity create = openExpenseForm();
        find(create.findViewById(R.id.atEditText), EditText.class).setText("出差打车费和住宿费");
        clickText(create, "添加费用明细");
        View page = create.getWindow().getDecorView();
        // Amount keys for the two cost lines: 120 and 80, which add up to the 200.00 total checked
        // below.
        String[][] lines = {{"1", "2", "0"}, {"8", "0"}};
        for (int line = 1; line <= 2; line++) {
            // Cost cells are tagged cost_<line>_<column>; column 0 opens the amount keyboard, and
            // column 3 opens a picker closed with 确定.
            page.findViewWithTag("cost_" + line + "_0").performClick();
            tapInLatestWindow(lines[line - 1]);
            tapInLatestWindow("完成");
            page.findViewWithTag("cost_" + line + "_3").performClick();
            tapInLatestWindow("确定");
        }
        // The total is shown as ¥, two spaces, then the amount with two decimals.
        assertTrue(shown(create), shown(create).contains("费用总额\n¥  200.00"));
        create.findViewById(R.id.right_text_tv).performClick();
        waitUntil(create::isFinishing);
        JSONObject flow = StubServer.records("flow").get(0);
        assertEquals(3, flow.getIntValue("apptype"));
        // Both amount and afr_amount carry the 200 total of the two lines.
        assertEquals(200, flow.getDoubleValue("amount"), 0.001);
        assertEquals(200, flow.getDoubleValue("afr_amount"), 0.001);
        assertEquals(2, flow.getJSONArray("entry").size());
        assertEquals(103, flow.getJSONArray("audit_entrys").getJSONObject(0).getJSONObject("user").getLongValue("id"));
    }

    @Test
    public void aCostAmountClearedOnTheKeyboardIsTakenOutOfTheTotal() throws Exception {
        CreateExpenseActivity create = openExpenseForm();
        clickText(create, "添加费用明细");
        create.getWindow().getDecorView().findViewWithTag("cost_1_0").performClick();
        // The total follows each key as it is pressed, before 完成 is tapped.
        tapInLatestWindow("5");
        assertTrue(shown(create), shown(create).contains("费用总额\n¥  5.00"));
        // 删除 clears the single digit, so the cost line adds 0 to the total.
        tapInLatestWindow("删除", "完成");
        assertTrue(shown(create), shown(create).contains("费用总额\n¥  0.00"));
    }

    @Test
    public void aLeaveWithoutDaysIsNotSent() throws Exception {
        NewLeaveActivity leave = askForLeave("家中有事", null);
        idle();
        assertEquals("请输入请假天数", ShadowToast.getTextOfLatestToast());
        // After the refusal the send button stays enabled, so the leave can be sent again once
        // days are given.
        assertTrue(leave.findViewById(R.id.right_text_tv).isEnabled());
        assertTrue(StubServer.records("flow").isEmpty());
    }

    /** 李四, the configured approver, opens a leave 张三 sent, as the approval list does */
    private FlowDetailsActivity approverOpens(String reason) throws Exception {
        // The leave is sent by 张三 with one day before the approver signs in.
        waitUntil(askForLeave(reason, "1")::isFinishing);
        long id = StubServer.records("flow").get(0).getLongValue("id");
        signInWithConfig("13800000002");
        FlowDetailsActivity detail = open(FlowDetailsActivity.class, new Intent(IworkerApplication.getContext(), FlowDetailsActivity.class)
                .putExtra("postid", id).putExtra("apptype", 7).putExtra("name", "张三"));
        // AGREE appearing shows that the detail loaded with the approver's actions.
        waitUntil(() -> detail.findViewById(ActionIds.AGREE) != null);
        return detail;
    }

    @Test
    public void theApproverFindsTheLeaveAmongApprovalsWaitingForHimAndOpensIt() throws Exception {
        waitUntil(askForLeave("看病", "1")::isFinishing);
        signInWithConfig("13800000002");
        FlowActivity waiting = open(FlowActivity.class, new Intent(IworkerApplication.getContext(), FlowActivity.class)
                .putExtra(FlowActivity.POST_TYPE_KEY, FlowActivity.Type.UN_FINISH));
        waitUntil(() -> shown(waiting).contains("看病"));
        // The waiting list marks the leave as waiting for this approver.
        assertTrue(shown(waiting).contains("待我审批"));
        clickText(waiting, "看病");
        FlowDetailsActivity detail = follow(waiting, FlowDetailsActivity.class);
        waitUntil(() -> shown(detail).contains("看病"));
    }

    @Test
    public void theApproverApprovesTheLeaveAndItIsPassed() throws Exception {
        FlowDetailsActivity detail = approverOpens("体检");
        detail.findViewById(ActionIds.AGREE).performClick();
        waitUntil(() -> StubServer.records("flow").get(0).getIntValue("state") == 1);
        waitUntil(() -> "处理成功".equals(ShadowToast.getTextOfLatestToast()));
        // The approver's own audit entry is also set to state 1.
        assertEquals(1, StubServer.records("flow").get(0).getJSONArray("audit_entrys").getJSONObject(0).getIntValue("state"));
    }

    @Test
    public void theApproverSendsTheLeaveBackWithAReason() throws Exception {
        FlowDetailsActivity detail = approverOpens("调休");
        detail.findViewById(ActionIds.BACK).performClick();
        // BACK opens a MaterialDialog whose input takes the reason.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("日期不对");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Sending back returns current_level to 0, and state stays 0 rather than passing.
        waitUntil(() -> StubServer.records("flow").get(0).getIntValue("current_level") == 0);
        JSONObject flow = StubServer.records("flow").get(0);
        assertEquals(0, flow.getIntValue("state"));
        // After sending back, the approver's AGREE button is gone from the detail.
        waitUntil(() -> detail.findViewById(ActionIds.AGREE) == null);
        // the sender reads the approver's words among the approval's replies
        signInWithConfig("13800000001");
        FlowDetailsActivity mine = open(FlowDetailsActivity.class, new Intent(IworkerApplication.getContext(), FlowDetailsActivity.class)
                .putExtra("postid", flow.getLongValue("id")).putExtra("apptype", 7).putExtra("name", "张三"));
        // Signed in again as the sender, the detail shows the approver's reason among the replies.
        waitForText(mine, "日期不对");
    }
}
