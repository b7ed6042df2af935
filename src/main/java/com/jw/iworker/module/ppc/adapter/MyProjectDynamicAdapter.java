/*
 * Renders a mixed feed of project activity in one row layout. mData may hold MyProjectDynamicModel
 * and MyFlow entries, and bindData picks a branch with instanceof. Both branches fill the same
 * holder fields: author name, content, source and time line, comment count, praise count and
 * state, type label with icon, and an avatar loaded through Glide. Extra lines such as assignees,
 * audit names or amounts are added to the content container through ViewUtils, and showTaskDoUser
 * builds the HTML assignee string for task entries. Entries of any other type leave the row with
 * only its containers cleared.
 */
package com.jw.iworker.module.ppc.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.commons.BaseRecyclerViewAdapter;
import com.jw.iworker.commons.Constants;
import com.jw.iworker.db.Helper.TaskHelper;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyTaskAssign;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.ppc.IconUtils;
import com.jw.iworker.module.ppc.bean.MyProjectDynamicModel;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.PostTypeView;
import com.jw.iworker.widget.logWidget.LogImageView;
import com.jw.iworker.widget.logWidget.LogLinearLayout;
import com.jw.iworker.widget.logWidget.LogTextView;

import java.util.List;

public class MyProjectDynamicAdapter extends BaseRecyclerViewAdapter {
    @Override
    protected int getViewResId() {
        return R.layout.item_common_layout;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new MyDynamicHolder(view);
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, int position) {
        MyDynamicHolder holder = (MyDynamicHolder) viewHolder;
        // Holders are recycled, so views added by ViewUtils on an earlier bind would pile up
        // unless both containers are emptied first.
        holder.llContentContainer.removeAllViews();
        holder.llLeftTopContainer.removeAllViews();
        // The type is checked per position because one list holds both kinds of entry.
        if (mData.get(position) instanceof MyProjectDynamicModel) {
            // The task state line is hidden by default so a recycled task row does not carry it
            // over to other kinds. Only apptype 2 turns it back on.
            holder.mTaskStateLayout.setVisibility(View.GONE);
            // iconName stays empty except for apptype 11, where the workflow name replaces the
            // standard type label.
            String iconName = "";
            MyProjectDynamicModel myProjectModel = (MyProjectDynamicModel) mData.get(position);
            String itmeName = myProjectModel.getUser().getName();
            // For apptype 1 the author name gets a bracketed group name in an HTML font tag,
            // rendered later through Utils.fromHtml. relation_type 0 uses the group's name, 1 and
            // 2 use relation_simple_data_name, and any other value gives empty brackets.
            if (myProjectModel.getApptype() == 1) {
                String groupName = "";
                if (myProjectModel.getRelation_type() == 0) {
                    groupName = myProjectModel.getGroup().getName();
                }
                if (myProjectModel.getRelation_type() == 1) {
                    groupName = myProjectModel.getRelation_simple_data_name();
                }
                if (myProjectModel.getRelation_type() == 2) {
                    groupName = myProjectModel.getRelation_simple_data_name();
                }
                itmeName = itmeName.concat("<font size='8sp' color='#333333'>【" + groupName + "】</font> ");
            }
            if (myProjectModel.getApptype() == 2) {
                // Assignee names are added only when the list is non-empty, but the task state
                // line shows for every apptype 2 entry.
                if (CollectionUtils.isNotEmpty(myProjectModel.getAssigns())) {
                    ViewUtils.addUserHeader(holder.llContentContainer, showTaskDoUser(myProjectModel.getAssigns()));
                }
                holder.mTaskStateLayout.setVisibility(View.VISIBLE);
                holder.mTaskStateTv.setText(Utils.fromHtml(TaskHelper.taskStateView(myProjectModel.getStyle())));
            } else if (myProjectModel.getApptype() == 11) {
                iconName = myProjectModel.getWf_name();
                // The audit names and the state finish text are concatenated into one header line.
                ViewUtils.addUserHeader(holder.llContentContainer, FlowManager.getAuditsNameString(myProjectModel.getAudit_entrys(),
                        myProjectModel.getState(),
                        myProjectModel.getCurrent_level())
                        + FlowManager.getStateFinishText(myProjectModel.getState(), myProjectModel.getCurrent_level()));
            }
            holder.ltvManagerName.setText(Utils.fromHtml(itmeName));
            holder.ltvContent.setText(myProjectModel.getText());
            holder.ltvSource.setText("来自" + myProjectModel.getSource() + " "
                    + DateUtils.getStatusFormatDate(myProjectModel.getCreated_at()) + "发起");
            // A zero comment count removes the view with GONE. A zero praise count below uses
            // INVISIBLE instead, which keeps its space in the row.
            if (myProjectModel.getComments() == 0) {
                holder.ltvComments.setVisibility(View.GONE);
            } else {
                holder.ltvComments.setVisibility(View.VISIBLE);
                holder.ltvComments.setText(String.valueOf(myProjectModel.getComments()));
            }
            if (myProjectModel.getPraises() != 0) {
                holder.mPraiseLayout.setVisibility(View.VISIBLE);
                holder.mPraiseLayout.setText(myProjectModel.getPraises() + "");
                if (myProjectModel.isIf_can_praise()) {
                    holder.mPraiseLayout.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_jw_un_praise, 0, 0, 0);
                    holder.mPraiseLayout.setTextColor(IworkerApplication.getContext().getResources().getColor(R.color.status_from_text_color));
                } else {
                    holder.mPraiseLayout.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_jw_yes_praise, 0, 0, 0);
                    holder.mPraiseLayout.setTextColor(IworkerApplication.getContext().getResources().getColor(R.color.colorPrimary));
                }
            } else {
                holder.mPraiseLayout.setVisibility(View.INVISIBLE);
            }
            myProjectModel.getIs_media();
            // When iconName is blank, apptype indexes Constants.STATUS_TYPE directly, so it must
            // lie within that array.
            holder.postTypeView.setTextWithImageRes(StringUtils.isBlank(iconName) ?
                            Constants.STATUS_TYPE[myProjectModel.getApptype()] : iconName,
                    IconUtils.getImageRes(myProjectModel));
            // The placeholder portrait shows until the author's image loads.
            Glide.with(IworkerApplication.getContext()).load(myProjectModel.getUser().getProfile_image_url())
                    .centerCrop().placeholder(R.mipmap.icon_jw_portrait).crossFade().into(holder.ivUserLogo);
        } else if (mData.get(position) instanceof MyFlow) {
            holder.mTaskStateLayout.setVisibility(View.GONE);
            MyFlow myProjectModel = (MyFlow) mData.get(position);
            // For apptype 12 the content prefers the note over the text. An amount line is also
            // added: the amount formatted by ErpUtils.getStringFormat with argument 2, followed by
            // a space and the currency name when one is set.
            if (myProjectModel.getApptype() == 12) {
                holder.ltvContent.setText(StringUtils.isNotBlank(myProjectModel.getNote()) ?
                        myProjectModel.getNote() : myProjectModel.getText());
                String currencyName = myProjectModel.getCurrency_name();
                final String stringFormat = ErpUtils.getStringFormat(myProjectModel.getAmount(), 2)
                        + (StringUtils.isNotBlank(currencyName) ? " " + currencyName : "");
                ViewUtils.addExpenseHeader(holder.llContentContainer, stringFormat);
            } else {
                holder.ltvContent.setText(myProjectModel.getText());
            }
            holder.ltvManagerName.setText(myProjectModel.getUser().getName());
            holder.ltvSource.setText("来自" + myProjectModel.getSource() + " "
                    + DateUtils.getStatusFormatDate(myProjectModel.getCreated_at()) + "发起");
            if (myProjectModel.getComments() == 0) {
                holder.ltvComments.setVisibility(View.GONE);
            } else {
                holder.ltvComments.setVisibility(View.VISIBLE);
                holder.ltvComments.setText(String.valueOf(myProjectModel.getComments()));
            }
            // Audit names are collected first so they can trail whichever amount line is added
            // below. An empty audit list leaves an empty string.
            StringBuffer auditUsers = new StringBuffer();
            if (CollectionUtils.isNotEmpty(myProjectModel.getAudit_entrys())) {
                auditUsers.append(FlowManager.showExpenseAuditUser(myProjectModel.getAudit_entrys()));
            }
            // A positive feeapply_amount takes precedence over afr_amount, and the line reads:
            // amount, two spaces, then the audit names. For apptype 12 this can add a second
            // amount line under the one added above.
            if (myProjectModel.getFeeapply_amount() > 0) {
                ViewUtils.addExpenseHeader(holder.llContentContainer, myProjectModel.getFeeapply_amount() + ""
                        .concat("  ").concat(auditUsers.toString()));
            } else if (StringUtils.isNotBlank(myProjectModel.getAfr_amount())) {
                ViewUtils.addExpenseHeader(holder.llContentContainer, myProjectModel.getAfr_amount()
                        .concat("  ").concat(auditUsers.toString()));
            }
            if (myProjectModel.getPraises() != 0) {
                holder.mPraiseLayout.setVisibility(View.VISIBLE);
                holder.mPraiseLayout.setText(myProjectModel.getPraises() + "");
                if (myProjectModel.isIf_can_praise()) {
                    holder.mPraiseLayout.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_jw_un_praise, 0, 0, 0);
                    holder.mPraiseLayout.setTextColor(IworkerApplication.getContext().getResources().getColor(R.color.status_from_text_color));
                } else {
                    holder.mPraiseLayout.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_jw_yes_praise, 0, 0, 0);
                    holder.mPraiseLayout.setTextColor(IworkerApplication.getContext().getResources().getColor(R.color.colorPrimary));
                }
            } else {
                holder.mPraiseLayout.setVisibility(View.INVISIBLE);
            }
            // Unlike the other branch, the label here always comes from Constants.STATUS_TYPE, so
            // apptype must index within that array.
            holder.postTypeView.setTextWithImageRes(Constants.STATUS_TYPE[myProjectModel.getApptype()], IconUtils.getImageRes(myProjectModel));
            Glide.with(IworkerApplication.getContext()).load(myProjectModel.getUser().getProfile_image_url())
                    .centerCrop().placeholder(R.mipmap.icon_jw_portrait).crossFade().into(holder.ivUserLogo);
        }
    }

    /**
     * 计划和审批的在动态中的处理人的显示
     */
    private String showTaskDoUser(List<MyTaskAssign> mAssignModelList) {
        // Each assignee name is followed by one space, and names with state 1 are wrapped in a
        // green font tag. For example, A with state 1 and B with state 0 give "<font
        // color=#45bf7b>A</font> B ". A null or empty list gives an empty string.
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



    /**
     * Holds the views of item_common_layout, looked up once per row view so that bindData can
     * reuse them across positions.
     */
    private class MyDynamicHolder extends BaseViewHolder {
        private LogImageView ivUserVipLogo;
        private LogImageView ivUserLogo;
        private LinearLayout llContentContainer;
        private LinearLayout llLeftTopContainer;
        private LogTextView ltvContent;
        private LogTextView ltvManagerName;
        private LogTextView ltvSource;
        private LogTextView ltvComments;

        private PostTypeView postTypeView;
        private LogLinearLayout mTaskStateLayout;
        private LogTextView mTaskStateTv;
        private final LogTextView mPraiseLayout;

        public MyDynamicHolder(View itemView) {
            super(itemView);
            this.ivUserVipLogo  = (LogImageView) itemView.findViewById(R.id.user_vip_logo_iv);
            this.ivUserLogo  = (LogImageView) itemView.findViewById(R.id.user_logo_imageview);
            this.llContentContainer  = (LinearLayout) itemView.findViewById(R.id.contentContainer_ll);
            this.llLeftTopContainer  = (LinearLayout) itemView.findViewById(R.id.leftTopContainer_ll);
            this.ltvContent  = (LogTextView) itemView.findViewById(R.id.content_ltv);
            this.ltvManagerName  = (LogTextView) itemView.findViewById(R.id.manager_name_ltv);
            this.ltvSource  = (LogTextView) itemView.findViewById(R.id.source);
            this.ltvComments  = (LogTextView) itemView.findViewById(R.id.anno_comments);

            this.postTypeView  = (PostTypeView) itemView.findViewById(R.id.postAction);
            this.mTaskStateLayout  = (LogLinearLayout) itemView.findViewById(R.id.status_task_worker_state_layout);
            this.mTaskStateTv  = (LogTextView) itemView.findViewById(R.id.status_task_worker_textview);
            this.mPraiseLayout  = (LogTextView) itemView.findViewById(R.id.praise_layout);
        }
    }
}
