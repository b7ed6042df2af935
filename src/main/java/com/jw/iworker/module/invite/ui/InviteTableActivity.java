/*
 * Lets the user invite either into the company or from outside it, with mType recording the mode
 * (0 company, 1 outside). On start, the "out" intent extra and whether the stored user id belongs
 * to a company admin choose the title and whether the two-option header is shown. They also choose
 * the starting mode. changeView recolours the header, swaps the banner image and stores the mode.
 * Taps on the header switch mode, while taps on the contacts or manual-entry rows open those
 * activities with the current mode as the "type" extra.
 */
package com.jw.iworker.module.invite.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;

public class InviteTableActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout mLinearLayout;
    private ImageView mTabImageLogo;
    private TextView mInviteCompany;
    private TextView mInviteOutSide;
    private RelativeLayout mContactLayout;
    private RelativeLayout mSelfInviteLayout;
    /**
     * Current mode, changed only through changeView: 0 company, 1 outside.
     */
    private int mType = 0;


    @Override
    protected int getActivityTag() {
        return R.integer.InviteTableActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_invite_table_layout;
    }

    @Override
    protected void initView() {
        mLinearLayout = (LinearLayout) findViewById(R.id.table);
        mTabImageLogo = (ImageView) findViewById(R.id.iworker_invite_bg_iv);
        mInviteCompany = (TextView) findViewById(R.id.invite_company);
        mInviteOutSide = (TextView) findViewById(R.id.invite_outside);
        mContactLayout = (RelativeLayout) findViewById(R.id.iworker_invite_from_contacts_layout);
        mSelfInviteLayout = (RelativeLayout) findViewById(R.id.iworker_invite_from_input_layout);
    }

    @Override
    protected void initEvent() {
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (getIntent() != null) {
            // False when the extra is absent.
            boolean isCanInviteOutSide = getIntent().getBooleanExtra("out", false);
            // Looks up the stored user id, 0 if none is saved, and checks it for company-admin
            // rights.
            boolean isCompanyAdmin = PermissionUtils.isCompanyAdmin((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
            // Cases: "out" true and admin gives both header options, starting in company mode. An
            // admin without "out" gets a hidden header and company mode only. Any non-admin,
            // whatever "out" says, gets a hidden header and outside mode only.
            if (isCanInviteOutSide && isCompanyAdmin) {
                setText(R.string.is_invite);
                changeView(0, R.mipmap.iworker_contact_org_bg);
            } else {
                if (isCompanyAdmin && !isCanInviteOutSide) {
                    setText(R.string.is_invite_company);
                    mLinearLayout.setVisibility(View.GONE);
                    changeView(0, R.mipmap.iworker_contact_org_bg);
                } else {
                    setText(R.string.is_invite_outside);
                    mLinearLayout.setVisibility(View.GONE);
                    changeView(1, R.mipmap.iworker_invite_outside_bg);
                }
            }

            // Listeners are attached after whichever branch ran, so every mode gets the same
            // handlers; hidden header labels simply cannot be tapped.
            mTabImageLogo.setOnClickListener(this);
            mInviteCompany.setOnClickListener(this);
            mInviteOutSide.setOnClickListener(this);
            mContactLayout.setOnClickListener(this);
            mSelfInviteLayout.setOnClickListener(this);

        }

    }

    /**
     * status 0 highlights the company label and 1 the outside label. Any other value leaves the
     * colours untouched but still sets the image and stores status in mType.
     */
    private void changeView(int status, int resId) {
        switch (status) {
            case 0:
                mInviteCompany.setTextColor(getResources().getColor(R.color.colorPrimary));
                mInviteOutSide.setTextColor(getResources().getColor(R.color.gray));
                break;
            case 1:
                mInviteCompany.setTextColor(getResources().getColor(R.color.gray));
                mInviteOutSide.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            default:
                break;
        }
        mTabImageLogo.setImageResource(resId);
        mType = status;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iworker_invite_bg_iv:
                // The banner opens a web page in the browser only in company mode; in outside mode
                // a tap does nothing.
                if (mType == 0) {
                    Uri uri = Uri.parse("http://www.company.example");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                break;
            case R.id.iworker_invite_from_contacts_layout:
                // Both target activities receive the current mode in the "type" extra.
                Intent intent = new Intent(this, ContactsListActivity.class);
                intent.putExtra("type", mType);
                startActivity(intent);
                break;
            case R.id.iworker_invite_from_input_layout:
                Intent inputIntent = new Intent(this, InviteBySelfActivity.class);
                inputIntent.putExtra("type", mType);
                startActivity(inputIntent);
                break;
            // Header taps change colours, banner and mode together through changeView.
            case R.id.invite_company:
                changeView(0, R.mipmap.iworker_contact_org_bg);
                break;
            case R.id.invite_outside:
                changeView(1, R.mipmap.iworker_invite_outside_bg);
                break;
        }
    }


}
