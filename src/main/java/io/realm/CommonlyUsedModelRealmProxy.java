/*
 * Binds the CommonlyUsedModel model to a Realm table named class_CommonlyUsedModel with three
 * columns: a non-null, indexed string primary key id_type, a non-null integer number and a
 * nullable string type. initTable creates that schema and validateTable checks an existing file
 * against it, returning the column indices each proxy uses for row reads and writes. The static
 * methods fill managed rows from JSONObject input, JsonReader streams or unmanaged instances, with
 * copyOrUpdate choosing update or copy by looking up id_type. createDetachedCopy turns managed
 * rows back into plain objects. The realm and row fields must be set before any accessor, since
 * each one checks the Realm first.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.CommonlyUsedModel;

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

public class CommonlyUsedModelRealmProxy extends CommonlyUsedModel
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the three fields, resolved once so the accessors index the
     * row directly; setIndicesMap gets the same indices keyed by field name.
     */
    static final class CommonlyUsedModelColumnInfo extends ColumnInfo {

        public final long id_typeIndex;
        public final long numberIndex;
        public final long typeIndex;

        CommonlyUsedModelColumnInfo(String path, Table table) {
            // Capacity 3 matches the three fields put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.id_typeIndex = getValidColumnIndex(path, table, "CommonlyUsedModel", "id_type");
            indicesMap.put("id_type", this.id_typeIndex);

            this.numberIndex = getValidColumnIndex(path, table, "CommonlyUsedModel", "number");
            indicesMap.put("number", this.numberIndex);

            this.typeIndex = getValidColumnIndex(path, table, "CommonlyUsedModel", "type");
            indicesMap.put("type", this.typeIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices shared by accessors; the constructor's cast requires a
     * CommonlyUsedModelColumnInfo.
     */
    private final CommonlyUsedModelColumnInfo columnInfo;
    /**
     * Field names in column order, unmodifiable so getFieldNames callers cannot alter the shared
     * list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id_type");
        fieldNames.add("number");
        fieldNames.add("type");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * A new proxy has no realm or row; createOrUpdateUsingJsonObject and copyOrUpdate assign both
     * before using it.
     */
    CommonlyUsedModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CommonlyUsedModelColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getId_type() {
        // The Realm is checked before each row access, so an unusable Realm fails here.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.id_typeIndex);
    }

    public void setId_type(String value) {
        realm.checkIfValid();
        // id_type is the non-nullable primary key, so null is refused before any write.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field id_type to null.");
        }
        row.setString(columnInfo.id_typeIndex, value);
    }

    @SuppressWarnings("cast")
    public int getNumber() {
        realm.checkIfValid();
        // The column holds a long, and the narrowing cast keeps only the low 32 bits; values
        // written through setNumber always fit.
        return (int) row.getLong(columnInfo.numberIndex);
    }

    public void setNumber(int value) {
        realm.checkIfValid();
        // The int is widened to long for storage, so no value is lost.
        row.setLong(columnInfo.numberIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getType() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.typeIndex);
    }

    public void setType(String value) {
        realm.checkIfValid();
        // type is nullable, so null is written as a null cell via setNull.
        if (value == null) {
            row.setNull(columnInfo.typeIndex);
            return;
        }
        row.setString(columnInfo.typeIndex, value);
    }

    /**
     * Creates the table only if absent, adding id_type, number and type in that order to match
     * FIELD_NAMES. The third addColumn argument sets nullability: only type allows null.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CommonlyUsedModel")) {
            Table table = transaction.getTable("class_CommonlyUsedModel");
            table.addColumn(RealmFieldType.STRING, "id_type", false);
            table.addColumn(RealmFieldType.INTEGER, "number", false);
            table.addColumn(RealmFieldType.STRING, "type", true);
            // validateTable rejects an id_type column without both this search index and the
            // primary key.
            table.addSearchIndex(table.getColumnIndex("id_type"));
            table.setPrimaryKey("id_type");
            return table;
        }
        return transaction.getTable("class_CommonlyUsedModel");
    }

    /**
     * Checks, in order, the table's presence, a column count of exactly 3, then each field's name,
     * type and nullability, plus the primary key and index on id_type. The first mismatch throws
     * RealmMigrationNeededException; on success the column info for proxies is returned.
     */
    public static CommonlyUsedModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CommonlyUsedModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CommonlyUsedModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CommonlyUsedModel");
        // An exact count, so an extra column fails too.
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name to its type so the checks below do not depend on column order.
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability checks below need its column
        // indices.
        final CommonlyUsedModelColumnInfo columnInfo = new CommonlyUsedModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id_type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.id_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'id_type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Fails if the table's primary key is any column other than id_type.
        if (table.getPrimaryKey() != table.getColumnIndex("id_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id_type' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id_type"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id_type' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("number")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'number' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("number") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'number' in existing Realm file.");
        }
        // number must be non-nullable, matching its false flag in initTable.
        if (table.isColumnNullable(columnInfo.numberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'number' does support null values in the existing Realm file. Use corresponding boxed type for field 'number' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        // type is the one column that must allow null.
        if (!table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' is required. Either set @Required to field 'type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_CommonlyUsedModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, an existing row whose id_type matches is wrapped and reused; otherwise a
     * new row is created, keyed by id_type when given. Only keys present in the JSON are then
     * written. Example: update true, {"id_type":"x","number":3} with row "x" present, so number
     * becomes 3 and type is left as it was.
     */
    @SuppressWarnings("cast")
    public static CommonlyUsedModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        CommonlyUsedModel obj = null;
        if (update) {
            Table table = realm.getTable(CommonlyUsedModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // isNull is also true for an absent key, so JSON without id_type skips the lookup.
            if (!json.isNull("id_type")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("id_type"));
                // -1 signals that no row holds this key.
                if (rowIndex != -1L) {
                    obj = new CommonlyUsedModelRealmProxy(realm.schema.getColumnInfo(CommonlyUsedModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false or the key was not found.
        if (obj == null) {
            if (json.has("id_type")) {
                if (json.isNull("id_type")) {
                    obj = (CommonlyUsedModel) realm.createObject(CommonlyUsedModel.class, null);
                } else {
                    obj = (CommonlyUsedModel) realm.createObject(CommonlyUsedModel.class, json.getString("id_type"));
                }
            } else {
                obj = (CommonlyUsedModel) realm.createObject(CommonlyUsedModel.class);
            }
        }
        if (json.has("id_type")) {
            if (json.isNull("id_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id_type to null.");
            } else {
                obj.setId_type((String) json.getString("id_type"));
            }
        }
        // number is a non-nullable int column, so a JSON null throws; getInt also accepts numeric
        // strings it can parse.
        if (json.has("number")) {
            if (json.isNull("number")) {
                throw new IllegalArgumentException("Trying to set non-nullable field number to null.");
            } else {
                obj.setNumber((int) json.getInt("number"));
            }
        }
        // An absent type key leaves the stored value alone, while an explicit null clears it.
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.setType(null);
            } else {
                obj.setType((String) json.getString("type"));
            }
        }
        return obj;
    }

    /**
     * The row is created before parsing, then each recognized name sets its field as it arrives,
     * so key order is free. Names other than the three fields are skipped.
     */
    @SuppressWarnings("cast")
    public static CommonlyUsedModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        CommonlyUsedModel obj = realm.createObject(CommonlyUsedModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id_type to null.");
                } else {
                    obj.setId_type((String) reader.nextString());
                }
            } else if (name.equals("number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field number to null.");
                } else {
                    // nextInt reads the token as an int, throwing NumberFormatException if it
                    // cannot be represented as one.
                    obj.setNumber((int) reader.nextInt());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setType(null);
                } else {
                    obj.setType((String) reader.nextString());
                }
            } else {
                // skipValue discards the entire value, nested structures included, so the next
                // nextName lines up.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm with the same path is returned unchanged. With update,
     * id_type is looked up: a match leads to update on that row, and a miss falls back to copy.
     * The cache records each source object's managed proxy.
     */
    public static CommonlyUsedModel copyOrUpdate(Realm realm, CommonlyUsedModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        CommonlyUsedModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CommonlyUsedModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A null primary key throws when an update is requested, before the table is searched.
            if (object.getId_type() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getId_type());
            if (rowIndex != -1L) {
                realmObject = new CommonlyUsedModelRealmProxy(realm.schema.getColumnInfo(CommonlyUsedModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No existing row, so copy inserts a new one.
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
     * Inserts a row keyed by id_type, registers it in the cache, then copies all three fields.
     */
    public static CommonlyUsedModel copy(Realm realm, CommonlyUsedModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        CommonlyUsedModel realmObject = (CommonlyUsedModel) realm.createObject(CommonlyUsedModel.class, newObject.getId_type());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId_type(newObject.getId_type());
        realmObject.setNumber(newObject.getNumber());
        realmObject.setType(newObject.getType());
        return realmObject;
    }

    /**
     * Makes an unmanaged CommonlyUsedModel with the same values; it returns null past maxDepth or
     * for null input. The cache keeps one plain object per managed object: revisiting it at a
     * shallower depth refills it and lowers minDepth (2 then 1 gives minDepth 1), while revisiting
     * at the same or a deeper depth returns it directly.
     */
    public static CommonlyUsedModel createDetachedCopy(CommonlyUsedModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<CommonlyUsedModel> cachedObject = (CacheData) cache.get(realmObject);
        CommonlyUsedModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new CommonlyUsedModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId_type(realmObject.getId_type());
        standaloneObject.setNumber(realmObject.getNumber());
        standaloneObject.setType(realmObject.getType());
        return standaloneObject;
    }

    /**
     * number and type are overwritten, and id_type is not, because the row was found by it.
     */
    static CommonlyUsedModel update(Realm realm, CommonlyUsedModel realmObject, CommonlyUsedModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setNumber(newObject.getNumber());
        realmObject.setType(newObject.getType());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed text instead of reading its row, which the accessors
        // would refuse.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CommonlyUsedModel = [");
        stringBuilder.append("{id_type:");
        stringBuilder.append(getId_type() != null ? getId_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{number:");
        // number is an int, so it is appended directly without a null check.
        stringBuilder.append(getNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType() != null ? getType() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, table name and row index, the same values equals uses. The index's
     * high 32 bits are XORed into the low ones before the int cast; row 5 contributes 5.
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
     * Two proxies are equal only when they are the same class at the same Realm path, table and
     * row index; stored field values play no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CommonlyUsedModelRealmProxy aCommonlyUsedModel = (CommonlyUsedModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCommonlyUsedModel.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCommonlyUsedModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aCommonlyUsedModel.row.getIndex()) return false;

        return true;
    }

}
