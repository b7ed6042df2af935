/*
 * Runs one chat conversation, keyed by the link id from the launching Intent: it lists that link's
 * messages, pages them from the server, and sends text, emoji, voice, image and location messages.
 * Server replies are never shown directly; getData stores each parsed MyMessage in Realm, and
 * loadLocalDatas re-reads the newest rows for the link into the adapter. Each outgoing message is
 * first stored as a snapshot row with a fresh UUID and status 0, then SendMessageController sends
 * it; success swaps in the server message and failure sets status -1. Socket callbacks and
 * connectivity broadcasts trigger incremental fetches, and the link subscription made in onCreate
 * is dropped in onDestroy or replaced in onNewIntent.
 */
package com.jw.iworker.module.chat.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.PrivateHelper;
import com.jw.iworker.db.model.New.ChatLegacyInformation;
import com.jw.iworker.db.model.New.MessageGroupNumber;
import com.jw.iworker.db.model.New.MyMessage;
import com.jw.iworker.help.AudioRecordHelper;
import com.jw.iworker.help.ChatToolHelper;
import com.jw.iworker.help.SelectFaceHelper;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.module.chat.chatUtil.CurrentBitmapWithPath;
import com.jw.iworker.module.chat.chatUtil.MessageParam;
import com.jw.iworker.module.chat.chatUtil.SendMessageController;
import com.jw.iworker.module.chat.chatUtil.SendMessageListener;
import com.jw.iworker.module.chat.chatUtil.UnreadEventMsgBean;
import com.jw.iworker.module.chat.info.LocationInfo;
import com.jw.iworker.module.chat.listener.EditGroupInfoListener;
import com.jw.iworker.module.chat.ui.adapter.ChatDetailsAdapter;
import com.jw.iworker.module.globeNetwork.SocketChatChangeListener;
import com.jw.iworker.module.globeNetwork.SocketChatMsgUnreadListener;
import com.jw.iworker.module.location.model.LocationOneModel;
import com.jw.iworker.module.location.ui.AttendDetailActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.FileUtils;
import com.jw.iworker.util.ImageUtils;
import com.jw.iworker.util.KeyBoardUtils;
import com.jw.iworker.util.MainHandler;
import com.jw.iworker.util.NetworkUtil;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.PromptManager;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.util.appAnalytics.AppAnalyticsUtil;
import com.jw.iworker.util.emoji.ParseEmojiMsgUtil;
import com.jw.iworker.util.voice.VoiceUtils;
import com.jw.iworker.widget.ChatGalleryView;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Acts as the click, long-click and touch listener for the input bar and speak button, as the
 * pull-to-refresh listener, and as the socket listener for new messages and read-count changes.
 * The socket listeners are registered in onCreate and removed in onDestroy.
 */
public class ChatDetailsActivity extends BaseActivity implements View.OnClickListener ,View.OnLongClickListener,View.OnTouchListener,SwipeRefreshLayout.OnRefreshListener,
        SocketChatChangeListener,SocketChatMsgUnreadListener{

    /**
     * Request code used when opening ConversationListActivity to pick the conversation a message
     * is forwarded to; see jumpToSelectConversation.
     */
    public static final int IS_FORWARD_MESSAGE = 18;

    /**
     * Implemented by gallerySendBack below; ChatGalleryView hands it the current selection of
     * gallery files each time that selection is reported.
     */
    public interface GallerySendBack {
        void gallerySendMessage(List<FileItem> mGallerySelectFilm);
    }

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ListView mRecyclerView;
    private ChatGalleryView mChatGalleryView;
    private Button mSendGalleyBt;
    private LinearLayout mSengGalleyLayout;
    private ChatDetailsAdapter mChatDetailsAdapter;
    private TextView mSpeakBtn;
    private EditText mEditMessageEt;
    private TextView mSentBtn;
    private ImageView mVoiceBtn;
    private ImageView mImageBtn;

    /**
     * Panels under the input bar, the emoji grid and the more-tools grid; they are shown and
     * hidden in onClick, in backOprater and by the edit-text touch listener.
     */
    private View addFaceToolView, mMoreToolView;

    /**
     * Recording overlay, inflated once in initSendToolsView and shown in mPopSpeaker while the
     * speak button is held.
     */
    private View mSpeakerView;
    private PopupWindow mPopSpeaker;

    private LinearLayout mCancelRecordingLayout, mRecordingLayout;

    /**
     * Timer label and volume image inside the recording overlay; the timer is reset on long press
     * and the volume image is driven by volumeLevel.
     */
    private TextView mRecorderTimeTv;
    private ImageView mRecordingVolumeIv ;
    private ImageView mFaceBtn;
    /**
     * Records whether addFaceToolView was last opened by the face button, so a second tap on that
     * button closes the panel.
     */
    private boolean isVisbilityFace = false;
    private SelectFaceHelper mFaceHelper;
    private ChatToolHelper mChatToolHelper;
    /**
     * Same toggle role as isVisbilityFace, but for the more-tools panel and the gallery under it.
     */
    private boolean isVisbilityMoreTool ;
    /**
     * True for a group conversation; it picks the title-bar icon and is passed to the adapter and
     * to ChatToolHelper.
     */
    private boolean isMultChat = false;
    /**
     * True while the last row of the list is visible; onChatRefresh shows the new-message banner
     * only when this is false.
     */
    private Boolean isScrollBottomFlag = true;
    private TextView mNewMessageRemind;
    private LocationInfo mLocationInfo;
    /**
     * Pending image for the next sendMessage call; sendImageFile fills it, and sendMessage and
     * reSendMessage1 set it back to null.
     */
    private CurrentBitmapWithPath mSelectedBitmap;
    /**
     * Stays true until the first successful server reply. While it is true, getData requests with
     * id 0, and the reply rebuilds the adapter from the database.
     */
    private boolean isFisrtGetNetMsgListFlag = true;
    private NetWorkChangeReciver netWorkChangeReciver = null;

    /**
     * Latest gallery selection; mSendGalleyBt sends it as one message per image.
     */
    private List<FileItem>  mGalleryFileList;

    /**
     * Shows the gallery send bar with the selected count in the button label, so three files put 3
     * into the label. A null or empty selection hides the bar instead.
     */
    GallerySendBack gallerySendBack = new GallerySendBack() {
        @Override
        public void gallerySendMessage(List<FileItem> mGallerySelectFilm) {
            if (CollectionUtils.isNotEmpty(mGallerySelectFilm)&&mGallerySelectFilm.size()>0){
                mGalleryFileList =mGallerySelectFilm;
                mSengGalleyLayout.setVisibility(View.VISIBLE);
                mSendGalleyBt.setText("发送" + mGalleryFileList.size() + "图片");
            }else {
                mSengGalleyLayout.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Opens the list of readers for one message with request code 0xC1; ids of zero or below are
     * ignored.
     */
    ChatDetailsAdapter.NoReadMessageBack mNoReadMessageBack =new ChatDetailsAdapter.NoReadMessageBack() {
        @Override
        public void noReadMessageBack(long msg_id) {
            if (msg_id>0){
                Intent it_add = new Intent(ChatDetailsActivity.this, ChatReadUserActivity.class);
                it_add.putExtra(ChatReadUserActivity.MESSAGE_ID, msg_id);
                it_add.putExtra(ChatReadUserActivity.MESSAGE_LINK_ID, mLinkId);
                ChatDetailsActivity.this.startActivityForResult(it_add, 0xC1);
                ChatDetailsActivity.this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        }
    };


    /**
     * Adapter callbacks for taps on voice and location bubbles; longClick does nothing here.
     */
    ChatDetailsAdapter.CallBack mCallBack = new ChatDetailsAdapter.CallBack() {

        @Override
        public void longClick(MyMessage msg) {

        }

        // Plays or stops a voice message from the local voice cache, at
        // FileUtils.BASE_VOICE_DISK_DIR plus the file name taken from the sound URL. isFromMsg is
        // cleared when the sender is the current user, so stopPlay later restores the matching
        // outgoing or incoming animation. Tapping a different message than mCurrentVoiceMsg stops
        // the old one and always starts the new one. Tapping the same message, or the first tap
        // when none is current, toggles on isPlayingVoice. mAudioRecordHelper is created lazily
        // because setRrcorderExit sets it to null after each recording.
        @Override
        public void voiceClick(MyMessage msg, ImageView iv) {
            if (msg != null) {
                if (mAudioRecordHelper == null) {
                    mAudioRecordHelper = new AudioRecordHelper(ChatDetailsActivity.this, audioPlay, true);
                }
                isFromMsg = true;
                if (msg.getSender() != null && msg.getSender().getId() == (long) (PreferencesUtils
                        .getPreferenceValue("iworker.userid", Long.valueOf(0)))) {
                    isFromMsg = false;
                }
                // A different bubble than the one last played: the previous playback is stopped
                // before mVoiceIv and mAnimationDrawable move to the tapped bubble.
                if (mCurrentVoiceMsg != null && mCurrentVoiceMsg != msg) {
                    mCurrentVoiceMsg = msg;
                    // 需要先停止上一个音频播放的动画
                    mAudioRecordHelper.stopPlay();
                    isPlayingVoice = false;
                    mVoiceIv = iv;
                    if (iv.getBackground() != null && iv.getBackground() instanceof AnimationDrawable) {
                        mAnimationDrawable = (AnimationDrawable) iv.getBackground();
                    }
                    String mSoundUrl = msg.getSound_url();
                    if (StringUtils.isNotBlank(mSoundUrl)) {
                        // Marks in the adapter which sound URL is playing; stopPlay clears the
                        // mark with setVoiceTagIsNull.
                        mChatDetailsAdapter.setVoiceTag(mSoundUrl);
                        String Voice_Name = FileUtils.BASE_VOICE_DISK_DIR +VoiceUtils.getFileNameFromUrl(mSoundUrl);
                        mAudioRecordHelper.startPlay(Voice_Name);
                    }
                } else {
                    mCurrentVoiceMsg = msg;
                    mVoiceIv = iv;
                    if (iv.getBackground() != null && iv.getBackground() instanceof AnimationDrawable) {
                        mAnimationDrawable = (AnimationDrawable) iv.getBackground();
                    }
                    String mSoundUrl = msg.getSound_url();
                    if (StringUtils.isNotBlank(mSoundUrl)) {
                        // Same bubble: playback starts when idle and stops when StartPlay has
                        // already set isPlayingVoice.
                        if (!isPlayingVoice) {
                            String Voice_Name = FileUtils.BASE_VOICE_DISK_DIR +VoiceUtils.getFileNameFromUrl(mSoundUrl);
                            mAudioRecordHelper.startPlay(Voice_Name);
                        } else {
                            mAudioRecordHelper.stopPlay();
                        }
                    }
                }

            }
        }

        @Override
        public void locatioinClick(MyMessage pModel) {
            // A zero latitude or a zero longitude counts as no position, so the tap does nothing.
            // Otherwise the detail screen gets the address, the coordinates and the creation time
            // converted by DateUtils.mLongtoDouble.
            if (pModel.getLat() == 0 || pModel.getLng() == 0) {
            } else {
                Intent lIntent = new Intent(ChatDetailsActivity.this, AttendDetailActivity.class);
                LocationOneModel lLocationOneModel = new LocationOneModel();
                lLocationOneModel.setDate(DateUtils.mLongtoDouble(pModel.getCreated_at()));
                lLocationOneModel.setAddress(pModel.getAddress());
                lLocationOneModel.setLat(pModel.getLat());
                lLocationOneModel.setLng(pModel.getLng());
                lIntent.putExtra("data", lLocationOneModel);
                lIntent.putExtra("title", "位置信息");
                lIntent.putExtra("location_type", 1);
                startActivity(lIntent);
            }
        }
    };

    SelectFaceHelper.OnFaceOprateListener mOnFaceOprateListener = new SelectFaceHelper.OnFaceOprateListener() {
        @Override
        public void onFaceSelected(SpannableString spanEmojiStr) {
            // canAddFace checks the current edit text before the append, so a rejected emoji
            // leaves the text unchanged.
            if (spanEmojiStr != null
                    && ParseEmojiMsgUtil.canAddFace(mEditMessageEt.getText(), getApplicationContext())) {
                mEditMessageEt.append(spanEmojiStr);
            }
        }

        @Override
        public void onFaceDeleted() {
            // Deletes only before the cursor; with the cursor at position 0 nothing happens.
            int selection = mEditMessageEt.getSelectionStart();
            String text = mEditMessageEt.getText().toString();
            if (selection > 0) {
                // The face-token branch is taken when the character before the cursor is "]". It
                // then deletes back to the nearest "[" before the cursor.
                String text2 = text.substring(selection - 1, selection);
                if ("]".equals(text2)) {
                    // Example: the text hi[ab] with the cursor at 6 finds [ at 2, deletes 2..6 and
                    // leaves hi. If no [ is found, the code falls through to a one-character
                    // delete.
                    int start = text.lastIndexOf("[", selection - 1);
                    int end = selection;
                    if (start != -1) {
                        mEditMessageEt.getText().delete(start, end);
                        return;
                    }
                }
                // A plain character, or a ] without a matching [, removes exactly one char.
                mEditMessageEt.getText().delete(selection - 1, selection);
            }
        }
    };

    @Override
    protected int getActivityTag() {
        return R.integer.ChatDetailsActivity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.chat_details_layout;
    }

    /**
     * Key of the current conversation, used for Realm queries, request parameters, the draft row
     * and the socket subscription; onNewIntent replaces it.
     */
    private String mLinkId;
    /**
     * 拍照时写入的照片路径（ChatToolHelper 设置），拍照返回后据此发送图片
     */
    public String takePhotoLastPath;

    @Override
    protected void initView() {
        // The title-bar back arrow reports RESULT_CANCELED to the caller, whereas the system back
        // key goes through backOprater.
        setLeftImageRes(R.drawable.title_back_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChatDetailsActivity.this,ConversationListActivity.class);
                ChatDetailsActivity.this.setResult(RESULT_CANCELED,intent);
                finish();
            }
        });
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        mRecyclerView = (ListView) findViewById(R.id.recyclerview);
        mNewMessageRemind = (TextView) findViewById(R.id.new_chat_message_remind);
        initSendToolsView();
    }

    @Override
    protected void initEvent() {
        // All setup below depends on the Intent extras link_name, link_id and link_mult.
        // lMyHandler is created here and is the handler that registerGroupInfoEditedListener
        // passes to EditGroupInfoListener.
        if (getIntent() != null) {
            lMyHandler = new MyHandler(this);
            String titeName = getIntent().getStringExtra("link_name");
            setText(titeName);
            mLinkId = getIntent().getStringExtra("link_id");
            isMultChat = getIntent().getBooleanExtra("link_mult", false);
            setRightImage();
            mSwipeRefreshLayout.setOnRefreshListener(this);
            // Sets the end position of the refresh spinner to 24dp, converted to pixels for the
            // screen density.
            mSwipeRefreshLayout.setProgressViewOffset(true, 0, 
				(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,24,getResources().getDisplayMetrics()));
            // Detects a second arrival at the bottom and loads newer messages. The first
            // scroll-state change at the last row records that row's position and on-screen y,
            // then returns before the reset at the end. A later change with the same position and
            // the same y counts as a repeated bottom pull and runs getData(false) unless a refresh
            // is already running. Every other outcome, the fetch included, zeroes the remembered
            // values.
            mRecyclerView.setOnScrollListener(new AbsListView.OnScrollListener() {
				
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // 判断列表是否滚到底部
                	if (view.getLastVisiblePosition() == view.getCount() - 1){
                        // Reaching the last row hides the new-message banner. An exception here,
                        // such as a null child view, marks the list as not at the bottom.
                        try {
                            isScrollBottomFlag = true;
                            mNewMessageRemind.setVisibility(View.GONE);
                            View v = view.getChildAt(view.getChildCount() - 1);
                            int[] location = new int[2];
                            v.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标  
                            int y = location[1];
                            if (view.getLastVisiblePosition() != getLastVisiblePosition
                                    && lastVisiblePositionY != y) {
                                getLastVisiblePosition = view.getLastVisiblePosition();
                                lastVisiblePositionY = y;
                                return;
                            } else if (view.getLastVisiblePosition() == getLastVisiblePosition
                                    && lastVisiblePositionY == y) {
                                //快速滚到最后一列
                                if (!mSwipeRefreshLayout.isRefreshing()) {
                                    mSwipeRefreshLayout.setRefreshing(true);
                                    getData(false);
                                }
                            }
                        }catch (Exception e){
                            isScrollBottomFlag = false;
                        }
                    }else {
                        isScrollBottomFlag = false;
                    }
                    getLastVisiblePosition = 0;
                    lastVisiblePositionY = 0;
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
            // Builds the long-press menu. System messages (is_system 1) get no menu. Types 1 to 4
            // get forward and delete. Any other message gets forward, copy and SMS, plus delete
            // when the sender id matches the stored user id. Returning false leaves the event
            // unconsumed. The method never reads parent or view, so the image long-click hook can
            // call it with nulls.
            onItemLongClickListener = new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    Object object = mChatDetailsAdapter.getItem(position);
                    if (object != null) {
                        final MyMessage msg = (MyMessage) object;
                        if (msg != null && msg.getIs_system() != 1) {
                            final String[] actionSize;
                            if (msg.getType() == 4 || msg.getType() == 1 || msg.getType() == 2|| msg.getType() == 3) {
                                actionSize = new String[]{"转发", "删除"};
                            } else if (msg.getSender() != null && msg.getSender().getId() == (long) (PreferencesUtils.getPreferenceValue("iworker.userid", Long.valueOf(0)))) {
                                actionSize = new String[]{"转发", "拷贝", "发短信", "删除"};
                            } else {
                                actionSize = new String[]{"转发", "拷贝", "发短信"};
                            }
                            // The menu reports only an index, so this list maps pWhich back to the
                            // label the switch compares.
                            final List<String> actionList = new ArrayList<String>();
                            for (int actionIndex = 0; actionIndex < actionSize.length; actionIndex++) {
                                actionList.add(actionSize[actionIndex]);
                            }
                            PromptManager.showListNoTitle(ChatDetailsActivity.this, actionSize, new PromptManager.OnListItemSelectedInvoke() {
                                @Override
                                public void onListItemSelected(MaterialDialog pMaterialDialog, View pView, int pWhich, CharSequence pCharSequence) {
                                    String action = actionList.get(pWhich);
                                    switch (action) {
                                        case "转发":
                                            jumpToSelectConversation(msg);
                                            break;
                                        case "拷贝":
                                            //内容拷贝
                                            Utils.copyContent(getApplicationContext(), msg.getText());
                                            break;
                                        case "发短信":
                                            //进入发送短信界面
                                            Intent intent = new Intent(ChatDetailsActivity.this, ChatSendSMSActivity.class);
                                            intent.putExtra("link_id", mLinkId);
                                            intent.putExtra("message", msg.getText());
                                            ChatDetailsActivity.this.startActivity(intent);
                                            break;
                                        case "删除":
                                            //首先在服务端删除，成功后再从列表中移除
                                            Map<String, Object> params = new HashMap<>();
                                            params.put("link_id", msg.getLink_id());
                                            params.put("post_id", msg.getId());
                                            params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
                                            // The request carries the link, the server post id and
                                            // the company id from preferences; the row stays
                                            // listed if the request fails.
                                            NetworkLayerApi.removeChatMessage(ChatDetailsActivity.this, false, params, new Response.Listener() {
                                                @Override
                                                public void onResponse(Object response) {
                                                    mChatDetailsAdapter.remove(msg);
                                                }
                                            });
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                        }
                    }
                    return false;
                }
            };
            mRecyclerView.setOnItemLongClickListener(onItemLongClickListener);
            // The adapter is configured before it is attached. Its resend, bubble, image
            // long-click and read-count hooks all point back into this activity.
            mChatDetailsAdapter = new ChatDetailsAdapter(this);
            mChatDetailsAdapter.setIsGroup(isMultChat);
            mChatDetailsAdapter.setOnResendMessage(new ChatDetailsAdapter.OnResendMessage() {
                @Override
                public void reSendMessage(MyMessage msg) {
                    try {
                        reSendMessage1(msg);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
            mRecyclerView.setAdapter(mChatDetailsAdapter);
            mChatDetailsAdapter.setImageCallBack(mCallBack);
            //点击图片的长按事件
            mChatDetailsAdapter.setOnImgLongClickListener(new ChatDetailsAdapter.OnImgLongClickListener() {
                @Override
                public void onClick(int position) {
                    // Image bubbles forward their long press to the list menu, passing only the
                    // position.
                    onItemLongClickListener.onItemLongClick(null, null, position, 0);
                }
            });
            mChatDetailsAdapter.setNoReadMessageBack(mNoReadMessageBack);
            mSendMessageController = new SendMessageController();

            // Each selected file goes through sendImageFile, which sends one message per image,
            // and then the selection is cleared. An empty selection only shows a toast.
            mSendGalleyBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CollectionUtils.isNotEmpty(mGalleryFileList)){
                        for (FileItem lFileItem : mGalleryFileList) {
                            sendImageFile(lFileItem.getImageUrl());
                        }
                        mChatGalleryView.clearGallerySelectList();
                    }else{
                        ToastUtils.showShort(getResources().getString(R.string.is_please_select_send_picture));
                    }
                }
            });

            initSendToolsEnent();
        }

    }

    /**
     * Passes the message's send_unique_value and server id to the conversation list, flagged as a
     * forward.
     */
    private void jumpToSelectConversation(MyMessage msg){
        Intent intent = new Intent(this,ConversationListActivity.class);
        intent.putExtra("is_for_forward_messgae",true);
        intent.putExtra("send_unique_value",msg.getSend_unique_value());
        intent.putExtra("message_post_id",msg.getId());
        startActivityForResult(intent,IS_FORWARD_MESSAGE);
    }
	/**
	 * With an empty adapter the count argument is 10, and loadLocalDatas adds the current count of
	 * 0. So the newest 10 stored rows of the link are shown and the list scrolls to the end.
	 */
	@Override
    protected void initData() {
        //加载本地数据并滚动到底部
        isLoadLocalHistoryMsgListFlag = false;
        loadLocalDatas(mChatDetailsAdapter.getCount() == 0 ? 10 : mChatDetailsAdapter.getCount(), false);
    }

    /**
     * 将消息标记为已读并清除消息 红点提示数
     */
    private void markMessageAsReadAndClearRedPointNum(){
        //当前链接会话内的消息，将未读数量清0
        PrivateHelper.clearMessageGroupNumber(mLinkId);
    }

    /**
     * The icon is the group or the single-chat variant. Tapping it opens EditChatGroupActivity
     * with request code 0xC1 and the slide-in animation.
     */
    private void setRightImage() {
        setRightImageRes(isMultChat ? R.drawable.message_mutip_operator : R.drawable.message_single_operator, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it_add = new Intent(ChatDetailsActivity.this, EditChatGroupActivity.class);
                it_add.putExtra("link_id", mLinkId);
                it_add.putExtra("link_mult", isMultChat);
                ChatDetailsActivity.this.startActivityForResult(it_add, 0xC1);
                ChatDetailsActivity.this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        });
    }

    /**
     * Re-targets the running screen to another link. The old link must be unsubscribed before
     * mLinkId is overwritten, because chatMsgSubscribeAction reads mLinkId; the new link is
     * subscribed after. The adapter is then emptied, so loadLocalDatas gets 10, and getData(false)
     * asks the server for newer messages.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String titeName = intent.getStringExtra("link_name");
        setText(titeName);
        chatMsgSubscribeAction(false);
        mLinkId = intent.getStringExtra("link_id");
        chatMsgSubscribeAction(true);
        isMultChat = intent.getBooleanExtra("link_mult", false);
        setRightImage();
        if(mChatDetailsAdapter != null){
            mChatDetailsAdapter.removeAllData();
            mChatDetailsAdapter.setIsGroup(isMultChat);
            loadLocalDatas(mChatDetailsAdapter.getCount() == 0 ? 10 : mChatDetailsAdapter.getCount(), false);
            getData(false);
        }
    }

    /**
     * Looks up the input-bar views and builds the recording popup once. onLongClick reuses the
     * popup, and ACTION_UP and StopRecord dismiss it.
     */
    public void initSendToolsView() {
        mVoiceBtn = (ImageView) findViewById(R.id.btn_to_voice);
        mImageBtn = (ImageView) findViewById(R.id.btn_to_image);
        mSpeakBtn = (TextView) findViewById(R.id.btnSendVoice);
        mEditMessageEt = (EditText) findViewById(R.id.txtMessage);
        mEditMessageEt.setFocusable(true);
        mSentBtn = (TextView) findViewById(R.id.btnSend);
        mFaceBtn = (ImageView) findViewById(R.id.btn_to_face);
        addFaceToolView = findViewById(R.id.add_tool);
        mMoreToolView = findViewById(R.id.more_tool);
        mSengGalleyLayout = (LinearLayout) findViewById(R.id.gallery_send_layout);
        mSendGalleyBt = (Button) findViewById(R.id.send_gallery_select_image_bt);
        mChatGalleryView = (ChatGalleryView) findViewById(R.id.chat_gallery_layout);
        mChatGalleryView.setGalleryBack(gallerySendBack);

        mSpeakerView = getLayoutInflater().inflate(R.layout.jw_private_speaker, null);
        mRecordingLayout = (LinearLayout) mSpeakerView.findViewById(R.id.recording_layout);
        mCancelRecordingLayout = (LinearLayout) mSpeakerView.findViewById(R.id.cancel_layout);
        mPopSpeaker = new PopupWindow(mSpeakerView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mRecorderTimeTv = (TextView) mSpeakerView.findViewById(R.id.private_tv_timer);
        mRecordingVolumeIv = (ImageView) mSpeakerView.findViewById(R.id.volume_num_iv);

    }

    public void initSendToolsEnent() {
        // Whitespace-only text counts as blank: the send button is disabled and hidden and the
        // more-tools button comes back. Any other text swaps them.
        mEditMessageEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isBlank(s.toString())) {
                    ViewUtils.setBtnUnEnableSent(mSentBtn);
                    mSentBtn.setVisibility(View.GONE);
                    mImageBtn.setVisibility(View.VISIBLE);
                } else {
                    ViewUtils.setBtnEnableSent(mSentBtn);
                    mSentBtn.setVisibility(View.VISIBLE);
                    mImageBtn.setVisibility(View.GONE);
                }
            }
        });
        // Touching the text box closes every panel. Returning false lets the EditText still take
        // focus and open the keyboard.
        mEditMessageEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isVisbilityFace = false;
                addFaceToolView.setVisibility(View.GONE);
                isVisbilityMoreTool = false;
                mMoreToolView.setVisibility(View.GONE);
                mChatGalleryView.setVisibility(View.GONE);
                mSengGalleyLayout.setVisibility(View.GONE);
                return false;
            }
        });

        mSentBtn.setOnClickListener(this);//发送文本和表情
        mFaceBtn.setOnClickListener(this);//表情
        mVoiceBtn.setOnClickListener(this);//发送语音消息
        mImageBtn.setOnClickListener(this);//更多工具（图片、位置等）
        mSpeakBtn.setOnLongClickListener(this);
        mSpeakBtn.setOnTouchListener(this);
        mNewMessageRemind.setOnClickListener(this);
    }

    /**
     * Called by the socket service, so the work is moved to the UI thread. Messages for other
     * links are ignored. The banner appears only when the list is away from the bottom and the
     * message is from someone else. getData(false, false) then fetches newer messages without
     * forcing a scroll.
     */
    @Override
    public void onChatRefresh(final MyMessage newMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (newMsg != null && newMsg.getLink_id().equals(mLinkId)) {
                    if (!isScrollBottomFlag && newMsg.getSender() != null && newMsg.getSender().getId() != (long) (PreferencesUtils
                            .getPreferenceValue("iworker.userid", Long.valueOf(0)))){
                        mNewMessageRemind.setVisibility(View.VISIBLE);
                    }
                    getData(false, false);
                }
            }
        });
    }

    /**
     * Posted to the main thread. Only events for this link whose user id equals the stored user id
     * update the read counts of the loaded rows.
     */
    @Override
    public void onMsgUnreadEvent(final UnreadEventMsgBean newMsg) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if(newMsg==null)return;
                if(!TextUtils.isEmpty(mLinkId) && mLinkId.equals(newMsg.getLink_id())) {
                    long curUserId = (long) PreferencesUtils.getPreferenceValue("iworker.userid", 0l);
                    //只处理当前用户的未读信息
                    if(newMsg.getUser_id()== curUserId) {
                        PrivateHelper.updateMsgUnreadNum(mChatDetailsAdapter.getData(),newMsg);
                        mChatDetailsAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * The receiver gets lMyHandler; MyHandler below sets the title from the String it receives in
     * msg.obj.
     */
    private void registerGroupInfoEditedListener() {
        lEditGroupInfoListener = new EditGroupInfoListener(lMyHandler);
        registerReceiver(lEditGroupInfoListener, EditGroupInfoListener.getIntentFilter());
    }

    /**
     * Guarded because onDestroy calls this unconditionally.
     */
    private void unRegisterGroupInfoEditedListener() {
        if (lEditGroupInfoListener != null) {
            unregisterReceiver(lEditGroupInfoListener);
        }
    }

    /**
     * True when the voice being played was sent by someone else; stopPlay uses it to choose the
     * incoming or the outgoing idle animation.
     */
    private boolean isFromMsg;


    /**
     * Fetches messages newer than the last one shown, then restores the unsent draft that onPause
     * saved for this link. If the lookup throws, the input is left as it is.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getData(false);

        // 取出一直未发送成功的消息文本信息
        try {
            ChatLegacyInformation chatLegacyInformation = DbHandler.findById(ChatLegacyInformation.class,"linkId",mLinkId);
            if (chatLegacyInformation != null
                    && StringUtils.isNotBlank(chatLegacyInformation.getMessage())
                    && mEditMessageEt != null) {
                mEditMessageEt.setText(chatLegacyInformation.getMessage());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends the chat subscription request for mLinkId with value 1 to subscribe or 0 to
     * unsubscribe. The request also carries the company id and the socket session id from
     * preferences, "-1" when none is stored. Success and error replies are both ignored.
     */
    private void chatMsgSubscribeAction(boolean subscribe){
        long companyId = (long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
        String sessionId = (String) PreferencesUtils.getPreferenceValue("socket.session_id", "-1");
        HashMap<String,Object> params = new HashMap<>();
        params.put("link_id",mLinkId);
        params.put("company_id",companyId);
        params.put("session_id",sessionId);
        params.put("value",subscribe ? 1 : 0);

        NetworkLayerApi.chatMsgSubscribe(params, new Response.Listener() {
            @Override
            public void onResponse(Object response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }


    /**
     * Saves the draft as plain text, with emoji spans converted back by ParseEmojiMsgUtil. A blank
     * draft deletes the stored row, so onResume has nothing to restore.
     */
    @Override
    protected void onPause() {
        super.onPause();
        KeyBoardUtils.hideInputManager(this);
        if (mEditMessageEt != null) {
            String msg = ParseEmojiMsgUtil.convertToMsg(mEditMessageEt.getText(), getApplicationContext());
            if(StringUtils.isNotBlank(msg)){
                ChatLegacyInformation chatLegacyInformation = new ChatLegacyInformation();
                chatLegacyInformation.setLinkId(mLinkId);
                chatLegacyInformation.setMessage(msg);
                DbHandler.add(chatLegacyInformation);
            }else{
                DbHandler.delete(ChatLegacyInformation.class,"linkId",mLinkId);
            }
        }
    }

    /**
     * dismissRedNumber sends a list request whose reply is discarded.
     */
    @Override
    protected void onStop() {
        super.onStop();
        dismissRedNumber();
    }

    /**
     * Teardown mirrors onCreate: it unsubscribes, clears the unread counter, stops any recording,
     * removes both socket listeners and both receivers, and calls super last.
     */
    @Override
    protected void onDestroy() {
        /**
         * 取消订阅某条消息
         */
        chatMsgSubscribeAction(false);

        /**
         * 标记消息为已读并清除未读消息红点数量
         */
        markMessageAsReadAndClearRedPointNum();

        //停止录音
        setRrcorderExit();
        IworkerApplication.getInstance().mServiceManager.unRegisterChatListener(this);
        IworkerApplication.getInstance().mServiceManager.unChatMsgUnreadListener(this);
        unRegisterGroupInfoEditedListener();
        unRegisterNetworkChangeReceiver();
        super.onDestroy();
    }

    /**
     * Registers the socket listeners, the group-info and connectivity receivers and the link
     * subscription; onDestroy undoes each of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IworkerApplication.getInstance().mServiceManager.registerChatListener(this);
        IworkerApplication.getInstance().mServiceManager.registerChatMsgUnreadListener(this);
        registerGroupInfoEditedListener();
        registerNetworkChangeReceiver();
        chatMsgSubscribeAction(true);
    }

    /**
     * Last-row position and screen y remembered by the scroll listener; both are 0 when nothing is
     * remembered.
     */
    private int getLastVisiblePosition = 0, lastVisiblePositionY = 0;
    private EditGroupInfoListener lEditGroupInfoListener;
    private MyHandler lMyHandler;

    private ImageView mVoiceIv;
    private AnimationDrawable mAnimationDrawable;
    /**
     * Path returned by the last startRecord call; sendMessage attaches it as the voice file and
     * then sets it to null.
     */
    private String voiceFile;
    /**
     * Latest recording length from RecordTotalTime; ACTION_UP compares it with 1 and sendMessage
     * stores it as the voice length.
     */
    private int mVoiceTitalTime;
    /**
     * Message whose voice was last tapped; voiceClick compares each tap against it to decide
     * between switching and toggling.
     */
    private MyMessage mCurrentVoiceMsg;
    /**
     * Set by StartPlay and cleared by stopPlay and PlayFailed; voiceClick reads it to toggle
     * playback.
     */
    private boolean isPlayingVoice;

    /**
     * Set when the finger moves well above the speak button; ACTION_UP then discards the
     * recording.
     */
    private boolean isCancelSendVoiceMsg;
    private AudioRecordHelper mAudioRecordHelper;
    /**
     * Lets loadLocalHistoryMessage page older rows from Realm. getData sets it when every row of a
     * non-empty reply was already stored.
     */
    private boolean isLoadLocalHistoryMsgListFlag;//是否从本地加载历史消息
    private SendMessageController mSendMessageController;
    private AdapterView.OnItemLongClickListener onItemLongClickListener;

    /**
     * Shows the newest (refreshDataCount + current count) rows of the link, oldest first, copied
     * out of Realm so the adapter holds plain objects. Example: 50 stored rows, 20 shown and
     * refreshDataCount 10 give a window of 30, which is subList(20, 50); with 30 or fewer stored,
     * all rows are shown. Afterwards a page of older messages stays near its old top through
     * scrollToIndexPosition, and any other load jumps to the end. Query errors are logged and the
     * scroll still runs.
     */
    private synchronized void loadLocalDatas(int refreshDataCount, boolean isGetMoreData,boolean isAutoScrollPosition) {
        try {
            Realm realm = DbHandler.getRealm();
            RealmResults<MyMessage> lChatMessageModels =realm.where(MyMessage.class).equalTo("link_id", mLinkId).findAll();
            lChatMessageModels.sort("created_at", Sort.ASCENDING);
            List chatMessageModels = realm.copyFromRealm(lChatMessageModels);
            int AllRefreshDataCount = refreshDataCount + mChatDetailsAdapter.getCount();
                mChatDetailsAdapter.notifyDataChanged(chatMessageModels.size() > AllRefreshDataCount ? chatMessageModels.subList(chatMessageModels.size() - AllRefreshDataCount, chatMessageModels.size()) : chatMessageModels);


        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isAutoScrollPosition){
            if (isGetMoreData) {
                scrollToIndexPosition(refreshDataCount);
            } else {
                scrollToLast();
            }
        }
    }

    /**
     * Same as the three-argument version, with scrolling always enabled.
     */
    private void loadLocalDatas(int refreshDataCount, boolean isGetMoreData) {
       loadLocalDatas( refreshDataCount,isGetMoreData,true);
    }

    /**
     * Requests the first page with since_id 0 and no listeners, so any reply or error is dropped.
     */
    private void dismissRedNumber() {
        String id = "0";
        NetworkLayerApi.requestChatMessageList(prepareParams(id, false, mLinkId), null, null);
    }

    /**
     * Picks the request id: "0" on the first fetch or when the list is empty. Otherwise it is the
     * oldest shown id, sent as max_id when paging back, or the newest shown id, sent as since_id.
     * The isAutoScrollPostion flag only matters after the first reply.
     */
    private void getData(final boolean isGetMoreData, final boolean isAutoScrollPostion) {
        String id = "0";
        if (mChatDetailsAdapter.getCount() != 0 && !isFisrtGetNetMsgListFlag) {
            Object object = mChatDetailsAdapter.getItem(isGetMoreData ? 0 : mChatDetailsAdapter.getCount() - 1);
            if (object != null) {
                MyMessage myMessage = (MyMessage) object;
                id = String.valueOf(myMessage.getId());
            }
        }
        // After the first fetch, loadLocalHistoryMessage may serve the request from Realm. It
        // returns false unless the call is paging back with the history flag set, and only then is
        // the network skipped.
        if (isFisrtGetNetMsgListFlag || !loadLocalHistoryMessage(isGetMoreData)) {
            NetworkLayerApi.requestChatMessageList(prepareParams(id, isGetMoreData, mLinkId), new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    int repeatDataCount=0;//从本地查询出的重复的消息数量
                    int isExistsNum=0;
                    // Every parsed message is written to Realm. Along the way the loop counts
                    // those already stored and those already in the adapter.
                    for (int i = 0; i < response.size(); i++) {
                        JSONObject chatMessageJson = (JSONObject) response.get(i);
                        MyMessage message = PrivateHelper.messageWithDictionary(chatMessageJson);

                        if (message != null) {
                            if (PrivateHelper.checkMsgIsExistsInDb(message)){
                                isExistsNum += 1;
                            }

                            DbHandler.add(message);

                            if(mChatDetailsAdapter.getData().contains(message)){
                                repeatDataCount+=1;
                            }
                        }
                    }
                    // A non-empty reply made only of known messages means the older rows are
                    // already local, so later pull-to-refresh pages come from Realm.
                    if (response.size()>0&&isExistsNum==response.size()){
                        isLoadLocalHistoryMsgListFlag =true;
                    }
                    if (response.size()>0){
                        // Grows the shown window by the new rows only. Example: 10 returned with 3
                        // already shown makes loadLocalMsgNum 7, so 7 more rows are shown.
                        int loadLocalMsgNum=response.size()-repeatDataCount;
                        // On the first reply the list is cleared and at least 10 rows are shown,
                        // so 4 new rows still load 10.
                        if (isFisrtGetNetMsgListFlag){
                            mChatDetailsAdapter.getData().clear();
                            mChatDetailsAdapter.notifyDataSetChanged();
							loadLocalDatas(loadLocalMsgNum<10?10:loadLocalMsgNum,isGetMoreData);
                        }else{
                            loadLocalDatas(loadLocalMsgNum,isGetMoreData,isAutoScrollPostion);
                        }                        
                    }
                    // Runs for any reply, even an empty one, so the next fetch uses real ids. The
                    // stored unread counter for the link is deleted here too.
                    isFisrtGetNetMsgListFlag = false;
                    DbHandler.delete(MessageGroupNumber.class, "link_id", mLinkId);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failure only stops the spinner, and the first-fetch flag stays set.
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        }
    }
	
	/**
	 * Same as the two-argument version, with auto-scroll enabled.
	 */
	private void getData(boolean isGetMoreData) {
       getData(isGetMoreData, true);
   }

    /**
     * 检查并加载历史消息
     *
     * @return true 加载历史消息成功,其他失败
     */
    private boolean loadLocalHistoryMessage(boolean isGetMoreData) {
        // Pages older messages from Realm without using the network. startIndex is total - shown -
        // 10 - 1, floored at 0. Example: 40 stored and 15 shown give 40-15-10-1 = 14, so rows
        // 14..39 (26 rows) are shown. With fewer than 10 stored, all rows are shown. When
        // startIndex reaches 0, every local row is shown and the flag is cleared, so the next page
        // comes from the server. This path does not scroll.
        boolean result = false;

        if (isGetMoreData && isLoadLocalHistoryMsgListFlag) {// 加载更多,并且还有历史记录
            Realm realm = DbHandler.getRealm();
            RealmResults<MyMessage> msgDBListData = realm.where(MyMessage.class).equalTo("link_id",mLinkId).findAll();
            msgDBListData.sort("created_at", Sort.ASCENDING);
            List<MyMessage> resultMsgList = null;
            int startIndex = msgDBListData.size() - mChatDetailsAdapter.getCount() - 10 - 1;
            int endIndex = msgDBListData.size();
            if (startIndex < 0) {
                startIndex = 0;
            }
            if (msgDBListData.size() >= 10) {
                resultMsgList = msgDBListData.subList(startIndex, endIndex);
            }
            List list = resultMsgList != null ? resultMsgList : msgDBListData;
            List<MyMessage> chatMessageModels = new ArrayList<>(list);//重新new一个ArrayList,防止realm被多次使用
            mChatDetailsAdapter.notifyDataChanged(chatMessageModels);
            mSwipeRefreshLayout.setRefreshing(false);
            if (startIndex == 0) {//加载完本地数据并全都显示
                isLoadLocalHistoryMsgListFlag = false;
            }
            result = true;
        }

        return result;
    }

    /**
     * Builds one page request: max_id asks for older messages and since_id for newer ones. The
     * page size is 10, sent as a string, together with the company id and the link.
     */
    private Map<String, Object> prepareParams(String id, boolean refreshMore, String link_id){
        Map<String,Object> params = new HashMap<>();
        if (refreshMore) {
            params.put("max_id", id);
        } else {
            params.put("since_id", id);
        }
        params.put("count", String.valueOf(10));
        params.put("company_id", PreferencesUtils.getPreferenceValue("iworker.company_id", 0L));
        params.put("link_id", link_id);
        return params;
    }

    /**
     * Selects position count, one past the last index, to land on the newest message, and hides
     * the new-message banner.
     */
    private void scrollToLast(){
		mRecyclerView.setSelection(mChatDetailsAdapter.getCount());
		mNewMessageRemind.setVisibility(View.GONE);
	}


   /**
    * Selects size minus the number of rows the screen spans. Example: size 10 with rows 0 to 7
    * visible selects 10-7+0 = 3.
    */
   private void scrollToIndexPosition(int size){
       mRecyclerView.setSelection(size-mRecyclerView.getLastVisiblePosition()+mRecyclerView.getFirstVisiblePosition());
   }

    @Override
    public void onClick(View v) {
        // Any click in the input bar, sending included, drops the gallery selection first.
        if (mChatGalleryView!=null){
            mChatGalleryView.clearGallerySelectList();
        }
        switch (v.getId()) {
            case R.id.new_chat_message_remind:
                scrollToLast();
                break;
            //发语音
            case R.id.btn_to_voice:
                KeyBoardUtils.hideInputManager(this);
                // The speak button is visible only in voice mode, so this tap switches back to
                // text. Entering voice mode also closes every panel.
                if (mSpeakBtn.isShown()) {
                    setMsgState();
                } else {
                    setVoiceState();
                    isVisbilityFace = false;
                    addFaceToolView.setVisibility(View.GONE);
                    isVisbilityMoreTool = false;
                    mMoreToolView.setVisibility(View.GONE);
                    mChatGalleryView.setVisibility(View.GONE);
                    mSengGalleyLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_to_face:
                KeyBoardUtils.hideInputManager(this);
                isVisbilityMoreTool = false;
                mMoreToolView.setVisibility(View.GONE);
                mChatGalleryView.setVisibility(View.GONE);
                mSengGalleyLayout.setVisibility(View.GONE);
                // The face helper is built on first use and keeps addFaceToolView for later taps.
                if (mFaceHelper == null) {
                    mFaceHelper = new SelectFaceHelper(getApplicationContext(), addFaceToolView);
                    mFaceHelper.setFaceOpreateListener(mOnFaceOprateListener);
                }
                if (isVisbilityFace) {
                    isVisbilityFace = false;
                    addFaceToolView.setVisibility(View.GONE);
                } else {
                    isVisbilityFace = true;
                    addFaceToolView.setVisibility(View.VISIBLE);
                    setMsgState();
                }
                break;
            case R.id.btnSend:
                // Logs an analytics event named after this activity before the message is sent.
                AppAnalyticsUtil.eventAnalytics(activity , activity.getClass().getSimpleName() + "-" + getString(R.string.event_submit));
                isVisbilityFace = false;
                addFaceToolView.setVisibility(View.GONE);
                sendMessage();
                break;
            case R.id.btn_to_image:
                KeyBoardUtils.hideInputManager(this);
                addFaceToolView.setVisibility(View.GONE);
                isVisbilityFace = false;
                // ChatToolHelper is created once and keeps the link id and the group flag it was
                // given at that time.
                if (mChatToolHelper == null) {
                    mChatToolHelper = new ChatToolHelper(this, isMultChat, getApplicationContext(),mMoreToolView,mLinkId);
                }
                if (isVisbilityMoreTool) {
                    isVisbilityMoreTool = false;
                    mMoreToolView.setVisibility(View.GONE);



                    mChatGalleryView.setVisibility(View.GONE);
                    mSengGalleyLayout.setVisibility(View.GONE);
                } else {
                    isVisbilityMoreTool = true;
                    mMoreToolView.setVisibility(View.VISIBLE);
                    mChatGalleryView.setVisibility(View.VISIBLE);
                    setMsgState();
                }
                break;
            default:
                break;

        }
    }

    /**
     * Voice mode: hides the text box and the send button, shows the speak and more-tools buttons,
     * and switches the voice icon.
     */
    private void setVoiceState() {
        mVoiceBtn.setBackgroundResource(R.drawable.jw_msg_selct);
        mSpeakBtn.setVisibility(View.VISIBLE);
        mImageBtn.setVisibility(View.VISIBLE);
        mSentBtn.setVisibility(View.GONE);
        mEditMessageEt.setVisibility(View.GONE);
    }

    /**
     * Text mode: shows the text box and picks send or more-tools from whether the current text is
     * blank, as afterTextChanged does.
     */
    private void setMsgState() {
        mSpeakBtn.setVisibility(View.GONE);
        mVoiceBtn.setBackgroundResource(R.drawable.jw_voice_select);
        mEditMessageEt.setVisibility(View.VISIBLE);
        if (StringUtils.isBlank(mEditMessageEt.getText().toString())) {
            mSentBtn.setVisibility(View.GONE);
            mImageBtn.setVisibility(View.VISIBLE);

        } else {
            mSentBtn.setVisibility(View.VISIBLE);
            mImageBtn.setVisibility(View.GONE);

        }
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.btnSendVoice:
                // A long press starts a recording. It resets the labels and the timer, shows the
                // popup when an SD card is present, and then calls startRecord. Returning false
                // leaves the long click unconsumed.
                isCancelSendVoiceMsg = false;
                mCancelRecordingLayout.setVisibility(View.GONE);
                mRecordingLayout.setVisibility(View.VISIBLE);
                mSpeakBtn.setText(getString(R.string.release_tosent));
                mVoiceTitalTime = 0;
                mRecorderTimeTv.setText(mVoiceTitalTime + "''");
                if (FileUtils.checkSDCardExist()) {
                    if (mPopSpeaker != null) {
                        // A popup that is still showing is dismissed rather than shown again.
                        if (mPopSpeaker.isShowing()) {
                            mPopSpeaker.dismiss();
                        } else {
                            mPopSpeaker.showAtLocation(v, Gravity.CENTER, 0, 0);
                        }

                    }
                    //开始录音
                    startRecord();
                }
                break;
            default:
                break;

        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Any press on the speak button first stops voice playback.
            case MotionEvent.ACTION_DOWN:

                if (mAudioRecordHelper != null) {
                    mAudioRecordHelper.stopPlay();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // y is relative to the button, so a value below -150 px means the finger is more
                // than 150 px above its top. The cancel layout is then shown and the release will
                // discard the recording.
                if (event.getY() < -150) {
                    mSpeakBtn.setText("松开手指,取消发送");
                    mSpeakBtn.setBackgroundResource(R.drawable.icon_jw_private_voice_prs);
                    isCancelSendVoiceMsg = true;
                    mRecordingLayout.setVisibility(View.GONE);
                    mCancelRecordingLayout.setVisibility(View.VISIBLE);
                } else {
                    mSpeakBtn.setText("松开发送");
                    isCancelSendVoiceMsg = false;
                    mSpeakBtn.setBackgroundResource(R.drawable.icon_jw_private_voice_prs);
                    mRecordingLayout.setVisibility(View.VISIBLE);
                    mCancelRecordingLayout.setVisibility(View.GONE);
                }
                break;
            // Release closes the popup and stops the recording, which also sets mAudioRecordHelper
            // to null. A kept recording shorter than 1 is refused with a toast. Otherwise
            // sendMessage takes the voice branch, as long as no image or location is pending.
            case MotionEvent.ACTION_UP:
                ViewUtils.dissmissPopWindow(mPopSpeaker);
                mSpeakBtn.setBackgroundResource(R.drawable.speak_voice_select);
                mSpeakBtn.setText("按住说话");
                setRrcorderExit();
                if (!isCancelSendVoiceMsg) {
                    if (mVoiceTitalTime < 1) {
                        mVoiceTitalTime = 0;
                        ToastUtils.showShort("录音时间太短了!");
                    } else {
                        sendMessage();
                    }
                } else if (mVoiceTitalTime > 0) {
                    mVoiceTitalTime = 0;
                }

                break;
            // A cancelled gesture only hides the cancel layout.
            case MotionEvent.ACTION_CANCEL:
                mCancelRecordingLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        return false;
    }


    /**
     * Checks for an SD card, then for free space, then records with a new helper. voiceFile gets
     * the path that startRecord returns, and sendMessage reads it later.
     */
    public void startRecord() {
        if (!FileUtils.checkSDCardExist()) {
            ToastUtils.showShort(R.string.is_no_sd_card);
        } else if (!FileUtils.checkSdCardSpaceIsUseful()) {
            ToastUtils.showShort(R.string.is_sd_card_is_full);
        } else {
            mAudioRecordHelper = new AudioRecordHelper(this, audioPlay, true);
            voiceFile = mAudioRecordHelper.startRecord();
        }
    }

    /**
     * Shared by recording and playback; its callbacks drive the volume image, the recorded length
     * and the voice-bubble animation.
     */
    private AudioRecordHelper.MediaPlayListner audioPlay = new AudioRecordHelper.MediaPlayListner() {

        @Override
        public void volumeLevel(int level) {
            mRecordingVolumeIv.setVisibility(View.VISIBLE);
            // Level 0 hides the image and levels 1 to 7 select a volume picture. Other values
            // leave the last picture visible.
            switch (level) {
                case 0:
                    mRecordingVolumeIv.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    mRecordingVolumeIv.setBackgroundResource(R.mipmap.iworker_voice_volume_level_1);
                    break;
                case 2:
                    mRecordingVolumeIv.setBackgroundResource(R.mipmap.iworker_voice_volume_level_2);
                    break;
                case 3:
                    mRecordingVolumeIv.setBackgroundResource(R.mipmap.iworker_voice_volume_level_3);
                    break;
                case 4:
                    mRecordingVolumeIv.setBackgroundResource(R.mipmap.iworker_voice_volume_level_4);
                    break;
                case 5:
                    mRecordingVolumeIv.setBackgroundResource(R.mipmap.iworker_voice_volume_level_5);
                    break;
                case 6:
                    mRecordingVolumeIv.setBackgroundResource(R.mipmap.iworker_voice_volume_level_6);
                    break;
                case 7:
                    mRecordingVolumeIv.setBackgroundResource(R.mipmap.iworker_voice_volume_level_7);
                    break;
            }

        }

        @Override
        public void StartRecord() {

        }

        // Recording has stopped: the button label is restored and the popup closed.
        @Override
        public void StopRecord(int mTitleRecordTime, String recordTime) {
            if (mSpeakBtn != null) {
                mSpeakBtn.setText(R.string.pressed_tospeaker);
            }
            ViewUtils.dissmissPopWindow(mPopSpeaker);
        }

        // Zeroing the length makes ACTION_UP refuse to send.
        @Override
        public void RecordFailed() {
            mVoiceTitalTime = 0;
            ToastUtils.showShort("录音失败!");
        }

        // Starts the animation of the bubble that voiceClick chose.
        @Override
        public void StartPlay() {
            isPlayingVoice = true;
            if (mAnimationDrawable != null) {
                mAnimationDrawable.start();
            }
        }

        // Clears the adapter's playing mark, stops the old animation and puts a new idle animation
        // on mVoiceIv, incoming when isFromMsg is set and outgoing otherwise.
        @Override
        public void stopPlay() {
            isPlayingVoice = false;
            mChatDetailsAdapter.setVoiceTagIsNull();
            if (mAnimationDrawable != null)
                mAnimationDrawable.stop();
            mAnimationDrawable = null;
            if (isFromMsg) {
                mAnimationDrawable = (AnimationDrawable) getResources()
                        .getDrawable(R.drawable.msg_voice_play_from_progress);
            } else {
                mAnimationDrawable = (AnimationDrawable) getResources()
                        .getDrawable(R.drawable.msg_voice_play_to_progress);
            }
            mVoiceIv.setBackgroundDrawable(mAnimationDrawable);
            mChatDetailsAdapter.notifyDataSetChanged();
        }

        @Override
        public void PlayFailed() {
            isPlayingVoice = false;
        }

        @Override
        public void PlayCurrentTime(int mPlayPosTime, String currentPosTime) {
        }

        @Override
        public void RecordTotalTime(int mCurrentRecordTime, String recordTime) {
            mVoiceTitalTime = mCurrentRecordTime;
        }
    };

    /**
     * Stops recording and drops the helper, so the next voiceClick or recording builds a new one.
     */
    private void setRrcorderExit() {
        if (mAudioRecordHelper != null) {
            mAudioRecordHelper.stopRecord();
            mAudioRecordHelper = null;
        }
    }

    /**
     * Only RESULT_OK is handled. Code 10000 sends each image the application holds as selected,
     * after copying them into a new list. Code 10001 sends the photo path read from the
     * iworker.take.photo.path preference. Code 17 builds mLocationInfo from the returned extras
     * and sends it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            //返回图片
            if (requestCode == 10000) {
                List<FileItem> lFileItems = new ArrayList<>();
                lFileItems.addAll(IworkerApplication.getInstance().getSelctImages());
                for (FileItem lFileItem : lFileItems) {
                    sendImageFile(lFileItem.getImageUrl());
                }
            } else if (requestCode == 10001) {
                takePhotoLastPath = (String) PreferencesUtils.getPreferenceValue("iworker.take.photo.path", "");
                sendImageFile(takePhotoLastPath);
            } else if (requestCode == 17) {//位置信息
                String address = data.getStringExtra("address");
                Double lat = data.getDoubleExtra("lat", 0);
                Double lng = data.getDoubleExtra("lng", 0);
                FileItem fileItem = (FileItem) data.getSerializableExtra("file");
                String status = data.getStringExtra("status");
                // The coordinates become strings by concatenation, so 22.5 becomes "22.5".
                // sendMessage uses this pending location only when no image is pending.
                mLocationInfo = new LocationInfo(address, lat + "", lng + "", status, fileItem);
                sendMessage();
            }
        }
    }

    /**
     * Loads, rotates and sends one image. The EXIF orientation gives 90, 180 or 270 degrees, and
     * anything else gives 0. The decoded bitmap is rotated by that amount and tagged "path", so
     * sendMessage records it as a local file path. A blank path does nothing, and an unreadable
     * file or a failed decode shows a toast.
     */
    private void sendImageFile(String path) {
        if (mSelectedBitmap == null) {
            mSelectedBitmap = new CurrentBitmapWithPath();
        }
        if (StringUtils.isNotBlank(path)) {
            try {
                int degree = 0;
                int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                }
                Log.d("旋转", String.valueOf(degree));
                Bitmap bitmap;
                if (degree > 0) {
                    bitmap = rotateBitmapByDegree(ImageUtils.getSuitableBitmap(path), degree);
                } else {
                    bitmap = ImageUtils.getSuitableBitmap(path);
                }
                mSelectedBitmap.setBitmap(bitmap);
                mSelectedBitmap.setTag("path");
                mSelectedBitmap.setUrl(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (mSelectedBitmap != null && mSelectedBitmap.getBitmap() != null) {
                sendMessage();
            } else {
                ToastUtils.showShort("选择图片失败");
            }
        }
    }

    /**
     * 旋转
     *
     * @param bm     原图
     * @param degree 图片需要旋转的角度
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        // Returns a rotated copy and recycles the source; if memory runs out, the source is
        // returned without being recycled. Example: 90 degrees turns a 400x300 bitmap into
        // 300x400.
        Bitmap returnBm = null;

// 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
// 将原始图片按照旋转矩阵进行旋转，并得到新的图片
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
                    bm.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        if (returnBm == null) {
            returnBm = bm;
        }
        if (bm != returnBm) {
            bm.recycle();
        }
        return returnBm;
    }

    /**
     * Resends a message under its original send_unique_value, so the existing row is updated
     * instead of a new one being added. A row still in status 0 is skipped. The payload is rebuilt
     * from the row: an image decoded again from its local path or content URL, or a voice file if
     * it still exists with a positive length, or a location if both coordinates are nonzero;
     * otherwise the stored text is sent. The row goes to 0 before sending and to -1 on failure.
     */
    private synchronized void reSendMessage1(MyMessage msg) throws FileNotFoundException {
        if(msg == null){
            return;
        }
        try {
            if (msg.getSendStatus() == 0) {// 如果消息正在发送，重复发送无效
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (!NetworkUtil.isNetworkConnected(getApplicationContext())) {
            ToastUtils.showNetErrorToast();
        } else {
            MessageParam mMessageParam = new MessageParam();
            mMessageParam.setContent(msg.getText());
            if(!StringUtils.isBlank(msg.getLink_id())){
                mMessageParam.setLinkId(msg.getLink_id());
            }
            mMessageParam.setUuid(msg.getSend_unique_value());
            mMessageParam.setType(0);
            if (isImageMsg(msg)) {
                if (msg.getLocalImagePath() != null) {
                    mMessageParam.addFile(new FileItem(ImageUtils.bitmap2Bytes(ImageUtils.getSuitableBitmap(msg.getLocalImagePath()))));
                } else if (msg.getLocalImageUrl() != null) {
                    mMessageParam.addFile(new FileItem(ImageUtils.bitmap2Bytes(ImageUtils.getSuitableBitmap(getContentResolver(), Uri.parse(msg.getLocalImageUrl())))));
                }
                mMessageParam.setContent("[图片]");
                mSelectedBitmap = null;// 重置全局变量为null,方便下次发送多张重复的图片
                mMessageParam.setType(msg.getType());
            } else if (msg.getLocalVoicePath() != null) {

                FileItem mVoiceFile = null;
                try {
                    File mFile = new File(msg.getLocalVoicePath());
                    if (mFile.exists() && msg.getSound_len() > 0) {
                        mVoiceFile = new FileItem(mFile);
                        mVoiceFile.setTypeUpdate(2);
                    }
                } catch (Exception e) {

                }
                if (mVoiceFile != null) {
                    mMessageParam.setVoiceFile(mVoiceFile);
                    mMessageParam.setVoiceFileLength(msg.getSound_len());
                    mMessageParam.setType(2);
                }
            } else if (msg.getLocalVoicePath() == null && msg.getLat() != 0 && msg.getLng() != 0) {
                mMessageParam.setType(4);
                mMessageParam.setAddress(msg.getAddress());
                // On resend, coordinates are sent at full precision.
                mMessageParam.setLat(String.valueOf(msg.getLat()));
                mMessageParam.setLng(String.valueOf(msg.getLng()));
                mMessageParam.setContent(msg.getText());
                mLocationInfo = null;// 重置全局变量为null,方便下次发送多张重复的位置
            }

            // The adapter row is found by UUID, so the row that was marked failed is the one set
            // back to pending.
            int position = mChatDetailsAdapter.getPosition(msg.getSend_unique_value());
            if (position!=-1) {
                Object object = mChatDetailsAdapter.getItem(position);
                if (object != null) {
                    MyMessage myMessage = (MyMessage) object;
                    updateMsgSendStatus(myMessage,myMessage.getSend_unique_value(),0);//设置为待发送状态
                    mChatDetailsAdapter.notifyDataSetChanged();
                }
            }
            mSendMessageController.executeSendTask(mMessageParam, new SendMessageListener() {

                @Override
                public void success(MyMessage cmm) {
                    // Replacement is skipped when an equal message is already listed; otherwise
                    // the snapshot is swapped and the older Realm rows with this UUID are deleted.
                    if(!mChatDetailsAdapter.getData().contains(cmm)) {
                        replaceSnapMessageToRealMessage(cmm);
                        removeLocalMsg(cmm.getSend_unique_value(),cmm.getId());
                    }
                }

                @Override
                public void failed(String uuid) {
                    int position = mChatDetailsAdapter.getPosition(uuid);
                    if (position != -1) {
                        Object object = mChatDetailsAdapter.getItem(position);
                        if (object != null) {
                            MyMessage myMessage = (MyMessage) object;
                            updateMsgSendStatus(myMessage, myMessage.getSend_unique_value(), -1);//设置为发送失败状态

                            mChatDetailsAdapter.notifyDataSetChanged();

                        }
                    }
                }

                @Override
                public void cancle(String uuid) {

                }
            });
        }
    }

    /**
     * Builds one outgoing message from whatever is pending, checked in this order: a selected
     * image, then a recorded voice clip (only when no location is pending), then a location. If
     * none applies, the edit text is sent as plain text. A snapshot row is stored and shown as
     * pending before the network send, and the pending state is cleared afterwards. Without a
     * connection nothing is stored, the pending image and location are dropped, and a toast is
     * shown.
     */
    private void sendMessage() {

        // Emoji spans in the text box are converted to plain text before being used as the
        // content.
        if (NetworkUtil.isNetworkConnected(getApplicationContext())) {
            MessageParam mMessageParam = new MessageParam();
            String msg = ParseEmojiMsgUtil.convertToMsg(mEditMessageEt.getText(), getApplicationContext());
            mMessageParam.setContent(msg);
            if(!StringUtils.isBlank(mLinkId)){
                mMessageParam.setLinkId(mLinkId);
            }
            MyMessage mSnapOrmMessage=null;
            // A fresh UUID links the snapshot row, the adapter row and the server reply.
            mMessageParam.setUuid(UUID.randomUUID() + "");
            mMessageParam.setType(0);
            if (mSelectedBitmap != null && mSelectedBitmap.getBitmap() != null) {
                mMessageParam.addFile(new FileItem(ImageUtils.bitmap2Bytes(mSelectedBitmap.getBitmap())));
                mMessageParam.setContent("[图片]");
                mMessageParam.setType(1);
                // The "path" tag marks a file path from sendImageFile; any other tag is stored as
                // a local image URL.
                if ("path".equals(mSelectedBitmap.getTag())) {
                    mMessageParam.setLocalImagePath(mSelectedBitmap.getUrl());
                } else {
                    mMessageParam.setLocalImageUrl(mSelectedBitmap.getUrl());
                }
                mSnapOrmMessage = mSendMessageController.createSnapMessage(mMessageParam,true,false,false);
            } else if (mLocationInfo == null) {
                FileItem mVoiceFile = null;
                try {
                    File mFile = new File(voiceFile);
                    if (mFile.exists() && mVoiceTitalTime > 0) {
                        mVoiceFile = new FileItem(mFile);
                        mVoiceFile.setTypeUpdate(2);
                    }
                } catch (Exception e) {

                }
                if (mVoiceFile != null) {
                    mMessageParam.setLocalVoicePath(voiceFile);
                    mMessageParam.setVoiceFile(mVoiceFile);
                    mMessageParam.setVoiceFileLength(mVoiceTitalTime);
                    mMessageParam.setType(2);
                    mSnapOrmMessage = mSendMessageController.createSnapMessage(mMessageParam,false,true,false);
                }
                // The length is cleared whether or not a voice file was attached.
                mVoiceTitalTime = 0;
            } else if (mLocationInfo != null) {
                mMessageParam.setType(4);
                mMessageParam.setAddress(mLocationInfo.getAddress());
                mMessageParam.setLat(mLocationInfo.getLat());
                mMessageParam.setLng(mLocationInfo.getLng());
                mMessageParam.setContent(mLocationInfo.getStatus());
                List<FileItem> mScreenShot = new ArrayList<>();
                // The screenshot from the location result is the only attached file.
                mScreenShot.add(mLocationInfo.getmAttendImage());
                mMessageParam.setFiles(mScreenShot);
                mSnapOrmMessage = mSendMessageController.createSnapMessage(mMessageParam,false,false,false);
                mLocationInfo = null;// 重置全局变量为null,方便下次发送多张重复的位置信息
            }
            // Covers the text path and a voice branch that had no file.
            if (mSnapOrmMessage==null){
                mSnapOrmMessage = mSendMessageController.createSnapMessage(mMessageParam,false,false,false);
            }
            // Stored before sending, so loadLocalDatas and resends can find the row by its unique
            // value.
            DbHandler.add(mSnapOrmMessage);
            final String uniqueValue = mSnapOrmMessage.getSend_unique_value();
            mChatDetailsAdapter.addMessage(mSnapOrmMessage);
            updateMsgSendStatus(mSnapOrmMessage,mSnapOrmMessage.getSend_unique_value(), 0);//设置为待发送状态
            mChatDetailsAdapter.notifyDataSetChanged();
            mSendMessageController.executeSendTask(mMessageParam, new SendMessageListener() {
                @Override
                public void success(MyMessage cmm) {
                    // Success swaps the snapshot for the server message, then deletes the Realm
                    // rows with this UUID whose id differs from the server id.
                    if(!mChatDetailsAdapter.getData().contains(cmm)) {
                        replaceSnapMessageToRealMessage(cmm);
                        removeLocalMsg(uniqueValue, cmm.getId());
                    }
                }

                @Override
                public void failed(String uuid) {
                    int position = mChatDetailsAdapter.getPosition(uuid);
                    if (position != -1) {
                        Object object = mChatDetailsAdapter.getItem(position);
                        if (object != null) {
                            MyMessage myMessage = (MyMessage) object;
                            updateMsgSendStatus(myMessage, myMessage.getSend_unique_value(), -1);//设置为发送失败状态

                            mChatDetailsAdapter.notifyDataSetChanged();

                            scrollToLast();

                        }
                    }
                }

                @Override
                public void cancle(String uuid) {
                    // A cancellation is recorded the same way as a failure, with status -1.
                    int position = mChatDetailsAdapter.getPosition(uuid);
                    if (position != -1) {
                        Object object = mChatDetailsAdapter.getItem(position);
                        if (object != null) {
                            MyMessage myMessage = (MyMessage) object;
                            updateMsgSendStatus(myMessage,myMessage.getSend_unique_value(), -1);//设置为发送失败状态

                            mChatDetailsAdapter.notifyDataSetChanged();

                        }
                    }
                }
            });

            // Clearing the box fires afterTextChanged, which swaps the send button back. voiceFile
            // and the image are cleared so the next send does not repeat them.
            mEditMessageEt.setText("");
            voiceFile = null;
            mSelectedBitmap = null;

        } else {
            // Offline, the pending image and location are dropped and nothing is stored.
            mSelectedBitmap = null;
            mLocationInfo = null;
            ToastUtils.showShort("网络连接错误");
        }

    }


    /**
     * Marks the server message as sent and puts it at the snapshot's position, found by UUID. If
     * that row is already sent with the same id, nothing changes. Otherwise the row is replaced,
     * its image URL updated in the adapter and the list scrolled to the end.
     */
    private synchronized void replaceSnapMessageToRealMessage(MyMessage msg){
        if (msg != null &&msg.getSend_unique_value()!=null) {
            msg.setSendStatus(1);//设置为发送成功状态
            int position = mChatDetailsAdapter.getPosition(msg.getSend_unique_value());
            if (position != -1 && mChatDetailsAdapter.getData() != null) {
                Object object = mChatDetailsAdapter.getItem(position);
                if (object != null) {
                    MyMessage readyToReplaceCmm = (MyMessage) object;
                    if(readyToReplaceCmm.getSendStatus() == 1 && msg.getId() == readyToReplaceCmm.getId()){//对于实时消息已经到达并且是直接显示在界面上的时候免于替换消息进内存
                        return;
                    }
                    mChatDetailsAdapter.getData().set(position, msg);
                    mChatDetailsAdapter.updateImageUrl(msg);

                    mChatDetailsAdapter.notifyDataSetChanged();

                    scrollToLast();
                }
            }
        }
    }

    /**
     * Replaces in place the row with the same positive server id; the adapter is not notified
     * here.
     */
    private synchronized void replaceMessageToRealMessage(MyMessage msg){
        if (msg != null && msg.getId() > 0 && mChatDetailsAdapter.getData() != null) {
            int position = mChatDetailsAdapter.getPosition(msg.getId());
            if (position != -1) {
                mChatDetailsAdapter.getData().set(position, msg);
            }
        }
    }

    @Override
    public void onBackPressed() {
        backOprater();
    }

    /**
     * Back first closes any open panel. Only when no panel is shown does it stop the adapter's
     * player and leave the screen.
     */
    private void backOprater(){
        if (addFaceToolView.isShown() || mMoreToolView.isShown()) {
            addFaceToolView.setVisibility(View.GONE);
            isVisbilityFace = false;
            isVisbilityMoreTool = false;
            mMoreToolView.setVisibility(View.GONE);
            mChatGalleryView.setVisibility(View.GONE);
            mSengGalleyLayout.setVisibility(View.GONE);
        } else {
            if(mChatDetailsAdapter != null){
                mChatDetailsAdapter.stopPlayer();
            }
            super.onBackPressed();
        }
    }

    /**
     * An image message is recognised by the placeholder text that sendMessage writes for images,
     * together with a non-null picture list.
     */
    public boolean isImageMsg(MyMessage chatMessageModel) {
        return "[图片]".equals(chatMessageModel.getText()) && chatMessageModel.getPictures() != null;
    }

    /**
     * With an empty list this fetches newer messages (the first page); otherwise it pages back to
     * older ones.
     */
    @Override
    public void onRefresh() {
        if (mChatDetailsAdapter.getCount() == 0) {
            getData(false);
        } else {
            getData(true);
        }
    }


    /**
     * Listens for connectivity changes so that a reconnect triggers a fetch.
     */
    private void registerNetworkChangeReceiver() {
        netWorkChangeReciver = new NetWorkChangeReciver();
        //注册网络广播，当网络发生改变时，更新界面。
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkChangeReciver, filter);
    }

    private void unRegisterNetworkChangeReceiver() {
        if (netWorkChangeReciver != null) {
            unregisterReceiver(netWorkChangeReciver);
        }
    }

    /**
     * 更新消息状态
     *
     * @param myMessage 消息对象
     * @param uuid      消息唯一标识
     * @param status    发送状态
     */
    private void updateMsgSendStatus(final MyMessage myMessage, final String uuid, final int status) {
        // Status values used in this class are 0 for pending, 1 for sent (set in
        // replaceSnapMessageToRealMessage) and -1 for failed. The given object is updated, and so
        // is the stored row with this UUID when it exists and is valid, both inside one
        // transaction.
        DbHandler.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                myMessage.setSendStatus(status);
                MyMessage msg = DbHandler.findById(MyMessage.class,"send_unique_value",uuid);
                if(msg!=null&&msg.isValid()){
                    msg.setSendStatus(status);
                }
            }
        });
    }

    /**
     * Deletes every stored row with this UUID except the one with the server's id, leaving only
     * the confirmed message, and then refreshes the adapter.
     */
    private void removeLocalMsg(final String uuid,final long realMsgId){
        DbHandler.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(MyMessage.class).equalTo("send_unique_value",uuid).notEqualTo("id",realMsgId).findAll().clear();
            }
        });
        mChatDetailsAdapter.notifyDataSetChanged();
    }

    class NetWorkChangeReciver extends BroadcastReceiver{

        /**
         * Initialised at construction, so a broadcast in the first second after registration is
         * ignored.
         */
        long lastNotificationTime = System.currentTimeMillis();

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeInfo = manager.getActiveNetworkInfo();
            // A fetch of newer messages runs only when a network is active, and at most once per
            // second.
            if (activeInfo != null ) {
                long currentTime = System.currentTimeMillis();
                if(currentTime - lastNotificationTime >= 1000 * 1){
                    lastNotificationTime = System.currentTimeMillis();
                    getData(false);
                }
            }
        }
    }

    /**
     * Holds the activity weakly, so a queued message does not keep it alive. msg.obj is cast to
     * String and, when non-null, becomes the title.
     */
    private static class MyHandler extends Handler {
        private WeakReference<ChatDetailsActivity> mChatDetailsActivityWeakReference;

        public MyHandler(ChatDetailsActivity pChatDetailsActivity) {
            mChatDetailsActivityWeakReference = new WeakReference<ChatDetailsActivity>(pChatDetailsActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mChatDetailsActivityWeakReference.get() != null) {
                ChatDetailsActivity lChatDetailsActivity = mChatDetailsActivityWeakReference.get();
                if (msg != null) {
                    String title = (String) msg.obj;
                    if (title != null){
                        lChatDetailsActivity.setText(title);
                    }
                }
            }
        }
    }
}
