/*
 * First step of sign-up: takes an email or phone account, asks the server to send a registration
 * code to it, then hands the account to RegisterActivity. The layout depends on whether the
 * cashier edition is supported, and the click handler acts only on the code button.
 */
package com.jw.iworker.module.login.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpSystem.cashier.module.CashierUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterVerifyCodeActivity extends BaseActivity implements View.OnClickListener {

    private Button mRequestCodeButton;
    private EditText mInputEditText;

    @Override
    protected int getActivityTag() {
        return R.integer.RegisterVerifyCodeActivity;
    }

    @Override
    protected int getLayoutResId() {
        // Both layouts must contain user_number_et and get_check_number_btn, since initView looks
        // them up by id either way.
        boolean lIsCashierEdition = CashierUtils.checkCashierSupport(this);
        return lIsCashierEdition ? R.layout.act_cashier_register_get_verfiy_code : R.layout.act_register_get_verfiy_code;
    }

    @Override
    protected void initView() {
        setText(R.string.is_get_verify_code);
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mInputEditText = (EditText) findViewById(R.id.user_number_et);
        mRequestCodeButton = (Button) findViewById(R.id.get_check_number_btn);
    }

    @Override
    protected void initEvent() {
        mRequestCodeButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_check_number_btn:
                String account = mInputEditText.getText().toString();
                // Input that is empty or only whitespace stops here with a toast, and no request
                // is sent.
                if (StringUtils.isBlank(account)) {
                    ToastUtils.showShort(R.string.is_email_phone_not_null);
                } else {
                    getRegisterCode(account);
                }
                break;
            default:
                break;
        }
    }

    private void getRegisterCode(final String account) {
        // Double-brace initialisation creates an anonymous HashMap subclass holding the single
        // account entry.
        Map<String, Object> params = new HashMap<String, Object>() {
            {
                put("account", account);
            }
        };
        NetworkLayerApi.requestRegisterCode(this, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Intent lIntent = new Intent(RegisterVerifyCodeActivity.this, RegisterActivity.class);
                lIntent.putExtra("account", account);
                startActivity(lIntent);
                finish();
            }
        });
    }

}
