/*
 * Fills the flow detail layout with expense-type flows. getInstance stores the post id and flow
 * type in the fragment arguments, and onCreate reads them back. initHeaderContentLayout and
 * initAssociateLayout then receive the loaded MyFlow. The header shows the text, status, an amount
 * chosen by apptype, paying department, an entry count that opens the detail list, and any custom
 * field items. The associate section adds customer, project, business and related workflow, plus
 * rows for a linked task, afr post or fee-apply post when the flow has them.
 */
package com.jw.iworker.module.flow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.jw.iworker.R;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.module.flow.ui.model.ExpenseItem;
import com.jw.iworker.module.flow.ui.secondary.MyExpenseDetailActivity;
import com.jw.iworker.module.task.ui.TaskDetailActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.EventBusUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.relativeUtils.HeaderItemLayout;
import com.jw.iworker.widget.relativeUtils.TitleAssociatedLayout;

import java.util.List;

public class ExpenseFragment extends UINewBaseFragment {

    private int flowType;
    private long taskPostId = 0;
    private long linkExpenseId = 0;
    private long longApplyExpenseId = 0;

    /**
     * Writes postId under "id" and flowType under "flowType"; onCreate reads the same keys, so the
     * two must stay in step.
     */
    public static ExpenseFragment getInstance(long postId, int flowType) {
        ExpenseFragment lAnnouncementFragment = new ExpenseFragment();
        Bundle lBundle = new Bundle();
        lBundle.putLong("id", postId);
        lBundle.putInt("flowType",flowType);
        lAnnouncementFragment.setArguments(lBundle);
        return lAnnouncementFragment;
    }

    @Override
    protected int getFragmentTag() {
        return R.integer.ExpenseFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // postId is an inherited field, filled here from the arguments written by getInstance.
        postId = getArguments().getLong("id");
        flowType = getArguments().getInt("flowType");
    }

    @Override
    protected void initHeaderContentLayout(final MyFlow mMyFlow,HeaderItemLayout headerContentLl) {
        headerContentLl.addTextView(Utils.fromHtml(FlowManager.getAtContent(mMyFlow.getText())), true);
        ContentRelativeLayout status = headerContentLl.addItemView("审批状态", Utils.fromHtml(FlowManager.getTypeString(mMyFlow.getApptype(), mMyFlow)));
        status.setTopLineIsShow();
        // Apptype 3 selects the afr amount and its label; any other apptype selects the fee-apply
        // amount. Either amount goes through ErpUtils.getThousands with 2 and gets a currency
        // prefix.
        headerContentLl.addItemView(mMyFlow.getApptype() == 3 ? "报销金额" : "费用金额", "¥  " + (mMyFlow.getApptype() == 3 ? ErpUtils.getThousands(mMyFlow.getAfr_amount(), 2) : ErpUtils.getThousands(mMyFlow.getFeeapply_amount(), 2)));
        headerContentLl.addItemView("费用承担部门", mMyFlow.getPay_org_name());
        // Shows the entry count, or an empty string when there are no entries. A tap posts the
        // whole flow as a sticky EventBus event before starting MyExpenseDetailActivity, so that
        // screen can pick it up, and passes flowType as an extra.
        headerContentLl.addItemView(mMyFlow.getApptype() == 3 ? "报销明细" : "费用明细", CollectionUtils.isNotEmpty(mMyFlow.getEntry()) ? String.valueOf(mMyFlow.getEntry().size()) : "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBusUtils.postSticky(mMyFlow);
                Intent intent = new Intent(getActivity(), MyExpenseDetailActivity.class);
                intent.putExtra(MyExpenseDetailActivity.EXPENSE_FOW_TYPE,flowType);
                startActivity(intent);
            }
        }).setVisibleBottomLine(false);
        // Field data text is parsed as a JSON array of ExpenseItem; the gap and the items are
        // added only when the text is non-blank and the parsed list is non-empty.
        String fieldDataValue = mMyFlow.getField_data_text();
        if(StringUtils.isNotBlank(fieldDataValue)){
            List<ExpenseItem> expenseItemList = JSONArray.parseArray(fieldDataValue,ExpenseItem.class);
            if(CollectionUtils.isNotEmpty(expenseItemList)){
                headerContentLl.addView(ViewUtils.addGap(getContext()));
                headerContentLl.addExpenseFileds(expenseItemList);
            }
        }

    }

    @Override
    protected void initAssociateLayout(MyFlow mMyFlow, TitleAssociatedLayout associateLayout) {
        associateLayout.addCustomer(mMyFlow.getCustomer());
        associateLayout.addProject(mMyFlow.getProject());
        associateLayout.addBusiness(mMyFlow.getBusiness());
        associateLayout.addRelationWorkflow(mMyFlow);
        if(mMyFlow.isLink_task()){
            // The linked id is kept in a field and read by the click listener when the row is
            // tapped.
            taskPostId = mMyFlow.getLink_task_postid();
            associateLayout.addItemView("关联任务", "查看", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), TaskDetailActivity.class);
                    intent.putExtra("id", taskPostId);
                    startActivity(intent);
                }
            });
        }

        if(mMyFlow.isLink_afr()){
            // Opens FlowDetailsActivity for the linked afr post with apptype 3, the same value the
            // amount label checks above.
            linkExpenseId = mMyFlow.getLink_afr_postid();
            associateLayout.addItemView("关联报销", "查看", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), FlowDetailsActivity.class);
                    intent.putExtra("postid", linkExpenseId);
                    intent.putExtra("postname", "报销");
                    intent.putExtra("apptype", 3);
                    startActivity(intent);
                }
            });
        }
        if(mMyFlow.isLink_feeapply()){
            // Opens FlowDetailsActivity for the linked fee-apply post with apptype 14.
            longApplyExpenseId = mMyFlow.getLink_feeapply_postid();
            associateLayout.addItemView("关联费用申请", "查看", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), FlowDetailsActivity.class);
                    intent.putExtra("postid", longApplyExpenseId);
                    intent.putExtra("postname", "费用申请");
                    intent.putExtra("apptype", 14);
                    startActivity(intent);
                }
            });
        }

        // Called last, after every optional row has been added.
        associateLayout.refreshVisibility();
    }

}
