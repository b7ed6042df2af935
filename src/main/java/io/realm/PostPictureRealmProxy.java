/*
 * Stores PostPicture objects in a Realm table that has an integer primary key `id` and five
 * nullable string columns. initTable creates the table, and validateTable checks an existing one.
 * validateTable returns the column-index holder that each proxy receives in its constructor, and
 * the accessors read and write the proxy's current row through those indices. Objects enter the
 * table from a JSONObject, from a streaming JsonReader, or by copying a standalone object through
 * copyOrUpdate, which either updates the row whose `id` matches or creates a new row.
 * createDetachedCopy goes the other way, while equals and hashCode identify a proxy by Realm path,
 * table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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
 * Overrides every PostPicture accessor so that values live in a table row instead of object
 * fields. It uses the `realm` and `row` fields, which are not declared here. The factory methods
 * below set these fields right after they construct a proxy.
 */
public class PostPictureRealmProxy extends PostPicture
    implements RealmObjectProxy {

    /**
     * Resolves each column index once, by column name, so the accessors never look names up per
     * call. Lookup by name also keeps the accessors correct when the stored column order differs
     * from the order initTable uses.
     */
    static final class PostPictureColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long bmiddle_picIndex;
        public final long filenameIndex;
        public final long original_picIndex;
        public final long size_preview_jsonIndex;
        public final long thumbnail_picIndex;

        PostPictureColumnInfo(String path, Table table) {
            // The initial capacity of 6 matches the six persisted fields.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.idIndex = getValidColumnIndex(path, table, "PostPicture", "id");
            indicesMap.put("id", this.idIndex);

            this.bmiddle_picIndex = getValidColumnIndex(path, table, "PostPicture", "bmiddle_pic");
            indicesMap.put("bmiddle_pic", this.bmiddle_picIndex);

            this.filenameIndex = getValidColumnIndex(path, table, "PostPicture", "filename");
            indicesMap.put("filename", this.filenameIndex);

            this.original_picIndex = getValidColumnIndex(path, table, "PostPicture", "original_pic");
            indicesMap.put("original_pic", this.original_picIndex);

            this.size_preview_jsonIndex = getValidColumnIndex(path, table, "PostPicture", "size_preview_json");
            indicesMap.put("size_preview_json", this.size_preview_jsonIndex);

            this.thumbnail_picIndex = getValidColumnIndex(path, table, "PostPicture", "thumbnail_pic");
            indicesMap.put("thumbnail_pic", this.thumbnail_picIndex);

            // The base class receives the same name-to-index pairs as a map keyed by field name.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared by every accessor in this proxy; all row reads and writes go through these indices.
     */
    private final PostPictureColumnInfo columnInfo;
    /**
     * Lists the field names in the same order as the columns added in initTable. The list is
     * wrapped as unmodifiable, so callers of getFieldNames cannot change the shared static list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("bmiddle_pic");
        fieldNames.add("filename");
        fieldNames.add("original_pic");
        fieldNames.add("size_preview_json");
        fieldNames.add("thumbnail_pic");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast requires the PostPictureColumnInfo built for this class; any other ColumnInfo
     * subtype fails here with ClassCastException. The row and realm are not set in this
     * constructor.
     */
    PostPictureRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (PostPictureColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public int getId() {
        // Every getter and setter checks the owning Realm before it touches the row.
        realm.checkIfValid();
        // The column holds a 64-bit integer, and the cast keeps only the low 32 bits, which
        // matches what setId can write.
        return (int) row.getLong(columnInfo.idIndex);
    }

    public void setId(int value) {
        realm.checkIfValid();
        // Widening int to long loses nothing, so getId reads back the same value.
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getBmiddle_pic() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.bmiddle_picIndex);
    }

    public void setBmiddle_pic(String value) {
        realm.checkIfValid();
        // A null value is written as an explicit null. This works only because the column is
        // nullable, as initTable creates it and validateTable requires.
        if (value == null) {
            row.setNull(columnInfo.bmiddle_picIndex);
            return;
        }
        row.setString(columnInfo.bmiddle_picIndex, value);
    }

    @SuppressWarnings("cast")
    public String getFilename() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.filenameIndex);
    }

    public void setFilename(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.filenameIndex);
            return;
        }
        row.setString(columnInfo.filenameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getOriginal_pic() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.original_picIndex);
    }

    public void setOriginal_pic(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.original_picIndex);
            return;
        }
        row.setString(columnInfo.original_picIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSize_preview_json() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.size_preview_jsonIndex);
    }

    public void setSize_preview_json(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.size_preview_jsonIndex);
            return;
        }
        row.setString(columnInfo.size_preview_jsonIndex, value);
    }

    @SuppressWarnings("cast")
    public String getThumbnail_pic() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.thumbnail_picIndex);
    }

    public void setThumbnail_pic(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.thumbnail_picIndex);
            return;
        }
        row.setString(columnInfo.thumbnail_picIndex, value);
    }

    /**
     * Creates the table with all six columns only when it is absent. An existing table is returned
     * unchanged and unchecked, so schema mismatches are left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_PostPicture")) {
            Table table = transaction.getTable("class_PostPicture");
            // The `false` argument makes `id` non-nullable, which the int field needs; the string
            // columns below pass `true`.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "bmiddle_pic", true);
            table.addColumn(RealmFieldType.STRING, "filename", true);
            table.addColumn(RealmFieldType.STRING, "original_pic", true);
            table.addColumn(RealmFieldType.STRING, "size_preview_json", true);
            table.addColumn(RealmFieldType.STRING, "thumbnail_pic", true);
            // Both the search index and the primary key are set on `id`, and validateTable rejects
            // a table that lacks either.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_PostPicture");
    }

    /**
     * Checks an existing table against this class and throws RealmMigrationNeededException at the
     * first mismatch. The checks run in this order: table present, exactly six columns, then for
     * each field its presence, type and nullability. For `id` it also checks the primary key and
     * the search index.
     */
    public static PostPictureColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_PostPicture")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The PostPicture class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_PostPicture");
        // The count must be exact, so a table with the six expected columns plus one extra still
        // fails here, before any name is checked.
        if (table.getColumnCount() != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map from column positions 0 to 5, which the count check above
        // guarantees all exist.
        for (long i = 0; i < 6; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Index resolution happens by name before the per-field checks, and the returned holder
        // carries those indices.
        final PostPictureColumnInfo columnInfo = new PostPictureColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The primary key index must equal the index of the `id` column. For example, a table
        // whose key is on another column, or that has no key at all, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("bmiddle_pic")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bmiddle_pic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bmiddle_pic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'bmiddle_pic' in existing Realm file.");
        }
        // The string fields must be nullable, because their setters write null when given null.
        if (!table.isColumnNullable(columnInfo.bmiddle_picIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bmiddle_pic' is required. Either set @Required to field 'bmiddle_pic' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("filename")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'filename' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("filename") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'filename' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.filenameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'filename' is required. Either set @Required to field 'filename' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("original_pic")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'original_pic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("original_pic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'original_pic' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.original_picIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'original_pic' is required. Either set @Required to field 'original_pic' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("size_preview_json")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'size_preview_json' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("size_preview_json") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'size_preview_json' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.size_preview_jsonIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'size_preview_json' is required. Either set @Required to field 'size_preview_json' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("thumbnail_pic")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'thumbnail_pic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("thumbnail_pic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'thumbnail_pic' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.thumbnail_picIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'thumbnail_pic' is required. Either set @Required to field 'thumbnail_pic' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // The caller passes this holder on to the proxy constructor.
        return columnInfo;
    }

    public static String getTableName() {
        return "class_PostPicture";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates one object from a JSONObject. Only keys present in the JSON are written,
     * so an absent key leaves an updated row's column unchanged and leaves a new row's column at
     * its default.
     */
    @SuppressWarnings("cast")
    public static PostPicture createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        PostPicture obj = null;
        // An update looks up an existing row by `id` only when the JSON holds a non-null `id`;
        // otherwise it falls through to creation.
        if (update) {
            Table table = realm.getTable(PostPicture.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                // When findFirstLong reports -1, no row has that key, so obj stays null and a new
                // row is created below.
                if (rowIndex != -1L) {
                    obj = new PostPictureRealmProxy(realm.schema.getColumnInfo(PostPicture.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Each branch picks a createObject call by the state of `id`: absent, null, or a value
        // used as the primary key of the new row.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (PostPicture) realm.createObject(PostPicture.class, null);
                } else {
                    obj = (PostPicture) realm.createObject(PostPicture.class, json.getLong("id"));
                }
            } else {
                obj = (PostPicture) realm.createObject(PostPicture.class);
            }
        }
        // A null `id` throws here after the object was already created above. With
        // `{"id":5,"filename":null}`, id is set to 5 and filename to null, and the other columns
        // are left alone.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                // setId is called even for a row that was just found or created with this key, so
                // the stored value comes from getInt.
                obj.setId((int) json.getInt("id"));
            }
        }
        if (json.has("bmiddle_pic")) {
            if (json.isNull("bmiddle_pic")) {
                obj.setBmiddle_pic(null);
            } else {
                obj.setBmiddle_pic((String) json.getString("bmiddle_pic"));
            }
        }
        if (json.has("filename")) {
            if (json.isNull("filename")) {
                obj.setFilename(null);
            } else {
                obj.setFilename((String) json.getString("filename"));
            }
        }
        if (json.has("original_pic")) {
            if (json.isNull("original_pic")) {
                obj.setOriginal_pic(null);
            } else {
                obj.setOriginal_pic((String) json.getString("original_pic"));
            }
        }
        if (json.has("size_preview_json")) {
            if (json.isNull("size_preview_json")) {
                obj.setSize_preview_json(null);
            } else {
                obj.setSize_preview_json((String) json.getString("size_preview_json"));
            }
        }
        if (json.has("thumbnail_pic")) {
            if (json.isNull("thumbnail_pic")) {
                obj.setThumbnail_pic(null);
            } else {
                obj.setThumbnail_pic((String) json.getString("thumbnail_pic"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new row, applying fields in the order they appear
     * in the stream. Unlike the JSONObject path it never looks up an existing row.
     */
    @SuppressWarnings("cast")
    public static PostPicture createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before any field is read, so `id` is not known at creation and is
        // written later by setId.
        PostPicture obj = realm.createObject(PostPicture.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((int) reader.nextInt());
                }
            } else if (name.equals("bmiddle_pic")) {
                // For string fields a JSON null token is consumed with skipValue and then stored
                // as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBmiddle_pic(null);
                } else {
                    obj.setBmiddle_pic((String) reader.nextString());
                }
            } else if (name.equals("filename")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFilename(null);
                } else {
                    obj.setFilename((String) reader.nextString());
                }
            } else if (name.equals("original_pic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setOriginal_pic(null);
                } else {
                    obj.setOriginal_pic((String) reader.nextString());
                }
            } else if (name.equals("size_preview_json")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSize_preview_json(null);
                } else {
                    obj.setSize_preview_json((String) reader.nextString());
                }
            } else if (name.equals("thumbnail_pic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setThumbnail_pic(null);
                } else {
                    obj.setThumbnail_pic((String) reader.nextString());
                }
            } else {
                // Names that match no field have their values skipped, whether scalar, array or
                // object, so the reader stays positioned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace. The caller's reader is left just after this object.
        reader.endObject();
        return obj;
    }

    /**
     * Brings a PostPicture into this Realm. An object already bound to a Realm at the same path is
     * returned unchanged. With `update`, a row whose key equals object.getId() is overwritten;
     * otherwise a new row is created. `cache` records each source object together with its managed
     * counterpart.
     */
    public static PostPicture copyOrUpdate(Realm realm, PostPicture object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Path equality alone decides, so an object from another Realm instance opened on the same
        // file is returned without copying.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        PostPicture realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PostPicture.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The lookup uses the primary key column index, so a match means the same `id`.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new PostPictureRealmProxy(realm.schema.getColumnInfo(PostPicture.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The mapping is recorded before the fields are copied, as copy also does.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No matching row exists, so the update falls back to a plain copy into a new row.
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
     * Creates a new managed row keyed by newObject.getId() and copies all six fields from the
     * source into it.
     */
    public static PostPicture copy(Realm realm, PostPicture newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        PostPicture realmObject = (PostPicture) realm.createObject(PostPicture.class, newObject.getId());
        // The source is recorded in the cache before its fields are copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setBmiddle_pic(newObject.getBmiddle_pic());
        realmObject.setFilename(newObject.getFilename());
        realmObject.setOriginal_pic(newObject.getOriginal_pic());
        realmObject.setSize_preview_json(newObject.getSize_preview_json());
        realmObject.setThumbnail_pic(newObject.getThumbnail_pic());
        return realmObject;
    }

    /**
     * Makes a standalone PostPicture, with no realm and no row, holding the current values of a
     * managed object. It returns null once currentDepth exceeds maxDepth; for example, with
     * maxDepth 0 a call at depth 0 copies and a call at depth 1 returns null.
     */
    public static PostPicture createDetachedCopy(PostPicture realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<PostPicture> cachedObject = (CacheData) cache.get(realmObject);
        PostPicture standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new PostPicture();
            // The cache maps the managed object to its standalone copy, so reaching the same row
            // again yields the same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // All six fields are copied, so the result does not depend on the Realm staying open.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setBmiddle_pic(realmObject.getBmiddle_pic());
        standaloneObject.setFilename(realmObject.getFilename());
        standaloneObject.setOriginal_pic(realmObject.getOriginal_pic());
        standaloneObject.setSize_preview_json(realmObject.getSize_preview_json());
        standaloneObject.setThumbnail_pic(realmObject.getThumbnail_pic());
        return standaloneObject;
    }

    /**
     * Overwrites the five string columns of an existing row with the source's values, including
     * nulls. `id` is not written because the row was matched by that key, and `realm` and `cache`
     * are not used.
     */
    static PostPicture update(Realm realm, PostPicture realmObject, PostPicture newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setBmiddle_pic(newObject.getBmiddle_pic());
        realmObject.setFilename(newObject.getFilename());
        realmObject.setOriginal_pic(newObject.getOriginal_pic());
        realmObject.setSize_preview_json(newObject.getSize_preview_json());
        realmObject.setThumbnail_pic(newObject.getThumbnail_pic());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy returns a fixed text and reads no columns.
        if (!isValid()) {
            return "Invalid object";
        }
        // The output has the form `PostPicture =
        // [{id:3},{bmiddle_pic:null},{filename:a.jpg},...]`, where a null string shows as the text
        // null.
        StringBuilder stringBuilder = new StringBuilder("PostPicture = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bmiddle_pic:");
        stringBuilder.append(getBmiddle_pic() != null ? getBmiddle_pic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filename:");
        stringBuilder.append(getFilename() != null ? getFilename() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{original_pic:");
        stringBuilder.append(getOriginal_pic() != null ? getOriginal_pic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{size_preview_json:");
        stringBuilder.append(getSize_preview_json() != null ? getSize_preview_json() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnail_pic:");
        stringBuilder.append(getThumbnail_pic() != null ? getThumbnail_pic() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three values that equals compares (Realm path, table name and row index), so
     * equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its high and low halves. For example,
        // index 5 gives 5, and index 2^32+3 gives 1 XOR 3 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a standalone PostPicture never equals a proxy, even when all
        // field values match.
        if (o == null || getClass() != o.getClass()) return false;
        PostPictureRealmProxy aPostPicture = (PostPictureRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aPostPicture.realm.getPath();
        // The paths are compared null-safely, and two nulls count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aPostPicture.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Once path and table match, the proxies are equal exactly when they point at the same row
        // index.
        if (row.getIndex() != aPostPicture.row.getIndex()) return false;

        return true;
    }

}
