/*
 * Binds a MyNotification object to one row of the Realm table class_MyNotification, whose integer
 * id column is the primary key and carries a search index. Getters and setters read and write that
 * row through column indices held in MyNotificationColumnInfo. validateTable builds that object
 * after checking the stored schema, and the constructor receives it. The sender field is a single
 * link to a class_MyUser row, and the MyUser proxy handles it when rows are created, copied or
 * detached. Because of the primary key, the JSON-object and copy paths can find an existing row by
 * id and overwrite it instead of inserting, with update() doing the field-by-field overwrite.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyNotification;
import com.jw.iworker.db.model.New.MyUser;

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

public class MyNotificationRealmProxy extends MyNotification
    implements RealmObjectProxy {

    /**
     * Resolves each of the eight columns by name once, so accessors work by index and the column
     * order in the file does not matter; the pairs are also recorded through setIndicesMap.
     */
    static final class MyNotificationColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long dateIndex;
        public final long is_systemIndex;
        public final long link_moduleIndex;
        public final long post_idIndex;
        public final long senderIndex;
        public final long textIndex;
        public final long titleIndex;

        MyNotificationColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.idIndex = getValidColumnIndex(path, table, "MyNotification", "id");
            indicesMap.put("id", this.idIndex);

            this.dateIndex = getValidColumnIndex(path, table, "MyNotification", "date");
            indicesMap.put("date", this.dateIndex);

            this.is_systemIndex = getValidColumnIndex(path, table, "MyNotification", "is_system");
            indicesMap.put("is_system", this.is_systemIndex);

            this.link_moduleIndex = getValidColumnIndex(path, table, "MyNotification", "link_module");
            indicesMap.put("link_module", this.link_moduleIndex);

            this.post_idIndex = getValidColumnIndex(path, table, "MyNotification", "post_id");
            indicesMap.put("post_id", this.post_idIndex);

            this.senderIndex = getValidColumnIndex(path, table, "MyNotification", "sender");
            indicesMap.put("sender", this.senderIndex);

            this.textIndex = getValidColumnIndex(path, table, "MyNotification", "text");
            indicesMap.put("text", this.textIndex);

            this.titleIndex = getValidColumnIndex(path, table, "MyNotification", "title");
            indicesMap.put("title", this.titleIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Indices shared by every proxy of this class built from the same ColumnInfo; the constructor
     * casts, so it must receive a MyNotificationColumnInfo.
     */
    private final MyNotificationColumnInfo columnInfo;
    /**
     * The eight field names in the order initTable adds the columns, unmodifiable because the one
     * shared list is handed out by getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("date");
        fieldNames.add("is_system");
        fieldNames.add("link_module");
        fieldNames.add("post_id");
        fieldNames.add("sender");
        fieldNames.add("text");
        fieldNames.add("title");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    MyNotificationRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyNotificationColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        realm.checkIfValid();
        // id and post_id are non-nullable integer columns, so their getters return the stored long
        // and the setters have no null case.
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getDate() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.dateIndex);
    }

    public void setDate(String value) {
        realm.checkIfValid();
        // date, link_module, text and title are nullable string columns, so a null value is
        // written as a null cell rather than rejected.
        if (value == null) {
            row.setNull(columnInfo.dateIndex);
            return;
        }
        row.setString(columnInfo.dateIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean is_system() {
        realm.checkIfValid();
        // is_system is a non-nullable boolean column, so the stored value is returned with no null
        // case.
        return (boolean) row.getBoolean(columnInfo.is_systemIndex);
    }

    public void setIs_system(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_systemIndex, value);
    }

    @SuppressWarnings("cast")
    public String getLink_module() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.link_moduleIndex);
    }

    public void setLink_module(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.link_moduleIndex);
            return;
        }
        row.setString(columnInfo.link_moduleIndex, value);
    }

    @SuppressWarnings("cast")
    public long getPost_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.post_idIndex);
    }

    public void setPost_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.post_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public MyUser getSender() {
        realm.checkIfValid();
        // An unset link returns null; otherwise the Realm builds a MyUser object for the row index
        // the link column stores.
        if (row.isNullLink(columnInfo.senderIndex)) {
            return null;
        }
        return realm.get(MyUser.class, row.getLink(columnInfo.senderIndex));
    }

    public void setSender(MyUser value) {
        realm.checkIfValid();
        if (value == null) {
            // Null clears the link only; the MyUser row it pointed to is left in its table.
            row.nullifyLink(columnInfo.senderIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Realm instances are compared by reference, so a MyUser from a different instance opened
        // on the same file is rejected as well.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Only the MyUser row index is written into the link column.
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
     * Creates the table with its eight columns when missing, then gives id a search index and
     * makes it the primary key; an existing table is returned as it is, without checking its
     * columns.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyNotification")) {
            Table table = transaction.getTable("class_MyNotification");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "date", true);
            table.addColumn(RealmFieldType.BOOLEAN, "is_system", false);
            table.addColumn(RealmFieldType.STRING, "link_module", true);
            table.addColumn(RealmFieldType.INTEGER, "post_id", false);
            // The sender link column needs class_MyUser to exist, so that table is created first
            // when absent.
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "sender", transaction.getTable("class_MyUser"));
            table.addColumn(RealmFieldType.STRING, "text", true);
            table.addColumn(RealmFieldType.STRING, "title", true);
            // validateTable requires id to carry both a search index and the primary-key role, so
            // both are set up here.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_MyNotification");
    }

    /**
     * Checks the stored table against this class's eight fields and returns the column indices the
     * proxies will use; each mismatch throws RealmMigrationNeededException with the file path, and
     * the first failing check decides the message.
     */
    public static MyNotificationColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyNotification")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyNotification class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyNotification");
        // The column count must be exactly eight, so an added or dropped column fails here before
        // any per-field check.
        if (table.getColumnCount() != 8) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // After the count check these are all the columns; keying name to type lets the checks
        // below find fields regardless of position.
        for (long i = 0; i < 8; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final MyNotificationColumnInfo columnInfo = new MyNotificationColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // Primitive fields must be non-nullable and string fields nullable; the same rule is
        // checked again for each field below.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // id must be the table's primary key and also carry a search index, matching what
        // initTable sets up.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'date' is required. Either set @Required to field 'date' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("is_system")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_system' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_system") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_system' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_systemIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_system' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_system' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("link_module")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_module' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_module") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'link_module' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.link_moduleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_module' is required. Either set @Required to field 'link_module' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("post_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'post_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("post_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'post_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.post_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'post_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'post_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("sender")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sender'");
        }
        if (columnTypes.get("sender") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyUser' for field 'sender'");
        }
        // For sender the column type OBJECT is not enough: the MyUser table must exist and the
        // link target must share its schema.
        if (!transaction.hasTable("class_MyUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyUser' for field 'sender'");
        }
        Table table_sender = transaction.getTable("class_MyUser");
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

    public static String getTableName() {
        return "class_MyNotification";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true and a non-null id, the row already holding that id is reused and
     * overwritten; otherwise a new row is created, keyed by the id when one is given. An absent
     * key leaves its field untouched, an explicit null clears strings and sender, and null for id,
     * is_system or post_id throws.
     */
    @SuppressWarnings("cast")
    public static MyNotification createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyNotification obj = null;
        if (update) {
            Table table = realm.getTable(MyNotification.class);
            long pkColumnIndex = table.getPrimaryKey();
            // org.json's isNull is also true when the key is absent, so JSON with no id skips the
            // lookup.
            if (!json.isNull("id")) {
                // findFirstLong returns -1 when no row has this id, which leaves obj null so a row
                // is created below. Example: with a stored row for id 7, {"id":7,...} binds obj to
                // that row instead of inserting.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    // The proxy is bound to the found row by setting realm and row directly, the
                    // two fields every accessor checks and uses.
                    obj = new MyNotificationRealmProxy(realm.schema.getColumnInfo(MyNotification.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (MyNotification) realm.createObject(MyNotification.class, null);
                } else {
                    obj = (MyNotification) realm.createObject(MyNotification.class, json.getLong("id"));
                }
            } else {
                obj = (MyNotification) realm.createObject(MyNotification.class);
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                // The row was either found or created with this id, so this writes the value it
                // already holds.
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                obj.setDate(null);
            } else {
                obj.setDate((String) json.getString("date"));
            }
        }
        if (json.has("is_system")) {
            if (json.isNull("is_system")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_system to null.");
            } else {
                obj.setIs_system((boolean) json.getBoolean("is_system"));
            }
        }
        if (json.has("link_module")) {
            if (json.isNull("link_module")) {
                obj.setLink_module(null);
            } else {
                obj.setLink_module((String) json.getString("link_module"));
            }
        }
        if (json.has("post_id")) {
            if (json.isNull("post_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field post_id to null.");
            } else {
                obj.setPost_id((long) json.getLong("post_id"));
            }
        }
        if (json.has("sender")) {
            if (json.isNull("sender")) {
                obj.setSender(null);
            } else {
                // The nested sender is created or updated through the MyUser proxy with the same
                // update flag, then linked to this row.
                MyUser senderObj = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("sender"), update);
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
     * Reads one object token by token into a row created without a key argument; each field is
     * written as soon as it is read, so id is set only when its name appears, and values under
     * unknown names are skipped.
     */
    @SuppressWarnings("cast")
    public static MyNotification createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MyNotification obj = realm.createObject(MyNotification.class);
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
            } else if (name.equals("date")) {
                // The NULL token is consumed with skipValue so the reader stays in step for the
                // next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDate(null);
                } else {
                    obj.setDate((String) reader.nextString());
                }
            } else if (name.equals("is_system")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_system to null.");
                } else {
                    obj.setIs_system((boolean) reader.nextBoolean());
                }
            } else if (name.equals("link_module")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLink_module(null);
                } else {
                    obj.setLink_module((String) reader.nextString());
                }
            } else if (name.equals("post_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field post_id to null.");
                } else {
                    obj.setPost_id((long) reader.nextLong());
                }
            } else if (name.equals("sender")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSender(null);
                } else {
                    // The MyUser proxy reads the whole nested sender object from the same reader
                    // before this loop continues.
                    MyUser senderObj = MyUserRealmProxy.createUsingJsonStream(realm, reader);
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
        reader.endObject();
        return obj;
    }

    /**
     * Returns object unchanged if it already belongs to a Realm at this path. With update true, a
     * row whose id equals object.getId() is overwritten through update(); if no such row exists,
     * or update is false, copy() inserts a new row.
     */
    public static MyNotification copyOrUpdate(Realm realm, MyNotification object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyNotification realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyNotification.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MyNotificationRealmProxy(realm.schema.getColumnInfo(MyNotification.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The found row is cached before update() runs, so later lookups of object in the
                // same pass return this row.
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
     * Creates a row keyed by newObject's id, caches it before the links are copied, then copies
     * each field; the sender is looked up in the cache first so a MyUser already copied in this
     * pass is linked rather than copied again.
     */
    public static MyNotification copy(Realm realm, MyNotification newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MyNotification realmObject = (MyNotification) realm.createObject(MyNotification.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setDate(newObject.getDate());
        realmObject.setIs_system(newObject.is_system());
        realmObject.setLink_module(newObject.getLink_module());
        realmObject.setPost_id(newObject.getPost_id());

        MyUser senderObj = newObject.getSender();
        if (senderObj != null) {
            MyUser cachesender = (MyUser) cache.get(senderObj);
            if (cachesender != null) {
                realmObject.setSender(cachesender);
            } else {
                // An uncached sender goes to the MyUser proxy's copyOrUpdate with the caller's
                // update flag.
                realmObject.setSender(MyUserRealmProxy.copyOrUpdate(realm, senderObj, update, cache));
            }
        } else {
            realmObject.setSender(null);
        }
        realmObject.setText(newObject.getText());
        realmObject.setTitle(newObject.getTitle());
        return realmObject;
    }

    /**
     * Makes an unmanaged MyNotification from a managed one, following links at most maxDepth
     * levels; the cache records each managed object's copy and the smallest depth at which it was
     * reached, so an object met twice is copied once.
     */
    public static MyNotification createDetachedCopy(MyNotification realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyNotification> cachedObject = (CacheData) cache.get(realmObject);
        MyNotification standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                // The same copy is refilled from this smaller depth so its sender can go deeper;
                // e.g. with maxDepth 1, first met at depth 1 the sender was requested at depth 2,
                // met again at depth 0 it is requested at depth 1.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MyNotification();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Scalar fields are copied at every depth; only the sender link is requested one level
        // deeper, at currentDepth + 1, so the depth limit applies to it.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setDate(realmObject.getDate());
        standaloneObject.setIs_system(realmObject.is_system());
        standaloneObject.setLink_module(realmObject.getLink_module());
        standaloneObject.setPost_id(realmObject.getPost_id());

        // Deep copy of sender
        standaloneObject.setSender(MyUserRealmProxy.createDetachedCopy(realmObject.getSender(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setText(realmObject.getText());
        standaloneObject.setTitle(realmObject.getTitle());
        return standaloneObject;
    }

    /**
     * Overwrites every field of the existing row except id, which already matches because the row
     * was found by it. The sender comes from the cache, or else from the MyUser proxy's
     * copyOrUpdate with update passed as true.
     */
    static MyNotification update(Realm realm, MyNotification realmObject, MyNotification newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setDate(newObject.getDate());
        realmObject.setIs_system(newObject.is_system());
        realmObject.setLink_module(newObject.getLink_module());
        realmObject.setPost_id(newObject.getPost_id());
        MyUser senderObj = newObject.getSender();
        if (senderObj != null) {
            MyUser cachesender = (MyUser) cache.get(senderObj);
            if (cachesender != null) {
                realmObject.setSender(cachesender);
            } else {
                realmObject.setSender(MyUserRealmProxy.copyOrUpdate(realm, senderObj, true, cache));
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
        // An invalid object yields a fixed string instead of an exception from the getters below.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyNotification = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(getDate() != null ? getDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_system:");
        stringBuilder.append(is_system());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_module:");
        stringBuilder.append(getLink_module() != null ? getLink_module() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{post_id:");
        stringBuilder.append(getPost_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sender:");
        // The sender is shown only as present or absent, e.g. {sender:MyUser} or {sender:null},
        // without printing the linked row's fields.
        stringBuilder.append(getSender() != null ? "MyUser" : "null");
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

    @Override
    public int hashCode() {
        // Combines the Realm path, table name and row index, the same values equals compares, so
        // equal proxies hash alike; the index is folded to int by xoring its high and low halves,
        // so row 3 contributes 3.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal; a standalone MyNotification with
        // the same id is not.
        if (o == null || getClass() != o.getClass()) return false;
        MyNotificationRealmProxy aMyNotification = (MyNotificationRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyNotification.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyNotification.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file, same table and same row index means equal, even across separate proxy
        // instances, so equality does not look at id or any other field.
        if (row.getIndex() != aMyNotification.row.getIndex()) return false;

        return true;
    }

}
