package com.jw.iworker.module.login;

import android.widget.EditText;

import com.jw.iworker.JobTestSupport;
import com.jw.iworker.R;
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
import static org.robolectric.Shadows.shadowOf;

/** Job 2, sign in: typed into LoginActivity, sent to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest extends JobTestSupport {

    private LoginActivity typeIn(String account, String password) {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.username)).setText(account);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void signInStoresTheTokenAndOpensTheGuideOnFirstEntry() throws Exception {
        LoginActivity login = typeIn("13800000001", "123456");
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        follow(login, GuideActivity.class);
        assertEquals("13800000001", PreferencesUtils.getPreferenceValue("iworker.user.account", ""));
        assertEquals(true, UserUtils.isUserLogin(login));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStaysOnLogin() throws Exception {
        LoginActivity login = typeIn("13800000001", "wrong");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(UserUtils.isUserLogin(login));
        typeIn("13800000001", "");
        idle();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
    }
}
