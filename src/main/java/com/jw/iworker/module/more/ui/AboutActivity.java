/*
 * Builds the about screen: initView finds the views and shows exactly one of two message sections
 * depending on a global flag. initEvent makes the two telephone texts and the customer service row
 * clickable, and initData sets the title and the version line. initEvent and onClick use fields
 * assigned in initView, so initView has to run before them. Each click hands the number shown on
 * screen to SmsUtils.showTelephone.
 */
package com.jw.iworker.module.more.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.AppUtils;
import com.jw.iworker.util.SmsUtils;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvVersion, tvTelephoneOne, tvTelephoneTwo, mShenhuaPhoneTv;
    private LinearLayout mAboutMessageLayout,mAboutShenhuaLayout;
    private RelativeLayout mServicePhomeLayout;

    @Override
    protected int getActivityTag() {
        return R.integer.AboutActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        tvVersion = (TextView) findViewById(R.id.version);
        tvTelephoneOne = (TextView) findViewById(R.id.telephoneOne);
        tvTelephoneTwo = (TextView) findViewById(R.id.telephoneTwo);
        mAboutMessageLayout=(LinearLayout) findViewById(R.id.about_iworker_message_layout);
        mAboutShenhuaLayout=(LinearLayout) findViewById(R.id.shenhua_meeage_layout);
        mServicePhomeLayout=(RelativeLayout) findViewById(R.id.customer_service_telephone_layout);
        mShenhuaPhoneTv = (TextView) findViewById(R.id.shenhua_phone_text);
        // Only a flag value of exactly 1 selects the second section; 0 or any other value keeps
        // the first. Both branches set both layouts, so neither is left at its layout default.
        if(IworkerApplication.mShenhuaFlag==1){
            mAboutMessageLayout.setVisibility(View.GONE);
            mAboutShenhuaLayout.setVisibility(View.VISIBLE);
        }else {
            mAboutMessageLayout.setVisibility(View.VISIBLE);
            mAboutShenhuaLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        tvTelephoneOne.setOnClickListener(this);
        tvTelephoneTwo.setOnClickListener(this);
        mServicePhomeLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setText(R.string.is_about_iworker);
        setLeftDefault();
        // The version line joins the app name, the literal text and the installed version name
        // with no separators between them.
        tvVersion.setText(getString(R.string.app_name) + "Android版" + AppUtils.getVersionName(getApplicationContext()));
    }

    @Override
    public void onClick(View v) {
        // The number dialed is whatever text the view currently shows, so changing the layout text
        // changes the number. The customer service row reads its number from a different text view
        // than itself.
        switch (v.getId()) {
            case R.id.telephoneOne:
                SmsUtils.showTelephone(AboutActivity.this, tvTelephoneOne.getText().toString());
                break;
            case R.id.telephoneTwo:
                SmsUtils.showTelephone(AboutActivity.this, tvTelephoneTwo.getText().toString());
                break;
            case R.id.customer_service_telephone_layout:
                SmsUtils.showTelephone(AboutActivity.this, mShenhuaPhoneTv.getText().toString());
                break;
        }
    }
}
