/*
 * Maps HistoricalSalaryModel objects onto rows of the Realm table class_HistoricalSalaryModel. Its
 * columns are title and actual_wages (nullable strings) and id (non-null 64-bit integer).
 * initTable creates the table when absent, and validateTable checks an existing table and returns
 * the column indices each proxy uses. Accessors read and write the current row after calling
 * realm.checkIfValid. Factories turn a JSONObject, a JsonReader stream or an unmanaged instance
 * into a new managed row without looking up an existing one, and createDetachedCopy copies a
 * managed object into an unmanaged one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.salary.model.HistoricalSalaryModel;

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

public class HistoricalSalaryModelRealmProxy extends HistoricalSalaryModel
    implements RealmObjectProxy {

    /**
     * Resolves the title, actual_wages and id indices by name from the table, keeping them in
     * fields for the accessors and in the map given to setIndicesMap.
     */
    static final class HistoricalSalaryModelColumnInfo extends ColumnInfo {

        public final long titleIndex;
        public final long actual_wagesIndex;
        public final long idIndex;

        HistoricalSalaryModelColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.titleIndex = getValidColumnIndex(path, table, "HistoricalSalaryModel", "title");
            indicesMap.put("title", this.titleIndex);

            this.actual_wagesIndex = getValidColumnIndex(path, table, "HistoricalSalaryModel", "actual_wages");
            indicesMap.put("actual_wages", this.actual_wagesIndex);

            this.idIndex = getValidColumnIndex(path, table, "HistoricalSalaryModel", "id");
            indicesMap.put("id", this.idIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final HistoricalSalaryModelColumnInfo columnInfo;
    /**
     * Same order as the columns initTable adds; unmodifiable so getFieldNames cannot be used to
     * change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("title");
        fieldNames.add("actual_wages");
        fieldNames.add("id");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Requires this class's HistoricalSalaryModelColumnInfo; any other ColumnInfo subtype makes
     * the cast throw ClassCastException.
     */
    HistoricalSalaryModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (HistoricalSalaryModelColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.titleIndex);
    }

    public void setTitle(String value) {
        realm.checkIfValid();
        // Null is stored as a null cell. The column accepts it because initTable creates it
        // nullable, and validateTable rejects files where it is not.
        if (value == null) {
            row.setNull(columnInfo.titleIndex);
            return;
        }
        row.setString(columnInfo.titleIndex, value);
    }

    @SuppressWarnings("cast")
    public String getActual_wages() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.actual_wagesIndex);
    }

    public void setActual_wages(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.actual_wagesIndex);
            return;
        }
        row.setString(columnInfo.actual_wagesIndex, value);
    }

    @SuppressWarnings("cast")
    public long getId() {
        realm.checkIfValid();
        // id is read as a full 64-bit value, so no narrowing takes place.
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Only a missing table gets its three columns here; an existing table is returned without
        // changes.
        if (!transaction.hasTable("class_HistoricalSalaryModel")) {
            Table table = transaction.getTable("class_HistoricalSalaryModel");
            table.addColumn(RealmFieldType.STRING, "title", true);
            table.addColumn(RealmFieldType.STRING, "actual_wages", true);
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_HistoricalSalaryModel");
    }

    public static HistoricalSalaryModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_HistoricalSalaryModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The HistoricalSalaryModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_HistoricalSalaryModel");
        // A table with more or fewer than three columns fails here, before any per-field check.
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final HistoricalSalaryModelColumnInfo columnInfo = new HistoricalSalaryModelColumnInfo(transaction.getPath(), table);

        // Fields are checked in order for presence, type and nullability: the strings must accept
        // null and id must not. The first mismatch throws RealmMigrationNeededException with the
        // file path; for example, a nullable id column passes the type check but fails at
        // isColumnNullable.
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("actual_wages")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'actual_wages' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("actual_wages") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'actual_wages' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.actual_wagesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'actual_wages' is required. Either set @Required to field 'actual_wages' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_HistoricalSalaryModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static HistoricalSalaryModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        HistoricalSalaryModel obj = null;
        // The update flag is not consulted and a new row is created on every call. Only keys
        // present in the JSON are then written; fields left out stay as createObject made them.
        obj = (HistoricalSalaryModel) realm.createObject(HistoricalSalaryModel.class);
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.setTitle(null);
            } else {
                obj.setTitle((String) json.getString("title"));
            }
        }
        if (json.has("actual_wages")) {
            if (json.isNull("actual_wages")) {
                obj.setActual_wages(null);
            } else {
                obj.setActual_wages((String) json.getString("actual_wages"));
            }
        }
        if (json.has("id")) {
            // A null id throws after the row has already been created and title and actual_wages
            // possibly set.
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static HistoricalSalaryModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Keys are handled in stream order, and unknown keys are skipped together with their
        // values. A null token is consumed with skipValue before setting null, so the reader stays
        // positioned at the next name.
        HistoricalSalaryModel obj = realm.createObject(HistoricalSalaryModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTitle(null);
                } else {
                    obj.setTitle((String) reader.nextString());
                }
            } else if (name.equals("actual_wages")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setActual_wages(null);
                } else {
                    obj.setActual_wages((String) reader.nextString());
                }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static HistoricalSalaryModel copyOrUpdate(Realm realm, HistoricalSalaryModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm with the same path is returned unchanged. Otherwise
        // update is ignored and the object is copied into a new row.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static HistoricalSalaryModel copy(Realm realm, HistoricalSalaryModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The source is cached before its fields are copied; a null title or actual_wages is
        // stored as a null cell.
        HistoricalSalaryModel realmObject = (HistoricalSalaryModel) realm.createObject(HistoricalSalaryModel.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setTitle(newObject.getTitle());
        realmObject.setActual_wages(newObject.getActual_wages());
        realmObject.setId(newObject.getId());
        return realmObject;
    }

    public static HistoricalSalaryModel createDetachedCopy(HistoricalSalaryModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Returns null past maxDepth or for a null input, for example currentDepth 4 with maxDepth
        // 3.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<HistoricalSalaryModel> cachedObject = (CacheData) cache.get(realmObject);
        HistoricalSalaryModel standaloneObject;
        // A copy cached at minDepth 2 is returned as it is when met again at depth 2 or deeper.
        // Met at depth 1, it is refilled below and minDepth set to 1.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The unmanaged copy is cached under the managed object before its fields are filled.
            standaloneObject = new HistoricalSalaryModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setTitle(realmObject.getTitle());
        standaloneObject.setActual_wages(realmObject.getActual_wages());
        standaloneObject.setId(realmObject.getId());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // Output for a valid row looks like HistoricalSalaryModel =
        // [{title:null},{actual_wages:100},{id:7}].
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("HistoricalSalaryModel = [");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actual_wages:");
        stringBuilder.append(getActual_wages() != null ? getActual_wages() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes realm path, table name and row index with the 17/31 scheme, the same three values
        // equals compares. rowIndex is folded by XOR of its high and low halves, so row 7
        // contributes 7.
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
        // Equal only for the same proxy class pointing at the same row index, in a same-named
        // table, in a Realm with the same path; field values play no part.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HistoricalSalaryModelRealmProxy aHistoricalSalaryModel = (HistoricalSalaryModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aHistoricalSalaryModel.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aHistoricalSalaryModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aHistoricalSalaryModel.row.getIndex()) return false;

        return true;
    }

}
