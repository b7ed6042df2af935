/*
 * Maps a SendBackBaseConfig object onto one row of the "class_SendBackBaseConfig" table, which has
 * three columns: two non-null booleans and one nullable string. initTable creates the table when
 * it is absent, and validateTable checks an existing table and returns the column indices that the
 * constructor receives. Every accessor first checks the inherited realm is still valid and then
 * reads or writes the inherited row at a cached index. Static helpers build managed objects from
 * JSON (a whole JSONObject or a streaming JsonReader), copy standalone objects into a Realm and
 * make detached standalone copies. Equality and hashing use the realm path, table name and row
 * index, not field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.SendBackBaseConfig;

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

public class SendBackBaseConfigRealmProxy extends SendBackBaseConfig
    implements RealmObjectProxy {

    /**
     * Resolves the index of each of the three columns once, by name, against a given table, so
     * that accessors never look columns up by name. The name-to-index map passed to setIndicesMap
     * is keyed by the field names used in FIELD_NAMES.
     */
    static final class SendBackBaseConfigColumnInfo extends ColumnInfo {

        public final long is_showIndex;
        public final long must_inputIndex;
        public final long nameIndex;

        SendBackBaseConfigColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.is_showIndex = getValidColumnIndex(path, table, "SendBackBaseConfig", "is_show");
            indicesMap.put("is_show", this.is_showIndex);

            this.must_inputIndex = getValidColumnIndex(path, table, "SendBackBaseConfig", "must_input");
            indicesMap.put("must_input", this.must_inputIndex);

            this.nameIndex = getValidColumnIndex(path, table, "SendBackBaseConfig", "name");
            indicesMap.put("name", this.nameIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final SendBackBaseConfigColumnInfo columnInfo;
    /**
     * Lists the field names in the same order as initTable adds the columns; it is wrapped as
     * unmodifiable, so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("is_show");
        fieldNames.add("must_input");
        fieldNames.add("name");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must really be a SendBackBaseConfigColumnInfo, normally the one returned by
     * validateTable; any other ColumnInfo fails here with a ClassCastException.
     */
    SendBackBaseConfigRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (SendBackBaseConfigColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public boolean is_show() {
        // The validity check comes before each row access, so a proxy whose realm has been closed
        // fails at this point instead of reading through a stale row.
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_showIndex);
    }

    public void setIs_show(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_showIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isMust_input() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.must_inputIndex);
    }

    public void setMust_input(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.must_inputIndex, value);
    }

    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    public void setName(String value) {
        realm.checkIfValid();
        // The name column is created nullable, so a null name is stored as a real null rather than
        // rejected or turned into text.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    /**
     * Columns are added in the order is_show, must_input, name; the last argument marks the
     * booleans non-nullable and the string nullable. If the table already exists it is returned as
     * is, with no checks; validateTable does those.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_SendBackBaseConfig")) {
            Table table = transaction.getTable("class_SendBackBaseConfig");
            table.addColumn(RealmFieldType.BOOLEAN, "is_show", false);
            table.addColumn(RealmFieldType.BOOLEAN, "must_input", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_SendBackBaseConfig");
    }

    /**
     * Checks run in a fixed order: the table exists, it has exactly three columns, then each
     * field's presence, type and nullability. The first mismatch throws
     * RealmMigrationNeededException carrying the realm path.
     */
    public static SendBackBaseConfigColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_SendBackBaseConfig")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The SendBackBaseConfig class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_SendBackBaseConfig");
        // Any extra column fails here even when the three expected ones are correct; for example a
        // table with 4 columns gives "expected 3 but was 4".
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map of the three columns so the checks below can find fields by
        // name, whatever order the file stores them in.
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final SendBackBaseConfigColumnInfo columnInfo = new SendBackBaseConfigColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("is_show")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_show' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_show") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_show' in existing Realm file.");
        }
        // The Java field is a primitive boolean, so the stored column must not accept null;
        // otherwise a null could not be read back.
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
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // The opposite rule holds for the string field: the column must be nullable, to match how
        // initTable creates it.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_SendBackBaseConfig";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * A new managed object is created first, and only keys present in the JSON are then written; a
     * missing key leaves that column untouched. For example {"is_show":true,"name":null} sets
     * is_show to true and name to null and does not touch must_input. A null for either boolean
     * throws IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static SendBackBaseConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        SendBackBaseConfig obj = null;
        obj = (SendBackBaseConfig) realm.createObject(SendBackBaseConfig.class);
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
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        return obj;
    }

    /**
     * Reads exactly one JSON object from the stream into a newly created managed object; keys may
     * come in any order.
     */
    @SuppressWarnings("cast")
    public static SendBackBaseConfig createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        SendBackBaseConfig obj = realm.createObject(SendBackBaseConfig.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("is_show")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is not left in
                    // front of an unread value.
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
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else {
                // Names that match no field have their values skipped, so extra JSON properties
                // are ignored instead of breaking the parse.
                reader.skipValue();
            }
        }
        // endObject runs after the loop, so the reader is left just past this object; a caller
        // that reads an array of these can then move straight to the next element.
        reader.endObject();
        return obj;
    }

    /**
     * An object that already belongs to a realm with the same file path is returned unchanged; a
     * standalone object, or one from another file, is copied. The test is by path, so a different
     * Realm instance on the same file counts as the same realm.
     */
    public static SendBackBaseConfig copyOrUpdate(Realm realm, SendBackBaseConfig object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static SendBackBaseConfig copy(Realm realm, SendBackBaseConfig newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The source object is entered in the cache before its fields are copied.
        // SendBackConfigRealmProxy.copy looks list elements up in this cache, so an object shared
        // by several links is copied only once.
        SendBackBaseConfig realmObject = (SendBackBaseConfig) realm.createObject(SendBackBaseConfig.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setIs_show(newObject.is_show());
        realmObject.setMust_input(newObject.isMust_input());
        realmObject.setName(newObject.getName());
        return realmObject;
    }

    public static SendBackBaseConfig createDetachedCopy(SendBackBaseConfig realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Past the depth limit the result is null; for example currentDepth 2 with maxDepth 1
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<SendBackBaseConfig> cachedObject = (CacheData) cache.get(realmObject);
        SendBackBaseConfig standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                // Lowering the recorded depth lets later visits at this depth or deeper reuse the
                // object as is, while the fields below are copied again.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new standalone object is cached together with the depth at which it was first
            // reached.
            standaloneObject = new SendBackBaseConfig();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // These copies also run when a cached object is reused at a shallower depth, so its values
        // are refreshed from the managed row.
        standaloneObject.setIs_show(realmObject.is_show());
        standaloneObject.setMust_input(realmObject.isMust_input());
        standaloneObject.setName(realmObject.getName());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid object yields a fixed text and no row access; otherwise the output looks like
        // SendBackBaseConfig = [{is_show:true},{must_input:false},{name:null}].
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SendBackBaseConfig = [");
        stringBuilder.append("{is_show:");
        stringBuilder.append(is_show());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{must_input:");
        stringBuilder.append(isMust_input());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines realm path, table name and row index with the usual 17/31 scheme, so two proxies
     * for the same row in the same file hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves; for a small
        // index such as 5 the high half is 0, so this adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when both are this proxy class and share realm path, table name
     * and row index; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SendBackBaseConfigRealmProxy aSendBackBaseConfig = (SendBackBaseConfigRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aSendBackBaseConfig.realm.getPath();
        // A null-safe comparison: two null paths count as equal, and one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aSendBackBaseConfig.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aSendBackBaseConfig.row.getIndex()) return false;

        return true;
    }

}
