/*
 * Tests the gesture unlock gate. signInWithPattern signs in and stores a pattern through Settings
 * by drawing it twice; startTheApp opens the welcome screen, waits out its delay and follows it to
 * the lock screen. Tests then draw wrong and right patterns and check the error counter, sign-out
 * after six failures, and the lock Home starts after a long time with the screen off. The last
 * test turns the lock off with the stored pattern.
 */
package com.jw.iworker.home;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.JobTestSupport;
import com.jw.iworker.R;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.homepage.ui.myselfModule.SettingActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.login.ui.WelcomeActivity;
import com.jw.iworker.module.more.ui.LockScreenEnterActivity;
import com.jw.iworker.module.more.ui.LockScreenPwdActivity;
import com.jw.iworker.module.more.ui.LockScreenSettingActivity;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4, unlock gate: a gesture pattern set in Settings, then asked for on start and after time in the background. */
@RunWith(RobolectricTestRunner.class)
public class UnlockGateTest extends JobTestSupport {

    /**
     * Two distinct index sequences passed to draw; the tests store the first as the pattern and
     * use the second as a wrong one.
     */
    private static final int[] Z = {0, 1, 2, 4, 6, 7, 8};
    private static final int[] L = {0, 3, 6, 7, 8};

    /** signs in and sets the pattern as the user does: Settings, gesture lock, turn on, draw twice */
    private void signInWithPattern(int... pattern) throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        SettingActivity settings = open(SettingActivity.class);
        settings.findViewById(R.id.iworker_lock_screen_layout).performClick();
        LockScreenSettingActivity lockSettings = follow(settings, LockScreenSettingActivity.class);
        lockSettings.findViewById(R.id.open_lock_screen_layout).performClick();
        LockScreenPwdActivity set = follow(lockSettings, LockScreenPwdActivity.class);
        draw(set, pattern);
        assertEquals("请再次绘制解锁图案", ((TextView) set.findViewById(R.id.input_psd_tv)).getText().toString());
        draw(set, pattern);
        assertEquals("手势密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
    }

    /**
     * Welcome routes after a delay; idling 2100 ms lets it fire, and with a pattern stored it must
     * open the lock screen.
     */
    private LockScreenEnterActivity startTheApp() {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(2100, TimeUnit.MILLISECONDS);
        return follow(welcome, LockScreenEnterActivity.class);
    }

    @Test
    public void aPatternSetInSettingsGuardsTheNextStartAndTheRightOneOpensHome() throws Exception {
        signInWithPattern(Z);
        LockScreenEnterActivity lock = startTheApp();
        draw(lock, L);
        // Each wrong pattern raises the error count shown, and the lock screen stays open.
        assertEquals("1次密码输入错误", ((TextView) lock.findViewById(R.id.error_tv)).getText().toString());
        assertFalse(lock.isFinishing());
        draw(lock, Z);
        follow(lock, HomePageActivity.class);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void theSixthWrongPatternSignsTheUserOut() throws Exception {
        signInWithPattern(Z);
        LockScreenEnterActivity lock = startTheApp();
        // Five wrong patterns still leave the user signed in; the sixth signs out and opens the
        // login screen.
        for (int i = 0; i < 5; i++) {
            draw(lock, L);
        }
        assertEquals("5次密码输入错误", ((TextView) lock.findViewById(R.id.error_tv)).getText().toString());
        assertTrue(UserUtils.isUserLogin(lock));
        draw(lock, L);
        assertFalse(UserUtils.isUserLogin(lock));
        follow(lock, LoginActivity.class);
    }

    @Test
    public void homeAsksForThePatternAfterMoreThanAMinuteWithTheScreenOff() throws Exception {
        signInWithPattern(Z);
        // The screen-off broadcast and the stop that follows let Home note when it went to the
        // background; clearing started activities keeps only what the resume starts.
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
        idle();
        home.get().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        home.pause().stop();
        shadowOf(home.get()).clearNextStartedActivities();

        home.restart().start().resume();
        // Resuming at once, well under a minute, must start nothing.
        assertNull("back within a minute: no lock", shadowOf(home.get()).getNextStartedActivity());

        home.get().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        home.pause().stop();
        // Moves the stored background time back 61 seconds, just over the minute, so the next
        // resume must open the lock screen.
        PreferencesUtils.putPreferenceValue("key_gesture_password_time_flag", System.currentTimeMillis() - 61 * 1000);
        shadowOf(home.get()).clearNextStartedActivities();
        home.restart().start().resume();
        follow(home.get(), LockScreenEnterActivity.class);
    }

    @Test
    public void turningTheLockOffNeedsTheStoredPattern() throws Exception {
        signInWithPattern(Z);
        LockScreenSettingActivity lockSettings = open(LockScreenSettingActivity.class);
        // While the lock is on, the turn-on row is hidden and only the turn-off row remains.
        assertFalse(lockSettings.findViewById(R.id.open_lock_screen_layout).isShown());
        lockSettings.findViewById(R.id.close_lock_screen_layout).performClick();
        LockScreenPwdActivity off = follow(lockSettings, LockScreenPwdActivity.class);
        draw(off, L);
        // A wrong pattern is refused with a toast and the screen stays; the stored one finishes it
        // and the lock is off.
        assertEquals("图案错误", ShadowToast.getTextOfLatestToast());
        assertFalse(off.isFinishing());
        draw(off, Z);
        assertTrue(off.isFinishing());
        // With the lock off, Welcome must go straight to Home after its delay.
        WelcomeActivity welcome = open(WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(2100, TimeUnit.MILLISECONDS);
        follow(welcome, HomePageActivity.class);
    }
}
