/*
 * Maps the ErpGoodsTypeModel entity onto a Realm table named class_ErpGoodsTypeModel with fifteen
 * columns, and moves its data between that table, JSON input and plain in-memory instances. A
 * nested column-info class resolves each column's index by name. Each proxy instance holds one
 * shared set of those indices and reads or writes its bound row through it. initTable creates the
 * schema and validateTable checks an existing file against it and returns the indices, so one of
 * the two has to have run on a file before proxies over it can work. The JSON and copy entry
 * points all end up calling the same per-field setters, which check the realm before touching the
 * row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.erpGoodsOrder.model.ErpGoodsTypeModel;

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
 * Subclass that swaps the model's plain fields for reads and writes against one table row. The
 * realm and row it uses are assigned by whoever creates the proxy, as
 * createOrUpdateUsingJsonObject and copyOrUpdate do below, and every accessor dereferences both.
 */
public class ErpGoodsTypeModelRealmProxy extends ErpGoodsTypeModel
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the fifteen fields, looked up by column name against one
     * table. validateTable builds one, and proxies made in this class receive theirs from
     * realm.schema.getColumnInfo, so accessors index columns directly instead of searching by name
     * on every call.
     */
    static final class ErpGoodsTypeModelColumnInfo extends ColumnInfo {

        /**
         * Indices are final, so they describe the table only as it was when this object was
         * constructed.
         */
        public final long idIndex;
        public final long data_idIndex;
        public final long company_idIndex;
        public final long company_nameIndex;
        public final long parentidIndex;
        public final long parentnameIndex;
        public final long long_idIndex;
        public final long long_nameIndex;
        public final long nameIndex;
        public final long child_countIndex;
        public final long unit_idIndex;
        public final long unitIndex;
        public final long unit_decimalIndex;
        public final long is_detailIndex;
        public final long property_nameIndex;

        /**
         * path is the Realm file path, passed to each lookup together with the class name and
         * column name. Each resolved index is kept twice: in its own field for direct use by the
         * accessors, and in a name-keyed map handed to the base class at the end.
         */
        ErpGoodsTypeModelColumnInfo(String path, Table table) {
            // The initial capacity is set to the column count; all fifteen names are put into this
            // map below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(15);
            this.idIndex = getValidColumnIndex(path, table, "ErpGoodsTypeModel", "id");
            indicesMap.put("id", this.idIndex);

            this.data_idIndex = getValidColumnIndex(path, table, "ErpGoodsTypeModel", "data_id");
            indicesMap.put("data_id", this.data_idIndex);

            this.company_idIndex = getValidColumnIndex(path, table, "ErpGoodsTypeModel", "company_id");
            indicesMap.put("company_id", this.company_idIndex);

            this.company_nameIndex = getValidColumnIndex(path, table, "ErpGoodsTypeModel", "company_name");
            indicesMap.put("company_name", this.company_nameIndex);

            this.parentidIndex = getValidColumnIndex(path, table, "ErpGoodsTypeModel", "parentid");
            indicesMap.put("parentid", this.parentidIndex);

            this.parentnameIndex = getValidColumnIndex(path, table, "ErpGoodsTypeModel", "parentname");
            indicesMap.put("parentname", this.parentnameIndex);

            this.long_idIndex = getValidColumnIndex(path, table, "ErpGoodsTypeModel", "long_id");
            indicesMap.put("long_id", this.long_idIndex);

            this.long_nameIndex = getValidColumnIndex(path, table, "ErpGoodsTypeModel", "long_name");
            indicesMap.put("long_name", this.long_nameIndex);

            this.nameIndex = getValidColumnIndex(path, table, "ErpGoodsTypeModel", "name");
            indicesMap.put("name", this.nameIndex);

            this.child_countIndex = getValidColumnIndex(path, table, "ErpGoodsTypeModel", "child_count");
            indicesMap.put("child_count", this.child_countIndex);

            this.unit_idIndex = getValidColumnIndex(path, table, "ErpGoodsTypeModel", "unit_id");
            indicesMap.put("unit_id", this.unit_idIndex);

            this.unitIndex = getValidColumnIndex(path, table, "ErpGoodsTypeModel", "unit");
            indicesMap.put("unit", this.unitIndex);

            this.unit_decimalIndex = getValidColumnIndex(path, table, "ErpGoodsTypeModel", "unit_decimal");
            indicesMap.put("unit_decimal", this.unit_decimalIndex);

            this.is_detailIndex = getValidColumnIndex(path, table, "ErpGoodsTypeModel", "is_detail");
            indicesMap.put("is_detail", this.is_detailIndex);

            this.property_nameIndex = getValidColumnIndex(path, table, "ErpGoodsTypeModel", "property_name");
            indicesMap.put("property_name", this.property_nameIndex);

            // Runs last, after all fifteen lookups have completed, so the base class only ever
            // receives a complete map.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once in the constructor and read by every getter and setter to turn a field into a
     * column index. The same instance may be shared by many proxies of this class.
     */
    private final ErpGoodsTypeModelColumnInfo columnInfo;
    /**
     * Column names in the same order initTable adds the columns. The list is wrapped unmodifiable,
     * so callers of getFieldNames cannot alter the shared copy.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("data_id");
        fieldNames.add("company_id");
        fieldNames.add("company_name");
        fieldNames.add("parentid");
        fieldNames.add("parentname");
        fieldNames.add("long_id");
        fieldNames.add("long_name");
        fieldNames.add("name");
        fieldNames.add("child_count");
        fieldNames.add("unit_id");
        fieldNames.add("unit");
        fieldNames.add("unit_decimal");
        fieldNames.add("is_detail");
        fieldNames.add("property_name");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Receives the schema's column info as the base type and narrows it. Column info built for a
     * different model class would fail here with a ClassCastException instead of giving wrong
     * indices later.
     */
    ErpGoodsTypeModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ErpGoodsTypeModelColumnInfo) columnInfo;
    }

    /**
     * Every getter first calls realm.checkIfValid, so a realm that is no longer usable is reported
     * before the row is read. The cast on a long result changes nothing and is why
     * SuppressWarnings("cast") is present.
     */
    @SuppressWarnings("cast")
    public long getId() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    /**
     * Setters follow the same pattern. Under Realm's rules, writing to a managed row requires an
     * open write transaction on the realm. Long values are stored as given, with no range checks.
     */
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long getData_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.data_idIndex);
    }

    public void setData_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.data_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long getCompany_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.company_idIndex);
    }

    public void setCompany_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.company_idIndex, (long) value);
    }

    /**
     * company_name is a nullable String column, so this can return null as well as an empty
     * string, and callers must handle both.
     */
    @SuppressWarnings("cast")
    public String getCompany_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.company_nameIndex);
    }

    /**
     * A null value is stored as the column's null marker rather than as text, which is why this
     * branch returns before setString. The table accepts it because initTable creates every String
     * column as nullable.
     */
    public void setCompany_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.company_nameIndex);
            return;
        }
        row.setString(columnInfo.company_nameIndex, value);
    }

    /**
     * parentid is a non-nullable integer column, matching the primitive return type, so it can
     * never read back as null.
     */
    @SuppressWarnings("cast")
    public long getParentid() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.parentidIndex);
    }

    public void setParentid(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.parentidIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getParentname() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.parentnameIndex);
    }

    /**
     * Same null handling as the other String setters: null clears the cell to the null marker, and
     * any other value is stored as given.
     */
    public void setParentname(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.parentnameIndex);
            return;
        }
        row.setString(columnInfo.parentnameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getLong_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.long_idIndex);
    }

    /**
     * long_id is a String column despite its name, while id, data_id, company_id, parentid and
     * unit_id are integer columns.
     */
    public void setLong_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.long_idIndex);
            return;
        }
        row.setString(columnInfo.long_idIndex, value);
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
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    /**
     * name is nullable like the other String columns. A caller that sets null and then reads back
     * gets null, not an empty string.
     */
    public void setName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    /**
     * The column holds a 64-bit integer but the field is an int, so the read is narrowed by the
     * cast. A stored value outside int range loses its high bits: 4294967297 (2^32 + 1) would come
     * back as 1.
     */
    @SuppressWarnings("cast")
    public int getChild_count() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.child_countIndex);
    }

    /**
     * Widens the int to long before storing, so every int value round-trips exactly through the
     * column.
     */
    public void setChild_count(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.child_countIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long getUnit_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.unit_idIndex);
    }

    public void setUnit_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.unit_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getUnit() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.unitIndex);
    }

    /**
     * unit accepts null the same way. copy and update pass getUnit() straight through, so a null
     * on the source stays null here.
     */
    public void setUnit(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.unitIndex);
            return;
        }
        row.setString(columnInfo.unitIndex, value);
    }

    /**
     * unit_decimal is held as a nullable string column, and nothing in this class parses it as a
     * number.
     */
    @SuppressWarnings("cast")
    public String getUnit_decimal() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.unit_decimalIndex);
    }

    public void setUnit_decimal(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.unit_decimalIndex);
            return;
        }
        row.setString(columnInfo.unit_decimalIndex, value);
    }

    /**
     * Same narrowing as child_count: the table stores a long and the cast to int keeps only its
     * low 32 bits.
     */
    @SuppressWarnings("cast")
    public int getIs_detail() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.is_detailIndex);
    }

    /**
     * Widened to long on the way in, so any int written here reads back unchanged.
     */
    public void setIs_detail(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.is_detailIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getProperty_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.property_nameIndex);
    }

    /**
     * Last of the nullable String setters; property_name is also the last column added by
     * initTable and the last name in FIELD_NAMES.
     */
    public void setProperty_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.property_nameIndex);
            return;
        }
        row.setString(columnInfo.property_nameIndex, value);
    }

    /**
     * Returns the table for this class and creates it first if the transaction does not have it
     * yet. Columns are added in the same order as FIELD_NAMES. The false flag makes integer
     * columns non-nullable and the true flag makes String columns nullable, which is exactly what
     * validateTable later demands. A table that already exists is returned unchanged, without any
     * check of its columns.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ErpGoodsTypeModel")) {
            Table table = transaction.getTable("class_ErpGoodsTypeModel");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "data_id", false);
            table.addColumn(RealmFieldType.INTEGER, "company_id", false);
            table.addColumn(RealmFieldType.STRING, "company_name", true);
            table.addColumn(RealmFieldType.INTEGER, "parentid", false);
            table.addColumn(RealmFieldType.STRING, "parentname", true);
            table.addColumn(RealmFieldType.STRING, "long_id", true);
            table.addColumn(RealmFieldType.STRING, "long_name", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.INTEGER, "child_count", false);
            table.addColumn(RealmFieldType.INTEGER, "unit_id", false);
            table.addColumn(RealmFieldType.STRING, "unit", true);
            table.addColumn(RealmFieldType.STRING, "unit_decimal", true);
            table.addColumn(RealmFieldType.INTEGER, "is_detail", false);
            table.addColumn(RealmFieldType.STRING, "property_name", true);
            // id gets both a search index and the primary-key role. validateTable rejects a file
            // where id lacks either, and the lookups by key in createOrUpdateUsingJsonObject and
            // copyOrUpdate go through table.getPrimaryKey().
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // Reached when the table already exists, whatever shape it has. Checking that shape is
        // left to validateTable.
        return transaction.getTable("class_ErpGoodsTypeModel");
    }

    /**
     * Checks an existing file against this schema without changing anything, and returns the
     * resolved column indices. Any mismatch throws RealmMigrationNeededException carrying the file
     * path. The order is: table present, exact column count, then for each field its presence,
     * stored type and nullability. For id only, it also checks the primary key and the search
     * index.
     */
    public static ErpGoodsTypeModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ErpGoodsTypeModel")) {
            // A file that has never had initTable run on it, or had this class removed, stops here
            // before any column is inspected.
            throw new RealmMigrationNeededException(transaction.getPath(), "The ErpGoodsTypeModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ErpGoodsTypeModel");
        // The count must be exact. A file with a sixteenth extra column fails here even if all
        // fifteen expected columns are correct.
        if (table.getColumnCount() != 15) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 15 but was " + table.getColumnCount());
        }
        // Maps the name of each of the first fifteen columns to its type. The count check above
        // makes these all the columns, so the per-field checks below look fields up by name no
        // matter where each column sits in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 15; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks so their nullability tests can use the resolved
        // indices. The same object is the method's return value.
        final ErpGoodsTypeModelColumnInfo columnInfo = new ErpGoodsTypeModelColumnInfo(transaction.getPath(), table);

        // The containsKey, type and nullability checks below repeat for every field in column
        // order. The first field that fails ends the method, so a file with several mismatches
        // reports only the earliest one.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // Integer fields are primitives in the model, so a nullable integer column is rejected.
        // long and int fields are both stored as INTEGER, so the type check alone cannot tell them
        // apart.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares column positions: the table's primary key must be exactly the column named id,
        // not just any key column.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // Checked after the primary key, so a file with neither reports the missing key first.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("data_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'data_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("data_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'data_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.data_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'data_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'data_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        // For String fields the nullability rule is the reverse: the column must allow null,
        // because the model's String setters may store null.
        if (!columnTypes.containsKey("company_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'company_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("company_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'company_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.company_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'company_name' is required. Either set @Required to field 'company_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("parentid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'parentid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parentid") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'parentid' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.parentidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'parentid' does support null values in the existing Realm file. Use corresponding boxed type for field 'parentid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("long_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'long_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("long_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'long_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.long_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'long_id' is required. Either set @Required to field 'long_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // child_count and is_detail are int in the model but are stored as INTEGER like the long
        // fields. Only the type named in the messages differs.
        if (!columnTypes.containsKey("child_count")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'child_count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("child_count") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'child_count' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.child_countIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'child_count' does support null values in the existing Realm file. Use corresponding boxed type for field 'child_count' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("unit_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'unit_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unit_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'unit_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.unit_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'unit_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'unit_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (columnTypes.get("unit_decimal") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'unit_decimal' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.unit_decimalIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'unit_decimal' is required. Either set @Required to field 'unit_decimal' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("is_detail")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_detail' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_detail") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'is_detail' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_detailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_detail' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_detail' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        // Reached only when all fifteen fields pass. The returned indices are correct for this
        // table as it stands now.
        return columnInfo;
    }

    /**
     * Same literal name that initTable and validateTable use. If the table is renamed, all three
     * must change together.
     */
    public static String getTableName() {
        return "class_ErpGoodsTypeModel";
    }

    /**
     * Returns the shared unmodifiable list itself, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or refreshes one object from a JSONObject. It creates rows and calls setters, so it
     * must run inside a write transaction. With update true and a non-null id that already has a
     * row, that row is wrapped and only the keys present in the JSON are written:
     * {"id":7,"name":"Bolts"} against row 7 changes name and leaves the other columns as they
     * were. In every other case a new row is created.
     */
    @SuppressWarnings("cast")
    public static ErpGoodsTypeModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ErpGoodsTypeModel obj = null;
        // The lookup runs only when update is requested and id is present and non-null. A rowIndex
        // of -1 means no row has that key, and control falls through to creation below.
        if (update) {
            Table table = realm.getTable(ErpGoodsTypeModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    // Wraps the found row in a fresh proxy by hand, setting realm and row
                    // directly, because no createObject call is involved for a row that already
                    // exists.
                    obj = new ErpGoodsTypeModelRealmProxy(realm.schema.getColumnInfo(ErpGoodsTypeModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Creation picks the createObject overload from what the JSON holds for id: a concrete
        // key, an explicit null, or no id key at all.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (ErpGoodsTypeModel) realm.createObject(ErpGoodsTypeModel.class, null);
                } else {
                    obj = (ErpGoodsTypeModel) realm.createObject(ErpGoodsTypeModel.class, json.getLong("id"));
                }
            } else {
                obj = (ErpGoodsTypeModel) realm.createObject(ErpGoodsTypeModel.class);
            }
        }
        // id is written again even on the existing-row path. There the value equals the key that
        // located the row, so the object stays on the same row. An explicit JSON null for id
        // throws here, because the column is non-nullable.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        // Each field follows one rule. A missing key leaves the column as it is. A JSON null
        // throws for primitive fields and stores null for String fields. Any other value goes
        // through the JSONObject getter for the field's type, which throws JSONException if the
        // value cannot be converted.
        if (json.has("data_id")) {
            if (json.isNull("data_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field data_id to null.");
            } else {
                obj.setData_id((long) json.getLong("data_id"));
            }
        }
        if (json.has("company_id")) {
            if (json.isNull("company_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
            } else {
                obj.setCompany_id((long) json.getLong("company_id"));
            }
        }
        // String fields accept JSON null and store it as the column's null marker instead of
        // throwing.
        if (json.has("company_name")) {
            if (json.isNull("company_name")) {
                obj.setCompany_name(null);
            } else {
                obj.setCompany_name((String) json.getString("company_name"));
            }
        }
        if (json.has("parentid")) {
            if (json.isNull("parentid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field parentid to null.");
            } else {
                obj.setParentid((long) json.getLong("parentid"));
            }
        }
        if (json.has("parentname")) {
            if (json.isNull("parentname")) {
                obj.setParentname(null);
            } else {
                obj.setParentname((String) json.getString("parentname"));
            }
        }
        if (json.has("long_id")) {
            if (json.isNull("long_id")) {
                obj.setLong_id(null);
            } else {
                obj.setLong_id((String) json.getString("long_id"));
            }
        }
        if (json.has("long_name")) {
            if (json.isNull("long_name")) {
                obj.setLong_name(null);
            } else {
                obj.setLong_name((String) json.getString("long_name"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        // getInt turns the JSON value into an int before it reaches the setter. A numeric 3.9 is
        // taken as 3, and the string "3" is parsed to 3.
        if (json.has("child_count")) {
            if (json.isNull("child_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field child_count to null.");
            } else {
                obj.setChild_count((int) json.getInt("child_count"));
            }
        }
        if (json.has("unit_id")) {
            if (json.isNull("unit_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field unit_id to null.");
            } else {
                obj.setUnit_id((long) json.getLong("unit_id"));
            }
        }
        if (json.has("unit")) {
            if (json.isNull("unit")) {
                obj.setUnit(null);
            } else {
                obj.setUnit((String) json.getString("unit"));
            }
        }
        if (json.has("unit_decimal")) {
            if (json.isNull("unit_decimal")) {
                obj.setUnit_decimal(null);
            } else {
                obj.setUnit_decimal((String) json.getString("unit_decimal"));
            }
        }
        // is_detail is treated exactly like child_count: a null throws, and any other value is
        // read through getInt.
        if (json.has("is_detail")) {
            if (json.isNull("is_detail")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_detail to null.");
            } else {
                obj.setIs_detail((int) json.getInt("is_detail"));
            }
        }
        if (json.has("property_name")) {
            if (json.isNull("property_name")) {
                obj.setProperty_name(null);
            } else {
                obj.setProperty_name((String) json.getString("property_name"));
            }
        }
        // Returns the proxy backed by the row, not a standalone instance, so later edits to it
        // write to the realm.
        return obj;
    }

    /**
     * Streams one JSON object into a newly created row, reading name and value tokens in order.
     * Unlike the JSONObject path it never looks for an existing row, and it calls createObject
     * with no key before any id is read. A key that appears twice is applied twice, so the later
     * value wins.
     */
    @SuppressWarnings("cast")
    public static ErpGoodsTypeModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row exists from this point on, before the first token is read.
        ErpGoodsTypeModel obj = realm.createObject(ErpGoodsTypeModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed before the exception is thrown, so the reader is
                // already past this value when the caller catches it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("data_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field data_id to null.");
                } else {
                    obj.setData_id((long) reader.nextLong());
                }
            } else if (name.equals("company_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
                } else {
                    obj.setCompany_id((long) reader.nextLong());
                }
            } else if (name.equals("company_name")) {
                // For String fields the null token is consumed and null is stored, and reading
                // continues with the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCompany_name(null);
                } else {
                    obj.setCompany_name((String) reader.nextString());
                }
            } else if (name.equals("parentid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field parentid to null.");
                } else {
                    obj.setParentid((long) reader.nextLong());
                }
            } else if (name.equals("parentname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setParentname(null);
                } else {
                    obj.setParentname((String) reader.nextString());
                }
            } else if (name.equals("long_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLong_id(null);
                } else {
                    obj.setLong_id((String) reader.nextString());
                }
            } else if (name.equals("long_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLong_name(null);
                } else {
                    obj.setLong_name((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("child_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field child_count to null.");
                } else {
                    // nextInt reads the token as an int; a value that is not an int, for example
                    // too large or fractional, makes the reader throw instead of truncating it.
                    obj.setChild_count((int) reader.nextInt());
                }
            } else if (name.equals("unit_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field unit_id to null.");
                } else {
                    obj.setUnit_id((long) reader.nextLong());
                }
            } else if (name.equals("unit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUnit(null);
                } else {
                    obj.setUnit((String) reader.nextString());
                }
            } else if (name.equals("unit_decimal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUnit_decimal(null);
                } else {
                    obj.setUnit_decimal((String) reader.nextString());
                }
            } else if (name.equals("is_detail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_detail to null.");
                } else {
                    obj.setIs_detail((int) reader.nextInt());
                }
            } else if (name.equals("property_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProperty_name(null);
                } else {
                    obj.setProperty_name((String) reader.nextString());
                }
            } else {
                // Unknown keys have their whole value skipped, including nested objects or arrays,
                // so the loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the caller's reader just past this object.
        reader.endObject();
        return obj;
    }

    /**
     * Turns any model instance into one owned by realm. An instance already attached to a realm
     * with the same path is returned as is. With update true the incoming id is looked up as
     * primary key: a hit overwrites that row in place, and a miss falls back to copy, which
     * creates a row with that key. The cache records source-to-managed pairs that the caller can
     * reuse.
     */
    public static ErpGoodsTypeModel copyOrUpdate(Realm realm, ErpGoodsTypeModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Compares by file path, so an object from another Realm instance open on the same file
        // counts as already managed and is not copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        ErpGoodsTypeModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ErpGoodsTypeModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Reads the key through the source's own getter, which may be a plain field or a proxy
            // bound to another realm.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new ErpGoodsTypeModelRealmProxy(realm.schema.getColumnInfo(ErpGoodsTypeModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache entry is added before update runs, just as copy caches before it fills
                // fields.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this key, so a plain copy is made even though update was requested.
                // The original update flag is still passed to copy.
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
     * Creates a new row keyed by newObject's id and fills every column from the source. The update
     * argument is not read in this method.
     */
    public static ErpGoodsTypeModel copy(Realm realm, ErpGoodsTypeModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        ErpGoodsTypeModel realmObject = (ErpGoodsTypeModel) realm.createObject(ErpGoodsTypeModel.class, newObject.getId());
        // Caching right after creation, before the fields are set, records the managed counterpart
        // as early as possible for anything else that consults the cache.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Writes id again with the same value already used as the key in createObject, so the key
        // does not change.
        realmObject.setId(newObject.getId());
        realmObject.setData_id(newObject.getData_id());
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setCompany_name(newObject.getCompany_name());
        realmObject.setParentid(newObject.getParentid());
        realmObject.setParentname(newObject.getParentname());
        realmObject.setLong_id(newObject.getLong_id());
        realmObject.setLong_name(newObject.getLong_name());
        realmObject.setName(newObject.getName());
        realmObject.setChild_count(newObject.getChild_count());
        realmObject.setUnit_id(newObject.getUnit_id());
        realmObject.setUnit(newObject.getUnit());
        realmObject.setUnit_decimal(newObject.getUnit_decimal());
        realmObject.setIs_detail(newObject.getIs_detail());
        realmObject.setProperty_name(newObject.getProperty_name());
        return realmObject;
    }

    /**
     * Copies a managed object into a new plain ErpGoodsTypeModel that no longer follows the row.
     * Depth limits the walk: past maxDepth or for null input the result is null. With maxDepth 0,
     * the root at depth 0 is copied, but an object reached at depth 1 is not. The cache maps each
     * managed object to its copy and the shallowest depth it was met at.
     */
    public static ErpGoodsTypeModel createDetachedCopy(ErpGoodsTypeModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<ErpGoodsTypeModel> cachedObject = (CacheData) cache.get(realmObject);
        ErpGoodsTypeModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                // Example: an object first copied at depth 2 and now met at depth 1 keeps the same
                // copy, has its minDepth lowered to 1 and its fields filled again below. Met later
                // at depth 3, the cached copy is returned untouched.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // No cache entry yet: make a fresh plain instance and record it at the current depth
            // before filling its fields.
            standaloneObject = new ErpGoodsTypeModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // All fifteen fields are scalar and are copied at every depth up to maxDepth. The depth
        // bookkeeping above only decides whether a copy is made or reused.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setData_id(realmObject.getData_id());
        standaloneObject.setCompany_id(realmObject.getCompany_id());
        standaloneObject.setCompany_name(realmObject.getCompany_name());
        standaloneObject.setParentid(realmObject.getParentid());
        standaloneObject.setParentname(realmObject.getParentname());
        standaloneObject.setLong_id(realmObject.getLong_id());
        standaloneObject.setLong_name(realmObject.getLong_name());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setChild_count(realmObject.getChild_count());
        standaloneObject.setUnit_id(realmObject.getUnit_id());
        standaloneObject.setUnit(realmObject.getUnit());
        standaloneObject.setUnit_decimal(realmObject.getUnit_decimal());
        standaloneObject.setIs_detail(realmObject.getIs_detail());
        standaloneObject.setProperty_name(realmObject.getProperty_name());
        return standaloneObject;
    }

    /**
     * Overwrites every column of an existing managed row with the values from newObject. id is
     * skipped because the row was found by that key and already matches. The managed object passed
     * in is returned. realm and cache are not read here.
     */
    static ErpGoodsTypeModel update(Realm realm, ErpGoodsTypeModel realmObject, ErpGoodsTypeModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setData_id(newObject.getData_id());
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setCompany_name(newObject.getCompany_name());
        realmObject.setParentid(newObject.getParentid());
        realmObject.setParentname(newObject.getParentname());
        realmObject.setLong_id(newObject.getLong_id());
        realmObject.setLong_name(newObject.getLong_name());
        realmObject.setName(newObject.getName());
        realmObject.setChild_count(newObject.getChild_count());
        realmObject.setUnit_id(newObject.getUnit_id());
        realmObject.setUnit(newObject.getUnit());
        realmObject.setUnit_decimal(newObject.getUnit_decimal());
        realmObject.setIs_detail(newObject.getIs_detail());
        realmObject.setProperty_name(newObject.getProperty_name());
        return realmObject;
    }

    /**
     * Lists every field as {name:value} pairs in column order, giving for example
     * ErpGoodsTypeModel = [{id:7},{data_id:0},...,{property_name:null}]. An invalid object prints
     * Invalid object and no field is read.
     */
    @Override
    public String toString() {
        // Checked first, so the getters below are only called while the object is valid.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ErpGoodsTypeModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data_id:");
        stringBuilder.append(getData_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_id:");
        stringBuilder.append(getCompany_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_name:");
        // The ternary makes the null case explicit. StringBuilder.append would also write the text
        // null for a null String, so the output is the same either way.
        stringBuilder.append(getCompany_name() != null ? getCompany_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentid:");
        stringBuilder.append(getParentid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentname:");
        stringBuilder.append(getParentname() != null ? getParentname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{long_id:");
        stringBuilder.append(getLong_id() != null ? getLong_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{long_name:");
        stringBuilder.append(getLong_name() != null ? getLong_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{child_count:");
        stringBuilder.append(getChild_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit_id:");
        stringBuilder.append(getUnit_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit:");
        stringBuilder.append(getUnit() != null ? getUnit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit_decimal:");
        stringBuilder.append(getUnit_decimal() != null ? getUnit_decimal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_detail:");
        stringBuilder.append(getIs_detail());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{property_name:");
        stringBuilder.append(getProperty_name() != null ? getProperty_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash built from realm file path, table name and row index, the same three things equals
     * compares, so two proxies on the same row hash alike. With path hash p, table hash t and row
     * 5 the result is ((17*31 + p)*31 + t)*31 + 5, computed in int arithmetic with overflow
     * wrapping.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its high and low halves, as
        // Long.hashCode does. For row 5 the high half is 0, so the contribution is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same file.
     * Field values are never compared, so two rows holding identical data are unequal. A plain
     * ErpGoodsTypeModel never equals a proxy, because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ErpGoodsTypeModelRealmProxy aErpGoodsTypeModel = (ErpGoodsTypeModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aErpGoodsTypeModel.realm.getPath();
        // Null-safe comparison: two null paths count as equal, and one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aErpGoodsTypeModel.row.getTable().getName();
        // Table names are compared the same null-safe way.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same index in the same table of the same file means the same row, so nothing more is
        // checked.
        if (row.getIndex() != aErpGoodsTypeModel.row.getIndex()) return false;

        return true;
    }

}
