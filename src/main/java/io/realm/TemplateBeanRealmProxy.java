/*
 * Maps TemplateBean objects onto a Realm table named "class_TemplateBean", storing four integer
 * fields and nine nullable String fields. The nested column-info class resolves each field's
 * column index once. The proxy's getters and setters then read and write the current row through
 * those indices, after first checking that the Realm is still usable. Static helpers create the
 * table (initTable), check that an existing file matches it (validateTable), build managed objects
 * from a JSONObject or a streaming JsonReader, copy unmanaged objects in or update the row with
 * the same primary key, and make detached copies. Equality and hashing depend on the Realm path,
 * the table name and the row index, never on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.commonModule.iWorkerTools.bean.TemplateBean;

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
 * Managed view of a TemplateBean. The realm and row fields it uses are not declared here but
 * inherited, and every accessor goes through them instead of through the plain bean's own storage.
 * A proxy therefore reflects the stored row, and setters write straight into the Realm.
 */
public class TemplateBeanRealmProxy extends TemplateBean
    implements RealmObjectProxy {

    /**
     * Holds one column index per model field (13 in all), resolved against a concrete table, so
     * accessors index the row directly instead of looking columns up by name on every call.
     */
    static final class TemplateBeanColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long show_nameIndex;
        public final long view_itemsIndex;
        public final long view_keyIndex;
        public final long company_idIndex;
        public final long object_keyIndex;
        public final long view_typeIndex;
        public final long sender_appointIndex;
        public final long template_idIndex;
        public final long workflow_templateIndex;
        public final long infoIndex;
        public final long root_view_keyIndex;
        public final long view_configIndex;

        /**
         * Looks up every column by class and field name in declaration order and records each
         * index both in a final field and in a name-to-index map. The map is sized for the 13
         * entries. Adding a model field needs a new index field, a lookup, a put and a larger size
         * hint.
         */
        TemplateBeanColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(13);
            this.idIndex = getValidColumnIndex(path, table, "TemplateBean", "id");
            indicesMap.put("id", this.idIndex);

            this.show_nameIndex = getValidColumnIndex(path, table, "TemplateBean", "show_name");
            indicesMap.put("show_name", this.show_nameIndex);

            this.view_itemsIndex = getValidColumnIndex(path, table, "TemplateBean", "view_items");
            indicesMap.put("view_items", this.view_itemsIndex);

            this.view_keyIndex = getValidColumnIndex(path, table, "TemplateBean", "view_key");
            indicesMap.put("view_key", this.view_keyIndex);

            this.company_idIndex = getValidColumnIndex(path, table, "TemplateBean", "company_id");
            indicesMap.put("company_id", this.company_idIndex);

            this.object_keyIndex = getValidColumnIndex(path, table, "TemplateBean", "object_key");
            indicesMap.put("object_key", this.object_keyIndex);

            this.view_typeIndex = getValidColumnIndex(path, table, "TemplateBean", "view_type");
            indicesMap.put("view_type", this.view_typeIndex);

            this.sender_appointIndex = getValidColumnIndex(path, table, "TemplateBean", "sender_appoint");
            indicesMap.put("sender_appoint", this.sender_appointIndex);

            this.template_idIndex = getValidColumnIndex(path, table, "TemplateBean", "template_id");
            indicesMap.put("template_id", this.template_idIndex);

            this.workflow_templateIndex = getValidColumnIndex(path, table, "TemplateBean", "workflow_template");
            indicesMap.put("workflow_template", this.workflow_templateIndex);

            this.infoIndex = getValidColumnIndex(path, table, "TemplateBean", "info");
            indicesMap.put("info", this.infoIndex);

            this.root_view_keyIndex = getValidColumnIndex(path, table, "TemplateBean", "root_view_key");
            indicesMap.put("root_view_key", this.root_view_keyIndex);

            this.view_configIndex = getValidColumnIndex(path, table, "TemplateBean", "view_config");
            indicesMap.put("view_config", this.view_configIndex);

            // Called only after all 13 entries are in place, so the superclass receives a complete
            // name-to-index map.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices used by every accessor of this proxy. It is assigned once from the
     * constructor argument and never changed.
     */
    private final TemplateBeanColumnInfo columnInfo;
    /**
     * Field names in the same order that initTable adds the columns. getFieldNames hands out this
     * shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("show_name");
        fieldNames.add("view_items");
        fieldNames.add("view_key");
        fieldNames.add("company_id");
        fieldNames.add("object_key");
        fieldNames.add("view_type");
        fieldNames.add("sender_appoint");
        fieldNames.add("template_id");
        fieldNames.add("workflow_template");
        fieldNames.add("info");
        fieldNames.add("root_view_key");
        fieldNames.add("view_config");
        // Wrapping makes the shared list read-only, so a caller of getFieldNames gets
        // UnsupportedOperationException on add or remove, and the static list cannot drift from
        // the schema.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast means any ColumnInfo that is not a TemplateBeanColumnInfo fails here with
     * ClassCastException. realm and row are not set here: createOrUpdateUsingJsonObject and
     * copyOrUpdate assign both right after construction, and every accessor dereferences them.
     */
    TemplateBeanRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TemplateBeanColumnInfo) columnInfo;
    }

    /**
     * Reads the primary-key column. checkIfValid runs before any row access in every accessor, so
     * use of a closed or invalid Realm is reported before the row is touched.
     */
    @SuppressWarnings("cast")
    public long getId() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    /**
     * Writes the primary-key column directly. update() never calls this, so updating an existing
     * row keeps the key it was matched by.
     */
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    /**
     * The cast is a no-op on a String return and only explains the warning suppression above. A
     * stored null comes back as null.
     */
    @SuppressWarnings("cast")
    public String getShow_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.show_nameIndex);
    }

    /**
     * A null value clears the column through setNull and returns early, and setString is called
     * only for non-null input. initTable creates this column as nullable and validateTable rejects
     * a non-nullable one, so null round-trips through getShow_name.
     */
    public void setShow_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.show_nameIndex);
            return;
        }
        row.setString(columnInfo.show_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getView_items() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.view_itemsIndex);
    }

    /**
     * Same null handling as setShow_name: null clears the nullable STRING column, any other value
     * is stored as is.
     */
    public void setView_items(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.view_itemsIndex);
            return;
        }
        row.setString(columnInfo.view_itemsIndex, value);
    }

    @SuppressWarnings("cast")
    public String getView_key() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.view_keyIndex);
    }

    /**
     * Same null handling as the other String setters. view_key is a nullable STRING column.
     */
    public void setView_key(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.view_keyIndex);
            return;
        }
        row.setString(columnInfo.view_keyIndex, value);
    }

    /**
     * company_id is a non-nullable INTEGER column, so its getter and setter have no null branch.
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
    public String getObject_key() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.object_keyIndex);
    }

    /**
     * Null clears object_key through setNull. Other values, including the empty string, are stored
     * unchanged.
     */
    public void setObject_key(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.object_keyIndex);
            return;
        }
        row.setString(columnInfo.object_keyIndex, value);
    }

    /**
     * The column holds 64-bit integers and the cast keeps only the low 32 bits. A stored
     * 4294967301 (2^32 + 5) would read back as 5, while values written by setView_type always fit.
     */
    @SuppressWarnings("cast")
    public int getView_type() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.view_typeIndex);
    }

    /**
     * Widening int to long is lossless. For example, -1 is stored as -1L and reads back as -1
     * through getView_type.
     */
    public void setView_type(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.view_typeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getSender_appoint() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sender_appointIndex);
    }

    /**
     * Same null handling as the other String setters. sender_appoint is nullable.
     */
    public void setSender_appoint(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sender_appointIndex);
            return;
        }
        row.setString(columnInfo.sender_appointIndex, value);
    }

    /**
     * template_id is a non-nullable INTEGER column, like company_id, so it reads and writes long
     * values without null handling.
     */
    @SuppressWarnings("cast")
    public long getTemplate_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.template_idIndex);
    }

    public void setTemplate_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.template_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getWorkflow_template() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.workflow_templateIndex);
    }

    /**
     * Null clears workflow_template. Other strings are written directly.
     */
    public void setWorkflow_template(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.workflow_templateIndex);
            return;
        }
        row.setString(columnInfo.workflow_templateIndex, value);
    }

    @SuppressWarnings("cast")
    public String getInfo() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.infoIndex);
    }

    /**
     * Null clears info. Other strings are written directly.
     */
    public void setInfo(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.infoIndex);
            return;
        }
        row.setString(columnInfo.infoIndex, value);
    }

    @SuppressWarnings("cast")
    public String getRoot_view_key() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.root_view_keyIndex);
    }

    /**
     * Null clears root_view_key. Other strings are written directly.
     */
    public void setRoot_view_key(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.root_view_keyIndex);
            return;
        }
        row.setString(columnInfo.root_view_keyIndex, value);
    }

    @SuppressWarnings("cast")
    public String getView_config() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.view_configIndex);
    }

    /**
     * Null clears view_config. Other strings are written directly.
     */
    public void setView_config(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.view_configIndex);
            return;
        }
        row.setString(columnInfo.view_configIndex, value);
    }

    /**
     * Creates and describes the table only when it is absent. If the table already exists it is
     * returned without any checks, because validateTable does those. Columns are added in the same
     * order as FIELD_NAMES. The four integer fields (id, company_id, view_type, template_id) are
     * non-nullable and the nine String fields are nullable, matching the checks in validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TemplateBean")) {
            Table table = transaction.getTable("class_TemplateBean");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "show_name", true);
            table.addColumn(RealmFieldType.STRING, "view_items", true);
            table.addColumn(RealmFieldType.STRING, "view_key", true);
            table.addColumn(RealmFieldType.INTEGER, "company_id", false);
            table.addColumn(RealmFieldType.STRING, "object_key", true);
            table.addColumn(RealmFieldType.INTEGER, "view_type", false);
            table.addColumn(RealmFieldType.STRING, "sender_appoint", true);
            table.addColumn(RealmFieldType.INTEGER, "template_id", false);
            table.addColumn(RealmFieldType.STRING, "workflow_template", true);
            table.addColumn(RealmFieldType.STRING, "info", true);
            table.addColumn(RealmFieldType.STRING, "root_view_key", true);
            table.addColumn(RealmFieldType.STRING, "view_config", true);
            // id gets a search index and is then made the primary key. validateTable demands both,
            // so a table built without either would fail its checks with
            // RealmMigrationNeededException.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_TemplateBean");
    }

    /**
     * Checks an existing table against this model and returns its column info, throwing
     * RealmMigrationNeededException at the first mismatch. The checks run in order: the table
     * exists, there are exactly 13 columns, and then for each field its presence, its type and its
     * nullability. For id it also checks the primary key and the search index.
     */
    public static TemplateBeanColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TemplateBean")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The TemplateBean class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TemplateBean");
        // An exact count is required, so surplus columns are rejected too. A file holding all 13
        // expected columns plus one extra fails here with "expected 13 but was 14".
        if (table.getColumnCount() != 13) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 13 but was " + table.getColumnCount());
        }
        // Builds a name-to-type map from column positions 0 to 12. The count check above
        // guarantees there are exactly 13 positions, so every column is covered.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 13; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks because the nullability checks
        // below use its indices to locate each column.
        final TemplateBeanColumnInfo columnInfo = new TemplateBeanColumnInfo(transaction.getPath(), table);

        // Checks for id by name in the type map, so a column that has been renamed counts as
        // missing.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // id maps to a primitive long, which cannot hold null, so a nullable id column is
        // rejected. The same rule applies to company_id, view_type and template_id below.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The primary key must be the id column itself. A table whose key is another column, or
        // that has no key, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // For String fields the nullability test is reversed: the column must be nullable, because
        // the Java field can hold null and the setters write null through setNull.
        if (!columnTypes.containsKey("show_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'show_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("show_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'show_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.show_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'show_name' is required. Either set @Required to field 'show_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("view_items")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'view_items' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("view_items") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'view_items' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.view_itemsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'view_items' is required. Either set @Required to field 'view_items' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("view_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'view_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("view_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'view_key' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.view_keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'view_key' is required. Either set @Required to field 'view_key' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("object_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'object_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("object_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'object_key' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.object_keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'object_key' is required. Either set @Required to field 'object_key' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // view_type is an int in Java but is stored in an INTEGER column like the long fields, so
        // only the message differs from the long checks.
        if (!columnTypes.containsKey("view_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'view_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("view_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'view_type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.view_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'view_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'view_type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("sender_appoint")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sender_appoint' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sender_appoint") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sender_appoint' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sender_appointIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sender_appoint' is required. Either set @Required to field 'sender_appoint' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("template_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'template_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("template_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'template_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.template_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'template_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'template_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("workflow_template")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'workflow_template' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("workflow_template") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'workflow_template' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.workflow_templateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'workflow_template' is required. Either set @Required to field 'workflow_template' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("info")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'info' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("info") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'info' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.infoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'info' is required. Either set @Required to field 'info' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("root_view_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'root_view_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("root_view_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'root_view_key' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.root_view_keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'root_view_key' is required. Either set @Required to field 'root_view_key' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("view_config")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'view_config' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("view_config") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'view_config' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.view_configIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'view_config' is required. Either set @Required to field 'view_config' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reached only after all 13 fields have passed every check. The returned info is the kind
        // the proxy constructor casts to.
        return columnInfo;
    }

    /**
     * The "class_" prefix matches the name that initTable and validateTable pass to the
     * transaction.
     */
    public static String getTableName() {
        return "class_TemplateBean";
    }

    /**
     * Returns the shared, unmodifiable list rather than a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true and a non-null id that matches an existing row, the method wraps that row.
     * Otherwise it creates a new object, keyed by the JSON id when one is present. It then copies
     * each key that is present: absent keys leave the column untouched, JSON null clears a String
     * field, and JSON null on any of the four primitive fields throws IllegalArgumentException.
     * For example, {"id":7,"info":null} with update true and row 7 present reuses row 7, clears
     * info and leaves the other columns as they were.
     */
    @SuppressWarnings("cast")
    public static TemplateBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        TemplateBean obj = null;
        if (update) {
            Table table = realm.getTable(TemplateBean.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is true both for a missing key and for an explicit null, so the
            // lookup runs only when a usable id exists.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                // findFirstLong returns -1 when no row has this key. obj then stays null and the
                // block below creates a new object instead.
                if (rowIndex != -1L) {
                    obj = new TemplateBeanRealmProxy(realm.schema.getColumnInfo(TemplateBean.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // An explicit JSON null id is passed to createObject as a null key. The id
                    // block below then throws IllegalArgumentException for that same input.
                    obj = (TemplateBean) realm.createObject(TemplateBean.class, null);
                } else {
                    obj = (TemplateBean) realm.createObject(TemplateBean.class, json.getLong("id"));
                }
            } else {
                // With no id key at all, the object is created through the overload that takes no
                // key argument.
                obj = (TemplateBean) realm.createObject(TemplateBean.class);
            }
        }
        // id is written again even for a reused row. For a row found by this key the value is the
        // same.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("show_name")) {
            if (json.isNull("show_name")) {
                obj.setShow_name(null);
            } else {
                obj.setShow_name((String) json.getString("show_name"));
            }
        }
        if (json.has("view_items")) {
            if (json.isNull("view_items")) {
                obj.setView_items(null);
            } else {
                obj.setView_items((String) json.getString("view_items"));
            }
        }
        if (json.has("view_key")) {
            if (json.isNull("view_key")) {
                obj.setView_key(null);
            } else {
                obj.setView_key((String) json.getString("view_key"));
            }
        }
        // Setters for earlier keys have already run when this throws, so a null company_id aborts
        // after show_name, view_items and view_key are written.
        if (json.has("company_id")) {
            if (json.isNull("company_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
            } else {
                obj.setCompany_id((long) json.getLong("company_id"));
            }
        }
        if (json.has("object_key")) {
            if (json.isNull("object_key")) {
                obj.setObject_key(null);
            } else {
                obj.setObject_key((String) json.getString("object_key"));
            }
        }
        if (json.has("view_type")) {
            if (json.isNull("view_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field view_type to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number, and the
                // method declares that exception to its caller.
                obj.setView_type((int) json.getInt("view_type"));
            }
        }
        if (json.has("sender_appoint")) {
            if (json.isNull("sender_appoint")) {
                obj.setSender_appoint(null);
            } else {
                obj.setSender_appoint((String) json.getString("sender_appoint"));
            }
        }
        if (json.has("template_id")) {
            if (json.isNull("template_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field template_id to null.");
            } else {
                obj.setTemplate_id((long) json.getLong("template_id"));
            }
        }
        if (json.has("workflow_template")) {
            if (json.isNull("workflow_template")) {
                obj.setWorkflow_template(null);
            } else {
                obj.setWorkflow_template((String) json.getString("workflow_template"));
            }
        }
        if (json.has("info")) {
            if (json.isNull("info")) {
                obj.setInfo(null);
            } else {
                obj.setInfo((String) json.getString("info"));
            }
        }
        if (json.has("root_view_key")) {
            if (json.isNull("root_view_key")) {
                obj.setRoot_view_key(null);
            } else {
                obj.setRoot_view_key((String) json.getString("root_view_key"));
            }
        }
        if (json.has("view_config")) {
            if (json.isNull("view_config")) {
                obj.setView_config(null);
            } else {
                obj.setView_config((String) json.getString("view_config"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object first, with no key argument and no update path, then assigns
     * fields in the order the stream lists them. The id is written through setId like any other
     * field. A name that appears twice is simply set twice, so the last value wins. A null on one
     * of the four primitive fields throws IllegalArgumentException, and fields read before it stay
     * written.
     */
    @SuppressWarnings("cast")
    public static TemplateBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        TemplateBean obj = realm.createObject(TemplateBean.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("show_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setShow_name(null);
                } else {
                    obj.setShow_name((String) reader.nextString());
                }
            } else if (name.equals("view_items")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setView_items(null);
                } else {
                    obj.setView_items((String) reader.nextString());
                }
            } else if (name.equals("view_key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setView_key(null);
                } else {
                    obj.setView_key((String) reader.nextString());
                }
            } else if (name.equals("company_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
                } else {
                    obj.setCompany_id((long) reader.nextLong());
                }
            } else if (name.equals("object_key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setObject_key(null);
                } else {
                    obj.setObject_key((String) reader.nextString());
                }
            } else if (name.equals("view_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field view_type to null.");
                } else {
                    obj.setView_type((int) reader.nextInt());
                }
            } else if (name.equals("sender_appoint")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSender_appoint(null);
                } else {
                    obj.setSender_appoint((String) reader.nextString());
                }
            } else if (name.equals("template_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field template_id to null.");
                } else {
                    obj.setTemplate_id((long) reader.nextLong());
                }
            } else if (name.equals("workflow_template")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWorkflow_template(null);
                } else {
                    obj.setWorkflow_template((String) reader.nextString());
                }
            } else if (name.equals("info")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setInfo(null);
                } else {
                    obj.setInfo((String) reader.nextString());
                }
            } else if (name.equals("root_view_key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRoot_view_key(null);
                } else {
                    obj.setRoot_view_key((String) reader.nextString());
                }
            } else if (name.equals("view_config")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setView_config(null);
                } else {
                    obj.setView_config((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so the loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace of the object. Reading continues until hasNext is false.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object as is when it already belongs to a Realm at the same path. Otherwise,
     * with update true, it looks for a row whose primary key equals object.getId(): a match is
     * wrapped, cached and overwritten by update(), and no match (or update false) falls through to
     * copy(), which creates a new row. For example, update true with id 42 absent sets canUpdate
     * to false and copies.
     */
    public static TemplateBean copyOrUpdate(Realm realm, TemplateBean object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Comparing paths rather than Realm instances means an object from another instance of the
        // same file is returned unchanged, while an unmanaged object (realm null) is always copied
        // or merged.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        TemplateBean realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TemplateBean.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new TemplateBeanRealmProxy(realm.schema.getColumnInfo(TemplateBean.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache maps the source object to its managed counterpart before the fields
                // are overwritten.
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
     * Creates a row keyed by newObject.getId(), records it in the cache before copying, then
     * copies all 13 values. The update flag is not consulted here.
     */
    public static TemplateBean copy(Realm realm, TemplateBean newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        TemplateBean realmObject = (TemplateBean) realm.createObject(TemplateBean.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // The key was already passed to createObject, so this writes the same value again.
        realmObject.setId(newObject.getId());
        realmObject.setShow_name(newObject.getShow_name());
        realmObject.setView_items(newObject.getView_items());
        realmObject.setView_key(newObject.getView_key());
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setObject_key(newObject.getObject_key());
        realmObject.setView_type(newObject.getView_type());
        realmObject.setSender_appoint(newObject.getSender_appoint());
        realmObject.setTemplate_id(newObject.getTemplate_id());
        realmObject.setWorkflow_template(newObject.getWorkflow_template());
        realmObject.setInfo(newObject.getInfo());
        realmObject.setRoot_view_key(newObject.getRoot_view_key());
        realmObject.setView_config(newObject.getView_config());
        return realmObject;
    }

    /**
     * Builds an unmanaged TemplateBean holding the row's current values. It returns null past
     * maxDepth or for null input. The cache remembers the shallowest depth at which each object
     * was copied: a visit at the same or a greater depth returns the cached copy, and a shallower
     * visit refills that same instance and lowers minDepth. For example, a copy first made at
     * depth 2 and met again at depth 1 is refilled and its minDepth becomes 1.
     */
    public static TemplateBean createDetachedCopy(TemplateBean realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Raw cast: the cache is typed on RealmObject, and the entry stored below holds a
        // TemplateBean.
        CacheData<TemplateBean> cachedObject = (CacheData) cache.get(realmObject);
        TemplateBean standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A fresh unmanaged bean, cached at the current depth before its fields are filled.
            standaloneObject = new TemplateBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Each getter here reads the managed row, so the detached copy reflects the stored values
        // at this moment and does not track later changes.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setShow_name(realmObject.getShow_name());
        standaloneObject.setView_items(realmObject.getView_items());
        standaloneObject.setView_key(realmObject.getView_key());
        standaloneObject.setCompany_id(realmObject.getCompany_id());
        standaloneObject.setObject_key(realmObject.getObject_key());
        standaloneObject.setView_type(realmObject.getView_type());
        standaloneObject.setSender_appoint(realmObject.getSender_appoint());
        standaloneObject.setTemplate_id(realmObject.getTemplate_id());
        standaloneObject.setWorkflow_template(realmObject.getWorkflow_template());
        standaloneObject.setInfo(realmObject.getInfo());
        standaloneObject.setRoot_view_key(realmObject.getRoot_view_key());
        standaloneObject.setView_config(realmObject.getView_config());
        return standaloneObject;
    }

    /**
     * Overwrites every field except id on an existing managed object. The row was found by
     * newObject's id, so the key already matches. Null Strings in newObject clear the matching
     * columns rather than being skipped.
     */
    static TemplateBean update(Realm realm, TemplateBean realmObject, TemplateBean newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setShow_name(newObject.getShow_name());
        realmObject.setView_items(newObject.getView_items());
        realmObject.setView_key(newObject.getView_key());
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setObject_key(newObject.getObject_key());
        realmObject.setView_type(newObject.getView_type());
        realmObject.setSender_appoint(newObject.getSender_appoint());
        realmObject.setTemplate_id(newObject.getTemplate_id());
        realmObject.setWorkflow_template(newObject.getWorkflow_template());
        realmObject.setInfo(newObject.getInfo());
        realmObject.setRoot_view_key(newObject.getRoot_view_key());
        realmObject.setView_config(newObject.getView_config());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when isValid is false, so no getter touches an unusable row.
     * Otherwise it prints each field as {name:value} joined by commas inside "TemplateBean =
     * [...]". For example, the output starts "TemplateBean = [{id:1},{show_name:null},..." and a
     * null String appears as the literal text null.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TemplateBean = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{show_name:");
        // The getter is called twice, once for the null test and once for the value, so each call
        // reads the row again.
        stringBuilder.append(getShow_name() != null ? getShow_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{view_items:");
        stringBuilder.append(getView_items() != null ? getView_items() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{view_key:");
        stringBuilder.append(getView_key() != null ? getView_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_id:");
        stringBuilder.append(getCompany_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{object_key:");
        stringBuilder.append(getObject_key() != null ? getObject_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{view_type:");
        stringBuilder.append(getView_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sender_appoint:");
        stringBuilder.append(getSender_appoint() != null ? getSender_appoint() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{template_id:");
        stringBuilder.append(getTemplate_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workflow_template:");
        stringBuilder.append(getWorkflow_template() != null ? getWorkflow_template() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{info:");
        stringBuilder.append(getInfo() != null ? getInfo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{root_view_key:");
        stringBuilder.append(getRoot_view_key() != null ? getRoot_view_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{view_config:");
        stringBuilder.append(getView_config() != null ? getView_config() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, the table name and the row index with the usual 17/31 scheme, the
     * same three values that equals compares. Field values do not enter the result, so setter
     * calls leave the hash unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves. For rowIndex
        // 5 the high half is 0, so the contribution is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Requires the exact proxy class, so a proxy never equals a plain TemplateBean holding the
     * same values. Two proxies are equal when their Realm paths, their table names and their row
     * indices all match. The path and table-name comparisons treat two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TemplateBeanRealmProxy aTemplateBean = (TemplateBeanRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aTemplateBean.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aTemplateBean.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the Realm path and the table name have matched.
        if (row.getIndex() != aTemplateBean.row.getIndex()) return false;

        return true;
    }

}
