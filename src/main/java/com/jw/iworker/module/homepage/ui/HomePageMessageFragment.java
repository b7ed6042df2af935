package com.jw.iworker.module.homepage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;

import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.db.model.New.MyInformation;
import com.jw.iworker.db.model.New.MyMessageInfo;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.base.BaseFragment;
import com.jw.iworker.module.businessFlow.TaskFlowBusinessFlowListActivity;
import com.jw.iworker.module.chat.ui.ConversationListActivity;
import com.jw.iworker.module.dynamicState.ui.StatusActivity;
import com.jw.iworker.module.filter.FilterActivity;
import com.jw.iworker.module.flow.ui.FlowActivity;
import com.jw.iworker.module.globeNetwork.SocketRedChangeListener;
import com.jw.iworker.module.h5.ui.WebViewActivity;
import com.jw.iworker.module.homepage.HomeMessageType;
import com.jw.iworker.module.homepage.listener.OnMessageItemAction;
import com.jw.iworker.module.homepage.ui.adapter.MessageListItemAdapter;
import com.jw.iworker.module.invite.ui.InviteActivity;
import com.jw.iworker.module.notification.MyNotificationActivity;
import com.jw.iworker.module.platform.ui.PlatformActivity;
import com.jw.iworker.module.task.ui.TaskListActivity;
import com.jw.iworker.module.workplan.ui.WorkPlanListActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.IntentUtils;
import com.jw.iworker.util.PopupWindowUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.widget.logWidget.LogTextView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home message list. It listens for unread-count pushes only between onResume and onPause, and
 * reloads from the local database on each one.
 */
public class HomePageMessageFragment extends BaseFragment implements SocketRedChangeListener {
    private MessageListItemAdapter<MyMessageInfo> messageListItemAdapter;
    private List<MyMessageInfo> mHomeMessageModels;
    private ListView mHomeMessageList;
    private LogTextView mTitleView;
    private HomeMessageLayout mLinearLayout;
    private ScrollView homeScrollView;
    private View homeSearch;
    private ImageView leftIv;
    private ImageView rightIv;
    public static HomePageMessageFragment newInstance(){
        return new HomePageMessageFragment();
    }

    @Override
    protected int getFragmentTag() {
        return  R.integer.HomePageMessageFragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.home_message_fragment;
    }

    @Override
    protected void initView() {
        mTitleView = (LogTextView) findViewById(R.id.title_tv);
        mHomeMessageList = ((ListView)findViewById(R.id.home_message_list));
        mLinearLayout = (HomeMessageLayout) findViewById(R.id.linear_layout);
        rightIv = (ImageView) mView.findViewById(R.id.right_iv);
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.new_select);
        homeSearch = findViewById(R.id.home_search_layout);
        homeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterActivity.goToFilterActivity(getActivity(), "home");
            }
        });
    }

    @Override
    public void initEvent() {
        mTitleView.setText(getActivity().getResources().getString(R.string.iworker_tab_home));
        rightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppAnalyticsUtil.eventAnalytics(getActivity(), getActivity().getClass().getSimpleName() + "-" + getActivity().getResources().getString(R.string.event_create_item));
                PopupWindowUtils.showHomePageGridView(0, (BaseActivity) getActivity(), mView);
            }
        });
        messageListItemAdapter = new MessageListItemAdapter<>(getActivity());
        homeScrollView = (ScrollView) findViewById(R.id.home_scroll_view);
        messageListItemAdapter.setOnMessageItemAction(new OnMessageItemAction<MyMessageInfo>() {
            // Deleting is not handled, so a delete action leaves the item in place.
            @Override
            public void delete(MyMessageInfo homeMessageModel) {
            }

            @Override
            public void top(MyMessageInfo homeMessageModel) {
                setHomeMessageModelIsTop(homeMessageModel, true);
            }

            @Override
            public void cancleTop(MyMessageInfo homeMessageModel) {
                setHomeMessageModelIsTop(homeMessageModel, false);
            }
        });

        mHomeMessageList.setAdapter(messageListItemAdapter);
        mHomeMessageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyMessageInfo myInformation = messageListItemAdapter.getItem(position);
                if(myInformation == null) return;
                String type = myInformation.getType();
                AppAnalyticsUtil.eventAnalytics(getActivity(), getActivity().getClass().getSimpleName() + "-" + type);
                if(type != null) {
                    // Only these two types carry a target address in ext_url. Every other type
                    // opens a fixed screen and gets an empty URL.
                    if("pending".equals(type) || "group_notice".equals(type)){
                        navigationToModule(type, myInformation.getExt_url());
                    }else {
                        navigationToModule(type, "");
                    }
                }
            }
        });

        // 解决ScrollView 和 ListView共同使用的时候滑动问题
        homeScrollView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        homeScrollView.setFocusable(true);
        homeScrollView.setFocusableInTouchMode(true);
        //这段代码主要是强制获前焦点
        homeScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                // Returning false leaves the touch unconsumed, so the scroll view still scrolls
                // after taking focus.
                return false;
            }
        });
    }

    /**
     * The item is one of the detached copies given to the adapter by loadDatas. It is changed
     * outside Realm and then written back with copyToRealmOrUpdate. Pinning stores the current
     * time in is_top_data and unpinning resets it to 0. The list is then reloaded so the new order
     * shows.
     */
    private void setHomeMessageModelIsTop(MyMessageInfo homeMessageModel,boolean is_top){
        Realm remote = DbHandler.getRealm();
        remote.beginTransaction();
        homeMessageModel.setIs_top(is_top);
        homeMessageModel.setIs_top_data(is_top == true ? System.currentTimeMillis() : 0);
        remote.copyToRealmOrUpdate(homeMessageModel);
        remote.commitTransaction();
        loadDatas();
    }

    /**
     * The listener is registered before the server reload starts. Local data is shown at once and
     * refreshed when the server answer triggers onRedRefresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        IworkerApplication.getInstance().mServiceManager.registerHomeRedListener(this);
        IworkerApplication.getInstance().mServiceManager.loadHomeFromServer();
        loadDatas();
        mLinearLayout.loadSummaryFormServer();
        mLinearLayout.loadApplicationFormServer();
    }

    @Override
    public void onPause() {
        super.onPause();
        IworkerApplication.getInstance().mServiceManager.unRegisterHomeRedListener(this);
    }

    @Override
    public void initData() {
        // Default entries are created only when the MyInformation table is empty, so repeated
        // calls add nothing.
        if(DbHandler.RealmDataCount(MyInformation.class) ==0) IworkerApplication.getInstance().mServiceManager.createDefaultHomeMessageModel();
    }

    public void forceRefresh() {
        if(DbHandler.RealmDataCount(MyInformation.class) ==0) IworkerApplication.getInstance().mServiceManager.createDefaultHomeMessageModel();
        loadDatas();
    }

    /**
     * The reload runs on the UI thread because it replaces the adapter's list. It is skipped when
     * the fragment has no activity. On any exception the adapter keeps its previous list.
     */
    private void loadDatas() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        mHomeMessageModels = DbHandler.findAllOrderBy(MyMessageInfo.class,"date","is_top","is_top_data");
                        // copyFromRealm gives plain objects, so the filter below can add an
                        // unmanaged entry and drop items without touching the database.
                        List<MyMessageInfo> mShowMessage = setPartsVisibleOrGone(DbHandler.getRealm().copyFromRealm(mHomeMessageModels));
                        messageListItemAdapter.setList(mShowMessage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 更新未读消息
     */
    private void updateUnreadMessageFlag(List<MyMessageInfo> pHomeMessageModels){
        // The badge total sums getNumber over every entry except "platform". For example, private
        // 3, platform 5 and task 2 give 5. A null list leaves the badge unchanged. The host
        // activity must be a HomePageActivity.
        if(pHomeMessageModels != null){
            int num =0;
            for (int i = 0; i < pHomeMessageModels.size(); i++) {
                if(!"platform".equals(pHomeMessageModels.get(i).getType())){
                    num += pHomeMessageModels.get(i).getNumber();
                }
            }
            final  int count = num;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((HomePageActivity) getActivity()).refreshUnReadMessageFlag(count,IworkerApplication.getOtherCompanyHasUnread());
                }
            });
        }

    }

    /**
     * 过滤出可见且类型已知的消息，按需追加移动报表入口，并隐藏业务流消息
     *
     * @param pHomeMessageModels
     */
    private List<MyMessageInfo> setPartsVisibleOrGone(List<MyMessageInfo> pHomeMessageModels) {
        // A null input gives a null result, which is passed straight to the adapter.
        if (pHomeMessageModels == null) {
            return null;
        }
        MyMessageInfo mAutoAproveMessage = null;
        List<MyMessageInfo> mRejectMessage = new ArrayList<>();
        for (MyMessageInfo mAllMessage : pHomeMessageModels ) {
            // Items kept must not be hidden and must have a type listed in
            // HomeMessageType.MessageAllType.
            if (!mAllMessage.is_gone() && HomeMessageType.MessageAllType.contains(mAllMessage.getType())) {
                mRejectMessage.add(mAllMessage);
            }

            // If several visible businessflow items exist, only the last one is remembered and
            // removed below.
            if (!mAllMessage.is_gone() && mAllMessage.getType().equals("businessflow")) {
                mAutoAproveMessage = mAllMessage;
            }
        }

        MyBaseAll myBaseAll = null;
        List<MyBaseAll> myBaseAlls = DbHandler.findAll(MyBaseAll.class);
        if (CollectionUtils.isNotEmpty(myBaseAlls) && myBaseAlls.get(0) != null) {
            myBaseAll = myBaseAlls.get(0);
        }

        // The report entry is added after sorting, so it is always last. It has only a type and no
        // unread number.
        if (myBaseAll != null && myBaseAll.is_bifront()) {
            MyMessageInfo mMyHomePage = new MyMessageInfo();
            mMyHomePage.setType("mobile_report");
            mRejectMessage.add(mMyHomePage);
        }
        // The count is taken before the businessflow item is removed, so its unread number still
        // reaches the badge even though the item is not listed.
        updateUnreadMessageFlag(mRejectMessage);

        if (mAutoAproveMessage != null) {
            mRejectMessage.remove(mAutoAproveMessage);
        }
        return mRejectMessage;
    }

    /**
     * Maps a message type to its screen. A null or unrecognised type returns without starting
     * anything. mUrl is used only for pending and group_notice. mobile_report uses bi_url from the
     * first MyBaseAll row, or an empty URL if there is none.
     */
    private void navigationToModule(String messageType, String mUrl){
        if(messageType == null)return;
        MyBaseAll myBaseAll = null;
        Intent intent;
        List<MyBaseAll> myBaseAlls = DbHandler.findAll(MyBaseAll.class);
        if (CollectionUtils.isNotEmpty(myBaseAlls) && myBaseAlls.get(0) != null) {
            myBaseAll = myBaseAlls.get(0);
        }
        intent = new Intent();
        if("private".equals(messageType)) {
            intent.setClass(getActivity(), ConversationListActivity.class);
        }
        else if("notifications".equals(messageType)) {
            intent.setClass(getActivity(), MyNotificationActivity.class);
        }
        else if("flow".equals(messageType)) {
            intent.setClass(getActivity(), FlowActivity.class);
            intent.putExtra("post_type_key", FlowActivity.Type.ALL);

        }else if("invite".equals(messageType)){
            intent.setClass(getActivity(), InviteActivity.class);

        }else if("task".equals(messageType)){
            intent.setClass(getActivity(), TaskListActivity.class);
            intent.putExtra("type_key", TaskListActivity.TaskType.TASK_ALL_TASK_FLAG);

        }else if("post".equals(messageType)){
            intent.setClass(getActivity(), StatusActivity.class);
        }
        else if("workplan".equals(messageType)) {
            intent.setClass(getActivity(), WorkPlanListActivity.class);
            intent.putExtra("work_plan_type_key", WorkPlanListActivity.WorkPlanType.WORK_PLAN_TIMELINE);
        }
        else if("platform".equals(messageType)) {
            intent.setClass(getActivity(), PlatformActivity.class);
        }
        else if("taskflow".equals(messageType)) {
            intent.setClass(getActivity(), TaskFlowBusinessFlowListActivity.class);
        }
        else if("mobile_report".equals(messageType)) {
            String url = "";
            if (myBaseAll != null) {
                url = myBaseAll.getBi_url();
            }
            intent = IntentUtils.setWebViewIntent(getActivity(), WebViewActivity.class, url, getResources().getString(R.string.is_mobile_report), true);
        }else if("pending".equals(messageType)) {
            intent = IntentUtils.setWebViewIntent(getActivity(), WebViewActivity.class, mUrl, getResources().getString(R.string.app_name_attendance_manage), true);
        } else if("group_notice".equals(messageType)
                ) {
            intent = IntentUtils.setWebViewIntent(getActivity(), WebViewActivity.class, mUrl, getResources().getString(R.string.app_name_announcement), true);
        }
        else
        return;
        // Any failure to start the screen is printed and otherwise ignored.
        try {
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Nothing is saved, and super is not called.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK (-1) is handled, and only for request 209. The extra holds the selected
        // user ids used to create a chat.
        if(resultCode == -1){
            if(requestCode==209){
                List<Long> selectList = (List<Long>) data.getSerializableExtra("extra.param.obj.key");
                createChatMessage(selectList);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRedRefresh() {
        loadDatas();
    }

    private void createChatMessage(List<Long> ids){
        Map<String, Object> params = new HashMap<>();
        // The company id falls back to 0 when no preference is stored.
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", (long) 0));
        params.put("user_ids", StringUtils.getUserIds(ids));

        NetworkLayerApi.createChatMessage(getActivity(),params);
    }
}
