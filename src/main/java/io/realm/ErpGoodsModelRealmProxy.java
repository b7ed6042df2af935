/*
 * Maps the ErpGoodsModel class onto a Realm table named class_ErpGoodsModel with 63 columns, one
 * of which is a link list to ProductBatchDetailBean rows. Two static methods prepare the table:
 * initTable builds it in a fresh file, and validateTable checks an existing file's columns, types
 * and nullability. validateTable also produces the ErpGoodsModelColumnInfo that every proxy uses
 * to reach its row by column index. Proxy instances subclass the model and send each getter and
 * setter to the inherited row, after checking that the Realm can still be used. The other static
 * methods load data from a JSONObject, from a streaming JsonReader, or from a standalone object
 * through copyOrUpdate, which chooses update or copy by a primary key lookup; createDetachedCopy
 * copies data back out to plain objects down to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsModel;
import com.jw.iworker.module.erpGoodsOrder.model.ProductBatchDetailBean;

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
 * Subclasses the model so that a managed object's accessors read and write a Realm row instead of
 * Java fields. Every accessor relies on the inherited realm and row fields, so they must be set
 * before any getter or setter runs; the static methods below set them directly when they wrap an
 * existing row. equals and hashCode are overridden so that identity follows the stored row, not
 * the field values.
 */
public class ErpGoodsModelRealmProxy extends ErpGoodsModel
    implements RealmObjectProxy {

    /**
     * Holds the column position of every persisted field for one opened table, so accessors can
     * address the row by number instead of looking up a name on each call. validateTable builds
     * one instance, and each proxy receives it through its constructor. Every index is final, so
     * if the table layout changes, a new instance has to be built rather than the old one patched.
     */
    static final class ErpGoodsModelColumnInfo extends ColumnInfo {

        /**
         * Each long here is a column position in class_ErpGoodsModel. The constructor fills them
         * in the same order as FIELD_NAMES and as the columns that initTable adds. Accessors pass
         * these values straight to the row's typed getters and setters, so an index pointing at
         * the wrong column would silently read or write the wrong data.
         */
        public final long qtyIndex;
        public final long amountIndex;
        /**
         * Position of the primary key column. Besides resolving it here, validateTable requires
         * this column to be INTEGER, not nullable, indexed, and set as the table's primary key.
         */
        public final long idIndex;
        public final long product_idIndex;
        public final long main_pic_urlIndex;
        public final long parentidIndex;
        /**
         * Backs an int field with an INTEGER column, which stores 64-bit values, so the getter has
         * to narrow the value when it reads.
         */
        public final long unit_decimalIndex;
        /**
         * Refers to a link-list column rather than a value column; the row turns this index into a
         * LinkView that holds row indexes of ProductBatchDetailBean rows.
         */
        public final long choosePickerListIndex;
        public final long create_dateIndex;
        public final long company_nameIndex;
        public final long status_nameIndex;
        public final long descriptionIndex;
        public final long is_default_skuIndex;
        public final long operate_dateIndex;
        public final long price_costIndex;
        public final long property1Index;
        public final long status_idIndex;
        public final long long_idIndex;
        public final long numberIndex;
        public final long parentnameIndex;
        public final long data_idIndex;
        public final long old_priceIndex;
        public final long priceIndex;
        public final long is_weighingIndex;
        public final long type_nameIndex;
        public final long company_idIndex;
        public final long operator_idIndex;
        public final long is_deleteIndex;
        public final long unit_idIndex;
        public final long status_change_dateIndex;
        public final long thumbnail_picIndex;
        public final long entry_idIndex;
        public final long long_nameIndex;
        public final long original_picIndex;
        public final long nameIndex;
        public final long operator_nameIndex;
        public final long all_pic_urlIndex;
        public final long property_allIndex;
        public final long property_nameIndex;
        public final long bmiddle_picIndex;
        public final long type_idIndex;
        public final long stripe_codeIndex;
        public final long unitIndex;
        public final long property_valueIndex;
        public final long all_picIndex;
        public final long stock_qtyIndex;
        public final long taking_qtyIndex;
        public final long cartnNumberIndex;
        public final long discount_priceIndex;
        public final long user_defined_fieldsIndex;
        public final long is_open_batchIndex;
        public final long batch_numberIndex;
        public final long batch_number_rule_idIndex;
        public final long batch_typeIndex;
        public final long stock_idIndex;
        public final long stock_nameIndex;
        public final long companyIdIndex;
        public final long totalPricesIndex;
        public final long goodsNotdIndex;
        public final long is_saleIndex;
        public final long addTypeIndex;
        public final long stock_numIndex;
        /**
         * Last of the 63 indexes, and it lines up one to one with the last entry of FIELD_NAMES
         * and the last column added by initTable.
         */
        public final long unit_costIndex;

        /**
         * Looks up each field's column by name in the given table and records the same
         * name-to-index pairs in a map, so that code holding only a field name can still find its
         * column. The path identifies the Realm file for the lookup helper. Adding a field needs
         * five matching changes: a final index, an assignment here, an entry in FIELD_NAMES, a
         * column in initTable, and checks in validateTable.
         */
        ErpGoodsModelColumnInfo(String path, Table table) {
            // Sized for the 63 fields. With java.util.HashMap's default load factor of 0.75, a
            // request for 63 rounds up to 64 buckets with a resize threshold of 48, so putting all
            // 63 entries still causes one resize. The number is only a size hint, not a limit.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(63);
            this.qtyIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "qty");
            indicesMap.put("qty", this.qtyIndex);

            this.amountIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "amount");
            indicesMap.put("amount", this.amountIndex);

            this.idIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "id");
            indicesMap.put("id", this.idIndex);

            this.product_idIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "product_id");
            indicesMap.put("product_id", this.product_idIndex);

            this.main_pic_urlIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "main_pic_url");
            indicesMap.put("main_pic_url", this.main_pic_urlIndex);

            this.parentidIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "parentid");
            indicesMap.put("parentid", this.parentidIndex);

            this.unit_decimalIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "unit_decimal");
            indicesMap.put("unit_decimal", this.unit_decimalIndex);

            // The link-list column is looked up by name in the same way as the scalar columns;
            // validateTable checks its target table separately.
            this.choosePickerListIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "choosePickerList");
            indicesMap.put("choosePickerList", this.choosePickerListIndex);

            this.create_dateIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "create_date");
            indicesMap.put("create_date", this.create_dateIndex);

            this.company_nameIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "company_name");
            indicesMap.put("company_name", this.company_nameIndex);

            this.status_nameIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "status_name");
            indicesMap.put("status_name", this.status_nameIndex);

            this.descriptionIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "description");
            indicesMap.put("description", this.descriptionIndex);

            this.is_default_skuIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "is_default_sku");
            indicesMap.put("is_default_sku", this.is_default_skuIndex);

            this.operate_dateIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "operate_date");
            indicesMap.put("operate_date", this.operate_dateIndex);

            this.price_costIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "price_cost");
            indicesMap.put("price_cost", this.price_costIndex);

            this.property1Index = getValidColumnIndex(path, table, "ErpGoodsModel", "property1");
            indicesMap.put("property1", this.property1Index);

            this.status_idIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "status_id");
            indicesMap.put("status_id", this.status_idIndex);

            this.long_idIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "long_id");
            indicesMap.put("long_id", this.long_idIndex);

            this.numberIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "number");
            indicesMap.put("number", this.numberIndex);

            this.parentnameIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "parentname");
            indicesMap.put("parentname", this.parentnameIndex);

            this.data_idIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "data_id");
            indicesMap.put("data_id", this.data_idIndex);

            this.old_priceIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "old_price");
            indicesMap.put("old_price", this.old_priceIndex);

            this.priceIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "price");
            indicesMap.put("price", this.priceIndex);

            this.is_weighingIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "is_weighing");
            indicesMap.put("is_weighing", this.is_weighingIndex);

            this.type_nameIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "type_name");
            indicesMap.put("type_name", this.type_nameIndex);

            this.company_idIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "company_id");
            indicesMap.put("company_id", this.company_idIndex);

            this.operator_idIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "operator_id");
            indicesMap.put("operator_id", this.operator_idIndex);

            this.is_deleteIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "is_delete");
            indicesMap.put("is_delete", this.is_deleteIndex);

            this.unit_idIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "unit_id");
            indicesMap.put("unit_id", this.unit_idIndex);

            this.status_change_dateIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "status_change_date");
            indicesMap.put("status_change_date", this.status_change_dateIndex);

            this.thumbnail_picIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "thumbnail_pic");
            indicesMap.put("thumbnail_pic", this.thumbnail_picIndex);

            this.entry_idIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "entry_id");
            indicesMap.put("entry_id", this.entry_idIndex);

            this.long_nameIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "long_name");
            indicesMap.put("long_name", this.long_nameIndex);

            this.original_picIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "original_pic");
            indicesMap.put("original_pic", this.original_picIndex);

            this.nameIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "name");
            indicesMap.put("name", this.nameIndex);

            this.operator_nameIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "operator_name");
            indicesMap.put("operator_name", this.operator_nameIndex);

            this.all_pic_urlIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "all_pic_url");
            indicesMap.put("all_pic_url", this.all_pic_urlIndex);

            this.property_allIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "property_all");
            indicesMap.put("property_all", this.property_allIndex);

            this.property_nameIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "property_name");
            indicesMap.put("property_name", this.property_nameIndex);

            this.bmiddle_picIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "bmiddle_pic");
            indicesMap.put("bmiddle_pic", this.bmiddle_picIndex);

            this.type_idIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "type_id");
            indicesMap.put("type_id", this.type_idIndex);

            this.stripe_codeIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "stripe_code");
            indicesMap.put("stripe_code", this.stripe_codeIndex);

            this.unitIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "unit");
            indicesMap.put("unit", this.unitIndex);

            this.property_valueIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "property_value");
            indicesMap.put("property_value", this.property_valueIndex);

            this.all_picIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "all_pic");
            indicesMap.put("all_pic", this.all_picIndex);

            this.stock_qtyIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "stock_qty");
            indicesMap.put("stock_qty", this.stock_qtyIndex);

            this.taking_qtyIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "taking_qty");
            indicesMap.put("taking_qty", this.taking_qtyIndex);

            this.cartnNumberIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "cartnNumber");
            indicesMap.put("cartnNumber", this.cartnNumberIndex);

            this.discount_priceIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "discount_price");
            indicesMap.put("discount_price", this.discount_priceIndex);

            this.user_defined_fieldsIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "user_defined_fields");
            indicesMap.put("user_defined_fields", this.user_defined_fieldsIndex);

            this.is_open_batchIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "is_open_batch");
            indicesMap.put("is_open_batch", this.is_open_batchIndex);

            this.batch_numberIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "batch_number");
            indicesMap.put("batch_number", this.batch_numberIndex);

            this.batch_number_rule_idIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "batch_number_rule_id");
            indicesMap.put("batch_number_rule_id", this.batch_number_rule_idIndex);

            this.batch_typeIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "batch_type");
            indicesMap.put("batch_type", this.batch_typeIndex);

            this.stock_idIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "stock_id");
            indicesMap.put("stock_id", this.stock_idIndex);

            this.stock_nameIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "stock_name");
            indicesMap.put("stock_name", this.stock_nameIndex);

            this.companyIdIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "companyId");
            indicesMap.put("companyId", this.companyIdIndex);

            this.totalPricesIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "totalPrices");
            indicesMap.put("totalPrices", this.totalPricesIndex);

            this.goodsNotdIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "goodsNotd");
            indicesMap.put("goodsNotd", this.goodsNotdIndex);

            this.is_saleIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "is_sale");
            indicesMap.put("is_sale", this.is_saleIndex);

            this.addTypeIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "addType");
            indicesMap.put("addType", this.addTypeIndex);

            this.stock_numIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "stock_num");
            indicesMap.put("stock_num", this.stock_numIndex);

            this.unit_costIndex = getValidColumnIndex(path, table, "ErpGoodsModel", "unit_cost");
            indicesMap.put("unit_cost", this.unit_costIndex);

            // Hands the finished name-to-index map to the ColumnInfo base class. The call comes
            // after all 63 puts, so the base class receives a complete map.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column positions for this proxy's table, shared with other proxies and only read here. The
     * field is final, so a proxy keeps the indexes it was built with for its whole life.
     */
    private final ErpGoodsModelColumnInfo columnInfo;
    /**
     * Wrapper around the link list, created lazily on the first getChoosePickerList call and
     * reused after that. A null value means the wrapper has not been built yet, not that the list
     * is empty.
     */
    private RealmList<ProductBatchDetailBean> choosePickerListRealmList;
    /**
     * Names of all 63 persisted fields in column order, returned by getFieldNames. The static
     * block wraps the list in an unmodifiable view, so callers cannot add or remove names.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The names are collected in a local list, and FIELD_NAMES is assigned only after the last
        // add, so the field is never seen half filled. The order here must match the column info
        // constructor and initTable.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("qty");
        fieldNames.add("amount");
        fieldNames.add("id");
        fieldNames.add("product_id");
        fieldNames.add("main_pic_url");
        fieldNames.add("parentid");
        fieldNames.add("unit_decimal");
        // choosePickerList appears among the scalar names even though it is a link-list column, so
        // code that uses this list must not assume every name maps to a value column.
        fieldNames.add("choosePickerList");
        fieldNames.add("create_date");
        fieldNames.add("company_name");
        fieldNames.add("status_name");
        fieldNames.add("description");
        fieldNames.add("is_default_sku");
        fieldNames.add("operate_date");
        fieldNames.add("price_cost");
        fieldNames.add("property1");
        fieldNames.add("status_id");
        fieldNames.add("long_id");
        fieldNames.add("number");
        fieldNames.add("parentname");
        fieldNames.add("data_id");
        fieldNames.add("old_price");
        fieldNames.add("price");
        fieldNames.add("is_weighing");
        fieldNames.add("type_name");
        fieldNames.add("company_id");
        fieldNames.add("operator_id");
        fieldNames.add("is_delete");
        fieldNames.add("unit_id");
        fieldNames.add("status_change_date");
        fieldNames.add("thumbnail_pic");
        fieldNames.add("entry_id");
        fieldNames.add("long_name");
        fieldNames.add("original_pic");
        fieldNames.add("name");
        fieldNames.add("operator_name");
        fieldNames.add("all_pic_url");
        fieldNames.add("property_all");
        fieldNames.add("property_name");
        fieldNames.add("bmiddle_pic");
        fieldNames.add("type_id");
        fieldNames.add("stripe_code");
        fieldNames.add("unit");
        fieldNames.add("property_value");
        fieldNames.add("all_pic");
        fieldNames.add("stock_qty");
        fieldNames.add("taking_qty");
        fieldNames.add("cartnNumber");
        fieldNames.add("discount_price");
        fieldNames.add("user_defined_fields");
        fieldNames.add("is_open_batch");
        fieldNames.add("batch_number");
        fieldNames.add("batch_number_rule_id");
        fieldNames.add("batch_type");
        fieldNames.add("stock_id");
        fieldNames.add("stock_name");
        fieldNames.add("companyId");
        fieldNames.add("totalPrices");
        fieldNames.add("goodsNotd");
        fieldNames.add("is_sale");
        fieldNames.add("addType");
        fieldNames.add("stock_num");
        fieldNames.add("unit_cost");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Takes the base ColumnInfo and downcasts it, so column info built for a different table fails
     * right here with a ClassCastException instead of later reading the wrong columns. The realm
     * and row fields are not set here; callers assign them before any accessor is used, as
     * createOrUpdateUsingJsonObject and copyOrUpdate do.
     */
    ErpGoodsModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ErpGoodsModelColumnInfo) columnInfo;
    }

    /**
     * Checks the Realm first, so a read through a closed or unusable instance fails before the
     * native row is touched. The string, null included, comes straight from the column, because
     * qty is created nullable. The cast has no effect, which is why the cast warning is
     * suppressed.
     */
    @SuppressWarnings("cast")
    public String getQty() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.qtyIndex);
    }

    /**
     * A null argument clears the cell with setNull instead of passing null to setString. This
     * works only because the column is nullable, which initTable sets up and validateTable
     * requires. As with every setter on a managed object, the write needs an open write
     * transaction on the Realm.
     */
    public void setQty(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.qtyIndex);
            return;
        }
        row.setString(columnInfo.qtyIndex, value);
    }

    /**
     * amount is stored as text, not as a number, so a value such as "12.50" comes back exactly as
     * it was stored, and any arithmetic needs the caller to parse it. JSON numbers reach this
     * field as text through getString or nextString.
     */
    @SuppressWarnings("cast")
    public String getAmount() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.amountIndex);
    }

    /**
     * Follows the same null rule as qty: null becomes an explicit null cell, and any other string,
     * including an empty one, is stored exactly as given.
     */
    public void setAmount(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.amountIndex);
            return;
        }
        row.setString(columnInfo.amountIndex, value);
    }

    /**
     * Reads the primary key. Values are 64-bit and never null, because validateTable rejects a
     * nullable id column. copyOrUpdate and the JSON update path find existing rows by searching
     * this column with findFirstLong.
     */
    @SuppressWarnings("cast")
    public long getId() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    /**
     * There is no null branch, because id is a primitive long. Both copy and
     * createOrUpdateUsingJsonObject write the id again after the row was created or found with it,
     * so the value written equals the key already there. update does not call this setter and
     * leaves the key as it found it.
     */
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    /**
     * A plain 64-bit integer that cannot be null. Unlike id it has no search index, and nothing in
     * this class uses it for lookups.
     */
    @SuppressWarnings("cast")
    public long getProduct_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.product_idIndex);
    }

    /**
     * The (long) cast only widens and changes nothing. Both JSON loaders throw on a null
     * product_id before reaching this setter, because a primitive cannot hold null.
     */
    public void setProduct_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.product_idIndex, (long) value);
    }

    /**
     * main_pic_url, thumbnail_pic, bmiddle_pic, original_pic, all_pic and all_pic_url are all
     * plain nullable strings. None of their accessors checks the format of what is stored.
     */
    @SuppressWarnings("cast")
    public String getMain_pic_url() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.main_pic_urlIndex);
    }

    public void setMain_pic_url(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.main_pic_urlIndex);
            return;
        }
        row.setString(columnInfo.main_pic_urlIndex, value);
    }

    /**
     * Stored as nullable text without a search index; in this table only id has an index.
     */
    @SuppressWarnings("cast")
    public String getParentid() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.parentidIndex);
    }

    public void setParentid(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.parentidIndex);
            return;
        }
        row.setString(columnInfo.parentidIndex, value);
    }

    /**
     * The column holds a 64-bit integer but the field is an int, so the value is narrowed when
     * read. Anything written through setUnit_decimal comes back unchanged, but a larger value
     * stored some other way, such as 2147483648, would come back as -2147483648.
     */
    @SuppressWarnings("cast")
    public int getUnit_decimal() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.unit_decimalIndex);
    }

    /**
     * Widens the int to long for the INTEGER column. validateTable requires this column to be
     * non-nullable, to match the primitive field.
     */
    public void setUnit_decimal(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.unit_decimalIndex, (long) value);
    }

    /**
     * Returns a live list over the row's link column, not a copy, so adding or removing through it
     * changes the stored links. The wrapper is cached after the first call, so repeated calls,
     * such as those in the JSON loaders' loops, reuse one object. checkIfValid still runs on every
     * call, before the cache is checked.
     */
    @SuppressWarnings("cast")
    public RealmList<ProductBatchDetailBean> getChoosePickerList() {
        realm.checkIfValid();
        // use the cached value if available
        if (choosePickerListRealmList != null) {
            return choosePickerListRealmList;
        } else {
            // Gets the native link view for this row and wraps it with the element class and the
            // Realm, so that list elements come back as ProductBatchDetailBean objects bound to
            // this Realm.
            LinkView linkView = row.getLinkList(columnInfo.choosePickerListIndex);
            choosePickerListRealmList = new RealmList<ProductBatchDetailBean>(ProductBatchDetailBean.class, linkView, realm);
            return choosePickerListRealmList;
        }
    }

    /**
     * Replaces the whole link list. Existing links are cleared first, so a null argument leaves an
     * empty list, and a list argument is copied link by link. Only references are stored: the
     * linked ProductBatchDetailBean rows themselves are neither created nor deleted here.
     */
    public void setChoosePickerList(RealmList<ProductBatchDetailBean> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.choosePickerListIndex);
        // The clear runs before any element is checked. If a check below throws, the links removed
        // here stay removed, and only the elements added before the failure remain.
        links.clear();
        if (value == null) {
            return;
        }
        // The cast lets each element be handled as a RealmObject so its realm and row fields can
        // be read. Any element that is not a live managed object is rejected by the first check.
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares Realm instances by reference, not by path. A bean managed by another
            // instance of the same file is therefore rejected here, even though copyOrUpdate
            // treats same-path objects as already managed.
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Stores only the target's row index in the link list; the bean's field values are not
            // copied.
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * create_date, operate_date and status_change_date are kept as nullable strings with no
     * parsing or format check. Sorting them as text matches time order only if the stored format
     * allows it.
     */
    @SuppressWarnings("cast")
    public String getCreate_date() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.create_dateIndex);
    }

    public void setCreate_date(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.create_dateIndex);
            return;
        }
        row.setString(columnInfo.create_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCompany_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.company_nameIndex);
    }

    public void setCompany_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.company_nameIndex);
            return;
        }
        row.setString(columnInfo.company_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getStatus_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.status_nameIndex);
    }

    public void setStatus_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.status_nameIndex);
            return;
        }
        row.setString(columnInfo.status_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getDescription() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.descriptionIndex);
    }

    /**
     * Accepts text of any length. An empty string is stored as empty, which is different from the
     * null cell written for a null argument.
     */
    public void setDescription(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.descriptionIndex);
            return;
        }
        row.setString(columnInfo.descriptionIndex, value);
    }

    /**
     * is_default_sku, is_weighing, is_delete, is_open_batch and is_sale are all nullable string
     * columns, not booleans. Callers get the stored text or null and have to compare it
     * themselves.
     */
    @SuppressWarnings("cast")
    public String getIs_default_sku() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.is_default_skuIndex);
    }

    public void setIs_default_sku(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.is_default_skuIndex);
            return;
        }
        row.setString(columnInfo.is_default_skuIndex, value);
    }

    @SuppressWarnings("cast")
    public String getOperate_date() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.operate_dateIndex);
    }

    public void setOperate_date(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.operate_dateIndex);
            return;
        }
        row.setString(columnInfo.operate_dateIndex, value);
    }

    /**
     * price_cost is text, while price and old_price are doubles. The JSON loaders read price_cost
     * with getString or nextString, so a numeric JSON value such as 8.5 is stored as "8.5".
     */
    @SuppressWarnings("cast")
    public String getPrice_cost() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.price_costIndex);
    }

    public void setPrice_cost(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.price_costIndex);
            return;
        }
        row.setString(columnInfo.price_costIndex, value);
    }

    @SuppressWarnings("cast")
    public String getProperty1() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.property1Index);
    }

    public void setProperty1(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.property1Index);
            return;
        }
        row.setString(columnInfo.property1Index, value);
    }

    @SuppressWarnings("cast")
    public String getStatus_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.status_idIndex);
    }

    public void setStatus_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.status_idIndex);
            return;
        }
        row.setString(columnInfo.status_idIndex, value);
    }

    /**
     * long_id is a string column with no link to the long primary key id. The id lookups in
     * copyOrUpdate and the JSON update path never use it.
     */
    @SuppressWarnings("cast")
    public String getLong_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.long_idIndex);
    }

    public void setLong_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.long_idIndex);
            return;
        }
        row.setString(columnInfo.long_idIndex, value);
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
    public String getParentname() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.parentnameIndex);
    }

    public void setParentname(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.parentnameIndex);
            return;
        }
        row.setString(columnInfo.parentnameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getData_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.data_idIndex);
    }

    public void setData_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.data_idIndex);
            return;
        }
        row.setString(columnInfo.data_idIndex, value);
    }

    /**
     * Read as a native double, so a value such as 0.1 carries binary rounding. Both JSON loaders
     * reject null for this field, because the column has no null state.
     */
    @SuppressWarnings("cast")
    public double getOld_price() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.old_priceIndex);
    }

    public void setOld_price(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.old_priceIndex, value);
    }

    /**
     * Stored the same way as old_price. toString prints it with Java's double formatting, for
     * example 12.5, 3.0, or 1.0E7 for ten million.
     */
    @SuppressWarnings("cast")
    public double getPrice() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.priceIndex);
    }

    /**
     * This setter does not check the range of the value; whatever double the caller passes is
     * handed to the row.
     */
    public void setPrice(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.priceIndex, value);
    }

    @SuppressWarnings("cast")
    public String getIs_weighing() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.is_weighingIndex);
    }

    public void setIs_weighing(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.is_weighingIndex);
            return;
        }
        row.setString(columnInfo.is_weighingIndex, value);
    }

    @SuppressWarnings("cast")
    public String getType_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.type_nameIndex);
    }

    public void setType_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.type_nameIndex);
            return;
        }
        row.setString(columnInfo.type_nameIndex, value);
    }

    /**
     * company_id and companyId are two separate nullable string columns, each with its own
     * accessors and JSON key. Nothing in this class keeps them in step.
     */
    @SuppressWarnings("cast")
    public String getCompany_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.company_idIndex);
    }

    public void setCompany_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.company_idIndex);
            return;
        }
        row.setString(columnInfo.company_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getOperator_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.operator_idIndex);
    }

    public void setOperator_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.operator_idIndex);
            return;
        }
        row.setString(columnInfo.operator_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getIs_delete() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.is_deleteIndex);
    }

    public void setIs_delete(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.is_deleteIndex);
            return;
        }
        row.setString(columnInfo.is_deleteIndex, value);
    }

    @SuppressWarnings("cast")
    public String getUnit_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.unit_idIndex);
    }

    public void setUnit_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.unit_idIndex);
            return;
        }
        row.setString(columnInfo.unit_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getStatus_change_date() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.status_change_dateIndex);
    }

    public void setStatus_change_date(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.status_change_dateIndex);
            return;
        }
        row.setString(columnInfo.status_change_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public String getThumbnail_pic() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.thumbnail_picIndex);
    }

    public void setThumbnail_pic(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.thumbnail_picIndex);
            return;
        }
        row.setString(columnInfo.thumbnail_picIndex, value);
    }

    /**
     * A primitive long column with no null state. JSON input with an explicit null for entry_id
     * throws IllegalArgumentException, but only after the object has already been created and
     * earlier fields written.
     */
    @SuppressWarnings("cast")
    public long getEntry_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.entry_idIndex);
    }

    public void setEntry_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.entry_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getLong_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.long_nameIndex);
    }

    public void setLong_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.long_nameIndex);
            return;
        }
        row.setString(columnInfo.long_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getOriginal_pic() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.original_picIndex);
    }

    public void setOriginal_pic(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.original_picIndex);
            return;
        }
        row.setString(columnInfo.original_picIndex, value);
    }

    /**
     * name and long_name are independent nullable strings. toString prints each of them, writing
     * "null" when the value is missing.
     */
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
    public String getOperator_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.operator_nameIndex);
    }

    public void setOperator_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.operator_nameIndex);
            return;
        }
        row.setString(columnInfo.operator_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getAll_pic_url() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.all_pic_urlIndex);
    }

    public void setAll_pic_url(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.all_pic_urlIndex);
            return;
        }
        row.setString(columnInfo.all_pic_urlIndex, value);
    }

    @SuppressWarnings("cast")
    public String getProperty_all() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.property_allIndex);
    }

    public void setProperty_all(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.property_allIndex);
            return;
        }
        row.setString(columnInfo.property_allIndex, value);
    }

    @SuppressWarnings("cast")
    public String getProperty_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.property_nameIndex);
    }

    public void setProperty_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.property_nameIndex);
            return;
        }
        row.setString(columnInfo.property_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getBmiddle_pic() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.bmiddle_picIndex);
    }

    public void setBmiddle_pic(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.bmiddle_picIndex);
            return;
        }
        row.setString(columnInfo.bmiddle_picIndex, value);
    }

    @SuppressWarnings("cast")
    public String getType_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.type_idIndex);
    }

    public void setType_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.type_idIndex);
            return;
        }
        row.setString(columnInfo.type_idIndex, value);
    }

    /**
     * Kept as text, so leading zeros in a code such as "0012" are preserved, which a numeric
     * column would drop.
     */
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
    public String getProperty_value() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.property_valueIndex);
    }

    /**
     * property1, property_all, property_name and property_value are four independent nullable
     * strings; setting one leaves the other three unchanged.
     */
    public void setProperty_value(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.property_valueIndex);
            return;
        }
        row.setString(columnInfo.property_valueIndex, value);
    }

    @SuppressWarnings("cast")
    public String getAll_pic() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.all_picIndex);
    }

    public void setAll_pic(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.all_picIndex);
            return;
        }
        row.setString(columnInfo.all_picIndex, value);
    }

    /**
     * stock_qty, taking_qty and cartnNumber are doubles, so a fractional value such as 2.5 is
     * kept, while stock_num is a string. Converting between the two kinds is left to the callers.
     */
    @SuppressWarnings("cast")
    public double getStock_qty() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.stock_qtyIndex);
    }

    /**
     * Stores the double as given; this setter does not reject negative values.
     */
    public void setStock_qty(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.stock_qtyIndex, value);
    }

    @SuppressWarnings("cast")
    public double getTaking_qty() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.taking_qtyIndex);
    }

    public void setTaking_qty(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.taking_qtyIndex, value);
    }

    @SuppressWarnings("cast")
    public double getCartnNumber() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.cartnNumberIndex);
    }

    public void setCartnNumber(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.cartnNumberIndex, value);
    }

    /**
     * Unlike price, this field is text, so it can hold null while price cannot.
     */
    @SuppressWarnings("cast")
    public String getDiscount_price() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.discount_priceIndex);
    }

    public void setDiscount_price(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.discount_priceIndex);
            return;
        }
        row.setString(columnInfo.discount_priceIndex, value);
    }

    /**
     * Stored as a single opaque string. Whatever structure the caller puts in it is not parsed or
     * checked here.
     */
    @SuppressWarnings("cast")
    public String getUser_defined_fields() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.user_defined_fieldsIndex);
    }

    public void setUser_defined_fields(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.user_defined_fieldsIndex);
            return;
        }
        row.setString(columnInfo.user_defined_fieldsIndex, value);
    }

    @SuppressWarnings("cast")
    public String getIs_open_batch() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.is_open_batchIndex);
    }

    /**
     * Stores any text or null; nothing in this setter limits the value to a fixed set.
     */
    public void setIs_open_batch(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.is_open_batchIndex);
            return;
        }
        row.setString(columnInfo.is_open_batchIndex, value);
    }

    @SuppressWarnings("cast")
    public String getBatch_number() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.batch_numberIndex);
    }

    public void setBatch_number(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.batch_numberIndex);
            return;
        }
        row.setString(columnInfo.batch_numberIndex, value);
    }

    /**
     * A primitive long, so it can never be null, while batch_number beside it is a nullable
     * string.
     */
    @SuppressWarnings("cast")
    public long getBatch_number_rule_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.batch_number_rule_idIndex);
    }

    public void setBatch_number_rule_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.batch_number_rule_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getBatch_type() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.batch_typeIndex);
    }

    public void setBatch_type(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.batch_typeIndex);
            return;
        }
        row.setString(columnInfo.batch_typeIndex, value);
    }

    /**
     * A non-nullable long. stock_name is a separate nullable string, and nothing in this class
     * ties the two together.
     */
    @SuppressWarnings("cast")
    public long getStock_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.stock_idIndex);
    }

    public void setStock_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.stock_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getStock_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.stock_nameIndex);
    }

    public void setStock_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.stock_nameIndex);
            return;
        }
        row.setString(columnInfo.stock_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCompanyId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.companyIdIndex);
    }

    public void setCompanyId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.companyIdIndex);
            return;
        }
        row.setString(columnInfo.companyIdIndex, value);
    }

    /**
     * A stored double, not computed here from price or quantity. Whoever writes it is responsible
     * for keeping it consistent with the other fields.
     */
    @SuppressWarnings("cast")
    public double getTotalPrices() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.totalPricesIndex);
    }

    public void setTotalPrices(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.totalPricesIndex, value);
    }

    /**
     * A nullable string column whose name is used unchanged as both the column name and the JSON
     * key. Renaming the field would make validateTable reject existing files until they are
     * migrated.
     */
    @SuppressWarnings("cast")
    public String getGoodsNotd() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.goodsNotdIndex);
    }

    public void setGoodsNotd(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.goodsNotdIndex);
            return;
        }
        row.setString(columnInfo.goodsNotdIndex, value);
    }

    @SuppressWarnings("cast")
    public String getIs_sale() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.is_saleIndex);
    }

    public void setIs_sale(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.is_saleIndex);
            return;
        }
        row.setString(columnInfo.is_saleIndex, value);
    }

    /**
     * A nullable string that the JSON loaders, copy, update and createDetachedCopy all move the
     * same way as the other strings, with null passed through unchanged.
     */
    @SuppressWarnings("cast")
    public String getAddType() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.addTypeIndex);
    }

    public void setAddType(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.addTypeIndex);
            return;
        }
        row.setString(columnInfo.addTypeIndex, value);
    }

    @SuppressWarnings("cast")
    public String getStock_num() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.stock_numIndex);
    }

    public void setStock_num(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.stock_numIndex);
            return;
        }
        row.setString(columnInfo.stock_numIndex, value);
    }

    /**
     * Last of the 63 columns. A field added after it must also be added to FIELD_NAMES, the column
     * info, initTable and validateTable, and the count of 63 used in validateTable must be raised.
     */
    @SuppressWarnings("cast")
    public String getUnit_cost() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.unit_costIndex);
    }

    public void setUnit_cost(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.unit_costIndex);
            return;
        }
        row.setString(columnInfo.unit_costIndex, value);
    }

    /**
     * Creates class_ErpGoodsModel with all 63 columns when the file does not have it, and
     * otherwise returns the existing table without any checks; checking is validateTable's job.
     * Columns are added in the same order as FIELD_NAMES, so on a new table the positions match
     * that list. String columns are created nullable and primitive columns are not, which is
     * exactly what validateTable later requires.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // hasTable is checked first because getTable, as this method uses it, returns a table even
        // when none existed before.
        if (!transaction.hasTable("class_ErpGoodsModel")) {
            Table table = transaction.getTable("class_ErpGoodsModel");
            // The third argument true makes each String column nullable, so setNull works on it
            // and validateTable's nullable check passes.
            table.addColumn(RealmFieldType.STRING, "qty", true);
            table.addColumn(RealmFieldType.STRING, "amount", true);
            // id is added as a non-nullable INTEGER column. Its search index and primary key are
            // attached at the end, once every column exists.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "product_id", false);
            table.addColumn(RealmFieldType.STRING, "main_pic_url", true);
            table.addColumn(RealmFieldType.STRING, "parentid", true);
            table.addColumn(RealmFieldType.INTEGER, "unit_decimal", false);
            // The link column needs its target table to exist, so ProductBatchDetailBean's table
            // is created first when it is missing.
            if (!transaction.hasTable("class_ProductBatchDetailBean")) {
                ProductBatchDetailBeanRealmProxy.initTable(transaction);
            }
            // Adds the link-list column pointing at the bean table. Its position, between
            // unit_decimal and create_date, matches the order in the column info and FIELD_NAMES.
            table.addColumnLink(RealmFieldType.LIST, "choosePickerList", transaction.getTable("class_ProductBatchDetailBean"));
            table.addColumn(RealmFieldType.STRING, "create_date", true);
            table.addColumn(RealmFieldType.STRING, "company_name", true);
            table.addColumn(RealmFieldType.STRING, "status_name", true);
            table.addColumn(RealmFieldType.STRING, "description", true);
            table.addColumn(RealmFieldType.STRING, "is_default_sku", true);
            table.addColumn(RealmFieldType.STRING, "operate_date", true);
            table.addColumn(RealmFieldType.STRING, "price_cost", true);
            table.addColumn(RealmFieldType.STRING, "property1", true);
            table.addColumn(RealmFieldType.STRING, "status_id", true);
            table.addColumn(RealmFieldType.STRING, "long_id", true);
            table.addColumn(RealmFieldType.STRING, "number", true);
            table.addColumn(RealmFieldType.STRING, "parentname", true);
            table.addColumn(RealmFieldType.STRING, "data_id", true);
            // Doubles are added as non-nullable columns, to match the primitive double fields.
            table.addColumn(RealmFieldType.DOUBLE, "old_price", false);
            table.addColumn(RealmFieldType.DOUBLE, "price", false);
            table.addColumn(RealmFieldType.STRING, "is_weighing", true);
            table.addColumn(RealmFieldType.STRING, "type_name", true);
            table.addColumn(RealmFieldType.STRING, "company_id", true);
            table.addColumn(RealmFieldType.STRING, "operator_id", true);
            table.addColumn(RealmFieldType.STRING, "is_delete", true);
            table.addColumn(RealmFieldType.STRING, "unit_id", true);
            table.addColumn(RealmFieldType.STRING, "status_change_date", true);
            table.addColumn(RealmFieldType.STRING, "thumbnail_pic", true);
            table.addColumn(RealmFieldType.INTEGER, "entry_id", false);
            table.addColumn(RealmFieldType.STRING, "long_name", true);
            table.addColumn(RealmFieldType.STRING, "original_pic", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "operator_name", true);
            table.addColumn(RealmFieldType.STRING, "all_pic_url", true);
            table.addColumn(RealmFieldType.STRING, "property_all", true);
            table.addColumn(RealmFieldType.STRING, "property_name", true);
            table.addColumn(RealmFieldType.STRING, "bmiddle_pic", true);
            table.addColumn(RealmFieldType.STRING, "type_id", true);
            table.addColumn(RealmFieldType.STRING, "stripe_code", true);
            table.addColumn(RealmFieldType.STRING, "unit", true);
            table.addColumn(RealmFieldType.STRING, "property_value", true);
            table.addColumn(RealmFieldType.STRING, "all_pic", true);
            table.addColumn(RealmFieldType.DOUBLE, "stock_qty", false);
            table.addColumn(RealmFieldType.DOUBLE, "taking_qty", false);
            table.addColumn(RealmFieldType.DOUBLE, "cartnNumber", false);
            table.addColumn(RealmFieldType.STRING, "discount_price", true);
            table.addColumn(RealmFieldType.STRING, "user_defined_fields", true);
            table.addColumn(RealmFieldType.STRING, "is_open_batch", true);
            table.addColumn(RealmFieldType.STRING, "batch_number", true);
            table.addColumn(RealmFieldType.INTEGER, "batch_number_rule_id", false);
            table.addColumn(RealmFieldType.STRING, "batch_type", true);
            table.addColumn(RealmFieldType.INTEGER, "stock_id", false);
            table.addColumn(RealmFieldType.STRING, "stock_name", true);
            table.addColumn(RealmFieldType.STRING, "companyId", true);
            table.addColumn(RealmFieldType.DOUBLE, "totalPrices", false);
            table.addColumn(RealmFieldType.STRING, "goodsNotd", true);
            table.addColumn(RealmFieldType.STRING, "is_sale", true);
            table.addColumn(RealmFieldType.STRING, "addType", true);
            table.addColumn(RealmFieldType.STRING, "stock_num", true);
            table.addColumn(RealmFieldType.STRING, "unit_cost", true);
            // The index is added before the primary key is set; validateTable checks both, so a
            // table missing either would fail validation.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is returned unchanged. A mismatched schema is detected only when
        // validateTable runs.
        return transaction.getTable("class_ErpGoodsModel");
    }

    /**
     * Checks an existing file against the expected schema and returns the column info that proxies
     * will use. At the first mismatch it throws a RealmMigrationNeededException carrying the file
     * path. The checks run in order: the table exists, it has exactly 63 columns, then for each
     * field its presence, type and nullability. id additionally needs to be the primary key and
     * indexed, and choosePickerList needs the right link target. Only the first problem found is
     * reported.
     */
    public static ErpGoodsModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ErpGoodsModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ErpGoodsModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ErpGoodsModel");
        // The count must match exactly. A file with one extra column, making 64, fails here even
        // if all 63 expected fields are correct.
        if (table.getColumnCount() != 63) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 63 but was " + table.getColumnCount());
        }
        // Maps each existing column name to its type, so the checks below can test presence and
        // type by name regardless of column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Covers exactly 63 positions, which the count check above guarantees is every column in
        // the table.
        for (long i = 0; i < 63; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, because the nullability and link-target tests below
        // address columns by index.
        final ErpGoodsModelColumnInfo columnInfo = new ErpGoodsModelColumnInfo(transaction.getPath(), table);

        // Each string field gets three checks: the name exists, its type is STRING, and the column
        // is nullable. A non-nullable string column in the file is rejected because the Java field
        // can hold null.
        if (!columnTypes.containsKey("qty")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'qty' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("qty") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'qty' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.qtyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'qty' is required. Either set @Required to field 'qty' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("amount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("amount") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'amount' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.amountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'amount' is required. Either set @Required to field 'amount' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Primitive fields reverse the nullability rule, as the checks below show.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // A nullable INTEGER column for id is rejected, because a long field cannot represent
        // null.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The primary key must be the id column itself, compared by column index.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // The primary key column must also have a search index, which initTable adds.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("product_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'product_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("product_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'product_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.product_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'product_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'product_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("main_pic_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'main_pic_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("main_pic_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'main_pic_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.main_pic_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'main_pic_url' is required. Either set @Required to field 'main_pic_url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("parentid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'parentid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parentid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'parentid' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.parentidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'parentid' is required. Either set @Required to field 'parentid' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // An int field is also stored in an INTEGER column. This check cannot tell whether the
        // stored values fit in 32 bits.
        if (!columnTypes.containsKey("unit_decimal")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'unit_decimal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unit_decimal") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'unit_decimal' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.unit_decimalIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'unit_decimal' does support null values in the existing Realm file. Use corresponding boxed type for field 'unit_decimal' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Link-list checks are different: there is no nullability test, but the column must be a
        // LIST that points at a table with the same schema as class_ProductBatchDetailBean.
        if (!columnTypes.containsKey("choosePickerList")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'choosePickerList'");
        }
        if (columnTypes.get("choosePickerList") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ProductBatchDetailBean' for field 'choosePickerList'");
        }
        // The target table has to exist in its own right; without it the link column cannot be
        // checked any further.
        if (!transaction.hasTable("class_ProductBatchDetailBean")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ProductBatchDetailBean' for field 'choosePickerList'");
        }
        Table table_choosePickerList = transaction.getTable("class_ProductBatchDetailBean");
        // Compares the schema of the actual link target with the expected table, so a link to a
        // table with a different layout fails.
        if (!table.getLinkTarget(columnInfo.choosePickerListIndex).hasSameSchema(table_choosePickerList)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'choosePickerList': '" + table.getLinkTarget(columnInfo.choosePickerListIndex).getName() + "' expected - was '" + table_choosePickerList.getName() + "'");
        }
        if (!columnTypes.containsKey("create_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'create_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("create_date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'create_date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.create_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'create_date' is required. Either set @Required to field 'create_date' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("company_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'company_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("company_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'company_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.company_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'company_name' is required. Either set @Required to field 'company_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("status_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'status_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.status_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'status_name' is required. Either set @Required to field 'status_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("is_default_sku")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_default_sku' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_default_sku") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'is_default_sku' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.is_default_skuIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_default_sku' is required. Either set @Required to field 'is_default_sku' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("operate_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'operate_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("operate_date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'operate_date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.operate_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'operate_date' is required. Either set @Required to field 'operate_date' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("price_cost")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'price_cost' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price_cost") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'price_cost' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.price_costIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'price_cost' is required. Either set @Required to field 'price_cost' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("property1")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'property1' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("property1") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'property1' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.property1Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'property1' is required. Either set @Required to field 'property1' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("status_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'status_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.status_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'status_id' is required. Either set @Required to field 'status_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("long_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'long_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("long_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'long_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.long_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'long_id' is required. Either set @Required to field 'long_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("parentname")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'parentname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parentname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'parentname' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.parentnameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'parentname' is required. Either set @Required to field 'parentname' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("data_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'data_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("data_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'data_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.data_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'data_id' is required. Either set @Required to field 'data_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Doubles follow the primitive rule: the type must be DOUBLE and the column must not be
        // nullable.
        if (!columnTypes.containsKey("old_price")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'old_price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("old_price") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'old_price' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.old_priceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'old_price' does support null values in the existing Realm file. Use corresponding boxed type for field 'old_price' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("is_weighing")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_weighing' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_weighing") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'is_weighing' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.is_weighingIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_weighing' is required. Either set @Required to field 'is_weighing' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("type_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.type_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type_name' is required. Either set @Required to field 'type_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("company_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'company_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("company_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'company_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.company_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'company_id' is required. Either set @Required to field 'company_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("operator_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'operator_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("operator_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'operator_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.operator_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'operator_id' is required. Either set @Required to field 'operator_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("is_delete")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_delete' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_delete") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'is_delete' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.is_deleteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_delete' is required. Either set @Required to field 'is_delete' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("unit_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'unit_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unit_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'unit_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.unit_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'unit_id' is required. Either set @Required to field 'unit_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("status_change_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status_change_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status_change_date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'status_change_date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.status_change_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'status_change_date' is required. Either set @Required to field 'status_change_date' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("entry_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'entry_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("entry_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'entry_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.entry_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'entry_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'entry_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("long_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'long_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("long_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'long_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.long_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'long_name' is required. Either set @Required to field 'long_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("operator_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'operator_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("operator_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'operator_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.operator_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'operator_name' is required. Either set @Required to field 'operator_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("all_pic_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'all_pic_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("all_pic_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'all_pic_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.all_pic_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'all_pic_url' is required. Either set @Required to field 'all_pic_url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("property_all")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'property_all' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("property_all") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'property_all' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.property_allIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'property_all' is required. Either set @Required to field 'property_all' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("property_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'property_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("property_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'property_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.property_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'property_name' is required. Either set @Required to field 'property_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("type_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.type_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type_id' is required. Either set @Required to field 'type_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("unit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'unit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unit") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'unit' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.unitIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'unit' is required. Either set @Required to field 'unit' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("all_pic")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'all_pic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("all_pic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'all_pic' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.all_picIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'all_pic' is required. Either set @Required to field 'all_pic' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("stock_qty")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stock_qty' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stock_qty") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'stock_qty' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.stock_qtyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'stock_qty' does support null values in the existing Realm file. Use corresponding boxed type for field 'stock_qty' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("taking_qty")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'taking_qty' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("taking_qty") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'taking_qty' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.taking_qtyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'taking_qty' does support null values in the existing Realm file. Use corresponding boxed type for field 'taking_qty' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("cartnNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cartnNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cartnNumber") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'cartnNumber' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.cartnNumberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'cartnNumber' does support null values in the existing Realm file. Use corresponding boxed type for field 'cartnNumber' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("discount_price")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'discount_price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("discount_price") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'discount_price' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.discount_priceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'discount_price' is required. Either set @Required to field 'discount_price' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("user_defined_fields")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user_defined_fields' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_defined_fields") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'user_defined_fields' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.user_defined_fieldsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'user_defined_fields' is required. Either set @Required to field 'user_defined_fields' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("is_open_batch")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_open_batch' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_open_batch") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'is_open_batch' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.is_open_batchIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_open_batch' is required. Either set @Required to field 'is_open_batch' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("batch_number")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'batch_number' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("batch_number") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'batch_number' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.batch_numberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'batch_number' is required. Either set @Required to field 'batch_number' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // batch_number_rule_id and stock_id are both checked as non-nullable INTEGER columns, like
        // id but without the primary key and index requirements.
        if (!columnTypes.containsKey("batch_number_rule_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'batch_number_rule_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("batch_number_rule_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'batch_number_rule_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.batch_number_rule_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'batch_number_rule_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'batch_number_rule_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("stock_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stock_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stock_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'stock_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.stock_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'stock_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'stock_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("stock_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stock_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stock_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'stock_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.stock_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'stock_name' is required. Either set @Required to field 'stock_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("companyId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'companyId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("companyId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'companyId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.companyIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'companyId' is required. Either set @Required to field 'companyId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("totalPrices")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'totalPrices' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalPrices") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'totalPrices' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalPricesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'totalPrices' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalPrices' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("goodsNotd")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'goodsNotd' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("goodsNotd") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'goodsNotd' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.goodsNotdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'goodsNotd' is required. Either set @Required to field 'goodsNotd' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("is_sale")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_sale' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_sale") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'is_sale' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.is_saleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_sale' is required. Either set @Required to field 'is_sale' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("addType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'addType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("addType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'addType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.addTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'addType' is required. Either set @Required to field 'addType' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("stock_num")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stock_num' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stock_num") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'stock_num' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.stock_numIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'stock_num' is required. Either set @Required to field 'stock_num' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Last field check. The count is fixed at 63 and every expected name has been confirmed
        // present, so no unexpected column can remain.
        if (!columnTypes.containsKey("unit_cost")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'unit_cost' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unit_cost") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'unit_cost' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.unit_costIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'unit_cost' is required. Either set @Required to field 'unit_cost' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reaching this point means every field passed. createOrUpdateUsingJsonObject and
        // copyOrUpdate later get column info for new proxies through realm.schema.getColumnInfo.
        return columnInfo;
    }

    /**
     * This class_ prefixed name is also hard-coded in initTable and validateTable; all three must
     * agree.
     */
    public static String getTableName() {
        return "class_ErpGoodsModel";
    }

    /**
     * Returns the shared unmodifiable list, so every caller gets the same instance.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or refreshes one managed object from a JSONObject and returns it. If update is set
     * and a non-null id matches a row, that row is wrapped and modified; otherwise a new row is
     * created, keyed by id when the key is present. Only keys present in the JSON are written, so
     * missing keys leave the row's current values. An explicit null clears string fields and
     * throws IllegalArgumentException for primitive ones. A throw partway through leaves the
     * fields already written.
     */
    @SuppressWarnings("cast")
    public static ErpGoodsModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ErpGoodsModel obj = null;
        if (update) {
            Table table = realm.getTable(ErpGoodsModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Android's isNull returns true both for a missing key and for JSON null. Either way
            // there is no id to look up, so a new object is created below.
            if (!json.isNull("id")) {
                // findFirstLong returns -1 when no row holds this id. For example, {"id":42} with
                // no row 42 falls through to createObject with key 42.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    // Wraps the found row in a new proxy using the schema's column info, and sets
                    // realm and row directly, the two fields every accessor depends on.
                    obj = new ErpGoodsModelRealmProxy(realm.schema.getColumnInfo(ErpGoodsModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false, when id is missing or null, or when no row had that id.
        if (obj == null) {
            if (json.has("id")) {
                // An explicit null id is passed to createObject as null. If that succeeds, the id
                // check further down still rejects the value, because id cannot hold null.
                if (json.isNull("id")) {
                    obj = (ErpGoodsModel) realm.createObject(ErpGoodsModel.class, null);
                } else {
                    obj = (ErpGoodsModel) realm.createObject(ErpGoodsModel.class, json.getLong("id"));
                }
            } else {
                // With no id key, the object is created without a key value, leaving id at
                // whatever the new row holds.
                obj = (ErpGoodsModel) realm.createObject(ErpGoodsModel.class);
            }
        }
        // Every field from here on follows one pattern: skip it if the key is absent, write null
        // for JSON null on nullable fields, and otherwise convert with the org.json getter for the
        // field's type. Android's getString converts non-string values, so {"qty": 3} stores "3".
        if (json.has("qty")) {
            if (json.isNull("qty")) {
                obj.setQty(null);
            } else {
                obj.setQty((String) json.getString("qty"));
            }
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                obj.setAmount(null);
            } else {
                obj.setAmount((String) json.getString("amount"));
            }
        }
        // id is written again even when the row was just found or created with it, so the value is
        // the same; a JSON null here throws.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("product_id")) {
            if (json.isNull("product_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field product_id to null.");
            } else {
                obj.setProduct_id((long) json.getLong("product_id"));
            }
        }
        if (json.has("main_pic_url")) {
            if (json.isNull("main_pic_url")) {
                obj.setMain_pic_url(null);
            } else {
                obj.setMain_pic_url((String) json.getString("main_pic_url"));
            }
        }
        if (json.has("parentid")) {
            if (json.isNull("parentid")) {
                obj.setParentid(null);
            } else {
                obj.setParentid((String) json.getString("parentid"));
            }
        }
        // getInt truncates a fractional number, whether it is a JSON number or a numeric string,
        // so 2.9 is stored as 2. Non-numeric text throws JSONException.
        if (json.has("unit_decimal")) {
            if (json.isNull("unit_decimal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field unit_decimal to null.");
            } else {
                obj.setUnit_decimal((int) json.getInt("unit_decimal"));
            }
        }
        // The list is rebuilt, not merged: existing links are cleared, then each array element is
        // loaded through ProductBatchDetailBeanRealmProxy.createOrUpdateUsingJsonObject with the
        // same update flag and appended. Whether an element creates a bean or refreshes one is
        // decided inside that call.
        if (json.has("choosePickerList")) {
            if (json.isNull("choosePickerList")) {
                // A JSON null empties the list through setChoosePickerList; it does not delete the
                // bean rows that were linked.
                obj.setChoosePickerList(null);
            } else {
                obj.getChoosePickerList().clear();
                JSONArray array = json.getJSONArray("choosePickerList");
                // Elements are appended in array order, so the stored list keeps the JSON order,
                // and an empty array leaves an empty list.
                for (int i = 0; i < array.length(); i++) {
                    ProductBatchDetailBean item = ProductBatchDetailBeanRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getChoosePickerList().add(item);
                }
            }
        }
        if (json.has("create_date")) {
            if (json.isNull("create_date")) {
                obj.setCreate_date(null);
            } else {
                obj.setCreate_date((String) json.getString("create_date"));
            }
        }
        if (json.has("company_name")) {
            if (json.isNull("company_name")) {
                obj.setCompany_name(null);
            } else {
                obj.setCompany_name((String) json.getString("company_name"));
            }
        }
        if (json.has("status_name")) {
            if (json.isNull("status_name")) {
                obj.setStatus_name(null);
            } else {
                obj.setStatus_name((String) json.getString("status_name"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                obj.setDescription(null);
            } else {
                obj.setDescription((String) json.getString("description"));
            }
        }
        if (json.has("is_default_sku")) {
            if (json.isNull("is_default_sku")) {
                obj.setIs_default_sku(null);
            } else {
                obj.setIs_default_sku((String) json.getString("is_default_sku"));
            }
        }
        if (json.has("operate_date")) {
            if (json.isNull("operate_date")) {
                obj.setOperate_date(null);
            } else {
                obj.setOperate_date((String) json.getString("operate_date"));
            }
        }
        if (json.has("price_cost")) {
            if (json.isNull("price_cost")) {
                obj.setPrice_cost(null);
            } else {
                obj.setPrice_cost((String) json.getString("price_cost"));
            }
        }
        if (json.has("property1")) {
            if (json.isNull("property1")) {
                obj.setProperty1(null);
            } else {
                obj.setProperty1((String) json.getString("property1"));
            }
        }
        if (json.has("status_id")) {
            if (json.isNull("status_id")) {
                obj.setStatus_id(null);
            } else {
                obj.setStatus_id((String) json.getString("status_id"));
            }
        }
        if (json.has("long_id")) {
            if (json.isNull("long_id")) {
                obj.setLong_id(null);
            } else {
                obj.setLong_id((String) json.getString("long_id"));
            }
        }
        if (json.has("number")) {
            if (json.isNull("number")) {
                obj.setNumber(null);
            } else {
                obj.setNumber((String) json.getString("number"));
            }
        }
        if (json.has("parentname")) {
            if (json.isNull("parentname")) {
                obj.setParentname(null);
            } else {
                obj.setParentname((String) json.getString("parentname"));
            }
        }
        if (json.has("data_id")) {
            if (json.isNull("data_id")) {
                obj.setData_id(null);
            } else {
                obj.setData_id((String) json.getString("data_id"));
            }
        }
        // getDouble also accepts numeric strings such as "9.5". A JSON null throws, because the
        // column has no null state.
        if (json.has("old_price")) {
            if (json.isNull("old_price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field old_price to null.");
            } else {
                obj.setOld_price((double) json.getDouble("old_price"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field price to null.");
            } else {
                obj.setPrice((double) json.getDouble("price"));
            }
        }
        if (json.has("is_weighing")) {
            if (json.isNull("is_weighing")) {
                obj.setIs_weighing(null);
            } else {
                obj.setIs_weighing((String) json.getString("is_weighing"));
            }
        }
        if (json.has("type_name")) {
            if (json.isNull("type_name")) {
                obj.setType_name(null);
            } else {
                obj.setType_name((String) json.getString("type_name"));
            }
        }
        if (json.has("company_id")) {
            if (json.isNull("company_id")) {
                obj.setCompany_id(null);
            } else {
                obj.setCompany_id((String) json.getString("company_id"));
            }
        }
        if (json.has("operator_id")) {
            if (json.isNull("operator_id")) {
                obj.setOperator_id(null);
            } else {
                obj.setOperator_id((String) json.getString("operator_id"));
            }
        }
        if (json.has("is_delete")) {
            if (json.isNull("is_delete")) {
                obj.setIs_delete(null);
            } else {
                obj.setIs_delete((String) json.getString("is_delete"));
            }
        }
        if (json.has("unit_id")) {
            if (json.isNull("unit_id")) {
                obj.setUnit_id(null);
            } else {
                obj.setUnit_id((String) json.getString("unit_id"));
            }
        }
        if (json.has("status_change_date")) {
            if (json.isNull("status_change_date")) {
                obj.setStatus_change_date(null);
            } else {
                obj.setStatus_change_date((String) json.getString("status_change_date"));
            }
        }
        if (json.has("thumbnail_pic")) {
            if (json.isNull("thumbnail_pic")) {
                obj.setThumbnail_pic(null);
            } else {
                obj.setThumbnail_pic((String) json.getString("thumbnail_pic"));
            }
        }
        // Same rule as id and product_id: a null here throws, after earlier fields have already
        // been written to the row.
        if (json.has("entry_id")) {
            if (json.isNull("entry_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field entry_id to null.");
            } else {
                obj.setEntry_id((long) json.getLong("entry_id"));
            }
        }
        if (json.has("long_name")) {
            if (json.isNull("long_name")) {
                obj.setLong_name(null);
            } else {
                obj.setLong_name((String) json.getString("long_name"));
            }
        }
        if (json.has("original_pic")) {
            if (json.isNull("original_pic")) {
                obj.setOriginal_pic(null);
            } else {
                obj.setOriginal_pic((String) json.getString("original_pic"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("operator_name")) {
            if (json.isNull("operator_name")) {
                obj.setOperator_name(null);
            } else {
                obj.setOperator_name((String) json.getString("operator_name"));
            }
        }
        if (json.has("all_pic_url")) {
            if (json.isNull("all_pic_url")) {
                obj.setAll_pic_url(null);
            } else {
                obj.setAll_pic_url((String) json.getString("all_pic_url"));
            }
        }
        if (json.has("property_all")) {
            if (json.isNull("property_all")) {
                obj.setProperty_all(null);
            } else {
                obj.setProperty_all((String) json.getString("property_all"));
            }
        }
        if (json.has("property_name")) {
            if (json.isNull("property_name")) {
                obj.setProperty_name(null);
            } else {
                obj.setProperty_name((String) json.getString("property_name"));
            }
        }
        if (json.has("bmiddle_pic")) {
            if (json.isNull("bmiddle_pic")) {
                obj.setBmiddle_pic(null);
            } else {
                obj.setBmiddle_pic((String) json.getString("bmiddle_pic"));
            }
        }
        if (json.has("type_id")) {
            if (json.isNull("type_id")) {
                obj.setType_id(null);
            } else {
                obj.setType_id((String) json.getString("type_id"));
            }
        }
        if (json.has("stripe_code")) {
            if (json.isNull("stripe_code")) {
                obj.setStripe_code(null);
            } else {
                obj.setStripe_code((String) json.getString("stripe_code"));
            }
        }
        if (json.has("unit")) {
            if (json.isNull("unit")) {
                obj.setUnit(null);
            } else {
                obj.setUnit((String) json.getString("unit"));
            }
        }
        if (json.has("property_value")) {
            if (json.isNull("property_value")) {
                obj.setProperty_value(null);
            } else {
                obj.setProperty_value((String) json.getString("property_value"));
            }
        }
        if (json.has("all_pic")) {
            if (json.isNull("all_pic")) {
                obj.setAll_pic(null);
            } else {
                obj.setAll_pic((String) json.getString("all_pic"));
            }
        }
        // getDouble accepts integers too, so {"stock_qty": 4} stores 4.0.
        if (json.has("stock_qty")) {
            if (json.isNull("stock_qty")) {
                throw new IllegalArgumentException("Trying to set non-nullable field stock_qty to null.");
            } else {
                obj.setStock_qty((double) json.getDouble("stock_qty"));
            }
        }
        if (json.has("taking_qty")) {
            if (json.isNull("taking_qty")) {
                throw new IllegalArgumentException("Trying to set non-nullable field taking_qty to null.");
            } else {
                obj.setTaking_qty((double) json.getDouble("taking_qty"));
            }
        }
        if (json.has("cartnNumber")) {
            if (json.isNull("cartnNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field cartnNumber to null.");
            } else {
                obj.setCartnNumber((double) json.getDouble("cartnNumber"));
            }
        }
        if (json.has("discount_price")) {
            if (json.isNull("discount_price")) {
                obj.setDiscount_price(null);
            } else {
                obj.setDiscount_price((String) json.getString("discount_price"));
            }
        }
        if (json.has("user_defined_fields")) {
            if (json.isNull("user_defined_fields")) {
                obj.setUser_defined_fields(null);
            } else {
                obj.setUser_defined_fields((String) json.getString("user_defined_fields"));
            }
        }
        if (json.has("is_open_batch")) {
            if (json.isNull("is_open_batch")) {
                obj.setIs_open_batch(null);
            } else {
                obj.setIs_open_batch((String) json.getString("is_open_batch"));
            }
        }
        if (json.has("batch_number")) {
            if (json.isNull("batch_number")) {
                obj.setBatch_number(null);
            } else {
                obj.setBatch_number((String) json.getString("batch_number"));
            }
        }
        // Read through getLong. Android's org.json turns a fractional value such as 3.7 into 3,
        // and rejects non-numeric text with a JSONException.
        if (json.has("batch_number_rule_id")) {
            if (json.isNull("batch_number_rule_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field batch_number_rule_id to null.");
            } else {
                obj.setBatch_number_rule_id((long) json.getLong("batch_number_rule_id"));
            }
        }
        if (json.has("batch_type")) {
            if (json.isNull("batch_type")) {
                obj.setBatch_type(null);
            } else {
                obj.setBatch_type((String) json.getString("batch_type"));
            }
        }
        if (json.has("stock_id")) {
            if (json.isNull("stock_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field stock_id to null.");
            } else {
                obj.setStock_id((long) json.getLong("stock_id"));
            }
        }
        if (json.has("stock_name")) {
            if (json.isNull("stock_name")) {
                obj.setStock_name(null);
            } else {
                obj.setStock_name((String) json.getString("stock_name"));
            }
        }
        if (json.has("companyId")) {
            if (json.isNull("companyId")) {
                obj.setCompanyId(null);
            } else {
                obj.setCompanyId((String) json.getString("companyId"));
            }
        }
        // A missing totalPrices key leaves the current value in place, which matters on the update
        // path, where the row already holds one.
        if (json.has("totalPrices")) {
            if (json.isNull("totalPrices")) {
                throw new IllegalArgumentException("Trying to set non-nullable field totalPrices to null.");
            } else {
                obj.setTotalPrices((double) json.getDouble("totalPrices"));
            }
        }
        if (json.has("goodsNotd")) {
            if (json.isNull("goodsNotd")) {
                obj.setGoodsNotd(null);
            } else {
                obj.setGoodsNotd((String) json.getString("goodsNotd"));
            }
        }
        if (json.has("is_sale")) {
            if (json.isNull("is_sale")) {
                obj.setIs_sale(null);
            } else {
                obj.setIs_sale((String) json.getString("is_sale"));
            }
        }
        if (json.has("addType")) {
            if (json.isNull("addType")) {
                obj.setAddType(null);
            } else {
                obj.setAddType((String) json.getString("addType"));
            }
        }
        if (json.has("stock_num")) {
            if (json.isNull("stock_num")) {
                obj.setStock_num(null);
            } else {
                obj.setStock_num((String) json.getString("stock_num"));
            }
        }
        // Last field. A JSON key that matches no field, such as "foo", is ignored, because only
        // the names tested above are read.
        if (json.has("unit_cost")) {
            if (json.isNull("unit_cost")) {
                obj.setUnit_cost(null);
            } else {
                obj.setUnit_cost((String) json.getString("unit_cost"));
            }
        }
        // Returns the managed object, whether it wraps a row that was found or one that was just
        // created.
        return obj;
    }

    /**
     * Creates a new managed object and fills it while reading one JSON object from the reader
     * token by token, returning it once the closing brace has been consumed. Unlike the JSONObject
     * path, it never looks up an existing row, writes fields in the order the keys appear, and
     * skips unknown keys. Each null value is consumed with skipValue before null is set or an
     * exception is thrown.
     */
    @SuppressWarnings("cast")
    public static ErpGoodsModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created before any key is read and without a primary key value; the id from the stream
        // is applied through setId when its key arrives. An exception after this point leaves the
        // row in the open transaction unless the caller cancels it.
        ErpGoodsModel obj = realm.createObject(ErpGoodsModel.class);
        reader.beginObject();
        // Loops until the end of the object. A key seen twice is written twice, and for scalar
        // fields the later value wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("qty")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setQty(null);
                } else {
                    // nextString also returns numbers in text form, so {"qty": 3} stores "3".
                    obj.setQty((String) reader.nextString());
                }
            } else if (name.equals("amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAmount(null);
                } else {
                    obj.setAmount((String) reader.nextString());
                }
            } else if (name.equals("id")) {
                // For non-nullable fields the null is consumed and then rejected, so the exception
                // leaves the reader in the middle of the object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    // nextLong accepts a quoted numeric string such as "42" as well as a plain
                    // number. A fractional value such as 4.5 throws NumberFormatException.
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("product_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field product_id to null.");
                } else {
                    obj.setProduct_id((long) reader.nextLong());
                }
            } else if (name.equals("main_pic_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMain_pic_url(null);
                } else {
                    obj.setMain_pic_url((String) reader.nextString());
                }
            } else if (name.equals("parentid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setParentid(null);
                } else {
                    obj.setParentid((String) reader.nextString());
                }
            } else if (name.equals("unit_decimal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field unit_decimal to null.");
                } else {
                    // nextInt throws NumberFormatException for a value outside int range or with a
                    // fraction, so unit_decimal is never silently narrowed on this path.
                    obj.setUnit_decimal((int) reader.nextInt());
                }
            } else if (name.equals("choosePickerList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setChoosePickerList(null);
                } else {
                    // Each array element is a full JSON object, read by the bean proxy's stream
                    // loader up to its closing brace, so this loop sees either the next element or
                    // the end of the array. The list is not cleared first, so a repeated
                    // choosePickerList key appends to the earlier items.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ProductBatchDetailBean item = ProductBatchDetailBeanRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getChoosePickerList().add(item);
                    }
                    // Consumes the closing bracket so that the next nextName call sees the
                    // following key.
                    reader.endArray();
                }
            } else if (name.equals("create_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCreate_date(null);
                } else {
                    obj.setCreate_date((String) reader.nextString());
                }
            } else if (name.equals("company_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCompany_name(null);
                } else {
                    obj.setCompany_name((String) reader.nextString());
                }
            } else if (name.equals("status_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStatus_name(null);
                } else {
                    obj.setStatus_name((String) reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDescription(null);
                } else {
                    obj.setDescription((String) reader.nextString());
                }
            } else if (name.equals("is_default_sku")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setIs_default_sku(null);
                } else {
                    obj.setIs_default_sku((String) reader.nextString());
                }
            } else if (name.equals("operate_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setOperate_date(null);
                } else {
                    obj.setOperate_date((String) reader.nextString());
                }
            } else if (name.equals("price_cost")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPrice_cost(null);
                } else {
                    obj.setPrice_cost((String) reader.nextString());
                }
            } else if (name.equals("property1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProperty1(null);
                } else {
                    obj.setProperty1((String) reader.nextString());
                }
            } else if (name.equals("status_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStatus_id(null);
                } else {
                    obj.setStatus_id((String) reader.nextString());
                }
            } else if (name.equals("long_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLong_id(null);
                } else {
                    obj.setLong_id((String) reader.nextString());
                }
            } else if (name.equals("number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setNumber(null);
                } else {
                    obj.setNumber((String) reader.nextString());
                }
            } else if (name.equals("parentname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setParentname(null);
                } else {
                    obj.setParentname((String) reader.nextString());
                }
            } else if (name.equals("data_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setData_id(null);
                } else {
                    obj.setData_id((String) reader.nextString());
                }
            } else if (name.equals("old_price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field old_price to null.");
                } else {
                    // nextDouble also accepts quoted numbers such as "9.5".
                    obj.setOld_price((double) reader.nextDouble());
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field price to null.");
                } else {
                    obj.setPrice((double) reader.nextDouble());
                }
            } else if (name.equals("is_weighing")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setIs_weighing(null);
                } else {
                    obj.setIs_weighing((String) reader.nextString());
                }
            } else if (name.equals("type_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setType_name(null);
                } else {
                    obj.setType_name((String) reader.nextString());
                }
            } else if (name.equals("company_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCompany_id(null);
                } else {
                    obj.setCompany_id((String) reader.nextString());
                }
            } else if (name.equals("operator_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setOperator_id(null);
                } else {
                    obj.setOperator_id((String) reader.nextString());
                }
            } else if (name.equals("is_delete")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setIs_delete(null);
                } else {
                    obj.setIs_delete((String) reader.nextString());
                }
            } else if (name.equals("unit_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUnit_id(null);
                } else {
                    obj.setUnit_id((String) reader.nextString());
                }
            } else if (name.equals("status_change_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStatus_change_date(null);
                } else {
                    obj.setStatus_change_date((String) reader.nextString());
                }
            } else if (name.equals("thumbnail_pic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setThumbnail_pic(null);
                } else {
                    obj.setThumbnail_pic((String) reader.nextString());
                }
            } else if (name.equals("entry_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field entry_id to null.");
                } else {
                    obj.setEntry_id((long) reader.nextLong());
                }
            } else if (name.equals("long_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLong_name(null);
                } else {
                    obj.setLong_name((String) reader.nextString());
                }
            } else if (name.equals("original_pic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setOriginal_pic(null);
                } else {
                    obj.setOriginal_pic((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("operator_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setOperator_name(null);
                } else {
                    obj.setOperator_name((String) reader.nextString());
                }
            } else if (name.equals("all_pic_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAll_pic_url(null);
                } else {
                    obj.setAll_pic_url((String) reader.nextString());
                }
            } else if (name.equals("property_all")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProperty_all(null);
                } else {
                    obj.setProperty_all((String) reader.nextString());
                }
            } else if (name.equals("property_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProperty_name(null);
                } else {
                    obj.setProperty_name((String) reader.nextString());
                }
            } else if (name.equals("bmiddle_pic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBmiddle_pic(null);
                } else {
                    obj.setBmiddle_pic((String) reader.nextString());
                }
            } else if (name.equals("type_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setType_id(null);
                } else {
                    obj.setType_id((String) reader.nextString());
                }
            } else if (name.equals("stripe_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStripe_code(null);
                } else {
                    obj.setStripe_code((String) reader.nextString());
                }
            } else if (name.equals("unit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUnit(null);
                } else {
                    obj.setUnit((String) reader.nextString());
                }
            } else if (name.equals("property_value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProperty_value(null);
                } else {
                    obj.setProperty_value((String) reader.nextString());
                }
            } else if (name.equals("all_pic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAll_pic(null);
                } else {
                    obj.setAll_pic((String) reader.nextString());
                }
            } else if (name.equals("stock_qty")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field stock_qty to null.");
                } else {
                    obj.setStock_qty((double) reader.nextDouble());
                }
            } else if (name.equals("taking_qty")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field taking_qty to null.");
                } else {
                    obj.setTaking_qty((double) reader.nextDouble());
                }
            } else if (name.equals("cartnNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field cartnNumber to null.");
                } else {
                    obj.setCartnNumber((double) reader.nextDouble());
                }
            } else if (name.equals("discount_price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDiscount_price(null);
                } else {
                    obj.setDiscount_price((String) reader.nextString());
                }
            } else if (name.equals("user_defined_fields")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUser_defined_fields(null);
                } else {
                    obj.setUser_defined_fields((String) reader.nextString());
                }
            } else if (name.equals("is_open_batch")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setIs_open_batch(null);
                } else {
                    obj.setIs_open_batch((String) reader.nextString());
                }
            } else if (name.equals("batch_number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBatch_number(null);
                } else {
                    obj.setBatch_number((String) reader.nextString());
                }
            } else if (name.equals("batch_number_rule_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field batch_number_rule_id to null.");
                } else {
                    obj.setBatch_number_rule_id((long) reader.nextLong());
                }
            } else if (name.equals("batch_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBatch_type(null);
                } else {
                    obj.setBatch_type((String) reader.nextString());
                }
            } else if (name.equals("stock_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field stock_id to null.");
                } else {
                    obj.setStock_id((long) reader.nextLong());
                }
            } else if (name.equals("stock_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStock_name(null);
                } else {
                    obj.setStock_name((String) reader.nextString());
                }
            } else if (name.equals("companyId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCompanyId(null);
                } else {
                    obj.setCompanyId((String) reader.nextString());
                }
            } else if (name.equals("totalPrices")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field totalPrices to null.");
                } else {
                    obj.setTotalPrices((double) reader.nextDouble());
                }
            } else if (name.equals("goodsNotd")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setGoodsNotd(null);
                } else {
                    obj.setGoodsNotd((String) reader.nextString());
                }
            } else if (name.equals("is_sale")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setIs_sale(null);
                } else {
                    obj.setIs_sale((String) reader.nextString());
                }
            } else if (name.equals("addType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAddType(null);
                } else {
                    obj.setAddType((String) reader.nextString());
                }
            } else if (name.equals("stock_num")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStock_num(null);
                } else {
                    obj.setStock_num((String) reader.nextString());
                }
            } else if (name.equals("unit_cost")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUnit_cost(null);
                } else {
                    obj.setUnit_cost((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader sits just after this object, which the
        // array loop of an enclosing loader relies on.
        reader.endObject();
        return obj;
    }

    /**
     * Turns a model object into a managed one in realm. An object already managed by a Realm at
     * the same path is returned unchanged. With update set, a row with the same id is refreshed
     * through update; otherwise copy creates a new row. cache maps each source object to its
     * managed counterpart, so an object reached more than once through links is stored only once.
     */
    public static ErpGoodsModel copyOrUpdate(Realm realm, ErpGoodsModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Compares by path, so an object from another open instance of the same file counts as
        // already managed and is returned without being rebound to this instance. Standalone
        // objects have a null realm and always continue past this check.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        ErpGoodsModel realmObject = null;
        // canUpdate becomes false when no row has this id, so an update request for a new id is
        // still copied. The original update flag is passed on, so linked beans may still be
        // updated.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ErpGoodsModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new ErpGoodsModelRealmProxy(realm.schema.getColumnInfo(ErpGoodsModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Added to the cache before its fields are written, so a link cycle that leads
                // back to this object resolves to the same managed row instead of recursing.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // Fills the existing row from the source; the primary key is left as found.
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's id and copies every field from the source into it,
     * including the link list. Creating with the id first means the primary key is set before any
     * other write. The object goes into the cache immediately, so a cycle back to it finds this
     * managed copy.
     */
    public static ErpGoodsModel copy(Realm realm, ErpGoodsModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        ErpGoodsModel realmObject = (ErpGoodsModel) realm.createObject(ErpGoodsModel.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setQty(newObject.getQty());
        realmObject.setAmount(newObject.getAmount());
        // Rewrites the same id the row was created with.
        realmObject.setId(newObject.getId());
        realmObject.setProduct_id(newObject.getProduct_id());
        realmObject.setMain_pic_url(newObject.getMain_pic_url());
        realmObject.setParentid(newObject.getParentid());
        realmObject.setUnit_decimal(newObject.getUnit_decimal());

        RealmList<ProductBatchDetailBean> choosePickerListList = newObject.getChoosePickerList();
        // A standalone source may hold a null list, in which case the new row's list is left
        // empty.
        if (choosePickerListList != null) {
            RealmList<ProductBatchDetailBean> choosePickerListRealmList = realmObject.getChoosePickerList();
            // Appends elements in source order. An element already in the cache is linked to its
            // existing managed copy instead of being copied again.
            for (int i = 0; i < choosePickerListList.size(); i++) {
                ProductBatchDetailBean choosePickerListItem = choosePickerListList.get(i);
                ProductBatchDetailBean cachechoosePickerList = (ProductBatchDetailBean) cache.get(choosePickerListItem);
                if (cachechoosePickerList != null) {
                    choosePickerListRealmList.add(cachechoosePickerList);
                } else {
                    // Passes the caller's update flag on, so the bean proxy's own rules decide
                    // whether a bean is matched to an existing row.
                    choosePickerListRealmList.add(ProductBatchDetailBeanRealmProxy.copyOrUpdate(realm, choosePickerListList.get(i), update, cache));
                }
            }
        }

        realmObject.setCreate_date(newObject.getCreate_date());
        realmObject.setCompany_name(newObject.getCompany_name());
        realmObject.setStatus_name(newObject.getStatus_name());
        realmObject.setDescription(newObject.getDescription());
        realmObject.setIs_default_sku(newObject.getIs_default_sku());
        realmObject.setOperate_date(newObject.getOperate_date());
        realmObject.setPrice_cost(newObject.getPrice_cost());
        realmObject.setProperty1(newObject.getProperty1());
        realmObject.setStatus_id(newObject.getStatus_id());
        realmObject.setLong_id(newObject.getLong_id());
        realmObject.setNumber(newObject.getNumber());
        realmObject.setParentname(newObject.getParentname());
        realmObject.setData_id(newObject.getData_id());
        realmObject.setOld_price(newObject.getOld_price());
        realmObject.setPrice(newObject.getPrice());
        realmObject.setIs_weighing(newObject.getIs_weighing());
        realmObject.setType_name(newObject.getType_name());
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setOperator_id(newObject.getOperator_id());
        realmObject.setIs_delete(newObject.getIs_delete());
        realmObject.setUnit_id(newObject.getUnit_id());
        realmObject.setStatus_change_date(newObject.getStatus_change_date());
        realmObject.setThumbnail_pic(newObject.getThumbnail_pic());
        realmObject.setEntry_id(newObject.getEntry_id());
        realmObject.setLong_name(newObject.getLong_name());
        realmObject.setOriginal_pic(newObject.getOriginal_pic());
        realmObject.setName(newObject.getName());
        realmObject.setOperator_name(newObject.getOperator_name());
        realmObject.setAll_pic_url(newObject.getAll_pic_url());
        realmObject.setProperty_all(newObject.getProperty_all());
        realmObject.setProperty_name(newObject.getProperty_name());
        realmObject.setBmiddle_pic(newObject.getBmiddle_pic());
        realmObject.setType_id(newObject.getType_id());
        realmObject.setStripe_code(newObject.getStripe_code());
        realmObject.setUnit(newObject.getUnit());
        realmObject.setProperty_value(newObject.getProperty_value());
        realmObject.setAll_pic(newObject.getAll_pic());
        realmObject.setStock_qty(newObject.getStock_qty());
        realmObject.setTaking_qty(newObject.getTaking_qty());
        realmObject.setCartnNumber(newObject.getCartnNumber());
        realmObject.setDiscount_price(newObject.getDiscount_price());
        realmObject.setUser_defined_fields(newObject.getUser_defined_fields());
        realmObject.setIs_open_batch(newObject.getIs_open_batch());
        realmObject.setBatch_number(newObject.getBatch_number());
        realmObject.setBatch_number_rule_id(newObject.getBatch_number_rule_id());
        realmObject.setBatch_type(newObject.getBatch_type());
        realmObject.setStock_id(newObject.getStock_id());
        realmObject.setStock_name(newObject.getStock_name());
        realmObject.setCompanyId(newObject.getCompanyId());
        realmObject.setTotalPrices(newObject.getTotalPrices());
        realmObject.setGoodsNotd(newObject.getGoodsNotd());
        realmObject.setIs_sale(newObject.getIs_sale());
        realmObject.setAddType(newObject.getAddType());
        realmObject.setStock_num(newObject.getStock_num());
        realmObject.setUnit_cost(newObject.getUnit_cost());
        // Returns the new managed object; the source object itself stays standalone.
        return realmObject;
    }

    /**
     * Builds a standalone ErpGoodsModel from a managed one, copying links down to maxDepth. The
     * object itself is copied when currentDepth is at most maxDepth, and its bean list only when
     * currentDepth is below maxDepth. cache holds each managed object's standalone copy and the
     * smallest depth it was filled at, so shared or cyclic references map to one standalone
     * object. For example, maxDepth 0 gives a copy with every scalar set and choosePickerList
     * null.
     */
    public static ErpGoodsModel createDetachedCopy(ErpGoodsModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Null input or a depth past the limit gives null. List elements are never past the limit,
        // because they are requested at most at maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<ErpGoodsModel> cachedObject = (CacheData) cache.get(realmObject);
        ErpGoodsModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new ErpGoodsModel();
            // Added to the cache before its fields are filled, so a cycle leading back here
            // returns this partly filled object instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setQty(realmObject.getQty());
        standaloneObject.setAmount(realmObject.getAmount());
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setProduct_id(realmObject.getProduct_id());
        standaloneObject.setMain_pic_url(realmObject.getMain_pic_url());
        standaloneObject.setParentid(realmObject.getParentid());
        standaloneObject.setUnit_decimal(realmObject.getUnit_decimal());

        // Deep copy of choosePickerList
        if (currentDepth == maxDepth) {
            standaloneObject.setChoosePickerList(null);
        } else {
            RealmList<ProductBatchDetailBean> managedchoosePickerListList = realmObject.getChoosePickerList();
            // A new unmanaged list is attached before it is filled. It is the same list object, so
            // the items added below appear in standaloneObject.
            RealmList<ProductBatchDetailBean> standalonechoosePickerListList = new RealmList<ProductBatchDetailBean>();
            standaloneObject.setChoosePickerList(standalonechoosePickerListList);
            // Items sit one level deeper than this object; with currentDepth 0 and maxDepth 1,
            // they are requested at depth 1, the limit.
            int nextDepth = currentDepth + 1;
            int size = managedchoosePickerListList.size();
            for (int i = 0; i < size; i++) {
                ProductBatchDetailBean item = ProductBatchDetailBeanRealmProxy.createDetachedCopy(managedchoosePickerListList.get(i), nextDepth, maxDepth, cache);
                standalonechoosePickerListList.add(item);
            }
        }
        standaloneObject.setCreate_date(realmObject.getCreate_date());
        standaloneObject.setCompany_name(realmObject.getCompany_name());
        standaloneObject.setStatus_name(realmObject.getStatus_name());
        standaloneObject.setDescription(realmObject.getDescription());
        standaloneObject.setIs_default_sku(realmObject.getIs_default_sku());
        standaloneObject.setOperate_date(realmObject.getOperate_date());
        standaloneObject.setPrice_cost(realmObject.getPrice_cost());
        standaloneObject.setProperty1(realmObject.getProperty1());
        standaloneObject.setStatus_id(realmObject.getStatus_id());
        standaloneObject.setLong_id(realmObject.getLong_id());
        standaloneObject.setNumber(realmObject.getNumber());
        standaloneObject.setParentname(realmObject.getParentname());
        standaloneObject.setData_id(realmObject.getData_id());
        standaloneObject.setOld_price(realmObject.getOld_price());
        standaloneObject.setPrice(realmObject.getPrice());
        standaloneObject.setIs_weighing(realmObject.getIs_weighing());
        standaloneObject.setType_name(realmObject.getType_name());
        standaloneObject.setCompany_id(realmObject.getCompany_id());
        standaloneObject.setOperator_id(realmObject.getOperator_id());
        standaloneObject.setIs_delete(realmObject.getIs_delete());
        standaloneObject.setUnit_id(realmObject.getUnit_id());
        standaloneObject.setStatus_change_date(realmObject.getStatus_change_date());
        standaloneObject.setThumbnail_pic(realmObject.getThumbnail_pic());
        standaloneObject.setEntry_id(realmObject.getEntry_id());
        standaloneObject.setLong_name(realmObject.getLong_name());
        standaloneObject.setOriginal_pic(realmObject.getOriginal_pic());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setOperator_name(realmObject.getOperator_name());
        standaloneObject.setAll_pic_url(realmObject.getAll_pic_url());
        standaloneObject.setProperty_all(realmObject.getProperty_all());
        standaloneObject.setProperty_name(realmObject.getProperty_name());
        standaloneObject.setBmiddle_pic(realmObject.getBmiddle_pic());
        standaloneObject.setType_id(realmObject.getType_id());
        standaloneObject.setStripe_code(realmObject.getStripe_code());
        standaloneObject.setUnit(realmObject.getUnit());
        standaloneObject.setProperty_value(realmObject.getProperty_value());
        standaloneObject.setAll_pic(realmObject.getAll_pic());
        standaloneObject.setStock_qty(realmObject.getStock_qty());
        standaloneObject.setTaking_qty(realmObject.getTaking_qty());
        standaloneObject.setCartnNumber(realmObject.getCartnNumber());
        standaloneObject.setDiscount_price(realmObject.getDiscount_price());
        standaloneObject.setUser_defined_fields(realmObject.getUser_defined_fields());
        standaloneObject.setIs_open_batch(realmObject.getIs_open_batch());
        standaloneObject.setBatch_number(realmObject.getBatch_number());
        standaloneObject.setBatch_number_rule_id(realmObject.getBatch_number_rule_id());
        standaloneObject.setBatch_type(realmObject.getBatch_type());
        standaloneObject.setStock_id(realmObject.getStock_id());
        standaloneObject.setStock_name(realmObject.getStock_name());
        standaloneObject.setCompanyId(realmObject.getCompanyId());
        standaloneObject.setTotalPrices(realmObject.getTotalPrices());
        standaloneObject.setGoodsNotd(realmObject.getGoodsNotd());
        standaloneObject.setIs_sale(realmObject.getIs_sale());
        standaloneObject.setAddType(realmObject.getAddType());
        standaloneObject.setStock_num(realmObject.getStock_num());
        standaloneObject.setUnit_cost(realmObject.getUnit_cost());
        // Every scalar is copied regardless of depth; the depth limit applies only to links.
        return standaloneObject;
    }

    /**
     * Overwrites every field of the managed realmObject with newObject's values, except id, which
     * already matches because the row was found by it. The link list is cleared and rebuilt from
     * newObject's list in order, reusing cached managed beans and otherwise copying or updating
     * each bean with update set to true. Fields are written even when the value has not changed,
     * and a null string in newObject clears the stored value.
     */
    static ErpGoodsModel update(Realm realm, ErpGoodsModel realmObject, ErpGoodsModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setQty(newObject.getQty());
        realmObject.setAmount(newObject.getAmount());
        realmObject.setProduct_id(newObject.getProduct_id());
        realmObject.setMain_pic_url(newObject.getMain_pic_url());
        realmObject.setParentid(newObject.getParentid());
        realmObject.setUnit_decimal(newObject.getUnit_decimal());
        RealmList<ProductBatchDetailBean> choosePickerListList = newObject.getChoosePickerList();
        RealmList<ProductBatchDetailBean> choosePickerListRealmList = realmObject.getChoosePickerList();
        // Cleared before the null check, so a null list on newObject leaves the stored list empty
        // instead of keeping the old links.
        choosePickerListRealmList.clear();
        if (choosePickerListList != null) {
            for (int i = 0; i < choosePickerListList.size(); i++) {
                ProductBatchDetailBean choosePickerListItem = choosePickerListList.get(i);
                ProductBatchDetailBean cachechoosePickerList = (ProductBatchDetailBean) cache.get(choosePickerListItem);
                if (cachechoosePickerList != null) {
                    choosePickerListRealmList.add(cachechoosePickerList);
                } else {
                    // Always passes true, so beans reached from an update are updated themselves
                    // when the bean proxy finds a match.
                    choosePickerListRealmList.add(ProductBatchDetailBeanRealmProxy.copyOrUpdate(realm, choosePickerListList.get(i), true, cache));
                }
            }
        }
        realmObject.setCreate_date(newObject.getCreate_date());
        realmObject.setCompany_name(newObject.getCompany_name());
        realmObject.setStatus_name(newObject.getStatus_name());
        realmObject.setDescription(newObject.getDescription());
        realmObject.setIs_default_sku(newObject.getIs_default_sku());
        realmObject.setOperate_date(newObject.getOperate_date());
        realmObject.setPrice_cost(newObject.getPrice_cost());
        realmObject.setProperty1(newObject.getProperty1());
        realmObject.setStatus_id(newObject.getStatus_id());
        realmObject.setLong_id(newObject.getLong_id());
        realmObject.setNumber(newObject.getNumber());
        realmObject.setParentname(newObject.getParentname());
        realmObject.setData_id(newObject.getData_id());
        realmObject.setOld_price(newObject.getOld_price());
        realmObject.setPrice(newObject.getPrice());
        realmObject.setIs_weighing(newObject.getIs_weighing());
        realmObject.setType_name(newObject.getType_name());
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setOperator_id(newObject.getOperator_id());
        realmObject.setIs_delete(newObject.getIs_delete());
        realmObject.setUnit_id(newObject.getUnit_id());
        realmObject.setStatus_change_date(newObject.getStatus_change_date());
        realmObject.setThumbnail_pic(newObject.getThumbnail_pic());
        realmObject.setEntry_id(newObject.getEntry_id());
        realmObject.setLong_name(newObject.getLong_name());
        realmObject.setOriginal_pic(newObject.getOriginal_pic());
        realmObject.setName(newObject.getName());
        realmObject.setOperator_name(newObject.getOperator_name());
        realmObject.setAll_pic_url(newObject.getAll_pic_url());
        realmObject.setProperty_all(newObject.getProperty_all());
        realmObject.setProperty_name(newObject.getProperty_name());
        realmObject.setBmiddle_pic(newObject.getBmiddle_pic());
        realmObject.setType_id(newObject.getType_id());
        realmObject.setStripe_code(newObject.getStripe_code());
        realmObject.setUnit(newObject.getUnit());
        realmObject.setProperty_value(newObject.getProperty_value());
        realmObject.setAll_pic(newObject.getAll_pic());
        realmObject.setStock_qty(newObject.getStock_qty());
        realmObject.setTaking_qty(newObject.getTaking_qty());
        realmObject.setCartnNumber(newObject.getCartnNumber());
        realmObject.setDiscount_price(newObject.getDiscount_price());
        realmObject.setUser_defined_fields(newObject.getUser_defined_fields());
        realmObject.setIs_open_batch(newObject.getIs_open_batch());
        realmObject.setBatch_number(newObject.getBatch_number());
        realmObject.setBatch_number_rule_id(newObject.getBatch_number_rule_id());
        realmObject.setBatch_type(newObject.getBatch_type());
        realmObject.setStock_id(newObject.getStock_id());
        realmObject.setStock_name(newObject.getStock_name());
        realmObject.setCompanyId(newObject.getCompanyId());
        realmObject.setTotalPrices(newObject.getTotalPrices());
        realmObject.setGoodsNotd(newObject.getGoodsNotd());
        realmObject.setIs_sale(newObject.getIs_sale());
        realmObject.setAddType(newObject.getAddType());
        realmObject.setStock_num(newObject.getStock_num());
        realmObject.setUnit_cost(newObject.getUnit_cost());
        // Returns the same managed object that was passed in, now holding newObject's values.
        return realmObject;
    }

    /**
     * Formats every field as a {name:value} pair, separated by commas, between "ErpGoodsModel = ["
     * and "]". Null strings print as "null", and the link list shows only its size, for example
     * {choosePickerList:RealmList<ProductBatchDetailBean>[3]}.
     */
    @Override
    public String toString() {
        // Checked first, so a deleted or detached object prints a marker instead of reading its
        // row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ErpGoodsModel = [");
        stringBuilder.append("{qty:");
        // Each string getter is called twice, once for the null test and once for the value, so
        // each string is read from the row twice.
        stringBuilder.append(getQty() != null ? getQty() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(getAmount() != null ? getAmount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_id:");
        stringBuilder.append(getProduct_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{main_pic_url:");
        stringBuilder.append(getMain_pic_url() != null ? getMain_pic_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentid:");
        stringBuilder.append(getParentid() != null ? getParentid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit_decimal:");
        stringBuilder.append(getUnit_decimal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{choosePickerList:");
        // Only the count is printed and the linked beans are not formatted, which keeps the output
        // bounded even when the list is long or the links are cyclic.
        stringBuilder.append("RealmList<ProductBatchDetailBean>[").append(getChoosePickerList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{create_date:");
        stringBuilder.append(getCreate_date() != null ? getCreate_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_name:");
        stringBuilder.append(getCompany_name() != null ? getCompany_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status_name:");
        stringBuilder.append(getStatus_name() != null ? getStatus_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_default_sku:");
        stringBuilder.append(getIs_default_sku() != null ? getIs_default_sku() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operate_date:");
        stringBuilder.append(getOperate_date() != null ? getOperate_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price_cost:");
        stringBuilder.append(getPrice_cost() != null ? getPrice_cost() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{property1:");
        stringBuilder.append(getProperty1() != null ? getProperty1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status_id:");
        stringBuilder.append(getStatus_id() != null ? getStatus_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{long_id:");
        stringBuilder.append(getLong_id() != null ? getLong_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{number:");
        stringBuilder.append(getNumber() != null ? getNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentname:");
        stringBuilder.append(getParentname() != null ? getParentname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data_id:");
        stringBuilder.append(getData_id() != null ? getData_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{old_price:");
        // Doubles print by Java's double-to-text rules, for example 12.5, 3.0, or 1.0E7 for ten
        // million.
        stringBuilder.append(getOld_price());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(getPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_weighing:");
        stringBuilder.append(getIs_weighing() != null ? getIs_weighing() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type_name:");
        stringBuilder.append(getType_name() != null ? getType_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_id:");
        stringBuilder.append(getCompany_id() != null ? getCompany_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operator_id:");
        stringBuilder.append(getOperator_id() != null ? getOperator_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_delete:");
        stringBuilder.append(getIs_delete() != null ? getIs_delete() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit_id:");
        stringBuilder.append(getUnit_id() != null ? getUnit_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status_change_date:");
        stringBuilder.append(getStatus_change_date() != null ? getStatus_change_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnail_pic:");
        stringBuilder.append(getThumbnail_pic() != null ? getThumbnail_pic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entry_id:");
        stringBuilder.append(getEntry_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{long_name:");
        stringBuilder.append(getLong_name() != null ? getLong_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{original_pic:");
        stringBuilder.append(getOriginal_pic() != null ? getOriginal_pic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operator_name:");
        stringBuilder.append(getOperator_name() != null ? getOperator_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{all_pic_url:");
        stringBuilder.append(getAll_pic_url() != null ? getAll_pic_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{property_all:");
        stringBuilder.append(getProperty_all() != null ? getProperty_all() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{property_name:");
        stringBuilder.append(getProperty_name() != null ? getProperty_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bmiddle_pic:");
        stringBuilder.append(getBmiddle_pic() != null ? getBmiddle_pic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type_id:");
        stringBuilder.append(getType_id() != null ? getType_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stripe_code:");
        stringBuilder.append(getStripe_code() != null ? getStripe_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit:");
        stringBuilder.append(getUnit() != null ? getUnit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{property_value:");
        stringBuilder.append(getProperty_value() != null ? getProperty_value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{all_pic:");
        stringBuilder.append(getAll_pic() != null ? getAll_pic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_qty:");
        stringBuilder.append(getStock_qty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taking_qty:");
        stringBuilder.append(getTaking_qty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cartnNumber:");
        stringBuilder.append(getCartnNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discount_price:");
        stringBuilder.append(getDiscount_price() != null ? getDiscount_price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_defined_fields:");
        stringBuilder.append(getUser_defined_fields() != null ? getUser_defined_fields() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_open_batch:");
        stringBuilder.append(getIs_open_batch() != null ? getIs_open_batch() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batch_number:");
        stringBuilder.append(getBatch_number() != null ? getBatch_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batch_number_rule_id:");
        stringBuilder.append(getBatch_number_rule_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batch_type:");
        stringBuilder.append(getBatch_type() != null ? getBatch_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_id:");
        stringBuilder.append(getStock_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_name:");
        stringBuilder.append(getStock_name() != null ? getStock_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyId:");
        stringBuilder.append(getCompanyId() != null ? getCompanyId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalPrices:");
        stringBuilder.append(getTotalPrices());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goodsNotd:");
        stringBuilder.append(getGoodsNotd() != null ? getGoodsNotd() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_sale:");
        stringBuilder.append(getIs_sale() != null ? getIs_sale() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addType:");
        stringBuilder.append(getAddType() != null ? getAddType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_num:");
        stringBuilder.append(getStock_num() != null ? getStock_num() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit_cost:");
        stringBuilder.append(getUnit_cost() != null ? getUnit_cost() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened by the class-name prefix; each comma is written after a field
        // only when another field follows.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Builds the hash from the same three values that equals compares: the Realm file path, the
     * table name and the row index, combined with the usual 17 and 31 multipliers. Field values
     * play no part, so changing a field does not change the hash.
     */
    @Override
    public int hashCode() {
        // Reads realm and row without a validity check, so the proxy's realm and row must have
        // been set.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR-ing its two halves. Index 5 stays 5, while
        // 4294967297, whose halves are both 1, folds to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and point at the same row index of the
     * same table in Realms with the same path. Different Realm instances on one file therefore
     * compare equal, and field contents are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a plain ErpGoodsModel is never equal to a
        // proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        ErpGoodsModelRealmProxy aErpGoodsModel = (ErpGoodsModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aErpGoodsModel.realm.getPath();
        // A null-safe path comparison: two null paths count as equal, while a null path and a
        // non-null one do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aErpGoodsModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last; it is the only part that differs between objects of this
        // table in one file.
        if (row.getIndex() != aErpGoodsModel.row.getIndex()) return false;

        return true;
    }

}
