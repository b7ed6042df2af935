/*
 * Maps the GoodsBrandModel entity onto a row of the Realm table class_GoodsBrandModel. Getters and
 * setters reach that row through column positions that validateTable resolves once and the
 * constructor receives as column info. initTable creates the two-column table with id as its
 * indexed primary key, and validateTable rejects an existing table that differs in column count,
 * type, nullability, key or index. Objects enter a Realm from a JSONObject, from a streamed
 * JsonReader, or from an unmanaged instance through copyOrUpdate, which either updates the row
 * with the same id or copies into a new row. createDetachedCopy turns a managed object back into
 * an unmanaged one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.erpGoodsOrder.model.GoodsBrandModel;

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

public class GoodsBrandModelRealmProxy extends GoodsBrandModel
    implements RealmObjectProxy {

    /**
     * Holds the positions of the id and name columns as found in one open table, so accessors
     * never look up columns by name. setIndicesMap receives the same positions keyed by field
     * name.
     */
    static final class GoodsBrandModelColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long nameIndex;

        /**
         * Each position is looked up by column name, so the physical column order in the file does
         * not have to follow FIELD_NAMES.
         */
        GoodsBrandModelColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.idIndex = getValidColumnIndex(path, table, "GoodsBrandModel", "id");
            indicesMap.put("id", this.idIndex);

            this.nameIndex = getValidColumnIndex(path, table, "GoodsBrandModel", "name");
            indicesMap.put("name", this.nameIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once by the constructor. The cast there throws ClassCastException for any ColumnInfo
     * other than GoodsBrandModelColumnInfo, so callers must pass the column info registered for
     * this class.
     */
    private final GoodsBrandModelColumnInfo columnInfo;
    /**
     * Field names in declaration order, wrapped unmodifiable so callers of getFieldNames cannot
     * change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    GoodsBrandModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (GoodsBrandModelColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        // Checks the Realm before touching the row, so a Realm that is no longer valid fails here
        // rather than inside the row access.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        // id is the primary key that copyOrUpdate and createOrUpdateUsingJsonObject search on, so
        // changing it changes which later lookups find this row.
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    public void setName(String value) {
        realm.checkIfValid();
        // The name column is created nullable, so null is stored as a real null instead of being
        // written as a string.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // An existing table is returned without any checks; validateTable checks its shape
        // separately. A new table gets id as a non-nullable INTEGER and name as a nullable STRING,
        // then a search index and primary key on id.
        if (!transaction.hasTable("class_GoodsBrandModel")) {
            Table table = transaction.getTable("class_GoodsBrandModel");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_GoodsBrandModel");
    }

    public static GoodsBrandModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_GoodsBrandModel")) {
            // Every failed check throws RealmMigrationNeededException carrying the file path, so a
            // mismatched schema stops the Realm from opening instead of letting it read the wrong
            // columns.
            throw new RealmMigrationNeededException(transaction.getPath(), "The GoodsBrandModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_GoodsBrandModel");
        // The count must be exactly 2, so an extra column fails even when id and name are both
        // correct.
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Only positions 0 and 1 are read, which the count check guarantees exist. The map lets
        // each field be checked by name whatever its position.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks need the resolved
        // positions.
        final GoodsBrandModelColumnInfo columnInfo = new GoodsBrandModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // id maps to a primitive long, so its column must not accept null.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey returns a column position, so this compares positions, not names.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // name must stay nullable to match the null branch in setName.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_GoodsBrandModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static GoodsBrandModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        GoodsBrandModel obj = null;
        // In update mode, an existing row whose key equals the JSON id is wrapped in a new proxy
        // instead of creating a row. For example, id 7 found at row 3 yields a proxy on row 3, and
        // the field steps below overwrite it.
        if (update) {
            Table table = realm.getTable(GoodsBrandModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is true for both a missing key and a JSON null, so either one
            // skips the lookup.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    obj = new GoodsBrandModelRealmProxy(realm.schema.getColumnInfo(GoodsBrandModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when there is no match or no update: a row is created, keyed by the JSON id when
        // one is present.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (GoodsBrandModel) realm.createObject(GoodsBrandModel.class, null);
                } else {
                    obj = (GoodsBrandModel) realm.createObject(GoodsBrandModel.class, json.getLong("id"));
                }
            } else {
                obj = (GoodsBrandModel) realm.createObject(GoodsBrandModel.class);
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        // A key absent from the JSON leaves its column untouched, so a partial object changes only
        // the fields it names. An explicit null clears name.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static GoodsBrandModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any field is read so values can be set as they arrive. This
        // path does no primary key lookup.
        GoodsBrandModel obj = realm.createObject(GoodsBrandModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token before the throw.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped so extra JSON properties do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static GoodsBrandModel copyOrUpdate(Realm realm, GoodsBrandModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm with the same path is returned unchanged, and
        // nothing is copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        GoodsBrandModel realmObject = null;
        // canUpdate drops to false when no row holds the object's id, so update mode falls back to
        // a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(GoodsBrandModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new GoodsBrandModelRealmProxy(realm.schema.getColumnInfo(GoodsBrandModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Maps the source object to its managed counterpart in the caller's cache.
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

    public static GoodsBrandModel copy(Realm realm, GoodsBrandModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The id goes to createObject as the primary key; setId below writes the same value again.
        GoodsBrandModel realmObject = (GoodsBrandModel) realm.createObject(GoodsBrandModel.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setName(newObject.getName());
        return realmObject;
    }

    public static GoodsBrandModel createDetachedCopy(GoodsBrandModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Returns null when the depth is past maxDepth or the input is null. Otherwise it fills an
        // unmanaged GoodsBrandModel with the row's current values.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<GoodsBrandModel> cachedObject = (CacheData) cache.get(realmObject);
        GoodsBrandModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                // The object is reached at a smaller depth than before. The same detached instance
                // is refilled and its recorded depth lowered; for example, a minDepth of 2 seen
                // again at depth 1 becomes 1.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new GoodsBrandModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setName(realmObject.getName());
        return standaloneObject;
    }

    static GoodsBrandModel update(Realm realm, GoodsBrandModel realmObject, GoodsBrandModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // Only name is written, because id is the key the row was matched on and already equals
        // newObject's id.
        realmObject.setName(newObject.getName());
        return realmObject;
    }

    @Override
    public String toString() {
        // If isValid is false, a fixed text is returned instead of reading the row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GoodsBrandModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Identity is the Realm path, the table name and the row index, the same parts equals
        // compares. Field values play no part, so two rows holding equal data hash differently.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves, the same
        // mixing Long.hashCode uses.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal, so an unmanaged GoodsBrandModel with
        // the same id never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        GoodsBrandModelRealmProxy aGoodsBrandModel = (GoodsBrandModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aGoodsBrandModel.realm.getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aGoodsBrandModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same Realm and table but a different row index means a different object.
        if (row.getIndex() != aGoodsBrandModel.row.getIndex()) return false;

        return true;
    }

}
