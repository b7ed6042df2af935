/*
 * Puts the salary screens behind a password. A text-input dialog opens at once, and a non-blank
 * entry goes to the validation endpoint with the stored company id. A non-null reply finishes this
 * activity, returning to the screen below it. Cancelling the dialog, or leaving the activity in
 * any way before validation succeeds, starts ApplicationMainActivity and finishes. isNeedHome is
 * the only state joining these paths: it stays true until a non-null response arrives.
 */
package com.jw.iworker.module.salary.activity;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.application.ui.activity.ApplicationMainActivity;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * <p/>
 * 功能描述：工资主页验证密码界面
 * <p/>
 */

public class SalaryHomeVerifyActivity extends BaseActivity {

    private MaterialDialog numberDialog;
    private MaterialDialog materialDialog;
    /**
     * Stays true until validation succeeds; onPause reads it to decide whether leaving this screen
     * should go to the main application screen.
     */
    private boolean isNeedHome = true;

    @Override
    protected int getActivityTag() {
        return R.integer.SalaryHomeVerifyActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_salary_verify;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

        setLeftDefault();
        setText(getString(R.string.salary_home_verify_self_safe));
        numberDialog = PromptManager.showEditTextDialog(activity, getString(R.string.salary_home_verify_input_mima), "", getString(R.string.salary_home_verify_input_text), new PromptManager.TwoAction() {
            @Override
            public void onPositiveInvoke(CharSequence input) {
                String string = input.toString();
                // A blank entry only shows a toast and sends no request.
                if (StringUtils.isNotBlank(string)) {
                    // The progress dialog is kept in a field so that either network callback can
                    // dismiss it.
                    materialDialog = PromptManager.showIndeterminateProgressDialog(activity, getString(R.string.cashier_loading_submit_valid));
                    validatePasswordForNet(string);
                } else {
                    ToastUtils.showShort(R.string.is_please_input_password);
                }
            }

            @Override
            public void onNegativeInvoke(CharSequence input) {
                PromptManager.dismissDialog(numberDialog);
                activity.startActivity(new Intent(activity, ApplicationMainActivity.class));
                finish();
            }
        });
    }


    private void validatePasswordForNet(String string) {

        Map<String, Object> param = new HashMap<>();
        param.put("company_id", ((Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L)).longValue());
        param.put("password", string);
        NetworkLayerApi.postValidatePassword(param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                // Any non-null body counts as a correct password; isNeedHome is cleared before
                // finish so the onPause that follows does not redirect to the main screen.
                if (response != null) {
                    PromptManager.dismissDialog(numberDialog);
                    isNeedHome = false;
                    finish();
                } else {
                    ToastUtils.showShort(getString(R.string.salary_home_verify_psw_error));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                // Only the progress dialog is closed here, and isNeedHome stays true.
                ToastUtils.showNetErrorToast();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Reached on any pause before validation, including the home key, so leaving the app from
        // here ends on the main application screen instead of the salary screen underneath.
        if (isNeedHome) {
            PromptManager.dismissDialog(numberDialog);
            activity.startActivity(new Intent(activity, ApplicationMainActivity.class));
            finish();
        }
    }
}
