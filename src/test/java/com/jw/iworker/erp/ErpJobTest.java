package com.jw.iworker.erp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.JobTestSupport;
import com.jw.iworker.module.application.model.NewApplicationModel;
import com.jw.iworker.module.application.parse.NewApplicationHelper;
import com.jw.iworker.module.login.ui.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** What the ERP job tests share: signing in, the app-grid route, finding and tapping list rows. */
abstract class ErpJobTest extends JobTestSupport {

    /** a phone tall enough that the generated (flat) screens show their lists whole */
    static final String TALL_SCREEN = "w360dp-h1600dp";

    protected void signInAsZhangSan() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
    }

    /** The intent the message tab's app grid opens for an app of the given class. */
    protected static Intent appGrid(String appClass) {
        NewApplicationModel app = new NewApplicationModel();
        app.setClassX(appClass);
        return NewApplicationHelper.getApplicationIntent(IworkerApplication.getContext(), app);
    }

    /** Waits until the screen shows the text. */
    protected static void waitForText(View root, String text) throws Exception {
        try {
            waitUntil(() -> shown(root).contains(text));
        } catch (AssertionError timedOut) {
            throw new AssertionError("\"" + text + "\" never shown in " + shown(root).replace('\n', '|'));
        }
    }

    protected static void waitForText(Activity screen, String text) throws Exception {
        waitForText(screen.getWindow().getDecorView(), text);
    }

    /** Taps the visible row (of any list under root) that shows the text. */
    protected static void tapRow(View root, String text) {
        for (View list : lists(root)) {
            AbsListView rows = (AbsListView) list;
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (shown(rows.getChildAt(i)).contains(text)) {
                    int position = rows.getFirstVisiblePosition() + i;
                    rows.performItemClick(rows.getChildAt(i), position, rows.getItemIdAtPosition(position));
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("no row shows " + text + " in " + shown(root));
    }

    /** Taps the nearest clickable view around the first visible text view showing the text. */
    protected static void tapText(View root, String text) {
        View target = textView(root, text);
        if (target == null) {
            throw new AssertionError("no view shows " + text + " in " + shown(root).replace('\n', '|'));
        }
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AbsListView || target.getParent() instanceof android.support.v7.widget.RecyclerView) {
                break;
            }
            target = (View) target.getParent();
        }
        target.performClick();
        idle();
    }

    protected static void tapText(Activity screen, String text) {
        tapText(screen.getWindow().getDecorView(), text);
    }

    /** The text box of the form field (template form widget) with this title. */
    protected static android.widget.EditText field(View form, String title) {
        View row = textView(form, title);
        while (row != null && row.findViewById(com.jw.iworker.R.id.widget_form_right_value) == null) {
            row = (View) row.getParent();
        }
        if (row == null) {
            throw new AssertionError("no field " + title + " in " + shown(form).replace('\n', '|'));
        }
        return row.findViewById(com.jw.iworker.R.id.widget_form_right_value);
    }

    private static View textView(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && String.valueOf(((android.widget.TextView) view).getText()).contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<View> lists(View view) {
        List<View> found = new ArrayList<>();
        if (view instanceof AbsListView && view.getVisibility() == View.VISIBLE) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(lists(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    protected static void assertShows(View root, String... texts) {
        String screen = shown(root);
        for (String text : texts) {
            assertTrue("\"" + text + "\" not in " + screen.replace('\n', '|'), screen.contains(text));
        }
    }

    protected static void assertShows(Activity screen, String... texts) {
        assertShows(screen.getWindow().getDecorView(), texts);
    }
}
