/*
 * Maps CustomerMiddleTableModel onto the Realm table class_CustomerMiddleTableModel, which has
 * three columns: a nullable string id used as the primary key, a double lastreply and an int type.
 * initTable creates that layout and validateTable checks it. validateTable returns the
 * column-index holder, which the proxy constructor takes, so each getter and setter reaches its
 * column of the bound row through those indices. The other static methods turn a JSON object, a
 * JSON stream or a standalone object into a managed row, and createDetachedCopy turns a managed
 * row back into a plain object. Equality and hashing follow the realm path, table name and row
 * index, never the field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.ppc.bean.CustomerMiddleTableModel;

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

public class CustomerMiddleTableModelRealmProxy extends CustomerMiddleTableModel
    implements RealmObjectProxy {

    /**
     * Finds each field's column index in the given table by name, keeps it in a public field for
     * fast access, and also registers the same name-to-index pairs through setIndicesMap.
     */
    static final class CustomerMiddleTableModelColumnInfo extends ColumnInfo {

        /**
         * The indices fit only the table they were read from, so a holder must not be reused for a
         * table with another column layout.
         */
        public final long idIndex;
        public final long lastreplyIndex;
        public final long typeIndex;

        CustomerMiddleTableModelColumnInfo(String path, Table table) {
            // Initial capacity 3 matches the three mapped fields.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.idIndex = getValidColumnIndex(path, table, "CustomerMiddleTableModel", "id");
            indicesMap.put("id", this.idIndex);

            this.lastreplyIndex = getValidColumnIndex(path, table, "CustomerMiddleTableModel", "lastreply");
            indicesMap.put("lastreply", this.lastreplyIndex);

            this.typeIndex = getValidColumnIndex(path, table, "CustomerMiddleTableModel", "type");
            indicesMap.put("type", this.typeIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * The schema supplies this holder, and the constructor casts it, so passing a ColumnInfo of
     * another model fails there with a ClassCastException.
     */
    private final CustomerMiddleTableModelColumnInfo columnInfo;
    private static final List<String> FIELD_NAMES;
    static {
        // Names are listed in the same order that initTable adds the columns, and the list is
        // wrapped unmodifiable so callers of getFieldNames cannot change the shared copy.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("lastreply");
        fieldNames.add("type");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only the column indices are set here; callers assign realm and row afterwards, as
     * createOrUpdateUsingJsonObject does, and they must do so before any accessor runs.
     */
    CustomerMiddleTableModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CustomerMiddleTableModelColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getId() {
        // Every accessor calls checkIfValid on the owning realm before it touches the row.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.idIndex);
    }

    public void setId(String value) {
        realm.checkIfValid();
        // The id column was added as nullable, so null is written with setNull rather than passed
        // to setString.
        if (value == null) {
            row.setNull(columnInfo.idIndex);
            return;
        }
        row.setString(columnInfo.idIndex, value);
    }

    @SuppressWarnings("cast")
    public double getLastreply() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.lastreplyIndex);
    }

    public void setLastreply(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.lastreplyIndex, value);
    }

    @SuppressWarnings("cast")
    public int getType() {
        realm.checkIfValid();
        // The column holds a long and the cast keeps only its low 32 bits: a stored 4294967297
        // reads back as 1.
        return (int) row.getLong(columnInfo.typeIndex);
    }

    public void setType(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.typeIndex, (long) value);
    }

    /**
     * Builds the table only when it is absent. An existing table is returned untouched, with no
     * check of its columns; validateTable does that check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CustomerMiddleTableModel")) {
            Table table = transaction.getTable("class_CustomerMiddleTableModel");
            // The third argument marks nullability: true for id, false for the two primitive
            // columns.
            table.addColumn(RealmFieldType.STRING, "id", true);
            table.addColumn(RealmFieldType.DOUBLE, "lastreply", false);
            table.addColumn(RealmFieldType.INTEGER, "type", false);
            // The search index on id is added before id becomes the primary key, so lookups by key
            // can use the index.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_CustomerMiddleTableModel");
    }

    /**
     * Checks run in a fixed order: the table exists, it has exactly three columns, and then each
     * field is present with the right type and nullability. The first mismatch throws
     * RealmMigrationNeededException carrying the file path.
     */
    public static CustomerMiddleTableModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CustomerMiddleTableModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CustomerMiddleTableModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CustomerMiddleTableModel");
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reading positions 0 to 2 depends on the count check just above having passed.
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The holder is built before the per-field checks because the nullability checks need
        // resolved column indices.
        final CustomerMiddleTableModelColumnInfo columnInfo = new CustomerMiddleTableModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // id must be nullable here; a non-nullable id column is rejected.
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' is required. Either set @Required to field 'id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("lastreply")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastreply' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastreply") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'lastreply' in existing Realm file.");
        }
        // lastreply must not be nullable, because the primitive double getter has no way to return
        // null.
        if (table.isColumnNullable(columnInfo.lastreplyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastreply' does support null values in the existing Realm file. Use corresponding boxed type for field 'lastreply' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_CustomerMiddleTableModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * When update is set and the JSON has a non-null id, the first row with that id is wrapped in
     * a new proxy; otherwise a new object is created. After that only keys present in the JSON are
     * written, so with update true and {"id":"a","type":2} an existing row "a" gets type 2 and
     * keeps its lastreply.
     */
    @SuppressWarnings("cast")
    public static CustomerMiddleTableModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        CustomerMiddleTableModel obj = null;
        if (update) {
            Table table = realm.getTable(CustomerMiddleTableModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // org.json's isNull is also true when the key is missing, so a JSON without id skips
            // the lookup.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
                // findFirstString returns -1 when no row matches.
                if (rowIndex != -1L) {
                    obj = new CustomerMiddleTableModelRealmProxy(realm.schema.getColumnInfo(CustomerMiddleTableModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // The new object is created without a key value; its id is written by setId below only
            // when the JSON has an id key.
            obj = (CustomerMiddleTableModel) realm.createObject(CustomerMiddleTableModel.class);
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.setId(null);
            } else {
                obj.setId((String) json.getString("id"));
            }
        }
        if (json.has("lastreply")) {
            if (json.isNull("lastreply")) {
                // Throwing here leaves the earlier writes, such as id, on obj; nothing in this
                // method undoes them.
                throw new IllegalArgumentException("Trying to set non-nullable field lastreply to null.");
            } else {
                obj.setLastreply((double) json.getDouble("lastreply"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
            } else {
                obj.setType((int) json.getInt("type"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new row, with no lookup by id, then applies members in stream order. If a
     * key appears twice, the later value overwrites the earlier one.
     */
    @SuppressWarnings("cast")
    public static CustomerMiddleTableModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        CustomerMiddleTableModel obj = realm.createObject(CustomerMiddleTableModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the setter is called, or before the throw
                    // in the branches below, so the reader moves past this member.
                    reader.skipValue();
                    obj.setId(null);
                } else {
                    obj.setId((String) reader.nextString());
                }
            } else if (name.equals("lastreply")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lastreply to null.");
                } else {
                    obj.setLastreply((double) reader.nextDouble());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
                } else {
                    obj.setType((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped whole, including nested objects or arrays, so a later
                // endObject still matches.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a realm at the same path is returned as it is. With update, a
     * null id throws. A matching row has lastreply and type overwritten in place. No match falls
     * back to copy.
     */
    public static CustomerMiddleTableModel copyOrUpdate(Realm realm, CustomerMiddleTableModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        CustomerMiddleTableModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CustomerMiddleTableModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (object.getId() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new CustomerMiddleTableModelRealmProxy(realm.schema.getColumnInfo(CustomerMiddleTableModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache maps the source object to its managed proxy.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }
        if (canUpdate) {
            // id is not rewritten because the row was found by that same value.
            realmObject.setLastreply(object.getLastreply());
            realmObject.setType(object.getType());
            return realmObject;
        }
        // The caller's update flag is passed on unchanged, but copy does not read it.
        return copy(realm, object, update, cache);
    }

    /**
     * Creates the row with the source's id as its key, registers it in the cache before filling
     * it, then sets all three fields, id included.
     */
    public static CustomerMiddleTableModel copy(Realm realm, CustomerMiddleTableModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        CustomerMiddleTableModel realmObject = (CustomerMiddleTableModel) realm.createObject(CustomerMiddleTableModel.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setLastreply(newObject.getLastreply());
        realmObject.setType(newObject.getType());
        return realmObject;
    }

    /**
     * Returns null past maxDepth or for null input. Cached copies are keyed by the managed object:
     * one first reached at depth 2 and then at depth 1 keeps the same instance, has minDepth
     * lowered to 1, and has its fields copied again.
     */
    public static CustomerMiddleTableModel createDetachedCopy(CustomerMiddleTableModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<CustomerMiddleTableModel> cachedObject = (CacheData) cache.get(realmObject);
        CustomerMiddleTableModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new CustomerMiddleTableModel();
            // A new entry records the depth at which this object was first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setLastreply(realmObject.getLastreply());
        standaloneObject.setType(realmObject.getType());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid object is reported with a fixed string so the row is never read.
        if (!isValid()) {
            return "Invalid object";
        }
        // Output looks like CustomerMiddleTableModel = [{id:a},{lastreply:1.5},{type:2}], with a
        // null id shown as null.
        StringBuilder stringBuilder = new StringBuilder("CustomerMiddleTableModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastreply:");
        stringBuilder.append(getLastreply());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Built from the same three values that equals compares, so equal proxies hash alike.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR with the upper half folds the 64-bit row index into an int: index 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CustomerMiddleTableModelRealmProxy aCustomerMiddleTableModel = (CustomerMiddleTableModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCustomerMiddleTableModel.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCustomerMiddleTableModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aCustomerMiddleTableModel.row.getIndex()) return false;

        return true;
    }

}
