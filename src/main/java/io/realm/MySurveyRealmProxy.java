/*
 * Links the MySurvey model to the Realm table class_MySurvey, which holds one nullable string
 * column, title. initTable creates the table with that column, and validateTable checks an
 * existing file's column count, column name, column type and nullability, throwing
 * RealmMigrationNeededException on any mismatch. validateTable returns a MySurveyColumnInfo whose
 * titleIndex the proxy's getTitle and setTitle use for row access. The JSON readers fill title
 * from an object or a stream, copy moves title into a new managed row, and createDetachedCopy
 * builds unmanaged copies through a depth-aware cache. Row identity for equals and hashCode is the
 * Realm path, the table name and the row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MySurvey;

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

public class MySurveyRealmProxy extends MySurvey
    implements RealmObjectProxy {

    /**
     * Resolves the title column's index once, when the schema is validated, and also records it
     * under the name title in the indices map.
     */
    static final class MySurveyColumnInfo extends ColumnInfo {

        /**
         * Column position read by getTitle and written by setTitle on each call.
         */
        public final long titleIndex;

        MySurveyColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
            this.titleIndex = getValidColumnIndex(path, table, "MySurvey", "title");
            indicesMap.put("title", this.titleIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final MySurveyColumnInfo columnInfo;
    /**
     * Lists the single persisted field, title, in a list that callers cannot modify.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("title");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    MySurveyRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MySurveyColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getTitle() {
        // Checks the Realm state before touching the row; the result is null when the stored value
        // is null.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.titleIndex);
    }

    /**
     * The title column is nullable, so a null value clears the cell through setNull, and every
     * other value is written as a string.
     */
    public void setTitle(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.titleIndex);
            return;
        }
        row.setString(columnInfo.titleIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MySurvey")) {
            Table table = transaction.getTable("class_MySurvey");
            // The third argument marks the column nullable, which is the property validateTable
            // later demands through isColumnNullable.
            table.addColumn(RealmFieldType.STRING, "title", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_MySurvey");
    }

    public static MySurveyColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MySurvey")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MySurvey class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MySurvey");
        // Exactly one column is expected; a file with 0 or 2 columns is rejected here, before any
        // column is inspected.
        if (table.getColumnCount() != 1) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 1 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 1; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final MySurveyColumnInfo columnInfo = new MySurveyColumnInfo(transaction.getPath(), table);

        // The checks run in order: the title column must be present, then it must be STRING, then
        // it must be nullable. The first failure throws, with a message naming the field.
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
        return "class_MySurvey";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static MySurvey createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MySurvey obj = null;
        obj = (MySurvey) realm.createObject(MySurvey.class);
        // An absent key leaves title at the new row's initial value, and an explicit JSON null
        // stores null. Any other value goes through getString, which turns a number into text, so
        // {"title": 5} stores "5".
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
    public static MySurvey createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MySurvey obj = realm.createObject(MySurvey.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("title")) {
                // A null token must still be consumed with skipValue before the next nextName
                // call; unknown names are skipped the same way, so {"title":"Q1","x":2} stores
                // only Q1.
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

    public static MySurvey copyOrUpdate(Realm realm, MySurvey object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static MySurvey copy(Realm realm, MySurvey newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MySurvey realmObject = (MySurvey) realm.createObject(MySurvey.class);
        // The mapping is cached before title is copied; the new row then takes newObject's title,
        // including null.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setTitle(newObject.getTitle());
        return realmObject;
    }

    public static MySurvey createDetachedCopy(MySurvey realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Null comes back for a null input or when currentDepth exceeds maxDepth, for example 2
        // against a limit of 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MySurvey> cachedObject = (CacheData) cache.get(realmObject);
        MySurvey standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                // Seen deeper earlier and now shallower, so the existing copy is kept and its
                // minDepth is reduced to the current depth.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MySurvey();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Runs for both new and reused copies, so a reused instance gets its title written again
        // from the managed object.
        standaloneObject.setTitle(realmObject.getTitle());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An object whose isValid is false prints the placeholder; otherwise a title of Q1 prints
        // as MySurvey = [{title:Q1}], and a null title prints as the word null.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MySurvey = [");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Uses seed 17 and multiplier 31 over the path, table name and row index, folding the
        // index's upper 32 bits into its lower ones. The title is left out, so changing it never
        // changes the hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the exact proxy class matches. Equality is decided by Realm path, then table name,
        // then row index, with nulls on both sides counting as equal; two rows with the same title
        // are still unequal.
        if (o == null || getClass() != o.getClass()) return false;
        MySurveyRealmProxy aMySurvey = (MySurveyRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMySurvey.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMySurvey.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aMySurvey.row.getIndex()) return false;

        return true;
    }

}
