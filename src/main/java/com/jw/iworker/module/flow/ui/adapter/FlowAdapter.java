/*
 * Renders each MyFlow record as one row of a RecyclerView list. The base adapter asks getViewResId
 * for the row layout. createViewHolder wraps each inflated row in a FlowViewHolder, and bindData
 * fills that holder from mData at the given position. A row shows the poster's avatar and external
 * badge, the name, a title and a body rendered from HTML, a source-and-time line, a comment count,
 * and a type label whose text depends on the app type and whose icons come from getImageRes.
 * Because holders are reused, bindData sets the text and visibility of every view on each call
 * rather than relying on layout defaults.
 */
package com.jw.iworker.module.flow.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.widget.PostTypeView;

import java.util.ArrayList;
import java.util.List;

public class FlowAdapter extends BaseRecyclerViewAdapter<MyFlow> {

    @Override
    protected int getViewResId() {
        return R.layout.act_flow_item_layout;
    }

    @Override
    protected BaseViewHolder createViewHolder(View v) {
        return new FlowViewHolder(v);
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, int position) {
        // The cast holds because createViewHolder is the only place holders are built, and it
        // always returns a FlowViewHolder.
        FlowViewHolder holder = (FlowViewHolder) viewHolder;

        MyFlow flowModel = mData.get(position);
        // The avatar and external badge sit inside this try. They are reset first, so if reading
        // the user fails, for example because getUser() is null, they show their defaults and the
        // rest of the row still binds.
        Glide.clear(holder.mHeadView);
        holder.mHeadView.setImageResource(R.mipmap.icon_jw_portrait);
        holder.mVipIcon.setVisibility(View.GONE);
        try {
            // With no image URL, Glide is not called, so the head view shows the placeholder
            // avatar.
            if (flowModel.getUser().getProfile_image_url() != null) {
                Glide.with(IworkerApplication.getContext()).
                        load(flowModel.getUser().getProfile_image_url())
                        .centerCrop()
                        .placeholder(R.mipmap.icon_jw_portrait)
                        .crossFade()
                        .into(holder.mHeadView);
            }
            if (flowModel.getUser().getIs_external()) {
                holder.mVipIcon.setVisibility(View.VISIBLE);
                holder.mVipIcon.setBackgroundResource(R.mipmap.icon_jw_company_outside_logo);
            } else {
                holder.mVipIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        // This runs after the try, so the name is still bound when an exception skipped the rest
        // of the avatar block.
        holder.mNameView.setText(UserManager.getName(flowModel.getUser()));
        // The title starts as the at-content that FlowManager derives from the flow's text. For
        // app type 12, a non-blank note replaces it, and a blank note keeps the derived text.
        String atContent = FlowManager.getAtContent(flowModel.getText());
        if (flowModel.getApptype() == 12) {
            if (StringUtils.isNotBlank(flowModel.getNote())) {
                atContent = flowModel.getNote();
            }
        }
        // Blank titles and bodies are set to an empty string instead of being left alone, so a
        // reused holder does not keep the previous row's text.
        if (StringUtils.isNotBlank(atContent)) {
            holder.mTitleView.setText(Utils.fromHtml(atContent));
        } else {
            holder.mTitleView.setText("");
        }
        String content = flowModel.getContent();
        if (StringUtils.isNotBlank(content)) {
            holder.mContentView.setText(Utils.fromHtml(content));
        } else {
            holder.mContentView.setText("");
        }
        holder.mSourceWithTimeView.setText(FlowManager.getSourceWithTime(flowModel));
        // A zero count hides the view, and any other count is shown as its decimal text, for
        // example 3 becomes "3".
        if (flowModel.getComments() == 0) {
            holder.mCommentsView.setVisibility(View.GONE);
        } else {
            holder.mCommentsView.setVisibility(View.VISIBLE);
            holder.mCommentsView.setText(flowModel.getComments() + "");
        }
        // The body is reset to visible before the switch because case 6 hides it, and a holder
        // reused from such a row would otherwise stay hidden for every later type.
        holder.mContentView.setVisibility(View.VISIBLE);
        // Types not listed here hide mContentIcon and show the type label with no text.
        switch (flowModel.getApptype()) {
            // Each branch sets mContentIcon's visibility as well as its image, for the same reuse
            // reason. Cases 3, 12 and 14 share one icon and differ only in the label string.
            case 3:
                holder.mContentIcon.setVisibility(View.VISIBLE);
                holder.mContentIcon.setBackgroundResource(R.mipmap.icon_jw_expense_money);
                holder.mTypeLinearLayout.setTextWithImageRes(IworkerApplication.getContext().getString(R.string.flow_afr), getImageRes(flowModel));
                break;
            case 6://通知
                holder.mContentView.setVisibility(View.GONE);
                holder.mContentIcon.setVisibility(View.GONE);
                holder.mTypeLinearLayout.setTextWithImageRes(IworkerApplication.getContext().getString(R.string.is_notice), getImageRes(flowModel));
                break;
            case 11:
                holder.mContentIcon.setVisibility(View.VISIBLE);
                holder.mContentIcon.setBackgroundResource(R.mipmap.icon_jw_task_assign_user);
                // This type takes its label from the flow's wf_name value instead of from a string
                // resource.
                holder.mTypeLinearLayout.setTextWithImageRes(flowModel.getWf_name(), getImageRes(flowModel));
                break;
            case 7:
                holder.mContentIcon.setVisibility(View.VISIBLE);
                holder.mTypeLinearLayout.setTextWithImageRes(IworkerApplication.getContext().getString(R.string.flow_leave), getImageRes(flowModel));
                holder.mContentIcon.setBackgroundResource(R.mipmap.icon_jw_leave_alarmclock);
                break;
            case 12:
                holder.mContentIcon.setVisibility(View.VISIBLE);
                holder.mContentIcon.setBackgroundResource(R.mipmap.icon_jw_expense_money);
                holder.mTypeLinearLayout.setTextWithImageRes(IworkerApplication.getContext().getString(R.string.flow_return_money), getImageRes(flowModel));
                break;
            case 14:
                holder.mContentIcon.setVisibility(View.VISIBLE);
                holder.mContentIcon.setBackgroundResource(R.mipmap.icon_jw_expense_money);
                holder.mTypeLinearLayout.setTextWithImageRes(IworkerApplication.getContext().getString(R.string.flow_expense_apply), getImageRes(flowModel));
                break;
            default:
                holder.mContentIcon.setVisibility(View.GONE);
                holder.mTypeLinearLayout.setTextWithImageRes("", getImageRes(flowModel));
                break;
        }
    }

    /**
     * Holds the row's child views, looked up by id once when the holder is created, so each bind
     * only sets values on them.
     */
    private class FlowViewHolder extends BaseViewHolder {
        private PostTypeView mTypeLinearLayout;
        private ImageView mHeadView;
        private ImageView mVipIcon;
        private ImageView mContentIcon;
        private TextView mContentView;
        private TextView mCommentsView;
        private TextView mSourceWithTimeView;
        private TextView mNameView;
        private TextView mTitleView;

        public FlowViewHolder(View itemView) {
            super(itemView);
            mTypeLinearLayout = (PostTypeView) itemView.findViewById(R.id.type);
            mHeadView = (ImageView) itemView.findViewById(R.id.user_logo_imageview);
            mVipIcon = (ImageView) itemView.findViewById(R.id.user_vip_logo_iv);
            mContentIcon = (ImageView) itemView.findViewById(R.id.content_icon);
            mTitleView = (TextView) itemView.findViewById(R.id.flow_title);
            mNameView = (TextView) itemView.findViewById(R.id.flow_name);
            mContentView = (TextView) itemView.findViewById(R.id.status_task_assign_users_textview);
            mSourceWithTimeView = (TextView) itemView.findViewById(R.id.source_with_time);
            mCommentsView = (TextView) itemView.findViewById(R.id.comments);
        }
    }

    /**
     * Collects the icons for a flow in a fixed order: customer, files, pictures, project, linked
     * task, each at most once. Null or empty lists and a zero linked-task value add nothing. For
     * example, a flow with two files, one picture and linked task 7 but no customer or project
     * gives attachment, single picture, linked task; a flow with none of these gives an empty
     * array.
     */
    private int[] getImageRes(MyFlow item) {
        List<Integer> resList = new ArrayList<>();
        if (item.getCustomer() != null) {
            resList.add(R.mipmap.icon_jw_status_customer);
        }
        if (item.getFiles() != null && item.getFiles().size() > 0) {
            resList.add(R.mipmap.icon_jw_status_attachment);
        }
        if (item.getPictures() != null && item.getPictures().size() > 0) {
            // Exactly one picture picks the single-picture icon, and two or more pick the
            // multi-picture icon.
            resList.add(item.getPictures().size() == 1 ? R.mipmap.icon_jw_status_picture : R.mipmap.icon_jw_status_multi_picture);
        }
        if (item.getProject() != null) {
            resList.add(R.mipmap.icon_jw_status_project);
        }
        if (item.getLinked_task() != 0) {
            resList.add(R.mipmap.icon_jw_task_flow_interrelat);
        }

        // The boxed Integers are copied into an int array, the form setTextWithImageRes takes
        // here.
        int[] resIds = new int[resList.size()];
        for (int i = 0; i < resList.size(); i++) {
            resIds[i] = resList.get(i);
        }
        return resIds;
    }
}
