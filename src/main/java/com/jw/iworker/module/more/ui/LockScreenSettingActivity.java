/*
 * Shows the lock-screen password settings page. It offers either an open row, or change and close
 * rows, depending on whether a password is stored. Each row launches LockScreenPwdActivity with a
 * "state" extra that tells it which flow to run. Whatever that screen returns, onActivityResult
 * re-reads the stored password so the rows match the new state. setFingerPasswordState touches the
 * three rows, so it can only run after initView has looked them up.
 */
package com.jw.iworker.module.more.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.DesUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;

public class LockScreenSettingActivity extends BaseActivity implements View.OnClickListener{
    private RelativeLayout changeScreen;
    private RelativeLayout openScreen;
    private RelativeLayout closeScreen;
    @Override
    protected int getActivityTag() {
        return R.integer.LockScreenSettingActivity;
    }

    @Override
    protected void initView() {
        setText( R.string.is_Password_lock_screen);
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LockScreenSettingActivity.this.finish();
            }
        });
         changeScreen = (RelativeLayout) findViewById(R.id.change_lock_screen_layout);
         openScreen = (RelativeLayout) findViewById(R.id.open_lock_screen_layout);
         closeScreen = (RelativeLayout) findViewById(R.id.close_lock_screen_layout);
    }

    @Override
    protected void initEvent() {
        changeScreen.setOnClickListener(this);
        openScreen.setOnClickListener(this);
        closeScreen.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Picks which rows show from the stored password; initView has already bound the rows this
        // touches.
        setFingerPasswordState();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_lock_screen_setting;
    }

    @Override
    public void onClick(View v) {
        // All three cases use request code 161 and differ only in the state extra: 0 for the open
        // row, 1 for the close row and 2 for the change row.
        switch (v.getId()){
            case R.id.open_lock_screen_layout:
                Intent openIntent=new Intent(LockScreenSettingActivity.this,LockScreenPwdActivity.class);
                openIntent.putExtra("state",0);
                startActivityForResult(openIntent,161);
                break;
            case R.id.close_lock_screen_layout:
                Intent closeIntent=new Intent(LockScreenSettingActivity.this,LockScreenPwdActivity.class);
                closeIntent.putExtra("state",1);
                startActivityForResult(closeIntent,161);
                break;
            case R.id.change_lock_screen_layout:
                Intent changeIntent=new Intent(LockScreenSettingActivity.this,LockScreenPwdActivity.class);
                changeIntent.putExtra("state",2);
                startActivityForResult(changeIntent,161);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refreshes on every return, whatever the request or result code, so a cancelled flow just
        // redraws the same rows.
        setFingerPasswordState();
        super.onActivityResult(requestCode, resultCode, data);
    }
    private void setFingerPasswordState(){
        // The preference holds the password in encoded form, and only the decoded text decides
        // which rows show.
        String password= (String) PreferencesUtils.getPreferenceValue("key.app.screen.lock.psd","");
        String nowScreenPassword= DesUtils.decodeIgnoreException(password);
        // With a password set, the close and change rows appear and the open row hides; otherwise
        // only the open row is offered.
        if (StringUtils.isNotBlank(nowScreenPassword)){
            closeScreen.setVisibility(View.VISIBLE);
            changeScreen.setVisibility(View.VISIBLE);
            openScreen.setVisibility(View.GONE);
        }else {
            closeScreen.setVisibility(View.GONE);
            changeScreen.setVisibility(View.GONE);
            openScreen.setVisibility(View.VISIBLE);
        }
        // When mShenhuaFlag is 1, the close row stays hidden even with a password set, leaving
        // only the change row.
        if(IworkerApplication.mShenhuaFlag==1&&closeScreen!=null){
            closeScreen.setVisibility(View.GONE);
        }
    }

}
