/*
 * Collects the details for a new account and registers it in two chained server round trips. The
 * account arrives as the "account" intent extra, and the button runs local checks on password,
 * code and company name. The code is then verified with checkRegisterCode, and only a non-null
 * reply from that leads to register. A non-null reply from register opens LoginActivity. Each
 * request is sent from inside the previous listener, so registration is never attempted before the
 * code check has answered.
 */
package com.jw.iworker.module.login.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {
    /**
     * Account typed on the previous screen; read in initEvent, and null if the intent carries no
     * "account" extra.
     */
    private String mUserAccount;
    private Button mRegisterBtn;
    private EditText mCodeEditText;
    private EditText mPasswordEditText;
    private EditText mCompanyNameEditText;
    private EditText mUserNameEditText;

    @Override
    protected int getActivityTag() {
        return R.integer.RegisterActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_register;
    }

    @Override
    protected void initView() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setText("注册");
        mCodeEditText = (EditText) findViewById(R.id.verify_code_edit);
        mPasswordEditText = (EditText) findViewById(R.id.user_password_et);
        mCompanyNameEditText = (EditText) findViewById(R.id.company_name);
        mRegisterBtn = (Button) findViewById(R.id.register_complete_btn);
        mUserNameEditText = (EditText) findViewById(R.id.user_name);
    }

    @Override
    protected void initEvent() {
        // The listener set below relies on mRegisterBtn having already been bound in initView.
        mUserAccount = getIntent().getStringExtra("account");
        mRegisterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInputUseful();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Rules are tested in order and only the first failure is shown; for example, a 3-character
     * password toasts the length message without the code or company being looked at. Passwords of
     * 6 to 16 characters pass, and the code must be exactly 5 characters after trimming, though
     * the untrimmed field text is what gets sent. The name field is not checked.
     */
    private void checkInputUseful() {
        String initPassword = mPasswordEditText.getText().toString();
        String companyName = mCompanyNameEditText.getText().toString();
        String verifyCode = mCodeEditText.getText().toString();
        if (initPassword.length() < 6 || initPassword.length() > 16) {
            ToastUtils.showShort(getString(R.string.is_password_length_ok));
        } else if (verifyCode.trim().length() != 5) {
            ToastUtils.showShort(getString(R.string.is_plz_input_verify_code));
        } else if (StringUtils.isBlank(companyName)) {
            ToastUtils.showShort(getString(R.string.is_input_company_name));
        } else {
            registerAccountCheck(mUserAccount, mUserNameEditText.getText().toString(),
                    mCodeEditText.getText().toString(), mPasswordEditText.getText().toString(),
                    mCompanyNameEditText.getText().toString());
        }
    }

    private void registerAccountCheck(final String userAccount, final String name,
                                      final String code, final String psd, final String companyName) {
        Map<String, Object> checkCodeParams = new HashMap<>();
        checkCodeParams.put("code", code);
        checkCodeParams.put("account", userAccount);
        // When the application flag equals 1, a supply_id entry is added to the code check;
        // otherwise only code and account are sent.
        if (IworkerApplication.mWorkerForceFlag == 1) {
            checkCodeParams.put("supply_id", 63);
        }
        NetworkLayerApi.checkRegisterCode(this, checkCodeParams, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // Any non-null reply counts as a valid code, and the same values are then passed
                // on to register.
                if (null != response) {
                    register(userAccount, name, code, psd, companyName);
                } else {
                    ToastUtils.showShort(R.string.is_register_fail);
                }

            }
        });
    }

    private void register(String userAccount, String name, String code,
                          final String psd, String companyName) {
        Map<String, Object> regosterParams = new HashMap<String, Object>();
        // Here the verification code is sent under the name "key", unlike "code" in the check
        // request.
        regosterParams.put("key", code);
        regosterParams.put("account", userAccount);
        regosterParams.put("password", psd);
        regosterParams.put("fullname", name);
        regosterParams.put("company", companyName);
        NetworkLayerApi.register(this, regosterParams, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                if (null != response) {
                    navigationToGuide();
                } else {
                    ToastUtils.showShort(R.string.is_register_fail);
                }

            }
        });
    }

    /**
     * Shows a success toast and opens LoginActivity; finish is not called, so this activity stays
     * on the back stack.
     */
    private void navigationToGuide() {
        ToastUtils.showShort("帐号创建成功");
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }
}
