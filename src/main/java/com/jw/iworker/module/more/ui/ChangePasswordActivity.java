/*
 * Lets the user change their password. Each of the three input fields has a clear icon that a text
 * watcher shows or hides. The title bar's confirm action runs the validation, and a valid entry is
 * sent to the server through NetworkLayerApi. All clear icons share one click handler, which finds
 * the matching field through the view hierarchy rather than through a field reference. On a
 * non-null server reply the screen shows a success toast and closes.
 */
package com.jw.iworker.module.more.ui;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.jw.iworker.R;
import com.jw.iworker.help.MyTextWatcher;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    private EditText etOripassword, etNewPassword, etVerifyPassword;
    private ImageView ivClearInput, ivNewPasswordClearInput, ivVerifyPasswordClearInput;

    @Override
    protected int getActivityTag() {
        return R.integer.ChangePasswordActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView() {
        etOripassword = (EditText) findViewById(R.id.etOripassword);
        ivClearInput = (ImageView) findViewById(R.id.ivClearInput);
        etNewPassword = (EditText) findViewById(R.id.etNewPassword);

        ivNewPasswordClearInput = (ImageView) findViewById(R.id.ivNewPasswordClearInput);
        etVerifyPassword = (EditText) findViewById(R.id.etVerifyPassword);
        ivVerifyPasswordClearInput = (ImageView) findViewById(R.id.ivVerifyPasswordClearInput);

        setText(R.string.is_modify_password);
        setLeftDefault();
        // The confirm action lives in the title bar and only calls urgencyDealPlay; nothing is
        // sent until those checks pass.
        setRightText(R.string.is_ensure,new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                urgencyDealPlay();
            }
        });

    }

    @Override
    protected void initEvent() {
        ivClearInput.setOnClickListener(this);
        ivNewPasswordClearInput.setOnClickListener(this);
        ivVerifyPasswordClearInput.setOnClickListener(this);
        etNewPassword.addTextChangedListener(new MyPasswordTextWatcher(ivNewPasswordClearInput));
        etVerifyPassword.addTextChangedListener(new MyPasswordTextWatcher(ivVerifyPasswordClearInput));
        etOripassword.addTextChangedListener(new MyPasswordTextWatcher(ivClearInput));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        setEdittxt(view.getId());
    }

    /**
     * Clears the field next to a clear icon by taking child index 1 of the icon's parent. Each
     * icon must therefore sit in a LinearLayout whose second child is its EditText, or the casts
     * fail. Ids that do not resolve to an ImageView are ignored.
     */
    public void setEdittxt(int id) {
        if (findViewById(id) instanceof ImageView) {
            EditText et = (EditText)((LinearLayout) findViewById(id).getParent()).getChildAt(1);
            et.setText("");
        }
    }

    /**
     * Shows the clear button only while the field has text.
     */
    private class MyPasswordTextWatcher extends MyTextWatcher {

        ImageView iv;

        public MyPasswordTextWatcher(ImageView iv) {
            this.iv = iv;
        }

        @Override
        public void afterTextChanged(Editable paramEditable) {
            super.afterTextChanged(paramEditable);

            // An empty field hides the icon with GONE, so it takes no space; one character or more
            // shows it.
            iv.setVisibility(paramEditable.length() < 1 ? View.GONE : View.VISIBLE);
        }
    }

    private void urgencyDealPlay() {
        String oripassword = etOripassword.getText().toString();
        String newPassword = etNewPassword.getText().toString();
        String verifyPassword = etVerifyPassword.getText().toString();
        if (StringUtils.isBlank(oripassword)) {
            ToastUtils.showLong(R.string.is_ori_password);
            return;
        }
        // The bounds are inclusive: 6 and 16 characters pass, while 5 or 17 are rejected. The
        // checks run in order and stop at the first failure, each with its own toast.
        if (newPassword.length() < 6 || newPassword.length() > 16) {
            ToastUtils.showLong(R.string.is_password_length_error);
            return;
        }
        if (!newPassword.equals(verifyPassword)) {
            ToastUtils.showLong(R.string.is_password_not_same);
            return;
        }
        modifyPassword(verifyPassword);
    }

    /**
     * 修改密码
     *
     * @param verifyPassword
     */
    private void modifyPassword(final String verifyPassword) {
        // Both check_password and new_password carry the confirmed value, which equals the new
        // password after urgencyDealPlay's equality check.
        Map<String, Object> params = new HashMap<>();
        params.put("old_password", etOripassword.getText().toString());
        params.put("check_password", verifyPassword);
        params.put("new_password", verifyPassword);
        NetworkLayerApi.modifyPassword(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // Only a non-null reply counts as success; with null the screen stays open and
                // shows nothing.
                if (jsonObject != null) {
                    ToastUtils.showShort(R.string.is_modify_password_success);
                    finish();
                }
            }
        });
    }

}
