/*
 * Maps the RelationData model onto a five-column table named class_RelationData, and each getter
 * and setter reads or writes the current row through column indices looked up once per table.
 * initTable creates the table with those columns. validateTable checks an existing table against
 * the same names, types and nullability, then returns the RelationDataColumnInfo that the
 * constructor receives. The static helpers create managed rows from a JSONObject or a JsonReader,
 * copy an unmanaged object into a Realm, or make a detached copy back out of one. equals and
 * hashCode work from the Realm path, table name and row index, not from the field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.RelationData;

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

public class RelationDataRealmProxy extends RelationData
    implements RealmObjectProxy {

    /**
     * Holds the column index of each field in class_RelationData, found by column name so that
     * accessors do not depend on physical column order. The same name-to-index pairs are
     * registered through setIndicesMap.
     */
    static final class RelationDataColumnInfo extends ColumnInfo {

        public final long apptypeIndex;
        public final long business_nameIndex;
        public final long can_viewIndex;
        public final long customer_nameIndex;
        public final long idIndex;

        RelationDataColumnInfo(String path, Table table) {
            // The initial capacity of 5 matches the five fields registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.apptypeIndex = getValidColumnIndex(path, table, "RelationData", "apptype");
            indicesMap.put("apptype", this.apptypeIndex);

            this.business_nameIndex = getValidColumnIndex(path, table, "RelationData", "business_name");
            indicesMap.put("business_name", this.business_nameIndex);

            this.can_viewIndex = getValidColumnIndex(path, table, "RelationData", "can_view");
            indicesMap.put("can_view", this.can_viewIndex);

            this.customer_nameIndex = getValidColumnIndex(path, table, "RelationData", "customer_name");
            indicesMap.put("customer_name", this.customer_nameIndex);

            this.idIndex = getValidColumnIndex(path, table, "RelationData", "id");
            indicesMap.put("id", this.idIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices used by every accessor of this instance; assigned once in the constructor.
     */
    private final RelationDataColumnInfo columnInfo;
    /**
     * Field names in the same order as the columns that initTable adds, wrapped unmodifiable so
     * getFieldNames can return this one shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("apptype");
        fieldNames.add("business_name");
        fieldNames.add("can_view");
        fieldNames.add("customer_name");
        fieldNames.add("id");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Expects the ColumnInfo produced by validateTable; passing another model's ColumnInfo fails
     * this cast with ClassCastException.
     */
    RelationDataRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RelationDataColumnInfo) columnInfo;
    }

    /**
     * The column holds a 64-bit integer and the cast keeps only the low 32 bits, so a stored
     * 4294967297 would read back as 1; values written through setApptype always fit.
     */
    @SuppressWarnings("cast")
    public int getApptype() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.apptypeIndex);
    }

    public void setApptype(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.apptypeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getBusiness_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.business_nameIndex);
    }

    /**
     * A null value clears the cell with setNull instead of calling setString; initTable creates
     * business_name nullable and validateTable requires it to stay nullable, so this write is
     * allowed.
     */
    public void setBusiness_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.business_nameIndex);
            return;
        }
        row.setString(columnInfo.business_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean getCan_view() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.can_viewIndex);
    }

    public void setCan_view(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.can_viewIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCustomer_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.customer_nameIndex);
    }

    /**
     * Same null handling as setBusiness_name, relying on customer_name being a nullable column.
     */
    public void setCustomer_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.customer_nameIndex);
            return;
        }
        row.setString(columnInfo.customer_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public long getId() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    /**
     * The cast to long is a no-op; id is stored in an INTEGER column that initTable creates
     * non-nullable.
     */
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    /**
     * Creates class_RelationData with its five columns only when the table is absent, and
     * otherwise returns the existing table untouched, so an older layout is not altered here
     * (validateTable is what detects that). Strings are created nullable and the int, boolean and
     * long fields non-nullable, the same rules validateTable enforces.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RelationData")) {
            Table table = transaction.getTable("class_RelationData");
            table.addColumn(RealmFieldType.INTEGER, "apptype", false);
            table.addColumn(RealmFieldType.STRING, "business_name", true);
            table.addColumn(RealmFieldType.BOOLEAN, "can_view", false);
            table.addColumn(RealmFieldType.STRING, "customer_name", true);
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_RelationData");
    }

    /**
     * Checks, in order, that the table exists, that it has exactly 5 columns, and then each
     * field's presence, type and nullability. The first mismatch throws
     * RealmMigrationNeededException carrying the file path. A table with a sixth extra column
     * fails at the count check even when the five expected columns are correct.
     */
    public static RelationDataColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RelationData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RelationData class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RelationData");
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        // Name-to-type map of the existing columns, so each expected field can be looked up by
        // name whatever its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below need each field's
        // column index.
        final RelationDataColumnInfo columnInfo = new RelationDataColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("apptype")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'apptype' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("apptype") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'apptype' in existing Realm file.");
        }
        // Primitive fields must be non-nullable: an int getter has no way to return a null cell.
        if (table.isColumnNullable(columnInfo.apptypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'apptype' does support null values in the existing Realm file. Use corresponding boxed type for field 'apptype' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("business_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'business_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("business_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'business_name' in existing Realm file.");
        }
        // The opposite rule holds for strings: business_name must stay nullable, because
        // setBusiness_name writes null for a null value.
        if (!table.isColumnNullable(columnInfo.business_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'business_name' is required. Either set @Required to field 'business_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("can_view")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'can_view' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("can_view") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'can_view' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.can_viewIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'can_view' does support null values in the existing Realm file. Use corresponding boxed type for field 'can_view' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("customer_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'customer_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("customer_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'customer_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.customer_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'customer_name' is required. Either set @Required to field 'customer_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        return "class_RelationData";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * A new row is created first, and only keys present in the JSON are applied, so absent keys
     * keep the new row's defaults. For example, {"id": 7, "can_view": true} sets id and can_view
     * and leaves apptype and both names at their defaults.
     */
    @SuppressWarnings("cast")
    public static RelationData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RelationData obj = null;
        obj = (RelationData) realm.createObject(RelationData.class);
        if (json.has("apptype")) {
            // A JSON null for a primitive field throws IllegalArgumentException; by then the row
            // created above exists, with any earlier fields already set.
            if (json.isNull("apptype")) {
                throw new IllegalArgumentException("Trying to set non-nullable field apptype to null.");
            } else {
                obj.setApptype((int) json.getInt("apptype"));
            }
        }
        // For the nullable string fields a JSON null is stored as null rather than rejected.
        if (json.has("business_name")) {
            if (json.isNull("business_name")) {
                obj.setBusiness_name(null);
            } else {
                obj.setBusiness_name((String) json.getString("business_name"));
            }
        }
        if (json.has("can_view")) {
            if (json.isNull("can_view")) {
                throw new IllegalArgumentException("Trying to set non-nullable field can_view to null.");
            } else {
                obj.setCan_view((boolean) json.getBoolean("can_view"));
            }
        }
        if (json.has("customer_name")) {
            if (json.isNull("customer_name")) {
                obj.setCustomer_name(null);
            } else {
                obj.setCustomer_name((String) json.getString("customer_name"));
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token and dispatches on each name in whatever order the
     * stream gives it; a name that appears twice is applied twice, so the last value wins.
     */
    @SuppressWarnings("cast")
    public static RelationData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RelationData obj = realm.createObject(RelationData.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("apptype")) {
                // The null token is consumed with skipValue before throwing, so the reader is left
                // past that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field apptype to null.");
                } else {
                    obj.setApptype((int) reader.nextInt());
                }
            } else if (name.equals("business_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBusiness_name(null);
                } else {
                    obj.setBusiness_name((String) reader.nextString());
                }
            } else if (name.equals("can_view")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field can_view to null.");
                } else {
                    obj.setCan_view((boolean) reader.nextBoolean());
                }
            } else if (name.equals("customer_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCustomer_name(null);
                } else {
                    obj.setCustomer_name((String) reader.nextString());
                }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else {
                // An unknown name has its whole value skipped, including a nested object or array,
                // so the loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm with the same path is returned as it is; an unmanaged
     * object (realm null) or one from another file is copied into a new row.
     */
    public static RelationData copyOrUpdate(Realm realm, RelationData object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * The source is mapped to its new row in cache before the fields are copied, so a caller
     * copying a larger graph can look it up; the five fields are copied one to one.
     */
    public static RelationData copy(Realm realm, RelationData newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        RelationData realmObject = (RelationData) realm.createObject(RelationData.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setApptype(newObject.getApptype());
        realmObject.setBusiness_name(newObject.getBusiness_name());
        realmObject.setCan_view(newObject.getCan_view());
        realmObject.setCustomer_name(newObject.getCustomer_name());
        realmObject.setId(newObject.getId());
        return realmObject;
    }

    /**
     * Builds an unmanaged RelationData holding the current field values. It returns null past
     * maxDepth or for a null input, and uses cache so that the same managed object yields the same
     * standalone instance within one call tree.
     */
    public static RelationData createDetachedCopy(RelationData realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RelationData> cachedObject = (CacheData) cache.get(realmObject);
        RelationData standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a greater depth: the earlier copy already has at
                // least as many levels filled, so it is returned without rewriting fields.
                return cachedObject.object;
            } else {
                // Reached at a smaller depth than before: the same instance is reused and
                // refilled, and minDepth is lowered so that later visits compare against the new
                // depth.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new RelationData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setApptype(realmObject.getApptype());
        standaloneObject.setBusiness_name(realmObject.getBusiness_name());
        standaloneObject.setCan_view(realmObject.getCan_view());
        standaloneObject.setCustomer_name(realmObject.getCustomer_name());
        standaloneObject.setId(realmObject.getId());
        return standaloneObject;
    }

    /**
     * Returns "Invalid object" for a row that is no longer valid instead of letting the getters
     * throw; null names print as the text null.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RelationData = [");
        stringBuilder.append("{apptype:");
        stringBuilder.append(getApptype());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{business_name:");
        stringBuilder.append(getBusiness_name() != null ? getBusiness_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{can_view:");
        stringBuilder.append(getCan_view());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer_name:");
        stringBuilder.append(getCustomer_name() != null ? getCustomer_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, table name and row index with the 17/31 scheme. The 64-bit index is
     * folded to 32 bits by XOR of its two halves, so index 5 contributes 5. Proxies for the same
     * row in the same file hash alike.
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
     * Equal only to another RelationDataRealmProxy at the same row index of the same table in a
     * Realm with the same path. Field values are not compared, so two rows with identical data are
     * not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RelationDataRealmProxy aRelationData = (RelationDataRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRelationData.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRelationData.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aRelationData.row.getIndex()) return false;

        return true;
    }

}
