/*
 * Shows how the status layout of a list screen responds when the server is unreachable. After
 * sign-in the StubServer is stopped, so the notifications request fails. The layout goes from
 * loading to a failure page that hides the list. clickReload then presses the reload button on
 * whichever page is showing, and the screen returns to loading.
 */
package com.jw.iworker.shared;

import android.os.Looper;

import com.jw.iworker.JobTestSupport;
import com.jw.iworker.R;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.notification.MyNotificationActivity;
import com.jw.iworker.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ListStatusLayout as a list screen (the system notifications) drives it: loading, failure, reload. */
@RunWith(RobolectricTestRunner.class)
public class ListStatusTest extends JobTestSupport {

    @Test
    public void aListThatCannotReachTheServerShowsNoNetworkAndReloadsOnClick() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        // The server is stopped only after sign-in succeeds, so just the notifications request
        // fails.
        StubServer.stop();
        MyNotificationActivity notices = open(MyNotificationActivity.class);
        assertTrue(shown(notices).contains("加载中…"));
        // Two seconds of main-looper time let the delayed failure path run before waiting for its
        // text.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        waitUntil(() -> shown(notices).contains("网络连接失败，请检查网络"));
        assertFalse(shown(notices).contains("加载中…"));
        assertFalse(notices.findViewById(R.id.recyclerview).isShown());

        clickReload(notices);
        assertTrue(shown(notices).contains("加载中…"));
        assertFalse(shown(notices).contains("网络连接失败，请检查网络"));
    }

    /** the reload button of the page the layout shows */
    private static void clickReload(MyNotificationActivity notices) {
        // Each child of the layout is one status page that may carry its own reload button; the
        // first page that is both shown and has a button gets the click.
        android.view.ViewGroup layout = (android.view.ViewGroup) notices.findViewById(R.id.list_status_layout);
        for (int i = 0; i < layout.getChildCount(); i++) {
            android.view.View page = layout.getChildAt(i);
            android.view.View reload = page.findViewById(R.id.widget_list_status_reload);
            if (page.isShown() && reload != null) {
                reload.performClick();
                idle();
                return;
            }
        }
        // Reached only when no shown page has a reload button, so the test fails loudly instead of
        // silently passing.
        throw new AssertionError("no reload button shown");
    }
}
