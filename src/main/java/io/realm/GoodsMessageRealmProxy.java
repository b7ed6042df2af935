/*
 * Backs the GoodsMessage model with a row in the Realm table "class_GoodsMessage". That table has
 * a non-null integer goods_id, which is search-indexed and is the primary key, plus two nullable
 * string columns, goods_code and goods_name. initTable creates this schema, and validateTable
 * checks an existing file against it, returning the column indices that every proxy's getters and
 * setters read through. Objects enter the table from a JSONObject, a streaming JsonReader, or a
 * GoodsMessage passed to copyOrUpdate, which chooses between update and copy by a primary-key
 * lookup. createDetachedCopy goes the other way, producing a plain GoodsMessage filled from a
 * managed one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.task.ui.GoodsMessage;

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

public class GoodsMessageRealmProxy extends GoodsMessage
    implements RealmObjectProxy {

    /**
     * Resolves each column's position by name once, so accessors index the row by stored numbers
     * instead of looking names up on every call; the same name-to-index map is also handed to the
     * base class.
     */
    static final class GoodsMessageColumnInfo extends ColumnInfo {

        public final long goods_idIndex;
        public final long goods_codeIndex;
        public final long goods_nameIndex;

        GoodsMessageColumnInfo(String path, Table table) {
            // The capacity of 3 matches the three columns registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.goods_idIndex = getValidColumnIndex(path, table, "GoodsMessage", "goods_id");
            indicesMap.put("goods_id", this.goods_idIndex);
            this.goods_codeIndex = getValidColumnIndex(path, table, "GoodsMessage", "goods_code");
            indicesMap.put("goods_code", this.goods_codeIndex);
            this.goods_nameIndex = getValidColumnIndex(path, table, "GoodsMessage", "goods_name");
            indicesMap.put("goods_name", this.goods_nameIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared column indices for this proxy; the constructor's cast means the ColumnInfo passed in
     * must be a GoodsMessageColumnInfo or a ClassCastException is thrown.
     */
    private final GoodsMessageColumnInfo columnInfo;


    /**
     * Callers in this class pass realm.schema.getColumnInfo(GoodsMessage.class) and then assign
     * the realm and row fields themselves, so a proxy built here needs both set before any
     * accessor is used.
     */
    GoodsMessageRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (GoodsMessageColumnInfo)columnInfo;
    }

    @SuppressWarnings("cast")
    public long getGoods_id() {
        // Every getter and setter verifies the owning Realm before touching the row.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.goods_idIndex);
    }

    public void setGoods_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.goods_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getGoods_code() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.goods_codeIndex);
    }

    public void setGoods_code(String value) {
        realm.checkIfValid();
        // A null string is stored as a column null instead of being passed to setString; initTable
        // creates this column nullable and validateTable insists on that.
        if (value == null) {
            row.setNull(columnInfo.goods_codeIndex);
            return;
        }
        row.setString(columnInfo.goods_codeIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String getGoods_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.goods_nameIndex);
    }

    public void setGoods_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.goods_nameIndex);
            return;
        }
        row.setString(columnInfo.goods_nameIndex, (String) value);
    }

    /**
     * Creates the table with its three columns only when it does not exist yet; the search index
     * on goods_id is added before it becomes the primary key. An existing table is returned as is,
     * without schema checks, which validateTable performs.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_GoodsMessage")) {
            Table table = transaction.getTable("class_GoodsMessage");
            table.addColumn(RealmFieldType.INTEGER, "goods_id", false);
            table.addColumn(RealmFieldType.STRING, "goods_code", true);
            table.addColumn(RealmFieldType.STRING, "goods_name", true);
            table.addSearchIndex(table.getColumnIndex("goods_id"));
            table.setPrimaryKey("goods_id");
            return table;
        }
        return transaction.getTable("class_GoodsMessage");
    }

    /**
     * Checks, in order, that the table exists and has exactly three columns, then each field's
     * presence, type and nullability, plus primary key and search index for goods_id; the first
     * mismatch throws RealmMigrationNeededException carrying the file path. For example, a table
     * with four columns fails at the count check before any name is examined.
     */
    public static GoodsMessageColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_GoodsMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The GoodsMessage class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_GoodsMessage");
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // The count check above guarantees column indices 0 to 2 exist, so this map holds every
        // column's name and type.
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks below use its indices.
        final GoodsMessageColumnInfo columnInfo = new GoodsMessageColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("goods_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'goods_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("goods_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'goods_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.goods_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'goods_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'goods_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the table's primary-key column index with the index of goods_id.
        if (table.getPrimaryKey() != table.getColumnIndex("goods_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'goods_id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("goods_id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'goods_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("goods_code")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'goods_code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("goods_code") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'goods_code' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.goods_codeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'goods_code' is required. Either set @Required to field 'goods_code' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("goods_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'goods_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("goods_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'goods_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.goods_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'goods_name' is required. Either set @Required to field 'goods_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_GoodsMessage";
    }

    /**
     * Field names in declaration order, wrapped unmodifiable so the single shared list returned by
     * getFieldNames cannot be altered by callers.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("goods_id");
        fieldNames.add("goods_code");
        fieldNames.add("goods_name");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true and a non-null goods_id in the JSON, an existing row with that key is
     * wrapped in a new proxy; otherwise a new object is created. Afterwards only keys present in
     * the JSON are written, so absent keys keep their stored values. Example: update true,
     * {"goods_id":5,"goods_name":"x"} and row 5 existing leaves goods_code unchanged and sets
     * goods_name to "x".
     */
    @SuppressWarnings("cast")
    public static GoodsMessage createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        GoodsMessage obj = null;
        if (update) {
            Table table = realm.getTable(GoodsMessage.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("goods_id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("goods_id"));
                // findFirstLong returns -1 when no row has that key, which leaves obj null and
                // falls through to creation.
                if (rowIndex != -1L) {
                    obj = new GoodsMessageRealmProxy(realm.schema.getColumnInfo(GoodsMessage.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // Three creation paths: an explicit JSON null key, a numeric key, or no goods_id
            // member at all.
            if (json.has("goods_id")) {
                if (json.isNull("goods_id")) {
                    obj = (GoodsMessage) realm.createObject(GoodsMessage.class, null);
                } else {
                    obj = (GoodsMessage) realm.createObject(GoodsMessage.class, Long.valueOf(json.getLong("goods_id")));
                }
            } else {
                obj = (GoodsMessage) realm.createObject(GoodsMessage.class);
            }
        }
        // A JSON null for goods_id is rejected because the column is non-nullable.
        if (json.has("goods_id")) {
            if (json.isNull("goods_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field goods_id to null.");
            } else {
                obj.setGoods_id((long) json.getLong("goods_id"));
            }
        }
        if (json.has("goods_code")) {
            if (json.isNull("goods_code")) {
                obj.setGoods_code(null);
            } else {
                obj.setGoods_code((String) json.getString("goods_code"));
            }
        }
        if (json.has("goods_name")) {
            if (json.isNull("goods_name")) {
                obj.setGoods_name(null);
            } else {
                obj.setGoods_name((String) json.getString("goods_name"));
            }
        }
        return obj;
    }

    /**
     * Creates the object before reading, then applies fields in the order they appear in the
     * stream. Unknown names are consumed with skipValue so extra members are ignored, and a null
     * goods_id is also consumed before the exception so the reader is not left mid-value.
     */
    @SuppressWarnings("cast")
    public static GoodsMessage createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        GoodsMessage obj = realm.createObject(GoodsMessage.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("goods_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field goods_id to null.");
                } else {
                    obj.setGoods_id((long) reader.nextLong());
                }
            } else if (name.equals("goods_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setGoods_code(null);
                } else {
                    obj.setGoods_code((String) reader.nextString());
                }
            } else if (name.equals("goods_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setGoods_name(null);
                } else {
                    obj.setGoods_name((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already belonging to a Realm with the same path is returned unchanged. Otherwise,
     * with update true, the row sharing its goods_id is looked up; if found it is wrapped, cached
     * against the source object and overwritten by update, and if not found, or update is false,
     * copy inserts a new row.
     */
    public static GoodsMessage copyOrUpdate(Realm realm, GoodsMessage object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm == null || !object.realm.getPath().equals(realm.getPath())) {
            boolean canUpdate = update;
            GoodsMessage realmObject = null;
            if (canUpdate) {
                Table table = realm.getTable(GoodsMessage.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = table.findFirstLong(pkColumnIndex, object.getGoods_id());
                if (rowIndex != -1L) {
                    realmObject = new GoodsMessageRealmProxy(realm.schema.getColumnInfo(GoodsMessage.class));
                    realmObject.realm = realm;
                    realmObject.row = table.getUncheckedRow(rowIndex);
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // No row with this key exists, so the method falls back to inserting through
                    // copy.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        } else {
            return object;
        }
    }

    /**
     * Inserts a new row keyed by the source's goods_id and copies all three fields into it; the
     * cache is the same source-to-proxy map that copyOrUpdate fills.
     */
    public static GoodsMessage copy(Realm realm, GoodsMessage newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Create the underlying object and cache it before setting any values.
        GoodsMessage realmObject = (GoodsMessage) realm.createObject(GoodsMessage.class, Long.valueOf(newObject.getGoods_id()));
        cache.put(newObject, (RealmObjectProxy) realmObject);

            // goods_id is written again with the same value createObject already used as the key.
            realmObject.setGoods_id(newObject.getGoods_id());
            realmObject.setGoods_code(newObject.getGoods_code());
            realmObject.setGoods_name(newObject.getGoods_name());
        return realmObject;
    }

    /**
     * Returns null beyond maxDepth or for null input. The cache maps each managed object to its
     * copy and the shallowest depth it was reached at; a revisit at that depth or deeper returns
     * the cached copy, while a shallower one refreshes the same instance and lowers minDepth.
     * Example: first met at depth 2, then at depth 1, refills the same copy and sets minDepth to
     * 1.
     */
    public static GoodsMessage createDetachedCopy(GoodsMessage realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        GoodsMessage standaloneObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<GoodsMessage> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new GoodsMessage();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
            standaloneObject.setGoods_id(realmObject.getGoods_id());
            standaloneObject.setGoods_code(realmObject.getGoods_code());
            standaloneObject.setGoods_name(realmObject.getGoods_name());
        return standaloneObject;
    }

    /**
     * Copies only goods_code and goods_name; goods_id is not written because copyOrUpdate found
     * this row by that same key.
     */
    static GoodsMessage update(Realm realm, GoodsMessage realmObject, GoodsMessage newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setGoods_code(newObject.getGoods_code());
        realmObject.setGoods_name(newObject.getGoods_name());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the proxy is no longer valid, and prints null strings as
     * "null". Example: id 7, no code, name "Pen" gives GoodsMessage =
     * [{goods_id:7},{goods_code:null},{goods_name:Pen}].
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GoodsMessage = [");
        stringBuilder.append("{goods_id:");
        stringBuilder.append(getGoods_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goods_code:");
        stringBuilder.append(getGoods_code() != null ? getGoods_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goods_name:");
        stringBuilder.append(getGoods_name() != null ? getGoods_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three values equals compares, namely Realm path, table name and row index,
     * using the 17/31 pattern, so equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves; a row index of
        // 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality means the same row of the same table in the same Realm file, not equal field
     * values; two proxies with identical fields in different rows are unequal, and objects of any
     * other class never match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GoodsMessageRealmProxy aGoodsMessage = (GoodsMessageRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aGoodsMessage.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aGoodsMessage.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aGoodsMessage.row.getIndex()) return false;

        return true;
    }

}
