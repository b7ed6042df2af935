/*
 * Drives the screen for creating or editing a work plan. It loads the work plan setting from the
 * server, or from a locally cached copy when that fails, and uses it to decide whether the plan is
 * answered through question templates. For the chosen plan type it then builds the template
 * questions, relation sections, copy users and send-to user. The isTemplate flag and the three
 * per-type template lists are shared state that draft handling, validation and posting read later.
 * So initTemplateData, or getShowPost when editing, must run before them. The remaining methods
 * turn answers, copy users, manager chains and date ranges into the strings, ids and time values
 * that the screen and the request use.
 */
package com.jw.iworker.module.workplan.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.Helper.BaseWorkPlanSettingHelper;
import com.jw.iworker.db.Helper.DraftHelper;
import com.jw.iworker.db.Helper.UserHelper;
import com.jw.iworker.db.Helper.WorkPlanHelper;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.db.model.New.MyOrganization;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.MyWorkPlan;
import com.jw.iworker.io.NetworkLayerApi;
import com.jw.iworker.io.base.FileItem;
import com.jw.iworker.module.base.BasePresenter;
import com.jw.iworker.module.workplan.bean.BaseWorkPlanSetting;
import com.jw.iworker.module.workplan.bean.Template;
import com.jw.iworker.module.workplan.bean.WorkPlanQuestion;
import com.jw.iworker.module.workplan.bean.WorkPlanQuestionTemplate;
import com.jw.iworker.module.workplan.contract.CreateWorkPlanView;
import com.jw.iworker.module.workplan.model.WorkPlanModelDataProcess;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.DateUtils;
import com.jw.iworker.util.PermissionUtils;
import com.jw.iworker.util.PreferencesUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;
import com.jw.iworker.util.ViewUtils;
import com.jw.iworker.widget.AtEditText;
import com.jw.iworker.widget.BaseWidget.CallBack;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class CreateWorkPlanPersenter extends BasePresenter<CreateWorkPlanView,WorkPlanModelDataProcess> implements IWorkPlanPersenter {

    /**
     * Template question lists per plan type (day, week, month). They are filled only by
     * initTemplate when the setting enables templates. addDrafgWay writes draft answers straight
     * into these objects, so later displays show those answers.
     */
    private List<WorkPlanQuestionTemplate> mTodayTemplates;
    private List<WorkPlanQuestionTemplate> mWeekTemplates;
    private List<WorkPlanQuestionTemplate> mMonthTemplates;
    /**
     * Decides how the plan body is read and checked. It comes from the server setting in
     * initTemplate, or from a stored plan in getShowPost, which can override it.
     */
    private boolean isTemplate ;
    /**
     * Raw JSON text of the setting's per-plan-type users. It is kept unparsed and parsed again on
     * each getTemplateUsers call.
     */
    private String templateUsers;
    public CreateWorkPlanPersenter(CreateWorkPlanView view, WorkPlanModelDataProcess model) {
        super(view, model);
    }

    /**
     * 初始化数据
     **/
    @Override
    public void initData() {

    }

    /**
     * 从服务器获取日志模板
     **/
    @Override
    public void initTemplateData(final int flag, final CallBack<BaseWorkPlanSetting> templateData) {
        // The dialog is dismissed at the start of both the success and error callbacks, before any
        // fallback or early return.
        final MaterialDialog materialDialog = V.startMaterialDialog("正在获取当前日志模版");
        JSONArray jsonArray = new JSONArray();
        jsonArray.add("CONIG_WORKPLAN_SETTING");
        NetworkLayerApi.requestModuleConfig(jsonArray, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                V.dissMaterialDialog(materialDialog);
                BaseWorkPlanSetting baseWorkPlanSetting = null;
                if(response != null){
                    // A null response, or a setting that cannot be built from it, falls through to
                    // the cached copy below.
                    baseWorkPlanSetting = BaseWorkPlanSettingHelper.workPlanSettingWihtDictionary(response.getJSONObject("workplan_setting"));
                }
                if(baseWorkPlanSetting == null){
                    baseWorkPlanSetting = initTemplateError();
                    // If both the server and the cache fail, only a toast is shown and neither the
                    // callback nor initTemplate runs, so the template fields keep their previous
                    // values.
                    if(baseWorkPlanSetting == null){
                        ToastUtils.showShort(R.string.is_workerplan_model_error);
                        return;
                    }
                }
                // templateUsers is set before branching, so later copy-user and send-user lookups
                // work even when the caller handles the setting through its own callback.
                templateUsers = baseWorkPlanSetting.getUsers();
                // With a caller callback, the presenter's template fields and layouts are left
                // untouched. Without one, initTemplate applies the setting and shows the template
                // for flag.
                if(templateData != null){
                    templateData.callBack(baseWorkPlanSetting);
                }else {
                    initTemplate(flag,baseWorkPlanSetting);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                V.dissMaterialDialog(materialDialog);
                // The network error toast is always shown, even when the cached setting then loads
                // and the screen continues normally.
                ToastUtils.showNetErrorToast();
                BaseWorkPlanSetting baseWorkPlanSetting = initTemplateError();
                if(baseWorkPlanSetting == null){
                    ToastUtils.showShort(R.string.is_workerplan_model_error);
                }else {
                    templateUsers = baseWorkPlanSetting.getUsers();
                    if(templateData != null){
                        templateData.callBack(baseWorkPlanSetting);
                    }else {
                        initTemplate(flag,baseWorkPlanSetting);
                    }
                }
            }
        });

    }

    /**
     * Fallback source of the setting. It parses the workplan_setting JSON of the first cached
     * MyBaseAll row. It returns null when there is no row, the first row is null, or the helper
     * builds nothing from the JSON.
     */
    private BaseWorkPlanSetting initTemplateError(){
        BaseWorkPlanSetting baseWorkPlanSetting = null;
        List<MyBaseAll> baseAlls = DbHandler.findAll(MyBaseAll.class);
        if(!CollectionUtils.isEmpty(baseAlls)){
            MyBaseAll baseAll = baseAlls.get(0);
            if(baseAll != null){
                baseWorkPlanSetting = BaseWorkPlanSettingHelper.workPlanSettingWihtDictionary(JSON.parseObject(baseAll.getWorkplan_setting()));
            }
        }
        return baseWorkPlanSetting;
    }

    private void initTemplate(int flag, BaseWorkPlanSetting baseWorkPlanSetting){
        // When templates are disabled, the lists are not cleared. getWorkPlanTemplate ignores them
        // anyway because isTemplate is false.
        isTemplate = baseWorkPlanSetting.is_template();
        if(isTemplate){
            mTodayTemplates = baseWorkPlanSetting.getPlanDays();
            mWeekTemplates = baseWorkPlanSetting.getPlanWeeks();
            mMonthTemplates = baseWorkPlanSetting.getPlanMonths();
        }
        initRelationLayout(baseWorkPlanSetting);
        // flag is passed on as the plan type (1 day, 2 week, 3 month), which selects the template
        // and users shown first.
        getWorkPlanTemplate(flag);
    }

    /**
     * Each relation section appears only when the setting enables it and PermissionUtils reports
     * the matching module as visible. Both conditions must hold, and the sections start empty.
     */
    private void initRelationLayout(BaseWorkPlanSetting baseWorkPlanSetting){
        if(baseWorkPlanSetting != null){
            if(baseWorkPlanSetting.isShow_business() && PermissionUtils.isModuleVisible("customer.business.disable")){
                V.initPpcLayout("无",0L,13);
            }
            if(baseWorkPlanSetting.isShow_project() && PermissionUtils.isModuleVisible("project.status.disable")){
                V.initPpcLayout("无",0L,5);
            }
            if(baseWorkPlanSetting.isShow_customer() && PermissionUtils.isModuleVisible("customer.status.disable")){
                V.initPpcLayout("无",0L,4);
            }
            if(baseWorkPlanSetting.isShow_task() && PermissionUtils.isModuleVisible("schedule.task.disable")){
                V.initRelationTaskLayout(true,new ArrayList<>());
            }
            if(baseWorkPlanSetting.isShow_taskflow() && PermissionUtils.isModuleVisible("flow.taskflow.disable")){
                V.initRelationTaskFlowLayout(true,new ArrayList<>());
            }
        }
    }

    @Override
    public boolean hasTemplate() {
        return isTemplate;
    }

    /**
     * 保存草稿
     */
    @Override
    public void draftDictionary(long mDraftTagId) {
        // Saving is synchronous: the draft text is built, stored with the screen's current params,
        // and then the dialog is dismissed and the screen closed with false.
        final MaterialDialog dialog = V.startMaterialDialog("正在暂存文件");
        String inputStr ="";
        // In template mode the draft text is the concatenated question:answer pairs; otherwise it
        // is the free input text.
        if(isTemplate){
            inputStr = getTitleQuest(V.getTemplateQuestion());
        }else{
            inputStr = V.getInputView();
        }
        DraftHelper.draftDictionary(mDraftTagId,inputStr,V.prepareParams(), DraftHelper.DraFtType.workerPlan);
        V.dissMaterialDialog(dialog);
        V.closeActivity(false);
    }

    /**
     * 追加草稿
     */
    @Override
    public boolean addDrafgWay(MyWorkPlan draft) {
        // Accepts a draft only if it matches the current mode. On any mismatch the draft tag id is
        // reset to 0, a toast is shown and false is returned. Plain drafts in non-template mode
        // pass through with true and no other change.
        if(isTemplate){
            if(draft.getIs_template() == 1){
                List<WorkPlanQuestion> mNewRequestList = WorkPlanHelper.parse(draft.getQuestions());
                List<WorkPlanQuestionTemplate> mCompanyTemplate = null;
                // A plan_type outside 1 to 3 leaves mCompanyTemplate null, which sends the draft
                // to the rejection branch below.
                if(draft.getPlan_type() == 1){
                    mCompanyTemplate = mTodayTemplates;
                }
                if(draft.getPlan_type() == 2){
                    mCompanyTemplate = mWeekTemplates;
                }
                if(draft.getPlan_type() == 3){
                    mCompanyTemplate = mMonthTemplates;
                }
                boolean isSameTemplate ;
                if(CollectionUtils.isNotEmpty(mNewRequestList)
                        && CollectionUtils.isNotEmpty(mCompanyTemplate)){
                    // Every draft question id must exist in the current template for that type.
                    // Example: draft ids 4 and 9 against week template ids 4, 9 and 11 are
                    // accepted and the two answers are copied over. If 9 were missing, the draft
                    // would be rejected, but the answer already copied onto id 4 stays on the
                    // template object.
                    for(WorkPlanQuestion workNewPlanQuestion : mNewRequestList){
                        isSameTemplate = false;
                        for(WorkPlanQuestionTemplate workPlanQuestionTemplate : mCompanyTemplate){
                            if(workNewPlanQuestion.getId() == workPlanQuestionTemplate.getId()){
                                workPlanQuestionTemplate.setAnswer(workNewPlanQuestion.getAnswer());
                                isSameTemplate = true;
                                break;
                            }
                        }
                        if(!isSameTemplate){
                            V.setDraftTagId(0L);
                            V.toast(IworkerApplication.getContext().getString(R.string.is_worker_plan_quest_conform_no));
                            return false;
                        }
                    }
                    V.showWorkPlanTeemplate(isTemplate,mCompanyTemplate);
                }else{
                    V.setDraftTagId(0L);
                    V.toast(IworkerApplication.getContext().getString(R.string.is_worker_plan_quest_conform_no));
                    return false;
                }
            }else{
                V.setDraftTagId(0L);
                V.toast(IworkerApplication.getContext().getString(R.string.is_worker_plan_quest_conform_no));
                return false;
            }
        }else{
            if(draft.getIs_template() == 1){
                V.setDraftTagId(0L);
                V.toast(IworkerApplication.getContext().getString(R.string.is_worker_plan_quest_conform_no));
                return false;
            }
        }
        return true;
    }

    /**
     * Joins each non-null key's question text and its field's text as question:answer, with no
     * separator between pairs, in the map's iteration order. For example, questions A and B give
     * "A:xB:y". A null or empty map gives "".
     */
    private String getTitleQuest(Map<Template, AtEditText> templateQuestion){
        String titleStr = "";
        if(templateQuestion != null && templateQuestion.size() > 0){
            StringBuffer mQuestSB = new StringBuffer();
            Iterator iterator = templateQuestion.keySet().iterator();
            while(iterator.hasNext()){
                Template mWorkPlanItem = (Template) iterator.next();
                if(mWorkPlanItem != null){
                    mQuestSB.append(mWorkPlanItem.getQuestStr());
                    mQuestSB.append(":");
                    mQuestSB.append(templateQuestion.get(mWorkPlanItem).getEditText());
                }
            }
            titleStr = mQuestSB.toString();
        }
        return titleStr;
    }

    @Override
    public void showSendState() {
    }

    @Override
    public void getShowPost(long postId) {
        // When postId is 0 or no plan is found, the screen opens in create mode with a null plan
        // and isTemplate keeps its current value.
        boolean isEdit = false;
        MyWorkPlan workPlan = null;
        if(postId > 0){
            workPlan = M.getWorkPlanByid(postId);
            if(workPlan != null){
                isEdit = true;
                // When editing, the stored plan's is_template value overrides the setting, so
                // validation and drafts follow how that plan was originally written.
                isTemplate = workPlan.getIs_template() == 1 ? true : false;
            }
        }
        V.showWorkPlan(isEdit,workPlan,false);
    }

    /**
     * 发布编辑好的信息
     */
    @Override
    public void sendPost(final boolean isEdit) {
        // Nothing is sent, and no dialog is shown, unless checkPostParam accepts the input for the
        // current mode.
        if(V.checkPostParam(isTemplate)){
            final MaterialDialog materialDialog = V.startMaterialDialog(IworkerApplication.getContext().getString(R.string.is_posting));
            Map<String,Object> params = V.prepareParams();
            List<FileItem> fileItems = V.getFileList();
            M.sendWorkPlan(isEdit, params, fileItems, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    V.dissMaterialDialog(materialDialog);
                    // The returned plan is stored locally before the screen closes with true. A
                    // null response only dismisses the dialog and leaves the screen open.
                    if(response != null){
                        MyWorkPlan myWorkPlan = WorkPlanHelper.workPlanWithDictionary(response);
                        DbHandler.add(myWorkPlan);
                        String message;
                        if(isEdit){
                            message = IworkerApplication.getContext().getString(R.string.is_edit_success);
                        }else {
                            message = IworkerApplication.getContext().getString(R.string.is_create_success);
                        }
                        V.toast(message);
                        V.closeActivity(true);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    V.dissMaterialDialog(materialDialog);
                    ToastUtils.showNetErrorToast();
                }
            });
        }
    }

    /**
     * 获取当前用户的多有领导id
     */
    private List<Long> getManagerIdList(long orgId){
        List<Long> manageIds = new ArrayList<>();
        try{
            MyOrganization organization = DbHandler.findById(MyOrganization.class, orgId);
            if(organization != null){
                // The root is the organization whose parent equals its own id. Reaching it sets
                // flag to 1, its managers are still collected, and the loop then stops. Example:
                // org 7 with parent 3, and org 3 with parent 3, gives the managers of 7 followed
                // by those of 3.
                int flag = 0;
                while (flag < 1){
                    if(organization.getParent() == organization.getId()){
                        flag++;
                    }
                    long managerId = organization.getManager_id();
                    String OtherManager = organization.getOtherManager();
                    if(OtherManager != null){
                        // For example, "12,15" adds 12 and then 15, unless either is already
                        // listed. A token that is not a number throws and ends the walk.
                        StringTokenizer stringTokenizer = new StringTokenizer(organization.getOtherManager(),",");
                        while(stringTokenizer.hasMoreTokens()){
                            Long managerI = Long.parseLong(stringTokenizer.nextToken());
                            if(!manageIds.contains(managerI)){
                                manageIds.add(managerI);
                            }
                        }
                    }
                    if(managerId != 0 && !manageIds.contains(managerId)){
                        manageIds.add(managerId);
                    }
                    organization= DbHandler.findById(MyOrganization.class, organization.getParent());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return manageIds;
    }


    /**
     * 获取当前日志模板
     * planType 日志类型 1 今天,2本周 3本月
     */
    @Override
    public void getWorkPlanTemplate(int planType) {
        List<WorkPlanQuestionTemplate> mCompanyTemplate = null;
        // An unknown planType, or disabled templates, passes a null list to showWorkPlanTeemplate.
        // The copy and send users are still looked up for the same type.
        if(isTemplate){
            if(planType == 3){
                mCompanyTemplate = mMonthTemplates;
            }else if(planType == 1){
                mCompanyTemplate = mTodayTemplates;
            }else if(planType == 2){
                mCompanyTemplate = mWeekTemplates;
            }
        }
        V.showWorkPlanTeemplate(isTemplate,mCompanyTemplate);
        getCopyUser(planType);
        getSendUser(planType);
    }

    /**
     * The send-to layout changes only when the template users for this type contain a send_user
     * object. Otherwise it keeps whatever was set before.
     */
    private void getSendUser(int planType){
        JSONObject sentObject = getTemplateSendUsers(planType);
        if(sentObject != null){
            String name = sentObject.getString("fullname");
            Long id = sentObject.getLongValue("id");
            V.initSendToUserLayout(name,id);
        }
    }

    @Override
    public void showTemplateView(LinearLayout mContainer, WorkPlanQuestionTemplate questionTemplate) {
        AtEditText editText = ViewUtils.getScalePanelWithText(mContainer,questionTemplate.getState(),
                questionTemplate.getName(),questionTemplate.getGrade(),questionTemplate.getAnswer());
        // Caps the answer at 5000 characters. The focus listener below enlarges the field while
        // editing and shrinks it back afterwards.
        editText.setMaxNumber(5000);
        editText.setOnFocusChangeListener( new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v.setMinimumHeight(IworkerApplication.getContext().getResources().getDimensionPixelSize(R.dimen.write_workerPlanContentHigh));
                } else {
                    v.setMinimumHeight((int) IworkerApplication.getContext().getResources().getDimension(R.dimen.item_min_high));
                    // On losing focus the field returns to wrap-content height and full width. The
                    // cast requires the field to sit in a RelativeLayout.
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) v.getLayoutParams();
                    lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    v.setLayoutParams(lp);
                }
            }
        });
        // The Template key records the question id, state and text so that answers can later be
        // collected by id in getQuestionString and getTitleQuest.
        Template template = new Template();
        template.setId(questionTemplate.getId());
        template.setState(questionTemplate.getState());
        template.setQuestStr(questionTemplate.getName());
        V.addValueToTemplateQuest(template,editText);
    }

    @Override
    public void updateWorkPlanQuestion(LinearLayout mContainer, List<WorkPlanQuestion> request, String inputMessage) {
        // Old views are removed first so that repeated calls do not stack panels. A null or empty
        // question list falls back to a single free input holding inputMessage.
        mContainer.removeAllViews();
        if(request != null && request.size() >0){
            for(WorkPlanQuestion workPlanQuestion : request){
                // These panels get neither the 5000-character cap nor the focus resizing that
                // showTemplateView adds.
                AtEditText editText = ViewUtils.getScalePanelWithText(mContainer,workPlanQuestion.getState(),
                        workPlanQuestion.getQuestion(),
                        workPlanQuestion.getGrade(),workPlanQuestion.getAnswer());
                Template template = new Template();
                template.setId(workPlanQuestion.getId());
                template.setState(workPlanQuestion.getState());
                template.setQuestStr(workPlanQuestion.getQuestion());
                V.addValueToTemplateQuest(template,editText);
            }
        }else{
            V.addInputView(inputMessage);
        }
    }

    /**
     * 记住抄送人
     */
    @Override
    public void saveCopyUser(Map<Long, String> copayHashMap, int planType) {
        // Stores the selected copy users as comma-joined id-name pairs, for example {5: Ann, 8:
        // Bo} becomes "5-Ann,8-Bo" in map order. A null or empty map stores nothing and keeps the
        // previous value.
        if(!CollectionUtils.isEmpty(copayHashMap)){
            StringBuilder stringBuilder = new StringBuilder();
            Iterator<Map.Entry<Long, String>> copayHashMapIteartor = copayHashMap.entrySet().iterator();
            while(copayHashMapIteartor.hasNext()){
                Map.Entry<Long, String> next = copayHashMapIteartor.next();
                stringBuilder.append(next.getKey().longValue()).append("-").append(next.getValue()).append(",");
            }
            // Removes the trailing comma left after the last pair.
            if(stringBuilder.toString().endsWith(",")){
                stringBuilder.deleteCharAt(stringBuilder.length()-1);
            }
            long companyId = (Long) PreferencesUtils.getPreferenceValue("iworker.company_id", 0L);
            // The key combines the prefix, the company id and the plan type. For example, company
            // 42 and plan type 2 give "key_workplan_leader_flag422".
            PreferencesUtils.putPreferenceValue("key_workplan_leader_flag"+companyId+planType, stringBuilder.toString());
        }
    }

    /**
     * Returns null unless the template users for this plan type contain a copy_user array.
     */
    private JSONArray getTemplateCopyUsers(int planType){
        JSONArray copUserArray = null;
        JSONObject templateUser = getTemplateUsers(planType);
        if(templateUser != null && templateUser.containsKey("copy_user")){
            copUserArray = templateUser.getJSONArray("copy_user");
        }
        return copUserArray;
    }

    /**
     * Parses templateUsers on every call. It returns null when templates are disabled, when the
     * text yields no object, or when planType is not 1, 2 or 3.
     */
    private JSONObject getTemplateUsers(int planType){
        JSONObject jsonObject = JSON.parseObject(templateUsers);
        JSONObject user = null;
        if(jsonObject != null && isTemplate){
            if(planType == 3){
                user = jsonObject.getJSONObject("plan_month");
            }else if(planType == 1){
                user = jsonObject.getJSONObject("plan_day");
            }else if(planType == 2){
                user = jsonObject.getJSONObject("plan_week");
            }
        }
        return user;
    }

    private JSONObject getTemplateSendUsers(int planType){
        JSONObject templateUserObject = getTemplateUsers(planType);
        JSONObject sendjsonObject = null;
        if(templateUserObject != null && templateUserObject.containsKey("send_user")){
            sendjsonObject= templateUserObject.getJSONObject("send_user");
        }
        return sendjsonObject;
    }


    /**
     * 获取历史抄送人
     */
    public void getCopyUser(int planType){
        try {
            JSONArray copUserArray = getTemplateCopyUsers(planType);
            List<Long> userId = new ArrayList<>();
            List<String> userNames = new ArrayList<>();
            HashMap<Long, String> mHasSelectUser = new HashMap<>();
            if(CollectionUtils.isNotEmpty(copUserArray)){
                for(int i = 0;i < copUserArray.size();i++){
                    JSONObject copUser = copUserArray.getJSONObject(i);
                    userId.add(copUser.getLongValue("id"));
                    userNames.add(copUser.getString("fullname"));
                    mHasSelectUser.put(copUser.getLongValue("id"),copUser.getString("fullname"));
                }
            }
            // showCopyUser runs even when the template defines no copy users, and then receives
            // empty collections. If an exception is thrown while reading entries, it is only
            // printed and showCopyUser is not called.
            V.showCopyUser(userId,mHasSelectUser, StringUtils.getStringValueForList(userNames));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getCopyUserString(List<Long> attecUserIds) {
        JSONArray userIds = new JSONArray();
        if(!CollectionUtils.isEmpty(attecUserIds)){
            for(Long id : attecUserIds){
                userIds.add(id);
            }
            return userIds.toString();
        }
        return "";
    }

    @Override
    public String getQuestionString(Map<Template, AtEditText> questionMaps) {
        Iterator iterator = questionMaps.keySet().iterator();
        JSONArray jsonArray = new JSONArray();
        while (iterator.hasNext()) {
            Template key = (Template) iterator.next();
            JSONObject object = new JSONObject();
            try {
                object.put("answer",questionMaps.get(key).getEditText());
                object.put("id",key.getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.add(object);
        }
        return jsonArray.toString();
    }

    @Override
    public long[] getSendToUserIds() {
        MyUser user = DbHandler.findById(MyUser.class, (Long) PreferencesUtils.getPreferenceValue(
                "iworker.userid", 0L));
        if(user != null){
            // The result starts as the manager chain of the user's organization.
            List<Long> maganers = getManagerIdList(user.getOrg_id());
            String reportString = user.getReportor();
            // When a reporter is stored as JSON, it becomes the send-to user and its id is added
            // if not already present. For example, managers [12, 15] and reporter 20 give [12, 15,
            // 20]. Without a reporter, the user is shown as their own send-to user but is not
            // added to the ids.
            if(StringUtils.isNotBlank(reportString)){
                MyUser reportor = UserHelper.userWithDictionary(JSONObject.parseObject(reportString));
                V.initSendToUserLayout(reportor.getName(), reportor.getId());
                if(!maganers.contains(reportor.getId())){
                    maganers.add(reportor.getId());
                }
            }else{
                V.initSendToUserLayout(user.getName(),(Long)PreferencesUtils.getPreferenceValue("iworker.userid",0L));
            }
            long[] ids = new long[maganers.size()];
            for(int i = 0;i < maganers.size();i++){
                ids[i] = maganers.get(i);
            }
            return ids;
        }
        return null;
    }

    @Override
    public void showTime(int type, long  mStartTime, long  mEndTime) {
        String mShowTime = "";
        if(1 == type) {
            mEndTime = mStartTime;
            mShowTime = DateUtils.format(mStartTime,"yyyy年M月d日 EEEE");
        } else if(2 == type) {
            // For type 2, the week's Monday and Sunday are formatted as day strings and parsed
            // back to times. The label joins them as "Monday -> Sunday", and the end is computed
            // before the start is replaced.
            mEndTime = DateUtils.getLongForDateString(DateUtils.getSundayDate(new Date(mStartTime)), "yyyy年M月d日");
            mShowTime = DateUtils.getCurrentMonday(new Date(mStartTime)).concat(" -> ").concat(DateUtils.getSundayDate(new Date(mStartTime)));
            mStartTime = DateUtils.getLongForDateString(DateUtils.getCurrentMonday(new Date(mStartTime)),"yyyy年M月d日");
        } else if(3 == type) {
            // For type 3, the date is formatted and then re-parsed at month precision to get the
            // first and last day of that month. The label keeps the text up to and including the
            // month character, dropping the day.
            String dateTime = DateUtils.format(mStartTime,"yyyy年M月d日");
            int index = dateTime.trim().indexOf("月");
            long tempTime = DateUtils.getLongForDateString(dateTime, "yyyy年M月");
            mEndTime = DateUtils.getLastDateOfMonth(tempTime);
            mStartTime = DateUtils.getFirstDateOfMonth(tempTime);
            mShowTime = dateTime.substring(0, index +1);
        }
        V.showTime(mStartTime,mEndTime,mShowTime);
    }



}
