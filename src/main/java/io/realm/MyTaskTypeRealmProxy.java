/*
 * Binds the MyTaskType model to a Realm table with two nullable string columns, id and name.
 * initTable builds the table when it is missing. validateTable checks an existing table and
 * returns the column indexes the accessors read through. The JSON and copy paths add a new row on
 * each call, since this class never looks a row up by id, and createDetachedCopy fills a plain
 * MyTaskType. equals and hashCode identify a proxy by Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyTaskType;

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

public class MyTaskTypeRealmProxy extends MyTaskType
    implements RealmObjectProxy {

    /**
     * Resolves the two column indexes by field name, and the accessors use these rather than fixed
     * positions.
     */
    static final class MyTaskTypeColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long nameIndex;

        MyTaskTypeColumnInfo(String path, Table table) {
            // Sized for the two fields; setIndicesMap receives the map only after both pairs are
            // in.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.idIndex = getValidColumnIndex(path, table, "MyTaskType", "id");
            indicesMap.put("id", this.idIndex);

            this.nameIndex = getValidColumnIndex(path, table, "MyTaskType", "name");
            indicesMap.put("name", this.nameIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final MyTaskTypeColumnInfo columnInfo;
    /**
     * Field names in the order initTable adds the columns, wrapped as unmodifiable so the shared
     * static list cannot be changed through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Needs the MyTaskTypeColumnInfo from validateTable; any other subtype fails the cast. The
     * caller assigns realm and row afterwards.
     */
    MyTaskTypeRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyTaskTypeColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getId() {
        // Each accessor checks the owning Realm before it touches the row.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.idIndex);
    }

    public void setId(String value) {
        realm.checkIfValid();
        // Both columns accept null, so a null argument clears the cell with setNull and never
        // reaches setString. An empty string is still stored as a string, separate from null.
        if (value == null) {
            row.setNull(columnInfo.idIndex);
            return;
        }
        row.setString(columnInfo.idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    public void setName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Builds the table only when it is absent. Both string columns are created nullable, which
        // matches what validateTable demands.
        if (!transaction.hasTable("class_MyTaskType")) {
            Table table = transaction.getTable("class_MyTaskType");
            table.addColumn(RealmFieldType.STRING, "id", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_MyTaskType");
    }

    public static MyTaskTypeColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyTaskType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyTaskType class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyTaskType");
        // Exactly two columns are accepted, so an extra or missing column fails here before any
        // names are checked.
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name to its type, so the checks below work by name and not by position.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Created before the nullability checks, which need its resolved indexes.
        final MyTaskTypeColumnInfo columnInfo = new MyTaskTypeColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // String fields follow the opposite rule to primitive ones: the column must allow null, so
        // a column marked required in the file is rejected.
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' is required. Either set @Required to field 'id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        return columnInfo;
    }

    public static String getTableName() {
        return "class_MyTaskType";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static MyTaskType createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyTaskType obj = null;
        // The update flag is not read, and each call adds a new row, so loading the same JSON
        // twice gives two rows. A key holding JSON null stores null, and an absent key leaves that
        // column as the new row holds it.
        obj = (MyTaskType) realm.createObject(MyTaskType.class);
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.setId(null);
            } else {
                // getString turns non-string JSON values into text, so {"id":5} stores "5".
                obj.setId((String) json.getString("id"));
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

    @SuppressWarnings("cast")
    public static MyTaskType createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before the object is opened. Members are then written as their names
        // arrive, and a repeated member overwrites the earlier value.
        MyTaskType obj = realm.createObject(MyTaskType.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek separates an explicit JSON null, which is consumed and stored as null, from
                // a value read with nextString. nextString also accepts a number and returns its
                // text.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setId(null);
                } else {
                    obj.setId((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else {
                // Any other member is skipped with its whole value, so unknown keys do not stop
                // parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static MyTaskType copyOrUpdate(Realm realm, MyTaskType object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same file path is returned unchanged.
        // Anything else is copied whatever update says, because this class has no lookup by id.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static MyTaskType copy(Realm realm, MyTaskType newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Creates the row without a key value and caches it against the source before both
        // strings, nulls included, are copied.
        MyTaskType realmObject = (MyTaskType) realm.createObject(MyTaskType.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setName(newObject.getName());
        return realmObject;
    }

    public static MyTaskType createDetachedCopy(MyTaskType realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // A null source or a depth beyond maxDepth gives null. MyTaskType has no links, so depth
        // only matters for this object itself.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyTaskType> cachedObject = (CacheData) cache.get(realmObject);
        MyTaskType standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                // Lowering minDepth records the shallower visit; both strings are then copied
                // again into the same standalone object.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MyTaskType();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setName(realmObject.getName());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid row prints as Invalid object, and a null string prints as the text null.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyTaskType = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Uses the same path, table name and row index that equals compares, so two rows with the
        // same id and name still hash differently when their indexes differ.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the two halves folds the 64-bit index into an int; index 3 adds 3 to the result.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means a standalone MyTaskType never equals a proxy, even with
        // identical strings.
        if (o == null || getClass() != o.getClass()) return false;
        MyTaskTypeRealmProxy aMyTaskType = (MyTaskTypeRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyTaskType.realm.getPath();
        // Path, then table name, are compared null-safely, and the row index must match as well.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyTaskType.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aMyTaskType.row.getIndex()) return false;

        return true;
    }

}
