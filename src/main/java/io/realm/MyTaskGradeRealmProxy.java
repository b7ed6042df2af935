/*
 * Backs the MyTaskGrade model with a Realm table row, so its getters and setters read and write
 * the columns of "class_MyTaskGrade" instead of Java fields. The static methods build that table
 * or check an existing one against the expected five-column schema. They also create managed
 * objects from a JSONObject or a streaming JsonReader, copy or update unmanaged instances into a
 * Realm, and make detached standalone copies. validateTable returns a MyTaskGradeColumnInfo that
 * is passed into the constructor, and accessors also depend on the realm and row fields being
 * assigned after construction. The two MyUser links delegate nested work to MyUserRealmProxy,
 * sharing one cache map across the recursive calls.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.module.publicModule.ui.bean.MyTaskGrade;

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

public class MyTaskGradeRealmProxy extends MyTaskGrade
    implements RealmObjectProxy {

    /**
     * Resolves each of the five column names to its index in the given table through
     * getValidColumnIndex, stores the indices in final fields for the accessors, and registers the
     * same name-to-index pairs with the base class through setIndicesMap.
     */
    static final class MyTaskGradeColumnInfo extends ColumnInfo {

        public final long pointIndex;
        public final long userIndex;
        public final long descIndex;
        public final long eva_userIndex;
        public final long idIndex;

        MyTaskGradeColumnInfo(String path, Table table) {
            // Sized for the five fields of this class.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.pointIndex = getValidColumnIndex(path, table, "MyTaskGrade", "point");
            indicesMap.put("point", this.pointIndex);

            this.userIndex = getValidColumnIndex(path, table, "MyTaskGrade", "user");
            indicesMap.put("user", this.userIndex);

            this.descIndex = getValidColumnIndex(path, table, "MyTaskGrade", "desc");
            indicesMap.put("desc", this.descIndex);

            this.eva_userIndex = getValidColumnIndex(path, table, "MyTaskGrade", "eva_user");
            indicesMap.put("eva_user", this.eva_userIndex);

            this.idIndex = getValidColumnIndex(path, table, "MyTaskGrade", "id");
            indicesMap.put("id", this.idIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Supplies every column index the accessors use. The proxy also needs realm and row assigned
     * before any accessor runs, as createOrUpdateUsingJsonObject and copyOrUpdate do right after
     * construction.
     */
    private final MyTaskGradeColumnInfo columnInfo;
    /**
     * Lists the fields in the same order that initTable adds the columns. It is wrapped
     * unmodifiable, so callers of getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("point");
        fieldNames.add("user");
        fieldNames.add("desc");
        fieldNames.add("eva_user");
        fieldNames.add("id");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast fails with ClassCastException if the ColumnInfo was built for another model class.
     */
    MyTaskGradeRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyTaskGradeColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getPoint() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.pointIndex);
    }

    public void setPoint(String value) {
        realm.checkIfValid();
        // A null value clears the cell instead of writing a string. initTable creates "point" as
        // nullable and validateTable insists on it, so setNull is accepted.
        if (value == null) {
            row.setNull(columnInfo.pointIndex);
            return;
        }
        row.setString(columnInfo.pointIndex, value);
    }

    @SuppressWarnings("cast")
    public MyUser getUser() {
        realm.checkIfValid();
        // An empty link yields null. Otherwise the stored row index of the MyUser table is wrapped
        // as a managed MyUser through realm.get.
        if (row.isNullLink(columnInfo.userIndex)) {
            return null;
        }
        return realm.get(MyUser.class, row.getLink(columnInfo.userIndex));
    }

    public void setUser(MyUser value) {
        realm.checkIfValid();
        if (value == null) {
            // Clearing the link removes only the reference; the MyUser row itself stays in its
            // table.
            row.nullifyLink(columnInfo.userIndex);
            return;
        }
        // The link stores only value.row.getIndex(), so the target must be a valid managed row in
        // this very Realm instance. The realm check compares references, not paths, so an object
        // from another instance of the same file is rejected too.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.userIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public String getDesc() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.descIndex);
    }

    public void setDesc(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.descIndex);
            return;
        }
        row.setString(columnInfo.descIndex, value);
    }

    @SuppressWarnings("cast")
    public MyUser getEva_user() {
        realm.checkIfValid();
        // Same null-link handling as getUser, applied to the eva_user column.
        if (row.isNullLink(columnInfo.eva_userIndex)) {
            return null;
        }
        return realm.get(MyUser.class, row.getLink(columnInfo.eva_userIndex));
    }

    public void setEva_user(MyUser value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.eva_userIndex);
            return;
        }
        // Same rules as setUser: the target must be a valid managed MyUser of this Realm instance,
        // since only its row index is stored.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.eva_userIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public long getId() {
        realm.checkIfValid();
        // "id" is a non-nullable INTEGER primary key column, so there is no null branch as in the
        // String getters.
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        // Writes the primary key column directly. copy and the JSON paths call this after the row
        // already exists.
        row.setLong(columnInfo.idIndex, (long) value);
    }

    /**
     * Creates the table and its columns only when absent; an existing table is returned as is,
     * without any column checks, which are left to validateTable. Columns are added in the order
     * point, user, desc, eva_user, id, matching FIELD_NAMES.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyTaskGrade")) {
            Table table = transaction.getTable("class_MyTaskGrade");
            table.addColumn(RealmFieldType.STRING, "point", true);
            // A link column needs its target Table, so the MyUser table is created first when it
            // does not exist yet.
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "user", transaction.getTable("class_MyUser"));
            table.addColumn(RealmFieldType.STRING, "desc", true);
            // After the first check, the MyUser table already exists, so this branch does not
            // create it a second time.
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "eva_user", transaction.getTable("class_MyUser"));
            // "id" is non-nullable, search-indexed and set as primary key. copyOrUpdate and
            // createOrUpdateUsingJsonObject look rows up by it with findFirstLong.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_MyTaskGrade");
    }

    /**
     * Checks an existing table against the schema that initTable would build and throws
     * RealmMigrationNeededException at the first mismatch. On success it returns the column info
     * from which proxies are constructed.
     */
    public static MyTaskGradeColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyTaskGrade")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyTaskGrade class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyTaskGrade");
        // An extra or missing column fails here, before any per-field check. For example, a table
        // with six columns reports "expected 5 but was 6".
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // The loop bound of 5 is safe because the column count was just verified.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks so its indices can be used for the nullability,
        // link-target and key checks below.
        final MyTaskGradeColumnInfo columnInfo = new MyTaskGradeColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("point")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'point' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("point") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'point' in existing Realm file.");
        }
        // String columns must accept null because setPoint and setDesc write null for null input.
        if (!table.isColumnNullable(columnInfo.pointIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'point' is required. Either set @Required to field 'point' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("user")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user'");
        }
        if (columnTypes.get("user") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyUser' for field 'user'");
        }
        // The link must target a table whose schema matches class_MyUser. Otherwise getUser's
        // realm.get would read rows of the wrong shape.
        if (!transaction.hasTable("class_MyUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyUser' for field 'user'");
        }
        Table table_user = transaction.getTable("class_MyUser");
        if (!table.getLinkTarget(columnInfo.userIndex).hasSameSchema(table_user)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'user': '" + table.getLinkTarget(columnInfo.userIndex).getName() + "' expected - was '" + table_user.getName() + "'");
        }
        if (!columnTypes.containsKey("desc")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'desc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("desc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'desc' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.descIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'desc' is required. Either set @Required to field 'desc' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("eva_user")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eva_user'");
        }
        if (columnTypes.get("eva_user") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyUser' for field 'eva_user'");
        }
        if (!transaction.hasTable("class_MyUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyUser' for field 'eva_user'");
        }
        Table table_eva_user = transaction.getTable("class_MyUser");
        if (!table.getLinkTarget(columnInfo.eva_userIndex).hasSameSchema(table_eva_user)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'eva_user': '" + table.getLinkTarget(columnInfo.eva_userIndex).getName() + "' expected - was '" + table_eva_user.getName() + "'");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // These three checks mirror initTable: "id" must be non-nullable, the primary key, and
        // search-indexed.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey returns a column index, so it is compared with the index of "id" rather
        // than with a name.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_MyTaskGrade";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, an existing row whose id matches is reused. Otherwise a new object is
     * created, using the JSON id as its primary key when the key is present. Only keys present in
     * the JSON are written, so absent keys leave an updated row's columns unchanged. Nested "user"
     * and "eva_user" objects are recursively created or updated with the same update flag.
     */
    @SuppressWarnings("cast")
    public static MyTaskGrade createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyTaskGrade obj = null;
        if (update) {
            Table table = realm.getTable(MyTaskGrade.class);
            long pkColumnIndex = table.getPrimaryKey();
            // For example, with update true and {"id":7}, an existing row with id 7 is wrapped in
            // a new proxy. If no such row exists, findFirstLong returns -1 and the object falls
            // through to creation with id 7.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    obj = new MyTaskGradeRealmProxy(realm.schema.getColumnInfo(MyTaskGrade.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // The primary key is passed at creation so the new row carries the JSON id from the
            // start. A JSON without "id" uses the plain createObject overload.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (MyTaskGrade) realm.createObject(MyTaskGrade.class, null);
                } else {
                    obj = (MyTaskGrade) realm.createObject(MyTaskGrade.class, json.getLong("id"));
                }
            } else {
                obj = (MyTaskGrade) realm.createObject(MyTaskGrade.class);
            }
        }
        if (json.has("point")) {
            if (json.isNull("point")) {
                obj.setPoint(null);
            } else {
                obj.setPoint((String) json.getString("point"));
            }
        }
        if (json.has("user")) {
            if (json.isNull("user")) {
                obj.setUser(null);
            } else {
                // The nested JSON object becomes a managed MyUser before linking, because setUser
                // accepts only managed objects of this Realm.
                MyUser userObj = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                obj.setUser(userObj);
            }
        }
        if (json.has("desc")) {
            if (json.isNull("desc")) {
                obj.setDesc(null);
            } else {
                obj.setDesc((String) json.getString("desc"));
            }
        }
        if (json.has("eva_user")) {
            if (json.isNull("eva_user")) {
                obj.setEva_user(null);
            } else {
                MyUser eva_userObj = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("eva_user"), update);
                obj.setEva_user(eva_userObj);
            }
        }
        // Re-applies the id at the end. For a reused row this is the value the row was found by. A
        // null id raises IllegalArgumentException because the column cannot hold null.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object first and then fills it as names arrive, with no lookup by id,
     * so "id" is written later by setId. The reader must be positioned at the start of an object
     * and is left after its closing brace.
     */
    @SuppressWarnings("cast")
    public static MyTaskGrade createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MyTaskGrade obj = realm.createObject(MyTaskGrade.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("point")) {
                // skipValue consumes the null token so the reader advances to the next name before
                // the field is cleared.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPoint(null);
                } else {
                    obj.setPoint((String) reader.nextString());
                }
            } else if (name.equals("user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUser(null);
                } else {
                    // The nested object is consumed entirely by the recursive call, which does its
                    // own beginObject and endObject.
                    MyUser userObj = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setUser(userObj);
                }
            } else if (name.equals("desc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDesc(null);
                } else {
                    obj.setDesc((String) reader.nextString());
                }
            } else if (name.equals("eva_user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEva_user(null);
                } else {
                    MyUser eva_userObj = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setEva_user(eva_userObj);
                }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is at the next
                    // name if the caller catches the exception.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns the input unchanged when it already belongs to a Realm with the same file path.
     * Otherwise, with update true, it looks for a row with the same id: a match is wrapped and
     * overwritten by update, and no match falls back to copy, which creates a new row.
     */
    public static MyTaskGrade copyOrUpdate(Realm realm, MyTaskGrade object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The comparison uses the path, so an object from another Realm instance on the same file
        // counts as already present.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyTaskGrade realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyTaskGrade.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MyTaskGradeRealmProxy(realm.schema.getColumnInfo(MyTaskGrade.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The match is registered in the cache before update runs, so nested objects that
                // point back to this one resolve to this proxy instead of being copied again.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // With no existing row, the update path is dropped and copy creates the row. The
                // caller's update flag is still passed on for the linked users.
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
     * Creates a managed row keyed by newObject's id and records it in the cache before any link is
     * copied, so a MyUser graph that refers back to this object finds the managed copy. Each
     * linked user is taken from the cache when already copied, and otherwise copied or updated
     * recursively with the same update flag.
     */
    public static MyTaskGrade copy(Realm realm, MyTaskGrade newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MyTaskGrade realmObject = (MyTaskGrade) realm.createObject(MyTaskGrade.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setPoint(newObject.getPoint());

        MyUser userObj = newObject.getUser();
        if (userObj != null) {
            // The cache is keyed by the source object, so two links to the same unmanaged MyUser
            // map to one managed row rather than two copies.
            MyUser cacheuser = (MyUser) cache.get(userObj);
            if (cacheuser != null) {
                realmObject.setUser(cacheuser);
            } else {
                realmObject.setUser(MyUserRealmProxy.copyOrUpdate(realm, userObj, update, cache));
            }
        } else {
            realmObject.setUser(null);
        }
        realmObject.setDesc(newObject.getDesc());

        MyUser eva_userObj = newObject.getEva_user();
        if (eva_userObj != null) {
            MyUser cacheeva_user = (MyUser) cache.get(eva_userObj);
            if (cacheeva_user != null) {
                realmObject.setEva_user(cacheeva_user);
            } else {
                realmObject.setEva_user(MyUserRealmProxy.copyOrUpdate(realm, eva_userObj, update, cache));
            }
        } else {
            realmObject.setEva_user(null);
        }
        // Writes the same id already given to createObject.
        realmObject.setId(newObject.getId());
        return realmObject;
    }

    /**
     * Builds an unmanaged MyTaskGrade copy that follows links up to maxDepth levels. Links beyond
     * that depth are set to null. The cache maps each managed object to its copy and the smallest
     * depth at which it was reached, so shared or circular references resolve to one standalone
     * instance.
     */
    public static MyTaskGrade createDetachedCopy(MyTaskGrade realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // For example, with maxDepth 0 the root is copied at depth 0 with its scalar fields, but
        // each user call runs at depth 1, returns null, and leaves both links empty.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyTaskGrade> cachedObject = (CacheData) cache.get(realmObject);
        MyTaskGrade standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                // Reached at a shallower depth than before, the same instance is refilled, so its
                // links can now be followed further before maxDepth cuts them off.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MyTaskGrade();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setPoint(realmObject.getPoint());

        // Deep copy of user
        standaloneObject.setUser(MyUserRealmProxy.createDetachedCopy(realmObject.getUser(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setDesc(realmObject.getDesc());

        // Deep copy of eva_user
        standaloneObject.setEva_user(MyUserRealmProxy.createDetachedCopy(realmObject.getEva_user(), currentDepth + 1, maxDepth, cache));
        // id is a plain long and is copied last, with no depth or cache handling.
        standaloneObject.setId(realmObject.getId());
        return standaloneObject;
    }

    /**
     * Overwrites point, desc and both links of a row found by its id; id itself is left untouched
     * because it is the key the row was matched on. Linked users not already in the cache are
     * always copied or updated with update true.
     */
    static MyTaskGrade update(Realm realm, MyTaskGrade realmObject, MyTaskGrade newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setPoint(newObject.getPoint());
        MyUser userObj = newObject.getUser();
        if (userObj != null) {
            MyUser cacheuser = (MyUser) cache.get(userObj);
            if (cacheuser != null) {
                realmObject.setUser(cacheuser);
            } else {
                realmObject.setUser(MyUserRealmProxy.copyOrUpdate(realm, userObj, true, cache));
            }
        } else {
            // A null link in the source clears the link on the managed row instead of leaving the
            // old value in place.
            realmObject.setUser(null);
        }
        realmObject.setDesc(newObject.getDesc());
        MyUser eva_userObj = newObject.getEva_user();
        if (eva_userObj != null) {
            MyUser cacheeva_user = (MyUser) cache.get(eva_userObj);
            if (cacheeva_user != null) {
                realmObject.setEva_user(cacheeva_user);
            } else {
                realmObject.setEva_user(MyUserRealmProxy.copyOrUpdate(realm, eva_userObj, true, cache));
            }
        } else {
            realmObject.setEva_user(null);
        }
        return realmObject;
    }

    /**
     * Linked users are shown only as "MyUser" or "null", not expanded, so printing does not walk
     * the object graph.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyTaskGrade = [");
        stringBuilder.append("{point:");
        stringBuilder.append(getPoint() != null ? getPoint() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(getUser() != null ? "MyUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{desc:");
        stringBuilder.append(getDesc() != null ? getDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eva_user:");
        stringBuilder.append(getEva_user() != null ? "MyUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the identity of the underlying row: Realm path, table name and row index, not field
     * values. Two proxies on the same row of the same file therefore hash equally. The 64-bit row
     * index is folded into an int by XORing its high and low halves.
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
     * Uses the same three identity parts as hashCode, keeping the two consistent. The getClass
     * check means a standalone MyTaskGrade never equals a proxy, even with identical field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyTaskGradeRealmProxy aMyTaskGrade = (MyTaskGradeRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyTaskGrade.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyTaskGrade.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aMyTaskGrade.row.getIndex()) return false;

        return true;
    }

}
