/*
 * Realm proxy for AppControlModel. Its getters and setters read and write the id and
 * promptVersionTime columns of the bound row, using indices looked up once in
 * AppControlModelColumnInfo. The static methods handle the class's table: initTable creates it
 * with id as the indexed primary key, and validateTable checks an existing file against that shape
 * and returns the column indices. The JSON, copy and detach methods move values between JSON,
 * standalone objects and managed rows, finding existing rows by id as primary key. Accessors need
 * realm and row set, and they check the Realm before touching the row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.AppControlModel;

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

public class AppControlModelRealmProxy extends AppControlModel
    implements RealmObjectProxy {

    /**
     * Holds the column indices of the two fields for one table, so accessors do not resolve names
     * on each call.
     */
    static final class AppControlModelColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long promptVersionTimeIndex;

        AppControlModelColumnInfo(String path, Table table) {
            // The map gives the base class the same indices, keyed by field name.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.idIndex = getValidColumnIndex(path, table, "AppControlModel", "id");
            indicesMap.put("id", this.idIndex);

            this.promptVersionTimeIndex = getValidColumnIndex(path, table, "AppControlModel", "promptVersionTime");
            indicesMap.put("promptVersionTime", this.promptVersionTimeIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final AppControlModelColumnInfo columnInfo;
    /**
     * Field names in column order, exposed read-only through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("promptVersionTime");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * columnInfo must be this class's AppControlModelColumnInfo; any other ColumnInfo fails the
     * cast.
     */
    AppControlModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (AppControlModelColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        // Each accessor checks the Realm first, then goes through the cached column index.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        // Writes go straight to the row, so they need an open write transaction.
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long getPromptVersionTime() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.promptVersionTimeIndex);
    }

    public void setPromptVersionTime(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.promptVersionTimeIndex, (long) value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Only a missing table is built. An existing one is returned as is, without the checks
        // that validateTable performs.
        if (!transaction.hasTable("class_AppControlModel")) {
            Table table = transaction.getTable("class_AppControlModel");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "promptVersionTime", false);
            // The primary key column also gets a search index, which validateTable later requires.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_AppControlModel");
    }

    public static AppControlModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_AppControlModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The AppControlModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_AppControlModel");
        // Exactly two columns are accepted, so an extra or missing column fails here before any
        // names are checked.
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name to its type, so the checks below find fields by name whatever the
        // column order.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the checks because the nullability tests need the resolved indices.
        final AppControlModelColumnInfo columnInfo = new AppControlModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // A primitive long field needs a non-nullable column.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The key must be the id column, matching what initTable sets.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // initTable indexes the key, so a key column without an index is rejected.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("promptVersionTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'promptVersionTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("promptVersionTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'promptVersionTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.promptVersionTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'promptVersionTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'promptVersionTime' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_AppControlModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static AppControlModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        AppControlModel obj = null;
        // With update, an existing row whose primary key equals the JSON id is bound to a new
        // proxy instead of creating an object.
        if (update) {
            Table table = realm.getTable(AppControlModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                // findFirstLong returns -1 when no row matches, which leaves obj null so a new
                // object is created below.
                if (rowIndex != -1L) {
                    obj = new AppControlModelRealmProxy(realm.schema.getColumnInfo(AppControlModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // A new object takes the JSON id as its primary key value when present.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (AppControlModel) realm.createObject(AppControlModel.class, null);
                } else {
                    obj = (AppControlModel) realm.createObject(AppControlModel.class, json.getLong("id"));
                }
            } else {
                obj = (AppControlModel) realm.createObject(AppControlModel.class);
            }
        }
        // Fields absent from the JSON are left unchanged; a present null is rejected for both
        // primitive fields.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("promptVersionTime")) {
            if (json.isNull("promptVersionTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field promptVersionTime to null.");
            } else {
                obj.setPromptVersionTime((long) json.getLong("promptVersionTime"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static AppControlModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before any field is read. Values are applied in stream order, and
        // unknown names are skipped.
        AppControlModel obj = realm.createObject(AppControlModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing.
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("promptVersionTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field promptVersionTime to null.");
                } else {
                    obj.setPromptVersionTime((long) reader.nextLong());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static AppControlModel copyOrUpdate(Realm realm, AppControlModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same path is returned unchanged, without
        // copying.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        AppControlModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AppControlModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Looks up the row by the standalone object's id; with no match, canUpdate turns false
            // and the call falls back to copy.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new AppControlModelRealmProxy(realm.schema.getColumnInfo(AppControlModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Records the mapping so the same standalone object resolves to this managed
                // object.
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

    public static AppControlModel copy(Realm realm, AppControlModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Creates the row keyed by the id, then copies both fields. The cache records the new
        // managed object for its source.
        AppControlModel realmObject = (AppControlModel) realm.createObject(AppControlModel.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setPromptVersionTime(newObject.getPromptVersionTime());
        return realmObject;
    }

    public static AppControlModel createDetachedCopy(AppControlModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // A depth beyond maxDepth, or a null object, yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its standalone copy and the shallowest depth seen,
        // so repeated references share one copy.
        CacheData<AppControlModel> cachedObject = (CacheData) cache.get(realmObject);
        AppControlModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new AppControlModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Fields are refilled even for a reused copy, since it is reached at a shallower depth.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setPromptVersionTime(realmObject.getPromptVersionTime());
        return standaloneObject;
    }

    static AppControlModel update(Realm realm, AppControlModel realmObject, AppControlModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // Only promptVersionTime is written; id is the key the row was found by.
        realmObject.setPromptVersionTime(newObject.getPromptVersionTime());
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted object, or one whose Realm is closed, prints fixed text instead of reading the
        // row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AppControlModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{promptVersionTime:");
        stringBuilder.append(getPromptVersionTime());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Identity is the Realm path, table name and row index, matching equals, so two proxies
        // for the same row hash alike.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by xoring its two halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of this exact class compare equal; a standalone AppControlModel never
        // equals one.
        if (o == null || getClass() != o.getClass()) return false;
        AppControlModelRealmProxy aAppControlModel = (AppControlModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aAppControlModel.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aAppControlModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path, same table and same row index mean the same stored object.
        if (row.getIndex() != aAppControlModel.row.getIndex()) return false;

        return true;
    }

}
