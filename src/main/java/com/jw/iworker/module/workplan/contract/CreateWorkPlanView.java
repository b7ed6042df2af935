/*
 * Contract for the work plan creation screen. Getters such as getInputView, getTemplateQuestion,
 * getFileList and prepareParams hand form data out, while the show, init and toast methods take
 * data in to display. It declares only method signatures, so all behavior lies in the implementing
 * class.
 */
package com.jw.iworker.module.workplan.contract;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jw.iworker.db.model.New.MyWorkPlan;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.base.baseInterface.IView;
import com.jw.iworker.module.workplan.bean.Template;
import com.jw.iworker.module.workplan.bean.WorkPlanQuestionTemplate;
import com.jw.iworker.widget.AtEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新建 / 编辑工作日志界面，由 CreateWorkPlanPersenter 驱动
 */
public interface CreateWorkPlanView extends IView {

    MaterialDialog startMaterialDialog(String msg);

    /**
     * Takes a dialog of the same type that startMaterialDialog returns.
     */
    void dissMaterialDialog(MaterialDialog materialDialog);

    void toast(String msg);

    //关联客户 / 项目 / 商机
    void initPpcLayout(String ppcName, long id, int ppcType);

    void initRelationTaskLayout(boolean isRelation, List<Long> TaskIds);

    void initRelationTaskFlowLayout(boolean isRelation, List<Long> TaskFlowIds);

    /**
     * Keyed by Template, whose keys match by identity because Template does not override equals or
     * hashCode.
     */
    Map<Template, AtEditText> getTemplateQuestion();

    String getInputView();

    void addInputView(String message);

    void addValueToTemplateQuest(Template template, AtEditText atEditText);

    Map<String, Object> prepareParams();

    List<FileItem> getFileList();

    boolean checkPostParam(boolean hasTemplate);

    /**
     * The success flag is passed to the view on close, so the implementation can act differently
     * for success and failure.
     */
    void closeActivity(boolean isSuccess);

    void setDraftTagId(long id);

    void showWorkPlanTeemplate(boolean hasTemplate, List<WorkPlanQuestionTemplate> workPlanQuestionTemplates);

    void showWorkPlan(boolean mIsEdit, MyWorkPlan myWorkPlan, boolean isDraft);

    void initSendToUserLayout(String sendToUserName, long sendToUserId);

    void showCopyUser(List<Long> copyUserIds, HashMap<Long, String> mHasSelectUser, String userNames);

    void showTime(long startTime, long endTime, String mShowTime);

    void saveWorkPlan();

    void sendWorkPlan();

    void showSendState();
}
