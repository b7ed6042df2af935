/*
 * Maps the MyTaskFlow model onto a Realm table named class_MyTaskFlow, so that every property read
 * or write goes to a column of a database row instead of a Java field. The nested column-info
 * class resolves all 49 column indices once, and each proxy keeps that object plus three lazily
 * built list wrappers, alongside the inherited realm and row it works on. initTable creates the
 * table and any linked tables it needs, and validateTable checks an existing file against the
 * expected layout and returns the resolved indices. The static routines move data into rows from a
 * JSONObject, from a streaming JsonReader, or from an unmanaged object, and back out into
 * unmanaged copies. They recurse into the MySignInfo, MyUser, PostFile and PostPicture proxies and
 * share one identity cache per call.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MySignInfo;
import com.jw.iworker.db.model.New.MyTaskFlow;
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

/**
 * Subclass of MyTaskFlow whose getters and setters act on a row rather than on inherited fields.
 * The package-private constructor only stores the column info, so whoever builds a proxy must also
 * assign the inherited realm and row before calling any accessor. createOrUpdateUsingJsonObject
 * and copyOrUpdate do this by hand right after construction, and every accessor dereferences both
 * fields.
 */
public class MyTaskFlowRealmProxy extends MyTaskFlow
    implements RealmObjectProxy {

    /**
     * Holds the position of every persisted field in the class_MyTaskFlow table. Each index is
     * looked up by column name in the actual table, so accessors follow the file's real layout
     * rather than the declaration order below. After construction they index the row directly
     * instead of searching by name on each access. All index fields are final, so one instance
     * describes one table layout for its whole life.
     */
    static final class MyTaskFlowColumnInfo extends ColumnInfo {

        /**
         * Index of the integer primary key column. validateTable also uses it to confirm that the
         * column is not nullable.
         */
        public final long idIndex;
        public final long apptypeIndex;
        public final long assignContentIndex;
        /**
         * Index of the OBJECT column that holds at most one link into class_MySignInfo.
         * getAttend_record and setAttend_record read and write that link through it.
         */
        public final long attend_recordIndex;
        public final long commentsIndex;
        public final long copy_user_numIndex;
        /**
         * Index of the LIST column of links into class_MyUser that backs getCopy_users and
         * setCopy_users. It is separate from copy_user_num, a plain integer column that nothing in
         * this class keeps in step with the list length.
         */
        public final long copy_usersIndex;
        public final long created_atIndex;
        public final long current_levelIndex;
        public final long end_dateIndex;
        public final long fieldsIndex;
        /**
         * Index of the LIST column of links into class_PostFile. It is read by getFiles, setFiles
         * and the hasSameSchema check in validateTable.
         */
        public final long filesIndex;
        public final long group_can_viewIndex;
        public final long groupidIndex;
        public final long if_can_acceptIndex;
        public final long if_can_callbackIndex;
        public final long if_can_claimIndex;
        public final long if_can_copyIndex;
        public final long if_can_deleteIndex;
        public final long if_can_editIndex;
        public final long if_can_finishIndex;
        public final long if_can_pauseIndex;
        public final long if_can_praiseIndex;
        public final long if_can_rejectIndex;
        public final long if_can_replyIndex;
        public final long if_can_restartIndex;
        public final long if_can_resumeIndex;
        public final long if_can_stopIndex;
        public final long if_can_take_attendIndex;
        public final long if_can_take_photoIndex;
        public final long if_can_transferIndex;
        public final long if_can_urgeIndex;
        /**
         * is_media is an INTEGER column while the next field, is_whole, is a BOOLEAN column. The
         * two follow different getter and JSON paths even though their names look alike.
         */
        public final long is_mediaIndex;
        public final long is_wholeIndex;
        public final long lastreplyIndex;
        public final long nameIndex;
        public final long nodesIndex;
        /**
         * Index of the LIST column of links into class_PostPicture, used by getPictures and
         * setPictures.
         */
        public final long picturesIndex;
        public final long praisesIndex;
        public final long relation_taskflowIndex;
        public final long relation_taskflow_categoryIndex;
        public final long relation_typeIndex;
        public final long sourceIndex;
        public final long start_dateIndex;
        public final long stateIndex;
        public final long stateDescriptionIndex;
        public final long taskflow_idIndex;
        public final long textIndex;
        /**
         * Index of the second OBJECT link column, which points into class_MyUser, the same target
         * table as the copy_users list.
         */
        public final long userIndex;

        /**
         * Resolves each column by name through getValidColumnIndex, passing the file path, the
         * class name and the column name. Each name-to-index pair is also recorded in a map that
         * goes to setIndicesMap at the end. Adding a persisted field means adding an index field
         * and a lookup here. It also needs a column in initTable, checks in validateTable, an
         * entry in FIELD_NAMES, and handling in the JSON, copy, update, detached-copy and toString
         * routines.
         */
        MyTaskFlowColumnInfo(String path, Table table) {
            // The initial capacity of 49 matches the column count. HashMap grows when it fills
            // past its load factor, so this number is only a sizing hint and not a limit on
            // entries.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(49);
            this.idIndex = getValidColumnIndex(path, table, "MyTaskFlow", "id");
            indicesMap.put("id", this.idIndex);

            this.apptypeIndex = getValidColumnIndex(path, table, "MyTaskFlow", "apptype");
            indicesMap.put("apptype", this.apptypeIndex);

            this.assignContentIndex = getValidColumnIndex(path, table, "MyTaskFlow", "assignContent");
            indicesMap.put("assignContent", this.assignContentIndex);

            this.attend_recordIndex = getValidColumnIndex(path, table, "MyTaskFlow", "attend_record");
            indicesMap.put("attend_record", this.attend_recordIndex);

            this.commentsIndex = getValidColumnIndex(path, table, "MyTaskFlow", "comments");
            indicesMap.put("comments", this.commentsIndex);

            this.copy_user_numIndex = getValidColumnIndex(path, table, "MyTaskFlow", "copy_user_num");
            indicesMap.put("copy_user_num", this.copy_user_numIndex);

            this.copy_usersIndex = getValidColumnIndex(path, table, "MyTaskFlow", "copy_users");
            indicesMap.put("copy_users", this.copy_usersIndex);

            this.created_atIndex = getValidColumnIndex(path, table, "MyTaskFlow", "created_at");
            indicesMap.put("created_at", this.created_atIndex);

            this.current_levelIndex = getValidColumnIndex(path, table, "MyTaskFlow", "current_level");
            indicesMap.put("current_level", this.current_levelIndex);

            this.end_dateIndex = getValidColumnIndex(path, table, "MyTaskFlow", "end_date");
            indicesMap.put("end_date", this.end_dateIndex);

            this.fieldsIndex = getValidColumnIndex(path, table, "MyTaskFlow", "fields");
            indicesMap.put("fields", this.fieldsIndex);

            this.filesIndex = getValidColumnIndex(path, table, "MyTaskFlow", "files");
            indicesMap.put("files", this.filesIndex);

            this.group_can_viewIndex = getValidColumnIndex(path, table, "MyTaskFlow", "group_can_view");
            indicesMap.put("group_can_view", this.group_can_viewIndex);

            this.groupidIndex = getValidColumnIndex(path, table, "MyTaskFlow", "groupid");
            indicesMap.put("groupid", this.groupidIndex);

            this.if_can_acceptIndex = getValidColumnIndex(path, table, "MyTaskFlow", "if_can_accept");
            indicesMap.put("if_can_accept", this.if_can_acceptIndex);

            this.if_can_callbackIndex = getValidColumnIndex(path, table, "MyTaskFlow", "if_can_callback");
            indicesMap.put("if_can_callback", this.if_can_callbackIndex);

            this.if_can_claimIndex = getValidColumnIndex(path, table, "MyTaskFlow", "if_can_claim");
            indicesMap.put("if_can_claim", this.if_can_claimIndex);

            this.if_can_copyIndex = getValidColumnIndex(path, table, "MyTaskFlow", "if_can_copy");
            indicesMap.put("if_can_copy", this.if_can_copyIndex);

            this.if_can_deleteIndex = getValidColumnIndex(path, table, "MyTaskFlow", "if_can_delete");
            indicesMap.put("if_can_delete", this.if_can_deleteIndex);

            this.if_can_editIndex = getValidColumnIndex(path, table, "MyTaskFlow", "if_can_edit");
            indicesMap.put("if_can_edit", this.if_can_editIndex);

            this.if_can_finishIndex = getValidColumnIndex(path, table, "MyTaskFlow", "if_can_finish");
            indicesMap.put("if_can_finish", this.if_can_finishIndex);

            this.if_can_pauseIndex = getValidColumnIndex(path, table, "MyTaskFlow", "if_can_pause");
            indicesMap.put("if_can_pause", this.if_can_pauseIndex);

            this.if_can_praiseIndex = getValidColumnIndex(path, table, "MyTaskFlow", "if_can_praise");
            indicesMap.put("if_can_praise", this.if_can_praiseIndex);

            this.if_can_rejectIndex = getValidColumnIndex(path, table, "MyTaskFlow", "if_can_reject");
            indicesMap.put("if_can_reject", this.if_can_rejectIndex);

            this.if_can_replyIndex = getValidColumnIndex(path, table, "MyTaskFlow", "if_can_reply");
            indicesMap.put("if_can_reply", this.if_can_replyIndex);

            this.if_can_restartIndex = getValidColumnIndex(path, table, "MyTaskFlow", "if_can_restart");
            indicesMap.put("if_can_restart", this.if_can_restartIndex);

            this.if_can_resumeIndex = getValidColumnIndex(path, table, "MyTaskFlow", "if_can_resume");
            indicesMap.put("if_can_resume", this.if_can_resumeIndex);

            this.if_can_stopIndex = getValidColumnIndex(path, table, "MyTaskFlow", "if_can_stop");
            indicesMap.put("if_can_stop", this.if_can_stopIndex);

            this.if_can_take_attendIndex = getValidColumnIndex(path, table, "MyTaskFlow", "if_can_take_attend");
            indicesMap.put("if_can_take_attend", this.if_can_take_attendIndex);

            this.if_can_take_photoIndex = getValidColumnIndex(path, table, "MyTaskFlow", "if_can_take_photo");
            indicesMap.put("if_can_take_photo", this.if_can_take_photoIndex);

            this.if_can_transferIndex = getValidColumnIndex(path, table, "MyTaskFlow", "if_can_transfer");
            indicesMap.put("if_can_transfer", this.if_can_transferIndex);

            this.if_can_urgeIndex = getValidColumnIndex(path, table, "MyTaskFlow", "if_can_urge");
            indicesMap.put("if_can_urge", this.if_can_urgeIndex);

            this.is_mediaIndex = getValidColumnIndex(path, table, "MyTaskFlow", "is_media");
            indicesMap.put("is_media", this.is_mediaIndex);

            this.is_wholeIndex = getValidColumnIndex(path, table, "MyTaskFlow", "is_whole");
            indicesMap.put("is_whole", this.is_wholeIndex);

            this.lastreplyIndex = getValidColumnIndex(path, table, "MyTaskFlow", "lastreply");
            indicesMap.put("lastreply", this.lastreplyIndex);

            this.nameIndex = getValidColumnIndex(path, table, "MyTaskFlow", "name");
            indicesMap.put("name", this.nameIndex);

            this.nodesIndex = getValidColumnIndex(path, table, "MyTaskFlow", "nodes");
            indicesMap.put("nodes", this.nodesIndex);

            this.picturesIndex = getValidColumnIndex(path, table, "MyTaskFlow", "pictures");
            indicesMap.put("pictures", this.picturesIndex);

            this.praisesIndex = getValidColumnIndex(path, table, "MyTaskFlow", "praises");
            indicesMap.put("praises", this.praisesIndex);

            this.relation_taskflowIndex = getValidColumnIndex(path, table, "MyTaskFlow", "relation_taskflow");
            indicesMap.put("relation_taskflow", this.relation_taskflowIndex);

            this.relation_taskflow_categoryIndex = getValidColumnIndex(path, table, "MyTaskFlow", "relation_taskflow_category");
            indicesMap.put("relation_taskflow_category", this.relation_taskflow_categoryIndex);

            this.relation_typeIndex = getValidColumnIndex(path, table, "MyTaskFlow", "relation_type");
            indicesMap.put("relation_type", this.relation_typeIndex);

            this.sourceIndex = getValidColumnIndex(path, table, "MyTaskFlow", "source");
            indicesMap.put("source", this.sourceIndex);

            this.start_dateIndex = getValidColumnIndex(path, table, "MyTaskFlow", "start_date");
            indicesMap.put("start_date", this.start_dateIndex);

            this.stateIndex = getValidColumnIndex(path, table, "MyTaskFlow", "state");
            indicesMap.put("state", this.stateIndex);

            this.stateDescriptionIndex = getValidColumnIndex(path, table, "MyTaskFlow", "stateDescription");
            indicesMap.put("stateDescription", this.stateDescriptionIndex);

            this.taskflow_idIndex = getValidColumnIndex(path, table, "MyTaskFlow", "taskflow_id");
            indicesMap.put("taskflow_id", this.taskflow_idIndex);

            this.textIndex = getValidColumnIndex(path, table, "MyTaskFlow", "text");
            indicesMap.put("text", this.textIndex);

            this.userIndex = getValidColumnIndex(path, table, "MyTaskFlow", "user");
            indicesMap.put("user", this.userIndex);

            // Runs only after all 49 lookups have returned. If any lookup throws, construction
            // aborts before this line and no partial map is ever published.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices shared by every accessor on this proxy. The constructor casts the generic
     * ColumnInfo, so passing the column info of another class fails there with a
     * ClassCastException rather than later at a wrong column.
     */
    private final MyTaskFlowColumnInfo columnInfo;
    /**
     * Wrapper around the copy_users link list. It stays null until the first getCopy_users call
     * and is reused by every later one. setCopy_users and the JSON and copy routines edit the same
     * underlying link list, so this cached wrapper stays tied to the row and is never rebuilt.
     */
    private RealmList<MyUser> copy_usersRealmList;
    /**
     * Lazily built wrapper for the files link list, with the same caching rule as
     * copy_usersRealmList.
     */
    private RealmList<PostFile> filesRealmList;
    /**
     * Lazily built wrapper for the pictures link list, with the same caching rule as
     * copy_usersRealmList.
     */
    private RealmList<PostPicture> picturesRealmList;
    /**
     * Persisted field names, in the same order in which initTable adds the columns. The list is
     * built once at class load and exposed through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled in a mutable list first and wrapped only after the last name is added, so the
        // published list is complete from the moment the class finishes loading.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("apptype");
        fieldNames.add("assignContent");
        fieldNames.add("attend_record");
        fieldNames.add("comments");
        fieldNames.add("copy_user_num");
        fieldNames.add("copy_users");
        fieldNames.add("created_at");
        fieldNames.add("current_level");
        fieldNames.add("end_date");
        fieldNames.add("fields");
        fieldNames.add("files");
        fieldNames.add("group_can_view");
        fieldNames.add("groupid");
        fieldNames.add("if_can_accept");
        fieldNames.add("if_can_callback");
        fieldNames.add("if_can_claim");
        fieldNames.add("if_can_copy");
        fieldNames.add("if_can_delete");
        fieldNames.add("if_can_edit");
        fieldNames.add("if_can_finish");
        fieldNames.add("if_can_pause");
        fieldNames.add("if_can_praise");
        fieldNames.add("if_can_reject");
        fieldNames.add("if_can_reply");
        fieldNames.add("if_can_restart");
        fieldNames.add("if_can_resume");
        fieldNames.add("if_can_stop");
        fieldNames.add("if_can_take_attend");
        fieldNames.add("if_can_take_photo");
        fieldNames.add("if_can_transfer");
        fieldNames.add("if_can_urge");
        fieldNames.add("is_media");
        fieldNames.add("is_whole");
        fieldNames.add("lastreply");
        fieldNames.add("name");
        fieldNames.add("nodes");
        fieldNames.add("pictures");
        fieldNames.add("praises");
        fieldNames.add("relation_taskflow");
        fieldNames.add("relation_taskflow_category");
        fieldNames.add("relation_type");
        fieldNames.add("source");
        fieldNames.add("start_date");
        fieldNames.add("state");
        fieldNames.add("stateDescription");
        fieldNames.add("taskflow_id");
        fieldNames.add("text");
        fieldNames.add("user");
        // Wrapping with unmodifiableList means callers of getFieldNames cannot add, remove or
        // reorder names. Any such attempt throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Stores only the column info. realm and row remain unset until the caller assigns them, and
     * any accessor called before then dereferences a missing realm.
     */
    MyTaskFlowRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyTaskFlowColumnInfo) columnInfo;
    }

    /**
     * Reads the primary key as a long with no narrowing. realm.checkIfValid runs first in this and
     * every other accessor, so use after the Realm has become unusable fails before the row is
     * touched.
     */
    @SuppressWarnings("cast")
    public long getId() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    /**
     * Writes the primary key column in place. copy calls this with the same key it already gave to
     * createObject, and update never calls it, so within these routines the key of an existing row
     * is never changed.
     */
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    /**
     * Integer columns hold 64-bit values and the cast narrows to int, keeping only the low 32
     * bits. For example, a stored 4294967297 (2 to the 32nd, plus 1) reads back as 1. Values
     * written through setApptype always fit, because they started as ints.
     */
    @SuppressWarnings("cast")
    public int getApptype() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.apptypeIndex);
    }

    /**
     * Widens the int to long before storing. Every int fits in a long, so a value written here
     * comes back unchanged from getApptype.
     */
    public void setApptype(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.apptypeIndex, (long) value);
    }

    /**
     * The column is created nullable, and the matching setter stores a null reference through
     * setNull. The String cast on the result is redundant, which the cast-warning suppression
     * covers.
     */
    @SuppressWarnings("cast")
    public String getAssignContent() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.assignContentIndex);
    }

    /**
     * Null needs its own branch because setString is only ever handed non-null values here. The
     * branch clears the cell with setNull and returns early. An empty string is not null and takes
     * the setString path, so it is stored as an empty value.
     */
    public void setAssignContent(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.assignContentIndex);
            return;
        }
        row.setString(columnInfo.assignContentIndex, value);
    }

    /**
     * Follows the single link into class_MySignInfo. An empty link yields null; otherwise getLink
     * supplies the target's row index and realm.get builds an accessor for that row in this same
     * Realm.
     */
    @SuppressWarnings("cast")
    public MySignInfo getAttend_record() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.attend_recordIndex)) {
            return null;
        }
        return realm.get(MySignInfo.class, row.getLink(columnInfo.attend_recordIndex));
    }

    /**
     * Stores only the target's row index, so the link always points at a row of this file. Null
     * removes the link. Otherwise the value must pass isValid and belong to this exact Realm
     * instance. An unmanaged MySignInfo or one from another instance is rejected with
     * IllegalArgumentException before anything is written.
     */
    public void setAttend_record(MySignInfo value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.attend_recordIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Compares Realm instances by reference, not by file path. An object read through a second
        // instance opened on the same file is therefore rejected here too.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.attend_recordIndex, value.row.getIndex());
    }

    /**
     * Same check-then-narrow pattern as getApptype. The column is non-nullable, so an unset cell
     * reads as the column's default, not as null.
     */
    @SuppressWarnings("cast")
    public int getComments() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.commentsIndex);
    }

    public void setComments(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.commentsIndex, (long) value);
    }

    /**
     * copy_user_num is an independent integer column. Its value is whatever was last written,
     * whether or not it matches the size of copy_users.
     */
    @SuppressWarnings("cast")
    public int getCopy_user_num() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.copy_user_numIndex);
    }

    public void setCopy_user_num(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.copy_user_numIndex, (long) value);
    }

    /**
     * On the first call, builds a RealmList over the row's link list, bound to MyUser and this
     * Realm, and caches it; later calls return that same wrapper. Callers therefore share one list
     * object, and an add or clear on it is a write to the row. Like any write, it needs the Realm
     * in a writable state.
     */
    @SuppressWarnings("cast")
    public RealmList<MyUser> getCopy_users() {
        realm.checkIfValid();
        // use the cached value if available
        if (copy_usersRealmList != null) {
            return copy_usersRealmList;
        } else {
            // getLinkList gives a live view onto the row's list column. Wrapping that view is what
            // turns the RealmList's add and remove calls into edits of stored links.
            LinkView linkView = row.getLinkList(columnInfo.copy_usersIndex);
            copy_usersRealmList = new RealmList<MyUser>(MyUser.class, linkView, realm);
            return copy_usersRealmList;
        }
    }

    /**
     * Replaces the stored list. The links are cleared before anything else, so passing null leaves
     * an empty list rather than a null one. Each element must be valid and come from this same
     * Realm instance. If one element fails, the exception leaves the links added before it in
     * place, because the clearing has already happened.
     */
    public void setCopy_users(RealmList<MyUser> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.copy_usersIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // The cast lets the loop read the inherited realm and row fields that every managed object
        // carries. Only row indices are stored, so the list keeps references to existing rows and
        // copies nothing.
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Appends the element's row index in iteration order. The same object listed twice is
            // linked twice, because nothing here removes duplicates.
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Double columns need no conversion, so this cast is a no-op and the annotation silences the
     * redundant-cast warning.
     */
    @SuppressWarnings("cast")
    public double getCreated_at() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.created_atIndex);
    }

    public void setCreated_at(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.created_atIndex, value);
    }

    /**
     * The narrowing rule of getApptype applies: a stored 4294967297 would read back as 1.
     */
    @SuppressWarnings("cast")
    public int getCurrent_level() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.current_levelIndex);
    }

    public void setCurrent_level(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.current_levelIndex, (long) value);
    }

    /**
     * Read from a non-nullable DOUBLE column, so there is no null case to handle.
     */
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
     * Nullable string column, read the same way as assignContent.
     */
    @SuppressWarnings("cast")
    public String getFields() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.fieldsIndex);
    }

    /**
     * Null goes through setNull; any other string, including an empty one, is stored as given.
     */
    public void setFields(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.fieldsIndex);
            return;
        }
        row.setString(columnInfo.fieldsIndex, value);
    }

    /**
     * Same lazy caching as getCopy_users, here over the PostFile link list. The first call fixes
     * which wrapper every later caller receives.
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
     * Clear-then-append, as in setCopy_users. Null empties the list, each element must be a valid
     * managed PostFile of this Realm instance, and a failing element leaves the earlier ones
     * linked.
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
     * Boolean columns map one-to-one to Java booleans; the cast and its warning suppression change
     * nothing.
     */
    @SuppressWarnings("cast")
    public boolean isGroup_can_view() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.group_can_viewIndex);
    }

    public void setGroup_can_view(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.group_can_viewIndex, value);
    }

    /**
     * Same narrowing from the stored long as the other int getters.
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
     * Each if_can_* flag from here through if_can_urge owns one non-nullable BOOLEAN column and
     * follows the same check-then-read and check-then-write pattern. The JSON readers reject null
     * for all of them.
     */
    @SuppressWarnings("cast")
    public boolean isIf_can_accept() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_acceptIndex);
    }

    /**
     * Writes the flag directly. Since the column is non-nullable, the only representable states
     * are true and false.
     */
    public void setIf_can_accept(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_acceptIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isIf_can_callback() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_callbackIndex);
    }

    public void setIf_can_callback(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_callbackIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isIf_can_claim() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_claimIndex);
    }

    public void setIf_can_claim(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_claimIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isIf_can_copy() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_copyIndex);
    }

    public void setIf_can_copy(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_copyIndex, value);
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
    public boolean isIf_can_finish() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_finishIndex);
    }

    public void setIf_can_finish(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_finishIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isIf_can_pause() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_pauseIndex);
    }

    public void setIf_can_pause(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_pauseIndex, value);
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
    public boolean isIf_can_reject() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_rejectIndex);
    }

    public void setIf_can_reject(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_rejectIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isIf_can_reply() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_replyIndex);
    }

    public void setIf_can_reply(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_replyIndex, value);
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
    public boolean isIf_can_resume() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_resumeIndex);
    }

    public void setIf_can_resume(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_resumeIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isIf_can_stop() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_stopIndex);
    }

    public void setIf_can_stop(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_stopIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isIf_can_take_attend() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_take_attendIndex);
    }

    public void setIf_can_take_attend(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_take_attendIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isIf_can_take_photo() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_take_photoIndex);
    }

    public void setIf_can_take_photo(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_take_photoIndex, value);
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
    public boolean isIf_can_urge() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_urgeIndex);
    }

    public void setIf_can_urge(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_urgeIndex, value);
    }

    /**
     * Stored in an INTEGER column and exposed as int, unlike is_whole below, which is a BOOLEAN
     * column. JSON input therefore needs a number here and a boolean there, or the readers reject
     * it.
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
     * Uses a get prefix even though it returns boolean. The JSON, copy and toString code call it
     * and setIs_whole by exactly these names, so renaming the getter means updating all of them.
     */
    @SuppressWarnings("cast")
    public boolean getIs_whole() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_wholeIndex);
    }

    public void setIs_whole(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_wholeIndex, value);
    }

    /**
     * Nullable string column. A null cell is shown as the word null by toString.
     */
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

    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    /**
     * Null clears the cell through setNull; any other value, including an empty string, is stored.
     */
    public void setName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getNodes() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nodesIndex);
    }

    public void setNodes(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nodesIndex);
            return;
        }
        row.setString(columnInfo.nodesIndex, value);
    }

    /**
     * Same lazy caching as getCopy_users, here over the PostPicture link list.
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
     * Clear-then-append, as in setCopy_users: null leaves the list empty, and each element must be
     * a valid managed PostPicture from this Realm instance.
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
     * Non-nullable integer, narrowed from the stored long like the other int getters.
     */
    @SuppressWarnings("cast")
    public int getPraises() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.praisesIndex);
    }

    public void setPraises(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.praisesIndex, (long) value);
    }

    /**
     * relation_taskflow is a BOOLEAN column, relation_taskflow_category below is a nullable
     * string, and relation_type is an integer. Their JSON values must match those three kinds.
     */
    @SuppressWarnings("cast")
    public boolean isRelation_taskflow() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.relation_taskflowIndex);
    }

    public void setRelation_taskflow(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.relation_taskflowIndex, value);
    }

    @SuppressWarnings("cast")
    public String getRelation_taskflow_category() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.relation_taskflow_categoryIndex);
    }

    public void setRelation_taskflow_category(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.relation_taskflow_categoryIndex);
            return;
        }
        row.setString(columnInfo.relation_taskflow_categoryIndex, value);
    }

    /**
     * Narrowed from the stored long like the other int getters.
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

    /**
     * Non-nullable DOUBLE column, read without conversion.
     */
    @SuppressWarnings("cast")
    public double getStart_date() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.start_dateIndex);
    }

    public void setStart_date(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.start_dateIndex, value);
    }

    /**
     * Integer column narrowed to int. No range of valid states is enforced here, so any int
     * round-trips.
     */
    @SuppressWarnings("cast")
    public int getState() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.stateIndex);
    }

    public void setState(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.stateIndex, (long) value);
    }

    /**
     * Nullable string column, stored independently of state. Nothing in this class keeps the two
     * consistent.
     */
    @SuppressWarnings("cast")
    public String getStateDescription() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.stateDescriptionIndex);
    }

    public void setStateDescription(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.stateDescriptionIndex);
            return;
        }
        row.setString(columnInfo.stateDescriptionIndex, value);
    }

    /**
     * A long, like id, so no narrowing takes place. It is a separate column from the id primary
     * key, and nothing in this class keeps the two values related.
     */
    @SuppressWarnings("cast")
    public long getTaskflow_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.taskflow_idIndex);
    }

    public void setTaskflow_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.taskflow_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getText() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.textIndex);
    }

    /**
     * Null goes through setNull; otherwise the string is stored as given.
     */
    public void setText(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.textIndex);
            return;
        }
        row.setString(columnInfo.textIndex, value);
    }

    /**
     * Follows the single link into class_MyUser. The result is null when the link is empty,
     * otherwise an accessor for the target row obtained through realm.get.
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
     * Same rules as setAttend_record. Null removes the link, and a non-null value must be a valid
     * managed MyUser from this exact Realm instance or an IllegalArgumentException is thrown
     * before writing.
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
     * Creates class_MyTaskFlow with all 49 columns only when the transaction lacks it. Otherwise
     * it returns the existing table without touching it, leaving any outdated layout for
     * validateTable to detect. The order of the addColumn calls fixes the column positions in a
     * new file, and it matches FIELD_NAMES.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyTaskFlow")) {
            Table table = transaction.getTable("class_MyTaskFlow");
            // The third argument is the nullable flag. Primitive fields get false and string
            // fields get true, which is exactly what validateTable later demands of each column.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "apptype", false);
            table.addColumn(RealmFieldType.STRING, "assignContent", true);
            // A link column needs its target table to exist, so class_MySignInfo is initialized
            // first when it is missing. The same guard precedes every link and list column below.
            if (!transaction.hasTable("class_MySignInfo")) {
                MySignInfoRealmProxy.initTable(transaction);
            }
            // OBJECT makes a single-link column; the transaction lookup passes the target table so
            // each stored link refers to a row there.
            table.addColumnLink(RealmFieldType.OBJECT, "attend_record", transaction.getTable("class_MySignInfo"));
            table.addColumn(RealmFieldType.INTEGER, "comments", false);
            table.addColumn(RealmFieldType.INTEGER, "copy_user_num", false);
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            // LIST makes a column of many links, which backs getCopy_users. The OBJECT column
            // above holds a single link.
            table.addColumnLink(RealmFieldType.LIST, "copy_users", transaction.getTable("class_MyUser"));
            table.addColumn(RealmFieldType.DOUBLE, "created_at", false);
            table.addColumn(RealmFieldType.INTEGER, "current_level", false);
            table.addColumn(RealmFieldType.DOUBLE, "end_date", false);
            table.addColumn(RealmFieldType.STRING, "fields", true);
            if (!transaction.hasTable("class_PostFile")) {
                PostFileRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "files", transaction.getTable("class_PostFile"));
            table.addColumn(RealmFieldType.BOOLEAN, "group_can_view", false);
            table.addColumn(RealmFieldType.INTEGER, "groupid", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_accept", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_callback", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_claim", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_copy", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_delete", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_edit", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_finish", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_pause", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_praise", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_reject", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_reply", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_restart", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_resume", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_stop", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_take_attend", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_take_photo", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_transfer", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_urge", false);
            table.addColumn(RealmFieldType.INTEGER, "is_media", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_whole", false);
            table.addColumn(RealmFieldType.STRING, "lastreply", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "nodes", true);
            if (!transaction.hasTable("class_PostPicture")) {
                PostPictureRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "pictures", transaction.getTable("class_PostPicture"));
            table.addColumn(RealmFieldType.INTEGER, "praises", false);
            table.addColumn(RealmFieldType.BOOLEAN, "relation_taskflow", false);
            table.addColumn(RealmFieldType.STRING, "relation_taskflow_category", true);
            table.addColumn(RealmFieldType.INTEGER, "relation_type", false);
            table.addColumn(RealmFieldType.STRING, "source", true);
            table.addColumn(RealmFieldType.DOUBLE, "start_date", false);
            table.addColumn(RealmFieldType.INTEGER, "state", false);
            table.addColumn(RealmFieldType.STRING, "stateDescription", true);
            table.addColumn(RealmFieldType.INTEGER, "taskflow_id", false);
            table.addColumn(RealmFieldType.STRING, "text", true);
            // class_MyUser was already ensured before copy_users in this same transaction. This
            // check therefore finds the table and skips a second initialization.
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "user", transaction.getTable("class_MyUser"));
            // id gets a search index and then becomes the primary key. validateTable later
            // requires both, and the findFirstLong lookups in createOrUpdateUsingJsonObject and
            // copyOrUpdate search on this key.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is returned as found, with no column added or changed.
        return transaction.getTable("class_MyTaskFlow");
    }

    /**
     * Checks an existing file against this class and returns the resolved column indices. It
     * throws RealmMigrationNeededException, carrying the file path, at the first mismatch. It
     * requires the table, exactly 49 columns, and for each field its presence, the expected type
     * and the expected nullability. Link fields must also target a table with the same schema, and
     * id must be the primary key and carry a search index.
     */
    public static MyTaskFlowColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyTaskFlow")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyTaskFlow class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyTaskFlow");
        // An exact count rejects extra columns as well as missing ones. A table with a 50th column
        // fails here even if all 49 expected columns are intact.
        if (table.getColumnCount() != 49) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 49 but was " + table.getColumnCount());
        }
        // Snapshots name-to-type pairs for positions 0 through 48. The count check above
        // guarantees that these are all of the table's columns.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 49; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved before the per-field checks, because the nullability, primary-key
        // and link-target checks below all need them.
        final MyTaskFlowColumnInfo columnInfo = new MyTaskFlowColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // Primitive fields require non-nullable columns. A nullable id column fails here even if
        // no row actually holds null.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey yields the key's column index, which is compared with id's index. A table
        // keyed on any other column, or one with no key at all, fails this check.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index must exist as well as the key. A keyed id column without an index still
        // fails here.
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
        if (!columnTypes.containsKey("assignContent")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'assignContent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("assignContent") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'assignContent' in existing Realm file.");
        }
        // String fields take the opposite rule: the column must be nullable, because the string
        // setters write null through setNull.
        if (!table.isColumnNullable(columnInfo.assignContentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'assignContent' is required. Either set @Required to field 'assignContent' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("attend_record")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'attend_record'");
        }
        // The column must be a single link. A LIST column named attend_record fails here even if
        // it targets the right table.
        if (columnTypes.get("attend_record") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MySignInfo' for field 'attend_record'");
        }
        // The target class table must exist on its own, separately from the link column that
        // points to it.
        if (!transaction.hasTable("class_MySignInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MySignInfo' for field 'attend_record'");
        }
        Table table_attend_record = transaction.getTable("class_MySignInfo");
        // hasSameSchema compares the link column's actual target with class_MySignInfo. A link
        // pointing to a table with a different schema fails even though its column type is OBJECT.
        if (!table.getLinkTarget(columnInfo.attend_recordIndex).hasSameSchema(table_attend_record)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'attend_record': '" + table.getLinkTarget(columnInfo.attend_recordIndex).getName() + "' expected - was '" + table_attend_record.getName() + "'");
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
        if (!columnTypes.containsKey("copy_user_num")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'copy_user_num' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("copy_user_num") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'copy_user_num' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.copy_user_numIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'copy_user_num' does support null values in the existing Realm file. Use corresponding boxed type for field 'copy_user_num' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("copy_users")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'copy_users'");
        }
        // Lists must be LIST columns. An OBJECT column named copy_users fails here.
        if (columnTypes.get("copy_users") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyUser' for field 'copy_users'");
        }
        if (!transaction.hasTable("class_MyUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyUser' for field 'copy_users'");
        }
        Table table_copy_users = transaction.getTable("class_MyUser");
        // Same target check as for attend_record, applied to the MyUser list.
        if (!table.getLinkTarget(columnInfo.copy_usersIndex).hasSameSchema(table_copy_users)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'copy_users': '" + table.getLinkTarget(columnInfo.copy_usersIndex).getName() + "' expected - was '" + table_copy_users.getName() + "'");
        }
        if (!columnTypes.containsKey("created_at")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'created_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Dates are DOUBLE columns, so an INTEGER column holding the same values still fails.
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
        if (!columnTypes.containsKey("fields")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fields' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fields") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'fields' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.fieldsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'fields' is required. Either set @Required to field 'fields' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        // The files list must point to a table with the same schema as class_PostFile.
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
        if (!columnTypes.containsKey("if_can_accept")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_accept' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_accept") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_accept' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_acceptIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_accept' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_accept' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_callback")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_callback' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_callback") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_callback' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_callbackIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_callback' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_callback' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_claim")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_claim' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_claim") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_claim' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_claimIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_claim' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_claim' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_copy")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_copy' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_copy") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_copy' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_copyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_copy' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_copy' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("if_can_finish")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_finish' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_finish") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_finish' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_finishIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_finish' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_finish' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_pause")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_pause' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_pause") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_pause' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_pauseIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_pause' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_pause' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("if_can_reject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_reject' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_reject") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_reject' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_rejectIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_reject' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_reject' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_reply")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_reply' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_reply") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_reply' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_replyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_reply' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_reply' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("if_can_resume")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_resume' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_resume") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_resume' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_resumeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_resume' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_resume' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_stop")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_stop' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_stop") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_stop' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_stopIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_stop' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_stop' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_take_attend")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_take_attend' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_take_attend") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_take_attend' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_take_attendIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_take_attend' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_take_attend' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_take_photo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_take_photo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_take_photo") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_take_photo' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_take_photoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_take_photo' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_take_photo' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("if_can_urge")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_urge' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_urge") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_urge' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_urgeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_urge' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_urge' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_media")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_media' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // is_media is checked as INTEGER while is_whole, a few lines below, must be BOOLEAN,
        // mirroring their getters.
        if (columnTypes.get("is_media") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'is_media' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_mediaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_media' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_media' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("lastreply")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastreply' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastreply") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lastreply' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastreplyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastreply' is required. Either set @Required to field 'lastreply' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("nodes")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'nodes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nodes") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'nodes' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nodesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'nodes' is required. Either set @Required to field 'nodes' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        // The pictures list must point to a table with the same schema as class_PostPicture.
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
        if (!columnTypes.containsKey("relation_taskflow")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'relation_taskflow' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("relation_taskflow") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'relation_taskflow' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.relation_taskflowIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'relation_taskflow' does support null values in the existing Realm file. Use corresponding boxed type for field 'relation_taskflow' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("relation_taskflow_category")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'relation_taskflow_category' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("relation_taskflow_category") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'relation_taskflow_category' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.relation_taskflow_categoryIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'relation_taskflow_category' is required. Either set @Required to field 'relation_taskflow_category' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("stateDescription")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stateDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stateDescription") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'stateDescription' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.stateDescriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'stateDescription' is required. Either set @Required to field 'stateDescription' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("taskflow_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'taskflow_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // taskflow_id is checked as INTEGER with the long message, mirroring its long getter.
        // Unlike id, it needs neither a key nor an index.
        if (columnTypes.get("taskflow_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'taskflow_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.taskflow_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'taskflow_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'taskflow_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        // user must be a single link; its target is checked against class_MyUser like copy_users.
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
        // Reached only when every check has passed, so the returned indices are safe to use with
        // the accessors above.
        return columnInfo;
    }

    /**
     * The class_ prefix joined to the class name, the same literal that initTable and
     * validateTable use. Changing one of them without the others would point them at different
     * tables.
     */
    public static String getTableName() {
        return "class_MyTaskFlow";
    }

    /**
     * Returns the shared unmodifiable list itself, so every caller sees the same instance and none
     * can change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates one row from a JSONObject. With update true and a non-null id, it reuses
     * the row whose key matches; otherwise it creates a row. Each key present then overwrites its
     * field, absent keys leave fields as they were, a null on a primitive field throws
     * IllegalArgumentException, and nested objects and arrays recurse with the same update flag.
     * Example: with update true, {"id":7,"name":null} against an existing row 7 clears name and
     * keeps every other field.
     */
    @SuppressWarnings("cast")
    public static MyTaskFlow createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyTaskFlow obj = null;
        if (update) {
            // Used only for the key lookup; table.getPrimaryKey returns the index of the id column
            // that initTable made the key.
            Table table = realm.getTable(MyTaskFlow.class);
            long pkColumnIndex = table.getPrimaryKey();
            // isNull is true both for a missing id and for an explicit null, so either case skips
            // the lookup and falls through to creation below.
            if (!json.isNull("id")) {
                // findFirstLong returns -1 when no row holds this key. On a hit, the existing row
                // is wrapped in a fresh proxy, and realm and row are set by hand because no
                // createObject call is involved.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    obj = new MyTaskFlowRealmProxy(realm.schema.getColumnInfo(MyTaskFlow.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Creation passes the JSON id to createObject, so the row is made with its key already
        // set. Without an id key, the keyless overload is used.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // An explicit null id reaches createObject with a null key, and the id step
                    // below then throws IllegalArgumentException for the same input.
                    obj = (MyTaskFlow) realm.createObject(MyTaskFlow.class, null);
                } else {
                    obj = (MyTaskFlow) realm.createObject(MyTaskFlow.class, json.getLong("id"));
                }
            } else {
                obj = (MyTaskFlow) realm.createObject(MyTaskFlow.class);
            }
        }
        // Writes id even on a matched row. The value equals the key just looked up, so the stored
        // key does not change.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("apptype")) {
            if (json.isNull("apptype")) {
                throw new IllegalArgumentException("Trying to set non-nullable field apptype to null.");
            } else {
                obj.setApptype((int) json.getInt("apptype"));
            }
        }
        if (json.has("assignContent")) {
            if (json.isNull("assignContent")) {
                obj.setAssignContent(null);
            } else {
                obj.setAssignContent((String) json.getString("assignContent"));
            }
        }
        // The nested object goes through the MySignInfo proxy with the same update flag, so that
        // proxy's own create-or-update rules apply. The managed object it returns is then linked
        // here, which satisfies the same-Realm check in setAttend_record.
        if (json.has("attend_record")) {
            if (json.isNull("attend_record")) {
                obj.setAttend_record(null);
            } else {
                MySignInfo attend_recordObj = MySignInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("attend_record"), update);
                obj.setAttend_record(attend_recordObj);
            }
        }
        // A primitive field rejects an explicit null. The exception leaves the fields written
        // earlier in this call already stored, so whether they persist is up to the surrounding
        // transaction.
        if (json.has("comments")) {
            if (json.isNull("comments")) {
                throw new IllegalArgumentException("Trying to set non-nullable field comments to null.");
            } else {
                obj.setComments((int) json.getInt("comments"));
            }
        }
        if (json.has("copy_user_num")) {
            if (json.isNull("copy_user_num")) {
                throw new IllegalArgumentException("Trying to set non-nullable field copy_user_num to null.");
            } else {
                obj.setCopy_user_num((int) json.getInt("copy_user_num"));
            }
        }
        if (json.has("copy_users")) {
            if (json.isNull("copy_users")) {
                // setCopy_users(null) only clears the links. A list column is never null in the
                // row, just empty.
                obj.setCopy_users(null);
            } else {
                // The list is cleared before any item is added, so the JSON array replaces the
                // existing links rather than extending them, and an empty array leaves the list
                // empty. Each element becomes a MyUser through its own proxy, and getCopy_users
                // returns the cached wrapper on every iteration.
                obj.getCopy_users().clear();
                JSONArray array = json.getJSONArray("copy_users");
                for (int i = 0; i < array.length(); i++) {
                    MyUser item = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getCopy_users().add(item);
                }
            }
        }
        // getDouble accepts any JSON number here, including an integer such as 1450000000, which
        // is stored as the equivalent double.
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
        if (json.has("fields")) {
            if (json.isNull("fields")) {
                obj.setFields(null);
            } else {
                obj.setFields((String) json.getString("fields"));
            }
        }
        // Same replace-not-extend handling as copy_users, with each array element built by the
        // PostFile proxy.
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
                // getBoolean throws JSONException when the value cannot be read as a boolean; the
                // method declares JSONException for cases like this.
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
        if (json.has("if_can_accept")) {
            if (json.isNull("if_can_accept")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_accept to null.");
            } else {
                obj.setIf_can_accept((boolean) json.getBoolean("if_can_accept"));
            }
        }
        if (json.has("if_can_callback")) {
            if (json.isNull("if_can_callback")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_callback to null.");
            } else {
                obj.setIf_can_callback((boolean) json.getBoolean("if_can_callback"));
            }
        }
        if (json.has("if_can_claim")) {
            if (json.isNull("if_can_claim")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_claim to null.");
            } else {
                obj.setIf_can_claim((boolean) json.getBoolean("if_can_claim"));
            }
        }
        if (json.has("if_can_copy")) {
            if (json.isNull("if_can_copy")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_copy to null.");
            } else {
                obj.setIf_can_copy((boolean) json.getBoolean("if_can_copy"));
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
        if (json.has("if_can_finish")) {
            if (json.isNull("if_can_finish")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_finish to null.");
            } else {
                obj.setIf_can_finish((boolean) json.getBoolean("if_can_finish"));
            }
        }
        if (json.has("if_can_pause")) {
            if (json.isNull("if_can_pause")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_pause to null.");
            } else {
                obj.setIf_can_pause((boolean) json.getBoolean("if_can_pause"));
            }
        }
        if (json.has("if_can_praise")) {
            if (json.isNull("if_can_praise")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_praise to null.");
            } else {
                obj.setIf_can_praise((boolean) json.getBoolean("if_can_praise"));
            }
        }
        if (json.has("if_can_reject")) {
            if (json.isNull("if_can_reject")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_reject to null.");
            } else {
                obj.setIf_can_reject((boolean) json.getBoolean("if_can_reject"));
            }
        }
        if (json.has("if_can_reply")) {
            if (json.isNull("if_can_reply")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_reply to null.");
            } else {
                obj.setIf_can_reply((boolean) json.getBoolean("if_can_reply"));
            }
        }
        if (json.has("if_can_restart")) {
            if (json.isNull("if_can_restart")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_restart to null.");
            } else {
                obj.setIf_can_restart((boolean) json.getBoolean("if_can_restart"));
            }
        }
        if (json.has("if_can_resume")) {
            if (json.isNull("if_can_resume")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_resume to null.");
            } else {
                obj.setIf_can_resume((boolean) json.getBoolean("if_can_resume"));
            }
        }
        if (json.has("if_can_stop")) {
            if (json.isNull("if_can_stop")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_stop to null.");
            } else {
                obj.setIf_can_stop((boolean) json.getBoolean("if_can_stop"));
            }
        }
        if (json.has("if_can_take_attend")) {
            if (json.isNull("if_can_take_attend")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_take_attend to null.");
            } else {
                obj.setIf_can_take_attend((boolean) json.getBoolean("if_can_take_attend"));
            }
        }
        if (json.has("if_can_take_photo")) {
            if (json.isNull("if_can_take_photo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_take_photo to null.");
            } else {
                obj.setIf_can_take_photo((boolean) json.getBoolean("if_can_take_photo"));
            }
        }
        if (json.has("if_can_transfer")) {
            if (json.isNull("if_can_transfer")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_transfer to null.");
            } else {
                obj.setIf_can_transfer((boolean) json.getBoolean("if_can_transfer"));
            }
        }
        if (json.has("if_can_urge")) {
            if (json.isNull("if_can_urge")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_urge to null.");
            } else {
                obj.setIf_can_urge((boolean) json.getBoolean("if_can_urge"));
            }
        }
        if (json.has("is_media")) {
            if (json.isNull("is_media")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_media to null.");
            } else {
                obj.setIs_media((int) json.getInt("is_media"));
            }
        }
        if (json.has("is_whole")) {
            if (json.isNull("is_whole")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_whole to null.");
            } else {
                obj.setIs_whole((boolean) json.getBoolean("is_whole"));
            }
        }
        // String fields accept null. An explicit null clears the cell, while a missing key leaves
        // it unchanged.
        if (json.has("lastreply")) {
            if (json.isNull("lastreply")) {
                obj.setLastreply(null);
            } else {
                obj.setLastreply((String) json.getString("lastreply"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("nodes")) {
            if (json.isNull("nodes")) {
                obj.setNodes(null);
            } else {
                obj.setNodes((String) json.getString("nodes"));
            }
        }
        // Same replace-not-extend handling as copy_users, with elements built by the PostPicture
        // proxy.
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
        if (json.has("relation_taskflow")) {
            if (json.isNull("relation_taskflow")) {
                throw new IllegalArgumentException("Trying to set non-nullable field relation_taskflow to null.");
            } else {
                obj.setRelation_taskflow((boolean) json.getBoolean("relation_taskflow"));
            }
        }
        if (json.has("relation_taskflow_category")) {
            if (json.isNull("relation_taskflow_category")) {
                obj.setRelation_taskflow_category(null);
            } else {
                obj.setRelation_taskflow_category((String) json.getString("relation_taskflow_category"));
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
        if (json.has("stateDescription")) {
            if (json.isNull("stateDescription")) {
                obj.setStateDescription(null);
            } else {
                obj.setStateDescription((String) json.getString("stateDescription"));
            }
        }
        if (json.has("taskflow_id")) {
            if (json.isNull("taskflow_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field taskflow_id to null.");
            } else {
                obj.setTaskflow_id((long) json.getLong("taskflow_id"));
            }
        }
        if (json.has("text")) {
            if (json.isNull("text")) {
                obj.setText(null);
            } else {
                obj.setText((String) json.getString("text"));
            }
        }
        // The nested user goes through the MyUser proxy with the same update flag and is then
        // linked, or the link is cleared on an explicit null.
        if (json.has("user")) {
            if (json.isNull("user")) {
                obj.setUser(null);
            } else {
                MyUser userObj = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                obj.setUser(userObj);
            }
        }
        // The returned object is the managed proxy for the created or matched row, not a detached
        // copy.
        return obj;
    }

    /**
     * Reads one JSON object from a streaming reader into a newly created row. No key lookup takes
     * place and the row is created without a key, so id is set only when the stream reaches its id
     * pair. Pairs may come in any order, unknown names are skipped, and a null on a primitive
     * field throws after the null token has been consumed.
     */
    @SuppressWarnings("cast")
    public static MyTaskFlow createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // There is no update flag on this path, and each call adds one row before reading any
        // input.
        MyTaskFlow obj = realm.createObject(MyTaskFlow.class);
        // The reader must sit at the start of an object. beginObject consumes the opening brace
        // and endObject consumes the closing one, leaving the reader just past this object for a
        // caller that is reading an array or an enclosing object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token first, so the reader is already past the
                    // value when the exception propagates.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    // nextLong reads the key as a long. A fractional or out-of-range value makes
                    // JsonReader throw NumberFormatException.
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("apptype")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field apptype to null.");
                } else {
                    // nextInt throws NumberFormatException for a value that is not exactly an int,
                    // such as 3.5 or 3000000000.
                    obj.setApptype((int) reader.nextInt());
                }
            } else if (name.equals("assignContent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAssignContent(null);
                } else {
                    obj.setAssignContent((String) reader.nextString());
                }
            } else if (name.equals("attend_record")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAttend_record(null);
                } else {
                    // The nested proxy reads the whole nested object from the same reader and
                    // leaves it at this object's next name.
                    MySignInfo attend_recordObj = MySignInfoRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setAttend_record(attend_recordObj);
                }
            } else if (name.equals("comments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field comments to null.");
                } else {
                    obj.setComments((int) reader.nextInt());
                }
            } else if (name.equals("copy_user_num")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field copy_user_num to null.");
                } else {
                    obj.setCopy_user_num((int) reader.nextInt());
                }
            } else if (name.equals("copy_users")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCopy_users(null);
                } else {
                    // Elements are read one object at a time until hasNext is false, then endArray
                    // consumes the closing bracket. Items are appended to the row's list, which is
                    // not cleared first.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyUser item = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getCopy_users().add(item);
                    }
                    reader.endArray();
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
            } else if (name.equals("fields")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFields(null);
                } else {
                    obj.setFields((String) reader.nextString());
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
            } else if (name.equals("if_can_accept")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_accept to null.");
                } else {
                    obj.setIf_can_accept((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_callback")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_callback to null.");
                } else {
                    obj.setIf_can_callback((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_claim")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_claim to null.");
                } else {
                    obj.setIf_can_claim((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_copy")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_copy to null.");
                } else {
                    obj.setIf_can_copy((boolean) reader.nextBoolean());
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
            } else if (name.equals("if_can_finish")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_finish to null.");
                } else {
                    obj.setIf_can_finish((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_pause")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_pause to null.");
                } else {
                    obj.setIf_can_pause((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_praise")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_praise to null.");
                } else {
                    obj.setIf_can_praise((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_reject")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_reject to null.");
                } else {
                    obj.setIf_can_reject((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_reply")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_reply to null.");
                } else {
                    obj.setIf_can_reply((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_restart")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_restart to null.");
                } else {
                    obj.setIf_can_restart((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_resume")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_resume to null.");
                } else {
                    obj.setIf_can_resume((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_stop")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_stop to null.");
                } else {
                    obj.setIf_can_stop((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_take_attend")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_take_attend to null.");
                } else {
                    obj.setIf_can_take_attend((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_take_photo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_take_photo to null.");
                } else {
                    obj.setIf_can_take_photo((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_transfer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_transfer to null.");
                } else {
                    obj.setIf_can_transfer((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_urge")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_urge to null.");
                } else {
                    obj.setIf_can_urge((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_media")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_media to null.");
                } else {
                    obj.setIs_media((int) reader.nextInt());
                }
            } else if (name.equals("is_whole")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_whole to null.");
                } else {
                    obj.setIs_whole((boolean) reader.nextBoolean());
                }
            } else if (name.equals("lastreply")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLastreply(null);
                } else {
                    obj.setLastreply((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("nodes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setNodes(null);
                } else {
                    obj.setNodes((String) reader.nextString());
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
            } else if (name.equals("relation_taskflow")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field relation_taskflow to null.");
                } else {
                    obj.setRelation_taskflow((boolean) reader.nextBoolean());
                }
            } else if (name.equals("relation_taskflow_category")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRelation_taskflow_category(null);
                } else {
                    obj.setRelation_taskflow_category((String) reader.nextString());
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
            } else if (name.equals("stateDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStateDescription(null);
                } else {
                    obj.setStateDescription((String) reader.nextString());
                }
            } else if (name.equals("taskflow_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field taskflow_id to null.");
                } else {
                    obj.setTaskflow_id((long) reader.nextLong());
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
                // Unknown names are skipped together with their whole value, nested structures
                // included, so they never fail the parse.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so that an enclosing reader loop can continue with its next
        // token.
        reader.endObject();
        return obj;
    }

    /**
     * Turns an object into a managed MyTaskFlow in this Realm. An object already managed by a
     * Realm on the same file path is returned as it is. With update true, a row with the same id
     * is looked up: a match is wrapped, cached and overwritten by update, while no match falls
     * back to copy, which creates a row. The cache maps each source object to its managed
     * counterpart across the whole graph of one call.
     */
    public static MyTaskFlow copyOrUpdate(Realm realm, MyTaskFlow object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Matches by file path, not by instance, so an object from another Realm instance on the
        // same file is also returned unchanged.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyTaskFlow realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyTaskFlow.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The lookup uses the source object's id, and -1 means no row holds that key.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MyTaskFlowRealmProxy(realm.schema.getColumnInfo(MyTaskFlow.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Caching before update runs lets any link back to this object, met during the
                // nested conversions, resolve to this same managed row.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // With no matching key, canUpdate drops to false so that copy creates the row. The
                // original update flag is still passed on for nested objects.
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
     * Creates a row keyed by newObject's id and copies every field into it. The new managed object
     * is cached right after creation and before any link is followed, so a cycle back to newObject
     * reuses it. Linked objects and list elements are taken from the cache when already converted;
     * otherwise each is converted through its own proxy's copyOrUpdate with the caller's update
     * flag.
     */
    public static MyTaskFlow copy(Realm realm, MyTaskFlow newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MyTaskFlow realmObject = (MyTaskFlow) realm.createObject(MyTaskFlow.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // The key was already given to createObject, so this writes the same value again.
        realmObject.setId(newObject.getId());
        realmObject.setApptype(newObject.getApptype());
        realmObject.setAssignContent(newObject.getAssignContent());

        // A null to-one link stays null. A linked object seen earlier in this call is taken from
        // the cache, so two fields referring to one source object link to one row.
        MySignInfo attend_recordObj = newObject.getAttend_record();
        if (attend_recordObj != null) {
            MySignInfo cacheattend_record = (MySignInfo) cache.get(attend_recordObj);
            if (cacheattend_record != null) {
                realmObject.setAttend_record(cacheattend_record);
            } else {
                realmObject.setAttend_record(MySignInfoRealmProxy.copyOrUpdate(realm, attend_recordObj, update, cache));
            }
        } else {
            realmObject.setAttend_record(null);
        }
        realmObject.setComments(newObject.getComments());
        realmObject.setCopy_user_num(newObject.getCopy_user_num());

        // A null source list is skipped, which leaves the new row's list empty.
        RealmList<MyUser> copy_usersList = newObject.getCopy_users();
        if (copy_usersList != null) {
            RealmList<MyUser> copy_usersRealmList = realmObject.getCopy_users();
            // Elements are appended in source order. The cache is checked first, so an element
            // already converted anywhere in this call is linked rather than converted again.
            for (int i = 0; i < copy_usersList.size(); i++) {
                MyUser copy_usersItem = copy_usersList.get(i);
                MyUser cachecopy_users = (MyUser) cache.get(copy_usersItem);
                if (cachecopy_users != null) {
                    copy_usersRealmList.add(cachecopy_users);
                } else {
                    copy_usersRealmList.add(MyUserRealmProxy.copyOrUpdate(realm, copy_usersList.get(i), update, cache));
                }
            }
        }

        realmObject.setCreated_at(newObject.getCreated_at());
        realmObject.setCurrent_level(newObject.getCurrent_level());
        realmObject.setEnd_date(newObject.getEnd_date());
        realmObject.setFields(newObject.getFields());

        // Same cache-first conversion for the files list, using PostFileRealmProxy.copyOrUpdate.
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
        realmObject.setIf_can_accept(newObject.isIf_can_accept());
        realmObject.setIf_can_callback(newObject.isIf_can_callback());
        realmObject.setIf_can_claim(newObject.isIf_can_claim());
        realmObject.setIf_can_copy(newObject.isIf_can_copy());
        realmObject.setIf_can_delete(newObject.isIf_can_delete());
        realmObject.setIf_can_edit(newObject.isIf_can_edit());
        realmObject.setIf_can_finish(newObject.isIf_can_finish());
        realmObject.setIf_can_pause(newObject.isIf_can_pause());
        realmObject.setIf_can_praise(newObject.isIf_can_praise());
        realmObject.setIf_can_reject(newObject.isIf_can_reject());
        realmObject.setIf_can_reply(newObject.isIf_can_reply());
        realmObject.setIf_can_restart(newObject.isIf_can_restart());
        realmObject.setIf_can_resume(newObject.isIf_can_resume());
        realmObject.setIf_can_stop(newObject.isIf_can_stop());
        realmObject.setIf_can_take_attend(newObject.isIf_can_take_attend());
        realmObject.setIf_can_take_photo(newObject.isIf_can_take_photo());
        realmObject.setIf_can_transfer(newObject.isIf_can_transfer());
        realmObject.setIf_can_urge(newObject.isIf_can_urge());
        realmObject.setIs_media(newObject.getIs_media());
        realmObject.setIs_whole(newObject.getIs_whole());
        realmObject.setLastreply(newObject.getLastreply());
        realmObject.setName(newObject.getName());
        realmObject.setNodes(newObject.getNodes());

        // Same cache-first conversion for the pictures list, using
        // PostPictureRealmProxy.copyOrUpdate.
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
        realmObject.setRelation_taskflow(newObject.isRelation_taskflow());
        realmObject.setRelation_taskflow_category(newObject.getRelation_taskflow_category());
        realmObject.setRelation_type(newObject.getRelation_type());
        realmObject.setSource(newObject.getSource());
        realmObject.setStart_date(newObject.getStart_date());
        realmObject.setState(newObject.getState());
        realmObject.setStateDescription(newObject.getStateDescription());
        realmObject.setTaskflow_id(newObject.getTaskflow_id());
        realmObject.setText(newObject.getText());

        // The user link follows the attend_record pattern: a cache hit is reused, a miss is
        // converted through MyUserRealmProxy, and null clears the link.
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
        // Returns the managed proxy for the new row. It is the same object that was put in the
        // cache for newObject.
        return realmObject;
    }

    /**
     * Builds an unmanaged MyTaskFlow from a managed one. Plain fields are copied, and links and
     * lists are followed down to maxDepth levels. Example: with maxDepth 1 called at depth 0,
     * attend_record, user and every list item are copied at depth 1, and their own links,
     * requested at depth 2, come back null. At a depth equal to maxDepth, the three lists are set
     * to null. The cache keeps shared and cyclic references pointing to a single unmanaged copy.
     */
    public static MyTaskFlow createDetachedCopy(MyTaskFlow realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // A depth past the limit, or a null link, yields null. This is how the deepest to-one
        // links end up empty.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyTaskFlow> cachedObject = (CacheData) cache.get(realmObject);
        MyTaskFlow standaloneObject;
        // A cached copy made at this depth or shallower is returned as it is, because it was
        // already filled with at least as many levels. Reached again at a shallower depth, the
        // same object is refilled below and its recorded depth lowered, so it gains the levels it
        // was cut off at. Example: first met at depth 3 with maxDepth 3, its lists are null; met
        // again at depth 1, it is refilled with lists.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The new entry records its depth before any field is copied, so a cycle that leads
            // back to this object stops at the cache check above.
            standaloneObject = new MyTaskFlow();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setApptype(realmObject.getApptype());
        standaloneObject.setAssignContent(realmObject.getAssignContent());

        // Deep copy of attend_record
        standaloneObject.setAttend_record(MySignInfoRealmProxy.createDetachedCopy(realmObject.getAttend_record(), currentDepth + 1, maxDepth, cache));
        // Plain values are copied directly. They need no depth handling because they never lead to
        // another row.
        standaloneObject.setComments(realmObject.getComments());
        standaloneObject.setCopy_user_num(realmObject.getCopy_user_num());

        // Deep copy of copy_users
        if (currentDepth == maxDepth) {
            // At the depth limit the list is left null instead of empty, so an empty list in a
            // detached copy means the stored list really was empty.
            standaloneObject.setCopy_users(null);
        } else {
            RealmList<MyUser> managedcopy_usersList = realmObject.getCopy_users();
            // A fresh unmanaged list is attached first and then filled. nextDepth is at most
            // maxDepth here, so each element is copied rather than cut to null.
            RealmList<MyUser> standalonecopy_usersList = new RealmList<MyUser>();
            standaloneObject.setCopy_users(standalonecopy_usersList);
            int nextDepth = currentDepth + 1;
            // The size is read once before the loop, and elements are copied by index in stored
            // order.
            int size = managedcopy_usersList.size();
            for (int i = 0; i < size; i++) {
                MyUser item = MyUserRealmProxy.createDetachedCopy(managedcopy_usersList.get(i), nextDepth, maxDepth, cache);
                standalonecopy_usersList.add(item);
            }
        }
        standaloneObject.setCreated_at(realmObject.getCreated_at());
        standaloneObject.setCurrent_level(realmObject.getCurrent_level());
        standaloneObject.setEnd_date(realmObject.getEnd_date());
        standaloneObject.setFields(realmObject.getFields());

        // Deep copy of files
        if (currentDepth == maxDepth) {
            // Same cut-off rule as copy_users: at the limit, files is set to null rather than to
            // an empty list.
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
        standaloneObject.setIf_can_accept(realmObject.isIf_can_accept());
        standaloneObject.setIf_can_callback(realmObject.isIf_can_callback());
        standaloneObject.setIf_can_claim(realmObject.isIf_can_claim());
        standaloneObject.setIf_can_copy(realmObject.isIf_can_copy());
        standaloneObject.setIf_can_delete(realmObject.isIf_can_delete());
        standaloneObject.setIf_can_edit(realmObject.isIf_can_edit());
        standaloneObject.setIf_can_finish(realmObject.isIf_can_finish());
        standaloneObject.setIf_can_pause(realmObject.isIf_can_pause());
        standaloneObject.setIf_can_praise(realmObject.isIf_can_praise());
        standaloneObject.setIf_can_reject(realmObject.isIf_can_reject());
        standaloneObject.setIf_can_reply(realmObject.isIf_can_reply());
        standaloneObject.setIf_can_restart(realmObject.isIf_can_restart());
        standaloneObject.setIf_can_resume(realmObject.isIf_can_resume());
        standaloneObject.setIf_can_stop(realmObject.isIf_can_stop());
        standaloneObject.setIf_can_take_attend(realmObject.isIf_can_take_attend());
        standaloneObject.setIf_can_take_photo(realmObject.isIf_can_take_photo());
        standaloneObject.setIf_can_transfer(realmObject.isIf_can_transfer());
        standaloneObject.setIf_can_urge(realmObject.isIf_can_urge());
        standaloneObject.setIs_media(realmObject.getIs_media());
        standaloneObject.setIs_whole(realmObject.getIs_whole());
        standaloneObject.setLastreply(realmObject.getLastreply());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setNodes(realmObject.getNodes());

        // Deep copy of pictures
        if (currentDepth == maxDepth) {
            // Same cut-off rule for pictures.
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
        standaloneObject.setRelation_taskflow(realmObject.isRelation_taskflow());
        standaloneObject.setRelation_taskflow_category(realmObject.getRelation_taskflow_category());
        standaloneObject.setRelation_type(realmObject.getRelation_type());
        standaloneObject.setSource(realmObject.getSource());
        standaloneObject.setStart_date(realmObject.getStart_date());
        standaloneObject.setState(realmObject.getState());
        standaloneObject.setStateDescription(realmObject.getStateDescription());
        standaloneObject.setTaskflow_id(realmObject.getTaskflow_id());
        standaloneObject.setText(realmObject.getText());

        // Deep copy of user
        standaloneObject.setUser(MyUserRealmProxy.createDetachedCopy(realmObject.getUser(), currentDepth + 1, maxDepth, cache));
        // Returns the unmanaged object, which is also the object stored in the cache for
        // realmObject.
        return standaloneObject;
    }

    /**
     * Overwrites every field of an existing managed row with newObject's values, except id, which
     * already matches because the row was found by that key. Lists are cleared and rebuilt in
     * newObject's order, a null list leaves them empty, and a null link is cleared. Nested objects
     * go through their proxies' copyOrUpdate with update fixed at true, whatever flag the caller
     * started with.
     */
    static MyTaskFlow update(Realm realm, MyTaskFlow realmObject, MyTaskFlow newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setApptype(newObject.getApptype());
        realmObject.setAssignContent(newObject.getAssignContent());
        MySignInfo attend_recordObj = newObject.getAttend_record();
        if (attend_recordObj != null) {
            MySignInfo cacheattend_record = (MySignInfo) cache.get(attend_recordObj);
            if (cacheattend_record != null) {
                realmObject.setAttend_record(cacheattend_record);
            } else {
                // true is passed no matter what, because this path only runs when the caller asked
                // for updates.
                realmObject.setAttend_record(MySignInfoRealmProxy.copyOrUpdate(realm, attend_recordObj, true, cache));
            }
        } else {
            realmObject.setAttend_record(null);
        }
        realmObject.setComments(newObject.getComments());
        realmObject.setCopy_user_num(newObject.getCopy_user_num());
        RealmList<MyUser> copy_usersList = newObject.getCopy_users();
        RealmList<MyUser> copy_usersRealmList = realmObject.getCopy_users();
        // Clearing happens before the null check, so a null list in newObject empties the stored
        // list instead of leaving it alone.
        copy_usersRealmList.clear();
        if (copy_usersList != null) {
            for (int i = 0; i < copy_usersList.size(); i++) {
                MyUser copy_usersItem = copy_usersList.get(i);
                MyUser cachecopy_users = (MyUser) cache.get(copy_usersItem);
                if (cachecopy_users != null) {
                    copy_usersRealmList.add(cachecopy_users);
                } else {
                    copy_usersRealmList.add(MyUserRealmProxy.copyOrUpdate(realm, copy_usersList.get(i), true, cache));
                }
            }
        }
        realmObject.setCreated_at(newObject.getCreated_at());
        realmObject.setCurrent_level(newObject.getCurrent_level());
        realmObject.setEnd_date(newObject.getEnd_date());
        realmObject.setFields(newObject.getFields());
        RealmList<PostFile> filesList = newObject.getFiles();
        RealmList<PostFile> filesRealmList = realmObject.getFiles();
        // The files list is also cleared first and then refilled element by element, with cache
        // hits reused.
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
        realmObject.setIf_can_accept(newObject.isIf_can_accept());
        realmObject.setIf_can_callback(newObject.isIf_can_callback());
        realmObject.setIf_can_claim(newObject.isIf_can_claim());
        realmObject.setIf_can_copy(newObject.isIf_can_copy());
        realmObject.setIf_can_delete(newObject.isIf_can_delete());
        realmObject.setIf_can_edit(newObject.isIf_can_edit());
        realmObject.setIf_can_finish(newObject.isIf_can_finish());
        realmObject.setIf_can_pause(newObject.isIf_can_pause());
        realmObject.setIf_can_praise(newObject.isIf_can_praise());
        realmObject.setIf_can_reject(newObject.isIf_can_reject());
        realmObject.setIf_can_reply(newObject.isIf_can_reply());
        realmObject.setIf_can_restart(newObject.isIf_can_restart());
        realmObject.setIf_can_resume(newObject.isIf_can_resume());
        realmObject.setIf_can_stop(newObject.isIf_can_stop());
        realmObject.setIf_can_take_attend(newObject.isIf_can_take_attend());
        realmObject.setIf_can_take_photo(newObject.isIf_can_take_photo());
        realmObject.setIf_can_transfer(newObject.isIf_can_transfer());
        realmObject.setIf_can_urge(newObject.isIf_can_urge());
        realmObject.setIs_media(newObject.getIs_media());
        realmObject.setIs_whole(newObject.getIs_whole());
        realmObject.setLastreply(newObject.getLastreply());
        realmObject.setName(newObject.getName());
        realmObject.setNodes(newObject.getNodes());
        RealmList<PostPicture> picturesList = newObject.getPictures();
        RealmList<PostPicture> picturesRealmList = realmObject.getPictures();
        // The pictures list follows the same clear-then-refill order.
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
        realmObject.setRelation_taskflow(newObject.isRelation_taskflow());
        realmObject.setRelation_taskflow_category(newObject.getRelation_taskflow_category());
        realmObject.setRelation_type(newObject.getRelation_type());
        realmObject.setSource(newObject.getSource());
        realmObject.setStart_date(newObject.getStart_date());
        realmObject.setState(newObject.getState());
        realmObject.setStateDescription(newObject.getStateDescription());
        realmObject.setTaskflow_id(newObject.getTaskflow_id());
        realmObject.setText(newObject.getText());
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
        // Returns the same managed object it was given, now holding newObject's values.
        return realmObject;
    }

    /**
     * Produces a one-line summary such as MyTaskFlow = [{id:7},{apptype:0},...]. Links print only
     * their class name or null, and lists print only their type and size, for example
     * RealmList<PostFile>[3]. The output therefore never walks into linked rows and cannot loop on
     * cycles.
     */
    @Override
    public String toString() {
        // An invalid object prints Invalid object instead of reaching the row, which every getter
        // below would do.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyTaskFlow = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apptype:");
        stringBuilder.append(getApptype());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assignContent:");
        // Each string getter is called twice, once for the null test and once to append. A null
        // cell prints the literal null.
        stringBuilder.append(getAssignContent() != null ? getAssignContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attend_record:");
        stringBuilder.append(getAttend_record() != null ? "MySignInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comments:");
        stringBuilder.append(getComments());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{copy_user_num:");
        stringBuilder.append(getCopy_user_num());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{copy_users:");
        // getCopy_users builds the list wrapper if it has not yet been built, so printing can
        // populate the cached field.
        stringBuilder.append("RealmList<MyUser>[").append(getCopy_users().size()).append("]");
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
        stringBuilder.append("{fields:");
        stringBuilder.append(getFields() != null ? getFields() : "null");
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
        stringBuilder.append("{if_can_accept:");
        stringBuilder.append(isIf_can_accept());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_callback:");
        stringBuilder.append(isIf_can_callback());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_claim:");
        stringBuilder.append(isIf_can_claim());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_copy:");
        stringBuilder.append(isIf_can_copy());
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
        stringBuilder.append("{if_can_finish:");
        stringBuilder.append(isIf_can_finish());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_pause:");
        stringBuilder.append(isIf_can_pause());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_praise:");
        stringBuilder.append(isIf_can_praise());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_reject:");
        stringBuilder.append(isIf_can_reject());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_reply:");
        stringBuilder.append(isIf_can_reply());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_restart:");
        stringBuilder.append(isIf_can_restart());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_resume:");
        stringBuilder.append(isIf_can_resume());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_stop:");
        stringBuilder.append(isIf_can_stop());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_take_attend:");
        stringBuilder.append(isIf_can_take_attend());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_take_photo:");
        stringBuilder.append(isIf_can_take_photo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_transfer:");
        stringBuilder.append(isIf_can_transfer());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_urge:");
        stringBuilder.append(isIf_can_urge());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_media:");
        stringBuilder.append(getIs_media());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_whole:");
        stringBuilder.append(getIs_whole());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastreply:");
        stringBuilder.append(getLastreply() != null ? getLastreply() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nodes:");
        stringBuilder.append(getNodes() != null ? getNodes() : "null");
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
        stringBuilder.append("{relation_taskflow:");
        stringBuilder.append(isRelation_taskflow());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relation_taskflow_category:");
        stringBuilder.append(getRelation_taskflow_category() != null ? getRelation_taskflow_category() : "null");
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
        stringBuilder.append("{stateDescription:");
        stringBuilder.append(getStateDescription() != null ? getStateDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taskflow_id:");
        stringBuilder.append(getTaskflow_id());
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

    /**
     * Combines file path, table name and row index using the usual 17 and 31 multipliers, so two
     * accessors for the same row of the same file hash alike. The result depends on the row's
     * position, not on field values, so editing fields does not change it.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index into an int by XORing its high half into its low half. Index 5
        // gives 5 ^ 0 = 5, and index 4294967298 (2 to the 32nd, plus 2) gives (4294967298 ^ 1)
        // truncated to int, which is 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two accessors are equal when they are the same proxy class and point to the same row index
     * in the same table of the same file. Field values are not compared, and a plain unmanaged
     * MyTaskFlow never equals a proxy because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison keeps equality symmetric; a subclass or the unmanaged base class
        // never matches.
        if (o == null || getClass() != o.getClass()) return false;
        MyTaskFlowRealmProxy aMyTaskFlow = (MyTaskFlowRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyTaskFlow.realm.getPath();
        // A null-tolerant comparison: the paths match when both are null or when both are equal
        // strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyTaskFlow.row.getTable().getName();
        // Same null-tolerant comparison for table names, which matters only when two proxies share
        // a path.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final test is the row position. Together with path and table, this matches the three
        // inputs hashCode uses, so equal proxies hash alike.
        if (row.getIndex() != aMyTaskFlow.row.getIndex()) return false;

        return true;
    }

}
