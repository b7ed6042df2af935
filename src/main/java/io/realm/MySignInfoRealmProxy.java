/*
 * Maps the MySignInfo model onto the class_MySignInfo table of 18 columns (longs, one int,
 * doubles, nullable strings and four links to MyCustomer, PostPicture, MyTask and MyUser rows),
 * with id as its indexed primary key. Accessors go through the inherited realm and row fields,
 * using indices in MySignInfoColumnInfo that are resolved once when the schema is validated. Work
 * on linked objects is handed to the linked class's proxy: JSON parsing recurses into it,
 * copyOrUpdate and update copy or update linked objects through a shared cache, and
 * createDetachedCopy descends into them with a depth limit. When update is true, incoming data
 * whose id matches an existing row overwrites that row instead of creating a new one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyCustomer;
import com.jw.iworker.db.model.New.MySignInfo;
import com.jw.iworker.db.model.New.MyTask;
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

public class MySignInfoRealmProxy extends MySignInfo
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the 18 fields, resolved by name against the table once, so
     * every accessor reads its column by index.
     */
    static final class MySignInfoColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long addressIndex;
        public final long address_idIndex;
        public final long attend_typeIndex;
        public final long company_idIndex;
        public final long company_nameIndex;
        public final long customerIndex;
        public final long dateIndex;
        public final long lastreplyIndex;
        public final long latIndex;
        public final long lngIndex;
        public final long pictureIndex;
        public final long post_comment_idIndex;
        public final long remarksIndex;
        public final long storeIndex;
        public final long taskIndex;
        public final long task_post_idIndex;
        public final long userIndex;

        MySignInfoColumnInfo(String path, Table table) {
            // The map is sized for the 18 fields registered below, one entry per column.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(18);
            this.idIndex = getValidColumnIndex(path, table, "MySignInfo", "id");
            indicesMap.put("id", this.idIndex);

            this.addressIndex = getValidColumnIndex(path, table, "MySignInfo", "address");
            indicesMap.put("address", this.addressIndex);

            this.address_idIndex = getValidColumnIndex(path, table, "MySignInfo", "address_id");
            indicesMap.put("address_id", this.address_idIndex);

            this.attend_typeIndex = getValidColumnIndex(path, table, "MySignInfo", "attend_type");
            indicesMap.put("attend_type", this.attend_typeIndex);

            this.company_idIndex = getValidColumnIndex(path, table, "MySignInfo", "company_id");
            indicesMap.put("company_id", this.company_idIndex);

            this.company_nameIndex = getValidColumnIndex(path, table, "MySignInfo", "company_name");
            indicesMap.put("company_name", this.company_nameIndex);

            this.customerIndex = getValidColumnIndex(path, table, "MySignInfo", "customer");
            indicesMap.put("customer", this.customerIndex);

            this.dateIndex = getValidColumnIndex(path, table, "MySignInfo", "date");
            indicesMap.put("date", this.dateIndex);

            this.lastreplyIndex = getValidColumnIndex(path, table, "MySignInfo", "lastreply");
            indicesMap.put("lastreply", this.lastreplyIndex);

            this.latIndex = getValidColumnIndex(path, table, "MySignInfo", "lat");
            indicesMap.put("lat", this.latIndex);

            this.lngIndex = getValidColumnIndex(path, table, "MySignInfo", "lng");
            indicesMap.put("lng", this.lngIndex);

            this.pictureIndex = getValidColumnIndex(path, table, "MySignInfo", "picture");
            indicesMap.put("picture", this.pictureIndex);

            this.post_comment_idIndex = getValidColumnIndex(path, table, "MySignInfo", "post_comment_id");
            indicesMap.put("post_comment_id", this.post_comment_idIndex);

            this.remarksIndex = getValidColumnIndex(path, table, "MySignInfo", "remarks");
            indicesMap.put("remarks", this.remarksIndex);

            this.storeIndex = getValidColumnIndex(path, table, "MySignInfo", "store");
            indicesMap.put("store", this.storeIndex);

            this.taskIndex = getValidColumnIndex(path, table, "MySignInfo", "task");
            indicesMap.put("task", this.taskIndex);

            this.task_post_idIndex = getValidColumnIndex(path, table, "MySignInfo", "task_post_id");
            indicesMap.put("task_post_id", this.task_post_idIndex);

            this.userIndex = getValidColumnIndex(path, table, "MySignInfo", "user");
            indicesMap.put("user", this.userIndex);

            // setIndicesMap hands the name-to-index map to the ColumnInfo base, so lookups by
            // field name work as well as the typed index fields.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * The typed column info this proxy reads indices from; it is shared by the proxies built from
     * the same schema entry.
     */
    private final MySignInfoColumnInfo columnInfo;
    /**
     * Field names in the same order initTable adds the columns, wrapped unmodifiable so
     * getFieldNames can return this one shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("address");
        fieldNames.add("address_id");
        fieldNames.add("attend_type");
        fieldNames.add("company_id");
        fieldNames.add("company_name");
        fieldNames.add("customer");
        fieldNames.add("date");
        fieldNames.add("lastreply");
        fieldNames.add("lat");
        fieldNames.add("lng");
        fieldNames.add("picture");
        fieldNames.add("post_comment_id");
        fieldNames.add("remarks");
        fieldNames.add("store");
        fieldNames.add("task");
        fieldNames.add("task_post_id");
        fieldNames.add("user");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    MySignInfoRealmProxy(ColumnInfo columnInfo) {
        // The cast requires the ColumnInfo built for MySignInfo; any other class's column info
        // throws ClassCastException here.
        this.columnInfo = (MySignInfoColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        // Each accessor calls checkIfValid first, so use through an invalid Realm fails before the
        // row is touched.
        realm.checkIfValid();
        // The cast to long changes nothing; long fields keep the full 64-bit value, unlike
        // attend_type, which is narrowed to int.
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getAddress() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.addressIndex);
    }

    public void setAddress(String value) {
        realm.checkIfValid();
        // address is a nullable column, so null is written with setNull rather than being passed
        // to setString.
        if (value == null) {
            row.setNull(columnInfo.addressIndex);
            return;
        }
        row.setString(columnInfo.addressIndex, value);
    }

    @SuppressWarnings("cast")
    public long getAddress_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.address_idIndex);
    }

    public void setAddress_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.address_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getAttend_type() {
        realm.checkIfValid();
        // The stored 64-bit value is narrowed to int, keeping only the low 32 bits: a stored
        // 4294967298 reads back as 2.
        return (int) row.getLong(columnInfo.attend_typeIndex);
    }

    public void setAttend_type(int value) {
        realm.checkIfValid();
        // Widening the int to long is exact, so any int written here reads back unchanged through
        // getAttend_type.
        row.setLong(columnInfo.attend_typeIndex, (long) value);
    }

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
    public String getCompany_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.company_nameIndex);
    }

    public void setCompany_name(String value) {
        realm.checkIfValid();
        // company_name is nullable, so null is written with setNull and never passed to setString.
        if (value == null) {
            row.setNull(columnInfo.company_nameIndex);
            return;
        }
        row.setString(columnInfo.company_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public MyCustomer getCustomer() {
        realm.checkIfValid();
        // The link column holds either no target or the index of a row in the MyCustomer table;
        // isNullLink tells the two apart so realm.get is only asked for a real row.
        if (row.isNullLink(columnInfo.customerIndex)) {
            return null;
        }
        // realm.get returns a MyCustomer accessor for the linked row; changes through it write
        // straight to that row.
        return realm.get(MyCustomer.class, row.getLink(columnInfo.customerIndex));
    }

    public void setCustomer(MyCustomer value) {
        realm.checkIfValid();
        if (value == null) {
            // null clears only the link; the MyCustomer row it pointed to stays in its table.
            row.nullifyLink(columnInfo.customerIndex);
            return;
        }
        // The link stores a row index, so the value must be a valid managed object; a standalone
        // or deleted object fails isValid and is rejected with IllegalArgumentException.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Realm instances are compared by reference, so an object from another Realm instance is
        // rejected even if that instance opens the same file.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // The link records only the target's row index within the MyCustomer table.
        row.setLink(columnInfo.customerIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public double getDate() {
        realm.checkIfValid();
        // date is a non-nullable double column, so it always reads back as a number and never as
        // null.
        return (double) row.getDouble(columnInfo.dateIndex);
    }

    public void setDate(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.dateIndex, value);
    }

    @SuppressWarnings("cast")
    public double getLastreply() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.lastreplyIndex);
    }

    public void setLastreply(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.lastreplyIndex, value);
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
    public double getLng() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.lngIndex);
    }

    public void setLng(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.lngIndex, value);
    }

    @SuppressWarnings("cast")
    public PostPicture getPicture() {
        realm.checkIfValid();
        // A null link yields null rather than a PostPicture accessor.
        if (row.isNullLink(columnInfo.pictureIndex)) {
            return null;
        }
        return realm.get(PostPicture.class, row.getLink(columnInfo.pictureIndex));
    }

    public void setPicture(PostPicture value) {
        realm.checkIfValid();
        // Same rules as setCustomer: null clears the link, and otherwise the value must be a valid
        // managed PostPicture from this very Realm instance before its row index is stored.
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
    public long getPost_comment_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.post_comment_idIndex);
    }

    public void setPost_comment_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.post_comment_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getRemarks() {
        realm.checkIfValid();
        // remarks is nullable, so a cleared column reads back as null rather than an empty string.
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
    public String getStore() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.storeIndex);
    }

    public void setStore(String value) {
        realm.checkIfValid();
        // store is nullable, so null is written with setNull rather than being passed to
        // setString.
        if (value == null) {
            row.setNull(columnInfo.storeIndex);
            return;
        }
        row.setString(columnInfo.storeIndex, value);
    }

    @SuppressWarnings("cast")
    public MyTask getTask() {
        realm.checkIfValid();
        // A null link yields null rather than a MyTask accessor.
        if (row.isNullLink(columnInfo.taskIndex)) {
            return null;
        }
        return realm.get(MyTask.class, row.getLink(columnInfo.taskIndex));
    }

    public void setTask(MyTask value) {
        realm.checkIfValid();
        // Same rules as setCustomer: null clears the link, and otherwise the value must be a valid
        // managed MyTask from this very Realm instance.
        if (value == null) {
            row.nullifyLink(columnInfo.taskIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.taskIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public long getTask_post_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.task_post_idIndex);
    }

    public void setTask_post_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.task_post_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public MyUser getUser() {
        realm.checkIfValid();
        // A null link yields null rather than a MyUser accessor.
        if (row.isNullLink(columnInfo.userIndex)) {
            return null;
        }
        return realm.get(MyUser.class, row.getLink(columnInfo.userIndex));
    }

    public void setUser(MyUser value) {
        realm.checkIfValid();
        // Same rules as setCustomer: null clears the link, and otherwise the value must be a valid
        // managed MyUser from this very Realm instance.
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

    public static Table initTable(ImplicitTransaction transaction) {
        // The table is built only when missing; an existing table is returned without any check of
        // its columns, which is validateTable's job.
        if (!transaction.hasTable("class_MySignInfo")) {
            Table table = transaction.getTable("class_MySignInfo");
            // Primitive fields get non-nullable columns and String fields nullable ones, matching
            // what validateTable later requires of an existing file.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "address", true);
            table.addColumn(RealmFieldType.INTEGER, "address_id", false);
            table.addColumn(RealmFieldType.INTEGER, "attend_type", false);
            table.addColumn(RealmFieldType.INTEGER, "company_id", false);
            table.addColumn(RealmFieldType.STRING, "company_name", true);
            // A link column needs its target table in place, so a missing MyCustomer table is
            // first created through its own proxy before addColumnLink refers to it.
            if (!transaction.hasTable("class_MyCustomer")) {
                MyCustomerRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "customer", transaction.getTable("class_MyCustomer"));
            table.addColumn(RealmFieldType.DOUBLE, "date", false);
            table.addColumn(RealmFieldType.DOUBLE, "lastreply", false);
            table.addColumn(RealmFieldType.DOUBLE, "lat", false);
            table.addColumn(RealmFieldType.DOUBLE, "lng", false);
            // The same order holds for each link: PostPicture, then MyTask and MyUser, are created
            // on demand just before their link columns are added.
            if (!transaction.hasTable("class_PostPicture")) {
                PostPictureRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "picture", transaction.getTable("class_PostPicture"));
            table.addColumn(RealmFieldType.INTEGER, "post_comment_id", false);
            table.addColumn(RealmFieldType.STRING, "remarks", true);
            table.addColumn(RealmFieldType.STRING, "store", true);
            if (!transaction.hasTable("class_MyTask")) {
                MyTaskRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "task", transaction.getTable("class_MyTask"));
            table.addColumn(RealmFieldType.INTEGER, "task_post_id", false);
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "user", transaction.getTable("class_MyUser"));
            // id gets a search index and is then made the primary key; validateTable rejects a
            // file missing either one.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_MySignInfo");
    }

    public static MySignInfoColumnInfo validateTable(ImplicitTransaction transaction) {
        // A missing table means the file predates this model, so a RealmMigrationNeededException
        // is thrown rather than the table being created here.
        if (!transaction.hasTable("class_MySignInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MySignInfo class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MySignInfo");
        // A column count other than 18 fails at once, before any name or type is looked at.
        if (table.getColumnCount() != 18) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 18 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reading exactly the first 18 columns covers the whole table because the count check
        // above has already pinned it to 18.
        for (long i = 0; i < 18; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability, primary key and link checks
        // below all need the resolved column indices.
        final MySignInfoColumnInfo columnInfo = new MySignInfoColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // Primitive fields cannot hold null in Java, so each such column must be non-nullable;
        // each check below on a long, int or double column follows the same rule.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The table's primary key column must be exactly the id column; a key on any other column,
        // or none, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // The primary key column must also carry a search index, as initTable sets up.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("address")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("address") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'address' in existing Realm file.");
        }
        // String columns must be nullable, the reverse of the primitive columns; a non-nullable
        // address column fails here.
        if (!table.isColumnNullable(columnInfo.addressIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'address' is required. Either set @Required to field 'address' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("address_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'address_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("address_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'address_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.address_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'address_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'address_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("company_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'company_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("company_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'company_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.company_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'company_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'company_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("company_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'company_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("company_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'company_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.company_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'company_name' is required. Either set @Required to field 'company_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // For a link field, the column being present is not enough: it must be an OBJECT column,
        // class_MyCustomer must exist, and the link's target must have the same schema as that
        // table.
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
        // Comparing the link target with class_MyCustomer catches a link column that points at
        // some other table even though its type is OBJECT.
        if (!table.getLinkTarget(columnInfo.customerIndex).hasSameSchema(table_customer)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'customer': '" + table.getLinkTarget(columnInfo.customerIndex).getName() + "' expected - was '" + table_customer.getName() + "'");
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
        if (!columnTypes.containsKey("lastreply")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastreply' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastreply") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'lastreply' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.lastreplyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastreply' does support null values in the existing Realm file. Use corresponding boxed type for field 'lastreply' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("lng")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lng") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'lng' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.lngIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lng' does support null values in the existing Realm file. Use corresponding boxed type for field 'lng' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // picture gets the same three link checks against class_PostPicture.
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
        if (!columnTypes.containsKey("post_comment_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'post_comment_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("post_comment_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'post_comment_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.post_comment_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'post_comment_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'post_comment_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("store")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'store' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("store") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'store' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.storeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'store' is required. Either set @Required to field 'store' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // task gets the same three link checks against class_MyTask.
        if (!columnTypes.containsKey("task")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'task'");
        }
        if (columnTypes.get("task") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyTask' for field 'task'");
        }
        if (!transaction.hasTable("class_MyTask")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyTask' for field 'task'");
        }
        Table table_task = transaction.getTable("class_MyTask");
        if (!table.getLinkTarget(columnInfo.taskIndex).hasSameSchema(table_task)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'task': '" + table.getLinkTarget(columnInfo.taskIndex).getName() + "' expected - was '" + table_task.getName() + "'");
        }
        if (!columnTypes.containsKey("task_post_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'task_post_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("task_post_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'task_post_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.task_post_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'task_post_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'task_post_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // user gets the same three link checks against class_MyUser.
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
        // Only a table that passed every check yields its column info; each failure above throws
        // RealmMigrationNeededException naming the field.
        return columnInfo;
    }

    public static String getTableName() {
        return "class_MySignInfo";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static MySignInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MySignInfo obj = null;
        // With update true, an existing row is looked up by the id in json; org.json's isNull is
        // also true for an absent key, so json without id skips the lookup.
        if (update) {
            Table table = realm.getTable(MySignInfo.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                // findFirstLong searches the primary key column and returns -1 when no row has
                // that id.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    // A match is wrapped in a new proxy bound to that row, so the fields set below
                    // overwrite it in place rather than creating a row.
                    obj = new MySignInfoRealmProxy(realm.schema.getColumnInfo(MySignInfo.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Without a match a new row is created: keyed by the given id, by null when id is JSON
        // null, or with no key value when id is absent.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (MySignInfo) realm.createObject(MySignInfo.class, null);
                } else {
                    obj = (MySignInfo) realm.createObject(MySignInfo.class, json.getLong("id"));
                }
            } else {
                obj = (MySignInfo) realm.createObject(MySignInfo.class);
            }
        }
        // Each field is applied only when its key is present. Example: with update true and json
        // {"id":7,"lat":1.5}, an existing row 7 gets only lat changed and keeps its other columns;
        // with no row 7, a new row keyed 7 gets lat 1.5.
        if (json.has("id")) {
            if (json.isNull("id")) {
                // JSON null on a primitive field throws IllegalArgumentException; on String and
                // link fields it clears the column instead.
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                obj.setAddress(null);
            } else {
                obj.setAddress((String) json.getString("address"));
            }
        }
        if (json.has("address_id")) {
            if (json.isNull("address_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field address_id to null.");
            } else {
                obj.setAddress_id((long) json.getLong("address_id"));
            }
        }
        if (json.has("attend_type")) {
            if (json.isNull("attend_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field attend_type to null.");
            } else {
                obj.setAttend_type((int) json.getInt("attend_type"));
            }
        }
        if (json.has("company_id")) {
            if (json.isNull("company_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
            } else {
                obj.setCompany_id((long) json.getLong("company_id"));
            }
        }
        if (json.has("company_name")) {
            if (json.isNull("company_name")) {
                obj.setCompany_name(null);
            } else {
                obj.setCompany_name((String) json.getString("company_name"));
            }
        }
        if (json.has("customer")) {
            // A JSON null customer clears the link and creates nothing.
            if (json.isNull("customer")) {
                obj.setCustomer(null);
            } else {
                // A nested customer object is built through MyCustomerRealmProxy with the same
                // update flag, so that class's own rules decide whether a row is reused or
                // created; the returned managed row is then linked.
                MyCustomer customerObj = MyCustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("customer"), update);
                obj.setCustomer(customerObj);
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field date to null.");
            } else {
                // getDouble also accepts integral JSON numbers, so "date":5 is stored as 5.0.
                obj.setDate((double) json.getDouble("date"));
            }
        }
        if (json.has("lastreply")) {
            if (json.isNull("lastreply")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lastreply to null.");
            } else {
                obj.setLastreply((double) json.getDouble("lastreply"));
            }
        }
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
        if (json.has("picture")) {
            if (json.isNull("picture")) {
                obj.setPicture(null);
            } else {
                // A nested picture object is built through PostPictureRealmProxy with the same
                // update flag and the returned row is linked.
                PostPicture pictureObj = PostPictureRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("picture"), update);
                obj.setPicture(pictureObj);
            }
        }
        if (json.has("post_comment_id")) {
            if (json.isNull("post_comment_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field post_comment_id to null.");
            } else {
                obj.setPost_comment_id((long) json.getLong("post_comment_id"));
            }
        }
        if (json.has("remarks")) {
            if (json.isNull("remarks")) {
                obj.setRemarks(null);
            } else {
                obj.setRemarks((String) json.getString("remarks"));
            }
        }
        if (json.has("store")) {
            if (json.isNull("store")) {
                obj.setStore(null);
            } else {
                obj.setStore((String) json.getString("store"));
            }
        }
        if (json.has("task")) {
            if (json.isNull("task")) {
                obj.setTask(null);
            } else {
                // A nested task object is built through MyTaskRealmProxy with the same update flag
                // and the returned row is linked.
                MyTask taskObj = MyTaskRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("task"), update);
                obj.setTask(taskObj);
            }
        }
        if (json.has("task_post_id")) {
            if (json.isNull("task_post_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field task_post_id to null.");
            } else {
                obj.setTask_post_id((long) json.getLong("task_post_id"));
            }
        }
        if (json.has("user")) {
            if (json.isNull("user")) {
                obj.setUser(null);
            } else {
                // A nested user object is built through MyUserRealmProxy with the same update flag
                // and the returned row is linked.
                MyUser userObj = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                obj.setUser(userObj);
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static MySignInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The stream variant creates its row before reading any key and then applies keys in the
        // order they arrive.
        MySignInfo obj = realm.createObject(MySignInfo.class);
        reader.beginObject();
        // Each name is matched against the 18 known fields; a key that repeats is applied again,
        // so its last value wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed before throwing, and in the nullable branches before
                // clearing, so the reader is never left on an unread value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAddress(null);
                } else {
                    obj.setAddress((String) reader.nextString());
                }
            } else if (name.equals("address_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field address_id to null.");
                } else {
                    obj.setAddress_id((long) reader.nextLong());
                }
            } else if (name.equals("attend_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field attend_type to null.");
                } else {
                    // nextInt is used for the int field, so a JSON number that does not fit in an
                    // int fails in the reader rather than being narrowed.
                    obj.setAttend_type((int) reader.nextInt());
                }
            } else if (name.equals("company_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
                } else {
                    obj.setCompany_id((long) reader.nextLong());
                }
            } else if (name.equals("company_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCompany_name(null);
                } else {
                    obj.setCompany_name((String) reader.nextString());
                }
            } else if (name.equals("customer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCustomer(null);
                } else {
                    // The nested customer object is read from the same reader by
                    // MyCustomerRealmProxy, which consumes it in full and leaves the reader on
                    // this object's next key.
                    MyCustomer customerObj = MyCustomerRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setCustomer(customerObj);
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field date to null.");
                } else {
                    // nextDouble also accepts integral JSON numbers, so "date":5 is stored as 5.0.
                    obj.setDate((double) reader.nextDouble());
                }
            } else if (name.equals("lastreply")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lastreply to null.");
                } else {
                    obj.setLastreply((double) reader.nextDouble());
                }
            } else if (name.equals("lat")) {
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
            } else if (name.equals("picture")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPicture(null);
                } else {
                    // The nested picture object is read from the same reader by
                    // PostPictureRealmProxy and its returned row is linked.
                    PostPicture pictureObj = PostPictureRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setPicture(pictureObj);
                }
            } else if (name.equals("post_comment_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field post_comment_id to null.");
                } else {
                    obj.setPost_comment_id((long) reader.nextLong());
                }
            } else if (name.equals("remarks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRemarks(null);
                } else {
                    obj.setRemarks((String) reader.nextString());
                }
            } else if (name.equals("store")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStore(null);
                } else {
                    obj.setStore((String) reader.nextString());
                }
            } else if (name.equals("task")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTask(null);
                } else {
                    // The nested task object is read from the same reader by MyTaskRealmProxy and
                    // its returned row is linked.
                    MyTask taskObj = MyTaskRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setTask(taskObj);
                }
            } else if (name.equals("task_post_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field task_post_id to null.");
                } else {
                    obj.setTask_post_id((long) reader.nextLong());
                }
            } else if (name.equals("user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUser(null);
                } else {
                    // The nested user object is read from the same reader by MyUserRealmProxy and
                    // its returned row is linked.
                    MyUser userObj = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setUser(userObj);
                }
            } else {
                // Unknown keys are consumed with skipValue, nested values included, so extra
                // fields in the stream are ignored.
                reader.skipValue();
            }
        }
        // endObject requires the closing brace of this object, leaving the reader right after it
        // for the caller.
        reader.endObject();
        return obj;
    }

    public static MySignInfo copyOrUpdate(Realm realm, MySignInfo object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same path is returned as it is; a standalone
        // object, whose realm is null, goes on to be copied or to update a row.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MySignInfo realmObject = null;
        // canUpdate starts from the caller's flag and drops to false when no row with the source's
        // id exists.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MySignInfo.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The lookup uses the source's id on the primary key column; findFirstLong returns -1
            // when no row has it.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MySignInfoRealmProxy(realm.schema.getColumnInfo(MySignInfo.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The existing row is cached against the source before update runs, so links that
                // lead back to this source resolve to this row instead of a new copy.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        // Example: with update true and source id 42, an existing row 42 is overwritten by update;
        // with no row 42, or with update false, copy creates a new row keyed 42.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static MySignInfo copy(Realm realm, MySignInfo newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The new row is created with the source's id as its primary key value.
        MySignInfo realmObject = (MySignInfo) realm.createObject(MySignInfo.class, newObject.getId());
        // Caching the new row before the links are copied means a link chain that leads back to
        // newObject finds this row in the cache instead of starting another copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setAddress(newObject.getAddress());
        realmObject.setAddress_id(newObject.getAddress_id());
        realmObject.setAttend_type(newObject.getAttend_type());
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setCompany_name(newObject.getCompany_name());

        MyCustomer customerObj = newObject.getCustomer();
        if (customerObj != null) {
            // A linked object already handled in this pass is reused from the cache; otherwise it
            // is copied or updated through its own proxy, passing on the caller's update flag.
            MyCustomer cachecustomer = (MyCustomer) cache.get(customerObj);
            if (cachecustomer != null) {
                realmObject.setCustomer(cachecustomer);
            } else {
                realmObject.setCustomer(MyCustomerRealmProxy.copyOrUpdate(realm, customerObj, update, cache));
            }
        } else {
            // A null link in the source clears the link on the new row.
            realmObject.setCustomer(null);
        }
        realmObject.setDate(newObject.getDate());
        realmObject.setLastreply(newObject.getLastreply());
        realmObject.setLat(newObject.getLat());
        realmObject.setLng(newObject.getLng());

        PostPicture pictureObj = newObject.getPicture();
        if (pictureObj != null) {
            // picture follows the same cache-first rule, falling back to
            // PostPictureRealmProxy.copyOrUpdate.
            PostPicture cachepicture = (PostPicture) cache.get(pictureObj);
            if (cachepicture != null) {
                realmObject.setPicture(cachepicture);
            } else {
                realmObject.setPicture(PostPictureRealmProxy.copyOrUpdate(realm, pictureObj, update, cache));
            }
        } else {
            realmObject.setPicture(null);
        }
        realmObject.setPost_comment_id(newObject.getPost_comment_id());
        realmObject.setRemarks(newObject.getRemarks());
        realmObject.setStore(newObject.getStore());

        MyTask taskObj = newObject.getTask();
        if (taskObj != null) {
            // task follows the same cache-first rule, falling back to
            // MyTaskRealmProxy.copyOrUpdate.
            MyTask cachetask = (MyTask) cache.get(taskObj);
            if (cachetask != null) {
                realmObject.setTask(cachetask);
            } else {
                realmObject.setTask(MyTaskRealmProxy.copyOrUpdate(realm, taskObj, update, cache));
            }
        } else {
            realmObject.setTask(null);
        }
        realmObject.setTask_post_id(newObject.getTask_post_id());

        MyUser userObj = newObject.getUser();
        if (userObj != null) {
            // user follows the same cache-first rule, falling back to
            // MyUserRealmProxy.copyOrUpdate.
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

    public static MySignInfo createDetachedCopy(MySignInfo realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Beyond maxDepth, or for a null source, the result is null, which is how a deep copy
        // stops following links.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MySignInfo> cachedObject = (CacheData) cache.get(realmObject);
        MySignInfo standaloneObject;
        // Example: a row first reached at depth 3 and again at depth 1 has minDepth 3, so the
        // second visit reuses the same standalone instance, lowers minDepth to 1 and refills it,
        // letting its links be followed further; a later visit at depth 2 returns it untouched.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MySignInfo();
            // The new standalone instance is cached before its links are copied, so a link chain
            // that returns to this row reuses it instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Scalar fields are copied at the current depth and each link one level deeper, so with
        // currentDepth 0 and maxDepth 0 the scalars are copied and every link becomes null.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setAddress(realmObject.getAddress());
        standaloneObject.setAddress_id(realmObject.getAddress_id());
        standaloneObject.setAttend_type(realmObject.getAttend_type());
        standaloneObject.setCompany_id(realmObject.getCompany_id());
        standaloneObject.setCompany_name(realmObject.getCompany_name());

        // Deep copy of customer
        standaloneObject.setCustomer(MyCustomerRealmProxy.createDetachedCopy(realmObject.getCustomer(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setDate(realmObject.getDate());
        standaloneObject.setLastreply(realmObject.getLastreply());
        standaloneObject.setLat(realmObject.getLat());
        standaloneObject.setLng(realmObject.getLng());

        // Deep copy of picture
        standaloneObject.setPicture(PostPictureRealmProxy.createDetachedCopy(realmObject.getPicture(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setPost_comment_id(realmObject.getPost_comment_id());
        standaloneObject.setRemarks(realmObject.getRemarks());
        standaloneObject.setStore(realmObject.getStore());

        // Deep copy of task
        standaloneObject.setTask(MyTaskRealmProxy.createDetachedCopy(realmObject.getTask(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setTask_post_id(realmObject.getTask_post_id());

        // Deep copy of user
        standaloneObject.setUser(MyUserRealmProxy.createDetachedCopy(realmObject.getUser(), currentDepth + 1, maxDepth, cache));
        return standaloneObject;
    }

    static MySignInfo update(Realm realm, MySignInfo realmObject, MySignInfo newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // id is not written because the row was found by that very id; every other field, nulls
        // included, is overwritten from newObject.
        realmObject.setAddress(newObject.getAddress());
        realmObject.setAddress_id(newObject.getAddress_id());
        realmObject.setAttend_type(newObject.getAttend_type());
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setCompany_name(newObject.getCompany_name());
        MyCustomer customerObj = newObject.getCustomer();
        if (customerObj != null) {
            // A linked object already handled in this pass is reused from the cache rather than
            // copied again.
            MyCustomer cachecustomer = (MyCustomer) cache.get(customerObj);
            if (cachecustomer != null) {
                realmObject.setCustomer(cachecustomer);
            } else {
                // Linked objects not in the cache are passed on with update true, so a linked row
                // with a matching key can be overwritten as well.
                realmObject.setCustomer(MyCustomerRealmProxy.copyOrUpdate(realm, customerObj, true, cache));
            }
        } else {
            // A null link in newObject clears the existing row's link.
            realmObject.setCustomer(null);
        }
        realmObject.setDate(newObject.getDate());
        realmObject.setLastreply(newObject.getLastreply());
        realmObject.setLat(newObject.getLat());
        realmObject.setLng(newObject.getLng());
        PostPicture pictureObj = newObject.getPicture();
        if (pictureObj != null) {
            PostPicture cachepicture = (PostPicture) cache.get(pictureObj);
            if (cachepicture != null) {
                realmObject.setPicture(cachepicture);
            } else {
                // picture follows the same rule, going through PostPictureRealmProxy.copyOrUpdate
                // with update true when not cached.
                realmObject.setPicture(PostPictureRealmProxy.copyOrUpdate(realm, pictureObj, true, cache));
            }
        } else {
            realmObject.setPicture(null);
        }
        realmObject.setPost_comment_id(newObject.getPost_comment_id());
        realmObject.setRemarks(newObject.getRemarks());
        realmObject.setStore(newObject.getStore());
        MyTask taskObj = newObject.getTask();
        if (taskObj != null) {
            MyTask cachetask = (MyTask) cache.get(taskObj);
            if (cachetask != null) {
                realmObject.setTask(cachetask);
            } else {
                // task follows the same rule, going through MyTaskRealmProxy.copyOrUpdate with
                // update true when not cached.
                realmObject.setTask(MyTaskRealmProxy.copyOrUpdate(realm, taskObj, true, cache));
            }
        } else {
            realmObject.setTask(null);
        }
        realmObject.setTask_post_id(newObject.getTask_post_id());
        MyUser userObj = newObject.getUser();
        if (userObj != null) {
            MyUser cacheuser = (MyUser) cache.get(userObj);
            if (cacheuser != null) {
                realmObject.setUser(cacheuser);
            } else {
                // user follows the same rule, going through MyUserRealmProxy.copyOrUpdate with
                // update true when not cached.
                realmObject.setUser(MyUserRealmProxy.copyOrUpdate(realm, userObj, true, cache));
            }
        } else {
            realmObject.setUser(null);
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that is no longer valid prints a fixed marker instead of reading its row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MySignInfo = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        // Null strings print as the text null, so a cleared column and the string "null" look
        // alike in this output.
        stringBuilder.append(getAddress() != null ? getAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address_id:");
        stringBuilder.append(getAddress_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attend_type:");
        stringBuilder.append(getAttend_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_id:");
        stringBuilder.append(getCompany_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_name:");
        stringBuilder.append(getCompany_name() != null ? getCompany_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer:");
        // A linked object prints only as its class name, never its contents, so printing never
        // goes into linked rows.
        stringBuilder.append(getCustomer() != null ? "MyCustomer" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(getDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastreply:");
        stringBuilder.append(getLastreply());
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
        stringBuilder.append("{picture:");
        stringBuilder.append(getPicture() != null ? "PostPicture" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{post_comment_id:");
        stringBuilder.append(getPost_comment_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remarks:");
        stringBuilder.append(getRemarks() != null ? getRemarks() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store:");
        stringBuilder.append(getStore() != null ? getStore() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{task:");
        stringBuilder.append(getTask() != null ? "MyTask" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{task_post_id:");
        stringBuilder.append(getTask_post_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(getUser() != null ? "MyUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Combines the Realm path, the table name and the row index with the 17/31 scheme, so two
        // proxies for the same row hash alike whatever their field values.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing the high half into the low: index 5
        // contributes 5, index 4294967296 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another MySignInfoRealmProxy can be equal; a standalone MySignInfo never equals a
        // proxy, even one with the same id.
        if (o == null || getClass() != o.getClass()) return false;
        MySignInfoRealmProxy aMySignInfo = (MySignInfoRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMySignInfo.realm.getPath();
        // Paths are compared with null in mind: a null path equals only another null path.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMySignInfo.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path and table matching, the row index alone decides: two proxies over the same row
        // are equal, whatever their field values.
        if (row.getIndex() != aMySignInfo.row.getIndex()) return false;

        return true;
    }

}
