/*
 * Backs a FlowTypeItemModel with a row in class_FlowTypeItemModel, a fourteen-column table keyed
 * by the string column name. Six columns are non-null (name, four integers and the boolean
 * have_attach), and the other eight are nullable strings. That split decides how null is treated
 * on every path: the setters, both JSON readers and validateTable reject null for the first group
 * and store it for the second. initTable builds the table, validateTable checks an existing one,
 * copyOrUpdate, copy and update move plain objects in by name, and createDetachedCopy moves rows
 * out.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.FlowTypeItemModel;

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

public class FlowTypeItemModelRealmProxy extends FlowTypeItemModel
    implements RealmObjectProxy {

    /**
     * Column positions for the fourteen fields, each looked up by name in the opened table, so the
     * accessors do not depend on the stored column order. The same positions are also registered
     * by field name through setIndicesMap.
     */
    static final class FlowTypeItemModelColumnInfo extends ColumnInfo {

        public final long nameIndex;
        public final long is_systemIndex;
        public final long folder_typeIndex;
        public final long stateIndex;
        public final long creator_idIndex;
        public final long creator_nameIndex;
        public final long template_idIndex;
        public final long creator_timeIndex;
        public final long folder_idIndex;
        public final long folder_nameIndex;
        public final long company_idIndex;
        public final long have_attachIndex;
        public final long app_typeIndex;
        public final long typeIndex;

        FlowTypeItemModelColumnInfo(String path, Table table) {
            // The capacity of 14 matches the entries put below. A new field needs a final index
            // here, a map entry, a FIELD_NAMES entry, a column in initTable and a check in
            // validateTable.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(14);
            this.nameIndex = getValidColumnIndex(path, table, "FlowTypeItemModel", "name");
            indicesMap.put("name", this.nameIndex);

            this.is_systemIndex = getValidColumnIndex(path, table, "FlowTypeItemModel", "is_system");
            indicesMap.put("is_system", this.is_systemIndex);

            this.folder_typeIndex = getValidColumnIndex(path, table, "FlowTypeItemModel", "folder_type");
            indicesMap.put("folder_type", this.folder_typeIndex);

            this.stateIndex = getValidColumnIndex(path, table, "FlowTypeItemModel", "state");
            indicesMap.put("state", this.stateIndex);

            this.creator_idIndex = getValidColumnIndex(path, table, "FlowTypeItemModel", "creator_id");
            indicesMap.put("creator_id", this.creator_idIndex);

            this.creator_nameIndex = getValidColumnIndex(path, table, "FlowTypeItemModel", "creator_name");
            indicesMap.put("creator_name", this.creator_nameIndex);

            this.template_idIndex = getValidColumnIndex(path, table, "FlowTypeItemModel", "template_id");
            indicesMap.put("template_id", this.template_idIndex);

            this.creator_timeIndex = getValidColumnIndex(path, table, "FlowTypeItemModel", "creator_time");
            indicesMap.put("creator_time", this.creator_timeIndex);

            this.folder_idIndex = getValidColumnIndex(path, table, "FlowTypeItemModel", "folder_id");
            indicesMap.put("folder_id", this.folder_idIndex);

            this.folder_nameIndex = getValidColumnIndex(path, table, "FlowTypeItemModel", "folder_name");
            indicesMap.put("folder_name", this.folder_nameIndex);

            this.company_idIndex = getValidColumnIndex(path, table, "FlowTypeItemModel", "company_id");
            indicesMap.put("company_id", this.company_idIndex);

            this.have_attachIndex = getValidColumnIndex(path, table, "FlowTypeItemModel", "have_attach");
            indicesMap.put("have_attach", this.have_attachIndex);

            this.app_typeIndex = getValidColumnIndex(path, table, "FlowTypeItemModel", "app_type");
            indicesMap.put("app_type", this.app_typeIndex);

            this.typeIndex = getValidColumnIndex(path, table, "FlowTypeItemModel", "type");
            indicesMap.put("type", this.typeIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once from the schema in the constructor and read by every getter and setter to find its
     * column.
     */
    private final FlowTypeItemModelColumnInfo columnInfo;
    /**
     * Field names in declaration order, matching the column order initTable creates, wrapped as
     * unmodifiable because every caller of getFieldNames shares this one list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("name");
        fieldNames.add("is_system");
        fieldNames.add("folder_type");
        fieldNames.add("state");
        fieldNames.add("creator_id");
        fieldNames.add("creator_name");
        fieldNames.add("template_id");
        fieldNames.add("creator_time");
        fieldNames.add("folder_id");
        fieldNames.add("folder_name");
        fieldNames.add("company_id");
        fieldNames.add("have_attach");
        fieldNames.add("app_type");
        fieldNames.add("type");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Casts to this class's column info, so passing the ColumnInfo of any other class fails here
     * with ClassCastException.
     */
    FlowTypeItemModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (FlowTypeItemModelColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getName() {
        // Each accessor confirms the owning Realm is still valid before touching the row, so a bad
        // access fails early rather than reading a stale row.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    /**
     * name is the primary key and its column is not nullable, so null is refused with
     * IllegalArgumentException before anything is written.
     */
    public void setName(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field name to null.");
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @SuppressWarnings("cast")
    public int getIs_system() {
        realm.checkIfValid();
        // The integer column stores a long; this cast keeps the low 32 bits, which round-trips
        // every value setIs_system writes since it writes only widened ints. The other int getters
        // work the same way.
        return (int) row.getLong(columnInfo.is_systemIndex);
    }

    public void setIs_system(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.is_systemIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getFolder_type() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.folder_typeIndex);
    }

    public void setFolder_type(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.folder_typeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getState() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.stateIndex);
    }

    public void setState(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.stateIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getCreator_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.creator_idIndex);
    }

    /**
     * The column is nullable: null is stored as a null cell through setNull and the method returns
     * early, so setString is reached only with a real string. The other nullable string setters
     * below follow this same pattern.
     */
    public void setCreator_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.creator_idIndex);
            return;
        }
        row.setString(columnInfo.creator_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCreator_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.creator_nameIndex);
    }

    public void setCreator_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.creator_nameIndex);
            return;
        }
        row.setString(columnInfo.creator_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public int getTemplate_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.template_idIndex);
    }

    public void setTemplate_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.template_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getCreator_time() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.creator_timeIndex);
    }

    public void setCreator_time(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.creator_timeIndex);
            return;
        }
        row.setString(columnInfo.creator_timeIndex, value);
    }

    @SuppressWarnings("cast")
    public String getFolder_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.folder_idIndex);
    }

    public void setFolder_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.folder_idIndex);
            return;
        }
        row.setString(columnInfo.folder_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getFolder_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.folder_nameIndex);
    }

    public void setFolder_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.folder_nameIndex);
            return;
        }
        row.setString(columnInfo.folder_nameIndex, value);
    }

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
    public boolean getHave_attach() {
        realm.checkIfValid();
        // Boolean column read directly; the column is not nullable, so there is no null case to
        // handle.
        return (boolean) row.getBoolean(columnInfo.have_attachIndex);
    }

    public void setHave_attach(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.have_attachIndex, value);
    }

    /**
     * Second accessor name for the same value; it reads through getHave_attach, so the same
     * validity check applies.
     */
    public boolean isHave_attach() {
        return getHave_attach();
    }

    @SuppressWarnings("cast")
    public String getApp_type() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.app_typeIndex);
    }

    public void setApp_type(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.app_typeIndex);
            return;
        }
        row.setString(columnInfo.app_typeIndex, value);
    }

    @SuppressWarnings("cast")
    public String getType() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.typeIndex);
    }

    public void setType(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.typeIndex);
            return;
        }
        row.setString(columnInfo.typeIndex, value);
    }

    /**
     * Runs only when the table is absent and otherwise returns the existing table. The false or
     * true flag on each column sets its nullability; the eight nullable string columns are the
     * ones validateTable later requires to be nullable. name gets a search index before it is made
     * the primary key, and validateTable checks both.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FlowTypeItemModel")) {
            Table table = transaction.getTable("class_FlowTypeItemModel");
            table.addColumn(RealmFieldType.STRING, "name", false);
            table.addColumn(RealmFieldType.INTEGER, "is_system", false);
            table.addColumn(RealmFieldType.INTEGER, "folder_type", false);
            table.addColumn(RealmFieldType.INTEGER, "state", false);
            table.addColumn(RealmFieldType.STRING, "creator_id", true);
            table.addColumn(RealmFieldType.STRING, "creator_name", true);
            table.addColumn(RealmFieldType.INTEGER, "template_id", false);
            table.addColumn(RealmFieldType.STRING, "creator_time", true);
            table.addColumn(RealmFieldType.STRING, "folder_id", true);
            table.addColumn(RealmFieldType.STRING, "folder_name", true);
            table.addColumn(RealmFieldType.STRING, "company_id", true);
            table.addColumn(RealmFieldType.BOOLEAN, "have_attach", false);
            table.addColumn(RealmFieldType.STRING, "app_type", true);
            table.addColumn(RealmFieldType.STRING, "type", true);
            table.addSearchIndex(table.getColumnIndex("name"));
            table.setPrimaryKey("name");
            return table;
        }
        return transaction.getTable("class_FlowTypeItemModel");
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch between the stored table and this
     * class, and returns column positions only after every check passes. Checks run in a fixed
     * order: table present, exactly 14 columns, then for each field its presence, its type and its
     * nullability, plus primary key and search index for name.
     */
    public static FlowTypeItemModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FlowTypeItemModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The FlowTypeItemModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_FlowTypeItemModel");
        // Checking the count first lets the loop below read exactly fourteen names; a table with
        // 13 or 15 columns fails here before any name is examined.
        if (table.getColumnCount() != 14) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 14 but was " + table.getColumnCount());
        }
        // Keyed by column name, so every type check below holds whatever order the columns were
        // stored in.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 14; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final FlowTypeItemModelColumnInfo columnInfo = new FlowTypeItemModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' does support null values in the existing Realm file. Use corresponding boxed type for field 'name' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares column positions: the table's primary key must be the very column named name,
        // not merely some string column.
        if (table.getPrimaryKey() != table.getColumnIndex("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'name' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("name"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'name' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("is_system")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_system' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_system") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'is_system' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_systemIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_system' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_system' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("folder_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'folder_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("folder_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'folder_type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.folder_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'folder_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'folder_type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("state")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'state' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("state") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'state' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.stateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'state' does support null values in the existing Realm file. Use corresponding boxed type for field 'state' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // From here on the nullable string fields are checked the opposite way to the integers
        // above: a column that is not nullable fails, because these fields accept null.
        if (!columnTypes.containsKey("creator_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'creator_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("creator_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'creator_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.creator_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'creator_id' is required. Either set @Required to field 'creator_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("creator_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'creator_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("creator_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'creator_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.creator_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'creator_name' is required. Either set @Required to field 'creator_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("template_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'template_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("template_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'template_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.template_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'template_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'template_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("creator_time")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'creator_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("creator_time") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'creator_time' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.creator_timeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'creator_time' is required. Either set @Required to field 'creator_time' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("folder_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'folder_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("folder_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'folder_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.folder_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'folder_id' is required. Either set @Required to field 'folder_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("folder_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'folder_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("folder_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'folder_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.folder_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'folder_name' is required. Either set @Required to field 'folder_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("have_attach")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'have_attach' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // have_attach must be stored as BOOLEAN and, like the integers, must not be nullable.
        if (columnTypes.get("have_attach") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'have_attach' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.have_attachIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'have_attach' does support null values in the existing Realm file. Use corresponding boxed type for field 'have_attach' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("app_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'app_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("app_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'app_type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.app_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'app_type' is required. Either set @Required to field 'app_type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' is required. Either set @Required to field 'type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_FlowTypeItemModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true and a non-null name, the row holding that name is reused through a new
     * proxy. Otherwise a new object is created, keyed by the JSON name when that key is present.
     * Afterwards each key present is written. An explicit null throws IllegalArgumentException for
     * the six non-null fields and is stored as null for the eight nullable strings, while an
     * absent key leaves its column untouched.
     */
    @SuppressWarnings("cast")
    public static FlowTypeItemModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        FlowTypeItemModel obj = null;
        if (update) {
            Table table = realm.getTable(FlowTypeItemModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Android's isNull is true for a missing key as well as a JSON null, so input without
            // name skips the lookup.
            if (!json.isNull("name")) {
                // findFirstString returns -1 when no row has this name, which leaves obj null so
                // that the block below creates a row.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("name"));
                if (rowIndex != -1L) {
                    obj = new FlowTypeItemModelRealmProxy(realm.schema.getColumnInfo(FlowTypeItemModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            if (json.has("name")) {
                if (json.isNull("name")) {
                    obj = (FlowTypeItemModel) realm.createObject(FlowTypeItemModel.class, null);
                } else {
                    obj = (FlowTypeItemModel) realm.createObject(FlowTypeItemModel.class, json.getString("name"));
                }
            } else {
                obj = (FlowTypeItemModel) realm.createObject(FlowTypeItemModel.class);
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                throw new IllegalArgumentException("Trying to set non-nullable field name to null.");
            } else {
                // The row was found or created by this same name, so writing it again stores an
                // equal value.
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("is_system")) {
            if (json.isNull("is_system")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_system to null.");
            } else {
                obj.setIs_system((int) json.getInt("is_system"));
            }
        }
        if (json.has("folder_type")) {
            if (json.isNull("folder_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field folder_type to null.");
            } else {
                obj.setFolder_type((int) json.getInt("folder_type"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field state to null.");
            } else {
                obj.setState((int) json.getInt("state"));
            }
        }
        // For nullable fields an explicit JSON null clears the stored value, unlike the integer
        // fields above, which throw on null.
        if (json.has("creator_id")) {
            if (json.isNull("creator_id")) {
                obj.setCreator_id(null);
            } else {
                obj.setCreator_id((String) json.getString("creator_id"));
            }
        }
        if (json.has("creator_name")) {
            if (json.isNull("creator_name")) {
                obj.setCreator_name(null);
            } else {
                obj.setCreator_name((String) json.getString("creator_name"));
            }
        }
        // template_id is an int column, so null is rejected like the other non-null fields.
        if (json.has("template_id")) {
            if (json.isNull("template_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field template_id to null.");
            } else {
                obj.setTemplate_id((int) json.getInt("template_id"));
            }
        }
        if (json.has("creator_time")) {
            if (json.isNull("creator_time")) {
                obj.setCreator_time(null);
            } else {
                obj.setCreator_time((String) json.getString("creator_time"));
            }
        }
        if (json.has("folder_id")) {
            if (json.isNull("folder_id")) {
                obj.setFolder_id(null);
            } else {
                obj.setFolder_id((String) json.getString("folder_id"));
            }
        }
        if (json.has("folder_name")) {
            if (json.isNull("folder_name")) {
                obj.setFolder_name(null);
            } else {
                obj.setFolder_name((String) json.getString("folder_name"));
            }
        }
        if (json.has("company_id")) {
            if (json.isNull("company_id")) {
                obj.setCompany_id(null);
            } else {
                obj.setCompany_id((String) json.getString("company_id"));
            }
        }
        if (json.has("have_attach")) {
            if (json.isNull("have_attach")) {
                throw new IllegalArgumentException("Trying to set non-nullable field have_attach to null.");
            } else {
                // have_attach is read with getBoolean and is not nullable, so a JSON null throws
                // here.
                obj.setHave_attach((boolean) json.getBoolean("have_attach"));
            }
        }
        if (json.has("app_type")) {
            if (json.isNull("app_type")) {
                obj.setApp_type(null);
            } else {
                obj.setApp_type((String) json.getString("app_type"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.setType(null);
            } else {
                obj.setType((String) json.getString("type"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object before reading the first name, and never looks up an existing
     * row by name. Keys are handled in whatever order they arrive, with each value written
     * immediately. Null rules match the JSONObject path: the six non-null fields throw, and the
     * nullable strings store null.
     */
    @SuppressWarnings("cast")
    public static FlowTypeItemModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        FlowTypeItemModel obj = realm.createObject(FlowTypeItemModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // The null token is consumed with skipValue before throwing, so the reader is left
                // past the bad value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field name to null.");
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("is_system")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_system to null.");
                } else {
                    obj.setIs_system((int) reader.nextInt());
                }
            } else if (name.equals("folder_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field folder_type to null.");
                } else {
                    obj.setFolder_type((int) reader.nextInt());
                }
            } else if (name.equals("state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field state to null.");
                } else {
                    obj.setState((int) reader.nextInt());
                }
            } else if (name.equals("creator_id")) {
                // skipValue consumes the null token before null is stored, which keeps the reader
                // aligned on the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCreator_id(null);
                } else {
                    obj.setCreator_id((String) reader.nextString());
                }
            } else if (name.equals("creator_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCreator_name(null);
                } else {
                    obj.setCreator_name((String) reader.nextString());
                }
            } else if (name.equals("template_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field template_id to null.");
                } else {
                    obj.setTemplate_id((int) reader.nextInt());
                }
            } else if (name.equals("creator_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCreator_time(null);
                } else {
                    obj.setCreator_time((String) reader.nextString());
                }
            } else if (name.equals("folder_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFolder_id(null);
                } else {
                    obj.setFolder_id((String) reader.nextString());
                }
            } else if (name.equals("folder_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFolder_name(null);
                } else {
                    obj.setFolder_name((String) reader.nextString());
                }
            } else if (name.equals("company_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCompany_id(null);
                } else {
                    obj.setCompany_id((String) reader.nextString());
                }
            } else if (name.equals("have_attach")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field have_attach to null.");
                } else {
                    obj.setHave_attach((boolean) reader.nextBoolean());
                }
            } else if (name.equals("app_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setApp_type(null);
                } else {
                    obj.setApp_type((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setType(null);
                } else {
                    obj.setType((String) reader.nextString());
                }
            } else {
                // Any key that names no field has its whole value skipped, including nested
                // objects or arrays, so extra input fields are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, which leaves the reader after this object for whatever the
        // caller reads next.
        reader.endObject();
        return obj;
    }

    /**
     * An object already attached to a Realm at the same path is returned unchanged. Otherwise,
     * when update is true, the row with the same name is looked up: a hit maps the source to a
     * proxy on that row in cache and overwrites the other thirteen fields, while a miss or update
     * false creates a new row through copy. For example, with update true, copying a plain object
     * named A when row A exists changes that row and adds none.
     */
    public static FlowTypeItemModel copyOrUpdate(Realm realm, FlowTypeItemModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        FlowTypeItemModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(FlowTypeItemModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The lookup needs a key value, so with update true a plain object without a name
            // fails here before any row is touched.
            if (object.getName() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getName());
            if (rowIndex != -1L) {
                realmObject = new FlowTypeItemModelRealmProxy(realm.schema.getColumnInfo(FlowTypeItemModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this name, so the flow falls back to creating one through copy.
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
     * Creates the row keyed by the source name, records the source-to-proxy pair in cache, and
     * then writes all fourteen fields in declaration order. Nullable strings are copied as they
     * are, so a null in the source is stored as null.
     */
    public static FlowTypeItemModel copy(Realm realm, FlowTypeItemModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        FlowTypeItemModel realmObject = (FlowTypeItemModel) realm.createObject(FlowTypeItemModel.class, newObject.getName());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setName(newObject.getName());
        realmObject.setIs_system(newObject.getIs_system());
        realmObject.setFolder_type(newObject.getFolder_type());
        realmObject.setState(newObject.getState());
        realmObject.setCreator_id(newObject.getCreator_id());
        realmObject.setCreator_name(newObject.getCreator_name());
        realmObject.setTemplate_id(newObject.getTemplate_id());
        realmObject.setCreator_time(newObject.getCreator_time());
        realmObject.setFolder_id(newObject.getFolder_id());
        realmObject.setFolder_name(newObject.getFolder_name());
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setHave_attach(newObject.getHave_attach());
        realmObject.setApp_type(newObject.getApp_type());
        realmObject.setType(newObject.getType());
        return realmObject;
    }

    /**
     * Fills a plain FlowTypeItemModel from a row, and returns null past maxDepth or for a null
     * input: with maxDepth 2, depths 0 to 2 give a copy and depth 3 gives null. The cache keeps
     * one plain object per row. A later visit at the same or a deeper depth reuses it unchanged,
     * while a shallower visit lowers minDepth and refills the same object.
     */
    public static FlowTypeItemModel createDetachedCopy(FlowTypeItemModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<FlowTypeItemModel> cachedObject = (CacheData) cache.get(realmObject);
        FlowTypeItemModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new FlowTypeItemModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Every field is read through the proxy's getters, so each read checks the Realm first;
        // null strings pass through to the plain object unchanged.
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setIs_system(realmObject.getIs_system());
        standaloneObject.setFolder_type(realmObject.getFolder_type());
        standaloneObject.setState(realmObject.getState());
        standaloneObject.setCreator_id(realmObject.getCreator_id());
        standaloneObject.setCreator_name(realmObject.getCreator_name());
        standaloneObject.setTemplate_id(realmObject.getTemplate_id());
        standaloneObject.setCreator_time(realmObject.getCreator_time());
        standaloneObject.setFolder_id(realmObject.getFolder_id());
        standaloneObject.setFolder_name(realmObject.getFolder_name());
        standaloneObject.setCompany_id(realmObject.getCompany_id());
        standaloneObject.setHave_attach(realmObject.getHave_attach());
        standaloneObject.setApp_type(realmObject.getApp_type());
        standaloneObject.setType(realmObject.getType());
        return standaloneObject;
    }

    /**
     * Overwrites the thirteen non-key fields and skips name, because the row was found by that
     * very name. Nullable strings are copied as they are, so a null in the source clears the
     * stored value.
     */
    static FlowTypeItemModel update(Realm realm, FlowTypeItemModel realmObject, FlowTypeItemModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setIs_system(newObject.getIs_system());
        realmObject.setFolder_type(newObject.getFolder_type());
        realmObject.setState(newObject.getState());
        realmObject.setCreator_id(newObject.getCreator_id());
        realmObject.setCreator_name(newObject.getCreator_name());
        realmObject.setTemplate_id(newObject.getTemplate_id());
        realmObject.setCreator_time(newObject.getCreator_time());
        realmObject.setFolder_id(newObject.getFolder_id());
        realmObject.setFolder_name(newObject.getFolder_name());
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setHave_attach(newObject.getHave_attach());
        realmObject.setApp_type(newObject.getApp_type());
        realmObject.setType(newObject.getType());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object gets a marker string instead of a read of its row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FlowTypeItemModel = [");
        stringBuilder.append("{name:");
        // Each nullable field is printed as the word null when its value is null, so the output
        // keeps the same shape for every row.
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_system:");
        stringBuilder.append(getIs_system());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{folder_type:");
        stringBuilder.append(getFolder_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(getState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creator_id:");
        stringBuilder.append(getCreator_id() != null ? getCreator_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creator_name:");
        stringBuilder.append(getCreator_name() != null ? getCreator_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{template_id:");
        stringBuilder.append(getTemplate_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creator_time:");
        stringBuilder.append(getCreator_time() != null ? getCreator_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{folder_id:");
        stringBuilder.append(getFolder_id() != null ? getFolder_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{folder_name:");
        stringBuilder.append(getFolder_name() != null ? getFolder_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_id:");
        stringBuilder.append(getCompany_id() != null ? getCompany_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{have_attach:");
        stringBuilder.append(getHave_attach());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{app_type:");
        stringBuilder.append(getApp_type() != null ? getApp_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType() != null ? getType() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the row's location, not its values: the Realm path, the table name and the row
        // index, which keeps it consistent with equals.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR-ing its halves. Index 5 gives 5, and index
        // 4294967297 has both halves equal to 1 and gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Proxies are equal when they share a class and point at the same row index of the same
        // table, in Realms with equal paths. Field values are never compared, so two rows holding
        // equal values still differ.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FlowTypeItemModelRealmProxy aFlowTypeItemModel = (FlowTypeItemModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aFlowTypeItemModel.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aFlowTypeItemModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aFlowTypeItemModel.row.getIndex()) return false;

        return true;
    }

}
