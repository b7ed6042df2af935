/*
 * Declares the callbacks a business-flow detail view implements: success and failure notices after
 * loading, plus hooks that receive the loaded flow model, comments, owner and followers, process
 * nodes, a node status and convert options with a bill master and company id. It extends
 * TemplateViewInterface and redeclares networkFailure from it.
 */
package com.jw.iworker.commonModule.iWorkerTools.view.viewinterface;

import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowNodeModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsConvertBean;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.MyUser;

import java.util.List;

public interface ToolsBusinessFlowDetailInterface extends TemplateViewInterface {

    void networkSuccessfully();
    /**
     * Redeclared from TemplateViewInterface, so implementers satisfy both with one method.
     */
    @Override
    void networkFailure();

    void initAction(ToolsBusinessFlowModel resultModel);
    void initComments(List<MyComment> commentList);
    void initBuilderUser(MyUser workflowOwner,String followerUsers);

    void getBillDetailForNet();

    void addNodeView(List<ToolsBusinessFlowNodeModel> processes);

    void changeBusinessFlowNode(String status);

    /**
     * Receives the convert options together with the bill master string and company id they belong
     * to.
     */
    void initConvertLayout(List<ToolsConvertBean> convertModels,String billMaster,long companyId);
}
