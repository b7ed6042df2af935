/*
 * Shows a prompt offering a new app version for download when a VERSION_UPGRADE_TIPS broadcast
 * arrives, and records when it was shown.
 */
package com.jw.iworker.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jw.iworker.R;
import com.jw.iworker.io.parse.Version;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;

public class VersionUpgradeReceiver extends BroadcastReceiver {
      public static final String VERSION_UPGRADE_TIPS="version_upgrade_tips";

    @Override
    public void onReceive( Context context,  Intent intent) {
        final String action = intent.getAction();
        final Version versionBean = (Version) intent.getSerializableExtra("version");
        if(action.equals(VERSION_UPGRADE_TIPS)){

            // The time of the prompt is stored in epoch milliseconds before the prompt is shown.
            PreferencesUtils.putPreferenceValue("new_version_tips_time_stamp", System.currentTimeMillis());
            PromptManager.showNewVersionAppCanDownload(context, versionBean,R.string.is_download_positive_btn);
        }
    }
}
