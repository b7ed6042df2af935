/*
 * Runs the app's settings screens end to end under Robolectric. Each test first calls settings(),
 * which signs in, starts Home, switches to the Me tab and follows the settings row to a live
 * SettingActivity. From there a test drives one entry and checks what it leaves behind: toasts,
 * the next started intent, a result intent or a saved preference. changePassword can be called
 * more than once on the same settings screen, because each call opens a fresh change-password
 * screen from it.
 */
package com.jw.iworker.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.homepage.ui.myselfModule.SettingActivity;
import com.jw.iworker.module.login.ui.GuideActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.more.ui.AboutActivity;
import com.jw.iworker.module.more.ui.ChangePasswordActivity;
import com.jw.iworker.module.more.ui.CheckPhoneStateActivity;
import com.jw.iworker.module.more.ui.PictureSetActivity;
import com.jw.iworker.module.more.ui.ShowMessageActivity;
import com.jw.iworker.receiver.TaskReceiver;
import com.jw.iworker.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 11, app settings reached from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends HomeScreens {

    /**
     * Signs in as the seeded account and returns the settings screen started from Home; idle()
     * lets the tab switch run on the main looper, so the settings row exists and is wired before
     * it is clicked.
     */
    private SettingActivity settings() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        HomePageActivity home = startToHome();
        home.findViewById(R.id.home_tab_myself_tv).performClick();
        idle();
        home.findViewById(R.id.settingrl).performClick();
        return follow(home, SettingActivity.class);
    }

    /**
     * Fills the old, new and confirm fields in that order and taps the title bar's right-hand
     * text; idle() runs only queued main-thread work, so local validation toasts are ready on
     * return while a server reply may still be pending and callers wait for it themselves.
     */
    private ChangePasswordActivity changePassword(SettingActivity settings, String old, String typed, String again) {
        settings.findViewById(R.id.iworker_password_layout).performClick();
        ChangePasswordActivity change = follow(settings, ChangePasswordActivity.class);
        ((EditText) change.findViewById(R.id.etOripassword)).setText(old);
        ((EditText) change.findViewById(R.id.etNewPassword)).setText(typed);
        ((EditText) change.findViewById(R.id.etVerifyPassword)).setText(again);
        change.findViewById(R.id.right_text_tv).performClick();
        idle();
        return change;
    }

    @Test
    public void aChangedPasswordIsTheOneThatSignsInNext() throws Exception {
        ChangePasswordActivity change = changePassword(settings(), "123456", "abc12345", "abc12345");
        // The screen finishes only after the server accepts the change, so the toast is read after
        // that; the new password is then used for a real sign-in, which must lead to the guide
        // screen.
        waitUntil(change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("abc12345");
        login.findViewById(R.id.btn_login).performClick();
        // Signing in answers asynchronously, so wait until some activity has been queued before
        // follow checks that it is the guide screen.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        follow(login, GuideActivity.class);
    }

    @Test
    public void aPasswordChangeIsRefusedForAShortNewOneAndAWrongOldOne() throws Exception {
        SettingActivity settings = settings();
        // "abc" is 3 characters, below the 6 to 16 range the toast names; this is refused before
        // any request, so the toast is already there and the screen stays open.
        ChangePasswordActivity tooShort = changePassword(settings, "123456", "abc", "abc");
        assertEquals("新密码长度应为6-16位", ShadowToast.getTextOfLatestToast());
        assertFalse(tooShort.isFinishing());

        // A wrong old password passes the local checks and is refused by the server, so the test
        // polls for the toast instead of reading it at once; the same settings screen serves both
        // attempts.
        ChangePasswordActivity wrongOld = changePassword(settings, "654321", "abc12345", "abc12345");
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrongOld.isFinishing());
    }

    @Test
    public void thePickedImageQualityIsKeptAndShown() throws Exception {
        SettingActivity settings = settings();
        // With nothing picked yet, the label shows the automatic option.
        assertEquals("自动", ((TextView) settings.findViewById(R.id.QualityText)).getText().toString());
        settings.findViewById(R.id.pictureLay).performClick();
        // The quality picker is started for a result; the test opens it with that same intent and
        // then passes its result intent back to settings by hand through receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        PictureSetActivity quality = open(PictureSetActivity.class, pick.intent);
        quality.findViewById(R.id.picMediumLay).performClick();
        assertTrue(quality.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(quality).getResultCode());
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(quality).getResultIntent());
        assertEquals("中", ((TextView) settings.findViewById(R.id.QualityText)).getText().toString());
        // The choice is both shown on the settings row and stored under picture_type, so the two
        // values must match.
        assertEquals("中", PreferencesUtils.getPreferenceValue("picture_type", ""));
    }

    /**
     * The qualifiers give a short 320 by 470 dp screen, so the check that the location entry lies
     * inside the window is made where it could be pushed out of view.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void thePhoneStateCheckLeadsToTheLocationByItsWord() throws Exception {
        SettingActivity settings = settings();
        clickText(settings, "手机状态检测");
        CheckPhoneStateActivity state = follow(settings, CheckPhoneStateActivity.class);
        clickText(state, "定位信息");
        assertShownInWindow(view(state.getWindow().getDecorView(), "定位信息"));
        waitForText(follow(state, ShowMessageActivity.class), "定位信息");
    }

    /**
     * The flag is set before settings() so About reads it when it opens: the default number must
     * be absent and the deployment's own number shown.
     */
    @Test
    public void aboutDialsTheServiceNumberTapped() throws Exception {
        // a customer's own deployment (iworker.shenhua.flag=1): About shows its service number in place of the app's
        IworkerApplication.mShenhuaFlag = 1;
        SettingActivity settings = settings();
        clickText(settings, "关于");
        AboutActivity about = follow(settings, AboutActivity.class);
        assertNull(view(about.getWindow().getDecorView(), "400-000-0001"));
        clickText(about, "400-000-0003");
        // Tapping the number only asks first; the call intent is started after the confirm button,
        // with the number as a tel: URI.
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue("not asked to dial", asked.isShowing() && shown(asked.getWindow().getDecorView()).contains("确定拨打 400-000-0003 吗？"));
        clickText(asked.getWindow().getDecorView(), "确定");
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0003", call.getDataString());
    }

    @Test
    public void clearingTheCacheGoesBackHome() throws Exception {
        SettingActivity settings = settings();
        // Home writes the company's users on a thread of its own, whose Realm stays open until it
        // tells the contacts screens (TaskReceiver) they are in: the cache is cleared after that
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(sent -> TaskReceiver.ACTION_TASK_RESULT.equals(sent.getAction())));
        // Clearing must restart Home with the no-animation flag and finish settings; the final
        // check proves exactly one activity was started.
        settings.findViewById(R.id.clean_data_layout).performClick();
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
        assertTrue(settings.isFinishing());
        assertNull(shadowOf(settings).peekNextStartedActivity());
    }
}
