/*
 * Backs MyCustomFlowField objects with rows of the class_MyCustomFlowField table in a Realm
 * database. Each getter and setter reads or writes one column of the proxy's current row instead
 * of a Java field. validateTable resolves column positions once into a
 * MyCustomFlowFieldColumnInfo, and every proxy receives that info in its constructor. initTable
 * builds the table with an id primary key and with links to MyCustomer and MyProject rows. The
 * JSON, copy and update helpers fill new or existing rows and recurse into the customer and
 * project proxies for linked objects, while createDetachedCopy builds plain objects from managed
 * ones up to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyCustomFlowField;
import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MyProject;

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
 * Each instance needs its realm and row assigned before use; the accessors below read both on
 * every call and never cache field values in Java.
 */
public class MyCustomFlowFieldRealmProxy extends MyCustomFlowField
    implements RealmObjectProxy {

    /**
     * Holds the table's column index for each of the 18 persisted fields. The indexes are looked
     * up by name, so no code depends on the order that columns happen to have in an existing file.
     */
    static final class MyCustomFlowFieldColumnInfo extends ColumnInfo {

        /**
         * Column position of the primary key. Accessors, validation checks and link lookups all
         * take their column positions from these fields, never from a hard-coded number.
         */
        public final long idIndex;
        public final long company_idIndex;
        public final long customerIndex;
        public final long field_idIndex;
        public final long field_lengthIndex;
        public final long field_nameIndex;
        public final long field_typeIndex;
        public final long field_valueIndex;
        public final long flowIndex;
        public final long is_disableIndex;
        public final long is_requiredIndex;
        public final long levelIndex;
        public final long option_valueIndex;
        public final long orderIndex;
        public final long projectIndex;
        public final long scaleIndex;
        public final long storeIndex;
        public final long workflow_idIndex;

        /**
         * Resolves each column by name through getValidColumnIndex. It also records the same
         * name-to-index pairs in a map handed to setIndicesMap, so a lookup by field name and a
         * read of the matching field give identical values. The map starts with capacity 18, one
         * slot per persisted field.
         */
        MyCustomFlowFieldColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(18);
            this.idIndex = getValidColumnIndex(path, table, "MyCustomFlowField", "id");
            indicesMap.put("id", this.idIndex);

            this.company_idIndex = getValidColumnIndex(path, table, "MyCustomFlowField", "company_id");
            indicesMap.put("company_id", this.company_idIndex);

            this.customerIndex = getValidColumnIndex(path, table, "MyCustomFlowField", "customer");
            indicesMap.put("customer", this.customerIndex);

            this.field_idIndex = getValidColumnIndex(path, table, "MyCustomFlowField", "field_id");
            indicesMap.put("field_id", this.field_idIndex);

            this.field_lengthIndex = getValidColumnIndex(path, table, "MyCustomFlowField", "field_length");
            indicesMap.put("field_length", this.field_lengthIndex);

            this.field_nameIndex = getValidColumnIndex(path, table, "MyCustomFlowField", "field_name");
            indicesMap.put("field_name", this.field_nameIndex);

            this.field_typeIndex = getValidColumnIndex(path, table, "MyCustomFlowField", "field_type");
            indicesMap.put("field_type", this.field_typeIndex);

            this.field_valueIndex = getValidColumnIndex(path, table, "MyCustomFlowField", "field_value");
            indicesMap.put("field_value", this.field_valueIndex);

            this.flowIndex = getValidColumnIndex(path, table, "MyCustomFlowField", "flow");
            indicesMap.put("flow", this.flowIndex);

            this.is_disableIndex = getValidColumnIndex(path, table, "MyCustomFlowField", "is_disable");
            indicesMap.put("is_disable", this.is_disableIndex);

            this.is_requiredIndex = getValidColumnIndex(path, table, "MyCustomFlowField", "is_required");
            indicesMap.put("is_required", this.is_requiredIndex);

            this.levelIndex = getValidColumnIndex(path, table, "MyCustomFlowField", "level");
            indicesMap.put("level", this.levelIndex);

            this.option_valueIndex = getValidColumnIndex(path, table, "MyCustomFlowField", "option_value");
            indicesMap.put("option_value", this.option_valueIndex);

            this.orderIndex = getValidColumnIndex(path, table, "MyCustomFlowField", "order");
            indicesMap.put("order", this.orderIndex);

            this.projectIndex = getValidColumnIndex(path, table, "MyCustomFlowField", "project");
            indicesMap.put("project", this.projectIndex);

            this.scaleIndex = getValidColumnIndex(path, table, "MyCustomFlowField", "scale");
            indicesMap.put("scale", this.scaleIndex);

            this.storeIndex = getValidColumnIndex(path, table, "MyCustomFlowField", "store");
            indicesMap.put("store", this.storeIndex);

            this.workflow_idIndex = getValidColumnIndex(path, table, "MyCustomFlowField", "workflow_id");
            indicesMap.put("workflow_id", this.workflow_idIndex);

            // Runs after every put, so the registered map holds all 18 entries; a field added
            // above without a put would be missing from name-based lookups.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column positions for this class, set once in the constructor and read by every accessor. A
     * proxy handed info for another class fails at the cast in the constructor instead of reading
     * the wrong columns.
     */
    private final MyCustomFlowFieldColumnInfo columnInfo;
    /**
     * Persisted field names in the same order that initTable adds the columns. The list is wrapped
     * unmodifiable, so the list that getFieldNames returns cannot be changed by callers.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("company_id");
        fieldNames.add("customer");
        fieldNames.add("field_id");
        fieldNames.add("field_length");
        fieldNames.add("field_name");
        fieldNames.add("field_type");
        fieldNames.add("field_value");
        fieldNames.add("flow");
        fieldNames.add("is_disable");
        fieldNames.add("is_required");
        fieldNames.add("level");
        fieldNames.add("option_value");
        fieldNames.add("order");
        fieldNames.add("project");
        fieldNames.add("scale");
        fieldNames.add("store");
        fieldNames.add("workflow_id");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Takes column info from the schema, as createOrUpdateUsingJsonObject and copyOrUpdate do, and
     * narrows it; a ColumnInfo of any other subclass throws ClassCastException here. realm and row
     * stay unset, so the caller must assign both before any accessor runs.
     */
    MyCustomFlowFieldRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyCustomFlowFieldColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        // Every accessor begins with this check on the owning Realm, so an instance that
        // checkIfValid rejects fails before the row is touched.
        realm.checkIfValid();
        // id is a non-nullable INTEGER column, so the value comes back as a primitive long with no
        // null case to handle.
        return (long) row.getLong(columnInfo.idIndex);
    }

    /**
     * Writes the key column directly and does no duplicate check here; rows get their key when
     * createObject is called with it, as copy and the JSON import do.
     */
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getCompany_id() {
        realm.checkIfValid();
        // Returns null when the nullable column holds null; otherwise returns the stored text.
        return (java.lang.String) row.getString(columnInfo.company_idIndex);
    }

    /**
     * A null argument is stored as a real null through setNull instead of being passed to
     * setString. Every nullable string setter in this class clears its column the same way.
     */
    public void setCompany_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.company_idIndex);
            return;
        }
        row.setString(columnInfo.company_idIndex, value);
    }

    /**
     * The customer column holds a row index into class_MyCustomer, not an embedded object.
     */
    @SuppressWarnings("cast")
    public MyCustomer getCustomer() {
        realm.checkIfValid();
        // An unset link returns null without touching the MyCustomer table.
        if (row.isNullLink(columnInfo.customerIndex)) {
            return null;
        }
        // Asks the Realm for a MyCustomer accessor on the linked row index, so the result is
        // managed by the same Realm as this object.
        return realm.get(MyCustomer.class, row.getLink(columnInfo.customerIndex));
    }

    /**
     * Accepts null, which clears the link, or a MyCustomer managed by this same Realm instance.
     * Any other value throws IllegalArgumentException, either from the isValid check or from the
     * instance comparison below.
     */
    public void setCustomer(MyCustomer value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.customerIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Compares Realm instances by reference, so even a second instance opened on the same file
        // is rejected here.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Only the target's row index is stored, so later changes to that customer row show
        // through this link.
        row.setLink(columnInfo.customerIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public String getField_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.field_idIndex);
    }

    public void setField_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.field_idIndex);
            return;
        }
        row.setString(columnInfo.field_idIndex, value);
    }

    /**
     * field_length is a STRING column, so a length is held as text; the JSON paths turn a numeric
     * input value into its string form before it reaches this setter.
     */
    @SuppressWarnings("cast")
    public String getField_length() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.field_lengthIndex);
    }

    public void setField_length(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.field_lengthIndex);
            return;
        }
        row.setString(columnInfo.field_lengthIndex, value);
    }

    @SuppressWarnings("cast")
    public String getField_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.field_nameIndex);
    }

    public void setField_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.field_nameIndex);
            return;
        }
        row.setString(columnInfo.field_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getField_type() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.field_typeIndex);
    }

    public void setField_type(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.field_typeIndex);
            return;
        }
        row.setString(columnInfo.field_typeIndex, value);
    }

    @SuppressWarnings("cast")
    public String getField_value() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.field_valueIndex);
    }

    public void setField_value(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.field_valueIndex);
            return;
        }
        row.setString(columnInfo.field_valueIndex, value);
    }

    @SuppressWarnings("cast")
    public String getFlow() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.flowIndex);
    }

    public void setFlow(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.flowIndex);
            return;
        }
        row.setString(columnInfo.flowIndex, value);
    }

    /**
     * is_disable is a nullable STRING column, not a boolean, so it can hold null as well as any
     * text.
     */
    @SuppressWarnings("cast")
    public String getIs_disable() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.is_disableIndex);
    }

    public void setIs_disable(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.is_disableIndex);
            return;
        }
        row.setString(columnInfo.is_disableIndex, value);
    }

    /**
     * Stored as text like is_disable, with the same null handling.
     */
    @SuppressWarnings("cast")
    public String getIs_required() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.is_requiredIndex);
    }

    public void setIs_required(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.is_requiredIndex);
            return;
        }
        row.setString(columnInfo.is_requiredIndex, value);
    }

    @SuppressWarnings("cast")
    public String getLevel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.levelIndex);
    }

    public void setLevel(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.levelIndex);
            return;
        }
        row.setString(columnInfo.levelIndex, value);
    }

    @SuppressWarnings("cast")
    public String getOption_value() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.option_valueIndex);
    }

    public void setOption_value(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.option_valueIndex);
            return;
        }
        row.setString(columnInfo.option_valueIndex, value);
    }

    /**
     * A STRING column, so a value such as "10" is stored exactly as given rather than as a number.
     */
    @SuppressWarnings("cast")
    public String getOrder() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.orderIndex);
    }

    public void setOrder(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.orderIndex);
            return;
        }
        row.setString(columnInfo.orderIndex, value);
    }

    /**
     * Works like getCustomer, but for the link into class_MyProject.
     */
    @SuppressWarnings("cast")
    public MyProject getProject() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.projectIndex)) {
            return null;
        }
        return realm.get(MyProject.class, row.getLink(columnInfo.projectIndex));
    }

    public void setProject(MyProject value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.projectIndex);
            return;
        }
        // Same rule as setCustomer: the project must be a valid managed object of this exact Realm
        // instance, or IllegalArgumentException is thrown.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores only the project's row index, so the link follows that row and not a snapshot of
        // its values.
        row.setLink(columnInfo.projectIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public String getScale() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.scaleIndex);
    }

    public void setScale(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.scaleIndex);
            return;
        }
        row.setString(columnInfo.scaleIndex, value);
    }

    @SuppressWarnings("cast")
    public String getStore() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.storeIndex);
    }

    public void setStore(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.storeIndex);
            return;
        }
        row.setString(columnInfo.storeIndex, value);
    }

    @SuppressWarnings("cast")
    public String getWorkflow_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.workflow_idIndex);
    }

    public void setWorkflow_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.workflow_idIndex);
            return;
        }
        row.setString(columnInfo.workflow_idIndex, value);
    }

    /**
     * Creates class_MyCustomFlowField with all 18 columns when the transaction lacks it, and
     * returns the table. An existing table is returned unchanged with no check of its columns;
     * checking columns is validateTable's job.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyCustomFlowField")) {
            Table table = transaction.getTable("class_MyCustomFlowField");
            // id is the only column added as non-nullable; every string column passes true so it
            // can store null.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "company_id", true);
            // The MyCustomer table must exist before a link column can name it as its target, so
            // it is created first when missing.
            if (!transaction.hasTable("class_MyCustomer")) {
                MyCustomerRealmProxy.initTable(transaction);
            }
            // Adding or removing a column here also means changing FIELD_NAMES, the ColumnInfo
            // fields and the count of 18 that validateTable expects.
            table.addColumnLink(RealmFieldType.OBJECT, "customer", transaction.getTable("class_MyCustomer"));
            table.addColumn(RealmFieldType.STRING, "field_id", true);
            table.addColumn(RealmFieldType.STRING, "field_length", true);
            table.addColumn(RealmFieldType.STRING, "field_name", true);
            table.addColumn(RealmFieldType.STRING, "field_type", true);
            table.addColumn(RealmFieldType.STRING, "field_value", true);
            table.addColumn(RealmFieldType.STRING, "flow", true);
            table.addColumn(RealmFieldType.STRING, "is_disable", true);
            table.addColumn(RealmFieldType.STRING, "is_required", true);
            table.addColumn(RealmFieldType.STRING, "level", true);
            table.addColumn(RealmFieldType.STRING, "option_value", true);
            table.addColumn(RealmFieldType.STRING, "order", true);
            // The same ordering rule applies to the project link: its target table is created
            // before the link column that refers to it.
            if (!transaction.hasTable("class_MyProject")) {
                MyProjectRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "project", transaction.getTable("class_MyProject"));
            table.addColumn(RealmFieldType.STRING, "scale", true);
            table.addColumn(RealmFieldType.STRING, "store", true);
            table.addColumn(RealmFieldType.STRING, "workflow_id", true);
            // validateTable later requires both a search index and the primary key on id, so
            // dropping either line makes the next validation of the file fail.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // Reached when the table already exists; it is returned exactly as stored.
        return transaction.getTable("class_MyCustomFlowField");
    }

    /**
     * Checks an existing file's table against this class before any proxy is built. It throws
     * RealmMigrationNeededException, carrying the file path, at the first mismatch. On success it
     * returns the resolved column positions that the constructor then receives.
     */
    public static MyCustomFlowFieldColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyCustomFlowField")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyCustomFlowField class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyCustomFlowField");
        // The count must match exactly, so a table with 17 columns fails here with "expected 18
        // but was 17" before any per-field check runs.
        if (table.getColumnCount() != 18) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 18 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name to its stored type. The loop bound is safe because the count was
        // just confirmed to be 18.
        for (long i = 0; i < 18; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column positions are resolved before the per-field checks, which need them for the
        // nullability, link-target and index tests.
        final MyCustomFlowFieldColumnInfo columnInfo = new MyCustomFlowFieldColumnInfo(transaction.getPath(), table);

        // Each plain field gets up to three checks in turn: it exists, it has the expected type,
        // and its nullability matches. id must reject null and every string column must allow it.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The primary key must be the id column itself; comparing the two column indexes catches
        // both a missing key and a key set on another column.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // id must also carry a search index, which matches what initTable sets up.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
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
        // Link fields are checked differently. The column must be an OBJECT link, the target class
        // table must exist, and the link's actual target must have the same schema as that table.
        if (!columnTypes.containsKey("customer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'customer'");
        }
        if (columnTypes.get("customer") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyCustomer' for field 'customer'");
        }
        if (!transaction.hasTable("class_MyCustomer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyCustomer' for field 'customer'");
        }
        Table table_customer = transaction.getTable("class_MyCustomer");
        // hasSameSchema compares the link's real target with the class_MyCustomer table, so a link
        // pointing at a differently shaped table is rejected even when the column type is right.
        if (!table.getLinkTarget(columnInfo.customerIndex).hasSameSchema(table_customer)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'customer': '" + table.getLinkTarget(columnInfo.customerIndex).getName() + "' expected - was '" + table_customer.getName() + "'");
        }
        if (!columnTypes.containsKey("field_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'field_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("field_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'field_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.field_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'field_id' is required. Either set @Required to field 'field_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("field_length")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'field_length' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("field_length") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'field_length' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.field_lengthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'field_length' is required. Either set @Required to field 'field_length' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("field_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'field_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("field_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'field_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.field_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'field_name' is required. Either set @Required to field 'field_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("field_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'field_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("field_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'field_type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.field_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'field_type' is required. Either set @Required to field 'field_type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("field_value")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'field_value' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("field_value") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'field_value' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.field_valueIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'field_value' is required. Either set @Required to field 'field_value' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("flow")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'flow' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("flow") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'flow' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.flowIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'flow' is required. Either set @Required to field 'flow' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("is_disable")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_disable' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_disable") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'is_disable' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.is_disableIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_disable' is required. Either set @Required to field 'is_disable' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("is_required")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_required' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_required") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'is_required' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.is_requiredIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_required' is required. Either set @Required to field 'is_required' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("level")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'level' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("level") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'level' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.levelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'level' is required. Either set @Required to field 'level' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("option_value")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'option_value' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("option_value") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'option_value' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.option_valueIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'option_value' is required. Either set @Required to field 'option_value' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("order")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'order' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("order") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'order' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.orderIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'order' is required. Either set @Required to field 'order' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // The project link goes through the same three link checks, against class_MyProject.
        if (!columnTypes.containsKey("project")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'project'");
        }
        if (columnTypes.get("project") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyProject' for field 'project'");
        }
        if (!transaction.hasTable("class_MyProject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyProject' for field 'project'");
        }
        Table table_project = transaction.getTable("class_MyProject");
        if (!table.getLinkTarget(columnInfo.projectIndex).hasSameSchema(table_project)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'project': '" + table.getLinkTarget(columnInfo.projectIndex).getName() + "' expected - was '" + table_project.getName() + "'");
        }
        if (!columnTypes.containsKey("scale")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'scale' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scale") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'scale' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.scaleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'scale' is required. Either set @Required to field 'scale' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("store")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'store' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("store") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'store' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.storeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'store' is required. Either set @Required to field 'store' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("workflow_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'workflow_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("workflow_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'workflow_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.workflow_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'workflow_id' is required. Either set @Required to field 'workflow_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reached only when all 18 fields passed every check; the caller keeps this info and hands
        // it to each proxy it constructs.
        return columnInfo;
    }

    /**
     * Table names in this class carry the class_ prefix, as in the MyCustomer and MyProject
     * lookups above.
     */
    public static String getTableName() {
        return "class_MyCustomFlowField";
    }

    /**
     * Returns the shared unmodifiable list itself; a caller that tries to change it gets
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Imports one JSON object by updating the row whose id matches or by creating a new row. It
     * then copies only the keys that are present, so absent keys leave an updated row's values
     * alone. Example with update true and {"id":7,"flow":"a"}: if a row with id 7 exists, only its
     * flow changes; otherwise a new row keyed 7 is created and its flow is set.
     */
    @SuppressWarnings("cast")
    public static MyCustomFlowField createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyCustomFlowField obj = null;
        if (update) {
            Table table = realm.getTable(MyCustomFlowField.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The lookup by key only happens for a non-null id; a missing or null id falls through
            // to the creation branch.
            if (!json.isNull("id")) {
                // findFirstLong on the primary key column returns -1 when no row matches, which
                // leaves obj null and forces creation below.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    // The proxy is wired by hand: column info from the schema, then realm, then
                    // the found row, which fills exactly what the constructor leaves unset.
                    obj = new MyCustomFlowFieldRealmProxy(realm.schema.getColumnInfo(MyCustomFlowField.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // A present id becomes the new row's key at creation time; without an id key the
            // no-key form of createObject is used.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (MyCustomFlowField) realm.createObject(MyCustomFlowField.class, null);
                } else {
                    obj = (MyCustomFlowField) realm.createObject(MyCustomFlowField.class, json.getLong("id"));
                }
            } else {
                obj = (MyCustomFlowField) realm.createObject(MyCustomFlowField.class);
            }
        }
        // This step runs even for a row just created with this id and writes the same value again;
        // a JSON null id throws IllegalArgumentException here.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("company_id")) {
            if (json.isNull("company_id")) {
                obj.setCompany_id(null);
            } else {
                // Android's JSONObject.getString coerces non-string values, so a number such as 12
                // is stored as the text "12".
                obj.setCompany_id((String) json.getString("company_id"));
            }
        }
        // A JSON null clears the link. A nested object is imported recursively with the same
        // update flag, so it may also update an existing MyCustomer row.
        if (json.has("customer")) {
            if (json.isNull("customer")) {
                obj.setCustomer(null);
            } else {
                MyCustomer customerObj = MyCustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("customer"), update);
                obj.setCustomer(customerObj);
            }
        }
        if (json.has("field_id")) {
            if (json.isNull("field_id")) {
                obj.setField_id(null);
            } else {
                obj.setField_id((String) json.getString("field_id"));
            }
        }
        if (json.has("field_length")) {
            if (json.isNull("field_length")) {
                obj.setField_length(null);
            } else {
                obj.setField_length((String) json.getString("field_length"));
            }
        }
        if (json.has("field_name")) {
            if (json.isNull("field_name")) {
                obj.setField_name(null);
            } else {
                obj.setField_name((String) json.getString("field_name"));
            }
        }
        if (json.has("field_type")) {
            if (json.isNull("field_type")) {
                obj.setField_type(null);
            } else {
                obj.setField_type((String) json.getString("field_type"));
            }
        }
        if (json.has("field_value")) {
            if (json.isNull("field_value")) {
                obj.setField_value(null);
            } else {
                obj.setField_value((String) json.getString("field_value"));
            }
        }
        if (json.has("flow")) {
            if (json.isNull("flow")) {
                obj.setFlow(null);
            } else {
                obj.setFlow((String) json.getString("flow"));
            }
        }
        if (json.has("is_disable")) {
            if (json.isNull("is_disable")) {
                obj.setIs_disable(null);
            } else {
                obj.setIs_disable((String) json.getString("is_disable"));
            }
        }
        if (json.has("is_required")) {
            if (json.isNull("is_required")) {
                obj.setIs_required(null);
            } else {
                obj.setIs_required((String) json.getString("is_required"));
            }
        }
        if (json.has("level")) {
            if (json.isNull("level")) {
                obj.setLevel(null);
            } else {
                obj.setLevel((String) json.getString("level"));
            }
        }
        if (json.has("option_value")) {
            if (json.isNull("option_value")) {
                obj.setOption_value(null);
            } else {
                obj.setOption_value((String) json.getString("option_value"));
            }
        }
        if (json.has("order")) {
            if (json.isNull("order")) {
                obj.setOrder(null);
            } else {
                obj.setOrder((String) json.getString("order"));
            }
        }
        if (json.has("project")) {
            if (json.isNull("project")) {
                obj.setProject(null);
            } else {
                // The nested project object goes through MyProjectRealmProxy with the same update
                // flag, and the returned managed object is linked here.
                MyProject projectObj = MyProjectRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("project"), update);
                obj.setProject(projectObj);
            }
        }
        if (json.has("scale")) {
            if (json.isNull("scale")) {
                obj.setScale(null);
            } else {
                obj.setScale((String) json.getString("scale"));
            }
        }
        if (json.has("store")) {
            if (json.isNull("store")) {
                obj.setStore(null);
            } else {
                obj.setStore((String) json.getString("store"));
            }
        }
        if (json.has("workflow_id")) {
            if (json.isNull("workflow_id")) {
                obj.setWorkflow_id(null);
            } else {
                obj.setWorkflow_id((String) json.getString("workflow_id"));
            }
        }
        // Returns the managed object backed by the found or created row.
        return obj;
    }

    /**
     * Streams one JSON object into a newly created row. Unlike the JSONObject variant, it never
     * looks up an existing row. Fields are applied in the order their keys appear, so a repeated
     * key ends with its last value.
     */
    @SuppressWarnings("cast")
    public static MyCustomFlowField createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any key is read, so the id arrives afterwards through setId.
        MyCustomFlowField obj = realm.createObject(MyCustomFlowField.class);
        // Consumes the opening brace; endObject below consumes the closing one, which leaves the
        // reader just past this object for a caller that is part-way through a larger stream.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek detects a JSON null without consuming it, and the null is skipped before
                // the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    // Android's JsonReader.nextLong accepts a number token, or a string token it
                    // can parse as a long.
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("company_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCompany_id(null);
                } else {
                    // nextString also accepts a number token and returns its text, so numeric
                    // values are stored as strings.
                    obj.setCompany_id((String) reader.nextString());
                }
            } else if (name.equals("customer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCustomer(null);
                } else {
                    // The nested call reads the whole customer object, braces included, so the
                    // loop resumes at the next key of this object.
                    MyCustomer customerObj = MyCustomerRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setCustomer(customerObj);
                }
            } else if (name.equals("field_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setField_id(null);
                } else {
                    obj.setField_id((String) reader.nextString());
                }
            } else if (name.equals("field_length")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setField_length(null);
                } else {
                    obj.setField_length((String) reader.nextString());
                }
            } else if (name.equals("field_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setField_name(null);
                } else {
                    obj.setField_name((String) reader.nextString());
                }
            } else if (name.equals("field_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setField_type(null);
                } else {
                    obj.setField_type((String) reader.nextString());
                }
            } else if (name.equals("field_value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setField_value(null);
                } else {
                    obj.setField_value((String) reader.nextString());
                }
            } else if (name.equals("flow")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFlow(null);
                } else {
                    obj.setFlow((String) reader.nextString());
                }
            } else if (name.equals("is_disable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setIs_disable(null);
                } else {
                    obj.setIs_disable((String) reader.nextString());
                }
            } else if (name.equals("is_required")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setIs_required(null);
                } else {
                    obj.setIs_required((String) reader.nextString());
                }
            } else if (name.equals("level")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLevel(null);
                } else {
                    obj.setLevel((String) reader.nextString());
                }
            } else if (name.equals("option_value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setOption_value(null);
                } else {
                    obj.setOption_value((String) reader.nextString());
                }
            } else if (name.equals("order")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setOrder(null);
                } else {
                    obj.setOrder((String) reader.nextString());
                }
            } else if (name.equals("project")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProject(null);
                } else {
                    // Like the customer branch, this consumes the entire nested project object
                    // before returning.
                    MyProject projectObj = MyProjectRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setProject(projectObj);
                }
            } else if (name.equals("scale")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setScale(null);
                } else {
                    obj.setScale((String) reader.nextString());
                }
            } else if (name.equals("store")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStore(null);
                } else {
                    obj.setStore((String) reader.nextString());
                }
            } else if (name.equals("workflow_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWorkflow_id(null);
                } else {
                    obj.setWorkflow_id((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects
                // included, so extra fields in the input do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed counterpart of object in this Realm. An object already managed by a Realm
     * on the same file path comes back as-is. With update true and an existing row holding the
     * same id, that row is overwritten by update; in every other case copy inserts a new row. The
     * cache maps source objects to managed ones across the whole object graph.
     */
    public static MyCustomFlowField copyOrUpdate(Realm realm, MyCustomFlowField object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Only the path is compared, so an object from another Realm instance on the same file is
        // also returned unchanged.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyCustomFlowField realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyCustomFlowField.class);
            long pkColumnIndex = table.getPrimaryKey();
            // getId returns a primitive long, so there is always a key value to search for, even
            // on an object whose id was never set.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MyCustomFlowFieldRealmProxy(realm.schema.getColumnInfo(MyCustomFlowField.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Cached before update runs, so a link cycle leading back to object finds this
                // proxy instead of copying the object again.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // With no matching row the code falls back to inserting, but the caller's update
                // flag still travels into copy for the linked objects.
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
     * Inserts a new row keyed by newObject's id and copies every field onto it. Linked customer
     * and project objects become managed ones, taken from the cache or produced by their own
     * copyOrUpdate.
     */
    public static MyCustomFlowField copy(Realm realm, MyCustomFlowField newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MyCustomFlowField realmObject = (MyCustomFlowField) realm.createObject(MyCustomFlowField.class, newObject.getId());
        // Registered before links are followed, so if the customer or project graph refers back to
        // newObject, the cache returns this row rather than creating a second one with the same
        // id.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setCompany_id(newObject.getCompany_id());

        MyCustomer customerObj = newObject.getCustomer();
        if (customerObj != null) {
            // A hit means this customer was already handled earlier in the same operation; reusing
            // it keeps one managed row per source object.
            MyCustomer cachecustomer = (MyCustomer) cache.get(customerObj);
            if (cachecustomer != null) {
                realmObject.setCustomer(cachecustomer);
            } else {
                // Passes the caller's update flag on, so the customer proxy uses the same flag to
                // decide whether to update an existing row.
                realmObject.setCustomer(MyCustomerRealmProxy.copyOrUpdate(realm, customerObj, update, cache));
            }
        } else {
            realmObject.setCustomer(null);
        }
        realmObject.setField_id(newObject.getField_id());
        realmObject.setField_length(newObject.getField_length());
        realmObject.setField_name(newObject.getField_name());
        realmObject.setField_type(newObject.getField_type());
        realmObject.setField_value(newObject.getField_value());
        realmObject.setFlow(newObject.getFlow());
        realmObject.setIs_disable(newObject.getIs_disable());
        realmObject.setIs_required(newObject.getIs_required());
        realmObject.setLevel(newObject.getLevel());
        realmObject.setOption_value(newObject.getOption_value());
        realmObject.setOrder(newObject.getOrder());

        MyProject projectObj = newObject.getProject();
        if (projectObj != null) {
            // Same cache-first rule as the customer link, so a project shared by several source
            // objects maps to one managed row.
            MyProject cacheproject = (MyProject) cache.get(projectObj);
            if (cacheproject != null) {
                realmObject.setProject(cacheproject);
            } else {
                realmObject.setProject(MyProjectRealmProxy.copyOrUpdate(realm, projectObj, update, cache));
            }
        } else {
            realmObject.setProject(null);
        }
        realmObject.setScale(newObject.getScale());
        realmObject.setStore(newObject.getStore());
        realmObject.setWorkflow_id(newObject.getWorkflow_id());
        return realmObject;
    }

    /**
     * Builds a standalone MyCustomFlowField from a managed one. It follows the customer and
     * project links only while currentDepth stays within maxDepth; deeper links become null.
     * Example with maxDepth 1: this object is copied at depth 0 and its customer at depth 1, and
     * that customer's own links, at depth 2, come back null.
     */
    public static MyCustomFlowField createDetachedCopy(MyCustomFlowField realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // A null source returns null, which is how a missing customer or project link stays null
        // in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyCustomFlowField> cachedObject = (CacheData) cache.get(realmObject);
        MyCustomFlowField standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                // The existing object is refilled in place rather than replaced, so parents that
                // already point at it see the deeper copy.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MyCustomFlowField();
            // Cached before links are followed, so a cycle back to this object returns the copy
            // under construction instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Scalar fields are copied straight from the managed row; only the two links go through
        // the depth-limited recursion.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setCompany_id(realmObject.getCompany_id());

        // Deep copy of customer
        standaloneObject.setCustomer(MyCustomerRealmProxy.createDetachedCopy(realmObject.getCustomer(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setField_id(realmObject.getField_id());
        standaloneObject.setField_length(realmObject.getField_length());
        standaloneObject.setField_name(realmObject.getField_name());
        standaloneObject.setField_type(realmObject.getField_type());
        standaloneObject.setField_value(realmObject.getField_value());
        standaloneObject.setFlow(realmObject.getFlow());
        standaloneObject.setIs_disable(realmObject.getIs_disable());
        standaloneObject.setIs_required(realmObject.getIs_required());
        standaloneObject.setLevel(realmObject.getLevel());
        standaloneObject.setOption_value(realmObject.getOption_value());
        standaloneObject.setOrder(realmObject.getOrder());

        // Deep copy of project
        standaloneObject.setProject(MyProjectRealmProxy.createDetachedCopy(realmObject.getProject(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setScale(realmObject.getScale());
        standaloneObject.setStore(realmObject.getStore());
        standaloneObject.setWorkflow_id(realmObject.getWorkflow_id());
        return standaloneObject;
    }

    /**
     * Overwrites every field of an existing managed row except id with newObject's values, nulls
     * included, so fields left null on newObject clear the stored values. id is left alone because
     * it is the key that matched this row.
     */
    static MyCustomFlowField update(Realm realm, MyCustomFlowField realmObject, MyCustomFlowField newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setCompany_id(newObject.getCompany_id());
        MyCustomer customerObj = newObject.getCustomer();
        if (customerObj != null) {
            // A cache hit reuses the managed customer already produced during this operation.
            MyCustomer cachecustomer = (MyCustomer) cache.get(customerObj);
            if (cachecustomer != null) {
                realmObject.setCustomer(cachecustomer);
            } else {
                // update is always passed as true here, unlike copy, which passes the caller's
                // flag on.
                realmObject.setCustomer(MyCustomerRealmProxy.copyOrUpdate(realm, customerObj, true, cache));
            }
        } else {
            realmObject.setCustomer(null);
        }
        realmObject.setField_id(newObject.getField_id());
        realmObject.setField_length(newObject.getField_length());
        realmObject.setField_name(newObject.getField_name());
        realmObject.setField_type(newObject.getField_type());
        realmObject.setField_value(newObject.getField_value());
        realmObject.setFlow(newObject.getFlow());
        realmObject.setIs_disable(newObject.getIs_disable());
        realmObject.setIs_required(newObject.getIs_required());
        realmObject.setLevel(newObject.getLevel());
        realmObject.setOption_value(newObject.getOption_value());
        realmObject.setOrder(newObject.getOrder());
        MyProject projectObj = newObject.getProject();
        if (projectObj != null) {
            MyProject cacheproject = (MyProject) cache.get(projectObj);
            if (cacheproject != null) {
                realmObject.setProject(cacheproject);
            } else {
                // Like the customer branch, an uncached project is merged into the Realm with
                // update forced to true.
                realmObject.setProject(MyProjectRealmProxy.copyOrUpdate(realm, projectObj, true, cache));
            }
        } else {
            realmObject.setProject(null);
        }
        realmObject.setScale(newObject.getScale());
        realmObject.setStore(newObject.getStore());
        realmObject.setWorkflow_id(newObject.getWorkflow_id());
        return realmObject;
    }

    /**
     * Prints each field as {name:value}. Links show only the class name or null, so printing never
     * walks into linked objects.
     */
    @Override
    public String toString() {
        // An invalid object returns fixed text instead of reading a row that can no longer be
        // used.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyCustomFlowField = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_id:");
        stringBuilder.append(getCompany_id() != null ? getCompany_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer:");
        stringBuilder.append(getCustomer() != null ? "MyCustomer" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field_id:");
        stringBuilder.append(getField_id() != null ? getField_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field_length:");
        stringBuilder.append(getField_length() != null ? getField_length() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field_name:");
        stringBuilder.append(getField_name() != null ? getField_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field_type:");
        stringBuilder.append(getField_type() != null ? getField_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{field_value:");
        stringBuilder.append(getField_value() != null ? getField_value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flow:");
        stringBuilder.append(getFlow() != null ? getFlow() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_disable:");
        stringBuilder.append(getIs_disable() != null ? getIs_disable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_required:");
        stringBuilder.append(getIs_required() != null ? getIs_required() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level:");
        stringBuilder.append(getLevel() != null ? getLevel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{option_value:");
        stringBuilder.append(getOption_value() != null ? getOption_value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(getOrder() != null ? getOrder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{project:");
        stringBuilder.append(getProject() != null ? "MyProject" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scale:");
        stringBuilder.append(getScale() != null ? getScale() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store:");
        stringBuilder.append(getStore() != null ? getStore() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workflow_id:");
        stringBuilder.append(getWorkflow_id() != null ? getWorkflow_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's identity (Realm file path, table name and row index) rather than field
     * values, which matches what equals compares.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Starts at 17 and multiplies by 31 before adding each part, so the same three parts in a
        // different order hash differently.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. For index 5 this adds 5; for index 4294967297 (2^32
        // + 1), 4294967297 ^ 1 gives 4294967296, which truncates to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in Realm files
     * with the same path, even if they belong to different Realm instances; field values are never
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact runtime class must match, so a plain MyCustomFlowField is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;
        MyCustomFlowFieldRealmProxy aMyCustomFlowField = (MyCustomFlowFieldRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyCustomFlowField.realm.getPath();
        // A null-safe path comparison in which two null paths count as equal; the table name check
        // below follows the same pattern.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyCustomFlowField.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, once the path and table are known to match.
        if (row.getIndex() != aMyCustomFlowField.row.getIndex()) return false;

        return true;
    }

}
