/*
 * Backs the File entity with a row in the Realm table "class_File", which holds three nullable
 * string columns: file_data_file_original, file_data_filesize and title. initTable creates the
 * table when it is absent. validateTable checks an existing table, throws
 * RealmMigrationNeededException when the column count, a name, a type or nullability differs, and
 * returns the indices that the accessors use. Rows are filled from a JSONObject, a JsonReader
 * stream or another File, and createDetachedCopy copies them back into plain File objects through
 * a depth-limited cache. No shown method looks up an existing row, so each import adds a new one
 * whatever the update flag says.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.File;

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

public class FileRealmProxy extends File
    implements RealmObjectProxy {

    /**
     * Holds each column's position, found by column name rather than by declaration order.
     */
    static final class FileColumnInfo extends ColumnInfo {

        public final long file_data_file_originalIndex;
        public final long file_data_filesizeIndex;
        public final long titleIndex;

        FileColumnInfo(String path, Table table) {
            // The three name-to-index pairs are also passed to setIndicesMap; the capacity of 3
            // matches the field count.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.file_data_file_originalIndex = getValidColumnIndex(path, table, "File", "file_data_file_original");
            indicesMap.put("file_data_file_original", this.file_data_file_originalIndex);

            this.file_data_filesizeIndex = getValidColumnIndex(path, table, "File", "file_data_filesize");
            indicesMap.put("file_data_filesize", this.file_data_filesizeIndex);

            this.titleIndex = getValidColumnIndex(path, table, "File", "title");
            indicesMap.put("title", this.titleIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast from the generic ColumnInfo in the constructor; a ColumnInfo built for another class
     * fails there with ClassCastException.
     */
    private final FileColumnInfo columnInfo;
    /**
     * The field names in schema order, made unmodifiable so that getFieldNames can share one list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("file_data_file_original");
        fieldNames.add("file_data_filesize");
        fieldNames.add("title");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only the indices are set; realm and row must be assigned by the creating code before any
     * accessor runs.
     */
    FileRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (FileColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getFile_data_file_original() {
        // Every accessor checks the Realm before touching the row, so an invalid Realm is reported
        // before any cell is accessed.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.file_data_file_originalIndex);
    }

    public void setFile_data_file_original(String value) {
        realm.checkIfValid();
        // All three columns are nullable, so each setter stores null through setNull and passes
        // only non-null values to setString.
        if (value == null) {
            row.setNull(columnInfo.file_data_file_originalIndex);
            return;
        }
        row.setString(columnInfo.file_data_file_originalIndex, value);
    }

    @SuppressWarnings("cast")
    public String getFile_data_filesize() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.file_data_filesizeIndex);
    }

    public void setFile_data_filesize(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.file_data_filesizeIndex);
            return;
        }
        row.setString(columnInfo.file_data_filesizeIndex, value);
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

    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_File")) {
            Table table = transaction.getTable("class_File");
            // The true argument makes each of the three string columns nullable, which
            // validateTable later requires.
            table.addColumn(RealmFieldType.STRING, "file_data_file_original", true);
            table.addColumn(RealmFieldType.STRING, "file_data_filesize", true);
            table.addColumn(RealmFieldType.STRING, "title", true);
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned without a layout check; validateTable does that check.
        return transaction.getTable("class_File");
    }

    public static FileColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_File")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The File class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_File");
        // The column count is checked before any per-field test, so an extra or a missing column
        // fails first.
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects each column's name and type so that the fields can be checked by name, whatever
        // their order.
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the checks because the nullability tests need the resolved indices.
        final FileColumnInfo columnInfo = new FileColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("file_data_file_original")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'file_data_file_original' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("file_data_file_original") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'file_data_file_original' in existing Realm file.");
        }
        // Each column must accept null; a column marked required in the existing file fails here.
        if (!table.isColumnNullable(columnInfo.file_data_file_originalIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'file_data_file_original' is required. Either set @Required to field 'file_data_file_original' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("file_data_filesize")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'file_data_filesize' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("file_data_filesize") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'file_data_filesize' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.file_data_filesizeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'file_data_filesize' is required. Either set @Required to field 'file_data_filesize' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        return "class_File";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static File createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        File obj = null;
        // A new row is created at once, since there is no key to match; the update argument does
        // not change this.
        obj = (File) realm.createObject(File.class);
        // Only keys present in the JSON are written; for example, {"title":"a.pdf"} sets just
        // title and leaves the other two columns as the new row holds them.
        if (json.has("file_data_file_original")) {
            if (json.isNull("file_data_file_original")) {
                obj.setFile_data_file_original(null);
            } else {
                obj.setFile_data_file_original((String) json.getString("file_data_file_original"));
            }
        }
        if (json.has("file_data_filesize")) {
            if (json.isNull("file_data_filesize")) {
                obj.setFile_data_filesize(null);
            } else {
                obj.setFile_data_filesize((String) json.getString("file_data_filesize"));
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

    @SuppressWarnings("cast")
    public static File createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // As in the JSONObject path, the row is created before any name is read.
        File obj = realm.createObject(File.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("file_data_file_original")) {
                // The null token is consumed with skipValue so the reader moves past it before
                // null is stored.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFile_data_file_original(null);
                } else {
                    obj.setFile_data_file_original((String) reader.nextString());
                }
            } else if (name.equals("file_data_filesize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFile_data_filesize(null);
                } else {
                    obj.setFile_data_filesize((String) reader.nextString());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTitle(null);
                } else {
                    obj.setTitle((String) reader.nextString());
                }
            } else {
                // An unknown name has its whole value skipped, nested content included, so extra
                // keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static File copyOrUpdate(Realm realm, File object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same file path is returned unchanged.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        // With no primary key there is nothing to match on, so the object is always copied into a
        // new row.
        return copy(realm, object, update, cache);
    }

    public static File copy(Realm realm, File newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        File realmObject = (File) realm.createObject(File.class);
        // The source is cached before its fields are copied, mapping it to the new managed row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setFile_data_file_original(newObject.getFile_data_file_original());
        realmObject.setFile_data_filesize(newObject.getFile_data_filesize());
        realmObject.setTitle(newObject.getTitle());
        return realmObject;
    }

    public static File createDetachedCopy(File realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Returns null past the depth limit; for example, currentDepth 2 with maxDepth 1 gives
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<File> cachedObject = (CacheData) cache.get(realmObject);
        File standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A plain File with no realm or row, registered in the cache before its fields are
            // filled.
            standaloneObject = new File();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setFile_data_file_original(realmObject.getFile_data_file_original());
        standaloneObject.setFile_data_filesize(realmObject.getFile_data_filesize());
        standaloneObject.setTitle(realmObject.getTitle());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // Checked first so that an invalid row prints a fixed text instead of reaching the
        // getters' checkIfValid.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces, for example, File =
        // [{file_data_file_original:null},{file_data_filesize:null},{title:a.pdf}].
        StringBuilder stringBuilder = new StringBuilder("File = [");
        stringBuilder.append("{file_data_file_original:");
        stringBuilder.append(getFile_data_file_original() != null ? getFile_data_file_original() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{file_data_filesize:");
        stringBuilder.append(getFile_data_filesize() != null ? getFile_data_filesize() : "null");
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
        // The hash is built from the Realm path, the table name and the row index rather than the
        // field values, so two proxies on the same row hash alike.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XORs the high and low 32 bits of the index into an int; any index below 2^32 adds itself
        // unchanged, for example 12 adds 12.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Classes are compared exactly, so a plain File never equals a proxy, even with the same
        // strings.
        if (o == null || getClass() != o.getClass()) return false;
        FileRealmProxy aFile = (FileRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aFile.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aFile.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Rows with identical strings but different indices stay unequal, because equality follows
        // the row and not the content.
        if (row.getIndex() != aFile.row.getIndex()) return false;

        return true;
    }

}
