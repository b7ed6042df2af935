/*
 * Maps a SendBackConfig object onto one row of the "class_SendBackConfig" table. That table has
 * two list-link columns (back_base_config, pointing at SendBackBaseConfig rows, and users,
 * pointing at MyUser rows), a non-null integer and a nullable string. Its structure mirrors
 * SendBackBaseConfigRealmProxy: initTable creates the schema, validateTable checks it and supplies
 * the column indices, and accessors check the realm before touching the row. For both lists the
 * code hands each element to the proxy of the linked class, SendBackBaseConfigRealmProxy or
 * MyUserRealmProxy, when creating tables, parsing JSON, copying and detaching, recursing element
 * by element. Each list getter also caches the RealmList wrapper it builds for the rest of that
 * proxy's life.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.SendBackBaseConfig;
import com.jw.iworker.db.model.New.SendBackConfig;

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

public class SendBackConfigRealmProxy extends SendBackConfig
    implements RealmObjectProxy {

    /**
     * Holds the resolved index of each of the four columns, and a name-to-index map keyed by the
     * same names as FIELD_NAMES.
     */
    static final class SendBackConfigColumnInfo extends ColumnInfo {

        public final long back_base_configIndex;
        public final long is_must_checkIndex;
        public final long typeIndex;
        public final long usersIndex;

        SendBackConfigColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.back_base_configIndex = getValidColumnIndex(path, table, "SendBackConfig", "back_base_config");
            indicesMap.put("back_base_config", this.back_base_configIndex);

            this.is_must_checkIndex = getValidColumnIndex(path, table, "SendBackConfig", "is_must_check");
            indicesMap.put("is_must_check", this.is_must_checkIndex);

            this.typeIndex = getValidColumnIndex(path, table, "SendBackConfig", "type");
            indicesMap.put("type", this.typeIndex);

            this.usersIndex = getValidColumnIndex(path, table, "SendBackConfig", "users");
            indicesMap.put("users", this.usersIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final SendBackConfigColumnInfo columnInfo;
    /**
     * Lazily built wrappers over the two link lists: each is null until its getter first runs, and
     * is then reused on every later call.
     */
    private RealmList<SendBackBaseConfig> back_base_configRealmList;
    private RealmList<MyUser> usersRealmList;
    private static final List<String> FIELD_NAMES;
    static {
        // Order matches the order in which initTable adds the four columns.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("back_base_config");
        fieldNames.add("is_must_check");
        fieldNames.add("type");
        fieldNames.add("users");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must be a SendBackConfigColumnInfo, normally the one returned by validateTable,
     * or the cast throws ClassCastException.
     */
    SendBackConfigRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (SendBackConfigColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public RealmList<SendBackBaseConfig> getBack_base_config() {
        realm.checkIfValid();
        // use the cached value if available
        if (back_base_configRealmList != null) {
            return back_base_configRealmList;
        } else {
            // The first call wraps the row's link list for this column in a RealmList bound to
            // this realm; later calls return that same wrapper instead of building a new one.
            LinkView linkView = row.getLinkList(columnInfo.back_base_configIndex);
            back_base_configRealmList = new RealmList<SendBackBaseConfig>(SendBackBaseConfig.class, linkView, realm);
            return back_base_configRealmList;
        }
    }

    /**
     * Replaces the whole list: existing links are cleared first, so null, or an empty list, leaves
     * no links at all. Each element must be a valid managed object of this same Realm instance,
     * and only its row index is stored. If an element fails a check, the list is left holding just
     * the elements added before it.
     */
    public void setBack_base_config(RealmList<SendBackBaseConfig> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.back_base_configIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // The test compares references, so a managed object from another Realm instance is
            // rejected even if that instance opened the same file.
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    @SuppressWarnings("cast")
    public int getIs_must_check() {
        realm.checkIfValid();
        // The column holds a long; setIs_must_check widens an int into it, so values written
        // through this class come back unchanged by the narrowing cast.
        return (int) row.getLong(columnInfo.is_must_checkIndex);
    }

    public void setIs_must_check(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.is_must_checkIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getType() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.typeIndex);
    }

    public void setType(String value) {
        realm.checkIfValid();
        // The type column is nullable, so null is stored as a real null.
        if (value == null) {
            row.setNull(columnInfo.typeIndex);
            return;
        }
        row.setString(columnInfo.typeIndex, value);
    }

    @SuppressWarnings("cast")
    public RealmList<MyUser> getUsers() {
        realm.checkIfValid();
        // use the cached value if available
        if (usersRealmList != null) {
            return usersRealmList;
        } else {
            // Built and cached the same way as the back_base_config wrapper, over the users link
            // column.
            LinkView linkView = row.getLinkList(columnInfo.usersIndex);
            usersRealmList = new RealmList<MyUser>(MyUser.class, linkView, realm);
            return usersRealmList;
        }
    }

    /**
     * Same rules as setBack_base_config: existing links are cleared first, null leaves the list
     * empty, and each element must be valid and belong to this same Realm instance.
     */
    public void setUsers(RealmList<MyUser> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.usersIndex);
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

    /**
     * When this table is new, the target tables are created first if absent, because addColumnLink
     * needs the target Table to exist. Columns are then added in the order back_base_config,
     * is_must_check, type, users, and an existing table is returned without checks.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_SendBackConfig")) {
            Table table = transaction.getTable("class_SendBackConfig");
            if (!transaction.hasTable("class_SendBackBaseConfig")) {
                SendBackBaseConfigRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "back_base_config", transaction.getTable("class_SendBackBaseConfig"));
            table.addColumn(RealmFieldType.INTEGER, "is_must_check", false);
            table.addColumn(RealmFieldType.STRING, "type", true);
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "users", transaction.getTable("class_MyUser"));
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_SendBackConfig");
    }

    /**
     * Checks that the table exists and has exactly four columns, then checks each field's presence
     * and type in column order. The two list fields must also point at an existing target table
     * with a matching schema; the integer must be non-nullable and the string nullable. The first
     * mismatch throws RealmMigrationNeededException.
     */
    public static SendBackConfigColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_SendBackConfig")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The SendBackConfig class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_SendBackConfig");
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map of the four columns so the field checks do not depend on the
        // stored column order.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final SendBackConfigColumnInfo columnInfo = new SendBackConfigColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("back_base_config")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'back_base_config'");
        }
        if (columnTypes.get("back_base_config") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'SendBackBaseConfig' for field 'back_base_config'");
        }
        if (!transaction.hasTable("class_SendBackBaseConfig")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_SendBackBaseConfig' for field 'back_base_config'");
        }
        Table table_back_base_config = transaction.getTable("class_SendBackBaseConfig");
        // Compares the schema of the table this column actually links to with the
        // SendBackBaseConfig table, so a list linking to some other class is caught even though
        // its type is LIST.
        if (!table.getLinkTarget(columnInfo.back_base_configIndex).hasSameSchema(table_back_base_config)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'back_base_config': '" + table.getLinkTarget(columnInfo.back_base_configIndex).getName() + "' expected - was '" + table_back_base_config.getName() + "'");
        }
        if (!columnTypes.containsKey("is_must_check")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_must_check' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_must_check") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'is_must_check' in existing Realm file.");
        }
        // The Java field is a primitive int, so a nullable column could hold values it cannot
        // represent.
        if (table.isColumnNullable(columnInfo.is_must_checkIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_must_check' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_must_check' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        // The string column must be nullable, matching how initTable creates it.
        if (!table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' is required. Either set @Required to field 'type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("users")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'users'");
        }
        if (columnTypes.get("users") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyUser' for field 'users'");
        }
        if (!transaction.hasTable("class_MyUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyUser' for field 'users'");
        }
        Table table_users = transaction.getTable("class_MyUser");
        // Same link-target schema check as for back_base_config, against the MyUser table.
        if (!table.getLinkTarget(columnInfo.usersIndex).hasSameSchema(table_users)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'users': '" + table.getLinkTarget(columnInfo.usersIndex).getName() + "' expected - was '" + table_users.getName() + "'");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_SendBackConfig";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * A new managed object is always created, and only keys present in the JSON are applied. For a
     * list key, JSON null clears the links; an array replaces the list with elements built by the
     * linked class's own JSON method. For example "users":[{...},{...}] yields a users list of 2.
     * A null is_must_check throws IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static SendBackConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        SendBackConfig obj = null;
        obj = (SendBackConfig) realm.createObject(SendBackConfig.class);
        if (json.has("back_base_config")) {
            if (json.isNull("back_base_config")) {
                obj.setBack_base_config(null);
            } else {
                // Clearing before appending makes the JSON array replace the list's contents
                // rather than extend them.
                obj.getBack_base_config().clear();
                JSONArray array = json.getJSONArray("back_base_config");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element is handed to SendBackBaseConfigRealmProxy, which creates
                    // a new managed SendBackBaseConfig from it; the result is then linked here.
                    SendBackBaseConfig item = SendBackBaseConfigRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getBack_base_config().add(item);
                }
            }
        }
        if (json.has("is_must_check")) {
            if (json.isNull("is_must_check")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_must_check to null.");
            } else {
                obj.setIs_must_check((int) json.getInt("is_must_check"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.setType(null);
            } else {
                obj.setType((String) json.getString("type"));
            }
        }
        if (json.has("users")) {
            if (json.isNull("users")) {
                obj.setUsers(null);
            } else {
                obj.getUsers().clear();
                JSONArray array = json.getJSONArray("users");
                for (int i = 0; i < array.length(); i++) {
                    MyUser item = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getUsers().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new managed object. For each list, every array element is
     * read as a whole object by the linked class's stream method and appended in array order; the
     * list is not cleared first. Unknown keys are skipped, and a null is_must_check throws after
     * consuming the null token.
     */
    @SuppressWarnings("cast")
    public static SendBackConfig createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        SendBackConfig obj = realm.createObject(SendBackConfig.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("back_base_config")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBack_base_config(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // SendBackBaseConfigRealmProxy.createUsingJsonStream consumes exactly one
                        // object from the reader, so the hasNext loop moves element by element
                        // until the array ends.
                        SendBackBaseConfig item = SendBackBaseConfigRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getBack_base_config().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("is_must_check")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_must_check to null.");
                } else {
                    obj.setIs_must_check((int) reader.nextInt());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setType(null);
                } else {
                    obj.setType((String) reader.nextString());
                }
            } else if (name.equals("users")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUsers(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyUser item = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getUsers().add(item);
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

    /**
     * An object already in a realm with the same file path is returned unchanged; anything else,
     * including a standalone object, is copied through copy.
     */
    public static SendBackConfig copyOrUpdate(Realm realm, SendBackConfig object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * The new managed object is cached against its source before any list is walked, so references
     * to it met during the walk resolve to this copy. Each list element is first looked up in the
     * cache and reused if found; otherwise the linked class's copyOrUpdate copies it, or returns
     * it as is when it already lives in this realm. A null source list is skipped and leaves the
     * new list untouched.
     */
    public static SendBackConfig copy(Realm realm, SendBackConfig newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        SendBackConfig realmObject = (SendBackConfig) realm.createObject(SendBackConfig.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);

        RealmList<SendBackBaseConfig> back_base_configList = newObject.getBack_base_config();
        if (back_base_configList != null) {
            RealmList<SendBackBaseConfig> back_base_configRealmList = realmObject.getBack_base_config();
            for (int i = 0; i < back_base_configList.size(); i++) {
                SendBackBaseConfig back_base_configItem = back_base_configList.get(i);
                // Example: if one standalone SendBackBaseConfig appears twice in the list, the
                // first pass copies it and caches it, and the second pass finds it in the cache,
                // so the new list holds two links to a single row.
                SendBackBaseConfig cacheback_base_config = (SendBackBaseConfig) cache.get(back_base_configItem);
                if (cacheback_base_config != null) {
                    back_base_configRealmList.add(cacheback_base_config);
                } else {
                    back_base_configRealmList.add(SendBackBaseConfigRealmProxy.copyOrUpdate(realm, back_base_configList.get(i), update, cache));
                }
            }
        }

        realmObject.setIs_must_check(newObject.getIs_must_check());
        realmObject.setType(newObject.getType());

        RealmList<MyUser> usersList = newObject.getUsers();
        if (usersList != null) {
            RealmList<MyUser> usersRealmList = realmObject.getUsers();
            for (int i = 0; i < usersList.size(); i++) {
                MyUser usersItem = usersList.get(i);
                MyUser cacheusers = (MyUser) cache.get(usersItem);
                if (cacheusers != null) {
                    usersRealmList.add(cacheusers);
                } else {
                    usersRealmList.add(MyUserRealmProxy.copyOrUpdate(realm, usersList.get(i), update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Makes a standalone copy down to maxDepth: a top-level call at depth 0 with maxDepth 0 copies
     * the integer and string but sets both lists to null. With maxDepth 1, each list element is
     * detached at depth 1 by its own class's createDetachedCopy. The shared cache makes an object
     * reached more than once become the same standalone instance.
     */
    public static SendBackConfig createDetachedCopy(SendBackConfig realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<SendBackConfig> cachedObject = (CacheData) cache.get(realmObject);
        SendBackConfig standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                // The lower depth is recorded and the fields below are copied again, because a
                // shallower visit may allow lists that were cut off at the earlier, deeper visit.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new SendBackConfig();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }

        // Deep copy of back_base_config
        if (currentDepth == maxDepth) {
            standaloneObject.setBack_base_config(null);
        } else {
            RealmList<SendBackBaseConfig> managedback_base_configList = realmObject.getBack_base_config();
            // A fresh standalone list is installed even when a cached object is being reused, so
            // its old contents are replaced rather than extended.
            RealmList<SendBackBaseConfig> standaloneback_base_configList = new RealmList<SendBackBaseConfig>();
            standaloneObject.setBack_base_config(standaloneback_base_configList);
            int nextDepth = currentDepth + 1;
            int size = managedback_base_configList.size();
            for (int i = 0; i < size; i++) {
                // Elements are detached at nextDepth; because currentDepth is below maxDepth here,
                // nextDepth never exceeds the limit.
                SendBackBaseConfig item = SendBackBaseConfigRealmProxy.createDetachedCopy(managedback_base_configList.get(i), nextDepth, maxDepth, cache);
                standaloneback_base_configList.add(item);
            }
        }
        standaloneObject.setIs_must_check(realmObject.getIs_must_check());
        standaloneObject.setType(realmObject.getType());

        // Deep copy of users
        if (currentDepth == maxDepth) {
            standaloneObject.setUsers(null);
        } else {
            RealmList<MyUser> managedusersList = realmObject.getUsers();
            RealmList<MyUser> standaloneusersList = new RealmList<MyUser>();
            standaloneObject.setUsers(standaloneusersList);
            int nextDepth = currentDepth + 1;
            int size = managedusersList.size();
            for (int i = 0; i < size; i++) {
                // Each user is detached through MyUserRealmProxy at the next depth, sharing the
                // same cache, so a user reached along several paths becomes one standalone
                // instance.
                MyUser item = MyUserRealmProxy.createDetachedCopy(managedusersList.get(i), nextDepth, maxDepth, cache);
                standaloneusersList.add(item);
            }
        }
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed text without reading the row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SendBackConfig = [");
        stringBuilder.append("{back_base_config:");
        // Lists are shown only by element count, for example RealmList<SendBackBaseConfig>[3], and
        // their contents are not printed.
        stringBuilder.append("RealmList<SendBackBaseConfig>[").append(getBack_base_config().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_must_check:");
        stringBuilder.append(getIs_must_check());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType() != null ? getType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{users:");
        stringBuilder.append("RealmList<MyUser>[").append(getUsers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Same row-identity hash as SendBackBaseConfigRealmProxy: realm path, table name and row index
     * folded with 17/31, so two proxies for one row hash equally.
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
     * Equality means the same row: both objects must be this proxy class with the same realm path,
     * table name and row index; list contents and field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SendBackConfigRealmProxy aSendBackConfig = (SendBackConfigRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aSendBackConfig.realm.getPath();
        // A null-safe comparison: two null paths count as equal, and one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aSendBackConfig.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aSendBackConfig.row.getIndex()) return false;

        return true;
    }

}
