package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyBusiness;
import com.jw.iworker.db.model.New.MyCustomFlowField;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyExpenseDetail;
import com.jw.iworker.db.model.New.MyFlow;
import com.jw.iworker.db.model.New.MyFlowAudit;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.db.model.New.PostPicture;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFlowRealmProxy extends MyFlow
    implements RealmObjectProxy {

    static final class MyFlowColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long afr_amountIndex;
        public final long afr_idIndex;
        public final long amountIndex;
        public final long amount_formerIndex;
        public final long apptypeIndex;
        public final long back_dateIndex;
        public final long check_user_idIndex;
        public final long commentsIndex;
        public final long contentIndex;
        public final long created_atIndex;
        public final long current_levelIndex;
        public final long end_dateIndex;
        public final long feeapply_amountIndex;
        public final long feeapply_fee_typeIndex;
        public final long afr_fee_typeIndex;
        public final long feeapply_deptIndex;
        public final long feeapply_idIndex;
        public final long audit_entrysIndex;
        public final long auditsIndex;
        public final long fieldsIndex;
        public final long filesIndex;
        public final long group_can_viewIndex;
        public final long groupidIndex;
        public final long b_idIndex;
        public final long if_can_auditIndex;
        public final long if_can_auditor_editIndex;
        public final long if_can_backIndex;
        public final long if_can_deleteIndex;
        public final long is_need_auditIndex;
        public final long if_can_editIndex;
        public final long if_can_praiseIndex;
        public final long if_can_restartIndex;
        public final long if_can_to_afrIndex;
        public final long if_can_to_taskIndex;
        public final long if_can_transferIndex;
        public final long if_can_unauditIndex;
        public final long if_can_urgeIndex;
        public final long is_complete_dataIndex;
        public final long is_erpIndex;
        public final long is_wholeIndex;
        public final long relation_workflowIndex;
        public final long expect_backsection_dateIndex;
        public final long can_use_amountIndex;
        public final long is_mediaIndex;
        public final long lastreplyIndex;
        public final long leave_daysIndex;
        public final long leave_idIndex;
        public final long leave_typeIndex;
        public final long link_afrIndex;
        public final long link_afr_postidIndex;
        public final long link_feeapplyIndex;
        public final long link_feeapply_postidIndex;
        public final long link_taskIndex;
        public final long link_task_postidIndex;
        public final long linked_taskIndex;
        public final long noteIndex;
        public final long picturesIndex;
        public final long praisesIndex;
        public final long relation_dataIndex;
        public final long relation_typeIndex;
        public final long audit_userIndex;
        public final long at_usersIndex;
        public final long userIndex;
        public final long customerIndex;
        public final long projectIndex;
        public final long sourceIndex;
        public final long start_dateIndex;
        public final long stateIndex;
        public final long textIndex;
        public final long typeIndex;
        public final long wf_nameIndex;
        public final long wf_template_idIndex;
        public final long receive_accountIndex;
        public final long receive_account_idIndex;
        public final long source_bill_noIndex;
        public final long source_bill_dataIndex;
        public final long audit_dateIndex;
        public final long audit_stateIndex;
        public final long pay_org_nameIndex;
        public final long pay_org_idIndex;
        public final long entryIndex;
        public final long myBillStringIndex;
        public final long currency_keyIndex;
        public final long currency_nameIndex;
        public final long businessIndex;
        public final long business_idIndex;
        public final long business_nameIndex;
        public final long contract_idIndex;
        public final long contract_bill_noIndex;
        public final long expect_backsection_idIndex;
        public final long expect_backsection_amountIndex;
        public final long saler_fullnameIndex;
        public final long saler_idIndex;
        public final long field_data_textIndex;
        public final long object_keyIndex;
        public final long data_idIndex;
        public final long audit_agree_typeIndex;
        public final long wf_template_keyIndex;

        MyFlowColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(99);
            this.idIndex = getValidColumnIndex(path, table, "MyFlow", "id");
            indicesMap.put("id", this.idIndex);

            this.afr_amountIndex = getValidColumnIndex(path, table, "MyFlow", "afr_amount");
            indicesMap.put("afr_amount", this.afr_amountIndex);

            this.afr_idIndex = getValidColumnIndex(path, table, "MyFlow", "afr_id");
            indicesMap.put("afr_id", this.afr_idIndex);

            this.amountIndex = getValidColumnIndex(path, table, "MyFlow", "amount");
            indicesMap.put("amount", this.amountIndex);

            this.amount_formerIndex = getValidColumnIndex(path, table, "MyFlow", "amount_former");
            indicesMap.put("amount_former", this.amount_formerIndex);

            this.apptypeIndex = getValidColumnIndex(path, table, "MyFlow", "apptype");
            indicesMap.put("apptype", this.apptypeIndex);

            this.back_dateIndex = getValidColumnIndex(path, table, "MyFlow", "back_date");
            indicesMap.put("back_date", this.back_dateIndex);

            this.check_user_idIndex = getValidColumnIndex(path, table, "MyFlow", "check_user_id");
            indicesMap.put("check_user_id", this.check_user_idIndex);

            this.commentsIndex = getValidColumnIndex(path, table, "MyFlow", "comments");
            indicesMap.put("comments", this.commentsIndex);

            this.contentIndex = getValidColumnIndex(path, table, "MyFlow", "content");
            indicesMap.put("content", this.contentIndex);

            this.created_atIndex = getValidColumnIndex(path, table, "MyFlow", "created_at");
            indicesMap.put("created_at", this.created_atIndex);

            this.current_levelIndex = getValidColumnIndex(path, table, "MyFlow", "current_level");
            indicesMap.put("current_level", this.current_levelIndex);

            this.end_dateIndex = getValidColumnIndex(path, table, "MyFlow", "end_date");
            indicesMap.put("end_date", this.end_dateIndex);

            this.feeapply_amountIndex = getValidColumnIndex(path, table, "MyFlow", "feeapply_amount");
            indicesMap.put("feeapply_amount", this.feeapply_amountIndex);

            this.feeapply_fee_typeIndex = getValidColumnIndex(path, table, "MyFlow", "feeapply_fee_type");
            indicesMap.put("feeapply_fee_type", this.feeapply_fee_typeIndex);

            this.afr_fee_typeIndex = getValidColumnIndex(path, table, "MyFlow", "afr_fee_type");
            indicesMap.put("afr_fee_type", this.afr_fee_typeIndex);

            this.feeapply_deptIndex = getValidColumnIndex(path, table, "MyFlow", "feeapply_dept");
            indicesMap.put("feeapply_dept", this.feeapply_deptIndex);

            this.feeapply_idIndex = getValidColumnIndex(path, table, "MyFlow", "feeapply_id");
            indicesMap.put("feeapply_id", this.feeapply_idIndex);

            this.audit_entrysIndex = getValidColumnIndex(path, table, "MyFlow", "audit_entrys");
            indicesMap.put("audit_entrys", this.audit_entrysIndex);

            this.auditsIndex = getValidColumnIndex(path, table, "MyFlow", "audits");
            indicesMap.put("audits", this.auditsIndex);

            this.fieldsIndex = getValidColumnIndex(path, table, "MyFlow", "fields");
            indicesMap.put("fields", this.fieldsIndex);

            this.filesIndex = getValidColumnIndex(path, table, "MyFlow", "files");
            indicesMap.put("files", this.filesIndex);

            this.group_can_viewIndex = getValidColumnIndex(path, table, "MyFlow", "group_can_view");
            indicesMap.put("group_can_view", this.group_can_viewIndex);

            this.groupidIndex = getValidColumnIndex(path, table, "MyFlow", "groupid");
            indicesMap.put("groupid", this.groupidIndex);

            this.b_idIndex = getValidColumnIndex(path, table, "MyFlow", "b_id");
            indicesMap.put("b_id", this.b_idIndex);

            this.if_can_auditIndex = getValidColumnIndex(path, table, "MyFlow", "if_can_audit");
            indicesMap.put("if_can_audit", this.if_can_auditIndex);

            this.if_can_auditor_editIndex = getValidColumnIndex(path, table, "MyFlow", "if_can_auditor_edit");
            indicesMap.put("if_can_auditor_edit", this.if_can_auditor_editIndex);

            this.if_can_backIndex = getValidColumnIndex(path, table, "MyFlow", "if_can_back");
            indicesMap.put("if_can_back", this.if_can_backIndex);

            this.if_can_deleteIndex = getValidColumnIndex(path, table, "MyFlow", "if_can_delete");
            indicesMap.put("if_can_delete", this.if_can_deleteIndex);

            this.is_need_auditIndex = getValidColumnIndex(path, table, "MyFlow", "is_need_audit");
            indicesMap.put("is_need_audit", this.is_need_auditIndex);

            this.if_can_editIndex = getValidColumnIndex(path, table, "MyFlow", "if_can_edit");
            indicesMap.put("if_can_edit", this.if_can_editIndex);

            this.if_can_praiseIndex = getValidColumnIndex(path, table, "MyFlow", "if_can_praise");
            indicesMap.put("if_can_praise", this.if_can_praiseIndex);

            this.if_can_restartIndex = getValidColumnIndex(path, table, "MyFlow", "if_can_restart");
            indicesMap.put("if_can_restart", this.if_can_restartIndex);

            this.if_can_to_afrIndex = getValidColumnIndex(path, table, "MyFlow", "if_can_to_afr");
            indicesMap.put("if_can_to_afr", this.if_can_to_afrIndex);

            this.if_can_to_taskIndex = getValidColumnIndex(path, table, "MyFlow", "if_can_to_task");
            indicesMap.put("if_can_to_task", this.if_can_to_taskIndex);

            this.if_can_transferIndex = getValidColumnIndex(path, table, "MyFlow", "if_can_transfer");
            indicesMap.put("if_can_transfer", this.if_can_transferIndex);

            this.if_can_unauditIndex = getValidColumnIndex(path, table, "MyFlow", "if_can_unaudit");
            indicesMap.put("if_can_unaudit", this.if_can_unauditIndex);

            this.if_can_urgeIndex = getValidColumnIndex(path, table, "MyFlow", "if_can_urge");
            indicesMap.put("if_can_urge", this.if_can_urgeIndex);

            this.is_complete_dataIndex = getValidColumnIndex(path, table, "MyFlow", "is_complete_data");
            indicesMap.put("is_complete_data", this.is_complete_dataIndex);

            this.is_erpIndex = getValidColumnIndex(path, table, "MyFlow", "is_erp");
            indicesMap.put("is_erp", this.is_erpIndex);

            this.is_wholeIndex = getValidColumnIndex(path, table, "MyFlow", "is_whole");
            indicesMap.put("is_whole", this.is_wholeIndex);

            this.relation_workflowIndex = getValidColumnIndex(path, table, "MyFlow", "relation_workflow");
            indicesMap.put("relation_workflow", this.relation_workflowIndex);

            this.expect_backsection_dateIndex = getValidColumnIndex(path, table, "MyFlow", "expect_backsection_date");
            indicesMap.put("expect_backsection_date", this.expect_backsection_dateIndex);

            this.can_use_amountIndex = getValidColumnIndex(path, table, "MyFlow", "can_use_amount");
            indicesMap.put("can_use_amount", this.can_use_amountIndex);

            this.is_mediaIndex = getValidColumnIndex(path, table, "MyFlow", "is_media");
            indicesMap.put("is_media", this.is_mediaIndex);

            this.lastreplyIndex = getValidColumnIndex(path, table, "MyFlow", "lastreply");
            indicesMap.put("lastreply", this.lastreplyIndex);

            this.leave_daysIndex = getValidColumnIndex(path, table, "MyFlow", "leave_days");
            indicesMap.put("leave_days", this.leave_daysIndex);

            this.leave_idIndex = getValidColumnIndex(path, table, "MyFlow", "leave_id");
            indicesMap.put("leave_id", this.leave_idIndex);

            this.leave_typeIndex = getValidColumnIndex(path, table, "MyFlow", "leave_type");
            indicesMap.put("leave_type", this.leave_typeIndex);

            this.link_afrIndex = getValidColumnIndex(path, table, "MyFlow", "link_afr");
            indicesMap.put("link_afr", this.link_afrIndex);

            this.link_afr_postidIndex = getValidColumnIndex(path, table, "MyFlow", "link_afr_postid");
            indicesMap.put("link_afr_postid", this.link_afr_postidIndex);

            this.link_feeapplyIndex = getValidColumnIndex(path, table, "MyFlow", "link_feeapply");
            indicesMap.put("link_feeapply", this.link_feeapplyIndex);

            this.link_feeapply_postidIndex = getValidColumnIndex(path, table, "MyFlow", "link_feeapply_postid");
            indicesMap.put("link_feeapply_postid", this.link_feeapply_postidIndex);

            this.link_taskIndex = getValidColumnIndex(path, table, "MyFlow", "link_task");
            indicesMap.put("link_task", this.link_taskIndex);

            this.link_task_postidIndex = getValidColumnIndex(path, table, "MyFlow", "link_task_postid");
            indicesMap.put("link_task_postid", this.link_task_postidIndex);

            this.linked_taskIndex = getValidColumnIndex(path, table, "MyFlow", "linked_task");
            indicesMap.put("linked_task", this.linked_taskIndex);

            this.noteIndex = getValidColumnIndex(path, table, "MyFlow", "note");
            indicesMap.put("note", this.noteIndex);

            this.picturesIndex = getValidColumnIndex(path, table, "MyFlow", "pictures");
            indicesMap.put("pictures", this.picturesIndex);

            this.praisesIndex = getValidColumnIndex(path, table, "MyFlow", "praises");
            indicesMap.put("praises", this.praisesIndex);

            this.relation_dataIndex = getValidColumnIndex(path, table, "MyFlow", "relation_data");
            indicesMap.put("relation_data", this.relation_dataIndex);

            this.relation_typeIndex = getValidColumnIndex(path, table, "MyFlow", "relation_type");
            indicesMap.put("relation_type", this.relation_typeIndex);

            this.audit_userIndex = getValidColumnIndex(path, table, "MyFlow", "audit_user");
            indicesMap.put("audit_user", this.audit_userIndex);

            this.at_usersIndex = getValidColumnIndex(path, table, "MyFlow", "at_users");
            indicesMap.put("at_users", this.at_usersIndex);

            this.userIndex = getValidColumnIndex(path, table, "MyFlow", "user");
            indicesMap.put("user", this.userIndex);

            this.customerIndex = getValidColumnIndex(path, table, "MyFlow", "customer");
            indicesMap.put("customer", this.customerIndex);

            this.projectIndex = getValidColumnIndex(path, table, "MyFlow", "project");
            indicesMap.put("project", this.projectIndex);

            this.sourceIndex = getValidColumnIndex(path, table, "MyFlow", "source");
            indicesMap.put("source", this.sourceIndex);

            this.start_dateIndex = getValidColumnIndex(path, table, "MyFlow", "start_date");
            indicesMap.put("start_date", this.start_dateIndex);

            this.stateIndex = getValidColumnIndex(path, table, "MyFlow", "state");
            indicesMap.put("state", this.stateIndex);

            this.textIndex = getValidColumnIndex(path, table, "MyFlow", "text");
            indicesMap.put("text", this.textIndex);

            this.typeIndex = getValidColumnIndex(path, table, "MyFlow", "type");
            indicesMap.put("type", this.typeIndex);

            this.wf_nameIndex = getValidColumnIndex(path, table, "MyFlow", "wf_name");
            indicesMap.put("wf_name", this.wf_nameIndex);

            this.wf_template_idIndex = getValidColumnIndex(path, table, "MyFlow", "wf_template_id");
            indicesMap.put("wf_template_id", this.wf_template_idIndex);

            this.receive_accountIndex = getValidColumnIndex(path, table, "MyFlow", "receive_account");
            indicesMap.put("receive_account", this.receive_accountIndex);

            this.receive_account_idIndex = getValidColumnIndex(path, table, "MyFlow", "receive_account_id");
            indicesMap.put("receive_account_id", this.receive_account_idIndex);

            this.source_bill_noIndex = getValidColumnIndex(path, table, "MyFlow", "source_bill_no");
            indicesMap.put("source_bill_no", this.source_bill_noIndex);

            this.source_bill_dataIndex = getValidColumnIndex(path, table, "MyFlow", "source_bill_data");
            indicesMap.put("source_bill_data", this.source_bill_dataIndex);

            this.audit_dateIndex = getValidColumnIndex(path, table, "MyFlow", "audit_date");
            indicesMap.put("audit_date", this.audit_dateIndex);

            this.audit_stateIndex = getValidColumnIndex(path, table, "MyFlow", "audit_state");
            indicesMap.put("audit_state", this.audit_stateIndex);

            this.pay_org_nameIndex = getValidColumnIndex(path, table, "MyFlow", "pay_org_name");
            indicesMap.put("pay_org_name", this.pay_org_nameIndex);

            this.pay_org_idIndex = getValidColumnIndex(path, table, "MyFlow", "pay_org_id");
            indicesMap.put("pay_org_id", this.pay_org_idIndex);

            this.entryIndex = getValidColumnIndex(path, table, "MyFlow", "entry");
            indicesMap.put("entry", this.entryIndex);

            this.myBillStringIndex = getValidColumnIndex(path, table, "MyFlow", "myBillString");
            indicesMap.put("myBillString", this.myBillStringIndex);

            this.currency_keyIndex = getValidColumnIndex(path, table, "MyFlow", "currency_key");
            indicesMap.put("currency_key", this.currency_keyIndex);

            this.currency_nameIndex = getValidColumnIndex(path, table, "MyFlow", "currency_name");
            indicesMap.put("currency_name", this.currency_nameIndex);

            this.businessIndex = getValidColumnIndex(path, table, "MyFlow", "business");
            indicesMap.put("business", this.businessIndex);

            this.business_idIndex = getValidColumnIndex(path, table, "MyFlow", "business_id");
            indicesMap.put("business_id", this.business_idIndex);

            this.business_nameIndex = getValidColumnIndex(path, table, "MyFlow", "business_name");
            indicesMap.put("business_name", this.business_nameIndex);

            this.contract_idIndex = getValidColumnIndex(path, table, "MyFlow", "contract_id");
            indicesMap.put("contract_id", this.contract_idIndex);

            this.contract_bill_noIndex = getValidColumnIndex(path, table, "MyFlow", "contract_bill_no");
            indicesMap.put("contract_bill_no", this.contract_bill_noIndex);

            this.expect_backsection_idIndex = getValidColumnIndex(path, table, "MyFlow", "expect_backsection_id");
            indicesMap.put("expect_backsection_id", this.expect_backsection_idIndex);

            this.expect_backsection_amountIndex = getValidColumnIndex(path, table, "MyFlow", "expect_backsection_amount");
            indicesMap.put("expect_backsection_amount", this.expect_backsection_amountIndex);

            this.saler_fullnameIndex = getValidColumnIndex(path, table, "MyFlow", "saler_fullname");
            indicesMap.put("saler_fullname", this.saler_fullnameIndex);

            this.saler_idIndex = getValidColumnIndex(path, table, "MyFlow", "saler_id");
            indicesMap.put("saler_id", this.saler_idIndex);

            this.field_data_textIndex = getValidColumnIndex(path, table, "MyFlow", "field_data_text");
            indicesMap.put("field_data_text", this.field_data_textIndex);

            this.object_keyIndex = getValidColumnIndex(path, table, "MyFlow", "object_key");
            indicesMap.put("object_key", this.object_keyIndex);

            this.data_idIndex = getValidColumnIndex(path, table, "MyFlow", "data_id");
            indicesMap.put("data_id", this.data_idIndex);

            this.audit_agree_typeIndex = getValidColumnIndex(path, table, "MyFlow", "audit_agree_type");
            indicesMap.put("audit_agree_type", this.audit_agree_typeIndex);

            this.wf_template_keyIndex = getValidColumnIndex(path, table, "MyFlow", "wf_template_key");
            indicesMap.put("wf_template_key", this.wf_template_keyIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final MyFlowColumnInfo columnInfo;
    private RealmList<MyFlowAudit> audit_entrysRealmList;
    private RealmList<MyFlowAudit> auditsRealmList;
    private RealmList<MyCustomFlowField> fieldsRealmList;
    private RealmList<PostFile> filesRealmList;
    private RealmList<PostPicture> picturesRealmList;
    private RealmList<MyExpenseDetail> entryRealmList;
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("afr_amount");
        fieldNames.add("afr_id");
        fieldNames.add("amount");
        fieldNames.add("amount_former");
        fieldNames.add("apptype");
        fieldNames.add("back_date");
        fieldNames.add("check_user_id");
        fieldNames.add("comments");
        fieldNames.add("content");
        fieldNames.add("created_at");
        fieldNames.add("current_level");
        fieldNames.add("end_date");
        fieldNames.add("feeapply_amount");
        fieldNames.add("feeapply_fee_type");
        fieldNames.add("afr_fee_type");
        fieldNames.add("feeapply_dept");
        fieldNames.add("feeapply_id");
        fieldNames.add("audit_entrys");
        fieldNames.add("audits");
        fieldNames.add("fields");
        fieldNames.add("files");
        fieldNames.add("group_can_view");
        fieldNames.add("groupid");
        fieldNames.add("b_id");
        fieldNames.add("if_can_audit");
        fieldNames.add("if_can_auditor_edit");
        fieldNames.add("if_can_back");
        fieldNames.add("if_can_delete");
        fieldNames.add("is_need_audit");
        fieldNames.add("if_can_edit");
        fieldNames.add("if_can_praise");
        fieldNames.add("if_can_restart");
        fieldNames.add("if_can_to_afr");
        fieldNames.add("if_can_to_task");
        fieldNames.add("if_can_transfer");
        fieldNames.add("if_can_unaudit");
        fieldNames.add("if_can_urge");
        fieldNames.add("is_complete_data");
        fieldNames.add("is_erp");
        fieldNames.add("is_whole");
        fieldNames.add("relation_workflow");
        fieldNames.add("expect_backsection_date");
        fieldNames.add("can_use_amount");
        fieldNames.add("is_media");
        fieldNames.add("lastreply");
        fieldNames.add("leave_days");
        fieldNames.add("leave_id");
        fieldNames.add("leave_type");
        fieldNames.add("link_afr");
        fieldNames.add("link_afr_postid");
        fieldNames.add("link_feeapply");
        fieldNames.add("link_feeapply_postid");
        fieldNames.add("link_task");
        fieldNames.add("link_task_postid");
        fieldNames.add("linked_task");
        fieldNames.add("note");
        fieldNames.add("pictures");
        fieldNames.add("praises");
        fieldNames.add("relation_data");
        fieldNames.add("relation_type");
        fieldNames.add("audit_user");
        fieldNames.add("at_users");
        fieldNames.add("user");
        fieldNames.add("customer");
        fieldNames.add("project");
        fieldNames.add("source");
        fieldNames.add("start_date");
        fieldNames.add("state");
        fieldNames.add("text");
        fieldNames.add("type");
        fieldNames.add("wf_name");
        fieldNames.add("wf_template_id");
        fieldNames.add("receive_account");
        fieldNames.add("receive_account_id");
        fieldNames.add("source_bill_no");
        fieldNames.add("source_bill_data");
        fieldNames.add("audit_date");
        fieldNames.add("audit_state");
        fieldNames.add("pay_org_name");
        fieldNames.add("pay_org_id");
        fieldNames.add("entry");
        fieldNames.add("myBillString");
        fieldNames.add("currency_key");
        fieldNames.add("currency_name");
        fieldNames.add("business");
        fieldNames.add("business_id");
        fieldNames.add("business_name");
        fieldNames.add("contract_id");
        fieldNames.add("contract_bill_no");
        fieldNames.add("expect_backsection_id");
        fieldNames.add("expect_backsection_amount");
        fieldNames.add("saler_fullname");
        fieldNames.add("saler_id");
        fieldNames.add("field_data_text");
        fieldNames.add("object_key");
        fieldNames.add("data_id");
        fieldNames.add("audit_agree_type");
        fieldNames.add("wf_template_key");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    MyFlowRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyFlowColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getAfr_amount() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.afr_amountIndex);
    }

    public void setAfr_amount(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.afr_amountIndex);
            return;
        }
        row.setString(columnInfo.afr_amountIndex, value);
    }

    @SuppressWarnings("cast")
    public int getAfr_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.afr_idIndex);
    }

    public void setAfr_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.afr_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public double getAmount() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.amountIndex);
    }

    public void setAmount(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.amountIndex, value);
    }

    @SuppressWarnings("cast")
    public double getAmount_former() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.amount_formerIndex);
    }

    public void setAmount_former(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.amount_formerIndex, value);
    }

    @SuppressWarnings("cast")
    public int getApptype() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.apptypeIndex);
    }

    public void setApptype(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.apptypeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public double getBack_date() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.back_dateIndex);
    }

    public void setBack_date(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.back_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public int getCheck_user_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.check_user_idIndex);
    }

    public void setCheck_user_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.check_user_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getComments() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.commentsIndex);
    }

    public void setComments(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.commentsIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getContent() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.contentIndex);
    }

    public void setContent(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.contentIndex);
            return;
        }
        row.setString(columnInfo.contentIndex, value);
    }

    @SuppressWarnings("cast")
    public double getCreated_at() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.created_atIndex);
    }

    public void setCreated_at(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.created_atIndex, value);
    }

    @SuppressWarnings("cast")
    public int getCurrent_level() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.current_levelIndex);
    }

    public void setCurrent_level(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.current_levelIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public double getEnd_date() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.end_dateIndex);
    }

    public void setEnd_date(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.end_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public double getFeeapply_amount() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.feeapply_amountIndex);
    }

    public void setFeeapply_amount(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.feeapply_amountIndex, value);
    }

    @SuppressWarnings("cast")
    public String getFeeapply_fee_type() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.feeapply_fee_typeIndex);
    }

    public void setFeeapply_fee_type(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.feeapply_fee_typeIndex);
            return;
        }
        row.setString(columnInfo.feeapply_fee_typeIndex, value);
    }

    @SuppressWarnings("cast")
    public String getAfr_fee_type() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.afr_fee_typeIndex);
    }

    public void setAfr_fee_type(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.afr_fee_typeIndex);
            return;
        }
        row.setString(columnInfo.afr_fee_typeIndex, value);
    }

    @SuppressWarnings("cast")
    public String getFeeapply_dept() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.feeapply_deptIndex);
    }

    public void setFeeapply_dept(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.feeapply_deptIndex);
            return;
        }
        row.setString(columnInfo.feeapply_deptIndex, value);
    }

    @SuppressWarnings("cast")
    public int getFeeapply_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.feeapply_idIndex);
    }

    public void setFeeapply_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.feeapply_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public RealmList<MyFlowAudit> getAudit_entrys() {
        realm.checkIfValid();
        // use the cached value if available
        if (audit_entrysRealmList != null) {
            return audit_entrysRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.audit_entrysIndex);
            audit_entrysRealmList = new RealmList<MyFlowAudit>(MyFlowAudit.class, linkView, realm);
            return audit_entrysRealmList;
        }
    }

    public void setAudit_entrys(RealmList<MyFlowAudit> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.audit_entrysIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    @SuppressWarnings("cast")
    public RealmList<MyFlowAudit> getAudits() {
        realm.checkIfValid();
        // use the cached value if available
        if (auditsRealmList != null) {
            return auditsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.auditsIndex);
            auditsRealmList = new RealmList<MyFlowAudit>(MyFlowAudit.class, linkView, realm);
            return auditsRealmList;
        }
    }

    public void setAudits(RealmList<MyFlowAudit> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.auditsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    @SuppressWarnings("cast")
    public RealmList<MyCustomFlowField> getFields() {
        realm.checkIfValid();
        // use the cached value if available
        if (fieldsRealmList != null) {
            return fieldsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.fieldsIndex);
            fieldsRealmList = new RealmList<MyCustomFlowField>(MyCustomFlowField.class, linkView, realm);
            return fieldsRealmList;
        }
    }

    public void setFields(RealmList<MyCustomFlowField> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.fieldsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    @SuppressWarnings("cast")
    public RealmList<PostFile> getFiles() {
        realm.checkIfValid();
        // use the cached value if available
        if (filesRealmList != null) {
            return filesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.filesIndex);
            filesRealmList = new RealmList<PostFile>(PostFile.class, linkView, realm);
            return filesRealmList;
        }
    }

    public void setFiles(RealmList<PostFile> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.filesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    @SuppressWarnings("cast")
    public boolean isGroup_can_view() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.group_can_viewIndex);
    }

    public void setGroup_can_view(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.group_can_viewIndex, value);
    }

    @SuppressWarnings("cast")
    public int getGroupid() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.groupidIndex);
    }

    public void setGroupid(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.groupidIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long getB_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.b_idIndex);
    }

    public void setB_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.b_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public boolean isIf_can_audit() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_auditIndex);
    }

    public void setIf_can_audit(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_auditIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isIf_can_auditor_edit() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_auditor_editIndex);
    }

    public void setIf_can_auditor_edit(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_auditor_editIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isIf_can_back() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_backIndex);
    }

    public void setIf_can_back(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_backIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isIf_can_delete() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_deleteIndex);
    }

    public void setIf_can_delete(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_deleteIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean is_need_audit() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_need_auditIndex);
    }

    public void setIs_need_audit(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_need_auditIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isIf_can_edit() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_editIndex);
    }

    public void setIf_can_edit(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_editIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isIf_can_praise() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_praiseIndex);
    }

    public void setIf_can_praise(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_praiseIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isIf_can_restart() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_restartIndex);
    }

    public void setIf_can_restart(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_restartIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isIf_can_to_afr() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_to_afrIndex);
    }

    public void setIf_can_to_afr(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_to_afrIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isIf_can_to_task() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_to_taskIndex);
    }

    public void setIf_can_to_task(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_to_taskIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isIf_can_transfer() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_transferIndex);
    }

    public void setIf_can_transfer(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_transferIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isIf_can_unaudit() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_unauditIndex);
    }

    public void setIf_can_unaudit(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_unauditIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isIf_can_urge() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_urgeIndex);
    }

    public void setIf_can_urge(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_urgeIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean is_complete_data() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_complete_dataIndex);
    }

    public void setIs_complete_data(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_complete_dataIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean is_erp() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_erpIndex);
    }

    public void setIs_erp(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_erpIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean is_whole() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_wholeIndex);
    }

    public void setIs_whole(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_wholeIndex, value);
    }

    @SuppressWarnings("cast")
    public String getRelation_workflow() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.relation_workflowIndex);
    }

    public void setRelation_workflow(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.relation_workflowIndex);
            return;
        }
        row.setString(columnInfo.relation_workflowIndex, value);
    }

    @SuppressWarnings("cast")
    public double getExpect_backsection_date() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.expect_backsection_dateIndex);
    }

    public void setExpect_backsection_date(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.expect_backsection_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public double getCan_use_amount() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.can_use_amountIndex);
    }

    public void setCan_use_amount(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.can_use_amountIndex, value);
    }

    @SuppressWarnings("cast")
    public int getIs_media() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.is_mediaIndex);
    }

    public void setIs_media(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.is_mediaIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public double getLastreply() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.lastreplyIndex);
    }

    public void setLastreply(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.lastreplyIndex, value);
    }

    @SuppressWarnings("cast")
    public double getLeave_days() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.leave_daysIndex);
    }

    public void setLeave_days(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.leave_daysIndex, value);
    }

    @SuppressWarnings("cast")
    public int getLeave_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.leave_idIndex);
    }

    public void setLeave_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.leave_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getLeave_type() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.leave_typeIndex);
    }

    public void setLeave_type(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.leave_typeIndex);
            return;
        }
        row.setString(columnInfo.leave_typeIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isLink_afr() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.link_afrIndex);
    }

    public void setLink_afr(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.link_afrIndex, value);
    }

    @SuppressWarnings("cast")
    public long getLink_afr_postid() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.link_afr_postidIndex);
    }

    public void setLink_afr_postid(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.link_afr_postidIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public boolean isLink_feeapply() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.link_feeapplyIndex);
    }

    public void setLink_feeapply(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.link_feeapplyIndex, value);
    }

    @SuppressWarnings("cast")
    public long getLink_feeapply_postid() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.link_feeapply_postidIndex);
    }

    public void setLink_feeapply_postid(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.link_feeapply_postidIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public boolean isLink_task() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.link_taskIndex);
    }

    public void setLink_task(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.link_taskIndex, value);
    }

    @SuppressWarnings("cast")
    public long getLink_task_postid() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.link_task_postidIndex);
    }

    public void setLink_task_postid(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.link_task_postidIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getLinked_task() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.linked_taskIndex);
    }

    public void setLinked_task(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.linked_taskIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getNote() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.noteIndex);
    }

    public void setNote(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.noteIndex);
            return;
        }
        row.setString(columnInfo.noteIndex, value);
    }

    @SuppressWarnings("cast")
    public RealmList<PostPicture> getPictures() {
        realm.checkIfValid();
        // use the cached value if available
        if (picturesRealmList != null) {
            return picturesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.picturesIndex);
            picturesRealmList = new RealmList<PostPicture>(PostPicture.class, linkView, realm);
            return picturesRealmList;
        }
    }

    public void setPictures(RealmList<PostPicture> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.picturesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    @SuppressWarnings("cast")
    public int getPraises() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.praisesIndex);
    }

    public void setPraises(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.praisesIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getRelation_data() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.relation_dataIndex);
    }

    public void setRelation_data(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.relation_dataIndex);
            return;
        }
        row.setString(columnInfo.relation_dataIndex, value);
    }

    @SuppressWarnings("cast")
    public int getRelation_type() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.relation_typeIndex);
    }

    public void setRelation_type(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.relation_typeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public MyUser getAudit_user() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.audit_userIndex)) {
            return null;
        }
        return realm.get(MyUser.class, row.getLink(columnInfo.audit_userIndex));
    }

    public void setAudit_user(MyUser value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.audit_userIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.audit_userIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public String getAt_users() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.at_usersIndex);
    }

    public void setAt_users(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.at_usersIndex);
            return;
        }
        row.setString(columnInfo.at_usersIndex, value);
    }

    @SuppressWarnings("cast")
    public MyUser getUser() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.userIndex)) {
            return null;
        }
        return realm.get(MyUser.class, row.getLink(columnInfo.userIndex));
    }

    public void setUser(MyUser value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.userIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.userIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public MyCustomer getCustomer() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.customerIndex)) {
            return null;
        }
        return realm.get(MyCustomer.class, row.getLink(columnInfo.customerIndex));
    }

    public void setCustomer(MyCustomer value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.customerIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.customerIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public MyProject getProject() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.projectIndex)) {
            return null;
        }
        return realm.get(MyProject.class, row.getLink(columnInfo.projectIndex));
    }

    public void setProject(MyProject value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.projectIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.projectIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public String getSource() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sourceIndex);
    }

    public void setSource(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sourceIndex);
            return;
        }
        row.setString(columnInfo.sourceIndex, value);
    }

    @SuppressWarnings("cast")
    public double getStart_date() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.start_dateIndex);
    }

    public void setStart_date(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.start_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public int getState() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.stateIndex);
    }

    public void setState(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.stateIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getText() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.textIndex);
    }

    public void setText(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.textIndex);
            return;
        }
        row.setString(columnInfo.textIndex, value);
    }

    @SuppressWarnings("cast")
    public String getType() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.typeIndex);
    }

    public void setType(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.typeIndex);
            return;
        }
        row.setString(columnInfo.typeIndex, value);
    }

    @SuppressWarnings("cast")
    public String getWf_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.wf_nameIndex);
    }

    public void setWf_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.wf_nameIndex);
            return;
        }
        row.setString(columnInfo.wf_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public long getWf_template_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.wf_template_idIndex);
    }

    public void setWf_template_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.wf_template_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getReceive_account() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.receive_accountIndex);
    }

    public void setReceive_account(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.receive_accountIndex);
            return;
        }
        row.setString(columnInfo.receive_accountIndex, value);
    }

    @SuppressWarnings("cast")
    public String getReceive_account_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.receive_account_idIndex);
    }

    public void setReceive_account_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.receive_account_idIndex);
            return;
        }
        row.setString(columnInfo.receive_account_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSource_bill_no() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.source_bill_noIndex);
    }

    public void setSource_bill_no(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.source_bill_noIndex);
            return;
        }
        row.setString(columnInfo.source_bill_noIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSource_bill_data() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.source_bill_dataIndex);
    }

    public void setSource_bill_data(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.source_bill_dataIndex);
            return;
        }
        row.setString(columnInfo.source_bill_dataIndex, value);
    }

    @SuppressWarnings("cast")
    public String getAudit_date() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.audit_dateIndex);
    }

    public void setAudit_date(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.audit_dateIndex);
            return;
        }
        row.setString(columnInfo.audit_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public String getAudit_state() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.audit_stateIndex);
    }

    public void setAudit_state(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.audit_stateIndex);
            return;
        }
        row.setString(columnInfo.audit_stateIndex, value);
    }

    @SuppressWarnings("cast")
    public String getPay_org_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.pay_org_nameIndex);
    }

    public void setPay_org_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.pay_org_nameIndex);
            return;
        }
        row.setString(columnInfo.pay_org_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public long getPay_org_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.pay_org_idIndex);
    }

    public void setPay_org_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.pay_org_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public RealmList<MyExpenseDetail> getEntry() {
        realm.checkIfValid();
        // use the cached value if available
        if (entryRealmList != null) {
            return entryRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.entryIndex);
            entryRealmList = new RealmList<MyExpenseDetail>(MyExpenseDetail.class, linkView, realm);
            return entryRealmList;
        }
    }

    public void setEntry(RealmList<MyExpenseDetail> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.entryIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    @SuppressWarnings("cast")
    public String getMyBillString() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.myBillStringIndex);
    }

    public void setMyBillString(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.myBillStringIndex);
            return;
        }
        row.setString(columnInfo.myBillStringIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCurrency_key() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.currency_keyIndex);
    }

    public void setCurrency_key(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.currency_keyIndex);
            return;
        }
        row.setString(columnInfo.currency_keyIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCurrency_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.currency_nameIndex);
    }

    public void setCurrency_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.currency_nameIndex);
            return;
        }
        row.setString(columnInfo.currency_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public MyBusiness getBusiness() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.businessIndex)) {
            return null;
        }
        return realm.get(MyBusiness.class, row.getLink(columnInfo.businessIndex));
    }

    public void setBusiness(MyBusiness value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.businessIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.businessIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public long getBusiness_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.business_idIndex);
    }

    public void setBusiness_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.business_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getBusiness_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.business_nameIndex);
    }

    public void setBusiness_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.business_nameIndex);
            return;
        }
        row.setString(columnInfo.business_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public long getContract_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.contract_idIndex);
    }

    public void setContract_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.contract_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getContract_bill_no() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.contract_bill_noIndex);
    }

    public void setContract_bill_no(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.contract_bill_noIndex);
            return;
        }
        row.setString(columnInfo.contract_bill_noIndex, value);
    }

    @SuppressWarnings("cast")
    public long getExpect_backsection_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.expect_backsection_idIndex);
    }

    public void setExpect_backsection_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.expect_backsection_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public double getExpect_backsection_amount() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.expect_backsection_amountIndex);
    }

    public void setExpect_backsection_amount(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.expect_backsection_amountIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSaler_fullname() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.saler_fullnameIndex);
    }

    public void setSaler_fullname(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.saler_fullnameIndex);
            return;
        }
        row.setString(columnInfo.saler_fullnameIndex, value);
    }

    @SuppressWarnings("cast")
    public long getSaler_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.saler_idIndex);
    }

    public void setSaler_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.saler_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getField_data_text() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.field_data_textIndex);
    }

    public void setField_data_text(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.field_data_textIndex);
            return;
        }
        row.setString(columnInfo.field_data_textIndex, value);
    }

    @SuppressWarnings("cast")
    public String getObject_key() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.object_keyIndex);
    }

    public void setObject_key(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.object_keyIndex);
            return;
        }
        row.setString(columnInfo.object_keyIndex, value);
    }

    @SuppressWarnings("cast")
    public long getData_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.data_idIndex);
    }

    public void setData_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.data_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long getAudit_agree_type() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.audit_agree_typeIndex);
    }

    public void setAudit_agree_type(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.audit_agree_typeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getWf_template_key() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.wf_template_keyIndex);
    }

    public void setWf_template_key(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.wf_template_keyIndex);
            return;
        }
        row.setString(columnInfo.wf_template_keyIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyFlow")) {
            Table table = transaction.getTable("class_MyFlow");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "afr_amount", true);
            table.addColumn(RealmFieldType.INTEGER, "afr_id", false);
            table.addColumn(RealmFieldType.DOUBLE, "amount", false);
            table.addColumn(RealmFieldType.DOUBLE, "amount_former", false);
            table.addColumn(RealmFieldType.INTEGER, "apptype", false);
            table.addColumn(RealmFieldType.DOUBLE, "back_date", false);
            table.addColumn(RealmFieldType.INTEGER, "check_user_id", false);
            table.addColumn(RealmFieldType.INTEGER, "comments", false);
            table.addColumn(RealmFieldType.STRING, "content", true);
            table.addColumn(RealmFieldType.DOUBLE, "created_at", false);
            table.addColumn(RealmFieldType.INTEGER, "current_level", false);
            table.addColumn(RealmFieldType.DOUBLE, "end_date", false);
            table.addColumn(RealmFieldType.DOUBLE, "feeapply_amount", false);
            table.addColumn(RealmFieldType.STRING, "feeapply_fee_type", true);
            table.addColumn(RealmFieldType.STRING, "afr_fee_type", true);
            table.addColumn(RealmFieldType.STRING, "feeapply_dept", true);
            table.addColumn(RealmFieldType.INTEGER, "feeapply_id", false);
            if (!transaction.hasTable("class_MyFlowAudit")) {
                MyFlowAuditRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "audit_entrys", transaction.getTable("class_MyFlowAudit"));
            if (!transaction.hasTable("class_MyFlowAudit")) {
                MyFlowAuditRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "audits", transaction.getTable("class_MyFlowAudit"));
            if (!transaction.hasTable("class_MyCustomFlowField")) {
                MyCustomFlowFieldRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "fields", transaction.getTable("class_MyCustomFlowField"));
            if (!transaction.hasTable("class_PostFile")) {
                PostFileRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "files", transaction.getTable("class_PostFile"));
            table.addColumn(RealmFieldType.BOOLEAN, "group_can_view", false);
            table.addColumn(RealmFieldType.INTEGER, "groupid", false);
            table.addColumn(RealmFieldType.INTEGER, "b_id", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_audit", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_auditor_edit", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_back", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_delete", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_need_audit", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_edit", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_praise", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_restart", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_to_afr", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_to_task", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_transfer", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_unaudit", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_urge", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_complete_data", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_erp", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_whole", false);
            table.addColumn(RealmFieldType.STRING, "relation_workflow", true);
            table.addColumn(RealmFieldType.DOUBLE, "expect_backsection_date", false);
            table.addColumn(RealmFieldType.DOUBLE, "can_use_amount", false);
            table.addColumn(RealmFieldType.INTEGER, "is_media", false);
            table.addColumn(RealmFieldType.DOUBLE, "lastreply", false);
            table.addColumn(RealmFieldType.DOUBLE, "leave_days", false);
            table.addColumn(RealmFieldType.INTEGER, "leave_id", false);
            table.addColumn(RealmFieldType.STRING, "leave_type", true);
            table.addColumn(RealmFieldType.BOOLEAN, "link_afr", false);
            table.addColumn(RealmFieldType.INTEGER, "link_afr_postid", false);
            table.addColumn(RealmFieldType.BOOLEAN, "link_feeapply", false);
            table.addColumn(RealmFieldType.INTEGER, "link_feeapply_postid", false);
            table.addColumn(RealmFieldType.BOOLEAN, "link_task", false);
            table.addColumn(RealmFieldType.INTEGER, "link_task_postid", false);
            table.addColumn(RealmFieldType.INTEGER, "linked_task", false);
            table.addColumn(RealmFieldType.STRING, "note", true);
            if (!transaction.hasTable("class_PostPicture")) {
                PostPictureRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "pictures", transaction.getTable("class_PostPicture"));
            table.addColumn(RealmFieldType.INTEGER, "praises", false);
            table.addColumn(RealmFieldType.STRING, "relation_data", true);
            table.addColumn(RealmFieldType.INTEGER, "relation_type", false);
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "audit_user", transaction.getTable("class_MyUser"));
            table.addColumn(RealmFieldType.STRING, "at_users", true);
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "user", transaction.getTable("class_MyUser"));
            if (!transaction.hasTable("class_MyCustomer")) {
                MyCustomerRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "customer", transaction.getTable("class_MyCustomer"));
            if (!transaction.hasTable("class_MyProject")) {
                MyProjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "project", transaction.getTable("class_MyProject"));
            table.addColumn(RealmFieldType.STRING, "source", true);
            table.addColumn(RealmFieldType.DOUBLE, "start_date", false);
            table.addColumn(RealmFieldType.INTEGER, "state", false);
            table.addColumn(RealmFieldType.STRING, "text", true);
            table.addColumn(RealmFieldType.STRING, "type", true);
            table.addColumn(RealmFieldType.STRING, "wf_name", true);
            table.addColumn(RealmFieldType.INTEGER, "wf_template_id", false);
            table.addColumn(RealmFieldType.STRING, "receive_account", true);
            table.addColumn(RealmFieldType.STRING, "receive_account_id", true);
            table.addColumn(RealmFieldType.STRING, "source_bill_no", true);
            table.addColumn(RealmFieldType.STRING, "source_bill_data", true);
            table.addColumn(RealmFieldType.STRING, "audit_date", true);
            table.addColumn(RealmFieldType.STRING, "audit_state", true);
            table.addColumn(RealmFieldType.STRING, "pay_org_name", true);
            table.addColumn(RealmFieldType.INTEGER, "pay_org_id", false);
            if (!transaction.hasTable("class_MyExpenseDetail")) {
                MyExpenseDetailRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "entry", transaction.getTable("class_MyExpenseDetail"));
            table.addColumn(RealmFieldType.STRING, "myBillString", true);
            table.addColumn(RealmFieldType.STRING, "currency_key", true);
            table.addColumn(RealmFieldType.STRING, "currency_name", true);
            if (!transaction.hasTable("class_MyBusiness")) {
                MyBusinessRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "business", transaction.getTable("class_MyBusiness"));
            table.addColumn(RealmFieldType.INTEGER, "business_id", false);
            table.addColumn(RealmFieldType.STRING, "business_name", true);
            table.addColumn(RealmFieldType.INTEGER, "contract_id", false);
            table.addColumn(RealmFieldType.STRING, "contract_bill_no", true);
            table.addColumn(RealmFieldType.INTEGER, "expect_backsection_id", false);
            table.addColumn(RealmFieldType.DOUBLE, "expect_backsection_amount", false);
            table.addColumn(RealmFieldType.STRING, "saler_fullname", true);
            table.addColumn(RealmFieldType.INTEGER, "saler_id", false);
            table.addColumn(RealmFieldType.STRING, "field_data_text", true);
            table.addColumn(RealmFieldType.STRING, "object_key", true);
            table.addColumn(RealmFieldType.INTEGER, "data_id", false);
            table.addColumn(RealmFieldType.INTEGER, "audit_agree_type", false);
            table.addColumn(RealmFieldType.STRING, "wf_template_key", true);
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_MyFlow");
    }

    public static MyFlowColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyFlow")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyFlow class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyFlow");
        if (table.getColumnCount() != 99) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 99 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 99; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final MyFlowColumnInfo columnInfo = new MyFlowColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("afr_amount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'afr_amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("afr_amount") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'afr_amount' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.afr_amountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'afr_amount' is required. Either set @Required to field 'afr_amount' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("afr_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'afr_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("afr_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'afr_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.afr_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'afr_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'afr_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("amount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("amount") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'amount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.amountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'amount' does support null values in the existing Realm file. Use corresponding boxed type for field 'amount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("amount_former")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'amount_former' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("amount_former") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'amount_former' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.amount_formerIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'amount_former' does support null values in the existing Realm file. Use corresponding boxed type for field 'amount_former' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("apptype")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'apptype' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("apptype") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'apptype' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.apptypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'apptype' does support null values in the existing Realm file. Use corresponding boxed type for field 'apptype' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("back_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'back_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("back_date") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'back_date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.back_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'back_date' does support null values in the existing Realm file. Use corresponding boxed type for field 'back_date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("check_user_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'check_user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("check_user_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'check_user_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.check_user_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'check_user_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'check_user_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("comments")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'comments' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("comments") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'comments' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.commentsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'comments' does support null values in the existing Realm file. Use corresponding boxed type for field 'comments' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("content")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'content' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("content") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'content' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.contentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'content' is required. Either set @Required to field 'content' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("created_at")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'created_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("created_at") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'created_at' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.created_atIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'created_at' does support null values in the existing Realm file. Use corresponding boxed type for field 'created_at' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("current_level")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'current_level' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("current_level") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'current_level' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.current_levelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'current_level' does support null values in the existing Realm file. Use corresponding boxed type for field 'current_level' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("end_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'end_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("end_date") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'end_date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.end_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'end_date' does support null values in the existing Realm file. Use corresponding boxed type for field 'end_date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("feeapply_amount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'feeapply_amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("feeapply_amount") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'feeapply_amount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.feeapply_amountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'feeapply_amount' does support null values in the existing Realm file. Use corresponding boxed type for field 'feeapply_amount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("feeapply_fee_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'feeapply_fee_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("feeapply_fee_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'feeapply_fee_type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.feeapply_fee_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'feeapply_fee_type' is required. Either set @Required to field 'feeapply_fee_type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("afr_fee_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'afr_fee_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("afr_fee_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'afr_fee_type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.afr_fee_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'afr_fee_type' is required. Either set @Required to field 'afr_fee_type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("feeapply_dept")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'feeapply_dept' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("feeapply_dept") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'feeapply_dept' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.feeapply_deptIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'feeapply_dept' is required. Either set @Required to field 'feeapply_dept' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("feeapply_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'feeapply_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("feeapply_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'feeapply_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.feeapply_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'feeapply_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'feeapply_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("audit_entrys")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'audit_entrys'");
        }
        if (columnTypes.get("audit_entrys") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyFlowAudit' for field 'audit_entrys'");
        }
        if (!transaction.hasTable("class_MyFlowAudit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyFlowAudit' for field 'audit_entrys'");
        }
        Table table_audit_entrys = transaction.getTable("class_MyFlowAudit");
        if (!table.getLinkTarget(columnInfo.audit_entrysIndex).hasSameSchema(table_audit_entrys)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'audit_entrys': '" + table.getLinkTarget(columnInfo.audit_entrysIndex).getName() + "' expected - was '" + table_audit_entrys.getName() + "'");
        }
        if (!columnTypes.containsKey("audits")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'audits'");
        }
        if (columnTypes.get("audits") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyFlowAudit' for field 'audits'");
        }
        if (!transaction.hasTable("class_MyFlowAudit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyFlowAudit' for field 'audits'");
        }
        Table table_audits = transaction.getTable("class_MyFlowAudit");
        if (!table.getLinkTarget(columnInfo.auditsIndex).hasSameSchema(table_audits)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'audits': '" + table.getLinkTarget(columnInfo.auditsIndex).getName() + "' expected - was '" + table_audits.getName() + "'");
        }
        if (!columnTypes.containsKey("fields")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fields'");
        }
        if (columnTypes.get("fields") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyCustomFlowField' for field 'fields'");
        }
        if (!transaction.hasTable("class_MyCustomFlowField")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyCustomFlowField' for field 'fields'");
        }
        Table table_fields = transaction.getTable("class_MyCustomFlowField");
        if (!table.getLinkTarget(columnInfo.fieldsIndex).hasSameSchema(table_fields)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'fields': '" + table.getLinkTarget(columnInfo.fieldsIndex).getName() + "' expected - was '" + table_fields.getName() + "'");
        }
        if (!columnTypes.containsKey("files")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'files'");
        }
        if (columnTypes.get("files") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'PostFile' for field 'files'");
        }
        if (!transaction.hasTable("class_PostFile")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_PostFile' for field 'files'");
        }
        Table table_files = transaction.getTable("class_PostFile");
        if (!table.getLinkTarget(columnInfo.filesIndex).hasSameSchema(table_files)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'files': '" + table.getLinkTarget(columnInfo.filesIndex).getName() + "' expected - was '" + table_files.getName() + "'");
        }
        if (!columnTypes.containsKey("group_can_view")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'group_can_view' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("group_can_view") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'group_can_view' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.group_can_viewIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'group_can_view' does support null values in the existing Realm file. Use corresponding boxed type for field 'group_can_view' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("groupid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'groupid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("groupid") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'groupid' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.groupidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'groupid' does support null values in the existing Realm file. Use corresponding boxed type for field 'groupid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("b_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'b_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("b_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'b_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.b_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'b_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'b_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_audit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_audit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_audit") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_audit' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_auditIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_audit' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_audit' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_auditor_edit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_auditor_edit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_auditor_edit") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_auditor_edit' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_auditor_editIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_auditor_edit' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_auditor_edit' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_back")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_back' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_back") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_back' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_backIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_back' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_back' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_delete")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_delete' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_delete") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_delete' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_deleteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_delete' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_delete' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_need_audit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_need_audit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_need_audit") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_need_audit' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_need_auditIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_need_audit' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_need_audit' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_edit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_edit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_edit") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_edit' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_editIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_edit' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_edit' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_praise")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_praise' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_praise") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_praise' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_praiseIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_praise' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_praise' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_restart")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_restart' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_restart") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_restart' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_restartIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_restart' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_restart' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_to_afr")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_to_afr' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_to_afr") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_to_afr' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_to_afrIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_to_afr' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_to_afr' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_to_task")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_to_task' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_to_task") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_to_task' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_to_taskIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_to_task' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_to_task' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_transfer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_transfer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_transfer") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_transfer' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_transferIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_transfer' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_transfer' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_unaudit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_unaudit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_unaudit") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_unaudit' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_unauditIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_unaudit' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_unaudit' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_urge")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_urge' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_urge") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_urge' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_urgeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_urge' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_urge' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_complete_data")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_complete_data' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_complete_data") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_complete_data' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_complete_dataIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_complete_data' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_complete_data' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_erp")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_erp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_erp") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_erp' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_erpIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_erp' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_erp' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_whole")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_whole' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_whole") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_whole' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_wholeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_whole' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_whole' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("relation_workflow")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'relation_workflow' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("relation_workflow") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'relation_workflow' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.relation_workflowIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'relation_workflow' is required. Either set @Required to field 'relation_workflow' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("expect_backsection_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'expect_backsection_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expect_backsection_date") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'expect_backsection_date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.expect_backsection_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'expect_backsection_date' does support null values in the existing Realm file. Use corresponding boxed type for field 'expect_backsection_date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("can_use_amount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'can_use_amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("can_use_amount") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'can_use_amount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.can_use_amountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'can_use_amount' does support null values in the existing Realm file. Use corresponding boxed type for field 'can_use_amount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_media")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_media' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_media") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'is_media' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_mediaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_media' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_media' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("lastreply")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastreply' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastreply") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'lastreply' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.lastreplyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastreply' does support null values in the existing Realm file. Use corresponding boxed type for field 'lastreply' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("leave_days")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'leave_days' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("leave_days") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'leave_days' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.leave_daysIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'leave_days' does support null values in the existing Realm file. Use corresponding boxed type for field 'leave_days' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("leave_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'leave_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("leave_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'leave_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.leave_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'leave_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'leave_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("leave_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'leave_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("leave_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'leave_type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.leave_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'leave_type' is required. Either set @Required to field 'leave_type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("link_afr")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_afr' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_afr") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'link_afr' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.link_afrIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_afr' does support null values in the existing Realm file. Use corresponding boxed type for field 'link_afr' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("link_afr_postid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_afr_postid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_afr_postid") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'link_afr_postid' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.link_afr_postidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_afr_postid' does support null values in the existing Realm file. Use corresponding boxed type for field 'link_afr_postid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("link_feeapply")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_feeapply' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_feeapply") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'link_feeapply' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.link_feeapplyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_feeapply' does support null values in the existing Realm file. Use corresponding boxed type for field 'link_feeapply' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("link_feeapply_postid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_feeapply_postid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_feeapply_postid") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'link_feeapply_postid' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.link_feeapply_postidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_feeapply_postid' does support null values in the existing Realm file. Use corresponding boxed type for field 'link_feeapply_postid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("link_task")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_task' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_task") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'link_task' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.link_taskIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_task' does support null values in the existing Realm file. Use corresponding boxed type for field 'link_task' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("link_task_postid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_task_postid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_task_postid") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'link_task_postid' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.link_task_postidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_task_postid' does support null values in the existing Realm file. Use corresponding boxed type for field 'link_task_postid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("linked_task")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'linked_task' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("linked_task") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'linked_task' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.linked_taskIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'linked_task' does support null values in the existing Realm file. Use corresponding boxed type for field 'linked_task' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("note")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'note' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("note") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'note' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.noteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'note' is required. Either set @Required to field 'note' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("pictures")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pictures'");
        }
        if (columnTypes.get("pictures") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'PostPicture' for field 'pictures'");
        }
        if (!transaction.hasTable("class_PostPicture")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_PostPicture' for field 'pictures'");
        }
        Table table_pictures = transaction.getTable("class_PostPicture");
        if (!table.getLinkTarget(columnInfo.picturesIndex).hasSameSchema(table_pictures)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'pictures': '" + table.getLinkTarget(columnInfo.picturesIndex).getName() + "' expected - was '" + table_pictures.getName() + "'");
        }
        if (!columnTypes.containsKey("praises")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'praises' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("praises") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'praises' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.praisesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'praises' does support null values in the existing Realm file. Use corresponding boxed type for field 'praises' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("relation_data")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'relation_data' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("relation_data") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'relation_data' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.relation_dataIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'relation_data' is required. Either set @Required to field 'relation_data' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("relation_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'relation_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("relation_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'relation_type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.relation_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'relation_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'relation_type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("audit_user")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'audit_user'");
        }
        if (columnTypes.get("audit_user") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyUser' for field 'audit_user'");
        }
        if (!transaction.hasTable("class_MyUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyUser' for field 'audit_user'");
        }
        Table table_audit_user = transaction.getTable("class_MyUser");
        if (!table.getLinkTarget(columnInfo.audit_userIndex).hasSameSchema(table_audit_user)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'audit_user': '" + table.getLinkTarget(columnInfo.audit_userIndex).getName() + "' expected - was '" + table_audit_user.getName() + "'");
        }
        if (!columnTypes.containsKey("at_users")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'at_users' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("at_users") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'at_users' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.at_usersIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'at_users' is required. Either set @Required to field 'at_users' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("user")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user'");
        }
        if (columnTypes.get("user") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyUser' for field 'user'");
        }
        if (!transaction.hasTable("class_MyUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyUser' for field 'user'");
        }
        Table table_user = transaction.getTable("class_MyUser");
        if (!table.getLinkTarget(columnInfo.userIndex).hasSameSchema(table_user)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'user': '" + table.getLinkTarget(columnInfo.userIndex).getName() + "' expected - was '" + table_user.getName() + "'");
        }
        if (!columnTypes.containsKey("customer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'customer'");
        }
        if (columnTypes.get("customer") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyCustomer' for field 'customer'");
        }
        if (!transaction.hasTable("class_MyCustomer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyCustomer' for field 'customer'");
        }
        Table table_customer = transaction.getTable("class_MyCustomer");
        if (!table.getLinkTarget(columnInfo.customerIndex).hasSameSchema(table_customer)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'customer': '" + table.getLinkTarget(columnInfo.customerIndex).getName() + "' expected - was '" + table_customer.getName() + "'");
        }
        if (!columnTypes.containsKey("project")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'project'");
        }
        if (columnTypes.get("project") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyProject' for field 'project'");
        }
        if (!transaction.hasTable("class_MyProject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyProject' for field 'project'");
        }
        Table table_project = transaction.getTable("class_MyProject");
        if (!table.getLinkTarget(columnInfo.projectIndex).hasSameSchema(table_project)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'project': '" + table.getLinkTarget(columnInfo.projectIndex).getName() + "' expected - was '" + table_project.getName() + "'");
        }
        if (!columnTypes.containsKey("source")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'source' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("source") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'source' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sourceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'source' is required. Either set @Required to field 'source' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("start_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'start_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("start_date") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'start_date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.start_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'start_date' does support null values in the existing Realm file. Use corresponding boxed type for field 'start_date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("state")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'state' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("state") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'state' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.stateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'state' does support null values in the existing Realm file. Use corresponding boxed type for field 'state' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("text")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("text") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'text' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.textIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'text' is required. Either set @Required to field 'text' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' is required. Either set @Required to field 'type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("wf_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'wf_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("wf_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'wf_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.wf_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'wf_name' is required. Either set @Required to field 'wf_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("wf_template_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'wf_template_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("wf_template_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'wf_template_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.wf_template_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'wf_template_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'wf_template_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("receive_account")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'receive_account' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("receive_account") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'receive_account' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.receive_accountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'receive_account' is required. Either set @Required to field 'receive_account' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("receive_account_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'receive_account_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("receive_account_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'receive_account_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.receive_account_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'receive_account_id' is required. Either set @Required to field 'receive_account_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("source_bill_no")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'source_bill_no' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("source_bill_no") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'source_bill_no' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.source_bill_noIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'source_bill_no' is required. Either set @Required to field 'source_bill_no' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("source_bill_data")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'source_bill_data' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("source_bill_data") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'source_bill_data' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.source_bill_dataIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'source_bill_data' is required. Either set @Required to field 'source_bill_data' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("audit_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'audit_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("audit_date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'audit_date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.audit_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'audit_date' is required. Either set @Required to field 'audit_date' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("audit_state")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'audit_state' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("audit_state") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'audit_state' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.audit_stateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'audit_state' is required. Either set @Required to field 'audit_state' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("pay_org_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pay_org_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pay_org_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pay_org_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pay_org_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'pay_org_name' is required. Either set @Required to field 'pay_org_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("pay_org_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pay_org_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pay_org_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'pay_org_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.pay_org_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'pay_org_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'pay_org_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("entry")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'entry'");
        }
        if (columnTypes.get("entry") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyExpenseDetail' for field 'entry'");
        }
        if (!transaction.hasTable("class_MyExpenseDetail")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyExpenseDetail' for field 'entry'");
        }
        Table table_entry = transaction.getTable("class_MyExpenseDetail");
        if (!table.getLinkTarget(columnInfo.entryIndex).hasSameSchema(table_entry)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'entry': '" + table.getLinkTarget(columnInfo.entryIndex).getName() + "' expected - was '" + table_entry.getName() + "'");
        }
        if (!columnTypes.containsKey("myBillString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'myBillString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("myBillString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'myBillString' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.myBillStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'myBillString' is required. Either set @Required to field 'myBillString' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("currency_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'currency_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currency_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'currency_key' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.currency_keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'currency_key' is required. Either set @Required to field 'currency_key' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("currency_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'currency_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currency_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'currency_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.currency_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'currency_name' is required. Either set @Required to field 'currency_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("business")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'business'");
        }
        if (columnTypes.get("business") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyBusiness' for field 'business'");
        }
        if (!transaction.hasTable("class_MyBusiness")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyBusiness' for field 'business'");
        }
        Table table_business = transaction.getTable("class_MyBusiness");
        if (!table.getLinkTarget(columnInfo.businessIndex).hasSameSchema(table_business)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'business': '" + table.getLinkTarget(columnInfo.businessIndex).getName() + "' expected - was '" + table_business.getName() + "'");
        }
        if (!columnTypes.containsKey("business_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'business_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("business_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'business_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.business_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'business_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'business_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("business_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'business_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("business_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'business_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.business_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'business_name' is required. Either set @Required to field 'business_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("contract_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contract_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("contract_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'contract_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.contract_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'contract_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'contract_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("contract_bill_no")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contract_bill_no' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("contract_bill_no") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'contract_bill_no' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.contract_bill_noIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'contract_bill_no' is required. Either set @Required to field 'contract_bill_no' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("expect_backsection_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'expect_backsection_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expect_backsection_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'expect_backsection_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.expect_backsection_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'expect_backsection_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'expect_backsection_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("expect_backsection_amount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'expect_backsection_amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expect_backsection_amount") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'expect_backsection_amount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.expect_backsection_amountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'expect_backsection_amount' does support null values in the existing Realm file. Use corresponding boxed type for field 'expect_backsection_amount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("saler_fullname")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'saler_fullname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("saler_fullname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'saler_fullname' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.saler_fullnameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'saler_fullname' is required. Either set @Required to field 'saler_fullname' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("saler_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'saler_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("saler_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'saler_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.saler_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'saler_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'saler_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("field_data_text")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'field_data_text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("field_data_text") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'field_data_text' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.field_data_textIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'field_data_text' is required. Either set @Required to field 'field_data_text' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("object_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'object_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("object_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'object_key' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.object_keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'object_key' is required. Either set @Required to field 'object_key' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("data_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'data_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("data_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'data_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.data_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'data_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'data_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("audit_agree_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'audit_agree_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("audit_agree_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'audit_agree_type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.audit_agree_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'audit_agree_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'audit_agree_type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("wf_template_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'wf_template_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("wf_template_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'wf_template_key' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.wf_template_keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'wf_template_key' is required. Either set @Required to field 'wf_template_key' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_MyFlow";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static MyFlow createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyFlow obj = null;
        if (update) {
            Table table = realm.getTable(MyFlow.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    obj = new MyFlowRealmProxy(realm.schema.getColumnInfo(MyFlow.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (MyFlow) realm.createObject(MyFlow.class, null);
                } else {
                    obj = (MyFlow) realm.createObject(MyFlow.class, json.getLong("id"));
                }
            } else {
                obj = (MyFlow) realm.createObject(MyFlow.class);
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("afr_amount")) {
            if (json.isNull("afr_amount")) {
                obj.setAfr_amount(null);
            } else {
                obj.setAfr_amount((String) json.getString("afr_amount"));
            }
        }
        if (json.has("afr_id")) {
            if (json.isNull("afr_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field afr_id to null.");
            } else {
                obj.setAfr_id((int) json.getInt("afr_id"));
            }
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field amount to null.");
            } else {
                obj.setAmount((double) json.getDouble("amount"));
            }
        }
        if (json.has("amount_former")) {
            if (json.isNull("amount_former")) {
                throw new IllegalArgumentException("Trying to set non-nullable field amount_former to null.");
            } else {
                obj.setAmount_former((double) json.getDouble("amount_former"));
            }
        }
        if (json.has("apptype")) {
            if (json.isNull("apptype")) {
                throw new IllegalArgumentException("Trying to set non-nullable field apptype to null.");
            } else {
                obj.setApptype((int) json.getInt("apptype"));
            }
        }
        if (json.has("back_date")) {
            if (json.isNull("back_date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field back_date to null.");
            } else {
                obj.setBack_date((double) json.getDouble("back_date"));
            }
        }
        if (json.has("check_user_id")) {
            if (json.isNull("check_user_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field check_user_id to null.");
            } else {
                obj.setCheck_user_id((int) json.getInt("check_user_id"));
            }
        }
        if (json.has("comments")) {
            if (json.isNull("comments")) {
                throw new IllegalArgumentException("Trying to set non-nullable field comments to null.");
            } else {
                obj.setComments((int) json.getInt("comments"));
            }
        }
        if (json.has("content")) {
            if (json.isNull("content")) {
                obj.setContent(null);
            } else {
                obj.setContent((String) json.getString("content"));
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field created_at to null.");
            } else {
                obj.setCreated_at((double) json.getDouble("created_at"));
            }
        }
        if (json.has("current_level")) {
            if (json.isNull("current_level")) {
                throw new IllegalArgumentException("Trying to set non-nullable field current_level to null.");
            } else {
                obj.setCurrent_level((int) json.getInt("current_level"));
            }
        }
        if (json.has("end_date")) {
            if (json.isNull("end_date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field end_date to null.");
            } else {
                obj.setEnd_date((double) json.getDouble("end_date"));
            }
        }
        if (json.has("feeapply_amount")) {
            if (json.isNull("feeapply_amount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field feeapply_amount to null.");
            } else {
                obj.setFeeapply_amount((double) json.getDouble("feeapply_amount"));
            }
        }
        if (json.has("feeapply_fee_type")) {
            if (json.isNull("feeapply_fee_type")) {
                obj.setFeeapply_fee_type(null);
            } else {
                obj.setFeeapply_fee_type((String) json.getString("feeapply_fee_type"));
            }
        }
        if (json.has("afr_fee_type")) {
            if (json.isNull("afr_fee_type")) {
                obj.setAfr_fee_type(null);
            } else {
                obj.setAfr_fee_type((String) json.getString("afr_fee_type"));
            }
        }
        if (json.has("feeapply_dept")) {
            if (json.isNull("feeapply_dept")) {
                obj.setFeeapply_dept(null);
            } else {
                obj.setFeeapply_dept((String) json.getString("feeapply_dept"));
            }
        }
        if (json.has("feeapply_id")) {
            if (json.isNull("feeapply_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field feeapply_id to null.");
            } else {
                obj.setFeeapply_id((int) json.getInt("feeapply_id"));
            }
        }
        if (json.has("audit_entrys")) {
            if (json.isNull("audit_entrys")) {
                obj.setAudit_entrys(null);
            } else {
                obj.getAudit_entrys().clear();
                JSONArray array = json.getJSONArray("audit_entrys");
                for (int i = 0; i < array.length(); i++) {
                    MyFlowAudit item = MyFlowAuditRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getAudit_entrys().add(item);
                }
            }
        }
        if (json.has("audits")) {
            if (json.isNull("audits")) {
                obj.setAudits(null);
            } else {
                obj.getAudits().clear();
                JSONArray array = json.getJSONArray("audits");
                for (int i = 0; i < array.length(); i++) {
                    MyFlowAudit item = MyFlowAuditRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getAudits().add(item);
                }
            }
        }
        if (json.has("fields")) {
            if (json.isNull("fields")) {
                obj.setFields(null);
            } else {
                obj.getFields().clear();
                JSONArray array = json.getJSONArray("fields");
                for (int i = 0; i < array.length(); i++) {
                    MyCustomFlowField item = MyCustomFlowFieldRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getFields().add(item);
                }
            }
        }
        if (json.has("files")) {
            if (json.isNull("files")) {
                obj.setFiles(null);
            } else {
                obj.getFiles().clear();
                JSONArray array = json.getJSONArray("files");
                for (int i = 0; i < array.length(); i++) {
                    PostFile item = PostFileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getFiles().add(item);
                }
            }
        }
        if (json.has("group_can_view")) {
            if (json.isNull("group_can_view")) {
                throw new IllegalArgumentException("Trying to set non-nullable field group_can_view to null.");
            } else {
                obj.setGroup_can_view((boolean) json.getBoolean("group_can_view"));
            }
        }
        if (json.has("groupid")) {
            if (json.isNull("groupid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field groupid to null.");
            } else {
                obj.setGroupid((int) json.getInt("groupid"));
            }
        }
        if (json.has("b_id")) {
            if (json.isNull("b_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field b_id to null.");
            } else {
                obj.setB_id((long) json.getLong("b_id"));
            }
        }
        if (json.has("if_can_audit")) {
            if (json.isNull("if_can_audit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_audit to null.");
            } else {
                obj.setIf_can_audit((boolean) json.getBoolean("if_can_audit"));
            }
        }
        if (json.has("if_can_auditor_edit")) {
            if (json.isNull("if_can_auditor_edit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_auditor_edit to null.");
            } else {
                obj.setIf_can_auditor_edit((boolean) json.getBoolean("if_can_auditor_edit"));
            }
        }
        if (json.has("if_can_back")) {
            if (json.isNull("if_can_back")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_back to null.");
            } else {
                obj.setIf_can_back((boolean) json.getBoolean("if_can_back"));
            }
        }
        if (json.has("if_can_delete")) {
            if (json.isNull("if_can_delete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_delete to null.");
            } else {
                obj.setIf_can_delete((boolean) json.getBoolean("if_can_delete"));
            }
        }
        if (json.has("is_need_audit")) {
            if (json.isNull("is_need_audit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_need_audit to null.");
            } else {
                obj.setIs_need_audit((boolean) json.getBoolean("is_need_audit"));
            }
        }
        if (json.has("if_can_edit")) {
            if (json.isNull("if_can_edit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_edit to null.");
            } else {
                obj.setIf_can_edit((boolean) json.getBoolean("if_can_edit"));
            }
        }
        if (json.has("if_can_praise")) {
            if (json.isNull("if_can_praise")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_praise to null.");
            } else {
                obj.setIf_can_praise((boolean) json.getBoolean("if_can_praise"));
            }
        }
        if (json.has("if_can_restart")) {
            if (json.isNull("if_can_restart")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_restart to null.");
            } else {
                obj.setIf_can_restart((boolean) json.getBoolean("if_can_restart"));
            }
        }
        if (json.has("if_can_to_afr")) {
            if (json.isNull("if_can_to_afr")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_to_afr to null.");
            } else {
                obj.setIf_can_to_afr((boolean) json.getBoolean("if_can_to_afr"));
            }
        }
        if (json.has("if_can_to_task")) {
            if (json.isNull("if_can_to_task")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_to_task to null.");
            } else {
                obj.setIf_can_to_task((boolean) json.getBoolean("if_can_to_task"));
            }
        }
        if (json.has("if_can_transfer")) {
            if (json.isNull("if_can_transfer")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_transfer to null.");
            } else {
                obj.setIf_can_transfer((boolean) json.getBoolean("if_can_transfer"));
            }
        }
        if (json.has("if_can_unaudit")) {
            if (json.isNull("if_can_unaudit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_unaudit to null.");
            } else {
                obj.setIf_can_unaudit((boolean) json.getBoolean("if_can_unaudit"));
            }
        }
        if (json.has("if_can_urge")) {
            if (json.isNull("if_can_urge")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_urge to null.");
            } else {
                obj.setIf_can_urge((boolean) json.getBoolean("if_can_urge"));
            }
        }
        if (json.has("is_complete_data")) {
            if (json.isNull("is_complete_data")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_complete_data to null.");
            } else {
                obj.setIs_complete_data((boolean) json.getBoolean("is_complete_data"));
            }
        }
        if (json.has("is_erp")) {
            if (json.isNull("is_erp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_erp to null.");
            } else {
                obj.setIs_erp((boolean) json.getBoolean("is_erp"));
            }
        }
        if (json.has("is_whole")) {
            if (json.isNull("is_whole")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_whole to null.");
            } else {
                obj.setIs_whole((boolean) json.getBoolean("is_whole"));
            }
        }
        if (json.has("relation_workflow")) {
            if (json.isNull("relation_workflow")) {
                obj.setRelation_workflow(null);
            } else {
                obj.setRelation_workflow((String) json.getString("relation_workflow"));
            }
        }
        if (json.has("expect_backsection_date")) {
            if (json.isNull("expect_backsection_date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field expect_backsection_date to null.");
            } else {
                obj.setExpect_backsection_date((double) json.getDouble("expect_backsection_date"));
            }
        }
        if (json.has("can_use_amount")) {
            if (json.isNull("can_use_amount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field can_use_amount to null.");
            } else {
                obj.setCan_use_amount((double) json.getDouble("can_use_amount"));
            }
        }
        if (json.has("is_media")) {
            if (json.isNull("is_media")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_media to null.");
            } else {
                obj.setIs_media((int) json.getInt("is_media"));
            }
        }
        if (json.has("lastreply")) {
            if (json.isNull("lastreply")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lastreply to null.");
            } else {
                obj.setLastreply((double) json.getDouble("lastreply"));
            }
        }
        if (json.has("leave_days")) {
            if (json.isNull("leave_days")) {
                throw new IllegalArgumentException("Trying to set non-nullable field leave_days to null.");
            } else {
                obj.setLeave_days((double) json.getDouble("leave_days"));
            }
        }
        if (json.has("leave_id")) {
            if (json.isNull("leave_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field leave_id to null.");
            } else {
                obj.setLeave_id((int) json.getInt("leave_id"));
            }
        }
        if (json.has("leave_type")) {
            if (json.isNull("leave_type")) {
                obj.setLeave_type(null);
            } else {
                obj.setLeave_type((String) json.getString("leave_type"));
            }
        }
        if (json.has("link_afr")) {
            if (json.isNull("link_afr")) {
                throw new IllegalArgumentException("Trying to set non-nullable field link_afr to null.");
            } else {
                obj.setLink_afr((boolean) json.getBoolean("link_afr"));
            }
        }
        if (json.has("link_afr_postid")) {
            if (json.isNull("link_afr_postid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field link_afr_postid to null.");
            } else {
                obj.setLink_afr_postid((long) json.getLong("link_afr_postid"));
            }
        }
        if (json.has("link_feeapply")) {
            if (json.isNull("link_feeapply")) {
                throw new IllegalArgumentException("Trying to set non-nullable field link_feeapply to null.");
            } else {
                obj.setLink_feeapply((boolean) json.getBoolean("link_feeapply"));
            }
        }
        if (json.has("link_feeapply_postid")) {
            if (json.isNull("link_feeapply_postid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field link_feeapply_postid to null.");
            } else {
                obj.setLink_feeapply_postid((long) json.getLong("link_feeapply_postid"));
            }
        }
        if (json.has("link_task")) {
            if (json.isNull("link_task")) {
                throw new IllegalArgumentException("Trying to set non-nullable field link_task to null.");
            } else {
                obj.setLink_task((boolean) json.getBoolean("link_task"));
            }
        }
        if (json.has("link_task_postid")) {
            if (json.isNull("link_task_postid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field link_task_postid to null.");
            } else {
                obj.setLink_task_postid((long) json.getLong("link_task_postid"));
            }
        }
        if (json.has("linked_task")) {
            if (json.isNull("linked_task")) {
                throw new IllegalArgumentException("Trying to set non-nullable field linked_task to null.");
            } else {
                obj.setLinked_task((int) json.getInt("linked_task"));
            }
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                obj.setNote(null);
            } else {
                obj.setNote((String) json.getString("note"));
            }
        }
        if (json.has("pictures")) {
            if (json.isNull("pictures")) {
                obj.setPictures(null);
            } else {
                obj.getPictures().clear();
                JSONArray array = json.getJSONArray("pictures");
                for (int i = 0; i < array.length(); i++) {
                    PostPicture item = PostPictureRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getPictures().add(item);
                }
            }
        }
        if (json.has("praises")) {
            if (json.isNull("praises")) {
                throw new IllegalArgumentException("Trying to set non-nullable field praises to null.");
            } else {
                obj.setPraises((int) json.getInt("praises"));
            }
        }
        if (json.has("relation_data")) {
            if (json.isNull("relation_data")) {
                obj.setRelation_data(null);
            } else {
                obj.setRelation_data((String) json.getString("relation_data"));
            }
        }
        if (json.has("relation_type")) {
            if (json.isNull("relation_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field relation_type to null.");
            } else {
                obj.setRelation_type((int) json.getInt("relation_type"));
            }
        }
        if (json.has("audit_user")) {
            if (json.isNull("audit_user")) {
                obj.setAudit_user(null);
            } else {
                MyUser audit_userObj = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("audit_user"), update);
                obj.setAudit_user(audit_userObj);
            }
        }
        if (json.has("at_users")) {
            if (json.isNull("at_users")) {
                obj.setAt_users(null);
            } else {
                obj.setAt_users((String) json.getString("at_users"));
            }
        }
        if (json.has("user")) {
            if (json.isNull("user")) {
                obj.setUser(null);
            } else {
                MyUser userObj = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                obj.setUser(userObj);
            }
        }
        if (json.has("customer")) {
            if (json.isNull("customer")) {
                obj.setCustomer(null);
            } else {
                MyCustomer customerObj = MyCustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("customer"), update);
                obj.setCustomer(customerObj);
            }
        }
        if (json.has("project")) {
            if (json.isNull("project")) {
                obj.setProject(null);
            } else {
                MyProject projectObj = MyProjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("project"), update);
                obj.setProject(projectObj);
            }
        }
        if (json.has("source")) {
            if (json.isNull("source")) {
                obj.setSource(null);
            } else {
                obj.setSource((String) json.getString("source"));
            }
        }
        if (json.has("start_date")) {
            if (json.isNull("start_date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field start_date to null.");
            } else {
                obj.setStart_date((double) json.getDouble("start_date"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field state to null.");
            } else {
                obj.setState((int) json.getInt("state"));
            }
        }
        if (json.has("text")) {
            if (json.isNull("text")) {
                obj.setText(null);
            } else {
                obj.setText((String) json.getString("text"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.setType(null);
            } else {
                obj.setType((String) json.getString("type"));
            }
        }
        if (json.has("wf_name")) {
            if (json.isNull("wf_name")) {
                obj.setWf_name(null);
            } else {
                obj.setWf_name((String) json.getString("wf_name"));
            }
        }
        if (json.has("wf_template_id")) {
            if (json.isNull("wf_template_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field wf_template_id to null.");
            } else {
                obj.setWf_template_id((long) json.getLong("wf_template_id"));
            }
        }
        if (json.has("receive_account")) {
            if (json.isNull("receive_account")) {
                obj.setReceive_account(null);
            } else {
                obj.setReceive_account((String) json.getString("receive_account"));
            }
        }
        if (json.has("receive_account_id")) {
            if (json.isNull("receive_account_id")) {
                obj.setReceive_account_id(null);
            } else {
                obj.setReceive_account_id((String) json.getString("receive_account_id"));
            }
        }
        if (json.has("source_bill_no")) {
            if (json.isNull("source_bill_no")) {
                obj.setSource_bill_no(null);
            } else {
                obj.setSource_bill_no((String) json.getString("source_bill_no"));
            }
        }
        if (json.has("source_bill_data")) {
            if (json.isNull("source_bill_data")) {
                obj.setSource_bill_data(null);
            } else {
                obj.setSource_bill_data((String) json.getString("source_bill_data"));
            }
        }
        if (json.has("audit_date")) {
            if (json.isNull("audit_date")) {
                obj.setAudit_date(null);
            } else {
                obj.setAudit_date((String) json.getString("audit_date"));
            }
        }
        if (json.has("audit_state")) {
            if (json.isNull("audit_state")) {
                obj.setAudit_state(null);
            } else {
                obj.setAudit_state((String) json.getString("audit_state"));
            }
        }
        if (json.has("pay_org_name")) {
            if (json.isNull("pay_org_name")) {
                obj.setPay_org_name(null);
            } else {
                obj.setPay_org_name((String) json.getString("pay_org_name"));
            }
        }
        if (json.has("pay_org_id")) {
            if (json.isNull("pay_org_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field pay_org_id to null.");
            } else {
                obj.setPay_org_id((long) json.getLong("pay_org_id"));
            }
        }
        if (json.has("entry")) {
            if (json.isNull("entry")) {
                obj.setEntry(null);
            } else {
                obj.getEntry().clear();
                JSONArray array = json.getJSONArray("entry");
                for (int i = 0; i < array.length(); i++) {
                    MyExpenseDetail item = MyExpenseDetailRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getEntry().add(item);
                }
            }
        }
        if (json.has("myBillString")) {
            if (json.isNull("myBillString")) {
                obj.setMyBillString(null);
            } else {
                obj.setMyBillString((String) json.getString("myBillString"));
            }
        }
        if (json.has("currency_key")) {
            if (json.isNull("currency_key")) {
                obj.setCurrency_key(null);
            } else {
                obj.setCurrency_key((String) json.getString("currency_key"));
            }
        }
        if (json.has("currency_name")) {
            if (json.isNull("currency_name")) {
                obj.setCurrency_name(null);
            } else {
                obj.setCurrency_name((String) json.getString("currency_name"));
            }
        }
        if (json.has("business")) {
            if (json.isNull("business")) {
                obj.setBusiness(null);
            } else {
                MyBusiness businessObj = MyBusinessRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("business"), update);
                obj.setBusiness(businessObj);
            }
        }
        if (json.has("business_id")) {
            if (json.isNull("business_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field business_id to null.");
            } else {
                obj.setBusiness_id((long) json.getLong("business_id"));
            }
        }
        if (json.has("business_name")) {
            if (json.isNull("business_name")) {
                obj.setBusiness_name(null);
            } else {
                obj.setBusiness_name((String) json.getString("business_name"));
            }
        }
        if (json.has("contract_id")) {
            if (json.isNull("contract_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field contract_id to null.");
            } else {
                obj.setContract_id((long) json.getLong("contract_id"));
            }
        }
        if (json.has("contract_bill_no")) {
            if (json.isNull("contract_bill_no")) {
                obj.setContract_bill_no(null);
            } else {
                obj.setContract_bill_no((String) json.getString("contract_bill_no"));
            }
        }
        if (json.has("expect_backsection_id")) {
            if (json.isNull("expect_backsection_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field expect_backsection_id to null.");
            } else {
                obj.setExpect_backsection_id((long) json.getLong("expect_backsection_id"));
            }
        }
        if (json.has("expect_backsection_amount")) {
            if (json.isNull("expect_backsection_amount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field expect_backsection_amount to null.");
            } else {
                obj.setExpect_backsection_amount((double) json.getDouble("expect_backsection_amount"));
            }
        }
        if (json.has("saler_fullname")) {
            if (json.isNull("saler_fullname")) {
                obj.setSaler_fullname(null);
            } else {
                obj.setSaler_fullname((String) json.getString("saler_fullname"));
            }
        }
        if (json.has("saler_id")) {
            if (json.isNull("saler_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field saler_id to null.");
            } else {
                obj.setSaler_id((long) json.getLong("saler_id"));
            }
        }
        if (json.has("field_data_text")) {
            if (json.isNull("field_data_text")) {
                obj.setField_data_text(null);
            } else {
                obj.setField_data_text((String) json.getString("field_data_text"));
            }
        }
        if (json.has("object_key")) {
            if (json.isNull("object_key")) {
                obj.setObject_key(null);
            } else {
                obj.setObject_key((String) json.getString("object_key"));
            }
        }
        if (json.has("data_id")) {
            if (json.isNull("data_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field data_id to null.");
            } else {
                obj.setData_id((long) json.getLong("data_id"));
            }
        }
        if (json.has("audit_agree_type")) {
            if (json.isNull("audit_agree_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field audit_agree_type to null.");
            } else {
                obj.setAudit_agree_type((long) json.getLong("audit_agree_type"));
            }
        }
        if (json.has("wf_template_key")) {
            if (json.isNull("wf_template_key")) {
                obj.setWf_template_key(null);
            } else {
                obj.setWf_template_key((String) json.getString("wf_template_key"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static MyFlow createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MyFlow obj = realm.createObject(MyFlow.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("afr_amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAfr_amount(null);
                } else {
                    obj.setAfr_amount((String) reader.nextString());
                }
            } else if (name.equals("afr_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field afr_id to null.");
                } else {
                    obj.setAfr_id((int) reader.nextInt());
                }
            } else if (name.equals("amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field amount to null.");
                } else {
                    obj.setAmount((double) reader.nextDouble());
                }
            } else if (name.equals("amount_former")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field amount_former to null.");
                } else {
                    obj.setAmount_former((double) reader.nextDouble());
                }
            } else if (name.equals("apptype")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field apptype to null.");
                } else {
                    obj.setApptype((int) reader.nextInt());
                }
            } else if (name.equals("back_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field back_date to null.");
                } else {
                    obj.setBack_date((double) reader.nextDouble());
                }
            } else if (name.equals("check_user_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field check_user_id to null.");
                } else {
                    obj.setCheck_user_id((int) reader.nextInt());
                }
            } else if (name.equals("comments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field comments to null.");
                } else {
                    obj.setComments((int) reader.nextInt());
                }
            } else if (name.equals("content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setContent(null);
                } else {
                    obj.setContent((String) reader.nextString());
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field created_at to null.");
                } else {
                    obj.setCreated_at((double) reader.nextDouble());
                }
            } else if (name.equals("current_level")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field current_level to null.");
                } else {
                    obj.setCurrent_level((int) reader.nextInt());
                }
            } else if (name.equals("end_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field end_date to null.");
                } else {
                    obj.setEnd_date((double) reader.nextDouble());
                }
            } else if (name.equals("feeapply_amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field feeapply_amount to null.");
                } else {
                    obj.setFeeapply_amount((double) reader.nextDouble());
                }
            } else if (name.equals("feeapply_fee_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFeeapply_fee_type(null);
                } else {
                    obj.setFeeapply_fee_type((String) reader.nextString());
                }
            } else if (name.equals("afr_fee_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAfr_fee_type(null);
                } else {
                    obj.setAfr_fee_type((String) reader.nextString());
                }
            } else if (name.equals("feeapply_dept")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFeeapply_dept(null);
                } else {
                    obj.setFeeapply_dept((String) reader.nextString());
                }
            } else if (name.equals("feeapply_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field feeapply_id to null.");
                } else {
                    obj.setFeeapply_id((int) reader.nextInt());
                }
            } else if (name.equals("audit_entrys")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAudit_entrys(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyFlowAudit item = MyFlowAuditRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getAudit_entrys().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("audits")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAudits(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyFlowAudit item = MyFlowAuditRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getAudits().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("fields")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFields(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyCustomFlowField item = MyCustomFlowFieldRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getFields().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("files")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFiles(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PostFile item = PostFileRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getFiles().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("group_can_view")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field group_can_view to null.");
                } else {
                    obj.setGroup_can_view((boolean) reader.nextBoolean());
                }
            } else if (name.equals("groupid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field groupid to null.");
                } else {
                    obj.setGroupid((int) reader.nextInt());
                }
            } else if (name.equals("b_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field b_id to null.");
                } else {
                    obj.setB_id((long) reader.nextLong());
                }
            } else if (name.equals("if_can_audit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_audit to null.");
                } else {
                    obj.setIf_can_audit((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_auditor_edit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_auditor_edit to null.");
                } else {
                    obj.setIf_can_auditor_edit((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_back")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_back to null.");
                } else {
                    obj.setIf_can_back((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_delete")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_delete to null.");
                } else {
                    obj.setIf_can_delete((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_need_audit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_need_audit to null.");
                } else {
                    obj.setIs_need_audit((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_edit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_edit to null.");
                } else {
                    obj.setIf_can_edit((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_praise")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_praise to null.");
                } else {
                    obj.setIf_can_praise((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_restart")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_restart to null.");
                } else {
                    obj.setIf_can_restart((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_to_afr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_to_afr to null.");
                } else {
                    obj.setIf_can_to_afr((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_to_task")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_to_task to null.");
                } else {
                    obj.setIf_can_to_task((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_transfer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_transfer to null.");
                } else {
                    obj.setIf_can_transfer((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_unaudit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_unaudit to null.");
                } else {
                    obj.setIf_can_unaudit((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_urge")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_urge to null.");
                } else {
                    obj.setIf_can_urge((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_complete_data")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_complete_data to null.");
                } else {
                    obj.setIs_complete_data((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_erp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_erp to null.");
                } else {
                    obj.setIs_erp((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_whole")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_whole to null.");
                } else {
                    obj.setIs_whole((boolean) reader.nextBoolean());
                }
            } else if (name.equals("relation_workflow")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRelation_workflow(null);
                } else {
                    obj.setRelation_workflow((String) reader.nextString());
                }
            } else if (name.equals("expect_backsection_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field expect_backsection_date to null.");
                } else {
                    obj.setExpect_backsection_date((double) reader.nextDouble());
                }
            } else if (name.equals("can_use_amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field can_use_amount to null.");
                } else {
                    obj.setCan_use_amount((double) reader.nextDouble());
                }
            } else if (name.equals("is_media")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_media to null.");
                } else {
                    obj.setIs_media((int) reader.nextInt());
                }
            } else if (name.equals("lastreply")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lastreply to null.");
                } else {
                    obj.setLastreply((double) reader.nextDouble());
                }
            } else if (name.equals("leave_days")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field leave_days to null.");
                } else {
                    obj.setLeave_days((double) reader.nextDouble());
                }
            } else if (name.equals("leave_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field leave_id to null.");
                } else {
                    obj.setLeave_id((int) reader.nextInt());
                }
            } else if (name.equals("leave_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLeave_type(null);
                } else {
                    obj.setLeave_type((String) reader.nextString());
                }
            } else if (name.equals("link_afr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field link_afr to null.");
                } else {
                    obj.setLink_afr((boolean) reader.nextBoolean());
                }
            } else if (name.equals("link_afr_postid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field link_afr_postid to null.");
                } else {
                    obj.setLink_afr_postid((long) reader.nextLong());
                }
            } else if (name.equals("link_feeapply")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field link_feeapply to null.");
                } else {
                    obj.setLink_feeapply((boolean) reader.nextBoolean());
                }
            } else if (name.equals("link_feeapply_postid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field link_feeapply_postid to null.");
                } else {
                    obj.setLink_feeapply_postid((long) reader.nextLong());
                }
            } else if (name.equals("link_task")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field link_task to null.");
                } else {
                    obj.setLink_task((boolean) reader.nextBoolean());
                }
            } else if (name.equals("link_task_postid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field link_task_postid to null.");
                } else {
                    obj.setLink_task_postid((long) reader.nextLong());
                }
            } else if (name.equals("linked_task")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field linked_task to null.");
                } else {
                    obj.setLinked_task((int) reader.nextInt());
                }
            } else if (name.equals("note")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setNote(null);
                } else {
                    obj.setNote((String) reader.nextString());
                }
            } else if (name.equals("pictures")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPictures(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PostPicture item = PostPictureRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getPictures().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("praises")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field praises to null.");
                } else {
                    obj.setPraises((int) reader.nextInt());
                }
            } else if (name.equals("relation_data")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRelation_data(null);
                } else {
                    obj.setRelation_data((String) reader.nextString());
                }
            } else if (name.equals("relation_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field relation_type to null.");
                } else {
                    obj.setRelation_type((int) reader.nextInt());
                }
            } else if (name.equals("audit_user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAudit_user(null);
                } else {
                    MyUser audit_userObj = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setAudit_user(audit_userObj);
                }
            } else if (name.equals("at_users")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAt_users(null);
                } else {
                    obj.setAt_users((String) reader.nextString());
                }
            } else if (name.equals("user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUser(null);
                } else {
                    MyUser userObj = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setUser(userObj);
                }
            } else if (name.equals("customer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCustomer(null);
                } else {
                    MyCustomer customerObj = MyCustomerRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setCustomer(customerObj);
                }
            } else if (name.equals("project")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProject(null);
                } else {
                    MyProject projectObj = MyProjectRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setProject(projectObj);
                }
            } else if (name.equals("source")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSource(null);
                } else {
                    obj.setSource((String) reader.nextString());
                }
            } else if (name.equals("start_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field start_date to null.");
                } else {
                    obj.setStart_date((double) reader.nextDouble());
                }
            } else if (name.equals("state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field state to null.");
                } else {
                    obj.setState((int) reader.nextInt());
                }
            } else if (name.equals("text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setText(null);
                } else {
                    obj.setText((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setType(null);
                } else {
                    obj.setType((String) reader.nextString());
                }
            } else if (name.equals("wf_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWf_name(null);
                } else {
                    obj.setWf_name((String) reader.nextString());
                }
            } else if (name.equals("wf_template_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field wf_template_id to null.");
                } else {
                    obj.setWf_template_id((long) reader.nextLong());
                }
            } else if (name.equals("receive_account")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setReceive_account(null);
                } else {
                    obj.setReceive_account((String) reader.nextString());
                }
            } else if (name.equals("receive_account_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setReceive_account_id(null);
                } else {
                    obj.setReceive_account_id((String) reader.nextString());
                }
            } else if (name.equals("source_bill_no")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSource_bill_no(null);
                } else {
                    obj.setSource_bill_no((String) reader.nextString());
                }
            } else if (name.equals("source_bill_data")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSource_bill_data(null);
                } else {
                    obj.setSource_bill_data((String) reader.nextString());
                }
            } else if (name.equals("audit_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAudit_date(null);
                } else {
                    obj.setAudit_date((String) reader.nextString());
                }
            } else if (name.equals("audit_state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAudit_state(null);
                } else {
                    obj.setAudit_state((String) reader.nextString());
                }
            } else if (name.equals("pay_org_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPay_org_name(null);
                } else {
                    obj.setPay_org_name((String) reader.nextString());
                }
            } else if (name.equals("pay_org_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field pay_org_id to null.");
                } else {
                    obj.setPay_org_id((long) reader.nextLong());
                }
            } else if (name.equals("entry")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEntry(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyExpenseDetail item = MyExpenseDetailRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getEntry().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("myBillString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMyBillString(null);
                } else {
                    obj.setMyBillString((String) reader.nextString());
                }
            } else if (name.equals("currency_key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCurrency_key(null);
                } else {
                    obj.setCurrency_key((String) reader.nextString());
                }
            } else if (name.equals("currency_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCurrency_name(null);
                } else {
                    obj.setCurrency_name((String) reader.nextString());
                }
            } else if (name.equals("business")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBusiness(null);
                } else {
                    MyBusiness businessObj = MyBusinessRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setBusiness(businessObj);
                }
            } else if (name.equals("business_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field business_id to null.");
                } else {
                    obj.setBusiness_id((long) reader.nextLong());
                }
            } else if (name.equals("business_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBusiness_name(null);
                } else {
                    obj.setBusiness_name((String) reader.nextString());
                }
            } else if (name.equals("contract_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field contract_id to null.");
                } else {
                    obj.setContract_id((long) reader.nextLong());
                }
            } else if (name.equals("contract_bill_no")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setContract_bill_no(null);
                } else {
                    obj.setContract_bill_no((String) reader.nextString());
                }
            } else if (name.equals("expect_backsection_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field expect_backsection_id to null.");
                } else {
                    obj.setExpect_backsection_id((long) reader.nextLong());
                }
            } else if (name.equals("expect_backsection_amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field expect_backsection_amount to null.");
                } else {
                    obj.setExpect_backsection_amount((double) reader.nextDouble());
                }
            } else if (name.equals("saler_fullname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSaler_fullname(null);
                } else {
                    obj.setSaler_fullname((String) reader.nextString());
                }
            } else if (name.equals("saler_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field saler_id to null.");
                } else {
                    obj.setSaler_id((long) reader.nextLong());
                }
            } else if (name.equals("field_data_text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setField_data_text(null);
                } else {
                    obj.setField_data_text((String) reader.nextString());
                }
            } else if (name.equals("object_key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setObject_key(null);
                } else {
                    obj.setObject_key((String) reader.nextString());
                }
            } else if (name.equals("data_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field data_id to null.");
                } else {
                    obj.setData_id((long) reader.nextLong());
                }
            } else if (name.equals("audit_agree_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field audit_agree_type to null.");
                } else {
                    obj.setAudit_agree_type((long) reader.nextLong());
                }
            } else if (name.equals("wf_template_key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWf_template_key(null);
                } else {
                    obj.setWf_template_key((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static MyFlow copyOrUpdate(Realm realm, MyFlow object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyFlow realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyFlow.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MyFlowRealmProxy(realm.schema.getColumnInfo(MyFlow.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static MyFlow copy(Realm realm, MyFlow newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MyFlow realmObject = (MyFlow) realm.createObject(MyFlow.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setAfr_amount(newObject.getAfr_amount());
        realmObject.setAfr_id(newObject.getAfr_id());
        realmObject.setAmount(newObject.getAmount());
        realmObject.setAmount_former(newObject.getAmount_former());
        realmObject.setApptype(newObject.getApptype());
        realmObject.setBack_date(newObject.getBack_date());
        realmObject.setCheck_user_id(newObject.getCheck_user_id());
        realmObject.setComments(newObject.getComments());
        realmObject.setContent(newObject.getContent());
        realmObject.setCreated_at(newObject.getCreated_at());
        realmObject.setCurrent_level(newObject.getCurrent_level());
        realmObject.setEnd_date(newObject.getEnd_date());
        realmObject.setFeeapply_amount(newObject.getFeeapply_amount());
        realmObject.setFeeapply_fee_type(newObject.getFeeapply_fee_type());
        realmObject.setAfr_fee_type(newObject.getAfr_fee_type());
        realmObject.setFeeapply_dept(newObject.getFeeapply_dept());
        realmObject.setFeeapply_id(newObject.getFeeapply_id());

        RealmList<MyFlowAudit> audit_entrysList = newObject.getAudit_entrys();
        if (audit_entrysList != null) {
            RealmList<MyFlowAudit> audit_entrysRealmList = realmObject.getAudit_entrys();
            for (int i = 0; i < audit_entrysList.size(); i++) {
                MyFlowAudit audit_entrysItem = audit_entrysList.get(i);
                MyFlowAudit cacheaudit_entrys = (MyFlowAudit) cache.get(audit_entrysItem);
                if (cacheaudit_entrys != null) {
                    audit_entrysRealmList.add(cacheaudit_entrys);
                } else {
                    audit_entrysRealmList.add(MyFlowAuditRealmProxy.copyOrUpdate(realm, audit_entrysList.get(i), update, cache));
                }
            }
        }


        RealmList<MyFlowAudit> auditsList = newObject.getAudits();
        if (auditsList != null) {
            RealmList<MyFlowAudit> auditsRealmList = realmObject.getAudits();
            for (int i = 0; i < auditsList.size(); i++) {
                MyFlowAudit auditsItem = auditsList.get(i);
                MyFlowAudit cacheaudits = (MyFlowAudit) cache.get(auditsItem);
                if (cacheaudits != null) {
                    auditsRealmList.add(cacheaudits);
                } else {
                    auditsRealmList.add(MyFlowAuditRealmProxy.copyOrUpdate(realm, auditsList.get(i), update, cache));
                }
            }
        }


        RealmList<MyCustomFlowField> fieldsList = newObject.getFields();
        if (fieldsList != null) {
            RealmList<MyCustomFlowField> fieldsRealmList = realmObject.getFields();
            for (int i = 0; i < fieldsList.size(); i++) {
                MyCustomFlowField fieldsItem = fieldsList.get(i);
                MyCustomFlowField cachefields = (MyCustomFlowField) cache.get(fieldsItem);
                if (cachefields != null) {
                    fieldsRealmList.add(cachefields);
                } else {
                    fieldsRealmList.add(MyCustomFlowFieldRealmProxy.copyOrUpdate(realm, fieldsList.get(i), update, cache));
                }
            }
        }


        RealmList<PostFile> filesList = newObject.getFiles();
        if (filesList != null) {
            RealmList<PostFile> filesRealmList = realmObject.getFiles();
            for (int i = 0; i < filesList.size(); i++) {
                PostFile filesItem = filesList.get(i);
                PostFile cachefiles = (PostFile) cache.get(filesItem);
                if (cachefiles != null) {
                    filesRealmList.add(cachefiles);
                } else {
                    filesRealmList.add(PostFileRealmProxy.copyOrUpdate(realm, filesList.get(i), update, cache));
                }
            }
        }

        realmObject.setGroup_can_view(newObject.isGroup_can_view());
        realmObject.setGroupid(newObject.getGroupid());
        realmObject.setB_id(newObject.getB_id());
        realmObject.setIf_can_audit(newObject.isIf_can_audit());
        realmObject.setIf_can_auditor_edit(newObject.isIf_can_auditor_edit());
        realmObject.setIf_can_back(newObject.isIf_can_back());
        realmObject.setIf_can_delete(newObject.isIf_can_delete());
        realmObject.setIs_need_audit(newObject.is_need_audit());
        realmObject.setIf_can_edit(newObject.isIf_can_edit());
        realmObject.setIf_can_praise(newObject.isIf_can_praise());
        realmObject.setIf_can_restart(newObject.isIf_can_restart());
        realmObject.setIf_can_to_afr(newObject.isIf_can_to_afr());
        realmObject.setIf_can_to_task(newObject.isIf_can_to_task());
        realmObject.setIf_can_transfer(newObject.isIf_can_transfer());
        realmObject.setIf_can_unaudit(newObject.isIf_can_unaudit());
        realmObject.setIf_can_urge(newObject.isIf_can_urge());
        realmObject.setIs_complete_data(newObject.is_complete_data());
        realmObject.setIs_erp(newObject.is_erp());
        realmObject.setIs_whole(newObject.is_whole());
        realmObject.setRelation_workflow(newObject.getRelation_workflow());
        realmObject.setExpect_backsection_date(newObject.getExpect_backsection_date());
        realmObject.setCan_use_amount(newObject.getCan_use_amount());
        realmObject.setIs_media(newObject.getIs_media());
        realmObject.setLastreply(newObject.getLastreply());
        realmObject.setLeave_days(newObject.getLeave_days());
        realmObject.setLeave_id(newObject.getLeave_id());
        realmObject.setLeave_type(newObject.getLeave_type());
        realmObject.setLink_afr(newObject.isLink_afr());
        realmObject.setLink_afr_postid(newObject.getLink_afr_postid());
        realmObject.setLink_feeapply(newObject.isLink_feeapply());
        realmObject.setLink_feeapply_postid(newObject.getLink_feeapply_postid());
        realmObject.setLink_task(newObject.isLink_task());
        realmObject.setLink_task_postid(newObject.getLink_task_postid());
        realmObject.setLinked_task(newObject.getLinked_task());
        realmObject.setNote(newObject.getNote());

        RealmList<PostPicture> picturesList = newObject.getPictures();
        if (picturesList != null) {
            RealmList<PostPicture> picturesRealmList = realmObject.getPictures();
            for (int i = 0; i < picturesList.size(); i++) {
                PostPicture picturesItem = picturesList.get(i);
                PostPicture cachepictures = (PostPicture) cache.get(picturesItem);
                if (cachepictures != null) {
                    picturesRealmList.add(cachepictures);
                } else {
                    picturesRealmList.add(PostPictureRealmProxy.copyOrUpdate(realm, picturesList.get(i), update, cache));
                }
            }
        }

        realmObject.setPraises(newObject.getPraises());
        realmObject.setRelation_data(newObject.getRelation_data());
        realmObject.setRelation_type(newObject.getRelation_type());

        MyUser audit_userObj = newObject.getAudit_user();
        if (audit_userObj != null) {
            MyUser cacheaudit_user = (MyUser) cache.get(audit_userObj);
            if (cacheaudit_user != null) {
                realmObject.setAudit_user(cacheaudit_user);
            } else {
                realmObject.setAudit_user(MyUserRealmProxy.copyOrUpdate(realm, audit_userObj, update, cache));
            }
        } else {
            realmObject.setAudit_user(null);
        }
        realmObject.setAt_users(newObject.getAt_users());

        MyUser userObj = newObject.getUser();
        if (userObj != null) {
            MyUser cacheuser = (MyUser) cache.get(userObj);
            if (cacheuser != null) {
                realmObject.setUser(cacheuser);
            } else {
                realmObject.setUser(MyUserRealmProxy.copyOrUpdate(realm, userObj, update, cache));
            }
        } else {
            realmObject.setUser(null);
        }

        MyCustomer customerObj = newObject.getCustomer();
        if (customerObj != null) {
            MyCustomer cachecustomer = (MyCustomer) cache.get(customerObj);
            if (cachecustomer != null) {
                realmObject.setCustomer(cachecustomer);
            } else {
                realmObject.setCustomer(MyCustomerRealmProxy.copyOrUpdate(realm, customerObj, update, cache));
            }
        } else {
            realmObject.setCustomer(null);
        }

        MyProject projectObj = newObject.getProject();
        if (projectObj != null) {
            MyProject cacheproject = (MyProject) cache.get(projectObj);
            if (cacheproject != null) {
                realmObject.setProject(cacheproject);
            } else {
                realmObject.setProject(MyProjectRealmProxy.copyOrUpdate(realm, projectObj, update, cache));
            }
        } else {
            realmObject.setProject(null);
        }
        realmObject.setSource(newObject.getSource());
        realmObject.setStart_date(newObject.getStart_date());
        realmObject.setState(newObject.getState());
        realmObject.setText(newObject.getText());
        realmObject.setType(newObject.getType());
        realmObject.setWf_name(newObject.getWf_name());
        realmObject.setWf_template_id(newObject.getWf_template_id());
        realmObject.setReceive_account(newObject.getReceive_account());
        realmObject.setReceive_account_id(newObject.getReceive_account_id());
        realmObject.setSource_bill_no(newObject.getSource_bill_no());
        realmObject.setSource_bill_data(newObject.getSource_bill_data());
        realmObject.setAudit_date(newObject.getAudit_date());
        realmObject.setAudit_state(newObject.getAudit_state());
        realmObject.setPay_org_name(newObject.getPay_org_name());
        realmObject.setPay_org_id(newObject.getPay_org_id());

        RealmList<MyExpenseDetail> entryList = newObject.getEntry();
        if (entryList != null) {
            RealmList<MyExpenseDetail> entryRealmList = realmObject.getEntry();
            for (int i = 0; i < entryList.size(); i++) {
                MyExpenseDetail entryItem = entryList.get(i);
                MyExpenseDetail cacheentry = (MyExpenseDetail) cache.get(entryItem);
                if (cacheentry != null) {
                    entryRealmList.add(cacheentry);
                } else {
                    entryRealmList.add(MyExpenseDetailRealmProxy.copyOrUpdate(realm, entryList.get(i), update, cache));
                }
            }
        }

        realmObject.setMyBillString(newObject.getMyBillString());
        realmObject.setCurrency_key(newObject.getCurrency_key());
        realmObject.setCurrency_name(newObject.getCurrency_name());

        MyBusiness businessObj = newObject.getBusiness();
        if (businessObj != null) {
            MyBusiness cachebusiness = (MyBusiness) cache.get(businessObj);
            if (cachebusiness != null) {
                realmObject.setBusiness(cachebusiness);
            } else {
                realmObject.setBusiness(MyBusinessRealmProxy.copyOrUpdate(realm, businessObj, update, cache));
            }
        } else {
            realmObject.setBusiness(null);
        }
        realmObject.setBusiness_id(newObject.getBusiness_id());
        realmObject.setBusiness_name(newObject.getBusiness_name());
        realmObject.setContract_id(newObject.getContract_id());
        realmObject.setContract_bill_no(newObject.getContract_bill_no());
        realmObject.setExpect_backsection_id(newObject.getExpect_backsection_id());
        realmObject.setExpect_backsection_amount(newObject.getExpect_backsection_amount());
        realmObject.setSaler_fullname(newObject.getSaler_fullname());
        realmObject.setSaler_id(newObject.getSaler_id());
        realmObject.setField_data_text(newObject.getField_data_text());
        realmObject.setObject_key(newObject.getObject_key());
        realmObject.setData_id(newObject.getData_id());
        realmObject.setAudit_agree_type(newObject.getAudit_agree_type());
        realmObject.setWf_template_key(newObject.getWf_template_key());
        return realmObject;
    }

    public static MyFlow createDetachedCopy(MyFlow realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyFlow> cachedObject = (CacheData) cache.get(realmObject);
        MyFlow standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MyFlow();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setAfr_amount(realmObject.getAfr_amount());
        standaloneObject.setAfr_id(realmObject.getAfr_id());
        standaloneObject.setAmount(realmObject.getAmount());
        standaloneObject.setAmount_former(realmObject.getAmount_former());
        standaloneObject.setApptype(realmObject.getApptype());
        standaloneObject.setBack_date(realmObject.getBack_date());
        standaloneObject.setCheck_user_id(realmObject.getCheck_user_id());
        standaloneObject.setComments(realmObject.getComments());
        standaloneObject.setContent(realmObject.getContent());
        standaloneObject.setCreated_at(realmObject.getCreated_at());
        standaloneObject.setCurrent_level(realmObject.getCurrent_level());
        standaloneObject.setEnd_date(realmObject.getEnd_date());
        standaloneObject.setFeeapply_amount(realmObject.getFeeapply_amount());
        standaloneObject.setFeeapply_fee_type(realmObject.getFeeapply_fee_type());
        standaloneObject.setAfr_fee_type(realmObject.getAfr_fee_type());
        standaloneObject.setFeeapply_dept(realmObject.getFeeapply_dept());
        standaloneObject.setFeeapply_id(realmObject.getFeeapply_id());

        // Deep copy of audit_entrys
        if (currentDepth == maxDepth) {
            standaloneObject.setAudit_entrys(null);
        } else {
            RealmList<MyFlowAudit> managedaudit_entrysList = realmObject.getAudit_entrys();
            RealmList<MyFlowAudit> standaloneaudit_entrysList = new RealmList<MyFlowAudit>();
            standaloneObject.setAudit_entrys(standaloneaudit_entrysList);
            int nextDepth = currentDepth + 1;
            int size = managedaudit_entrysList.size();
            for (int i = 0; i < size; i++) {
                MyFlowAudit item = MyFlowAuditRealmProxy.createDetachedCopy(managedaudit_entrysList.get(i), nextDepth, maxDepth, cache);
                standaloneaudit_entrysList.add(item);
            }
        }

        // Deep copy of audits
        if (currentDepth == maxDepth) {
            standaloneObject.setAudits(null);
        } else {
            RealmList<MyFlowAudit> managedauditsList = realmObject.getAudits();
            RealmList<MyFlowAudit> standaloneauditsList = new RealmList<MyFlowAudit>();
            standaloneObject.setAudits(standaloneauditsList);
            int nextDepth = currentDepth + 1;
            int size = managedauditsList.size();
            for (int i = 0; i < size; i++) {
                MyFlowAudit item = MyFlowAuditRealmProxy.createDetachedCopy(managedauditsList.get(i), nextDepth, maxDepth, cache);
                standaloneauditsList.add(item);
            }
        }

        // Deep copy of fields
        if (currentDepth == maxDepth) {
            standaloneObject.setFields(null);
        } else {
            RealmList<MyCustomFlowField> managedfieldsList = realmObject.getFields();
            RealmList<MyCustomFlowField> standalonefieldsList = new RealmList<MyCustomFlowField>();
            standaloneObject.setFields(standalonefieldsList);
            int nextDepth = currentDepth + 1;
            int size = managedfieldsList.size();
            for (int i = 0; i < size; i++) {
                MyCustomFlowField item = MyCustomFlowFieldRealmProxy.createDetachedCopy(managedfieldsList.get(i), nextDepth, maxDepth, cache);
                standalonefieldsList.add(item);
            }
        }

        // Deep copy of files
        if (currentDepth == maxDepth) {
            standaloneObject.setFiles(null);
        } else {
            RealmList<PostFile> managedfilesList = realmObject.getFiles();
            RealmList<PostFile> standalonefilesList = new RealmList<PostFile>();
            standaloneObject.setFiles(standalonefilesList);
            int nextDepth = currentDepth + 1;
            int size = managedfilesList.size();
            for (int i = 0; i < size; i++) {
                PostFile item = PostFileRealmProxy.createDetachedCopy(managedfilesList.get(i), nextDepth, maxDepth, cache);
                standalonefilesList.add(item);
            }
        }
        standaloneObject.setGroup_can_view(realmObject.isGroup_can_view());
        standaloneObject.setGroupid(realmObject.getGroupid());
        standaloneObject.setB_id(realmObject.getB_id());
        standaloneObject.setIf_can_audit(realmObject.isIf_can_audit());
        standaloneObject.setIf_can_auditor_edit(realmObject.isIf_can_auditor_edit());
        standaloneObject.setIf_can_back(realmObject.isIf_can_back());
        standaloneObject.setIf_can_delete(realmObject.isIf_can_delete());
        standaloneObject.setIs_need_audit(realmObject.is_need_audit());
        standaloneObject.setIf_can_edit(realmObject.isIf_can_edit());
        standaloneObject.setIf_can_praise(realmObject.isIf_can_praise());
        standaloneObject.setIf_can_restart(realmObject.isIf_can_restart());
        standaloneObject.setIf_can_to_afr(realmObject.isIf_can_to_afr());
        standaloneObject.setIf_can_to_task(realmObject.isIf_can_to_task());
        standaloneObject.setIf_can_transfer(realmObject.isIf_can_transfer());
        standaloneObject.setIf_can_unaudit(realmObject.isIf_can_unaudit());
        standaloneObject.setIf_can_urge(realmObject.isIf_can_urge());
        standaloneObject.setIs_complete_data(realmObject.is_complete_data());
        standaloneObject.setIs_erp(realmObject.is_erp());
        standaloneObject.setIs_whole(realmObject.is_whole());
        standaloneObject.setRelation_workflow(realmObject.getRelation_workflow());
        standaloneObject.setExpect_backsection_date(realmObject.getExpect_backsection_date());
        standaloneObject.setCan_use_amount(realmObject.getCan_use_amount());
        standaloneObject.setIs_media(realmObject.getIs_media());
        standaloneObject.setLastreply(realmObject.getLastreply());
        standaloneObject.setLeave_days(realmObject.getLeave_days());
        standaloneObject.setLeave_id(realmObject.getLeave_id());
        standaloneObject.setLeave_type(realmObject.getLeave_type());
        standaloneObject.setLink_afr(realmObject.isLink_afr());
        standaloneObject.setLink_afr_postid(realmObject.getLink_afr_postid());
        standaloneObject.setLink_feeapply(realmObject.isLink_feeapply());
        standaloneObject.setLink_feeapply_postid(realmObject.getLink_feeapply_postid());
        standaloneObject.setLink_task(realmObject.isLink_task());
        standaloneObject.setLink_task_postid(realmObject.getLink_task_postid());
        standaloneObject.setLinked_task(realmObject.getLinked_task());
        standaloneObject.setNote(realmObject.getNote());

        // Deep copy of pictures
        if (currentDepth == maxDepth) {
            standaloneObject.setPictures(null);
        } else {
            RealmList<PostPicture> managedpicturesList = realmObject.getPictures();
            RealmList<PostPicture> standalonepicturesList = new RealmList<PostPicture>();
            standaloneObject.setPictures(standalonepicturesList);
            int nextDepth = currentDepth + 1;
            int size = managedpicturesList.size();
            for (int i = 0; i < size; i++) {
                PostPicture item = PostPictureRealmProxy.createDetachedCopy(managedpicturesList.get(i), nextDepth, maxDepth, cache);
                standalonepicturesList.add(item);
            }
        }
        standaloneObject.setPraises(realmObject.getPraises());
        standaloneObject.setRelation_data(realmObject.getRelation_data());
        standaloneObject.setRelation_type(realmObject.getRelation_type());

        // Deep copy of audit_user
        standaloneObject.setAudit_user(MyUserRealmProxy.createDetachedCopy(realmObject.getAudit_user(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setAt_users(realmObject.getAt_users());

        // Deep copy of user
        standaloneObject.setUser(MyUserRealmProxy.createDetachedCopy(realmObject.getUser(), currentDepth + 1, maxDepth, cache));

        // Deep copy of customer
        standaloneObject.setCustomer(MyCustomerRealmProxy.createDetachedCopy(realmObject.getCustomer(), currentDepth + 1, maxDepth, cache));

        // Deep copy of project
        standaloneObject.setProject(MyProjectRealmProxy.createDetachedCopy(realmObject.getProject(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setSource(realmObject.getSource());
        standaloneObject.setStart_date(realmObject.getStart_date());
        standaloneObject.setState(realmObject.getState());
        standaloneObject.setText(realmObject.getText());
        standaloneObject.setType(realmObject.getType());
        standaloneObject.setWf_name(realmObject.getWf_name());
        standaloneObject.setWf_template_id(realmObject.getWf_template_id());
        standaloneObject.setReceive_account(realmObject.getReceive_account());
        standaloneObject.setReceive_account_id(realmObject.getReceive_account_id());
        standaloneObject.setSource_bill_no(realmObject.getSource_bill_no());
        standaloneObject.setSource_bill_data(realmObject.getSource_bill_data());
        standaloneObject.setAudit_date(realmObject.getAudit_date());
        standaloneObject.setAudit_state(realmObject.getAudit_state());
        standaloneObject.setPay_org_name(realmObject.getPay_org_name());
        standaloneObject.setPay_org_id(realmObject.getPay_org_id());

        // Deep copy of entry
        if (currentDepth == maxDepth) {
            standaloneObject.setEntry(null);
        } else {
            RealmList<MyExpenseDetail> managedentryList = realmObject.getEntry();
            RealmList<MyExpenseDetail> standaloneentryList = new RealmList<MyExpenseDetail>();
            standaloneObject.setEntry(standaloneentryList);
            int nextDepth = currentDepth + 1;
            int size = managedentryList.size();
            for (int i = 0; i < size; i++) {
                MyExpenseDetail item = MyExpenseDetailRealmProxy.createDetachedCopy(managedentryList.get(i), nextDepth, maxDepth, cache);
                standaloneentryList.add(item);
            }
        }
        standaloneObject.setMyBillString(realmObject.getMyBillString());
        standaloneObject.setCurrency_key(realmObject.getCurrency_key());
        standaloneObject.setCurrency_name(realmObject.getCurrency_name());

        // Deep copy of business
        standaloneObject.setBusiness(MyBusinessRealmProxy.createDetachedCopy(realmObject.getBusiness(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setBusiness_id(realmObject.getBusiness_id());
        standaloneObject.setBusiness_name(realmObject.getBusiness_name());
        standaloneObject.setContract_id(realmObject.getContract_id());
        standaloneObject.setContract_bill_no(realmObject.getContract_bill_no());
        standaloneObject.setExpect_backsection_id(realmObject.getExpect_backsection_id());
        standaloneObject.setExpect_backsection_amount(realmObject.getExpect_backsection_amount());
        standaloneObject.setSaler_fullname(realmObject.getSaler_fullname());
        standaloneObject.setSaler_id(realmObject.getSaler_id());
        standaloneObject.setField_data_text(realmObject.getField_data_text());
        standaloneObject.setObject_key(realmObject.getObject_key());
        standaloneObject.setData_id(realmObject.getData_id());
        standaloneObject.setAudit_agree_type(realmObject.getAudit_agree_type());
        standaloneObject.setWf_template_key(realmObject.getWf_template_key());
        return standaloneObject;
    }

    static MyFlow update(Realm realm, MyFlow realmObject, MyFlow newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setAfr_amount(newObject.getAfr_amount());
        realmObject.setAfr_id(newObject.getAfr_id());
        realmObject.setAmount(newObject.getAmount());
        realmObject.setAmount_former(newObject.getAmount_former());
        realmObject.setApptype(newObject.getApptype());
        realmObject.setBack_date(newObject.getBack_date());
        realmObject.setCheck_user_id(newObject.getCheck_user_id());
        realmObject.setComments(newObject.getComments());
        realmObject.setContent(newObject.getContent());
        realmObject.setCreated_at(newObject.getCreated_at());
        realmObject.setCurrent_level(newObject.getCurrent_level());
        realmObject.setEnd_date(newObject.getEnd_date());
        realmObject.setFeeapply_amount(newObject.getFeeapply_amount());
        realmObject.setFeeapply_fee_type(newObject.getFeeapply_fee_type());
        realmObject.setAfr_fee_type(newObject.getAfr_fee_type());
        realmObject.setFeeapply_dept(newObject.getFeeapply_dept());
        realmObject.setFeeapply_id(newObject.getFeeapply_id());
        RealmList<MyFlowAudit> audit_entrysList = newObject.getAudit_entrys();
        RealmList<MyFlowAudit> audit_entrysRealmList = realmObject.getAudit_entrys();
        audit_entrysRealmList.clear();
        if (audit_entrysList != null) {
            for (int i = 0; i < audit_entrysList.size(); i++) {
                MyFlowAudit audit_entrysItem = audit_entrysList.get(i);
                MyFlowAudit cacheaudit_entrys = (MyFlowAudit) cache.get(audit_entrysItem);
                if (cacheaudit_entrys != null) {
                    audit_entrysRealmList.add(cacheaudit_entrys);
                } else {
                    audit_entrysRealmList.add(MyFlowAuditRealmProxy.copyOrUpdate(realm, audit_entrysList.get(i), true, cache));
                }
            }
        }
        RealmList<MyFlowAudit> auditsList = newObject.getAudits();
        RealmList<MyFlowAudit> auditsRealmList = realmObject.getAudits();
        auditsRealmList.clear();
        if (auditsList != null) {
            for (int i = 0; i < auditsList.size(); i++) {
                MyFlowAudit auditsItem = auditsList.get(i);
                MyFlowAudit cacheaudits = (MyFlowAudit) cache.get(auditsItem);
                if (cacheaudits != null) {
                    auditsRealmList.add(cacheaudits);
                } else {
                    auditsRealmList.add(MyFlowAuditRealmProxy.copyOrUpdate(realm, auditsList.get(i), true, cache));
                }
            }
        }
        RealmList<MyCustomFlowField> fieldsList = newObject.getFields();
        RealmList<MyCustomFlowField> fieldsRealmList = realmObject.getFields();
        fieldsRealmList.clear();
        if (fieldsList != null) {
            for (int i = 0; i < fieldsList.size(); i++) {
                MyCustomFlowField fieldsItem = fieldsList.get(i);
                MyCustomFlowField cachefields = (MyCustomFlowField) cache.get(fieldsItem);
                if (cachefields != null) {
                    fieldsRealmList.add(cachefields);
                } else {
                    fieldsRealmList.add(MyCustomFlowFieldRealmProxy.copyOrUpdate(realm, fieldsList.get(i), true, cache));
                }
            }
        }
        RealmList<PostFile> filesList = newObject.getFiles();
        RealmList<PostFile> filesRealmList = realmObject.getFiles();
        filesRealmList.clear();
        if (filesList != null) {
            for (int i = 0; i < filesList.size(); i++) {
                PostFile filesItem = filesList.get(i);
                PostFile cachefiles = (PostFile) cache.get(filesItem);
                if (cachefiles != null) {
                    filesRealmList.add(cachefiles);
                } else {
                    filesRealmList.add(PostFileRealmProxy.copyOrUpdate(realm, filesList.get(i), true, cache));
                }
            }
        }
        realmObject.setGroup_can_view(newObject.isGroup_can_view());
        realmObject.setGroupid(newObject.getGroupid());
        realmObject.setB_id(newObject.getB_id());
        realmObject.setIf_can_audit(newObject.isIf_can_audit());
        realmObject.setIf_can_auditor_edit(newObject.isIf_can_auditor_edit());
        realmObject.setIf_can_back(newObject.isIf_can_back());
        realmObject.setIf_can_delete(newObject.isIf_can_delete());
        realmObject.setIs_need_audit(newObject.is_need_audit());
        realmObject.setIf_can_edit(newObject.isIf_can_edit());
        realmObject.setIf_can_praise(newObject.isIf_can_praise());
        realmObject.setIf_can_restart(newObject.isIf_can_restart());
        realmObject.setIf_can_to_afr(newObject.isIf_can_to_afr());
        realmObject.setIf_can_to_task(newObject.isIf_can_to_task());
        realmObject.setIf_can_transfer(newObject.isIf_can_transfer());
        realmObject.setIf_can_unaudit(newObject.isIf_can_unaudit());
        realmObject.setIf_can_urge(newObject.isIf_can_urge());
        realmObject.setIs_complete_data(newObject.is_complete_data());
        realmObject.setIs_erp(newObject.is_erp());
        realmObject.setIs_whole(newObject.is_whole());
        realmObject.setRelation_workflow(newObject.getRelation_workflow());
        realmObject.setExpect_backsection_date(newObject.getExpect_backsection_date());
        realmObject.setCan_use_amount(newObject.getCan_use_amount());
        realmObject.setIs_media(newObject.getIs_media());
        realmObject.setLastreply(newObject.getLastreply());
        realmObject.setLeave_days(newObject.getLeave_days());
        realmObject.setLeave_id(newObject.getLeave_id());
        realmObject.setLeave_type(newObject.getLeave_type());
        realmObject.setLink_afr(newObject.isLink_afr());
        realmObject.setLink_afr_postid(newObject.getLink_afr_postid());
        realmObject.setLink_feeapply(newObject.isLink_feeapply());
        realmObject.setLink_feeapply_postid(newObject.getLink_feeapply_postid());
        realmObject.setLink_task(newObject.isLink_task());
        realmObject.setLink_task_postid(newObject.getLink_task_postid());
        realmObject.setLinked_task(newObject.getLinked_task());
        realmObject.setNote(newObject.getNote());
        RealmList<PostPicture> picturesList = newObject.getPictures();
        RealmList<PostPicture> picturesRealmList = realmObject.getPictures();
        picturesRealmList.clear();
        if (picturesList != null) {
            for (int i = 0; i < picturesList.size(); i++) {
                PostPicture picturesItem = picturesList.get(i);
                PostPicture cachepictures = (PostPicture) cache.get(picturesItem);
                if (cachepictures != null) {
                    picturesRealmList.add(cachepictures);
                } else {
                    picturesRealmList.add(PostPictureRealmProxy.copyOrUpdate(realm, picturesList.get(i), true, cache));
                }
            }
        }
        realmObject.setPraises(newObject.getPraises());
        realmObject.setRelation_data(newObject.getRelation_data());
        realmObject.setRelation_type(newObject.getRelation_type());
        MyUser audit_userObj = newObject.getAudit_user();
        if (audit_userObj != null) {
            MyUser cacheaudit_user = (MyUser) cache.get(audit_userObj);
            if (cacheaudit_user != null) {
                realmObject.setAudit_user(cacheaudit_user);
            } else {
                realmObject.setAudit_user(MyUserRealmProxy.copyOrUpdate(realm, audit_userObj, true, cache));
            }
        } else {
            realmObject.setAudit_user(null);
        }
        realmObject.setAt_users(newObject.getAt_users());
        MyUser userObj = newObject.getUser();
        if (userObj != null) {
            MyUser cacheuser = (MyUser) cache.get(userObj);
            if (cacheuser != null) {
                realmObject.setUser(cacheuser);
            } else {
                realmObject.setUser(MyUserRealmProxy.copyOrUpdate(realm, userObj, true, cache));
            }
        } else {
            realmObject.setUser(null);
        }
        MyCustomer customerObj = newObject.getCustomer();
        if (customerObj != null) {
            MyCustomer cachecustomer = (MyCustomer) cache.get(customerObj);
            if (cachecustomer != null) {
                realmObject.setCustomer(cachecustomer);
            } else {
                realmObject.setCustomer(MyCustomerRealmProxy.copyOrUpdate(realm, customerObj, true, cache));
            }
        } else {
            realmObject.setCustomer(null);
        }
        MyProject projectObj = newObject.getProject();
        if (projectObj != null) {
            MyProject cacheproject = (MyProject) cache.get(projectObj);
            if (cacheproject != null) {
                realmObject.setProject(cacheproject);
            } else {
                realmObject.setProject(MyProjectRealmProxy.copyOrUpdate(realm, projectObj, true, cache));
            }
        } else {
            realmObject.setProject(null);
        }
        realmObject.setSource(newObject.getSource());
        realmObject.setStart_date(newObject.getStart_date());
        realmObject.setState(newObject.getState());
        realmObject.setText(newObject.getText());
        realmObject.setType(newObject.getType());
        realmObject.setWf_name(newObject.getWf_name());
        realmObject.setWf_template_id(newObject.getWf_template_id());
        realmObject.setReceive_account(newObject.getReceive_account());
        realmObject.setReceive_account_id(newObject.getReceive_account_id());
        realmObject.setSource_bill_no(newObject.getSource_bill_no());
        realmObject.setSource_bill_data(newObject.getSource_bill_data());
        realmObject.setAudit_date(newObject.getAudit_date());
        realmObject.setAudit_state(newObject.getAudit_state());
        realmObject.setPay_org_name(newObject.getPay_org_name());
        realmObject.setPay_org_id(newObject.getPay_org_id());
        RealmList<MyExpenseDetail> entryList = newObject.getEntry();
        RealmList<MyExpenseDetail> entryRealmList = realmObject.getEntry();
        entryRealmList.clear();
        if (entryList != null) {
            for (int i = 0; i < entryList.size(); i++) {
                MyExpenseDetail entryItem = entryList.get(i);
                MyExpenseDetail cacheentry = (MyExpenseDetail) cache.get(entryItem);
                if (cacheentry != null) {
                    entryRealmList.add(cacheentry);
                } else {
                    entryRealmList.add(MyExpenseDetailRealmProxy.copyOrUpdate(realm, entryList.get(i), true, cache));
                }
            }
        }
        realmObject.setMyBillString(newObject.getMyBillString());
        realmObject.setCurrency_key(newObject.getCurrency_key());
        realmObject.setCurrency_name(newObject.getCurrency_name());
        MyBusiness businessObj = newObject.getBusiness();
        if (businessObj != null) {
            MyBusiness cachebusiness = (MyBusiness) cache.get(businessObj);
            if (cachebusiness != null) {
                realmObject.setBusiness(cachebusiness);
            } else {
                realmObject.setBusiness(MyBusinessRealmProxy.copyOrUpdate(realm, businessObj, true, cache));
            }
        } else {
            realmObject.setBusiness(null);
        }
        realmObject.setBusiness_id(newObject.getBusiness_id());
        realmObject.setBusiness_name(newObject.getBusiness_name());
        realmObject.setContract_id(newObject.getContract_id());
        realmObject.setContract_bill_no(newObject.getContract_bill_no());
        realmObject.setExpect_backsection_id(newObject.getExpect_backsection_id());
        realmObject.setExpect_backsection_amount(newObject.getExpect_backsection_amount());
        realmObject.setSaler_fullname(newObject.getSaler_fullname());
        realmObject.setSaler_id(newObject.getSaler_id());
        realmObject.setField_data_text(newObject.getField_data_text());
        realmObject.setObject_key(newObject.getObject_key());
        realmObject.setData_id(newObject.getData_id());
        realmObject.setAudit_agree_type(newObject.getAudit_agree_type());
        realmObject.setWf_template_key(newObject.getWf_template_key());
        return realmObject;
    }

    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyFlow = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{afr_amount:");
        stringBuilder.append(getAfr_amount() != null ? getAfr_amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{afr_id:");
        stringBuilder.append(getAfr_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(getAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount_former:");
        stringBuilder.append(getAmount_former());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apptype:");
        stringBuilder.append(getApptype());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{back_date:");
        stringBuilder.append(getBack_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{check_user_id:");
        stringBuilder.append(getCheck_user_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comments:");
        stringBuilder.append(getComments());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(getContent() != null ? getContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(getCreated_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{current_level:");
        stringBuilder.append(getCurrent_level());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end_date:");
        stringBuilder.append(getEnd_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feeapply_amount:");
        stringBuilder.append(getFeeapply_amount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feeapply_fee_type:");
        stringBuilder.append(getFeeapply_fee_type() != null ? getFeeapply_fee_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{afr_fee_type:");
        stringBuilder.append(getAfr_fee_type() != null ? getAfr_fee_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feeapply_dept:");
        stringBuilder.append(getFeeapply_dept() != null ? getFeeapply_dept() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feeapply_id:");
        stringBuilder.append(getFeeapply_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audit_entrys:");
        stringBuilder.append("RealmList<MyFlowAudit>[").append(getAudit_entrys().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audits:");
        stringBuilder.append("RealmList<MyFlowAudit>[").append(getAudits().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fields:");
        stringBuilder.append("RealmList<MyCustomFlowField>[").append(getFields().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{files:");
        stringBuilder.append("RealmList<PostFile>[").append(getFiles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group_can_view:");
        stringBuilder.append(isGroup_can_view());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupid:");
        stringBuilder.append(getGroupid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{b_id:");
        stringBuilder.append(getB_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_audit:");
        stringBuilder.append(isIf_can_audit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_auditor_edit:");
        stringBuilder.append(isIf_can_auditor_edit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_back:");
        stringBuilder.append(isIf_can_back());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_delete:");
        stringBuilder.append(isIf_can_delete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_need_audit:");
        stringBuilder.append(is_need_audit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_edit:");
        stringBuilder.append(isIf_can_edit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_praise:");
        stringBuilder.append(isIf_can_praise());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_restart:");
        stringBuilder.append(isIf_can_restart());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_to_afr:");
        stringBuilder.append(isIf_can_to_afr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_to_task:");
        stringBuilder.append(isIf_can_to_task());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_transfer:");
        stringBuilder.append(isIf_can_transfer());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_unaudit:");
        stringBuilder.append(isIf_can_unaudit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_urge:");
        stringBuilder.append(isIf_can_urge());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_complete_data:");
        stringBuilder.append(is_complete_data());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_erp:");
        stringBuilder.append(is_erp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_whole:");
        stringBuilder.append(is_whole());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relation_workflow:");
        stringBuilder.append(getRelation_workflow() != null ? getRelation_workflow() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expect_backsection_date:");
        stringBuilder.append(getExpect_backsection_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{can_use_amount:");
        stringBuilder.append(getCan_use_amount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_media:");
        stringBuilder.append(getIs_media());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastreply:");
        stringBuilder.append(getLastreply());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leave_days:");
        stringBuilder.append(getLeave_days());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leave_id:");
        stringBuilder.append(getLeave_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leave_type:");
        stringBuilder.append(getLeave_type() != null ? getLeave_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_afr:");
        stringBuilder.append(isLink_afr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_afr_postid:");
        stringBuilder.append(getLink_afr_postid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_feeapply:");
        stringBuilder.append(isLink_feeapply());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_feeapply_postid:");
        stringBuilder.append(getLink_feeapply_postid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_task:");
        stringBuilder.append(isLink_task());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_task_postid:");
        stringBuilder.append(getLink_task_postid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linked_task:");
        stringBuilder.append(getLinked_task());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        stringBuilder.append(getNote() != null ? getNote() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictures:");
        stringBuilder.append("RealmList<PostPicture>[").append(getPictures().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{praises:");
        stringBuilder.append(getPraises());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relation_data:");
        stringBuilder.append(getRelation_data() != null ? getRelation_data() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relation_type:");
        stringBuilder.append(getRelation_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audit_user:");
        stringBuilder.append(getAudit_user() != null ? "MyUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{at_users:");
        stringBuilder.append(getAt_users() != null ? getAt_users() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(getUser() != null ? "MyUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer:");
        stringBuilder.append(getCustomer() != null ? "MyCustomer" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{project:");
        stringBuilder.append(getProject() != null ? "MyProject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        stringBuilder.append(getSource() != null ? getSource() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_date:");
        stringBuilder.append(getStart_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(getState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(getText() != null ? getText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType() != null ? getType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wf_name:");
        stringBuilder.append(getWf_name() != null ? getWf_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wf_template_id:");
        stringBuilder.append(getWf_template_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receive_account:");
        stringBuilder.append(getReceive_account() != null ? getReceive_account() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receive_account_id:");
        stringBuilder.append(getReceive_account_id() != null ? getReceive_account_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source_bill_no:");
        stringBuilder.append(getSource_bill_no() != null ? getSource_bill_no() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source_bill_data:");
        stringBuilder.append(getSource_bill_data() != null ? getSource_bill_data() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audit_date:");
        stringBuilder.append(getAudit_date() != null ? getAudit_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audit_state:");
        stringBuilder.append(getAudit_state() != null ? getAudit_state() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pay_org_name:");
        stringBuilder.append(getPay_org_name() != null ? getPay_org_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pay_org_id:");
        stringBuilder.append(getPay_org_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entry:");
        stringBuilder.append("RealmList<MyExpenseDetail>[").append(getEntry().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{myBillString:");
        stringBuilder.append(getMyBillString() != null ? getMyBillString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency_key:");
        stringBuilder.append(getCurrency_key() != null ? getCurrency_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency_name:");
        stringBuilder.append(getCurrency_name() != null ? getCurrency_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{business:");
        stringBuilder.append(getBusiness() != null ? "MyBusiness" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{business_id:");
        stringBuilder.append(getBusiness_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{business_name:");
        stringBuilder.append(getBusiness_name() != null ? getBusiness_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contract_id:");
        stringBuilder.append(getContract_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contract_bill_no:");
        stringBuilder.append(getContract_bill_no() != null ? getContract_bill_no() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expect_backsection_id:");
        stringBuilder.append(getExpect_backsection_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expect_backsection_amount:");
        stringBuilder.append(getExpect_backsection_amount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saler_fullname:");
        stringBuilder.append(getSaler_fullname() != null ? getSaler_fullname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saler_id:");
        stringBuilder.append(getSaler_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field_data_text:");
        stringBuilder.append(getField_data_text() != null ? getField_data_text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{object_key:");
        stringBuilder.append(getObject_key() != null ? getObject_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data_id:");
        stringBuilder.append(getData_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audit_agree_type:");
        stringBuilder.append(getAudit_agree_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wf_template_key:");
        stringBuilder.append(getWf_template_key() != null ? getWf_template_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyFlowRealmProxy aMyFlow = (MyFlowRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyFlow.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyFlow.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aMyFlow.row.getIndex()) return false;

        return true;
    }

}
