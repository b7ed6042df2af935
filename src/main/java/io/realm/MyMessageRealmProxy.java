/*
 * Maps MyMessage objects onto the Realm table class_MyMessage: each getter and setter reads or
 * writes one column of a bound row, and finds that column through indexes held in
 * MyMessageColumnInfo. Static methods create or check that table's schema (initTable,
 * validateTable), fill rows from a JSONObject or a streaming JsonReader, store unmanaged MyMessage
 * instances (copyOrUpdate, copy and update), and build unmanaged copies of managed ones
 * (createDetachedCopy). An instance needs its inherited realm and row fields set before any
 * accessor runs, because every accessor dereferences both. Linked PostFile, PostPicture and MyUser
 * values are handed to their own proxy classes together with one identity map, which is shared for
 * the whole copy or detach operation.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyMessage;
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
 * Extends MyMessage and overrides its accessors with versions that go to the bound table row, so
 * while an instance is bound its values live in the database, not in Java fields of this object.
 * It implements RealmObjectProxy, which is how the static copy and detach methods recognise and
 * cache managed instances.
 */
public class MyMessageRealmProxy extends MyMessage
    implements RealmObjectProxy {

    /**
     * Resolves each of the 23 MyMessage column names to its position in the table once, so that
     * accessors read a stored long instead of looking up a name on every call. One instance is
     * built per validated table and then shared by all proxies through their constructor.
     */
    static final class MyMessageColumnInfo extends ColumnInfo {

        /**
         * Each of these holds a physical column position looked up by name, not the order in which
         * fields are declared, so a file whose columns were added in a different order still
         * resolves correctly.
         */
        public final long idIndex;
        public final long addressIndex;
        public final long created_atIndex;
        public final long filesIndex;
        public final long is_systemIndex;
        public final long latIndex;
        public final long link_idIndex;
        public final long lngIndex;
        public final long localImagePathIndex;
        public final long localImageUrlIndex;
        public final long localVoicePathIndex;
        public final long picturesIndex;
        public final long sendStatusIndex;
        public final long send_unique_valueIndex;
        public final long senderIndex;
        public final long soundIdIndex;
        public final long soundTypeIndex;
        public final long sound_lenIndex;
        public final long sound_urlIndex;
        public final long sourceIndex;
        public final long textIndex;
        public final long typeIndex;
        public final long un_readIndex;

        /**
         * Each index is looked up by column name, with the file path and the class name passed in
         * as well. The map is sized for the 23 entries it will hold.
         */
        MyMessageColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(23);
            this.idIndex = getValidColumnIndex(path, table, "MyMessage", "id");
            indicesMap.put("id", this.idIndex);

            this.addressIndex = getValidColumnIndex(path, table, "MyMessage", "address");
            indicesMap.put("address", this.addressIndex);

            this.created_atIndex = getValidColumnIndex(path, table, "MyMessage", "created_at");
            indicesMap.put("created_at", this.created_atIndex);

            this.filesIndex = getValidColumnIndex(path, table, "MyMessage", "files");
            indicesMap.put("files", this.filesIndex);

            this.is_systemIndex = getValidColumnIndex(path, table, "MyMessage", "is_system");
            indicesMap.put("is_system", this.is_systemIndex);

            this.latIndex = getValidColumnIndex(path, table, "MyMessage", "lat");
            indicesMap.put("lat", this.latIndex);

            this.link_idIndex = getValidColumnIndex(path, table, "MyMessage", "link_id");
            indicesMap.put("link_id", this.link_idIndex);

            this.lngIndex = getValidColumnIndex(path, table, "MyMessage", "lng");
            indicesMap.put("lng", this.lngIndex);

            this.localImagePathIndex = getValidColumnIndex(path, table, "MyMessage", "localImagePath");
            indicesMap.put("localImagePath", this.localImagePathIndex);

            this.localImageUrlIndex = getValidColumnIndex(path, table, "MyMessage", "localImageUrl");
            indicesMap.put("localImageUrl", this.localImageUrlIndex);

            this.localVoicePathIndex = getValidColumnIndex(path, table, "MyMessage", "localVoicePath");
            indicesMap.put("localVoicePath", this.localVoicePathIndex);

            this.picturesIndex = getValidColumnIndex(path, table, "MyMessage", "pictures");
            indicesMap.put("pictures", this.picturesIndex);

            this.sendStatusIndex = getValidColumnIndex(path, table, "MyMessage", "sendStatus");
            indicesMap.put("sendStatus", this.sendStatusIndex);

            this.send_unique_valueIndex = getValidColumnIndex(path, table, "MyMessage", "send_unique_value");
            indicesMap.put("send_unique_value", this.send_unique_valueIndex);

            this.senderIndex = getValidColumnIndex(path, table, "MyMessage", "sender");
            indicesMap.put("sender", this.senderIndex);

            this.soundIdIndex = getValidColumnIndex(path, table, "MyMessage", "soundId");
            indicesMap.put("soundId", this.soundIdIndex);

            this.soundTypeIndex = getValidColumnIndex(path, table, "MyMessage", "soundType");
            indicesMap.put("soundType", this.soundTypeIndex);

            this.sound_lenIndex = getValidColumnIndex(path, table, "MyMessage", "sound_len");
            indicesMap.put("sound_len", this.sound_lenIndex);

            this.sound_urlIndex = getValidColumnIndex(path, table, "MyMessage", "sound_url");
            indicesMap.put("sound_url", this.sound_urlIndex);

            this.sourceIndex = getValidColumnIndex(path, table, "MyMessage", "source");
            indicesMap.put("source", this.sourceIndex);

            this.textIndex = getValidColumnIndex(path, table, "MyMessage", "text");
            indicesMap.put("text", this.textIndex);

            this.typeIndex = getValidColumnIndex(path, table, "MyMessage", "type");
            indicesMap.put("type", this.typeIndex);

            this.un_readIndex = getValidColumnIndex(path, table, "MyMessage", "un_read");
            indicesMap.put("un_read", this.un_readIndex);

            // The name-to-index map is published only after all 23 lookups have succeeded, so a
            // lookup that throws partway leaves no partial map behind.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared column positions for this proxy. The constructor casts the generic ColumnInfo it
     * receives, so passing info built for another class fails with ClassCastException before any
     * accessor can use it.
     */
    private final MyMessageColumnInfo columnInfo;
    /**
     * Built on the first getFiles call and reused after that. Because it wraps the row's live link
     * list rather than a snapshot, reusing it never returns stale contents.
     */
    private RealmList<PostFile> filesRealmList;
    /**
     * Wrapper for the pictures link list, with the same lazy, per-instance caching as
     * filesRealmList but kept in a separate field.
     */
    private RealmList<PostPicture> picturesRealmList;
    /**
     * Lists the column names in the same order that initTable adds them: id first, then the rest
     * in ascending character order, so that "sendStatus" comes before "send_unique_value" because
     * 'S' sorts before '_'.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("address");
        fieldNames.add("created_at");
        fieldNames.add("files");
        fieldNames.add("is_system");
        fieldNames.add("lat");
        fieldNames.add("link_id");
        fieldNames.add("lng");
        fieldNames.add("localImagePath");
        fieldNames.add("localImageUrl");
        fieldNames.add("localVoicePath");
        fieldNames.add("pictures");
        fieldNames.add("sendStatus");
        fieldNames.add("send_unique_value");
        fieldNames.add("sender");
        fieldNames.add("soundId");
        fieldNames.add("soundType");
        fieldNames.add("sound_len");
        fieldNames.add("sound_url");
        fieldNames.add("source");
        fieldNames.add("text");
        fieldNames.add("type");
        fieldNames.add("un_read");
        // The list is wrapped as unmodifiable, so every caller of getFieldNames shares one list
        // that none of them can change.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Leaves realm and row unset. createOrUpdateUsingJsonObject and copyOrUpdate assign both right
     * after constructing a proxy, and any accessor called before that would dereference null.
     */
    MyMessageRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyMessageColumnInfo) columnInfo;
    }

    /**
     * Reads the primary key column. The cast to long is a no-op because getLong already returns a
     * long.
     */
    @SuppressWarnings("cast")
    public long getId() {
        // Every getter and setter runs this check on the owning Realm before it touches row, so a
        // stale or misused proxy is caught at the check rather than at the column access.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        // Writes the primary key column of this row in place. copy() calls this just after
        // createObject has already stored the same id, so that second write changes nothing.
        row.setLong(columnInfo.idIndex, (long) value);
    }

    /**
     * address is a nullable STRING column (initTable passes true for it), so this may return null.
     */
    @SuppressWarnings("cast")
    public String getAddress() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.addressIndex);
    }

    public void setAddress(String value) {
        realm.checkIfValid();
        // A Java null is stored as the column's null through setNull. The early return keeps
        // setString from ever receiving null. All of the String setters below follow this pattern.
        if (value == null) {
            row.setNull(columnInfo.addressIndex);
            return;
        }
        row.setString(columnInfo.addressIndex, value);
    }

    /**
     * created_at is a non-nullable INTEGER column read as a full long, unlike the int-typed
     * fields, which narrow the stored long.
     */
    @SuppressWarnings("cast")
    public long getCreated_at() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.created_atIndex);
    }

    public void setCreated_at(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.created_atIndex, (long) value);
    }

    /**
     * Returns a live list over this row's files links instead of a copy, so adding to or removing
     * from the returned list changes the database directly.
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
     * Replaces the whole link list. The list is cleared first, so passing null or an empty list
     * leaves no links, and the valid elements are then appended in iteration order.
     */
    public void setFiles(RealmList<PostFile> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.filesIndex);
        // Clearing happens before the elements are checked. If, for example, the third element
        // fails a check, the list keeps the first two links and the exception propagates.
        links.clear();
        if (value == null) {
            return;
        }
        // Casting lets the loop read each element's realm and row. Each element must already be
        // managed, because only its row index is linked.
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares Realm instances by reference, so an element managed by a different Realm
            // instance is rejected even if that instance uses the same file.
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the target row's index is stored in the link list, never the element object
            // itself.
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * The column holds a long. The int cast keeps its low 32 bits, so any value written by
     * setIs_system reads back unchanged, but a stored 4294967297 would read as 1.
     */
    @SuppressWarnings("cast")
    public int getIs_system() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.is_systemIndex);
    }

    public void setIs_system(int value) {
        realm.checkIfValid();
        // Widening int to long loses nothing: -1 is stored as -1L and read back as -1 by the
        // getter.
        row.setLong(columnInfo.is_systemIndex, (long) value);
    }

    /**
     * lat is a non-nullable DOUBLE column, so the getter always returns a number. The cast is a
     * no-op.
     */
    @SuppressWarnings("cast")
    public double getLat() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.latIndex);
    }

    public void setLat(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.latIndex, value);
    }

    /**
     * link_id is a nullable STRING column, and a stored null comes back as Java null.
     */
    @SuppressWarnings("cast")
    public String getLink_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.link_idIndex);
    }

    public void setLink_id(String value) {
        realm.checkIfValid();
        // Null goes to setNull rather than setString, as with address.
        if (value == null) {
            row.setNull(columnInfo.link_idIndex);
            return;
        }
        row.setString(columnInfo.link_idIndex, value);
    }

    /**
     * lng is a non-nullable DOUBLE, read and written exactly like lat.
     */
    @SuppressWarnings("cast")
    public double getLng() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.lngIndex);
    }

    public void setLng(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.lngIndex, value);
    }

    /**
     * Nullable STRING column. This getter and the localImageUrl and localVoicePath getters below
     * share its null handling.
     */
    @SuppressWarnings("cast")
    public String getLocalImagePath() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.localImagePathIndex);
    }

    /**
     * Passing null clears the column. Any other string, including an empty one, is stored as
     * given.
     */
    public void setLocalImagePath(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.localImagePathIndex);
            return;
        }
        row.setString(columnInfo.localImagePathIndex, value);
    }

    @SuppressWarnings("cast")
    public String getLocalImageUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.localImageUrlIndex);
    }

    public void setLocalImageUrl(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.localImageUrlIndex);
            return;
        }
        row.setString(columnInfo.localImageUrlIndex, value);
    }

    @SuppressWarnings("cast")
    public String getLocalVoicePath() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.localVoicePathIndex);
    }

    public void setLocalVoicePath(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.localVoicePathIndex);
            return;
        }
        row.setString(columnInfo.localVoicePathIndex, value);
    }

    /**
     * Returns a live list over this row's pictures links, cached in picturesRealmList in the same
     * way getFiles caches its list.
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
     * Follows the same replace-all rules as setFiles: clear first, return on null, then append
     * each element after checking that it is valid and belongs to this same Realm instance.
     */
    public void setPictures(RealmList<PostPicture> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.picturesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // An element that fails a check stops the loop, and the pictures added before it stay
        // linked.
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
     * Narrows the stored long to int. Values written through setSendStatus always round-trip.
     */
    @SuppressWarnings("cast")
    public int getSendStatus() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.sendStatusIndex);
    }

    public void setSendStatus(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.sendStatusIndex, (long) value);
    }

    /**
     * send_unique_value is a nullable STRING column, and a stored null reads back as null.
     */
    @SuppressWarnings("cast")
    public String getSend_unique_value() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.send_unique_valueIndex);
    }

    public void setSend_unique_value(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.send_unique_valueIndex);
            return;
        }
        row.setString(columnInfo.send_unique_valueIndex, value);
    }

    /**
     * No MyUser object is built for an empty link, which returns null. Otherwise the linked row
     * index is resolved through realm.get on every call, because, unlike the two lists, the sender
     * is not cached here.
     */
    @SuppressWarnings("cast")
    public MyUser getSender() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.senderIndex)) {
            return null;
        }
        return realm.get(MyUser.class, row.getLink(columnInfo.senderIndex));
    }

    /**
     * Null empties the link through nullifyLink. Any other user must be valid and must belong to
     * this exact Realm instance, compared by reference, or IllegalArgumentException is thrown
     * before anything is written.
     */
    public void setSender(MyUser value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.senderIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores only the user's row index in this row's link column, so later reads see the user
        // row's current values.
        row.setLink(columnInfo.senderIndex, value.row.getIndex());
    }

    /**
     * soundId is a non-nullable INTEGER column narrowed to int on read, like the other int fields.
     */
    @SuppressWarnings("cast")
    public int getSoundId() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.soundIdIndex);
    }

    public void setSoundId(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.soundIdIndex, (long) value);
    }

    /**
     * soundType is a nullable STRING column.
     */
    @SuppressWarnings("cast")
    public String getSoundType() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.soundTypeIndex);
    }

    public void setSoundType(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.soundTypeIndex);
            return;
        }
        row.setString(columnInfo.soundTypeIndex, value);
    }

    /**
     * sound_len is stored as a long and narrowed to int here. A value of 30 written by
     * setSound_len reads back as 30.
     */
    @SuppressWarnings("cast")
    public int getSound_len() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.sound_lenIndex);
    }

    public void setSound_len(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.sound_lenIndex, (long) value);
    }

    /**
     * sound_url is a nullable STRING column. Null is kept as null rather than as empty text.
     */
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

    /**
     * source is a nullable STRING column.
     */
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
     * text is a nullable STRING column. Any length of string is passed straight to setString.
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
     * type is a non-nullable INTEGER column narrowed to int. A new value is written by widening it
     * back to long.
     */
    @SuppressWarnings("cast")
    public int getType() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.typeIndex);
    }

    public void setType(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.typeIndex, (long) value);
    }

    /**
     * un_read is a non-nullable INTEGER column handled like type.
     */
    @SuppressWarnings("cast")
    public int getUn_read() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.un_readIndex);
    }

    public void setUn_read(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.un_readIndex, (long) value);
    }

    /**
     * Creates class_MyMessage when it is absent and returns it. An existing table is returned
     * without looking at its columns, because checking them is left to validateTable. The third
     * addColumn argument sets nullability: true for every String column and false for every
     * numeric one.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyMessage")) {
            // getTable hands back a table even though hasTable has just reported none, and the
            // columns are then added to that table in FIELD_NAMES order.
            Table table = transaction.getTable("class_MyMessage");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "address", true);
            table.addColumn(RealmFieldType.INTEGER, "created_at", false);
            // A link column can only point at a table that exists, so class_PostFile is created
            // first when missing. The same check comes before pictures (class_PostPicture) and
            // sender (class_MyUser).
            if (!transaction.hasTable("class_PostFile")) {
                PostFileRealmProxy.initTable(transaction);
            }
            // LIST makes files a one-to-many link column whose entries are row indexes in
            // class_PostFile.
            table.addColumnLink(RealmFieldType.LIST, "files", transaction.getTable("class_PostFile"));
            table.addColumn(RealmFieldType.INTEGER, "is_system", false);
            table.addColumn(RealmFieldType.DOUBLE, "lat", false);
            table.addColumn(RealmFieldType.STRING, "link_id", true);
            table.addColumn(RealmFieldType.DOUBLE, "lng", false);
            table.addColumn(RealmFieldType.STRING, "localImagePath", true);
            table.addColumn(RealmFieldType.STRING, "localImageUrl", true);
            table.addColumn(RealmFieldType.STRING, "localVoicePath", true);
            if (!transaction.hasTable("class_PostPicture")) {
                PostPictureRealmProxy.initTable(transaction);
            }
            // pictures is a LIST link into class_PostPicture, added only after that table is known
            // to exist.
            table.addColumnLink(RealmFieldType.LIST, "pictures", transaction.getTable("class_PostPicture"));
            table.addColumn(RealmFieldType.INTEGER, "sendStatus", false);
            table.addColumn(RealmFieldType.STRING, "send_unique_value", true);
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            // OBJECT makes sender a single link into class_MyUser that may be empty. This is the
            // nullifyLink and isNullLink state the sender accessors use.
            table.addColumnLink(RealmFieldType.OBJECT, "sender", transaction.getTable("class_MyUser"));
            table.addColumn(RealmFieldType.INTEGER, "soundId", false);
            table.addColumn(RealmFieldType.STRING, "soundType", true);
            table.addColumn(RealmFieldType.INTEGER, "sound_len", false);
            table.addColumn(RealmFieldType.STRING, "sound_url", true);
            table.addColumn(RealmFieldType.STRING, "source", true);
            table.addColumn(RealmFieldType.STRING, "text", true);
            table.addColumn(RealmFieldType.INTEGER, "type", false);
            table.addColumn(RealmFieldType.INTEGER, "un_read", false);
            // The search index on id is added and then id is set as the primary key, the two
            // properties that validateTable later requires.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is returned as it is, even if its columns differ from the ones added
        // above.
        return transaction.getTable("class_MyMessage");
    }

    /**
     * Checks an existing table against the shape this class expects and returns the resolved
     * column positions. Every mismatch throws RealmMigrationNeededException carrying the file
     * path. The checks run in a fixed order and stop at the first failure.
     */
    public static MyMessageColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyMessage class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyMessage");
        // The column count is checked before any per-field check, so an extra or missing column is
        // reported as a count mismatch, e.g. "expected 23 but was 24".
        if (table.getColumnCount() != 23) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 23 but was " + table.getColumnCount());
        }
        // Maps each column name to its type. The loop reads positions 0 to 22, which the count
        // check above has just guaranteed exist.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 23; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks, so any failure getValidColumnIndex
        // raises for a missing name happens here, ahead of the containsKey tests below.
        final MyMessageColumnInfo columnInfo = new MyMessageColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Each type check compares the stored kind with the Java field's mapping: long and int map
        // to INTEGER, double to DOUBLE, String to STRING.
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // Primitive fields require a non-nullable column. String fields, starting with address
        // below, require a nullable one, so the test is reversed for them.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // id must be the table's primary key and must also carry a search index. The primary-key
        // check runs first.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("address")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("address") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'address' in existing Realm file.");
        }
        // Every String field must be nullable, the same rule initTable applies when it creates the
        // table.
        if (!table.isColumnNullable(columnInfo.addressIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'address' is required. Either set @Required to field 'address' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("created_at")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'created_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("created_at") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'created_at' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.created_atIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'created_at' does support null values in the existing Realm file. Use corresponding boxed type for field 'created_at' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Link fields get three checks: the column kind, the existence of the target class table,
        // and whether the link's actual target has the same schema as that table.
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
        // Comparing the link target with class_PostFile by schema catches a files column that
        // points at some other table.
        if (!table.getLinkTarget(columnInfo.filesIndex).hasSameSchema(table_files)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'files': '" + table.getLinkTarget(columnInfo.filesIndex).getName() + "' expected - was '" + table_files.getName() + "'");
        }
        if (!columnTypes.containsKey("is_system")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_system' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_system") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'is_system' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_systemIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_system' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_system' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("link_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'link_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.link_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_id' is required. Either set @Required to field 'link_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("localImagePath")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'localImagePath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("localImagePath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'localImagePath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.localImagePathIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'localImagePath' is required. Either set @Required to field 'localImagePath' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("localImageUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'localImageUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("localImageUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'localImageUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.localImageUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'localImageUrl' is required. Either set @Required to field 'localImageUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("localVoicePath")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'localVoicePath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("localVoicePath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'localVoicePath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.localVoicePathIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'localVoicePath' is required. Either set @Required to field 'localVoicePath' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        // Checks the pictures link target against class_PostPicture in the same way files is
        // checked against class_PostFile.
        if (!table.getLinkTarget(columnInfo.picturesIndex).hasSameSchema(table_pictures)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'pictures': '" + table.getLinkTarget(columnInfo.picturesIndex).getName() + "' expected - was '" + table_pictures.getName() + "'");
        }
        if (!columnTypes.containsKey("sendStatus")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sendStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sendStatus") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'sendStatus' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sendStatusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sendStatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'sendStatus' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("send_unique_value")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'send_unique_value' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("send_unique_value") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'send_unique_value' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.send_unique_valueIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'send_unique_value' is required. Either set @Required to field 'send_unique_value' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // sender must be an OBJECT link whose target has the same schema as class_MyUser, checked
        // with the same three steps.
        if (!columnTypes.containsKey("sender")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sender'");
        }
        if (columnTypes.get("sender") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyUser' for field 'sender'");
        }
        if (!transaction.hasTable("class_MyUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyUser' for field 'sender'");
        }
        Table table_sender = transaction.getTable("class_MyUser");
        if (!table.getLinkTarget(columnInfo.senderIndex).hasSameSchema(table_sender)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'sender': '" + table.getLinkTarget(columnInfo.senderIndex).getName() + "' expected - was '" + table_sender.getName() + "'");
        }
        if (!columnTypes.containsKey("soundId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'soundId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("soundId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'soundId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.soundIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'soundId' does support null values in the existing Realm file. Use corresponding boxed type for field 'soundId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("soundType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'soundType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("soundType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'soundType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.soundTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'soundType' is required. Either set @Required to field 'soundType' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sound_len")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sound_len' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sound_len") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'sound_len' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sound_lenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sound_len' does support null values in the existing Realm file. Use corresponding boxed type for field 'sound_len' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("un_read")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'un_read' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("un_read") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'un_read' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.un_readIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'un_read' does support null values in the existing Realm file. Use corresponding boxed type for field 'un_read' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reached only when all 23 fields pass, and the returned info is what proxy constructors
        // later receive.
        return columnInfo;
    }

    /**
     * Returns the same name that initTable and validateTable use, the model class name with a
     * class_ prefix.
     */
    public static String getTableName() {
        return "class_MyMessage";
    }

    /**
     * Returns the shared unmodifiable list in column order, so each caller gets the same instance.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, a non-null id that is found in the table binds a proxy to that row and
     * applies the JSON onto it. Otherwise a new row is created. Only keys present in the JSON are
     * written, so a missing key leaves the existing value untouched. Nested files, pictures and
     * sender are handed to their own proxies with the same update flag.
     */
    @SuppressWarnings("cast")
    public static MyMessage createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyMessage obj = null;
        if (update) {
            Table table = realm.getTable(MyMessage.class);
            long pkColumnIndex = table.getPrimaryKey();
            // With update true but no id, or a JSON null id, no lookup happens and control falls
            // through to creating a row. findFirstLong returns -1 when no row has the id.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    // Binds a proxy by hand: column info from the schema, then realm, then the row
                    // at the found index. The setters below need all three.
                    obj = new MyMessageRealmProxy(realm.schema.getColumnInfo(MyMessage.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Creation path: a present id becomes the primary key value given to createObject. Without
        // an id key, the overload with no key is used.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (MyMessage) realm.createObject(MyMessage.class, null);
                } else {
                    obj = (MyMessage) realm.createObject(MyMessage.class, json.getLong("id"));
                }
            } else {
                obj = (MyMessage) realm.createObject(MyMessage.class);
            }
        }
        // id is written again after lookup or creation. A JSON null id throws here, after the
        // createObject call above has already run.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        // Nullable String keys accept JSON null and store null. Otherwise getString supplies the
        // value.
        if (json.has("address")) {
            if (json.isNull("address")) {
                obj.setAddress(null);
            } else {
                obj.setAddress((String) json.getString("address"));
            }
        }
        // Primitive fields reject JSON null with IllegalArgumentException instead of storing a
        // zero.
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field created_at to null.");
            } else {
                obj.setCreated_at((long) json.getLong("created_at"));
            }
        }
        // A JSON null clears the files list. An array replaces it: existing links are cleared,
        // each element goes through PostFileRealmProxy with the same update flag, and the results
        // are appended in array order.
        if (json.has("files")) {
            if (json.isNull("files")) {
                obj.setFiles(null);
            } else {
                // getFiles returns the cached wrapper, so the repeated calls inside the loop all
                // append to one list.
                obj.getFiles().clear();
                JSONArray array = json.getJSONArray("files");
                for (int i = 0; i < array.length(); i++) {
                    PostFile item = PostFileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getFiles().add(item);
                }
            }
        }
        if (json.has("is_system")) {
            if (json.isNull("is_system")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_system to null.");
            } else {
                obj.setIs_system((int) json.getInt("is_system"));
            }
        }
        // lat and lng use getDouble, so an integer JSON value such as 12 is stored as 12.0.
        if (json.has("lat")) {
            if (json.isNull("lat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lat to null.");
            } else {
                obj.setLat((double) json.getDouble("lat"));
            }
        }
        if (json.has("link_id")) {
            if (json.isNull("link_id")) {
                obj.setLink_id(null);
            } else {
                obj.setLink_id((String) json.getString("link_id"));
            }
        }
        if (json.has("lng")) {
            if (json.isNull("lng")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lng to null.");
            } else {
                obj.setLng((double) json.getDouble("lng"));
            }
        }
        if (json.has("localImagePath")) {
            if (json.isNull("localImagePath")) {
                obj.setLocalImagePath(null);
            } else {
                obj.setLocalImagePath((String) json.getString("localImagePath"));
            }
        }
        if (json.has("localImageUrl")) {
            if (json.isNull("localImageUrl")) {
                obj.setLocalImageUrl(null);
            } else {
                obj.setLocalImageUrl((String) json.getString("localImageUrl"));
            }
        }
        if (json.has("localVoicePath")) {
            if (json.isNull("localVoicePath")) {
                obj.setLocalVoicePath(null);
            } else {
                obj.setLocalVoicePath((String) json.getString("localVoicePath"));
            }
        }
        // pictures follows the files rules: null clears the list, and an array replaces it element
        // by element through PostPictureRealmProxy.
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
        if (json.has("sendStatus")) {
            if (json.isNull("sendStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field sendStatus to null.");
            } else {
                obj.setSendStatus((int) json.getInt("sendStatus"));
            }
        }
        if (json.has("send_unique_value")) {
            if (json.isNull("send_unique_value")) {
                obj.setSend_unique_value(null);
            } else {
                obj.setSend_unique_value((String) json.getString("send_unique_value"));
            }
        }
        // A JSON null empties the sender link. An object is created or updated through
        // MyUserRealmProxy and then linked, so setSender receives a managed user from this Realm.
        if (json.has("sender")) {
            if (json.isNull("sender")) {
                obj.setSender(null);
            } else {
                MyUser senderObj = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("sender"), update);
                obj.setSender(senderObj);
            }
        }
        if (json.has("soundId")) {
            if (json.isNull("soundId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field soundId to null.");
            } else {
                obj.setSoundId((int) json.getInt("soundId"));
            }
        }
        if (json.has("soundType")) {
            if (json.isNull("soundType")) {
                obj.setSoundType(null);
            } else {
                obj.setSoundType((String) json.getString("soundType"));
            }
        }
        if (json.has("sound_len")) {
            if (json.isNull("sound_len")) {
                throw new IllegalArgumentException("Trying to set non-nullable field sound_len to null.");
            } else {
                obj.setSound_len((int) json.getInt("sound_len"));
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
        if (json.has("text")) {
            if (json.isNull("text")) {
                obj.setText(null);
            } else {
                obj.setText((String) json.getString("text"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
            } else {
                obj.setType((int) json.getInt("type"));
            }
        }
        if (json.has("un_read")) {
            if (json.isNull("un_read")) {
                throw new IllegalArgumentException("Trying to set non-nullable field un_read to null.");
            } else {
                obj.setUn_read((int) json.getInt("un_read"));
            }
        }
        // Returns the proxy bound to either the updated or the newly created row.
        return obj;
    }

    /**
     * Streaming variant with no update mode. It always creates a new row first, with the
     * createObject overload that takes no key, then applies each field as its name arrives. Keys
     * may come in any order, and unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    public static MyMessage createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MyMessage obj = realm.createObject(MyMessage.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek decides the branch before anything is consumed. A JSON null is read with
                // skipValue so the reader moves past it, and then the field is either set to null
                // or rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Non-nullable fields throw after the null token has been consumed, and the
                    // row created at the start of the method already exists by then.
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAddress(null);
                } else {
                    obj.setAddress((String) reader.nextString());
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field created_at to null.");
                } else {
                    obj.setCreated_at((long) reader.nextLong());
                }
            } else if (name.equals("files")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFiles(null);
                } else {
                    // Each array element is a nested object read by
                    // PostFileRealmProxy.createUsingJsonStream, which must leave the reader at the
                    // next element or at the array's end for hasNext and endArray to work.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Items are appended to the new row's list rather than replacing it, so a
                        // files key that appears twice adds both arrays' items.
                        PostFile item = PostFileRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getFiles().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("is_system")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_system to null.");
                } else {
                    obj.setIs_system((int) reader.nextInt());
                }
            } else if (name.equals("lat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lat to null.");
                } else {
                    obj.setLat((double) reader.nextDouble());
                }
            } else if (name.equals("link_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLink_id(null);
                } else {
                    obj.setLink_id((String) reader.nextString());
                }
            } else if (name.equals("lng")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lng to null.");
                } else {
                    obj.setLng((double) reader.nextDouble());
                }
            } else if (name.equals("localImagePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLocalImagePath(null);
                } else {
                    obj.setLocalImagePath((String) reader.nextString());
                }
            } else if (name.equals("localImageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLocalImageUrl(null);
                } else {
                    obj.setLocalImageUrl((String) reader.nextString());
                }
            } else if (name.equals("localVoicePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLocalVoicePath(null);
                } else {
                    obj.setLocalVoicePath((String) reader.nextString());
                }
            } else if (name.equals("pictures")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPictures(null);
                } else {
                    // pictures arrays are consumed the same way, each element by
                    // PostPictureRealmProxy.createUsingJsonStream.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PostPicture item = PostPictureRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getPictures().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sendStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field sendStatus to null.");
                } else {
                    obj.setSendStatus((int) reader.nextInt());
                }
            } else if (name.equals("send_unique_value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSend_unique_value(null);
                } else {
                    obj.setSend_unique_value((String) reader.nextString());
                }
            } else if (name.equals("sender")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSender(null);
                } else {
                    // The nested sender object is read in full by MyUserRealmProxy, and the
                    // returned user is linked.
                    MyUser senderObj = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setSender(senderObj);
                }
            } else if (name.equals("soundId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field soundId to null.");
                } else {
                    obj.setSoundId((int) reader.nextInt());
                }
            } else if (name.equals("soundType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSoundType(null);
                } else {
                    obj.setSoundType((String) reader.nextString());
                }
            } else if (name.equals("sound_len")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field sound_len to null.");
                } else {
                    obj.setSound_len((int) reader.nextInt());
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
                    throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
                } else {
                    obj.setType((int) reader.nextInt());
                }
            } else if (name.equals("un_read")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field un_read to null.");
                } else {
                    obj.setUn_read((int) reader.nextInt());
                }
            } else {
                // An unrecognised key is skipped together with its whole value, including any
                // nested object or array.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the caller's reader is positioned just after this object.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed MyMessage in this Realm. An object already attached to a Realm with the
     * same path is returned unchanged, with no cache entry. With update true, an existing row with
     * the same id is overwritten by update. If no such row exists, or update is false, copy
     * inserts a new row.
     */
    public static MyMessage copyOrUpdate(Realm realm, MyMessage object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Path equality decides this, not instance identity, so an object managed by another Realm
        // instance on the same file counts as already present.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyMessage realmObject = null;
        // canUpdate is a local copy of the flag, so a failed lookup can switch to copy while the
        // original update value still reaches copy and, through it, the nested objects.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyMessage.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The key comes from the source object, and findFirstLong returns -1 when no row has
            // it.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MyMessageRealmProxy(realm.schema.getColumnInfo(MyMessage.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source is registered against the existing proxy before update runs, so any
                // later lookup of the same source object in the shared map, including one made
                // during nested copies, finds this row.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No matching row was found, so this falls back to copy, which inserts a new row
                // under this id.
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
     * Inserts a new row keyed by newObject's id and copies every field into it. The map entry is
     * added right after creation and before any links are followed, so a nested copy that looks
     * newObject up again finds this row.
     */
    public static MyMessage copy(Realm realm, MyMessage newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MyMessage realmObject = (MyMessage) realm.createObject(MyMessage.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Rewrites the id that createObject has just set to the same value.
        realmObject.setId(newObject.getId());
        realmObject.setAddress(newObject.getAddress());
        realmObject.setCreated_at(newObject.getCreated_at());

        RealmList<PostFile> filesList = newObject.getFiles();
        // A null source list leaves the new row's list empty. Otherwise items are appended in
        // order, each either reused from the map or passed to PostFileRealmProxy.copyOrUpdate with
        // the caller's update flag.
        if (filesList != null) {
            RealmList<PostFile> filesRealmList = realmObject.getFiles();
            for (int i = 0; i < filesList.size(); i++) {
                PostFile filesItem = filesList.get(i);
                // If the item already has an entry in the map, its managed counterpart is linked
                // directly and no further copy is made for it.
                PostFile cachefiles = (PostFile) cache.get(filesItem);
                if (cachefiles != null) {
                    filesRealmList.add(cachefiles);
                } else {
                    filesRealmList.add(PostFileRealmProxy.copyOrUpdate(realm, filesList.get(i), update, cache));
                }
            }
        }

        realmObject.setIs_system(newObject.getIs_system());
        realmObject.setLat(newObject.getLat());
        realmObject.setLink_id(newObject.getLink_id());
        realmObject.setLng(newObject.getLng());
        realmObject.setLocalImagePath(newObject.getLocalImagePath());
        realmObject.setLocalImageUrl(newObject.getLocalImageUrl());
        realmObject.setLocalVoicePath(newObject.getLocalVoicePath());

        // Pictures are copied by the same rules as files, using PostPictureRealmProxy and the same
        // map.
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

        realmObject.setSendStatus(newObject.getSendStatus());
        realmObject.setSend_unique_value(newObject.getSend_unique_value());

        // A null sender empties the link. Otherwise an already mapped user is reused, or one is
        // copied or updated through MyUserRealmProxy.
        MyUser senderObj = newObject.getSender();
        if (senderObj != null) {
            MyUser cachesender = (MyUser) cache.get(senderObj);
            if (cachesender != null) {
                realmObject.setSender(cachesender);
            } else {
                realmObject.setSender(MyUserRealmProxy.copyOrUpdate(realm, senderObj, update, cache));
            }
        } else {
            realmObject.setSender(null);
        }
        realmObject.setSoundId(newObject.getSoundId());
        realmObject.setSoundType(newObject.getSoundType());
        realmObject.setSound_len(newObject.getSound_len());
        realmObject.setSound_url(newObject.getSound_url());
        realmObject.setSource(newObject.getSource());
        realmObject.setText(newObject.getText());
        realmObject.setType(newObject.getType());
        realmObject.setUn_read(newObject.getUn_read());
        return realmObject;
    }

    /**
     * Builds an unmanaged MyMessage from a managed one, following links at most maxDepth hops.
     * Scalar fields are always copied. When currentDepth equals maxDepth, files and pictures
     * become null, and the sender call returns null because its depth exceeds maxDepth. With
     * maxDepth 0 only scalars are copied. With maxDepth 1, files, pictures and sender are copied
     * as well, each passed depth 1.
     */
    public static MyMessage createDetachedCopy(MyMessage realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Past the depth limit, or given a null source, the result is null. The sender call below
        // relies on this when getSender returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The map records each managed object's copy together with the smallest depth at which it
        // was built.
        CacheData<MyMessage> cachedObject = (CacheData) cache.get(realmObject);
        MyMessage standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MyMessage();
            // The copy is registered before its links are followed, so a cycle leading back to
            // this message reaches it at an equal or greater depth and returns this same
            // unfinished copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setAddress(realmObject.getAddress());
        standaloneObject.setCreated_at(realmObject.getCreated_at());

        // Deep copy of files
        if (currentDepth == maxDepth) {
            standaloneObject.setFiles(null);
        } else {
            RealmList<PostFile> managedfilesList = realmObject.getFiles();
            // A fresh standalone list is attached to the copy before it is filled. Each item is
            // copied one hop deeper through PostFileRealmProxy.
            RealmList<PostFile> standalonefilesList = new RealmList<PostFile>();
            standaloneObject.setFiles(standalonefilesList);
            int nextDepth = currentDepth + 1;
            int size = managedfilesList.size();
            for (int i = 0; i < size; i++) {
                PostFile item = PostFileRealmProxy.createDetachedCopy(managedfilesList.get(i), nextDepth, maxDepth, cache);
                standalonefilesList.add(item);
            }
        }
        standaloneObject.setIs_system(realmObject.getIs_system());
        standaloneObject.setLat(realmObject.getLat());
        standaloneObject.setLink_id(realmObject.getLink_id());
        standaloneObject.setLng(realmObject.getLng());
        standaloneObject.setLocalImagePath(realmObject.getLocalImagePath());
        standaloneObject.setLocalImageUrl(realmObject.getLocalImageUrl());
        standaloneObject.setLocalVoicePath(realmObject.getLocalVoicePath());

        // Deep copy of pictures
        if (currentDepth == maxDepth) {
            // pictures is cut off at the depth limit in the same way as files.
            standaloneObject.setPictures(null);
        } else {
            // Items are copied one level deeper through PostPictureRealmProxy, sharing the same
            // map.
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
        standaloneObject.setSendStatus(realmObject.getSendStatus());
        standaloneObject.setSend_unique_value(realmObject.getSend_unique_value());

        // Deep copy of sender
        standaloneObject.setSender(MyUserRealmProxy.createDetachedCopy(realmObject.getSender(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setSoundId(realmObject.getSoundId());
        standaloneObject.setSoundType(realmObject.getSoundType());
        standaloneObject.setSound_len(realmObject.getSound_len());
        standaloneObject.setSound_url(realmObject.getSound_url());
        standaloneObject.setSource(realmObject.getSource());
        standaloneObject.setText(realmObject.getText());
        standaloneObject.setType(realmObject.getType());
        standaloneObject.setUn_read(realmObject.getUn_read());
        return standaloneObject;
    }

    /**
     * Overwrites an existing managed row with newObject's values, every field except id, which is
     * the key that located the row. Lists are cleared and rebuilt. Nested objects always go
     * through copyOrUpdate with update true, whatever flag the original caller passed.
     */
    static MyMessage update(Realm realm, MyMessage realmObject, MyMessage newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setAddress(newObject.getAddress());
        realmObject.setCreated_at(newObject.getCreated_at());
        RealmList<PostFile> filesList = newObject.getFiles();
        RealmList<PostFile> filesRealmList = realmObject.getFiles();
        // Clearing comes before the null check, so a null source list leaves the stored list empty
        // rather than unchanged.
        filesRealmList.clear();
        if (filesList != null) {
            for (int i = 0; i < filesList.size(); i++) {
                PostFile filesItem = filesList.get(i);
                PostFile cachefiles = (PostFile) cache.get(filesItem);
                if (cachefiles != null) {
                    filesRealmList.add(cachefiles);
                } else {
                    // Unmapped items are upserted with update forced to true, so a PostFile whose
                    // key already exists is overwritten rather than duplicated.
                    filesRealmList.add(PostFileRealmProxy.copyOrUpdate(realm, filesList.get(i), true, cache));
                }
            }
        }
        realmObject.setIs_system(newObject.getIs_system());
        realmObject.setLat(newObject.getLat());
        realmObject.setLink_id(newObject.getLink_id());
        realmObject.setLng(newObject.getLng());
        realmObject.setLocalImagePath(newObject.getLocalImagePath());
        realmObject.setLocalImageUrl(newObject.getLocalImageUrl());
        realmObject.setLocalVoicePath(newObject.getLocalVoicePath());
        RealmList<PostPicture> picturesList = newObject.getPictures();
        RealmList<PostPicture> picturesRealmList = realmObject.getPictures();
        // The pictures list is rebuilt from scratch in the source list's order, following the
        // files rules.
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
        realmObject.setSendStatus(newObject.getSendStatus());
        realmObject.setSend_unique_value(newObject.getSend_unique_value());
        // A null source sender empties the link, and a non-null one is reused from the map or
        // upserted through MyUserRealmProxy.
        MyUser senderObj = newObject.getSender();
        if (senderObj != null) {
            MyUser cachesender = (MyUser) cache.get(senderObj);
            if (cachesender != null) {
                realmObject.setSender(cachesender);
            } else {
                realmObject.setSender(MyUserRealmProxy.copyOrUpdate(realm, senderObj, true, cache));
            }
        } else {
            realmObject.setSender(null);
        }
        realmObject.setSoundId(newObject.getSoundId());
        realmObject.setSoundType(newObject.getSoundType());
        realmObject.setSound_len(newObject.getSound_len());
        realmObject.setSound_url(newObject.getSound_url());
        realmObject.setSource(newObject.getSource());
        realmObject.setText(newObject.getText());
        realmObject.setType(newObject.getType());
        realmObject.setUn_read(newObject.getUn_read());
        return realmObject;
    }

    /**
     * A proxy whose row is no longer valid returns "Invalid object" without calling any accessor.
     * Otherwise each field is printed as {name:value} in column order. Lists show only their size,
     * e.g. RealmList<PostFile>[2], and a linked sender shows just the text MyUser, so nested
     * objects are never expanded.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyMessage = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        // A null string is printed as the literal text null, the same for every String field.
        stringBuilder.append(getAddress() != null ? getAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(getCreated_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{files:");
        stringBuilder.append("RealmList<PostFile>[").append(getFiles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_system:");
        stringBuilder.append(getIs_system());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lat:");
        stringBuilder.append(getLat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_id:");
        stringBuilder.append(getLink_id() != null ? getLink_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lng:");
        stringBuilder.append(getLng());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localImagePath:");
        stringBuilder.append(getLocalImagePath() != null ? getLocalImagePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localImageUrl:");
        stringBuilder.append(getLocalImageUrl() != null ? getLocalImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localVoicePath:");
        stringBuilder.append(getLocalVoicePath() != null ? getLocalVoicePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictures:");
        stringBuilder.append("RealmList<PostPicture>[").append(getPictures().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sendStatus:");
        stringBuilder.append(getSendStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{send_unique_value:");
        stringBuilder.append(getSend_unique_value() != null ? getSend_unique_value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sender:");
        stringBuilder.append(getSender() != null ? "MyUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{soundId:");
        stringBuilder.append(getSoundId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{soundType:");
        stringBuilder.append(getSoundType() != null ? getSoundType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sound_len:");
        stringBuilder.append(getSound_len());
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
        stringBuilder.append("{text:");
        stringBuilder.append(getText() != null ? getText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{un_read:");
        stringBuilder.append(getUn_read());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Identity is based on Realm path, table name and row index, never on field values, so two
     * proxies for the same row hash alike. The parts are combined by multiplying by 31 and adding,
     * starting from 17.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row index's two 32-bit halves are XORed to fit an int. For example, index 5
        // contributes 5, since 5 >>> 32 is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Consistent with hashCode: true only for another MyMessageRealmProxy with the same path,
     * table name and row index, and field values are never compared. The getClass check means a
     * plain unmanaged MyMessage never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyMessageRealmProxy aMyMessage = (MyMessageRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyMessage.realm.getPath();
        // The string comparison tolerates nulls, so two null paths count as equal, while a null
        // path never equals a non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyMessage.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the path and the table name.
        if (row.getIndex() != aMyMessage.row.getIndex()) return false;

        return true;
    }

}
