/*
 * Splash screen that waits two seconds and then routes to the right start screen. onCreate picks a
 * cashier or standard splash layout and posts MyRunnable on a Handler. When the runnable fires,
 * toDesActivity chooses between login, home page, lock screen or guide image, then finishes the
 * splash. onDestroy removes the pending runnable, so a splash closed early never navigates.
 */
package com.jw.iworker.module.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.module.CashierUtils;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.more.ui.LockScreenEnterActivity;
import com.jw.iworker.util.CrashReportUtil;
import com.jw.iworker.util.DesUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.UserUtils;

public class WelcomeActivity extends FragmentActivity {

    private Handler mHandler = new Handler();
    /**
     * Milliseconds the splash stays before MyRunnable fires.
     */
    private final static long DELAY_TIME = 2000;
    private MyRunnable mMyRunnable = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the crash-report scene tag to this screen's id before super.onCreate runs.
        CrashReportUtil.setUserSceneTag(IworkerApplication.getContext(), getResources().getInteger(R.integer.WelcomeActivity));
        super.onCreate(savedInstanceState);
        int layoutId;
        boolean isCashierEdtion = CashierUtils.checkCashierSupport(this);
        if (isCashierEdtion) {
            if (CashierConfigManager.checkIsNjqPrivateCloud()) {
                layoutId = R.layout.act_cashier_fullpic_splash_layout;
            } else {
                layoutId = R.layout.act_cashier_splash_layout;
            }

        } else {
            layoutId = R.layout.splash_layout;
        }
        setContentView(layoutId);
        // The null check keeps a second delayed callback from being posted while one is still
        // pending.
        if (null == mMyRunnable) {
            mMyRunnable = new MyRunnable();
            mHandler.postDelayed(mMyRunnable, DELAY_TIME);
        }
    }

    @Override
    protected void onDestroy() {
        if (null != mMyRunnable) {
            mHandler.removeCallbacks(mMyRunnable);
            mMyRunnable = null;
        }
        super.onDestroy();
    }

    /**
     * 跳转到需要再跳转activity
     */
    private void toDesActivity() {
        Intent intent = new Intent();
        if (UserUtils.isUserLogin(this)) {
            // The stored lock password is decoded with errors ignored; a blank result means no
            // screen lock is set, so a logged-in user goes straight to HomePageActivity.
            String screenLockPassword = (String) PreferencesUtils.getPreferenceValue("key.app.screen.lock.psd", "");
            if (StringUtils.isNotBlank(DesUtils.decodeIgnoreException(screenLockPassword))) {
                // The user id defaults to 0 when none is stored.
                boolean mIsExternal = PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue(
                        "iworker.userid", 0L));
                // With mShenhuaFlag at 1, internal users see GuideLoadImageActivity instead of the
                // lock screen, while external users get the lock screen.
                if (IworkerApplication.mShenhuaFlag == 1 && !mIsExternal) {
                    intent.setClass(WelcomeActivity.this, GuideLoadImageActivity.class);
                } else {
                    // Replaces the empty intent so that it carries the "type" extra for
                    // LockScreenEnterActivity.
                    intent = new Intent(WelcomeActivity.this, LockScreenEnterActivity.class);
                    intent.putExtra("type", "type");
                }
            } else {
                intent.setClass(WelcomeActivity.this, HomePageActivity.class);
            }
        } else {
            intent.setClass(WelcomeActivity.this, LoginActivity.class);
        }
        startActivity(intent);
        finish();
    }

    public class MyRunnable implements Runnable {

        @Override
        public void run() {
            toDesActivity();
        }
    }
}
