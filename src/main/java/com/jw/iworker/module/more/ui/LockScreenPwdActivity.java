/*
 * Sets, removes or changes the gesture lock pattern, chosen by the int under "state" in the
 * launching intent. Each drawn pattern goes to onPatternDetected, which works through a small
 * state machine per mode. Opening needs the same pattern twice, tracked in lastScreenLock. Closing
 * needs the current pattern. Changing uses mPasswords and isRight to go from checking the old
 * pattern to entering the new one twice. saveScreenPsd DES-encodes the result into shared
 * preferences, and an empty string there means no pattern is set.
 */
package com.jw.iworker.module.more.ui;

import android.content.Intent;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.util.DesUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.LockPatternView;

import java.util.ArrayList;
import java.util.List;

public class LockScreenPwdActivity extends BaseActivity {

    LockPatternView lockPatternView;
    TextView tvInputPsd;

    /**
     * Extra key whose int value selects one of the three modes below; a missing key reads as 0,
     * the open mode.
     */
    public static final String STATE_TRANSFORM_KEY = "state";

    public static final int OPEN_SCREEN_PASSWORD_TYPE = 0;
    public static final int CLOSE_SCREEN_PASSWORD_TYPE = 1;
    public static final int CHANGE_SCREEN_PASSWORD_TYPE = 2;

    private int type;
    /**
     * When true, a successful open sends the user on to HomePageActivity instead of just
     * finishing.
     */
    private boolean is_back_type=false;

    /**
     * Change mode only: false while the old pattern is still being checked, true once it matched
     * and the new pattern is being entered.
     */
    private boolean isRight=false;

    /**
     * Change mode only: index 0 holds the current decoded pattern loaded in setTitle, and index 1
     * the new pattern awaiting confirmation, so the size tells which step the user is on.
     */
    private List<String> mPasswords=new ArrayList<>();

    @Override
    protected int getActivityTag() {
        return R.integer.LockScreenPwdActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_lock_screen_pwd;
    }

    @Override
    protected void initView() {
        lockPatternView = (LockPatternView) findViewById(R.id.screen_lock_view);
        tvInputPsd = (TextView) findViewById(R.id.input_psd_tv);
    }

    @Override
    protected void initEvent() {
        lockPatternView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {

            }

            @Override
            public void onPatternCleared() {

            }

            @Override
            public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {

            }

            /**设置锁屏密码时候，
             * 第一次记住此图案
             * 第二次对比两次结果，一样则保存到sp，不一样则清空后重新输入
             * @param pattern
             */
            @Override
            public void onPatternDetected(List<LockPatternView.Cell> pattern) {
                String screenLockPsd = LockPatternView.patternToString(pattern);
                String tmpPsd = (String) PreferencesUtils.getPreferenceValue("key.app.screen.lock.psd", "");
                tmpPsd = DesUtils.decodeIgnoreException(tmpPsd);
                switch (type) {
                    case OPEN_SCREEN_PASSWORD_TYPE:
                        // A null or blank lastScreenLock means this is the first drawing; it is
                        // remembered and the user is asked to draw again.
                        if (StringUtils.isBlank(lastScreenLock)) {
                            lockPatternView.clearPattern();
                            tvInputPsd.setText(R.string.is_setting_input_again);
                            try {
                                lastScreenLock = screenLockPsd;
                            } catch (Exception e) {
                            }
                        } else if (lastScreenLock.equals(screenLockPsd)) {
                            lockPatternView.clearPattern();
                            ToastUtils.showShort(R.string.is_setting_change_password_success);
                            saveScreenPsd(screenLockPsd);
                            if(is_back_type){
                                Intent intent = new Intent();
                                intent.setClass(LockScreenPwdActivity.this, HomePageActivity.class);
                                startActivity(intent);
                            }
                            finish();
                        } else {
                            lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                            lockPatternView.clearPattern();
                            ToastUtils.showShort(R.string.is_setting_input_not_same);
                            // A mismatch also clears the stored pattern, and saveScreenPsd resets
                            // lastScreenLock, so the user must start again from the first drawing.
                            saveScreenPsd("");
                            tvInputPsd.setText(R.string.is_please_input_password);
                        }
                        break;
                    case CLOSE_SCREEN_PASSWORD_TYPE:
                        // Compares against the decoded stored pattern; a match clears it by saving
                        // an empty string.
                        if (tmpPsd.equals(screenLockPsd)) {
                            lockPatternView.clearPattern();
                            ToastUtils.showShort(R.string.is_setting_close_password);
                            saveScreenPsd("");
                            finish();
                        } else {
                            lockPatternView.clearPattern();
                            ToastUtils.showShort(R.string.is_setting_input_error_pwd);
                            lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                        }
                        break;
                    case CHANGE_SCREEN_PASSWORD_TYPE:
                        int size=mPasswords.size();
                        if(size==1){
                            // Size 1 with isRight already true means the old pattern was
                            // confirmed, so this drawing is the new pattern and is held at index
                            // 1.
                            if(isRight){
                                mPasswords.add(screenLockPsd);
                                lockPatternView.clearPattern();
                                tvInputPsd.setText(R.string.is_setting_input_again);
                            }else{
                                // Size 1 with isRight false: the drawing must equal the current
                                // pattern before a new one can be entered, and on a miss the user
                                // keeps retrying the old one.
                                if(screenLockPsd.equals(mPasswords.get(0))){
                                    lockPatternView.clearPattern();
                                    tvInputPsd.setText(R.string.is_please_input_password);
                                    isRight=true;
                                }else{
                                    lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                                    lockPatternView.clearPattern();
                                    ToastUtils.showShort(R.string.is_setting_input_org_error);
                                }
                            }
                        }else if(size==2){
                            // Size 2 is the confirmation step; a mismatch drops index 1 and
                            // returns to size 1 with isRight still true, so only the new pattern
                            // has to be entered again.
                            if(isRight){
                                if(mPasswords.get(1).equals(screenLockPsd)){
                                    ToastUtils.showShort(R.string.is_setting_change_password_success);
                                    lockPatternView.clearPattern();
                                    saveScreenPsd(screenLockPsd);
                                    finish();
                                }else{
                                    lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                                    lockPatternView.clearPattern();
                                    ToastUtils.showShort(R.string.is_setting_input_not_same);
                                    tvInputPsd.setText(R.string.is_please_input_password);
                                    mPasswords.remove(1);
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Open mode only: first drawing awaiting confirmation, or null when none is pending.
     */
    private String lastScreenLock = null;

    /**
     * Encodes and stores the pattern, and an empty string means no lock. If encoding throws, the
     * exception is swallowed, the stored value is left as it was and lastScreenLock is not reset.
     */
    private void saveScreenPsd(String psd) {
        try{
            String mPassWordCode = DesUtils.encode(psd);
            PreferencesUtils.putPreferenceValue("key.app.screen.lock.psd", mPassWordCode);
            lastScreenLock = null;
        } catch (Exception e) {
        }
    }


    @Override
    protected void initData() {
        setLeftDefault();
        Intent it = getIntent();
        // Without extras the mode stays at its default 0 and setTitle is skipped, so the title is
        // not set and change-mode state is not prepared.
        if (it != null && it.getExtras() != null) {
            type = it.getExtras().getInt(STATE_TRANSFORM_KEY);
            is_back_type= it.getBooleanExtra("is_back_type",false);

            setTitle();
        }
    }

    private void setTitle() {
        switch (type) {
            case OPEN_SCREEN_PASSWORD_TYPE:
                setText(R.string.is_setting_password);
                break;
            case CLOSE_SCREEN_PASSWORD_TYPE:
                setText(R.string.is_setting_close_password);
                break;
            case CHANGE_SCREEN_PASSWORD_TYPE:
                setText(R.string.is_setting_change_password);
                tvInputPsd.setText(R.string.is_setting_input_org_password);
                // Change mode starts from a single known entry: the decoded current pattern
                // becomes index 0, which the first drawing must match.
                mPasswords.clear();
                String tmpPsd = (String) PreferencesUtils.getPreferenceValue("key.app.screen.lock.psd", "");
                tmpPsd = DesUtils.decodeIgnoreException(tmpPsd);
                mPasswords.add(tmpPsd);
                break;
        }
    }
}
