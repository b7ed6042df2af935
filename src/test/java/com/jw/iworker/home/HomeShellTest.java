/*
 * Checks Home as reached from the splash after sign-in. The message tab starts selected with its
 * labels shown, and the contacts and Me tabs each load their content when tapped. A chat message
 * sent by one account appears as an unread badge of 1 on the other account's Home.
 */
package com.jw.iworker.home;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.commons.URLConstants;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.login.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 5, Home shell: reached from the splash once signed in; four tabs; the message-tab unread badge. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest extends HomeScreens {

    /** signs in, then starts the app as the launcher does: the splash routes a signed-in user to Home */
    private HomePageActivity homeAfterSignIn(String account) throws Exception {
        // Sign-in must come first, because startToHome asserts that the splash routes to Home.
        signIn(open(LoginActivity.class), account);
        return startToHome();
    }

    @Test
    public void signedInUserLandsOnHomeAndSwitchesBetweenTheFourTabs() throws Exception {
        HomePageActivity home = homeAfterSignIn("13800000001");
        assertTrue(shown(home).contains("工作台"));
        assertTrue(shown(home).contains("私信"));
        assertTrue(home.findViewById(R.id.home_tab_message_tv).isSelected());

        home.findViewById(R.id.home_tab_address_list_tv).performClick();
        // Tab content loads asynchronously, so each switch waits for known text before its labels
        // are asserted.
        waitForText(home, "李四");
        assertTrue(shown(home).contains("单位成员"));
        assertTrue(home.findViewById(R.id.home_tab_address_list_tv).isSelected());

        home.findViewById(R.id.home_tab_myself_tv).performClick();
        waitUntil(() -> shown(home).contains("演示科技有限公司"));
        assertTrue(shown(home).contains("张三"));
        assertTrue(shown(home).contains("退出登录"));
    }

    @Test
    public void aChatMessageFromAColleagueShowsAsTheUnreadBadge() throws Exception {
        // The message is sent as the second account, to user 101, before the first account signs
        // in, so it is already waiting when that Home loads.
        signIn(open(LoginActivity.class), "13800000002");
        Map<String, Object> create = new HashMap<>();
        create.put("user_ids", "101");
        JSONObject chat = post("chat/create.json", create);
        Map<String, Object> send = new HashMap<>();
        // The link_id returned by chat creation ties the sent text to that conversation.
        send.put("link_id", chat.getString("link_id"));
        send.put("status", "明天开会");
        post(URLConstants.SEND_TEXT_OR_IMAGE_URL, send);

        HomePageActivity home = homeAfterSignIn("13800000001");
        View badge = home.findViewById(R.id.home_unread_msg_tv);
        // The badge and the message preview are awaited together because both update only after
        // Home has loaded.
        waitUntil(() -> badge.getVisibility() == View.VISIBLE && shown(home).contains("明天开会"));
        assertEquals("1", ((android.widget.TextView) badge).getText().toString());
    }
}
