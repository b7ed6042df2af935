/*
 * Locks the cashier front end until the lock password is entered again; back is ignored and Enter
 * submits. The typed text is hashed twice with MD5 and compared with the lock password cached in
 * CashierConfigManager, and if nothing is cached the value is fetched from CashierApiService,
 * cached and then compared. Success or no password set opens FrontCashierActivity and clears the
 * "cashier_config_is_lock" preference that onCreate sets. While open it turns off the system
 * show-password setting and restores the earlier value in onDestroy, where it also posts an
 * EventBus event.
 */
package com.jw.iworker.module.erpSystem.cashier.module.account;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpSystem.cashier.bean.EventBusBean;
import com.jw.iworker.module.erpSystem.cashier.dataRepertory.CashierConfigManager;
import com.jw.iworker.module.erpSystem.cashier.module.cashier.FrontCashierActivity;
import com.jw.iworker.module.erpSystem.cashier.net.CashierApiService;
import com.jw.iworker.util.EncryptUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class CashierLockScreenActivity extends BaseActivity {

    private TextView mTvAccountName;
    private EditText mEtPwd;
    private Button mBtnSubmit;
    /**
     * Earlier TEXT_SHOW_PASSWORD value, 1 if the setting cannot be read, written back in
     * onDestroy.
     */
    private int mPrevShowPwd = 1;

    @Override
    protected int getActivityTag() {
        return R.integer.CashierLockScreenActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_cashier_lock_screen;
    }

    @Override
    protected void initView() {
        mTvAccountName = (TextView) findViewById(R.id.act_cashier_lock_account_name_tv);
        mEtPwd = (EditText) findViewById(R.id.act_cashier_lock_pwd_et);

        mPrevShowPwd = Settings.System.getInt(getContentResolver(), Settings.System.TEXT_SHOW_PASSWORD, 1);
        // The old value is read before it is overwritten, otherwise onDestroy would restore 0
        // instead of the user's setting.
        Settings.System.putInt(getContentResolver(), Settings.System.TEXT_SHOW_PASSWORD, 0);//设置为密文

        String accountName = CashierConfigManager.getInstance().getCurCashierAccountName();

        mTvAccountName.setText(String.format(getString(R.string.cashier_login_account), accountName));
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-up of Enter submits, and that event is consumed; Enter's key-down and every
        // other key go through the normal dispatch.
        boolean handled = true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            submitVerification();
        } else {
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }

    /**
     * Left empty so the back key cannot leave the lock screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * 验证解锁密码
     */
    private void submitVerification() {
        String pwd = mEtPwd.getText().toString();
        requestNetVerfication(pwd);
    }

    private void requestNetVerfication(String pwd) {
        String md5Pwd;
        // Empty input is kept as an empty string rather than hashed, so it can match only an empty
        // stored value.
        if (TextUtils.isEmpty(pwd)) {
            md5Pwd = "";
        } else {
            md5Pwd = doubleMD5Encryption(pwd);
        }
        String lockPwd = CashierConfigManager.getInstance().getLockPwd();
        // A cached empty string means no lock password is set and unlocks at once, a matching hash
        // unlocks, and anything else clears the field; only null, meaning not cached yet, goes to
        // the server.
        if (lockPwd != null) {
            if (lockPwd.equals("")) {
                ToastUtils.showShort(getString(R.string.cashier_toast_cur_noset_lock_pwd));
                toFrontCashierActivity();
            } else if (lockPwd.equals(md5Pwd)) {
                toFrontCashierActivity();
            } else {
                ToastUtils.showShort(getString(R.string.cashier_toast_lock_pwd_valid_fail));
                mEtPwd.setText("");
            }
        } else {
            HashMap<String, Object> params = prePostParams();
            showLoadDialog();
            // Copied into a local variable so the anonymous listener below can read it.
            String localMd5Pwd = md5Pwd;
            CashierApiService.validLockPwd(params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (response != null) {
                        // A server value of "false" or empty is treated the same as no password
                        // set, so the screen unlocks without a match.
                        if ("false".equalsIgnoreCase(response.getString("value")) || "".equalsIgnoreCase(response.getString("value"))) {
                            loadDialog.dismiss();
                            toFrontCashierActivity();
                            ToastUtils.showShort(getString(R.string.cashier_toast_cur_noset_lock_pwd));
                            return;
                        }
                        String pwd = response.getString("value");//直接从网上获取的密码
                        // Caching the fetched value means later attempts compare locally and skip
                        // the network request.
                        CashierConfigManager.getInstance().saveLockPwd(pwd);
                        if (localMd5Pwd.equals(pwd)) {
                            toFrontCashierActivity();
                        } else {
                            ToastUtils.showShort(getString(R.string.cashier_toast_lock_pwd_valid_fail));
                            mEtPwd.setText("");
                        }
                    }
                    // Reached for a null response and after the compare; the no-password branch
                    // dismisses the dialog itself before returning.
                    loadDialog.dismiss();
                    ViewUtils.hideVirtualKeyArea(getWindow());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a request failure the field is cleared and the screen stays locked; the
                    // next Enter tries the server again, since nothing was cached.
                    ToastUtils.showShort(getString(R.string.cashier_toast_net_request_fail_pls_try));
                    mEtPwd.setText("");
                    loadDialog.dismiss();
                    ViewUtils.hideVirtualKeyArea(getWindow());
                }
            });
        }
    }

    private void toFrontCashierActivity() {
        startActivity(new Intent(this, FrontCashierActivity.class));
        finish();
        // The lock flag is cleared only on these unlock paths, so leaving the screen any other way
        // keeps it true.
        PreferencesUtils.putPreferenceValue("cashier_config_is_lock", false);
    }

    /**
     * Asks for a single key for this company; with a stored company id of 42 the keys entry is the
     * JSON string ["cashier_lock_pwd_42"], and a missing id gives 0.
     */
    private HashMap<String, Object> prePostParams() {
        long company_id = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("company_id", company_id);
        JSONArray keys = new JSONArray();
        keys.add(CashierLockScreenActivity.getLockPwdFieldName());
        hashMap.put("keys",keys.toJSONString());
        return hashMap;
    }

    private MaterialDialog loadDialog;
    /**
     * The dialog is built on first use and reshown on later attempts rather than created again.
     */
    private void showLoadDialog() {
        if (loadDialog == null) {
            loadDialog = PromptManager.showMaterialLoadView(this, getString(R.string.cashier_loading_submit_valid));
        } else {
            loadDialog.show();
        }
    }

    public static String doubleMD5Encryption(String pwd) {
        // The first MD5 digest string is hashed again, and that second string is what gets
        // compared with the stored lock password.
        String encryptPwdMD5 = EncryptUtils.encryptMD5ToString(EncryptUtils.encryptMD5ToString(pwd));
        return encryptPwdMD5;
    }

    public static String getLockPwdFieldName() {
        // The key name ends with the company id, so each company has its own lock-password field.
        long company_id = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        return "cashier_lock_pwd_" + company_id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate and cleared only in toFrontCashierActivity.
        PreferencesUtils.putPreferenceValue("cashier_config_is_lock", true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Writes back the value saved in initView, then posts EventBusBean(9001001) for any
        // subscriber to the default bus.
        Settings.System.putInt(getContentResolver(), Settings.System.TEXT_SHOW_PASSWORD, mPrevShowPwd);//恢复原设置
        EventBus.getDefault().post(new EventBusBean(9001001));
    }
}
