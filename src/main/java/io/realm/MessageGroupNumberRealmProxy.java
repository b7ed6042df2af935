/*
 * Maps the MessageGroupNumber model onto a Realm table with two columns: a non-null string primary
 * key, link_id, and a non-null integer, number. The nested column-info type looks up both column
 * positions once per schema. Each proxy instance checks that its Realm is usable, then reads and
 * writes its row through those positions. Static helpers create or verify the table, build objects
 * from a JSONObject or a streaming JsonReader, and copy standalone objects in, reusing the row
 * that has the same link_id when updating. They also make depth-limited detached copies. Equality
 * and hashing depend only on the Realm path, the table name and the row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MessageGroupNumber;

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

public class MessageGroupNumberRealmProxy extends MessageGroupNumber
    implements RealmObjectProxy {

    /**
     * Holds the column positions of link_id and number. Each position is found by name, so the
     * code still works if the stored columns are in a different order. The map passed to
     * setIndicesMap exposes the same positions keyed by field name.
     */
    static final class MessageGroupNumberColumnInfo extends ColumnInfo {

        public final long link_idIndex;
        public final long numberIndex;

        /**
         * Each lookup passes the Realm path and the class name, so a missing column is reported
         * against this file and this class.
         */
        MessageGroupNumberColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.link_idIndex = getValidColumnIndex(path, table, "MessageGroupNumber", "link_id");
            indicesMap.put("link_id", this.link_idIndex);

            this.numberIndex = getValidColumnIndex(path, table, "MessageGroupNumber", "number");
            indicesMap.put("number", this.numberIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column positions shared by the schema and handed in through the constructor. Every accessor
     * indexes its row through these fields rather than through fixed numbers.
     */
    private final MessageGroupNumberColumnInfo columnInfo;
    /**
     * Field names in the order the columns are created. The list is wrapped as unmodifiable, so
     * callers of getFieldNames cannot change the one list that every proxy shares.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("link_id");
        fieldNames.add("number");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast assumes the caller passes the MessageGroupNumber column info. Any other ColumnInfo
     * subclass fails here with a ClassCastException.
     */
    MessageGroupNumberRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MessageGroupNumberColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getLink_id() {
        // The Realm is checked before the row is touched, so an unusable Realm raises an error
        // instead of returning data from the row.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.link_idIndex);
    }

    public void setLink_id(String value) {
        realm.checkIfValid();
        // link_id is the non-nullable primary key column. A null value is therefore rejected
        // before anything is written.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field link_id to null.");
        }
        row.setString(columnInfo.link_idIndex, value);
    }

    @SuppressWarnings("cast")
    public int getNumber() {
        realm.checkIfValid();
        // The value is stored as a 64-bit integer. The narrowing cast keeps the low 32 bits, which
        // is exactly what setNumber wrote.
        return (int) row.getLong(columnInfo.numberIndex);
    }

    public void setNumber(int value) {
        realm.checkIfValid();
        // The int is widened to long for storage. Any int, for example -7, comes back unchanged
        // from getNumber.
        row.setLong(columnInfo.numberIndex, (long) value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // The table is built only when it is absent. An existing table is returned as it is, and
        // any mismatch is left for validateTable to report.
        if (!transaction.hasTable("class_MessageGroupNumber")) {
            Table table = transaction.getTable("class_MessageGroupNumber");
            table.addColumn(RealmFieldType.STRING, "link_id", false);
            table.addColumn(RealmFieldType.INTEGER, "number", false);
            // The search index and the primary key are set after both columns exist.
            // findFirstString in the update paths below looks up rows by link_id through this key.
            table.addSearchIndex(table.getColumnIndex("link_id"));
            table.setPrimaryKey("link_id");
            return table;
        }
        return transaction.getTable("class_MessageGroupNumber");
    }

    public static MessageGroupNumberColumnInfo validateTable(ImplicitTransaction transaction) {
        // Checks an existing table against the model and returns the resolved column positions.
        // Each mismatch throws RealmMigrationNeededException with the Realm path.
        if (!transaction.hasTable("class_MessageGroupNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MessageGroupNumber class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MessageGroupNumber");
        // The column count is checked before anything else, so an extra or missing column fails
        // here. For example, a table with 3 columns reports "expected 2 but was 3".
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a map from column name to stored type, so the checks below work by name whatever
        // the column order.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Positions are resolved before the field checks, because the nullability checks take a
        // column position rather than a name.
        final MessageGroupNumberColumnInfo columnInfo = new MessageGroupNumberColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("link_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'link_id' in existing Realm file.");
        }
        // A nullable link_id column does not match the non-null String field, so it is rejected.
        if (table.isColumnNullable(columnInfo.link_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'link_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The primary key must be the link_id column itself. A table keyed on another column, or
        // on none, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("link_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'link_id' in existing Realm file. Add @PrimaryKey.");
        }
        // The key column must also carry a search index, which the lookups by key rely on.
        if (!table.hasSearchIndex(table.getColumnIndex("link_id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'link_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("number")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'number' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("number") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'number' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.numberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'number' does support null values in the existing Realm file. Use corresponding boxed type for field 'number' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_MessageGroupNumber";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static MessageGroupNumber createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MessageGroupNumber obj = null;
        // When update is set and the JSON carries a link_id that matches an existing row, that row
        // is reused through a new proxy instead of creating a new one. json.isNull is also true
        // when the key is missing, so no lookup happens without a link_id.
        if (update) {
            Table table = realm.getTable(MessageGroupNumber.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("link_id")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("link_id"));
                // findFirstString returns -1 when no row has this key. obj then stays null, and a
                // new object is created below.
                if (rowIndex != -1L) {
                    obj = new MessageGroupNumberRealmProxy(realm.schema.getColumnInfo(MessageGroupNumber.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // A new object is created with the JSON link_id as its primary key when the key is
        // present. Without the key, the createObject overload that takes no key is used.
        if (obj == null) {
            if (json.has("link_id")) {
                if (json.isNull("link_id")) {
                    obj = (MessageGroupNumber) realm.createObject(MessageGroupNumber.class, null);
                } else {
                    obj = (MessageGroupNumber) realm.createObject(MessageGroupNumber.class, json.getString("link_id"));
                }
            } else {
                obj = (MessageGroupNumber) realm.createObject(MessageGroupNumber.class);
            }
        }
        // Fields are applied only when their keys are present. An explicit JSON null for either
        // non-nullable field throws, and a missing key keeps the row's current value.
        if (json.has("link_id")) {
            if (json.isNull("link_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field link_id to null.");
            } else {
                obj.setLink_id((String) json.getString("link_id"));
            }
        }
        if (json.has("number")) {
            if (json.isNull("number")) {
                throw new IllegalArgumentException("Trying to set non-nullable field number to null.");
            } else {
                // org.json getInt also accepts numeric strings and truncates fractions. For
                // example, "12" gives 12 and 12.9 gives 12.
                obj.setNumber((int) json.getInt("number"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static MessageGroupNumber createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before any field is read. The streamed link_id is therefore
        // written afterwards through setLink_id.
        MessageGroupNumber obj = realm.createObject(MessageGroupNumber.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("link_id")) {
                // The null token is consumed before the exception is raised, so the reader has
                // moved past that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field link_id to null.");
                } else {
                    obj.setLink_id((String) reader.nextString());
                }
            } else if (name.equals("number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field number to null.");
                } else {
                    obj.setNumber((int) reader.nextInt());
                }
            } else {
                // The values of unknown names are skipped, including nested objects and arrays, so
                // extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static MessageGroupNumber copyOrUpdate(Realm realm, MessageGroupNumber object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same path is returned as it is, with nothing
        // copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MessageGroupNumber realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MessageGroupNumber.class);
            long pkColumnIndex = table.getPrimaryKey();
            // An update needs a key to search by, so a null link_id throws before any lookup.
            if (object.getLink_id() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getLink_id());
            if (rowIndex != -1L) {
                realmObject = new MessageGroupNumberRealmProxy(realm.schema.getColumnInfo(MessageGroupNumber.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The pairing is recorded before the update, so other objects in the same copy
                // pass can reuse this row from the cache.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this key, so the object is inserted through copy instead.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static MessageGroupNumber copy(Realm realm, MessageGroupNumber newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with the source's link_id as its primary key. The setLink_id call
        // below writes the same value again.
        MessageGroupNumber realmObject = (MessageGroupNumber) realm.createObject(MessageGroupNumber.class, newObject.getLink_id());
        // The source is cached before its fields are copied, so references back to it resolve to
        // this new row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setLink_id(newObject.getLink_id());
        realmObject.setNumber(newObject.getNumber());
        return realmObject;
    }

    public static MessageGroupNumber createDetachedCopy(MessageGroupNumber realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Returns null both for a null input and once the depth passes maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MessageGroupNumber> cachedObject = (CacheData) cache.get(realmObject);
        MessageGroupNumber standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The object was already copied at the same or a shallower depth, so the existing
                // standalone instance is returned unchanged.
                return cachedObject.object;
            } else {
                // The object is met again at a shallower depth. The cached instance is refilled,
                // and minDepth is lowered to the new depth.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // On a first visit, a fresh standalone object is registered with its depth before its
            // fields are filled.
            standaloneObject = new MessageGroupNumber();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setLink_id(realmObject.getLink_id());
        standaloneObject.setNumber(realmObject.getNumber());
        return standaloneObject;
    }

    static MessageGroupNumber update(Realm realm, MessageGroupNumber realmObject, MessageGroupNumber newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // Only number is written. link_id is the primary key that located this row, so it already
        // matches.
        realmObject.setNumber(newObject.getNumber());
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns a placeholder instead of reading fields from a row that is no longer valid.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MessageGroupNumber = [");
        stringBuilder.append("{link_id:");
        stringBuilder.append(getLink_id() != null ? getLink_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{number:");
        stringBuilder.append(getNumber());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Combines the Realm path, the table name and the row index using the 17/31 scheme. The
        // long row index is folded to an int by XOR-ing its two halves. For example, row 5 gives 5
        // ^ (5 >>> 32) = 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only an instance of this exact proxy class can be equal, so a standalone
        // MessageGroupNumber never equals a managed one.
        if (o == null || getClass() != o.getClass()) return false;
        MessageGroupNumberRealmProxy aMessageGroupNumber = (MessageGroupNumberRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMessageGroupNumber.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMessageGroupNumber.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same path, the same table and the same row index mean that both proxies point at one
        // stored object.
        if (row.getIndex() != aMessageGroupNumber.row.getIndex()) return false;

        return true;
    }

}
