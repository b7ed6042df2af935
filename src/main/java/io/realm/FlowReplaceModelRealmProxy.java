/*
 * Backs a FlowReplaceModel with a row in the table class_FlowReplaceModel. That table holds three
 * non-null integer columns, with id as the indexed primary key. initTable creates the table and
 * validateTable checks an existing one, returning the column positions that each proxy instance
 * then uses in its getters and setters. Objects reach the table from a JSONObject, from a
 * streaming JsonReader, or by copying a plain object through copyOrUpdate, which reuses the row
 * with the same id when an update is asked for. createDetachedCopy goes the other way and fills a
 * plain object from a row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.FlowReplaceModel;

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

public class FlowReplaceModelRealmProxy extends FlowReplaceModel
    implements RealmObjectProxy {

    /**
     * Holds the column position of each field, looked up by name in the opened table, so the
     * accessors never depend on the order of columns in the file. The same positions are also
     * handed to setIndicesMap, keyed by field name.
     */
    static final class FlowReplaceModelColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long post_idIndex;
        public final long typeIndex;

        FlowReplaceModelColumnInfo(String path, Table table) {
            // The capacity of 3 matches the three fields put below; adding a field means adding
            // both a final index and a map entry here.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.idIndex = getValidColumnIndex(path, table, "FlowReplaceModel", "id");
            indicesMap.put("id", this.idIndex);

            this.post_idIndex = getValidColumnIndex(path, table, "FlowReplaceModel", "post_id");
            indicesMap.put("post_id", this.post_idIndex);

            this.typeIndex = getValidColumnIndex(path, table, "FlowReplaceModel", "type");
            indicesMap.put("type", this.typeIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column positions for this table, fixed when the proxy is built and read on every field
     * access.
     */
    private final FlowReplaceModelColumnInfo columnInfo;
    /**
     * Field names in declaration order, wrapped as unmodifiable so that no caller of getFieldNames
     * can change the one list they all share.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("post_id");
        fieldNames.add("type");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Expects the schema's ColumnInfo for this class; a ColumnInfo of any other class fails this
     * cast with ClassCastException.
     */
    FlowReplaceModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (FlowReplaceModelColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        // Each accessor first asks the owning Realm to confirm it is still valid, so a bad access
        // fails before the row is touched.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long getPost_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.post_idIndex);
    }

    public void setPost_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.post_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getType() {
        realm.checkIfValid();
        // The column stores a long and the cast keeps only its low 32 bits. That round-trips every
        // value setType writes, because setType only ever writes an int widened to long.
        return (int) row.getLong(columnInfo.typeIndex);
    }

    public void setType(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.typeIndex, (long) value);
    }

    /**
     * Creates the table and its columns only when it is absent, and otherwise returns the existing
     * table, so repeated calls never add columns twice. id gets a search index and is then made
     * the primary key, which is exactly what validateTable later demands.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FlowReplaceModel")) {
            Table table = transaction.getTable("class_FlowReplaceModel");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "post_id", false);
            table.addColumn(RealmFieldType.INTEGER, "type", false);
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_FlowReplaceModel");
    }

    /**
     * Throws RealmMigrationNeededException at the first way the stored table differs from this
     * class, and returns column positions only when every check passes. The order is: table
     * present, exactly 3 columns, then each field present, INTEGER-typed and not nullable, plus
     * primary key and search index for id.
     */
    public static FlowReplaceModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FlowReplaceModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The FlowReplaceModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_FlowReplaceModel");
        // Counting first lets the loop below read exactly three names; a table with 4 columns
        // fails here before any name is looked at.
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        // Keyed by column name, so the type checks below hold whatever order the columns were
        // stored in.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final FlowReplaceModelColumnInfo columnInfo = new FlowReplaceModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares column positions: the primary key must be the very column named id.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("post_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'post_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("post_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'post_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.post_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'post_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'post_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        return "class_FlowReplaceModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true and a non-null id, the row holding that id is reused through a new proxy.
     * Otherwise a new object is created, keyed by the JSON id when the key is present. Each of the
     * three keys present in the JSON is then written; an absent key leaves its column as it was.
     * An explicit JSON null throws IllegalArgumentException, because no column here is nullable.
     */
    @SuppressWarnings("cast")
    public static FlowReplaceModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        FlowReplaceModel obj = null;
        if (update) {
            Table table = realm.getTable(FlowReplaceModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Android's isNull is also true for a missing key, so JSON without id skips the lookup
            // and falls through to creation.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                // findFirstLong returns -1 when no row holds this id, which leaves obj null so the
                // branch below creates one.
                if (rowIndex != -1L) {
                    obj = new FlowReplaceModelRealmProxy(realm.schema.getColumnInfo(FlowReplaceModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (FlowReplaceModel) realm.createObject(FlowReplaceModel.class, null);
                } else {
                    obj = (FlowReplaceModel) realm.createObject(FlowReplaceModel.class, json.getLong("id"));
                }
            } else {
                obj = (FlowReplaceModel) realm.createObject(FlowReplaceModel.class);
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("post_id")) {
            if (json.isNull("post_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field post_id to null.");
            } else {
                obj.setPost_id((long) json.getLong("post_id"));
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
     * Always creates a new object before reading the first name, and never looks up an existing
     * row. Each known key is written as soon as it is read, and unknown keys are skipped so that
     * extra input fields are ignored. A null value is consumed with skipValue before the
     * exception, which leaves the reader positioned past that value.
     */
    @SuppressWarnings("cast")
    public static FlowReplaceModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        FlowReplaceModel obj = realm.createObject(FlowReplaceModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("post_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field post_id to null.");
                } else {
                    obj.setPost_id((long) reader.nextLong());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
                } else {
                    obj.setType((int) reader.nextInt());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already attached to a Realm at the same path is returned as is. Otherwise, when
     * update is true, the id is looked up: a hit maps the source to a proxy on that row in cache
     * and overwrites the row's other fields, while a miss or update false creates a new row. For
     * example, with update true and row 7 present, a plain object with id 7 changes that row's
     * post_id and type and adds no row.
     */
    public static FlowReplaceModel copyOrUpdate(Realm realm, FlowReplaceModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        FlowReplaceModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(FlowReplaceModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new FlowReplaceModelRealmProxy(realm.schema.getColumnInfo(FlowReplaceModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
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

    /**
     * Creates the row keyed by the source id, records the source-to-proxy pair in cache, and then
     * copies all three fields.
     */
    public static FlowReplaceModel copy(Realm realm, FlowReplaceModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        FlowReplaceModel realmObject = (FlowReplaceModel) realm.createObject(FlowReplaceModel.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setPost_id(newObject.getPost_id());
        realmObject.setType(newObject.getType());
        return realmObject;
    }

    /**
     * Fills a plain FlowReplaceModel from a row, and returns null past maxDepth or for a null
     * input: with maxDepth 0, depth 0 gives a copy and depth 1 gives null. The cache keeps one
     * plain object per row. A later visit at the same or a deeper depth returns it unchanged,
     * while a shallower visit lowers minDepth and refills that same object.
     */
    public static FlowReplaceModel createDetachedCopy(FlowReplaceModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<FlowReplaceModel> cachedObject = (CacheData) cache.get(realmObject);
        FlowReplaceModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new FlowReplaceModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setPost_id(realmObject.getPost_id());
        standaloneObject.setType(realmObject.getType());
        return standaloneObject;
    }

    /**
     * Writes only post_id and type. id is left alone because the target row was found by that very
     * id, so it already matches.
     */
    static FlowReplaceModel update(Realm realm, FlowReplaceModel realmObject, FlowReplaceModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setPost_id(newObject.getPost_id());
        realmObject.setType(newObject.getType());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object gets a marker string instead of a read of its row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FlowReplaceModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{post_id:");
        stringBuilder.append(getPost_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes where the row lives, not its values: the Realm path, the table name and the row
     * index, which agrees with equals. The index is folded to 32 bits by XOR-ing its halves. Index
     * 5 gives 5, while index 4294967297 has both halves equal to 1 and folds to 0.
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
     * Proxies are equal when they share a class and point at the same row index of the same table,
     * in Realms with equal paths. Field values are never compared, so two rows holding equal
     * values still differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FlowReplaceModelRealmProxy aFlowReplaceModel = (FlowReplaceModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aFlowReplaceModel.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aFlowReplaceModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aFlowReplaceModel.row.getIndex()) return false;

        return true;
    }

}
