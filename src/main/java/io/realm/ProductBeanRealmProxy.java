/*
 * Maps the ProductBean model onto a Realm table named class_ProductBean with fifteen columns,
 * where sku_id is a non-nullable string primary key with a search index. initTable creates that
 * table when it is absent, and validateTable checks an existing one column by column.
 * validateTable returns a ProductBeanColumnInfo holding the resolved column indices, and every
 * accessor uses those indices. Each instance is a view over one table row: a getter or setter
 * first checks the owning Realm, then reads or writes the inherited row at the cached index.
 * Static helpers fill rows from a JSONObject, a streaming JsonReader or an unmanaged ProductBean,
 * and createDetachedCopy copies a row back into a plain ProductBean.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.erpSystem.cashier.bean.ProductBean;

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
 * Overrides each ProductBean accessor so that values live in the table row rather than in Java
 * fields. The realm and row it reads are inherited fields, and they must be assigned before any
 * accessor runs; the static helpers below do this right after construction, or createObject
 * returns an instance already bound.
 */
public class ProductBeanRealmProxy extends com.jw.iworker.module.erpSystem.cashier.bean.ProductBean
    implements RealmObjectProxy {

    /**
     * Resolves each model field name to its column index in the given table once, so accessors can
     * index the row with fixed long values instead of looking names up on every call.
     */
    static final class ProductBeanColumnInfo extends io.realm.internal.ColumnInfo {

        /**
         * Column indices filled by the constructor and never changed afterwards; every proxy built
         * with this info reads and writes its row through them.
         */
        public final long sku_idIndex;
        public final long sku_nameIndex;
        public final long sku_noIndex;
        public final long unitIndex;
        public final long unit_decimalIndex;
        public final long priceIndex;
        public final long old_priceIndex;
        public final long is_weighingIndex;
        public final long thumbnail_picIndex;
        public final long bmiddle_picIndex;
        public final long original_picIndex;
        public final long stripe_codeIndex;
        public final long product_depositIndex;
        public final long unit_costIndex;
        public final long retail_priceIndex;

        /**
         * Resolves the fifteen columns in the same order as FIELD_NAMES, storing each index both
         * in its final field and in a name-keyed map whose initial capacity matches the column
         * count. getValidColumnIndex also receives the file path and class name along with the
         * column name.
         */
        ProductBeanColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(15);
            this.sku_idIndex = getValidColumnIndex(path, table, "ProductBean", "sku_id");
            indicesMap.put("sku_id", this.sku_idIndex);
            this.sku_nameIndex = getValidColumnIndex(path, table, "ProductBean", "sku_name");
            indicesMap.put("sku_name", this.sku_nameIndex);
            this.sku_noIndex = getValidColumnIndex(path, table, "ProductBean", "sku_no");
            indicesMap.put("sku_no", this.sku_noIndex);
            this.unitIndex = getValidColumnIndex(path, table, "ProductBean", "unit");
            indicesMap.put("unit", this.unitIndex);
            this.unit_decimalIndex = getValidColumnIndex(path, table, "ProductBean", "unit_decimal");
            indicesMap.put("unit_decimal", this.unit_decimalIndex);
            this.priceIndex = getValidColumnIndex(path, table, "ProductBean", "price");
            indicesMap.put("price", this.priceIndex);
            this.old_priceIndex = getValidColumnIndex(path, table, "ProductBean", "old_price");
            indicesMap.put("old_price", this.old_priceIndex);
            this.is_weighingIndex = getValidColumnIndex(path, table, "ProductBean", "is_weighing");
            indicesMap.put("is_weighing", this.is_weighingIndex);
            this.thumbnail_picIndex = getValidColumnIndex(path, table, "ProductBean", "thumbnail_pic");
            indicesMap.put("thumbnail_pic", this.thumbnail_picIndex);
            this.bmiddle_picIndex = getValidColumnIndex(path, table, "ProductBean", "bmiddle_pic");
            indicesMap.put("bmiddle_pic", this.bmiddle_picIndex);
            this.original_picIndex = getValidColumnIndex(path, table, "ProductBean", "original_pic");
            indicesMap.put("original_pic", this.original_picIndex);
            this.stripe_codeIndex = getValidColumnIndex(path, table, "ProductBean", "stripe_code");
            indicesMap.put("stripe_code", this.stripe_codeIndex);
            this.product_depositIndex = getValidColumnIndex(path, table, "ProductBean", "product_deposit");
            indicesMap.put("product_deposit", this.product_depositIndex);
            this.unit_costIndex = getValidColumnIndex(path, table, "ProductBean", "unit_cost");
            indicesMap.put("unit_cost", this.unit_costIndex);
            this.retail_priceIndex = getValidColumnIndex(path, table, "ProductBean", "retail_price");
            indicesMap.put("retail_price", this.retail_priceIndex);

            // Hands the completed name-to-index map to the ColumnInfo base only after all fifteen
            // entries are in it, so the typed fields and the map always hold the same indices.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast once in the constructor from the generic ColumnInfo. Every accessor takes its column
     * index from here, so an instance is tied to the table layout that existed when this info was
     * built.
     */
    private final ProductBeanColumnInfo columnInfo;

    /**
     * Field names in declaration order, which is also the column order initTable uses. The list is
     * wrapped as unmodifiable, so getFieldNames can return the one shared instance and callers
     * cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("sku_id");
        fieldNames.add("sku_name");
        fieldNames.add("sku_no");
        fieldNames.add("unit");
        fieldNames.add("unit_decimal");
        fieldNames.add("price");
        fieldNames.add("old_price");
        fieldNames.add("is_weighing");
        fieldNames.add("thumbnail_pic");
        fieldNames.add("bmiddle_pic");
        fieldNames.add("original_pic");
        fieldNames.add("stripe_code");
        fieldNames.add("product_deposit");
        fieldNames.add("unit_cost");
        fieldNames.add("retail_price");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Takes the base ColumnInfo type and casts it. Passing info built for another model therefore
     * fails here with ClassCastException rather than later inside an accessor.
     */
    ProductBeanRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ProductBeanColumnInfo) columnInfo;
    }

    /**
     * Every getter follows the same steps: realm.checkIfValid, then a typed read at this row's
     * cached column index. sku_id has no null branch because initTable creates its column as
     * non-nullable.
     */
    @Override
    public String getSku_id() {
        realm.checkIfValid();
        return row.getString(columnInfo.sku_idIndex);
    }

    /**
     * sku_id is the non-nullable primary key, so a null value is rejected with
     * IllegalArgumentException before the row is touched. The optional string setters below behave
     * differently and store a column null instead.
     */
    @Override
    public void setSku_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field sku_id to null.");
        }
        row.setString(columnInfo.sku_idIndex, value);
    }

    @Override
    public String getSku_name() {
        realm.checkIfValid();
        return row.getString(columnInfo.sku_nameIndex);
    }

    /**
     * A null value is written as an explicit column null through setNull, and the early return
     * skips setString. Any other value, including an empty string, is stored exactly as given.
     */
    @Override
    public void setSku_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sku_nameIndex);
            return;
        }
        row.setString(columnInfo.sku_nameIndex, value);
    }

    @Override
    public String getSku_no() {
        realm.checkIfValid();
        return row.getString(columnInfo.sku_noIndex);
    }

    @Override
    public void setSku_no(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sku_noIndex);
            return;
        }
        row.setString(columnInfo.sku_noIndex, value);
    }

    @Override
    public String getUnit() {
        realm.checkIfValid();
        return row.getString(columnInfo.unitIndex);
    }

    @Override
    public void setUnit(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.unitIndex);
            return;
        }
        row.setString(columnInfo.unitIndex, value);
    }

    /**
     * The column holds a 64-bit integer, and the cast narrows it to int. Values written through
     * setUnit_decimal come from an int, so they come back unchanged.
     */
    @Override
    public int getUnit_decimal() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.unit_decimalIndex);
    }

    /**
     * The int widens to long for the integer column. There is no null path because the field is a
     * primitive.
     */
    @Override
    public void setUnit_decimal(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.unit_decimalIndex, value);
    }

    /**
     * Every double column in this table is created non-nullable, which matches the primitive
     * double return type, so the double getters and setters have no null handling.
     */
    @Override
    public double getPrice() {
        realm.checkIfValid();
        return row.getDouble(columnInfo.priceIndex);
    }

    @Override
    public void setPrice(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.priceIndex, value);
    }

    @Override
    public double getOld_price() {
        realm.checkIfValid();
        return row.getDouble(columnInfo.old_priceIndex);
    }

    @Override
    public void setOld_price(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.old_priceIndex, value);
    }

    /**
     * Reads the non-nullable boolean column. The getter keeps the is-prefixed name that the base
     * class declares, and copy, update and createDetachedCopy call it by that name.
     */
    @Override
    public boolean isIs_weighing() {
        realm.checkIfValid();
        return row.getBoolean(columnInfo.is_weighingIndex);
    }

    @Override
    public void setIs_weighing(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_weighingIndex, value);
    }

    @Override
    public String getThumbnail_pic() {
        realm.checkIfValid();
        return row.getString(columnInfo.thumbnail_picIndex);
    }

    @Override
    public void setThumbnail_pic(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.thumbnail_picIndex);
            return;
        }
        row.setString(columnInfo.thumbnail_picIndex, value);
    }

    @Override
    public String getBmiddle_pic() {
        realm.checkIfValid();
        return row.getString(columnInfo.bmiddle_picIndex);
    }

    @Override
    public void setBmiddle_pic(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.bmiddle_picIndex);
            return;
        }
        row.setString(columnInfo.bmiddle_picIndex, value);
    }

    @Override
    public String getOriginal_pic() {
        realm.checkIfValid();
        return row.getString(columnInfo.original_picIndex);
    }

    @Override
    public void setOriginal_pic(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.original_picIndex);
            return;
        }
        row.setString(columnInfo.original_picIndex, value);
    }

    @Override
    public String getStripe_code() {
        realm.checkIfValid();
        return row.getString(columnInfo.stripe_codeIndex);
    }

    @Override
    public void setStripe_code(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.stripe_codeIndex);
            return;
        }
        row.setString(columnInfo.stripe_codeIndex, value);
    }

    @Override
    public double getProduct_deposit() {
        realm.checkIfValid();
        return row.getDouble(columnInfo.product_depositIndex);
    }

    @Override
    public void setProduct_deposit(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.product_depositIndex, value);
    }

    /**
     * Unlike price, old_price, product_deposit and retail_price, unit_cost is a nullable string
     * column. It can return null, and its text is stored and returned with no numeric conversion.
     */
    @Override
    public String getUnit_cost() {
        realm.checkIfValid();
        return row.getString(columnInfo.unit_costIndex);
    }

    /**
     * Follows the same null-to-setNull rule as the other optional strings, so clearing unit_cost
     * is done by passing null rather than an empty string.
     */
    @Override
    public void setUnit_cost(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.unit_costIndex);
            return;
        }
        row.setString(columnInfo.unit_costIndex, value);
    }

    @Override
    public double getRetail_price() {
        realm.checkIfValid();
        return row.getDouble(columnInfo.retail_priceIndex);
    }

    @Override
    public void setRetail_price(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.retail_priceIndex, value);
    }

    /**
     * Creates the table only when the transaction does not have it yet. It adds the fifteen
     * columns in FIELD_NAMES order, each with its own nullable flag, then indexes sku_id and makes
     * it the primary key. An existing table is returned as is, without any check of its layout;
     * validateTable does that check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ProductBean")) {
            // getTable on a name that hasTable just reported missing gives a new, empty table,
            // which is why the hasTable test comes first: it decides whether columns get added at
            // all.
            Table table = transaction.getTable("class_ProductBean");
            // The third argument is nullability: true for the optional strings, false for sku_id
            // and for every primitive-backed column. validateTable later checks exactly these
            // flags.
            table.addColumn(RealmFieldType.STRING, "sku_id", false);
            table.addColumn(RealmFieldType.STRING, "sku_name", true);
            table.addColumn(RealmFieldType.STRING, "sku_no", true);
            table.addColumn(RealmFieldType.STRING, "unit", true);
            table.addColumn(RealmFieldType.INTEGER, "unit_decimal", false);
            table.addColumn(RealmFieldType.DOUBLE, "price", false);
            table.addColumn(RealmFieldType.DOUBLE, "old_price", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_weighing", false);
            table.addColumn(RealmFieldType.STRING, "thumbnail_pic", true);
            table.addColumn(RealmFieldType.STRING, "bmiddle_pic", true);
            table.addColumn(RealmFieldType.STRING, "original_pic", true);
            table.addColumn(RealmFieldType.STRING, "stripe_code", true);
            table.addColumn(RealmFieldType.DOUBLE, "product_deposit", false);
            table.addColumn(RealmFieldType.STRING, "unit_cost", true);
            table.addColumn(RealmFieldType.DOUBLE, "retail_price", false);
            // sku_id is given a search index as well as being the primary key, and validateTable
            // rejects a file where sku_id is the key but has no index.
            table.addSearchIndex(table.getColumnIndex("sku_id"));
            table.setPrimaryKey("sku_id");
            return table;
        }
        return transaction.getTable("class_ProductBean");
    }

    /**
     * Checks an existing table against this model in a fixed order: the table exists, it has
     * exactly fifteen columns, and each field is present with the right type and nullability;
     * sku_id must also be the indexed primary key. The first mismatch throws
     * RealmMigrationNeededException with the file path. On success it returns the column info that
     * the proxies use.
     */
    public static ProductBeanColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ProductBean")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ProductBean class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ProductBean");
        // The count is checked first, so a table with one extra column fails here even when all
        // fifteen expected fields exist. Example: 16 columns throws "expected 15 but was 16".
        if (table.getColumnCount() != 15) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 15 but was " + table.getColumnCount());
        }
        // Builds a map of name to type for column positions 0 to 14, which is valid because the
        // count was just checked to be 15. Each later check looks fields up by name, so the checks
        // do not depend on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 15; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks because the nullability tests need
        // resolved column indices.
        final ProductBeanColumnInfo columnInfo = new ProductBeanColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("sku_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sku_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sku_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sku_id' in existing Realm file.");
        }
        // A nullable sku_id column fails. The primary key must be non-nullable, which agrees with
        // initTable's false flag and with setSku_id rejecting null.
        if (table.isColumnNullable(columnInfo.sku_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sku_id' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'sku_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the table's primary-key column index with the index of sku_id. A table keyed on
        // another column fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("sku_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'sku_id' in existing Realm file. Add @PrimaryKey.");
        }
        // Even with the primary key in place, a missing search index on sku_id is still treated as
        // a mismatch.
        if (!table.hasSearchIndex(table.getColumnIndex("sku_id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'sku_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("sku_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sku_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sku_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sku_name' in existing Realm file.");
        }
        // This test is the reverse of the sku_id test: optional string columns must be nullable in
        // the file, which matches initTable's true flag and the setNull branch in their setters.
        if (!table.isColumnNullable(columnInfo.sku_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sku_name' is required. Either set @Required to field 'sku_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sku_no")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sku_no' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sku_no") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sku_no' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sku_noIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sku_no' is required. Either set @Required to field 'sku_no' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("unit_decimal")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'unit_decimal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unit_decimal") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'unit_decimal' in existing Realm file.");
        }
        // Primitive-backed columns must be non-nullable, because the int, double and boolean
        // getters have no way to return a null.
        if (table.isColumnNullable(columnInfo.unit_decimalIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'unit_decimal' does support null values in the existing Realm file. Use corresponding boxed type for field 'unit_decimal' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("price")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'price' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.priceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'price' does support null values in the existing Realm file. Use corresponding boxed type for field 'price' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("old_price")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'old_price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("old_price") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'old_price' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.old_priceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'old_price' does support null values in the existing Realm file. Use corresponding boxed type for field 'old_price' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_weighing")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_weighing' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_weighing") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_weighing' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_weighingIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_weighing' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_weighing' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("thumbnail_pic")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'thumbnail_pic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("thumbnail_pic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'thumbnail_pic' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.thumbnail_picIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'thumbnail_pic' is required. Either set @Required to field 'thumbnail_pic' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("bmiddle_pic")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bmiddle_pic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bmiddle_pic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'bmiddle_pic' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bmiddle_picIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bmiddle_pic' is required. Either set @Required to field 'bmiddle_pic' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("original_pic")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'original_pic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("original_pic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'original_pic' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.original_picIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'original_pic' is required. Either set @Required to field 'original_pic' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("product_deposit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'product_deposit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("product_deposit") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'product_deposit' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.product_depositIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'product_deposit' does support null values in the existing Realm file. Use corresponding boxed type for field 'product_deposit' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("unit_cost")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'unit_cost' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unit_cost") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'unit_cost' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.unit_costIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'unit_cost' is required. Either set @Required to field 'unit_cost' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("retail_price")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'retail_price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("retail_price") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'retail_price' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.retail_priceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'retail_price' does support null values in the existing Realm file. Use corresponding boxed type for field 'retail_price' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reached only when all fifteen fields pass, so the returned indices match the columns the
        // accessors expect.
        return columnInfo;
    }

    /**
     * Returns the same class_-prefixed name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_ProductBean";
    }

    /**
     * Returns the shared unmodifiable list itself, not a copy. Its order matches the column order
     * in initTable.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * When update is true and the JSON has a non-null sku_id, looks up an existing row by primary
     * key and wraps it in a proxy. Otherwise it creates a new object, keyed by sku_id when the
     * JSON has that key. Each key present in the JSON is then applied, and absent keys leave the
     * row's value as it was. A JSON null on a primitive-backed field throws
     * IllegalArgumentException.
     */
    public static com.jw.iworker.module.erpSystem.cashier.bean.ProductBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.jw.iworker.module.erpSystem.cashier.bean.ProductBean obj = null;
        if (update) {
            Table table = realm.getTable(com.jw.iworker.module.erpSystem.cashier.bean.ProductBean.class);
            long pkColumnIndex = table.getPrimaryKey();
            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // skips the lookup and goes on to creation.
            if (!json.isNull("sku_id")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("sku_id"));
                // findFirstString returns -1 when no row has this key, and only then is obj left
                // null so that a new row is created below. Example: with update true and sku_id A1
                // already stored, the A1 row is reused and only the keys the JSON carries are
                // overwritten.
                if (rowIndex != -1L) {
                    // The proxy is wired by hand in this order: column info from the schema, then
                    // realm, then row. This must happen before any setter runs, because setters
                    // use all three.
                    obj = new io.realm.ProductBeanRealmProxy(realm.schema.getColumnInfo(com.jw.iworker.module.erpSystem.cashier.bean.ProductBean.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false or no existing row matched. The primary key value goes to
        // createObject only when the JSON contains an sku_id key.
        if (obj == null) {
            if (json.has("sku_id")) {
                if (json.isNull("sku_id")) {
                    obj = realm.createObject(com.jw.iworker.module.erpSystem.cashier.bean.ProductBean.class, null);
                } else {
                    obj = realm.createObject(com.jw.iworker.module.erpSystem.cashier.bean.ProductBean.class, json.getString("sku_id"));
                }
            } else {
                obj = realm.createObject(com.jw.iworker.module.erpSystem.cashier.bean.ProductBean.class);
            }
        }
        // sku_id is written again even on a freshly keyed row. Every field block follows the same
        // has, isNull, get pattern, so fields missing from the JSON keep whatever the row already
        // holds.
        if (json.has("sku_id")) {
            if (json.isNull("sku_id")) {
                obj.setSku_id(null);
            } else {
                obj.setSku_id(json.getString("sku_id"));
            }
        }
        if (json.has("sku_name")) {
            if (json.isNull("sku_name")) {
                obj.setSku_name(null);
            } else {
                obj.setSku_name(json.getString("sku_name"));
            }
        }
        if (json.has("sku_no")) {
            if (json.isNull("sku_no")) {
                obj.setSku_no(null);
            } else {
                obj.setSku_no(json.getString("sku_no"));
            }
        }
        if (json.has("unit")) {
            if (json.isNull("unit")) {
                obj.setUnit(null);
            } else {
                obj.setUnit(json.getString("unit"));
            }
        }
        // For a primitive-backed field, an explicit JSON null throws and stops processing. Fields
        // handled earlier in this method have already been written to the row by then.
        if (json.has("unit_decimal")) {
            if (json.isNull("unit_decimal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field unit_decimal to null.");
            } else {
                // getInt accepts a JSON number or a numeric string and throws JSONException when
                // the value cannot be read as a number.
                obj.setUnit_decimal(json.getInt("unit_decimal"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field price to null.");
            } else {
                obj.setPrice(json.getDouble("price"));
            }
        }
        if (json.has("old_price")) {
            if (json.isNull("old_price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field old_price to null.");
            } else {
                obj.setOld_price(json.getDouble("old_price"));
            }
        }
        if (json.has("is_weighing")) {
            if (json.isNull("is_weighing")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_weighing to null.");
            } else {
                // getBoolean accepts a JSON boolean or the strings true and false in any letter
                // case, and throws JSONException for anything else.
                obj.setIs_weighing(json.getBoolean("is_weighing"));
            }
        }
        if (json.has("thumbnail_pic")) {
            if (json.isNull("thumbnail_pic")) {
                obj.setThumbnail_pic(null);
            } else {
                obj.setThumbnail_pic(json.getString("thumbnail_pic"));
            }
        }
        if (json.has("bmiddle_pic")) {
            if (json.isNull("bmiddle_pic")) {
                obj.setBmiddle_pic(null);
            } else {
                obj.setBmiddle_pic(json.getString("bmiddle_pic"));
            }
        }
        if (json.has("original_pic")) {
            if (json.isNull("original_pic")) {
                obj.setOriginal_pic(null);
            } else {
                obj.setOriginal_pic(json.getString("original_pic"));
            }
        }
        if (json.has("stripe_code")) {
            if (json.isNull("stripe_code")) {
                obj.setStripe_code(null);
            } else {
                obj.setStripe_code(json.getString("stripe_code"));
            }
        }
        if (json.has("product_deposit")) {
            if (json.isNull("product_deposit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field product_deposit to null.");
            } else {
                obj.setProduct_deposit(json.getDouble("product_deposit"));
            }
        }
        if (json.has("unit_cost")) {
            if (json.isNull("unit_cost")) {
                obj.setUnit_cost(null);
            } else {
                obj.setUnit_cost(json.getString("unit_cost"));
            }
        }
        // retail_price is handled last, so a null here throws only after every other present key
        // has already been written.
        if (json.has("retail_price")) {
            if (json.isNull("retail_price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field retail_price to null.");
            } else {
                obj.setRetail_price(json.getDouble("retail_price"));
            }
        }
        return obj;
    }

    /**
     * Creates a new object first, with no primary key argument, then walks the JSON object once
     * and sends each name to its setter. Unlike the JSONObject path, it never looks up an existing
     * row by sku_id.
     */
    public static com.jw.iworker.module.erpSystem.cashier.bean.ProductBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.jw.iworker.module.erpSystem.cashier.bean.ProductBean obj = realm.createObject(com.jw.iworker.module.erpSystem.cashier.bean.ProductBean.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("sku_id")) {
                // peek chooses the branch. A null token still has to be consumed with skipValue
                // before the setter runs; otherwise the next nextName call would land on that
                // value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSku_id(null);
                } else {
                    obj.setSku_id(reader.nextString());
                }
            } else if (name.equals("sku_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSku_name(null);
                } else {
                    obj.setSku_name(reader.nextString());
                }
            } else if (name.equals("sku_no")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSku_no(null);
                } else {
                    obj.setSku_no(reader.nextString());
                }
            } else if (name.equals("unit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUnit(null);
                } else {
                    obj.setUnit(reader.nextString());
                }
            } else if (name.equals("unit_decimal")) {
                // For a primitive-backed field, the null is consumed first and then
                // IllegalArgumentException is thrown. This ends the loop and leaves the reader
                // inside the object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field unit_decimal to null.");
                } else {
                    // nextInt reads the current token as an int. A value that does not fit an int,
                    // such as a fractional number, makes the reader throw instead of truncating.
                    obj.setUnit_decimal(reader.nextInt());
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field price to null.");
                } else {
                    obj.setPrice(reader.nextDouble());
                }
            } else if (name.equals("old_price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field old_price to null.");
                } else {
                    obj.setOld_price(reader.nextDouble());
                }
            } else if (name.equals("is_weighing")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_weighing to null.");
                } else {
                    obj.setIs_weighing(reader.nextBoolean());
                }
            } else if (name.equals("thumbnail_pic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setThumbnail_pic(null);
                } else {
                    obj.setThumbnail_pic(reader.nextString());
                }
            } else if (name.equals("bmiddle_pic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBmiddle_pic(null);
                } else {
                    obj.setBmiddle_pic(reader.nextString());
                }
            } else if (name.equals("original_pic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setOriginal_pic(null);
                } else {
                    obj.setOriginal_pic(reader.nextString());
                }
            } else if (name.equals("stripe_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStripe_code(null);
                } else {
                    obj.setStripe_code(reader.nextString());
                }
            } else if (name.equals("product_deposit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field product_deposit to null.");
                } else {
                    obj.setProduct_deposit(reader.nextDouble());
                }
            } else if (name.equals("unit_cost")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUnit_cost(null);
                } else {
                    obj.setUnit_cost(reader.nextString());
                }
            } else if (name.equals("retail_price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field retail_price to null.");
                } else {
                    obj.setRetail_price(reader.nextDouble());
                }
            } else {
                // An unknown name has its whole value skipped, including any nested object or
                // array, so extra keys in the JSON do not fail the import.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so a caller reading an array of products can go on to the
        // next element.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the argument unchanged if it already belongs to a Realm with this path. Otherwise,
     * when update is true, it looks up a row by sku_id. A found row is cached and refreshed
     * through update. If no row is found, canUpdate drops to false and copy inserts a new row.
     */
    public static com.jw.iworker.module.erpSystem.cashier.bean.ProductBean copyOrUpdate(Realm realm, com.jw.iworker.module.erpSystem.cashier.bean.ProductBean object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The match is by file path, so an object from another Realm instance on the same file is
        // also returned as is, without copying.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        com.jw.iworker.module.erpSystem.cashier.bean.ProductBean realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.jw.iworker.module.erpSystem.cashier.bean.ProductBean.class);
            long pkColumnIndex = table.getPrimaryKey();
            // On the update path the key must be non-null before the lookup, because
            // findFirstString needs a value to search for.
            if (object.getSku_id() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getSku_id());
            if (rowIndex != -1L) {
                realmObject = new io.realm.ProductBeanRealmProxy(realm.schema.getColumnInfo(com.jw.iworker.module.erpSystem.cashier.bean.ProductBean.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Records the source object against the reused proxy in the caller's cache, the
                // same way copy does for a newly created row.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this key, so the call falls back to inserting, which makes update
                // true act as insert-or-update. Example: sku_id B2 is absent, canUpdate becomes
                // false, and copy runs.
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
     * Creates a new row keyed by newObject's sku_id, records it in the cache, then copies each of
     * the fifteen fields by value through the source's getters.
     */
    public static com.jw.iworker.module.erpSystem.cashier.bean.ProductBean copy(Realm realm, com.jw.iworker.module.erpSystem.cashier.bean.ProductBean newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        com.jw.iworker.module.erpSystem.cashier.bean.ProductBean realmObject = realm.createObject(com.jw.iworker.module.erpSystem.cashier.bean.ProductBean.class, newObject.getSku_id());
        // The new row is cached before its fields are copied, so the mapping already exists if a
        // later setter throws.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setSku_id(newObject.getSku_id());
        realmObject.setSku_name(newObject.getSku_name());
        realmObject.setSku_no(newObject.getSku_no());
        realmObject.setUnit(newObject.getUnit());
        realmObject.setUnit_decimal(newObject.getUnit_decimal());
        realmObject.setPrice(newObject.getPrice());
        realmObject.setOld_price(newObject.getOld_price());
        realmObject.setIs_weighing(newObject.isIs_weighing());
        realmObject.setThumbnail_pic(newObject.getThumbnail_pic());
        realmObject.setBmiddle_pic(newObject.getBmiddle_pic());
        realmObject.setOriginal_pic(newObject.getOriginal_pic());
        realmObject.setStripe_code(newObject.getStripe_code());
        realmObject.setProduct_deposit(newObject.getProduct_deposit());
        realmObject.setUnit_cost(newObject.getUnit_cost());
        realmObject.setRetail_price(newObject.getRetail_price());
        return realmObject;
    }

    /**
     * Copies a row into a new unmanaged ProductBean, returning null for a null input or when
     * currentDepth is past maxDepth. The cache maps each source to its copy and to the shallowest
     * depth at which it was reached, so repeated visits share one copy.
     */
    public static com.jw.iworker.module.erpSystem.cashier.bean.ProductBean createDetachedCopy(com.jw.iworker.module.erpSystem.cashier.bean.ProductBean realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        // Example: with maxDepth 0, the top-level object at depth 0 is copied, while a call at
        // depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<com.jw.iworker.module.erpSystem.cashier.bean.ProductBean> cachedObject = (RealmObjectProxy.CacheData<com.jw.iworker.module.erpSystem.cashier.bean.ProductBean>) (RealmObjectProxy.CacheData) cache.get(realmObject);
        com.jw.iworker.module.erpSystem.cashier.bean.ProductBean standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                // Lowering minDepth before the fields are refilled records that this copy is now
                // reached from a shallower depth, so later visits at that depth or deeper reuse
                // it.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new copy is cached before its fields are filled, with currentDepth as its first
            // recorded depth.
            standaloneObject = new com.jw.iworker.module.erpSystem.cashier.bean.ProductBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // All fields are scalars, so the copy is flat; depth matters only for the cache
        // bookkeeping above.
        standaloneObject.setSku_id(realmObject.getSku_id());
        standaloneObject.setSku_name(realmObject.getSku_name());
        standaloneObject.setSku_no(realmObject.getSku_no());
        standaloneObject.setUnit(realmObject.getUnit());
        standaloneObject.setUnit_decimal(realmObject.getUnit_decimal());
        standaloneObject.setPrice(realmObject.getPrice());
        standaloneObject.setOld_price(realmObject.getOld_price());
        standaloneObject.setIs_weighing(realmObject.isIs_weighing());
        standaloneObject.setThumbnail_pic(realmObject.getThumbnail_pic());
        standaloneObject.setBmiddle_pic(realmObject.getBmiddle_pic());
        standaloneObject.setOriginal_pic(realmObject.getOriginal_pic());
        standaloneObject.setStripe_code(realmObject.getStripe_code());
        standaloneObject.setProduct_deposit(realmObject.getProduct_deposit());
        standaloneObject.setUnit_cost(realmObject.getUnit_cost());
        standaloneObject.setRetail_price(realmObject.getRetail_price());
        return standaloneObject;
    }

    /**
     * Overwrites every field except sku_id on an existing row with newObject's values, nulls and
     * zeros included, so the row is replaced rather than merged. sku_id is left alone because the
     * row was found by that same key.
     */
    static com.jw.iworker.module.erpSystem.cashier.bean.ProductBean update(Realm realm, com.jw.iworker.module.erpSystem.cashier.bean.ProductBean realmObject, com.jw.iworker.module.erpSystem.cashier.bean.ProductBean newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setSku_name(newObject.getSku_name());
        realmObject.setSku_no(newObject.getSku_no());
        realmObject.setUnit(newObject.getUnit());
        realmObject.setUnit_decimal(newObject.getUnit_decimal());
        realmObject.setPrice(newObject.getPrice());
        realmObject.setOld_price(newObject.getOld_price());
        realmObject.setIs_weighing(newObject.isIs_weighing());
        realmObject.setThumbnail_pic(newObject.getThumbnail_pic());
        realmObject.setBmiddle_pic(newObject.getBmiddle_pic());
        realmObject.setOriginal_pic(newObject.getOriginal_pic());
        realmObject.setStripe_code(newObject.getStripe_code());
        realmObject.setProduct_deposit(newObject.getProduct_deposit());
        realmObject.setUnit_cost(newObject.getUnit_cost());
        realmObject.setRetail_price(newObject.getRetail_price());
        return realmObject;
    }

    /**
     * Returns fixed text for an invalid object instead of touching the row. Otherwise it lists
     * every field in FIELD_NAMES order as {name:value} pairs, comma-separated, inside "ProductBean
     * = [" and "]".
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProductBean = [");
        stringBuilder.append("{sku_id:");
        stringBuilder.append(getSku_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sku_name:");
        // Optional strings print the word null when empty; sku_id is appended directly because its
        // column cannot hold null.
        stringBuilder.append(getSku_name() != null ? getSku_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sku_no:");
        stringBuilder.append(getSku_no() != null ? getSku_no() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit:");
        stringBuilder.append(getUnit() != null ? getUnit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit_decimal:");
        stringBuilder.append(getUnit_decimal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(getPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{old_price:");
        stringBuilder.append(getOld_price());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_weighing:");
        stringBuilder.append(isIs_weighing());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnail_pic:");
        stringBuilder.append(getThumbnail_pic() != null ? getThumbnail_pic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bmiddle_pic:");
        stringBuilder.append(getBmiddle_pic() != null ? getBmiddle_pic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{original_pic:");
        stringBuilder.append(getOriginal_pic() != null ? getOriginal_pic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stripe_code:");
        stringBuilder.append(getStripe_code() != null ? getStripe_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_deposit:");
        stringBuilder.append(getProduct_deposit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit_cost:");
        stringBuilder.append(getUnit_cost() != null ? getUnit_cost() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{retail_price:");
        stringBuilder.append(getRetail_price());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's identity, not its contents: the Realm path, the table name and the row
     * index, combined with the usual 17 and 31 multipliers. This keeps it consistent with equals,
     * which compares the same three values.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its high half into its low half. For
        // index 5 the high half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: the same Realm path, table name and
     * row index. Field values are not compared, so two rows with identical data but different
     * indices are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses a getClass comparison rather than instanceof, so only another ProductBeanRealmProxy
        // can match, never an unmanaged ProductBean.
        if (o == null || getClass() != o.getClass()) return false;

        ProductBeanRealmProxy aProductBean = (ProductBeanRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aProductBean.realm.getPath();
        // The path comparison is null-safe: two null paths count as equal, and a null path never
        // equals a non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aProductBean.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Reached only when path and table match, so the row index alone decides the result.
        if (row.getIndex() != aProductBean.row.getIndex()) return false;

        return true;
    }

}
