/*
 * Maps SupplierModel objects onto the Realm table class_SupplierModel. id is a long primary key
 * with a search index; there are nine nullable strings, and lat, lng, build_date and manager_id
 * are non-nullable numbers. initTable creates this schema, and validateTable checks it and returns
 * the indices the proxy constructor takes. Because id is the primary key, the JSON-object import
 * and copyOrUpdate can find an existing row with findFirstLong and overwrite it instead of adding
 * one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.erpGoodsOrder.ui.supplier.model.SupplierModel;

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

public class SupplierModelRealmProxy extends SupplierModel
    implements RealmObjectProxy {

    /**
     * One stored index per persisted field, fourteen in all. Each is resolved by name from the
     * table once, so accessors avoid name lookups.
     */
    static final class SupplierModelColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long nameIndex;
        public final long link_manIndex;
        public final long link_phoneIndex;
        public final long provinceIndex;
        public final long cityIndex;
        public final long addressIndex;
        public final long locationIndex;
        public final long latIndex;
        public final long lngIndex;
        public final long manager_idIndex;
        public final long manager_nameIndex;
        public final long sourceIndex;
        public final long build_dateIndex;

        SupplierModelColumnInfo(String path, Table table) {
            // Initial capacity 14, one entry per field; the keys match the column names created in
            // initTable.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(14);
            this.idIndex = getValidColumnIndex(path, table, "SupplierModel", "id");
            indicesMap.put("id", this.idIndex);

            this.nameIndex = getValidColumnIndex(path, table, "SupplierModel", "name");
            indicesMap.put("name", this.nameIndex);

            this.link_manIndex = getValidColumnIndex(path, table, "SupplierModel", "link_man");
            indicesMap.put("link_man", this.link_manIndex);

            this.link_phoneIndex = getValidColumnIndex(path, table, "SupplierModel", "link_phone");
            indicesMap.put("link_phone", this.link_phoneIndex);

            this.provinceIndex = getValidColumnIndex(path, table, "SupplierModel", "province");
            indicesMap.put("province", this.provinceIndex);

            this.cityIndex = getValidColumnIndex(path, table, "SupplierModel", "city");
            indicesMap.put("city", this.cityIndex);

            this.addressIndex = getValidColumnIndex(path, table, "SupplierModel", "address");
            indicesMap.put("address", this.addressIndex);

            this.locationIndex = getValidColumnIndex(path, table, "SupplierModel", "location");
            indicesMap.put("location", this.locationIndex);

            this.latIndex = getValidColumnIndex(path, table, "SupplierModel", "lat");
            indicesMap.put("lat", this.latIndex);

            this.lngIndex = getValidColumnIndex(path, table, "SupplierModel", "lng");
            indicesMap.put("lng", this.lngIndex);

            this.manager_idIndex = getValidColumnIndex(path, table, "SupplierModel", "manager_id");
            indicesMap.put("manager_id", this.manager_idIndex);

            this.manager_nameIndex = getValidColumnIndex(path, table, "SupplierModel", "manager_name");
            indicesMap.put("manager_name", this.manager_nameIndex);

            this.sourceIndex = getValidColumnIndex(path, table, "SupplierModel", "source");
            indicesMap.put("source", this.sourceIndex);

            this.build_dateIndex = getValidColumnIndex(path, table, "SupplierModel", "build_date");
            indicesMap.put("build_date", this.build_dateIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Indices for the class_SupplierModel table. The constructor cast rejects column info of any
     * other model with ClassCastException.
     */
    private final SupplierModelColumnInfo columnInfo;
    /**
     * Field names in the order initTable adds the columns. The list is unmodifiable, so
     * getFieldNames hands out a list callers cannot change.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("link_man");
        fieldNames.add("link_phone");
        fieldNames.add("province");
        fieldNames.add("city");
        fieldNames.add("address");
        fieldNames.add("location");
        fieldNames.add("lat");
        fieldNames.add("lng");
        fieldNames.add("manager_id");
        fieldNames.add("manager_name");
        fieldNames.add("source");
        fieldNames.add("build_date");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    SupplierModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (SupplierModelColumnInfo) columnInfo;
    }

    /**
     * Reads the primary key column. It is a non-nullable INTEGER, so a primitive long comes back
     * with no null case.
     */
    @SuppressWarnings("cast")
    public long getId() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    /**
     * Writes the primary key column directly. copyOrUpdate and createOrUpdateUsingJsonObject
     * locate rows by this value with findFirstLong, so changing it changes which row those lookups
     * return.
     */
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    /**
     * The name column is nullable, so a row holding null returns null here.
     */
    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    /**
     * Null takes the setNull path, and only real strings reach setString. validateTable requires
     * this column to be nullable, so setNull is accepted.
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
    public String getLink_man() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.link_manIndex);
    }

    /**
     * Same null routing as setName, for the link_man column.
     */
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
     * Same null routing, for the link_phone column.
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
    public String getProvince() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.provinceIndex);
    }

    /**
     * Null clears the province column through setNull; any other string is stored as given.
     */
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

    /**
     * Null clears the city column through setNull; any other string is stored as given.
     */
    public void setCity(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.cityIndex);
            return;
        }
        row.setString(columnInfo.cityIndex, value);
    }

    @SuppressWarnings("cast")
    public String getAddress() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.addressIndex);
    }

    /**
     * Null clears the address column through setNull; any other string is stored as given.
     */
    public void setAddress(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.addressIndex);
            return;
        }
        row.setString(columnInfo.addressIndex, value);
    }

    @SuppressWarnings("cast")
    public String getLocation() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.locationIndex);
    }

    /**
     * location is stored as a plain nullable string, separate from the numeric lat and lng
     * columns.
     */
    public void setLocation(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.locationIndex);
            return;
        }
        row.setString(columnInfo.locationIndex, value);
    }

    /**
     * lat is a non-nullable DOUBLE column, so the getter has no null case and always returns a
     * number.
     */
    @SuppressWarnings("cast")
    public double getLat() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.latIndex);
    }

    /**
     * No null branch: a primitive double cannot be null, and validateTable requires this column to
     * be non-nullable.
     */
    public void setLat(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.latIndex, value);
    }

    @SuppressWarnings("cast")
    public double getLng() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.lngIndex);
    }

    public void setLng(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.lngIndex, value);
    }

    /**
     * manager_id is a plain non-nullable INTEGER column, not a key; nothing in this class links it
     * to another table.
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
     * Null goes to setNull for manager_name, which stays nullable, unlike the numeric manager_id.
     */
    public void setManager_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.manager_nameIndex);
            return;
        }
        row.setString(columnInfo.manager_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSource() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sourceIndex);
    }

    public void setSource(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sourceIndex);
            return;
        }
        row.setString(columnInfo.sourceIndex, value);
    }

    /**
     * build_date is stored as a non-nullable DOUBLE, not as a date type, so callers get the raw
     * number.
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

    /**
     * When the table is missing, creates all fourteen columns, with true marking the nullable
     * string columns and false the numeric ones. It then adds a search index on id and makes id
     * the primary key. An existing table is returned without checks.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_SupplierModel")) {
            Table table = transaction.getTable("class_SupplierModel");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "link_man", true);
            table.addColumn(RealmFieldType.STRING, "link_phone", true);
            table.addColumn(RealmFieldType.STRING, "province", true);
            table.addColumn(RealmFieldType.STRING, "city", true);
            table.addColumn(RealmFieldType.STRING, "address", true);
            table.addColumn(RealmFieldType.STRING, "location", true);
            table.addColumn(RealmFieldType.DOUBLE, "lat", false);
            table.addColumn(RealmFieldType.DOUBLE, "lng", false);
            table.addColumn(RealmFieldType.INTEGER, "manager_id", false);
            table.addColumn(RealmFieldType.STRING, "manager_name", true);
            table.addColumn(RealmFieldType.STRING, "source", true);
            table.addColumn(RealmFieldType.DOUBLE, "build_date", false);
            // The search index goes on id before setPrimaryKey; validateTable later requires both
            // on that column.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_SupplierModel");
    }

    /**
     * Compares an existing table with this model and throws RealmMigrationNeededException at the
     * first mismatch. It checks for a missing table and a column count other than 14, then per
     * field a missing column, wrong type or wrong nullability. For id it also checks for a missing
     * primary key or search index. Returns the indices used by the proxy.
     */
    public static SupplierModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_SupplierModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The SupplierModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_SupplierModel");
        if (table.getColumnCount() != 14) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 14 but was " + table.getColumnCount());
        }
        // Name-to-type map of all fourteen columns, so each check below works by name regardless
        // of column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 14; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Resolved before the checks, because the nullability tests below need column indices.
        final SupplierModelColumnInfo columnInfo = new SupplierModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // id must be non-nullable, because the field is a primitive long.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey yields a column index, which must equal the index of id. A table keyed on
        // another column, or on none, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // The primary key column must also carry a search index, matching what initTable adds.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // String columns must be nullable because the String fields accept null; the same rule is
        // repeated for each string field below.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("address")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("address") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'address' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.addressIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'address' is required. Either set @Required to field 'address' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("location")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'location' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("location") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'location' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.locationIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'location' is required. Either set @Required to field 'location' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("lat")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lat") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'lat' in existing Realm file.");
        }
        // lat, lng, manager_id and build_date must be non-nullable, since their fields are
        // primitives; each gets this same check.
        if (table.isColumnNullable(columnInfo.latIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lat' does support null values in the existing Realm file. Use corresponding boxed type for field 'lat' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("lng")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lng") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'lng' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.lngIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lng' does support null values in the existing Realm file. Use corresponding boxed type for field 'lng' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("manager_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'manager_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("manager_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'manager_id' in existing Realm file.");
        }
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
        if (!columnTypes.containsKey("source")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'source' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("source") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'source' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sourceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'source' is required. Either set @Required to field 'source' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        return columnInfo;
    }

    public static String getTableName() {
        return "class_SupplierModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true and a non-null id in json, finds an existing row by primary key and wraps
     * it in a new proxy. Otherwise it creates a row, passing the id as primary key when json has
     * one. Each key present is then written, and absent keys keep their values. Example: update
     * true, json {"id":7,"name":"A"}, row id 7 at index 3: the proxy points at row 3, id is
     * rewritten as 7, name becomes "A", and the other twelve columns stay unchanged.
     */
    @SuppressWarnings("cast")
    public static SupplierModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        SupplierModel obj = null;
        if (update) {
            Table table = realm.getTable(SupplierModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is also true when the key is absent, so json without id skips the
            // lookup and falls through to creating a row.
            if (!json.isNull("id")) {
                // findFirstLong returns -1 when no row has this id, which leaves obj null and
                // leads to creation below.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    // The proxy is wired by hand: column info from the schema, then realm and row,
                    // so its accessors work on the row that was found.
                    obj = new SupplierModelRealmProxy(realm.schema.getColumnInfo(SupplierModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // A row is created only when no existing one was found. With an id key the value goes
            // to createObject as the primary key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (SupplierModel) realm.createObject(SupplierModel.class, null);
                } else {
                    obj = (SupplierModel) realm.createObject(SupplierModel.class, json.getLong("id"));
                }
            } else {
                // Without an id key, the row is created with no primary key value passed.
                obj = (SupplierModel) realm.createObject(SupplierModel.class);
            }
        }
        // id is written even when the row was found by it or created with it. A JSON null id
        // throws IllegalArgumentException here.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        // String fields accept JSON null and store null in their nullable columns.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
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
        if (json.has("address")) {
            if (json.isNull("address")) {
                obj.setAddress(null);
            } else {
                obj.setAddress((String) json.getString("address"));
            }
        }
        if (json.has("location")) {
            if (json.isNull("location")) {
                obj.setLocation(null);
            } else {
                obj.setLocation((String) json.getString("location"));
            }
        }
        // Numeric fields reject JSON null with IllegalArgumentException. By then the row already
        // exists and the keys handled before this one have been written.
        if (json.has("lat")) {
            if (json.isNull("lat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lat to null.");
            } else {
                obj.setLat((double) json.getDouble("lat"));
            }
        }
        if (json.has("lng")) {
            if (json.isNull("lng")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lng to null.");
            } else {
                obj.setLng((double) json.getDouble("lng"));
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
        if (json.has("source")) {
            if (json.isNull("source")) {
                obj.setSource(null);
            } else {
                obj.setSource((String) json.getString("source"));
            }
        }
        if (json.has("build_date")) {
            if (json.isNull("build_date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field build_date to null.");
            } else {
                obj.setBuild_date((double) json.getDouble("build_date"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new row before reading any key, and never searches for an existing row by
     * id, unlike createOrUpdateUsingJsonObject. id is written through setId when its key arrives,
     * whatever order keys appear in. Unknown keys are skipped whole, and endObject leaves the
     * reader after the object.
     */
    @SuppressWarnings("cast")
    public static SupplierModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        SupplierModel obj = realm.createObject(SupplierModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // Peeks before reading, since nextLong does not accept a null token. The null is
                // consumed before the exception, so the reader has moved past it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("name")) {
                // For string fields a null token is skipped and the column set to null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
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
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAddress(null);
                } else {
                    obj.setAddress((String) reader.nextString());
                }
            } else if (name.equals("location")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLocation(null);
                } else {
                    obj.setLocation((String) reader.nextString());
                }
            } else if (name.equals("lat")) {
                // For numeric fields a null token throws after being consumed; fields read before
                // it stay written in the new row.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lat to null.");
                } else {
                    obj.setLat((double) reader.nextDouble());
                }
            } else if (name.equals("lng")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lng to null.");
                } else {
                    obj.setLng((double) reader.nextDouble());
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
            } else if (name.equals("source")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSource(null);
                } else {
                    obj.setSource((String) reader.nextString());
                }
            } else if (name.equals("build_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field build_date to null.");
                } else {
                    obj.setBuild_date((double) reader.nextDouble());
                }
            } else {
                // For unknown keys, skipValue drops the whole value, nested content included, so
                // the next nextName stays aligned.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already in a realm with the same path comes back unchanged. With update true, the
     * object's id is looked up. A hit wraps that row, records it in cache and overwrites it
     * through update; a miss clears canUpdate and falls to copy. Example: update true, object id
     * 42, no row with 42: copy creates a row keyed 42 and fills all fourteen fields.
     */
    public static SupplierModel copyOrUpdate(Realm realm, SupplierModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        SupplierModel realmObject = null;
        // Starts as the caller's flag and is cleared when no row has the id, which selects copy
        // below.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SupplierModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The source's primitive id is searched as is, so an unset id of 0 matches a row whose
            // id is 0.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new SupplierModelRealmProxy(realm.schema.getColumnInfo(SupplierModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache entry is made before update runs, mapping the source object to the
                // managed proxy for the existing row.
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
     * Creates the row with the primary key value first, so the key is in place before other fields
     * are set. The mapping then goes into cache, and every field, including id, is copied through
     * the setters.
     */
    public static SupplierModel copy(Realm realm, SupplierModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        SupplierModel realmObject = (SupplierModel) realm.createObject(SupplierModel.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Writes the same id that createObject already received as the primary key value.
        realmObject.setId(newObject.getId());
        realmObject.setName(newObject.getName());
        realmObject.setLink_man(newObject.getLink_man());
        realmObject.setLink_phone(newObject.getLink_phone());
        realmObject.setProvince(newObject.getProvince());
        realmObject.setCity(newObject.getCity());
        realmObject.setAddress(newObject.getAddress());
        realmObject.setLocation(newObject.getLocation());
        realmObject.setLat(newObject.getLat());
        realmObject.setLng(newObject.getLng());
        realmObject.setManager_id(newObject.getManager_id());
        realmObject.setManager_name(newObject.getManager_name());
        realmObject.setSource(newObject.getSource());
        realmObject.setBuild_date(newObject.getBuild_date());
        return realmObject;
    }

    /**
     * Builds an unmanaged SupplierModel holding copied values, or returns null past maxDepth or
     * for a null input. A cache hit at the same or greater depth returns the earlier copy. A hit
     * at a shallower depth reuses that instance, lowers minDepth and refills every field. Example:
     * an object seen at depth 3 and then at depth 1 gets minDepth 1 and its fourteen fields
     * rewritten.
     */
    public static SupplierModel createDetachedCopy(SupplierModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<SupplierModel> cachedObject = (CacheData) cache.get(realmObject);
        SupplierModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new SupplierModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // All fourteen values are copied by value. No field refers to another model object, so
        // nothing recurses with currentDepth.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setLink_man(realmObject.getLink_man());
        standaloneObject.setLink_phone(realmObject.getLink_phone());
        standaloneObject.setProvince(realmObject.getProvince());
        standaloneObject.setCity(realmObject.getCity());
        standaloneObject.setAddress(realmObject.getAddress());
        standaloneObject.setLocation(realmObject.getLocation());
        standaloneObject.setLat(realmObject.getLat());
        standaloneObject.setLng(realmObject.getLng());
        standaloneObject.setManager_id(realmObject.getManager_id());
        standaloneObject.setManager_name(realmObject.getManager_name());
        standaloneObject.setSource(realmObject.getSource());
        standaloneObject.setBuild_date(realmObject.getBuild_date());
        return standaloneObject;
    }

    /**
     * Overwrites every field except id, which already matches because copyOrUpdate found this row
     * by that id. Returns the same managed object it was given.
     */
    static SupplierModel update(Realm realm, SupplierModel realmObject, SupplierModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setName(newObject.getName());
        realmObject.setLink_man(newObject.getLink_man());
        realmObject.setLink_phone(newObject.getLink_phone());
        realmObject.setProvince(newObject.getProvince());
        realmObject.setCity(newObject.getCity());
        realmObject.setAddress(newObject.getAddress());
        realmObject.setLocation(newObject.getLocation());
        realmObject.setLat(newObject.getLat());
        realmObject.setLng(newObject.getLng());
        realmObject.setManager_id(newObject.getManager_id());
        realmObject.setManager_name(newObject.getManager_name());
        realmObject.setSource(newObject.getSource());
        realmObject.setBuild_date(newObject.getBuild_date());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the proxy is not valid. Otherwise it lists all fields in
     * column order, such as SupplierModel = [{id:7},{name:A},...,{build_date:0.0}], with null
     * strings printed as null.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SupplierModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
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
        stringBuilder.append("{province:");
        stringBuilder.append(getProvince() != null ? getProvince() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(getCity() != null ? getCity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(getAddress() != null ? getAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(getLocation() != null ? getLocation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lat:");
        stringBuilder.append(getLat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lng:");
        stringBuilder.append(getLng());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{manager_id:");
        stringBuilder.append(getManager_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{manager_name:");
        stringBuilder.append(getManager_name() != null ? getManager_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        stringBuilder.append(getSource() != null ? getSource() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{build_date:");
        stringBuilder.append(getBuild_date());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash from realm path, table name and row index with the 17/31 scheme; null strings map to 0
     * and the long index is folded by xoring its halves. These are the values equals compares.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for the same class, realm path, table name and row index. Rows with equal field
     * values, even the same id, are unequal when they sit in different realms.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SupplierModelRealmProxy aSupplierModel = (SupplierModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aSupplierModel.realm.getPath();
        // Null-safe comparison: equal when both paths are null, or both are non-null and equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aSupplierModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aSupplierModel.row.getIndex()) return false;

        return true;
    }

}
