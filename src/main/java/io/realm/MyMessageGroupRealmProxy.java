/*
 * Maps the MyMessageGroup model onto a Realm table named class_MyMessageGroup, with 13 columns and
 * link_id as the string primary key. The proxy reads and writes each field straight through the
 * current row, using column indices that validateTable resolves by name and wraps in
 * MyMessageGroupColumnInfo. initTable creates the schema and validateTable checks an existing file
 * against it; both also require the class_MyUser table. The static helpers build managed objects
 * from JSON or from unmanaged objects, and createDetachedCopy goes the other way. All of them pass
 * through the setters, so their null rules and same-Realm checks apply everywhere.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyMessageGroup;
import com.jw.iworker.db.model.New.MyUser;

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
 * Managed subclass of MyMessageGroup whose accessors hit the database row instead of the inherited
 * fields. Every accessor calls realm.checkIfValid() before touching the row, so a proxy whose
 * Realm is no longer usable fails on use rather than reading a stale row. The realm and row fields
 * come from the base model; the static factories below assign them once a matching row is found.
 */
public class MyMessageGroupRealmProxy extends MyMessageGroup
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the 13 fields for one opened table. Indices are resolved
     * by column name, not by position, so a file whose columns appear in another order still maps
     * each field to the right column.
     */
    static final class MyMessageGroupColumnInfo extends ColumnInfo {

        public final long dateIndex;
        public final long is_multi_prvIndex;
        public final long is_topIndex;
        public final long link_idIndex;
        public final long messageIndex;
        public final long profile_image_urlIndex;
        public final long titleIndex;
        public final long disable_pushIndex;
        public final long dynamic_numIndex;
        public final long create_userIndex;
        public final long group_usersIndex;
        public final long managerUserIndex;
        public final long isLocalCreatedIndex;

        /**
         * Looks up each field's column by name in the given table and records it twice: in a final
         * field used by the accessors, and in a name-to-index map. The path and class name are
         * passed to getValidColumnIndex along with the field name, presumably so a failed lookup
         * can name the file and class.
         */
        MyMessageGroupColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(13);
            this.dateIndex = getValidColumnIndex(path, table, "MyMessageGroup", "date");
            indicesMap.put("date", this.dateIndex);

            this.is_multi_prvIndex = getValidColumnIndex(path, table, "MyMessageGroup", "is_multi_prv");
            indicesMap.put("is_multi_prv", this.is_multi_prvIndex);

            this.is_topIndex = getValidColumnIndex(path, table, "MyMessageGroup", "is_top");
            indicesMap.put("is_top", this.is_topIndex);

            this.link_idIndex = getValidColumnIndex(path, table, "MyMessageGroup", "link_id");
            indicesMap.put("link_id", this.link_idIndex);

            this.messageIndex = getValidColumnIndex(path, table, "MyMessageGroup", "message");
            indicesMap.put("message", this.messageIndex);

            this.profile_image_urlIndex = getValidColumnIndex(path, table, "MyMessageGroup", "profile_image_url");
            indicesMap.put("profile_image_url", this.profile_image_urlIndex);

            this.titleIndex = getValidColumnIndex(path, table, "MyMessageGroup", "title");
            indicesMap.put("title", this.titleIndex);

            this.disable_pushIndex = getValidColumnIndex(path, table, "MyMessageGroup", "disable_push");
            indicesMap.put("disable_push", this.disable_pushIndex);

            this.dynamic_numIndex = getValidColumnIndex(path, table, "MyMessageGroup", "dynamic_num");
            indicesMap.put("dynamic_num", this.dynamic_numIndex);

            this.create_userIndex = getValidColumnIndex(path, table, "MyMessageGroup", "create_user");
            indicesMap.put("create_user", this.create_userIndex);

            this.group_usersIndex = getValidColumnIndex(path, table, "MyMessageGroup", "group_users");
            indicesMap.put("group_users", this.group_usersIndex);

            this.managerUserIndex = getValidColumnIndex(path, table, "MyMessageGroup", "managerUser");
            indicesMap.put("managerUser", this.managerUserIndex);

            this.isLocalCreatedIndex = getValidColumnIndex(path, table, "MyMessageGroup", "isLocalCreated");
            indicesMap.put("isLocalCreated", this.isLocalCreatedIndex);

            // Hands the name-to-index map to the ColumnInfo base, so code outside this class can
            // look up a column by field name without knowing these fields.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared per schema, not per row: every proxy of this class in a Realm gets the same instance
     * from realm.schema.getColumnInfo, and the cast in the constructor requires it to be this
     * subtype.
     */
    private final MyMessageGroupColumnInfo columnInfo;
    /**
     * Wrapper around the row's link list, built on first read by getGroup_users and reused for the
     * life of this proxy.
     */
    private RealmList<MyUser> group_usersRealmList;
    /**
     * Field names in the same order in which initTable adds the columns. The list is wrapped as
     * unmodifiable, so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("date");
        fieldNames.add("is_multi_prv");
        fieldNames.add("is_top");
        fieldNames.add("link_id");
        fieldNames.add("message");
        fieldNames.add("profile_image_url");
        fieldNames.add("title");
        fieldNames.add("disable_push");
        fieldNames.add("dynamic_num");
        fieldNames.add("create_user");
        fieldNames.add("group_users");
        fieldNames.add("managerUser");
        fieldNames.add("isLocalCreated");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Takes the shared column info only; realm and row stay unset until the caller assigns them,
     * as createOrUpdateUsingJsonObject and copyOrUpdate do right after constructing a proxy.
     */
    MyMessageGroupRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyMessageGroupColumnInfo) columnInfo;
    }

    /**
     * The cast is a no-op kept uniform with the other getters, which is why the cast warning is
     * suppressed. Values are read from the row on every call, so a write made elsewhere in the
     * same Realm shows up here.
     */
    @SuppressWarnings("cast")
    public double getDate() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.dateIndex);
    }

    public void setDate(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.dateIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean is_multi_prv() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_multi_prvIndex);
    }

    public void setIs_multi_prv(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_multi_prvIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean is_top() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_topIndex);
    }

    public void setIs_top(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_topIndex, value);
    }

    @SuppressWarnings("cast")
    public String getLink_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.link_idIndex);
    }

    /**
     * link_id is the primary key column and was created non-nullable, so null is rejected here
     * before reaching the row. The other string fields instead store a null marker.
     */
    public void setLink_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field link_id to null.");
        }
        row.setString(columnInfo.link_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.messageIndex);
    }

    /**
     * message was created as a nullable column, so null is stored as a real null through setNull
     * rather than as an empty string; getMessage then returns null again.
     */
    public void setMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.messageIndex);
            return;
        }
        row.setString(columnInfo.messageIndex, value);
    }

    @SuppressWarnings("cast")
    public String getProfile_image_url() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.profile_image_urlIndex);
    }

    public void setProfile_image_url(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.profile_image_urlIndex);
            return;
        }
        row.setString(columnInfo.profile_image_urlIndex, value);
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
    public boolean isDisable_push() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.disable_pushIndex);
    }

    public void setDisable_push(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.disable_pushIndex, value);
    }

    @SuppressWarnings("cast")
    public int getDynamic_num() {
        realm.checkIfValid();
        // The column holds a 64-bit integer and the cast keeps only the low 32 bits. Values
        // written through setDynamic_num always fit, so they read back unchanged; for example, 7
        // is stored as 7L and returned as 7.
        return (int) row.getLong(columnInfo.dynamic_numIndex);
    }

    public void setDynamic_num(int value) {
        realm.checkIfValid();
        // Widening an int to long never loses information, so any int can be stored.
        row.setLong(columnInfo.dynamic_numIndex, (long) value);
    }

    /**
     * A link column holds the index of a row in the class_MyUser table, or a null link. A null
     * link gives null here; otherwise a fresh MyUser proxy is built for the linked row on every
     * call, so two calls return different objects for the same row.
     */
    @SuppressWarnings("cast")
    public MyUser getCreate_user() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.create_userIndex)) {
            return null;
        }
        return realm.get(MyUser.class, row.getLink(columnInfo.create_userIndex));
    }

    /**
     * Null clears the link. A non-null value must be a managed object of this same Realm, since
     * only its row index is stored and an index from another file would point at an unrelated row.
     */
    public void setCreate_user(MyUser value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.create_userIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // This compares Realm instances by identity, so an object from another Realm instance is
        // rejected here even when both instances open the same file.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.create_userIndex, value.row.getIndex());
    }

    /**
     * The returned list is live: adding or removing through it changes the stored links directly,
     * and because it is cached, every call on this proxy returns the same RealmList instance.
     */
    @SuppressWarnings("cast")
    public RealmList<MyUser> getGroup_users() {
        realm.checkIfValid();
        // use the cached value if available
        if (group_usersRealmList != null) {
            return group_usersRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.group_usersIndex);
            group_usersRealmList = new RealmList<MyUser>(MyUser.class, linkView, realm);
            return group_usersRealmList;
        }
    }

    /**
     * Replaces the whole link list. Passing null leaves the list empty rather than absent, since a
     * list column always exists on the row.
     */
    public void setGroup_users(RealmList<MyUser> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.group_usersIndex);
        // The old links are removed before any element is checked. If an element fails a check
        // partway through, the list keeps the links added before it, and the earlier contents are
        // gone.
        links.clear();
        if (value == null) {
            return;
        }
        // Each element must be a managed object of this same Realm instance; only its row index is
        // appended, in the order given, so duplicates in the input become duplicate links.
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
     * Same link handling as getCreate_user, on the managerUser column: a null link gives null,
     * otherwise a new MyUser proxy for the linked row.
     */
    @SuppressWarnings("cast")
    public MyUser getManagerUser() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.managerUserIndex)) {
            return null;
        }
        return realm.get(MyUser.class, row.getLink(columnInfo.managerUserIndex));
    }

    /**
     * Same rules as setCreate_user: null clears the link, and any other value must be a valid
     * managed MyUser from this same Realm instance.
     */
    public void setManagerUser(MyUser value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.managerUserIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.managerUserIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public boolean isLocalCreated() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isLocalCreatedIndex);
    }

    /**
     * Writes the isLocalCreated column; the name differs from the field because it follows the
     * getter isLocalCreated.
     */
    public void setLocalCreated(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isLocalCreatedIndex, value);
    }

    /**
     * Creates the class_MyMessageGroup table with its columns, link columns and primary key if it
     * does not exist yet, then returns it. If the table already exists it is returned as it
     * stands, without checking its columns; validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // getTable is only called after hasTable returns false, so this branch is where the table
        // comes into being and its columns get added in FIELD_NAMES order.
        if (!transaction.hasTable("class_MyMessageGroup")) {
            Table table = transaction.getTable("class_MyMessageGroup");
            table.addColumn(RealmFieldType.DOUBLE, "date", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_multi_prv", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_top", false);
            table.addColumn(RealmFieldType.STRING, "link_id", false);
            table.addColumn(RealmFieldType.STRING, "message", true);
            table.addColumn(RealmFieldType.STRING, "profile_image_url", true);
            table.addColumn(RealmFieldType.STRING, "title", true);
            table.addColumn(RealmFieldType.BOOLEAN, "disable_push", false);
            table.addColumn(RealmFieldType.INTEGER, "dynamic_num", false);
            // A link column needs its target table to exist first, so MyUser's table is set up
            // before the create_user column. The checks before group_users and managerUser find
            // the table already present after this first one.
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "create_user", transaction.getTable("class_MyUser"));
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "group_users", transaction.getTable("class_MyUser"));
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "managerUser", transaction.getTable("class_MyUser"));
            table.addColumn(RealmFieldType.BOOLEAN, "isLocalCreated", false);
            // A primary key column needs a search index, so the index on link_id is added before
            // setPrimaryKey.
            table.addSearchIndex(table.getColumnIndex("link_id"));
            table.setPrimaryKey("link_id");
            return table;
        }
        // An existing table is returned unchanged even if its columns differ; callers rely on
        // validateTable to find a mismatch.
        return transaction.getTable("class_MyMessageGroup");
    }

    /**
     * Checks that an existing file matches this class exactly: the table exists, it has 13
     * columns, and each field has the right name, type, nullability and, for links, target. Every
     * mismatch throws RealmMigrationNeededException naming the file path. On success it returns
     * the column info that the proxies of this Realm will share.
     */
    public static MyMessageGroupColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyMessageGroup")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyMessageGroup class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyMessageGroup");
        // The count must be exactly 13, so an extra column fails as surely as a missing one; for
        // example, a table with 14 columns fails with "expected 13 but was 14".
        if (table.getColumnCount() != 13) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 13 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps column names to types for positions 0 to 12 only, which is safe because the count
        // check above proved there are exactly 13.
        for (long i = 0; i < 13; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved here, before the per-field checks that follow, and the later
        // nullability and link checks read their indices from this object.
        final MyMessageGroupColumnInfo columnInfo = new MyMessageGroupColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'date' in existing Realm file.");
        }
        // Primitive fields such as date cannot hold null, so a column that allows null is refused;
        // the message points to a boxed type or to converting the column.
        if (table.isColumnNullable(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'date' does support null values in the existing Realm file. Use corresponding boxed type for field 'date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_multi_prv")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_multi_prv' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_multi_prv") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_multi_prv' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_multi_prvIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_multi_prv' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_multi_prv' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_top")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_top' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_top") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_top' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_topIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_top' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_top' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("link_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'link_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.link_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'link_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // link_id must be the table's primary key and must carry a search index; a file where it
        // is a plain column fails here even though its type is correct.
        if (table.getPrimaryKey() != table.getColumnIndex("link_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'link_id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("link_id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'link_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("message")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'message' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("message") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'message' in existing Realm file.");
        }
        // The three optional strings must be nullable in the file, the reverse of the primitive
        // and link_id checks, since their setters store null through setNull.
        if (!table.isColumnNullable(columnInfo.messageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'message' is required. Either set @Required to field 'message' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("profile_image_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'profile_image_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("profile_image_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'profile_image_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.profile_image_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'profile_image_url' is required. Either set @Required to field 'profile_image_url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("disable_push")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'disable_push' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("disable_push") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'disable_push' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.disable_pushIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'disable_push' does support null values in the existing Realm file. Use corresponding boxed type for field 'disable_push' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("dynamic_num")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'dynamic_num' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dynamic_num") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'dynamic_num' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.dynamic_numIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'dynamic_num' does support null values in the existing Realm file. Use corresponding boxed type for field 'dynamic_num' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("create_user")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'create_user'");
        }
        if (columnTypes.get("create_user") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyUser' for field 'create_user'");
        }
        // For each link column the class_MyUser table must exist, and the column's target table
        // must have the same schema as it; a link pointing at some other table fails even if the
        // column type is right.
        if (!transaction.hasTable("class_MyUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyUser' for field 'create_user'");
        }
        Table table_create_user = transaction.getTable("class_MyUser");
        if (!table.getLinkTarget(columnInfo.create_userIndex).hasSameSchema(table_create_user)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'create_user': '" + table.getLinkTarget(columnInfo.create_userIndex).getName() + "' expected - was '" + table_create_user.getName() + "'");
        }
        if (!columnTypes.containsKey("group_users")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'group_users'");
        }
        if (columnTypes.get("group_users") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyUser' for field 'group_users'");
        }
        if (!transaction.hasTable("class_MyUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyUser' for field 'group_users'");
        }
        Table table_group_users = transaction.getTable("class_MyUser");
        if (!table.getLinkTarget(columnInfo.group_usersIndex).hasSameSchema(table_group_users)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'group_users': '" + table.getLinkTarget(columnInfo.group_usersIndex).getName() + "' expected - was '" + table_group_users.getName() + "'");
        }
        if (!columnTypes.containsKey("managerUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'managerUser'");
        }
        if (columnTypes.get("managerUser") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyUser' for field 'managerUser'");
        }
        if (!transaction.hasTable("class_MyUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyUser' for field 'managerUser'");
        }
        Table table_managerUser = transaction.getTable("class_MyUser");
        if (!table.getLinkTarget(columnInfo.managerUserIndex).hasSameSchema(table_managerUser)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'managerUser': '" + table.getLinkTarget(columnInfo.managerUserIndex).getName() + "' expected - was '" + table_managerUser.getName() + "'");
        }
        if (!columnTypes.containsKey("isLocalCreated")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isLocalCreated' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isLocalCreated") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isLocalCreated' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isLocalCreatedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isLocalCreated' does support null values in the existing Realm file. Use corresponding boxed type for field 'isLocalCreated' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    /**
     * The internal table name, with the class_ prefix that initTable and validateTable also use.
     */
    public static String getTableName() {
        return "class_MyMessageGroup";
    }

    /**
     * Returns the shared unmodifiable list, in column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates one managed MyMessageGroup from a JSONObject; it must be called inside a
     * write transaction, since it creates rows. Only keys present in the JSON are written, so an
     * absent key leaves an updated row's value as it was. Example: with update true,
     * {"link_id":"a","title":null} and a row "a" already stored, the existing row gets a null
     * title and every other field stays the same. Nested users are built by the MyUser proxy with
     * the same update flag.
     */
    @SuppressWarnings("cast")
    public static MyMessageGroup createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyMessageGroup obj = null;
        // Update mode looks for an existing row by primary key; org.json's isNull is true both for
        // a missing key and for JSON null, so in either case no lookup is made and a new row is
        // created below.
        if (update) {
            Table table = realm.getTable(MyMessageGroup.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("link_id")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("link_id"));
                if (rowIndex != -1L) {
                    // findFirstString returns -1 when no row has that key; otherwise a proxy is
                    // wired straight onto the found row, which is why realm and row are assigned
                    // by hand here.
                    obj = new MyMessageGroupRealmProxy(realm.schema.getColumnInfo(MyMessageGroup.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // With no row reused, a new row is created, passing link_id as its key when the JSON has
        // one so that the key is set at creation time.
        if (obj == null) {
            if (json.has("link_id")) {
                if (json.isNull("link_id")) {
                    obj = (MyMessageGroup) realm.createObject(MyMessageGroup.class, null);
                } else {
                    obj = (MyMessageGroup) realm.createObject(MyMessageGroup.class, json.getString("link_id"));
                }
            } else {
                obj = (MyMessageGroup) realm.createObject(MyMessageGroup.class);
            }
        }
        // Primitive fields reject JSON null with an exception rather than writing a default; the
        // exception comes after the row was created above.
        if (json.has("date")) {
            if (json.isNull("date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field date to null.");
            } else {
                obj.setDate((double) json.getDouble("date"));
            }
        }
        if (json.has("is_multi_prv")) {
            if (json.isNull("is_multi_prv")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_multi_prv to null.");
            } else {
                obj.setIs_multi_prv((boolean) json.getBoolean("is_multi_prv"));
            }
        }
        if (json.has("is_top")) {
            if (json.isNull("is_top")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_top to null.");
            } else {
                obj.setIs_top((boolean) json.getBoolean("is_top"));
            }
        }
        if (json.has("link_id")) {
            if (json.isNull("link_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field link_id to null.");
            } else {
                obj.setLink_id((String) json.getString("link_id"));
            }
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                obj.setMessage(null);
            } else {
                obj.setMessage((String) json.getString("message"));
            }
        }
        if (json.has("profile_image_url")) {
            if (json.isNull("profile_image_url")) {
                obj.setProfile_image_url(null);
            } else {
                obj.setProfile_image_url((String) json.getString("profile_image_url"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.setTitle(null);
            } else {
                obj.setTitle((String) json.getString("title"));
            }
        }
        if (json.has("disable_push")) {
            if (json.isNull("disable_push")) {
                throw new IllegalArgumentException("Trying to set non-nullable field disable_push to null.");
            } else {
                obj.setDisable_push((boolean) json.getBoolean("disable_push"));
            }
        }
        if (json.has("dynamic_num")) {
            if (json.isNull("dynamic_num")) {
                throw new IllegalArgumentException("Trying to set non-nullable field dynamic_num to null.");
            } else {
                obj.setDynamic_num((int) json.getInt("dynamic_num"));
            }
        }
        if (json.has("create_user")) {
            if (json.isNull("create_user")) {
                obj.setCreate_user(null);
            } else {
                MyUser create_userObj = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("create_user"), update);
                obj.setCreate_user(create_userObj);
            }
        }
        // JSON null empties the link list through setGroup_users; a JSON array first clears the
        // list and then appends one user per element in array order, each created or updated
        // through the MyUser proxy.
        if (json.has("group_users")) {
            if (json.isNull("group_users")) {
                obj.setGroup_users(null);
            } else {
                obj.getGroup_users().clear();
                JSONArray array = json.getJSONArray("group_users");
                for (int i = 0; i < array.length(); i++) {
                    MyUser item = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getGroup_users().add(item);
                }
            }
        }
        if (json.has("managerUser")) {
            if (json.isNull("managerUser")) {
                obj.setManagerUser(null);
            } else {
                MyUser managerUserObj = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("managerUser"), update);
                obj.setManagerUser(managerUserObj);
            }
        }
        if (json.has("isLocalCreated")) {
            if (json.isNull("isLocalCreated")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isLocalCreated to null.");
            } else {
                obj.setLocalCreated((boolean) json.getBoolean("isLocalCreated"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream and fills a new managed object field by field as names
     * arrive. Unlike the JSONObject version it never looks for an existing row, so it does not
     * update by primary key.
     */
    @SuppressWarnings("cast")
    public static MyMessageGroup createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created with no key value given, so link_id gets set only when its name is
        // read in the stream, through setLink_id.
        MyMessageGroup obj = realm.createObject(MyMessageGroup.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("date")) {
                // The null token is consumed before throwing, so the reader is past the value when
                // the exception leaves this method.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field date to null.");
                } else {
                    obj.setDate((double) reader.nextDouble());
                }
            } else if (name.equals("is_multi_prv")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_multi_prv to null.");
                } else {
                    obj.setIs_multi_prv((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_top")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_top to null.");
                } else {
                    obj.setIs_top((boolean) reader.nextBoolean());
                }
            } else if (name.equals("link_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field link_id to null.");
                } else {
                    obj.setLink_id((String) reader.nextString());
                }
            } else if (name.equals("message")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMessage(null);
                } else {
                    obj.setMessage((String) reader.nextString());
                }
            } else if (name.equals("profile_image_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProfile_image_url(null);
                } else {
                    obj.setProfile_image_url((String) reader.nextString());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTitle(null);
                } else {
                    obj.setTitle((String) reader.nextString());
                }
            } else if (name.equals("disable_push")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field disable_push to null.");
                } else {
                    obj.setDisable_push((boolean) reader.nextBoolean());
                }
            } else if (name.equals("dynamic_num")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field dynamic_num to null.");
                } else {
                    obj.setDynamic_num((int) reader.nextInt());
                }
            } else if (name.equals("create_user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCreate_user(null);
                } else {
                    MyUser create_userObj = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setCreate_user(create_userObj);
                }
            } else if (name.equals("group_users")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setGroup_users(null);
                } else {
                    // Each array element is read by the MyUser stream reader, which consumes one
                    // whole object, and is appended to the live list; existing links on this new
                    // row are not cleared first.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyUser item = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getGroup_users().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("managerUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setManagerUser(null);
                } else {
                    MyUser managerUserObj = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setManagerUser(managerUserObj);
                }
            } else if (name.equals("isLocalCreated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isLocalCreated to null.");
                } else {
                    obj.setLocalCreated((boolean) reader.nextBoolean());
                }
            } else {
                // Names that are not fields of this class are skipped along with their whole
                // value, objects and arrays included, so the loop stays in step with the stream.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Turns an object into a managed one in this Realm. An object already managed by a Realm at
     * the same path is returned as it is. With update true, a row with the same link_id has its
     * fields overwritten by update; otherwise, or when no such row exists, a new row is made by
     * copy. The cache maps source objects to their managed results, so shared or cyclic references
     * are copied only once.
     */
    public static MyMessageGroup copyOrUpdate(Realm realm, MyMessageGroup object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The check compares file paths, not Realm instances, so an object from another instance
        // on the same file is returned without copying.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyMessageGroup realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyMessageGroup.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Updating is keyed on link_id, so a null key is refused before any lookup.
            if (object.getLink_id() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getLink_id());
            if (rowIndex != -1L) {
                realmObject = new MyMessageGroupRealmProxy(realm.schema.getColumnInfo(MyMessageGroup.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The match goes into the cache before update runs, so a reference back to this
                // object from its nested users resolves to this row instead of recursing.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No stored row has this key, so the object falls through to copy and a new row is
                // created.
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
     * Creates a new row keyed by the object's link_id and copies every field into it. Linked users
     * are taken from the cache when already copied in this pass, or else handed to the MyUser
     * proxy's copyOrUpdate with the same update flag.
     */
    public static MyMessageGroup copy(Realm realm, MyMessageGroup newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MyMessageGroup realmObject = (MyMessageGroup) realm.createObject(MyMessageGroup.class, newObject.getLink_id());
        // Cached before any link is copied, so a user that refers back to this group finds the new
        // row instead of starting another copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setDate(newObject.getDate());
        realmObject.setIs_multi_prv(newObject.is_multi_prv());
        realmObject.setIs_top(newObject.is_top());
        // The key was already given to createObject; this write sets the same value again.
        realmObject.setLink_id(newObject.getLink_id());
        realmObject.setMessage(newObject.getMessage());
        realmObject.setProfile_image_url(newObject.getProfile_image_url());
        realmObject.setTitle(newObject.getTitle());
        realmObject.setDisable_push(newObject.isDisable_push());
        realmObject.setDynamic_num(newObject.getDynamic_num());

        // A null create_user clears the link on the new row; a non-null one is first looked up in
        // the cache, keyed by the source object.
        MyUser create_userObj = newObject.getCreate_user();
        if (create_userObj != null) {
            MyUser cachecreate_user = (MyUser) cache.get(create_userObj);
            if (cachecreate_user != null) {
                realmObject.setCreate_user(cachecreate_user);
            } else {
                realmObject.setCreate_user(MyUserRealmProxy.copyOrUpdate(realm, create_userObj, update, cache));
            }
        } else {
            realmObject.setCreate_user(null);
        }

        // A null source list leaves the new row's list empty; otherwise each element is resolved
        // through the cache or copied, and appended in source order.
        RealmList<MyUser> group_usersList = newObject.getGroup_users();
        if (group_usersList != null) {
            RealmList<MyUser> group_usersRealmList = realmObject.getGroup_users();
            for (int i = 0; i < group_usersList.size(); i++) {
                MyUser group_usersItem = group_usersList.get(i);
                MyUser cachegroup_users = (MyUser) cache.get(group_usersItem);
                if (cachegroup_users != null) {
                    group_usersRealmList.add(cachegroup_users);
                } else {
                    group_usersRealmList.add(MyUserRealmProxy.copyOrUpdate(realm, group_usersList.get(i), update, cache));
                }
            }
        }


        MyUser managerUserObj = newObject.getManagerUser();
        if (managerUserObj != null) {
            MyUser cachemanagerUser = (MyUser) cache.get(managerUserObj);
            if (cachemanagerUser != null) {
                realmObject.setManagerUser(cachemanagerUser);
            } else {
                realmObject.setManagerUser(MyUserRealmProxy.copyOrUpdate(realm, managerUserObj, update, cache));
            }
        } else {
            realmObject.setManagerUser(null);
        }
        realmObject.setLocalCreated(newObject.isLocalCreated());
        return realmObject;
    }

    /**
     * Builds an unmanaged MyMessageGroup from a managed one, following links down to maxDepth
     * levels. Example with maxDepth 1: the group at depth 0 gets all scalars, its users at depth 1
     * keep their own scalars, and anything those users link to is dropped. Returns null for a null
     * object or a depth past the limit. The cache maps each managed object to its copy and the
     * smallest depth it was reached at.
     */
    public static MyMessageGroup createDetachedCopy(MyMessageGroup realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Past the depth limit the link is cut to null instead of copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyMessageGroup> cachedObject = (CacheData) cache.get(realmObject);
        MyMessageGroup standaloneObject;
        // An object met again at the same or a greater depth reuses its copy as is; met at a
        // smaller depth, the same copy is filled again with the smaller depth so links it lost at
        // the deeper level get copied.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MyMessageGroup();
            // Cached before its links are copied, so a cycle back to this object returns the copy
            // in progress rather than recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setDate(realmObject.getDate());
        standaloneObject.setIs_multi_prv(realmObject.is_multi_prv());
        standaloneObject.setIs_top(realmObject.is_top());
        standaloneObject.setLink_id(realmObject.getLink_id());
        standaloneObject.setMessage(realmObject.getMessage());
        standaloneObject.setProfile_image_url(realmObject.getProfile_image_url());
        standaloneObject.setTitle(realmObject.getTitle());
        standaloneObject.setDisable_push(realmObject.isDisable_push());
        standaloneObject.setDynamic_num(realmObject.getDynamic_num());

        // Deep copy of create_user
        standaloneObject.setCreate_user(MyUserRealmProxy.createDetachedCopy(realmObject.getCreate_user(), currentDepth + 1, maxDepth, cache));

        // Deep copy of group_users
        if (currentDepth == maxDepth) {
            // At the depth limit the list would be cut, so it is set to null rather than to a list
            // of nulls; to-one links at this depth come back null from the depth check instead.
            standaloneObject.setGroup_users(null);
        } else {
            // The standalone list is attached to the copy before it is filled, and each user is
            // copied one level deeper, in source order.
            RealmList<MyUser> managedgroup_usersList = realmObject.getGroup_users();
            RealmList<MyUser> standalonegroup_usersList = new RealmList<MyUser>();
            standaloneObject.setGroup_users(standalonegroup_usersList);
            int nextDepth = currentDepth + 1;
            int size = managedgroup_usersList.size();
            for (int i = 0; i < size; i++) {
                MyUser item = MyUserRealmProxy.createDetachedCopy(managedgroup_usersList.get(i), nextDepth, maxDepth, cache);
                standalonegroup_usersList.add(item);
            }
        }

        // Deep copy of managerUser
        standaloneObject.setManagerUser(MyUserRealmProxy.createDetachedCopy(realmObject.getManagerUser(), currentDepth + 1, maxDepth, cache));
        // isLocalCreated is a plain scalar and is copied at every depth, like the other
        // primitives.
        standaloneObject.setLocalCreated(realmObject.isLocalCreated());
        return standaloneObject;
    }

    /**
     * Overwrites every field of an existing managed row with the values of newObject, except
     * link_id, which already matches since the row was found by it. Nested users always go through
     * copyOrUpdate with update true, so a user with a matching key is updated rather than
     * duplicated.
     */
    static MyMessageGroup update(Realm realm, MyMessageGroup realmObject, MyMessageGroup newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setDate(newObject.getDate());
        realmObject.setIs_multi_prv(newObject.is_multi_prv());
        realmObject.setIs_top(newObject.is_top());
        realmObject.setMessage(newObject.getMessage());
        realmObject.setProfile_image_url(newObject.getProfile_image_url());
        realmObject.setTitle(newObject.getTitle());
        realmObject.setDisable_push(newObject.isDisable_push());
        realmObject.setDynamic_num(newObject.getDynamic_num());
        MyUser create_userObj = newObject.getCreate_user();
        if (create_userObj != null) {
            MyUser cachecreate_user = (MyUser) cache.get(create_userObj);
            if (cachecreate_user != null) {
                realmObject.setCreate_user(cachecreate_user);
            } else {
                realmObject.setCreate_user(MyUserRealmProxy.copyOrUpdate(realm, create_userObj, true, cache));
            }
        } else {
            realmObject.setCreate_user(null);
        }
        RealmList<MyUser> group_usersList = newObject.getGroup_users();
        // The stored list is cleared whether or not newObject has a list, so a null source list
        // leaves the row with no group users.
        RealmList<MyUser> group_usersRealmList = realmObject.getGroup_users();
        group_usersRealmList.clear();
        if (group_usersList != null) {
            for (int i = 0; i < group_usersList.size(); i++) {
                MyUser group_usersItem = group_usersList.get(i);
                MyUser cachegroup_users = (MyUser) cache.get(group_usersItem);
                if (cachegroup_users != null) {
                    group_usersRealmList.add(cachegroup_users);
                } else {
                    group_usersRealmList.add(MyUserRealmProxy.copyOrUpdate(realm, group_usersList.get(i), true, cache));
                }
            }
        }
        MyUser managerUserObj = newObject.getManagerUser();
        if (managerUserObj != null) {
            MyUser cachemanagerUser = (MyUser) cache.get(managerUserObj);
            if (cachemanagerUser != null) {
                realmObject.setManagerUser(cachemanagerUser);
            } else {
                realmObject.setManagerUser(MyUserRealmProxy.copyOrUpdate(realm, managerUserObj, true, cache));
            }
        } else {
            realmObject.setManagerUser(null);
        }
        realmObject.setLocalCreated(newObject.isLocalCreated());
        return realmObject;
    }

    /**
     * Gives a one-line summary of all fields; links are shown only by type name, or null, and the
     * list only by size, so printing does not walk into linked users. An invalid object prints as
     * "Invalid object" without touching the row.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyMessageGroup = [");
        stringBuilder.append("{date:");
        stringBuilder.append(getDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_multi_prv:");
        stringBuilder.append(is_multi_prv());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_top:");
        stringBuilder.append(is_top());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_id:");
        stringBuilder.append(getLink_id() != null ? getLink_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(getMessage() != null ? getMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profile_image_url:");
        stringBuilder.append(getProfile_image_url() != null ? getProfile_image_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{disable_push:");
        stringBuilder.append(isDisable_push());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dynamic_num:");
        stringBuilder.append(getDynamic_num());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{create_user:");
        stringBuilder.append(getCreate_user() != null ? "MyUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group_users:");
        // For example, a group linked to three users prints "{group_users:RealmList<MyUser>[3]}".
        stringBuilder.append("RealmList<MyUser>[").append(getGroup_users().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{managerUser:");
        stringBuilder.append(getManagerUser() != null ? "MyUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLocalCreated:");
        stringBuilder.append(isLocalCreated());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the file path, table name and row index, the same three values equals compares, so
     * equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves; for example, index 4294967297
        // gives 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same file path, same table and same
     * row index. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal; an unmanaged MyMessageGroup with
        // identical values is not.
        if (o == null || getClass() != o.getClass()) return false;
        MyMessageGroupRealmProxy aMyMessageGroup = (MyMessageGroupRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyMessageGroup.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyMessageGroup.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, once the path and table have matched.
        if (row.getIndex() != aMyMessageGroup.row.getIndex()) return false;

        return true;
    }

}
