/*
 * Builds and shows the company organization tree from the org and user records stored on the
 * device. On first load, and after a pull-to-refresh reports changes, the user list is fetched and
 * stored, then checkUserChange rebuilds the whole tree. getSubOrg walks the orgs down from root id
 * 0 and attaches each org's users (through getSubOrgUsers and addUserNode) ahead of its sub-orgs.
 * It expands every org on the chain that getUpOrgId collects for the signed-in user. mUpOrgId and
 * orgTree are rewritten on each rebuild, so getUpOrgId has to run before getSubOrg.
 */
package com.jw.iworker.module.addressList.ui;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.RecyclerItemClick;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.UserHelper;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyOrganization;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.addressList.adapter.MyOrgNewAdapter;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.more.ui.UserViewActivity;
import com.jw.iworker.module.publicModule.ui.bean.OrgNode;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.widget.OrgSwipeRefreshLayout;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public class MyOrgFragment extends BaseFragment {

    private MyOrgNewAdapter mMyOrgAdapter;
    private OrgSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in initEvent and handed to the layout in initData; only the pull-down path does
     * work, and loading more does nothing.
     */
    private OrgSwipeRefreshLayout.RefreshInterface refreshInterface;
    /**
     * Ids of the signed-in user's org and its ancestors; getSubOrg expands any node whose id is in
     * this list.
     */
    private List<Long> mUpOrgId = new ArrayList<>();
    /**
     * Root handed to the adapter; a new node replaces it on every rebuild.
     */
    private OrgNode<MyUser> orgTree;

    @Override
    protected int getFragmentTag() {
        return R.integer.MyOrgFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.contact_org_layout;
    }

    @Override
    protected void initView() {
        swipeRefreshLayout = (OrgSwipeRefreshLayout)mView.findViewById(R.id.swipeRefreshLayout);
        mMyOrgAdapter = new MyOrgNewAdapter();
        swipeRefreshLayout.setAdapter(mMyOrgAdapter);
    }

    @Override
    public void initEvent() {
        refreshInterface = new OrgSwipeRefreshLayout.RefreshInterface() {
            @Override
            public void refreshNew() {
                loadNetData();
            }

            @Override
            public void refreshMore() {
            }
        };
        mMyOrgAdapter.setOnItemClickListener(new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                // Leaf nodes carry a MyUser source and open that user's profile with request code
                // 193; org nodes expand or collapse in place.
                OrgNode<MyUser> node =  mMyOrgAdapter.getDataAtPosition(position);
                if(node!=null){
                    if(node.isLeaf()){
                        if(node.getSource()!=null){
                            MyUser user = node.getSource();
                            if(user!=null){
                                Intent intent = new Intent(getActivity().getApplicationContext(),UserViewActivity.class);
                                intent.putExtra("user_id", user.getId());
                                intent.putExtra("is_to_change", true);
                                getActivity().startActivityForResult(intent,193);
                                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            }
                        }
                    }else{
                        mMyOrgAdapter.expandOrCollapse(position);
                    }

                }

            }
        });

    }

    @Override
    protected void initData() {
        // The first load passes isRefresh false, so once the tree is built checkUserChange scrolls
        // to the adapter's getMyPosition.
        swipeRefreshLayout.setRefreshAction(refreshInterface,false);
        loadDataFromLocal(false);
    }

    /**
     * Fetches the full user list from the server and saves every user when ret is true. On a false
     * ret or a failed request the tree is still rebuilt from whatever is already stored. isRefresh
     * is passed through only to decide scrolling.
     */
    public void loadDataFromLocal(final boolean isRefresh) {
        NetworkLayerApi.requestUserList(new Response.Listener<JSONObject>(){
            @Override
            public void onResponse(JSONObject response) {
                if(response.getBoolean("ret") && response.get("data")!=null){
                    JSONArray data = response.getJSONArray("data");
                    List<MyUser> myUsers = new ArrayList<>();
                    for(int i=0;i<data.size();i++){
                        myUsers.add(UserHelper.userWithDictionary(data.getJSONObject(i)));
                    }
                    DbHandler.addAll(myUsers);
                }
                checkUserChange(isRefresh);
            }
        }, new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                checkUserChange(isRefresh);
            }
        });
    }

    private void checkUserChange(boolean isRefresh){
        // The callback can arrive after the fragment is detached; with no activity the rebuild is
        // skipped.
        Activity activity = getActivity();
        if(activity != null){
            // Fallback root: if no org with id 0 is stored, buildOrgData leaves this empty node,
            // named after the saved company name, as all the adapter receives.
            orgTree = new OrgNode<MyUser>(0L, 0L,  (String) PreferencesUtils.getPreferenceValue("iworker.company_name", ""));
            buildOrgData();
            if(mMyOrgAdapter!=null){
                List<OrgNode<MyUser>> mdata = mMyOrgAdapter.setData(orgTree);
                mMyOrgAdapter.refreshWithLocalData(mdata);
                mMyOrgAdapter.notifyDataSetChanged();
                // A pull-to-refresh keeps the current scroll position; only the first load jumps
                // to getMyPosition.
                if(!isRefresh){
                    swipeRefreshLayout.smoothScrollToPosition(mMyOrgAdapter.getMyPosition());
                }
            }

        }
    }

    private void buildOrgData(){
        // The root org has to be stored under id 0, or nothing below it is built.
        MyOrganization rootOrg = DbHandler.findById(MyOrganization.class,0);
        if(rootOrg!=null){
            orgTree = new OrgNode<MyUser>(rootOrg.getId(),rootOrg.getParent(),rootOrg.getName());
            // Cleared before each rebuild so that expansion follows only the current user's org
            // chain.
            mUpOrgId.clear();
            // The signed-in user id comes from preferences with a default of 0; if that user is
            // not stored, no org is expanded automatically.
            MyUser mUser= DbHandler.findById(MyUser.class, ((Long)PreferencesUtils.getPreferenceValue("iworker.userid", Long.valueOf(0L))).longValue());
            if(mUser!=null){
                 getUpOrgId(mUpOrgId,mUser.getOrg_id());
            }
            getSubOrg(rootOrg,orgTree);
        }
    }

    /**
     * Recursively fills parentNode from parentOrg, depth first: users first, then sub-orgs with
     * status 1. Each sub-org is built completely before the list of sub-orgs is sorted. Exceptions
     * are swallowed, so a failing query or record leaves this subtree partly built while the
     * caller goes on with its siblings.
     */
    private void getSubOrg(MyOrganization parentOrg,OrgNode<MyUser> parentNode){
        try {
            List<OrgNode<MyUser>> orgNodes =  new ArrayList<OrgNode<MyUser>>();
            List<MyOrganization> subOrgs  = DbHandler.findResultByNameValueWithStatus(MyOrganization.class,"parent",parentOrg.getId(),"status", 1);
            if(CollectionUtils.isNotEmpty(mUpOrgId) && mUpOrgId.contains(parentNode.getId())){
                parentNode.setExpanded(true);
            }
            parentNode.setLeaf(false);
            parentNode.setDepartmentModel(parentOrg);
            // User nodes are added ahead of the sub-org nodes that are added at the end.
            parentNode.addShowAllchildren(getSubOrgUsers(parentOrg,null));
            parentNode.setSort(parentOrg.getOrder());
            if(parentOrg!=null){
                for (MyOrganization childOrg:subOrgs){
                    // An org whose id equals its parent's id is returned by its own child query,
                    // for example a root with id 0 and parent 0. Skipping it prevents endless
                    // recursion.
                    if(childOrg.getId() != parentOrg.getId() ){
                        OrgNode<MyUser> node = new OrgNode<MyUser>(childOrg.getId(), parentOrg.getId(), childOrg.getName());
                        node.setParent(parentNode);
                        orgNodes.add(node);
                        getSubOrg(childOrg,node);
                    }
                }
                // Sorts ascending by stored order. The long difference is reduced to a sign
                // instead of being cast to int, which could overflow; for example, 3 against 10
                // gives -7, which returns -1.
                Collections.sort(orgNodes, new Comparator<OrgNode<MyUser>>() {
                    public int compare(OrgNode<MyUser> lhs, OrgNode<MyUser> rhs) {
                        long ret = lhs.getSort() - rhs.getSort();
                        if (ret > 0) {
                            return 1;
                        } else if (ret < 0) {
                            return -1;
                        }
                        return 0;
                    }
                });
            }
            parentNode.addShowAllchildren(orgNodes);
        }catch (Exception e){

        }
    }

    /**
     * Builds leaf nodes for the members of parentOrg: the main manager with sort 2, the other
     * managers with sort 1, and everyone else with sort 0. A manager is skipped if external or in
     * state -1, -3 or 0. Added manager ids go into mNewUserList so the final pass does not list
     * them twice. The remaining members get no state or external check.
     */
    private List<OrgNode<MyUser>> getSubOrgUsers(MyOrganization parentOrg, Set<Long> mUserSet){
        List<OrgNode<MyUser>> subOrgUsers = new ArrayList<OrgNode<MyUser>>();
        List<Long> mNewUserList = new ArrayList<Long>();
        try {
            //add manager
            if(0L != parentOrg.getManager_id()){
                MyUser mMainManager = DbHandler.findById(MyUser.class, parentOrg.getManager_id());
                if(mMainManager != null && !Boolean.valueOf(mMainManager.getIs_external())
                        &&  mMainManager.getState() != -1 && mMainManager.getState() != -3 && mMainManager.getState() != 0){
                    addUserNode(subOrgUsers,mMainManager,parentOrg.getId(),2,mUserSet);
                    mNewUserList.add(mMainManager.getId());
                }
            }
            //add otherManagers
            if(StringUtils.isNotBlank(parentOrg.getOtherManager())){
                // otherManager holds comma-separated user ids. A token that is not a number is
                // skipped.
                StringTokenizer stringTokenizer = new StringTokenizer(parentOrg.getOtherManager(),",");
                while (stringTokenizer.hasMoreTokens()){
                    long otherManagerId;
                    try {
                        otherManagerId = Long.parseLong(stringTokenizer.nextToken());
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    MyUser mOtherManager = DbHandler.findById(MyUser.class, otherManagerId);
                    if(mOtherManager!= null && !Boolean.valueOf(mOtherManager.getIs_external())
                            && mOtherManager.getState() != -1 && mOtherManager.getState() != -3 && mOtherManager.getState() != 0){
                        addUserNode(subOrgUsers,mOtherManager,parentOrg.getId(),1,mUserSet);
                        mNewUserList.add(mOtherManager.getId());
                    }
                }
            }
            //add the remaining users of the org
            RealmResults<MyUser> userList = (RealmResults<MyUser>) DbHandler.findResultByOrgID(MyUser.class,parentOrg.getId());
            for (MyUser user:userList){
                if(!mNewUserList.contains(user.getId())){
                    addUserNode(subOrgUsers, user, parentOrg.getId(), 0, mUserSet);
                }
            }
        }catch (Exception e){

        }
        return  subOrgUsers;
    }
    /**
     * Climbs from org_id through the parent links, adding each org id. It stops at an unknown org,
     * at org 0, at an org whose parent is 0, or at an id already listed, which guards against
     * cycles. Example: org 12, whose parent is 5, whose parent is 0, gives [12, 5].
     */
    private void getUpOrgId(List<java.lang.Long> mUpOrgId, long org_id){
        MyOrganization mDepartmentModel = DbHandler.findById(MyOrganization.class,org_id);
        if(mDepartmentModel!=null ){
            if(mUpOrgId.contains(mDepartmentModel.getId())){
                return;
            }
            mUpOrgId.add(mDepartmentModel.getId());
            if(mDepartmentModel.getId() != 0 && mDepartmentModel.getParent()!=0){
                getUpOrgId(mUpOrgId,mDepartmentModel.getParent());
            }
        }
    }

    private void addUserNode (List<OrgNode<MyUser>> subOrgUsers, MyUser childUser, long org_Id, int orderIndex, Set<Long> mUserSet){
        // The label is the user's name followed by their state text, and the node's parent id is
        // the org id.
        OrgNode<MyUser> node = new OrgNode<MyUser>(childUser.getId(),org_Id,childUser.getName()+ UserManager.getUserStateString(childUser));
        node.setSource(childUser);
        node.setExpanded(false);
        node.setLeaf(true);
        // orderIndex is 2 for the main manager, 1 for other managers and 0 for members, as chosen
        // in getSubOrgUsers.
        node.setSort(orderIndex);
        subOrgUsers.add(node);
        if(mUserSet != null){
            mUserSet.add(childUser.getId());
        }
    }

    /**
     * Sums getChildSize over the nodes and skips null entries; a null or empty list gives 0.
     */
    private int getCurrentOrgUserNum(List<OrgNode<MyUser>> childrens){
        int currentNodeUserNum = 0;
        if(!CollectionUtils.isEmpty(childrens)){
            int childSize = childrens.size();
            for (int i = 0; i < childSize ; i++) {
                OrgNode<MyUser> currentOrg = childrens.get(i);
                if(currentOrg != null ){
                    currentNodeUserNum += currentOrg.getChildSize();
                }
            }
        }
        return currentNodeUserNum;
    }

    /**
     * pUserData is only checked for null and its contents are never read; the base class's
     * refresh() does the work.
     */
    public void refreshOrg(List<MyUser> pUserData){
        if(pUserData != null){
            refresh();
        }
    }
    /**
     * A replacement user model left on the application triggers one refresh and is cleared at
     * once, so later resumes do not repeat it.
     */
    public void onResumeFragment(){
        if(IworkerApplication.getInstance().getReplaceUserModel() != null){
            refreshOrg(IworkerApplication.getInstance().getReplaceUserModel());
            IworkerApplication.getInstance().setReplaceUserModel(null);
        }
    }


    /**
     * Asks the server whether the org data changed and stops the spinner either way. Only a
     * non-null data value reloads the users and rebuilds the tree, with isRefresh true so the
     * scroll position is kept.
     */
    private void loadNetData() {
        NetworkLayerApi.checkOrgChange(new Response.Listener<JSONObject>(){
            @Override
            public void onResponse(JSONObject response) {
                swipeRefreshLayout.setRefreshing(false);
                if (response!=null && response.containsKey("data")){
                    Object  jsonObject = response.get("data");
                    if(jsonObject !=null){
                        loadDataFromLocal(true);
                    }
                }
            }
        }, new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
              swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

}
