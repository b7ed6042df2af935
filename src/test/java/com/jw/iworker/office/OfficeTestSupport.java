package com.jw.iworker.office;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.JobTestSupport;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.login.ui.LoginActivity;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the office job tests share: sign-in with the company configuration loaded, list dialogs.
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
