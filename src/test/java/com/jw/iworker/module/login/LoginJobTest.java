/*
 * Drives the sign-in screen end to end under Robolectric. typeIn fills the account and password
 * fields and clicks the login button. firstSignIn waits until an activity is started, checks the
 * login flag and follows into the guide. stroke and toLastPage feed touch gestures to walk through
 * the guide's pages. The tests then check two things: leaving the guide starts the home screen and
 * finishes the guide, and a refused or empty password keeps the user on the login screen with a
 * toast.
 */
package com.jw.iworker.module.login;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ViewFlipper;

import com.jw.iworker.JobTestSupport;
import com.jw.iworker.R;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.login.ui.GuideActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2, sign in: typed into LoginActivity, sent to the backend stand-in; a first sign-in passes the guide to Home. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest extends JobTestSupport {

    /**
     * Each call opens a new LoginActivity, so the second call in the wrong-password test types
     * into a new screen. The click returns at once, and anything the server answers arrives later,
     * so the caller must wait for it.
     */
    private LoginActivity typeIn(String account, String password) {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.username)).setText(account);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** a first sign-in from the login screen: the guide opens */
    private GuideActivity firstSignIn() throws Exception {
        LoginActivity login = typeIn("13800000001", "123456");
        // The login answer comes back asynchronously. Waiting for a started activity makes sure
        // the login has finished before the login flag is read.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(true, UserUtils.isUserLogin(login));
        return follow(login, GuideActivity.class);
    }

    /** a finger's stroke from (x, y) to (x2, y) in 40 ms; a tap where x2 is x */
    private static void stroke(GuideActivity guide, float x, float x2, float y) {
        // All three events share the down time t, and their event times of 0, 20 and 40 ms make
        // the 40 ms gesture. With x 300 and x2 20, the move lands at 160 and the finger travels
        // 280 px leftwards, which is a swipe. With x equal to x2, all three events sit on one
        // point, which is a tap.
        long t = SystemClock.uptimeMillis();
        guide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        guide.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (x + x2) / 2, y, 0));
        guide.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x2, y, 0));
        // idle runs the main looper so the page flip or click handler has finished before the
        // caller asserts anything.
        idle();
    }

    /** swipes left through the guide's pages until its last page shows the jump button's word */
    private static void toLastPage(GuideActivity guide) throws Exception {
        ViewFlipper pages = guide.findViewById(R.id.guidePages);
        // The current page must fill the content area so that the fixed-coordinate strokes below
        // land inside it.
        assertEquals(guide.findViewById(android.R.id.content).getHeight(), pages.getCurrentView().getHeight());
        // With n pages, n minus 1 left swipes move from the first page to the last. The jump
        // button must stay hidden on every page before the last one.
        for (int page = 1; page < pages.getChildCount(); page++) {
            assertFalse(guide.findViewById(R.id.tv_guide_jump_btn).isShown());
            stroke(guide, 300, 20, 200);
        }
        waitForText(guide, "立即体验");
        assertTrue(guide.findViewById(R.id.tv_guide_jump_btn).isShown());
    }

    private static void assertLeftForHome(GuideActivity guide) {
        // getNextStartedActivity takes the intent off the queue, so this check can run only once
        // for each guide.
        assertEquals(HomePageActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void signInStoresTheTokenAndTheGuideIsSwipedThroughToHome() throws Exception {
        GuideActivity guide = firstSignIn();
        assertEquals("13800000001", PreferencesUtils.getPreferenceValue("iworker.user.account", ""));
        toLastPage(guide);
        // One more left swipe on the last page is what leaves the guide. The tap test reaches the
        // same result through the button.
        stroke(guide, 300, 20, 200);
        assertLeftForHome(guide);
    }

    @Test
    public void theGuidesLastPageTakesATapOnItsButtonToHome() throws Exception {
        GuideActivity guide = firstSignIn();
        toLastPage(guide);
        int[] at = new int[2];
        // The button is found by its shown text and located in window coordinates. Tapping 10 px
        // in from its top-left corner keeps the touch inside it.
        view(guide.getWindow().getDecorView(), "立即体验").getLocationInWindow(at);
        stroke(guide, at[0] + 10, at[0] + 10, at[1] + 10);
        assertLeftForHome(guide);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStaysOnLogin() throws Exception {
        LoginActivity login = typeIn("13800000001", "wrong");
        // The error toast only appears after the server answers, so the test polls for it.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // peek leaves the queue as it is, and a null result means no activity was started.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(UserUtils.isUserLogin(login));
        // An empty password gets its own toast. The test reads that toast after only idle(), so
        // the message must already be posted on the main looper.
        typeIn("13800000001", "");
        idle();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
    }
}
