/*
 * Sets or clears the cashier lock-screen password for the company. Both buttons end in
 * saveLockPwd. The submit path requires a non-empty entry and sends its hash, and the clear path,
 * reached only after a confirmation dialog, sends an empty value. The value is stored under the
 * key that CashierLockScreenActivity supplies, and it is copied to CashierConfigManager only after
 * the server responds with success.
 */
package com.jw.iworker.module.erpSystem.cashier.module.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseAllFragment;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.module.account.CashierLockScreenActivity;
import com.jw.iworker.module.erpSystem.cashier.net.CashierApiService;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;

public class OtherSettingFragment extends BaseAllFragment {
    /**
     * Action codes passed to saveLockPwd to choose between storing the typed password and clearing
     * it.
     */
    private static int ACTION_SAVE_PWD = 1;
    private static int ACTION_CLEAR_PWD = 2;
    private EditText mEtInputLockPwd;
    private Button mBtnSubmitLockPwd;
    private Button mBtnClearLockPwd;

    @Override
    protected void initView(View view) {
        mEtInputLockPwd = (EditText) findViewById(R.id.lock_pwd_et);
        mBtnSubmitLockPwd = (Button) findViewById(R.id.submit_lockpwd_btn);
        mBtnClearLockPwd = (Button) findViewById(R.id.clear_lockpwd_btn);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBtnClearLockPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptManager.showTheCustomDialog(getActivity(), getString(R.string.cashier_dialog_title_clear_lock_pwd), getString(R.string.text_tip_warning),
                        getString(R.string.btn_submit_text), getString(R.string.btn_cancel_text), new PromptManager.TheCustomInterface() {
                            @Override
                            public void onSureClick() {
                                saveLockPwd(ACTION_CLEAR_PWD);
                            }

                            @Override
                            public void onCloseClick() {

                            }
                        });
            }
        });
        mBtnSubmitLockPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveLockPwd(ACTION_SAVE_PWD);
            }
        });
    }

    /**
     * For ACTION_CLEAR_PWD the text field is never read, so inputPwd stays empty.
     */
    private void saveLockPwd(final int actionType) {
        String inputPwd = "";
        if (actionType == ACTION_SAVE_PWD) {
            inputPwd = mEtInputLockPwd.getText().toString();
            if (!checkInputPwdValid(inputPwd)) {
                ToastUtils.showShort(getString(R.string.is_please_input_password));
                return;
            }
        }
        // Only a non-empty entry is hashed. An empty one is sent as an empty string, which is how
        // the clear action removes the password.
        String md5Pwd = TextUtils.isEmpty(inputPwd) ? "" : CashierLockScreenActivity.doubleMD5Encryption(inputPwd);
        // company_id is 0 when preferences hold no value for it.
        long company_id = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("company_id", company_id);
        hashMap.put("key", CashierLockScreenActivity.getLockPwdFieldName());
        hashMap.put("value", md5Pwd);
        final String finalMd5Pwd = md5Pwd;
        CashierApiService.updateLockPwd(hashMap, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The local copy changes only on a successful response, so a failed request leaves
                // the cached password unchanged.
                CashierConfigManager.getInstance().saveLockPwd(finalMd5Pwd);
                ToastUtils.showShort(actionType == ACTION_SAVE_PWD ? R.string.cashier_tip_pwd_set_success : R.string.cashier_tip_pwd_clear_success);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The same failure message is shown for both the save and the clear action.
                ToastUtils.showShort(R.string.cashier_tip_pwd_set_fail_pls_retry);
            }
        });

    }

    private boolean checkInputPwdValid(String inputPwd) {
        // The only check is for non-empty text, so an entry made only of spaces passes.
        return TextUtils.isEmpty(inputPwd) ? false : true;
    }


    @Override
    protected int getFragmentTag() {
        return R.integer.OtherSettingFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.frg_cashier_setting_other;
    }
}
