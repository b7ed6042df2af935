package com.jw.iworker.home;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jw.iworker.JobTestSupport;
import android.support.v4.app.Fragment;

import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.homepage.ui.ReportFragment;
import com.jw.iworker.module.homepage.ui.myselfModule.MySelfFragment;
import com.jw.iworker.module.login.ui.WelcomeActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the home-area job tests. Home is a singleTask screen whose Me and Report tabs are
 * process-wide fragment singletons, so one Home lives at a time: a second start reaches the same
 * one through onNewIntent, as on a device, and each test closes it at the end.
 */
abstract class HomeScreens extends JobTestSupport {

    private static ActivityController<HomePageActivity> home;

    @After
    public void closeHome() {
        if (home != null) {
            home.pause().stop().destroy();
            home = null;
        }
    }

    /** the splash as the launcher starts it, followed to Home (the user is signed in, no lock) */
    protected static HomePageActivity startToHome() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(2100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertTrue(next != null && HomePageActivity.class.getName().equals(next.getComponent().getClassName()));
        HomePageActivity home = toHome(next);
        waitUntilHomeHasLoaded();
        return home;
    }

    /** Home started with this intent: the one already running gets it (singleTask), else a new one */
    protected static HomePageActivity toHome(Intent intent) {
        assertTrue(HomePageActivity.class.getName().equals(intent.getComponent().getClassName()));
        if (home == null) {
            // a Home an earlier test left running still holds the singleton tabs: take them back
            for (Fragment tab : new Fragment[]{MySelfFragment.newInstance(), ReportFragment.newInstance()}) {
                if (tab.getFragmentManager() != null) {
                    tab.getFragmentManager().beginTransaction().remove(tab).commitNowAllowingStateLoss();
                }
            }
            home = Robolectric.buildActivity(HomePageActivity.class, intent).setup();
        } else {
            home.pause().stop();
            home.newIntent(intent);
            home.restart().start().resume();
        }
        idle();
        return home.get();
    }

    /** Home covered by another screen and back again (its fragments pause and resume) */
    protected static void backToHome() {
        home.pause().stop();
        home.restart().start().resume();
        idle();
    }

    /** the nearest clickable view around the text */
    protected static View row(View root, String text) {
        View view = view(root, text);
        assertNotNull("not shown: " + text, view);
        while (view != null && !view.isClickable() && !view.isLongClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull("nothing to tap around " + text, view);
        return view;
    }
}
