/*
 * Maps the goods model onto a Realm table. Every getter and setter is overridden so that reads and
 * writes go straight to a database row instead of to Java fields. The nested column-info class
 * resolves the positions of all 42 columns once per table, and each accessor uses those positions
 * together with the inherited realm and row references. Static helpers create or check the table
 * layout, build rows from JSON objects or streams, copy or upsert standalone objects keyed by
 * sku_id, and make detached copies. The column order, the field-name list and the validation rules
 * have to stay in step, because the table is checked against exactly 42 columns.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.erpGoodsOrder.model.ErpNewGoodsModel;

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

@SuppressWarnings("all")
public  class ErpNewGoodsModelRealmProxy  extends ErpNewGoodsModel  implements RealmObjectProxy {
    /**
     * Holds the column position of each persisted field, resolved by name against an existing
     * table, so accessors never look columns up by name at run time. The positions come from the
     * table itself, so they match the file even if its columns are in a different order than
     * initTable would create.
     */
    static final class ErpNewGoodsModelColumnInfo extends ColumnInfo {
        /**
         * There is one position per field, and all are final, so an instance describes one table
         * layout for its whole life; a proxy built with it reads and writes only those positions.
         */
        public final long source_bill_idIndex;
        public final long source_entry_idIndex;
        public final long source_object_idIndex;
        public final long source_object_nameIndex;
        public final long return_qtyIndex;
        public final long descriptionIndex;
        public final long discount_rule_idIndex;
        public final long cost_priceIndex;
        public final long cost_amountIndex;
        public final long sku_long_nameIndex;
        public final long data_idIndex;
        public final long company_idIndex;
        public final long unitIndex;
        /**
         * The id column is a separate integer from sku_id; row lookups in this class search
         * sku_id, never id.
         */
        public final long idIndex;
        /**
         * companyId is a nullable string column, apart from the integer company_id column; writing
         * one leaves the other untouched.
         */
        public final long companyIdIndex;
        public final long parentidIndex;
        public final long qtyIndex;
        public final long unit_idIndex;
        public final long amountIndex;
        public final long sku_brandIndex;
        public final long sku_long_idIndex;
        public final long sku_picIndex;
        public final long sku_brand_idIndex;
        public final long sku_nameIndex;
        public final long sku_codeIndex;
        public final long unit_decimalIndex;
        public final long sku_batch_typeIndex;
        public final long sku_is_open_batchIndex;
        public final long batch_numberIndex;
        public final long sku_batch_number_rule_idIndex;
        /**
         * sku_id is the primary key column and carries a search index; initTable sets both and
         * validateTable requires both.
         */
        public final long sku_idIndex;
        public final long sku_noIndex;
        public final long priceIndex;
        public final long taking_qtyIndex;
        public final long stock_qtyIndex;
        public final long addTypeIndex;
        public final long parentnameIndex;
        public final long property_valueIndex;
        public final long noteIndex;
        public final long is_freeIndex;
        public final long stock_idIndex;
        public final long stock_nameIndex;

        /**
         * path and the model name are passed to getValidColumnIndex along with each field name,
         * which resolves that field's column position in table. Each lookup fills its typed field
         * and copies the same value into the name map in the next statement.
         */
        ErpNewGoodsModelColumnInfo(String path, Table table) {
            // An initial capacity of 42, one slot per field, rounds up to a table of 64 buckets
            // with a resize threshold of 48 under the default 0.75 load factor, so all 42 puts fit
            // without a rehash.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(42);
            // Every field is resolved by its name, so these lookups could run in any order without
            // changing the positions found.
            this.source_bill_idIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "source_bill_id");
            indicesMap.put("source_bill_id", this.source_bill_idIndex);
            this.source_entry_idIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "source_entry_id");
            indicesMap.put("source_entry_id", this.source_entry_idIndex);
            this.source_object_idIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "source_object_id");
            indicesMap.put("source_object_id", this.source_object_idIndex);
            this.source_object_nameIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "source_object_name");
            indicesMap.put("source_object_name", this.source_object_nameIndex);
            this.return_qtyIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "return_qty");
            indicesMap.put("return_qty", this.return_qtyIndex);
            this.descriptionIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "description");
            indicesMap.put("description", this.descriptionIndex);
            this.discount_rule_idIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "discount_rule_id");
            indicesMap.put("discount_rule_id", this.discount_rule_idIndex);
            this.cost_priceIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "cost_price");
            indicesMap.put("cost_price", this.cost_priceIndex);
            this.cost_amountIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "cost_amount");
            indicesMap.put("cost_amount", this.cost_amountIndex);
            this.sku_long_nameIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "sku_long_name");
            indicesMap.put("sku_long_name", this.sku_long_nameIndex);
            this.data_idIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "data_id");
            indicesMap.put("data_id", this.data_idIndex);
            this.company_idIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "company_id");
            indicesMap.put("company_id", this.company_idIndex);
            this.unitIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "unit");
            indicesMap.put("unit", this.unitIndex);
            this.idIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "id");
            indicesMap.put("id", this.idIndex);
            this.companyIdIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "companyId");
            indicesMap.put("companyId", this.companyIdIndex);
            this.parentidIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "parentid");
            indicesMap.put("parentid", this.parentidIndex);
            this.qtyIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "qty");
            indicesMap.put("qty", this.qtyIndex);
            this.unit_idIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "unit_id");
            indicesMap.put("unit_id", this.unit_idIndex);
            this.amountIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "amount");
            indicesMap.put("amount", this.amountIndex);
            this.sku_brandIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "sku_brand");
            indicesMap.put("sku_brand", this.sku_brandIndex);
            this.sku_long_idIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "sku_long_id");
            indicesMap.put("sku_long_id", this.sku_long_idIndex);
            this.sku_picIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "sku_pic");
            indicesMap.put("sku_pic", this.sku_picIndex);
            this.sku_brand_idIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "sku_brand_id");
            indicesMap.put("sku_brand_id", this.sku_brand_idIndex);
            this.sku_nameIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "sku_name");
            indicesMap.put("sku_name", this.sku_nameIndex);
            this.sku_codeIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "sku_code");
            indicesMap.put("sku_code", this.sku_codeIndex);
            this.unit_decimalIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "unit_decimal");
            indicesMap.put("unit_decimal", this.unit_decimalIndex);
            this.sku_batch_typeIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "sku_batch_type");
            indicesMap.put("sku_batch_type", this.sku_batch_typeIndex);
            this.sku_is_open_batchIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "sku_is_open_batch");
            indicesMap.put("sku_is_open_batch", this.sku_is_open_batchIndex);
            this.batch_numberIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "batch_number");
            indicesMap.put("batch_number", this.batch_numberIndex);
            this.sku_batch_number_rule_idIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "sku_batch_number_rule_id");
            indicesMap.put("sku_batch_number_rule_id", this.sku_batch_number_rule_idIndex);
            this.sku_idIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "sku_id");
            indicesMap.put("sku_id", this.sku_idIndex);
            this.sku_noIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "sku_no");
            indicesMap.put("sku_no", this.sku_noIndex);
            this.priceIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "price");
            indicesMap.put("price", this.priceIndex);
            this.taking_qtyIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "taking_qty");
            indicesMap.put("taking_qty", this.taking_qtyIndex);
            this.stock_qtyIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "stock_qty");
            indicesMap.put("stock_qty", this.stock_qtyIndex);
            this.addTypeIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "addType");
            indicesMap.put("addType", this.addTypeIndex);
            this.parentnameIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "parentname");
            indicesMap.put("parentname", this.parentnameIndex);
            this.property_valueIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "property_value");
            indicesMap.put("property_value", this.property_valueIndex);
            this.noteIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "note");
            indicesMap.put("note", this.noteIndex);
            this.is_freeIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "is_free");
            indicesMap.put("is_free", this.is_freeIndex);
            this.stock_idIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "stock_id");
            indicesMap.put("stock_id", this.stock_idIndex);
            this.stock_nameIndex = getValidColumnIndex(path, table, "ErpNewGoodsModel", "stock_name");
            indicesMap.put("stock_name", this.stock_nameIndex);

            // Gives the name-to-position map to the base class, so the same positions can also be
            // reached by field name; it runs once, after all 42 entries are in.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * This table's column positions, cast to the concrete type once in the constructor so each
     * accessor reads a plain final field.
     */
    private final ErpNewGoodsModelColumnInfo columnInfo;
    /**
     * Persisted field names in the order initTable adds the columns, so in a freshly created table
     * the name at index i is the name of column i.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Runs once when the class is loaded; the list is filled in column order and then frozen.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("source_bill_id");
        fieldNames.add("source_entry_id");
        fieldNames.add("source_object_id");
        fieldNames.add("source_object_name");
        fieldNames.add("return_qty");
        fieldNames.add("description");
        fieldNames.add("discount_rule_id");
        fieldNames.add("cost_price");
        fieldNames.add("cost_amount");
        fieldNames.add("sku_long_name");
        fieldNames.add("data_id");
        fieldNames.add("company_id");
        fieldNames.add("unit");
        fieldNames.add("id");
        fieldNames.add("companyId");
        fieldNames.add("parentid");
        fieldNames.add("qty");
        fieldNames.add("unit_id");
        fieldNames.add("amount");
        fieldNames.add("sku_brand");
        fieldNames.add("sku_long_id");
        fieldNames.add("sku_pic");
        fieldNames.add("sku_brand_id");
        fieldNames.add("sku_name");
        fieldNames.add("sku_code");
        fieldNames.add("unit_decimal");
        fieldNames.add("sku_batch_type");
        fieldNames.add("sku_is_open_batch");
        fieldNames.add("batch_number");
        fieldNames.add("sku_batch_number_rule_id");
        fieldNames.add("sku_id");
        fieldNames.add("sku_no");
        fieldNames.add("price");
        fieldNames.add("taking_qty");
        fieldNames.add("stock_qty");
        fieldNames.add("addType");
        fieldNames.add("parentname");
        fieldNames.add("property_value");
        fieldNames.add("note");
        fieldNames.add("is_free");
        fieldNames.add("stock_id");
        fieldNames.add("stock_name");
        // Wrapped read-only, so a caller of getFieldNames cannot add or remove names; any attempt
        // throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Takes the base type and casts it, so column info built for another model fails here with
     * ClassCastException instead of later with wrong positions. realm and row are not set here;
     * the caller assigns them before any accessor runs.
     */
    ErpNewGoodsModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ErpNewGoodsModelColumnInfo)columnInfo;
    }

    /**
     * Reads from the row at call time, so the result reflects what is stored now, not a snapshot
     * taken when the proxy was made. checkIfValid runs first, so the row is read only while its
     * Realm is still usable; a null column comes back as null.
     */
    @Override
    public String getSource_bill_id() {
        realm.checkIfValid();
        return row.getString(columnInfo.source_bill_idIndex);
    }

    /**
     * Null goes to setNull and any other value to setString. The column was created nullable and
     * validateTable insists on that, so storing null is legal here. The write goes straight to the
     * row, so the caller needs an open write transaction on this Realm.
     */
    @Override
    public void setSource_bill_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.source_bill_idIndex);
        } else {
            row.setString(columnInfo.source_bill_idIndex, value);
        }
    }

    /**
     * Same pattern as source_bill_id: a nullable string column read through its own position, with
     * the validity check first.
     */
    @Override
    public String getSource_entry_id() {
        realm.checkIfValid();
        return row.getString(columnInfo.source_entry_idIndex);
    }

    @Override
    public void setSource_entry_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.source_entry_idIndex);
        } else {
            row.setString(columnInfo.source_entry_idIndex, value);
        }
    }

    /**
     * A string column even though it holds an id, so no numeric parsing happens; the text is
     * returned exactly as stored.
     */
    @Override
    public String getSource_object_id() {
        realm.checkIfValid();
        return row.getString(columnInfo.source_object_idIndex);
    }

    @Override
    public void setSource_object_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.source_object_idIndex);
        } else {
            row.setString(columnInfo.source_object_idIndex, value);
        }
    }

    /**
     * Nullable string read at source_object_nameIndex; an absent value reads as null, not as an
     * empty string.
     */
    @Override
    public String getSource_object_name() {
        realm.checkIfValid();
        return row.getString(columnInfo.source_object_nameIndex);
    }

    @Override
    public void setSource_object_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.source_object_nameIndex);
        } else {
            row.setString(columnInfo.source_object_nameIndex, value);
        }
    }

    /**
     * return_qty is stored as a string column, unlike qty and stock_qty, which are doubles;
     * callers get the text as stored and do any numeric parsing themselves.
     */
    @Override
    public String getReturn_qty() {
        realm.checkIfValid();
        return row.getString(columnInfo.return_qtyIndex);
    }

    /**
     * Passing null clears the column instead of storing the text "null"; the JSON readers rely on
     * this when they meet a JSON null.
     */
    @Override
    public void setReturn_qty(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.return_qtyIndex);
        } else {
            row.setString(columnInfo.return_qtyIndex, value);
        }
    }

    /**
     * Plain nullable text column read at descriptionIndex.
     */
    @Override
    public String getDescription() {
        realm.checkIfValid();
        return row.getString(columnInfo.descriptionIndex);
    }

    @Override
    public void setDescription(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.descriptionIndex);
        } else {
            row.setString(columnInfo.descriptionIndex, value);
        }
    }

    /**
     * discount_rule_id is a string column, while sku_batch_number_rule_id is an integer one; the
     * two rule ids are not read or written the same way.
     */
    @Override
    public String getDiscount_rule_id() {
        realm.checkIfValid();
        return row.getString(columnInfo.discount_rule_idIndex);
    }

    @Override
    public void setDiscount_rule_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.discount_rule_idIndex);
        } else {
            row.setString(columnInfo.discount_rule_idIndex, value);
        }
    }

    /**
     * cost_price and cost_amount are string columns, while price is a double; nothing here
     * converts between the two kinds.
     */
    @Override
    public String getCost_price() {
        realm.checkIfValid();
        return row.getString(columnInfo.cost_priceIndex);
    }

    @Override
    public void setCost_price(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.cost_priceIndex);
        } else {
            row.setString(columnInfo.cost_priceIndex, value);
        }
    }

    /**
     * Reads the stored text for cost_amount; an empty string and null stay distinct, since null is
     * kept with setNull.
     */
    @Override
    public String getCost_amount() {
        realm.checkIfValid();
        return row.getString(columnInfo.cost_amountIndex);
    }

    @Override
    public void setCost_amount(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.cost_amountIndex);
        } else {
            row.setString(columnInfo.cost_amountIndex, value);
        }
    }

    /**
     * Nullable string read from sku_long_nameIndex.
     */
    @Override
    public String getSku_long_name() {
        realm.checkIfValid();
        return row.getString(columnInfo.sku_long_nameIndex);
    }

    @Override
    public void setSku_long_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sku_long_nameIndex);
        } else {
            row.setString(columnInfo.sku_long_nameIndex, value);
        }
    }

    /**
     * data_id is text even though it names an id; compare it as a string, not a number.
     */
    @Override
    public String getData_id() {
        realm.checkIfValid();
        return row.getString(columnInfo.data_idIndex);
    }

    @Override
    public void setData_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.data_idIndex);
        } else {
            row.setString(columnInfo.data_idIndex, value);
        }
    }

    /**
     * An integer column created non-nullable, so the getter returns a primitive long and never
     * null.
     */
    @Override
    public long getCompany_id() {
        realm.checkIfValid();
        return row.getLong(columnInfo.company_idIndex);
    }

    /**
     * Primitive setters have no null branch, because a long cannot be null; this is why both JSON
     * readers throw on a null company_id instead of calling this.
     */
    @Override
    public void setCompany_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.company_idIndex, value);
    }

    /**
     * Nullable string column for unit, separate from the unit_id and unit_decimal columns.
     */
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
        } else {
            row.setString(columnInfo.unitIndex, value);
        }
    }

    /**
     * Returns the id column, which is independent of the sku_id primary key.
     */
    @Override
    public long getId() {
        realm.checkIfValid();
        return row.getLong(columnInfo.idIndex);
    }

    /**
     * Writes only the id column; it does not affect which row copyOrUpdate or the JSON upsert
     * finds, because both search by sku_id.
     */
    @Override
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, value);
    }

    /**
     * String-typed companyId, as opposed to the long company_id; a null here is a real stored
     * null.
     */
    @Override
    public String getCompanyId() {
        realm.checkIfValid();
        return row.getString(columnInfo.companyIdIndex);
    }

    @Override
    public void setCompanyId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.companyIdIndex);
        } else {
            row.setString(columnInfo.companyIdIndex, value);
        }
    }

    /**
     * parentid is held as text and paired in the table with parentname; neither column refers to
     * the other.
     */
    @Override
    public String getParentid() {
        realm.checkIfValid();
        return row.getString(columnInfo.parentidIndex);
    }

    @Override
    public void setParentid(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.parentidIndex);
        } else {
            row.setString(columnInfo.parentidIndex, value);
        }
    }

    /**
     * Doubles come back exactly as stored, with no rounding; a quantity of 0.1 reads back as the
     * nearest double to 0.1.
     */
    @Override
    public double getQty() {
        realm.checkIfValid();
        return row.getDouble(columnInfo.qtyIndex);
    }

    /**
     * Non-nullable double column; any double, including NaN or negative values, is written as
     * given with no range check.
     */
    @Override
    public void setQty(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.qtyIndex, value);
    }

    /**
     * unit_id is a string column, unlike the integer ids such as stock_id and sku_id.
     */
    @Override
    public String getUnit_id() {
        realm.checkIfValid();
        return row.getString(columnInfo.unit_idIndex);
    }

    @Override
    public void setUnit_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.unit_idIndex);
        } else {
            row.setString(columnInfo.unit_idIndex, value);
        }
    }

    /**
     * amount is kept as text, while price and qty are doubles; any arithmetic between them needs
     * the caller to parse this value.
     */
    @Override
    public String getAmount() {
        realm.checkIfValid();
        return row.getString(columnInfo.amountIndex);
    }

    @Override
    public void setAmount(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.amountIndex);
        } else {
            row.setString(columnInfo.amountIndex, value);
        }
    }

    /**
     * Nullable string read at sku_brandIndex; sku_brand_id is its own separate string column.
     */
    @Override
    public String getSku_brand() {
        realm.checkIfValid();
        return row.getString(columnInfo.sku_brandIndex);
    }

    @Override
    public void setSku_brand(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sku_brandIndex);
        } else {
            row.setString(columnInfo.sku_brandIndex, value);
        }
    }

    /**
     * sku_long_id is text and has nothing to do with the sku_id primary key.
     */
    @Override
    public String getSku_long_id() {
        realm.checkIfValid();
        return row.getString(columnInfo.sku_long_idIndex);
    }

    @Override
    public void setSku_long_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sku_long_idIndex);
        } else {
            row.setString(columnInfo.sku_long_idIndex, value);
        }
    }

    /**
     * Nullable text column for sku_pic, returned as stored.
     */
    @Override
    public String getSku_pic() {
        realm.checkIfValid();
        return row.getString(columnInfo.sku_picIndex);
    }

    @Override
    public void setSku_pic(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sku_picIndex);
        } else {
            row.setString(columnInfo.sku_picIndex, value);
        }
    }

    /**
     * sku_brand_id is a string column, read through its own position.
     */
    @Override
    public String getSku_brand_id() {
        realm.checkIfValid();
        return row.getString(columnInfo.sku_brand_idIndex);
    }

    @Override
    public void setSku_brand_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sku_brand_idIndex);
        } else {
            row.setString(columnInfo.sku_brand_idIndex, value);
        }
    }

    /**
     * Nullable string read from sku_nameIndex.
     */
    @Override
    public String getSku_name() {
        realm.checkIfValid();
        return row.getString(columnInfo.sku_nameIndex);
    }

    @Override
    public void setSku_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sku_nameIndex);
        } else {
            row.setString(columnInfo.sku_nameIndex, value);
        }
    }

    /**
     * sku_code is text; sku_no is a separate string column.
     */
    @Override
    public String getSku_code() {
        realm.checkIfValid();
        return row.getString(columnInfo.sku_codeIndex);
    }

    @Override
    public void setSku_code(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sku_codeIndex);
        } else {
            row.setString(columnInfo.sku_codeIndex, value);
        }
    }

    /**
     * The column is a 64-bit integer and the cast keeps only its low 32 bits, so a stored
     * 4294967297 would read back as 1. Values written through setUnit_decimal always fit, since
     * they start out as an int.
     */
    @Override
    public int getUnit_decimal() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.unit_decimalIndex);
    }

    /**
     * The int widens to a long with no loss; for example -3 is stored as -3L and reads back as -3.
     */
    @Override
    public void setUnit_decimal(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.unit_decimalIndex, value);
    }

    /**
     * sku_batch_type is held as a nullable string.
     */
    @Override
    public String getSku_batch_type() {
        realm.checkIfValid();
        return row.getString(columnInfo.sku_batch_typeIndex);
    }

    @Override
    public void setSku_batch_type(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sku_batch_typeIndex);
        } else {
            row.setString(columnInfo.sku_batch_typeIndex, value);
        }
    }

    /**
     * Stored as a string, not a boolean, so whatever text was written comes back unchanged and
     * null is a possible value.
     */
    @Override
    public String getSku_is_open_batch() {
        realm.checkIfValid();
        return row.getString(columnInfo.sku_is_open_batchIndex);
    }

    @Override
    public void setSku_is_open_batch(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sku_is_open_batchIndex);
        } else {
            row.setString(columnInfo.sku_is_open_batchIndex, value);
        }
    }

    /**
     * Nullable text column for batch_number.
     */
    @Override
    public String getBatch_number() {
        realm.checkIfValid();
        return row.getString(columnInfo.batch_numberIndex);
    }

    @Override
    public void setBatch_number(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.batch_numberIndex);
        } else {
            row.setString(columnInfo.batch_numberIndex, value);
        }
    }

    /**
     * A non-nullable long column; the JSON readers throw when given null for it.
     */
    @Override
    public long getSku_batch_number_rule_id() {
        realm.checkIfValid();
        return row.getLong(columnInfo.sku_batch_number_rule_idIndex);
    }

    @Override
    public void setSku_batch_number_rule_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.sku_batch_number_rule_idIndex, value);
    }

    /**
     * Returns the primary key; copyOrUpdate and createOrUpdateUsingJsonObject match existing rows
     * by this value.
     */
    @Override
    public long getSku_id() {
        realm.checkIfValid();
        return row.getLong(columnInfo.sku_idIndex);
    }

    /**
     * Writes the key column directly. update never calls this, so a row found by key keeps the key
     * it was found by.
     */
    @Override
    public void setSku_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.sku_idIndex, value);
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
        } else {
            row.setString(columnInfo.sku_noIndex, value);
        }
    }

    /**
     * price is a double column, unlike cost_price, which is text.
     */
    @Override
    public double getPrice() {
        realm.checkIfValid();
        return row.getDouble(columnInfo.priceIndex);
    }

    /**
     * Stores the double as given, with no rounding and no range check.
     */
    @Override
    public void setPrice(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.priceIndex, value);
    }

    /**
     * taking_qty is a non-nullable double.
     */
    @Override
    public double getTaking_qty() {
        realm.checkIfValid();
        return row.getDouble(columnInfo.taking_qtyIndex);
    }

    @Override
    public void setTaking_qty(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.taking_qtyIndex, value);
    }

    /**
     * stock_qty is a non-nullable double, read as stored.
     */
    @Override
    public double getStock_qty() {
        realm.checkIfValid();
        return row.getDouble(columnInfo.stock_qtyIndex);
    }

    @Override
    public void setStock_qty(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.stock_qtyIndex, value);
    }

    /**
     * addType is a nullable string.
     */
    @Override
    public String getAddType() {
        realm.checkIfValid();
        return row.getString(columnInfo.addTypeIndex);
    }

    @Override
    public void setAddType(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.addTypeIndex);
        } else {
            row.setString(columnInfo.addTypeIndex, value);
        }
    }

    /**
     * parentname is a nullable string kept alongside parentid.
     */
    @Override
    public String getParentname() {
        realm.checkIfValid();
        return row.getString(columnInfo.parentnameIndex);
    }

    @Override
    public void setParentname(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.parentnameIndex);
        } else {
            row.setString(columnInfo.parentnameIndex, value);
        }
    }

    /**
     * property_value is a nullable string read at its own column.
     */
    @Override
    public String getProperty_value() {
        realm.checkIfValid();
        return row.getString(columnInfo.property_valueIndex);
    }

    @Override
    public void setProperty_value(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.property_valueIndex);
        } else {
            row.setString(columnInfo.property_valueIndex, value);
        }
    }

    /**
     * Nullable text column for note.
     */
    @Override
    public String getNote() {
        realm.checkIfValid();
        return row.getString(columnInfo.noteIndex);
    }

    @Override
    public void setNote(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.noteIndex);
        } else {
            row.setString(columnInfo.noteIndex, value);
        }
    }

    /**
     * Kept as an integer, not a boolean, so any int value round-trips; the same 32-bit cast as
     * unit_decimal applies when reading.
     */
    @Override
    public int getIs_free() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.is_freeIndex);
    }

    /**
     * Widens the int to a long for the integer column; 1 is stored as 1L.
     */
    @Override
    public void setIs_free(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.is_freeIndex, value);
    }

    /**
     * stock_id is a non-nullable long column.
     */
    @Override
    public long getStock_id() {
        realm.checkIfValid();
        return row.getLong(columnInfo.stock_idIndex);
    }

    @Override
    public void setStock_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.stock_idIndex, value);
    }

    /**
     * stock_name is nullable text, the last of the 42 columns.
     */
    @Override
    public String getStock_name() {
        realm.checkIfValid();
        return row.getString(columnInfo.stock_nameIndex);
    }

    @Override
    public void setStock_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.stock_nameIndex);
        } else {
            row.setString(columnInfo.stock_nameIndex, value);
        }
    }

    /**
     * Creates the table with all 42 columns the first time and otherwise returns the existing
     * table unchanged; checking an existing table is left to validateTable. Columns are added in
     * FIELD_NAMES order, so a fresh table has source_bill_id at position 0 and stock_name at
     * position 41.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        if (!transaction.hasTable("class_ErpNewGoodsModel")) {
            // hasTable decides whether the columns still have to be added; getTable then gives the
            // new, empty table to add them to.
            table = transaction.getTable("class_ErpNewGoodsModel");
            // The third argument marks the column nullable: true for each String field and false
            // for each numeric one, matching the nullability checks in validateTable.
            table.addColumn(RealmFieldType.STRING, "source_bill_id", true);
            table.addColumn(RealmFieldType.STRING, "source_entry_id", true);
            table.addColumn(RealmFieldType.STRING, "source_object_id", true);
            table.addColumn(RealmFieldType.STRING, "source_object_name", true);
            table.addColumn(RealmFieldType.STRING, "return_qty", true);
            table.addColumn(RealmFieldType.STRING, "description", true);
            table.addColumn(RealmFieldType.STRING, "discount_rule_id", true);
            table.addColumn(RealmFieldType.STRING, "cost_price", true);
            table.addColumn(RealmFieldType.STRING, "cost_amount", true);
            table.addColumn(RealmFieldType.STRING, "sku_long_name", true);
            table.addColumn(RealmFieldType.STRING, "data_id", true);
            table.addColumn(RealmFieldType.INTEGER, "company_id", false);
            table.addColumn(RealmFieldType.STRING, "unit", true);
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "companyId", true);
            table.addColumn(RealmFieldType.STRING, "parentid", true);
            table.addColumn(RealmFieldType.DOUBLE, "qty", false);
            table.addColumn(RealmFieldType.STRING, "unit_id", true);
            table.addColumn(RealmFieldType.STRING, "amount", true);
            table.addColumn(RealmFieldType.STRING, "sku_brand", true);
            table.addColumn(RealmFieldType.STRING, "sku_long_id", true);
            table.addColumn(RealmFieldType.STRING, "sku_pic", true);
            table.addColumn(RealmFieldType.STRING, "sku_brand_id", true);
            table.addColumn(RealmFieldType.STRING, "sku_name", true);
            table.addColumn(RealmFieldType.STRING, "sku_code", true);
            table.addColumn(RealmFieldType.INTEGER, "unit_decimal", false);
            table.addColumn(RealmFieldType.STRING, "sku_batch_type", true);
            table.addColumn(RealmFieldType.STRING, "sku_is_open_batch", true);
            table.addColumn(RealmFieldType.STRING, "batch_number", true);
            table.addColumn(RealmFieldType.INTEGER, "sku_batch_number_rule_id", false);
            table.addColumn(RealmFieldType.INTEGER, "sku_id", false);
            table.addColumn(RealmFieldType.STRING, "sku_no", true);
            table.addColumn(RealmFieldType.DOUBLE, "price", false);
            table.addColumn(RealmFieldType.DOUBLE, "taking_qty", false);
            table.addColumn(RealmFieldType.DOUBLE, "stock_qty", false);
            table.addColumn(RealmFieldType.STRING, "addType", true);
            table.addColumn(RealmFieldType.STRING, "parentname", true);
            table.addColumn(RealmFieldType.STRING, "property_value", true);
            table.addColumn(RealmFieldType.STRING, "note", true);
            table.addColumn(RealmFieldType.INTEGER, "is_free", false);
            table.addColumn(RealmFieldType.INTEGER, "stock_id", false);
            table.addColumn(RealmFieldType.STRING, "stock_name", true);
            // The search index is added before sku_id is made the primary key; validateTable later
            // requires both on that column.
            table.addSearchIndex(table.getColumnIndex("sku_id"));
            table.setPrimaryKey("sku_id");
        } else {
            table = transaction.getTable("class_ErpNewGoodsModel");
        }
        return table;
    }

    /**
     * Confirms that an existing table matches this model and returns its column positions; any
     * mismatch throws RealmMigrationNeededException carrying the file path. For each field it
     * checks presence, then type, then nullability, so the message names the first problem found
     * for the first failing field.
     */
    public static ErpNewGoodsModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ErpNewGoodsModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ErpNewGoodsModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ErpNewGoodsModel");
        // The exact count rejects both missing and extra columns: a file with 43 columns fails
        // here even if the 42 expected ones are all correct.
        if (table.getColumnCount() != 42) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 42 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects name-to-type pairs for positions 0 to 41, so the checks below find each column
        // by name wherever it sits.
        for (long i = 0; i < 42; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, because the nullability tests need the resolved
        // column positions.
        final ErpNewGoodsModelColumnInfo columnInfo = new ErpNewGoodsModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("source_bill_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'source_bill_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The stored type must match the field's Java type: STRING for String fields, INTEGER for
        // int and long, DOUBLE for double.
        if (columnTypes.get("source_bill_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'source_bill_id' in existing Realm file.");
        }
        // String fields must be nullable in the file. A non-nullable string column is rejected,
        // because the setters write null whenever they get null.
        if (!table.isColumnNullable(columnInfo.source_bill_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'source_bill_id' is required. Either set @Required to field 'source_bill_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("source_entry_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'source_entry_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("source_entry_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'source_entry_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.source_entry_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'source_entry_id' is required. Either set @Required to field 'source_entry_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("source_object_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'source_object_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("source_object_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'source_object_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.source_object_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'source_object_id' is required. Either set @Required to field 'source_object_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("source_object_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'source_object_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("source_object_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'source_object_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.source_object_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'source_object_name' is required. Either set @Required to field 'source_object_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("return_qty")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'return_qty' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("return_qty") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'return_qty' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.return_qtyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'return_qty' is required. Either set @Required to field 'return_qty' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("discount_rule_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'discount_rule_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("discount_rule_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'discount_rule_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.discount_rule_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'discount_rule_id' is required. Either set @Required to field 'discount_rule_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("cost_price")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cost_price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cost_price") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'cost_price' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cost_priceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'cost_price' is required. Either set @Required to field 'cost_price' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("cost_amount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cost_amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cost_amount") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'cost_amount' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cost_amountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'cost_amount' is required. Either set @Required to field 'cost_amount' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sku_long_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sku_long_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sku_long_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sku_long_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sku_long_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sku_long_name' is required. Either set @Required to field 'sku_long_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("company_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'company_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("company_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'company_id' in existing Realm file.");
        }
        // Numeric fields follow the reverse rule: a nullable integer column is rejected, because a
        // primitive long getter cannot report a null.
        if (table.isColumnNullable(columnInfo.company_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'company_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'company_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("parentid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'parentid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parentid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'parentid' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.parentidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'parentid' is required. Either set @Required to field 'parentid' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("qty")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'qty' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("qty") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'qty' in existing Realm file.");
        }
        // Same reverse rule for doubles: qty must not allow null, matching its primitive getter.
        if (table.isColumnNullable(columnInfo.qtyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'qty' does support null values in the existing Realm file. Use corresponding boxed type for field 'qty' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("amount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("amount") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'amount' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.amountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'amount' is required. Either set @Required to field 'amount' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sku_brand")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sku_brand' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sku_brand") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sku_brand' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sku_brandIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sku_brand' is required. Either set @Required to field 'sku_brand' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sku_long_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sku_long_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sku_long_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sku_long_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sku_long_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sku_long_id' is required. Either set @Required to field 'sku_long_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sku_pic")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sku_pic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sku_pic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sku_pic' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sku_picIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sku_pic' is required. Either set @Required to field 'sku_pic' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sku_brand_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sku_brand_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sku_brand_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sku_brand_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sku_brand_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sku_brand_id' is required. Either set @Required to field 'sku_brand_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sku_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sku_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sku_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sku_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sku_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sku_name' is required. Either set @Required to field 'sku_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sku_code")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sku_code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sku_code") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sku_code' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sku_codeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sku_code' is required. Either set @Required to field 'sku_code' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("unit_decimal")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'unit_decimal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unit_decimal") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'unit_decimal' in existing Realm file.");
        }
        // unit_decimal is checked as INTEGER even though its Java type is int; int and long share
        // the one integer column type.
        if (table.isColumnNullable(columnInfo.unit_decimalIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'unit_decimal' does support null values in the existing Realm file. Use corresponding boxed type for field 'unit_decimal' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("sku_batch_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sku_batch_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sku_batch_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sku_batch_type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sku_batch_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sku_batch_type' is required. Either set @Required to field 'sku_batch_type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sku_is_open_batch")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sku_is_open_batch' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sku_is_open_batch") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sku_is_open_batch' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sku_is_open_batchIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sku_is_open_batch' is required. Either set @Required to field 'sku_is_open_batch' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("sku_batch_number_rule_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sku_batch_number_rule_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sku_batch_number_rule_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'sku_batch_number_rule_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sku_batch_number_rule_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sku_batch_number_rule_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'sku_batch_number_rule_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("sku_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sku_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sku_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'sku_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sku_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sku_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'sku_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Besides type and nullability, sku_id has to be the table's primary key and carry a
        // search index. A file whose key is on another column, or that lacks the index, fails
        // here.
        if (table.getPrimaryKey() != table.getColumnIndex("sku_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'sku_id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("sku_id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'sku_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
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
        if (!columnTypes.containsKey("price")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'price' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.priceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'price' does support null values in the existing Realm file. Use corresponding boxed type for field 'price' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("stock_qty")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stock_qty' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stock_qty") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'stock_qty' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.stock_qtyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'stock_qty' does support null values in the existing Realm file. Use corresponding boxed type for field 'stock_qty' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("parentname")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'parentname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parentname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'parentname' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.parentnameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'parentname' is required. Either set @Required to field 'parentname' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("note")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'note' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("note") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'note' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.noteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'note' is required. Either set @Required to field 'note' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("is_free")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_free' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_free") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'is_free' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_freeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_free' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_free' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        // Reached only when all 42 fields pass; the caller receives the positions already resolved
        // during the checks.
        return columnInfo;
    }

    /**
     * The same name that initTable and validateTable use to find the table.
     */
    public static String getTableName() {
        return "class_ErpNewGoodsModel";
    }

    /**
     * Returns the shared read-only list, in column order; it is the same instance on each call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, it first looks for a row whose sku_id equals the JSON value and writes
     * onto that row if one exists; otherwise it creates a row. Each key present in json then
     * overwrites its column, while absent keys leave the column as it was, so a partial object
     * changes only what it names. It writes to the Realm, so it must run inside a write
     * transaction.
     */
    public static ErpNewGoodsModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ErpNewGoodsModel obj = null;
        if (update) {
            Table table = realm.getTable(ErpNewGoodsModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // isNull is true both for a missing key and for a JSON null, so either case skips the
            // lookup and goes on to create a new row.
            if (!json.isNull("sku_id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("sku_id"));
                // findFirstLong returns -1 when nothing matches: sku_id 7 with no row keyed 7
                // leaves obj null, and the code falls through to creation.
                if (rowIndex != -1L) {
                    // The proxy is wired by hand: column info from the schema, then realm, then
                    // the row at the found index. All three must be set before any setter below
                    // runs.
                    obj = new ErpNewGoodsModelRealmProxy(realm.schema.getColumnInfo(ErpNewGoodsModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // New rows are keyed by the JSON sku_id when the key is present, and created without a
            // given key when it is absent.
            if (json.has("sku_id")) {
                if (json.isNull("sku_id")) {
                    obj = realm.createObject(ErpNewGoodsModel.class, null);
                } else {
                    obj = realm.createObject(ErpNewGoodsModel.class, Long.valueOf(json.getLong("sku_id")));
                }
            } else {
                obj = realm.createObject(ErpNewGoodsModel.class);
            }
        }
        // For nullable string fields, a JSON null clears the column and any other value is read
        // with getString; an absent key is skipped entirely.
        if (json.has("source_bill_id")) {
            if (json.isNull("source_bill_id")) {
                obj.setSource_bill_id(null);
            } else {
                obj.setSource_bill_id(json.getString("source_bill_id"));
            }
        }
        if (json.has("source_entry_id")) {
            if (json.isNull("source_entry_id")) {
                obj.setSource_entry_id(null);
            } else {
                obj.setSource_entry_id(json.getString("source_entry_id"));
            }
        }
        if (json.has("source_object_id")) {
            if (json.isNull("source_object_id")) {
                obj.setSource_object_id(null);
            } else {
                obj.setSource_object_id(json.getString("source_object_id"));
            }
        }
        if (json.has("source_object_name")) {
            if (json.isNull("source_object_name")) {
                obj.setSource_object_name(null);
            } else {
                obj.setSource_object_name(json.getString("source_object_name"));
            }
        }
        if (json.has("return_qty")) {
            if (json.isNull("return_qty")) {
                obj.setReturn_qty(null);
            } else {
                obj.setReturn_qty(json.getString("return_qty"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                obj.setDescription(null);
            } else {
                obj.setDescription(json.getString("description"));
            }
        }
        if (json.has("discount_rule_id")) {
            if (json.isNull("discount_rule_id")) {
                obj.setDiscount_rule_id(null);
            } else {
                obj.setDiscount_rule_id(json.getString("discount_rule_id"));
            }
        }
        if (json.has("cost_price")) {
            if (json.isNull("cost_price")) {
                obj.setCost_price(null);
            } else {
                obj.setCost_price(json.getString("cost_price"));
            }
        }
        if (json.has("cost_amount")) {
            if (json.isNull("cost_amount")) {
                obj.setCost_amount(null);
            } else {
                obj.setCost_amount(json.getString("cost_amount"));
            }
        }
        if (json.has("sku_long_name")) {
            if (json.isNull("sku_long_name")) {
                obj.setSku_long_name(null);
            } else {
                obj.setSku_long_name(json.getString("sku_long_name"));
            }
        }
        if (json.has("data_id")) {
            if (json.isNull("data_id")) {
                obj.setData_id(null);
            } else {
                obj.setData_id(json.getString("data_id"));
            }
        }
        // Numeric fields cannot hold null, so an explicit JSON null throws
        // IllegalArgumentException. Fields already written above are not undone by this method.
        if (json.has("company_id")) {
            if (json.isNull("company_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
            } else {
                // getLong is used for the long columns, getInt for the int ones and getDouble for
                // the double ones, matching each setter's parameter type.
                obj.setCompany_id(json.getLong("company_id"));
            }
        }
        if (json.has("unit")) {
            if (json.isNull("unit")) {
                obj.setUnit(null);
            } else {
                obj.setUnit(json.getString("unit"));
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId(json.getLong("id"));
            }
        }
        if (json.has("companyId")) {
            if (json.isNull("companyId")) {
                obj.setCompanyId(null);
            } else {
                obj.setCompanyId(json.getString("companyId"));
            }
        }
        if (json.has("parentid")) {
            if (json.isNull("parentid")) {
                obj.setParentid(null);
            } else {
                obj.setParentid(json.getString("parentid"));
            }
        }
        // A JSON null for qty throws, while a missing qty leaves the column unchanged.
        if (json.has("qty")) {
            if (json.isNull("qty")) {
                throw new IllegalArgumentException("Trying to set non-nullable field qty to null.");
            } else {
                obj.setQty(json.getDouble("qty"));
            }
        }
        if (json.has("unit_id")) {
            if (json.isNull("unit_id")) {
                obj.setUnit_id(null);
            } else {
                obj.setUnit_id(json.getString("unit_id"));
            }
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                obj.setAmount(null);
            } else {
                obj.setAmount(json.getString("amount"));
            }
        }
        if (json.has("sku_brand")) {
            if (json.isNull("sku_brand")) {
                obj.setSku_brand(null);
            } else {
                obj.setSku_brand(json.getString("sku_brand"));
            }
        }
        if (json.has("sku_long_id")) {
            if (json.isNull("sku_long_id")) {
                obj.setSku_long_id(null);
            } else {
                obj.setSku_long_id(json.getString("sku_long_id"));
            }
        }
        if (json.has("sku_pic")) {
            if (json.isNull("sku_pic")) {
                obj.setSku_pic(null);
            } else {
                obj.setSku_pic(json.getString("sku_pic"));
            }
        }
        if (json.has("sku_brand_id")) {
            if (json.isNull("sku_brand_id")) {
                obj.setSku_brand_id(null);
            } else {
                obj.setSku_brand_id(json.getString("sku_brand_id"));
            }
        }
        if (json.has("sku_name")) {
            if (json.isNull("sku_name")) {
                obj.setSku_name(null);
            } else {
                obj.setSku_name(json.getString("sku_name"));
            }
        }
        if (json.has("sku_code")) {
            if (json.isNull("sku_code")) {
                obj.setSku_code(null);
            } else {
                obj.setSku_code(json.getString("sku_code"));
            }
        }
        // unit_decimal is read with getInt, so its value reaches setUnit_decimal as an int and is
        // widened to long there.
        if (json.has("unit_decimal")) {
            if (json.isNull("unit_decimal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field unit_decimal to null.");
            } else {
                obj.setUnit_decimal(json.getInt("unit_decimal"));
            }
        }
        if (json.has("sku_batch_type")) {
            if (json.isNull("sku_batch_type")) {
                obj.setSku_batch_type(null);
            } else {
                obj.setSku_batch_type(json.getString("sku_batch_type"));
            }
        }
        if (json.has("sku_is_open_batch")) {
            if (json.isNull("sku_is_open_batch")) {
                obj.setSku_is_open_batch(null);
            } else {
                obj.setSku_is_open_batch(json.getString("sku_is_open_batch"));
            }
        }
        if (json.has("batch_number")) {
            if (json.isNull("batch_number")) {
                obj.setBatch_number(null);
            } else {
                obj.setBatch_number(json.getString("batch_number"));
            }
        }
        if (json.has("sku_batch_number_rule_id")) {
            if (json.isNull("sku_batch_number_rule_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field sku_batch_number_rule_id to null.");
            } else {
                obj.setSku_batch_number_rule_id(json.getLong("sku_batch_number_rule_id"));
            }
        }
        // sku_id is written again after the row already exists. On the lookup path the value
        // equals the key that was searched, so the key does not change.
        if (json.has("sku_id")) {
            if (json.isNull("sku_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field sku_id to null.");
            } else {
                obj.setSku_id(json.getLong("sku_id"));
            }
        }
        if (json.has("sku_no")) {
            if (json.isNull("sku_no")) {
                obj.setSku_no(null);
            } else {
                obj.setSku_no(json.getString("sku_no"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field price to null.");
            } else {
                obj.setPrice(json.getDouble("price"));
            }
        }
        if (json.has("taking_qty")) {
            if (json.isNull("taking_qty")) {
                throw new IllegalArgumentException("Trying to set non-nullable field taking_qty to null.");
            } else {
                obj.setTaking_qty(json.getDouble("taking_qty"));
            }
        }
        if (json.has("stock_qty")) {
            if (json.isNull("stock_qty")) {
                throw new IllegalArgumentException("Trying to set non-nullable field stock_qty to null.");
            } else {
                obj.setStock_qty(json.getDouble("stock_qty"));
            }
        }
        if (json.has("addType")) {
            if (json.isNull("addType")) {
                obj.setAddType(null);
            } else {
                obj.setAddType(json.getString("addType"));
            }
        }
        if (json.has("parentname")) {
            if (json.isNull("parentname")) {
                obj.setParentname(null);
            } else {
                obj.setParentname(json.getString("parentname"));
            }
        }
        if (json.has("property_value")) {
            if (json.isNull("property_value")) {
                obj.setProperty_value(null);
            } else {
                obj.setProperty_value(json.getString("property_value"));
            }
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                obj.setNote(null);
            } else {
                obj.setNote(json.getString("note"));
            }
        }
        // is_free follows the same numeric rule: a JSON null is refused and an int is stored
        // otherwise.
        if (json.has("is_free")) {
            if (json.isNull("is_free")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_free to null.");
            } else {
                obj.setIs_free(json.getInt("is_free"));
            }
        }
        if (json.has("stock_id")) {
            if (json.isNull("stock_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field stock_id to null.");
            } else {
                obj.setStock_id(json.getLong("stock_id"));
            }
        }
        if (json.has("stock_name")) {
            if (json.isNull("stock_name")) {
                obj.setStock_name(null);
            } else {
                obj.setStock_name(json.getString("stock_name"));
            }
        }
        // Returns either the proxy wired to the found row or the newly created object, with the
        // present fields applied.
        return obj;
    }

    /**
     * Creates a new row first and then walks the object's members in the order they appear, so any
     * field order works, and a name given twice ends with its last value. There is no lookup by
     * sku_id, so this always adds a row rather than updating one.
     */
    public static ErpNewGoodsModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ErpNewGoodsModel obj = realm.createObject(ErpNewGoodsModel.class);
        reader.beginObject();
        // Loops until the current object has no more members; each pass reads one name and then
        // exactly one value.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("source_bill_id")) {
                // peek looks at the next token without consuming it. On NULL, skipValue consumes
                // that token so the reader moves on to the next name before the column is cleared.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSource_bill_id(null);
                } else {
                    obj.setSource_bill_id(reader.nextString());
                }
            } else if (name.equals("source_entry_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSource_entry_id(null);
                } else {
                    obj.setSource_entry_id(reader.nextString());
                }
            } else if (name.equals("source_object_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSource_object_id(null);
                } else {
                    obj.setSource_object_id(reader.nextString());
                }
            } else if (name.equals("source_object_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSource_object_name(null);
                } else {
                    obj.setSource_object_name(reader.nextString());
                }
            } else if (name.equals("return_qty")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setReturn_qty(null);
                } else {
                    obj.setReturn_qty(reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDescription(null);
                } else {
                    obj.setDescription(reader.nextString());
                }
            } else if (name.equals("discount_rule_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDiscount_rule_id(null);
                } else {
                    obj.setDiscount_rule_id(reader.nextString());
                }
            } else if (name.equals("cost_price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCost_price(null);
                } else {
                    obj.setCost_price(reader.nextString());
                }
            } else if (name.equals("cost_amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCost_amount(null);
                } else {
                    obj.setCost_amount(reader.nextString());
                }
            } else if (name.equals("sku_long_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSku_long_name(null);
                } else {
                    obj.setSku_long_name(reader.nextString());
                }
            } else if (name.equals("data_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setData_id(null);
                } else {
                    obj.setData_id(reader.nextString());
                }
            } else if (name.equals("company_id")) {
                // The null token is consumed before the throw, but the exception still ends the
                // read of this object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
                } else {
                    // nextLong throws NumberFormatException when the value cannot be represented
                    // exactly as a long, so 3.5 fails while 3 is accepted.
                    obj.setCompany_id(reader.nextLong());
                }
            } else if (name.equals("unit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUnit(null);
                } else {
                    obj.setUnit(reader.nextString());
                }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId(reader.nextLong());
                }
            } else if (name.equals("companyId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCompanyId(null);
                } else {
                    obj.setCompanyId(reader.nextString());
                }
            } else if (name.equals("parentid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setParentid(null);
                } else {
                    obj.setParentid(reader.nextString());
                }
            } else if (name.equals("qty")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field qty to null.");
                } else {
                    // nextDouble accepts any JSON number, such as 2 or 2.25, and stores it as a
                    // double.
                    obj.setQty(reader.nextDouble());
                }
            } else if (name.equals("unit_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUnit_id(null);
                } else {
                    obj.setUnit_id(reader.nextString());
                }
            } else if (name.equals("amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAmount(null);
                } else {
                    obj.setAmount(reader.nextString());
                }
            } else if (name.equals("sku_brand")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSku_brand(null);
                } else {
                    obj.setSku_brand(reader.nextString());
                }
            } else if (name.equals("sku_long_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSku_long_id(null);
                } else {
                    obj.setSku_long_id(reader.nextString());
                }
            } else if (name.equals("sku_pic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSku_pic(null);
                } else {
                    obj.setSku_pic(reader.nextString());
                }
            } else if (name.equals("sku_brand_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSku_brand_id(null);
                } else {
                    obj.setSku_brand_id(reader.nextString());
                }
            } else if (name.equals("sku_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSku_name(null);
                } else {
                    obj.setSku_name(reader.nextString());
                }
            } else if (name.equals("sku_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSku_code(null);
                } else {
                    obj.setSku_code(reader.nextString());
                }
            } else if (name.equals("unit_decimal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field unit_decimal to null.");
                } else {
                    // nextInt requires a value that is exactly an int; 2.5, or a number beyond the
                    // int range, throws NumberFormatException.
                    obj.setUnit_decimal(reader.nextInt());
                }
            } else if (name.equals("sku_batch_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSku_batch_type(null);
                } else {
                    obj.setSku_batch_type(reader.nextString());
                }
            } else if (name.equals("sku_is_open_batch")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSku_is_open_batch(null);
                } else {
                    obj.setSku_is_open_batch(reader.nextString());
                }
            } else if (name.equals("batch_number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBatch_number(null);
                } else {
                    obj.setBatch_number(reader.nextString());
                }
            } else if (name.equals("sku_batch_number_rule_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field sku_batch_number_rule_id to null.");
                } else {
                    obj.setSku_batch_number_rule_id(reader.nextLong());
                }
            } else if (name.equals("sku_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field sku_id to null.");
                } else {
                    // sku_id is set like any other field here, after the row has already been
                    // created.
                    obj.setSku_id(reader.nextLong());
                }
            } else if (name.equals("sku_no")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSku_no(null);
                } else {
                    obj.setSku_no(reader.nextString());
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field price to null.");
                } else {
                    obj.setPrice(reader.nextDouble());
                }
            } else if (name.equals("taking_qty")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field taking_qty to null.");
                } else {
                    obj.setTaking_qty(reader.nextDouble());
                }
            } else if (name.equals("stock_qty")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field stock_qty to null.");
                } else {
                    obj.setStock_qty(reader.nextDouble());
                }
            } else if (name.equals("addType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAddType(null);
                } else {
                    obj.setAddType(reader.nextString());
                }
            } else if (name.equals("parentname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setParentname(null);
                } else {
                    obj.setParentname(reader.nextString());
                }
            } else if (name.equals("property_value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProperty_value(null);
                } else {
                    obj.setProperty_value(reader.nextString());
                }
            } else if (name.equals("note")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setNote(null);
                } else {
                    obj.setNote(reader.nextString());
                }
            } else if (name.equals("is_free")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_free to null.");
                } else {
                    obj.setIs_free(reader.nextInt());
                }
            } else if (name.equals("stock_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field stock_id to null.");
                } else {
                    obj.setStock_id(reader.nextLong());
                }
            } else if (name.equals("stock_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStock_name(null);
                } else {
                    obj.setStock_name(reader.nextString());
                }
            } else {
                // Names the model does not know are skipped along with their whole value, nested
                // objects and arrays included, so extra keys in the input are ignored.
                reader.skipValue();
            }
        }
        // endObject expects all members to have been consumed, which the loop above guarantees by
        // reading or skipping every value.
        reader.endObject();
        return obj;
    }

    /**
     * An object already backed by the same Realm file is returned as it is, with no copy. With
     * update true, a row with the same sku_id is reused and overwritten; when there is no match,
     * or update is false, copy makes a new row. cache records which managed object stands for each
     * source object.
     */
    public static ErpNewGoodsModel copyOrUpdate(Realm realm, ErpNewGoodsModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Compares file paths, so an object from another Realm instance on the same file also
        // counts as already stored; a standalone object has a null realm and goes on to be copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        ErpNewGoodsModel realmObject = null;
        // canUpdate starts as the caller's flag and turns false when no row matches, which sends
        // control to copy below.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ErpNewGoodsModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Searches the primary key column for the source's sku_id; -1 means no row holds that
            // key.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getSku_id());
            if (rowIndex != -1L) {
                realmObject = new ErpNewGoodsModelRealmProxy(realm.schema.getColumnInfo(ErpNewGoodsModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source is cached against the found row's proxy before its fields are
                // written.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // The existing row keeps its key and gets all other fields from object.
            return update(realm, realmObject, object, cache);
        } else {
            // update is passed through, but copy does not read it.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by the source's sku_id, records it in cache, and then copies every field
     * across, including the ones left at their defaults on the source.
     */
    public static ErpNewGoodsModel copy(Realm realm, ErpNewGoodsModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        ErpNewGoodsModel realmObject = realm.createObject(ErpNewGoodsModel.class, Long.valueOf(newObject.getSku_id()));
        // The cache entry is made before the fields are copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setSource_bill_id(newObject.getSource_bill_id());
        realmObject.setSource_entry_id(newObject.getSource_entry_id());
        realmObject.setSource_object_id(newObject.getSource_object_id());
        realmObject.setSource_object_name(newObject.getSource_object_name());
        realmObject.setReturn_qty(newObject.getReturn_qty());
        realmObject.setDescription(newObject.getDescription());
        realmObject.setDiscount_rule_id(newObject.getDiscount_rule_id());
        realmObject.setCost_price(newObject.getCost_price());
        realmObject.setCost_amount(newObject.getCost_amount());
        realmObject.setSku_long_name(newObject.getSku_long_name());
        realmObject.setData_id(newObject.getData_id());
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setUnit(newObject.getUnit());
        realmObject.setId(newObject.getId());
        realmObject.setCompanyId(newObject.getCompanyId());
        realmObject.setParentid(newObject.getParentid());
        realmObject.setQty(newObject.getQty());
        realmObject.setUnit_id(newObject.getUnit_id());
        realmObject.setAmount(newObject.getAmount());
        realmObject.setSku_brand(newObject.getSku_brand());
        realmObject.setSku_long_id(newObject.getSku_long_id());
        realmObject.setSku_pic(newObject.getSku_pic());
        realmObject.setSku_brand_id(newObject.getSku_brand_id());
        realmObject.setSku_name(newObject.getSku_name());
        realmObject.setSku_code(newObject.getSku_code());
        realmObject.setUnit_decimal(newObject.getUnit_decimal());
        realmObject.setSku_batch_type(newObject.getSku_batch_type());
        realmObject.setSku_is_open_batch(newObject.getSku_is_open_batch());
        realmObject.setBatch_number(newObject.getBatch_number());
        realmObject.setSku_batch_number_rule_id(newObject.getSku_batch_number_rule_id());
        // sku_id is set again to the value the row was created with, so the key stays the same.
        realmObject.setSku_id(newObject.getSku_id());
        realmObject.setSku_no(newObject.getSku_no());
        realmObject.setPrice(newObject.getPrice());
        realmObject.setTaking_qty(newObject.getTaking_qty());
        realmObject.setStock_qty(newObject.getStock_qty());
        realmObject.setAddType(newObject.getAddType());
        realmObject.setParentname(newObject.getParentname());
        realmObject.setProperty_value(newObject.getProperty_value());
        realmObject.setNote(newObject.getNote());
        realmObject.setIs_free(newObject.getIs_free());
        realmObject.setStock_id(newObject.getStock_id());
        realmObject.setStock_name(newObject.getStock_name());
        return realmObject;
    }

    /**
     * Builds a plain, unmanaged object holding the row's current values. Depth limits how far the
     * copy goes, and cache makes a row reached twice map to one standalone object.
     */
    public static ErpNewGoodsModel createDetachedCopy(ErpNewGoodsModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        ErpNewGoodsModel standaloneObject;
        // Past the depth limit, or for a null input, the result is null; with maxDepth 2, a call
        // at currentDepth 3 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        } else {
            RealmObjectProxy.CacheData<ErpNewGoodsModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // A cached copy made at the same depth or shallower is reused as it is. Example:
                // cached at minDepth 1 and met again at depth 2, it is returned unchanged.
                if (currentDepth >= cachedObject.minDepth) {
                    return cachedObject.object;
                } else {
                    standaloneObject = cachedObject.object;
                    // Met at a shallower depth than before, for example depth 0 after minDepth 1,
                    // the same object is refilled below and its recorded depth lowered to 0.
                    cachedObject.minDepth = currentDepth;
                }
            } else {  // no cached object
                standaloneObject = new ErpNewGoodsModel();
                // The new object is cached before its fields are filled.
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
            }
            // Each field is read from the managed row through this proxy's getters and written
            // through the new object's setters, which are the base class's own and not row
            // writers, so the copy no longer depends on the Realm.
            standaloneObject.setSource_bill_id(realmObject.getSource_bill_id());
            standaloneObject.setSource_entry_id(realmObject.getSource_entry_id());
            standaloneObject.setSource_object_id(realmObject.getSource_object_id());
            standaloneObject.setSource_object_name(realmObject.getSource_object_name());
            standaloneObject.setReturn_qty(realmObject.getReturn_qty());
            standaloneObject.setDescription(realmObject.getDescription());
            standaloneObject.setDiscount_rule_id(realmObject.getDiscount_rule_id());
            standaloneObject.setCost_price(realmObject.getCost_price());
            standaloneObject.setCost_amount(realmObject.getCost_amount());
            standaloneObject.setSku_long_name(realmObject.getSku_long_name());
            standaloneObject.setData_id(realmObject.getData_id());
            standaloneObject.setCompany_id(realmObject.getCompany_id());
            standaloneObject.setUnit(realmObject.getUnit());
            standaloneObject.setId(realmObject.getId());
            standaloneObject.setCompanyId(realmObject.getCompanyId());
            standaloneObject.setParentid(realmObject.getParentid());
            standaloneObject.setQty(realmObject.getQty());
            standaloneObject.setUnit_id(realmObject.getUnit_id());
            standaloneObject.setAmount(realmObject.getAmount());
            standaloneObject.setSku_brand(realmObject.getSku_brand());
            standaloneObject.setSku_long_id(realmObject.getSku_long_id());
            standaloneObject.setSku_pic(realmObject.getSku_pic());
            standaloneObject.setSku_brand_id(realmObject.getSku_brand_id());
            standaloneObject.setSku_name(realmObject.getSku_name());
            standaloneObject.setSku_code(realmObject.getSku_code());
            standaloneObject.setUnit_decimal(realmObject.getUnit_decimal());
            standaloneObject.setSku_batch_type(realmObject.getSku_batch_type());
            standaloneObject.setSku_is_open_batch(realmObject.getSku_is_open_batch());
            standaloneObject.setBatch_number(realmObject.getBatch_number());
            standaloneObject.setSku_batch_number_rule_id(realmObject.getSku_batch_number_rule_id());
            standaloneObject.setSku_id(realmObject.getSku_id());
            standaloneObject.setSku_no(realmObject.getSku_no());
            standaloneObject.setPrice(realmObject.getPrice());
            standaloneObject.setTaking_qty(realmObject.getTaking_qty());
            standaloneObject.setStock_qty(realmObject.getStock_qty());
            standaloneObject.setAddType(realmObject.getAddType());
            standaloneObject.setParentname(realmObject.getParentname());
            standaloneObject.setProperty_value(realmObject.getProperty_value());
            standaloneObject.setNote(realmObject.getNote());
            standaloneObject.setIs_free(realmObject.getIs_free());
            standaloneObject.setStock_id(realmObject.getStock_id());
            standaloneObject.setStock_name(realmObject.getStock_name());
            return standaloneObject;
        }
    }

    /**
     * Overwrites every column of an existing row from newObject except sku_id, which keeps the key
     * the row was found by. realm and cache are not used in the body.
     */
    static ErpNewGoodsModel update(Realm realm, ErpNewGoodsModel realmObject, ErpNewGoodsModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setSource_bill_id(newObject.getSource_bill_id());
        realmObject.setSource_entry_id(newObject.getSource_entry_id());
        realmObject.setSource_object_id(newObject.getSource_object_id());
        realmObject.setSource_object_name(newObject.getSource_object_name());
        realmObject.setReturn_qty(newObject.getReturn_qty());
        realmObject.setDescription(newObject.getDescription());
        realmObject.setDiscount_rule_id(newObject.getDiscount_rule_id());
        realmObject.setCost_price(newObject.getCost_price());
        realmObject.setCost_amount(newObject.getCost_amount());
        realmObject.setSku_long_name(newObject.getSku_long_name());
        realmObject.setData_id(newObject.getData_id());
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setUnit(newObject.getUnit());
        realmObject.setId(newObject.getId());
        realmObject.setCompanyId(newObject.getCompanyId());
        realmObject.setParentid(newObject.getParentid());
        realmObject.setQty(newObject.getQty());
        realmObject.setUnit_id(newObject.getUnit_id());
        realmObject.setAmount(newObject.getAmount());
        realmObject.setSku_brand(newObject.getSku_brand());
        realmObject.setSku_long_id(newObject.getSku_long_id());
        realmObject.setSku_pic(newObject.getSku_pic());
        realmObject.setSku_brand_id(newObject.getSku_brand_id());
        realmObject.setSku_name(newObject.getSku_name());
        realmObject.setSku_code(newObject.getSku_code());
        realmObject.setUnit_decimal(newObject.getUnit_decimal());
        realmObject.setSku_batch_type(newObject.getSku_batch_type());
        realmObject.setSku_is_open_batch(newObject.getSku_is_open_batch());
        realmObject.setBatch_number(newObject.getBatch_number());
        realmObject.setSku_batch_number_rule_id(newObject.getSku_batch_number_rule_id());
        // sku_id is left out between the previous write and this one, so the row's key is never
        // changed by an update.
        realmObject.setSku_no(newObject.getSku_no());
        realmObject.setPrice(newObject.getPrice());
        realmObject.setTaking_qty(newObject.getTaking_qty());
        realmObject.setStock_qty(newObject.getStock_qty());
        realmObject.setAddType(newObject.getAddType());
        realmObject.setParentname(newObject.getParentname());
        realmObject.setProperty_value(newObject.getProperty_value());
        realmObject.setNote(newObject.getNote());
        realmObject.setIs_free(newObject.getIs_free());
        realmObject.setStock_id(newObject.getStock_id());
        realmObject.setStock_name(newObject.getStock_name());
        // Returns the same managed object it was given, now holding newObject's values.
        return realmObject;
    }

    /**
     * Produces text such as "ErpNewGoodsModel =
     * [{source_bill_id:null},{source_entry_id:A1},...,{stock_name:null}]", one brace group per
     * field in column order, separated by commas.
     */
    @Override
    public String toString() {
        // A proxy whose row is no longer valid is reported without any field being read.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ErpNewGoodsModel = [");
        stringBuilder.append("{source_bill_id:");
        // Null strings are printed as the word null; the getter runs twice for each non-null
        // field, once for the test and once for the value.
        stringBuilder.append(getSource_bill_id() != null ? getSource_bill_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source_entry_id:");
        stringBuilder.append(getSource_entry_id() != null ? getSource_entry_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source_object_id:");
        stringBuilder.append(getSource_object_id() != null ? getSource_object_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source_object_name:");
        stringBuilder.append(getSource_object_name() != null ? getSource_object_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{return_qty:");
        stringBuilder.append(getReturn_qty() != null ? getReturn_qty() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discount_rule_id:");
        stringBuilder.append(getDiscount_rule_id() != null ? getDiscount_rule_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cost_price:");
        stringBuilder.append(getCost_price() != null ? getCost_price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cost_amount:");
        stringBuilder.append(getCost_amount() != null ? getCost_amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sku_long_name:");
        stringBuilder.append(getSku_long_name() != null ? getSku_long_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data_id:");
        stringBuilder.append(getData_id() != null ? getData_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_id:");
        // Numeric fields are appended directly; they cannot be null, so no check is needed.
        stringBuilder.append(getCompany_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit:");
        stringBuilder.append(getUnit() != null ? getUnit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyId:");
        stringBuilder.append(getCompanyId() != null ? getCompanyId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentid:");
        stringBuilder.append(getParentid() != null ? getParentid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qty:");
        stringBuilder.append(getQty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit_id:");
        stringBuilder.append(getUnit_id() != null ? getUnit_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(getAmount() != null ? getAmount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sku_brand:");
        stringBuilder.append(getSku_brand() != null ? getSku_brand() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sku_long_id:");
        stringBuilder.append(getSku_long_id() != null ? getSku_long_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sku_pic:");
        stringBuilder.append(getSku_pic() != null ? getSku_pic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sku_brand_id:");
        stringBuilder.append(getSku_brand_id() != null ? getSku_brand_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sku_name:");
        stringBuilder.append(getSku_name() != null ? getSku_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sku_code:");
        stringBuilder.append(getSku_code() != null ? getSku_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit_decimal:");
        stringBuilder.append(getUnit_decimal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sku_batch_type:");
        stringBuilder.append(getSku_batch_type() != null ? getSku_batch_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sku_is_open_batch:");
        stringBuilder.append(getSku_is_open_batch() != null ? getSku_is_open_batch() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batch_number:");
        stringBuilder.append(getBatch_number() != null ? getBatch_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sku_batch_number_rule_id:");
        stringBuilder.append(getSku_batch_number_rule_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sku_id:");
        stringBuilder.append(getSku_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sku_no:");
        stringBuilder.append(getSku_no() != null ? getSku_no() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(getPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{taking_qty:");
        stringBuilder.append(getTaking_qty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_qty:");
        stringBuilder.append(getStock_qty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addType:");
        stringBuilder.append(getAddType() != null ? getAddType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentname:");
        stringBuilder.append(getParentname() != null ? getParentname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{property_value:");
        stringBuilder.append(getProperty_value() != null ? getProperty_value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        stringBuilder.append(getNote() != null ? getNote() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_free:");
        stringBuilder.append(getIs_free());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_id:");
        stringBuilder.append(getStock_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock_name:");
        stringBuilder.append(getStock_name() != null ? getStock_name() : "null");
        stringBuilder.append("}");
        // The closing bracket follows the last field with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, the table name and the row index with the usual 17 and 31 scheme,
     * so the hash depends on where the row is, not on its contents.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        // A null path or table name adds 0 instead of throwing, the same way equals treats two
        // nulls as equal.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves: index 5 gives 5, and index
        // 4294967297 gives 4294967297 ^ 1 = 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when both are this exact class and refer to the same row index in
     * the same table of the same Realm file.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A plain standalone model object never equals a proxy, because the classes differ.
        if (o == null || getClass() != o.getClass()) return false;

        ErpNewGoodsModelRealmProxy aErpNewGoodsModel = (ErpNewGoodsModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aErpNewGoodsModel.realm.getPath();
        // Paths are compared by value, with two null paths treated as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aErpNewGoodsModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table but another row index means another object.
        if (row.getIndex() != aErpNewGoodsModel.row.getIndex()) return false;

        return true;
    }

}
