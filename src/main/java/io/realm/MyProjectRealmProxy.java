/*
 * Maps the MyProject model onto a Realm table named class_MyProject. A nested column-info class
 * resolves each field's column index once, and the proxy's accessors read and write the current
 * row through those indices after checking that the Realm is still valid. Static helpers create
 * the table and the tables it links to (initTable) and check an existing file's schema before use
 * (validateTable). Other helpers bring data in from a JSONObject, a JsonReader or an unmanaged
 * object (copyOrUpdate, copy, update) and take it out again with createDetachedCopy. The primary
 * key id chooses between updating an existing row and creating a new one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyBusiness;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyProject;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.db.model.New.ProjectType;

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
 * Subclass of the model whose accessors replace plain field storage with row access through the
 * inherited realm and row references. An instance can only be used once both are assigned, which
 * createOrUpdateUsingJsonObject and copyOrUpdate do right after construction. Equality and hashing
 * depend on Realm path, table name and row index, not on field values, so two proxies for one row
 * compare equal even when fetched separately.
 */
public class MyProjectRealmProxy extends MyProject
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the 37 persisted fields for one opened table, so accessors
     * never look a column up by name on each call. The indices are resolved against the table
     * found in the file, so they follow that table's real column positions rather than the order
     * of the declarations here.
     */
    static final class MyProjectColumnInfo extends ColumnInfo {

        /**
         * Each index is final and assigned exactly once in the constructor. A new persisted field
         * needs a matching index here, an entry in FIELD_NAMES, a column in initTable, checks in
         * validateTable and handling in every copy and JSON method, or those paths silently skip
         * it.
         */
        public final long idIndex;
        public final long def_field_valuesIndex;
        public final long project_idIndex;
        public final long project_nameIndex;
        public final long can_viewIndex;
        public final long group_can_viewIndex;
        public final long if_can_closeIndex;
        public final long if_can_deleteIndex;
        public final long if_can_editIndex;
        public final long if_can_restartIndex;
        public final long is_complete_dataIndex;
        public final long is_attendIndex;
        public final long stateIndex;
        public final long group_idIndex;
        public final long team_usersIndex;
        public final long created_atIndex;
        public final long textIndex;
        public final long is_mediaIndex;
        public final long commentsIndex;
        public final long sourceIndex;
        public final long lastreplyIndex;
        public final long filesIndex;
        public final long picturesIndex;
        public final long apptypeIndex;
        public final long groupidIndex;
        public final long managerIndex;
        public final long userIndex;
        public final long customerIndex;
        public final long projecttypeIndex;
        public final long relation_typeIndex;
        public final long amountIndex;
        public final long start_dateIndex;
        public final long end_dateIndex;
        public final long descriptionIndex;
        public final long typeIndex;
        public final long numberIndex;
        public final long businessIndex;

        /**
         * Resolves each field name against the table through getValidColumnIndex, passing the file
         * path and the class name so that any failure can report which file and class were
         * involved.
         */
        MyProjectColumnInfo(String path, Table table) {
            // Sized for exactly the 37 name-to-index pairs put into it below; the finished map is
            // handed to the base class by setIndicesMap at the end of the constructor.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(37);
            this.idIndex = getValidColumnIndex(path, table, "MyProject", "id");
            indicesMap.put("id", this.idIndex);

            this.def_field_valuesIndex = getValidColumnIndex(path, table, "MyProject", "def_field_values");
            indicesMap.put("def_field_values", this.def_field_valuesIndex);

            this.project_idIndex = getValidColumnIndex(path, table, "MyProject", "project_id");
            indicesMap.put("project_id", this.project_idIndex);

            this.project_nameIndex = getValidColumnIndex(path, table, "MyProject", "project_name");
            indicesMap.put("project_name", this.project_nameIndex);

            this.can_viewIndex = getValidColumnIndex(path, table, "MyProject", "can_view");
            indicesMap.put("can_view", this.can_viewIndex);

            this.group_can_viewIndex = getValidColumnIndex(path, table, "MyProject", "group_can_view");
            indicesMap.put("group_can_view", this.group_can_viewIndex);

            this.if_can_closeIndex = getValidColumnIndex(path, table, "MyProject", "if_can_close");
            indicesMap.put("if_can_close", this.if_can_closeIndex);

            this.if_can_deleteIndex = getValidColumnIndex(path, table, "MyProject", "if_can_delete");
            indicesMap.put("if_can_delete", this.if_can_deleteIndex);

            this.if_can_editIndex = getValidColumnIndex(path, table, "MyProject", "if_can_edit");
            indicesMap.put("if_can_edit", this.if_can_editIndex);

            this.if_can_restartIndex = getValidColumnIndex(path, table, "MyProject", "if_can_restart");
            indicesMap.put("if_can_restart", this.if_can_restartIndex);

            this.is_complete_dataIndex = getValidColumnIndex(path, table, "MyProject", "is_complete_data");
            indicesMap.put("is_complete_data", this.is_complete_dataIndex);

            this.is_attendIndex = getValidColumnIndex(path, table, "MyProject", "is_attend");
            indicesMap.put("is_attend", this.is_attendIndex);

            this.stateIndex = getValidColumnIndex(path, table, "MyProject", "state");
            indicesMap.put("state", this.stateIndex);

            this.group_idIndex = getValidColumnIndex(path, table, "MyProject", "group_id");
            indicesMap.put("group_id", this.group_idIndex);

            // team_users, files and pictures are link-list columns; their indices are later passed
            // to row.getLinkList by the list accessors instead of being read as scalar values.
            this.team_usersIndex = getValidColumnIndex(path, table, "MyProject", "team_users");
            indicesMap.put("team_users", this.team_usersIndex);

            this.created_atIndex = getValidColumnIndex(path, table, "MyProject", "created_at");
            indicesMap.put("created_at", this.created_atIndex);

            this.textIndex = getValidColumnIndex(path, table, "MyProject", "text");
            indicesMap.put("text", this.textIndex);

            this.is_mediaIndex = getValidColumnIndex(path, table, "MyProject", "is_media");
            indicesMap.put("is_media", this.is_mediaIndex);

            this.commentsIndex = getValidColumnIndex(path, table, "MyProject", "comments");
            indicesMap.put("comments", this.commentsIndex);

            this.sourceIndex = getValidColumnIndex(path, table, "MyProject", "source");
            indicesMap.put("source", this.sourceIndex);

            this.lastreplyIndex = getValidColumnIndex(path, table, "MyProject", "lastreply");
            indicesMap.put("lastreply", this.lastreplyIndex);

            this.filesIndex = getValidColumnIndex(path, table, "MyProject", "files");
            indicesMap.put("files", this.filesIndex);

            this.picturesIndex = getValidColumnIndex(path, table, "MyProject", "pictures");
            indicesMap.put("pictures", this.picturesIndex);

            this.apptypeIndex = getValidColumnIndex(path, table, "MyProject", "apptype");
            indicesMap.put("apptype", this.apptypeIndex);

            this.groupidIndex = getValidColumnIndex(path, table, "MyProject", "groupid");
            indicesMap.put("groupid", this.groupidIndex);

            // manager, user, customer, projecttype and business are single-object link columns,
            // read through row.getLink and cleared through row.nullifyLink by their accessors.
            this.managerIndex = getValidColumnIndex(path, table, "MyProject", "manager");
            indicesMap.put("manager", this.managerIndex);

            this.userIndex = getValidColumnIndex(path, table, "MyProject", "user");
            indicesMap.put("user", this.userIndex);

            this.customerIndex = getValidColumnIndex(path, table, "MyProject", "customer");
            indicesMap.put("customer", this.customerIndex);

            this.projecttypeIndex = getValidColumnIndex(path, table, "MyProject", "projecttype");
            indicesMap.put("projecttype", this.projecttypeIndex);

            this.relation_typeIndex = getValidColumnIndex(path, table, "MyProject", "relation_type");
            indicesMap.put("relation_type", this.relation_typeIndex);

            this.amountIndex = getValidColumnIndex(path, table, "MyProject", "amount");
            indicesMap.put("amount", this.amountIndex);

            this.start_dateIndex = getValidColumnIndex(path, table, "MyProject", "start_date");
            indicesMap.put("start_date", this.start_dateIndex);

            this.end_dateIndex = getValidColumnIndex(path, table, "MyProject", "end_date");
            indicesMap.put("end_date", this.end_dateIndex);

            this.descriptionIndex = getValidColumnIndex(path, table, "MyProject", "description");
            indicesMap.put("description", this.descriptionIndex);

            this.typeIndex = getValidColumnIndex(path, table, "MyProject", "type");
            indicesMap.put("type", this.typeIndex);

            this.numberIndex = getValidColumnIndex(path, table, "MyProject", "number");
            indicesMap.put("number", this.numberIndex);

            this.businessIndex = getValidColumnIndex(path, table, "MyProject", "business");
            indicesMap.put("business", this.businessIndex);

            // Registered only after all 37 indices are assigned, so the map the base class
            // receives is complete.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once from the schema's column info; the constructor's cast means only a
     * MyProjectColumnInfo is accepted, anything else throws ClassCastException there.
     */
    private final MyProjectColumnInfo columnInfo;
    /**
     * Lazily created wrapper around the team_users link list. It is built on the first
     * getTeam_users call and reused afterwards, so every later call on the same proxy returns this
     * same RealmList instance.
     */
    private RealmList<MyUser> team_usersRealmList;
    /**
     * Same lazy per-proxy cache as team_users, holding the wrapper around the files link list.
     */
    private RealmList<PostFile> filesRealmList;
    /**
     * Same lazy per-proxy cache as team_users, holding the wrapper around the pictures link list.
     */
    private RealmList<PostPicture> picturesRealmList;
    /**
     * Persisted field names in declaration order, returned by getFieldNames. It holds 37 names,
     * the same number of columns validateTable requires, and is wrapped unmodifiable because one
     * list is shared by every caller.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled once in this static block before the class is used; the unmodifiable wrapper at
        // the end is assigned to the static field, so later code cannot add or remove names
        // through it.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("def_field_values");
        fieldNames.add("project_id");
        fieldNames.add("project_name");
        fieldNames.add("can_view");
        fieldNames.add("group_can_view");
        fieldNames.add("if_can_close");
        fieldNames.add("if_can_delete");
        fieldNames.add("if_can_edit");
        fieldNames.add("if_can_restart");
        fieldNames.add("is_complete_data");
        fieldNames.add("is_attend");
        fieldNames.add("state");
        fieldNames.add("group_id");
        fieldNames.add("team_users");
        fieldNames.add("created_at");
        fieldNames.add("text");
        fieldNames.add("is_media");
        fieldNames.add("comments");
        fieldNames.add("source");
        fieldNames.add("lastreply");
        fieldNames.add("files");
        fieldNames.add("pictures");
        fieldNames.add("apptype");
        fieldNames.add("groupid");
        fieldNames.add("manager");
        fieldNames.add("user");
        fieldNames.add("customer");
        fieldNames.add("projecttype");
        fieldNames.add("relation_type");
        fieldNames.add("amount");
        fieldNames.add("start_date");
        fieldNames.add("end_date");
        fieldNames.add("description");
        fieldNames.add("type");
        fieldNames.add("number");
        fieldNames.add("business");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only stores the column info. realm and row are assigned afterwards by the caller, and until
     * then any accessor would throw a NullPointerException at realm.checkIfValid or at the row
     * access.
     */
    MyProjectRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyProjectColumnInfo) columnInfo;
    }

    /**
     * The cast warnings are suppressed because each getter casts a value to the type it already
     * has. Every accessor first calls realm.checkIfValid, so a proxy whose Realm reports itself
     * invalid fails there before the row is touched.
     */
    @SuppressWarnings("cast")
    public long getId() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    /**
     * Writes the primary-key column directly. copy and createOrUpdateUsingJsonObject call it after
     * the row was created or found with the same id, so there it stores an equal value;
     * createUsingJsonStream relies on it to set the key after creating the row.
     */
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    /**
     * Returns null when the column holds null, as written by setDef_field_values(null); toString
     * prints such a value as the text null.
     */
    @SuppressWarnings("cast")
    public String getDef_field_values() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.def_field_valuesIndex);
    }

    /**
     * String columns are created nullable in initTable, so null is stored as a real null through
     * setNull rather than as an empty string. The early return keeps setString from ever receiving
     * null.
     */
    public void setDef_field_values(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.def_field_valuesIndex);
            return;
        }
        row.setString(columnInfo.def_field_valuesIndex, value);
    }

    /**
     * project_id is its own long column, separate from the primary key id; nothing in this class
     * ties the two values together.
     */
    @SuppressWarnings("cast")
    public long getProject_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.project_idIndex);
    }

    /**
     * The long is stored unchanged in an INTEGER column, so any long value round-trips through
     * getProject_id.
     */
    public void setProject_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.project_idIndex, (long) value);
    }

    /**
     * Same nullable String read as getDef_field_values; a null project_name comes back as null,
     * not as an empty string.
     */
    @SuppressWarnings("cast")
    public String getProject_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.project_nameIndex);
    }

    public void setProject_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.project_nameIndex);
            return;
        }
        row.setString(columnInfo.project_nameIndex, value);
    }

    /**
     * Boolean columns are created non-nullable, and the getter returns a primitive, so it yields
     * true or false and never null.
     */
    @SuppressWarnings("cast")
    public boolean getCan_view() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.can_viewIndex);
    }

    /**
     * Stores the flag directly; these boolean setters need no null branch because the parameter is
     * primitive.
     */
    public void setCan_view(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.can_viewIndex, value);
    }

    /**
     * An is-style alias that delegates to getCan_view, so both names read the same column and
     * share its validity check.
     */
    public boolean isCan_view() {
        return getCan_view();
    }

    @SuppressWarnings("cast")
    public boolean getGroup_can_view() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.group_can_viewIndex);
    }

    public void setGroup_can_view(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.group_can_viewIndex, value);
    }

    /**
     * Same delegation for group_can_view; each if_can_* flag below follows this get, set and is
     * trio.
     */
    public boolean isGroup_can_view() {
        return getGroup_can_view();
    }

    @SuppressWarnings("cast")
    public boolean getIf_can_close() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_closeIndex);
    }

    public void setIf_can_close(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_closeIndex, value);
    }

    public boolean isIf_can_close() {
        return getIf_can_close();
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

    public boolean isIf_can_delete() {
        return getIf_can_delete();
    }

    @SuppressWarnings("cast")
    public boolean getIf_can_edit() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_editIndex);
    }

    public void setIf_can_edit(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_editIndex, value);
    }

    public boolean isIf_can_edit() {
        return getIf_can_edit();
    }

    @SuppressWarnings("cast")
    public boolean getIf_can_restart() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_restartIndex);
    }

    public void setIf_can_restart(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_restartIndex, value);
    }

    public boolean isIf_can_restart() {
        return getIf_can_restart();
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

    /**
     * Unlike the other flags, this alias is named is_complete_data without a get or is prefix; it
     * still delegates to getIs_complete_data.
     */
    public boolean is_complete_data() {
        return getIs_complete_data();
    }

    /**
     * is_attend has no getter named getIs_attend: this method reads the column itself, and copy,
     * update, createDetachedCopy and toString all call it by this name.
     */
    @SuppressWarnings("cast")
    public boolean is_attend() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_attendIndex);
    }

    /**
     * The setter keeps the usual setIs_attend name even though the matching reader is is_attend,
     * so the JSON and copy paths pair these two names.
     */
    public void setIs_attend(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_attendIndex, value);
    }

    /**
     * state is stored in an INTEGER column that holds 64-bit values and is narrowed to int here. A
     * stored value outside the int range would come back as its low 32 bits, for example
     * 4294967297 (2^32 + 1) reads back as 1.
     */
    @SuppressWarnings("cast")
    public int getState() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.stateIndex);
    }

    /**
     * The int is widened to long for storage, so any int written here reads back unchanged through
     * getState.
     */
    public void setState(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.stateIndex, (long) value);
    }

    /**
     * group_id keeps the full long range, unlike groupid further down, which is an int stored in
     * its own INTEGER column.
     */
    @SuppressWarnings("cast")
    public long getGroup_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.group_idIndex);
    }

    public void setGroup_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.group_idIndex, (long) value);
    }

    /**
     * Returns a live list backed by the row's link list: adding or removing through it changes the
     * stored links directly, which is how the JSON importers fill team_users.
     */
    @SuppressWarnings("cast")
    public RealmList<MyUser> getTeam_users() {
        realm.checkIfValid();
        // use the cached value if available
        if (team_usersRealmList != null) {
            return team_usersRealmList;
        } else {
            // Built only on the first call per proxy. The RealmList receives the element class,
            // the link view and this proxy's Realm, so the items it hands out are MyUser objects
            // from the same Realm.
            LinkView linkView = row.getLinkList(columnInfo.team_usersIndex);
            team_usersRealmList = new RealmList<MyUser>(MyUser.class, linkView, realm);
            return team_usersRealmList;
        }
    }

    /**
     * Replaces all team_users links with the elements of value, in order; passing null or an empty
     * list leaves the stored list empty.
     */
    public void setTeam_users(RealmList<MyUser> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.team_usersIndex);
        // Existing links are cleared before any element is checked, so if an element is rejected,
        // the exception leaves the list holding only the elements added before it.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            // Elements must be valid managed objects, because only their row index is stored and
            // an object without a live row has nothing to link to.
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Realm instances are compared by reference, so an object from a different Realm
            // instance is rejected even if that instance opened the same file.
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the target's row index is written to the link list, which is why the element
            // must belong to this Realm's MyUser table.
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * created_at is a non-nullable DOUBLE column; the JSON paths read it with getDouble or
     * nextDouble and validateTable insists on exactly that type.
     */
    @SuppressWarnings("cast")
    public double getCreated_at() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.created_atIndex);
    }

    /**
     * Any double, including NaN or the infinities, is passed straight to the column; there is no
     * range check here.
     */
    public void setCreated_at(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.created_atIndex, value);
    }

    /**
     * text is a nullable String column, so a JSON null or a null from a source object arrives here
     * as null.
     */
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

    /**
     * is_media is an INTEGER column read back as int, with the same narrowing of out-of-range
     * values as getState.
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

    /**
     * comments is read and narrowed like is_media; despite the name it is an int field, not a
     * list.
     */
    @SuppressWarnings("cast")
    public int getComments() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.commentsIndex);
    }

    /**
     * Negative values are stored as given; there is no lower bound here or in the JSON paths.
     */
    public void setComments(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.commentsIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getSource() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sourceIndex);
    }

    /**
     * Same null handling as the other String setters: null becomes a stored null through setNull.
     */
    public void setSource(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sourceIndex);
            return;
        }
        row.setString(columnInfo.sourceIndex, value);
    }

    @SuppressWarnings("cast")
    public String getLastreply() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.lastreplyIndex);
    }

    public void setLastreply(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.lastreplyIndex);
            return;
        }
        row.setString(columnInfo.lastreplyIndex, value);
    }

    /**
     * Same lazy, cached link-list wrapper as getTeam_users, over the files column and PostFile
     * rows.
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
     * Same replace-all behaviour as setTeam_users: links are cleared first, null leaves the list
     * empty, and each element must be valid and from this exact Realm instance.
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

    /**
     * Same lazy, cached wrapper as getTeam_users, over the pictures column and PostPicture rows.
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
     * Replace-all setter like setFiles; a rejected element throws after the earlier ones were
     * already linked.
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
     * apptype is an int stored in an INTEGER column and narrowed on read like state.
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

    /**
     * groupid is an int field, separate from the long group_id above; each maps to its own INTEGER
     * column and neither is kept in step with the other.
     */
    @SuppressWarnings("cast")
    public int getGroupid() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.groupidIndex);
    }

    public void setGroupid(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.groupidIndex, (long) value);
    }

    /**
     * A single-link column holds either nothing or one target row index. An unset link returns
     * null; otherwise realm.get resolves the stored row index in the MyUser table.
     */
    @SuppressWarnings("cast")
    public MyUser getManager() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.managerIndex)) {
            return null;
        }
        return realm.get(MyUser.class, row.getLink(columnInfo.managerIndex));
    }

    /**
     * null clears the link; a non-null value must be a valid object of this same Realm instance.
     * Only its row index is stored, so later changes to that MyUser row are seen through
     * getManager.
     */
    public void setManager(MyUser value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.managerIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.managerIndex, value.row.getIndex());
    }

    /**
     * user and manager both link into the MyUser table, so the same MyUser row can be reached
     * through either field.
     */
    @SuppressWarnings("cast")
    public MyUser getUser() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.userIndex)) {
            return null;
        }
        return realm.get(MyUser.class, row.getLink(columnInfo.userIndex));
    }

    /**
     * Same checks and link storage as setManager, writing the user column instead.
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

    /**
     * Resolves the customer link in the MyCustomer table; an unset link returns null.
     */
    @SuppressWarnings("cast")
    public MyCustomer getCustomer() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.customerIndex)) {
            return null;
        }
        return realm.get(MyCustomer.class, row.getLink(columnInfo.customerIndex));
    }

    /**
     * Clears on null, otherwise requires a valid MyCustomer from this Realm instance and stores
     * its row index.
     */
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

    /**
     * Resolves the projecttype link in the ProjectType table; an unset link returns null.
     */
    @SuppressWarnings("cast")
    public ProjectType getProjecttype() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.projecttypeIndex)) {
            return null;
        }
        return realm.get(ProjectType.class, row.getLink(columnInfo.projecttypeIndex));
    }

    public void setProjecttype(ProjectType value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.projecttypeIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.projecttypeIndex, value.row.getIndex());
    }

    /**
     * relation_type is an int column narrowed on read like state.
     */
    @SuppressWarnings("cast")
    public int getRelation_type() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.relation_typeIndex);
    }

    public void setRelation_type(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.relation_typeIndex, (long) value);
    }

    /**
     * amount is kept as text, not as a number, so the value comes back exactly as the string that
     * was written.
     */
    @SuppressWarnings("cast")
    public String getAmount() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.amountIndex);
    }

    public void setAmount(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.amountIndex);
            return;
        }
        row.setString(columnInfo.amountIndex, value);
    }

    /**
     * start_date and end_date are plain nullable strings; no parsing or format check happens when
     * they are written or read.
     */
    @SuppressWarnings("cast")
    public String getStart_date() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.start_dateIndex);
    }

    public void setStart_date(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.start_dateIndex);
            return;
        }
        row.setString(columnInfo.start_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public String getEnd_date() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.end_dateIndex);
    }

    public void setEnd_date(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.end_dateIndex);
            return;
        }
        row.setString(columnInfo.end_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public String getDescription() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.descriptionIndex);
    }

    public void setDescription(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.descriptionIndex);
            return;
        }
        row.setString(columnInfo.descriptionIndex, value);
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
    public String getNumber() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.numberIndex);
    }

    public void setNumber(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.numberIndex);
            return;
        }
        row.setString(columnInfo.numberIndex, value);
    }

    /**
     * Resolves the business link in the MyBusiness table; an unset link returns null.
     */
    @SuppressWarnings("cast")
    public MyBusiness getBusiness() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.businessIndex)) {
            return null;
        }
        return realm.get(MyBusiness.class, row.getLink(columnInfo.businessIndex));
    }

    /**
     * Same checks as the other single-link setters; value.realm must be this very Realm instance,
     * not just one on the same file.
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

    /**
     * Creates class_MyProject with its 37 columns on the first call for a transaction and returns
     * the existing table on later calls without inspecting its columns; validateTable does that
     * checking.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyProject")) {
            // Reached only when the table is absent, so getTable here yields the table that the
            // lines below fill with columns.
            Table table = transaction.getTable("class_MyProject");
            // The third argument is nullability: primitive fields (long, int, boolean, double) are
            // added non-nullable and Strings nullable, and validateTable later demands exactly
            // these settings.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "def_field_values", true);
            table.addColumn(RealmFieldType.INTEGER, "project_id", false);
            table.addColumn(RealmFieldType.STRING, "project_name", true);
            table.addColumn(RealmFieldType.BOOLEAN, "can_view", false);
            table.addColumn(RealmFieldType.BOOLEAN, "group_can_view", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_close", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_delete", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_edit", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_restart", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_complete_data", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_attend", false);
            table.addColumn(RealmFieldType.INTEGER, "state", false);
            table.addColumn(RealmFieldType.INTEGER, "group_id", false);
            // A link column needs its target table, so the MyUser table is initialised first when
            // absent; the same guard comes before every addColumnLink below.
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            // team_users is a LIST link into class_MyUser, while manager and user further down are
            // separate OBJECT links into the same table.
            table.addColumnLink(RealmFieldType.LIST, "team_users", transaction.getTable("class_MyUser"));
            table.addColumn(RealmFieldType.DOUBLE, "created_at", false);
            table.addColumn(RealmFieldType.STRING, "text", true);
            table.addColumn(RealmFieldType.INTEGER, "is_media", false);
            table.addColumn(RealmFieldType.INTEGER, "comments", false);
            table.addColumn(RealmFieldType.STRING, "source", true);
            table.addColumn(RealmFieldType.STRING, "lastreply", true);
            if (!transaction.hasTable("class_PostFile")) {
                PostFileRealmProxy.initTable(transaction);
            }
            // files links as a LIST into class_PostFile, whose table is initialised just above
            // when absent.
            table.addColumnLink(RealmFieldType.LIST, "files", transaction.getTable("class_PostFile"));
            if (!transaction.hasTable("class_PostPicture")) {
                PostPictureRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "pictures", transaction.getTable("class_PostPicture"));
            table.addColumn(RealmFieldType.INTEGER, "apptype", false);
            table.addColumn(RealmFieldType.INTEGER, "groupid", false);
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            // manager is a single OBJECT link, so it holds at most one MyUser row index.
            table.addColumnLink(RealmFieldType.OBJECT, "manager", transaction.getTable("class_MyUser"));
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "user", transaction.getTable("class_MyUser"));
            if (!transaction.hasTable("class_MyCustomer")) {
                MyCustomerRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "customer", transaction.getTable("class_MyCustomer"));
            if (!transaction.hasTable("class_ProjectType")) {
                ProjectTypeRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "projecttype", transaction.getTable("class_ProjectType"));
            table.addColumn(RealmFieldType.INTEGER, "relation_type", false);
            table.addColumn(RealmFieldType.STRING, "amount", true);
            table.addColumn(RealmFieldType.STRING, "start_date", true);
            table.addColumn(RealmFieldType.STRING, "end_date", true);
            table.addColumn(RealmFieldType.STRING, "description", true);
            table.addColumn(RealmFieldType.STRING, "type", true);
            table.addColumn(RealmFieldType.STRING, "number", true);
            if (!transaction.hasTable("class_MyBusiness")) {
                MyBusinessRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "business", transaction.getTable("class_MyBusiness"));
            // The search index on id is added before setPrimaryKey, and validateTable rejects a
            // file where id lacks either, so both steps must stay together.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is returned as is, even if its columns differ from this model;
        // mismatches surface only in validateTable.
        return transaction.getTable("class_MyProject");
    }

    /**
     * Checks an existing file's class_MyProject table against this model and returns the column
     * info used by proxies. Each mismatch throws RealmMigrationNeededException carrying the file
     * path and a message naming the field.
     */
    public static MyProjectColumnInfo validateTable(ImplicitTransaction transaction) {
        // A file without the class_MyProject table fails immediately, before any column is
        // inspected.
        if (!transaction.hasTable("class_MyProject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyProject class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyProject");
        // The count must be exactly 37: extra columns fail here just as missing ones do, before
        // any per-field check runs.
        if (table.getColumnCount() != 37) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 37 but was " + table.getColumnCount());
        }
        // Name-to-type map of the table's columns, so each field check below is a map lookup; with
        // the count already verified, indices 0 to 36 cover every column.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 37; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability and link-target checks below
        // need each field's column index.
        final MyProjectColumnInfo columnInfo = new MyProjectColumnInfo(transaction.getPath(), table);

        // containsKey is tested first so a missing column is reported as missing; otherwise get
        // would return null and the type test would report it as an invalid type instead.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // Primitive fields must be non-nullable columns, since a long getter cannot return null; a
        // nullable column here asks for a boxed type or a conversion.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey and getColumnIndex both return column indices, so this requires id to be
        // the primary-key column itself, not merely present.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index on id is required as well, matching initTable, which adds it before
        // making id the primary key.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("def_field_values")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'def_field_values' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("def_field_values") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'def_field_values' in existing Realm file.");
        }
        // String fields are checked the other way round: the column must be nullable because the
        // setters write null through setNull, so a non-nullable String column is rejected.
        if (!table.isColumnNullable(columnInfo.def_field_valuesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'def_field_values' is required. Either set @Required to field 'def_field_values' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("project_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'project_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("project_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'project_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.project_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'project_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'project_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("project_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'project_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("project_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'project_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.project_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'project_name' is required. Either set @Required to field 'project_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("can_view")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'can_view' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("can_view") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'can_view' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.can_viewIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'can_view' does support null values in the existing Realm file. Use corresponding boxed type for field 'can_view' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("if_can_close")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_close' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_close") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_close' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_closeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_close' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_close' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("if_can_restart")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_restart' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_restart") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_restart' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_restartIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_restart' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_restart' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("is_attend")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_attend' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_attend") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_attend' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_attendIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_attend' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_attend' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("group_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'group_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("group_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'group_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.group_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'group_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'group_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Link fields are checked differently: the column must be a LIST, the target class table
        // must exist, and the column's link target must match that table's schema; nullability is
        // not checked for them.
        if (!columnTypes.containsKey("team_users")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'team_users'");
        }
        if (columnTypes.get("team_users") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyUser' for field 'team_users'");
        }
        if (!transaction.hasTable("class_MyUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyUser' for field 'team_users'");
        }
        Table table_team_users = transaction.getTable("class_MyUser");
        // hasSameSchema compares the link column's actual target with class_MyUser, catching a
        // list that points at some other class.
        if (!table.getLinkTarget(columnInfo.team_usersIndex).hasSameSchema(table_team_users)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'team_users': '" + table.getLinkTarget(columnInfo.team_usersIndex).getName() + "' expected - was '" + table_team_users.getName() + "'");
        }
        if (!columnTypes.containsKey("created_at")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'created_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("created_at") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'created_at' in existing Realm file.");
        }
        // created_at must be non-nullable; a nullable DOUBLE column fails here even though its
        // type matched.
        if (table.isColumnNullable(columnInfo.created_atIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'created_at' does support null values in the existing Realm file. Use corresponding boxed type for field 'created_at' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("is_media")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_media' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_media") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'is_media' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_mediaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_media' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_media' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("source")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'source' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("source") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'source' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sourceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'source' is required. Either set @Required to field 'source' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("lastreply")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastreply' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastreply") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lastreply' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastreplyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastreply' is required. Either set @Required to field 'lastreply' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        // Same target check for files against class_PostFile.
        if (!table.getLinkTarget(columnInfo.filesIndex).hasSameSchema(table_files)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'files': '" + table.getLinkTarget(columnInfo.filesIndex).getName() + "' expected - was '" + table_files.getName() + "'");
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
        // Same target check for pictures against class_PostPicture.
        if (!table.getLinkTarget(columnInfo.picturesIndex).hasSameSchema(table_pictures)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'pictures': '" + table.getLinkTarget(columnInfo.picturesIndex).getName() + "' expected - was '" + table_pictures.getName() + "'");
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
        if (!columnTypes.containsKey("groupid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'groupid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("groupid") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'groupid' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.groupidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'groupid' does support null values in the existing Realm file. Use corresponding boxed type for field 'groupid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // OBJECT link checks mirror the list checks: type OBJECT, target table present, and the
        // link target's schema equal to that table's.
        if (!columnTypes.containsKey("manager")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'manager'");
        }
        if (columnTypes.get("manager") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyUser' for field 'manager'");
        }
        if (!transaction.hasTable("class_MyUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyUser' for field 'manager'");
        }
        Table table_manager = transaction.getTable("class_MyUser");
        // manager and user are each checked against class_MyUser separately, so a file where only
        // one of them points elsewhere still fails.
        if (!table.getLinkTarget(columnInfo.managerIndex).hasSameSchema(table_manager)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'manager': '" + table.getLinkTarget(columnInfo.managerIndex).getName() + "' expected - was '" + table_manager.getName() + "'");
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
        if (!columnTypes.containsKey("projecttype")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'projecttype'");
        }
        if (columnTypes.get("projecttype") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ProjectType' for field 'projecttype'");
        }
        if (!transaction.hasTable("class_ProjectType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ProjectType' for field 'projecttype'");
        }
        Table table_projecttype = transaction.getTable("class_ProjectType");
        if (!table.getLinkTarget(columnInfo.projecttypeIndex).hasSameSchema(table_projecttype)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'projecttype': '" + table.getLinkTarget(columnInfo.projecttypeIndex).getName() + "' expected - was '" + table_projecttype.getName() + "'");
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
        if (!columnTypes.containsKey("amount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("amount") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'amount' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.amountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'amount' is required. Either set @Required to field 'amount' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("start_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'start_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("start_date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'start_date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.start_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'start_date' is required. Either set @Required to field 'start_date' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("end_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'end_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("end_date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'end_date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.end_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'end_date' is required. Either set @Required to field 'end_date' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("number")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'number' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("number") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'number' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.numberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'number' is required. Either set @Required to field 'number' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // business gets the same OBJECT-link checks against class_MyBusiness, the last field
        // checked.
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
        // Reached only when every field passes, so the returned indices fit this file's table and
        // are used by every proxy built afterwards.
        return columnInfo;
    }

    /**
     * Carries the class_ prefix, the same name initTable and validateTable use for this table.
     */
    public static String getTableName() {
        return "class_MyProject";
    }

    /**
     * Returns the shared unmodifiable list itself rather than a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Writes one JSON object into the Realm. With update true and a non-null id matching a row,
     * that row is changed; otherwise a new row is made. Absent keys leave a field as it is, while
     * explicit null clears nullable fields and links and throws for primitives.
     */
    @SuppressWarnings("cast")
    public static MyProject createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyProject obj = null;
        if (update) {
            // The primary-key column index is read from the table, then searched with
            // findFirstLong; -1 means no row has that id.
            Table table = realm.getTable(MyProject.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    // A proxy is built by hand for the found row: column info from the schema
                    // first, then realm and row, which every accessor needs before it can be
                    // called.
                    obj = new MyProjectRealmProxy(realm.schema.getColumnInfo(MyProject.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false, id is absent or null, or no row matched. For example,
        // update true with {"id":7} and no row 7 creates row 7 through createObject with the key
        // value.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // Even if createObject returns here, the id block below throws
                    // IllegalArgumentException for a JSON null id, because id is a non-nullable
                    // long.
                    obj = (MyProject) realm.createObject(MyProject.class, null);
                } else {
                    obj = (MyProject) realm.createObject(MyProject.class, json.getLong("id"));
                }
            } else {
                // Without an id key the row is created without an explicit key value, and the id
                // block below is skipped.
                obj = (MyProject) realm.createObject(MyProject.class);
            }
        }
        // When id is present and non-null the row already carries it, having been found or created
        // with it, so this write stores an equal value; the branch mainly matters for the throw on
        // null.
        if (json.has("id")) {
            if (json.isNull("id")) {
                // Non-nullable fields throw on explicit null, possibly after earlier fields were
                // already written, since fields are applied in this fixed order, not in JSON
                // order.
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        // def_field_values: JSON null stores null, any other value is stored as the text getString
        // returns.
        if (json.has("def_field_values")) {
            if (json.isNull("def_field_values")) {
                obj.setDef_field_values(null);
            } else {
                obj.setDef_field_values((String) json.getString("def_field_values"));
            }
        }
        if (json.has("project_id")) {
            if (json.isNull("project_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field project_id to null.");
            } else {
                obj.setProject_id((long) json.getLong("project_id"));
            }
        }
        if (json.has("project_name")) {
            if (json.isNull("project_name")) {
                obj.setProject_name(null);
            } else {
                obj.setProject_name((String) json.getString("project_name"));
            }
        }
        // A value getBoolean cannot convert raises JSONException, which propagates out of this
        // method as declared.
        if (json.has("can_view")) {
            if (json.isNull("can_view")) {
                throw new IllegalArgumentException("Trying to set non-nullable field can_view to null.");
            } else {
                obj.setCan_view((boolean) json.getBoolean("can_view"));
            }
        }
        if (json.has("group_can_view")) {
            if (json.isNull("group_can_view")) {
                throw new IllegalArgumentException("Trying to set non-nullable field group_can_view to null.");
            } else {
                obj.setGroup_can_view((boolean) json.getBoolean("group_can_view"));
            }
        }
        if (json.has("if_can_close")) {
            if (json.isNull("if_can_close")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_close to null.");
            } else {
                obj.setIf_can_close((boolean) json.getBoolean("if_can_close"));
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
        if (json.has("if_can_restart")) {
            if (json.isNull("if_can_restart")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_restart to null.");
            } else {
                obj.setIf_can_restart((boolean) json.getBoolean("if_can_restart"));
            }
        }
        if (json.has("is_complete_data")) {
            if (json.isNull("is_complete_data")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_complete_data to null.");
            } else {
                obj.setIs_complete_data((boolean) json.getBoolean("is_complete_data"));
            }
        }
        if (json.has("is_attend")) {
            if (json.isNull("is_attend")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_attend to null.");
            } else {
                obj.setIs_attend((boolean) json.getBoolean("is_attend"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field state to null.");
            } else {
                // state is read with getInt, so the JSON value must be one getInt accepts;
                // setState then widens it to long for the column.
                obj.setState((int) json.getInt("state"));
            }
        }
        if (json.has("group_id")) {
            if (json.isNull("group_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field group_id to null.");
            } else {
                obj.setGroup_id((long) json.getLong("group_id"));
            }
        }
        // A JSON array replaces the whole list: it is cleared, then each element goes through
        // MyUserRealmProxy.createOrUpdateUsingJsonObject with the same update flag and the result
        // is appended. An empty array leaves the list empty.
        if (json.has("team_users")) {
            if (json.isNull("team_users")) {
                // JSON null for a list empties it through setTeam_users(null), unlike a missing
                // key, which leaves the list untouched.
                obj.setTeam_users(null);
            } else {
                obj.getTeam_users().clear();
                JSONArray array = json.getJSONArray("team_users");
                for (int i = 0; i < array.length(); i++) {
                    MyUser item = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // getTeam_users returns the cached RealmList after its first call, so every
                    // add appends to the same list.
                    obj.getTeam_users().add(item);
                }
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field created_at to null.");
            } else {
                // created_at is read with getDouble; a value getDouble cannot convert raises
                // JSONException.
                obj.setCreated_at((double) json.getDouble("created_at"));
            }
        }
        if (json.has("text")) {
            if (json.isNull("text")) {
                obj.setText(null);
            } else {
                obj.setText((String) json.getString("text"));
            }
        }
        if (json.has("is_media")) {
            if (json.isNull("is_media")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_media to null.");
            } else {
                obj.setIs_media((int) json.getInt("is_media"));
            }
        }
        if (json.has("comments")) {
            if (json.isNull("comments")) {
                throw new IllegalArgumentException("Trying to set non-nullable field comments to null.");
            } else {
                obj.setComments((int) json.getInt("comments"));
            }
        }
        if (json.has("source")) {
            if (json.isNull("source")) {
                obj.setSource(null);
            } else {
                obj.setSource((String) json.getString("source"));
            }
        }
        if (json.has("lastreply")) {
            if (json.isNull("lastreply")) {
                obj.setLastreply(null);
            } else {
                obj.setLastreply((String) json.getString("lastreply"));
            }
        }
        // files is replaced the same way as team_users, each element converted by
        // PostFileRealmProxy with the same update flag.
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
        // pictures is replaced the same way, each element converted by PostPictureRealmProxy.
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
        if (json.has("apptype")) {
            if (json.isNull("apptype")) {
                throw new IllegalArgumentException("Trying to set non-nullable field apptype to null.");
            } else {
                obj.setApptype((int) json.getInt("apptype"));
            }
        }
        if (json.has("groupid")) {
            if (json.isNull("groupid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field groupid to null.");
            } else {
                obj.setGroupid((int) json.getInt("groupid"));
            }
        }
        // A nested JSON object is first turned into a managed MyUser by MyUserRealmProxy, then
        // linked; JSON null only clears the link and touches no MyUser row.
        if (json.has("manager")) {
            if (json.isNull("manager")) {
                obj.setManager(null);
            } else {
                MyUser managerObj = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("manager"), update);
                obj.setManager(managerObj);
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
        // customer follows the same pattern through MyCustomerRealmProxy.
        if (json.has("customer")) {
            if (json.isNull("customer")) {
                obj.setCustomer(null);
            } else {
                MyCustomer customerObj = MyCustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("customer"), update);
                obj.setCustomer(customerObj);
            }
        }
        // projecttype follows the same pattern through ProjectTypeRealmProxy.
        if (json.has("projecttype")) {
            if (json.isNull("projecttype")) {
                obj.setProjecttype(null);
            } else {
                ProjectType projecttypeObj = ProjectTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("projecttype"), update);
                obj.setProjecttype(projecttypeObj);
            }
        }
        if (json.has("relation_type")) {
            if (json.isNull("relation_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field relation_type to null.");
            } else {
                obj.setRelation_type((int) json.getInt("relation_type"));
            }
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                obj.setAmount(null);
            } else {
                obj.setAmount((String) json.getString("amount"));
            }
        }
        if (json.has("start_date")) {
            if (json.isNull("start_date")) {
                obj.setStart_date(null);
            } else {
                obj.setStart_date((String) json.getString("start_date"));
            }
        }
        if (json.has("end_date")) {
            if (json.isNull("end_date")) {
                obj.setEnd_date(null);
            } else {
                obj.setEnd_date((String) json.getString("end_date"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                obj.setDescription(null);
            } else {
                obj.setDescription((String) json.getString("description"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.setType(null);
            } else {
                obj.setType((String) json.getString("type"));
            }
        }
        if (json.has("number")) {
            if (json.isNull("number")) {
                obj.setNumber(null);
            } else {
                obj.setNumber((String) json.getString("number"));
            }
        }
        // business is the last field applied; its nested object goes through MyBusinessRealmProxy
        // with the same update flag.
        if (json.has("business")) {
            if (json.isNull("business")) {
                obj.setBusiness(null);
            } else {
                MyBusiness businessObj = MyBusinessRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("business"), update);
                obj.setBusiness(businessObj);
            }
        }
        // Returns the managed object for the row, whether it was found by id or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from a streaming reader into a brand-new row. Unlike the JSONObject
     * variant there is no update path: createObject runs before any key is read and without an id,
     * and id is set later from the stream.
     */
    @SuppressWarnings("cast")
    public static MyProject createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row exists before the first token is read, so a failure partway through leaves a
        // partly filled object in the current write.
        MyProject obj = realm.createObject(MyProject.class);
        reader.beginObject();
        // Keys are handled in stream order. A scalar key appearing twice is written twice, the
        // later value winning, while a list key appearing twice appends the elements of both
        // arrays.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek tests for JSON null first because the typed next readers do not accept a
                // null token; skipValue consumes the null before the exception, so the reader is
                // already past the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    // id can appear anywhere in the object, after other fields have already been
                    // written to the row created without it.
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("def_field_values")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDef_field_values(null);
                } else {
                    // nextString reads the value as text; a JSON null never reaches this branch
                    // because of the peek test above.
                    obj.setDef_field_values((String) reader.nextString());
                }
            } else if (name.equals("project_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field project_id to null.");
                } else {
                    obj.setProject_id((long) reader.nextLong());
                }
            } else if (name.equals("project_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProject_name(null);
                } else {
                    obj.setProject_name((String) reader.nextString());
                }
            } else if (name.equals("can_view")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field can_view to null.");
                } else {
                    // nextBoolean requires a JSON boolean token at this position.
                    obj.setCan_view((boolean) reader.nextBoolean());
                }
            } else if (name.equals("group_can_view")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field group_can_view to null.");
                } else {
                    obj.setGroup_can_view((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_close")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_close to null.");
                } else {
                    obj.setIf_can_close((boolean) reader.nextBoolean());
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
            } else if (name.equals("if_can_restart")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_restart to null.");
                } else {
                    obj.setIf_can_restart((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_complete_data")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_complete_data to null.");
                } else {
                    obj.setIs_complete_data((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_attend")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_attend to null.");
                } else {
                    obj.setIs_attend((boolean) reader.nextBoolean());
                }
            } else if (name.equals("state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field state to null.");
                } else {
                    // nextInt reads the number as an int before setState widens it for storage.
                    obj.setState((int) reader.nextInt());
                }
            } else if (name.equals("group_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field group_id to null.");
                } else {
                    obj.setGroup_id((long) reader.nextLong());
                }
            } else if (name.equals("team_users")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTeam_users(null);
                } else {
                    // Each element is read by MyUserRealmProxy.createUsingJsonStream from the
                    // current reader position and appended, then endArray closes the array. No
                    // clear is needed because the row is new and its lists start empty.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyUser item = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getTeam_users().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field created_at to null.");
                } else {
                    // nextDouble reads created_at; the column is non-nullable, hence the throw on
                    // null above.
                    obj.setCreated_at((double) reader.nextDouble());
                }
            } else if (name.equals("text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setText(null);
                } else {
                    obj.setText((String) reader.nextString());
                }
            } else if (name.equals("is_media")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_media to null.");
                } else {
                    obj.setIs_media((int) reader.nextInt());
                }
            } else if (name.equals("comments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field comments to null.");
                } else {
                    obj.setComments((int) reader.nextInt());
                }
            } else if (name.equals("source")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSource(null);
                } else {
                    obj.setSource((String) reader.nextString());
                }
            } else if (name.equals("lastreply")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLastreply(null);
                } else {
                    obj.setLastreply((String) reader.nextString());
                }
            } else if (name.equals("files")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // JSON null empties the files list through setFiles(null).
                    obj.setFiles(null);
                } else {
                    // Elements are read by PostFileRealmProxy.createUsingJsonStream and appended
                    // in array order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PostFile item = PostFileRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getFiles().add(item);
                    }
                    reader.endArray();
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
            } else if (name.equals("apptype")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field apptype to null.");
                } else {
                    obj.setApptype((int) reader.nextInt());
                }
            } else if (name.equals("groupid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field groupid to null.");
                } else {
                    obj.setGroupid((int) reader.nextInt());
                }
            } else if (name.equals("manager")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setManager(null);
                } else {
                    // The nested object is read from the same reader, so the nested call must
                    // consume exactly that object for this loop to continue at the next key.
                    MyUser managerObj = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setManager(managerObj);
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
            } else if (name.equals("projecttype")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProjecttype(null);
                } else {
                    // projecttype is read by ProjectTypeRealmProxy from the same reader position
                    // and then linked.
                    ProjectType projecttypeObj = ProjectTypeRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setProjecttype(projecttypeObj);
                }
            } else if (name.equals("relation_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field relation_type to null.");
                } else {
                    obj.setRelation_type((int) reader.nextInt());
                }
            } else if (name.equals("amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAmount(null);
                } else {
                    obj.setAmount((String) reader.nextString());
                }
            } else if (name.equals("start_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStart_date(null);
                } else {
                    obj.setStart_date((String) reader.nextString());
                }
            } else if (name.equals("end_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEnd_date(null);
                } else {
                    obj.setEnd_date((String) reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDescription(null);
                } else {
                    obj.setDescription((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setType(null);
                } else {
                    obj.setType((String) reader.nextString());
                }
            } else if (name.equals("number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setNumber(null);
                } else {
                    obj.setNumber((String) reader.nextString());
                }
            } else if (name.equals("business")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBusiness(null);
                } else {
                    // business is read by MyBusinessRealmProxy from the same reader position and
                    // then linked.
                    MyBusiness businessObj = MyBusinessRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setBusiness(businessObj);
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // fields in the JSON do not fail the import.
                reader.skipValue();
            }
        }
        // Closes the object opened by beginObject, leaving the reader just after it for the caller
        // or for an enclosing array loop.
        reader.endObject();
        return obj;
    }

    /**
     * Turns a MyProject into a managed one in realm. An object already attached to a Realm on the
     * same file path is returned as is; with update true and an existing row for its id, that row
     * is overwritten through update; otherwise copy creates a new row.
     */
    public static MyProject copyOrUpdate(Realm realm, MyProject object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Compares file paths, not instances, so a managed object from another instance on the
        // same file is returned unchanged; an unmanaged object has a null realm and goes on to be
        // copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyProject realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyProject.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Lookup by the source object's id. rowIndex -1 means no such row, which falls back to
            // copy even though update was requested.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MyProjectRealmProxy(realm.schema.getColumnInfo(MyProject.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache entry is made before update runs, so a link cycle that leads back to
                // this object resolves to this row instead of recursing again.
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

    /**
     * Creates a new row keyed by the source id and copies every field, converting linked objects
     * through the shared cache. The update flag is passed on unchanged, so linked objects may
     * still update existing rows while this row is new.
     */
    public static MyProject copy(Realm realm, MyProject newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MyProject realmObject = (MyProject) realm.createObject(MyProject.class, newObject.getId());
        // Registered right after creation and before any link is followed, so a linked object
        // pointing back to newObject gets this same row from the cache.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Rewrites the id just passed to createObject, an equal value.
        realmObject.setId(newObject.getId());
        realmObject.setDef_field_values(newObject.getDef_field_values());
        realmObject.setProject_id(newObject.getProject_id());
        realmObject.setProject_name(newObject.getProject_name());
        realmObject.setCan_view(newObject.getCan_view());
        realmObject.setGroup_can_view(newObject.getGroup_can_view());
        realmObject.setIf_can_close(newObject.getIf_can_close());
        realmObject.setIf_can_delete(newObject.getIf_can_delete());
        realmObject.setIf_can_edit(newObject.getIf_can_edit());
        realmObject.setIf_can_restart(newObject.getIf_can_restart());
        realmObject.setIs_complete_data(newObject.getIs_complete_data());
        realmObject.setIs_attend(newObject.is_attend());
        realmObject.setState(newObject.getState());
        realmObject.setGroup_id(newObject.getGroup_id());

        RealmList<MyUser> team_usersList = newObject.getTeam_users();
        // A null source list is skipped, leaving the new row's list empty. Elements found in the
        // cache are added as their cached managed copy; the rest go through
        // MyUserRealmProxy.copyOrUpdate.
        if (team_usersList != null) {
            RealmList<MyUser> team_usersRealmList = realmObject.getTeam_users();
            for (int i = 0; i < team_usersList.size(); i++) {
                MyUser team_usersItem = team_usersList.get(i);
                MyUser cacheteam_users = (MyUser) cache.get(team_usersItem);
                if (cacheteam_users != null) {
                    team_usersRealmList.add(cacheteam_users);
                } else {
                    team_usersRealmList.add(MyUserRealmProxy.copyOrUpdate(realm, team_usersList.get(i), update, cache));
                }
            }
        }

        realmObject.setCreated_at(newObject.getCreated_at());
        realmObject.setText(newObject.getText());
        realmObject.setIs_media(newObject.getIs_media());
        realmObject.setComments(newObject.getComments());
        realmObject.setSource(newObject.getSource());
        realmObject.setLastreply(newObject.getLastreply());

        RealmList<PostFile> filesList = newObject.getFiles();
        if (filesList != null) {
            // files is copied the same way, looking each PostFile up in the cache first.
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


        RealmList<PostPicture> picturesList = newObject.getPictures();
        if (picturesList != null) {
            // pictures is copied the same way, looking each PostPicture up in the cache first.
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

        realmObject.setApptype(newObject.getApptype());
        realmObject.setGroupid(newObject.getGroupid());

        // Single links follow the same cache-or-copy rule; a null source link is explicitly
        // cleared.
        MyUser managerObj = newObject.getManager();
        if (managerObj != null) {
            MyUser cachemanager = (MyUser) cache.get(managerObj);
            if (cachemanager != null) {
                realmObject.setManager(cachemanager);
            } else {
                realmObject.setManager(MyUserRealmProxy.copyOrUpdate(realm, managerObj, update, cache));
            }
        } else {
            realmObject.setManager(null);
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

        MyCustomer customerObj = newObject.getCustomer();
        if (customerObj != null) {
            // customer follows the same rule through MyCustomerRealmProxy.copyOrUpdate.
            MyCustomer cachecustomer = (MyCustomer) cache.get(customerObj);
            if (cachecustomer != null) {
                realmObject.setCustomer(cachecustomer);
            } else {
                realmObject.setCustomer(MyCustomerRealmProxy.copyOrUpdate(realm, customerObj, update, cache));
            }
        } else {
            realmObject.setCustomer(null);
        }

        ProjectType projecttypeObj = newObject.getProjecttype();
        if (projecttypeObj != null) {
            ProjectType cacheprojecttype = (ProjectType) cache.get(projecttypeObj);
            if (cacheprojecttype != null) {
                realmObject.setProjecttype(cacheprojecttype);
            } else {
                realmObject.setProjecttype(ProjectTypeRealmProxy.copyOrUpdate(realm, projecttypeObj, update, cache));
            }
        } else {
            realmObject.setProjecttype(null);
        }
        // The remaining scalar fields are plain value copies; Strings may be null and are stored
        // as null.
        realmObject.setRelation_type(newObject.getRelation_type());
        realmObject.setAmount(newObject.getAmount());
        realmObject.setStart_date(newObject.getStart_date());
        realmObject.setEnd_date(newObject.getEnd_date());
        realmObject.setDescription(newObject.getDescription());
        realmObject.setType(newObject.getType());
        realmObject.setNumber(newObject.getNumber());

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
        // Returns the managed object for the new row, the same object already placed in the cache.
        return realmObject;
    }

    /**
     * Builds an unmanaged MyProject from a managed one, following links and lists at most maxDepth
     * levels. The cache maps each managed object to its copy and the shallowest depth it was
     * filled at, so shared or cyclic references yield one copy.
     */
    public static MyProject createDetachedCopy(MyProject realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // currentDepth > maxDepth, not >=, so objects at exactly maxDepth are still created, just
        // with null lists and links.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyProject> cachedObject = (CacheData) cache.get(realmObject);
        MyProject standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met again at the same or a greater depth, the existing copy is already filled at
                // least that deeply and is returned unchanged.
                return cachedObject.object;
            } else {
                // Refill path: the same instance is kept so earlier references stay valid, and
                // minDepth is lowered. For example, a copy made at depth 2 and met again at depth
                // 1 is refilled at depth 1, so its links can be followed one level further.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MyProject();
            // Cached before its fields are filled, so a cycle returning to this object hits the
            // cache instead of recursing endlessly.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Scalar fields are copied at every depth, including maxDepth.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setDef_field_values(realmObject.getDef_field_values());
        standaloneObject.setProject_id(realmObject.getProject_id());
        standaloneObject.setProject_name(realmObject.getProject_name());
        standaloneObject.setCan_view(realmObject.getCan_view());
        standaloneObject.setGroup_can_view(realmObject.getGroup_can_view());
        standaloneObject.setIf_can_close(realmObject.getIf_can_close());
        standaloneObject.setIf_can_delete(realmObject.getIf_can_delete());
        standaloneObject.setIf_can_edit(realmObject.getIf_can_edit());
        standaloneObject.setIf_can_restart(realmObject.getIf_can_restart());
        standaloneObject.setIs_complete_data(realmObject.getIs_complete_data());
        standaloneObject.setIs_attend(realmObject.is_attend());
        standaloneObject.setState(realmObject.getState());
        standaloneObject.setGroup_id(realmObject.getGroup_id());

        // Deep copy of team_users
        if (currentDepth == maxDepth) {
            // At maxDepth lists become null, not empty. With maxDepth 0 the result keeps only
            // scalar fields, with every list and link null.
            standaloneObject.setTeam_users(null);
        } else {
            RealmList<MyUser> managedteam_usersList = realmObject.getTeam_users();
            // A fresh unmanaged RealmList is attached to the copy before being filled; items come
            // from MyUserRealmProxy.createDetachedCopy at currentDepth + 1 and may be shared
            // cached copies.
            RealmList<MyUser> standaloneteam_usersList = new RealmList<MyUser>();
            standaloneObject.setTeam_users(standaloneteam_usersList);
            int nextDepth = currentDepth + 1;
            int size = managedteam_usersList.size();
            for (int i = 0; i < size; i++) {
                MyUser item = MyUserRealmProxy.createDetachedCopy(managedteam_usersList.get(i), nextDepth, maxDepth, cache);
                standaloneteam_usersList.add(item);
            }
        }
        standaloneObject.setCreated_at(realmObject.getCreated_at());
        standaloneObject.setText(realmObject.getText());
        standaloneObject.setIs_media(realmObject.getIs_media());
        standaloneObject.setComments(realmObject.getComments());
        standaloneObject.setSource(realmObject.getSource());
        standaloneObject.setLastreply(realmObject.getLastreply());

        // Deep copy of files
        if (currentDepth == maxDepth) {
            // files follows the same depth rule, set to null at maxDepth.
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

        // Deep copy of pictures
        if (currentDepth == maxDepth) {
            // pictures follows the same depth rule, set to null at maxDepth.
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
        // The single links below take no depth test of their own: each callee gets currentDepth +
        // 1 and returns null once that exceeds maxDepth, matching the null lists at maxDepth.
        standaloneObject.setApptype(realmObject.getApptype());
        standaloneObject.setGroupid(realmObject.getGroupid());

        // Deep copy of manager
        standaloneObject.setManager(MyUserRealmProxy.createDetachedCopy(realmObject.getManager(), currentDepth + 1, maxDepth, cache));

        // Deep copy of user
        standaloneObject.setUser(MyUserRealmProxy.createDetachedCopy(realmObject.getUser(), currentDepth + 1, maxDepth, cache));

        // Deep copy of customer
        standaloneObject.setCustomer(MyCustomerRealmProxy.createDetachedCopy(realmObject.getCustomer(), currentDepth + 1, maxDepth, cache));

        // Deep copy of projecttype
        standaloneObject.setProjecttype(ProjectTypeRealmProxy.createDetachedCopy(realmObject.getProjecttype(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setRelation_type(realmObject.getRelation_type());
        standaloneObject.setAmount(realmObject.getAmount());
        standaloneObject.setStart_date(realmObject.getStart_date());
        standaloneObject.setEnd_date(realmObject.getEnd_date());
        standaloneObject.setDescription(realmObject.getDescription());
        standaloneObject.setType(realmObject.getType());
        standaloneObject.setNumber(realmObject.getNumber());

        // Deep copy of business
        standaloneObject.setBusiness(MyBusinessRealmProxy.createDetachedCopy(realmObject.getBusiness(), currentDepth + 1, maxDepth, cache));
        // Returns the copy, which is also the object stored in the cache for realmObject.
        return standaloneObject;
    }

    /**
     * Overwrites every field of an existing managed row except id, the key it was found by. Lists
     * are cleared and rebuilt from newObject, and linked objects are converted with update set to
     * true.
     */
    static MyProject update(Realm realm, MyProject realmObject, MyProject newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // id is not written: the row was located by that id, so it already matches.
        realmObject.setDef_field_values(newObject.getDef_field_values());
        realmObject.setProject_id(newObject.getProject_id());
        realmObject.setProject_name(newObject.getProject_name());
        realmObject.setCan_view(newObject.getCan_view());
        realmObject.setGroup_can_view(newObject.getGroup_can_view());
        realmObject.setIf_can_close(newObject.getIf_can_close());
        realmObject.setIf_can_delete(newObject.getIf_can_delete());
        realmObject.setIf_can_edit(newObject.getIf_can_edit());
        realmObject.setIf_can_restart(newObject.getIf_can_restart());
        realmObject.setIs_complete_data(newObject.getIs_complete_data());
        realmObject.setIs_attend(newObject.is_attend());
        realmObject.setState(newObject.getState());
        realmObject.setGroup_id(newObject.getGroup_id());
        RealmList<MyUser> team_usersList = newObject.getTeam_users();
        RealmList<MyUser> team_usersRealmList = realmObject.getTeam_users();
        // Clearing happens before the null test, so a null source list leaves the stored list
        // empty.
        team_usersRealmList.clear();
        if (team_usersList != null) {
            for (int i = 0; i < team_usersList.size(); i++) {
                MyUser team_usersItem = team_usersList.get(i);
                MyUser cacheteam_users = (MyUser) cache.get(team_usersItem);
                if (cacheteam_users != null) {
                    team_usersRealmList.add(cacheteam_users);
                } else {
                    // copyOrUpdate calls update only when its own flag is true, so passing true
                    // keeps linked objects on the update path as well.
                    team_usersRealmList.add(MyUserRealmProxy.copyOrUpdate(realm, team_usersList.get(i), true, cache));
                }
            }
        }
        realmObject.setCreated_at(newObject.getCreated_at());
        realmObject.setText(newObject.getText());
        realmObject.setIs_media(newObject.getIs_media());
        realmObject.setComments(newObject.getComments());
        realmObject.setSource(newObject.getSource());
        realmObject.setLastreply(newObject.getLastreply());
        RealmList<PostFile> filesList = newObject.getFiles();
        RealmList<PostFile> filesRealmList = realmObject.getFiles();
        // files is cleared and refilled the same way, each PostFile taken from the cache or
        // converted with update true.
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
        RealmList<PostPicture> picturesList = newObject.getPictures();
        RealmList<PostPicture> picturesRealmList = realmObject.getPictures();
        // pictures is cleared and refilled the same way, each PostPicture taken from the cache or
        // converted with update true.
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
        realmObject.setApptype(newObject.getApptype());
        realmObject.setGroupid(newObject.getGroupid());
        // Single links are replaced from newObject, and a null there clears the stored link.
        MyUser managerObj = newObject.getManager();
        if (managerObj != null) {
            MyUser cachemanager = (MyUser) cache.get(managerObj);
            if (cachemanager != null) {
                realmObject.setManager(cachemanager);
            } else {
                realmObject.setManager(MyUserRealmProxy.copyOrUpdate(realm, managerObj, true, cache));
            }
        } else {
            realmObject.setManager(null);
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
        ProjectType projecttypeObj = newObject.getProjecttype();
        if (projecttypeObj != null) {
            ProjectType cacheprojecttype = (ProjectType) cache.get(projecttypeObj);
            if (cacheprojecttype != null) {
                realmObject.setProjecttype(cacheprojecttype);
            } else {
                realmObject.setProjecttype(ProjectTypeRealmProxy.copyOrUpdate(realm, projecttypeObj, true, cache));
            }
        } else {
            realmObject.setProjecttype(null);
        }
        realmObject.setRelation_type(newObject.getRelation_type());
        realmObject.setAmount(newObject.getAmount());
        realmObject.setStart_date(newObject.getStart_date());
        realmObject.setEnd_date(newObject.getEnd_date());
        realmObject.setDescription(newObject.getDescription());
        realmObject.setType(newObject.getType());
        realmObject.setNumber(newObject.getNumber());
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
        // Returns the same managed object it was given, now holding newObject's values.
        return realmObject;
    }

    /**
     * Builds a bracketed summary of all fields, returning "Invalid object" first because every
     * getter would fail on an invalid object. Lists show only their size and links only a class
     * name or null, giving output like MyProject = [{id:3},{def_field_values:null},...].
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyProject = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{def_field_values:");
        stringBuilder.append(getDef_field_values() != null ? getDef_field_values() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{project_id:");
        stringBuilder.append(getProject_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{project_name:");
        stringBuilder.append(getProject_name() != null ? getProject_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{can_view:");
        stringBuilder.append(getCan_view());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group_can_view:");
        stringBuilder.append(getGroup_can_view());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_close:");
        stringBuilder.append(getIf_can_close());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_delete:");
        stringBuilder.append(getIf_can_delete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_edit:");
        stringBuilder.append(getIf_can_edit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_restart:");
        stringBuilder.append(getIf_can_restart());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_complete_data:");
        stringBuilder.append(getIs_complete_data());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_attend:");
        stringBuilder.append(is_attend());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(getState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group_id:");
        stringBuilder.append(getGroup_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{team_users:");
        // Calling getTeam_users here also creates and caches the list wrapper if it did not exist
        // yet.
        stringBuilder.append("RealmList<MyUser>[").append(getTeam_users().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(getCreated_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(getText() != null ? getText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_media:");
        stringBuilder.append(getIs_media());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comments:");
        stringBuilder.append(getComments());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        stringBuilder.append(getSource() != null ? getSource() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastreply:");
        stringBuilder.append(getLastreply() != null ? getLastreply() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{files:");
        stringBuilder.append("RealmList<PostFile>[").append(getFiles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictures:");
        stringBuilder.append("RealmList<PostPicture>[").append(getPictures().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apptype:");
        stringBuilder.append(getApptype());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupid:");
        stringBuilder.append(getGroupid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{manager:");
        // Only presence is printed; the linked object is fetched just to test it for null.
        stringBuilder.append(getManager() != null ? "MyUser" : "null");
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
        stringBuilder.append("{projecttype:");
        stringBuilder.append(getProjecttype() != null ? "ProjectType" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relation_type:");
        stringBuilder.append(getRelation_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(getAmount() != null ? getAmount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_date:");
        stringBuilder.append(getStart_date() != null ? getStart_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end_date:");
        stringBuilder.append(getEnd_date() != null ? getEnd_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType() != null ? getType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{number:");
        stringBuilder.append(getNumber() != null ? getNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{business:");
        stringBuilder.append(getBusiness() != null ? "MyBusiness" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash from the Realm file path, the table name and the row index, the same three values
     * equals compares, so equal proxies hash equally. Each step multiplies the running result,
     * starting at 17, by 31 before adding the next part.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high and low halves; for an index
        // below 2^32 the high half is zero, so row index 5 adds exactly 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Proxies are equal when they share runtime class, Realm path, table name and row index, so
     * separate proxy instances for one row compare equal while field values are never compared. A
     * proxy whose realm or row is unassigned would throw NullPointerException here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an unmanaged MyProject never equals a proxy, even with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;
        MyProjectRealmProxy aMyProject = (MyProjectRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyProject.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyProject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, after path and table, because an index only identifies a
        // row within one table of one file.
        if (row.getIndex() != aMyProject.row.getIndex()) return false;

        return true;
    }

}
