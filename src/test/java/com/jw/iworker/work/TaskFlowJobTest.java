package com.jw.iworker.work;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.JobTestSupport;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.device.thread.ThreadPoolManager;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.businessFlow.TaskFlowBusinessFlowListActivity;
import com.jw.iworker.module.filter.FilterActivity;
import com.jw.iworker.module.filter.list.TaskFlowResultActivity;
import com.jw.iworker.module.location.ui.CreateMyLocationActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.publicModule.statusAction.ActionIds;
import com.jw.iworker.module.publicModule.ui.NewCommentActivity;
import com.jw.iworker.module.publicModule.ui.SelectNewDGOUserActivity;
import com.jw.iworker.module.taskFlow.ui.CopyTaskFlowActivity;
import com.jw.iworker.module.taskFlow.ui.CreateTaskFlowActivity;
import com.jw.iworker.module.taskFlow.ui.EditTaskFlowActivity;
import com.jw.iworker.module.taskFlow.ui.TaskFlowDetailsActivity;
import com.jw.iworker.module.taskFlow.ui.TaskFlowTransferActivity;
import com.jw.iworker.module.taskFlow.ui.TaskFlowTypeListActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 30 (work-flow list), 31 (start a task flow) and 32 (task-flow detail: processing and transfer). */
@RunWith(RobolectricTestRunner.class)
public class TaskFlowJobTest extends JobTestSupport {

    /** the flow list of the signed-in user, once the company configuration (templates) is stored and the list has loaded */
    private TaskFlowBusinessFlowListActivity flowList(String account) throws Exception {
        signIn(open(LoginActivity.class), account);
        // the company configuration (with the task-flow templates) as Home loads it after sign-in
        NetworkLayerApi.checkConfigVersion(response -> { }, error -> { });
        waitUntil(() -> !DbHandler.findAll(MyBaseAll.class).isEmpty());
        TaskFlowBusinessFlowListActivity list = open(TaskFlowBusinessFlowListActivity.class);
        // its spinner stops with the answer (an empty one toasts 没有更多数据了, which must not come over a later screen's toast)
        waitUntil(() -> !list.getPullRecycler().isRefreshing());
        return list;
    }

    /** from the flow list's "+": picks the template and types the reason */
    private CreateTaskFlowActivity fillIn(String template, String reason) throws Exception {
        TaskFlowBusinessFlowListActivity list = flowList("13800000001");
        list.findViewById(R.id.right_iv).performClick();
        TaskFlowTypeListActivity types = follow(list, TaskFlowTypeListActivity.class);
        clickText(types, template);
        CreateTaskFlowActivity create = follow(types, CreateTaskFlowActivity.class);
        // the form is laid out again from the server's template, behind a loading dialog: a user types once it has gone
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        waitUntil(() -> find(create.getWindow().getDecorView(), EditText.class) != null);
        find(create.getWindow().getDecorView(), EditText.class).setText(reason);
        return create;
    }

    /** a seal request with this reason, sent */
    private CreateTaskFlowActivity startSealRequest(String reason) throws Exception {
        CreateTaskFlowActivity create = fillIn("用章申请", reason);
        create.findViewById(R.id.right_text_tv).performClick();
        return create;
    }

    @Test
    public void aFlowStartedFromATemplateCarriesItsFieldsAndFirstStep() throws Exception {
        CreateTaskFlowActivity create = startSealRequest("华联超市合同盖章");
        waitUntil(create::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        JSONObject flow = StubServer.records("taskflow").get(0);
        assertEquals("用章申请", flow.getString("name"));
        assertEquals("华联超市合同盖章", flow.getJSONArray("fields").getJSONObject(0).getString("value"));
        assertEquals(1, flow.getIntValue("current_level"));
        // the template is laid out from the local copy, then again from the server's: its executor still goes out once
        assertEquals(1, flow.getJSONArray("nodes").getJSONObject(0).getJSONArray("assigns").size());
        assertEquals(102, flow.getJSONArray("nodes").getJSONObject(0).getJSONArray("assigns").getJSONObject(0)
                .getJSONObject("assign_user").getLongValue("id"));

        // the list's filter finds the flow by a word of the field its row shows
        TaskFlowBusinessFlowListActivity list = open(TaskFlowBusinessFlowListActivity.class);
        tap(list.findViewById(R.id.right_filter_iv));
        FilterActivity filter = follow(list, FilterActivity.class);
        waitUntil(() -> filter.findViewById(R.id.home_search) != null);
        ((EditText) filter.findViewById(R.id.home_search)).setText("华联");
        filter.findViewById(R.id.filter_submit_btn).performClick();
        waitForText(follow(filter, TaskFlowResultActivity.class), "用章事由 : 华联超市合同盖章");
    }

    /** taps the form's 审批执行人 and, on the picker, each of the names (ticking or unticking it) */
    private static void pickExecutors(Activity form, String... names) throws Exception {
        pickStepExecutors(form, "审批执行人", names);
    }

    /** taps the form's row of a step's executors and, on the picker, each of the names */
    private static void pickStepExecutors(Activity form, String step, String... names) throws Exception {
        clickText(form, step);
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        SelectNewDGOUserActivity picker = open(SelectNewDGOUserActivity.class, request.intent);
        for (String name : names) {
            clickText(picker, name);
        }
        picker.findViewById(R.id.right_text_tv).performClick();
        // on a device the result's extras cross a Parcel, which gives its maps back as HashMaps
        Parcel parcel = Parcel.obtain();
        shadowOf(picker).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent result = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        shadowOf(form).receiveResult(request.intent, shadowOf(picker).getResultCode(), result);
        idle();
    }

    /** taps the detail's "more" action, then the popup's item with this name */
    private static void moreAction(TaskFlowDetailsActivity detail, String name) throws Exception {
        ((ViewGroup) detail.findViewById(R.id.action_layout)).getChildAt(3).performClick(); // "more" (id -1)
        View[] found = new View[1];
        waitUntil(() -> {
            for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
                found[0] = found[0] != null ? found[0] : viewContaining(window, name);
            }
            return found[0] != null;
        });
        View item = found[0];
        View grid = item;
        while (!(grid instanceof AdapterView)) {
            grid = (View) grid.getParent();
        }
        int position = ((AdapterView<?>) grid).getPositionForView(item);
        ((AdapterView<?>) grid).performItemClick(item, position, position);
    }

    /** the first step's executors as stored */
    private static List<Long> executors(JSONObject flow) {
        List<Long> executors = new ArrayList<>();
        for (Object assign : flow.getJSONArray("nodes").getJSONObject(0).getJSONArray("assigns")) {
            executors.add(((JSONObject) assign).getJSONObject("assign_user").getLongValue("id"));
        }
        return executors;
    }

    /** every row of the edit / copy screen has room and is reached on the phone */
    private static void assertEveryRowReached(Activity form) {
        for (int id : new int[]{R.id.task_flow_forward_layout, R.id.task_flow_select_all_day_iv, R.id.task_flow_start_time_layout,
                R.id.task_flow_end_time_layout, R.id.edit_task_flow_file_layout, R.id.task_sms_notification_iv, R.id.task_e_mail_notification_iv}) {
            assertShownInWindow(form.findViewById(id));
        }
        assertShownInWindow(view(form.getWindow().getDecorView(), "审批执行人"));
        // the rows of finishing a step (签到, 拍照, its own 添加附件) are gone
        assertEquals(shown(form), 1, shown(form).split("添加附件|拍照|签到", -1).length - 1);
    }

    @Test
    public void theExecutorsTheSenderPicksForAStepGoOutWithTheFlow() throws Exception {
        CreateTaskFlowActivity create = fillIn("外出申请", "拜访上海客户");
        pickExecutors(create, "李四", "王五");
        waitUntil(() -> shown(create).contains("李四") && shown(create).contains("王五"));
        create.findViewById(R.id.right_text_tv).performClick();
        waitUntil(create::isFinishing);
        assertEquals(Arrays.asList(102L, 103L), executors(StubServer.records("taskflow").get(0)));
    }

    @Test
    public void aRequiredFieldLeftEmptyStopsTheFlow() throws Exception {
        CreateTaskFlowActivity create = startSealRequest("");
        idle();
        assertEquals("用章事由为必录项", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.records("taskflow").isEmpty());
    }

    @Test
    public void theExecutorSeesTheFlowAcceptsAndFinishesIt() throws Exception {
        waitUntil(startSealRequest("年度审计报告盖章")::isFinishing);
        TaskFlowBusinessFlowListActivity list = flowList("13800000002");
        waitUntil(() -> shown(list).contains("用章申请"));
        clickText(list, "用章申请");
        ActivityController<TaskFlowDetailsActivity> opened = Robolectric.buildActivity(TaskFlowDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        TaskFlowDetailsActivity detail = opened.get();
        waitUntil(() -> detail.findViewById(ActionIds.ACCEPT) != null);
        assertTrue(shown(detail).contains("年度审计报告盖章"));
        clickText(detail, "流程");
        assertTrue(shown(detail).contains("0天0小时"));
        assertEquals(shown(detail), 1, shown(detail).split("李四", -1).length - 1);
        detail.findViewById(ActionIds.ACCEPT).performClick();
        waitUntil(() -> detail.findViewById(ActionIds.FINISH) != null);
        // his reply, back on the detail, is listed under the step the flow stands at
        detail.findViewById(ActionIds.REPLY).performClick();
        opened.pause();
        NewCommentActivity reply = open(NewCommentActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        find(reply.findViewById(R.id.status_content_edittext), EditText.class).setText("已核对原件");
        reply.findViewById(R.id.right_text_tv).performClick();
        waitUntil(reply::isFinishing);
        opened.resume();
        ListView replies = detail.findViewById(R.id.list_comment);
        waitUntil(() -> replies.getAdapter() != null && replies.getAdapter().getCount() == 2);
        assertEquals("第1阶段\n", shown(replies.getAdapter().getView(0, null, replies)));
        assertTrue(shown(replies.getAdapter().getView(1, null, replies)).contains("已核对原件"));
        detail.findViewById(ActionIds.FINISH).performClick();
        waitUntil(() -> StubServer.records("taskflow").get(0).getIntValue("state") == 1);
        TaskFlowBusinessFlowListActivity after = open(TaskFlowBusinessFlowListActivity.class);
        waitUntil(() -> shown(after).contains("用章申请"));
    }

    @Test
    public void theExecutorTransfersHisStepToAColleague() throws Exception {
        waitUntil(startSealRequest("董事会决议盖章")::isFinishing);
        TaskFlowBusinessFlowListActivity list = flowList("13800000002");
        waitUntil(() -> shown(list).contains("用章申请"));
        clickText(list, "用章申请");
        TaskFlowDetailsActivity detail = follow(list, TaskFlowDetailsActivity.class);
        waitUntil(() -> detail.findViewById(ActionIds.ACCEPT) != null);
        moreAction(detail, "转发"); // the transfer is in the "more" popup
        TaskFlowTransferActivity transfer = open(TaskFlowTransferActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        transfer.findViewById(R.id.transfer_person).performClick();
        HashMap<Long, String> names = new HashMap<>();
        names.put(103L, "王五");
        shadowOf(transfer).receiveResult(shadowOf(transfer).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("extra.param.obj.key", new ArrayList<>(Arrays.asList(103L))).putExtra("extra.param.obj1.key", names));
        transfer.findViewById(R.id.right_text_tv).performClick();
        waitUntil(transfer::isFinishing);
        // the step now has 王五 as executor too; 李四 stays on it (the screen keeps "myself" ticked by default)
        List<Long> executors = executors(StubServer.records("taskflow").get(0));
        assertTrue(executors.toString(), executors.contains(103L) && executors.contains(102L));
    }

    /** a trip request to 李四, sent by 张三 */
    private void sendTripRequest(String reason) throws Exception {
        CreateTaskFlowActivity create = fillIn("外出申请", reason);
        pickExecutors(create, "李四");
        waitForText(create, "李四");
        create.findViewById(R.id.right_text_tv).performClick();
        waitUntil(create::isFinishing);
    }

    /** opens the flow from the list, once the action with this id (of ActionIds) is shown */
    private static TaskFlowDetailsActivity openFlow(TaskFlowBusinessFlowListActivity list, String name, int action) throws Exception {
        waitUntil(() -> shown(list).contains(name));
        clickText(list, name);
        TaskFlowDetailsActivity detail = follow(list, TaskFlowDetailsActivity.class);
        waitUntil(() -> detail.findViewById(action) != null);
        return detail;
    }

    /** taps the detail's 编辑 and opens the edit screen it starts once the stand-in has answered which edit */
    private static EditTaskFlowActivity edit(TaskFlowDetailsActivity detail) throws Exception {
        detail.findViewById(ActionIds.EDIT).performClick();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null
                && EditTaskFlowActivity.class.getName().equals(next[0].getComponent().getClassName()));
        return open(EditTaskFlowActivity.class, next[0]);
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void theCreatorReopensAndEditsAFlowWhichTheNewExecutorThenProcesses() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            sendTripRequest("拜访杭州客户");
            TaskFlowBusinessFlowListActivity list = open(TaskFlowBusinessFlowListActivity.class);
            openFlow(list, "外出申请", ActionIds.EDIT).finish();
            // opened again, from the flow kept on the phone first
            TaskFlowDetailsActivity detail = openFlow(list, "外出申请", ActionIds.EDIT);
            waitUntil(() -> ThreadPoolManager.getExecutor().getActiveCount() == 0 && ThreadPoolManager.getExecutor().getQueue().isEmpty());
            assertTrue(crashes.toString(), crashes.isEmpty());

            EditTaskFlowActivity edit = edit(detail);
            waitForText(edit, "拜访杭州客户");
            assertEveryRowReached(edit);
            pickExecutors(edit, "王五"); // the picker keeps 李四 ticked: 王五 is added
            waitForText(edit, "王五");
            // the end a year later
            aYearLater(edit.findViewById(R.id.task_flow_end_time_layout));
            edit.findViewById(R.id.right_text_tv).performClick();
            waitUntil(edit::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        TaskFlowBusinessFlowListActivity mine = open(TaskFlowBusinessFlowListActivity.class);
        waitForText(mine, "外出申请");
        JSONObject flow = StubServer.records("taskflow").get(0);
        assertEquals(Arrays.asList(102L, 103L), executors(flow));
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(flow.getLongValue("end_date") * 1000);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + 1, end.get(Calendar.YEAR));

        TaskFlowDetailsActivity detail = openFlow(flowList("13800000003"), "外出申请", ActionIds.ACCEPT);
        assertTrue(shown(detail).contains("拜访杭州客户"));
        detail.findViewById(ActionIds.ACCEPT).performClick();
        waitUntil(() -> "accept".equals(StubServer.records("taskflow").get(0).getJSONArray("nodes").getJSONObject(0)
                .getJSONArray("assigns").getJSONObject(1).getString("status")));
        waitUntil(() -> detail.findViewById(ActionIds.FINISH) != null);
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCreatorCopiesAFlowToOtherExecutors() throws Exception {
        sendTripRequest("拜访南京客户");
        TaskFlowDetailsActivity detail = openFlow(open(TaskFlowBusinessFlowListActivity.class), "外出申请", ActionIds.EDIT);
        moreAction(detail, "复制");
        CopyTaskFlowActivity copy = follow(detail, CopyTaskFlowActivity.class);
        waitForText(copy, "拜访南京客户");
        assertEveryRowReached(copy);
        pickExecutors(copy, "王五");
        waitForText(copy, "王五");
        aYearLater(copy.findViewById(R.id.task_flow_end_time_layout));
        copy.findViewById(R.id.right_text_tv).performClick();
        waitUntil(copy::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        List<JSONObject> flows = StubServer.records("taskflow");
        assertEquals(2, flows.size());
        assertEquals(Arrays.asList(102L, 103L), executors(flows.get(1)));
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(flows.get(1).getLongValue("end_date") * 1000);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + 1, end.get(Calendar.YEAR));
        TaskFlowBusinessFlowListActivity list = open(TaskFlowBusinessFlowListActivity.class);
        waitForText(list, "拜访南京客户");
        RecyclerView rows = find(list.getWindow().getDecorView(), RecyclerView.class);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        // both flows' rows are in the window at once, the list standing at its top
        assertShownInWindow(rows.getChildAt(0));
        assertShownInWindow(rows.getChildAt(1));
        assertEquals(0, rows.computeVerticalScrollOffset());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFlowActedOnOnceHasTheExecutorsOfItsLaterStepEdited() throws Exception {
        CreateTaskFlowActivity create = fillIn("采购申请", "采购打印机");
        pickExecutors(create, "李四");
        pickStepExecutors(create, "付款执行人", "王五");
        waitUntil(() -> shown(create).contains("李四") && shown(create).contains("王五"));
        create.findViewById(R.id.right_text_tv).performClick();
        waitUntil(create::isFinishing);
        TaskFlowDetailsActivity approval = openFlow(flowList("13800000002"), "采购申请", ActionIds.ACCEPT);
        approval.findViewById(ActionIds.ACCEPT).performClick(); // 李四 accepts the first step
        waitUntil(() -> approval.findViewById(ActionIds.FINISH) != null);

        EditTaskFlowActivity edit = edit(openFlow(flowList("13800000001"), "采购申请", ActionIds.EDIT));
        // only the step not reached is offered: none of the rows of the whole flow or of finishing a step
        waitForText(edit, "付款执行人");
        assertShownInWindow(view(edit.getWindow().getDecorView(), "付款执行人"));
        assertEquals(shown(edit), 1, shown(edit).split("执行人|抄送|全天|时间|添加附件|通知|签到|拍照", -1).length - 1);
        pickStepExecutors(edit, "付款执行人", "赵六"); // the picker keeps 王五 ticked: 赵六 is added
        waitForText(edit, "赵六");
        edit.findViewById(R.id.right_text_tv).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        waitForText(openFlow(open(TaskFlowBusinessFlowListActivity.class), "采购申请", ActionIds.EDIT), "采购打印机");

        TaskFlowDetailsActivity step = openFlow(flowList("13800000002"), "采购申请", ActionIds.FINISH);
        step.findViewById(ActionIds.FINISH).performClick(); // 李四 finishes his step: the flow goes on to 赵六's
        waitUntil(() -> step.findViewById(ActionIds.FINISH) == null);
        // no step is left to edit: the creator's actions (once his own, 催办, are shown) no longer hold 编辑
        assertNull(openFlow(flowList("13800000001"), "采购申请", ActionIds.URGE).findViewById(ActionIds.EDIT));
        TaskFlowDetailsActivity payment = openFlow(flowList("13800000004"), "采购申请", ActionIds.ACCEPT);
        assertTrue(shown(payment).contains("采购打印机"));
        payment.findViewById(ActionIds.ACCEPT).performClick();
        waitUntil(() -> payment.findViewById(ActionIds.FINISH) != null);
    }

    /** 设备维修's 维修 step needs a sign-in and a photo, and its executor picks who checks it (验收, assign_type 1) */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theExecutorFinishesHisStepWithTheSignInPhotoAndNextExecutorItNeeds() throws Exception {
        CreateTaskFlowActivity create = fillIn("设备维修", "三楼打印机卡纸");
        create.findViewById(R.id.right_text_tv).performClick();
        waitUntil(create::isFinishing);
        TaskFlowDetailsActivity detail = openFlow(flowList("13800000002"), "设备维修", ActionIds.ACCEPT);
        detail.findViewById(ActionIds.ACCEPT).performClick();
        waitUntil(() -> detail.findViewById(ActionIds.FINISH) != null);
        detail.findViewById(ActionIds.FINISH).performClick(); // 完成当前阶段: 维修 needs a sign-in, a photo and who checks it next
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> (started[0] = shadowOf(detail).getNextStartedActivityForResult()) != null
                && EditTaskFlowActivity.class.getName().equals(started[0].intent.getComponent().getClassName()));
        EditTaskFlowActivity finish = open(EditTaskFlowActivity.class, started[0].intent);
        waitForText(finish, "验收执行人");
        assertTrue(shown(finish), shown(finish).contains("签到") && shown(finish).contains("拍照") && !shown(finish).contains("上传附件"));
        ((EditText) row(finish.getWindow().getDecorView(), "维修结果", R.id.task_flow_edit_value_et)
                .findViewById(R.id.task_flow_edit_value_et)).setText("更换硒鼓");

        standAt(39.9850, 116.3076, "中关村大街1号");
        finish.findViewById(R.id.add_attend_layout).performClick();
        ShadowActivity.IntentForResult toMap = shadowOf(finish).getNextStartedActivityForResult();
        CreateMyLocationActivity map = open(CreateMyLocationActivity.class, toMap.intent);
        waitForText(map, "中关村大街1号");
        map.findViewById(R.id.right_text_tv).performClick();
        shadowOf(finish).receiveResult(toMap.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        waitForText(finish, "中关村大街1号");

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        clickText(finish, "拍照");
        takePhoto(finish);
        GridView photos = find(finish.findViewById(R.id.add_take_phone_layout), GridView.class);
        waitUntil(() -> photos.getChildCount() == 1);
        pickStepExecutors(finish, "验收执行人", "王五");
        waitForText(finish, "王五");
        finish.findViewById(R.id.right_text_tv).performClick();
        waitUntil(finish::isFinishing);

        // 王五 has the flow at 验收, with 李四's result, and his sign-in and photo as his reply on 维修
        TaskFlowDetailsActivity check = openFlow(flowList("13800000003"), "设备维修", ActionIds.ACCEPT);
        assertTrue(shown(check), shown(check).contains("更换硒鼓"));
        // 王五 replies in words after it
        check.findViewById(ActionIds.REPLY).performClick();
        NewCommentActivity reply = open(NewCommentActivity.class, shadowOf(check).getNextStartedActivityForResult().intent);
        find(reply.findViewById(R.id.status_content_edittext), EditText.class).setText("已到现场查看");
        reply.findViewById(R.id.right_text_tv).performClick();
        waitUntil(reply::isFinishing);
        check = openFlow(open(TaskFlowBusinessFlowListActivity.class), "设备维修", ActionIds.ACCEPT);
        // shown on the detail under the step, all of it: his name, his place and his photo, scrolled to, and the reply after it
        ListView replies = check.findViewById(R.id.list_comment);
        waitForText(replies, "中关村大街1号");
        assertTrue(shown(replies), shown(replies).contains("李四") && shown(replies).contains("(手机拍照)"));
        for (String text : new String[]{"中关村大街1号", "(手机拍照)", "已到现场查看"}) {
            // looked up again until it stands: the rows are built anew when the replies come again (the cached flow and
            // the fetched one each ask for them) and when the photo's thumbnail arrives
            waitUntil(() -> {
                View row = viewContaining(replies, text);
                if (row == null) {
                    return false;
                }
                try {
                    assertShownInWindow(row);
                    return true;
                } catch (AssertionError notYet) {
                    return false;
                }
            });
        }
        clickText(check, "流程");
        assertTrue(shown(check), shown(check).contains("验收\n已用时") && shown(check).contains("王五"));
    }
}
