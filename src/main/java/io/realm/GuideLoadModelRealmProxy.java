/*
 * Maps a GuideLoadModel to one row of the Realm table "class_GuideLoadModel". Its five columns
 * (id, last_time, paths, status and urls) are read and written straight through the bound row,
 * after each access checks the owning Realm. Static helpers either create the table (initTable) or
 * check an existing one against that layout (validateTable); validateTable also builds the
 * column-index cache the proxy constructor needs. Objects enter the Realm from a JSONObject, a
 * streaming JsonReader or a standalone instance through copyOrUpdate, which picks update or copy
 * by looking up the id primary key; createDetachedCopy goes the other way. Equality and hashing
 * rest on Realm path, table name and row index, not on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.GuideLoadModel;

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

public class GuideLoadModelRealmProxy extends GuideLoadModel
    implements RealmObjectProxy {

    /**
     * Caches the column index of each field so accessors avoid name lookups. Every index is
     * resolved once from the live table in the constructor, and the same values are also
     * registered by field name through setIndicesMap.
     */
    static final class GuideLoadModelColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long last_timeIndex;
        public final long pathsIndex;
        public final long statusIndex;
        public final long urlsIndex;

        /**
         * getValidColumnIndex is called once per field with the class name "GuideLoadModel", and
         * the map is sized for exactly these five entries.
         */
        GuideLoadModelColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.idIndex = getValidColumnIndex(path, table, "GuideLoadModel", "id");
            indicesMap.put("id", this.idIndex);

            this.last_timeIndex = getValidColumnIndex(path, table, "GuideLoadModel", "last_time");
            indicesMap.put("last_time", this.last_timeIndex);

            this.pathsIndex = getValidColumnIndex(path, table, "GuideLoadModel", "paths");
            indicesMap.put("paths", this.pathsIndex);

            this.statusIndex = getValidColumnIndex(path, table, "GuideLoadModel", "status");
            indicesMap.put("status", this.statusIndex);

            this.urlsIndex = getValidColumnIndex(path, table, "GuideLoadModel", "urls");
            indicesMap.put("urls", this.urlsIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once in the constructor; it must be the info built for this table, since every getter
     * and setter reads its indexes.
     */
    private final GuideLoadModelColumnInfo columnInfo;
    /**
     * Field names in column order, wrapped unmodifiable so callers of getFieldNames cannot alter
     * the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("last_time");
        fieldNames.add("paths");
        fieldNames.add("status");
        fieldNames.add("urls");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast throws ClassCastException if another ColumnInfo subclass is passed. realm and row
     * are not set here, so callers such as createOrUpdateUsingJsonObject and copyOrUpdate assign
     * them right after construction, before any accessor runs.
     */
    GuideLoadModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (GuideLoadModelColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        // Called before each row access, so the owning Realm's state is checked before the read
        // happens.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long getLast_time() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.last_timeIndex);
    }

    public void setLast_time(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.last_timeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getPaths() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.pathsIndex);
    }

    public void setPaths(String value) {
        realm.checkIfValid();
        // The paths column is nullable, so null is stored as a null cell rather than passed to
        // setString.
        if (value == null) {
            row.setNull(columnInfo.pathsIndex);
            return;
        }
        row.setString(columnInfo.pathsIndex, value);
    }

    @SuppressWarnings("cast")
    public int getStatus() {
        realm.checkIfValid();
        // status lives in an INTEGER column read back as long; the int cast keeps the low 32 bits,
        // so any value written through setStatus round-trips unchanged.
        return (int) row.getLong(columnInfo.statusIndex);
    }

    public void setStatus(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.statusIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getUrls() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.urlsIndex);
    }

    public void setUrls(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.urlsIndex);
            return;
        }
        row.setString(columnInfo.urlsIndex, value);
    }

    /**
     * Creates the table with its five columns in FIELD_NAMES order on first use. Otherwise it
     * returns the existing table without checking its layout; that check belongs to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_GuideLoadModel")) {
            Table table = transaction.getTable("class_GuideLoadModel");
            // The third argument marks nullability: only the two string columns accept null,
            // matching what validateTable later requires.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "last_time", false);
            table.addColumn(RealmFieldType.STRING, "paths", true);
            table.addColumn(RealmFieldType.INTEGER, "status", false);
            table.addColumn(RealmFieldType.STRING, "urls", true);
            // id gets a search index and becomes the primary key, which is what lets findFirstLong
            // in the create and copy paths locate rows by id.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_GuideLoadModel");
    }

    /**
     * Checks an existing table against the expected schema and throws
     * RealmMigrationNeededException at the first mismatch. The order is: missing table, wrong
     * column count, then for each field its presence, type and nullability, plus primary key and
     * search index for id.
     */
    public static GuideLoadModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_GuideLoadModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The GuideLoadModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_GuideLoadModel");
        // A count other than exactly 5, whether extra or fewer columns, fails here before any
        // column name is looked at.
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Because the count is known to be 5, indexes 0 through 4 cover every column; if two
        // columns shared a name, the map would keep the later one.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks below, so its constructor resolves every column index
        // before presence and type are examined.
        final GuideLoadModelColumnInfo columnInfo = new GuideLoadModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares column indexes, so the primary key must be exactly the column named id.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("last_time")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'last_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("last_time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'last_time' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.last_timeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'last_time' does support null values in the existing Realm file. Use corresponding boxed type for field 'last_time' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("paths")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'paths' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("paths") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'paths' in existing Realm file.");
        }
        // The reverse of the numeric fields: string columns must be nullable, because setPaths and
        // setUrls write null cells.
        if (!table.isColumnNullable(columnInfo.pathsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'paths' is required. Either set @Required to field 'paths' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'status' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.statusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'status' does support null values in the existing Realm file. Use corresponding boxed type for field 'status' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("urls")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'urls' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("urls") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'urls' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.urlsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'urls' is required. Either set @Required to field 'urls' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_GuideLoadModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or refreshes an object from a JSONObject. With update true and a non-null id that
     * matches a row, that row is reused; otherwise a new object is created, keyed by id when the
     * key is present. Each key present in the JSON is then applied. Absent keys leave the current
     * value. A JSON null clears paths or urls, but throws IllegalArgumentException for id,
     * last_time or status. For example, {"id":3,"status":1} with update true and row 3 present
     * changes only status.
     */
    @SuppressWarnings("cast")
    public static GuideLoadModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        GuideLoadModel obj = null;
        if (update) {
            Table table = realm.getTable(GuideLoadModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                // findFirstLong returns -1 when no row has this id, which leaves obj null so the
                // create branch below runs.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    obj = new GuideLoadModelRealmProxy(realm.schema.getColumnInfo(GuideLoadModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (GuideLoadModel) realm.createObject(GuideLoadModel.class, null);
                } else {
                    obj = (GuideLoadModel) realm.createObject(GuideLoadModel.class, json.getLong("id"));
                }
            } else {
                obj = (GuideLoadModel) realm.createObject(GuideLoadModel.class);
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                // On the update path this writes the same id the row was found by; on the create
                // path it repeats the key already passed to createObject.
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("last_time")) {
            if (json.isNull("last_time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field last_time to null.");
            } else {
                obj.setLast_time((long) json.getLong("last_time"));
            }
        }
        if (json.has("paths")) {
            if (json.isNull("paths")) {
                obj.setPaths(null);
            } else {
                obj.setPaths((String) json.getString("paths"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field status to null.");
            } else {
                // getInt converts the JSON value to int and throws JSONException when it cannot be
                // read as a number.
                obj.setStatus((int) json.getInt("status"));
            }
        }
        if (json.has("urls")) {
            if (json.isNull("urls")) {
                obj.setUrls(null);
            } else {
                obj.setUrls((String) json.getString("urls"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new object created before reading starts, so no
     * existing row is looked up by id. Fields are applied in the order they appear, unknown names
     * are skipped, and nulls follow the same rules as the JSONObject path.
     */
    @SuppressWarnings("cast")
    public static GuideLoadModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        GuideLoadModel obj = realm.createObject(GuideLoadModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, which leaves the reader
                    // positioned after this value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("last_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field last_time to null.");
                } else {
                    obj.setLast_time((long) reader.nextLong());
                }
            } else if (name.equals("paths")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPaths(null);
                } else {
                    obj.setPaths((String) reader.nextString());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field status to null.");
                } else {
                    obj.setStatus((int) reader.nextInt());
                }
            } else if (name.equals("urls")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUrls(null);
                } else {
                    obj.setUrls((String) reader.nextString());
                }
            } else {
                // Skipping the value of an unrecognised name keeps the reader aligned on the next
                // name.
                reader.skipValue();
            }
        }
        // The object is returned only after the closing brace is consumed, leaving the reader just
        // past this object.
        reader.endObject();
        return obj;
    }

    /**
     * Brings a standalone instance into this Realm. An object already bound to a Realm with the
     * same path is returned as is. With update true, a row whose primary key equals object.getId()
     * is reused and overwritten through update. If no such row exists, or update is false, copy
     * creates a new row. For example, update true with id 7 absent sets canUpdate to false and
     * falls through to copy.
     */
    public static GuideLoadModel copyOrUpdate(Realm realm, GuideLoadModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        GuideLoadModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(GuideLoadModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new GuideLoadModelRealmProxy(realm.schema.getColumnInfo(GuideLoadModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The mapping from the source object to its managed counterpart is recorded in
                // cache before update runs.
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
     * Creates a row keyed by newObject's id, records it in cache, then copies all five fields; the
     * update flag is not read here.
     */
    public static GuideLoadModel copy(Realm realm, GuideLoadModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        GuideLoadModel realmObject = (GuideLoadModel) realm.createObject(GuideLoadModel.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setLast_time(newObject.getLast_time());
        realmObject.setPaths(newObject.getPaths());
        realmObject.setStatus(newObject.getStatus());
        realmObject.setUrls(newObject.getUrls());
        return realmObject;
    }

    /**
     * Makes a standalone GuideLoadModel holding the current values of a managed one, and returns
     * null past maxDepth or for null input. The cache maps each managed object to its copy and the
     * smallest depth it was met at. Met again at that depth or deeper, the cached copy is returned
     * untouched. Met shallower, the same copy is refilled and its minDepth lowered. For example, a
     * copy cached at minDepth 2 and met at depth 1 is refilled and recorded at depth 1.
     */
    public static GuideLoadModel createDetachedCopy(GuideLoadModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<GuideLoadModel> cachedObject = (CacheData) cache.get(realmObject);
        GuideLoadModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // New entries record currentDepth as their minimum so later visits can compare against
            // it.
            standaloneObject = new GuideLoadModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setLast_time(realmObject.getLast_time());
        standaloneObject.setPaths(realmObject.getPaths());
        standaloneObject.setStatus(realmObject.getStatus());
        standaloneObject.setUrls(realmObject.getUrls());
        return standaloneObject;
    }

    /**
     * Overwrites every field except id. realmObject was found by that id, so the key already
     * matches and need not be rewritten. realm and cache are not used.
     */
    static GuideLoadModel update(Realm realm, GuideLoadModel realmObject, GuideLoadModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setLast_time(newObject.getLast_time());
        realmObject.setPaths(newObject.getPaths());
        realmObject.setStatus(newObject.getStatus());
        realmObject.setUrls(newObject.getUrls());
        return realmObject;
    }

    @Override
    public String toString() {
        // isValid is checked first because the getters below each call checkIfValid on the Realm.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GuideLoadModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_time:");
        stringBuilder.append(getLast_time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paths:");
        // Null strings print as the word null, while the long and int fields are appended
        // directly.
        stringBuilder.append(getPaths() != null ? getPaths() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(getStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{urls:");
        stringBuilder.append(getUrls() != null ? getUrls() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses the same three parts that equals compares (realm path, table name and row
        // index), so two proxies on the same row hash alike whatever their field values.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by xoring its high half into the low half, as
        // Long.hashCode does.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain GuideLoadModel never equals a proxy, even when
        // their fields match.
        if (o == null || getClass() != o.getClass()) return false;
        GuideLoadModelRealmProxy aGuideLoadModel = (GuideLoadModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aGuideLoadModel.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aGuideLoadModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same Realm path and table with a different row index means a different stored
        // object, even if every field holds the same value.
        if (row.getIndex() != aGuideLoadModel.row.getIndex()) return false;

        return true;
    }

}
