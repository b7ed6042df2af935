/*
 * Backs the ErpLoadModel entity with a row in the Realm table "class_ErpLoadModel", which has four
 * columns: a nullable string size, a long company_id that is the primary key and has a search
 * index, a boolean version and a double time. initTable builds the table only when it is absent.
 * validateTable compares an existing table column by column, throws RealmMigrationNeededException
 * on any mismatch, and returns the column indices that the accessors use. The static import
 * methods fill rows from a JSONObject, a streaming JsonReader or another ErpLoadModel, matching on
 * company_id when updating, and createDetachedCopy copies rows back into plain objects.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.ErpLoadModel;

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

public class ErpLoadModelRealmProxy extends ErpLoadModel
    implements RealmObjectProxy {

    /**
     * Holds the table position of each field, found by column name through getValidColumnIndex
     * rather than assumed from declaration order, so the accessors read the right cell whatever
     * order the columns are stored in.
     */
    static final class ErpLoadModelColumnInfo extends ColumnInfo {

        public final long sizeIndex;
        public final long company_idIndex;
        public final long versionIndex;
        public final long timeIndex;

        ErpLoadModelColumnInfo(String path, Table table) {
            // The same four name-to-index pairs go to setIndicesMap alongside the typed fields;
            // the initial capacity of 4 matches the field count.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.sizeIndex = getValidColumnIndex(path, table, "ErpLoadModel", "size");
            indicesMap.put("size", this.sizeIndex);

            this.company_idIndex = getValidColumnIndex(path, table, "ErpLoadModel", "company_id");
            indicesMap.put("company_id", this.company_idIndex);

            this.versionIndex = getValidColumnIndex(path, table, "ErpLoadModel", "version");
            indicesMap.put("version", this.versionIndex);

            this.timeIndex = getValidColumnIndex(path, table, "ErpLoadModel", "time");
            indicesMap.put("time", this.timeIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast from the generic ColumnInfo in the constructor, so a ColumnInfo built for another class
     * fails there with ClassCastException.
     */
    private final ErpLoadModelColumnInfo columnInfo;
    /**
     * The field names in schema order, made unmodifiable once so that getFieldNames can hand out
     * the shared list without copying it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("size");
        fieldNames.add("company_id");
        fieldNames.add("version");
        fieldNames.add("time");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only the indices are set here; realm and row are assigned by the creating code afterwards,
     * as createOrUpdateUsingJsonObject and copyOrUpdate do, and the accessors need both.
     */
    ErpLoadModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ErpLoadModelColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getSize() {
        // Every accessor runs this check before touching the row, so an invalid Realm is reported
        // before any cell is read or written.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sizeIndex);
    }

    public void setSize(String value) {
        realm.checkIfValid();
        // size is the only nullable column, so null goes through setNull and setString only ever
        // receives a non-null value.
        if (value == null) {
            row.setNull(columnInfo.sizeIndex);
            return;
        }
        row.setString(columnInfo.sizeIndex, value);
    }

    @SuppressWarnings("cast")
    public long getCompany_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.company_idIndex);
    }

    /**
     * company_id is the primary key; writing it here changes the value that copyOrUpdate and
     * createOrUpdateUsingJsonObject later search for with findFirstLong.
     */
    public void setCompany_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.company_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public boolean isVersion() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.versionIndex);
    }

    public void setVersion(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.versionIndex, value);
    }

    @SuppressWarnings("cast")
    public double getTime() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.timeIndex);
    }

    public void setTime(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.timeIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // The table and its columns are created only on first use; the last addColumn argument
        // sets nullability, so only size accepts null.
        if (!transaction.hasTable("class_ErpLoadModel")) {
            Table table = transaction.getTable("class_ErpLoadModel");
            table.addColumn(RealmFieldType.STRING, "size", true);
            table.addColumn(RealmFieldType.INTEGER, "company_id", false);
            table.addColumn(RealmFieldType.BOOLEAN, "version", false);
            table.addColumn(RealmFieldType.DOUBLE, "time", false);
            // The search index is added before company_id becomes the primary key, and
            // validateTable later requires both of them.
            table.addSearchIndex(table.getColumnIndex("company_id"));
            table.setPrimaryKey("company_id");
            return table;
        }
        // An existing table is returned without any layout check; validateTable does that check.
        return transaction.getTable("class_ErpLoadModel");
    }

    public static ErpLoadModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ErpLoadModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ErpLoadModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ErpLoadModel");
        // The column count is checked first, so an extra or a missing column fails before any
        // per-field check runs.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects each column's name and type so every field below can be checked by name,
        // regardless of its position.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests need the resolved
        // indices.
        final ErpLoadModelColumnInfo columnInfo = new ErpLoadModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("size")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'size' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("size") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'size' in existing Realm file.");
        }
        // This test is the reverse of the ones below: size must be nullable, while company_id,
        // version and time must not be.
        if (!table.isColumnNullable(columnInfo.sizeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'size' is required. Either set @Required to field 'size' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("company_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'company_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("company_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'company_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.company_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'company_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'company_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The table's primary key must be exactly company_id's column; a table keyed on another
        // column, or on none, fails here even if company_id exists with the right type.
        if (table.getPrimaryKey() != table.getColumnIndex("company_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'company_id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("company_id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'company_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("version")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("version") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'version' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.versionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'version' does support null values in the existing Realm file. Use corresponding boxed type for field 'version' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("time")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("time") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'time' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.timeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'time' does support null values in the existing Realm file. Use corresponding boxed type for field 'time' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_ErpLoadModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static ErpLoadModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // With update true, the method first looks for an existing row with the JSON's company_id
        // and wraps it; obj stays null when the flag is false or no row matches, and a new row is
        // then created.
        ErpLoadModel obj = null;
        if (update) {
            Table table = realm.getTable(ErpLoadModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // org.json's isNull is true both for an explicit null and for a missing key, so either
            // case skips the lookup.
            if (!json.isNull("company_id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("company_id"));
                // findFirstLong returns -1 when no row holds the key, leaving obj null for the
                // creation step below.
                if (rowIndex != -1L) {
                    // The found row is wrapped in place, not copied, so the setters below
                    // overwrite the stored row.
                    obj = new ErpLoadModelRealmProxy(realm.schema.getColumnInfo(ErpLoadModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // A new row is given the JSON's key at creation when company_id is present. For example,
        // {"company_id": 7, "time": 1.5} with update false creates a row keyed 7, and then only
        // time is set to 1.5.
        if (obj == null) {
            if (json.has("company_id")) {
                if (json.isNull("company_id")) {
                    obj = (ErpLoadModel) realm.createObject(ErpLoadModel.class, null);
                } else {
                    obj = (ErpLoadModel) realm.createObject(ErpLoadModel.class, json.getLong("company_id"));
                }
            } else {
                obj = (ErpLoadModel) realm.createObject(ErpLoadModel.class);
            }
        }
        // Only keys present in the JSON are written; an absent key leaves that column as the
        // created or found row already has it.
        if (json.has("size")) {
            if (json.isNull("size")) {
                obj.setSize(null);
            } else {
                obj.setSize((String) json.getString("size"));
            }
        }
        // Writes the same key that was used for lookup or creation; a JSON null is rejected
        // because the column is not nullable.
        if (json.has("company_id")) {
            if (json.isNull("company_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
            } else {
                obj.setCompany_id((long) json.getLong("company_id"));
            }
        }
        if (json.has("version")) {
            if (json.isNull("version")) {
                throw new IllegalArgumentException("Trying to set non-nullable field version to null.");
            } else {
                obj.setVersion((boolean) json.getBoolean("version"));
            }
        }
        if (json.has("time")) {
            if (json.isNull("time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field time to null.");
            } else {
                obj.setTime((double) json.getDouble("time"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static ErpLoadModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unlike the JSONObject path, the row is created with no key value before any name is
        // read, and there is no lookup of an existing row; company_id is set only when its name is
        // reached in the stream.
        ErpLoadModel obj = realm.createObject(ErpLoadModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("size")) {
                // The null token must still be consumed with skipValue so that the reader moves on
                // to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSize(null);
                } else {
                    obj.setSize((String) reader.nextString());
                }
            } else if (name.equals("company_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // For the non-nullable fields the null is consumed and then rejected with
                    // IllegalArgumentException.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
                } else {
                    obj.setCompany_id((long) reader.nextLong());
                }
            } else if (name.equals("version")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field version to null.");
                } else {
                    obj.setVersion((boolean) reader.nextBoolean());
                }
            } else if (name.equals("time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field time to null.");
                } else {
                    obj.setTime((double) reader.nextDouble());
                }
            } else {
                // An unknown name has its whole value skipped, including any nested object or
                // array, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static ErpLoadModel copyOrUpdate(Realm realm, ErpLoadModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same file path is returned unchanged; the
        // paths are compared, so another Realm instance on the same file also matches.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        ErpLoadModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ErpLoadModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The search uses the incoming object's own company_id. For example, with update true
            // and key 42: if a row with 42 exists it is updated in place; if not, canUpdate
            // becomes false and copy creates a new row keyed 42.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getCompany_id());
            if (rowIndex != -1L) {
                realmObject = new ErpLoadModelRealmProxy(realm.schema.getColumnInfo(ErpLoadModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Maps the source to its managed counterpart so that later references to the same
                // source can reuse it.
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

    public static ErpLoadModel copy(Realm realm, ErpLoadModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with the source's key; the setCompany_id call below writes the same
        // value again.
        ErpLoadModel realmObject = (ErpLoadModel) realm.createObject(ErpLoadModel.class, newObject.getCompany_id());
        // The source is cached before its fields are copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setSize(newObject.getSize());
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setVersion(newObject.isVersion());
        realmObject.setTime(newObject.getTime());
        return realmObject;
    }

    public static ErpLoadModel createDetachedCopy(ErpLoadModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Returns null once the depth limit is passed; for example, maxDepth 0 with currentDepth 1
        // gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<ErpLoadModel> cachedObject = (CacheData) cache.get(realmObject);
        ErpLoadModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A plain ErpLoadModel with no realm or row, registered in the cache before its fields
            // are filled.
            standaloneObject = new ErpLoadModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setSize(realmObject.getSize());
        standaloneObject.setCompany_id(realmObject.getCompany_id());
        standaloneObject.setVersion(realmObject.isVersion());
        standaloneObject.setTime(realmObject.getTime());
        return standaloneObject;
    }

    /**
     * company_id is not written because the row was found by that key and already holds the same
     * value.
     */
    static ErpLoadModel update(Realm realm, ErpLoadModel realmObject, ErpLoadModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setSize(newObject.getSize());
        realmObject.setVersion(newObject.isVersion());
        realmObject.setTime(newObject.getTime());
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first so that an invalid row prints a fixed text instead of reaching the
        // getters' checkIfValid.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces, for example, ErpLoadModel =
        // [{size:null},{company_id:42},{version:true},{time:1.5}].
        StringBuilder stringBuilder = new StringBuilder("ErpLoadModel = [");
        stringBuilder.append("{size:");
        stringBuilder.append(getSize() != null ? getSize() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_id:");
        stringBuilder.append(getCompany_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(isVersion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(getTime());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash is built from the Realm path, the table name and the row index, not from the
        // field values, so proxies on the same row hash alike even after their fields change.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its high and low halves; for index 5 the
        // high half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because classes are compared exactly, a plain ErpLoadModel never equals a proxy, even
        // with identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        ErpLoadModelRealmProxy aErpLoadModel = (ErpLoadModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aErpLoadModel.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aErpLoadModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same path and table with a different row index are different objects, even when
        // every field matches.
        if (row.getIndex() != aErpLoadModel.row.getIndex()) return false;

        return true;
    }

}
