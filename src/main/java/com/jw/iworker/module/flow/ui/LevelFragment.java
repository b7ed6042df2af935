/*
 * Shows the detail header of a leave-style flow record and can also turn that record into plain
 * text. The base fragment's refresh passes each loaded MyFlow to initHeaderContentLayout and
 * initAssociateLayout after clearing their containers, so both methods rebuild their rows from
 * scratch on every call. getFlowToTaskContent reads the mMyFlow field set by that refresh and
 * returns an empty string until a flow has arrived. The post id goes from getInstance through the
 * arguments bundle under the key "id" and into postId during onCreate.
 */
package com.jw.iworker.module.flow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.db.Helper.BussinessPhaseHelper;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyFlowAudit;
import com.jw.iworker.module.flow.ui.model.ExpenseItem;
import com.jw.iworker.module.task.ui.TaskDetailActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.relativeUtils.HeaderItemLayout;
import com.jw.iworker.widget.relativeUtils.TitleAssociatedLayout;

import java.util.List;

public class LevelFragment extends UINewBaseFragment {

    /**
     * Holds the linked task id from the latest initAssociateLayout call. The click listener reads
     * this field when tapped, so it opens the task of the most recent refresh.
     */
    private long link_task_postid = 0;

    /**
     * use the postId to get an instance of the fragment
     * @param postId the id of the post
     * @return LevelFragment instance
     */
    public static LevelFragment getInstance(long postId){
        // No "flowType" argument is stored, so the base onCreate reads flowType as 0, which is
        // Bundle's default for a missing int.
        LevelFragment lLevelFragment = new LevelFragment();
        Bundle lBundle = new Bundle();
        lBundle.putLong("id",postId);
        lLevelFragment.setArguments(lBundle);
        return lLevelFragment;
    }





    @Override
    protected int getFragmentTag() {
        return R.integer.LeavelFragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // Runs after the base onCreate has already read the same "id" key, so postId is simply set
       // to the same value again.
       postId = getArguments().getLong("id");
    }


    @Override
    protected void initHeaderContentLayout(MyFlow mMyFlow, HeaderItemLayout headerContentLl) {
        // The text block is added only when getIs_media() is 0. Any other value shows no body
        // text.
        if(mMyFlow.getIs_media() == 0 ){
            headerContentLl.addTextView(Utils.fromHtml(FlowManager.getAtContent(mMyFlow.getText())),true);
        }
        ContentRelativeLayout status = headerContentLl.addItemView("审批状态",Utils.fromHtml(FlowManager.getTypeString(7,mMyFlow)));
        status.setTopLineIsShow();
        // The raw day count is joined with a suffix, so a value of 3 is shown as "3天".
        headerContentLl.addItemView("天数",mMyFlow.getLeave_days()+"天");
        String leave_type = mMyFlow.getLeave_type();
        // The leave type is stored as a JSON object string. It is parsed and resolved through
        // BussinessPhaseHelper to a display name, and the row is left out when the string is
        // blank.
        if(StringUtils.isNotBlank(leave_type)){
            headerContentLl.addItemView("请假类型",BussinessPhaseHelper.businessPhaseWithDictionary(JSONObject.parseObject(leave_type)).getName());
        }
        headerContentLl.addItemView("开始",DateUtils.mLeaveDetailTime(mMyFlow.getStart_date(),mMyFlow.is_whole()));
        headerContentLl.addItemView("结束",DateUtils.mLeaveDetailTime(mMyFlow.getEnd_date(),mMyFlow.is_whole()));

        String fieldDataValue = mMyFlow.getField_data_text();
        // Custom form data is a JSON array of ExpenseItem. The gap and the fields are added only
        // when the string is not blank and the parsed list has entries, so an empty array "[]"
        // adds nothing.
        if(StringUtils.isNotBlank(fieldDataValue)){
            List<ExpenseItem> expenseItemList= JSONArray.parseArray(fieldDataValue,ExpenseItem.class);
            if(CollectionUtils.isNotEmpty(expenseItemList)){
                headerContentLl.addView(ViewUtils.addGap(getContext()));
                headerContentLl.addExpenseFileds(expenseItemList);
            }
        }

    }

    @Override
    protected void initAssociateLayout(MyFlow mMyFlow, TitleAssociatedLayout associateLayout) {

        if(mMyFlow.isLink_task()){
            link_task_postid = mMyFlow.getLink_task_postid();
            associateLayout.addItemView("关联任务","查看", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The task screen receives the id under the same "id" key that getInstance
                    // uses for this fragment.
                    Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
                    intent.putExtra("id", link_task_postid);
                    startActivity(intent);
                }
            });
        }
        associateLayout.addRelationWorkflow(mMyFlow);
        associateLayout.refreshVisibility();

    }


    @Override
    public String getFlowToTaskContent() {

        // Nothing here catches exceptions, unlike the base version, so malformed leave type or
        // field data JSON surfaces to the caller.
        StringBuilder lStringBuilder = new StringBuilder();

        // The leave type line reads the "name" key of the raw JSON directly rather than going
        // through BussinessPhaseHelper as the header does. It is empty when the string is blank.
        if(mMyFlow!=null){
            /* 流程内容 */
            lStringBuilder.append(FlowManager.getAtContent(mMyFlow.getText())).append("\n")
                    .append("请假类型:").append(StringUtils.isNotBlank(mMyFlow.getLeave_type())?JSON.parseObject(mMyFlow.getLeave_type()).getString("name"):"").append("\n");
            /* 开始时间 */
            lStringBuilder.append("开始时间:");
            lStringBuilder.append(DateUtils.getStatusFormatDate(mMyFlow.getStart_date(),mMyFlow.is_whole()));
            lStringBuilder.append("\n");
            /* 结束时间 */
            lStringBuilder.append("结束时间:");
            lStringBuilder.append(DateUtils.getStatusFormatDate(mMyFlow.getEnd_date(),mMyFlow.is_whole()));
            lStringBuilder.append("\n");
            /* 请假天数 */
            lStringBuilder.append("请假天数");
            // The days value follows its label with no separator and no newline. Each line written
            // by the audit loop below starts with its own "\n".
            lStringBuilder.append(mMyFlow.getLeave_days());
            /*  审核人 */
            mMyFlowAudites = mMyFlow.getAudit_entrys();
            // Levels run from 1 to the highest level found by getAllLevle, and the list was just
            // stored in the shared base field mMyFlowAudites. If level 2 has users A and B, the
            // multi-user branch writes "A,B," and the check below trims this to "第2级审核人:A,B".
            for (int i = 0; i < getAllLevle(mMyFlowAudites); i++) {
                lStringBuilder.append("\n").append("第"+(i+1)+"级审核人:");
                //该级是否单人审核
                if (FlowImageActivity.isSingleCheck(mMyFlowAudites, i+1)) {
                    lStringBuilder.append(UserManager.getName(FlowImageActivity.getCurrentLevelAudit(mMyFlowAudites, i+1).get(0).getUser()));
                }else {
                    List<MyFlowAudit> audit = FlowImageActivity.getCurrentLevelAudit(mMyFlowAudites, i + 1);
                    for (int auditIndex = 0; auditIndex < audit.size(); auditIndex++) {
                        lStringBuilder.append(UserManager.getName(audit.get(auditIndex).getUser())).append(",");
                    }
                }
                // The check looks at the end of the whole builder, so it can only remove the comma
                // just written for this level. A single-user level ends with a name and is left as
                // is.
                if(lStringBuilder.toString().endsWith(",")){
                    lStringBuilder.deleteCharAt(lStringBuilder.toString().length() - 1);
                }
            }

            lStringBuilder.append("\n").append(FlowManager.getAuditsNameString(mMyFlow.getAudit_entrys(),mMyFlow.getState(),mMyFlow.getCurrent_level()));

            //自定义表单
            if (StringUtils.isNotBlank(mMyFlow.getField_data_text())) {
                String field_data = mMyFlow.getField_data_text();
                lStringBuilder.append("\n");
                JSONArray jsonArray = JSON.parseArray(field_data);
                // The array is serialized again and parsed into typed ExpenseItem objects. Each
                // item becomes one "name:value" line, and a blank value is written as nothing.
                List<ExpenseItem> expenseList = JSONArray.parseArray(jsonArray.toJSONString(),ExpenseItem.class);
                for(ExpenseItem expenseItem : expenseList){
                    lStringBuilder.append(expenseItem.getName()).append(":")
                            .append(StringUtils.isNotBlank(expenseItem.getValue())?expenseItem.getValue():"")
                            .append("\n");
                }
            }

        }

        return lStringBuilder.toString();
    }
}
