/*
 * Binds a CustomerContacts object to one row of the "class_CustomerContacts" table. Every getter
 * and setter calls realm.checkIfValid() and then reads or writes a row column through an index
 * held in CustomerContactsColumnInfo. initTable creates the table when it is absent; validateTable
 * checks an existing table and returns the column info the constructor needs. Static helpers build
 * managed objects from a JSONObject or JsonReader, copy standalone objects into a Realm, and make
 * unmanaged copies down to a depth limit, passing each "fields" element to
 * CustomerFieldsRealmProxy. equals and hashCode compare Realm path, table name and row index, not
 * field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.CustomerContacts;
import com.jw.iworker.db.model.New.CustomerFields;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerContactsRealmProxy extends CustomerContacts
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the six persisted fields, resolved by column name so that
     * accessors can address the row by number.
     */
    static final class CustomerContactsColumnInfo extends ColumnInfo {

        public final long emailIndex;
        public final long fieldsIndex;
        public final long is_mainIndex;
        public final long nameIndex;
        public final long phoneIndex;
        public final long positionIndex;

        /**
         * Indices come from name lookups, so they stay correct whatever order the columns have in
         * the table; the same name-to-index pairs are also registered through setIndicesMap.
         */
        CustomerContactsColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.emailIndex = getValidColumnIndex(path, table, "CustomerContacts", "email");
            indicesMap.put("email", this.emailIndex);

            this.fieldsIndex = getValidColumnIndex(path, table, "CustomerContacts", "fields");
            indicesMap.put("fields", this.fieldsIndex);

            this.is_mainIndex = getValidColumnIndex(path, table, "CustomerContacts", "is_main");
            indicesMap.put("is_main", this.is_mainIndex);

            this.nameIndex = getValidColumnIndex(path, table, "CustomerContacts", "name");
            indicesMap.put("name", this.nameIndex);

            this.phoneIndex = getValidColumnIndex(path, table, "CustomerContacts", "phone");
            indicesMap.put("phone", this.phoneIndex);

            this.positionIndex = getValidColumnIndex(path, table, "CustomerContacts", "position");
            indicesMap.put("position", this.positionIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Supplied by the constructor and never reassigned; all accessors of this instance share these
     * indices.
     */
    private final CustomerContactsColumnInfo columnInfo;
    /**
     * Lazily built by getFields and then returned on every later call, so repeated calls hand back
     * the same RealmList instance.
     */
    private RealmList<CustomerFields> fieldsRealmList;
    /**
     * Same order in which initTable adds the columns; getFieldNames returns this list, which
     * cannot be modified.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("email");
        fieldNames.add("fields");
        fieldNames.add("is_main");
        fieldNames.add("name");
        fieldNames.add("phone");
        fieldNames.add("position");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must really be a CustomerContactsColumnInfo, such as the one validateTable
     * returns, or the cast throws ClassCastException.
     */
    CustomerContactsRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CustomerContactsColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getEmail() {
        realm.checkIfValid();
        // A null column value comes back as null, since initTable creates the string columns as
        // nullable.
        return (java.lang.String) row.getString(columnInfo.emailIndex);
    }

    public void setEmail(String value) {
        realm.checkIfValid();
        // Null is stored as a column null instead of being passed to setString; validateTable
        // rejects tables whose string columns are not nullable, so this path has a column that can
        // hold it.
        if (value == null) {
            row.setNull(columnInfo.emailIndex);
            return;
        }
        row.setString(columnInfo.emailIndex, value);
    }

    @SuppressWarnings("cast")
    public RealmList<CustomerFields> getFields() {
        realm.checkIfValid();
        // use the cached value if available
        if (fieldsRealmList != null) {
            return fieldsRealmList;
        } else {
            // First call wraps the row's link list in a RealmList tied to this Realm; the cached
            // wrapper is what later calls return.
            LinkView linkView = row.getLinkList(columnInfo.fieldsIndex);
            fieldsRealmList = new RealmList<CustomerFields>(CustomerFields.class, linkView, realm);
            return fieldsRealmList;
        }
    }

    public void setFields(RealmList<CustomerFields> value) {
        realm.checkIfValid();
        // The stored links are cleared before the argument is examined, so passing null leaves an
        // empty list, not an error.
        LinkView links = row.getLinkList(columnInfo.fieldsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Elements are checked one by one while links are being added: if the third element is
        // invalid, the first two links are already stored when the exception is thrown.
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Realms are compared by reference, so an object from another instance of the same
            // file is also rejected.
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the target row index is stored; the link refers to the row, not to the Java
            // object.
            links.add(linkedObject.row.getIndex());
        }
    }

    @SuppressWarnings("cast")
    public String getIs_main() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.is_mainIndex);
    }

    public void setIs_main(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.is_mainIndex);
            return;
        }
        row.setString(columnInfo.is_mainIndex, value);
    }

    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    public void setName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getPhone() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.phoneIndex);
    }

    public void setPhone(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.phoneIndex);
            return;
        }
        row.setString(columnInfo.phoneIndex, value);
    }

    @SuppressWarnings("cast")
    public String getPosition() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.positionIndex);
    }

    public void setPosition(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.positionIndex);
            return;
        }
        row.setString(columnInfo.positionIndex, value);
    }

    /**
     * Builds the schema only when the table does not exist yet; an existing table is returned as
     * is, and checking its shape is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CustomerContacts")) {
            Table table = transaction.getTable("class_CustomerContacts");
            table.addColumn(RealmFieldType.STRING, "email", true);
            // The link column needs its target table, so the CustomerFields table is created first
            // when it is missing.
            if (!transaction.hasTable("class_CustomerFields")) {
                CustomerFieldsRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "fields", transaction.getTable("class_CustomerFields"));
            table.addColumn(RealmFieldType.STRING, "is_main", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "phone", true);
            table.addColumn(RealmFieldType.STRING, "position", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_CustomerContacts");
    }

    /**
     * Checks run in a fixed order and the first mismatch throws RealmMigrationNeededException: the
     * table must exist and have exactly 6 columns, then each field must be present, of the right
     * type and nullable. For example, a table with 7 columns fails at the count check before any
     * name is looked at.
     */
    public static CustomerContactsColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CustomerContacts")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CustomerContacts class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CustomerContacts");
        if (table.getColumnCount() != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + table.getColumnCount());
        }
        // Name-to-type map of columns 0 to 5; because the count is already known to be 6, this
        // covers every column.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 6; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks below need its resolved
        // indices.
        final CustomerContactsColumnInfo columnInfo = new CustomerContactsColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'email' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.emailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'email' is required. Either set @Required to field 'email' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("fields")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fields'");
        }
        if (columnTypes.get("fields") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'CustomerFields' for field 'fields'");
        }
        // A list column is only usable if its target table exists and matches the CustomerFields
        // table by schema.
        if (!transaction.hasTable("class_CustomerFields")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_CustomerFields' for field 'fields'");
        }
        Table table_fields = transaction.getTable("class_CustomerFields");
        if (!table.getLinkTarget(columnInfo.fieldsIndex).hasSameSchema(table_fields)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'fields': '" + table.getLinkTarget(columnInfo.fieldsIndex).getName() + "' expected - was '" + table_fields.getName() + "'");
        }
        if (!columnTypes.containsKey("is_main")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_main' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_main") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'is_main' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.is_mainIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_main' is required. Either set @Required to field 'is_main' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("phone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phone' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.phoneIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'phone' is required. Either set @Required to field 'phone' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("position")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'position' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("position") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'position' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.positionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'position' is required. Either set @Required to field 'position' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_CustomerContacts";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * A new managed object is always created, whatever update is; update is only passed on to the
     * nested CustomerFields calls. Keys missing from the JSON leave the column at its default, and
     * explicit JSON nulls store null. For example, {"name":"A","phone":null} sets name to "A" and
     * phone to null and leaves the other four fields alone.
     */
    @SuppressWarnings("cast")
    public static CustomerContacts createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        CustomerContacts obj = null;
        obj = (CustomerContacts) realm.createObject(CustomerContacts.class);
        if (json.has("email")) {
            if (json.isNull("email")) {
                obj.setEmail(null);
            } else {
                // JSONObject.getString coerces non-string values, so a JSON number 5 is stored as
                // "5".
                obj.setEmail((String) json.getString("email"));
            }
        }
        if (json.has("fields")) {
            if (json.isNull("fields")) {
                obj.setFields(null);
            } else {
                // Each array entry becomes a new CustomerFields row built by the nested JSON
                // helper and is appended in array order.
                obj.getFields().clear();
                JSONArray array = json.getJSONArray("fields");
                for (int i = 0; i < array.length(); i++) {
                    CustomerFields item = CustomerFieldsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getFields().add(item);
                }
            }
        }
        if (json.has("is_main")) {
            if (json.isNull("is_main")) {
                obj.setIs_main(null);
            } else {
                obj.setIs_main((String) json.getString("is_main"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("phone")) {
            if (json.isNull("phone")) {
                obj.setPhone(null);
            } else {
                obj.setPhone((String) json.getString("phone"));
            }
        }
        if (json.has("position")) {
            if (json.isNull("position")) {
                obj.setPosition(null);
            } else {
                obj.setPosition((String) json.getString("position"));
            }
        }
        return obj;
    }

    /**
     * The reader must be positioned at the start of a JSON object; the whole object is consumed,
     * including its closing brace. Unknown names are skipped, and a repeated scalar name
     * overwrites the earlier value.
     */
    @SuppressWarnings("cast")
    public static CustomerContacts createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        CustomerContacts obj = realm.createObject(CustomerContacts.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("email")) {
                // A JSON null must still be consumed with skipValue so that the reader moves on to
                // the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEmail(null);
                } else {
                    // JsonReader.nextString also accepts a number and returns its text, but throws
                    // on booleans, objects and arrays.
                    obj.setEmail((String) reader.nextString());
                }
            } else if (name.equals("fields")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFields(null);
                } else {
                    // The list is not cleared first, so a second "fields" key in the same object
                    // appends to the entries already read.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The nested helper consumes one complete element object, leaving the
                        // reader on the next element or on the end of the array.
                        CustomerFields item = CustomerFieldsRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getFields().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("is_main")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setIs_main(null);
                } else {
                    obj.setIs_main((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("phone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPhone(null);
                } else {
                    obj.setPhone((String) reader.nextString());
                }
            } else if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPosition(null);
                } else {
                    obj.setPosition((String) reader.nextString());
                }
            } else {
                // Skips the entire value, nested objects included, so unknown keys cannot break
                // the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm with the same path is returned untouched; an object
     * with no Realm, or one from another file, is copied.
     */
    public static CustomerContacts copyOrUpdate(Realm realm, CustomerContacts object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row and records source-to-copy in cache before copying the list, so
     * shared elements resolve to one row. For example, a source list [a, a] copies a once, because
     * the nested copy caches it, and the second entry links to the same new row.
     */
    public static CustomerContacts copy(Realm realm, CustomerContacts newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        CustomerContacts realmObject = (CustomerContacts) realm.createObject(CustomerContacts.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setEmail(newObject.getEmail());

        RealmList<CustomerFields> fieldsList = newObject.getFields();
        // A null source list leaves the new object's list empty.
        if (fieldsList != null) {
            RealmList<CustomerFields> fieldsRealmList = realmObject.getFields();
            for (int i = 0; i < fieldsList.size(); i++) {
                CustomerFields fieldsItem = fieldsList.get(i);
                CustomerFields cachefields = (CustomerFields) cache.get(fieldsItem);
                if (cachefields != null) {
                    fieldsRealmList.add(cachefields);
                } else {
                    fieldsRealmList.add(CustomerFieldsRealmProxy.copyOrUpdate(realm, fieldsList.get(i), update, cache));
                }
            }
        }

        realmObject.setIs_main(newObject.getIs_main());
        realmObject.setName(newObject.getName());
        realmObject.setPhone(newObject.getPhone());
        realmObject.setPosition(newObject.getPosition());
        return realmObject;
    }

    /**
     * Makes an unmanaged copy whose link list goes at most maxDepth levels deep; depth 0 is this
     * object. cache maps each managed object to its copy and the shallowest depth it was copied
     * at. A null input, or a depth above maxDepth, gives null.
     */
    public static CustomerContacts createDetachedCopy(CustomerContacts realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<CustomerContacts> cachedObject = (CacheData) cache.get(realmObject);
        CustomerContacts standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so its list already reaches at
                // least as deep as this call would make it.
                return cachedObject.object;
            } else {
                // The instance handed out earlier is refilled instead of replaced, so references
                // to it see the deeper copy.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new CustomerContacts();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setEmail(realmObject.getEmail());

        // Deep copy of fields
        if (currentDepth == maxDepth) {
            standaloneObject.setFields(null);
        } else {
            RealmList<CustomerFields> managedfieldsList = realmObject.getFields();
            // The new list is attached before it is filled, and every child is copied at
            // currentDepth + 1 with the same cache. With maxDepth 1, a contact copied at depth 0
            // receives copies of its fields whose own depth is 1.
            RealmList<CustomerFields> standalonefieldsList = new RealmList<CustomerFields>();
            standaloneObject.setFields(standalonefieldsList);
            int nextDepth = currentDepth + 1;
            int size = managedfieldsList.size();
            for (int i = 0; i < size; i++) {
                CustomerFields item = CustomerFieldsRealmProxy.createDetachedCopy(managedfieldsList.get(i), nextDepth, maxDepth, cache);
                standalonefieldsList.add(item);
            }
        }
        standaloneObject.setIs_main(realmObject.getIs_main());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setPhone(realmObject.getPhone());
        standaloneObject.setPosition(realmObject.getPosition());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid object yields a fixed text instead of reading the row; the list is shown only
        // by its size, as in "{fields:RealmList<CustomerFields>[2]}".
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CustomerContacts = [");
        stringBuilder.append("{email:");
        stringBuilder.append(getEmail() != null ? getEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fields:");
        stringBuilder.append("RealmList<CustomerFields>[").append(getFields().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_main:");
        stringBuilder.append(getIs_main() != null ? getIs_main() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(getPhone() != null ? getPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(getPosition() != null ? getPosition() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Uses the same three values as equals, so proxies for the same row in the same file hash
        // alike; a null path or table name counts as 0.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal, so an unmanaged
        // CustomerContacts never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        CustomerContactsRealmProxy aCustomerContacts = (CustomerContactsRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCustomerContacts.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCustomerContacts.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies for the same row are equal even when they are distinct Java objects; field
        // values are never compared.
        if (row.getIndex() != aCustomerContacts.row.getIndex()) return false;

        return true;
    }

}
