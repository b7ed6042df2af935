/*
 * Maps CartProductBean onto a Realm table named class_CartProductBean that has 13 columns. Each
 * overridden getter and setter reads or writes one column of the inherited row, using an index
 * that CartProductBeanColumnInfo resolves once from the column name. initTable creates the columns
 * when the table is absent, and validateTable checks an existing table and returns the column info
 * the proxy constructor expects. JSON objects, JSON streams and other beans reach the store
 * through the create and copy methods, which all create a new managed object and push each value
 * through the setters. createDetachedCopy runs the other way, into a plain CartProductBean, and
 * equals and hashCode identify an object by where its row lives, not by its values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.erpSystem.cashier.bean.CartProductBean;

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
 * Subclass of CartProductBean whose accessors read the inherited row instead of Java fields. Every
 * accessor calls realm.checkIfValid() before touching the row, so each read or write is first
 * checked against the owning Realm instance.
 */
public class CartProductBeanRealmProxy extends CartProductBean
    implements RealmObjectProxy {

    /**
     * Holds the position of each of the 13 columns, looked up by name once per table. Accessors
     * can then pass a long index to the row instead of resolving a name on every call.
     */
    static final class CartProductBeanColumnInfo extends ColumnInfo {

        /**
         * Each index field is final and set exactly once in the constructor, from the table handed
         * to it, so an instance is only correct for that table's layout.
         */
        public final long product_idIndex;
        public final long product_noIndex;
        public final long nameIndex;
        public final long priceIndex;
        public final long numIndex;
        public final long isWeighingProductIndex;
        public final long weightIndex;
        public final long unit_costIndex;
        public final long isFreeIndex;
        public final long product_despositIndex;
        public final long unit_decimalIndex;
        public final long product_nameIndex;
        public final long amountIndex;

        /**
         * Resolves every field name against the table through getValidColumnIndex, passing the
         * file path and class name along with it. Each index is stored twice: in its final field
         * and in the name-keyed map, so lookups by field and by name return the same column. The
         * map is presized to 13, one slot per column.
         */
        CartProductBeanColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(13);
            this.product_idIndex = getValidColumnIndex(path, table, "CartProductBean", "product_id");
            indicesMap.put("product_id", this.product_idIndex);

            this.product_noIndex = getValidColumnIndex(path, table, "CartProductBean", "product_no");
            indicesMap.put("product_no", this.product_noIndex);

            this.nameIndex = getValidColumnIndex(path, table, "CartProductBean", "name");
            indicesMap.put("name", this.nameIndex);

            this.priceIndex = getValidColumnIndex(path, table, "CartProductBean", "price");
            indicesMap.put("price", this.priceIndex);

            this.numIndex = getValidColumnIndex(path, table, "CartProductBean", "num");
            indicesMap.put("num", this.numIndex);

            this.isWeighingProductIndex = getValidColumnIndex(path, table, "CartProductBean", "isWeighingProduct");
            indicesMap.put("isWeighingProduct", this.isWeighingProductIndex);

            this.weightIndex = getValidColumnIndex(path, table, "CartProductBean", "weight");
            indicesMap.put("weight", this.weightIndex);

            this.unit_costIndex = getValidColumnIndex(path, table, "CartProductBean", "unit_cost");
            indicesMap.put("unit_cost", this.unit_costIndex);

            this.isFreeIndex = getValidColumnIndex(path, table, "CartProductBean", "isFree");
            indicesMap.put("isFree", this.isFreeIndex);

            this.product_despositIndex = getValidColumnIndex(path, table, "CartProductBean", "product_desposit");
            indicesMap.put("product_desposit", this.product_despositIndex);

            this.unit_decimalIndex = getValidColumnIndex(path, table, "CartProductBean", "unit_decimal");
            indicesMap.put("unit_decimal", this.unit_decimalIndex);

            this.product_nameIndex = getValidColumnIndex(path, table, "CartProductBean", "product_name");
            indicesMap.put("product_name", this.product_nameIndex);

            this.amountIndex = getValidColumnIndex(path, table, "CartProductBean", "amount");
            indicesMap.put("amount", this.amountIndex);

            // Handed over only after all 13 entries are in place, so the inherited map is never
            // set half filled.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * The shared column info, narrowed to this class's type. It must describe the same table the
     * row belongs to, or every accessor would read a different column than its name says.
     */
    private final CartProductBeanColumnInfo columnInfo;
    /**
     * Same names, in the same order, as the columns added in initTable and the indices resolved in
     * CartProductBeanColumnInfo. The list is wrapped unmodifiable, so callers of getFieldNames
     * cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("product_id");
        fieldNames.add("product_no");
        fieldNames.add("name");
        fieldNames.add("price");
        fieldNames.add("num");
        fieldNames.add("isWeighingProduct");
        fieldNames.add("weight");
        fieldNames.add("unit_cost");
        fieldNames.add("isFree");
        fieldNames.add("product_desposit");
        fieldNames.add("unit_decimal");
        fieldNames.add("product_name");
        fieldNames.add("amount");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast runs once here, so passing a ColumnInfo of another class fails with
     * ClassCastException at construction rather than on first field access.
     */
    CartProductBeanRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CartProductBeanColumnInfo) columnInfo;
    }

    /**
     * String getters return what the row holds for the column. The cast is redundant, and the
     * annotation silences the warning about it. toString still guards each string result against
     * null, since these columns are nullable.
     */
    @SuppressWarnings("cast")
    public String getProduct_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.product_idIndex);
    }

    /**
     * String setters send null to setNull and anything else to setString. This matches initTable,
     * which creates every String column as nullable, and validateTable, which rejects a String
     * column that is not nullable.
     */
    public void setProduct_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.product_idIndex);
            return;
        }
        row.setString(columnInfo.product_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getProduct_no() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.product_noIndex);
    }

    public void setProduct_no(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.product_noIndex);
            return;
        }
        row.setString(columnInfo.product_noIndex, value);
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

    /**
     * Numeric and boolean accessors have no null branch: their columns are created non-nullable,
     * so the row always holds a value and the Java type is primitive.
     */
    @SuppressWarnings("cast")
    public double getPrice() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.priceIndex);
    }

    public void setPrice(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.priceIndex, value);
    }

    @SuppressWarnings("cast")
    public double getNum() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.numIndex);
    }

    public void setNum(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.numIndex, value);
    }

    /**
     * The column is named isWeighingProduct, but its setter is setWeighingProduct. The JSON, copy
     * and detach paths all call the setter by that name.
     */
    @SuppressWarnings("cast")
    public boolean isWeighingProduct() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isWeighingProductIndex);
    }

    /**
     * Writes the boolean straight into the non-nullable column. There is no null case because the
     * parameter is a primitive.
     */
    public void setWeighingProduct(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isWeighingProductIndex, value);
    }

    @SuppressWarnings("cast")
    public double getWeight() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.weightIndex);
    }

    public void setWeight(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.weightIndex, value);
    }

    @SuppressWarnings("cast")
    public double getUnit_cost() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.unit_costIndex);
    }

    public void setUnit_cost(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.unit_costIndex, value);
    }

    /**
     * Same naming pattern as the weighing flag: column isFree is read by isFree() and written by
     * setFree().
     */
    @SuppressWarnings("cast")
    public boolean isFree() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isFreeIndex);
    }

    public void setFree(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isFreeIndex, value);
    }

    @SuppressWarnings("cast")
    public double getProduct_desposit() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.product_despositIndex);
    }

    public void setProduct_desposit(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.product_despositIndex, value);
    }

    /**
     * The column is INTEGER and is read as a long, then narrowed to int, which keeps only the low
     * 32 bits. A stored 4294967297, for example, comes back as 1. Values written through
     * setUnit_decimal always fit, because the setter widens an int.
     */
    @SuppressWarnings("cast")
    public int getUnit_decimal() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.unit_decimalIndex);
    }

    /**
     * Widening int to long never loses information, so any int written here is read back
     * unchanged.
     */
    public void setUnit_decimal(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.unit_decimalIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getProduct_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.product_nameIndex);
    }

    public void setProduct_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.product_nameIndex);
            return;
        }
        row.setString(columnInfo.product_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public double getAmount() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.amountIndex);
    }

    public void setAmount(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.amountIndex, value);
    }

    /**
     * Adds the columns only when the table does not exist yet. The call order fixes their
     * positions 0 to 12 in the same order as FIELD_NAMES. The third argument makes the four String
     * columns nullable and the nine numeric and boolean columns non-nullable, the exact settings
     * validateTable demands. An existing table is returned untouched, with no checks; those belong
     * to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CartProductBean")) {
            Table table = transaction.getTable("class_CartProductBean");
            table.addColumn(RealmFieldType.STRING, "product_id", true);
            table.addColumn(RealmFieldType.STRING, "product_no", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.DOUBLE, "price", false);
            table.addColumn(RealmFieldType.DOUBLE, "num", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isWeighingProduct", false);
            table.addColumn(RealmFieldType.DOUBLE, "weight", false);
            table.addColumn(RealmFieldType.DOUBLE, "unit_cost", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isFree", false);
            table.addColumn(RealmFieldType.DOUBLE, "product_desposit", false);
            table.addColumn(RealmFieldType.INTEGER, "unit_decimal", false);
            table.addColumn(RealmFieldType.STRING, "product_name", true);
            table.addColumn(RealmFieldType.DOUBLE, "amount", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_CartProductBean");
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch it finds. It checks in this
     * order: the table exists, it has exactly 13 columns, then for each field in FIELD_NAMES order
     * that the column is present, has the expected type and has the expected nullability. It
     * returns the column info only when all of them pass.
     */
    public static CartProductBeanColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CartProductBean")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CartProductBean class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CartProductBean");
        // The count must match exactly. A table with 14 columns fails here just as one with 12
        // does, so an extra column also calls for a migration.
        if (table.getColumnCount() != 13) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 13 but was " + table.getColumnCount());
        }
        // Builds a name-to-type map over indices 0 to 12. The count check above guarantees these
        // indices exist.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 13; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks below need column
        // indices, which the type map does not provide.
        final CartProductBeanColumnInfo columnInfo = new CartProductBeanColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("product_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'product_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("product_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'product_id' in existing Realm file.");
        }
        // String fields must be nullable, since their setters store null. Numeric and boolean
        // fields must not be: a nullable price column, for example, fails at the price nullability
        // check, because a primitive double cannot hold null.
        if (!table.isColumnNullable(columnInfo.product_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'product_id' is required. Either set @Required to field 'product_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("product_no")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'product_no' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("product_no") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'product_no' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.product_noIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'product_no' is required. Either set @Required to field 'product_no' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("price")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'price' in existing Realm file.");
        }
        // Rejects a nullable column for a primitive field. Accepting it would let a stored null
        // meet a getter that can only return a double.
        if (table.isColumnNullable(columnInfo.priceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'price' does support null values in the existing Realm file. Use corresponding boxed type for field 'price' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("num")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'num' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("num") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'num' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.numIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'num' does support null values in the existing Realm file. Use corresponding boxed type for field 'num' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("isWeighingProduct")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isWeighingProduct' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isWeighingProduct") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isWeighingProduct' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isWeighingProductIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isWeighingProduct' does support null values in the existing Realm file. Use corresponding boxed type for field 'isWeighingProduct' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("weight")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'weight' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("weight") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'weight' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.weightIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'weight' does support null values in the existing Realm file. Use corresponding boxed type for field 'weight' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("unit_cost")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'unit_cost' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unit_cost") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'unit_cost' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.unit_costIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'unit_cost' does support null values in the existing Realm file. Use corresponding boxed type for field 'unit_cost' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("isFree")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isFree' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isFree") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isFree' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isFreeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isFree' does support null values in the existing Realm file. Use corresponding boxed type for field 'isFree' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("product_desposit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'product_desposit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("product_desposit") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'product_desposit' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.product_despositIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'product_desposit' does support null values in the existing Realm file. Use corresponding boxed type for field 'product_desposit' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("unit_decimal")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'unit_decimal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unit_decimal") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'unit_decimal' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.unit_decimalIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'unit_decimal' does support null values in the existing Realm file. Use corresponding boxed type for field 'unit_decimal' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("product_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'product_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("product_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'product_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.product_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'product_name' is required. Either set @Required to field 'product_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("amount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("amount") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'amount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.amountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'amount' does support null values in the existing Realm file. Use corresponding boxed type for field 'amount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    /**
     * The table name used by initTable and validateTable, returned for lookups by class.
     */
    public static String getTableName() {
        return "class_CartProductBean";
    }

    /**
     * Returns the shared unmodifiable list, so every call sees the same instance.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed row on every call, then sets only the keys present in the JSON, in
     * this fixed field order rather than the JSON's order. A missing key leaves that column at the
     * new row's default. A JSON null clears a String field but throws IllegalArgumentException for
     * a primitive field. When that happens, the row has already been created and the earlier
     * fields written.
     */
    @SuppressWarnings("cast")
    public static CartProductBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        CartProductBean obj = null;
        // Needs an active write transaction on realm, as any createObject call does. Every setter
        // below then writes into this new row.
        obj = (CartProductBean) realm.createObject(CartProductBean.class);
        if (json.has("product_id")) {
            if (json.isNull("product_id")) {
                obj.setProduct_id(null);
            } else {
                obj.setProduct_id((String) json.getString("product_id"));
            }
        }
        if (json.has("product_no")) {
            if (json.isNull("product_no")) {
                obj.setProduct_no(null);
            } else {
                obj.setProduct_no((String) json.getString("product_no"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field price to null.");
            } else {
                // JSONObject.getDouble accepts a number or a numeric string, so both 12.5 and
                // "12.5" store 12.5. A value such as "abc" throws JSONException.
                obj.setPrice((double) json.getDouble("price"));
            }
        }
        if (json.has("num")) {
            if (json.isNull("num")) {
                throw new IllegalArgumentException("Trying to set non-nullable field num to null.");
            } else {
                obj.setNum((double) json.getDouble("num"));
            }
        }
        if (json.has("isWeighingProduct")) {
            if (json.isNull("isWeighingProduct")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isWeighingProduct to null.");
            } else {
                obj.setWeighingProduct((boolean) json.getBoolean("isWeighingProduct"));
            }
        }
        if (json.has("weight")) {
            if (json.isNull("weight")) {
                throw new IllegalArgumentException("Trying to set non-nullable field weight to null.");
            } else {
                obj.setWeight((double) json.getDouble("weight"));
            }
        }
        if (json.has("unit_cost")) {
            if (json.isNull("unit_cost")) {
                throw new IllegalArgumentException("Trying to set non-nullable field unit_cost to null.");
            } else {
                obj.setUnit_cost((double) json.getDouble("unit_cost"));
            }
        }
        if (json.has("isFree")) {
            if (json.isNull("isFree")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isFree to null.");
            } else {
                obj.setFree((boolean) json.getBoolean("isFree"));
            }
        }
        if (json.has("product_desposit")) {
            if (json.isNull("product_desposit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field product_desposit to null.");
            } else {
                obj.setProduct_desposit((double) json.getDouble("product_desposit"));
            }
        }
        if (json.has("unit_decimal")) {
            if (json.isNull("unit_decimal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field unit_decimal to null.");
            } else {
                // JSONObject.getInt truncates a fractional number: unit_decimal 2.9 stores 2. A
                // numeric string such as "3" is parsed to 3.
                obj.setUnit_decimal((int) json.getInt("unit_decimal"));
            }
        }
        if (json.has("product_name")) {
            if (json.isNull("product_name")) {
                obj.setProduct_name(null);
            } else {
                obj.setProduct_name((String) json.getString("product_name"));
            }
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field amount to null.");
            } else {
                obj.setAmount((double) json.getDouble("amount"));
            }
        }
        return obj;
    }

    /**
     * Unlike the JSONObject path, fields are applied in the order the stream yields them. A
     * repeated key overwrites the earlier value, and a key that is absent leaves the column's
     * default. The reader must be positioned at the start of a single JSON object, and on return
     * it sits just past that object's closing brace.
     */
    @SuppressWarnings("cast")
    public static CartProductBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        CartProductBean obj = realm.createObject(CartProductBean.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("product_id")) {
                // The null token is consumed with skipValue before the field is cleared or the
                // exception is thrown. Without that, the next nextName call would land on a value
                // token and the loop would fall out of step.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProduct_id(null);
                } else {
                    obj.setProduct_id((String) reader.nextString());
                }
            } else if (name.equals("product_no")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProduct_no(null);
                } else {
                    obj.setProduct_no((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field price to null.");
                } else {
                    // For a non-null token, nextDouble also parses a quoted numeric string. Other
                    // token types make it throw instead of storing a value.
                    obj.setPrice((double) reader.nextDouble());
                }
            } else if (name.equals("num")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field num to null.");
                } else {
                    obj.setNum((double) reader.nextDouble());
                }
            } else if (name.equals("isWeighingProduct")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isWeighingProduct to null.");
                } else {
                    obj.setWeighingProduct((boolean) reader.nextBoolean());
                }
            } else if (name.equals("weight")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field weight to null.");
                } else {
                    obj.setWeight((double) reader.nextDouble());
                }
            } else if (name.equals("unit_cost")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field unit_cost to null.");
                } else {
                    obj.setUnit_cost((double) reader.nextDouble());
                }
            } else if (name.equals("isFree")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isFree to null.");
                } else {
                    obj.setFree((boolean) reader.nextBoolean());
                }
            } else if (name.equals("product_desposit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field product_desposit to null.");
                } else {
                    obj.setProduct_desposit((double) reader.nextDouble());
                }
            } else if (name.equals("unit_decimal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field unit_decimal to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException when the value is not
                    // exactly an int, so 2.5 fails here. The JSONObject path instead truncates it
                    // to 2.
                    obj.setUnit_decimal((int) reader.nextInt());
                }
            } else if (name.equals("product_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProduct_name(null);
                } else {
                    obj.setProduct_name((String) reader.nextString());
                }
            } else if (name.equals("amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field amount to null.");
                } else {
                    obj.setAmount((double) reader.nextDouble());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects
                // included, so extra keys in the input do not stop parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace. Trailing input after this object is left for the caller's
        // reader.
        reader.endObject();
        return obj;
    }

    /**
     * Compares Realm file paths as strings. An object already managed by a Realm at the same path
     * is returned as the same instance with no copy. An unmanaged bean, or one from a different
     * file, goes to copy and comes back as a new row.
     */
    public static CartProductBean copyOrUpdate(Realm realm, CartProductBean object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Always creates a new row in realm and copies all 13 values through the source's getters. For
     * a managed source, those getters read its own row.
     */
    public static CartProductBean copy(Realm realm, CartProductBean newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        CartProductBean realmObject = (CartProductBean) realm.createObject(CartProductBean.class);
        // The source-to-copy mapping is recorded before any field is set, so the shared cache
        // already knows this source while its fields are being copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setProduct_id(newObject.getProduct_id());
        realmObject.setProduct_no(newObject.getProduct_no());
        realmObject.setName(newObject.getName());
        realmObject.setPrice(newObject.getPrice());
        realmObject.setNum(newObject.getNum());
        realmObject.setWeighingProduct(newObject.isWeighingProduct());
        realmObject.setWeight(newObject.getWeight());
        realmObject.setUnit_cost(newObject.getUnit_cost());
        realmObject.setFree(newObject.isFree());
        realmObject.setProduct_desposit(newObject.getProduct_desposit());
        realmObject.setUnit_decimal(newObject.getUnit_decimal());
        realmObject.setProduct_name(newObject.getProduct_name());
        realmObject.setAmount(newObject.getAmount());
        return realmObject;
    }

    /**
     * Builds an unmanaged CartProductBean holding the current values. It returns null for a null
     * input or when currentDepth exceeds maxDepth. With maxDepth 0, for example, depth 0 is copied
     * and depth 1 yields null.
     */
    public static CartProductBean createDetachedCopy(CartProductBean realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<CartProductBean> cachedObject = (CacheData) cache.get(realmObject);
        CartProductBean standaloneObject;
        // If the object was cached at depth 2 and is now reached at depth 1, the same instance is
        // refilled and its minDepth lowered to 1. If it was cached at depth 1 and is reached at
        // depth 3, it is returned as is.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new unmanaged bean is cached with the current depth before its fields are filled,
            // so any later lookup of the same managed object during this pass returns this
            // instance.
            standaloneObject = new CartProductBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setProduct_id(realmObject.getProduct_id());
        standaloneObject.setProduct_no(realmObject.getProduct_no());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setPrice(realmObject.getPrice());
        standaloneObject.setNum(realmObject.getNum());
        standaloneObject.setWeighingProduct(realmObject.isWeighingProduct());
        standaloneObject.setWeight(realmObject.getWeight());
        standaloneObject.setUnit_cost(realmObject.getUnit_cost());
        standaloneObject.setFree(realmObject.isFree());
        standaloneObject.setProduct_desposit(realmObject.getProduct_desposit());
        standaloneObject.setUnit_decimal(realmObject.getUnit_decimal());
        standaloneObject.setProduct_name(realmObject.getProduct_name());
        standaloneObject.setAmount(realmObject.getAmount());
        return standaloneObject;
    }

    /**
     * Formats every field as {name:value}, joined by commas inside "CartProductBean = [" and "]".
     * An example result is CartProductBean = [{product_id:A1},{product_no:null},...,{amount:3.0}].
     */
    @Override
    public String toString() {
        // Returns the fixed text without calling any getter, because each getter checks the Realm,
        // and the row may no longer be readable.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CartProductBean = [");
        stringBuilder.append("{product_id:");
        stringBuilder.append(getProduct_id() != null ? getProduct_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_no:");
        stringBuilder.append(getProduct_no() != null ? getProduct_no() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(getPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{num:");
        stringBuilder.append(getNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isWeighingProduct:");
        stringBuilder.append(isWeighingProduct());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weight:");
        stringBuilder.append(getWeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit_cost:");
        stringBuilder.append(getUnit_cost());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFree:");
        stringBuilder.append(isFree());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_desposit:");
        stringBuilder.append(getProduct_desposit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit_decimal:");
        stringBuilder.append(getUnit_decimal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_name:");
        stringBuilder.append(getProduct_name() != null ? getProduct_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(getAmount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Seeds with 17 and folds in the Realm path, the table name and the row index, multiplying by
     * 31 at each step. Field values take no part, so changing a field leaves the hash unchanged,
     * and two proxies for the same row in the same file hash alike, consistent with equals.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its high half into its low half. Row
        // index 5, for example, adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * Realm file. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a plain CartProductBean is never equal to a proxy,
        // even when every value matches.
        if (o == null || getClass() != o.getClass()) return false;
        CartProductBeanRealmProxy aCartProductBean = (CartProductBeanRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCartProductBean.realm.getPath();
        // Null-safe comparison: two null paths count as equal, while exactly one null path makes
        // the objects unequal. The table name comparison below follows the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCartProductBean.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Checked last, after path and table name, because the same index in another table or file
        // names a different row.
        if (row.getIndex() != aCartProductBean.row.getIndex()) return false;

        return true;
    }

}
