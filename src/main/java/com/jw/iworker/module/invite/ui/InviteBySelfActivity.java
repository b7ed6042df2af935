/*
 * Invites one person typed in by hand. The title's right button validates the name and phone, then
 * sends one of the two payload shapes the contacts screen builds, chosen by the "type" extra, and
 * closes the screen on a successful response.
 */
package com.jw.iworker.module.invite.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.jw.iworker.R;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class InviteBySelfActivity extends BaseActivity implements View.OnClickListener {

    private TextView mSureInviteBtn;
    private EditText mNameText;
    private EditText mPhoneText;
    /**
     * A value of 1 from the "type" extra selects the outside-member payload and passes true to
     * invitePersonBySelf; any other value sends the company payload.
     */
    private int mType;


    @Override
    protected int getActivityTag() {
        return R.integer.InviteBySelfActivity;
    }

    @Override
    protected void initView() {
        mNameText = findViewById(R.id.invite_user_name_et);
        mPhoneText = findViewById(R.id.invite_user_phone_et);
    }

    @Override
    protected void initEvent() {
        setText(R.string.is_invite_byhand);
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setRightText(getString(R.string.is_invite), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = mNameText.getText().toString();
                String phone = mPhoneText.getText().toString();
                if (check(name, phone)) {
                    invite(name, phone);

                }
            }
        });
        mType = getIntent().getIntExtra("type",0);


    }

    @Override
    protected void initData() {


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_inviteself_layout;
    }
    @Override
    public void onClick(View v) {

    }



    /**
     * Checks in order and shows a toast for the first failure only: blank name, blank phone, then
     * a phone that isMobile rejects. Returns true only when all three checks pass.
     */
    private boolean check(String userName, String userPhone) {
        boolean bResult = false;
        if (StringUtils.isBlank(userName)) {
            ToastUtils.showShort(getString(R.string.is_name_not_null));
        } else if (StringUtils.isBlank(userPhone)) {
            ToastUtils.showShort(getString(R.string.is_phone_not_null));
        } else if (!StringUtils.isMobile(userPhone)) {
            ToastUtils.showShort(getString(R.string.is_phone_email_right));
        } else {
            bResult = true;
        }
        return bResult;
    }

    private void invite(String mName, String mPhone) {
        NetworkLayerApi.invitePersonBySelf(this, mType == 1, mType == 1 ?

                        prepareOutSideParams(mName, mPhone) :

                        prepareCompanyParams(mName, mPhone)

                , new Response.Listener() {

                    @Override
                    public void onResponse(Object response) {
                        ToastUtils.showShort(getString(R.string.is_invite_success));
                        finish();
                    }
                });
    }

    /**
     * Puts single-entry JSON arrays under "names" and "accounts", with "active" sent as the string
     * "1".
     */
    private Map<String, Object> prepareCompanyParams(String mName, String mPhone) {
        Map<String, Object> params = new HashMap<>();
        JSONArray nameArray = new JSONArray();
        JSONArray phoneArray = new JSONArray();
        nameArray.put(mName);
        phoneArray.put(mPhone);
        params.put("names", nameArray.toString());
        params.put("accounts", phoneArray.toString());
        params.put("active", "1");
        return params;
    }

    private Map<String, Object> prepareOutSideParams(String mName, String mPhone) {
        Map<String, Object> params = new HashMap<>();
        params.put("members", prepareOutString(mName, mPhone));
        return params;
    }

    /**
     * Builds one member object with fullname, mobile, user_type 1 and an id equal to the current
     * time in whole seconds. If building it fails, the array is sent empty.
     */
    private String prepareOutString(String mName, String mPhone) {
        JSONArray mDetailArray = new JSONArray();

        try {
            JSONObject json = new JSONObject();
            json.put("id", System.currentTimeMillis() / 1000);
            json.put("fullname", mName);
            json.put("mobile", mPhone);
            json.put("user_type", 1);
            mDetailArray.put(json);
        } catch (Exception e) {

        }
        return mDetailArray.toString();
    }
}
