/*
 * Gate screen that asks for the saved gesture pattern before the app can be used. A drawn pattern
 * is compared with the stored, DES-decoded pattern. A match either just closes this screen or,
 * when a "type" extra was given, opens HomePageActivity first. Wrong attempts are counted, and
 * reaching the limit logs the user out through LoginOutHelper. Back sends the user to the launcher
 * instead of closing the screen.
 */
package com.jw.iworker.module.more.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.homepage.ui.myselfModule.LoginOutHelper;
import com.jw.iworker.util.CrashReportUtil;
import com.jw.iworker.util.DesUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.LockPatternView;

import java.util.List;

public class LockScreenEnterActivity extends FragmentActivity {

    private LockPatternView lockPatternView;
    /**
     * Total wrong patterns allowed before logout: attempts one to five show a counter, the sixth
     * logs out.
     */
    private final static int MAX_ERROR_LEN = 6;
    /**
     * Counts wrong patterns for this activity instance only; it starts at 0 and is never reset on
     * success because success finishes the screen.
     */
    private int mErrorCount;
    private TextView mCheckPsdStateTv;
    private String type = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tags the crash report scene before super.onCreate so anything thrown during creation is
        // attributed to this screen.
        CrashReportUtil.setUserSceneTag(IworkerApplication.getContext(), getResources().getInteger(R.integer.LockScreenEnterActivity));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_screen_enter);
        initView();
        initEvent();
    }

    protected void initView() {
        // Records the current time under this key each time the lock screen opens.
        PreferencesUtils.putPreferenceValue("key_gesture_password_time_flag",System.currentTimeMillis());
        mCheckPsdStateTv=(TextView)findViewById(R.id.error_tv);
        lockPatternView=(LockPatternView)findViewById(R.id.screen_lock_view);
    }

    protected void initEvent() {
        // Presence of any "type" string decides whether a correct pattern opens HomePageActivity
        // or just returns to whatever lies underneath.
        if(getIntent().hasExtra("type")){
            type = getIntent().getStringExtra("type");
        }
        lockPatternView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
            }

            @Override
            public void onPatternDetected(List<LockPatternView.Cell> pattern) {
                String screenLockPsd = LockPatternView.patternToString(pattern);
                String tmpPsd = (String) PreferencesUtils.getPreferenceValue("key.app.screen.lock.psd","");
                // The stored value is DES-encoded; the string form from patternToString is
                // compared against its decoded form.
                tmpPsd = DesUtils.decodeIgnoreException(tmpPsd);
                // A blank pattern is ignored and neither counts as an error nor unlocks.
                if(StringUtils.isNotBlank(screenLockPsd)){
                    if(screenLockPsd.equals(tmpPsd)){
                        if (type == null) {
                            finish();
                        } else {
                            Intent intent = new Intent(LockScreenEnterActivity.this, HomePageActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }else {
                        // Post-increment compares the old count against 5: with counts 0 to 4
                        // beforehand the text shows "1" through "5", and when the count is already
                        // 5 the sixth miss falls through to logout.
                        if (mErrorCount++ < MAX_ERROR_LEN - 1) {
                            mCheckPsdStateTv.setVisibility(View.VISIBLE);
                            mCheckPsdStateTv.setText(String.valueOf(mErrorCount)+ "次密码输入错误");
                            lockPatternView.clearPattern();
                        } else {
                            // Logs the user out and closes the lock screen after the sixth wrong
                            // pattern.
                            LoginOutHelper.loginoutActive(LockScreenEnterActivity.this);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onPatternCleared() {

            }

            @Override
            public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Starts the home launcher in a new task, so the app goes to the background while this
        // lock screen stays on top of its stack.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }
}
