/*
 * Maps AttendSignDetailModel onto a Realm table named class_AttendSignDetailModel with 19 columns,
 * reading and writing each property through a row handle rather than through Java fields. The
 * static methods cover the table's lifecycle: initTable creates the table and the tables it links
 * to, validateTable checks an existing file against the expected schema and returns the column
 * indices, and the JSON, copy and update methods fill rows from JSON or from standalone objects.
 * Every getter and setter first calls realm.checkIfValid() and then uses the column indices held
 * in columnInfo, so a proxy needs both realm and row assigned before use. The three link columns,
 * addressListModel, picture and user, are handled by the matching proxy classes, and a shared
 * cache map keeps each source object tied to one row during a copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.AttendAddressListModel;
import com.jw.iworker.db.model.New.AttendSignDetailModel;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.PostPicture;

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
 * Each instance is bound to one row through the inherited realm and row fields, while columnInfo
 * supplies the column index for every property; both places in this class that construct a proxy
 * set realm and row right after the constructor returns.
 */
public class AttendSignDetailModelRealmProxy extends AttendSignDetailModel
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the 19 properties of one table, looked up by name once, so
     * accessors pass a long index to the row instead of resolving a name on every call.
     */
    static final class AttendSignDetailModelColumnInfo extends ColumnInfo {

        /**
         * Each index field below is final and set once in the constructor; it is taken from the
         * table by column name, so it is the column's position in the opened file rather than its
         * place in FIELD_NAMES.
         */
        public final long idIndex;
        public final long customer_nameIndex;
        public final long is_showIndex;
        public final long button_textIndex;
        public final long button_bgIndex;
        public final long addressListModelIndex;
        public final long hasAnimItemIndex;
        public final long pictureIndex;
        public final long stateIndex;
        public final long userIndex;
        public final long dateIndex;
        public final long addressIndex;
        public final long lngIndex;
        public final long latIndex;
        public final long remarksIndex;
        public final long attend_typeIndex;
        public final long task_post_idIndex;
        public final long post_comment_idIndex;
        public final long address_idIndex;

        /**
         * Resolves every column by name against the given table and records each index twice: in
         * its own final field for the typed accessors, and in indicesMap, which setIndicesMap
         * hands to the ColumnInfo base class keyed by field name.
         */
        AttendSignDetailModelColumnInfo(String path, Table table) {
            // Sized for exactly the 19 entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(19);
            this.idIndex = getValidColumnIndex(path, table, "AttendSignDetailModel", "id");
            indicesMap.put("id", this.idIndex);

            this.customer_nameIndex = getValidColumnIndex(path, table, "AttendSignDetailModel", "customer_name");
            indicesMap.put("customer_name", this.customer_nameIndex);

            this.is_showIndex = getValidColumnIndex(path, table, "AttendSignDetailModel", "is_show");
            indicesMap.put("is_show", this.is_showIndex);

            this.button_textIndex = getValidColumnIndex(path, table, "AttendSignDetailModel", "button_text");
            indicesMap.put("button_text", this.button_textIndex);

            this.button_bgIndex = getValidColumnIndex(path, table, "AttendSignDetailModel", "button_bg");
            indicesMap.put("button_bg", this.button_bgIndex);

            this.addressListModelIndex = getValidColumnIndex(path, table, "AttendSignDetailModel", "addressListModel");
            indicesMap.put("addressListModel", this.addressListModelIndex);

            this.hasAnimItemIndex = getValidColumnIndex(path, table, "AttendSignDetailModel", "hasAnimItem");
            indicesMap.put("hasAnimItem", this.hasAnimItemIndex);

            this.pictureIndex = getValidColumnIndex(path, table, "AttendSignDetailModel", "picture");
            indicesMap.put("picture", this.pictureIndex);

            this.stateIndex = getValidColumnIndex(path, table, "AttendSignDetailModel", "state");
            indicesMap.put("state", this.stateIndex);

            this.userIndex = getValidColumnIndex(path, table, "AttendSignDetailModel", "user");
            indicesMap.put("user", this.userIndex);

            this.dateIndex = getValidColumnIndex(path, table, "AttendSignDetailModel", "date");
            indicesMap.put("date", this.dateIndex);

            this.addressIndex = getValidColumnIndex(path, table, "AttendSignDetailModel", "address");
            indicesMap.put("address", this.addressIndex);

            this.lngIndex = getValidColumnIndex(path, table, "AttendSignDetailModel", "lng");
            indicesMap.put("lng", this.lngIndex);

            this.latIndex = getValidColumnIndex(path, table, "AttendSignDetailModel", "lat");
            indicesMap.put("lat", this.latIndex);

            this.remarksIndex = getValidColumnIndex(path, table, "AttendSignDetailModel", "remarks");
            indicesMap.put("remarks", this.remarksIndex);

            this.attend_typeIndex = getValidColumnIndex(path, table, "AttendSignDetailModel", "attend_type");
            indicesMap.put("attend_type", this.attend_typeIndex);

            this.task_post_idIndex = getValidColumnIndex(path, table, "AttendSignDetailModel", "task_post_id");
            indicesMap.put("task_post_id", this.task_post_idIndex);

            this.post_comment_idIndex = getValidColumnIndex(path, table, "AttendSignDetailModel", "post_comment_id");
            indicesMap.put("post_comment_id", this.post_comment_idIndex);

            this.address_idIndex = getValidColumnIndex(path, table, "AttendSignDetailModel", "address_id");
            indicesMap.put("address_id", this.address_idIndex);

            // Called only after all 19 puts, so the base class receives the complete name-to-index
            // map.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices shared with the schema; the constructor casts the given ColumnInfo to this
     * concrete type, so passing a ColumnInfo for another class fails there with
     * ClassCastException.
     */
    private final AttendSignDetailModelColumnInfo columnInfo;
    /**
     * Property names in the same order initTable adds the columns; getFieldNames returns this one
     * shared list to every caller.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("customer_name");
        fieldNames.add("is_show");
        fieldNames.add("button_text");
        fieldNames.add("button_bg");
        fieldNames.add("addressListModel");
        fieldNames.add("hasAnimItem");
        fieldNames.add("picture");
        fieldNames.add("state");
        fieldNames.add("user");
        fieldNames.add("date");
        fieldNames.add("address");
        fieldNames.add("lng");
        fieldNames.add("lat");
        fieldNames.add("remarks");
        fieldNames.add("attend_type");
        fieldNames.add("task_post_id");
        fieldNames.add("post_comment_id");
        fieldNames.add("address_id");
        // Wrapped read-only so no caller of getFieldNames can alter the list every other caller
        // sees.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Stores only the column indices; realm and row are assigned by the caller afterwards, as
     * createOrUpdateUsingJsonObject and copyOrUpdate do.
     */
    AttendSignDetailModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (AttendSignDetailModelColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        // checkIfValid runs before every read and write in this class, so use of a closed Realm,
        // or from a thread other than the one that opened it, fails before the row is touched.
        realm.checkIfValid();
        // id is an INTEGER column read as a 64-bit long, so unlike the int properties no narrowing
        // happens here.
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        // id is the primary-key column, so writing a different value changes which key
        // findFirstLong finds this row by in copyOrUpdate and createOrUpdateUsingJsonObject.
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getCustomer_name() {
        realm.checkIfValid();
        // customer_name is created as a nullable STRING column, so a stored null comes back as a
        // Java null.
        return (java.lang.String) row.getString(columnInfo.customer_nameIndex);
    }

    public void setCustomer_name(String value) {
        realm.checkIfValid();
        // A null value goes through setNull rather than setString; this works because initTable
        // creates the column nullable and validateTable insists it stays so.
        if (value == null) {
            row.setNull(columnInfo.customer_nameIndex);
            return;
        }
        row.setString(columnInfo.customer_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean is_show() {
        realm.checkIfValid();
        // is_show is a non-nullable BOOLEAN column, so there is always a true or false to return.
        return (boolean) row.getBoolean(columnInfo.is_showIndex);
    }

    public void setIs_show(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_showIndex, value);
    }

    @SuppressWarnings("cast")
    public String getButton_text() {
        realm.checkIfValid();
        // Nullable like every String column of this table; callers must expect null.
        return (java.lang.String) row.getString(columnInfo.button_textIndex);
    }

    public void setButton_text(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.button_textIndex);
            return;
        }
        row.setString(columnInfo.button_textIndex, value);
    }

    @SuppressWarnings("cast")
    public int getButton_bg() {
        realm.checkIfValid();
        // The column stores a 64-bit integer and the cast keeps only its low 32 bits; e.g. a
        // stored 4294967297 would come back as 1, while any value written through setButton_bg
        // fits and returns unchanged.
        return (int) row.getLong(columnInfo.button_bgIndex);
    }

    public void setButton_bg(int value) {
        realm.checkIfValid();
        // Widened to long for storage; a negative int such as -1 is stored as -1 and read back as
        // -1.
        row.setLong(columnInfo.button_bgIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public AttendAddressListModel getAddressListModel() {
        realm.checkIfValid();
        // A null link means no AttendAddressListModel row is attached, so null is returned instead
        // of an object.
        if (row.isNullLink(columnInfo.addressListModelIndex)) {
            return null;
        }
        // getLink yields the index of the target row, and realm.get turns that index into an
        // AttendAddressListModel bound to the same Realm.
        return realm.get(AttendAddressListModel.class, row.getLink(columnInfo.addressListModelIndex));
    }

    public void setAddressListModel(AttendAddressListModel value) {
        realm.checkIfValid();
        if (value == null) {
            // Clears only the link from this row; the AttendAddressListModel row it pointed to
            // stays in its own table.
            row.nullifyLink(columnInfo.addressListModelIndex);
            return;
        }
        // Only a row-backed object can be linked, because the link stores the target's row index;
        // an object for which isValid() is false is rejected with IllegalArgumentException.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Compared by reference, so the target must belong to this very Realm instance, not merely
        // to a Realm of the same name.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores the target's row index in the link column; the link follows that row, not a copy
        // of its values.
        row.setLink(columnInfo.addressListModelIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public boolean isHasAnimItem() {
        realm.checkIfValid();
        // hasAnimItem is non-nullable, like is_show.
        return (boolean) row.getBoolean(columnInfo.hasAnimItemIndex);
    }

    public void setHasAnimItem(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.hasAnimItemIndex, value);
    }

    @SuppressWarnings("cast")
    public PostPicture getPicture() {
        realm.checkIfValid();
        // Same null-link rule as getAddressListModel, here for the PostPicture link.
        if (row.isNullLink(columnInfo.pictureIndex)) {
            return null;
        }
        return realm.get(PostPicture.class, row.getLink(columnInfo.pictureIndex));
    }

    /**
     * Same rules as setAddressListModel: null clears the link, and a non-null value must pass
     * isValid() and belong to this Realm instance, otherwise IllegalArgumentException is thrown
     * before anything is written.
     */
    public void setPicture(PostPicture value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.pictureIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.pictureIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public int getState() {
        realm.checkIfValid();
        // Narrowed from the stored long to int in the same way as getButton_bg.
        return (int) row.getLong(columnInfo.stateIndex);
    }

    public void setState(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.stateIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public MyUser getUser() {
        realm.checkIfValid();
        // Same null-link rule as the other two link getters, for the MyUser link.
        if (row.isNullLink(columnInfo.userIndex)) {
            return null;
        }
        return realm.get(MyUser.class, row.getLink(columnInfo.userIndex));
    }

    /**
     * Validation here matches the other link setters, so a standalone MyUser must first be copied
     * into this Realm before it can be linked.
     */
    public void setUser(MyUser value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.userIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.userIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public double getDate() {
        realm.checkIfValid();
        // date is stored as a DOUBLE column and returned exactly as stored, with no conversion to
        // a date type.
        return (double) row.getDouble(columnInfo.dateIndex);
    }

    public void setDate(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.dateIndex, value);
    }

    @SuppressWarnings("cast")
    public String getAddress() {
        realm.checkIfValid();
        // address is a nullable String column.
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
    public double getLng() {
        realm.checkIfValid();
        // lng and lat are non-nullable DOUBLE columns, so there is always a number to return.
        return (double) row.getDouble(columnInfo.lngIndex);
    }

    public void setLng(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.lngIndex, value);
    }

    @SuppressWarnings("cast")
    public double getLat() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.latIndex);
    }

    public void setLat(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.latIndex, value);
    }

    @SuppressWarnings("cast")
    public String getRemarks() {
        realm.checkIfValid();
        // remarks is a nullable String column; null is stored through setNull in setRemarks.
        return (java.lang.String) row.getString(columnInfo.remarksIndex);
    }

    public void setRemarks(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.remarksIndex);
            return;
        }
        row.setString(columnInfo.remarksIndex, value);
    }

    @SuppressWarnings("cast")
    public int getAttend_type() {
        realm.checkIfValid();
        // Narrowed from long to int as in getButton_bg.
        return (int) row.getLong(columnInfo.attend_typeIndex);
    }

    public void setAttend_type(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.attend_typeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getTask_post_id() {
        realm.checkIfValid();
        // task_post_id is held as a nullable String, not as a number.
        return (java.lang.String) row.getString(columnInfo.task_post_idIndex);
    }

    public void setTask_post_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.task_post_idIndex);
            return;
        }
        row.setString(columnInfo.task_post_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getPost_comment_id() {
        realm.checkIfValid();
        // post_comment_id is a nullable String like task_post_id.
        return (java.lang.String) row.getString(columnInfo.post_comment_idIndex);
    }

    public void setPost_comment_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.post_comment_idIndex);
            return;
        }
        row.setString(columnInfo.post_comment_idIndex, value);
    }

    @SuppressWarnings("cast")
    public int getAddress_id() {
        realm.checkIfValid();
        // Narrowed from long to int, so only values written as int come back unchanged.
        return (int) row.getLong(columnInfo.address_idIndex);
    }

    public void setAddress_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.address_idIndex, (long) value);
    }

    /**
     * Creates the table on first use and returns it; when a table of that name already exists it
     * is returned as is, without any check of its columns, which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_AttendSignDetailModel")) {
            // hasTable has just reported the table missing, so getTable here yields the new empty
            // table that the columns below are added to.
            Table table = transaction.getTable("class_AttendSignDetailModel");
            // The third argument sets nullability: primitive-backed columns such as id are created
            // non-nullable and String columns nullable, which is exactly what validateTable later
            // demands of an existing file.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "customer_name", true);
            table.addColumn(RealmFieldType.BOOLEAN, "is_show", false);
            table.addColumn(RealmFieldType.STRING, "button_text", true);
            table.addColumn(RealmFieldType.INTEGER, "button_bg", false);
            // A link column needs its target table to exist before addColumnLink can point at it,
            // so the AttendAddressListModel table is created first when absent; its own initTable
            // may in turn create further tables.
            if (!transaction.hasTable("class_AttendAddressListModel")) {
                AttendAddressListModelRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "addressListModel", transaction.getTable("class_AttendAddressListModel"));
            table.addColumn(RealmFieldType.BOOLEAN, "hasAnimItem", false);
            // Same order for the picture link: its PostPicture target table is created before the
            // link column.
            if (!transaction.hasTable("class_PostPicture")) {
                PostPictureRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "picture", transaction.getTable("class_PostPicture"));
            table.addColumn(RealmFieldType.INTEGER, "state", false);
            // Same order for the user link and its MyUser target table.
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "user", transaction.getTable("class_MyUser"));
            table.addColumn(RealmFieldType.DOUBLE, "date", false);
            table.addColumn(RealmFieldType.STRING, "address", true);
            table.addColumn(RealmFieldType.DOUBLE, "lng", false);
            table.addColumn(RealmFieldType.DOUBLE, "lat", false);
            table.addColumn(RealmFieldType.STRING, "remarks", true);
            table.addColumn(RealmFieldType.INTEGER, "attend_type", false);
            table.addColumn(RealmFieldType.STRING, "task_post_id", true);
            table.addColumn(RealmFieldType.STRING, "post_comment_id", true);
            table.addColumn(RealmFieldType.INTEGER, "address_id", false);
            // id gets a search index before it is made the primary key; validateTable requires
            // both on an existing file.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is returned without adding any column.
        return transaction.getTable("class_AttendSignDetailModel");
    }

    /**
     * Checks an existing table against the 19-property schema and returns its column indices,
     * throwing RealmMigrationNeededException at the first mismatch; fields are checked in property
     * order, so a message names only the first bad field.
     */
    public static AttendSignDetailModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_AttendSignDetailModel")) {
            // Nothing else can be checked without the table, so its absence is reported before
            // anything else.
            throw new RealmMigrationNeededException(transaction.getPath(), "The AttendSignDetailModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_AttendSignDetailModel");
        // The count must be exactly 19, so an extra column fails as surely as a missing one.
        if (table.getColumnCount() != 19) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 19 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Columns 0 to 18 exist once the count check passes; their names and types go into a map
        // so each field is then found by name regardless of its position.
        for (long i = 0; i < 19; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability and link checks below need the
        // resolved column indices.
        final AttendSignDetailModelColumnInfo columnInfo = new AttendSignDetailModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Runs only after the presence check, so a missing field gets the missing-field message
        // rather than a type message.
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // id backs a primitive long, so a nullable id column is rejected.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The table's primary key must be the id column itself, not just any key.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index on id is required as well, matching what initTable adds.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("customer_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'customer_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("customer_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'customer_name' in existing Realm file.");
        }
        // For String fields the rule is reversed: the column must be nullable, and a non-nullable
        // one is reported as a required field.
        if (!table.isColumnNullable(columnInfo.customer_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'customer_name' is required. Either set @Required to field 'customer_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("is_show")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_show' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_show") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_show' in existing Realm file.");
        }
        // A nullable column for a primitive boolean is rejected, as for id.
        if (table.isColumnNullable(columnInfo.is_showIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_show' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_show' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("button_text")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'button_text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("button_text") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'button_text' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.button_textIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'button_text' is required. Either set @Required to field 'button_text' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("button_bg")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'button_bg' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("button_bg") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'button_bg' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.button_bgIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'button_bg' does support null values in the existing Realm file. Use corresponding boxed type for field 'button_bg' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Link columns are checked in four steps: present, of OBJECT type, target table present,
        // and the link target having the same schema as class_AttendAddressListModel.
        if (!columnTypes.containsKey("addressListModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'addressListModel'");
        }
        if (columnTypes.get("addressListModel") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'AttendAddressListModel' for field 'addressListModel'");
        }
        if (!transaction.hasTable("class_AttendAddressListModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_AttendAddressListModel' for field 'addressListModel'");
        }
        Table table_addressListModel = transaction.getTable("class_AttendAddressListModel");
        // Compares the schema of the table the link actually targets with the table of that name,
        // so a link aimed at some other table with a different layout is rejected.
        if (!table.getLinkTarget(columnInfo.addressListModelIndex).hasSameSchema(table_addressListModel)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'addressListModel': '" + table.getLinkTarget(columnInfo.addressListModelIndex).getName() + "' expected - was '" + table_addressListModel.getName() + "'");
        }
        if (!columnTypes.containsKey("hasAnimItem")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'hasAnimItem' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hasAnimItem") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'hasAnimItem' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.hasAnimItemIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'hasAnimItem' does support null values in the existing Realm file. Use corresponding boxed type for field 'hasAnimItem' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Same four-step link check for picture against class_PostPicture.
        if (!columnTypes.containsKey("picture")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'picture'");
        }
        if (columnTypes.get("picture") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'PostPicture' for field 'picture'");
        }
        if (!transaction.hasTable("class_PostPicture")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_PostPicture' for field 'picture'");
        }
        Table table_picture = transaction.getTable("class_PostPicture");
        if (!table.getLinkTarget(columnInfo.pictureIndex).hasSameSchema(table_picture)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'picture': '" + table.getLinkTarget(columnInfo.pictureIndex).getName() + "' expected - was '" + table_picture.getName() + "'");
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
        // Same four-step link check for user against class_MyUser.
        if (!columnTypes.containsKey("user")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user'");
        }
        if (columnTypes.get("user") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyUser' for field 'user'");
        }
        if (!transaction.hasTable("class_MyUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyUser' for field 'user'");
        }
        Table table_user = transaction.getTable("class_MyUser");
        if (!table.getLinkTarget(columnInfo.userIndex).hasSameSchema(table_user)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'user': '" + table.getLinkTarget(columnInfo.userIndex).getName() + "' expected - was '" + table_user.getName() + "'");
        }
        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'date' in existing Realm file.");
        }
        // date backs a primitive double, so its column must not be nullable.
        if (table.isColumnNullable(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'date' does support null values in the existing Realm file. Use corresponding boxed type for field 'date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        // lng and lat follow the same non-nullable DOUBLE rule as date.
        if (!columnTypes.containsKey("lng")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lng") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'lng' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.lngIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lng' does support null values in the existing Realm file. Use corresponding boxed type for field 'lng' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("lat")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lat") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'lat' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.latIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lat' does support null values in the existing Realm file. Use corresponding boxed type for field 'lat' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("remarks")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'remarks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("remarks") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'remarks' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.remarksIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'remarks' is required. Either set @Required to field 'remarks' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("attend_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'attend_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("attend_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'attend_type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.attend_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'attend_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'attend_type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("task_post_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'task_post_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("task_post_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'task_post_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.task_post_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'task_post_id' is required. Either set @Required to field 'task_post_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("post_comment_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'post_comment_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("post_comment_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'post_comment_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.post_comment_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'post_comment_id' is required. Either set @Required to field 'post_comment_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // address_id is the last of the 19 fields and follows the non-nullable INTEGER rule.
        if (!columnTypes.containsKey("address_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'address_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("address_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'address_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.address_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'address_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'address_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reached only when all 19 fields have passed their checks.
        return columnInfo;
    }

    public static String getTableName() {
        // The property class name with a class_ prefix, the same name initTable and validateTable
        // use.
        return "class_AttendSignDetailModel";
    }

    public static List<String> getFieldNames() {
        // Returns the shared read-only list built in the static block.
        return FIELD_NAMES;
    }

    /**
     * Builds or updates one row from a JSONObject; with update true and a non-null id it reuses
     * the row holding that key, otherwise it creates a new row. Only keys present in the JSON are
     * written, so on a reused row an absent key leaves the stored value untouched.
     */
    @SuppressWarnings("cast")
    public static AttendSignDetailModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        AttendSignDetailModel obj = null;
        if (update) {
            Table table = realm.getTable(AttendSignDetailModel.class);
            // The primary-key column index is read from the table rather than taken from
            // columnInfo.
            long pkColumnIndex = table.getPrimaryKey();
            // org.json reports isNull as true for an absent id as well as for a JSON null, so
            // either case skips the lookup and falls through to creating a row.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                // findFirstLong returns -1 when no row has this key; only a hit binds a proxy to
                // the existing row.
                if (rowIndex != -1L) {
                    // The constructor takes only column indices, so realm and row are assigned by
                    // hand right after it.
                    obj = new AttendSignDetailModelRealmProxy(realm.schema.getColumnInfo(AttendSignDetailModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // A new row is created with the JSON id as its primary key when one is given, with a
            // null key when id is present but null, and with no key argument when id is absent.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (AttendSignDetailModel) realm.createObject(AttendSignDetailModel.class, null);
                } else {
                    obj = (AttendSignDetailModel) realm.createObject(AttendSignDetailModel.class, json.getLong("id"));
                }
            } else {
                obj = (AttendSignDetailModel) realm.createObject(AttendSignDetailModel.class);
            }
        }
        // On a reused row this writes back the same id the row was found by, so the key is
        // unchanged.
        if (json.has("id")) {
            if (json.isNull("id")) {
                // id backs a primitive long, so a JSON null is refused with
                // IllegalArgumentException.
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("customer_name")) {
            // Nullable String fields accept JSON null and store it as a column null.
            if (json.isNull("customer_name")) {
                obj.setCustomer_name(null);
            } else {
                // Android's JSONObject.getString coerces other values, so a JSON number 42 would
                // be stored as the text 42.
                obj.setCustomer_name((String) json.getString("customer_name"));
            }
        }
        if (json.has("is_show")) {
            // Primitive fields refuse JSON null, and the exception leaves any fields already
            // written in place.
            if (json.isNull("is_show")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_show to null.");
            } else {
                obj.setIs_show((boolean) json.getBoolean("is_show"));
            }
        }
        if (json.has("button_text")) {
            if (json.isNull("button_text")) {
                obj.setButton_text(null);
            } else {
                obj.setButton_text((String) json.getString("button_text"));
            }
        }
        if (json.has("button_bg")) {
            if (json.isNull("button_bg")) {
                throw new IllegalArgumentException("Trying to set non-nullable field button_bg to null.");
            } else {
                // getInt coerces JSON numbers, so 3.9 would be stored as 3.
                obj.setButton_bg((int) json.getInt("button_bg"));
            }
        }
        if (json.has("addressListModel")) {
            if (json.isNull("addressListModel")) {
                obj.setAddressListModel(null);
            } else {
                // The nested object is created or updated by its own proxy with the same update
                // flag, and the returned managed object is then linked through the usual setter
                // checks.
                AttendAddressListModel addressListModelObj = AttendAddressListModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("addressListModel"), update);
                obj.setAddressListModel(addressListModelObj);
            }
        }
        if (json.has("hasAnimItem")) {
            if (json.isNull("hasAnimItem")) {
                throw new IllegalArgumentException("Trying to set non-nullable field hasAnimItem to null.");
            } else {
                obj.setHasAnimItem((boolean) json.getBoolean("hasAnimItem"));
            }
        }
        if (json.has("picture")) {
            if (json.isNull("picture")) {
                // A JSON null for a link clears it; an absent key leaves the link as it was.
                obj.setPicture(null);
            } else {
                PostPicture pictureObj = PostPictureRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("picture"), update);
                obj.setPicture(pictureObj);
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field state to null.");
            } else {
                obj.setState((int) json.getInt("state"));
            }
        }
        if (json.has("user")) {
            if (json.isNull("user")) {
                obj.setUser(null);
            } else {
                // Same recursive handling for the user link.
                MyUser userObj = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                obj.setUser(userObj);
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field date to null.");
            } else {
                // getDouble also accepts an integer JSON number, e.g. 7 is stored as 7.0.
                obj.setDate((double) json.getDouble("date"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                obj.setAddress(null);
            } else {
                obj.setAddress((String) json.getString("address"));
            }
        }
        if (json.has("lng")) {
            if (json.isNull("lng")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lng to null.");
            } else {
                obj.setLng((double) json.getDouble("lng"));
            }
        }
        if (json.has("lat")) {
            if (json.isNull("lat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lat to null.");
            } else {
                obj.setLat((double) json.getDouble("lat"));
            }
        }
        if (json.has("remarks")) {
            if (json.isNull("remarks")) {
                obj.setRemarks(null);
            } else {
                obj.setRemarks((String) json.getString("remarks"));
            }
        }
        if (json.has("attend_type")) {
            if (json.isNull("attend_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field attend_type to null.");
            } else {
                obj.setAttend_type((int) json.getInt("attend_type"));
            }
        }
        if (json.has("task_post_id")) {
            if (json.isNull("task_post_id")) {
                obj.setTask_post_id(null);
            } else {
                obj.setTask_post_id((String) json.getString("task_post_id"));
            }
        }
        if (json.has("post_comment_id")) {
            if (json.isNull("post_comment_id")) {
                obj.setPost_comment_id(null);
            } else {
                obj.setPost_comment_id((String) json.getString("post_comment_id"));
            }
        }
        if (json.has("address_id")) {
            if (json.isNull("address_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field address_id to null.");
            } else {
                obj.setAddress_id((int) json.getInt("address_id"));
            }
        }
        // The returned object is managed by realm.
        return obj;
    }

    /**
     * Streams one JSON object into a new row. The row is created before any token is read and no
     * primary-key lookup is made, so this path always inserts and never updates an existing row.
     */
    @SuppressWarnings("cast")
    public static AttendSignDetailModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        AttendSignDetailModel obj = realm.createObject(AttendSignDetailModel.class);
        // Consumes the opening brace; the matching endObject below needs every value in between
        // consumed exactly once.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek detects a null without consuming it; skipValue then consumes the null so
                // the reader is past the value even though an exception follows.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    // nextLong reads the number token and advances the reader past it.
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("customer_name")) {
                // For nullable String fields the null token is consumed and stored as a column
                // null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCustomer_name(null);
                } else {
                    obj.setCustomer_name((String) reader.nextString());
                }
            } else if (name.equals("is_show")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_show to null.");
                } else {
                    obj.setIs_show((boolean) reader.nextBoolean());
                }
            } else if (name.equals("button_text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setButton_text(null);
                } else {
                    obj.setButton_text((String) reader.nextString());
                }
            } else if (name.equals("button_bg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field button_bg to null.");
                } else {
                    // nextInt reads the next number as an int.
                    obj.setButton_bg((int) reader.nextInt());
                }
            } else if (name.equals("addressListModel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAddressListModel(null);
                } else {
                    // The nested proxy reads the whole nested object from the same reader, leaving
                    // it at the next name in this object.
                    AttendAddressListModel addressListModelObj = AttendAddressListModelRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setAddressListModel(addressListModelObj);
                }
            } else if (name.equals("hasAnimItem")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field hasAnimItem to null.");
                } else {
                    obj.setHasAnimItem((boolean) reader.nextBoolean());
                }
            } else if (name.equals("picture")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPicture(null);
                } else {
                    // Same nested-stream handling for the picture link.
                    PostPicture pictureObj = PostPictureRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setPicture(pictureObj);
                }
            } else if (name.equals("state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field state to null.");
                } else {
                    obj.setState((int) reader.nextInt());
                }
            } else if (name.equals("user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUser(null);
                } else {
                    // Same nested-stream handling for the user link.
                    MyUser userObj = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setUser(userObj);
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field date to null.");
                } else {
                    // nextDouble reads the number as a double, so an integer token such as 7
                    // becomes 7.0.
                    obj.setDate((double) reader.nextDouble());
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAddress(null);
                } else {
                    obj.setAddress((String) reader.nextString());
                }
            } else if (name.equals("lng")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lng to null.");
                } else {
                    obj.setLng((double) reader.nextDouble());
                }
            } else if (name.equals("lat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lat to null.");
                } else {
                    obj.setLat((double) reader.nextDouble());
                }
            } else if (name.equals("remarks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRemarks(null);
                } else {
                    obj.setRemarks((String) reader.nextString());
                }
            } else if (name.equals("attend_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field attend_type to null.");
                } else {
                    obj.setAttend_type((int) reader.nextInt());
                }
            } else if (name.equals("task_post_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTask_post_id(null);
                } else {
                    obj.setTask_post_id((String) reader.nextString());
                }
            } else if (name.equals("post_comment_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPost_comment_id(null);
                } else {
                    obj.setPost_comment_id((String) reader.nextString());
                }
            } else if (name.equals("address_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field address_id to null.");
                } else {
                    obj.setAddress_id((int) reader.nextInt());
                }
            } else {
                // An unknown name has its value skipped whole, even a nested object or array, so
                // extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace once every name in the object has been handled.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed equivalent of object in realm: an object already managed by a Realm with
     * the same path is returned as is; otherwise, with update true, a row with the same id is
     * overwritten through update, and in every other case a new row is made through copy.
     */
    public static AttendSignDetailModel copyOrUpdate(Realm realm, AttendSignDetailModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Compared by path, so an object managed by another instance of the same file is also
        // returned unchanged.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        AttendSignDetailModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AttendSignDetailModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The lookup key is the source object's id; -1 below means no row has it.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                // Binds a proxy to the found row in the same way as createOrUpdateUsingJsonObject.
                realmObject = new AttendSignDetailModelRealmProxy(realm.schema.getColumnInfo(AttendSignDetailModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Cached before update runs, so links reached again through the object graph
                // resolve to this same row instead of being written twice.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row with that key: the method falls back to inserting, while update stays
                // true for the linked objects that copy handles.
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
     * Inserts newObject as a new row keyed by its id and copies every property, resolving each
     * link through the cache first and then through the linked proxy's copyOrUpdate.
     */
    public static AttendSignDetailModel copy(Realm realm, AttendSignDetailModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        AttendSignDetailModel realmObject = (AttendSignDetailModel) realm.createObject(AttendSignDetailModel.class, newObject.getId());
        // Registered before any link is followed, so a cycle leading back to newObject links to
        // this row instead of copying it again.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Writes the same id the row was created with, so the key stays as given to createObject.
        realmObject.setId(newObject.getId());
        realmObject.setCustomer_name(newObject.getCustomer_name());
        realmObject.setIs_show(newObject.is_show());
        realmObject.setButton_text(newObject.getButton_text());
        realmObject.setButton_bg(newObject.getButton_bg());

        AttendAddressListModel addressListModelObj = newObject.getAddressListModel();
        if (addressListModelObj != null) {
            // A linked object already copied during this operation is reused, so two references to
            // one object end up as two links to one row.
            AttendAddressListModel cacheaddressListModel = (AttendAddressListModel) cache.get(addressListModelObj);
            if (cacheaddressListModel != null) {
                realmObject.setAddressListModel(cacheaddressListModel);
            } else {
                // Otherwise the linked object is copied or updated with the caller's update flag,
                // which also adds it to the cache for later references.
                realmObject.setAddressListModel(AttendAddressListModelRealmProxy.copyOrUpdate(realm, addressListModelObj, update, cache));
            }
        } else {
            // A null link on the source leaves the new row with no link.
            realmObject.setAddressListModel(null);
        }
        realmObject.setHasAnimItem(newObject.isHasAnimItem());

        PostPicture pictureObj = newObject.getPicture();
        if (pictureObj != null) {
            PostPicture cachepicture = (PostPicture) cache.get(pictureObj);
            if (cachepicture != null) {
                realmObject.setPicture(cachepicture);
            } else {
                // Same cache-then-copyOrUpdate order for picture.
                realmObject.setPicture(PostPictureRealmProxy.copyOrUpdate(realm, pictureObj, update, cache));
            }
        } else {
            realmObject.setPicture(null);
        }
        realmObject.setState(newObject.getState());

        MyUser userObj = newObject.getUser();
        if (userObj != null) {
            MyUser cacheuser = (MyUser) cache.get(userObj);
            if (cacheuser != null) {
                realmObject.setUser(cacheuser);
            } else {
                // Same cache-then-copyOrUpdate order for user.
                realmObject.setUser(MyUserRealmProxy.copyOrUpdate(realm, userObj, update, cache));
            }
        } else {
            realmObject.setUser(null);
        }
        realmObject.setDate(newObject.getDate());
        realmObject.setAddress(newObject.getAddress());
        realmObject.setLng(newObject.getLng());
        realmObject.setLat(newObject.getLat());
        realmObject.setRemarks(newObject.getRemarks());
        realmObject.setAttend_type(newObject.getAttend_type());
        realmObject.setTask_post_id(newObject.getTask_post_id());
        realmObject.setPost_comment_id(newObject.getPost_comment_id());
        // After this every one of the 19 columns has been written from newObject.
        realmObject.setAddress_id(newObject.getAddress_id());
        return realmObject;
    }

    /**
     * Makes a standalone AttendSignDetailModel from a managed one, following links down to
     * maxDepth; each link is copied at currentDepth + 1 and any copy requested beyond maxDepth
     * comes back null. E.g. with currentDepth 0 and maxDepth 0 the plain fields are copied while
     * all three links come back null, because their copies are asked for at depth 1.
     */
    public static AttendSignDetailModel createDetachedCopy(AttendSignDetailModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // A null source, such as an empty link passed down from a parent, also gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to the copy made for it, so an object reached twice
        // shares one standalone copy.
        CacheData<AttendSignDetailModel> cachedObject = (CacheData) cache.get(realmObject);
        AttendSignDetailModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or nearer the root, so its links were followed at
                // least as far as they would be now.
                return cachedObject.object;
            } else {
                // Reached again nearer the root: the same copy is refilled from this depth so
                // links cut off before can reach further; e.g. with maxDepth 2, an object first
                // met at depth 2 had null links, and met again at depth 1 they are copied.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // First visit: a plain object not bound to any row.
            standaloneObject = new AttendSignDetailModel();
            // Cached before the links are followed, so a cycle back to this object returns this
            // copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Every value is read through the managed getters, so each read runs checkIfValid on the
        // source Realm.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setCustomer_name(realmObject.getCustomer_name());
        standaloneObject.setIs_show(realmObject.is_show());
        standaloneObject.setButton_text(realmObject.getButton_text());
        standaloneObject.setButton_bg(realmObject.getButton_bg());

        // Deep copy of addressListModel
        standaloneObject.setAddressListModel(AttendAddressListModelRealmProxy.createDetachedCopy(realmObject.getAddressListModel(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setHasAnimItem(realmObject.isHasAnimItem());

        // Deep copy of picture
        standaloneObject.setPicture(PostPictureRealmProxy.createDetachedCopy(realmObject.getPicture(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setState(realmObject.getState());

        // Deep copy of user
        standaloneObject.setUser(MyUserRealmProxy.createDetachedCopy(realmObject.getUser(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setDate(realmObject.getDate());
        standaloneObject.setAddress(realmObject.getAddress());
        standaloneObject.setLng(realmObject.getLng());
        standaloneObject.setLat(realmObject.getLat());
        standaloneObject.setRemarks(realmObject.getRemarks());
        standaloneObject.setAttend_type(realmObject.getAttend_type());
        standaloneObject.setTask_post_id(realmObject.getTask_post_id());
        standaloneObject.setPost_comment_id(realmObject.getPost_comment_id());
        standaloneObject.setAddress_id(realmObject.getAddress_id());
        // The returned object holds copies of the values, so later changes to the row do not reach
        // it.
        return standaloneObject;
    }

    /**
     * Overwrites every property of an existing row except id, which already equals newObject's id
     * because the row was found by it; links are resolved through the cache, or copied or updated
     * with update forced to true.
     */
    static AttendSignDetailModel update(Realm realm, AttendSignDetailModel realmObject, AttendSignDetailModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setCustomer_name(newObject.getCustomer_name());
        realmObject.setIs_show(newObject.is_show());
        realmObject.setButton_text(newObject.getButton_text());
        realmObject.setButton_bg(newObject.getButton_bg());
        AttendAddressListModel addressListModelObj = newObject.getAddressListModel();
        if (addressListModelObj != null) {
            // Cache first, as in copy, so a linked object met earlier in this operation maps to
            // the same row.
            AttendAddressListModel cacheaddressListModel = (AttendAddressListModel) cache.get(addressListModelObj);
            if (cacheaddressListModel != null) {
                realmObject.setAddressListModel(cacheaddressListModel);
            } else {
                // update is passed as true whatever the caller wanted, since this method is
                // reached from copyOrUpdate only in update mode.
                realmObject.setAddressListModel(AttendAddressListModelRealmProxy.copyOrUpdate(realm, addressListModelObj, true, cache));
            }
        } else {
            // A null link on the source clears the existing link on the row.
            realmObject.setAddressListModel(null);
        }
        realmObject.setHasAnimItem(newObject.isHasAnimItem());
        PostPicture pictureObj = newObject.getPicture();
        if (pictureObj != null) {
            PostPicture cachepicture = (PostPicture) cache.get(pictureObj);
            if (cachepicture != null) {
                realmObject.setPicture(cachepicture);
            } else {
                // Same cache-then-copyOrUpdate order for picture, again with update true.
                realmObject.setPicture(PostPictureRealmProxy.copyOrUpdate(realm, pictureObj, true, cache));
            }
        } else {
            realmObject.setPicture(null);
        }
        realmObject.setState(newObject.getState());
        MyUser userObj = newObject.getUser();
        if (userObj != null) {
            MyUser cacheuser = (MyUser) cache.get(userObj);
            if (cacheuser != null) {
                realmObject.setUser(cacheuser);
            } else {
                // Same order for user, again with update true.
                realmObject.setUser(MyUserRealmProxy.copyOrUpdate(realm, userObj, true, cache));
            }
        } else {
            realmObject.setUser(null);
        }
        realmObject.setDate(newObject.getDate());
        realmObject.setAddress(newObject.getAddress());
        realmObject.setLng(newObject.getLng());
        realmObject.setLat(newObject.getLat());
        realmObject.setRemarks(newObject.getRemarks());
        realmObject.setAttend_type(newObject.getAttend_type());
        realmObject.setTask_post_id(newObject.getTask_post_id());
        realmObject.setPost_comment_id(newObject.getPost_comment_id());
        realmObject.setAddress_id(newObject.getAddress_id());
        return realmObject;
    }

    /**
     * Lists every property as {name:value} in column order; links show only the linked type name
     * or null, so no linked row's contents are read.
     */
    @Override
    public String toString() {
        // An invalid object, such as one whose row was deleted, prints as Invalid object without
        // any getter touching the row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AttendSignDetailModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer_name:");
        // A null String prints as the word null.
        stringBuilder.append(getCustomer_name() != null ? getCustomer_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_show:");
        stringBuilder.append(is_show());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{button_text:");
        stringBuilder.append(getButton_text() != null ? getButton_text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{button_bg:");
        stringBuilder.append(getButton_bg());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addressListModel:");
        // Only the type name is shown for a set link, never its fields.
        stringBuilder.append(getAddressListModel() != null ? "AttendAddressListModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasAnimItem:");
        stringBuilder.append(isHasAnimItem());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{picture:");
        stringBuilder.append(getPicture() != null ? "PostPicture" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(getState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(getUser() != null ? "MyUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(getDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(getAddress() != null ? getAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lng:");
        stringBuilder.append(getLng());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lat:");
        stringBuilder.append(getLat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remarks:");
        stringBuilder.append(getRemarks() != null ? getRemarks() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attend_type:");
        stringBuilder.append(getAttend_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{task_post_id:");
        stringBuilder.append(getTask_post_id() != null ? getTask_post_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{post_comment_id:");
        stringBuilder.append(getPost_comment_id() != null ? getPost_comment_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address_id:");
        stringBuilder.append(getAddress_id());
        stringBuilder.append("}");
        // Closes the list opened with the class name at the start.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Derived from the Realm path, table name and row index, the same three values equals
     * compares, so equal proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Standard 17 and 31 scheme: each part is mixed in by multiplying the running result by 31
        // and adding that part's hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR-ing its halves; e.g. index 5 adds 5, and
        // index 4294967297 gives 0x100000001 XOR 1 = 0x100000000, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in a Realm
     * with the same path; property values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a standalone AttendSignDetailModel never equals a proxy,
        // even with identical values.
        if (o == null || getClass() != o.getClass()) return false;
        AttendSignDetailModelRealmProxy aAttendSignDetailModel = (AttendSignDetailModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aAttendSignDetailModel.realm.getPath();
        // Null-safe comparison: two null paths count as equal, and only one null counts as
        // different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aAttendSignDetailModel.row.getTable().getName();
        // Same null-safe rule for table names.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: the row index itself, which is only meaningful once path and table match.
        if (row.getIndex() != aAttendSignDetailModel.row.getIndex()) return false;

        return true;
    }

}
