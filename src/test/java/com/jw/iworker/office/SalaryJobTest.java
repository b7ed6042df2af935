/*
 * Tests the pay-slip gate. Each test signs in, opens the password screen from the app grid and,
 * through verifyWith, types a password into its dialog and confirms it. The right password opens
 * the latest slip; from there the history lists an older slip, which opens without the header's
 * right button. A wrong password shows the server's message, and an empty one is refused on the
 * spot; in both cases no screen is started.
 */
package com.jw.iworker.office;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.R;
import com.jw.iworker.module.salary.activity.HistoricalSalariesListActivity;
import com.jw.iworker.module.salary.activity.SalaryDetailActivity;
import com.jw.iworker.module.salary.activity.SalaryVerifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 45, pay slips: the app grid's "wages" opens the password check, then my slip and its history. */
@RunWith(RobolectricTestRunner.class)
public class SalaryJobTest extends OfficeTestSupport {

    /**
     * Fills the dialog the password screen opened on start and presses its positive button, then
     * returns the screen so each test can check what it starts.
     */
    private SalaryVerifyActivity verifyWith(String password) throws Exception {
        signInAs("13800000001");
        SalaryVerifyActivity verify = open(SalaryVerifyActivity.class, appIntent("wages"));
        MaterialDialog dialog = latestDialog();
        dialog.getInputEditText().setText(password);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        return verify;
    }

    @Test
    public void theLoginPasswordOpensMyLatestSlipAndAnOlderOneFromTheHistory() throws Exception {
        SalaryVerifyActivity verify = verifyWith("123456");
        // Verification is answered by the server, so the test waits until the slip screen has been
        // requested.
        waitUntil(() -> shadowOf(verify).peekNextStartedActivity() != null);
        SalaryDetailActivity slip = follow(verify, SalaryDetailActivity.class);
        waitForText(slip, "绩效奖金");
        assertTrue(shown(slip).contains("2024年05月工资条"));
        assertTrue(shown(slip).contains("9,350.00"));

        clickText(slip, "历史工资");
        HistoricalSalariesListActivity history = follow(slip, HistoricalSalariesListActivity.class);
        waitForText(history, "2023年12月工资");
        assertTrue(shown(history).contains("2023年"));
        assertFalse("another user's slip", shown(history).contains("7,200.00"));

        clickText(history, "2023年12月工资");
        SalaryDetailActivity old = follow(history, SalaryDetailActivity.class);
        waitForText(old, "年终奖");
        assertTrue(shown(old).contains("12,350.00"));
        // An older slip opened from the history hides the header's right-hand button.
        assertFalse(old.findViewById(R.id.header_right_name).isShown());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndOpensNothing() throws Exception {
        SalaryVerifyActivity verify = verifyWith("654321");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(verify).peekNextStartedActivity());
    }

    @Test
    public void anEmptyPasswordAsksForTheLoginPassword() throws Exception {
        SalaryVerifyActivity verify = verifyWith("");
        // A single idle is enough because an empty password is rejected locally, before any
        // request is made.
        idle();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(verify).peekNextStartedActivity());
    }
}
