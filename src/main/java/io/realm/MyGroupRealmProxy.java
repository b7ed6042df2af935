/*
 * Maps the MyGroup model onto a Realm table named class_MyGroup, with each accessor reading or
 * writing one column of the backing row. Column positions are looked up once per table in
 * MyGroupColumnInfo, and validateTable returns that object after checking the stored schema.
 * initTable creates the schema instead when the table is absent. Objects get into the Realm from a
 * JSONObject, from a streaming JsonReader, or from an unmanaged MyGroup through copyOrUpdate,
 * which picks copy or update by the primary key id. createDetachedCopy goes the other way, and the
 * admins and members link lists are handed to MyUserRealmProxy at every step.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyGroup;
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
 * Managed MyGroup whose state lives in the inherited row and realm fields rather than in the
 * superclass fields, so every overridden accessor goes to the table, and equality and hashing are
 * by row identity.
 */
public class MyGroupRealmProxy extends MyGroup
    implements RealmObjectProxy {

    /**
     * Holds the column index of each MyGroup field for one table, so accessors can use a stored
     * long instead of looking a column up by name on every call.
     */
    static final class MyGroupColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long adminsIndex;
        public final long descriptionIndex;
        public final long is_specialIndex;
        public final long memberCountIndex;
        public final long membersIndex;
        public final long messageCountIndex;
        public final long nameIndex;
        public final long profile_image_urlIndex;
        public final long project_post_idIndex;
        public final long user_idIndex;

        /**
         * Resolves the eleven column indices by name against the given table, passing the Realm
         * path so the lookup can report which file it concerns. It also records name-to-index
         * pairs in a map handed to the base class.
         */
        MyGroupColumnInfo(String path, Table table) {
            // Sized for the eleven fields that are put in below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            this.idIndex = getValidColumnIndex(path, table, "MyGroup", "id");
            indicesMap.put("id", this.idIndex);

            this.adminsIndex = getValidColumnIndex(path, table, "MyGroup", "admins");
            indicesMap.put("admins", this.adminsIndex);

            this.descriptionIndex = getValidColumnIndex(path, table, "MyGroup", "description");
            indicesMap.put("description", this.descriptionIndex);

            this.is_specialIndex = getValidColumnIndex(path, table, "MyGroup", "is_special");
            indicesMap.put("is_special", this.is_specialIndex);

            this.memberCountIndex = getValidColumnIndex(path, table, "MyGroup", "memberCount");
            indicesMap.put("memberCount", this.memberCountIndex);

            this.membersIndex = getValidColumnIndex(path, table, "MyGroup", "members");
            indicesMap.put("members", this.membersIndex);

            this.messageCountIndex = getValidColumnIndex(path, table, "MyGroup", "messageCount");
            indicesMap.put("messageCount", this.messageCountIndex);

            this.nameIndex = getValidColumnIndex(path, table, "MyGroup", "name");
            indicesMap.put("name", this.nameIndex);

            this.profile_image_urlIndex = getValidColumnIndex(path, table, "MyGroup", "profile_image_url");
            indicesMap.put("profile_image_url", this.profile_image_urlIndex);

            this.project_post_idIndex = getValidColumnIndex(path, table, "MyGroup", "project_post_id");
            indicesMap.put("project_post_id", this.project_post_idIndex);

            this.user_idIndex = getValidColumnIndex(path, table, "MyGroup", "user_id");
            indicesMap.put("user_id", this.user_idIndex);

            // Publishes the name-to-index map to ColumnInfo only after every index has been
            // resolved, so the map is complete when it is set.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared column positions for this table, supplied by the constructor and never changed; each
     * getter and setter indexes the row with it.
     */
    private final MyGroupColumnInfo columnInfo;
    /**
     * Lazily built wrapper over the admins link list. It is kept after the first getAdmins call so
     * repeated calls return the same RealmList instance.
     */
    private RealmList<MyUser> adminsRealmList;
    private RealmList<MyUser> membersRealmList;
    /**
     * Field names in the same order as the columns added in initTable, wrapped so callers cannot
     * modify the list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("admins");
        fieldNames.add("description");
        fieldNames.add("is_special");
        fieldNames.add("memberCount");
        fieldNames.add("members");
        fieldNames.add("messageCount");
        fieldNames.add("name");
        fieldNames.add("profile_image_url");
        fieldNames.add("project_post_id");
        fieldNames.add("user_id");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Takes the base ColumnInfo and casts it, so the argument must be the MyGroupColumnInfo built
     * for this table, or a ClassCastException follows.
     */
    MyGroupRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyGroupColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        // Each accessor checks the owning Realm before touching the row, so a call on a closed or
        // unusable Realm fails here rather than inside the table code.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public RealmList<MyUser> getAdmins() {
        realm.checkIfValid();
        // use the cached value if available
        if (adminsRealmList != null) {
            return adminsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.adminsIndex);
            adminsRealmList = new RealmList<MyUser>(MyUser.class, linkView, realm);
            return adminsRealmList;
        }
    }

    /**
     * Replaces the stored links rather than merging them. The list is cleared first, so a null
     * value leaves admins empty rather than keeping the old links.
     */
    public void setAdmins(RealmList<MyUser> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.adminsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Iterates as RealmObject so each element's realm and row can be read. Elements are
        // checked one at a time, so any that come before a rejected element are already linked
        // when the exception is thrown.
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares Realm instances by reference, so a MyUser managed by a different Realm
            // instance is rejected even if it points at the same file.
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links store only the target's row index, which is why the element must already be a
            // managed row in this Realm.
            links.add(linkedObject.row.getIndex());
        }
    }

    @SuppressWarnings("cast")
    public String getDescription() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.descriptionIndex);
    }

    /**
     * description is a nullable column (created with nullable true in initTable), so null is
     * written with setNull instead of being passed to setString.
     */
    public void setDescription(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.descriptionIndex);
            return;
        }
        row.setString(columnInfo.descriptionIndex, value);
    }

    @SuppressWarnings("cast")
    public int getIs_special() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.is_specialIndex);
    }

    /**
     * Widens the int to the long the column stores, and the same applies to memberCount,
     * messageCount and project_post_id.
     */
    public void setIs_special(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.is_specialIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getMemberCount() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.memberCountIndex);
    }

    public void setMemberCount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.memberCountIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public RealmList<MyUser> getMembers() {
        realm.checkIfValid();
        // use the cached value if available
        if (membersRealmList != null) {
            return membersRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.membersIndex);
            membersRealmList = new RealmList<MyUser>(MyUser.class, linkView, realm);
            return membersRealmList;
        }
    }

    /**
     * Same replace semantics as setAdmins: the existing members links are cleared first, null
     * leaves the list empty, and each element must be valid and belong to this Realm instance.
     */
    public void setMembers(RealmList<MyUser> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.membersIndex);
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
    public int getMessageCount() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.messageCountIndex);
    }

    public void setMessageCount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.messageCountIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    /**
     * name is nullable in the schema, so null clears the cell with setNull.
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
    public String getProfile_image_url() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.profile_image_urlIndex);
    }

    /**
     * profile_image_url follows the same nullable-string rule as description and name.
     */
    public void setProfile_image_url(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.profile_image_urlIndex);
            return;
        }
        row.setString(columnInfo.profile_image_urlIndex, value);
    }

    @SuppressWarnings("cast")
    public int getProject_post_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.project_post_idIndex);
    }

    public void setProject_post_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.project_post_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long getUser_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.user_idIndex);
    }

    public void setUser_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.user_idIndex, (long) value);
    }

    /**
     * Builds class_MyGroup only when it does not exist yet, adding columns in the order listed in
     * FIELD_NAMES. An existing table is returned as it is, without checking its columns.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyGroup")) {
            Table table = transaction.getTable("class_MyGroup");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            // A link column needs its target table to exist, so class_MyUser is created first if
            // missing.
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "admins", transaction.getTable("class_MyUser"));
            table.addColumn(RealmFieldType.STRING, "description", true);
            table.addColumn(RealmFieldType.INTEGER, "is_special", false);
            table.addColumn(RealmFieldType.INTEGER, "memberCount", false);
            // Repeats the target check for members. When the first check already created
            // class_MyUser this one finds it and does nothing.
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "members", transaction.getTable("class_MyUser"));
            table.addColumn(RealmFieldType.INTEGER, "messageCount", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "profile_image_url", true);
            table.addColumn(RealmFieldType.INTEGER, "project_post_id", false);
            table.addColumn(RealmFieldType.INTEGER, "user_id", false);
            // Adds a search index on id and then makes id the primary key, which validateTable
            // later requires. Lookups by id in createOrUpdateUsingJsonObject and copyOrUpdate use
            // this key.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_MyGroup");
    }

    /**
     * Checks an existing class_MyGroup against the model and throws RealmMigrationNeededException
     * at the first mismatch. The checks run in this order: table presence, column count, then each
     * field's presence, type and nullability, plus primary key and index for id and target table
     * for the link lists.
     */
    public static MyGroupColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyGroup")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyGroup class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyGroup");
        // Requires exactly eleven columns, so both an extra and a missing column fail here before
        // any per-field check runs.
        if (table.getColumnCount() != 11) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 11 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Records every stored column's name and type so that each field below can be looked up by
        // name whatever its stored position.
        for (long i = 0; i < 11; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column info is built before the per-field checks because the nullability and link-target
        // checks below use its indices.
        final MyGroupColumnInfo columnInfo = new MyGroupColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // id is a primitive long in the model, so the stored column must not allow nulls.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the table's primary-key column with the position of id, so a key on any other
        // column fails.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("admins")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'admins'");
        }
        if (columnTypes.get("admins") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyUser' for field 'admins'");
        }
        if (!transaction.hasTable("class_MyUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyUser' for field 'admins'");
        }
        Table table_admins = transaction.getTable("class_MyUser");
        // The admins column must link to a table with the same schema as class_MyUser, not merely
        // to some table.
        if (!table.getLinkTarget(columnInfo.adminsIndex).hasSameSchema(table_admins)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'admins': '" + table.getLinkTarget(columnInfo.adminsIndex).getName() + "' expected - was '" + table_admins.getName() + "'");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        // For the String fields the check is reversed: the column must allow nulls, since the
        // setters write null with setNull.
        if (!table.isColumnNullable(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("is_special")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_special' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_special") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'is_special' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_specialIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_special' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_special' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("memberCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'memberCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("memberCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'memberCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.memberCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'memberCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'memberCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("members")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'members'");
        }
        if (columnTypes.get("members") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyUser' for field 'members'");
        }
        if (!transaction.hasTable("class_MyUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyUser' for field 'members'");
        }
        Table table_members = transaction.getTable("class_MyUser");
        // Same link-target check as admins, for the members column.
        if (!table.getLinkTarget(columnInfo.membersIndex).hasSameSchema(table_members)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'members': '" + table.getLinkTarget(columnInfo.membersIndex).getName() + "' expected - was '" + table_members.getName() + "'");
        }
        if (!columnTypes.containsKey("messageCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'messageCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("messageCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'messageCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.messageCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'messageCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'messageCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("profile_image_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'profile_image_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("profile_image_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'profile_image_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.profile_image_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'profile_image_url' is required. Either set @Required to field 'profile_image_url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("project_post_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'project_post_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("project_post_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'project_post_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.project_post_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'project_post_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'project_post_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("user_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'user_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.user_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'user_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'user_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Only reached when every field passed, so callers receive column info that matches the
        // stored schema.
        return columnInfo;
    }

    /**
     * Table name used by initTable, validateTable and the hasTable checks.
     */
    public static String getTableName() {
        return "class_MyGroup";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, an existing row whose id equals json's id is reused; otherwise a new
     * object is created. Only keys present in json are written, so absent fields keep their stored
     * or default values. For example, json {"id":5,"name":"x"} with update true and an existing
     * row 5 changes only name and leaves the other columns as they were.
     */
    @SuppressWarnings("cast")
    public static MyGroup createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyGroup obj = null;
        if (update) {
            Table table = realm.getTable(MyGroup.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                // findFirstLong returns -1 when no row has this id, and obj then stays null so the
                // creation branch below runs.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    // Binds a new proxy to the found row by setting realm and row directly, which
                    // is what makes the accessors below write into that row.
                    obj = new MyGroupRealmProxy(realm.schema.getColumnInfo(MyGroup.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id is passed to createObject as a null key, but the id block
                    // below then throws, since id cannot be null.
                    obj = (MyGroup) realm.createObject(MyGroup.class, null);
                } else {
                    obj = (MyGroup) realm.createObject(MyGroup.class, json.getLong("id"));
                }
            } else {
                obj = (MyGroup) realm.createObject(MyGroup.class);
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                // Writes id again even on a row just created with that key, so the value read from
                // json is always the one stored.
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("admins")) {
            if (json.isNull("admins")) {
                obj.setAdmins(null);
            } else {
                // The stored list is cleared before the array is read, so the result has exactly
                // the JSON elements in JSON order.
                obj.getAdmins().clear();
                JSONArray array = json.getJSONArray("admins");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is built or updated by MyUserRealmProxy with the same update
                    // flag, so nested users follow the same reuse-by-key rule as the group.
                    MyUser item = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getAdmins().add(item);
                }
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                obj.setDescription(null);
            } else {
                obj.setDescription((String) json.getString("description"));
            }
        }
        if (json.has("is_special")) {
            if (json.isNull("is_special")) {
                // Non-nullable numeric fields reject an explicit JSON null with an exception
                // rather than storing 0. Fields set earlier in this call stay written.
                throw new IllegalArgumentException("Trying to set non-nullable field is_special to null.");
            } else {
                obj.setIs_special((int) json.getInt("is_special"));
            }
        }
        if (json.has("memberCount")) {
            if (json.isNull("memberCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field memberCount to null.");
            } else {
                obj.setMemberCount((int) json.getInt("memberCount"));
            }
        }
        if (json.has("members")) {
            if (json.isNull("members")) {
                obj.setMembers(null);
            } else {
                // Same clear-then-rebuild rule as admins, applied to members.
                obj.getMembers().clear();
                JSONArray array = json.getJSONArray("members");
                for (int i = 0; i < array.length(); i++) {
                    MyUser item = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getMembers().add(item);
                }
            }
        }
        if (json.has("messageCount")) {
            if (json.isNull("messageCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field messageCount to null.");
            } else {
                obj.setMessageCount((int) json.getInt("messageCount"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("profile_image_url")) {
            if (json.isNull("profile_image_url")) {
                obj.setProfile_image_url(null);
            } else {
                obj.setProfile_image_url((String) json.getString("profile_image_url"));
            }
        }
        if (json.has("project_post_id")) {
            if (json.isNull("project_post_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field project_post_id to null.");
            } else {
                obj.setProject_post_id((int) json.getInt("project_post_id"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field user_id to null.");
            } else {
                obj.setUser_id((long) json.getLong("user_id"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new row, whatever the id in the stream, and fills fields in the order their
     * names appear. Keys it does not recognise are skipped, so extra JSON properties do not stop
     * the read.
     */
    @SuppressWarnings("cast")
    public static MyGroup createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before any token is read, so the id value only reaches the row
        // later through setId.
        MyGroup obj = realm.createObject(MyGroup.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader has moved past the
                    // value when the exception reaches the caller.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("admins")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAdmins(null);
                } else {
                    // Elements are appended without clearing first, since the row is new. Each
                    // element is read as a nested object by MyUserRealmProxy.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyUser item = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getAdmins().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDescription(null);
                } else {
                    obj.setDescription((String) reader.nextString());
                }
            } else if (name.equals("is_special")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_special to null.");
                } else {
                    obj.setIs_special((int) reader.nextInt());
                }
            } else if (name.equals("memberCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field memberCount to null.");
                } else {
                    obj.setMemberCount((int) reader.nextInt());
                }
            } else if (name.equals("members")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMembers(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyUser item = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getMembers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("messageCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field messageCount to null.");
                } else {
                    obj.setMessageCount((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("profile_image_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProfile_image_url(null);
                } else {
                    obj.setProfile_image_url((String) reader.nextString());
                }
            } else if (name.equals("project_post_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field project_post_id to null.");
                } else {
                    obj.setProject_post_id((int) reader.nextInt());
                }
            } else if (name.equals("user_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field user_id to null.");
                } else {
                    obj.setUser_id((long) reader.nextLong());
                }
            } else {
                // Unknown properties, including nested objects and arrays, are skipped as a whole
                // value so the loop resumes at the next name.
                reader.skipValue();
            }
        }
        // Closes the object begun above; the reader must be positioned at a JSON object when this
        // method is called.
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm at the same path is returned unchanged. Otherwise, with
     * update true and a stored row whose id equals the object's id, the row is overwritten with
     * update; in every other case copy inserts a new row.
     */
    public static MyGroup copyOrUpdate(Realm realm, MyGroup object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Compares file paths, not Realm instances, so an object from another instance of the same
        // file is also returned as is.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyGroup realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyGroup.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Looks the object's id up in the primary-key column; -1 means there is no such row.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MyGroupRealmProxy(realm.schema.getColumnInfo(MyGroup.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The found row is cached against the source object before update runs, so nested
                // references back to this group resolve to the same managed object.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No matching row means there is nothing to update, so control falls through to
                // copy.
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
     * Inserts a new row keyed by the source id and copies every field. The cache entry is added
     * before the link lists are walked, so a MyUser that refers back to this group can find it in
     * the cache instead of copying it again.
     */
    public static MyGroup copy(Realm realm, MyGroup newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MyGroup realmObject = (MyGroup) realm.createObject(MyGroup.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());

        RealmList<MyUser> adminsList = newObject.getAdmins();
        if (adminsList != null) {
            RealmList<MyUser> adminsRealmList = realmObject.getAdmins();
            for (int i = 0; i < adminsList.size(); i++) {
                MyUser adminsItem = adminsList.get(i);
                // The cache is keyed by the source objects, so a MyUser that appears in both
                // lists, or twice in one list, is copied only once and then linked again.
                MyUser cacheadmins = (MyUser) cache.get(adminsItem);
                if (cacheadmins != null) {
                    adminsRealmList.add(cacheadmins);
                } else {
                    // Uncached users go through MyUserRealmProxy.copyOrUpdate with the caller's
                    // update flag, which may reuse an existing MyUser row by its key.
                    adminsRealmList.add(MyUserRealmProxy.copyOrUpdate(realm, adminsList.get(i), update, cache));
                }
            }
        }

        realmObject.setDescription(newObject.getDescription());
        realmObject.setIs_special(newObject.getIs_special());
        realmObject.setMemberCount(newObject.getMemberCount());

        RealmList<MyUser> membersList = newObject.getMembers();
        // A null members list on the source leaves the new row's list empty.
        if (membersList != null) {
            RealmList<MyUser> membersRealmList = realmObject.getMembers();
            for (int i = 0; i < membersList.size(); i++) {
                MyUser membersItem = membersList.get(i);
                MyUser cachemembers = (MyUser) cache.get(membersItem);
                if (cachemembers != null) {
                    membersRealmList.add(cachemembers);
                } else {
                    membersRealmList.add(MyUserRealmProxy.copyOrUpdate(realm, membersList.get(i), update, cache));
                }
            }
        }

        realmObject.setMessageCount(newObject.getMessageCount());
        realmObject.setName(newObject.getName());
        realmObject.setProfile_image_url(newObject.getProfile_image_url());
        realmObject.setProject_post_id(newObject.getProject_post_id());
        realmObject.setUser_id(newObject.getUser_id());
        return realmObject;
    }

    /**
     * Builds an unmanaged MyGroup from a managed one, following the link lists at most maxDepth
     * levels. For example, with maxDepth 0 the scalar fields are copied and both lists are set to
     * null; with maxDepth 1 the lists hold MyUser copies made at depth 1. A null input or a depth
     * beyond maxDepth yields null.
     */
    public static MyGroup createDetachedCopy(MyGroup realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache remembers each copied object and the shallowest depth at which it was reached,
        // so shared or cyclic references end up as one standalone object.
        CacheData<MyGroup> cachedObject = (CacheData) cache.get(realmObject);
        MyGroup standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                // Met at a shallower depth than before: the same standalone object is refilled
                // with more room to follow links, and minDepth is lowered to the current depth. An
                // object first reached at depth 2 and later at depth 1 gets one more level of
                // links.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MyGroup();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());

        // Deep copy of admins
        if (currentDepth == maxDepth) {
            // At the depth limit the list is left null rather than empty, which is how a cut-off
            // link is marked.
            standaloneObject.setAdmins(null);
        } else {
            RealmList<MyUser> managedadminsList = realmObject.getAdmins();
            RealmList<MyUser> standaloneadminsList = new RealmList<MyUser>();
            // The empty list is set on the copy before it is filled, so the copy already holds it
            // while the nested copies that share this cache are built.
            standaloneObject.setAdmins(standaloneadminsList);
            int nextDepth = currentDepth + 1;
            int size = managedadminsList.size();
            for (int i = 0; i < size; i++) {
                // Elements are copied at nextDepth and share the same cache, so a user reached
                // through both admins and members becomes one standalone object.
                MyUser item = MyUserRealmProxy.createDetachedCopy(managedadminsList.get(i), nextDepth, maxDepth, cache);
                standaloneadminsList.add(item);
            }
        }
        standaloneObject.setDescription(realmObject.getDescription());
        standaloneObject.setIs_special(realmObject.getIs_special());
        standaloneObject.setMemberCount(realmObject.getMemberCount());

        // Deep copy of members
        if (currentDepth == maxDepth) {
            standaloneObject.setMembers(null);
        } else {
            RealmList<MyUser> managedmembersList = realmObject.getMembers();
            RealmList<MyUser> standalonemembersList = new RealmList<MyUser>();
            standaloneObject.setMembers(standalonemembersList);
            int nextDepth = currentDepth + 1;
            int size = managedmembersList.size();
            for (int i = 0; i < size; i++) {
                MyUser item = MyUserRealmProxy.createDetachedCopy(managedmembersList.get(i), nextDepth, maxDepth, cache);
                standalonemembersList.add(item);
            }
        }
        standaloneObject.setMessageCount(realmObject.getMessageCount());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setProfile_image_url(realmObject.getProfile_image_url());
        standaloneObject.setProject_post_id(realmObject.getProject_post_id());
        standaloneObject.setUser_id(realmObject.getUser_id());
        return standaloneObject;
    }

    /**
     * Overwrites an existing managed row with the fields of newObject, leaving id as is since it
     * is the key that found the row. Both link lists are cleared and rebuilt, and nested users are
     * always copied with update true.
     */
    static MyGroup update(Realm realm, MyGroup realmObject, MyGroup newObject, Map<RealmObject, RealmObjectProxy> cache) {
        RealmList<MyUser> adminsList = newObject.getAdmins();
        RealmList<MyUser> adminsRealmList = realmObject.getAdmins();
        // Cleared before the null check, so a null admins list on newObject empties the stored
        // list.
        adminsRealmList.clear();
        if (adminsList != null) {
            for (int i = 0; i < adminsList.size(); i++) {
                MyUser adminsItem = adminsList.get(i);
                MyUser cacheadmins = (MyUser) cache.get(adminsItem);
                if (cacheadmins != null) {
                    adminsRealmList.add(cacheadmins);
                } else {
                    // Uncached users are passed on with update hard-coded to true, whatever flag
                    // the caller gave copyOrUpdate.
                    adminsRealmList.add(MyUserRealmProxy.copyOrUpdate(realm, adminsList.get(i), true, cache));
                }
            }
        }
        // Scalar and string fields are copied without condition, so a null String on newObject
        // clears the stored value.
        realmObject.setDescription(newObject.getDescription());
        realmObject.setIs_special(newObject.getIs_special());
        realmObject.setMemberCount(newObject.getMemberCount());
        RealmList<MyUser> membersList = newObject.getMembers();
        RealmList<MyUser> membersRealmList = realmObject.getMembers();
        // Same clear-then-rebuild rule as admins; a null members list leaves the stored list
        // empty.
        membersRealmList.clear();
        if (membersList != null) {
            for (int i = 0; i < membersList.size(); i++) {
                MyUser membersItem = membersList.get(i);
                MyUser cachemembers = (MyUser) cache.get(membersItem);
                if (cachemembers != null) {
                    membersRealmList.add(cachemembers);
                } else {
                    membersRealmList.add(MyUserRealmProxy.copyOrUpdate(realm, membersList.get(i), true, cache));
                }
            }
        }
        realmObject.setMessageCount(newObject.getMessageCount());
        realmObject.setName(newObject.getName());
        realmObject.setProfile_image_url(newObject.getProfile_image_url());
        realmObject.setProject_post_id(newObject.getProject_post_id());
        realmObject.setUser_id(newObject.getUser_id());
        return realmObject;
    }

    /**
     * Returns a fixed text for an invalid object instead of reading its row. Link lists show only
     * their size, for example RealmList<MyUser>[3], and null strings appear as the word null.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyGroup = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{admins:");
        stringBuilder.append("RealmList<MyUser>[").append(getAdmins().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_special:");
        stringBuilder.append(getIs_special());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memberCount:");
        stringBuilder.append(getMemberCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{members:");
        stringBuilder.append("RealmList<MyUser>[").append(getMembers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageCount:");
        stringBuilder.append(getMessageCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profile_image_url:");
        stringBuilder.append(getProfile_image_url() != null ? getProfile_image_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{project_post_id:");
        stringBuilder.append(getProject_post_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(getUser_id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, table name and row index, the same three values equals compares, so
     * equal proxies get equal hash codes.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves. For row 5 the
        // high half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and point at the same row index in the
     * same table of the same Realm file, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a plain unmanaged MyGroup is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;
        MyGroupRealmProxy aMyGroup = (MyGroupRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyGroup.realm.getPath();
        // Compares paths with equals, and treats two null paths as matching.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyGroup.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, after path and table name match.
        if (row.getIndex() != aMyGroup.row.getIndex()) return false;

        return true;
    }

}
