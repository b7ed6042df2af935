/*
 * Backs the MyPost model with one row of the class_MyPost table in a Realm database. Each
 * overridden getter and setter reads or writes a column of the bound row instead of a Java field,
 * and first calls realm.checkIfValid(). MyPostColumnInfo resolves every column index once;
 * initTable creates the table, and validateTable checks an existing one and returns the column
 * info that the proxy constructor needs. The static JSON, copy and update methods build or refresh
 * managed MyPost rows from JSON or from unmanaged MyPost objects, recursing into the linked
 * classes' proxies with a shared cache so an object reached twice maps to one row.
 * createDetachedCopy goes the other way and yields unmanaged MyPost graphs cut off at a chosen
 * depth.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyGroup;
import com.jw.iworker.db.model.New.MyMedia;
import com.jw.iworker.db.model.New.MyPost;
import com.jw.iworker.db.model.New.MySurvey;
import com.jw.iworker.db.model.New.MySurveyQuest;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.MyVoteOption;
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
 * Extends MyPost so that code typed against MyPost gets row-backed values without knowing it. The
 * realm and row that every accessor reads are inherited fields; none of them is set by the
 * constructor. Whoever creates a proxy must assign both before the first accessor call, as
 * createOrUpdateUsingJsonObject and copyOrUpdate do right after construction.
 */
public class MyPostRealmProxy extends MyPost
    implements RealmObjectProxy {

    /**
     * Maps each of the 31 MyPost fields to its column position in one concrete table. Every index
     * is looked up by column name rather than assumed from the order in initTable, so the
     * accessors stay correct for a file whose columns were laid out in another order. One instance
     * is meant to be shared by all proxies of the same table.
     */
    static final class MyPostColumnInfo extends ColumnInfo {

        /**
         * Each ...Index field below holds the column position of the model field with the same
         * name. A value is only meaningful for the table passed to the constructor, and it is
         * final, so a schema change needs a new MyPostColumnInfo.
         */
        public final long idIndex;
        public final long all_hitIndex;
        public final long all_p_hitIndex;
        public final long apptypeIndex;
        public final long commentsIndex;
        public final long contentIndex;
        public final long created_atIndex;
        public final long endtimeIndex;
        public final long filesIndex;
        public final long groupIndex;
        public final long group_can_viewIndex;
        public final long groupidIndex;
        public final long if_can_deleteIndex;
        public final long if_can_praiseIndex;
        public final long is_endIndex;
        public final long is_mediaIndex;
        public final long is_voteIndex;
        public final long lastreplyIndex;
        public final long mediaIndex;
        public final long opt_listIndex;
        public final long picturesIndex;
        public final long praisesIndex;
        public final long relation_dataIndex;
        public final long sound_urlIndex;
        public final long sourceIndex;
        public final long su_recordsIndex;
        public final long su_titleIndex;
        public final long textIndex;
        public final long titleIndex;
        public final long typeIndex;
        public final long userIndex;

        /**
         * path and the class name "MyPost" are handed to getValidColumnIndex together with the
         * column name, so that a lookup failure can name the Realm file and field involved. Each
         * resolved index is kept twice: in its own final field for direct use by the accessors,
         * and in indicesMap under the field name for lookups by name.
         */
        MyPostColumnInfo(String path, Table table) {
            // 31 is the number of MyPost fields, the same count that validateTable demands of the
            // table.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(31);
            this.idIndex = getValidColumnIndex(path, table, "MyPost", "id");
            indicesMap.put("id", this.idIndex);

            this.all_hitIndex = getValidColumnIndex(path, table, "MyPost", "all_hit");
            indicesMap.put("all_hit", this.all_hitIndex);

            this.all_p_hitIndex = getValidColumnIndex(path, table, "MyPost", "all_p_hit");
            indicesMap.put("all_p_hit", this.all_p_hitIndex);

            this.apptypeIndex = getValidColumnIndex(path, table, "MyPost", "apptype");
            indicesMap.put("apptype", this.apptypeIndex);

            this.commentsIndex = getValidColumnIndex(path, table, "MyPost", "comments");
            indicesMap.put("comments", this.commentsIndex);

            this.contentIndex = getValidColumnIndex(path, table, "MyPost", "content");
            indicesMap.put("content", this.contentIndex);

            this.created_atIndex = getValidColumnIndex(path, table, "MyPost", "created_at");
            indicesMap.put("created_at", this.created_atIndex);

            this.endtimeIndex = getValidColumnIndex(path, table, "MyPost", "endtime");
            indicesMap.put("endtime", this.endtimeIndex);

            this.filesIndex = getValidColumnIndex(path, table, "MyPost", "files");
            indicesMap.put("files", this.filesIndex);

            this.groupIndex = getValidColumnIndex(path, table, "MyPost", "group");
            indicesMap.put("group", this.groupIndex);

            this.group_can_viewIndex = getValidColumnIndex(path, table, "MyPost", "group_can_view");
            indicesMap.put("group_can_view", this.group_can_viewIndex);

            this.groupidIndex = getValidColumnIndex(path, table, "MyPost", "groupid");
            indicesMap.put("groupid", this.groupidIndex);

            this.if_can_deleteIndex = getValidColumnIndex(path, table, "MyPost", "if_can_delete");
            indicesMap.put("if_can_delete", this.if_can_deleteIndex);

            this.if_can_praiseIndex = getValidColumnIndex(path, table, "MyPost", "if_can_praise");
            indicesMap.put("if_can_praise", this.if_can_praiseIndex);

            this.is_endIndex = getValidColumnIndex(path, table, "MyPost", "is_end");
            indicesMap.put("is_end", this.is_endIndex);

            this.is_mediaIndex = getValidColumnIndex(path, table, "MyPost", "is_media");
            indicesMap.put("is_media", this.is_mediaIndex);

            this.is_voteIndex = getValidColumnIndex(path, table, "MyPost", "is_vote");
            indicesMap.put("is_vote", this.is_voteIndex);

            this.lastreplyIndex = getValidColumnIndex(path, table, "MyPost", "lastreply");
            indicesMap.put("lastreply", this.lastreplyIndex);

            this.mediaIndex = getValidColumnIndex(path, table, "MyPost", "media");
            indicesMap.put("media", this.mediaIndex);

            this.opt_listIndex = getValidColumnIndex(path, table, "MyPost", "opt_list");
            indicesMap.put("opt_list", this.opt_listIndex);

            this.picturesIndex = getValidColumnIndex(path, table, "MyPost", "pictures");
            indicesMap.put("pictures", this.picturesIndex);

            this.praisesIndex = getValidColumnIndex(path, table, "MyPost", "praises");
            indicesMap.put("praises", this.praisesIndex);

            this.relation_dataIndex = getValidColumnIndex(path, table, "MyPost", "relation_data");
            indicesMap.put("relation_data", this.relation_dataIndex);

            this.sound_urlIndex = getValidColumnIndex(path, table, "MyPost", "sound_url");
            indicesMap.put("sound_url", this.sound_urlIndex);

            this.sourceIndex = getValidColumnIndex(path, table, "MyPost", "source");
            indicesMap.put("source", this.sourceIndex);

            this.su_recordsIndex = getValidColumnIndex(path, table, "MyPost", "su_records");
            indicesMap.put("su_records", this.su_recordsIndex);

            this.su_titleIndex = getValidColumnIndex(path, table, "MyPost", "su_title");
            indicesMap.put("su_title", this.su_titleIndex);

            this.textIndex = getValidColumnIndex(path, table, "MyPost", "text");
            indicesMap.put("text", this.textIndex);

            this.titleIndex = getValidColumnIndex(path, table, "MyPost", "title");
            indicesMap.put("title", this.titleIndex);

            this.typeIndex = getValidColumnIndex(path, table, "MyPost", "type");
            indicesMap.put("type", this.typeIndex);

            this.userIndex = getValidColumnIndex(path, table, "MyPost", "user");
            indicesMap.put("user", this.userIndex);

            // Hands the finished name-to-index map to the ColumnInfo base class; it must run after
            // every field has been resolved so the map is complete.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * The column indexes shared by every accessor of this proxy; fixed once in the constructor and
     * never changed afterwards.
     */
    private final MyPostColumnInfo columnInfo;
    /**
     * These five lists are created lazily by their getters on the first call and then reused, so
     * repeated calls such as getFiles return the same RealmList object. Each wraps the row's live
     * link list, so it needs no refreshing when the links change through it or through the
     * setters.
     */
    private RealmList<PostFile> filesRealmList;
    private RealmList<MyVoteOption> opt_listRealmList;
    private RealmList<PostPicture> picturesRealmList;
    private RealmList<MySurveyQuest> su_recordsRealmList;
    private RealmList<MySurvey> su_titleRealmList;
    /**
     * Field names in exactly the order initTable adds the columns. getFieldNames returns this same
     * list object to every caller.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("all_hit");
        fieldNames.add("all_p_hit");
        fieldNames.add("apptype");
        fieldNames.add("comments");
        fieldNames.add("content");
        fieldNames.add("created_at");
        fieldNames.add("endtime");
        fieldNames.add("files");
        fieldNames.add("group");
        fieldNames.add("group_can_view");
        fieldNames.add("groupid");
        fieldNames.add("if_can_delete");
        fieldNames.add("if_can_praise");
        fieldNames.add("is_end");
        fieldNames.add("is_media");
        fieldNames.add("is_vote");
        fieldNames.add("lastreply");
        fieldNames.add("media");
        fieldNames.add("opt_list");
        fieldNames.add("pictures");
        fieldNames.add("praises");
        fieldNames.add("relation_data");
        fieldNames.add("sound_url");
        fieldNames.add("source");
        fieldNames.add("su_records");
        fieldNames.add("su_title");
        fieldNames.add("text");
        fieldNames.add("title");
        fieldNames.add("type");
        fieldNames.add("user");
        // Wrapping in an unmodifiable view means a caller that tries to add or remove a name gets
        // an UnsupportedOperationException instead of changing the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Casts the given info to MyPostColumnInfo, so info built for another class fails here with
     * ClassCastException. Callers in this file obtain it with
     * realm.schema.getColumnInfo(MyPost.class), which keeps one shared instance per class.
     */
    MyPostRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyPostColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        // Every accessor starts with this guard so that no column is read or written through a
        // Realm that checkIfValid rejects.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getAll_hit() {
        realm.checkIfValid();
        // Integer columns hold 64 bits, and the int getters narrow with a cast. A stored value
        // above Integer.MAX_VALUE wraps: 2147483648 comes back as -2147483648. The int setters can
        // never store such a value themselves, so only data written by other means can hit this.
        return (int) row.getLong(columnInfo.all_hitIndex);
    }

    public void setAll_hit(int value) {
        realm.checkIfValid();
        // Widening an int to long is lossless, so every int value round-trips through the column
        // unchanged, including negatives such as -1.
        row.setLong(columnInfo.all_hitIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getAll_p_hit() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.all_p_hitIndex);
    }

    public void setAll_p_hit(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.all_p_hitIndex, (long) value);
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
        // The content column is created nullable in initTable, so this can return null, and the
        // JSON and copy paths all pass a null through unchanged.
        return (java.lang.String) row.getString(columnInfo.contentIndex);
    }

    public void setContent(String value) {
        realm.checkIfValid();
        // A null value is written with setNull and the method returns early, because the setString
        // call below is only reached with a non-null string.
        if (value == null) {
            row.setNull(columnInfo.contentIndex);
            return;
        }
        row.setString(columnInfo.contentIndex, value);
    }

    @SuppressWarnings("cast")
    public double getCreated_at() {
        realm.checkIfValid();
        // created_at, endtime and lastreply are stored as DOUBLE columns, so a value written by
        // the setter comes back bit for bit, NaN and infinities included.
        return (double) row.getDouble(columnInfo.created_atIndex);
    }

    public void setCreated_at(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.created_atIndex, value);
    }

    @SuppressWarnings("cast")
    public double getEndtime() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.endtimeIndex);
    }

    public void setEndtime(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.endtimeIndex, value);
    }

    @SuppressWarnings("cast")
    public RealmList<PostFile> getFiles() {
        realm.checkIfValid();
        // use the cached value if available
        if (filesRealmList != null) {
            return filesRealmList;
        } else {
            // Asks the row for the link list of the files column and wraps it in a RealmList typed
            // to PostFile; the Realm is passed so that elements read from the list come back as
            // PostFile objects of this same Realm.
            LinkView linkView = row.getLinkList(columnInfo.filesIndex);
            filesRealmList = new RealmList<PostFile>(PostFile.class, linkView, realm);
            return filesRealmList;
        }
    }

    public void setFiles(RealmList<PostFile> value) {
        realm.checkIfValid();
        // The setter works directly on the LinkView rather than on the cached RealmList, and both
        // see the same links because they refer to the same column of the same row.
        LinkView links = row.getLinkList(columnInfo.filesIndex);
        // Clearing comes before the null check, so setFiles(null) leaves an empty link list, never
        // a null one, and a later getFiles still returns a list.
        links.clear();
        if (value == null) {
            return;
        }
        // Only the row index of each element is stored, which is why every element must already be
        // a managed object of this same Realm. An unmanaged or foreign element throws
        // IllegalArgumentException, and links added for earlier elements remain, because the list
        // was already cleared above.
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // The comparison is by reference, so an element from another Realm instance fails this
            // check even if that instance opened the same file.
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // The same object may appear more than once in value; each occurrence adds one more
            // link to its row.
            links.add(linkedObject.row.getIndex());
        }
    }

    @SuppressWarnings("cast")
    public MyGroup getGroup() {
        realm.checkIfValid();
        // An empty link is reported as null rather than as an object over a missing row.
        if (row.isNullLink(columnInfo.groupIndex)) {
            return null;
        }
        // getLink gives the row index of the target in the MyGroup table, and realm.get turns that
        // index into a MyGroup object bound to this Realm.
        return realm.get(MyGroup.class, row.getLink(columnInfo.groupIndex));
    }

    public void setGroup(MyGroup value) {
        realm.checkIfValid();
        if (value == null) {
            // Clearing a link only empties this column; the MyGroup row it pointed to stays in its
            // table.
            row.nullifyLink(columnInfo.groupIndex);
            return;
        }
        // A link stores only the target's row index, so value must be a valid managed object; an
        // unmanaged MyGroup is rejected here rather than silently linking to the wrong row.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Compared by reference, so a MyGroup from another Realm instance is rejected even when
        // both instances use the same file.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.groupIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public boolean isGroup_can_view() {
        realm.checkIfValid();
        // Boolean columns are not nullable (initTable passes false), so this always yields true or
        // false.
        return (boolean) row.getBoolean(columnInfo.group_can_viewIndex);
    }

    public void setGroup_can_view(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.group_can_viewIndex, value);
    }

    @SuppressWarnings("cast")
    public long getGroupid() {
        realm.checkIfValid();
        // groupid is a plain INTEGER column and is separate from the group link; the setters never
        // keep the two in step.
        return (long) row.getLong(columnInfo.groupidIndex);
    }

    public void setGroupid(long value) {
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
    public boolean isIf_can_praise() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_praiseIndex);
    }

    public void setIf_can_praise(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_praiseIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean is_end() {
        realm.checkIfValid();
        // Unlike most getters here, the method for is_end carries the column's own name, while its
        // setter is setIs_end; is_vote follows the same pattern.
        return (boolean) row.getBoolean(columnInfo.is_endIndex);
    }

    public void setIs_end(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_endIndex, value);
    }

    @SuppressWarnings("cast")
    public int getIs_media() {
        realm.checkIfValid();
        // is_media is an INTEGER column read as int, not a boolean, so values other than 0 and 1
        // can be stored.
        return (int) row.getLong(columnInfo.is_mediaIndex);
    }

    public void setIs_media(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.is_mediaIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public boolean is_vote() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_voteIndex);
    }

    public void setIs_vote(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_voteIndex, value);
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
    public MyMedia getMedia() {
        realm.checkIfValid();
        // Same null-link rule as getGroup: an empty media link gives null.
        if (row.isNullLink(columnInfo.mediaIndex)) {
            return null;
        }
        return realm.get(MyMedia.class, row.getLink(columnInfo.mediaIndex));
    }

    /**
     * Same rules as setGroup: null clears the link, and any other value must be a valid managed
     * MyMedia of this Realm instance.
     */
    public void setMedia(MyMedia value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.mediaIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.mediaIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public RealmList<MyVoteOption> getOpt_list() {
        realm.checkIfValid();
        // use the cached value if available
        if (opt_listRealmList != null) {
            // Returns the cached list when it exists; the first call builds it from the opt_list
            // link column as getFiles does for files.
            return opt_listRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.opt_listIndex);
            opt_listRealmList = new RealmList<MyVoteOption>(MyVoteOption.class, linkView, realm);
            return opt_listRealmList;
        }
    }

    /**
     * Same replace semantics as setFiles: the links are cleared first, then each element, which
     * must be valid and of this Realm instance, is linked by row index.
     */
    public void setOpt_list(RealmList<MyVoteOption> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.opt_listIndex);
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
    public RealmList<PostPicture> getPictures() {
        realm.checkIfValid();
        // use the cached value if available
        if (picturesRealmList != null) {
            // Cached view over the pictures link column, built once per proxy object.
            return picturesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.picturesIndex);
            picturesRealmList = new RealmList<PostPicture>(PostPicture.class, linkView, realm);
            return picturesRealmList;
        }
    }

    /**
     * Clears and relinks the pictures column; setPictures(null) leaves it empty.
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
    public int getPraises() {
        realm.checkIfValid();
        // praises is narrowed from 64 to 32 bits like the other int getters.
        return (int) row.getLong(columnInfo.praisesIndex);
    }

    public void setPraises(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.praisesIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getRelation_data() {
        realm.checkIfValid();
        // relation_data, sound_url, source, text and title follow the same nullable String pattern
        // as content.
        return (java.lang.String) row.getString(columnInfo.relation_dataIndex);
    }

    public void setRelation_data(String value) {
        realm.checkIfValid();
        // Null goes through setNull; the validateTable check that these columns are nullable is
        // what lets this call succeed on an existing file.
        if (value == null) {
            row.setNull(columnInfo.relation_dataIndex);
            return;
        }
        row.setString(columnInfo.relation_dataIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSound_url() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sound_urlIndex);
    }

    public void setSound_url(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sound_urlIndex);
            return;
        }
        row.setString(columnInfo.sound_urlIndex, value);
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
    public RealmList<MySurveyQuest> getSu_records() {
        realm.checkIfValid();
        // use the cached value if available
        if (su_recordsRealmList != null) {
            // Cached view over su_records, whose elements are MySurveyQuest rows.
            return su_recordsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.su_recordsIndex);
            su_recordsRealmList = new RealmList<MySurveyQuest>(MySurveyQuest.class, linkView, realm);
            return su_recordsRealmList;
        }
    }

    /**
     * Replaces every su_records link; elements must be valid and belong to this Realm instance.
     */
    public void setSu_records(RealmList<MySurveyQuest> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.su_recordsIndex);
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
    public RealmList<MySurvey> getSu_title() {
        realm.checkIfValid();
        // use the cached value if available
        if (su_titleRealmList != null) {
            // Cached view over su_title; despite its name this is a to-many list of MySurvey rows,
            // created as a LIST column in initTable.
            return su_titleRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.su_titleIndex);
            su_titleRealmList = new RealmList<MySurvey>(MySurvey.class, linkView, realm);
            return su_titleRealmList;
        }
    }

    /**
     * Same clear-then-relink logic as the other list setters, typed to MySurvey.
     */
    public void setSu_title(RealmList<MySurvey> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.su_titleIndex);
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
    public String getText() {
        realm.checkIfValid();
        // Nullable text column; null comes back as null.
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
    public String getTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.titleIndex);
    }

    public void setTitle(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.titleIndex);
            return;
        }
        row.setString(columnInfo.titleIndex, value);
    }

    @SuppressWarnings("cast")
    public int getType() {
        realm.checkIfValid();
        // type is narrowed to int like the other int columns.
        return (int) row.getLong(columnInfo.typeIndex);
    }

    public void setType(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.typeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public MyUser getUser() {
        realm.checkIfValid();
        // The user link may be empty, in which case the getter gives null.
        if (row.isNullLink(columnInfo.userIndex)) {
            return null;
        }
        return realm.get(MyUser.class, row.getLink(columnInfo.userIndex));
    }

    /**
     * Same link rules as setGroup, typed to MyUser.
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
     * Creates the class_MyPost table with its 31 columns in FIELD_NAMES order when the transaction
     * lacks it, and otherwise returns the existing table as it is. An existing table is not
     * compared with the model here; that is the job of validateTable, which checks what this
     * method builds.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyPost")) {
            // getTable on a missing name creates the table, so from here on
            // hasTable("class_MyPost") is true, which matters for the nested initTable calls
            // below.
            Table table = transaction.getTable("class_MyPost");
            // The third argument is nullability: every String column is created nullable and every
            // numeric or boolean column is not, matching the model's primitive fields.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "all_hit", false);
            table.addColumn(RealmFieldType.INTEGER, "all_p_hit", false);
            table.addColumn(RealmFieldType.INTEGER, "apptype", false);
            table.addColumn(RealmFieldType.INTEGER, "comments", false);
            table.addColumn(RealmFieldType.STRING, "content", true);
            table.addColumn(RealmFieldType.DOUBLE, "created_at", false);
            table.addColumn(RealmFieldType.DOUBLE, "endtime", false);
            // A link column needs its target table to exist first, so the target class's initTable
            // runs before addColumnLink. The hasTable guard skips a table that already exists, and
            // because class_MyPost was created above, a target linking back to MyPost would find
            // it and not recurse here again.
            if (!transaction.hasTable("class_PostFile")) {
                PostFileRealmProxy.initTable(transaction);
            }
            // LIST makes a to-many link column, read with getLinkList and exposed as a RealmList.
            table.addColumnLink(RealmFieldType.LIST, "files", transaction.getTable("class_PostFile"));
            if (!transaction.hasTable("class_MyGroup")) {
                MyGroupRealmProxy.initTable(transaction);
            }
            // OBJECT makes a single link column, read with getLink and isNullLink, as getGroup
            // does.
            table.addColumnLink(RealmFieldType.OBJECT, "group", transaction.getTable("class_MyGroup"));
            table.addColumn(RealmFieldType.BOOLEAN, "group_can_view", false);
            table.addColumn(RealmFieldType.INTEGER, "groupid", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_delete", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_praise", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_end", false);
            table.addColumn(RealmFieldType.INTEGER, "is_media", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_vote", false);
            table.addColumn(RealmFieldType.DOUBLE, "lastreply", false);
            if (!transaction.hasTable("class_MyMedia")) {
                MyMediaRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "media", transaction.getTable("class_MyMedia"));
            if (!transaction.hasTable("class_MyVoteOption")) {
                MyVoteOptionRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "opt_list", transaction.getTable("class_MyVoteOption"));
            if (!transaction.hasTable("class_PostPicture")) {
                PostPictureRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "pictures", transaction.getTable("class_PostPicture"));
            table.addColumn(RealmFieldType.INTEGER, "praises", false);
            table.addColumn(RealmFieldType.STRING, "relation_data", true);
            table.addColumn(RealmFieldType.STRING, "sound_url", true);
            table.addColumn(RealmFieldType.STRING, "source", true);
            if (!transaction.hasTable("class_MySurveyQuest")) {
                MySurveyQuestRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "su_records", transaction.getTable("class_MySurveyQuest"));
            if (!transaction.hasTable("class_MySurvey")) {
                MySurveyRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "su_title", transaction.getTable("class_MySurvey"));
            table.addColumn(RealmFieldType.STRING, "text", true);
            table.addColumn(RealmFieldType.STRING, "title", true);
            table.addColumn(RealmFieldType.INTEGER, "type", false);
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "user", transaction.getTable("class_MyUser"));
            // id gets a search index and becomes the primary key; createOrUpdateUsingJsonObject
            // and copyOrUpdate rely on this when they call findFirstLong on the primary key
            // column.
            table.addSearchIndex(table.getColumnIndex("id"));
            // The search index is added first because validateTable demands both a primary key and
            // a search index on id.
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_MyPost");
    }

    /**
     * Checks an existing table against the MyPost model and throws RealmMigrationNeededException
     * at the first mismatch, so a file with an incompatible schema is refused before any proxy
     * touches it. On success it returns the column info from which every proxy of this table reads
     * its indexes.
     */
    public static MyPostColumnInfo validateTable(ImplicitTransaction transaction) {
        // A file without the table at all is a migration case, not something this method creates;
        // initTable does the creating.
        if (!transaction.hasTable("class_MyPost")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyPost class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyPost");
        // The column count must be exactly 31, so both an extra column and a missing one fail here
        // before any field is checked; a file with 32 columns fails with "expected 31 but was 32".
        if (table.getColumnCount() != 31) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 31 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map of all 31 columns so each field below can be found by name
        // whatever its position.
        for (long i = 0; i < 31; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column indexes are resolved before the field checks because the nullability and
        // link-target checks below need them.
        final MyPostColumnInfo columnInfo = new MyPostColumnInfo(transaction.getPath(), table);

        // Each primitive field is checked in three steps: the column exists, its type matches the
        // Java type, and it is not nullable.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // Primitive fields cannot hold null, so a nullable column for them counts as a mismatch.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Beyond the usual checks, id must be the primary key and carry a search index, exactly as
        // initTable sets them up.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // Without this index the primary key lookups in the JSON and copy methods would still run,
        // but the file would not match what initTable produces, so it is rejected.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("all_hit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'all_hit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("all_hit") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'all_hit' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.all_hitIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'all_hit' does support null values in the existing Realm file. Use corresponding boxed type for field 'all_hit' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("all_p_hit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'all_p_hit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("all_p_hit") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'all_p_hit' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.all_p_hitIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'all_p_hit' does support null values in the existing Realm file. Use corresponding boxed type for field 'all_p_hit' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        // String fields are checked the other way round: their columns must be nullable, because
        // the setters write null with setNull.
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
        if (!columnTypes.containsKey("endtime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'endtime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("endtime") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'endtime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.endtimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'endtime' does support null values in the existing Realm file. Use corresponding boxed type for field 'endtime' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Link fields are checked differently from plain ones: type LIST or OBJECT, then the
        // target class table must exist, then the column's link target must have the same schema
        // as that table.
        if (!columnTypes.containsKey("files")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'files'");
        }
        if (columnTypes.get("files") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'PostFile' for field 'files'");
        }
        // The target table is looked up by its class_ prefixed name, the same naming getTableName
        // uses for MyPost.
        if (!transaction.hasTable("class_PostFile")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_PostFile' for field 'files'");
        }
        Table table_files = transaction.getTable("class_PostFile");
        // hasSameSchema compares column layout, not table identity, so the check passes whenever
        // the linked table has the schema expected of the target class.
        if (!table.getLinkTarget(columnInfo.filesIndex).hasSameSchema(table_files)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'files': '" + table.getLinkTarget(columnInfo.filesIndex).getName() + "' expected - was '" + table_files.getName() + "'");
        }
        if (!columnTypes.containsKey("group")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'group'");
        }
        if (columnTypes.get("group") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyGroup' for field 'group'");
        }
        if (!transaction.hasTable("class_MyGroup")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyGroup' for field 'group'");
        }
        Table table_group = transaction.getTable("class_MyGroup");
        if (!table.getLinkTarget(columnInfo.groupIndex).hasSameSchema(table_group)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'group': '" + table.getLinkTarget(columnInfo.groupIndex).getName() + "' expected - was '" + table_group.getName() + "'");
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
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'groupid' in existing Realm file.");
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
        if (!columnTypes.containsKey("if_can_praise")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_praise' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_praise") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_praise' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_praiseIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_praise' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_praise' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_end")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_end' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_end") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_end' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_endIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_end' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_end' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("is_vote")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_vote' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_vote") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_vote' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_voteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_vote' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_vote' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("media")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'media'");
        }
        if (columnTypes.get("media") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyMedia' for field 'media'");
        }
        if (!transaction.hasTable("class_MyMedia")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyMedia' for field 'media'");
        }
        Table table_media = transaction.getTable("class_MyMedia");
        if (!table.getLinkTarget(columnInfo.mediaIndex).hasSameSchema(table_media)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'media': '" + table.getLinkTarget(columnInfo.mediaIndex).getName() + "' expected - was '" + table_media.getName() + "'");
        }
        if (!columnTypes.containsKey("opt_list")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'opt_list'");
        }
        if (columnTypes.get("opt_list") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyVoteOption' for field 'opt_list'");
        }
        if (!transaction.hasTable("class_MyVoteOption")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyVoteOption' for field 'opt_list'");
        }
        Table table_opt_list = transaction.getTable("class_MyVoteOption");
        if (!table.getLinkTarget(columnInfo.opt_listIndex).hasSameSchema(table_opt_list)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'opt_list': '" + table.getLinkTarget(columnInfo.opt_listIndex).getName() + "' expected - was '" + table_opt_list.getName() + "'");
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
        if (!columnTypes.containsKey("sound_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sound_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sound_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sound_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sound_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sound_url' is required. Either set @Required to field 'sound_url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("su_records")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'su_records'");
        }
        if (columnTypes.get("su_records") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MySurveyQuest' for field 'su_records'");
        }
        if (!transaction.hasTable("class_MySurveyQuest")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MySurveyQuest' for field 'su_records'");
        }
        Table table_su_records = transaction.getTable("class_MySurveyQuest");
        if (!table.getLinkTarget(columnInfo.su_recordsIndex).hasSameSchema(table_su_records)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'su_records': '" + table.getLinkTarget(columnInfo.su_recordsIndex).getName() + "' expected - was '" + table_su_records.getName() + "'");
        }
        if (!columnTypes.containsKey("su_title")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'su_title'");
        }
        if (columnTypes.get("su_title") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MySurvey' for field 'su_title'");
        }
        if (!transaction.hasTable("class_MySurvey")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MySurvey' for field 'su_title'");
        }
        Table table_su_title = transaction.getTable("class_MySurvey");
        if (!table.getLinkTarget(columnInfo.su_titleIndex).hasSameSchema(table_su_title)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'su_title': '" + table.getLinkTarget(columnInfo.su_titleIndex).getName() + "' expected - was '" + table_su_title.getName() + "'");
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
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        // Reaching this point means every field matched; the same info object is then used to
        // construct proxies over this table.
        return columnInfo;
    }

    /**
     * Model tables are named with a class_ prefix; this is the name initTable and validateTable
     * use.
     */
    public static String getTableName() {
        return "class_MyPost";
    }

    /**
     * Returns the shared unmodifiable list, in column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or refreshes one managed MyPost from a JSONObject. With update true it first tries to
     * reuse the row whose primary key equals json id; otherwise it creates a new row. It then
     * copies each key present in json onto the object, recursing into the proxies of linked
     * classes for nested objects and arrays. Must run inside a write transaction because it
     * creates and writes rows.
     */
    @SuppressWarnings("cast")
    public static MyPost createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyPost obj = null;
        // Only with update true is an existing row searched for; with update false a new row is
        // always created, keyed by json id when present.
        if (update) {
            Table table = realm.getTable(MyPost.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A missing or null id skips the lookup and falls through to row creation below.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                // findFirstLong gives -1 when no row has this key, for example when json has id 42
                // and the table has no row with id 42.
                if (rowIndex != -1L) {
                    // The proxy is assembled by hand here: column info from the schema, then realm
                    // and row, so it can be used immediately.
                    obj = new MyPostRealmProxy(realm.schema.getColumnInfo(MyPost.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false or no row matched; the id, when present, is passed to
        // createObject so the new row gets its primary key at creation.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // An explicit null id still creates a row here; the id step below then throws
                    // IllegalArgumentException because id cannot be null.
                    obj = (MyPost) realm.createObject(MyPost.class, null);
                } else {
                    obj = (MyPost) realm.createObject(MyPost.class, json.getLong("id"));
                }
            } else {
                // Without an id key, the row is created with no key value passed.
                obj = (MyPost) realm.createObject(MyPost.class);
            }
        }
        // Fields are applied in a fixed order. A missing key leaves that column unchanged, which
        // on a reused row keeps its old value. An explicit JSON null clears nullable columns and
        // links and throws IllegalArgumentException for primitive ones, leaving the fields already
        // written in place.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("all_hit")) {
            if (json.isNull("all_hit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field all_hit to null.");
            } else {
                // JSONObject.getInt converts numbers and numeric strings, truncating any fraction,
                // so a JSON value of 3.9 or "3.9" is stored as 3.
                obj.setAll_hit((int) json.getInt("all_hit"));
            }
        }
        if (json.has("all_p_hit")) {
            if (json.isNull("all_p_hit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field all_p_hit to null.");
            } else {
                obj.setAll_p_hit((int) json.getInt("all_p_hit"));
            }
        }
        if (json.has("apptype")) {
            if (json.isNull("apptype")) {
                throw new IllegalArgumentException("Trying to set non-nullable field apptype to null.");
            } else {
                obj.setApptype((int) json.getInt("apptype"));
            }
        }
        if (json.has("comments")) {
            if (json.isNull("comments")) {
                throw new IllegalArgumentException("Trying to set non-nullable field comments to null.");
            } else {
                obj.setComments((int) json.getInt("comments"));
            }
        }
        // Unlike the numeric fields, content accepts an explicit null and writes it through
        // setContent(null).
        if (json.has("content")) {
            if (json.isNull("content")) {
                obj.setContent(null);
            } else {
                // getString converts a non-string value to its text form, so a JSON number 42 is
                // stored as the string "42".
                obj.setContent((String) json.getString("content"));
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field created_at to null.");
            } else {
                // getDouble accepts numbers and numeric strings; an integer such as 1700 is stored
                // as 1700.0.
                obj.setCreated_at((double) json.getDouble("created_at"));
            }
        }
        if (json.has("endtime")) {
            if (json.isNull("endtime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field endtime to null.");
            } else {
                obj.setEndtime((double) json.getDouble("endtime"));
            }
        }
        // A null files value empties the list through setFiles(null); an absent key leaves the
        // existing links as they are.
        if (json.has("files")) {
            if (json.isNull("files")) {
                obj.setFiles(null);
            } else {
                // The existing list is cleared first so the array replaces the stored links rather
                // than adding to them. Each element is built by PostFileRealmProxy with the same
                // update flag, so elements follow the same reuse-or-create rule as this post.
                obj.getFiles().clear();
                JSONArray array = json.getJSONArray("files");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject requires every element to be an object; a plain number or
                    // string in the array throws JSONException.
                    PostFile item = PostFileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getFiles().add(item);
                }
            }
        }
        // A nested group object is passed to MyGroupRealmProxy, which creates or updates the
        // MyGroup row; the resulting managed object is then linked.
        if (json.has("group")) {
            if (json.isNull("group")) {
                obj.setGroup(null);
            } else {
                // The same update flag is passed on, so with update true an existing MyGroup row
                // can be reused.
                MyGroup groupObj = MyGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("group"), update);
                obj.setGroup(groupObj);
            }
        }
        if (json.has("group_can_view")) {
            if (json.isNull("group_can_view")) {
                throw new IllegalArgumentException("Trying to set non-nullable field group_can_view to null.");
            } else {
                // getBoolean accepts true or false and also the strings "true" and "false",
                // ignoring case.
                obj.setGroup_can_view((boolean) json.getBoolean("group_can_view"));
            }
        }
        if (json.has("groupid")) {
            if (json.isNull("groupid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field groupid to null.");
            } else {
                obj.setGroupid((long) json.getLong("groupid"));
            }
        }
        if (json.has("if_can_delete")) {
            if (json.isNull("if_can_delete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_delete to null.");
            } else {
                obj.setIf_can_delete((boolean) json.getBoolean("if_can_delete"));
            }
        }
        if (json.has("if_can_praise")) {
            if (json.isNull("if_can_praise")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_praise to null.");
            } else {
                obj.setIf_can_praise((boolean) json.getBoolean("if_can_praise"));
            }
        }
        if (json.has("is_end")) {
            if (json.isNull("is_end")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_end to null.");
            } else {
                obj.setIs_end((boolean) json.getBoolean("is_end"));
            }
        }
        if (json.has("is_media")) {
            if (json.isNull("is_media")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_media to null.");
            } else {
                obj.setIs_media((int) json.getInt("is_media"));
            }
        }
        if (json.has("is_vote")) {
            if (json.isNull("is_vote")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_vote to null.");
            } else {
                obj.setIs_vote((boolean) json.getBoolean("is_vote"));
            }
        }
        if (json.has("lastreply")) {
            if (json.isNull("lastreply")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lastreply to null.");
            } else {
                obj.setLastreply((double) json.getDouble("lastreply"));
            }
        }
        if (json.has("media")) {
            if (json.isNull("media")) {
                obj.setMedia(null);
            } else {
                MyMedia mediaObj = MyMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("media"), update);
                obj.setMedia(mediaObj);
            }
        }
        if (json.has("opt_list")) {
            if (json.isNull("opt_list")) {
                obj.setOpt_list(null);
            } else {
                obj.getOpt_list().clear();
                JSONArray array = json.getJSONArray("opt_list");
                for (int i = 0; i < array.length(); i++) {
                    MyVoteOption item = MyVoteOptionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getOpt_list().add(item);
                }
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
        if (json.has("sound_url")) {
            if (json.isNull("sound_url")) {
                obj.setSound_url(null);
            } else {
                obj.setSound_url((String) json.getString("sound_url"));
            }
        }
        if (json.has("source")) {
            if (json.isNull("source")) {
                obj.setSource(null);
            } else {
                obj.setSource((String) json.getString("source"));
            }
        }
        if (json.has("su_records")) {
            if (json.isNull("su_records")) {
                obj.setSu_records(null);
            } else {
                obj.getSu_records().clear();
                JSONArray array = json.getJSONArray("su_records");
                for (int i = 0; i < array.length(); i++) {
                    MySurveyQuest item = MySurveyQuestRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getSu_records().add(item);
                }
            }
        }
        if (json.has("su_title")) {
            if (json.isNull("su_title")) {
                obj.setSu_title(null);
            } else {
                obj.getSu_title().clear();
                JSONArray array = json.getJSONArray("su_title");
                for (int i = 0; i < array.length(); i++) {
                    MySurvey item = MySurveyRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getSu_title().add(item);
                }
            }
        }
        if (json.has("text")) {
            if (json.isNull("text")) {
                obj.setText(null);
            } else {
                obj.setText((String) json.getString("text"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.setTitle(null);
            } else {
                obj.setTitle((String) json.getString("title"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
            } else {
                obj.setType((int) json.getInt("type"));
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
        // The returned object is managed and bound to the row found or created above.
        return obj;
    }

    /**
     * Reads one JSON object from a stream in a single pass. Unlike the JSONObject variant it
     * always creates a new row and never looks up an existing one by id, because keys arrive in
     * stream order and id may come after other fields. Must run inside a write transaction.
     */
    @SuppressWarnings("cast")
    public static MyPost createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // No primary key value is passed at creation; id is written later by setId when its key is
        // read.
        MyPost obj = realm.createObject(MyPost.class);
        // The reader must be positioned at the start of an object; beginObject fails otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token is consumed before throwing, so the reader has already moved past
                // the value when the exception propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    // JsonReader.nextLong takes a whole number or a numeric string but throws
                    // NumberFormatException for a fraction, so 3.0 gives 3 while 3.5 fails, unlike
                    // the truncating getLong path above.
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("all_hit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field all_hit to null.");
                } else {
                    // nextInt also throws if the value does not fit an int, for example
                    // 3000000000.
                    obj.setAll_hit((int) reader.nextInt());
                }
            } else if (name.equals("all_p_hit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field all_p_hit to null.");
                } else {
                    obj.setAll_p_hit((int) reader.nextInt());
                }
            } else if (name.equals("apptype")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field apptype to null.");
                } else {
                    obj.setApptype((int) reader.nextInt());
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
                    // nextString also accepts a number token and returns its text, so content
                    // written as 42 becomes "42".
                    obj.setContent((String) reader.nextString());
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field created_at to null.");
                } else {
                    // nextDouble reads numbers and numeric strings; a non-numeric string throws
                    // NumberFormatException.
                    obj.setCreated_at((double) reader.nextDouble());
                }
            } else if (name.equals("endtime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field endtime to null.");
                } else {
                    obj.setEndtime((double) reader.nextDouble());
                }
            } else if (name.equals("files")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFiles(null);
                } else {
                    // The row is new, so its list starts empty and items are appended without
                    // clearing first. Each nested call consumes exactly one array element, which
                    // keeps hasNext correct for the next one.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Nested items are always created as new rows too, never matched by any
                        // key.
                        PostFile item = PostFileRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getFiles().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("group")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setGroup(null);
                } else {
                    // The nested call reads the whole group object from the stream, leaving the
                    // reader on the next key of this post.
                    MyGroup groupObj = MyGroupRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setGroup(groupObj);
                }
            } else if (name.equals("group_can_view")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field group_can_view to null.");
                } else {
                    // nextBoolean accepts only true or false tokens; a string such as "true"
                    // throws IllegalStateException.
                    obj.setGroup_can_view((boolean) reader.nextBoolean());
                }
            } else if (name.equals("groupid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field groupid to null.");
                } else {
                    obj.setGroupid((long) reader.nextLong());
                }
            } else if (name.equals("if_can_delete")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_delete to null.");
                } else {
                    obj.setIf_can_delete((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_praise")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_praise to null.");
                } else {
                    obj.setIf_can_praise((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_end")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_end to null.");
                } else {
                    obj.setIs_end((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_media")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_media to null.");
                } else {
                    obj.setIs_media((int) reader.nextInt());
                }
            } else if (name.equals("is_vote")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_vote to null.");
                } else {
                    obj.setIs_vote((boolean) reader.nextBoolean());
                }
            } else if (name.equals("lastreply")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lastreply to null.");
                } else {
                    obj.setLastreply((double) reader.nextDouble());
                }
            } else if (name.equals("media")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMedia(null);
                } else {
                    MyMedia mediaObj = MyMediaRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setMedia(mediaObj);
                }
            } else if (name.equals("opt_list")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setOpt_list(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyVoteOption item = MyVoteOptionRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getOpt_list().add(item);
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
            } else if (name.equals("sound_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSound_url(null);
                } else {
                    obj.setSound_url((String) reader.nextString());
                }
            } else if (name.equals("source")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSource(null);
                } else {
                    obj.setSource((String) reader.nextString());
                }
            } else if (name.equals("su_records")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSu_records(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MySurveyQuest item = MySurveyQuestRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getSu_records().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("su_title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSu_title(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MySurvey item = MySurveyRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getSu_title().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setText(null);
                } else {
                    obj.setText((String) reader.nextString());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTitle(null);
                } else {
                    obj.setTitle((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
                } else {
                    obj.setType((int) reader.nextInt());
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
                // Unknown keys are skipped together with their full value, nested objects and
                // arrays included, so extra data in the stream does not break parsing.
                reader.skipValue();
            }
        }
        // Closes the object, leaving the reader ready for whatever follows it in an enclosing
        // array or object.
        reader.endObject();
        return obj;
    }

    /**
     * Turns an unmanaged or foreign MyPost into one managed by realm. An object already in a Realm
     * with the same file path is returned as it is, without copying. With update true an existing
     * row with the same id is overwritten through update; otherwise a new row is created through
     * copy. cache maps source objects to their managed results for the whole copy graph.
     */
    public static MyPost copyOrUpdate(Realm realm, MyPost object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The check compares file paths, not Realm instances, so an object from another instance
        // of the same file is returned unchanged.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyPost realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row has this id, while
        // update itself is passed on unchanged.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyPost.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A MyPost always has an id here because it is a primitive long; an unmanaged object
            // with no id set looks up id 0.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MyPostRealmProxy(realm.schema.getColumnInfo(MyPost.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The match is cached before update runs, so a link back to this post met while
                // copying its children maps to this row instead of creating a second one.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No existing row: the object is copied as new, and copy still gets update true so
                // its linked objects can reuse their own rows.
                canUpdate = false;
            }
        }

        // Exactly one of the two paths runs; both return a managed MyPost bound to this realm.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's id and copies every field, recursing into linked
     * objects through their proxies' copyOrUpdate. Linked objects already in cache are linked
     * directly instead of copied again. Must run inside a write transaction.
     */
    public static MyPost copy(Realm realm, MyPost newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The id is handed to createObject so the new row has its primary key from the start.
        MyPost realmObject = (MyPost) realm.createObject(MyPost.class, newObject.getId());
        // Caching before any links are copied means a link cycle back to newObject resolves to
        // this row, not to a second copy with the same key.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setAll_hit(newObject.getAll_hit());
        realmObject.setAll_p_hit(newObject.getAll_p_hit());
        realmObject.setApptype(newObject.getApptype());
        realmObject.setComments(newObject.getComments());
        realmObject.setContent(newObject.getContent());
        realmObject.setCreated_at(newObject.getCreated_at());
        realmObject.setEndtime(newObject.getEndtime());

        RealmList<PostFile> filesList = newObject.getFiles();
        // The lists of the new row start empty, so items are only appended; a null source list,
        // possible on an unmanaged MyPost, leaves the managed list empty.
        if (filesList != null) {
            RealmList<PostFile> filesRealmList = realmObject.getFiles();
            for (int i = 0; i < filesList.size(); i++) {
                PostFile filesItem = filesList.get(i);
                // Items are looked up by the source object; an item that occurs twice, or that was
                // copied through another path, is linked to the same managed row.
                PostFile cachefiles = (PostFile) cache.get(filesItem);
                if (cachefiles != null) {
                    filesRealmList.add(cachefiles);
                } else {
                    // Items not seen yet are copied or updated with the same update flag as this
                    // call.
                    filesRealmList.add(PostFileRealmProxy.copyOrUpdate(realm, filesList.get(i), update, cache));
                }
            }
        }


        // The single links follow the same cache-first rule as the list items, and a null link
        // stays null on the new row.
        MyGroup groupObj = newObject.getGroup();
        if (groupObj != null) {
            MyGroup cachegroup = (MyGroup) cache.get(groupObj);
            if (cachegroup != null) {
                realmObject.setGroup(cachegroup);
            } else {
                realmObject.setGroup(MyGroupRealmProxy.copyOrUpdate(realm, groupObj, update, cache));
            }
        } else {
            // The new row's link is set to null explicitly, so it stays empty when the source has
            // no group.
            realmObject.setGroup(null);
        }
        realmObject.setGroup_can_view(newObject.isGroup_can_view());
        realmObject.setGroupid(newObject.getGroupid());
        realmObject.setIf_can_delete(newObject.isIf_can_delete());
        realmObject.setIf_can_praise(newObject.isIf_can_praise());
        realmObject.setIs_end(newObject.is_end());
        realmObject.setIs_media(newObject.getIs_media());
        realmObject.setIs_vote(newObject.is_vote());
        realmObject.setLastreply(newObject.getLastreply());

        MyMedia mediaObj = newObject.getMedia();
        if (mediaObj != null) {
            MyMedia cachemedia = (MyMedia) cache.get(mediaObj);
            if (cachemedia != null) {
                realmObject.setMedia(cachemedia);
            } else {
                realmObject.setMedia(MyMediaRealmProxy.copyOrUpdate(realm, mediaObj, update, cache));
            }
        } else {
            realmObject.setMedia(null);
        }

        // opt_list is copied with the same item-by-item cache lookup as files, typed to
        // MyVoteOption.
        RealmList<MyVoteOption> opt_listList = newObject.getOpt_list();
        if (opt_listList != null) {
            RealmList<MyVoteOption> opt_listRealmList = realmObject.getOpt_list();
            for (int i = 0; i < opt_listList.size(); i++) {
                MyVoteOption opt_listItem = opt_listList.get(i);
                MyVoteOption cacheopt_list = (MyVoteOption) cache.get(opt_listItem);
                if (cacheopt_list != null) {
                    opt_listRealmList.add(cacheopt_list);
                } else {
                    opt_listRealmList.add(MyVoteOptionRealmProxy.copyOrUpdate(realm, opt_listList.get(i), update, cache));
                }
            }
        }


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
        realmObject.setSound_url(newObject.getSound_url());
        realmObject.setSource(newObject.getSource());

        RealmList<MySurveyQuest> su_recordsList = newObject.getSu_records();
        if (su_recordsList != null) {
            RealmList<MySurveyQuest> su_recordsRealmList = realmObject.getSu_records();
            for (int i = 0; i < su_recordsList.size(); i++) {
                MySurveyQuest su_recordsItem = su_recordsList.get(i);
                MySurveyQuest cachesu_records = (MySurveyQuest) cache.get(su_recordsItem);
                if (cachesu_records != null) {
                    su_recordsRealmList.add(cachesu_records);
                } else {
                    su_recordsRealmList.add(MySurveyQuestRealmProxy.copyOrUpdate(realm, su_recordsList.get(i), update, cache));
                }
            }
        }


        RealmList<MySurvey> su_titleList = newObject.getSu_title();
        if (su_titleList != null) {
            RealmList<MySurvey> su_titleRealmList = realmObject.getSu_title();
            for (int i = 0; i < su_titleList.size(); i++) {
                MySurvey su_titleItem = su_titleList.get(i);
                MySurvey cachesu_title = (MySurvey) cache.get(su_titleItem);
                if (cachesu_title != null) {
                    su_titleRealmList.add(cachesu_title);
                } else {
                    su_titleRealmList.add(MySurveyRealmProxy.copyOrUpdate(realm, su_titleList.get(i), update, cache));
                }
            }
        }

        // The remaining plain fields are copied directly; nullable strings pass null through
        // unchanged.
        realmObject.setText(newObject.getText());
        realmObject.setTitle(newObject.getTitle());
        realmObject.setType(newObject.getType());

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
        // The returned object is the managed copy that was also stored in cache for newObject.
        return realmObject;
    }

    /**
     * Builds an unmanaged MyPost from a managed one, following links down to maxDepth. At
     * currentDepth equal to maxDepth the list fields are set to null, and single links come back
     * null because the nested call at a depth above maxDepth returns null. With maxDepth 0 only
     * the post's own fields are copied; with maxDepth 1 its lists and links hold copies whose own
     * links are cut off. cache lets an object reached twice map to one copy.
     */
    public static MyPost createDetachedCopy(MyPost realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // A null realmObject also covers a null single link passed down from a parent's copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyPost> cachedObject = (CacheData) cache.get(realmObject);
        MyPost standaloneObject;
        // The cache is keyed by the managed object; its minDepth records the shallowest depth at
        // which that object has been copied so far.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a shallower depth already reaches at least as deep,
                // so it is returned as it is.
                return cachedObject.object;
            } else {
                // The object was first copied deeper, with links cut sooner. It is refilled from
                // this shallower depth, for example first seen at depth 3 with maxDepth 3, now at
                // depth 1, so its links now reach depth 2, and minDepth drops to 1.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // First visit: a new plain MyPost is created and cached before its links are followed,
            // so cycles back to this object resolve to this same copy.
            standaloneObject = new MyPost();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Plain fields are copied at every depth; only links and lists depend on the depth left.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setAll_hit(realmObject.getAll_hit());
        standaloneObject.setAll_p_hit(realmObject.getAll_p_hit());
        standaloneObject.setApptype(realmObject.getApptype());
        standaloneObject.setComments(realmObject.getComments());
        standaloneObject.setContent(realmObject.getContent());
        standaloneObject.setCreated_at(realmObject.getCreated_at());
        standaloneObject.setEndtime(realmObject.getEndtime());

        // Deep copy of files
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not to an empty list, so a caller can
            // tell cut-off lists from lists that had no items.
            standaloneObject.setFiles(null);
        } else {
            RealmList<PostFile> managedfilesList = realmObject.getFiles();
            RealmList<PostFile> standalonefilesList = new RealmList<PostFile>();
            standaloneObject.setFiles(standalonefilesList);
            // Every item is copied one level deeper; with maxDepth 2 and currentDepth 1, items are
            // copied at depth 2 and their own lists end up null.
            int nextDepth = currentDepth + 1;
            int size = managedfilesList.size();
            for (int i = 0; i < size; i++) {
                // An item equal to a cached object at a suitable depth is reused, so shared items
                // become shared copies.
                PostFile item = PostFileRealmProxy.createDetachedCopy(managedfilesList.get(i), nextDepth, maxDepth, cache);
                standalonefilesList.add(item);
            }
        }

        // Deep copy of group
        standaloneObject.setGroup(MyGroupRealmProxy.createDetachedCopy(realmObject.getGroup(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setGroup_can_view(realmObject.isGroup_can_view());
        standaloneObject.setGroupid(realmObject.getGroupid());
        standaloneObject.setIf_can_delete(realmObject.isIf_can_delete());
        standaloneObject.setIf_can_praise(realmObject.isIf_can_praise());
        standaloneObject.setIs_end(realmObject.is_end());
        standaloneObject.setIs_media(realmObject.getIs_media());
        standaloneObject.setIs_vote(realmObject.is_vote());
        standaloneObject.setLastreply(realmObject.getLastreply());

        // Deep copy of media
        standaloneObject.setMedia(MyMediaRealmProxy.createDetachedCopy(realmObject.getMedia(), currentDepth + 1, maxDepth, cache));

        // Deep copy of opt_list
        if (currentDepth == maxDepth) {
            standaloneObject.setOpt_list(null);
        } else {
            RealmList<MyVoteOption> managedopt_listList = realmObject.getOpt_list();
            RealmList<MyVoteOption> standaloneopt_listList = new RealmList<MyVoteOption>();
            standaloneObject.setOpt_list(standaloneopt_listList);
            int nextDepth = currentDepth + 1;
            int size = managedopt_listList.size();
            for (int i = 0; i < size; i++) {
                MyVoteOption item = MyVoteOptionRealmProxy.createDetachedCopy(managedopt_listList.get(i), nextDepth, maxDepth, cache);
                standaloneopt_listList.add(item);
            }
        }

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
        standaloneObject.setSound_url(realmObject.getSound_url());
        standaloneObject.setSource(realmObject.getSource());

        // Deep copy of su_records
        if (currentDepth == maxDepth) {
            standaloneObject.setSu_records(null);
        } else {
            RealmList<MySurveyQuest> managedsu_recordsList = realmObject.getSu_records();
            RealmList<MySurveyQuest> standalonesu_recordsList = new RealmList<MySurveyQuest>();
            standaloneObject.setSu_records(standalonesu_recordsList);
            int nextDepth = currentDepth + 1;
            int size = managedsu_recordsList.size();
            for (int i = 0; i < size; i++) {
                MySurveyQuest item = MySurveyQuestRealmProxy.createDetachedCopy(managedsu_recordsList.get(i), nextDepth, maxDepth, cache);
                standalonesu_recordsList.add(item);
            }
        }

        // Deep copy of su_title
        if (currentDepth == maxDepth) {
            standaloneObject.setSu_title(null);
        } else {
            RealmList<MySurvey> managedsu_titleList = realmObject.getSu_title();
            RealmList<MySurvey> standalonesu_titleList = new RealmList<MySurvey>();
            standaloneObject.setSu_title(standalonesu_titleList);
            int nextDepth = currentDepth + 1;
            int size = managedsu_titleList.size();
            for (int i = 0; i < size; i++) {
                MySurvey item = MySurveyRealmProxy.createDetachedCopy(managedsu_titleList.get(i), nextDepth, maxDepth, cache);
                standalonesu_titleList.add(item);
            }
        }
        standaloneObject.setText(realmObject.getText());
        standaloneObject.setTitle(realmObject.getTitle());
        standaloneObject.setType(realmObject.getType());

        // Deep copy of user
        standaloneObject.setUser(MyUserRealmProxy.createDetachedCopy(realmObject.getUser(), currentDepth + 1, maxDepth, cache));
        // The copy is fully detached: its lists are plain RealmList objects not bound to any
        // Realm.
        return standaloneObject;
    }

    /**
     * Overwrites every field of an existing managed row except id with values from newObject. id
     * is skipped because the row was found by that same key in copyOrUpdate. Lists are cleared and
     * rebuilt, and linked objects are always copied or updated with update true, so nested rows
     * are matched by their own keys where possible.
     */
    static MyPost update(Realm realm, MyPost realmObject, MyPost newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // Plain fields are written in the same order as in copy, but without any null guarding
        // beyond the setters' own.
        realmObject.setAll_hit(newObject.getAll_hit());
        realmObject.setAll_p_hit(newObject.getAll_p_hit());
        realmObject.setApptype(newObject.getApptype());
        realmObject.setComments(newObject.getComments());
        realmObject.setContent(newObject.getContent());
        realmObject.setCreated_at(newObject.getCreated_at());
        realmObject.setEndtime(newObject.getEndtime());
        // The source list is read before the target is cleared; both refer to different rows, so
        // clearing the target does not affect the source.
        RealmList<PostFile> filesList = newObject.getFiles();
        RealmList<PostFile> filesRealmList = realmObject.getFiles();
        // Cleared before the null check, so a null source list leaves the row with an empty list.
        filesRealmList.clear();
        if (filesList != null) {
            for (int i = 0; i < filesList.size(); i++) {
                PostFile filesItem = filesList.get(i);
                PostFile cachefiles = (PostFile) cache.get(filesItem);
                if (cachefiles != null) {
                    filesRealmList.add(cachefiles);
                } else {
                    // Nested items are copied or updated with true, matching this method's role as
                    // the update path.
                    filesRealmList.add(PostFileRealmProxy.copyOrUpdate(realm, filesList.get(i), true, cache));
                }
            }
        }
        // A null source group clears the link on the row rather than keeping the old one.
        MyGroup groupObj = newObject.getGroup();
        if (groupObj != null) {
            MyGroup cachegroup = (MyGroup) cache.get(groupObj);
            if (cachegroup != null) {
                realmObject.setGroup(cachegroup);
            } else {
                realmObject.setGroup(MyGroupRealmProxy.copyOrUpdate(realm, groupObj, true, cache));
            }
        } else {
            realmObject.setGroup(null);
        }
        realmObject.setGroup_can_view(newObject.isGroup_can_view());
        realmObject.setGroupid(newObject.getGroupid());
        realmObject.setIf_can_delete(newObject.isIf_can_delete());
        realmObject.setIf_can_praise(newObject.isIf_can_praise());
        realmObject.setIs_end(newObject.is_end());
        realmObject.setIs_media(newObject.getIs_media());
        realmObject.setIs_vote(newObject.is_vote());
        realmObject.setLastreply(newObject.getLastreply());
        MyMedia mediaObj = newObject.getMedia();
        if (mediaObj != null) {
            MyMedia cachemedia = (MyMedia) cache.get(mediaObj);
            if (cachemedia != null) {
                realmObject.setMedia(cachemedia);
            } else {
                realmObject.setMedia(MyMediaRealmProxy.copyOrUpdate(realm, mediaObj, true, cache));
            }
        } else {
            realmObject.setMedia(null);
        }
        RealmList<MyVoteOption> opt_listList = newObject.getOpt_list();
        RealmList<MyVoteOption> opt_listRealmList = realmObject.getOpt_list();
        opt_listRealmList.clear();
        if (opt_listList != null) {
            for (int i = 0; i < opt_listList.size(); i++) {
                MyVoteOption opt_listItem = opt_listList.get(i);
                MyVoteOption cacheopt_list = (MyVoteOption) cache.get(opt_listItem);
                if (cacheopt_list != null) {
                    opt_listRealmList.add(cacheopt_list);
                } else {
                    opt_listRealmList.add(MyVoteOptionRealmProxy.copyOrUpdate(realm, opt_listList.get(i), true, cache));
                }
            }
        }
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
        realmObject.setSound_url(newObject.getSound_url());
        realmObject.setSource(newObject.getSource());
        RealmList<MySurveyQuest> su_recordsList = newObject.getSu_records();
        RealmList<MySurveyQuest> su_recordsRealmList = realmObject.getSu_records();
        su_recordsRealmList.clear();
        if (su_recordsList != null) {
            for (int i = 0; i < su_recordsList.size(); i++) {
                MySurveyQuest su_recordsItem = su_recordsList.get(i);
                MySurveyQuest cachesu_records = (MySurveyQuest) cache.get(su_recordsItem);
                if (cachesu_records != null) {
                    su_recordsRealmList.add(cachesu_records);
                } else {
                    su_recordsRealmList.add(MySurveyQuestRealmProxy.copyOrUpdate(realm, su_recordsList.get(i), true, cache));
                }
            }
        }
        RealmList<MySurvey> su_titleList = newObject.getSu_title();
        RealmList<MySurvey> su_titleRealmList = realmObject.getSu_title();
        su_titleRealmList.clear();
        if (su_titleList != null) {
            for (int i = 0; i < su_titleList.size(); i++) {
                MySurvey su_titleItem = su_titleList.get(i);
                MySurvey cachesu_title = (MySurvey) cache.get(su_titleItem);
                if (cachesu_title != null) {
                    su_titleRealmList.add(cachesu_title);
                } else {
                    su_titleRealmList.add(MySurveyRealmProxy.copyOrUpdate(realm, su_titleList.get(i), true, cache));
                }
            }
        }
        realmObject.setText(newObject.getText());
        realmObject.setTitle(newObject.getTitle());
        realmObject.setType(newObject.getType());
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
        // Returns the same managed object it received, now holding newObject's values.
        return realmObject;
    }

    /**
     * Describes every field as {name:value}. Links are shown only as their class name or null, and
     * lists as their size, for example RealmList<PostFile>[3], so printing a post never walks into
     * linked objects or recursion.
     */
    @Override
    public String toString() {
        // An invalid object returns a fixed text without touching its row.
        if (!isValid()) {
            return "Invalid object";
        }
        // Fields appear in column order, joined by commas and wrapped in "MyPost = [" and "]".
        StringBuilder stringBuilder = new StringBuilder("MyPost = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{all_hit:");
        stringBuilder.append(getAll_hit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{all_p_hit:");
        stringBuilder.append(getAll_p_hit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apptype:");
        stringBuilder.append(getApptype());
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
        stringBuilder.append("{endtime:");
        stringBuilder.append(getEndtime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{files:");
        // Calling getFiles here creates and caches the list view if it did not exist yet.
        stringBuilder.append("RealmList<PostFile>[").append(getFiles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group:");
        // getGroup is called only to test for a link; the MyGroup object it returns is not
        // printed.
        stringBuilder.append(getGroup() != null ? "MyGroup" : "null");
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
        stringBuilder.append("{if_can_praise:");
        stringBuilder.append(isIf_can_praise());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_end:");
        stringBuilder.append(is_end());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_media:");
        stringBuilder.append(getIs_media());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_vote:");
        stringBuilder.append(is_vote());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastreply:");
        stringBuilder.append(getLastreply());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{media:");
        stringBuilder.append(getMedia() != null ? "MyMedia" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{opt_list:");
        stringBuilder.append("RealmList<MyVoteOption>[").append(getOpt_list().size()).append("]");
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
        stringBuilder.append("{sound_url:");
        stringBuilder.append(getSound_url() != null ? getSound_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        stringBuilder.append(getSource() != null ? getSource() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{su_records:");
        stringBuilder.append("RealmList<MySurveyQuest>[").append(getSu_records().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{su_title:");
        stringBuilder.append("RealmList<MySurvey>[").append(getSu_title().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(getText() != null ? getText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(getUser() != null ? "MyUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the Realm file path, the table name and the row index, not any field values, so it
     * agrees with equals: two proxies over the same row in the same file get the same hash.
     */
    @Override
    public int hashCode() {
        // Unlike the accessors, hashCode does not call checkIfValid before reading the path and
        // row.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Standard 17 and 31 combination of the three parts; a null part contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its high and low halves; for row 5
        // this gives 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in a file with
     * the same path. Field values are not compared, and Realm instances are compared by path, so
     * proxies from two instances of one file are equal here even though the setters treat those
     * instances as different Realms.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class equality means a plain unmanaged MyPost never equals a proxy, even with
        // identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        MyPostRealmProxy aMyPost = (MyPostRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyPost.realm.getPath();
        // Null-aware comparison of the two file paths; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyPost.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check is the row index; proxies on different rows of the same table are never
        // equal.
        if (row.getIndex() != aMyPost.row.getIndex()) return false;

        return true;
    }

}
