/*
 * Binds MyFlowAudit objects to rows of the "class_MyFlowAudit" table in a Realm file. Each getter
 * and setter first checks that the Realm is valid, then reads or writes a column of the bound row,
 * using column indices resolved once by the nested column-info class. Static helpers create the
 * table (initTable) and check that an existing file has the eight expected columns (validateTable,
 * which returns the column info the constructor needs). Other helpers fill rows from JSON objects,
 * JSON streams or unmanaged objects, and can update an existing row found by its id primary key.
 * The user link is handled by delegating to MyUserRealmProxy, and a cache map is passed through
 * those calls so each source object ends up as one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyFlowAudit;
import com.jw.iworker.db.model.New.MyUser;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model so a proxy can be used wherever a MyFlowAudit is expected. Its accessors read
 * the realm and row fields, which the static factories below assign on MyFlowAudit references, so
 * a proxy works only once both are set.
 */
public class MyFlowAuditRealmProxy extends MyFlowAudit
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the eight fields for one table. Each index is looked up by
     * name once, so accessors can address columns by number. The same name-to-index pairs are also
     * handed to the base class through setIndicesMap.
     */
    static final class MyFlowAuditColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long audit_dateIndex;
        public final long audit_scopeIndex;
        public final long audit_typeIndex;
        public final long flow_idIndex;
        public final long levelIndex;
        public final long stateIndex;
        public final long userIndex;

        MyFlowAuditColumnInfo(String path, Table table) {
            // The initial capacity of 8 matches the eight fields registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.idIndex = getValidColumnIndex(path, table, "MyFlowAudit", "id");
            indicesMap.put("id", this.idIndex);

            this.audit_dateIndex = getValidColumnIndex(path, table, "MyFlowAudit", "audit_date");
            indicesMap.put("audit_date", this.audit_dateIndex);

            this.audit_scopeIndex = getValidColumnIndex(path, table, "MyFlowAudit", "audit_scope");
            indicesMap.put("audit_scope", this.audit_scopeIndex);

            this.audit_typeIndex = getValidColumnIndex(path, table, "MyFlowAudit", "audit_type");
            indicesMap.put("audit_type", this.audit_typeIndex);

            this.flow_idIndex = getValidColumnIndex(path, table, "MyFlowAudit", "flow_id");
            indicesMap.put("flow_id", this.flow_idIndex);

            this.levelIndex = getValidColumnIndex(path, table, "MyFlowAudit", "level");
            indicesMap.put("level", this.levelIndex);

            this.stateIndex = getValidColumnIndex(path, table, "MyFlowAudit", "state");
            indicesMap.put("state", this.stateIndex);

            this.userIndex = getValidColumnIndex(path, table, "MyFlowAudit", "user");
            indicesMap.put("user", this.userIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * The constructor casts the ColumnInfo it is given into this field, so passing column info
     * built for another class fails with a ClassCastException.
     */
    private final MyFlowAuditColumnInfo columnInfo;
    /**
     * Read-only list of the field names, in the same order initTable creates the columns.
     * getFieldNames returns this list, and callers cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("audit_date");
        fieldNames.add("audit_scope");
        fieldNames.add("audit_type");
        fieldNames.add("flow_id");
        fieldNames.add("level");
        fieldNames.add("state");
        fieldNames.add("user");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only stores the column indices and binds no row. The realm and row fields must be assigned
     * before any accessor runs, as createOrUpdateUsingJsonObject and copyOrUpdate do right after
     * construction.
     */
    MyFlowAuditRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyFlowAuditColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        // Every accessor checks validity before it touches the row, so using a proxy whose Realm
        // is no longer valid fails here rather than inside the row call.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long getAudit_date() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.audit_dateIndex);
    }

    public void setAudit_date(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.audit_dateIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getAudit_scope() {
        realm.checkIfValid();
        // Can return null, because initTable creates audit_scope as the only nullable plain
        // column.
        return (java.lang.String) row.getString(columnInfo.audit_scopeIndex);
    }

    public void setAudit_scope(String value) {
        realm.checkIfValid();
        // Null is written with setNull rather than setString; this depends on the column being
        // nullable, which validateTable insists on.
        if (value == null) {
            row.setNull(columnInfo.audit_scopeIndex);
            return;
        }
        row.setString(columnInfo.audit_scopeIndex, value);
    }

    @SuppressWarnings("cast")
    public int getAudit_type() {
        realm.checkIfValid();
        // The column stores a long and the int getters narrow it. A stored 4294967297 (2^32 + 1)
        // keeps only its low 32 bits and reads back as 1.
        return (int) row.getLong(columnInfo.audit_typeIndex);
    }

    public void setAudit_type(int value) {
        realm.checkIfValid();
        // Widening an int to long keeps every value, so the int setters never lose data.
        row.setLong(columnInfo.audit_typeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long getFlow_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.flow_idIndex);
    }

    public void setFlow_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.flow_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getLevel() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.levelIndex);
    }

    public void setLevel(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.levelIndex, (long) value);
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
    public MyUser getUser() {
        realm.checkIfValid();
        // A link with no target is checked first, so an empty link returns null instead of
        // reaching getLink.
        if (row.isNullLink(columnInfo.userIndex)) {
            return null;
        }
        // The link holds only a row index in class_MyUser, and realm.get builds a MyUser bound to
        // that row in the same Realm.
        return realm.get(MyUser.class, row.getLink(columnInfo.userIndex));
    }

    public void setUser(MyUser value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.userIndex);
            return;
        }
        // The value must pass isValid. An unmanaged MyUser has to be copied into the Realm first,
        // for example through MyUserRealmProxy.copyOrUpdate as copy and update do.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // The Realm instances are compared by reference, not by file path, so a MyUser from
        // another Realm instance is rejected even if it is open on the same file.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Only the target's row index is stored, which is why the target must live in this Realm's
        // tables.
        row.setLink(columnInfo.userIndex, value.row.getIndex());
    }

    /**
     * Builds the table only when it is absent and returns an existing table untouched. On a fresh
     * table the order of addColumn calls sets the column indices, matching the order in
     * FIELD_NAMES.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyFlowAudit")) {
            Table table = transaction.getTable("class_MyFlowAudit");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "audit_date", false);
            // The true argument makes audit_scope nullable. Every other plain column is created
            // non-nullable to match the primitive getters.
            table.addColumn(RealmFieldType.STRING, "audit_scope", true);
            table.addColumn(RealmFieldType.INTEGER, "audit_type", false);
            table.addColumn(RealmFieldType.INTEGER, "flow_id", false);
            table.addColumn(RealmFieldType.INTEGER, "level", false);
            table.addColumn(RealmFieldType.INTEGER, "state", false);
            // The link column needs its target table to exist, so the MyUser table is created
            // first when missing.
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "user", transaction.getTable("class_MyUser"));
            // The search index and the primary key on id are both required later by validateTable,
            // so neither can be dropped here without failing that check.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_MyFlowAudit");
    }

    /**
     * Checks an existing file against this class and throws RealmMigrationNeededException at the
     * first mismatch. It checks that the table exists, that it has exactly eight columns, and each
     * field's name, type and nullability. It also checks the primary key and index on id, and that
     * the user link points to a table with the same schema as class_MyUser. On success it returns
     * the column info used to build proxies.
     */
    public static MyFlowAuditColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyFlowAudit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyFlowAudit class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyFlowAudit");
        // The count must be exactly 8, so a table with an extra ninth column also fails, not only
        // one with a missing column.
        if (table.getColumnCount() != 8) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each of the first eight column names to its type, so the checks below can find
        // fields by name regardless of their position.
        for (long i = 0; i < 8; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks, because the nullability and link
        // checks below read columns through its indices.
        final MyFlowAuditColumnInfo columnInfo = new MyFlowAuditColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // A primitive long cannot hold null, so a nullable id column in the file is treated as a
        // mismatch.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the table's primary-key column with the position of id; any other primary key,
        // or none, fails.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("audit_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'audit_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("audit_date") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'audit_date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.audit_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'audit_date' does support null values in the existing Realm file. Use corresponding boxed type for field 'audit_date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("audit_scope")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'audit_scope' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("audit_scope") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'audit_scope' in existing Realm file.");
        }
        // The nullability rule is reversed for audit_scope: the column must accept null, because
        // setAudit_scope writes null.
        if (!table.isColumnNullable(columnInfo.audit_scopeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'audit_scope' is required. Either set @Required to field 'audit_scope' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("audit_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'audit_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("audit_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'audit_type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.audit_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'audit_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'audit_type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("flow_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'flow_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("flow_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'flow_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.flow_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'flow_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'flow_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("level")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'level' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("level") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'level' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.levelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'level' does support null values in the existing Realm file. Use corresponding boxed type for field 'level' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("user")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user'");
        }
        if (columnTypes.get("user") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyUser' for field 'user'");
        }
        // Beyond the column type, the link's target must exist and have the same schema as
        // class_MyUser.
        if (!transaction.hasTable("class_MyUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyUser' for field 'user'");
        }
        Table table_user = transaction.getTable("class_MyUser");
        if (!table.getLinkTarget(columnInfo.userIndex).hasSameSchema(table_user)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'user': '" + table.getLinkTarget(columnInfo.userIndex).getName() + "' expected - was '" + table_user.getName() + "'");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_MyFlowAudit";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true and a non-null id, an existing row with that primary key is reused.
     * Otherwise a new object is created, keyed by the id when the JSON has one. After that, only
     * keys present in the JSON are written, so absent keys leave the row's current values alone. A
     * JSON null for any non-nullable field throws IllegalArgumentException, which can happen after
     * the object has already been created.
     */
    @SuppressWarnings("cast")
    public static MyFlowAudit createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyFlowAudit obj = null;
        if (update) {
            Table table = realm.getTable(MyFlowAudit.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is also true when the key is missing, so JSON without an id always
            // goes on to create a new object, even when update is true.
            if (!json.isNull("id")) {
                // findFirstLong returns -1 when no row has that key, which leaves obj null and
                // leads to creation below.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    obj = new MyFlowAuditRealmProxy(realm.schema.getColumnInfo(MyFlowAudit.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // Three creation paths: keyed by a null id, keyed by the given id, or created with no
            // key argument when the JSON has no id at all.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (MyFlowAudit) realm.createObject(MyFlowAudit.class, null);
                } else {
                    obj = (MyFlowAudit) realm.createObject(MyFlowAudit.class, json.getLong("id"));
                }
            } else {
                obj = (MyFlowAudit) realm.createObject(MyFlowAudit.class);
            }
        }
        // The id is written again after creation with the same value, which is why a null id is
        // rejected here only after the creation above.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("audit_date")) {
            if (json.isNull("audit_date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field audit_date to null.");
            } else {
                obj.setAudit_date((long) json.getLong("audit_date"));
            }
        }
        if (json.has("audit_scope")) {
            if (json.isNull("audit_scope")) {
                obj.setAudit_scope(null);
            } else {
                obj.setAudit_scope((String) json.getString("audit_scope"));
            }
        }
        if (json.has("audit_type")) {
            if (json.isNull("audit_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field audit_type to null.");
            } else {
                obj.setAudit_type((int) json.getInt("audit_type"));
            }
        }
        if (json.has("flow_id")) {
            if (json.isNull("flow_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field flow_id to null.");
            } else {
                obj.setFlow_id((long) json.getLong("flow_id"));
            }
        }
        if (json.has("level")) {
            if (json.isNull("level")) {
                throw new IllegalArgumentException("Trying to set non-nullable field level to null.");
            } else {
                obj.setLevel((int) json.getInt("level"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field state to null.");
            } else {
                obj.setState((int) json.getInt("state"));
            }
        }
        // A nested user object is passed on with the same update flag, so it is matched or created
        // by MyUserRealmProxy's own rules before being linked.
        if (json.has("user")) {
            if (json.isNull("user")) {
                obj.setUser(null);
            } else {
                MyUser userObj = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                obj.setUser(userObj);
            }
        }
        return obj;
    }

    /**
     * Always creates a new object with no key argument, then sets fields in whatever order their
     * names appear in the stream. There is no update path here. The reader must be positioned at
     * the start of the object and is left just after its end.
     */
    @SuppressWarnings("cast")
    public static MyFlowAudit createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MyFlowAudit obj = realm.createObject(MyFlowAudit.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed before throwing, but the reader is still left inside
                // the unfinished object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("audit_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field audit_date to null.");
                } else {
                    obj.setAudit_date((long) reader.nextLong());
                }
            } else if (name.equals("audit_scope")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAudit_scope(null);
                } else {
                    obj.setAudit_scope((String) reader.nextString());
                }
            } else if (name.equals("audit_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field audit_type to null.");
                } else {
                    obj.setAudit_type((int) reader.nextInt());
                }
            } else if (name.equals("flow_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field flow_id to null.");
                } else {
                    obj.setFlow_id((long) reader.nextLong());
                }
            } else if (name.equals("level")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field level to null.");
                } else {
                    obj.setLevel((int) reader.nextInt());
                }
            } else if (name.equals("state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field state to null.");
                } else {
                    obj.setState((int) reader.nextInt());
                }
            } else if (name.equals("user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUser(null);
                } else {
                    // The nested call reads the entire user object, so the loop continues at the
                    // next name of this object.
                    MyUser userObj = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setUser(userObj);
                }
            } else {
                // An unknown name has its whole value skipped, including a nested object or array,
                // so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * If the object already belongs to a Realm with the same path, it is returned as is. With
     * update, the row holding the same id is looked up: if found, it is bound, cached and
     * overwritten through update; if not, copy creates a new row. The cache is shared with nested
     * calls so each source object is copied once.
     */
    public static MyFlowAudit copyOrUpdate(Realm realm, MyFlowAudit object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Paths are compared rather than Realm instances, so an object from another instance open
        // on the same file is also returned unchanged.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyFlowAudit realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyFlowAudit.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MyFlowAuditRealmProxy(realm.schema.getColumnInfo(MyFlowAudit.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The mapping is cached before update runs, so a link that leads back to this
                // object during the nested copy reuses the matched row.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row carries this id, so the call falls back to inserting a copy, still
                // passing on the caller's update flag.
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
     * Creates a row keyed by the object's id and caches it at once. A link that leads back to
     * newObject while the user is copied then finds this row in the cache instead of copying
     * again. setId then writes the same value the key already holds.
     */
    public static MyFlowAudit copy(Realm realm, MyFlowAudit newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MyFlowAudit realmObject = (MyFlowAudit) realm.createObject(MyFlowAudit.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setAudit_date(newObject.getAudit_date());
        realmObject.setAudit_scope(newObject.getAudit_scope());
        realmObject.setAudit_type(newObject.getAudit_type());
        realmObject.setFlow_id(newObject.getFlow_id());
        realmObject.setLevel(newObject.getLevel());
        realmObject.setState(newObject.getState());

        MyUser userObj = newObject.getUser();
        if (userObj != null) {
            // The cache is checked first, so a MyUser already copied in this pass is linked to its
            // existing row rather than copied again.
            MyUser cacheuser = (MyUser) cache.get(userObj);
            if (cacheuser != null) {
                realmObject.setUser(cacheuser);
            } else {
                // The caller's update flag is passed on, so the linked user is matched by its own
                // key only when updating.
                realmObject.setUser(MyUserRealmProxy.copyOrUpdate(realm, userObj, update, cache));
            }
        } else {
            realmObject.setUser(null);
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged MyFlowAudit with plain copies of the fields, following the user link one
     * level deeper each time. Past maxDepth it returns null. For example, with maxDepth 0 the
     * audit itself is copied at depth 0, but its user would be at depth 1 and comes back null. The
     * cache keeps, for each source object, its copy and the lowest depth it was reached at.
     */
    public static MyFlowAudit createDetachedCopy(MyFlowAudit realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyFlowAudit> cachedObject = (CacheData) cache.get(realmObject);
        MyFlowAudit standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The earlier copy was made at the same or a shallower depth, so its links already
                // reach at least as far and it can be returned unchanged.
                return cachedObject.object;
            } else {
                // The same instance is reused so references already handed out see the deeper
                // fill. For example, an object first copied at depth 2 with maxDepth 3 has its
                // user copied at depth 3; reached again at depth 1, it gets its user rebuilt from
                // depth 2.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MyFlowAudit();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setAudit_date(realmObject.getAudit_date());
        standaloneObject.setAudit_scope(realmObject.getAudit_scope());
        standaloneObject.setAudit_type(realmObject.getAudit_type());
        standaloneObject.setFlow_id(realmObject.getFlow_id());
        standaloneObject.setLevel(realmObject.getLevel());
        standaloneObject.setState(realmObject.getState());

        // Deep copy of user
        standaloneObject.setUser(MyUserRealmProxy.createDetachedCopy(realmObject.getUser(), currentDepth + 1, maxDepth, cache));
        return standaloneObject;
    }

    /**
     * Overwrites every field except id, since the row was matched by that primary key. The linked
     * user is always copied with update true, whatever flag the outer call received. A null user
     * clears the link.
     */
    static MyFlowAudit update(Realm realm, MyFlowAudit realmObject, MyFlowAudit newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setAudit_date(newObject.getAudit_date());
        realmObject.setAudit_scope(newObject.getAudit_scope());
        realmObject.setAudit_type(newObject.getAudit_type());
        realmObject.setFlow_id(newObject.getFlow_id());
        realmObject.setLevel(newObject.getLevel());
        realmObject.setState(newObject.getState());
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

    /**
     * An invalid object is reported without reading its row. The user is shown only by its type
     * name, so the linked object's own fields are never read.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyFlowAudit = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audit_date:");
        stringBuilder.append(getAudit_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audit_scope:");
        stringBuilder.append(getAudit_scope() != null ? getAudit_scope() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audit_type:");
        stringBuilder.append(getAudit_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flow_id:");
        stringBuilder.append(getFlow_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level:");
        stringBuilder.append(getLevel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(getState());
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
        // The hash uses the same three values equals compares, so proxies that are equal also hash
        // alike. For rowIndex 5 the folded term is 5 ^ 0 = 5.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the row index into the low ones, so indices that differ only
        // above bit 31 still change the hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two separate proxies bound to the same row of the same file are equal, as with the ones
     * created in copyOrUpdate. Field values are never compared, and an object of any other class,
     * including an unmanaged MyFlowAudit, is never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyFlowAuditRealmProxy aMyFlowAudit = (MyFlowAuditRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyFlowAudit.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyFlowAudit.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aMyFlowAudit.row.getIndex()) return false;

        return true;
    }

}
