/*
 * Sets and changes a gesture pattern from the lock settings, then checks the plain lock screen.
 * Each step draws a sequence of grid points with draw and reads the prompt label or the latest
 * toast. Setting a pattern takes two matching draws; a mismatch restarts at the first draw.
 * Changing one first demands the current pattern and stays on that step until it is right.
 * assertUnlocksWith finishes each test by checking that the new pattern opens the plain lock and
 * the old one does not.
 */
package com.jw.iworker.shared;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jw.iworker.JobTestSupport;
import com.jw.iworker.R;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.more.ui.LockScreenEnterActivity;
import com.jw.iworker.module.more.ui.LockScreenPwdActivity;
import com.jw.iworker.module.more.ui.LockScreenSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gesture-lock rules the unlock gate rests on: a mismatched second draw, changing the pattern, the plain lock. */
@RunWith(RobolectricTestRunner.class)
public class LockPatternRulesTest extends JobTestSupport {

    /**
     * Two different point sequences, so that each can serve as the wrong pattern while the other
     * is set.
     */
    private static final int[] Z = {0, 1, 2, 4, 6, 7, 8};
    private static final int[] L = {0, 3, 6, 7, 8};

    /**
     * The prompt label shows which step of setting or changing the pattern the screen is on.
     */
    private static String label(Activity screen) {
        return ((TextView) screen.findViewById(R.id.input_psd_tv)).getText().toString();
    }

    /**
     * Opens the settings, taps the given row and returns the pattern screen that row starts.
     */
    private static LockScreenPwdActivity fromSettings(int row) {
        LockScreenSettingActivity settings = open(LockScreenSettingActivity.class);
        settings.findViewById(row).performClick();
        return follow(settings, LockScreenPwdActivity.class);
    }

    /** the plain lock (no "type"): the right pattern only closes it, Back leaves to the launcher */
    private static void assertUnlocksWith(int[] right, int[] wrong) {
        // Back must not close the lock: it only starts the home launcher. A wrong draw leaves the
        // lock open, and the right draw finishes it without starting any other screen.
        LockScreenEnterActivity lock = open(LockScreenEnterActivity.class);
        lock.onBackPressed();
        Intent home = shadowOf(lock).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(lock.isFinishing());
        draw(lock, wrong);
        assertFalse(lock.isFinishing());
        draw(lock, right);
        assertTrue(lock.isFinishing());
        assertNull(shadowOf(lock).getNextStartedActivity());
    }

    @Test
    public void aMismatchedSecondDrawStartsTheSettingOver() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        LockScreenPwdActivity set = fromSettings(R.id.open_lock_screen_layout);
        draw(set, Z);
        draw(set, L);
        assertEquals("两次绘制的图案不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("请输入密码", label(set));
        assertFalse(set.isFinishing());
        // After the mismatch the first draw is asked for again, so L now becomes the new first
        // draw.
        draw(set, L);
        assertEquals("请再次绘制解锁图案", label(set));
        draw(set, L);
        assertEquals("手势密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
        assertUnlocksWith(L, Z);
    }

    @Test
    public void changingThePatternAsksForTheOriginalThenTheNewOneTwice() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        LockScreenPwdActivity set = fromSettings(R.id.open_lock_screen_layout);
        // Z is set first so that the change below has an original pattern to ask for.
        draw(set, Z);
        draw(set, Z);
        assertTrue(set.isFinishing());

        LockScreenPwdActivity change = fromSettings(R.id.change_lock_screen_layout);
        assertEquals("请绘制原图案", label(change));
        // A wrong original shows a toast but keeps the same prompt, so the user can retry without
        // starting over.
        draw(change, L);
        assertEquals("原图案错误", ShadowToast.getTextOfLatestToast());
        assertEquals("请绘制原图案", label(change));
        draw(change, Z);
        assertEquals("请输入密码", label(change));
        draw(change, L);
        assertEquals("请再次绘制解锁图案", label(change));
        draw(change, L);
        assertEquals("手势密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        assertUnlocksWith(L, Z);
    }
}
