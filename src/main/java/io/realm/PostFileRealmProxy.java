/*
 * Maps the PostFile model onto the Realm table class_PostFile. The table holds a non-null long
 * primary key id, a non-null integer data_attach_type, two nullable strings and a non-null float
 * filesize. initTable creates the columns on first use. validateTable checks an existing file
 * column by column and returns a PostFileColumnInfo, whose indices every accessor uses. The JSON
 * importers, copyOrUpdate, copy and update move data into managed rows, using id to decide whether
 * to reuse a row, and createDetachedCopy copies a managed row back out into a plain PostFile.
 * Accessors need the inherited realm and row fields set first.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.PostFile;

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

public class PostFileRealmProxy extends PostFile
    implements RealmObjectProxy {

    /**
     * Looks up each of the five columns by name in the supplied table once, storing a typed index
     * field per column and a name-to-index map registered through setIndicesMap; accessors then
     * read these stored indices.
     */
    static final class PostFileColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long data_attach_typeIndex;
        public final long file_originalIndex;
        public final long filenameIndex;
        public final long filesizeIndex;

        PostFileColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.idIndex = getValidColumnIndex(path, table, "PostFile", "id");
            indicesMap.put("id", this.idIndex);

            this.data_attach_typeIndex = getValidColumnIndex(path, table, "PostFile", "data_attach_type");
            indicesMap.put("data_attach_type", this.data_attach_typeIndex);

            this.file_originalIndex = getValidColumnIndex(path, table, "PostFile", "file_original");
            indicesMap.put("file_original", this.file_originalIndex);

            this.filenameIndex = getValidColumnIndex(path, table, "PostFile", "filename");
            indicesMap.put("filename", this.filenameIndex);

            this.filesizeIndex = getValidColumnIndex(path, table, "PostFile", "filesize");
            indicesMap.put("filesize", this.filesizeIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Assigned once in the constructor; the cast throws ClassCastException if column info for
     * another class is passed.
     */
    private final PostFileColumnInfo columnInfo;
    /**
     * The order matches initTable's column order: id, data_attach_type, file_original, filename,
     * filesize.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("data_attach_type");
        fieldNames.add("file_original");
        fieldNames.add("filename");
        fieldNames.add("filesize");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    PostFileRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (PostFileColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    /**
     * Writes the primary key column directly. copy and createOrUpdateUsingJsonObject pass the same
     * id that created or found the row, while createUsingJsonStream sets it on a row created
     * without one.
     */
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getData_attach_type() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.data_attach_typeIndex);
    }

    /**
     * Widening int to long is lossless, so any int round-trips through this column.
     */
    public void setData_attach_type(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.data_attach_typeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getFile_original() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.file_originalIndex);
    }

    /**
     * A null argument writes a null cell, allowed because the column is created nullable.
     */
    public void setFile_original(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.file_originalIndex);
            return;
        }
        row.setString(columnInfo.file_originalIndex, value);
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
    public float getFilesize() {
        realm.checkIfValid();
        return (float) row.getFloat(columnInfo.filesizeIndex);
    }

    public void setFilesize(float value) {
        realm.checkIfValid();
        row.setFloat(columnInfo.filesizeIndex, value);
    }

    /**
     * Column indices 0 to 4 follow this order on a fresh table. id and data_attach_type are
     * non-nullable integers, filesize a non-nullable float, and the two strings nullable. id gets
     * both a search index and primary-key status, which validateTable demands.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_PostFile")) {
            Table table = transaction.getTable("class_PostFile");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "data_attach_type", false);
            table.addColumn(RealmFieldType.STRING, "file_original", true);
            table.addColumn(RealmFieldType.STRING, "filename", true);
            table.addColumn(RealmFieldType.FLOAT, "filesize", false);
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_PostFile");
    }

    /**
     * Checks run in order: the table exists, it has exactly 5 columns, and then each field's
     * presence, type and nullability, plus the primary key and index on id. The first mismatch
     * throws RealmMigrationNeededException with the realm path.
     */
    public static PostFileColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_PostFile")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The PostFile class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_PostFile");
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reads the name and type of columns 0 to 4; the count check above guarantees those
        // indices exist.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the nullability checks because they look columns up through its indices.
        final PostFileColumnInfo columnInfo = new PostFileColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // The integer column must be INTEGER and non-nullable, since the model field is a
        // primitive int.
        if (!columnTypes.containsKey("data_attach_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'data_attach_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("data_attach_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'data_attach_type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.data_attach_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'data_attach_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'data_attach_type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Both string columns must be STRING and nullable.
        if (!columnTypes.containsKey("file_original")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'file_original' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("file_original") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'file_original' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.file_originalIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'file_original' is required. Either set @Required to field 'file_original' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        // filesize must be FLOAT and non-nullable, since the model field is a primitive float.
        if (!columnTypes.containsKey("filesize")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'filesize' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("filesize") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'filesize' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.filesizeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'filesize' does support null values in the existing Realm file. Use corresponding boxed type for field 'filesize' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_PostFile";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set, a present non-null id selects an existing row. Otherwise, or when no row
     * matches, a new row is created, and then only the names present in the JSON are written. For
     * example, {"id":3,"filename":"a.txt"} with update true and row 3 present changes only
     * filename.
     */
    @SuppressWarnings("cast")
    public static PostFile createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        PostFile obj = null;
        if (update) {
            Table table = realm.getTable(PostFile.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is true for a missing name as well as an explicit null, so the
            // lookup needs a real id; findFirstLong returns -1 on a miss.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    obj = new PostFileRealmProxy(realm.schema.getColumnInfo(PostFile.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when nothing was found or update is false; the row is created with the JSON id
        // when the name exists, otherwise through the key-less overload.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (PostFile) realm.createObject(PostFile.class, null);
                } else {
                    obj = (PostFile) realm.createObject(PostFile.class, json.getLong("id"));
                }
            } else {
                obj = (PostFile) realm.createObject(PostFile.class);
            }
        }
        // Explicit nulls for id, data_attach_type or filesize throw IllegalArgumentException,
        // because those columns are non-nullable.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("data_attach_type")) {
            if (json.isNull("data_attach_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field data_attach_type to null.");
            } else {
                obj.setData_attach_type((int) json.getInt("data_attach_type"));
            }
        }
        if (json.has("file_original")) {
            if (json.isNull("file_original")) {
                obj.setFile_original(null);
            } else {
                obj.setFile_original((String) json.getString("file_original"));
            }
        }
        if (json.has("filename")) {
            if (json.isNull("filename")) {
                obj.setFilename(null);
            } else {
                obj.setFilename((String) json.getString("filename"));
            }
        }
        if (json.has("filesize")) {
            if (json.isNull("filesize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field filesize to null.");
            } else {
                // getDouble is narrowed to float; for example, 0.1 becomes the nearest float,
                // about 0.100000001.
                obj.setFilesize((float) json.getDouble("filesize"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static PostFile createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Always creates a new row up front without a key and performs no lookup; id is applied
        // later through setId when it is read.
        PostFile obj = realm.createObject(PostFile.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed before throwing for any non-nullable field.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("data_attach_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field data_attach_type to null.");
                } else {
                    // nextInt throws NumberFormatException if the token cannot be read as an int,
                    // such as 2.5 or a value beyond int range.
                    obj.setData_attach_type((int) reader.nextInt());
                }
            } else if (name.equals("file_original")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFile_original(null);
                } else {
                    obj.setFile_original((String) reader.nextString());
                }
            } else if (name.equals("filename")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFilename(null);
                } else {
                    obj.setFilename((String) reader.nextString());
                }
            } else if (name.equals("filesize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field filesize to null.");
                } else {
                    obj.setFilesize((float) reader.nextDouble());
                }
            } else {
                // Unknown names are skipped together with their entire value.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Objects already managed by a realm at the same path are returned unchanged. Otherwise, with
     * update true and an existing row for the object's id, that row is overwritten through update;
     * every other case creates a new row through copy.
     */
    public static PostFile copyOrUpdate(Realm realm, PostFile object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        PostFile realmObject = null;
        // Starts as the caller's flag and becomes false when no row has the id, sending a missing
        // row to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PostFile.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new PostFileRealmProxy(realm.schema.getColumnInfo(PostFile.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache entry for the standalone object points at the existing row's proxy
                // before its fields are overwritten.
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
     * Creates the row with the source id, records the mapping in the cache, then writes all five
     * fields, including id again.
     */
    public static PostFile copy(Realm realm, PostFile newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        PostFile realmObject = (PostFile) realm.createObject(PostFile.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setData_attach_type(newObject.getData_attach_type());
        realmObject.setFile_original(newObject.getFile_original());
        realmObject.setFilename(newObject.getFilename());
        realmObject.setFilesize(newObject.getFilesize());
        return realmObject;
    }

    /**
     * Returns null past maxDepth or for a null input. Otherwise it produces a standalone PostFile
     * from the managed row, sharing one cached instance per managed object.
     */
    public static PostFile createDetachedCopy(PostFile realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<PostFile> cachedObject = (CacheData) cache.get(realmObject);
        PostFile standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                // A shallower revisit lowers minDepth; for example, cached at 2 and met at 0
                // stores 0, and the fields are copied again below.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new PostFile();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Both the fresh and the shallower-revisit paths reach this point and copy every field
        // from the managed row.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setData_attach_type(realmObject.getData_attach_type());
        standaloneObject.setFile_original(realmObject.getFile_original());
        standaloneObject.setFilename(realmObject.getFilename());
        standaloneObject.setFilesize(realmObject.getFilesize());
        return standaloneObject;
    }

    /**
     * Writes every column except id, which already matches because the row was located by it. Null
     * strings on the source clear the stored strings, and zero values overwrite stored numbers.
     */
    static PostFile update(Realm realm, PostFile realmObject, PostFile newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setData_attach_type(newObject.getData_attach_type());
        realmObject.setFile_original(newObject.getFile_original());
        realmObject.setFilename(newObject.getFilename());
        realmObject.setFilesize(newObject.getFilesize());
        return realmObject;
    }

    @Override
    public String toString() {
        // For example, a valid row prints as "PostFile =
        // [{id:3},{data_attach_type:1},{file_original:null},{filename:a.txt},{filesize:2.5}]".
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PostFile = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data_attach_type:");
        stringBuilder.append(getData_attach_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{file_original:");
        stringBuilder.append(getFile_original() != null ? getFile_original() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filename:");
        stringBuilder.append(getFilename() != null ? getFilename() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filesize:");
        stringBuilder.append(getFilesize());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Mixes realm path, table name and row index with the 17/31 scheme, so proxies over the
        // same row hash equally, consistent with equals.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR with the upper 32 bits folds the long index into an int; index 9 contributes 9.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check excludes standalone PostFile objects, whatever their field values.
        if (o == null || getClass() != o.getClass()) return false;
        PostFileRealmProxy aPostFile = (PostFileRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aPostFile.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aPostFile.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After path and table name match, equality depends only on the row index, so two proxies
        // over one row are equal.
        if (row.getIndex() != aPostFile.row.getIndex()) return false;

        return true;
    }

}
