/*
 * Maps the MoneyAccountModel model onto a Realm table of three nullable string columns: name, id
 * and status_id. No code here looks anything up by key. The nested column-info type resolves the
 * three column positions, and each proxy uses them to read and write its row after checking its
 * Realm. Static helpers create or verify the table, build objects from a JSONObject or a
 * JsonReader, copy standalone objects in, and make depth-limited detached copies. Since nothing is
 * matched by key, every JSON import and every copy adds a new row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.flow.returnMoney.model.MoneyAccountModel;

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

public class MoneyAccountModelRealmProxy extends MoneyAccountModel
    implements RealmObjectProxy {

    /**
     * Holds the positions of the name, id and status_id columns. Each is found by name, and the
     * same positions are passed to setIndicesMap keyed by field name.
     */
    static final class MoneyAccountModelColumnInfo extends ColumnInfo {

        public final long nameIndex;
        public final long idIndex;
        public final long status_idIndex;

        /**
         * The map is sized for its three entries. Each lookup passes the path and class name, so
         * errors name this file and class.
         */
        MoneyAccountModelColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.nameIndex = getValidColumnIndex(path, table, "MoneyAccountModel", "name");
            indicesMap.put("name", this.nameIndex);

            this.idIndex = getValidColumnIndex(path, table, "MoneyAccountModel", "id");
            indicesMap.put("id", this.idIndex);

            this.status_idIndex = getValidColumnIndex(path, table, "MoneyAccountModel", "status_id");
            indicesMap.put("status_id", this.status_idIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once by the constructor from the column info shared by the schema. Every getter and
     * setter indexes the row through it.
     */
    private final MoneyAccountModelColumnInfo columnInfo;
    /**
     * Field names in column-creation order, exposed read-only through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("name");
        fieldNames.add("id");
        fieldNames.add("status_id");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast requires the caller to pass this model's own ColumnInfo subclass.
     */
    MoneyAccountModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MoneyAccountModelColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getName() {
        // The Realm is checked before each row read, so the getters fail early when the Realm
        // cannot be used.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    public void setName(String value) {
        realm.checkIfValid();
        // All three string setters write null as a null cell instead of rejecting it. This matches
        // the nullable columns created by initTable.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.idIndex);
    }

    public void setId(String value) {
        realm.checkIfValid();
        // A null id is stored as null. Nothing here treats id as a key, so several rows may share
        // it.
        if (value == null) {
            row.setNull(columnInfo.idIndex);
            return;
        }
        row.setString(columnInfo.idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getStatus_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.status_idIndex);
    }

    public void setStatus_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.status_idIndex);
            return;
        }
        row.setString(columnInfo.status_idIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // The table is built only when missing. An existing table is returned as it is, and
        // validateTable checks it.
        if (!transaction.hasTable("class_MoneyAccountModel")) {
            Table table = transaction.getTable("class_MoneyAccountModel");
            // The third argument, true, makes each column nullable. validateTable later requires
            // exactly that.
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "id", true);
            table.addColumn(RealmFieldType.STRING, "status_id", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_MoneyAccountModel");
    }

    public static MoneyAccountModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MoneyAccountModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MoneyAccountModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MoneyAccountModel");
        // The count is checked first. For example, a table with 4 columns fails with "expected 3
        // but was 4" before any field check runs.
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a map from name to type, so the per-field checks do not depend on column order.
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Positions are resolved before the checks, because the nullability tests take positions.
        final MoneyAccountModelColumnInfo columnInfo = new MoneyAccountModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // This check is the reverse of the one for non-null fields. A column that is not nullable
        // fails, because the model's String fields may hold null.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' is required. Either set @Required to field 'id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("status_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'status_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.status_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'status_id' is required. Either set @Required to field 'status_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_MoneyAccountModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static MoneyAccountModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MoneyAccountModel obj = null;
        // A new row is always created, and the update flag is not read here. Repeated imports of
        // the same JSON therefore add repeated rows.
        obj = (MoneyAccountModel) realm.createObject(MoneyAccountModel.class);
        // A key present with a JSON null sets the field to null. A missing key leaves the new
        // row's default.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.setId(null);
            } else {
                obj.setId((String) json.getString("id"));
            }
        }
        if (json.has("status_id")) {
            if (json.isNull("status_id")) {
                obj.setStatus_id(null);
            } else {
                obj.setStatus_id((String) json.getString("status_id"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static MoneyAccountModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before the stream is read, and fields are written as their names
        // arrive.
        MoneyAccountModel obj = realm.createObject(MoneyAccountModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // A null token is skipped and stored as a null field rather than raising an error,
                // because these columns are nullable.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setId(null);
                } else {
                    obj.setId((String) reader.nextString());
                }
            } else if (name.equals("status_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStatus_id(null);
                } else {
                    obj.setStatus_id((String) reader.nextString());
                }
            } else {
                // Unknown names have their whole value skipped, so extra JSON fields do not break
                // the read.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static MoneyAccountModel copyOrUpdate(Realm realm, MoneyAccountModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same path comes back unchanged.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        // There is no key to match, so any other object becomes a new row, even when update is
        // true.
        return copy(realm, object, update, cache);
    }

    public static MoneyAccountModel copy(Realm realm, MoneyAccountModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MoneyAccountModel realmObject = (MoneyAccountModel) realm.createObject(MoneyAccountModel.class);
        // The source is cached before its fields are copied, so later references to it in the same
        // pass reuse this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setName(newObject.getName());
        realmObject.setId(newObject.getId());
        realmObject.setStatus_id(newObject.getStatus_id());
        return realmObject;
    }

    public static MoneyAccountModel createDetachedCopy(MoneyAccountModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Returns null for a null input and for any call deeper than maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MoneyAccountModel> cachedObject = (CacheData) cache.get(realmObject);
        MoneyAccountModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object cached at depth 1 and met again at depth 2 returns the
                // copy made earlier.
                return cachedObject.object;
            } else {
                // The object is met at a shallower depth than before. The same instance is
                // refilled, and minDepth is updated.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // On a first visit, a new standalone object is cached with its depth before any field
            // is copied.
            standaloneObject = new MoneyAccountModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setStatus_id(realmObject.getStatus_id());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // Returns a placeholder rather than reading the fields of a row that is no longer valid.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MoneyAccountModel = [");
        stringBuilder.append("{name:");
        // A null string prints as the text null.
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status_id:");
        stringBuilder.append(getStatus_id() != null ? getStatus_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Hashes the Realm path, the table name and the row index using the 17/31 scheme. The long
        // row index is folded to an int by XOR-ing its high and low halves, so row 9 contributes
        // 9.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal.
        if (o == null || getClass() != o.getClass()) return false;
        MoneyAccountModelRealmProxy aMoneyAccountModel = (MoneyAccountModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMoneyAccountModel.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMoneyAccountModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal paths, tables and row indices mean both proxies refer to the same stored row.
        if (row.getIndex() != aMoneyAccountModel.row.getIndex()) return false;

        return true;
    }

}
