/*
 * Binds InviteSenderModel objects to rows of the Realm table "class_InviteSenderModel". The proxy
 * subclass redefines the model's getters and setters so that each read and write goes straight to
 * the backing row, at column indices cached in InviteSenderModelColumnInfo. The static side either
 * creates the table (initTable) or checks an existing one against the six expected columns
 * (validateTable); the check also yields the column info that each proxy is built with. Objects
 * enter the Realm from a JSONObject, from a streaming JsonReader, or by copying a plain instance
 * (copyOrUpdate, copy, update). createDetachedCopy goes the other way and fills a plain instance
 * from a row. Existing rows are found by the primary key "id".
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.InviteSenderModel;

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

/**
 * Proxy whose state lives entirely in the inherited realm and row references, not in the
 * superclass fields. A proxy is only usable once both have been assigned, as the static factory
 * methods below do right after construction.
 */
public class InviteSenderModelRealmProxy extends InviteSenderModel
    implements RealmObjectProxy {

    /**
     * Maps each of the six field names to its column index in one specific table. It is built once
     * per schema check and shared by every proxy of that table, so the indices must match the live
     * table layout.
     */
    static final class InviteSenderModelColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long emailIndex;
        public final long init_image_urlIndex;
        public final long nameIndex;
        public final long profile_image_urlIndex;
        public final long screen_nameIndex;

        InviteSenderModelColumnInfo(String path, Table table) {
            // The map is sized for exactly six columns and is handed to the base class so the
            // indices can also be looked up by field name.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.idIndex = getValidColumnIndex(path, table, "InviteSenderModel", "id");
            indicesMap.put("id", this.idIndex);

            this.emailIndex = getValidColumnIndex(path, table, "InviteSenderModel", "email");
            indicesMap.put("email", this.emailIndex);

            this.init_image_urlIndex = getValidColumnIndex(path, table, "InviteSenderModel", "init_image_url");
            indicesMap.put("init_image_url", this.init_image_urlIndex);

            this.nameIndex = getValidColumnIndex(path, table, "InviteSenderModel", "name");
            indicesMap.put("name", this.nameIndex);

            this.profile_image_urlIndex = getValidColumnIndex(path, table, "InviteSenderModel", "profile_image_url");
            indicesMap.put("profile_image_url", this.profile_image_urlIndex);

            this.screen_nameIndex = getValidColumnIndex(path, table, "InviteSenderModel", "screen_name");
            indicesMap.put("screen_name", this.screen_nameIndex);

            // The indices map must be registered after all six lookups; any lookup that fails
            // aborts construction before the map is set.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cached column indices for this proxy's table. Every accessor reads its index from here
     * instead of looking the name up on each call.
     */
    private final InviteSenderModelColumnInfo columnInfo;
    /**
     * Field names in the order they are declared. The list is wrapped as unmodifiable so that
     * callers of getFieldNames cannot change the shared static list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("email");
        fieldNames.add("init_image_url");
        fieldNames.add("name");
        fieldNames.add("profile_image_url");
        fieldNames.add("screen_name");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast requires the schema to supply an InviteSenderModelColumnInfo; passing column info
     * for another model fails here with ClassCastException.
     */
    InviteSenderModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (InviteSenderModelColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        // Each accessor first asks the owning Realm to confirm that it is still usable on this
        // thread, and only then touches the row.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getEmail() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.emailIndex);
    }

    public void setEmail(String value) {
        realm.checkIfValid();
        // String columns are created nullable, so null is stored as a real null cell through
        // setNull instead of being passed to setString.
        if (value == null) {
            row.setNull(columnInfo.emailIndex);
            return;
        }
        row.setString(columnInfo.emailIndex, value);
    }

    @SuppressWarnings("cast")
    public String getInit_image_url() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.init_image_urlIndex);
    }

    public void setInit_image_url(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.init_image_urlIndex);
            return;
        }
        row.setString(columnInfo.init_image_urlIndex, value);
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
    public String getProfile_image_url() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.profile_image_urlIndex);
    }

    public void setProfile_image_url(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.profile_image_urlIndex);
            return;
        }
        row.setString(columnInfo.profile_image_urlIndex, value);
    }

    @SuppressWarnings("cast")
    public String getScreen_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.screen_nameIndex);
    }

    public void setScreen_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.screen_nameIndex);
            return;
        }
        row.setString(columnInfo.screen_nameIndex, value);
    }

    /**
     * Creates the table on first use and returns the existing one otherwise, so calling this
     * repeatedly is harmless. The column order here fixes the indices that validateTable later
     * expects: id is column 0 and email is column 1. The boolean passed to addColumn marks the
     * column as nullable: true for each String, false for the long id.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_InviteSenderModel")) {
            Table table = transaction.getTable("class_InviteSenderModel");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "email", true);
            table.addColumn(RealmFieldType.STRING, "init_image_url", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "profile_image_url", true);
            table.addColumn(RealmFieldType.STRING, "screen_name", true);
            // The search index has to exist before setPrimaryKey, and validateTable rejects a file
            // whose id column lacks either one. The primary key is what copyOrUpdate and
            // createOrUpdateUsingJsonObject search with findFirstLong.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_InviteSenderModel");
    }

    /**
     * Checks an existing file against the layout that initTable would create, and throws
     * RealmMigrationNeededException at the first mismatch. For each field it checks, in order:
     * that the column exists, its type, and its nullability. Only then does it return column info
     * that is safe to build proxies with.
     */
    public static InviteSenderModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_InviteSenderModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The InviteSenderModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_InviteSenderModel");
        // The exact count must match. A file with a seventh column is rejected just like one with
        // five: for example, "expected 6 but was 7".
        if (table.getColumnCount() != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reads the name and type of columns 0 through 5 into a map, so each field below is
        // checked by name rather than by position.
        for (long i = 0; i < 6; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks, because the nullability tests
        // below need the indices it resolves.
        final InviteSenderModelColumnInfo columnInfo = new InviteSenderModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // id maps to a primitive long, so a nullable id column in the file counts as a mismatch.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Requires id to be the table's primary key; lookups by id in the update paths rely on it.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'email' in existing Realm file.");
        }
        // The five String fields map to nullable columns, so here the opposite rule applies: a
        // column that does not allow null is rejected.
        if (!table.isColumnNullable(columnInfo.emailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'email' is required. Either set @Required to field 'email' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("init_image_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'init_image_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("init_image_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'init_image_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.init_image_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'init_image_url' is required. Either set @Required to field 'init_image_url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("profile_image_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'profile_image_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("profile_image_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'profile_image_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.profile_image_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'profile_image_url' is required. Either set @Required to field 'profile_image_url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("screen_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'screen_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("screen_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'screen_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.screen_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'screen_name' is required. Either set @Required to field 'screen_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_InviteSenderModel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a row from a JSONObject or, when update is true, overwrites the row whose id
     * matches. Only keys that are present are written: a missing key leaves the row's current
     * value, while an explicit JSON null clears a String field. For example, with update true and
     * a stored row of id 7, the input {"id":7,"name":null} reuses that row, clears name, and
     * leaves email and the other fields unchanged.
     */
    @SuppressWarnings("cast")
    public static InviteSenderModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        InviteSenderModel obj = null;
        if (update) {
            Table table = realm.getTable(InviteSenderModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is also true when the key is absent, so JSON without an "id" skips
            // the lookup and falls through to creating a new row.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                // The check treats -1 as "no row with this id". In that case obj stays null and
                // the code below creates a new row instead.
                if (rowIndex != -1L) {
                    obj = new InviteSenderModelRealmProxy(realm.schema.getColumnInfo(InviteSenderModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // A new row is created with the JSON id as its primary key when one is given. Without an
        // "id" key the plain createObject overload is used.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (InviteSenderModel) realm.createObject(InviteSenderModel.class, null);
                } else {
                    obj = (InviteSenderModel) realm.createObject(InviteSenderModel.class, json.getLong("id"));
                }
            } else {
                obj = (InviteSenderModel) realm.createObject(InviteSenderModel.class);
            }
        }
        // id is written again even on a row that was just created or found with that same id. An
        // explicit null id is refused here, because the column holds a primitive long.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        // Each String field follows the same three-way pattern: if the key is absent, nothing is
        // written; if it is null, setNull is used; otherwise the field is set with getString.
        if (json.has("email")) {
            if (json.isNull("email")) {
                obj.setEmail(null);
            } else {
                obj.setEmail((String) json.getString("email"));
            }
        }
        if (json.has("init_image_url")) {
            if (json.isNull("init_image_url")) {
                obj.setInit_image_url(null);
            } else {
                obj.setInit_image_url((String) json.getString("init_image_url"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("profile_image_url")) {
            if (json.isNull("profile_image_url")) {
                obj.setProfile_image_url(null);
            } else {
                obj.setProfile_image_url((String) json.getString("profile_image_url"));
            }
        }
        if (json.has("screen_name")) {
            if (json.isNull("screen_name")) {
                obj.setScreen_name(null);
            } else {
                obj.setScreen_name((String) json.getString("screen_name"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static InviteSenderModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Always creates a new row before reading anything, then fills it as names arrive in the
        // stream. Fields that do not appear keep the row's defaults. The reader must be positioned
        // at the start of a JSON object; the whole object, including its closing brace, is
        // consumed.
        InviteSenderModel obj = realm.createObject(InviteSenderModel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek tells a JSON null apart from a value before any value is consumed. The null
                // token is skipped before the exception, so the reader has moved past it when the
                // error propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEmail(null);
                } else {
                    obj.setEmail((String) reader.nextString());
                }
            } else if (name.equals("init_image_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setInit_image_url(null);
                } else {
                    obj.setInit_image_url((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("profile_image_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProfile_image_url(null);
                } else {
                    obj.setProfile_image_url((String) reader.nextString());
                }
            } else if (name.equals("screen_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setScreen_name(null);
                } else {
                    obj.setScreen_name((String) reader.nextString());
                }
            } else {
                // Keys that are not model fields are skipped value and all, so unexpected input is
                // tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Brings a plain or foreign object into this Realm. It takes the update path only when update
     * is true and a row with the same id already exists; otherwise it inserts a new row through
     * copy. The cache maps each source object to the proxy it became.
     */
    public static InviteSenderModel copyOrUpdate(Realm realm, InviteSenderModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object that is already managed by a Realm at the same path is returned unchanged,
        // with no copy. Paths are compared, so two Realm instances that open the same file count
        // as the same.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        InviteSenderModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(InviteSenderModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            // On a match the existing row is wrapped in a fresh proxy and cached before update
            // runs. On a miss canUpdate is cleared, so the object is inserted instead.
            if (rowIndex != -1L) {
                realmObject = new InviteSenderModelRealmProxy(realm.schema.getColumnInfo(InviteSenderModel.class));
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
     * Inserts a new row keyed by the source id, records it in the cache, then copies all six
     * fields from the source. The update flag is accepted but not read here.
     */
    public static InviteSenderModel copy(Realm realm, InviteSenderModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        InviteSenderModel realmObject = (InviteSenderModel) realm.createObject(InviteSenderModel.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setEmail(newObject.getEmail());
        realmObject.setInit_image_url(newObject.getInit_image_url());
        realmObject.setName(newObject.getName());
        realmObject.setProfile_image_url(newObject.getProfile_image_url());
        realmObject.setScreen_name(newObject.getScreen_name());
        return realmObject;
    }

    /**
     * Fills a plain InviteSenderModel from a Realm object, without modifying the row. The cache
     * records the shallowest depth at which each source object has been copied, so an object met
     * first deep in a graph and later nearer the root is filled again instead of returned as is.
     */
    public static InviteSenderModel createDetachedCopy(InviteSenderModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Depth is bounded first. For example, currentDepth 1 with maxDepth 0 returns null, as
        // does a null source object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<InviteSenderModel> cachedObject = (CacheData) cache.get(realmObject);
        InviteSenderModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an entry cached with minDepth 2 is returned directly at depth 2 or 3.
                // At depth 1 it is refilled and its minDepth is lowered to 1.
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new InviteSenderModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Each getter here reads the row through the proxy, so the source object must still be
        // valid when this runs.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setEmail(realmObject.getEmail());
        standaloneObject.setInit_image_url(realmObject.getInit_image_url());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setProfile_image_url(realmObject.getProfile_image_url());
        standaloneObject.setScreen_name(realmObject.getScreen_name());
        return standaloneObject;
    }

    /**
     * Overwrites the existing row from the source object. id is not copied, because the row was
     * found by that id and it is the primary key. The realm and cache parameters are not used.
     */
    static InviteSenderModel update(Realm realm, InviteSenderModel realmObject, InviteSenderModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setEmail(newObject.getEmail());
        realmObject.setInit_image_url(newObject.getInit_image_url());
        realmObject.setName(newObject.getName());
        realmObject.setProfile_image_url(newObject.getProfile_image_url());
        realmObject.setScreen_name(newObject.getScreen_name());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed marker instead of reading the row, because the getters
        // below would fail their validity check. Null Strings print as the word null.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("InviteSenderModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(getEmail() != null ? getEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{init_image_url:");
        stringBuilder.append(getInit_image_url() != null ? getInit_image_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profile_image_url:");
        stringBuilder.append(getProfile_image_url() != null ? getProfile_image_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{screen_name:");
        stringBuilder.append(getScreen_name() != null ? getScreen_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Identity is derived from the Realm path, the table name and the row index, not from the
        // field values, so two proxies for the same row hash alike. The long index is folded into
        // an int by XORing its two halves: index 5 gives 5, and index 2^32+3 gives 3 XOR 1 = 2.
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
        // Only another proxy of this exact class can be equal. A plain InviteSenderModel with
        // identical fields is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        InviteSenderModelRealmProxy aInviteSenderModel = (InviteSenderModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aInviteSenderModel.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aInviteSenderModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last test is the row position within the table, after path and table name have
        // matched.
        if (row.getIndex() != aInviteSenderModel.row.getIndex()) return false;

        return true;
    }

}
