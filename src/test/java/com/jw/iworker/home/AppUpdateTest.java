/*
 * Drives the update check from the settings screen and checks three outcomes. When a newer version
 * is published, the offer dialog's positive button queues one download-manager request for the
 * package address. When nothing is published, a toast is shown and the update-tips preference is
 * cleared. When an offer is declined and its reminder timestamp is set four days back, Home offers
 * it again on start and renews the timestamp. checkForUpdate starts each check, and waitForOffer
 * returns the dialog once it has appeared.
 */
package com.jw.iworker.home;

import android.app.DownloadManager;
import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.R;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.homepage.ui.myselfModule.SettingActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.stubserver.StubServer;
import com.jw.iworker.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 87, app update: checked in Settings, downloaded with the system download manager, reminded on Home. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest extends HomeScreens {

    /**
     * The steps run in order: sign in, open settings, then click the check row. The method returns
     * right after the click, without waiting for the server's answer.
     */
    private SettingActivity checkForUpdate() throws Exception {
        signIn(open(LoginActivity.class), "13800000001");
        SettingActivity settings = open(SettingActivity.class);
        settings.findViewById(R.id.checkUpdateLay).performClick();
        return settings;
    }

    /**
     * The check answers asynchronously, so this polls until the newest dialog is a MaterialDialog
     * with its positive button shown, then returns that dialog.
     */
    private static MaterialDialog waitForOffer() throws Exception {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).isShown());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewerVersionIsOfferedAndItsPackageDownloaded() throws Exception {
        // The version is published before the check so the server has something newer to offer.
        // The version string must reappear in the dialog title, and the notes must appear as its
        // content.
        StubServer.publishAppVersion("6.0.2.0", "修复了若干问题", new byte[]{1, 2, 3});
        checkForUpdate();
        MaterialDialog offer = waitForOffer();
        assertEquals("发现新版本6.0.2.0", offer.getTitleView().getText().toString());
        assertEquals("修复了若干问题", offer.getContentView().getText().toString());
        offer.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertEquals("正在后台进行下载", ShadowToast.getTextOfLatestToast());
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(downloads);
        // Exactly one request must be queued. The shadow looks requests up by id, and the assigned
        // id is never read back, so the loop probes ids 0 through 99 and stops at the first hit.
        assertEquals(1, shadow.getRequestCount());
        DownloadManager.Request request = null;
        for (long id = 0; request == null && id < 100; id++) {
            request = shadow.getRequest(id);
        }
        // The stored version JSON must contain the request's address, and that address must end
        // with the package file name, which ties the download to the published version.
        String published = (String) PreferencesUtils.getPreferenceValue("new_version_json", "");
        String url = shadowOf(request).getUri().toString();
        assertTrue(url, url.endsWith("/iworker_android.apk") && published.contains(url));
    }

    @Test
    public void withoutANewerVersionTheUserIsToldItIsTheLatest() throws Exception {
        checkForUpdate();
        // Nothing is published here, so the check finds no newer version. The flag is then read
        // with a default of true, so reading false proves the check wrote it.
        waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, PreferencesUtils.getPreferenceValue("new_version_tips", true));
    }

    @Test
    public void homeRemindsOfAnUpdateLeftAsideForMoreThanThreeDays() throws Exception {
        StubServer.publishAppVersion("6.0.2.0", "修复了若干问题", new byte[]{1, 2, 3});
        checkForUpdate();
        // The negative button declines the offer and leaves the update pending.
        waitForOffer().getActionButton(DialogAction.NEGATIVE).performClick();
        idle();
        // Four days back is 4 × 24 × 3600 × 1000 = 345,600,000 ms, which is past the three-day
        // limit this test relies on.
        PreferencesUtils.putPreferenceValue("new_version_tips_time_stamp", System.currentTimeMillis() - 4 * 24 * 3600 * 1000L);

        HomePageActivity home = startToHome();
        MaterialDialog reminder = waitForOffer();
        assertEquals("发现新版本6.0.2.0", reminder.getTitleView().getText().toString());
        // The reminder must have renewed the timestamp to within the last 60,000 ms.
        assertTrue(System.currentTimeMillis() - (long) PreferencesUtils.getPreferenceValue("new_version_tips_time_stamp", 0L) < 60000);
        assertTrue(home != null);
    }
}
