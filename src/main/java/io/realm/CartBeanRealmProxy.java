/*
 * Maps a CartBean onto a row of the Realm table "class_CartBean". Every getter and setter first
 * checks the owning Realm, then reads or writes one column of the inherited `row` field. It finds
 * that column through indices held in CartBeanColumnInfo, which validateTable builds after
 * initTable has created the table or the schema already has it. The static methods build managed
 * carts from JSON, copy or update standalone carts into a Realm keyed by orderId, and make
 * detached copies. The `products` link list is handled by calling CartProductBeanRealmProxy's
 * matching method for each element. Equality and hashing go by Realm path, table name and row
 * index, not by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.erpSystem.cashier.bean.CartBean;
import com.jw.iworker.module.erpSystem.cashier.bean.CartProductBean;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车bean 数据库
 */
public class CartBeanRealmProxy extends CartBean
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the eleven CartBean fields, looked up by field name in the
     * given table. Accessors then use a stored number instead of searching by name on every call.
     */
    static final class CartBeanColumnInfo extends ColumnInfo {

        /**
         * Each index is the column's position in the actual table as found at construction time.
         * It is read from the table, not taken from the declaration order here.
         */
        public final long orderIdIndex;
        public final long allQtyIndex;
        public final long totalIndex;
        public final long salerIdIndex;
        public final long productsIndex;
        public final long createdTimeIndex;
        public final long discount_amtIndex;
        public final long discount_total_amtIndex;
        public final long sale_rule_contentIndex;
        public final long sale_rule_idIndex;
        public final long sale_rule_nameIndex;

        CartBeanColumnInfo(String path, Table table) {
            // Sized for the eleven fields. The same name-to-index pairs also go to setIndicesMap,
            // so lookups by field name resolve to the exact indices stored in the fields below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            this.orderIdIndex = getValidColumnIndex(path, table, "CartBean", "orderId");
            indicesMap.put("orderId", this.orderIdIndex);
            this.allQtyIndex = getValidColumnIndex(path, table, "CartBean", "allQty");
            indicesMap.put("allQty", this.allQtyIndex);
            this.totalIndex = getValidColumnIndex(path, table, "CartBean", "total");
            indicesMap.put("total", this.totalIndex);
            this.salerIdIndex = getValidColumnIndex(path, table, "CartBean", "salerId");
            indicesMap.put("salerId", this.salerIdIndex);
            this.productsIndex = getValidColumnIndex(path, table, "CartBean", "products");
            indicesMap.put("products", this.productsIndex);
            this.createdTimeIndex = getValidColumnIndex(path, table, "CartBean", "createdTime");
            indicesMap.put("createdTime", this.createdTimeIndex);
            this.discount_amtIndex = getValidColumnIndex(path, table, "CartBean", "discount_amt");
            indicesMap.put("discount_amt", this.discount_amtIndex);
            this.discount_total_amtIndex = getValidColumnIndex(path, table, "CartBean", "discount_total_amt");
            indicesMap.put("discount_total_amt", this.discount_total_amtIndex);
            this.sale_rule_contentIndex = getValidColumnIndex(path, table, "CartBean", "sale_rule_content");
            indicesMap.put("sale_rule_content", this.sale_rule_contentIndex);
            this.sale_rule_idIndex = getValidColumnIndex(path, table, "CartBean", "sale_rule_id");
            indicesMap.put("sale_rule_id", this.sale_rule_idIndex);
            this.sale_rule_nameIndex = getValidColumnIndex(path, table, "CartBean", "sale_rule_name");
            indicesMap.put("sale_rule_name", this.sale_rule_nameIndex);

            // Passed only after all eleven entries are in, so the map handed over is complete.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast from the ColumnInfo given to the constructor. Every accessor depends on it, so the
     * object passed in must really be a CartBeanColumnInfo built for this table, or the cast
     * fails.
     */
    private final CartBeanColumnInfo columnInfo;
    /**
     * Built lazily by getProducts. Once set, later getProducts calls return this same RealmList
     * instance instead of wrapping the link list again.
     */
    private RealmList<CartProductBean> productsRealmList;

    /**
     * Field names in the same order in which initTable adds the columns. getFieldNames returns it
     * wrapped as unmodifiable, so callers cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("orderId");
        fieldNames.add("allQty");
        fieldNames.add("total");
        fieldNames.add("salerId");
        fieldNames.add("products");
        fieldNames.add("createdTime");
        fieldNames.add("discount_amt");
        fieldNames.add("discount_total_amt");
        fieldNames.add("sale_rule_content");
        fieldNames.add("sale_rule_id");
        fieldNames.add("sale_rule_name");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Stores only the column indices. The inherited realm and row fields must be assigned by the
     * caller before any accessor runs, as createOrUpdateUsingJsonObject and copyOrUpdate do right
     * after construction.
     */
    CartBeanRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CartBeanColumnInfo) columnInfo;
    }

    @Override
    public String getOrderId() {
        // Each accessor checks the Realm before touching the row, so a closed or otherwise
        // unusable Realm fails here instead of inside the row read.
        realm.checkIfValid();
        return row.getString(columnInfo.orderIdIndex);
    }

    @Override
    public void setOrderId(String value) {
        // Same Realm check as the getter, done before the null test, so an unusable Realm is
        // reported first even when the value is also null.
        realm.checkIfValid();
        // orderId is the primary key and its column is created non-nullable, so null is rejected
        // with an exception instead of being written.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field orderId to null.");
        }
        row.setString(columnInfo.orderIdIndex, value);
    }

    @Override
    public double getAllQty() {
        // allQty is a non-nullable DOUBLE column, so the primitive is read directly with no null
        // case.
        realm.checkIfValid();
        return row.getDouble(columnInfo.allQtyIndex);
    }

    @Override
    public void setAllQty(double value) {
        // No range check: any double, including negative values or NaN, is stored as given.
        realm.checkIfValid();
        row.setDouble(columnInfo.allQtyIndex, value);
    }

    @Override
    public double getTotal() {
        realm.checkIfValid();
        return row.getDouble(columnInfo.totalIndex);
    }

    @Override
    public void setTotal(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.totalIndex, value);
    }

    @Override
    public String getSalerId() {
        realm.checkIfValid();
        // May return null, because the salerId column is created nullable.
        return row.getString(columnInfo.salerIdIndex);
    }

    @Override
    public void setSalerId(String value) {
        realm.checkIfValid();
        // The salerId column is nullable, so null is stored with setNull rather than setString,
        // and the method returns before the string write.
        if (value == null) {
            row.setNull(columnInfo.salerIdIndex);
            return;
        }
        row.setString(columnInfo.salerIdIndex, value);
    }

    @Override
    public RealmList<CartProductBean> getProducts() {
        // Returns the cached list when one exists. Otherwise it wraps the row's link list once and
        // keeps it in productsRealmList.
        realm.checkIfValid();
        // use the cached value if available
        if (productsRealmList != null) {
            return productsRealmList;
        } else {
            // The LinkView is the row's list of links to CartProductBean rows. The RealmList built
            // on it reads and writes that column directly, so adding to the returned list changes
            // the stored cart.
            LinkView linkView = row.getLinkList(columnInfo.productsIndex);
            productsRealmList = new RealmList<CartProductBean>(CartProductBean.class, linkView, realm);
            return productsRealmList;
        }
    }

    @Override
    public void setProducts(RealmList<CartProductBean> value) {
        realm.checkIfValid();
        // Existing links are cleared before any check, so a null argument leaves the cart with an
        // empty product list, not an untouched one.
        LinkView links = row.getLinkList(columnInfo.productsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Elements are linked in iteration order. If one fails a check, the exception is thrown
        // after the earlier elements have already been linked.
        for (RealmObject linkedObject : value) {
            // Only managed, still-valid objects can be linked, because a link is stored as a row
            // index, and a standalone object has no row.
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares Realm instances by reference. An object from another instance is rejected,
            // even if that instance has the same file open.
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Stores the linked product's row index in this row's link list. The same product
            // added twice gives two links.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public long getCreatedTime() {
        realm.checkIfValid();
        // createdTime lives in an INTEGER column, read as a long without null handling, since the
        // column is non-nullable.
        return row.getLong(columnInfo.createdTimeIndex);
    }

    @Override
    public void setCreatedTime(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.createdTimeIndex, value);
    }

    @Override
    public double getDiscount_amt() {
        realm.checkIfValid();
        // discount_amt is a non-nullable DOUBLE column, read as a primitive.
        return row.getDouble(columnInfo.discount_amtIndex);
    }

    @Override
    public void setDiscount_amt(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.discount_amtIndex, value);
    }

    @Override
    public double getDiscount_total_amt() {
        realm.checkIfValid();
        // discount_total_amt is a non-nullable DOUBLE column, read as a primitive.
        return row.getDouble(columnInfo.discount_total_amtIndex);
    }

    @Override
    public void setDiscount_total_amt(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.discount_total_amtIndex, value);
    }

    @Override
    public String getSale_rule_content() {
        realm.checkIfValid();
        // Can return null, because sale_rule_content is created as a nullable STRING column.
        return row.getString(columnInfo.sale_rule_contentIndex);
    }

    @Override
    public void setSale_rule_content(String value) {
        realm.checkIfValid();
        // Nullable column, so null is written as setNull and the method returns early.
        if (value == null) {
            row.setNull(columnInfo.sale_rule_contentIndex);
            return;
        }
        row.setString(columnInfo.sale_rule_contentIndex, value);
    }

    @Override
    public String getSale_rule_id() {
        realm.checkIfValid();
        // Can return null, because sale_rule_id is created as a nullable STRING column.
        return row.getString(columnInfo.sale_rule_idIndex);
    }

    @Override
    public void setSale_rule_id(String value) {
        realm.checkIfValid();
        // Nullable column, so null becomes setNull.
        if (value == null) {
            row.setNull(columnInfo.sale_rule_idIndex);
            return;
        }
        row.setString(columnInfo.sale_rule_idIndex, value);
    }

    @Override
    public String getSale_rule_name() {
        realm.checkIfValid();
        // Can return null, because sale_rule_name is created as a nullable STRING column.
        return row.getString(columnInfo.sale_rule_nameIndex);
    }

    @Override
    public void setSale_rule_name(String value) {
        realm.checkIfValid();
        // Nullable column, so null becomes setNull instead of a string write.
        if (value == null) {
            row.setNull(columnInfo.sale_rule_nameIndex);
            return;
        }
        row.setString(columnInfo.sale_rule_nameIndex, value);
    }

    /**
     * Creates the table only when it is absent. An existing table is returned as is, with no check
     * of its columns; validateTable does that check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CartBean")) {
            Table table = transaction.getTable("class_CartBean");
            // The last argument is the nullable flag. Columns for String fields other than orderId
            // get true, while numeric columns and orderId get false. validateTable later checks
            // these same flags.
            table.addColumn(RealmFieldType.STRING, "orderId", false);
            table.addColumn(RealmFieldType.DOUBLE, "allQty", false);
            table.addColumn(RealmFieldType.DOUBLE, "total", false);
            table.addColumn(RealmFieldType.STRING, "salerId", true);
            // The products link column needs its target table to exist, so the CartProductBean
            // table is created first if it is missing.
            if (!transaction.hasTable("class_CartProductBean")) {
                CartProductBeanRealmProxy.initTable(transaction);
            }
            // The link column points at the CartProductBean table, fetched after the step above
            // ensured it exists.
            table.addColumnLink(RealmFieldType.LIST, "products", transaction.getTable("class_CartProductBean"));
            table.addColumn(RealmFieldType.INTEGER, "createdTime", false);
            table.addColumn(RealmFieldType.DOUBLE, "discount_amt", false);
            table.addColumn(RealmFieldType.DOUBLE, "discount_total_amt", false);
            table.addColumn(RealmFieldType.STRING, "sale_rule_content", true);
            table.addColumn(RealmFieldType.STRING, "sale_rule_id", true);
            table.addColumn(RealmFieldType.STRING, "sale_rule_name", true);
            // orderId gets a search index and becomes the primary key. validateTable rejects a
            // table that lacks either, and the lookups in createOrUpdateUsingJsonObject and
            // copyOrUpdate search this column.
            table.addSearchIndex(table.getColumnIndex("orderId"));
            table.setPrimaryKey("orderId");
            return table;
        }
        return transaction.getTable("class_CartBean");
    }

    /**
     * Checks an existing table against the expected schema and returns its column indices. The
     * first mismatch throws RealmMigrationNeededException; a missing table is also reported with
     * that exception at the end.
     */
    public static CartBeanColumnInfo validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_CartBean")) {
            Table table = transaction.getTable("class_CartBean");
            // The column count must be exactly 11. A table with an extra column fails here even if
            // all expected columns are present.
            if (table.getColumnCount() != 11) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 11 but was " + table.getColumnCount());
            }
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            // Records name and type for columns 0 to 10. This is enough because the count was just
            // confirmed to be 11.
            for (long i = 0; i < 11; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Built before the per-field checks, because the nullability and link checks below
            // read column indices from it.
            final CartBeanColumnInfo columnInfo = new CartBeanColumnInfo(transaction.getPath(), table);

            if (!columnTypes.containsKey("orderId")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'orderId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            // Checks run in field order, and for each field: present, then right type, then
            // nullability. So a table with several faults reports only the first one met.
            if (columnTypes.get("orderId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'orderId' in existing Realm file.");
            }
            // orderId must be non-nullable, must be the primary key and must be indexed. All three
            // match what initTable sets up.
            if (table.isColumnNullable(columnInfo.orderIdIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'orderId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'orderId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }
            // Compares the table's primary key column with the index of orderId. Any other key
            // column, or none, fails.
            if (table.getPrimaryKey() != table.getColumnIndex("orderId")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'orderId' in existing Realm file. Add @PrimaryKey.");
            }
            if (!table.hasSearchIndex(table.getColumnIndex("orderId"))) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'orderId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("allQty")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'allQty' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("allQty") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'allQty' in existing Realm file.");
            }
            // Primitive double fields need non-nullable columns. A nullable column would hold
            // values that a double getter cannot return.
            if (table.isColumnNullable(columnInfo.allQtyIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'allQty' does support null values in the existing Realm file. Use corresponding boxed type for field 'allQty' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }
            if (!columnTypes.containsKey("total")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'total' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("total") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'total' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.totalIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'total' does support null values in the existing Realm file. Use corresponding boxed type for field 'total' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }
            if (!columnTypes.containsKey("salerId")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'salerId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("salerId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'salerId' in existing Realm file.");
            }
            // The check is reversed for nullable String fields: salerId must allow null, matching
            // the true flag initTable uses.
            if (!table.isColumnNullable(columnInfo.salerIdIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'salerId' is required. Either set @Required to field 'salerId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            // The link column is checked in three steps: it exists with type LIST, the
            // CartProductBean table exists, and the link target has the same schema as that table.
            if (!columnTypes.containsKey("products")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'products'");
            }
            if (columnTypes.get("products") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'CartProductBean' for field 'products'");
            }
            if (!transaction.hasTable("class_CartProductBean")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_CartProductBean' for field 'products'");
            }
            Table table_4 = transaction.getTable("class_CartProductBean");
            // Compares the table the column actually links to with the CartProductBean table,
            // using hasSameSchema.
            if (!table.getLinkTarget(columnInfo.productsIndex).hasSameSchema(table_4)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'products': '" + table.getLinkTarget(columnInfo.productsIndex).getName() + "' expected - was '" + table_4.getName() + "'");
            }
            if (!columnTypes.containsKey("createdTime")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createdTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("createdTime") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'createdTime' in existing Realm file.");
            }
            // createdTime must be a non-nullable INTEGER column to back a primitive long.
            if (table.isColumnNullable(columnInfo.createdTimeIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'createdTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'createdTime' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }
            if (!columnTypes.containsKey("discount_amt")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'discount_amt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("discount_amt") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'discount_amt' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.discount_amtIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'discount_amt' does support null values in the existing Realm file. Use corresponding boxed type for field 'discount_amt' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }
            if (!columnTypes.containsKey("discount_total_amt")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'discount_total_amt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("discount_total_amt") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'discount_total_amt' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.discount_total_amtIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'discount_total_amt' does support null values in the existing Realm file. Use corresponding boxed type for field 'discount_total_amt' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }
            if (!columnTypes.containsKey("sale_rule_content")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sale_rule_content' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("sale_rule_content") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sale_rule_content' in existing Realm file.");
            }
            // sale_rule_content must be nullable, like the other optional String columns.
            if (!table.isColumnNullable(columnInfo.sale_rule_contentIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sale_rule_content' is required. Either set @Required to field 'sale_rule_content' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            if (!columnTypes.containsKey("sale_rule_id")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sale_rule_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("sale_rule_id") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sale_rule_id' in existing Realm file.");
            }
            // sale_rule_id must be nullable.
            if (!table.isColumnNullable(columnInfo.sale_rule_idIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sale_rule_id' is required. Either set @Required to field 'sale_rule_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            if (!columnTypes.containsKey("sale_rule_name")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sale_rule_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("sale_rule_name") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sale_rule_name' in existing Realm file.");
            }
            // sale_rule_name must be nullable. This is the last check, so reaching the return
            // means every field passed.
            if (!table.isColumnNullable(columnInfo.sale_rule_nameIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sale_rule_name' is required. Either set @Required to field 'sale_rule_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }
            // The returned indices are the ones later given to the constructor of each proxy.
            return columnInfo;
        } else {
            // Reached when the schema has no class_CartBean table at all.
            throw new RealmMigrationNeededException(transaction.getPath(), "The CartBean class is missing from the schema for this Realm.");
        }
    }

    /**
     * Same name that initTable and validateTable use for the table.
     */
    public static String getTableName() {
        return "class_CartBean";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Fills a managed cart from a JSONObject. With update set and a non-null orderId that matches
     * an existing row, it edits that row. Otherwise it creates a new object. Only keys present in
     * the JSON are applied. For example, {"orderId":"A1","total":12.5} with update true and an
     * existing A1 row changes total to 12.5 and leaves allQty, products and the other columns as
     * they were.
     */
    public static CartBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        CartBean obj = null;
        if (update) {
            Table table = realm.getTable(CartBean.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The lookup is skipped when orderId is JSON null or absent. isNull also returns true
            // for a missing key, so both cases fall through to creation.
            if (!json.isNull("orderId")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("orderId"));
                // -1 means no row holds this key. obj then stays null and the creation branch
                // below runs.
                if (rowIndex != -1L) {
                    // Wraps the found row in a fresh proxy. The column info comes from the Realm's
                    // schema, and realm and row are set before any accessor is used.
                    obj = new CartBeanRealmProxy(realm.schema.getColumnInfo(CartBean.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false or no row matched. A new object is created, using the JSON
        // orderId as the primary key when that key is present.
        if (obj == null) {
            if (json.has("orderId")) {
                if (json.isNull("orderId")) {
                    obj = realm.createObject(CartBean.class, null);
                } else {
                    obj = realm.createObject(CartBean.class, json.getString("orderId"));
                }
            } else {
                obj = realm.createObject(CartBean.class);
            }
        }
        // orderId is applied again even on a found row, with the same value. A JSON null here
        // reaches setOrderId, which throws.
        if (json.has("orderId")) {
            if (json.isNull("orderId")) {
                obj.setOrderId(null);
            } else {
                obj.setOrderId(json.getString("orderId"));
            }
        }
        if (json.has("allQty")) {
            // Non-nullable numeric fields reject an explicit JSON null, which stops the whole
            // import with an exception.
            if (json.isNull("allQty")) {
                throw new IllegalArgumentException("Trying to set non-nullable field allQty to null.");
            } else {
                obj.setAllQty(json.getDouble("allQty"));
            }
        }
        if (json.has("total")) {
            if (json.isNull("total")) {
                throw new IllegalArgumentException("Trying to set non-nullable field total to null.");
            } else {
                obj.setTotal(json.getDouble("total"));
            }
        }
        // Nullable String field: a JSON null clears the column through the setter's setNull path.
        if (json.has("salerId")) {
            if (json.isNull("salerId")) {
                obj.setSalerId(null);
            } else {
                obj.setSalerId(json.getString("salerId"));
            }
        }
        if (json.has("products")) {
            // A JSON null for products empties the link list through setProducts(null).
            if (json.isNull("products")) {
                obj.setProducts(null);
            } else {
                // The existing links are cleared, then each array element is created or updated
                // with the same update flag and appended in array order. An empty array leaves the
                // list empty.
                obj.getProducts().clear();
                JSONArray array = json.getJSONArray("products");
                for (int i = 0; i < array.length(); i++) {
                    // Each nested object goes through the product proxy's own JSON method. So with
                    // update true, a product whose key matches an existing row is edited rather
                    // than duplicated.
                    CartProductBean item = CartProductBeanRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getProducts().add(item);
                }
            }
        }
        if (json.has("createdTime")) {
            // createdTime is read with getLong. A JSON null is rejected, because the column is
            // non-nullable.
            if (json.isNull("createdTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field createdTime to null.");
            } else {
                obj.setCreatedTime(json.getLong("createdTime"));
            }
        }
        if (json.has("discount_amt")) {
            if (json.isNull("discount_amt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field discount_amt to null.");
            } else {
                obj.setDiscount_amt(json.getDouble("discount_amt"));
            }
        }
        if (json.has("discount_total_amt")) {
            if (json.isNull("discount_total_amt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field discount_total_amt to null.");
            } else {
                obj.setDiscount_total_amt(json.getDouble("discount_total_amt"));
            }
        }
        // The three sale_rule fields are nullable Strings, so JSON null clears them instead of
        // throwing.
        if (json.has("sale_rule_content")) {
            if (json.isNull("sale_rule_content")) {
                obj.setSale_rule_content(null);
            } else {
                obj.setSale_rule_content(json.getString("sale_rule_content"));
            }
        }
        if (json.has("sale_rule_id")) {
            if (json.isNull("sale_rule_id")) {
                obj.setSale_rule_id(null);
            } else {
                obj.setSale_rule_id(json.getString("sale_rule_id"));
            }
        }
        if (json.has("sale_rule_name")) {
            if (json.isNull("sale_rule_name")) {
                obj.setSale_rule_name(null);
            } else {
                obj.setSale_rule_name(json.getString("sale_rule_name"));
            }
        }
        // The result is managed by the given Realm whichever branch produced it.
        return obj;
    }

    /**
     * Builds a new cart from a streamed JSON object, reading keys in the order they appear. It
     * always creates a new object and never looks up an existing row by orderId.
     */
    public static CartBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created with no primary key argument. orderId is assigned only when the stream reaches
        // that key.
        CartBean obj = realm.createObject(CartBean.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("orderId")) {
                // The null token is consumed with skipValue before setOrderId(null), which throws
                // because orderId is non-nullable.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setOrderId(null);
                } else {
                    obj.setOrderId(reader.nextString());
                }
            } else if (name.equals("allQty")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is skipped before throwing, so the reader has moved past the value
                    // when the exception propagates.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field allQty to null.");
                } else {
                    obj.setAllQty(reader.nextDouble());
                }
            } else if (name.equals("total")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field total to null.");
                } else {
                    obj.setTotal(reader.nextDouble());
                }
            } else if (name.equals("salerId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSalerId(null);
                } else {
                    obj.setSalerId(reader.nextString());
                }
            } else if (name.equals("products")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProducts(null);
                } else {
                    // Each array element is one object, read by the product proxy's stream method.
                    // That method is expected to consume exactly one object per call, so hasNext
                    // ends the loop at the closing bracket.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CartProductBean item = CartProductBeanRealmProxy.createUsingJsonStream(realm, reader);
                        // Appended through getProducts, which returns the cached RealmList after
                        // the first call.
                        obj.getProducts().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("createdTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field createdTime to null.");
                } else {
                    obj.setCreatedTime(reader.nextLong());
                }
            } else if (name.equals("discount_amt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field discount_amt to null.");
                } else {
                    obj.setDiscount_amt(reader.nextDouble());
                }
            } else if (name.equals("discount_total_amt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field discount_total_amt to null.");
                } else {
                    obj.setDiscount_total_amt(reader.nextDouble());
                }
            } else if (name.equals("sale_rule_content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSale_rule_content(null);
                } else {
                    obj.setSale_rule_content(reader.nextString());
                }
            } else if (name.equals("sale_rule_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSale_rule_id(null);
                } else {
                    obj.setSale_rule_id(reader.nextString());
                }
            } else if (name.equals("sale_rule_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSale_rule_name(null);
                } else {
                    obj.setSale_rule_name(reader.nextString());
                }
            } else {
                // Unknown keys have their values skipped, so extra JSON fields are ignored rather
                // than rejected.
                reader.skipValue();
            }
        }
        // Closes the object begun above. The reader is left just past this object, ready for a
        // caller reading an enclosing array.
        reader.endObject();
        return obj;
    }

    /**
     * Turns a cart into one managed by the given Realm. An object already in a Realm with the same
     * path is returned unchanged. With update set, an existing row with the same orderId is
     * overwritten by update(). Otherwise copy() creates a new row. The cache maps source objects
     * to their managed results, so shared or circular references resolve to one managed object.
     */
    public static CartBean copyOrUpdate(Realm realm, CartBean object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Matching by path means an object from another Realm instance on the same file is also
        // returned as is, with no copy.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        CartBean realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CartBean.class);
            long pkColumnIndex = table.getPrimaryKey();
            // An update needs a key to search by, so a null orderId is rejected before any lookup.
            if (object.getOrderId() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getOrderId());
            if (rowIndex != -1L) {
                realmObject = new CartBeanRealmProxy(realm.schema.getColumnInfo(CartBean.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Cached before update() runs, so a product that links back to this cart resolves
                // to this proxy instead of being copied again.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No existing row, so the code falls back to copy(). The original update flag is
                // still passed to copy(), so nested products may still be updated in place.
                canUpdate = false;
            }
        }
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static CartBean copy(Realm realm, CartBean newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The row is created with the source's orderId as its primary key. The orderId setter on
        // the next line writes the same value again.
        CartBean realmObject = realm.createObject(CartBean.class, newObject.getOrderId());
        // Registered before the products are copied, so a product that refers back to this cart
        // resolves to the new object through the cache.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setOrderId(newObject.getOrderId());
        realmObject.setAllQty(newObject.getAllQty());
        realmObject.setTotal(newObject.getTotal());
        realmObject.setSalerId(newObject.getSalerId());
        RealmList<CartProductBean> productsList = newObject.getProducts();
        // A null source list is skipped, leaving the new cart with an empty product list.
        if (productsList != null) {
            RealmList<CartProductBean> productsRealmList = realmObject.getProducts();
            for (int i = 0; i < productsList.size(); i++) {
                CartProductBean productsItem = productsList.get(i);
                // A product already copied in this operation is reused from the cache, so one
                // source product linked twice gives two links to a single managed row.
                CartProductBean cacheproducts = (CartProductBean) cache.get(productsItem);
                if (cacheproducts != null) {
                    productsRealmList.add(cacheproducts);
                } else {
                    // Uncached products go through the product proxy's copyOrUpdate with the same
                    // update flag and cache. That may recurse back into cart copying.
                    productsRealmList.add(CartProductBeanRealmProxy.copyOrUpdate(realm, productsList.get(i), update, cache));
                }
            }
        }
        realmObject.setCreatedTime(newObject.getCreatedTime());
        realmObject.setDiscount_amt(newObject.getDiscount_amt());
        realmObject.setDiscount_total_amt(newObject.getDiscount_total_amt());
        realmObject.setSale_rule_content(newObject.getSale_rule_content());
        realmObject.setSale_rule_id(newObject.getSale_rule_id());
        realmObject.setSale_rule_name(newObject.getSale_rule_name());
        return realmObject;
    }

    /**
     * Makes a standalone CartBean from a managed one, following product links up to maxDepth. The
     * cache records each copied object with the smallest depth it was reached at, so repeated or
     * circular references share one copy.
     */
    public static CartBean createDetachedCopy(CartBean realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        CartBean standaloneObject;
        // Past the depth limit, or for a null input, the result is null. A parent list then
        // receives null for that element.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<CartBean> cachedObject = (RealmObjectProxy.CacheData<CartBean>) (RealmObjectProxy.CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new CartBean();
            // New copies are cached before their links are followed, so a cycle back to this cart
            // returns this object instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, standaloneObject));
        }
        standaloneObject.setOrderId(realmObject.getOrderId());
        standaloneObject.setAllQty(realmObject.getAllQty());
        standaloneObject.setTotal(realmObject.getTotal());
        standaloneObject.setSalerId(realmObject.getSalerId());
        // Deep copy of products
        if (currentDepth == maxDepth) {
            standaloneObject.setProducts(null);
        } else {
            RealmList<CartProductBean> managedproductsList = realmObject.getProducts();
            // A fresh standalone RealmList is attached before it is filled, so the copy never
            // shares a list with the managed object.
            RealmList<CartProductBean> standaloneproductsList = new RealmList<CartProductBean>();
            standaloneObject.setProducts(standaloneproductsList);
            int nextDepth = currentDepth + 1;
            // The size is read once, and elements are copied in list order at depth
            // currentDepth+1.
            int size = managedproductsList.size();
            for (int i = 0; i < size; i++) {
                CartProductBean item = CartProductBeanRealmProxy.createDetachedCopy(managedproductsList.get(i), nextDepth, maxDepth, cache);
                standaloneproductsList.add(item);
            }
        }
        standaloneObject.setCreatedTime(realmObject.getCreatedTime());
        standaloneObject.setDiscount_amt(realmObject.getDiscount_amt());
        standaloneObject.setDiscount_total_amt(realmObject.getDiscount_total_amt());
        standaloneObject.setSale_rule_content(realmObject.getSale_rule_content());
        standaloneObject.setSale_rule_id(realmObject.getSale_rule_id());
        standaloneObject.setSale_rule_name(realmObject.getSale_rule_name());
        return standaloneObject;
    }

    /**
     * Overwrites an existing managed cart with a source object's values. orderId is not written,
     * because it is the key that selected this row. The product links are rebuilt from scratch.
     */
    static CartBean update(Realm realm, CartBean realmObject, CartBean newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setAllQty(newObject.getAllQty());
        realmObject.setTotal(newObject.getTotal());
        realmObject.setSalerId(newObject.getSalerId());
        RealmList<CartProductBean> productsList = newObject.getProducts();
        RealmList<CartProductBean> productsRealmList = realmObject.getProducts();
        // Cleared first, so a null source list leaves the stored cart with no products instead of
        // its old ones.
        productsRealmList.clear();
        if (productsList != null) {
            for (int i = 0; i < productsList.size(); i++) {
                CartProductBean productsItem = productsList.get(i);
                CartProductBean cacheproducts = (CartProductBean) cache.get(productsItem);
                if (cacheproducts != null) {
                    productsRealmList.add(cacheproducts);
                } else {
                    // Nested products are always copied with update true, whatever flag the outer
                    // call had, so products with existing keys are overwritten.
                    productsRealmList.add(CartProductBeanRealmProxy.copyOrUpdate(realm, productsList.get(i), true, cache));
                }
            }
        }
        // The scalar fields after products are copied unconditionally. Nullable Strings that are
        // null in the source clear the stored values.
        realmObject.setCreatedTime(newObject.getCreatedTime());
        realmObject.setDiscount_amt(newObject.getDiscount_amt());
        realmObject.setDiscount_total_amt(newObject.getDiscount_total_amt());
        realmObject.setSale_rule_content(newObject.getSale_rule_content());
        realmObject.setSale_rule_id(newObject.getSale_rule_id());
        realmObject.setSale_rule_name(newObject.getSale_rule_name());
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy whose row is no longer valid prints a fixed text instead of reading columns,
        // which would fail.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CartBean = [");
        stringBuilder.append("{orderId:");
        stringBuilder.append(getOrderId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allQty:");
        stringBuilder.append(getAllQty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total:");
        stringBuilder.append(getTotal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salerId:");
        // Nullable Strings print as the text "null". Primitive fields always print their value.
        stringBuilder.append(getSalerId() != null ? getSalerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{products:");
        // Products are shown only as a count, for example RealmList<CartProductBean>[3], and their
        // contents are not expanded.
        stringBuilder.append("RealmList<CartProductBean>[").append(getProducts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdTime:");
        stringBuilder.append(getCreatedTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discount_amt:");
        stringBuilder.append(getDiscount_amt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discount_total_amt:");
        stringBuilder.append(getDiscount_total_amt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sale_rule_content:");
        stringBuilder.append(getSale_rule_content() != null ? getSale_rule_content() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sale_rule_id:");
        stringBuilder.append(getSale_rule_id() != null ? getSale_rule_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sale_rule_name:");
        stringBuilder.append(getSale_rule_name() != null ? getSale_rule_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the object's identity in the database (Realm path, table name, row index) rather than
     * its field values, consistent with equals below.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves. For example,
        // index 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another CartBeanRealmProxy can be equal. A standalone CartBean with identical field
        // values never is.
        if (o == null || getClass() != o.getClass()) return false;

        CartBeanRealmProxy aCartBean = (CartBeanRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCartBean.realm.getPath();
        // Each of path and table name must match, with null on both sides counting as a match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCartBean.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two distinct proxy instances over the same row of the same file compare equal.
        if (row.getIndex() != aCartBean.row.getIndex()) return false;

        return true;
    }

}
