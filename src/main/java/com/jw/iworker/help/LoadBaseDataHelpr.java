/*
 * Drives a step-by-step load of base data (user list, organisation, company configuration,
 * internal members and external members), with a per-part status persisted in a
 * BasicDataStateModel keyed by the stored company id. The constructor loads or creates that model
 * and builds a PraperDataModle entry for each part whose stored state is neither DEFAULT_STATE nor
 * SUCCESSED_STATE. It then shows those entries in a non-cancelable dialog and starts the first
 * one. Each request's callbacks go through addStateToDb, which persists the outcome and calls
 * reloadstate to promote the next waiting entry, and getDataType then fires that entry's request.
 * Failed entries stay in the dialog until tapped for a retry; when nothing is loading or failed,
 * the dialog is dismissed and the LoadBaseBacek callback runs.
 */
package com.jw.iworker.help;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.UserHelper;
import com.jw.iworker.db.model.New.BasicDataStateModel;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.globeNetwork.SocketConfig;
import com.jw.iworker.module.homepage.ui.HomePageActivity;
import com.jw.iworker.module.homepage.ui.adapter.LoadBaseDataAdapter;
import com.jw.iworker.receiver.TaskReceiver;
import com.jw.iworker.util.AppUtils;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 加载基本数据
 *
 */

public class LoadBaseDataHelpr {
    /**
     * 组织架构
     **/
    public static final int COMPANY_ORG_TYPE = 1;
    /**
     * 自己单位信息
     **/
    public static final int COMPANY_BASE_INFO_TYPE = 2;
    /**
     * 内部成员
     **/
    public static final int COMPANY_INTERNAL_MEMBER_TYPE = 3;
    /**
     * 外部成员
     **/
    public static final int COMPANY_EXTERNAL_TYPE = 4;
    /**
     * 用户数据类型
     **/
    public static final int USER_DATA_TYPE = 0;
    /**
     * 加载
     **/
    public static final int LOADING_STATE = 0;
    /**
     * 初始化
     **/
    public static final int DEFAULT_STATE = 1;
    /**
     * 加载成功
     **/
    public static final int SUCCESSED_STATE = 2;
    /**
     * 加载失败
     **/
    public static final int FAILD_STATE = 3;
    /**
     * 等待
     **/
    public static final int WAIT_STATE = 4;
    /**
     * Created in showLoadBaseData over the same list as paraData, so state changes made on the
     * entries show after notifyDataSetChanged.
     */
    private LoadBaseDataAdapter loadBaseDataAdapter;
    /**
     * Shared by getDataType, reloadstate, isLoadingData, isHasNoGetData and the dialog's click
     * listener; stays null when nothing needed loading.
     */
    private List<PraperDataModle> paraData;
    /**
     * Run once everything has succeeded. The constructor already starts requests, so it must be
     * set before the first response arrives; if no entry needed loading, it is never called.
     */
    private HomePageActivity.LoadBaseBacek loadSuccenseBack;
    private HomePageActivity bActivity;
    /**
     * Holds one stored state per part; null if prepareBasicData failed, in which case no dialog is
     * shown and addStateToDb does nothing.
     */
    private BasicDataStateModel basicDataStateModel;
    /**
     * Cleared by the first setDownState call, so only the first entry built by controlStatus
     * starts as loading.
     */
    private boolean hasStateTrue = true;//控制开始加载
    /**
     * The only progress dialog; showLoadBaseData dismisses a showing one before creating another.
     */
    private MaterialDialog dialog;


    /**
     * Order matters: prepareBasicData must set basicDataStateModel before controlStatus reads it,
     * and controlStatus may start network requests at once.
     */
    public LoadBaseDataHelpr(HomePageActivity bActivity) {
        this.bActivity = bActivity;
        prepareBasicData();
        controlStatus();
    }

    /**
     * Keeps the list before showing the dialog, because getDataType and the click listener read
     * paraData rather than the argument.
     */
    public void showLoadSchedule(List<PraperDataModle> paraData) {
        this.paraData = paraData;
        showLoadBaseData(bActivity, paraData);
        getDataType();
    }

    /**
     * 准备基本数据
     */
    public void prepareBasicData() {
        // Looks up the status record by the stored company id (0 if none stored); any exception
        // leaves basicDataStateModel null.
        try {
            BasicDataStateModel basicDataStateModel = DbHandler.findById(BasicDataStateModel.class, ((Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L)).longValue());
            // First run for this company: user state 0 equals LOADING_STATE, and org and base info
            // wait, so all three are listed by controlStatus.
            if (basicDataStateModel == null) {
                boolean companyType = PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0l));
                basicDataStateModel = new BasicDataStateModel();
                basicDataStateModel.setId((Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
                basicDataStateModel.setUser_state(0);
                basicDataStateModel.setOrg_state(WAIT_STATE);
                basicDataStateModel.setBaseAll_state(WAIT_STATE);
                // Exactly one member part is set to DEFAULT_STATE, which controlStatus treats as
                // not needed. For example, when isExternal is false, outside waits and inside is
                // skipped, giving four entries: user, org, base, outside.
                if (companyType) {
                    basicDataStateModel.setInSide_state(WAIT_STATE);
                    basicDataStateModel.setOutside_state(DEFAULT_STATE);
                } else {
                    basicDataStateModel.setOutside_state(WAIT_STATE);
                    basicDataStateModel.setInSide_state(DEFAULT_STATE);
                }
                DbHandler.add(basicDataStateModel);
            }
            // The field stays null until this point, so a failure while adding keeps it null.
            this.basicDataStateModel = basicDataStateModel;
        } catch (Exception e) {

        }
    }

    /**
     * Builds entries in a fixed order (user, org, base, inside, outside) for every stored state
     * other than DEFAULT or SUCCESSED, so loading, failed or waiting parts from an earlier run are
     * listed again. Example: user SUCCESSED, org FAILD and base WAIT give org as loading and base
     * as waiting.
     */
    public void controlStatus() {
        if (this.basicDataStateModel != null) {
            List<PraperDataModle> praperData = new ArrayList<>();
            // setDownState is called only for included parts, so the first included part, not
            // always the user part, gets LOADING_STATE.
            if ((this.basicDataStateModel.getUser_state() != DEFAULT_STATE && this.basicDataStateModel.getUser_state() != SUCCESSED_STATE)) {
                PraperDataModle praperDataModle = new PraperDataModle();
                praperDataModle.setName("用户数据加载");
                praperDataModle.setState(setDownState());
                praperDataModle.setType(USER_DATA_TYPE);
                praperData.add(praperDataModle);
            }
            if ((this.basicDataStateModel.getOrg_state() != DEFAULT_STATE && this.basicDataStateModel.getOrg_state() != SUCCESSED_STATE)) {
                PraperDataModle praperDataModle = new PraperDataModle();
                praperDataModle.setName("组织架构数据加载");
                praperDataModle.setState(setDownState());
                praperDataModle.setType(COMPANY_ORG_TYPE);
                praperData.add(praperDataModle);
            }
            if ((this.basicDataStateModel.getBaseAll_state() != DEFAULT_STATE && this.basicDataStateModel.getBaseAll_state() != SUCCESSED_STATE)) {
                PraperDataModle praperDataModle = new PraperDataModle();
                praperDataModle.setName("单位基本数据加载");
                praperDataModle.setState(setDownState());
                praperDataModle.setType(COMPANY_BASE_INFO_TYPE);
                praperData.add(praperDataModle);
            }
            if ((this.basicDataStateModel.getInSide_state() != DEFAULT_STATE && this.basicDataStateModel.getInSide_state() != SUCCESSED_STATE)) {
                PraperDataModle praperDataModle = new PraperDataModle();
                praperDataModle.setName("单位关联内部成员数据加载");
                praperDataModle.setState(setDownState());
                praperDataModle.setType(COMPANY_INTERNAL_MEMBER_TYPE);
                praperData.add(praperDataModle);
            }
            if ((this.basicDataStateModel.getOutside_state() != DEFAULT_STATE && this.basicDataStateModel.getOutside_state() != SUCCESSED_STATE)) {
                PraperDataModle praperDataModle = new PraperDataModle();
                praperDataModle.setName("外部成员数据加载");
                praperDataModle.setState(setDownState());
                praperDataModle.setType(COMPANY_EXTERNAL_TYPE);
                praperData.add(praperDataModle);
            }
            // With nothing to load, no dialog is shown and the success callback is not called
            // here.
            if (praperData != null && praperData.size() > 0) {
                showLoadSchedule(praperData);
            }
        }
    }

    /**
     * Returns LOADING_STATE on its first call per instance and WAIT_STATE after that.
     */
    private int setDownState() {
        int i;
        if (hasStateTrue) {
            i = LOADING_STATE;
            hasStateTrue = false;
        } else {
            i = WAIT_STATE;
        }
        return i;
    }

    /**
     * 重新加载设置状态
     *
     * @param type  数据类型
     * @param state 状态
     */
    private void reloadstate(int type, int state) {
        // First applies the new state to every entry of that type, then promotes only the first
        // waiting entry in list order, which gives the sequential loading.
        if (paraData != null && paraData.size() > 0) {
            for (int i = 0; i < paraData.size(); i++) {
                if (paraData.get(i).getType() == type) {
                    paraData.get(i).setState(state);
                }
            }
            // Runs even when the new state is LOADING_STATE from a retry tap, so a waiting entry
            // can be promoted next to the retried one.
            for (int i = 0; i < paraData.size(); i++) {

                PraperDataModle praperDataModle = paraData.get(i);
                if (praperDataModle.getState() == WAIT_STATE) {
                    praperDataModle.setState(LOADING_STATE);
                    break;
                }
            }
        }
        // Requests go out for every entry now in LOADING_STATE before the adapter is refreshed.
        getDataType();
        loadBaseDataAdapter.setData(paraData);
        loadBaseDataAdapter.notifyDataSetChanged();
    }


    public void setLoadSuccenseBack(HomePageActivity.LoadBaseBacek loadSuccenseBack) {
        this.loadSuccenseBack = loadSuccenseBack;
    }

    /**
     * Sends the request for each entry in LOADING_STATE; when none is loading and none has failed,
     * it closes the dialog and reports completion.
     */
    private void getDataType() {
        if (paraData != null && paraData.size() > 0) {
            boolean isCanShow = false;
            for (int i = 0; i < paraData.size(); i++) {
                if (paraData.get(i).getState() == LOADING_STATE) {
                    isCanShow = true;
                    switch (paraData.get(i).getType()) {

                        case USER_DATA_TYPE:
                            // Switches the server session to the stored company and sends the app
                            // version name; the response stores the user id in preferences and
                            // SocketConfig and saves the user.
                            Map<String, Object> params = new HashMap<>();
                            params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
                            params.put("api_version", AppUtils.getVersionName(IworkerApplication.getContext()));

                            // Errors from this call are ignored, and only loadComPanyUser's
                            // outcome sets the user entry's state.
                            NetworkLayerApi.changeCompany(params, new com.android.volley.Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    if (response != null) {
                                        PreferencesUtils.putPreferenceValue("iworker.userid", response.getLongValue("id"));
                                        SocketConfig.putUserId(IworkerApplication.getContext(), response.getLongValue("id"));
                                        MyUser myUser = UserHelper.userWithDictionary(response);
                                        DbHandler.add(myUser);
                                    }
                                }
                            }, new com.android.volley.Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            });

                            // Started at once without waiting for changeCompany to answer.
                            loadComPanyUser();
                            break;
                        case COMPANY_ORG_TYPE:
                            loadCompanuOrg();
                            break;
                        case COMPANY_BASE_INFO_TYPE:
                            loadBaseAll();
                            break;
                        case COMPANY_INTERNAL_MEMBER_TYPE:
                            loadInSideUser();
                            break;
                        case COMPANY_EXTERNAL_TYPE:
                            loadOutSideUser();
                            break;
                    }
                }
            }
            // If some entry failed, the dialog stays open so the user can tap it; the callback
            // fires only when every entry has succeeded.
            if (!isCanShow && !isHasNoGetData()) {
                PromptManager.animationDismissDialog(dialog);
                if (loadSuccenseBack != null) {
                    loadSuccenseBack.loadDataBack();
                }
            }
        }
    }

    /**
     * True while any entry is in LOADING_STATE; the click listener uses it to decide between
     * queueing and retrying now.
     */
    private boolean isLoadingData() {
        if (CollectionUtils.isNotEmpty(paraData)) {
            for (int i = 0; i < paraData.size(); i++) {
                if (paraData.get(i).getState() == LOADING_STATE) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否有加载失败的数据
     */
    private boolean isHasNoGetData() {
        // True if any entry is in FAILD_STATE, which keeps getDataType from finishing.
        if (CollectionUtils.isNotEmpty(paraData)) {
            for (int i = 0; i < paraData.size(); i++) {
                if (paraData.get(i).getState() == FAILD_STATE) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 加载用户数据
     */
    private void loadComPanyUser() {
        // Marks success as soon as a response arrives, even when "ret" is false, and the Realm
        // write in the background thread may finish after that.
        NetworkLayerApi.requestUserList(new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject response) {
                // Parsing and saving run off the listener's thread with their own Realm instance,
                // since a Realm instance is used only on the thread that opened it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Realm realm = DbHandler.getRealm();
                        if (response.getBoolean("ret") && response.get("data") != null) {
                            JSONArray data = response.getJSONArray("data");
                            List<MyUser> myUsers = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                myUsers.add(UserHelper.userWithDictionary(realm, data.getJSONObject(i)));
                            }
                            UserHelper.addUserAllToRealm(realm, myUsers);
                        }
                        DbHandler.closeReadRealm(realm);
                        // the contacts screens read the users again once they are written (TaskReceiver)
                        IworkerApplication.getContext().sendBroadcast(new Intent(TaskReceiver.ACTION_TASK_RESULT).setPackage(IworkerApplication.getContext().getPackageName()));
                    }
                }).start();
                addStateToDb(USER_DATA_TYPE, SUCCESSED_STATE);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                addStateToDb(USER_DATA_TYPE, FAILD_STATE);
            }
        });
    }

    private void loadCompanuOrg() {
        // The response body is not read; any response counts as success.
        NetworkLayerApi.requestOrg(new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                addStateToDb(COMPANY_ORG_TYPE, SUCCESSED_STATE);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                addStateToDb(COMPANY_ORG_TYPE, FAILD_STATE);
            }
        });
    }

    /**
     * 显示成员列表
     */
    private void showContacts() {
        // External users never see the address list; for others, visibility and enabled state
        // follow the "member.status.disable" module check.
        if (bActivity != null && bActivity.mAddressListTv != null) {
            if (PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0l))) {
                bActivity.mAddressListTv.setVisibility(View.GONE);
                bActivity.mAddressListTv.setEnabled(false);
            } else {
                if (PermissionUtils.isModuleVisible("member.status.disable")) {

                    bActivity.mAddressListTv.setVisibility(View.VISIBLE);
                    bActivity.mAddressListTv.setEnabled(true);
                } else {
                    bActivity.mAddressListTv.setVisibility(View.GONE);
                    bActivity.mAddressListTv.setEnabled(false);
                }
            }
        }
        // Runs after the visibility branch, whichever way it went.
        bActivity.setHomeUnReadMsgViewPosition();
    }

    /**
     * 加载单位基本数据
     */
    private void loadBaseAll() {
        NetworkLayerApi.checkConfigVersion(new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // If showContacts throws, the exception is swallowed and the base-info state
                    // is not updated, so the entry stays loading.
                    showContacts();
                    addStateToDb(COMPANY_BASE_INFO_TYPE, SUCCESSED_STATE);
                } catch (Exception ex) {
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                addStateToDb(COMPANY_BASE_INFO_TYPE, FAILD_STATE);
            }
        });

    }

    private void loadInSideUser() {

        // Saves every parsed user and stores the de-duplicated ids of users in states 0, 1 or 2 as
        // a comma-joined preference. Example: ids 5 (state 1), 5 again and 7 (state 3) store "5".
        // An empty or null array still counts as success.
        NetworkLayerApi.requestInterUserList(new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (response != null && response.size() > 0) {
                    List<MyUser> myUsers = new ArrayList<>();
                    List<Long> mUserIdList = new ArrayList<>();
                    for (int i = 0; i < response.size(); i++) {
                        MyUser myUser = UserHelper.userWithDictionary(response.getJSONObject(i));
                        if (myUser != null) {
                            myUsers.add(myUser);
                            if (myUser.getState() == 0 || myUser.getState() == 1 || myUser.getState() == 2) {
                                if (!mUserIdList.contains(myUser.getId())) {
                                    mUserIdList.add(myUser.getId());
                                }
                            }
                        }
                    }
                    // Overwritten only when the response has entries; otherwise the earlier value
                    // stays.
                    PreferencesUtils.putPreferenceValue("out_company_linkman_user", StringUtils.join(mUserIdList, ","));
                    DbHandler.addAll(myUsers);
                }
                addStateToDb(COMPANY_INTERNAL_MEMBER_TYPE, SUCCESSED_STATE);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                addStateToDb(COMPANY_INTERNAL_MEMBER_TYPE, FAILD_STATE);
            }
        });
    }


    private void loadOutSideUser() {
        // Stores the collected external user ids plus the current user's id as one comma-joined
        // preference, and marks success even for an empty array.
        NetworkLayerApi.requestOutUserList(new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (response != null && response.size() > 0) {
                    List<Long> mUserIds = new ArrayList<Long>();
                    for (int i = 0; i < response.size(); i++) {
                        // Every entry is saved and its id collected once. A null user from parsing
                        // is skipped.
                        MyUser myUser = UserHelper.userWithDictionary(response.getJSONObject(i));
                        if (myUser == null) {
                            continue;
                        }
                        DbHandler.add(myUser);
                        if (!mUserIds.contains(myUser.getId())) {
                            mUserIds.add(myUser.getId());
                        }
                    }
                    // Added without the duplicate check. Example: external users 3 and 4 with
                    // current user 9 store "3,4,9".
                    mUserIds.add((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
                    PreferencesUtils.putPreferenceValue("outside_user_ids_modle_json_key", StringUtils.join(mUserIds, ","));
                }
                addStateToDb(COMPANY_EXTERNAL_TYPE, SUCCESSED_STATE);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                addStateToDb(COMPANY_EXTERNAL_TYPE, FAILD_STATE);
            }
        });


    }

    /**
     * 更新数据库中状态
     *
     * @param type  类型
     * @param state 状态
     */
    private void addStateToDb(int type, int state) {
        // Called from every request callback; exceptions are printed and dropped, leaving the
        // dialog unchanged.
        try {
            if (this.basicDataStateModel != null) {
                Realm realm = DbHandler.getRealm();
                try {
                    // The setters run inside a Realm transaction so the stored model can be
                    // changed; an unknown type commits nothing new.
                    realm.beginTransaction();
                    if (type == COMPANY_EXTERNAL_TYPE) {
                        this.basicDataStateModel.setOutside_state(state);
                    } else if (type == COMPANY_INTERNAL_MEMBER_TYPE) {
                        this.basicDataStateModel.setInSide_state(state);
                    } else if (type == COMPANY_BASE_INFO_TYPE) {
                        this.basicDataStateModel.setBaseAll_state(state);
                    } else if (type == COMPANY_ORG_TYPE) {
                        this.basicDataStateModel.setOrg_state(state);
                    } else if (type == USER_DATA_TYPE) {
                        this.basicDataStateModel.setUser_state(state);
                    }
                    realm.commitTransaction();
                    // reloadstate runs before the finally block closes this Realm, so the next
                    // request starts while it is still open.
                    DbHandler.add(this.basicDataStateModel);
                    reloadstate(type, state);
                } finally {
                    // Only an exception before commit leaves a transaction open, and it is rolled
                    // back here.
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                    DbHandler.closeReadRealm(realm);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示基础数据加载进度
     */
    public void showLoadBaseData(BaseActivity bActivity, List<PraperDataModle> mDataList) {
        // Hides the layout's title and gray line so only the progress list shows.
        View view = View.inflate(bActivity.getBaseContext(), R.layout.select_schedule_user, null);
        view.findViewById(R.id.select_title_tv).setVisibility(View.GONE);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Not cancelable, so the dialog goes away only when getDataType dismisses it after every
        // part has succeeded.
        dialog = new MaterialDialog.Builder(bActivity).
                customView(view, false).
                theme(Theme.LIGHT).
                cancelable(false).show();
        ListView lvSelect = (ListView) view.findViewById(R.id.select_schedule_user_lv);

        lvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is used as an index into paraData, which matches the adapter's
                // list when called from showLoadSchedule.
                if (CollectionUtils.isNotEmpty(paraData)) {
                    PraperDataModle praperDataModle = paraData.get(position);
                    if (praperDataModle != null && praperDataModle.getState() == FAILD_STATE) {
                        // Only failed rows react. While another request is running, the row is
                        // queued as waiting so reloadstate will promote it later; otherwise it is
                        // set to loading and its request starts at once.
                        if (isLoadingData()) {
                            praperDataModle.setState(WAIT_STATE);
                            loadBaseDataAdapter.notifyDataSetChanged();
                        } else {
                            reloadstate(praperDataModle.getType(), LOADING_STATE);
                        }
                    }
                }
            }
        });
        View grayView = view.findViewById(R.id.title_gray_line);
        grayView.setVisibility(View.GONE);
        // Built after the dialog is shown; reloadstate relies on this field, so it must not be
        // called before the first showLoadBaseData.
        loadBaseDataAdapter = new LoadBaseDataAdapter(bActivity, mDataList);
        lvSelect.setAdapter(loadBaseDataAdapter);

    }

    /**
     * One row in the progress list: a display name, one of the *_STATE values and one of the type
     * constants used to dispatch requests.
     */
    public class PraperDataModle {
        private String name;
        /**
         * Holds one of LOADING, DEFAULT, SUCCESSED, FAILD or WAIT; the adapter and the dispatch
         * logic both read it.
         */
        private int state;
        private int type;//0代表用户，然后数字依次上推

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "PraperDataModle{" +
                    "name='" + name + '\'' +
                    ", state=" + state +
                    ", type=" + type +
                    '}';
        }
    }
}
