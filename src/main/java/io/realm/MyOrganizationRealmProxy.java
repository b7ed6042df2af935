/*
 * Maps the MyOrganization model onto a Realm table named class_MyOrganization, with one column for
 * each of its eight fields. Each accessor reads or writes one column of the current row through
 * column indexes that are resolved once per schema and held in MyOrganizationColumnInfo. initTable
 * creates the table with id as an indexed primary key. validateTable checks an existing table
 * against the same layout and returns the index holder that the proxy constructor needs. The JSON
 * and copy helpers create or find rows by id and then fill them through the proxy setters, and
 * equals and hashCode identify a proxy by Realm path, table name and row index rather than by
 * field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyOrganization;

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
 * Used in place of a plain MyOrganization once the object is backed by a row. Every getter and
 * setter goes through the inherited realm and row fields instead of Java fields, so the object is
 * only usable while those are set.
 */
public class MyOrganizationRealmProxy extends MyOrganization
    implements RealmObjectProxy {

    /**
     * Holds the column index of every persisted field in one table, so each accessor can reach its
     * column without a name lookup.
     */
    static final class MyOrganizationColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long manager_idIndex;
        public final long nameIndex;
        public final long orderIndex;
        public final long otherManagerIndex;
        public final long parentIndex;
        public final long share_scheduleIndex;
        public final long statusIndex;

        /**
         * Resolves each field's index by column name in the given table and records it both in a
         * final field and in a name-to-index map under the field's own name. For example, "order"
         * maps to orderIndex.
         */
        MyOrganizationColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.idIndex = getValidColumnIndex(path, table, "MyOrganization", "id");
            indicesMap.put("id", this.idIndex);

            this.manager_idIndex = getValidColumnIndex(path, table, "MyOrganization", "manager_id");
            indicesMap.put("manager_id", this.manager_idIndex);

            this.nameIndex = getValidColumnIndex(path, table, "MyOrganization", "name");
            indicesMap.put("name", this.nameIndex);

            this.orderIndex = getValidColumnIndex(path, table, "MyOrganization", "order");
            indicesMap.put("order", this.orderIndex);

            this.otherManagerIndex = getValidColumnIndex(path, table, "MyOrganization", "otherManager");
            indicesMap.put("otherManager", this.otherManagerIndex);

            this.parentIndex = getValidColumnIndex(path, table, "MyOrganization", "parent");
            indicesMap.put("parent", this.parentIndex);

            this.share_scheduleIndex = getValidColumnIndex(path, table, "MyOrganization", "share_schedule");
            indicesMap.put("share_schedule", this.share_scheduleIndex);

            this.statusIndex = getValidColumnIndex(path, table, "MyOrganization", "status");
            indicesMap.put("status", this.statusIndex);

            // Hands the name-keyed map to the ColumnInfo base, so code that only knows a field
            // name can still reach its column.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast once in the constructor, so each accessor reads a plain long index field.
     */
    private final MyOrganizationColumnInfo columnInfo;
    /**
     * Lists the persisted field names in the same order as the columns are added in initTable. It
     * is wrapped as unmodifiable, so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("manager_id");
        fieldNames.add("name");
        fieldNames.add("order");
        fieldNames.add("otherManager");
        fieldNames.add("parent");
        fieldNames.add("share_schedule");
        fieldNames.add("status");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must really be a MyOrganizationColumnInfo, for example the one returned by
     * validateTable; any other ColumnInfo fails here with a ClassCastException.
     */
    MyOrganizationRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyOrganizationColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        // Each accessor first asks the owning Realm to confirm it may still be used, and only then
        // touches the row.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long getManager_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.manager_idIndex);
    }

    public void setManager_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.manager_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        // name is stored as a nullable string column, so this can return null, as it does after
        // setName(null).
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    public void setName(String value) {
        realm.checkIfValid();
        // A null value is stored as a column null rather than as an empty string. This relies on
        // initTable creating the name column as nullable.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @SuppressWarnings("cast")
    public int getOrder() {
        realm.checkIfValid();
        // The column holds a long, and the cast keeps only its low 32 bits. A stored 2147483648
        // would come back as -2147483648, but values written through setOrder always fit.
        return (int) row.getLong(columnInfo.orderIndex);
    }

    public void setOrder(int value) {
        realm.checkIfValid();
        // The int is widened to the long the integer column stores, so every int round-trips
        // unchanged through getOrder.
        row.setLong(columnInfo.orderIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getOtherManager() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.otherManagerIndex);
    }

    public void setOtherManager(String value) {
        realm.checkIfValid();
        // Same null handling as setName: null becomes a column null, which the nullable
        // otherManager column accepts.
        if (value == null) {
            row.setNull(columnInfo.otherManagerIndex);
            return;
        }
        row.setString(columnInfo.otherManagerIndex, value);
    }

    @SuppressWarnings("cast")
    public long getParent() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.parentIndex);
    }

    public void setParent(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.parentIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public boolean getShare_schedule() {
        realm.checkIfValid();
        // share_schedule is a non-nullable boolean column, so a plain boolean is always returned.
        return (boolean) row.getBoolean(columnInfo.share_scheduleIndex);
    }

    public void setShare_schedule(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.share_scheduleIndex, value);
    }

    @SuppressWarnings("cast")
    public int getStatus() {
        realm.checkIfValid();
        // Narrowed from the stored long exactly as in getOrder.
        return (int) row.getLong(columnInfo.statusIndex);
    }

    public void setStatus(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.statusIndex, (long) value);
    }

    /**
     * Creates and describes the table only when it is absent. If it already exists, it is returned
     * as found, and its layout is left to validateTable to check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyOrganization")) {
            Table table = transaction.getTable("class_MyOrganization");
            // The third argument is the nullable flag. Only the two string columns, name and
            // otherManager, accept null; the primitive-backed columns do not.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "manager_id", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.INTEGER, "order", false);
            table.addColumn(RealmFieldType.STRING, "otherManager", true);
            table.addColumn(RealmFieldType.INTEGER, "parent", false);
            table.addColumn(RealmFieldType.BOOLEAN, "share_schedule", false);
            table.addColumn(RealmFieldType.INTEGER, "status", false);
            // The search index is added before id is made the primary key, and validateTable later
            // requires both. Without them, findFirstLong lookups by id and primary-key row
            // creation would not match this layout.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_MyOrganization");
    }

    /**
     * Checks an existing table before proxies are built on it. Any difference in column count,
     * column name, type, nullability, primary key or id index throws RealmMigrationNeededException
     * with the Realm path, and the checks run field by field in column order.
     */
    public static MyOrganizationColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyOrganization")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyOrganization class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyOrganization");
        // The column count must be exactly 8, so a table with an extra column is rejected just
        // like one with a missing column.
        if (table.getColumnCount() != 8) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Records the name and type of columns 0 to 7, so the checks below can look fields up by
        // name wherever they sit in the table.
        for (long i = 0; i < 8; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The index holder is built before the per-field checks so that the nullability checks can
        // use its resolved indexes.
        final MyOrganizationColumnInfo columnInfo = new MyOrganizationColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // id is a primitive long, so a nullable column could hold a value the getter cannot
        // return; a nullable id column is therefore rejected.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the primary key's column index with the index of the "id" column, so the table
        // fails here if id is not its primary key or if no primary key is set.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("manager_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'manager_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("manager_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'manager_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.manager_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'manager_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'manager_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // The string fields require the opposite of the primitive ones: their columns must be
        // nullable, since the setters write null for a null value.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("order")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'order' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("order") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'order' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.orderIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'order' does support null values in the existing Realm file. Use corresponding boxed type for field 'order' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("otherManager")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'otherManager' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("otherManager") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'otherManager' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.otherManagerIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'otherManager' is required. Either set @Required to field 'otherManager' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("parent")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'parent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parent") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'parent' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.parentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'parent' does support null values in the existing Realm file. Use corresponding boxed type for field 'parent' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'status' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.statusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'status' does support null values in the existing Realm file. Use corresponding boxed type for field 'status' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reached only when all eight fields passed every check; the returned holder is meant for
        // the MyOrganizationRealmProxy constructor.
        return columnInfo;
    }

    /**
     * Matches the name used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_MyOrganization";
    }

    /**
     * Returns the shared unmodifiable list built in the static block.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static MyOrganization createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyOrganization obj = null;
        // In update mode an existing row is first looked up by the JSON id through the primary-key
        // column. A missing or null id skips the lookup, and the row is then created as below.
        if (update) {
            Table table = realm.getTable(MyOrganization.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                // findFirstLong returns -1 when no row holds that id. In that case obj stays null
                // and a new row is created below.
                if (rowIndex != -1L) {
                    // Wraps the found row in a new proxy without creating anything, so the field
                    // writes below overwrite that row in place.
                    obj = new MyOrganizationRealmProxy(realm.schema.getColumnInfo(MyOrganization.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // When no row was found, or update is false, a row is created. The JSON id, if present, is
        // passed as the primary-key value, so the row is created already holding that id.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (MyOrganization) realm.createObject(MyOrganization.class, null);
                } else {
                    obj = (MyOrganization) realm.createObject(MyOrganization.class, json.getLong("id"));
                }
            } else {
                obj = (MyOrganization) realm.createObject(MyOrganization.class);
            }
        }
        // Runs for both found and new rows. Keys absent from the JSON leave their column as it
        // was. Rewriting id sets the same value the row was found or created with.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        // A JSON null for a non-nullable field throws IllegalArgumentException after the row
        // exists and earlier fields are written. For example, {"id":5,"order":null} leaves a row
        // with id 5 and then throws at order.
        if (json.has("manager_id")) {
            if (json.isNull("manager_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field manager_id to null.");
            } else {
                obj.setManager_id((long) json.getLong("manager_id"));
            }
        }
        // For the nullable string fields, a JSON null clears the column instead of throwing.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("order")) {
            if (json.isNull("order")) {
                throw new IllegalArgumentException("Trying to set non-nullable field order to null.");
            } else {
                // getInt reads the JSON number as an int before it is widened for storage.
                obj.setOrder((int) json.getInt("order"));
            }
        }
        if (json.has("otherManager")) {
            if (json.isNull("otherManager")) {
                obj.setOtherManager(null);
            } else {
                obj.setOtherManager((String) json.getString("otherManager"));
            }
        }
        if (json.has("parent")) {
            if (json.isNull("parent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field parent to null.");
            } else {
                obj.setParent((long) json.getLong("parent"));
            }
        }
        if (json.has("share_schedule")) {
            if (json.isNull("share_schedule")) {
                throw new IllegalArgumentException("Trying to set non-nullable field share_schedule to null.");
            } else {
                obj.setShare_schedule((boolean) json.getBoolean("share_schedule"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field status to null.");
            } else {
                obj.setStatus((int) json.getInt("status"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static MyOrganization createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Always creates a new row with no primary-key argument and no lookup of an existing row.
        // Fields are then written in the order their keys appear in the stream.
        MyOrganization obj = realm.createObject(MyOrganization.class);
        reader.beginObject();
        // Each pass consumes one key and its value. An id key only sets the column after the row
        // already exists.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader has already moved
                    // past it when IllegalArgumentException propagates.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("manager_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field manager_id to null.");
                } else {
                    obj.setManager_id((long) reader.nextLong());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is skipped first, because nextString would not accept it, and
                    // then the nullable column is cleared.
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("order")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field order to null.");
                } else {
                    obj.setOrder((int) reader.nextInt());
                }
            } else if (name.equals("otherManager")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setOtherManager(null);
                } else {
                    obj.setOtherManager((String) reader.nextString());
                }
            } else if (name.equals("parent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field parent to null.");
                } else {
                    obj.setParent((long) reader.nextLong());
                }
            } else if (name.equals("share_schedule")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field share_schedule to null.");
                } else {
                    obj.setShare_schedule((boolean) reader.nextBoolean());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field status to null.");
                } else {
                    obj.setStatus((int) reader.nextInt());
                }
            } else {
                // Keys that are not persisted fields are skipped with their whole value, so extra
                // JSON properties are ignored rather than rejected.
                reader.skipValue();
            }
        }
        // Consumes the closing brace of the object. It is reached only if no field threw.
        reader.endObject();
        return obj;
    }

    /**
     * Brings an object into the given Realm. The cache maps each source object to its Realm proxy
     * for the caller's copy pass.
     */
    public static MyOrganization copyOrUpdate(Realm realm, MyOrganization object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already attached to a Realm with the same path is returned as is, with no copy
        // and no cache entry.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyOrganization realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyOrganization.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The source object's id is used to find a row through the primary-key column; -1
            // means no row holds that id.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MyOrganizationRealmProxy(realm.schema.getColumnInfo(MyOrganization.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The found proxy is cached before update runs, so the caller's cache holds the
                // same proxy that is returned.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // With no matching row, the call falls through to copy, which creates a new row
                // even though update was requested.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            // The update flag is passed on, but copy does not read it.
            return copy(realm, object, update, cache);
        }
    }

    public static MyOrganization copy(Realm realm, MyOrganization newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with the source id as its primary-key value, then filled field by
        // field through the proxy setters.
        MyOrganization realmObject = (MyOrganization) realm.createObject(MyOrganization.class, newObject.getId());
        // The mapping is cached before the fields are copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Rewrites the id the row was created with, to the same value.
        realmObject.setId(newObject.getId());
        realmObject.setManager_id(newObject.getManager_id());
        realmObject.setName(newObject.getName());
        realmObject.setOrder(newObject.getOrder());
        realmObject.setOtherManager(newObject.getOtherManager());
        realmObject.setParent(newObject.getParent());
        realmObject.setShare_schedule(newObject.getShare_schedule());
        realmObject.setStatus(newObject.getStatus());
        return realmObject;
    }

    /**
     * Builds a plain MyOrganization holding the current field values of a Realm object. It stops
     * past maxDepth and reuses copies through the cache keyed by the Realm object.
     */
    public static MyOrganization createDetachedCopy(MyOrganization realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Past maxDepth, or for a null input, null is returned. For example, depth 3 with maxDepth
        // 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyOrganization> cachedObject = (CacheData) cache.get(realmObject);
        MyOrganization standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy first made at this depth or a lower one is returned unchanged.
                return cachedObject.object;
            } else {
                // A copy first made deeper is reused, its recorded depth is lowered to the current
                // one, and its fields are written again below.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A first visit creates a new plain object and caches it with the current depth before
            // its fields are filled.
            standaloneObject = new MyOrganization();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Every field is read through the source's getters, so the source must still be valid.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setManager_id(realmObject.getManager_id());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setOrder(realmObject.getOrder());
        standaloneObject.setOtherManager(realmObject.getOtherManager());
        standaloneObject.setParent(realmObject.getParent());
        standaloneObject.setShare_schedule(realmObject.getShare_schedule());
        standaloneObject.setStatus(realmObject.getStatus());
        return standaloneObject;
    }

    /**
     * Overwrites every field except id. The row was found by that id, so it already matches. This
     * is called only from copyOrUpdate after a successful lookup.
     */
    static MyOrganization update(Realm realm, MyOrganization realmObject, MyOrganization newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setManager_id(newObject.getManager_id());
        realmObject.setName(newObject.getName());
        realmObject.setOrder(newObject.getOrder());
        realmObject.setOtherManager(newObject.getOtherManager());
        realmObject.setParent(newObject.getParent());
        realmObject.setShare_schedule(newObject.getShare_schedule());
        realmObject.setStatus(newObject.getStatus());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed marker instead of reading fields, since the getters
        // would call checkIfValid.
        if (!isValid()) {
            return "Invalid object";
        }
        // Prints each field in column order as {name:value}, separated by commas and enclosed in
        // brackets.
        StringBuilder stringBuilder = new StringBuilder("MyOrganization = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{manager_id:");
        stringBuilder.append(getManager_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // A null string is printed as the text null.
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(getOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{otherManager:");
        stringBuilder.append(getOtherManager() != null ? getOtherManager() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parent:");
        stringBuilder.append(getParent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{share_schedule:");
        stringBuilder.append(getShare_schedule());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(getStatus());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses only where the row lives (Realm path, table name, row index), matching
        // equals, so two proxies on the same row hash the same whatever their values.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        // Starts at 17 and multiplies by 31 before adding each part. A null path or table name
        // adds 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its high half into its low half. A row
        // index of 5 adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is always equal to itself.
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal. A plain MyOrganization with the
        // same values is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        MyOrganizationRealmProxy aMyOrganization = (MyOrganizationRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyOrganization.realm.getPath();
        // Both paths must be equal, or both null.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyOrganization.row.getTable().getName();
        // The two rows must sit in tables with the same name, with nulls handled as for the path.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final test is the row index, so two proxies on the same row of the same table in the
        // same Realm are equal.
        if (row.getIndex() != aMyOrganization.row.getIndex()) return false;

        return true;
    }

}
