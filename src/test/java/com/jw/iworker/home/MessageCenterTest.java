/*
 * Drives Home's message tab end to end. The first test signs in one account and posts a task
 * assigned to user id 101 and due later. It then signs in a second account, opens Home, and checks
 * the workbench count and the screens opened by its task row, the private-message entry and the
 * app-grid tiles. The second test long-presses a message-list row to pin it and then unpin it, and
 * judges the order by the title of the first row. Both tests run their steps in a fixed order,
 * because the sign-in state and the posted data carry from one step to the next.
 */
package com.jw.iworker.home;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.jw.iworker.R;
import com.jw.iworker.module.application.ui.activity.ApplicationMainActivity;
import com.jw.iworker.module.chat.ui.ConversationListActivity;
import com.jw.iworker.module.erpSystem.cruiseShop.ui.CruiseShopActivity;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.task.ui.TaskListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6, message center and workbench on Home's message tab. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest extends HomeScreens {

    /**
     * Reads the title of the list's first child view, which is the topmost row currently laid out.
     * getChildAt returns null when the list has no children, so callers must wait for rows to
     * appear before calling this.
     */
    private static String firstRowTitle(ListView list) {
        return ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void aTaskGivenToTheUserCountsOnTheWorkbenchAndTheEntriesOpenTheirScreens() throws Exception {
        signIn(open(LoginActivity.class), "13800000002");
        Map<String, Object> task = new HashMap<>();
        task.put("status", "整理季度报表");
        task.put("assign_users", "[101]");
        // The due date is in epoch seconds, one day (86400 s) after now, so it lies in the future
        // when the workbench counts it.
        task.put("enddate", System.currentTimeMillis() / 1000 + 86400);
        // The task is posted while the first account is signed in. The sign-in that follows
        // switches to the account that then views Home.
        post("task/create.json", task);

        signIn(open(LoginActivity.class), "13800000001");
        HomePageActivity home = startToHome();
        View bench = home.findViewById(R.id.home_work_bench_layout);
        // The row lookup runs only once the workbench layout is visible, since it may not be
        // visible when Home first opens.
        waitUntil(() -> bench.getVisibility() == View.VISIBLE);
        View running = row(bench, "任务");
        // The top counter must read exactly 1, which is the single task posted above.
        assertEquals("1", ((android.widget.TextView) running.findViewById(R.id.text_content_top0)).getText().toString());
        running.performClick();
        // getNextStartedActivity consumes the intent, so later checks on home see only the
        // activities started after this point.
        Intent tasks = shadowOf(home).getNextStartedActivity();
        assertEquals(TaskListActivity.class.getName(), tasks.getComponent().getClassName());
        // The task list must open on its running-tasks filter, which is passed as a serializable
        // extra under type_key.
        assertEquals(TaskListActivity.TaskType.TASK_RUNNING_FLAG, tasks.getSerializableExtra("type_key"));

        clickText(home.findViewById(R.id.home_message_list), "私信");
        follow(home, ConversationListActivity.class);
        // the app grid's first tiles hold the cashier and store patrol
        waitForText(home.findViewById(R.id.linear_layout), "收银台");
        clickText(home.findViewById(R.id.linear_layout), "门店巡检");
        assertEquals(CruiseShopActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        clickText(home.findViewById(R.id.linear_layout), "全部");
        follow(home, ApplicationMainActivity.class);
    }

    @Test
    public void aLongPressPinsAnEntryToTheTopAndOffersToUnpinIt() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        HomePageActivity home = startToHome();
        ListView list = home.findViewById(R.id.home_message_list);
        waitUntil(() -> list.getChildCount() > 0);
        // Before any pinning, the private-message entry is first. Unpinning below must bring back
        // this order.
        assertEquals("私信", firstRowTitle(list));

        row(list, "工作计划").performLongClick();
        idle();
        // The long press shows a dialog menu. Its decor view is searched by text for the menu
        // item.
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickText(menu, "置顶");
        // Pinning moves the work-plan row to the top. The wait watches the first row's title until
        // the change is visible.
        waitUntil(() -> "工作计划".equals(firstRowTitle(list)));

        row(list, "工作计划").performLongClick();
        idle();
        // A second long press on the pinned row offers 取消置顶 instead of 置顶, which shows the pin was
        // kept.
        assertNotNull(view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消置顶"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消置顶");
        waitUntil(() -> "私信".equals(firstRowTitle(list)));
        // After unpinning, the row is still in the list, so unpinning only reorders and does not
        // remove the row.
        assertTrue(view(list, "工作计划") != null);
    }
}
