/*
 * Maps H5ResourceVersionParam objects onto rows of the Realm table class_H5ResourceVersionParam.
 * The table has three columns: name (nullable string, search-indexed primary key), url (nullable
 * string) and version (non-null integer). initTable creates the table when it is absent, and
 * validateTable checks an existing one and returns the column indices that each proxy's accessors
 * use. Static factories build managed objects from a JSONObject, a JsonReader stream or an
 * in-memory instance, and createDetachedCopy fills an unmanaged instance from a managed one. Every
 * accessor calls realm.checkIfValid before touching the row, so the inherited realm and row fields
 * must be set before any access.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.hybrid.param.H5ResourceVersionParam;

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

public class H5ResourceVersionParamRealmProxy extends H5ResourceVersionParam
    implements RealmObjectProxy {

    /**
     * Resolves each of the three column indices by name from the given table. It keeps them in
     * public fields for the accessors and in the map passed to setIndicesMap, so columns are found
     * by name rather than by position.
     */
    static final class H5ResourceVersionParamColumnInfo extends ColumnInfo {

        public final long nameIndex;
        public final long urlIndex;
        public final long versionIndex;

        H5ResourceVersionParamColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.nameIndex = getValidColumnIndex(path, table, "H5ResourceVersionParam", "name");
            indicesMap.put("name", this.nameIndex);

            this.urlIndex = getValidColumnIndex(path, table, "H5ResourceVersionParam", "url");
            indicesMap.put("url", this.urlIndex);

            this.versionIndex = getValidColumnIndex(path, table, "H5ResourceVersionParam", "version");
            indicesMap.put("version", this.versionIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once in the constructor; every accessor reads its column index from here.
     */
    private final H5ResourceVersionParamColumnInfo columnInfo;
    /**
     * Field names in the same order initTable adds the columns, wrapped unmodifiable so callers of
     * getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("name");
        fieldNames.add("url");
        fieldNames.add("version");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must be this class's H5ResourceVersionParamColumnInfo, or the cast throws
     * ClassCastException. The inherited realm and row are not set here;
     * createOrUpdateUsingJsonObject and copyOrUpdate assign them right after construction.
     */
    H5ResourceVersionParamRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (H5ResourceVersionParamColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    public void setName(String value) {
        realm.checkIfValid();
        // A null name is written as a null cell rather than passed to setString. This relies on
        // initTable creating the column as nullable, and validateTable rejects files where it is
        // not.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.urlIndex);
    }

    public void setUrl(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.urlIndex);
            return;
        }
        row.setString(columnInfo.urlIndex, value);
    }

    @SuppressWarnings("cast")
    public int getVersion() {
        realm.checkIfValid();
        // Version lives in a 64-bit integer column; the narrowing cast keeps the low 32 bits,
        // which is exactly what setVersion writes when it widens an int.
        return (int) row.getLong(columnInfo.versionIndex);
    }

    public void setVersion(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.versionIndex, (long) value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Columns are added only when the table does not exist yet. An existing table is returned
        // unchanged, and checking its shape is left to validateTable.
        if (!transaction.hasTable("class_H5ResourceVersionParam")) {
            Table table = transaction.getTable("class_H5ResourceVersionParam");
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "url", true);
            table.addColumn(RealmFieldType.INTEGER, "version", false);
            // name is indexed and made the primary key; createOrUpdateUsingJsonObject and
            // copyOrUpdate find existing rows by matching this column with findFirstString.
            table.addSearchIndex(table.getColumnIndex("name"));
            table.setPrimaryKey("name");
            return table;
        }
        return transaction.getTable("class_H5ResourceVersionParam");
    }

    public static H5ResourceVersionParamColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_H5ResourceVersionParam")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The H5ResourceVersionParam class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_H5ResourceVersionParam");
        // The count must match exactly, so a file with one extra or one missing column fails here
        // before any per-field check runs.
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final H5ResourceVersionParamColumnInfo columnInfo = new H5ResourceVersionParamColumnInfo(transaction.getPath(), table);

        // Each field is checked in turn for presence, type and nullability. The two string columns
        // must accept null, version must not, and name must also be the table's primary key. The
        // first mismatch throws RealmMigrationNeededException carrying the file path.
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (table.getPrimaryKey() != table.getColumnIndex("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'name' in existing Realm file. Add @PrimaryKey.");
        }
        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'url' is required. Either set @Required to field 'url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("version")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("version") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'version' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.versionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'version' does support null values in the existing Realm file. Use corresponding boxed type for field 'version' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_H5ResourceVersionParam";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static H5ResourceVersionParam createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        H5ResourceVersionParam obj = null;
        // With update set and a non-null name in the JSON, an existing row with that key is
        // wrapped in a new proxy instead of a row being created. A missing or null name, or no
        // matching row (findFirstString returns -1), falls through to createObject below.
        if (update) {
            Table table = realm.getTable(H5ResourceVersionParam.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("name")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("name"));
                if (rowIndex != -1L) {
                    obj = new H5ResourceVersionParamRealmProxy(realm.schema.getColumnInfo(H5ResourceVersionParam.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            obj = (H5ResourceVersionParam) realm.createObject(H5ResourceVersionParam.class);
        }
        // Only keys present in the JSON are written, so on an update any field left out keeps its
        // stored value; a JSON null clears a string field.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                obj.setUrl(null);
            } else {
                obj.setUrl((String) json.getString("url"));
            }
        }
        if (json.has("version")) {
            // A null version throws after obj has already been found or created, so that row keeps
            // whatever name and url were set above.
            if (json.isNull("version")) {
                throw new IllegalArgumentException("Trying to set non-nullable field version to null.");
            } else {
                obj.setVersion((int) json.getInt("version"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static H5ResourceVersionParam createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unlike the JSONObject path, no primary-key lookup is made here: a new object is created
        // first, then fields are set in the order their keys appear in the stream.
        H5ResourceVersionParam obj = realm.createObject(H5ResourceVersionParam.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // The null token is consumed with skipValue before setting null, so the next
                // nextName call finds a name rather than a leftover value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUrl(null);
                } else {
                    obj.setUrl((String) reader.nextString());
                }
            } else if (name.equals("version")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field version to null.");
                } else {
                    obj.setVersion((int) reader.nextInt());
                }
            } else {
                // Keys that are not model fields are skipped along with their values, so extra
                // JSON members are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static H5ResourceVersionParam copyOrUpdate(Realm realm, H5ResourceVersionParam object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same path is returned as is, with no copy
        // and no cache entry.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        H5ResourceVersionParam realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(H5ResourceVersionParam.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A null name cannot be looked up, so update mode rejects it before searching.
            if (object.getName() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getName());
            // A found row is wrapped in a proxy, cached under the source object, then overwritten
            // by update. With no match, canUpdate is cleared and copy inserts the object instead;
            // for example, update=true with a name "a" that is absent from the table goes to copy.
            if (rowIndex != -1L) {
                realmObject = new H5ResourceVersionParamRealmProxy(realm.schema.getColumnInfo(H5ResourceVersionParam.class));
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

    public static H5ResourceVersionParam copy(Realm realm, H5ResourceVersionParam newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The name is passed to createObject as the primary-key value when the row is made. The
        // source is cached before its fields are copied, and setName then writes the same value
        // again.
        H5ResourceVersionParam realmObject = (H5ResourceVersionParam) realm.createObject(H5ResourceVersionParam.class, newObject.getName());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setName(newObject.getName());
        realmObject.setUrl(newObject.getUrl());
        realmObject.setVersion(newObject.getVersion());
        return realmObject;
    }

    public static H5ResourceVersionParam createDetachedCopy(H5ResourceVersionParam realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Depth bounds the copy: currentDepth 3 with maxDepth 2 returns null, as does a null
        // input.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<H5ResourceVersionParam> cachedObject = (CacheData) cache.get(realmObject);
        H5ResourceVersionParam standaloneObject;
        // For example, a copy first cached at minDepth 2 and met again at depth 3 is returned as
        // it is. Met at depth 1, it is refilled below and minDepth drops to 1.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The new unmanaged instance is cached under the managed object before its fields are
            // filled.
            standaloneObject = new H5ResourceVersionParam();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setUrl(realmObject.getUrl());
        standaloneObject.setVersion(realmObject.getVersion());
        return standaloneObject;
    }

    static H5ResourceVersionParam update(Realm realm, H5ResourceVersionParam realmObject, H5ResourceVersionParam newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // name is not written, because the row was matched by that primary key and already holds
        // the same value.
        realmObject.setUrl(newObject.getUrl());
        realmObject.setVersion(newObject.getVersion());
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy whose row is no longer valid prints a fixed marker instead of reading columns. A
        // valid one prints like H5ResourceVersionParam = [{name:a},{url:null},{version:3}].
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("H5ResourceVersionParam = [");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(getUrl() != null ? getUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(getVersion());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and row index, so proxies on the same row hash alike.
        // The index is folded to 32 bits by XOR of its halves: 5 stays 5, while 4294967297
        // (2^32+1) becomes 0.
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
        // Two proxies are equal when they are the same class and point at the same row index of a
        // same-named table in a Realm with the same path; field values are not compared.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        H5ResourceVersionParamRealmProxy aH5ResourceVersionParam = (H5ResourceVersionParamRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aH5ResourceVersionParam.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aH5ResourceVersionParam.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aH5ResourceVersionParam.row.getIndex()) return false;

        return true;
    }

}
