/*
 * Sets up and runs a multi-person phone meeting. A member list is loaded either from a group
 * (fetched by link id) or from a list passed in the intent. When the user starts the call, the
 * list is checked and sent to the server. The session id that comes back is stored in preferences
 * and reused by every later request. While IworkerApplication.isCalling is true, a Timer polls the
 * server every three seconds. Each reply drives both the overall call state and each member's cell
 * in the adapter, and the members' local states are reset when the call ends.
 */
package com.jw.iworker.module.chat.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.OnSimpleDialogClickInvoke;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.PrivateHelper;
import com.jw.iworker.db.model.New.MyMessageGroup;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.chat.bean.MultiUserTalkState;
import com.jw.iworker.module.chat.info.PrepareCallInfo;
import com.jw.iworker.module.chat.info.UserSimpleInfo;
import com.jw.iworker.module.chat.ui.adapter.MultPrepareAdapter;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MultPrepareCallActivity extends BaseActivity {
    /**
     * These codes are shared by two things: the talk_state and call_state values the server sends,
     * and the per-member states kept in the adapter. The adapter additionally uses -1 for a member
     * who is in a running call but has no reported state yet.
     */
    public static final int EDITING = 0;
    public static final int RINGING = 1;
    public static final int DILA_CALL = 2;
    public static final int REDIL_ACALL = 3;
    public static final int NO_RESPONCE = 4;

    /**
     * The first sync runs immediately when the task is scheduled, and later syncs follow every
     * PERIOD_TIME milliseconds, which is every 3 seconds.
     */
    private static final long DELAY_TIME = 0;
    private static final long PERIOD_TIME = 3000;

    private LinearLayoutManager mLinearLayoutManager;
    private RecyclerView mRecyclerView;
    private ImageButton mStartOrStopBtn;
    private MultPrepareAdapter mMultCallAdapter;
    private List<UserSimpleInfo> lUserSimpleInfos;
    private String mLinkId;
    private MaterialDialog mCallManagerDialog = null;
    private Timer lTimer;
    private TextView setRightText;

    private int mute_type = 1; //默认不静音请求一次可以静音

    /**
     * Receives the per-member actions raised from adapter cells: remove, recall, edit phone and
     * mute. Whether each action goes to the server depends on IworkerApplication.isCalling.
     */
    private MultPrepareAdapter.OnMultActionInvoke multActionInvoke;

    /**
     * Created inline so that the first startTimer call finds a task ready. stopTimer and
     * updateToStop set this field to null, which makes startTimer build a fresh one, because a
     * cancelled TimerTask cannot be scheduled again.
     */
    private TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            syncState();
        }
    };

    @Override
    protected int getActivityTag() {
        return R.integer.MultPrepareCallActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mult_prepare_call_layout;
    }

    public void setlUserSimpleInfos(ArrayList<UserSimpleInfo> pUserSimpleInfos){
        lUserSimpleInfos = pUserSimpleInfos;
    }

    @Override
    protected void initView() {
        setText(getString(R.string.is_mult_call));
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The label depends on mute_type. That value is only refreshed by syncState, so the label
        // follows the last polled meeting-wide mute state.
        setRightText = setRightText(mute_type == 0 ? "取消静音" : "会场静音", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMuteAll();
            }
        });

        // Meeting-wide mute only makes sense during a call. The button becomes visible again when
        // newMultiTalk succeeds.
        if (!IworkerApplication.isCalling){
            setRightText.setVisibility(View.GONE);
        }

        mStartOrStopBtn = (ImageButton)findViewById(R.id.start_mult_call);
        mStartOrStopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCallManagerDialog!=null){
                    mCallManagerDialog.dismiss();
                    mCallManagerDialog = null;
                }
                // The flag is cleared and the screen closes only when the stop response arrives
                // in stopTalk.
                if(IworkerApplication.isCalling){//该结束了
                    stopTalk();
                }else {//开始多人对讲
                    // The adapter's item count must be between 3 and 10 inclusive. For example, 2
                    // or 11 members are rejected with a toast and no request is sent.
                    int count = mMultCallAdapter.getItemCount();
                    if (count<3){
                        ToastUtils.showShort("多人会议人数最少为3人");
                        return;
                    }
                    if (count>10){
                        ToastUtils.showShort("多人会议人数最多为10人");
                        return;
                    }

                    UserSimpleInfo errorModel = null;

                    // The scan stops at the first member whose phone is missing or not a valid
                    // mobile number. The call is then refused and that member is named in a toast,
                    // so newMultiTalk only ever runs when every member has a valid number.
                    List<UserSimpleInfo> lDataList = mMultCallAdapter.getData();
                    for (UserSimpleInfo model : lDataList){
                        if (model.getPhone()==null||!StringUtils.isMobile(model.getPhone())){
                            errorModel = model;
                            break;
                        }
                    }

                    if (errorModel!=null){
                        ToastUtils.showShort(errorModel.getName()+"的号码错误");
                        return;
                    }

                    //计算需要呼叫的人员id和号码
                    String[] lInvitePeople = getNewTalkIdsAndPhones();
                    newMultiTalk(lInvitePeople);
                }
            }
        });


    }

    @Override
    protected void initEvent() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mLinearLayoutManager = new GridLayoutManager(activity, 4);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mMultCallAdapter = new MultPrepareAdapter(activity);
        mRecyclerView.setAdapter(mMultCallAdapter);
        //数据加载
        if (getIntent().hasExtra("extra.param.type.key")) {//聊天信息请求多人通话
            mLinkId = getIntent().getStringExtra("extra.param.type.key");
        } else if (getIntent().hasExtra("home")) {//请求菜单多人通话
            lUserSimpleInfos = getIntent().getParcelableArrayListExtra("home");
            mLinkId = getIntent().getStringExtra("link_id");
            //将当前员工放至首位
            sortUserInfo();
            mMultCallAdapter.refreshUsers(lUserSimpleInfos);
        }
        //好友再次呼叫与编辑等事件
        multActionInvoke = new MultPrepareAdapter.OnMultActionInvoke() {
            @Override
            public View firstUser(UserSimpleInfo pUserSimpleInfo, int position) {
                return findViewById(R.id.item_user);
            }
            @Override//人员踢出
            public void remove(UserSimpleInfo pUserSimpleInfo, int position) {
                if(!IworkerApplication.isCalling){
                    // Before a call, removal is local only. During a call, the member is removed
                    // from the adapter only after the server confirms, in removeUserFromTalk.
                    mMultCallAdapter.removeUser(pUserSimpleInfo.getId()+"");
                }else {
                    removeUserFromTalk(pUserSimpleInfo.getId()+"",pUserSimpleInfo.getPhone());
                }
            }
            @Override//人员重呼
            public void recall(UserSimpleInfo pUserSimpleInfo, int position) {
                recallTalk(pUserSimpleInfo.getId()+"",pUserSimpleInfo.getPhone());
            }
            @Override//人员更换电话号码
            public void edit(final UserSimpleInfo pUserSimpleInfo, final int position) {
                PromptManager.showEditTextDialog(MultPrepareCallActivity.this, R.string.is_plz_input_phone, 0, R.string.is_mult_call_input_phone, new OnSimpleDialogClickInvoke() {
                    @Override
                    public void onInputOkInvoke(CharSequence input) {
                        // An invalid entry leaves the stored phone unchanged. A valid one replaces
                        // the phone of the entry at the given position and redraws the list.
                        if(StringUtils.isMobile(input.toString())){
                            UserSimpleInfo userSimpleInfo = mMultCallAdapter.getDataAtPosition(position);
                            userSimpleInfo.setPhone(input.toString());
                            mMultCallAdapter.notifyDataSetChanged();
                        }else {
                            ToastUtils.showShort("请输入正确的电话号码");
                        }
                    }
                });
            }
            @Override
            public void muteMember(final UserSimpleInfo pUserSimpleInfo, final int position) {
                // Sends the opposite of the member's current mute flag. A value of 0 becomes "1",
                // and any other value becomes "0".
                int mute_state = pUserSimpleInfo.getIs_mute() == 0 ? 1 : 0;
                setMuteMember(pUserSimpleInfo.getId()+"",mute_state+"");
            }
        };
        mMultCallAdapter.setOnMultActionInvoke(multActionInvoke);
    }

    @Override
    protected void initData() {
        // Only the chat-group entry path needs a server fetch. On the "home" path the list was
        // already filled in initEvent.
        if(mLinkId!=null){
            getGroupDetail();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 17 carries one picked user. The id extra is parsed with Long.parseLong, so
        // a non-numeric id throws here.
        if (requestCode==17&&data!=null){
            String mAtNames = data.getStringExtra("extra.param.user.name.key");
            final String mAtIds = data.getStringExtra("extra.param.user.id.key");
            final String phones = data.getStringExtra("extra.param.id.key");
            String url = data.getStringExtra("url");
            final UserSimpleInfo lUserSimpleInfo = new UserSimpleInfo();
            lUserSimpleInfo.setId(Long.parseLong(mAtIds));
            lUserSimpleInfo.setPhone(phones);
            lUserSimpleInfo.setName(mAtNames);
            lUserSimpleInfo.setUrl(url);
            //对讲期间,邀请
            if (!IworkerApplication.isCalling){//判断重复时不改变状态
                if (!isContains(lUserSimpleInfo)){
                    mMultCallAdapter.refreshAddUsers(lUserSimpleInfo);
                }

            }else {
                // During a call, a new member starts in the -1 in-call state, the same as everyone
                // set by startMultCall. There are three cases. If the user is new but has no valid
                // mobile, a phone is asked for first and the user is added and invited only if the
                // input is valid. If the user is new with a valid phone, they are added and
                // invited directly. A duplicate is ignored.
                lUserSimpleInfo.setState(-1);
                if (!isContains(lUserSimpleInfo)&&!StringUtils.isMobile(phones)){
                    PromptManager.showEditTextDialog(MultPrepareCallActivity.this, R.string.is_plz_input_phone, 0, R.string.is_mult_call_input_phone, new OnSimpleDialogClickInvoke() {
                        @Override
                        public void onInputOkInvoke(CharSequence input) {
                            if(StringUtils.isMobile(input.toString())){
                                lUserSimpleInfo.setPhone(input.toString());
                                mMultCallAdapter.refreshAddUsers(lUserSimpleInfo);
                                appendUserToMultiTalk(mAtIds,input.toString());
                            }else {
                                ToastUtils.showShort("请输入正确的电话号码");
                            }
                        }
                    });
                }else if(!isContains(lUserSimpleInfo)){
                    mMultCallAdapter.refreshAddUsers(lUserSimpleInfo);
                    appendUserToMultiTalk(mAtIds,phones);
                }
            }

        }
    }

    /**
     * Matches on id alone, so the same person with a different phone still counts as present.
     */
    private boolean isContains(UserSimpleInfo lUserSimpleInfo) {
        List<UserSimpleInfo> lDataList = mMultCallAdapter.getData();
        for (UserSimpleInfo model : lDataList){
            if (model.getId()==lUserSimpleInfo.getId()){
                return true;
            }
        }
        return false;
    }


    /**
     * 获取群详情
     */
    private void getGroupDetail() {
        NetworkLayerApi.requestChatGroupDetail(new HashMap<String, Object>(){{
            put("link_id",mLinkId);//关联标签
            put("company_id",PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));//公司
        }}, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MyMessageGroup myGroupInfo = PrivateHelper.messageGroupWithDictionary(response);
                // Group members are first resolved against the local database, which drops any
                // member not stored there. They are then converted to call entries and sorted so
                // the current user comes first, replacing whatever list was held before. No error
                // listener is passed, so a failed request leaves the list unchanged.
                List<UserSimpleInfo> lGroupUsers = MultCallSelectPeopleActivity.makeCallPeople(transferSendModelToUserModel(myGroupInfo.getGroup_users()));
                lUserSimpleInfos = lGroupUsers;
                sortUserInfo();
                mMultCallAdapter.refreshUsers(lUserSimpleInfos);
            }
        }, null);
    }
    /**
     * Keeps the input order and silently skips ids that DbHandler cannot find. The result can
     * therefore be shorter than the input list.
     */
    public List<MyUser> transferSendModelToUserModel(List<MyUser> pSenderModel) {
        List<MyUser> lUserModels = new ArrayList<>();
        for (int i = 0;i<pSenderModel.size();i++){
            MyUser user = DbHandler.findById(MyUser.class,pSenderModel.get(i).getId());
            if (user!=null){
                lUserModels.add(user);
            }
        }
        return lUserModels;
    }

    /**
     * Builds two bracketed, comma-separated lists from members with valid mobiles. Index 0 holds
     * the ids and index 1 holds the phones. For example, ids 5, 7, 9 give "[5,7,9]". The trailing
     * comma is removed with deleteCharAt before the closing bracket is added, which assumes at
     * least one member qualifies; the start-button checks guarantee that.
     */
    public String[] getNewTalkIdsAndPhones(){
        String[] lIdAndNames = new String[2];
        StringBuilder lIdBuilder = new StringBuilder("[");
        StringBuilder lPhoneBuilder = new StringBuilder("[");
        List<UserSimpleInfo> lDataList = mMultCallAdapter.getData();
        for (int i=0;i<lDataList.size();i++){
            UserSimpleInfo model = lDataList.get(i);
            if(model.getPhone()!=null&&StringUtils.isMobile(model.getPhone())){
                lIdBuilder.append(lDataList.get(i).getId()).append(",");
                lPhoneBuilder.append(lDataList.get(i).getPhone()).append(",");
            }
        }
        lIdBuilder.deleteCharAt(lIdBuilder.length()-1);
        lPhoneBuilder.deleteCharAt(lPhoneBuilder.length()-1);
        lIdBuilder.append("]");
        lPhoneBuilder.append("]");
        lIdAndNames[0] = lIdBuilder.toString();
        lIdAndNames[1] = lPhoneBuilder.toString();
        return lIdAndNames;
    }

    /**
     * Moves the first entry whose id equals the stored "iworker.userid" to index 0 and keeps the
     * others in their order. For example, [A, B, Me, C] becomes [Me, A, B, C]. If the user is not
     * found, the list is left as it is.
     */
    public void sortUserInfo(){
        if (lUserSimpleInfos!=null){
            //找到owner的id在最前显示
            int userId = -1;
            for (int i=0;i<lUserSimpleInfos.size();i++){
                long id = lUserSimpleInfos.get(i).getId();
                if (id==((Long)PreferencesUtils.getPreferenceValue("iworker.userid",Long.valueOf(0L))).longValue()){
                    userId = i;
                    break;
                }
            }
            if (userId!=-1){
                UserSimpleInfo lUserSimpleInfo = lUserSimpleInfos.get(userId);
                lUserSimpleInfos.remove(userId);
                lUserSimpleInfos.add(0,lUserSimpleInfo);
            }
        }
    }

    /**
     * Runs only after newMultiTalk has stored the session. Polling therefore always has a session
     * id to send.
     */
    public void startMultCall(){
        IworkerApplication.isCalling = true;
        for(int i=0;i<mMultCallAdapter.getData().size();i++){
            // Every member starts in the -1 state until the first sync reports a real call_state
            // for them.
            mMultCallAdapter.getDataAtPosition(i).setState(-1);
        }
        try {
            startTimer();
            mMultCallAdapter.notifyDataSetChanged();
            mStartOrStopBtn.setBackgroundResource(R.drawable.mult_end_btn);
            mStartOrStopBtn.setImageResource(R.mipmap.mult_call_end);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void reSetMultCall(){
        // The call ends here.
        IworkerApplication.isCalling = false;
        //将所有人员变为编辑
        for(int i=0;i<mMultCallAdapter.getData().size();i++){
            mMultCallAdapter.getDataAtPosition(i).setState(MultPrepareCallActivity.EDITING);
        }
        stopTimer();
        mMultCallAdapter.notifyDataSetChanged();
        mStartOrStopBtn.setBackgroundResource(R.drawable.mult_start_btn);
        mStartOrStopBtn.setImageResource(R.mipmap.mult_call_start);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling resumes when returning to a running call. It is stopped in onPause, so only one
        // schedule is active per visible period.
        if (IworkerApplication.isCalling){
            startTimer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mCallManagerDialog!=null&&mCallManagerDialog.isShowing()){
            mCallManagerDialog.dismiss();
            mCallManagerDialog = null;
        }
        // Saves the current member list and meeting mute flag into the application object every
        // time the screen is paused, whether or not a call is running.
        IworkerApplication.getInstance().setmPrepareCallInfo(new PrepareCallInfo(mMultCallAdapter.getData(),mute_type));

        if(IworkerApplication.isCalling){//对讲中需要关闭定时
            stopTimer();
        }
    }

    /**
     * Used both when the server reports EDITING and when the stop request succeeds. The timer is
     * stopped before finish() so that no sync fires after the screen closes.
     */
    public void updateToStop(){
        if (lTimer!=null){
            lTimer.cancel();
            lTimer = null;
        }
        if (mTimerTask!=null){
            mTimerTask.cancel();
            mTimerTask = null;
        }
        finish();
    }

    private void stopTimer(){
        if (lTimer!=null){
            lTimer.cancel();
            lTimer = null;
        }
        if (mTimerTask!=null){
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }
    /**
     * Reuses an existing Timer but needs a task that has not been cancelled. Because the stop
     * paths cancel both the Timer and the task, a new pair is created after any stop. The first
     * sync then runs immediately.
     */
    private void startTimer() {
        if (lTimer==null){
            lTimer = new Timer();
        }
        if (mTimerTask==null){
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    syncState();
                }
            };
        }
        if (lTimer!=null&&mTimerTask!=null){
            lTimer.schedule(mTimerTask, DELAY_TIME, PERIOD_TIME);
        }
    }

    /**
     * 这个是我呼叫后，指挥通话发送给我的通话状态
     * @param state
     */
    private void checkManagerState(int state) {
        // Each polled talk_state is handled as follows. EDITING means the call is over, so the
        // screen closes. RINGING shows the progress dialog once, and the null check stops repeated
        // polls from stacking dialogs. DILA_CALL only hides that dialog and leaves the field set.
        // REDIL_ACALL hides it and returns every member to the editing state, which also stops
        // polling. Any other value is ignored.
        switch (state){
            case MultPrepareCallActivity.EDITING://通话由于某种原因关闭了
                updateToStop();
                break;
            case MultPrepareCallActivity.RINGING://正在拨打人员电话
                if (mCallManagerDialog==null){
                    mCallManagerDialog = PromptManager.showIndeterminateProgressDialog(this, R.string.is_mult_talk_manager, null);
                }
                break;
            case MultPrepareCallActivity.DILA_CALL://会议开始
                if(mCallManagerDialog!=null&&mCallManagerDialog.isShowing()){
                    mCallManagerDialog.dismiss();
                }
                break;
            case MultPrepareCallActivity.REDIL_ACALL://会议被重拨
                if(mCallManagerDialog!=null&&mCallManagerDialog.isShowing()){
                    mCallManagerDialog.dismiss();
                }
                reSetMultCall();
                break;
            default:
                break;
        }
    }

    /**
     * 同步人员的状态，来改变UI
     * @param pMultTalkStates
     */
    private void checkUserState(List<MultiUserTalkState> pMultTalkStates) {
        // Server entries whose user_id is not in the adapter return null and are skipped. Each
        // known member gets both the call state and the mute flag, and then the whole list is
        // redrawn once.
        for (int i=0;i<pMultTalkStates.size();i++){
            MultiUserTalkState lTalkState = pMultTalkStates.get(i);
            UserSimpleInfo lUserSimpleInfo = setPositionUserState(lTalkState.getUser_id(),lTalkState.getCall_state());
            if (lUserSimpleInfo!=null){
                lUserSimpleInfo.setIs_mute(lTalkState.getIs_mute());
            }
        }
        mMultCallAdapter.notifyDataSetChanged();
    }
    /**
     * Finds the first entry with the given id and copies the server call_state into it. The one
     * exception is server EDITING, which is stored as -1 so the cell keeps its in-call look rather
     * than the pre-call edit look. An unknown call_state leaves the entry's state untouched, but
     * the entry is still returned so its mute flag gets updated.
     */
    private UserSimpleInfo setPositionUserState(long user_id,int call_state){
        int lPosition = -1;
        for(int i=0;i<mMultCallAdapter.getData().size();i++){
            UserSimpleInfo lUserSimpleInfo = mMultCallAdapter.getDataAtPosition(i);
            if(lUserSimpleInfo.getId()==user_id){
                lPosition = i; break;
            }
        }
        if (lPosition!=-1){
            UserSimpleInfo lSimpleInfo = mMultCallAdapter.getDataAtPosition(lPosition);
            switch (call_state){
                case MultPrepareCallActivity.NO_RESPONCE:
                    lSimpleInfo.setState(MultPrepareCallActivity.NO_RESPONCE);
                    break;
                case MultPrepareCallActivity.DILA_CALL:
                    lSimpleInfo.setState(MultPrepareCallActivity.DILA_CALL);
                    break;
                case MultPrepareCallActivity.REDIL_ACALL:
                    lSimpleInfo.setState(MultPrepareCallActivity.REDIL_ACALL);
                    break;
                case MultPrepareCallActivity.EDITING:
                    lSimpleInfo.setState(-1);
                    break;
                case MultPrepareCallActivity.RINGING:
                    lSimpleInfo.setState(MultPrepareCallActivity.RINGING);
                    break;
                default:
                    break;
            }
            return lSimpleInfo;
        }
        return null;
    }


    /**
     * 呼叫人员
     * @param paramsArray
     */
    private void newMultiTalk(String[] paramsArray) {
        // The dialog shown here is closed on both success and error. On error, isCalling stays
        // false and the list stays editable.
        mCallManagerDialog = PromptManager.showIndeterminateProgressDialog(this, R.string.is_mult_talk_manager, null);
        Map<String,Object> params = new HashMap<>();
        // link_id is sent only when the call started from a chat group. The "home" path may or may
        // not provide one.
        if (mLinkId!=null){
            params.put("link_id",mLinkId);//关联标签
        }
        params.put("user_ids",paramsArray[0]);
        params.put("phones",paramsArray[1]);
        NetworkLayerApi.newMultTalk(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(mCallManagerDialog!=null){
                    mCallManagerDialog.dismiss();
                    mCallManagerDialog = null;
                }
                setRightText.setVisibility(View.VISIBLE);
                if (response!=null){
                    // The "data" value from the response becomes the session id sent as session_id
                    // by every sync and member request. Those requests fall back to "-1" when
                    // nothing has been stored.
                    PreferencesUtils.putPreferenceValue("session",response.getString("data"));
                    //变换 呼叫状态 为 开始会议,打开计时器
                    startMultCall();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(mCallManagerDialog!=null){
                    mCallManagerDialog.dismiss();
                    mCallManagerDialog = null;
                }
                ToastUtils.showNetErrorToast();
            }
        });
    }

    /**
     * This runs on the Timer's thread every PERIOD_TIME. It only issues the request, and the
     * handling happens in the listener.
     */
    private void syncState() {
        Map<String,Object> params = new HashMap<>();
        params.put("session_id",PreferencesUtils.getPreferenceValue("session","-1"));
        NetworkLayerApi.syncMultiTalkState(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response!=null){
                    //检查管理员状态
                    checkManagerState(response.getIntValue("talk_state"));
                    //解析出整体是否静音，并在右上角显示
                    mute_type = response.getIntValue("talk_is_mute");
                    //解析人员通话状态，并改变当前UI
                    JSONArray lStates = response.getJSONArray("data");
                    List<MultiUserTalkState> lTalkStates = new ArrayList<>();
                    for (int i=0;i<lStates.size();i++){
                        lTalkStates.add(MultiUserTalkState.parse(lStates.getJSONObject(i)));
                    }
                    checkUserState(lTalkStates);
                }
            }
        });
    }

    /**
     * 多人电话添加人员
     * @param idString
     * @param phoneString
     */
    private void appendUserToMultiTalk(final String idString, final String phoneString) {
        // No local state changes on success. The new member's real state arrives with the next
        // sync.
        Map<String,Object> params = new HashMap<>();
        params.put("user_id",idString);
        params.put("phone",phoneString);
        params.put("session_id",PreferencesUtils.getPreferenceValue("session","-1"));
        NetworkLayerApi.appendUserToMultiTalk(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            }
        });
    }

    /**
     * Sends the member's current phone under "phones". The result is only seen through the next
     * sync.
     */
    private void recallTalk(String user_id,String phone) {
        Map<String,Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("phones", phone);
        params.put("session_id",PreferencesUtils.getPreferenceValue("session","-1"));
        NetworkLayerApi.recallMultiTalk(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        });
    }

    /**
     * The adapter is not touched here. The member's mute icon changes only when syncState next
     * reports is_mute.
     */
    private void setMuteMember(String user_id,String mute_type) {
        Map<String,Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("mute_type", mute_type);
        params.put("session_id",PreferencesUtils.getPreferenceValue("session","-1"));
        NetworkLayerApi.setMuteMember(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            }
        });
    }
    private void setMuteAll() {
        final MaterialDialog dialog = PromptManager.showIndeterminateProgressDialog(this, "");
        Map<String,Object> params = new HashMap<>();
        // Asks for the opposite of the last polled meeting mute. For example, with mute_type 1 it
        // sends 0. The label is then redrawn from mute_type, which stays unchanged until the next
        // sync updates it.
        params.put("talk_mute_type", mute_type==0?1:0);
        params.put("session_id",PreferencesUtils.getPreferenceValue("session","-1"));
        NetworkLayerApi.setMuteAll(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                setRightText.setText( mute_type==0?"取消静音":"会场静音");
                dialog.dismiss();
            }
        },new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
                dialog.dismiss();
            }
        });
    }

    private void removeUserFromTalk(final String user_id,String phone) {
        Map<String,Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("phones", phone);
        params.put("session_id",PreferencesUtils.getPreferenceValue("session","-1"));
        // Removal from the adapter waits for the server reply. If the request fails, the member
        // stays in the list.
        NetworkLayerApi.removeUserFromMulitTalk(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                mMultCallAdapter.removeUser(user_id+"");
            }
        });
    }

    private void stopTalk() {
        Map<String,Object> params = new HashMap<>();
        params.put("session_id",PreferencesUtils.getPreferenceValue("session","-1"));
        // Nothing happens until the server answers. Only then are the calling flag and the screen
        // closed.
        NetworkLayerApi.stopMulitTalk(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                IworkerApplication.isCalling = false;
                updateToStop();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling if the screen is destroyed without going through updateToStop. The
        // progress dialog is dismissed here as well.
        if(lTimer!=null){
            lTimer.cancel();
            lTimer = null;
        }
        if(mCallManagerDialog!=null){
            mCallManagerDialog.dismiss();
            mCallManagerDialog = null;
        }
    }
}
