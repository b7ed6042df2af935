/*
 * Shows the cashier settings screen full-screen, with a radio group that decides which settings
 * page fills a single fragment container. Each tab choice goes through checkedAction, which builds
 * a new fragment for that tab and swaps it in with a replace transaction. Only one page is in the
 * container at a time, and a page is rebuilt from scratch whenever its tab is chosen again. The
 * scale page is checked and shown when the views are set up, and the title bar's close control
 * finishes the activity.
 */
package com.jw.iworker.module.erpSystem.cashier.module.setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpSystem.cashier.module.setting.print.PrinterSettingFragment;

/**
 * 类描述：收银设置 - activity
 */

public class CashierSettingActivity extends BaseActivity {

    private FrameLayout mFragContainer;
    private RadioGroup mRgSetContainer;
    private RadioButton mRbSteelyardSet;
    private RadioButton mRbPrintSet;
    private RadioButton mRbOtherSet;
    private FragmentManager fragmentManager;
    private Fragment mLastFragment;
    //titlebar
    private View mBtnClose;
    private TextView mTvTitle;
    private RadioButton mRbPrintTicketSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature and the fullscreen flag are set before super.onCreate because a
        // window feature can only be requested before any content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getActivityTag() {
        return R.integer.CashierSettingActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.act_cashier_setting;
    }

    @Override
    protected void initView() {
        mTvTitle = (TextView) findViewById(R.id.popup_cashier_base_style_pop_title);
        mBtnClose = findViewById(R.id.popup_cashier_close_container);
        mRbSteelyardSet = (RadioButton) findViewById(R.id.cashier_setting_steelyard_rb);
        mRbPrintSet = (RadioButton) findViewById(R.id.cashier_setting_print_rb);
        mRbPrintTicketSet = (RadioButton) findViewById(R.id.cashier_setting_print_ticket_rb);
        mRbOtherSet = (RadioButton) findViewById(R.id.cashier_setting_other_rb);
        mFragContainer = (FrameLayout) findViewById(R.id.cashier_setting_frg_container);
        mRgSetContainer = (RadioGroup) findViewById(R.id.cashier_setting_rg);
        fragmentManager = getSupportFragmentManager();
        // The first page is loaded with an explicit checkedAction call rather than through the
        // change listener, which is attached separately in initEvent.
        mRgSetContainer.check(R.id.cashier_setting_steelyard_rb);
        checkedAction(R.id.cashier_setting_steelyard_rb);
        mTvTitle.setText(R.string.act_title_text_setting);
    }

    @Override
    protected void initEvent() {
        // Every later change of the checked button, whether made by the user or by a programmatic
        // check, loads the page for the new tab.
        mRgSetContainer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                checkedAction(checkedId);
            }
        });
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mRgSetContainer.check(R.id.cashier_setting_steelyard_rb);
    }

    /**
     * Maps a radio button id to a newly created settings fragment. An id that matches none of the
     * six cases leaves the container as it is.
     */
    private void checkedAction(int checkedId) {
        switch (checkedId) {
            case R.id.cashier_setting_steelyard_rb:
                //电子秤设置
                SteelyardSettingFragment steelyardSettingFragment = new SteelyardSettingFragment();
                repalceFragment(steelyardSettingFragment);
                break;
            case R.id.cashier_setting_print_rb:
                //打印设置
                PrinterSettingFragment printerSettingFragment = new PrinterSettingFragment();
                repalceFragment(printerSettingFragment);
                break;
            case R.id.cashier_setting_print_ticket_rb:
                //小票打印设置
                PrintTicketSettingFragment printTicketSettingFragment = new PrintTicketSettingFragment();
                repalceFragment(printTicketSettingFragment);
                break;
            case R.id.cashier_setting_device_rb:
                //设备设置
                PosDeviceSettingFragment deviceSettingFragment = new PosDeviceSettingFragment();
                repalceFragment(deviceSettingFragment);
                break;
            case R.id.cashier_setting_store_rb:
                //门店仓库设置
                CashierStoreSettingFragment storeSettingFragment = new CashierStoreSettingFragment();
                repalceFragment(storeSettingFragment);
                break;
            case R.id.cashier_setting_other_rb:
                //其他设置
                OtherSettingFragment otherSettingFragment = new OtherSettingFragment();
                repalceFragment(otherSettingFragment);
                break;
        }
    }

    private void repalceFragment(Fragment fragment) {
        // replace removes whatever fragment is in the container before adding the new one, and
        // commit schedules the transaction instead of running it immediately.
        fragmentManager.beginTransaction().replace(R.id.cashier_setting_frg_container, fragment).commit();
    }
}
