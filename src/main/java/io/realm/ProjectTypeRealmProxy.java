/*
 * Backs a project-type record with a row in the Realm table "class_ProjectType", with an id column
 * and a nullable name column, and its accessors check the owning Realm before reading or writing
 * the bound row through indices from the column-info object. initTable creates the table when
 * absent, and validateTable checks an existing one and returns the indices the proxy constructor
 * needs. No id lookup is done: the JSON paths and copyOrUpdate create a new row for each record
 * they are given, whatever the update flag says. createDetachedCopy builds unmanaged copies, and
 * equality and hashing go by Realm path, table and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.ProjectType;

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

public class ProjectTypeRealmProxy extends ProjectType
    implements RealmObjectProxy {

    /**
     * Resolves the column index of id and name once and registers them by field name, so accessors
     * use plain long fields.
     */
    static final class ProjectTypeColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long nameIndex;

        ProjectTypeColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.idIndex = getValidColumnIndex(path, table, "ProjectType", "id");
            indicesMap.put("id", this.idIndex);

            this.nameIndex = getValidColumnIndex(path, table, "ProjectType", "name");
            indicesMap.put("name", this.nameIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final ProjectTypeColumnInfo columnInfo;
    /**
     * Field names in column order, wrapped as unmodifiable so callers of getFieldNames cannot
     * change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must be a ProjectTypeColumnInfo or the cast throws ClassCastException; realm
     * and row are set afterwards by the caller.
     */
    ProjectTypeRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ProjectTypeColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    public void setName(String value) {
        realm.checkIfValid();
        // name is nullable, so null goes through setNull instead of setString.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    /**
     * Creates the two columns only when the table is absent, with id not nullable and name
     * nullable; an existing table is returned without any column check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ProjectType")) {
            Table table = transaction.getTable("class_ProjectType");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_ProjectType");
    }

    /**
     * Requires the table to exist with exactly two columns, then checks each field's presence,
     * type and nullability; no primary key or search index is checked here. Any mismatch throws
     * RealmMigrationNeededException carrying the file path.
     */
    public static ProjectTypeColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ProjectType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ProjectType class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ProjectType");
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reading indices 0 and 1 relies on the column count having just been confirmed as 2.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final ProjectTypeColumnInfo columnInfo = new ProjectTypeColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        return columnInfo;
    }

    public static String getTableName() {
        return "class_ProjectType";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The update flag is not consulted: a new object is created before any key is read, then id
     * and name are copied when present, and absent keys leave the new object's defaults.
     */
    @SuppressWarnings("cast")
    public static ProjectType createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ProjectType obj = null;
        obj = (ProjectType) realm.createObject(ProjectType.class);
        if (json.has("id")) {
            // A JSON null for id throws, since the column is not nullable, while a null name is
            // stored as null.
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        return obj;
    }

    /**
     * Creates a new object, then sets fields in stream order; names other than id and name are
     * consumed with skipValue so the reader stays aligned on the next name.
     */
    @SuppressWarnings("cast")
    public static ProjectType createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ProjectType obj = realm.createObject(ProjectType.class);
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
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already owned by a Realm with the same path is returned unchanged; any other
     * object, including one from another Realm file, goes to copy whatever update says.
     */
    public static ProjectType copyOrUpdate(Realm realm, ProjectType object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a fresh row with no key lookup and records the source-to-proxy mapping in cache
     * before copying id and name, so copying the same source twice yields two rows.
     */
    public static ProjectType copy(Realm realm, ProjectType newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        ProjectType realmObject = (ProjectType) realm.createObject(ProjectType.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setName(newObject.getName());
        return realmObject;
    }

    /**
     * Returns null past maxDepth or for null input. A copy already cached at a depth no lower than
     * currentDepth is returned as is; met at a shallower depth, the same copy is reused, its
     * minDepth lowered and its fields rewritten.
     */
    public static ProjectType createDetachedCopy(ProjectType realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<ProjectType> cachedObject = (CacheData) cache.get(realmObject);
        ProjectType standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new ProjectType();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setName(realmObject.getName());
        return standaloneObject;
    }

    /**
     * Prints "Invalid object" for an invalid proxy, otherwise something like "ProjectType =
     * [{id:4},{name:null}]".
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProjectType = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Built from Realm path, table name and row index, so it agrees with equals; the row index is
     * folded to 32 bits by XORing its high and low halves.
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
     * Equal only for proxies of the same class bound to the same row index of the same table in
     * the same Realm path; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProjectTypeRealmProxy aProjectType = (ProjectTypeRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aProjectType.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aProjectType.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aProjectType.row.getIndex()) return false;

        return true;
    }

}
