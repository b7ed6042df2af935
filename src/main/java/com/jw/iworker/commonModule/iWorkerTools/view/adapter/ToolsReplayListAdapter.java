/*
 * Renders a task flow's reply list with one of three row layouts per item: a handle row for a
 * MyComment with a nonzero handle type, a normal row for an ordinary reply, and a title row when
 * the list holds null at that position. setData copies the comments in, and getView picks the
 * type, inflates or recycles the matching holder, then fills it. The holder for the row being
 * bound is kept in a shared field per type, and bindDataToNormItem writes through that field, so
 * it only works right after getView has set it. Both comment rows show either a single system
 * picture as a tappable thumbnail or the full attachment layout.
 */
package com.jw.iworker.commonModule.iWorkerTools.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.db.Helper.PostPicturesHelper;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.module.publicModule.ui.ImageShowActivity;
import com.jw.iworker.module.taskFlow.TaskFlowReplyType;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.GlideUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.widget.TaskFlowAttachLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复的listView的adapter
 */
public class ToolsReplayListAdapter extends BaseAdapter {

    /**
     * View type ids; ListView requires getItemViewType to return values from 0 up to TYPE_COUNT -
     * 1.
     */
    private final static int TYPE_TITLE =0;
    private final static int TYPE_HANDLE=1;
    private final static int TYPE_NORMAL=2;

    /**
     * Returned by getViewTypeCount; ListView keeps a separate recycle pool per type, so a reused
     * row always carries the holder class of its own type.
     */
    private final static int TYPE_COUNT=3;
    private Context mContext;
    private FragmentActivity mFragmentActivity;

    private List<MyComment> commentModels;
    private LayoutInflater mLayoutInflater;
    /**
     * These hold the holder of whichever row the latest getView call is binding, not per-row
     * state; each call overwrites the one for its type.
     */
    private NormalHolder mNormlHolder;
    private HandleTitleHolder mHandleTitleHolder;
    private HandleTypeHolder mHandleTypeHolder;

    public ToolsReplayListAdapter(FragmentActivity pFragmentActivity){
        mContext=pFragmentActivity;
        mFragmentActivity=pFragmentActivity;
        commentModels=new ArrayList<>();
        mLayoutInflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(List<MyComment> pCommentModels){
        // A null list is ignored and keeps the comments already shown.
        if(pCommentModels!=null){
            commentModels.clear();
            commentModels.addAll(pCommentModels);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        int lCount=commentModels.size();
        return lCount;
    }


    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // getItem returns the list element itself, so the title type applies only to a null entry;
        // handle_type 0 means a normal reply and any other value a handle row, e.g. handle_type 3
        // gives TYPE_HANDLE.
        int lViewType=TYPE_TITLE;
        if(getItem(position)==null){
             lViewType=TYPE_TITLE;
        }else {
            MyComment lCommentModel= (MyComment)getItem(position);
            lViewType=lCommentModel.getHandle_type()==0?TYPE_NORMAL:TYPE_HANDLE;
        }
        return lViewType;
    }

    @Override
    public Object getItem(int position) {
        // No bounds check; ListView only asks for positions from 0 to getCount() - 1.
        return commentModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type=getItemViewType(position);
        // A new row inflates the layout for its type, finds its views once and tags the holder on
        // the row for later reuse.
        if(convertView==null){
            switch (type){
                case TYPE_TITLE:
                    convertView=mLayoutInflater.inflate(R.layout.task_flow_replay_head,null);
                    mHandleTitleHolder=new HandleTitleHolder();
                    mHandleTitleHolder.mTitleContent= (TextView)convertView.findViewById(R.id.hand_type_title);
                    convertView.setTag(mHandleTitleHolder);
                    break;
                case TYPE_HANDLE:
                    convertView=mLayoutInflater.inflate(R.layout.task_flow_replay_type_item,null);
                    mHandleTypeHolder=new HandleTypeHolder();
                    mHandleTypeHolder.mTypeIcon= (ImageView)convertView.findViewById(R.id.hand_type_icon);
                    mHandleTypeHolder.mBottomImageView= (ImageView)convertView.findViewById(R.id.bottom_image_view);
                    mHandleTypeHolder.mTypeContent= (TextView)convertView.findViewById(R.id.hand_type_content);
                    mHandleTypeHolder.mTypeTime= (TextView)convertView.findViewById(R.id.hand_type_time);
                    mHandleTypeHolder.mTaskFlowAttachLayout = (TaskFlowAttachLayout) convertView.findViewById(R.id.attach_layout);
                    convertView.setTag(mHandleTypeHolder);
                    break;
                case TYPE_NORMAL:
                    convertView=mLayoutInflater.inflate(R.layout.task_flow_replay_item,null);
                    mNormlHolder=new NormalHolder();
                    mNormlHolder.mHeadView= (ImageView)convertView.findViewById(R.id.user_logo_imageview);
                    mNormlHolder.mVipIcon= (ImageView)convertView.findViewById(R.id.user_vip_logo_iv);
                    mNormlHolder.mLocationIv= (ImageView)convertView.findViewById(R.id.location_image_view);
                    mNormlHolder.mBottomImageView= (ImageView)convertView.findViewById(R.id.bottom_image_view);
                    mNormlHolder.mTitleView= (TextView)convertView.findViewById(R.id.title);
                    mNormlHolder.mContentView= (TextView)convertView.findViewById(R.id.content);
                    mNormlHolder.mTimeView= (TextView)convertView.findViewById(R.id.time);
                    mNormlHolder.mTaskFlowAttachLayout = (TaskFlowAttachLayout) convertView.findViewById(R.id.attach_layout);
                    convertView.setTag(mNormlHolder);
                    break;
             }
        }else {
            // A recycled row comes from the same type's pool, so casting its tag to that type's
            // holder is sound.
            switch (type){
                case TYPE_TITLE:
                    mHandleTitleHolder=(HandleTitleHolder)convertView.getTag();
                    break;
                case TYPE_HANDLE:
                    mHandleTypeHolder=(HandleTypeHolder)convertView.getTag();
                    break;
                case TYPE_NORMAL:
                    mNormlHolder=(NormalHolder)convertView.getTag();
                    break;
            }
        }
        switch (type){
            case TYPE_TITLE:

                // Title rows get no binding; the header shows what its layout contains.
                break;
            case TYPE_HANDLE:
                MyComment lCommentModel= (MyComment)getItem(position);
                // The text is built by TaskFlowReplyType from the author's name and the comment
                // text, then parsed as HTML; the time uses the shared status date format.
                mHandleTypeHolder.mTypeContent.setText(Utils.fromHtml(TaskFlowReplyType.getCommentContent(UserManager.getName(lCommentModel.getUser()),
                        lCommentModel.getText())));
                mHandleTypeHolder.mTypeTime.setText(DateUtils.getStatusFormatDate(lCommentModel.getCreated_at()));
                // REPLY_TYPE maps a handle type to an icon resource; when the value stored for
                // this type is 0, the icon stored under key 0 is used instead.
                if(TaskFlowReplyType.REPLY_TYPE.get(lCommentModel.getHandle_type()) == 0){
                    mHandleTypeHolder.mTypeIcon.setImageResource(TaskFlowReplyType.REPLY_TYPE.get(0));
                }else {
                    mHandleTypeHolder.mTypeIcon.setImageResource(TaskFlowReplyType.REPLY_TYPE.get(lCommentModel.getHandle_type()));
                }
                // A system comment (is_system "1") with exactly one picture shows only that
                // picture's small thumbnail, with a placeholder while loading; otherwise the
                // thumbnail is hidden and the files, pictures and attendance record go to the
                // attachment layout.
                if(
                        "1".equals(lCommentModel.getIs_system())&&
                        CollectionUtils.getListCount(lCommentModel.getPictures())==1){
                    mHandleTypeHolder.mBottomImageView.setVisibility(View.VISIBLE);
                    final PostPicture postPicture = lCommentModel.getPictures().get(0);
                    GlideUtils.load(PostPicturesHelper.getSmallPic(postPicture),
                            R.mipmap.a0x, mHandleTypeHolder.mBottomImageView);
                    mHandleTypeHolder.mBottomImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping opens ImageShowActivity with a one-element array holding the
                            // original picture's URL under the "url" extra, started from the
                            // adapter's context.
                            Intent intent = new Intent(mContext, ImageShowActivity.class);
                            String[] strings = new String[1];
                            strings[0] = postPicture.getOriginal_pic();
                            intent.putExtra("url", strings);
                            mContext.startActivity(intent);
                        }
                    });
                }else {
                    mHandleTypeHolder.mBottomImageView.setVisibility(View.GONE);
                    mHandleTypeHolder.mTaskFlowAttachLayout.add(lCommentModel.getFiles(),lCommentModel.getPictures(),lCommentModel.getAttend_record());
                    mHandleTypeHolder.mTaskFlowAttachLayout.bindActivity(mFragmentActivity);
                }
                break;
            case TYPE_NORMAL:
                // bindDataToNormItem fills mNormlHolder, which the code above has just set for
                // this position.
                bindDataToNormItem((MyComment)getItem(position));
                break;
        }
        return convertView;
    }

    /**
     * 把数据填充到普通的item中
     * @param pCommentModel
     */
    private void bindDataToNormItem(MyComment pCommentModel){
        // The title is the author's name, followed by " 回复 " and the replied-to user's name when
        // that field is not blank, e.g. author A replying to B gives "A 回复 B".
        StringBuffer lStringBuffer=new StringBuffer();
        lStringBuffer.append(UserManager.getName(pCommentModel.getUser()));
        if (StringUtils.isNotBlank(pCommentModel.getReply_comment_user())) {
            lStringBuffer.append(" 回复 ").append(pCommentModel.getReply_comment_user());
        }
        mNormlHolder.mTitleView.setText(lStringBuffer.toString());
        // The comment text first passes through FlowManager.getAtContent and is then parsed as
        // HTML.
        mNormlHolder.mContentView.setText(Utils.fromHtml(FlowManager.getAtContent(pCommentModel.getText())));
        mNormlHolder.mTimeView.setText(DateUtils.getStatusFormatDate(pCommentModel.getCreated_at()));
        // getUser() must not be null here. With a profile image URL, Glide loads it center-cropped
        // with the portrait placeholder; without one, any pending Glide request on this recycled
        // view is cleared first so an earlier row's image cannot arrive later, then the default
        // portrait is set.
        if (pCommentModel.getUser().getProfile_image_url() != null) {
            Glide.with(mContext)
                    .load(pCommentModel.getUser().getProfile_image_url())
                    .centerCrop()
                    .placeholder(R.mipmap.icon_jw_portrait)
                    .crossFade()
                    .into(mNormlHolder.mHeadView);
        } else {
            Glide.clear(mNormlHolder.mHeadView);
            mNormlHolder.mHeadView.setImageResource(R.mipmap.icon_jw_portrait);
        }
        // External users get a badge, set as the view background; every other user hides it, which
        // also clears a badge left by a recycled row.
        if(pCommentModel.getUser().getIs_external()){
            mNormlHolder.mVipIcon.setVisibility(View.VISIBLE);
            mNormlHolder.mVipIcon.setBackgroundResource(R.mipmap.icon_jw_company_outside_logo);
        }else {
            mNormlHolder.mVipIcon.setVisibility(View.GONE);
        }
        // The single-system-picture rule and tap behaviour match the handle row; other comments
        // hand their files, pictures and attendance record to the attachment layout.
        if(
                "1".equals(pCommentModel.getIs_system())&&
                CollectionUtils.getListCount(pCommentModel.getPictures())==1){
            mNormlHolder.mBottomImageView.setVisibility(View.VISIBLE);
            final PostPicture postPicture = pCommentModel.getPictures().get(0);
            GlideUtils.load(PostPicturesHelper.getSmallPic(postPicture),
                    R.mipmap.a0x, mNormlHolder.mBottomImageView);
            mNormlHolder.mBottomImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ImageShowActivity.class);
                    String[] strings = new String[1];
                    strings[0] = postPicture.getOriginal_pic();
                    intent.putExtra("url", strings);
                    mContext.startActivity(intent);
                }
            });
        }else{
            mNormlHolder.mTaskFlowAttachLayout.add(pCommentModel.getFiles(),pCommentModel.getPictures(),pCommentModel.getAttend_record());
            mNormlHolder.mTaskFlowAttachLayout.bindActivity(mFragmentActivity);
            mNormlHolder.mBottomImageView.setVisibility(View.GONE);
        }
    }
    /**
     * Views of an ordinary reply row, found once at inflation and kept as the row's tag.
     */
    private class NormalHolder{
        private ImageView mHeadView;
        private ImageView mVipIcon;
        private ImageView mLocationIv;
        private ImageView mBottomImageView;
        private TextView mTitleView;
        private TextView mContentView;
        private TextView mTimeView;
        private TaskFlowAttachLayout mTaskFlowAttachLayout;
    }

    /**
     * Views of a handle row: the type icon, the text, the time, and either the thumbnail or the
     * attachment area.
     */
    private class HandleTypeHolder{
        private ImageView mTypeIcon;
        private ImageView mBottomImageView;
        private TextView mTypeTime;
        private TextView mTypeContent;
        private TaskFlowAttachLayout mTaskFlowAttachLayout;
    }
    /**
     * Holder for title rows, tagged like the others so recycled title rows cast to the right
     * class.
     */
    private class HandleTitleHolder{
        private TextView mTitleContent;
    }
}
