/*
 * Shows a department picker that works in one of two modes and hands the choice back to the
 * caller. In tree mode it runs a Realm query for users and rebuilds an OrgNode hierarchy each time
 * the results change: active organizations hang under the org with id 0, each carries its managers
 * and members as leaf nodes and counts the distinct users in its subtree. In list mode it shows a
 * flat list of departments, taken either from task-flow assignments passed in or from the local
 * table, then redrawn after a server change check. initView reads the intent extras that initEvent
 * and initData branch on (mode, single select, form result model). The confirm button returns the
 * selection either as a result intent or as an EventBus event carrying a BackResultModel.
 */
package com.jw.iworker.module.publicModule.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.form.model.BackResultModel;
import com.jw.iworker.commonModule.form.view.formWidgets.BaseFormView;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsEventBusModel;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyOrganization;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.publicModule.ui.adapter.SelectDepartmentAdapter;
import com.jw.iworker.module.publicModule.ui.adapter.SelectOrgAdapter;
import com.jw.iworker.module.publicModule.ui.bean.OrgNode;
import com.jw.iworker.module.publicModule.ui.bean.SelectDepartmentData;
import com.jw.iworker.module.taskFlow.model.TaskFlowAssignModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.greenrobot.eventbus.EventBus;

public class SelectNewOrgActivity extends BaseActivity {
    /**
     * Root of the displayed tree; it is still null when the tree adapter is created in initView
     * and is replaced by buildOrgData each time the Realm listener fires.
     */
    private OrgNode<MyUser> orgTree;
    /**
     * Current user, looked up from the stored user id; buildOrgData uses their department chain to
     * decide which nodes start expanded.
     */
    private MyUser myUser;
    /**
     * Snapshot of the users returned by the Realm query, cleared and refilled on each change;
     * getSubOrgUsers scans all of it for every department.
     */
    private List<MyUser> mData;
    /**
     * Organizations with status 1; getSubOrg scans the whole list once per parent to find its
     * children.
     */
    private List<MyOrganization> mOrgData;
    private ListView mOrgListView;
    private SelectOrgAdapter mMyOrgAdapter;
    /**
     * When true, tapping a tree node returns it at once as the result, and users are not attached
     * under departments.
     */
    private boolean mOnlyLowOrg = false;
    private List<Long> mLowerOrg;
    /**
     * Kept as a field so onDestroy can detach the change listener registered in
     * theTreeModelInitialize.
     */
    private RealmResults realmResults;
    private BackResultModel backResultModel;
    private boolean singleSelect = false;
    private Intent intent;
    /**
     * Tree-mode selection, toggled by setOrgSelect; whether a node is already present is decided
     * by OrgNode's own equality.
     */
    private List<OrgNode<MyUser>> mHasSelectOrg = new ArrayList<>();
    /**
     * Default mode; initView overwrites it from the extras and forces tree mode when a form result
     * model is passed.
     */
    private ModelType modelType = ModelType.tree_model;
    private List<TaskFlowAssignModel> mLocatData;
    /**
     * Rows currently shown in list mode; list click positions index directly into this list.
     */
    private List<SelectDepartmentData> mSelectList;
    private SelectDepartmentAdapter mDepartAdapter;
    private SelectOrgAdapter.SelectOrgBack mSelectOrgBack;

    /**
     * Extra key for a boolean; when true together with a form result model, tapping a department
     * returns it immediately.
     */
    public static final String IS_SINGLE_SELELCT = "is_single_select";
    /**
     * Extra key holding a ModelType value.
     */
    public static final String SELECT_ORG_MODEL_TYPE = "select_org_model_type";
    public static final String IS_SELECT_LOWER_ORG = "is_select_lower_org";//是否在选择的查看树的时候，先选择个部门数然后再进入。
    public static final String IS_SELECT_LOWER_ORG_BOOLEAN = "is_select_lower_org_boolean";//是否在选择的查看树的时候，先选择个部门数然后再进入。
    public static final String IS_HAS_SELECT_ORG_DATA = "is_has_select_org_data";//当前已经选择的数据

    /**
     * tree_model shows the nested hierarchy with users; list_model shows flat department rows with
     * no nesting.
     */
    public enum ModelType {
        tree_model,
        list_model
    }

    /**
     * Ids of the current user's department and its ancestors, filled by getUpOrgId; it is never
     * cleared, so rebuilds only add ids to it.
     */
    private List<Long> mUpOrgId = new ArrayList<Long>();
    /**
     * List-mode selection, seeded from the extra of already chosen items and returned as a
     * parcelable list.
     */
    private ArrayList<SelectDepartmentData> mHasSelectData = new ArrayList<>();
    /**
     * Set to false when a form result model is passed, which hides manager and member nodes in the
     * tree.
     */
    private boolean showStaff = true;

    @Override
    protected int getActivityTag() {
        return R.integer.SelectNewOrgActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.select_org_layout;
    }

    @Override
    protected void initView() {
        // Cached so the single-select branch in the tree callback can pass it to setResult.
        intent = getIntent();
        if (intent.getExtras() != null) {
            // If extras exist but carry no model type, this yields null and neither adapter is
            // created, unless the form-result branch below resets the mode to tree.
            modelType = (ModelType) intent.getExtras().get(SELECT_ORG_MODEL_TYPE);
            mOnlyLowOrg = intent.getBooleanExtra(IS_SELECT_LOWER_ORG_BOOLEAN, false);
            //保存当前已经选择好的数据。
            if (intent.hasExtra(IS_HAS_SELECT_ORG_DATA)) {
                // Prior selections are appended, not substituted, so list mode can show them as
                // already checked.
                mHasSelectData.addAll((ArrayList<SelectDepartmentData>) intent.getSerializableExtra(IS_HAS_SELECT_ORG_DATA));
            }
            // The same extra key holds different element types by mode: Long org ids in tree mode,
            // TaskFlowAssignModel entries in list mode.
            if (mOnlyLowOrg) {
                if (modelType == ModelType.tree_model) {
                    mLowerOrg = (ArrayList<Long>) intent.getExtras().get(IS_SELECT_LOWER_ORG);
                } else if (modelType == ModelType.list_model) {
                    mLocatData = (ArrayList<TaskFlowAssignModel>) intent.getExtras().get(IS_SELECT_LOWER_ORG);
                    // Gives the list click listener a non-null list before thiListModelInitialize
                    // replaces it.
                    mSelectList = new ArrayList<>();
                }
            }
        }

        Intent intent = getIntent();
        if (intent.hasExtra(IS_SINGLE_SELELCT)) {
            singleSelect = intent.getBooleanExtra(IS_SINGLE_SELELCT, false);
        }

        // A form result model overrides the requested mode, so any such caller always gets the
        // tree.
        if (intent.hasExtra(BaseFormView.RETURN_RESULT_MODEL)) {
            backResultModel = (BackResultModel) intent.getSerializableExtra(BaseFormView.RETURN_RESULT_MODEL);
            modelType = ModelType.tree_model;
            showStaff = false;  //展示组织架构的时候。只展示组织架构而不展示组织负责人
        }

        setText(getResources().getString(R.string.is_select_department));
        mOrgListView = (ListView) findViewById(R.id.org_List);
        // Only the adapter for the active mode is created; the other adapter field stays null, and
        // code elsewhere picks which one to use by checking modelType.
        if (modelType == ModelType.tree_model) {
            mMyOrgAdapter = new SelectOrgAdapter(getBaseContext(), orgTree);
            mMyOrgAdapter.setShowStaff(showStaff);
            mOrgListView.setAdapter(mMyOrgAdapter);
        } else if (modelType == ModelType.list_model) {
            mDepartAdapter = new SelectDepartmentAdapter(getBaseContext());
            mOrgListView.setAdapter(mDepartAdapter);
        }
    }

    @Override
    protected void initEvent() {
        // Back closes the screen without setting a result.
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only list mode uses the ListView's item click; tree taps arrive through the
        // SelectOrgBack callback set in the Realm listener.
        if (modelType == ModelType.list_model) {
            mOrgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The bounds check keeps a tap from indexing past the rows currently held in
                    // mSelectList.
                    if (position >= 0 && position < mSelectList.size()) {
                        SelectDepartmentData mSelectDepartmentData = mSelectList.get(position);
                        if (mSelectDepartmentData != null) {
                            toDoSelectData(mSelectDepartmentData);
                            if (mDepartAdapter != null && mHasSelectData != null) {
                                // The selection list is pushed back to the adapter after each
                                // toggle so the row check marks redraw.
                                mDepartAdapter.setHasSelectData(mHasSelectData);
                                mDepartAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
        }

        // The confirm button is left out only when there is a form result model and single select
        // is on, because in that case tapping a department already returns it.
        if (backResultModel == null || !singleSelect) {
            setRightText(R.string.is_positive_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a form result model and multi-select, the result goes out as an
                    // EventBus event; every other case returns an activity result.
                    if (backResultModel != null && !singleSelect)
                        sendToolsSelectOrg();
                    else
                        sendSelectData();
                }
            });
        }
    }

    @Override
    protected void initData() {
        if (modelType == ModelType.tree_model) {
            theTreeModelInitialize();
        } else if (modelType == ModelType.list_model) {
            thiListModelInitialize();
            // After the list rows are loaded, previously chosen items are handed to the adapter so
            // they show as selected.
            if (CollectionUtils.isNotEmpty(mHasSelectData)) {
                mDepartAdapter.setHasSelectData(mHasSelectData);
                mDepartAdapter.notifyDataSetChanged();
            }
        }
    }

    private void theTreeModelInitialize() {
        // Placeholder root with id 0 and the stored company name; buildOrgData replaces it with
        // the org whose id is 0 from the database.
        orgTree = new OrgNode<>(0L, 0L, (String) PreferencesUtils.getPreferenceValue("iworker.company_name", ""));
        // A missing stored id falls back to 0L for the lookup.
        myUser = UserManager.findById((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L));
        mData = new ArrayList<>();

        // The query filters on state 0 and is_external false; the tree is only built later, when
        // the change listener runs.
        realmResults = DbHandler.findResultWithFilterUserList(MyUser.class, "state", 0, "is_external", false);
        // The tree is built inside the change listener, once the query results have loaded. Each
        // call reloads the users and the active organizations (status 1) and rebuilds the tree.
        realmResults.addChangeListener(new RealmChangeListener() {
            @Override
            public void onChange() {
                // The adapter reads users from mData, not from the live results, so they are
                // copied in before the rebuild.
                mData.clear();
                mData.addAll(realmResults);
                mOrgData = new ArrayList<>();
                mOrgData.addAll(DbHandler.findAllWithEqual(MyOrganization.class, "status", 1l));

                // A new callback is made on every change; any node lookup uses the adapter's
                // current data.
                mSelectOrgBack = new SelectOrgAdapter.SelectOrgBack() {
                    @Override
                    public void convertViewClick(int position, View v) {
                        OrgNode<MyUser> mIrgNode = (OrgNode<MyUser>) mMyOrgAdapter.getItem(position);
                        // Single-select form mode on a department (non-leaf) node posts
                        // {"org":{"org_id":id,"org_name":name}} with event code 2, then also sets
                        // RESULT_OK on the launching intent. A leaf tapped in this mode falls
                        // through to the else branch.
                        if (backResultModel != null && singleSelect && !mIrgNode.isLeaf()) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("org_id", mIrgNode.getId());
                            jsonObject.put("org_name", mIrgNode.getName());
                            JSONObject userObject = new JSONObject();
                            userObject.put("org", jsonObject);
                            backResultModel.setPostValues(userObject.toJSONString());
                            ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
                            toolsEventBusModel.setEventCode(2);
                            toolsEventBusModel.setEventObject(backResultModel);
                            EventBus.getDefault().post(toolsEventBusModel);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            // Only-lower mode returns the tapped node's id and name with the
                            // is_select_resout flag set, and does not keep any multi-selection.
                            if (mOnlyLowOrg) {
                                Intent intent = new Intent();
                                intent.putExtra("resout_orgID", mIrgNode.getId());
                                intent.putExtra("resout_orgName", mIrgNode.getName());
                                intent.putExtra("is_select_resout", true);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                // Toggles the node in mHasSelectOrg, then gives the adapter the
                                // updated list so it can redraw its checks.
                                setOrgSelect(mIrgNode);
                                PermissionUtils.getLowerDepartmentIds(mIrgNode.getId());
                                mMyOrgAdapter.setHasSelectData(mHasSelectOrg);
                                if (mOnlyLowOrg) {
                                    mMyOrgAdapter.SelectLowerOrg(mLowerOrg);
                                }
                                mMyOrgAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void openArrowIvClick(int position, View v) {
                        // The arrow only expands or collapses the row; it does not change the
                        // selection.
                        mMyOrgAdapter.expandOrCollapse(position);
                    }
                };
                mMyOrgAdapter.setSelectOrgBacl(mSelectOrgBack);
                // Rebuilds the tree from the freshly loaded users and organizations.
                notifdata();
            }
        });
    }

    private void thiListModelInitialize() {
        if (mOnlyLowOrg) {
            // Only-lower list mode uses only the assignments passed in; it reads no database and
            // makes no network call.
            mSelectList = setHasSelectData(mLocatData);
            if (CollectionUtils.isNotEmpty(mSelectList)) {
                mDepartAdapter.setData(mSelectList);
                mDepartAdapter.notifyDataSetChanged();
            }

        } else {
            // Local data is shown first so the list fills at once; the server check may redraw it
            // afterwards.
            getOrgDataForLocal();
            getOrgDataForService();//还是从网络去获取最新的
        }
    }

    private void getOrgDataForLocal() {
        // Only organizations with status 1 are offered; an empty table leaves the list unchanged.
        List<MyOrganization> mOrgList = DbHandler.findAllWithEqual(MyOrganization.class, "status", 1l);
        if (mOrgList != null && mOrgList.size() > 0) {
            showOrgSelectMode(mOrgList);
        }
    }

    private void getOrgDataForService() {
        NetworkLayerApi.checkOrgChange(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                //查看组织架构有没有更新 ，如果更新需要去获取最新的组织架构显示在列表上
                if (response != null) {
                    // When "ret" is true the list is rebuilt from the local table; the response
                    // body itself is not read for organizations.
                    if (response.getBoolean("ret")) {
                        final List<MyOrganization> lOrgInfoData = DbHandler.findAllWithEqual(MyOrganization.class, "status", 1l);
                        showOrgSelectMode(lOrgInfoData);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    private void showOrgSelectMode(List<MyOrganization> lOrgInfoData) {
        // Replaces the row list wholesale; selections survive because mHasSelectData is matched by
        // id, not by row.
        mSelectList = setSelectDepartmentData(lOrgInfoData);
        if (CollectionUtils.isNotEmpty(mSelectList)) {
            mDepartAdapter.setData(mSelectList);
            mDepartAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 将传入的任务流部门数据转换为可选择的部门列表
     *
     * @param mLocatData
     * @return
     */
    private List<SelectDepartmentData> setHasSelectData(List<TaskFlowAssignModel> mLocatData) {
        // Null assignments are skipped; every row gets type 1, the same type spellSendData gives
        // to departments.
        List<SelectDepartmentData> mSelectList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(mLocatData)) {
            for (TaskFlowAssignModel mTaskFlowAssignModel : mLocatData) {
                if (mTaskFlowAssignModel != null) {
                    SelectDepartmentData mSelectDepartmentData = new SelectDepartmentData();
                    mSelectDepartmentData.setId(mTaskFlowAssignModel.getId());
                    mSelectDepartmentData.setName(mTaskFlowAssignModel.getName());
                    mSelectDepartmentData.setType(1);
                    mSelectDepartmentData.setIsSelected(false);
                    mSelectList.add(mSelectDepartmentData);
                }
            }
        }
        return mSelectList;
    }

    /**
     * Same conversion as setHasSelectData but from organization records; type 1 marks a department
     * and 0 is used for users elsewhere.
     */
    private List<SelectDepartmentData> setSelectDepartmentData(List<MyOrganization> mDataList) {
        List<SelectDepartmentData> mSelectList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(mDataList)) {
            for (MyOrganization mData : mDataList) {
                SelectDepartmentData mSelectDepartmentData = new SelectDepartmentData();
                mSelectDepartmentData.setId(mData.getId());
                mSelectDepartmentData.setName(mData.getName());
                mSelectDepartmentData.setType(1);
                mSelectDepartmentData.setIsSelected(false);
                mSelectList.add(mSelectDepartmentData);
            }
        }
        return mSelectList;
    }

    private void notifdata() {
        // The tree has to be rebuilt before it is handed to the adapter, because buildOrgData
        // replaces orgTree with a new object.
        buildOrgData();
        if (mMyOrgAdapter != null) {
            mMyOrgAdapter.setData(orgTree);
            if (mOnlyLowOrg) {
                // In only-lower mode the passed org ids are re-applied after every rebuild.
                mMyOrgAdapter.SelectLowerOrg(mLowerOrg);
            }
            mMyOrgAdapter.notifyDataSetChanged();
            // Scrolls to the position the adapter reports, after the new data is set.
            mOrgListView.setSelection(mMyOrgAdapter.getMyPosition());
        }
    }

    private void buildOrgData() {
        // With no active organizations the existing orgTree is left as it was.
        if (!CollectionUtils.isEmpty(mOrgData)) {
            MyOrganization rootOrg = null;
            for (MyOrganization mItemOrg : mOrgData) {
                // The root is the organization whose id is 0; the first match wins.
                if (mItemOrg != null && mItemOrg.getId() == 0) {
                    rootOrg = mItemOrg;
                    break;
                }
            }
            // The ancestor chain is only needed when staff are shown; lookup errors are logged so
            // the tree still gets built.
            if (showStaff && null != myUser) {   //记录当前用户所在部门及其上级部门，用于自动展开
                try {
                    getUpOrgId(mUpOrgId, myUser.getOrg_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The new root node is not a leaf, so it can hold children.
            orgTree = new OrgNode<MyUser>(rootOrg.getId(), rootOrg.getParent(), rootOrg.getName());
            orgTree.setLeaf(false);

            // Users directly under the root are attached here with a null id set, so they do not
            // enter any department's count.
            if (!mOnlyLowOrg && showStaff) {
                List<OrgNode<MyUser>> userNodes = getSubOrgUsers(rootOrg, null);
                orgTree.addShowAllchildren(userNodes);
            }

            List<OrgNode<MyUser>> orgNodes = new ArrayList<>();
            // Sub-departments are collected recursively starting from the root, then added after
            // any root-level users.
            getSubOrg(orgNodes, rootOrg, orgTree);
            orgTree.addShowAllchildren(orgNodes);
        }
    }

    /**
     * Walks up the parent chain recursively, adding each id once. Example: org 12 with parent 5,
     * whose parent is 0, adds 12 and then 5, and stops at 5 because its parent is 0. A missing
     * record also stops the walk.
     */
    private void getUpOrgId(List<Long> mUpOrgId, long org_id) {
        MyOrganization mDepartmentModel = DbHandler.findById(MyOrganization.class, org_id);
        if (mDepartmentModel != null) {
            if (!mUpOrgId.contains(mDepartmentModel.getId())) {
                mUpOrgId.add(mDepartmentModel.getId());
            }
            if (mDepartmentModel.getId() != 0 && mDepartmentModel.getParent() != 0)
            {
                getUpOrgId(mUpOrgId, mDepartmentModel.getParent());
            }
        }
    }

    /**
     * Builds a department's leaf nodes in a fixed order: the main manager (sort 2), then the other
     * managers (sort 1), then members (sort 0). A person who is both manager and member gets two
     * nodes, but the id set counts them once.
     */
    private List<OrgNode<MyUser>> getSubOrgUsers(MyOrganization parentOrg, Set<Long> mUserSet) {
        List<OrgNode<MyUser>> subOrgUsers = new ArrayList<>();
        if (parentOrg != null) {
            try {
                if (0 != parentOrg.getManager_id()) {
                    MyUser mMainManager = UserManager.findById(parentOrg.getManager_id());

                    // Managers are skipped if they are external or their state is -1, -3 or 0.
                    if (mMainManager != null && !mMainManager.getIs_external() && mMainManager.getState() != -1 && mMainManager.getState() != -3&&mMainManager.getState()!=0)//删除了的人也在此处过滤
                    {
                        addUserNode(subOrgUsers, mMainManager, parentOrg.getId(), 2, mUserSet);
                    }

                }

                if (StringUtils.isNotBlank(parentOrg.getOtherManager())) {
                    // The other-manager field is a comma-separated list of user ids. A non-numeric
                    // token throws and is caught below, which also skips the member loop, so only
                    // the nodes added so far are returned.
                    StringTokenizer stringTokenizer = new StringTokenizer(parentOrg.getOtherManager(), ",");
                    while (stringTokenizer.hasMoreTokens()) {
                        MyUser mOtherManager  = UserManager.findById(Long.parseLong(stringTokenizer.nextToken()));
                        if (mOtherManager != null && !mOtherManager.getIs_external()&&mOtherManager.getState() != -1 && mOtherManager.getState() != -3&&mOtherManager.getState()!=0)
                        {
                            addUserNode(subOrgUsers, mOtherManager, parentOrg.getId(), 1, mUserSet);
                        }
                    }
                }

                // Members are every loaded user whose org_id equals this department's id.
                int userLen = mData.size();
                for (int i = 0; i < userLen; i++) {
                    MyUser childUser = mData.get(i);
                    if (childUser != null && childUser.getOrg_id() == parentOrg.getId()) {
                        addUserNode(subOrgUsers, childUser, parentOrg.getId(), 0, mUserSet);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return subOrgUsers;
    }

    /**
     * Toggles the node: it is added if absent and removed if present; an empty list simply gets
     * the node added.
     */
    private void setOrgSelect(OrgNode<MyUser> mOrgNode) {
        if (mOrgNode != null) {
            if (CollectionUtils.isEmpty(mHasSelectOrg)) {
                mHasSelectOrg.add(mOrgNode);
            } else {
                if (mHasSelectOrg.contains(mOrgNode)) {
                    mHasSelectOrg.remove(mOrgNode);

                } else {
                    mHasSelectOrg.add(mOrgNode);
                }
            }
        }
    }

    /**
     * Builds one node per active child of parentOrg and recurses into it. Org 0 is excluded so the
     * root, whose parent may also be 0, never becomes its own child.
     */
    private void getSubOrg(List<OrgNode<MyUser>> subOrgs, MyOrganization parentOrg, OrgNode<MyUser> parentNode) {
        if (parentOrg != null) {
            try {
                OrgNode<MyUser> node;
                MyOrganization childOrg;
                int orglen = mOrgData.size();
                for (int i = 0; i < orglen; i++) {
                    childOrg = mOrgData.get(i);
                    if (childOrg != null && childOrg.getId() != 0 && childOrg.getParent() == parentOrg.getId()) {
                        node = new OrgNode<MyUser>(childOrg.getId(), childOrg.getParent(), childOrg.getName());
                        node.setExpanded(false);
                        // Departments on the current user's ancestor chain start expanded so the
                        // user's own department is visible.
                        if (CollectionUtils.isNotEmpty(mUpOrgId) && mUpOrgId.contains(node.getId())) { //获取他的上级部门并设置为展开状态
                            node.setExpanded(true);
                        }
                        node.setLeaf(false);
                        // The organization's order field becomes the node's sort key for the sort
                        // below.
                        node.setSort(childOrg.getOrder());
                        node.setParent(parentNode);
                        // idsSet first collects this department's own user ids, then the
                        // children's sets are merged in. Example: dept A has users 1 and 2, child
                        // B has 2 and 3, so A's size is 3.
                        Set<Long> idsSet = new HashSet<>();
                        List<OrgNode<MyUser>> userNodes = getSubOrgUsers(childOrg, idsSet);

                        node.setIds(idsSet);
                        // In only-lower mode the users are still counted in idsSet but are not
                        // shown under the department.
                        if (!mOnlyLowOrg)//只选择部门时不挂载人员
                        {
                            node.addShowAllchildren(userNodes);
                        }

                        List<OrgNode<MyUser>> childOrgNodes = new ArrayList<>();
                        getSubOrg(childOrgNodes, childOrg, node);
                        if (CollectionUtils.isNotEmpty(childOrgNodes)) {
                            getCurrentOrgUserNum(childOrgNodes, idsSet);

                        }
                        // The child size is set only after the children's ids are merged, so it
                        // covers the whole subtree.
                        node.setChildSize(idsSet.size());
                        node.addShowAllchildren(childOrgNodes);
                        node.setName(node.getName());
                        subOrgs.add(node);
                    }
                }
                //对部门排序
                java.util.Collections.sort(subOrgs, new Comparator<OrgNode<MyUser>>() {
                    @Override
                    public int compare(OrgNode<MyUser> lhs, OrgNode<MyUser> rhs) {
                        long ret = lhs.getSort() - rhs.getSort();
                        if (ret > 0) {
                            return 1;
                        }
                        return ret < 0 ? -1 : 0;
                    }
                });

            } catch (Exception e) {
            }
        }
    }

    /**
     * Merges the user-id set of each child node into mUserSet; children without a set are skipped.
     */
    private int getCurrentOrgUserNum(List<OrgNode<MyUser>> childrens, Set<Long> mUserSet) {
        OrgNode<MyUser> currentOrg;
        int currentNodeUserNum = 0;
        if (CollectionUtils.isEmpty(childrens)) {
            return currentNodeUserNum;
        }

        int chidSize = childrens.size();
        for (int i = 0; i < chidSize; i++) {
            currentOrg = childrens.get(i);
            if (currentOrg != null) {
                if (currentOrg.getIds() != null) {
                    mUserSet.addAll(currentOrg.getIds());
                }
            }
        }
        return currentNodeUserNum;
    }

    private void addUserNode(List<OrgNode<MyUser>> subOrgUsers, MyUser childUser, long orgId, int userType, Set<Long> mUserSet) {
        // The node id is the user's id and its parent id is the department. The label adds the
        // user's state string to the name.
        OrgNode<MyUser> node = new OrgNode<MyUser>(childUser.getId(), orgId, childUser.getName() + UserManager.getUserStateString(childUser));
        node.setSource(childUser);
        node.setExpanded(false);
        node.setLeaf(true);
        // The sort field records the role: 2 for the main manager, 1 for other managers, 0 for
        // members.
        node.setSort(userType); //0 1 2区分
        subOrgUsers.add(node);
        node.setPy(childUser.getFirstLetter());
        // The set removes duplicates, so a user added under several roles is counted once.
        if (mUserSet != null) {
            mUserSet.add(childUser.getId());
        }

    }

    /**
     * Toggles by id: a matching entry is removed and the method returns at once, so the loop never
     * continues after changing the list. Otherwise the item is appended, and the list is created
     * first if it is null.
     */
    private void toDoSelectData(SelectDepartmentData mSelectDepartmentData) {
        if (mSelectDepartmentData != null) {
            if (CollectionUtils.isNotEmpty(mHasSelectData)) {
                for (SelectDepartmentData mItem : mHasSelectData) {
                    if (mItem.getId() == mSelectDepartmentData.getId()) {
                        mHasSelectData.remove(mItem);
                        return;
                    }
                }
                mHasSelectData.add(mSelectDepartmentData);
            } else {
                if (mHasSelectData != null) {
                    mHasSelectData.add(mSelectDepartmentData);
                } else {
                    mHasSelectData = new ArrayList<>();
                    mHasSelectData.add(mSelectDepartmentData);
                }
            }
        }
    }

    /**
     * An empty selection shows a toast and keeps the screen open. Otherwise the selection is
     * returned under "extra.param.type.key", converted first in tree mode.
     */
    private void sendSelectData() {
        if (modelType == ModelType.tree_model) {
            if (CollectionUtils.isEmpty(mHasSelectOrg)) {
                ToastUtils.showShort("请选择部门");
            } else {
                ArrayList<SelectDepartmentData> mTreeHasSelectData = spellSendData(mHasSelectOrg);
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("extra.param.type.key", mTreeHasSelectData);
                setResult(RESULT_OK, intent);
                finish();
            }

        } else if (modelType == ModelType.list_model) {
            if (CollectionUtils.isEmpty(mHasSelectData)) {
                ToastUtils.showShort("请选择部门");
            } else {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("extra.param.type.key", mHasSelectData);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

    }

    /**
     * Joins the selected ids and names with commas in selection order. Example: nodes 4 "A" and 9
     * "B" give "4,9" and "A,B". It posts an event with code 2 and finishes without calling
     * setResult.
     */
    private void sendToolsSelectOrg() {
        if (CollectionUtils.isEmpty(mHasSelectOrg)) {
            ToastUtils.showShort("请选择");
        } else {

            JSONObject orgObject = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            OrgNode<MyUser> orgNode;
            long id;
            String name;
            StringBuffer ids = new StringBuffer();
            StringBuffer names = new StringBuffer();
            for (int selectIndex = 0; selectIndex < mHasSelectOrg.size(); selectIndex++) {
                orgNode = mHasSelectOrg.get(selectIndex);
                name = orgNode.getName();
                id = orgNode.getId();
                if (selectIndex == 0) {
                    ids.append(id);
                    names.append(name);
                } else {
                    ids.append("," + id);
                    names.append("," + name);
                }
            }

            jsonObject.put("org_id", ids);
            jsonObject.put("org_name", names);
            orgObject.put("org", jsonObject);
            backResultModel.setPostValues(orgObject.toJSONString());
            ToolsEventBusModel toolsEventBusModel = new ToolsEventBusModel();
            toolsEventBusModel.setEventCode(2);
            toolsEventBusModel.setEventObject(backResultModel);
            EventBus.getDefault().post(toolsEventBusModel);
            finish();
        }
    }

    /**
     * User leaves become type 0. Departments become type 1 with member ids and names, listing the
     * department's own users first and then those of lower departments.
     */
    private ArrayList<SelectDepartmentData> spellSendData(List<OrgNode<MyUser>> mHasSelectOrg) {
        SelectDepartmentData mSelectDepartmentData;
        OrgNode<MyUser> mOrgNode;
        ArrayList<SelectDepartmentData> mSendDepartmentData = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(mHasSelectOrg)) {
            for (int index = 0; index < mHasSelectOrg.size(); index++) {
                mOrgNode = mHasSelectOrg.get(index);
                mSelectDepartmentData = new SelectDepartmentData();
                mSelectDepartmentData.setId(mOrgNode.getId());
                mSelectDepartmentData.setName(mOrgNode.getName());
                if (mOrgNode.isLeaf()) {
                    mSelectDepartmentData.setType(0);
                } else {
                    mSelectDepartmentData.setType(1);
                    Map<Long, String> mCurrentOrgId = getCurrentOrgUser(mOrgNode);
                    List<Long> mOrgIds = new ArrayList<>();
                    List<String> mOrgNames = new ArrayList<>();
                    if (mCurrentOrgId != null && mCurrentOrgId.size() > 0) {
                        Set<Long> mUserIds = mCurrentOrgId.keySet();
                        Iterator<Long> key = mUserIds.iterator();
                        while (key.hasNext()) {
                            Long id = key.next();
                            mOrgIds.add(id);
                            mOrgNames.add(mCurrentOrgId.get(id));
                        }
                    }
                    // Lower departments are only queried when the node has children; those
                    // children can include user leaves as well as departments.
                    if (CollectionUtils.isNotEmpty(mOrgNode.getShowAllchildren())) {
                        Map<Long, String> mLowOrgId = getLowOrgUser(mOrgNode);
                        if (mLowOrgId != null && mLowOrgId.size() > 0) {
                            Set<Long> mUserIds = mLowOrgId.keySet();
                            Iterator<Long> key = mUserIds.iterator();
                            while (key.hasNext()) {
                                Long id = key.next();
                                mOrgIds.add(id);
                                mOrgNames.add(mLowOrgId.get(id));
                            }
                        }
                    }

                    mSelectDepartmentData.setmHasUserUserList(mOrgNames);
                    mSelectDepartmentData.setmHasUserIdList(mOrgIds);
                }
                mSendDepartmentData.add(mSelectDepartmentData);
            }
        }
        return mSendDepartmentData;

    }


    /**
     * Returns an empty map for a null node; otherwise returns what PermissionUtils gives, which
     * the caller checks for null.
     */
    private Map<Long, String> getLowOrgUser(OrgNode<MyUser> mOrgNode) {
        Map<Long, String> mLowOrgId = new HashMap<>();
        if (mOrgNode != null) {
            mLowOrgId = PermissionUtils.getLowerDepartmentUsersIDAndNames(mOrgNode.getId());
        }
        return mLowOrgId;
    }

    /**
     * Same as getLowOrgUser but for users directly in this department.
     */
    private Map<Long, String> getCurrentOrgUser(OrgNode<MyUser> mOrgNode) {
        Map<Long, String> mLowOrgId = new HashMap<>();
        if (mOrgNode != null) {
            mLowOrgId = PermissionUtils.getCurrentDepartmentUserIdAndName(mOrgNode.getId());
        }
        return mLowOrgId;
    }

    @Override
    protected void onDestroy() {
        if (realmResults != null) {
            // Removing the listeners stops tree rebuilds from running after the activity is
            // destroyed.
            realmResults.removeChangeListeners();
        }
        super.onDestroy();
    }
}
