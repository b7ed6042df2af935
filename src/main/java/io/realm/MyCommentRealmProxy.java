/*
 * Binds the MyComment model to a row of "class_MyComment", a 14-column table keyed and indexed on
 * id that links singly to MySignInfo (attend_record) and MyUser (user) and as lists to PostFile
 * (files) and PostPicture (pictures). initTable builds this table, creating the linked tables
 * first through their own proxies, and validateTable checks an existing file and returns the
 * column-index holder the constructor needs. Accessors then pass through realm.checkIfValid() to
 * row. Static helpers create or update rows from JSON, copy standalone object graphs in through a
 * shared cache, and produce depth-limited standalone copies, handing each linked object to its own
 * proxy class.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyComment;
import com.jw.iworker.db.model.New.MySignInfo;
import com.jw.iworker.db.model.New.MyUser;
import com.jw.iworker.db.model.New.PostFile;
import com.jw.iworker.db.model.New.PostPicture;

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

public class MyCommentRealmProxy extends MyComment
    implements RealmObjectProxy {

    /**
     * Column positions for all 14 fields of the current table, resolved once so that accessors can
     * address columns by index.
     */
    static final class MyCommentColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long attend_idIndex;
        public final long attend_recordIndex;
        public final long comment_typeIndex;
        public final long created_atIndex;
        public final long filesIndex;
        public final long handle_typeIndex;
        public final long is_systemIndex;
        public final long levelIndex;
        public final long link_statusIndex;
        public final long picturesIndex;
        public final long reply_comment_userIndex;
        public final long textIndex;
        public final long userIndex;

        /**
         * Looks up each field by name in the same order as FIELD_NAMES and collects the results in
         * a map sized for 14 entries, which setIndicesMap receives.
         */
        MyCommentColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(14);
            this.idIndex = getValidColumnIndex(path, table, "MyComment", "id");
            indicesMap.put("id", this.idIndex);

            this.attend_idIndex = getValidColumnIndex(path, table, "MyComment", "attend_id");
            indicesMap.put("attend_id", this.attend_idIndex);

            this.attend_recordIndex = getValidColumnIndex(path, table, "MyComment", "attend_record");
            indicesMap.put("attend_record", this.attend_recordIndex);

            this.comment_typeIndex = getValidColumnIndex(path, table, "MyComment", "comment_type");
            indicesMap.put("comment_type", this.comment_typeIndex);

            this.created_atIndex = getValidColumnIndex(path, table, "MyComment", "created_at");
            indicesMap.put("created_at", this.created_atIndex);

            this.filesIndex = getValidColumnIndex(path, table, "MyComment", "files");
            indicesMap.put("files", this.filesIndex);

            this.handle_typeIndex = getValidColumnIndex(path, table, "MyComment", "handle_type");
            indicesMap.put("handle_type", this.handle_typeIndex);

            this.is_systemIndex = getValidColumnIndex(path, table, "MyComment", "is_system");
            indicesMap.put("is_system", this.is_systemIndex);

            this.levelIndex = getValidColumnIndex(path, table, "MyComment", "level");
            indicesMap.put("level", this.levelIndex);

            this.link_statusIndex = getValidColumnIndex(path, table, "MyComment", "link_status");
            indicesMap.put("link_status", this.link_statusIndex);

            this.picturesIndex = getValidColumnIndex(path, table, "MyComment", "pictures");
            indicesMap.put("pictures", this.picturesIndex);

            this.reply_comment_userIndex = getValidColumnIndex(path, table, "MyComment", "reply_comment_user");
            indicesMap.put("reply_comment_user", this.reply_comment_userIndex);

            this.textIndex = getValidColumnIndex(path, table, "MyComment", "text");
            indicesMap.put("text", this.textIndex);

            this.userIndex = getValidColumnIndex(path, table, "MyComment", "user");
            indicesMap.put("user", this.userIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Index holder shared by every accessor, cast from the ColumnInfo given to the constructor.
     */
    private final MyCommentColumnInfo columnInfo;
    /**
     * Wrapper over the files link list, built on the first getFiles call and returned by every
     * later call on this proxy instead of a new wrapper.
     */
    private RealmList<PostFile> filesRealmList;
    /**
     * Same lazily built wrapper as filesRealmList, for the pictures link list.
     */
    private RealmList<PostPicture> picturesRealmList;
    /**
     * Field names in table-column order, exposed read-only through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("attend_id");
        fieldNames.add("attend_record");
        fieldNames.add("comment_type");
        fieldNames.add("created_at");
        fieldNames.add("files");
        fieldNames.add("handle_type");
        fieldNames.add("is_system");
        fieldNames.add("level");
        fieldNames.add("link_status");
        fieldNames.add("pictures");
        fieldNames.add("reply_comment_user");
        fieldNames.add("text");
        fieldNames.add("user");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only stores the index holder; realm and row are assigned by the caller afterwards, as
     * createOrUpdateUsingJsonObject and copyOrUpdate do when they wrap an existing row.
     */
    MyCommentRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyCommentColumnInfo) columnInfo;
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
    public int getAttend_id() {
        realm.checkIfValid();
        // The column holds a 64-bit integer and the cast keeps only its low 32 bits, so a stored
        // 4294967297 reads back as 1; values written through setAttend_id are widened from int and
        // always round-trip.
        return (int) row.getLong(columnInfo.attend_idIndex);
    }

    public void setAttend_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.attend_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public MySignInfo getAttend_record() {
        realm.checkIfValid();
        // An empty link gives null; otherwise the target is fetched through realm.get using the
        // row index stored in the link.
        if (row.isNullLink(columnInfo.attend_recordIndex)) {
            return null;
        }
        return realm.get(MySignInfo.class, row.getLink(columnInfo.attend_recordIndex));
    }

    /**
     * null clears the link. Any other value must be valid and belong to this very Realm instance,
     * compared by reference rather than by path, because only the target's row index is written
     * into the link.
     */
    public void setAttend_record(MySignInfo value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.attend_recordIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.attend_recordIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public int getComment_type() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.comment_typeIndex);
    }

    public void setComment_type(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.comment_typeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public double getCreated_at() {
        realm.checkIfValid();
        // created_at is stored as a double, so any double, fractions included, round-trips
        // unchanged.
        return (double) row.getDouble(columnInfo.created_atIndex);
    }

    public void setCreated_at(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.created_atIndex, value);
    }

    @SuppressWarnings("cast")
    public RealmList<PostFile> getFiles() {
        realm.checkIfValid();
        // use the cached value if available
        if (filesRealmList != null) {
            return filesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.filesIndex);
            filesRealmList = new RealmList<PostFile>(PostFile.class, linkView, realm);
            return filesRealmList;
        }
    }

    public void setFiles(RealmList<PostFile> value) {
        realm.checkIfValid();
        // The existing links are cleared first, so null leaves an empty list instead of keeping
        // the old entries. Each element must be valid and in this same Realm instance; if one
        // fails, the elements before it stay linked and the rest are absent. Only row indices are
        // appended, so an object listed twice is linked twice.
        LinkView links = row.getLinkList(columnInfo.filesIndex);
        links.clear();
        if (value == null) {
            return;
        }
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
    public int getHandle_type() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.handle_typeIndex);
    }

    public void setHandle_type(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.handle_typeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getIs_system() {
        realm.checkIfValid();
        // is_system is a nullable string column, so null is a legal stored value and is returned
        // as null.
        return (java.lang.String) row.getString(columnInfo.is_systemIndex);
    }

    public void setIs_system(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.is_systemIndex);
            return;
        }
        row.setString(columnInfo.is_systemIndex, value);
    }

    @SuppressWarnings("cast")
    public int getLevel() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.levelIndex);
    }

    public void setLevel(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.levelIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long getLink_status() {
        realm.checkIfValid();
        // Unlike the int-typed fields, link_status uses the full 64-bit column value with no
        // narrowing.
        return (long) row.getLong(columnInfo.link_statusIndex);
    }

    public void setLink_status(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.link_statusIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public RealmList<PostPicture> getPictures() {
        // Same lazy caching as getFiles, over the pictures column with PostPicture elements.
        realm.checkIfValid();
        // use the cached value if available
        if (picturesRealmList != null) {
            return picturesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.picturesIndex);
            picturesRealmList = new RealmList<PostPicture>(PostPicture.class, linkView, realm);
            return picturesRealmList;
        }
    }

    public void setPictures(RealmList<PostPicture> value) {
        realm.checkIfValid();
        // Same replace-all rule as setFiles: cleared first, null leaves it empty, and each element
        // is checked for validity and same-Realm ownership.
        LinkView links = row.getLinkList(columnInfo.picturesIndex);
        links.clear();
        if (value == null) {
            return;
        }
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
    public String getReply_comment_user() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.reply_comment_userIndex);
    }

    public void setReply_comment_user(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.reply_comment_userIndex);
            return;
        }
        row.setString(columnInfo.reply_comment_userIndex, value);
    }

    @SuppressWarnings("cast")
    public String getText() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.textIndex);
    }

    public void setText(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.textIndex);
            return;
        }
        row.setString(columnInfo.textIndex, value);
    }

    @SuppressWarnings("cast")
    public MyUser getUser() {
        realm.checkIfValid();
        // An empty user link yields null; otherwise realm.get resolves the stored row index to a
        // MyUser.
        if (row.isNullLink(columnInfo.userIndex)) {
            return null;
        }
        return realm.get(MyUser.class, row.getLink(columnInfo.userIndex));
    }

    public void setUser(MyUser value) {
        realm.checkIfValid();
        // Same rules as setAttend_record: null clears the link, and a non-null value must be valid
        // and from this exact Realm instance.
        if (value == null) {
            row.nullifyLink(columnInfo.userIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.userIndex, value.row.getIndex());
    }

    /**
     * Builds the table only when it is absent, adding columns in FIELD_NAMES order so that
     * positions match validateTable's expectations. Every link column needs its target table to
     * exist, so a missing MySignInfo, PostFile, PostPicture or MyUser table is first created
     * through that proxy's initTable. An existing table is returned untouched.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyComment")) {
            Table table = transaction.getTable("class_MyComment");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "attend_id", false);
            // Creating the target table here is required because addColumnLink below is given the
            // target table itself.
            if (!transaction.hasTable("class_MySignInfo")) {
                MySignInfoRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "attend_record", transaction.getTable("class_MySignInfo"));
            table.addColumn(RealmFieldType.INTEGER, "comment_type", false);
            table.addColumn(RealmFieldType.DOUBLE, "created_at", false);
            if (!transaction.hasTable("class_PostFile")) {
                PostFileRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "files", transaction.getTable("class_PostFile"));
            table.addColumn(RealmFieldType.INTEGER, "handle_type", false);
            table.addColumn(RealmFieldType.STRING, "is_system", true);
            table.addColumn(RealmFieldType.INTEGER, "level", false);
            table.addColumn(RealmFieldType.INTEGER, "link_status", false);
            if (!transaction.hasTable("class_PostPicture")) {
                PostPictureRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "pictures", transaction.getTable("class_PostPicture"));
            table.addColumn(RealmFieldType.STRING, "reply_comment_user", true);
            table.addColumn(RealmFieldType.STRING, "text", true);
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "user", transaction.getTable("class_MyUser"));
            // id receives a search index and is then made the primary key, which validateTable
            // later checks for both.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_MyComment");
    }

    /**
     * Rejects an existing table with RealmMigrationNeededException unless it has exactly 14
     * columns and every field matches in type, nullability and, for links, target schema.
     * Primitive columns must not be nullable, string columns must be nullable, and id must be both
     * the primary key and indexed. On success the index holder built from this table is returned.
     */
    public static MyCommentColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyComment")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyComment class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyComment");
        if (table.getColumnCount() != 14) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 14 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects name and type for positions 0 to 13, all of which exist after the count check;
        // the lookups by name below use this map.
        for (long i = 0; i < 14; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability and link-target checks read column
        // positions from it.
        final MyCommentColumnInfo columnInfo = new MyCommentColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey is compared against the position of "id", so a table keyed on any other
        // column, or on none, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("attend_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'attend_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("attend_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'attend_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.attend_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'attend_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'attend_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("attend_record")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'attend_record'");
        }
        if (columnTypes.get("attend_record") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MySignInfo' for field 'attend_record'");
        }
        // For a link column, the target table must exist in the file and the column's own link
        // target must have the same schema as it; the message names both tables when they differ.
        if (!transaction.hasTable("class_MySignInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MySignInfo' for field 'attend_record'");
        }
        Table table_attend_record = transaction.getTable("class_MySignInfo");
        if (!table.getLinkTarget(columnInfo.attend_recordIndex).hasSameSchema(table_attend_record)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'attend_record': '" + table.getLinkTarget(columnInfo.attend_recordIndex).getName() + "' expected - was '" + table_attend_record.getName() + "'");
        }
        if (!columnTypes.containsKey("comment_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'comment_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("comment_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'comment_type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.comment_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'comment_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'comment_type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("files")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'files'");
        }
        if (columnTypes.get("files") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'PostFile' for field 'files'");
        }
        if (!transaction.hasTable("class_PostFile")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_PostFile' for field 'files'");
        }
        Table table_files = transaction.getTable("class_PostFile");
        if (!table.getLinkTarget(columnInfo.filesIndex).hasSameSchema(table_files)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'files': '" + table.getLinkTarget(columnInfo.filesIndex).getName() + "' expected - was '" + table_files.getName() + "'");
        }
        if (!columnTypes.containsKey("handle_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'handle_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("handle_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'handle_type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.handle_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'handle_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'handle_type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_system")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_system' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_system") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'is_system' in existing Realm file.");
        }
        // String fields follow the opposite rule to primitives: their columns must accept null, or
        // the check fails with a migration exception.
        if (!table.isColumnNullable(columnInfo.is_systemIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_system' is required. Either set @Required to field 'is_system' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("level")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'level' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("level") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'level' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.levelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'level' does support null values in the existing Realm file. Use corresponding boxed type for field 'level' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("link_status")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_status") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'link_status' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.link_statusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_status' does support null values in the existing Realm file. Use corresponding boxed type for field 'link_status' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("pictures")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pictures'");
        }
        if (columnTypes.get("pictures") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'PostPicture' for field 'pictures'");
        }
        if (!transaction.hasTable("class_PostPicture")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_PostPicture' for field 'pictures'");
        }
        Table table_pictures = transaction.getTable("class_PostPicture");
        if (!table.getLinkTarget(columnInfo.picturesIndex).hasSameSchema(table_pictures)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'pictures': '" + table.getLinkTarget(columnInfo.picturesIndex).getName() + "' expected - was '" + table_pictures.getName() + "'");
        }
        if (!columnTypes.containsKey("reply_comment_user")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'reply_comment_user' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("reply_comment_user") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'reply_comment_user' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.reply_comment_userIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'reply_comment_user' is required. Either set @Required to field 'reply_comment_user' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("text")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("text") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'text' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.textIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'text' is required. Either set @Required to field 'text' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("user")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user'");
        }
        if (columnTypes.get("user") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyUser' for field 'user'");
        }
        if (!transaction.hasTable("class_MyUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyUser' for field 'user'");
        }
        Table table_user = transaction.getTable("class_MyUser");
        if (!table.getLinkTarget(columnInfo.userIndex).hasSameSchema(table_user)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'user': '" + table.getLinkTarget(columnInfo.userIndex).getName() + "' expected - was '" + table_user.getName() + "'");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_MyComment";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static MyComment createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyComment obj = null;
        // With update set, an existing row whose primary key equals json's id is reused.
        // org.json's isNull is also true for a missing key, so JSON without id skips the lookup
        // and gets a new row below.
        if (update) {
            Table table = realm.getTable(MyComment.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                // findFirstLong gives -1 when no row has this key, leaving obj null so that a new
                // row is created.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    // Wraps the found row in a fresh proxy by assigning realm and row directly,
                    // bypassing createObject.
                    obj = new MyCommentRealmProxy(realm.schema.getColumnInfo(MyComment.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // New rows get their primary key at creation: an explicit null id passes a null key, a
            // numeric id passes its value, and JSON without an id key creates the row without one.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (MyComment) realm.createObject(MyComment.class, null);
                } else {
                    obj = (MyComment) realm.createObject(MyComment.class, json.getLong("id"));
                }
            } else {
                obj = (MyComment) realm.createObject(MyComment.class);
            }
        }
        // id is written again even on a reused row, where it equals the lookup value; an explicit
        // null reaches this check and throws IllegalArgumentException.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("attend_id")) {
            if (json.isNull("attend_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field attend_id to null.");
            } else {
                obj.setAttend_id((int) json.getInt("attend_id"));
            }
        }
        if (json.has("attend_record")) {
            if (json.isNull("attend_record")) {
                obj.setAttend_record(null);
            } else {
                // The nested object is created or updated by MySignInfo's own proxy with the same
                // update flag and then linked, so its id rules apply inside that call.
                MySignInfo attend_recordObj = MySignInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("attend_record"), update);
                obj.setAttend_record(attend_recordObj);
            }
        }
        if (json.has("comment_type")) {
            if (json.isNull("comment_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field comment_type to null.");
            } else {
                obj.setComment_type((int) json.getInt("comment_type"));
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field created_at to null.");
            } else {
                obj.setCreated_at((double) json.getDouble("created_at"));
            }
        }
        if (json.has("files")) {
            if (json.isNull("files")) {
                obj.setFiles(null);
            } else {
                // A non-null array replaces the whole list: it is emptied, then each element is
                // turned into a managed PostFile by PostFileRealmProxy and appended in array
                // order. An empty array leaves the list empty, and a JSON null empties it through
                // setFiles(null).
                obj.getFiles().clear();
                JSONArray array = json.getJSONArray("files");
                for (int i = 0; i < array.length(); i++) {
                    PostFile item = PostFileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getFiles().add(item);
                }
            }
        }
        if (json.has("handle_type")) {
            if (json.isNull("handle_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field handle_type to null.");
            } else {
                obj.setHandle_type((int) json.getInt("handle_type"));
            }
        }
        if (json.has("is_system")) {
            if (json.isNull("is_system")) {
                obj.setIs_system(null);
            } else {
                obj.setIs_system((String) json.getString("is_system"));
            }
        }
        if (json.has("level")) {
            if (json.isNull("level")) {
                throw new IllegalArgumentException("Trying to set non-nullable field level to null.");
            } else {
                obj.setLevel((int) json.getInt("level"));
            }
        }
        if (json.has("link_status")) {
            if (json.isNull("link_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field link_status to null.");
            } else {
                obj.setLink_status((long) json.getLong("link_status"));
            }
        }
        if (json.has("pictures")) {
            if (json.isNull("pictures")) {
                obj.setPictures(null);
            } else {
                // Same replace-all handling as files, with each element built by
                // PostPictureRealmProxy.
                obj.getPictures().clear();
                JSONArray array = json.getJSONArray("pictures");
                for (int i = 0; i < array.length(); i++) {
                    PostPicture item = PostPictureRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getPictures().add(item);
                }
            }
        }
        if (json.has("reply_comment_user")) {
            if (json.isNull("reply_comment_user")) {
                obj.setReply_comment_user(null);
            } else {
                obj.setReply_comment_user((String) json.getString("reply_comment_user"));
            }
        }
        if (json.has("text")) {
            if (json.isNull("text")) {
                obj.setText(null);
            } else {
                obj.setText((String) json.getString("text"));
            }
        }
        if (json.has("user")) {
            if (json.isNull("user")) {
                obj.setUser(null);
            } else {
                // Like attend_record, a JSON object under "user" becomes a managed MyUser through
                // its proxy with the same update flag before being linked.
                MyUser userObj = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                obj.setUser(userObj);
            }
        }
        return obj;
    }

    /**
     * Creates a row with no primary-key value and no update lookup, then applies fields in the
     * order the stream presents them. Nested objects and array items are read from the same reader
     * by the target proxy, which consumes each complete value, so the loop resumes at the next
     * name. Unknown keys are skipped, and a null for a primitive field throws after its token is
     * consumed.
     */
    @SuppressWarnings("cast")
    public static MyComment createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MyComment obj = realm.createObject(MyComment.class);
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
            } else if (name.equals("attend_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field attend_id to null.");
                } else {
                    obj.setAttend_id((int) reader.nextInt());
                }
            } else if (name.equals("attend_record")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAttend_record(null);
                } else {
                    // MySignInfoRealmProxy.createUsingJsonStream reads the whole nested object,
                    // braces included, from this reader before the link is set.
                    MySignInfo attend_recordObj = MySignInfoRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setAttend_record(attend_recordObj);
                }
            } else if (name.equals("comment_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field comment_type to null.");
                } else {
                    obj.setComment_type((int) reader.nextInt());
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field created_at to null.");
                } else {
                    obj.setCreated_at((double) reader.nextDouble());
                }
            } else if (name.equals("files")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFiles(null);
                } else {
                    // Array items are appended to the existing list without clearing it first;
                    // beginArray and endArray bracket the loop so that the reader ends just past
                    // the closing bracket.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PostFile item = PostFileRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getFiles().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("handle_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field handle_type to null.");
                } else {
                    obj.setHandle_type((int) reader.nextInt());
                }
            } else if (name.equals("is_system")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setIs_system(null);
                } else {
                    obj.setIs_system((String) reader.nextString());
                }
            } else if (name.equals("level")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field level to null.");
                } else {
                    obj.setLevel((int) reader.nextInt());
                }
            } else if (name.equals("link_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field link_status to null.");
                } else {
                    obj.setLink_status((long) reader.nextLong());
                }
            } else if (name.equals("pictures")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPictures(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PostPicture item = PostPictureRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getPictures().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("reply_comment_user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setReply_comment_user(null);
                } else {
                    obj.setReply_comment_user((String) reader.nextString());
                }
            } else if (name.equals("text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setText(null);
                } else {
                    obj.setText((String) reader.nextString());
                }
            } else if (name.equals("user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUser(null);
                } else {
                    MyUser userObj = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setUser(userObj);
                }
            } else {
                // Any key this class does not know has its whole value, nested structures
                // included, skipped so that parsing can continue.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns an object already attached to a Realm at the same path unchanged. Otherwise, with
     * update set, it looks for a row whose primary key equals the object's id: if found, that row
     * is overwritten through update; if not, or with update false, a new row is made through copy.
     * Linked objects share cache so each source maps to one managed object.
     */
    public static MyComment copyOrUpdate(Realm realm, MyComment object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyComment realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyComment.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MyCommentRealmProxy(realm.schema.getColumnInfo(MyComment.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source is registered in cache before update runs, so any link back to it
                // inside the graph resolves to this row instead of another lookup.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row carries this id, so the update path is abandoned and a new row is copied
                // in.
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
     * Creates the row with the source's id as primary key and registers it in cache before copying
     * links, so cycles that lead back to newObject reuse it. Scalars are copied directly; each
     * linked object or list element is taken from cache when present, otherwise copied or updated
     * through its own proxy with the same update flag.
     */
    public static MyComment copy(Realm realm, MyComment newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MyComment realmObject = (MyComment) realm.createObject(MyComment.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setAttend_id(newObject.getAttend_id());

        MySignInfo attend_recordObj = newObject.getAttend_record();
        if (attend_recordObj != null) {
            // cache maps source objects to managed ones, so an object reached earlier in the same
            // copy is linked instead of copied again.
            MySignInfo cacheattend_record = (MySignInfo) cache.get(attend_recordObj);
            if (cacheattend_record != null) {
                realmObject.setAttend_record(cacheattend_record);
            } else {
                realmObject.setAttend_record(MySignInfoRealmProxy.copyOrUpdate(realm, attend_recordObj, update, cache));
            }
        } else {
            realmObject.setAttend_record(null);
        }
        realmObject.setComment_type(newObject.getComment_type());
        realmObject.setCreated_at(newObject.getCreated_at());

        RealmList<PostFile> filesList = newObject.getFiles();
        // Elements are appended to the new row's list in source order; a null source list leaves
        // the managed list as the row has it.
        if (filesList != null) {
            RealmList<PostFile> filesRealmList = realmObject.getFiles();
            for (int i = 0; i < filesList.size(); i++) {
                PostFile filesItem = filesList.get(i);
                PostFile cachefiles = (PostFile) cache.get(filesItem);
                if (cachefiles != null) {
                    filesRealmList.add(cachefiles);
                } else {
                    filesRealmList.add(PostFileRealmProxy.copyOrUpdate(realm, filesList.get(i), update, cache));
                }
            }
        }

        realmObject.setHandle_type(newObject.getHandle_type());
        realmObject.setIs_system(newObject.getIs_system());
        realmObject.setLevel(newObject.getLevel());
        realmObject.setLink_status(newObject.getLink_status());

        RealmList<PostPicture> picturesList = newObject.getPictures();
        if (picturesList != null) {
            RealmList<PostPicture> picturesRealmList = realmObject.getPictures();
            for (int i = 0; i < picturesList.size(); i++) {
                PostPicture picturesItem = picturesList.get(i);
                PostPicture cachepictures = (PostPicture) cache.get(picturesItem);
                if (cachepictures != null) {
                    picturesRealmList.add(cachepictures);
                } else {
                    picturesRealmList.add(PostPictureRealmProxy.copyOrUpdate(realm, picturesList.get(i), update, cache));
                }
            }
        }

        realmObject.setReply_comment_user(newObject.getReply_comment_user());
        realmObject.setText(newObject.getText());

        MyUser userObj = newObject.getUser();
        if (userObj != null) {
            MyUser cacheuser = (MyUser) cache.get(userObj);
            if (cacheuser != null) {
                realmObject.setUser(cacheuser);
            } else {
                realmObject.setUser(MyUserRealmProxy.copyOrUpdate(realm, userObj, update, cache));
            }
        } else {
            realmObject.setUser(null);
        }
        return realmObject;
    }

    /**
     * Returns null past maxDepth or for a null input, and keeps one standalone MyComment per
     * managed object in cache with the shallowest depth seen as minDepth. Single links and list
     * elements are copied at currentDepth + 1. Example with maxDepth 1: the comment at depth 0
     * gets its user and each file copied at depth 1, and those copies get no further links.
     */
    public static MyComment createDetachedCopy(MyComment realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyComment> cachedObject = (CacheData) cache.get(realmObject);
        MyComment standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MyComment();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // The nested proxies return null for a link once currentDepth + 1 passes maxDepth, so
        // single links at the limit become null.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setAttend_id(realmObject.getAttend_id());

        // Deep copy of attend_record
        standaloneObject.setAttend_record(MySignInfoRealmProxy.createDetachedCopy(realmObject.getAttend_record(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setComment_type(realmObject.getComment_type());
        standaloneObject.setCreated_at(realmObject.getCreated_at());

        // Deep copy of files
        if (currentDepth == maxDepth) {
            // At the limit the list is set to null rather than to an empty list, because all its
            // elements would lie past maxDepth.
            standaloneObject.setFiles(null);
        } else {
            RealmList<PostFile> managedfilesList = realmObject.getFiles();
            RealmList<PostFile> standalonefilesList = new RealmList<PostFile>();
            // The standalone list is attached before it is filled; items are added in managed
            // order, and an item the nested call returns as null is still added.
            standaloneObject.setFiles(standalonefilesList);
            int nextDepth = currentDepth + 1;
            int size = managedfilesList.size();
            for (int i = 0; i < size; i++) {
                PostFile item = PostFileRealmProxy.createDetachedCopy(managedfilesList.get(i), nextDepth, maxDepth, cache);
                standalonefilesList.add(item);
            }
        }
        standaloneObject.setHandle_type(realmObject.getHandle_type());
        standaloneObject.setIs_system(realmObject.getIs_system());
        standaloneObject.setLevel(realmObject.getLevel());
        standaloneObject.setLink_status(realmObject.getLink_status());

        // Deep copy of pictures
        if (currentDepth == maxDepth) {
            // Same cutoff as files: at maxDepth pictures becomes null instead of being copied.
            standaloneObject.setPictures(null);
        } else {
            RealmList<PostPicture> managedpicturesList = realmObject.getPictures();
            RealmList<PostPicture> standalonepicturesList = new RealmList<PostPicture>();
            standaloneObject.setPictures(standalonepicturesList);
            int nextDepth = currentDepth + 1;
            int size = managedpicturesList.size();
            for (int i = 0; i < size; i++) {
                PostPicture item = PostPictureRealmProxy.createDetachedCopy(managedpicturesList.get(i), nextDepth, maxDepth, cache);
                standalonepicturesList.add(item);
            }
        }
        standaloneObject.setReply_comment_user(realmObject.getReply_comment_user());
        standaloneObject.setText(realmObject.getText());

        // Deep copy of user
        standaloneObject.setUser(MyUserRealmProxy.createDetachedCopy(realmObject.getUser(), currentDepth + 1, maxDepth, cache));
        return standaloneObject;
    }

    /**
     * Overwrites every field of an existing managed row except id, which was the lookup key.
     * Linked objects come from cache or through their proxy's copyOrUpdate with update forced
     * true, so nested objects are also matched by primary key where their proxies support it.
     */
    static MyComment update(Realm realm, MyComment realmObject, MyComment newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setAttend_id(newObject.getAttend_id());
        MySignInfo attend_recordObj = newObject.getAttend_record();
        if (attend_recordObj != null) {
            MySignInfo cacheattend_record = (MySignInfo) cache.get(attend_recordObj);
            if (cacheattend_record != null) {
                realmObject.setAttend_record(cacheattend_record);
            } else {
                realmObject.setAttend_record(MySignInfoRealmProxy.copyOrUpdate(realm, attend_recordObj, true, cache));
            }
        } else {
            realmObject.setAttend_record(null);
        }
        realmObject.setComment_type(newObject.getComment_type());
        realmObject.setCreated_at(newObject.getCreated_at());
        RealmList<PostFile> filesList = newObject.getFiles();
        RealmList<PostFile> filesRealmList = realmObject.getFiles();
        // The managed list is cleared before refilling, so the row ends with exactly the source's
        // elements; a null source list leaves it empty.
        filesRealmList.clear();
        if (filesList != null) {
            for (int i = 0; i < filesList.size(); i++) {
                PostFile filesItem = filesList.get(i);
                PostFile cachefiles = (PostFile) cache.get(filesItem);
                if (cachefiles != null) {
                    filesRealmList.add(cachefiles);
                } else {
                    filesRealmList.add(PostFileRealmProxy.copyOrUpdate(realm, filesList.get(i), true, cache));
                }
            }
        }
        realmObject.setHandle_type(newObject.getHandle_type());
        realmObject.setIs_system(newObject.getIs_system());
        realmObject.setLevel(newObject.getLevel());
        realmObject.setLink_status(newObject.getLink_status());
        RealmList<PostPicture> picturesList = newObject.getPictures();
        RealmList<PostPicture> picturesRealmList = realmObject.getPictures();
        // Same clear-then-refill as files, so stale pictures never survive an update.
        picturesRealmList.clear();
        if (picturesList != null) {
            for (int i = 0; i < picturesList.size(); i++) {
                PostPicture picturesItem = picturesList.get(i);
                PostPicture cachepictures = (PostPicture) cache.get(picturesItem);
                if (cachepictures != null) {
                    picturesRealmList.add(cachepictures);
                } else {
                    picturesRealmList.add(PostPictureRealmProxy.copyOrUpdate(realm, picturesList.get(i), true, cache));
                }
            }
        }
        realmObject.setReply_comment_user(newObject.getReply_comment_user());
        realmObject.setText(newObject.getText());
        MyUser userObj = newObject.getUser();
        if (userObj != null) {
            MyUser cacheuser = (MyUser) cache.get(userObj);
            if (cacheuser != null) {
                realmObject.setUser(cacheuser);
            } else {
                realmObject.setUser(MyUserRealmProxy.copyOrUpdate(realm, userObj, true, cache));
            }
        } else {
            realmObject.setUser(null);
        }
        return realmObject;
    }

    /**
     * Prints scalars and strings by value, single links only as their class name or "null", and
     * lists as their element count, so the output never walks into linked objects.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyComment = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attend_id:");
        stringBuilder.append(getAttend_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attend_record:");
        // Only presence is shown for the link, e.g. "{attend_record:MySignInfo}" or
        // "{attend_record:null}".
        stringBuilder.append(getAttend_record() != null ? "MySignInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment_type:");
        stringBuilder.append(getComment_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(getCreated_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{files:");
        // e.g. a comment with three files prints "{files:RealmList<PostFile>[3]}".
        stringBuilder.append("RealmList<PostFile>[").append(getFiles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{handle_type:");
        stringBuilder.append(getHandle_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_system:");
        stringBuilder.append(getIs_system() != null ? getIs_system() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level:");
        stringBuilder.append(getLevel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_status:");
        stringBuilder.append(getLink_status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictures:");
        stringBuilder.append("RealmList<PostPicture>[").append(getPictures().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reply_comment_user:");
        stringBuilder.append(getReply_comment_user() != null ? getReply_comment_user() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(getText() != null ? getText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(getUser() != null ? "MyUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Identity is Realm path, table name and row index combined with the 17/31 scheme; the row
        // index is folded to 32 bits by XOR of its halves, so row 7 contributes 7 and row 2^32 + 7
        // contributes 6.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality requires the exact same proxy class, then the same Realm path, table name and
        // row index; field values are not compared.
        if (o == null || getClass() != o.getClass()) return false;
        MyCommentRealmProxy aMyComment = (MyCommentRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyComment.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyComment.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aMyComment.row.getIndex()) return false;

        return true;
    }

}
