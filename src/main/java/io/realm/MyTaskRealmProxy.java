/*
 * Backs the MyTask model with a Realm table named class_MyTask: each getter and setter of
 * MyTaskRealmProxy reads or writes the inherited row through the column indices held in a
 * MyTaskColumnInfo. initTable creates the 57 columns. validateTable checks a stored table against
 * them and returns the column info that proxies are built with. Rows are filled from a JSONObject,
 * from a streaming JsonReader, or from a standalone MyTask through copyOrUpdate, copy and update,
 * which share an identity cache so each linked object is copied once. createDetachedCopy goes the
 * other way and builds standalone objects down to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyBusiness;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyMedia;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.db.model.New.MyRemindOption;
import com.jw.iworker.db.model.New.MyTask;
import com.jw.iworker.db.model.New.MyTaskAssign;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.module.publicModule.ui.bean.MyTaskGrade;
import com.jw.iworker.module.task.ui.model.PatrolStore;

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

/**
 * Overrides the MyTask accessors so that values live in the Realm row rather than in Java fields.
 * A proxy works only once its realm and row fields are assigned, which
 * createOrUpdateUsingJsonObject and copyOrUpdate do right after constructing one. equals and
 * hashCode identify a proxy by Realm path, table name and row index, not by its field values.
 */
public class MyTaskRealmProxy extends MyTask
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the 57 MyTask fields for one table. The indices are
     * resolved by field name when the object is built, so an accessor reads a final long instead
     * of looking a name up on every call. validateTable is where one is built and returned.
     */
    static final class MyTaskColumnInfo extends ColumnInfo {

        /**
         * Index of the primary key column. initTable gives this column a search index and makes it
         * the primary key, and validateTable insists on both.
         */
        public final long idIndex;
        /**
         * A long column separate from id. It has no index and no primary-key role, so row lookups
         * here never go through it.
         */
        public final long task_idIndex;
        public final long textIndex;
        public final long sourceIndex;
        public final long created_atIndex;
        public final long lastreplyIndex;
        public final long commentsIndex;
        public final long start_dateIndex;
        public final long end_dateIndex;
        public final long is_wholeIndex;
        public final long if_can_editIndex;
        public final long if_can_deleteIndex;
        public final long if_can_evaluateIndex;
        public final long has_attendIndex;
        public final long is_attendIndex;
        public final long is_send_smsIndex;
        public final long is_send_emailIndex;
        public final long is_email_remindIndex;
        public final long is_sms_remindIndex;
        public final long lngIndex;
        public final long latIndex;
        public final long addressIndex;
        public final long if_can_confirmIndex;
        public final long limit_dayIndex;
        public final long task_typeIndex;
        public final long at_usersIndex;
        public final long is_mediaIndex;
        public final long link_flow_nameIndex;
        public final long link_flow_postidIndex;
        public final long read_countIndex;
        /**
         * Single-object link column: it holds either a row index into class_MyMedia or a null
         * link.
         */
        public final long mediaIndex;
        public final long data_listIndex;
        /**
         * Link-list column into class_MyTaskAssign. It is read with getLinkList rather than a
         * scalar getter, and its wrapper is cached in assignsRealmList.
         */
        public final long assignsIndex;
        public final long userIndex;
        public final long customerIndex;
        public final long businessIndex;
        public final long pointIndex;
        public final long picturesIndex;
        public final long filesIndex;
        public final long projectIndex;
        public final long link_customerIndex;
        public final long link_projectIndex;
        public final long link_flowIndex;
        public final long apptypeIndex;
        public final long priorityIndex;
        public final long styleIndex;
        /**
         * remind1Index and remind2Index are two separate columns that both link into
         * class_MyRemindOption, so they may point at the same row or at different rows.
         */
        public final long remind1Index;
        public final long remind1_timeIndex;
        public final long remind2Index;
        public final long remind2_timeIndex;
        /**
         * Link column into class_PatrolStore. It is the only link here whose target model sits
         * outside the package of the other linked models.
         */
        public final long patrol_storeIndex;
        public final long stateIndex;
        public final long list_evaluateIndex;
        public final long if_can_urgeIndex;
        public final long if_can_transferIndex;
        public final long if_can_finish2Index;
        public final long if_can_restart2Index;

        /**
         * Each of the 57 blocks resolves one field name against the table, passing the Realm path
         * and the class name as well. It keeps the result in a final field and records the same
         * value in indicesMap under that name. Adding a field means touching this constructor,
         * FIELD_NAMES, initTable, validateTable and the copy and JSON paths, and keeping the count
         * of 57 in step everywhere.
         */
        MyTaskColumnInfo(String path, Table table) {
            // HashMap rounds the requested capacity of 57 up to 64 buckets. With the default load
            // factor of 0.75 the threshold is 48, so the map still resizes once, to 128 buckets,
            // when the 49th name is put.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(57);
            this.idIndex = getValidColumnIndex(path, table, "MyTask", "id");
            indicesMap.put("id", this.idIndex);

            this.task_idIndex = getValidColumnIndex(path, table, "MyTask", "task_id");
            indicesMap.put("task_id", this.task_idIndex);

            this.textIndex = getValidColumnIndex(path, table, "MyTask", "text");
            indicesMap.put("text", this.textIndex);

            this.sourceIndex = getValidColumnIndex(path, table, "MyTask", "source");
            indicesMap.put("source", this.sourceIndex);

            this.created_atIndex = getValidColumnIndex(path, table, "MyTask", "created_at");
            indicesMap.put("created_at", this.created_atIndex);

            this.lastreplyIndex = getValidColumnIndex(path, table, "MyTask", "lastreply");
            indicesMap.put("lastreply", this.lastreplyIndex);

            this.commentsIndex = getValidColumnIndex(path, table, "MyTask", "comments");
            indicesMap.put("comments", this.commentsIndex);

            this.start_dateIndex = getValidColumnIndex(path, table, "MyTask", "start_date");
            indicesMap.put("start_date", this.start_dateIndex);

            this.end_dateIndex = getValidColumnIndex(path, table, "MyTask", "end_date");
            indicesMap.put("end_date", this.end_dateIndex);

            this.is_wholeIndex = getValidColumnIndex(path, table, "MyTask", "is_whole");
            indicesMap.put("is_whole", this.is_wholeIndex);

            this.if_can_editIndex = getValidColumnIndex(path, table, "MyTask", "if_can_edit");
            indicesMap.put("if_can_edit", this.if_can_editIndex);

            this.if_can_deleteIndex = getValidColumnIndex(path, table, "MyTask", "if_can_delete");
            indicesMap.put("if_can_delete", this.if_can_deleteIndex);

            this.if_can_evaluateIndex = getValidColumnIndex(path, table, "MyTask", "if_can_evaluate");
            indicesMap.put("if_can_evaluate", this.if_can_evaluateIndex);

            this.has_attendIndex = getValidColumnIndex(path, table, "MyTask", "has_attend");
            indicesMap.put("has_attend", this.has_attendIndex);

            this.is_attendIndex = getValidColumnIndex(path, table, "MyTask", "is_attend");
            indicesMap.put("is_attend", this.is_attendIndex);

            this.is_send_smsIndex = getValidColumnIndex(path, table, "MyTask", "is_send_sms");
            indicesMap.put("is_send_sms", this.is_send_smsIndex);

            this.is_send_emailIndex = getValidColumnIndex(path, table, "MyTask", "is_send_email");
            indicesMap.put("is_send_email", this.is_send_emailIndex);

            this.is_email_remindIndex = getValidColumnIndex(path, table, "MyTask", "is_email_remind");
            indicesMap.put("is_email_remind", this.is_email_remindIndex);

            this.is_sms_remindIndex = getValidColumnIndex(path, table, "MyTask", "is_sms_remind");
            indicesMap.put("is_sms_remind", this.is_sms_remindIndex);

            this.lngIndex = getValidColumnIndex(path, table, "MyTask", "lng");
            indicesMap.put("lng", this.lngIndex);

            this.latIndex = getValidColumnIndex(path, table, "MyTask", "lat");
            indicesMap.put("lat", this.latIndex);

            this.addressIndex = getValidColumnIndex(path, table, "MyTask", "address");
            indicesMap.put("address", this.addressIndex);

            this.if_can_confirmIndex = getValidColumnIndex(path, table, "MyTask", "if_can_confirm");
            indicesMap.put("if_can_confirm", this.if_can_confirmIndex);

            this.limit_dayIndex = getValidColumnIndex(path, table, "MyTask", "limit_day");
            indicesMap.put("limit_day", this.limit_dayIndex);

            this.task_typeIndex = getValidColumnIndex(path, table, "MyTask", "task_type");
            indicesMap.put("task_type", this.task_typeIndex);

            this.at_usersIndex = getValidColumnIndex(path, table, "MyTask", "at_users");
            indicesMap.put("at_users", this.at_usersIndex);

            this.is_mediaIndex = getValidColumnIndex(path, table, "MyTask", "is_media");
            indicesMap.put("is_media", this.is_mediaIndex);

            this.link_flow_nameIndex = getValidColumnIndex(path, table, "MyTask", "link_flow_name");
            indicesMap.put("link_flow_name", this.link_flow_nameIndex);

            this.link_flow_postidIndex = getValidColumnIndex(path, table, "MyTask", "link_flow_postid");
            indicesMap.put("link_flow_postid", this.link_flow_postidIndex);

            this.read_countIndex = getValidColumnIndex(path, table, "MyTask", "read_count");
            indicesMap.put("read_count", this.read_countIndex);

            this.mediaIndex = getValidColumnIndex(path, table, "MyTask", "media");
            indicesMap.put("media", this.mediaIndex);

            this.data_listIndex = getValidColumnIndex(path, table, "MyTask", "data_list");
            indicesMap.put("data_list", this.data_listIndex);

            this.assignsIndex = getValidColumnIndex(path, table, "MyTask", "assigns");
            indicesMap.put("assigns", this.assignsIndex);

            this.userIndex = getValidColumnIndex(path, table, "MyTask", "user");
            indicesMap.put("user", this.userIndex);

            this.customerIndex = getValidColumnIndex(path, table, "MyTask", "customer");
            indicesMap.put("customer", this.customerIndex);

            this.businessIndex = getValidColumnIndex(path, table, "MyTask", "business");
            indicesMap.put("business", this.businessIndex);

            this.pointIndex = getValidColumnIndex(path, table, "MyTask", "point");
            indicesMap.put("point", this.pointIndex);

            this.picturesIndex = getValidColumnIndex(path, table, "MyTask", "pictures");
            indicesMap.put("pictures", this.picturesIndex);

            this.filesIndex = getValidColumnIndex(path, table, "MyTask", "files");
            indicesMap.put("files", this.filesIndex);

            this.projectIndex = getValidColumnIndex(path, table, "MyTask", "project");
            indicesMap.put("project", this.projectIndex);

            this.link_customerIndex = getValidColumnIndex(path, table, "MyTask", "link_customer");
            indicesMap.put("link_customer", this.link_customerIndex);

            this.link_projectIndex = getValidColumnIndex(path, table, "MyTask", "link_project");
            indicesMap.put("link_project", this.link_projectIndex);

            this.link_flowIndex = getValidColumnIndex(path, table, "MyTask", "link_flow");
            indicesMap.put("link_flow", this.link_flowIndex);

            this.apptypeIndex = getValidColumnIndex(path, table, "MyTask", "apptype");
            indicesMap.put("apptype", this.apptypeIndex);

            this.priorityIndex = getValidColumnIndex(path, table, "MyTask", "priority");
            indicesMap.put("priority", this.priorityIndex);

            this.styleIndex = getValidColumnIndex(path, table, "MyTask", "style");
            indicesMap.put("style", this.styleIndex);

            this.remind1Index = getValidColumnIndex(path, table, "MyTask", "remind1");
            indicesMap.put("remind1", this.remind1Index);

            this.remind1_timeIndex = getValidColumnIndex(path, table, "MyTask", "remind1_time");
            indicesMap.put("remind1_time", this.remind1_timeIndex);

            this.remind2Index = getValidColumnIndex(path, table, "MyTask", "remind2");
            indicesMap.put("remind2", this.remind2Index);

            this.remind2_timeIndex = getValidColumnIndex(path, table, "MyTask", "remind2_time");
            indicesMap.put("remind2_time", this.remind2_timeIndex);

            this.patrol_storeIndex = getValidColumnIndex(path, table, "MyTask", "patrol_store");
            indicesMap.put("patrol_store", this.patrol_storeIndex);

            this.stateIndex = getValidColumnIndex(path, table, "MyTask", "state");
            indicesMap.put("state", this.stateIndex);

            this.list_evaluateIndex = getValidColumnIndex(path, table, "MyTask", "list_evaluate");
            indicesMap.put("list_evaluate", this.list_evaluateIndex);

            this.if_can_urgeIndex = getValidColumnIndex(path, table, "MyTask", "if_can_urge");
            indicesMap.put("if_can_urge", this.if_can_urgeIndex);

            this.if_can_transferIndex = getValidColumnIndex(path, table, "MyTask", "if_can_transfer");
            indicesMap.put("if_can_transfer", this.if_can_transferIndex);

            this.if_can_finish2Index = getValidColumnIndex(path, table, "MyTask", "if_can_finish2");
            indicesMap.put("if_can_finish2", this.if_can_finish2Index);

            this.if_can_restart2Index = getValidColumnIndex(path, table, "MyTask", "if_can_restart2");
            indicesMap.put("if_can_restart2", this.if_can_restart2Index);

            // Handed to the base class only after all 57 entries are in, so the name-to-index map
            // it receives is complete.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices for this table. Every accessor below reads them, and the instance comes from
     * the schema, so proxies of the same Realm share it.
     */
    private final MyTaskColumnInfo columnInfo;
    /**
     * Cached RealmList wrappers, one per link-list column, each created on the first call of its
     * getter. Nothing in this class sets them back to null, so later getter calls return the same
     * wrapper object.
     */
    private RealmList<MyTaskAssign> assignsRealmList;
    private RealmList<PostPicture> picturesRealmList;
    private RealmList<PostFile> filesRealmList;
    private RealmList<MyTaskGrade> list_evaluateRealmList;
    /**
     * Field names in the same order as the columns initTable adds, 57 in all. getFieldNames hands
     * out this single list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("task_id");
        fieldNames.add("text");
        fieldNames.add("source");
        fieldNames.add("created_at");
        fieldNames.add("lastreply");
        fieldNames.add("comments");
        fieldNames.add("start_date");
        fieldNames.add("end_date");
        fieldNames.add("is_whole");
        fieldNames.add("if_can_edit");
        fieldNames.add("if_can_delete");
        fieldNames.add("if_can_evaluate");
        fieldNames.add("has_attend");
        fieldNames.add("is_attend");
        fieldNames.add("is_send_sms");
        fieldNames.add("is_send_email");
        fieldNames.add("is_email_remind");
        fieldNames.add("is_sms_remind");
        fieldNames.add("lng");
        fieldNames.add("lat");
        fieldNames.add("address");
        fieldNames.add("if_can_confirm");
        fieldNames.add("limit_day");
        fieldNames.add("task_type");
        fieldNames.add("at_users");
        fieldNames.add("is_media");
        fieldNames.add("link_flow_name");
        fieldNames.add("link_flow_postid");
        fieldNames.add("read_count");
        fieldNames.add("media");
        fieldNames.add("data_list");
        fieldNames.add("assigns");
        fieldNames.add("user");
        fieldNames.add("customer");
        fieldNames.add("business");
        fieldNames.add("point");
        fieldNames.add("pictures");
        fieldNames.add("files");
        fieldNames.add("project");
        fieldNames.add("link_customer");
        fieldNames.add("link_project");
        fieldNames.add("link_flow");
        fieldNames.add("apptype");
        fieldNames.add("priority");
        fieldNames.add("style");
        fieldNames.add("remind1");
        fieldNames.add("remind1_time");
        fieldNames.add("remind2");
        fieldNames.add("remind2_time");
        fieldNames.add("patrol_store");
        fieldNames.add("state");
        fieldNames.add("list_evaluate");
        fieldNames.add("if_can_urge");
        fieldNames.add("if_can_transfer");
        fieldNames.add("if_can_finish2");
        fieldNames.add("if_can_restart2");
        // Wrapped as unmodifiable, so a caller of getFieldNames that tries to add or remove a name
        // gets UnsupportedOperationException instead of changing the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The constructor is package-private. The argument must really be a MyTaskColumnInfo or the
     * cast throws ClassCastException. realm and row stay unset here and are assigned by the code
     * that creates the proxy.
     */
    MyTaskRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyTaskColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        // Runs before any row access, so a closed Realm, or one used from a thread it does not
        // belong to, is reported before the row is touched. Every accessor in this class starts
        // the same way.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    /**
     * Writes the primary key column directly. copy calls it with the same id it already passed to
     * createObject. update never calls it, because the row was found by that very id.
     */
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long getTask_id() {
        // Unlike id, this value is not unique in the table. Two rows may carry the same task_id.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.task_idIndex);
    }

    /**
     * The column is non-nullable and the parameter is a primitive long, so there is no null branch
     * to handle.
     */
    public void setTask_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.task_idIndex, (long) value);
    }

    /**
     * text is created nullable in initTable, so this may return null. toString prints such a value
     * as the word null.
     */
    @SuppressWarnings("cast")
    public String getText() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.textIndex);
    }

    /**
     * A null argument clears the column with setNull and returns early. Only a non-null string
     * reaches setString.
     */
    public void setText(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.textIndex);
            return;
        }
        row.setString(columnInfo.textIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSource() {
        // Uses the same nullable string handling as text. Both JSON importers map a JSON null here
        // to setSource(null) instead of throwing.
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

    /**
     * created_at is a non-nullable DOUBLE column, so the getter always yields a number. JSON input
     * that gives null for it is rejected by the importers and never reaches this column.
     */
    @SuppressWarnings("cast")
    public double getCreated_at() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.created_atIndex);
    }

    /**
     * The double is written as is. The code applies no unit, rounding or range check to the
     * numeric date-like columns; it only moves them between row, JSON and standalone objects.
     */
    public void setCreated_at(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.created_atIndex, value);
    }

    @SuppressWarnings("cast")
    public double getLastreply() {
        realm.checkIfValid();
        // Another non-nullable DOUBLE column. A freshly created row that never had lastreply set
        // returns whatever default the storage gives the column.
        return (double) row.getDouble(columnInfo.lastreplyIndex);
    }

    public void setLastreply(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.lastreplyIndex, value);
    }

    /**
     * Stored in an INTEGER column, read as long and narrowed to int. A stored value outside the
     * int range keeps only its low 32 bits: 4294967297 (2^32 + 1) comes back as 1.
     */
    @SuppressWarnings("cast")
    public int getComments() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.commentsIndex);
    }

    /**
     * Widening an int to long loses nothing, so any int written here reads back unchanged through
     * getComments.
     */
    public void setComments(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.commentsIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public double getStart_date() {
        realm.checkIfValid();
        // start_date and end_date are independent columns. Nothing in this class compares one with
        // the other or requires an order between them.
        return (double) row.getDouble(columnInfo.start_dateIndex);
    }

    public void setStart_date(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.start_dateIndex, value);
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
     * Booleans are stored in BOOLEAN columns created non-nullable, so there is no third state.
     * is_whole and every boolean flag below follow this pattern.
     */
    @SuppressWarnings("cast")
    public boolean getIs_whole() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_wholeIndex);
    }

    public void setIs_whole(boolean value) {
        realm.checkIfValid();
        // Writes only this flag. No other column is derived from or reset by it.
        row.setBoolean(columnInfo.is_wholeIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean getIf_can_edit() {
        realm.checkIfValid();
        // One of several independent flags whose names start with if_can_. The proxy stores each
        // one as given and computes none from another.
        return (boolean) row.getBoolean(columnInfo.if_can_editIndex);
    }

    public void setIf_can_edit(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_editIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean getIf_can_delete() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_deleteIndex);
    }

    public void setIf_can_delete(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_deleteIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean getIf_can_evaluate() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_evaluateIndex);
    }

    public void setIf_can_evaluate(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_evaluateIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean getHas_attend() {
        realm.checkIfValid();
        // has_attend and is_attend are two distinct columns. Writing one never touches the other.
        return (boolean) row.getBoolean(columnInfo.has_attendIndex);
    }

    public void setHas_attend(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.has_attendIndex, value);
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

    /**
     * Unlike most getters this one has no get or is prefix. copy, update, createDetachedCopy and
     * toString all call it by this exact name, so renaming it in MyTask means changing those calls
     * too.
     */
    @SuppressWarnings("cast")
    public boolean is_send_sms() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_send_smsIndex);
    }

    /**
     * The setter has the usual set prefix, so this getter and its setter do not mirror each
     * other's names.
     */
    public void setIs_send_sms(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_send_smsIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean is_send_email() {
        // Named without a prefix like is_send_sms. The importers write it through
        // setIs_send_email, and the copy paths read it through this name.
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_send_emailIndex);
    }

    public void setIs_send_email(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_send_emailIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean is_email_remind() {
        realm.checkIfValid();
        // is_email_remind and is_sms_remind sit in their own columns, apart from is_send_email and
        // is_send_sms. Setting one of the send flags leaves the remind flags as they were.
        return (boolean) row.getBoolean(columnInfo.is_email_remindIndex);
    }

    public void setIs_email_remind(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_email_remindIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean is_sms_remind() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_sms_remindIndex);
    }

    public void setIs_sms_remind(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_sms_remindIndex, value);
    }

    @SuppressWarnings("cast")
    public double getLng() {
        realm.checkIfValid();
        // lng and lat are two non-nullable DOUBLE columns written independently of each other. The
        // code checks no range for either.
        return (double) row.getDouble(columnInfo.lngIndex);
    }

    public void setLng(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.lngIndex, value);
    }

    @SuppressWarnings("cast")
    public double getLat() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.latIndex);
    }

    public void setLat(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.latIndex, value);
    }

    @SuppressWarnings("cast")
    public String getAddress() {
        realm.checkIfValid();
        // address is nullable like the other strings. A JSON null clears it and an absent key
        // leaves it untouched.
        return (java.lang.String) row.getString(columnInfo.addressIndex);
    }

    public void setAddress(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.addressIndex);
            return;
        }
        row.setString(columnInfo.addressIndex, value);
    }

    /**
     * Uses an is prefix where most neighbouring boolean getters use get. The copy paths call it by
     * this name, and the importers only call its setter.
     */
    @SuppressWarnings("cast")
    public boolean isIf_can_confirm() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_confirmIndex);
    }

    public void setIf_can_confirm(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_confirmIndex, value);
    }

    /**
     * FLOAT column, so reads and writes keep 32-bit precision. The JSON importers narrow a parsed
     * double to float before calling the setter, so 0.1 from JSON is stored as the nearest float,
     * about 0.100000001.
     */
    @SuppressWarnings("cast")
    public float getLimit_day() {
        realm.checkIfValid();
        return (float) row.getFloat(columnInfo.limit_dayIndex);
    }

    public void setLimit_day(float value) {
        realm.checkIfValid();
        row.setFloat(columnInfo.limit_dayIndex, value);
    }

    @SuppressWarnings("cast")
    public String getTask_type() {
        realm.checkIfValid();
        // Held as a nullable string. No set of allowed values is checked here.
        return (java.lang.String) row.getString(columnInfo.task_typeIndex);
    }

    public void setTask_type(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.task_typeIndex);
            return;
        }
        row.setString(columnInfo.task_typeIndex, value);
    }

    @SuppressWarnings("cast")
    public String getAt_users() {
        realm.checkIfValid();
        // A single nullable string column. Any structure inside the string is for the caller to
        // produce and parse.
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

    /**
     * is_media is an int, not a boolean, kept in an INTEGER column. The importers read it with
     * getInt or nextInt, so a JSON true or false for it makes those parser calls throw rather than
     * being converted.
     */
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
    public String getLink_flow_name() {
        realm.checkIfValid();
        // Nullable string. It is a separate column from link_flow_postid and from the boolean
        // link_flow, and none of them is updated from another.
        return (java.lang.String) row.getString(columnInfo.link_flow_nameIndex);
    }

    public void setLink_flow_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.link_flow_nameIndex);
            return;
        }
        row.setString(columnInfo.link_flow_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public long getLink_flow_postid() {
        realm.checkIfValid();
        // A non-nullable long column. The importers read it with getLong or nextLong, so a JSON
        // null for it throws.
        return (long) row.getLong(columnInfo.link_flow_postidIndex);
    }

    public void setLink_flow_postid(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.link_flow_postidIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getRead_count() {
        realm.checkIfValid();
        // Same int narrowing from the stored long as getComments. Nothing here increments it; it
        // changes only when a value is written.
        return (int) row.getLong(columnInfo.read_countIndex);
    }

    public void setRead_count(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.read_countIndex, (long) value);
    }

    /**
     * Returns null when the link column holds no link. Otherwise realm.get builds a MyMedia for
     * the linked row index, so the result is a managed object of this same Realm.
     */
    @SuppressWarnings("cast")
    public MyMedia getMedia() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.mediaIndex)) {
            return null;
        }
        return realm.get(MyMedia.class, row.getLink(columnInfo.mediaIndex));
    }

    /**
     * Only a managed MyMedia of this very Realm instance can be linked. A standalone object must
     * first be turned into a managed one, which is why copy and update pass it through
     * MyMediaRealmProxy.copyOrUpdate before calling this.
     */
    public void setMedia(MyMedia value) {
        realm.checkIfValid();
        // null is not an error here. It clears the link, and the getter then returns null.
        if (value == null) {
            row.nullifyLink(columnInfo.mediaIndex);
            return;
        }
        // An object that was never added to a Realm, or whose row has been deleted, is not valid
        // and is refused before its row is read.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Compares Realm instances by reference, so an object from another Realm instance is
        // refused even when it uses the same file. copyOrUpdate, by contrast, compares file paths.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Only the target's row index is stored. The link follows that row, not the Java object
        // passed in.
        row.setLink(columnInfo.mediaIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public String getData_list() {
        realm.checkIfValid();
        // Nullable string column. Whatever list-like content it may hold is stored as plain text
        // and never parsed here.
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

    /**
     * The wrapper is built once around the row's link list and then kept in assignsRealmList.
     * Repeated calls return the same RealmList, and adding to it writes straight into the table.
     */
    @SuppressWarnings("cast")
    public RealmList<MyTaskAssign> getAssigns() {
        realm.checkIfValid();
        // use the cached value if available
        if (assignsRealmList != null) {
            return assignsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.assignsIndex);
            assignsRealmList = new RealmList<MyTaskAssign>(MyTaskAssign.class, linkView, realm);
            return assignsRealmList;
        }
    }

    /**
     * Replaces the whole list. The current links are cleared first, so passing null leaves an
     * empty list rather than keeping the old contents.
     */
    public void setAssigns(RealmList<MyTaskAssign> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.assignsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // The cast lets each element be handled as a RealmObject, which exposes the realm and row
        // fields used in the checks.
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            // Checks run per element after the clear above. If the third element is invalid, the
            // list holds only the first two when the exception is thrown.
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Appends by row index in the order of value, so an object that appears twice in value
            // becomes two links.
            links.add(linkedObject.row.getIndex());
        }
    }

    @SuppressWarnings("cast")
    public MyUser getUser() {
        realm.checkIfValid();
        // Same null-link handling as getMedia, but the row index is resolved into class_MyUser.
        if (row.isNullLink(columnInfo.userIndex)) {
            return null;
        }
        return realm.get(MyUser.class, row.getLink(columnInfo.userIndex));
    }

    /**
     * The order of the checks decides which error a caller sees. null clears the link, an
     * unmanaged or deleted object fails isValid first, and only a valid object from another Realm
     * gets the different-Realm message.
     */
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
        // customer is a link to a MyCustomer row. It is unrelated to the boolean link_customer
        // column, which neither this getter nor its setter reads.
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
        // Stores only the customer's row index, so later changes to that MyCustomer row are seen
        // through this task.
        row.setLink(columnInfo.customerIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public MyBusiness getBusiness() {
        realm.checkIfValid();
        // Like every single-object link here, reading business never creates a row. An empty link
        // simply gives null.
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
    public float getPoint() {
        realm.checkIfValid();
        // point is a non-nullable FLOAT, so JSON doubles are narrowed before it is stored, as with
        // limit_day.
        return (float) row.getFloat(columnInfo.pointIndex);
    }

    public void setPoint(float value) {
        realm.checkIfValid();
        row.setFloat(columnInfo.pointIndex, value);
    }

    /**
     * Lazily builds and caches the wrapper for the pictures link list. The JSON importers call
     * this getter once per array element, and after the first call they all get the cached
     * wrapper.
     */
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
     * Same replace semantics as setAssigns: clear, then re-add each managed PostPicture of this
     * Realm in order. Passing an unmanaged RealmList fails at its first element.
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

    /**
     * Uses the same caching rule as the other list getters. toString reports only this list's
     * size, for example RealmList<PostFile>[3] for three links.
     */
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
     * Replaces the files links. A failing element stops the loop with the earlier elements already
     * linked, as in setAssigns.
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
    public MyProject getProject() {
        realm.checkIfValid();
        // Resolves into class_MyProject. It is independent of the boolean link_project column.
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
        // Links by row index. Setting a different project replaces the link; the old MyProject row
        // is not deleted.
        row.setLink(columnInfo.projectIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public boolean getLink_customer() {
        realm.checkIfValid();
        // A plain BOOLEAN column. It neither reads nor changes the customer link.
        return (boolean) row.getBoolean(columnInfo.link_customerIndex);
    }

    public void setLink_customer(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.link_customerIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean getLink_project() {
        realm.checkIfValid();
        // Also a standalone boolean. link_project does not affect the project link.
        return (boolean) row.getBoolean(columnInfo.link_projectIndex);
    }

    public void setLink_project(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.link_projectIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean getLink_flow() {
        realm.checkIfValid();
        // A boolean distinct from link_flow_name and link_flow_postid. Writing it changes neither
        // of them.
        return (boolean) row.getBoolean(columnInfo.link_flowIndex);
    }

    public void setLink_flow(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.link_flowIndex, value);
    }

    @SuppressWarnings("cast")
    public int getApptype() {
        realm.checkIfValid();
        // Stored as INTEGER and narrowed to int on read. No set of allowed values is checked here.
        return (int) row.getLong(columnInfo.apptypeIndex);
    }

    public void setApptype(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.apptypeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getPriority() {
        realm.checkIfValid();
        // Same int narrowing as apptype. Any int is accepted, including negatives.
        return (int) row.getLong(columnInfo.priorityIndex);
    }

    public void setPriority(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.priorityIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getStyle() {
        realm.checkIfValid();
        // Nullable string column, cleared by setStyle(null) or by a JSON null.
        return (java.lang.String) row.getString(columnInfo.styleIndex);
    }

    public void setStyle(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.styleIndex);
            return;
        }
        row.setString(columnInfo.styleIndex, value);
    }

    /**
     * remind1 and remind2 both resolve into class_MyRemindOption. Each reads its own column, so
     * clearing one leaves the other in place.
     */
    @SuppressWarnings("cast")
    public MyRemindOption getRemind1() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.remind1Index)) {
            return null;
        }
        return realm.get(MyRemindOption.class, row.getLink(columnInfo.remind1Index));
    }

    /**
     * Same validation as the other single-object links. A MyRemindOption already used by remind2
     * can be linked here as well.
     */
    public void setRemind1(MyRemindOption value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.remind1Index);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.remind1Index, value.row.getIndex());
    }

    /**
     * A nullable string kept next to the remind1 link but not tied to it. Setting the link does
     * not change this string, and setting the string does not change the link.
     */
    @SuppressWarnings("cast")
    public String getRemind1_time() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.remind1_timeIndex);
    }

    public void setRemind1_time(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.remind1_timeIndex);
            return;
        }
        row.setString(columnInfo.remind1_timeIndex, value);
    }

    @SuppressWarnings("cast")
    public MyRemindOption getRemind2() {
        realm.checkIfValid();
        // Reads the second reminder link column. It returns null on its own null link even when
        // remind1 is set.
        if (row.isNullLink(columnInfo.remind2Index)) {
            return null;
        }
        return realm.get(MyRemindOption.class, row.getLink(columnInfo.remind2Index));
    }

    public void setRemind2(MyRemindOption value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.remind2Index);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.remind2Index, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public String getRemind2_time() {
        realm.checkIfValid();
        // Paired by name with remind2, but stored and written independently of that link.
        return (java.lang.String) row.getString(columnInfo.remind2_timeIndex);
    }

    public void setRemind2_time(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.remind2_timeIndex);
            return;
        }
        row.setString(columnInfo.remind2_timeIndex, value);
    }

    /**
     * Resolves into class_PatrolStore. initTable creates that table before adding this link
     * column.
     */
    @SuppressWarnings("cast")
    public PatrolStore getPatrol_store() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.patrol_storeIndex)) {
            return null;
        }
        return realm.get(PatrolStore.class, row.getLink(columnInfo.patrol_storeIndex));
    }

    public void setPatrol_store(PatrolStore value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.patrol_storeIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.patrol_storeIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public int getState() {
        realm.checkIfValid();
        // Stored as INTEGER and returned as int. This class does not compute state from other
        // fields.
        return (int) row.getLong(columnInfo.stateIndex);
    }

    public void setState(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.stateIndex, (long) value);
    }

    /**
     * Cached like the other list getters. The wrapper holds MyTaskGrade elements from
     * class_MyTaskGrade.
     */
    @SuppressWarnings("cast")
    public RealmList<MyTaskGrade> getList_evaluate() {
        realm.checkIfValid();
        // use the cached value if available
        if (list_evaluateRealmList != null) {
            return list_evaluateRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.list_evaluateIndex);
            list_evaluateRealmList = new RealmList<MyTaskGrade>(MyTaskGrade.class, linkView, realm);
            return list_evaluateRealmList;
        }
    }

    /**
     * Clears and rebuilds the list_evaluate links. null ends with an empty list, as with the other
     * list setters.
     */
    public void setList_evaluate(RealmList<MyTaskGrade> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.list_evaluateIndex);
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
    public boolean getIf_can_urge() {
        realm.checkIfValid();
        // Another independent boolean flag, with the usual non-nullable rule.
        return (boolean) row.getBoolean(columnInfo.if_can_urgeIndex);
    }

    public void setIf_can_urge(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_urgeIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean getIf_can_transfer() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_transferIndex);
    }

    public void setIf_can_transfer(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_transferIndex, value);
    }

    /**
     * isIf_can_finish2 and isIf_can_restart2 use the is prefix, while if_can_urge and
     * if_can_transfer use get. All copy paths rely on these exact names.
     */
    @SuppressWarnings("cast")
    public boolean isIf_can_finish2() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_finish2Index);
    }

    public void setIf_can_finish2(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_finish2Index, value);
    }

    @SuppressWarnings("cast")
    public boolean isIf_can_restart2() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_restart2Index);
    }

    public void setIf_can_restart2(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_restart2Index, value);
    }

    /**
     * Creates class_MyTask with its 57 columns in FIELD_NAMES order when the table does not exist
     * yet, and returns the existing table untouched otherwise. Strings are added nullable and
     * numbers and booleans non-nullable, exactly what validateTable later demands. Each link
     * column needs its target table first, so it is preceded by a call that creates that table
     * through its own proxy's initTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyTask")) {
            // Reached only when hasTable was false. Columns are then added to the table returned
            // here, so in this branch it is the new, empty table.
            Table table = transaction.getTable("class_MyTask");
            // The third argument is the nullable flag. It is false here, so id can never hold
            // null.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "task_id", false);
            // true makes text nullable, which is why its setter can write null and validateTable
            // requires it to be nullable.
            table.addColumn(RealmFieldType.STRING, "text", true);
            table.addColumn(RealmFieldType.STRING, "source", true);
            table.addColumn(RealmFieldType.DOUBLE, "created_at", false);
            table.addColumn(RealmFieldType.DOUBLE, "lastreply", false);
            table.addColumn(RealmFieldType.INTEGER, "comments", false);
            table.addColumn(RealmFieldType.DOUBLE, "start_date", false);
            table.addColumn(RealmFieldType.DOUBLE, "end_date", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_whole", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_edit", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_delete", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_evaluate", false);
            table.addColumn(RealmFieldType.BOOLEAN, "has_attend", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_attend", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_send_sms", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_send_email", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_email_remind", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_sms_remind", false);
            table.addColumn(RealmFieldType.DOUBLE, "lng", false);
            table.addColumn(RealmFieldType.DOUBLE, "lat", false);
            table.addColumn(RealmFieldType.STRING, "address", true);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_confirm", false);
            // Created as FLOAT, not DOUBLE. validateTable rejects a stored limit_day of any other
            // type.
            table.addColumn(RealmFieldType.FLOAT, "limit_day", false);
            table.addColumn(RealmFieldType.STRING, "task_type", true);
            table.addColumn(RealmFieldType.STRING, "at_users", true);
            table.addColumn(RealmFieldType.INTEGER, "is_media", false);
            table.addColumn(RealmFieldType.STRING, "link_flow_name", true);
            table.addColumn(RealmFieldType.INTEGER, "link_flow_postid", false);
            table.addColumn(RealmFieldType.INTEGER, "read_count", false);
            // Target tables are created on demand, which can recurse into other proxies' initTable
            // calls. The hasTable guard stops a table that already exists from being initialized
            // again.
            if (!transaction.hasTable("class_MyMedia")) {
                MyMediaRealmProxy.initTable(transaction);
            }
            // OBJECT link: at most one target row per task.
            table.addColumnLink(RealmFieldType.OBJECT, "media", transaction.getTable("class_MyMedia"));
            table.addColumn(RealmFieldType.STRING, "data_list", true);
            if (!transaction.hasTable("class_MyTaskAssign")) {
                MyTaskAssignRealmProxy.initTable(transaction);
            }
            // LIST link: an ordered list of target rows per task, where the same target may appear
            // more than once.
            table.addColumnLink(RealmFieldType.LIST, "assigns", transaction.getTable("class_MyTaskAssign"));
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "user", transaction.getTable("class_MyUser"));
            if (!transaction.hasTable("class_MyCustomer")) {
                MyCustomerRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "customer", transaction.getTable("class_MyCustomer"));
            if (!transaction.hasTable("class_MyBusiness")) {
                MyBusinessRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "business", transaction.getTable("class_MyBusiness"));
            table.addColumn(RealmFieldType.FLOAT, "point", false);
            if (!transaction.hasTable("class_PostPicture")) {
                PostPictureRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "pictures", transaction.getTable("class_PostPicture"));
            if (!transaction.hasTable("class_PostFile")) {
                PostFileRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "files", transaction.getTable("class_PostFile"));
            if (!transaction.hasTable("class_MyProject")) {
                MyProjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "project", transaction.getTable("class_MyProject"));
            table.addColumn(RealmFieldType.BOOLEAN, "link_customer", false);
            table.addColumn(RealmFieldType.BOOLEAN, "link_project", false);
            table.addColumn(RealmFieldType.BOOLEAN, "link_flow", false);
            table.addColumn(RealmFieldType.INTEGER, "apptype", false);
            table.addColumn(RealmFieldType.INTEGER, "priority", false);
            table.addColumn(RealmFieldType.STRING, "style", true);
            if (!transaction.hasTable("class_MyRemindOption")) {
                MyRemindOptionRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "remind1", transaction.getTable("class_MyRemindOption"));
            table.addColumn(RealmFieldType.STRING, "remind1_time", true);
            // This second check for class_MyRemindOption finds the table made for remind1 just
            // above, so MyRemindOptionRealmProxy.initTable is not called twice.
            if (!transaction.hasTable("class_MyRemindOption")) {
                MyRemindOptionRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "remind2", transaction.getTable("class_MyRemindOption"));
            table.addColumn(RealmFieldType.STRING, "remind2_time", true);
            if (!transaction.hasTable("class_PatrolStore")) {
                PatrolStoreRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "patrol_store", transaction.getTable("class_PatrolStore"));
            table.addColumn(RealmFieldType.INTEGER, "state", false);
            if (!transaction.hasTable("class_MyTaskGrade")) {
                MyTaskGradeRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "list_evaluate", transaction.getTable("class_MyTaskGrade"));
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_urge", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_transfer", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_finish2", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_restart2", false);
            // The search index is added before id becomes the primary key.
            // createOrUpdateUsingJsonObject and copyOrUpdate later find rows with findFirstLong on
            // that key column.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is returned without its columns being checked. Comparing them is
        // validateTable's job.
        return transaction.getTable("class_MyTask");
    }

    /**
     * Throws RealmMigrationNeededException, carrying the file path, at the first difference
     * between the stored class_MyTask table and the 57 fields. It returns the resolved column info
     * when there is none. Scalars are checked for presence, type and nullability. Links are
     * checked for presence, link kind, the existence of their target table and a matching target
     * schema, and id also for primary key and search index.
     */
    public static MyTaskColumnInfo validateTable(ImplicitTransaction transaction) {
        // A file without the table fails before anything else is read, so none of the later checks
        // run on a missing table.
        if (!transaction.hasTable("class_MyTask")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyTask class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyTask");
        // The count must match exactly, so a table with an extra column fails too: 58 columns
        // gives the message expected 57 but was 58.
        if (table.getColumnCount() != 57) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 57 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Once the count matches, indices 0 to 56 cover every column, so columnTypes holds each
        // stored name with its type. The checks below look names up here instead of assuming
        // positions.
        for (long i = 0; i < 57; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks need the resolved
        // indices, such as idIndex.
        final MyTaskColumnInfo columnInfo = new MyTaskColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Compares enum constants, so any stored type other than INTEGER for id fails.
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // Non-nullable rule for primitives: a nullable id column is rejected here. Strings get the
        // opposite rule further down.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey and getColumnIndex both return column indices, so this passes only when
        // the primary key is the column named id.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // id must also carry a search index. A table with the right key but no index still fails.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("task_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'task_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("task_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'task_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.task_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'task_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'task_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("text")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("text") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'text' in existing Realm file.");
        }
        // For strings the rule is reversed: text must be nullable, matching the true flag
        // initTable uses for it.
        if (!table.isColumnNullable(columnInfo.textIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'text' is required. Either set @Required to field 'text' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("created_at")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'created_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("created_at") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'created_at' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.created_atIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'created_at' does support null values in the existing Realm file. Use corresponding boxed type for field 'created_at' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("comments")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'comments' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("comments") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'comments' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.commentsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'comments' does support null values in the existing Realm file. Use corresponding boxed type for field 'comments' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("end_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'end_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("end_date") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'end_date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.end_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'end_date' does support null values in the existing Realm file. Use corresponding boxed type for field 'end_date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("if_can_edit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_edit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_edit") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_edit' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_editIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_edit' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_edit' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("if_can_evaluate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_evaluate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_evaluate") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_evaluate' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_evaluateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_evaluate' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_evaluate' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("has_attend")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'has_attend' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("has_attend") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'has_attend' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.has_attendIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'has_attend' does support null values in the existing Realm file. Use corresponding boxed type for field 'has_attend' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("is_send_sms")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_send_sms' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_send_sms") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_send_sms' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_send_smsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_send_sms' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_send_sms' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_send_email")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_send_email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_send_email") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_send_email' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_send_emailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_send_email' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_send_email' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_email_remind")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_email_remind' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_email_remind") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_email_remind' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_email_remindIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_email_remind' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_email_remind' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_sms_remind")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_sms_remind' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_sms_remind") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_sms_remind' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_sms_remindIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_sms_remind' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_sms_remind' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("lng")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lng") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'lng' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.lngIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lng' does support null values in the existing Realm file. Use corresponding boxed type for field 'lng' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("lat")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lat") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'lat' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.latIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lat' does support null values in the existing Realm file. Use corresponding boxed type for field 'lat' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("address")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("address") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'address' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.addressIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'address' is required. Either set @Required to field 'address' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("if_can_confirm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_confirm' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_confirm") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_confirm' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_confirmIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_confirm' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_confirm' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("limit_day")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'limit_day' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // limit_day must be FLOAT. A DOUBLE column of that name fails even though both hold
        // numbers.
        if (columnTypes.get("limit_day") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'limit_day' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.limit_dayIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'limit_day' does support null values in the existing Realm file. Use corresponding boxed type for field 'limit_day' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("task_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'task_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("task_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'task_type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.task_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'task_type' is required. Either set @Required to field 'task_type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("is_media")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_media' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_media") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'is_media' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_mediaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_media' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_media' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("link_flow_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_flow_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_flow_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'link_flow_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.link_flow_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_flow_name' is required. Either set @Required to field 'link_flow_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("link_flow_postid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_flow_postid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_flow_postid") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'link_flow_postid' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.link_flow_postidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_flow_postid' does support null values in the existing Realm file. Use corresponding boxed type for field 'link_flow_postid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        // Link fields get no nullability check, since an OBJECT link column can always be empty.
        if (!columnTypes.containsKey("media")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'media'");
        }
        if (columnTypes.get("media") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyMedia' for field 'media'");
        }
        // The target table must exist by name before its schema can be compared.
        if (!transaction.hasTable("class_MyMedia")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyMedia' for field 'media'");
        }
        Table table_media = transaction.getTable("class_MyMedia");
        // Compares the table that the stored link column actually targets with class_MyMedia. A
        // link column whose target does not have the same schema is rejected.
        if (!table.getLinkTarget(columnInfo.mediaIndex).hasSameSchema(table_media)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'media': '" + table.getLinkTarget(columnInfo.mediaIndex).getName() + "' expected - was '" + table_media.getName() + "'");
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
        if (!columnTypes.containsKey("assigns")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'assigns'");
        }
        // assigns must be a LIST column. An OBJECT link with the same name fails here.
        if (columnTypes.get("assigns") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyTaskAssign' for field 'assigns'");
        }
        if (!transaction.hasTable("class_MyTaskAssign")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyTaskAssign' for field 'assigns'");
        }
        Table table_assigns = transaction.getTable("class_MyTaskAssign");
        if (!table.getLinkTarget(columnInfo.assignsIndex).hasSameSchema(table_assigns)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'assigns': '" + table.getLinkTarget(columnInfo.assignsIndex).getName() + "' expected - was '" + table_assigns.getName() + "'");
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
        if (!columnTypes.containsKey("point")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'point' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("point") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'point' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.pointIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'point' does support null values in the existing Realm file. Use corresponding boxed type for field 'point' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("link_customer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_customer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_customer") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'link_customer' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.link_customerIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_customer' does support null values in the existing Realm file. Use corresponding boxed type for field 'link_customer' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("link_flow")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_flow' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_flow") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'link_flow' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.link_flowIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_flow' does support null values in the existing Realm file. Use corresponding boxed type for field 'link_flow' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("priority")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'priority' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("priority") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'priority' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.priorityIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'priority' does support null values in the existing Realm file. Use corresponding boxed type for field 'priority' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("style")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'style' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("style") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'style' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.styleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'style' is required. Either set @Required to field 'style' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("remind1")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'remind1'");
        }
        if (columnTypes.get("remind1") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyRemindOption' for field 'remind1'");
        }
        if (!transaction.hasTable("class_MyRemindOption")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyRemindOption' for field 'remind1'");
        }
        Table table_remind1 = transaction.getTable("class_MyRemindOption");
        if (!table.getLinkTarget(columnInfo.remind1Index).hasSameSchema(table_remind1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'remind1': '" + table.getLinkTarget(columnInfo.remind1Index).getName() + "' expected - was '" + table_remind1.getName() + "'");
        }
        if (!columnTypes.containsKey("remind1_time")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'remind1_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("remind1_time") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'remind1_time' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.remind1_timeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'remind1_time' is required. Either set @Required to field 'remind1_time' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("remind2")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'remind2'");
        }
        if (columnTypes.get("remind2") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyRemindOption' for field 'remind2'");
        }
        // remind2 is checked against the same class_MyRemindOption table as remind1, each through
        // its own link column.
        if (!transaction.hasTable("class_MyRemindOption")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyRemindOption' for field 'remind2'");
        }
        Table table_remind2 = transaction.getTable("class_MyRemindOption");
        if (!table.getLinkTarget(columnInfo.remind2Index).hasSameSchema(table_remind2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'remind2': '" + table.getLinkTarget(columnInfo.remind2Index).getName() + "' expected - was '" + table_remind2.getName() + "'");
        }
        if (!columnTypes.containsKey("remind2_time")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'remind2_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("remind2_time") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'remind2_time' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.remind2_timeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'remind2_time' is required. Either set @Required to field 'remind2_time' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("patrol_store")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'patrol_store'");
        }
        if (columnTypes.get("patrol_store") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'PatrolStore' for field 'patrol_store'");
        }
        if (!transaction.hasTable("class_PatrolStore")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_PatrolStore' for field 'patrol_store'");
        }
        Table table_patrol_store = transaction.getTable("class_PatrolStore");
        if (!table.getLinkTarget(columnInfo.patrol_storeIndex).hasSameSchema(table_patrol_store)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'patrol_store': '" + table.getLinkTarget(columnInfo.patrol_storeIndex).getName() + "' expected - was '" + table_patrol_store.getName() + "'");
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
        if (!columnTypes.containsKey("list_evaluate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'list_evaluate'");
        }
        if (columnTypes.get("list_evaluate") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyTaskGrade' for field 'list_evaluate'");
        }
        if (!transaction.hasTable("class_MyTaskGrade")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyTaskGrade' for field 'list_evaluate'");
        }
        Table table_list_evaluate = transaction.getTable("class_MyTaskGrade");
        // The target check for list_evaluate goes through the link column's own target, so the
        // list column's element table must match class_MyTaskGrade.
        if (!table.getLinkTarget(columnInfo.list_evaluateIndex).hasSameSchema(table_list_evaluate)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'list_evaluate': '" + table.getLinkTarget(columnInfo.list_evaluateIndex).getName() + "' expected - was '" + table_list_evaluate.getName() + "'");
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
        if (!columnTypes.containsKey("if_can_transfer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_transfer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_transfer") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_transfer' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_transferIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_transfer' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_transfer' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_finish2")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_finish2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_finish2") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_finish2' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_finish2Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_finish2' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_finish2' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_restart2")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_restart2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_restart2") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_restart2' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_restart2Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_restart2' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_restart2' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reached only when every field has passed. The returned object is what the proxies are
        // constructed with.
        return columnInfo;
    }

    /**
     * The table name is the class name with a class_ prefix, the same literal used throughout
     * initTable and validateTable.
     */
    public static String getTableName() {
        return "class_MyTask";
    }

    /**
     * Returns the shared unmodifiable list itself, not a copy per call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Writes the fields present in json onto a MyTask row and returns that row. With update true
     * and a non-null id, an existing row with that id is reused; otherwise a new row is created.
     * An absent key leaves its field as it was. An explicit null clears nullable fields and links
     * but throws IllegalArgumentException for primitives. Nested objects and arrays are handled by
     * the target proxies with the same update flag.
     */
    @SuppressWarnings("cast")
    public static MyTask createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyTask obj = null;
        if (update) {
            Table table = realm.getTable(MyTask.class);
            long pkColumnIndex = table.getPrimaryKey();
            // org.json isNull is true for a missing key as well as for an explicit null, so the
            // lookup runs only when json carries a real id.
            if (!json.isNull("id")) {
                // findFirstLong returns -1 when no row has that key. obj then stays null, and a
                // new row is created below.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    // Builds the proxy by hand: column info from the schema, then realm and row
                    // set directly, the same way copyOrUpdate does.
                    obj = new MyTaskRealmProxy(realm.schema.getColumnInfo(MyTask.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Three creation cases: {"id": 7} creates the row with key 7, {"id": null} passes a null
        // key, and a json with no id calls createObject without a key.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (MyTask) realm.createObject(MyTask.class, null);
                } else {
                    obj = (MyTask) realm.createObject(MyTask.class, json.getLong("id"));
                }
            } else {
                // No id in the json: the key is whatever createObject gives a row created without
                // one, and the id block below is skipped.
                obj = (MyTask) realm.createObject(MyTask.class);
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                // Reached for an explicit null id after the row above has already been created.
                // The field is non-nullable, so the null is refused here.
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                // On an existing or newly keyed row this writes the same id again, so the key does
                // not change.
                obj.setId((long) json.getLong("id"));
            }
        }
        // Pattern for each primitive field below: an absent key leaves the field alone, JSON null
        // throws IllegalArgumentException, and any other value is read with the matching org.json
        // getter and written.
        if (json.has("task_id")) {
            if (json.isNull("task_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field task_id to null.");
            } else {
                obj.setTask_id((long) json.getLong("task_id"));
            }
        }
        // Pattern for nullable strings: JSON null becomes a null write instead of an exception.
        // getString turns a non-string value such as 12 into its text form, 12.
        if (json.has("text")) {
            if (json.isNull("text")) {
                obj.setText(null);
            } else {
                obj.setText((String) json.getString("text"));
            }
        }
        if (json.has("source")) {
            if (json.isNull("source")) {
                obj.setSource(null);
            } else {
                obj.setSource((String) json.getString("source"));
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field created_at to null.");
            } else {
                // getDouble accepts a JSON number or a numeric string. A value that cannot be read
                // as a number throws JSONException, which this method declares.
                obj.setCreated_at((double) json.getDouble("created_at"));
            }
        }
        if (json.has("lastreply")) {
            if (json.isNull("lastreply")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lastreply to null.");
            } else {
                obj.setLastreply((double) json.getDouble("lastreply"));
            }
        }
        if (json.has("comments")) {
            if (json.isNull("comments")) {
                throw new IllegalArgumentException("Trying to set non-nullable field comments to null.");
            } else {
                // getInt accepts a number or a numeric string and narrows fractions, so a JSON 2.9
                // is stored as 2.
                obj.setComments((int) json.getInt("comments"));
            }
        }
        if (json.has("start_date")) {
            if (json.isNull("start_date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field start_date to null.");
            } else {
                obj.setStart_date((double) json.getDouble("start_date"));
            }
        }
        if (json.has("end_date")) {
            if (json.isNull("end_date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field end_date to null.");
            } else {
                obj.setEnd_date((double) json.getDouble("end_date"));
            }
        }
        if (json.has("is_whole")) {
            if (json.isNull("is_whole")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_whole to null.");
            } else {
                // getBoolean accepts true or false, and also the strings "true" and "false" in any
                // case. Any other value throws JSONException.
                obj.setIs_whole((boolean) json.getBoolean("is_whole"));
            }
        }
        if (json.has("if_can_edit")) {
            if (json.isNull("if_can_edit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_edit to null.");
            } else {
                obj.setIf_can_edit((boolean) json.getBoolean("if_can_edit"));
            }
        }
        if (json.has("if_can_delete")) {
            if (json.isNull("if_can_delete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_delete to null.");
            } else {
                obj.setIf_can_delete((boolean) json.getBoolean("if_can_delete"));
            }
        }
        if (json.has("if_can_evaluate")) {
            if (json.isNull("if_can_evaluate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_evaluate to null.");
            } else {
                obj.setIf_can_evaluate((boolean) json.getBoolean("if_can_evaluate"));
            }
        }
        if (json.has("has_attend")) {
            if (json.isNull("has_attend")) {
                throw new IllegalArgumentException("Trying to set non-nullable field has_attend to null.");
            } else {
                obj.setHas_attend((boolean) json.getBoolean("has_attend"));
            }
        }
        if (json.has("is_attend")) {
            if (json.isNull("is_attend")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_attend to null.");
            } else {
                obj.setIs_attend((boolean) json.getBoolean("is_attend"));
            }
        }
        if (json.has("is_send_sms")) {
            if (json.isNull("is_send_sms")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_send_sms to null.");
            } else {
                obj.setIs_send_sms((boolean) json.getBoolean("is_send_sms"));
            }
        }
        if (json.has("is_send_email")) {
            if (json.isNull("is_send_email")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_send_email to null.");
            } else {
                obj.setIs_send_email((boolean) json.getBoolean("is_send_email"));
            }
        }
        if (json.has("is_email_remind")) {
            if (json.isNull("is_email_remind")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_email_remind to null.");
            } else {
                obj.setIs_email_remind((boolean) json.getBoolean("is_email_remind"));
            }
        }
        if (json.has("is_sms_remind")) {
            if (json.isNull("is_sms_remind")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_sms_remind to null.");
            } else {
                obj.setIs_sms_remind((boolean) json.getBoolean("is_sms_remind"));
            }
        }
        if (json.has("lng")) {
            if (json.isNull("lng")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lng to null.");
            } else {
                obj.setLng((double) json.getDouble("lng"));
            }
        }
        if (json.has("lat")) {
            if (json.isNull("lat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lat to null.");
            } else {
                obj.setLat((double) json.getDouble("lat"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                obj.setAddress(null);
            } else {
                obj.setAddress((String) json.getString("address"));
            }
        }
        if (json.has("if_can_confirm")) {
            if (json.isNull("if_can_confirm")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_confirm to null.");
            } else {
                obj.setIf_can_confirm((boolean) json.getBoolean("if_can_confirm"));
            }
        }
        if (json.has("limit_day")) {
            if (json.isNull("limit_day")) {
                throw new IllegalArgumentException("Trying to set non-nullable field limit_day to null.");
            } else {
                // limit_day arrives as a double and is narrowed to float: 1.5 stays exact, while
                // 0.1 becomes the nearest float.
                obj.setLimit_day((float) json.getDouble("limit_day"));
            }
        }
        if (json.has("task_type")) {
            if (json.isNull("task_type")) {
                obj.setTask_type(null);
            } else {
                obj.setTask_type((String) json.getString("task_type"));
            }
        }
        if (json.has("at_users")) {
            if (json.isNull("at_users")) {
                obj.setAt_users(null);
            } else {
                obj.setAt_users((String) json.getString("at_users"));
            }
        }
        if (json.has("is_media")) {
            if (json.isNull("is_media")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_media to null.");
            } else {
                // Read with getInt, so JSON booleans for is_media throw while numbers are narrowed
                // to int.
                obj.setIs_media((int) json.getInt("is_media"));
            }
        }
        if (json.has("link_flow_name")) {
            if (json.isNull("link_flow_name")) {
                obj.setLink_flow_name(null);
            } else {
                obj.setLink_flow_name((String) json.getString("link_flow_name"));
            }
        }
        if (json.has("link_flow_postid")) {
            if (json.isNull("link_flow_postid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field link_flow_postid to null.");
            } else {
                // getLong reads the whole number. A fractional value such as 8.7 is truncated to
                // 8.
                obj.setLink_flow_postid((long) json.getLong("link_flow_postid"));
            }
        }
        if (json.has("read_count")) {
            if (json.isNull("read_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field read_count to null.");
            } else {
                obj.setRead_count((int) json.getInt("read_count"));
            }
        }
        // Nested object: a non-null value is created or updated through MyMediaRealmProxy with the
        // same update flag, and the managed result is linked. JSON null only clears the link and
        // deletes no row.
        if (json.has("media")) {
            if (json.isNull("media")) {
                obj.setMedia(null);
            } else {
                // getJSONObject throws JSONException if media holds something other than an
                // object, such as a string, so a malformed nested value stops the import.
                MyMedia mediaObj = MyMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("media"), update);
                obj.setMedia(mediaObj);
            }
        }
        if (json.has("data_list")) {
            if (json.isNull("data_list")) {
                obj.setData_list(null);
            } else {
                obj.setData_list((String) json.getString("data_list"));
            }
        }
        if (json.has("assigns")) {
            if (json.isNull("assigns")) {
                obj.setAssigns(null);
            } else {
                // Arrays replace the list: it is cleared, then each element is created or updated
                // and appended in array order, so [a, b, c] gives exactly three links whatever was
                // there before.
                obj.getAssigns().clear();
                JSONArray array = json.getJSONArray("assigns");
                for (int i = 0; i < array.length(); i++) {
                    MyTaskAssign item = MyTaskAssignRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // getAssigns() returns the cached wrapper after the first call, so calling it
                    // for each element adds to the same list.
                    obj.getAssigns().add(item);
                }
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
        if (json.has("business")) {
            if (json.isNull("business")) {
                obj.setBusiness(null);
            } else {
                MyBusiness businessObj = MyBusinessRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("business"), update);
                obj.setBusiness(businessObj);
            }
        }
        if (json.has("point")) {
            if (json.isNull("point")) {
                throw new IllegalArgumentException("Trying to set non-nullable field point to null.");
            } else {
                obj.setPoint((float) json.getDouble("point"));
            }
        }
        if (json.has("pictures")) {
            if (json.isNull("pictures")) {
                obj.setPictures(null);
            } else {
                // An empty array clears the pictures list and adds nothing, the same end state as
                // JSON null.
                obj.getPictures().clear();
                JSONArray array = json.getJSONArray("pictures");
                for (int i = 0; i < array.length(); i++) {
                    PostPicture item = PostPictureRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getPictures().add(item);
                }
            }
        }
        if (json.has("files")) {
            if (json.isNull("files")) {
                obj.setFiles(null);
            } else {
                // The files array is processed like pictures. Each element must be a JSON object
                // or getJSONObject throws.
                obj.getFiles().clear();
                JSONArray array = json.getJSONArray("files");
                for (int i = 0; i < array.length(); i++) {
                    PostFile item = PostFileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getFiles().add(item);
                }
            }
        }
        if (json.has("project")) {
            if (json.isNull("project")) {
                obj.setProject(null);
            } else {
                // With update true, a nested project that carries an existing key may update that
                // shared row rather than create a new one, depending on how MyProjectRealmProxy
                // handles its key.
                MyProject projectObj = MyProjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("project"), update);
                obj.setProject(projectObj);
            }
        }
        if (json.has("link_customer")) {
            if (json.isNull("link_customer")) {
                throw new IllegalArgumentException("Trying to set non-nullable field link_customer to null.");
            } else {
                obj.setLink_customer((boolean) json.getBoolean("link_customer"));
            }
        }
        if (json.has("link_project")) {
            if (json.isNull("link_project")) {
                throw new IllegalArgumentException("Trying to set non-nullable field link_project to null.");
            } else {
                obj.setLink_project((boolean) json.getBoolean("link_project"));
            }
        }
        if (json.has("link_flow")) {
            if (json.isNull("link_flow")) {
                throw new IllegalArgumentException("Trying to set non-nullable field link_flow to null.");
            } else {
                obj.setLink_flow((boolean) json.getBoolean("link_flow"));
            }
        }
        if (json.has("apptype")) {
            if (json.isNull("apptype")) {
                throw new IllegalArgumentException("Trying to set non-nullable field apptype to null.");
            } else {
                obj.setApptype((int) json.getInt("apptype"));
            }
        }
        if (json.has("priority")) {
            if (json.isNull("priority")) {
                throw new IllegalArgumentException("Trying to set non-nullable field priority to null.");
            } else {
                obj.setPriority((int) json.getInt("priority"));
            }
        }
        if (json.has("style")) {
            if (json.isNull("style")) {
                obj.setStyle(null);
            } else {
                obj.setStyle((String) json.getString("style"));
            }
        }
        if (json.has("remind1")) {
            if (json.isNull("remind1")) {
                obj.setRemind1(null);
            } else {
                // remind1 and remind2 are each processed on their own, so the two links are set
                // independently, even from identical JSON objects.
                MyRemindOption remind1Obj = MyRemindOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("remind1"), update);
                obj.setRemind1(remind1Obj);
            }
        }
        if (json.has("remind1_time")) {
            if (json.isNull("remind1_time")) {
                obj.setRemind1_time(null);
            } else {
                obj.setRemind1_time((String) json.getString("remind1_time"));
            }
        }
        if (json.has("remind2")) {
            if (json.isNull("remind2")) {
                obj.setRemind2(null);
            } else {
                MyRemindOption remind2Obj = MyRemindOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("remind2"), update);
                obj.setRemind2(remind2Obj);
            }
        }
        if (json.has("remind2_time")) {
            if (json.isNull("remind2_time")) {
                obj.setRemind2_time(null);
            } else {
                obj.setRemind2_time((String) json.getString("remind2_time"));
            }
        }
        if (json.has("patrol_store")) {
            if (json.isNull("patrol_store")) {
                obj.setPatrol_store(null);
            } else {
                // Same nested handling as media. The PatrolStore row is created or updated before
                // the link is set.
                PatrolStore patrol_storeObj = PatrolStoreRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("patrol_store"), update);
                obj.setPatrol_store(patrol_storeObj);
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field state to null.");
            } else {
                obj.setState((int) json.getInt("state"));
            }
        }
        if (json.has("list_evaluate")) {
            if (json.isNull("list_evaluate")) {
                obj.setList_evaluate(null);
            } else {
                // list_evaluate follows the clear-then-append rule. Each element goes through
                // MyTaskGradeRealmProxy with this call's update flag.
                obj.getList_evaluate().clear();
                JSONArray array = json.getJSONArray("list_evaluate");
                for (int i = 0; i < array.length(); i++) {
                    MyTaskGrade item = MyTaskGradeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getList_evaluate().add(item);
                }
            }
        }
        if (json.has("if_can_urge")) {
            if (json.isNull("if_can_urge")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_urge to null.");
            } else {
                obj.setIf_can_urge((boolean) json.getBoolean("if_can_urge"));
            }
        }
        if (json.has("if_can_transfer")) {
            if (json.isNull("if_can_transfer")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_transfer to null.");
            } else {
                obj.setIf_can_transfer((boolean) json.getBoolean("if_can_transfer"));
            }
        }
        if (json.has("if_can_finish2")) {
            if (json.isNull("if_can_finish2")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_finish2 to null.");
            } else {
                obj.setIf_can_finish2((boolean) json.getBoolean("if_can_finish2"));
            }
        }
        if (json.has("if_can_restart2")) {
            if (json.isNull("if_can_restart2")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_restart2 to null.");
            } else {
                obj.setIf_can_restart2((boolean) json.getBoolean("if_can_restart2"));
            }
        }
        // obj is a managed object of realm, whether it was found by id or created above.
        return obj;
    }

    /**
     * Reads one JSON object from reader into a new MyTask row. Unlike the JSONObject variant there
     * is no update lookup: the row is created before any name is read, and fields are set in
     * stream order. A name that appears twice is applied twice, so a scalar keeps the last value
     * while a list gets both arrays' items appended.
     */
    @SuppressWarnings("cast")
    public static MyTask createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created without a key. An id in the stream is written later through setId.
        MyTask obj = realm.createObject(MyTask.class);
        // Expects the reader to be positioned at the start of an object. Any other token makes
        // beginObject throw.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek looks at the next token without consuming it. skipValue then consumes the
                // null, so the reader is not left on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    // nextLong reads a JSON number, and JsonReader also accepts a quoted numeric
                    // string here. A non-integral value such as 1.5 makes it throw
                    // NumberFormatException.
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("task_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field task_id to null.");
                } else {
                    obj.setTask_id((long) reader.nextLong());
                }
            } else if (name.equals("text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setText(null);
                } else {
                    // nextString also returns a number token as its text, so a JSON 42 for text is
                    // stored as 42 in string form.
                    obj.setText((String) reader.nextString());
                }
            } else if (name.equals("source")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSource(null);
                } else {
                    obj.setSource((String) reader.nextString());
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field created_at to null.");
                } else {
                    obj.setCreated_at((double) reader.nextDouble());
                }
            } else if (name.equals("lastreply")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lastreply to null.");
                } else {
                    obj.setLastreply((double) reader.nextDouble());
                }
            } else if (name.equals("comments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field comments to null.");
                } else {
                    // nextInt throws NumberFormatException for a value that is not an exact int,
                    // such as 3.5 or 3000000000, instead of narrowing it as the JSONObject path
                    // does.
                    obj.setComments((int) reader.nextInt());
                }
            } else if (name.equals("start_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field start_date to null.");
                } else {
                    obj.setStart_date((double) reader.nextDouble());
                }
            } else if (name.equals("end_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field end_date to null.");
                } else {
                    obj.setEnd_date((double) reader.nextDouble());
                }
            } else if (name.equals("is_whole")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_whole to null.");
                } else {
                    // nextBoolean accepts only a true or false token. Any other token makes it
                    // throw IllegalStateException.
                    obj.setIs_whole((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_edit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_edit to null.");
                } else {
                    obj.setIf_can_edit((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_delete")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_delete to null.");
                } else {
                    obj.setIf_can_delete((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_evaluate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_evaluate to null.");
                } else {
                    obj.setIf_can_evaluate((boolean) reader.nextBoolean());
                }
            } else if (name.equals("has_attend")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field has_attend to null.");
                } else {
                    obj.setHas_attend((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_attend")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_attend to null.");
                } else {
                    obj.setIs_attend((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_send_sms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_send_sms to null.");
                } else {
                    obj.setIs_send_sms((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_send_email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_send_email to null.");
                } else {
                    obj.setIs_send_email((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_email_remind")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_email_remind to null.");
                } else {
                    obj.setIs_email_remind((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_sms_remind")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_sms_remind to null.");
                } else {
                    obj.setIs_sms_remind((boolean) reader.nextBoolean());
                }
            } else if (name.equals("lng")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lng to null.");
                } else {
                    obj.setLng((double) reader.nextDouble());
                }
            } else if (name.equals("lat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lat to null.");
                } else {
                    obj.setLat((double) reader.nextDouble());
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAddress(null);
                } else {
                    obj.setAddress((String) reader.nextString());
                }
            } else if (name.equals("if_can_confirm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_confirm to null.");
                } else {
                    obj.setIf_can_confirm((boolean) reader.nextBoolean());
                }
            } else if (name.equals("limit_day")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field limit_day to null.");
                } else {
                    // limit_day is read as a double and narrowed to float, the same precision loss
                    // as in the JSONObject importer.
                    obj.setLimit_day((float) reader.nextDouble());
                }
            } else if (name.equals("task_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTask_type(null);
                } else {
                    obj.setTask_type((String) reader.nextString());
                }
            } else if (name.equals("at_users")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAt_users(null);
                } else {
                    obj.setAt_users((String) reader.nextString());
                }
            } else if (name.equals("is_media")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_media to null.");
                } else {
                    obj.setIs_media((int) reader.nextInt());
                }
            } else if (name.equals("link_flow_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLink_flow_name(null);
                } else {
                    obj.setLink_flow_name((String) reader.nextString());
                }
            } else if (name.equals("link_flow_postid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field link_flow_postid to null.");
                } else {
                    obj.setLink_flow_postid((long) reader.nextLong());
                }
            } else if (name.equals("read_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field read_count to null.");
                } else {
                    obj.setRead_count((int) reader.nextInt());
                }
            } else if (name.equals("media")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMedia(null);
                } else {
                    // The nested proxy's createUsingJsonStream reads the whole nested object from
                    // this same reader, so the loop resumes at the next name.
                    MyMedia mediaObj = MyMediaRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setMedia(mediaObj);
                }
            } else if (name.equals("data_list")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setData_list(null);
                } else {
                    obj.setData_list((String) reader.nextString());
                }
            } else if (name.equals("assigns")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAssigns(null);
                } else {
                    // beginArray and endArray bracket the elements. Each nested call consumes
                    // exactly one element object and creates a new row for it.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyTaskAssign item = MyTaskAssignRealmProxy.createUsingJsonStream(realm, reader);
                        // Items are only appended, never cleared first. On this new row the list
                        // starts empty, so the array's items make up the list unless the name
                        // occurs again.
                        obj.getAssigns().add(item);
                    }
                    reader.endArray();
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
            } else if (name.equals("business")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBusiness(null);
                } else {
                    MyBusiness businessObj = MyBusinessRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setBusiness(businessObj);
                }
            } else if (name.equals("point")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field point to null.");
                } else {
                    // point is narrowed from double to float, as limit_day is.
                    obj.setPoint((float) reader.nextDouble());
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
            } else if (name.equals("project")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProject(null);
                } else {
                    MyProject projectObj = MyProjectRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setProject(projectObj);
                }
            } else if (name.equals("link_customer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field link_customer to null.");
                } else {
                    obj.setLink_customer((boolean) reader.nextBoolean());
                }
            } else if (name.equals("link_project")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field link_project to null.");
                } else {
                    obj.setLink_project((boolean) reader.nextBoolean());
                }
            } else if (name.equals("link_flow")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field link_flow to null.");
                } else {
                    obj.setLink_flow((boolean) reader.nextBoolean());
                }
            } else if (name.equals("apptype")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field apptype to null.");
                } else {
                    obj.setApptype((int) reader.nextInt());
                }
            } else if (name.equals("priority")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field priority to null.");
                } else {
                    obj.setPriority((int) reader.nextInt());
                }
            } else if (name.equals("style")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStyle(null);
                } else {
                    obj.setStyle((String) reader.nextString());
                }
            } else if (name.equals("remind1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRemind1(null);
                } else {
                    MyRemindOption remind1Obj = MyRemindOptionRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setRemind1(remind1Obj);
                }
            } else if (name.equals("remind1_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRemind1_time(null);
                } else {
                    obj.setRemind1_time((String) reader.nextString());
                }
            } else if (name.equals("remind2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRemind2(null);
                } else {
                    MyRemindOption remind2Obj = MyRemindOptionRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setRemind2(remind2Obj);
                }
            } else if (name.equals("remind2_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRemind2_time(null);
                } else {
                    obj.setRemind2_time((String) reader.nextString());
                }
            } else if (name.equals("patrol_store")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPatrol_store(null);
                } else {
                    PatrolStore patrol_storeObj = PatrolStoreRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setPatrol_store(patrol_storeObj);
                }
            } else if (name.equals("state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field state to null.");
                } else {
                    obj.setState((int) reader.nextInt());
                }
            } else if (name.equals("list_evaluate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setList_evaluate(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyTaskGrade item = MyTaskGradeRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getList_evaluate().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("if_can_urge")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_urge to null.");
                } else {
                    obj.setIf_can_urge((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_transfer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_transfer to null.");
                } else {
                    obj.setIf_can_transfer((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_finish2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_finish2 to null.");
                } else {
                    obj.setIf_can_finish2((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_restart2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_restart2 to null.");
                } else {
                    obj.setIf_can_restart2((boolean) reader.nextBoolean());
                }
            } else {
                // An unknown name is skipped together with its whole value, nested objects and
                // arrays included, so extra keys do not stop the import.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object, for
        // example at the next array element.
        reader.endObject();
        return obj;
    }

    /**
     * Brings a MyTask into realm. An object already managed by a Realm with the same path is
     * returned unchanged. With update true, a row with the same id is overwritten through update;
     * otherwise copy creates a new row. cache maps source objects to their managed counterparts
     * and is shared through the whole recursive copy of linked objects.
     */
    public static MyTask copyOrUpdate(Realm realm, MyTask object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // A standalone MyTask has no realm, so it always goes on to the update or copy paths.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyTask realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyTask.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Uses the source's id as the primary key to look up. -1 means no row with that id
            // exists.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MyTaskRealmProxy(realm.schema.getColumnInfo(MyTask.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Cached before update runs, so a linked object that points back to this task
                // finds the existing proxy in the cache instead of copying it again.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this id, so it falls back to copy, which still passes the caller's
                // update flag on to linked objects.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's id and copies every field. A linked object is reused
     * from cache when it has already been copied and otherwise goes through its proxy's
     * copyOrUpdate. Lists are appended element by element in source order.
     */
    public static MyTask copy(Realm realm, MyTask newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MyTask realmObject = (MyTask) realm.createObject(MyTask.class, newObject.getId());
        // Registered before any linked object is copied, so a cycle that leads back to newObject
        // resolves to this row instead of recursing without end.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Writes the key that was passed to createObject again, leaving it unchanged.
        realmObject.setId(newObject.getId());
        realmObject.setTask_id(newObject.getTask_id());
        realmObject.setText(newObject.getText());
        realmObject.setSource(newObject.getSource());
        realmObject.setCreated_at(newObject.getCreated_at());
        realmObject.setLastreply(newObject.getLastreply());
        realmObject.setComments(newObject.getComments());
        realmObject.setStart_date(newObject.getStart_date());
        realmObject.setEnd_date(newObject.getEnd_date());
        realmObject.setIs_whole(newObject.getIs_whole());
        realmObject.setIf_can_edit(newObject.getIf_can_edit());
        realmObject.setIf_can_delete(newObject.getIf_can_delete());
        realmObject.setIf_can_evaluate(newObject.getIf_can_evaluate());
        realmObject.setHas_attend(newObject.getHas_attend());
        realmObject.setIs_attend(newObject.getIs_attend());
        realmObject.setIs_send_sms(newObject.is_send_sms());
        realmObject.setIs_send_email(newObject.is_send_email());
        realmObject.setIs_email_remind(newObject.is_email_remind());
        realmObject.setIs_sms_remind(newObject.is_sms_remind());
        realmObject.setLng(newObject.getLng());
        realmObject.setLat(newObject.getLat());
        realmObject.setAddress(newObject.getAddress());
        realmObject.setIf_can_confirm(newObject.isIf_can_confirm());
        realmObject.setLimit_day(newObject.getLimit_day());
        realmObject.setTask_type(newObject.getTask_type());
        realmObject.setAt_users(newObject.getAt_users());
        realmObject.setIs_media(newObject.getIs_media());
        realmObject.setLink_flow_name(newObject.getLink_flow_name());
        realmObject.setLink_flow_postid(newObject.getLink_flow_postid());
        realmObject.setRead_count(newObject.getRead_count());

        // Link pattern: a null source link is cleared, a source object already in cache is linked
        // directly, and any other object is brought in through MyMediaRealmProxy.copyOrUpdate with
        // the same update flag.
        MyMedia mediaObj = newObject.getMedia();
        if (mediaObj != null) {
            // cache keys are the source objects, so the lookup finds a target only when this exact
            // MyMedia instance was copied earlier in the same call tree.
            MyMedia cachemedia = (MyMedia) cache.get(mediaObj);
            if (cachemedia != null) {
                realmObject.setMedia(cachemedia);
            } else {
                realmObject.setMedia(MyMediaRealmProxy.copyOrUpdate(realm, mediaObj, update, cache));
            }
        } else {
            realmObject.setMedia(null);
        }
        realmObject.setData_list(newObject.getData_list());

        // A null source list is skipped, leaving the new row's list as it is. Otherwise each
        // element is appended, reusing cached copies.
        RealmList<MyTaskAssign> assignsList = newObject.getAssigns();
        if (assignsList != null) {
            // This local shadows the field of the same name. It holds the new row's list, obtained
            // through the proxy's caching getter.
            RealmList<MyTaskAssign> assignsRealmList = realmObject.getAssigns();
            for (int i = 0; i < assignsList.size(); i++) {
                MyTaskAssign assignsItem = assignsList.get(i);
                MyTaskAssign cacheassigns = (MyTaskAssign) cache.get(assignsItem);
                if (cacheassigns != null) {
                    assignsRealmList.add(cacheassigns);
                } else {
                    // A source list holding the same object twice gets two links to one copy: the
                    // first pass copies it, and the second finds it in cache.
                    assignsRealmList.add(MyTaskAssignRealmProxy.copyOrUpdate(realm, assignsList.get(i), update, cache));
                }
            }
        }


        MyUser userObj = newObject.getUser();
        if (userObj != null) {
            MyUser cacheuser = (MyUser) cache.get(userObj);
            if (cacheuser != null) {
                realmObject.setUser(cacheuser);
            } else {
                // A user already copied elsewhere in this graph, for example from another task's
                // link, is linked again rather than duplicated.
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
        realmObject.setPoint(newObject.getPoint());

        RealmList<PostPicture> picturesList = newObject.getPictures();
        if (picturesList != null) {
            // The pictures list is filled in source order. Cached PostPicture copies are linked
            // directly, and the others are copied now.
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


        MyProject projectObj = newObject.getProject();
        if (projectObj != null) {
            MyProject cacheproject = (MyProject) cache.get(projectObj);
            if (cacheproject != null) {
                realmObject.setProject(cacheproject);
            } else {
                // The project link follows the shared pattern. A null source project leaves the
                // link empty.
                realmObject.setProject(MyProjectRealmProxy.copyOrUpdate(realm, projectObj, update, cache));
            }
        } else {
            realmObject.setProject(null);
        }
        realmObject.setLink_customer(newObject.getLink_customer());
        realmObject.setLink_project(newObject.getLink_project());
        realmObject.setLink_flow(newObject.getLink_flow());
        realmObject.setApptype(newObject.getApptype());
        realmObject.setPriority(newObject.getPriority());
        realmObject.setStyle(newObject.getStyle());

        // Each remind link is resolved on its own. If remind1 and remind2 refer to the same source
        // object, the cache makes both links point to one copied row.
        MyRemindOption remind1Obj = newObject.getRemind1();
        if (remind1Obj != null) {
            MyRemindOption cacheremind1 = (MyRemindOption) cache.get(remind1Obj);
            if (cacheremind1 != null) {
                realmObject.setRemind1(cacheremind1);
            } else {
                realmObject.setRemind1(MyRemindOptionRealmProxy.copyOrUpdate(realm, remind1Obj, update, cache));
            }
        } else {
            realmObject.setRemind1(null);
        }
        realmObject.setRemind1_time(newObject.getRemind1_time());

        MyRemindOption remind2Obj = newObject.getRemind2();
        if (remind2Obj != null) {
            MyRemindOption cacheremind2 = (MyRemindOption) cache.get(remind2Obj);
            if (cacheremind2 != null) {
                realmObject.setRemind2(cacheremind2);
            } else {
                realmObject.setRemind2(MyRemindOptionRealmProxy.copyOrUpdate(realm, remind2Obj, update, cache));
            }
        } else {
            realmObject.setRemind2(null);
        }
        realmObject.setRemind2_time(newObject.getRemind2_time());

        PatrolStore patrol_storeObj = newObject.getPatrol_store();
        if (patrol_storeObj != null) {
            PatrolStore cachepatrol_store = (PatrolStore) cache.get(patrol_storeObj);
            if (cachepatrol_store != null) {
                realmObject.setPatrol_store(cachepatrol_store);
            } else {
                realmObject.setPatrol_store(PatrolStoreRealmProxy.copyOrUpdate(realm, patrol_storeObj, update, cache));
            }
        } else {
            realmObject.setPatrol_store(null);
        }
        realmObject.setState(newObject.getState());

        RealmList<MyTaskGrade> list_evaluateList = newObject.getList_evaluate();
        if (list_evaluateList != null) {
            // list_evaluate is appended after the scalar state is set. The order of these steps
            // does not affect the final row.
            RealmList<MyTaskGrade> list_evaluateRealmList = realmObject.getList_evaluate();
            for (int i = 0; i < list_evaluateList.size(); i++) {
                MyTaskGrade list_evaluateItem = list_evaluateList.get(i);
                MyTaskGrade cachelist_evaluate = (MyTaskGrade) cache.get(list_evaluateItem);
                if (cachelist_evaluate != null) {
                    list_evaluateRealmList.add(cachelist_evaluate);
                } else {
                    list_evaluateRealmList.add(MyTaskGradeRealmProxy.copyOrUpdate(realm, list_evaluateList.get(i), update, cache));
                }
            }
        }

        realmObject.setIf_can_urge(newObject.getIf_can_urge());
        realmObject.setIf_can_transfer(newObject.getIf_can_transfer());
        realmObject.setIf_can_finish2(newObject.isIf_can_finish2());
        realmObject.setIf_can_restart2(newObject.isIf_can_restart2());
        return realmObject;
    }

    /**
     * Builds a standalone MyTask from a managed one, copying scalars and following links and lists
     * down to at most maxDepth levels. Objects already met during this copy are looked up in
     * cache, so a graph with cycles or shared objects yields one standalone object per row.
     */
    public static MyTask createDetachedCopy(MyTask realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // A depth past the limit or a null input both give null. With maxDepth 0 the task itself
        // is copied at depth 0, each link call runs at depth 1 and returns null, and the lists are
        // set to null below.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyTask> cachedObject = (CacheData) cache.get(realmObject);
        MyTask standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // Cached before its fields and links are filled, so a link that leads back to this row
            // returns this same object rather than recursing.
            standaloneObject = new MyTask();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Scalar fields are copied at every depth. Only links and lists are limited by maxDepth.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setTask_id(realmObject.getTask_id());
        standaloneObject.setText(realmObject.getText());
        standaloneObject.setSource(realmObject.getSource());
        standaloneObject.setCreated_at(realmObject.getCreated_at());
        standaloneObject.setLastreply(realmObject.getLastreply());
        standaloneObject.setComments(realmObject.getComments());
        standaloneObject.setStart_date(realmObject.getStart_date());
        standaloneObject.setEnd_date(realmObject.getEnd_date());
        standaloneObject.setIs_whole(realmObject.getIs_whole());
        standaloneObject.setIf_can_edit(realmObject.getIf_can_edit());
        standaloneObject.setIf_can_delete(realmObject.getIf_can_delete());
        standaloneObject.setIf_can_evaluate(realmObject.getIf_can_evaluate());
        standaloneObject.setHas_attend(realmObject.getHas_attend());
        standaloneObject.setIs_attend(realmObject.getIs_attend());
        standaloneObject.setIs_send_sms(realmObject.is_send_sms());
        standaloneObject.setIs_send_email(realmObject.is_send_email());
        standaloneObject.setIs_email_remind(realmObject.is_email_remind());
        standaloneObject.setIs_sms_remind(realmObject.is_sms_remind());
        standaloneObject.setLng(realmObject.getLng());
        standaloneObject.setLat(realmObject.getLat());
        standaloneObject.setAddress(realmObject.getAddress());
        standaloneObject.setIf_can_confirm(realmObject.isIf_can_confirm());
        standaloneObject.setLimit_day(realmObject.getLimit_day());
        standaloneObject.setTask_type(realmObject.getTask_type());
        standaloneObject.setAt_users(realmObject.getAt_users());
        standaloneObject.setIs_media(realmObject.getIs_media());
        standaloneObject.setLink_flow_name(realmObject.getLink_flow_name());
        standaloneObject.setLink_flow_postid(realmObject.getLink_flow_postid());
        standaloneObject.setRead_count(realmObject.getRead_count());

        // Deep copy of media
        standaloneObject.setMedia(MyMediaRealmProxy.createDetachedCopy(realmObject.getMedia(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setData_list(realmObject.getData_list());

        // Deep copy of assigns
        if (currentDepth == maxDepth) {
            // At the last allowed depth the list is set to null rather than to an empty list, so a
            // caller can tell a cut-off list from one that was empty.
            standaloneObject.setAssigns(null);
        } else {
            RealmList<MyTaskAssign> managedassignsList = realmObject.getAssigns();
            // A new unmanaged RealmList is attached before it is filled. Items added afterwards
            // land in the list the object already holds.
            RealmList<MyTaskAssign> standaloneassignsList = new RealmList<MyTaskAssign>();
            standaloneObject.setAssigns(standaloneassignsList);
            // Elements are one level deeper than this task. With currentDepth 1 and maxDepth 2,
            // each MyTaskAssign is copied at depth 2, where its own lists are cut to null.
            int nextDepth = currentDepth + 1;
            // The size is read once. A null returned for an element at the depth limit is still
            // added, so the standalone list keeps the same length as the managed one.
            int size = managedassignsList.size();
            for (int i = 0; i < size; i++) {
                MyTaskAssign item = MyTaskAssignRealmProxy.createDetachedCopy(managedassignsList.get(i), nextDepth, maxDepth, cache);
                standaloneassignsList.add(item);
            }
        }

        // Deep copy of user
        standaloneObject.setUser(MyUserRealmProxy.createDetachedCopy(realmObject.getUser(), currentDepth + 1, maxDepth, cache));

        // Deep copy of customer
        standaloneObject.setCustomer(MyCustomerRealmProxy.createDetachedCopy(realmObject.getCustomer(), currentDepth + 1, maxDepth, cache));

        // Deep copy of business
        standaloneObject.setBusiness(MyBusinessRealmProxy.createDetachedCopy(realmObject.getBusiness(), currentDepth + 1, maxDepth, cache));
        // point is a scalar, copied outside any depth check.
        standaloneObject.setPoint(realmObject.getPoint());

        // Deep copy of pictures
        if (currentDepth == maxDepth) {
            // pictures is cut at the same depth as assigns and files, so the three lists are
            // either all present or all null on one object.
            standaloneObject.setPictures(null);
        } else {
            RealmList<PostPicture> managedpicturesList = realmObject.getPictures();
            RealmList<PostPicture> standalonepicturesList = new RealmList<PostPicture>();
            standaloneObject.setPictures(standalonepicturesList);
            int nextDepth = currentDepth + 1;
            int size = managedpicturesList.size();
            for (int i = 0; i < size; i++) {
                // Each PostPicture copy shares this call's cache, so a picture also reached
                // through another path becomes the same standalone object.
                PostPicture item = PostPictureRealmProxy.createDetachedCopy(managedpicturesList.get(i), nextDepth, maxDepth, cache);
                standalonepicturesList.add(item);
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

        // Deep copy of project
        standaloneObject.setProject(MyProjectRealmProxy.createDetachedCopy(realmObject.getProject(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setLink_customer(realmObject.getLink_customer());
        standaloneObject.setLink_project(realmObject.getLink_project());
        standaloneObject.setLink_flow(realmObject.getLink_flow());
        standaloneObject.setApptype(realmObject.getApptype());
        standaloneObject.setPriority(realmObject.getPriority());
        // style and the other strings are copied by reference, and the null ones stay null.
        standaloneObject.setStyle(realmObject.getStyle());

        // Deep copy of remind1
        standaloneObject.setRemind1(MyRemindOptionRealmProxy.createDetachedCopy(realmObject.getRemind1(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setRemind1_time(realmObject.getRemind1_time());

        // Deep copy of remind2
        standaloneObject.setRemind2(MyRemindOptionRealmProxy.createDetachedCopy(realmObject.getRemind2(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setRemind2_time(realmObject.getRemind2_time());

        // Deep copy of patrol_store
        standaloneObject.setPatrol_store(PatrolStoreRealmProxy.createDetachedCopy(realmObject.getPatrol_store(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setState(realmObject.getState());

        // Deep copy of list_evaluate
        if (currentDepth == maxDepth) {
            // list_evaluate gets the same null-at-limit rule as the other lists.
            standaloneObject.setList_evaluate(null);
        } else {
            RealmList<MyTaskGrade> managedlist_evaluateList = realmObject.getList_evaluate();
            RealmList<MyTaskGrade> standalonelist_evaluateList = new RealmList<MyTaskGrade>();
            standaloneObject.setList_evaluate(standalonelist_evaluateList);
            int nextDepth = currentDepth + 1;
            int size = managedlist_evaluateList.size();
            for (int i = 0; i < size; i++) {
                MyTaskGrade item = MyTaskGradeRealmProxy.createDetachedCopy(managedlist_evaluateList.get(i), nextDepth, maxDepth, cache);
                standalonelist_evaluateList.add(item);
            }
        }
        standaloneObject.setIf_can_urge(realmObject.getIf_can_urge());
        standaloneObject.setIf_can_transfer(realmObject.getIf_can_transfer());
        standaloneObject.setIf_can_finish2(realmObject.isIf_can_finish2());
        standaloneObject.setIf_can_restart2(realmObject.isIf_can_restart2());
        // The returned object has no realm or row, so changing it does not affect the stored row.
        return standaloneObject;
    }

    /**
     * Overwrites an existing managed row with newObject's values, field by field, except id, which
     * is the key the row was found by. Linked objects go through cache or copyOrUpdate with update
     * forced to true, and every list is cleared and rebuilt in source order.
     */
    static MyTask update(Realm realm, MyTask realmObject, MyTask newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setTask_id(newObject.getTask_id());
        realmObject.setText(newObject.getText());
        realmObject.setSource(newObject.getSource());
        realmObject.setCreated_at(newObject.getCreated_at());
        realmObject.setLastreply(newObject.getLastreply());
        realmObject.setComments(newObject.getComments());
        realmObject.setStart_date(newObject.getStart_date());
        realmObject.setEnd_date(newObject.getEnd_date());
        realmObject.setIs_whole(newObject.getIs_whole());
        realmObject.setIf_can_edit(newObject.getIf_can_edit());
        realmObject.setIf_can_delete(newObject.getIf_can_delete());
        realmObject.setIf_can_evaluate(newObject.getIf_can_evaluate());
        realmObject.setHas_attend(newObject.getHas_attend());
        realmObject.setIs_attend(newObject.getIs_attend());
        realmObject.setIs_send_sms(newObject.is_send_sms());
        realmObject.setIs_send_email(newObject.is_send_email());
        realmObject.setIs_email_remind(newObject.is_email_remind());
        realmObject.setIs_sms_remind(newObject.is_sms_remind());
        realmObject.setLng(newObject.getLng());
        realmObject.setLat(newObject.getLat());
        realmObject.setAddress(newObject.getAddress());
        realmObject.setIf_can_confirm(newObject.isIf_can_confirm());
        realmObject.setLimit_day(newObject.getLimit_day());
        realmObject.setTask_type(newObject.getTask_type());
        realmObject.setAt_users(newObject.getAt_users());
        realmObject.setIs_media(newObject.getIs_media());
        realmObject.setLink_flow_name(newObject.getLink_flow_name());
        realmObject.setLink_flow_postid(newObject.getLink_flow_postid());
        realmObject.setRead_count(newObject.getRead_count());
        MyMedia mediaObj = newObject.getMedia();
        if (mediaObj != null) {
            MyMedia cachemedia = (MyMedia) cache.get(mediaObj);
            if (cachemedia != null) {
                realmObject.setMedia(cachemedia);
            } else {
                // Passing true here, whatever the caller's flag, lets linked objects overwrite
                // their own existing rows too.
                realmObject.setMedia(MyMediaRealmProxy.copyOrUpdate(realm, mediaObj, true, cache));
            }
        } else {
            realmObject.setMedia(null);
        }
        realmObject.setData_list(newObject.getData_list());
        RealmList<MyTaskAssign> assignsList = newObject.getAssigns();
        RealmList<MyTaskAssign> assignsRealmList = realmObject.getAssigns();
        // Cleared before the null check, so a null source list leaves the managed list empty. In
        // copy, by contrast, a null list is simply skipped.
        assignsRealmList.clear();
        if (assignsList != null) {
            for (int i = 0; i < assignsList.size(); i++) {
                MyTaskAssign assignsItem = assignsList.get(i);
                MyTaskAssign cacheassigns = (MyTaskAssign) cache.get(assignsItem);
                if (cacheassigns != null) {
                    assignsRealmList.add(cacheassigns);
                } else {
                    // Elements reached for the first time are copied or updated by key. The cache
                    // keeps an element repeated in the source from being processed twice.
                    assignsRealmList.add(MyTaskAssignRealmProxy.copyOrUpdate(realm, assignsList.get(i), true, cache));
                }
            }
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
        realmObject.setPoint(newObject.getPoint());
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
        RealmList<PostFile> filesList = newObject.getFiles();
        RealmList<PostFile> filesRealmList = realmObject.getFiles();
        // files is rebuilt from scratch. An element that fails validation inside the proxy stops
        // the update with the list partly refilled.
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
        realmObject.setLink_customer(newObject.getLink_customer());
        realmObject.setLink_project(newObject.getLink_project());
        realmObject.setLink_flow(newObject.getLink_flow());
        realmObject.setApptype(newObject.getApptype());
        realmObject.setPriority(newObject.getPriority());
        realmObject.setStyle(newObject.getStyle());
        MyRemindOption remind1Obj = newObject.getRemind1();
        if (remind1Obj != null) {
            MyRemindOption cacheremind1 = (MyRemindOption) cache.get(remind1Obj);
            if (cacheremind1 != null) {
                realmObject.setRemind1(cacheremind1);
            } else {
                realmObject.setRemind1(MyRemindOptionRealmProxy.copyOrUpdate(realm, remind1Obj, true, cache));
            }
        } else {
            realmObject.setRemind1(null);
        }
        realmObject.setRemind1_time(newObject.getRemind1_time());
        MyRemindOption remind2Obj = newObject.getRemind2();
        if (remind2Obj != null) {
            MyRemindOption cacheremind2 = (MyRemindOption) cache.get(remind2Obj);
            if (cacheremind2 != null) {
                realmObject.setRemind2(cacheremind2);
            } else {
                realmObject.setRemind2(MyRemindOptionRealmProxy.copyOrUpdate(realm, remind2Obj, true, cache));
            }
        } else {
            realmObject.setRemind2(null);
        }
        realmObject.setRemind2_time(newObject.getRemind2_time());
        PatrolStore patrol_storeObj = newObject.getPatrol_store();
        if (patrol_storeObj != null) {
            PatrolStore cachepatrol_store = (PatrolStore) cache.get(patrol_storeObj);
            if (cachepatrol_store != null) {
                realmObject.setPatrol_store(cachepatrol_store);
            } else {
                realmObject.setPatrol_store(PatrolStoreRealmProxy.copyOrUpdate(realm, patrol_storeObj, true, cache));
            }
        } else {
            realmObject.setPatrol_store(null);
        }
        realmObject.setState(newObject.getState());
        RealmList<MyTaskGrade> list_evaluateList = newObject.getList_evaluate();
        RealmList<MyTaskGrade> list_evaluateRealmList = realmObject.getList_evaluate();
        // Rebuilds list_evaluate in source order after clearing it, the same as the other lists in
        // this method.
        list_evaluateRealmList.clear();
        if (list_evaluateList != null) {
            for (int i = 0; i < list_evaluateList.size(); i++) {
                MyTaskGrade list_evaluateItem = list_evaluateList.get(i);
                MyTaskGrade cachelist_evaluate = (MyTaskGrade) cache.get(list_evaluateItem);
                if (cachelist_evaluate != null) {
                    list_evaluateRealmList.add(cachelist_evaluate);
                } else {
                    list_evaluateRealmList.add(MyTaskGradeRealmProxy.copyOrUpdate(realm, list_evaluateList.get(i), true, cache));
                }
            }
        }
        realmObject.setIf_can_urge(newObject.getIf_can_urge());
        realmObject.setIf_can_transfer(newObject.getIf_can_transfer());
        realmObject.setIf_can_finish2(newObject.isIf_can_finish2());
        realmObject.setIf_can_restart2(newObject.isIf_can_restart2());
        // Returns the same managed object that was passed in, now holding newObject's values.
        return realmObject;
    }

    /**
     * Lists every field as {name:value} inside MyTask = [ ]. Links print only the target class
     * name or null, and lists only their size, so a linked graph is never walked. An object whose
     * row is no longer valid prints just Invalid object.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyTask = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{task_id:");
        stringBuilder.append(getTask_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        // Nullable strings print the word null when absent. Otherwise the raw string is appended
        // without quotes or escaping.
        stringBuilder.append(getText() != null ? getText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        stringBuilder.append(getSource() != null ? getSource() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(getCreated_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastreply:");
        stringBuilder.append(getLastreply());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comments:");
        stringBuilder.append(getComments());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_date:");
        stringBuilder.append(getStart_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end_date:");
        stringBuilder.append(getEnd_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_whole:");
        stringBuilder.append(getIs_whole());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_edit:");
        stringBuilder.append(getIf_can_edit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_delete:");
        stringBuilder.append(getIf_can_delete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_evaluate:");
        stringBuilder.append(getIf_can_evaluate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{has_attend:");
        stringBuilder.append(getHas_attend());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_attend:");
        stringBuilder.append(getIs_attend());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_send_sms:");
        stringBuilder.append(is_send_sms());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_send_email:");
        stringBuilder.append(is_send_email());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_email_remind:");
        stringBuilder.append(is_email_remind());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_sms_remind:");
        stringBuilder.append(is_sms_remind());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lng:");
        stringBuilder.append(getLng());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lat:");
        stringBuilder.append(getLat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(getAddress() != null ? getAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_confirm:");
        stringBuilder.append(isIf_can_confirm());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{limit_day:");
        stringBuilder.append(getLimit_day());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{task_type:");
        stringBuilder.append(getTask_type() != null ? getTask_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{at_users:");
        stringBuilder.append(getAt_users() != null ? getAt_users() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_media:");
        stringBuilder.append(getIs_media());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_flow_name:");
        stringBuilder.append(getLink_flow_name() != null ? getLink_flow_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_flow_postid:");
        stringBuilder.append(getLink_flow_postid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{read_count:");
        stringBuilder.append(getRead_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{media:");
        // Prints the class name MyMedia, not the linked object's content.
        stringBuilder.append(getMedia() != null ? "MyMedia" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data_list:");
        stringBuilder.append(getData_list() != null ? getData_list() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assigns:");
        // Shows only the size, for example RealmList<MyTaskAssign>[2]. Calling getAssigns here
        // also creates the cached wrapper if it did not exist yet.
        stringBuilder.append("RealmList<MyTaskAssign>[").append(getAssigns().size()).append("]");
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
        stringBuilder.append("{business:");
        stringBuilder.append(getBusiness() != null ? "MyBusiness" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{point:");
        stringBuilder.append(getPoint());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictures:");
        stringBuilder.append("RealmList<PostPicture>[").append(getPictures().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{files:");
        stringBuilder.append("RealmList<PostFile>[").append(getFiles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{project:");
        stringBuilder.append(getProject() != null ? "MyProject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_customer:");
        stringBuilder.append(getLink_customer());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_project:");
        stringBuilder.append(getLink_project());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_flow:");
        stringBuilder.append(getLink_flow());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apptype:");
        stringBuilder.append(getApptype());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priority:");
        stringBuilder.append(getPriority());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{style:");
        stringBuilder.append(getStyle() != null ? getStyle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remind1:");
        stringBuilder.append(getRemind1() != null ? "MyRemindOption" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remind1_time:");
        stringBuilder.append(getRemind1_time() != null ? getRemind1_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remind2:");
        stringBuilder.append(getRemind2() != null ? "MyRemindOption" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remind2_time:");
        stringBuilder.append(getRemind2_time() != null ? getRemind2_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{patrol_store:");
        stringBuilder.append(getPatrol_store() != null ? "PatrolStore" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(getState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{list_evaluate:");
        stringBuilder.append("RealmList<MyTaskGrade>[").append(getList_evaluate().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_urge:");
        stringBuilder.append(getIf_can_urge());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_transfer:");
        stringBuilder.append(getIf_can_transfer());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_finish2:");
        stringBuilder.append(isIf_can_finish2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_restart2:");
        stringBuilder.append(isIf_can_restart2());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, table name and row index with the usual 17-and-31 scheme, matching
     * equals. Field values play no part, so editing a field does not change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        // Each step multiplies the running result by 31 before adding the next part, so the same
        // three parts in a different order would give a different hash.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its two halves: row 5 gives 5, and row
        // 4294967296 (2^32) gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they sit on the same row: same class, same Realm path, same table
     * name and same row index. Two proxies built separately for one row therefore compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a standalone MyTask never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        MyTaskRealmProxy aMyTask = (MyTaskRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyTask.realm.getPath();
        // Null-aware comparison: two null paths count as equal, while one null and one non-null
        // path count as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyTask.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table have matched, since an index alone
        // does not identify a row across files or tables.
        if (row.getIndex() != aMyTask.row.getIndex()) return false;

        return true;
    }

}
