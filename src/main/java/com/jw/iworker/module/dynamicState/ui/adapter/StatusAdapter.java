/*
 * Renders MyPost items as rows of a RecyclerView list. The base adapter inflates
 * act_status_item_layout from getViewResId, wraps each row in a FlowViewHolder that looks up its
 * child views once, and calls bindData for each position to fill those views from mData. bindData
 * sets the avatar, external-user badge, content, title, source with time, praise and comment
 * counts. It then asks getImageRes for attachment, picture and sound icons and hands them to the
 * PostTypeView together with a label chosen by the post's apptype. Because rows are recycled,
 * several null or zero branches reset a view instead of skipping it, so a row does not keep an
 * earlier item's values.
 */
package com.jw.iworker.module.dynamicState.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.manager.StatusManager;
import com.jw.iworker.db.model.New.MyPost;
import com.jw.iworker.util.Utils;
import com.jw.iworker.widget.PostTypeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one MyPost per row; the list itself lives in mData, inherited from
 * BaseRecyclerViewAdapter.
 */
public class StatusAdapter extends BaseRecyclerViewAdapter<MyPost> {

    @Override
    protected int getViewResId() {
        // This layout must contain every id that FlowViewHolder looks up.
        return R.layout.act_status_item_layout;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        // Called once per inflated row; bindData reuses the returned holder for many positions.
        return new FlowViewHolder(itemView);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        // The cast holds because createViewHolder here only ever creates FlowViewHolder instances.
        FlowViewHolder holder1 = (FlowViewHolder) holder;
        MyPost statusModel = mData.get(position);
        if(statusModel.getUser() != null){
            if(statusModel.getUser().getProfile_image_url() != null){
                // Loads the avatar asynchronously, showing the default portrait until the image
                // arrives, then fades it in.
                Glide.with(IworkerApplication.getContext()).load(statusModel.getUser().getProfile_image_url())
                        .centerCrop().placeholder(R.mipmap.icon_jw_portrait)
                        .crossFade().into(holder1.mHeadView);
            }else{
                // Cancels any load still pending from the row's previous item, so a late image
                // cannot overwrite the default portrait set next.
                Glide.clear(holder1.mHeadView);
                holder1.mHeadView.setImageResource(R.mipmap.icon_jw_portrait);
            }
            // External users get the outside-company badge; for others the badge is removed from
            // layout with GONE.
            if(statusModel.getUser().getIs_external()){
                holder1.mVipIcon.setVisibility(View.VISIBLE);
                holder1.mVipIcon.setBackgroundResource(R.mipmap.icon_jw_company_outside_logo);
            }else{
                holder1.mVipIcon.setVisibility(View.GONE);
            }
        }
        if(statusModel.getContent() != null){
            holder1.mTitleView.setText(Utils.fromHtml(statusModel.getContent()));
        }else{
            // Cleared explicitly so a recycled row does not keep the previous post's content.
            holder1.mTitleView.setText("");
        }
        String title = statusModel.getTitle();
        // The title is passed through FlowManager.getAtContent before HTML parsing; apptype 2 and
        // 8 may overwrite this text below with a reworded title.
        holder1.mNameView.setText(Utils.fromHtml(FlowManager.getAtContent(statusModel.getTitle())));
        holder1.mSourceWithTimeView.setText(StatusManager.getSourceWithTime(statusModel));
        // With zero praises the whole praise container is hidden with INVISIBLE, so it keeps its
        // space and the row layout does not shift.
        if (statusModel.getPraises()!=0){
            ((ViewGroup)holder1.mPraiseViewTextView.getParent()).setVisibility(View.VISIBLE);
            holder1.mPraiseViewTextView.setText("" + statusModel.getPraises());
            // When the user can still praise, the un-praised icon and status_from_text_color are
            // used; otherwise the praised icon and colorPrimary.
            if (statusModel.isIf_can_praise()){
                holder1.mPraiseViewIcon.setImageDrawable(IworkerApplication.getContext().getResources().getDrawable(R.mipmap.icon_jw_un_praise));
                holder1.mPraiseViewTextView.setTextColor(IworkerApplication.getContext().getResources().getColor(R.color.status_from_text_color));
            }else {
                holder1.mPraiseViewIcon.setImageDrawable(IworkerApplication.getContext().getResources().getDrawable(R.mipmap.icon_jw_yes_praise));
                holder1.mPraiseViewTextView.setTextColor(IworkerApplication.getContext().getResources().getColor(R.color.colorPrimary));
            }
        }else {
            ((ViewGroup)holder1.mPraiseViewTextView.getParent()).setVisibility(View.INVISIBLE);
        }
        // Appending "" turns the count into a String; TextView.setText(int) would treat the number
        // as a resource id.
        holder1.mCommentsView.setText(statusModel.getComments() + "");
        int[] imageRes = getImageRes(statusModel);
        // Reset to visible on every bind because apptype 1 with no icons hides it, and the row may
        // be recycled for another post.
        holder1.mTypeLinearLayout.setVisibility(View.VISIBLE);
        // Apptype 1 shows icons with no label and hides the strip when there are none; 2, 6, 8 and
        // 9 show a fixed label plus any icons; other values leave the strip as it is.
        switch (statusModel.getApptype()){
            case 1:
                if(imageRes.length != 0){
                    holder1.mTypeLinearLayout.setTextWithImageRes(null,imageRes);
                }else  holder1.mTypeLinearLayout.setVisibility(View.GONE);
                break;
            case 2:
                holder1.mTypeLinearLayout.setTextWithImageRes("任务",imageRes);
                // For this type the word 问卷 in the title is replaced with 任务 before it is rendered
                // again, so a title "填写问卷" is shown as "填写任务".
                if(title.contains("问卷")){
                    String task = title.replace("问卷","任务");
                    holder1.mNameView.setText(Utils.fromHtml(FlowManager.getAtContent(task)));
                }
                break;
            case 9:
                holder1.mTypeLinearLayout.setTextWithImageRes("问卷",imageRes);
                break;
            case 6:
                holder1.mTypeLinearLayout.setTextWithImageRes("公告",imageRes);
                break;
            case 8:
                holder1.mTypeLinearLayout.setTextWithImageRes("投票",imageRes);
                // Same rewording as the task case, but 问卷 becomes 投票, so "填写问卷" is shown as
                // "填写投票".
                if(title.contains("问卷")){
                    String vote = title.replace("问卷","投票");
                    holder1.mNameView.setText(Utils.fromHtml(FlowManager.getAtContent(vote)));
                }
                break;
            default:
                break;
        }

    }

    /**
     * Holds the row's child views, looked up once in the constructor so bindData avoids repeated
     * findViewById calls.
     */
    private class FlowViewHolder extends BaseViewHolder {

        private PostTypeView mTypeLinearLayout;
        private ImageView mHeadView;
        private ImageView mVipIcon;
        private TextView mTitleView;
        private TextView mNameView;
        private TextView mSourceWithTimeView;
        private TextView mPraiseViewTextView;
        private ImageView mPraiseViewIcon;
        private TextView mCommentsView;

        public FlowViewHolder(View itemView) {
            super(itemView);
            mTypeLinearLayout = (PostTypeView) itemView.findViewById(R.id.type);
            mHeadView = (ImageView) itemView.findViewById(R.id.user_logo_imageview);
            mVipIcon = (ImageView) itemView.findViewById(R.id.user_vip_logo_iv);
            mTitleView = (TextView) itemView.findViewById(R.id.flow_title);
            mNameView = (TextView) itemView.findViewById(R.id.flow_name);
            mSourceWithTimeView = (TextView) itemView.findViewById(R.id.source_with_time);
            mCommentsView = (TextView) itemView.findViewById(R.id.comments);
            mPraiseViewTextView = (TextView) itemView.findViewById(R.id.praises);
            mPraiseViewIcon = (ImageView)itemView.findViewById(R.id.praise_icon);
        }
    }

    /**
     * Builds the icon list in a fixed order: attachment, then picture, then sound. A post with 1
     * file, 3 pictures and no sound yields {attachment, multi_picture}; a post with none of these
     * yields an empty array.
     */
    private int[] getImageRes(MyPost flowModel){
        List<Integer> resList = new ArrayList<>();
        if(flowModel.getFiles() != null && flowModel.getFiles().size() != 0){
            resList.add(R.mipmap.icon_jw_status_attachment);
        }
        if(flowModel.getPictures() != null && flowModel.getPictures().size() != 0){
            // Exactly one picture gets the single-picture icon; two or more get the multi-picture
            // icon.
            resList.add(flowModel.getPictures().size() == 1 ? R.mipmap.icon_jw_status_picture : R.mipmap.icon_jw_status_multi_picture);
        }
        // An empty sound URL is treated the same as no sound.
        if(flowModel.getSound_url() != null && !flowModel.getSound_url().equals("")){
            resList.add(R.mipmap.iworker_jw_media_play_logo);
        }
        // Copied into an int[] because PostTypeView.setTextWithImageRes takes a primitive array.
        int[] resArr = new int[resList.size()];
        for(int i =0;i< resList.size();i++){
            resArr[i] = resList.get(i);
        }
        return resArr;
    }
}
