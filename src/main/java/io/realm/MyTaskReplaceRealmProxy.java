/*
 * Binds the MyTaskReplace model to a Realm table with three non-null integer columns, id, task_id
 * and task_type, where id is an indexed primary key. initTable builds the table and validateTable
 * checks an existing one; validateTable returns the column indexes that each proxy instance reads
 * and writes through. The static JSON, copy and update methods turn outside data or standalone
 * objects into managed rows, reusing the row with the same id when asked to update.
 * createDetachedCopy goes the other way and fills a plain MyTaskReplace. equals and hashCode
 * compare Realm path, table name and row index, not field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyTaskReplace;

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

public class MyTaskReplaceRealmProxy extends MyTaskReplace
    implements RealmObjectProxy {

    /**
     * Holds the column index of each field, resolved by field name from the table passed in, so
     * the accessors do not depend on the position a column has in the file.
     */
    static final class MyTaskReplaceColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long task_idIndex;
        public final long task_typeIndex;

        MyTaskReplaceColumnInfo(String path, Table table) {
            // The map is sized for the three fields, and it reaches setIndicesMap only after all
            // three name-to-index pairs are in it.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.idIndex = getValidColumnIndex(path, table, "MyTaskReplace", "id");
            indicesMap.put("id", this.idIndex);

            this.task_idIndex = getValidColumnIndex(path, table, "MyTaskReplace", "task_id");
            indicesMap.put("task_id", this.task_idIndex);

            this.task_typeIndex = getValidColumnIndex(path, table, "MyTaskReplace", "task_type");
            indicesMap.put("task_type", this.task_typeIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final MyTaskReplaceColumnInfo columnInfo;
    /**
     * Field names in the same order initTable adds the columns, shared by getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("task_id");
        fieldNames.add("task_type");
        // The list is wrapped as unmodifiable so callers of getFieldNames cannot change the single
        // static list that all proxies share.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only the MyTaskReplaceColumnInfo from validateTable fits this cast; any other ColumnInfo
     * subtype throws ClassCastException. realm and row are not set here, so the caller must assign
     * both before any accessor runs, as createOrUpdateUsingJsonObject and copyOrUpdate do.
     */
    MyTaskReplaceRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyTaskReplaceColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        // Every getter and setter checks the owning Realm before it touches the row, so an access
        // through an unusable Realm fails first.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long getTask_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.task_idIndex);
    }

    public void setTask_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.task_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getTask_type() {
        realm.checkIfValid();
        // The column holds a 64-bit integer that is cast to int here, so only the low 32 bits come
        // back; a stored 4294967297 (0x100000001) reads as 1. setTask_type widens its int
        // argument, so any value written through it reads back unchanged.
        return (int) row.getLong(columnInfo.task_typeIndex);
    }

    public void setTask_type(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.task_typeIndex, (long) value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Only a missing table is built. An existing table is returned as found, and its columns
        // are not checked here; validateTable does that.
        if (!transaction.hasTable("class_MyTaskReplace")) {
            Table table = transaction.getTable("class_MyTaskReplace");
            // Columns are added in this order, so a new table has id at index 0, task_id at 1 and
            // task_type at 2. The false argument makes each column non-nullable.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "task_id", false);
            table.addColumn(RealmFieldType.INTEGER, "task_type", false);
            // The search index is added before id becomes the primary key, and validateTable later
            // requires both.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_MyTaskReplace");
    }

    public static MyTaskReplaceColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyTaskReplace")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyTaskReplace class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyTaskReplace");
        // The column count must match exactly, so a table with an extra column fails here just
        // like one with a missing column.
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name to its type. The checks below look fields up by name, so columns
        // stored in another order still pass.
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, because the nullability tests need its resolved
        // indexes.
        final MyTaskReplaceColumnInfo columnInfo = new MyTaskReplaceColumnInfo(transaction.getPath(), table);

        // Each field is checked in the same order: present, expected type, then expected
        // nullability. The first mismatch throws RealmMigrationNeededException with the file path
        // and a message naming the field.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // id is a Java long, so a nullable id column in the file is rejected.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // id must be the primary key and must also carry a search index; a file missing either
        // fails, even if the id column itself matches.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("task_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'task_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("task_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'task_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.task_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'task_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'task_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("task_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'task_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("task_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'task_type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.task_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'task_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'task_type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_MyTaskReplace";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static MyTaskReplace createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // With update true, an existing row whose id equals the JSON id is reused. org.json's
        // isNull is also true for a missing key, so JSON without an id skips the lookup and a new
        // row is created.
        MyTaskReplace obj = null;
        if (update) {
            Table table = realm.getTable(MyTaskReplace.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                // findFirstLong returns -1 when no row holds this id. Only a hit is wrapped, in a
                // new proxy bound to this realm and the found row.
                if (rowIndex != -1L) {
                    obj = new MyTaskReplaceRealmProxy(realm.schema.getColumnInfo(MyTaskReplace.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false or the lookup found no row. A numeric id becomes the new
        // row's primary key; JSON without an id key creates the row with no key argument.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (MyTaskReplace) realm.createObject(MyTaskReplace.class, null);
                } else {
                    obj = (MyTaskReplace) realm.createObject(MyTaskReplace.class, json.getLong("id"));
                }
            } else {
                obj = (MyTaskReplace) realm.createObject(MyTaskReplace.class);
            }
        }
        // A field is written only when its key is present, so absent keys keep the row's current
        // values. An explicit JSON null on any of these integer fields throws
        // IllegalArgumentException, because none of the columns accepts null.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                // getLong also accepts a numeric string, so {"id":"12"} writes 12.
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("task_id")) {
            if (json.isNull("task_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field task_id to null.");
            } else {
                obj.setTask_id((long) json.getLong("task_id"));
            }
        }
        if (json.has("task_type")) {
            if (json.isNull("task_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field task_type to null.");
            } else {
                // getInt truncates a fractional JSON number, so 2.9 is stored as 2.
                obj.setTask_type((int) json.getInt("task_type"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static MyTaskReplace createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The stream path has no update lookup. The row is created before any member is read, and
        // each field is written as soon as its name is matched, in whatever order the stream lists
        // them.
        MyTaskReplace obj = realm.createObject(MyTaskReplace.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // For a non-nullable field, skipValue consumes the null token before
                // IllegalArgumentException is thrown, so the reader has already moved past the
                // null when the exception propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    // nextLong throws NumberFormatException for a fractional value such as 4.5
                    // rather than truncating it.
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("task_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field task_id to null.");
                } else {
                    obj.setTask_id((long) reader.nextLong());
                }
            } else if (name.equals("task_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field task_type to null.");
                } else {
                    obj.setTask_type((int) reader.nextInt());
                }
            } else {
                // Any other member is skipped together with its value, including nested objects or
                // arrays, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, which leaves the reader just past this object for the
        // caller's next token.
        reader.endObject();
        return obj;
    }

    public static MyTaskReplace copyOrUpdate(Realm realm, MyTaskReplace object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same file path is returned as is, with
        // nothing copied. The test compares paths, not Realm instances.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyTaskReplace realmObject = null;
        // canUpdate drops to false when no row has the object's id, so an update request for an
        // unknown id falls back to copy. Example: with update true and id 42 absent from the
        // table, a new row keyed 42 is created.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyTaskReplace.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MyTaskReplaceRealmProxy(realm.schema.getColumnInfo(MyTaskReplace.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source is cached against the found row before update runs, so a later lookup
                // of this source in the same operation resolves to this row.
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

    public static MyTaskReplace copy(Realm realm, MyTaskReplace newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The new row is keyed by the source id. copy never searches for an existing row;
        // copyOrUpdate makes that choice.
        MyTaskReplace realmObject = (MyTaskReplace) realm.createObject(MyTaskReplace.class, newObject.getId());
        // The source is cached right after the row is created, so the rest of this operation maps
        // the standalone object to this managed row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setTask_id(newObject.getTask_id());
        realmObject.setTask_type(newObject.getTask_type());
        return realmObject;
    }

    public static MyTaskReplace createDetachedCopy(MyTaskReplace realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Returns null for a null source or once the depth limit is passed. With maxDepth 0, a
        // call at depth 0 still copies and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyTaskReplace> cachedObject = (CacheData) cache.get(realmObject);
        MyTaskReplace standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                // This row was cached from a deeper visit, so the same standalone object is
                // refilled and its recorded depth lowered. MyTaskReplace has no links, so
                // refilling only rewrites the same three values.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MyTaskReplace();
            // A new cache entry records the depth of the first visit, which later visits compare
            // against.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setTask_id(realmObject.getTask_id());
        standaloneObject.setTask_type(realmObject.getTask_type());
        return standaloneObject;
    }

    static MyTaskReplace update(Realm realm, MyTaskReplace realmObject, MyTaskReplace newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // id is not copied, because the row was found by that same id and already holds it.
        realmObject.setTask_id(newObject.getTask_id());
        realmObject.setTask_type(newObject.getTask_type());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid row prints as Invalid object instead of reading through the getters.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyTaskReplace = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{task_id:");
        stringBuilder.append(getTask_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{task_type:");
        stringBuilder.append(getTask_type());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Uses the same three inputs that equals compares, so equal proxies get equal hashes, and
        // field contents do not affect the result.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        // Starting from 17, each step multiplies the running result by 31 and adds the next part;
        // a null path or table name adds 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit index is folded into an int by XOR of its two halves. Index 5 adds 5, while
        // index 4294967297 becomes 4294967296 and then 0 after the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another MyTaskReplaceRealmProxy can be equal; a standalone MyTaskReplace with the
        // same field values is not.
        if (o == null || getClass() != o.getClass()) return false;
        MyTaskReplaceRealmProxy aMyTaskReplace = (MyTaskReplaceRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyTaskReplace.realm.getPath();
        // Path and table name are compared null-safely, and two nulls count as equal. The row
        // index is compared last, so two proxies built separately for the same row are equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyTaskReplace.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aMyTaskReplace.row.getIndex()) return false;

        return true;
    }

}
