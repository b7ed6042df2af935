/*
 * Maps the MyBusinessPhase model onto a Realm table named "class_MyBusinessPhase" with eight
 * columns, where id is the indexed primary key. validateTable resolves each column's index once
 * into a MyBusinessPhaseColumnInfo, and every proxy built from that info reads and writes its
 * backing row through those indices. Static helpers create the table, check an existing table
 * against the expected schema, build or update managed objects from a JSONObject, a JsonReader
 * stream or a standalone instance, and make detached standalone copies. A proxy needs its column
 * info, and its realm and row fields must be set before any accessor runs, since each accessor
 * goes through both.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyBusinessPhase;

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

public class MyBusinessPhaseRealmProxy extends MyBusinessPhase
    implements RealmObjectProxy {

    /**
     * Holds the table column index of each of the eight fields, so the accessors never look
     * columns up by name. The indices are fixed at construction and are also registered by field
     * name through setIndicesMap.
     */
    static final class MyBusinessPhaseColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long company_idIndex;
        public final long default_valueIndex;
        public final long gradeIndex;
        public final long is_usedIndex;
        public final long nameIndex;
        public final long stateIndex;
        public final long typeIndex;

        MyBusinessPhaseColumnInfo(String path, Table table) {
            // The map is sized for the eight fields. The names passed to getValidColumnIndex must
            // match the column names that initTable creates, or the lookup cannot find them.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.idIndex = getValidColumnIndex(path, table, "MyBusinessPhase", "id");
            indicesMap.put("id", this.idIndex);

            this.company_idIndex = getValidColumnIndex(path, table, "MyBusinessPhase", "company_id");
            indicesMap.put("company_id", this.company_idIndex);

            this.default_valueIndex = getValidColumnIndex(path, table, "MyBusinessPhase", "default_value");
            indicesMap.put("default_value", this.default_valueIndex);

            this.gradeIndex = getValidColumnIndex(path, table, "MyBusinessPhase", "grade");
            indicesMap.put("grade", this.gradeIndex);

            this.is_usedIndex = getValidColumnIndex(path, table, "MyBusinessPhase", "is_used");
            indicesMap.put("is_used", this.is_usedIndex);

            this.nameIndex = getValidColumnIndex(path, table, "MyBusinessPhase", "name");
            indicesMap.put("name", this.nameIndex);

            this.stateIndex = getValidColumnIndex(path, table, "MyBusinessPhase", "state");
            indicesMap.put("state", this.stateIndex);

            this.typeIndex = getValidColumnIndex(path, table, "MyBusinessPhase", "type");
            indicesMap.put("type", this.typeIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * The constructor casts the given ColumnInfo to this concrete type, so passing column info
     * built for any other class fails there with ClassCastException.
     */
    private final MyBusinessPhaseColumnInfo columnInfo;
    /**
     * Lists the field names in the same order initTable adds the columns. The list is wrapped as
     * unmodifiable, so callers of getFieldNames cannot change this shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("company_id");
        fieldNames.add("default_value");
        fieldNames.add("grade");
        fieldNames.add("is_used");
        fieldNames.add("name");
        fieldNames.add("state");
        fieldNames.add("type");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    MyBusinessPhaseRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyBusinessPhaseColumnInfo) columnInfo;
    }

    /**
     * Integer columns are stored as long and narrowed to int on read. A stored value outside int
     * range keeps only its low 32 bits; for example, 2^32 + 5 reads back as 5.
     */
    @SuppressWarnings("cast")
    public int getId() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.idIndex);
    }

    /**
     * id is the primary key column. Changing it through this setter rewrites the key of the
     * existing row and does not move the row.
     */
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getCompany_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.company_idIndex);
    }

    public void setCompany_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.company_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getDefault_value() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.default_valueIndex);
    }

    /**
     * This column is nullable. A null argument clears the cell with setNull instead of passing
     * null to setString, which matches the nullable flag that initTable gives string columns.
     */
    public void setDefault_value(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.default_valueIndex);
            return;
        }
        row.setString(columnInfo.default_valueIndex, value);
    }

    @SuppressWarnings("cast")
    public int getGrade() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.gradeIndex);
    }

    public void setGrade(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.gradeIndex, (long) value);
    }

    /**
     * is_used is stored as an integer column rather than a boolean, so any int value round-trips
     * unchanged.
     */
    @SuppressWarnings("cast")
    public int getIs_used() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.is_usedIndex);
    }

    public void setIs_used(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.is_usedIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    /**
     * The same null handling as setDefault_value applies: null clears the nullable name cell.
     */
    public void setName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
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

    @SuppressWarnings("cast")
    public String getType() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.typeIndex);
    }

    /**
     * The same null handling applies here: null clears the nullable type cell.
     */
    public void setType(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.typeIndex);
            return;
        }
        row.setString(columnInfo.typeIndex, value);
    }

    /**
     * Adds the columns only when the table does not exist yet. If the table already exists, it is
     * returned as is, and its columns are left for validateTable to check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyBusinessPhase")) {
            Table table = transaction.getTable("class_MyBusinessPhase");
            // The third addColumn argument is the nullable flag. The five integer columns are
            // created non-nullable and the three string columns nullable, which is the pairing
            // validateTable later demands.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "company_id", false);
            table.addColumn(RealmFieldType.STRING, "default_value", true);
            table.addColumn(RealmFieldType.INTEGER, "grade", false);
            table.addColumn(RealmFieldType.INTEGER, "is_used", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.INTEGER, "state", false);
            table.addColumn(RealmFieldType.STRING, "type", true);
            // The search index on id is added before id is made the primary key. validateTable
            // requires both on an existing file.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_MyBusinessPhase");
    }

    /**
     * Checks run in a fixed order: the table must exist, the column count must be exactly 8, and
     * then each field must be present, have the expected type and have the expected nullability.
     * The first mismatch throws RealmMigrationNeededException, which carries the Realm path. The
     * returned column info is what proxies are later built from.
     */
    public static MyBusinessPhaseColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyBusinessPhase")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyBusinessPhase class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyBusinessPhase");
        // An extra or a missing column fails here before any per-field check runs. For example, a
        // file with 9 columns reports "expected 8 but was 9".
        if (table.getColumnCount() != 8) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // The count was just confirmed to be 8, so indices 0 to 7 cover every column. The map lets
        // the checks below find each field by name whatever its position.
        for (long i = 0; i < 8; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks, because the nullability checks
        // need its resolved indices.
        final MyBusinessPhaseColumnInfo columnInfo = new MyBusinessPhaseColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // Integer fields must not be nullable. A nullable int column is rejected because a null
        // cell cannot be read into a primitive int.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Beyond the checks shared by all integer fields, id must also be the table's primary key
        // and must carry a search index.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("company_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'company_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("company_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'company_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.company_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'company_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'company_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("default_value")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'default_value' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("default_value") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'default_value' in existing Realm file.");
        }
        // String fields follow the reverse rule from integer fields: the column must be nullable,
        // and a required (non-null) string column is rejected.
        if (!table.isColumnNullable(columnInfo.default_valueIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'default_value' is required. Either set @Required to field 'default_value' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("grade")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'grade' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("grade") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'grade' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.gradeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'grade' does support null values in the existing Realm file. Use corresponding boxed type for field 'grade' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_used")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_used' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_used") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'is_used' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_usedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_used' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_used' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' is required. Either set @Required to field 'type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_MyBusinessPhase";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates one object from a JSONObject. With update true and a non-null id, the row
     * with that primary key is reused; otherwise a new row is created. Only keys present in the
     * JSON are written, so absent keys leave existing values as they were. For example,
     * {"id":7,"name":null} with update true and an existing row 7 rewrites id as 7, clears name
     * and keeps every other column.
     */
    @SuppressWarnings("cast")
    public static MyBusinessPhase createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyBusinessPhase obj = null;
        if (update) {
            Table table = realm.getTable(MyBusinessPhase.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is also true for a missing key, so the lookup is skipped both when
            // id is absent and when it is null. findFirstLong returns -1 when no row matches, and
            // obj then stays null.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    obj = new MyBusinessPhaseRealmProxy(realm.schema.getColumnInfo(MyBusinessPhase.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Creates a new row when no existing one was found. If an id key is present, its value is
        // passed to createObject as the primary key; otherwise the overload without a key is used.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (MyBusinessPhase) realm.createObject(MyBusinessPhase.class, null);
                } else {
                    obj = (MyBusinessPhase) realm.createObject(MyBusinessPhase.class, json.getLong("id"));
                }
            } else {
                obj = (MyBusinessPhase) realm.createObject(MyBusinessPhase.class);
            }
        }
        // The object is already created or bound at this point, so a later failure, such as a JSON
        // null for an int field or a value getInt cannot convert, throws only after the row
        // exists.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((int) json.getInt("id"));
            }
        }
        if (json.has("company_id")) {
            if (json.isNull("company_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
            } else {
                obj.setCompany_id((int) json.getInt("company_id"));
            }
        }
        // String fields accept JSON null and clear the cell, while the int fields above reject
        // null with IllegalArgumentException.
        if (json.has("default_value")) {
            if (json.isNull("default_value")) {
                obj.setDefault_value(null);
            } else {
                obj.setDefault_value((String) json.getString("default_value"));
            }
        }
        if (json.has("grade")) {
            if (json.isNull("grade")) {
                throw new IllegalArgumentException("Trying to set non-nullable field grade to null.");
            } else {
                obj.setGrade((int) json.getInt("grade"));
            }
        }
        if (json.has("is_used")) {
            if (json.isNull("is_used")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_used to null.");
            } else {
                obj.setIs_used((int) json.getInt("is_used"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field state to null.");
            } else {
                obj.setState((int) json.getInt("state"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.setType(null);
            } else {
                obj.setType((String) json.getString("type"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new row first with the no-key createObject, and never looks up existing
     * rows by id. Names are handled in whatever order the stream gives them, and each recognised
     * name writes its field immediately.
     */
    @SuppressWarnings("cast")
    public static MyBusinessPhase createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MyBusinessPhase obj = realm.createObject(MyBusinessPhase.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // skipValue consumes the null token before the exception is thrown, so the reader
                // has already moved past the value when the caller sees the failure.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((int) reader.nextInt());
                }
            } else if (name.equals("company_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
                } else {
                    obj.setCompany_id((int) reader.nextInt());
                }
            } else if (name.equals("default_value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDefault_value(null);
                } else {
                    obj.setDefault_value((String) reader.nextString());
                }
            } else if (name.equals("grade")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field grade to null.");
                } else {
                    obj.setGrade((int) reader.nextInt());
                }
            } else if (name.equals("is_used")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_used to null.");
                } else {
                    obj.setIs_used((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field state to null.");
                } else {
                    obj.setState((int) reader.nextInt());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setType(null);
                } else {
                    obj.setType((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        // hasNext is false only after every name/value pair of this object is consumed, so
        // endObject finds the closing brace.
        reader.endObject();
        return obj;
    }

    /**
     * Returns an object that already belongs to a Realm with the same path unchanged. Otherwise,
     * with update true, it looks up a row by the object's id: a match is wrapped in a proxy,
     * cached and overwritten through update, and no match falls through to copy. For example, id 3
     * with update true and no row 3 leads copy to create a new row keyed 3.
     */
    public static MyBusinessPhase copyOrUpdate(Realm realm, MyBusinessPhase object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyBusinessPhase realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyBusinessPhase.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MyBusinessPhaseRealmProxy(realm.schema.getColumnInfo(MyBusinessPhase.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The standalone object is mapped to its managed proxy in the cache before the
                // fields are written.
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
     * Creates a row keyed by newObject's id and records the mapping in the cache before copying
     * the fields. Every field, id included, is then written from the source getters.
     */
    public static MyBusinessPhase copy(Realm realm, MyBusinessPhase newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MyBusinessPhase realmObject = (MyBusinessPhase) realm.createObject(MyBusinessPhase.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setDefault_value(newObject.getDefault_value());
        realmObject.setGrade(newObject.getGrade());
        realmObject.setIs_used(newObject.getIs_used());
        realmObject.setName(newObject.getName());
        realmObject.setState(newObject.getState());
        realmObject.setType(newObject.getType());
        return realmObject;
    }

    /**
     * Produces a standalone MyBusinessPhase holding a copy of each field value. It returns null
     * when the object is null or the depth limit is passed; for example, currentDepth 2 with
     * maxDepth 1 gives null. The cache is keyed by the managed object and remembers the shallowest
     * depth at which each object was copied.
     */
    public static MyBusinessPhase createDetachedCopy(MyBusinessPhase realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyBusinessPhase> cachedObject = (CacheData) cache.get(realmObject);
        MyBusinessPhase standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                // Example: an object first copied at depth 2 has minDepth 2. Meeting it again at
                // depth 1 refreshes the same standalone instance and lowers minDepth to 1, and a
                // later visit at depth 3 returns the cached instance as it is.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The new standalone object is registered in the cache before its fields are filled,
            // with currentDepth as its recorded depth.
            standaloneObject = new MyBusinessPhase();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setCompany_id(realmObject.getCompany_id());
        standaloneObject.setDefault_value(realmObject.getDefault_value());
        standaloneObject.setGrade(realmObject.getGrade());
        standaloneObject.setIs_used(realmObject.getIs_used());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setState(realmObject.getState());
        standaloneObject.setType(realmObject.getType());
        return standaloneObject;
    }

    /**
     * Overwrites every field except id on a row that was found by that same id, so the primary key
     * stays as it is.
     */
    static MyBusinessPhase update(Realm realm, MyBusinessPhase realmObject, MyBusinessPhase newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setDefault_value(newObject.getDefault_value());
        realmObject.setGrade(newObject.getGrade());
        realmObject.setIs_used(newObject.getIs_used());
        realmObject.setName(newObject.getName());
        realmObject.setState(newObject.getState());
        realmObject.setType(newObject.getType());
        return realmObject;
    }

    /**
     * Prints "Invalid object" once isValid is false, since the getters would fail on a dead row.
     * Otherwise each field is printed in braces, with nulls as the text null, for example
     * MyBusinessPhase = [{id:1},{company_id:2},{default_value:null},...].
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyBusinessPhase = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_id:");
        stringBuilder.append(getCompany_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{default_value:");
        stringBuilder.append(getDefault_value() != null ? getDefault_value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{grade:");
        stringBuilder.append(getGrade());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_used:");
        stringBuilder.append(getIs_used());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(getState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType() != null ? getType() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash comes from where the object lives (Realm path, table name and row index), not from
     * its field values, so it agrees with equals. The shift and XOR fold the 64-bit row index into
     * 32 bits; row index 5 contributes 5.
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
     * Two proxies are equal when they point at the same row index of the same table in a Realm
     * with the same path; field values are not compared. The getClass check means a standalone
     * MyBusinessPhase never equals a proxy, even with identical values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyBusinessPhaseRealmProxy aMyBusinessPhase = (MyBusinessPhaseRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyBusinessPhase.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyBusinessPhase.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aMyBusinessPhase.row.getIndex()) return false;

        return true;
    }

}
