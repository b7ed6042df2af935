/*
 * Shows the company address book as tabbed pages. Member contacts and organization structure
 * always appear; external members appear too when the user may invite outsiders or saved
 * outside-user data exists. initEvent builds the tabs, pages and adapter and creates a
 * TaskReceiver, which onResume registers and onPause unregisters. When the receiver reports a
 * finished task, each page reloads from local storage on the UI thread. When the fragment becomes
 * visible again, it fetches the user list into the local database, and it reloads the org page
 * only if a stored change flag is set.
 */
package com.jw.iworker.module.homepage.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.UserHelper;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.addressList.ui.MyContactsFragment;
import com.jw.iworker.module.addressList.ui.MyOrgFragment;
import com.jw.iworker.module.addressList.ui.MyOutSideUsersFragment;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.flow.ui.adapter.TabLayoutPageAdapter;
import com.jw.iworker.module.invite.ui.InviteShenhuaActivity;
import com.jw.iworker.module.invite.ui.InviteTableActivity;
import com.jw.iworker.receiver.TaskReceiver;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddressListFragment extends BaseFragment implements TaskReceiver.OnTaskResultBackListener{
    /**
     * Tab titles in page order. The adapter receives all three, and the tabs added in initEvent
     * pick from this array by position.
     */
    private static final String[] CONTACT_OUTSIDE_CATEGORY_TABLES = new String[]{"单位成员", "组织架构", "外部成员"};

    private MyContactsFragment mMyContacts;
    private MyOrgFragment mMyOrgFragment;
    private MyOutSideUsersFragment mMyOutSideUsers;

    /**
     * Pages in tab order, filled in initEvent. The list is cleared first so running setup again
     * does not duplicate pages.
     */
    private List<BaseFragment> mFragmentCollection = new ArrayList<>();

    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    public static AddressListFragment newInstance() {
        return new AddressListFragment();
    }

    @Override
    protected int getFragmentTag() {
        return R.integer.AddressListFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.view_tablayout;
    }

    @Override
    protected void initView() {
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        findViewById(R.id.search).setVisibility(View.GONE);
        setText(getString(R.string.is_company_contacts));
    }

    private TaskReceiver mTaskReceiver;

    @Override
    public void initEvent() {
        mMyContacts = MyContactsFragment.getInstance(false, false);
        mMyOrgFragment = new MyOrgFragment();
        mFragmentCollection.clear();
        mFragmentCollection.add(mMyContacts);
        mFragmentCollection.add(mMyOrgFragment);
        mTabLayout.addTab(mTabLayout.newTab().setText(CONTACT_OUTSIDE_CATEGORY_TABLES[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(CONTACT_OUTSIDE_CATEGORY_TABLES[1]));
        // With two or three pages, this limit keeps every page in memory, so switching tabs does
        // not recreate them. It is raised to 3 below when the third page exists.
        mViewPager.setOffscreenPageLimit(2);

        // The external tab appears when the user can invite outsiders or a non-blank outside-user
        // JSON string is saved under this key. Otherwise mMyOutSideUsers stays null, and the load
        // methods skip it.
        if (PermissionUtils.canInviteExternal() || StringUtils.isNotBlank((String)PreferencesUtils.getPreferenceValue("outside_user_ids_modle_json_key", ""))) {
            mTabLayout.addTab(mTabLayout.newTab().setText(CONTACT_OUTSIDE_CATEGORY_TABLES[2]));
            mMyOutSideUsers = new MyOutSideUsersFragment();
            mFragmentCollection.add(mMyOutSideUsers);
            mViewPager.setOffscreenPageLimit(3);
        }

        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        TabLayoutPageAdapter tabLayoutPageAdapter = new TabLayoutPageAdapter(getChildFragmentManager(), Arrays.asList(CONTACT_OUTSIDE_CATEGORY_TABLES), mFragmentCollection);
        mViewPager.setAdapter(tabLayoutPageAdapter);
        mViewPager.setCurrentItem(0);        //默认第一页
        // Links tabs and pages so that selecting a tab switches the page and swiping updates the
        // selected tab.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(tabLayoutPageAdapter);
        // Created here but registered only in onResume, so it delivers task results only while the
        // fragment is resumed.
        mTaskReceiver = new TaskReceiver(this);
        updateUIWithUserCanInvite();
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mTaskReceiver != null) {
            // Registers with the application context, the same context onPause passes when
            // unregistering.
            mTaskReceiver.registerTaskReceiver(getActivity().getApplicationContext());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTaskReceiver != null) {
            mTaskReceiver.unRegisterTaskReceiver(getActivity().getApplicationContext());
        }
    }




    /**
     * Does nothing when the fragment is detached. Otherwise it posts the reload to the UI thread,
     * whichever thread calls onTaskResultBack.
     */
    private void loadUsersFromLocal() {
        Activity activity = getActivity();
        if (null == activity) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mMyContacts != null) {
                    mMyContacts.loadDataFromLocal();
                }
            }
        });
    }

    private void loadOrgFromLocal() {
        Activity activity = getActivity();
        if (null == activity) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mMyOrgFragment != null) {
                    mMyOrgFragment.loadDataFromLocal(false);
                }
            }
        });
    }

    private void loadOutUserFromLocal() {
        Activity activity = getActivity();
        if (null == activity) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mMyOutSideUsers != null) {
                    mMyOutSideUsers.loadDataFromLocal();
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible triggers a refresh; hiding does nothing.
        if (!hidden) {
            checkUserChanged();
            checkOrgChanged();
        }
    }

    private void checkOrgChanged() {
        boolean isChangeOrg = (Boolean) PreferencesUtils.getPreferenceValue("org_change", false);
        if (!isChangeOrg) {//默认没改变不刷新
            return;
        }
        // The flag is reset before reloading, so each stored change causes one reload rather than
        // a reload on every show.
        PreferencesUtils.putPreferenceValue("org_change", false);
        if (mMyOrgFragment != null) {
            mMyOrgFragment.loadDataFromLocal(true);
        }
    }

    private void checkUserChanged() {
        NetworkLayerApi.requestUserList(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Acts only when "ret" is true and "data" is present; any other response, and any
                // network error, leaves the pages unchanged.
                if (response.getBoolean("ret") && response.get("data") != null) {
                    JSONArray data = response.getJSONArray("data");
                    List<MyUser> myUsers = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        myUsers.add(UserHelper.userWithDictionary(data.getJSONObject(i)));
                    }
                    // Users are saved before the pages reload, because both pages load from local
                    // data.
                    DbHandler.addAll(myUsers);
                    if (mMyContacts != null) {
                        mMyContacts.loadDataFromLocal();
                    }
                    if (mMyOrgFragment != null) {
                        mMyOrgFragment.loadDataFromLocal(true);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    @Override
    public void onTaskResultBack() {
        // Reloads all three pages; pages that were never created are skipped by the null checks.
        loadUsersFromLocal();
        loadOrgFromLocal();
        loadOutUserFromLocal();
    }

    private void updateUIWithUserCanInvite() {
        // Reads the stored user id, which defaults to 0 when none is saved.
        boolean isAdmin = PermissionUtils.isCompanyAdmin((long)PreferencesUtils.getPreferenceValue("iworker.userid", 0l));
        boolean canInviteOutSide = PermissionUtils.canInviteExternal();
        // When mNewUrlFlag is not 1, admins and users who may invite outsiders get "邀请". It opens
        // InviteTableActivity and adds "out"=true if external invites are allowed at tap time.
        // When mNewUrlFlag is 1, "邀请外部成员" appears only if mShenhuaFlag is 1 and the user may
        // invite outsiders. In any other case no button is set.
        if (IworkerApplication.mNewUrlFlag != 1) {
            if (isAdmin || canInviteOutSide) {
                setRightText("邀请", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), InviteTableActivity.class);
                        if(PermissionUtils.canInviteExternal()){
                            intent.putExtra("out", true);
                        }
                        getActivity().startActivity(intent);
                    }
                });
            }
        } else if(IworkerApplication.mShenhuaFlag == 1 && canInviteOutSide){
            setRightText("邀请外部成员", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), InviteShenhuaActivity.class);
                    getActivity().startActivity(intent);
                }
            });
        }
    }
}
