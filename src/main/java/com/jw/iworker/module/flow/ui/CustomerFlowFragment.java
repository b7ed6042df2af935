/*
 * Shows the detail of a custom workflow post. getInstance stores the post id in the fragment
 * arguments and onCreate reads it back into postId. The header shows the post text (only for
 * non-media posts), the approval status and the custom fields. The associate section lists related
 * workflows and, when present, a link to the linked task. getFlowToTaskContent turns the same flow
 * into plain text: the post text, each field as name:value, each approval level's auditors, and
 * the audit summary.
 */
package com.jw.iworker.module.flow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.R;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.manager.UserManager;
import com.jw.iworker.db.model.New.MyCustomFlowField;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyFlowAudit;
import com.jw.iworker.module.task.ui.TaskDetailActivity;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.Utils;
import com.jw.iworker.widget.ContentRelativeLayout;
import com.jw.iworker.widget.relativeUtils.HeaderItemLayout;
import com.jw.iworker.widget.relativeUtils.TitleAssociatedLayout;

import java.util.List;

/**
 * 描述:自定义工作流fragment
 */

public class CustomerFlowFragment extends UINewBaseFragment {

    /**
     * The id is stored under the key "id", which onCreate reads back. Creating the fragment any
     * other way leaves no arguments to read.
     */
    public static CustomerFlowFragment getInstance(long postId) {
        CustomerFlowFragment lAnnouncementFragment = new CustomerFlowFragment();
        Bundle lBundle = new Bundle();
        lBundle.putLong("id", postId);
        lAnnouncementFragment.setArguments(lBundle);
        return lAnnouncementFragment;
    }

    @Override
    protected int getFragmentTag() {
        return R.integer.CustomerFlowFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postId = getArguments().getLong("id");

    }

    @Override
    protected void initHeaderContentLayout(MyFlow mMyFlow, HeaderItemLayout headerContentLl) {
        // The text body is added only when is_media is 0.
        if (mMyFlow.getIs_media() == 0) {
            headerContentLl.addTextView(Utils.fromHtml(FlowManager.getAtContent(mMyFlow.getText())), true);
        }
        ContentRelativeLayout itemView = headerContentLl.addItemView("审批状态", Utils.fromHtml(FlowManager.getTypeString(7, mMyFlow)));
        itemView.setTopLineIsShow();
       if(mMyFlow.getFields()!=null){
           headerContentLl.addFlowFileds(mMyFlow);
       }
    }

    /**
     * A field rather than a local, so the click listener reads the task id that was captured when
     * the layout was built.
     */
    private long taskPostId = 0;

    @Override
    protected void initAssociateLayout(MyFlow mMyFlow, TitleAssociatedLayout associateLayout) {
        associateLayout.addRelationWorkflow(mMyFlow);
        if (mMyFlow.isLink_task()) {
            taskPostId = mMyFlow.getLink_task_postid();
            associateLayout.addItemView("关联任务", "查看", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
                    intent.putExtra("id", taskPostId);
                    startActivity(intent);
                }
            });
        }
        // Called after all optional rows are added, so visibility reflects what was actually
        // added.
        associateLayout.refreshVisibility();
    }


    @Override
    public String getFlowToTaskContent() {
        StringBuilder lStringBuilder = new StringBuilder();
        // A null flow yields an empty string.
        if (mMyFlow != null) {
            lStringBuilder.append(FlowManager.getAtContent(mMyFlow.getText())).append("\n");
            if(mMyFlow.getFields()!=null&&mMyFlow.getFields().size()!=0) {
                for (MyCustomFlowField lFields : mMyFlow.getFields()) {
                    if (lFields != null) {
                        // A type "14" value is a JSON array of objects with name and num. For
                        // example, [{"name":"Pen","num":"2"},{"name":"Ink","num":""}] gives
                        // "Pen(2) ", because entries with a blank name or num are skipped. An
                        // unparsable or null array counts as size 0.
                        if ("14".equals(lFields.getField_type())) {
                            StringBuilder sb = new StringBuilder();
                            JSONArray jsonArray = JSONArray.parseArray(lFields.getField_value());
                            int size = jsonArray == null ? 0 : jsonArray.size();
                            for (int i = 0; i < size; i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String name = jsonObject.getString("name");
                                String num = jsonObject.getString("num");
                                if (StringUtils.isNotBlank(name) && StringUtils.isNotBlank(num)) {
                                    sb.append(name);
                                    sb.append("(");
                                    sb.append(num);
                                    sb.append(") ");
                                }
                            }
                            lStringBuilder.append(lFields.getField_name()).append(":").append(StringUtils.isNotBlank(sb.toString())?sb.toString():"").append("\n");
                        }else{
                            // Other field types are printed as stored. A blank value becomes an
                            // empty string after the colon.
                            lStringBuilder.append(lFields.getField_name()).append(":").append(StringUtils.isNotBlank(lFields.getField_value())?lFields.getField_value():"").append("\n");
                        }
                    }

                }
            }
            // The shared audit list is refreshed from the flow before the levels are counted.
            mMyFlowAudites=mMyFlow.getAudit_entrys();
            // Levels are numbered from 1. A single-auditor level prints only its first auditor. A
            // multi-auditor level joins names with commas, so two auditors A and B become "A,B,"
            // before trimming.
            for (int i = 0; i < getAllLevle(mMyFlowAudites); i++) {
                lStringBuilder.append("\n").append("第" + (i + 1) + "级审核人" + ":");
                if (FlowImageActivity.isSingleCheck(mMyFlowAudites,i+1)) {
                    lStringBuilder.append(UserManager.getName(FlowImageActivity.getCurrentLevelAudit(mMyFlowAudites, i + 1).get(0).getUser()));
                } else {
                    List<MyFlowAudit> audit = FlowImageActivity.getCurrentLevelAudit(mMyFlowAudites, i + 1);
                    for (int k = 0; k < audit.size(); k++) {
                        lStringBuilder.append(UserManager.getName(audit.get(k).getUser())).append(",");
                    }
                }
                // Removes the trailing comma left by the multi-auditor loop, so "A,B," becomes
                // "A,B".
                if (lStringBuilder.toString().endsWith(",")) {
                    lStringBuilder.deleteCharAt(lStringBuilder.toString().length() - 1);
                }
            }
            // The closing line comes from the audit entries together with the flow's state and
            // current level.
            lStringBuilder.append("\n").append(FlowManager.getAuditsNameString(mMyFlow.getAudit_entrys(),mMyFlow.getState(),mMyFlow.getCurrent_level()));
        }
        return lStringBuilder.toString();
    }
}
