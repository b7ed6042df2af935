/*
 * Binds one project activity entry and routes a tap to the detail screen for its kind. The kind
 * comes from the model's apptype, which picks the target activity, the extra header text, the task
 * state badge and the type label. The constructor looks up every child view once. onBindViewHolder
 * refills all of them for the current position, first clearing the two containers so that recycled
 * rows do not pile up old headers. showTaskDoUser builds the HTML assignee list that the task
 * branch shows.
 */
package com.jw.iworker.commons.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commonModule.iWorkerTools.ToolsHelper;
import com.jw.iworker.commons.Constants;
import com.jw.iworker.db.Helper.TaskHelper;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.manager.StatusManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyPost;
import com.jw.iworker.db.model.New.MyTaskAssign;
import com.jw.iworker.module.dynamicState.ui.StatusDetailsActivity;
import com.jw.iworker.module.ppc.IconUtils;
import com.jw.iworker.module.ppc.bean.MyProjectDynamicModel;
import com.jw.iworker.module.task.ui.TaskDetailActivity;
import com.jw.iworker.module.workplan.ui.WorkPlanDetailActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.IntegerUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.PostTypeView;
import com.jw.iworker.widget.logWidget.LogImageView;
import com.jw.iworker.widget.logWidget.LogLinearLayout;
import com.jw.iworker.widget.logWidget.LogTextView;

import java.util.List;

public class PostViewHolder extends ListBaseViewHolder<MyProjectDynamicModel> {


    // 用户logo控件
    private LogImageView ivUserVipLogo;
    /**
     * Avatar view, filled by Glide on every bind with a portrait placeholder.
     */
    private LogImageView ivUserLogo;
    // 正文容器
    private LinearLayout llContentContainer;

    /**
     * Cleared on every bind but never filled in this class.
     */
    private LinearLayout llLeftTopContainer;
    // 正文文本控件
    private LogTextView ltvContent;
    // 后台管理人员名字控件
    private LogTextView ltvManagerName;
    // 来源控件
    private LogTextView ltvSource;
    // 批注数控件
    private LogTextView ltvComments;
    // 动态类型控件
    private PostTypeView postTypeView;
    // 任务状态
    private LogLinearLayout mTaskStateLayout;

    /**
     * Shows the HTML task state text; its parent layout is visible only for apptype 2.
     */
    private LogTextView mTaskStateTv;

    //赞
    private LogTextView mPraiseLayout;

    /**
     * The views are looked up once here and reused on every bind, so the item layout must contain
     * all of these ids with matching widget types, or the casts fail.
     */
    public PostViewHolder(Context context, View itemView, List<MyProjectDynamicModel> listData) {
        super(context, itemView, listData);

        ivUserVipLogo = (LogImageView) itemView.findViewById(R.id.user_vip_logo_iv);
        ivUserLogo = (LogImageView) itemView.findViewById(R.id.user_logo_imageview);
        llContentContainer = (LinearLayout) itemView.findViewById(R.id.contentContainer_ll);
        llLeftTopContainer = (LinearLayout) itemView.findViewById(R.id.leftTopContainer_ll);
        ltvContent = (LogTextView) itemView.findViewById(R.id.content_ltv);
        ltvManagerName = (LogTextView) itemView.findViewById(R.id.manager_name_ltv);
        ltvSource = (LogTextView) itemView.findViewById(R.id.source);
        ltvComments = (LogTextView) itemView.findViewById(R.id.anno_comments);
        postTypeView = (PostTypeView) itemView.findViewById(R.id.postAction);
        mTaskStateLayout=(LogLinearLayout)itemView.findViewById(R.id.status_task_worker_state_layout);
        mTaskStateTv=(LogTextView) itemView.findViewById(R.id.status_task_worker_textview);
        mPraiseLayout =(LogTextView)itemView.findViewById(R.id.praise_layout);
    }

    @Override
    protected void onItemClick(View view, int adapterPosition) {
        // The row's apptype selects the detail screen. Any value not listed (for example 3)
        // matches no case, so the tap does nothing.
        MyProjectDynamicModel myProjectDynamicModel = mListData.get(adapterPosition);
        int apptype = myProjectDynamicModel.getApptype();
        Intent intent = new Intent();
        switch (apptype) {
            // For status-like posts, a temporary MyPost is filled only so StatusManager and
            // UserManager can produce the type name and author name. Its id is the model id parsed
            // through IntegerUtils, so the extra "postid" carries that parsed value.
            case 1:
            case 6:
            case 8:
            case 9: {
                MyPost statusModel =new MyPost();
                statusModel.setApptype(apptype);
                statusModel.setUser(myProjectDynamicModel.getUser());
                statusModel.setId(IntegerUtils.parse(myProjectDynamicModel.getId()));
                intent.setClass(mContext, StatusDetailsActivity.class);
                intent.putExtra("postid", statusModel.getId());
                intent.putExtra("postname", StatusManager.getStatusTypeName(statusModel));
                intent.putExtra("apptype", statusModel.getApptype());
                intent.putExtra("name", UserManager.getName(statusModel.getUser()));
                mContext.startActivity(intent);

                break;
            }
            // Task entries pass the model id unparsed, plus the author's avatar URL, which must
            // not be null because getUser() is dereferenced.
            case 2:{
                intent.setClass(mContext, TaskDetailActivity.class);
                intent.putExtra("user_url", myProjectDynamicModel.getUser().getProfile_image_url());
                intent.putExtra("id", myProjectDynamicModel.getId());
                mContext.startActivity(intent);
                break;
            }
            // Flow kinds 7, 11 and 12 are wrapped in a MyFlow (parsed id, apptype, user, workflow
            // name), and ToolsHelper decides which screen opens.
            case 7:
            case 11:
            case 12:
            {
                MyFlow flowModel = new MyFlow();
                flowModel.setId(IntegerUtils.parse(myProjectDynamicModel.getId()));
                flowModel.setApptype(myProjectDynamicModel.getApptype());
                flowModel.setUser(myProjectDynamicModel.getUser());
                flowModel.setWf_name(myProjectDynamicModel.getWf_name());
                ToolsHelper.startReturnMoneyDetail(mContext,flowModel);
                break;
            }
            // Work plans need only the id.
            case 10:{
                Intent intentWorkPlan = new Intent(mContext,WorkPlanDetailActivity.class);
                intentWorkPlan.putExtra("id",myProjectDynamicModel.getId());
                mContext.startActivity(intentWorkPlan);
                break;
            }
        }
    }


    @Override
    protected void onBindViewHolder(int position) {
        // Both containers are emptied first, because addUserHeader appends a view and a reused row
        // would otherwise stack headers from earlier bindings.
        llContentContainer.removeAllViews();
        llLeftTopContainer.removeAllViews();
        // The check passes for every non-null element, so a null list entry skips the whole bind
        // and leaves the cleared containers empty.
        if (mListData.get(position) instanceof MyProjectDynamicModel) {
            // The task state badge is hidden by default and turned back on only in the apptype 2
            // branch below.
            mTaskStateLayout.setVisibility(View.GONE);

            // Stays empty unless the entry is apptype 11; the type label at the end falls back to
            // the generic name while this is blank.
            String iconName = "";
            MyProjectDynamicModel myProjectModel = mListData.get(position);
            String itmeName =myProjectModel.getUser().getName();
            // Type 1 posts get the target in brackets after the author name, as an HTML font span.
            // Relation type 0 uses the group name, while 1 and 2 use the relation's simple data
            // name. Any other value leaves empty brackets. For example, author "A" with relation
            // type 1 and data name "X" becomes A<font size='8sp' color='#333333'>【X】</font>
            // followed by a space.
            if (myProjectModel.getApptype()==1) {
                String groupName="";
                if (myProjectModel.getRelation_type() == 0) {
                    groupName=myProjectModel.getGroup().getName();
                }
                if (myProjectModel.getRelation_type() == 1) {
                    groupName=myProjectModel.getRelation_simple_data_name();
                }
                if (myProjectModel.getRelation_type() == 2) {
                    groupName=myProjectModel.getRelation_simple_data_name();
                }
                itmeName =itmeName.concat("<font size='8sp' color='#333333'>【"+groupName+"】</font> ");
            }

            // Tasks list their assignees only when there are any, and always show the state badge,
            // built by TaskHelper from the model's style and rendered as HTML.
            if (myProjectModel.getApptype() == 2) {
                if (CollectionUtils.isNotEmpty(myProjectModel.getAssigns())) {
                    ViewUtils.addUserHeader(llContentContainer, showTaskDoUser(myProjectModel.getAssigns()));
                }
                mTaskStateLayout.setVisibility(View.VISIBLE);
                mTaskStateTv.setText(Utils.fromHtml(TaskHelper.taskStateView(myProjectModel.getStyle())));
            } else if (myProjectModel.getApptype() == 11) {
                iconName = myProjectModel.getWf_name();
                ViewUtils.addUserHeader(llContentContainer, FlowManager.getAuditsNameString(myProjectModel.getAudit_entrys(),
                        myProjectModel.getState(),
                        myProjectModel.getCurrent_level())
                        +FlowManager.getStateFinishText(myProjectModel.getState(),myProjectModel.getCurrent_level()));
            }

            // fromHtml is needed so the font span added for type 1 is rendered rather than shown
            // as tags.
            ltvManagerName.setText(Utils.fromHtml(itmeName));
            ltvContent.setText(myProjectModel.getText());
            // The source line reads "来自", then the source, a space, the formatted creation time
            // and "发起".
            ltvSource.setText("来自" + myProjectModel.getSource() + " " +
                    DateUtils.getStatusFormatDate(myProjectModel.getCreated_at()) + "发起");
            // A zero comment count hides the counter instead of showing "0".
            if (myProjectModel.getComments() == 0) {
            	ltvComments.setVisibility(View.GONE);
            } else {
                ltvComments.setVisibility(View.VISIBLE);
                ltvComments.setText(String.valueOf(myProjectModel.getComments()));
            }

            // With no praises the counter becomes INVISIBLE, not GONE, so it keeps its space in
            // the row. Otherwise the icon and colour show whether the user may still praise: if
            // so, the unpraised icon in the source text colour; if not, the praised icon in the
            // primary colour.
            if(myProjectModel.getPraises()!=0){
                mPraiseLayout.setVisibility(View.VISIBLE);
                mPraiseLayout.setText(""+myProjectModel.getPraises());
                if(myProjectModel.isIf_can_praise()){
                    mPraiseLayout.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_jw_un_praise,0,0,0);
                    mPraiseLayout.setTextColor(IworkerApplication.getContext().getResources().getColor(R.color.status_from_text_color));

                }else{
                    mPraiseLayout.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_jw_yes_praise,0,0,0);
                    mPraiseLayout.setTextColor(IworkerApplication.getContext().getResources().getColor(R.color.colorPrimary));
                }
            }else{
                mPraiseLayout.setVisibility(View.INVISIBLE);
            }


            myProjectModel.getIs_media();
            // A non-blank workflow name (type 11 only) wins over the generic label, which is taken
            // from STATUS_TYPE indexed by apptype, so apptype must lie within that array's bounds.
            // The icon comes from IconUtils for the same model.
            postTypeView.setTextWithImageRes(StringUtils.isBlank(iconName) ? Constants.STATUS_TYPE[myProjectModel.getApptype()] : iconName, IconUtils.getImageRes(myProjectModel));
            // 用glide来加载图片
            Glide.with(IworkerApplication.getContext())
                    .load(myProjectModel.getUser().getProfile_image_url())
                    .centerCrop()
                    .placeholder(R.mipmap.icon_jw_portrait)
                    .crossFade()
                    .into(ivUserLogo);
        }
    }

    /**
     * Joins assignee names into one HTML string, each followed by a space. State 1 names are
     * wrapped in a green font tag. For example, A in state 1 and B in state 0 give <font
     * color=#45bf7b>A</font> B followed by a space. A null or empty list returns "".
     */
    private String showTaskDoUser(List<MyTaskAssign> mAssignModelList) {
        StringBuffer sb = new StringBuffer();
        if (CollectionUtils.isNotEmpty(mAssignModelList)) {
            for (MyTaskAssign mModel : mAssignModelList) {
                if (mModel.getState() == 1) {
                    sb.append("<font color=#45bf7b>" + mModel.getUser().getName() + "</font>").append(" ");
                } else {
                    sb.append(mModel.getUser().getName() + " ");
                }
            }
        }
        return sb.toString();
    }
}
