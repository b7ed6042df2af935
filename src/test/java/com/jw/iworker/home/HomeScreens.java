package com.jw.iworker.home;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.login.ui.WelcomeActivity;

import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Finding and tapping what a screen shows, for the home-area job tests. */
final class HomeScreens {

    private HomeScreens() {
    }

    /** the splash as the launcher starts it, followed to Home (the user is signed in, no lock) */
    static HomePageActivity startToHome() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(2100, TimeUnit.MILLISECONDS);
        android.content.Intent next = shadowOf(welcome).getNextStartedActivity();
        assertTrue(next != null && HomePageActivity.class.getName().equals(next.getComponent().getClassName()));
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        return home;
    }

    /** the visible text view showing exactly this text, or null */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** the nearest clickable view around the text */
    static View row(View root, String text) {
        View view = find(root, text);
        assertNotNull("not shown: " + text, view);
        while (view != null && !view.isClickable() && !view.isLongClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull("nothing to tap around " + text, view);
        return view;
    }

    /** taps the text: an item of a list or grid through its AdapterView, anything else by its clickable parent */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("not shown: " + text, view);
        View item = view;
        while (item.getParent() instanceof View && !(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        if (item.getParent() instanceof AdapterView && !row(root, text).hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) item.getParent();
            int position = list.getPositionForView(item);
            list.performItemClick(item, position, list.getItemIdAtPosition(position));
        } else {
            row(root, text).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
    }
}
