/*
 * Maps TaskFlowType objects onto "class_TaskFlowType" rows, which hold a nullable folder_name
 * string and a templates link list into the TaskFlowTemplate table. Setting up and validating the
 * schema both depend on the template table existing. Creating, copying and detaching hand each
 * linked template to TaskFlowTemplateRealmProxy, passing along the same realm, update flag and
 * cache. No primary key is looked up, so the JSON factories always insert a new type row, and
 * copyOrUpdate inserts one unless the object already belongs to a realm with this path.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.TaskFlowTemplate;
import com.jw.iworker.db.model.New.TaskFlowType;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskFlowTypeRealmProxy extends TaskFlowType
    implements RealmObjectProxy {

    /**
     * Holds the positions of the two columns, resolved by name when the table is validated and
     * registered in the name-to-index map.
     */
    static final class TaskFlowTypeColumnInfo extends ColumnInfo {

        public final long folder_nameIndex;
        public final long templatesIndex;

        TaskFlowTypeColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.folder_nameIndex = getValidColumnIndex(path, table, "TaskFlowType", "folder_name");
            indicesMap.put("folder_name", this.folder_nameIndex);

            this.templatesIndex = getValidColumnIndex(path, table, "TaskFlowType", "templates");
            indicesMap.put("templates", this.templatesIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final TaskFlowTypeColumnInfo columnInfo;
    /**
     * Filled on the first getTemplates call and returned unchanged afterwards, so every caller
     * gets the same RealmList instance for this proxy.
     */
    private RealmList<TaskFlowTemplate> templatesRealmList;
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("folder_name");
        fieldNames.add("templates");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    TaskFlowTypeRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TaskFlowTypeColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getFolder_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.folder_nameIndex);
    }

    public void setFolder_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.folder_nameIndex);
            return;
        }
        row.setString(columnInfo.folder_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public RealmList<TaskFlowTemplate> getTemplates() {
        realm.checkIfValid();
        // use the cached value if available
        if (templatesRealmList != null) {
            return templatesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.templatesIndex);
            templatesRealmList = new RealmList<TaskFlowTemplate>(TaskFlowTemplate.class, linkView, realm);
            return templatesRealmList;
        }
    }

    /**
     * Clears the stored links first, so passing null leaves an empty list rather than a null cell.
     * Each element must be a valid managed object of this same realm instance and is linked by its
     * row index, in iteration order. An element that fails the check throws after the earlier
     * elements have been linked.
     */
    public void setTemplates(RealmList<TaskFlowTemplate> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.templatesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Realms are compared by reference, so an object from another instance fails even when
            // both instances open the same file.
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Creates the table only when absent: it adds a nullable folder_name column and then a LIST
     * link column. The template table is created first if missing, because addColumnLink needs its
     * target table to exist. An existing table is returned unchanged.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TaskFlowType")) {
            Table table = transaction.getTable("class_TaskFlowType");
            table.addColumn(RealmFieldType.STRING, "folder_name", true);
            if (!transaction.hasTable("class_TaskFlowTemplate")) {
                TaskFlowTemplateRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "templates", transaction.getTable("class_TaskFlowTemplate"));
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_TaskFlowType");
    }

    /**
     * Accepts an existing table only with exactly two columns: folder_name as a nullable STRING
     * and templates as a LIST. The templates column must link to a table whose schema matches
     * class_TaskFlowTemplate. Any mismatch throws RealmMigrationNeededException with the realm
     * path.
     */
    public static TaskFlowTypeColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TaskFlowType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The TaskFlowType class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TaskFlowType");
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final TaskFlowTypeColumnInfo columnInfo = new TaskFlowTypeColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("folder_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'folder_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("folder_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'folder_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.folder_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'folder_name' is required. Either set @Required to field 'folder_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("templates")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'templates'");
        }
        if (columnTypes.get("templates") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'TaskFlowTemplate' for field 'templates'");
        }
        if (!transaction.hasTable("class_TaskFlowTemplate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_TaskFlowTemplate' for field 'templates'");
        }
        Table table_templates = transaction.getTable("class_TaskFlowTemplate");
        // getLinkTarget gives the table the column actually points to; comparing its schema with
        // the template table rejects a list that links to another class.
        if (!table.getLinkTarget(columnInfo.templatesIndex).hasSameSchema(table_templates)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'templates': '" + table.getLinkTarget(columnInfo.templatesIndex).getName() + "' expected - was '" + table_templates.getName() + "'");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_TaskFlowType";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always inserts a new TaskFlowType; the update flag only reaches the template conversion.
     * Each template with an id that already exists is updated and linked instead of duplicated.
     * Example: update=true and {"folder_name":"A","templates":[{"id":"t1"}]} with row t1 present
     * create one new type linked to the existing t1.
     */
    @SuppressWarnings("cast")
    public static TaskFlowType createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        TaskFlowType obj = null;
        obj = (TaskFlowType) realm.createObject(TaskFlowType.class);
        if (json.has("folder_name")) {
            if (json.isNull("folder_name")) {
                obj.setFolder_name(null);
            } else {
                obj.setFolder_name((String) json.getString("folder_name"));
            }
        }
        if (json.has("templates")) {
            if (json.isNull("templates")) {
                obj.setTemplates(null);
            } else {
                // The list is cleared and then refilled in array order, each element converted
                // into a managed template first.
                obj.getTemplates().clear();
                JSONArray array = json.getJSONArray("templates");
                for (int i = 0; i < array.length(); i++) {
                    TaskFlowTemplate item = TaskFlowTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getTemplates().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads keys in stream order and skips unknown ones. A null templates value clears the link
     * list, and an array is consumed element by element.
     */
    @SuppressWarnings("cast")
    public static TaskFlowType createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        TaskFlowType obj = realm.createObject(TaskFlowType.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("folder_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFolder_name(null);
                } else {
                    obj.setFolder_name((String) reader.nextString());
                }
            } else if (name.equals("templates")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTemplates(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The nested call consumes one whole object, braces included, so the loop
                        // resumes at the next array element or at the array's end.
                        TaskFlowTemplate item = TaskFlowTemplateRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getTemplates().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static TaskFlowType copyOrUpdate(Realm realm, TaskFlowType object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        // No primary key exists for this class, so there is no row to update and a foreign or
        // standalone object is always copied.
        return copy(realm, object, update, cache);
    }

    /**
     * Registers the new row in the cache before walking templates. Each template already copied in
     * this pass is taken from the cache; any other goes through copyOrUpdate with the same update
     * flag. Example: two types sharing one standalone template within one pass link to the single
     * row made for it.
     */
    public static TaskFlowType copy(Realm realm, TaskFlowType newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        TaskFlowType realmObject = (TaskFlowType) realm.createObject(TaskFlowType.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setFolder_name(newObject.getFolder_name());

        RealmList<TaskFlowTemplate> templatesList = newObject.getTemplates();
        if (templatesList != null) {
            RealmList<TaskFlowTemplate> templatesRealmList = realmObject.getTemplates();
            for (int i = 0; i < templatesList.size(); i++) {
                TaskFlowTemplate templatesItem = templatesList.get(i);
                TaskFlowTemplate cachetemplates = (TaskFlowTemplate) cache.get(templatesItem);
                if (cachetemplates != null) {
                    templatesRealmList.add(cachetemplates);
                } else {
                    templatesRealmList.add(TaskFlowTemplateRealmProxy.copyOrUpdate(realm, templatesList.get(i), update, cache));
                }
            }
        }

        return realmObject;
    }

    public static TaskFlowType createDetachedCopy(TaskFlowType realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Returns null past the depth limit or for null input, and reuses or refills cached copies
        // by minDepth in the same way as the template proxy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<TaskFlowType> cachedObject = (CacheData) cache.get(realmObject);
        TaskFlowType standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new TaskFlowType();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setFolder_name(realmObject.getFolder_name());

        // Deep copy of templates
        if (currentDepth == maxDepth) {
            standaloneObject.setTemplates(null);
        } else {
            RealmList<TaskFlowTemplate> managedtemplatesList = realmObject.getTemplates();
            // The standalone list is attached before being filled. Its items are detached at
            // depth+1 through the shared cache, so a template reached twice yields one standalone
            // instance.
            RealmList<TaskFlowTemplate> standalonetemplatesList = new RealmList<TaskFlowTemplate>();
            standaloneObject.setTemplates(standalonetemplatesList);
            int nextDepth = currentDepth + 1;
            int size = managedtemplatesList.size();
            for (int i = 0; i < size; i++) {
                TaskFlowTemplate item = TaskFlowTemplateRealmProxy.createDetachedCopy(managedtemplatesList.get(i), nextDepth, maxDepth, cache);
                standalonetemplatesList.add(item);
            }
        }
        return standaloneObject;
    }

    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TaskFlowType = [");
        stringBuilder.append("{folder_name:");
        stringBuilder.append(getFolder_name() != null ? getFolder_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{templates:");
        // The list is summarised by its size alone, for example RealmList<TaskFlowTemplate>[3],
        // instead of printing each template.
        stringBuilder.append("RealmList<TaskFlowTemplate>[").append(getTemplates().size()).append("]");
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
        TaskFlowTypeRealmProxy aTaskFlowType = (TaskFlowTypeRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aTaskFlowType.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aTaskFlowType.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aTaskFlowType.row.getIndex()) return false;

        return true;
    }

}
