/*
 * Backs the MyWorkPlan model with a 45-column Realm table keyed by id. The proxy overrides each
 * accessor to read and write the current row, resolves single links through the Realm, and wraps
 * list columns in cached RealmList views. initTable creates the table and, before each link
 * column, the table it points to; validateTable checks an existing table field by field and yields
 * the column indexes proxies use. createOrUpdateUsingJsonObject and copyOrUpdate look up an
 * existing row by id when updating, then fill fields and recurse into the linked classes' proxies,
 * with a shared cache mapping each source object to one row. createDetachedCopy builds standalone
 * copies down to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyBusiness;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.MyWorkPlan;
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

public class MyWorkPlanRealmProxy extends MyWorkPlan
    implements RealmObjectProxy {

    /**
     * One resolved column index per model field, 45 in all, computed once per table so each
     * accessor indexes the row directly. The assignment order mirrors FIELD_NAMES, and each index
     * is also entered under its field name in a map presized to 45 entries.
     */
    static final class MyWorkPlanColumnInfo extends ColumnInfo {

        /**
         * id is the primary-key column; copyOrUpdate and createOrUpdateUsingJsonObject read the
         * key column from the table with getPrimaryKey rather than from this field.
         */
        public final long idIndex;
        public final long apptypeIndex;
        public final long attend_recordIndex;
        /**
         * businessIndex, customerIndex, evaluate_userIndex, projectIndex and userIndex are
         * single-object link columns: each cell holds a row reference into another class's table,
         * or an empty link.
         */
        public final long businessIndex;
        public final long commentsIndex;
        public final long contentIndex;
        /**
         * copy_to_usersIndex, filesIndex and picturesIndex are list columns whose cells hold
         * ordered row references, read and written through LinkView.
         */
        public final long copy_to_usersIndex;
        public final long copy_user_countIndex;
        public final long created_atIndex;
        public final long customerIndex;
        public final long data_listIndex;
        public final long end_dateIndex;
        public final long evaluateDateIndex;
        public final long evaluateDescIndex;
        public final long evaluate_dateIndex;
        public final long evaluate_userIndex;
        public final long filesIndex;
        public final long group_can_viewIndex;
        public final long groupidIndex;
        public final long if_can_deleteIndex;
        public final long if_can_editIndex;
        public final long if_can_evaluateIndex;
        public final long if_can_view_eval_contentIndex;
        public final long is_attendIndex;
        public final long is_complete_dataIndex;
        public final long is_mediaIndex;
        public final long is_templateIndex;
        public final long lastreplyIndex;
        public final long link_customerIndex;
        public final long link_flowIndex;
        public final long link_projectIndex;
        public final long picturesIndex;
        public final long plan_idIndex;
        public final long plan_typeIndex;
        public final long pointIndex;
        public final long post_relationsIndex;
        public final long projectIndex;
        public final long questionsIndex;
        public final long read_countIndex;
        public final long relation_typeIndex;
        public final long sourceIndex;
        public final long start_dateIndex;
        public final long stateIndex;
        public final long textIndex;
        public final long userIndex;

        /**
         * Every index is resolved by field name against the given table, with the class name and
         * file path passed along, so the physical column order need not match the declaration
         * order here.
         */
        MyWorkPlanColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(45);
            this.idIndex = getValidColumnIndex(path, table, "MyWorkPlan", "id");
            indicesMap.put("id", this.idIndex);

            this.apptypeIndex = getValidColumnIndex(path, table, "MyWorkPlan", "apptype");
            indicesMap.put("apptype", this.apptypeIndex);

            this.attend_recordIndex = getValidColumnIndex(path, table, "MyWorkPlan", "attend_record");
            indicesMap.put("attend_record", this.attend_recordIndex);

            this.businessIndex = getValidColumnIndex(path, table, "MyWorkPlan", "business");
            indicesMap.put("business", this.businessIndex);

            this.commentsIndex = getValidColumnIndex(path, table, "MyWorkPlan", "comments");
            indicesMap.put("comments", this.commentsIndex);

            this.contentIndex = getValidColumnIndex(path, table, "MyWorkPlan", "content");
            indicesMap.put("content", this.contentIndex);

            this.copy_to_usersIndex = getValidColumnIndex(path, table, "MyWorkPlan", "copy_to_users");
            indicesMap.put("copy_to_users", this.copy_to_usersIndex);

            this.copy_user_countIndex = getValidColumnIndex(path, table, "MyWorkPlan", "copy_user_count");
            indicesMap.put("copy_user_count", this.copy_user_countIndex);

            this.created_atIndex = getValidColumnIndex(path, table, "MyWorkPlan", "created_at");
            indicesMap.put("created_at", this.created_atIndex);

            this.customerIndex = getValidColumnIndex(path, table, "MyWorkPlan", "customer");
            indicesMap.put("customer", this.customerIndex);

            this.data_listIndex = getValidColumnIndex(path, table, "MyWorkPlan", "data_list");
            indicesMap.put("data_list", this.data_listIndex);

            this.end_dateIndex = getValidColumnIndex(path, table, "MyWorkPlan", "end_date");
            indicesMap.put("end_date", this.end_dateIndex);

            this.evaluateDateIndex = getValidColumnIndex(path, table, "MyWorkPlan", "evaluateDate");
            indicesMap.put("evaluateDate", this.evaluateDateIndex);

            this.evaluateDescIndex = getValidColumnIndex(path, table, "MyWorkPlan", "evaluateDesc");
            indicesMap.put("evaluateDesc", this.evaluateDescIndex);

            this.evaluate_dateIndex = getValidColumnIndex(path, table, "MyWorkPlan", "evaluate_date");
            indicesMap.put("evaluate_date", this.evaluate_dateIndex);

            this.evaluate_userIndex = getValidColumnIndex(path, table, "MyWorkPlan", "evaluate_user");
            indicesMap.put("evaluate_user", this.evaluate_userIndex);

            this.filesIndex = getValidColumnIndex(path, table, "MyWorkPlan", "files");
            indicesMap.put("files", this.filesIndex);

            this.group_can_viewIndex = getValidColumnIndex(path, table, "MyWorkPlan", "group_can_view");
            indicesMap.put("group_can_view", this.group_can_viewIndex);

            this.groupidIndex = getValidColumnIndex(path, table, "MyWorkPlan", "groupid");
            indicesMap.put("groupid", this.groupidIndex);

            this.if_can_deleteIndex = getValidColumnIndex(path, table, "MyWorkPlan", "if_can_delete");
            indicesMap.put("if_can_delete", this.if_can_deleteIndex);

            this.if_can_editIndex = getValidColumnIndex(path, table, "MyWorkPlan", "if_can_edit");
            indicesMap.put("if_can_edit", this.if_can_editIndex);

            this.if_can_evaluateIndex = getValidColumnIndex(path, table, "MyWorkPlan", "if_can_evaluate");
            indicesMap.put("if_can_evaluate", this.if_can_evaluateIndex);

            this.if_can_view_eval_contentIndex = getValidColumnIndex(path, table, "MyWorkPlan", "if_can_view_eval_content");
            indicesMap.put("if_can_view_eval_content", this.if_can_view_eval_contentIndex);

            this.is_attendIndex = getValidColumnIndex(path, table, "MyWorkPlan", "is_attend");
            indicesMap.put("is_attend", this.is_attendIndex);

            this.is_complete_dataIndex = getValidColumnIndex(path, table, "MyWorkPlan", "is_complete_data");
            indicesMap.put("is_complete_data", this.is_complete_dataIndex);

            this.is_mediaIndex = getValidColumnIndex(path, table, "MyWorkPlan", "is_media");
            indicesMap.put("is_media", this.is_mediaIndex);

            this.is_templateIndex = getValidColumnIndex(path, table, "MyWorkPlan", "is_template");
            indicesMap.put("is_template", this.is_templateIndex);

            this.lastreplyIndex = getValidColumnIndex(path, table, "MyWorkPlan", "lastreply");
            indicesMap.put("lastreply", this.lastreplyIndex);

            this.link_customerIndex = getValidColumnIndex(path, table, "MyWorkPlan", "link_customer");
            indicesMap.put("link_customer", this.link_customerIndex);

            this.link_flowIndex = getValidColumnIndex(path, table, "MyWorkPlan", "link_flow");
            indicesMap.put("link_flow", this.link_flowIndex);

            this.link_projectIndex = getValidColumnIndex(path, table, "MyWorkPlan", "link_project");
            indicesMap.put("link_project", this.link_projectIndex);

            this.picturesIndex = getValidColumnIndex(path, table, "MyWorkPlan", "pictures");
            indicesMap.put("pictures", this.picturesIndex);

            this.plan_idIndex = getValidColumnIndex(path, table, "MyWorkPlan", "plan_id");
            indicesMap.put("plan_id", this.plan_idIndex);

            this.plan_typeIndex = getValidColumnIndex(path, table, "MyWorkPlan", "plan_type");
            indicesMap.put("plan_type", this.plan_typeIndex);

            this.pointIndex = getValidColumnIndex(path, table, "MyWorkPlan", "point");
            indicesMap.put("point", this.pointIndex);

            this.post_relationsIndex = getValidColumnIndex(path, table, "MyWorkPlan", "post_relations");
            indicesMap.put("post_relations", this.post_relationsIndex);

            this.projectIndex = getValidColumnIndex(path, table, "MyWorkPlan", "project");
            indicesMap.put("project", this.projectIndex);

            this.questionsIndex = getValidColumnIndex(path, table, "MyWorkPlan", "questions");
            indicesMap.put("questions", this.questionsIndex);

            this.read_countIndex = getValidColumnIndex(path, table, "MyWorkPlan", "read_count");
            indicesMap.put("read_count", this.read_countIndex);

            this.relation_typeIndex = getValidColumnIndex(path, table, "MyWorkPlan", "relation_type");
            indicesMap.put("relation_type", this.relation_typeIndex);

            this.sourceIndex = getValidColumnIndex(path, table, "MyWorkPlan", "source");
            indicesMap.put("source", this.sourceIndex);

            this.start_dateIndex = getValidColumnIndex(path, table, "MyWorkPlan", "start_date");
            indicesMap.put("start_date", this.start_dateIndex);

            this.stateIndex = getValidColumnIndex(path, table, "MyWorkPlan", "state");
            indicesMap.put("state", this.stateIndex);

            this.textIndex = getValidColumnIndex(path, table, "MyWorkPlan", "text");
            indicesMap.put("text", this.textIndex);

            this.userIndex = getValidColumnIndex(path, table, "MyWorkPlan", "user");
            indicesMap.put("user", this.userIndex);

            // setIndicesMap receives the name-to-index map only after all 45 entries are in, so no
            // partly filled map is stored.
            setIndicesMap(indicesMap);
        }
    }

    private final MyWorkPlanColumnInfo columnInfo;
    /**
     * List wrappers, created on first use by the matching getters and returned on later calls. The
     * list setters modify the column through a fresh LinkView and do not replace these cached
     * wrappers.
     */
    private RealmList<MyUser> copy_to_usersRealmList;
    private RealmList<PostFile> filesRealmList;
    private RealmList<PostPicture> picturesRealmList;
    /**
     * Unmodifiable list of the 45 field names in the order initTable adds the columns;
     * getFieldNames hands out this one shared instance, which no caller can alter.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("apptype");
        fieldNames.add("attend_record");
        fieldNames.add("business");
        fieldNames.add("comments");
        fieldNames.add("content");
        fieldNames.add("copy_to_users");
        fieldNames.add("copy_user_count");
        fieldNames.add("created_at");
        fieldNames.add("customer");
        fieldNames.add("data_list");
        fieldNames.add("end_date");
        fieldNames.add("evaluateDate");
        fieldNames.add("evaluateDesc");
        fieldNames.add("evaluate_date");
        fieldNames.add("evaluate_user");
        fieldNames.add("files");
        fieldNames.add("group_can_view");
        fieldNames.add("groupid");
        fieldNames.add("if_can_delete");
        fieldNames.add("if_can_edit");
        fieldNames.add("if_can_evaluate");
        fieldNames.add("if_can_view_eval_content");
        fieldNames.add("is_attend");
        fieldNames.add("is_complete_data");
        fieldNames.add("is_media");
        fieldNames.add("is_template");
        fieldNames.add("lastreply");
        fieldNames.add("link_customer");
        fieldNames.add("link_flow");
        fieldNames.add("link_project");
        fieldNames.add("pictures");
        fieldNames.add("plan_id");
        fieldNames.add("plan_type");
        fieldNames.add("point");
        fieldNames.add("post_relations");
        fieldNames.add("project");
        fieldNames.add("questions");
        fieldNames.add("read_count");
        fieldNames.add("relation_type");
        fieldNames.add("source");
        fieldNames.add("start_date");
        fieldNames.add("state");
        fieldNames.add("text");
        fieldNames.add("user");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Proxies receive the schema's column info, as createOrUpdateUsingJsonObject and copyOrUpdate
     * show, and realm and row are assigned afterwards; no accessor may run until both are set.
     */
    MyWorkPlanRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyWorkPlanColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        // Each accessor calls realm.checkIfValid before touching row. getId reads the primary-key
        // column, the value the update paths search for with findFirstLong.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    /**
     * Int fields live in 64-bit INTEGER columns. The getter narrows with an int cast, so a stored
     * 4294967297 would read as 1, while the setter widens without loss; every int accessor below
     * works the same way.
     */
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
    public String getAttend_record() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.attend_recordIndex);
    }

    /**
     * The String columns are created nullable, so null is stored as a column null via setNull and
     * the getter returns null for it. content, data_list, evaluateDesc, post_relations, questions,
     * source and text follow the same pattern.
     */
    public void setAttend_record(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.attend_recordIndex);
            return;
        }
        row.setString(columnInfo.attend_recordIndex, value);
    }

    @SuppressWarnings("cast")
    public MyBusiness getBusiness() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.businessIndex)) {
            return null;
        }
        return realm.get(MyBusiness.class, row.getLink(columnInfo.businessIndex));
    }

    /**
     * Null clears the link. A non-null value must be valid and its realm must be this very Realm
     * instance, compared by reference, so another instance on the same file also fails; only its
     * row index is stored. Both checks throw IllegalArgumentException before anything is written,
     * and customer, evaluate_user, project and user use the same rules.
     */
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
    public RealmList<MyUser> getCopy_to_users() {
        realm.checkIfValid();
        // use the cached value if available
        if (copy_to_usersRealmList != null) {
            return copy_to_usersRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.copy_to_usersIndex);
            copy_to_usersRealmList = new RealmList<MyUser>(MyUser.class, linkView, realm);
            return copy_to_usersRealmList;
        }
    }

    /**
     * Replaces the whole list: existing links are cleared first, so null leaves the list empty
     * rather than untouched. Each element must be valid and belong to this Realm instance. An
     * element that fails throws after the earlier ones were already added, leaving the list partly
     * filled. Elements are stored by row index, so an object listed twice is linked twice.
     */
    public void setCopy_to_users(RealmList<MyUser> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.copy_to_usersIndex);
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
    public int getCopy_user_count() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.copy_user_countIndex);
    }

    public void setCopy_user_count(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.copy_user_countIndex, (long) value);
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
    public MyCustomer getCustomer() {
        realm.checkIfValid();
        // Empty customer link maps to null; otherwise the stored row index is turned into a
        // MyCustomer through realm.get.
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
    public String getData_list() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.data_listIndex);
    }

    public void setData_list(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.data_listIndex);
            return;
        }
        row.setString(columnInfo.data_listIndex, value);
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

    /**
     * evaluateDate is a long field, so it reads and writes the full 64-bit value with no
     * narrowing, unlike the int fields.
     */
    @SuppressWarnings("cast")
    public long getEvaluateDate() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.evaluateDateIndex);
    }

    public void setEvaluateDate(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.evaluateDateIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getEvaluateDesc() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.evaluateDescIndex);
    }

    public void setEvaluateDesc(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.evaluateDescIndex);
            return;
        }
        row.setString(columnInfo.evaluateDescIndex, value);
    }

    @SuppressWarnings("cast")
    public double getEvaluate_date() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.evaluate_dateIndex);
    }

    public void setEvaluate_date(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.evaluate_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public MyUser getEvaluate_user() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.evaluate_userIndex)) {
            return null;
        }
        return realm.get(MyUser.class, row.getLink(columnInfo.evaluate_userIndex));
    }

    public void setEvaluate_user(MyUser value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.evaluate_userIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.evaluate_userIndex, value.row.getIndex());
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

    /**
     * Clear-then-add like setCopy_to_users: null empties the files list, and an element from
     * another Realm instance throws only when reached, after the preceding files were linked.
     */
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
    public boolean isIf_can_delete() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_deleteIndex);
    }

    public void setIf_can_delete(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_deleteIndex, value);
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
    public boolean isIf_can_evaluate() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_evaluateIndex);
    }

    public void setIf_can_evaluate(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_evaluateIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean getIf_can_view_eval_content() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_view_eval_contentIndex);
    }

    public void setIf_can_view_eval_content(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_view_eval_contentIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean getIs_attend() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_attendIndex);
    }

    public void setIs_attend(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_attendIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean getIs_complete_data() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_complete_dataIndex);
    }

    public void setIs_complete_data(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_complete_dataIndex, value);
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
    public int getIs_template() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.is_templateIndex);
    }

    public void setIs_template(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.is_templateIndex, (long) value);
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
    public boolean isLink_customer() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.link_customerIndex);
    }

    public void setLink_customer(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.link_customerIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isLink_flow() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.link_flowIndex);
    }

    public void setLink_flow(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.link_flowIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isLink_project() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.link_projectIndex);
    }

    public void setLink_project(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.link_projectIndex, value);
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

    /**
     * Clear-then-add like the other list setters; null leaves the pictures list empty.
     */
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
    public int getPlan_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.plan_idIndex);
    }

    public void setPlan_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.plan_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getPlan_type() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.plan_typeIndex);
    }

    public void setPlan_type(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.plan_typeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public double getPoint() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.pointIndex);
    }

    public void setPoint(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.pointIndex, value);
    }

    @SuppressWarnings("cast")
    public String getPost_relations() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.post_relationsIndex);
    }

    public void setPost_relations(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.post_relationsIndex);
            return;
        }
        row.setString(columnInfo.post_relationsIndex, value);
    }

    @SuppressWarnings("cast")
    public MyProject getProject() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.projectIndex)) {
            return null;
        }
        return realm.get(MyProject.class, row.getLink(columnInfo.projectIndex));
    }

    /**
     * Project links follow the same rules as setBusiness: null clears, and an invalid or foreign
     * value throws before the link is touched.
     */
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
    public String getQuestions() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.questionsIndex);
    }

    public void setQuestions(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.questionsIndex);
            return;
        }
        row.setString(columnInfo.questionsIndex, value);
    }

    @SuppressWarnings("cast")
    public int getRead_count() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.read_countIndex);
    }

    public void setRead_count(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.read_countIndex, (long) value);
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

    /**
     * Creates the table and its 45 columns in the order FIELD_NAMES lists them, but only when the
     * table is absent; an existing table is returned as found and left for validateTable to judge.
     * The third addColumn argument is nullability, true only for the String columns.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyWorkPlan")) {
            Table table = transaction.getTable("class_MyWorkPlan");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "apptype", false);
            table.addColumn(RealmFieldType.STRING, "attend_record", true);
            // A link column needs its target table when it is added, so each target class's
            // initTable runs first if that table is missing. For MyUser the check comes before
            // copy_to_users, evaluate_user and user; the first call creates the table, and the
            // later checks find it and skip.
            if (!transaction.hasTable("class_MyBusiness")) {
                MyBusinessRealmProxy.initTable(transaction);
            }
            // OBJECT columns hold at most one row reference and LIST columns an ordered list of
            // them. Both are bound to the target table passed here, which validateTable later
            // compares using hasSameSchema.
            table.addColumnLink(RealmFieldType.OBJECT, "business", transaction.getTable("class_MyBusiness"));
            table.addColumn(RealmFieldType.INTEGER, "comments", false);
            table.addColumn(RealmFieldType.STRING, "content", true);
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "copy_to_users", transaction.getTable("class_MyUser"));
            table.addColumn(RealmFieldType.INTEGER, "copy_user_count", false);
            table.addColumn(RealmFieldType.DOUBLE, "created_at", false);
            if (!transaction.hasTable("class_MyCustomer")) {
                MyCustomerRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "customer", transaction.getTable("class_MyCustomer"));
            table.addColumn(RealmFieldType.STRING, "data_list", true);
            table.addColumn(RealmFieldType.DOUBLE, "end_date", false);
            table.addColumn(RealmFieldType.INTEGER, "evaluateDate", false);
            table.addColumn(RealmFieldType.STRING, "evaluateDesc", true);
            table.addColumn(RealmFieldType.DOUBLE, "evaluate_date", false);
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "evaluate_user", transaction.getTable("class_MyUser"));
            if (!transaction.hasTable("class_PostFile")) {
                PostFileRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "files", transaction.getTable("class_PostFile"));
            table.addColumn(RealmFieldType.BOOLEAN, "group_can_view", false);
            table.addColumn(RealmFieldType.INTEGER, "groupid", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_delete", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_edit", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_evaluate", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_view_eval_content", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_attend", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_complete_data", false);
            table.addColumn(RealmFieldType.INTEGER, "is_media", false);
            table.addColumn(RealmFieldType.INTEGER, "is_template", false);
            table.addColumn(RealmFieldType.DOUBLE, "lastreply", false);
            table.addColumn(RealmFieldType.BOOLEAN, "link_customer", false);
            table.addColumn(RealmFieldType.BOOLEAN, "link_flow", false);
            table.addColumn(RealmFieldType.BOOLEAN, "link_project", false);
            if (!transaction.hasTable("class_PostPicture")) {
                PostPictureRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "pictures", transaction.getTable("class_PostPicture"));
            table.addColumn(RealmFieldType.INTEGER, "plan_id", false);
            table.addColumn(RealmFieldType.INTEGER, "plan_type", false);
            table.addColumn(RealmFieldType.DOUBLE, "point", false);
            table.addColumn(RealmFieldType.STRING, "post_relations", true);
            if (!transaction.hasTable("class_MyProject")) {
                MyProjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "project", transaction.getTable("class_MyProject"));
            table.addColumn(RealmFieldType.STRING, "questions", true);
            table.addColumn(RealmFieldType.INTEGER, "read_count", false);
            table.addColumn(RealmFieldType.INTEGER, "relation_type", false);
            table.addColumn(RealmFieldType.STRING, "source", true);
            table.addColumn(RealmFieldType.DOUBLE, "start_date", false);
            table.addColumn(RealmFieldType.INTEGER, "state", false);
            table.addColumn(RealmFieldType.STRING, "text", true);
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "user", transaction.getTable("class_MyUser"));
            // id gets a search index and becomes the primary key only after all columns exist.
            // validateTable demands both, and the findFirstLong lookups in the update paths search
            // the column that getPrimaryKey reports.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_MyWorkPlan");
    }

    public static MyWorkPlanColumnInfo validateTable(ImplicitTransaction transaction) {
        // Checks a table found in an existing file against this class and returns the resolved
        // column info. Checking stops at the first mismatch with a RealmMigrationNeededException
        // that carries the file path and names the field.
        if (!transaction.hasTable("class_MyWorkPlan")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyWorkPlan class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyWorkPlan");
        // Exactly 45 columns are required, so an extra column fails here even if every expected
        // field is present. The loop reads the name and type of columns 0 to 44 into a map,
        // letting later checks find fields by name regardless of position.
        if (table.getColumnCount() != 45) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 45 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 45; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability, primary-key and link-target
        // checks take their indexes from it.
        final MyWorkPlanColumnInfo columnInfo = new MyWorkPlanColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Beyond type and non-nullability, id must be the table's primary-key column and must
        // carry a search index, matching what initTable sets up.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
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
        if (!columnTypes.containsKey("attend_record")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'attend_record' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("attend_record") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'attend_record' in existing Realm file.");
        }
        // Nullability is checked in both directions: String columns such as attend_record must
        // accept null, and primitive columns such as apptype must not.
        if (!table.isColumnNullable(columnInfo.attend_recordIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'attend_record' is required. Either set @Required to field 'attend_record' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Link fields use a different check sequence: the column must exist and be of OBJECT type,
        // the target class table must exist in the transaction, and the column's link target must
        // have the same schema as that table.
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
        // hasSameSchema compares the column's actual target table with the class table by
        // structure, so a link pointing at a differently shaped table is rejected. In the message
        // the link target's name is printed first and the class table's second.
        if (!table.getLinkTarget(columnInfo.businessIndex).hasSameSchema(table_business)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'business': '" + table.getLinkTarget(columnInfo.businessIndex).getName() + "' expected - was '" + table_business.getName() + "'");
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
        if (!columnTypes.containsKey("copy_to_users")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'copy_to_users'");
        }
        // List fields go through the same steps as single links but require the LIST type instead
        // of OBJECT; the target schema is compared the same way.
        if (columnTypes.get("copy_to_users") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyUser' for field 'copy_to_users'");
        }
        if (!transaction.hasTable("class_MyUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyUser' for field 'copy_to_users'");
        }
        Table table_copy_to_users = transaction.getTable("class_MyUser");
        if (!table.getLinkTarget(columnInfo.copy_to_usersIndex).hasSameSchema(table_copy_to_users)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'copy_to_users': '" + table.getLinkTarget(columnInfo.copy_to_usersIndex).getName() + "' expected - was '" + table_copy_to_users.getName() + "'");
        }
        if (!columnTypes.containsKey("copy_user_count")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'copy_user_count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("copy_user_count") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'copy_user_count' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.copy_user_countIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'copy_user_count' does support null values in the existing Realm file. Use corresponding boxed type for field 'copy_user_count' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("customer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'customer'");
        }
        // customer must be an OBJECT column whose target matches the MyCustomer table in shape.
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
        if (!columnTypes.containsKey("data_list")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'data_list' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("data_list") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'data_list' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.data_listIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'data_list' is required. Either set @Required to field 'data_list' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("evaluateDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'evaluateDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // evaluateDate is checked against INTEGER like the int fields; the message names the Java
        // type long rather than the column type.
        if (columnTypes.get("evaluateDate") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'evaluateDate' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.evaluateDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'evaluateDate' does support null values in the existing Realm file. Use corresponding boxed type for field 'evaluateDate' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("evaluateDesc")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'evaluateDesc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("evaluateDesc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'evaluateDesc' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.evaluateDescIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'evaluateDesc' is required. Either set @Required to field 'evaluateDesc' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("evaluate_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'evaluate_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("evaluate_date") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'evaluate_date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.evaluate_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'evaluate_date' does support null values in the existing Realm file. Use corresponding boxed type for field 'evaluate_date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("evaluate_user")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'evaluate_user'");
        }
        if (columnTypes.get("evaluate_user") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyUser' for field 'evaluate_user'");
        }
        // The MyUser table is checked again for evaluate_user and later for user, even after
        // copy_to_users passed, because each link field validates its own column's target.
        if (!transaction.hasTable("class_MyUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyUser' for field 'evaluate_user'");
        }
        Table table_evaluate_user = transaction.getTable("class_MyUser");
        if (!table.getLinkTarget(columnInfo.evaluate_userIndex).hasSameSchema(table_evaluate_user)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'evaluate_user': '" + table.getLinkTarget(columnInfo.evaluate_userIndex).getName() + "' expected - was '" + table_evaluate_user.getName() + "'");
        }
        if (!columnTypes.containsKey("files")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'files'");
        }
        // files must be a LIST column whose target matches the PostFile table.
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
        // Each boolean field must be a non-nullable BOOLEAN column; a nullable one fails with a
        // message pointing to a boxed type.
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
        if (!columnTypes.containsKey("if_can_delete")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_delete' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_delete") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_delete' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_deleteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_delete' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_delete' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("if_can_evaluate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_evaluate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_evaluate") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_evaluate' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_evaluateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_evaluate' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_evaluate' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_view_eval_content")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_view_eval_content' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_view_eval_content") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_view_eval_content' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_view_eval_contentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_view_eval_content' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_view_eval_content' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_attend")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_attend' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_attend") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_attend' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_attendIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_attend' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_attend' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("is_media")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_media' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // is_media is checked as INTEGER, not BOOLEAN, because it is an int field; is_template
        // below is the same.
        if (columnTypes.get("is_media") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'is_media' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_mediaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_media' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_media' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_template")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_template' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_template") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'is_template' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_templateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_template' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_template' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("link_customer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_customer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_customer") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'link_customer' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.link_customerIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_customer' does support null values in the existing Realm file. Use corresponding boxed type for field 'link_customer' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("link_flow")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_flow' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_flow") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'link_flow' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.link_flowIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_flow' does support null values in the existing Realm file. Use corresponding boxed type for field 'link_flow' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("link_project")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_project' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_project") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'link_project' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.link_projectIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_project' does support null values in the existing Realm file. Use corresponding boxed type for field 'link_project' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("pictures")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pictures'");
        }
        // pictures must be a LIST column targeting a table shaped like PostPicture.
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
        if (!columnTypes.containsKey("plan_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'plan_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("plan_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'plan_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.plan_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'plan_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'plan_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("plan_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'plan_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("plan_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'plan_type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.plan_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'plan_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'plan_type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("point")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'point' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("point") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'point' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.pointIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'point' does support null values in the existing Realm file. Use corresponding boxed type for field 'point' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("post_relations")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'post_relations' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("post_relations") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'post_relations' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.post_relationsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'post_relations' is required. Either set @Required to field 'post_relations' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("project")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'project'");
        }
        // project must be an OBJECT column whose target matches the MyProject table.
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
        if (!columnTypes.containsKey("questions")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'questions' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("questions") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'questions' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.questionsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'questions' is required. Either set @Required to field 'questions' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("read_count")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'read_count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("read_count") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'read_count' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.read_countIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'read_count' does support null values in the existing Realm file. Use corresponding boxed type for field 'read_count' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        // All 45 fields passed; the returned column info carries the indexes that were checked
        // above.
        return columnInfo;
    }

    public static String getTableName() {
        return "class_MyWorkPlan";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static MyWorkPlan createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyWorkPlan obj = null;
        // With update set, an existing row is looked up by the JSON id on the table's primary-key
        // column; findFirstLong returns -1 when nothing matches. A hit is wrapped in a fresh proxy
        // whose realm and row are set by hand. isNull also reports true for a missing key, so JSON
        // without id skips the lookup.
        if (update) {
            Table table = realm.getTable(MyWorkPlan.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    obj = new MyWorkPlanRealmProxy(realm.schema.getColumnInfo(MyWorkPlan.class));
                    obj.realm = realm;
                    // getUncheckedRow is given an index that findFirstLong just returned from this
                    // same table.
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Without a matching row a new one is created, with the id as primary key when the JSON
        // has one. For example, update true, id 7 and no row 7: the lookup yields -1, obj stays
        // null, and a row keyed 7 is created.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (MyWorkPlan) realm.createObject(MyWorkPlan.class, null);
                } else {
                    obj = (MyWorkPlan) realm.createObject(MyWorkPlan.class, json.getLong("id"));
                }
            } else {
                obj = (MyWorkPlan) realm.createObject(MyWorkPlan.class);
            }
        }
        // From here each field is written only when its key is present, so on an updated row,
        // absent keys keep their stored values. A JSON null on a primitive field throws
        // IllegalArgumentException after earlier fields were already written; nullable strings and
        // links accept null.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                // id is written again even on the row just found or created; the value is the same
                // one used for the lookup or creation above.
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("apptype")) {
            if (json.isNull("apptype")) {
                throw new IllegalArgumentException("Trying to set non-nullable field apptype to null.");
            } else {
                // json.getInt coerces numbers and numeric strings, so 1.9 becomes 1. A value that
                // cannot be read as an int throws JSONException out of this method.
                obj.setApptype((int) json.getInt("apptype"));
            }
        }
        if (json.has("attend_record")) {
            if (json.isNull("attend_record")) {
                obj.setAttend_record(null);
            } else {
                obj.setAttend_record((String) json.getString("attend_record"));
            }
        }
        if (json.has("business")) {
            if (json.isNull("business")) {
                obj.setBusiness(null);
            } else {
                // The nested object is created or updated by MyBusinessRealmProxy with the same
                // update flag, so that proxy decides whether an existing business row is reused.
                // The managed result is then linked, passing the same-Realm check in setBusiness.
                MyBusiness businessObj = MyBusinessRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("business"), update);
                obj.setBusiness(businessObj);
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
        if (json.has("copy_to_users")) {
            if (json.isNull("copy_to_users")) {
                obj.setCopy_to_users(null);
            } else {
                // A list in the JSON replaces the stored one: existing links are cleared, and each
                // array element is created or updated through MyUserRealmProxy and appended in
                // array order. getCopy_to_users returns the same cached wrapper each time. An
                // empty array leaves the list empty, and JSON null does the same through
                // setCopy_to_users(null).
                obj.getCopy_to_users().clear();
                JSONArray array = json.getJSONArray("copy_to_users");
                for (int i = 0; i < array.length(); i++) {
                    MyUser item = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getCopy_to_users().add(item);
                }
            }
        }
        if (json.has("copy_user_count")) {
            if (json.isNull("copy_user_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field copy_user_count to null.");
            } else {
                obj.setCopy_user_count((int) json.getInt("copy_user_count"));
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field created_at to null.");
            } else {
                // getDouble accepts any JSON number or numeric string, so an integral value such
                // as 5 is stored as 5.0.
                obj.setCreated_at((double) json.getDouble("created_at"));
            }
        }
        if (json.has("customer")) {
            if (json.isNull("customer")) {
                obj.setCustomer(null);
            } else {
                // The customer object goes through MyCustomerRealmProxy with the same update flag
                // before being linked.
                MyCustomer customerObj = MyCustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("customer"), update);
                obj.setCustomer(customerObj);
            }
        }
        if (json.has("data_list")) {
            if (json.isNull("data_list")) {
                obj.setData_list(null);
            } else {
                obj.setData_list((String) json.getString("data_list"));
            }
        }
        if (json.has("end_date")) {
            if (json.isNull("end_date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field end_date to null.");
            } else {
                obj.setEnd_date((double) json.getDouble("end_date"));
            }
        }
        if (json.has("evaluateDate")) {
            if (json.isNull("evaluateDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field evaluateDate to null.");
            } else {
                // getLong coerces like getInt but keeps 64 bits, so a value such as 3000000000
                // fits here, while in an int field it would not.
                obj.setEvaluateDate((long) json.getLong("evaluateDate"));
            }
        }
        if (json.has("evaluateDesc")) {
            if (json.isNull("evaluateDesc")) {
                obj.setEvaluateDesc(null);
            } else {
                obj.setEvaluateDesc((String) json.getString("evaluateDesc"));
            }
        }
        if (json.has("evaluate_date")) {
            if (json.isNull("evaluate_date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field evaluate_date to null.");
            } else {
                obj.setEvaluate_date((double) json.getDouble("evaluate_date"));
            }
        }
        if (json.has("evaluate_user")) {
            if (json.isNull("evaluate_user")) {
                obj.setEvaluate_user(null);
            } else {
                // evaluate_user is built through MyUserRealmProxy, the same proxy used for user
                // and copy_to_users items.
                MyUser evaluate_userObj = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("evaluate_user"), update);
                obj.setEvaluate_user(evaluate_userObj);
            }
        }
        if (json.has("files")) {
            if (json.isNull("files")) {
                obj.setFiles(null);
            } else {
                // Same replace-the-list handling as copy_to_users, with items built by
                // PostFileRealmProxy.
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
                // org.json getBoolean accepts true and false booleans and also the strings "true"
                // and "false" in any case; any other value throws JSONException.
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
        if (json.has("if_can_delete")) {
            if (json.isNull("if_can_delete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_delete to null.");
            } else {
                obj.setIf_can_delete((boolean) json.getBoolean("if_can_delete"));
            }
        }
        if (json.has("if_can_edit")) {
            if (json.isNull("if_can_edit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_edit to null.");
            } else {
                obj.setIf_can_edit((boolean) json.getBoolean("if_can_edit"));
            }
        }
        if (json.has("if_can_evaluate")) {
            if (json.isNull("if_can_evaluate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_evaluate to null.");
            } else {
                obj.setIf_can_evaluate((boolean) json.getBoolean("if_can_evaluate"));
            }
        }
        if (json.has("if_can_view_eval_content")) {
            if (json.isNull("if_can_view_eval_content")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_view_eval_content to null.");
            } else {
                obj.setIf_can_view_eval_content((boolean) json.getBoolean("if_can_view_eval_content"));
            }
        }
        if (json.has("is_attend")) {
            if (json.isNull("is_attend")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_attend to null.");
            } else {
                obj.setIs_attend((boolean) json.getBoolean("is_attend"));
            }
        }
        if (json.has("is_complete_data")) {
            if (json.isNull("is_complete_data")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_complete_data to null.");
            } else {
                obj.setIs_complete_data((boolean) json.getBoolean("is_complete_data"));
            }
        }
        if (json.has("is_media")) {
            if (json.isNull("is_media")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_media to null.");
            } else {
                // is_media is read with getInt because it is an int field, even though its JSON
                // value sits among the booleans.
                obj.setIs_media((int) json.getInt("is_media"));
            }
        }
        if (json.has("is_template")) {
            if (json.isNull("is_template")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_template to null.");
            } else {
                obj.setIs_template((int) json.getInt("is_template"));
            }
        }
        if (json.has("lastreply")) {
            if (json.isNull("lastreply")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lastreply to null.");
            } else {
                obj.setLastreply((double) json.getDouble("lastreply"));
            }
        }
        if (json.has("link_customer")) {
            if (json.isNull("link_customer")) {
                throw new IllegalArgumentException("Trying to set non-nullable field link_customer to null.");
            } else {
                obj.setLink_customer((boolean) json.getBoolean("link_customer"));
            }
        }
        if (json.has("link_flow")) {
            if (json.isNull("link_flow")) {
                throw new IllegalArgumentException("Trying to set non-nullable field link_flow to null.");
            } else {
                obj.setLink_flow((boolean) json.getBoolean("link_flow"));
            }
        }
        if (json.has("link_project")) {
            if (json.isNull("link_project")) {
                throw new IllegalArgumentException("Trying to set non-nullable field link_project to null.");
            } else {
                obj.setLink_project((boolean) json.getBoolean("link_project"));
            }
        }
        if (json.has("pictures")) {
            if (json.isNull("pictures")) {
                obj.setPictures(null);
            } else {
                // Same replace-the-list handling, with items built by PostPictureRealmProxy.
                obj.getPictures().clear();
                JSONArray array = json.getJSONArray("pictures");
                for (int i = 0; i < array.length(); i++) {
                    PostPicture item = PostPictureRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getPictures().add(item);
                }
            }
        }
        if (json.has("plan_id")) {
            if (json.isNull("plan_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field plan_id to null.");
            } else {
                obj.setPlan_id((int) json.getInt("plan_id"));
            }
        }
        if (json.has("plan_type")) {
            if (json.isNull("plan_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field plan_type to null.");
            } else {
                obj.setPlan_type((int) json.getInt("plan_type"));
            }
        }
        if (json.has("point")) {
            if (json.isNull("point")) {
                throw new IllegalArgumentException("Trying to set non-nullable field point to null.");
            } else {
                obj.setPoint((double) json.getDouble("point"));
            }
        }
        if (json.has("post_relations")) {
            if (json.isNull("post_relations")) {
                obj.setPost_relations(null);
            } else {
                obj.setPost_relations((String) json.getString("post_relations"));
            }
        }
        if (json.has("project")) {
            if (json.isNull("project")) {
                obj.setProject(null);
            } else {
                // The project object goes through MyProjectRealmProxy with the same update flag
                // before being linked.
                MyProject projectObj = MyProjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("project"), update);
                obj.setProject(projectObj);
            }
        }
        if (json.has("questions")) {
            if (json.isNull("questions")) {
                obj.setQuestions(null);
            } else {
                obj.setQuestions((String) json.getString("questions"));
            }
        }
        if (json.has("read_count")) {
            if (json.isNull("read_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field read_count to null.");
            } else {
                obj.setRead_count((int) json.getInt("read_count"));
            }
        }
        if (json.has("relation_type")) {
            if (json.isNull("relation_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field relation_type to null.");
            } else {
                obj.setRelation_type((int) json.getInt("relation_type"));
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
        if (json.has("user")) {
            if (json.isNull("user")) {
                obj.setUser(null);
            } else {
                // Last field; the returned object is the found or created row, now holding every
                // field that was present in the JSON.
                MyUser userObj = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                obj.setUser(userObj);
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static MyWorkPlan createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Streaming variant with no update mode: a new row is created before reading, then each
        // name/value pair is applied as it arrives, so a scalar field repeated in the input ends
        // with its last value. beginObject consumes the opening brace, which must be the reader's
        // next token, and endObject the closing one.
        MyWorkPlan obj = realm.createObject(MyWorkPlan.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token is consumed with skipValue before throwing or writing null, so the
                // reader has read exactly that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("apptype")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field apptype to null.");
                } else {
                    // nextInt throws NumberFormatException when the number cannot be represented
                    // exactly as an int, for example 1.5 or 3000000000.
                    obj.setApptype((int) reader.nextInt());
                }
            } else if (name.equals("attend_record")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAttend_record(null);
                } else {
                    obj.setAttend_record((String) reader.nextString());
                }
            } else if (name.equals("business")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBusiness(null);
                } else {
                    // The nested proxy reads the whole nested object from the same reader, braces
                    // included, so after it returns the loop continues with the next name of this
                    // object.
                    MyBusiness businessObj = MyBusinessRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setBusiness(businessObj);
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
            } else if (name.equals("copy_to_users")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCopy_to_users(null);
                } else {
                    // The array is read element by element, each item built by MyUserRealmProxy
                    // from the same reader and appended. The row was just created, so its list
                    // starts empty and nothing is cleared; a repeated key would append again.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyUser item = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getCopy_to_users().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("copy_user_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field copy_user_count to null.");
                } else {
                    obj.setCopy_user_count((int) reader.nextInt());
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field created_at to null.");
                } else {
                    // nextDouble accepts a number token and also tries to parse a string token as
                    // a double.
                    obj.setCreated_at((double) reader.nextDouble());
                }
            } else if (name.equals("customer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCustomer(null);
                } else {
                    MyCustomer customerObj = MyCustomerRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setCustomer(customerObj);
                }
            } else if (name.equals("data_list")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setData_list(null);
                } else {
                    obj.setData_list((String) reader.nextString());
                }
            } else if (name.equals("end_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field end_date to null.");
                } else {
                    obj.setEnd_date((double) reader.nextDouble());
                }
            } else if (name.equals("evaluateDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field evaluateDate to null.");
                } else {
                    // nextLong reads evaluateDate at full 64-bit range; a fractional number that
                    // cannot be represented exactly throws NumberFormatException.
                    obj.setEvaluateDate((long) reader.nextLong());
                }
            } else if (name.equals("evaluateDesc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEvaluateDesc(null);
                } else {
                    obj.setEvaluateDesc((String) reader.nextString());
                }
            } else if (name.equals("evaluate_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field evaluate_date to null.");
                } else {
                    obj.setEvaluate_date((double) reader.nextDouble());
                }
            } else if (name.equals("evaluate_user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEvaluate_user(null);
                } else {
                    MyUser evaluate_userObj = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setEvaluate_user(evaluate_userObj);
                }
            } else if (name.equals("files")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFiles(null);
                } else {
                    // files array items are built by PostFileRealmProxy and appended in input
                    // order.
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
                    // nextBoolean accepts only a JSON boolean token; a quoted "true" throws
                    // IllegalStateException.
                    obj.setGroup_can_view((boolean) reader.nextBoolean());
                }
            } else if (name.equals("groupid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field groupid to null.");
                } else {
                    obj.setGroupid((int) reader.nextInt());
                }
            } else if (name.equals("if_can_delete")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_delete to null.");
                } else {
                    obj.setIf_can_delete((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_edit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_edit to null.");
                } else {
                    obj.setIf_can_edit((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_evaluate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_evaluate to null.");
                } else {
                    obj.setIf_can_evaluate((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_view_eval_content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_view_eval_content to null.");
                } else {
                    obj.setIf_can_view_eval_content((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_attend")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_attend to null.");
                } else {
                    obj.setIs_attend((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_complete_data")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_complete_data to null.");
                } else {
                    obj.setIs_complete_data((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_media")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_media to null.");
                } else {
                    obj.setIs_media((int) reader.nextInt());
                }
            } else if (name.equals("is_template")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_template to null.");
                } else {
                    obj.setIs_template((int) reader.nextInt());
                }
            } else if (name.equals("lastreply")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lastreply to null.");
                } else {
                    obj.setLastreply((double) reader.nextDouble());
                }
            } else if (name.equals("link_customer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field link_customer to null.");
                } else {
                    obj.setLink_customer((boolean) reader.nextBoolean());
                }
            } else if (name.equals("link_flow")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field link_flow to null.");
                } else {
                    obj.setLink_flow((boolean) reader.nextBoolean());
                }
            } else if (name.equals("link_project")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field link_project to null.");
                } else {
                    obj.setLink_project((boolean) reader.nextBoolean());
                }
            } else if (name.equals("pictures")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPictures(null);
                } else {
                    // pictures array items are built by PostPictureRealmProxy and appended in
                    // input order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PostPicture item = PostPictureRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getPictures().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("plan_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field plan_id to null.");
                } else {
                    obj.setPlan_id((int) reader.nextInt());
                }
            } else if (name.equals("plan_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field plan_type to null.");
                } else {
                    obj.setPlan_type((int) reader.nextInt());
                }
            } else if (name.equals("point")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field point to null.");
                } else {
                    obj.setPoint((double) reader.nextDouble());
                }
            } else if (name.equals("post_relations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPost_relations(null);
                } else {
                    obj.setPost_relations((String) reader.nextString());
                }
            } else if (name.equals("project")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProject(null);
                } else {
                    // The project object is read by MyProjectRealmProxy from the same reader and
                    // linked.
                    MyProject projectObj = MyProjectRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setProject(projectObj);
                }
            } else if (name.equals("questions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setQuestions(null);
                } else {
                    obj.setQuestions((String) reader.nextString());
                }
            } else if (name.equals("read_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field read_count to null.");
                } else {
                    obj.setRead_count((int) reader.nextInt());
                }
            } else if (name.equals("relation_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field relation_type to null.");
                } else {
                    obj.setRelation_type((int) reader.nextInt());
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
            } else if (name.equals("user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUser(null);
                } else {
                    MyUser userObj = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setUser(userObj);
                }
            } else {
                // Names that match no field are skipped together with their whole value, nested
                // objects and arrays included, so unknown keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static MyWorkPlan copyOrUpdate(Realm realm, MyWorkPlan object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same path is returned unchanged. Otherwise,
        // with update set, the row with the same id is looked up. If found, it is wrapped, cached
        // under the source and overwritten by update; if not, canUpdate turns false and a fresh
        // copy is made. Example: id 12 stored as row 3 means row 3 is updated; absent id 13 means
        // copy creates a row keyed 13.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyWorkPlan realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyWorkPlan.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MyWorkPlanRealmProxy(realm.schema.getColumnInfo(MyWorkPlan.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache entry is made before update runs, so links reached during the update
                // that lead back to this source object reuse this row.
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

    public static MyWorkPlan copy(Realm realm, MyWorkPlan newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // A new row keyed by the source's id is created and registered in the cache before any
        // field is copied. Links and list items that lead back to this source then find this row,
        // which stops cycles from recursing and keeps one source from becoming two rows.
        MyWorkPlan realmObject = (MyWorkPlan) realm.createObject(MyWorkPlan.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setApptype(newObject.getApptype());
        realmObject.setAttend_record(newObject.getAttend_record());

        // For each single link, a target already handled in this pass is taken from the cache; any
        // other target goes through its proxy's copyOrUpdate with the same update flag, and a null
        // link is stored as null.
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
        realmObject.setComments(newObject.getComments());
        realmObject.setContent(newObject.getContent());

        // Items are appended to the new row's list, which starts empty, each resolved through the
        // cache first or copied or updated via MyUserRealmProxy. The null check lets a source
        // without a list copy as an empty list.
        RealmList<MyUser> copy_to_usersList = newObject.getCopy_to_users();
        if (copy_to_usersList != null) {
            RealmList<MyUser> copy_to_usersRealmList = realmObject.getCopy_to_users();
            for (int i = 0; i < copy_to_usersList.size(); i++) {
                MyUser copy_to_usersItem = copy_to_usersList.get(i);
                MyUser cachecopy_to_users = (MyUser) cache.get(copy_to_usersItem);
                if (cachecopy_to_users != null) {
                    copy_to_usersRealmList.add(cachecopy_to_users);
                } else {
                    copy_to_usersRealmList.add(MyUserRealmProxy.copyOrUpdate(realm, copy_to_usersList.get(i), update, cache));
                }
            }
        }

        realmObject.setCopy_user_count(newObject.getCopy_user_count());
        realmObject.setCreated_at(newObject.getCreated_at());

        // customer follows the same cache-or-copyOrUpdate choice, through MyCustomerRealmProxy.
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
        realmObject.setData_list(newObject.getData_list());
        realmObject.setEnd_date(newObject.getEnd_date());
        realmObject.setEvaluateDate(newObject.getEvaluateDate());
        realmObject.setEvaluateDesc(newObject.getEvaluateDesc());
        realmObject.setEvaluate_date(newObject.getEvaluate_date());

        // evaluate_user follows the same pattern through MyUserRealmProxy; a user already copied
        // for copy_to_users comes back from the cache instead of being copied again.
        MyUser evaluate_userObj = newObject.getEvaluate_user();
        if (evaluate_userObj != null) {
            MyUser cacheevaluate_user = (MyUser) cache.get(evaluate_userObj);
            if (cacheevaluate_user != null) {
                realmObject.setEvaluate_user(cacheevaluate_user);
            } else {
                realmObject.setEvaluate_user(MyUserRealmProxy.copyOrUpdate(realm, evaluate_userObj, update, cache));
            }
        } else {
            realmObject.setEvaluate_user(null);
        }

        // Same cache-or-copy pattern as copy_to_users, for PostFile items.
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

        // Plain booleans, ints and doubles copy straight across with no conversion.
        realmObject.setGroup_can_view(newObject.isGroup_can_view());
        realmObject.setGroupid(newObject.getGroupid());
        realmObject.setIf_can_delete(newObject.isIf_can_delete());
        realmObject.setIf_can_edit(newObject.isIf_can_edit());
        realmObject.setIf_can_evaluate(newObject.isIf_can_evaluate());
        realmObject.setIf_can_view_eval_content(newObject.getIf_can_view_eval_content());
        realmObject.setIs_attend(newObject.getIs_attend());
        realmObject.setIs_complete_data(newObject.getIs_complete_data());
        realmObject.setIs_media(newObject.getIs_media());
        realmObject.setIs_template(newObject.getIs_template());
        realmObject.setLastreply(newObject.getLastreply());
        realmObject.setLink_customer(newObject.isLink_customer());
        realmObject.setLink_flow(newObject.isLink_flow());
        realmObject.setLink_project(newObject.isLink_project());

        // Same cache-or-copy pattern, for PostPicture items.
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

        realmObject.setPlan_id(newObject.getPlan_id());
        realmObject.setPlan_type(newObject.getPlan_type());
        realmObject.setPoint(newObject.getPoint());
        realmObject.setPost_relations(newObject.getPost_relations());

        // project follows the cache-or-copyOrUpdate choice through MyProjectRealmProxy.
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
        realmObject.setQuestions(newObject.getQuestions());
        realmObject.setRead_count(newObject.getRead_count());
        realmObject.setRelation_type(newObject.getRelation_type());
        realmObject.setSource(newObject.getSource());
        realmObject.setStart_date(newObject.getStart_date());
        realmObject.setState(newObject.getState());
        realmObject.setText(newObject.getText());

        // user is resolved like evaluate_user, so both fields can end up pointing at the same
        // managed MyUser when the source objects are the same.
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
        // The returned object is the managed row; the source object is only read, never modified.
        return realmObject;
    }

    public static MyWorkPlan createDetachedCopy(MyWorkPlan realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Builds a standalone MyWorkPlan from a managed one, following links down to maxDepth.
        // currentDepth counts link hops from where copying began; single links are copied at
        // currentDepth + 1 and come back null once that exceeds maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyWorkPlan> cachedObject = (CacheData) cache.get(realmObject);
        MyWorkPlan standaloneObject;
        // Example with maxDepth 2: a plan first reached at depth 2 is cached with minDepth 2 and
        // gets null lists. Reached again at depth 1, 1 < 2, so the same instance is refilled, now
        // with lists, and minDepth becomes 1. A later visit at depth 1 or 2 just returns it.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The new standalone object is cached before any field is filled, so a link cycle back
            // to this row reaches it at a deeper level and returns it instead of recursing.
            standaloneObject = new MyWorkPlan();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setApptype(realmObject.getApptype());
        standaloneObject.setAttend_record(realmObject.getAttend_record());

        // Deep copy of business
        standaloneObject.setBusiness(MyBusinessRealmProxy.createDetachedCopy(realmObject.getBusiness(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setComments(realmObject.getComments());
        standaloneObject.setContent(realmObject.getContent());

        // Deep copy of copy_to_users
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list, so a
            // cut-off list can be told apart from a list with no items.
            standaloneObject.setCopy_to_users(null);
        } else {
            // Below the limit a new standalone RealmList is attached first, then filled with
            // detached copies of each item. nextDepth cannot exceed maxDepth here, because entry
            // guarantees currentDepth <= maxDepth and this branch excludes equality.
            RealmList<MyUser> managedcopy_to_usersList = realmObject.getCopy_to_users();
            RealmList<MyUser> standalonecopy_to_usersList = new RealmList<MyUser>();
            standaloneObject.setCopy_to_users(standalonecopy_to_usersList);
            int nextDepth = currentDepth + 1;
            int size = managedcopy_to_usersList.size();
            for (int i = 0; i < size; i++) {
                MyUser item = MyUserRealmProxy.createDetachedCopy(managedcopy_to_usersList.get(i), nextDepth, maxDepth, cache);
                standalonecopy_to_usersList.add(item);
            }
        }
        // Scalars are copied unconditionally, whatever the depth.
        standaloneObject.setCopy_user_count(realmObject.getCopy_user_count());
        standaloneObject.setCreated_at(realmObject.getCreated_at());

        // Deep copy of customer
        standaloneObject.setCustomer(MyCustomerRealmProxy.createDetachedCopy(realmObject.getCustomer(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setData_list(realmObject.getData_list());
        standaloneObject.setEnd_date(realmObject.getEnd_date());
        standaloneObject.setEvaluateDate(realmObject.getEvaluateDate());
        standaloneObject.setEvaluateDesc(realmObject.getEvaluateDesc());
        standaloneObject.setEvaluate_date(realmObject.getEvaluate_date());

        // Deep copy of evaluate_user
        standaloneObject.setEvaluate_user(MyUserRealmProxy.createDetachedCopy(realmObject.getEvaluate_user(), currentDepth + 1, maxDepth, cache));

        // Deep copy of files
        if (currentDepth == maxDepth) {
            // Same cut-off as copy_to_users: at maxDepth files becomes null instead of an empty
            // list.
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
        // Boolean and int fields copy straight across into the standalone object.
        standaloneObject.setGroup_can_view(realmObject.isGroup_can_view());
        standaloneObject.setGroupid(realmObject.getGroupid());
        standaloneObject.setIf_can_delete(realmObject.isIf_can_delete());
        standaloneObject.setIf_can_edit(realmObject.isIf_can_edit());
        standaloneObject.setIf_can_evaluate(realmObject.isIf_can_evaluate());
        standaloneObject.setIf_can_view_eval_content(realmObject.getIf_can_view_eval_content());
        standaloneObject.setIs_attend(realmObject.getIs_attend());
        standaloneObject.setIs_complete_data(realmObject.getIs_complete_data());
        standaloneObject.setIs_media(realmObject.getIs_media());
        standaloneObject.setIs_template(realmObject.getIs_template());
        standaloneObject.setLastreply(realmObject.getLastreply());
        standaloneObject.setLink_customer(realmObject.isLink_customer());
        standaloneObject.setLink_flow(realmObject.isLink_flow());
        standaloneObject.setLink_project(realmObject.isLink_project());

        // Deep copy of pictures
        if (currentDepth == maxDepth) {
            // pictures is cut off to null at maxDepth like the other two lists.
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
        // Remaining scalars and strings copy across; a null string stays null.
        standaloneObject.setPlan_id(realmObject.getPlan_id());
        standaloneObject.setPlan_type(realmObject.getPlan_type());
        standaloneObject.setPoint(realmObject.getPoint());
        standaloneObject.setPost_relations(realmObject.getPost_relations());

        // Deep copy of project
        standaloneObject.setProject(MyProjectRealmProxy.createDetachedCopy(realmObject.getProject(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setQuestions(realmObject.getQuestions());
        standaloneObject.setRead_count(realmObject.getRead_count());
        standaloneObject.setRelation_type(realmObject.getRelation_type());
        standaloneObject.setSource(realmObject.getSource());
        standaloneObject.setStart_date(realmObject.getStart_date());
        standaloneObject.setState(realmObject.getState());
        standaloneObject.setText(realmObject.getText());

        // Deep copy of user
        standaloneObject.setUser(MyUserRealmProxy.createDetachedCopy(realmObject.getUser(), currentDepth + 1, maxDepth, cache));
        // Links copied above may be null where the depth ran out, even when the managed row had a
        // target.
        return standaloneObject;
    }

    /**
     * Overwrites every field of the found row from the source except id, which is the key the row
     * was found by and already equal. Nested links and list items go through copyOrUpdate with
     * update fixed to true, regardless of the caller's flag.
     */
    static MyWorkPlan update(Realm realm, MyWorkPlan realmObject, MyWorkPlan newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setApptype(newObject.getApptype());
        realmObject.setAttend_record(newObject.getAttend_record());
        MyBusiness businessObj = newObject.getBusiness();
        if (businessObj != null) {
            // A linked object already handled in this pass is reused from the cache; any other
            // goes through copyOrUpdate with update true.
            MyBusiness cachebusiness = (MyBusiness) cache.get(businessObj);
            if (cachebusiness != null) {
                realmObject.setBusiness(cachebusiness);
            } else {
                realmObject.setBusiness(MyBusinessRealmProxy.copyOrUpdate(realm, businessObj, true, cache));
            }
        } else {
            realmObject.setBusiness(null);
        }
        realmObject.setComments(newObject.getComments());
        realmObject.setContent(newObject.getContent());
        RealmList<MyUser> copy_to_usersList = newObject.getCopy_to_users();
        RealmList<MyUser> copy_to_usersRealmList = realmObject.getCopy_to_users();
        // Each list is cleared before refilling, even when the source list is null, so the row
        // ends with exactly the source's items or with an empty list.
        copy_to_usersRealmList.clear();
        if (copy_to_usersList != null) {
            for (int i = 0; i < copy_to_usersList.size(); i++) {
                MyUser copy_to_usersItem = copy_to_usersList.get(i);
                MyUser cachecopy_to_users = (MyUser) cache.get(copy_to_usersItem);
                if (cachecopy_to_users != null) {
                    copy_to_usersRealmList.add(cachecopy_to_users);
                } else {
                    copy_to_usersRealmList.add(MyUserRealmProxy.copyOrUpdate(realm, copy_to_usersList.get(i), true, cache));
                }
            }
        }
        realmObject.setCopy_user_count(newObject.getCopy_user_count());
        realmObject.setCreated_at(newObject.getCreated_at());
        // customer is replaced like business: from the cache, through
        // MyCustomerRealmProxy.copyOrUpdate with update true, or set to null.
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
        realmObject.setData_list(newObject.getData_list());
        realmObject.setEnd_date(newObject.getEnd_date());
        realmObject.setEvaluateDate(newObject.getEvaluateDate());
        realmObject.setEvaluateDesc(newObject.getEvaluateDesc());
        realmObject.setEvaluate_date(newObject.getEvaluate_date());
        // evaluate_user is replaced the same way through MyUserRealmProxy.
        MyUser evaluate_userObj = newObject.getEvaluate_user();
        if (evaluate_userObj != null) {
            MyUser cacheevaluate_user = (MyUser) cache.get(evaluate_userObj);
            if (cacheevaluate_user != null) {
                realmObject.setEvaluate_user(cacheevaluate_user);
            } else {
                realmObject.setEvaluate_user(MyUserRealmProxy.copyOrUpdate(realm, evaluate_userObj, true, cache));
            }
        } else {
            realmObject.setEvaluate_user(null);
        }
        RealmList<PostFile> filesList = newObject.getFiles();
        RealmList<PostFile> filesRealmList = realmObject.getFiles();
        // files is cleared and refilled from the source in order, cached items first.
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
        realmObject.setIf_can_delete(newObject.isIf_can_delete());
        realmObject.setIf_can_edit(newObject.isIf_can_edit());
        realmObject.setIf_can_evaluate(newObject.isIf_can_evaluate());
        realmObject.setIf_can_view_eval_content(newObject.getIf_can_view_eval_content());
        realmObject.setIs_attend(newObject.getIs_attend());
        realmObject.setIs_complete_data(newObject.getIs_complete_data());
        realmObject.setIs_media(newObject.getIs_media());
        realmObject.setIs_template(newObject.getIs_template());
        realmObject.setLastreply(newObject.getLastreply());
        realmObject.setLink_customer(newObject.isLink_customer());
        realmObject.setLink_flow(newObject.isLink_flow());
        realmObject.setLink_project(newObject.isLink_project());
        RealmList<PostPicture> picturesList = newObject.getPictures();
        RealmList<PostPicture> picturesRealmList = realmObject.getPictures();
        // pictures is cleared and refilled from the source in order, cached items first.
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
        realmObject.setPlan_id(newObject.getPlan_id());
        realmObject.setPlan_type(newObject.getPlan_type());
        realmObject.setPoint(newObject.getPoint());
        realmObject.setPost_relations(newObject.getPost_relations());
        // project is replaced from the cache, through MyProjectRealmProxy.copyOrUpdate, or set to
        // null.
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
        realmObject.setQuestions(newObject.getQuestions());
        realmObject.setRead_count(newObject.getRead_count());
        realmObject.setRelation_type(newObject.getRelation_type());
        realmObject.setSource(newObject.getSource());
        realmObject.setStart_date(newObject.getStart_date());
        realmObject.setState(newObject.getState());
        realmObject.setText(newObject.getText());
        // user is replaced last; the row returned is the same one passed in, now carrying the
        // source's values.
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
        return realmObject;
    }

    @Override
    public String toString() {
        // Invalid rows print a fixed marker. Otherwise fields print in column order; links show
        // only the target class name or null and lists only their size, e.g.
        // {copy_to_users:RealmList<MyUser>[3]}, so the output includes none of the linked objects'
        // fields.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyWorkPlan = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apptype:");
        stringBuilder.append(getApptype());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attend_record:");
        stringBuilder.append(getAttend_record() != null ? getAttend_record() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{business:");
        stringBuilder.append(getBusiness() != null ? "MyBusiness" : "null");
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
        stringBuilder.append("{copy_to_users:");
        stringBuilder.append("RealmList<MyUser>[").append(getCopy_to_users().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{copy_user_count:");
        stringBuilder.append(getCopy_user_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(getCreated_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer:");
        stringBuilder.append(getCustomer() != null ? "MyCustomer" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data_list:");
        stringBuilder.append(getData_list() != null ? getData_list() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end_date:");
        stringBuilder.append(getEnd_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{evaluateDate:");
        stringBuilder.append(getEvaluateDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{evaluateDesc:");
        stringBuilder.append(getEvaluateDesc() != null ? getEvaluateDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{evaluate_date:");
        stringBuilder.append(getEvaluate_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{evaluate_user:");
        stringBuilder.append(getEvaluate_user() != null ? "MyUser" : "null");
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
        stringBuilder.append("{if_can_delete:");
        stringBuilder.append(isIf_can_delete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_edit:");
        stringBuilder.append(isIf_can_edit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_evaluate:");
        stringBuilder.append(isIf_can_evaluate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_view_eval_content:");
        stringBuilder.append(getIf_can_view_eval_content());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_attend:");
        stringBuilder.append(getIs_attend());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_complete_data:");
        stringBuilder.append(getIs_complete_data());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_media:");
        stringBuilder.append(getIs_media());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_template:");
        stringBuilder.append(getIs_template());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastreply:");
        stringBuilder.append(getLastreply());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_customer:");
        stringBuilder.append(isLink_customer());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_flow:");
        stringBuilder.append(isLink_flow());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_project:");
        stringBuilder.append(isLink_project());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictures:");
        stringBuilder.append("RealmList<PostPicture>[").append(getPictures().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{plan_id:");
        stringBuilder.append(getPlan_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{plan_type:");
        stringBuilder.append(getPlan_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{point:");
        stringBuilder.append(getPoint());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{post_relations:");
        stringBuilder.append(getPost_relations() != null ? getPost_relations() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{project:");
        stringBuilder.append(getProject() != null ? "MyProject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{questions:");
        stringBuilder.append(getQuestions() != null ? getQuestions() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{read_count:");
        stringBuilder.append(getRead_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relation_type:");
        stringBuilder.append(getRelation_type());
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
        stringBuilder.append("{user:");
        stringBuilder.append(getUser() != null ? "MyUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines Realm path, table name and row index, the three values equals compares, using
        // the 17 and 31 multiplier scheme. The long index is folded to an int by XOR of its
        // halves; for row index 5 that gives 5 ^ 0 = 5.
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
        // Two proxies are equal when they point at the same row index of the same named table in
        // Realms with the same path, so separate proxy instances for one row compare equal. A
        // plain MyWorkPlan is not equal to a proxy, because getClass must match.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyWorkPlanRealmProxy aMyWorkPlan = (MyWorkPlanRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyWorkPlan.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyWorkPlan.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aMyWorkPlan.row.getIndex()) return false;

        return true;
    }

}
