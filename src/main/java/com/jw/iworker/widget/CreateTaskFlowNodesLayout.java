/*
 * A vertical list of clickable rows, one CustomerFlowLayout per task-flow node, that opens a
 * selection screen for the tapped row and collects one send entry per level.
 * inflaterLayoutFromNodes tags each row with its node's level. Depending on assign_type, it seeds
 * mSendNodeList and mSendHasSelectData with a claim entry, the users assigned earlier, or the
 * fixed optional users. A row click records the level in mOnLevel and starts the picker with
 * startActivityForResult, so the host must forward the result to onActivityResout, which uses that
 * level to update the row and replace the entry. setNavigationActivity must be called before any
 * row is clicked.
 */
package com.jw.iworker.widget;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.Helper.TaskFlowAssignHelper;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.TaskFlowNodeModel;
import com.jw.iworker.module.publicModule.ui.SelectNewDGOUserActivity;
import com.jw.iworker.module.publicModule.ui.SelectNewOrgActivity;
import com.jw.iworker.module.publicModule.ui.SelectOutSideUserActivity;
import com.jw.iworker.module.publicModule.userList.UserDataSourceType;
import com.jw.iworker.module.taskFlow.model.SendTaskFlowNodeModel;
import com.jw.iworker.module.taskFlow.model.TaskFlowNodeAssign;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;

import io.realm.RealmList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *
 *
 * 创建任务流程审批--任务自定义布局
 *
 */
public class CreateTaskFlowNodesLayout extends LinearLayout {

    private Context mContext;
    private List<TaskFlowNodeModel> mNodes ;
    /**
     * Used to read the application and to start the picker. It stays null until
     * setNavigationActivity runs.
     */
    private Activity pFromActivity;
    /**
     * Level of the row tapped last. onActivityResout reads it back, so only one selection can be
     * pending at a time.
     */
    private int mOnLevel=0;
    private Class mNavigationActivityClz;
    //每一级已选择的数据
    private Map<Integer,Map<Integer, LinkedHashMap<Long,String>>> mSendHasSelectData = new HashMap<>();
    //用于保存有权限的发送数据
    private List<Integer> mClaimlimit = new ArrayList<>();
    //用于保存之前选择过的发送数据
    private List<SendTaskFlowNodeModel> mSendNodeList = new ArrayList<>();
    /**
     * Rows built by the latest inflate call. Only these are matched in onActivityResout; rows from
     * earlier calls stay in the layout but no longer update.
     */
    private  List<View> mAddViewList;
    /**
     * Set only by the two-argument inflate. It decides whether assign_type 1 rows are editable,
     * and the one-argument overload keeps whatever value it had before (false at first).
     */
    private boolean isCurrentLeave ;

    /**
     * Both shorter constructors delegate here, so init runs exactly once whichever one the
     * framework calls.
     */
    public CreateTaskFlowNodesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CreateTaskFlowNodesLayout(Context context) {
        this(context,null);
    }

    public CreateTaskFlowNodesLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    private void init(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        // attachToRoot is true, so the item layout becomes the first child, above the node rows
        // and the divider.
        LayoutInflater.from(context).inflate(R.layout.act_task_flow_node_item_layout, this, true);
    }

    /**
     *
     * @param pNavigationActivityClz 目的目录
     */
    public void setNavigationActivity(Activity pFromActivity,Class pNavigationActivityClz){
        // onItemClick dereferences pFromActivity, so this call must come before the first row
        // click.
        this.pFromActivity = pFromActivity;
        mNavigationActivityClz = pNavigationActivityClz;
    }

    /**
     * //根据节点动态生成布局以及填充工作节点的数据值
     * @param mNodes
     */

    public void inflaterLayoutFromNodes(List<TaskFlowNodeModel> mNodes){
        // Each call appends rows after any existing ones (a caller that rebuilds removes the views
        // first), and starts the send entries afresh. A null or empty list changes nothing.
        if(CollectionUtils.isNotEmpty(mNodes)){
            mSendNodeList.clear();
            mClaimlimit.clear();
            mSendHasSelectData.clear();
            this.mNodes = mNodes;
            mAddViewList = new ArrayList<>();
            for(TaskFlowNodeModel mTaskFlowNode:mNodes){
                getLayoutForNode(mTaskFlowNode);
            }
            createDividerView();
        }
    }

    /**
     *
     * @param mNodes
     * @param isCurrentLeave 地一级的自定义选项或低级级的选项
     */
    public void inflaterLayoutFromNodes(List<TaskFlowNodeModel> mNodes,boolean isCurrentLeave){
        // Unlike the one-argument version, this does not clear the send entries, so entries from
        // earlier calls remain and new ones are appended.
        if(CollectionUtils.isNotEmpty(mNodes)){
            this.mNodes = mNodes;
            // Assigned before the loop because setNodeAttribute reads it for assign_type 1 nodes.
            this.isCurrentLeave = isCurrentLeave;
            mAddViewList = new ArrayList<>();
            for(TaskFlowNodeModel mTaskFlowNode:mNodes){
                getLayoutForNode(mTaskFlowNode);
            }
            createDividerView();
        }
    }

    /**
     * Null nodes are skipped. The label is the state description plus "执行人", or the level-based
     * fallback: a node at level 2 with a blank description gets "第2阶段执行人".
     */
    private void getLayoutForNode(TaskFlowNodeModel mTaskFlowNode) {
        if(mTaskFlowNode != null){
            CustomerFlowLayout mFlowModel = new CustomerFlowLayout(mContext);
            // The level is boxed into the tag and cast back to int in onItemClick and
            // onActivityResout, so it is the key linking row, node and send entry. Two nodes with
            // the same level would share one entry.
            mFlowModel.setTag(mTaskFlowNode.getLevel());
            String state = mTaskFlowNode.getState_description();
            if(StringUtils.isNotBlank(state)){
                state = state+"执行人";
            }else {
                state = String.format("第%s阶段执行人",mTaskFlowNode.getLevel());
            }

            mFlowModel.setLeftText(state);
            setNodeAttribute(mFlowModel,mTaskFlowNode);

            // Every row gets a listener, but rows later disabled in setNodeAttribute do not report
            // clicks, since Android does not call onClick on a disabled view.
            mFlowModel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(v);
                }
            });

            mAddViewList.add(mFlowModel);
            addView(mFlowModel);
        }


    }

    /**
     * setBackground needs API 16, which the annotation covers. The divider's height comes from the
     * list_item_title_padding_top dimension.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void createDividerView(){
        LinearLayout mLinearLayout = new LinearLayout(mContext);
        mLinearLayout.setLayoutParams(new ActionBar.LayoutParams(LayoutParams.WRAP_CONTENT,mContext.getResources().getDimensionPixelOffset(
                R.dimen.list_item_title_padding_top)));
        mLinearLayout.setBackground(getResources().getDrawable(R.drawable.white_gray_select));
        mLinearLayout.setOrientation(VERTICAL);
        addView(mLinearLayout);
    }

    //设置每个节点的信息
    private void setNodeAttribute(CustomerFlowLayout mTaskFlowModel, TaskFlowNodeModel mTaskFlowNode) {
        if(mTaskFlowNode!= null ){
            //表示输入类型为指定
            if(mTaskFlowNode.getAssign_type() == 0){
                // Enabling is explicit, but CustomerFlowLayout.setEnabled(true) changes no
                // colours; it only greys rows on disable.
                mTaskFlowModel.setEnabled(true);
                StringBuffer mRightBf = new StringBuffer();
                //claim_limit==1表示有权限
                if(mTaskFlowNode.getClaim_limit()==1){
                    // The claim entry is added directly rather than through getSendParamter, and
                    // mSendHasSelectData gets nothing for this level.
                    mTaskFlowModel.setRightText("待认领");
                    SendTaskFlowNodeModel sendTaskFlowNodeModel = new SendTaskFlowNodeModel();
                    sendTaskFlowNodeModel.setLevel(mTaskFlowNode.getLevel());
                    sendTaskFlowNodeModel.setIs_claim(1);//指间1表示只有待认领权限
                    mClaimlimit.add(mTaskFlowNode.getLevel());
                    mSendNodeList.add(sendTaskFlowNodeModel);
                }else{
                    List<TaskFlowNodeAssign> mAssignsValue = new ArrayList<>();
                    String mAssigns = mTaskFlowNode.getAssigns();
                    if(StringUtils.isNotBlank(mAssigns)){
                        JSONArray jsonArray = JSONArray.parseArray(mTaskFlowNode.getAssigns());
                        // A null or empty array leaves mAssignsValue empty, so editNodeAddValue
                        // returns false and the hint becomes "未选择".
                        if((jsonArray!=null && jsonArray.size()>0)){
                            for(int i = 0;i<jsonArray.size();i++){
                                mAssignsValue.add(TaskFlowNodeAssign.parse(jsonArray.getJSONObject(i)));
                            }
                        }
                    }
                    // Besides filling mRightBf, this stores the level's selection in
                    // mSendHasSelectData and replaces its send entry. It returns true for any
                    // non-empty list, even if every assignment lacks a user, which leaves mRightBf
                    // blank.
                    boolean isEdit = editNodeAddValue(mAssignsValue,mRightBf,mTaskFlowNode.getLevel());

                    if(isEdit){
                        if(StringUtils.isNotBlank(mRightBf.toString())){
                            // The names go into the hint, not the text, with a trailing space:
                            // users A and B give "A B ".
                            mTaskFlowModel.setRightTextHint(mRightBf.toString());
                        }else {
                            mTaskFlowModel.setRightTextHint("未选择");
                        }
                    }else {
                        mTaskFlowModel.setRightTextHint("未选择");
                    }
                }
            }else if(mTaskFlowNode.getAssign_type() == 1){
                //此处判断是否是最高级，如果是最高级可修改否则不可修改
                if (isCurrentLeave){
                    mTaskFlowModel.setRightTextHint("请指定执行人");
                    mTaskFlowModel.setEnabled(true);
                }else {
                    mTaskFlowModel.setRightTextHint("由上一级执行人选择");
                    mTaskFlowModel.setEnabled(false);
                    mTaskFlowModel.setRightHintTextColor(getResources().getColor(R.color.text_grey_color));
                }



            }else if(mTaskFlowNode.getAssign_type() == 2){
                // Only users with state above -1 appear in the hint. If none qualify it falls back
                // to a single space.
                String mAssignName = getOptionalAssignName(mTaskFlowNode.getOptional_assign_users());
                mTaskFlowModel.setRightTextHint(mAssignName);
                mTaskFlowModel.setEnabled(false);
                mTaskFlowModel.setRightHintTextColor(getResources().getColor(R.color.text_grey_color));
                SendTaskFlowNodeModel sendTaskFlowNodeModel = new SendTaskFlowNodeModel();
                sendTaskFlowNodeModel.setLevel(mTaskFlowNode.getLevel());
                Collection collection = mTaskFlowNode.getOptional_assign_users();
                ArrayList<MyUser> arrayList = new ArrayList<MyUser>();
                if (collection!=null){
                    arrayList= new ArrayList<MyUser>(collection);
                }

                // Unlike the hint, the ids include every optional user, whatever their state.
                List<Long> userId = new ArrayList<>();
                if(CollectionUtils.isNotEmpty(arrayList)){
                    for(MyUser userModel:arrayList){
                        userId.add(userModel.getId());
                    }
                }
                sendTaskFlowNodeModel.setAssign_users_user(userId);//默认值
                mSendNodeList.add(sendTaskFlowNodeModel);
            }
        }
    }

    private void onItemClick(View v) {

        // The tag is the level set in getLayoutForNode. The first node with that level supplies
        // the optional users and assign rules.
        mOnLevel = (int) v.getTag();
        TaskFlowNodeModel taskFlowNodeModel = null;
        for (TaskFlowNodeModel mTaskFlowNodeModel:mNodes) {
            if (mOnLevel == mTaskFlowNodeModel.getLevel()){
                taskFlowNodeModel = mTaskFlowNodeModel;
                break;
            }
        }
        if (taskFlowNodeModel != null) {
            List<MyUser> mUserList = new ArrayList<>();
            List<MyUser>  mOutUserList = new ArrayList<>();
            RealmList<MyUser> optional_assign_users = taskFlowNodeModel.getOptional_assign_users();
            CollectionUtils.addAll(mUserList,optional_assign_users);
            CollectionUtils.addAll(mOutUserList,taskFlowNodeModel.getOptional_assign_users());
            // Two separate copies of the optional users are put on the application object for the
            // picker to read, rather than in the intent.
            IworkerApplication mApplication = (IworkerApplication) pFromActivity.getApplication();
            mApplication.setReplaceUserModel(mUserList);//可转交参考过的人员
            mApplication.setTaskFlowCanSelect(mOutUserList);//可外部选择过的人员传递

        }
        Intent intent = new Intent();
        intent.putExtra("out_side_value_come_type", SelectOutSideUserActivity.OutSideValue.FOR_SUPERIOR);
        intent.putExtra("user_data_come_type", UserDataSourceType.FROM_PREVIOUS_DATA);
        intent.putExtra("select_org_model_type", SelectNewOrgActivity.ModelType.list_model);//是否是可多选列表模式
        intent.putExtra("is_can_grab_single",true);//是否可选待认领按钮
        //公司外部用户忽略此项权限
        if (!PermissionUtils.isExternal((Long)PreferencesUtils.getPreferenceValue("iworker.userid",0L))){
            intent.putExtra("is_select_lower_org_boolean",true);//是否选择下级机构人员
            Collection orgCollections =  TaskFlowAssignHelper.parseTaskFlowAssign(taskFlowNodeModel.getOptional_assign());
            if (orgCollections != null){
                intent.putExtra("is_select_lower_org",new ArrayList(orgCollections));//此层级可选机构
            }

        }
        intent.putExtra("extra.param.type2.key",true);
        Collection groupCollections =  TaskFlowAssignHelper.parseTaskFlowGroupAssign(taskFlowNodeModel.getOptional_assign());
        if (groupCollections != null){
            intent.putExtra("select_group_for_incoming",new ArrayList(groupCollections));//此层级可选群组
        }
        //判断这一级以前是否有选择过，如果有那默认选中以前的数据
        if (CollectionUtils.isNotEmpty(mSendNodeList)){
            for(SendTaskFlowNodeModel sendTaskFlowNodeModel:mSendNodeList){

                if(sendTaskFlowNodeModel.getLevel() == mOnLevel){
                    if (sendTaskFlowNodeModel.getIs_claim()==0){
                        if (mSendHasSelectData != null){
                            if( mSendHasSelectData.containsKey(mOnLevel)){
                                intent.putExtra("is_has_select_node_data",(Serializable)mSendHasSelectData.get(mOnLevel));//默认选中以前数据
                            }
                        }
                    } else if (sendTaskFlowNodeModel.getIs_claim()==1){

                        intent.putExtra("is_has_select_claim",true);//指定以前已经是选中过了待认领权限
                    }
                }
            }
        }
        intent.setClass(pFromActivity, SelectNewDGOUserActivity.class);
        // The result comes back through the host activity, which must call onActivityResout. That
        // method does not check this request code.
        pFromActivity.startActivityForResult(intent, 216);
    }


    public void onActivityResout(int requestCode, int resultCode, Intent data) {
        // requestCode is ignored. Missing data, or no rows built yet, ends the call before
        // mOnLevel is used.
        if(data==null|| mAddViewList == null || mAddViewList.isEmpty())return;
        if (resultCode == Activity.RESULT_OK) {
            for(View mItemNodeView:mAddViewList){
                if((int) mItemNodeView.getTag() == mOnLevel ){

                    // Only the presence of the extra counts, not its value. Claiming replaces an
                    // earlier entry for this level with an is_claim=1 entry.
                    if(data.hasExtra("is_can_grab_single") ){
                        SendTaskFlowNodeModel lSendDataModel = new SendTaskFlowNodeModel();
                        lSendDataModel.setLevel(mOnLevel);
                        lSendDataModel.setIs_claim(1);
                        // Removing inside the for-each is followed at once by break, so iteration
                        // never resumes and no ConcurrentModificationException is raised. Only the
                        // first matching entry is removed.
                        for(SendTaskFlowNodeModel sendTaskFlowNodeModel:mSendNodeList){
                            if(sendTaskFlowNodeModel.getLevel() == mOnLevel){
                                mSendNodeList.remove(sendTaskFlowNodeModel);
                                break;
                            }
                        }
                        mSendNodeList.add(lSendDataModel);//点击了待认领选项
                        ((CustomerFlowLayout) mItemNodeView).setRightText("待认领");

                    }else{
                        // The map is keyed 0 group, 1 org, 2 user, each holding id to name.
                        // Keeping it lets a second click on the row preselect the same choice.
                        Map<Integer, LinkedHashMap<Long,String>>  mAllDataBack =(Map<Integer, LinkedHashMap<Long,String>>) data.getSerializableExtra("extra.param.obj.key");
                        mSendHasSelectData.put(mOnLevel,mAllDataBack);
                        //获取每次选中人员组装信息
                        getSendParamter(mOnLevel,mAllDataBack);
                        ((CustomerFlowLayout)mItemNodeView).setRightText(getSelectUserFormations(mAllDataBack));
                    }
                }
            }

        }
    }

    //将选中的名称用空格拼接
    private String getSelectUserFormations(Map<Integer, LinkedHashMap<Long,String>>  mHasSelectAllData) {
        String user_names = "";
        if(!mHasSelectAllData.isEmpty()){
            StringBuffer mNameSb = new StringBuffer();
            Set<Integer> key = mHasSelectAllData.keySet();
            for(int mItemKey :key){
                Map<Long,String> mItemData = mHasSelectAllData.get(mItemKey);
                Iterator<String> mNameStr = mItemData.values().iterator();
                while(mNameStr.hasNext()){
                    mNameSb.append(mNameStr.next()+" ");
                }
            }
            if (mNameSb.length()-1 >= 0) {
                user_names= mNameSb.toString().substring(0,mNameSb.length()-1);
            }
        }

        return user_names;
    }

    /**
     * 组装发送信息
     * @param leave
     * @param mHasSelectAllData
     * //group:0   org:1  user:2
     */
    private void getSendParamter(int leave, Map<Integer, LinkedHashMap<Long,String>>  mHasSelectAllData) {

        if(mHasSelectAllData == null){
            return;
        }
        SendTaskFlowNodeModel lSendDataModel = new SendTaskFlowNodeModel();
        lSendDataModel.setLevel(leave);

        Set<Integer> key = mHasSelectAllData.keySet();
        for(int mItemKey :key){
                Map<Long,String> mItemData = mHasSelectAllData.get(mItemKey);
                switch (mItemKey){
                    case 0://群组
                        Iterator<Long> lGroupKey =  mItemData.keySet().iterator();
                        List<Long> mGroupId = new ArrayList<>();
                        while(lGroupKey.hasNext()){
                            long mLog = lGroupKey.next();
                            mGroupId.add(mLog);
                        }
                        lSendDataModel.setAssign_users_group(mGroupId);
                        break;
                    case 1:
                        //机构
                        Iterator<Long> lOrgKey =  mItemData.keySet().iterator();
                        List<Long> mOrgId = new ArrayList<>();
                        while(lOrgKey.hasNext()){
                            long mLog = lOrgKey.next();
                            mOrgId.add(mLog);
                        }
                        lSendDataModel.setAssign_users_org(mOrgId);
                        break;
                    case 2://用户
                        Iterator<Long> lKey =  mItemData.keySet().iterator();
                        List<Long> mUserId = new ArrayList<>();
                        while(lKey.hasNext()){
                            long mLog = lKey.next();
                            mUserId.add(mLog);
                        }
                        lSendDataModel.setAssign_users_user(mUserId);
                        break;
                }
        }
        if (CollectionUtils.isNotEmpty(mSendNodeList)){
            // Same remove-then-break pattern as in onActivityResout. The replaced entry moves to
            // the end of the list, so list order follows the latest edit, not the level.
            for(SendTaskFlowNodeModel sendTaskFlowNodeModel:mSendNodeList){
                if(sendTaskFlowNodeModel.getLevel() == lSendDataModel.getLevel()){
                    mSendNodeList.remove(sendTaskFlowNodeModel);
                    break;
                }
            }
        }
        mSendNodeList.add(lSendDataModel);

    }


    /**
     *
     * @return true 表示已经选择过，反之则无
     */
    private boolean editNodeAddValue(List<TaskFlowNodeAssign> mAssigsValue,StringBuffer mRightValueStr,int mLeave){

        boolean hasValue = false;
        if(CollectionUtils.isNotEmpty(mAssigsValue)){
            List<MyUser> mHasSelectUser = new ArrayList<>();
            Map<Integer, LinkedHashMap<Long,String>>  mHasSelectUserData = new HashMap<>();
            LinkedHashMap<Long,String> mDataMap =  new LinkedHashMap<>();
            //获取以前选择过得值
            for(TaskFlowNodeAssign taskFlowNodeAssign:mAssigsValue){
                if(taskFlowNodeAssign!=null){
                    MyUser userModel = taskFlowNodeAssign.getAssign_user();
                    if(userModel!=null){
                        mRightValueStr.append(userModel.getName()+" ");
                        mHasSelectUser.add(userModel);
                        mDataMap.put(userModel.getId(),userModel.getName());
                    }
                }
            }
            // Key 2 is the user category in getSendParamter's switch, so these become
            // assign_users_user ids.
            mHasSelectUserData.put(2,mDataMap);//key表示人员对应的int值
            //对数据传递进行添加
            addEditValue(mLeave,mHasSelectUserData);

            hasValue = true;
        }
        return  hasValue;
    }

    /**
     * Applies the same two steps as a non-claim picker result: store the selection for
     * preselection, then rebuild the level's send entry.
     */
    private void addEditValue(int mLeave, Map<Integer, LinkedHashMap<Long,String>>  mHasSelectUserData) {
        mSendHasSelectData.put(mLeave,mHasSelectUserData);
        getSendParamter(mLeave,mHasSelectUserData);
    }

    public List<SendTaskFlowNodeModel> getNodeSendJArray(){
        // Returns the field itself, so changes made by the caller alter this widget's state.
        return mSendNodeList;
    }

    public SendTaskFlowNodeModel getFirstElementAtNodeSendArray(){
        // Returns null when there are no entries. The first entry is the oldest one not yet
        // replaced, not necessarily the lowest level.
        if(mSendNodeList == null || mSendNodeList.size() == 0)return null;
        return mSendNodeList.get(0);
    }


    /**
     * 获取重要流程节点中新增点的人
     * @param assigUser
     * @return
     */
    private String getOptionalAssignName(List<MyUser> assigUser) {
        // Defaults to a single space rather than "", and the trailing space after the last name is
        // kept.
        String name = " ";
        if (CollectionUtils.isNotEmpty(assigUser)){
            StringBuffer stringBuffer = new StringBuffer();
            for (MyUser userModel:assigUser){
                // Null users and users with a state of -1 or below are left out of the text.
                if (userModel != null && userModel.getState() > -1){
                    stringBuffer.append(userModel.getName()+" ");
                }

            }
            name = stringBuffer.toString();
        }
        return name;
    }
}
