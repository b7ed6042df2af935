package com.jw.iworker.office;

import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.JobTestSupport;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.dynamicState.ui.CreateNewMessageActivity;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.login.ui.WelcomeActivity;
import com.jw.iworker.module.ppc.ui.activity.DynamicListActivity;
import com.jw.iworker.widget.AtEditText;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the office job tests share: sign-in with the company configuration loaded, list dialogs.
 * A tall screen, so that lists lay out all the rows a job needs without scrolling.
 */
@Config(qualifiers = "w400dp-h2400dp")
abstract class OfficeTestSupport extends JobTestSupport {

    /** signs in from the login screen and loads the company configuration as Home does */
    protected void signInAs(String account) throws Exception {
        signIn(open(LoginActivity.class), account);
        loadConfig();
    }

    /** signs in, then starts the app as the launcher does (the splash routes to Home, which loads the company's data) */
    protected void launchAs(String account) throws Exception {
        signIn(open(LoginActivity.class), account);
        WelcomeActivity welcome = open(WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(2100, TimeUnit.MILLISECONDS);
        follow(welcome, HomePageActivity.class);
        waitUntilHomeHasLoaded();
        loadConfig();
    }

    private static void loadConfig() throws Exception {
        final boolean[] loaded = {false};
        NetworkLayerApi.checkConfigVersion(response -> loaded[0] = true, error -> loaded[0] = true);
        waitUntil(() -> loaded[0]);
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

    /** writes a message from a record's 动态 ("+", 消息) and sends it */
    protected static void writeFromDynamics(DynamicListActivity dynamics, String text) throws Exception {
        writeFromDynamics(dynamics, null, text);
    }

    /** the same, checking first that 发送到 names the record (if given) and can't be changed */
    protected static void writeFromDynamics(DynamicListActivity dynamics, String record, String text) throws Exception {
        dynamics.findViewById(R.id.right_iv).performClick();
        idle();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(view(menu, "消息"));
        waitUntil(() -> shadowOf(dynamics).peekNextStartedActivity() != null);
        CreateNewMessageActivity write = follow(dynamics, CreateNewMessageActivity.class);
        View sendTo = write.findViewById(R.id.create_message_group_layout);
        if (record != null) {
            assertTrue(shown(sendTo).startsWith("发送到\n" + record + "\n"));
            tap(sendTo);
            assertNull(shadowOf(write).getNextStartedActivity());
        }
        ((AtEditText) write.findViewById(R.id.status_content_edittext)).getEditTextView().setText(text);
        write.findViewById(R.id.right_text_tv).performClick();
        waitUntil(write::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
    }
}
