/*
 * Offers the cashier a full-screen choice of how to leave. The checkout exit opens
 * CashierCheckMvpActivity with a flag set and closes this screen. The quick exit calls
 * LoginOutHelper.cashierExit and then clears the whole activity stack. Cancel, or a tap on the
 * background, just closes the screen.
 */
package com.jw.iworker.module.erpSystem.cashier.module.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jw.iworker.R;
import com.jw.iworker.commons.ActivityStack;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpSystem.cashier.widget.CashierColorButton;
import com.jw.iworker.module.homepage.ui.myselfModule.LoginOutHelper;
import com.jw.iworker.util.ViewUtils;

public class CashierExitActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra name under which the checkout-exit path passes true to CashierCheckMvpActivity.
     */
    private static final String KEY_FINISH_CHECK_EXIT = "is_check_finish_exit";

    private View rootView;

    private CashierColorButton mBtnCheckoutExit;
    private CashierColorButton mBtnQuickExit;
    private CashierColorButton mBtnCancel;

    @Override
    protected int getActivityTag() {
        return R.integer.CashierExitActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_cashier_exit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These window calls come before super.onCreate because requestWindowFeature must be made
        // before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewUtils.hideVirtualKeyArea(getWindow());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        rootView = findViewById(R.id.cashier_exit_parent_container);
        mBtnCheckoutExit = (CashierColorButton) findViewById(R.id.cashier_checkout_exit_btn);
        mBtnQuickExit = (CashierColorButton) findViewById(R.id.cashier_quick_exit_btn);
        mBtnCancel = (CashierColorButton) findViewById(R.id.cashier_action_cancel_btn);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        // A tap on the outer container closes the screen; the buttons set their own listeners
        // below, so their taps are handled in onClick instead.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtnCheckoutExit.setOnClickListener(this);
        mBtnQuickExit.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from views with other ids fall through the switch and do nothing.
        switch (v.getId()){
            case R.id.cashier_checkout_exit_btn:
                Intent intent = new Intent(this, CashierCheckMvpActivity.class);
                intent.putExtra(KEY_FINISH_CHECK_EXIT, true);
                startActivity(intent);
                // Finishing here keeps this choice screen from staying under the check screen.
                finish();
                break;
            case R.id.cashier_quick_exit_btn:
                quickExit();
                break;
            case R.id.cashier_action_cancel_btn:
                finish();
                break;
        }
    }

    /** 快捷退出 */
    private void quickExit() {
        // The cashier exit call comes first and the stack is cleared afterwards, so all activities
        // still open are closed last.
        LoginOutHelper.cashierExit(activity);
        ActivityStack.getActivityStack().clear();
    }

}
