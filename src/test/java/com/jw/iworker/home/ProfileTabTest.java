/*
 * Covers Home's Me tab. Each test goes through meTab, which signs in, opens Home, switches to the
 * tab and waits for the company name. The tests then edit the profile, check an entry shown only
 * to the admin account, share by SMS, or sign out. The profile edit is checked twice: in the
 * server's membership record once the edit screen finishes, and again on the tab after returning
 * Home. Sign-out is confirmed through the positive button of a MaterialDialog, after which the
 * login state must be false and the login screen opened.
 */
package com.jw.iworker.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.R;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.homepage.ui.myselfModule.EditUserInfoActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.stubserver.StubServer;
import com.jw.iworker.util.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9, the Me tab: own profile, sharing the app, signing out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest extends HomeScreens {

    /**
     * The account chosen decides which user and role the tab shows. Waiting for the company name
     * means callers can read the profile section at once.
     */
    private HomePageActivity meTab(String account) throws Exception {
        signIn(open(LoginActivity.class), account);
        HomePageActivity home = startToHome();
        home.findViewById(R.id.home_tab_myself_tv).performClick();
        waitUntil(() -> shown(home).contains("演示科技有限公司"));
        return home;
    }

    @Test
    public void theUserEditsHisProfileFromTheMeTabAndSeesItThere() throws Exception {
        HomePageActivity home = meTab("13800000001");
        assertTrue(shown(home).contains("张三"));
        home.findViewById(R.id.myusername).performClick();
        EditUserInfoActivity edit = follow(home, EditUserInfoActivity.class);
        ((EditText) edit.findViewById(R.id.edit_user_description_et)).setText("负责全面工作");
        edit.findViewById(R.id.right_text_tv).performClick();
        // Saving finishes the edit screen. The server record is read only after that, so the
        // description has already been sent.
        waitUntil(edit::isFinishing);
        // memberships returns the account's membership records, and the description is read from
        // the first one.
        assertEquals("负责全面工作", StubServer.memberships("13800000001").get(0).getString("description"));

        backToHome();
        // Going back must refresh the Me tab, so the new description appears there without signing
        // in again.
        waitUntil(() -> shown(home).contains("负责全面工作"));
    }

    @Test
    public void onlyTheAdminSeesCompanyManagement() throws Exception {
        assertTrue(meTab("13800000001").findViewById(R.id.companymanagementrl).isShown());
        // Home is closed between the two sign-ins, so the second meTab builds a fresh Home for the
        // other account, where the entry must be hidden.
        closeHome();
        assertFalse(meTab("13800000002").findViewById(R.id.companymanagementrl).isShown());
    }

    @Test
    public void sharingBySmsOpensAMessageWithTheRecommendation() throws Exception {
        HomePageActivity home = meTab("13800000001");
        home.findViewById(R.id.sharetoparentrl).performClick();
        idle();
        // The share entry opens a dialog menu that offers WeChat and SMS among its targets.
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shown(menu).contains("微信好友"));
        clickText(menu, "短信");
        Intent sms = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // With "smsto:" and no number, the recipient is left to the user. The test requires only
        // that the body text is not empty.
        assertEquals("smsto:", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").length() > 0);
    }

    @Test
    public void signingOutAfterConfirmingReturnsToLogin() throws Exception {
        HomePageActivity home = meTab("13800000001");
        home.findViewById(R.id.exittv).performClick();
        // Idling lets the confirmation dialog appear before its positive button is clicked.
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertFalse(UserUtils.isUserLogin(home));
        follow(home, LoginActivity.class);
    }
}
