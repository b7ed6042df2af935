/*
 * Backs a stored preference-type record with a row in the Realm table "class_PreferFlowTypeModel":
 * each getter and setter checks the owning Realm and then reads or writes one column of the bound
 * row, using indices held in the column-info object. The schema is either created by initTable,
 * with id as an indexed primary key, or checked by validateTable, which returns the column indices
 * the proxy constructor needs. Records enter the Realm from a JSONObject, from a streaming
 * JsonReader, or from an unmanaged instance through copyOrUpdate, which updates the row with the
 * same id or else copies into a new row. createDetachedCopy goes the other way and builds
 * unmanaged copies. A proxy built with the constructor must have its realm and row fields set
 * before any accessor is called.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.PreferFlowTypeModel;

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

public class PreferFlowTypeModelRealmProxy extends PreferFlowTypeModel
    implements RealmObjectProxy {

    /**
     * Looks up the table's column index for each of the four fields once and records them by field
     * name through setIndicesMap, so accessors can read plain long fields instead of resolving
     * columns by name on every call.
     */
    static final class PreferFlowTypeModelColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long clickCountIndex;
        public final long nameIndex;
        public final long wf_template_keyIndex;

        PreferFlowTypeModelColumnInfo(String path, Table table) {
            // Initial capacity 4 matches the four fields registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.idIndex = getValidColumnIndex(path, table, "PreferFlowTypeModel", "id");
            indicesMap.put("id", this.idIndex);

            this.clickCountIndex = getValidColumnIndex(path, table, "PreferFlowTypeModel", "clickCount");
            indicesMap.put("clickCount", this.clickCountIndex);

            this.nameIndex = getValidColumnIndex(path, table, "PreferFlowTypeModel", "name");
            indicesMap.put("name", this.nameIndex);

            this.wf_template_keyIndex = getValidColumnIndex(path, table, "PreferFlowTypeModel", "wf_template_key");
            indicesMap.put("wf_template_key", this.wf_template_keyIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast once in the constructor; every accessor reads its column index from here.
     */
    private final PreferFlowTypeModelColumnInfo columnInfo;
    /**
     * Field names in the same order as the columns that initTable creates; wrapped as unmodifiable
     * so callers of getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("clickCount");
        fieldNames.add("name");
        fieldNames.add("wf_template_key");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must really be a PreferFlowTypeModelColumnInfo, otherwise the cast throws
     * ClassCastException; realm and row are still unset after this constructor.
     */
    PreferFlowTypeModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (PreferFlowTypeModelColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getClickCount() {
        realm.checkIfValid();
        // The column is INTEGER and is read as a long, so the cast to int keeps only the low 32
        // bits, for example 4294967297 reads back as 1.
        return (int) row.getLong(columnInfo.clickCountIndex);
    }

    public void setClickCount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.clickCountIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    public void setName(String value) {
        realm.checkIfValid();
        // The name column is nullable, so null is stored with setNull instead of being handed to
        // setString.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getWf_template_key() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.wf_template_keyIndex);
    }

    public void setWf_template_key(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.wf_template_keyIndex);
            return;
        }
        row.setString(columnInfo.wf_template_keyIndex, value);
    }

    /**
     * Builds the four columns only when the table is absent; an existing table is returned as it
     * is, with no check of its columns, which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_PreferFlowTypeModel")) {
            Table table = transaction.getTable("class_PreferFlowTypeModel");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "clickCount", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "wf_template_key", true);
            // The search index and the primary key on id are both required later by validateTable.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_PreferFlowTypeModel");
    }

    /**
     * Checks the table exists and has exactly four columns, then for each field its presence, type
     * and nullability, plus the primary key and search index on id; the first mismatch throws
     * RealmMigrationNeededException carrying the file path, and success returns the resolved
     * indices.
     */
    public static PreferFlowTypeModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_PreferFlowTypeModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The PreferFlowTypeModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_PreferFlowTypeModel");
        // The count is checked first, so a table with a fifth column fails here even if the four
        // expected fields are correct.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Iterating indices 0 to 3 is only sound because the column count was just confirmed to be
        // 4.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The indices resolved here are what the nullability checks below use.
        final PreferFlowTypeModelColumnInfo columnInfo = new PreferFlowTypeModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the table's primary-key column index with the column index of id.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("clickCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'clickCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("clickCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'clickCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.clickCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'clickCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'clickCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // name must stay nullable, since setName stores null through setNull.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("wf_template_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'wf_template_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("wf_template_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'wf_template_key' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.wf_template_keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'wf_template_key' is required. Either set @Required to field 'wf_template_key' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_PreferFlowTypeModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true and a non-null "id", finds the row whose primary key equals that id and
     * binds a new proxy to it; otherwise creates a new object, keyed by the id when the key is
     * present. Each present JSON key is then written, and absent keys leave the field as it was,
     * so updating with {"id":5,"name":"x"} keeps the stored clickCount.
     */
    @SuppressWarnings("cast")
    public static PreferFlowTypeModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        PreferFlowTypeModel obj = null;
        if (update) {
            Table table = realm.getTable(PreferFlowTypeModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                // -1 means no row holds that id, so obj stays null and the creation branch below
                // runs.
                if (rowIndex != -1L) {
                    obj = new PreferFlowTypeModelRealmProxy(realm.schema.getColumnInfo(PreferFlowTypeModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (PreferFlowTypeModel) realm.createObject(PreferFlowTypeModel.class, null);
                } else {
                    obj = (PreferFlowTypeModel) realm.createObject(PreferFlowTypeModel.class, json.getLong("id"));
                }
            } else {
                obj = (PreferFlowTypeModel) realm.createObject(PreferFlowTypeModel.class);
            }
        }
        // id is written again even on a found or freshly keyed object; the value is the same id
        // used for the lookup or the creation.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        // A JSON null for clickCount throws, because the column is not nullable; only name and
        // wf_template_key accept null.
        if (json.has("clickCount")) {
            if (json.isNull("clickCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field clickCount to null.");
            } else {
                obj.setClickCount((int) json.getInt("clickCount"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("wf_template_key")) {
            if (json.isNull("wf_template_key")) {
                obj.setWf_template_key(null);
            } else {
                obj.setWf_template_key((String) json.getString("wf_template_key"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object before reading any field, then sets fields in the order their
     * names appear in the stream; unknown names are consumed with skipValue so the reader stays
     * positioned on the next name.
     */
    @SuppressWarnings("cast")
    public static PreferFlowTypeModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        PreferFlowTypeModel obj = realm.createObject(PreferFlowTypeModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek looks at the value without consuming it; a null is consumed with skipValue
                // before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("clickCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field clickCount to null.");
                } else {
                    obj.setClickCount((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("wf_template_key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWf_template_key(null);
                } else {
                    obj.setWf_template_key((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, so the reader is left just past this object.
        reader.endObject();
        return obj;
    }

    /**
     * An object already owned by a Realm with the same path is returned unchanged. With update
     * true the id is looked up: a hit records the input-to-proxy mapping in cache and overwrites
     * the non-key fields via update; a miss clears canUpdate and falls through to copy, so
     * update=true with an unused id 7 creates a new row keyed 7.
     */
    public static PreferFlowTypeModel copyOrUpdate(Realm realm, PreferFlowTypeModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Ownership is decided by comparing paths, so an object from a different Realm file is
        // copied into this one.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        PreferFlowTypeModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PreferFlowTypeModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new PreferFlowTypeModelRealmProxy(realm.schema.getColumnInfo(PreferFlowTypeModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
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
     * Creates the row keyed by the source's id and records the mapping in cache before the fields
     * are copied; all four fields, id included, are then written from the source.
     */
    public static PreferFlowTypeModel copy(Realm realm, PreferFlowTypeModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        PreferFlowTypeModel realmObject = (PreferFlowTypeModel) realm.createObject(PreferFlowTypeModel.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setClickCount(newObject.getClickCount());
        realmObject.setName(newObject.getName());
        realmObject.setWf_template_key(newObject.getWf_template_key());
        return realmObject;
    }

    /**
     * Returns an unmanaged copy, or null when currentDepth exceeds maxDepth or the input is null.
     * cache maps each managed object to its copy and the smallest depth it was met at: met first
     * at depth 2 and then at depth 1, the same copy is reused with minDepth lowered to 1 and its
     * fields rewritten; met again at depth 3, it is returned as is.
     */
    public static PreferFlowTypeModel createDetachedCopy(PreferFlowTypeModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<PreferFlowTypeModel> cachedObject = (CacheData) cache.get(realmObject);
        PreferFlowTypeModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new PreferFlowTypeModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setClickCount(realmObject.getClickCount());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setWf_template_key(realmObject.getWf_template_key());
        return standaloneObject;
    }

    /**
     * id is left alone because the row was found by that id; only the three other fields are
     * overwritten from newObject.
     */
    static PreferFlowTypeModel update(Realm realm, PreferFlowTypeModel realmObject, PreferFlowTypeModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setClickCount(newObject.getClickCount());
        realmObject.setName(newObject.getName());
        realmObject.setWf_template_key(newObject.getWf_template_key());
        return realmObject;
    }

    /**
     * An invalid object prints "Invalid object"; otherwise the output looks like
     * "PreferFlowTypeModel = [{id:3},{clickCount:0},{name:null},{wf_template_key:k}]", with null
     * strings printed as the word null.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PreferFlowTypeModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clickCount:");
        stringBuilder.append(getClickCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wf_template_key:");
        stringBuilder.append(getWf_template_key() != null ? getWf_template_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the Realm path, table name and row index rather than field values, matching equals,
     * so two proxies bound to the same row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its high and low halves; for row 5 the
        // term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class, Realm path, table name and row index;
     * field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PreferFlowTypeModelRealmProxy aPreferFlowTypeModel = (PreferFlowTypeModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aPreferFlowTypeModel.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aPreferFlowTypeModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aPreferFlowTypeModel.row.getIndex()) return false;

        return true;
    }

}
