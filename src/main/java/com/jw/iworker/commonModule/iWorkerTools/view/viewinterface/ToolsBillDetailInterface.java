/*
 * Callbacks for a document detail screen: comments, creator, action buttons, linked documents, and
 * the result of deleting a reply.
 */
package com.jw.iworker.commonModule.iWorkerTools.view.viewinterface;

import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsBillDetailModel;
import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsConvertBean;
import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.ppc.expectedReturn.model.ErpButton;

import java.util.List;

/**
 * 单据详情界面
 */
public interface ToolsBillDetailInterface extends TemplateViewInterface {

    /**
     * Comments are passed as a list of comment models.
     */
    void initComments(List<MyComment> myComments);

    /**
     * The creator is passed with a separate display name.
     */
    void initBuilderUser(MyUser myUser, String name);

    /**
     * 单据的操作按钮
     */
    void initAction(ErpButton erpButton, ToolsBillDetailModel toolsBillDetailModel, int state);

    /**
     * Linked documents for the document identified by objectKey and dataId.
     */
    void initConvertLayout(List<ToolsConvertBean> convertList, String objectKey, long dataId);

    /**
     * 删除回复的结果
     */
    void initRepalyDelete(int ret, long commentId, String msg);
}
