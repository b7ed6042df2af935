/*
 * Binds a MyNewApplication object to one row of the Realm table class_MyNewApplication, so every
 * getter and setter reads or writes that row directly. Column positions come from
 * MyNewApplicationColumnInfo. validateTable builds it after checking the stored table, and the
 * constructor receives it. initTable creates the table with its four columns when it does not yet
 * exist. Static helpers build rows from JSON objects or streams, copy standalone objects into a
 * Realm, and make detached copies limited by a depth; the list field links to rows of
 * class_NewApplicationModel, and that class's proxy handles each element.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.application.model.MyNewApplication;
import com.jw.iworker.module.application.model.NewApplicationModel;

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

public class MyNewApplicationRealmProxy extends MyNewApplication
    implements RealmObjectProxy {

    /**
     * Looks up each of the four columns by name once, so accessors can work by index and the
     * column order in the file does not matter; the same name-to-index pairs are also recorded
     * through setIndicesMap.
     */
    static final class MyNewApplicationColumnInfo extends ColumnInfo {

        public final long nameIndex;
        public final long typeIndex;
        public final long listIndex;
        public final long headLayoutIndex;

        MyNewApplicationColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.nameIndex = getValidColumnIndex(path, table, "MyNewApplication", "name");
            indicesMap.put("name", this.nameIndex);

            this.typeIndex = getValidColumnIndex(path, table, "MyNewApplication", "type");
            indicesMap.put("type", this.typeIndex);

            this.listIndex = getValidColumnIndex(path, table, "MyNewApplication", "list");
            indicesMap.put("list", this.listIndex);

            this.headLayoutIndex = getValidColumnIndex(path, table, "MyNewApplication", "headLayout");
            indicesMap.put("headLayout", this.headLayoutIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices shared by every proxy built from the same ColumnInfo; the constructor casts,
     * so it must be handed a MyNewApplicationColumnInfo or it throws ClassCastException.
     */
    private final MyNewApplicationColumnInfo columnInfo;
    /**
     * Cache of the list wrapper for this proxy instance, filled on the first getList call and
     * returned on every later one.
     */
    private RealmList<NewApplicationModel> listRealmList;
    /**
     * The four field names in the order initTable adds the columns, wrapped unmodifiable because
     * the one shared list is handed out by getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("name");
        fieldNames.add("type");
        fieldNames.add("list");
        fieldNames.add("headLayout");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    MyNewApplicationRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyNewApplicationColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getName() {
        // Every accessor checks the owning Realm first, so a call on an unusable Realm fails
        // before the row is touched.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    public void setName(String value) {
        realm.checkIfValid();
        // name is stored in a nullable column, so null is written as a null cell instead of being
        // rejected.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getType() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.typeIndex);
    }

    public void setType(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.typeIndex);
            return;
        }
        row.setString(columnInfo.typeIndex, value);
    }

    @SuppressWarnings("cast")
    public RealmList<NewApplicationModel> getList() {
        realm.checkIfValid();
        // use the cached value if available
        if (listRealmList != null) {
            return listRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.listIndex);
            listRealmList = new RealmList<NewApplicationModel>(NewApplicationModel.class, linkView, realm);
            return listRealmList;
        }
    }

    public void setList(RealmList<NewApplicationModel> value) {
        realm.checkIfValid();
        // Existing links are cleared before any element is checked, so null leaves an empty list,
        // and an exception on one element leaves the elements before it already linked.
        LinkView links = row.getLinkList(columnInfo.listIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Each element must be a managed, valid row of this same Realm instance; only its row
        // index is stored in the link list.
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    @SuppressWarnings("cast")
    public boolean isHeadLayout() {
        realm.checkIfValid();
        // headLayout lives in a non-nullable boolean column, so neither this getter nor the setter
        // has a null case.
        return (boolean) row.getBoolean(columnInfo.headLayoutIndex);
    }

    public void setHeadLayout(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.headLayoutIndex, value);
    }

    /**
     * Creates class_MyNewApplication with nullable string columns name and type, a link list to
     * class_NewApplicationModel and a non-nullable boolean headLayout; an existing table is
     * returned as it is, without any check of its columns.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyNewApplication")) {
            Table table = transaction.getTable("class_MyNewApplication");
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "type", true);
            // The link column needs its target table, so class_NewApplicationModel is created
            // first when it is absent.
            if (!transaction.hasTable("class_NewApplicationModel")) {
                NewApplicationModelRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "list", transaction.getTable("class_NewApplicationModel"));
            table.addColumn(RealmFieldType.BOOLEAN, "headLayout", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_MyNewApplication");
    }

    /**
     * Checks the stored table against this class's four fields and returns the column indices the
     * proxies will use; each mismatch throws RealmMigrationNeededException carrying the file path,
     * and the first failing check decides the message.
     */
    public static MyNewApplicationColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyNewApplication")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyNewApplication class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyNewApplication");
        // Exactly four columns are required, so an extra column fails here even when all four
        // expected fields are present.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // After the count check these are all the columns; keying name to type lets the checks
        // below find fields regardless of position.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final MyNewApplicationColumnInfo columnInfo = new MyNewApplicationColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // String fields must be nullable in the file, matching the setters that write null cells.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' is required. Either set @Required to field 'type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("list")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'list'");
        }
        if (columnTypes.get("list") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'NewApplicationModel' for field 'list'");
        }
        // For the list field the column type LIST is not enough: the NewApplicationModel table
        // must exist and the link target must share its schema.
        if (!transaction.hasTable("class_NewApplicationModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_NewApplicationModel' for field 'list'");
        }
        Table table_list = transaction.getTable("class_NewApplicationModel");
        if (!table.getLinkTarget(columnInfo.listIndex).hasSameSchema(table_list)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'list': '" + table.getLinkTarget(columnInfo.listIndex).getName() + "' expected - was '" + table_list.getName() + "'");
        }
        if (!columnTypes.containsKey("headLayout")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'headLayout' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("headLayout") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'headLayout' in existing Realm file.");
        }
        // The boolean column must be non-nullable, the reverse of the rule for the string fields.
        if (table.isColumnNullable(columnInfo.headLayoutIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'headLayout' does support null values in the existing Realm file. Use corresponding boxed type for field 'headLayout' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_MyNewApplication";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new row, as this class has no primary key to look one up by; update only
     * reaches the nested NewApplicationModel rows. An absent key leaves that field at its default,
     * an explicit JSON null clears name, type or list, and a null headLayout throws.
     */
    @SuppressWarnings("cast")
    public static MyNewApplication createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyNewApplication obj = null;
        obj = (MyNewApplication) realm.createObject(MyNewApplication.class);
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.setType(null);
            } else {
                obj.setType((String) json.getString("type"));
            }
        }
        if (json.has("list")) {
            if (json.isNull("list")) {
                obj.setList(null);
            } else {
                // Items are appended in array order, so {"list":[a,b]} yields a two-element list
                // holding a's row then b's row.
                obj.getList().clear();
                JSONArray array = json.getJSONArray("list");
                for (int i = 0; i < array.length(); i++) {
                    NewApplicationModel item = NewApplicationModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getList().add(item);
                }
            }
        }
        if (json.has("headLayout")) {
            if (json.isNull("headLayout")) {
                throw new IllegalArgumentException("Trying to set non-nullable field headLayout to null.");
            } else {
                obj.setHeadLayout((boolean) json.getBoolean("headLayout"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new row; any name other than the four fields has
     * its value skipped, so unknown keys are ignored.
     */
    @SuppressWarnings("cast")
    public static MyNewApplication createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MyNewApplication obj = realm.createObject(MyNewApplication.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // The NULL token is consumed with skipValue so the reader stays in step and the
                // loop reads the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setType(null);
                } else {
                    obj.setType((String) reader.nextString());
                }
            } else if (name.equals("list")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setList(null);
                } else {
                    // The NewApplicationModel proxy reads each array element as a whole nested
                    // object before hasNext is checked again.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        NewApplicationModel item = NewApplicationModelRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("headLayout")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field headLayout to null.");
                } else {
                    obj.setHeadLayout((boolean) reader.nextBoolean());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm at the same path is returned unchanged; anything else
     * is copied. With no primary key there is no existing row to update, so update is only passed
     * on to the list elements.
     */
    public static MyNewApplication copyOrUpdate(Realm realm, MyNewApplication object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and fills it from newObject; the cache entry is added before the list is
     * copied, so later lookups of newObject in the same pass find this row.
     */
    public static MyNewApplication copy(Realm realm, MyNewApplication newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MyNewApplication realmObject = (MyNewApplication) realm.createObject(MyNewApplication.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setName(newObject.getName());
        realmObject.setType(newObject.getType());

        RealmList<NewApplicationModel> listList = newObject.getList();
        if (listList != null) {
            RealmList<NewApplicationModel> listRealmList = realmObject.getList();
            for (int i = 0; i < listList.size(); i++) {
                NewApplicationModel listItem = listList.get(i);
                // An item already copied in this pass comes from the cache, so a source object
                // appearing twice in the list links to one row, not two.
                NewApplicationModel cachelist = (NewApplicationModel) cache.get(listItem);
                if (cachelist != null) {
                    listRealmList.add(cachelist);
                } else {
                    listRealmList.add(NewApplicationModelRealmProxy.copyOrUpdate(realm, listList.get(i), update, cache));
                }
            }
        }

        realmObject.setHeadLayout(newObject.isHeadLayout());
        return realmObject;
    }

    /**
     * Builds an unmanaged MyNewApplication from a managed one, following links at most maxDepth
     * levels; the cache maps each managed object to its copy and the smallest depth at which it
     * was reached. Example with maxDepth 1: the object at depth 0 has each list item detached with
     * currentDepth 1.
     */
    public static MyNewApplication createDetachedCopy(MyNewApplication realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyNewApplication> cachedObject = (CacheData) cache.get(realmObject);
        MyNewApplication standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                // The same copy is refilled from this smaller depth so its list can go deeper than
                // before; e.g. with maxDepth 2, first reached at depth 2 its list was null,
                // reached again at depth 1 the list is copied.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MyNewApplication();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setType(realmObject.getType());

        // Deep copy of list
        if (currentDepth == maxDepth) {
            standaloneObject.setList(null);
        } else {
            RealmList<NewApplicationModel> managedlistList = realmObject.getList();
            RealmList<NewApplicationModel> standalonelistList = new RealmList<NewApplicationModel>();
            standaloneObject.setList(standalonelistList);
            // currentDepth is below maxDepth in this branch, so nextDepth never passes the limit
            // and each element receives its own copy or a cached one.
            int nextDepth = currentDepth + 1;
            int size = managedlistList.size();
            for (int i = 0; i < size; i++) {
                NewApplicationModel item = NewApplicationModelRealmProxy.createDetachedCopy(managedlistList.get(i), nextDepth, maxDepth, cache);
                standalonelistList.add(item);
            }
        }
        standaloneObject.setHeadLayout(realmObject.isHeadLayout());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // A removed row or closed Realm yields a fixed string instead of an exception from the
        // getters below.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyNewApplication = [");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType() != null ? getType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{list:");
        // The list is shown by size only, e.g. {list:RealmList<NewApplicationModel>[2]} for two
        // linked rows.
        stringBuilder.append("RealmList<NewApplicationModel>[").append(getList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{headLayout:");
        stringBuilder.append(isHeadLayout());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the Realm path, table name and row index, the same values equals compares, so
        // equal proxies hash alike; the long index is folded to int by xoring its halves, and for
        // row 5 the upper half is zero and the term is 5.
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
        // Only proxies of exactly this class can be equal, so a standalone MyNewApplication never
        // equals a managed one.
        if (o == null || getClass() != o.getClass()) return false;
        MyNewApplicationRealmProxy aMyNewApplication = (MyNewApplicationRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyNewApplication.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyNewApplication.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two distinct proxy instances on the same row of the same table and file are equal.
        if (row.getIndex() != aMyNewApplication.row.getIndex()) return false;

        return true;
    }

}
