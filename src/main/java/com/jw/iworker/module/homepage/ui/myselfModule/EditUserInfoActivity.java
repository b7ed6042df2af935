/*
 * Edits a user's profile. initData loads the user by id from the local database and fills the
 * fields. The save button in the title bar posts the trimmed values to the server. save takes
 * user_id from mUser, so it depends on initData having found a user. When no user is found,
 * initData shows a toast and finishes. After a server reply the dialog closes, the returned user
 * is written locally when it parses, and the screen closes with RESULT_OK. After a network error
 * the screen stays open with the input kept.
 */
package com.jw.iworker.module.homepage.ui.myselfModule;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.UserHelper;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 编辑个人资料：姓名、职位描述、手机、电话、邮箱。保存成功后用服务器返回的资料更新本地用户并返回 RESULT_OK。
 * 从“我的”进入时编辑当前用户；从成员资料进入时编辑 extra "id" 指定的用户（只对本人开放）。
 */
public class EditUserInfoActivity extends BaseActivity {

    private ImageView mPortraitIv;
    private EditText mNameEt;
    private EditText mDescriptionEt;
    private EditText mMobileEt;
    private EditText mPhoneEt;
    private EditText mEmailEt;
    /**
     * The user being edited; initData sets it and save reads its id.
     */
    private MyUser mUser;

    @Override
    protected int getActivityTag() {
        return R.integer.EditUserInfoActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected void initView() {
        setText(R.string.edit_user_info_title);
        setLeftDefault();
        mPortraitIv = (ImageView) findViewById(R.id.edit_user_portrait_iv);
        mNameEt = (EditText) findViewById(R.id.edit_user_name_et);
        mDescriptionEt = (EditText) findViewById(R.id.edit_user_description_et);
        mMobileEt = (EditText) findViewById(R.id.edit_user_mobile_et);
        mPhoneEt = (EditText) findViewById(R.id.edit_user_phone_et);
        mEmailEt = (EditText) findViewById(R.id.edit_user_email_et);
    }

    @Override
    protected void initEvent() {
        setRightText(getString(R.string.edit_user_info_save), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void initData() {
        // Without an "id" extra the stored current-user id is used, and 0 when that preference is
        // missing too.
        long userId = getIntent().getLongExtra("id", (Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
        mUser = DbHandler.findById(MyUser.class, userId);
        if (mUser == null) {
            ToastUtils.showShort(R.string.edit_user_info_not_found);
            finish();
            return;
        }
        // Glide shows the placeholder portrait until the profile image has loaded.
        Glide.with(this).load(mUser.getProfile_image_url()).centerCrop()
                .placeholder(R.mipmap.icon_jw_portrait).crossFade().into(mPortraitIv);
        mNameEt.setText(mUser.getName());
        mDescriptionEt.setText(mUser.getDescription());
        mMobileEt.setText(mUser.getMobilephone());
        mPhoneEt.setText(mUser.getPhone());
        mEmailEt.setText(mUser.getEmail());
    }

    private void save() {
        // The name is trimmed before the blank check, so a name made only of spaces is rejected.
        final String name = mNameEt.getText().toString().trim();
        if (StringUtils.isBlank(name)) {
            ToastUtils.showShort(R.string.edit_user_info_name_empty);
            return;
        }
        // All five fields are sent on every save, trimmed; cleared optional fields go out as empty
        // strings rather than being left out.
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", mUser.getId());
        params.put("name", name);
        params.put("description", mDescriptionEt.getText().toString().trim());
        params.put("mobilephone", mMobileEt.getText().toString().trim());
        params.put("phone", mPhoneEt.getText().toString().trim());
        params.put("email", mEmailEt.getText().toString().trim());
        // The progress dialog is closed in both the success callback and the error callback.
        final MaterialDialog dialog = PromptManager.showIndeterminateProgressDialog(this, getString(R.string.is_posting));
        NetworkLayerApi.updateUserInfo(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PromptManager.dismissDialog(dialog);
                // A null response, or one that does not parse into a user, still counts as
                // success: the toast and RESULT_OK follow, and the local copy is not updated.
                if (response != null) {
                    MyUser user = UserHelper.userWithDictionary(response);
                    if (user != null) {
                        DbHandler.add(user);
                    }
                }
                ToastUtils.showShort(R.string.edit_user_info_success);
                setResult(Activity.RESULT_OK);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PromptManager.dismissDialog(dialog);
                // On error the activity stays open with its input intact, so the user can tap save
                // again.
                ToastUtils.showNetErrorToast();
            }
        });
    }
}
