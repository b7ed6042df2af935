/*
 * Binds one MyFlow record to a list row and opens that record's detail screen on tap.
 * onBindViewHolder fills in the avatar, the external badge, the author name, the HTML title and
 * content, the source/time line, the comment count, and a per-type icon and label. getImageRes
 * adds small status icons for an attached customer, files, pictures, project and linked task.
 * Records are read from the shared list in ListBaseViewHolder by position on every bind and click,
 * and type labels come from string resources.
 */
package com.jw.iworker.commons.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.module.flow.ui.FlowDetailsActivity;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.widget.PostTypeView;

import java.util.ArrayList;
import java.util.List;

public class FlowFlowViewHolder extends ListBaseViewHolder<MyFlow> {

    private PostTypeView mTypeLinearLayout;
    private ImageView mHeadView;
    private ImageView mVipIcon;
    private ImageView mContentIcon;
    private TextView mTitleView;
    private TextView mNameView;
    private TextView mContentView;
    private TextView mSourceWithTimeView;
    private TextView mCommentsView;

    public FlowFlowViewHolder(Context context, View itemView, List<MyFlow> listData) {
        super(context, itemView, listData);
        // Views are looked up once here; because rows are reused, every bind must set each view's
        // state rather than rely on layout defaults.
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

    @Override
    protected void onItemClick(View view, final int position) {
        // The detail screen receives the id, the display type name, the app type, and the author's
        // avatar URL and name. It is launched with request code 0 through the base helper, which
        // only acts when the context is an Activity.
        MyFlow flowModel = mListData.get(position);
        Intent intent = new Intent();
        intent.setClass(mContext,FlowDetailsActivity.class);
        intent.putExtra("postid",flowModel.getId());
        intent.putExtra("postname",FlowManager.getFlowTypeName(flowModel.getApptype(),flowModel.getWf_name()));
        intent.putExtra("apptype",flowModel.getApptype());
        intent.putExtra("user_url",flowModel.getUser().getProfile_image_url());
        intent.putExtra("name",UserManager.getName(flowModel.getUser()));
        startActivityForResult(intent,0);
    }

    @Override
    protected void onBindViewHolder(final int position) {
        MyFlow myFlow = mListData.get(position);
        // Any exception here is swallowed. The avatar and external badge are reset first, so they
        // then show their defaults.
        Glide.clear(mHeadView);
        mHeadView.setImageResource(R.mipmap.icon_jw_portrait);
        mVipIcon.setVisibility(View.GONE);
        try {
            // A null URL skips loading, so the row shows the placeholder avatar.
            if (myFlow.getUser().getProfile_image_url() != null) {
                Glide.with(IworkerApplication.getContext()).load(myFlow.getUser().getProfile_image_url()).centerCrop().placeholder(R.mipmap.icon_jw_portrait).crossFade().into(mHeadView);
            }
            if (myFlow.getUser().getIs_external()) {
                mVipIcon.setVisibility(View.VISIBLE);
                mVipIcon.setBackgroundResource(R.mipmap.icon_jw_company_outside_logo);

            } else {
                mVipIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        // Blank or null titles clear the text, so a reused row never keeps the previous record's
        // title.
        mNameView.setText(UserManager.getName(myFlow.getUser()));
        String title = FlowManager.getAtContent(myFlow.getText());
        if (StringUtils.isNotBlank(title)) {
            mTitleView.setText(Utils.fromHtml(title));
        } else {
            mTitleView.setText("");
        }
        String content = myFlow.getContent();
        // Content is cleared in the same way, so no stale text carries over.
        if (StringUtils.isNotBlank(content)) {
            mContentView.setText(Utils.fromHtml(content));
        } else {
            mContentView.setText("");
        }
        mSourceWithTimeView.setText(FlowManager.getSourceWithTime(myFlow));
        // The counter is hidden when there are no comments; otherwise it shows the plain number,
        // for example "5".
        if (myFlow.getComments() == 0) {
            mCommentsView.setVisibility(View.GONE);
        } else {
            mCommentsView.setVisibility(View.VISIBLE);
            mCommentsView.setText(myFlow.getComments() + "");
        }
        // Content is made visible again on every bind because case 6 hides it and rows are reused.
        mContentView.setVisibility(View.VISIBLE);
        // Types not listed hide the content icon and show the type label with no text.
        switch (myFlow.getApptype()) {
            // Types 7, 3, 12 and 14 show a content icon and a fixed resource label. Type 6 hides
            // both the content and the icon. Type 11 uses the record's own workflow name as its
            // label.
            case 7:
                mContentIcon.setVisibility(View.VISIBLE);
                mContentIcon.setBackgroundResource(R.mipmap.icon_jw_leave_alarmclock);
                mTypeLinearLayout.setTextWithImageRes(IworkerApplication.getContext().getString(R.string.flow_leave), getImageRes(myFlow));
                break;
            case 3:
                mContentIcon.setVisibility(View.VISIBLE);
                mContentIcon.setBackgroundResource(R.mipmap.icon_jw_expense_money);
                mTypeLinearLayout.setTextWithImageRes(IworkerApplication.getContext().getString(R.string.flow_afr), getImageRes(myFlow));
                break;
            case 12:
                mContentIcon.setVisibility(View.VISIBLE);
                mContentIcon.setBackgroundResource(R.mipmap.icon_jw_expense_money);
                mTypeLinearLayout.setTextWithImageRes(IworkerApplication.getContext().getString(R.string.flow_return_money), getImageRes(myFlow));
                break;
            case 14:
                mContentIcon.setVisibility(View.VISIBLE);
                mContentIcon.setBackgroundResource(R.mipmap.icon_jw_expense_money);
                mTypeLinearLayout.setTextWithImageRes(IworkerApplication.getContext().getString(R.string.flow_expense_apply), getImageRes(myFlow));
                break;
            case 6:
                mContentView.setVisibility(View.GONE);
                mContentIcon.setVisibility(View.GONE);
                mTypeLinearLayout.setTextWithImageRes(IworkerApplication.getContext().getString(R.string.is_notice), getImageRes(myFlow));
                break;
            case 11:
                mContentIcon.setVisibility(View.VISIBLE);
                mContentIcon.setBackgroundResource(R.mipmap.icon_jw_task_assign_user);
                // Here the label text comes from the record rather than from a string resource.
                mTypeLinearLayout.setTextWithImageRes(myFlow.getWf_name(), getImageRes(myFlow));
                break;
            default:
                mContentIcon.setVisibility(View.GONE);
                mTypeLinearLayout.setTextWithImageRes("", getImageRes(myFlow));
                break;
        }
    }

    /**
     * Collects status icons in a fixed order: customer, attachment, picture, project, linked task.
     * For example, a customer plus two pictures gives [customer, multi-picture], while one picture
     * uses the single-picture icon. A record with none of these gives an empty array.
     */
    private int []getImageRes(MyFlow flow){
        List<Integer> resList = new ArrayList<>();
        if (flow.getCustomer() != null) {
            resList.add(R.mipmap.icon_jw_status_customer);
        }
        if (flow.getFiles() != null && flow.getFiles().size() > 0) {
            resList.add(R.mipmap.icon_jw_status_attachment);
        }
        if (flow.getPictures() != null && flow.getPictures().size() > 0) {
            resList.add( flow.getPictures().size()==1?R.mipmap.icon_jw_status_picture:R.mipmap.icon_jw_status_multi_picture);
        }
        if (flow.getProject()!=null){
            resList.add(R.mipmap.icon_jw_status_project);
        }
        // Any non-zero linked task value adds the linked-task icon.
        if(flow.getLinked_task()!=0){
            resList.add(R.mipmap.icon_jw_task_flow_interrelat);
        }
        // The boxed list is copied into a primitive array, the form setTextWithImageRes takes.
        int []resIds = new int[resList.size()];
        for (int i=0;i<resList.size();i++){
            resIds[i]=resList.get(i);
        }
        return resIds ;
    }

}
