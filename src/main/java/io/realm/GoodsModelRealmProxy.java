/*
 * Maps the GoodsModel entity onto a row of the Realm table class_GoodsModel, which has eight
 * columns: seven nullable strings and the non-nullable long sku_id that serves as the indexed
 * primary key. Accessors read and write the row through column positions held in
 * GoodsModelColumnInfo, which validateTable builds after checking the table's shape and which the
 * constructor receives. Data enters through a JSONObject, a streamed JsonReader or copyOrUpdate.
 * When update is requested and a row with the same sku_id exists, that row is refreshed; otherwise
 * a new row keyed by sku_id is created. createDetachedCopy reads a managed row back into a plain
 * GoodsModel, and equality and hashing follow the row's identity, not its data.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.erpGoodsOrder.ui.stockTaking.model.GoodsModel;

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

public class GoodsModelRealmProxy extends GoodsModel
    implements RealmObjectProxy {

    /**
     * Caches the position of each of the eight columns for one open table, so an accessor call
     * costs a field read instead of a name lookup.
     */
    static final class GoodsModelColumnInfo extends ColumnInfo {

        public final long parentnameIndex;
        public final long unitIndex;
        public final long sku_idIndex;
        public final long nameIndex;
        public final long numberIndex;
        public final long property_valueIndex;
        public final long stripe_codeIndex;
        public final long pic_urlIndex;

        GoodsModelColumnInfo(String path, Table table) {
            // Each position is found by column name and also stored by field name through
            // setIndicesMap. The map's initial size matches the eight fields.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.parentnameIndex = getValidColumnIndex(path, table, "GoodsModel", "parentname");
            indicesMap.put("parentname", this.parentnameIndex);

            this.unitIndex = getValidColumnIndex(path, table, "GoodsModel", "unit");
            indicesMap.put("unit", this.unitIndex);

            this.sku_idIndex = getValidColumnIndex(path, table, "GoodsModel", "sku_id");
            indicesMap.put("sku_id", this.sku_idIndex);

            this.nameIndex = getValidColumnIndex(path, table, "GoodsModel", "name");
            indicesMap.put("name", this.nameIndex);

            this.numberIndex = getValidColumnIndex(path, table, "GoodsModel", "number");
            indicesMap.put("number", this.numberIndex);

            this.property_valueIndex = getValidColumnIndex(path, table, "GoodsModel", "property_value");
            indicesMap.put("property_value", this.property_valueIndex);

            this.stripe_codeIndex = getValidColumnIndex(path, table, "GoodsModel", "stripe_code");
            indicesMap.put("stripe_code", this.stripe_codeIndex);

            this.pic_urlIndex = getValidColumnIndex(path, table, "GoodsModel", "pic_url");
            indicesMap.put("pic_url", this.pic_urlIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Fixed at construction. It must be the GoodsModelColumnInfo for the table the row belongs to,
     * or every accessor would address the wrong columns.
     */
    private final GoodsModelColumnInfo columnInfo;
    /**
     * Declaration order of the eight persisted fields. getFieldNames hands out this one
     * unmodifiable list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("parentname");
        fieldNames.add("unit");
        fieldNames.add("sku_id");
        fieldNames.add("name");
        fieldNames.add("number");
        fieldNames.add("property_value");
        fieldNames.add("stripe_code");
        fieldNames.add("pic_url");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    GoodsModelRealmProxy(ColumnInfo columnInfo) {
        // The cast means only a GoodsModelColumnInfo is accepted; any other ColumnInfo throws
        // ClassCastException here, not on the first field access.
        this.columnInfo = (GoodsModelColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getParentname() {
        // Every accessor starts with checkIfValid, so use after the Realm is no longer valid fails
        // before the row is read.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.parentnameIndex);
    }

    public void setParentname(String value) {
        realm.checkIfValid();
        // The string columns are created nullable, so null is stored as a real null. The same
        // pattern repeats in every String setter below.
        if (value == null) {
            row.setNull(columnInfo.parentnameIndex);
            return;
        }
        row.setString(columnInfo.parentnameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getUnit() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.unitIndex);
    }

    public void setUnit(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.unitIndex);
            return;
        }
        row.setString(columnInfo.unitIndex, value);
    }

    @SuppressWarnings("cast")
    public long getSku_id() {
        realm.checkIfValid();
        // sku_id is a non-nullable INTEGER column, so it is read straight into a primitive long
        // with no null case.
        return (long) row.getLong(columnInfo.sku_idIndex);
    }

    public void setSku_id(long value) {
        realm.checkIfValid();
        // sku_id is the key that copyOrUpdate and createOrUpdateUsingJsonObject look rows up by,
        // so changing it changes which row later lookups find.
        row.setLong(columnInfo.sku_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    public void setName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getNumber() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.numberIndex);
    }

    public void setNumber(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.numberIndex);
            return;
        }
        row.setString(columnInfo.numberIndex, value);
    }

    @SuppressWarnings("cast")
    public String getProperty_value() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.property_valueIndex);
    }

    public void setProperty_value(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.property_valueIndex);
            return;
        }
        row.setString(columnInfo.property_valueIndex, value);
    }

    @SuppressWarnings("cast")
    public String getStripe_code() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.stripe_codeIndex);
    }

    public void setStripe_code(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.stripe_codeIndex);
            return;
        }
        row.setString(columnInfo.stripe_codeIndex, value);
    }

    @SuppressWarnings("cast")
    public String getPic_url() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.pic_urlIndex);
    }

    public void setPic_url(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.pic_urlIndex);
            return;
        }
        row.setString(columnInfo.pic_urlIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Only an absent table is built here. An existing one is returned unchecked, and
        // validateTable decides whether its shape matches.
        if (!transaction.hasTable("class_GoodsModel")) {
            Table table = transaction.getTable("class_GoodsModel");
            table.addColumn(RealmFieldType.STRING, "parentname", true);
            table.addColumn(RealmFieldType.STRING, "unit", true);
            table.addColumn(RealmFieldType.INTEGER, "sku_id", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "number", true);
            table.addColumn(RealmFieldType.STRING, "property_value", true);
            table.addColumn(RealmFieldType.STRING, "stripe_code", true);
            table.addColumn(RealmFieldType.STRING, "pic_url", true);
            // The search index and primary key are added after all eight columns exist, and both
            // are set on sku_id.
            table.addSearchIndex(table.getColumnIndex("sku_id"));
            table.setPrimaryKey("sku_id");
            return table;
        }
        return transaction.getTable("class_GoodsModel");
    }

    public static GoodsModelColumnInfo validateTable(ImplicitTransaction transaction) {
        // Validation stops at the first mismatch with RealmMigrationNeededException naming the
        // file path, so a stale file is never read through wrong positions.
        if (!transaction.hasTable("class_GoodsModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The GoodsModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_GoodsModel");
        // Exactly eight columns are required. One extra or one missing column fails here, before
        // any name check.
        if (table.getColumnCount() != 8) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Columns 0 to 7 exist because of the count check above. Keying the types by name lets the
        // checks below ignore column order.
        for (long i = 0; i < 8; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks need resolved
        // positions.
        final GoodsModelColumnInfo columnInfo = new GoodsModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("parentname")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'parentname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parentname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'parentname' in existing Realm file.");
        }
        // Each String field must stay nullable, matching the setters that store null. A required
        // string column is rejected.
        if (!table.isColumnNullable(columnInfo.parentnameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'parentname' is required. Either set @Required to field 'parentname' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("unit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'unit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unit") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'unit' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.unitIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'unit' is required. Either set @Required to field 'unit' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sku_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sku_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sku_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'sku_id' in existing Realm file.");
        }
        // sku_id is the reverse case: it maps to a primitive long, so a nullable column is
        // rejected.
        if (table.isColumnNullable(columnInfo.sku_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sku_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'sku_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares column positions. A table keyed on any other column fails even if sku_id is
        // present and indexed.
        if (table.getPrimaryKey() != table.getColumnIndex("sku_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'sku_id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("sku_id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'sku_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("number")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'number' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("number") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'number' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.numberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'number' is required. Either set @Required to field 'number' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("property_value")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'property_value' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("property_value") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'property_value' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.property_valueIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'property_value' is required. Either set @Required to field 'property_value' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("stripe_code")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stripe_code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stripe_code") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'stripe_code' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.stripe_codeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'stripe_code' is required. Either set @Required to field 'stripe_code' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("pic_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pic_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pic_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pic_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pic_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'pic_url' is required. Either set @Required to field 'pic_url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reached only when all eight fields passed; the returned info is what the proxy
        // constructor later receives.
        return columnInfo;
    }

    public static String getTableName() {
        // Same name that initTable and validateTable open, with the class_ prefix.
        return "class_GoodsModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static GoodsModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        GoodsModel obj = null;
        // In update mode, a row whose key equals the JSON sku_id is reused by wrapping it in a
        // fresh proxy. For example, sku_id 1001 found at row 12 gives a proxy on row 12, and every
        // field present in the JSON then overwrites that row.
        if (update) {
            Table table = realm.getTable(GoodsModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // isNull is true for a missing key as well as a JSON null, so both skip the lookup and
            // fall through to creation.
            if (!json.isNull("sku_id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("sku_id"));
                if (rowIndex != -1L) {
                    obj = new GoodsModelRealmProxy(realm.schema.getColumnInfo(GoodsModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // No reusable row: the new row is keyed by sku_id when the JSON has one, or created
        // without a key value when it does not.
        if (obj == null) {
            if (json.has("sku_id")) {
                if (json.isNull("sku_id")) {
                    obj = (GoodsModel) realm.createObject(GoodsModel.class, null);
                } else {
                    obj = (GoodsModel) realm.createObject(GoodsModel.class, json.getLong("sku_id"));
                }
            } else {
                obj = (GoodsModel) realm.createObject(GoodsModel.class);
            }
        }
        // A key absent from the JSON leaves its column untouched, so a partial JSON object only
        // changes what it names. An explicit null clears the column.
        if (json.has("parentname")) {
            if (json.isNull("parentname")) {
                obj.setParentname(null);
            } else {
                obj.setParentname((String) json.getString("parentname"));
            }
        }
        if (json.has("unit")) {
            if (json.isNull("unit")) {
                obj.setUnit(null);
            } else {
                obj.setUnit((String) json.getString("unit"));
            }
        }
        // sku_id is written again after the row was found or created by that same value, so for a
        // valid number this rewrites the key unchanged. A JSON null is refused because the column
        // is non-nullable.
        if (json.has("sku_id")) {
            if (json.isNull("sku_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field sku_id to null.");
            } else {
                obj.setSku_id((long) json.getLong("sku_id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("number")) {
            if (json.isNull("number")) {
                obj.setNumber(null);
            } else {
                obj.setNumber((String) json.getString("number"));
            }
        }
        if (json.has("property_value")) {
            if (json.isNull("property_value")) {
                obj.setProperty_value(null);
            } else {
                obj.setProperty_value((String) json.getString("property_value"));
            }
        }
        if (json.has("stripe_code")) {
            if (json.isNull("stripe_code")) {
                obj.setStripe_code(null);
            } else {
                obj.setStripe_code((String) json.getString("stripe_code"));
            }
        }
        if (json.has("pic_url")) {
            if (json.isNull("pic_url")) {
                obj.setPic_url(null);
            } else {
                obj.setPic_url((String) json.getString("pic_url"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static GoodsModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row exists before the first token is read so each value can be stored as soon as it
        // is parsed. No sku_id lookup happens on this path, so update semantics do not apply.
        GoodsModel obj = realm.createObject(GoodsModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("parentname")) {
                // For a JSON null, skipValue moves the reader past the token before the setter
                // runs, keeping the reader in step for the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setParentname(null);
                } else {
                    obj.setParentname((String) reader.nextString());
                }
            } else if (name.equals("unit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUnit(null);
                } else {
                    obj.setUnit((String) reader.nextString());
                }
            } else if (name.equals("sku_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field sku_id to null.");
                } else {
                    obj.setSku_id((long) reader.nextLong());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setNumber(null);
                } else {
                    obj.setNumber((String) reader.nextString());
                }
            } else if (name.equals("property_value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProperty_value(null);
                } else {
                    obj.setProperty_value((String) reader.nextString());
                }
            } else if (name.equals("stripe_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStripe_code(null);
                } else {
                    obj.setStripe_code((String) reader.nextString());
                }
            } else if (name.equals("pic_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPic_url(null);
                } else {
                    obj.setPic_url((String) reader.nextString());
                }
            } else {
                // Unknown property names are skipped, value and all, so extra JSON fields do not
                // stop parsing.
                reader.skipValue();
            }
        }
        // Must match beginObject. It throws if the reader is not at the end of the object.
        reader.endObject();
        return obj;
    }

    public static GoodsModel copyOrUpdate(Realm realm, GoodsModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Nothing is copied when the object is already managed by a Realm with the same path; the
        // same instance comes back.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        GoodsModel realmObject = null;
        // canUpdate starts as update and turns false when no row holds the object's sku_id,
        // sending control to copy instead of update.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(GoodsModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getSku_id());
            if (rowIndex != -1L) {
                realmObject = new GoodsModelRealmProxy(realm.schema.getColumnInfo(GoodsModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Records the unmanaged source against the managed proxy in the caller's cache
                // before update runs.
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

    public static GoodsModel copy(Realm realm, GoodsModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The new row is created with the source's sku_id as primary key and then cached. The
        // remaining setters copy all eight fields, including sku_id again.
        GoodsModel realmObject = (GoodsModel) realm.createObject(GoodsModel.class, newObject.getSku_id());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setParentname(newObject.getParentname());
        realmObject.setUnit(newObject.getUnit());
        realmObject.setSku_id(newObject.getSku_id());
        realmObject.setName(newObject.getName());
        realmObject.setNumber(newObject.getNumber());
        realmObject.setProperty_value(newObject.getProperty_value());
        realmObject.setStripe_code(newObject.getStripe_code());
        realmObject.setPic_url(newObject.getPic_url());
        return realmObject;
    }

    public static GoodsModel createDetachedCopy(GoodsModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Depth past maxDepth or a null input yields null. Otherwise the result is an unmanaged
        // GoodsModel holding the row's values at this moment.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<GoodsModel> cachedObject = (CacheData) cache.get(realmObject);
        GoodsModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                // The object is seen again at a smaller depth. The existing detached instance is
                // refilled and minDepth lowered; for example, a minDepth of 3 reached at depth 1
                // becomes 1.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The first visit creates the detached instance and caches it with the current depth,
            // so repeated visits return the same instance.
            standaloneObject = new GoodsModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setParentname(realmObject.getParentname());
        standaloneObject.setUnit(realmObject.getUnit());
        standaloneObject.setSku_id(realmObject.getSku_id());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setNumber(realmObject.getNumber());
        standaloneObject.setProperty_value(realmObject.getProperty_value());
        standaloneObject.setStripe_code(realmObject.getStripe_code());
        standaloneObject.setPic_url(realmObject.getPic_url());
        return standaloneObject;
    }

    static GoodsModel update(Realm realm, GoodsModel realmObject, GoodsModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // Seven fields are copied. sku_id is left out because the row was matched on it and
        // already holds the same value.
        realmObject.setParentname(newObject.getParentname());
        realmObject.setUnit(newObject.getUnit());
        realmObject.setName(newObject.getName());
        realmObject.setNumber(newObject.getNumber());
        realmObject.setProperty_value(newObject.getProperty_value());
        realmObject.setStripe_code(newObject.getStripe_code());
        realmObject.setPic_url(newObject.getPic_url());
        return realmObject;
    }

    @Override
    public String toString() {
        // If isValid is false, a fixed text is returned instead of reading any column.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GoodsModel = [");
        stringBuilder.append("{parentname:");
        // Null strings print as the word null, so a stored null and the text null look the same.
        stringBuilder.append(getParentname() != null ? getParentname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit:");
        stringBuilder.append(getUnit() != null ? getUnit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sku_id:");
        // sku_id is appended as a number, with no null case.
        stringBuilder.append(getSku_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{number:");
        stringBuilder.append(getNumber() != null ? getNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{property_value:");
        stringBuilder.append(getProperty_value() != null ? getProperty_value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stripe_code:");
        stringBuilder.append(getStripe_code() != null ? getStripe_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pic_url:");
        stringBuilder.append(getPic_url() != null ? getPic_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the Realm path, table name and row index, the same three parts equals compares.
        // Column values are ignored, so rows with identical data still hash apart.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low 32 bits, as
        // Long.hashCode does.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly this proxy class, so a plain GoodsModel with matching fields is never
        // equal to a managed one.
        if (o == null || getClass() != o.getClass()) return false;
        GoodsModelRealmProxy aGoodsModel = (GoodsModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aGoodsModel.realm.getPath();
        // Null-safe: two null paths count as equal, and one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aGoodsModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same Realm path and table, so the row index alone decides identity.
        if (row.getIndex() != aGoodsModel.row.getIndex()) return false;

        return true;
    }

}
