/*
 * Appends link rows to the inherited contentLinLayout for a record's project, customer, business
 * and related workflows. Each row shows a label and a value, and a tap opens a detail or result
 * screen for the linked item. The project, customer and business rows take their enabled state and
 * arrow from the model's can_view flag. Related workflows arrive as one string that FlowTypeHelper
 * parses into one row per entry.
 */
package com.jw.iworker.widget.relativeUtils;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.jw.iworker.db.model.New.MyBusiness;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.module.flow.ui.helper.FlowTypeHelper;
import com.jw.iworker.module.flow.ui.secondary.RelationWorkflowResultActivity;
import com.jw.iworker.module.ppc.ui.activity.BussinessDetailActivity;
import com.jw.iworker.module.ppc.ui.activity.NewCustomerDetailActivity;
import com.jw.iworker.module.ppc.ui.activity.ProjectDetailActivity;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.ContentRelativeLayout;

import java.util.List;

public class TitleAssociatedLayout  extends TitleLinearLayout {
    public TitleAssociatedLayout(Context context) {
        super(context);
    }

    public TitleAssociatedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleAssociatedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addProject(final MyProject project){
        // A null project adds nothing; a null name shows as an empty value.
        if(project != null){
            String projectName = "";
            if(project.getProject_name()!= null) projectName = project.getProject_name();
            ContentRelativeLayout relativeLayout = ViewUtils.createContentRelativeLayout(contentLinLayout,"关联项目",projectName,true);
            relativeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(),ProjectDetailActivity.class);
                    // The detail screen gets apptype_key 5 with the project id; customers use 4
                    // and businesses 13 below.
                    intent.putExtra("apptype_key",5);
                    intent.putExtra("id",project.getId());
                    getContext().startActivity(intent);
                }
            });
            // Without view permission the row is disabled and drops its arrow, so it stays visible
            // but cannot open the detail screen.
            relativeLayout.setEnabled(project.isCan_view());
            relativeLayout.setShowArrow(project.isCan_view());
        }
    }

    public void addCustomer(final MyCustomer customer){
        // Same pattern as addProject, opening the customer detail screen.
        if(customer != null){
            String customerName = "";
            if(customer.getCustomer_name()!= null) customerName = customer.getCustomer_name();
            ContentRelativeLayout relativeLayout = ViewUtils.createContentRelativeLayout(contentLinLayout,"关联客户",customerName,true);
            relativeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(),NewCustomerDetailActivity.class);
                    intent.putExtra("apptype_key",4);
                    intent.putExtra("id",customer.getId());
                    getContext().startActivity(intent);
                }
            });
            relativeLayout.setEnabled(customer.isCan_view());
            relativeLayout.setShowArrow(customer.isCan_view());
        }
    }

    public void addBusiness(final MyBusiness business){
        // Same pattern, opening the business detail screen with the business id.
        if(business != null){
            String businessName = "";
            if(business.getBusiness_name()!= null) businessName = business.getBusiness_name();
            ContentRelativeLayout relativeLayout = ViewUtils.createContentRelativeLayout(contentLinLayout,"关联商机",businessName,true);
            relativeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(),BussinessDetailActivity.class);
                    intent.putExtra("apptype_key",13);
                    intent.putExtra("id",business.getId());
                    getContext().startActivity(intent);
                }
            });
            relativeLayout.setEnabled(business.isCan_view());
            relativeLayout.setShowArrow(business.isCan_view());
        }
    }

    /**
     * A blank string adds nothing; otherwise each parsed entry becomes a row titled with its name
     * and showing its num. These rows are never disabled. Each tap opens the workflow result
     * screen with the entry's flow type plus the app type and id of the flow passed in, so mMyFlow
     * must be non-null by the time a row is tapped.
     */
    public void addRelationWorkflow(final MyFlow mMyFlow,final String relation_workflow){
        if(!StringUtils.isBlank(relation_workflow)){
            List<FlowTypeHelper.FlowSelectModel>  flowSelectModels = FlowTypeHelper.parse(relation_workflow);
            for ( final FlowTypeHelper.FlowSelectModel selectModel:flowSelectModels){
                final String name = selectModel.getName();
                // Concatenation with an empty string turns num into text for the value column.
                String num = "" + selectModel.getNum();

                ContentRelativeLayout relativeLayout = ViewUtils.createContentRelativeLayout(contentLinLayout, name, num, true);
                relativeLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), RelationWorkflowResultActivity.class);
                        intent.putExtra("flow_type", selectModel.getFlow_type());
                        intent.putExtra("app_type", mMyFlow.getApptype());
                        intent.putExtra("post_id", mMyFlow.getId());
                        intent.putExtra("title_name", name);
                        getContext().startActivity(intent);
                    }
                });
            }
        }
    }

    public void addRelationWorkflow(final MyFlow mMyFlow){
        // Reads the relation_workflow string from the flow and delegates; a null flow adds
        // nothing.
        if(mMyFlow != null){
            String relation_workflow = mMyFlow.getRelation_workflow();
            addRelationWorkflow(mMyFlow,relation_workflow);
        }
    }
}
