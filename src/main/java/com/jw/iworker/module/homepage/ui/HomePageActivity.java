/*
 * Tab host built on the base activity's hooks. initView finds the tab views and reuses any
 * fragment the FragmentManager restored under FRAGMENT_TAGS, creating new ones otherwise.
 * initEvent wires the tab clicks, and initData shows the message tab, starts the push and socket
 * services, registers the upgrade receiver and starts the version checks. showTab is the only
 * place fragments are added, shown or hidden, and mCurrentTab records which tab is visible.
 * onNewIntent repeats the module check and base-data loading for the new intent.
 */
package com.jw.iworker.module.homepage.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.help.LoadBaseDataHelpr;
import com.jw.iworker.hybrid.action.business.ReportHybridAction;
import com.jw.iworker.hybrid.core.H5ResourceManager;
import com.jw.iworker.module.application.hybridApp.HybridAppConstants;
import com.jw.iworker.module.application.ui.activity.ApplicationMainActivity;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.homepage.engine.downloadFile.DownApkManager;
import com.jw.iworker.module.homepage.ui.myselfModule.MySelfFragment;
import com.jw.iworker.receiver.VersionUpgradeReceiver;
import com.jw.iworker.util.PushServiceUtil;

/**
 * 首页：底部四个页签（消息、通讯录、报表、我的），承载对应的四个 Fragment。
 * 首次进入某单位时由 LoadBaseDataHelpr 弹框加载基础数据；消息页签显示未读数，
 * “我的”页签在其他单位有未读时显示红点。
 */
public class HomePageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 基础数据全部加载完成后的回调
     */
    public interface LoadBaseBacek {
        /**
         * loadBaseData passes an implementation that force-refreshes the message fragment.
         */
        void loadDataBack();
    }

    /**
     * Tab numbers are also indexes into FRAGMENT_TAGS and keys of getTabFragment, so they must
     * stay 0 to 3 in this order.
     */
    public static final int TAB_MESSAGE = 0;
    public static final int TAB_ADDRESS_LIST = 1;
    public static final int TAB_REPORT = 2;
    public static final int TAB_MYSELF = 3;

    /**
     * Tags let initView find fragments the FragmentManager restored after recreation, instead of
     * adding duplicates.
     */
    private static final String[] FRAGMENT_TAGS = new String[]{"home_message", "home_address_list", "home_report", "home_myself"};

    private TextView mMessageTv;
    /**
     * 通讯录页签，外部用户或未开通成员模块时由 LoadBaseDataHelpr 隐藏
     */
    public TextView mAddressListTv;
    private TextView mReportTv;
    private TextView mMySelfTv;
    private TextView mUnReadMsgTv;
    private ImageView mMySelfUnreadIv;

    private HomePageMessageFragment mMessageFragment;
    private AddressListFragment mAddressListFragment;
    private ReportFragment mReportFragment;
    private MySelfFragment mMySelfFragment;

    /**
     * -1 means no tab is shown yet, so the first showTab(TAB_MESSAGE) is not skipped by the
     * same-tab check.
     */
    private int mCurrentTab = -1;
    private LoadBaseDataHelpr mLoadBaseDataHelpr;
    /**
     * 版本升级提醒（DownApkManager.tipVersionUpgrade 发出的广播）由首页接收，提示框需要界面的 context
     */
    private VersionUpgradeReceiver mVersionUpgradeReceiver;

    @Override
    protected int getActivityTag() {
        return R.integer.HomePageActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_page;
    }

    @Override
    protected void initView() {
        mMessageTv = (TextView) findViewById(R.id.home_tab_message_tv);
        mAddressListTv = (TextView) findViewById(R.id.home_tab_address_list_tv);
        mReportTv = (TextView) findViewById(R.id.home_tab_report_tv);
        mMySelfTv = (TextView) findViewById(R.id.home_tab_myself_tv);
        mUnReadMsgTv = (TextView) findViewById(R.id.home_unread_msg_tv);
        mMySelfUnreadIv = (ImageView) findViewById(R.id.home_myself_unread_iv);

        FragmentManager fm = getSupportFragmentManager();
        // A restored fragment is reused; a new instance would be added on top of the restored
        // copy.
        mMessageFragment = (HomePageMessageFragment) fm.findFragmentByTag(FRAGMENT_TAGS[TAB_MESSAGE]);
        if (mMessageFragment == null) {
            mMessageFragment = HomePageMessageFragment.newInstance();
        }
        mAddressListFragment = (AddressListFragment) fm.findFragmentByTag(FRAGMENT_TAGS[TAB_ADDRESS_LIST]);
        if (mAddressListFragment == null) {
            mAddressListFragment = AddressListFragment.newInstance();
        }
        mReportFragment = (ReportFragment) fm.findFragmentByTag(FRAGMENT_TAGS[TAB_REPORT]);
        if (mReportFragment == null) {
            mReportFragment = ReportFragment.newInstance();
        }
        // Arguments are set only when absent, since a restored fragment already carries its own.
        if (mReportFragment.getArguments() == null) {
            // 报表页为本地 H5 资源
            Bundle bundle = new Bundle();
            bundle.putString("intent_webview_url", ReportHybridAction.REPORT_HOME_PATH);
            bundle.putString("intent_webview_title", getString(R.string.home_tab_report));
            mReportFragment.setArguments(bundle);
        }
        mMySelfFragment = (MySelfFragment) fm.findFragmentByTag(FRAGMENT_TAGS[TAB_MYSELF]);
        if (mMySelfFragment == null) {
            mMySelfFragment = MySelfFragment.newInstance();
        }
    }

    @Override
    protected void initEvent() {
        mMessageTv.setOnClickListener(this);
        mAddressListTv.setOnClickListener(this);
        mReportTv.setOnClickListener(this);
        mMySelfTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        showTab(TAB_MESSAGE);
        // The badges are positioned in a posted task, after the tabs have been laid out.
        setHomeUnReadMsgViewPosition();
        loadBaseData();
        checkChangeApplicationMoudle(getIntent());
        PushServiceUtil.startPushService(this);
        // The service manager may be null; restart only when it exists.
        if (IworkerApplication.getInstance().mServiceManager != null) {
            IworkerApplication.getInstance().mServiceManager.restartService();
        }
        // The receiver is registered before tipVersionUpgrade is called, so the tip broadcast it
        // sends can be caught here.
        mVersionUpgradeReceiver = new VersionUpgradeReceiver();
        IntentFilter upgradeFilter = new IntentFilter(VersionUpgradeReceiver.VERSION_UPGRADE_TIPS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 只接收本应用发出的提醒
            registerReceiver(mVersionUpgradeReceiver, upgradeFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mVersionUpgradeReceiver, upgradeFilter);
        }
        DownApkManager.tipVersionUpgrade(this);
        // Checks the H5 resources for the report module against its home path.
        H5ResourceManager.checkAllModuleH5Version("report", ReportHybridAction.REPORT_HOME_PATH);
    }

    /**
     * 加载当前单位尚未加载的基础数据（LoadBaseDataHelpr 构造时即 prepareBasicData + controlStatus），
     * 完成后刷新消息列表
     */
    private void loadBaseData() {
        // A new helper is created on each call, including from onNewIntent.
        mLoadBaseDataHelpr = new LoadBaseDataHelpr(this);
        mLoadBaseDataHelpr.setLoadSuccenseBack(new LoadBaseBacek() {
            @Override
            public void loadDataBack() {
                // The fragment is refreshed only if it is attached, so a callback that arrives
                // before then is dropped.
                if (mMessageFragment != null && mMessageFragment.isAdded()) {
                    mMessageFragment.forceRefresh();
                }
            }
        });
    }

    /**
     * 通知里的应用模块本地未安装时带 is_change_application_moudle 进入首页，转到应用中心
     */
    private void checkChangeApplicationMoudle(Intent intent) {
        // The extra defaults to false, so a normal launch skips this.
        if (intent.getBooleanExtra(HybridAppConstants.IS_CHANGE_APPLICATION_MOUDLE, false)) {
            // The message tab is shown under the application center, so going back returns to
            // messages.
            showTab(TAB_MESSAGE);
            startActivity(new Intent(this, ApplicationMainActivity.class));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the launch one.
        setIntent(intent);
        checkChangeApplicationMoudle(intent);
        // 切换单位后重新进入首页时，加载新单位的基础数据
        loadBaseData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_tab_message_tv:
                showTab(TAB_MESSAGE);
                break;
            case R.id.home_tab_address_list_tv:
                showTab(TAB_ADDRESS_LIST);
                break;
            case R.id.home_tab_report_tv:
                showTab(TAB_REPORT);
                break;
            case R.id.home_tab_myself_tv:
                showTab(TAB_MYSELF);
                break;
        }
    }

    /**
     * Any index outside 1 to 3 falls back to the message fragment.
     */
    private Fragment getTabFragment(int tab) {
        switch (tab) {
            case TAB_ADDRESS_LIST:
                return mAddressListFragment;
            case TAB_REPORT:
                return mReportFragment;
            case TAB_MYSELF:
                return mMySelfFragment;
            default:
                return mMessageFragment;
        }
    }

    /**
     * 显示指定页签，其余页签的 Fragment 隐藏
     */
    private void showTab(int tab) {
        // Tapping the tab that is already shown starts no transaction.
        if (tab == mCurrentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // For example, showTab(TAB_REPORT) while messages are shown adds the report fragment on
        // first use and shows it, hides the message fragment, and skips tabs never added.
        for (int i = 0; i < FRAGMENT_TAGS.length; i++) {
            Fragment fragment = getTabFragment(i);
            if (i == tab) {
                if (!fragment.isAdded()) {
                    transaction.add(R.id.home_content_layout, fragment, FRAGMENT_TAGS[i]);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // Allowing state loss keeps a tab switch after onSaveInstanceState from throwing; that
        // change may be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        mCurrentTab = tab;
        // Exactly one tab view is marked selected, which drives its highlighted look.
        mMessageTv.setSelected(tab == TAB_MESSAGE);
        mAddressListTv.setSelected(tab == TAB_ADDRESS_LIST);
        mReportTv.setSelected(tab == TAB_REPORT);
        mMySelfTv.setSelected(tab == TAB_MYSELF);
    }

    /**
     * 刷新消息页签的未读数和“我的”页签的其他单位未读红点
     *
     * @param count                  未读总数
     * @param otherCompanyHasUnread 其他单位是否有未读
     */
    public void refreshUnReadMessageFlag(int count, boolean otherCompanyHasUnread) {
        if (count > 0) {
            // For example, 5 shows "5", 120 shows "99+", and 0 or less hides the badge.
            mUnReadMsgTv.setText(count > 99 ? "99+" : String.valueOf(count));
            mUnReadMsgTv.setVisibility(View.VISIBLE);
        } else {
            mUnReadMsgTv.setVisibility(View.GONE);
        }
        mMySelfUnreadIv.setVisibility(otherCompanyHasUnread ? View.VISIBLE : View.GONE);
        // The fragment receives the negated flag: true when no other company has unread items.
        mMySelfFragment.refreshUnReadFlag(!otherCompanyHasUnread);
    }

    /**
     * 通讯录页签显示或隐藏后页签宽度会变化，重新把未读数和红点放到对应页签的右上角
     */
    public void setHomeUnReadMsgViewPosition() {
        // Posting delays the work until after layout, when getX and getWidth hold measured values
        // instead of 0.
        mMessageTv.post(new Runnable() {
            @Override
            public void run() {
                // For example, a tab at x=0 with width 200 and an offset of 10 puts the badge at
                // x=110.
                mUnReadMsgTv.setX(mMessageTv.getX() + mMessageTv.getWidth() / 2 + getResources().getDimensionPixelOffset(R.dimen.home_unread_offset));
                mMySelfUnreadIv.setX(mMySelfTv.getX() + mMySelfTv.getWidth() / 2 + getResources().getDimensionPixelOffset(R.dimen.home_unread_offset));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 快捷创建（CreateItemUtils）以本页发起，结果交给消息页处理
        if (requestCode == 209 || requestCode == 193) {
            if (mMessageFragment != null && mMessageFragment.isAdded()) {
                mMessageFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters only if the receiver was created in initData; super.onDestroy runs last.
        if (mVersionUpgradeReceiver != null) {
            unregisterReceiver(mVersionUpgradeReceiver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 报表页签的网页可后退时先后退网页
        if (mCurrentTab == TAB_REPORT && mReportFragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
