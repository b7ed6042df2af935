/*
 * Lists the companies the current account belongs to and lets the user switch to one or create a
 * new one. initEvent builds the adapter and its click handling, and initData then attaches that
 * adapter to the swipe layout and loads the list, so initEvent must run first. Picking or creating
 * a company stores its id and name in preferences and in SocketConfig. requestVerifyCredentials
 * then confirms the choice and leaves for the next screen. The myCompanies field is shared: the
 * list or creation response fills it, and it is written to the database once verification
 * succeeds.
 */
package com.jw.iworker.module.homepage.ui.myselfModule;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.PermissionConfig;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.commons.URLConstants;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.CompanyHelper;
import com.jw.iworker.db.model.New.MyCompany;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.RequestHandler;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.globeNetwork.SocketConfig;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.homepage.ui.adapter.CompanyListAdapter;
import com.jw.iworker.module.login.ui.GuideActivity;
import com.jw.iworker.module.login.ui.LoginActivity;
import com.jw.iworker.module.more.ui.LockScreenPwdActivity;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心界面，选择或创建单位
 */
public class UserCenterActivity extends BaseActivity {

    /**
     * Pull-to-refresh list host. initData gives it the adapter and a refresh callback that reloads
     * the company list, and onStop removes that callback.
     */
    private MySwipeRefreshLayout swipeRefreshLayout;
    //适配器
    private CompanyListAdapter companyListAdapter;
    //数据
    private ArrayList<MyCompany> myCompanies;

    @Override
    protected int getActivityTag() {
        return R.integer.UserCenterActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.user_center;
    }

    @Override
    protected void initView() {
        setText(R.string.is_private_center);
        // Logging out clears every stored preference, including the saved company id and name,
        // before LoginActivity opens. finish() drops this screen so that Back cannot return to it.
        setRightText(R.string.is_btn_text_quit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesUtils.clear();
                Intent intent = new Intent();
                intent.setClass(UserCenterActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

        swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);

    }

    @Override
    protected void initEvent() {
        // initData attaches this adapter to swipeRefreshLayout, so it has to exist before initData
        // runs.
        companyListAdapter = new CompanyListAdapter();

        companyListAdapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int index) {
                final MyCompany myCompany= companyListAdapter.getDataWithPosition(index);
                // Id -1 marks the placeholder row that requestCompanyList adds when the account
                // has no companies. Tapping it asks for a new company name instead of switching
                // company.
                if(myCompany.getId()==-1){
                    PromptManager.showEditTextDialogWithTwoAction(UserCenterActivity.this, R.string.is_create_company_title, true, new PromptManager.TwoAction() {
                        @Override
                        public void onPositiveInvoke(CharSequence input) {
                            // The flag is checked again when the name is confirmed and defaults to
                            // true when never stored. When it is false, no request is sent and
                            // only a toast appears.
                            boolean isCanCreateCompany = (Boolean) PreferencesUtils. getPreferenceValue("key_is_can_create_company_flag", true);
                            if(isCanCreateCompany)
                            createCompany(input.toString());
                            else {
                                ToastUtils.showShort("亲,您已经创建过单位了!");
                            }
                            super.onPositiveInvoke(input);
                        }
                    });

                }else{
                    PromptManager.showChangeCompany(UserCenterActivity.this, new PromptManager.PositiveHandle() {
                        @Override
                        public void clickSure() {
                            // The chosen id and name are stored first and verification follows. If
                            // verification fails they remain stored while the user stays on this
                            // screen.
                            PreferencesUtils.putPreferenceValue("iworker.company_id", myCompany.getId());
                            SocketConfig.putCompanyId(IworkerApplication.getContext(), myCompany.getId());
                            PreferencesUtils.putPreferenceValue("iworker.company_name", myCompany.getName());
                            requestVerifyCredentials();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initData() {

        // Uses the adapter created in initEvent.
        swipeRefreshLayout.setAdapter(companyListAdapter);

        // Pulling down reloads the whole list. refreshMore is empty, so the list is never paged.
        swipeRefreshLayout.setRefreshAction(new MySwipeRefreshLayout.RefreshInterface() {
            @Override
            public void refreshNew() {
                requestCompanyList();
            }

            @Override
            public void refreshMore() {

            }
        },false);

        // Initial load. The response replaces the adapter contents through refreshWithLocalData.
        requestCompanyList();
    }

    /**
     * 创建公司
     * @param companyName
     */
    private void createCompany(String companyName){
        Map<String,Object> params = new HashMap<>();
        // Only the typed name is sent.
        params.put("name", companyName);
        NetworkLayerApi.createCompany(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // myCompanies is replaced by a list holding just the new company, so after
                // verification only that company is written to the database.
                myCompanies = new ArrayList<>();
                MyCompany myCompany =CompanyHelper.companyWithDictionary(jsonObject);
                myCompanies.add(myCompany);
                // 将公司ID保存到SharePreference 当中
                PreferencesUtils.putPreferenceValue("iworker.company_id", myCompany.getId());
                SocketConfig.putCompanyId(IworkerApplication.getContext(), myCompany.getId());
                // 将公司名称保存到SharePreference 当中
                PreferencesUtils.putPreferenceValue("iworker.company_name",myCompany.getName());
                //验证 company_id
                requestVerifyCredentials();
            }
        });
    }

    /**
     * 获取我的单位列表
     */
    private void requestCompanyList() {
        RequestHandler.getJsonArrayRequest(URLConstants.getUrl(URLConstants.COMPANY_LIST_URL), null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // The refresh spinner is stopped on both the success path and the error path.
                swipeRefreshLayout.setRefreshing(false);
                // A null response leaves both myCompanies and the adapter unchanged.
                if (response != null) {
                    // The list is rebuilt on every load, so a refresh never appends to old rows.
                    myCompanies = new ArrayList<>();
                    if(response.size()!=0) {
                        for (int i = 0; i < response.size(); i++) {
                            MyCompany myCompany = CompanyHelper.companyWithDictionary(response.getJSONObject(i));
                            myCompanies.add(myCompany);
                        }
                        // Once any company exists and IworkerApplication.mNewUrlFlag is 1,
                        // creation is disabled. That affects later empty loads and the create
                        // dialog's confirm check.
                        if (IworkerApplication.mNewUrlFlag == 1)
                            PreferencesUtils.putPreferenceValue("key_is_can_create_company_flag", false);
                    }else {
                        // With no companies, a placeholder row titled with the create-company
                        // string and id -1 is added only while the stored flag allows creation.
                        // Otherwise the adapter gets an empty list.
                        boolean isCanCreateCompany = (Boolean) PreferencesUtils. getPreferenceValue("key_is_can_create_company_flag", true);
                        if(isCanCreateCompany) {
                            MyCompany  myCompany = new  MyCompany();
                            myCompany.setName(getString(R.string.is_create_company_title));
                            myCompany.setId(-1L);
                            myCompanies.add(myCompany);
                        }
                    }
                    // For example, two companies from the server give two rows, and an empty
                    // response with the flag still true gives one placeholder row.
                    companyListAdapter.refreshWithLocalData(myCompanies);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                ToastUtils.showNetErrorToast();
            }
        });
    }

    /**
     * On success, saves myCompanies and then navigates. A ShengHua private build goes to
     * lock-screen setup. A first launch goes to the guide, except in private deployments, which go
     * home. Every other case goes home. On error a network error toast is shown and the user stays here.
     */
    private void requestVerifyCredentials() {
        NetworkLayerApi.requestVerifyCredentials(new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                // myCompanies is null until a list or creation response has arrived. After a
                // switch it holds the whole last loaded list; after a creation it holds only the
                // new company.
                if(myCompanies != null)
                DbHandler.addAll(myCompanies);
                // This check runs before the first-launch check, so that deployment reaches
                // lock-screen setup even on a first launch.
                if(PermissionConfig.isShengHuaPrivate()){
                    navigationToSetLockScreen();
                }else
                // 判断用户是否第一次使用iworker
                if ((Boolean) PreferencesUtils.getPreferenceValue("key_is_fist_enter", true)) {
                    // 私有部署直接跳转至主界面
                    if (PermissionConfig.isPrivate()) {
                        navigationToHome();
                    } else {
                        // 第一次使用，跳转至引导页界面
                        navigationToGuide();
                    }
                } else {
                    // 跳转至主界面
                    navigationToHome();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
            }
        }, null);

    }

    /**
     * 跳转至引导页界面
     */
    private void navigationToGuide() {
        // Each navigation method finishes this activity, so Back from the next screen does not
        // return to company selection.
        Intent intent = new Intent(this, GuideActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 跳转页主界面
     */
    private void navigationToHome() {
        Intent intent = new Intent(this, HomePageActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 跳转到设置密码
     */
    private void navigationToSetLockScreen() {
        Intent intent = new Intent(this, LockScreenPwdActivity.class);
        // Both extras are read by LockScreenPwdActivity.
        intent.putExtra("is_back_type",true);
        intent.putExtra("extra.param.type.key", 0);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Detaches the refresh callback set in initData when the activity stops.
        swipeRefreshLayout.removeRefreshAction();
    }
}
