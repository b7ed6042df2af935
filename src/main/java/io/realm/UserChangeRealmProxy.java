/*
 * Maps the UserChange model onto the Realm table "class_UserChange", which has a non-nullable long
 * company_id (indexed, primary key) and a non-nullable double since_time. A proxy reads and writes
 * one bound row through column positions held in UserChangeColumnInfo; validateTable builds that
 * info after checking the stored schema, and initTable creates the table when it is absent. The
 * static factories fill managed rows from a JSONObject, from a streaming JsonReader, or from a
 * standalone object through copyOrUpdate, copy and update, and createDetachedCopy goes the other
 * way. Equality and hashing depend on Realm path, table name and row index, not on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.UserChange;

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

public class UserChangeRealmProxy extends UserChange
    implements RealmObjectProxy {

    /**
     * Each index is looked up by column name in the given table and also recorded in a
     * name-to-index map passed to setIndicesMap, so positions can be found either through these
     * fields or by field name.
     */
    static final class UserChangeColumnInfo extends ColumnInfo {

        public final long company_idIndex;
        public final long since_timeIndex;

        UserChangeColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.company_idIndex = getValidColumnIndex(path, table, "UserChange", "company_id");
            indicesMap.put("company_id", this.company_idIndex);

            this.since_timeIndex = getValidColumnIndex(path, table, "UserChange", "since_time");
            indicesMap.put("since_time", this.since_timeIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Every accessor reads the row at these positions, so the info must come from the same table
     * the bound row belongs to.
     */
    private final UserChangeColumnInfo columnInfo;
    /**
     * Field names in declaration order, wrapped unmodifiable so callers of getFieldNames cannot
     * change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("company_id");
        fieldNames.add("since_time");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only the column info is set here; the factory methods below assign realm and row right after
     * construction, and the accessors depend on both being set.
     */
    UserChangeRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (UserChangeColumnInfo) columnInfo;
    }

    /**
     * Values live in the row, not in a Java field, so a write through one proxy is seen by every
     * proxy bound to the same row; checkIfValid runs before each row access.
     */
    @SuppressWarnings("cast")
    public long getCompany_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.company_idIndex);
    }

    /**
     * company_id is the primary key column, so this rewrites the key of the bound row in place.
     */
    public void setCompany_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.company_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public double getSince_time() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.since_timeIndex);
    }

    public void setSince_time(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.since_timeIndex, value);
    }

    /**
     * A new table gets both columns as non-nullable, then a search index and primary key on
     * company_id; an existing table is returned unchanged and unchecked, which is left to
     * validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_UserChange")) {
            Table table = transaction.getTable("class_UserChange");
            table.addColumn(RealmFieldType.INTEGER, "company_id", false);
            table.addColumn(RealmFieldType.DOUBLE, "since_time", false);
            table.addSearchIndex(table.getColumnIndex("company_id"));
            table.setPrimaryKey("company_id");
            return table;
        }
        return transaction.getTable("class_UserChange");
    }

    /**
     * Checks in order: table present, exactly 2 columns, then per field its name, type and
     * nullability, plus primary key and search index for company_id; the first mismatch throws
     * RealmMigrationNeededException carrying the Realm path. Column names go into a map first so
     * the checks do not depend on column order.
     */
    public static UserChangeColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_UserChange")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The UserChange class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_UserChange");
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks use its resolved
        // indexes.
        final UserChangeColumnInfo columnInfo = new UserChangeColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("company_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'company_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("company_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'company_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.company_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'company_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'company_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (table.getPrimaryKey() != table.getColumnIndex("company_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'company_id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("company_id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'company_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("since_time")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'since_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("since_time") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'since_time' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.since_timeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'since_time' does support null values in the existing Realm file. Use corresponding boxed type for field 'since_time' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_UserChange";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * In update mode the row is matched by company_id; org.json isNull is also true for an absent
     * key, so JSON without company_id never matches. Example: {"company_id":7,"since_time":1.5}
     * with update true and a row keyed 7 binds a proxy to that row, writes 7 again and sets
     * since_time to 1.5; with no such row a new row keyed 7 is created.
     */
    @SuppressWarnings("cast")
    public static UserChange createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        UserChange obj = null;
        if (update) {
            Table table = realm.getTable(UserChange.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("company_id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("company_id"));
                if (rowIndex != -1L) {
                    obj = new UserChangeRealmProxy(realm.schema.getColumnInfo(UserChange.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // When company_id is present its value goes to createObject so the row gets its key at
        // creation; a JSON null is passed as a null key, and if createObject returns, the check
        // below throws.
        if (obj == null) {
            if (json.has("company_id")) {
                if (json.isNull("company_id")) {
                    obj = (UserChange) realm.createObject(UserChange.class, null);
                } else {
                    obj = (UserChange) realm.createObject(UserChange.class, json.getLong("company_id"));
                }
            } else {
                obj = (UserChange) realm.createObject(UserChange.class);
            }
        }
        // On a matched row this writes the same value that was used for the lookup.
        if (json.has("company_id")) {
            if (json.isNull("company_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
            } else {
                obj.setCompany_id((long) json.getLong("company_id"));
            }
        }
        if (json.has("since_time")) {
            if (json.isNull("since_time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field since_time to null.");
            } else {
                obj.setSince_time((double) json.getDouble("since_time"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new row without any lookup, then applies fields in stream order and skips
     * unknown names. A null for either field is consumed with skipValue before the exception, and
     * the row created above is not removed here.
     */
    @SuppressWarnings("cast")
    public static UserChange createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        UserChange obj = realm.createObject(UserChange.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("company_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
                } else {
                    obj.setCompany_id((long) reader.nextLong());
                }
            } else if (name.equals("since_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field since_time to null.");
                } else {
                    obj.setSince_time((double) reader.nextDouble());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by the Realm with the same path is returned as is. With update
     * true a row is looked up by company_id: a hit binds a fresh proxy to it, caches it against
     * the source and overwrites through update; a miss, or update false, goes to copy, which
     * inserts a new row.
     */
    public static UserChange copyOrUpdate(Realm realm, UserChange object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        UserChange realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(UserChange.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getCompany_id());
            if (rowIndex != -1L) {
                realmObject = new UserChangeRealmProxy(realm.schema.getColumnInfo(UserChange.class));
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
     * The row is created with company_id as its key and cached against the source before fields
     * are copied; the later setCompany_id writes the same key again.
     */
    public static UserChange copy(Realm realm, UserChange newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        UserChange realmObject = (UserChange) realm.createObject(UserChange.class, newObject.getCompany_id());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setSince_time(newObject.getSince_time());
        return realmObject;
    }

    /**
     * Returns null past maxDepth or for null input. The cache keeps each managed object's copy
     * with the smallest depth it was reached at: first seen at depth 2 and then at depth 1, the
     * copy is reused, minDepth becomes 1 and its fields are rewritten; reached again at depth 3 it
     * is returned untouched.
     */
    public static UserChange createDetachedCopy(UserChange realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<UserChange> cachedObject = (CacheData) cache.get(realmObject);
        UserChange standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new UserChange();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setCompany_id(realmObject.getCompany_id());
        standaloneObject.setSince_time(realmObject.getSince_time());
        return standaloneObject;
    }

    /**
     * Only since_time is written because the matched row already holds the same company_id.
     */
    static UserChange update(Realm realm, UserChange realmObject, UserChange newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setSince_time(newObject.getSince_time());
        return realmObject;
    }

    /**
     * Produces text such as "UserChange = [{company_id:7},{since_time:1.5}]"; an object that is
     * not valid yields "Invalid object" without reading the row.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserChange = [");
        stringBuilder.append("{company_id:");
        stringBuilder.append(getCompany_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{since_time:");
        stringBuilder.append(getSince_time());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Uses the same three values as equals, so proxies on one row hash alike whatever their data;
     * the long row index is folded as index ^ (index >>> 32), so row 5 contributes 5.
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
     * Needs the same proxy class, Realm path, table name and row index; field values are never
     * compared, so two rows holding equal data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserChangeRealmProxy aUserChange = (UserChangeRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aUserChange.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aUserChange.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aUserChange.row.getIndex()) return false;

        return true;
    }

}
