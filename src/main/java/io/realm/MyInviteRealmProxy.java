/*
 * Maps the MyInvite model onto a Realm table named "class_MyInvite": the proxy subclass overrides
 * every getter and setter to read and write one row through column numbers held in
 * MyInviteColumnInfo. Static helpers build the table (initTable) or check an existing file against
 * the expected eleven columns (validateTable, which returns the column info the constructor casts
 * and stores). Managed objects are produced from a JSONObject, from a streaming JsonReader, or
 * from a plain instance via copyOrUpdate, which routes to copy or update. createDetachedCopy goes
 * the other way, building plain MyInvite objects down to a depth limit. The sender link is handled
 * at each step by delegating to InviteSenderModelRealmProxy with the same cache map, so one source
 * sender is converted once per call tree.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.InviteSenderModel;
import com.jw.iworker.db.model.New.MyInvite;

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

public class MyInviteRealmProxy extends MyInvite
    implements RealmObjectProxy {

    /**
     * Holds the column number of each MyInvite field, looked up once from the live table so
     * accessors address cells by number instead of by name.
     */
    static final class MyInviteColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long companyIdIndex;
        public final long companyNameIndex;
        public final long dateIndex;
        public final long fullnameIndex;
        public final long inviteIdIndex;
        public final long inviteStateIndex;
        public final long inviteTimeIndex;
        public final long senderIndex;
        public final long textIndex;
        public final long titleIndex;

        MyInviteColumnInfo(String path, Table table) {
            // Each index is stored twice: in a typed final field for the accessors and in this
            // name-to-index map passed to setIndicesMap, so lookups by name and by field see the
            // same numbers; the capacity 11 matches the eleven columns.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            this.idIndex = getValidColumnIndex(path, table, "MyInvite", "id");
            indicesMap.put("id", this.idIndex);

            this.companyIdIndex = getValidColumnIndex(path, table, "MyInvite", "companyId");
            indicesMap.put("companyId", this.companyIdIndex);

            this.companyNameIndex = getValidColumnIndex(path, table, "MyInvite", "companyName");
            indicesMap.put("companyName", this.companyNameIndex);

            this.dateIndex = getValidColumnIndex(path, table, "MyInvite", "date");
            indicesMap.put("date", this.dateIndex);

            this.fullnameIndex = getValidColumnIndex(path, table, "MyInvite", "fullname");
            indicesMap.put("fullname", this.fullnameIndex);

            this.inviteIdIndex = getValidColumnIndex(path, table, "MyInvite", "inviteId");
            indicesMap.put("inviteId", this.inviteIdIndex);

            this.inviteStateIndex = getValidColumnIndex(path, table, "MyInvite", "inviteState");
            indicesMap.put("inviteState", this.inviteStateIndex);

            this.inviteTimeIndex = getValidColumnIndex(path, table, "MyInvite", "inviteTime");
            indicesMap.put("inviteTime", this.inviteTimeIndex);

            this.senderIndex = getValidColumnIndex(path, table, "MyInvite", "sender");
            indicesMap.put("sender", this.senderIndex);

            this.textIndex = getValidColumnIndex(path, table, "MyInvite", "text");
            indicesMap.put("text", this.textIndex);

            this.titleIndex = getValidColumnIndex(path, table, "MyInvite", "title");
            indicesMap.put("title", this.titleIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once in the constructor; every accessor reads its column number from here, so a proxy
     * only works against a table whose layout matches the info it was built with.
     */
    private final MyInviteColumnInfo columnInfo;
    /**
     * Same names and order as the columns added in initTable; wrapped as unmodifiable because
     * getFieldNames hands out this one shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("companyId");
        fieldNames.add("companyName");
        fieldNames.add("date");
        fieldNames.add("fullname");
        fieldNames.add("inviteId");
        fieldNames.add("inviteState");
        fieldNames.add("inviteTime");
        fieldNames.add("sender");
        fieldNames.add("text");
        fieldNames.add("title");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must really be a MyInviteColumnInfo, such as the value returned by
     * validateTable or realm.schema.getColumnInfo(MyInvite.class); any other ColumnInfo fails with
     * ClassCastException here. The inherited realm and row fields are not set by this constructor;
     * the shown callers assign them right after construction.
     */
    MyInviteRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyInviteColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        // Every accessor calls realm.checkIfValid before touching the row, so a proxy whose Realm
        // can no longer be used fails at this call rather than reading the underlying row.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long getCompanyId() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.companyIdIndex);
    }

    public void setCompanyId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.companyIdIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getCompanyName() {
        realm.checkIfValid();
        // String columns are created nullable, so this may return null when the cell was cleared
        // through setNull.
        return (java.lang.String) row.getString(columnInfo.companyNameIndex);
    }

    public void setCompanyName(String value) {
        realm.checkIfValid();
        // Null is routed to setNull instead of setString, clearing the cell; the column accepts
        // this because initTable adds it as nullable and validateTable requires that.
        if (value == null) {
            row.setNull(columnInfo.companyNameIndex);
            return;
        }
        row.setString(columnInfo.companyNameIndex, value);
    }

    @SuppressWarnings("cast")
    public double getDate() {
        realm.checkIfValid();
        // The date is kept as a DOUBLE column and returned as stored; it has no nullable form, so
        // an unset row reads whatever default the table gives.
        return (double) row.getDouble(columnInfo.dateIndex);
    }

    public void setDate(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.dateIndex, value);
    }

    @SuppressWarnings("cast")
    public String getFullname() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.fullnameIndex);
    }

    public void setFullname(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.fullnameIndex);
            return;
        }
        row.setString(columnInfo.fullnameIndex, value);
    }

    @SuppressWarnings("cast")
    public long getInviteId() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.inviteIdIndex);
    }

    public void setInviteId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.inviteIdIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getInviteState() {
        realm.checkIfValid();
        // The column is a 64-bit INTEGER narrowed to int here, so a stored value beyond int range
        // wraps: 4294967297L comes back as 1.
        return (int) row.getLong(columnInfo.inviteStateIndex);
    }

    public void setInviteState(int value) {
        realm.checkIfValid();
        // Widened to long before storing, so any int value round-trips exactly through
        // getInviteState.
        row.setLong(columnInfo.inviteStateIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public double getInviteTime() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.inviteTimeIndex);
    }

    public void setInviteTime(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.inviteTimeIndex, value);
    }

    @SuppressWarnings("cast")
    public InviteSenderModel getSender() {
        realm.checkIfValid();
        // A null link is tested first because a cleared link has no target row to fetch; in that
        // case the getter returns null instead of calling getLink.
        if (row.isNullLink(columnInfo.senderIndex)) {
            return null;
        }
        // getLink yields a row number in the InviteSenderModel table, and realm.get wraps that row
        // as a managed sender object of this same Realm.
        return realm.get(InviteSenderModel.class, row.getLink(columnInfo.senderIndex));
    }

    /**
     * Null clears the link; a non-null sender must pass isValid and belong to this exact Realm
     * instance, compared by reference, because the link stores only a row number that is
     * meaningful within this Realm's own sender table.
     */
    public void setSender(InviteSenderModel value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.senderIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Only the target row's index is written; the sender's field values stay where they are in
        // the sender table.
        row.setLink(columnInfo.senderIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public String getText() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.textIndex);
    }

    public void setText(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.textIndex);
            return;
        }
        row.setString(columnInfo.textIndex, value);
    }

    @SuppressWarnings("cast")
    public String getTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.titleIndex);
    }

    public void setTitle(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.titleIndex);
            return;
        }
        row.setString(columnInfo.titleIndex, value);
    }

    /**
     * Creates and lays out the table only when it is absent; an existing table is returned as
     * found, with no check of its columns, which is what validateTable is for.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyInvite")) {
            Table table = transaction.getTable("class_MyInvite");
            // Columns are added in the same order as FIELD_NAMES; primitive fields get
            // non-nullable columns and String fields nullable ones, the combination validateTable
            // later insists on.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "companyId", false);
            table.addColumn(RealmFieldType.STRING, "companyName", true);
            table.addColumn(RealmFieldType.DOUBLE, "date", false);
            table.addColumn(RealmFieldType.STRING, "fullname", true);
            table.addColumn(RealmFieldType.INTEGER, "inviteId", false);
            table.addColumn(RealmFieldType.INTEGER, "inviteState", false);
            table.addColumn(RealmFieldType.DOUBLE, "inviteTime", false);
            // The sender link needs its target table to exist before addColumnLink can point at
            // it, so the sender table is created first when missing.
            if (!transaction.hasTable("class_InviteSenderModel")) {
                InviteSenderModelRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "sender", transaction.getTable("class_InviteSenderModel"));
            table.addColumn(RealmFieldType.STRING, "text", true);
            table.addColumn(RealmFieldType.STRING, "title", true);
            // The id column receives a search index and then becomes the primary key, which the
            // primary-key lookups in createOrUpdateUsingJsonObject and copyOrUpdate depend on.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_MyInvite");
    }

    /**
     * Checks an existing file's table against this model in a fixed order: presence of the table,
     * an exact column count, then each field's name, type and nullability, throwing
     * RealmMigrationNeededException with the file path at the first mismatch. Primitive fields
     * must be non-nullable and String fields nullable. On success it returns the column info that
     * proxies for this Realm are built with.
     */
    public static MyInviteColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyInvite")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyInvite class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyInvite");
        // The count must be exactly 11, so an extra column fails here just as a missing one does;
        // a table with 12 columns is rejected before any name is checked.
        if (table.getColumnCount() != 11) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 11 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // The loop bound of 11 is valid because the count was just checked; the resulting
        // name-to-type map drives the presence and type checks that follow.
        for (long i = 0; i < 11; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability, primary key and link checks
        // below use its column numbers.
        final MyInviteColumnInfo columnInfo = new MyInviteColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // id must be both the primary key and indexed, matching what initTable creates; a file
        // with the column but without either setting still fails.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("companyId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'companyId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("companyId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'companyId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.companyIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'companyId' does support null values in the existing Realm file. Use corresponding boxed type for field 'companyId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("companyName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'companyName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("companyName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'companyName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.companyNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'companyName' is required. Either set @Required to field 'companyName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("fullname")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fullname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fullname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'fullname' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.fullnameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'fullname' is required. Either set @Required to field 'fullname' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("inviteId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'inviteId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("inviteId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'inviteId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.inviteIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'inviteId' does support null values in the existing Realm file. Use corresponding boxed type for field 'inviteId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("inviteState")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'inviteState' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("inviteState") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'inviteState' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.inviteStateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'inviteState' does support null values in the existing Realm file. Use corresponding boxed type for field 'inviteState' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("inviteTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'inviteTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("inviteTime") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'inviteTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.inviteTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'inviteTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'inviteTime' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The sender checks differ from the others: the column must be an OBJECT link, the sender
        // table must exist, and the link's target table must have the same schema as that sender
        // table.
        if (!columnTypes.containsKey("sender")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sender'");
        }
        if (columnTypes.get("sender") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'InviteSenderModel' for field 'sender'");
        }
        if (!transaction.hasTable("class_InviteSenderModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_InviteSenderModel' for field 'sender'");
        }
        Table table_sender = transaction.getTable("class_InviteSenderModel");
        if (!table.getLinkTarget(columnInfo.senderIndex).hasSameSchema(table_sender)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'sender': '" + table.getLinkTarget(columnInfo.senderIndex).getName() + "' expected - was '" + table_sender.getName() + "'");
        }
        if (!columnTypes.containsKey("text")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("text") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'text' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.textIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'text' is required. Either set @Required to field 'text' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the fixed table name that initTable and validateTable look up.
     */
    public static String getTableName() {
        return "class_MyInvite";
    }

    /**
     * Returns the shared unmodifiable list, in column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set, a row whose primary key equals the JSON "id" is wrapped in a fresh proxy
     * and edited in place; otherwise a new object is created. Each key present in the JSON is then
     * applied: null for a primitive field throws IllegalArgumentException, null for a String or
     * the sender clears it, and absent keys leave the value untouched. For example, update=true
     * with {"id":5,"title":null} finds the row with id 5, sets id to 5 again, clears title and
     * keeps every other column.
     */
    @SuppressWarnings("cast")
    public static MyInvite createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyInvite obj = null;
        if (update) {
            Table table = realm.getTable(MyInvite.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                // findFirstLong returns -1 when no row holds that key, which leaves obj null so
                // the creation branch below runs.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    obj = new MyInviteRealmProxy(realm.schema.getColumnInfo(MyInvite.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // The creation path depends on the JSON: a numeric "id" creates the row with that primary
        // key, a missing "id" creates it without one.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (MyInvite) realm.createObject(MyInvite.class, null);
                } else {
                    obj = (MyInvite) realm.createObject(MyInvite.class, json.getLong("id"));
                }
            } else {
                obj = (MyInvite) realm.createObject(MyInvite.class);
            }
        }
        // id is written again even after creating the row with it, because every field present in
        // the JSON is applied by the same sequence of steps.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("companyId")) {
            if (json.isNull("companyId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field companyId to null.");
            } else {
                obj.setCompanyId((long) json.getLong("companyId"));
            }
        }
        if (json.has("companyName")) {
            if (json.isNull("companyName")) {
                obj.setCompanyName(null);
            } else {
                obj.setCompanyName((String) json.getString("companyName"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field date to null.");
            } else {
                obj.setDate((double) json.getDouble("date"));
            }
        }
        if (json.has("fullname")) {
            if (json.isNull("fullname")) {
                obj.setFullname(null);
            } else {
                obj.setFullname((String) json.getString("fullname"));
            }
        }
        if (json.has("inviteId")) {
            if (json.isNull("inviteId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field inviteId to null.");
            } else {
                obj.setInviteId((long) json.getLong("inviteId"));
            }
        }
        if (json.has("inviteState")) {
            if (json.isNull("inviteState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field inviteState to null.");
            } else {
                obj.setInviteState((int) json.getInt("inviteState"));
            }
        }
        if (json.has("inviteTime")) {
            if (json.isNull("inviteTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field inviteTime to null.");
            } else {
                obj.setInviteTime((double) json.getDouble("inviteTime"));
            }
        }
        if (json.has("sender")) {
            if (json.isNull("sender")) {
                obj.setSender(null);
            } else {
                // The nested sender object is parsed recursively with the same update flag, so it
                // may edit an existing sender row rather than add a new one.
                InviteSenderModel senderObj = InviteSenderModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("sender"), update);
                obj.setSender(senderObj);
            }
        }
        if (json.has("text")) {
            if (json.isNull("text")) {
                obj.setText(null);
            } else {
                obj.setText((String) json.getString("text"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.setTitle(null);
            } else {
                obj.setTitle((String) json.getString("title"));
            }
        }
        return obj;
    }

    /**
     * Creates the object before reading anything, then assigns fields as their names arrive in the
     * stream, in whatever order the JSON lists them. Names that match no field are skipped with
     * skipValue, and a null for a primitive field is consumed before the IllegalArgumentException
     * so the reader's state stays consistent.
     */
    @SuppressWarnings("cast")
    public static MyInvite createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created without a primary key argument, and the update flag of the
        // JSONObject path has no counterpart here: every call adds a new row.
        MyInvite obj = realm.createObject(MyInvite.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("companyId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field companyId to null.");
                } else {
                    obj.setCompanyId((long) reader.nextLong());
                }
            } else if (name.equals("companyName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCompanyName(null);
                } else {
                    obj.setCompanyName((String) reader.nextString());
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field date to null.");
                } else {
                    obj.setDate((double) reader.nextDouble());
                }
            } else if (name.equals("fullname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFullname(null);
                } else {
                    obj.setFullname((String) reader.nextString());
                }
            } else if (name.equals("inviteId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field inviteId to null.");
                } else {
                    obj.setInviteId((long) reader.nextLong());
                }
            } else if (name.equals("inviteState")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field inviteState to null.");
                } else {
                    obj.setInviteState((int) reader.nextInt());
                }
            } else if (name.equals("inviteTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field inviteTime to null.");
                } else {
                    obj.setInviteTime((double) reader.nextDouble());
                }
            } else if (name.equals("sender")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSender(null);
                } else {
                    // The reader is positioned at the nested object; the sender proxy reads it
                    // through its end, so this loop continues at the next name of the outer
                    // object.
                    InviteSenderModel senderObj = InviteSenderModelRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setSender(senderObj);
                }
            } else if (name.equals("text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setText(null);
                } else {
                    obj.setText((String) reader.nextString());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTitle(null);
                } else {
                    obj.setTitle((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself when it already belongs to a Realm at the same path. Otherwise,
     * with update set, it looks up a row by getId: if found it edits that row through update, and
     * if not it falls back to copy, still passing the caller's update flag so the nested sender
     * may be updated.
     */
    public static MyInvite copyOrUpdate(Realm realm, MyInvite object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The test compares file paths, so an object managed by another Realm instance open on the
        // same file is returned unchanged rather than copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyInvite realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyInvite.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MyInviteRealmProxy(realm.schema.getColumnInfo(MyInvite.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache maps the source object to its managed counterpart, so later steps of
                // the same call tree that meet this source object reuse the row.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // A local flag is cleared here instead of the parameter, so a missing row leads to
                // copy while update still reaches copy for the sender.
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
     * Creates the row with the source's id as primary key and registers it in the cache before
     * copying the sender, so any later lookup of the same source object in this call tree finds
     * the new managed row instead of creating a second one.
     */
    public static MyInvite copy(Realm realm, MyInvite newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MyInvite realmObject = (MyInvite) realm.createObject(MyInvite.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setCompanyId(newObject.getCompanyId());
        realmObject.setCompanyName(newObject.getCompanyName());
        realmObject.setDate(newObject.getDate());
        realmObject.setFullname(newObject.getFullname());
        realmObject.setInviteId(newObject.getInviteId());
        realmObject.setInviteState(newObject.getInviteState());
        realmObject.setInviteTime(newObject.getInviteTime());

        // A sender already converted in this call tree is taken from the cache; otherwise it goes
        // through copyOrUpdate with the caller's update flag, which may reuse or edit an existing
        // sender row.
        InviteSenderModel senderObj = newObject.getSender();
        if (senderObj != null) {
            InviteSenderModel cachesender = (InviteSenderModel) cache.get(senderObj);
            if (cachesender != null) {
                realmObject.setSender(cachesender);
            } else {
                realmObject.setSender(InviteSenderModelRealmProxy.copyOrUpdate(realm, senderObj, update, cache));
            }
        } else {
            realmObject.setSender(null);
        }
        realmObject.setText(newObject.getText());
        realmObject.setTitle(newObject.getTitle());
        return realmObject;
    }

    /**
     * Returns null past maxDepth or for a null input. The cache maps each managed object to its
     * plain copy and the smallest depth it was reached at; meeting it again at that depth or
     * deeper reuses the copy, while meeting it shallower refills the same copy so the sender gets
     * the larger remaining depth. With maxDepth 1, the invite at depth 0 and its sender at depth 1
     * are copied, and any link of the sender at depth 2 comes back null.
     */
    public static MyInvite createDetachedCopy(MyInvite realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyInvite> cachedObject = (CacheData) cache.get(realmObject);
        MyInvite standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MyInvite();
            // The new plain object is cached before its sender is copied, so the entry exists
            // while the recursion below runs.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setCompanyId(realmObject.getCompanyId());
        standaloneObject.setCompanyName(realmObject.getCompanyName());
        standaloneObject.setDate(realmObject.getDate());
        standaloneObject.setFullname(realmObject.getFullname());
        standaloneObject.setInviteId(realmObject.getInviteId());
        standaloneObject.setInviteState(realmObject.getInviteState());
        standaloneObject.setInviteTime(realmObject.getInviteTime());

        // Deep copy of sender
        standaloneObject.setSender(InviteSenderModelRealmProxy.createDetachedCopy(realmObject.getSender(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setText(realmObject.getText());
        standaloneObject.setTitle(realmObject.getTitle());
        return standaloneObject;
    }

    /**
     * Overwrites every field of the existing row except id, which stays as the primary key the row
     * was found by. The sender always goes through copyOrUpdate with update set to true,
     * regardless of the flag the caller passed to copyOrUpdate.
     */
    static MyInvite update(Realm realm, MyInvite realmObject, MyInvite newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setCompanyId(newObject.getCompanyId());
        realmObject.setCompanyName(newObject.getCompanyName());
        realmObject.setDate(newObject.getDate());
        realmObject.setFullname(newObject.getFullname());
        realmObject.setInviteId(newObject.getInviteId());
        realmObject.setInviteState(newObject.getInviteState());
        realmObject.setInviteTime(newObject.getInviteTime());
        InviteSenderModel senderObj = newObject.getSender();
        if (senderObj != null) {
            // The cache is checked first so a sender already converted in this call tree is linked
            // again instead of being copied a second time.
            InviteSenderModel cachesender = (InviteSenderModel) cache.get(senderObj);
            if (cachesender != null) {
                realmObject.setSender(cachesender);
            } else {
                realmObject.setSender(InviteSenderModelRealmProxy.copyOrUpdate(realm, senderObj, true, cache));
            }
        } else {
            realmObject.setSender(null);
        }
        realmObject.setText(newObject.getText());
        realmObject.setTitle(newObject.getTitle());
        return realmObject;
    }

    @Override
    public String toString() {
        // An object whose row is no longer valid prints a fixed marker instead of reading columns,
        // which would fail.
        if (!isValid()) {
            return "Invalid object";
        }
        // The output looks like "MyInvite = [{id:5},{companyId:2},{companyName:null},...]"; null
        // Strings print as "null".
        StringBuilder stringBuilder = new StringBuilder("MyInvite = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyId:");
        stringBuilder.append(getCompanyId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyName:");
        stringBuilder.append(getCompanyName() != null ? getCompanyName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(getDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullname:");
        stringBuilder.append(getFullname() != null ? getFullname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inviteId:");
        stringBuilder.append(getInviteId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inviteState:");
        stringBuilder.append(getInviteState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inviteTime:");
        stringBuilder.append(getInviteTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sender:");
        // Only the type name is printed for a linked sender, not its field values, so the text
        // stays one level deep.
        stringBuilder.append(getSender() != null ? "InviteSenderModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(getText() != null ? getText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash comes from where the row lives, its Realm path, table name and row index, not from
     * field values, so editing a field leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded by XOR of its high and low halves; index 5 contributes 5,
        // index 4294967297 contributes 1 xor 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class, Realm path, table name and row index,
     * so two proxies over the same row compare equal even when they are different Java objects or
     * come from different Realm instances on one file.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared exactly, so a plain MyInvite never equals a proxy even when every
        // field value matches.
        if (o == null || getClass() != o.getClass()) return false;
        MyInviteRealmProxy aMyInvite = (MyInviteRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyInvite.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyInvite.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aMyInvite.row.getIndex()) return false;

        return true;
    }

}
