/*
 * Binds a MyTaskFlowListReplace object to one row of the class_MyTaskFlowListReplace table, which
 * holds three integer columns keyed by id. validateTable checks an existing table, including that
 * id is the primary key and carries a search index, and returns the column positions the
 * constructor takes. The accessors then read and write the current row through those positions.
 * JSON-object import and copyOrUpdate look up an existing row by id when update is true and
 * overwrite it; otherwise they create a new row for that id. createDetachedCopy goes the other way
 * and builds plain objects from rows.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyTaskFlowListReplace;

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

public class MyTaskFlowListReplaceRealmProxy extends MyTaskFlowListReplace
    implements RealmObjectProxy {

    /**
     * Resolves the three column positions by name once, so the accessors can index rows by number,
     * and passes the name-to-position map to the base class.
     */
    static final class MyTaskFlowListReplaceColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long task_flow_idIndex;
        public final long task_flow_typeIndex;

        MyTaskFlowListReplaceColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.idIndex = getValidColumnIndex(path, table, "MyTaskFlowListReplace", "id");
            indicesMap.put("id", this.idIndex);

            this.task_flow_idIndex = getValidColumnIndex(path, table, "MyTaskFlowListReplace", "task_flow_id");
            indicesMap.put("task_flow_id", this.task_flow_idIndex);

            this.task_flow_typeIndex = getValidColumnIndex(path, table, "MyTaskFlowListReplace", "task_flow_type");
            indicesMap.put("task_flow_type", this.task_flow_typeIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final MyTaskFlowListReplaceColumnInfo columnInfo;
    /**
     * Field names in column order, wrapped read-only.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("task_flow_id");
        fieldNames.add("task_flow_type");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must be a MyTaskFlowListReplaceColumnInfo, or the cast fails with
     * ClassCastException.
     */
    MyTaskFlowListReplaceRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyTaskFlowListReplaceColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long getTask_flow_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.task_flow_idIndex);
    }

    public void setTask_flow_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.task_flow_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getTask_flow_type() {
        realm.checkIfValid();
        // The value is stored as a 64-bit integer and the cast keeps only the low 32 bits, so a
        // stored 4294967298 reads back as 2.
        return (int) row.getLong(columnInfo.task_flow_typeIndex);
    }

    public void setTask_flow_type(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.task_flow_typeIndex, (long) value);
    }

    /**
     * Only when the table is absent, this creates the three non-nullable integer columns, indexes
     * id and makes it the primary key. An existing table is returned as it is, and checking it is
     * left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyTaskFlowListReplace")) {
            Table table = transaction.getTable("class_MyTaskFlowListReplace");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "task_flow_id", false);
            table.addColumn(RealmFieldType.INTEGER, "task_flow_type", false);
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_MyTaskFlowListReplace");
    }

    public static MyTaskFlowListReplaceColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyTaskFlowListReplace")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyTaskFlowListReplace class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyTaskFlowListReplace");
        // Exactly three columns are accepted. The name-to-type map built next lets each field be
        // checked by name whatever the column order.
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final MyTaskFlowListReplaceColumnInfo columnInfo = new MyTaskFlowListReplaceColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // id must be both the primary key and indexed, matching what initTable sets up; the key
        // lookups in createOrUpdateUsingJsonObject and copyOrUpdate search this column.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("task_flow_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'task_flow_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("task_flow_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'task_flow_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.task_flow_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'task_flow_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'task_flow_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("task_flow_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'task_flow_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("task_flow_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'task_flow_type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.task_flow_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'task_flow_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'task_flow_type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_MyTaskFlowListReplace";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static MyTaskFlowListReplace createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyTaskFlowListReplace obj = null;
        // With update, an existing row is reused when one has the JSON id. findFirstLong returns
        // -1 when no row matches, which leaves obj null so a new row is created below. A missing
        // id key also skips the lookup, because JSONObject.isNull reports true for absent keys.
        if (update) {
            Table table = realm.getTable(MyTaskFlowListReplace.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    // The proxy is pointed straight at the found row and uses the Realm's column
                    // positions for this class.
                    obj = new MyTaskFlowListReplaceRealmProxy(realm.schema.getColumnInfo(MyTaskFlowListReplace.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // A new row takes the JSON id as its key when one is given; without an id key the row
            // is created with no key value passed.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (MyTaskFlowListReplace) realm.createObject(MyTaskFlowListReplace.class, null);
                } else {
                    obj = (MyTaskFlowListReplace) realm.createObject(MyTaskFlowListReplace.class, json.getLong("id"));
                }
            } else {
                obj = (MyTaskFlowListReplace) realm.createObject(MyTaskFlowListReplace.class);
            }
        }
        // The key is written again from JSON even on a reused row, where it equals the stored
        // value. Absent keys keep what the row already holds, so an input with id 7 and
        // task_flow_type 2, applied to an existing row 7, changes only task_flow_type.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("task_flow_id")) {
            if (json.isNull("task_flow_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field task_flow_id to null.");
            } else {
                obj.setTask_flow_id((long) json.getLong("task_flow_id"));
            }
        }
        if (json.has("task_flow_type")) {
            if (json.isNull("task_flow_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field task_flow_type to null.");
            } else {
                obj.setTask_flow_type((int) json.getInt("task_flow_type"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static MyTaskFlowListReplace createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A stream never looks up an existing row: the object is created first, and its id is set
        // from the stream when the id name is reached.
        MyTaskFlowListReplace obj = realm.createObject(MyTaskFlowListReplace.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Each known name must carry a number. A null is consumed and then rejected, and
            // unknown names have their values skipped so the reader stays positioned at the next
            // name.
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("task_flow_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field task_flow_id to null.");
                } else {
                    obj.setTask_flow_id((long) reader.nextLong());
                }
            } else if (name.equals("task_flow_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field task_flow_type to null.");
                } else {
                    obj.setTask_flow_type((int) reader.nextInt());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static MyTaskFlowListReplace copyOrUpdate(Realm realm, MyTaskFlowListReplace object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same path is returned unchanged, and cache
        // is not touched.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyTaskFlowListReplace realmObject = null;
        boolean canUpdate = update;
        // With update, the row holding the object's id is looked up. On a hit, a proxy for that
        // row is cached and its non-key fields are overwritten; on a miss, canUpdate drops to
        // false and a fresh row is created. For example, with update true and id 7, an existing
        // row 7 is updated, and with no row 7 copy creates it.
        if (canUpdate) {
            Table table = realm.getTable(MyTaskFlowListReplace.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MyTaskFlowListReplaceRealmProxy(realm.schema.getColumnInfo(MyTaskFlowListReplace.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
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

    public static MyTaskFlowListReplace copy(Realm realm, MyTaskFlowListReplace newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The new row is created with the source id as its primary key. The cache entry is added
        // before the fields are written, so the same source maps to this row for the rest of the
        // pass.
        MyTaskFlowListReplace realmObject = (MyTaskFlowListReplace) realm.createObject(MyTaskFlowListReplace.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setTask_flow_id(newObject.getTask_flow_id());
        realmObject.setTask_flow_type(newObject.getTask_flow_type());
        return realmObject;
    }

    public static MyTaskFlowListReplace createDetachedCopy(MyTaskFlowListReplace realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Returns null past maxDepth or for a null input. This class has no links, so depth
        // matters only through this check and the cache.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyTaskFlowListReplace> cachedObject = (CacheData) cache.get(realmObject);
        MyTaskFlowListReplace standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                // The object is reached again at a shallower depth, so the cached plain object is
                // refilled and its recorded depth lowered. All fields are plain values, so the
                // refill writes the same data.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MyTaskFlowListReplace();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setTask_flow_id(realmObject.getTask_flow_id());
        standaloneObject.setTask_flow_type(realmObject.getTask_flow_type());
        return standaloneObject;
    }

    /**
     * Only the two non-key fields are written, because the target row was found by this same id
     * and its key already matches.
     */
    static MyTaskFlowListReplace update(Realm realm, MyTaskFlowListReplace realmObject, MyTaskFlowListReplace newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setTask_flow_id(newObject.getTask_flow_id());
        realmObject.setTask_flow_type(newObject.getTask_flow_type());
        return realmObject;
    }

    @Override
    public String toString() {
        // Fields are read only for a valid object; otherwise a fixed placeholder is returned.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyTaskFlowListReplace = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{task_flow_id:");
        stringBuilder.append(getTask_flow_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{task_flow_type:");
        stringBuilder.append(getTask_flow_type());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the Realm path, table name and row index, the same values equals compares,
        // starting from 17 and multiplying by 31 at each step. The index is folded to 32 bits by
        // XORing its high and low halves, so row 3 adds 3.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality needs the same proxy class and the same row index in the same table of a Realm
        // at the same path. Two rows with identical field values but different indexes are
        // unequal.
        if (o == null || getClass() != o.getClass()) return false;
        MyTaskFlowListReplaceRealmProxy aMyTaskFlowListReplace = (MyTaskFlowListReplaceRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyTaskFlowListReplace.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyTaskFlowListReplace.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aMyTaskFlowListReplace.row.getIndex()) return false;

        return true;
    }

}
