/*
 * Checks that Home's live socket carries a colleague's chat message to the unread badge. The test
 * signs in as the second account to capture its token pair, then signs in as the first account and
 * starts Home. It finds the SocketService start among the recorded service starts and creates that
 * service itself. Once a session id is stored, asLisi posts a chat and a message under the
 * captured tokens, and the badge must show 1.
 */
package com.jw.iworker.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.globeNetwork.SocketService;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 85, the live socket: Home starts SocketService; a "red" event from the server updates Home's unread badge. */
@RunWith(RobolectricTestRunner.class)
public class LiveSocketTest extends HomeScreens {

    private static String pref(String key) {
        // Returns the string preference, or "" when it is unset.
        return (String) PreferencesUtils.getPreferenceValue(key, "");
    }

    /** a request made on 李四's phone (his token pair signs it) */
    private static void asLisi(String[] tokens, String path, Map<String, Object> params) throws Exception {
        // The stored token pair is swapped for the given one only for this request. finally
        // restores the signed-in pair even if post throws, so later requests go out as the first
        // account again.
        String token = pref("iworker.token");
        String secret = pref("iworker.tokensecret");
        PreferencesUtils.putPreferenceValue("iworker.token", tokens[0]);
        PreferencesUtils.putPreferenceValue("iworker.tokensecret", tokens[1]);
        try {
            post(path, params);
        } finally {
            PreferencesUtils.putPreferenceValue("iworker.token", token);
            PreferencesUtils.putPreferenceValue("iworker.tokensecret", secret);
        }
    }

    @Test
    public void aMessageFromAColleagueReachesHomeOverTheSocket() throws Exception {
        signIn(open(LoginActivity.class), "13800000002");
        // The pair is read right after this sign-in, before the next sign-in overwrites both
        // preferences.
        String[] lisi = {pref("iworker.token"), pref("iworker.tokensecret")};
        signIn(open(LoginActivity.class), "13800000001");
        HomePageActivity home = startToHome();
        Intent started;
        // Home may start other services first. The loop drains recorded starts until it reaches
        // SocketService or runs out; running out leaves started null, and the assertion then
        // fails.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (started != null && !SocketService.class.getName().equals(started.getComponent().getClassName()));
        assertTrue("Home did not start the socket", started != null);
        // The session id is cleared before the service is created, so the wait below can only pass
        // on a value written by this service.
        PreferencesUtils.putPreferenceValue("socket.session_id", "");
        ServiceController<SocketService> socket = Robolectric.buildService(SocketService.class, started).create();
        try {
            waitUntil(() -> !pref("socket.session_id").isEmpty());
            TextView badge = home.findViewById(R.id.home_unread_msg_tv);
            // The badge must be hidden before any message arrives, so its later appearance is
            // caused by the socket.
            assertTrue(badge.getVisibility() != View.VISIBLE);

            Map<String, Object> chat = new HashMap<>();
            chat.put("user_ids", "101");
            asLisi(lisi, "chat/create.json", chat);
            Map<String, Object> message = new HashMap<>();
            // The link_id is written out here rather than read from the create reply. The test
            // expects the chat between users 101 and 102 to carry this id.
            message.put("link_id", "p101_102");
            message.put("text", "晚上一起吃饭");
            asLisi(lisi, "chat/send.json", message);
            waitUntil(() -> badge.getVisibility() == View.VISIBLE && "1".contentEquals(badge.getText()));
        } finally {
            // Destroying the service in finally runs its onDestroy even when a wait or assertion
            // fails.
            socket.destroy();
        }
    }
}
