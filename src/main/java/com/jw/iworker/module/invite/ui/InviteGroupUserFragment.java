/*
 * Shows a job-number entry box and a button that, in the query stage (mType 0), reads the typed
 * number into mJobNum and prompts with a toast when it is blank. mType holds the stage: the
 * success helper sets it to 1, which hides the input, shows the result panel and stops the button
 * from querying again. The fail helper sets it back to 0 and disables the button.
 */
package com.jw.iworker.module.invite.ui;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.db.shenhua.InviteShenhuaModel;
import com.jw.iworker.help.MyTextWatcher;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

public class InviteGroupUserFragment extends BaseFragment {
    private EditText mSendNumberEt;
    private Button mNextTv;
    /**
     * Last text read from the input by queryUserData, shown later in the success line; empty until
     * the first query.
     */
    private String mJobNum = "";
    private LinearLayout mSuccessLayout;
    private TextView mSuccessNumberTv;
    private TextView mSuccessNameTv;
    /**
     * Stage flag: 0 means a button click queries the typed job number, 1 is set once a success
     * result is displayed.
     */
    private int mType = 0;
    private InviteShenhuaModel mInviteShenhuaModel;

    @Override
    protected int getFragmentTag() {
        return R.integer.InviteGroupUserFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.invite_group_user_layout;
    }

    @Override
    protected void initView() {
        mSendNumberEt = (EditText) findViewById(R.id.send_number_layout);
        mNextTv = (Button) findViewById(R.id.the_next_layout);
        mSuccessLayout = (LinearLayout) findViewById(R.id.invite_success_layout);
        mSuccessNumberTv = (TextView) findViewById(R.id.invite_user_success_tip_number);
        mSuccessNameTv = (TextView) findViewById(R.id.invite_user_success_tip_name);
    }

    @Override
    protected void initEvent() {
        mSendNumberEt.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
            }


        });

        mNextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks while mType is 1 do nothing in this handler.
                if (mType == 0) {
                    queryUserData();
                }

            }
        });
    }

    @Override
    protected void initData() {
    }


    //显示成功的信息
    private void toDoShowSuccessMessage(InviteShenhuaModel inviteShenhuaModel) {
        // Setting mType to 1 first makes later clicks skip the query; the name line is filled from
        // the model's message, not from a separate name field.
        mType = 1;
        mSendNumberEt.setVisibility(View.GONE);
        mSuccessLayout.setVisibility(View.VISIBLE);
        mSuccessNumberTv.setText("工号：" + mJobNum);
        mSuccessNameTv.setText("姓名：" + inviteShenhuaModel.getMessage());
        mNextTv.setText("确定邀请");
        mNextTv.setEnabled(true);
    }

    private void toDoShowFailMessage(String message) {
        // Returns to the query stage, reports the message as a toast and puts the button back to
        // its "next" label, disabled.
        mType = 0;
        ToastUtils.showShort(message);
        mNextTv.setText(getResources().getString(R.string.is_next));
        mNextTv.setEnabled(false);
    }


    private void queryUserData() {
        // mJobNum is only overwritten when the view is bound and has text, so a failed check keeps
        // the previous value.
        if (mSendNumberEt != null && mSendNumberEt.getText() != null) {
            mJobNum = mSendNumberEt.getText().toString();
            // isNotBlank is negated here, so an empty or whitespace-only entry such as "   "
            // produces the prompt toast.
            if (!StringUtils.isNotBlank(mJobNum)) {
                ToastUtils.showShort("请输入工号");
            }
        }
    }


    private void inviteUserData() {
        if (mInviteShenhuaModel != null) {

        }
    }
}
