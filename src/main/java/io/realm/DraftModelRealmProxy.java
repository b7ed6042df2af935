/*
 * Maps DraftModel onto the Realm table class_DraftModel, which has six columns: a non-null long id
 * that is both primary key and search-indexed, a double create_at, nullable strings mValueString
 * and title, a long status_id and an int status_type. initTable creates the layout and
 * validateTable checks it. validateTable returns the index holder, and each accessor goes through
 * that holder to its column of the bound row. JSON input and copyOrUpdate first try to find an
 * existing row by id; when one is found, copyOrUpdate hands it to update, which overwrites every
 * field except the key. createDetachedCopy goes the other way and yields plain objects. Equality
 * and hashing follow the realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.DraftModel;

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

public class DraftModelRealmProxy extends DraftModel
    implements RealmObjectProxy {

    /**
     * Resolves the six column indices by name and registers them with the base class, so the
     * accessors never look columns up by name at call time.
     */
    static final class DraftModelColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long create_atIndex;
        public final long mValueStringIndex;
        public final long status_idIndex;
        public final long status_typeIndex;
        public final long titleIndex;

        DraftModelColumnInfo(String path, Table table) {
            // Initial capacity 6 matches the six mapped fields.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.idIndex = getValidColumnIndex(path, table, "DraftModel", "id");
            indicesMap.put("id", this.idIndex);

            this.create_atIndex = getValidColumnIndex(path, table, "DraftModel", "create_at");
            indicesMap.put("create_at", this.create_atIndex);

            this.mValueStringIndex = getValidColumnIndex(path, table, "DraftModel", "mValueString");
            indicesMap.put("mValueString", this.mValueStringIndex);

            this.status_idIndex = getValidColumnIndex(path, table, "DraftModel", "status_id");
            indicesMap.put("status_id", this.status_idIndex);

            this.status_typeIndex = getValidColumnIndex(path, table, "DraftModel", "status_type");
            indicesMap.put("status_type", this.status_typeIndex);

            this.titleIndex = getValidColumnIndex(path, table, "DraftModel", "title");
            indicesMap.put("title", this.titleIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * The constructor casts the schema's holder into this field; a holder of another model fails
     * with a ClassCastException.
     */
    private final DraftModelColumnInfo columnInfo;
    private static final List<String> FIELD_NAMES;
    static {
        // Order matches the column order used by initTable.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("create_at");
        fieldNames.add("mValueString");
        fieldNames.add("status_id");
        fieldNames.add("status_type");
        fieldNames.add("title");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only the indices are set here; realm and row are assigned by callers before any accessor is
     * used.
     */
    DraftModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (DraftModelColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        // Every accessor first calls checkIfValid on the owning realm.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public double getCreate_at() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.create_atIndex);
    }

    public void setCreate_at(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.create_atIndex, value);
    }

    @SuppressWarnings("cast")
    public String getmValueString() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.mValueStringIndex);
    }

    public void setmValueString(String value) {
        realm.checkIfValid();
        // mValueString was added as nullable, so null goes through setNull instead of setString.
        if (value == null) {
            row.setNull(columnInfo.mValueStringIndex);
            return;
        }
        row.setString(columnInfo.mValueStringIndex, value);
    }

    @SuppressWarnings("cast")
    public long getStatus_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.status_idIndex);
    }

    public void setStatus_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.status_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getStatus_type() {
        realm.checkIfValid();
        // The long column is narrowed to int, which keeps only the low 32 bits: a stored
        // 4294967297 reads as 1.
        return (int) row.getLong(columnInfo.status_typeIndex);
    }

    public void setStatus_type(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.status_typeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.titleIndex);
    }

    public void setTitle(String value) {
        realm.checkIfValid();
        // title is nullable like mValueString, so null is stored with setNull.
        if (value == null) {
            row.setNull(columnInfo.titleIndex);
            return;
        }
        row.setString(columnInfo.titleIndex, value);
    }

    /**
     * Creates all six columns only when the table is absent, in the same order as FIELD_NAMES. The
     * two strings are nullable and the numeric columns are not. An existing table is returned
     * without checks.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_DraftModel")) {
            Table table = transaction.getTable("class_DraftModel");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.DOUBLE, "create_at", false);
            table.addColumn(RealmFieldType.STRING, "mValueString", true);
            table.addColumn(RealmFieldType.INTEGER, "status_id", false);
            table.addColumn(RealmFieldType.INTEGER, "status_type", false);
            table.addColumn(RealmFieldType.STRING, "title", true);
            // The search index on id is added before setPrimaryKey, and validateTable later
            // requires both.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_DraftModel");
    }

    /**
     * Checks in order that the table exists and has exactly six columns, then checks each field's
     * presence, type and nullability. For id it also checks that it is the primary key and has a
     * search index. The first failure throws RealmMigrationNeededException with the realm path.
     */
    public static DraftModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_DraftModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The DraftModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_DraftModel");
        if (table.getColumnCount() != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reads positions 0 to 5, which depends on the count check above having passed.
        for (long i = 0; i < 6; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability checks read its indices.
        final DraftModelColumnInfo columnInfo = new DraftModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // id is a primitive long, so a nullable id column is rejected.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The table's primary key must be exactly the id column, not just a column that exists.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // id must carry a search index as well as being the primary key.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("create_at")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'create_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("create_at") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'create_at' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.create_atIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'create_at' does support null values in the existing Realm file. Use corresponding boxed type for field 'create_at' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("mValueString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mValueString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mValueString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mValueString' in existing Realm file.");
        }
        // mValueString must be nullable; a required string column is rejected because the field
        // may hold null.
        if (!table.isColumnNullable(columnInfo.mValueStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mValueString' is required. Either set @Required to field 'mValueString' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("status_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'status_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.status_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'status_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'status_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("status_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'status_type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.status_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'status_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'status_type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        // The same nullable rule applies to title as to mValueString.
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_DraftModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set and a non-null JSON id, the row with that long id is reused. Only keys
     * present in the JSON are then written: update true with {"id":7,"title":null} on an existing
     * row 7 clears the title and leaves create_at, status_id and status_type as they were.
     */
    @SuppressWarnings("cast")
    public static DraftModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        DraftModel obj = null;
        if (update) {
            Table table = realm.getTable(DraftModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                // -1 means no row holds this id, so a new object is created below.
                if (rowIndex != -1L) {
                    obj = new DraftModelRealmProxy(realm.schema.getColumnInfo(DraftModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // With no reusable row, the object is created with the JSON id as its primary key value
        // when the id key is present. Without an id key, it is created with no key value given.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (DraftModel) realm.createObject(DraftModel.class, null);
                } else {
                    obj = (DraftModel) realm.createObject(DraftModel.class, json.getLong("id"));
                }
            } else {
                obj = (DraftModel) realm.createObject(DraftModel.class);
            }
        }
        // id is written again with the value it was created or found with.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("create_at")) {
            if (json.isNull("create_at")) {
                // A null for any primitive field throws; fields written earlier in this method
                // stay on obj.
                throw new IllegalArgumentException("Trying to set non-nullable field create_at to null.");
            } else {
                obj.setCreate_at((double) json.getDouble("create_at"));
            }
        }
        if (json.has("mValueString")) {
            if (json.isNull("mValueString")) {
                // Nullable strings accept a JSON null and store it as null.
                obj.setmValueString(null);
            } else {
                obj.setmValueString((String) json.getString("mValueString"));
            }
        }
        if (json.has("status_id")) {
            if (json.isNull("status_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field status_id to null.");
            } else {
                obj.setStatus_id((long) json.getLong("status_id"));
            }
        }
        if (json.has("status_type")) {
            if (json.isNull("status_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field status_type to null.");
            } else {
                obj.setStatus_type((int) json.getInt("status_type"));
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
     * Always creates a new row without a key value, so the id comes only from a later id member.
     * Members apply in stream order, unknown names are skipped, and a repeated key keeps its last
     * value.
     */
    @SuppressWarnings("cast")
    public static DraftModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        DraftModel obj = realm.createObject(DraftModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw so the reader's position moves
                    // past it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("create_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field create_at to null.");
                } else {
                    obj.setCreate_at((double) reader.nextDouble());
                }
            } else if (name.equals("mValueString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setmValueString(null);
                } else {
                    obj.setmValueString((String) reader.nextString());
                }
            } else if (name.equals("status_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field status_id to null.");
                } else {
                    obj.setStatus_id((long) reader.nextLong());
                }
            } else if (name.equals("status_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field status_type to null.");
                } else {
                    obj.setStatus_type((int) reader.nextInt());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTitle(null);
                } else {
                    obj.setTitle((String) reader.nextString());
                }
            } else {
                // Skips the whole value of an unknown name, nested structures included, so
                // endObject still lines up.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a realm at the same path is returned as it is. id is a
     * primitive long, so no null check is needed before the lookup. A found row is refreshed
     * through update, and a missing one is created through copy.
     */
    public static DraftModel copyOrUpdate(Realm realm, DraftModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        DraftModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DraftModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new DraftModelRealmProxy(realm.schema.getColumnInfo(DraftModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache records the source object against the existing proxy before its fields
                // are overwritten.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            // Reached when update is false or no row matched; the original update flag is passed
            // on.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the row keyed by the source's id, registers it in the cache, then copies all six
     * fields, id included.
     */
    public static DraftModel copy(Realm realm, DraftModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        DraftModel realmObject = (DraftModel) realm.createObject(DraftModel.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setCreate_at(newObject.getCreate_at());
        realmObject.setmValueString(newObject.getmValueString());
        realmObject.setStatus_id(newObject.getStatus_id());
        realmObject.setStatus_type(newObject.getStatus_type());
        realmObject.setTitle(newObject.getTitle());
        return realmObject;
    }

    /**
     * Returns null past maxDepth or for null input. A managed object first reached at depth 3 and
     * later at depth 1 keeps the same plain instance, has minDepth lowered to 1, and has all six
     * fields copied again.
     */
    public static DraftModel createDetachedCopy(DraftModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<DraftModel> cachedObject = (CacheData) cache.get(realmObject);
        DraftModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new DraftModel();
            // New cache entries record the depth at which the object was first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setCreate_at(realmObject.getCreate_at());
        standaloneObject.setmValueString(realmObject.getmValueString());
        standaloneObject.setStatus_id(realmObject.getStatus_id());
        standaloneObject.setStatus_type(realmObject.getStatus_type());
        standaloneObject.setTitle(realmObject.getTitle());
        return standaloneObject;
    }

    /**
     * Overwrites the five non-key fields of the managed row with the source's values. id is left
     * alone because the row was found by that value.
     */
    static DraftModel update(Realm realm, DraftModel realmObject, DraftModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setCreate_at(newObject.getCreate_at());
        realmObject.setmValueString(newObject.getmValueString());
        realmObject.setStatus_id(newObject.getStatus_id());
        realmObject.setStatus_type(newObject.getStatus_type());
        realmObject.setTitle(newObject.getTitle());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object yields a fixed string without reading the row.
        if (!isValid()) {
            return "Invalid object";
        }
        // Output looks like DraftModel =
        // [{id:7},{create_at:1.5},{mValueString:null},{status_id:3},{status_type:1},{title:a}].
        StringBuilder stringBuilder = new StringBuilder("DraftModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{create_at:");
        stringBuilder.append(getCreate_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mValueString:");
        stringBuilder.append(getmValueString() != null ? getmValueString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status_id:");
        stringBuilder.append(getStatus_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status_type:");
        stringBuilder.append(getStatus_type());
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
        // Hash uses the same path, table name and row index that equals compares.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row index is folded by XOR with its upper half: index 4294967299 becomes 2 after the
        // int cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DraftModelRealmProxy aDraftModel = (DraftModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aDraftModel.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aDraftModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aDraftModel.row.getIndex()) return false;

        return true;
    }

}
