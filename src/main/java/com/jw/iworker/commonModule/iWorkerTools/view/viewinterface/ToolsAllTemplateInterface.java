/*
 * Callbacks for a detail screen that shows either a business flow or a document. The presenter
 * hands over the parsed model for each kind. It fills the data volume view in parts (layout,
 * header, entry rows, tabs) and supplies action buttons, flow nodes, the creator, comments and
 * linked documents. The getBusinessValue and getBillValue calls return a boolean saying whether
 * the view handled the data.
 */
package com.jw.iworker.commonModule.iWorkerTools.view.viewinterface;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBusinessFlowNodeModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsConvertBean;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.ppc.expectedReturn.model.ErpButton;

import java.util.List;

/**
 * 单据 / 业务流程详情界面
 */
public interface ToolsAllTemplateInterface extends TemplateViewInterface {

    /**
     * 业务流程的数据, 返回是否已处理
     */
    boolean getBusinessValue(ToolsBusinessFlowModel model);

    /**
     * 单据的数据, 返回是否已处理
     */
    boolean getBillValue(ToolsBillDetailModel toolsBillDetailModel, TemplateBean templateBean);

    /**
     * Lays out the data volume view from the template. The isDetail flag is passed on to the
     * implementation as given.
     */
    void setToolsDetailDataVolumeViewData(TemplateBean templateBean, boolean isDetail);

    /**
     * Fills header values into the layout built by setToolsDetailDataVolumeViewData.
     */
    void setToolsDetailDataVolumeViewHeaderData(TemplateBean templateBean, JSONObject jsonObject);

    /**
     * Entry rows are given as a JSON array, together with the structure string that identifies
     * which entry block they belong to.
     */
    void setToolsDetailDataVolumeViewEntryData(String structure, JSONArray jsonArray);

    /**
     * Tab contents, taken from a JSON object.
     */
    void setToolsDetailDataVolumeViewTabsData(JSONObject jsonObject);

    /**
     * 业务流程的操作按钮
     */
    void initAction(ToolsBusinessFlowModel toolsBusinessFlowModel);

    /**
     * 单据的操作按钮
     */
    void initBillAction(ErpButton erpButton, ToolsBillDetailModel toolsBillDetailModel, int postType);

    /**
     * Flow nodes are passed in list order, together with the post id they belong to.
     */
    void addNodeView(List<ToolsBusinessFlowNodeModel> flowNodeModels, long postId);

    /**
     * Passes the creator as a user model plus a separate name string.
     */
    void initBuilderUser(MyUser myUser, String name);

    void initComments(List<MyComment> myComments);

    /**
     * Passes the same viewKey and postId pair that identifies the flow.
     */
    void changeBusinessFlowNode(String viewKey, long postId);

    /**
     * 上下游单据
     */
    void initConvertLayout(List<ToolsConvertBean> convertList, String currentObjectKey, long billId);

    /**
     * Takes the same template and header pair as setToolsDetailDataVolumeViewHeaderData.
     */
    void initDetailHeaderView(TemplateBean templateBean, JSONObject jsonObject);
}
