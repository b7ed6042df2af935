/*
 * Binds the MyMessageInfo model to a Realm table row, so each accessor reads or writes a column of
 * that row instead of a Java field. Column positions are looked up by name in the nested
 * column-info class, which validateTable builds after checking the stored schema; initTable
 * creates that schema when it is absent. Objects enter the table from a JSONObject, from a
 * streaming JsonReader, or from a standalone instance through copyOrUpdate, which chooses between
 * copy and update by looking up the string primary key "type". createDetachedCopy goes the other
 * way, building standalone objects down to a chosen link depth. Cache maps passed through the
 * nested calls keep one result per source object.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MessageGroupNumber;
import com.jw.iworker.db.model.New.MyMessageInfo;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass: the inherited realm and row fields must both be set before any accessor runs,
 * because every accessor reads through row.
 */
public class MyMessageInfoRealmProxy extends MyMessageInfo
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the 13 persisted fields as found in one concrete table, so
     * accessors can address the row without looking up names.
     */
    static final class MyMessageInfoColumnInfo extends ColumnInfo {

        public final long typeIndex;
        public final long company_idIndex;
        public final long dateIndex;
        public final long ext_urlIndex;
        public final long is_goneIndex;
        public final long is_topIndex;
        public final long is_top_dataIndex;
        public final long link_idsIndex;
        public final long logoIndex;
        public final long messageIndex;
        public final long nameIndex;
        public final long numberIndex;
        public final long user_idIndex;

        /**
         * Each index is looked up by field name in the given table and also recorded in a
         * name-to-index map passed to setIndicesMap, which is sized for its 13 entries. The
         * lookups follow FIELD_NAMES order, but the stored numbers come from the table itself, so
         * they hold even if the file lays out its columns in another order.
         */
        MyMessageInfoColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(13);
            this.typeIndex = getValidColumnIndex(path, table, "MyMessageInfo", "type");
            indicesMap.put("type", this.typeIndex);

            this.company_idIndex = getValidColumnIndex(path, table, "MyMessageInfo", "company_id");
            indicesMap.put("company_id", this.company_idIndex);

            this.dateIndex = getValidColumnIndex(path, table, "MyMessageInfo", "date");
            indicesMap.put("date", this.dateIndex);

            this.ext_urlIndex = getValidColumnIndex(path, table, "MyMessageInfo", "ext_url");
            indicesMap.put("ext_url", this.ext_urlIndex);

            this.is_goneIndex = getValidColumnIndex(path, table, "MyMessageInfo", "is_gone");
            indicesMap.put("is_gone", this.is_goneIndex);

            this.is_topIndex = getValidColumnIndex(path, table, "MyMessageInfo", "is_top");
            indicesMap.put("is_top", this.is_topIndex);

            this.is_top_dataIndex = getValidColumnIndex(path, table, "MyMessageInfo", "is_top_data");
            indicesMap.put("is_top_data", this.is_top_dataIndex);

            this.link_idsIndex = getValidColumnIndex(path, table, "MyMessageInfo", "link_ids");
            indicesMap.put("link_ids", this.link_idsIndex);

            this.logoIndex = getValidColumnIndex(path, table, "MyMessageInfo", "logo");
            indicesMap.put("logo", this.logoIndex);

            this.messageIndex = getValidColumnIndex(path, table, "MyMessageInfo", "message");
            indicesMap.put("message", this.messageIndex);

            this.nameIndex = getValidColumnIndex(path, table, "MyMessageInfo", "name");
            indicesMap.put("name", this.nameIndex);

            this.numberIndex = getValidColumnIndex(path, table, "MyMessageInfo", "number");
            indicesMap.put("number", this.numberIndex);

            this.user_idIndex = getValidColumnIndex(path, table, "MyMessageInfo", "user_id");
            indicesMap.put("user_id", this.user_idIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices for this class, assigned once in the constructor and used by every accessor.
     */
    private final MyMessageInfoColumnInfo columnInfo;
    /**
     * Wrapper over the link_ids link list, built on the first getLink_ids call and returned again
     * on later calls for this proxy.
     */
    private RealmList<MessageGroupNumber> link_idsRealmList;
    /**
     * Names of the 13 persisted fields, in the same order as the columns that initTable adds;
     * getFieldNames exposes it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("type");
        fieldNames.add("company_id");
        fieldNames.add("date");
        fieldNames.add("ext_url");
        fieldNames.add("is_gone");
        fieldNames.add("is_top");
        fieldNames.add("is_top_data");
        fieldNames.add("link_ids");
        fieldNames.add("logo");
        fieldNames.add("message");
        fieldNames.add("name");
        fieldNames.add("number");
        fieldNames.add("user_id");
        // Wrapped as unmodifiable so that callers of getFieldNames cannot change the shared static
        // list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must be a MyMessageInfoColumnInfo or the cast throws ClassCastException; the
     * factory methods below pass realm.schema.getColumnInfo(MyMessageInfo.class).
     */
    MyMessageInfoRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyMessageInfoColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getType() {
        // Every accessor calls realm.checkIfValid before touching row, so the check runs on each
        // single read and write.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.typeIndex);
    }

    public void setType(String value) {
        realm.checkIfValid();
        // The type column is the primary key and was created non-nullable, so null is refused here
        // before anything is written.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
        }
        row.setString(columnInfo.typeIndex, value);
    }

    @SuppressWarnings("cast")
    public long getCompany_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.company_idIndex);
    }

    public void setCompany_id(long value) {
        realm.checkIfValid();
        // The long column takes the value unchanged; the cast only mirrors the int setters, which
        // widen.
        row.setLong(columnInfo.company_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public double getDate() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.dateIndex);
    }

    public void setDate(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.dateIndex, value);
    }

    @SuppressWarnings("cast")
    public String getExt_url() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.ext_urlIndex);
    }

    public void setExt_url(String value) {
        realm.checkIfValid();
        // ext_url is a nullable column, so null is stored as a null cell through setNull instead
        // of being rejected.
        if (value == null) {
            row.setNull(columnInfo.ext_urlIndex);
            return;
        }
        row.setString(columnInfo.ext_urlIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean is_gone() {
        realm.checkIfValid();
        // This getter lacks the "get" prefix; copy, update, createDetachedCopy and toString call
        // it under this name.
        return (boolean) row.getBoolean(columnInfo.is_goneIndex);
    }

    public void setIs_gone(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_goneIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean getIs_top() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_topIndex);
    }

    public void setIs_top(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_topIndex, value);
    }

    @SuppressWarnings("cast")
    public long getIs_top_data() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.is_top_dataIndex);
    }

    public void setIs_top_data(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.is_top_dataIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public RealmList<MessageGroupNumber> getLink_ids() {
        realm.checkIfValid();
        // use the cached value if available
        if (link_idsRealmList != null) {
            return link_idsRealmList;
        } else {
            // The LinkView is fetched only on first use and wrapped with the element class and
            // this Realm, so list operations act on the stored links.
            LinkView linkView = row.getLinkList(columnInfo.link_idsIndex);
            link_idsRealmList = new RealmList<MessageGroupNumber>(MessageGroupNumber.class, linkView, realm);
            return link_idsRealmList;
        }
    }

    public void setLink_ids(RealmList<MessageGroupNumber> value) {
        realm.checkIfValid();
        // The stored links are cleared before the new value is checked. A null value leaves an
        // empty list. An element that fails a check throws after the earlier elements were linked
        // and the old links were removed.
        LinkView links = row.getLinkList(columnInfo.link_idsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Elements are linked by their row index in the target table, which only identifies them
        // for valid objects held in this same Realm; the two checks below require exactly that.
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    @SuppressWarnings("cast")
    public int getLogo() {
        realm.checkIfValid();
        // The column holds a long, and the cast to int keeps the low 32 bits, so a stored
        // 2147483648 reads back as -2147483648. setLogo widens an int, so values written through
        // it always read back the same.
        return (int) row.getLong(columnInfo.logoIndex);
    }

    public void setLogo(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.logoIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getMessage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.messageIndex);
    }

    public void setMessage(String value) {
        realm.checkIfValid();
        // message is nullable like ext_url and takes null the same way; name and user_id below
        // follow the same rule.
        if (value == null) {
            row.setNull(columnInfo.messageIndex);
            return;
        }
        row.setString(columnInfo.messageIndex, value);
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
    public int getNumber() {
        realm.checkIfValid();
        // Same narrowing as getLogo: the long column value is cast to int.
        return (int) row.getLong(columnInfo.numberIndex);
    }

    public void setNumber(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.numberIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getUser_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.user_idIndex);
    }

    public void setUser_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.user_idIndex);
            return;
        }
        row.setString(columnInfo.user_idIndex, value);
    }

    /**
     * Creates the class_MyMessageInfo table with its 13 columns only when the table does not
     * exist. An existing table is returned unchanged and unchecked; validateTable is the method
     * that inspects it.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyMessageInfo")) {
            Table table = transaction.getTable("class_MyMessageInfo");
            // The last addColumn argument is the nullable flag: only ext_url, message, name and
            // user_id are nullable, which matches the setters that accept null.
            table.addColumn(RealmFieldType.STRING, "type", false);
            table.addColumn(RealmFieldType.INTEGER, "company_id", false);
            table.addColumn(RealmFieldType.DOUBLE, "date", false);
            table.addColumn(RealmFieldType.STRING, "ext_url", true);
            table.addColumn(RealmFieldType.BOOLEAN, "is_gone", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_top", false);
            table.addColumn(RealmFieldType.INTEGER, "is_top_data", false);
            // The link column needs its target table to exist, so the MessageGroupNumber table is
            // created first when it is missing.
            if (!transaction.hasTable("class_MessageGroupNumber")) {
                MessageGroupNumberRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "link_ids", transaction.getTable("class_MessageGroupNumber"));
            table.addColumn(RealmFieldType.INTEGER, "logo", false);
            table.addColumn(RealmFieldType.STRING, "message", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.INTEGER, "number", false);
            table.addColumn(RealmFieldType.STRING, "user_id", true);
            // The search index on "type" is added before that column becomes the primary key;
            // validateTable later requires both.
            table.addSearchIndex(table.getColumnIndex("type"));
            table.setPrimaryKey("type");
            return table;
        }
        return transaction.getTable("class_MyMessageInfo");
    }

    /**
     * Checks the stored class_MyMessageInfo table against this model. It throws
     * RealmMigrationNeededException, with the file path, at the first difference: a missing table,
     * a wrong column count, then for each field its presence, type and nullability. On success it
     * returns the column info used to build proxies.
     */
    public static MyMessageInfoColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyMessageInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyMessageInfo class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyMessageInfo");
        // Exactly 13 columns are required, so one extra column fails here just as one missing
        // column does, before any field is checked by name.
        if (table.getColumnCount() != 13) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 13 but was " + table.getColumnCount());
        }
        // Maps each column name to its type, so each field below is checked by name whatever its
        // column position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 13; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks, from the same table those checks
        // inspect.
        final MyMessageInfoColumnInfo columnInfo = new MyMessageInfoColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        // Non-nullable model fields must also be non-nullable in the file; the nullable ones
        // (ext_url, message, name, user_id) use the reverse test.
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The primary key and the search index must both be on the "type" column, as initTable
        // sets them up.
        if (table.getPrimaryKey() != table.getColumnIndex("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'type' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("type"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'type' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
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
        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'date' does support null values in the existing Realm file. Use corresponding boxed type for field 'date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("ext_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ext_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ext_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ext_url' in existing Realm file.");
        }
        // Reverse test for a nullable field: the stored column must accept null.
        if (!table.isColumnNullable(columnInfo.ext_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ext_url' is required. Either set @Required to field 'ext_url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("is_gone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_gone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_gone") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_gone' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_goneIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_gone' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_gone' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_top")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_top' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_top") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_top' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_topIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_top' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_top' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_top_data")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_top_data' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_top_data") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'is_top_data' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_top_dataIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_top_data' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_top_data' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // A matching LIST type is not enough for link_ids: the target table must exist and have
        // the same schema as class_MessageGroupNumber.
        if (!columnTypes.containsKey("link_ids")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_ids'");
        }
        if (columnTypes.get("link_ids") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MessageGroupNumber' for field 'link_ids'");
        }
        if (!transaction.hasTable("class_MessageGroupNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MessageGroupNumber' for field 'link_ids'");
        }
        Table table_link_ids = transaction.getTable("class_MessageGroupNumber");
        // Compares the table the column actually links to with the MessageGroupNumber table found
        // by name.
        if (!table.getLinkTarget(columnInfo.link_idsIndex).hasSameSchema(table_link_ids)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'link_ids': '" + table.getLinkTarget(columnInfo.link_idsIndex).getName() + "' expected - was '" + table_link_ids.getName() + "'");
        }
        if (!columnTypes.containsKey("logo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'logo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("logo") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'logo' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.logoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'logo' does support null values in the existing Realm file. Use corresponding boxed type for field 'logo' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("message")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'message' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("message") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'message' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.messageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'message' is required. Either set @Required to field 'message' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("number")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'number' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("number") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'number' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.numberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'number' does support null values in the existing Realm file. Use corresponding boxed type for field 'number' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("user_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'user_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.user_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'user_id' is required. Either set @Required to field 'user_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    /**
     * The table name is the class name with the "class_" prefix, as used in initTable and
     * validateTable.
     */
    public static String getTableName() {
        return "class_MyMessageInfo";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Fills a MyMessageInfo from a JSONObject. Fields absent from the JSON are left untouched, and
     * present ones are written. A JSON null is stored for nullable fields and throws
     * IllegalArgumentException for the others. With update set, an existing row whose "type"
     * matches is reused; otherwise a new object is created.
     */
    @SuppressWarnings("cast")
    public static MyMessageInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyMessageInfo obj = null;
        if (update) {
            Table table = realm.getTable(MyMessageInfo.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("type")) {
                // findFirstString returns -1 when no row has this key, and that case falls through
                // to creation below. Example: with update true, {"type":"a","number":3} and a
                // stored row "a", only number is rewritten and every other column keeps its value.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("type"));
                if (rowIndex != -1L) {
                    // The proxy is assembled by hand: realm and row must both be set before any of
                    // its setters are used below.
                    obj = new MyMessageInfoRealmProxy(realm.schema.getColumnInfo(MyMessageInfo.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Runs when update is false, no row matched, or "type" is null or missing. The new object
        // takes its primary key value from the JSON when there is one.
        if (obj == null) {
            if (json.has("type")) {
                if (json.isNull("type")) {
                    // A null key is passed to createObject here; the type check further down then
                    // throws for the same null.
                    obj = (MyMessageInfo) realm.createObject(MyMessageInfo.class, null);
                } else {
                    obj = (MyMessageInfo) realm.createObject(MyMessageInfo.class, json.getString("type"));
                }
            } else {
                obj = (MyMessageInfo) realm.createObject(MyMessageInfo.class);
            }
        }
        // The key is written again even on a matched row, with the same value that located it.
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
            } else {
                obj.setType((String) json.getString("type"));
            }
        }
        if (json.has("company_id")) {
            if (json.isNull("company_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
            } else {
                obj.setCompany_id((long) json.getLong("company_id"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field date to null.");
            } else {
                obj.setDate((double) json.getDouble("date"));
            }
        }
        if (json.has("ext_url")) {
            if (json.isNull("ext_url")) {
                obj.setExt_url(null);
            } else {
                obj.setExt_url((String) json.getString("ext_url"));
            }
        }
        if (json.has("is_gone")) {
            if (json.isNull("is_gone")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_gone to null.");
            } else {
                obj.setIs_gone((boolean) json.getBoolean("is_gone"));
            }
        }
        if (json.has("is_top")) {
            if (json.isNull("is_top")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_top to null.");
            } else {
                obj.setIs_top((boolean) json.getBoolean("is_top"));
            }
        }
        if (json.has("is_top_data")) {
            if (json.isNull("is_top_data")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_top_data to null.");
            } else {
                obj.setIs_top_data((long) json.getLong("is_top_data"));
            }
        }
        // A JSON null empties the link list through setLink_ids. An array replaces the whole list,
        // and each element is created or updated with the same update flag.
        if (json.has("link_ids")) {
            if (json.isNull("link_ids")) {
                obj.setLink_ids(null);
            } else {
                // Clearing first leaves the list with exactly the array's elements, in array
                // order; an empty array leaves it empty.
                obj.getLink_ids().clear();
                JSONArray array = json.getJSONArray("link_ids");
                for (int i = 0; i < array.length(); i++) {
                    MessageGroupNumber item = MessageGroupNumberRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getLink_ids().add(item);
                }
            }
        }
        if (json.has("logo")) {
            if (json.isNull("logo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field logo to null.");
            } else {
                obj.setLogo((int) json.getInt("logo"));
            }
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                obj.setMessage(null);
            } else {
                obj.setMessage((String) json.getString("message"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("number")) {
            if (json.isNull("number")) {
                throw new IllegalArgumentException("Trying to set non-nullable field number to null.");
            } else {
                obj.setNumber((int) json.getInt("number"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                obj.setUser_id(null);
            } else {
                obj.setUser_id((String) json.getString("user_id"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a newly created MyMessageInfo. Unlike the
     * JSONObject path, it never looks up an existing row and takes no update flag.
     */
    @SuppressWarnings("cast")
    public static MyMessageInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before the "type" field is reached, since the stream yields fields
        // in document order; "type" is then written through setType like any other field.
        MyMessageInfo obj = realm.createObject(MyMessageInfo.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("type")) {
                // The null token is consumed with skipValue before the throw, so the reader is
                // already past the value when the exception leaves.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
                } else {
                    obj.setType((String) reader.nextString());
                }
            } else if (name.equals("company_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
                } else {
                    obj.setCompany_id((long) reader.nextLong());
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field date to null.");
                } else {
                    obj.setDate((double) reader.nextDouble());
                }
            } else if (name.equals("ext_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setExt_url(null);
                } else {
                    obj.setExt_url((String) reader.nextString());
                }
            } else if (name.equals("is_gone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_gone to null.");
                } else {
                    obj.setIs_gone((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_top")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_top to null.");
                } else {
                    obj.setIs_top((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_top_data")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_top_data to null.");
                } else {
                    obj.setIs_top_data((long) reader.nextLong());
                }
            } else if (name.equals("link_ids")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLink_ids(null);
                } else {
                    // Each array element is read from the same reader by the MessageGroupNumber
                    // proxy and appended with add; this path does not clear the list first.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MessageGroupNumber item = MessageGroupNumberRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getLink_ids().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("logo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field logo to null.");
                } else {
                    obj.setLogo((int) reader.nextInt());
                }
            } else if (name.equals("message")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMessage(null);
                } else {
                    obj.setMessage((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field number to null.");
                } else {
                    obj.setNumber((int) reader.nextInt());
                }
            } else if (name.equals("user_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUser_id(null);
                } else {
                    obj.setUser_id((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their values, so extra JSON keys do not
                // stop the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed MyMessageInfo for the given object. An object already managed by a Realm
     * at the same path is returned as it is. With update, a row with the same primary key is
     * overwritten through update; with no match, or without update, a new row is made through
     * copy.
     */
    public static MyMessageInfo copyOrUpdate(Realm realm, MyMessageInfo object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The comparison is by file path, so an object from another Realm instance on the same
        // file counts as already managed.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyMessageInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyMessageInfo.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The lookup needs a key, so a null type throws IllegalArgumentException instead of
            // searching.
            if (object.getType() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getType());
            if (rowIndex != -1L) {
                realmObject = new MyMessageInfoRealmProxy(realm.schema.getColumnInfo(MyMessageInfo.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source object is mapped to its managed row before any fields are copied, so
                // a link leading back to it resolves to this same row.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this key, so copy creates one instead.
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
     * Creates a new row keyed by newObject's type and copies every field into it. Linked elements
     * are taken from the cache when present; otherwise they are copied or updated recursively with
     * the same update flag.
     */
    public static MyMessageInfo copy(Realm realm, MyMessageInfo newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MyMessageInfo realmObject = (MyMessageInfo) realm.createObject(MyMessageInfo.class, newObject.getType());
        // Recorded in the cache before the links are followed, so a cycle back to newObject reuses
        // this row instead of creating a second one with the same key.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setType(newObject.getType());
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setDate(newObject.getDate());
        realmObject.setExt_url(newObject.getExt_url());
        realmObject.setIs_gone(newObject.is_gone());
        realmObject.setIs_top(newObject.getIs_top());
        realmObject.setIs_top_data(newObject.getIs_top_data());

        RealmList<MessageGroupNumber> link_idsList = newObject.getLink_ids();
        // A null list on the source simply adds no links.
        if (link_idsList != null) {
            RealmList<MessageGroupNumber> link_idsRealmList = realmObject.getLink_ids();
            for (int i = 0; i < link_idsList.size(); i++) {
                MessageGroupNumber link_idsItem = link_idsList.get(i);
                // A cache hit means the element was already handled in this call tree, so its
                // managed counterpart is linked instead of being copied again.
                MessageGroupNumber cachelink_ids = (MessageGroupNumber) cache.get(link_idsItem);
                if (cachelink_ids != null) {
                    link_idsRealmList.add(cachelink_ids);
                } else {
                    link_idsRealmList.add(MessageGroupNumberRealmProxy.copyOrUpdate(realm, link_idsList.get(i), update, cache));
                }
            }
        }

        realmObject.setLogo(newObject.getLogo());
        realmObject.setMessage(newObject.getMessage());
        realmObject.setName(newObject.getName());
        realmObject.setNumber(newObject.getNumber());
        realmObject.setUser_id(newObject.getUser_id());
        return realmObject;
    }

    /**
     * Builds a standalone MyMessageInfo from a managed one, following links down to maxDepth. It
     * returns null past maxDepth or for null input. The cache maps each source object to its
     * standalone copy and the shallowest depth it was copied at.
     */
    public static MyMessageInfo createDetachedCopy(MyMessageInfo realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyMessageInfo> cachedObject = (CacheData) cache.get(realmObject);
        MyMessageInfo standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object already copied at this depth or a shallower one is returned as it is.
                // One first copied deeper is refilled at the current depth, because a shallower
                // visit may follow links the deeper visit cut off. Example: maxDepth 2, seen first
                // at depth 2 with link_ids null, then reached at depth 1: its fields and list are
                // rebuilt and minDepth becomes 1.
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MyMessageInfo();
            // Cached before its fields and links are copied, so a link cycle back to this object
            // returns the same standalone instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setType(realmObject.getType());
        standaloneObject.setCompany_id(realmObject.getCompany_id());
        standaloneObject.setDate(realmObject.getDate());
        standaloneObject.setExt_url(realmObject.getExt_url());
        standaloneObject.setIs_gone(realmObject.is_gone());
        standaloneObject.setIs_top(realmObject.getIs_top());
        standaloneObject.setIs_top_data(realmObject.getIs_top_data());

        // Deep copy of link_ids
        if (currentDepth == maxDepth) {
            // At the last allowed depth the list is set to null rather than left empty. Example:
            // maxDepth 0 copies only the top object's scalar fields and leaves link_ids null.
            standaloneObject.setLink_ids(null);
        } else {
            RealmList<MessageGroupNumber> managedlink_idsList = realmObject.getLink_ids();
            RealmList<MessageGroupNumber> standalonelink_idsList = new RealmList<MessageGroupNumber>();
            standaloneObject.setLink_ids(standalonelink_idsList);
            // Each element is copied one level deeper through the MessageGroupNumber proxy,
            // sharing the same cache.
            int nextDepth = currentDepth + 1;
            int size = managedlink_idsList.size();
            for (int i = 0; i < size; i++) {
                MessageGroupNumber item = MessageGroupNumberRealmProxy.createDetachedCopy(managedlink_idsList.get(i), nextDepth, maxDepth, cache);
                standalonelink_idsList.add(item);
            }
        }
        standaloneObject.setLogo(realmObject.getLogo());
        standaloneObject.setMessage(realmObject.getMessage());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setNumber(realmObject.getNumber());
        standaloneObject.setUser_id(realmObject.getUser_id());
        return standaloneObject;
    }

    /**
     * Overwrites every field of the managed realmObject with newObject's values except type, the
     * primary key that located the row. The link list is always cleared first, so a null source
     * list leaves it empty. Linked elements are taken from the cache or copied or updated with
     * update set to true.
     */
    static MyMessageInfo update(Realm realm, MyMessageInfo realmObject, MyMessageInfo newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setDate(newObject.getDate());
        realmObject.setExt_url(newObject.getExt_url());
        realmObject.setIs_gone(newObject.is_gone());
        realmObject.setIs_top(newObject.getIs_top());
        realmObject.setIs_top_data(newObject.getIs_top_data());
        RealmList<MessageGroupNumber> link_idsList = newObject.getLink_ids();
        RealmList<MessageGroupNumber> link_idsRealmList = realmObject.getLink_ids();
        link_idsRealmList.clear();
        if (link_idsList != null) {
            for (int i = 0; i < link_idsList.size(); i++) {
                MessageGroupNumber link_idsItem = link_idsList.get(i);
                MessageGroupNumber cachelink_ids = (MessageGroupNumber) cache.get(link_idsItem);
                if (cachelink_ids != null) {
                    link_idsRealmList.add(cachelink_ids);
                } else {
                    link_idsRealmList.add(MessageGroupNumberRealmProxy.copyOrUpdate(realm, link_idsList.get(i), true, cache));
                }
            }
        }
        realmObject.setLogo(newObject.getLogo());
        realmObject.setMessage(newObject.getMessage());
        realmObject.setName(newObject.getName());
        realmObject.setNumber(newObject.getNumber());
        realmObject.setUser_id(newObject.getUser_id());
        return realmObject;
    }

    /**
     * Returns "Invalid object" for an invalid row. Otherwise it lists each field as {name:value}
     * in column order, printing null strings as "null" and link_ids as its size only, e.g.
     * {link_ids:RealmList<MessageGroupNumber>[2]}.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyMessageInfo = [");
        stringBuilder.append("{type:");
        stringBuilder.append(getType() != null ? getType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_id:");
        stringBuilder.append(getCompany_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(getDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ext_url:");
        stringBuilder.append(getExt_url() != null ? getExt_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_gone:");
        stringBuilder.append(is_gone());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_top:");
        stringBuilder.append(getIs_top());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_top_data:");
        stringBuilder.append(getIs_top_data());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_ids:");
        // Only the count is printed, so the linked objects themselves are not read.
        stringBuilder.append("RealmList<MessageGroupNumber>[").append(getLink_ids().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logo:");
        stringBuilder.append(getLogo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(getMessage() != null ? getMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{number:");
        stringBuilder.append(getNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(getUser_id() != null ? getUser_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three values that equals compares: Realm file path, table name and row
     * index, so two proxies for one row hash alike. Starting from 17, each value is folded in as
     * 31 * result + hash.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its two halves. Example: index 5 gives
        // 5; index 4294967297 gives 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and point at the same row: same Realm
     * file path, same table name and same row index. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyMessageInfoRealmProxy aMyMessageInfo = (MyMessageInfoRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyMessageInfo.realm.getPath();
        // Null-safe comparison: two null paths count as equal, and one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyMessageInfo.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aMyMessageInfo.row.getIndex()) return false;

        return true;
    }

}
