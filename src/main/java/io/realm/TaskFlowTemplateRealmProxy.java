/*
 * Maps TaskFlowTemplate objects onto rows of the "class_TaskFlowTemplate" table, which has four
 * string columns; id is the non-null, indexed primary key. initTable creates that schema, and
 * validateTable checks an existing table and returns the column positions. Each proxy then uses
 * those positions in its accessors to read and write the row it is bound to. Static factories
 * build managed objects from a JSONObject or a JSON stream, copy standalone objects into a Realm,
 * and make detached plain copies. When asked, the copy path updates the row that already holds the
 * same id instead of adding a new one. A proxy must have its realm and row set before any accessor
 * is called.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.TaskFlowTemplate;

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

public class TaskFlowTemplateRealmProxy extends TaskFlowTemplate
    implements RealmObjectProxy {

    /**
     * Resolves each field's column position by name once, when the table is validated. It also
     * registers the positions in a name-to-index map through setIndicesMap, so the accessors below
     * read fixed indices instead of looking up names.
     */
    static final class TaskFlowTemplateColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long fieldsIndex;
        public final long nameIndex;
        public final long nodesIndex;

        TaskFlowTemplateColumnInfo(String path, Table table) {
            // The capacity of 4 matches the four persisted fields.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.idIndex = getValidColumnIndex(path, table, "TaskFlowTemplate", "id");
            indicesMap.put("id", this.idIndex);

            this.fieldsIndex = getValidColumnIndex(path, table, "TaskFlowTemplate", "fields");
            indicesMap.put("fields", this.fieldsIndex);

            this.nameIndex = getValidColumnIndex(path, table, "TaskFlowTemplate", "name");
            indicesMap.put("name", this.nameIndex);

            this.nodesIndex = getValidColumnIndex(path, table, "TaskFlowTemplate", "nodes");
            indicesMap.put("nodes", this.nodesIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared by all accessors of this proxy; the constructor casts the ColumnInfo it is given, so
     * info for another class fails there with a ClassCastException.
     */
    private final TaskFlowTemplateColumnInfo columnInfo;
    /**
     * Field names in the same order as the columns initTable adds, exposed through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("fields");
        fieldNames.add("name");
        fieldNames.add("nodes");
        // Wrapped as unmodifiable because the same list instance is handed to every caller of
        // getFieldNames.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Binds no row; callers such as createOrUpdateUsingJsonObject and copyOrUpdate set the realm
     * and row fields right after constructing.
     */
    TaskFlowTemplateRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TaskFlowTemplateColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getId() {
        // The realm is checked before the row is touched, so use after the realm becomes unusable
        // fails here rather than inside the row read.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.idIndex);
    }

    public void setId(String value) {
        realm.checkIfValid();
        // The id column is created non-nullable, so null is rejected with an exception, while the
        // other three setters store a null cell instead.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
        }
        row.setString(columnInfo.idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getFields() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.fieldsIndex);
    }

    public void setFields(String value) {
        realm.checkIfValid();
        if (value == null) {
            // Nullable column: null becomes an explicit null cell, and the early return keeps
            // setString from running with a null value.
            row.setNull(columnInfo.fieldsIndex);
            return;
        }
        row.setString(columnInfo.fieldsIndex, value);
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
    public String getNodes() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nodesIndex);
    }

    public void setNodes(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nodesIndex);
            return;
        }
        row.setString(columnInfo.nodesIndex, value);
    }

    /**
     * Creates the table only when it is absent. It adds id as a non-nullable column, adds fields,
     * name and nodes as nullable, then gives id a search index and makes it the primary key, both
     * of which validateTable later requires. An existing table is returned as is, with no check of
     * its shape.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TaskFlowTemplate")) {
            Table table = transaction.getTable("class_TaskFlowTemplate");
            table.addColumn(RealmFieldType.STRING, "id", false);
            table.addColumn(RealmFieldType.STRING, "fields", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "nodes", true);
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_TaskFlowTemplate");
    }

    /**
     * Accepts an existing table only if it exists and has exactly four columns. Each field must be
     * present by name with type STRING and the nullability initTable gives it, and id must also be
     * the primary key and carry a search index. The first mismatch throws
     * RealmMigrationNeededException carrying the realm path; on success the resolved column info
     * is returned.
     */
    public static TaskFlowTemplateColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TaskFlowTemplate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The TaskFlowTemplate class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TaskFlowTemplate");
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Column names are collected into a map, so the checks below look fields up by name and do
        // not depend on column order in the file.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved here, before the per-field checks, because the nullability,
        // primary key and index tests below use them.
        final TaskFlowTemplateColumnInfo columnInfo = new TaskFlowTemplateColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // id must be non-nullable, the reverse of the rule for the other three fields.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey yields a column index, compared with the position of id.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("fields")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fields' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fields") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'fields' in existing Realm file.");
        }
        // fields, name and nodes must stay nullable to match how initTable created them and how
        // their setters store null.
        if (!table.isColumnNullable(columnInfo.fieldsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'fields' is required. Either set @Required to field 'fields' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("nodes")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'nodes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nodes") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'nodes' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nodesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'nodes' is required. Either set @Required to field 'nodes' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_TaskFlowTemplate";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or reuses a managed object from a JSONObject. With update set and a non-null "id",
     * the existing row with that key is looked up and a fresh proxy is bound to it; otherwise a
     * new row is created with the JSON id as its key. Afterwards each field key present in the
     * JSON is written: absent keys leave the column untouched and JSON null clears a nullable
     * column. Example: update=true and {"id":"a","name":null} with row "a" present sets name to
     * null and keeps fields and nodes.
     */
    @SuppressWarnings("cast")
    public static TaskFlowTemplate createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        TaskFlowTemplate obj = null;
        if (update) {
            Table table = realm.getTable(TaskFlowTemplate.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                // findFirstString returns -1 when no row holds this id, which leaves obj null so
                // the creation branch below runs.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
                if (rowIndex != -1L) {
                    obj = new TaskFlowTemplateRealmProxy(realm.schema.getColumnInfo(TaskFlowTemplate.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached on every insert and on an update that found no row. The id goes to createObject
        // so the new row has its primary key value from the start.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (TaskFlowTemplate) realm.createObject(TaskFlowTemplate.class, null);
                } else {
                    obj = (TaskFlowTemplate) realm.createObject(TaskFlowTemplate.class, json.getString("id"));
                }
            } else {
                obj = (TaskFlowTemplate) realm.createObject(TaskFlowTemplate.class);
            }
        }
        // On a found row this writes back the same id that was used to find it.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((String) json.getString("id"));
            }
        }
        if (json.has("fields")) {
            if (json.isNull("fields")) {
                obj.setFields(null);
            } else {
                obj.setFields((String) json.getString("fields"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("nodes")) {
            if (json.isNull("nodes")) {
                obj.setNodes(null);
            } else {
                obj.setNodes((String) json.getString("nodes"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object before reading, so unlike the JSONObject path it never looks up
     * an existing row by id. Keys are handled in stream order, unknown keys are skipped, and
     * reading ends at the object's closing brace. The reader is left just past that brace, which
     * lets a caller continue through an enclosing array.
     */
    @SuppressWarnings("cast")
    public static TaskFlowTemplate createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        TaskFlowTemplate obj = realm.createObject(TaskFlowTemplate.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((String) reader.nextString());
                }
            } else if (name.equals("fields")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed with skipValue because nextString would fail
                    // on it; the column is then cleared.
                    reader.skipValue();
                    obj.setFields(null);
                } else {
                    obj.setFields((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("nodes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setNodes(null);
                } else {
                    obj.setNodes((String) reader.nextString());
                }
            } else {
                // Skipping the value of an unknown key keeps the reader aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object unchanged when it is already managed by a realm with the same path. With
     * update set, the id is required and looked up: a hit binds a proxy to that row, caches it and
     * overwrites the other fields via update, while a miss falls back to copy. Example:
     * update=true for a standalone object with id "x" and no row "x" sets canUpdate to false, so
     * copy inserts a new row.
     */
    public static TaskFlowTemplate copyOrUpdate(Realm realm, TaskFlowTemplate object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        TaskFlowTemplate realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TaskFlowTemplate.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A lookup needs a key, so a null id throws before any table search.
            if (object.getId() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new TaskFlowTemplateRealmProxy(realm.schema.getColumnInfo(TaskFlowTemplate.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache maps the source object to its managed counterpart, which lets
                // TaskFlowTypeRealmProxy.copy reuse it instead of copying the same template twice.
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
     * Creates a row keyed by the source's id and registers it in the cache before the values are
     * copied. It then copies all four fields. createObject with an id that already exists in the
     * table is a failure case left to Realm.
     */
    public static TaskFlowTemplate copy(Realm realm, TaskFlowTemplate newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        TaskFlowTemplate realmObject = (TaskFlowTemplate) realm.createObject(TaskFlowTemplate.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // The id was already given to createObject; this writes the same value again.
        realmObject.setId(newObject.getId());
        realmObject.setFields(newObject.getFields());
        realmObject.setName(newObject.getName());
        realmObject.setNodes(newObject.getNodes());
        return realmObject;
    }

    /**
     * Returns a plain TaskFlowTemplate holding the row's current values, or null once currentDepth
     * exceeds maxDepth or the input is null. The cache, keyed by the managed object, returns the
     * same standalone instance for repeats. When the object is met again at a smaller depth, its
     * values are refilled and minDepth is lowered. Example: cached at depth 2 and met at depth 1
     * means a refill with minDepth 1, while a later meeting at depth 3 returns it at once.
     */
    public static TaskFlowTemplate createDetachedCopy(TaskFlowTemplate realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<TaskFlowTemplate> cachedObject = (CacheData) cache.get(realmObject);
        TaskFlowTemplate standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new TaskFlowTemplate();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setFields(realmObject.getFields());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setNodes(realmObject.getNodes());
        return standaloneObject;
    }

    /**
     * Copies only fields, name and nodes; id is left as found, since the row was located by that
     * id.
     */
    static TaskFlowTemplate update(Realm realm, TaskFlowTemplate realmObject, TaskFlowTemplate newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setFields(newObject.getFields());
        realmObject.setName(newObject.getName());
        realmObject.setNodes(newObject.getNodes());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object returns early because every getter below checks the realm first.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces, for example, TaskFlowTemplate = [{id:a},{fields:null},{name:x},{nodes:null}].
        StringBuilder stringBuilder = new StringBuilder("TaskFlowTemplate = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fields:");
        stringBuilder.append(getFields() != null ? getFields() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nodes:");
        stringBuilder.append(getNodes() != null ? getNodes() : "null");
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
        if (o == null || getClass() != o.getClass()) return false;
        TaskFlowTemplateRealmProxy aTaskFlowTemplate = (TaskFlowTemplateRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aTaskFlowTemplate.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aTaskFlowTemplate.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aTaskFlowTemplate.row.getIndex()) return false;

        return true;
    }

}
