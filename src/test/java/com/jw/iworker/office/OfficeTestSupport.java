package com.jw.iworker.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.JobTestSupport;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.application.model.NewApplicationModel;
import com.jw.iworker.module.application.parse.NewApplicationHelper;
import com.jw.iworker.module.login.ui.LoginActivity;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;

/**
 * What the office job tests share: sign-in, the app grid's intent, finding and clicking shown text.
 * A tall screen, so that lists lay out all the rows a job needs without scrolling.
 */
@Config(qualifiers = "w400dp-h2400dp")
abstract class OfficeTestSupport extends JobTestSupport {

    /** signs in from the login screen and loads the company configuration as Home does */
    protected void signInAs(String account) throws Exception {
        signIn(open(LoginActivity.class), account);
        final boolean[] loaded = {false};
        NetworkLayerApi.checkConfigVersion(response -> loaded[0] = true, error -> loaded[0] = true);
        waitUntil(() -> loaded[0]);
    }

    /** the intent the Home app grid builds for an application of this "class" */
    protected static Intent appIntent(String appClass) {
        NewApplicationModel model = new NewApplicationModel();
        model.setClassX(appClass);
        Intent intent = NewApplicationHelper.getApplicationIntent(IworkerApplication.getContext(), model);
        assertNotNull(intent);
        return intent;
    }

    /** waits until the screen shows the text; on a timeout the failure says what it showed */
    protected static void waitForText(Activity screen, String text) throws Exception {
        try {
            waitUntil(() -> shown(screen).contains(text));
        } catch (AssertionError timedOut) {
            throw new AssertionError("\"" + text + "\" not shown by " + screen.getClass().getSimpleName() + ":\n" + shown(screen));
        }
    }

    /** the first shown TextView whose text is exactly this */
    protected static TextView textView(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** clicks the shown text, or the nearest parent of it that takes clicks (a list row) */
    protected static void clickText(Activity screen, String text) throws Exception {
        clickText(screen.getWindow().getDecorView(), text);
    }

    protected static void clickText(View root, String text) throws Exception {
        // a list shown may be refilled once more: wait until the text stands again
        waitUntil(() -> textView(root, text) != null);
        View view = textView(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            if (parent instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
            view = parent;
        }
        view.performClick();
        idle();
    }

    protected static MaterialDialog latestDialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** picks a row of the latest list dialog as a tap on it would */
    protected static void chooseItem(int position) {
        MaterialDialog dialog = latestDialog();
        dialog.onItemSelected(dialog, new View(dialog.getContext()), position, dialog.getItems().get(position), false);
        idle();
    }
}
