/*
 * Shows message groups as swipeable rows. Pinned groups get a highlighted background and a
 * cancel-top action; other groups get a top action. Each row shows an avatar loaded through Glide,
 * an unread badge read from the database, a title, a message and a formatted time. Data arrives
 * through notifyDataChange. The row's delete and top buttons forward the bound group to the
 * OnChatMessageItemAction given by setOnMessageItemAction.
 */
package com.jw.iworker.module.chat.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.MessageGroupNumber;
import com.jw.iworker.db.model.New.MyMessageGroup;
import com.jw.iworker.module.chat.listener.OnChatMessageItemAction;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.widget.swipe.SwipeLayout;
import com.jw.iworker.widget.swipe.adapters.RecyclerSwipeAdapter;

import java.util.List;

public class ConversationListAdapter  extends RecyclerSwipeAdapter<ConversationListAdapter.ChatGroupViewHolder> {

    private List<MyMessageGroup> mListModels;
    private OnChatMessageItemAction onMessageItemAction;

    @Override
    public ChatGroupViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chat_group_item, viewGroup, false);
        return new ChatGroupViewHolder(view);
    }

    /**
     * Returns null for a negative position, or for one at or past the end of the list, instead of
     * throwing.
     */
    public MyMessageGroup getDataAtPosition(int position){
        return mListModels.size() > position && position >=0 ? mListModels.get(position) : null;
    }

    /**
     * Keeps the caller's list object itself, so later changes to it appear on the next bind. A
     * null list makes getItemCount report 0 and skips the refresh call.
     */
    public void notifyDataChange(List<MyMessageGroup> chatGroupListModels) {
        mListModels = chatGroupListModels;
        if(null != mListModels) {
            notifyDataSetChanged();
        }
    }

    /**
     * Reads the unread count for a group from the database by link_id on every bind. A group with
     * no stored row counts as 0.
     */
    private int getDynamic_num(String link_id){
        MessageGroupNumber grm = DbHandler.findById(MessageGroupNumber.class,"link_id",link_id);
        return grm!=null?grm.getNumber():0;
    }

    @Override
    public void onBindViewHolder(final ChatGroupViewHolder systemNotificationViewHolder, int position) {
        final MyMessageGroup lChatGroupListModel = mListModels.get(position);
        // The tag set here is what the top button's click listener reads to choose between
        // cancleTop and top, so the text and the tag must change together.
        if (lChatGroupListModel.is_top()) {
            systemNotificationViewHolder.mTopView.setText(R.string.is_cancle_top);
            systemNotificationViewHolder.mTopView.setTag("cancle");
            systemNotificationViewHolder.mBackGround.setBackgroundColor(IworkerApplication.getContext().getResources().getColor(R.color.top_color));
        } else {
            systemNotificationViewHolder.mTopView.setText(R.string.is_top_flag);
            systemNotificationViewHolder.mTopView.setTag("top");
            systemNotificationViewHolder.mBackGround.setBackgroundColor(IworkerApplication.getContext().getResources().getColor(R.color.white));
        }

        if(lChatGroupListModel.isDisable_push()){
            systemNotificationViewHolder.mChatPushBan.setVisibility(View.VISIBLE);
        }else{
            systemNotificationViewHolder.mChatPushBan.setVisibility(View.GONE);
        }

        // is_multi_prv only chooses the placeholder shown while the image loads. Both branches
        // load the same URL.
        if  (lChatGroupListModel.is_multi_prv()) {
            Glide.with(IworkerApplication.getContext())
                    .load(lChatGroupListModel.getProfile_image_url())
                    .centerCrop()
                    .placeholder(R.mipmap.icon_jw_conversation_default_logo)
                    .crossFade()
                    .into(systemNotificationViewHolder.iv_triangle);
        } else {
            Glide.with(IworkerApplication.getContext())
                    .load(lChatGroupListModel.getProfile_image_url())
                    .centerCrop()
                    .placeholder(R.mipmap.icon_jw_portrait)
                    .crossFade()
                    .into(systemNotificationViewHolder.iv_triangle);
        }

        int dynamic_num = getDynamic_num(lChatGroupListModel.getLink_id());
        // Counts below 1 hide the badge. A count of 3 shows the text "3".
        if(dynamic_num < 1){
            systemNotificationViewHolder.mCountView.setVisibility(View.GONE);
        }else{
            systemNotificationViewHolder.mCountView.setVisibility(View.VISIBLE);
            systemNotificationViewHolder.mCountView.setText(dynamic_num+"");
        }
        systemNotificationViewHolder.mTitleView.setText(lChatGroupListModel.getTitle());
        systemNotificationViewHolder.mSubTitleView.setText(lChatGroupListModel.getMessage());
        // The stored date is in seconds. It is cast to long before multiplying, so the millisecond
        // value cannot overflow int: 1,500,000,000 s becomes 1,500,000,000,000 ms.
        systemNotificationViewHolder.mTimeTextView.setText(DateUtils.getMessageFormatDate(((long) lChatGroupListModel.getDate() * 1000)));

        // Closes the open swipe row before handing the group to delete. With no listener set, the
        // click does nothing.
        systemNotificationViewHolder.mDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onMessageItemAction) {
                    if (null != systemNotificationViewHolder.mSwipeItemView) {
                        systemNotificationViewHolder.mSwipeItemView.close(true);
                    }
                    onMessageItemAction.delete(lChatGroupListModel);
                }
            }
        });

        systemNotificationViewHolder.mTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onMessageItemAction) {
                    // The action is chosen from the tag written during bind, so it matches the
                    // label the row currently shows.
                    if ("cancle".equals(view.getTag())) {
                        onMessageItemAction.cancleTop(lChatGroupListModel);
                    } else {
                        onMessageItemAction.top(lChatGroupListModel);
                    }
                }
            }
        });
    }

    public void setOnMessageItemAction(OnChatMessageItemAction onMessageItemAction) {
        this.onMessageItemAction = onMessageItemAction;
    }

    @Override
    public int getItemCount() {
        return null == mListModels ? 0 :mListModels.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    public List<MyMessageGroup> getSourceData() {
        return mListModels;
    }

    /**
     * Looks up each view once per inflated row. iv_triangle holds the group logo loaded in
     * onBindViewHolder, and mSwipeItemView is the swipe container closed on delete.
     */
    public class ChatGroupViewHolder extends RecyclerView.ViewHolder{


        public ImageView mArrowView;
        public RelativeLayout mBackGround;
        public TextView mCountView;
        public TextView mTitleView;
        public TextView mSubTitleView;
        public TextView mTimeTextView;
        public TextView mDeleteView;
        public TextView mTopView;
        ImageView iv_triangle;
        public SwipeLayout mSwipeItemView;
        private ImageView mChatPushBan;


        public ChatGroupViewHolder(View itemView) {
            super(itemView);

            mBackGround = (RelativeLayout) itemView.findViewById(R.id.backgound);
            mArrowView = (ImageView) itemView.findViewById(R.id.notif_iv_triangle);
            mTitleView = (TextView) itemView.findViewById(R.id.title);
            mSubTitleView = (TextView) itemView.findViewById(R.id.subtitle);
            mTimeTextView = (TextView) itemView.findViewById(R.id.time);
            iv_triangle = (ImageView) itemView.findViewById(R.id.home_message_logo);
            mCountView = (TextView) itemView.findViewById(R.id.count_tv);
            mTopView = (TextView) itemView.findViewById(R.id.top);
            mDeleteView = (TextView) itemView.findViewById(R.id.delete);
            mChatPushBan = (ImageView) itemView.findViewById(R.id.chat_push_ban);
            mSwipeItemView = (SwipeLayout) itemView.findViewById(R.id.swipe);
        }
    }
}
