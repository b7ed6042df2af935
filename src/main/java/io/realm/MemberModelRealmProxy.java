/*
 * Binds MemberModel objects to rows of the Realm table "class_MemberModel", which has twenty-four
 * columns of four types: long, String, double and boolean. Each proxy reads and writes its row
 * directly, using column indices held in MemberModelColumnInfo, and that column info comes out of
 * validateTable once the file's layout has been checked against what initTable would create. Rows
 * are filled from a JSONObject (optionally updating the row whose "id" matches), from a streaming
 * JsonReader, or from a plain MemberModel through copyOrUpdate, copy and update.
 * createDetachedCopy fills a plain MemberModel from a row. String fields may hold null; the long,
 * double and boolean fields may not.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.member.model.MemberModel;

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
 * Proxy whose values are never held in the superclass fields: every accessor goes through the
 * inherited realm and row references. Those references are assigned by the static factory methods
 * right after construction, and must be set before any getter or setter is called.
 */
public class MemberModelRealmProxy extends MemberModel
    implements RealmObjectProxy {

    /**
     * Holds one column index for each of the twenty-four persisted fields of one table. The
     * indices are resolved by name, so they stay correct even if the file lists the columns in a
     * different order, as long as every name is present.
     */
    static final class MemberModelColumnInfo extends ColumnInfo {

        /**
         * Only one index field per column; the field order here follows FIELD_NAMES and the column
         * order used by initTable.
         */
        public final long company_idIndex;
        public final long first_charIndex;
        public final long full_charIndex;
        public final long level_nameIndex;
        public final long level_seqIndex;
        public final long idIndex;
        public final long nameIndex;
        public final long phoneIndex;
        public final long genderIndex;
        public final long birthdayIndex;
        public final long card_noIndex;
        public final long total_integralIndex;
        public final long total_expenseIndex;
        public final long builder_idIndex;
        public final long builder_nameIndex;
        public final long build_dateIndex;
        public final long operator_idIndex;
        public final long operator_nameIndex;
        public final long operate_dateIndex;
        public final long is_deleteIndex;
        public final long noteIndex;
        public final long balanceIndex;
        /**
         * isChecked keeps its exact column name, while its accessors are isChecked and setChecked.
         * is_delete is read through is_delete() and written through setIs_delete.
         */
        public final long isCheckedIndex;
        public final long gender_nameIndex;

        /**
         * Each lookup raises an error for this table and path if the named column cannot be
         * resolved. Because the constructor is only reached from validateTable, that error
         * surfaces before any per-field type check runs.
         */
        MemberModelColumnInfo(String path, Table table) {
            // The map is sized for the twenty-four columns and is registered with the base class
            // at the end, so the indices can also be looked up by field name.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(24);
            this.company_idIndex = getValidColumnIndex(path, table, "MemberModel", "company_id");
            indicesMap.put("company_id", this.company_idIndex);

            this.first_charIndex = getValidColumnIndex(path, table, "MemberModel", "first_char");
            indicesMap.put("first_char", this.first_charIndex);

            this.full_charIndex = getValidColumnIndex(path, table, "MemberModel", "full_char");
            indicesMap.put("full_char", this.full_charIndex);

            this.level_nameIndex = getValidColumnIndex(path, table, "MemberModel", "level_name");
            indicesMap.put("level_name", this.level_nameIndex);

            this.level_seqIndex = getValidColumnIndex(path, table, "MemberModel", "level_seq");
            indicesMap.put("level_seq", this.level_seqIndex);

            // id is resolved by name like any other column, even though it is the primary key and
            // sits sixth in the layout.
            this.idIndex = getValidColumnIndex(path, table, "MemberModel", "id");
            indicesMap.put("id", this.idIndex);

            this.nameIndex = getValidColumnIndex(path, table, "MemberModel", "name");
            indicesMap.put("name", this.nameIndex);

            this.phoneIndex = getValidColumnIndex(path, table, "MemberModel", "phone");
            indicesMap.put("phone", this.phoneIndex);

            this.genderIndex = getValidColumnIndex(path, table, "MemberModel", "gender");
            indicesMap.put("gender", this.genderIndex);

            this.birthdayIndex = getValidColumnIndex(path, table, "MemberModel", "birthday");
            indicesMap.put("birthday", this.birthdayIndex);

            this.card_noIndex = getValidColumnIndex(path, table, "MemberModel", "card_no");
            indicesMap.put("card_no", this.card_noIndex);

            this.total_integralIndex = getValidColumnIndex(path, table, "MemberModel", "total_integral");
            indicesMap.put("total_integral", this.total_integralIndex);

            this.total_expenseIndex = getValidColumnIndex(path, table, "MemberModel", "total_expense");
            indicesMap.put("total_expense", this.total_expenseIndex);

            this.builder_idIndex = getValidColumnIndex(path, table, "MemberModel", "builder_id");
            indicesMap.put("builder_id", this.builder_idIndex);

            this.builder_nameIndex = getValidColumnIndex(path, table, "MemberModel", "builder_name");
            indicesMap.put("builder_name", this.builder_nameIndex);

            this.build_dateIndex = getValidColumnIndex(path, table, "MemberModel", "build_date");
            indicesMap.put("build_date", this.build_dateIndex);

            this.operator_idIndex = getValidColumnIndex(path, table, "MemberModel", "operator_id");
            indicesMap.put("operator_id", this.operator_idIndex);

            this.operator_nameIndex = getValidColumnIndex(path, table, "MemberModel", "operator_name");
            indicesMap.put("operator_name", this.operator_nameIndex);

            this.operate_dateIndex = getValidColumnIndex(path, table, "MemberModel", "operate_date");
            indicesMap.put("operate_date", this.operate_dateIndex);

            this.is_deleteIndex = getValidColumnIndex(path, table, "MemberModel", "is_delete");
            indicesMap.put("is_delete", this.is_deleteIndex);

            this.noteIndex = getValidColumnIndex(path, table, "MemberModel", "note");
            indicesMap.put("note", this.noteIndex);

            this.balanceIndex = getValidColumnIndex(path, table, "MemberModel", "balance");
            indicesMap.put("balance", this.balanceIndex);

            this.isCheckedIndex = getValidColumnIndex(path, table, "MemberModel", "isChecked");
            indicesMap.put("isChecked", this.isCheckedIndex);

            this.gender_nameIndex = getValidColumnIndex(path, table, "MemberModel", "gender_name");
            indicesMap.put("gender_name", this.gender_nameIndex);

            // The map must be registered only after all twenty-four lookups have succeeded, so a
            // half-filled map is never stored.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Per-instance reference to the shared column indices for this table. Each accessor below
     * reads its index from here instead of resolving the column name on every call.
     */
    private final MemberModelColumnInfo columnInfo;
    /**
     * Field names in declaration order, which matches the column order used by initTable. The list
     * is wrapped as unmodifiable because getFieldNames returns this shared instance itself.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("company_id");
        fieldNames.add("first_char");
        fieldNames.add("full_char");
        fieldNames.add("level_name");
        fieldNames.add("level_seq");
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("phone");
        fieldNames.add("gender");
        fieldNames.add("birthday");
        fieldNames.add("card_no");
        fieldNames.add("total_integral");
        fieldNames.add("total_expense");
        fieldNames.add("builder_id");
        fieldNames.add("builder_name");
        fieldNames.add("build_date");
        fieldNames.add("operator_id");
        fieldNames.add("operator_name");
        fieldNames.add("operate_date");
        fieldNames.add("is_delete");
        fieldNames.add("note");
        fieldNames.add("balance");
        fieldNames.add("isChecked");
        fieldNames.add("gender_name");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast accepts only a MemberModelColumnInfo. Column info that belongs to another model
     * fails here with ClassCastException before any row access happens.
     */
    MemberModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MemberModelColumnInfo) columnInfo;
    }

    /**
     * Long, double and boolean getters read the cell directly with no null handling, because
     * initTable creates those columns non-nullable.
     */
    @SuppressWarnings("cast")
    public long getCompany_id() {
        // Every accessor first asks the owning Realm to confirm it is still usable on this thread,
        // and only then touches the row.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.company_idIndex);
    }

    /**
     * Long setters take a primitive, so null cannot reach a non-nullable column from this side;
     * the JSON paths refuse null explicitly instead.
     */
    public void setCompany_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.company_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getFirst_char() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.first_charIndex);
    }

    /**
     * Every String setter in this class has the same shape: null becomes a cleared cell via
     * setNull, and any other value is stored as given.
     */
    public void setFirst_char(String value) {
        realm.checkIfValid();
        // The null branch returns early, because setString is never meant to receive null.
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
    public String getLevel_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.level_nameIndex);
    }

    public void setLevel_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.level_nameIndex);
            return;
        }
        row.setString(columnInfo.level_nameIndex, value);
    }

    /**
     * level_seq is one of the five long columns, together with company_id, id, builder_id and
     * operator_id; all five use getLong and setLong.
     */
    @SuppressWarnings("cast")
    public long getLevel_seq() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.level_seqIndex);
    }

    public void setLevel_seq(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.level_seqIndex, (long) value);
    }

    /**
     * id is the primary key, located by name through the cached index like every other column.
     */
    @SuppressWarnings("cast")
    public long getId() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    /**
     * Writes the primary key cell in place. copy and the JSON paths call this with the same id the
     * row was already created under, so the key does not change there.
     */
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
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
    public String getPhone() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.phoneIndex);
    }

    public void setPhone(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.phoneIndex);
            return;
        }
        row.setString(columnInfo.phoneIndex, value);
    }

    @SuppressWarnings("cast")
    public String getGender() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.genderIndex);
    }

    public void setGender(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.genderIndex);
            return;
        }
        row.setString(columnInfo.genderIndex, value);
    }

    @SuppressWarnings("cast")
    public String getBirthday() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.birthdayIndex);
    }

    public void setBirthday(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.birthdayIndex);
            return;
        }
        row.setString(columnInfo.birthdayIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCard_no() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.card_noIndex);
    }

    public void setCard_no(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.card_noIndex);
            return;
        }
        row.setString(columnInfo.card_noIndex, value);
    }

    /**
     * total_integral is one of the five double columns, along with total_expense, build_date,
     * operate_date and balance; all five use getDouble and setDouble.
     */
    @SuppressWarnings("cast")
    public double getTotal_integral() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.total_integralIndex);
    }

    /**
     * Double setters store the value unchanged, with no rounding or range check.
     */
    public void setTotal_integral(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.total_integralIndex, value);
    }

    @SuppressWarnings("cast")
    public double getTotal_expense() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.total_expenseIndex);
    }

    public void setTotal_expense(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.total_expenseIndex, value);
    }

    @SuppressWarnings("cast")
    public long getBuilder_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.builder_idIndex);
    }

    public void setBuilder_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.builder_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getBuilder_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.builder_nameIndex);
    }

    public void setBuilder_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.builder_nameIndex);
            return;
        }
        row.setString(columnInfo.builder_nameIndex, value);
    }

    /**
     * build_date is stored as a double column, and the JSON paths read it with getDouble or
     * nextDouble, so numeric input is expected here rather than a date string.
     */
    @SuppressWarnings("cast")
    public double getBuild_date() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.build_dateIndex);
    }

    public void setBuild_date(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.build_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public long getOperator_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.operator_idIndex);
    }

    public void setOperator_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.operator_idIndex, (long) value);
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

    /**
     * operate_date uses the same double storage as build_date; the JSON paths read it the same
     * way, with getDouble or nextDouble.
     */
    @SuppressWarnings("cast")
    public double getOperate_date() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.operate_dateIndex);
    }

    public void setOperate_date(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.operate_dateIndex, value);
    }

    /**
     * Reads the is_delete column. The getter is named is_delete() rather than getIs_delete(), and
     * copy, update, createDetachedCopy and toString all call it by that name.
     */
    @SuppressWarnings("cast")
    public boolean is_delete() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_deleteIndex);
    }

    /**
     * Writes the is_delete column, which is one of the two boolean columns and does not accept
     * null.
     */
    public void setIs_delete(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_deleteIndex, value);
    }

    @SuppressWarnings("cast")
    public String getNote() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.noteIndex);
    }

    public void setNote(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.noteIndex);
            return;
        }
        row.setString(columnInfo.noteIndex, value);
    }

    @SuppressWarnings("cast")
    public double getBalance() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.balanceIndex);
    }

    public void setBalance(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.balanceIndex, value);
    }

    /**
     * Reads the column named "isChecked"; the JSON key handled in createOrUpdateUsingJsonObject
     * and createUsingJsonStream is "isChecked" as well.
     */
    @SuppressWarnings("cast")
    public boolean isChecked() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isCheckedIndex);
    }

    /**
     * The setter for the "isChecked" column is named setChecked. A rename on either side must keep
     * the column name "isChecked", or validateTable will reject existing files.
     */
    public void setChecked(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isCheckedIndex, value);
    }

    /**
     * gender_name is the last column, at index 23 in initTable; it is a nullable String stored
     * alongside the separate gender column.
     */
    @SuppressWarnings("cast")
    public String getGender_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.gender_nameIndex);
    }

    public void setGender_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.gender_nameIndex);
            return;
        }
        row.setString(columnInfo.gender_nameIndex, value);
    }

    /**
     * Creates the table on first use and returns the existing one on later calls, without
     * re-adding columns. The addColumn order fixes the column positions: company_id is 0, id is 5
     * and gender_name is 23. The boolean argument marks the column as nullable: true for each
     * String column, false for every long, double and boolean column.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MemberModel")) {
            Table table = transaction.getTable("class_MemberModel");
            table.addColumn(RealmFieldType.INTEGER, "company_id", false);
            table.addColumn(RealmFieldType.STRING, "first_char", true);
            table.addColumn(RealmFieldType.STRING, "full_char", true);
            table.addColumn(RealmFieldType.STRING, "level_name", true);
            table.addColumn(RealmFieldType.INTEGER, "level_seq", false);
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "phone", true);
            table.addColumn(RealmFieldType.STRING, "gender", true);
            table.addColumn(RealmFieldType.STRING, "birthday", true);
            table.addColumn(RealmFieldType.STRING, "card_no", true);
            table.addColumn(RealmFieldType.DOUBLE, "total_integral", false);
            table.addColumn(RealmFieldType.DOUBLE, "total_expense", false);
            table.addColumn(RealmFieldType.INTEGER, "builder_id", false);
            table.addColumn(RealmFieldType.STRING, "builder_name", true);
            table.addColumn(RealmFieldType.DOUBLE, "build_date", false);
            table.addColumn(RealmFieldType.INTEGER, "operator_id", false);
            table.addColumn(RealmFieldType.STRING, "operator_name", true);
            table.addColumn(RealmFieldType.DOUBLE, "operate_date", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_delete", false);
            table.addColumn(RealmFieldType.STRING, "note", true);
            table.addColumn(RealmFieldType.DOUBLE, "balance", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isChecked", false);
            table.addColumn(RealmFieldType.STRING, "gender_name", true);
            // The id column gets a search index and then becomes the primary key. validateTable
            // requires both, and the update paths find rows by id through the primary key.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_MemberModel");
    }

    /**
     * Checks an existing file against the layout initTable would create and throws
     * RealmMigrationNeededException at the first mismatch. For each field, in declaration order,
     * it checks that the column exists, that its type matches, and that its nullability matches.
     * Only after all twenty-four fields pass does it return the column info.
     */
    public static MemberModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MemberModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MemberModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MemberModel");
        // The exact column count must match. For example, a file with only twenty-three columns
        // fails with "expected 24 but was 23" before any name is checked.
        if (table.getColumnCount() != 24) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 24 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reads the name and type of each of the twenty-four columns into a map, so every check
        // below works by name rather than by position.
        for (long i = 0; i < 24; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks, because the nullability tests
        // below need the resolved indices.
        final MemberModelColumnInfo columnInfo = new MemberModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("company_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'company_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("company_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'company_id' in existing Realm file.");
        }
        // A long column must not allow null, because the model keeps it in a primitive long; a
        // nullable column counts as a mismatch.
        if (table.isColumnNullable(columnInfo.company_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'company_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'company_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("first_char")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'first_char' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("first_char") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'first_char' in existing Realm file.");
        }
        // For String columns the rule is reversed: a column that does not allow null is rejected,
        // because the accessors store null through setNull.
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
        if (!columnTypes.containsKey("level_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'level_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("level_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'level_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.level_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'level_name' is required. Either set @Required to field 'level_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("level_seq")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'level_seq' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("level_seq") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'level_seq' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.level_seqIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'level_seq' does support null values in the existing Realm file. Use corresponding boxed type for field 'level_seq' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        // id must be the table's primary key; copyOrUpdate and createOrUpdateUsingJsonObject
        // locate rows through table.getPrimaryKey().
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // The primary key column must also carry a search index, as initTable sets it up.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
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
        if (!columnTypes.containsKey("phone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phone' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.phoneIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'phone' is required. Either set @Required to field 'phone' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("gender")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'gender' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gender") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'gender' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.genderIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'gender' is required. Either set @Required to field 'gender' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("birthday")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'birthday' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("birthday") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'birthday' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.birthdayIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'birthday' is required. Either set @Required to field 'birthday' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("card_no")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'card_no' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("card_no") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'card_no' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.card_noIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'card_no' is required. Either set @Required to field 'card_no' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("total_integral")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'total_integral' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The four date and amount columns and total_integral must all be of DOUBLE type. An
        // INTEGER column holding the same numbers still fails this check.
        if (columnTypes.get("total_integral") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'total_integral' in existing Realm file.");
        }
        // Double columns follow the primitive rule: a nullable column is a mismatch.
        if (table.isColumnNullable(columnInfo.total_integralIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'total_integral' does support null values in the existing Realm file. Use corresponding boxed type for field 'total_integral' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("total_expense")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'total_expense' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("total_expense") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'total_expense' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.total_expenseIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'total_expense' does support null values in the existing Realm file. Use corresponding boxed type for field 'total_expense' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("builder_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'builder_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("builder_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'builder_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.builder_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'builder_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'builder_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("builder_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'builder_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("builder_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'builder_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.builder_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'builder_name' is required. Either set @Required to field 'builder_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("build_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'build_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("build_date") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'build_date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.build_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'build_date' does support null values in the existing Realm file. Use corresponding boxed type for field 'build_date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("operator_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'operator_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("operator_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'operator_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.operator_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'operator_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'operator_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("operate_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'operate_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("operate_date") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'operate_date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.operate_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'operate_date' does support null values in the existing Realm file. Use corresponding boxed type for field 'operate_date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_delete")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_delete' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Both boolean fields, is_delete here and isChecked below, must be BOOLEAN and
        // non-nullable.
        if (columnTypes.get("is_delete") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_delete' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_deleteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_delete' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_delete' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("balance")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'balance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("balance") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'balance' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.balanceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'balance' does support null values in the existing Realm file. Use corresponding boxed type for field 'balance' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The stored name is "isChecked", even though the setter is setChecked; the check goes by
        // column name alone.
        if (!columnTypes.containsKey("isChecked")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isChecked' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isChecked") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isChecked' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isCheckedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isChecked' does support null values in the existing Realm file. Use corresponding boxed type for field 'isChecked' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("gender_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'gender_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gender_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'gender_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.gender_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'gender_name' is required. Either set @Required to field 'gender_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Returned only after all twenty-four fields pass; the caller keeps this column info to
        // construct proxies.
        return columnInfo;
    }

    public static String getTableName() {
        return "class_MemberModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a row from a JSONObject or, when update is true, overwrites the row whose id
     * matches. Only keys present in the JSON are written, so a partial JSON updates only those
     * fields. An explicit JSON null clears a String field but throws IllegalArgumentException for
     * a long, double or boolean field. Fields are applied in declaration order, so fields before a
     * failing key have already been written when the exception is thrown.
     */
    @SuppressWarnings("cast")
    public static MemberModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MemberModel obj = null;
        if (update) {
            Table table = realm.getTable(MemberModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is also true for a missing key, so JSON without "id" never looks
            // up an existing row, even in update mode.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                // The check treats -1 as "no row with this id"; the existing row is then wrapped
                // in a new proxy. On a miss obj stays null and a new row is made below.
                if (rowIndex != -1L) {
                    obj = new MemberModelRealmProxy(realm.schema.getColumnInfo(MemberModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // A new row takes the JSON id as its primary key when one is given. If the "id" key is
        // missing entirely, the overload without a key is used.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (MemberModel) realm.createObject(MemberModel.class, null);
                } else {
                    obj = (MemberModel) realm.createObject(MemberModel.class, json.getLong("id"));
                }
            } else {
                obj = (MemberModel) realm.createObject(MemberModel.class);
            }
        }
        // company_id is the first field written; a null here stops the method before any other
        // field is set.
        if (json.has("company_id")) {
            if (json.isNull("company_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
            } else {
                obj.setCompany_id((long) json.getLong("company_id"));
            }
        }
        // String fields each follow the same three cases: if the key is absent the field is
        // untouched, if it is null the cell is cleared, and otherwise the value is set with
        // getString.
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
        if (json.has("level_name")) {
            if (json.isNull("level_name")) {
                obj.setLevel_name(null);
            } else {
                obj.setLevel_name((String) json.getString("level_name"));
            }
        }
        if (json.has("level_seq")) {
            if (json.isNull("level_seq")) {
                throw new IllegalArgumentException("Trying to set non-nullable field level_seq to null.");
            } else {
                obj.setLevel_seq((long) json.getLong("level_seq"));
            }
        }
        // id is written again here even though the row was found or created with this same value.
        // A null id is refused, because the column holds a primitive long.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("phone")) {
            if (json.isNull("phone")) {
                obj.setPhone(null);
            } else {
                obj.setPhone((String) json.getString("phone"));
            }
        }
        if (json.has("gender")) {
            if (json.isNull("gender")) {
                obj.setGender(null);
            } else {
                obj.setGender((String) json.getString("gender"));
            }
        }
        if (json.has("birthday")) {
            if (json.isNull("birthday")) {
                obj.setBirthday(null);
            } else {
                obj.setBirthday((String) json.getString("birthday"));
            }
        }
        if (json.has("card_no")) {
            if (json.isNull("card_no")) {
                obj.setCard_no(null);
            } else {
                obj.setCard_no((String) json.getString("card_no"));
            }
        }
        // Double fields are read with getDouble. For example, {"total_integral":12.5} stores 12.5,
        // while {"total_integral":null} throws instead of storing 0.
        if (json.has("total_integral")) {
            if (json.isNull("total_integral")) {
                throw new IllegalArgumentException("Trying to set non-nullable field total_integral to null.");
            } else {
                obj.setTotal_integral((double) json.getDouble("total_integral"));
            }
        }
        if (json.has("total_expense")) {
            if (json.isNull("total_expense")) {
                throw new IllegalArgumentException("Trying to set non-nullable field total_expense to null.");
            } else {
                obj.setTotal_expense((double) json.getDouble("total_expense"));
            }
        }
        if (json.has("builder_id")) {
            if (json.isNull("builder_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field builder_id to null.");
            } else {
                obj.setBuilder_id((long) json.getLong("builder_id"));
            }
        }
        if (json.has("builder_name")) {
            if (json.isNull("builder_name")) {
                obj.setBuilder_name(null);
            } else {
                obj.setBuilder_name((String) json.getString("builder_name"));
            }
        }
        // build_date takes the numeric value read by getDouble, like the other double fields.
        if (json.has("build_date")) {
            if (json.isNull("build_date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field build_date to null.");
            } else {
                obj.setBuild_date((double) json.getDouble("build_date"));
            }
        }
        if (json.has("operator_id")) {
            if (json.isNull("operator_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field operator_id to null.");
            } else {
                obj.setOperator_id((long) json.getLong("operator_id"));
            }
        }
        if (json.has("operator_name")) {
            if (json.isNull("operator_name")) {
                obj.setOperator_name(null);
            } else {
                obj.setOperator_name((String) json.getString("operator_name"));
            }
        }
        if (json.has("operate_date")) {
            if (json.isNull("operate_date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field operate_date to null.");
            } else {
                obj.setOperate_date((double) json.getDouble("operate_date"));
            }
        }
        // Boolean fields are read with getBoolean, and a JSON null for them is refused in the same
        // way as for the numeric fields.
        if (json.has("is_delete")) {
            if (json.isNull("is_delete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_delete to null.");
            } else {
                obj.setIs_delete((boolean) json.getBoolean("is_delete"));
            }
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                obj.setNote(null);
            } else {
                obj.setNote((String) json.getString("note"));
            }
        }
        if (json.has("balance")) {
            if (json.isNull("balance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field balance to null.");
            } else {
                obj.setBalance((double) json.getDouble("balance"));
            }
        }
        // The JSON key "isChecked" is mapped to setChecked, the setter of the column with that
        // name.
        if (json.has("isChecked")) {
            if (json.isNull("isChecked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isChecked to null.");
            } else {
                obj.setChecked((boolean) json.getBoolean("isChecked"));
            }
        }
        if (json.has("gender_name")) {
            if (json.isNull("gender_name")) {
                obj.setGender_name(null);
            } else {
                obj.setGender_name((String) json.getString("gender_name"));
            }
        }
        // Returns the proxy for the row that was found or created, now holding the applied values.
        return obj;
    }

    /**
     * Always creates a new row before reading anything, then fills it as names arrive, so fields
     * that never appear keep the row's defaults. It never looks up an existing id. The reader must
     * be positioned at the start of a JSON object, and the whole object, including its closing
     * brace, is consumed.
     */
    @SuppressWarnings("cast")
    public static MemberModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MemberModel obj = realm.createObject(MemberModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The chain compares each name against every field in declaration order. Names are
            // matched exactly, so a key such as "Company_id" falls through to the final else and
            // is skipped.
            if (name.equals("company_id")) {
                // peek tells a JSON null apart from a value before any value is consumed. For
                // non-nullable fields the null token is skipped before the exception, so the
                // reader has moved past it when the error propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
                } else {
                    obj.setCompany_id((long) reader.nextLong());
                }
            } else if (name.equals("first_char")) {
                // For String fields, a JSON null is consumed with skipValue and then stored as a
                // cleared cell.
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
            } else if (name.equals("level_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLevel_name(null);
                } else {
                    obj.setLevel_name((String) reader.nextString());
                }
            } else if (name.equals("level_seq")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field level_seq to null.");
                } else {
                    // nextLong is used for every long field; how non-integral input is handled is
                    // left to JsonReader.
                    obj.setLevel_seq((long) reader.nextLong());
                }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    // As in the JSONObject path, id is written through setId on a row that was
                    // created without reading the id first.
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("phone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPhone(null);
                } else {
                    obj.setPhone((String) reader.nextString());
                }
            } else if (name.equals("gender")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setGender(null);
                } else {
                    obj.setGender((String) reader.nextString());
                }
            } else if (name.equals("birthday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBirthday(null);
                } else {
                    obj.setBirthday((String) reader.nextString());
                }
            } else if (name.equals("card_no")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCard_no(null);
                } else {
                    obj.setCard_no((String) reader.nextString());
                }
            } else if (name.equals("total_integral")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field total_integral to null.");
                } else {
                    // nextDouble feeds each of the five double fields.
                    obj.setTotal_integral((double) reader.nextDouble());
                }
            } else if (name.equals("total_expense")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field total_expense to null.");
                } else {
                    obj.setTotal_expense((double) reader.nextDouble());
                }
            } else if (name.equals("builder_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field builder_id to null.");
                } else {
                    obj.setBuilder_id((long) reader.nextLong());
                }
            } else if (name.equals("builder_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBuilder_name(null);
                } else {
                    obj.setBuilder_name((String) reader.nextString());
                }
            } else if (name.equals("build_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field build_date to null.");
                } else {
                    obj.setBuild_date((double) reader.nextDouble());
                }
            } else if (name.equals("operator_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field operator_id to null.");
                } else {
                    obj.setOperator_id((long) reader.nextLong());
                }
            } else if (name.equals("operator_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setOperator_name(null);
                } else {
                    obj.setOperator_name((String) reader.nextString());
                }
            } else if (name.equals("operate_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field operate_date to null.");
                } else {
                    obj.setOperate_date((double) reader.nextDouble());
                }
            } else if (name.equals("is_delete")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_delete to null.");
                } else {
                    // nextBoolean reads both boolean fields, is_delete here and isChecked below.
                    obj.setIs_delete((boolean) reader.nextBoolean());
                }
            } else if (name.equals("note")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setNote(null);
                } else {
                    obj.setNote((String) reader.nextString());
                }
            } else if (name.equals("balance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field balance to null.");
                } else {
                    obj.setBalance((double) reader.nextDouble());
                }
            } else if (name.equals("isChecked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isChecked to null.");
                } else {
                    // The stream key "isChecked" is routed to setChecked.
                    obj.setChecked((boolean) reader.nextBoolean());
                }
            } else if (name.equals("gender_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setGender_name(null);
                } else {
                    obj.setGender_name((String) reader.nextString());
                }
            } else {
                // Keys that are not model fields are skipped together with their values, so extra
                // input does not break parsing.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, leaving the reader just after this object for the
        // caller.
        reader.endObject();
        return obj;
    }

    /**
     * Brings a plain or foreign MemberModel into this Realm. The update path is taken only when
     * update is true and a row with the same id already exists; otherwise a new row is inserted
     * through copy. The cache records which proxy each source object became.
     */
    public static MemberModel copyOrUpdate(Realm realm, MemberModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same file path is returned unchanged, with
        // no copy. Paths are compared, so separate Realm instances that open the same file count
        // as the same Realm.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MemberModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MemberModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Looks the source id up in the primary key column; the result is a row index, with -1
            // meaning no match.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MemberModelRealmProxy(realm.schema.getColumnInfo(MemberModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The found row is cached under the source object before any field is overwritten.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row with this id exists, so even in update mode the object is inserted as a
                // new row.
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
     * Inserts a new row keyed by the source id, records it in the cache, then copies all
     * twenty-four fields in declaration order. The update flag is accepted but not read here.
     */
    public static MemberModel copy(Realm realm, MemberModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MemberModel realmObject = (MemberModel) realm.createObject(MemberModel.class, newObject.getId());
        // The cache entry is made before the fields are copied, so the mapping from source to
        // proxy exists as soon as the row does.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setFirst_char(newObject.getFirst_char());
        realmObject.setFull_char(newObject.getFull_char());
        realmObject.setLevel_name(newObject.getLevel_name());
        realmObject.setLevel_seq(newObject.getLevel_seq());
        // Writes the same id the row was just created with.
        realmObject.setId(newObject.getId());
        realmObject.setName(newObject.getName());
        realmObject.setPhone(newObject.getPhone());
        realmObject.setGender(newObject.getGender());
        realmObject.setBirthday(newObject.getBirthday());
        realmObject.setCard_no(newObject.getCard_no());
        realmObject.setTotal_integral(newObject.getTotal_integral());
        realmObject.setTotal_expense(newObject.getTotal_expense());
        realmObject.setBuilder_id(newObject.getBuilder_id());
        realmObject.setBuilder_name(newObject.getBuilder_name());
        realmObject.setBuild_date(newObject.getBuild_date());
        realmObject.setOperator_id(newObject.getOperator_id());
        realmObject.setOperator_name(newObject.getOperator_name());
        realmObject.setOperate_date(newObject.getOperate_date());
        realmObject.setIs_delete(newObject.is_delete());
        realmObject.setNote(newObject.getNote());
        realmObject.setBalance(newObject.getBalance());
        realmObject.setChecked(newObject.isChecked());
        realmObject.setGender_name(newObject.getGender_name());
        return realmObject;
    }

    /**
     * Fills a plain MemberModel from a Realm object without changing the row. The cache keeps the
     * shallowest depth at which each source has been copied, so an object first reached deep in a
     * graph and later nearer the root is filled again instead of returned as is.
     */
    public static MemberModel createDetachedCopy(MemberModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Depth is bounded first. For example, currentDepth 2 with maxDepth 1 returns null, as
        // does a null source.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MemberModel> cachedObject = (CacheData) cache.get(realmObject);
        MemberModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an entry cached with minDepth 2 is returned unchanged at depth 2 or 3.
                // At depth 1 it is refilled below and its minDepth becomes 1.
                return cachedObject.object;
            } else {
                // The same plain instance is reused, so callers already holding it see the
                // refreshed values.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A first visit creates the plain instance and caches it at the current depth before
            // its fields are filled.
            standaloneObject = new MemberModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Every getter here reads the row through the proxy, so the source must still be valid for
        // all twenty-four reads.
        standaloneObject.setCompany_id(realmObject.getCompany_id());
        standaloneObject.setFirst_char(realmObject.getFirst_char());
        standaloneObject.setFull_char(realmObject.getFull_char());
        standaloneObject.setLevel_name(realmObject.getLevel_name());
        standaloneObject.setLevel_seq(realmObject.getLevel_seq());
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setPhone(realmObject.getPhone());
        standaloneObject.setGender(realmObject.getGender());
        standaloneObject.setBirthday(realmObject.getBirthday());
        standaloneObject.setCard_no(realmObject.getCard_no());
        standaloneObject.setTotal_integral(realmObject.getTotal_integral());
        standaloneObject.setTotal_expense(realmObject.getTotal_expense());
        standaloneObject.setBuilder_id(realmObject.getBuilder_id());
        standaloneObject.setBuilder_name(realmObject.getBuilder_name());
        standaloneObject.setBuild_date(realmObject.getBuild_date());
        standaloneObject.setOperator_id(realmObject.getOperator_id());
        standaloneObject.setOperator_name(realmObject.getOperator_name());
        standaloneObject.setOperate_date(realmObject.getOperate_date());
        standaloneObject.setIs_delete(realmObject.is_delete());
        standaloneObject.setNote(realmObject.getNote());
        standaloneObject.setBalance(realmObject.getBalance());
        standaloneObject.setChecked(realmObject.isChecked());
        standaloneObject.setGender_name(realmObject.getGender_name());
        return standaloneObject;
    }

    /**
     * Overwrites every field of an existing row except id, which found the row and serves as its
     * primary key. The realm and cache parameters are not used.
     */
    static MemberModel update(Realm realm, MemberModel realmObject, MemberModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setFirst_char(newObject.getFirst_char());
        realmObject.setFull_char(newObject.getFull_char());
        realmObject.setLevel_name(newObject.getLevel_name());
        realmObject.setLevel_seq(newObject.getLevel_seq());
        realmObject.setName(newObject.getName());
        realmObject.setPhone(newObject.getPhone());
        realmObject.setGender(newObject.getGender());
        realmObject.setBirthday(newObject.getBirthday());
        realmObject.setCard_no(newObject.getCard_no());
        realmObject.setTotal_integral(newObject.getTotal_integral());
        realmObject.setTotal_expense(newObject.getTotal_expense());
        realmObject.setBuilder_id(newObject.getBuilder_id());
        realmObject.setBuilder_name(newObject.getBuilder_name());
        realmObject.setBuild_date(newObject.getBuild_date());
        realmObject.setOperator_id(newObject.getOperator_id());
        realmObject.setOperator_name(newObject.getOperator_name());
        realmObject.setOperate_date(newObject.getOperate_date());
        realmObject.setIs_delete(newObject.is_delete());
        realmObject.setNote(newObject.getNote());
        realmObject.setBalance(newObject.getBalance());
        realmObject.setChecked(newObject.isChecked());
        realmObject.setGender_name(newObject.getGender_name());
        return realmObject;
    }

    /**
     * Lists all twenty-four fields in declaration order, each wrapped in braces inside square
     * brackets.
     */
    @Override
    public String toString() {
        // An invalid object prints a fixed marker instead of reading, because every getter below
        // would fail its validity check.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MemberModel = [");
        stringBuilder.append("{company_id:");
        // Primitive fields are appended directly, so a long prints as digits, a double in Java's
        // default form (for example 12.5), and a boolean as true or false.
        stringBuilder.append(getCompany_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{first_char:");
        // Null Strings print as the word null, so null and the text "null" look the same in this
        // output.
        stringBuilder.append(getFirst_char() != null ? getFirst_char() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{full_char:");
        stringBuilder.append(getFull_char() != null ? getFull_char() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level_name:");
        stringBuilder.append(getLevel_name() != null ? getLevel_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level_seq:");
        stringBuilder.append(getLevel_seq());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(getPhone() != null ? getPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender:");
        stringBuilder.append(getGender() != null ? getGender() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthday:");
        stringBuilder.append(getBirthday() != null ? getBirthday() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{card_no:");
        stringBuilder.append(getCard_no() != null ? getCard_no() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total_integral:");
        stringBuilder.append(getTotal_integral());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total_expense:");
        stringBuilder.append(getTotal_expense());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{builder_id:");
        stringBuilder.append(getBuilder_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{builder_name:");
        stringBuilder.append(getBuilder_name() != null ? getBuilder_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{build_date:");
        stringBuilder.append(getBuild_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operator_id:");
        stringBuilder.append(getOperator_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operator_name:");
        stringBuilder.append(getOperator_name() != null ? getOperator_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operate_date:");
        stringBuilder.append(getOperate_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_delete:");
        // Uses the is_delete() getter name here, because there is no getIs_delete.
        stringBuilder.append(is_delete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        stringBuilder.append(getNote() != null ? getNote() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{balance:");
        stringBuilder.append(getBalance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isChecked:");
        stringBuilder.append(isChecked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender_name:");
        stringBuilder.append(getGender_name() != null ? getGender_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Identity comes from the Realm path, table name and row index rather than the field values,
     * so equal-looking rows in different positions hash differently.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        // Standard 17/31 combination; a null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index into an int by XORing its two halves. Example: index 5 gives 5, and
        // index 2^32+3 gives 3 XOR 1 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality mirrors hashCode: same Realm path, same table name and same row index.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a plain MemberModel is never equal to a proxy, even
        // with identical values.
        if (o == null || getClass() != o.getClass()) return false;
        MemberModelRealmProxy aMemberModel = (MemberModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMemberModel.realm.getPath();
        // Null paths count as equal only when both are null, in line with the null handling in
        // hashCode.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMemberModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row position is compared last, after path and table name have already matched.
        if (row.getIndex() != aMemberModel.row.getIndex()) return false;

        return true;
    }

}
