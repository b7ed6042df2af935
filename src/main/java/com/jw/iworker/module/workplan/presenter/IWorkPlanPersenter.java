/*
 * Declares what a work-plan screen's presenter offers on top of PostPersenter: loading and showing
 * question templates for a user, showing a time range, turning template answers and copy-to users
 * into strings, and saving drafts.
 */
package com.jw.iworker.module.workplan.presenter;

import android.widget.LinearLayout;

import com.jw.iworker.db.model.New.MyWorkPlan;
import com.jw.iworker.module.PostPersenter;
import com.jw.iworker.module.workplan.bean.BaseWorkPlanSetting;
import com.jw.iworker.module.workplan.bean.Template;
import com.jw.iworker.module.workplan.bean.WorkPlanQuestion;
import com.jw.iworker.module.workplan.bean.WorkPlanQuestionTemplate;
import com.jw.iworker.widget.AtEditText;
import com.jw.iworker.widget.BaseWidget.CallBack;

import java.util.List;
import java.util.Map;

public interface IWorkPlanPersenter extends PostPersenter{

    void getWorkPlanTemplate(int userId);

    void showTime(int type, long startTime, long endTime);

    void initTemplateData(int userId, CallBack<BaseWorkPlanSetting> callBack);

    void updateWorkPlanQuestion(LinearLayout container, List<WorkPlanQuestion> questionList,String sendUserId);

    void saveCopyUser(Map< Long, String > hashMap, int action);

    /**
     * Receives each Template paired with the AtEditText that holds its answer, and returns all the
     * answers as a single String.
     */
    String getQuestionString(Map<Template, AtEditText> map);

    String getCopyUserString(List<Long> copyUserList);

    boolean hasTemplate();

    void draftDictionary(long userId);


    long[] getSendToUserIds();

    /**
     *  允许手动创建草稿,调用这个函数保存草稿
     */
    boolean addDrafgWay(MyWorkPlan addDraft);

    void showTemplateView(LinearLayout mContentLayout , WorkPlanQuestionTemplate mBean);

}
