/*
 * Lists the companies the user belongs to and switches the session to the one tapped. Rows stored
 * in Realm are shown first, newest created_at first, then a network request replaces them, sorted
 * oldest first, and saves them back; pull-to-refresh repeats that request. A tap asks for
 * confirmation and rejects a null company or the current one. The change-company API is then
 * called, the returned user id and the chosen company are stored in preferences and SocketConfig,
 * the service manager is restarted and HomePageActivity opens.
 */
package com.jw.iworker.module.homepage.ui.myselfModule;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.CompanyHelper;
import com.jw.iworker.db.Helper.UserHelper;
import com.jw.iworker.db.model.New.MyCompany;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.erpGoodsOrder.ErpCacheDataFromUI;
import com.jw.iworker.module.globeNetwork.ServiceManager;
import com.jw.iworker.module.globeNetwork.SocketConfig;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.homepage.ui.adapter.CompanyListAdapter;
import com.jw.iworker.util.AppUtils;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.CrashReportUtil;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.widget.MySwipeRefreshLayout;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCompanyListActivity extends BaseActivity{


    private MySwipeRefreshLayout swipeRefreshLayout;
    private CompanyListAdapter companyListAdapter;


    @Override
    protected int getActivityTag() {
        return R.integer.MyCompanyListActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_self_select_company_or_state;
    }

    @Override
    protected void initView() {
        setText(R.string.is_select_company);
        setLeftDefault();
        swipeRefreshLayout = (MySwipeRefreshLayout)findViewById(R.id.swipeRefreshLayout);
    }

    @Override
    protected void initEvent() {
        // initData hands this adapter to the refresh layout, so the adapter must exist before
        // initData runs.
        companyListAdapter = new CompanyListAdapter();
        companyListAdapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                // The event name is the class's simple name, a dash and the select-company string,
                // e.g. "MyCompanyListActivity-" followed by that text.
                AppAnalyticsUtil.eventAnalytics(activity, activity.getClass().getSimpleName() + "-" + getString(R.string.event_select_company));
                try {
                    // The company is captured as final for the confirmation callback; if the
                    // lookup throws, the stack trace is printed and the tap does nothing.
                    final MyCompany myCompany = companyListAdapter.getDataWithPosition(position);
                    PromptManager.showChangeCompany(MyCompanyListActivity.this, new PromptManager.PositiveHandle() {
                        @Override
                        public void clickSure() {
                            // The check runs only after the user confirms, so a failure toast
                            // appears after the dialog.
                            if (checkCanChangeCompany(myCompany)) {
                                changeCompany(myCompany);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData() {
        swipeRefreshLayout.setAdapter(companyListAdapter);
        // Stored data fills the list at once, and the network call at the end of this method then
        // replaces it.
        loadDataFromLocal();
        swipeRefreshLayout.setRefreshAction(new MySwipeRefreshLayout.RefreshInterface() {
            @Override
            public void refreshNew() {
                loadDataFromNet();

            }

            @Override
            public void refreshMore() {
                // No paging exists, so pulling for more only stops the spinner.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        },false);
        loadDataFromNet();
    }

    private void loadDataFromLocal() {
        Realm realm = DbHandler.getRealm();
        // Rows with id 0 or below are left out; the results are copied into an ArrayList before
        // being passed to the adapter.
        RealmResults<MyCompany> allSorted = realm.where(MyCompany.class)
                .greaterThan("id", 0)
                .findAllSorted("created_at", Sort.DESCENDING);
        List<MyCompany> localCompanyData = new ArrayList<MyCompany>(allSorted);
        companyListAdapter.refreshWithLocalData(localCompanyData);

    }

    private void loadDataFromNet() {

        NetworkLayerApi.requestMyCompanyList(new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonObject) {
                // The spinner is stopped before the null check, so it also ends when the response
                // is null.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if(jsonObject == null) {
                    return;
                }
                List<MyCompany> newMycompany = new ArrayList<MyCompany>();
                for (int i=0;i<jsonObject.size();i++) {
                    JSONObject diction = jsonObject.getJSONObject(i);
                    MyCompany myCompany = CompanyHelper.companyWithDictionary(diction);
                    newMycompany.add(myCompany);
                    // A single company the user created turns the can-create flag off; nothing in
                    // this method ever sets it back to true.
                    if (myCompany.is_creator()) {
                        PreferencesUtils.putPreferenceValue("key_is_can_create_company_flag", false);
                    }
                }
                // mNewUrlFlag equal to 1 also turns the flag off, whatever the companies say.
                if (IworkerApplication.mNewUrlFlag == 1) {
                    PreferencesUtils.putPreferenceValue("key_is_can_create_company_flag", false);
                }
                // showCompareCompany sorts newMycompany in place, so DbHandler.addAll receives the
                // sorted list; for an empty list the adapter is not refreshed and the stored rows
                // stay on screen.
                showCompareCompany(newMycompany);
                DbHandler.addAll(newMycompany);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
    /**
     * Sorts the companies oldest first and replaces the adapter contents; an empty list is
     * ignored.
     */
    private void showCompareCompany(List<MyCompany> newMycompany) {
        if(CollectionUtils.isNotEmpty(newMycompany)){
            Comparator<MyCompany> comparator = new Comparator<MyCompany>() {
                @Override
                public int compare(MyCompany lhs, MyCompany rhs) {
                    // Sorts by created_at, oldest first. For example, values 100 and 250 give
                    // -1, so 100 comes first.
                    return lhs.getCreated_at() < rhs.getCreated_at() ? -1 : (lhs.getCreated_at() == rhs.getCreated_at() ? 0 : 1);
                }
            };
            Collections.sort(newMycompany,comparator);
            companyListAdapter.refreshAfterClear(newMycompany);
        }
    }

    /**
     * The stored company id defaults to 0L, so when none is saved any company with a nonzero id
     * passes; e.g. stored 42 and a tapped id 42 shows the "in use" toast and returns false.
     */
    private boolean checkCanChangeCompany(MyCompany company) {
        if (company == null) {
            ToastUtils.showLong("单位数据错误!");
            return false;
        }
        long companyId = (long)PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        if (companyId == company.getId()) {
            ToastUtils.showLong("正在使用当前单位!");
            return false;
        }
        return true;
    }

    private void changeCompany(final MyCompany company) {
        // The progress dialog is dismissed in both the success and error listeners.
        final MaterialDialog materialDialog = PromptManager.showIndeterminateProgressDialog(MyCompanyListActivity.this, getString(R.string.is_change_companying));
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", company.getId());
        // api_version carries the app's version name taken from the application context.
        params.put("api_version", AppUtils.getVersionName(IworkerApplication.getContext()));
        NetworkLayerApi.changeCompany(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                PromptManager.dismissDialog(materialDialog);
                // A null response only dismisses the dialog, with no toast and no switch.
                if (jsonObject != null) {
                    long lastCompanyId = 0;
                    String companyName = "";
                    try {
                        lastCompanyId = company.getId();
                        companyName = company.getName();
                        // The read Realm is closed and the ERP UI cache cleared before the new
                        // user's data is written, the same steps the logout clear performs.
                        DbHandler.closeReadRealm();
                        ErpCacheDataFromUI.clearUICacheData();

                        // fastjson's getLongValue returns 0 when "id" is absent, so a response
                        // without it stores user id 0 in both places.
                        PreferencesUtils.putPreferenceValue("iworker.userid", jsonObject.getLongValue("id"));
                        SocketConfig.putUserId(IworkerApplication.getContext(), jsonObject.getLongValue("id"));


                        // The company id and name come from the tapped company, not from the
                        // response.
                        PreferencesUtils.putPreferenceValue("iworker.company_id",  lastCompanyId);
                        SocketConfig.putCompanyId(IworkerApplication.getContext(),  lastCompanyId);

                        PreferencesUtils.putPreferenceValue("iworker.company_name", companyName);
                        // The response JSON is turned into a MyUser, saved, and its name used in
                        // the crash-report user id, e.g. "单位:" + company name + ",用户:" + user
                        // name.
                        MyUser user = UserHelper.userWithDictionary(jsonObject);
                        DbHandler.add(user);
                        CrashReportUtil.setUserId("单位:" + companyName + ",用户:" + user.getName());
                        // A missing service manager is created first, so clear and restartService
                        // always have an instance to act on.
                        if (IworkerApplication.getInstance().mServiceManager == null) {
                            IworkerApplication.getInstance().mServiceManager = new ServiceManager(IworkerApplication.getInstance());
                        }
                        IworkerApplication.getInstance().mServiceManager.clear();
                        IworkerApplication.getInstance().mServiceManager.restartService();

                        // Reached only if every step above succeeds; on an exception the failure
                        // toast shows and the user stays here, while preferences already written
                        // keep their new values.
                        toHomePageActivity();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showLong("切换单位失败!");
                    }




                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                PromptManager.dismissDialog(materialDialog);
                ToastUtils.showNetErrorToast();
            }
        });


    }

    /**
     * Finishes this activity after starting HomePageActivity, so back does not return to the
     * company list.
     */
    private void toHomePageActivity() {
        Intent intent = new Intent(this, HomePageActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the refresh callback that initData installed when the activity stops.
        swipeRefreshLayout.removeRefreshAction();
    }
}
