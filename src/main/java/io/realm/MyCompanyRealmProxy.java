/*
 * Backs MyCompany objects with a row in the Realm table class_MyCompany, so every getter and
 * setter reads or writes a column of that row instead of a Java field. Table setup comes first:
 * initTable creates the ten columns, and validateTable confirms that an existing file matches and
 * returns the column positions each proxy is built with. The JSON readers and copyOrUpdate turn
 * outside data or standalone objects into managed rows, and createDetachedCopy goes the other way.
 * equals and hashCode identify a proxy by file path, table name and row index rather than by field
 * values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyCompany;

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

public class MyCompanyRealmProxy extends MyCompany
    implements RealmObjectProxy {

    /**
     * Holds the position of each of the ten MyCompany columns in a table, looked up by name once
     * so the accessors can index the row directly. Because positions are read from the table at
     * hand, each field resolves by its name and not by the order in which this class lists them.
     */
    static final class MyCompanyColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long avatarIndex;
        public final long created_atIndex;
        public final long descriptionIndex;
        public final long is_creatorIndex;
        public final long is_defaultIndex;
        public final long is_vipIndex;
        public final long nameIndex;
        public final long numberIndex;
        public final long pointsIndex;

        MyCompanyColumnInfo(String path, Table table) {
            // An initial capacity of 10 matches the ten columns. The map from field name to index
            // goes to the base class through setIndicesMap only after every entry is in.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(10);
            this.idIndex = getValidColumnIndex(path, table, "MyCompany", "id");
            indicesMap.put("id", this.idIndex);

            this.avatarIndex = getValidColumnIndex(path, table, "MyCompany", "avatar");
            indicesMap.put("avatar", this.avatarIndex);

            this.created_atIndex = getValidColumnIndex(path, table, "MyCompany", "created_at");
            indicesMap.put("created_at", this.created_atIndex);

            this.descriptionIndex = getValidColumnIndex(path, table, "MyCompany", "description");
            indicesMap.put("description", this.descriptionIndex);

            this.is_creatorIndex = getValidColumnIndex(path, table, "MyCompany", "is_creator");
            indicesMap.put("is_creator", this.is_creatorIndex);

            this.is_defaultIndex = getValidColumnIndex(path, table, "MyCompany", "is_default");
            indicesMap.put("is_default", this.is_defaultIndex);

            this.is_vipIndex = getValidColumnIndex(path, table, "MyCompany", "is_vip");
            indicesMap.put("is_vip", this.is_vipIndex);

            this.nameIndex = getValidColumnIndex(path, table, "MyCompany", "name");
            indicesMap.put("name", this.nameIndex);

            this.numberIndex = getValidColumnIndex(path, table, "MyCompany", "number");
            indicesMap.put("number", this.numberIndex);

            this.pointsIndex = getValidColumnIndex(path, table, "MyCompany", "points");
            indicesMap.put("points", this.pointsIndex);

            // Registered only after all ten lookups, so the base class is never handed a partial
            // map.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column positions shared with the schema. Every accessor reads its index from here, so this
     * must be set before any getter or setter runs.
     */
    private final MyCompanyColumnInfo columnInfo;
    /**
     * Field names in the same order in which initTable creates the columns. The list is wrapped as
     * unmodifiable, so callers of getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("avatar");
        fieldNames.add("created_at");
        fieldNames.add("description");
        fieldNames.add("is_creator");
        fieldNames.add("is_default");
        fieldNames.add("is_vip");
        fieldNames.add("name");
        fieldNames.add("number");
        fieldNames.add("points");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Because of the cast, the caller must pass the MyCompanyColumnInfo built for this class, such
     * as the one validateTable returns or the one the schema lookup below supplies. Any other
     * ColumnInfo fails here with a ClassCastException.
     */
    MyCompanyRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyCompanyColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        // Each accessor first checks that the realm is still usable, then reads through the row
        // field. This class uses realm and row but neither declares nor sets them in its
        // constructor, so code that builds a proxy must assign both before the first access, as
        // createOrUpdateUsingJsonObject and copyOrUpdate do.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    /**
     * Writes the primary key column. On the update path, createOrUpdateUsingJsonObject calls this
     * on a row it found by that same id, so the stored value stays the same there.
     */
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getAvatar() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.avatarIndex);
    }

    public void setAvatar(String value) {
        realm.checkIfValid();
        // The avatar column is created nullable, so null is stored as a null cell rather than as
        // some string. The early return keeps setString from ever being reached with null.
        if (value == null) {
            row.setNull(columnInfo.avatarIndex);
            return;
        }
        row.setString(columnInfo.avatarIndex, value);
    }

    @SuppressWarnings("cast")
    public double getCreated_at() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.created_atIndex);
    }

    public void setCreated_at(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.created_atIndex, value);
    }

    @SuppressWarnings("cast")
    public String getDescription() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.descriptionIndex);
    }

    public void setDescription(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.descriptionIndex);
            return;
        }
        row.setString(columnInfo.descriptionIndex, value);
    }

    /**
     * Unlike the other boolean accessors, this getter has no get prefix. copy, update,
     * createDetachedCopy and toString all call it by this name.
     */
    @SuppressWarnings("cast")
    public boolean is_creator() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_creatorIndex);
    }

    public void setIs_creator(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_creatorIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean getIs_default() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_defaultIndex);
    }

    public void setIs_default(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_defaultIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean getIs_vip() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_vipIndex);
    }

    public void setIs_vip(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_vipIndex, value);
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
    public int getNumber() {
        realm.checkIfValid();
        // Stored as a 64-bit integer column and narrowed on read. setNumber widens an int, so any
        // value written through it comes back unchanged. A wider value written by other means
        // keeps only its low 32 bits: 4294967297 reads as 1.
        return (int) row.getLong(columnInfo.numberIndex);
    }

    public void setNumber(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.numberIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getPoints() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.pointsIndex);
    }

    public void setPoints(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.pointsIndex, (long) value);
    }

    /**
     * Creates the table on first use, with ten columns whose nullability follows the Java types.
     * The three String columns accept null; the long, double, boolean and int columns do not. An
     * existing table is returned as it is, without its columns being compared; validateTable does
     * that check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyCompany")) {
            Table table = transaction.getTable("class_MyCompany");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "avatar", true);
            table.addColumn(RealmFieldType.DOUBLE, "created_at", false);
            table.addColumn(RealmFieldType.STRING, "description", true);
            table.addColumn(RealmFieldType.BOOLEAN, "is_creator", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_default", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_vip", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.INTEGER, "number", false);
            table.addColumn(RealmFieldType.INTEGER, "points", false);
            // id gets a search index and becomes the primary key. That is the column findFirstLong
            // searches in the update paths, and validateTable later requires both properties.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_MyCompany");
    }

    public static MyCompanyColumnInfo validateTable(ImplicitTransaction transaction) {
        // Checks run from coarse to fine: table present, exactly ten columns, then for each field
        // its presence, type and nullability. The first mismatch found decides the message, and
        // every failure is a RealmMigrationNeededException that carries the file path.
        if (!transaction.hasTable("class_MyCompany")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyCompany class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyCompany");
        // Any column count other than 10, higher or lower, fails before a single name is examined.
        // An extra column is therefore reported by count rather than by name.
        if (table.getColumnCount() != 10) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 10 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reads the names and types of columns 0 through 9. The count was just checked to be 10,
        // so every index in this range exists.
        for (long i = 0; i < 10; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks below need the resolved
        // column indices.
        final MyCompanyColumnInfo columnInfo = new MyCompanyColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Both long and int fields use INTEGER columns, so this type check alone does not tell
        // them apart. Narrowing to int happens only in the number and points getters.
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // Primitive fields need non-nullable columns and String fields need nullable ones,
        // matching how initTable creates them. A table whose id column allows null is rejected
        // here.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey returns a column position, so this compares positions. The primary key
        // must be the column named id, not merely some column.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("avatar")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'avatar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("avatar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'avatar' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.avatarIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'avatar' is required. Either set @Required to field 'avatar' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("created_at")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'created_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("created_at") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'created_at' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.created_atIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'created_at' does support null values in the existing Realm file. Use corresponding boxed type for field 'created_at' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("is_creator")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_creator' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_creator") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_creator' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_creatorIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_creator' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_creator' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_default")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_default' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_default") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_default' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_defaultIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_default' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_default' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_vip")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_vip' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_vip") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_vip' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_vipIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_vip' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_vip' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("number")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'number' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("number") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'number' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.numberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'number' does support null values in the existing Realm file. Use corresponding boxed type for field 'number' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("points")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'points' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("points") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'points' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.pointsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'points' does support null values in the existing Realm file. Use corresponding boxed type for field 'points' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Getting here means all ten columns passed. The returned indices are what the proxy
        // constructor expects.
        return columnInfo;
    }

    public static String getTableName() {
        return "class_MyCompany";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static MyCompany createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // With update set, an existing row whose id equals the JSON id is reused. If update is
        // false, the id is null or absent, or no row matches, obj stays null and a new row is
        // created below.
        MyCompany obj = null;
        if (update) {
            Table table = realm.getTable(MyCompany.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    // The proxy is wired by hand: column info from the schema, then realm, then
                    // the matching row, so the accessors act on that existing row.
                    obj = new MyCompanyRealmProxy(realm.schema.getColumnInfo(MyCompany.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // There are three creation cases. An id key with a value creates the row under that
            // primary key, so {"id": 42} gives a row with id 42. An id key holding JSON null
            // passes null as the key. No id key at all uses the overload that takes no key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (MyCompany) realm.createObject(MyCompany.class, null);
                } else {
                    obj = (MyCompany) realm.createObject(MyCompany.class, json.getLong("id"));
                }
            } else {
                obj = (MyCompany) realm.createObject(MyCompany.class);
            }
        }
        // Only keys present in the JSON are written. On an update, missing keys keep their stored
        // values; on a new row, they keep whatever createObject gave them. An explicit JSON null
        // is accepted only for avatar, description and name; for the other seven fields it throws
        // IllegalArgumentException.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("avatar")) {
            if (json.isNull("avatar")) {
                obj.setAvatar(null);
            } else {
                obj.setAvatar((String) json.getString("avatar"));
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field created_at to null.");
            } else {
                obj.setCreated_at((double) json.getDouble("created_at"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                obj.setDescription(null);
            } else {
                obj.setDescription((String) json.getString("description"));
            }
        }
        if (json.has("is_creator")) {
            if (json.isNull("is_creator")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_creator to null.");
            } else {
                obj.setIs_creator((boolean) json.getBoolean("is_creator"));
            }
        }
        if (json.has("is_default")) {
            if (json.isNull("is_default")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_default to null.");
            } else {
                obj.setIs_default((boolean) json.getBoolean("is_default"));
            }
        }
        if (json.has("is_vip")) {
            if (json.isNull("is_vip")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_vip to null.");
            } else {
                obj.setIs_vip((boolean) json.getBoolean("is_vip"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("number")) {
            if (json.isNull("number")) {
                throw new IllegalArgumentException("Trying to set non-nullable field number to null.");
            } else {
                // The org.json getInt coerces numeric values, so a JSON value of 7.9 becomes 7
                // before it is stored.
                obj.setNumber((int) json.getInt("number"));
            }
        }
        if (json.has("points")) {
            if (json.isNull("points")) {
                throw new IllegalArgumentException("Trying to set non-nullable field points to null.");
            } else {
                obj.setPoints((int) json.getInt("points"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static MyCompany createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unlike the JSONObject path, there is no update lookup here. The row is created before
        // any key is read and without a primary key value; id is set afterwards only if the stream
        // contains it.
        MyCompany obj = realm.createObject(MyCompany.class);
        reader.beginObject();
        // Keys may arrive in any order, and each one writes its column as soon as it is read. A
        // key that appears twice leaves the later value.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed with skipValue before the method throws or stores
                // null. On the nullable fields, this leaves the reader at the next name when the
                // loop continues.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("avatar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAvatar(null);
                } else {
                    obj.setAvatar((String) reader.nextString());
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field created_at to null.");
                } else {
                    obj.setCreated_at((double) reader.nextDouble());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDescription(null);
                } else {
                    obj.setDescription((String) reader.nextString());
                }
            } else if (name.equals("is_creator")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_creator to null.");
                } else {
                    obj.setIs_creator((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_default")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_default to null.");
                } else {
                    obj.setIs_default((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_vip")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_vip to null.");
                } else {
                    obj.setIs_vip((boolean) reader.nextBoolean());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field number to null.");
                } else {
                    obj.setNumber((int) reader.nextInt());
                }
            } else if (name.equals("points")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field points to null.");
                } else {
                    obj.setPoints((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included, so extra JSON fields do not stop parsing.
                reader.skipValue();
            }
        }
        // Closes the object opened by beginObject. The reader must have been at the start of an
        // object when this method was called.
        reader.endObject();
        return obj;
    }

    public static MyCompany copyOrUpdate(Realm realm, MyCompany object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a realm with the same file path is returned unchanged.
        // Nothing is copied and nothing is added to cache.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyCompany realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as the caller's flag. It is cleared when no row matches, so update=true
        // still falls back to creating a new row.
        if (canUpdate) {
            Table table = realm.getTable(MyCompany.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Looks up the target row by the source object's id. A result of -1 means no row has
            // that id.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MyCompanyRealmProxy(realm.schema.getColumnInfo(MyCompany.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Maps the source object to the managed proxy before update runs, so other users
                // of the same cache find this row for that source.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            // copy receives the caller's original update flag even when the lookup failed.
            return copy(realm, object, update, cache);
        }
    }

    public static MyCompany copy(Realm realm, MyCompany newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with the source id as its primary key. The cache entry is added
        // before the fields are filled in, and id is then written again with the same value.
        MyCompany realmObject = (MyCompany) realm.createObject(MyCompany.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setAvatar(newObject.getAvatar());
        realmObject.setCreated_at(newObject.getCreated_at());
        realmObject.setDescription(newObject.getDescription());
        realmObject.setIs_creator(newObject.is_creator());
        realmObject.setIs_default(newObject.getIs_default());
        realmObject.setIs_vip(newObject.getIs_vip());
        realmObject.setName(newObject.getName());
        realmObject.setNumber(newObject.getNumber());
        realmObject.setPoints(newObject.getPoints());
        return realmObject;
    }

    /**
     * Builds a standalone MyCompany from a managed one and stops past maxDepth: with maxDepth 0, a
     * call at currentDepth 1 returns null. The cache is keyed by the managed object, so within one
     * larger copy the same row maps to a single standalone instance.
     */
    public static MyCompany createDetachedCopy(MyCompany realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // A null input also yields null, so callers can pass an absent object without checking it
        // first.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyCompany> cachedObject = (CacheData) cache.get(realmObject);
        MyCompany standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                // For example, an object first met at depth 2 and met again at depth 1 keeps its
                // instance, records 1 as the new minimum, and has its fields written again below.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MyCompany();
            // A new entry remembers the depth at which it was first reached, and the comparison
            // above uses that depth on later visits.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Fields are read through the managed getters, so each read checks the realm's validity.
        // All ten fields are copied, id included.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setAvatar(realmObject.getAvatar());
        standaloneObject.setCreated_at(realmObject.getCreated_at());
        standaloneObject.setDescription(realmObject.getDescription());
        standaloneObject.setIs_creator(realmObject.is_creator());
        standaloneObject.setIs_default(realmObject.getIs_default());
        standaloneObject.setIs_vip(realmObject.getIs_vip());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setNumber(realmObject.getNumber());
        standaloneObject.setPoints(realmObject.getPoints());
        return standaloneObject;
    }

    static MyCompany update(Realm realm, MyCompany realmObject, MyCompany newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // id is not written because the row was found by that same id, which is the primary key.
        // Every other field is overwritten, and a nullable string becomes null when the source
        // holds null.
        realmObject.setAvatar(newObject.getAvatar());
        realmObject.setCreated_at(newObject.getCreated_at());
        realmObject.setDescription(newObject.getDescription());
        realmObject.setIs_creator(newObject.is_creator());
        realmObject.setIs_default(newObject.getIs_default());
        realmObject.setIs_vip(newObject.getIs_vip());
        realmObject.setName(newObject.getName());
        realmObject.setNumber(newObject.getNumber());
        realmObject.setPoints(newObject.getPoints());
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns a fixed string for an invalid object, so none of the getters below is called on
        // a row that is no longer valid.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces one braced pair per field in column order, for example MyCompany =
        // [{id:5},{avatar:null},{created_at:0.0},...,{points:0}]. A null string prints as the word
        // null.
        StringBuilder stringBuilder = new StringBuilder("MyCompany = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar:");
        stringBuilder.append(getAvatar() != null ? getAvatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(getCreated_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_creator:");
        stringBuilder.append(is_creator());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_default:");
        stringBuilder.append(getIs_default());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_vip:");
        stringBuilder.append(getIs_vip());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{number:");
        stringBuilder.append(getNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{points:");
        stringBuilder.append(getPoints());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash comes from the row's identity, not its field values, matching equals: file
        // path, table name and row index. Two proxies on the same row hash alike even when fetched
        // separately, and writing a field leaves the hash unchanged.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its high and low halves. For row 3 the high
        // half is 0, so 3 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass comparison, a standalone MyCompany never equals a proxy, even
        // when every field value is the same.
        if (o == null || getClass() != o.getClass()) return false;
        MyCompanyRealmProxy aMyCompany = (MyCompanyRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyCompany.realm.getPath();
        // A null-safe comparison: two null paths count as equal, while one null and one non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyCompany.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies with the same file and table but different row indices refer to different
        // records.
        if (row.getIndex() != aMyCompany.row.getIndex()) return false;

        return true;
    }

}
