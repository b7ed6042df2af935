/*
 * Runs the screen for a multi-party call: a four-column grid of members, loaded from the call info
 * held by the application object, plus buttons to mute everyone, hang up and act on single
 * members. While a call is on (the shared IworkerApplication.isCalling flag), a Timer polls the
 * server every three seconds for the session's talk state and for each member's call and mute
 * state. That response drives the progress dialog, the member grid and the point at which the page
 * closes. Removing or adding a member goes to the server only during a call and otherwise edits
 * the local list; recall and mute always go to the server; editing a phone is local only. On pause
 * the list and mute flag are stored back on the application object, and polling stops; on resume
 * it restarts while a call is on.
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

/**
 * <p>
 * 会场主页
 */
public class MultHomeCallActivity extends BaseActivity {

    /**
     * Zero delay means the first state poll is sent as soon as the timer is scheduled, not after
     * one period.
     */
    private static final long DELAY_TIME = 0;

    /**
     * Values 0 to 4 are the talk_state codes in the sync response that checkManagerState switches
     * on.
     */
    public final static int EDITING = 0;

    public final static int RINGING = 1;

    public final static int DILA_CALL = 2;

    public final static int REDIL_ACALL = 3;

    public final static int NO_RESPONCE = 4;

    /**
     * Progress dialog shown while the sync reports RINGING; other states and the hang-up button
     * dismiss it.
     */
    private MaterialDialog mCallManagerDialog = null;

    /**
     * Session-wide mute flag: 0 means not muted, so the title label offers to mute and setMuteAll
     * asks for 1. Each sync response overwrites it.
     */
    private int mute_type = 1;

    /**获取人员信息列表**/
    private List<UserSimpleInfo> lUserSimpleInfos;

    private LinearLayoutManager mLinearLayoutManager;

    /**刷新列表**/
    private RecyclerView mRecyclerView;

    private MultPrepareAdapter mMultCallAdapter;

    private ImageButton mStartOrStopBtn;

    private MultPrepareAdapter.OnMultActionInvoke multActionInvoke;

    /**
     * Poll interval in milliseconds for syncState.
     */
    private static final long PERIOD_TIME = 3000;

    private Timer lTimer;

    /**
     * Built here for the first schedule. stopTimer cancels and nulls it, and startTimer then
     * builds a fresh one, because a cancelled TimerTask cannot be scheduled again.
     */
    private TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            // Runs on the Timer's own thread, not the UI thread; it only starts the network
            // request.
            syncState();
        }
    };

    private TextView setRightText;

    @Override
    protected int getActivityTag() {
        return R.integer.MultPrepareCallActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mult_prepare_call_layout;
    }

    @Override
    protected void initView() {
        // Reads state left by onPause or by whoever opened the page, so a reopened page shows the
        // members and mute flag as they were when it was paused.
        PrepareCallInfo mPrepareCallInfo = IworkerApplication.getInstance().getmPrepareCallInfo();
        mute_type = mPrepareCallInfo.getMute_type();
        lUserSimpleInfos = mPrepareCallInfo.getlUserSimpleInfos();
        setText(getString(R.string.is_mult_call));
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The label names the action a tap performs: with mute_type 0 it offers to mute the
        // session, otherwise to unmute it.
        setRightText = setRightText(mute_type==0?"会场静音":"取消静音", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMuteAll();
            }
        });
        mStartOrStopBtn = (ImageButton) findViewById(R.id.start_mult_call);
        mStartOrStopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes any ringing dialog first so it does not stay over the page while the
                // hang-up request is pending.
                if(mCallManagerDialog!=null){
                    mCallManagerDialog.dismiss();
                    mCallManagerDialog=null;
                }
                // The flag is cleared before the request, so a sync response that arrives
                // meanwhile sees no call and finishes the page. When no call is on, a tap only
                // dismisses the dialog.
                if(IworkerApplication.isCalling){
                    IworkerApplication.isCalling = false;
                    stopTalk();
                }
            }
        });
    }


    @Override
    protected void initEvent() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // GridLayoutManager extends LinearLayoutManager, so the field accepts it; four members per
        // row.
        mLinearLayoutManager = new GridLayoutManager(activity,4);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mMultCallAdapter = new MultPrepareAdapter(activity);
        mRecyclerView.setAdapter(mMultCallAdapter);
        //初始化数据
        mMultCallAdapter.refreshUsers(lUserSimpleInfos);
        // Polling starts even when no call is on; in that case the first response finds isCalling
        // false and closes the page.
        startTimer();
        mStartOrStopBtn.setBackgroundResource(R.drawable.mult_end_btn);
        mStartOrStopBtn.setImageResource(R.mipmap.mult_call_end);
        multActionInvoke = new MultPrepareAdapter.OnMultActionInvoke() {
            @Override
            public View firstUser(UserSimpleInfo pUserSimpleInfo, int position) {
                // Ignores its arguments and returns the first view with id item_user found in this
                // activity's layout, or null if there is none.
                return findViewById(R.id.item_user);
            }

            @Override
            public void remove(UserSimpleInfo pUserSimpleInfo, int position) {
                // Outside a call the member is only dropped from the local list. During a call the
                // local list changes only after the server answers the removal.
                if(!IworkerApplication.isCalling) {
                    mMultCallAdapter.removeUser(""+pUserSimpleInfo.getId());
                } else {
                    removeUserFromTalk(""+pUserSimpleInfo.getId(),pUserSimpleInfo.getPhone());
                }
            }

            @Override
            public void recall(UserSimpleInfo pUserSimpleInfo, int position) {
                recallTalk(""+pUserSimpleInfo.getId(),pUserSimpleInfo.getPhone());
            }

            @Override
            public void edit(UserSimpleInfo pUserSimpleInfo, int position) {
                PromptManager.showEditTextDialog(MultHomeCallActivity.this, R.string.is_plz_input_phone, 0, R.string.is_mult_call_input_phone, new OnSimpleDialogClickInvoke() {
                    @Override
                    public void onInputOkInvoke(CharSequence input) {
                        // Only a number that passes StringUtils.isMobile is stored, and only
                        // locally on the item at that position; nothing is sent to the server.
                        // Invalid input keeps the old phone and shows a toast.
                        if (StringUtils.isMobile(input.toString())){
                            mMultCallAdapter.getDataAtPosition(position).setPhone(input.toString());
                            mMultCallAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort("请输入正确的电话号码");
                        }
                    }
                });
            }

            @Override
            public void muteMember(UserSimpleInfo pUserSimpleInfo, int position) {
                // Requests the opposite of the member's current flag: is_mute 0 sends "1", and any
                // other value sends "0". The local flag is left alone until the next sync response
                // sets it.
                int mute_self_type =  pUserSimpleInfo.getIs_mute()==0?1:0;
                setMuteMember(pUserSimpleInfo.getId()+"",mute_self_type+"");
            }
        };
        mMultCallAdapter.setOnMultActionInvoke(multActionInvoke);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // Request code 17 carries a picked member's name, id, phone and avatar url in the
            // extras.
            case 17:
                if(data!=null) {
                    String mAtNames = data.getStringExtra("extra.param.user.name.key");
                    String mAtIds = data.getStringExtra("extra.param.user.id.key");
                    String phones = data.getStringExtra("extra.param.id.key");
                    String url = data.getStringExtra("url");
                    final UserSimpleInfo lUserSimpleInfo = new UserSimpleInfo();
                    // The id extra must be a decimal number; a missing or non-numeric value makes
                    // parseLong throw NumberFormatException.
                    lUserSimpleInfo.setId(Long.parseLong(mAtIds));
                    lUserSimpleInfo.setPhone(phones);
                    lUserSimpleInfo.setName(mAtNames);
                    lUserSimpleInfo.setUrl(url);
                    // Outside a call the picked member is only added to the local list,
                    // deduplicated by id, and no request is sent.
                    if(!IworkerApplication.isCalling) {//作为备选人员出现
                        if (!isContains(lUserSimpleInfo)) {
                            mMultCallAdapter.refreshAddUsers(lUserSimpleInfo);
                        }
                    }else{
                        // Gives the member state -1, the same value setPositionUserState gives for
                        // call_state 0, until a sync reports the member's real state.
                        lUserSimpleInfo.setState(-1);/**新加入的成员呼叫状态以实际接收的数据为准**/
                        // A phone that is not a valid mobile number makes the page ask for one.
                        // The member is added and sent to the server only after valid input;
                        // invalid input adds nobody.
                        if (!StringUtils.isMobile(phones)) {
                            PromptManager.showEditTextDialog(MultHomeCallActivity.this, R.string.is_plz_input_phone, 0, R.string.is_mult_call_input_phone, new OnSimpleDialogClickInvoke() {
                                @Override
                                public void onInputOkInvoke(CharSequence input) {
                                    if (StringUtils.isMobile(input.toString())) {
                                        lUserSimpleInfo.setPhone(input.toString());
                                        // Duplicates are checked after the dialog closes, so a
                                        // member with the same id added while it was open is not
                                        // added again.
                                        if (!isContains(lUserSimpleInfo)) {
                                            mMultCallAdapter.refreshAddUsers(lUserSimpleInfo);
                                            //绑定用户phone
                                            appendUserToMultiTalk(mAtIds,input.toString());
                                        }

                                    } else {
                                        ToastUtils.showShort("请输入正确的电话号码");
                                    }

                                }
                            });
                        } else {
                            if (!isContains(lUserSimpleInfo)) {
                                mMultCallAdapter.refreshAddUsers(lUserSimpleInfo);
                                appendUserToMultiTalk(mAtIds,phones);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Linear scan of the adapter's list by id; returns true on the first match and false for an
     * empty list.
     */
    private boolean isContains(UserSimpleInfo lUserSimpleInfo) {
        List<UserSimpleInfo> datas = mMultCallAdapter.getData();
        boolean flag = false;
        for(UserSimpleInfo info:datas){
            if(info.getId() == lUserSimpleInfo.getId()) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Puts the page back into its not-calling look: every member gets state 0, polling stops and
     * the button shows the start-call image.
     */
    public void reSetMultCall() {
        // Clears the flag, so the same sync response that lands here then closes the page.
        IworkerApplication.isCalling = false;
        for(int k = 0;k<mMultCallAdapter.getData().size();k++){
            mMultCallAdapter.getDataAtPosition(k).setState(0);
        }
        stopTimer();
        mMultCallAdapter.notifyDataSetChanged();
        mStartOrStopBtn.setBackgroundResource(R.drawable.mult_start_btn);
        mStartOrStopBtn.setImageResource(R.mipmap.mult_call_start);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(IworkerApplication.isCalling){/**通话中重新开始同步状态**/
            startTimer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the current members, including local edits and synced states, with the last known
        // mute flag so initView can restore them.
        IworkerApplication.getInstance().setmPrepareCallInfo(new PrepareCallInfo(mMultCallAdapter.getData(), mute_type));
        // Polling stops only during a call; onResume restarts it under the same condition.
        if(IworkerApplication.isCalling) {
            stopTimer();
        }
    }

    /**
     * Same teardown as stopTimer, followed by finish. It runs when the server reports EDITING or
     * after the hang-up request succeeds.
     */
    public void updateToStop() {
        if (lTimer != null) {
            lTimer.cancel();
            lTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        finish();
    }

    private void stopTimer(){
        if (lTimer != null) {
            lTimer.cancel();
            lTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    private void startTimer(){
        // A non-null lTimer means polling already runs, so repeated calls, such as initEvent
        // followed by onResume, schedule it only once. Each start needs a new Timer because a
        // cancelled Timer accepts no more tasks.
        if (lTimer == null) {
            lTimer = new Timer();

            if (mTimerTask == null) {
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        syncState();
                    }
                };
            }
            if(lTimer != null && mTimerTask != null )
                lTimer.schedule(mTimerTask, DELAY_TIME, PERIOD_TIME);
        }
    }
    /**管理者状态对应ui
     * **/
    private void checkManagerState(int talk_state) {
        // Example: talk_state 3 dismisses the dialog and runs reSetMultCall, which clears
        // isCalling, so syncState then finishes the page. Talk_state 4, or any unknown value,
        // changes nothing.
        switch (talk_state){
            case EDITING:
                if(mCallManagerDialog!= null&&mCallManagerDialog.isShowing()){
                    mCallManagerDialog.dismiss();
                }
                IworkerApplication.isCalling = false;
                // Stops polling and closes the page. syncState still applies the member states
                // from this same response to the grid afterwards.
                updateToStop();
                break;
            case RINGING:
                // The progress dialog is built whenever none is showing, so a later RINGING shows
                // it again after DILA_CALL dismissed it.
                if(mCallManagerDialog==null || !mCallManagerDialog.isShowing()) {
                    mCallManagerDialog = PromptManager.showIndeterminateProgressDialog(this, R.string.is_mult_talk_manager, null);
                }
                break;
            case DILA_CALL:
                if (mCallManagerDialog!= null&&mCallManagerDialog.isShowing()) {
                    mCallManagerDialog.dismiss();
                }
            break;
            case REDIL_ACALL:

                if (mCallManagerDialog!= null&&mCallManagerDialog.isShowing()) {
                    mCallManagerDialog.dismiss();
                }
                reSetMultCall();
                break;
            case NO_RESPONCE:
                break;
        }
    }

    /**遍历更新成员状态**/
    private void checkUserState(List<MultiUserTalkState> pMultTalkStates) {
        // Each server entry updates the member with the same id. Entries whose id is not in the
        // local list are skipped, and local members missing from the response keep their state.
        for(int j  = 0;j<pMultTalkStates.size();j++){
            MultiUserTalkState MultiUserTalkState = pMultTalkStates.get(j);
            UserSimpleInfo positionUserSimpleInfo = setPositionUserState(MultiUserTalkState.getUser_id(),MultiUserTalkState.getCall_state());
            if(positionUserSimpleInfo!= null) {
                positionUserSimpleInfo.setIs_mute(MultiUserTalkState.getIs_mute());
            }
        }
        // One full refresh after all entries are applied, rather than one per item.
        mMultCallAdapter.notifyDataSetChanged();
    }
    /**查找元素并切换状态，呼叫状态0对应-1
     * **/
    private UserSimpleInfo setPositionUserState(long idMult, int call_state) {
        // -1 marks "not found"; if ids repeat, the first matching member wins.
        int position = -1;
        for(int k = 0;k<mMultCallAdapter.getData().size();k++){
            if(mMultCallAdapter.getDataAtPosition(k).getId() == idMult) {
                position = k;
                break;
            }
        }
        UserSimpleInfo target = null;
        if(position!=-1) {
            target = mMultCallAdapter.getDataAtPosition(position);
            // call_state 0 becomes state -1, codes 1 to 4 are kept as they are, and any other code
            // leaves the previous state unchanged. Example: call_state 0 for id 42 sets that
            // member's state to -1.
            switch (call_state) {
                case 0:
                    target.setState(-1);
                    break;
                case 1:
                    target.setState(1);
                    break;
                case 2:
                    target.setState(2);
                    break;
                case 3:
                    target.setState(3);
                    break;
                case 4:
                    target.setState(4);
                    break;
            }
        }
        return target;
    }

    private void syncState() {
        Map<String,Object> params = new HashMap<>();
        // Every request on this page identifies the call by the stored session value, or "-1" when
        // none was stored.
        params.put("session_id", PreferencesUtils.getPreferenceValue("session","-1"));
        NetworkLayerApi.syncMultiTalkState(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(response != null) {
                    // The talk state is handled before the members are updated, so the member
                    // states from this response are written even when the call ends.
                    checkManagerState(response.getIntValue("talk_state"));
                    // Keeps mute_type in step with the server; the mute-all button reads this
                    // value to choose the direction of its next request.
                    mute_type = response.getIntValue("talk_is_mute");/**设置全体静音结果**/
                    JSONArray talk_users_state = response.getJSONArray("data");
                    List<MultiUserTalkState> pMults = new ArrayList<MultiUserTalkState>();
                    for(int k = 0; k<talk_users_state.size();k++){
                        // Each element becomes a MultiUserTalkState holding the user id, call
                        // state and mute flag that checkUserState applies.
                        MultiUserTalkState pMultiUserTalkState  = MultiUserTalkState.parse(talk_users_state.getJSONObject(k));
                        pMults.add(pMultiUserTalkState);
                    }
                    checkUserState(pMults);
                }
                // Runs even when the response is null. Once isCalling is false, whether cleared by
                // reSetMultCall, the EDITING case or the hang-up button, the next response closes
                // the page.
                if(!IworkerApplication.isCalling){
                    finish();
                }
            }
        });
    }

    /**动态加人，添加到对应通话组**/
    private void appendUserToMultiTalk(String idString, String phoneString) {
        Map<String,Object> params = new HashMap<>();
        params.put("user_id", idString);
        params.put("phone", phoneString);
        params.put("session_id", PreferencesUtils.getPreferenceValue("session","-1"));
        // The response is not used; the member's state on screen changes only through later sync
        // polls.
        NetworkLayerApi.appendUserToMultiTalk(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        });
    }

    /**重新呼叫**/
    private void recallTalk(String user_id, String phone) {
        Map<String,Object> params = new HashMap<>();
        params.put("user_id", user_id);
        // This request and the removal send the number under "phones", while appendUserToMultiTalk
        // sends it under "phone".
        params.put("phones", phone);
        params.put("session_id", PreferencesUtils.getPreferenceValue("session","-1"));
        NetworkLayerApi.recallMultiTalk(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        });
    }
    /**设置成员静音**/
    private void setMuteMember(String user_id, String mute_type) {

        Map<String,Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("mute_type", mute_type);
        params.put("session_id",  PreferencesUtils.getPreferenceValue("session","-1"));
        // The result is not used; the member's mute icon changes only when the next sync reports
        // it.
        NetworkLayerApi.setMuteMember(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        });
    }
    /**设置全体静音**/
    private void setMuteAll() {
        // Blocks the page with a progress dialog until the request returns, whether it succeeds or
        // fails.
        final MaterialDialog dialog = PromptManager.showIndeterminateProgressDialog(this,"");
        // Example: mute_type 0 sends 1 to mute everyone; mute_type 1 sends 0 to unmute.
        Map<String,Object> params = new HashMap<>();
        //0 取消 1 会场静音
        params.put("talk_mute_type", mute_type==0?1:0);
        params.put("session_id", PreferencesUtils.getPreferenceValue("session","-1"));
        NetworkLayerApi.setMuteAll(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(setRightText!= null){
                    // mute_type is not changed here, so the label is chosen from the value before
                    // the request: after muting from 0 it shows the unmute action. The field
                    // catches up on the next sync.
                    setRightText.setText(mute_type==0?"取消静音":"会场静音");
                }
                dialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showNetErrorToast();
                dialog.dismiss();
            }
        });
    }
    /**从通话中移除成员**/
    private void removeUserFromTalk(final String user_id, String phoneString) {
        Map<String,Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("phones", phoneString);
        params.put("session_id", PreferencesUtils.getPreferenceValue("session","-1"));
        // The local removal happens only in the success listener; none is given for errors, so the
        // member stays in the grid unless the request succeeds.
        NetworkLayerApi.removeUserFromMulitTalk(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                //返回成功删除某个人员
                mMultCallAdapter.removeUser(user_id);
            }
        });
    }
    /**执行挂断流程**/
    private void stopTalk() {
        Map<String,Object> params = new HashMap<>();
        params.put("session_id", PreferencesUtils.getPreferenceValue("session","-1"));
        // The page closes only when the server answers; updateToStop also stops polling at that
        // point.
        NetworkLayerApi.stopMulitTalk(params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                //挂断后关闭当前页面
                updateToStop();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the Timer is cancelled here; cancelling a Timer also discards the tasks it has
        // scheduled.
        if (lTimer != null) {
            lTimer.cancel();
            lTimer = null;
        }
    }
}
