/*
 * Books a meeting room by touch. The test picks a room and waits for the day's time grid to be
 * measured. It then long-presses and drags across the grid with synthetic motion events, fills the
 * submit form and checks the single booking the StubServer recorded. todayAt gives the expected
 * start and end times for today. touch sends one event at the grid's horizontal centre and runs
 * the posted work, so every step sees the screen it caused.
 */
package com.jw.iworker.office;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.view.TemplateLayout;
import com.jw.iworker.module.resourceManage.ResourceManageOperatGuideActivity;
import com.jw.iworker.module.resourceManage.ResourceSubmitActivity;
import com.jw.iworker.module.resourceManage.ResourceTargetDateSelectActivity;
import com.jw.iworker.module.resourceManage.SelectResourceListActivity;
import com.jw.iworker.module.resourceManage.view.SingleTargetTimeView;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 46, booking a meeting room from the app grid's "meeting_room". */
@RunWith(RobolectricTestRunner.class)
public class ResourceJobTest extends OfficeTestSupport {

    @Test
    public void aTimeRangeDraggedOnTheRoomsDayIsBookedAndSentForApproval() throws Exception {
        signInAs("13800000001");
        SelectResourceListActivity rooms = open(SelectResourceListActivity.class, appIntent("meeting_room"));
        waitForText(rooms, "二号会议室");
        clickText(rooms, "一号会议室");
        ResourceTargetDateSelectActivity day = follow(rooms, ResourceTargetDateSelectActivity.class);
        // the first entry shows the how-to guide
        assertEquals(ResourceManageOperatGuideActivity.class.getName(), shadowOf(day).getNextStartedActivity().getComponent().getClassName());
        // Touch positions are computed from the grid's row height, so the grid must be laid out
        // (measured height above zero) before any event is sent.
        waitUntil(() -> find(day.getWindow().getDecorView(), SingleTargetTimeView.class) != null && find(day.getWindow().getDecorView(), SingleTargetTimeView.class).getMeasuredHeight() > 0);

        // long-press at 10:00 on today's grid and drag to 11:40: the range snaps to half hours, 10:00-12:00
        SingleTargetTimeView grid = find(day.getWindow().getDecorView(), SingleTargetTimeView.class);
        // One item height spans one hour; with an item height of 100 px, y = 10 × 100 + 2 = 1002
        // lands just inside the 10:00 row.
        int hour = grid.getConfig().getItemHeight();
        touch(grid, MotionEvent.ACTION_DOWN, 10 * hour + 2);
        // The press is held for 600 ms of main-looper time before any move, so the grid sees a
        // long press and not a scroll.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        // 11.66 hours is about 11:40; at 100 px per hour that is y = 1166.
        touch(grid, MotionEvent.ACTION_MOVE, (int) (11.66 * hour));
        touch(grid, MotionEvent.ACTION_UP, (int) (11.66 * hour));

        // Lifting the finger ends the drag and opens the submit screen for the chosen range.
        ResourceSubmitActivity submit = follow(day, ResourceSubmitActivity.class);
        TemplateLayout form = submit.findViewById(R.id.template_layout);
        // The template form builds its fields asynchronously, so the topic field is awaited before
        // it is filled.
        waitUntil(() -> view(form, "会议主题") != null);
        assertEquals("一号会议室", field(form, "会议室").getText().toString());
        field(form, "会议主题").setText("季度复盘会");
        submit.findViewById(R.id.right_text_tv).performClick();
        waitUntil(submit::isFinishing);
        assertEquals("已发起预订，审核通过后会显示在本页面", ShadowToast.getTextOfLatestToast());

        // Exactly one record shows that the drag produced one booking request.
        List<JSONObject> bookings = StubServer.records("erp/bill_apply_source");
        assertEquals(1, bookings.size());
        JSONObject booking = bookings.get(0).getJSONObject("header");
        assertEquals(77901L, booking.getLongValue("source_id"));
        assertEquals("季度复盘会", booking.getString("apply_content"));
        // The server keeps times in seconds, hence the millisecond values divided by 1000.
        assertEquals(todayAt(10) / 1000, booking.getLongValue("start_date"));
        assertEquals(todayAt(12) / 1000, booking.getLongValue("end_date"));
        assertEquals("S", booking.getString("bill_status"));
    }

    /**
     * Uses the default time zone and zeroes the minute, second and millisecond, so todayAt(10) is
     * 10:00:00.000 of the current day.
     */
    private static long todayAt(int hour) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    private static void touch(View view, int action, int y) {
        long now = SystemClock.uptimeMillis();
        // The event is placed at the view's horizontal centre, so only y picks the time; downTime
        // and eventTime are both now.
        MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0);
        view.dispatchTouchEvent(event);
        // The event is handed back to MotionEvent's pool once the view has handled it; idle then
        // runs whatever the touch posted.
        event.recycle();
        idle();
    }
}
