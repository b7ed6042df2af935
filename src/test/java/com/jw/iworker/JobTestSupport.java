package com.jw.iworker;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jw.iworker.db.DbHandler;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.MySingletonQueue;
import com.jw.iworker.stubserver.StubServer;
import com.jw.iworker.util.PopupWindowUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: a fresh backend stand-in on loopback for each test, the app's base-URL
 * setting pointed at it, and waiting on the main looper until the stand-in's answer arrives.
 */
public abstract class JobTestSupport {

    @Before
    public void startServer() throws Exception {
        // The main-thread Realm is static: open a fresh one on this test's store.
        DbHandler.closeReadRealm();
        // The shared popup ("+" menu, "more" actions) is static too and keeps the window manager of the
        // test that showed it first: give this test a fresh one.
        Field popup = PopupWindowUtils.class.getDeclaredField("mPopupWindow");
        popup.setAccessible(true);
        popup.set(null, new PopupWindow());
        StubServer.start(0);
        PreferencesUtils.putPreferenceValue("key_url_base_value", StubServer.baseUrl());
    }

    @After
    public void stopServer() {
        MySingletonQueue.getRequestQueue(IworkerApplication.getContext()).cancelAll();
        StubServer.stop();
    }

    /** Signs in as the login screen does (xAuth), and waits until the token pair is stored. */
    protected void signIn(Activity host, String account) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("x_auth_username", account);
        map.put("x_auth_password", "123456");
        map.put("x_auth_mode", "client_auth");
        // signed in already (another user): done only once this login's own token replaces that one
        Object before = PreferencesUtils.getPreferenceValue(PreferencesUtils.SharePreferenceKeyParams.IWORKER_TOKEN, "");
        NetworkLayerApi.login(host, map, response -> { });
        waitUntil(() -> UserUtils.isUserLogin(IworkerApplication.getContext())
                && !before.equals(PreferencesUtils.getPreferenceValue(PreferencesUtils.SharePreferenceKeyParams.IWORKER_TOKEN, "")));
        PreferencesUtils.putPreferenceValue("key_url_base_value", StubServer.baseUrl());
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(IworkerApplication.getContext(), screen));
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen the given one started last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started from " + from.getClass().getSimpleName(), next != null);
        assertTrue(next.getComponent().getClassName(), expected.getName().equals(next.getComponent().getClassName()));
        return open(expected, next);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper until the condition holds (the stand-in answers on its own threads). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!Boolean.TRUE.equals(condition.call())) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /** The text a screen shows, in view order. */
    protected static String shown(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    protected static String shown(Activity screen) {
        return shown(screen.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
