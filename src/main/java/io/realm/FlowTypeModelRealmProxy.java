/*
 * Maps the FlowTypeModel class onto a Realm table with a link list "template" of FlowTypeItemModel
 * rows, a nullable string "folder_name" and a non-null, indexed primary key string "folder_id".
 * Schema setup runs first: initTable creates the table, or validateTable checks an existing one
 * and returns the column indices that each proxy instance then uses to read and write its row. The
 * static create, copy and update helpers build or find managed rows from JSON or from unmanaged
 * objects, recursing into FlowTypeItemModelRealmProxy for list items and sharing an identity cache
 * so that one source item maps to one managed row. createDetachedCopy runs the other way, from a
 * managed row to plain objects.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.FlowTypeItemModel;
import com.jw.iworker.db.model.New.FlowTypeModel;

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

public class FlowTypeModelRealmProxy extends FlowTypeModel
    implements RealmObjectProxy {

    /**
     * Resolves each field name to its column index once per table, so accessors index columns by
     * number instead of looking up names on every call.
     */
    static final class FlowTypeModelColumnInfo extends ColumnInfo {

        public final long templateIndex;
        public final long folder_nameIndex;
        public final long folder_idIndex;

        FlowTypeModelColumnInfo(String path, Table table) {
            // The map is keyed by field name for lookups by name, while the three final fields
            // serve direct access from the accessors.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.templateIndex = getValidColumnIndex(path, table, "FlowTypeModel", "template");
            indicesMap.put("template", this.templateIndex);
            this.folder_nameIndex = getValidColumnIndex(path, table, "FlowTypeModel", "folder_name");
            indicesMap.put("folder_name", this.folder_nameIndex);
            this.folder_idIndex = getValidColumnIndex(path, table, "FlowTypeModel", "folder_id");
            indicesMap.put("folder_id", this.folder_idIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared by all accessors; it must come from validateTable or the schema for the same Realm
     * file as the row, or the indices point at the wrong columns.
     */
    private final FlowTypeModelColumnInfo columnInfo;

    /**
     * Lazily built wrapper over the row's link list, reused across getTemplate calls so callers
     * see the same RealmList instance.
     */
    private RealmList<FlowTypeItemModel> templateRealmList;

    /**
     * Listed in the same order as the columns are added in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("template");
        fieldNames.add("folder_name");
        fieldNames.add("folder_id");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    FlowTypeModelRealmProxy(ColumnInfo columnInfo) {
        // The cast fails with ClassCastException if a column info for another class is passed.
        this.columnInfo = (FlowTypeModelColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public RealmList<FlowTypeItemModel> getTemplate() {
        // Fails if the Realm is closed or accessed from the wrong thread, before the row is
        // touched.
        realm.checkIfValid();
        if (templateRealmList != null) {
            return templateRealmList;
        } else {
            // For a managed object this path never yields null: an empty column gives an empty
            // list rather than null.
            LinkView linkView = row.getLinkList(columnInfo.templateIndex);
            templateRealmList = new RealmList<FlowTypeItemModel>(FlowTypeItemModel.class, linkView, realm);
            return templateRealmList;
        }
    }

    /**
     * Replaces the whole list: the links are cleared first, so passing null leaves an empty list
     * rather than a null field.
     */
    public void setTemplate(RealmList<FlowTypeItemModel> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.templateIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Elements are checked one by one while links are added, so if a later element is invalid
        // or from another Realm, the links added before it stay and the exception leaves a partial
        // list.
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the row index is stored, so the element must already be a managed row in this
            // Realm.
            links.add(linkedObject.row.getIndex());
        }
    }

    public String getFolder_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.folder_nameIndex);
    }

    public void setFolder_name(String value) {
        realm.checkIfValid();
        // folder_name was created as a nullable column, so null is written as a real null rather
        // than an empty string.
        if (value == null) {
            row.setNull(columnInfo.folder_nameIndex);
            return;
        }
        row.setString(columnInfo.folder_nameIndex, value);
    }

    public String getFolder_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.folder_idIndex);
    }

    public void setFolder_id(String value) {
        realm.checkIfValid();
        // folder_id is the primary key column and was created non-nullable, so null is refused
        // here before reaching the row.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field folder_id to null.");
        }
        row.setString(columnInfo.folder_idIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Creates and configures the table only when it is absent; an existing table is returned
        // untouched and its layout is left to validateTable.
        if (!transaction.hasTable("class_FlowTypeModel")) {
            Table table = transaction.getTable("class_FlowTypeModel");
            // The target table must exist before the link column can be added, so it is set up
            // first.
            if (!transaction.hasTable("class_FlowTypeItemModel")) {
                FlowTypeItemModelRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "template", transaction.getTable("class_FlowTypeItemModel"));
            table.addColumn(RealmFieldType.STRING, "folder_name", true);
            table.addColumn(RealmFieldType.STRING, "folder_id", false);
            // The primary key column gets a search index, which validateTable later requires and
            // which speeds the findFirstString lookups.
            table.addSearchIndex(table.getColumnIndex("folder_id"));
            table.setPrimaryKey("folder_id");
            return table;
        }
        return transaction.getTable("class_FlowTypeModel");
    }

    public static FlowTypeModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FlowTypeModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The FlowTypeModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_FlowTypeModel");
        // Any extra or missing column rejects the file, even when the three expected columns are
        // present.
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map of the three columns so the checks below work whatever order
        // the columns are stored in.
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final FlowTypeModelColumnInfo columnInfo = new FlowTypeModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("template")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'template'");
        }
        if (columnTypes.get("template") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'FlowTypeItemModel' for field 'template'");
        }
        if (!transaction.hasTable("class_FlowTypeItemModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_FlowTypeItemModel' for field 'template'");
        }
        Table table_2 = transaction.getTable("class_FlowTypeItemModel");
        // Compares the linked table's schema, not just its name, so a same-named table with
        // different columns is rejected.
        if (!table.getLinkTarget(columnInfo.templateIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'template': '" + table.getLinkTarget(columnInfo.templateIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("folder_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'folder_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("folder_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'folder_name' in existing Realm file.");
        }
        // Accepted only if folder_name is nullable, matching the column type initTable creates.
        if (!table.isColumnNullable(columnInfo.folder_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'folder_name' is required. Either set @Required to field 'folder_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("folder_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'folder_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("folder_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'folder_id' in existing Realm file.");
        }
        // The opposite of folder_name: folder_id must not accept null.
        if (table.isColumnNullable(columnInfo.folder_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'folder_id' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'folder_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Both the primary key setting and the search index on folder_id must be present for the
        // file to pass.
        if (table.getPrimaryKey() != table.getColumnIndex("folder_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'folder_id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("folder_id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'folder_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_FlowTypeModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, a row whose folder_id matches the JSON is reused; otherwise a new row is
     * created, keyed by the JSON folder_id if that key is present.
     */
    @SuppressWarnings("cast")
    public static FlowTypeModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        FlowTypeModel obj = null;
        if (update) {
            Table table = realm.getTable(FlowTypeModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A null or absent folder_id skips the lookup, so such JSON always falls through to
            // creating a row.
            if (!json.isNull("folder_id")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("folder_id"));
                // findFirstString returns -1 when no row has this key; for example folder_id "a7"
                // with no stored "a7" leaves obj null and leads to creation below.
                if (rowIndex != -1) {
                    obj = new FlowTypeModelRealmProxy(realm.schema.getColumnInfo(FlowTypeModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            if (json.has("folder_id")) {
                if (json.isNull("folder_id")) {
                    obj = (FlowTypeModel) realm.createObject(FlowTypeModel.class, null);
                } else {
                    obj = (FlowTypeModel) realm.createObject(FlowTypeModel.class, json.getString("folder_id"));
                }
            } else {
                obj = (FlowTypeModel) realm.createObject(FlowTypeModel.class);
            }
        }
        // Keys missing from the JSON leave the field as it was, which for an updated row keeps its
        // stored value; an explicit null clears it.
        if (json.has("template")) {
            if (json.isNull("template")) {
                obj.setTemplate(null);
            } else {
                // The existing list is emptied and rebuilt in JSON order, each item going through
                // the item proxy with the same update flag, so matching items are reused rather
                // than duplicated.
                obj.getTemplate().clear();
                JSONArray array = json.getJSONArray("template");
                for (int i = 0; i < array.length(); i++) {
                    FlowTypeItemModel item = FlowTypeItemModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getTemplate().add(item);
                }
            }
        }
        if (json.has("folder_name")) {
            if (json.isNull("folder_name")) {
                obj.setFolder_name(null);
            } else {
                obj.setFolder_name((String) json.getString("folder_name"));
            }
        }
        // Writes folder_id again after the row was created or found with that key; a JSON null
        // here reaches setFolder_id and throws IllegalArgumentException.
        if (json.has("folder_id")) {
            if (json.isNull("folder_id")) {
                obj.setFolder_id(null);
            } else {
                obj.setFolder_id((String) json.getString("folder_id"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static FlowTypeModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any field is read, so values are set one at a time as the keys
        // arrive in stream order.
        FlowTypeModel obj = realm.createObject(FlowTypeModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("template")) {
                // A JSON null must be consumed with skipValue, or the reader would still be
                // positioned on it when the next name is read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTemplate(null);
                } else {
                    reader.beginArray();
                    // Each array element is read as a nested object by the item proxy, which
                    // consumes its own begin and end tokens.
                    while (reader.hasNext()) {
                        FlowTypeItemModel item = FlowTypeItemModelRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getTemplate().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("folder_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFolder_name(null);
                } else {
                    obj.setFolder_name((String) reader.nextString());
                }
            } else if (name.equals("folder_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFolder_id(null);
                } else {
                    obj.setFolder_id((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects
                // included, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Objects already managed by a Realm at the same path are returned as is; otherwise update
     * true looks up an existing row by folder_id and updates it, and every other case copies into
     * a new row.
     */
    public static FlowTypeModel copyOrUpdate(Realm realm, FlowTypeModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        FlowTypeModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(FlowTypeModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The primary key is needed for the lookup, so a null folder_id is rejected before
            // querying.
            if (object.getFolder_id() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getFolder_id());
            if (rowIndex != -1) {
                realmObject = new FlowTypeModelRealmProxy(realm.schema.getColumnInfo(FlowTypeModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Cached before update recurses into the list, so a reference back to this object
                // resolves to the same row.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No match falls back to copy, which still passes the caller's update flag on to
                // the list items.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static FlowTypeModel copy(Realm realm, FlowTypeModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with the source folder_id as its key, then cached at once, before the
        // list is copied, so a cycle through the items finds this row in the cache instead of
        // creating another.
        FlowTypeModel realmObject = (FlowTypeModel) realm.createObject(FlowTypeModel.class, newObject.getFolder_id());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        RealmList<FlowTypeItemModel> templateList = newObject.getTemplate();
        if (templateList != null) {
            RealmList<FlowTypeItemModel> templateRealmList = realmObject.getTemplate();
            for (int i = 0; i < templateList.size(); i++) {
                FlowTypeItemModel templateItem = templateList.get(i);
                // A source item already copied in this call is linked again rather than copied
                // twice, so shared items stay shared.
                FlowTypeItemModel cachetemplate = (FlowTypeItemModel) cache.get(templateItem);
                if (cachetemplate != null) {
                    templateRealmList.add(cachetemplate);
                } else {
                    templateRealmList.add(FlowTypeItemModelRealmProxy.copyOrUpdate(realm, templateList.get(i), update, cache));
                }
            }
        }
        realmObject.setFolder_name(newObject.getFolder_name());
        realmObject.setFolder_id(newObject.getFolder_id());
        return realmObject;
    }

    /**
     * Builds an unmanaged copy down to maxDepth levels of links, where depth 0 is the top object;
     * with maxDepth 1 the top copy gets its items, but those items, at depth 1, get a null list.
     */
    public static FlowTypeModel createDetachedCopy(FlowTypeModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        FlowTypeModel standaloneObject = null;
        // A null input or a depth past maxDepth returns null, which leaves that list slot null in
        // the caller's copy.
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<FlowTypeModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // Reuse cached object or recreate it because it was encountered at a lower depth.
                if (currentDepth >= cachedObject.minDepth) {
                    return cachedObject.object;
                } else {
                    standaloneObject = cachedObject.object;
                    // An object seen before at a deeper level had its links cut off sooner, so it
                    // is filled again from this shallower depth; for example first seen at depth 2
                    // and now at depth 1 with maxDepth 2, its items are now included.
                    cachedObject.minDepth = currentDepth;
                }
            } else {
                standaloneObject = new FlowTypeModel();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
            }
            // At the depth limit the list is set to null rather than to an empty list, which keeps
            // "not loaded" apart from "empty".
            if (currentDepth == maxDepth) {
                standaloneObject.setTemplate(null);
            } else {
                RealmList<FlowTypeItemModel> managedtemplateList = realmObject.getTemplate();
                RealmList<FlowTypeItemModel> standalonetemplateList = new RealmList<FlowTypeItemModel>();
                standaloneObject.setTemplate(standalonetemplateList);
                int nextDepth = currentDepth + 1;
                int size = managedtemplateList.size();
                for (int i = 0; i < size; i++) {
                    FlowTypeItemModel item = FlowTypeItemModelRealmProxy.createDetachedCopy(managedtemplateList.get(i), nextDepth, maxDepth, cache);
                    standalonetemplateList.add(item);
                }
            }
            standaloneObject.setFolder_name(realmObject.getFolder_name());
            standaloneObject.setFolder_id(realmObject.getFolder_id());
        }
        return standaloneObject;
    }

    /**
     * Overwrites an existing managed row from an unmanaged object; folder_id is left alone because
     * the row was found by that same value.
     */
    static FlowTypeModel update(Realm realm, FlowTypeModel realmObject, FlowTypeModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        RealmList<FlowTypeItemModel> templateList = newObject.getTemplate();
        RealmList<FlowTypeItemModel> templateRealmList = realmObject.getTemplate();
        // Cleared even when the source list is null, so a null list in newObject empties the
        // stored list.
        templateRealmList.clear();
        if (templateList != null) {
            for (int i = 0; i < templateList.size(); i++) {
                FlowTypeItemModel templateItem = templateList.get(i);
                FlowTypeItemModel cachetemplate = (FlowTypeItemModel) cache.get(templateItem);
                if (cachetemplate != null) {
                    templateRealmList.add(cachetemplate);
                } else {
                    // Items are copied with update forced to true, so items with matching keys
                    // update their existing rows.
                    templateRealmList.add(FlowTypeItemModelRealmProxy.copyOrUpdate(realm, templateList.get(i), true, cache));
                }
            }
        }
        realmObject.setFolder_name(newObject.getFolder_name());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object has no readable row, so no field is read.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FlowTypeModel = [");
        stringBuilder.append("{template:");
        // Only the item count is printed, not the items, which keeps the string short and avoids
        // following links.
        stringBuilder.append("RealmList<FlowTypeItemModel>[").append(getTemplate().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{folder_name:");
        stringBuilder.append(getFolder_name() != null ? getFolder_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{folder_id:");
        stringBuilder.append(getFolder_id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Built from the same three values as equals (file path, table name, row index), so equal
     * proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index into an int by mixing its high and low 32 bits; for example row
        // index 5 adds 5, and index 2^32 adds 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, not instanceof, so only proxies of this exact class can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        FlowTypeModelRealmProxy aFlowTypeModel = (FlowTypeModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aFlowTypeModel.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aFlowTypeModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aFlowTypeModel.row.getIndex()) return false;

        return true;
    }

}
