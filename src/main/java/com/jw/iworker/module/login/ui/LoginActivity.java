/*
 * Collects an account and password, posts them as client-auth credentials, and on success picks
 * the next screen from permission settings, a first-entry preference and cashier support. A server
 * address box is shown only when a default address is configured; its text, or the default when
 * the box is hidden, is saved under Configuration.SUPER_PATH on each login press. Clear icons
 * appear only while their field has text. The register and forgot-password links open their own
 * screens without closing this one.
 */
package com.jw.iworker.module.login.ui;

import android.content.Intent;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.PermissionConfig;
import com.jw.iworker.help.MyTextWatcher;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpSystem.cashier.module.CashierUtils;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.more.ui.LockScreenPwdActivity;
import com.jw.iworker.util.Configuration;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText usernameEditView;
    private EditText passwordEditView;

    private TextView forgetPasswordTextView, registerTextView;
    private Button loginButton;
    private ImageView clearUserPasswordImageView;
    private ImageView clearUserNameImageView;

    private ArrayAdapter<String> arrayAdapter;
    private AutoCompleteTextView autoText;

    @Override
    protected int getActivityTag() {
        return R.integer.LoginActivity;
    }

    @Override
    protected int getLayoutResId() {
        // Cashier-capable devices get a separate layout, and both layouts need every view id
        // looked up in initView.
        return CashierUtils.checkCashierSupport(this) ? R.layout.act_cashier_login : R.layout.act_login;
    }

    @Override
    protected void initView() {
        usernameEditView = (EditText) findViewById(R.id.username);
        passwordEditView = (EditText) findViewById(R.id.password);
        registerTextView = (TextView) findViewById(R.id.register_tv);
        forgetPasswordTextView = (TextView) findViewById(R.id.forgot_password_tv);
        loginButton = (Button) findViewById(R.id.btn_login);
        clearUserPasswordImageView = (ImageView) findViewById(R.id.clearPassword);
        clearUserNameImageView = (ImageView) findViewById(R.id.clearUsername);
        // When mNewUrlFlag is 1 and mWorkerForceFlag is not 1, the register link is hidden and the
        // forgot-password link is right-aligned.
        if(IworkerApplication.mNewUrlFlag == 1&&IworkerApplication.mWorkerForceFlag!= 1){
        	privateBtPut();
        }
        // Fixed suggestions for the server address box; any typed address is still accepted.
        String[] arr = new String[]{"http://192.168.1.108/6.0.1.2_bug", "http://192.168.1.91", "https://ok.app.example",
                "https://www.app.example/", "http://192.168.1.201", "http://192.168.1.112/iworker2", "http://192.168.1.104/iworker2",
                "http://192.168.1.99/iworker2", "http://192.168.1.67/iworker2"};
        autoText = (AutoCompleteTextView) findViewById(R.id.auto_text);
        // The address box appears only when a non-blank default address exists, and it starts out
        // holding that default.
        if (StringUtils.isNotBlank(Configuration.getDefaultSuperPath())) {
            autoText.setVisibility(View.VISIBLE);
            autoText.setText(Configuration.getDefaultSuperPath());
        } else {
            autoText.setVisibility(View.GONE);
            autoText.setText("");
        }
        arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, arr);
        autoText.setAdapter(arrayAdapter);
    }

    @Override
    protected void initEvent() {
        loginButton.setOnClickListener(this);
        registerTextView.setOnClickListener(this);
        forgetPasswordTextView.setOnClickListener(this);
        clearUserPasswordImageView.setOnClickListener(this);
        clearUserNameImageView.setOnClickListener(this);
        usernameEditView.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Each clear icon shows only while its field has at least one character.
                clearUserNameImageView.setVisibility(s.length() < 1 ? View.GONE : View.VISIBLE);
            }
        });
        passwordEditView.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                clearUserPasswordImageView.setVisibility(s.length() < 1 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // Prefills the last saved account, or empty text when none is saved; the password is not
        // prefilled.
        String userAccount = (String) PreferencesUtils.getPreferenceValue("iworker.user.account", "");
        usernameEditView.setText(userAccount);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clearUsername:
                usernameEditView.setText("");
                break;
            case R.id.clearPassword:
                passwordEditView.setText("");
                break;
            case R.id.btn_login:
                // The address is stored on every press, before the input checks, so a press that
                // fails the check still changes it; a hidden box stores the default.
                if (autoText.getVisibility() == View.VISIBLE) {
                    PreferencesUtils.putPreferenceValue(Configuration.SUPER_PATH, autoText.getText().toString());
                } else {
                    PreferencesUtils.putPreferenceValue(Configuration.SUPER_PATH, Configuration.getDefaultSuperPath());
                }

                login();
                break;
            case R.id.forgot_password_tv:
                toForgetPassword();
                break;
            case R.id.register_tv:
                toRegister();
                break;
        }
    }

    private void login() {
        String username = usernameEditView.getText().toString();
        String password = passwordEditView.getText().toString();
        if (checkInputUsable(username, password)) {
            NetworkLayerApi.login(this, prepareParams(username, password), new Response.Listener() {
                @Override
                public void onResponse(Object response) {

                    // Routing after success: isShengHuaPrivate() goes to lock-screen password
                    // setup. Otherwise a first entry goes home for private or cashier setups and
                    // to the guide for the rest, and later entries go home. For example, not
                    // ShengHua, first entry, not private and no cashier leads to the guide.
                    if (PermissionConfig.isShengHuaPrivate()) {
                        navigationToSetLockScreen();
                    } else if ((boolean) PreferencesUtils.getPreferenceValue("key_is_fist_enter", true)) {
                        if (PermissionConfig.isPrivate()) {
                            navigationToHome();
                        } else {
                            if (CashierUtils.checkCashierSupport(LoginActivity.this)) {
                                navigationToHome();
                            } else {
                                navigationToGuide();
                            }
                        }

                    } else {
                        navigationToHome();
                    }


                }
            });
        }
    }

    /**
     * Credentials go as x_auth fields, with the mode fixed to client_auth.
     */
    private Map<String, Object> prepareParams(String username, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("x_auth_username", username);
        map.put("x_auth_password", password);
        map.put("x_auth_mode", "client_auth");
        return map;
    }

    /**
     * The account is checked first, so at most one toast shows, and a blank account hides a blank
     * password.
     */
    private boolean checkInputUsable(String account, String password) {
        boolean checkPass = false;
        if (StringUtils.isBlank(account)) {
            ToastUtils.showShort(getString(R.string.is_email_phone_not_null));
        } else if (StringUtils.isBlank(password)) {
            ToastUtils.showShort(getString(R.string.is_password_not_null));
        } else {
            checkPass = true;
        }
        return checkPass;
    }

    private void navigationToGuide() {
        Intent intent = new Intent(LoginActivity.this, GuideActivity.class);
        startActivity(intent);
        finish();
    }

    private void navigationToHome() {
        Intent intent = new Intent(LoginActivity.this, HomePageActivity.class);
        startActivity(intent);
        finish();
    }

    private void navigationToSetLockScreen() {
        Intent intent = new Intent(LoginActivity.this, LockScreenPwdActivity.class);
        // Passes is_back_type as true and a type key of 0 to the password screen.
        intent.putExtra("is_back_type", true);
        intent.putExtra("extra.param.type.key", 0);
        startActivity(intent);
        finish();
    }


    /**
     * Opens on top without finishing this screen, so back returns here; toForgetPassword works the
     * same way.
     */
    private void toRegister() {
        Intent intent = new Intent(LoginActivity.this, RegisterVerifyCodeActivity.class);
        startActivity(intent);
    }

    private void toForgetPassword() {
        Intent intent = new Intent(LoginActivity.this, ForgetPasswordCodeActivity.class);
        startActivity(intent);
    }
    
    private void privateBtPut(){
        registerTextView.setVisibility(View.GONE);
        forgetPasswordTextView.setGravity(Gravity.RIGHT);
    }
}
