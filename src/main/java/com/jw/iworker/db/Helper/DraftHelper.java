/*
 * Saves and restores form drafts as DraftModel rows in the local Realm database, keyed by a
 * numeric draft type from DraFtType. The draftDictionary overloads build a DraftModel through a
 * DraftHelper instance (id, creation time in seconds, title, JSON message, type) and store it with
 * DbHandler.add, showing a toast on success. compareDraftData tells a form whether any draft of
 * its type exists, and stagMessage opens DraftListActivity so the user can pick one. The
 * part*WithFileValue methods turn the stored JSON text back into MyWorkPlan, MyFlow or MyTask
 * objects, resolving stored ids into local entities through DbHandler.findById. Errors while
 * reading fields are printed and swallowed, so a partly filled object can come back.
 */
package com.jw.iworker.db.Helper;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.IworkerApplication;
import com.jw.iworker.R;
import com.jw.iworker.db.DbHandler;
import com.jw.iworker.db.model.New.BaseOption;
import com.jw.iworker.db.model.New.DraftModel;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.db.model.New.MyBusiness;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyExpenseDetail;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyOrganization;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.db.model.New.MyRemindOption;
import com.jw.iworker.db.model.New.MyTask;
import com.jw.iworker.db.model.New.MyTaskAssign;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.MyWorkPlan;
import com.jw.iworker.module.workplan.ui.DraftListActivity;
import com.jw.iworker.util.CollectionUtils;
import com.jw.iworker.util.StringUtils;
import com.jw.iworker.util.ToastUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;
import java.util.Map;

/**
 * An instance only assembles one DraftModel through its setters; every lookup, parse and screen
 * launch is static and needs no instance.
 */
public class DraftHelper {

    /**
     * draftDictionary passes either the id of the draft being edited, so the same id is reused, or
     * the current time in milliseconds for a new draft.
     */
    public void setOnlySignId(long id) {
        draftModel.setId(id);
    }

    /**
     * draftDictionary passes whole seconds (currentTimeMillis / 1000), stored as a double.
     */
    public void setCreateAt(double create_at) {
        draftModel.setCreate_at(create_at);
    }

    /**
     * 缓存显示的标题
     *
     * @param mShowTitle
     */
    public void setTitleSHow(String mShowTitle) {
        draftModel.setTitle(mShowTitle);
    }

    /**
     * 缓存详细消息
     *
     * @param draftMessage
     */
    public void setDraftMessage(String draftMessage) {
        // The message is JSON text; the part*WithFileValue methods parse it back, so its keys must
        // match what those parsers read.
        draftModel.setmValueString(draftMessage);
    }

    /**
     * Never null for a helper built with the constructor, because the field below is created
     * eagerly.
     */
    public DraftModel getDraftModel() {
        return draftModel;
    }

    /**
     * Created eagerly so the setters above can be called right after construction without a null
     * check.
     */
    private DraftModel draftModel = new DraftModel();

    private DraFtType draFtType;

    /**
     * 查询本地草稿
     *
     * @param draFtType
     */
    public static boolean compareDraftData(DraFtType draFtType) {
        // A null type short-circuits to false without touching the database.
        boolean is_resource = false;
        if (null != draFtType) {
            is_resource = getFileResources(draFtType);
        }
        return is_resource;
    }

    /**
     * 查询本地草稿
     *
     * @param draFtType
     */
    public static boolean compareDraftData(DraFtType draFtType, long flowFileId) {
        // Same as the one-argument form, but the lookup also requires status_id to equal
        // flowFileId.
        boolean is_resource = false;
        if (null != draFtType) {
            is_resource = getFileResources(draFtType, flowFileId);
        }
        return is_resource;
    }

    /**
     * 查询草稿
     */
    private static boolean getFileResources(DraFtType is_FType) {

        boolean is_has = false;

        try {
            // Any draft whose status_type equals the enum's number counts; an exception from the
            // lookup also yields false, so false means either no draft or a failed query.
            List<DraftModel> newResults = DbHandler.findAllWithEqual(DraftModel.class, "status_type", is_FType.getDraftType());
            if (newResults.size() > 0) {
                is_has = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return is_has;
    }

    /**
     * 查询草稿
     */
    private static boolean getFileResources(DraFtType is_FType, long flowFileID) {

        boolean is_has = false;

        try {
            // Both conditions must match, so drafts of one type are told apart by the flow file id
            // that the first draftDictionary overload stores for customerFlow and taskFlow.
            Realm realm = DbHandler.getRealm();

            RealmQuery<DraftModel> realmQuery = realm.where(DraftModel.class)
                    .equalTo("status_type", is_FType.getDraftType())
                    .equalTo("status_id", flowFileID);
            RealmResults<DraftModel> newResults = realmQuery.findAll();
            if (newResults.size() > 0) {
                is_has = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return is_has;
    }


    /**
     * 计划写入草稿
     */
    public void writeOutWorkerPlanFile(DraftModel mDraftModel) {

        try {
            // The toast sits in the same try as the write, so it appears only when add returns
            // without throwing.
            DbHandler.add(mDraftModel);
            ToastUtils.showShort(IworkerApplication.getContext().getResources().getString(R.string.is_draft_save_ok));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 费用写入草稿
     */
    public void writeOutExpenseFile(DraftModel mDraftModel) {

        try {
            // Same steps as writeOutWorkerPlanFile; both draftDictionary overloads call this one
            // for every draft type.
            DbHandler.add(mDraftModel);
            ToastUtils.showShort(IworkerApplication.getContext().getResources().getString(R.string.is_draft_save_ok));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除草稿数据
     */
    public static void deleteDraftModel(long draftId) {
        // An id of 0 means no draft was loaded, so nothing is deleted; any other id is passed
        // straight to DbHandler.delete.
        if (draftId != 0) {
            DbHandler.delete(DraftModel.class, draftId);
        }
    }


    /**
     * 计划草稿解析
     *
     * @param mDraftModel
     * @return
     */
    public static MyWorkPlan partWithFileValue(DraftModel mDraftModel) {
        // Returns null only for a null model; when parseObject yields null, an empty MyWorkPlan is
        // returned instead. Parsing runs outside any try, so malformed text throws to the caller.
        MyWorkPlan mMyWorkPlan = null;
        if (null != mDraftModel) {
            mMyWorkPlan = new MyWorkPlan();
            String mValueMessage = mDraftModel.getmValueString();
            JSONObject jsonObject = JSON.parseObject(mValueMessage);
            if (null != jsonObject) {
                partWorkerPlan(mMyWorkPlan, jsonObject);
            }
        }
        return mMyWorkPlan;
    }

    /**
     * 解析计划草稿数据
     *
     * @param mMyWorkPlan
     * @param jsonObject
     */
    private static void partWorkerPlan(MyWorkPlan mMyWorkPlan, JSONObject jsonObject) {
        // One try covers every field, so an exception stops reading at that key and keeps the
        // fields already set.
        try {
            if (jsonObject.containsKey("is_template")) {
                mMyWorkPlan.setIs_template(jsonObject.getIntValue("is_template"));
                // The status text is copied only for a non-template draft (is_template 0); a value
                // of 1 sets nothing beyond the flag.
                if (jsonObject.getIntValue("is_template") == 0) {
                    if (jsonObject.containsKey("status")) {
                        mMyWorkPlan.setText(jsonObject.getString("status"));
                    }
                } else if (jsonObject.getIntValue("is_template") == 1) {

                }
            }
            if (jsonObject.containsKey("to_userid")) {
                long mSendUserId = jsonObject.getLongValue("to_userid");
                // Ids of 0 or less mean no reviewer was chosen; otherwise whatever findById
                // returns for the id is attached.
                if (mSendUserId > 0) {
                    MyUser myUser = DbHandler.findById(MyUser.class, mSendUserId);
                    mMyWorkPlan.setEvaluate_user(myUser);
                }
            }

            if (jsonObject.containsKey("plantype")) {
                mMyWorkPlan.setPlan_type(jsonObject.getIntValue("plantype"));
            }

            //开始时间
            if (jsonObject.containsKey("startdate")) {
                mMyWorkPlan.setStart_date(jsonObject.getDoubleValue("startdate"));
            }
            //结束时间
            if (jsonObject.containsKey("enddate")) {
                mMyWorkPlan.setEnd_date(jsonObject.getDoubleValue("enddate"));
            }
            //抄送人
            if (jsonObject.containsKey("cc_userids")) {
                String cc_userStr = jsonObject.getString("cc_userids");
                // cc_userids is stored as JSON array text; for example "[12,34]" leads to two
                // lookups, added in that order. The list is set only when the array has elements.
                JSONArray jsonArray = JSONArray.parseArray(cc_userStr);
                if (jsonArray != null && jsonArray.size() > 0) {
                    RealmList<MyUser> mCopyUser = new RealmList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        MyUser myUser = DbHandler.findById(MyUser.class, jsonArray.getLong(i));
                        mCopyUser.add(myUser);
                    }
                    mMyWorkPlan.setCopy_to_users(mCopyUser);
                }
            }

            if (jsonObject.containsKey("project_id")) {
                long mProjectid = jsonObject.getLongValue("project_id");
                if (mProjectid > 0) {
                    MyProject myProject = DbHandler.findById(MyProject.class, mProjectid);
                    mMyWorkPlan.setProject(myProject);
                }
            }
            if (jsonObject.containsKey("customer_id")) {
                long mCustomerId = jsonObject.getLongValue("customer_id");
                if (mCustomerId > 0) {
                    MyCustomer myCustomer = DbHandler.findById(MyCustomer.class, mCustomerId);
                    mMyWorkPlan.setCustomer(myCustomer);
                }
            }
            if (jsonObject.containsKey("business_id")) {
                long mBusiness_id = jsonObject.getLongValue("business_id");
                if (mBusiness_id > 0) {
                    MyBusiness myBusiness = DbHandler.findById(MyBusiness.class, mBusiness_id);
                    mMyWorkPlan.setBusiness(myBusiness);
                }
            }

            //关联任务
            if (jsonObject.containsKey("relation_tasks")) {
                // Builds a one-entry relations array; for example relation_tasks "[5,9]" gives
                // [{"type":"TASK","name":"关联任务","count":2,"post_ids":"[5,9]"}], with post_ids kept
                // as the original string.
                String taskFlowJson = jsonObject.getString("relation_tasks");
                JSONArray jsonArray = JSONArray.parseArray(taskFlowJson);
                JSONObject taskFlowObject = new JSONObject();
                taskFlowObject.put("type", "TASK");
                taskFlowObject.put("name","关联任务");
                taskFlowObject.put("count", jsonArray.size());
                taskFlowObject.put("post_ids", taskFlowJson);
                JSONArray relation = new JSONArray();
                relation.add(taskFlowObject);
                mMyWorkPlan.setPost_relations(relation.toJSONString());
            }

            //关联工作流
            if (jsonObject.containsKey("relation_taskflows")) {
                // Must run after the relation_tasks step: it copies only element 0 of the existing
                // relations, the TASK entry, then appends the TASKFLOW entry, so with both keys
                // the result is TASK first, TASKFLOW second.
                String taskJson = jsonObject.getString("relation_taskflows");
                JSONArray taskArray = JSONArray.parseArray(taskJson);
                JSONObject taskObject = new JSONObject();
                taskObject.put("type", "TASKFLOW");
                taskObject.put("name","关联工作流");
                taskObject.put("count", taskArray.size());
                taskObject.put("post_ids", taskJson);
                String relation = mMyWorkPlan.getPost_relations();
                JSONArray relationArray = new JSONArray();
                if (StringUtils.isNotBlank(relation)){
                    JSONArray relationTask = JSONArray.parseArray(relation);
                    relationArray.add(relationTask.get(0));
                }
                relationArray.add(taskObject);
                mMyWorkPlan.setPost_relations(relationArray.toJSONString());
            }


            //问题反馈
            if (jsonObject.containsKey("questions")) {
                // Blank text is skipped. WorkPlanHelper.parse is called on the text but its result
                // is not kept; if it throws, the catch leaves questions unset.
                String questStr = jsonObject.getString("questions");
                if (StringUtils.isNotBlank(questStr)){
                    WorkPlanHelper.parse(questStr);
                    mMyWorkPlan.setQuestions(questStr);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 工作流草稿解析
     *
     * @param mDraftModel
     * @return
     */
    public static MyFlow partFlowWithFileValue(DraftModel mDraftModel) {
        // Reads the text with the expense layout (pastWithExpense), which also marks the flow with
        // apptype 3.
        MyFlow myFlow = null;
        if (null != mDraftModel) {
            myFlow = new MyFlow();
            String mValueMessage = mDraftModel.getmValueString();
            JSONObject jsonObject = JSON.parseObject(mValueMessage);
            if (null != jsonObject) {
                pastWithExpense(myFlow, jsonObject);
            }
        }
        return myFlow;
    }

    /**
     * 任务草稿解析
     *
     * @param mDraftModel
     * @return
     */
    public static MyTask partTaskWithFileValue(DraftModel mDraftModel) {
        // Same null handling as partWithFileValue; fields come from pastWithTask, which marks the
        // task with apptype 2.
        MyTask myTask = null;
        if (null != mDraftModel) {
            myTask = new MyTask();
            String mValueMessage = mDraftModel.getmValueString();
            JSONObject jsonObject = JSON.parseObject(mValueMessage);
            if (null != jsonObject) {
                pastWithTask(myTask, jsonObject);
            }
        }
        return myTask;
    }

    /**
     * 请假
     * @param mDraftModel
     * @return
     */
    public static MyFlow partLeaveWithFileValue(DraftModel mDraftModel) {
        // Same null handling; fields come from pastWithLeave.
        MyFlow myFlow = null;
        if (null != mDraftModel) {
            myFlow = new MyFlow();
            String mValueMessage = mDraftModel.getmValueString();
            JSONObject jsonObject = JSON.parseObject(mValueMessage);
            if (null != jsonObject) {
                pastWithLeave(myFlow, jsonObject);
            }
        }
        return myFlow;
    }

    /**
     * 备用金
     * @param mDraftModel
     * @return
     */
    public static MyFlow parReturnMoneyWithFileValue(DraftModel mDraftModel) {
        // Same null handling; fields come from pastWithReturnMoney.
        MyFlow myFlow = null;
        if (null != mDraftModel) {
            myFlow = new MyFlow();
            String mValueMessage = mDraftModel.getmValueString();
            JSONObject jsonObject = JSON.parseObject(mValueMessage);
            if (null != jsonObject) {
                pastWithReturnMoney(myFlow, jsonObject);
            }
        }
        return myFlow;
    }

    /**
     * 备用金应用
     * @param myFlow
     * @param jsonObject
     */
    private static void pastWithReturnMoney(MyFlow myFlow, JSONObject jsonObject) {
        /**"amount":20,"note":"说明：","currency_key":"CNY","currency_name":"人民币","back_date":1497456000.0*/
        try {
            // Each key is read on its own, so a missing key leaves that MyFlow field at its
            // default. The amount is parsed as a double here and stored in amount_former.
            if (jsonObject.containsKey("amount")){
                myFlow.setAmount_former(jsonObject.getDoubleValue("amount"));
            }

            if (jsonObject.containsKey("note")){
                myFlow.setNote(jsonObject.getString("note"));
            }

            if (jsonObject.containsKey("back_date")){
                myFlow.setBack_date(jsonObject.getDoubleValue("back_date"));
            }

            if (jsonObject.containsKey("currency_name")){
                myFlow.setCurrency_name(jsonObject.getString("currency_name"));
            }

            if (jsonObject.containsKey("currency_key")){
                myFlow.setCurrency_key(jsonObject.getString("currency_key"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请假
     *
     * @param myFlow
     * @param jsonObject
     */
    private static void pastWithLeave(MyFlow myFlow, JSONObject jsonObject) {
        // Copies the leave form: status into text, leave type as a string, day count as a double
        // (1.5 stays 1.5) and the whole-day flag; field_data and relation_workflow are stored as
        // raw JSON text.
        try {

            //状态
            if (jsonObject.containsKey("status")) {
                myFlow.setText(jsonObject.getString("status"));
            }

            if(jsonObject.containsKey("leavetype")) {
                myFlow.setLeave_type(jsonObject.getString("leavetype"));
            }
            //开始时间
            if (jsonObject.containsKey("startdate")) {
                myFlow.setStart_date(jsonObject.getDoubleValue("startdate"));
            }
            //结束时间
            if (jsonObject.containsKey("enddate")) {
                myFlow.setEnd_date(jsonObject.getDoubleValue("enddate"));
            }
            //请假天数
            if (jsonObject.containsKey("days")) {
                myFlow.setLeave_days(jsonObject.getDoubleValue("days"));
            }
            //是否全天
            if (jsonObject.containsKey("is_whole")) {
                myFlow.setIs_whole(jsonObject.getBooleanValue("is_whole"));
            }

            //拓展字段
            if (jsonObject.containsKey("field_data")) {
                myFlow.setField_data_text(jsonObject.getString("field_data"));
            }

            //关联工作流
            if (jsonObject.containsKey("relation_workflow")) {
                myFlow.setRelation_workflow(jsonObject.getString("relation_workflow"));
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 工作流解析
     *
     * @param myFlow
     * @param jsonObject
     */
    private static void pastWithExpense(MyFlow myFlow, JSONObject jsonObject) {
        // Expense drafts use project, customer and relation_id as keys, unlike project_id,
        // customer_id and business_id in plan drafts.
        try {
            //状态
            if (jsonObject.containsKey("status")) {
                myFlow.setText(jsonObject.getString("status"));
            }
            //费用类型
            if (jsonObject.containsKey("feetype")) {
                // The same feetype key is also copied as text into afr_fee_type further down.
                int feetypeId = jsonObject.getIntValue("feetype");
                detalExpenseType(feetypeId);
            }
            //费用金额
            if (jsonObject.containsKey("amount")) {
                // Kept as text via getString, unlike the return-money parser, which reads a
                // double.
                myFlow.setAfr_amount(jsonObject.getString("amount"));
            }
            //开始时间
            if (jsonObject.containsKey("startdate")) {
                myFlow.setStart_date(jsonObject.getDoubleValue("startdate"));
            }
            //结束时间
            if (jsonObject.containsKey("enddate")) {
                myFlow.setEnd_date(jsonObject.getDoubleValue("enddate"));
            }
            if (jsonObject.containsKey("pay_org")) {
                long pay_id = jsonObject.getLongValue("pay_org");
                // Unlike the other ids, 0 is accepted here. Id and name are set only when the
                // organization is found, so both stay unset otherwise.
                if (pay_id >= 0) {
                    MyOrganization myOrganization = DbHandler.findById(MyOrganization.class, pay_id);
                    if (null != myOrganization) {
                        myFlow.setPay_org_id(myOrganization.getId());
                        myFlow.setPay_org_name(myOrganization.getName());
                    }
                }
            }

            if (jsonObject.containsKey("project")) {
                long mProjectid = jsonObject.getLongValue("project");
                if (mProjectid > 0) {
                    MyProject myProject = DbHandler.findById(MyProject.class, mProjectid);
                    myFlow.setProject(myProject);
                }
            }
            if (jsonObject.containsKey("customer")) {
                long mCustomerId = jsonObject.getLongValue("customer");
                if (mCustomerId > 0) {
                    MyCustomer myCustomer = DbHandler.findById(MyCustomer.class, mCustomerId);
                    myFlow.setCustomer(myCustomer);
                }
            }
            if (jsonObject.containsKey("relation_id")) {
                long mBusiness_id = jsonObject.getLongValue("relation_id");
                if (mBusiness_id > 0) {
                    MyBusiness myBusiness = DbHandler.findById(MyBusiness.class, mBusiness_id);
                    myFlow.setBusiness(myBusiness);
                }
            }
            if (jsonObject.containsKey("entry")) {
                String entryStr = jsonObject.getString("entry");
                // Each element becomes a MyExpenseDetail; null elements are skipped because
                // detalExpenseDetail returns null for them. The entry list is set only when the
                // array has elements.
                JSONArray jsonArray = JSONArray.parseArray(entryStr);
                if (null != jsonArray && jsonArray.size() > 0) {
                    RealmList<MyExpenseDetail> mEntry = new RealmList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        MyExpenseDetail myExpenseDetail = detalExpenseDetail(jsonArray.getJSONObject(i));
                        if (null != myExpenseDetail) {
                            mEntry.add(myExpenseDetail);
                        }
                    }
                    myFlow.setEntry(mEntry);
                }
            }

            if (jsonObject.containsKey("feetype")) {
                // The fee type id is stored as text; for example 7 becomes "7".
                myFlow.setAfr_fee_type(jsonObject.getString("feetype"));
            }

            //拓展字段
            if (jsonObject.containsKey("field_data")) {
                myFlow.setField_data_text(jsonObject.getString("field_data"));
            }

            //关联工作流
            if (jsonObject.containsKey("relation_workflow")) {
                myFlow.setRelation_workflow(jsonObject.getString("relation_workflow"));
            }



            // Set last inside the try, so an exception at any earlier key leaves apptype unset.
            myFlow.setApptype(3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param myTask
     * @param jsonObject
     */

    private static void pastWithTask(MyTask myTask, JSONObject jsonObject) {
        try {
            if (jsonObject.containsKey("status")) {
                // As in the other parsers, a key that is absent leaves the task field at its
                // default.
                myTask.setText(jsonObject.getString("status"));
            }
            if (jsonObject.containsKey("priority")) {
                myTask.setPriority(jsonObject.getIntValue("priority"));
            }
            if (jsonObject.containsKey("startdate")) {
                myTask.setStart_date(jsonObject.getDoubleValue("startdate"));
            }
            if (jsonObject.containsKey("enddate")) {
                myTask.setEnd_date(jsonObject.getDoubleValue("enddate"));
            }
            if (jsonObject.containsKey("is_whole")) {
                myTask.setIs_whole(jsonObject.getBooleanValue("is_whole"));
            }
            if (jsonObject.containsKey("remind1")) {
                // The reminder choices depend on the whole-day flag, so is_whole must be read
                // before remind1. The second reminder and the SMS and email flags are read only
                // when remind1 is present.
                boolean is_whole = myTask.getIs_whole();
                int remind1Id = jsonObject.getIntValue("remind1");
                // The result is null when no option with that id exists, and it is set as is.
                MyRemindOption itemRemind = getItemRemind(is_whole, remind1Id);
                myTask.setRemind1(itemRemind);
                if (jsonObject.containsKey("remind2")) {
                    int remind2Id = jsonObject.getIntValue("remind2");
                    MyRemindOption itemRemind2 = getItemRemind(is_whole, remind2Id);
                    myTask.setRemind2(itemRemind2);
                }
                if (jsonObject.containsKey("is_sms_remind")) {
                    myTask.setIs_sms_remind(jsonObject.getBooleanValue("is_sms_remind"));
                }
                if (jsonObject.containsKey("is_email_remind")) {
                    myTask.setIs_email_remind(jsonObject.getBooleanValue("is_email_remind"));
                }
            }
            if (jsonObject.containsKey("address")) {
                myTask.setAddress(jsonObject.getString("address"));
            }
            if (jsonObject.containsKey("lng")) {
                myTask.setLng(jsonObject.getDoubleValue("lng"));
            }
            if (jsonObject.containsKey("lat")) {
                myTask.setLat(jsonObject.getDoubleValue("lat"));
            }
            if (jsonObject.containsKey("limit_day")) {
                // Read as a float, so a value such as 2.5 days is kept.
                myTask.setLimit_day(jsonObject.getFloatValue("limit_day"));
            }
            if (jsonObject.containsKey("task_type")) {
                myTask.setTask_type(jsonObject.getString("task_type"));
            }
            if (jsonObject.containsKey("send_sms")) {
                myTask.setIs_send_sms(jsonObject.getBooleanValue("send_sms"));
            }
            if (jsonObject.containsKey("send_email")) {
                myTask.setIs_send_email(jsonObject.getBooleanValue("send_email"));
            }
            if (jsonObject.containsKey("assign_users")) {
                // Each id becomes a new MyTaskAssign wrapping the looked-up user; unlike the
                // project and customer ids, these ids get no greater-than-zero check.
                JSONArray assign = jsonObject.getJSONArray("assign_users");
                if (null != assign) {
                    if (assign != null && assign.size() > 0) {
                        int length = assign.size();
                        RealmList<MyTaskAssign> myTaskAssigns = new RealmList<>();
                        for (int i = 0; i < length; i++) {
                            MyTaskAssign myTaskAssign = new MyTaskAssign();
                            MyUser myUser = DbHandler.findById(MyUser.class, assign.getLongValue(i));
                            myTaskAssign.setUser(myUser);
                            myTaskAssigns.add(myTaskAssign);
                        }
                        myTask.setAssigns(myTaskAssigns);
                    }
                }
            }
            //选择项目
            if (jsonObject.containsKey("project")) {
                long mProjectid = jsonObject.getLongValue("project");
                if (mProjectid > 0) {
                    MyProject myProject = DbHandler.findById(MyProject.class, mProjectid);
                    myTask.setProject(myProject);
                }
            }
            //选择客户
            if (jsonObject.containsKey("customer")) {
                long mCustomerId = jsonObject.getLongValue("customer");
                if (mCustomerId > 0) {
                    MyCustomer myCustomer = DbHandler.findById(MyCustomer.class, mCustomerId);
                    myTask.setCustomer(myCustomer);
                }
            }

            //选择销售机会
            if (jsonObject.containsKey("relation_id")) {
                long mBusiness_id = jsonObject.getLongValue("relation_id");
                if (mBusiness_id > 0) {
                    MyBusiness myBusiness = DbHandler.findById(MyBusiness.class, mBusiness_id);
                    myTask.setBusiness(myBusiness);
                }
            }
            // Marks the rebuilt object as a task; the expense parser uses 3 instead.
            myTask.setApptype(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取提醒信息
    private static MyRemindOption getItemRemind(boolean is_whole, int remind1Id) {
        // Only the first MyBaseAll row is read. Among its base options the list typed
        // "task_remind_option_whole" (whole-day) or "task_remind_option" (timed) is parsed, and if
        // several match, the last one wins.
        List<MyBaseAll> myBaseAllList = DbHandler.findAll(MyBaseAll.class);
        List<MyRemindOption> myRemindOptions = null;
        if (!CollectionUtils.isEmpty(myBaseAllList)) {
            MyBaseAll myBaseAll = myBaseAllList.get(0);
            if (null != myBaseAll) {
                RealmList<BaseOption> base_options = myBaseAll.getBase_options();
                for (BaseOption base_option : base_options) {
                    if (is_whole) {
                        if ("task_remind_option_whole".equals(base_option.getType())) {
                            String elements = base_option.getElements();
                            myRemindOptions = JSON.parseArray(elements, MyRemindOption.class);
                        }
                    } else {
                        if ("task_remind_option".equals(base_option.getType())) {
                            String elements = base_option.getElements();
                            myRemindOptions = JSON.parseArray(elements, MyRemindOption.class);
                        }
                    }
                }
            }
        }
        // Linear search by id; returns null when no base data exists, no list matches, or no
        // option has the id.
        if (CollectionUtils.isNotEmpty(myRemindOptions)) {
            for (MyRemindOption myRemindOption : myRemindOptions) {
                if (remind1Id == myRemindOption.getId()) {
                    return myRemindOption;
                }
            }
        }
        return null;
    }

    private static void detalExpenseType(int mExpenseTypeId) {

    }

    /**
     * 费用明细
     *
     * @param mItemJosn
     */

    private static MyExpenseDetail detalExpenseDetail(JSONObject mItemJosn) {
        // Returns null only for a null item. Dates and amount stay text exactly as stored.
        MyExpenseDetail myExpenseDetail = null;
        if (null != mItemJosn) {
            myExpenseDetail = new MyExpenseDetail();
            if (mItemJosn.containsKey("usage")) {
                myExpenseDetail.setUsage(mItemJosn.getString("usage"));
            }
            if (mItemJosn.containsKey("amount")) {
                myExpenseDetail.setAmount(mItemJosn.getString("amount"));
            }
            if (mItemJosn.containsKey("begin_date")) {
                myExpenseDetail.setBegin_date(mItemJosn.getString("begin_date"));
            }

            if (mItemJosn.containsKey("end_date")) {
                myExpenseDetail.setEnd_date(mItemJosn.getString("end_date"));
            }

            if (mItemJosn.containsKey("remark")) {
                myExpenseDetail.setRemark(mItemJosn.getString("remark"));
            }

            if (mItemJosn.containsKey("feetype")) {
                // Rebuilds the fee type as an object from two keys; feetype "3" with feetypename
                // "Taxi" gives {"id":"3","name":"Taxi"}, and a missing name becomes null.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", mItemJosn.getString("feetype"));
                jsonObject.put("name", mItemJosn.getString("feetypename"));
                myExpenseDetail.setAfr_fee_type(jsonObject.toJSONString());
            }

        }
        return myExpenseDetail;
    }


    public static void stagMessage(Activity mActivity, DraFtType mWorkerPlan) {
        // The enum goes in as a Serializable extra under "draft_type"; the caller's
        // onActivityResult must check request code 232 to receive the chosen draft.
        Intent intent = new Intent(mActivity, DraftListActivity.class);
        intent.putExtra("draft_type", mWorkerPlan);
        mActivity.startActivityForResult(intent, 232);
    }

    public static void stagMessage(Activity mActivity, DraFtType mWorkerPlan, long flowFileId) {
        Intent intent = new Intent(mActivity, DraftListActivity.class);
        intent.putExtra("draft_type", mWorkerPlan);
        // Adds the flow file id under "flow_fileId", matching the status_id filter used by the
        // two-argument compareDraftData.
        intent.putExtra("flow_fileId", flowFileId);
        mActivity.startActivityForResult(intent, 232);
    }

    /**
     * Takes the message already serialized as JSON text; draftMessage must use the keys the
     * matching part*WithFileValue parser reads.
     */
    public static void draftDictionary(long mDraftTagId,long flowFileId, String mContextText, String draftMessage, DraFtType mWorkerPlan) {
        DraftHelper draftHelper = new DraftHelper();
        // An id above zero reuses the edited draft's id; otherwise the current milliseconds become
        // the id. create_at uses seconds, so 1234567 ms becomes 1234.
        if (mDraftTagId > 0) {
            draftHelper.setOnlySignId(mDraftTagId);
        } else {
            draftHelper.setOnlySignId(System.currentTimeMillis());
        }

        draftHelper.setCreateAt(System.currentTimeMillis() / 1000);
        draftHelper.setTitleSHow(mContextText);
        draftHelper.setDraftMessage(draftMessage);

        DraftModel draftModel = draftHelper.getDraftModel();

        // Always true here, since the helper's model is created with it.
        if (draftModel != null) {
            draftModel.setStatus_type(mWorkerPlan.getDraftType());
            // Only these two types record the flow file id, which is what lets compareDraftData
            // and DraftListActivity separate their drafts per flow.
            if (mWorkerPlan == DraFtType.customerFlow||mWorkerPlan==DraFtType.taskFlow){
                draftModel.setStatus_id(flowFileId);
            }
            draftHelper.writeOutExpenseFile(draftModel);
        }
    }

    /**
     * Builds the JSON text from a parameter map; no status_id is set, so these drafts are found
     * only by type.
     */
    public static void draftDictionary(long mDraftTagId, String mContextText, Map<String,Object> expenseParam, DraFtType mWorkerPlan) {
        DraftHelper draftHelper = new DraftHelper();
        if (mDraftTagId > 0) {
            draftHelper.setOnlySignId(mDraftTagId);
        } else {
            draftHelper.setOnlySignId(System.currentTimeMillis());
        }

        draftHelper.setCreateAt(System.currentTimeMillis() / 1000);
        draftHelper.setTitleSHow(mContextText);

        // fastjson serializes the map's values as they are, so nested maps or lists become nested
        // JSON in the stored message.
        JSONObject expenseObject = new JSONObject(expenseParam);

        draftHelper.setDraftMessage(expenseObject.toJSONString());

        DraftModel draftModel = draftHelper.getDraftModel();

        if (draftModel != null) {
            draftModel.setStatus_type(mWorkerPlan.getDraftType());
            draftHelper.writeOutExpenseFile(draftModel);
        }
    }


    /**
     * Each constant's number is what is stored in status_type and queried by compareDraftData. The
     * setter changes the number on the shared constant, so a change affects every later save and
     * lookup of that type.
     */
    public enum DraFtType {
        workerPlan(1),
        expense(2),
        task(3),
        taskFlow(4),
        customerFlow(5),
        leave(6),
        expenseApply(7),
        returnMoney(8);

        private int draftType;

        private DraFtType(int draftType) {
            this.draftType = draftType;
        }

        public int getDraftType() {
            return draftType;
        }

        public void setDraftType(int draftType) {
            this.draftType = draftType;
        }
    }
}
