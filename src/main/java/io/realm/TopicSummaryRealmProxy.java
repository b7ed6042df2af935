/*
 * Maps TopicSummary fields onto rows of the Realm table "class_TopicSummary", whose non-nullable
 * string column "type" is the primary key and carries a search index. initTable creates the four
 * columns and validateTable checks an existing table against the same layout. validateTable
 * returns the column indices that each proxy instance then uses in its row accessors. Objects
 * enter the Realm from a JSONObject (with optional upsert by "type"), from a streaming JsonReader,
 * or through copyOrUpdate, which either overwrites the row with the same "type" or inserts a new
 * one. createDetachedCopy goes the other way, building plain TopicSummary objects from stored
 * ones, and every accessor first calls checkIfValid on the owning Realm.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.TopicSummary;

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

public class TopicSummaryRealmProxy extends TopicSummary
    implements RealmObjectProxy {

    /**
     * Resolves each field's column index by name in the given table once, so accessors read cells
     * by index instead of by name; the same values are also registered through setIndicesMap,
     * keyed by field name.
     */
    static final class TopicSummaryColumnInfo extends ColumnInfo {

        public final long typeIndex;
        public final long is_goneIndex;
        public final long nameIndex;
        public final long numberIndex;

        TopicSummaryColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.typeIndex = getValidColumnIndex(path, table, "TopicSummary", "type");
            indicesMap.put("type", this.typeIndex);

            this.is_goneIndex = getValidColumnIndex(path, table, "TopicSummary", "is_gone");
            indicesMap.put("is_gone", this.is_goneIndex);

            this.nameIndex = getValidColumnIndex(path, table, "TopicSummary", "name");
            indicesMap.put("name", this.nameIndex);

            this.numberIndex = getValidColumnIndex(path, table, "TopicSummary", "number");
            indicesMap.put("number", this.numberIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared column indices handed in by the schema; the constructor casts the argument, so any
     * other ColumnInfo subclass fails there with ClassCastException.
     */
    private final TopicSummaryColumnInfo columnInfo;
    /**
     * Field names in the same order the columns are added in initTable, wrapped unmodifiable
     * because getFieldNames hands out this one shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("type");
        fieldNames.add("is_gone");
        fieldNames.add("name");
        fieldNames.add("number");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    TopicSummaryRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TopicSummaryColumnInfo) columnInfo;
    }

    /**
     * realm and row are the inherited fields that bind this proxy to a stored row; since "type" is
     * a non-nullable column, this returns the stored key string.
     */
    @SuppressWarnings("cast")
    public String getType() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.typeIndex);
    }

    /**
     * Null is rejected before any write because the "type" column is created non-nullable;
     * checkIfValid runs first, so a closed Realm is reported before a null value.
     */
    public void setType(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
        }
        row.setString(columnInfo.typeIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean is_gone() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_goneIndex);
    }

    public void setIs_gone(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_goneIndex, value);
    }

    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    /**
     * "name" is a nullable column, so null clears the cell with setNull instead of storing a
     * string.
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
    public String getNumber() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.numberIndex);
    }

    /**
     * Same nullable handling as setName: null clears the "number" cell.
     */
    public void setNumber(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.numberIndex);
            return;
        }
        row.setString(columnInfo.numberIndex, value);
    }

    /**
     * Builds the table only when it does not exist yet, otherwise returns it unchanged. The third
     * addColumn argument is the nullable flag: false for "type" and "is_gone", true for "name" and
     * "number". "type" gets its search index before being made the primary key.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TopicSummary")) {
            Table table = transaction.getTable("class_TopicSummary");
            table.addColumn(RealmFieldType.STRING, "type", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_gone", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "number", true);
            table.addSearchIndex(table.getColumnIndex("type"));
            table.setPrimaryKey("type");
            return table;
        }
        return transaction.getTable("class_TopicSummary");
    }

    /**
     * Checks in a fixed order: the table exists, it has exactly four columns, and then for each
     * field its presence, its type and its nullability. For "type" it also checks the primary key
     * and the search index. The first mismatch throws RealmMigrationNeededException carrying the
     * Realm path; on success it returns the column info that new proxies are built with.
     */
    public static TopicSummaryColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TopicSummary")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The TopicSummary class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TopicSummary");
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reading columns 0 to 3 by position is valid here only because the count check above
        // guarantees exactly four columns.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, because the nullability tests below need the resolved
        // indices.
        final TopicSummaryColumnInfo columnInfo = new TopicSummaryColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares column indices: the table's primary key column must be the column named "type".
        if (table.getPrimaryKey() != table.getColumnIndex("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'type' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("type"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'type' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("is_gone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_gone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_gone") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_gone' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_goneIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_gone' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_gone' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // The test is inverted compared with "type" and "is_gone": "name" and "number" must be
        // nullable, so a non-nullable column is the mismatch.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        return columnInfo;
    }

    public static String getTableName() {
        return "class_TopicSummary";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set and a non-null "type", the existing row with that key is looked up and a
     * fresh proxy is bound to it; otherwise a new row is created, passing the key to createObject
     * when "type" is present. Fields are then written only for keys present in the JSON, so absent
     * keys keep their stored values. Example: update=true, {"type":"a","name":null} with row "a"
     * stored reuses that row, clears name and leaves is_gone and number as they were.
     */
    @SuppressWarnings("cast")
    public static TopicSummary createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        TopicSummary obj = null;
        if (update) {
            Table table = realm.getTable(TopicSummary.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("type")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("type"));
                // findFirstString returns -1 when no row holds the key; obj then stays null and
                // the creation branch below runs.
                if (rowIndex != -1L) {
                    obj = new TopicSummaryRealmProxy(realm.schema.getColumnInfo(TopicSummary.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            if (json.has("type")) {
                if (json.isNull("type")) {
                    obj = (TopicSummary) realm.createObject(TopicSummary.class, null);
                } else {
                    obj = (TopicSummary) realm.createObject(TopicSummary.class, json.getString("type"));
                }
            } else {
                obj = (TopicSummary) realm.createObject(TopicSummary.class);
            }
        }
        // On a row just created with this key, or found by it, this writes the same value again.
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
            } else {
                obj.setType((String) json.getString("type"));
            }
        }
        if (json.has("is_gone")) {
            if (json.isNull("is_gone")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_gone to null.");
            } else {
                obj.setIs_gone((boolean) json.getBoolean("is_gone"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("number")) {
            if (json.isNull("number")) {
                obj.setNumber(null);
            } else {
                obj.setNumber((String) json.getString("number"));
            }
        }
        return obj;
    }

    /**
     * The row is created with no key before any token is read, and the pairs are then applied in
     * stream order. Unknown names are consumed with skipValue so the reader stays aligned for the
     * next name. For a null "type" or "is_gone", skipValue consumes the null token before the
     * exception is thrown.
     */
    @SuppressWarnings("cast")
    public static TopicSummary createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        TopicSummary obj = realm.createObject(TopicSummary.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
                } else {
                    obj.setType((String) reader.nextString());
                }
            } else if (name.equals("is_gone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_gone to null.");
                } else {
                    obj.setIs_gone((boolean) reader.nextBoolean());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setNumber(null);
                } else {
                    obj.setNumber((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already held by a Realm with the same path is returned as is, without copying.
     * With update set, a null "type" is rejected because the key lookup needs a value. A matching
     * row is registered in the cache and gets its other fields overwritten; with no match,
     * canUpdate becomes false and copy inserts a new row instead.
     */
    public static TopicSummary copyOrUpdate(Realm realm, TopicSummary object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        TopicSummary realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TopicSummary.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (object.getType() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getType());
            if (rowIndex != -1L) {
                realmObject = new TopicSummaryRealmProxy(realm.schema.getColumnInfo(TopicSummary.class));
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

    /**
     * Creates the row with the source's key first and registers the source-to-managed pair in the
     * cache. It then copies all four fields, so the setType call rewrites the key the row was
     * created with.
     */
    public static TopicSummary copy(Realm realm, TopicSummary newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        TopicSummary realmObject = (TopicSummary) realm.createObject(TopicSummary.class, newObject.getType());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setType(newObject.getType());
        realmObject.setIs_gone(newObject.is_gone());
        realmObject.setName(newObject.getName());
        realmObject.setNumber(newObject.getNumber());
        return realmObject;
    }

    /**
     * Builds an unmanaged TopicSummary, returning null past maxDepth or for null input, and the
     * cache keeps one copy per stored object. A cached copy is returned as is when reached at the
     * same or a greater depth than before. When reached at a shallower depth, the copy's fields
     * are refilled and minDepth is lowered. Example: cached at minDepth 3 and reached again at
     * depth 1, it is refilled and minDepth becomes 1; reached at depth 4, it is returned
     * unchanged.
     */
    public static TopicSummary createDetachedCopy(TopicSummary realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<TopicSummary> cachedObject = (CacheData) cache.get(realmObject);
        TopicSummary standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new TopicSummary();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setType(realmObject.getType());
        standaloneObject.setIs_gone(realmObject.is_gone());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setNumber(realmObject.getNumber());
        return standaloneObject;
    }

    /**
     * Leaves "type" untouched: the row was found by that key, so it already equals newObject's
     * value. Only is_gone, name and number are overwritten.
     */
    static TopicSummary update(Realm realm, TopicSummary realmObject, TopicSummary newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setIs_gone(newObject.is_gone());
        realmObject.setName(newObject.getName());
        realmObject.setNumber(newObject.getNumber());
        return realmObject;
    }

    /**
     * A proxy whose row is no longer valid prints "Invalid object". Otherwise nulls print as the
     * text null, e.g. TopicSummary = [{type:a},{is_gone:false},{name:null},{number:7}].
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TopicSummary = [");
        stringBuilder.append("{type:");
        stringBuilder.append(getType() != null ? getType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_gone:");
        stringBuilder.append(is_gone());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{number:");
        stringBuilder.append(getNumber() != null ? getNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's location (Realm path, table name and row index), not the field values, so
     * two proxies for the same stored row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the high and low halves folds the 64-bit index into an int; for row index 5 the
        // high half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same stored row: same Realm path, table name
     * and row index. Field values are not compared, and an object of any other class, including a
     * plain TopicSummary, is never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TopicSummaryRealmProxy aTopicSummary = (TopicSummaryRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aTopicSummary.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aTopicSummary.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aTopicSummary.row.getIndex()) return false;

        return true;
    }

}
