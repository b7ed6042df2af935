/*
 * Tests the quick-create popup opened from Home's right-hand icon. openMenu clicks the icon,
 * idles, and returns the content view of the latest popup window, where the tests look up entries
 * by their visible text. One test checks that every entry is shown, picks a colleague for a
 * private chat, and feeds the picker's result back to Home. Another checks that the task entry
 * opens the task form for a new item. A third checks that the external account's menu lacks the
 * approval, work-plan and multi-party-call entries.
 */
package com.jw.iworker.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jw.iworker.R;
import com.jw.iworker.module.chat.ui.ChatDetailsActivity;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.module.task.ui.CreateTaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7, the quick-create menu behind Home's "+". */
@RunWith(RobolectricTestRunner.class)
public class QuickCreateTest extends HomeScreens {

    private static View openMenu(HomePageActivity home) {
        home.findViewById(R.id.right_iv).performClick();
        idle();
        // Robolectric records the latest popup window on the application, so the content view is
        // taken from the application's shadow rather than Home's.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aColleaguePickedForAPrivateChatOpensTheChatWithHim() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        HomePageActivity home = startToHome();
        View menu = openMenu(home);
        for (String entry : new String[]{"消息", "任务", "私信", "任务流", "审批", "工作计划", "考勤"}) {
            // each tile shows its name under its picture on the phone
            assertShownInWindow(view(menu, entry));
        }

        tap(view(menu, "私信"));
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SelectDGOUserActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Home must start the picker with request code 209. The fake result below is delivered
        // against this same intent, so Home's result handling sees that request code.
        assertEquals(209, pick.requestCode);
        // Clearing the queue means the wait below is met only by an activity that Home starts
        // after receiving the result.
        shadowOf(home).clearNextStartedActivities();
        // The picker's result is a list of user ids under extra.param.obj.key, here the single id
        // 102.
        Intent picked = new Intent().putExtra("extra.param.obj.key", new ArrayList<>(Arrays.asList(102L)));
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatDetailsActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen must open with the picked colleague's display name and a non-empty
        // conversation id.
        assertEquals("李四", chat.getStringExtra("link_name"));
        assertTrue(chat.getStringExtra("link_id").length() > 0);
    }

    @Test
    public void aCreateEntryOpensItsFormAsANewItem() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        HomePageActivity home = startToHome();
        tap(view(openMenu(home), "任务"));
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        ShadowActivity.IntentForResult form = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CreateTaskActivity.class.getName(), form.intent.getComponent().getClassName());
        // Request code 193 and the extra new=true mark the form as creating a task rather than
        // editing one.
        assertEquals(193, form.requestCode);
        assertTrue(form.intent.getBooleanExtra("new", false));
    }

    @Test
    public void anExternalUserIsNotOfferedApprovalsWorkPlansOrMultiCalls() throws Exception {
        // This account is the external user in the test's name. It still gets the task entry, but
        // not the three entries checked below.
        signIn(open(LoginActivity.class), "13900000005");
        HomePageActivity home = startToHome();
        View menu = openMenu(home);
        assertNotNull(view(menu, "任务"));
        assertNull(view(menu, "审批"));
        assertNull(view(menu, "工作计划"));
        assertNull(view(menu, "多方通话"));
    }
}
