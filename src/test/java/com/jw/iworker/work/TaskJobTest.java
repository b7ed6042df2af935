/*
 * Drives the task screens end to end under Robolectric against the stub server. Each test signs in
 * through LoginActivity, works the screens by clicks and by faked activity results, then checks
 * what the stub server recorded and what the screens show. writeTask is the shared way to create a
 * task. Later screens are either opened with an explicit Intent carrying the task id, or taken
 * with follow from the Intent the previous activity started. Requests finish asynchronously, so
 * checks after a click first wait with waitUntil or waitForText. Assertions on record counts
 * assume the store holds only what the test itself sent.
 */
package com.jw.iworker.work;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.JobTestSupport;
import com.jw.iworker.R;
import com.jw.iworker.module.location.ui.AttendDetailActivity;
import com.jw.iworker.module.location.ui.CreateMyLocationActivity;
import com.jw.iworker.module.location.ui.LocationListActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.publicModule.statusAction.ActionIds;
import com.jw.iworker.module.publicModule.ui.NewCommentActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.module.task.ui.CreateTaskActivity;
import com.jw.iworker.module.task.ui.ScoreActivity;
import com.jw.iworker.module.task.ui.TaskDetailActivity;
import com.jw.iworker.module.task.ui.TaskListActivity;
import com.jw.iworker.module.task.ui.model.ToolsFlowToTaskModel;
import com.jw.iworker.stubserver.StubServer;
import com.jw.iworker.widget.AtEditText;
import com.jw.iworker.widget.ContentRelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 27 (task lists: all, overdue, running), 28 (create and edit a task) and 29 (task detail: comment, finish, and its sign-in on the map, job 44). */
@RunWith(RobolectricTestRunner.class)
public class TaskJobTest extends JobTestSupport {

    /** signs in, writes a task on CreateTaskActivity for the given executor (due a year later if asked) and sends it */
    private CreateTaskActivity writeTask(String account, String text, long executor, String executorName, boolean dueNextYear) throws Exception {
        // Signing in comes first because the task is attributed to the signed-in account: the
        // first test shows account 13800000001 recorded as user 101.
        signIn(open(LoginActivity.class), account);
        CreateTaskActivity create = open(CreateTaskActivity.class);
        // A null text leaves the editor untouched, but a blank string is still typed. That is how
        // the validation test reaches the empty-text toast.
        if (text != null) {
            find(create.findViewById(R.id.header_content_layout), EditText.class).setText(text);
        }
        // An executor id of 0 or below skips the picker, so the task is sent with no executor
        // chosen.
        if (executor > 0) {
            create.findViewById(R.id.task_todo_user_layout).performClick();
            // The executor row must start the user picker for a result. The test takes that Intent
            // and answers it itself instead of running the picker.
            Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
            assertEquals(SelectDGOUserActivity.class.getName(), picker.getComponent().getClassName());
            HashMap<Long, String> names = new HashMap<>();
            names.put(executor, executorName);
            // The picker's answer holds the chosen ids as an ArrayList of Long plus an id-to-name
            // map. The name is what the row must show afterwards.
            Intent picked = new Intent().putExtra("extra.param.obj.key", new ArrayList<>(Arrays.asList(executor)))
                    .putExtra("extra.param.obj1.key", names);
            shadowOf(create).receiveResult(picker, Activity.RESULT_OK, picked);
            // idle lets the activity handle the result before the row's text is checked.
            idle();
            assertShownInWindow(view(create.findViewById(R.id.task_todo_user_layout), executorName));
        }
        if (dueNextYear) {
            // The due date is moved through the end-time row itself. The first test checks the
            // outcome only by year: the current year plus one.
            aYearLater(create.findViewById(R.id.task_end_time_layout));
        }
        // This click only starts sending, so callers wait for isFinishing or a toast themselves.
        create.findViewById(R.id.right_text_tv).performClick();
        return create;
    }

    @Test
    public void aNewTaskIsSentWithItsTextExecutorAndDueDate() throws Exception {
        CreateTaskActivity create = writeTask("13800000001", "整理第四季度客户回访记录", 102, "李四", true);
        // The screen finishes only after the create request returns, so this wait also means the
        // stub server has recorded the task.
        waitUntil(create::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        List<JSONObject> tasks = StubServer.records("task");
        assertEquals(1, tasks.size());
        JSONObject task = tasks.get(0);
        assertEquals("整理第四季度客户回访记录", task.getString("text"));
        // The author id comes from the signed-in account, not from writeTask's arguments, while
        // the executor id comes from the picker's answer.
        assertEquals(101, task.getJSONObject("user").getLongValue("id"));
        assertEquals(102, task.getJSONArray("assigns").getJSONObject(0).getJSONObject("user").getLongValue("id"));
        Calendar due = Calendar.getInstance();
        // end_date is stored in seconds, hence the multiplication by 1000 before the year is
        // compared.
        due.setTimeInMillis(task.getLongValue("end_date") * 1000);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + 1, due.get(Calendar.YEAR));

        TaskDetailActivity detail = open(TaskDetailActivity.class,
                new Intent(IworkerApplication.getContext(), TaskDetailActivity.class).putExtra("id", task.getLongValue("id")));
        // Action buttons are added only after the detail loads, so the EDIT view is waited for
        // before it is clicked.
        waitUntil(() -> detail.findViewById(ActionIds.EDIT) != null);
        detail.findViewById(ActionIds.EDIT).performClick();
        // Editing reuses CreateTaskActivity, and the wait below confirms it was filled from the
        // loaded task before the text is replaced.
        CreateTaskActivity edit = follow(detail, CreateTaskActivity.class);
        waitUntil(() -> shown(edit).contains("整理第四季度客户回访记录"));
        find(edit.findViewById(R.id.header_content_layout), EditText.class).setText("整理第四季度客户回访记录和投诉");
        edit.findViewById(R.id.right_text_tv).performClick();
        waitUntil(edit::isFinishing);
        // The first record now carries the changed text, so the edit altered the task sent above.
        assertEquals("整理第四季度客户回访记录和投诉", StubServer.records("task").get(0).getString("text"));
    }

    /** a task made from a flow (流程转任务) is sent with the flow's start and end */
    @Test
    public void aTaskMadeFromAFlowIsSentWithTheFlowsDates() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        // The flow model carries its dates as "yyyy-MM-dd HH:mm" strings, which the screen must
        // turn into epoch seconds.
        ToolsFlowToTaskModel data = new ToolsFlowToTaskModel();
        data.setApply_content("季度经营分析会");
        data.setStart_date("2030-03-05 09:30");
        data.setEnd_date("2030-03-06 18:00");
        // Passed as the task_data extra, the model fills the text and both dates, so the test
        // sends without typing anything.
        CreateTaskActivity create = open(CreateTaskActivity.class,
                new Intent(IworkerApplication.getContext(), CreateTaskActivity.class).putExtra("task_data", data));
        create.findViewById(R.id.right_text_tv).performClick();
        waitUntil(create::isFinishing);
        JSONObject task = StubServer.records("task").get(0);
        assertEquals("季度经营分析会", task.getString("text"));
        Calendar start = Calendar.getInstance();
        // clear drops the current seconds and milliseconds, so the expected start is exactly 5
        // March 2030 09:30:00 in the default time zone.
        start.clear();
        start.set(2030, Calendar.MARCH, 5, 9, 30);
        Calendar end = Calendar.getInstance();
        end.clear();
        end.set(2030, Calendar.MARCH, 6, 18, 0);
        // Dividing by 1000 gives seconds, the unit the record uses for start_date and end_date.
        assertEquals(start.getTimeInMillis() / 1000, task.getLongValue("start_date"));
        assertEquals(end.getTimeInMillis() / 1000, task.getLongValue("end_date"));
    }

    @Test
    public void theOverdueAndRunningListsSplitOpenTasksByTheirEndTime() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        // Times here are in seconds, like enddate below: one task was due an hour ago (now −
        // 3600), and one is due in 30 days (now + 2,592,000).
        long now = System.currentTimeMillis() / 1000;
        for (Object[] sent : new Object[][]{{"核对上月库存", now - 3600}, {"准备年终总结", now + 86400 * 30}}) {
            // a task 张三 gives himself, as the task screen sends it
            Map<String, Object> task = new HashMap<>();
            task.put("status", sent[0]);
            // assign_users is a JSON array string, and [101] makes the signed-in user the executor
            // of his own task.
            task.put("assign_users", "[101]");
            task.put("enddate", sent[1]);
            // The tasks are posted straight to the API, so the lists have data without going
            // through the create screen.
            post("task/create.json", task);
        }
        // The overdue list must show the past-due task with its overdue label and must not show
        // the one due in 30 days.
        TaskListActivity overdue = open(TaskListActivity.class, new Intent(IworkerApplication.getContext(), TaskListActivity.class)
                .putExtra("type_key", TaskListActivity.TaskType.TASK_OVER_TIME_FLAG));
        waitUntil(() -> shown(overdue).contains("核对上月库存"));
        assertTrue(shown(overdue).contains("已超期"));
        assertFalse(shown(overdue).contains("准备年终总结"));
        // The running list is the other side of the split: it shows the future task and not the
        // past-due one.
        TaskListActivity running = open(TaskListActivity.class, new Intent(IworkerApplication.getContext(), TaskListActivity.class)
                .putExtra("type_key", TaskListActivity.TaskType.TASK_RUNNING_FLAG));
        waitUntil(() -> shown(running).contains("准备年终总结"));
        assertFalse(shown(running).contains("核对上月库存"));
    }

    @Test
    public void aTaskIsNotSentWithoutTextOrWithoutExecutor() throws Exception {
        // Two spaces count as no text. The toast asks for text even though no executor is picked
        // either, so text is checked before the executor.
        CreateTaskActivity create = writeTask("13800000001", "  ", 0, null, false);
        idle();
        assertEquals("请输入发送内容", ShadowToast.getTextOfLatestToast());
        find(create.findViewById(R.id.header_content_layout), EditText.class).setText("没有执行人的任务");
        create.findViewById(R.id.task_todo_user_layout).performClick();
        Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
        // An empty id list and empty name map answer the picker as if no one was chosen.
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra("extra.param.obj.key", new ArrayList<Long>()).putExtra("extra.param.obj1.key", new HashMap<Long, String>()));
        create.findViewById(R.id.right_text_tv).performClick();
        idle();
        assertEquals("请选择执行人", ShadowToast.getTextOfLatestToast());
        // A refused send keeps the screen open and sends no request, so the task store stays
        // empty.
        assertFalse(create.isFinishing());
        assertTrue(StubServer.records("task").isEmpty());
    }

    @Test
    public void theTaskListShowsATaskAssignedByAColleagueAndOpensIt() throws Exception {
        // Account 13800000002 assigns the task to user 101, so it reaches user 101's list as a
        // colleague's task.
        CreateTaskActivity create = writeTask("13800000002", "准备周五的产品演示", 101, "张三", false);
        waitUntil(create::isFinishing);
        // a second task for 张三: the list's one answer brings both, and both stay listed
        HashMap<String, Object> second = new HashMap<>();
        second.put("status", "打印演示用的报价单");
        second.put("assign_users", "[101]");
        // This second task is posted while account 13800000002 is still signed in, again with user
        // 101 as executor.
        post("task/create.json", second);
        // Switching accounts before the list opens makes it user 101's view.
        signIn(open(LoginActivity.class), "13800000001");
        Intent intent = new Intent(IworkerApplication.getContext(), TaskListActivity.class)
                .putExtra("type_key", TaskListActivity.TaskType.TASK_ALL_TASK_FLAG);
        TaskListActivity list = open(TaskListActivity.class, intent);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Waiting for row 1 to have a view holder ensures the second row is laid out, so shown can
        // read both texts.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null);
        assertTrue(shown(list).contains("准备周五的产品演示") && shown(list).contains("打印演示用的报价单"));
        // Each listed task shows its source label, and tasks sent from the app carry this one.
        assertTrue(shown(list).contains("来自:手机"));
        clickText(rows, "准备周五的产品演示");
        TaskDetailActivity detail = follow(list, TaskDetailActivity.class);
        waitUntil(() -> shown(detail).contains("准备周五的产品演示"));
    }

    /** an @ that mentions no one (a mail address) stays in a task's text beside a mention */
    @Test
    public void theTaskListKeepsAnAtThatMentionsNoOne() throws Exception {
        // The text has an @ inside a mail address and a real mention in @[name] form.
        CreateTaskActivity create = writeTask("13800000002", "报价单发到 sales@jw.com @[张三]", 101, "张三", false);
        waitUntil(create::isFinishing);
        signIn(open(LoginActivity.class), "13800000001");
        Intent intent = new Intent(IworkerApplication.getContext(), TaskListActivity.class)
                .putExtra("type_key", TaskListActivity.TaskType.TASK_ALL_TASK_FLAG);
        TaskListActivity list = open(TaskListActivity.class, intent);
        // A mention is rendered without its brackets, so the list is waited on in that plain form.
        waitForText(list, "@张三");
        // The whole line must keep the address's @ untouched beside the rendered mention. shown is
        // passed as the failure message so a mismatch prints the screen.
        assertTrue(shown(list), shown(list).contains("报价单发到 sales@jw.com @张三"));
    }

    /** a task graded once opens its grading again with the executor's grade and words filled in */
    @Test
    public void aGradedTaskOpensItsGradingWithTheEarlierGrade() throws Exception {
        CreateTaskActivity create = writeTask("13800000001", "汇总本月差旅费用", 102, "李四", false);
        waitUntil(create::isFinishing);
        Intent toDetail = new Intent(IworkerApplication.getContext(), TaskDetailActivity.class)
                .putExtra("id", StubServer.records("task").get(0).getLongValue("id"));
        TaskDetailActivity detail = open(TaskDetailActivity.class, toDetail);
        // Here the creator finishes the task. FINISH disappears once the finish is done, and only
        // then is grading reached through the "more" menu.
        waitUntil(() -> detail.findViewById(ActionIds.FINISH) != null);
        detail.findViewById(ActionIds.FINISH).performClick();
        waitUntil(() -> detail.findViewById(ActionIds.FINISH) == null);
        ((ViewGroup) detail.findViewById(R.id.action_layout)).getChildAt(3).performClick(); // "more"
        // The 评价 entry in the popup opens the grading screen.
        clickText(latestPopup(), "评价");
        ScoreActivity score = follow(detail, ScoreActivity.class);
        // The grade goes into the field labelled by the 10-point hint.
        typeNumber(score.getWindow().getDecorView(), "评分（10分制）", "8");
        find(score.findViewById(R.id.content_ll), EditText.class).setText("按时汇总，数据准确");
        score.findViewById(R.id.right_text_tv).performClick();
        waitUntil(score::isFinishing);

        // Reopening with the same Intent loads the task again, so the earlier grade can only come
        // from the stored task.
        TaskDetailActivity again = open(TaskDetailActivity.class, toDetail);
        waitForText(again, "按时汇总，数据准确");
        ((ViewGroup) again.findViewById(R.id.action_layout)).getChildAt(3).performClick();
        clickText(latestPopup(), "评价");
        ScoreActivity regrade = follow(again, ScoreActivity.class);
        assertEquals("按时汇总，数据准确", find(regrade.findViewById(R.id.content_ll), EditText.class).getText().toString());
        // The grade appears in the ContentRelativeLayout rather than in the EditText, and must
        // read exactly "8".
        assertEquals("8", find(regrade.findViewById(R.id.content_ll), ContentRelativeLayout.class).getText());
    }

    @Test
    public void theExecutorCommentsOnTheTaskAndFinishesItOnItsDetail() throws Exception {
        CreateTaskActivity create = writeTask("13800000001", "核对十二月报销单", 102, "李四", false);
        waitUntil(create::isFinishing);
        long id = StubServer.records("task").get(0).getLongValue("id");
        // The executor signs in, so the detail is the assignee's view, where FINISH is offered.
        signIn(open(LoginActivity.class), "13800000002");
        TaskDetailActivity detail = open(TaskDetailActivity.class,
                new Intent(IworkerApplication.getContext(), TaskDetailActivity.class).putExtra("id", id));
        waitUntil(() -> detail.findViewById(ActionIds.FINISH) != null);
        assertTrue(shown(detail).contains("核对十二月报销单"));
        detail.findViewById(ActionIds.REPLY).performClick();
        NewCommentActivity reply = follow(detail, NewCommentActivity.class);
        ((AtEditText) reply.findViewById(R.id.status_content_edittext)).getEditTextView().setText("下班前核完");
        reply.findViewById(R.id.right_text_tv).performClick();
        waitUntil(reply::isFinishing);
        // The comment is tied to the task through post_id, the task id written as a string.
        assertEquals(String.valueOf(id), StubServer.records("comment").get(0).getString("post_id"));
        // The comment screen's result is handed back to the detail by hand, so the detail handles
        // the return as it would after a real comment.
        shadowOf(detail).receiveResult(reply.getIntent(), shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        // the reply is listed under the task's header: scrolled to, as a user would
        ListView replies = detail.findViewById(R.id.task_replaly_lv);
        // The reply sits below the task's header and may need scrolling before its row exists.
        // Each poll scrolls to the last row, lets the UI settle, and checks for the text and for
        // FINISH.
        waitUntil(() -> {
            replies.setSelection(replies.getCount() - 1);
            idle();
            return shown(detail).contains("下班前核完") && detail.findViewById(ActionIds.FINISH) != null;
        });
        // the reply's row (below the header) offers 复制 for that very reply
        clickText(replies, "下班前核完");
        // Copying must put exactly this reply's text on the clipboard.
        tapInLatestWindow("复制");
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("下班前核完", clip.getPrimaryClip().getItemAt(0).getText().toString());
        detail.findViewById(ActionIds.FINISH).performClick();
        // Finishing sets state 1 on the task and on its single assignee, checked on the next line.
        waitUntil(() -> StubServer.records("task").get(0).getIntValue("state") == 1);
        assertEquals(1, StubServer.records("task").get(0).getJSONArray("assigns").getJSONObject(0).getIntValue("state"));
        waitUntil(() -> detail.findViewById(ActionIds.FINISH) == null);

        // the task's sign-in, with a photo, made with the map's own 签到: it is listed in 查看 (考勤's list of sign-ins);
        // about 75 m from 小米科技 (within 500 m), the map offers it to visit
        standAt(40.0420, 116.3346, "清河中街70号");
        tap(detail.findViewById(ActionIds.ATTEND));
        CreateMyLocationActivity map = follow(detail, CreateMyLocationActivity.class);
        waitForText(map, "清河中街70号");
        // The visit offer appears only for a place near enough, as the comment above describes.
        waitForText(map, "拜访：小米科技有限责任公司");
        assertShownInWindow(view(map.getWindow().getDecorView(), "拜访：小米科技有限责任公司"));
        // External storage is reported mounted before the camera tap, as the photo step expects.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        systemCamera();
        tap(map.findViewById(R.id.camara_photo_iv));
        takePhoto(map);
        tap(map.findViewById(R.id.right_text_tv));
        waitUntil(map::isFinishing);
        JSONObject sign = StubServer.records("attend").get(0);
        // The sign-in record carries the task's id as task_post_id and exactly one picture.
        assertEquals(id, sign.getLongValue("task_post_id"));
        assertEquals(1, sign.getJSONArray("pictures").size());
        // The list of sign-ins is opened fresh and must show the address and the photo thumbnail.
        LocationListActivity signs = open(LocationListActivity.class);
        waitForText(signs, "清河中街70号");
        assertShownInWindow(signs.findViewById(R.id.attend_camara_image));
        // its row names its task, and opens its map with the task (关联任务)
        waitForText(signs, "核对十二月报销单");
        assertShownInWindow(view(signs.getWindow().getDecorView(), "核对十二月报销单"));
        tap(view(signs.getWindow().getDecorView(), "核对十二月报销单"));
        // The sign-in's detail must show its linked task.
        waitForText(follow(signs, AttendDetailActivity.class), "关联任务");
    }
}
