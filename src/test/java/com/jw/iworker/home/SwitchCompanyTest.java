/*
 * Exercises switching between companies for a member of two. companiesOfAMemberOfTwo signs in the
 * second seeded account, accepts invitation 8001 through NetworkLayerApi, then opens the company
 * list from Home's Me tab. Each test taps a company and confirms with the dialog's positive button
 * through confirm(). The stored company id preference shows which company is in use afterwards.
 */
package com.jw.iworker.home;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.homepage.ui.myselfModule.MyCompanyListActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 8, switch company: Me tab, my companies, pick one, Home reopens in it. */
@RunWith(RobolectricTestRunner.class)
public class SwitchCompanyTest extends HomeScreens {

    /** 李四 (company 1) accepts the seeded invitation into company 2, then opens his company list from the Me tab */
    private MyCompanyListActivity companiesOfAMemberOfTwo() throws Exception {
        // The invitation is accepted by a direct API call; the one-element array lets the callback
        // lambda report completion, and the wait holds until it has.
        LoginActivity login = open(LoginActivity.class);
        signIn(login, "13800000002");
        Map<String, Object> invite = new HashMap<>();
        invite.put("invite_id", 8001);
        boolean[] accepted = new boolean[1];
        NetworkLayerApi.acceptInvite(login, true, invite, r -> accepted[0] = true);
        waitUntil(() -> accepted[0]);

        HomePageActivity home = startToHome();
        home.findViewById(R.id.home_tab_myself_tv).performClick();
        idle();
        home.findViewById(R.id.my_company).performClick();
        MyCompanyListActivity companies = follow(home, MyCompanyListActivity.class);
        // The list fills asynchronously, so it is ready only once the second company's name shows.
        waitUntil(() -> shown(companies).contains("星河贸易有限公司"));
        return companies;
    }

    /**
     * The first idle lets the confirmation dialog appear, the click hits its positive button, and
     * the second idle runs what that button queues.
     */
    private static void confirm() {
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    @Test
    public void pickingTheOtherCompanyReopensHomeInIt() throws Exception {
        MyCompanyListActivity companies = companiesOfAMemberOfTwo();
        clickText(companies.getWindow().getDecorView(), "星河贸易有限公司");
        confirm();
        // A successful switch starts Home again and stores company id 2; the Me tab then shows the
        // new company's name.
        waitUntil(() -> shadowOf(companies).peekNextStartedActivity() != null);
        HomePageActivity home = toHome(shadowOf(companies).getNextStartedActivity());
        assertEquals(2L, PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        home.findViewById(R.id.home_tab_myself_tv).performClick();
        waitUntil(() -> shown(home).contains("星河贸易有限公司"));
    }

    @Test
    public void pickingTheCompanyInUseIsRefused() throws Exception {
        // Picking the company already in use is refused with a toast, starts nothing, and leaves
        // the stored id at 1.
        MyCompanyListActivity companies = companiesOfAMemberOfTwo();
        clickText(companies.getWindow().getDecorView(), "演示科技有限公司");
        confirm();
        assertEquals("正在使用当前单位!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(companies).peekNextStartedActivity());
        assertEquals(1L, PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
    }
}
