/*
 * Maps the MyPlatform model onto rows of the Realm table "class_MyPlatform", with eight columns
 * and "id" as the indexed primary key. initTable creates that table when it is absent, and
 * validateTable checks an existing table column by column before returning the column indices that
 * every proxy then uses. Each getter and setter checks the owning Realm and then reads or writes
 * one column of the proxy's row through those indices. The static helpers fill or create rows from
 * a JSONObject, a JsonReader or a plain MyPlatform object, and they can also copy a row back out
 * into a plain object.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyPlatform;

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

public class MyPlatformRealmProxy extends MyPlatform
    implements RealmObjectProxy {

    /**
     * Holds the position of each of the eight columns in one concrete table. It also registers a
     * name-to-index map through setIndicesMap, so the same positions can be looked up by field
     * name.
     */
    static final class MyPlatformColumnInfo extends ColumnInfo {

        /**
         * Each index is fixed once at construction and read by every getter and setter, so a proxy
         * is only correct for the table these indices were taken from.
         */
        public final long idIndex;
        public final long contentIndex;
        public final long cover_urlIndex;
        public final long dateIndex;
        public final long documentIndex;
        public final long platformIdIndex;
        public final long sumaryIndex;
        public final long titleIndex;

        /**
         * Resolves every column by name through getValidColumnIndex, and the path and class name
         * are passed along with it. The columns can therefore sit in any order in the file.
         */
        MyPlatformColumnInfo(String path, Table table) {
            // The map is sized for the eight entries it will hold.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.idIndex = getValidColumnIndex(path, table, "MyPlatform", "id");
            indicesMap.put("id", this.idIndex);

            this.contentIndex = getValidColumnIndex(path, table, "MyPlatform", "content");
            indicesMap.put("content", this.contentIndex);

            this.cover_urlIndex = getValidColumnIndex(path, table, "MyPlatform", "cover_url");
            indicesMap.put("cover_url", this.cover_urlIndex);

            this.dateIndex = getValidColumnIndex(path, table, "MyPlatform", "date");
            indicesMap.put("date", this.dateIndex);

            this.documentIndex = getValidColumnIndex(path, table, "MyPlatform", "document");
            indicesMap.put("document", this.documentIndex);

            this.platformIdIndex = getValidColumnIndex(path, table, "MyPlatform", "platformId");
            indicesMap.put("platformId", this.platformIdIndex);

            this.sumaryIndex = getValidColumnIndex(path, table, "MyPlatform", "sumary");
            indicesMap.put("sumary", this.sumaryIndex);

            this.titleIndex = getValidColumnIndex(path, table, "MyPlatform", "title");
            indicesMap.put("title", this.titleIndex);

            // This runs only after all eight indices are resolved, so the map it registers is
            // complete.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once by the constructor and shared by all accessors on this proxy.
     */
    private final MyPlatformColumnInfo columnInfo;
    /**
     * Field names in the same order in which initTable adds the columns; the list is wrapped as
     * unmodifiable so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("content");
        fieldNames.add("cover_url");
        fieldNames.add("date");
        fieldNames.add("document");
        fieldNames.add("platformId");
        fieldNames.add("sumary");
        fieldNames.add("title");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast requires the argument to be a MyPlatformColumnInfo; any other ColumnInfo subclass
     * fails here with a ClassCastException.
     */
    MyPlatformRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyPlatformColumnInfo) columnInfo;
    }

    /**
     * Each accessor first calls realm.checkIfValid before it touches the row. The INTEGER column
     * is read as a long and narrowed to int, so only values inside the int range come back
     * unchanged.
     */
    @SuppressWarnings("cast")
    public int getId() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.idIndex);
    }

    /**
     * Widens the int to long because the id column is stored as INTEGER; a value such as -5 is
     * stored as the long -5.
     */
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getContent() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.contentIndex);
    }

    /**
     * The String columns are created nullable, so a null value becomes setNull instead of being
     * passed to setString.
     */
    public void setContent(String value) {
        realm.checkIfValid();
        // Returns early so that setString never receives null.
        if (value == null) {
            row.setNull(columnInfo.contentIndex);
            return;
        }
        row.setString(columnInfo.contentIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCover_url() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.cover_urlIndex);
    }

    public void setCover_url(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.cover_urlIndex);
            return;
        }
        row.setString(columnInfo.cover_urlIndex, value);
    }

    /**
     * The date is kept as a DOUBLE column with no conversion; the value written by setDate is the
     * value read back here.
     */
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
    public String getDocument() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.documentIndex);
    }

    public void setDocument(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.documentIndex);
            return;
        }
        row.setString(columnInfo.documentIndex, value);
    }

    /**
     * platformId is read as a full long with no narrowing, unlike id.
     */
    @SuppressWarnings("cast")
    public long getPlatformId() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.platformIdIndex);
    }

    public void setPlatformId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.platformIdIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getSumary() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sumaryIndex);
    }

    public void setSumary(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sumaryIndex);
            return;
        }
        row.setString(columnInfo.sumaryIndex, value);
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
     * Builds the schema only when the table does not exist yet; otherwise it returns the existing
     * table untouched and does not check it, because validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyPlatform")) {
            Table table = transaction.getTable("class_MyPlatform");
            // The nullable flag is true for the five String columns and false for the int, double
            // and long columns, which matches the nullability that validateTable later demands.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "content", true);
            table.addColumn(RealmFieldType.STRING, "cover_url", true);
            table.addColumn(RealmFieldType.DOUBLE, "date", false);
            table.addColumn(RealmFieldType.STRING, "document", true);
            table.addColumn(RealmFieldType.INTEGER, "platformId", false);
            table.addColumn(RealmFieldType.STRING, "sumary", true);
            table.addColumn(RealmFieldType.STRING, "title", true);
            // The search index is added before setPrimaryKey, and validateTable requires both of
            // them on "id".
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_MyPlatform");
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch it finds: the table is missing,
     * the column count is not 8, or for any field the name, type, nullability, primary key or
     * index does not match.
     */
    public static MyPlatformColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyPlatform")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyPlatform class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyPlatform");
        // Checking the count first is what lets the loop below read exactly columns 0 to 7 without
        // going out of range.
        if (table.getColumnCount() != 8) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + table.getColumnCount());
        }
        // Collects the column names and types so that each field can be checked by name whatever
        // its position in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 8; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The indices are resolved before the per-field checks, because the nullability tests
        // below need columnInfo to find each column.
        final MyPlatformColumnInfo columnInfo = new MyPlatformColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // Primitive fields (id, date, platformId) must be non-nullable columns, while every String
        // field must be nullable. Each check throws when the opposite holds.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares positions: the table's primary key column must be the same column that is named
        // "id".
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("content")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'content' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("content") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'content' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.contentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'content' is required. Either set @Required to field 'content' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("cover_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cover_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cover_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'cover_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cover_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'cover_url' is required. Either set @Required to field 'cover_url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("document")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'document' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("document") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'document' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.documentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'document' is required. Either set @Required to field 'document' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("platformId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'platformId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("platformId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'platformId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.platformIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'platformId' does support null values in the existing Realm file. Use corresponding boxed type for field 'platformId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("sumary")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sumary' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sumary") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sumary' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sumaryIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sumary' is required. Either set @Required to field 'sumary' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        // On success the same columnInfo is returned for proxies to use, so no column lookup by
        // name is needed later.
        return columnInfo;
    }

    /**
     * Same name that initTable and validateTable use for this table.
     */
    public static String getTableName() {
        return "class_MyPlatform";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true and a non-null "id" in the JSON, the method reuses the existing row that
     * has that key. Otherwise it creates a new row, passing the id as its primary key when one is
     * given. Every field present in the JSON is then written onto the object, and fields that are
     * absent are left unchanged.
     */
    @SuppressWarnings("cast")
    public static MyPlatform createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyPlatform obj = null;
        if (update) {
            Table table = realm.getTable(MyPlatform.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                // findFirstLong returns -1 when no row has this key; obj then stays null and the
                // code below creates a new row.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    // Wraps the found row directly in a new proxy, attaching the realm and the row
                    // by hand.
                    obj = new MyPlatformRealmProxy(realm.schema.getColumnInfo(MyPlatform.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false, when "id" is absent or null, or when the lookup found no
        // row.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (MyPlatform) realm.createObject(MyPlatform.class, null);
                } else {
                    obj = (MyPlatform) realm.createObject(MyPlatform.class, json.getLong("id"));
                }
            } else {
                obj = (MyPlatform) realm.createObject(MyPlatform.class);
            }
        }
        // For a key that is present, a JSON null is accepted for the String fields and stored as
        // null. For id, date and platformId it throws IllegalArgumentException, since those
        // columns are not nullable.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                // Reads id with getInt even though the lookup above used getLong, and the setter
                // narrows to int.
                obj.setId((int) json.getInt("id"));
            }
        }
        if (json.has("content")) {
            if (json.isNull("content")) {
                obj.setContent(null);
            } else {
                obj.setContent((String) json.getString("content"));
            }
        }
        if (json.has("cover_url")) {
            if (json.isNull("cover_url")) {
                obj.setCover_url(null);
            } else {
                obj.setCover_url((String) json.getString("cover_url"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field date to null.");
            } else {
                obj.setDate((double) json.getDouble("date"));
            }
        }
        if (json.has("document")) {
            if (json.isNull("document")) {
                obj.setDocument(null);
            } else {
                obj.setDocument((String) json.getString("document"));
            }
        }
        if (json.has("platformId")) {
            if (json.isNull("platformId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field platformId to null.");
            } else {
                obj.setPlatformId((long) json.getLong("platformId"));
            }
        }
        if (json.has("sumary")) {
            if (json.isNull("sumary")) {
                obj.setSumary(null);
            } else {
                obj.setSumary((String) json.getString("sumary"));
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
     * Creates a new row before it reads anything, then sets each known field as its name arrives.
     * Fields may appear in any order, and a name that appears twice is written twice, so the later
     * value wins.
     */
    @SuppressWarnings("cast")
    public static MyPlatform createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created without a primary key value, and id is set only if the stream
        // contains it.
        MyPlatform obj = realm.createObject(MyPlatform.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The NULL token is consumed with skipValue before the exception is thrown, which
                // leaves the reader past that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((int) reader.nextInt());
                }
            } else if (name.equals("content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setContent(null);
                } else {
                    obj.setContent((String) reader.nextString());
                }
            } else if (name.equals("cover_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCover_url(null);
                } else {
                    obj.setCover_url((String) reader.nextString());
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field date to null.");
                } else {
                    obj.setDate((double) reader.nextDouble());
                }
            } else if (name.equals("document")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDocument(null);
                } else {
                    obj.setDocument((String) reader.nextString());
                }
            } else if (name.equals("platformId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field platformId to null.");
                } else {
                    obj.setPlatformId((long) reader.nextLong());
                }
            } else if (name.equals("sumary")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSumary(null);
                } else {
                    obj.setSumary((String) reader.nextString());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTitle(null);
                } else {
                    obj.setTitle((String) reader.nextString());
                }
            } else {
                // Unknown names have their value skipped, so extra JSON keys are ignored instead
                // of causing an error.
                reader.skipValue();
            }
        }
        // The reader must start at a BEGIN_OBJECT, and on return it has consumed the whole object
        // including its closing brace.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself when it already belongs to a Realm with the same path. Otherwise,
     * with update set, it overwrites the row that has the same id, or it copies the object into a
     * new row when that id is not found. Either way the cache records the source object and the
     * managed result.
     */
    public static MyPlatform copyOrUpdate(Realm realm, MyPlatform object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Only the path is compared, so two Realm instances opened on the same file count as the
        // same Realm.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyPlatform realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyPlatform.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The lookup uses the primary key column. For example, object.getId() == 7 finds the
            // row whose id is 7, or returns -1 when no such row exists.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MyPlatformRealmProxy(realm.schema.getColumnInfo(MyPlatform.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache entry is made before the fields are written, so the cache already
                // holds this object by the time update runs.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row matched, so the method falls back to copy, which creates a row with this
                // id.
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
     * Creates a row keyed by the source id and then copies all eight fields onto it. The update
     * flag is accepted but not read here.
     */
    public static MyPlatform copy(Realm realm, MyPlatform newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MyPlatform realmObject = (MyPlatform) realm.createObject(MyPlatform.class, newObject.getId());
        // Caches the new managed object before it is filled, matching the order copyOrUpdate uses.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Writes the id that createObject was already given, so the id column ends up with the
        // same value.
        realmObject.setId(newObject.getId());
        realmObject.setContent(newObject.getContent());
        realmObject.setCover_url(newObject.getCover_url());
        realmObject.setDate(newObject.getDate());
        realmObject.setDocument(newObject.getDocument());
        realmObject.setPlatformId(newObject.getPlatformId());
        realmObject.setSumary(newObject.getSumary());
        realmObject.setTitle(newObject.getTitle());
        return realmObject;
    }

    /**
     * Copies a managed object into a new plain MyPlatform that is tied to no Realm. The cache
     * ensures each source object yields one plain copy, and that copy is refilled when the source
     * is reached at a shallower depth.
     */
    public static MyPlatform createDetachedCopy(MyPlatform realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // A depth beyond the limit or a null source gives null. For example, with maxDepth 0, a
        // call at currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyPlatform> cachedObject = (CacheData) cache.get(realmObject);
        MyPlatform standaloneObject;
        // For example, a copy cached at minDepth 2 and reached again at depth 3 is returned as it
        // is. The same copy reached at depth 1 is refilled, and its minDepth drops to 1.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MyPlatform();
            // The new copy is cached at the current depth before its fields are set.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // All eight fields are copied, including id, whether the copy is new or reused from the
        // cache.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setContent(realmObject.getContent());
        standaloneObject.setCover_url(realmObject.getCover_url());
        standaloneObject.setDate(realmObject.getDate());
        standaloneObject.setDocument(realmObject.getDocument());
        standaloneObject.setPlatformId(realmObject.getPlatformId());
        standaloneObject.setSumary(realmObject.getSumary());
        standaloneObject.setTitle(realmObject.getTitle());
        return standaloneObject;
    }

    /**
     * Overwrites every field except id. The row was found by that id, so the id already matches.
     * The realm and cache parameters are not read here.
     */
    static MyPlatform update(Realm realm, MyPlatform realmObject, MyPlatform newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setContent(newObject.getContent());
        realmObject.setCover_url(newObject.getCover_url());
        realmObject.setDate(newObject.getDate());
        realmObject.setDocument(newObject.getDocument());
        realmObject.setPlatformId(newObject.getPlatformId());
        realmObject.setSumary(newObject.getSumary());
        realmObject.setTitle(newObject.getTitle());
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy whose isValid is false prints a fixed marker instead of reading columns.
        if (!isValid()) {
            return "Invalid object";
        }
        // Builds text such as MyPlatform = [{id:3},{content:null},...,{title:News}], writing the
        // word null for String fields that hold null.
        StringBuilder stringBuilder = new StringBuilder("MyPlatform = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(getContent() != null ? getContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cover_url:");
        stringBuilder.append(getCover_url() != null ? getCover_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(getDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{document:");
        stringBuilder.append(getDocument() != null ? getDocument() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{platformId:");
        stringBuilder.append(getPlatformId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sumary:");
        stringBuilder.append(getSumary() != null ? getSumary() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the identity of the stored row (Realm path, table name and row index), not the field
     * values. Two proxies for the same row therefore hash alike even if they were read at
     * different times.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Standard 17/31 mixing: result = 31*(31*(31*17 + h(path)) + h(table)) + h(row).
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its high and low halves. For example, row
        // index 5 gives 5, because its high half is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have the same class, the same Realm path, the same
     * table name and the same row index, which is the same identity that hashCode uses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared instead of instanceof, so a plain MyPlatform is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;
        MyPlatformRealmProxy aMyPlatform = (MyPlatformRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyPlatform.realm.getPath();
        // A null path on both sides counts as a match, and a null on one side only does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyPlatform.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Reached only when path and table name agree, so this index comparison decides the
        // result.
        if (row.getIndex() != aMyPlatform.row.getIndex()) return false;

        return true;
    }

}
