/*
 * Walks the login screen's register and forgot-password links through to success or rejection.
 * Small helpers type into an EditText by id, wait for the next started activity, or wait until the
 * latest toast has a given text. logIn and registerScreenFor chain the screens and return the one
 * the test continues on. Verification codes are read from StubServer.verificationCode for the
 * account, so the success paths always use the code actually issued. Success paths end by signing
 * in with the new credentials and reaching the guide screen. Failure paths assert a toast and
 * check that no next screen was started.
 */
package com.jw.iworker.home;

import android.app.Activity;
import android.widget.EditText;

import com.jw.iworker.JobTestSupport;
import com.jw.iworker.R;
import com.jw.iworker.module.login.ui.ForgetPasswordCodeActivity;
import com.jw.iworker.module.login.ui.GuideActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.login.ui.RegisterActivity;
import com.jw.iworker.module.login.ui.RegisterVerifyCodeActivity;
import com.jw.iworker.module.login.ui.ResetPasswordActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3, register or recover an account: from the login screen's links, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterRecoverTest extends JobTestSupport {

    /**
     * The view with this id must be an EditText, or the cast throws ClassCastException.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void waitForNextScreen(Activity screen) throws Exception {
        // peekNextStartedActivity does not consume the intent, so a follow call afterwards can
        // still find it.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
    }

    private static void waitForToast(String text) throws Exception {
        // Calling equals on the expected text means that a null latest toast, before any toast is
        // shown, simply does not match.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** the login screen after typing and tapping login, once it has opened the next screen */
    private LoginActivity logIn(String account, String password) throws Exception {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.username, account);
        type(login, R.id.password, password);
        // The method returns right after the click. Callers wait for the next screen themselves
        // before following it.
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    private RegisterActivity registerScreenFor(String account) throws Exception {
        LoginActivity login = open(LoginActivity.class);
        login.findViewById(R.id.register_tv).performClick();
        RegisterVerifyCodeActivity askCode = follow(login, RegisterVerifyCodeActivity.class);
        type(askCode, R.id.user_number_et, account);
        // Asking for a code takes a server round trip. The register form opens only once the
        // server accepts the number, which is why the next line waits.
        askCode.findViewById(R.id.get_check_number_btn).performClick();
        waitForNextScreen(askCode);
        return follow(askCode, RegisterActivity.class);
    }

    @Test
    public void aNewAccountRegistersWithTheMailedCodeAndThenSignsIn() throws Exception {
        RegisterActivity register = registerScreenFor("13700000009");
        type(register, R.id.user_name, "孙八");
        type(register, R.id.company_name, "孙记商行");
        // The code the server issued for this number, so registration succeeds.
        type(register, R.id.verify_code_edit, StubServer.verificationCode("13700000009"));
        type(register, R.id.user_password_et, "654321");
        register.findViewById(R.id.register_complete_btn).performClick();
        waitForNextScreen(register);
        // The success toast is checked only after the next screen has started, since it is shown
        // on that same success path.
        assertEquals("帐号创建成功", ShadowToast.getTextOfLatestToast());
        follow(register, LoginActivity.class);

        LoginActivity login = logIn("13700000009", "654321");
        waitForNextScreen(login);
        // A newly registered account lands on the guide screen after its first sign-in.
        follow(login, GuideActivity.class);
    }

    @Test
    public void registrationRejectsAShortCodeLocallyAndATakenAccountOnTheServer() throws Exception {
        RegisterActivity register = registerScreenFor("13700000010");
        type(register, R.id.company_name, "孙记商行");
        // The code has three digits and the name field is left empty. The expected toast asks for
        // a five-digit code, and the test only idles instead of waiting for a reply.
        type(register, R.id.verify_code_edit, "123");
        type(register, R.id.user_password_et, "654321");
        register.findViewById(R.id.register_complete_btn).performClick();
        idle();
        assertEquals("请输入5位验证码", ShadowToast.getTextOfLatestToast());

        LoginActivity login = open(LoginActivity.class);
        login.findViewById(R.id.register_tv).performClick();
        RegisterVerifyCodeActivity askCode = follow(login, RegisterVerifyCodeActivity.class);
        type(askCode, R.id.user_number_et, "13800000002");
        askCode.findViewById(R.id.get_check_number_btn).performClick();
        waitForToast("该账号已注册");
        // The number already belongs to an account, so the server rejects the code request and the
        // register form is never started.
        assertNull(shadowOf(askCode).peekNextStartedActivity());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeAndTheNewOneSignsIn() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        login.findViewById(R.id.forgot_password_tv).performClick();
        ForgetPasswordCodeActivity forgot = follow(login, ForgetPasswordCodeActivity.class);
        type(forgot, R.id.user_number_et, "13800000002");
        forgot.findViewById(R.id.next_btn).performClick();
        waitForNextScreen(forgot);
        ResetPasswordActivity reset = follow(forgot, ResetPasswordActivity.class);

        // Picks a five-digit code that differs from the issued one. If the issued code is 00000
        // the test types 11111, and otherwise it types 00000.
        type(reset, R.id.verify_code_edit, "00000".equals(StubServer.verificationCode("13800000002")) ? "11111" : "00000");
        type(reset, R.id.user_password_et, "abcdef");
        type(reset, R.id.company_name_et, "abcdef");
        reset.findViewById(R.id.register_complete_btn).performClick();
        waitForToast("验证码错误");
        // A wrong code keeps the reset screen open, so the code can be corrected and submitted
        // again without going back.
        assertTrue(!reset.isFinishing());

        type(reset, R.id.verify_code_edit, StubServer.verificationCode("13800000002"));
        reset.findViewById(R.id.register_complete_btn).performClick();
        // The issued code makes the reset succeed, which finishes the screen.
        waitUntil(reset::isFinishing);

        LoginActivity again = logIn("13800000002", "abcdef");
        waitForNextScreen(again);
        // Signing in with the new password reaches the guide screen, so the reset replaced the old
        // password on the server.
        follow(again, GuideActivity.class);
    }

    @Test
    public void recoveringAnUnknownAccountShowsTheServersAnswer() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        login.findViewById(R.id.forgot_password_tv).performClick();
        ForgetPasswordCodeActivity forgot = follow(login, ForgetPasswordCodeActivity.class);
        type(forgot, R.id.user_number_et, "13600000000");
        forgot.findViewById(R.id.next_btn).performClick();
        waitForToast("账号不存在");
        // The server's error text is shown as a toast, and the flow stays on the forgot-password
        // screen.
        assertNull(shadowOf(forgot).peekNextStartedActivity());
    }
}
