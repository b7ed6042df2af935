/*
 * Drives the app end to end under Robolectric and prints what each screen shows. It starts
 * StubServer, stores its base URL in the app's preferences, builds WelcomeActivity, and hands
 * control to follow. follow builds each activity from the intent the one before it started. print
 * and collect walk each screen's view tree for visible text. The main looper moves only when idle
 * is called, so posted and delayed work runs only at those points. The finally block stops the
 * server even when a step throws.
 */
package com.jw.iworker;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jw.iworker.module.login.ui.WelcomeActivity;
import com.jw.iworker.stubserver.StubServer;
import com.jw.iworker.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app as its host does. It starts the backend stand-in on
 * loopback, points the app's base-URL setting at it, opens WelcomeActivity and follows the screens
 * it opens; with -Duser=… -Dpassword=… it signs in on the login screen. It prints each screen it
 * reaches and the text that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        // With no -Dport property, 0 is passed to StubServer.start.
        StubServer.start(Integer.getInteger("port", 0));
        try {
            // This is stored before WelcomeActivity is built, so the app's base-URL setting
            // already names the server when the first screen starts.
            PreferencesUtils.putPreferenceValue("key_url_base_value", StubServer.baseUrl());
            Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            print(screen);
            // 2100 ms passes the splash's 2 s delay with 100 ms to spare, so the splash has
            // started its next screen by the time follow runs.
            idle(2100);
            screen = follow(screen);
            String user = System.getProperty("user");
            // Sign-in runs only when -Duser is given; the password defaults to an empty string.
            if (user != null && screen != null) {
                ((EditText) screen.findViewById(R.id.username)).setText(user);
                ((EditText) screen.findViewById(R.id.password)).setText(System.getProperty("password", ""));
                screen.findViewById(R.id.btn_login).performClick();
                // Polls at most 100 rounds, each moving the looper 100 ms and sleeping 50 ms of
                // real time so replies from other threads can arrive. It stops as soon as the
                // login screen queues a started activity; peek leaves that intent for follow to
                // consume.
                for (int i = 0; i < 100 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
                    idle(100);
                    Thread.sleep(50);
                }
                // The returned screen is not needed, because follow prints each screen itself.
                follow(screen);
            }
        } finally {
            StubServer.stop();
        }
    }

    /**
     * getNextStartedActivity consumes the queued intent. Each pass builds the named activity with
     * that intent, runs it to resumed, gives it 500 ms of looper time, prints it, and takes its
     * next intent. An intent without a component ends the walk. When nothing was started, the walk
     * returns from unchanged.
     */
    private static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() != null) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                from = Robolectric.buildActivity(cls, next).setup().get();
                idle(500);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            print(from);
            next = shadowOf(from).getNextStartedActivity();
        }
        return from;
    }

    private static void idle(long ms) {
        // Moves the paused main looper's clock forward and runs every task due within that span,
        // so postDelayed callbacks fire without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    private static void print(Activity screen) {
        StringBuilder shown = new StringBuilder();
        collect(screen.getWindow().getDecorView(), shown);
        // The output looks like "SCREEN LoginActivity: [text] [hint]".
        System.out.println("SCREEN " + screen.getClass().getSimpleName() + ":" + shown);
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, even if a child
        // is marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, so an empty field still shows its prompt; when
            // both are empty, nothing is appended.
            CharSequence value = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (value != null && value.length() > 0) {
                out.append(" [").append(value).append(']');
            }
        }
        // The walk is depth-first in child order, so the printed texts follow layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
