/*
 * Binds the ScheduleListModel model to the class_ScheduleListModel table of sixteen columns:
 * fourteen scalar columns and two single-object links, picture to class_PostPicture and user to
 * class_MyUser. Accessors read and write the current row through indices held in
 * ScheduleListModelColumnInfo, which validateTable builds after checking the existing table's
 * names, types, nullability and link targets. initTable creates the table, and first asks
 * PostPictureRealmProxy and MyUserRealmProxy to create their tables when they are absent, so the
 * link columns have a target. The JSON, copy and detached-copy helpers handle scalars in place and
 * pass linked objects to the PostPicture or MyUser proxy's counterpart method.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.PostPicture;
import com.jw.iworker.db.model.New.ScheduleListModel;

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

public class ScheduleListModelRealmProxy extends ScheduleListModel
    implements RealmObjectProxy {

    /**
     * Column index of each of the sixteen fields in class_ScheduleListModel, found by name so that
     * accessors work whatever the physical column order. picture and user hold link columns rather
     * than values.
     */
    static final class ScheduleListModelColumnInfo extends ColumnInfo {

        public final long apptypeIndex;
        public final long created_atIndex;
        public final long end_dateIndex;
        public final long idIndex;
        public final long is_mediaIndex;
        public final long is_wholeIndex;
        public final long latIndex;
        public final long leave_daysIndex;
        public final long lngIndex;
        public final long pictureIndex;
        public final long plan_typeIndex;
        public final long start_dateIndex;
        public final long stateIndex;
        public final long task_post_idIndex;
        public final long textIndex;
        public final long userIndex;

        ScheduleListModelColumnInfo(String path, Table table) {
            // The initial capacity of 16 matches the sixteen fields registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(16);
            this.apptypeIndex = getValidColumnIndex(path, table, "ScheduleListModel", "apptype");
            indicesMap.put("apptype", this.apptypeIndex);

            this.created_atIndex = getValidColumnIndex(path, table, "ScheduleListModel", "created_at");
            indicesMap.put("created_at", this.created_atIndex);

            this.end_dateIndex = getValidColumnIndex(path, table, "ScheduleListModel", "end_date");
            indicesMap.put("end_date", this.end_dateIndex);

            this.idIndex = getValidColumnIndex(path, table, "ScheduleListModel", "id");
            indicesMap.put("id", this.idIndex);

            this.is_mediaIndex = getValidColumnIndex(path, table, "ScheduleListModel", "is_media");
            indicesMap.put("is_media", this.is_mediaIndex);

            this.is_wholeIndex = getValidColumnIndex(path, table, "ScheduleListModel", "is_whole");
            indicesMap.put("is_whole", this.is_wholeIndex);

            this.latIndex = getValidColumnIndex(path, table, "ScheduleListModel", "lat");
            indicesMap.put("lat", this.latIndex);

            this.leave_daysIndex = getValidColumnIndex(path, table, "ScheduleListModel", "leave_days");
            indicesMap.put("leave_days", this.leave_daysIndex);

            this.lngIndex = getValidColumnIndex(path, table, "ScheduleListModel", "lng");
            indicesMap.put("lng", this.lngIndex);

            this.pictureIndex = getValidColumnIndex(path, table, "ScheduleListModel", "picture");
            indicesMap.put("picture", this.pictureIndex);

            this.plan_typeIndex = getValidColumnIndex(path, table, "ScheduleListModel", "plan_type");
            indicesMap.put("plan_type", this.plan_typeIndex);

            this.start_dateIndex = getValidColumnIndex(path, table, "ScheduleListModel", "start_date");
            indicesMap.put("start_date", this.start_dateIndex);

            this.stateIndex = getValidColumnIndex(path, table, "ScheduleListModel", "state");
            indicesMap.put("state", this.stateIndex);

            this.task_post_idIndex = getValidColumnIndex(path, table, "ScheduleListModel", "task_post_id");
            indicesMap.put("task_post_id", this.task_post_idIndex);

            this.textIndex = getValidColumnIndex(path, table, "ScheduleListModel", "text");
            indicesMap.put("text", this.textIndex);

            this.userIndex = getValidColumnIndex(path, table, "ScheduleListModel", "user");
            indicesMap.put("user", this.userIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices used by every accessor of this instance; assigned once in the constructor.
     */
    private final ScheduleListModelColumnInfo columnInfo;
    /**
     * Field names in the same order as the columns initTable adds, with picture and user at their
     * link positions; unmodifiable, so getFieldNames can share the one list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("apptype");
        fieldNames.add("created_at");
        fieldNames.add("end_date");
        fieldNames.add("id");
        fieldNames.add("is_media");
        fieldNames.add("is_whole");
        fieldNames.add("lat");
        fieldNames.add("leave_days");
        fieldNames.add("lng");
        fieldNames.add("picture");
        fieldNames.add("plan_type");
        fieldNames.add("start_date");
        fieldNames.add("state");
        fieldNames.add("task_post_id");
        fieldNames.add("text");
        fieldNames.add("user");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Expects the ColumnInfo produced by validateTable for this table; any other ColumnInfo
     * subclass fails the cast.
     */
    ScheduleListModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ScheduleListModelColumnInfo) columnInfo;
    }

    /**
     * apptype is an INTEGER column read as long; the int cast keeps the low 32 bits, so only
     * values written through setApptype are sure to round-trip.
     */
    @SuppressWarnings("cast")
    public int getApptype() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.apptypeIndex);
    }

    public void setApptype(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.apptypeIndex, (long) value);
    }

    /**
     * created_at is a DOUBLE column, so the value comes back as a floating-point number exactly as
     * it was stored.
     */
    @SuppressWarnings("cast")
    public double getCreated_at() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.created_atIndex);
    }

    public void setCreated_at(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.created_atIndex, value);
    }

    @SuppressWarnings("cast")
    public double getEnd_date() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.end_dateIndex);
    }

    /**
     * end_date, lat, lng and start_date use the same DOUBLE storage as created_at.
     */
    public void setEnd_date(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.end_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public long getId() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    /**
     * is_media is an int backed by an INTEGER column, not a boolean; any int written is read back
     * unchanged.
     */
    @SuppressWarnings("cast")
    public int getIs_media() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.is_mediaIndex);
    }

    public void setIs_media(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.is_mediaIndex, (long) value);
    }

    /**
     * This getter is named is_whole rather than getIs_whole, and copy, createDetachedCopy and
     * toString call it under that name.
     */
    @SuppressWarnings("cast")
    public boolean is_whole() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_wholeIndex);
    }

    public void setIs_whole(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_wholeIndex, value);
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
    public String getLeave_days() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.leave_daysIndex);
    }

    /**
     * A null value clears the nullable leave_days cell with setNull; any other string is stored as
     * given, so an empty string stays distinct from null.
     */
    public void setLeave_days(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.leave_daysIndex);
            return;
        }
        row.setString(columnInfo.leave_daysIndex, value);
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
     * Returns null when the link cell is empty; otherwise it asks the Realm for the PostPicture at
     * the linked row index, giving a managed object tied to this Realm.
     */
    @SuppressWarnings("cast")
    public PostPicture getPicture() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.pictureIndex)) {
            return null;
        }
        return realm.get(PostPicture.class, row.getLink(columnInfo.pictureIndex));
    }

    /**
     * A null value breaks the link without touching the PostPicture row. Otherwise the value must
     * be a valid managed object from this very Realm instance (compared by reference, not by
     * path), and only its row index is stored in the link column.
     */
    public void setPicture(PostPicture value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.pictureIndex);
            return;
        }
        // Rejects an unmanaged or deleted PostPicture, since it has no row index to link to.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // The check is identity of the Realm instance, so a managed object from another instance
        // of the same file is also rejected here.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.pictureIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public int getPlan_type() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.plan_typeIndex);
    }

    public void setPlan_type(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.plan_typeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public double getStart_date() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.start_dateIndex);
    }

    public void setStart_date(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.start_dateIndex, value);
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

    /**
     * task_post_id is held as an int over an INTEGER column; the getter truncates to 32 bits like
     * the other int fields.
     */
    @SuppressWarnings("cast")
    public int getTask_post_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.task_post_idIndex);
    }

    public void setTask_post_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.task_post_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getText() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.textIndex);
    }

    /**
     * text is nullable: null is written with setNull and validateTable requires the column to stay
     * nullable.
     */
    public void setText(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.textIndex);
            return;
        }
        row.setString(columnInfo.textIndex, value);
    }

    /**
     * Same link reading as getPicture, for the MyUser row referenced from the user column.
     */
    @SuppressWarnings("cast")
    public MyUser getUser() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.userIndex)) {
            return null;
        }
        return realm.get(MyUser.class, row.getLink(columnInfo.userIndex));
    }

    /**
     * Same checks as setPicture: null breaks the link, and a non-null MyUser must be valid and
     * belong to this Realm instance before its row index is stored.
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

    /**
     * Creates the table and its sixteen columns only when class_ScheduleListModel is absent; an
     * existing table is returned as it is. Column order here must match FIELD_NAMES and the
     * expectations of validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ScheduleListModel")) {
            Table table = transaction.getTable("class_ScheduleListModel");
            table.addColumn(RealmFieldType.INTEGER, "apptype", false);
            table.addColumn(RealmFieldType.DOUBLE, "created_at", false);
            table.addColumn(RealmFieldType.DOUBLE, "end_date", false);
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "is_media", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_whole", false);
            table.addColumn(RealmFieldType.DOUBLE, "lat", false);
            table.addColumn(RealmFieldType.STRING, "leave_days", true);
            table.addColumn(RealmFieldType.DOUBLE, "lng", false);
            // The PostPicture table is set up first so that the link column below can point at a
            // table that already has its columns.
            if (!transaction.hasTable("class_PostPicture")) {
                PostPictureRealmProxy.initTable(transaction);
            }
            // Adds picture as an OBJECT link whose target is class_PostPicture; link columns take
            // no nullable flag here.
            table.addColumnLink(RealmFieldType.OBJECT, "picture", transaction.getTable("class_PostPicture"));
            table.addColumn(RealmFieldType.INTEGER, "plan_type", false);
            table.addColumn(RealmFieldType.DOUBLE, "start_date", false);
            table.addColumn(RealmFieldType.INTEGER, "state", false);
            table.addColumn(RealmFieldType.INTEGER, "task_post_id", false);
            table.addColumn(RealmFieldType.STRING, "text", true);
            // Same ordering requirement for the user link: class_MyUser is initialised before the
            // link column refers to it.
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "user", transaction.getTable("class_MyUser"));
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_ScheduleListModel");
    }

    /**
     * Validates the existing table against this model and returns the column indices used by the
     * accessors. The first mismatch throws RealmMigrationNeededException with the file path:
     * missing table, a column count other than 16, a missing field, a wrong type, wrong
     * nullability, or a link to a table with a different schema.
     */
    public static ScheduleListModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ScheduleListModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ScheduleListModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ScheduleListModel");
        // Any extra or missing column fails here before names are inspected; for example, 17
        // columns reports "expected 16 but was 17".
        if (table.getColumnCount() != 16) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 16 but was " + table.getColumnCount());
        }
        // Name-to-type map over all sixteen columns, so that each expected field is found by name
        // regardless of position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 16; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability and link-target checks need each
        // field's column index.
        final ScheduleListModelColumnInfo columnInfo = new ScheduleListModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("apptype")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'apptype' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("apptype") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'apptype' in existing Realm file.");
        }
        // Non-nullable primitive columns are required for apptype and the other int, long, double
        // and boolean fields, since their getters cannot return null.
        if (table.isColumnNullable(columnInfo.apptypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'apptype' does support null values in the existing Realm file. Use corresponding boxed type for field 'apptype' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("created_at")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'created_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("created_at") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'created_at' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.created_atIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'created_at' does support null values in the existing Realm file. Use corresponding boxed type for field 'created_at' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("end_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'end_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("end_date") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'end_date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.end_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'end_date' does support null values in the existing Realm file. Use corresponding boxed type for field 'end_date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("is_media")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_media' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_media") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'is_media' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_mediaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_media' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_media' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_whole")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_whole' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_whole") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_whole' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_wholeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_whole' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_whole' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("leave_days")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'leave_days' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("leave_days") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'leave_days' in existing Realm file.");
        }
        // leave_days, like text, must stay nullable because its setter stores null for a null
        // value.
        if (!table.isColumnNullable(columnInfo.leave_daysIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'leave_days' is required. Either set @Required to field 'leave_days' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        // Link fields are checked differently: type OBJECT, an existing target table, and a
        // matching target schema; there is no nullability test.
        if (!columnTypes.containsKey("picture")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'picture'");
        }
        if (columnTypes.get("picture") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'PostPicture' for field 'picture'");
        }
        // Without class_PostPicture the link column could not be compared against its expected
        // target.
        if (!transaction.hasTable("class_PostPicture")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_PostPicture' for field 'picture'");
        }
        Table table_picture = transaction.getTable("class_PostPicture");
        // Compares the table the picture column actually links to with class_PostPicture by
        // schema; a link to a table with a different layout fails.
        if (!table.getLinkTarget(columnInfo.pictureIndex).hasSameSchema(table_picture)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'picture': '" + table.getLinkTarget(columnInfo.pictureIndex).getName() + "' expected - was '" + table_picture.getName() + "'");
        }
        if (!columnTypes.containsKey("plan_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'plan_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("plan_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'plan_type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.plan_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'plan_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'plan_type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("start_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'start_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("start_date") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'start_date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.start_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'start_date' does support null values in the existing Realm file. Use corresponding boxed type for field 'start_date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("task_post_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'task_post_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("task_post_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'task_post_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.task_post_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'task_post_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'task_post_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("text")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("text") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'text' in existing Realm file.");
        }
        // Rejects a non-nullable text column, which could not hold the null that setText writes.
        if (!table.isColumnNullable(columnInfo.textIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'text' is required. Either set @Required to field 'text' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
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
        // Same target-schema comparison for the user link against class_MyUser.
        if (!table.getLinkTarget(columnInfo.userIndex).hasSameSchema(table_user)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'user': '" + table.getLinkTarget(columnInfo.userIndex).getName() + "' expected - was '" + table_user.getName() + "'");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_ScheduleListModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new row and applies only the keys present in the JSON, leaving absent fields at
     * their defaults. Nested picture and user objects are created through their own proxies, with
     * the update flag passed along. For example, {"id": 3, "user": null} sets id and clears the
     * user link.
     */
    @SuppressWarnings("cast")
    public static ScheduleListModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ScheduleListModel obj = null;
        obj = (ScheduleListModel) realm.createObject(ScheduleListModel.class);
        // Each non-nullable scalar throws IllegalArgumentException on a JSON null; the row created
        // above already exists by then, with earlier fields set.
        if (json.has("apptype")) {
            if (json.isNull("apptype")) {
                throw new IllegalArgumentException("Trying to set non-nullable field apptype to null.");
            } else {
                obj.setApptype((int) json.getInt("apptype"));
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field created_at to null.");
            } else {
                obj.setCreated_at((double) json.getDouble("created_at"));
            }
        }
        if (json.has("end_date")) {
            if (json.isNull("end_date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field end_date to null.");
            } else {
                obj.setEnd_date((double) json.getDouble("end_date"));
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("is_media")) {
            if (json.isNull("is_media")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_media to null.");
            } else {
                obj.setIs_media((int) json.getInt("is_media"));
            }
        }
        if (json.has("is_whole")) {
            if (json.isNull("is_whole")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_whole to null.");
            } else {
                obj.setIs_whole((boolean) json.getBoolean("is_whole"));
            }
        }
        if (json.has("lat")) {
            if (json.isNull("lat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lat to null.");
            } else {
                obj.setLat((double) json.getDouble("lat"));
            }
        }
        // leave_days accepts a JSON null and stores it as null.
        if (json.has("leave_days")) {
            if (json.isNull("leave_days")) {
                obj.setLeave_days(null);
            } else {
                obj.setLeave_days((String) json.getString("leave_days"));
            }
        }
        if (json.has("lng")) {
            if (json.isNull("lng")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lng to null.");
            } else {
                obj.setLng((double) json.getDouble("lng"));
            }
        }
        // A JSON null clears the link; a nested object becomes a new or updated PostPicture row
        // that is then linked.
        if (json.has("picture")) {
            if (json.isNull("picture")) {
                obj.setPicture(null);
            } else {
                // getJSONObject throws JSONException if picture holds a non-object value such as a
                // number.
                PostPicture pictureObj = PostPictureRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("picture"), update);
                obj.setPicture(pictureObj);
            }
        }
        if (json.has("plan_type")) {
            if (json.isNull("plan_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field plan_type to null.");
            } else {
                obj.setPlan_type((int) json.getInt("plan_type"));
            }
        }
        if (json.has("start_date")) {
            if (json.isNull("start_date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field start_date to null.");
            } else {
                obj.setStart_date((double) json.getDouble("start_date"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field state to null.");
            } else {
                obj.setState((int) json.getInt("state"));
            }
        }
        if (json.has("task_post_id")) {
            if (json.isNull("task_post_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field task_post_id to null.");
            } else {
                obj.setTask_post_id((int) json.getInt("task_post_id"));
            }
        }
        if (json.has("text")) {
            if (json.isNull("text")) {
                obj.setText(null);
            } else {
                obj.setText((String) json.getString("text"));
            }
        }
        // user follows the same pattern as picture, creating the MyUser row through
        // MyUserRealmProxy before linking it.
        if (json.has("user")) {
            if (json.isNull("user")) {
                obj.setUser(null);
            } else {
                MyUser userObj = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                obj.setUser(userObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream, dispatching on each name in stream order. For a
     * repeated name the last value wins, and nested objects for picture and user are read in place
     * by their proxies.
     */
    @SuppressWarnings("cast")
    public static ScheduleListModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ScheduleListModel obj = realm.createObject(ScheduleListModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // For non-nullable fields the null token is skipped first so the reader is past the
            // value when IllegalArgumentException is thrown.
            if (name.equals("apptype")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field apptype to null.");
                } else {
                    obj.setApptype((int) reader.nextInt());
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field created_at to null.");
                } else {
                    obj.setCreated_at((double) reader.nextDouble());
                }
            } else if (name.equals("end_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field end_date to null.");
                } else {
                    obj.setEnd_date((double) reader.nextDouble());
                }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("is_media")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_media to null.");
                } else {
                    obj.setIs_media((int) reader.nextInt());
                }
            } else if (name.equals("is_whole")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_whole to null.");
                } else {
                    obj.setIs_whole((boolean) reader.nextBoolean());
                }
            } else if (name.equals("lat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lat to null.");
                } else {
                    obj.setLat((double) reader.nextDouble());
                }
            } else if (name.equals("leave_days")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLeave_days(null);
                } else {
                    obj.setLeave_days((String) reader.nextString());
                }
            } else if (name.equals("lng")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lng to null.");
                } else {
                    obj.setLng((double) reader.nextDouble());
                }
            } else if (name.equals("picture")) {
                // A null picture consumes the null token and clears the link.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPicture(null);
                } else {
                    // The reader is positioned at the nested object, so PostPictureRealmProxy
                    // reads it whole, from beginObject to endObject, before this loop continues
                    // with the next name.
                    PostPicture pictureObj = PostPictureRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setPicture(pictureObj);
                }
            } else if (name.equals("plan_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field plan_type to null.");
                } else {
                    obj.setPlan_type((int) reader.nextInt());
                }
            } else if (name.equals("start_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field start_date to null.");
                } else {
                    obj.setStart_date((double) reader.nextDouble());
                }
            } else if (name.equals("state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field state to null.");
                } else {
                    obj.setState((int) reader.nextInt());
                }
            } else if (name.equals("task_post_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field task_post_id to null.");
                } else {
                    obj.setTask_post_id((int) reader.nextInt());
                }
            } else if (name.equals("text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setText(null);
                } else {
                    obj.setText((String) reader.nextString());
                }
            } else if (name.equals("user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUser(null);
                } else {
                    // Same in-place nested read for user, consuming the entire MyUser object from
                    // the stream.
                    MyUser userObj = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setUser(userObj);
                }
            } else {
                // Unknown names have their whole value skipped, nested structures included, so the
                // next nextName call lands on a name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object unchanged when it is already managed by a Realm with the same path; an
     * unmanaged object or one from a different file is copied field by field into a new row.
     */
    public static ScheduleListModel copyOrUpdate(Realm realm, ScheduleListModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Copies an unmanaged or foreign ScheduleListModel into a new row, copying scalars directly
     * and linked objects through cache or the linked proxy's copyOrUpdate.
     */
    public static ScheduleListModel copy(Realm realm, ScheduleListModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        ScheduleListModel realmObject = (ScheduleListModel) realm.createObject(ScheduleListModel.class);
        // Registered in cache before any links are followed, so a linked object that refers back
        // to this source finds the new row instead of copying it again.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setApptype(newObject.getApptype());
        realmObject.setCreated_at(newObject.getCreated_at());
        realmObject.setEnd_date(newObject.getEnd_date());
        realmObject.setId(newObject.getId());
        realmObject.setIs_media(newObject.getIs_media());
        realmObject.setIs_whole(newObject.is_whole());
        realmObject.setLat(newObject.getLat());
        realmObject.setLeave_days(newObject.getLeave_days());
        realmObject.setLng(newObject.getLng());

        // A picture already copied earlier in this pass is reused from cache, so two models
        // sharing one PostPicture end up linked to the same new row.
        PostPicture pictureObj = newObject.getPicture();
        if (pictureObj != null) {
            PostPicture cachepicture = (PostPicture) cache.get(pictureObj);
            if (cachepicture != null) {
                realmObject.setPicture(cachepicture);
            } else {
                // Otherwise PostPictureRealmProxy decides between reusing an object already
                // managed by this Realm and copying it.
                realmObject.setPicture(PostPictureRealmProxy.copyOrUpdate(realm, pictureObj, update, cache));
            }
        } else {
            // A source without a picture leaves the new row's link explicitly empty.
            realmObject.setPicture(null);
        }
        realmObject.setPlan_type(newObject.getPlan_type());
        realmObject.setStart_date(newObject.getStart_date());
        realmObject.setState(newObject.getState());
        realmObject.setTask_post_id(newObject.getTask_post_id());
        realmObject.setText(newObject.getText());

        // user is resolved exactly like picture: a cache hit reuses the copied MyUser, otherwise
        // MyUserRealmProxy.copyOrUpdate supplies it.
        MyUser userObj = newObject.getUser();
        if (userObj != null) {
            MyUser cacheuser = (MyUser) cache.get(userObj);
            if (cacheuser != null) {
                realmObject.setUser(cacheuser);
            } else {
                realmObject.setUser(MyUserRealmProxy.copyOrUpdate(realm, userObj, update, cache));
            }
        } else {
            realmObject.setUser(null);
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged ScheduleListModel from a managed one. It returns null past maxDepth or
     * for null input, and shares standalone instances through cache so that repeated references
     * within one call tree map to one object.
     */
    public static ScheduleListModel createDetachedCopy(ScheduleListModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<ScheduleListModel> cachedObject = (CacheData) cache.get(realmObject);
        ScheduleListModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at the same or a greater depth, so the earlier copy already has at
                // least as deep a link tree and is returned as it is.
                return cachedObject.object;
            } else {
                // Seen before but deeper than now: the same instance is refilled from this
                // shallower depth so its links can go further. With maxDepth 2, a visit at depth 2
                // leaves picture null (depth 3), and a later visit at depth 1 fills it.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new ScheduleListModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Scalar fields are copied directly; picture and user are copied through their own
        // createDetachedCopy at currentDepth + 1, so with maxDepth 0 both links come back null.
        standaloneObject.setApptype(realmObject.getApptype());
        standaloneObject.setCreated_at(realmObject.getCreated_at());
        standaloneObject.setEnd_date(realmObject.getEnd_date());
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setIs_media(realmObject.getIs_media());
        standaloneObject.setIs_whole(realmObject.is_whole());
        standaloneObject.setLat(realmObject.getLat());
        standaloneObject.setLeave_days(realmObject.getLeave_days());
        standaloneObject.setLng(realmObject.getLng());

        // Deep copy of picture
        standaloneObject.setPicture(PostPictureRealmProxy.createDetachedCopy(realmObject.getPicture(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setPlan_type(realmObject.getPlan_type());
        standaloneObject.setStart_date(realmObject.getStart_date());
        standaloneObject.setState(realmObject.getState());
        standaloneObject.setTask_post_id(realmObject.getTask_post_id());
        standaloneObject.setText(realmObject.getText());

        // Deep copy of user
        standaloneObject.setUser(MyUserRealmProxy.createDetachedCopy(realmObject.getUser(), currentDepth + 1, maxDepth, cache));
        return standaloneObject;
    }

    /**
     * Returns "Invalid object" when the row is no longer valid; otherwise it lists every field,
     * printing null strings as the text null.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ScheduleListModel = [");
        stringBuilder.append("{apptype:");
        stringBuilder.append(getApptype());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(getCreated_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end_date:");
        stringBuilder.append(getEnd_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_media:");
        stringBuilder.append(getIs_media());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_whole:");
        stringBuilder.append(is_whole());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lat:");
        stringBuilder.append(getLat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leave_days:");
        stringBuilder.append(getLeave_days() != null ? getLeave_days() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lng:");
        stringBuilder.append(getLng());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{picture:");
        // Linked objects are shown only by type name or null, so printing does not recurse into
        // PostPicture or MyUser.
        stringBuilder.append(getPicture() != null ? "PostPicture" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{plan_type:");
        stringBuilder.append(getPlan_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_date:");
        stringBuilder.append(getStart_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(getState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{task_post_id:");
        stringBuilder.append(getTask_post_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(getText() != null ? getText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(getUser() != null ? "MyUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hash of Realm path, table name and row index using the 17/31 scheme. The 64-bit index is
     * folded to 32 bits by XOR of its halves; for example, index 2^32 + 1 folds to 1 XOR 1 = 0.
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
     * Two proxies are equal only when they point at the same row index of the same table in Realm
     * files with the same path; field values, including links, are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ScheduleListModelRealmProxy aScheduleListModel = (ScheduleListModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aScheduleListModel.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aScheduleListModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is the last test, applied only after path and table name have matched.
        if (row.getIndex() != aScheduleListModel.row.getIndex()) return false;

        return true;
    }

}
