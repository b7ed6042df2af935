/*
 * Binds the MySurveyQuest model to a Realm table named class_MySurveyQuest that has no columns, so
 * each object is only a row identity. initTable creates that table when it is absent.
 * validateTable throws RealmMigrationNeededException unless the table exists with zero columns,
 * and it returns the column info that the proxy constructor stores. The JSON readers and copy each
 * add an empty managed row, while copyOrUpdate hands back objects already in the same Realm file.
 * createDetachedCopy builds unmanaged instances through a depth-aware cache, and equals and
 * hashCode rely on the Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MySurveyQuest;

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

public class MySurveyQuestRealmProxy extends MySurveyQuest
    implements RealmObjectProxy {

    /**
     * Holds column indices for the table; with no columns, it registers an empty indices map.
     */
    static final class MySurveyQuestColumnInfo extends ColumnInfo {


        MySurveyQuestColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(0);
            setIndicesMap(indicesMap);
        }
    }

    private final MySurveyQuestColumnInfo columnInfo;
    /**
     * Read-only and empty, because the model persists no fields; callers of getFieldNames cannot
     * add to it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast requires the MySurveyQuestColumnInfo built by validateTable; any other ColumnInfo
     * subclass fails here with ClassCastException.
     */
    MySurveyQuestRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MySurveyQuestColumnInfo) columnInfo;
    }

    /**
     * On a fresh file, getTable is called for the missing name and the result is configured, so
     * that call yields a new table; an existing table is returned without changes.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MySurveyQuest")) {
            Table table = transaction.getTable("class_MySurveyQuest");
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_MySurveyQuest");
    }

    /**
     * A missing table or any column count other than zero throws with the file path, so a file
     * whose table has columns is rejected before objects are read.
     */
    public static MySurveyQuestColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MySurveyQuest")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MySurveyQuest class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MySurveyQuest");
        if (table.getColumnCount() != 0) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 0 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 0; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final MySurveyQuestColumnInfo columnInfo = new MySurveyQuestColumnInfo(transaction.getPath(), table);

        return columnInfo;
    }

    public static String getTableName() {
        return "class_MySurveyQuest";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Adds a new managed row and returns it, so every call makes another row; nothing is taken
     * from json because there are no fields to fill. createObject needs an open write transaction
     * on realm.
     */
    @SuppressWarnings("cast")
    public static MySurveyQuest createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MySurveyQuest obj = null;
        obj = (MySurveyQuest) realm.createObject(MySurveyQuest.class);
        return obj;
    }

    @SuppressWarnings("cast")
    public static MySurveyQuest createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MySurveyQuest obj = realm.createObject(MySurveyQuest.class);
        // Each name and value is consumed and discarded, so the reader ends just past the closing
        // brace; input that does not start with an object makes beginObject throw.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            reader.skipValue();
        }
        reader.endObject();
        return obj;
    }

    public static MySurveyQuest copyOrUpdate(Realm realm, MySurveyQuest object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Objects already managed by a Realm with the same path come back unchanged; unmanaged
        // objects (realm is null) and objects from another file are copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static MySurveyQuest copy(Realm realm, MySurveyQuest newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MySurveyQuest realmObject = (MySurveyQuest) realm.createObject(MySurveyQuest.class);
        // Records the source-to-row mapping, so later lookups in cache for newObject find this
        // row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        return realmObject;
    }

    public static MySurveyQuest createDetachedCopy(MySurveyQuest realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Stops at the depth limit: with currentDepth 3 and maxDepth 2 the result is null, and so
        // is the result for a null input.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MySurveyQuest> cachedObject = (CacheData) cache.get(realmObject);
        MySurveyQuest standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                // Reached at a shallower depth than before, so the cached instance is kept and its
                // minDepth is lowered, for example from 2 to 1; later visits at depth 1 or deeper
                // then return it directly.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MySurveyQuest();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        return standaloneObject;
    }

    @Override
    public String toString() {
        // When isValid is false the placeholder text is returned; otherwise the brackets stay
        // empty, as there are no fields to print.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MySurveyQuest = [");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Mixes path, table name and row index with multiplier 31 from seed 17. Folding the
        // index's high 32 bits into the low ones before the int cast keeps the high bits in the
        // hash. Objects equal under equals share all three inputs, so their hashes match.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the exact same proxy class can match. Field values are never compared: identity is
        // the Realm path, the table name and the row index, and two null paths or names count as
        // equal.
        if (o == null || getClass() != o.getClass()) return false;
        MySurveyQuestRealmProxy aMySurveyQuest = (MySurveyQuestRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMySurveyQuest.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMySurveyQuest.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aMySurveyQuest.row.getIndex()) return false;

        return true;
    }

}
