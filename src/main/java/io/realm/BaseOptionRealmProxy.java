/*
 * Backs a BaseOption with one row of the "class_BaseOption" table. Its getters and setters read
 * and write two nullable string columns through column indices that validateTable resolves once
 * and the constructor receives. Static helpers create or check that table, build managed objects
 * from a JSONObject or a streaming JsonReader, copy unmanaged objects into a Realm, and make
 * detached unmanaged copies. All four accessors call realm.checkIfValid() before touching the row.
 * Equality and hashing use the Realm path, table name and row index, not the field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.BaseOption;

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

public class BaseOptionRealmProxy extends BaseOption
    implements RealmObjectProxy {

    /**
     * Maps the two field names to their column positions. The positions are looked up once here,
     * and every getter and setter then uses them directly with no lookup by name.
     */
    static final class BaseOptionColumnInfo extends ColumnInfo {

        /**
         * Column position of "elements". It is fixed for the life of this info object.
         */
        public final long elementsIndex;
        public final long typeIndex;

        BaseOptionColumnInfo(String path, Table table) {
            // The initial capacity of 2 matches the two pairs put below. The same name-to-index
            // pairs go to the base class through setIndicesMap.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.elementsIndex = getValidColumnIndex(path, table, "BaseOption", "elements");
            indicesMap.put("elements", this.elementsIndex);

            this.typeIndex = getValidColumnIndex(path, table, "BaseOption", "type");
            indicesMap.put("type", this.typeIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Holds the column indices for this schema. It is cast from the generic ColumnInfo in the
     * constructor, so info built for another class fails there with a ClassCastException.
     */
    private final BaseOptionColumnInfo columnInfo;
    /**
     * Field names in declaration order. The list is wrapped unmodifiable so callers of
     * getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("elements");
        fieldNames.add("type");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    BaseOptionRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (BaseOptionColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getElements() {
        // checkIfValid runs before the row is read, so a Realm that fails its check throws before
        // any column access.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.elementsIndex);
    }

    public void setElements(String value) {
        realm.checkIfValid();
        // A null is stored as a column null rather than passed to setString. This relies on
        // initTable creating the column as nullable.
        if (value == null) {
            row.setNull(columnInfo.elementsIndex);
            return;
        }
        row.setString(columnInfo.elementsIndex, value);
    }

    @SuppressWarnings("cast")
    public String getType() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.typeIndex);
    }

    public void setType(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.typeIndex);
            return;
        }
        row.setString(columnInfo.typeIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Only a missing table is created with its columns. An existing table is returned as it
        // is, with no column checks; those are done by validateTable.
        if (!transaction.hasTable("class_BaseOption")) {
            Table table = transaction.getTable("class_BaseOption");
            // The third argument, true, makes both string columns nullable, which is what
            // validateTable later requires.
            table.addColumn(RealmFieldType.STRING, "elements", true);
            table.addColumn(RealmFieldType.STRING, "type", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_BaseOption");
    }

    public static BaseOptionColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_BaseOption")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The BaseOption class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_BaseOption");
        // The column count is checked first so the loop below reads exactly two columns. A table
        // with an extra or missing column fails here, before any name check.
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        // Builds a map from column name to column type, so the checks below do not depend on
        // column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because its indices feed the nullable tests.
        final BaseOptionColumnInfo columnInfo = new BaseOptionColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("elements")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'elements' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("elements") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'elements' in existing Realm file.");
        }
        // The column must be nullable here. A STRING column created as required still fails
        // validation.
        if (!table.isColumnNullable(columnInfo.elementsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'elements' is required. Either set @Required to field 'elements' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' is required. Either set @Required to field 'type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_BaseOption";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static BaseOption createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        BaseOption obj = null;
        // Each call inserts a new row before reading any key. Only keys present in json are
        // written: a JSON null writes a column null, and an absent key leaves that column
        // untouched.
        obj = (BaseOption) realm.createObject(BaseOption.class);
        if (json.has("elements")) {
            if (json.isNull("elements")) {
                obj.setElements(null);
            } else {
                obj.setElements((String) json.getString("elements"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.setType(null);
            } else {
                obj.setType((String) json.getString("type"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static BaseOption createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before the stream is read, so any field the stream never names keeps
        // its starting value.
        BaseOption obj = realm.createObject(BaseOption.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("elements")) {
                // peek detects a JSON null before anything is read. skipValue consumes it so the
                // loop moves on to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setElements(null);
                } else {
                    obj.setElements((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setType(null);
                } else {
                    obj.setType((String) reader.nextString());
                }
            } else {
                // Unknown names have their values skipped, nested values included, so extra JSON
                // keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static BaseOption copyOrUpdate(Realm realm, BaseOption object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Compares by path, so an object managed by any Realm instance on the same file is
        // returned as it is. Any other object is copied into a new row.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static BaseOption copy(Realm realm, BaseOption newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        BaseOption realmObject = (BaseOption) realm.createObject(BaseOption.class);
        // Links the source object to its new managed copy in the caller's cache before the fields
        // are written.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setElements(newObject.getElements());
        realmObject.setType(newObject.getType());
        return realmObject;
    }

    public static BaseOption createDetachedCopy(BaseOption realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Depth limits how far an object graph is walked. With maxDepth 2, a call at depth 3
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object. minDepth records the shallowest depth at which
        // that object has been reached so far.
        CacheData<BaseOption> cachedObject = (CacheData) cache.get(realmObject);
        BaseOption standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The object was already reached at this depth or a shallower one, so the existing
                // copy is returned unchanged. For example, cached with minDepth 2 and reached
                // again at depth 3.
                return cachedObject.object;
            } else {
                // The object is now reached at a shallower depth, for example minDepth 3 and
                // current depth 1. The same instance is refilled, and minDepth becomes 1 so later
                // visits at depth 1 or more reuse it.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new BaseOption();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Values are copied through the getters, so the copy holds plain strings and no longer
        // reads from the row.
        standaloneObject.setElements(realmObject.getElements());
        standaloneObject.setType(realmObject.getType());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid object returns fixed text instead of reading its row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BaseOption = [");
        stringBuilder.append("{elements:");
        // A null value is shown as the text null, for example BaseOption =
        // [{elements:a},{type:null}].
        stringBuilder.append(getElements() != null ? getElements() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType() != null ? getType() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Combines the Realm path, table name and row index, the same three values equals
        // compares, so equal proxies hash alike.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR-ing its two halves. Index 5 gives 5; index
        // 4294967297 gives 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass must match exactly, a plain BaseOption is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        BaseOptionRealmProxy aBaseOption = (BaseOptionRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aBaseOption.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aBaseOption.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same path, the same table and the same row index mean both proxies refer to one
        // stored row.
        if (row.getIndex() != aBaseOption.row.getIndex()) return false;

        return true;
    }

}
