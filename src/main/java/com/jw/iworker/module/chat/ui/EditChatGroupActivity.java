/*
 * Shows and edits the settings of one chat, either a group or a one-to-one chat, identified by the
 * "link_id" intent extra. initData asks the server for the group detail. The detail reply, the add
 * and remove member replies and the push-setting reply all go through processNetReturns, which
 * stores the group locally and rebuilds the grid list and the member id-to-name map. Click
 * handlers open the SelectDGOUserActivity picker with a request code, and onActivityResult turns
 * the returned ids into server calls to add or remove members, change the manager or start a new
 * chat. Member-based pickers depend on mSelectNamesMap, which stays empty until the first reply
 * arrives.
 */
package com.jw.iworker.module.chat.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.R;
import com.jw.iworker.commons.ActivityStack;
import com.jw.iworker.commons.OnSimpleDialogClickInvoke;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.PrivateHelper;
import com.jw.iworker.db.model.New.MyMessageGroup;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.chat.listener.EditGroupInfoListener;
import com.jw.iworker.module.chat.ui.adapter.EditChatGroupAdapter;
import com.jw.iworker.module.more.ui.UserViewActivity;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.FixedGridView;

import io.realm.RealmList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *  更改群或私聊设置
 *  添加 ID -1L   删除 ID -2L
 */
public class EditChatGroupActivity extends BaseActivity {

    /**
     * Negative ids for the pseudo cells at the end of the grid, so the grid click handler can tell
     * them apart from real member ids.
     */
    public static final long ID_ADD_BUTTON = -1L;
    public static final long ID_DETELE_BUTTON = -2L;
    private String mLinkId;
    /**
     * True means pushes are disabled for this chat, which the server receives as value 1;
     * controlPush keeps this field and the icon in step.
     */
    private boolean mHasNoPlush = false;
    /**
     * Member id to name, cleared and refilled on every group reply; its keys are the member set
     * handed to the pickers and used to filter out ids that are already members when adding.
     */
    private HashMap<Long,String> mSelectNamesMap = new HashMap<>();
    private EditChatGroupAdapter mEditChatGroupAdapter;
    /**
     * Grid data: up to 40 members in a multi chat (all members otherwise), then the add cell and,
     * for the manager only, the delete cell.
     */
    private List<MyUser> mAllShowData = new ArrayList<>();
    private FixedGridView mGridView;

    private ContentRelativeLayout mGroupNameContentRelativeLayout;
    private ContentRelativeLayout mGroupMessageNoDisturb;
    private ContentRelativeLayout mChangeGroupManager;

    private TextView lookAllMemberTv;
    /**
     * SHOW_MEMBER and SHOW_USER_MESSAGE both equal 19, so an RESULT_OK result from the member list
     * also reaches the SHOW_USER_MESSAGE branch and reloads the group detail.
     */
    public static final int SHOW_MEMBER = 19;
    public static final int CHANGE_MANAGER = 20;
    public static final int SHOW_USER_MESSAGE = 19;
    private boolean isMultChat;
    private Button mExitBtn;
    /**
     * Last group received from the server; null until the first reply, so the member-list link
     * does nothing before then.
     */
    private MyMessageGroup mChatGroupInfo;
    private MyUser managerUser;

    @Override
    protected int getActivityTag() {
        return R.integer.EditChatGroupActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.edit_chat_group;
    }

    @Override
    protected void initView() {
        setText(getString(R.string.is_chat_setting));
        setLeftImageRes(R.drawable.title_back_select,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mGridView = (FixedGridView) findViewById(R.id.gridView);
        mGroupNameContentRelativeLayout = (ContentRelativeLayout) findViewById(R.id.group_name);
        mGroupMessageNoDisturb = (ContentRelativeLayout) findViewById(R.id.group_message_not_disturb);
        mChangeGroupManager = (ContentRelativeLayout) findViewById(R.id.change_private_manager);
        // The state of this row is shown only by its right-hand image, so the right text is
        // cleared.
        mGroupMessageNoDisturb.setRightTextViewText("");
        lookAllMemberTv = (TextView) findViewById(R.id.look_all_chat_member_tv);
        mExitBtn = (Button) findViewById(R.id.chatting_mutip_exit_btn);
    }

    @Override
    protected void initEvent() {
        mLinkId = getIntent().getStringExtra("link_id");
        // False means a one-to-one chat: the title row and exit button are hidden below, and
        // picked users create a new chat instead of joining this one.
        isMultChat = getIntent().getBooleanExtra("link_mult",false);
        mGroupMessageNoDisturb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon is toggled locally first. A successful server reply then resets it to
                // the server's value through processNetReturns. After a failure the error listener
                // restores the previous value and shows the error.
                mHasNoPlush = !mHasNoPlush;
                controlPush(mHasNoPlush);
                setMessagePushForServer(mHasNoPlush);
            }
        });
        // Starts with the "off" icon until a server reply sets the real state through controlPush.
        mGroupMessageNoDisturb.setRightImageView(R.mipmap.whole_day_no);

        if(!isMultChat){
            mGroupNameContentRelativeLayout.setVisibility(View.GONE);
            mExitBtn.setVisibility(View.GONE);
        }

        mExitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current user's id is read from preferences (default 0) and sent as a string.
                exitFromGroup(mLinkId,"" + ((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L)).longValue());
            }
        });

        lookAllMemberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mChatGroupInfo!=null){
                    // Copied into an ArrayList so it can travel as a Serializable extra.
                    List<MyUser> groupUser = new ArrayList<>();
                    groupUser.addAll(mChatGroupInfo.getGroup_users());
                    Intent intent = new Intent();
                    intent.setClass(EditChatGroupActivity.this,ChatGroupMemberActivity.class);
                    intent.putExtra("show_member", (Serializable) groupUser);
                    intent.putExtra("link_id",mLinkId);
                    startActivityForResult(intent,SHOW_MEMBER);
                }
            }
        });

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                long mUserId = (Long) PreferencesUtils.getPreferenceValue("iworker.userid",0L) ;
                MyUser myUser = (MyUser)parent.getItemAtPosition(position);
                // The delete cell only exists when the current user is the manager (see
                // addDeleteButton); the id check here guards that again.
                if(myUser.getId() == ID_DETELE_BUTTON && mManagerUserId == mUserId ){
                    Intent it_can_detele_users = new Intent();
                    List<Long> userSet = new ArrayList<Long>();

                    for(Iterator ite=mSelectNamesMap.keySet().iterator();ite.hasNext();){
                        Long data = (Long)ite.next();
                        userSet.add(data);
                    }

                    // When the member map is still empty, no picker is opened; otherwise the
                    // picker is limited to the current members, passed as one string built by
                    // StringUtils.getUserIdsAddSplis.
                    if(CollectionUtils.isNotEmpty(userSet)) {
                        String mUserid = StringUtils.getUserIdsAddSplis(userSet);
                        it_can_detele_users.putExtra("user_id_can_view", mUserid);
                        it_can_detele_users.putExtra("user_id_can_view_boolean", true);
                        it_can_detele_users.putExtra("select_holder_layout", 0);
                        it_can_detele_users.putExtra("select_show_state", true);
                        it_can_detele_users.setClass(EditChatGroupActivity.this, SelectDGOUserActivity.class);
                        startActivityForResult(it_can_detele_users, DETELE_CHAT_USER_REQUEST_CODE);
                    }
                }else if(myUser.getId() == ID_ADD_BUTTON ){
                    Intent it_select_assign_users = new Intent();
                    // External users may only pick from the ids returned by getExt_viewer, using
                    // picker layout 2; other users get the current members as preselected ids and
                    // names.
                    if(PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid",0L))){
                        it_select_assign_users.putExtra("user_id_can_view",getExt_viewer(mUserId));
                        it_select_assign_users.putExtra("user_id_can_view_boolean",true);
                        it_select_assign_users.putExtra("select_holder_layout",2);
                    }else{
                        List<Long> userSet = new ArrayList<Long>();
                        for(Iterator ite=mSelectNamesMap.keySet().iterator();ite.hasNext();){
                            Long data = (Long)ite.next();
                            userSet.add(data);
                        }
                        it_select_assign_users.putExtra("has_select_id", (Serializable) userSet);
                        it_select_assign_users.putExtra("has_select_name", mSelectNamesMap);
                    }
                    it_select_assign_users.setClass(EditChatGroupActivity.this,SelectDGOUserActivity.class);
                    startActivityForResult(it_select_assign_users,ADD_CHAT_USER_REQUEST_CODE);
                }else{//点击头像看用户详情
                    Intent intent = new Intent(EditChatGroupActivity.this,UserViewActivity.class);
                    intent.putExtra("user_id",myUser.getId());
                    startActivityForResult(intent,SHOW_USER_MESSAGE);
                }

            }
        });

        mGroupNameContentRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PromptManager.showEditTextDialog(EditChatGroupActivity.this, R.string.is_edit_group_name,
                        R.string.is_edit_group_name_notice, R.string.is_default_edit_group_name, new OnSimpleDialogClickInvoke(){
                    @Override
                    public void onInputOkInvoke(CharSequence input) {
                        // Empty input is ignored and nothing is sent.
                        if (input==null || input.length()==0)return;
                        updateGroupTitle(mLinkId, input.toString());
                    }});
            }
        });

        // processNetReturns writes into this adapter, so it must exist before the first server
        // reply is handled.
        mEditChatGroupAdapter = new EditChatGroupAdapter(getApplicationContext());
        mGridView.setAdapter(mEditChatGroupAdapter);

        mChangeGroupManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent changeManagerIntent = new Intent();
                List<Long> userSet = new ArrayList<Long>();
                for(Iterator ite=mSelectNamesMap.keySet().iterator();ite.hasNext();){
                    Long data = (Long)ite.next();
                    userSet.add(data);
                }

                // Opens the picker in single-user mode, limited to the current members; the chosen
                // id comes back under CHANGE_MANAGER.
                if(CollectionUtils.isNotEmpty(userSet)) {
                    String mUserid = StringUtils.getUserIdsAddSplis(userSet);
                    changeManagerIntent.putExtra("user_id_can_view", mUserid);
                    changeManagerIntent.putExtra("user_id_can_view_boolean", true);
                    changeManagerIntent.putExtra("select_holder_layout", 0);
                    changeManagerIntent.putExtra("select_show_state", true);
                    changeManagerIntent.putExtra("single_user", true);
                    changeManagerIntent.setClass(EditChatGroupActivity.this, SelectDGOUserActivity.class);
                    startActivityForResult(changeManagerIntent, CHANGE_MANAGER);
                }
            }
        });
    }

    @Override
    protected void initData() {
        getGroupDetail();
    }

    /**
     * Request codes for the add and delete pickers, matched in onActivityResult.
     */
    public static final int ADD_CHAT_USER_REQUEST_CODE = 0x00011;
    public static final int DETELE_CHAT_USER_REQUEST_CODE = 0x00012;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled pickers change nothing.
        if (resultCode==RESULT_OK) {
            if(requestCode == ADD_CHAT_USER_REQUEST_CODE && data != null){
                List<Long> mAtIds = (List<Long>) data.getSerializableExtra("extra.param.obj.key");
                // Multi chat: only ids that are not members yet are sent. With members 5 and 7 and
                // a picked list [5, 7, 9], addedUserIds is [9].
                if(isMultChat){
                    List<Long> addedUserIds = new ArrayList<>();
                    if (mEditChatGroupAdapter != null){
                        List<Long> userSet = new ArrayList<Long>();
                        for(Iterator ite=mSelectNamesMap.keySet().iterator();ite.hasNext();){
                            Long data1 = (Long)ite.next();
                            userSet.add(data1);
                        }
                        for(Long id : mAtIds){
                            if (!userSet.contains(id)){
                                addedUserIds.add(id);
                            }
                        }
                    }else{
                        addedUserIds = mAtIds;
                    }
                    // Builds a bracketed list, for example [9, 12] becomes "[9,12]"; an empty list
                    // becomes "[]", which is still sent.
                    StringBuilder lStringBuilder = new StringBuilder("[");
                    for (Long lLong : addedUserIds){
                        lStringBuilder.append(lLong + ",");
                    }
                    // drop the trailing comma only when ids were appended
                    if (!addedUserIds.isEmpty()) {
                        lStringBuilder.deleteCharAt(lStringBuilder.length()-1 );
                    }
                    lStringBuilder.append("]");
                    addUserToGroup(mLinkId, lStringBuilder.toString() );
                }else{
                    // One-to-one chat: the existing chat users are merged into the picked list,
                    // which is changed in place, and a new chat is created. Picking 9 in a chat of
                    // 5 and 7 gives [9, 5, 7]. Nothing happens before the group has loaded.
                    if(mChatGroupInfo!=null){
                        RealmList<MyUser> myUsers =  mChatGroupInfo.getGroup_users();
                        if(myUsers!=null){
                            for(int i=0;i<myUsers.size();i++){
                                if(!mAtIds.contains(myUsers.get(i).getId())){
                                    mAtIds.add(myUsers.get(i).getId());
                                }
                            }
                            createChatMessage(mAtIds);
                        }
                    }
                }
            }else if(requestCode == DETELE_CHAT_USER_REQUEST_CODE && data != null ){
                List<Long> mHasSelectUserId=(List<Long>)data.getExtras().get("extra.param.obj.key");
                HashMap mHasSelectNameMap = (HashMap)data.getExtras().get("extra.param.obj1.key");
                // The picked ids are joined by StringUtils.getUserIds and sent under the
                // "user_ids" key, because isRemoveMore is true.
                removeUserFromGroup(mLinkId, StringUtils.getUserIds(mHasSelectUserId)+ "", true);
            }else if(requestCode == SHOW_USER_MESSAGE){
                getGroupDetail();
            }else if(requestCode == CHANGE_MANAGER){
                List<Long> mNewUserId = (List<Long>) data.getSerializableExtra("extra.param.obj.key");
                // The picker ran in single-user mode, so the first id is the new manager; its name
                // comes from the returned id-to-name map.
                long newManagerId = mNewUserId.get(0);
                HashMap<Long,String> newManagerNames = (HashMap<Long,String>)data.getSerializableExtra("extra.param.obj1.key");
                HashMap serializableExtra = (HashMap) data.getSerializableExtra("user_profile_url_img");
                String newManagerName = newManagerNames.get(newManagerId);
                showChangeManagerConfirmDialog(newManagerId,newManagerName);
            }
        }
    }

    /**
     * Asks for confirmation with the new manager's name between two tip strings; only the positive
     * button sends the change.
     */
    private void showChangeManagerConfirmDialog(final long newManagerId, String newManagerName) {
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .content(getString(R.string.change_chat_group_manager_first_tip) + " " + newManagerName + " "
                        + getString(R.string.change_chat_group_manager_second_tip))
                .positiveText(R.string.is_ensure)
                .negativeText(R.string.is_cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        submitChangeManagerOnline(newManagerId);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                    }
                }).show();
    }

    private void submitChangeManagerOnline(long newManagerId) {
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", ((Long) PreferencesUtils.getPreferenceValue("iworker.company_id",0L)).longValue());
        // Both link_id and post_id carry the group's link id, which is read from mChatGroupInfo.
        String linkId = mChatGroupInfo.getLink_id();
        params.put("link_id", linkId);
        params.put("post_id", linkId);
        params.put("to_user_id",newManagerId+"");
        NetworkLayerApi.changeGroupChatManager(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null && response.containsKey("data")){
                    boolean forwardResult = response.getBoolean("data");
                    if (forwardResult){
                        ToastUtils.showShort(getString(R.string.change_chat_group_manager_success));
                    }
                }
                // The detail is reloaded whether "data" is true, false or missing, so the manager
                // row and delete cell reflect the server state.
                getGroupDetail();  //更新ui
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort(error.getMessage());
            }
        });
    }

    /**
     * Sends the company id and the joined user ids; NetworkLayerApi.createChatMessage receives
     * this activity as well as the parameters.
     */
    private void createChatMessage(List<Long> ids) {
        Map<String, Object> params = new HashMap<>();
        params.put("company_id",PreferencesUtils.getPreferenceValue("iworker.company_id",0L) );
        params.put("user_ids", StringUtils.getUserIds(ids));
        NetworkLayerApi.createChatMessage(this,params);
    }

    /**
     * Manager id from the last multi-chat reply that carried a manager; 0 before that, which keeps
     * the delete cell hidden.
     */
    private long mManagerUserId;
    private void getGroupDetail() {
        // The parameters are built in an anonymous HashMap initializer; the error listener is
        // null, so a failed load gives no feedback here.
        NetworkLayerApi.requestChatGroupDetail(new HashMap<String, Object>(){{
            put("link_id", mLinkId);
            put("company_id",PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
        }},new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(response!=null){
                    processNetReturns(response);
                }
            }
        }, null);
    }

    private void exitFromGroup(final String linkId, String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("link_id", linkId);
        params.put("user_id",userId );
        params.put("company_id",PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
        NetworkLayerApi.exitChatGroup(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // On success this screen closes, any ChatDetailsActivity is cleared from the
                // activity stack and the local group record is deleted by link_id.
                finish();
                ActivityStack.getActivityStack().clearActivity(ChatDetailsActivity.class);
                DbHandler.delete(MyMessageGroup.class,"link_id",linkId);
            }
        });
    }

    /**
     * 往群组里删除成员
     * @param linkId
     * @param userIds
     */
    private void removeUserFromGroup(String linkId, String userIds, final boolean isRemoveMore) {
        Map<String, Object> params = new HashMap<>();
        params.put("link_id", linkId);
        if(isRemoveMore){
            params.put("user_ids",userIds );
        }else{
            params.put("user_id",userIds );
        }
        params.put("company_id",PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
        NetworkLayerApi.removeUserFromChatGroup(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                processNetReturns(response);
            }
        });
    }

    private void addUserToGroup(String linkId, String userIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("link_id", linkId);
        // userIds is the bracketed list built in onActivityResult.
        params.put("user_ids",userIds );
        params.put("company_id",PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
        NetworkLayerApi.addUserToChatGroup(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                processNetReturns(response);
            }
        });
    }

    private void updateGroupTitle(String linkId, final String title) {
        Map<String, Object> params = new HashMap<>();
        params.put("link_id", linkId);
        params.put("title",title );
        params.put("company_id",PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
        NetworkLayerApi.updateChatGruopTitle(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The detail is reloaded to show the new title, and the title is broadcast through
                // the intent from EditGroupInfoListener.
                getGroupDetail();
                sendBroadcast(EditGroupInfoListener.getTitleIntent(title));
            }
        });
    }

    /**
     * The add cell is always appended; the delete cell is appended only when a manager id is known
     * (above 0) and equals the current user.
     */
    private void addDeleteButton(){
        MyUser mAddPseudoUser = new MyUser();
        mAddPseudoUser.setId(ID_ADD_BUTTON);
        mAllShowData.add(mAddPseudoUser);
        if(mManagerUserId > 0L && mManagerUserId ==  ((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L)).longValue()){
            MyUser mDeletePseudoUser = new MyUser();
            mDeletePseudoUser.setId(ID_DETELE_BUTTON);
            mAllShowData.add(mDeletePseudoUser);
        }
    }

    /**
     * A true value shows the "yes" icon, meaning pushes are disabled; the null check covers calls
     * made before initView.
     */
    private void controlPush(boolean hasNoPlush) {
        mHasNoPlush = hasNoPlush;
        if(mGroupMessageNoDisturb != null) {
            if (hasNoPlush) {
                mGroupMessageNoDisturb.setRightImageView(R.mipmap.whole_day_yes);
            } else {
                mGroupMessageNoDisturb.setRightImageView(R.mipmap.whole_day_no);
            }
        }
    }

    /**
     * On failure the state is set back to the opposite of the requested value, which is the state
     * before the click.
     */
    private void setMessagePushForServer(final boolean isNoPust){
        HashMap<String, Object> setPushParam = getSetPushParam(isNoPust);
        NetworkLayerApi.setModelPush(setPushParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(response!=null){
                    processNetReturns(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                controlPush(!isNoPust);
                ToastUtils.showShort(volleyError.getMessage());
            }
        });
    }

    private HashMap<String, Object> getSetPushParam(boolean isNoPust) {
        HashMap<String, Object> setPushParam = new HashMap<>();
        setPushParam.put("company_id", ((Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L)).longValue());
        // True is sent as 1 and false as 0.
        setPushParam.put("value",  isNoPust? 1:0);
        setPushParam.put("link_id", mLinkId);
        return setPushParam;
    }

    /**
     * Each group reply is stored in the database first and then replaces the screen state. The
     * lists are cleared before they are filled, so repeated replies do not pile up entries.
     */
    private void processNetReturns(JSONObject response) {
        MyMessageGroup myMessageGroup = PrivateHelper.messageGroupWithDictionary(response);
        DbHandler.add(myMessageGroup);
        controlPush(myMessageGroup.isDisable_push());
        mChatGroupInfo = myMessageGroup;
        mAllShowData.clear();
        mSelectNamesMap.clear();
        List<MyUser> groupUsers = mChatGroupInfo.getGroup_users();
        lookAllMemberTv.setVisibility(View.GONE);
        // Multi chats show at most 40 members in the grid plus the "look all" link: 45 members
        // give the first 40 cells followed by the pseudo cells. One-to-one chats show all users
        // with no cap.
        if(mChatGroupInfo != null && mChatGroupInfo.is_multi_prv()){
            MyUser managerUser = myMessageGroup.getManagerUser();
            if(managerUser != null){
                mManagerUserId = managerUser.getId();
                // The change-manager row is shown only to the current manager.
                if(mManagerUserId == ((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L)).longValue()){
                    mChangeGroupManager.setVisibility(View.VISIBLE);
                }else{
                    mChangeGroupManager.setVisibility(View.GONE);
                }
            }
            if (CollectionUtils.isNotEmpty(groupUsers)){
                if (groupUsers.size() > 40){
                    lookAllMemberTv.setVisibility(View.VISIBLE);
                    mAllShowData.addAll(groupUsers.subList(0,40));
                }else{
                    mAllShowData.addAll(groupUsers);
                }
            }
        }else{
            mAllShowData.addAll(groupUsers);
        }

        mGroupNameContentRelativeLayout.setRightTextViewText(myMessageGroup.getTitle());
        List<MyUser> myUsers = myMessageGroup.getGroup_users();
        // The name map takes every member, not only the 40 shown, so pickers and the add filter
        // see the full set; an id seen twice keeps its first name.
        for(int i = 0 ; i < myUsers.size() ; i ++){
            if(!mSelectNamesMap.containsKey(myUsers.get(i).getId())){
                mSelectNamesMap.put(myUsers.get(i).getId(),myUsers.get(i).getName());
            }
        }
        // The pseudo cells go after the members so they appear last, and the adapter is given the
        // finished list.
        addDeleteButton();
        mEditChatGroupAdapter.setData(mAllShowData);
    }

    /**
     * Builds a comma-separated id list for external users. The ids from the user's ext_viewer JSON
     * array come first, skipping the user's own id, and the ext_linker_id is appended last. For
     * user 5 with ext_viewer [{"id":3},{"id":5},{"id":8}] and linker 2, the result is "3,8,2".
     */
    private String getExt_viewer(long mMyUserId) {
        StringBuffer sb = new StringBuffer();
        MyUser myUser = DbHandler.findById(MyUser.class, mMyUserId);
        if (myUser != null){
            String mOutViewUserIds  = myUser.getExt_viewer();
            JSONArray jsonArrayIds = JSON.parseArray(mOutViewUserIds);
            // When the parsed array is null or empty, only the linker id is appended.
            if (jsonArrayIds != null && jsonArrayIds.size()>0 ) {
                Iterator<Object> it = jsonArrayIds.iterator();
                while (it.hasNext()) {
                    JSONObject user = (JSONObject) it.next();
                    if (user.containsKey("id")) {
                        long userId = user.getLongValue("id");
                        if(userId!=mMyUserId){
                            sb.append(userId + ",");
                        }
                    }
                }
            }
            sb.append(String.valueOf(myUser.getExt_linker_id()));
        }else{
            // When the user is not in the local database, only the user's own id is returned.
            sb.append(String.valueOf(mMyUserId));
        }
        return sb.toString();
    }
}
