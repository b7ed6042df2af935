/*
 * Maps CustomerType onto the Realm table class_CustomerType, which has no columns. The schema
 * methods create or check that empty table. Every JSON or copy path creates a fresh row with
 * nothing to write into it, and a detached copy is a plain new instance. Equality and hashing
 * follow the realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.CustomerType;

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

public class CustomerTypeRealmProxy extends CustomerType
    implements RealmObjectProxy {

    /**
     * Holds no column indices; the map it registers is empty.
     */
    static final class CustomerTypeColumnInfo extends ColumnInfo {


        CustomerTypeColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(0);
            setIndicesMap(indicesMap);
        }
    }

    private final CustomerTypeColumnInfo columnInfo;
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        // The list stays empty, so getFieldNames returns an empty unmodifiable list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    CustomerTypeRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CustomerTypeColumnInfo) columnInfo;
    }

    /**
     * A newly made table gets no columns; an existing one is returned as it is.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CustomerType")) {
            Table table = transaction.getTable("class_CustomerType");
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_CustomerType");
    }

    /**
     * The table must exist and have exactly zero columns; any column makes it throw
     * RealmMigrationNeededException.
     */
    public static CustomerTypeColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CustomerType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CustomerType class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CustomerType");
        if (table.getColumnCount() != 0) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 0 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // With a bound of zero the body never runs, so columnTypes stays empty.
        for (long i = 0; i < 0; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final CustomerTypeColumnInfo columnInfo = new CustomerTypeColumnInfo(transaction.getPath(), table);

        return columnInfo;
    }

    public static String getTableName() {
        return "class_CustomerType";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static CustomerType createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        CustomerType obj = null;
        obj = (CustomerType) realm.createObject(CustomerType.class);
        return obj;
    }

    @SuppressWarnings("cast")
    public static CustomerType createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        CustomerType obj = realm.createObject(CustomerType.class);
        reader.beginObject();
        // Each name must be read before skipValue so the reader moves past every member; all
        // values are discarded.
        while (reader.hasNext()) {
            String name = reader.nextName();
            reader.skipValue();
        }
        reader.endObject();
        return obj;
    }

    /**
     * With no primary key there is no row to look up, so any object not already in this realm is
     * copied.
     */
    public static CustomerType copyOrUpdate(Realm realm, CustomerType object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates an empty row and maps the source object to it in the cache; no fields exist to
     * transfer.
     */
    public static CustomerType copy(Realm realm, CustomerType newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        CustomerType realmObject = (CustomerType) realm.createObject(CustomerType.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        return realmObject;
    }

    /**
     * Depth and cache handling match the other models, but the instance returned never has fields
     * set.
     */
    public static CustomerType createDetachedCopy(CustomerType realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<CustomerType> cachedObject = (CacheData) cache.get(realmObject);
        CustomerType standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new CustomerType();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        return standaloneObject;
    }

    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        // Always yields CustomerType = [] for a valid object.
        StringBuilder stringBuilder = new StringBuilder("CustomerType = [");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hash combines realm path, table name and row index, matching what equals compares.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CustomerTypeRealmProxy aCustomerType = (CustomerTypeRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCustomerType.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCustomerType.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aCustomerType.row.getIndex()) return false;

        return true;
    }

}
