/*
 * Maps the MyMedia model onto a Realm table named class_MyMedia with two columns: a non-null
 * integer sound length and a nullable string sound URL. The static methods create or check that
 * table and build a MyMediaColumnInfo holding the column indexes, which the constructor stores so
 * that instance getters and setters can read and write cells of the inherited row. The JSON and
 * copy helpers call realm.createObject and fill the new object through its setters, while
 * createDetachedCopy copies a stored object into a plain MyMedia. Every accessor calls
 * realm.checkIfValid before it touches the row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyMedia;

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

public class MyMediaRealmProxy extends MyMedia
    implements RealmObjectProxy {

    /**
     * Holds the column index of each field, looked up once per table so that accessors don't
     * resolve columns by name on every call.
     */
    static final class MyMediaColumnInfo extends ColumnInfo {

        public final long sound_lenIndex;
        public final long sound_urlIndex;

        /**
         * Each index is looked up by field name and then recorded under that name in indicesMap.
         * The map is sized for the two fields.
         */
        MyMediaColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.sound_lenIndex = getValidColumnIndex(path, table, "MyMedia", "sound_len");
            indicesMap.put("sound_len", this.sound_lenIndex);

            this.sound_urlIndex = getValidColumnIndex(path, table, "MyMedia", "sound_url");
            indicesMap.put("sound_url", this.sound_urlIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Comes from the constructor cast and is read by every getter and setter. A ColumnInfo of any
     * other subclass makes the constructor throw ClassCastException.
     */
    private final MyMediaColumnInfo columnInfo;
    /**
     * The list is wrapped unmodifiable so that callers of getFieldNames cannot change the shared
     * static list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("sound_len");
        fieldNames.add("sound_url");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    MyMediaRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyMediaColumnInfo) columnInfo;
    }

    /**
     * The stored long is narrowed to int. This matches setSound_len, which only ever widens an
     * int, so nothing written through this proxy loses bits.
     */
    @SuppressWarnings("cast")
    public int getSound_len() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.sound_lenIndex);
    }

    public void setSound_len(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.sound_lenIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getSound_url() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sound_urlIndex);
    }

    /**
     * A null value becomes a null cell, which the nullable sound_url column accepts. Any other
     * value is stored as a string.
     */
    public void setSound_url(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sound_urlIndex);
            return;
        }
        row.setString(columnInfo.sound_urlIndex, value);
    }

    /**
     * Creates the table and its columns only when the transaction lacks it. Otherwise it returns
     * the table as it is, without checking its columns.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyMedia")) {
            Table table = transaction.getTable("class_MyMedia");
            // The third argument marks nullability: sound_len is not nullable and sound_url is,
            // which is the same pair of rules validateTable enforces.
            table.addColumn(RealmFieldType.INTEGER, "sound_len", false);
            table.addColumn(RealmFieldType.STRING, "sound_url", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_MyMedia");
    }

    /**
     * Checks the stored schema against the model and throws RealmMigrationNeededException on the
     * first mismatch. The order is table present, exactly two columns, then name, type and
     * nullability for each field.
     */
    public static MyMediaColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyMedia")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyMedia class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyMedia");
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps column name to type for the two columns, so each field can then be checked by name
        // whatever its position.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final MyMediaColumnInfo columnInfo = new MyMediaColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("sound_len")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sound_len' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sound_len") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'sound_len' in existing Realm file.");
        }
        // An int field cannot hold null, so a nullable sound_len column counts as a mismatch.
        if (table.isColumnNullable(columnInfo.sound_lenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sound_len' does support null values in the existing Realm file. Use corresponding boxed type for field 'sound_len' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("sound_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sound_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sound_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sound_url' in existing Realm file.");
        }
        // A String field that is not marked required expects a nullable column, so a non-nullable
        // sound_url column is rejected.
        if (!table.isColumnNullable(columnInfo.sound_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sound_url' is required. Either set @Required to field 'sound_url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_MyMedia";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new object each time, whatever the update flag. A key absent from json leaves that
     * field at the value the new row starts with, and a null sound_len throws
     * IllegalArgumentException after the object has already been created.
     */
    @SuppressWarnings("cast")
    public static MyMedia createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyMedia obj = null;
        obj = (MyMedia) realm.createObject(MyMedia.class);
        if (json.has("sound_len")) {
            if (json.isNull("sound_len")) {
                throw new IllegalArgumentException("Trying to set non-nullable field sound_len to null.");
            } else {
                obj.setSound_len((int) json.getInt("sound_len"));
            }
        }
        if (json.has("sound_url")) {
            if (json.isNull("sound_url")) {
                obj.setSound_url(null);
            } else {
                obj.setSound_url((String) json.getString("sound_url"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object field by field. Unknown names are skipped, and a later duplicate name
     * overwrites the earlier value. A null sound_len skips the token and then throws.
     */
    @SuppressWarnings("cast")
    public static MyMedia createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MyMedia obj = realm.createObject(MyMedia.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("sound_len")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field sound_len to null.");
                } else {
                    obj.setSound_len((int) reader.nextInt());
                }
            } else if (name.equals("sound_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSound_url(null);
                } else {
                    obj.setSound_url((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object that already belongs to a Realm with the same path is returned as it is. Any other
     * object, whether unmanaged or from another Realm, is copied into a new row.
     */
    public static MyMedia copyOrUpdate(Realm realm, MyMedia object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static MyMedia copy(Realm realm, MyMedia newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MyMedia realmObject = (MyMedia) realm.createObject(MyMedia.class);
        // The source is cached against its new copy before the fields are set.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setSound_len(newObject.getSound_len());
        realmObject.setSound_url(newObject.getSound_url());
        return realmObject;
    }

    /**
     * Returns null past maxDepth or for null input. The cache records the shallowest depth at
     * which each object was copied.
     */
    public static MyMedia createDetachedCopy(MyMedia realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Example: an entry with minDepth 3 reached again at depth 4 is returned unchanged.
        // Reached at depth 1, it takes minDepth 1 and has its fields copied again.
        CacheData<MyMedia> cachedObject = (CacheData) cache.get(realmObject);
        MyMedia standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MyMedia();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setSound_len(realmObject.getSound_len());
        standaloneObject.setSound_url(realmObject.getSound_url());
        return standaloneObject;
    }

    /**
     * Prints an invalid object as a fixed message instead of reading its row, since the getters
     * would call checkIfValid first. Otherwise the format is MyMedia =
     * [{sound_len:N},{sound_url:V}], where a null URL is written as null.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyMedia = [");
        stringBuilder.append("{sound_len:");
        stringBuilder.append(getSound_len());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sound_url:");
        stringBuilder.append(getSound_url() != null ? getSound_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Identity comes from Realm path, table name and row index, not from field values. For
     * example, row index 5 contributes 5 ^ 0 = 5 in the last step, and a null path or name
     * contributes 0.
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
     * Two proxies are equal only when they share Realm path, table name and row index, matching
     * the inputs of hashCode. A plain MyMedia is never equal, because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyMediaRealmProxy aMyMedia = (MyMediaRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyMedia.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyMedia.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aMyMedia.row.getIndex()) return false;

        return true;
    }

}
