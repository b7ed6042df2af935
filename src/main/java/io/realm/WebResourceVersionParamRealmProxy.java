/*
 * Maps the WebResourceVersionParam model onto the Realm table "class_WebResourceVersionParam": a
 * non-nullable long company_id and five nullable strings name, id, url, version and path, with id
 * indexed and set as primary key. A proxy reads and writes one bound row through column positions
 * held in WebResourceVersionParamColumnInfo, which validateTable builds after checking the stored
 * schema; initTable creates the table when absent. Static factories fill managed rows from a
 * JSONObject, optionally matching an existing row by id, from a JsonReader stream, or from a
 * standalone object through copyOrUpdate and copy, and createDetachedCopy copies a managed object
 * back into a plain instance. Equality and hashing use Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.application.hybridApp.bean.WebResourceVersionParam;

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

public class WebResourceVersionParamRealmProxy extends WebResourceVersionParam
    implements RealmObjectProxy {

    /**
     * Resolves the six column positions once, by column name, and also records them in a
     * name-to-index map handed to setIndicesMap, so accessors use plain long fields while
     * positions stay findable by field name.
     */
    static final class WebResourceVersionParamColumnInfo extends ColumnInfo {

        public final long company_idIndex;
        public final long nameIndex;
        public final long idIndex;
        public final long urlIndex;
        public final long versionIndex;
        public final long pathIndex;

        WebResourceVersionParamColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.company_idIndex = getValidColumnIndex(path, table, "WebResourceVersionParam", "company_id");
            indicesMap.put("company_id", this.company_idIndex);

            this.nameIndex = getValidColumnIndex(path, table, "WebResourceVersionParam", "name");
            indicesMap.put("name", this.nameIndex);

            this.idIndex = getValidColumnIndex(path, table, "WebResourceVersionParam", "id");
            indicesMap.put("id", this.idIndex);

            this.urlIndex = getValidColumnIndex(path, table, "WebResourceVersionParam", "url");
            indicesMap.put("url", this.urlIndex);

            this.versionIndex = getValidColumnIndex(path, table, "WebResourceVersionParam", "version");
            indicesMap.put("version", this.versionIndex);

            this.pathIndex = getValidColumnIndex(path, table, "WebResourceVersionParam", "path");
            indicesMap.put("path", this.pathIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Every accessor reads the row at these positions, so the info must come from the table the
     * bound row belongs to.
     */
    private final WebResourceVersionParamColumnInfo columnInfo;
    /**
     * Field names in declaration order, wrapped unmodifiable so the list shared through
     * getFieldNames cannot be changed.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("company_id");
        fieldNames.add("name");
        fieldNames.add("id");
        fieldNames.add("url");
        fieldNames.add("version");
        fieldNames.add("path");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only the column info is set here; realm and row are assigned by the factory methods right
     * after construction, and every accessor depends on both.
     */
    WebResourceVersionParamRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (WebResourceVersionParamColumnInfo) columnInfo;
    }

    /**
     * company_id is a primitive long in a non-nullable column, so unlike the string fields it has
     * no null branch.
     */
    @SuppressWarnings("cast")
    public long getCompany_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.company_idIndex);
    }

    public void setCompany_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.company_idIndex, (long) value);
    }

    /**
     * Reads go to the row each time, so the value reflects any write made through another proxy on
     * the same row; a null column comes back as null.
     */
    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    /**
     * A null value is stored with setNull instead of setString, which relies on the column being
     * nullable, as initTable creates it and validateTable demands; the other four string setters
     * follow the same pattern.
     */
    public void setName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.idIndex);
    }

    /**
     * id is the primary key column, so this changes the key under which the row is found by
     * findFirstString lookups.
     */
    public void setId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.idIndex);
            return;
        }
        row.setString(columnInfo.idIndex, value);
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
    public String getVersion() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.versionIndex);
    }

    public void setVersion(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.versionIndex);
            return;
        }
        row.setString(columnInfo.versionIndex, value);
    }

    @SuppressWarnings("cast")
    public String getPath() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.pathIndex);
    }

    public void setPath(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.pathIndex);
            return;
        }
        row.setString(columnInfo.pathIndex, value);
    }

    /**
     * A new table gets company_id as non-nullable and every string column as nullable, then a
     * search index and primary key on id; an existing table is returned as it is, with schema
     * checks left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_WebResourceVersionParam")) {
            Table table = transaction.getTable("class_WebResourceVersionParam");
            table.addColumn(RealmFieldType.INTEGER, "company_id", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "id", true);
            table.addColumn(RealmFieldType.STRING, "url", true);
            table.addColumn(RealmFieldType.STRING, "version", true);
            table.addColumn(RealmFieldType.STRING, "path", true);
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_WebResourceVersionParam");
    }

    /**
     * Checks in order: table present, exactly 6 columns, then for each field that the name exists,
     * the type matches and nullability is right; the first mismatch throws
     * RealmMigrationNeededException with the Realm path. Names and types are first read into a
     * map, so the checks do not depend on column order.
     */
    public static WebResourceVersionParamColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_WebResourceVersionParam")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The WebResourceVersionParam class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_WebResourceVersionParam");
        if (table.getColumnCount() != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 6; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks use its resolved
        // indexes.
        final WebResourceVersionParamColumnInfo columnInfo = new WebResourceVersionParamColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("company_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'company_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("company_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'company_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.company_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'company_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'company_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // For string fields the rule is inverted: the stored column must allow null, matching the
        // nullable columns initTable creates, while company_id above must not.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' is required. Either set @Required to field 'id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (columnTypes.get("version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'version' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.versionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'version' is required. Either set @Required to field 'version' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("path")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'path' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("path") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'path' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pathIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'path' is required. Either set @Required to field 'path' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_WebResourceVersionParam";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * In update mode the row is matched by the string id; org.json isNull is also true for an
     * absent key, so JSON without id never matches and a new row is created. Example:
     * {"id":"a","url":"u","name":null} with update true and a row keyed "a" binds to it, writes
     * "a" again, sets url to "u" and clears name; fields missing from the JSON keep their stored
     * values.
     */
    @SuppressWarnings("cast")
    public static WebResourceVersionParam createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        WebResourceVersionParam obj = null;
        if (update) {
            Table table = realm.getTable(WebResourceVersionParam.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
                if (rowIndex != -1L) {
                    obj = new WebResourceVersionParamRealmProxy(realm.schema.getColumnInfo(WebResourceVersionParam.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // The new row is created without passing a key value; id is written below from the JSON
        // like any other field.
        if (obj == null) {
            obj = (WebResourceVersionParam) realm.createObject(WebResourceVersionParam.class);
        }
        // company_id is the only field whose JSON null throws; null strings are stored as null.
        if (json.has("company_id")) {
            if (json.isNull("company_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
            } else {
                obj.setCompany_id((long) json.getLong("company_id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        // On a matched row this writes the same id that was used for the lookup.
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.setId(null);
            } else {
                obj.setId((String) json.getString("id"));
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
            if (json.isNull("version")) {
                obj.setVersion(null);
            } else {
                obj.setVersion((String) json.getString("version"));
            }
        }
        if (json.has("path")) {
            if (json.isNull("path")) {
                obj.setPath(null);
            } else {
                obj.setPath((String) json.getString("path"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new row and never looks one up, then applies fields in stream order and
     * skips unknown names with skipValue. A null string is consumed before setting the field to
     * null; a null company_id is consumed and then throws, and the row created above is not
     * removed here.
     */
    @SuppressWarnings("cast")
    public static WebResourceVersionParam createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        WebResourceVersionParam obj = realm.createObject(WebResourceVersionParam.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("company_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
                } else {
                    obj.setCompany_id((long) reader.nextLong());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setId(null);
                } else {
                    obj.setId((String) reader.nextString());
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
                    obj.setVersion(null);
                } else {
                    obj.setVersion((String) reader.nextString());
                }
            } else if (name.equals("path")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPath(null);
                } else {
                    obj.setPath((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by the Realm with the same path is returned unchanged. With update
     * true the source's id must not be null, checked before any lookup; a hit binds a fresh proxy
     * to the found row and caches it against the source, and a miss, or update false, falls
     * through to copy, which inserts a new row.
     */
    public static WebResourceVersionParam copyOrUpdate(Realm realm, WebResourceVersionParam object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        WebResourceVersionParam realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(WebResourceVersionParam.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (object.getId() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new WebResourceVersionParamRealmProxy(realm.schema.getColumnInfo(WebResourceVersionParam.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }
        // Every field except id is overwritten because the found row already carries the same key;
        // string fields may be set to null here.
        if (canUpdate) {
            realmObject.setCompany_id(object.getCompany_id());
            realmObject.setName(object.getName());
            realmObject.setUrl(object.getUrl());
            realmObject.setVersion(object.getVersion());
            realmObject.setPath(object.getPath());
            return realmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * The row is created with the source's id as key and cached before any field is copied, then
     * all six fields are written, id included, which repeats the same key.
     */
    public static WebResourceVersionParam copy(Realm realm, WebResourceVersionParam newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        WebResourceVersionParam realmObject = (WebResourceVersionParam) realm.createObject(WebResourceVersionParam.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setName(newObject.getName());
        realmObject.setId(newObject.getId());
        realmObject.setUrl(newObject.getUrl());
        realmObject.setVersion(newObject.getVersion());
        realmObject.setPath(newObject.getPath());
        return realmObject;
    }

    /**
     * Returns null past maxDepth or for null input. The cache keeps each managed object's copy
     * with the smallest depth it was reached at: first seen at depth 2 and then at depth 1, the
     * copy is reused, minDepth becomes 1 and its fields are rewritten; reached again at depth 3 it
     * is returned untouched.
     */
    public static WebResourceVersionParam createDetachedCopy(WebResourceVersionParam realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<WebResourceVersionParam> cachedObject = (CacheData) cache.get(realmObject);
        WebResourceVersionParam standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A plain instance is created and cached before its fields are filled, so a repeated
            // encounter finds the same copy.
            standaloneObject = new WebResourceVersionParam();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setCompany_id(realmObject.getCompany_id());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setUrl(realmObject.getUrl());
        standaloneObject.setVersion(realmObject.getVersion());
        standaloneObject.setPath(realmObject.getPath());
        return standaloneObject;
    }

    /**
     * Produces text such as "WebResourceVersionParam = [{company_id:3},{name:null},{id:a},...]",
     * with null strings written as the word null; an object that is not valid yields "Invalid
     * object" without reading the row.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("WebResourceVersionParam = [");
        stringBuilder.append("{company_id:");
        stringBuilder.append(getCompany_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(getUrl() != null ? getUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(getVersion() != null ? getVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{path:");
        stringBuilder.append(getPath() != null ? getPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Uses the same three values as equals, so two proxies on one row hash alike whatever their
     * data; the long row index is folded as index ^ (index >>> 32), so row 5 contributes 5.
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
     * Needs the same proxy class, Realm path, table name and row index; field values are never
     * compared, so two rows holding equal data are unequal, and one row seen through two proxies
     * is equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WebResourceVersionParamRealmProxy aWebResourceVersionParam = (WebResourceVersionParamRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aWebResourceVersionParam.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aWebResourceVersionParam.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aWebResourceVersionParam.row.getIndex()) return false;

        return true;
    }

}
