/*
 * Maps ToolsTemplateInfoModel onto the Realm table "class_ToolsTemplateInfoModel", which has six
 * columns and uses view_key as a non-null, indexed string primary key. The nested column-info
 * class resolves each field's column index once. The proxy's accessors then read and write the
 * current row through those indexes, checking the realm before each access. Static helpers create
 * or validate the table, build managed objects from a JSONObject or a streaming JsonReader, copy
 * or upsert unmanaged objects by primary key, and make detached copies. Equality and hashing
 * compare realm path, table name and row index, not field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.commonModule.iWorkerTools.bean.ToolsTemplateInfoModel;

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

public class ToolsTemplateInfoModelRealmProxy extends ToolsTemplateInfoModel
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the six fields for one table, looked up by column name so
     * accessors never search by name. The same name-to-index pairs are also passed to
     * setIndicesMap, so the per-field fields and the map must be kept in step when a field is
     * added.
     */
    static final class ToolsTemplateInfoModelColumnInfo extends ColumnInfo {

        public final long view_keyIndex;
        public final long batch_is_openIndex;
        public final long batch_typeIndex;
        public final long batchNameIndex;
        public final long stock_orderIndex;
        public final long infoJsonIndex;

        ToolsTemplateInfoModelColumnInfo(String path, Table table) {
            // Sized for the six entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.view_keyIndex = getValidColumnIndex(path, table, "ToolsTemplateInfoModel", "view_key");
            indicesMap.put("view_key", this.view_keyIndex);
            this.batch_is_openIndex = getValidColumnIndex(path, table, "ToolsTemplateInfoModel", "batch_is_open");
            indicesMap.put("batch_is_open", this.batch_is_openIndex);
            this.batch_typeIndex = getValidColumnIndex(path, table, "ToolsTemplateInfoModel", "batch_type");
            indicesMap.put("batch_type", this.batch_typeIndex);
            this.batchNameIndex = getValidColumnIndex(path, table, "ToolsTemplateInfoModel", "batchName");
            indicesMap.put("batchName", this.batchNameIndex);
            this.stock_orderIndex = getValidColumnIndex(path, table, "ToolsTemplateInfoModel", "stock_order");
            indicesMap.put("stock_order", this.stock_orderIndex);
            this.infoJsonIndex = getValidColumnIndex(path, table, "ToolsTemplateInfoModel", "infoJson");
            indicesMap.put("infoJson", this.infoJsonIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared column indexes for this proxy's table, supplied through the constructor and used by
     * every getter and setter.
     */
    private final ToolsTemplateInfoModelColumnInfo columnInfo;

    /**
     * Field names in the same order that initTable adds the columns. The list is wrapped
     * unmodifiable, so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("view_key");
        fieldNames.add("batch_is_open");
        fieldNames.add("batch_type");
        fieldNames.add("batchName");
        fieldNames.add("stock_order");
        fieldNames.add("infoJson");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    ToolsTemplateInfoModelRealmProxy(ColumnInfo columnInfo) {
        // The cast requires the caller to pass this model's own column-info subclass; any other
        // ColumnInfo fails here with ClassCastException.
        this.columnInfo = (ToolsTemplateInfoModelColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getView_key() {
        // Every accessor calls realm.checkIfValid() before touching the row, so reads and writes
        // go through the same guard.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.view_keyIndex);
    }

    public void setView_key(String value) {
        realm.checkIfValid();
        // view_key was created with nullable set to false, so null is rejected here before
        // anything is written to the row.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field view_key to null.");
        }

        row.setString(columnInfo.view_keyIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isBatch_is_open() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.batch_is_openIndex);
    }

    public void setBatch_is_open(boolean value) {
        realm.checkIfValid();
        // batch_is_open is a primitive boolean, so there is no null case to handle.
        row.setBoolean(columnInfo.batch_is_openIndex, value);
    }

    @SuppressWarnings("cast")
    public String getBatch_type() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.batch_typeIndex);
    }

    public void setBatch_type(String value) {
        realm.checkIfValid();
        // The four optional string columns store a Java null as a real column null through setNull
        // rather than through setString.
        if (value == null) {
            row.setNull(columnInfo.batch_typeIndex);
        } else {
            row.setString(columnInfo.batch_typeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String getBatchName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.batchNameIndex);
    }

    public void setBatchName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.batchNameIndex);
        } else {
            row.setString(columnInfo.batchNameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String getStock_order() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.stock_orderIndex);
    }

    public void setStock_order(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.stock_orderIndex);
        } else {
            row.setString(columnInfo.stock_orderIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String getInfoJson() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.infoJsonIndex);
    }

    public void setInfoJson(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.infoJsonIndex);
        } else {
            row.setString(columnInfo.infoJsonIndex, value);
        }
    }

    /**
     * Creates the table and its columns only when the table is absent. An existing table is
     * returned as is, with no schema check; validateTable does that checking. Column order and the
     * nullable flags here must agree with FIELD_NAMES and with the nullability rules enforced in
     * validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ToolsTemplateInfoModel")) {
            Table table = transaction.getTable("class_ToolsTemplateInfoModel");
            table.addColumn(RealmFieldType.STRING, "view_key", false);
            table.addColumn(RealmFieldType.BOOLEAN, "batch_is_open", false);
            table.addColumn(RealmFieldType.STRING, "batch_type", true);
            table.addColumn(RealmFieldType.STRING, "batchName", true);
            table.addColumn(RealmFieldType.STRING, "stock_order", true);
            table.addColumn(RealmFieldType.STRING, "infoJson", true);
            // The search index and primary key are both placed on view_key, the column that
            // validateTable later requires to carry both.
            table.addSearchIndex(table.getColumnIndex("view_key"));
            table.setPrimaryKey("view_key");
            return table;
        }
        return transaction.getTable("class_ToolsTemplateInfoModel");
    }

    /**
     * Rejects an existing table that does not match this model exactly, throwing
     * RealmMigrationNeededException with a specific message. It checks that the table exists, that
     * the column count is exact, and each field's presence, type and nullability. For view_key it
     * also checks the primary key and the search index. It returns the resolved column indexes
     * only after every check passes.
     */
    public static ToolsTemplateInfoModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ToolsTemplateInfoModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ToolsTemplateInfoModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ToolsTemplateInfoModel");
        // The count must be exactly 6, so an extra column fails as well. For example, a table with
        // 7 columns gives "expected 6 but was 7".
        if (table.getColumnCount() != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map from columns 0 to 5. This is only sound because the count
        // check above has already confirmed there are exactly six columns.
        for (long i = 0; i < 6; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final ToolsTemplateInfoModelColumnInfo columnInfo = new ToolsTemplateInfoModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("view_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'view_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("view_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'view_key' in existing Realm file.");
        }
        // Nullability is checked in both directions. view_key and batch_is_open must not be
        // nullable, while batch_type, batchName, stock_order and infoJson must be nullable.
        if (table.isColumnNullable(columnInfo.view_keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'view_key' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'view_key' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The primary key is compared by column index, so view_key being indexed is not enough; it
        // must also be the table's primary key column.
        if (table.getPrimaryKey() != table.getColumnIndex("view_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'view_key' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("view_key"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'view_key' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("batch_is_open")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'batch_is_open' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("batch_is_open") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'batch_is_open' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.batch_is_openIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'batch_is_open' does support null values in the existing Realm file. Use corresponding boxed type for field 'batch_is_open' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("batch_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'batch_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("batch_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'batch_type' in existing Realm file.");
        }
        // Here the test is inverted: an optional field whose column is non-nullable is a mismatch.
        if (!table.isColumnNullable(columnInfo.batch_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'batch_type' is required. Either set @Required to field 'batch_type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("batchName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'batchName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("batchName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'batchName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.batchNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'batchName' is required. Either set @Required to field 'batchName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("stock_order")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stock_order' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stock_order") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'stock_order' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.stock_orderIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'stock_order' is required. Either set @Required to field 'stock_order' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("infoJson")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'infoJson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("infoJson") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'infoJson' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.infoJsonIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'infoJson' is required. Either set @Required to field 'infoJson' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_ToolsTemplateInfoModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or reuses a managed object from a JSONObject. Only keys present in the JSON are
     * written, so absent keys keep their stored or default values. With update set, an existing
     * row whose view_key matches is reused instead of a new one being created.
     */
    @SuppressWarnings("cast")
    public static ToolsTemplateInfoModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ToolsTemplateInfoModel obj = null;
        if (update) {
            Table table = realm.getTable(ToolsTemplateInfoModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is true both for a missing key and for an explicit null, so the
            // lookup is skipped in either case and a new object is created below.
            if (!json.isNull("view_key")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("view_key"));
                // findFirstString returns -1 when no row has that key. The found row is wrapped in
                // a fresh proxy rather than being looked up through the realm.
                if (rowIndex != -1L) {
                    obj = new ToolsTemplateInfoModelRealmProxy(realm.schema.getColumnInfo(ToolsTemplateInfoModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // A new object is created with view_key as its primary key when the JSON has that key,
            // and with no key argument when the key is absent.
            if (json.has("view_key")) {
                if (json.isNull("view_key")) {
                    obj = (ToolsTemplateInfoModel) realm.createObject(ToolsTemplateInfoModel.class, null);
                } else {
                    obj = (ToolsTemplateInfoModel) realm.createObject(ToolsTemplateInfoModel.class, json.getString("view_key"));
                }
            } else {
                obj = (ToolsTemplateInfoModel) realm.createObject(ToolsTemplateInfoModel.class);
            }
        }
        // view_key is written again even on a reused row. A JSON null reaches setView_key(null),
        // which throws IllegalArgumentException.
        if (json.has("view_key")) {
            if (json.isNull("view_key")) {
                obj.setView_key(null);
            } else {
                obj.setView_key((String) json.getString("view_key"));
            }
        }
        if (json.has("batch_is_open")) {
            if (json.isNull("batch_is_open")) {
                // A present but null batch_is_open throws, because the column cannot hold null. A
                // missing key leaves the current value unchanged.
                throw new IllegalArgumentException("Trying to set non-nullable field batch_is_open to null.");
            } else {
                obj.setBatch_is_open((boolean) json.getBoolean("batch_is_open"));
            }
        }
        if (json.has("batch_type")) {
            if (json.isNull("batch_type")) {
                obj.setBatch_type(null);
            } else {
                obj.setBatch_type((String) json.getString("batch_type"));
            }
        }
        if (json.has("batchName")) {
            if (json.isNull("batchName")) {
                obj.setBatchName(null);
            } else {
                obj.setBatchName((String) json.getString("batchName"));
            }
        }
        if (json.has("stock_order")) {
            if (json.isNull("stock_order")) {
                obj.setStock_order(null);
            } else {
                obj.setStock_order((String) json.getString("stock_order"));
            }
        }
        if (json.has("infoJson")) {
            if (json.isNull("infoJson")) {
                obj.setInfoJson(null);
            } else {
                obj.setInfoJson((String) json.getString("infoJson"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token and writes each known field as it appears. The object
     * is created up front without a primary key value, and there is no lookup of an existing row,
     * so this path never updates. Unknown names are skipped, so extra JSON keys are tolerated.
     */
    @SuppressWarnings("cast")
    public static ToolsTemplateInfoModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ToolsTemplateInfoModel obj = realm.createObject(ToolsTemplateInfoModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("view_key")) {
                // A null token has to be consumed with skipValue before the setter is called.
                // Otherwise the reader would still be positioned on it when the next name is read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setView_key(null);
                } else {
                    obj.setView_key((String) reader.nextString());
                }
            } else if (name.equals("batch_is_open")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before throwing, but the exception still ends the parse
                    // partway through the object.
                    throw new IllegalArgumentException("Trying to set non-nullable field batch_is_open to null.");
                } else {
                    obj.setBatch_is_open((boolean) reader.nextBoolean());
                }
            } else if (name.equals("batch_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBatch_type(null);
                } else {
                    obj.setBatch_type((String) reader.nextString());
                }
            } else if (name.equals("batchName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBatchName(null);
                } else {
                    obj.setBatchName((String) reader.nextString());
                }
            } else if (name.equals("stock_order")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStock_order(null);
                } else {
                    obj.setStock_order((String) reader.nextString());
                }
            } else if (name.equals("infoJson")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setInfoJson(null);
                } else {
                    obj.setInfoJson((String) reader.nextString());
                }
            } else {
                // skipValue discards the whole value of an unknown key, including nested objects
                // or arrays, so the reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader sits after this object, for example
        // when reading objects from an array.
        reader.endObject();
        return obj;
    }

    /**
     * Turns an object into one managed by this realm. An object already tied to a realm with the
     * same path is returned unchanged. Otherwise, with update set and a row found for its
     * view_key, that row is overwritten through update; in every other case a new row is created
     * through copy.
     */
    public static ToolsTemplateInfoModel copyOrUpdate(Realm realm, ToolsTemplateInfoModel object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        ToolsTemplateInfoModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ToolsTemplateInfoModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A null key cannot be looked up, so the update path rejects it instead of falling
            // through to creating a row.
            if (object.getView_key() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getView_key());
            if (rowIndex != -1L) {
                realmObject = new ToolsTemplateInfoModelRealmProxy(realm.schema.getColumnInfo(ToolsTemplateInfoModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source object is recorded against the reused row so later lookups in the
                // same cache map it to this managed object.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this key, so the call falls back to inserting a new row through copy.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }

    }

    public static ToolsTemplateInfoModel copy(Realm realm, ToolsTemplateInfoModel newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The primary key is passed at creation time. The new proxy is cached before the fields
        // are copied, so an entry for the source already exists while they are being set.
        ToolsTemplateInfoModel realmObject = realm.createObject(ToolsTemplateInfoModel.class, newObject.getView_key());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setView_key(newObject.getView_key());
        realmObject.setBatch_is_open(newObject.isBatch_is_open());
        realmObject.setBatch_type(newObject.getBatch_type());
        realmObject.setBatchName(newObject.getBatchName());
        realmObject.setStock_order(newObject.getStock_order());
        realmObject.setInfoJson(newObject.getInfoJson());
        return realmObject;
    }

    /**
     * Builds an unmanaged ToolsTemplateInfoModel holding the row's current values, limited by
     * depth. The cache keeps at most one detached copy per managed object. For example, an object
     * first copied at depth 2 and met again at depth 3 is returned from the cache; met again at
     * depth 1, the same instance is refilled and its minDepth becomes 1.
     */
    public static ToolsTemplateInfoModel createDetachedCopy(ToolsTemplateInfoModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        ToolsTemplateInfoModel standaloneObject;
        // Past maxDepth, or given null, the result is null rather than a partial object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<ToolsTemplateInfoModel> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            }
            standaloneObject = cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new ToolsTemplateInfoModel();
            // The object is cached before its fields are filled, so a repeated encounter returns
            // this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        standaloneObject.setView_key(realmObject.getView_key());
        standaloneObject.setBatch_is_open(realmObject.isBatch_is_open());
        standaloneObject.setBatch_type(realmObject.getBatch_type());
        standaloneObject.setBatchName(realmObject.getBatchName());
        standaloneObject.setStock_order(realmObject.getStock_order());
        standaloneObject.setInfoJson(realmObject.getInfoJson());
        return standaloneObject;
    }

    /**
     * Overwrites every field except view_key. That field is left alone because the row was found
     * by that key and already holds the same value. The realm and cache parameters are not used
     * here.
     */
    static ToolsTemplateInfoModel update(Realm realm, ToolsTemplateInfoModel realmObject, ToolsTemplateInfoModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setBatch_is_open(newObject.isBatch_is_open());
        realmObject.setBatch_type(newObject.getBatch_type());
        realmObject.setBatchName(newObject.getBatchName());
        realmObject.setStock_order(newObject.getStock_order());
        realmObject.setInfoJson(newObject.getInfoJson());
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that is no longer valid is never read, so its fields are not touched.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces text such as ToolsTemplateInfoModel =
        // [{view_key:k},{batch_is_open:true},{batch_type:null},...]. The nullable strings are
        // printed as the word null when empty.
        StringBuilder stringBuilder = new StringBuilder("ToolsTemplateInfoModel = [");
        stringBuilder.append("{view_key:");
        stringBuilder.append(getView_key());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batch_is_open:");
        stringBuilder.append(isBatch_is_open());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batch_type:");
        stringBuilder.append(getBatch_type() != null ? getBatch_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batchName:");
        stringBuilder.append(getBatchName() != null ? getBatchName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_order:");
        stringBuilder.append(getStock_order() != null ? getStock_order() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{infoJson:");
        stringBuilder.append(getInfoJson() != null ? getInfoJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash depends only on row identity, matching equals, so two proxies for the same row
        // in the same realm file hash alike.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves. For example,
        // row 5 contributes 5, while row 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a proxy never equals an unmanaged ToolsTemplateInfoModel,
        // even one with identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        ToolsTemplateInfoModelRealmProxy aToolsTemplateInfoModel = (ToolsTemplateInfoModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aToolsTemplateInfoModel.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aToolsTemplateInfoModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal only when they point at the same row index of the same table in
        // the same realm path.
        if (row.getIndex() != aToolsTemplateInfoModel.row.getIndex()) return false;

        return true;
    }

}
