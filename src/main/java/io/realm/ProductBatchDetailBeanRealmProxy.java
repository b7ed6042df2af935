/*
 * Maps the ProductBatchDetailBean model onto a Realm table named "class_ProductBatchDetailBean"
 * with seven columns, and lets the bean's getters and setters read and write that table's row
 * directly. initTable creates the table when it is absent, validateTable checks an existing
 * table's names, types and nullability and returns the resolved column indices, and the proxy
 * constructor keeps those indices for every accessor. The static helpers fill a managed object
 * from a JSONObject, from a streaming JsonReader or from another bean, or copy a managed object
 * back into a plain bean. Each accessor first checks the realm is valid, then goes through the
 * row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.erpGoodsOrder.model.ProductBatchDetailBean;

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

/**
 * Subclass of the bean whose accessors are overridden to use the `realm` and `row` it inherits, so
 * values live in the table row and not in Java fields.
 */
public class ProductBatchDetailBeanRealmProxy extends ProductBatchDetailBean implements RealmObjectProxy {

    /**
     * Holds the column index of each of the seven fields, resolved by name once per table, so
     * accessors need no name lookups.
     */
    static final class ProductBatchDetailBeanColumnInfo extends ColumnInfo {

        public final long batch_noIndex;
        public final long qtyIndex;
        public final long batch_typeIndex;
        public final long stock_ageIndex;
        public final long unit_decimalIndex;
        public final long isChooseIndex;
        public final long inputNumberIndex;

        /**
         * Resolves each index by name in the given table and also records the name-to-index pairs
         * through setIndicesMap, so the base class can look an index up by field name.
         */
        ProductBatchDetailBeanColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.batch_noIndex = getValidColumnIndex(path, table, "ProductBatchDetailBean", "batch_no");
            indicesMap.put("batch_no", this.batch_noIndex);

            this.qtyIndex = getValidColumnIndex(path, table, "ProductBatchDetailBean", "qty");
            indicesMap.put("qty", this.qtyIndex);

            this.batch_typeIndex = getValidColumnIndex(path, table, "ProductBatchDetailBean", "batch_type");
            indicesMap.put("batch_type", this.batch_typeIndex);

            this.stock_ageIndex = getValidColumnIndex(path, table, "ProductBatchDetailBean", "stock_age");
            indicesMap.put("stock_age", this.stock_ageIndex);

            this.unit_decimalIndex = getValidColumnIndex(path, table, "ProductBatchDetailBean", "unit_decimal");
            indicesMap.put("unit_decimal", this.unit_decimalIndex);

            this.isChooseIndex = getValidColumnIndex(path, table, "ProductBatchDetailBean", "isChoose");
            indicesMap.put("isChoose", this.isChooseIndex);

            this.inputNumberIndex = getValidColumnIndex(path, table, "ProductBatchDetailBean", "inputNumber");
            indicesMap.put("inputNumber", this.inputNumberIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once in the constructor and used by every getter and setter to find its column in `row`.
     */
    private final ProductBatchDetailBeanColumnInfo columnInfo;

    /**
     * Field names in the same order as the columns added by initTable and resolved by the column
     * info; the list is wrapped as unmodifiable, so callers of getFieldNames can't change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("batch_no");
        fieldNames.add("qty");
        fieldNames.add("batch_type");
        fieldNames.add("stock_age");
        fieldNames.add("unit_decimal");
        fieldNames.add("isChoose");
        fieldNames.add("inputNumber");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Expects the object returned by validateTable; any other ColumnInfo subclass makes this cast
     * throw ClassCastException.
     */
    ProductBatchDetailBeanRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ProductBatchDetailBeanColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getBatch_no() {
        // Checked before the row is read, so an invalid realm fails here and not inside the row
        // access; every accessor below does the same.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.batch_noIndex);
    }

    public void setBatch_no(String value) {
        realm.checkIfValid();
        // Null is stored with setNull, not passed to setString; the column is created nullable in
        // initTable, and validateTable requires it to stay nullable.
        if (value == null) {
            row.setNull(columnInfo.batch_noIndex);
            return;
        }
        row.setString(columnInfo.batch_noIndex, value);
    }

    @SuppressWarnings("cast")
    public double getQty() {
        realm.checkIfValid();
        // The column stores a double, so the cast changes nothing; qty is not nullable and always
        // yields a number.
        return (double) row.getDouble(columnInfo.qtyIndex);
    }

    public void setQty(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.qtyIndex, value);
    }

    @SuppressWarnings("cast")
    public String getBatch_type() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.batch_typeIndex);
    }

    public void setBatch_type(String value) {
        realm.checkIfValid();
        // Same null handling as setBatch_no: null clears the nullable string column.
        if (value == null) {
            row.setNull(columnInfo.batch_typeIndex);
            return;
        }
        row.setString(columnInfo.batch_typeIndex, value);
    }

    @SuppressWarnings("cast")
    public String getStock_age() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.stock_ageIndex);
    }

    public void setStock_age(String value) {
        realm.checkIfValid();
        // Same null handling as the other string setters.
        if (value == null) {
            row.setNull(columnInfo.stock_ageIndex);
            return;
        }
        row.setString(columnInfo.stock_ageIndex, value);
    }

    @SuppressWarnings("cast")
    public int getUnit_decimal() {
        realm.checkIfValid();
        // The column holds a long; the cast keeps only the low 32 bits, so a value stored as
        // 4294967297 would read back as 1. Values written through setUnit_decimal always fit.
        return (int) row.getLong(columnInfo.unit_decimalIndex);
    }

    public void setUnit_decimal(int value) {
        realm.checkIfValid();
        // Widening int to long loses nothing, so any int round-trips through the column.
        row.setLong(columnInfo.unit_decimalIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public boolean isChoose() {
        realm.checkIfValid();
        // Boolean column that validateTable requires to be non-nullable, so there is no null case.
        return (boolean) row.getBoolean(columnInfo.isChooseIndex);
    }

    /**
     * Column and field name is "isChoose" but the setter is setChoose; the JSON readers map the
     * "isChoose" key to this setter.
     */
    public void setChoose(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isChooseIndex, value);
    }

    @SuppressWarnings("cast")
    public double getInputNumber() {
        realm.checkIfValid();
        // Non-nullable double column, read the same way as qty.
        return (double) row.getDouble(columnInfo.inputNumberIndex);
    }

    public void setInputNumber(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.inputNumberIndex, value);
    }

    /**
     * Adds the seven columns only when the table does not exist yet. String columns are nullable
     * and the double, integer and boolean columns are not, which are exactly the nullability rules
     * validateTable later enforces.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ProductBatchDetailBean")) {
            Table table = transaction.getTable("class_ProductBatchDetailBean");
            table.addColumn(RealmFieldType.STRING, "batch_no", true);
            table.addColumn(RealmFieldType.DOUBLE, "qty", false);
            table.addColumn(RealmFieldType.STRING, "batch_type", true);
            table.addColumn(RealmFieldType.STRING, "stock_age", true);
            table.addColumn(RealmFieldType.INTEGER, "unit_decimal", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isChoose", false);
            table.addColumn(RealmFieldType.DOUBLE, "inputNumber", false);
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned as is with no schema check; checking it is validateTable's
        // job.
        return transaction.getTable("class_ProductBatchDetailBean");
    }

    /**
     * Fails with RealmMigrationNeededException on the first mismatch between the stored table and
     * the seven fields; on success, returns the column indices the proxy constructor needs.
     */
    public static ProductBatchDetailBeanColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ProductBatchDetailBean")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ProductBatchDetailBean class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ProductBatchDetailBean");
        // Any column count other than seven fails here, before any name is checked, so an extra
        // column is caught even if all seven expected names are present.
        if (table.getColumnCount() != 7) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reads names and types of exactly columns 0 through 6, which the count check above
        // guarantees exist; the map is keyed by name, so column order in the file does not matter.
        for (long i = 0; i < 7; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below need the resolved
        // indices.
        final ProductBatchDetailBeanColumnInfo columnInfo = new ProductBatchDetailBeanColumnInfo(transaction.getPath(), table);

        // Each field gets three checks in turn: the name is present, the type matches, and the
        // nullability matches. String fields must be nullable, and the primitive fields must not
        // be.
        if (!columnTypes.containsKey("batch_no")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'batch_no' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("batch_no") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'batch_no' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.batch_noIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'batch_no' is required. Either set @Required to field 'batch_no' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("qty")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'qty' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("qty") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'qty' in existing Realm file.");
        }
        // Primitive double fields can't hold null, so a nullable column is rejected here.
        if (table.isColumnNullable(columnInfo.qtyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'qty' does support null values in the existing Realm file. Use corresponding boxed type for field 'qty' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("batch_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'batch_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("batch_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'batch_type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.batch_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'batch_type' is required. Either set @Required to field 'batch_type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("stock_age")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stock_age' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stock_age") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'stock_age' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.stock_ageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'stock_age' is required. Either set @Required to field 'stock_age' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("unit_decimal")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'unit_decimal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unit_decimal") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'unit_decimal' in existing Realm file.");
        }
        // Same rule for the int field: a nullable integer column can't back a primitive int.
        if (table.isColumnNullable(columnInfo.unit_decimalIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'unit_decimal' does support null values in the existing Realm file. Use corresponding boxed type for field 'unit_decimal' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("isChoose")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isChoose' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isChoose") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isChoose' in existing Realm file.");
        }
        // Same rule for the boolean field.
        if (table.isColumnNullable(columnInfo.isChooseIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isChoose' does support null values in the existing Realm file. Use corresponding boxed type for field 'isChoose' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("inputNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'inputNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("inputNumber") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'inputNumber' in existing Realm file.");
        }
        // Same rule for inputNumber as for qty.
        if (table.isColumnNullable(columnInfo.inputNumberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'inputNumber' does support null values in the existing Realm file. Use corresponding boxed type for field 'inputNumber' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    /**
     * Same name that initTable and validateTable look up.
     */
    public static String getTableName() {
        return "class_ProductBatchDetailBean";
    }

    /**
     * Returns the shared unmodifiable list built in the static block.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new managed object; the `update` flag is not read. Keys absent from the
     * JSON leave that field as createObject set it. JSON null clears a string field, but throws
     * IllegalArgumentException for the double, int and boolean fields, and that throw comes after
     * the object has already been created.
     */
    @SuppressWarnings("cast")
    public static ProductBatchDetailBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ProductBatchDetailBean obj = realm.createObject(ProductBatchDetailBean.class);
        if (json.has("batch_no")) {
            if (json.isNull("batch_no")) {
                obj.setBatch_no(null);
            } else {
                // getString can also turn a non-string JSON value into its text form, so a number
                // such as 12 becomes "12".
                obj.setBatch_no((String) json.getString("batch_no"));
            }
        }
        if (json.has("qty")) {
            if (json.isNull("qty")) {
                throw new IllegalArgumentException("Trying to set non-nullable field qty to null.");
            } else {
                obj.setQty((double) json.getDouble("qty"));
            }
        }
        if (json.has("batch_type")) {
            if (json.isNull("batch_type")) {
                obj.setBatch_type(null);
            } else {
                obj.setBatch_type((String) json.getString("batch_type"));
            }
        }
        if (json.has("stock_age")) {
            if (json.isNull("stock_age")) {
                obj.setStock_age(null);
            } else {
                obj.setStock_age((String) json.getString("stock_age"));
            }
        }
        if (json.has("unit_decimal")) {
            if (json.isNull("unit_decimal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field unit_decimal to null.");
            } else {
                // getInt accepts a numeric JSON value and truncates it to an int, so 2.9 would
                // store 2.
                obj.setUnit_decimal((int) json.getInt("unit_decimal"));
            }
        }
        if (json.has("isChoose")) {
            if (json.isNull("isChoose")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isChoose to null.");
            } else {
                // getBoolean takes a JSON boolean, or a string that can be read as one.
                obj.setChoose((boolean) json.getBoolean("isChoose"));
            }
        }
        if (json.has("inputNumber")) {
            if (json.isNull("inputNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field inputNumber to null.");
            } else {
                obj.setInputNumber((double) json.getDouble("inputNumber"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static ProductBatchDetailBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Streaming counterpart of the JSONObject reader: creates the object first, then applies
        // each key in the order it appears, so a key repeated in the stream ends up holding its
        // last value.
        ProductBatchDetailBean obj = realm.createObject(ProductBatchDetailBean.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("batch_no")) {
                // peek checks for a null token before a typed read, because nextString and the
                // other typed reads would fail on a JSON null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBatch_no(null);
                } else {
                    obj.setBatch_no((String) reader.nextString());
                }
            } else if (name.equals("qty")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token before throwing, so the reader's position
                    // is past the value when the exception reaches the caller.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field qty to null.");
                } else {
                    obj.setQty((double) reader.nextDouble());
                }
            } else if (name.equals("batch_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBatch_type(null);
                } else {
                    obj.setBatch_type((String) reader.nextString());
                }
            } else if (name.equals("stock_age")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStock_age(null);
                } else {
                    obj.setStock_age((String) reader.nextString());
                }
            } else if (name.equals("unit_decimal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field unit_decimal to null.");
                } else {
                    obj.setUnit_decimal((int) reader.nextInt());
                }
            } else if (name.equals("isChoose")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isChoose to null.");
                } else {
                    obj.setChoose((boolean) reader.nextBoolean());
                }
            } else if (name.equals("inputNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field inputNumber to null.");
                } else {
                    obj.setInputNumber((double) reader.nextDouble());
                }
            } else {
                // Unknown keys are skipped with their whole value, nested objects and arrays
                // included, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; without it the caller's reader would still be positioned
        // inside this object.
        reader.endObject();
        return obj;
    }


    /**
     * An object already managed by a realm at the same path is returned unchanged, with no copy
     * and no cache entry. A standalone bean (realm null) or one from another realm file is copied
     * into `realm`.
     */
    public static ProductBatchDetailBean copyOrUpdate(Realm realm, ProductBatchDetailBean object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row in `realm` and copies all seven values. The source is recorded in `cache`
     * before the fields are set, and `update` is not read.
     */
    public static ProductBatchDetailBean copy(Realm realm, ProductBatchDetailBean newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        ProductBatchDetailBean realmObject = realm.createObject(ProductBatchDetailBean.class);
        // The cast relies on createObject returning a proxy instance, which is what lets `cache`
        // map the source to its managed copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
                realmObject.setBatch_no(newObject.getBatch_no());
                realmObject.setQty(newObject.getQty());
                realmObject.setBatch_type(newObject.getBatch_type());
                realmObject.setStock_age(newObject.getStock_age());
                realmObject.setUnit_decimal(newObject.getUnit_decimal());
                realmObject.setChoose(newObject.isChoose());
                realmObject.setInputNumber(newObject.getInputNumber());
        return realmObject;
    }

    /**
     * Copies a managed object into a new plain bean that is not tied to any realm. A depth past
     * maxDepth or a null input gives null, so with maxDepth 1 a call at depth 2 returns null.
     */
    public static ProductBatchDetailBean createDetachedCopy(ProductBatchDetailBean realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        ProductBatchDetailBean standaloneObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The double cast goes through the raw CacheData type so the RealmObject-typed entry can
        // be viewed as a ProductBatchDetailBean entry.
        RealmObjectProxy.CacheData<ProductBatchDetailBean> cachedObject = (RealmObjectProxy.CacheData<ProductBatchDetailBean>) (RealmObjectProxy.CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // An entry first reached at depth 3 and met again at depth 3 or deeper is returned as
            // is; met at depth 1, its same object is refilled below and its minDepth lowered to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (ProductBatchDetailBean) cachedObject.object;
            }
            standaloneObject = (ProductBatchDetailBean) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new ProductBatchDetailBean();
            // The entry is stored before the fields are filled, so a later lookup of the same
            // object during the copy finds this bean instead of making a second one.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
                // Each value is read through the managed getters, so each read checks the realm
                // first.
                standaloneObject.setBatch_no(realmObject.getBatch_no());
                standaloneObject.setQty(realmObject.getQty());
                standaloneObject.setBatch_type(realmObject.getBatch_type());
                standaloneObject.setStock_age(realmObject.getStock_age());
                standaloneObject.setUnit_decimal(realmObject.getUnit_decimal());
                standaloneObject.setChoose(realmObject.isChoose());
                standaloneObject.setInputNumber(realmObject.getInputNumber());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // Returns a fixed text when the object is not valid, because the getters below would fail
        // their realm check.
        if (!isValid()) {
            return "Invalid object";
        }
        // For example: "ProductBatchDetailBean =
        // [{batch_no:null},{qty:2.5},...,{inputNumber:0.0}]", with a null string shown as the text
        // null.
        StringBuilder stringBuilder = new StringBuilder("ProductBatchDetailBean = [");
        stringBuilder.append("{batch_no:");
        stringBuilder.append(getBatch_no() != null ? getBatch_no() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qty:");
        stringBuilder.append(getQty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batch_type:");
        stringBuilder.append(getBatch_type() != null ? getBatch_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_age:");
        stringBuilder.append(getStock_age() != null ? getStock_age() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit_decimal:");
        stringBuilder.append(getUnit_decimal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isChoose:");
        stringBuilder.append(isChoose());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inputNumber:");
        stringBuilder.append(getInputNumber());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Built from the realm path, table name and row index, matching what equals compares, so two
     * proxies for the same row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR with its upper half: index 5 gives 5, and
        // index 4294967297 gives 1 XOR 1 in the low word, so 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same proxy class, so a plain ProductBatchDetailBean with equal field
        // values is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        ProductBatchDetailBeanRealmProxy aProductBatchDetailBean = (ProductBatchDetailBeanRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aProductBatchDetailBean.realm.getPath();
        // Realm file paths must match, with two null paths also counting as a match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aProductBatchDetailBean.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two distinct proxy instances over the same row of the same table in the same file are
        // equal; field values are never compared.
        if (row.getIndex() != aProductBatchDetailBean.row.getIndex()) return false;

        return true;
    }

}
