/*
 * Turns a server JSON object that describes a workflow document into a MyFlow model.
 * singleInfoWithDictionary looks the record up in Realm by its "id". When it finds one it works on
 * a detached copy, so the merge needs no write transaction; otherwise it starts a fresh model.
 * updatePostWithDictionary then copies each key that is present and keeps stored values for absent
 * keys, handing nested users, fields, files, pictures, audits, expense entries, projects,
 * customers and businesses to their own helpers. Last, getContentStr builds a one-line summary
 * from the apptype and the already-merged state, level and audit entries.
 */
package com.jw.iworker.db.Helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jw.iworker.db.manager.FlowManager;
import com.jw.iworker.db.model.New.MyCustomFlowField;
import com.jw.iworker.db.model.New.MyExpenseDetail;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyFlowAudit;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.module.erpGoodsOrder.helper.ErpUtils;
import com.jw.iworker.util.StringUtils;

import io.realm.Realm;
import io.realm.RealmList;

/**
 * 工作流相关方法
 */
public class FlowHelper extends DbHelper {
    /**
     * Returns a detached MyFlow for the dictionary's "id". getIntValue reads a missing "id" as 0,
     * so that input looks up and builds the record with id 0. Values from the stored record
     * survive for every key the dictionary leaves out, so a partial payload refines the record
     * rather than resetting it.
     */
    public static MyFlow singleInfoWithDictionary(JSONObject dicJson) {
        int id = dicJson.getIntValue("id");
        Realm realm = getRealm();
        // The lookup uses the realm opened just above, which must stay open until copyFromRealm
        // has run.
        MyFlow myOldPost = findById(realm, MyFlow.class, id);
        MyFlow myPost;
        if (myOldPost == null) {
            myPost = new MyFlow();
            myPost.setId(id);
        }else{
            // copyFromRealm gives an unmanaged copy, so the setters below can run outside a write
            // transaction, and the stored record is untouched until a caller saves the returned
            // object.
            myPost = realm.copyFromRealm(myOldPost);
        }
        updatePostWithDictionary(myPost, dicJson);
        // The realm is closed only after the merge; the returned copy is unmanaged and stays
        // usable once this realm is closed.
        closeReadRealm(realm);
        return myPost;
    }

    /**
     * Each block copies one key only when containsKey finds it, so absent keys keep the value
     * already on myPost. A key that is present but holds JSON null reads as 0 or false through
     * fastjson's primitive getters and as null through getString. Order matters: later keys such
     * as "erp" and "flow" overwrite what earlier ones set, and getContentStr must run last.
     */
    private static void updatePostWithDictionary(MyFlow myPost, JSONObject dicJson) {
        if (dicJson.containsKey("created_at")) {

            myPost.setCreated_at(dicJson.getDoubleValue("created_at"));
        }
        if (dicJson.containsKey("lastreply")) {

            myPost.setLastreply(dicJson.getDoubleValue("lastreply"));
        }
        if (dicJson.containsKey("text")) {

            myPost.setText(dicJson.getString("text"));
        }
        if (dicJson.containsKey("b_id")) {

            myPost.setB_id(dicJson.getLongValue("b_id"));
        }
        if (dicJson.containsKey("is_media")) {

            myPost.setIs_media(dicJson.getIntValue("is_media"));
        }
        if (dicJson.containsKey("comments")) {

            myPost.setComments(dicJson.getIntValue("comments"));
        }
        if (dicJson.containsKey("source")) {

            myPost.setSource(dicJson.getString("source"));
        }
        if (dicJson.containsKey("apptype")) {

            myPost.setApptype(dicJson.getIntValue("apptype"));
        }
        if (dicJson.containsKey("audit_agree_type")) {

            myPost.setAudit_agree_type(dicJson.getLongValue("audit_agree_type"));
        }
        if (dicJson.containsKey("groupid")) {

            myPost.setGroupid(dicJson.getIntValue("groupid"));
        }
        // A "user" key that is present but null leaves the previous user in place instead of
        // clearing it; audit_user, project, customer and business below follow the same pattern.
        if (dicJson.containsKey("user")) {
            JSONObject user = dicJson.getJSONObject("user");
            if (user != null) {
                myPost.setUser(UserHelper.userWithDictionary(user));
            }
        }
        if (dicJson.containsKey("if_can_praise")) {

            myPost.setIf_can_praise(dicJson.getBooleanValue("if_can_praise"));
        }
        if (dicJson.containsKey("praises")) {

            myPost.setPraises(dicJson.getIntValue("praises"));
        }
        if (dicJson.containsKey("is_complete_data")) {

            myPost.setIs_complete_data(dicJson.getBooleanValue("is_complete_data"));
        }
        if (dicJson.containsKey("group_can_view")) {

            myPost.setGroup_can_view(dicJson.getBooleanValue("group_can_view"));
        }
        if (dicJson.containsKey("relation_type")) {

            myPost.setRelation_type(dicJson.getIntValue("relation_type"));
        }
        if (dicJson.containsKey("feeapply_amount")) {

            myPost.setFeeapply_amount(dicJson.getDoubleValue("feeapply_amount"));
        }
        if (dicJson.containsKey("relation_data")) {

            // relation_data is stored as a string even when the server sends an object, since
            // fastjson's getString then returns that value's JSON text.
            myPost.setRelation_data(dicJson.getString("relation_data"));
        }
        if (dicJson.containsKey("afr_id")) {

            myPost.setAfr_id(dicJson.getIntValue("afr_id"));
        }
        if (dicJson.containsKey("afr_id")) {

            myPost.setAfr_id(dicJson.getIntValue("afr_id"));
        }
        if (dicJson.containsKey("afr_amount")) {

            myPost.setAfr_amount(dicJson.getString("afr_amount"));
        }
        if (dicJson.containsKey("afr_fee_type")) {

            myPost.setAfr_fee_type(dicJson.getString("afr_fee_type"));
        }
        if (dicJson.containsKey("feeapply_fee_type")) {

            myPost.setFeeapply_fee_type(dicJson.getString("feeapply_fee_type"));
        }
        if (dicJson.containsKey("feeapply_dept")) {

            myPost.setFeeapply_dept(dicJson.getString("feeapply_dept"));
        }
        if (dicJson.containsKey("feeapply_id")) {

            myPost.setFeeapply_id(dicJson.getIntValue("feeapply_id"));
        }
        if (dicJson.containsKey("link_task")) {

            myPost.setLink_task(dicJson.getBooleanValue("link_task"));
        }
        if (dicJson.containsKey("link_task_postid")) {

            myPost.setLink_task_postid(dicJson.getLongValue("link_task_postid"));
        }
        if (dicJson.containsKey("link_afr")) {

            myPost.setLink_afr(dicJson.getBooleanValue("link_afr"));
        }
        if (dicJson.containsKey("link_afr_postid")) {

            myPost.setLink_afr_postid(dicJson.getLongValue("link_afr_postid"));
        }
        if (dicJson.containsKey("link_feeapply_postid")) {

            myPost.setLink_feeapply_postid(dicJson.getLongValue("link_feeapply_postid"));
        }
        if (dicJson.containsKey("leave_id")) {

            myPost.setLeave_id(dicJson.getIntValue("leave_id"));
        }
        if (dicJson.containsKey("leave_days")) {

            myPost.setLeave_days(dicJson.getDoubleValue("leave_days"));
        }
        if (dicJson.containsKey("leave_type")) {

            myPost.setLeave_type(dicJson.getString("leave_type"));
        }
        if (dicJson.containsKey("is_whole")) {

            myPost.setIs_whole(dicJson.getBooleanValue("is_whole"));
        }
        if (dicJson.containsKey("check_user_id")) {

            myPost.setCheck_user_id(dicJson.getIntValue("check_user_id"));
        }
        if (dicJson.containsKey("back_date")) {

            myPost.setBack_date(dicJson.getDoubleValue("back_date"));
        }
        if (dicJson.containsKey("amount")) {

            myPost.setAmount(dicJson.getDoubleValue("amount"));
        }
        if (dicJson.containsKey("amount_former")) {

            myPost.setAmount_former(dicJson.getDouble("amount_former"));
        }
        if (dicJson.containsKey("audit_date")) {

            myPost.setAudit_date(dicJson.getString("audit_date"));
        }
        if (dicJson.containsKey("audit_state")) {

            myPost.setAudit_state(dicJson.getString("audit_state"));
        }
        if (dicJson.containsKey("data_id")) {

            myPost.setData_id(dicJson.getLongValue("data_id"));
        }
        if (dicJson.containsKey("object_key")) {

            myPost.setObject_key(dicJson.getString("object_key"));
        }
        if (dicJson.containsKey("is_need_audit")) {

            myPost.setIs_need_audit(dicJson.getBooleanValue("is_need_audit"));
        }
        if (dicJson.containsKey("note")) {

            myPost.setNote(dicJson.getString("note"));
        }
        if (dicJson.containsKey("audit_user")) {
            JSONObject audit_user = dicJson.getJSONObject("audit_user");
            if (audit_user != null) {
                myPost.setAudit_user(UserHelper.userWithDictionary(audit_user));
            }
        }
        if (dicJson.containsKey("wf_name")) {

            myPost.setWf_name(dicJson.getString("wf_name"));
        }
        if (dicJson.containsKey("wf_template_id")) {

            myPost.setWf_template_id(dicJson.getLongValue("wf_template_id"));
        }
        if (dicJson.containsKey("at_users")) {

            myPost.setAt_users(dicJson.getString("at_users"));
        }
        // Only a non-empty array replaces the stored fields list, so an empty or null "fields"
        // keeps the old list. Null items inside the array are skipped, so three items with one
        // null give a list of two.
        if (dicJson.containsKey("fields")) {
            JSONArray fieldsArray = dicJson.getJSONArray("fields");
            if (fieldsArray != null && fieldsArray.size() > 0) {
                RealmList<MyCustomFlowField> fildsList = new RealmList<>();
                for (int i = 0; i < fieldsArray.size(); i++) {
                    JSONObject fieldItemt = fieldsArray.getJSONObject(i);
                    if (fieldItemt != null) {
                        MyCustomFlowField myCustomFlowField = MyCustomFlowFieldHelper.CustomFlowFieldWithDictionary(fieldItemt);
                        fildsList.add(myCustomFlowField);
                    }
                }
                myPost.setFields(fildsList);
            }
        }
        // Unlike fields, files and pictures are replaced by any non-null array, so an empty array
        // clears them, and every element, null or not, is handed to the helper.
        if (dicJson.containsKey("files")) {
            JSONArray mFilesArray = dicJson.getJSONArray("files");
            if (mFilesArray != null) {
                RealmList<PostFile> arrayList = new RealmList<>();
                for (int i = 0; i < mFilesArray.size(); i++) {
                    // For a null array element getJSONObject returns null, and that null goes
                    // straight to fileWithDictionary.
                    PostFile file = PostFileHelper.fileWithDictionary(mFilesArray.getJSONObject(i));
                    arrayList.add(file);
                }
                myPost.setFiles(arrayList);
            }
        }
        if (dicJson.containsKey("pictures")) {
            JSONArray pictures = dicJson.getJSONArray("pictures");
            if (pictures != null) {
                // The list is raw-typed, so its element type is whatever
                // postPicturesWithDictionary returns.
                RealmList picturesRealmList = new RealmList<>();
                for (int i = 0; i < pictures.size(); i++) {
                    picturesRealmList.add(PostPicturesHelper.postPicturesWithDictionary(pictures.getJSONObject(i)));
                }
                myPost.setPictures(picturesRealmList);
            }
        }
        if (dicJson.containsKey("start_date")) {

            myPost.setStart_date(dicJson.getDoubleValue("start_date"));
        }
        if (dicJson.containsKey("end_date")) {

            myPost.setEnd_date(dicJson.getDoubleValue("end_date"));
        }
        if (dicJson.containsKey("state")) {

            myPost.setState(dicJson.getIntValue("state"));
        }
        if (dicJson.containsKey("current_level")) {

            myPost.setCurrent_level(dicJson.getIntValue("current_level"));
        }
        // The if_can_* keys are read as booleans, so a key that is present but null sets the flag
        // to false.
        if (dicJson.containsKey("if_can_restart")) {

            myPost.setIf_can_restart(dicJson.getBooleanValue("if_can_restart"));
        }
        if (dicJson.containsKey("if_can_edit")) {

            myPost.setIf_can_edit(dicJson.getBooleanValue("if_can_edit"));
        }
        if (dicJson.containsKey("if_can_delete")) {

            myPost.setIf_can_delete(dicJson.getBooleanValue("if_can_delete"));
        }
        if (dicJson.containsKey("if_can_audit")) {

            myPost.setIf_can_audit(dicJson.getBooleanValue("if_can_audit"));
        }
        if (dicJson.containsKey("if_can_back")) {

            myPost.setIf_can_back(dicJson.getBooleanValue("if_can_back"));
        }
        if (dicJson.containsKey("if_can_transfer")) {

            myPost.setIf_can_transfer(dicJson.getBooleanValue("if_can_transfer"));
        }
        if (dicJson.containsKey("if_can_urge")) {

            myPost.setIf_can_urge(dicJson.getBooleanValue("if_can_urge"));
        }
        if (dicJson.containsKey("if_can_to_task")) {

            myPost.setIf_can_to_task(dicJson.getBooleanValue("if_can_to_task"));
        }
        if (dicJson.containsKey("if_can_auditor_edit")) {

            myPost.setIf_can_auditor_edit(dicJson.getBooleanValue("if_can_auditor_edit"));
        }
        if (dicJson.containsKey("link_feeapply")) {

            myPost.setLink_feeapply(dicJson.getBooleanValue("link_feeapply"));
        }
        if (dicJson.containsKey("if_can_unaudit")) {

            myPost.setIf_can_unaudit(dicJson.getBooleanValue("if_can_unaudit"));
        }
        if (dicJson.containsKey("if_can_to_afr")) {

            myPost.setIf_can_to_afr(dicJson.getBooleanValue("if_can_to_afr"));
        }
        if (dicJson.containsKey("linked_task")) {

            myPost.setLinked_task(dicJson.getIntValue("linked_task"));
        }
        if (dicJson.containsKey("currency_key")) {

            myPost.setCurrency_key(dicJson.getString("currency_key"));
        }
        if (dicJson.containsKey("currency_name")) {

            myPost.setCurrency_name(dicJson.getString("currency_name"));
        }
        if (dicJson.containsKey("receive_account_id")) {

            myPost.setReceive_account_id(dicJson.getString("receive_account_id"));
        }
        if (dicJson.containsKey("receive_account")) {

            myPost.setReceive_account(dicJson.getString("receive_account"));
        }
        if (dicJson.containsKey("source_bill_data")) {

            myPost.setSource_bill_data(dicJson.getString("source_bill_data"));
        }
        if (dicJson.containsKey("source_bill_no")) {

            myPost.setSource_bill_no(dicJson.getString("source_bill_no"));
        }
        // Audits and audit_entrys are both parsed with flowAuditPastWithJson into separate lists.
        // Each list is replaced only by a non-empty array, and null items are skipped.
        if (dicJson.containsKey("audits")) {
            JSONArray jsonArray = dicJson.getJSONArray("audits");
            if (jsonArray != null && jsonArray.size() > 0) {
                RealmList<MyFlowAudit> auditsList = new RealmList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject auditObject = jsonArray.getJSONObject(i);
                    if (auditObject != null) {
                        MyFlowAudit myFlowAudit = MyFlowAuditHelper.flowAuditPastWithJson(auditObject);
                        auditsList.add(myFlowAudit);
                    }
                }
                myPost.setAudits(auditsList);
            }
        }
        // audit_entrys feeds the audit name text in getContentStr, so it must be merged before
        // that call.
        if (dicJson.containsKey("audit_entrys")) {
            JSONArray jsonArray = dicJson.getJSONArray("audit_entrys");
            if (jsonArray != null && jsonArray.size() > 0) {
                RealmList<MyFlowAudit> auditsList = new RealmList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject auditObject = jsonArray.getJSONObject(i);
                    if (auditObject != null) {
                        MyFlowAudit myFlowAudit = MyFlowAuditHelper.flowAuditPastWithJson(auditObject);
                        auditsList.add(myFlowAudit);
                    }
                }
                myPost.setAudit_entrys(auditsList);
            }
        }
        // The server key "field_data" is stored as raw text in field_data_text and is not parsed
        // here.
        if (dicJson.containsKey("field_data")) {

            myPost.setField_data_text(dicJson.getString("field_data"));
        }
        // Expense entries follow the same rule as fields: only a non-empty array replaces the
        // list, and null items are dropped.
        if (dicJson.containsKey("entry")) {
            JSONArray jsonArray = dicJson.getJSONArray("entry");
            if (jsonArray != null && jsonArray.size() > 0) {
                RealmList<MyExpenseDetail> entryList = new RealmList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject entryObject = jsonArray.getJSONObject(i);
                    if (entryObject != null) {
                        MyExpenseDetail myExpenseDetail = MyExpenseDetailHelper.expenseParsWithJson(entryObject);
                        entryList.add(myExpenseDetail);
                    }
                }
                myPost.setEntry(entryList);
            }
        }
        if (dicJson.containsKey("project")) {
            JSONObject project = dicJson.getJSONObject("project");
            if (project != null) {
                myPost.setProject(ProjectHelper.projectWithDictionary(project));
            }
        }
        if (dicJson.containsKey("customer")) {
            JSONObject customer = dicJson.getJSONObject("customer");
            if (customer != null) {
                myPost.setCustomer(CustomerHelper.customerWithDictionary(customer));
            }
        }
        if (dicJson.containsKey("is_erp")) {
            myPost.setIs_erp(dicJson.getBooleanValue("is_erp"));
        }
        // Any "erp" key marks the flow as ERP even when "is_erp" above was false, because this
        // block runs later.
        if (dicJson.containsKey("erp")) {
            try {
                // The flag is set before parsing. If reading "erp" throws, for example when its
                // value is null and toString is called on it, the flow stays marked as ERP and
                // keeps the previous bill string.
                myPost.setIs_erp(true);
                JSONObject response = dicJson.getJSONObject("erp");
                // The whole erp object is kept as its JSON text rather than split into fields.
                String object = response.toString();
                myPost.setMyBillString(object);
            } catch (Exception e) {
                // erp 数据无法解析时忽略
            }
        }
        if (dicJson.containsKey("business")) {
            JSONObject business = dicJson.getJSONObject("business");
            if (business != null) {
                myPost.setBusiness(BusinessHelper.businessWithDictionary(business));
            }
        }
        // pay_org is flattened into two scalar fields; a key missing inside it keeps the old
        // scalar.
        if (dicJson.containsKey("pay_org")) {
            JSONObject payOrg = dicJson.getJSONObject("pay_org");
            if (payOrg != null) {
                if (payOrg.containsKey("id")) {
                    myPost.setPay_org_id(payOrg.getLongValue("id"));
                }
                if (payOrg.containsKey("name")) {
                    myPost.setPay_org_name(payOrg.getString("name"));
                }
            }
        }
        // saler is flattened the same way, with saler_fullname and saler_id read from inside the
        // nested object.
        if (dicJson.containsKey("saler")) {
            JSONObject saler = dicJson.getJSONObject("saler");
            if (saler != null) {
                if (saler.containsKey("saler_fullname")) {
                    myPost.setSaler_fullname(saler.getString("saler_fullname"));
                }

                if (saler.containsKey("saler_id")) {
                    myPost.setSaler_id(saler.getLongValue("saler_id"));
                }

            }
        }
        if (dicJson.containsKey("business_id")) {

            // business_id and business_name come from top-level keys, separately from the nested
            // "business" object above.
            myPost.setBusiness_id(dicJson.getLongValue("business_id"));
        }
        if (dicJson.containsKey("business_name")) {

            myPost.setBusiness_name(dicJson.getString("business_name"));
        }
        if (dicJson.containsKey("contract_id")) {

            myPost.setContract_id(dicJson.getLongValue("contract_id"));
        }
        if (dicJson.containsKey("contract_bill_no")) {

            myPost.setContract_bill_no(dicJson.getString("contract_bill_no"));
        }
        if (dicJson.containsKey("expect_backsection_id")) {

            myPost.setExpect_backsection_id(dicJson.getLongValue("expect_backsection_id"));
        }
        if (dicJson.containsKey("expect_backsection_amount")) {

            myPost.setExpect_backsection_amount(dicJson.getDoubleValue("expect_backsection_amount"));
        }
        if (dicJson.containsKey("expect_backsection_date")) {
            myPost.setExpect_backsection_date(dicJson.getDoubleValue("expect_backsection_date"));
        }
        if (dicJson.containsKey("relation_workflow")) {
            myPost.setRelation_workflow(dicJson.getString("relation_workflow"));
        }
        // Both "relation_workflow" and "flow" write relation_workflow; when both are present,
        // "flow" wins because it is handled second.
        if (dicJson.containsKey("flow")) {
            myPost.setRelation_workflow(dicJson.getString("flow"));
        }
        if (dicJson.containsKey("can_use_amount")) {
            myPost.setCan_use_amount(dicJson.getDoubleValue("can_use_amount"));
        }
        if (dicJson.containsKey("wf_template_key")) {
            myPost.setWf_template_key(dicJson.getString("wf_template_key"));
        }
        // The summary reads apptype, state, current_level and audit_entrys from myPost, so it has
        // to come after every merge step above.
        getContentStr(myPost, dicJson);

    }

    /**
     * Sets content to a short summary chosen by apptype. Amounts and days are read straight from
     * the JSON, not from myPost, so a key absent from this payload counts as 0 (or null for
     * strings) even when the stored record held a value. Audit names and finish text come from
     * FlowManager, using the merged state and level.
     */
    private static void getContentStr(MyFlow myFlow, JSONObject childrenObject) {
        String exFlowContent;
        // apptype may come from the stored copy when the payload lacks it; any apptype without a
        // case leaves content as it was.
        switch (myFlow.getApptype()) {
            case 3: {
                // 报销单
                exFlowContent = "¥  " + ErpUtils.getStringFormat(childrenObject.getDoubleValue("afr_amount"));
                // Expense claims show afr_amount, read as a double and passed through
                // ErpUtils.getStringFormat, then the audit names and the finish text, each
                // separated by one space.
                myFlow.setContent(exFlowContent + " " + FlowManager.getAuditsNameString(myFlow.getAudit_entrys(), myFlow.getState(), myFlow.getCurrent_level()) + " " + FlowManager.getStateFinishText(myFlow.getState(), myFlow.getCurrent_level()));
            }
            break;
            case 7: {
                // 请假单
                exFlowContent = childrenObject.getDoubleValue("leave_days") + "天 ";
                String auditsName = FlowManager.getAuditsNameString(myFlow.getAudit_entrys(), myFlow.getState(), myFlow.getCurrent_level());

                // For leave_days 1.5 this starts with "1.5天" and two spaces, since the literal
                // already ends in one. Unlike the other cases, no space goes between the audit
                // names and the finish text.
                myFlow.setContent(exFlowContent + " " + auditsName + FlowManager.getStateFinishText(myFlow.getState(), myFlow.getCurrent_level()));
            }
            break;
            case 6: {
                // 自定义流程
                exFlowContent = childrenObject.getString("content");
                // Custom flows use the server-built "content" as it is; if the key is absent,
                // content becomes null.
                myFlow.setContent(exFlowContent);
            }
            break;

            case 12: {
                // 付款单
                String currency_name = childrenObject.getString("currency_name");
                // amount_former is read as a string here, although the merge above reads it as a
                // double.
                String amount = childrenObject.getString("amount_former");
                String isMoeny;
                // With currency_name "USD" and amount_former "100", the text is a space, the
                // formatted amount, two spaces and "USD". With a blank currency it is "¥   100",
                // the raw string without formatting. Payments add no audit or state text.
                if (StringUtils.isNotBlank(currency_name)) {
                    isMoeny = " " + ErpUtils.getStringFormat(amount) + "  " + currency_name;

                } else {
                    isMoeny = "¥   " + amount;
                }

                exFlowContent = isMoeny;

                myFlow.setContent(exFlowContent);

            }

            break;
            case 14: {
                // 费用申请单
                exFlowContent = "¥   " + ErpUtils.getStringFormat(childrenObject.getDoubleValue("feeapply_amount"));

                // Fee applications use feeapply_amount with the same layout as expense claims:
                // amount, audit names, then finish text.
                myFlow.setContent(exFlowContent + " " + FlowManager.getAuditsNameString(myFlow.getAudit_entrys(), myFlow.getState(), myFlow.getCurrent_level()) + " " + FlowManager.getStateFinishText(myFlow.getState(), myFlow.getCurrent_level()));

            }

            break;

            case 11: {
                // 普通审批，state 为 1 时只显示完成状态
                if (myFlow.getState() == 1) {

                    myFlow.setContent(FlowManager.getStateFinishText(myFlow.getState(), myFlow.getCurrent_level()));
                } else {
                    // In any other state the audit names come first, followed by one space and the
                    // finish text.
                    String auditsStr = FlowManager.getAuditsNameString(myFlow.getAudit_entrys(), myFlow.getState(), myFlow.getCurrent_level());
                    myFlow.setContent(auditsStr + " " + FlowManager.getStateFinishText(myFlow.getState(), myFlow.getCurrent_level()));
                }

            }

            break;
            default:
                break;
        }
    }
}
