/*
 * Checks the calendar reached from Home's 日程 tile. taskOn posts a one-hour task to the server, as
 * the task screen would. A test then reads the task count box for the selected day. One test taps
 * another day's cell, found by cellOf's depth-first search of the month grid, and expects that
 * day's task to be counted and listed. The other moves to the next month, where today's task is no
 * longer counted.
 */
package com.jw.iworker.social;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jw.iworker.R;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.mySchedule.ui.CalendarActivity;
import com.jw.iworker.module.task.ui.TaskCaleandarSnapShotListActivity;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.DateWidgetDayCell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 42 (calendar: a day's tasks), from Home's "日程" tile. */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobTest extends SocialTestSupport {

    /** a task as the task screen sends it: today, for the signed-in user */
    private void taskToday(String text) throws Exception {
        taskOn(text, System.currentTimeMillis());
    }

    /** a task as the task screen sends it, on the given day, for the signed-in user */
    private void taskOn(String text, long millis) throws Exception {
        // The server takes seconds, so the start is millis / 1000 and the end is one hour (3600 s)
        // later.
        long start = millis / 1000;
        Map<String, Object> task = new HashMap<>();
        task.put("status", text);
        task.put("startdate", start);
        task.put("enddate", start + 3600);
        // Assignees go as a JSON array string.
        task.put("assign_users", "[101]");
        post("task/create.json", task);
    }

    @Test
    public void aDayTappedInTheMonthShowsItsTasksCountedAndListed() throws Exception {
        HomePageActivity home = home("13800000001");
        // another day of this month: tomorrow, or yesterday at a month's end
        Calendar day = Calendar.getInstance();
        // Stays inside the current month so the cell is on the shown grid: on the 30th of a 30-day
        // month the task goes on the 29th, on any other day on the next day.
        day.add(Calendar.DATE, day.get(Calendar.DAY_OF_MONTH) == day.getActualMaximum(Calendar.DAY_OF_MONTH) ? -1 : 1);
        taskOn("整理季度报表", day.getTimeInMillis());
        CalendarActivity calendar = homeApp(home, "日程", CalendarActivity.class);
        ContentRelativeLayout tasks = calendar.findViewById(R.id.calendar_task_layout);
        // The selected day is today, which has no tasks, so the count box first reads 0.
        waitUntil(() -> tasks.isShown() && "0".equals(tasks.getText()));
        DateWidgetDayCell cell = cellOf(calendar.findViewById(R.id.schedule_view_container_layout), day);
        long now = SystemClock.uptimeMillis();
        // A tap is sent as a raw down and up, 40 ms apart, at (1, 1) inside the cell.
        cell.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 1, 1, 0));
        waitUntil(() -> tasks.isShown() && "1".equals(tasks.getText()));
        // The leave box stays at 0, so only the task count follows the selected day.
        assertEquals("0", ((ContentRelativeLayout) calendar.findViewById(R.id.calendar_flow_leave_layout)).getText());
        tasks.performClick();
        TaskCaleandarSnapShotListActivity list = follow(calendar, TaskCaleandarSnapShotListActivity.class);
        waitForText(list, "整理季度报表");
    }

    private static DateWidgetDayCell cellOf(View view, Calendar day) {
        // Cells are matched by day of year alone; the first match in depth-first order is
        // returned, or null if the tree has none.
        if (view instanceof DateWidgetDayCell && ((DateWidgetDayCell) view).getDate().get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
            return (DateWidgetDayCell) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DateWidgetDayCell cell = cellOf(((ViewGroup) view).getChildAt(i), day);
            if (cell != null) {
                return cell;
            }
        }
        return null;
    }

    @Test
    public void anotherMonthHasNoneOfTodaysTasks() throws Exception {
        HomePageActivity home = home("13800000001");
        taskToday("整理季度报表");
        CalendarActivity calendar = homeApp(home, "日程", CalendarActivity.class);
        ContentRelativeLayout tasks = calendar.findViewById(R.id.calendar_task_layout);
        // Today's task shows as 1 before the month changes.
        waitUntil(() -> "1".equals(tasks.getText()));
        String month = shown(calendar.findViewById(R.id.tv_Top_Date));
        calendar.findViewById(R.id.btn_next_day).performClick();
        idle();
        assertTrue(!month.equals(shown(calendar.findViewById(R.id.tv_Top_Date))));
        // After the month changes, the count box drops to 0.
        waitUntil(() -> "0".equals(tasks.getText()));
    }
}
