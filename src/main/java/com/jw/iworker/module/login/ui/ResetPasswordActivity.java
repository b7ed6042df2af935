/*
 * Sets a new password for an account using a code sent earlier. The account comes in as the
 * "account" intent extra, the button validates the two password fields and the code, and reset
 * posts them. A non-null reply closes this screen and clears ForgetPasswordCodeActivity through
 * ActivityStack.
 */
package com.jw.iworker.module.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.jw.iworker.R;
import com.jw.iworker.commons.ActivityStack;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordActivity extends BaseActivity {
    private String mUserAccount;
    private Button mRegisterBtn;
    private EditText mPassword;
    private EditText mPasswordAgain;
    private EditText mCode;

    @Override
    protected int getActivityTag() {
        return R.integer.ResetPasswordActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.reset_password_layout;
    }

    @Override
    protected void initView() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setText("重置密码");
        mCode = (EditText) findViewById(R.id.verify_code_edit);
        mPassword = (EditText) findViewById(R.id.user_password_et);
        // The confirmation field is bound from the id company_name_et in reset_password_layout.
        mPasswordAgain = (EditText) findViewById(R.id.company_name_et);
        mRegisterBtn = (Button) findViewById(R.id.register_complete_btn);

    }

    @Override
    protected void initEvent() {
        mUserAccount = getIntent().getStringExtra("account");
        mRegisterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: first field empty, second
                // field empty, fields differ, code empty. There is no length rule here, so a
                // one-character password passes.
                if(mPassword.getText()==null|| mPassword.getText().length()==0){
                    ToastUtils.showShort("请输入确认密码");
                }else if(mPasswordAgain.getText()==null|| mPasswordAgain.getText().length()==0){
                    ToastUtils.showShort("请输入密码");
                }else if(!mPassword.getText().toString().equals(mPasswordAgain.getText().toString())){
                    ToastUtils.showShort("两次输入的密码不一致");
                }else if(mCode.getText()==null||mCode.getText().length()==0){
                    ToastUtils.showShort("请输入验证码");
                }else{
                    // The second field is sent; by this point it equals the first.
                    reset(mUserAccount, mCode.getText().toString(), mPasswordAgain.getText().toString());
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void reset(String userAccount, String code, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("account", userAccount);
        params.put("code", code);
        params.put("password", password);
        NetworkLayerApi.resetPassword(this, params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // A null reply leaves the screen open with no message; otherwise the screen
                // finishes and ForgetPasswordCodeActivity is cleared from the activity stack.
                if (null != response) {
                    finish();
                    ActivityStack.getActivityStack().clearActivity(ForgetPasswordCodeActivity.class);
                }

            }
        });
    }
}
