/*
 * Maps a MyInformation model onto the Realm table "class_MyInformation", which has a non-null
 * string primary key "type", a non-null long "company_id", a list of links to MessageGroupNumber
 * rows "link_ids", and a nullable string "message". initTable creates that table, or validateTable
 * checks an existing one and returns the column indices. The constructor takes those indices, and
 * each accessor then uses them to read or write the backing row. Static factories build managed
 * objects from a JSONObject, a streaming JsonReader or an unmanaged instance, handing each list
 * element to MessageGroupNumberRealmProxy, while createDetachedCopy builds unmanaged copies down
 * to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MessageGroupNumber;
import com.jw.iworker.db.model.New.MyInformation;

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

/**
 * Managed view of one table row: every accessor calls realm.checkIfValid on the inherited realm
 * field and then works on the inherited row field, using the column indices held in columnInfo.
 */
public class MyInformationRealmProxy extends MyInformation
    implements RealmObjectProxy {

    /**
     * Resolves the four column indices once per table by field name, so that accessors use stored
     * longs instead of looking up names on every call. It also registers the same name-to-index
     * pairs through setIndicesMap.
     */
    static final class MyInformationColumnInfo extends ColumnInfo {

        public final long typeIndex;
        public final long company_idIndex;
        public final long link_idsIndex;
        public final long messageIndex;

        MyInformationColumnInfo(String path, Table table) {
            // Initial capacity 4 matches the four persisted fields.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.typeIndex = getValidColumnIndex(path, table, "MyInformation", "type");
            indicesMap.put("type", this.typeIndex);

            this.company_idIndex = getValidColumnIndex(path, table, "MyInformation", "company_id");
            indicesMap.put("company_id", this.company_idIndex);

            this.link_idsIndex = getValidColumnIndex(path, table, "MyInformation", "link_ids");
            indicesMap.put("link_ids", this.link_idsIndex);

            this.messageIndex = getValidColumnIndex(path, table, "MyInformation", "message");
            indicesMap.put("message", this.messageIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast from the plain ColumnInfo passed to the constructor, so handing in another class's
     * column info fails with a ClassCastException at construction rather than at first access.
     */
    private final MyInformationColumnInfo columnInfo;
    /**
     * Filled lazily by getLink_ids, so every later call on this proxy returns the same RealmList
     * wrapper.
     */
    private RealmList<MessageGroupNumber> link_idsRealmList;
    /**
     * Field names in the same order as the columns that initTable adds. The list is wrapped
     * unmodifiable because getFieldNames returns this shared instance directly.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("type");
        fieldNames.add("company_id");
        fieldNames.add("link_ids");
        fieldNames.add("message");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    MyInformationRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyInformationColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getType() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.typeIndex);
    }

    /**
     * Null is rejected here because initTable creates "type" as a non-nullable column, and "type"
     * is also the table's primary key.
     */
    public void setType(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
        }
        row.setString(columnInfo.typeIndex, value);
    }

    @SuppressWarnings("cast")
    public long getCompany_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.company_idIndex);
    }

    /**
     * The cast is a no-op; the column is an integer column that initTable creates as non-nullable.
     */
    public void setCompany_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.company_idIndex, (long) value);
    }

    /**
     * The first call wraps the row's LinkView for the link_ids column in a RealmList and stores it
     * in link_idsRealmList. Repeated calls skip the row lookup and return that cached wrapper.
     */
    @SuppressWarnings("cast")
    public RealmList<MessageGroupNumber> getLink_ids() {
        realm.checkIfValid();
        // use the cached value if available
        if (link_idsRealmList != null) {
            return link_idsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.link_idsIndex);
            link_idsRealmList = new RealmList<MessageGroupNumber>(MessageGroupNumber.class, linkView, realm);
            return link_idsRealmList;
        }
    }

    /**
     * Replaces the row's link list. The existing links are cleared before the null check, so
     * passing null leaves an empty list rather than failing. Each element must be a valid managed
     * object from the very same Realm instance (a reference comparison, not a path comparison) and
     * is linked by its row index. An element that fails either check throws mid-loop, leaving the
     * old links gone and the earlier elements already linked.
     */
    public void setLink_ids(RealmList<MessageGroupNumber> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.link_idsIndex);
        links.clear();
        if (value == null) {
            return;
        }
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
    public String getMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.messageIndex);
    }

    /**
     * Unlike setType, null is stored as a real null, because "message" is created as a nullable
     * column.
     */
    public void setMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.messageIndex);
            return;
        }
        row.setString(columnInfo.messageIndex, value);
    }

    /**
     * Creates the table only when it is absent and returns an existing table untouched, with no
     * schema check. Columns are added in the order type, company_id, link_ids, message, which is
     * the order validateTable expects.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyInformation")) {
            Table table = transaction.getTable("class_MyInformation");
            table.addColumn(RealmFieldType.STRING, "type", false);
            table.addColumn(RealmFieldType.INTEGER, "company_id", false);
            // The link column needs its target table to exist, so the MessageGroupNumber table is
            // initialized first when it is missing.
            if (!transaction.hasTable("class_MessageGroupNumber")) {
                MessageGroupNumberRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "link_ids", transaction.getTable("class_MessageGroupNumber"));
            table.addColumn(RealmFieldType.STRING, "message", true);
            // The search index is added on "type" before it becomes the primary key, and
            // validateTable requires both.
            table.addSearchIndex(table.getColumnIndex("type"));
            table.setPrimaryKey("type");
            return table;
        }
        return transaction.getTable("class_MyInformation");
    }

    /**
     * Checks an existing table against the expected schema and throws
     * RealmMigrationNeededException at the first mismatch. On success it returns the column
     * indices that proxies of this class are constructed with.
     */
    public static MyInformationColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyInformation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyInformation class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyInformation");
        // The count must be exactly 4, so a table with an extra column fails here even if all four
        // expected fields are correct.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Records each column's name and type by position so the field checks below can look them
        // up by name, whatever the column order.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability and link-target checks below
        // need the resolved indices.
        final MyInformationColumnInfo columnInfo = new MyInformationColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The table's primary key column must be the "type" column itself, not merely some column.
        if (table.getPrimaryKey() != table.getColumnIndex("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'type' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("type"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'type' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("company_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'company_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("company_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'company_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.company_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'company_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'company_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // These messages omit the migration hint that the other fields' messages carry.
        if (!columnTypes.containsKey("link_ids")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_ids'");
        }
        if (columnTypes.get("link_ids") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MessageGroupNumber' for field 'link_ids'");
        }
        if (!transaction.hasTable("class_MessageGroupNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MessageGroupNumber' for field 'link_ids'");
        }
        Table table_link_ids = transaction.getTable("class_MessageGroupNumber");
        // Compares the schema of the link column's actual target table with the current
        // MessageGroupNumber table. A list that points at a different class fails here.
        if (!table.getLinkTarget(columnInfo.link_idsIndex).hasSameSchema(table_link_ids)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'link_ids': '" + table.getLinkTarget(columnInfo.link_idsIndex).getName() + "' expected - was '" + table_link_ids.getName() + "'");
        }
        if (!columnTypes.containsKey("message")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'message' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("message") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'message' in existing Realm file.");
        }
        // The opposite rule to "type" and "company_id": "message" must be nullable, matching the
        // null handling in setMessage.
        if (!table.isColumnNullable(columnInfo.messageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'message' is required. Either set @Required to field 'message' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_MyInformation";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Only keys present in the JSON are written, so absent keys keep the row's existing or default
     * values. For example, with update true, {"type":"a","company_id":5} and an existing row keyed
     * "a", the method wraps that row, rewrites "a", sets company_id to 5 and leaves link_ids and
     * message unchanged.
     */
    @SuppressWarnings("cast")
    public static MyInformation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyInformation obj = null;
        if (update) {
            Table table = realm.getTable(MyInformation.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The lookup runs only for a non-null "type"; otherwise obj stays null and a new
            // object is created below.
            if (!json.isNull("type")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("type"));
                if (rowIndex != -1L) {
                    // A fresh proxy is pointed at the found row by hand instead of going through
                    // createObject, which would insert a new row.
                    obj = new MyInformationRealmProxy(realm.schema.getColumnInfo(MyInformation.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // A new row is keyed by the JSON "type" when the key is present. The null case still
            // reaches createObject, and the non-null check further down then throws.
            if (json.has("type")) {
                if (json.isNull("type")) {
                    obj = (MyInformation) realm.createObject(MyInformation.class, null);
                } else {
                    obj = (MyInformation) realm.createObject(MyInformation.class, json.getString("type"));
                }
            } else {
                obj = (MyInformation) realm.createObject(MyInformation.class);
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
            } else {
                obj.setType((String) json.getString("type"));
            }
        }
        if (json.has("company_id")) {
            if (json.isNull("company_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
            } else {
                obj.setCompany_id((long) json.getLong("company_id"));
            }
        }
        if (json.has("link_ids")) {
            if (json.isNull("link_ids")) {
                obj.setLink_ids(null);
            } else {
                // The list is emptied first, so the JSON array replaces the old links rather than
                // adding to them. Elements are created or updated with the same update flag and
                // appended in array order.
                obj.getLink_ids().clear();
                JSONArray array = json.getJSONArray("link_ids");
                for (int i = 0; i < array.length(); i++) {
                    MessageGroupNumber item = MessageGroupNumberRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getLink_ids().add(item);
                }
            }
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                obj.setMessage(null);
            } else {
                obj.setMessage((String) json.getString("message"));
            }
        }
        return obj;
    }

    /**
     * Always inserts a new object with no primary key value and then fills fields in whatever
     * order the stream delivers them; no existing row is looked up.
     */
    @SuppressWarnings("cast")
    public static MyInformation createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MyInformation obj = realm.createObject(MyInformation.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("type")) {
                // The null token is consumed before throwing, so the reader stays positioned after
                // the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
                } else {
                    obj.setType((String) reader.nextString());
                }
            } else if (name.equals("company_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
                } else {
                    obj.setCompany_id((long) reader.nextLong());
                }
            } else if (name.equals("link_ids")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLink_ids(null);
                } else {
                    // Each call to MessageGroupNumberRealmProxy.createUsingJsonStream reads one
                    // element object from the same reader, so the loop advances through the array
                    // until hasNext is false.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MessageGroupNumber item = MessageGroupNumberRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getLink_ids().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("message")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMessage(null);
                } else {
                    obj.setMessage((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped along with their whole value, nested objects included.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns an object already managed by a Realm with the same file path unchanged, even when it
     * comes from a different Realm instance for that file. With update true, a row whose "type"
     * matches is overwritten through update. Otherwise, including update true with no match, a new
     * row is inserted through copy. For example, an unmanaged object with type "a" and no row "a"
     * yields canUpdate false and a copy.
     */
    public static MyInformation copyOrUpdate(Realm realm, MyInformation object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyInformation realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyInformation.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The key is required for the lookup; a null type throws instead of being searched
            // for.
            if (object.getType() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getType());
            if (rowIndex != -1L) {
                realmObject = new MyInformationRealmProxy(realm.schema.getColumnInfo(MyInformation.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source is cached against the existing row so that list items referring back
                // to it resolve to this row.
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
     * Inserts a new row keyed by the source's type and caches it before copying the list. A list
     * item already in the cache is linked directly; any other item goes through
     * MessageGroupNumberRealmProxy.copyOrUpdate with the same update flag. A null source list
     * leaves the new row's list empty.
     */
    public static MyInformation copy(Realm realm, MyInformation newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MyInformation realmObject = (MyInformation) realm.createObject(MyInformation.class, newObject.getType());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setType(newObject.getType());
        realmObject.setCompany_id(newObject.getCompany_id());

        RealmList<MessageGroupNumber> link_idsList = newObject.getLink_ids();
        if (link_idsList != null) {
            RealmList<MessageGroupNumber> link_idsRealmList = realmObject.getLink_ids();
            for (int i = 0; i < link_idsList.size(); i++) {
                MessageGroupNumber link_idsItem = link_idsList.get(i);
                MessageGroupNumber cachelink_ids = (MessageGroupNumber) cache.get(link_idsItem);
                if (cachelink_ids != null) {
                    link_idsRealmList.add(cachelink_ids);
                } else {
                    link_idsRealmList.add(MessageGroupNumberRealmProxy.copyOrUpdate(realm, link_idsList.get(i), update, cache));
                }
            }
        }

        realmObject.setMessage(newObject.getMessage());
        return realmObject;
    }

    /**
     * Builds an unmanaged copy, following links down to maxDepth, and returns null once
     * currentDepth passes maxDepth or when given null. The cache maps each managed object to its
     * copy and the smallest depth at which it was filled.
     */
    public static MyInformation createDetachedCopy(MyInformation realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyInformation> cachedObject = (CacheData) cache.get(realmObject);
        MyInformation standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MyInformation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setType(realmObject.getType());
        standaloneObject.setCompany_id(realmObject.getCompany_id());

        // Deep copy of link_ids
        if (currentDepth == maxDepth) {
            standaloneObject.setLink_ids(null);
        } else {
            RealmList<MessageGroupNumber> managedlink_idsList = realmObject.getLink_ids();
            RealmList<MessageGroupNumber> standalonelink_idsList = new RealmList<MessageGroupNumber>();
            standaloneObject.setLink_ids(standalonelink_idsList);
            // List items are copied one level deeper and share the same cache, so an item reached
            // through two paths becomes one copy.
            int nextDepth = currentDepth + 1;
            int size = managedlink_idsList.size();
            for (int i = 0; i < size; i++) {
                MessageGroupNumber item = MessageGroupNumberRealmProxy.createDetachedCopy(managedlink_idsList.get(i), nextDepth, maxDepth, cache);
                standalonelink_idsList.add(item);
            }
        }
        standaloneObject.setMessage(realmObject.getMessage());
        return standaloneObject;
    }

    /**
     * Overwrites an existing row with the source's values. "type" is not written because it is the
     * key the row was matched on. The link list is cleared and refilled, using cached items where
     * present and otherwise copyOrUpdate with update forced to true. A null source list leaves the
     * list empty, and a null message is stored as null.
     */
    static MyInformation update(Realm realm, MyInformation realmObject, MyInformation newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setCompany_id(newObject.getCompany_id());
        RealmList<MessageGroupNumber> link_idsList = newObject.getLink_ids();
        RealmList<MessageGroupNumber> link_idsRealmList = realmObject.getLink_ids();
        link_idsRealmList.clear();
        if (link_idsList != null) {
            for (int i = 0; i < link_idsList.size(); i++) {
                MessageGroupNumber link_idsItem = link_idsList.get(i);
                MessageGroupNumber cachelink_ids = (MessageGroupNumber) cache.get(link_idsItem);
                if (cachelink_ids != null) {
                    link_idsRealmList.add(cachelink_ids);
                } else {
                    link_idsRealmList.add(MessageGroupNumberRealmProxy.copyOrUpdate(realm, link_idsList.get(i), true, cache));
                }
            }
        }
        realmObject.setMessage(newObject.getMessage());
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first because every getter below calls realm.checkIfValid.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyInformation = [");
        stringBuilder.append("{type:");
        stringBuilder.append(getType() != null ? getType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_id:");
        stringBuilder.append(getCompany_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_ids:");
        // The linked list is shown only by its size, not by its elements.
        stringBuilder.append("RealmList<MessageGroupNumber>[").append(getLink_ids().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(getMessage() != null ? getMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's identity rather than its field values: the Realm file path, the table name
     * and the row index. The index's high 32 bits are XORed into the low bits before the int cast;
     * for row 5, 5 ^ 0 gives 5. Proxies for the same row in the same file therefore hash alike.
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
     * Matches hashCode: two proxies are equal when the file path, table name and row index all
     * match. The exact-class check means a plain unmanaged MyInformation never equals a proxy,
     * even with the same field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyInformationRealmProxy aMyInformation = (MyInformationRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyInformation.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyInformation.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aMyInformation.row.getIndex()) return false;

        return true;
    }

}
