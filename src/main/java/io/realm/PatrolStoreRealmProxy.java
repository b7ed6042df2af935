/*
 * Maps the PatrolStore model onto the Realm table class_PatrolStore: a non-null long primary key
 * patrol_store_id plus three nullable string columns. initTable builds the table on first use.
 * validateTable checks an existing file against that layout and returns a PatrolStoreColumnInfo,
 * whose cached column indices every proxy getter and setter uses. The JSON importers, copyOrUpdate
 * and copy turn external data or standalone objects into managed rows, using the primary key to
 * decide between overwriting a row through update and creating one. createDetachedCopy goes the
 * other way, from a managed row to a plain object. Accessors need the inherited realm and row
 * fields set first.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.task.ui.model.PatrolStore;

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

public class PatrolStoreRealmProxy extends PatrolStore
    implements RealmObjectProxy {

    /**
     * Resolves each column's index in the given table by name once. It keeps a typed field per
     * column and also registers a name-to-index map through setIndicesMap, so accessors use a
     * stored index instead of a name lookup on every call.
     */
    static final class PatrolStoreColumnInfo extends ColumnInfo {

        public final long patrol_store_idIndex;
        public final long object_keyIndex;
        public final long detail_view_keyIndex;
        public final long titleIndex;

        PatrolStoreColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.patrol_store_idIndex = getValidColumnIndex(path, table, "PatrolStore", "patrol_store_id");
            indicesMap.put("patrol_store_id", this.patrol_store_idIndex);

            this.object_keyIndex = getValidColumnIndex(path, table, "PatrolStore", "object_key");
            indicesMap.put("object_key", this.object_keyIndex);

            this.detail_view_keyIndex = getValidColumnIndex(path, table, "PatrolStore", "detail_view_key");
            indicesMap.put("detail_view_key", this.detail_view_keyIndex);

            this.titleIndex = getValidColumnIndex(path, table, "PatrolStore", "title");
            indicesMap.put("title", this.titleIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Assigned once in the constructor; the cast throws ClassCastException if column info for
     * another class is supplied.
     */
    private final PatrolStoreColumnInfo columnInfo;
    /**
     * The order matches the column order initTable uses: patrol_store_id, object_key,
     * detail_view_key, then title.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("patrol_store_id");
        fieldNames.add("object_key");
        fieldNames.add("detail_view_key");
        fieldNames.add("title");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    PatrolStoreRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (PatrolStoreColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getPatrol_store_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.patrol_store_idIndex);
    }

    /**
     * Writes the primary key column directly. copy and createOrUpdateUsingJsonObject call this
     * with the same value that created or located the row, while createUsingJsonStream sets it on
     * a row created without a key.
     */
    public void setPatrol_store_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.patrol_store_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getObject_key() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.object_keyIndex);
    }

    /**
     * A null argument writes a null cell, which the column permits because initTable creates it
     * nullable; any other string is stored as given.
     */
    public void setObject_key(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.object_keyIndex);
            return;
        }
        row.setString(columnInfo.object_keyIndex, value);
    }

    @SuppressWarnings("cast")
    public String getDetail_view_key() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.detail_view_keyIndex);
    }

    public void setDetail_view_key(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.detail_view_keyIndex);
            return;
        }
        row.setString(columnInfo.detail_view_keyIndex, value);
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

    /**
     * The columns are added in this order, so on a fresh table they get indices 0 to 3. The key
     * column is created non-nullable and the strings nullable. The search index and primary key
     * are both placed on patrol_store_id, and validateTable later requires both.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_PatrolStore")) {
            Table table = transaction.getTable("class_PatrolStore");
            table.addColumn(RealmFieldType.INTEGER, "patrol_store_id", false);
            table.addColumn(RealmFieldType.STRING, "object_key", true);
            table.addColumn(RealmFieldType.STRING, "detail_view_key", true);
            table.addColumn(RealmFieldType.STRING, "title", true);
            table.addSearchIndex(table.getColumnIndex("patrol_store_id"));
            table.setPrimaryKey("patrol_store_id");
            return table;
        }
        return transaction.getTable("class_PatrolStore");
    }

    /**
     * Checks are ordered so that each one can rely on the previous ones: the table must exist,
     * then hold exactly 4 columns, then every expected name, type, nullability and key setting
     * must match. Any mismatch throws RealmMigrationNeededException carrying the realm path.
     */
    public static PatrolStoreColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_PatrolStore")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The PatrolStore class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_PatrolStore");
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reads the name and type of columns 0 to 3; the count check above guarantees those
        // indices exist.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below use its resolved
        // indices.
        final PatrolStoreColumnInfo columnInfo = new PatrolStoreColumnInfo(transaction.getPath(), table);

        // The key column must exist, be INTEGER, be non-nullable, be the table's primary key and
        // carry a search index, mirroring how initTable creates it.
        if (!columnTypes.containsKey("patrol_store_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'patrol_store_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("patrol_store_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'patrol_store_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.patrol_store_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'patrol_store_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'patrol_store_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (table.getPrimaryKey() != table.getColumnIndex("patrol_store_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'patrol_store_id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("patrol_store_id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'patrol_store_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each string column must exist with STRING type and be nullable; a non-nullable string
        // column in the file is rejected.
        if (!columnTypes.containsKey("object_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'object_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("object_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'object_key' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.object_keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'object_key' is required. Either set @Required to field 'object_key' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("detail_view_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'detail_view_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("detail_view_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'detail_view_key' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.detail_view_keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'detail_view_key' is required. Either set @Required to field 'detail_view_key' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        return columnInfo;
    }

    public static String getTableName() {
        return "class_PatrolStore";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set, a present non-null key is looked up first. Otherwise, or on a miss, a new
     * row is created, and then only the fields present in the JSON are written. For example,
     * {"patrol_store_id":7,"title":null} with update true and row 7 present clears title and
     * leaves object_key and detail_view_key as they were.
     */
    @SuppressWarnings("cast")
    public static PatrolStore createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        PatrolStore obj = null;
        if (update) {
            Table table = realm.getTable(PatrolStore.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is true both for a missing name and for an explicit null, so the
            // lookup runs only for a key that is actually present; findFirstLong returns -1 when
            // no row has it.
            if (!json.isNull("patrol_store_id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("patrol_store_id"));
                if (rowIndex != -1L) {
                    // Wraps the found row in a fresh proxy that shares the realm's column info for
                    // this class.
                    obj = new PatrolStoreRealmProxy(realm.schema.getColumnInfo(PatrolStore.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached on a miss or when update is false. The row is created with the JSON key when one
        // is given, and through the key-less overload when the name is absent.
        if (obj == null) {
            if (json.has("patrol_store_id")) {
                if (json.isNull("patrol_store_id")) {
                    obj = (PatrolStore) realm.createObject(PatrolStore.class, null);
                } else {
                    obj = (PatrolStore) realm.createObject(PatrolStore.class, json.getLong("patrol_store_id"));
                }
            } else {
                obj = (PatrolStore) realm.createObject(PatrolStore.class);
            }
        }
        // An explicit null key is rejected here with IllegalArgumentException, because the key
        // column is non-nullable.
        if (json.has("patrol_store_id")) {
            if (json.isNull("patrol_store_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field patrol_store_id to null.");
            } else {
                obj.setPatrol_store_id((long) json.getLong("patrol_store_id"));
            }
        }
        if (json.has("object_key")) {
            if (json.isNull("object_key")) {
                obj.setObject_key(null);
            } else {
                obj.setObject_key((String) json.getString("object_key"));
            }
        }
        if (json.has("detail_view_key")) {
            if (json.isNull("detail_view_key")) {
                obj.setDetail_view_key(null);
            } else {
                obj.setDetail_view_key((String) json.getString("detail_view_key"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.setTitle(null);
            } else {
                obj.setTitle((String) json.getString("title"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static PatrolStore createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Creates the row up front with the key-less overload and never looks for an existing row;
        // the key, if it appears, is written later through the setter.
        PatrolStore obj = realm.createObject(PatrolStore.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("patrol_store_id")) {
                // The null token is consumed before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field patrol_store_id to null.");
                } else {
                    obj.setPatrol_store_id((long) reader.nextLong());
                }
            } else if (name.equals("object_key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setObject_key(null);
                } else {
                    obj.setObject_key((String) reader.nextString());
                }
            } else if (name.equals("detail_view_key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDetail_view_key(null);
                } else {
                    obj.setDetail_view_key((String) reader.nextString());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTitle(null);
                } else {
                    obj.setTitle((String) reader.nextString());
                }
            } else {
                // Unrecognised names are skipped along with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Objects already managed by a realm with the same path come back unchanged. Otherwise, update
     * true with a matching key overwrites that row; in every other case a new row is created
     * through copy.
     */
    public static PatrolStore copyOrUpdate(Realm realm, PatrolStore object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        PatrolStore realmObject = null;
        // Starts as the caller's flag and drops to false when no row holds the key, so a missing
        // row falls through to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PatrolStore.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getPatrol_store_id());
            if (rowIndex != -1L) {
                realmObject = new PatrolStoreRealmProxy(realm.schema.getColumnInfo(PatrolStore.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache maps the standalone object to the existing row's proxy before its
                // fields are overwritten.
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
     * Creates the row with the source object's key, records it in the cache, then writes all four
     * fields, including the key it was just created with.
     */
    public static PatrolStore copy(Realm realm, PatrolStore newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        PatrolStore realmObject = (PatrolStore) realm.createObject(PatrolStore.class, newObject.getPatrol_store_id());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setPatrol_store_id(newObject.getPatrol_store_id());
        realmObject.setObject_key(newObject.getObject_key());
        realmObject.setDetail_view_key(newObject.getDetail_view_key());
        realmObject.setTitle(newObject.getTitle());
        return realmObject;
    }

    /**
     * Returns null past maxDepth or for a null input. Otherwise it fills a standalone PatrolStore
     * from the managed row, reusing the instance already cached for that row.
     */
    public static PatrolStore createDetachedCopy(PatrolStore realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<PatrolStore> cachedObject = (CacheData) cache.get(realmObject);
        PatrolStore standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                // Revisiting at a shallower depth lowers minDepth; for example, cached at 3 and
                // met at 1 stores 1, and the fields below are copied again.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new PatrolStore();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Reached both for a new standalone object and for the shallower-revisit case; each path
        // copies every field from the managed row.
        standaloneObject.setPatrol_store_id(realmObject.getPatrol_store_id());
        standaloneObject.setObject_key(realmObject.getObject_key());
        standaloneObject.setDetail_view_key(realmObject.getDetail_view_key());
        standaloneObject.setTitle(realmObject.getTitle());
        return standaloneObject;
    }

    /**
     * Copies only the non-key fields, since the row was found by that key and already holds it.
     * Nulls are copied too: a standalone object with a null title clears the stored title.
     */
    static PatrolStore update(Realm realm, PatrolStore realmObject, PatrolStore newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setObject_key(newObject.getObject_key());
        realmObject.setDetail_view_key(newObject.getDetail_view_key());
        realmObject.setTitle(newObject.getTitle());
        return realmObject;
    }

    @Override
    public String toString() {
        // For example, a valid row with key 7, object_key "a" and null strings elsewhere prints
        // "PatrolStore =
        // [{patrol_store_id:7},{object_key:a},{detail_view_key:null},{title:null}]".
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PatrolStore = [");
        stringBuilder.append("{patrol_store_id:");
        stringBuilder.append(getPatrol_store_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{object_key:");
        stringBuilder.append(getObject_key() != null ? getObject_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detail_view_key:");
        stringBuilder.append(getDetail_view_key() != null ? getDetail_view_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Mixes realm path, table name and row index with the 17/31 scheme, so proxies over one
        // row hash alike and agree with equals.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR with the upper 32 bits folds the long index into an int; index 2 contributes 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another PatrolStoreRealmProxy can be equal; a standalone PatrolStore with the same
        // field values is not.
        if (o == null || getClass() != o.getClass()) return false;
        PatrolStoreRealmProxy aPatrolStore = (PatrolStoreRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aPatrolStore.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aPatrolStore.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equality is by row position within the same file and table, not by field values.
        if (row.getIndex() != aPatrolStore.row.getIndex()) return false;

        return true;
    }

}
