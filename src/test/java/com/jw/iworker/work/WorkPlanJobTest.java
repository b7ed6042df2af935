/*
 * Exercises the work-plan screens against the stub server. writePlan signs in as account
 * 13800000001, fills a question field, can pick receiver 102 through a faked picker answer, and
 * then sends. Picker, score, task-select and draft screens are opened on their own, and their
 * results are passed back with receiveResult to the screen that started them. The draft test links
 * a task, saves the plan locally without sending, and then gets it back through the dialog a new
 * plan shows.
 */
package com.jw.iworker.work;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.JobTestSupport;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.publicModule.statusAction.ActionIds;
import com.jw.iworker.module.task.ui.ScoreActivity;
import com.jw.iworker.module.task.ui.TaskListSelectActivity;
import com.jw.iworker.module.workplan.ui.CreateWorkPlanActivity;
import com.jw.iworker.module.workplan.ui.DraftListActivity;
import com.jw.iworker.module.workplan.ui.WorkPlanDetailActivity;
import com.jw.iworker.module.workplan.ui.WorkPlanListActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 40 (write a work plan linking tasks, save it as a draft, browse plans), 41 (work-plan detail) and the task picker of job 27. */
@RunWith(RobolectricTestRunner.class)
public class WorkPlanJobTest extends JobTestSupport {

    /** 张三 writes today's plan for 李四 and sends it */
    private CreateWorkPlanActivity writePlan(String text, boolean pickReceiver) throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        CreateWorkPlanActivity create = open(CreateWorkPlanActivity.class);
        LinearLayout questions = create.findViewById(R.id.content_ll);
        // The question fields are added after the screen loads, so the test waits for at least one
        // before typing.
        waitUntil(() -> questions.getChildCount() > 0);
        // The text typed here is what the record must later hold as the plan's text.
        find(questions, EditText.class).setText(text);
        if (pickReceiver) {
            create.findViewById(R.id.send_to_user_crl).performClick();
            Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
            // The receiver picker answers with the user id as the String "102" and the name shown
            // on the row.
            shadowOf(create).receiveResult(picker, Activity.RESULT_OK, new Intent()
                    .putExtra("extra.param.user.id.key", "102").putExtra("extra.param.user.name.key", "李四"));
        }
        // Sending is asynchronous, so callers wait for isFinishing or read the toast.
        create.findViewById(R.id.right_text_tv).performClick();
        return create;
    }

    @Test
    public void aDailyPlanIsSentToTheChosenReceiver() throws Exception {
        CreateWorkPlanActivity create = writePlan("上午拜访客户，下午整理合同", true);
        waitUntil(create::isFinishing);
        JSONObject plan = StubServer.records("workplan").get(0);
        assertEquals("上午拜访客户，下午整理合同", plan.getString("text"));
        assertEquals(102, plan.getJSONObject("to_user").getLongValue("id"));
        // The test expects plan_type 1 for a plan sent from this screen as opened here.
        assertEquals(1, plan.getIntValue("plan_type"));
    }

    @Test
    public void aPlanWithoutReceiverIsNotSent() throws Exception {
        CreateWorkPlanActivity create = writePlan("没有接收人的计划", false);
        idle();
        // A missing receiver is reported by toast: the screen stays open and nothing is recorded.
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());
        assertTrue(!create.isFinishing());
        assertTrue(StubServer.records("workplan").isEmpty());
    }

    @Test
    public void theReceiverFindsThePlanInTheListAndReadsIt() throws Exception {
        // User 101 sends the plan to 102, and only then does the receiver sign in.
        waitUntil(writePlan("整理十二月销售数据", true)::isFinishing);
        signIn(open(LoginActivity.class), "13800000002");
        // The timeline list is the one the receiver browses for plans sent to him.
        WorkPlanListActivity list = open(WorkPlanListActivity.class, new Intent(IworkerApplication.getContext(), WorkPlanListActivity.class)
                .putExtra(WorkPlanListActivity.WORK_PLAN_TYPE_KEY, WorkPlanListActivity.WorkPlanType.WORK_PLAN_TIMELINE));
        waitUntil(() -> shown(list).contains("整理十二月销售数据"));
        clickText(list, "整理十二月销售数据");
        WorkPlanDetailActivity detail = follow(list, WorkPlanDetailActivity.class);
        waitUntil(() -> shown(detail).contains("整理十二月销售数据"));
        assertTrue(shown(detail).contains("张三"));
        // The detail shows the sender, and the receiver on the line after its label.
        assertTrue(shown(detail).contains("发送给\n李四"));
        // not graded yet: no score
        assertFalse(shown(detail).contains("0.0分"));

        // graded from the detail: the grade and the grader's words are shown
        waitUntil(() -> detail.findViewById(ActionIds.EVALUATE) != null);
        // EVALUATE is added only after the detail loads, hence the wait above.
        detail.findViewById(ActionIds.EVALUATE).performClick();
        // The click starts the score screen for a result. Opening it with that same Intent lets
        // its result be matched when passed back.
        Intent toScore = shadowOf(detail).getNextStartedActivityForResult().intent;
        ScoreActivity score = open(ScoreActivity.class, toScore);
        typeNumber(score.getWindow().getDecorView(), "评分（10分制）", "7");
        find(score.findViewById(R.id.content_ll), EditText.class).setText("安排合理，覆盖面还可扩大");
        score.findViewById(R.id.right_text_tv).performClick();
        waitUntil(score::isFinishing);
        // Passing the score result back is what lets the detail show the grade.
        shadowOf(detail).receiveResult(toScore, shadowOf(score).getResultCode(), shadowOf(score).getResultIntent());
        waitForText(detail, "7.0分");
        // The grade shows one decimal, then a blank line, then the grader's words.
        assertTrue(shown(detail), shown(detail).contains("7.0分\n\n安排合理，覆盖面还可扩大"));
    }

    @Test
    public void aPlanLinkingAPickedTaskIsSavedAsDraftThenSent() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        signIn(login, "13800000001");
        // the company's users as Home stores them on first entry (a draft names its receiver by id)
        open(HomePageActivity.class);
        // The draft names its receiver by id, so user 102 must already be stored locally for the
        // draft to restore the name.
        waitUntil(() -> DbHandler.findById(MyUser.class, 102L) != null);
        Map<String, Object> task = new HashMap<>();
        task.put("status", "回访三家老客户");
        task.put("assign_users", "[101]");
        // The task is created through the network API with no-op callbacks, and the wait below
        // polls the stub store instead.
        NetworkLayerApi.createTask(login, task, null, response -> { }, error -> { });
        waitUntil(() -> !StubServer.records("task").isEmpty());
        long taskId = StubServer.records("task").get(0).getLongValue("id");

        CreateWorkPlanActivity create = open(CreateWorkPlanActivity.class);
        LinearLayout questions = create.findViewById(R.id.content_ll);
        waitUntil(() -> questions.getChildCount() > 0);
        find(questions, EditText.class).setText("本周重点：客户回访");
        create.findViewById(R.id.send_to_user_crl).performClick();
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("extra.param.user.id.key", "102").putExtra("extra.param.user.name.key", "李四"));
        // The associated-task row opens TaskListSelectActivity for a result.
        create.findViewById(R.id.work_plan_associated_task_layout).performClick();
        Intent toPicker = shadowOf(create).getNextStartedActivityForResult().intent;
        TaskListSelectActivity picker = open(TaskListSelectActivity.class, toPicker);
        waitUntil(() -> shown(picker).contains("回访三家老客户"));
        // Ticking the only row's box makes the save button show a count of one.
        find(picker.getWindow().getDecorView(), CheckBox.class).performClick();
        clickText(picker, "保存(1)");
        shadowOf(create).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Staging saves a draft and closes at once, sending nothing to the server.
        create.findViewById(R.id.right_staging_tv).performClick();
        assertTrue(create.isFinishing());
        assertTrue(StubServer.records("workplan").isEmpty());

        // a new plan offers the saved draft; it is taken from the draft list and sent
        CreateWorkPlanActivity again = open(CreateWorkPlanActivity.class);
        // Only a MaterialDialog whose content mentions the draft box is accepted. Any other shown
        // dialog is left alone.
        for (Dialog shown : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (shown instanceof MaterialDialog && ((MaterialDialog) shown).getContentView() != null
                    && ((MaterialDialog) shown).getContentView().getText().toString().contains("草稿箱")) {
                ((MaterialDialog) shown).getActionButton(DialogAction.POSITIVE).performClick();
                break;
            }
        }
        // Accepting the dialog opens the draft list for a result.
        Intent toDrafts = shadowOf(again).getNextStartedActivityForResult().intent;
        DraftListActivity drafts = open(DraftListActivity.class, toDrafts);
        clickText(drafts, "本周重点：客户回访");
        // The chosen draft is returned to the new plan, and the receiver's name shows once it is
        // restored.
        shadowOf(again).receiveResult(toDrafts, shadowOf(drafts).getResultCode(), shadowOf(drafts).getResultIntent());
        waitUntil(() -> shown(again).contains("李四"));
        again.findViewById(R.id.right_text_tv).performClick();
        waitUntil(again::isFinishing);
        JSONObject plan = StubServer.records("workplan").get(0);
        assertEquals("本周重点：客户回访", plan.getString("text"));
        // relation_tasks must hold just the picked task's id (for id 5 it would read [5]), so the
        // link survived the draft round trip.
        assertEquals("[" + taskId + "]", plan.getJSONArray("relation_tasks").toJSONString());
    }
}
