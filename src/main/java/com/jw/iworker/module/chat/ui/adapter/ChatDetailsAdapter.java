/*
 * Binds a list of chat messages to an Android list view and picks one of eleven row layouts for
 * each message. The layout depends on whether the message is a system notice, was sent by the
 * signed-in user (right side) or by someone else (left side), and on its content kind: text,
 * image, voice, file or location. getView inflates or reuses a row, keeps its child views in one
 * of the inner holder classes, then fills time, send status, avatar and content through the set
 * helpers, which read the holder fields getView has just assigned. Two lists run alongside the
 * message list and are rebuilt by the update methods: timePosition, which flags rows that show a
 * timestamp, and urls, the ordered original image links handed to the full-screen viewer. Hosts
 * receive taps, long presses, resend requests and unread-label clicks through the listener
 * interfaces declared at the end.
 */
package com.jw.iworker.module.chat.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.v4.util.LruCache;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MyMessage;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.module.chat.comparator.MessageCreatedAtSort;
import com.jw.iworker.module.documenCenter.ui.FileViewActivity;
import com.jw.iworker.module.publicModule.ui.ImageShowActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.IntegerUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.util.emoji.EmojiParser;
import com.jw.iworker.util.emoji.ParseEmojiMsgUtil;
import com.jw.iworker.util.voice.AsyncVoiceLoader;
import com.jw.iworker.util.voice.VoiceUtils;
import com.jw.iworker.widget.JWImageProgress;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Built once per chat screen with the hosting activity, which inflates every row and starts the
 * file and image viewers.
 */
public class ChatDetailsAdapter extends BaseAdapter {
    private static final String TAG = ChatDetailsAdapter.class.getSimpleName();

    /**
     * Row type ids run consecutively from 0 to 10. ListView requires each id from getItemViewType
     * to be below getViewTypeCount, which returns 11, so adding a type means raising that count
     * too.
     */
    public static final int VALUE_SYSTEM_ITEM = 0;

    /**
     * Left types are for messages from other users and right types are for the signed-in user's
     * own messages; getItemViewType makes the choice.
     */
    public static final int VALUE_LEFT_TEXT = VALUE_SYSTEM_ITEM + 1;


    public static final int VALUE_LEFT_IMAGE = VALUE_LEFT_TEXT + 1;
    public static final int VALUE_LEFT_AUDIO = VALUE_LEFT_IMAGE + 1;


    public static final int VALUE_RIGHT_TEXT = VALUE_LEFT_AUDIO + 1;
    public static final int VALUE_RIGHT_IMAGE = VALUE_RIGHT_TEXT + 1;
    public static final int VALUE_RIGHT_AUDIO = VALUE_RIGHT_IMAGE + 1;


    /**
     * File and location ids are numbered after the audio ones, so right file (7) comes before left
     * file (8), while the location pair is left (9) then right (10).
     */
    public static final int VALUE_RIGHT_FILE = VALUE_RIGHT_AUDIO + 1;
    public static final int VALUE_LEFT_FILE = VALUE_RIGHT_FILE + 1;

    public static final int VALUE_LEFT_LOCATION = VALUE_LEFT_FILE + 1;
    public static final int VALUE_RIGHT_LOCATION = VALUE_LEFT_LOCATION + 1;


    /**
     * Screen size as reported by ChatBitmapUtils, used only to classify downloaded images as wide,
     * tall, small or other. mScreenWidth below comes from the WindowManager and sizes the text,
     * notice and voice bubbles.
     */
    private final int screenWidth;
    private final int screenHeight;
    /**
     * Messages in display order. The notifyDataChanged overloads sort them by creation time, but
     * addMessage appends without sorting, and notifyDataChanged(List) replaces this with the
     * caller's own list reference.
     */
    private List<MyMessage> mData = new ArrayList<>();  //消息实体类
    /**
     * All four listener fields are optional; every call site checks for null, so an unset listener
     * simply ignores the gesture.
     */
    private CallBack mImageCallBack;


    /**
     * One flag per entry of mData at the same index: 1 shows the time label on that row and 0
     * hides it. initTimeTip builds it, and getView indexes it by position, so it has to be rebuilt
     * whenever mData changes length or order.
     */
    private List<Integer> timePosition = new ArrayList<>();
    private String[] size;
    /**
     * Bitmap cache keyed by string, filled only through addBitmapToMemoryCache and read through
     * getBitmapFromMemCache.
     */
    private LruCache<String, Bitmap> mMemoryCache;
    private DisplayMetrics mDisplayMetrics;
    private int mScreenWidth;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private Activity mActivity;
    private int userId;
    /**
     * Horizontal room in pixels reserved beside a bubble. Text and voice bubbles may use the
     * screen width minus twice this value, and system notices the screen width minus it once.
     */
    private int mDialogMaxWidth;
    /**
     * Last status animation returned by setChatStatusImage. It is shared by all rows and read by
     * setChatStatus right after being assigned.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Base emoji size in pixels, taken from the 14sp font dimension; emoji are rendered at this
     * value plus 10.
     */
    private int mFaceSize;
    /**
     * Set by the host through setIsGroup. It decides whether sender names are shown and how the
     * read label is worded.
     */
    private Boolean isGroup = false; // 是否为群聊
    private MediaPlayer mMediaPlayer;// 播放声音
    private NoReadMessageBack mNoReadMessageBack;
    /**
     * Sound URL of the last voice bubble tapped, or the value the host passed to setVoiceTag. When
     * a voice row whose URL matches is rebound, its play animation starts.
     */
    private String mVoiceTag = "";
    private OnResendMessage onResendMessage;
    /**
     * Original image URLs of every image message (type 1) whose first picture has an original
     * link, in mData order. The full-screen viewer receives this list as an array together with a
     * start index from getClickImagePosition.
     */
    private List<String> urls = new ArrayList<>();
    private OnImgLongClickListener onImgLongClickListener;
    private int position = -1;

    /**
     * Comparator that orders messages by creation time whenever the notifyDataChanged overloads
     * sort mData.
     */
    MessageCreatedAtSort messageCreatedAtSort = new MessageCreatedAtSort();    //排序

    /**
     * Sizes image views for downloaded bitmaps and supplies screenWidth and screenHeight.
     */
    private final ChatBitmapUtils chatBitmapUtils;

    /**
     * Returns the live list itself. Changes made through it are not reflected in timePosition or
     * urls until one of the adapter's notifyDataChanged or addMessage methods runs.
     */
    public List<MyMessage> getData() {
        return mData;
    }

    /**
     * Reads the signed-in user id, measures the screen and bubble widths, and sizes the bitmap
     * cache. initTimeTip runs on the empty list, so timePosition starts empty as well.
     */
    public ChatDetailsAdapter(Activity activity) {
        this.mActivity = activity;
        mLayoutInflater = LayoutInflater.from(this.mActivity);
        mData = new ArrayList<>();
        this.initTimeTip();
        // The stored id is a long. It is turned into text and parsed to an int for comparison with
        // sender ids; for example, 12345L becomes "12345" and then 12345.
        userId = IntegerUtils.parse(PreferencesUtils.getPreferenceValue("iworker.userid", 0L) + "");
        mContext = IworkerApplication.getContext();
        mDisplayMetrics = mContext.getResources().getDisplayMetrics();
        // Bubble margin is the activity_48 dimension plus 30dp; with a density of 2.0 the 30dp
        // term adds 60 pixels.
        mDialogMaxWidth = mContext.getResources().getDimensionPixelSize(com.jw.iworker.R.dimen.activity_48) + (int) (30 * mDisplayMetrics.density);
        mFaceSize = mContext.getResources().getDimensionPixelSize(com.jw.iworker.R.dimen.font_size_14sp);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mScreenWidth = wm.getDefaultDisplay().getWidth();
        // Cache budget is one eighth of the heap limit, counted in kilobytes; a 64 MB limit gives
        // 65536 / 8 = 8192.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int cacheSize = maxMemory / 8;
        // On API 11 and below sizeOf is not overridden, so the budget there counts entries rather
        // than kilobytes. Bitmap.getByteCount only exists from API 12.
        if (Build.VERSION.SDK_INT <= 11) {
            mMemoryCache = new LruCache<>(cacheSize);
        } else {
            mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
                @Override
                @SuppressLint("NewApi")
                protected int sizeOf(String key, Bitmap bitmap) {
                    // Cost of each bitmap in kilobytes, matching the kilobyte budget. A 200x200
                    // ARGB_8888 bitmap is 160000 bytes, which counts as 156.
                    return bitmap.getByteCount() / 1024;
                }
            };
        }
        chatBitmapUtils = new ChatBitmapUtils(mContext);
        screenWidth = chatBitmapUtils.getScreenWidth();
        screenHeight = chatBitmapUtils.getScreenHeight();

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Finds the first row whose send_unique_value equals the given message's; rows without a
     * unique value are skipped. Returns -1 when no row matches.
     */
    public int getPosition(MyMessage ormMessage) {
        int position = -1;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getSend_unique_value() != null && mData.get(i).getSend_unique_value().equals(ormMessage.getSend_unique_value())) {
                position = i;
                return position;
            }
        }
        return position;
    }

    @Override
    public Object getItem(int position) {
        Object o = null;
        // Positions outside the list, which includes every position when the list is empty, return
        // null instead of throwing.
        if (position < 0 || position > getCount() - 1) {
            return o;
        } else {
            try {
                o = mData.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return o;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so the id of a message changes when rows are inserted
        // before it or the list is re-sorted.
        return position;
    }

    /**
     * Checks for a system message first, then the sender: a null sender, or one whose id equals
     * userId, goes right, and anyone else goes left. Content is then tested in the order text (0),
     * image (1), voice (2), attached files, location (4). A type 4 message that also carries files
     * becomes a file row. A non-system message matching none of these keeps VALUE_SYSTEM_ITEM and
     * is drawn with the system layout.
     */
    @Override
    public int getItemViewType(int position) {
        int value = VALUE_SYSTEM_ITEM;
        MyMessage msg = mData.get(position);
        if (msg.getIs_system() == 1) {
            //系统消息
            value = VALUE_SYSTEM_ITEM;
        } else {
            // userId was parsed to an int, so the sender's id is compared against that int value.
            if (msg.getSender() == null || msg.getSender().getId() == userId) {
                if (msg.getType() == 0) {
                    value = VALUE_RIGHT_TEXT;
                } else if (msg.getType() == 1) {
                    value = VALUE_RIGHT_IMAGE;
                } else if (msg.getType() == 2) {
                    value = VALUE_RIGHT_AUDIO;
                } else if (!CollectionUtils.isEmpty(msg.getFiles())) {
                    value = VALUE_RIGHT_FILE;
                } else if (msg.getType() == 4){
                    value = VALUE_RIGHT_LOCATION;
                }
            } else {
                if (msg.getType() == 0) {
                    value = VALUE_LEFT_TEXT;
                } else if (msg.getType() == 1) {
                    value = VALUE_LEFT_IMAGE;
                } else if (msg.getType() == 2) {
                    value = VALUE_LEFT_AUDIO;
                } else if (!CollectionUtils.isEmpty(msg.getFiles())) {
                    value = VALUE_LEFT_FILE;
                } else if (msg.getType() == 4){
                    value = VALUE_LEFT_LOCATION;
                }
            }
        }
        return value;
    }

    @Override
    public int getViewTypeCount() {
        // Has to stay one above the largest VALUE_ id (10).
        return 11;
    }

    /**
     * Drops the message from the list and redraws, then deletes its stored copy matched by link_id
     * and id. timePosition and urls are not rebuilt here and keep their entries from before the
     * removal until another update method runs.
     */
    public void remove(MyMessage pChatMessageModel) {
        mData.remove(pChatMessageModel);
        this.notifyDataSetChanged();
        DbHandler.delete(MyMessage.class, "link_id", pChatMessageModel.getLink_id(), "id", pChatMessageModel.getId());
    }

    /**
     * Holders for the row being bound. getView assigns the one for the current type, and the set
     * helpers read it straight from these fields, so they only describe the right row during that
     * same getView call.
     */
    ViewHolderSystem mHolderSystem = null;
    ViewHolderRightText mHolderRightText = null;
    ViewHolderRightImg mHolderRightImg = null;
    ViewHolderRightAudio mHolderRightAudio = null;
    ViewHolderLeftText mHolderLeftText = null;
    ViewHolderLeftImg mHolderLeftImg = null;
    ViewHolderLeftAudio mHolderLeftAudio = null;
    ViewHolderLeftLocation mHolerLeftLocation = null;
    ViewHolderRightLocation mHolderRightLocation = null;
    ViewHolderLeftFile mHolderLeftFile = null;
    ViewHolderRightFile mHolderRightFile = null;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int p = position;
        // getView expects position to be inside mData; unlike getItem, it does no bounds check.
        final MyMessage msg = mData.get(position);
        int type = getItemViewType(p);
        // A new row inflates the layout for its type and stores a fresh holder as the view's tag;
        // a recycled row reuses that tag. ListView only hands back a convertView of the same view
        // type, which keeps the casts in the else branch valid.
        if (convertView == null) {
            switch (type) {
                case VALUE_LEFT_IMAGE:
                    mHolderLeftImg = new ViewHolderLeftImg();
                    convertView = mLayoutInflater.inflate(com.jw.iworker.R.layout.chat_left_image, null);//加载图片信息视图
                    mHolderLeftImg.tvLeftChattingTime = (TextView) convertView.findViewById(com.jw.iworker.R.id.chatting_time_tv);
                    mHolderLeftImg.tvLeftUserName = (TextView) convertView.findViewById(com.jw.iworker.R.id.user_name_tv);
                    mHolderLeftImg.tvLeftContent = (TextView) convertView.findViewById(com.jw.iworker.R.id.content);
                    mHolderLeftImg.ivLeftUserLogo = (ImageView) convertView.findViewById(com.jw.iworker.R.id.user_logo_iv);
                    mHolderLeftImg.ivLeftImage = (ImageView) convertView.findViewById(com.jw.iworker.R.id.chatting_img_iv);
                    convertView.setTag(mHolderLeftImg);
                    break;
                case VALUE_LEFT_TEXT:
                    mHolderLeftText = new ViewHolderLeftText();
                    convertView = mLayoutInflater.inflate(com.jw.iworker.R.layout.chat_left_text, null);
                    mHolderLeftText.tvLeftChattingTime = (TextView) convertView.findViewById(com.jw.iworker.R.id.chatting_time_tv);
                    mHolderLeftText.tvLeftUserName = (TextView) convertView.findViewById(com.jw.iworker.R.id.user_name_tv);
                    mHolderLeftText.ivLeftUserLogo = (ImageView) convertView.findViewById(com.jw.iworker.R.id.user_logo_iv);
                    mHolderLeftText.tvLeftContent = (TextView) convertView.findViewById(com.jw.iworker.R.id.content);
                    convertView.setTag(mHolderLeftText);
                    break;
                case VALUE_RIGHT_IMAGE:
                    mHolderRightImg = new ViewHolderRightImg();
                    convertView = mLayoutInflater.inflate(com.jw.iworker.R.layout.chat_right_image, null);
                    mHolderRightImg.tvRightChattingTime = (TextView) convertView.findViewById(com.jw.iworker.R.id.chatting_time_tv);
                    mHolderRightImg.tvRightUserName = (TextView) convertView.findViewById(com.jw.iworker.R.id.user_name_tv);
                    mHolderRightImg.tvRightContent = (TextView) convertView.findViewById(com.jw.iworker.R.id.content);
                    mHolderRightImg.ivRightUserLogo = (ImageView) convertView.findViewById(com.jw.iworker.R.id.user_logo_iv);
                    mHolderRightImg.ivRightImage = (ImageView) convertView.findViewById(com.jw.iworker.R.id.chatting_img_iv);
                    mHolderRightImg.ivRightChatStatus = (ImageView) convertView.findViewById(com.jw.iworker.R.id.chat_sending_status);
                    mHolderRightImg.containerView = (LinearLayout) convertView.findViewById(com.jw.iworker.R.id.left);
                    mHolderRightImg.tvReadNumber = (TextView) convertView.findViewById(com.jw.iworker.R.id.message_read_tv);
                    // The read label starts hidden; setReadMessage decides on every bind whether
                    // to show it.
                    mHolderRightImg.tvReadNumber.setVisibility(View.GONE);
                    convertView.setTag(mHolderRightImg);
                    break;
                case VALUE_SYSTEM_ITEM:
                    mHolderSystem = new ViewHolderSystem();
                    convertView = mLayoutInflater.inflate(com.jw.iworker.R.layout.chatting_item_system, null);
                    mHolderSystem.mSystemLogTv = (TextView) convertView.findViewById(com.jw.iworker.R.id.chatting_system_log_tv);
                    mHolderSystem.createAtTv = (TextView) convertView.findViewById(com.jw.iworker.R.id.chatting_time_tv);
                    convertView.setTag(mHolderSystem);
                    break;
                case VALUE_RIGHT_TEXT:
                    mHolderRightText = new ViewHolderRightText();
                    convertView = mLayoutInflater.inflate(com.jw.iworker.R.layout.chat_right_text, null);
                    mHolderRightText.tvRightChattingTime = (TextView) convertView.findViewById(com.jw.iworker.R.id.chatting_time_tv);
                    mHolderRightText.tvRightUserName = (TextView) convertView.findViewById(com.jw.iworker.R.id.user_name_tv);
                    mHolderRightText.ivRightUserLogo = (ImageView) convertView.findViewById(com.jw.iworker.R.id.user_logo_iv);
                    mHolderRightText.tvRightContent = (TextView) convertView.findViewById(com.jw.iworker.R.id.content);
                    mHolderRightText.ivRightChatStatus = (ImageView) convertView.findViewById(com.jw.iworker.R.id.chat_sending_status);
                    mHolderRightText.tvReadNumber = (TextView) convertView.findViewById(com.jw.iworker.R.id.message_read_tv);
                    mHolderRightText.tvReadNumber.setVisibility(View.GONE);
                    convertView.setTag(mHolderRightText);
                    break;
                case VALUE_LEFT_AUDIO:
                    mHolderLeftAudio = new ViewHolderLeftAudio();
                    convertView = mLayoutInflater.inflate(com.jw.iworker.R.layout.chat_left_video, null);
                    mHolderLeftAudio.tvLeftChattingTime = (TextView) convertView.findViewById(com.jw.iworker.R.id.chatting_time_tv);
                    mHolderLeftAudio.tvLeftUserName = (TextView) convertView.findViewById(com.jw.iworker.R.id.user_name_tv);
                    mHolderLeftAudio.ivLeftUserLogo = (ImageView) convertView.findViewById(com.jw.iworker.R.id.user_logo_iv);
                    mHolderLeftAudio.tvLeftVoiceTime = (TextView) convertView.findViewById(com.jw.iworker.R.id.private_voice_timelong);
                    mHolderLeftAudio.rlLeftPlayBack = (RelativeLayout) convertView.findViewById(com.jw.iworker.R.id.private_voice_all);
                    mHolderLeftAudio.jwLeftVoiceProgress = (JWImageProgress) convertView.findViewById(com.jw.iworker.R.id.private_loadingVoice);
                    mHolderLeftAudio.contentLayout = (RelativeLayout) convertView.findViewById(com.jw.iworker.R.id.private_message_content);
                    mHolderLeftAudio.voiceBgIv = (ImageView) convertView.findViewById(com.jw.iworker.R.id.private_playback);
                    convertView.setTag(mHolderLeftAudio);
                    break;
                case VALUE_RIGHT_AUDIO: {
                    mHolderRightAudio = new ViewHolderRightAudio();
                    convertView = mLayoutInflater.inflate(com.jw.iworker.R.layout.chat_right_voice, null);
                    mHolderRightAudio.tvRightChattingTime = (TextView) convertView.findViewById(com.jw.iworker.R.id.chatting_time_tv);
                    mHolderRightAudio.tvRightUserName = (TextView) convertView.findViewById(com.jw.iworker.R.id.user_name_tv);
                    mHolderRightAudio.ivRightUserLogo = (ImageView) convertView.findViewById(com.jw.iworker.R.id.user_logo_iv);
                    mHolderRightAudio.tvRightVoiceTime = (TextView) convertView.findViewById(com.jw.iworker.R.id.private_voice_timelong);
                    mHolderRightAudio.rlRightPlayBack = (RelativeLayout) convertView.findViewById(com.jw.iworker.R.id.private_voice_all);
                    mHolderRightAudio.jwRightVoiceProgress = (JWImageProgress) convertView.findViewById(com.jw.iworker.R.id.private_loadingVoice);
                    mHolderRightAudio.contentLayout = (RelativeLayout) convertView.findViewById(com.jw.iworker.R.id.private_message_content);
                    mHolderRightAudio.voiceBgIv = (ImageView) convertView.findViewById(com.jw.iworker.R.id.private_playback);
                    mHolderRightAudio.ivRightChatStatus = (ImageView) convertView.findViewById(com.jw.iworker.R.id.chat_sending_status);
                    mHolderRightAudio.tvReadNumber = (TextView) convertView.findViewById(com.jw.iworker.R.id.message_read_tv);
                    mHolderRightAudio.tvReadNumber.setVisibility(View.GONE);
                    convertView.setTag(mHolderRightAudio);
                }
                break;
                case VALUE_RIGHT_FILE: {
                    mHolderRightFile = new ViewHolderRightFile();
                    convertView = mLayoutInflater.inflate(com.jw.iworker.R.layout.chat_right_file, null);
                    mHolderRightFile.tvRightChattingTime = (TextView) convertView.findViewById(com.jw.iworker.R.id.chatting_time_tv);
                    mHolderRightFile.tvRightUserName = (TextView) convertView.findViewById(com.jw.iworker.R.id.user_name_tv);
                    mHolderRightFile.ivRightUserLogo = (ImageView) convertView.findViewById(com.jw.iworker.R.id.user_logo_iv);
                    mHolderRightFile.tvRightFile = (TextView) convertView.findViewById(com.jw.iworker.R.id.chatting_attachment_tv);
                    mHolderRightFile.tvReadNumber = (TextView) convertView.findViewById(com.jw.iworker.R.id.message_read_tv);
                    mHolderRightFile.tvReadNumber.setVisibility(View.GONE);
                    convertView.setTag(mHolderRightFile);
                }
                break;
                case VALUE_LEFT_FILE: {
                    mHolderLeftFile = new ViewHolderLeftFile();
                    convertView = mLayoutInflater.inflate(com.jw.iworker.R.layout.chat_left_file, null);
                    mHolderLeftFile.tvLeftChattingTime = (TextView) convertView.findViewById(com.jw.iworker.R.id.chatting_time_tv);
                    mHolderLeftFile.tvLeftUserName = (TextView) convertView.findViewById(com.jw.iworker.R.id.user_name_tv);
                    mHolderLeftFile.ivLeftUserLogo = (ImageView) convertView.findViewById(com.jw.iworker.R.id.user_logo_iv);
                    mHolderLeftFile.tvLeftFile = (TextView) convertView.findViewById(com.jw.iworker.R.id.chatting_attachment_tv);
                    convertView.setTag(mHolderLeftFile);
                }
                break;
                case VALUE_LEFT_LOCATION: {
                    mHolerLeftLocation = new ViewHolderLeftLocation();
                    convertView = mLayoutInflater.inflate(com.jw.iworker.R.layout.chat_left_location, null);
                    mHolerLeftLocation.ivLeftUserLogo = (ImageView) convertView.findViewById(com.jw.iworker.R.id.user_logo_iv);
                    mHolerLeftLocation.tvLeftChattingTime = (TextView) convertView.findViewById(com.jw.iworker.R.id.chatting_time_tv);
                    mHolerLeftLocation.tvLeftContent = (TextView) convertView.findViewById(com.jw.iworker.R.id.content);
                    mHolerLeftLocation.tvLeftUserName = (TextView) convertView.findViewById(com.jw.iworker.R.id.user_name_tv);
                    mHolerLeftLocation.ivLeftAttendIv = (ImageView) convertView.findViewById(com.jw.iworker.R.id.location_bg);
                    convertView.setTag(mHolerLeftLocation);
                }
                break;
                case VALUE_RIGHT_LOCATION: {
                    mHolderRightLocation = new ViewHolderRightLocation();
                    convertView = mLayoutInflater.inflate(com.jw.iworker.R.layout.chat_right_location, null);

                    mHolderRightLocation.ivRightAttendIv = (ImageView) convertView.findViewById(com.jw.iworker.R.id.chatting_img_iv);
                    mHolderRightLocation.tvRightUserName = (TextView) convertView.findViewById(com.jw.iworker.R.id.user_name_tv);
                    mHolderRightLocation.ivRightUserLogo = (ImageView) convertView.findViewById(com.jw.iworker.R.id.user_logo_iv);
                    mHolderRightLocation.tvRightChattingTime = (TextView) convertView.findViewById(com.jw.iworker.R.id.chatting_time_tv);
                    mHolderRightLocation.tvRightContent = (TextView) convertView.findViewById(com.jw.iworker.R.id.content);
                    mHolderRightLocation.ivRightChatStatus = (ImageView) convertView.findViewById(com.jw.iworker.R.id.chat_sending_status);
                    mHolderRightLocation.tvReadNumber = (TextView) convertView.findViewById(com.jw.iworker.R.id.message_read_tv);
                    mHolderRightLocation.tvReadNumber.setVisibility(View.GONE);
                    convertView.setTag(mHolderRightLocation);
                }
                break;
                // getItemViewType only returns the ids handled above, so no row reaches this
                // branch.
                default:
                    break;
            }
        } else {
            switch (type) {
                case VALUE_LEFT_IMAGE:
                    mHolderLeftImg = (ViewHolderLeftImg) convertView.getTag();
                    break;
                case VALUE_RIGHT_IMAGE:
                    mHolderRightImg = (ViewHolderRightImg) convertView.getTag();
                    break;
                case VALUE_SYSTEM_ITEM:
                    mHolderSystem = (ViewHolderSystem) convertView.getTag();
                    break;
                case VALUE_RIGHT_TEXT:
                    mHolderRightText = (ViewHolderRightText) convertView.getTag();
                    break;
                case VALUE_LEFT_TEXT:
                    mHolderLeftText = (ViewHolderLeftText) convertView.getTag();
                    break;
                case VALUE_LEFT_AUDIO:
                    mHolderLeftAudio = (ViewHolderLeftAudio) convertView.getTag();
                    break;
                case VALUE_RIGHT_AUDIO:
                    mHolderRightAudio = (ViewHolderRightAudio) convertView.getTag();
                    break;
                case VALUE_RIGHT_FILE:
                    mHolderRightFile = (ViewHolderRightFile) convertView.getTag();
                    break;
                case VALUE_LEFT_FILE:
                    mHolderLeftFile = (ViewHolderLeftFile) convertView.getTag();
                    break;
                case VALUE_LEFT_LOCATION:
                    mHolerLeftLocation = (ViewHolderLeftLocation) convertView.getTag();
                    break;
                case VALUE_RIGHT_LOCATION:
                    mHolderRightLocation = (ViewHolderRightLocation) convertView.getTag();
                    break;
                default:
                    break;
            }
        }


        // Time and send status are applied before content so every row type, system rows included,
        // gets its timestamp. Both calls read the holder fields assigned above.
        setChatTime(type, position, msg);

        setChatStatus(type, position, msg);
        //根据视图类型对视图实行操作:本地处理,赋值，头像与地点处理
        switch (type) {
            case VALUE_RIGHT_TEXT:
                initUserHeaderData(mHolderRightText.tvRightUserName, mHolderRightText.ivRightUserLogo, msg, position);
                setRightText(mHolderRightText, msg, position);
                setReadMessage(mHolderRightText.tvReadNumber, msg); //设置消息已读状态
                break;
            case VALUE_RIGHT_IMAGE:
                initUserHeaderData(mHolderRightImg.tvRightUserName, mHolderRightImg.ivRightUserLogo, msg, position); //设置用户头像

                setRightImage(mHolderRightImg, msg, position);   //设置右侧图片
                setReadMessage(mHolderRightImg.tvReadNumber, msg);
                break;
            case VALUE_LEFT_TEXT:
                initUserHeaderData(mHolderLeftText.tvLeftUserName, mHolderLeftText.ivLeftUserLogo, msg, position);
                setLeftText(mHolderLeftText, msg, position);
                break;
            case VALUE_LEFT_IMAGE:
                initUserHeaderData(mHolderLeftImg.tvLeftUserName, mHolderLeftImg.ivLeftUserLogo, msg, position); //设置用户头像
                setLeftImage(mHolderLeftImg, msg, position); //设置左侧图片
                break;
            case VALUE_SYSTEM_ITEM:
                // System rows have no avatar. Their text is also set inside setChatTime, and their
                // width is capped at the screen width minus one bubble margin.
                mHolderSystem.mSystemLogTv.setText(msg.getText());
                mHolderSystem.mSystemLogTv.setMaxWidth(mScreenWidth - mDialogMaxWidth);
                break;
            case VALUE_LEFT_AUDIO:
                initUserHeaderData(mHolderLeftAudio.tvLeftUserName, mHolderLeftAudio.ivLeftUserLogo, msg, position);
                setLeftVoice(mHolderLeftAudio, msg, position);
                break;
            case VALUE_RIGHT_AUDIO:
                initUserHeaderData(mHolderRightAudio.tvRightUserName, mHolderRightAudio.ivRightUserLogo, msg, position);
                setRightVoice(mHolderRightAudio, msg, position);
                setReadMessage(mHolderRightAudio.tvReadNumber, msg);
                break;
            case VALUE_RIGHT_FILE:
                initUserHeaderData(mHolderRightFile.tvRightUserName, mHolderRightFile.ivRightUserLogo, msg, position);
                setRightAttachmentsData(mHolderRightFile, msg, position);
                break;
            case VALUE_LEFT_FILE:
                initUserHeaderData(mHolderLeftFile.tvLeftUserName, mHolderLeftFile.ivLeftUserLogo, msg, position);
                setLeftAttachmentsData(mHolderLeftFile, msg, position);
                break;
            case VALUE_LEFT_LOCATION: {

                initUserHeaderData(mHolerLeftLocation.tvLeftUserName, mHolerLeftLocation.ivLeftUserLogo, msg, position);
                setLeftLocation(mHolerLeftLocation, msg, position);
            }
            break;
            case VALUE_RIGHT_LOCATION: {
                initUserHeaderData(mHolderRightLocation.tvRightUserName, mHolderRightLocation.ivRightUserLogo, msg, position);
                setRightLocation(mHolderRightLocation, msg, position);
            }
            break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * Shows the address and makes the whole bubble (the address label's parent) send taps to
     * locatioinClick and long presses to the position listener. When the message has pictures, the
     * first picture's middle-size image is loaded with Glide; without pictures, the image view is
     * left unchanged.
     */
    private void setLeftLocation(ViewHolderLeftLocation pHolerLeftLocation, final MyMessage pChatMessageModel, int position) {
        pHolerLeftLocation.tvLeftContent.setText(pChatMessageModel.getAddress());
        ((ViewGroup) pHolerLeftLocation.tvLeftContent.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImageCallBack != null) {
                    mImageCallBack.locatioinClick(pChatMessageModel);
                }
            }
        });
        ((ViewGroup)pHolerLeftLocation.tvLeftContent.getParent()).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onImgLongClickListener != null) {
                    onImgLongClickListener.onClick(position);
                }
                // Returning true consumes the long press, so no click fires after it.
                return true;
            }
        });

        if (CollectionUtils.isNotEmpty(pChatMessageModel.getPictures()))
        {
            PostPicture postPicture = pChatMessageModel.getPictures().get(0);

            Glide.with(mContext)
                    .load(postPicture.getBmiddle_pic())
                    .into(pHolerLeftLocation.ivLeftAttendIv);
        }

    }

    /**
     * Right-side counterpart of setLeftLocation, with the same address, listeners and
     * first-picture Glide load.
     */
    private void setRightLocation(ViewHolderRightLocation pRightLocation, final MyMessage pChatMessageModel, int position) {
        pRightLocation.tvRightContent.setText(pChatMessageModel.getAddress());
        ((ViewGroup) pRightLocation.tvRightContent.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImageCallBack != null) {
                    mImageCallBack.locatioinClick(pChatMessageModel);
                }
            }
        });
        ((ViewGroup) pRightLocation.tvRightContent.getParent()).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onImgLongClickListener != null) {
                    onImgLongClickListener.onClick(position);
                }
                return true;
            }
        });
        if (CollectionUtils.isNotEmpty(pChatMessageModel.getPictures()))
        {
            PostPicture postPicture = pChatMessageModel.getPictures().get(0);

            Glide.with(mContext)
                    .load(postPicture.getBmiddle_pic())
                    .into(pRightLocation.ivRightAttendIv);
        }
    }

    /**
     * Only the four right-side types that have a status icon (text, image, voice, location)
     * replace animationDrawable; for other types the field keeps its previous value. The animation
     * starts only while the message is still sending (status 0).
     */
    private void setChatStatus(int type, int position, MyMessage msg) {
        //处理本地，显示聊天状况
        switch (type) {
            case VALUE_RIGHT_TEXT:
                animationDrawable = setChatStatusImage(mHolderRightText.ivRightChatStatus, msg);
                break;
            case VALUE_RIGHT_IMAGE:
                animationDrawable = setChatStatusImage(mHolderRightImg.ivRightChatStatus, msg);
                break;
            case VALUE_RIGHT_AUDIO:
                animationDrawable = setChatStatusImage(mHolderRightAudio.ivRightChatStatus, msg);
                break;
            case VALUE_RIGHT_LOCATION:
                animationDrawable = setChatStatusImage(mHolderRightLocation.ivRightChatStatus, msg);
                break;
            default:
                break;
        }
        //聊天状况
        if (animationDrawable != null && msg.getSendStatus() == 0) { // 当正在发送中的时候设置动画播放
            animationDrawable.start();
        }

    }

    /**
     * Shows a read label only on the signed-in user's own messages that were sent successfully
     * (status 1); every other case hides it. In a group the label is the unread count followed by
     * a suffix, for example 3 unread gives "3" plus the message_has_no_read string. In a
     * one-to-one chat an unread message shows a fixed hint instead. Both unread cases are blue and
     * tappable; when nothing is unread the label shows the all-read text, greyed and disabled.
     */
    private void setReadMessage(TextView mReadTextVie, final MyMessage msg) {
        // Read here as a Long and compared with the sender id as a long, unlike userId, which was
        // parsed to an int.
        long curUserId = (Long) PreferencesUtils.getPreferenceValue("iworker.userid", 0L);
        //如果userId和当前用户的userId相同
        if (msg != null && msg.getSendStatus() == 1 && msg.getSender() != null && msg.getSender().getId() == curUserId) {
            mReadTextVie.setVisibility(View.VISIBLE); //显示是否读状态
            if (this.isGroup) {
                //是群，且未读数量大于0
                if (msg.getUn_read() > 0) {
                    //没读数量
                    mReadTextVie.setText(msg.getUn_read() + mContext.getString(com.jw.iworker.R.string.message_has_no_read));
                    mReadTextVie.setTextColor(mContext.getResources().getColor(com.jw.iworker.R.color.press_bule_color));
                    // Enabled so a tap reaches noReadMessageBack with this message's id.
                    mReadTextVie.setEnabled(true);   //使消息可点击
                    final long message_id = msg.getId();
                    mReadTextVie.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mNoReadMessageBack != null) {
                                mNoReadMessageBack.noReadMessageBack(message_id);
                            }
                        }
                    });
                } else {
                    //所有的都读了
                    mReadTextVie.setText(mContext.getString(com.jw.iworker.R.string.message_has_all_read));
                    // Disabling the label stops a recycled view from passing taps to a listener
                    // set for an earlier unread message.
                    mReadTextVie.setEnabled(false);
                    mReadTextVie.setTextColor(mContext.getResources().getColor(com.jw.iworker.R.color.no_read_text_color));
                }
            } else {
                //单聊
                if (msg.getUn_read() > 0) {
                    //对方未读(聊天界面，这个是对方是否已读)
                    mReadTextVie.setText(mContext.getString(com.jw.iworker.R.string.message_no_read_hint));
                    mReadTextVie.setTextColor(mContext.getResources().getColor(com.jw.iworker.R.color.press_bule_color));
                    mReadTextVie.setEnabled(true);
                    final long message_id = msg.getId();
                    mReadTextVie.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mNoReadMessageBack != null) {
                                mNoReadMessageBack.noReadMessageBack(message_id);
                            }
                        }
                    });
                } else {
                    //对方已读(聊天界面，这个是对方是否已读)
                    mReadTextVie.setText(mContext.getString(com.jw.iworker.R.string.message_has_all_read));
                    mReadTextVie.setEnabled(false);
                    mReadTextVie.setTextColor(mContext.getResources().getColor(com.jw.iworker.R.color.no_read_text_color));
                }
            }
            //非自己的消息，不显示是否已读
        } else {
            mReadTextVie.setVisibility(View.GONE);
        }
    }

    /**
     * 设置上传文件
     *
     * @param holder
     */
    private void setLeftAttachmentsData(ViewHolderLeftFile holder, final MyMessage msg, int position) {
        ((View) (holder.tvLeftFile.getParent())).setVisibility(View.VISIBLE);
        // Only the first attached file is shown. getItemViewType chooses a file row only when
        // CollectionUtils reports the file list as not empty, so this size is at least 1 here. A
        // blank file_original link leaves the label as it was.
        int attachmentsSize = msg.getFiles().size();
        if (attachmentsSize > 0) {
            String attachmentsUrl = msg.getFiles().get(0).getFile_original();
            String attachmentsName = msg.getFiles().get(0).getFilename();
            if (StringUtils.isNotBlank(attachmentsUrl)) {
                holder.tvLeftFile.setTag(attachmentsUrl);
                holder.tvLeftFile.setText(attachmentsName);
                // Caps the label width at the write_taskContentHigh dimension so long file names
                // wrap inside the bubble.
                holder.tvLeftFile.setMaxWidth((int) this.mActivity.getResources().getDimension(com.jw.iworker.R.dimen.write_taskContentHigh));
                // Non-focusable so it does not take focus away from the list row; its pressed look
                // follows its own state, not the row's.
                holder.tvLeftFile.setFocusable(false);
                holder.tvLeftFile.setDuplicateParentStateEnabled(false);
                // A tap stores the first file model on the application object and then starts
                // FileViewActivity; a long press reports the row position.
                holder.tvLeftFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, FileViewActivity.class);
                        IworkerApplication.getInstance().setFilesModel(msg.getFiles().get(0));
                        mActivity.startActivity(intent);
                    }
                });
                holder.tvLeftFile.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (onImgLongClickListener != null) {
                            onImgLongClickListener.onClick(position);
                        }
                        return true;
                    }
                });
            }
        }
    }

    /**
     * 设置上传文件
     *
     * @param holder
     */
    private void setRightAttachmentsData(ViewHolderRightFile holder, final MyMessage msg, int position) {
        ((View) (holder.tvRightFile.getParent())).setVisibility(View.VISIBLE);
        // Same rules as the left version: first file only, and nothing changes when its
        // file_original link is blank.
        int attachmentsSize = msg.getFiles().size();
        if (attachmentsSize > 0) {
            String attachmentsUrl = msg.getFiles().get(0).getFile_original();
            String attachmentsName = msg.getFiles().get(0).getFilename();
            if (StringUtils.isNotBlank(attachmentsUrl)) {
                holder.tvRightFile.setTag(attachmentsUrl);
                holder.tvRightFile.setText(attachmentsName);
                holder.tvRightFile.setMaxWidth((int) this.mActivity.getResources().getDimension(com.jw.iworker.R.dimen.write_taskContentHigh));
                holder.tvRightFile.setFocusable(false);
                holder.tvRightFile.setDuplicateParentStateEnabled(false);
                holder.tvRightFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, FileViewActivity.class);
                        IworkerApplication.getInstance().setFilesModel(msg.getFiles().get(0));
                        mActivity.startActivity(intent);
                    }
                });
                holder.tvRightFile.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (onImgLongClickListener != null) {
                            onImgLongClickListener.onClick(position);
                        }
                        return true;
                    }
                });
            }
        }
    }

    // 按发送状态设置状态图标，发送中时返回其动画
    private AnimationDrawable setChatStatusImage(ImageView imageView, final MyMessage msg) {
        // Status 0 shows the sending drawable, -1 the error drawable, and any other value the
        // success icon. Any exception while setting the image is swallowed.
        try {
            //是否发送成功或失败的图片
            imageView.setImageResource(msg.getSendStatus() == 0 ? com.jw.iworker.R.drawable.chat_sending_drawable : ((msg.getSendStatus() == -1) ? com.jw.iworker.R.drawable.chat_error_select : com.jw.iworker.R.drawable.chat_ok));
        } catch (Exception e) {

        }
        //设置点击事件
        if (msg.getSendStatus() == -1) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onResendMessage != null) {
                        onResendMessage.reSendMessage(msg);
                    }
                }
            });
        } else {
            imageView.setOnClickListener(null);
        }
        //返回动画效果
        return imageView.getDrawable() instanceof AnimationDrawable ? (AnimationDrawable) imageView.getDrawable() : null;
    }

    /**
     * Host hook for the error icon; without it, tapping a failed message does nothing.
     */
    public void setOnResendMessage(OnResendMessage onResendMessage) {
        this.onResendMessage = onResendMessage;
    }

    /**
     * 设置聊天消息的时间
     *
     * @param type
     * @param position
     * @param msg
     */
    private void setChatTime(final int type, final int position, final MyMessage msg) {
        switch (type) {
            case VALUE_RIGHT_TEXT: {
                setChatTime(mHolderRightText.tvRightChattingTime, position, msg);
            }
            break;
            case VALUE_RIGHT_IMAGE: {
                setChatTime(mHolderRightImg.tvRightChattingTime, position, msg);
            }
            break;
            case VALUE_LEFT_TEXT: {
                setChatTime(mHolderLeftText.tvLeftChattingTime, position, msg);
            }
            break;
            case VALUE_LEFT_IMAGE: {
                setChatTime(mHolderLeftImg.tvLeftChattingTime, position, msg);
            }
            break;
            // System rows apply the same time rule to their own label and also set the notice text
            // and its width here.
            case VALUE_SYSTEM_ITEM: {
                mHolderSystem.createAtTv.setText("");
                mHolderSystem.createAtTv.setVisibility(View.GONE);
                if (timePosition.get(position) == 1) { // 当位置为1的时候显示时间
                    mHolderSystem.createAtTv.setVisibility(View.VISIBLE);
                    if (msg.getCreated_at() != 0) {
                        mHolderSystem.createAtTv.setText(DateUtils.getMessageFormatDate(msg.getCreated_at() * 1000L));
                    }
                }
                mHolderSystem.mSystemLogTv.setText(msg.getText());
                mHolderSystem.mSystemLogTv.setMaxWidth(mScreenWidth - mDialogMaxWidth);
            }
            break;
            case VALUE_LEFT_AUDIO: {
                setChatTime(mHolderLeftAudio.tvLeftChattingTime, position, msg);
            }
            break;
            case VALUE_RIGHT_AUDIO: {
                setChatTime(mHolderRightAudio.tvRightChattingTime, position, msg);
            }
            break;
            case VALUE_RIGHT_FILE: {
                setChatTime(mHolderRightFile.tvRightChattingTime, position, msg);
            }
            break;
            case VALUE_LEFT_FILE: {
                setChatTime(mHolderLeftFile.tvLeftChattingTime, position, msg);
            }
            break;
            case VALUE_LEFT_LOCATION: {
                setChatTime(mHolerLeftLocation.tvLeftChattingTime, position, msg);
            }
            break;
            case VALUE_RIGHT_LOCATION: {
                setChatTime(mHolderRightLocation.tvRightChattingTime, position, msg);
            }
            break;
        }
    }

    /**
     * Clears and hides the label first so a recycled row never shows an older timestamp, and shows
     * it only when timePosition flags this position. created_at is multiplied by 1000 before
     * formatting; a zero value leaves the label visible but blank.
     */
    private void setChatTime(TextView textView, final int position, final MyMessage msg) {
        textView.setText("");
        textView.setVisibility(View.GONE);
        if (timePosition.get(position) == 1) { // 当位置为1的时候显示时间
            textView.setVisibility(View.VISIBLE);
            if (msg.getCreated_at() != 0) {
                textView.setText(DateUtils.getMessageFormatDate(msg.getCreated_at() * 1000L));
            }
        }
    }
    /**
     * 设置右侧文本
     *
     * @param viewHolderRightText
     * @param msg
     */
    private void setRightText(ViewHolderRightText viewHolderRightText, final MyMessage msg, int position) {
        // Right text is made visible before it is filled; the left version does the same after
        // filling.
        viewHolderRightText.tvRightContent.setVisibility(View.VISIBLE);
        // Bubble width limit is the screen width minus a margin on each side; for example 1080 - 2
        // * 156 = 768 pixels.
        viewHolderRightText.tvRightContent.setMaxWidth(mScreenWidth - 2 * mDialogMaxWidth);
        viewHolderRightText.tvRightContent.setTag(msg.getText());
        // The raw text is kept as the tag, converted by EmojiParser, and then rendered with
        // expression images at size mFaceSize + 10.
        String unicode = EmojiParser.getInstance(mContext).parseEmoji(msg.getText());
        viewHolderRightText.tvRightContent.setText(ParseEmojiMsgUtil.getExpressionString(mContext, unicode, mFaceSize + 10));
    }
    /**
     * 设置左侧文本
     *
     * @param viewHolderLeftText
     * @param msg
     */
    private void setLeftText(ViewHolderLeftText viewHolderLeftText, final MyMessage msg, int position) {

        // Same width limit and emoji handling as setRightText.
        viewHolderLeftText.tvLeftContent.setMaxWidth(mScreenWidth - 2 * mDialogMaxWidth);
        viewHolderLeftText.tvLeftContent.setTag(msg.getText());
        String unicode = EmojiParser.getInstance(mContext).parseEmoji(msg.getText());
        viewHolderLeftText.tvLeftContent.setText(ParseEmojiMsgUtil.getExpressionString(mContext, unicode, mFaceSize + 10));
        viewHolderLeftText.tvLeftContent.setVisibility(View.VISIBLE);
    }
    /**
     * 设置右侧图片视图
     *
     * @param viewHolderRightImg
     * @param msg
     */
    private void setRightImage(final ViewHolderRightImg viewHolderRightImg, final MyMessage msg, final int position) {

        //获取Pictures数量
        int imageSize = msg.getPictures().size();

        //先显示占位图
        BitmapDrawable lDrawable = (BitmapDrawable) mContext.getResources().getDrawable(com.jw.iworker.R.mipmap.icon_jw_stand_local_pic);
        // Shows the placeholder first and tags the view with its message, so a recycled row never
        // shows the previous image while loading.
        viewHolderRightImg.ivRightImage.setImageBitmap(lDrawable.getBitmap());
        // The tag records which message this image view is currently bound to; the Glide callback
        // compares against it.
        viewHolderRightImg.ivRightImage.setTag(msg);
        //设置图片
        if (imageSize > 0 && msg.getPictures().get(0).getOriginal_pic() != null) {
            //隐藏聊天内容
            viewHolderRightImg.tvRightContent.setVisibility(View.GONE);
            //设置图片URL
            String imageUrl = msg.getPictures().get(0).getBmiddle_pic();
            // The first picture has an original link but no middle-size one: taps are disabled and
            // only the placeholder is shown.
            if (imageUrl == null) {
                viewHolderRightImg.ivRightImage.setClickable(false);
                viewHolderRightImg.ivRightImage.setEnabled(false);
                viewHolderRightImg.ivRightImage.setImageBitmap(null);
                BitmapDrawable drawable = (BitmapDrawable) mContext.getResources().getDrawable(com.jw.iworker.R.mipmap.icon_jw_stand_local_pic);
                viewHolderRightImg.ivRightImage.setImageBitmap(drawable.getBitmap());
            } else {
                BitmapDrawable drawable = (BitmapDrawable) mContext.getResources().getDrawable(com.jw.iworker.R.mipmap.icon_jw_stand_local_pic);
                viewHolderRightImg.ivRightImage.setImageBitmap(drawable.getBitmap());
                viewHolderRightImg.ivRightImage.setEnabled(true);
                viewHolderRightImg.ivRightImage.setClickable(true);
                viewHolderRightImg.ivRightImage.setFocusable(false);
                viewHolderRightImg.ivRightImage.setDuplicateParentStateEnabled(false);

                // Loads the middle-size link as a bitmap into a custom target, so the adapter
                // decides the size itself. Tapping opens the full-screen viewer and a long press
                // reports the position. With no pictures, or a first picture without an original
                // link, only the placeholder set above remains.
                Glide.with(mActivity)
                        .load(imageUrl)
                        .asBitmap()
                        .placeholder(com.jw.iworker.R.mipmap.icon_jw_stand_local_pic)
                        .into(
                                new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                        // The row may have been recycled for another message while
                                        // the download ran. If the tag no longer matches, the
                                        // result is dropped instead of overwriting the new
                                        // content.
                                        if (viewHolderRightImg.ivRightImage.getTag() != msg) {
                                            return;
                                        }
                                        int width = bitmap.getWidth();
                                        int height = bitmap.getHeight();
                                        // Works on a copy of the loaded bitmap.
                                        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)viewHolderRightImg.ivRightImage.getLayoutParams();
                                        // Thresholds are fractions of the screen. On a 1080x1920
                                        // screen, width over 540 with height under 384 counts as
                                        // wide and its width is halved (800x300 is passed as
                                        // 400x300). Width under 270 with height over 640 is tall
                                        // and its height is halved. Width under 270 with height
                                        // under 384 is passed unchanged, and everything else goes
                                        // to setAnotherChatBitmap.
                                        if (width > (screenWidth /2) && height < (screenHeight / 5)) { //宽屏
                                            width /= 2;
                                            chatBitmapUtils.setChatBitmap(bitmap1, viewHolderRightImg.ivRightImage, lp ,width , height);
                                        } else if ( width < (screenWidth/4) && height > (screenHeight / 3)) { //长图
                                            height /= 2;
                                            chatBitmapUtils.setChatBitmap(bitmap1, viewHolderRightImg.ivRightImage, lp ,width , height);
                                        } else if (width < (screenWidth/4) && height < (screenHeight / 5)) {
                                            chatBitmapUtils.setChatBitmap(bitmap1, viewHolderRightImg.ivRightImage, lp ,width , height);
                                        } else {
                                            chatBitmapUtils.setAnotherChatBitmap(bitmap1, viewHolderRightImg.ivRightImage, lp ,width , height);
                                        }
                                        // Uses the possibly halved height to decide where the read
                                        // label sits.
                                        processReadNumTextViewShowPosition(height, viewHolderRightImg);
                                    }
                                }
                        );

                viewHolderRightImg.ivRightImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadImageDetail(msg);
                    }
                });
                viewHolderRightImg.ivRightImage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (onImgLongClickListener != null) {
                            onImgLongClickListener.onClick(position);
                        }
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Anchors the read label to the top of the content when the image is no taller than the
     * label's measured height, and to its bottom otherwise. Before the label has been measured
     * that height is 0, so any positive image height takes the bottom branch. On API 17 and above,
     * the earlier alignment rules are removed first.
     */
    private void processReadNumTextViewShowPosition(int rightImgHeight, ViewHolderRightImg viewHolderRightImg) {
        int measuredHeight = viewHolderRightImg.tvReadNumber.getMeasuredHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolderRightImg.tvReadNumber.getLayoutParams();
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            layoutParams.removeRule(RelativeLayout.ALIGN_TOP);
            layoutParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
        }
        if (rightImgHeight <= measuredHeight) {
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, com.jw.iworker.R.id.chat_main_content);
        }else {
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, com.jw.iworker.R.id.chat_main_content);
        }
    }

    /**
     * 设置左侧图片视图
     *
     * @param viewHolderLeftImg
     * @param msg
     */
    private void setLeftImage(final ViewHolderLeftImg viewHolderLeftImg, final MyMessage msg, final int position) {
        // Follows the same flow as setRightImage, but only requires at least one picture, not an
        // original link, and has no read label to realign.
        int imageSize = msg.getPictures().size();
        viewHolderLeftImg.ivLeftImage.setTag(msg);
        if (imageSize > 0) {
            viewHolderLeftImg.tvLeftContent.setVisibility(View.GONE);  //隐藏内容
            String imageUrl = msg.getPictures().get(0).getBmiddle_pic();
            if (imageUrl == null) {
                viewHolderLeftImg.ivLeftImage.setClickable(false);
                viewHolderLeftImg.ivLeftImage.setEnabled(false);
                viewHolderLeftImg.ivLeftImage.setImageBitmap(null);
                BitmapDrawable drawable = (BitmapDrawable) mContext.getResources().getDrawable(com.jw.iworker.R.mipmap.icon_jw_stand_local_pic);
                viewHolderLeftImg.ivLeftImage.setImageBitmap(drawable.getBitmap());
            } else {
                BitmapDrawable drawable = (BitmapDrawable) mContext.getResources().getDrawable(com.jw.iworker.R.mipmap.icon_jw_stand_local_pic);
                viewHolderLeftImg.ivLeftImage.setImageBitmap(drawable.getBitmap());
                viewHolderLeftImg.ivLeftImage.setEnabled(true);
                viewHolderLeftImg.ivLeftImage.setClickable(true);
                viewHolderLeftImg.ivLeftImage.setFocusable(false);
                viewHolderLeftImg.ivLeftImage.setDuplicateParentStateEnabled(false);
                Glide.with(mActivity)
                        .load(imageUrl)
                        .asBitmap()
                        .placeholder(com.jw.iworker.R.mipmap.icon_jw_stand_local_pic)
                        .into(
                                new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                        if (viewHolderLeftImg.ivLeftImage.getTag() != msg) {
                                            return;
                                        }
                                        int width = bitmap.getWidth();
                                        int height = bitmap.getHeight();
                                        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                                        // The left layout's image sits in a LinearLayout, so its
                                        // params are cast to that type; the right layout uses
                                        // RelativeLayout.
                                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)viewHolderLeftImg.ivLeftImage.getLayoutParams();
                                        if (width > (screenWidth /2) && height < (screenHeight / 5)) { //宽屏
                                            width /= 2;
                                            chatBitmapUtils.setChatBitmap(bitmap1, viewHolderLeftImg.ivLeftImage, lp ,width , height);
                                        } else if ( width < (screenWidth/4) && height > (screenHeight / 3)) { //长图
                                            height /= 2;
                                            chatBitmapUtils.setChatBitmap(bitmap1, viewHolderLeftImg.ivLeftImage, lp ,width , height);
                                        } else if (width < (screenWidth/4) && height < (screenHeight / 5)) {
                                            chatBitmapUtils.setChatBitmap(bitmap1, viewHolderLeftImg.ivLeftImage, lp ,width , height);
                                        } else {
                                            chatBitmapUtils.setAnotherChatBitmap(bitmap1, viewHolderLeftImg.ivLeftImage, lp ,width , height);
                                        }
                                    }
                                }
                        );

                viewHolderLeftImg.ivLeftImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadImageDetail(msg);
                    }
                });
                viewHolderLeftImg.ivLeftImage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (onImgLongClickListener != null) {
                            onImgLongClickListener.onClick(position);
                        }
                        return true;
                    }
                });
            }
        } else {
            // No pictures at all: only the placeholder is shown, and the listeners from a recycled
            // row stay as they were.
            BitmapDrawable drawable = (BitmapDrawable) mContext.getResources().getDrawable(com.jw.iworker.R.mipmap.icon_jw_stand_local_pic);
            viewHolderLeftImg.ivLeftImage.setImageBitmap(drawable.getBitmap());
        }
    }

    /**
     * Stores a bitmap only when the key is not cached yet, so an existing entry is never replaced.
     */
    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return mMemoryCache.get(key);
    }

    private void loadImageDetail(MyMessage msg) {
        // Opens ImageShowActivity so the viewer can page through every image in the chat, starting
        // at the tapped one.
        Intent intent = new Intent(mActivity, ImageShowActivity.class);
        // The array is built from urls at tap time, so it reflects the latest urls rebuild.
        intent.putExtra("url", urls.toArray(new String[urls.size()]));
        // Index of the tapped picture's original link in that array; a null or unknown link gives
        // 0, the first image.
        intent.putExtra("position", getClickImagePosition(msg.getPictures().get(0).getOriginal_pic()));
        mActivity.startActivity(intent);
    }


    /**
     * 设置用户头像
     *
     * @param userName 用户名
     * @param userLogo 用户头像
     * @param msg      消息模型
     */
    private void initUserHeaderData(TextView userName, ImageView userLogo, final MyMessage msg, int position) {
        // With a null sender nothing is changed, and the recycled row keeps its earlier name and
        // avatar. The name is shown only in group chats.
        MyUser user = msg.getSender();
        if (user != null) {
            final String headuserUrl = user.getProfile_image_url();
            // 设置userName
            if (isGroup) {
                userName.setVisibility(View.VISIBLE);
                userName.setText(user.getName());
            } else {
                userName.setVisibility(View.GONE);
            }
            // 设置用户头像
            userLogo.setImageResource(com.jw.iworker.R.mipmap.icon_jw_portrait);
            if (StringUtils.isNotBlank(headuserUrl)) {
                Glide
                        .with(IworkerApplication.getContext())
                        .load(headuserUrl)
                        .centerCrop()
                        .placeholder(com.jw.iworker.R.mipmap.icon_jw_portrait)
                        .crossFade()
                        .into(userLogo);
            }
            // An empty listener makes the avatar take taps without doing anything with them.
            userLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    //设置右边音频
    private void setRightVoice(final ViewHolderRightAudio holderRightAudio, final MyMessage msg, final int position) {

        // Starts in the loading state: progress shown, playback area and duration hidden.
        holderRightAudio.jwRightVoiceProgress.startAnimationDrawable();
        holderRightAudio.jwRightVoiceProgress.setVisibility(View.VISIBLE);
        holderRightAudio.rlRightPlayBack.setVisibility(View.GONE);
        holderRightAudio.tvRightVoiceTime.setVisibility(View.GONE);
        String mVoiceUrl = msg.getSound_url();

        // contains plus length 4 means the URL is exactly "snap". That case skips loading and
        // shows the play area sized as for 6 seconds.
        if (mVoiceUrl.contains("snap") && mVoiceUrl.length() == 4) {
            holderRightAudio.jwRightVoiceProgress.stopAnimationDrawable();
            holderRightAudio.jwRightVoiceProgress.setVisibility(View.GONE);
            holderRightAudio.rlRightPlayBack.setVisibility(View.VISIBLE);
            holderRightAudio.voiceBgIv.setVisibility(View.VISIBLE);
            holderRightAudio.tvRightVoiceTime.setVisibility(View.GONE);
            holderRightAudio.contentLayout.setMinimumWidth(ViewUtils.getVoiceMinWidth(6, mScreenWidth - 2 * mDialogMaxWidth, (int) mDisplayMetrics.density));
        } else {
            holderRightAudio.tvRightVoiceTime.setVisibility(View.GONE);
            holderRightAudio.tvRightVoiceTime.setText("");
            // Any other non-blank URL is fetched through AsyncVoiceLoader; the views are tagged
            // with the URL first.
            if (StringUtils.isNotBlank(mVoiceUrl)) {
                holderRightAudio.voiceBgIv.setTag(mVoiceUrl);
                holderRightAudio.contentLayout.setTag(mVoiceUrl);
                VoiceUtils.loadVoiceFile(AsyncVoiceLoader.getInstance(), mVoiceUrl, new AsyncVoiceLoader.VoiceCallback() {
                    @Override
                    public void VoiceLoaded(File VoiceFile, String VoiceUrl) {
                        if (VoiceFile != null) {
                            holderRightAudio.jwRightVoiceProgress.stopAnimationDrawable();
                            holderRightAudio.jwRightVoiceProgress.setVisibility(View.GONE);
                            holderRightAudio.rlRightPlayBack.setVisibility(View.VISIBLE);
                            holderRightAudio.voiceBgIv.setVisibility(View.VISIBLE);
                            // Loaded: the play icon animation is set up, the duration is shown,
                            // and the bubble width is computed from that many seconds.
                            initAnimation(msg, holderRightAudio.voiceBgIv);
                            holderRightAudio.tvRightVoiceTime.setVisibility(View.VISIBLE);
                            int time = msg.getSound_len();
                            // Duration is printed with two apostrophes as the seconds mark; for
                            // example 12 becomes 12''.
                            holderRightAudio.tvRightVoiceTime.setText(time + "''");
                            holderRightAudio.contentLayout.setMinimumWidth(ViewUtils.getVoiceMinWidth(time, mScreenWidth - 2 * mDialogMaxWidth, (int) mDisplayMetrics.density));
                        } else {
                            holderRightAudio.jwRightVoiceProgress.stopAnimationDrawable();
                            holderRightAudio.jwRightVoiceProgress.setVisibility(View.GONE);
                            holderRightAudio.rlRightPlayBack.setVisibility(View.VISIBLE);
                            holderRightAudio.voiceBgIv.setVisibility(View.VISIBLE);
                            holderRightAudio.tvRightVoiceTime.setVisibility(View.GONE);
                            holderRightAudio.contentLayout.setMinimumWidth(ViewUtils.getVoiceMinWidth(6, mScreenWidth - 2 * mDialogMaxWidth, (int) mDisplayMetrics.density));
                        }
                    }
                }, true);

            }
            // The long press is registered only on this branch, not in the "snap" branch.
            holderRightAudio.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (onImgLongClickListener != null) {
                        onImgLongClickListener.onClick(position);
                    }
                    return true;
                }
            });
        }


        //只有发送成功才可点击进行播放
        if (msg.getSendStatus() == 1) {
            holderRightAudio.tvRightVoiceTime.setVisibility(View.VISIBLE);
            holderRightAudio.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mImageCallBack != null) {
                        // Remembers which clip was tapped so initAnimation can restart its
                        // animation when this row is rebound.
                        mVoiceTag = msg.getSound_url();
                        mImageCallBack.voiceClick(msg, holderRightAudio.voiceBgIv);
                    }
                }
            });

        } else {
            holderRightAudio.tvRightVoiceTime.setVisibility(View.GONE);
            // Clearing the listener stops a recycled bubble from playing a clip that has not been
            // sent.
            holderRightAudio.contentLayout.setOnClickListener(null);
        }
    }

    /**
     * Left-side counterpart of setRightVoice. The "snap" case uses a 1-second width, a failed load
     * shows a duration of 0'', and taps and long presses are wired for every message regardless of
     * send status.
     */
    private void setLeftVoice(final ViewHolderLeftAudio holderLeftAudio, final MyMessage msg, final int position) {

        holderLeftAudio.jwLeftVoiceProgress.startAnimationDrawable();
        holderLeftAudio.jwLeftVoiceProgress.setVisibility(View.VISIBLE);
        holderLeftAudio.rlLeftPlayBack.setVisibility(View.GONE);
        holderLeftAudio.tvLeftVoiceTime.setVisibility(View.GONE);
        String mVoiceUrl = msg.getSound_url();
        if (mVoiceUrl.contains("snap") && mVoiceUrl.length() == 4) {
            holderLeftAudio.jwLeftVoiceProgress.stopAnimationDrawable();
            holderLeftAudio.jwLeftVoiceProgress.setVisibility(View.GONE);
            holderLeftAudio.rlLeftPlayBack.setVisibility(View.VISIBLE);
            holderLeftAudio.voiceBgIv.setVisibility(View.VISIBLE);
            holderLeftAudio.tvLeftVoiceTime.setVisibility(View.GONE);
            holderLeftAudio.contentLayout.setMinimumWidth(ViewUtils.getVoiceMinWidth(1, mScreenWidth - 2 * mDialogMaxWidth, (int) mDisplayMetrics.density));
        } else if (StringUtils.isNotBlank(mVoiceUrl)) {
            holderLeftAudio.voiceBgIv.setTag(mVoiceUrl);
            holderLeftAudio.contentLayout.setTag(mVoiceUrl);
            VoiceUtils.loadVoiceFile(AsyncVoiceLoader.getInstance(), mVoiceUrl, new AsyncVoiceLoader.VoiceCallback() {
                @Override
                public void VoiceLoaded(File VoiceFile, String VoiceUrl) {
                    if (VoiceFile != null) {
                        holderLeftAudio.jwLeftVoiceProgress.stopAnimationDrawable();
                        holderLeftAudio.jwLeftVoiceProgress.setVisibility(View.GONE);
                        holderLeftAudio.rlLeftPlayBack.setVisibility(View.VISIBLE);
                        holderLeftAudio.voiceBgIv.setVisibility(View.VISIBLE);
                        initAnimation(msg, holderLeftAudio.voiceBgIv);
                        holderLeftAudio.tvLeftVoiceTime.setVisibility(View.VISIBLE);
                        int time = msg.getSound_len();
                        holderLeftAudio.tvLeftVoiceTime.setText(time + "''");
                        holderLeftAudio.contentLayout.setMinimumWidth(ViewUtils.getVoiceMinWidth(time, mScreenWidth - 2 * mDialogMaxWidth, (int) mDisplayMetrics.density));
                    } else {
                        holderLeftAudio.jwLeftVoiceProgress.stopAnimationDrawable();
                        holderLeftAudio.jwLeftVoiceProgress.setVisibility(View.GONE);
                        holderLeftAudio.rlLeftPlayBack.setVisibility(View.VISIBLE);
                        holderLeftAudio.voiceBgIv.setVisibility(View.VISIBLE);
                        holderLeftAudio.tvLeftVoiceTime.setVisibility(View.VISIBLE);
                        holderLeftAudio.tvLeftVoiceTime.setText("0''");
                    }
                }
            }, true);
        }

        holderLeftAudio.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImageCallBack != null) {
                    mVoiceTag = msg.getSound_url();
                    mImageCallBack.voiceClick(msg, holderLeftAudio.voiceBgIv);
                }
            }
        });
        holderLeftAudio.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onImgLongClickListener != null) {
                    onImgLongClickListener.onClick(position);
                }
                return true;
            }
        });
    }


    /**
     * Affects rows bound after the call; existing rows change only after a redraw.
     */
    public void setIsGroup(Boolean isGroup) {
        this.isGroup = isGroup;
    }

    /**
     * Stops and releases the player only when it exists and is playing; a paused player is left as
     * it is.
     */
    public void stopPlayer() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }
    }

    public void notifyDataChanged(List<MyMessage> pChatMessageModels) {

        // A null or empty list is ignored, so this overload cannot clear the chat; removeAllData
        // does that.
        if (!CollectionUtils.isEmpty(pChatMessageModels)) {
            // The adapter adopts the caller's list object and sorts it in place, so the caller's
            // list order changes too, and later changes made to it appear here.
            mData = pChatMessageModels;
            Collections.sort(mData, messageCreatedAtSort);
            // Time flags and image links are rebuilt before the redraw so getView reads lists that
            // match the new data.
            initTimeTip();
            updateImageUrls();
            notifyDataSetChanged();
        }

    }

    public void notifyDataChanged(MyMessage chatMessageModel) {
        // Adds one message, then re-sorts unless the list was null. Exceptions from initTimeTip
        // are swallowed, and the image links are then rebuilt before redrawing.
        if (chatMessageModel != null) {
            if (mData == null) {
                mData = new ArrayList<>();
                mData.add(chatMessageModel);
            } else {
                mData.add(chatMessageModel);
                Collections.sort(mData, messageCreatedAtSort);
            }
            try {
                initTimeTip();
            } catch (Exception e){

            }

            updateImageUrls();
            notifyDataSetChanged();

        }
    }

    /**
     * Empties the list, rebuilds urls to empty and redraws; timePosition is not cleared here.
     */
    public void removeAllData() {
        if (mData != null) {
            mData.clear();
        }
        updateImageUrls();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds urls from scratch in row order from type 1 messages whose first picture has an
     * original link, so index i is the i-th image in the chat.
     */
    public void updateImageUrls() {
        urls.clear();
        for (MyMessage lChatMessageModel : mData) {
            if (lChatMessageModel.getType() == 1) {
                if (lChatMessageModel.getPictures() != null && lChatMessageModel.getPictures().size() > 0 && lChatMessageModel.getPictures().get(0).getOriginal_pic() != null) {
                    urls.add(lChatMessageModel.getPictures().get(0).getOriginal_pic());
                }
            }
        }
    }

    /**
     * Appends one message's link to the end, which keeps urls in row order when the message was
     * also appended to the end of mData. Unlike updateImageUrls, it does not check getPictures for
     * null.
     */
    public void updateImageUrl(MyMessage pChatMessageModel) {
        if (pChatMessageModel.getType() == 1) {
            if (pChatMessageModel.getPictures().size() > 0 && pChatMessageModel.getPictures().get(0).getOriginal_pic() != null) {
                urls.add(pChatMessageModel.getPictures().get(0).getOriginal_pic());
            }
        }
    }

    /**
     * Appends without sorting. notifyDataSetChanged is requested before the link is added to urls.
     */
    public void addMessage(MyMessage pChatMessageModel) {
        if (pChatMessageModel != null) {
            mData.add(pChatMessageModel);
            this.initTimeTip();
            this.notifyDataSetChanged();
            updateImageUrl(pChatMessageModel);
        }
    }

    /**
     * Appends a batch without sorting. A null list is ignored; an empty one still rebuilds and
     * redraws.
     */
    public void addMessage(List<MyMessage> pSnapChatMessageModels) {
        if (pSnapChatMessageModels != null) {
            mData.addAll(pSnapChatMessageModels);
            this.initTimeTip();
            updateImageUrls();
            this.notifyDataSetChanged();

        }
    }

    /**
     * Position of the first row whose send_unique_value equals uuid, or -1. Exceptions are logged
     * and also give -1.
     */
    public int getPosition(String uuid) {
        int position = -1;
        try {
            if (mData != null) {
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getSend_unique_value() != null && mData.get(i).getSend_unique_value().equals(uuid)) {
                        position = i;
                        return position;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return position;
    }
    /**
     * Position of the first row with this message id, or -1 when none matches or an exception is
     * logged.
     */
    public int getPosition(long messageId) {
        int position = -1;
        try {
            if (mData != null) {
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getId() ==(messageId)) {
                        position = i;
                        return position;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return position;
    }

    /*
    判断两条聊天记录的间隔时间(半小时)
     */
    private void initTimeTip() {
        // Rebuilt from scratch each time, so timePosition ends up the same length as mData.
        timePosition.clear();
        long time = 1800;
        int size = mData.size();
        long firsttime = 0;

        // The first row always shows its time. Each later row shows one when it is more than 1800
        // seconds after the last row that showed a time, not after its immediate neighbour. For
        // created_at 1000, 2000, 3000, 4000 the flags are 1, 0, 1, 0: 2000 is 1000 after 1000,
        // 3000 is 2000 after 1000, and 4000 is 1000 after 3000.
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                timePosition.add(1);
                firsttime = mData.get(i).getCreated_at();
            } else {
                if ((mData.get(i).getCreated_at() - firsttime) > time) {
                    timePosition.add(1);
                    firsttime = mData.get(i).getCreated_at();
                } else {
                    timePosition.add(0);
                }
            }
        }
    }



    /**
     * Sets the voice icon background to one of two animation lists. The "from" animation is used
     * when the message is not a system message or was sent by the signed-in user, otherwise the
     * "to" animation. It starts only when mVoiceTag equals this message's sound URL, and a null
     * tag is first reset to empty.
     */
    private void initAnimation(MyMessage mOrmMessage, ImageView mImageView) {
        if (mOrmMessage != null) {
            AnimationDrawable animationDrawable;
            if (mOrmMessage.getIs_system() == 0 || (mOrmMessage.getSender() != null && mOrmMessage.getSender().getId() == userId)) {
                animationDrawable = (AnimationDrawable) mContext.getResources().getDrawable(com.jw.iworker.R.drawable.msg_voice_play_from_progress);
            } else {
                animationDrawable = (AnimationDrawable) mContext.getResources().getDrawable(com.jw.iworker.R.drawable.msg_voice_play_to_progress);
            }
            mImageView.setBackgroundDrawable(animationDrawable);
            if (mVoiceTag == null) {
                setVoiceTagIsNull();
            }
            if (mVoiceTag.equals(mOrmMessage.getSound_url())) {
                animationDrawable.start();
            }
        }
    }
    /**
     * Clears the playing clip, so rows bound afterwards no longer start their play animation.
     */
    public void setVoiceTagIsNull() {
        mVoiceTag = "";
    }

    /**
     * Lets the host mark the playing clip; rows bound afterwards animate when their sound URL
     * matches.
     */
    public void setVoiceTag(String mVoiceTag) {
        this.mVoiceTag = mVoiceTag;
    }
    /**
     * Receives voice taps and location taps; without it those taps do nothing.
     */
    public void setImageCallBack(CallBack mImageCallBack) {
        this.mImageCallBack = mImageCallBack;
    }
    /**
     * Receives taps on unread labels of the user's own messages.
     */
    public void setNoReadMessageBack(NoReadMessageBack noReadMessageBack) {
        this.mNoReadMessageBack = noReadMessageBack;
    }

    /**
     * Views of a system notice row: the notice text and its optional time label.
     */
    class ViewHolderSystem {
        private TextView mSystemLogTv;  //系统log文档.文档只有一个，不用点击事件
        private TextView createAtTv; //时间
    }

    /**
     * Views of another user's text row: time label, sender name, avatar and message text.
     */
    class ViewHolderLeftText {
        private TextView tvLeftChattingTime;
        private TextView tvLeftUserName;
        private TextView tvLeftContent;
        private ImageView ivLeftUserLogo;
    }

    /**
     * Voice row views. jwLeftVoiceProgress shows while loading, rlLeftPlayBack holds the play
     * icon, and contentLayout is the tappable bubble whose minimum width grows with the duration.
     */
    class ViewHolderLeftAudio {
        private TextView tvLeftChattingTime;
        private TextView tvLeftUserName;
        private TextView tvLeftVoiceTime;
        private ImageView ivLeftUserLogo;
        public ImageView voiceBgIv;
        private RelativeLayout rlLeftPlayBack;
        private JWImageProgress jwLeftVoiceProgress;
        public RelativeLayout contentLayout;
    }

    class ViewHolderLeftFile {
        private TextView tvLeftChattingTime;
        private TextView tvLeftUserName;
        private TextView tvLeftFile;
        private ImageView ivLeftUserLogo;
    }

    /**
     * Location row views: the address label, whose parent is the tappable bubble, and
     * ivLeftAttendIv for the first picture.
     */
    class ViewHolderLeftLocation {
        private TextView tvLeftChattingTime;
        private TextView tvLeftUserName;
        private TextView tvLeftContent;
        private ImageView ivLeftUserLogo;
        private ImageView ivLeftAttendIv;
    }


    class ViewHolderLeftImg {
        private TextView tvLeftChattingTime;
        private TextView tvLeftUserName;
        private ImageView ivLeftUserLogo;
        private TextView tvLeftContent;
        private ImageView ivLeftImage;
    }

    /**
     * Views of the user's own text row, including the send status icon and the read label.
     */
    class ViewHolderRightText {
        private TextView tvRightChattingTime;
        private TextView tvRightUserName;
        private TextView tvRightContent;
        private ImageView ivRightUserLogo;
        private ImageView ivRightChatStatus;
        private TextView tvReadNumber;
    }

    /**
     * Own voice row views, laid out like the left voice row plus the send status icon and the read
     * label.
     */
    class ViewHolderRightAudio {
        private TextView tvRightChattingTime;
        private TextView tvRightUserName;
        private TextView tvRightVoiceTime;
        private ImageView ivRightUserLogo;
        private ImageView ivRightChatStatus;
        public ImageView voiceBgIv;
        private JWImageProgress jwRightVoiceProgress;
        private RelativeLayout rlRightPlayBack;
        public RelativeLayout contentLayout;
        private TextView tvReadNumber;
    }

    class ViewHolderRightFile {
        private TextView tvRightChattingTime;
        private TextView tvRightUserName;
        private TextView tvRightFile;
        private TextView tvRightContent;
        private ImageView ivRightUserLogo;
        private ImageView ivRightChatStatus;
        private TextView tvReadNumber;
    }

    class ViewHolderRightLocation {
        private TextView tvRightChattingTime;
        private TextView tvRightUserName;
        private TextView tvRightContent;
        private ImageView ivRightUserLogo;
        private ImageView ivRightChatStatus;
        private ImageView ivRightAttendIv;
        private TextView tvReadNumber;
    }

    /**
     * Own image row views; containerView is looked up in getView from the layout's left id.
     */
    class ViewHolderRightImg {
        private TextView tvRightChattingTime;
        private TextView tvRightUserName;
        private TextView tvRightContent;
        private ImageView ivRightUserLogo;
        private ImageView ivRightImage;
        private ImageView ivRightChatStatus;

        private TextView tvReadNumber;

        private LinearLayout containerView;
    }


    /**
     * Linear search for the first equal link in urls. Returns 0 when the link is absent or null,
     * so the viewer then opens on the first image.
     */
    public int getClickImagePosition(String url) {
        int position = 0;
        for (int i = 0; i < urls.size(); i++) {
            if (urls.get(i).equals(url)) {
                position = i;
                return position;
            }
        }
        return position;
    }

    /**
     * Host hooks: voiceClick gets the message and its icon view for playback, and locatioinClick
     * fires when a location bubble is tapped.
     */
    public interface CallBack {
        void voiceClick(MyMessage msg, ImageView imageView);

        void locatioinClick(MyMessage pChatMessageModel);

        void longClick(MyMessage pOrmMessage);
    }
    /**
     * Receives the id of an own message whose unread label was tapped.
     */
    public interface NoReadMessageBack {
        void noReadMessageBack(long message_id);
    }

    /**
     * Called when the error icon of a failed message is tapped.
     */
    public interface OnResendMessage {
        void reSendMessage(MyMessage msg);
    }

    /**
     * True when any row has the same id as msg, and false for a null msg, null data or an empty
     * list. With i = 0 the inner loop already walks every index from the last row down to 0, so an
     * id that is present is found in that first pass.
     */
    public boolean checkMsgIsExistsInAdapter(MyMessage msg) {
        boolean isExists = false;
        if (getData() != null && msg != null) {
            if (getData().size() == 0) {
                isExists = false;
            } else {
                for (int i = 0; i < getData().size(); i++) {
                    for (int j = getData().size() - 1; j >= i; j--) {
                        if (getData().get(j).getId() == msg.getId()) {
                            //已经包含了该消息
                            isExists = true;
                            return isExists;
                        }
                    }
                }
            }
        }
        return isExists;
    }

    /**
     * Receives long presses on image, file, location and voice bubbles; text rows do not register
     * one.
     */
    public void setOnImgLongClickListener(OnImgLongClickListener onImgLongClickListener) {
        this.onImgLongClickListener = onImgLongClickListener;
    }

    /**
     * Called with the list position of the long-pressed row.
     */
    public interface OnImgLongClickListener {
        void onClick(int position);
    }

}
