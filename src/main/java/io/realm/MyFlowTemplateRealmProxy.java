/*
 * Maps the MyFlowTemplate model onto rows of the class_MyFlowTemplate table, so every getter and
 * setter reads or writes one column of the proxy's row at a position resolved once by the nested
 * column-info class. initTable creates that table, and the PostFile and MyCustomFlowField tables
 * it links to if they are missing. validateTable checks an existing table against the same schema
 * and returns the column positions that the constructor takes. Static factories build managed
 * objects from a JSONObject or a JSON stream, copy unmanaged objects in through copyOrUpdate
 * (which hands off to copy or update), and make unmanaged copies to a depth limit with
 * createDetachedCopy. The copy paths share a cache map, so an object reached twice is handled
 * once. Every accessor calls realm.checkIfValid before touching row, so a proxy's realm and row
 * must be set before it is used.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyCustomFlowField;
import com.jw.iworker.db.model.New.MyFlowTemplate;
import com.jw.iworker.db.model.New.PostFile;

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

/**
 * Managed form of MyFlowTemplate. The inherited realm and row fields are assigned right after
 * construction in the factory methods here, and the accessors below depend on both.
 */
public class MyFlowTemplateRealmProxy extends MyFlowTemplate
    implements RealmObjectProxy {

    /**
     * Holds one column position for each of the six fields of a single table, so the accessors
     * index the row directly instead of looking columns up by name on every call.
     */
    static final class MyFlowTemplateColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long entrysIndex;
        public final long fieldsIndex;
        public final long fileIndex;
        public final long remarkIndex;
        public final long wf_nameIndex;

        /**
         * Each position is resolved by name against the given table and also stored under its
         * field name in a map handed to the base class through setIndicesMap. The entries follow
         * the same order as FIELD_NAMES.
         */
        MyFlowTemplateColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.idIndex = getValidColumnIndex(path, table, "MyFlowTemplate", "id");
            indicesMap.put("id", this.idIndex);

            this.entrysIndex = getValidColumnIndex(path, table, "MyFlowTemplate", "entrys");
            indicesMap.put("entrys", this.entrysIndex);

            this.fieldsIndex = getValidColumnIndex(path, table, "MyFlowTemplate", "fields");
            indicesMap.put("fields", this.fieldsIndex);

            this.fileIndex = getValidColumnIndex(path, table, "MyFlowTemplate", "file");
            indicesMap.put("file", this.fileIndex);

            this.remarkIndex = getValidColumnIndex(path, table, "MyFlowTemplate", "remark");
            indicesMap.put("remark", this.remarkIndex);

            this.wf_nameIndex = getValidColumnIndex(path, table, "MyFlowTemplate", "wf_name");
            indicesMap.put("wf_name", this.wf_nameIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column positions shared by all proxies of this table. The factories obtain the instance from
     * realm.schema.getColumnInfo and pass it to the constructor.
     */
    private final MyFlowTemplateColumnInfo columnInfo;
    /**
     * Set on the first getFields call and reused after that, so every later call on this proxy
     * returns the same RealmList instance.
     */
    private RealmList<MyCustomFlowField> fieldsRealmList;
    /**
     * Field names in declaration order. The list is wrapped unmodifiable because getFieldNames
     * returns this same instance to every caller.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("entrys");
        fieldNames.add("fields");
        fieldNames.add("file");
        fieldNames.add("remark");
        fieldNames.add("wf_name");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The downcast requires the ColumnInfo built for this table, as validateTable returns. Any
     * other ColumnInfo subtype fails here with ClassCastException.
     */
    MyFlowTemplateRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyFlowTemplateColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        // id is a non-nullable integer column, so unlike the String setters this setter has no
        // null branch.
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getEntrys() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.entrysIndex);
    }

    public void setEntrys(String value) {
        realm.checkIfValid();
        // Null is written as a column null rather than an empty string. This relies on the column
        // being nullable, which initTable sets up and validateTable requires.
        if (value == null) {
            row.setNull(columnInfo.entrysIndex);
            return;
        }
        row.setString(columnInfo.entrysIndex, value);
    }

    @SuppressWarnings("cast")
    public RealmList<MyCustomFlowField> getFields() {
        realm.checkIfValid();
        // use the cached value if available
        if (fieldsRealmList != null) {
            return fieldsRealmList;
        } else {
            // The RealmList wraps the row's live link list, so adding through it writes links into
            // the Realm directly rather than into a detached copy.
            LinkView linkView = row.getLinkList(columnInfo.fieldsIndex);
            fieldsRealmList = new RealmList<MyCustomFlowField>(MyCustomFlowField.class, linkView, realm);
            return fieldsRealmList;
        }
    }

    public void setFields(RealmList<MyCustomFlowField> value) {
        realm.checkIfValid();
        // The existing links are removed before the argument is examined, so null leaves the list
        // empty. Elements are then linked in iteration order, and if a later element fails a
        // check, the links added before it remain.
        LinkView links = row.getLinkList(columnInfo.fieldsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Only each element's row index is stored, which is why every element must be valid and
        // belong to this same Realm instance.
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    @SuppressWarnings("cast")
    public PostFile getFile() {
        realm.checkIfValid();
        // An unset link means no PostFile is attached. Otherwise the linked row index is wrapped
        // as a PostFile object through realm.get.
        if (row.isNullLink(columnInfo.fileIndex)) {
            return null;
        }
        return realm.get(PostFile.class, row.getLink(columnInfo.fileIndex));
    }

    public void setFile(PostFile value) {
        realm.checkIfValid();
        if (value == null) {
            // Null clears the link on this row. The link stores a row index, so a non-null value
            // must be valid and held by this same Realm.
            row.nullifyLink(columnInfo.fileIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.fileIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public String getRemark() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.remarkIndex);
    }

    public void setRemark(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.remarkIndex);
            return;
        }
        row.setString(columnInfo.remarkIndex, value);
    }

    @SuppressWarnings("cast")
    public String getWf_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.wf_nameIndex);
    }

    public void setWf_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.wf_nameIndex);
            return;
        }
        row.setString(columnInfo.wf_nameIndex, value);
    }

    /**
     * Tables that a link column targets must exist before addColumnLink can point at them, so the
     * MyCustomFlowField and PostFile tables are created first when absent. Columns are added in
     * field order. If the table already exists it is returned unchanged, with no check of its
     * columns.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyFlowTemplate")) {
            Table table = transaction.getTable("class_MyFlowTemplate");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "entrys", true);
            if (!transaction.hasTable("class_MyCustomFlowField")) {
                MyCustomFlowFieldRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "fields", transaction.getTable("class_MyCustomFlowField"));
            if (!transaction.hasTable("class_PostFile")) {
                PostFileRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "file", transaction.getTable("class_PostFile"));
            table.addColumn(RealmFieldType.STRING, "remark", true);
            table.addColumn(RealmFieldType.STRING, "wf_name", true);
            // The id column gets a search index and becomes the primary key. validateTable later
            // rejects a table that lacks either, and the update paths look rows up with
            // findFirstLong on this key.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_MyFlowTemplate");
    }

    /**
     * Compares an existing table with the expected schema and returns its resolved column
     * positions. The checks run in field order and stop at the first mismatch, which throws
     * RealmMigrationNeededException carrying the file path. A proxy cannot be built until this
     * succeeds.
     */
    public static MyFlowTemplateColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyFlowTemplate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyFlowTemplate class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyFlowTemplate");
        // The count must be exactly six, so a table with an extra column fails here even when all
        // six expected fields are present.
        if (table.getColumnCount() != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a map from column name to type for the six columns. Since the count was just
        // confirmed as six, this covers every column in the table.
        for (long i = 0; i < 6; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column positions are resolved before the per-field checks because the nullability and
        // link-target checks below look columns up by these indexes.
        final MyFlowTemplateColumnInfo columnInfo = new MyFlowTemplateColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // id must be non-nullable to match the primitive long the model uses. It must also be the
        // primary key and carry a search index, as initTable sets up.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("entrys")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'entrys' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("entrys") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'entrys' in existing Realm file.");
        }
        // The String fields entrys, remark and wf_name must each be nullable, because their
        // setters write column nulls for a null value.
        if (!table.isColumnNullable(columnInfo.entrysIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'entrys' is required. Either set @Required to field 'entrys' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("fields")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fields'");
        }
        if (columnTypes.get("fields") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyCustomFlowField' for field 'fields'");
        }
        // A link field passes only when its target table exists and has the same schema as the
        // linked class's table. On a mismatch the message names both tables.
        if (!transaction.hasTable("class_MyCustomFlowField")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyCustomFlowField' for field 'fields'");
        }
        Table table_fields = transaction.getTable("class_MyCustomFlowField");
        if (!table.getLinkTarget(columnInfo.fieldsIndex).hasSameSchema(table_fields)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'fields': '" + table.getLinkTarget(columnInfo.fieldsIndex).getName() + "' expected - was '" + table_fields.getName() + "'");
        }
        if (!columnTypes.containsKey("file")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'file'");
        }
        if (columnTypes.get("file") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'PostFile' for field 'file'");
        }
        if (!transaction.hasTable("class_PostFile")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_PostFile' for field 'file'");
        }
        Table table_file = transaction.getTable("class_PostFile");
        if (!table.getLinkTarget(columnInfo.fileIndex).hasSameSchema(table_file)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'file': '" + table.getLinkTarget(columnInfo.fileIndex).getName() + "' expected - was '" + table_file.getName() + "'");
        }
        if (!columnTypes.containsKey("remark")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'remark' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("remark") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'remark' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.remarkIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'remark' is required. Either set @Required to field 'remark' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("wf_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'wf_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("wf_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'wf_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.wf_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'wf_name' is required. Either set @Required to field 'wf_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    /**
     * Fixed name of the backing table, the same string that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_MyFlowTemplate";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true and a non-null id already present, the existing row is wrapped; otherwise a
     * new object is created keyed by the id. Each field present in the JSON is then written: a
     * missing key leaves the value as it is, and an explicit null clears it. Example:
     * {"id":5,"remark":null} with update true and a row 5 already stored wraps that row, sets id
     * to 5 again, nulls remark, and leaves entrys, fields, file and wf_name as they were.
     */
    @SuppressWarnings("cast")
    public static MyFlowTemplate createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyFlowTemplate obj = null;
        if (update) {
            Table table = realm.getTable(MyFlowTemplate.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                // findFirstLong returns -1 when no row holds this id. In that case obj stays null
                // and the code falls through to creating a new object.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    obj = new MyFlowTemplateRealmProxy(realm.schema.getColumnInfo(MyFlowTemplate.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // When the JSON carries an id, its value is passed to createObject so the new row gets
            // its primary key at creation. Without an id key, the object is created with no key
            // value given.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (MyFlowTemplate) realm.createObject(MyFlowTemplate.class, null);
                } else {
                    obj = (MyFlowTemplate) realm.createObject(MyFlowTemplate.class, json.getLong("id"));
                }
            } else {
                obj = (MyFlowTemplate) realm.createObject(MyFlowTemplate.class);
            }
        }
        // An explicit null id throws at this point, because id maps to a non-nullable column.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("entrys")) {
            if (json.isNull("entrys")) {
                obj.setEntrys(null);
            } else {
                obj.setEntrys((String) json.getString("entrys"));
            }
        }
        if (json.has("fields")) {
            if (json.isNull("fields")) {
                obj.setFields(null);
            } else {
                // The current list is cleared before appending, so the JSON array replaces it
                // rather than extending it. Each element goes through MyCustomFlowField's own JSON
                // factory with the same update flag, so an element may update an existing row
                // instead of inserting one.
                obj.getFields().clear();
                JSONArray array = json.getJSONArray("fields");
                for (int i = 0; i < array.length(); i++) {
                    MyCustomFlowField item = MyCustomFlowFieldRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getFields().add(item);
                }
            }
        }
        if (json.has("file")) {
            if (json.isNull("file")) {
                obj.setFile(null);
            } else {
                // The nested object is built or updated by PostFile's factory with the same update
                // flag, then linked to this row.
                PostFile fileObj = PostFileRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("file"), update);
                obj.setFile(fileObj);
            }
        }
        if (json.has("remark")) {
            if (json.isNull("remark")) {
                obj.setRemark(null);
            } else {
                obj.setRemark((String) json.getString("remark"));
            }
        }
        if (json.has("wf_name")) {
            if (json.isNull("wf_name")) {
                obj.setWf_name(null);
            } else {
                obj.setWf_name((String) json.getString("wf_name"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object, with no primary-key lookup and no update mode, then applies
     * keys in the order the stream presents them. Unlike the JSONObject path, fields is not
     * cleared before elements are appended to it.
     */
    @SuppressWarnings("cast")
    public static MyFlowTemplate createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MyFlowTemplate obj = realm.createObject(MyFlowTemplate.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("entrys")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEntrys(null);
                } else {
                    obj.setEntrys((String) reader.nextString());
                }
            } else if (name.equals("fields")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFields(null);
                } else {
                    // Each array element is read by the MyCustomFlowField stream factory, which
                    // consumes that element's tokens, so hasNext moves on to the next element or
                    // to the array's end.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyCustomFlowField item = MyCustomFlowFieldRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getFields().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("file")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFile(null);
                } else {
                    // The nested object's tokens are consumed by PostFile's stream factory before
                    // this loop reads the next name.
                    PostFile fileObj = PostFileRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setFile(fileObj);
                }
            } else if (name.equals("remark")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRemark(null);
                } else {
                    obj.setRemark((String) reader.nextString());
                }
            } else if (name.equals("wf_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWf_name(null);
                } else {
                    obj.setWf_name((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped with skipValue, which consumes a nested object or array
                // whole, so the reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object whose realm is already at the same path as the target is returned as it is. With
     * update true, a row holding the same id is looked up; if one is found it is wrapped, cached,
     * and overwritten by update, and otherwise copy inserts a new row. The cache maps each source
     * object to its managed result, so an object referenced twice is copied only once.
     */
    public static MyFlowTemplate copyOrUpdate(Realm realm, MyFlowTemplate object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyFlowTemplate realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyFlowTemplate.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MyFlowTemplateRealmProxy(realm.schema.getColumnInfo(MyFlowTemplate.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row holds this id, so the object is inserted instead. The original update
                // flag still reaches copy, so nested objects can update their own existing rows.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static MyFlowTemplate copy(Realm realm, MyFlowTemplate newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The new row is created with the source id as its key. It is cached before any links are
        // copied, so a child that refers back to newObject gets this row instead of starting
        // another copy.
        MyFlowTemplate realmObject = (MyFlowTemplate) realm.createObject(MyFlowTemplate.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setEntrys(newObject.getEntrys());

        RealmList<MyCustomFlowField> fieldsList = newObject.getFields();
        // A source list may be null, in which case the managed list is left empty. Elements
        // already in the cache are reused, and the others are copied or updated one at a time.
        if (fieldsList != null) {
            RealmList<MyCustomFlowField> fieldsRealmList = realmObject.getFields();
            for (int i = 0; i < fieldsList.size(); i++) {
                MyCustomFlowField fieldsItem = fieldsList.get(i);
                MyCustomFlowField cachefields = (MyCustomFlowField) cache.get(fieldsItem);
                if (cachefields != null) {
                    fieldsRealmList.add(cachefields);
                } else {
                    fieldsRealmList.add(MyCustomFlowFieldRealmProxy.copyOrUpdate(realm, fieldsList.get(i), update, cache));
                }
            }
        }


        PostFile fileObj = newObject.getFile();
        // A source without a file leaves the link unset. Otherwise a cached PostFile is reused, or
        // one is copied or updated through PostFile's own copyOrUpdate.
        if (fileObj != null) {
            PostFile cachefile = (PostFile) cache.get(fileObj);
            if (cachefile != null) {
                realmObject.setFile(cachefile);
            } else {
                realmObject.setFile(PostFileRealmProxy.copyOrUpdate(realm, fileObj, update, cache));
            }
        } else {
            realmObject.setFile(null);
        }
        realmObject.setRemark(newObject.getRemark());
        realmObject.setWf_name(newObject.getWf_name());
        return realmObject;
    }

    /**
     * Returns null once currentDepth passes maxDepth or the input is null. Scalar fields are
     * always copied; at maxDepth the fields list is left null, and file is requested at depth+1,
     * which returns null. Example: with maxDepth 0, the copy gets id, entrys, remark and wf_name,
     * while fields and file are both null. The cache keeps the shallowest depth at which each
     * managed object was seen.
     */
    public static MyFlowTemplate createDetachedCopy(MyFlowTemplate realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyFlowTemplate> cachedObject = (CacheData) cache.get(realmObject);
        MyFlowTemplate standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                // Reaching the same managed object at a shallower depth refills the existing
                // unmanaged instance in place. References already handed out therefore see the
                // deeper copy.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MyFlowTemplate();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setEntrys(realmObject.getEntrys());

        // Deep copy of fields
        if (currentDepth == maxDepth) {
            standaloneObject.setFields(null);
        } else {
            RealmList<MyCustomFlowField> managedfieldsList = realmObject.getFields();
            RealmList<MyCustomFlowField> standalonefieldsList = new RealmList<MyCustomFlowField>();
            // The new list is attached to the copy before it is filled. Each element is copied one
            // level deeper through MyCustomFlowField's createDetachedCopy, sharing the same cache.
            standaloneObject.setFields(standalonefieldsList);
            int nextDepth = currentDepth + 1;
            int size = managedfieldsList.size();
            for (int i = 0; i < size; i++) {
                MyCustomFlowField item = MyCustomFlowFieldRealmProxy.createDetachedCopy(managedfieldsList.get(i), nextDepth, maxDepth, cache);
                standalonefieldsList.add(item);
            }
        }

        // Deep copy of file
        standaloneObject.setFile(PostFileRealmProxy.createDetachedCopy(realmObject.getFile(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setRemark(realmObject.getRemark());
        standaloneObject.setWf_name(realmObject.getWf_name());
        return standaloneObject;
    }

    /**
     * Overwrites every field except id, which already matched through the lookup. The fields list
     * is always cleared, so a source whose list is null ends up with an empty list. Nested objects
     * missing from the cache go through copyOrUpdate with update forced to true, whatever flag the
     * caller started with.
     */
    static MyFlowTemplate update(Realm realm, MyFlowTemplate realmObject, MyFlowTemplate newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setEntrys(newObject.getEntrys());
        RealmList<MyCustomFlowField> fieldsList = newObject.getFields();
        RealmList<MyCustomFlowField> fieldsRealmList = realmObject.getFields();
        fieldsRealmList.clear();
        if (fieldsList != null) {
            for (int i = 0; i < fieldsList.size(); i++) {
                MyCustomFlowField fieldsItem = fieldsList.get(i);
                MyCustomFlowField cachefields = (MyCustomFlowField) cache.get(fieldsItem);
                if (cachefields != null) {
                    fieldsRealmList.add(cachefields);
                } else {
                    fieldsRealmList.add(MyCustomFlowFieldRealmProxy.copyOrUpdate(realm, fieldsList.get(i), true, cache));
                }
            }
        }
        PostFile fileObj = newObject.getFile();
        if (fileObj != null) {
            PostFile cachefile = (PostFile) cache.get(fileObj);
            if (cachefile != null) {
                realmObject.setFile(cachefile);
            } else {
                realmObject.setFile(PostFileRealmProxy.copyOrUpdate(realm, fileObj, true, cache));
            }
        } else {
            realmObject.setFile(null);
        }
        realmObject.setRemark(newObject.getRemark());
        realmObject.setWf_name(newObject.getWf_name());
        return realmObject;
    }

    /**
     * An invalid object prints fixed text without reading the row. Linked values are summarized
     * rather than expanded: fields appears as its size, and file appears as the type name or null.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyFlowTemplate = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entrys:");
        stringBuilder.append(getEntrys() != null ? getEntrys() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fields:");
        stringBuilder.append("RealmList<MyCustomFlowField>[").append(getFields().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{file:");
        stringBuilder.append(getFile() != null ? "PostFile" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remark:");
        stringBuilder.append(getRemark() != null ? getRemark() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wf_name:");
        stringBuilder.append(getWf_name() != null ? getWf_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the identity of the row, not its field values: the Realm path, the table name and the
     * row index. The long index is folded into an int by XOR-ing its two halves; for example,
     * index 3 contributes 3.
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
     * Matches hashCode: two proxies are equal when they share a class, Realm path, table name and
     * row index, so two proxies over the same row are equal. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyFlowTemplateRealmProxy aMyFlowTemplate = (MyFlowTemplateRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyFlowTemplate.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyFlowTemplate.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aMyFlowTemplate.row.getIndex()) return false;

        return true;
    }

}
