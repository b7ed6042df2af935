/*
 * Maps AttendAddressListModel onto the seven-column Realm table "class_AttendAddressListModel",
 * with "id" as its indexed primary key. The column info resolves each column index once, and every
 * accessor checks the realm and then reads or writes the proxy's row through those indices.
 * initTable creates the schema, and validateTable checks an existing file against that schema
 * field by field. The JSON import paths and copyOrUpdate, copy and update move values from JSON or
 * plain instances into managed rows, while createDetachedCopy moves them back out. Equality and
 * hashing depend on the realm path, the table name and the row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.AttendAddressListModel;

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

public class AttendAddressListModelRealmProxy extends AttendAddressListModel
    implements RealmObjectProxy {

    /**
     * Each index is looked up by column name through getValidColumnIndex and also stored in a
     * name-keyed map; setIndicesMap is called only after all seven entries are in place.
     */
    static final class AttendAddressListModelColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long addressIndex;
        public final long currentTimeIndex;
        public final long latIndex;
        public final long lngIndex;
        public final long nameIndex;
        public final long typeIndex;

        AttendAddressListModelColumnInfo(String path, Table table) {
            // The initial capacity of 7 matches the seven model fields.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.idIndex = getValidColumnIndex(path, table, "AttendAddressListModel", "id");
            indicesMap.put("id", this.idIndex);

            this.addressIndex = getValidColumnIndex(path, table, "AttendAddressListModel", "address");
            indicesMap.put("address", this.addressIndex);

            this.currentTimeIndex = getValidColumnIndex(path, table, "AttendAddressListModel", "currentTime");
            indicesMap.put("currentTime", this.currentTimeIndex);

            this.latIndex = getValidColumnIndex(path, table, "AttendAddressListModel", "lat");
            indicesMap.put("lat", this.latIndex);

            this.lngIndex = getValidColumnIndex(path, table, "AttendAddressListModel", "lng");
            indicesMap.put("lng", this.lngIndex);

            this.nameIndex = getValidColumnIndex(path, table, "AttendAddressListModel", "name");
            indicesMap.put("name", this.nameIndex);

            this.typeIndex = getValidColumnIndex(path, table, "AttendAddressListModel", "type");
            indicesMap.put("type", this.typeIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared by every getter and setter; the indices it holds must match the table this proxy's
     * row belongs to.
     */
    private final AttendAddressListModelColumnInfo columnInfo;
    /**
     * The names are in the same order as the columns that initTable adds.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("address");
        fieldNames.add("currentTime");
        fieldNames.add("lat");
        fieldNames.add("lng");
        fieldNames.add("name");
        fieldNames.add("type");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    AttendAddressListModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (AttendAddressListModelColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        // Each accessor calls checkIfValid before it touches the row, so use on a closed realm or
        // from the wrong thread fails before any read or write.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getAddress() {
        realm.checkIfValid();
        // A null stored in this nullable column comes back as null, so callers of getAddress and
        // getName must handle null.
        return (java.lang.String) row.getString(columnInfo.addressIndex);
    }

    public void setAddress(String value) {
        realm.checkIfValid();
        // address is a nullable column, so null is written with setNull rather than setString;
        // setName does the same.
        if (value == null) {
            row.setNull(columnInfo.addressIndex);
            return;
        }
        row.setString(columnInfo.addressIndex, value);
    }

    @SuppressWarnings("cast")
    public long getCurrentTime() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.currentTimeIndex);
    }

    public void setCurrentTime(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.currentTimeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public double getLat() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.latIndex);
    }

    public void setLat(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.latIndex, value);
    }

    @SuppressWarnings("cast")
    public double getLng() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.lngIndex);
    }

    public void setLng(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.lngIndex, value);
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
    public int getType() {
        realm.checkIfValid();
        // The column holds a long and the cast narrows it to int, so a stored 4294967297 would
        // come back as 1.
        return (int) row.getLong(columnInfo.typeIndex);
    }

    public void setType(int value) {
        realm.checkIfValid();
        // setType widens the int to long, so every int written here reads back unchanged.
        row.setLong(columnInfo.typeIndex, (long) value);
    }

    /**
     * Only address and name are created nullable; the search index is added on id before it
     * becomes the primary key, and an existing table is returned without checks, which are left to
     * validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_AttendAddressListModel")) {
            Table table = transaction.getTable("class_AttendAddressListModel");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "address", true);
            table.addColumn(RealmFieldType.INTEGER, "currentTime", false);
            table.addColumn(RealmFieldType.DOUBLE, "lat", false);
            table.addColumn(RealmFieldType.DOUBLE, "lng", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.INTEGER, "type", false);
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_AttendAddressListModel");
    }

    /**
     * The column count must be exactly 7; types are then collected by column name, so the later
     * checks do not depend on column order.
     */
    public static AttendAddressListModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_AttendAddressListModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The AttendAddressListModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_AttendAddressListModel");
        if (table.getColumnCount() != 7) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reads the name and type of each of the seven columns whose count was just confirmed.
        for (long i = 0; i < 7; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final AttendAddressListModelColumnInfo columnInfo = new AttendAddressListModelColumnInfo(transaction.getPath(), table);

        // id must be a non-nullable INTEGER that is both the primary key and search-indexed; any
        // mismatch throws RealmMigrationNeededException.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // The two String fields are checked the opposite way to the numeric ones: they must be
        // nullable, and a non-nullable column is rejected.
        if (!columnTypes.containsKey("address")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("address") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'address' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.addressIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'address' is required. Either set @Required to field 'address' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("currentTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'currentTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currentTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'currentTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.currentTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'currentTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'currentTime' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // lat and lng must be DOUBLE columns that do not allow null.
        if (!columnTypes.containsKey("lat")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lat") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'lat' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.latIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lat' does support null values in the existing Realm file. Use corresponding boxed type for field 'lat' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("lng")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lng") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'lng' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.lngIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lng' does support null values in the existing Realm file. Use corresponding boxed type for field 'lng' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        return "class_AttendAddressListModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * When update is set and the JSON has a non-null id, the existing row with that primary key is
     * wrapped in a new proxy; if none is found, or update is false, a new object is created below.
     * Only keys present in the JSON are then written, so {"id":5,"name":null} with row 5 present
     * sets name to null and keeps every other field.
     */
    @SuppressWarnings("cast")
    public static AttendAddressListModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        AttendAddressListModel obj = null;
        if (update) {
            Table table = realm.getTable(AttendAddressListModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                // findFirstLong returns -1 when no row holds this id, and that leaves obj null.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    obj = new AttendAddressListModelRealmProxy(realm.schema.getColumnInfo(AttendAddressListModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // The primary key value is passed at creation time. A present but null id reaches
            // createObject with null, and the id step below then throws IllegalArgumentException.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (AttendAddressListModel) realm.createObject(AttendAddressListModel.class, null);
                } else {
                    obj = (AttendAddressListModel) realm.createObject(AttendAddressListModel.class, json.getLong("id"));
                }
            } else {
                obj = (AttendAddressListModel) realm.createObject(AttendAddressListModel.class);
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                // On a matched or newly keyed row this writes the same id value again.
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("address")) {
            // A null for a String field clears it, while a null for any numeric field throws
            // IllegalArgumentException.
            if (json.isNull("address")) {
                obj.setAddress(null);
            } else {
                obj.setAddress((String) json.getString("address"));
            }
        }
        if (json.has("currentTime")) {
            if (json.isNull("currentTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field currentTime to null.");
            } else {
                obj.setCurrentTime((long) json.getLong("currentTime"));
            }
        }
        if (json.has("lat")) {
            if (json.isNull("lat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lat to null.");
            } else {
                obj.setLat((double) json.getDouble("lat"));
            }
        }
        if (json.has("lng")) {
            if (json.isNull("lng")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lng to null.");
            } else {
                obj.setLng((double) json.getDouble("lng"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
            } else {
                // Read with getInt because the model field is an int, even though the column
                // stores a long.
                obj.setType((int) json.getInt("type"));
            }
        }
        return obj;
    }

    /**
     * Unlike the JSONObject path, this one has no update mode: it always creates a new object
     * first and only sets id when that key is read, so keys are applied in stream order.
     */
    @SuppressWarnings("cast")
    public static AttendAddressListModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        AttendAddressListModel obj = realm.createObject(AttendAddressListModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, so the reader is left just past
                    // that value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAddress(null);
                } else {
                    obj.setAddress((String) reader.nextString());
                }
            } else if (name.equals("currentTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field currentTime to null.");
                } else {
                    obj.setCurrentTime((long) reader.nextLong());
                }
            } else if (name.equals("lat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lat to null.");
                } else {
                    obj.setLat((double) reader.nextDouble());
                }
            } else if (name.equals("lng")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lng to null.");
                } else {
                    obj.setLng((double) reader.nextDouble());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
                } else {
                    obj.setType((int) reader.nextInt());
                }
            } else {
                // Unknown keys have their values skipped, so extra JSON members are ignored rather
                // than rejected.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already in a realm with the same path is returned as it is. With update set, the
     * primary key is looked up: a match is cached and then overwritten through update, and a miss
     * clears canUpdate so the object is inserted through copy.
     */
    public static AttendAddressListModel copyOrUpdate(Realm realm, AttendAddressListModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        AttendAddressListModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AttendAddressListModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new AttendAddressListModelRealmProxy(realm.schema.getColumnInfo(AttendAddressListModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Caching before update runs maps this source object to the existing row.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static AttendAddressListModel copy(Realm realm, AttendAddressListModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The new row gets its primary key at creation, and the cache entry is added before the
        // fields are filled in, so the following setId writes the same key again.
        AttendAddressListModel realmObject = (AttendAddressListModel) realm.createObject(AttendAddressListModel.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setAddress(newObject.getAddress());
        realmObject.setCurrentTime(newObject.getCurrentTime());
        realmObject.setLat(newObject.getLat());
        realmObject.setLng(newObject.getLng());
        realmObject.setName(newObject.getName());
        realmObject.setType(newObject.getType());
        return realmObject;
    }

    /**
     * Returns null past maxDepth or for a null input. For example, an object first cached at depth
     * 2 and met again at depth 1 keeps its instance, has minDepth lowered to 1 and gets its fields
     * copied again, while a visit at depth 3 returns the cached instance without copying.
     */
    public static AttendAddressListModel createDetachedCopy(AttendAddressListModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<AttendAddressListModel> cachedObject = (CacheData) cache.get(realmObject);
        AttendAddressListModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new AttendAddressListModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // All seven fields are copied onto the plain instance, including on the shallower-depth
        // path above.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setAddress(realmObject.getAddress());
        standaloneObject.setCurrentTime(realmObject.getCurrentTime());
        standaloneObject.setLat(realmObject.getLat());
        standaloneObject.setLng(realmObject.getLng());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setType(realmObject.getType());
        return standaloneObject;
    }

    /**
     * Copies every field except id, which already matched through the primary-key lookup in
     * copyOrUpdate; the realm and cache arguments are not read here.
     */
    static AttendAddressListModel update(Realm realm, AttendAddressListModel realmObject, AttendAddressListModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setAddress(newObject.getAddress());
        realmObject.setCurrentTime(newObject.getCurrentTime());
        realmObject.setLat(newObject.getLat());
        realmObject.setLng(newObject.getLng());
        realmObject.setName(newObject.getName());
        realmObject.setType(newObject.getType());
        return realmObject;
    }

    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces text such as "AttendAddressListModel = [{id:1},{address:null},...,{type:0}]",
        // printing "null" for missing strings; an invalid object yields only "Invalid object".
        StringBuilder stringBuilder = new StringBuilder("AttendAddressListModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(getAddress() != null ? getAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentTime:");
        stringBuilder.append(getCurrentTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lat:");
        stringBuilder.append(getLat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lng:");
        stringBuilder.append(getLng());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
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
        if (this == o) return true;
        // getClass must match exactly, so only another AttendAddressListModelRealmProxy can be
        // equal; two such proxies on the same row of the same realm file are equal even as
        // separate instances.
        if (o == null || getClass() != o.getClass()) return false;
        AttendAddressListModelRealmProxy aAttendAddressListModel = (AttendAddressListModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aAttendAddressListModel.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aAttendAddressListModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aAttendAddressListModel.row.getIndex()) return false;

        return true;
    }

}
