/*
 * Maps the ErpCustomerModel entity onto a Realm table named class_ErpCustomerModel. The table has
 * thirteen columns: nine nullable string columns and four non-nullable integer columns, with id as
 * the indexed primary key. initTable creates that table in a file that lacks it, and validateTable
 * checks an existing one and returns the column-index cache each proxy reads through its
 * accessors. Accessors read and write the bound row directly after checking the owning Realm.
 * Static helpers build managed objects from a JSONObject, a JSON stream or a standalone instance,
 * rewrite a row found by id, or make detached standalone copies, while equality and hashing rest
 * on Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.erpGoodsOrder.model.ErpCustomerModel;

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
 * Managed form of ErpCustomerModel: each instance is bound to one table row through the realm and
 * row members, which the static helpers below assign right after construction. Every getter and
 * setter here goes to that row instead of plain Java fields, so values written through a proxy are
 * visible to any other proxy bound to the same row.
 */
public class ErpCustomerModelRealmProxy extends ErpCustomerModel
    implements RealmObjectProxy {

    /**
     * Holds the table column index for each of the thirteen fields, so the accessors need no
     * lookup by name on every call. validateTable builds one of these for a table that passed its
     * checks, and proxies receive one through their constructor.
     */
    static final class ErpCustomerModelColumnInfo extends ColumnInfo {

        /**
         * Each index is final and fixed when this object is built, so it stays correct only while
         * the table keeps the column layout it had at that moment.
         */
        public final long idIndex;
        public final long company_idIndex;
        public final long post_idIndex;
        public final long nameIndex;
        public final long first_charIndex;
        public final long full_charIndex;
        public final long link_manIndex;
        public final long link_phoneIndex;
        public final long addressIndex;
        public final long provinceIndex;
        public final long cityIndex;
        public final long manager_idIndex;
        public final long manager_nameIndex;

        /**
         * Resolves every field name to its column index with getValidColumnIndex, passing the file
         * path and the class name to that helper. It then registers the same name-to-index pairs
         * through setIndicesMap, so a lookup by field name and a direct index field give the same
         * column.
         */
        ErpCustomerModelColumnInfo(String path, Table table) {
            // Sized for the thirteen entries put below; its keys are the same names listed in
            // FIELD_NAMES.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(13);
            this.idIndex = getValidColumnIndex(path, table, "ErpCustomerModel", "id");
            indicesMap.put("id", this.idIndex);

            this.company_idIndex = getValidColumnIndex(path, table, "ErpCustomerModel", "company_id");
            indicesMap.put("company_id", this.company_idIndex);

            this.post_idIndex = getValidColumnIndex(path, table, "ErpCustomerModel", "post_id");
            indicesMap.put("post_id", this.post_idIndex);

            this.nameIndex = getValidColumnIndex(path, table, "ErpCustomerModel", "name");
            indicesMap.put("name", this.nameIndex);

            this.first_charIndex = getValidColumnIndex(path, table, "ErpCustomerModel", "first_char");
            indicesMap.put("first_char", this.first_charIndex);

            this.full_charIndex = getValidColumnIndex(path, table, "ErpCustomerModel", "full_char");
            indicesMap.put("full_char", this.full_charIndex);

            this.link_manIndex = getValidColumnIndex(path, table, "ErpCustomerModel", "link_man");
            indicesMap.put("link_man", this.link_manIndex);

            this.link_phoneIndex = getValidColumnIndex(path, table, "ErpCustomerModel", "link_phone");
            indicesMap.put("link_phone", this.link_phoneIndex);

            this.addressIndex = getValidColumnIndex(path, table, "ErpCustomerModel", "address");
            indicesMap.put("address", this.addressIndex);

            this.provinceIndex = getValidColumnIndex(path, table, "ErpCustomerModel", "province");
            indicesMap.put("province", this.provinceIndex);

            this.cityIndex = getValidColumnIndex(path, table, "ErpCustomerModel", "city");
            indicesMap.put("city", this.cityIndex);

            this.manager_idIndex = getValidColumnIndex(path, table, "ErpCustomerModel", "manager_id");
            indicesMap.put("manager_id", this.manager_idIndex);

            this.manager_nameIndex = getValidColumnIndex(path, table, "ErpCustomerModel", "manager_name");
            indicesMap.put("manager_name", this.manager_nameIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once in the constructor; every accessor takes its column index from here on each call.
     */
    private final ErpCustomerModelColumnInfo columnInfo;
    /**
     * Field names in the same order as the columns added by initTable. The list is wrapped
     * unmodifiable because getFieldNames hands out this one shared instance to every caller.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("company_id");
        fieldNames.add("post_id");
        fieldNames.add("name");
        fieldNames.add("first_char");
        fieldNames.add("full_char");
        fieldNames.add("link_man");
        fieldNames.add("link_phone");
        fieldNames.add("address");
        fieldNames.add("province");
        fieldNames.add("city");
        fieldNames.add("manager_id");
        fieldNames.add("manager_name");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast requires an ErpCustomerModelColumnInfo, and any other ColumnInfo subtype fails here
     * with ClassCastException. The new proxy has no realm or row yet, so its accessors cannot be
     * used until both are assigned, as createOrUpdateUsingJsonObject and copyOrUpdate do right
     * after construction.
     */
    ErpCustomerModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ErpCustomerModelColumnInfo) columnInfo;
    }

    /**
     * The annotation silences the redundant-cast warning raised by the explicit (long) conversion
     * on the value row.getLong already returns as long.
     */
    @SuppressWarnings("cast")
    public long getId() {
        // checkIfValid runs before the row is touched, in this and in every other accessor, so any
        // failure it reports surfaces before a read or write reaches the table.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    /**
     * Writes straight into the primary-key column. Changing id on a managed object changes the key
     * that copyOrUpdate and createOrUpdateUsingJsonObject later search by.
     */
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    /**
     * Same pattern as getId: a check of the Realm, then a direct long read from the column, which
     * can never be null because the column is created non-nullable.
     */
    @SuppressWarnings("cast")
    public long getCompany_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.company_idIndex);
    }

    public void setCompany_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.company_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long getPost_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.post_idIndex);
    }

    public void setPost_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.post_idIndex, (long) value);
    }

    /**
     * Returns null when the stored cell is null, which the column allows because initTable creates
     * it nullable and validateTable insists it stay so.
     */
    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    /**
     * Null goes through setNull instead of setString, and every String setter in this class
     * follows the same branch, so clearing a value is done by passing null.
     */
    public void setName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getFirst_char() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.first_charIndex);
    }

    /**
     * first_char is an ordinary nullable string column; nothing in this class derives it from name
     * or checks that the two agree.
     */
    public void setFirst_char(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.first_charIndex);
            return;
        }
        row.setString(columnInfo.first_charIndex, value);
    }

    @SuppressWarnings("cast")
    public String getFull_char() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.full_charIndex);
    }

    public void setFull_char(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.full_charIndex);
            return;
        }
        row.setString(columnInfo.full_charIndex, value);
    }

    @SuppressWarnings("cast")
    public String getLink_man() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.link_manIndex);
    }

    public void setLink_man(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.link_manIndex);
            return;
        }
        row.setString(columnInfo.link_manIndex, value);
    }

    @SuppressWarnings("cast")
    public String getLink_phone() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.link_phoneIndex);
    }

    /**
     * link_phone is stored as free text with no format check, so any string, including an empty
     * one, is written unchanged.
     */
    public void setLink_phone(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.link_phoneIndex);
            return;
        }
        row.setString(columnInfo.link_phoneIndex, value);
    }

    @SuppressWarnings("cast")
    public String getAddress() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.addressIndex);
    }

    public void setAddress(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.addressIndex);
            return;
        }
        row.setString(columnInfo.addressIndex, value);
    }

    @SuppressWarnings("cast")
    public String getProvince() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.provinceIndex);
    }

    public void setProvince(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.provinceIndex);
            return;
        }
        row.setString(columnInfo.provinceIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCity() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.cityIndex);
    }

    public void setCity(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.cityIndex);
            return;
        }
        row.setString(columnInfo.cityIndex, value);
    }

    /**
     * Like the other long columns, manager_id cannot hold null: the column is non-nullable and the
     * primitive return type has no null value.
     */
    @SuppressWarnings("cast")
    public long getManager_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.manager_idIndex);
    }

    public void setManager_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.manager_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getManager_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.manager_nameIndex);
    }

    /**
     * Same null handling as setName: passing null clears the cell through setNull.
     */
    public void setManager_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.manager_nameIndex);
            return;
        }
        row.setString(columnInfo.manager_nameIndex, value);
    }

    /**
     * Creates the table and its thirteen columns only when the file has no table by this name.
     * When the table already exists it is returned as it is, with no columns added or compared;
     * checking an existing layout is validateTable's job.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ErpCustomerModel")) {
            Table table = transaction.getTable("class_ErpCustomerModel");
            // Column order here matches FIELD_NAMES. The third argument is the nullability flag:
            // false for the four integer columns and true for the nine string columns.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "company_id", false);
            table.addColumn(RealmFieldType.INTEGER, "post_id", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "first_char", true);
            table.addColumn(RealmFieldType.STRING, "full_char", true);
            table.addColumn(RealmFieldType.STRING, "link_man", true);
            table.addColumn(RealmFieldType.STRING, "link_phone", true);
            table.addColumn(RealmFieldType.STRING, "address", true);
            table.addColumn(RealmFieldType.STRING, "province", true);
            table.addColumn(RealmFieldType.STRING, "city", true);
            table.addColumn(RealmFieldType.INTEGER, "manager_id", false);
            table.addColumn(RealmFieldType.STRING, "manager_name", true);
            // The id column gets a search index and then becomes the primary key. validateTable
            // requires both, so a table created on this path passes those two checks.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is returned even if its columns differ from the ones listed above.
        return transaction.getTable("class_ErpCustomerModel");
    }

    /**
     * Rejects an existing table that differs from this class in any way it checks, throwing
     * RealmMigrationNeededException with the file path. On success it returns the column-index
     * cache used to build proxies. The field checks run in declaration order, so the first
     * mismatch found is the only one reported.
     */
    public static ErpCustomerModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ErpCustomerModel")) {
            // A file without the class_ErpCustomerModel table fails before any column is looked
            // at.
            throw new RealmMigrationNeededException(transaction.getPath(), "The ErpCustomerModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ErpCustomerModel");
        // The count is compared exactly: a file with a fourteenth column fails here even if all
        // thirteen expected columns are present and correct.
        if (table.getColumnCount() != 13) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 13 but was " + table.getColumnCount());
        }
        // Maps each existing column name to its type, so the per-field checks below look up by
        // name whatever position a column sits at.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reads only indices 0 to 12; the exact count check above guarantees that many columns
        // exist.
        for (long i = 0; i < 13; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below need the resolved
        // column indices.
        final ErpCustomerModelColumnInfo columnInfo = new ErpCustomerModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The type is compared by identity against the RealmFieldType constant, which is valid for
        // enum values.
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // Nullability rules differ by Java type: a long field must sit on a non-nullable column,
        // while each String field below must sit on a nullable one.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the table's primary-key column index with the index of id. A file keyed on
        // another column, or on none, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index on id is required as well as the primary key, mirroring the two steps
        // initTable performs together.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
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
        if (!columnTypes.containsKey("post_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'post_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("post_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'post_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.post_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'post_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'post_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // String columns must be nullable, matching the true flag in initTable and the setNull
        // branches in the String setters.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("first_char")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'first_char' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("first_char") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'first_char' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.first_charIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'first_char' is required. Either set @Required to field 'first_char' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("full_char")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'full_char' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("full_char") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'full_char' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.full_charIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'full_char' is required. Either set @Required to field 'full_char' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("link_man")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_man' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_man") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'link_man' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.link_manIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_man' is required. Either set @Required to field 'link_man' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("link_phone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_phone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_phone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'link_phone' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.link_phoneIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_phone' is required. Either set @Required to field 'link_phone' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("address")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("address") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'address' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.addressIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'address' is required. Either set @Required to field 'address' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("province")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'province' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("province") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'province' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.provinceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'province' is required. Either set @Required to field 'province' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("city")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'city' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cityIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'city' is required. Either set @Required to field 'city' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("manager_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'manager_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("manager_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'manager_id' in existing Realm file.");
        }
        // manager_id follows the same non-nullable rule as id, company_id and post_id, but the
        // primary-key and index checks apply only to id.
        if (table.isColumnNullable(columnInfo.manager_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'manager_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'manager_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("manager_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'manager_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("manager_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'manager_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.manager_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'manager_name' is required. Either set @Required to field 'manager_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reaching here means all thirteen fields exist with the right type and nullability, and
        // id is both indexed and the primary key.
        return columnInfo;
    }

    /**
     * Same literal as used in initTable and validateTable; all of them must stay identical for
     * lookups to reach one table.
     */
    public static String getTableName() {
        return "class_ErpCustomerModel";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot add, remove or reorder names.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or refreshes a managed ErpCustomerModel from a JSONObject. With update true and a
     * non-null id that matches an existing row, that row is rewritten; otherwise a new object is
     * created. Only keys present in the JSON are written, so absent keys leave the row's current
     * or default values in place. A JSON null on any of the four long fields throws
     * IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static ErpCustomerModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ErpCustomerModel obj = null;
        if (update) {
            Table table = realm.getTable(ErpCustomerModel.class);
            // The lookup uses whatever column the table reports as its primary key, which
            // validateTable confirms is id.
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                // findFirstLong yields -1 when no row holds this id. For example, json {"id":7}
                // with no row 7 leaves obj null, and the code falls through to create a new
                // object.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    // Builds a proxy by hand and binds it to the found row by setting realm and
                    // then row; the accessors need both before they are called below.
                    obj = new ErpCustomerModelRealmProxy(realm.schema.getColumnInfo(ErpCustomerModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false, when the id is absent or null, or when no row matched. A
        // non-null id from the JSON is passed to createObject as the new row's primary-key value.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (ErpCustomerModel) realm.createObject(ErpCustomerModel.class, null);
                } else {
                    obj = (ErpCustomerModel) realm.createObject(ErpCustomerModel.class, json.getLong("id"));
                }
            } else {
                obj = (ErpCustomerModel) realm.createObject(ErpCustomerModel.class);
            }
        }
        // Runs for a found row as well, rewriting id with the same value the row was found by.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        // Every field block below follows one rule: an absent key means no write; a JSON null
        // throws for the long fields and calls setNull for the String fields; otherwise the value
        // is converted by getLong or getString.
        if (json.has("company_id")) {
            if (json.isNull("company_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
            } else {
                // JSONObject.getLong also accepts a numeric string, so "company_id":"12" stores
                // 12, while a non-numeric value throws JSONException.
                obj.setCompany_id((long) json.getLong("company_id"));
            }
        }
        if (json.has("post_id")) {
            if (json.isNull("post_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field post_id to null.");
            } else {
                obj.setPost_id((long) json.getLong("post_id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                // JSONObject.getString turns a non-string value into text, so a numeric name such
                // as 5 is stored as the string "5".
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("first_char")) {
            if (json.isNull("first_char")) {
                obj.setFirst_char(null);
            } else {
                obj.setFirst_char((String) json.getString("first_char"));
            }
        }
        if (json.has("full_char")) {
            if (json.isNull("full_char")) {
                obj.setFull_char(null);
            } else {
                obj.setFull_char((String) json.getString("full_char"));
            }
        }
        if (json.has("link_man")) {
            if (json.isNull("link_man")) {
                obj.setLink_man(null);
            } else {
                obj.setLink_man((String) json.getString("link_man"));
            }
        }
        if (json.has("link_phone")) {
            if (json.isNull("link_phone")) {
                obj.setLink_phone(null);
            } else {
                obj.setLink_phone((String) json.getString("link_phone"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                obj.setAddress(null);
            } else {
                obj.setAddress((String) json.getString("address"));
            }
        }
        if (json.has("province")) {
            if (json.isNull("province")) {
                obj.setProvince(null);
            } else {
                obj.setProvince((String) json.getString("province"));
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                obj.setCity(null);
            } else {
                obj.setCity((String) json.getString("city"));
            }
        }
        if (json.has("manager_id")) {
            if (json.isNull("manager_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field manager_id to null.");
            } else {
                obj.setManager_id((long) json.getLong("manager_id"));
            }
        }
        if (json.has("manager_name")) {
            if (json.isNull("manager_name")) {
                obj.setManager_name(null);
            } else {
                obj.setManager_name((String) json.getString("manager_name"));
            }
        }
        // The returned object is managed whether it came from the lookup or from createObject, so
        // later setter calls write to the table.
        return obj;
    }

    /**
     * Creates a new managed object first, then fills it from one JSON object read off the stream.
     * Unlike the JSONObject path, it never looks up an existing row and passes no primary-key
     * value to createObject; id is set only when the name id is read. Names that are not listed
     * are skipped, and names absent from the stream leave the new row's defaults.
     */
    @SuppressWarnings("cast")
    public static ErpCustomerModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ErpCustomerModel obj = realm.createObject(ErpCustomerModel.class);
        // The reader must be positioned at the start of an object. beginObject and endObject
        // consume exactly that object's braces, leaving the reader after it on success.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, so the reader sits past the
                    // value, but the object is unfinished and endObject is not reached.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    // nextLong accepts a JSON number or a numeric string. A value such as 3.5 that
                    // cannot be represented exactly as a long fails with NumberFormatException.
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("company_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
                } else {
                    obj.setCompany_id((long) reader.nextLong());
                }
            } else if (name.equals("post_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field post_id to null.");
                } else {
                    obj.setPost_id((long) reader.nextLong());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // skipValue consumes the null token, so the next loop pass reads a name and
                    // not the leftover value.
                    obj.setName(null);
                } else {
                    // nextString also returns a number token as text, so a numeric value is stored
                    // in its string form.
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("first_char")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFirst_char(null);
                } else {
                    obj.setFirst_char((String) reader.nextString());
                }
            } else if (name.equals("full_char")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFull_char(null);
                } else {
                    obj.setFull_char((String) reader.nextString());
                }
            } else if (name.equals("link_man")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLink_man(null);
                } else {
                    obj.setLink_man((String) reader.nextString());
                }
            } else if (name.equals("link_phone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLink_phone(null);
                } else {
                    obj.setLink_phone((String) reader.nextString());
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAddress(null);
                } else {
                    obj.setAddress((String) reader.nextString());
                }
            } else if (name.equals("province")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProvince(null);
                } else {
                    obj.setProvince((String) reader.nextString());
                }
            } else if (name.equals("city")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCity(null);
                } else {
                    obj.setCity((String) reader.nextString());
                }
            } else if (name.equals("manager_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field manager_id to null.");
                } else {
                    obj.setManager_id((long) reader.nextLong());
                }
            } else if (name.equals("manager_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setManager_name(null);
                } else {
                    obj.setManager_name((String) reader.nextString());
                }
            } else {
                // An unknown name has its whole value skipped, including nested objects or arrays,
                // so extra fields in the stream do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed object for the given instance. If it already belongs to a Realm at the
     * same path, it is returned as is; otherwise, with update true, the row whose id matches is
     * rewritten, and in every other case the values are copied into a new row. The cache maps each
     * source object to the managed proxy made for it.
     */
    public static ErpCustomerModel copyOrUpdate(Realm realm, ErpCustomerModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Only the path is compared, so an object from another Realm instance opened on the same
        // file is returned unchanged.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        ErpCustomerModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ErpCustomerModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The search uses the source object's id. For example, id 42 with no row 42 gives -1,
            // canUpdate turns false, and the object is copied into a new row instead.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new ErpCustomerModelRealmProxy(realm.schema.getColumnInfo(ErpCustomerModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The mapping is cached before update writes the fields, so it is already present
                // while they are written.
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

    /**
     * Creates a new row keyed by newObject's id and writes every field into it, id included,
     * caching the new proxy before any field is written. copyOrUpdate reaches this path either
     * with update false or after finding no row that holds that id.
     */
    public static ErpCustomerModel copy(Realm realm, ErpCustomerModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        ErpCustomerModel realmObject = (ErpCustomerModel) realm.createObject(ErpCustomerModel.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // id was already given to createObject, so this write stores the same value again.
        realmObject.setId(newObject.getId());
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setPost_id(newObject.getPost_id());
        realmObject.setName(newObject.getName());
        realmObject.setFirst_char(newObject.getFirst_char());
        realmObject.setFull_char(newObject.getFull_char());
        realmObject.setLink_man(newObject.getLink_man());
        realmObject.setLink_phone(newObject.getLink_phone());
        realmObject.setAddress(newObject.getAddress());
        realmObject.setProvince(newObject.getProvince());
        realmObject.setCity(newObject.getCity());
        realmObject.setManager_id(newObject.getManager_id());
        realmObject.setManager_name(newObject.getManager_name());
        return realmObject;
    }

    /**
     * Makes a standalone ErpCustomerModel that holds the current values of a managed one, limited
     * by depth. It returns null when currentDepth exceeds maxDepth or the input is null; for
     * example, with maxDepth 0, only a call at depth 0 produces a copy. The cache keeps one
     * standalone copy per source object across a larger copy.
     */
    public static ErpCustomerModel createDetachedCopy(ErpCustomerModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The raw CacheData cast lets an entry stored with the RealmObject type be read with the
        // ErpCustomerModel type.
        CacheData<ErpCustomerModel> cachedObject = (CacheData) cache.get(realmObject);
        ErpCustomerModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                // Example: an object first cached at depth 3 and now reached at depth 1 has the
                // same instance refilled and its minDepth lowered to 1, so later visits at depth 1
                // or deeper return it at once.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new copy is cached before its fields are filled, together with the depth at which
            // it was first reached.
            standaloneObject = new ErpCustomerModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // All thirteen fields are plain longs or strings, so the copy holds no nested objects, and
        // depth decides only whether this object itself is copied.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setCompany_id(realmObject.getCompany_id());
        standaloneObject.setPost_id(realmObject.getPost_id());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setFirst_char(realmObject.getFirst_char());
        standaloneObject.setFull_char(realmObject.getFull_char());
        standaloneObject.setLink_man(realmObject.getLink_man());
        standaloneObject.setLink_phone(realmObject.getLink_phone());
        standaloneObject.setAddress(realmObject.getAddress());
        standaloneObject.setProvince(realmObject.getProvince());
        standaloneObject.setCity(realmObject.getCity());
        standaloneObject.setManager_id(realmObject.getManager_id());
        standaloneObject.setManager_name(realmObject.getManager_name());
        return standaloneObject;
    }

    /**
     * Overwrites every non-key field of the managed row with the source object's values, String
     * nulls included, so a null name in newObject clears the stored name. id is left untouched
     * because the row was found by that id.
     */
    static ErpCustomerModel update(Realm realm, ErpCustomerModel realmObject, ErpCustomerModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setPost_id(newObject.getPost_id());
        realmObject.setName(newObject.getName());
        realmObject.setFirst_char(newObject.getFirst_char());
        realmObject.setFull_char(newObject.getFull_char());
        realmObject.setLink_man(newObject.getLink_man());
        realmObject.setLink_phone(newObject.getLink_phone());
        realmObject.setAddress(newObject.getAddress());
        realmObject.setProvince(newObject.getProvince());
        realmObject.setCity(newObject.getCity());
        realmObject.setManager_id(newObject.getManager_id());
        realmObject.setManager_name(newObject.getManager_name());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when isValid is false, without reading the row. Otherwise it writes
     * one braced pair per field in declaration order, for example ErpCustomerModel =
     * [{id:1},{company_id:2},...,{manager_name:null}], printing null strings as the text null.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ErpCustomerModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_id:");
        stringBuilder.append(getCompany_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{post_id:");
        stringBuilder.append(getPost_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // Each String getter is called twice here, once for the null test and once for the value,
        // so two row reads happen per field.
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{first_char:");
        stringBuilder.append(getFirst_char() != null ? getFirst_char() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{full_char:");
        stringBuilder.append(getFull_char() != null ? getFull_char() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_man:");
        stringBuilder.append(getLink_man() != null ? getLink_man() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_phone:");
        stringBuilder.append(getLink_phone() != null ? getLink_phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(getAddress() != null ? getAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{province:");
        stringBuilder.append(getProvince() != null ? getProvince() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(getCity() != null ? getCity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{manager_id:");
        stringBuilder.append(getManager_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{manager_name:");
        stringBuilder.append(getManager_name() != null ? getManager_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's identity, not its field values: the Realm path, the table name and the row
     * index, combined with the 17 and 31 scheme. Two proxies bound to the same row hash alike even
     * after their fields change.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. For example, index 5 gives 5, while index
        // 4294967299, which is 2^32 plus 3, gives 3 XOR 1 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * True only for another ErpCustomerModelRealmProxy with the same Realm path, table name and
     * row index. A standalone ErpCustomerModel with identical values is never equal, because its
     * class differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ErpCustomerModelRealmProxy aErpCustomerModel = (ErpCustomerModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aErpCustomerModel.realm.getPath();
        // A null-safe comparison in which two null paths count as equal; the table names below are
        // compared the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aErpCustomerModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Once the path and the table agree, the row index alone decides whether both proxies
        // refer to the same row.
        if (row.getIndex() != aErpCustomerModel.row.getIndex()) return false;

        return true;
    }

}
