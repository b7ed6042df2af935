/*
 * First step of a password reset: the activity reads an account and requests a reset code. On a
 * non-null reply it opens ResetPasswordActivity with that account and finishes itself. When the
 * private-cloud flag is set, volleyLogin first resolves and stores the API base address with the
 * private-cloud key, then continues into checkAccount. The layout depends on cashier support.
 */
package com.jw.iworker.module.login.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpSystem.cashier.module.CashierUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordCodeActivity extends BaseActivity {

    private EditText mUserAccountEditText;
    private Button mNextButton;

    @Override
    protected int getActivityTag() {
        return R.integer.ForgetPasswordCodeActivity;
    }

    @Override
    protected int getLayoutResId() {
        // The cashier layout must still contain user_number_et and next_btn, because initView
        // looks up both ids in either layout.
        return CashierUtils.checkCashierSupport(this) ? R.layout.act_cashier_forget_password : R.layout.forget_password;
    }

    @Override
    protected void initView() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setText("忘记密码");
        mUserAccountEditText = findViewById(R.id.user_number_et);
        mNextButton = findViewById(R.id.next_btn);
    }

    @Override
    protected void initEvent() {
        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String account = mUserAccountEditText.getText().toString();
                // Only an empty field is rejected, so an account made of spaces is still sent.
                if (account.length() != 0) {
                    // Flag value 1 routes through volleyLogin; a blank private-cloud key shows a
                    // toast and sends nothing.
                    if (IworkerApplication.mNewUrlFlag == 1) {
                        if (StringUtils.isNotBlank(IworkerApplication.mPrivateCloudKey)) {
                            volleyLogin(account, IworkerApplication.mPrivateCloudKey);
                        } else {
                            ToastUtils.showShort("私有云配置有问题");
                        }
                    } else {
                        checkAccount(account);
                    }
                } else {
                    ToastUtils.showShort(R.string.is_plz_phone);
                }
            }
        });
    }

    /**
     * The request gets only a success listener here, so a null reply leaves the user on this
     * screen with no message from this method.
     */
    private void checkAccount(final String account) {
        Map<String, Object> params = new HashMap<String, Object>() {
            {
                this.put("account", account);
            }
        };
        NetworkLayerApi.requestForgetPasswordCode(ForgetPasswordCodeActivity.this, params, new Response.Listener() {

            @Override
            public void onResponse(Object response) {
                if (response != null) {
                    Intent lIntent = new Intent(ForgetPasswordCodeActivity.this, ResetPasswordActivity.class);
                    lIntent.putExtra("account", account);
                    // The account travels to the next screen under the "account" extra, and
                    // finish() removes this screen from the back stack.
                    startActivity(lIntent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }


    private void volleyLogin(final String account, String accountkey) {

        Map<String, Object> apiParams = new HashMap<>();
        // The private-cloud key is sent as consumer_key to look up the base address.
        apiParams.put("consumer_key", accountkey);
        NetworkLayerApi.requestVolleyLogin(apiParams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // api_url is stored under key_url_base_value before checkAccount runs. A reply
                // without api_url ends silently with no message; an error shows a toast.
                if (response != null && response.containsKey("api_url")) {
                    PreferencesUtils.putPreferenceValue("key_url_base_value", response.getString("api_url"));// 接口地址
                    checkAccount(account);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort("网络请求失败，请重试");
            }
        });
    }


}
