/*
 * Maps CruiseShopTypeSaveDataBean onto table "class_CruiseShopTypeSaveDataBean", which has an
 * indexed, non-null string primary key "key" and a nullable string "saveData". Column indexes are
 * resolved once into the column info object, and the getters and setters read and write the
 * proxy's row through those indexes after realm.checkIfValid(). initTable creates this schema, and
 * validateTable checks an existing file against it. JSON import and copyOrUpdate look up an
 * existing row by key when update is true; otherwise they create a row with that key, and in both
 * cases they then write the field values. createDetachedCopy works the other way, copying a
 * managed row into a plain object.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.erpSystem.cruiseShop.bean.CruiseShopTypeSaveDataBean;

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

public class CruiseShopTypeSaveDataBeanRealmProxy extends CruiseShopTypeSaveDataBean
    implements RealmObjectProxy {

    /**
     * Holds each field's column index, looked up by name in the table. Construction calls
     * getValidColumnIndex for both names, and validateTable builds it only after the column count
     * check passes.
     */
    static final class CruiseShopTypeSaveDataBeanColumnInfo extends ColumnInfo {

        public final long keyIndex;
        public final long saveDataIndex;

        CruiseShopTypeSaveDataBeanColumnInfo(String path, Table table) {
            // Sized for the two fields; setIndicesMap registers the same name-to-index pairs with
            // the base ColumnInfo.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.keyIndex = getValidColumnIndex(path, table, "CruiseShopTypeSaveDataBean", "key");
            indicesMap.put("key", this.keyIndex);

            this.saveDataIndex = getValidColumnIndex(path, table, "CruiseShopTypeSaveDataBean", "saveData");
            indicesMap.put("saveData", this.saveDataIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final CruiseShopTypeSaveDataBeanColumnInfo columnInfo;
    /**
     * Lists the field names in the order initTable adds the columns; the list is read-only.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("key");
        fieldNames.add("saveData");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    CruiseShopTypeSaveDataBeanRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CruiseShopTypeSaveDataBeanColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getKey() {
        // Every getter and setter here calls checkIfValid before it touches the row.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.keyIndex);
    }

    public void setKey(String value) {
        realm.checkIfValid();
        // key is declared non-nullable, so null is rejected before it reaches the row.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field key to null.");
        }
        row.setString(columnInfo.keyIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSaveData() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.saveDataIndex);
    }

    public void setSaveData(String value) {
        realm.checkIfValid();
        // saveData is nullable, so null is stored as a column null rather than as a string.
        if (value == null) {
            row.setNull(columnInfo.saveDataIndex);
            return;
        }
        row.setString(columnInfo.saveDataIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CruiseShopTypeSaveDataBean")) {
            Table table = transaction.getTable("class_CruiseShopTypeSaveDataBean");
            // The third argument is nullability: false for key and true for saveData.
            // validateTable later checks both flags.
            table.addColumn(RealmFieldType.STRING, "key", false);
            table.addColumn(RealmFieldType.STRING, "saveData", true);
            // key gets a search index and becomes the primary key; validateTable rejects an
            // existing table that lacks either one.
            table.addSearchIndex(table.getColumnIndex("key"));
            table.setPrimaryKey("key");
            return table;
        }
        return transaction.getTable("class_CruiseShopTypeSaveDataBean");
    }

    public static CruiseShopTypeSaveDataBeanColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CruiseShopTypeSaveDataBean")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CruiseShopTypeSaveDataBean class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CruiseShopTypeSaveDataBean");
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects name-to-type pairs for both columns so that the checks below test each field by
        // name, whatever its column position.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks need the resolved
        // column indexes.
        final CruiseShopTypeSaveDataBeanColumnInfo columnInfo = new CruiseShopTypeSaveDataBeanColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'key' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'key' does support null values in the existing Realm file. Use corresponding boxed type for field 'key' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The primary key must be the same column index as key.
        if (table.getPrimaryKey() != table.getColumnIndex("key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'key' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("key"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'key' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("saveData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'saveData' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("saveData") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'saveData' in existing Realm file.");
        }
        // Here the column must be nullable, the reverse of the key check above.
        if (!table.isColumnNullable(columnInfo.saveDataIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'saveData' is required. Either set @Required to field 'saveData' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_CruiseShopTypeSaveDataBean";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static CruiseShopTypeSaveDataBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        CruiseShopTypeSaveDataBean obj = null;
        // With update, a row whose primary key equals the JSON "key" is wrapped in a new proxy
        // instead of a row being created. An absent or null key skips the lookup.
        if (update) {
            Table table = realm.getTable(CruiseShopTypeSaveDataBean.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("key")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("key"));
                // A result of -1 means no row holds that key.
                if (rowIndex != -1L) {
                    obj = new CruiseShopTypeSaveDataBeanRealmProxy(realm.schema.getColumnInfo(CruiseShopTypeSaveDataBean.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // When no row was reused, a new row is created with the JSON key as its primary key value.
        // Without a "key" property, the single-argument createObject is used.
        if (obj == null) {
            if (json.has("key")) {
                if (json.isNull("key")) {
                    obj = (CruiseShopTypeSaveDataBean) realm.createObject(CruiseShopTypeSaveDataBean.class, null);
                } else {
                    obj = (CruiseShopTypeSaveDataBean) realm.createObject(CruiseShopTypeSaveDataBean.class, json.getString("key"));
                }
            } else {
                obj = (CruiseShopTypeSaveDataBean) realm.createObject(CruiseShopTypeSaveDataBean.class);
            }
        }
        // Fields are written even on a reused row. A JSON null key reaches this throw only after
        // the createObject call above has already run.
        if (json.has("key")) {
            if (json.isNull("key")) {
                throw new IllegalArgumentException("Trying to set non-nullable field key to null.");
            } else {
                obj.setKey((String) json.getString("key"));
            }
        }
        // An absent saveData property leaves the column unchanged; an explicit JSON null clears
        // it.
        if (json.has("saveData")) {
            if (json.isNull("saveData")) {
                obj.setSaveData(null);
            } else {
                obj.setSaveData((String) json.getString("saveData"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static CruiseShopTypeSaveDataBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unlike the JSONObject path, this creates the row before any key is known and never looks
        // up existing rows; key is set only when the stream reaches it.
        CruiseShopTypeSaveDataBean obj = realm.createObject(CruiseShopTypeSaveDataBean.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field key to null.");
                } else {
                    obj.setKey((String) reader.nextString());
                }
            } else if (name.equals("saveData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSaveData(null);
                } else {
                    obj.setSaveData((String) reader.nextString());
                }
            } else {
                // Unknown properties are skipped so that the next nextName call reads a name and
                // not a leftover value.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static CruiseShopTypeSaveDataBean copyOrUpdate(Realm realm, CruiseShopTypeSaveDataBean object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm with the same path is returned as is.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        CruiseShopTypeSaveDataBean realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CruiseShopTypeSaveDataBean.class);
            long pkColumnIndex = table.getPrimaryKey();
            // With update, a null key is rejected before the primary-key lookup.
            if (object.getKey() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getKey());
            if (rowIndex != -1L) {
                realmObject = new CruiseShopTypeSaveDataBeanRealmProxy(realm.schema.getColumnInfo(CruiseShopTypeSaveDataBean.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Caches the found row against the source object so that later references to that
                // object reuse the same proxy.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row matched the key, so the flow falls through to inserting a new row.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static CruiseShopTypeSaveDataBean copy(Realm realm, CruiseShopTypeSaveDataBean newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with the source key as its primary key, so the setKey call below
        // writes the same value again.
        CruiseShopTypeSaveDataBean realmObject = (CruiseShopTypeSaveDataBean) realm.createObject(CruiseShopTypeSaveDataBean.class, newObject.getKey());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setKey(newObject.getKey());
        realmObject.setSaveData(newObject.getSaveData());
        return realmObject;
    }

    public static CruiseShopTypeSaveDataBean createDetachedCopy(CruiseShopTypeSaveDataBean realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Returns null past maxDepth or for a null object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<CruiseShopTypeSaveDataBean> cachedObject = (CacheData) cache.get(realmObject);
        CruiseShopTypeSaveDataBean standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new CruiseShopTypeSaveDataBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Fields are copied for both fresh and reused cache entries, so an object first met deeper
        // is refilled when it is reached at a shallower depth.
        standaloneObject.setKey(realmObject.getKey());
        standaloneObject.setSaveData(realmObject.getSaveData());
        return standaloneObject;
    }

    /**
     * Only saveData is overwritten; key stays as it is because the row was found by that same key.
     */
    static CruiseShopTypeSaveDataBean update(Realm realm, CruiseShopTypeSaveDataBean realmObject, CruiseShopTypeSaveDataBean newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setSaveData(newObject.getSaveData());
        return realmObject;
    }

    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CruiseShopTypeSaveDataBean = [");
        // For key "a" and a null saveData, the result is "CruiseShopTypeSaveDataBean =
        // [{key:a},{saveData:null}]".
        stringBuilder.append("{key:");
        stringBuilder.append(getKey() != null ? getKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saveData:");
        stringBuilder.append(getSaveData() != null ? getSaveData() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash comes from row identity, not field values, so two proxies of the same row in
        // the same Realm hash alike.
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
        // Only another instance of exactly this proxy class can be equal, and only when its path,
        // table name and row index all match.
        if (o == null || getClass() != o.getClass()) return false;
        CruiseShopTypeSaveDataBeanRealmProxy aCruiseShopTypeSaveDataBean = (CruiseShopTypeSaveDataBeanRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCruiseShopTypeSaveDataBean.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCruiseShopTypeSaveDataBean.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aCruiseShopTypeSaveDataBean.row.getIndex()) return false;

        return true;
    }

}
