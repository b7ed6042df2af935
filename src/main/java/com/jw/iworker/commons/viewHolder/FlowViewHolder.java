/*
 * Binds MyFlow records to list rows like the flow row holder, and adds an optional choose mode. A
 * holder built with the five-argument constructor and isChoose true changes what a tap does: it
 * toggles the row's checkbox and reports the record with its new state through the callback,
 * instead of opening details. In choose mode, binding also shows the checkbox and checks it when
 * the record's id is in chooseIds. setChooseIds supplies that list from outside, and the holder
 * never changes it itself. Type labels are inline strings rather than resources.
 */
package com.jw.iworker.commons.viewHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jw.iworker.R;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.module.flow.ui.FlowDetailsActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.widget.BaseWidget.CallBack;
import com.jw.iworker.widget.BaseWidget.ChooseBaseModel;
import com.jw.iworker.widget.PostTypeView;

import java.util.ArrayList;
import java.util.List;

public class FlowViewHolder extends ListBaseViewHolder<MyFlow> {
    /**
     * Ids of records to display as checked; this list is read only during bind, in choose mode,
     * and when it has entries.
     */
    private ArrayList<Long> chooseIds;
    private PostTypeView mTypeLinearLayout;
    private ImageView mHeadView;
    private ImageView mVipIcon;
    private ImageView mContentIcon;
    private TextView mTitleView;
    private TextView mNameView;
    private TextView mContentView;
    private TextView mSourceWithTimeView;
    private TextView mCommentsView;
    private CheckBox flowItemChoose;
    /**
     * Receives one ChooseBaseModel per toggle; when null, toggles still flip the checkbox but are
     * not reported.
     */
    private CallBack<ChooseBaseModel<MyFlow>> callBack;
    /**
     * Stays false for the three-argument constructor, so such holders always open the detail
     * screen on tap.
     */
    protected boolean isChoose =false;

    public FlowViewHolder(Context context, View itemView, List<MyFlow> listData) {
        super(context, itemView, listData);
        mTypeLinearLayout = (PostTypeView) itemView.findViewById(R.id.type);
        mHeadView = (ImageView) itemView.findViewById(R.id.user_logo_imageview);
        mVipIcon = (ImageView) itemView.findViewById(R.id.user_vip_logo_iv);
        mContentIcon = (ImageView) itemView.findViewById(R.id.content_icon);
        flowItemChoose = (CheckBox) itemView.findViewById(R.id.flow_item_choose);
        mTitleView = (TextView) itemView.findViewById(R.id.flow_title);
        mNameView = (TextView) itemView.findViewById(R.id.flow_name);
        mContentView = (TextView) itemView.findViewById(R.id.status_task_assign_users_textview);
        mSourceWithTimeView = (TextView) itemView.findViewById(R.id.source_with_time);
        mCommentsView = (TextView) itemView.findViewById(R.id.comments);
    }

    /**
     * Delegates view lookup to the three-argument constructor, then sets choose mode and the
     * callback.
     */
    public FlowViewHolder(Activity flowResultActivity, View itemView, List<MyFlow> flowModelList, boolean isChoose, CallBack<ChooseBaseModel<MyFlow>> callBack) {
        this(flowResultActivity,itemView,flowModelList);
        this.isChoose = isChoose;
        this.callBack = callBack;
    }

    @Override
    protected void onItemClick(View view, final int position) {
        MyFlow flowModel = mListData.get(position);
        if(isChoose){
            // The checkbox is flipped first so the callback gets the new state: an unchecked row
            // becomes checked and reports true.
            flowItemChoose.setChecked(!flowItemChoose.isChecked());
            chooseCallBack(flowModel,flowItemChoose.isChecked());
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mContext,FlowDetailsActivity.class);
        intent.putExtra("postid",flowModel.getId());
        intent.putExtra("postname",FlowManager.getFlowTypeName(flowModel.getApptype(),flowModel.getWf_name()));
        intent.putExtra("apptype",flowModel.getApptype());
        intent.putExtra("user_url",flowModel.getUser().getProfile_image_url());
        intent.putExtra("name",UserManager.getName(flowModel.getUser()));
        startActivityForResult(intent,0);
    }

    /**
     * A fresh model pairing the record and its checked state is built for every toggle.
     */
    private void chooseCallBack(MyFlow flowModel, boolean choose) {
          ChooseBaseModel<MyFlow> chooseBaseModel = new ChooseBaseModel<MyFlow>();
        chooseBaseModel.setChoose(choose);
        chooseBaseModel.setT(flowModel);
        if(callBack!=null){
            callBack.callBack(chooseBaseModel);
        }
    }

    @Override
    protected void onBindViewHolder(final int position) {
        MyFlow myFlow = mListData.get(position);
        // The pending load is cleared and the default avatar set first, so a reused row never
        // shows the previous user's image while loading or when the URL is null.
        Glide.clear(mHeadView);
        mHeadView.setImageResource(R.mipmap.icon_jw_portrait);
        mVipIcon.setVisibility(View.GONE);
        // Any exception in the avatar and badge block is ignored, leaving the defaults set just
        // above.
        try {
            if (myFlow.getUser().getProfile_image_url() != null) {
                Glide.with(mContext).load(myFlow.getUser().getProfile_image_url()).centerCrop().placeholder(R.mipmap.icon_jw_portrait).crossFade().into(mHeadView);
            }
            if (myFlow.getUser().getIs_external()) {
                mVipIcon.setVisibility(View.VISIBLE);
                mVipIcon.setBackgroundResource(R.mipmap.icon_jw_company_outside_logo);

            } else {
                mVipIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        mNameView.setText(UserManager.getName(myFlow.getUser()));
        String title = FlowManager.getAtContent(myFlow.getText());
        // Blank or null titles clear the text so reused rows carry nothing over.
        if (StringUtils.isNotBlank(title)) {
            mTitleView.setText(Utils.fromHtml(title));
        } else {
            mTitleView.setText("");
        }
        String content = myFlow.getContent();
        if (StringUtils.isNotBlank(content)) {
            mContentView.setText(Utils.fromHtml(content));
        } else {
            mContentView.setText("");
        }
        mSourceWithTimeView.setText(FlowManager.getSourceWithTime(myFlow));
        // The counter is hidden when there are no comments and otherwise shows the number as text.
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
            // Types 7, 3, 12 and 14 show a content icon and a fixed inline label. Type 6 hides the
            // content and the icon. Type 11 uses the workflow name, and any other type gets an
            // empty label with no icon.
            case 7:
                mContentIcon.setVisibility(View.VISIBLE);
                mContentIcon.setBackgroundResource(R.mipmap.icon_jw_leave_alarmclock);
                mTypeLinearLayout.setTextWithImageRes("请假", getImageRes(myFlow));
                break;
            case 3:
                mContentIcon.setVisibility(View.VISIBLE);
                mContentIcon.setBackgroundResource(R.mipmap.icon_jw_expense_money);
                mTypeLinearLayout.setTextWithImageRes("报销", getImageRes(myFlow));
                break;
            case 12:
                mContentIcon.setVisibility(View.VISIBLE);
                mContentIcon.setBackgroundResource(R.mipmap.icon_jw_expense_money);
                mTypeLinearLayout.setTextWithImageRes("回款", getImageRes(myFlow));
                break;
            case 14:
                mContentIcon.setVisibility(View.VISIBLE);
                mContentIcon.setBackgroundResource(R.mipmap.icon_jw_expense_money);
                mTypeLinearLayout.setTextWithImageRes("费用申请", getImageRes(myFlow));
                break;
            case 6:
                mContentView.setVisibility(View.GONE);
                mContentIcon.setVisibility(View.GONE);
                mTypeLinearLayout.setTextWithImageRes("公告", getImageRes(myFlow));
                break;
            case 11:
                mContentIcon.setVisibility(View.VISIBLE);
                mContentIcon.setBackgroundResource(R.mipmap.icon_jw_task_assign_user);
                mTypeLinearLayout.setTextWithImageRes(myFlow.getWf_name(), getImageRes(myFlow));
                break;
            default:
                mContentIcon.setVisibility(View.GONE);
                mTypeLinearLayout.setTextWithImageRes("", getImageRes(myFlow));
                break;
        }
        // In choose mode the checkbox is shown, and its checked state comes from chooseIds
        // membership only when that list has entries.
        if(isChoose){
            flowItemChoose.setVisibility(View.VISIBLE);
            if (CollectionUtils.isNotEmpty(chooseIds)){
                flowItemChoose.setChecked(chooseIds.contains(myFlow.getId()));
            }
        }
    }

    /**
     * Collects status icons in a fixed order: customer, attachment, picture, project, linked task.
     * For example, files plus one picture give [attachment, picture], and a record with none of
     * these gives an empty array.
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
        if(flow.getLinked_task()!=0){
            resList.add(R.mipmap.icon_jw_task_flow_interrelat);
        }
        int []resIds = new int[resList.size()];
        for (int i=0;i<resList.size();i++){
            resIds[i]=resList.get(i);
        }
        return resIds ;
    }

    /**
     * Stores the list reference as given, so later changes to it show on the next bind.
     */
    public void setChooseIds(ArrayList<Long> flowIds) {
        this.chooseIds=flowIds;
    }


}
