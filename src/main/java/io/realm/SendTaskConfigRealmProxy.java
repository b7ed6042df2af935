/*
 * Maps SendTaskConfig objects onto rows of the Realm table class_SendTaskConfig. The table has a
 * nullable string column id and two non-nullable boolean columns, is_show and must_input.
 * initTable builds the table when it is missing, and validateTable checks an existing one and
 * returns the column indices the proxy constructor receives. Every accessor checks the realm, then
 * reads or writes its row through those indices. The JSON readers, copy and createDetachedCopy all
 * go through the same setters, so their null rules must match the column nullability set in
 * initTable.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.SendTaskConfig;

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

public class SendTaskConfigRealmProxy extends SendTaskConfig
    implements RealmObjectProxy {

    /**
     * Resolves each field's column index by name once per table, so accessors use a stored long
     * instead of a name lookup on every call. The same indices also go into the name-to-index map
     * passed to setIndicesMap.
     */
    static final class SendTaskConfigColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long is_showIndex;
        public final long must_inputIndex;

        SendTaskConfigColumnInfo(String path, Table table) {
            // Initial capacity 3, one entry per persisted field; the keys are the column names
            // used in the table.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.idIndex = getValidColumnIndex(path, table, "SendTaskConfig", "id");
            indicesMap.put("id", this.idIndex);

            this.is_showIndex = getValidColumnIndex(path, table, "SendTaskConfig", "is_show");
            indicesMap.put("is_show", this.is_showIndex);

            this.must_inputIndex = getValidColumnIndex(path, table, "SendTaskConfig", "must_input");
            indicesMap.put("must_input", this.must_inputIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Indices for this proxy's table. Because the constructor casts, column info built for another
     * model class fails with ClassCastException at construction rather than later inside an
     * accessor.
     */
    private final SendTaskConfigColumnInfo columnInfo;
    /**
     * Field names in the same order as the columns added by initTable. The list is wrapped as
     * unmodifiable so callers of getFieldNames cannot alter the shared instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("is_show");
        fieldNames.add("must_input");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    SendTaskConfigRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (SendTaskConfigColumnInfo) columnInfo;
    }

    /**
     * Checks the owning realm before touching the row, then reads the string in the id column.
     * That column is created nullable, so this can return null.
     */
    @SuppressWarnings("cast")
    public String getId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.idIndex);
    }

    /**
     * A null value goes through setNull rather than setString. This relies on the id column being
     * nullable, which validateTable enforces.
     */
    public void setId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.idIndex);
            return;
        }
        row.setString(columnInfo.idIndex, value);
    }

    /**
     * Reads a non-nullable boolean column, so there is no null case and the primitive is returned
     * directly.
     */
    @SuppressWarnings("cast")
    public boolean getIs_show() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_showIndex);
    }

    /**
     * No null branch, because the parameter is a primitive and the column is non-nullable.
     */
    public void setIs_show(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_showIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean getMust_input() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.must_inputIndex);
    }

    /**
     * Same pattern as setIs_show, but writes the must_input column.
     */
    public void setMust_input(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.must_inputIndex, value);
    }

    /**
     * When the transaction lacks the table, creates it with three columns. The last addColumn
     * argument is nullability: true for id, false for both booleans. An existing table is returned
     * as is without checks; checking is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_SendTaskConfig")) {
            Table table = transaction.getTable("class_SendTaskConfig");
            table.addColumn(RealmFieldType.STRING, "id", true);
            table.addColumn(RealmFieldType.BOOLEAN, "is_show", false);
            table.addColumn(RealmFieldType.BOOLEAN, "must_input", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_SendTaskConfig");
    }

    /**
     * Checks an existing table against this model and stops at the first mismatch with
     * RealmMigrationNeededException. Mismatches are a missing table, a column count other than 3,
     * a missing column, a wrong type or wrong nullability. On success it returns the column
     * indices the proxy constructor expects.
     */
    public static SendTaskConfigColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_SendTaskConfig")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The SendTaskConfig class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_SendTaskConfig");
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        // Collects name-to-type pairs for the three columns, so each later check is a lookup by
        // name regardless of column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, because the nullability checks below need the
        // resolved indices.
        final SendTaskConfigColumnInfo columnInfo = new SendTaskConfigColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // id is a String field that accepts null, so its column must be nullable; a required
        // column fails validation here.
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' is required. Either set @Required to field 'id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("is_show")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_show' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_show") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_show' in existing Realm file.");
        }
        // A nullable is_show column fails, because the field is a primitive boolean and cannot
        // hold null.
        if (table.isColumnNullable(columnInfo.is_showIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_show' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_show' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("must_input")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'must_input' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("must_input") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'must_input' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.must_inputIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'must_input' does support null values in the existing Realm file. Use corresponding boxed type for field 'must_input' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_SendTaskConfig";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new row, then sets only the keys present in json; absent keys keep whatever
     * the new row holds. Example: {"id":"a","is_show":true} gives id "a" and is_show true and
     * leaves must_input untouched. By contrast, {"must_input":null} throws
     * IllegalArgumentException after the row already exists.
     */
    @SuppressWarnings("cast")
    public static SendTaskConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        SendTaskConfig obj = null;
        obj = (SendTaskConfig) realm.createObject(SendTaskConfig.class);
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.setId(null);
            } else {
                obj.setId((String) json.getString("id"));
            }
        }
        if (json.has("is_show")) {
            if (json.isNull("is_show")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_show to null.");
            } else {
                obj.setIs_show((boolean) json.getBoolean("is_show"));
            }
        }
        if (json.has("must_input")) {
            if (json.isNull("must_input")) {
                throw new IllegalArgumentException("Trying to set non-nullable field must_input to null.");
            } else {
                obj.setMust_input((boolean) json.getBoolean("must_input"));
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object into a newly created row. Keys may arrive in any order, and
     * unknown keys are skipped whole so the reader stays aligned for the next name. endObject
     * leaves the reader positioned after this object for the caller.
     */
    @SuppressWarnings("cast")
    public static SendTaskConfig createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        SendTaskConfig obj = realm.createObject(SendTaskConfig.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // Peeks first because nextString does not accept a null token; skipValue consumes
                // the null before the field is set to null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setId(null);
                } else {
                    obj.setId((String) reader.nextString());
                }
            } else if (name.equals("is_show")) {
                // The null token is consumed before the throw, so the reader has already moved
                // past the value when the exception propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_show to null.");
                } else {
                    obj.setIs_show((boolean) reader.nextBoolean());
                }
            } else if (name.equals("must_input")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field must_input to null.");
                } else {
                    obj.setMust_input((boolean) reader.nextBoolean());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns the same object when it already belongs to a realm with the same path, so no
     * duplicate row is made. Any other object, including one with no realm, is copied into a new
     * row.
     */
    public static SendTaskConfig copyOrUpdate(Realm realm, SendTaskConfig object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Records the source-to-copy mapping in cache before copying any field, then copies each value
     * through the setters of the new managed object.
     */
    public static SendTaskConfig copy(Realm realm, SendTaskConfig newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        SendTaskConfig realmObject = (SendTaskConfig) realm.createObject(SendTaskConfig.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setIs_show(newObject.getIs_show());
        realmObject.setMust_input(newObject.getMust_input());
        return realmObject;
    }

    /**
     * Builds a plain SendTaskConfig holding copies of the field values, or returns null past
     * maxDepth or for a null input. cache is keyed by the managed object. A hit at the same or a
     * deeper depth returns the earlier copy. A hit at a shallower depth reuses that instance,
     * lowers its minDepth and refills its fields. Example: an object first seen at depth 2 and
     * then at depth 1 ends with minDepth 1 and the same instance rewritten.
     */
    public static SendTaskConfig createDetachedCopy(SendTaskConfig realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<SendTaskConfig> cachedObject = (CacheData) cache.get(realmObject);
        SendTaskConfig standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new SendTaskConfig();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setIs_show(realmObject.getIs_show());
        standaloneObject.setMust_input(realmObject.getMust_input());
        return standaloneObject;
    }

    /**
     * Returns "Invalid object" for an invalid proxy. Otherwise it gives, for example,
     * SendTaskConfig = [{id:a},{is_show:true},{must_input:false}], with a null id printed as null.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SendTaskConfig = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_show:");
        stringBuilder.append(getIs_show());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{must_input:");
        stringBuilder.append(getMust_input());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines realm path, table name and row index with the 17/31 scheme, mapping null strings to
     * 0. The long row index is folded to an int by xoring its high and low 32 bits. These are the
     * three values equals compares, so equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have the same class and point to the same row index in
     * the same table of the same realm path; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SendTaskConfigRealmProxy aSendTaskConfig = (SendTaskConfigRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aSendTaskConfig.realm.getPath();
        // Null-safe comparison: equal when both paths are null, or both are non-null and equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aSendTaskConfig.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aSendTaskConfig.row.getIndex()) return false;

        return true;
    }

}
