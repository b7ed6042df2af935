/*
 * Gates the salary detail screen behind a password check. When events are set up, a text-input
 * dialog asks for the password. A non-blank entry opens a progress dialog and posts the password
 * with the stored company id. Only a non-null response opens SalaryDetailActivity and closes this
 * screen. Cancelling the dialog, or the screen being paused for any reason, closes it without
 * opening the details.
 */
package com.jw.iworker.module.salary.activity;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class SalaryVerifyActivity extends BaseActivity {

    /**
     * materialDialog is the progress dialog shown while the request is in flight. numberDialog is
     * the password prompt, kept so both dialog callbacks and onPause can dismiss it.
     */
    private MaterialDialog materialDialog, numberDialog;

    @Override
    protected int getActivityTag() {
        return R.integer.SalaryVerifyActivity;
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
        numberDialog = PromptManager.showEditTextDialog(activity,
                getString(R.string.salary_home_verify_input_mima), "",
                getString(R.string.salary_home_verify_input_text),
                new PromptManager.TwoAction() {
                    @Override
                    public void onPositiveInvoke(CharSequence editText) {
                        String result = editText.toString();
                        // Blank or whitespace-only input never reaches the network; a toast asks
                        // for the password instead.
                        if (StringUtils.isNotBlank(result)) {
                            materialDialog = PromptManager.showIndeterminateProgressDialog(activity, getString(R.string.cashier_loading_submit_valid));
                            validatePasswordForNet(result);
                        } else {
                            ToastUtils.showShort(R.string.is_please_input_password);
                        }
                    }

                    @Override
                    public void onNegativeInvoke(CharSequence number) {
                        PromptManager.dismissDialog(numberDialog);
                        finish();
                    }
                });

    }

    private void validatePasswordForNet(String result) {
        Map<String,Object> maps = new HashMap<String, Object>();
        // Falls back to 0 when no company id has been stored, so the request is still sent.
        maps.put("company_id",(Long) PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
        maps.put("password",result);
        NetworkLayerApi.postValidatePassword(maps, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(materialDialog);
                // A null body is treated as a wrong password: the prompt is not dismissed, so
                // another attempt can be made.
                if (response != null) {
                    PromptManager.dismissDialog(numberDialog);
                    startActivity(new Intent(activity, SalaryDetailActivity.class));
                    finish();
                } else {
                    ToastUtils.showShort(getString(R.string.salary_home_verify_psw_error));
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showNetErrorToast();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onPause() {
        // Finishing on every pause means the password must be entered again each time this screen
        // is opened.
        super.onPause();
        PromptManager.dismissDialog(numberDialog);
        finish();
    }
}
