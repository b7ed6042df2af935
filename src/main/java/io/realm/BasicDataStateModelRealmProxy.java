/*
 * Backs a BasicDataStateModel with one row of "class_BasicDataStateModel". That table has an
 * indexed primary key "id" and five int state columns, all non-null INTEGER columns. Accessors use
 * column indices that validateTable resolves once, and each accessor calls realm.checkIfValid()
 * before touching the row. createOrUpdateUsingJsonObject and copyOrUpdate work the same way: when
 * updating, they look up the row whose id matches and wrap it in a new proxy; otherwise they
 * create a row keyed by that id and then write the fields. Equality and hashing use the Realm
 * path, table name and row index only.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.BasicDataStateModel;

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

public class BasicDataStateModelRealmProxy extends BasicDataStateModel
    implements RealmObjectProxy {

    /**
     * Resolves the six column positions once per schema. The getters and setters read these fields
     * directly, and the name-to-index map goes to the base class through setIndicesMap.
     */
    static final class BasicDataStateModelColumnInfo extends ColumnInfo {

        /**
         * Position of the primary key column. validateTable also uses it for the nullable check on
         * id.
         */
        public final long idIndex;
        public final long baseAll_stateIndex;
        public final long inSide_stateIndex;
        public final long org_stateIndex;
        public final long outside_stateIndex;
        public final long user_stateIndex;

        BasicDataStateModelColumnInfo(String path, Table table) {
            // The initial capacity of 6 matches the six pairs put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.idIndex = getValidColumnIndex(path, table, "BasicDataStateModel", "id");
            indicesMap.put("id", this.idIndex);

            this.baseAll_stateIndex = getValidColumnIndex(path, table, "BasicDataStateModel", "baseAll_state");
            indicesMap.put("baseAll_state", this.baseAll_stateIndex);

            this.inSide_stateIndex = getValidColumnIndex(path, table, "BasicDataStateModel", "inSide_state");
            indicesMap.put("inSide_state", this.inSide_stateIndex);

            this.org_stateIndex = getValidColumnIndex(path, table, "BasicDataStateModel", "org_state");
            indicesMap.put("org_state", this.org_stateIndex);

            this.outside_stateIndex = getValidColumnIndex(path, table, "BasicDataStateModel", "outside_state");
            indicesMap.put("outside_state", this.outside_stateIndex);

            this.user_stateIndex = getValidColumnIndex(path, table, "BasicDataStateModel", "user_state");
            indicesMap.put("user_state", this.user_stateIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once from the constructor argument. A ColumnInfo built for another class fails the cast
     * there.
     */
    private final BasicDataStateModelColumnInfo columnInfo;
    /**
     * Unmodifiable, and in the same order as the columns added by initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("baseAll_state");
        fieldNames.add("inSide_state");
        fieldNames.add("org_state");
        fieldNames.add("outside_state");
        fieldNames.add("user_state");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    BasicDataStateModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (BasicDataStateModelColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        // Each accessor checks the Realm before reading or writing, so a failed check throws
        // before any column access.
        realm.checkIfValid();
        // The stored 64-bit integer is returned unchanged; the cast has no effect.
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        // Writes the primary key column directly. Callers that change id on a stored row change
        // which key that row is found by.
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getBaseAll_state() {
        realm.checkIfValid();
        // The column holds a 64-bit integer but the getter returns an int, so only the low 32 bits
        // survive. A stored 4294967297 reads back as 1.
        return (int) row.getLong(columnInfo.baseAll_stateIndex);
    }

    public void setBaseAll_state(int value) {
        realm.checkIfValid();
        // Widening an int to long is exact, so any value written here reads back unchanged through
        // the getter.
        row.setLong(columnInfo.baseAll_stateIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getInSide_state() {
        realm.checkIfValid();
        // Same narrowing to int as the other state getters.
        return (int) row.getLong(columnInfo.inSide_stateIndex);
    }

    public void setInSide_state(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.inSide_stateIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getOrg_state() {
        realm.checkIfValid();
        // Same narrowing to int as the other state getters.
        return (int) row.getLong(columnInfo.org_stateIndex);
    }

    public void setOrg_state(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.org_stateIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getOutside_state() {
        realm.checkIfValid();
        // Same narrowing to int as the other state getters.
        return (int) row.getLong(columnInfo.outside_stateIndex);
    }

    public void setOutside_state(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.outside_stateIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getUser_state() {
        realm.checkIfValid();
        // Same narrowing to int as the other state getters.
        return (int) row.getLong(columnInfo.user_stateIndex);
    }

    public void setUser_state(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.user_stateIndex, (long) value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // The table is created only when it is missing. An existing table is returned without its
        // columns being checked.
        if (!transaction.hasTable("class_BasicDataStateModel")) {
            Table table = transaction.getTable("class_BasicDataStateModel");
            // false makes the column non-nullable, which validateTable later requires for all six
            // columns.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "baseAll_state", false);
            table.addColumn(RealmFieldType.INTEGER, "inSide_state", false);
            table.addColumn(RealmFieldType.INTEGER, "org_state", false);
            table.addColumn(RealmFieldType.INTEGER, "outside_state", false);
            table.addColumn(RealmFieldType.INTEGER, "user_state", false);
            // Adds the search index on id, which validateTable also requires, then makes id the
            // primary key.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_BasicDataStateModel");
    }

    public static BasicDataStateModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_BasicDataStateModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The BasicDataStateModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_BasicDataStateModel");
        // Checked before the loop so that reading columns 0 to 5 stays within the table.
        if (table.getColumnCount() != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Keyed by name so the checks below hold whatever the column order.
        for (long i = 0; i < 6; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the checks because its indices serve the nullable tests.
        final BasicDataStateModelColumnInfo columnInfo = new BasicDataStateModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // The reverse of the string case: these columns must not be nullable, since long and int
        // fields cannot hold null.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares column indices, so the table's primary key must be exactly the id column.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // id must carry a search index in addition to being the primary key.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // The same three checks repeat for each state column in declaration order: present,
        // INTEGER, not nullable. The first failure is the one reported.
        if (!columnTypes.containsKey("baseAll_state")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'baseAll_state' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("baseAll_state") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'baseAll_state' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.baseAll_stateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'baseAll_state' does support null values in the existing Realm file. Use corresponding boxed type for field 'baseAll_state' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("inSide_state")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'inSide_state' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("inSide_state") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'inSide_state' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.inSide_stateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'inSide_state' does support null values in the existing Realm file. Use corresponding boxed type for field 'inSide_state' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("org_state")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'org_state' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("org_state") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'org_state' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.org_stateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'org_state' does support null values in the existing Realm file. Use corresponding boxed type for field 'org_state' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("outside_state")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'outside_state' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("outside_state") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'outside_state' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.outside_stateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'outside_state' does support null values in the existing Realm file. Use corresponding boxed type for field 'outside_state' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("user_state")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user_state' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_state") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'user_state' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.user_stateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'user_state' does support null values in the existing Realm file. Use corresponding boxed type for field 'user_state' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    /**
     * Table name used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_BasicDataStateModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static BasicDataStateModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        BasicDataStateModel obj = null;
        // With update false there is no lookup, and the code goes straight to creating a row.
        if (update) {
            Table table = realm.getTable(BasicDataStateModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // In org.json, isNull is true both for a JSON null and for an absent key, so a missing
            // id also skips the lookup.
            if (!json.isNull("id")) {
                // findFirstLong returns -1 when no row has this id. obj then stays null and a new
                // row is created below.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    // A found row is wrapped in a fresh proxy that is given this Realm and that
                    // row, so no new row is made.
                    obj = new BasicDataStateModelRealmProxy(realm.schema.getColumnInfo(BasicDataStateModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // The id is passed to createObject so the new row gets its primary key at creation.
            // Without an id key, the row is created without one.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (BasicDataStateModel) realm.createObject(BasicDataStateModel.class, null);
                } else {
                    obj = (BasicDataStateModel) realm.createObject(BasicDataStateModel.class, json.getLong("id"));
                }
            } else {
                obj = (BasicDataStateModel) realm.createObject(BasicDataStateModel.class);
            }
        }
        // setId also runs on a matched row and writes back the same id it was found by.
        if (json.has("id")) {
            if (json.isNull("id")) {
                // Non-nullable fields reject an explicit JSON null with IllegalArgumentException.
                // An absent key leaves the field as it was.
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("baseAll_state")) {
            if (json.isNull("baseAll_state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field baseAll_state to null.");
            } else {
                obj.setBaseAll_state((int) json.getInt("baseAll_state"));
            }
        }
        if (json.has("inSide_state")) {
            if (json.isNull("inSide_state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field inSide_state to null.");
            } else {
                obj.setInSide_state((int) json.getInt("inSide_state"));
            }
        }
        if (json.has("org_state")) {
            if (json.isNull("org_state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field org_state to null.");
            } else {
                obj.setOrg_state((int) json.getInt("org_state"));
            }
        }
        if (json.has("outside_state")) {
            if (json.isNull("outside_state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field outside_state to null.");
            } else {
                obj.setOutside_state((int) json.getInt("outside_state"));
            }
        }
        if (json.has("user_state")) {
            if (json.isNull("user_state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field user_state to null.");
            } else {
                obj.setUser_state((int) json.getInt("user_state"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static BasicDataStateModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Creates the row with no key, then sets id when the stream reaches it. Unlike the
        // JSONObject path, no existing row is looked up.
        BasicDataStateModel obj = realm.createObject(BasicDataStateModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token is consumed before the throw, leaving the reader past that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("baseAll_state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field baseAll_state to null.");
                } else {
                    obj.setBaseAll_state((int) reader.nextInt());
                }
            } else if (name.equals("inSide_state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field inSide_state to null.");
                } else {
                    obj.setInSide_state((int) reader.nextInt());
                }
            } else if (name.equals("org_state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field org_state to null.");
                } else {
                    obj.setOrg_state((int) reader.nextInt());
                }
            } else if (name.equals("outside_state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field outside_state to null.");
                } else {
                    obj.setOutside_state((int) reader.nextInt());
                }
            } else if (name.equals("user_state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field user_state to null.");
                } else {
                    obj.setUser_state((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped together with their values, so extra JSON members are
                // ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static BasicDataStateModel copyOrUpdate(Realm realm, BasicDataStateModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Compares by path, so an object already managed by a Realm on the same file is returned
        // as it is.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        BasicDataStateModel realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row has the object's
        // id. The object is then copied as a new row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(BasicDataStateModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Matches on getId(). For example, an object with id 42 and a stored row with id 42
            // update that row in place rather than adding a second one.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new BasicDataStateModelRealmProxy(realm.schema.getColumnInfo(BasicDataStateModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Maps the source object to the found row in the cache before update writes the
                // fields.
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

    public static BasicDataStateModel copy(Realm realm, BasicDataStateModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Creates the row with newObject's id as its primary key, then copies every field, id
        // included.
        BasicDataStateModel realmObject = (BasicDataStateModel) realm.createObject(BasicDataStateModel.class, newObject.getId());
        // Cached before the fields are set, linking the source object to its new row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setBaseAll_state(newObject.getBaseAll_state());
        realmObject.setInSide_state(newObject.getInSide_state());
        realmObject.setOrg_state(newObject.getOrg_state());
        realmObject.setOutside_state(newObject.getOutside_state());
        realmObject.setUser_state(newObject.getUser_state());
        return realmObject;
    }

    public static BasicDataStateModel createDetachedCopy(BasicDataStateModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Returns null past maxDepth or for a null input. For example, maxDepth 0 allows only
        // depth 0.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<BasicDataStateModel> cachedObject = (CacheData) cache.get(realmObject);
        BasicDataStateModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already reached at this depth or a shallower one, for example cached minDepth 1
                // and current depth 2, so the cached copy is returned unchanged.
                return cachedObject.object;
            } else {
                // Reached at a shallower depth than before, so the same instance is refilled
                // rather than replaced, keeping earlier references to it valid.
                standaloneObject = cachedObject.object;
                // Lowered so later visits at this depth or deeper reuse the copy.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new BasicDataStateModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // All six values, id included, are read from the row, so the unmanaged copy carries its
        // key.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setBaseAll_state(realmObject.getBaseAll_state());
        standaloneObject.setInSide_state(realmObject.getInSide_state());
        standaloneObject.setOrg_state(realmObject.getOrg_state());
        standaloneObject.setOutside_state(realmObject.getOutside_state());
        standaloneObject.setUser_state(realmObject.getUser_state());
        return standaloneObject;
    }

    /**
     * Writes the five state columns onto the matched row. id is left alone because the row was
     * found by that id, so it already equals newObject's id.
     */
    static BasicDataStateModel update(Realm realm, BasicDataStateModel realmObject, BasicDataStateModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setBaseAll_state(newObject.getBaseAll_state());
        realmObject.setInSide_state(newObject.getInSide_state());
        realmObject.setOrg_state(newObject.getOrg_state());
        realmObject.setOutside_state(newObject.getOutside_state());
        realmObject.setUser_state(newObject.getUser_state());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object returns fixed text instead of reading its row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BasicDataStateModel = [");
        stringBuilder.append("{id:");
        // Primitive values append as numbers, for example BasicDataStateModel =
        // [{id:7},{baseAll_state:0},...].
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{baseAll_state:");
        stringBuilder.append(getBaseAll_state());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inSide_state:");
        stringBuilder.append(getInSide_state());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{org_state:");
        stringBuilder.append(getOrg_state());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{outside_state:");
        stringBuilder.append(getOutside_state());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_state:");
        stringBuilder.append(getUser_state());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Based on the stored row, not the field values: proxies for one row hash alike whatever
        // their values when read.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the upper and lower halves of the row index. Index 3 gives 3; index 4294967296
        // gives 4294967297, which casts to 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the class must match exactly, a plain BasicDataStateModel or a proxy of another
        // class is never equal.
        if (o == null || getClass() != o.getClass()) return false;
        BasicDataStateModelRealmProxy aBasicDataStateModel = (BasicDataStateModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aBasicDataStateModel.realm.getPath();
        // Compares the Realm paths null-safely, then the table names, then the row indices. The
        // first mismatch returns false.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aBasicDataStateModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aBasicDataStateModel.row.getIndex()) return false;

        return true;
    }

}
