/*
 * Checks the developer time-slot screen with a real touch sequence: tap the second day, then
 * long-press near the top-left of the slot area and read the toast. The expected text is built
 * from the calendar the view reports as selected, so it holds on any run date.
 */
package com.jw.iworker.home;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jw.iworker.R;
import com.jw.iworker.test.TestActivity;
import com.jw.iworker.widget.SelectDateRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 89, the developer time-slot screen: pick a day, long-press a free half hour, the toast names the slot. */
@RunWith(RobolectricTestRunner.class)
public class TimeSlotScreenTest extends HomeScreens {

    @Test
    public void aLongPressOnAFreeHalfHourReportsTheDayAndTheSlot() throws Exception {
        TestActivity screen = open(TestActivity.class);
        SelectDateRecyclerView days = screen.findViewById(R.id.selectDateRecyclerView);
        // The second child of the day strip is tapped; idle() lets the selection settle before the
        // selected calendar is read.
        days.getChildAt(1).performClick();
        idle();
        Calendar day = days.getSelectCalendar();
        // Calendar months start at 0, so month index 2 becomes 3, and the parts are joined without
        // zero padding.
        String date = day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);

        View slots = screen.findViewById(R.id.time_action_container);
        long at = SystemClock.uptimeMillis();
        // The press lands at (5, 10), inside the first half-hour; idling the main looper for 600
        // ms lets the long-press delay run out before the finger lifts at the same point.
        slots.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 5, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        slots.dispatchTouchEvent(MotionEvent.obtain(at, at + 600, MotionEvent.ACTION_UP, 5, 10, 0));
        idle();
        // The toast joins the date, the slot index 0 and the slot's start and end times.
        assertEquals(date + " 0===00:00:00----00:30:00", ShadowToast.getTextOfLatestToast());
    }
}
