/*
 * Walks business opportunities through the app grid. It creates one for a customer, with the name,
 * manager and customer chosen through sub-screens, then opens its detail and adds a message, a
 * task, an expense claim and a fee application, which are then counted and listed on the detail. A
 * screen started for a result is handled in one of two ways: it is followed and its result handed
 * back with returnTo, or it is skipped and a result built in the test is given straight to
 * receiveResult under the keys the pickers use. After each send, the test waits for the form to
 * finish and reads the last record StubServer holds under "business". Two more tests check form
 * rules: a missing customer blocks sending, and a phase is not sent as the source when the company
 * lists no sources.
 */
package com.jw.iworker.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.BaseAllHelper;
import com.jw.iworker.module.flow.ui.CreateExpenseActivity;
import com.jw.iworker.module.flow.ui.CreateExpenseApplyActivity;
import com.jw.iworker.module.flow.ui.ExpenseBaseActivity;
import com.jw.iworker.module.ppc.ui.activity.CostListActivity;
import com.jw.iworker.module.ppc.ui.activity.BussinessDetailActivity;
import com.jw.iworker.module.ppc.ui.activity.CreateBusinessActivity;
import com.jw.iworker.module.ppc.ui.activity.DynamicListActivity;
import com.jw.iworker.module.ppc.ui.activity.PPCBussinessActivity;
import com.jw.iworker.module.ppc.ui.activity.PPCCustomerActivity;
import com.jw.iworker.module.publicModule.ui.EditInformationActivity;
import com.jw.iworker.module.task.ui.CreateTaskActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 52, business opportunities: the app grid's "business" list, a new one for a customer, its detail and 动态. */
@RunWith(RobolectricTestRunner.class)
public class BusinessJobTest extends OfficeTestSupport {

    /** runs a screen the form started for a result and hands the result back to the form */
    private static void returnTo(Activity form, Intent started, Activity screen) {
        // Hands the screen's own result code and data to the form as if the system returned them.
        // idle lets the form update its rows before the next step runs.
        shadowOf(form).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** on the default phone */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void aBusinessMadeForACustomerIsStoredAndListed() throws Exception {
        launchAs("13800000001");
        // The list is opened through the app grid entry for "business", as a user would open it.
        PPCBussinessActivity list = open(PPCBussinessActivity.class, appIntent("business"));
        waitForText(list, "华为年度办公设备采购");

        list.findViewById(R.id.right_iv).performClick();
        CreateBusinessActivity form = follow(list, CreateBusinessActivity.class);
        form.findViewById(R.id.businessName_crl).performClick();
        // peek keeps the intent in the queue, so follow can open the name screen from it and
        // returnTo can pass the same intent back.
        Intent naming = shadowOf(form).peekNextStartedActivity();
        EditInformationActivity name = follow(form, EditInformationActivity.class);
        ((EditText) name.findViewById(R.id.formation_content_et)).setText("小米门店收银系统");
        name.findViewById(R.id.right_text_tv).performClick();
        returnTo(form, naming, name);

        form.findViewById(R.id.businessManager_crl).performClick();
        // get consumes the picker intent. The picker screen is never opened; its answer is built
        // right here.
        Intent picker = shadowOf(form).getNextStartedActivity();
        // The picker answers with a list of ids under one key and an id-to-name map under another.
        // The manager that is shown and stored is the name mapped to id 102.
        List<Long> ids = new ArrayList<>();
        ids.add(102L);
        HashMap<Long, String> names = new HashMap<>();
        names.put(102L, "李四");
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("extra.param.obj.key", (Serializable) ids).putExtra("extra.param.obj1.key", names));

        form.findViewById(R.id.linkCustomer_crl).performClick();
        Intent choosing = shadowOf(form).peekNextStartedActivity();
        PPCCustomerActivity customers = follow(form, PPCCustomerActivity.class);
        waitForText(customers, "小米科技有限责任公司");
        clickText(customers, "小米科技有限责任公司");
        returnTo(form, choosing, customers);
        // The form must show the picked customer's name before it is sent.
        assertTrue(shown(form).contains("小米科技有限责任公司"));

        form.findViewById(R.id.right_text_tv).performClick();
        waitUntil(form::isFinishing);
        // Records are appended and the seeded data already holds one, so the new opportunity is
        // the last record.
        JSONObject stored = StubServer.records("business").get(StubServer.records("business").size() - 1);
        assertEquals("小米门店收银系统", stored.getString("business_name"));
        // Customer id 77302 comes from the row tapped in the customer list.
        assertEquals(77302L, stored.getJSONObject("customer").getLongValue("id"));
        assertEquals("李四", stored.getJSONObject("manager").getString("name"));

        // A new list is opened so that the new opportunity is loaded from the server, not taken
        // from the list already on screen.
        PPCBussinessActivity again = open(PPCBussinessActivity.class, appIntent("business"));
        waitForText(again, "小米门店收银系统");
        clickText(again, "小米门店收银系统");
        BussinessDetailActivity detail = follow(again, BussinessDetailActivity.class);
        waitForText(detail, "小米科技有限责任公司");
        assertTrue(shown(detail).contains("跟踪"));

        // a message and a task from its 动态's "+" are about it: counted and listed there, the message named by it
        clickText(detail, "动态");
        DynamicListActivity dynamics = follow(detail, DynamicListActivity.class);
        writeFromDynamics(dynamics, "小米门店收银系统", "小米门店收银系统报价已发");
        dynamics.findViewById(R.id.right_iv).performClick();
        // The "+" shows a popup menu. latestPopup finds that menu so its task entry can be tapped.
        clickText(latestPopup(), "任务");
        CreateTaskActivity task = follow(dynamics, CreateTaskActivity.class);
        find(task.findViewById(R.id.header_content_layout), EditText.class).setText("准备小米收银系统演示");
        task.findViewById(R.id.task_todo_user_layout).performClick();
        // The same picker answer is reused to name the task's assignee.
        shadowOf(task).receiveResult(shadowOf(task).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("extra.param.obj.key", (Serializable) ids).putExtra("extra.param.obj1.key", names));
        idle();
        task.findViewById(R.id.right_text_tv).performClick();
        waitUntil(task::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // Tapping the earlier list again opens a new detail that reloads its counts. The 动态 count
        // becomes 2: the message plus the task.
        clickText(again, "小米门店收银系统");
        BussinessDetailActivity reopened = follow(again, BussinessDetailActivity.class);
        // A counter's label and its number form one text joined by a newline, so the count is
        // matched as part of that text.
        waitForText(reopened, "动态\n2");
        clickText(reopened, "动态");
        DynamicListActivity listed = follow(reopened, DynamicListActivity.class);
        waitForText(listed, "准备小米收银系统演示");
        assertTrue(shown(listed).contains("小米门店收银系统报价已发"));
        // The message is listed with its author followed by the opportunity's name in brackets.
        assertTrue(shown(listed).contains("张三【小米门店收银系统】"));
    }

    /** writes a claim or a fee application from the 费用 list's "+" with one cost line of 80 and sends it */
    private static void sendCost(CostListActivity costs, String kind, Class<? extends ExpenseBaseActivity> screen, String text) throws Exception {
        costs.findViewById(R.id.right_iv).performClick();
        clickText(latestPopup(), kind);
        ExpenseBaseActivity form = follow(costs, screen);
        // Waits until the form has filled in the linked opportunity's manager and name before
        // typing.
        waitForText(form, "王五");
        assertTrue(shown(form).contains("华为年度办公设备采购"));
        find(form.findViewById(R.id.atEditText), EditText.class).setText(text);
        View page = form.getWindow().getDecorView();
        // Cost cells are found by tag. cost_1_0 opens a keypad where 8, 0 and 完成 enter 80;
        // cost_1_3 opens a dialog that is closed with 确定.
        page.findViewWithTag("cost_1_0").performClick();
        tapInLatestWindow("8", "0", "完成");
        page.findViewWithTag("cost_1_3").performClick();
        tapInLatestWindow("确定");
        form.findViewById(R.id.right_text_tv).performClick();
        // Sending finishes the form. Waiting for that keeps the second send from starting while
        // the first form is still open.
        waitUntil(form::isFinishing);
    }

    /** on the default phone: a claim and a fee application from its 费用's "+" are its costs, counted and listed */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void aClaimAndAFeeApplicationFromItsCostsAreCountedAndListedThere() throws Exception {
        launchAs("13800000001");
        PPCBussinessActivity list = open(PPCBussinessActivity.class, appIntent("business"));
        clickText(list, "华为年度办公设备采购");
        BussinessDetailActivity detail = follow(list, BussinessDetailActivity.class);
        // its forms are about the opportunity the screen has loaded
        waitForText(detail, "商机负责人");
        // The count starts at zero, so the later count of 2 is exactly the two sends.
        waitForText(detail, "费用\n0");
        clickText(detail, "费用");
        CostListActivity costs = follow(detail, CostListActivity.class);
        sendCost(costs, "报销", CreateExpenseActivity.class, "华为投标差旅费");
        sendCost(costs, "费用申请", CreateExpenseApplyActivity.class, "华为方案演示场地费");
        // Tapping the list again opens a new detail that reloads the cost count.
        clickText(list, "华为年度办公设备采购");
        BussinessDetailActivity reopened = follow(list, BussinessDetailActivity.class);
        waitForText(reopened, "费用\n2");
        clickText(reopened, "费用");
        CostListActivity listed = follow(reopened, CostListActivity.class);
        waitForText(listed, "华为投标差旅费");
        assertTrue(shown(listed).contains("华为方案演示场地费"));
    }

    /** on a phone: the chosen manager shows on the form, and its 确定 in the title bar */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void withoutACustomerTheFormAsksForOne() throws Exception {
        signInAs("13800000001");
        // The form is opened without customer extras, so its customer row stays empty.
        CreateBusinessActivity form = open(CreateBusinessActivity.class);
        form.findViewById(R.id.businessName_crl).performClick();
        Intent naming = shadowOf(form).getNextStartedActivity();
        // The name screen's answer is a plain string under the same key the pickers use for ids.
        shadowOf(form).receiveResult(naming, Activity.RESULT_OK, new Intent().putExtra("extra.param.obj.key", "小米门店收银系统"));
        form.findViewById(R.id.businessManager_crl).performClick();
        List<Long> ids = new ArrayList<>();
        ids.add(101L);
        HashMap<Long, String> names = new HashMap<>();
        names.put(101L, "张三");
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("extra.param.obj.key", (Serializable) ids).putExtra("extra.param.obj1.key", names));
        idle();
        // Both the manager's name and the title bar's confirm button must be visible on the small
        // screen set by the qualifiers.
        assertShownInWindow(view(form.findViewById(R.id.businessManager_crl), "张三"));
        assertShownInWindow(form.findViewById(R.id.right_text_tv));
        form.findViewById(R.id.right_text_tv).performClick();
        idle();
        // The toast asks for the customer. The records still hold only the one seeded business, so
        // nothing was sent.
        assertEquals(form.getString(R.string.is_plz_input_link_man), ShadowToast.getTextOfLatestToast());
        assertEquals(1, StubServer.records("business").size());
    }

    /** a company that lists phases but no sources: the form's default phase is not sent as the source */
    @Test
    public void withoutSourcesAPhaseIsNotSentAsTheSource() throws Exception {
        signInAs("13800000001");
        // Stores a dictionary holding one phase and no source list. The form is expected to show
        // that phase, as asserted below.
        DbHandler.add(BaseAllHelper.baseAllWithDictionary(JSON.parseObject(
                "{\"version\": \"1\", \"business_phase\": [{\"id\": 1, \"name\": \"初步接洽\", \"default_value\": \"10\"}]}")));
        // The extras pass in the customer's id and name, so no customer pick is needed.
        CreateBusinessActivity form = open(CreateBusinessActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateBusinessActivity.class)
                .putExtra("apptype_postid", 77302L).putExtra("apptype_name", "小米科技有限责任公司"));
        form.findViewById(R.id.businessName_crl).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("extra.param.obj.key", "小米门店收银系统"));
        form.findViewById(R.id.businessManager_crl).performClick();
        List<Long> ids = new ArrayList<>();
        ids.add(101L);
        HashMap<Long, String> names = new HashMap<>();
        names.put(101L, "张三");
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("extra.param.obj.key", (Serializable) ids).putExtra("extra.param.obj1.key", names));
        idle();
        assertTrue(shown(form).contains("初步接洽"));

        form.findViewById(R.id.right_text_tv).performClick();
        waitUntil(form::isFinishing);
        JSONObject stored = StubServer.records("business").get(StubServer.records("business").size() - 1);
        assertEquals("小米门店收银系统", stored.getString("business_name"));
        assertEquals("初步接洽", stored.getJSONObject("phase").getString("name"));
        // There is no business_source key at all: neither the default phase nor anything else is
        // sent as the source.
        assertNull(stored.get("business_source"));
    }
}
