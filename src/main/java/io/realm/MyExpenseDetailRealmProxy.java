/*
 * Binds the MyExpenseDetail model to a Realm table named class_MyExpenseDetail. Each getter and
 * setter reads or writes one column of the row the object is attached to, using column indices
 * resolved once into MyExpenseDetailColumnInfo. On the schema side, initTable creates the table
 * with thirteen columns (a non-nullable integer id that is indexed and acts as primary key, plus
 * twelve nullable strings), and validateTable rejects an existing table whose shape differs and
 * returns the indices the accessors need. Objects enter the Realm through the JSON object reader,
 * the JSON stream reader or copyOrUpdate, while createDetachedCopy copies a row back out into a
 * plain MyExpenseDetail.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyExpenseDetail;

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
 * Subclass of the model that redirects every property access to a stored row instead of plain Java
 * fields. The inherited realm and row fields must both be set before any accessor, toString,
 * hashCode or equals is called, because each of them dereferences them. The static helpers below
 * set both fields when they wrap an existing row.
 */
public class MyExpenseDetailRealmProxy extends MyExpenseDetail
    implements RealmObjectProxy {

    /**
     * Holds, for one opened Realm file, the position of each model field inside the table. Column
     * positions depend on the file's table rather than on declaration order, so accessors must use
     * these indices and not assume id is column 0.
     */
    static final class MyExpenseDetailColumnInfo extends ColumnInfo {

        /**
         * Column position of the primary key; the matching getter and setter use it, and
         * validateTable uses it for the nullability check on id.
         */
        public final long idIndex;
        public final long afr_fee_typeIndex;
        public final long afr_idIndex;
        public final long amountIndex;
        public final long begin_dateIndex;
        public final long can_use_amountIndex;
        public final long company_idIndex;
        public final long end_dateIndex;
        public final long entry_idIndex;
        public final long feeapply_fee_typeIndex;
        public final long post_idIndex;
        public final long remarkIndex;
        public final long usageIndex;

        /**
         * Looks up all thirteen columns by name on the given table, storing each index both in its
         * own final field (for fast access in getters and setters) and in a name-keyed map. The
         * path is passed along with the class name "MyExpenseDetail" and the field name to
         * getValidColumnIndex.
         */
        MyExpenseDetailColumnInfo(String path, Table table) {
            // The initial capacity of 13 matches the number of columns registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(13);
            this.idIndex = getValidColumnIndex(path, table, "MyExpenseDetail", "id");
            indicesMap.put("id", this.idIndex);

            this.afr_fee_typeIndex = getValidColumnIndex(path, table, "MyExpenseDetail", "afr_fee_type");
            indicesMap.put("afr_fee_type", this.afr_fee_typeIndex);

            this.afr_idIndex = getValidColumnIndex(path, table, "MyExpenseDetail", "afr_id");
            indicesMap.put("afr_id", this.afr_idIndex);

            this.amountIndex = getValidColumnIndex(path, table, "MyExpenseDetail", "amount");
            indicesMap.put("amount", this.amountIndex);

            this.begin_dateIndex = getValidColumnIndex(path, table, "MyExpenseDetail", "begin_date");
            indicesMap.put("begin_date", this.begin_dateIndex);

            this.can_use_amountIndex = getValidColumnIndex(path, table, "MyExpenseDetail", "can_use_amount");
            indicesMap.put("can_use_amount", this.can_use_amountIndex);

            this.company_idIndex = getValidColumnIndex(path, table, "MyExpenseDetail", "company_id");
            indicesMap.put("company_id", this.company_idIndex);

            this.end_dateIndex = getValidColumnIndex(path, table, "MyExpenseDetail", "end_date");
            indicesMap.put("end_date", this.end_dateIndex);

            this.entry_idIndex = getValidColumnIndex(path, table, "MyExpenseDetail", "entry_id");
            indicesMap.put("entry_id", this.entry_idIndex);

            this.feeapply_fee_typeIndex = getValidColumnIndex(path, table, "MyExpenseDetail", "feeapply_fee_type");
            indicesMap.put("feeapply_fee_type", this.feeapply_fee_typeIndex);

            this.post_idIndex = getValidColumnIndex(path, table, "MyExpenseDetail", "post_id");
            indicesMap.put("post_id", this.post_idIndex);

            this.remarkIndex = getValidColumnIndex(path, table, "MyExpenseDetail", "remark");
            indicesMap.put("remark", this.remarkIndex);

            this.usageIndex = getValidColumnIndex(path, table, "MyExpenseDetail", "usage");
            indicesMap.put("usage", this.usageIndex);

            // Publishes the name-to-index map on the ColumnInfo base, so code that knows only a
            // field name can resolve its column.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Typed column indices for this proxy's table; the constructor fills it once, and every
     * accessor reads from it.
     */
    private final MyExpenseDetailColumnInfo columnInfo;
    /**
     * Field names in the same order as the columns are added in initTable. The list is wrapped as
     * unmodifiable so callers of getFieldNames cannot alter the shared copy.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("afr_fee_type");
        fieldNames.add("afr_id");
        fieldNames.add("amount");
        fieldNames.add("begin_date");
        fieldNames.add("can_use_amount");
        fieldNames.add("company_id");
        fieldNames.add("end_date");
        fieldNames.add("entry_id");
        fieldNames.add("feeapply_fee_type");
        fieldNames.add("post_id");
        fieldNames.add("remark");
        fieldNames.add("usage");
        // Freezing the list here means getFieldNames can hand the same instance to every caller.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Accepts the base ColumnInfo type but casts it, so it must be given the
     * MyExpenseDetailColumnInfo built for this table; any other ColumnInfo subclass fails with a
     * ClassCastException. The realm and row fields are not set here; callers assign them right
     * after construction.
     */
    MyExpenseDetailRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyExpenseDetailColumnInfo) columnInfo;
    }

    /**
     * Reads the 64-bit integer primary key from the attached row. The column is created
     * non-nullable, so there is no null branch.
     */
    @SuppressWarnings("cast")
    public long getId() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    /**
     * Writes the primary key column directly. Changing it moves this row to a different key, so
     * later lookups by the old id in copyOrUpdate or the JSON reader will no longer find it.
     */
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    /**
     * String columns are nullable, so a stored null comes back as null rather than as an empty
     * string.
     */
    @SuppressWarnings("cast")
    public String getAfr_fee_type() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.afr_fee_typeIndex);
    }

    /**
     * A null value clears the column with setNull instead of being passed to setString; every
     * string setter below follows the same two-way split.
     */
    public void setAfr_fee_type(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.afr_fee_typeIndex);
            return;
        }
        row.setString(columnInfo.afr_fee_typeIndex, value);
    }

    /**
     * Same pattern as getAfr_fee_type: validity check, then a direct read of the afr_id column.
     */
    @SuppressWarnings("cast")
    public String getAfr_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.afr_idIndex);
    }

    /**
     * Null clears the afr_id column; any other value, including an empty string, is stored as
     * given.
     */
    public void setAfr_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.afr_idIndex);
            return;
        }
        row.setString(columnInfo.afr_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getAmount() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.amountIndex);
    }

    /**
     * Stores the amount text unchanged; a null clears the column.
     */
    public void setAmount(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.amountIndex);
            return;
        }
        row.setString(columnInfo.amountIndex, value);
    }

    @SuppressWarnings("cast")
    public String getBegin_date() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.begin_dateIndex);
    }

    /**
     * No date parsing or validation happens here; a null clears the column.
     */
    public void setBegin_date(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.begin_dateIndex);
            return;
        }
        row.setString(columnInfo.begin_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCan_use_amount() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.can_use_amountIndex);
    }

    /**
     * Stores the usable amount text as given, or clears it on null.
     */
    public void setCan_use_amount(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.can_use_amountIndex);
            return;
        }
        row.setString(columnInfo.can_use_amountIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCompany_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.company_idIndex);
    }

    /**
     * Writes company_id; the value is never checked against any other table.
     */
    public void setCompany_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.company_idIndex);
            return;
        }
        row.setString(columnInfo.company_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getEnd_date() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.end_dateIndex);
    }

    /**
     * Writes the end date string; nothing compares it with begin_date.
     */
    public void setEnd_date(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.end_dateIndex);
            return;
        }
        row.setString(columnInfo.end_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public String getEntry_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.entry_idIndex);
    }

    /**
     * Writes entry_id; a null clears the column.
     */
    public void setEntry_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.entry_idIndex);
            return;
        }
        row.setString(columnInfo.entry_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getFeeapply_fee_type() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.feeapply_fee_typeIndex);
    }

    /**
     * Writes feeapply_fee_type; a null clears the column.
     */
    public void setFeeapply_fee_type(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.feeapply_fee_typeIndex);
            return;
        }
        row.setString(columnInfo.feeapply_fee_typeIndex, value);
    }

    @SuppressWarnings("cast")
    public String getPost_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.post_idIndex);
    }

    /**
     * Writes post_id; a null clears the column.
     */
    public void setPost_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.post_idIndex);
            return;
        }
        row.setString(columnInfo.post_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getRemark() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.remarkIndex);
    }

    /**
     * Writes the remark; a null clears the column.
     */
    public void setRemark(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.remarkIndex);
            return;
        }
        row.setString(columnInfo.remarkIndex, value);
    }

    @SuppressWarnings("cast")
    public String getUsage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.usageIndex);
    }

    /**
     * Writes the usage column; a null clears it.
     */
    public void setUsage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.usageIndex);
            return;
        }
        row.setString(columnInfo.usageIndex, value);
    }

    /**
     * Creates the table only when the transaction does not already contain it and then returns it.
     * An existing table is returned as is, without checking its columns; validateTable is what
     * enforces the layout.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyExpenseDetail")) {
            // getTable is called when hasTable is false, so here it yields a new, empty table to
            // which the columns are added.
            Table table = transaction.getTable("class_MyExpenseDetail");
            // The third argument is nullability: false keeps id non-nullable, matching the
            // primitive long getter, while the twelve string columns below pass true.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "afr_fee_type", true);
            table.addColumn(RealmFieldType.STRING, "afr_id", true);
            table.addColumn(RealmFieldType.STRING, "amount", true);
            table.addColumn(RealmFieldType.STRING, "begin_date", true);
            table.addColumn(RealmFieldType.STRING, "can_use_amount", true);
            table.addColumn(RealmFieldType.STRING, "company_id", true);
            table.addColumn(RealmFieldType.STRING, "end_date", true);
            table.addColumn(RealmFieldType.STRING, "entry_id", true);
            table.addColumn(RealmFieldType.STRING, "feeapply_fee_type", true);
            table.addColumn(RealmFieldType.STRING, "post_id", true);
            table.addColumn(RealmFieldType.STRING, "remark", true);
            table.addColumn(RealmFieldType.STRING, "usage", true);
            // The search index is added before id is made primary key; validateTable later
            // requires both the index and the primary-key setting on this same column.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_MyExpenseDetail");
    }

    /**
     * Checks an existing file against the expected layout and returns the resolved column indices,
     * or throws RealmMigrationNeededException carrying the file path for the first mismatch found.
     * The checks run in a fixed order: table present, exactly 13 columns, then for each field its
     * presence, its type and its nullability. For id it also checks the primary key and the search
     * index.
     */
    public static MyExpenseDetailColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyExpenseDetail")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyExpenseDetail class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyExpenseDetail");
        // An exact count is required, so a file with an extra column fails here even if all
        // thirteen expected ones exist. For example, 14 columns produces "expected 13 but was 14".
        if (table.getColumnCount() != 13) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 13 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Records the type of every column by name. The loop trusts the count check above, so it
        // reads indices 0 through 12 only.
        for (long i = 0; i < 13; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column indices are resolved before the per-field checks below, because the
        // nullability checks need each field's index.
        final MyExpenseDetailColumnInfo columnInfo = new MyExpenseDetailColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // id must not accept nulls, because getId returns a primitive long that cannot represent a
        // missing value.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares column positions, so the primary key must be exactly the id column and not
        // merely some column.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // The id lookups in createOrUpdateUsingJsonObject and copyOrUpdate go through
        // findFirstLong on this column, and the schema as created by initTable always has this
        // index.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("afr_fee_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'afr_fee_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("afr_fee_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'afr_fee_type' in existing Realm file.");
        }
        // The string fields work the other way round from id: each must allow null, because the
        // setters store null through setNull.
        if (!table.isColumnNullable(columnInfo.afr_fee_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'afr_fee_type' is required. Either set @Required to field 'afr_fee_type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("afr_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'afr_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("afr_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'afr_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.afr_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'afr_id' is required. Either set @Required to field 'afr_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("begin_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'begin_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("begin_date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'begin_date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.begin_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'begin_date' is required. Either set @Required to field 'begin_date' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("can_use_amount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'can_use_amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("can_use_amount") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'can_use_amount' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.can_use_amountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'can_use_amount' is required. Either set @Required to field 'can_use_amount' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("end_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'end_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("end_date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'end_date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.end_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'end_date' is required. Either set @Required to field 'end_date' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("entry_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'entry_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("entry_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'entry_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.entry_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'entry_id' is required. Either set @Required to field 'entry_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("feeapply_fee_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'feeapply_fee_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("feeapply_fee_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'feeapply_fee_type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.feeapply_fee_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'feeapply_fee_type' is required. Either set @Required to field 'feeapply_fee_type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("post_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'post_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("post_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'post_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.post_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'post_id' is required. Either set @Required to field 'post_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("remark")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'remark' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("remark") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'remark' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.remarkIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'remark' is required. Either set @Required to field 'remark' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("usage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'usage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("usage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'usage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.usageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'usage' is required. Either set @Required to field 'usage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // When every check passes, these indices become the ColumnInfo handed to new proxies for
        // this file.
        return columnInfo;
    }

    /**
     * Same name that initTable and validateTable use; the prefix separates model tables from other
     * tables in the file.
     */
    public static String getTableName() {
        return "class_MyExpenseDetail";
    }

    /**
     * Returns the shared unmodifiable list built in the static block, in column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Turns one JSONObject into a managed object. With update true and a non-null id that already
     * exists, the existing row is reused; otherwise a new row is created. Keys missing from the
     * JSON leave the column untouched, while keys present with a JSON null clear it. For example,
     * {"id":5,"remark":null} with update true and row 5 present keeps every other column of row 5
     * and clears only remark.
     */
    @SuppressWarnings("cast")
    public static MyExpenseDetail createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyExpenseDetail obj = null;
        if (update) {
            Table table = realm.getTable(MyExpenseDetail.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                // findFirstLong returns -1 when no row holds this key, which leaves obj null so
                // the creation branch below runs.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    // Wraps the found row directly instead of creating a new one, which is what
                    // makes this an in-place update.
                    obj = new MyExpenseDetailRealmProxy(realm.schema.getColumnInfo(MyExpenseDetail.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // The object is created with the primary key up front when the JSON has one, using the
            // same id value that is written again just below.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (MyExpenseDetail) realm.createObject(MyExpenseDetail.class, null);
                } else {
                    obj = (MyExpenseDetail) realm.createObject(MyExpenseDetail.class, json.getLong("id"));
                }
            } else {
                // Without an id key the object is created without an explicit key, so the id
                // column keeps whatever value creation gave it.
                obj = (MyExpenseDetail) realm.createObject(MyExpenseDetail.class);
            }
        }
        // The id is written again even for rows found by lookup; it equals the key it was found
        // by, so the row keeps the same identity.
        if (json.has("id")) {
            if (json.isNull("id")) {
                // A JSON null id is rejected because the column is non-nullable; any rows or
                // columns already changed in this call are left as they are.
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        // Each string field follows the same rule: absent key means no change, JSON null clears
        // the column, and any other value is read with getString.
        if (json.has("afr_fee_type")) {
            if (json.isNull("afr_fee_type")) {
                obj.setAfr_fee_type(null);
            } else {
                obj.setAfr_fee_type((String) json.getString("afr_fee_type"));
            }
        }
        if (json.has("afr_id")) {
            if (json.isNull("afr_id")) {
                obj.setAfr_id(null);
            } else {
                obj.setAfr_id((String) json.getString("afr_id"));
            }
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                obj.setAmount(null);
            } else {
                obj.setAmount((String) json.getString("amount"));
            }
        }
        if (json.has("begin_date")) {
            if (json.isNull("begin_date")) {
                obj.setBegin_date(null);
            } else {
                obj.setBegin_date((String) json.getString("begin_date"));
            }
        }
        if (json.has("can_use_amount")) {
            if (json.isNull("can_use_amount")) {
                obj.setCan_use_amount(null);
            } else {
                obj.setCan_use_amount((String) json.getString("can_use_amount"));
            }
        }
        if (json.has("company_id")) {
            if (json.isNull("company_id")) {
                obj.setCompany_id(null);
            } else {
                obj.setCompany_id((String) json.getString("company_id"));
            }
        }
        if (json.has("end_date")) {
            if (json.isNull("end_date")) {
                obj.setEnd_date(null);
            } else {
                obj.setEnd_date((String) json.getString("end_date"));
            }
        }
        if (json.has("entry_id")) {
            if (json.isNull("entry_id")) {
                obj.setEntry_id(null);
            } else {
                obj.setEntry_id((String) json.getString("entry_id"));
            }
        }
        if (json.has("feeapply_fee_type")) {
            if (json.isNull("feeapply_fee_type")) {
                obj.setFeeapply_fee_type(null);
            } else {
                obj.setFeeapply_fee_type((String) json.getString("feeapply_fee_type"));
            }
        }
        if (json.has("post_id")) {
            if (json.isNull("post_id")) {
                obj.setPost_id(null);
            } else {
                obj.setPost_id((String) json.getString("post_id"));
            }
        }
        if (json.has("remark")) {
            if (json.isNull("remark")) {
                obj.setRemark(null);
            } else {
                obj.setRemark((String) json.getString("remark"));
            }
        }
        if (json.has("usage")) {
            if (json.isNull("usage")) {
                obj.setUsage(null);
            } else {
                obj.setUsage((String) json.getString("usage"));
            }
        }
        // The returned object is attached to the given Realm, whether it was found by id or newly
        // created.
        return obj;
    }

    /**
     * Reads one JSON object token by token and writes each recognised field into a new managed
     * object. Unlike the JSONObject variant there is no update path: a new object is always
     * created first, before any field is read, and the id is only set when the stream reaches it.
     * Fields are applied in stream order, and a name appearing twice leaves the later value in
     * place.
     */
    @SuppressWarnings("cast")
    public static MyExpenseDetail createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before the id is known, because a stream cannot be scanned ahead
        // for the key the way a JSONObject can.
        MyExpenseDetail obj = realm.createObject(MyExpenseDetail.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek checks the next token without consuming it, so the null case and the value
                // case can be told apart.
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, leaving the reader positioned
                    // after the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    // nextLong fails with an exception if the token cannot be read as a long, for
                    // instance a string such as "abc".
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("afr_fee_type")) {
                // For nullable fields the null token must still be consumed with skipValue, or the
                // next nextName call would find a value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAfr_fee_type(null);
                } else {
                    obj.setAfr_fee_type((String) reader.nextString());
                }
            } else if (name.equals("afr_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAfr_id(null);
                } else {
                    obj.setAfr_id((String) reader.nextString());
                }
            } else if (name.equals("amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAmount(null);
                } else {
                    obj.setAmount((String) reader.nextString());
                }
            } else if (name.equals("begin_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBegin_date(null);
                } else {
                    obj.setBegin_date((String) reader.nextString());
                }
            } else if (name.equals("can_use_amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCan_use_amount(null);
                } else {
                    obj.setCan_use_amount((String) reader.nextString());
                }
            } else if (name.equals("company_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCompany_id(null);
                } else {
                    obj.setCompany_id((String) reader.nextString());
                }
            } else if (name.equals("end_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEnd_date(null);
                } else {
                    obj.setEnd_date((String) reader.nextString());
                }
            } else if (name.equals("entry_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEntry_id(null);
                } else {
                    obj.setEntry_id((String) reader.nextString());
                }
            } else if (name.equals("feeapply_fee_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFeeapply_fee_type(null);
                } else {
                    obj.setFeeapply_fee_type((String) reader.nextString());
                }
            } else if (name.equals("post_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPost_id(null);
                } else {
                    obj.setPost_id((String) reader.nextString());
                }
            } else if (name.equals("remark")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRemark(null);
                } else {
                    obj.setRemark((String) reader.nextString());
                }
            } else if (name.equals("usage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUsage(null);
                } else {
                    obj.setUsage((String) reader.nextString());
                }
            } else {
                // Names that do not belong to the model are skipped along with their whole value,
                // including nested objects or arrays, so extra JSON keys are tolerated.
                reader.skipValue();
            }
        }
        // Closes the object so the reader is positioned after it, which lets a caller reading an
        // array go on to the next element.
        reader.endObject();
        return obj;
    }

    /**
     * Brings an object into the given Realm. An object already attached to a Realm at the same
     * path is returned unchanged. With update true, an existing row with the same id is
     * overwritten through update; if no such row exists, or update is false, copy creates a new
     * row. The cache maps each source object to its managed counterpart.
     */
    public static MyExpenseDetail copyOrUpdate(Realm realm, MyExpenseDetail object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Comparing paths rather than Realm instances treats two handles on the same file as the
        // same Realm, so no duplicate row is made.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyExpenseDetail realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyExpenseDetail.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The lookup uses the source object's id. For example, id 7 with an existing row 7
            // leads to update; id 7 with no such row falls through to copy.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MyExpenseDetailRealmProxy(realm.schema.getColumnInfo(MyExpenseDetail.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The match is cached before fields are written, so any later encounter of the
                // same source object can reuse this managed object.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row holds this id, so there is nothing to overwrite and a new row is made
                // instead.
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
     * Creates a new row keyed by the source's id and copies all thirteen values into it. The
     * result is cached before the fields are copied, matching the order used for found rows in
     * copyOrUpdate.
     */
    public static MyExpenseDetail copy(Realm realm, MyExpenseDetail newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MyExpenseDetail realmObject = (MyExpenseDetail) realm.createObject(MyExpenseDetail.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Writes the id again after creation with the same value passed as the key; the other
        // twelve string values follow, nulls included.
        realmObject.setId(newObject.getId());
        realmObject.setAfr_fee_type(newObject.getAfr_fee_type());
        realmObject.setAfr_id(newObject.getAfr_id());
        realmObject.setAmount(newObject.getAmount());
        realmObject.setBegin_date(newObject.getBegin_date());
        realmObject.setCan_use_amount(newObject.getCan_use_amount());
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setEnd_date(newObject.getEnd_date());
        realmObject.setEntry_id(newObject.getEntry_id());
        realmObject.setFeeapply_fee_type(newObject.getFeeapply_fee_type());
        realmObject.setPost_id(newObject.getPost_id());
        realmObject.setRemark(newObject.getRemark());
        realmObject.setUsage(newObject.getUsage());
        return realmObject;
    }

    /**
     * Builds a plain MyExpenseDetail, not attached to any Realm, holding the row's current values.
     * Beyond maxDepth, or for a null input, it returns null. The cache entry records the
     * shallowest depth at which the object was copied.
     */
    public static MyExpenseDetail createDetachedCopy(MyExpenseDetail realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is typed with the RealmObject base, so the entry is cast to the
        // MyExpenseDetail-specific CacheData without a compile-time check.
        CacheData<MyExpenseDetail> cachedObject = (CacheData) cache.get(realmObject);
        MyExpenseDetail standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at this depth or a shallower one, so the existing copy is returned
                // as is. For example, minDepth 1 and currentDepth 3 returns the cached copy.
                return cachedObject.object;
            } else {
                // Seen only at a deeper level before, for example minDepth 3 and now depth 1. The
                // same instance is reused and refilled below, and minDepth is lowered to 1 so that
                // later deeper visits return it as is.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MyExpenseDetail();
            // The new copy is cached before its fields are filled, so any lookup of the same row
            // during filling finds this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // All thirteen values are read from the managed row at this moment. Later changes to the
        // row do not reach the copy, and changes to the copy do not reach the row.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setAfr_fee_type(realmObject.getAfr_fee_type());
        standaloneObject.setAfr_id(realmObject.getAfr_id());
        standaloneObject.setAmount(realmObject.getAmount());
        standaloneObject.setBegin_date(realmObject.getBegin_date());
        standaloneObject.setCan_use_amount(realmObject.getCan_use_amount());
        standaloneObject.setCompany_id(realmObject.getCompany_id());
        standaloneObject.setEnd_date(realmObject.getEnd_date());
        standaloneObject.setEntry_id(realmObject.getEntry_id());
        standaloneObject.setFeeapply_fee_type(realmObject.getFeeapply_fee_type());
        standaloneObject.setPost_id(realmObject.getPost_id());
        standaloneObject.setRemark(realmObject.getRemark());
        standaloneObject.setUsage(realmObject.getUsage());
        return standaloneObject;
    }

    /**
     * Overwrites the twelve string columns of an already found row with the source object's
     * values. The id is not written because the row was found by that very id. Nulls in the source
     * clear the matching columns, so every column is replaced, not merged. The realm and cache
     * parameters are accepted but not used here.
     */
    static MyExpenseDetail update(Realm realm, MyExpenseDetail realmObject, MyExpenseDetail newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setAfr_fee_type(newObject.getAfr_fee_type());
        realmObject.setAfr_id(newObject.getAfr_id());
        realmObject.setAmount(newObject.getAmount());
        realmObject.setBegin_date(newObject.getBegin_date());
        realmObject.setCan_use_amount(newObject.getCan_use_amount());
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setEnd_date(newObject.getEnd_date());
        realmObject.setEntry_id(newObject.getEntry_id());
        realmObject.setFeeapply_fee_type(newObject.getFeeapply_fee_type());
        realmObject.setPost_id(newObject.getPost_id());
        realmObject.setRemark(newObject.getRemark());
        realmObject.setUsage(newObject.getUsage());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the proxy no longer points at a usable row, so printing a
     * removed object does not throw. Otherwise it lists every field in column order, for example
     * MyExpenseDetail = [{id:5},{afr_fee_type:null},...,{usage:null}].
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyExpenseDetail = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{afr_fee_type:");
        // A null column is printed as the text null. Each getter is called twice here, once for
        // the null test and once for the value.
        stringBuilder.append(getAfr_fee_type() != null ? getAfr_fee_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{afr_id:");
        stringBuilder.append(getAfr_id() != null ? getAfr_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(getAmount() != null ? getAmount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{begin_date:");
        stringBuilder.append(getBegin_date() != null ? getBegin_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{can_use_amount:");
        stringBuilder.append(getCan_use_amount() != null ? getCan_use_amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_id:");
        stringBuilder.append(getCompany_id() != null ? getCompany_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end_date:");
        stringBuilder.append(getEnd_date() != null ? getEnd_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entry_id:");
        stringBuilder.append(getEntry_id() != null ? getEntry_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feeapply_fee_type:");
        stringBuilder.append(getFeeapply_fee_type() != null ? getFeeapply_fee_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{post_id:");
        stringBuilder.append(getPost_id() != null ? getPost_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remark:");
        stringBuilder.append(getRemark() != null ? getRemark() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usage:");
        stringBuilder.append(getUsage() != null ? getUsage() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Identifies the object by where it is stored (file path, table name and row index) rather
     * than by its field values. The result is consistent with equals, which compares the same
     * three things.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Starts from 17 and mixes each part in by multiplying by 31, the usual way of combining
        // several hash codes into one.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high half into its low half. For
        // row index 3 the high half is 0, so the term is 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same table in the same
     * Realm file, so two different rows with identical values are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared exactly, so a plain MyExpenseDetail is never equal to a proxy, even
        // if it holds the same values.
        if (o == null || getClass() != o.getClass()) return false;
        MyExpenseDetailRealmProxy aMyExpenseDetail = (MyExpenseDetailRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyExpenseDetail.realm.getPath();
        // Paths are compared null-safely: two null paths count as a match, while one null and one
        // non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyExpenseDetail.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is the last check, after the path and the table name, because the same
        // index can appear in different tables or files.
        if (row.getIndex() != aMyExpenseDetail.row.getIndex()) return false;

        return true;
    }

}
