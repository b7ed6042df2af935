/*
 * Maps the MoneySpeciesModel entity onto a Realm table row, so each getter and setter reads or
 * writes a column of the row the proxy is bound to rather than a Java field. The static methods
 * manage the table itself. initTable creates the eleven columns with currency_key as the indexed
 * primary key. validateTable checks an existing file against that same layout and returns the
 * column indices that proxies share through MoneySpeciesModelColumnInfo. Objects enter the table
 * from a JSONObject, from a streaming JsonReader, or from a plain instance via copyOrUpdate, which
 * picks copy for new keys and update for keys already present; createDetachedCopy goes the other
 * way.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.flow.returnMoney.model.MoneySpeciesModel;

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

public class MoneySpeciesModelRealmProxy extends MoneySpeciesModel
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the eleven fields, resolved once per table by column name
     * so the accessors can address a column by number; the same values are also handed to the
     * ColumnInfo base as a name-to-index map.
     */
    static final class MoneySpeciesModelColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long currency_keyIndex;
        public final long currency_nameIndex;
        public final long operator_nameIndex;
        public final long exchange_rateIndex;
        public final long operator_idIndex;
        public final long method_nameIndex;
        public final long rankIndex;
        public final long operate_dateIndex;
        public final long accuracyIndex;
        public final long is_standard_moneyIndex;

        MoneySpeciesModelColumnInfo(String path, Table table) {
            // The capacity of 11 equals the number of columns registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            // Each index is looked up by column name in the given table, so the physical column
            // order in the file does not have to match the order of these lookups.
            this.idIndex = getValidColumnIndex(path, table, "MoneySpeciesModel", "id");
            indicesMap.put("id", this.idIndex);

            this.currency_keyIndex = getValidColumnIndex(path, table, "MoneySpeciesModel", "currency_key");
            indicesMap.put("currency_key", this.currency_keyIndex);

            this.currency_nameIndex = getValidColumnIndex(path, table, "MoneySpeciesModel", "currency_name");
            indicesMap.put("currency_name", this.currency_nameIndex);

            this.operator_nameIndex = getValidColumnIndex(path, table, "MoneySpeciesModel", "operator_name");
            indicesMap.put("operator_name", this.operator_nameIndex);

            this.exchange_rateIndex = getValidColumnIndex(path, table, "MoneySpeciesModel", "exchange_rate");
            indicesMap.put("exchange_rate", this.exchange_rateIndex);

            this.operator_idIndex = getValidColumnIndex(path, table, "MoneySpeciesModel", "operator_id");
            indicesMap.put("operator_id", this.operator_idIndex);

            this.method_nameIndex = getValidColumnIndex(path, table, "MoneySpeciesModel", "method_name");
            indicesMap.put("method_name", this.method_nameIndex);

            this.rankIndex = getValidColumnIndex(path, table, "MoneySpeciesModel", "rank");
            indicesMap.put("rank", this.rankIndex);

            this.operate_dateIndex = getValidColumnIndex(path, table, "MoneySpeciesModel", "operate_date");
            indicesMap.put("operate_date", this.operate_dateIndex);

            this.accuracyIndex = getValidColumnIndex(path, table, "MoneySpeciesModel", "accuracy");
            indicesMap.put("accuracy", this.accuracyIndex);

            this.is_standard_moneyIndex = getValidColumnIndex(path, table, "MoneySpeciesModel", "is_standard_money");
            indicesMap.put("is_standard_money", this.is_standard_moneyIndex);

            // Hands the name-to-index map to the base class only after all eleven lookups have
            // run.
            setIndicesMap(indicesMap);
        }

    }
    /**
     * Column indices shared by the accessors of this proxy; they must come from the same table the
     * row belongs to, or each accessor would address the wrong column.
     */
    private final MoneySpeciesModelColumnInfo columnInfo;

    /**
     * Field names in the same order as the columns created by initTable, wrapped unmodifiable so
     * callers of getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("currency_key");
        fieldNames.add("currency_name");
        fieldNames.add("operator_name");
        fieldNames.add("exchange_rate");
        fieldNames.add("operator_id");
        fieldNames.add("method_name");
        fieldNames.add("rank");
        fieldNames.add("operate_date");
        fieldNames.add("accuracy");
        fieldNames.add("is_standard_money");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Narrows the generic ColumnInfo by cast, so column info of another class fails here with a
     * ClassCastException. The realm and row still have to be assigned afterwards, as
     * createOrUpdateUsingJsonObject and copyOrUpdate do right after construction.
     */
    MoneySpeciesModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MoneySpeciesModelColumnInfo)columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getId() {
        // Each accessor checks the owning realm first, so a proxy whose realm can no longer be
        // used fails here before the row is touched.
        realm.checkIfValid();
        // The column stores a 64-bit integer and the cast keeps only its low 32 bits; values
        // written through setId round-trip exactly because that setter only accepts an int.
        return (int) row.getLong(columnInfo.idIndex);
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        // The int is widened to long for storage, so every int value, negative ones included, is
        // kept unchanged.
        row.setLong(columnInfo.idIndex, value);
    }

    @Override
    public String getCurrency_key() {
        realm.checkIfValid();
        return row.getString(columnInfo.currency_keyIndex);
    }

    @Override
    public void setCurrency_key(String value) {
        realm.checkIfValid();
        // currency_key is the primary key and its column is created non-nullable, so null is
        // rejected before the row is written instead of being stored.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field currency_key to null.");
        }
        row.setString(columnInfo.currency_keyIndex, value);
    }

    @Override
    public String getCurrency_name() {
        realm.checkIfValid();
        return row.getString(columnInfo.currency_nameIndex);
    }

    @Override
    public void setCurrency_name(String value) {
        realm.checkIfValid();
        // Nullable column: null is written as an explicit null with setNull and never passed to
        // setString.
        if (value == null) {
            row.setNull(columnInfo.currency_nameIndex);
            return;
        }
        row.setString(columnInfo.currency_nameIndex, value);
    }

    @Override
    public String getOperator_name() {
        realm.checkIfValid();
        return row.getString(columnInfo.operator_nameIndex);
    }

    @Override
    public void setOperator_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.operator_nameIndex);
            return;
        }
        row.setString(columnInfo.operator_nameIndex, value);
    }

    @Override
    public double getExchange_rate() {
        realm.checkIfValid();
        // Stored in a DOUBLE column, so the value is returned without any conversion.
        return row.getDouble(columnInfo.exchange_rateIndex);
    }

    @Override
    public void setExchange_rate(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.exchange_rateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getOperator_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.operator_idIndex);
    }

    @Override
    public void setOperator_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.operator_idIndex, value);
    }

    @Override
    public String getMethod_name() {
        realm.checkIfValid();
        return row.getString(columnInfo.method_nameIndex);
    }

    @Override
    public void setMethod_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.method_nameIndex);
            return;
        }
        row.setString(columnInfo.method_nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getRank() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.rankIndex);
    }

    @Override
    public void setRank(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.rankIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getOperate_date() {
        realm.checkIfValid();
        // operate_date is held as an int inside a 64-bit integer column and is narrowed on read in
        // the same way as id.
        return (int) row.getLong(columnInfo.operate_dateIndex);
    }

    @Override
    public void setOperate_date(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.operate_dateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getAccuracy() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.accuracyIndex);
    }

    @Override
    public void setAccuracy(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.accuracyIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getIs_standard_money() {
        realm.checkIfValid();
        // Kept in an integer column rather than a boolean one, so any int value can be stored and
        // is returned as written.
        return (int) row.getLong(columnInfo.is_standard_moneyIndex);
    }

    @Override
    public void setIs_standard_money(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.is_standard_moneyIndex, value);
    }

    /**
     * Creates the MoneySpeciesModel table on first use and returns it; an existing table is
     * returned untouched, with no check of its columns, which is left to validateTable. The
     * boolean passed to each addColumn is the nullability flag: only currency_name, operator_name
     * and method_name are nullable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MoneySpeciesModel")) {
            Table table = transaction.getTable("class_MoneySpeciesModel");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "currency_key", false);
            table.addColumn(RealmFieldType.STRING, "currency_name", true);
            table.addColumn(RealmFieldType.STRING, "operator_name", true);
            table.addColumn(RealmFieldType.DOUBLE, "exchange_rate", false);
            table.addColumn(RealmFieldType.INTEGER, "operator_id", false);
            table.addColumn(RealmFieldType.STRING, "method_name", true);
            table.addColumn(RealmFieldType.INTEGER, "rank", false);
            table.addColumn(RealmFieldType.INTEGER, "operate_date", false);
            table.addColumn(RealmFieldType.INTEGER, "accuracy", false);
            table.addColumn(RealmFieldType.INTEGER, "is_standard_money", false);
            // The search index and the primary key are both placed on currency_key, and
            // validateTable requires both, so a table created without either would fail that
            // validation.
            table.addSearchIndex(table.getColumnIndex("currency_key"));
            table.setPrimaryKey("currency_key");
            return table;
        }
        return transaction.getTable("class_MoneySpeciesModel");
    }

    /**
     * Checks the existing table against the layout initTable produces and returns the resolved
     * column indices. Any mismatch throws RealmMigrationNeededException carrying the file path, so
     * the caller learns a migration is needed instead of reading columns with the wrong type or
     * nullability.
     */
    public static MoneySpeciesModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MoneySpeciesModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MoneySpeciesModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MoneySpeciesModel");
        final long columnCount = table.getColumnCount();
        // Exactly 11 columns are required, so a file with one extra column fails here even if
        // every expected column is present.
        if (columnCount != 11) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 11 but was " + columnCount);
        }
        // Name-to-type map of the columns actually present in the file, consulted by each
        // per-field check below.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests need each column's
        // index.
        final MoneySpeciesModelColumnInfo columnInfo = new MoneySpeciesModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // Primitive fields must sit in non-nullable columns, since an int or double getter has no
        // way to hand back a stored null.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("currency_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'currency_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currency_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'currency_key' in existing Realm file.");
        }
        // The primary key column must be non-nullable, which matches setCurrency_key rejecting
        // null.
        if (table.isColumnNullable(columnInfo.currency_keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'currency_key' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'currency_key' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey yields a column index, so this passes only when the key is set on exactly
        // the currency_key column.
        if (table.getPrimaryKey() != table.getColumnIndex("currency_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'currency_key' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("currency_key"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'currency_key' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("currency_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'currency_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currency_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'currency_name' in existing Realm file.");
        }
        // The reverse of the primitive checks: the three string fields other than currency_key
        // must be nullable, because their setters may write null with setNull.
        if (!table.isColumnNullable(columnInfo.currency_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'currency_name' is required. Either set @Required to field 'currency_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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

        if (!columnTypes.containsKey("exchange_rate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'exchange_rate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("exchange_rate") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'exchange_rate' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.exchange_rateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'exchange_rate' does support null values in the existing Realm file. Use corresponding boxed type for field 'exchange_rate' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("operator_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'operator_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("operator_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'operator_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.operator_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'operator_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'operator_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("method_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'method_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("method_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'method_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.method_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'method_name' is required. Either set @Required to field 'method_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("rank")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'rank' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("rank") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'rank' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.rankIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'rank' does support null values in the existing Realm file. Use corresponding boxed type for field 'rank' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("operate_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'operate_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("operate_date") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'operate_date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.operate_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'operate_date' does support null values in the existing Realm file. Use corresponding boxed type for field 'operate_date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("accuracy")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'accuracy' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("accuracy") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'accuracy' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.accuracyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'accuracy' does support null values in the existing Realm file. Use corresponding boxed type for field 'accuracy' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("is_standard_money")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_standard_money' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_standard_money") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'is_standard_money' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_standard_moneyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_standard_money' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_standard_money' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        return columnInfo;
    }

    public static String getTableName() {
        // Must stay equal to the table name used by initTable and validateTable.
        return "class_MoneySpeciesModel";
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list itself, not a copy.
        return FIELD_NAMES;
    }

    /**
     * Loads one JSON object into the table. With update true, a non-null currency_key that already
     * exists binds a new proxy to that row, and the fields below overwrite it; otherwise a new row
     * is created, keyed by currency_key when the JSON has one. Fields absent from the JSON are
     * left as they are, and a JSON null for a primitive field throws IllegalArgumentException.
     */
    public static MoneySpeciesModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Stays null unless the update lookup finds a matching row.
        MoneySpeciesModel obj = null;
        if (update) {
            Table table = realm.getTable(MoneySpeciesModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Only a non-null key is searched for; a JSON null or an absent key skips the lookup
            // and falls through to creating a row.
            if (!json.isNull("currency_key")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("currency_key"));
                // findFirstString gives -1 when no row holds the key, which leaves obj null for
                // the creation branch below; for example, key "X" stored in row 4 yields rowIndex
                // 4, and the proxy is bound to row 4.
                if (rowIndex != -1L) {
                    // The column info comes from the realm schema, so the proxy uses the indices
                    // resolved for this file.
                    obj = new MoneySpeciesModelRealmProxy(realm.schema.getColumnInfo(MoneySpeciesModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // has is also true for an explicit JSON null, hence the inner isNull test that chooses
            // which createObject call is made.
            if (json.has("currency_key")) {
                if (json.isNull("currency_key")) {
                    obj = realm.createObject(MoneySpeciesModel.class, null);
                } else {
                    obj = realm.createObject(MoneySpeciesModel.class, json.getString("currency_key"));
                }
            } else {
                // No currency_key in the JSON: the row is created without a key value taken from
                // the input.
                obj = realm.createObject(MoneySpeciesModel.class);
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                // id is a primitive int, so a JSON null is reported instead of silently becoming
                // zero.
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId(json.getInt("id"));
            }
        }
        // The key is written again even though the row may already carry it; a JSON null here
        // reaches setCurrency_key(null), which throws IllegalArgumentException.
        if (json.has("currency_key")) {
            if (json.isNull("currency_key")) {
                obj.setCurrency_key(null);
            } else {
                obj.setCurrency_key(json.getString("currency_key"));
            }
        }
        // Nullable string field: a JSON null clears the column instead of throwing.
        if (json.has("currency_name")) {
            if (json.isNull("currency_name")) {
                obj.setCurrency_name(null);
            } else {
                obj.setCurrency_name(json.getString("currency_name"));
            }
        }
        if (json.has("operator_name")) {
            if (json.isNull("operator_name")) {
                obj.setOperator_name(null);
            } else {
                obj.setOperator_name(json.getString("operator_name"));
            }
        }
        if (json.has("exchange_rate")) {
            if (json.isNull("exchange_rate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field exchange_rate to null.");
            } else {
                obj.setExchange_rate(json.getDouble("exchange_rate"));
            }
        }
        if (json.has("operator_id")) {
            if (json.isNull("operator_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field operator_id to null.");
            } else {
                obj.setOperator_id(json.getInt("operator_id"));
            }
        }
        if (json.has("method_name")) {
            if (json.isNull("method_name")) {
                obj.setMethod_name(null);
            } else {
                obj.setMethod_name(json.getString("method_name"));
            }
        }
        if (json.has("rank")) {
            if (json.isNull("rank")) {
                throw new IllegalArgumentException("Trying to set non-nullable field rank to null.");
            } else {
                obj.setRank(json.getInt("rank"));
            }
        }
        if (json.has("operate_date")) {
            if (json.isNull("operate_date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field operate_date to null.");
            } else {
                obj.setOperate_date(json.getInt("operate_date"));
            }
        }
        if (json.has("accuracy")) {
            if (json.isNull("accuracy")) {
                throw new IllegalArgumentException("Trying to set non-nullable field accuracy to null.");
            } else {
                obj.setAccuracy(json.getInt("accuracy"));
            }
        }
        if (json.has("is_standard_money")) {
            if (json.isNull("is_standard_money")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_standard_money to null.");
            } else {
                obj.setIs_standard_money(json.getInt("is_standard_money"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a newly created row, applying fields in the order
     * they appear in the input. Unlike the JSONObject path it never looks up an existing row and
     * has no update mode; names it does not recognise are skipped.
     */
    public static MoneySpeciesModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any name is read, so the key from the stream reaches the row
        // only afterwards, through setCurrency_key.
        MoneySpeciesModel obj = realm.createObject(MoneySpeciesModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek tests for a JSON null without consuming it; the null is then skipped so the
                // reader moves past the value before the error for this primitive field is raised.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId(reader.nextInt());
                }
            } else if (name.equals("currency_key")) {
                // A null key value is consumed and passed to setCurrency_key, which throws
                // IllegalArgumentException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCurrency_key(null);
                } else {
                    obj.setCurrency_key(reader.nextString());
                }
            } else if (name.equals("currency_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCurrency_name(null);
                } else {
                    obj.setCurrency_name(reader.nextString());
                }
            } else if (name.equals("operator_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setOperator_name(null);
                } else {
                    obj.setOperator_name(reader.nextString());
                }
            } else if (name.equals("exchange_rate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field exchange_rate to null.");
                } else {
                    obj.setExchange_rate(reader.nextDouble());
                }
            } else if (name.equals("operator_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field operator_id to null.");
                } else {
                    obj.setOperator_id(reader.nextInt());
                }
            } else if (name.equals("method_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMethod_name(null);
                } else {
                    obj.setMethod_name(reader.nextString());
                }
            } else if (name.equals("rank")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field rank to null.");
                } else {
                    obj.setRank(reader.nextInt());
                }
            } else if (name.equals("operate_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field operate_date to null.");
                } else {
                    obj.setOperate_date(reader.nextInt());
                }
            } else if (name.equals("accuracy")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field accuracy to null.");
                } else {
                    obj.setAccuracy(reader.nextInt());
                }
            } else if (name.equals("is_standard_money")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_standard_money to null.");
                } else {
                    obj.setIs_standard_money(reader.nextInt());
                }
            } else {
                // An unrecognised name has its whole value skipped, nested objects and arrays
                // included, so the loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Closes the object opened by beginObject, which requires the reader to be at the start of
        // an object on entry.
        reader.endObject();
        return obj;
    }

    /**
     * Brings an object into this realm. An object already bound to a realm with the same path is
     * returned as it is. With update true the currency_key is looked up: a hit binds a proxy to
     * that row, records it in cache and overwrites the row through update, while a miss falls back
     * to copy, which creates a new row. The cache maps each source object to the proxy made for
     * it.
     */
    public static MoneySpeciesModel copyOrUpdate(Realm realm, MoneySpeciesModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The same path means the same file, so the object is already stored there and copying it
        // would try to add its key a second time.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MoneySpeciesModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MoneySpeciesModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The lookup needs a key value, so null is rejected before findFirstString is called.
            if (object.getCurrency_key() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            // Index of the first row whose key column equals the source's key, or -1 when there is
            // none.
            long rowIndex = table.findFirstString(pkColumnIndex, object.getCurrency_key());
            if (rowIndex != -1L) {
                realmObject = new MoneySpeciesModelRealmProxy(realm.schema.getColumnInfo(MoneySpeciesModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Recorded before update runs, so the caller's map links the source object to the
                // bound row.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this key, so there is nothing to update; for example, update true
                // with an unknown key "Y" ends in copy and a new row.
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
     * Creates a row keyed by the source's currency_key, records it in cache, then copies every
     * field through the proxy setters, which apply the validity and null rules. The update flag is
     * passed in but not read here.
     */
    public static MoneySpeciesModel copy(Realm realm, MoneySpeciesModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MoneySpeciesModel realmObject = realm.createObject(MoneySpeciesModel.class, newObject.getCurrency_key());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        // Writes the same key value the row was created with, so the key is unchanged.
        realmObject.setCurrency_key(newObject.getCurrency_key());
        realmObject.setCurrency_name(newObject.getCurrency_name());
        realmObject.setOperator_name(newObject.getOperator_name());
        realmObject.setExchange_rate(newObject.getExchange_rate());
        realmObject.setOperator_id(newObject.getOperator_id());
        realmObject.setMethod_name(newObject.getMethod_name());
        realmObject.setRank(newObject.getRank());
        realmObject.setOperate_date(newObject.getOperate_date());
        realmObject.setAccuracy(newObject.getAccuracy());
        realmObject.setIs_standard_money(newObject.getIs_standard_money());
        return realmObject;
    }

    /**
     * Builds a plain in-memory MoneySpeciesModel holding the values of a bound one; it returns
     * null for null input or when currentDepth exceeds maxDepth. A cached copy is returned as it
     * is when reached again at the same or a deeper level, and refilled with its minDepth lowered
     * when reached at a shallower level. Example: cached at minDepth 2 and met again at depth 1
     * gives a refill with minDepth 1; depth 3 with maxDepth 2 gives null before the cache is
     * consulted.
     */
    public static MoneySpeciesModel createDetachedCopy(MoneySpeciesModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Raw CacheData cast; the cache is keyed by the bound source object.
        CacheData<MoneySpeciesModel> cachedObject = (CacheData) cache.get(realmObject);
        MoneySpeciesModel standaloneObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            }
            standaloneObject = cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new MoneySpeciesModel();
            // A new copy is cached at the depth it was first made, so a later visit at that depth
            // or deeper returns this same instance.
            cache.put(realmObject, new CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setCurrency_key(realmObject.getCurrency_key());
        standaloneObject.setCurrency_name(realmObject.getCurrency_name());
        standaloneObject.setOperator_name(realmObject.getOperator_name());
        standaloneObject.setExchange_rate(realmObject.getExchange_rate());
        standaloneObject.setOperator_id(realmObject.getOperator_id());
        standaloneObject.setMethod_name(realmObject.getMethod_name());
        standaloneObject.setRank(realmObject.getRank());
        standaloneObject.setOperate_date(realmObject.getOperate_date());
        standaloneObject.setAccuracy(realmObject.getAccuracy());
        standaloneObject.setIs_standard_money(realmObject.getIs_standard_money());
        return standaloneObject;
    }

    /**
     * Overwrites every field of the row found by copyOrUpdate except currency_key, which already
     * equals the source's key because the row was found by it. Only realmObject is written; the
     * realm and cache arguments are not used.
     */
    static MoneySpeciesModel update(Realm realm, MoneySpeciesModel realmObject, MoneySpeciesModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setId(newObject.getId());
        realmObject.setCurrency_name(newObject.getCurrency_name());
        realmObject.setOperator_name(newObject.getOperator_name());
        realmObject.setExchange_rate(newObject.getExchange_rate());
        realmObject.setOperator_id(newObject.getOperator_id());
        realmObject.setMethod_name(newObject.getMethod_name());
        realmObject.setRank(newObject.getRank());
        realmObject.setOperate_date(newObject.getOperate_date());
        realmObject.setAccuracy(newObject.getAccuracy());
        realmObject.setIs_standard_money(newObject.getIs_standard_money());
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that is no longer valid prints a fixed text instead of reading its row.
        if (!isValid()) {
            return "Invalid object";
        }
        // Each field is printed as {name:value}, joined by commas inside "MoneySpeciesModel = ["
        // and "]"; a row with id 1 and key X starts as MoneySpeciesModel =
        // [{id:1},{currency_key:X}.
        StringBuilder stringBuilder = new StringBuilder("MoneySpeciesModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency_key:");
        stringBuilder.append(getCurrency_key());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency_name:");
        // Nullable fields print the literal text null when unset; the key and the primitive fields
        // are appended directly.
        stringBuilder.append(getCurrency_name() != null ? getCurrency_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operator_name:");
        stringBuilder.append(getOperator_name() != null ? getOperator_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exchange_rate:");
        stringBuilder.append(getExchange_rate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operator_id:");
        stringBuilder.append(getOperator_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{method_name:");
        stringBuilder.append(getMethod_name() != null ? getMethod_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rank:");
        stringBuilder.append(getRank());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operate_date:");
        stringBuilder.append(getOperate_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accuracy:");
        stringBuilder.append(getAccuracy());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_standard_money:");
        stringBuilder.append(getIs_standard_money());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash is derived from where the object is stored rather than from its field values: realm
     * path, table name and row index, the same three things equals compares, so equal proxies
     * always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Standard 17/31 combination: each part multiplies the running result by 31 before adding
        // its own hash, and a null path or table name counts as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its high and low halves; for row 5 the
        // high half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a plain MoneySpeciesModel never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        MoneySpeciesModelRealmProxy aMoneySpeciesModel = (MoneySpeciesModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMoneySpeciesModel.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMoneySpeciesModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, after path and table, since a row index only identifies a row within one
        // table of one file.
        if (row.getIndex() != aMoneySpeciesModel.row.getIndex()) return false;

        return true;
    }

}
