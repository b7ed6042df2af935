/*
 * Maps the MyBaseAll model onto a Realm table of 32 columns. These are a non-null string primary
 * key, version; three single links (company, user, workplan_config); eleven link lists; one int;
 * eight booleans; and eight nullable strings. Each proxy reads and writes its row through column
 * positions resolved by the nested column-info type, and it keeps each list wrapper after its
 * first read. Static helpers create the table along with every linked table it needs and verify an
 * existing schema. They import from a JSONObject or a JsonReader by handing nested values to the
 * linked types' proxies, copy or update standalone object graphs through a shared cache, and make
 * depth-limited detached copies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.BaseOption;
import com.jw.iworker.db.model.New.CustomerType;
import com.jw.iworker.db.model.New.MyBaseAll;
import com.jw.iworker.db.model.New.MyBusinessPhase;
import com.jw.iworker.db.model.New.MyBusinessSource;
import com.jw.iworker.db.model.New.MyCompany;
import com.jw.iworker.db.model.New.MyFlowTemplate;
import com.jw.iworker.db.model.New.MyTaskType;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.ProjectType;
import com.jw.iworker.db.model.New.SendBackConfig;
import com.jw.iworker.db.model.New.SendTaskConfig;
import com.jw.iworker.db.model.New.SendWorkPlanConfig;
import com.jw.iworker.db.model.New.TaskFlowType;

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

public class MyBaseAllRealmProxy extends MyBaseAll
    implements RealmObjectProxy {

    /**
     * Holds the position of every one of the 32 columns, each found by name. The map given to
     * setIndicesMap exposes the same positions keyed by field name. The fields follow the same
     * order as FIELD_NAMES and as column creation in initTable.
     */
    static final class MyBaseAllColumnInfo extends ColumnInfo {

        public final long versionIndex;
        public final long companyIndex;
        public final long userIndex;
        public final long customer_typesIndex;
        public final long custom_flowsIndex;
        public final long task_typeIndex;
        public final long taskflowsIndex;
        public final long business_sourceIndex;
        public final long business_phaseIndex;
        public final long report_user_idIndex;
        public final long can_send_companyIndex;
        public final long can_invite_extIndex;
        public final long business_defIndex;
        public final long customer_defIndex;
        public final long attendBaseDataIndex;
        public final long module_settingIndex;
        public final long workplan_settingIndex;
        public final long is_partyIndex;
        public final long party_urlIndex;
        public final long is_notifysIndex;
        public final long notifys_urlIndex;
        public final long is_bifrontIndex;
        public final long bi_urlIndex;
        public final long back_sectionIndex;
        public final long base_optionsIndex;
        public final long flows_newIndex;
        public final long project_typesIndex;
        public final long saturdayIndex;
        public final long share_scheduleIndex;
        public final long sundayIndex;
        public final long task_configIndex;
        public final long workplan_configIndex;

        /**
         * The map is sized for its 32 entries. Each lookup passes the Realm path and the class
         * name, so a missing column is reported against this file and class.
         */
        MyBaseAllColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(32);
            this.versionIndex = getValidColumnIndex(path, table, "MyBaseAll", "version");
            indicesMap.put("version", this.versionIndex);

            this.companyIndex = getValidColumnIndex(path, table, "MyBaseAll", "company");
            indicesMap.put("company", this.companyIndex);

            this.userIndex = getValidColumnIndex(path, table, "MyBaseAll", "user");
            indicesMap.put("user", this.userIndex);

            this.customer_typesIndex = getValidColumnIndex(path, table, "MyBaseAll", "customer_types");
            indicesMap.put("customer_types", this.customer_typesIndex);

            this.custom_flowsIndex = getValidColumnIndex(path, table, "MyBaseAll", "custom_flows");
            indicesMap.put("custom_flows", this.custom_flowsIndex);

            this.task_typeIndex = getValidColumnIndex(path, table, "MyBaseAll", "task_type");
            indicesMap.put("task_type", this.task_typeIndex);

            this.taskflowsIndex = getValidColumnIndex(path, table, "MyBaseAll", "taskflows");
            indicesMap.put("taskflows", this.taskflowsIndex);

            this.business_sourceIndex = getValidColumnIndex(path, table, "MyBaseAll", "business_source");
            indicesMap.put("business_source", this.business_sourceIndex);

            this.business_phaseIndex = getValidColumnIndex(path, table, "MyBaseAll", "business_phase");
            indicesMap.put("business_phase", this.business_phaseIndex);

            this.report_user_idIndex = getValidColumnIndex(path, table, "MyBaseAll", "report_user_id");
            indicesMap.put("report_user_id", this.report_user_idIndex);

            this.can_send_companyIndex = getValidColumnIndex(path, table, "MyBaseAll", "can_send_company");
            indicesMap.put("can_send_company", this.can_send_companyIndex);

            this.can_invite_extIndex = getValidColumnIndex(path, table, "MyBaseAll", "can_invite_ext");
            indicesMap.put("can_invite_ext", this.can_invite_extIndex);

            this.business_defIndex = getValidColumnIndex(path, table, "MyBaseAll", "business_def");
            indicesMap.put("business_def", this.business_defIndex);

            this.customer_defIndex = getValidColumnIndex(path, table, "MyBaseAll", "customer_def");
            indicesMap.put("customer_def", this.customer_defIndex);

            this.attendBaseDataIndex = getValidColumnIndex(path, table, "MyBaseAll", "attendBaseData");
            indicesMap.put("attendBaseData", this.attendBaseDataIndex);

            this.module_settingIndex = getValidColumnIndex(path, table, "MyBaseAll", "module_setting");
            indicesMap.put("module_setting", this.module_settingIndex);

            this.workplan_settingIndex = getValidColumnIndex(path, table, "MyBaseAll", "workplan_setting");
            indicesMap.put("workplan_setting", this.workplan_settingIndex);

            this.is_partyIndex = getValidColumnIndex(path, table, "MyBaseAll", "is_party");
            indicesMap.put("is_party", this.is_partyIndex);

            this.party_urlIndex = getValidColumnIndex(path, table, "MyBaseAll", "party_url");
            indicesMap.put("party_url", this.party_urlIndex);

            this.is_notifysIndex = getValidColumnIndex(path, table, "MyBaseAll", "is_notifys");
            indicesMap.put("is_notifys", this.is_notifysIndex);

            this.notifys_urlIndex = getValidColumnIndex(path, table, "MyBaseAll", "notifys_url");
            indicesMap.put("notifys_url", this.notifys_urlIndex);

            this.is_bifrontIndex = getValidColumnIndex(path, table, "MyBaseAll", "is_bifront");
            indicesMap.put("is_bifront", this.is_bifrontIndex);

            this.bi_urlIndex = getValidColumnIndex(path, table, "MyBaseAll", "bi_url");
            indicesMap.put("bi_url", this.bi_urlIndex);

            this.back_sectionIndex = getValidColumnIndex(path, table, "MyBaseAll", "back_section");
            indicesMap.put("back_section", this.back_sectionIndex);

            this.base_optionsIndex = getValidColumnIndex(path, table, "MyBaseAll", "base_options");
            indicesMap.put("base_options", this.base_optionsIndex);

            this.flows_newIndex = getValidColumnIndex(path, table, "MyBaseAll", "flows_new");
            indicesMap.put("flows_new", this.flows_newIndex);

            this.project_typesIndex = getValidColumnIndex(path, table, "MyBaseAll", "project_types");
            indicesMap.put("project_types", this.project_typesIndex);

            this.saturdayIndex = getValidColumnIndex(path, table, "MyBaseAll", "saturday");
            indicesMap.put("saturday", this.saturdayIndex);

            this.share_scheduleIndex = getValidColumnIndex(path, table, "MyBaseAll", "share_schedule");
            indicesMap.put("share_schedule", this.share_scheduleIndex);

            this.sundayIndex = getValidColumnIndex(path, table, "MyBaseAll", "sunday");
            indicesMap.put("sunday", this.sundayIndex);

            this.task_configIndex = getValidColumnIndex(path, table, "MyBaseAll", "task_config");
            indicesMap.put("task_config", this.task_configIndex);

            this.workplan_configIndex = getValidColumnIndex(path, table, "MyBaseAll", "workplan_config");
            indicesMap.put("workplan_config", this.workplan_configIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column positions shared by the schema and handed in by the constructor. Every accessor
     * indexes its row through these positions.
     */
    private final MyBaseAllColumnInfo columnInfo;
    /**
     * Wrappers for the eleven list columns, built lazily, one field per list. Each is created on
     * the first get and returned by later gets, so repeated calls hand back the same RealmList
     * instance. The three single links need no such field.
     */
    private RealmList<CustomerType> customer_typesRealmList;
    private RealmList<MyFlowTemplate> custom_flowsRealmList;
    private RealmList<MyTaskType> task_typeRealmList;
    private RealmList<TaskFlowType> taskflowsRealmList;
    private RealmList<MyBusinessSource> business_sourceRealmList;
    private RealmList<MyBusinessPhase> business_phaseRealmList;
    private RealmList<SendBackConfig> back_sectionRealmList;
    private RealmList<BaseOption> base_optionsRealmList;
    private RealmList<MyFlowTemplate> flows_newRealmList;
    private RealmList<ProjectType> project_typesRealmList;
    private RealmList<SendTaskConfig> task_configRealmList;
    /**
     * Field names in column-creation order, exposed read-only through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("version");
        fieldNames.add("company");
        fieldNames.add("user");
        fieldNames.add("customer_types");
        fieldNames.add("custom_flows");
        fieldNames.add("task_type");
        fieldNames.add("taskflows");
        fieldNames.add("business_source");
        fieldNames.add("business_phase");
        fieldNames.add("report_user_id");
        fieldNames.add("can_send_company");
        fieldNames.add("can_invite_ext");
        fieldNames.add("business_def");
        fieldNames.add("customer_def");
        fieldNames.add("attendBaseData");
        fieldNames.add("module_setting");
        fieldNames.add("workplan_setting");
        fieldNames.add("is_party");
        fieldNames.add("party_url");
        fieldNames.add("is_notifys");
        fieldNames.add("notifys_url");
        fieldNames.add("is_bifront");
        fieldNames.add("bi_url");
        fieldNames.add("back_section");
        fieldNames.add("base_options");
        fieldNames.add("flows_new");
        fieldNames.add("project_types");
        fieldNames.add("saturday");
        fieldNames.add("share_schedule");
        fieldNames.add("sunday");
        fieldNames.add("task_config");
        fieldNames.add("workplan_config");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast requires this model's own ColumnInfo subclass. Any other subclass fails with a
     * ClassCastException.
     */
    MyBaseAllRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyBaseAllColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getVersion() {
        // The Realm is checked before every row access, so accessors fail early when the Realm
        // cannot be used.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.versionIndex);
    }

    public void setVersion(String value) {
        realm.checkIfValid();
        // version is the non-nullable primary key column, so null is rejected before anything is
        // written.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field version to null.");
        }
        row.setString(columnInfo.versionIndex, value);
    }

    @SuppressWarnings("cast")
    public MyCompany getCompany() {
        realm.checkIfValid();
        // An unset link reads as null. Otherwise realm.get builds a MyCompany object for the
        // linked row index.
        if (row.isNullLink(columnInfo.companyIndex)) {
            return null;
        }
        return realm.get(MyCompany.class, row.getLink(columnInfo.companyIndex));
    }

    public void setCompany(MyCompany value) {
        realm.checkIfValid();
        // null clears the link instead of throwing, because single links are optional.
        if (value == null) {
            row.nullifyLink(columnInfo.companyIndex);
            return;
        }
        // The linked object must be managed and valid. A standalone MyCompany has to be copied
        // into the Realm before it can be linked.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // The Realms are compared as instances, not by path. An object from another Realm instance
        // is rejected even if it uses the same file.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Only the target's row index is stored.
        row.setLink(columnInfo.companyIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public MyUser getUser() {
        realm.checkIfValid();
        // Uses the same unset-link rule as getCompany, resolved against the MyUser table.
        if (row.isNullLink(columnInfo.userIndex)) {
            return null;
        }
        return realm.get(MyUser.class, row.getLink(columnInfo.userIndex));
    }

    public void setUser(MyUser value) {
        realm.checkIfValid();
        // null clears the user link. Otherwise the same managed-and-same-Realm checks as
        // setCompany run before the row index is stored.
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
    public RealmList<CustomerType> getCustomer_types() {
        realm.checkIfValid();
        // use the cached value if available
        if (customer_typesRealmList != null) {
            return customer_typesRealmList;
        } else {
            // On first access, the row's link list for this column is wrapped in a RealmList of
            // CustomerType. The wrapper is kept in the field and returned by later calls.
            LinkView linkView = row.getLinkList(columnInfo.customer_typesIndex);
            customer_typesRealmList = new RealmList<CustomerType>(CustomerType.class, linkView, realm);
            return customer_typesRealmList;
        }
    }

    public void setCustomer_types(RealmList<CustomerType> value) {
        realm.checkIfValid();
        // Existing links are cleared first, so the given list replaces the current contents and
        // never merges with them. A null value leaves the list empty.
        LinkView links = row.getLinkList(columnInfo.customer_typesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Each element is checked as it is added. A rejected element stops the loop, and the
        // elements added before it stay linked.
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the element's row index is stored. Elements are appended in the order the given
            // list iterates.
            links.add(linkedObject.row.getIndex());
        }
    }

    @SuppressWarnings("cast")
    public RealmList<MyFlowTemplate> getCustom_flows() {
        realm.checkIfValid();
        // use the cached value if available
        if (custom_flowsRealmList != null) {
            return custom_flowsRealmList;
        } else {
            // Same lazy wrapping as the other list getters, over the custom_flows column. That
            // column links into the MyFlowTemplate table, as flows_new does.
            LinkView linkView = row.getLinkList(columnInfo.custom_flowsIndex);
            custom_flowsRealmList = new RealmList<MyFlowTemplate>(MyFlowTemplate.class, linkView, realm);
            return custom_flowsRealmList;
        }
    }

    public void setCustom_flows(RealmList<MyFlowTemplate> value) {
        realm.checkIfValid();
        // Clears custom_flows and then links each valid element of the same Realm. A null value
        // leaves the list empty.
        LinkView links = row.getLinkList(columnInfo.custom_flowsIndex);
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
    public RealmList<MyTaskType> getTask_type() {
        realm.checkIfValid();
        // use the cached value if available
        if (task_typeRealmList != null) {
            return task_typeRealmList;
        } else {
            // Builds the task_type wrapper on first read, then returns the same RealmList on later
            // reads.
            LinkView linkView = row.getLinkList(columnInfo.task_typeIndex);
            task_typeRealmList = new RealmList<MyTaskType>(MyTaskType.class, linkView, realm);
            return task_typeRealmList;
        }
    }

    public void setTask_type(RealmList<MyTaskType> value) {
        realm.checkIfValid();
        // Replaces task_type wholesale. The clear happens before validation, so a failing element
        // leaves only the earlier ones linked.
        LinkView links = row.getLinkList(columnInfo.task_typeIndex);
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
    public RealmList<TaskFlowType> getTaskflows() {
        realm.checkIfValid();
        // use the cached value if available
        if (taskflowsRealmList != null) {
            return taskflowsRealmList;
        } else {
            // First access wraps the taskflows link list in a RealmList of TaskFlowType and keeps
            // it in the field.
            LinkView linkView = row.getLinkList(columnInfo.taskflowsIndex);
            taskflowsRealmList = new RealmList<TaskFlowType>(TaskFlowType.class, linkView, realm);
            return taskflowsRealmList;
        }
    }

    public void setTaskflows(RealmList<TaskFlowType> value) {
        realm.checkIfValid();
        // Replaces taskflows. Elements must be valid and belong to this Realm instance, and their
        // row indices are stored in order.
        LinkView links = row.getLinkList(columnInfo.taskflowsIndex);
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
    public RealmList<MyBusinessSource> getBusiness_source() {
        realm.checkIfValid();
        // use the cached value if available
        if (business_sourceRealmList != null) {
            return business_sourceRealmList;
        } else {
            // Lazily wraps the business_source link list and caches the wrapper in its field.
            LinkView linkView = row.getLinkList(columnInfo.business_sourceIndex);
            business_sourceRealmList = new RealmList<MyBusinessSource>(MyBusinessSource.class, linkView, realm);
            return business_sourceRealmList;
        }
    }

    public void setBusiness_source(RealmList<MyBusinessSource> value) {
        realm.checkIfValid();
        // Clears business_source before adding. Passing null therefore empties the list instead of
        // leaving it as it was.
        LinkView links = row.getLinkList(columnInfo.business_sourceIndex);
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
    public RealmList<MyBusinessPhase> getBusiness_phase() {
        realm.checkIfValid();
        // use the cached value if available
        if (business_phaseRealmList != null) {
            return business_phaseRealmList;
        } else {
            // Builds and caches the business_phase wrapper on the first read only.
            LinkView linkView = row.getLinkList(columnInfo.business_phaseIndex);
            business_phaseRealmList = new RealmList<MyBusinessPhase>(MyBusinessPhase.class, linkView, realm);
            return business_phaseRealmList;
        }
    }

    public void setBusiness_phase(RealmList<MyBusinessPhase> value) {
        realm.checkIfValid();
        // Replaces business_phase. Each element is checked for validity and for belonging to the
        // same Realm instance before its row index is added.
        LinkView links = row.getLinkList(columnInfo.business_phaseIndex);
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
    public int getReport_user_id() {
        realm.checkIfValid();
        // The value is stored as a 64-bit integer. The cast keeps the low 32 bits, which are what
        // setReport_user_id wrote.
        return (int) row.getLong(columnInfo.report_user_idIndex);
    }

    public void setReport_user_id(int value) {
        realm.checkIfValid();
        // The int is widened to long for storage, so any int round-trips unchanged.
        row.setLong(columnInfo.report_user_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public boolean isCan_send_company() {
        realm.checkIfValid();
        // A non-nullable boolean column. A fresh row reads its default until a setter writes to
        // it.
        return (boolean) row.getBoolean(columnInfo.can_send_companyIndex);
    }

    public void setCan_send_company(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.can_send_companyIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isCan_invite_ext() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.can_invite_extIndex);
    }

    public void setCan_invite_ext(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.can_invite_extIndex, value);
    }

    @SuppressWarnings("cast")
    public String getBusiness_def() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.business_defIndex);
    }

    public void setBusiness_def(String value) {
        realm.checkIfValid();
        if (value == null) {
            // The column is nullable, so null is written as a null cell and getBusiness_def then
            // returns null.
            row.setNull(columnInfo.business_defIndex);
            return;
        }
        row.setString(columnInfo.business_defIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCustomer_def() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.customer_defIndex);
    }

    public void setCustomer_def(String value) {
        realm.checkIfValid();
        if (value == null) {
            // null becomes a null cell, as for the other nullable string settings.
            row.setNull(columnInfo.customer_defIndex);
            return;
        }
        row.setString(columnInfo.customer_defIndex, value);
    }

    @SuppressWarnings("cast")
    public String getAttendBaseData() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.attendBaseDataIndex);
    }

    public void setAttendBaseData(String value) {
        realm.checkIfValid();
        if (value == null) {
            // A nullable string column. null is stored and read back as null.
            row.setNull(columnInfo.attendBaseDataIndex);
            return;
        }
        row.setString(columnInfo.attendBaseDataIndex, value);
    }

    @SuppressWarnings("cast")
    public String getModule_setting() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.module_settingIndex);
    }

    public void setModule_setting(String value) {
        realm.checkIfValid();
        if (value == null) {
            // null is stored as a null cell rather than rejected.
            row.setNull(columnInfo.module_settingIndex);
            return;
        }
        row.setString(columnInfo.module_settingIndex, value);
    }

    @SuppressWarnings("cast")
    public String getWorkplan_setting() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.workplan_settingIndex);
    }

    public void setWorkplan_setting(String value) {
        realm.checkIfValid();
        if (value == null) {
            // Nullable column, so null is written directly as a null cell.
            row.setNull(columnInfo.workplan_settingIndex);
            return;
        }
        row.setString(columnInfo.workplan_settingIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean is_party() {
        realm.checkIfValid();
        // This getter has no get or is prefix. The JSON and copy code pair is_party() with
        // setIs_party for this column.
        return (boolean) row.getBoolean(columnInfo.is_partyIndex);
    }

    public void setIs_party(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_partyIndex, value);
    }

    @SuppressWarnings("cast")
    public String getParty_url() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.party_urlIndex);
    }

    public void setParty_url(String value) {
        realm.checkIfValid();
        if (value == null) {
            // A null URL is stored as a null cell.
            row.setNull(columnInfo.party_urlIndex);
            return;
        }
        row.setString(columnInfo.party_urlIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean is_notifys() {
        realm.checkIfValid();
        // This getter also has no prefix. It is paired with setIs_notifys in the copy, update and
        // JSON code.
        return (boolean) row.getBoolean(columnInfo.is_notifysIndex);
    }

    public void setIs_notifys(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_notifysIndex, value);
    }

    @SuppressWarnings("cast")
    public String getNotifys_url() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.notifys_urlIndex);
    }

    public void setNotifys_url(String value) {
        realm.checkIfValid();
        if (value == null) {
            // null is written as a null cell for notifys_url.
            row.setNull(columnInfo.notifys_urlIndex);
            return;
        }
        row.setString(columnInfo.notifys_urlIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean is_bifront() {
        realm.checkIfValid();
        // Paired with setIs_bifront everywhere this column is copied.
        return (boolean) row.getBoolean(columnInfo.is_bifrontIndex);
    }

    public void setIs_bifront(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_bifrontIndex, value);
    }

    @SuppressWarnings("cast")
    public String getBi_url() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.bi_urlIndex);
    }

    public void setBi_url(String value) {
        realm.checkIfValid();
        if (value == null) {
            // null is stored as a null cell for bi_url.
            row.setNull(columnInfo.bi_urlIndex);
            return;
        }
        row.setString(columnInfo.bi_urlIndex, value);
    }

    @SuppressWarnings("cast")
    public RealmList<SendBackConfig> getBack_section() {
        realm.checkIfValid();
        // use the cached value if available
        if (back_sectionRealmList != null) {
            return back_sectionRealmList;
        } else {
            // Lazily wraps the back_section link list of SendBackConfig and keeps it for later
            // calls.
            LinkView linkView = row.getLinkList(columnInfo.back_sectionIndex);
            back_sectionRealmList = new RealmList<SendBackConfig>(SendBackConfig.class, linkView, realm);
            return back_sectionRealmList;
        }
    }

    public void setBack_section(RealmList<SendBackConfig> value) {
        realm.checkIfValid();
        // Replaces back_section. Null empties it, and each element must be valid and belong to
        // this Realm instance.
        LinkView links = row.getLinkList(columnInfo.back_sectionIndex);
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
    public RealmList<BaseOption> getBase_options() {
        realm.checkIfValid();
        // use the cached value if available
        if (base_optionsRealmList != null) {
            return base_optionsRealmList;
        } else {
            // Builds the base_options wrapper once, on first read.
            LinkView linkView = row.getLinkList(columnInfo.base_optionsIndex);
            base_optionsRealmList = new RealmList<BaseOption>(BaseOption.class, linkView, realm);
            return base_optionsRealmList;
        }
    }

    public void setBase_options(RealmList<BaseOption> value) {
        realm.checkIfValid();
        // Clears base_options before linking the new elements in iteration order.
        LinkView links = row.getLinkList(columnInfo.base_optionsIndex);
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
    public RealmList<MyFlowTemplate> getFlows_new() {
        realm.checkIfValid();
        // use the cached value if available
        if (flows_newRealmList != null) {
            return flows_newRealmList;
        } else {
            // A separate column from custom_flows, although both link into the MyFlowTemplate
            // table. The same template may appear in either list or in both.
            LinkView linkView = row.getLinkList(columnInfo.flows_newIndex);
            flows_newRealmList = new RealmList<MyFlowTemplate>(MyFlowTemplate.class, linkView, realm);
            return flows_newRealmList;
        }
    }

    public void setFlows_new(RealmList<MyFlowTemplate> value) {
        realm.checkIfValid();
        // Replaces flows_new. Null leaves it empty, and a failing element leaves only the earlier
        // elements linked.
        LinkView links = row.getLinkList(columnInfo.flows_newIndex);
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
    public RealmList<ProjectType> getProject_types() {
        realm.checkIfValid();
        // use the cached value if available
        if (project_typesRealmList != null) {
            return project_typesRealmList;
        } else {
            // Lazily wraps the project_types link list and caches the wrapper.
            LinkView linkView = row.getLinkList(columnInfo.project_typesIndex);
            project_typesRealmList = new RealmList<ProjectType>(ProjectType.class, linkView, realm);
            return project_typesRealmList;
        }
    }

    public void setProject_types(RealmList<ProjectType> value) {
        realm.checkIfValid();
        // Clears project_types before adding the valid elements of the same Realm.
        LinkView links = row.getLinkList(columnInfo.project_typesIndex);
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
    public boolean isSaturday() {
        realm.checkIfValid();
        // A non-nullable boolean flag read directly from the row.
        return (boolean) row.getBoolean(columnInfo.saturdayIndex);
    }

    public void setSaturday(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.saturdayIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isShare_schedule() {
        realm.checkIfValid();
        // A non-nullable boolean. Its JSON null is rejected in both import paths.
        return (boolean) row.getBoolean(columnInfo.share_scheduleIndex);
    }

    public void setShare_schedule(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.share_scheduleIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isSunday() {
        realm.checkIfValid();
        // A non-nullable boolean flag read directly from the row.
        return (boolean) row.getBoolean(columnInfo.sundayIndex);
    }

    public void setSunday(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.sundayIndex, value);
    }

    @SuppressWarnings("cast")
    public RealmList<SendTaskConfig> getTask_config() {
        realm.checkIfValid();
        // use the cached value if available
        if (task_configRealmList != null) {
            return task_configRealmList;
        } else {
            // Builds and caches the task_config wrapper over SendTaskConfig links.
            LinkView linkView = row.getLinkList(columnInfo.task_configIndex);
            task_configRealmList = new RealmList<SendTaskConfig>(SendTaskConfig.class, linkView, realm);
            return task_configRealmList;
        }
    }

    public void setTask_config(RealmList<SendTaskConfig> value) {
        realm.checkIfValid();
        // Replaces task_config. Null leaves it empty, and elements are checked one by one as they
        // are added.
        LinkView links = row.getLinkList(columnInfo.task_configIndex);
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
    public SendWorkPlanConfig getWorkplan_config() {
        realm.checkIfValid();
        // An unset link returns null. Otherwise the SendWorkPlanConfig object for the linked row
        // index is returned.
        if (row.isNullLink(columnInfo.workplan_configIndex)) {
            return null;
        }
        return realm.get(SendWorkPlanConfig.class, row.getLink(columnInfo.workplan_configIndex));
    }

    public void setWorkplan_config(SendWorkPlanConfig value) {
        realm.checkIfValid();
        // null clears the link. A non-null value must be a valid managed object of this same Realm
        // instance.
        if (value == null) {
            row.nullifyLink(columnInfo.workplan_configIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.workplan_configIndex, value.row.getIndex());
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // The whole table is built in one pass only when it does not exist yet. An existing table
        // is returned untouched, and validateTable checks it.
        if (!transaction.hasTable("class_MyBaseAll")) {
            Table table = transaction.getTable("class_MyBaseAll");
            // Columns are added in the same order as FIELD_NAMES, so a fresh table has version at
            // position 0 and workplan_config at position 31.
            table.addColumn(RealmFieldType.STRING, "version", false);
            // A link column needs its target Table, so a missing target table is created first
            // through its own proxy's initTable.
            if (!transaction.hasTable("class_MyCompany")) {
                MyCompanyRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "company", transaction.getTable("class_MyCompany"));
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "user", transaction.getTable("class_MyUser"));
            if (!transaction.hasTable("class_CustomerType")) {
                CustomerTypeRealmProxy.initTable(transaction);
            }
            // A LIST column holds ordered links to any number of rows in the target table, while
            // an OBJECT column links to at most one.
            table.addColumnLink(RealmFieldType.LIST, "customer_types", transaction.getTable("class_CustomerType"));
            if (!transaction.hasTable("class_MyFlowTemplate")) {
                MyFlowTemplateRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "custom_flows", transaction.getTable("class_MyFlowTemplate"));
            if (!transaction.hasTable("class_MyTaskType")) {
                MyTaskTypeRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "task_type", transaction.getTable("class_MyTaskType"));
            if (!transaction.hasTable("class_TaskFlowType")) {
                TaskFlowTypeRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "taskflows", transaction.getTable("class_TaskFlowType"));
            if (!transaction.hasTable("class_MyBusinessSource")) {
                MyBusinessSourceRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "business_source", transaction.getTable("class_MyBusinessSource"));
            if (!transaction.hasTable("class_MyBusinessPhase")) {
                MyBusinessPhaseRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "business_phase", transaction.getTable("class_MyBusinessPhase"));
            // The non-null plain columns pass false as the nullable flag. The string settings
            // below pass true, which validateTable later requires.
            table.addColumn(RealmFieldType.INTEGER, "report_user_id", false);
            table.addColumn(RealmFieldType.BOOLEAN, "can_send_company", false);
            table.addColumn(RealmFieldType.BOOLEAN, "can_invite_ext", false);
            table.addColumn(RealmFieldType.STRING, "business_def", true);
            table.addColumn(RealmFieldType.STRING, "customer_def", true);
            table.addColumn(RealmFieldType.STRING, "attendBaseData", true);
            table.addColumn(RealmFieldType.STRING, "module_setting", true);
            table.addColumn(RealmFieldType.STRING, "workplan_setting", true);
            table.addColumn(RealmFieldType.BOOLEAN, "is_party", false);
            table.addColumn(RealmFieldType.STRING, "party_url", true);
            table.addColumn(RealmFieldType.BOOLEAN, "is_notifys", false);
            table.addColumn(RealmFieldType.STRING, "notifys_url", true);
            table.addColumn(RealmFieldType.BOOLEAN, "is_bifront", false);
            table.addColumn(RealmFieldType.STRING, "bi_url", true);
            if (!transaction.hasTable("class_SendBackConfig")) {
                SendBackConfigRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "back_section", transaction.getTable("class_SendBackConfig"));
            if (!transaction.hasTable("class_BaseOption")) {
                BaseOptionRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "base_options", transaction.getTable("class_BaseOption"));
            // class_MyFlowTemplate already exists by now from the custom_flows step. flows_new
            // therefore links into the same table.
            if (!transaction.hasTable("class_MyFlowTemplate")) {
                MyFlowTemplateRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "flows_new", transaction.getTable("class_MyFlowTemplate"));
            if (!transaction.hasTable("class_ProjectType")) {
                ProjectTypeRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "project_types", transaction.getTable("class_ProjectType"));
            table.addColumn(RealmFieldType.BOOLEAN, "saturday", false);
            table.addColumn(RealmFieldType.BOOLEAN, "share_schedule", false);
            table.addColumn(RealmFieldType.BOOLEAN, "sunday", false);
            if (!transaction.hasTable("class_SendTaskConfig")) {
                SendTaskConfigRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "task_config", transaction.getTable("class_SendTaskConfig"));
            if (!transaction.hasTable("class_SendWorkPlanConfig")) {
                SendWorkPlanConfigRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "workplan_config", transaction.getTable("class_SendWorkPlanConfig"));
            // The search index and the primary key are set on version only after every column
            // exists. The update paths look rows up by this key through findFirstString.
            table.addSearchIndex(table.getColumnIndex("version"));
            table.setPrimaryKey("version");
            return table;
        }
        return transaction.getTable("class_MyBaseAll");
    }

    public static MyBaseAllColumnInfo validateTable(ImplicitTransaction transaction) {
        // Checks an existing table field by field. The first mismatch throws
        // RealmMigrationNeededException with the Realm path, and nothing is returned.
        if (!transaction.hasTable("class_MyBaseAll")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyBaseAll class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyBaseAll");
        // The column count is checked before anything else. For example, a file with 31 columns
        // reports "expected 32 but was 31" without naming the missing field.
        if (table.getColumnCount() != 32) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 32 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each of the 32 column names to its stored type, so the checks below look fields up
        // by name.
        for (long i = 0; i < 32; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Positions are resolved before the field checks, because the nullability and link-target
        // tests take positions rather than names.
        final MyBaseAllColumnInfo columnInfo = new MyBaseAllColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("version")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'version' in existing Realm file.");
        }
        // The primary key field is non-null, so a nullable version column does not match the
        // model.
        if (table.isColumnNullable(columnInfo.versionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'version' does support null values in the existing Realm file. Use corresponding boxed type for field 'version' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The table's primary key must be the version column itself. A table keyed on another
        // column, or on none, fails.
        if (table.getPrimaryKey() != table.getColumnIndex("version")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'version' in existing Realm file. Add @PrimaryKey.");
        }
        // The key column must carry a search index, which the lookups by version rely on.
        if (!table.hasSearchIndex(table.getColumnIndex("version"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'version' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // A single link passes four checks: the column exists, its kind is OBJECT, the target
        // class table exists, and the column's link target has the same schema as that table.
        if (!columnTypes.containsKey("company")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'company'");
        }
        if (columnTypes.get("company") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyCompany' for field 'company'");
        }
        if (!transaction.hasTable("class_MyCompany")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyCompany' for field 'company'");
        }
        Table table_company = transaction.getTable("class_MyCompany");
        // hasSameSchema compares the table this column actually links to with the expected class
        // table. A column that points at a different table is caught here.
        if (!table.getLinkTarget(columnInfo.companyIndex).hasSameSchema(table_company)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'company': '" + table.getLinkTarget(columnInfo.companyIndex).getName() + "' expected - was '" + table_company.getName() + "'");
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
        // A list field goes through the same four checks as a single link, except that the
        // expected kind is LIST.
        if (!columnTypes.containsKey("customer_types")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'customer_types'");
        }
        if (columnTypes.get("customer_types") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'CustomerType' for field 'customer_types'");
        }
        if (!transaction.hasTable("class_CustomerType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_CustomerType' for field 'customer_types'");
        }
        Table table_customer_types = transaction.getTable("class_CustomerType");
        if (!table.getLinkTarget(columnInfo.customer_typesIndex).hasSameSchema(table_customer_types)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'customer_types': '" + table.getLinkTarget(columnInfo.customer_typesIndex).getName() + "' expected - was '" + table_customer_types.getName() + "'");
        }
        if (!columnTypes.containsKey("custom_flows")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'custom_flows'");
        }
        if (columnTypes.get("custom_flows") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyFlowTemplate' for field 'custom_flows'");
        }
        // custom_flows is checked against the MyFlowTemplate table, and so is flows_new further
        // down.
        if (!transaction.hasTable("class_MyFlowTemplate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyFlowTemplate' for field 'custom_flows'");
        }
        Table table_custom_flows = transaction.getTable("class_MyFlowTemplate");
        if (!table.getLinkTarget(columnInfo.custom_flowsIndex).hasSameSchema(table_custom_flows)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'custom_flows': '" + table.getLinkTarget(columnInfo.custom_flowsIndex).getName() + "' expected - was '" + table_custom_flows.getName() + "'");
        }
        if (!columnTypes.containsKey("task_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'task_type'");
        }
        if (columnTypes.get("task_type") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyTaskType' for field 'task_type'");
        }
        if (!transaction.hasTable("class_MyTaskType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyTaskType' for field 'task_type'");
        }
        Table table_task_type = transaction.getTable("class_MyTaskType");
        if (!table.getLinkTarget(columnInfo.task_typeIndex).hasSameSchema(table_task_type)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'task_type': '" + table.getLinkTarget(columnInfo.task_typeIndex).getName() + "' expected - was '" + table_task_type.getName() + "'");
        }
        if (!columnTypes.containsKey("taskflows")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'taskflows'");
        }
        if (columnTypes.get("taskflows") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'TaskFlowType' for field 'taskflows'");
        }
        if (!transaction.hasTable("class_TaskFlowType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_TaskFlowType' for field 'taskflows'");
        }
        Table table_taskflows = transaction.getTable("class_TaskFlowType");
        if (!table.getLinkTarget(columnInfo.taskflowsIndex).hasSameSchema(table_taskflows)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'taskflows': '" + table.getLinkTarget(columnInfo.taskflowsIndex).getName() + "' expected - was '" + table_taskflows.getName() + "'");
        }
        if (!columnTypes.containsKey("business_source")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'business_source'");
        }
        if (columnTypes.get("business_source") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyBusinessSource' for field 'business_source'");
        }
        if (!transaction.hasTable("class_MyBusinessSource")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyBusinessSource' for field 'business_source'");
        }
        Table table_business_source = transaction.getTable("class_MyBusinessSource");
        if (!table.getLinkTarget(columnInfo.business_sourceIndex).hasSameSchema(table_business_source)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'business_source': '" + table.getLinkTarget(columnInfo.business_sourceIndex).getName() + "' expected - was '" + table_business_source.getName() + "'");
        }
        if (!columnTypes.containsKey("business_phase")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'business_phase'");
        }
        if (columnTypes.get("business_phase") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyBusinessPhase' for field 'business_phase'");
        }
        if (!transaction.hasTable("class_MyBusinessPhase")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyBusinessPhase' for field 'business_phase'");
        }
        Table table_business_phase = transaction.getTable("class_MyBusinessPhase");
        if (!table.getLinkTarget(columnInfo.business_phaseIndex).hasSameSchema(table_business_phase)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'business_phase': '" + table.getLinkTarget(columnInfo.business_phaseIndex).getName() + "' expected - was '" + table_business_phase.getName() + "'");
        }
        // A primitive field must exist, have the matching type and not be nullable. A nullable int
        // column would correspond to a boxed Integer field, not an int.
        if (!columnTypes.containsKey("report_user_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'report_user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("report_user_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'report_user_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.report_user_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'report_user_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'report_user_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("can_send_company")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'can_send_company' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Boolean fields follow the same rule: they must be present, typed BOOLEAN and not
        // nullable.
        if (columnTypes.get("can_send_company") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'can_send_company' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.can_send_companyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'can_send_company' does support null values in the existing Realm file. Use corresponding boxed type for field 'can_send_company' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("can_invite_ext")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'can_invite_ext' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("can_invite_ext") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'can_invite_ext' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.can_invite_extIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'can_invite_ext' does support null values in the existing Realm file. Use corresponding boxed type for field 'can_invite_ext' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("business_def")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'business_def' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("business_def") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'business_def' in existing Realm file.");
        }
        // The string settings are the reverse case. Their columns must be nullable, because these
        // fields accept null.
        if (!table.isColumnNullable(columnInfo.business_defIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'business_def' is required. Either set @Required to field 'business_def' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("customer_def")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'customer_def' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("customer_def") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'customer_def' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.customer_defIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'customer_def' is required. Either set @Required to field 'customer_def' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("attendBaseData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'attendBaseData' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("attendBaseData") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'attendBaseData' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.attendBaseDataIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'attendBaseData' is required. Either set @Required to field 'attendBaseData' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("module_setting")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'module_setting' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("module_setting") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'module_setting' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.module_settingIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'module_setting' is required. Either set @Required to field 'module_setting' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("workplan_setting")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'workplan_setting' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("workplan_setting") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'workplan_setting' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.workplan_settingIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'workplan_setting' is required. Either set @Required to field 'workplan_setting' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("is_party")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_party' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_party") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_party' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_partyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_party' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_party' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("party_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'party_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("party_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'party_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.party_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'party_url' is required. Either set @Required to field 'party_url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("is_notifys")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_notifys' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_notifys") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_notifys' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_notifysIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_notifys' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_notifys' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("notifys_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'notifys_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("notifys_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'notifys_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.notifys_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'notifys_url' is required. Either set @Required to field 'notifys_url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("is_bifront")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_bifront' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_bifront") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_bifront' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_bifrontIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_bifront' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_bifront' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("bi_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bi_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bi_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'bi_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bi_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bi_url' is required. Either set @Required to field 'bi_url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("back_section")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'back_section'");
        }
        if (columnTypes.get("back_section") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'SendBackConfig' for field 'back_section'");
        }
        if (!transaction.hasTable("class_SendBackConfig")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_SendBackConfig' for field 'back_section'");
        }
        Table table_back_section = transaction.getTable("class_SendBackConfig");
        if (!table.getLinkTarget(columnInfo.back_sectionIndex).hasSameSchema(table_back_section)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'back_section': '" + table.getLinkTarget(columnInfo.back_sectionIndex).getName() + "' expected - was '" + table_back_section.getName() + "'");
        }
        if (!columnTypes.containsKey("base_options")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'base_options'");
        }
        if (columnTypes.get("base_options") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'BaseOption' for field 'base_options'");
        }
        if (!transaction.hasTable("class_BaseOption")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_BaseOption' for field 'base_options'");
        }
        Table table_base_options = transaction.getTable("class_BaseOption");
        if (!table.getLinkTarget(columnInfo.base_optionsIndex).hasSameSchema(table_base_options)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'base_options': '" + table.getLinkTarget(columnInfo.base_optionsIndex).getName() + "' expected - was '" + table_base_options.getName() + "'");
        }
        if (!columnTypes.containsKey("flows_new")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'flows_new'");
        }
        if (columnTypes.get("flows_new") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyFlowTemplate' for field 'flows_new'");
        }
        // flows_new must link into the same MyFlowTemplate table as custom_flows.
        if (!transaction.hasTable("class_MyFlowTemplate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyFlowTemplate' for field 'flows_new'");
        }
        Table table_flows_new = transaction.getTable("class_MyFlowTemplate");
        if (!table.getLinkTarget(columnInfo.flows_newIndex).hasSameSchema(table_flows_new)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'flows_new': '" + table.getLinkTarget(columnInfo.flows_newIndex).getName() + "' expected - was '" + table_flows_new.getName() + "'");
        }
        if (!columnTypes.containsKey("project_types")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'project_types'");
        }
        if (columnTypes.get("project_types") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ProjectType' for field 'project_types'");
        }
        if (!transaction.hasTable("class_ProjectType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ProjectType' for field 'project_types'");
        }
        Table table_project_types = transaction.getTable("class_ProjectType");
        if (!table.getLinkTarget(columnInfo.project_typesIndex).hasSameSchema(table_project_types)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'project_types': '" + table.getLinkTarget(columnInfo.project_typesIndex).getName() + "' expected - was '" + table_project_types.getName() + "'");
        }
        if (!columnTypes.containsKey("saturday")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'saturday' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("saturday") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'saturday' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.saturdayIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'saturday' does support null values in the existing Realm file. Use corresponding boxed type for field 'saturday' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("share_schedule")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'share_schedule' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("share_schedule") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'share_schedule' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.share_scheduleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'share_schedule' does support null values in the existing Realm file. Use corresponding boxed type for field 'share_schedule' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("sunday")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sunday' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sunday") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'sunday' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sundayIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sunday' does support null values in the existing Realm file. Use corresponding boxed type for field 'sunday' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("task_config")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'task_config'");
        }
        if (columnTypes.get("task_config") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'SendTaskConfig' for field 'task_config'");
        }
        if (!transaction.hasTable("class_SendTaskConfig")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_SendTaskConfig' for field 'task_config'");
        }
        Table table_task_config = transaction.getTable("class_SendTaskConfig");
        if (!table.getLinkTarget(columnInfo.task_configIndex).hasSameSchema(table_task_config)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'task_config': '" + table.getLinkTarget(columnInfo.task_configIndex).getName() + "' expected - was '" + table_task_config.getName() + "'");
        }
        if (!columnTypes.containsKey("workplan_config")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'workplan_config'");
        }
        // workplan_config is a single link, so its kind must be OBJECT, not LIST.
        if (columnTypes.get("workplan_config") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'SendWorkPlanConfig' for field 'workplan_config'");
        }
        if (!transaction.hasTable("class_SendWorkPlanConfig")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_SendWorkPlanConfig' for field 'workplan_config'");
        }
        Table table_workplan_config = transaction.getTable("class_SendWorkPlanConfig");
        if (!table.getLinkTarget(columnInfo.workplan_configIndex).hasSameSchema(table_workplan_config)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'workplan_config': '" + table.getLinkTarget(columnInfo.workplan_configIndex).getName() + "' expected - was '" + table_workplan_config.getName() + "'");
        }
        // Reached only after all 32 fields have passed. The returned positions are then used by
        // every proxy of this class.
        return columnInfo;
    }

    public static String getTableName() {
        return "class_MyBaseAll";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static MyBaseAll createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyBaseAll obj = null;
        // When update is set and the JSON version matches an existing row, that row is reused
        // through a new proxy. json.isNull is also true when the key is missing, so no lookup
        // happens without a version.
        if (update) {
            Table table = realm.getTable(MyBaseAll.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("version")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("version"));
                // findFirstString returns -1 when no row has this version. obj stays null, and a
                // new object is created below.
                if (rowIndex != -1L) {
                    obj = new MyBaseAllRealmProxy(realm.schema.getColumnInfo(MyBaseAll.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // A new object is created with the JSON version as its key when the key is present.
        // Without the key, the createObject overload that takes no key is used.
        if (obj == null) {
            if (json.has("version")) {
                if (json.isNull("version")) {
                    obj = (MyBaseAll) realm.createObject(MyBaseAll.class, null);
                } else {
                    obj = (MyBaseAll) realm.createObject(MyBaseAll.class, json.getString("version"));
                }
            } else {
                obj = (MyBaseAll) realm.createObject(MyBaseAll.class);
            }
        }
        // version is written again after creation or lookup. A JSON null for it throws, and a
        // missing key keeps the current value.
        if (json.has("version")) {
            if (json.isNull("version")) {
                throw new IllegalArgumentException("Trying to set non-nullable field version to null.");
            } else {
                obj.setVersion((String) json.getString("version"));
            }
        }
        // A nested object is imported through the linked type's own JSON method, with the same
        // update flag passed on, and the result is then linked.
        if (json.has("company")) {
            if (json.isNull("company")) {
                // A JSON null clears the link. A missing key leaves it unchanged.
                obj.setCompany(null);
            } else {
                MyCompany companyObj = MyCompanyRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("company"), update);
                obj.setCompany(companyObj);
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
        // A JSON null empties the list through its setter. A missing key leaves the current list
        // as it is.
        if (json.has("customer_types")) {
            if (json.isNull("customer_types")) {
                obj.setCustomer_types(null);
            } else {
                // The list is cleared before the items are appended, so it ends up holding exactly
                // the array's elements in array order. For example, 3 existing links and an array
                // of 2 leave 2 links.
                obj.getCustomer_types().clear();
                JSONArray array = json.getJSONArray("customer_types");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element is imported by the linked type's JSON method with the
                    // same update flag and then appended.
                    CustomerType item = CustomerTypeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getCustomer_types().add(item);
                }
            }
        }
        if (json.has("custom_flows")) {
            if (json.isNull("custom_flows")) {
                obj.setCustom_flows(null);
            } else {
                obj.getCustom_flows().clear();
                JSONArray array = json.getJSONArray("custom_flows");
                for (int i = 0; i < array.length(); i++) {
                    MyFlowTemplate item = MyFlowTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getCustom_flows().add(item);
                }
            }
        }
        if (json.has("task_type")) {
            if (json.isNull("task_type")) {
                obj.setTask_type(null);
            } else {
                obj.getTask_type().clear();
                JSONArray array = json.getJSONArray("task_type");
                for (int i = 0; i < array.length(); i++) {
                    MyTaskType item = MyTaskTypeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getTask_type().add(item);
                }
            }
        }
        if (json.has("taskflows")) {
            if (json.isNull("taskflows")) {
                obj.setTaskflows(null);
            } else {
                obj.getTaskflows().clear();
                JSONArray array = json.getJSONArray("taskflows");
                for (int i = 0; i < array.length(); i++) {
                    TaskFlowType item = TaskFlowTypeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getTaskflows().add(item);
                }
            }
        }
        if (json.has("business_source")) {
            if (json.isNull("business_source")) {
                obj.setBusiness_source(null);
            } else {
                obj.getBusiness_source().clear();
                JSONArray array = json.getJSONArray("business_source");
                for (int i = 0; i < array.length(); i++) {
                    MyBusinessSource item = MyBusinessSourceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getBusiness_source().add(item);
                }
            }
        }
        if (json.has("business_phase")) {
            if (json.isNull("business_phase")) {
                obj.setBusiness_phase(null);
            } else {
                obj.getBusiness_phase().clear();
                JSONArray array = json.getJSONArray("business_phase");
                for (int i = 0; i < array.length(); i++) {
                    MyBusinessPhase item = MyBusinessPhaseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getBusiness_phase().add(item);
                }
            }
        }
        // A JSON null for a non-nullable primitive throws. Fields handled earlier in this method
        // have already been written to the row.
        if (json.has("report_user_id")) {
            if (json.isNull("report_user_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field report_user_id to null.");
            } else {
                // org.json getInt also accepts numeric strings and truncates fractions. For
                // example, "42" gives 42.
                obj.setReport_user_id((int) json.getInt("report_user_id"));
            }
        }
        if (json.has("can_send_company")) {
            if (json.isNull("can_send_company")) {
                throw new IllegalArgumentException("Trying to set non-nullable field can_send_company to null.");
            } else {
                // org.json getBoolean also accepts the strings "true" and "false", ignoring case.
                obj.setCan_send_company((boolean) json.getBoolean("can_send_company"));
            }
        }
        if (json.has("can_invite_ext")) {
            if (json.isNull("can_invite_ext")) {
                throw new IllegalArgumentException("Trying to set non-nullable field can_invite_ext to null.");
            } else {
                obj.setCan_invite_ext((boolean) json.getBoolean("can_invite_ext"));
            }
        }
        // A JSON null is stored as null, because this column is nullable.
        if (json.has("business_def")) {
            if (json.isNull("business_def")) {
                obj.setBusiness_def(null);
            } else {
                obj.setBusiness_def((String) json.getString("business_def"));
            }
        }
        if (json.has("customer_def")) {
            if (json.isNull("customer_def")) {
                obj.setCustomer_def(null);
            } else {
                obj.setCustomer_def((String) json.getString("customer_def"));
            }
        }
        if (json.has("attendBaseData")) {
            if (json.isNull("attendBaseData")) {
                obj.setAttendBaseData(null);
            } else {
                obj.setAttendBaseData((String) json.getString("attendBaseData"));
            }
        }
        if (json.has("module_setting")) {
            if (json.isNull("module_setting")) {
                obj.setModule_setting(null);
            } else {
                obj.setModule_setting((String) json.getString("module_setting"));
            }
        }
        if (json.has("workplan_setting")) {
            if (json.isNull("workplan_setting")) {
                obj.setWorkplan_setting(null);
            } else {
                obj.setWorkplan_setting((String) json.getString("workplan_setting"));
            }
        }
        if (json.has("is_party")) {
            if (json.isNull("is_party")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_party to null.");
            } else {
                obj.setIs_party((boolean) json.getBoolean("is_party"));
            }
        }
        if (json.has("party_url")) {
            if (json.isNull("party_url")) {
                obj.setParty_url(null);
            } else {
                obj.setParty_url((String) json.getString("party_url"));
            }
        }
        if (json.has("is_notifys")) {
            if (json.isNull("is_notifys")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_notifys to null.");
            } else {
                obj.setIs_notifys((boolean) json.getBoolean("is_notifys"));
            }
        }
        if (json.has("notifys_url")) {
            if (json.isNull("notifys_url")) {
                obj.setNotifys_url(null);
            } else {
                obj.setNotifys_url((String) json.getString("notifys_url"));
            }
        }
        if (json.has("is_bifront")) {
            if (json.isNull("is_bifront")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_bifront to null.");
            } else {
                obj.setIs_bifront((boolean) json.getBoolean("is_bifront"));
            }
        }
        if (json.has("bi_url")) {
            if (json.isNull("bi_url")) {
                obj.setBi_url(null);
            } else {
                obj.setBi_url((String) json.getString("bi_url"));
            }
        }
        // Same replace-on-array rule as the other lists: clear, then import and append each
        // element in order.
        if (json.has("back_section")) {
            if (json.isNull("back_section")) {
                obj.setBack_section(null);
            } else {
                obj.getBack_section().clear();
                JSONArray array = json.getJSONArray("back_section");
                for (int i = 0; i < array.length(); i++) {
                    SendBackConfig item = SendBackConfigRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getBack_section().add(item);
                }
            }
        }
        if (json.has("base_options")) {
            if (json.isNull("base_options")) {
                obj.setBase_options(null);
            } else {
                obj.getBase_options().clear();
                JSONArray array = json.getJSONArray("base_options");
                for (int i = 0; i < array.length(); i++) {
                    BaseOption item = BaseOptionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getBase_options().add(item);
                }
            }
        }
        if (json.has("flows_new")) {
            if (json.isNull("flows_new")) {
                obj.setFlows_new(null);
            } else {
                obj.getFlows_new().clear();
                JSONArray array = json.getJSONArray("flows_new");
                for (int i = 0; i < array.length(); i++) {
                    MyFlowTemplate item = MyFlowTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getFlows_new().add(item);
                }
            }
        }
        if (json.has("project_types")) {
            if (json.isNull("project_types")) {
                obj.setProject_types(null);
            } else {
                obj.getProject_types().clear();
                JSONArray array = json.getJSONArray("project_types");
                for (int i = 0; i < array.length(); i++) {
                    ProjectType item = ProjectTypeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getProject_types().add(item);
                }
            }
        }
        if (json.has("saturday")) {
            if (json.isNull("saturday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field saturday to null.");
            } else {
                obj.setSaturday((boolean) json.getBoolean("saturday"));
            }
        }
        if (json.has("share_schedule")) {
            if (json.isNull("share_schedule")) {
                throw new IllegalArgumentException("Trying to set non-nullable field share_schedule to null.");
            } else {
                obj.setShare_schedule((boolean) json.getBoolean("share_schedule"));
            }
        }
        if (json.has("sunday")) {
            if (json.isNull("sunday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field sunday to null.");
            } else {
                obj.setSunday((boolean) json.getBoolean("sunday"));
            }
        }
        if (json.has("task_config")) {
            if (json.isNull("task_config")) {
                obj.setTask_config(null);
            } else {
                obj.getTask_config().clear();
                JSONArray array = json.getJSONArray("task_config");
                for (int i = 0; i < array.length(); i++) {
                    SendTaskConfig item = SendTaskConfigRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getTask_config().add(item);
                }
            }
        }
        // workplan_config is imported through its own proxy like company and user, and a JSON null
        // clears the link.
        if (json.has("workplan_config")) {
            if (json.isNull("workplan_config")) {
                obj.setWorkplan_config(null);
            } else {
                SendWorkPlanConfig workplan_configObj = SendWorkPlanConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("workplan_config"), update);
                obj.setWorkplan_config(workplan_configObj);
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static MyBaseAll createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before the stream is read. Fields, including version, are written
        // as their names arrive, in JSON order.
        MyBaseAll obj = realm.createObject(MyBaseAll.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("version")) {
                // The null token is consumed before the exception is raised, so the reader has
                // moved past that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field version to null.");
                } else {
                    obj.setVersion((String) reader.nextString());
                }
            } else if (name.equals("company")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCompany(null);
                } else {
                    // The nested object is read from the same reader, which is positioned on its
                    // opening brace. The nested call consumes that object's body.
                    MyCompany companyObj = MyCompanyRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setCompany(companyObj);
                }
            } else if (name.equals("user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUser(null);
                } else {
                    MyUser userObj = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setUser(userObj);
                }
            } else if (name.equals("customer_types")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCustomer_types(null);
                } else {
                    // Items are appended in stream order to the list of the freshly created
                    // object, with no clear beforehand. Each call reads one element of the array.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CustomerType item = CustomerTypeRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getCustomer_types().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("custom_flows")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCustom_flows(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyFlowTemplate item = MyFlowTemplateRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getCustom_flows().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("task_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTask_type(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyTaskType item = MyTaskTypeRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getTask_type().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("taskflows")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTaskflows(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TaskFlowType item = TaskFlowTypeRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getTaskflows().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("business_source")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBusiness_source(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyBusinessSource item = MyBusinessSourceRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getBusiness_source().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("business_phase")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBusiness_phase(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyBusinessPhase item = MyBusinessPhaseRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getBusiness_phase().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("report_user_id")) {
                // A null for a non-nullable primitive is consumed and then rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field report_user_id to null.");
                } else {
                    obj.setReport_user_id((int) reader.nextInt());
                }
            } else if (name.equals("can_send_company")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field can_send_company to null.");
                } else {
                    obj.setCan_send_company((boolean) reader.nextBoolean());
                }
            } else if (name.equals("can_invite_ext")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field can_invite_ext to null.");
                } else {
                    obj.setCan_invite_ext((boolean) reader.nextBoolean());
                }
            } else if (name.equals("business_def")) {
                // A null token for a nullable string is consumed and stored as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBusiness_def(null);
                } else {
                    obj.setBusiness_def((String) reader.nextString());
                }
            } else if (name.equals("customer_def")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCustomer_def(null);
                } else {
                    obj.setCustomer_def((String) reader.nextString());
                }
            } else if (name.equals("attendBaseData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAttendBaseData(null);
                } else {
                    obj.setAttendBaseData((String) reader.nextString());
                }
            } else if (name.equals("module_setting")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setModule_setting(null);
                } else {
                    obj.setModule_setting((String) reader.nextString());
                }
            } else if (name.equals("workplan_setting")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWorkplan_setting(null);
                } else {
                    obj.setWorkplan_setting((String) reader.nextString());
                }
            } else if (name.equals("is_party")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_party to null.");
                } else {
                    obj.setIs_party((boolean) reader.nextBoolean());
                }
            } else if (name.equals("party_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setParty_url(null);
                } else {
                    obj.setParty_url((String) reader.nextString());
                }
            } else if (name.equals("is_notifys")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_notifys to null.");
                } else {
                    obj.setIs_notifys((boolean) reader.nextBoolean());
                }
            } else if (name.equals("notifys_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setNotifys_url(null);
                } else {
                    obj.setNotifys_url((String) reader.nextString());
                }
            } else if (name.equals("is_bifront")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_bifront to null.");
                } else {
                    obj.setIs_bifront((boolean) reader.nextBoolean());
                }
            } else if (name.equals("bi_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBi_url(null);
                } else {
                    obj.setBi_url((String) reader.nextString());
                }
            } else if (name.equals("back_section")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBack_section(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SendBackConfig item = SendBackConfigRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getBack_section().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("base_options")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBase_options(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        BaseOption item = BaseOptionRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getBase_options().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("flows_new")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFlows_new(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyFlowTemplate item = MyFlowTemplateRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getFlows_new().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("project_types")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProject_types(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ProjectType item = ProjectTypeRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getProject_types().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("saturday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field saturday to null.");
                } else {
                    obj.setSaturday((boolean) reader.nextBoolean());
                }
            } else if (name.equals("share_schedule")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field share_schedule to null.");
                } else {
                    obj.setShare_schedule((boolean) reader.nextBoolean());
                }
            } else if (name.equals("sunday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field sunday to null.");
                } else {
                    obj.setSunday((boolean) reader.nextBoolean());
                }
            } else if (name.equals("task_config")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTask_config(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SendTaskConfig item = SendTaskConfigRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getTask_config().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("workplan_config")) {
                // workplan_config is read inline from the stream, and a null token clears the
                // link.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWorkplan_config(null);
                } else {
                    SendWorkPlanConfig workplan_configObj = SendWorkPlanConfigRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setWorkplan_config(workplan_configObj);
                }
            } else {
                // The values of unknown names are skipped, including nested objects and arrays.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader after this object for the caller.
        reader.endObject();
        return obj;
    }

    public static MyBaseAll copyOrUpdate(Realm realm, MyBaseAll object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same path is returned unchanged, and no copy
        // or update happens.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyBaseAll realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyBaseAll.class);
            long pkColumnIndex = table.getPrimaryKey();
            // An update needs a key to search by, so a null version throws before any lookup.
            if (object.getVersion() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getVersion());
            if (rowIndex != -1L) {
                realmObject = new MyBaseAllRealmProxy(realm.schema.getColumnInfo(MyBaseAll.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The pairing is cached before the update, so nested references to the same source
                // in this pass reuse this row.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this version, so the object is inserted through copy instead.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // The update path overwrites the found row's fields. The copy path creates a new row
            // keyed by version.
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static MyBaseAll copy(Realm realm, MyBaseAll newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with the source's version as its primary key.
        MyBaseAll realmObject = (MyBaseAll) realm.createObject(MyBaseAll.class, newObject.getVersion());
        // The source is cached before any link is followed. A nested object that refers back to it
        // then resolves to this row instead of recursing again.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setVersion(newObject.getVersion());

        // A linked object already copied in this pass is reused from the cache. Otherwise it goes
        // through its type's copyOrUpdate with the same update flag.
        MyCompany companyObj = newObject.getCompany();
        if (companyObj != null) {
            MyCompany cachecompany = (MyCompany) cache.get(companyObj);
            if (cachecompany != null) {
                realmObject.setCompany(cachecompany);
            } else {
                realmObject.setCompany(MyCompanyRealmProxy.copyOrUpdate(realm, companyObj, update, cache));
            }
        } else {
            // A null source link leaves the new row's link unset.
            realmObject.setCompany(null);
        }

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

        RealmList<CustomerType> customer_typesList = newObject.getCustomer_types();
        // A null source list adds nothing. The new row's list starts empty, so items are only
        // appended here.
        if (customer_typesList != null) {
            RealmList<CustomerType> customer_typesRealmList = realmObject.getCustomer_types();
            for (int i = 0; i < customer_typesList.size(); i++) {
                CustomerType customer_typesItem = customer_typesList.get(i);
                // An item already copied in this pass is reused from the cache. For example, one
                // CustomerType placed twice in the list is copied once and linked twice.
                CustomerType cachecustomer_types = (CustomerType) cache.get(customer_typesItem);
                if (cachecustomer_types != null) {
                    customer_typesRealmList.add(cachecustomer_types);
                } else {
                    customer_typesRealmList.add(CustomerTypeRealmProxy.copyOrUpdate(realm, customer_typesList.get(i), update, cache));
                }
            }
        }


        RealmList<MyFlowTemplate> custom_flowsList = newObject.getCustom_flows();
        if (custom_flowsList != null) {
            // Same cache-then-copyOrUpdate rule, appending into the MyFlowTemplate list of the new
            // row.
            RealmList<MyFlowTemplate> custom_flowsRealmList = realmObject.getCustom_flows();
            for (int i = 0; i < custom_flowsList.size(); i++) {
                MyFlowTemplate custom_flowsItem = custom_flowsList.get(i);
                MyFlowTemplate cachecustom_flows = (MyFlowTemplate) cache.get(custom_flowsItem);
                if (cachecustom_flows != null) {
                    custom_flowsRealmList.add(cachecustom_flows);
                } else {
                    custom_flowsRealmList.add(MyFlowTemplateRealmProxy.copyOrUpdate(realm, custom_flowsList.get(i), update, cache));
                }
            }
        }


        RealmList<MyTaskType> task_typeList = newObject.getTask_type();
        if (task_typeList != null) {
            RealmList<MyTaskType> task_typeRealmList = realmObject.getTask_type();
            for (int i = 0; i < task_typeList.size(); i++) {
                MyTaskType task_typeItem = task_typeList.get(i);
                MyTaskType cachetask_type = (MyTaskType) cache.get(task_typeItem);
                if (cachetask_type != null) {
                    task_typeRealmList.add(cachetask_type);
                } else {
                    task_typeRealmList.add(MyTaskTypeRealmProxy.copyOrUpdate(realm, task_typeList.get(i), update, cache));
                }
            }
        }


        RealmList<TaskFlowType> taskflowsList = newObject.getTaskflows();
        if (taskflowsList != null) {
            RealmList<TaskFlowType> taskflowsRealmList = realmObject.getTaskflows();
            for (int i = 0; i < taskflowsList.size(); i++) {
                TaskFlowType taskflowsItem = taskflowsList.get(i);
                TaskFlowType cachetaskflows = (TaskFlowType) cache.get(taskflowsItem);
                if (cachetaskflows != null) {
                    taskflowsRealmList.add(cachetaskflows);
                } else {
                    taskflowsRealmList.add(TaskFlowTypeRealmProxy.copyOrUpdate(realm, taskflowsList.get(i), update, cache));
                }
            }
        }


        RealmList<MyBusinessSource> business_sourceList = newObject.getBusiness_source();
        if (business_sourceList != null) {
            RealmList<MyBusinessSource> business_sourceRealmList = realmObject.getBusiness_source();
            for (int i = 0; i < business_sourceList.size(); i++) {
                MyBusinessSource business_sourceItem = business_sourceList.get(i);
                MyBusinessSource cachebusiness_source = (MyBusinessSource) cache.get(business_sourceItem);
                if (cachebusiness_source != null) {
                    business_sourceRealmList.add(cachebusiness_source);
                } else {
                    business_sourceRealmList.add(MyBusinessSourceRealmProxy.copyOrUpdate(realm, business_sourceList.get(i), update, cache));
                }
            }
        }


        RealmList<MyBusinessPhase> business_phaseList = newObject.getBusiness_phase();
        if (business_phaseList != null) {
            RealmList<MyBusinessPhase> business_phaseRealmList = realmObject.getBusiness_phase();
            for (int i = 0; i < business_phaseList.size(); i++) {
                MyBusinessPhase business_phaseItem = business_phaseList.get(i);
                MyBusinessPhase cachebusiness_phase = (MyBusinessPhase) cache.get(business_phaseItem);
                if (cachebusiness_phase != null) {
                    business_phaseRealmList.add(cachebusiness_phase);
                } else {
                    business_phaseRealmList.add(MyBusinessPhaseRealmProxy.copyOrUpdate(realm, business_phaseList.get(i), update, cache));
                }
            }
        }

        // Primitive and string fields are copied directly. Null strings stay null, because those
        // columns are nullable.
        realmObject.setReport_user_id(newObject.getReport_user_id());
        realmObject.setCan_send_company(newObject.isCan_send_company());
        realmObject.setCan_invite_ext(newObject.isCan_invite_ext());
        realmObject.setBusiness_def(newObject.getBusiness_def());
        realmObject.setCustomer_def(newObject.getCustomer_def());
        realmObject.setAttendBaseData(newObject.getAttendBaseData());
        realmObject.setModule_setting(newObject.getModule_setting());
        realmObject.setWorkplan_setting(newObject.getWorkplan_setting());
        realmObject.setIs_party(newObject.is_party());
        realmObject.setParty_url(newObject.getParty_url());
        realmObject.setIs_notifys(newObject.is_notifys());
        realmObject.setNotifys_url(newObject.getNotifys_url());
        realmObject.setIs_bifront(newObject.is_bifront());
        realmObject.setBi_url(newObject.getBi_url());

        RealmList<SendBackConfig> back_sectionList = newObject.getBack_section();
        if (back_sectionList != null) {
            // back_section items are copied or reused from the cache in source order.
            RealmList<SendBackConfig> back_sectionRealmList = realmObject.getBack_section();
            for (int i = 0; i < back_sectionList.size(); i++) {
                SendBackConfig back_sectionItem = back_sectionList.get(i);
                SendBackConfig cacheback_section = (SendBackConfig) cache.get(back_sectionItem);
                if (cacheback_section != null) {
                    back_sectionRealmList.add(cacheback_section);
                } else {
                    back_sectionRealmList.add(SendBackConfigRealmProxy.copyOrUpdate(realm, back_sectionList.get(i), update, cache));
                }
            }
        }


        RealmList<BaseOption> base_optionsList = newObject.getBase_options();
        if (base_optionsList != null) {
            RealmList<BaseOption> base_optionsRealmList = realmObject.getBase_options();
            for (int i = 0; i < base_optionsList.size(); i++) {
                BaseOption base_optionsItem = base_optionsList.get(i);
                BaseOption cachebase_options = (BaseOption) cache.get(base_optionsItem);
                if (cachebase_options != null) {
                    base_optionsRealmList.add(cachebase_options);
                } else {
                    base_optionsRealmList.add(BaseOptionRealmProxy.copyOrUpdate(realm, base_optionsList.get(i), update, cache));
                }
            }
        }


        RealmList<MyFlowTemplate> flows_newList = newObject.getFlows_new();
        if (flows_newList != null) {
            RealmList<MyFlowTemplate> flows_newRealmList = realmObject.getFlows_new();
            for (int i = 0; i < flows_newList.size(); i++) {
                MyFlowTemplate flows_newItem = flows_newList.get(i);
                MyFlowTemplate cacheflows_new = (MyFlowTemplate) cache.get(flows_newItem);
                if (cacheflows_new != null) {
                    flows_newRealmList.add(cacheflows_new);
                } else {
                    flows_newRealmList.add(MyFlowTemplateRealmProxy.copyOrUpdate(realm, flows_newList.get(i), update, cache));
                }
            }
        }


        RealmList<ProjectType> project_typesList = newObject.getProject_types();
        if (project_typesList != null) {
            RealmList<ProjectType> project_typesRealmList = realmObject.getProject_types();
            for (int i = 0; i < project_typesList.size(); i++) {
                ProjectType project_typesItem = project_typesList.get(i);
                ProjectType cacheproject_types = (ProjectType) cache.get(project_typesItem);
                if (cacheproject_types != null) {
                    project_typesRealmList.add(cacheproject_types);
                } else {
                    project_typesRealmList.add(ProjectTypeRealmProxy.copyOrUpdate(realm, project_typesList.get(i), update, cache));
                }
            }
        }

        // The three boolean flags are copied directly after the lists.
        realmObject.setSaturday(newObject.isSaturday());
        realmObject.setShare_schedule(newObject.isShare_schedule());
        realmObject.setSunday(newObject.isSunday());

        RealmList<SendTaskConfig> task_configList = newObject.getTask_config();
        if (task_configList != null) {
            RealmList<SendTaskConfig> task_configRealmList = realmObject.getTask_config();
            for (int i = 0; i < task_configList.size(); i++) {
                SendTaskConfig task_configItem = task_configList.get(i);
                SendTaskConfig cachetask_config = (SendTaskConfig) cache.get(task_configItem);
                if (cachetask_config != null) {
                    task_configRealmList.add(cachetask_config);
                } else {
                    task_configRealmList.add(SendTaskConfigRealmProxy.copyOrUpdate(realm, task_configList.get(i), update, cache));
                }
            }
        }


        // workplan_config follows the same rule as company and user: reuse from the cache,
        // otherwise copyOrUpdate, and null when absent.
        SendWorkPlanConfig workplan_configObj = newObject.getWorkplan_config();
        if (workplan_configObj != null) {
            SendWorkPlanConfig cacheworkplan_config = (SendWorkPlanConfig) cache.get(workplan_configObj);
            if (cacheworkplan_config != null) {
                realmObject.setWorkplan_config(cacheworkplan_config);
            } else {
                realmObject.setWorkplan_config(SendWorkPlanConfigRealmProxy.copyOrUpdate(realm, workplan_configObj, update, cache));
            }
        } else {
            realmObject.setWorkplan_config(null);
        }
        // Returns the new managed row, with every link pointing at managed objects.
        return realmObject;
    }

    public static MyBaseAll createDetachedCopy(MyBaseAll realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Returns null for a null input, and for calls made through a single link once
        // currentDepth + 1 passes maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its standalone copy and to the shallowest depth at
        // which it was copied.
        CacheData<MyBaseAll> cachedObject = (CacheData) cache.get(realmObject);
        MyBaseAll standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at the same or a shallower depth, so the earlier copy is enough
                // and is returned as it is.
                return cachedObject.object;
            } else {
                // Met again at a shallower depth. The same instance is refilled so that its links
                // get the extra depth, and minDepth records the new depth.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // On a first visit, a new standalone object is cached with its depth before its fields
            // are copied, so cycles back to it reuse this instance.
            standaloneObject = new MyBaseAll();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setVersion(realmObject.getVersion());

        // Deep copy of company
        standaloneObject.setCompany(MyCompanyRealmProxy.createDetachedCopy(realmObject.getCompany(), currentDepth + 1, maxDepth, cache));

        // Deep copy of user
        standaloneObject.setUser(MyUserRealmProxy.createDetachedCopy(realmObject.getUser(), currentDepth + 1, maxDepth, cache));

        // Deep copy of customer_types
        if (currentDepth == maxDepth) {
            // At the depth limit, lists become null rather than empty. For example, with maxDepth
            // 0 the top object keeps its plain fields, while every list is null and every single
            // link is null.
            standaloneObject.setCustomer_types(null);
        } else {
            // Below the limit, a new standalone list is filled with detached copies of each item
            // at depth currentDepth + 1.
            RealmList<CustomerType> managedcustomer_typesList = realmObject.getCustomer_types();
            RealmList<CustomerType> standalonecustomer_typesList = new RealmList<CustomerType>();
            // The list is attached before it is filled, and the loop adds into that same instance.
            standaloneObject.setCustomer_types(standalonecustomer_typesList);
            int nextDepth = currentDepth + 1;
            int size = managedcustomer_typesList.size();
            for (int i = 0; i < size; i++) {
                // Each item goes through its type's detached copy with the shared cache, so an
                // item already copied elsewhere may come back as the same instance.
                CustomerType item = CustomerTypeRealmProxy.createDetachedCopy(managedcustomer_typesList.get(i), nextDepth, maxDepth, cache);
                standalonecustomer_typesList.add(item);
            }
        }

        // Deep copy of custom_flows
        if (currentDepth == maxDepth) {
            standaloneObject.setCustom_flows(null);
        } else {
            RealmList<MyFlowTemplate> managedcustom_flowsList = realmObject.getCustom_flows();
            RealmList<MyFlowTemplate> standalonecustom_flowsList = new RealmList<MyFlowTemplate>();
            standaloneObject.setCustom_flows(standalonecustom_flowsList);
            int nextDepth = currentDepth + 1;
            int size = managedcustom_flowsList.size();
            for (int i = 0; i < size; i++) {
                MyFlowTemplate item = MyFlowTemplateRealmProxy.createDetachedCopy(managedcustom_flowsList.get(i), nextDepth, maxDepth, cache);
                standalonecustom_flowsList.add(item);
            }
        }

        // Deep copy of task_type
        if (currentDepth == maxDepth) {
            standaloneObject.setTask_type(null);
        } else {
            RealmList<MyTaskType> managedtask_typeList = realmObject.getTask_type();
            RealmList<MyTaskType> standalonetask_typeList = new RealmList<MyTaskType>();
            standaloneObject.setTask_type(standalonetask_typeList);
            int nextDepth = currentDepth + 1;
            int size = managedtask_typeList.size();
            for (int i = 0; i < size; i++) {
                MyTaskType item = MyTaskTypeRealmProxy.createDetachedCopy(managedtask_typeList.get(i), nextDepth, maxDepth, cache);
                standalonetask_typeList.add(item);
            }
        }

        // Deep copy of taskflows
        if (currentDepth == maxDepth) {
            standaloneObject.setTaskflows(null);
        } else {
            RealmList<TaskFlowType> managedtaskflowsList = realmObject.getTaskflows();
            RealmList<TaskFlowType> standalonetaskflowsList = new RealmList<TaskFlowType>();
            standaloneObject.setTaskflows(standalonetaskflowsList);
            int nextDepth = currentDepth + 1;
            int size = managedtaskflowsList.size();
            for (int i = 0; i < size; i++) {
                TaskFlowType item = TaskFlowTypeRealmProxy.createDetachedCopy(managedtaskflowsList.get(i), nextDepth, maxDepth, cache);
                standalonetaskflowsList.add(item);
            }
        }

        // Deep copy of business_source
        if (currentDepth == maxDepth) {
            standaloneObject.setBusiness_source(null);
        } else {
            RealmList<MyBusinessSource> managedbusiness_sourceList = realmObject.getBusiness_source();
            RealmList<MyBusinessSource> standalonebusiness_sourceList = new RealmList<MyBusinessSource>();
            standaloneObject.setBusiness_source(standalonebusiness_sourceList);
            int nextDepth = currentDepth + 1;
            int size = managedbusiness_sourceList.size();
            for (int i = 0; i < size; i++) {
                MyBusinessSource item = MyBusinessSourceRealmProxy.createDetachedCopy(managedbusiness_sourceList.get(i), nextDepth, maxDepth, cache);
                standalonebusiness_sourceList.add(item);
            }
        }

        // Deep copy of business_phase
        if (currentDepth == maxDepth) {
            standaloneObject.setBusiness_phase(null);
        } else {
            RealmList<MyBusinessPhase> managedbusiness_phaseList = realmObject.getBusiness_phase();
            RealmList<MyBusinessPhase> standalonebusiness_phaseList = new RealmList<MyBusinessPhase>();
            standaloneObject.setBusiness_phase(standalonebusiness_phaseList);
            int nextDepth = currentDepth + 1;
            int size = managedbusiness_phaseList.size();
            for (int i = 0; i < size; i++) {
                MyBusinessPhase item = MyBusinessPhaseRealmProxy.createDetachedCopy(managedbusiness_phaseList.get(i), nextDepth, maxDepth, cache);
                standalonebusiness_phaseList.add(item);
            }
        }
        // Primitive and string fields are copied directly, at any depth.
        standaloneObject.setReport_user_id(realmObject.getReport_user_id());
        standaloneObject.setCan_send_company(realmObject.isCan_send_company());
        standaloneObject.setCan_invite_ext(realmObject.isCan_invite_ext());
        standaloneObject.setBusiness_def(realmObject.getBusiness_def());
        standaloneObject.setCustomer_def(realmObject.getCustomer_def());
        standaloneObject.setAttendBaseData(realmObject.getAttendBaseData());
        standaloneObject.setModule_setting(realmObject.getModule_setting());
        standaloneObject.setWorkplan_setting(realmObject.getWorkplan_setting());
        standaloneObject.setIs_party(realmObject.is_party());
        standaloneObject.setParty_url(realmObject.getParty_url());
        standaloneObject.setIs_notifys(realmObject.is_notifys());
        standaloneObject.setNotifys_url(realmObject.getNotifys_url());
        standaloneObject.setIs_bifront(realmObject.is_bifront());
        standaloneObject.setBi_url(realmObject.getBi_url());

        // Deep copy of back_section
        if (currentDepth == maxDepth) {
            standaloneObject.setBack_section(null);
        } else {
            RealmList<SendBackConfig> managedback_sectionList = realmObject.getBack_section();
            RealmList<SendBackConfig> standaloneback_sectionList = new RealmList<SendBackConfig>();
            standaloneObject.setBack_section(standaloneback_sectionList);
            int nextDepth = currentDepth + 1;
            int size = managedback_sectionList.size();
            for (int i = 0; i < size; i++) {
                SendBackConfig item = SendBackConfigRealmProxy.createDetachedCopy(managedback_sectionList.get(i), nextDepth, maxDepth, cache);
                standaloneback_sectionList.add(item);
            }
        }

        // Deep copy of base_options
        if (currentDepth == maxDepth) {
            standaloneObject.setBase_options(null);
        } else {
            RealmList<BaseOption> managedbase_optionsList = realmObject.getBase_options();
            RealmList<BaseOption> standalonebase_optionsList = new RealmList<BaseOption>();
            standaloneObject.setBase_options(standalonebase_optionsList);
            int nextDepth = currentDepth + 1;
            int size = managedbase_optionsList.size();
            for (int i = 0; i < size; i++) {
                BaseOption item = BaseOptionRealmProxy.createDetachedCopy(managedbase_optionsList.get(i), nextDepth, maxDepth, cache);
                standalonebase_optionsList.add(item);
            }
        }

        // Deep copy of flows_new
        if (currentDepth == maxDepth) {
            standaloneObject.setFlows_new(null);
        } else {
            RealmList<MyFlowTemplate> managedflows_newList = realmObject.getFlows_new();
            RealmList<MyFlowTemplate> standaloneflows_newList = new RealmList<MyFlowTemplate>();
            standaloneObject.setFlows_new(standaloneflows_newList);
            int nextDepth = currentDepth + 1;
            int size = managedflows_newList.size();
            for (int i = 0; i < size; i++) {
                MyFlowTemplate item = MyFlowTemplateRealmProxy.createDetachedCopy(managedflows_newList.get(i), nextDepth, maxDepth, cache);
                standaloneflows_newList.add(item);
            }
        }

        // Deep copy of project_types
        if (currentDepth == maxDepth) {
            standaloneObject.setProject_types(null);
        } else {
            RealmList<ProjectType> managedproject_typesList = realmObject.getProject_types();
            RealmList<ProjectType> standaloneproject_typesList = new RealmList<ProjectType>();
            standaloneObject.setProject_types(standaloneproject_typesList);
            int nextDepth = currentDepth + 1;
            int size = managedproject_typesList.size();
            for (int i = 0; i < size; i++) {
                ProjectType item = ProjectTypeRealmProxy.createDetachedCopy(managedproject_typesList.get(i), nextDepth, maxDepth, cache);
                standaloneproject_typesList.add(item);
            }
        }
        standaloneObject.setSaturday(realmObject.isSaturday());
        standaloneObject.setShare_schedule(realmObject.isShare_schedule());
        standaloneObject.setSunday(realmObject.isSunday());

        // Deep copy of task_config
        if (currentDepth == maxDepth) {
            standaloneObject.setTask_config(null);
        } else {
            RealmList<SendTaskConfig> managedtask_configList = realmObject.getTask_config();
            RealmList<SendTaskConfig> standalonetask_configList = new RealmList<SendTaskConfig>();
            standaloneObject.setTask_config(standalonetask_configList);
            int nextDepth = currentDepth + 1;
            int size = managedtask_configList.size();
            for (int i = 0; i < size; i++) {
                SendTaskConfig item = SendTaskConfigRealmProxy.createDetachedCopy(managedtask_configList.get(i), nextDepth, maxDepth, cache);
                standalonetask_configList.add(item);
            }
        }

        // Deep copy of workplan_config
        standaloneObject.setWorkplan_config(SendWorkPlanConfigRealmProxy.createDetachedCopy(realmObject.getWorkplan_config(), currentDepth + 1, maxDepth, cache));
        // workplan_config has by now been copied at depth currentDepth + 1. Like company and user,
        // it is null whenever currentDepth equals maxDepth.
        return standaloneObject;
    }

    /**
     * Overwrites every field except version on a row that was found by version. Nested objects and
     * list items go through their own copyOrUpdate with update forced to true.
     */
    static MyBaseAll update(Realm realm, MyBaseAll realmObject, MyBaseAll newObject, Map<RealmObject, RealmObjectProxy> cache) {
        MyCompany companyObj = newObject.getCompany();
        if (companyObj != null) {
            MyCompany cachecompany = (MyCompany) cache.get(companyObj);
            if (cachecompany != null) {
                realmObject.setCompany(cachecompany);
            } else {
                // update is passed as true here, so a nested object whose key already has a row
                // may update that row instead of adding one.
                realmObject.setCompany(MyCompanyRealmProxy.copyOrUpdate(realm, companyObj, true, cache));
            }
        } else {
            // A null source link clears the stored link.
            realmObject.setCompany(null);
        }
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
        RealmList<CustomerType> customer_typesList = newObject.getCustomer_types();
        RealmList<CustomerType> customer_typesRealmList = realmObject.getCustomer_types();
        // The list is cleared before refilling even when the source list is null. For example, 4
        // stored links and a null source leave 0.
        customer_typesRealmList.clear();
        if (customer_typesList != null) {
            for (int i = 0; i < customer_typesList.size(); i++) {
                CustomerType customer_typesItem = customer_typesList.get(i);
                // Items already handled in this pass are taken from the cache, and others go
                // through copyOrUpdate with update true.
                CustomerType cachecustomer_types = (CustomerType) cache.get(customer_typesItem);
                if (cachecustomer_types != null) {
                    customer_typesRealmList.add(cachecustomer_types);
                } else {
                    customer_typesRealmList.add(CustomerTypeRealmProxy.copyOrUpdate(realm, customer_typesList.get(i), true, cache));
                }
            }
        }
        RealmList<MyFlowTemplate> custom_flowsList = newObject.getCustom_flows();
        RealmList<MyFlowTemplate> custom_flowsRealmList = realmObject.getCustom_flows();
        custom_flowsRealmList.clear();
        if (custom_flowsList != null) {
            for (int i = 0; i < custom_flowsList.size(); i++) {
                MyFlowTemplate custom_flowsItem = custom_flowsList.get(i);
                MyFlowTemplate cachecustom_flows = (MyFlowTemplate) cache.get(custom_flowsItem);
                if (cachecustom_flows != null) {
                    custom_flowsRealmList.add(cachecustom_flows);
                } else {
                    custom_flowsRealmList.add(MyFlowTemplateRealmProxy.copyOrUpdate(realm, custom_flowsList.get(i), true, cache));
                }
            }
        }
        RealmList<MyTaskType> task_typeList = newObject.getTask_type();
        RealmList<MyTaskType> task_typeRealmList = realmObject.getTask_type();
        task_typeRealmList.clear();
        if (task_typeList != null) {
            for (int i = 0; i < task_typeList.size(); i++) {
                MyTaskType task_typeItem = task_typeList.get(i);
                MyTaskType cachetask_type = (MyTaskType) cache.get(task_typeItem);
                if (cachetask_type != null) {
                    task_typeRealmList.add(cachetask_type);
                } else {
                    task_typeRealmList.add(MyTaskTypeRealmProxy.copyOrUpdate(realm, task_typeList.get(i), true, cache));
                }
            }
        }
        RealmList<TaskFlowType> taskflowsList = newObject.getTaskflows();
        RealmList<TaskFlowType> taskflowsRealmList = realmObject.getTaskflows();
        taskflowsRealmList.clear();
        if (taskflowsList != null) {
            for (int i = 0; i < taskflowsList.size(); i++) {
                TaskFlowType taskflowsItem = taskflowsList.get(i);
                TaskFlowType cachetaskflows = (TaskFlowType) cache.get(taskflowsItem);
                if (cachetaskflows != null) {
                    taskflowsRealmList.add(cachetaskflows);
                } else {
                    taskflowsRealmList.add(TaskFlowTypeRealmProxy.copyOrUpdate(realm, taskflowsList.get(i), true, cache));
                }
            }
        }
        RealmList<MyBusinessSource> business_sourceList = newObject.getBusiness_source();
        RealmList<MyBusinessSource> business_sourceRealmList = realmObject.getBusiness_source();
        business_sourceRealmList.clear();
        if (business_sourceList != null) {
            for (int i = 0; i < business_sourceList.size(); i++) {
                MyBusinessSource business_sourceItem = business_sourceList.get(i);
                MyBusinessSource cachebusiness_source = (MyBusinessSource) cache.get(business_sourceItem);
                if (cachebusiness_source != null) {
                    business_sourceRealmList.add(cachebusiness_source);
                } else {
                    business_sourceRealmList.add(MyBusinessSourceRealmProxy.copyOrUpdate(realm, business_sourceList.get(i), true, cache));
                }
            }
        }
        RealmList<MyBusinessPhase> business_phaseList = newObject.getBusiness_phase();
        RealmList<MyBusinessPhase> business_phaseRealmList = realmObject.getBusiness_phase();
        business_phaseRealmList.clear();
        if (business_phaseList != null) {
            for (int i = 0; i < business_phaseList.size(); i++) {
                MyBusinessPhase business_phaseItem = business_phaseList.get(i);
                MyBusinessPhase cachebusiness_phase = (MyBusinessPhase) cache.get(business_phaseItem);
                if (cachebusiness_phase != null) {
                    business_phaseRealmList.add(cachebusiness_phase);
                } else {
                    business_phaseRealmList.add(MyBusinessPhaseRealmProxy.copyOrUpdate(realm, business_phaseList.get(i), true, cache));
                }
            }
        }
        // Plain fields are overwritten directly with the source's values, nulls included.
        realmObject.setReport_user_id(newObject.getReport_user_id());
        realmObject.setCan_send_company(newObject.isCan_send_company());
        realmObject.setCan_invite_ext(newObject.isCan_invite_ext());
        realmObject.setBusiness_def(newObject.getBusiness_def());
        realmObject.setCustomer_def(newObject.getCustomer_def());
        realmObject.setAttendBaseData(newObject.getAttendBaseData());
        realmObject.setModule_setting(newObject.getModule_setting());
        realmObject.setWorkplan_setting(newObject.getWorkplan_setting());
        realmObject.setIs_party(newObject.is_party());
        realmObject.setParty_url(newObject.getParty_url());
        realmObject.setIs_notifys(newObject.is_notifys());
        realmObject.setNotifys_url(newObject.getNotifys_url());
        realmObject.setIs_bifront(newObject.is_bifront());
        realmObject.setBi_url(newObject.getBi_url());
        RealmList<SendBackConfig> back_sectionList = newObject.getBack_section();
        RealmList<SendBackConfig> back_sectionRealmList = realmObject.getBack_section();
        back_sectionRealmList.clear();
        if (back_sectionList != null) {
            for (int i = 0; i < back_sectionList.size(); i++) {
                SendBackConfig back_sectionItem = back_sectionList.get(i);
                SendBackConfig cacheback_section = (SendBackConfig) cache.get(back_sectionItem);
                if (cacheback_section != null) {
                    back_sectionRealmList.add(cacheback_section);
                } else {
                    back_sectionRealmList.add(SendBackConfigRealmProxy.copyOrUpdate(realm, back_sectionList.get(i), true, cache));
                }
            }
        }
        RealmList<BaseOption> base_optionsList = newObject.getBase_options();
        RealmList<BaseOption> base_optionsRealmList = realmObject.getBase_options();
        base_optionsRealmList.clear();
        if (base_optionsList != null) {
            for (int i = 0; i < base_optionsList.size(); i++) {
                BaseOption base_optionsItem = base_optionsList.get(i);
                BaseOption cachebase_options = (BaseOption) cache.get(base_optionsItem);
                if (cachebase_options != null) {
                    base_optionsRealmList.add(cachebase_options);
                } else {
                    base_optionsRealmList.add(BaseOptionRealmProxy.copyOrUpdate(realm, base_optionsList.get(i), true, cache));
                }
            }
        }
        RealmList<MyFlowTemplate> flows_newList = newObject.getFlows_new();
        RealmList<MyFlowTemplate> flows_newRealmList = realmObject.getFlows_new();
        flows_newRealmList.clear();
        if (flows_newList != null) {
            for (int i = 0; i < flows_newList.size(); i++) {
                MyFlowTemplate flows_newItem = flows_newList.get(i);
                MyFlowTemplate cacheflows_new = (MyFlowTemplate) cache.get(flows_newItem);
                if (cacheflows_new != null) {
                    flows_newRealmList.add(cacheflows_new);
                } else {
                    flows_newRealmList.add(MyFlowTemplateRealmProxy.copyOrUpdate(realm, flows_newList.get(i), true, cache));
                }
            }
        }
        RealmList<ProjectType> project_typesList = newObject.getProject_types();
        RealmList<ProjectType> project_typesRealmList = realmObject.getProject_types();
        project_typesRealmList.clear();
        if (project_typesList != null) {
            for (int i = 0; i < project_typesList.size(); i++) {
                ProjectType project_typesItem = project_typesList.get(i);
                ProjectType cacheproject_types = (ProjectType) cache.get(project_typesItem);
                if (cacheproject_types != null) {
                    project_typesRealmList.add(cacheproject_types);
                } else {
                    project_typesRealmList.add(ProjectTypeRealmProxy.copyOrUpdate(realm, project_typesList.get(i), true, cache));
                }
            }
        }
        realmObject.setSaturday(newObject.isSaturday());
        realmObject.setShare_schedule(newObject.isShare_schedule());
        realmObject.setSunday(newObject.isSunday());
        RealmList<SendTaskConfig> task_configList = newObject.getTask_config();
        RealmList<SendTaskConfig> task_configRealmList = realmObject.getTask_config();
        task_configRealmList.clear();
        if (task_configList != null) {
            for (int i = 0; i < task_configList.size(); i++) {
                SendTaskConfig task_configItem = task_configList.get(i);
                SendTaskConfig cachetask_config = (SendTaskConfig) cache.get(task_configItem);
                if (cachetask_config != null) {
                    task_configRealmList.add(cachetask_config);
                } else {
                    task_configRealmList.add(SendTaskConfigRealmProxy.copyOrUpdate(realm, task_configList.get(i), true, cache));
                }
            }
        }
        SendWorkPlanConfig workplan_configObj = newObject.getWorkplan_config();
        if (workplan_configObj != null) {
            SendWorkPlanConfig cacheworkplan_config = (SendWorkPlanConfig) cache.get(workplan_configObj);
            if (cacheworkplan_config != null) {
                realmObject.setWorkplan_config(cacheworkplan_config);
            } else {
                realmObject.setWorkplan_config(SendWorkPlanConfigRealmProxy.copyOrUpdate(realm, workplan_configObj, true, cache));
            }
        } else {
            realmObject.setWorkplan_config(null);
        }
        // Returns the same managed row that was passed in, now holding the source's values.
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns a placeholder rather than reading the fields of a row that is no longer valid.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyBaseAll = [");
        stringBuilder.append("{version:");
        // The primary key prints as it is. The null branch covers a row whose key was never set.
        stringBuilder.append(getVersion() != null ? getVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company:");
        // Linked objects print only as their type name, so printing never reads the linked rows'
        // fields.
        stringBuilder.append(getCompany() != null ? "MyCompany" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(getUser() != null ? "MyUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer_types:");
        // A list prints only its size. For example, three links give RealmList<CustomerType>[3].
        stringBuilder.append("RealmList<CustomerType>[").append(getCustomer_types().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{custom_flows:");
        stringBuilder.append("RealmList<MyFlowTemplate>[").append(getCustom_flows().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{task_type:");
        stringBuilder.append("RealmList<MyTaskType>[").append(getTask_type().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taskflows:");
        stringBuilder.append("RealmList<TaskFlowType>[").append(getTaskflows().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{business_source:");
        stringBuilder.append("RealmList<MyBusinessSource>[").append(getBusiness_source().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{business_phase:");
        stringBuilder.append("RealmList<MyBusinessPhase>[").append(getBusiness_phase().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{report_user_id:");
        stringBuilder.append(getReport_user_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{can_send_company:");
        stringBuilder.append(isCan_send_company());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{can_invite_ext:");
        stringBuilder.append(isCan_invite_ext());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{business_def:");
        stringBuilder.append(getBusiness_def() != null ? getBusiness_def() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer_def:");
        stringBuilder.append(getCustomer_def() != null ? getCustomer_def() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attendBaseData:");
        stringBuilder.append(getAttendBaseData() != null ? getAttendBaseData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{module_setting:");
        stringBuilder.append(getModule_setting() != null ? getModule_setting() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workplan_setting:");
        stringBuilder.append(getWorkplan_setting() != null ? getWorkplan_setting() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_party:");
        stringBuilder.append(is_party());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{party_url:");
        stringBuilder.append(getParty_url() != null ? getParty_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_notifys:");
        stringBuilder.append(is_notifys());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notifys_url:");
        stringBuilder.append(getNotifys_url() != null ? getNotifys_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_bifront:");
        stringBuilder.append(is_bifront());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bi_url:");
        stringBuilder.append(getBi_url() != null ? getBi_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{back_section:");
        stringBuilder.append("RealmList<SendBackConfig>[").append(getBack_section().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{base_options:");
        stringBuilder.append("RealmList<BaseOption>[").append(getBase_options().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flows_new:");
        stringBuilder.append("RealmList<MyFlowTemplate>[").append(getFlows_new().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{project_types:");
        stringBuilder.append("RealmList<ProjectType>[").append(getProject_types().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saturday:");
        stringBuilder.append(isSaturday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{share_schedule:");
        stringBuilder.append(isShare_schedule());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sunday:");
        stringBuilder.append(isSunday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{task_config:");
        stringBuilder.append("RealmList<SendTaskConfig>[").append(getTask_config().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workplan_config:");
        // workplan_config prints as its type name or as null, like the other single links.
        stringBuilder.append(getWorkplan_config() != null ? "SendWorkPlanConfig" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Combines the Realm path, the table name and the row index using the 17/31 scheme. The
        // long row index is folded to an int by XOR-ing its halves, so row 12 contributes 12.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal, so a standalone MyBaseAll
        // never equals a managed one.
        if (o == null || getClass() != o.getClass()) return false;
        MyBaseAllRealmProxy aMyBaseAll = (MyBaseAllRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyBaseAll.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyBaseAll.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal paths, tables and row indices mean both proxies refer to the same stored row.
        if (row.getIndex() != aMyBaseAll.row.getIndex()) return false;

        return true;
    }

}
