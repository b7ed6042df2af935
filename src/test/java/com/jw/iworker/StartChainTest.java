/*
 * Checks the timing of WelcomeActivity's splash for a logged-out user, with time moved only by
 * idleFor on the main looper. At 1000 ms the splash is still open. After 2100 ms it has started
 * LoginActivity and is finishing, and the login screen built from that intent shows its login
 * button. Pressing back within the first 1000 ms and destroying the splash leaves no started
 * activity even after 2100 ms.
 */
package com.jw.iworker;

import android.content.Intent;
import android.os.Looper;

import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.login.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start chain: IworkerApplication, then WelcomeActivity's 2 s splash, then LoginActivity for a
 * user who is not logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Test
    public void splashRoutesALoggedOutUserToLogin() {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        // Halfway through the 2 s, nothing has fired yet.
        assertFalse(welcome.get().isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(1100, TimeUnit.MILLISECONDS);
        // 1000 + 1100 = 2100 ms is past the 2 s delay.
        Intent next = shadowOf(welcome.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.get().isFinishing());

        // Building the login screen from the splash's own intent gives it whatever extras the
        // splash sent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertTrue(login.findViewById(R.id.btn_login).isShown());
    }

    /** back on the splash closes the app: no screen opens once the 2 s are out */
    @Test
    public void backOnTheSplashOpensNoScreenAfterIt() {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        welcome.get().onBackPressed();
        welcome.pause().stop().destroy();

        // This brings the total to 2100 ms, so a routing callback still queued would have run by
        // now and left an intent here.
        shadowOf(Looper.getMainLooper()).idleFor(1100, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(welcome.get()).getNextStartedActivity());
    }
}
