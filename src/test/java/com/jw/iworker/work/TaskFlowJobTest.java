package com.jw.iworker.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.JobTestSupport;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.businessFlow.TaskFlowBusinessFlowListActivity;
import com.jw.iworker.module.filter.FilterActivity;
import com.jw.iworker.module.filter.list.TaskFlowResultActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.publicModule.ui.NewCommentActivity;
import com.jw.iworker.module.publicModule.ui.SelectNewDGOUserActivity;
import com.jw.iworker.module.taskFlow.ui.CreateTaskFlowActivity;
import com.jw.iworker.module.taskFlow.ui.TaskFlowDetailsActivity;
import com.jw.iworker.module.taskFlow.ui.TaskFlowTransferActivity;
import com.jw.iworker.module.taskFlow.ui.TaskFlowTypeListActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 30 (work-flow list), 31 (start a task flow) and 32 (task-flow detail: processing and transfer). */
@RunWith(RobolectricTestRunner.class)
public class TaskFlowJobTest extends JobTestSupport {

    /** the flow list of the signed-in user, once the company configuration (templates) is stored */
    private TaskFlowBusinessFlowListActivity flowList(String account) throws Exception {
        signIn(open(LoginActivity.class), account);
        // the company configuration (with the task-flow templates) as Home loads it after sign-in
        NetworkLayerApi.checkConfigVersion(response -> { }, error -> { });
        waitUntil(() -> !DbHandler.findAll(MyBaseAll.class).isEmpty());
        return open(TaskFlowBusinessFlowListActivity.class);
    }

    /** from the flow list's "+": picks the template and types the reason */
    private CreateTaskFlowActivity fillIn(String template, String reason) throws Exception {
        TaskFlowBusinessFlowListActivity list = flowList("13800000001");
        list.findViewById(R.id.right_iv).performClick();
        TaskFlowTypeListActivity types = follow(list, TaskFlowTypeListActivity.class);
        clickText(types, template);
        CreateTaskFlowActivity create = follow(types, CreateTaskFlowActivity.class);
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
        list.findViewById(R.id.right_filter_iv).performClick();
        FilterActivity filter = follow(list, FilterActivity.class);
        waitUntil(() -> filter.findViewById(R.id.home_search) != null);
        ((EditText) filter.findViewById(R.id.home_search)).setText("华联");
        filter.findViewById(R.id.filter_submit_btn).performClick();
        waitForText(follow(filter, TaskFlowResultActivity.class), "用章事由 : 华联超市合同盖章");
    }

    @Test
    public void theExecutorsTheSenderPicksForAStepGoOutWithTheFlow() throws Exception {
        CreateTaskFlowActivity create = fillIn("外出申请", "拜访上海客户");
        clickText(create, "审批执行人");
        ShadowActivity.IntentForResult request = shadowOf(create).getNextStartedActivityForResult();
        SelectNewDGOUserActivity picker = open(SelectNewDGOUserActivity.class, request.intent);
        clickText(picker, "李四");
        clickText(picker, "王五");
        picker.findViewById(R.id.right_text_tv).performClick();
        // on a device the result's extras cross a Parcel, which gives its maps back as HashMaps
        Parcel parcel = Parcel.obtain();
        shadowOf(picker).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent result = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        shadowOf(create).receiveResult(request.intent, shadowOf(picker).getResultCode(), result);
        waitUntil(() -> shown(create).contains("李四") && shown(create).contains("王五"));
        create.findViewById(R.id.right_text_tv).performClick();
        waitUntil(create::isFinishing);
        List<Long> executors = new ArrayList<>();
        for (Object assign : StubServer.records("taskflow").get(0).getJSONArray("nodes").getJSONObject(0).getJSONArray("assigns")) {
            executors.add(((JSONObject) assign).getJSONObject("assign_user").getLongValue("id"));
        }
        assertEquals(Arrays.asList(102L, 103L), executors);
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
        waitUntil(() -> detail.findViewById(7) != null);
        assertTrue(shown(detail).contains("年度审计报告盖章"));
        clickText(detail, "流程");
        assertTrue(shown(detail).contains("0天0小时"));
        assertEquals(shown(detail), 1, shown(detail).split("李四", -1).length - 1);
        detail.findViewById(7).performClick();
        waitUntil(() -> detail.findViewById(5) != null);
        // his reply, back on the detail, is listed under the step the flow stands at
        detail.findViewById(12).performClick();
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
        detail.findViewById(5).performClick();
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
        ViewGroup actions = detail.findViewById(R.id.action_layout);
        waitUntil(() -> detail.findViewById(7) != null);
        actions.getChildAt(3).performClick(); // "more" (id -1): the transfer is in its popup
        View[] found = new View[1];
        waitUntil(() -> {
            for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
                found[0] = found[0] != null ? found[0] : viewContaining(window, "转发");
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
        TaskFlowTransferActivity transfer = open(TaskFlowTransferActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        transfer.findViewById(R.id.transfer_person).performClick();
        HashMap<Long, String> names = new HashMap<>();
        names.put(103L, "王五");
        shadowOf(transfer).receiveResult(shadowOf(transfer).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("extra.param.obj.key", new ArrayList<>(Arrays.asList(103L))).putExtra("extra.param.obj1.key", names));
        transfer.findViewById(R.id.right_text_tv).performClick();
        waitUntil(transfer::isFinishing);
        // the step now has 王五 as executor too; 李四 stays on it (the screen keeps "myself" ticked by default)
        List<Long> executors = new ArrayList<>();
        for (Object assign : StubServer.records("taskflow").get(0).getJSONArray("nodes").getJSONObject(0).getJSONArray("assigns")) {
            executors.add(((JSONObject) assign).getJSONObject("assign_user").getLongValue("id"));
        }
        assertTrue(executors.toString(), executors.contains(103L) && executors.contains(102L));
    }
}
