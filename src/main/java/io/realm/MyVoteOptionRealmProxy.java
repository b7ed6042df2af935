/*
 * Backs the MyVoteOption model with a Realm table row: the proxy overrides each getter and setter
 * so reads and writes go straight to the row's columns instead of Java fields. Column positions
 * are resolved by name once per table by the nested column-info class. validateTable builds that
 * class only after checking that the stored table has exactly four columns with the expected types
 * and nullability, and initTable creates the table when it is absent. Static helpers turn JSON
 * objects or streams into new rows, copy standalone objects into a Realm, and make depth-limited
 * unmanaged copies. Equality and hashing rest on Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyVoteOption;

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

public class MyVoteOptionRealmProxy extends MyVoteOption
    implements RealmObjectProxy {

    /**
     * Holds the resolved column index of each of the four fields, so accessors index the row
     * directly instead of searching by name on every call. The constructor resolves each index
     * through getValidColumnIndex against the given table. It also records each index under its
     * field name in the map passed to setIndicesMap, so the same numbers can be fetched by name.
     */
    static final class MyVoteOptionColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long is_voteIndex;
        public final long numIndex;
        public final long titleIndex;

        MyVoteOptionColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.idIndex = getValidColumnIndex(path, table, "MyVoteOption", "id");
            indicesMap.put("id", this.idIndex);

            this.is_voteIndex = getValidColumnIndex(path, table, "MyVoteOption", "is_vote");
            indicesMap.put("is_vote", this.is_voteIndex);

            this.numIndex = getValidColumnIndex(path, table, "MyVoteOption", "num");
            indicesMap.put("num", this.numIndex);

            this.titleIndex = getValidColumnIndex(path, table, "MyVoteOption", "title");
            indicesMap.put("title", this.titleIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final MyVoteOptionColumnInfo columnInfo;
    /**
     * Field names in the order initTable adds the columns. The list is wrapped unmodifiable
     * because getFieldNames hands out this one shared instance, and no caller can then alter it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("is_vote");
        fieldNames.add("num");
        fieldNames.add("title");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The column info is passed in, not built here, because building it needs a table lookup. The
     * cast means only a MyVoteOptionColumnInfo may be supplied; any other ColumnInfo subclass
     * fails with ClassCastException.
     */
    MyVoteOptionRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyVoteOptionColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        // Each accessor calls realm.checkIfValid before touching row. Both realm and row are
        // fields assigned on the proxy from outside the constructor, so an accessor must not run
        // before both are set.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public boolean is_vote() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_voteIndex);
    }

    public void setIs_vote(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_voteIndex, value);
    }

    @SuppressWarnings("cast")
    public int getNum() {
        realm.checkIfValid();
        // num lives in a 64-bit INTEGER column and is narrowed on read, so a stored value outside
        // int range wraps; for example 4294967297 reads back as 1. setNum widens the int without
        // loss.
        return (int) row.getLong(columnInfo.numIndex);
    }

    public void setNum(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.numIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.titleIndex);
    }

    public void setTitle(String value) {
        realm.checkIfValid();
        // title is the only nullable column: initTable creates it with nullable true, and
        // validateTable insists on that. A null is therefore written as a real column null rather
        // than rejected, and getTitle returns null for it.
        if (value == null) {
            row.setNull(columnInfo.titleIndex);
            return;
        }
        row.setString(columnInfo.titleIndex, value);
    }

    /**
     * Creates the table only when the transaction lacks it; an existing table is returned as found
     * and is checked separately by validateTable. The third addColumn argument is nullability:
     * false for the three primitive columns, true for title.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyVoteOption")) {
            Table table = transaction.getTable("class_MyVoteOption");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_vote", false);
            table.addColumn(RealmFieldType.INTEGER, "num", false);
            table.addColumn(RealmFieldType.STRING, "title", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_MyVoteOption");
    }

    public static MyVoteOptionColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyVoteOption")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyVoteOption class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyVoteOption");
        // The count check runs first, so an extra or missing column is reported as a count
        // mismatch. The loop below then reads the name and type of exactly columns 0 to 3 into a
        // map for lookup by name.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks need its resolved
        // indexes. The checks then run field by field and stop at the first mismatch with a
        // RealmMigrationNeededException naming that field.
        final MyVoteOptionColumnInfo columnInfo = new MyVoteOptionColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // Primitive fields must map to non-nullable columns, while title below must be nullable,
        // which is why the title check is inverted.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_vote")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_vote' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_vote") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_vote' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_voteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_vote' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_vote' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("num")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'num' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("num") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'num' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.numIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'num' does support null values in the existing Realm file. Use corresponding boxed type for field 'num' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_MyVoteOption";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static MyVoteOption createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyVoteOption obj = null;
        // A new row is created on every call, and no lookup by key is made here, whatever update
        // is. Only keys present in the JSON are written, so absent keys keep the new row's
        // defaults. A JSON null on id, is_vote or num throws IllegalArgumentException after the
        // row already exists.
        obj = (MyVoteOption) realm.createObject(MyVoteOption.class);
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                // org.json getLong coerces numbers, so a JSON value of 1.9 is truncated and stored
                // as 1; a value that cannot be read as a number throws JSONException out of this
                // method.
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("is_vote")) {
            if (json.isNull("is_vote")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_vote to null.");
            } else {
                obj.setIs_vote((boolean) json.getBoolean("is_vote"));
            }
        }
        if (json.has("num")) {
            if (json.isNull("num")) {
                throw new IllegalArgumentException("Trying to set non-nullable field num to null.");
            } else {
                obj.setNum((int) json.getInt("num"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.setTitle(null);
            } else {
                obj.setTitle((String) json.getString("title"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static MyVoteOption createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MyVoteOption obj = realm.createObject(MyVoteOption.class);
        reader.beginObject();
        // Reads name/value pairs until the object ends. Each matched field consumes exactly one
        // value, and unknown names are skipped with skipValue so the reader stays on the next
        // name. A null token is consumed before throwing, or before title is set to null.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("is_vote")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_vote to null.");
                } else {
                    obj.setIs_vote((boolean) reader.nextBoolean());
                }
            } else if (name.equals("num")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field num to null.");
                } else {
                    obj.setNum((int) reader.nextInt());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTitle(null);
                } else {
                    obj.setTitle((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static MyVoteOption copyOrUpdate(Realm realm, MyVoteOption object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same path is returned as is. Anything else,
        // including a standalone object whose realm is null, is copied into a new row; this class
        // has no update path.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static MyVoteOption copy(Realm realm, MyVoteOption newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MyVoteOption realmObject = (MyVoteOption) realm.createObject(MyVoteOption.class);
        // The source is put in the cache before its fields are copied, so a caller copying a
        // larger object graph finds this row for the same source instead of copying it twice.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setIs_vote(newObject.is_vote());
        realmObject.setNum(newObject.getNum());
        realmObject.setTitle(newObject.getTitle());
        return realmObject;
    }

    public static MyVoteOption createDetachedCopy(MyVoteOption realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Returns null past the depth limit or for a null source, which is how a parent's link
        // ends up null when the copy is cut off.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps a managed object to its standalone copy and the smallest depth at which
        // it was copied. A visit at the same or a deeper level returns the cached copy; a
        // shallower visit refills the same instance and lowers minDepth. With only scalar fields
        // here, the refill writes the same values again.
        CacheData<MyVoteOption> cachedObject = (CacheData) cache.get(realmObject);
        MyVoteOption standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MyVoteOption();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setIs_vote(realmObject.is_vote());
        standaloneObject.setNum(realmObject.getNum());
        standaloneObject.setTitle(realmObject.getTitle());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An object whose row is no longer valid prints a fixed marker instead of reading columns.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyVoteOption = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_vote:");
        stringBuilder.append(is_vote());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{num:");
        stringBuilder.append(getNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines Realm path, table name and row index, the same three values equals compares,
        // using the 17 and 31 multiplier scheme. The long index is folded into an int by XOR of
        // its high and low halves; for example index 5 gives 5 ^ 0 = 5.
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
        // Two proxies are equal when they point at the same row index of the same named table in
        // Realms with the same path, so separate proxy instances for one row compare equal. A
        // plain MyVoteOption is not equal to a proxy, because getClass must match.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyVoteOptionRealmProxy aMyVoteOption = (MyVoteOptionRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyVoteOption.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyVoteOption.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aMyVoteOption.row.getIndex()) return false;

        return true;
    }

}
