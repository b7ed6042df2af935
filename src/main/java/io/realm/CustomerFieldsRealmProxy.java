/*
 * Binds a CustomerFields object to one row of the "class_CustomerFields" table, which holds three
 * nullable string columns, key, name and value. validateTable checks an existing table and returns
 * the column indices the constructor needs; initTable creates the table when it is absent, as
 * CustomerContactsRealmProxy does before linking to it. Static helpers build managed rows from
 * JSON, copy standalone objects into a Realm and make depth-limited unmanaged copies, and
 * CustomerContactsRealmProxy calls them for each element of its "fields" list. Identity is Realm
 * path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.CustomerFields;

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

public class CustomerFieldsRealmProxy extends CustomerFields
    implements RealmObjectProxy {

    /**
     * Column indices of key, name and value, each looked up by column name so the table's column
     * order does not matter.
     */
    static final class CustomerFieldsColumnInfo extends ColumnInfo {

        public final long keyIndex;
        public final long nameIndex;
        public final long valueIndex;

        /**
         * Each index is also recorded by name through setIndicesMap, alongside the public fields
         * the accessors read.
         */
        CustomerFieldsColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.keyIndex = getValidColumnIndex(path, table, "CustomerFields", "key");
            indicesMap.put("key", this.keyIndex);

            this.nameIndex = getValidColumnIndex(path, table, "CustomerFields", "name");
            indicesMap.put("name", this.nameIndex);

            this.valueIndex = getValidColumnIndex(path, table, "CustomerFields", "value");
            indicesMap.put("value", this.valueIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Fixed by the constructor; every accessor reads the row through these indices.
     */
    private final CustomerFieldsColumnInfo columnInfo;
    /**
     * Matches the column order initTable creates and cannot be modified by callers of
     * getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("key");
        fieldNames.add("name");
        fieldNames.add("value");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Needs the CustomerFieldsColumnInfo built by validateTable; any other ColumnInfo subclass
     * makes the cast throw ClassCastException.
     */
    CustomerFieldsRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CustomerFieldsColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getKey() {
        // Each getter and setter calls realm.checkIfValid() before it touches row, then reads or
        // writes one string column.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.keyIndex);
    }

    public void setKey(String value) {
        realm.checkIfValid();
        // Null becomes a column null instead of reaching setString; the columns are created
        // nullable, and validateTable insists on it.
        if (value == null) {
            row.setNull(columnInfo.keyIndex);
            return;
        }
        row.setString(columnInfo.keyIndex, value);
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

    @SuppressWarnings("cast")
    public String getValue() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.valueIndex);
    }

    public void setValue(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.valueIndex);
            return;
        }
        row.setString(columnInfo.valueIndex, value);
    }

    /**
     * Adds three nullable string columns only when the table is new; an existing table is returned
     * without any check, which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CustomerFields")) {
            Table table = transaction.getTable("class_CustomerFields");
            table.addColumn(RealmFieldType.STRING, "key", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "value", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_CustomerFields");
    }

    /**
     * Stops at the first mismatch with RealmMigrationNeededException: the table must exist and
     * have exactly 3 columns, and key, name and value must each be present, of type STRING and
     * nullable. A table with only key and name fails at the count check.
     */
    public static CustomerFieldsColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CustomerFields")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CustomerFields class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CustomerFields");
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        // With the count fixed at 3, columns 0 to 2 are every column of the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Created ahead of the per-field checks because the nullability checks need its indices.
        final CustomerFieldsColumnInfo columnInfo = new CustomerFieldsColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'key' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'key' is required. Either set @Required to field 'key' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("value")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'value' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("value") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'value' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.valueIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'value' is required. Either set @Required to field 'value' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_CustomerFields";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * A new row is always created, so update has no effect here; a key missing from the JSON
     * leaves that column at its default, and a JSON null stores null.
     */
    @SuppressWarnings("cast")
    public static CustomerFields createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        CustomerFields obj = null;
        obj = (CustomerFields) realm.createObject(CustomerFields.class);
        if (json.has("key")) {
            if (json.isNull("key")) {
                obj.setKey(null);
            } else {
                // JSONObject.getString coerces non-string values to text, so a number 7 is stored
                // as "7".
                obj.setKey((String) json.getString("key"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("value")) {
            if (json.isNull("value")) {
                obj.setValue(null);
            } else {
                obj.setValue((String) json.getString("value"));
            }
        }
        return obj;
    }

    /**
     * Called directly or once per array element by
     * CustomerContactsRealmProxy.createUsingJsonStream; the reader must sit at the start of an
     * object, and the whole object including its end is consumed.
     */
    @SuppressWarnings("cast")
    public static CustomerFields createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        CustomerFields obj = realm.createObject(CustomerFields.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                // A null token is consumed with skipValue so that the next name can be read; a
                // repeated name overwrites the earlier value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setKey(null);
                } else {
                    obj.setKey((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setValue(null);
                } else {
                    obj.setValue((String) reader.nextString());
                }
            } else {
                // Unknown names have their entire value skipped, so extra keys do not stop the
                // parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns object unchanged when it already belongs to a Realm with the same path; an object
     * with a null realm, or with another path, goes to copy.
     */
    public static CustomerFields copyOrUpdate(Realm realm, CustomerFields object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Registers source-to-copy in cache right away; this is what lets
     * CustomerContactsRealmProxy.copy reuse one new row when the same element appears twice in a
     * list.
     */
    public static CustomerFields copy(Realm realm, CustomerFields newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        CustomerFields realmObject = (CustomerFields) realm.createObject(CustomerFields.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setKey(newObject.getKey());
        realmObject.setName(newObject.getName());
        realmObject.setValue(newObject.getValue());
        return realmObject;
    }

    /**
     * Has no links, so depth only decides whether a copy is made: a depth above maxDepth, or a
     * null input, returns null. Otherwise the copy is recorded in cache with its depth, and a
     * later request at the same or a greater depth returns that same instance.
     */
    public static CustomerFields createDetachedCopy(CustomerFields realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<CustomerFields> cachedObject = (CacheData) cache.get(realmObject);
        CustomerFields standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                // A shallower request refills the same instance and lowers its recorded depth,
                // keeping one unmanaged copy per row.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new CustomerFields();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setKey(realmObject.getKey());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setValue(realmObject.getValue());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid object gives fixed text instead of reading the row; null values print as
        // "null".
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CustomerFields = [");
        stringBuilder.append("{key:");
        stringBuilder.append(getKey() != null ? getKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(getValue() != null ? getValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Built from the same three values equals compares, with 17 and 31 as the mixing
        // constants; null path or table name contributes 0.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Combines the high and low 32 bits of the row index with XOR.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same proxy class, so an unmanaged CustomerFields is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;
        CustomerFieldsRealmProxy aCustomerFields = (CustomerFieldsRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCustomerFields.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCustomerFields.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal proxies point at the same row of the same table in the same file; the key, name
        // and value strings are not compared.
        if (row.getIndex() != aCustomerFields.row.getIndex()) return false;

        return true;
    }

}
