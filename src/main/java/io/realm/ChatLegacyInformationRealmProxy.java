/*
 * Maps the ChatLegacyInformation model onto a Realm table named class_ChatLegacyInformation, with
 * a non-null, search-indexed string primary key linkId and a nullable string message. initTable
 * builds that schema, and validateTable checks an existing file against it and returns the column
 * indices that every proxy instance reads through its row accessors. The static methods fill
 * managed rows from a JSONObject, a JsonReader stream or an unmanaged instance, and copyOrUpdate
 * picks update or copy by looking up the primary key. createDetachedCopy goes the other way, into
 * plain objects. Each accessor checks the Realm first, so the inherited realm and row fields must
 * be assigned before any getter or setter runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.ChatLegacyInformation;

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

public class ChatLegacyInformationRealmProxy extends ChatLegacyInformation
    implements RealmObjectProxy {

    /**
     * Holds each field's column index, looked up once per table so the accessors never search
     * columns by name; setIndicesMap also gets the same indices keyed by field name.
     */
    static final class ChatLegacyInformationColumnInfo extends ColumnInfo {

        public final long linkIdIndex;
        public final long messageIndex;

        ChatLegacyInformationColumnInfo(String path, Table table) {
            // Initial capacity 2 matches the two fields registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.linkIdIndex = getValidColumnIndex(path, table, "ChatLegacyInformation", "linkId");
            indicesMap.put("linkId", this.linkIdIndex);

            this.messageIndex = getValidColumnIndex(path, table, "ChatLegacyInformation", "message");
            indicesMap.put("message", this.messageIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared column indices for this table; the cast in the constructor means only a
     * ChatLegacyInformationColumnInfo may be passed in.
     */
    private final ChatLegacyInformationColumnInfo columnInfo;
    /**
     * Field names in column order, wrapped unmodifiable so callers of getFieldNames cannot change
     * the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("linkId");
        fieldNames.add("message");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * A proxy built here has no realm or row yet; createOrUpdateUsingJsonObject and copyOrUpdate
     * assign both right after construction, before any accessor is used.
     */
    ChatLegacyInformationRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ChatLegacyInformationColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getLinkId() {
        // The Realm is checked before every row access, so a proxy on an unusable Realm fails here
        // instead of reading the row.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.linkIdIndex);
    }

    public void setLinkId(String value) {
        realm.checkIfValid();
        // linkId is the non-nullable primary key column, so null is rejected rather than written.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field linkId to null.");
        }
        row.setString(columnInfo.linkIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String getMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.messageIndex);
    }

    public void setMessage(String value) {
        realm.checkIfValid();
        // message is nullable, so a null value is stored as a null cell through setNull instead of
        // as a string.
        if (value == null) {
            row.setNull(columnInfo.messageIndex);
            return;
        }
        row.setString(columnInfo.messageIndex, value);
    }

    /**
     * Adds columns only when the table is absent, in the order linkId then message, which matches
     * FIELD_NAMES and the two indices validateTable scans; the third addColumn argument is
     * nullability, false for linkId and true for message.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ChatLegacyInformation")) {
            Table table = transaction.getTable("class_ChatLegacyInformation");
            table.addColumn(RealmFieldType.STRING, "linkId", false);
            table.addColumn(RealmFieldType.STRING, "message", true);
            // The index and the primary key are both set here because validateTable rejects a
            // linkId column that lacks either.
            table.addSearchIndex(table.getColumnIndex("linkId"));
            table.setPrimaryKey("linkId");
            return table;
        }
        return transaction.getTable("class_ChatLegacyInformation");
    }

    /**
     * Checks the table's presence, its column count, then each field's type and nullability, plus
     * the primary key and search index for linkId; the first mismatch throws
     * RealmMigrationNeededException.
     */
    public static ChatLegacyInformationColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ChatLegacyInformation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ChatLegacyInformation class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ChatLegacyInformation");
        // The count must be exactly 2, so an extra column fails as well as a missing one.
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column's name to its type, so the checks below work by name whatever the
        // column order is.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final ChatLegacyInformationColumnInfo columnInfo = new ChatLegacyInformationColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("linkId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'linkId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("linkId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'linkId' in existing Realm file.");
        }
        // linkId must not be nullable, matching the false flag in initTable; the check on message
        // below is the reverse.
        if (table.isColumnNullable(columnInfo.linkIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'linkId' does support null values in the existing Realm file. Use corresponding boxed type for field 'linkId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the primary key column with the linkId column, so a table keyed on message
        // fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("linkId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'linkId' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("linkId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'linkId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("message")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'message' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("message") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'message' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.messageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'message' is required. Either set @Required to field 'message' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_ChatLegacyInformation";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, finds an existing row by linkId and wraps it; otherwise a new row is
     * created, keyed by linkId when the JSON has one. Only keys present in the JSON are then
     * written. Example: update true, {"linkId":"a","message":null}, and row "a" exists, so that
     * row is reused, linkId is rewritten to "a" and message becomes null.
     */
    @SuppressWarnings("cast")
    public static ChatLegacyInformation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ChatLegacyInformation obj = null;
        if (update) {
            Table table = realm.getTable(ChatLegacyInformation.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is also true when the key is absent, so JSON without linkId skips
            // the lookup.
            if (!json.isNull("linkId")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("linkId"));
                // -1 means no row holds that key.
                if (rowIndex != -1L) {
                    obj = new ChatLegacyInformationRealmProxy(realm.schema.getColumnInfo(ChatLegacyInformation.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false or no row matched the key.
        if (obj == null) {
            if (json.has("linkId")) {
                if (json.isNull("linkId")) {
                    obj = (ChatLegacyInformation) realm.createObject(ChatLegacyInformation.class, null);
                } else {
                    obj = (ChatLegacyInformation) realm.createObject(ChatLegacyInformation.class, json.getString("linkId"));
                }
            } else {
                obj = (ChatLegacyInformation) realm.createObject(ChatLegacyInformation.class);
            }
        }
        // A JSON null for linkId is rejected because the column is non-nullable.
        if (json.has("linkId")) {
            if (json.isNull("linkId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field linkId to null.");
            } else {
                obj.setLinkId((String) json.getString("linkId"));
            }
        }
        // An absent message key leaves the stored value unchanged, while an explicit null clears
        // it.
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
     * Creates the row before reading, then sets fields as their names arrive, so the order of keys
     * in the stream does not matter.
     */
    @SuppressWarnings("cast")
    public static ChatLegacyInformation createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ChatLegacyInformation obj = realm.createObject(ChatLegacyInformation.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("linkId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field linkId to null.");
                } else {
                    obj.setLinkId((String) reader.nextString());
                }
            } else if (name.equals("message")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMessage(null);
                } else {
                    obj.setMessage((String) reader.nextString());
                }
            } else {
                // skipValue consumes the whole value of an unknown name, nested objects and arrays
                // included, so the loop stays on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object unchanged when it already belongs to a Realm with the same path.
     * Otherwise, if update is true, the row is looked up by linkId: a hit goes to update and a
     * miss goes to copy. The cache maps each source object to its managed proxy.
     */
    public static ChatLegacyInformation copyOrUpdate(Realm realm, ChatLegacyInformation object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        ChatLegacyInformation realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ChatLegacyInformation.class);
            long pkColumnIndex = table.getPrimaryKey();
            // When an update is requested, a null key throws before any lookup.
            if (object.getLinkId() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getLinkId());
            if (rowIndex != -1L) {
                realmObject = new ChatLegacyInformationRealmProxy(realm.schema.getColumnInfo(ChatLegacyInformation.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row holds that key, so copy creates a new one instead.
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
     * Creates the row keyed by linkId and registers it in the cache before copying both fields.
     */
    public static ChatLegacyInformation copy(Realm realm, ChatLegacyInformation newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        ChatLegacyInformation realmObject = (ChatLegacyInformation) realm.createObject(ChatLegacyInformation.class, newObject.getLinkId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setLinkId(newObject.getLinkId());
        realmObject.setMessage(newObject.getMessage());
        return realmObject;
    }

    /**
     * Builds an unmanaged ChatLegacyInformation holding the same field values; it returns null
     * past maxDepth or for null input. The cache stops one object being copied twice. Example: an
     * object seen first at depth 2 and then at depth 1 reuses the same plain object, lowers
     * minDepth to 1 and refills its fields. Seen at depth 1 and then at depth 2, it is returned as
     * it is.
     */
    public static ChatLegacyInformation createDetachedCopy(ChatLegacyInformation realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<ChatLegacyInformation> cachedObject = (CacheData) cache.get(realmObject);
        ChatLegacyInformation standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new ChatLegacyInformation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setLinkId(realmObject.getLinkId());
        standaloneObject.setMessage(realmObject.getMessage());
        return standaloneObject;
    }

    /**
     * Only message is overwritten, because linkId already matches: the row was found by it.
     */
    static ChatLegacyInformation update(Realm realm, ChatLegacyInformation realmObject, ChatLegacyInformation newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setMessage(newObject.getMessage());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed text without reading the row, which the accessors
        // would refuse.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ChatLegacyInformation = [");
        stringBuilder.append("{linkId:");
        stringBuilder.append(getLinkId() != null ? getLinkId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(getMessage() != null ? getMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the realm path, the table name and the row index, the same three values equals
     * compares, so equal proxies hash alike. The long index is folded by XORing its high 32 bits
     * into the low ones before the int cast; for index 5 the high half is 0, so 5 is added.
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
     * Identity is by location (same class, Realm path, table name and row index); field values are
     * not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChatLegacyInformationRealmProxy aChatLegacyInformation = (ChatLegacyInformationRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aChatLegacyInformation.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aChatLegacyInformation.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aChatLegacyInformation.row.getIndex()) return false;

        return true;
    }

}
