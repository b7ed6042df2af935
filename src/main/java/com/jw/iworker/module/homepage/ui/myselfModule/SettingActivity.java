/*
 * Runs the settings screen: each row opens a sub-screen, the app store page, a data clear or an
 * update check, all through one onClick. Picture quality is a round trip: its row starts
 * PictureSetActivity with RQ_CODE_IMAGE_QUALITY, and onActivityResult puts the returned label into
 * tvQuality. The update check records in the new_version_tips preference whether a newer version
 * exists, and onResume reads it to show the new-version marker. initView binds every view, so it
 * must run before initEvent and initData.
 */
package com.jw.iworker.module.homepage.ui.myselfModule;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.PermissionConfig;
import com.jw.iworker.db.FilesCleanUtils;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.parse.Version;
import com.jw.iworker.module.application.hybridApp.HybridAppManager;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.more.ui.AboutActivity;
import com.jw.iworker.module.more.ui.ChangePasswordActivity;
import com.jw.iworker.module.more.ui.CheckPhoneStateActivity;
import com.jw.iworker.module.more.ui.LockScreenSettingActivity;
import com.jw.iworker.module.more.ui.MorePushSoundSetActivity;
import com.jw.iworker.module.more.ui.PictureSetActivity;
import com.jw.iworker.module.more.ui.SignatureSetActivity;
import com.jw.iworker.util.AppUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields stay null until initView binds them.
     */
    private RelativeLayout checkUpdateLayout;
    private RelativeLayout lockScreenLayout;
    private RelativeLayout pictureQuelityLayout;
    private RelativeLayout evaluateLayout;
    private RelativeLayout cleanDataLayout;
    private RelativeLayout aboutLayout;
    private RelativeLayout signatureSettingLayout;
    private RelativeLayout alertMessageSettingLayout;
    private RelativeLayout modifyPassword;
    private RelativeLayout checkStateLayout;
    private TextView  mSignatureSettingRight;
    private TextView versionTv;
    private TextView tvQuality;
    private ImageView newVersionToRemind;

    /**
     * Request code that onActivityResult matches to take the chosen picture quality; the signature
     * row uses 10002, which onActivityResult does not act on.
     */
    private static final int RQ_CODE_IMAGE_QUALITY = 101;

    @Override
    protected int getActivityTag() {
        return R.integer.SettingActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        checkUpdateLayout = (RelativeLayout) findViewById(R.id.checkUpdateLay);
        lockScreenLayout = (RelativeLayout) findViewById(R.id.iworker_lock_screen_layout);
        pictureQuelityLayout = (RelativeLayout) findViewById(R.id.pictureLay);
        evaluateLayout = (RelativeLayout) findViewById(R.id.evaluate_layout);
        cleanDataLayout = (RelativeLayout) findViewById(R.id.clean_data_layout);
        aboutLayout = (RelativeLayout) findViewById(R.id.aboutLay);
        signatureSettingLayout = (RelativeLayout) findViewById(R.id.signature_setting_layout);
        mSignatureSettingRight = (TextView) findViewById(R.id.signature_setting_text_right);
        // The signature row is forced visible, whatever the layout sets.
        signatureSettingLayout.setVisibility(View.VISIBLE);
        alertMessageSettingLayout = (RelativeLayout) findViewById(R.id.push_set_layout);
        modifyPassword = (RelativeLayout) findViewById(R.id.iworker_password_layout);
        checkStateLayout = (RelativeLayout) findViewById(R.id.check_state_layout);
        tvQuality = (TextView) findViewById(R.id.QualityText);
        newVersionToRemind = (ImageView) findViewById(R.id.new_version_to_remind);
        versionTv = (TextView) findViewById(R.id.app_version_view);

        // With mNewUrlFlag at 1 the evaluate and about rows are hidden. Unless isShengHuaPrivate()
        // is true, the version line then shows the app name, a fixed label and the installed
        // version name.
        if (IworkerApplication.mNewUrlFlag == 1) {
            evaluateLayout.setVisibility(View.GONE);
            aboutLayout.setVisibility(View.GONE);
            if (!PermissionConfig.isShengHuaPrivate()) {
                versionTv.setVisibility(View.VISIBLE);
                versionTv.setText(getString(R.string.app_name) + "Android版" + AppUtils.getVersionName(getApplicationContext()));
            }
        }
    }

    @Override
    protected void initEvent() {
        checkUpdateLayout.setOnClickListener(this);
        lockScreenLayout.setOnClickListener(this);
        pictureQuelityLayout.setOnClickListener(this);
        evaluateLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        signatureSettingLayout.setOnClickListener(this);
        alertMessageSettingLayout.setOnClickListener(this);
        modifyPassword.setOnClickListener(this);
        cleanDataLayout.setOnClickListener(this);
        checkStateLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setLeftDefault();
        setText(R.string.is_setting);
        // Shows the saved picture_type label, or a fixed default label when none is saved.
        tvQuality.setText((String) PreferencesUtils.getPreferenceValue("picture_type", "自动"));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This only turns the marker on; a false preference leaves it as the layout set it.
        boolean hasNewVersion = (boolean) PreferencesUtils.getPreferenceValue("new_version_tips", false);
        if (hasNewVersion) {
            newVersionToRemind.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iworker_password_layout:
                // The first three cases log an analytics event named from the activity's class
                // name, a dash and the event string before opening their screen.
                AppAnalyticsUtil.eventAnalytics(activity, activity.getClass().getSimpleName() + "-" + getString(R.string.event_modify_password));
                Intent changePasswordIntent = new Intent(this, ChangePasswordActivity.class);
                startActivity(changePasswordIntent);
                break;
            case R.id.iworker_lock_screen_layout:
                AppAnalyticsUtil.eventAnalytics(activity, activity.getClass().getSimpleName() + "-" + getString(R.string.event_lock_screen_password));
                Intent lockScreenIntent = new Intent(this, LockScreenSettingActivity.class);
                startActivity(lockScreenIntent);
                break;
            case R.id.signature_setting_layout:
                AppAnalyticsUtil.eventAnalytics(activity, activity.getClass().getSimpleName() + "-" + getString(R.string.event_approve_mode));
                Intent signetIntent = new Intent(this, SignatureSetActivity.class);
                // Started for a result with code 10002.
                startActivityForResult(signetIntent, 10002);
                break;
            case R.id.pictureLay:
                Intent pictureSet = new Intent(this, PictureSetActivity.class);
                startActivityForResult(pictureSet,RQ_CODE_IMAGE_QUALITY);
                break;
            //跳转到应用市场
            case R.id.evaluate_layout:
                Intent intent = new Intent();
                // The market URI carries this app's package name; when no app can handle it,
                // ActivityNotFoundException is caught and a toast shown.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(it);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showLong(R.string.is_doesnt_lanuch_market);
                }
                break;
            //清除缓存
            case R.id.clean_data_layout:
                // Clears stored data, then restarts HomePageActivity without animation and closes
                // settings.
                FilesCleanUtils.clearData(false);
                Intent in = new Intent(activity, HomePageActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(in);
                finish();
                break;
            case R.id.push_set_layout:
                Intent pushSetIntent = new Intent(this, MorePushSoundSetActivity.class);
                startActivity(pushSetIntent);
                break;
            case R.id.checkUpdateLay:
                checkUpdateVersion();
                break;
            case R.id.check_state_layout:
                startActivity(new Intent(this, CheckPhoneStateActivity.class));
                break;
            case R.id.aboutLay:
                Intent aboutIntent = new Intent(this, AboutActivity.class);
                startActivity(aboutIntent);
                break;
        }
    }

    private void checkUpdateVersion() {
        // The progress dialog is closed in both the success and error callbacks, so it stays up
        // until the request answers.
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(this, getString(R.string.is_check_for_update));
        NetworkLayerApi.checkAppUpdate(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                // A null reply only closes the dialog.
                if(null != response) {
                    Version version = Version.parse(response);
                    String curVersion = AppUtils.getVersionName(SettingActivity.this);
                    // Versions are compared part by part, the longer part first, as
                    // HybridAppManager.compareVersion does. "3.2.10" beats "3.2.9". A null server
                    // version takes the "already latest" branch.
                    if(null != version.getVersion() && compareVersion(version.getVersion(), curVersion) > 0) {
                        // For a newer version the flag, the raw reply and the time are stored, and
                        // a download dialog is shown.
                        PreferencesUtils.putPreferenceValue("new_version_tips", true);
                        PreferencesUtils.putPreferenceValue("new_version_json", response.toJSONString());
                        PromptManager.showNewVersionAppCanDownload(SettingActivity.this, version, R.string.is_download_positive_btn);
                        PreferencesUtils.putPreferenceValue("new_version_tips_time_stamp", System.currentTimeMillis());
                    } else {
                        // Otherwise the flag is cleared and a latest-version toast is shown.
                        PreferencesUtils.putPreferenceValue("new_version_tips", false);
                        ToastUtils.showShort(getString(R.string.is_version_latest));
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any network error closes the dialog and shows a fixed toast.
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showShort("未检测到新版本");
            }
        });
    }

    /**
     * Wraps HybridAppManager.compareVersion. If that call throws, this returns 0, which the caller
     * treats as not newer, so it shows the latest-version toast.
     */
    private static int compareVersion(String a, String b) {
        try {
            return HybridAppManager.compareVersion(a, b);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent, for example when the user backs out without choosing, skips the update;
        // super is still called.
        if(null != data) {
            if(requestCode == RQ_CODE_IMAGE_QUALITY && resultCode == RESULT_OK){
                // The chosen quality label comes back in the extra.param.type.key extra.
                tvQuality.setText(data.getStringExtra("extra.param.type.key"));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
