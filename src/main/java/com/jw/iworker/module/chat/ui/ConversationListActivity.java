/*
 * Lists the user's chat conversations, reading them from the local Realm store and refreshing that
 * store from the server ten rows at a time, with pull-to-refresh for the newest rows and a
 * scroll-to-bottom trigger for older ones. Each server page is saved locally, and the list is then
 * rebuilt from the database, so the adapter only shows what loadChatGroupFromLocal reads. Swipe
 * actions delete, pin or unpin rows. Socket chat and badge listeners, registered between onResume
 * and onPause, reload the list when updates arrive. When started with the forward flag, a tap
 * instead opens a confirmation popup that forwards the given post to that conversation or to
 * people picked in the user selector.
 */
package com.jw.iworker.module.chat.ui;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.DividerItemDecoration;
import com.jw.iworker.commons.RecyclerItemClickListener;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.PrivateHelper;
import com.jw.iworker.db.model.New.MyMessage;
import com.jw.iworker.db.model.New.MyMessageGroup;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.help.PopWindowViewHelper;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.chat.listener.OnChatMessageItemAction;
import com.jw.iworker.module.chat.ui.adapter.ConversationListAdapter;
import com.jw.iworker.module.chat.ui.adapter.ForwardPeoplePopWinAdapter;
import com.jw.iworker.module.globeNetwork.SocketChatChangeListener;
import com.jw.iworker.module.globeNetwork.SocketRedChangeListener;
import com.jw.iworker.module.publicModule.ui.SelectDGOUserActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.ListStatusLayoutUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.ListStatusLayout;
import com.jw.iworker.widget.swipe.SwipeLayout;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as its own pull-to-refresh listener and as the socket chat and red-badge listener. It
 * registers itself with the service manager in onResume and unregisters in onPause.
 */
public class ConversationListActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        SocketChatChangeListener,SocketRedChangeListener {

    /**
     * Request code shared by both uses of the user picker; onActivityResult tells them apart by
     * forForward rather than by the code.
     */
    public static final int CREATE_CHAT_REQUEST_CODE = 1;

    /**
     * Intent extra key read in initData; when its boolean is true, row taps and picker results
     * forward a message instead of opening or creating a chat.
     */
    public static final String IS_FOR_FORWARD_MESSAGE = "is_for_forward_messgae";

    /**
     * Extra whose value is passed through unchanged as send_unique_value in the forward request.
     */
    public static final String SEND_UNIQUE_VALUE = "send_unique_value";

    /**
     * Long extra naming the post to forward; if it is absent or 0, submission shows a toast and
     * sends nothing.
     */
    public static final String MESSAGE_POST_ID = "message_post_id";


    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private ConversationListAdapter mConversationListAdapter;
    /**
     * The most recent groups by date from the last local load, sized like the visible list; the
     * date of its last element is the cursor for loading older conversations.
     */
    private List<MyMessageGroup> mDataSouceSortByDate;

    private ListStatusLayout mListStatusLayout;

    /**
     * Set from the intent; switches row taps and picker results from chat navigation to
     * forwarding.
     */
    private boolean forForward;
    private String sendUniqueValue;
    /**
     * Stays 0 unless the intent supplies MESSAGE_POST_ID.
     */
    private long messageId;

    /**
     * Created on the first forward tap and reused afterwards; onePersonLayout and
     * forwardPeopleRecyclerv are looked up once from its content view and then updated in place.
     */
    private PopupWindow popupWindow;
    private LinearLayout onePersonLayout;
    private RecyclerView forwardPeopleRecyclerv;
    private ForwardPeoplePopWinAdapter adapter;

    @Override
    protected int getActivityTag() {
        return R.integer.ConversationListActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.chat_group_layout;
    }

    @Override
    protected void initView() {
        setText(getString(R.string.is_MyprivateMessage));
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setRightImageRes(R.drawable.new_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createChatConversition();
            }
        });

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        // Moves the refresh spinner so it ends 24dp down, converted to pixels for the current
        // screen density.
        mSwipeRefreshLayout.setProgressViewOffset(true, 0,
                (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                                .getDisplayMetrics()));
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);

        setNodataStatusPic();
    }

    /**
     * Builds the empty page, whose link opens the same user picker as the title-bar button, and a
     * reload action that shows the spinner and fetches the newest page again.
     */
    private void setNodataStatusPic() {
        mListStatusLayout = (ListStatusLayout) findViewById(R.id.list_status_layout);
        mListStatusLayout.setStatus(4);
        View emptyView = ListStatusLayoutUtils.getNodataViewForCreateLinkStyle(this, 0,
                getString(R.string.sorry_no_data), new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        createChatConversition();
                    }
                }

        );
        mListStatusLayout.setEmptyPage(emptyView);
        mListStatusLayout.setOnReloadListener(new ListStatusLayout.OnReloadClickListener() {
            @Override
            public void onReloadClick(View v) {
                mListStatusLayout.setStatus(4);
                mSwipeRefreshLayout.setRefreshing(true);
                loadChatGroupFromServer(false);
            }
        });
    }


    //创建聊天
    private void createChatConversition() {
        Intent lIntent = new Intent(ConversationListActivity.this, SelectDGOUserActivity.class);
        // External users get the picker narrowed to the linkman ids stored in preferences, while
        // other users see it unrestricted. The result comes back in onActivityResult under
        // CREATE_CHAT_REQUEST_CODE.
        boolean isExnter= PermissionUtils.isExternal((Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L));

        if(isExnter){
            lIntent.putExtra("user_id_can_view", (String)PreferencesUtils.getPreferenceValue("out_company_linkman_user", ""));
            lIntent.putExtra("user_id_can_view_boolean", true);
            lIntent.putExtra("select_holder_layout", 2);
        }
        this.startActivityForResult(lIntent, CREATE_CHAT_REQUEST_CODE);
    }


    @Override
    protected void initEvent() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLinearLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        mConversationListAdapter = new ConversationListAdapter();
        mRecyclerView.setAdapter(mConversationListAdapter);
        // Loads older conversations once scrolling stops with the last row visible: with 10 rows,
        // last visible position 9 plus 1 equals the count of 10. The isRefreshing check stops a
        // second request while one is in flight, because loadChatGroupFromServer keeps the spinner
        // on until its response arrives.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && mLinearLayoutManager.findLastVisibleItemPosition() + 1 == mConversationListAdapter.getItemCount()) {
                    if (!mSwipeRefreshLayout.isRefreshing()) {
                        loadChatGroupFromServer(true);
                    }
                }
            }
        });
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, MotionEvent event) {
                // Rows are SwipeLayouts. A closed row handles the tap fully, forwarding in forward
                // mode and opening the chat otherwise.
                SwipeLayout viewGroup = (SwipeLayout)view;

                if(viewGroup.getOpenStatus() == SwipeLayout.Status.Close){
                    if(forForward){
                        MyMessageGroup messageGroup =  mConversationListAdapter.getDataAtPosition(position);
                        prepareForSubmitForWard(messageGroup,null,null);

                    }else {
                        navigationToModule(position);
                    }
                }else {
                    // With the row swiped open, the tap counts only when its x lies at or left of
                    // the action layout's left edge minus its width; taps past that bound do
                    // nothing here.
                    float  dx = event.getX();
                    int left = findViewById(R.id.action_layout).getLeft() - findViewById(R.id.action_layout).getWidth();
                    if(dx<=left){
                        if(forForward){
                            MyMessageGroup messageGroup =  mConversationListAdapter.getDataAtPosition(position);
                            prepareForSubmitForWard(messageGroup,null,null);

                        }else {
                            navigationToModule(position);
                        }
                    }

                }


            }
        }));

        mConversationListAdapter.setOnMessageItemAction(new OnChatMessageItemAction() {

            // Deletes on the server first. Only in the success callback are the local row and the
            // number kept for its link_id removed, and the list is then reloaded one row shorter
            // so the other rows stay in the window.
            @Override
            public void delete(final MyMessageGroup chatGroupListModel) {
                final Map<String, Object> params = new HashMap<>();
                params.put("link_id", chatGroupListModel.getLink_id());
                params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
                NetworkLayerApi.removeChatMessage(ConversationListActivity.this, true, params, new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        DbHandler.delete(MyMessageGroup.class, "link_id", (String) params.get("link_id"));
                        PrivateHelper.clearMessageGroupNumber((String) params.get("link_id"));
                        mConversationListAdapter.notifyDataSetChanged();
                        loadChatGroupFromLocal(mConversationListAdapter.getItemCount() - 1);
                    }
                });

            }

            @Override
            public void top(MyMessageGroup chatGroupListModel) {
                // Writes is_top inside a Realm transaction and saves it with copyToRealmOrUpdate.
                // It then reloads the same number of rows, so the order read from the database
                // reflects the new pin state.
                Realm realm = DbHandler.getRealm();
                realm.beginTransaction();
                chatGroupListModel.setIs_top(true);
                realm.copyToRealmOrUpdate(chatGroupListModel);
                realm.commitTransaction();
                loadChatGroupFromLocal(mConversationListAdapter.getItemCount());

            }

            @Override
            public void cancleTop(MyMessageGroup chatGroupListModel) {
                // Same as top but clears is_top; the row count is kept unchanged on reload.
                Realm realm = DbHandler.getRealm();
                realm.beginTransaction();
                chatGroupListModel.setIs_top(false);
                realm.copyToRealmOrUpdate(chatGroupListModel);
                realm.commitTransaction();
                loadChatGroupFromLocal(mConversationListAdapter.getItemCount());
            }
        });
    }


    @Override
    protected void initData() {
        // Each extra is read only when present, so without extras the activity stays in plain list
        // mode with messageId 0.
        Intent intent = getIntent();
        if(intent.hasExtra(IS_FOR_FORWARD_MESSAGE)){
            forForward = intent.getBooleanExtra(IS_FOR_FORWARD_MESSAGE,false);
            setText(getString(R.string.forward_message_to_chat_select));
        }
        if(intent.hasExtra(SEND_UNIQUE_VALUE)){
            sendUniqueValue = intent.getStringExtra(SEND_UNIQUE_VALUE);
        }
        if(intent.hasExtra(MESSAGE_POST_ID)){
            messageId = intent.getLongExtra(MESSAGE_POST_ID,0);
        }



    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners added here are removed in onPause, so chat and badge refreshes reach only a
        // visible list.
        IworkerApplication.getInstance().mServiceManager.registerChatListener(this);
        IworkerApplication.getInstance().mServiceManager.registerHomeRedListener(this);
        // Reloads the local window before asking the server. The first resume shows up to 10 rows,
        // while a later resume keeps however many rows were already loaded, for example 30 after
        // two load-more pages.
        loadChatGroupFromLocal((mConversationListAdapter.getItemCount()==0)?10:mConversationListAdapter.getItemCount());
        loadChatGroupFromServer(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IworkerApplication.getInstance().mServiceManager.unRegisterChatListener(this);
        IworkerApplication.getInstance().mServiceManager.unRegisterHomeRedListener(this);
    }
    @Override
    protected void onDestroy() {
        // Dismissing here keeps the popup window from outliving the activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Flattens the picked users' avatar URLs into a list in the map's key iteration order. A null
     * or empty map yields an empty list rather than null, so the popup then relies on messageGroup
     * to choose the single-person view.
     */
    private void prepareForSubmitForWard(MyMessageGroup messageGroup,List<Long> ids,Map<Long,String> userImgUrls){
        List<String> imgUrls = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(userImgUrls)){
            Set<Long> defaultUserIdSet = userImgUrls.keySet();
            Iterator<Long> imgUrlIterator = defaultUserIdSet.iterator();
            while (imgUrlIterator.hasNext()) {
                long userId = imgUrlIterator.next();
                String imgUrl = userImgUrls.get(userId);
                imgUrls.add(imgUrl);
            }
        }
        initForwardMessagePopWindow(messageGroup,ids,imgUrls);
    }

    private void submintForwardMessageOnline(String linkid,List<Long> ids){
        //点击确定后，网络请求，完成后finish
        if(messageId == 0){
            // With no post id the request is skipped and the popup stays open.
            ToastUtils.showShort("messageId为0");
        }else {
            // to_link_id is sent only for a non-blank link id and user_ids only for a non-empty id
            // list, so a tapped conversation sends the first and a picker result sends the second.
            // The activity finishes on success and on failure alike.
            Map<String, Object> params = new HashMap<>();
            params.put("company_id",PreferencesUtils.getPreferenceValue("iworker.company_id",0L));
            params.put("post_id",messageId);
            if(StringUtils.isNotBlank(linkid)){
                params.put("to_link_id",linkid);
            }
            if(CollectionUtils.isNotEmpty(ids)){
                params.put("user_ids",StringUtils.getUserIds(ids));
            }
            params.put("send_unique_value",sendUniqueValue);
            NetworkLayerApi.forWardMessage(params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // The success toast appears only when the reply carries a non-blank id; finish
                    // runs either way.
                    if(response!=null&&response.containsKey("id")){
                        String forwardMessageId = response.getString("id");
                        if(StringUtils.isNotBlank(forwardMessageId)){
                            ToastUtils.showShort(getString(R.string.forward_message_to_result_success));
                        }
                    }
                    finish();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtils.showShort(error.getMessage());
                    finish();
                }
            });
        }
    }
    //初始化popwindow
    private void initForwardMessagePopWindow(MyMessageGroup messageGroup,List<Long> ids,List<String> imgUrls){
        // The first call inflates the popup and binds both buttons. Later calls reuse it and
        // rebind only the send button, because its listener captures the current messageGroup and
        // ids while cancel needs neither.
        if(popupWindow == null){
            popupWindow = new PopupWindow();
            LinearLayout forwardTipLinearl = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.forward_message_show_confirm_tip,null);
            initPopWindowRecycler(forwardTipLinearl,imgUrls);
            initForwardOnePersonLayout(forwardTipLinearl,messageGroup);


            TextView forwardCancelTextv =(TextView) forwardTipLinearl.findViewById(R.id.forward_message_cancel);
            TextView forwardSendTextv =(TextView) forwardTipLinearl.findViewById(R.id.forward_message_send);
           //第一次初始化设置监听，之后传递动态参数
            setPopupWindowButtonClickListener(forwardCancelTextv,messageGroup,ids);
            setPopupWindowButtonClickListener(forwardSendTextv,messageGroup,ids);
            // A conversation target wins: when messageGroup is set, the avatar grid is hidden even
            // though prepareForSubmitForWard always passes a non-null imgUrls.
            if(messageGroup != null){
                onePersonLayout.setVisibility(View.VISIBLE);
                forwardPeopleRecyclerv.setVisibility(View.GONE);
            }else if(imgUrls != null){
                onePersonLayout.setVisibility(View.GONE);
                forwardPeopleRecyclerv.setVisibility(View.VISIBLE);
            }
            popupWindow.setContentView(forwardTipLinearl);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            // 设置弹出窗体可获取焦点
            popupWindow.setFocusable(true);
            // 设置弹出窗体的宽
            popupWindow.setWidth(ViewUtils.dip2px(300));
            // 设置弹出窗体的高
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

            // Dims the activity behind the popup. Any dismissal restores full opacity.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    PopWindowViewHelper.setLayoutAlpha(ConversationListActivity.this,1f);
                }
            });
            // Dimming to 0.3 is applied here just before showing, and again on each reuse in the
            // else branch.
            PopWindowViewHelper.setLayoutAlpha(this,0.3f);

            // Anchored to the swipe layout only to reach its window; Gravity.CENTER with zero
            // offsets centers the popup on screen.
            popupWindow.showAtLocation(mSwipeRefreshLayout, Gravity.CENTER, 0, 0);
        }else {
            // 复用已创建的popwindow，只更新显示内容和发送参数
            if(messageGroup != null){
                // On reuse the views are updated in place through the cached onePersonLayout and
                // forwardPeopleRecyclerv fields.
                initForwardOnePersonLayout(((LinearLayout) popupWindow.getContentView()),messageGroup);
                forwardPeopleRecyclerv.setVisibility(View.GONE);
            }else if(imgUrls != null){
                initPopWindowRecycler((LinearLayout) popupWindow.getContentView(),imgUrls);
                onePersonLayout.setVisibility(View.GONE);
            }
            TextView forwardSendTextv =(TextView) popupWindow.getContentView().findViewById(R.id.forward_message_send);
            setPopupWindowButtonClickListener(forwardSendTextv,messageGroup,ids);

            PopWindowViewHelper.setLayoutAlpha(this,0.3f);
            popupWindow.showAtLocation(mSwipeRefreshLayout, Gravity.CENTER, 0, 0);
        }

    }
    //根据按钮id，设置popwindow中按钮的监听
    private void setPopupWindowButtonClickListener(View view,final MyMessageGroup messageGroup,final List<Long> ids){
        // Chooses the listener by the view's id, so any other view is left without one.
        switch (view.getId()){
            case R.id.forward_message_cancel:
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PopWindowViewHelper.setLayoutAlpha(ConversationListActivity.this,1f);
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });
                break;
            case R.id.forward_message_send:
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String linkid=null;
                        // A link id is used only when a conversation was tapped, with messageGroup
                        // set and ids null. The single-user picker case has both set, so it
                        // forwards by user id instead: ids [42] sends user_ids built from 42 and
                        // no to_link_id.
                        if(messageGroup != null&&ids==null){
                            linkid = messageGroup.getLink_id();
                        }
                        submintForwardMessageOnline(linkid,ids);
                    }
                });
                break;
        }
    }

    //初始化转发给多人时显示头像的recycleview
    private void initPopWindowRecycler(LinearLayout forwardTipLinearl,List<String> imgUrls){
        // The grid view is found once, from the first content view, and cached; later calls reuse
        // it even if a different layout is passed.
        if(forwardPeopleRecyclerv == null){
            if(forwardTipLinearl == null){ return;}
            forwardPeopleRecyclerv = (RecyclerView)forwardTipLinearl.findViewById(R.id.forward_message_select_people);
        }
        if(imgUrls == null){
            forwardPeopleRecyclerv.setVisibility(View.GONE);
            return;
        }else if(imgUrls != null){
            forwardPeopleRecyclerv.setVisibility(View.VISIBLE);
            int imgUrlsSize = imgUrls.size();
            // Height grows with the avatar count in a four-column grid: 1 to 4 avatars get one
            // 63dp row, 5 to 8 get 126dp, and more than 8 are capped at 200dp. An empty list keeps
            // the previous layout params.
            if(imgUrlsSize>8){
                forwardPeopleRecyclerv.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.dip2px(300),ViewUtils.dip2px(200)));
            }else if(imgUrlsSize > 4){
                forwardPeopleRecyclerv.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.dip2px(300),ViewUtils.dip2px(126)));
            }else if(imgUrlsSize >0){
                forwardPeopleRecyclerv.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.dip2px(300),ViewUtils.dip2px(63)));
            }
        }

        // A new GridLayoutManager is set on every call. The adapter is created once and only has
        // its URL list replaced, with notifyDataSetChanged used once it is attached.
        forwardPeopleRecyclerv.setLayoutManager(new GridLayoutManager(this,4));
        if(adapter == null) {
            adapter = new ForwardPeoplePopWinAdapter(this);
        }
        adapter.setImgUrls(imgUrls);

        if(forwardPeopleRecyclerv.getAdapter() == null){
            forwardPeopleRecyclerv.setAdapter(adapter);
        }else {
            forwardPeopleRecyclerv.getAdapter().notifyDataSetChanged();
        }
    }

    private void initForwardOnePersonLayout(LinearLayout forwardTipLinearl,MyMessageGroup messageGroup){
        // Cached like forwardPeopleRecyclerv, but the image and title views are looked up from the
        // passed layout on each call.
        if(onePersonLayout == null){
            if(forwardTipLinearl == null){return;}
            onePersonLayout = (LinearLayout)forwardTipLinearl.findViewById(R.id.forward_message_one_person_layout);
        }
        if(messageGroup == null){
            onePersonLayout.setVisibility(View.GONE);
        }else {
            onePersonLayout.setVisibility(View.VISIBLE);
            ImageView onePersonImg = (ImageView)forwardTipLinearl.findViewById(R.id.forward_message_one_person_img);
            TextView onePersonText = (TextView)forwardTipLinearl.findViewById(R.id.forward_message_one_person_text);
            // Group conversations show the group logo while the image loads, and one-to-one ones
            // show a personal portrait.
            if (messageGroup.is_multi_prv()) {
                Glide.with(IworkerApplication.getContext())
                        .load(messageGroup.getProfile_image_url())
                        .centerCrop()
                        .placeholder(R.mipmap.icon_jw_group_default_logo)
                        .crossFade()
                        .into(onePersonImg);
            } else {
                Glide.with(IworkerApplication.getContext())
                        .load(messageGroup.getProfile_image_url())
                        .centerCrop()
                        .placeholder(R.mipmap.icon_jw_portrait)
                        .crossFade()
                        .into(onePersonImg);
            }

            onePersonText.setText(messageGroup.getTitle());
        }
    }



    private void navigationToModule(int position) {
        // A null or empty title is replaced with a fixed group-chat label, and is_multi_prv tells
        // the detail screen whether the conversation is a group.
        final MyMessageGroup lChatGroupListModel = mConversationListAdapter.getDataAtPosition(position);
        if (lChatGroupListModel != null) {
            Intent lIntent = new Intent(ConversationListActivity.this, ChatDetailsActivity.class);
            lIntent.putExtra("link_id", lChatGroupListModel.getLink_id());
            lIntent.putExtra("link_name", (lChatGroupListModel.getTitle() == null || lChatGroupListModel.getTitle().equals("")) ? "群聊" : lChatGroupListModel.getTitle());
            lIntent.putExtra("link_mult", lChatGroupListModel.is_multi_prv());
            startActivity(lIntent);

        }
    }

    /**
     * Rebuilds the adapter from every stored group, ordered by date and is_top and trimmed to the
     * first count rows: 25 stored with count 20 shows 20, and 12 stored shows all 12.
     * mDataSouceSortByDate is refreshed separately as the count most recent groups by date. Any
     * failure is only logged, which leaves the list as it was.
     */
    private void loadChatGroupFromLocal(int count) {
        try {
            List datas = DbHandler.findAllOrderBy(MyMessageGroup.class, "date", "is_top");
            mConversationListAdapter.notifyDataChange(datas.size() > count ? datas.subList(0, count) : datas);
            mDataSouceSortByDate = DbHandler.findTopElements(MyMessageGroup.class, "date", count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadChatGroupFromServer(boolean isLoadMore) {
        // The spinner is turned on before the request and off in both callbacks; the scroll
        // listener relies on it to avoid overlapping loads.
        mSwipeRefreshLayout.setRefreshing(true);
        try {
            // A refresh keeps the cursor at 0, while a load-more takes the date of the last row
            // from the last local load; an empty cursor list also keeps 0.
            double dbSince_Time = 0;
            if(mDataSouceSortByDate.size()!=0) {
                if(isLoadMore) {
                    dbSince_Time = mDataSouceSortByDate.get(mDataSouceSortByDate.size() - 1).getDate();
                }
            }
            NetworkLayerApi.requestChatGroupList(prepareParams(dbSince_Time,isLoadMore), new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    try {
                        MyMessageGroup groupListModel;
                        // Each row is parsed, flagged as not locally created, has its dynamic_num
                        // stored under its link_id and is written to Realm. An exception stops the
                        // remaining rows, but the reload below still runs.
                        for (int i = 0; i < response.size(); i++)
                        {
                            groupListModel = PrivateHelper.messageGroupWithDictionary(response.getJSONObject(i));
                            groupListModel.setLocalCreated(false);

                            PrivateHelper.setMessageGroupNumber(groupListModel.getLink_id(),groupListModel.getDynamic_num());

                            DbHandler.add(groupListModel);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The reload widens the window by the page size: 10 visible rows plus 10
                    // received gives 20, so fetched older rows become visible.
                    loadChatGroupFromLocal(response.size() + mConversationListAdapter.getItemCount());
                    mListStatusLayout.checkListDataSetStatus(mConversationListAdapter.getSourceData(),1);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the rows stay as they are, and the status layout decides from the
                    // error and the current rows what to show.
                    ToastUtils.showNetErrorToast();
                    mSwipeRefreshLayout.setRefreshing(false);
                    mListStatusLayout.checkListDataIsException(error,mConversationListAdapter.getSourceData());
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * 创建聊天回来处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results are handled; a cancelled picker leaves the list and any
        // forward state unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == CREATE_CHAT_REQUEST_CODE && data != null) {
                // In forward mode only the avatar map is used, and the ids are then taken from its
                // keys; otherwise the id list creates a new conversation.
                List<Long> ids = (List<Long>) data.getSerializableExtra("extra.param.obj.key");
                Map<Long,String> userImgUrls = (Map<Long,String>) data.getSerializableExtra("user_profile_url_img");
                if(forForward){
                    onForwardResultOperate(userImgUrls);
                }else {
                    createChatMessage(ids);
                }
            }
        }
    }

    private void onForwardResultOperate(Map<Long,String> userImgUrls){
        // Two or more picked users are forwarded to as a set of people, shown in the avatar grid.
        // Exactly one user is looked up in Realm and wrapped in an unsaved MyMessageGroup just to
        // show their name and avatar, while ids still carries that user. Zero picks do nothing.
        List<Long> ids = new ArrayList<>(userImgUrls.keySet());
        int idSize = ids.size();
        if(idSize>1){
            prepareForSubmitForWard(null,ids,userImgUrls);
        }else if(idSize == 1){
            long id =ids.get(0);
            // Takes a detached copy of the stored user; the popup needs only its name and avatar
            // URL.
            MyUser user = DbHandler.getRealm().copyFromRealm(DbHandler.findById(MyUser.class,id));
            MyMessageGroup messageGroup = new MyMessageGroup();
            messageGroup.setIs_multi_prv(false);
            messageGroup.setProfile_image_url(user.getProfile_image_url());
            messageGroup.setTitle(user.getName());
            prepareForSubmitForWard(messageGroup,ids,null);
        }
    }

    private void createChatMessage(List<Long> ids){

        // Sends the picked ids as user_ids with no callback, so nothing here reloads the list
        // afterwards.
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        params.put("user_ids",StringUtils.getUserIds(ids));

        NetworkLayerApi.createChatMessage(this,params);
    }



    @Override
    public void onRefresh() {
        loadChatGroupFromServer(false);
    }

    @Override
    public void onChatRefresh(final MyMessage cmm) {
        // The work touches views, so it is posted to the UI thread. A message for a locally
        // created conversation triggers a server refresh; otherwise the local window grows by one
        // row to fit a conversation that may be new.
        ConversationListActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(PrivateHelper.checkCurrentConversationIsLocalCreated(cmm)){
                    //刷新服务器数据
                    loadChatGroupFromServer(false);
                }else {
                    //仅刷新本地数据
                    loadChatGroupFromLocal(mConversationListAdapter.getItemCount() + 1);
                }

            }
        });



    }


    @Override
    public void onRedRefresh() {
        // Badge changes only reload the current number of local rows.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadChatGroupFromLocal(mConversationListAdapter.getItemCount());
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly.
        this.finish();
    }


    /**
     * Builds a paging query for 10 rows. Load-more sends the cursor as max_time and refresh sends
     * it as since_time, each being the cursor converted by DateUtils and then divided by 1000; a
     * refresh with cursor 0 sends since_time 0.
     */
    private Map<String, Object> prepareParams(double time,boolean isLoadMore) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        paramMap.put("count", 10);
        if(isLoadMore) {
            paramMap.put("max_time", DateUtils.mDoubletoLong(time) / 1000);
        }else {
            paramMap.put("since_time", DateUtils.mDoubletoLong(time) / 1000);
        }
        return paramMap;
    }
}
