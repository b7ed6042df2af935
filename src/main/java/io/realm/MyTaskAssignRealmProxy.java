/*
 * Binds a MyTaskAssign object to one row of the class_MyTaskAssign table, which holds an integer
 * state and a link to a MyUser row. validateTable checks an existing table's columns and returns
 * the column positions that the constructor takes. The getters and setters then read and write the
 * current row through those positions. initTable builds the table, creating the MyUser table first
 * when it is absent. The static JSON, copy and detached-copy helpers build rows from JSON or plain
 * objects, or plain objects from rows, and hand the user link to MyUserRealmProxy with the same
 * Realm, update flag and cache.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyTaskAssign;
import com.jw.iworker.db.model.New.MyUser;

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

public class MyTaskAssignRealmProxy extends MyTaskAssign
    implements RealmObjectProxy {

    /**
     * Looks up each of the two column positions by name once, so the accessors can index the row
     * by number; the same positions also go into the name-to-index map passed to the base class.
     */
    static final class MyTaskAssignColumnInfo extends ColumnInfo {

        public final long stateIndex;
        public final long userIndex;

        MyTaskAssignColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.stateIndex = getValidColumnIndex(path, table, "MyTaskAssign", "state");
            indicesMap.put("state", this.stateIndex);

            this.userIndex = getValidColumnIndex(path, table, "MyTaskAssign", "user");
            indicesMap.put("user", this.userIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column positions used by every accessor of this proxy, fixed at construction.
     */
    private final MyTaskAssignColumnInfo columnInfo;
    /**
     * Names of the persisted fields in column order, wrapped read-only so callers of getFieldNames
     * cannot change the list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("state");
        fieldNames.add("user");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must be a MyTaskAssignColumnInfo, such as the one validateTable returns; any
     * other ColumnInfo subtype fails the cast with ClassCastException.
     */
    MyTaskAssignRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyTaskAssignColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public int getState() {
        realm.checkIfValid();
        // The column stores a 64-bit integer and the cast keeps only its low 32 bits, so a stored
        // 4294967297 reads back as 1.
        return (int) row.getLong(columnInfo.stateIndex);
    }

    public void setState(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.stateIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public MyUser getUser() {
        realm.checkIfValid();
        // An empty link is reported as null; otherwise the linked row index is wrapped as a MyUser
        // of this same Realm.
        if (row.isNullLink(columnInfo.userIndex)) {
            return null;
        }
        return realm.get(MyUser.class, row.getLink(columnInfo.userIndex));
    }

    public void setUser(MyUser value) {
        realm.checkIfValid();
        // Passing null only clears the link, and none of the checks below run.
        if (value == null) {
            row.nullifyLink(columnInfo.userIndex);
            return;
        }
        // Only a valid managed object from this exact Realm instance can be linked, because the
        // link stores nothing but the target's row index, which means nothing for an unmanaged
        // object or a row in another Realm.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.userIndex, value.row.getIndex());
    }

    /**
     * Creates the table only when it is absent and returns an existing one unchanged, without
     * checking its columns. The MyUser table is created first because the link column needs its
     * target table to exist.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyTaskAssign")) {
            Table table = transaction.getTable("class_MyTaskAssign");
            table.addColumn(RealmFieldType.INTEGER, "state", false);
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "user", transaction.getTable("class_MyUser"));
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_MyTaskAssign");
    }

    public static MyTaskAssignColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyTaskAssign")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyTaskAssign class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyTaskAssign");
        // The table must hold exactly two columns, so an extra or missing column fails here before
        // the per-field checks.
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name to its type by position 0 and 1, so each field can be checked by
        // name whatever the column order.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final MyTaskAssignColumnInfo columnInfo = new MyTaskAssignColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("state")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'state' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("state") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'state' in existing Realm file.");
        }
        // state maps to a primitive int, so a nullable column is refused.
        if (table.isColumnNullable(columnInfo.stateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'state' does support null values in the existing Realm file. Use corresponding boxed type for field 'state' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("user")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user'");
        }
        if (columnTypes.get("user") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyUser' for field 'user'");
        }
        if (!transaction.hasTable("class_MyUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyUser' for field 'user'");
        }
        Table table_user = transaction.getTable("class_MyUser");
        // The user column must point at a table with the same schema as class_MyUser.
        if (!table.getLinkTarget(columnInfo.userIndex).hasSameSchema(table_user)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'user': '" + table.getLinkTarget(columnInfo.userIndex).getName() + "' expected - was '" + table_user.getName() + "'");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_MyTaskAssign";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static MyTaskAssign createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A new row is always created, because this class has no key to match an existing row by;
        // update is only passed on to the nested MyUser import.
        MyTaskAssign obj = null;
        obj = (MyTaskAssign) realm.createObject(MyTaskAssign.class);
        // An absent key leaves the new row's default. A present null for state throws, while a
        // null user clears the link.
        if (json.has("state")) {
            if (json.isNull("state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field state to null.");
            } else {
                obj.setState((int) json.getInt("state"));
            }
        }
        if (json.has("user")) {
            if (json.isNull("user")) {
                obj.setUser(null);
            } else {
                MyUser userObj = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                obj.setUser(userObj);
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static MyTaskAssign createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MyTaskAssign obj = realm.createObject(MyTaskAssign.class);
        // Reads one JSON object. Known names set fields, a nested user object is consumed by
        // MyUserRealmProxy's reader, and any other name has its value skipped so the stream stays
        // aligned for the next name.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("state")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field state to null.");
                } else {
                    obj.setState((int) reader.nextInt());
                }
            } else if (name.equals("user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUser(null);
                } else {
                    MyUser userObj = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setUser(userObj);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static MyTaskAssign copyOrUpdate(Realm realm, MyTaskAssign object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same path is returned as is; anything else,
        // including an unmanaged object, is copied into a new row.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static MyTaskAssign copy(Realm realm, MyTaskAssign newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MyTaskAssign realmObject = (MyTaskAssign) realm.createObject(MyTaskAssign.class);
        // The source is registered before the link is followed, so a later lookup of the same
        // source object in cache finds this row instead of creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setState(newObject.getState());

        MyUser userObj = newObject.getUser();
        if (userObj != null) {
            // A MyUser already copied in this pass is reused from cache, so two assignments
            // pointing at one user still share one row after the copy.
            MyUser cacheuser = (MyUser) cache.get(userObj);
            if (cacheuser != null) {
                realmObject.setUser(cacheuser);
            } else {
                realmObject.setUser(MyUserRealmProxy.copyOrUpdate(realm, userObj, update, cache));
            }
        } else {
            realmObject.setUser(null);
        }
        return realmObject;
    }

    public static MyTaskAssign createDetachedCopy(MyTaskAssign realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Beyond maxDepth the copy stops with null. With maxDepth 0 the state is copied, but the
        // user call runs at depth 1 and returns null, which leaves the copy's user empty.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyTaskAssign> cachedObject = (CacheData) cache.get(realmObject);
        MyTaskAssign standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                // The object was seen before at a deeper level, so the same plain object is
                // refilled and its depth lowered, and its link is now followed from the shallower
                // position.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MyTaskAssign();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setState(realmObject.getState());

        // Deep copy of user
        standaloneObject.setUser(MyUserRealmProxy.createDetachedCopy(realmObject.getUser(), currentDepth + 1, maxDepth, cache));
        return standaloneObject;
    }

    @Override
    public String toString() {
        // Fields are read only while the object is valid, and the user is printed only as a type
        // name or null, not expanded.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyTaskAssign = [");
        stringBuilder.append("{state:");
        stringBuilder.append(getState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(getUser() != null ? "MyUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the three values that equals compares, namely Realm path, table name and row
        // index, starting at 17 and multiplying by 31 at each step. The row index is folded to 32
        // bits by XORing its halves, so index 5 contributes 5.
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
        // Only another proxy of this exact class can be equal. Two proxies match when they point
        // at the same row index in the same table of a Realm at the same path, whatever their
        // field values.
        if (o == null || getClass() != o.getClass()) return false;
        MyTaskAssignRealmProxy aMyTaskAssign = (MyTaskAssignRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyTaskAssign.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyTaskAssign.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aMyTaskAssign.row.getIndex()) return false;

        return true;
    }

}
