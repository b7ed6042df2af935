/*
 * Maps the MyPlatformInfo model onto the Realm table "class_MyPlatformInfo", which has the three
 * columns id, date and title. Static helpers create or check that table, resolve column indices
 * into a MyPlatformInfoColumnInfo, and build managed objects from a JSONObject, a JsonReader
 * stream or a standalone instance. The instance getters and setters read and write the bound row
 * through those cached indices, so a proxy needs its column info, realm and row before any
 * accessor runs. copyOrUpdate sends a standalone object to update when a row with its id already
 * exists, and to copy otherwise. createDetachedCopy goes the other way, building an unmanaged
 * MyPlatformInfo, and equals and hashCode identify a proxy by realm path, table name and row
 * index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyPlatformInfo;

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

public class MyPlatformInfoRealmProxy extends MyPlatformInfo
    implements RealmObjectProxy {

    /**
     * Holds the column index of each field, looked up once by name, so the accessors never search
     * columns by name on each call.
     */
    static final class MyPlatformInfoColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long dateIndex;
        public final long titleIndex;

        /**
         * getValidColumnIndex resolves each field name in the given table, and setIndicesMap
         * registers a map from each of the three names to its index.
         */
        MyPlatformInfoColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.idIndex = getValidColumnIndex(path, table, "MyPlatformInfo", "id");
            indicesMap.put("id", this.idIndex);

            this.dateIndex = getValidColumnIndex(path, table, "MyPlatformInfo", "date");
            indicesMap.put("date", this.dateIndex);

            this.titleIndex = getValidColumnIndex(path, table, "MyPlatformInfo", "title");
            indicesMap.put("title", this.titleIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Supplies the indices that every getter and setter below uses to reach a column of the bound
     * row.
     */
    private final MyPlatformInfoColumnInfo columnInfo;
    /**
     * Field names in declaration order (id, date, title), wrapped as unmodifiable so that callers
     * of getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("date");
        fieldNames.add("title");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    MyPlatformInfoRealmProxy(ColumnInfo columnInfo) {
        // The argument must really be a MyPlatformInfoColumnInfo or this cast throws
        // ClassCastException. realm and row are not set here, so callers such as
        // createOrUpdateUsingJsonObject and copyOrUpdate assign them right after construction.
        this.columnInfo = (MyPlatformInfoColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        // Each accessor calls checkIfValid before it touches row.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public double getDate() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.dateIndex);
    }

    public void setDate(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.dateIndex, value);
    }

    @SuppressWarnings("cast")
    public String getTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.titleIndex);
    }

    public void setTitle(String value) {
        realm.checkIfValid();
        // title is the only nullable column, so a null value is written as an explicit null
        // instead of being passed to setString.
        if (value == null) {
            row.setNull(columnInfo.titleIndex);
            return;
        }
        row.setString(columnInfo.titleIndex, value);
    }

    /**
     * Builds the columns only when the table is absent. An existing table is returned as it is,
     * without checking its layout; that check is the job of validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyPlatformInfo")) {
            Table table = transaction.getTable("class_MyPlatformInfo");
            // The last argument is nullability: id and date are created non-nullable and title
            // nullable, which matches what validateTable later demands.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.DOUBLE, "date", false);
            table.addColumn(RealmFieldType.STRING, "title", true);
            // id gets a search index and becomes the primary key, which the findFirstLong lookups
            // in the update paths rely on.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_MyPlatformInfo");
    }

    /**
     * Compares the stored table with the model and throws RealmMigrationNeededException at the
     * first mismatch. It returns the resolved column info only when every check passes.
     */
    public static MyPlatformInfoColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyPlatformInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyPlatformInfo class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyPlatformInfo");
        // The count must be exactly 3, so an extra column fails here even when id, date and title
        // are all correct.
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        // Maps each column name to its type, so the checks below go by name and not by position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks need its indices.
        final MyPlatformInfoColumnInfo columnInfo = new MyPlatformInfoColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The primary key column index must equal the index of id; any other key column, or no
        // key, fails.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'date' does support null values in the existing Realm file. Use corresponding boxed type for field 'date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        // This check is inverted: title must be nullable, unlike id and date.
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_MyPlatformInfo";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true and a non-null id, finds the existing row by primary key and wraps it in a
     * new proxy; otherwise it creates a new row. For example, {"id":5,"title":null} with update
     * true and row 5 present binds to row 5, writes id 5 again, clears title and leaves date
     * unchanged.
     */
    @SuppressWarnings("cast")
    public static MyPlatformInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyPlatformInfo obj = null;
        if (update) {
            Table table = realm.getTable(MyPlatformInfo.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    obj = new MyPlatformInfoRealmProxy(realm.schema.getColumnInfo(MyPlatformInfo.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (MyPlatformInfo) realm.createObject(MyPlatformInfo.class, null);
                } else {
                    obj = (MyPlatformInfo) realm.createObject(MyPlatformInfo.class, json.getLong("id"));
                }
            } else {
                obj = (MyPlatformInfo) realm.createObject(MyPlatformInfo.class);
            }
        }
        // A key that is absent leaves its field unchanged. An explicit null for id or date throws
        // IllegalArgumentException because those columns are not nullable, while a null title is
        // stored as null.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field date to null.");
            } else {
                obj.setDate((double) json.getDouble("date"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.setTitle(null);
            } else {
                obj.setTitle((String) json.getString("title"));
            }
        }
        return obj;
    }

    /**
     * Creates the row first through createObject with no primary key, then sets the fields in the
     * order their names appear in the single JSON object read.
     */
    @SuppressWarnings("cast")
    public static MyPlatformInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MyPlatformInfo obj = realm.createObject(MyPlatformInfo.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token before the throw, so the reader has moved
                    // past that value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field date to null.");
                } else {
                    obj.setDate((double) reader.nextDouble());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTitle(null);
                } else {
                    obj.setTitle((String) reader.nextString());
                }
            } else {
                // Unknown property values are consumed, so the next nextName call reads the
                // following property.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object that already belongs to a Realm with the same path is returned unchanged and not
     * copied. With update, the row is looked up by getId(); if it is found, it is registered in
     * cache and overwritten through update; otherwise canUpdate turns false and copy inserts a new
     * row.
     */
    public static MyPlatformInfo copyOrUpdate(Realm realm, MyPlatformInfo object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyPlatformInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyPlatformInfo.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MyPlatformInfoRealmProxy(realm.schema.getColumnInfo(MyPlatformInfo.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Maps the source object to the managed proxy that now stands for it.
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

    public static MyPlatformInfo copy(Realm realm, MyPlatformInfo newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with the source id as its key, and the cache entry is added before
        // the fields are copied.
        MyPlatformInfo realmObject = (MyPlatformInfo) realm.createObject(MyPlatformInfo.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setDate(newObject.getDate());
        realmObject.setTitle(newObject.getTitle());
        return realmObject;
    }

    /**
     * Returns null past maxDepth or for null input. cache records the shallowest depth at which
     * each managed object was seen. For example, an object first copied at depth 2 and then met at
     * depth 1 reuses its entry, lowers minDepth to 1 and copies the fields again; met again at
     * depth 3, it is returned as it is.
     */
    public static MyPlatformInfo createDetachedCopy(MyPlatformInfo realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyPlatformInfo> cachedObject = (CacheData) cache.get(realmObject);
        MyPlatformInfo standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MyPlatformInfo();
            // The standalone object is cached before its fields are filled, so a later lookup
            // returns this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setDate(realmObject.getDate());
        standaloneObject.setTitle(realmObject.getTitle());
        return standaloneObject;
    }

    /**
     * id is not written, since the row was found by that id and it is the primary key; only date
     * and title are copied over.
     */
    static MyPlatformInfo update(Realm realm, MyPlatformInfo realmObject, MyPlatformInfo newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setDate(newObject.getDate());
        realmObject.setTitle(newObject.getTitle());
        return realmObject;
    }

    @Override
    public String toString() {
        // Checks validity first, so an invalid object yields fixed text instead of reading its
        // row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyPlatformInfo = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(getDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        // A null title is printed as the text "null".
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Builds the hash from realm path, table name and row index to match equals, so two proxies on
     * the same row of the same file hash alike whatever their field values are. The long index is
     * folded by XOR-ing its upper and lower 32 bits.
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
     * Two proxies are equal only when they have the same class, realm path, table name and row
     * index; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyPlatformInfoRealmProxy aMyPlatformInfo = (MyPlatformInfoRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyPlatformInfo.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyPlatformInfo.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aMyPlatformInfo.row.getIndex()) return false;

        return true;
    }

}
